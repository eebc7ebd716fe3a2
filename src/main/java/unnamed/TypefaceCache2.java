/*
 * Process-wide static cache of typefaces loaded from app assets by name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

class TypefaceCache2 {
    private static HashMap<String, Typeface> cache = new HashMap<>();

    static Typeface getTypeface(Context context, String name) {
        Typeface typeface;
        if (cache.containsKey(name))
            typeface = cache.get(name);
        else
            typeface = loadTypeface(context, name);
        return typeface;
    }

    private static Typeface loadTypeface(Context context, String name) {
        // A null name yields no typeface and is never cached.
        if (name == null)
            return null;

        Typeface typeface = null;
        try {
            // A name maps to the asset fonts/<name>.ttf. Only successful loads are cached, so a
            // missing font is retried on every call and returns null.
            typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s.ttf", name));
            cache.put(name, typeface);
        } catch (Exception e) {
            // ignore
        }

        return typeface;
    }
}
