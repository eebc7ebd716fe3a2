package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sets up the image loader once, before the first image request of the app.
 */
public class GlideInitializer {

    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
