/*
 * Edit text that takes the CheckoutView typeface attribute like the other checkout views and adds
 * a custom error drawable state. A state-list background can then draw an error look while
 * setErrorState(true) is in effect.
 */
package com.zentero.mobile.connect.checkout.dialog.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import com.melrivia.android.R;
import unnamed.TypefaceAttributes;

public class CheckoutEditText extends AppCompatEditText {

    /**
     * Merged into the view's drawable state only while errorState is true.
     */
    private static final int[] errorDrawableState = {R.attr.state_error};

    private boolean errorState;

    public CheckoutEditText(Context context) {
        super(context);
    }

    public CheckoutEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public CheckoutEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (errorState) {
            // Asks for one extra slot so that mergeDrawableStates has room for the single error
            // attribute.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, errorDrawableState);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    public void setErrorState(boolean errorState) {
        // Skips the refresh when nothing changed; otherwise refreshDrawableState rebuilds the
        // state through onCreateDrawableState.
        if (this.errorState != errorState) {
            this.errorState = errorState;
            refreshDrawableState();
        }
    }
}
