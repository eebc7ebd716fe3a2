/*
 * Loads fonts from the app's assets by path and keeps each in a static map, so each name is
 * created once per process; a failed load returns null and is not cached, so the next call tries
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

    private static HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(String name, Context context) {
        Typeface typeface = cache.get(name);

        if(typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            }
            catch (Exception e) {
                return null;
            }


            cache.put(name, typeface);
        }

        return typeface;
    }
}
