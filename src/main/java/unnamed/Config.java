package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Which optional payment modules the checkout uses.
 */
public class Config {

    public static boolean googlePayEnabled = true;
    public static boolean alipayEnabled = true;
    public static boolean fraudEnabled = true;

    /**
     * Device, app and mode details written at the start of each checkout log.
     */
    public static String getDebugInfo(Context context, ConnectCallbacks.Environment2 mode, String sessionId) {
        return "Session: " + sessionId
                + "\nMode: " + mode
                + "\nApp: " + context.getPackageName()
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
