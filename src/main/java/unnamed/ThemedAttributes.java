/*
 * Wraps one TypedArray of styled attributes read from a Context; one of the obtain overloads
 * creates it and recycle() releases it. Most getters pass straight through to the array. The
 * drawable, color-state-list and font getters first look for a resource id and load it through
 * AppCompat or ResourcesCompat. Callers call recycle() once done and read nothing afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

public class ThemedAttributes {
    private final Context context;
    private final TypedArray typedArray;
    /**
     * Created on the first getFont call that finds a font id, and reused by later calls on this
     * instance.
     */
    private TypedValue cachedValue;

    private ThemedAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * Reads attrs from the style resource resourceId, with no view attributes involved.
     */
    public static ThemedAttributes obtain(Context context, int resourceId, int[] attrs){
        return new ThemedAttributes(context, context.obtainStyledAttributes(resourceId, attrs));
    }

    public static ThemedAttributes obtain(Context context, AttributeSet attrs, int[] set){
        return new ThemedAttributes(context, context.obtainStyledAttributes(attrs, set));
    }

    /**
     * attrId and styleId are the default style attribute and default style resource, consulted for
     * values the AttributeSet leaves unset.
     */
    public static ThemedAttributes obtain(Context context, AttributeSet attrs, int[] set, int attrId, int styleId){
        return new ThemedAttributes(context, context.obtainStyledAttributes(attrs, set, attrId, styleId));
    }

    public float getFloat(int index, float defValue){
        return typedArray.getFloat(index, defValue);
    }

    public int getInt(int index, int defValue){
        return typedArray.getInt(index, defValue);
    }

    /**
     * Returns null when the attribute holds no resource id (0), so a missing font attribute yields
     * no Typeface rather than a default one.
     */
    public Typeface getFont(int index, int style, ResourcesCompat.FontCallback callback) {
        int fontId = typedArray.getResourceId(index, 0);

        if (fontId == 0)
            return null;

        if (cachedValue == null)
            cachedValue = new TypedValue();

        return ResourcesCompat.getFont(this.context, fontId, cachedValue, style, callback);
    }

    /**
     * A resource reference is loaded through AppCompatResources; anything else, such as an inline
     * color whose resource id reads as 0, falls back to the array's own getDrawable.
     */
    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);

            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Returns the array to the system pool; this must be the last call on this instance.
     */
    public void recycle(){
        this.typedArray.recycle();
    }

    public boolean getBoolean(int index, boolean defValue){
        return this.typedArray.getBoolean(index, defValue);
    }

    public float getDimension(int index, float defValue){
        return this.typedArray.getDimension(index, defValue);
    }

    public int getColor(int index, int defValue){
        return this.typedArray.getColor(index, defValue);
    }

    /**
     * Unlike getDrawable there is no fallback: returns null when the attribute is absent or not a
     * resource reference.
     */
    public Drawable getCachedDrawable(int index){
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);

            if (resourceId != 0) {
                return AppCompatDrawableManager.get().getDrawable(context, resourceId);
            }
        }

        return null;
    }

    public int getInteger(int index, int defValue){
        return this.typedArray.getInteger(index, defValue);
    }

    public CharSequence getText(int index) {
        return this.typedArray.getText(index);
    }

    public int getDimensionPixelOffset(int index, int defValue){
        return this.typedArray.getDimensionPixelOffset(index, defValue);
    }

    public String getString(int index) {
        return this.typedArray.getString(index);
    }

    public int getDimensionPixelSize(int index, int defValue){
        return this.typedArray.getDimensionPixelSize(index, defValue);
    }

    /**
     * Tries AppCompatResources for a resource reference and falls back to the array when that
     * yields null or the value is inline, such as a plain color literal.
     */
    public ColorStateList getColorStateList(int index){
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);

            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(this.context, resourceId);

                if (colorStateList != null)
                    return colorStateList;
            }
        }

        return this.typedArray.getColorStateList(index);
    }

    public int getLayoutDimension(int index, int defValue){
        return this.typedArray.getLayoutDimension(index, defValue);
    }

    public CharSequence[] getTextArray(int index){
        return this.typedArray.getTextArray(index);
    }

    public int getResourceId(int index, int defValue){
        return this.typedArray.getResourceId(index, defValue);
    }

    public boolean hasValue(int index){
        return this.typedArray.hasValue(index);
    }
}
