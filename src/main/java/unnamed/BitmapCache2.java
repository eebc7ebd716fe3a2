package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Brand logos loaded from the provider, kept in the shared BitmapCache.
 */
public class BitmapCache2 {

    private static BitmapCache2 instance;

    private BitmapCache2() {
    }

    public static synchronized BitmapCache2 getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache2();
        }
        return instance;
    }

    /** Adds the logos of a provider answer; null (the logos failed to load) adds nothing. */
    public void setPaymentResult(PaymentResult result) {
        if (result == null) {
            return;
        }
        for (String brand : result.getBrands()) {
            Bitmap logo = result.getImage(brand);
            if (logo != null) {
                BitmapCache.getInstance().putIfAbsent(brand, logo);
            }
        }
    }

    /** The brand's logo, or null while it is not loaded. */
    public Bitmap get(String brand) {
        return brand == null ? null : BitmapCache.getInstance().getBitmap(brand);
    }
}
