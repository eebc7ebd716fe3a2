/*
 * Button that applies the typeface named by the CheckoutView typeface attribute when it is
 * inflated with attributes; if no typeface is resolved, the theme's font stays.
 */
package com.zentero.mobile.connect.checkout.dialog.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.melrivia.android.R;
import unnamed.TypefaceAttributes;

public class CheckoutButton extends AppCompatButton {

    /**
     * Built without attributes, there is no typeface attribute to read, so the default font is
     * kept.
     */
    public CheckoutButton(Context context) {
        super(context);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public CheckoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs);
    }

    private void applyTypeface(Context context, AttributeSet attrs) {
        Typeface typeface = TypefaceAttributes.obtainTypeface(context, attrs,
                R.styleable.CheckoutView, R.styleable.CheckoutView_typeface);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
