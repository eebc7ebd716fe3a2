/*
 * Reads a font name from a styled XML attribute and returns the matching typeface from
 * TypefaceCache2. The result is null if the attribute is unset or the font fails to load.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TypefaceAttributes {
    public static Typeface obtainTypeface(Context context, AttributeSet attrs, int[] set, int index) {
        TypedArray a = context.obtainStyledAttributes(attrs, set);
        String fontName = a.getString(index);
        Typeface typeface = TypefaceCache2.getTypeface(context, fontName);
        // Recycled only after the name is read, since a TypedArray must not be used after recycle.
        a.recycle();
        return typeface;
    }
}
