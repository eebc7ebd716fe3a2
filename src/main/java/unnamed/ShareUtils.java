package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text message: to WhatsApp when it is installed (social), or through the system share
 * chooser (platform).
 */
public class ShareUtils {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    public static void shareSocial(Context context, String message, String extra) {
        Intent intent = buildTextIntent(message, extra);
        intent.setPackage(WHATSAPP_PACKAGE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            sharePlatform(context, message, extra);
        }
    }

    public static void sharePlatform(Context context, String message, String extra) {
        context.startActivity(Intent.createChooser(buildTextIntent(message, extra), null));
    }

    /**
     * A non-empty extra goes along as the subject.
     */
    private static Intent buildTextIntent(String message, String extra) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (extra != null && !extra.isEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, extra);
        }
        return intent;
    }
}
