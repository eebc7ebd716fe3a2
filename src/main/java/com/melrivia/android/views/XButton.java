package com.melrivia.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button, used by the layouts and bindings in place of the plain widget.
 */
public class XButton extends AppCompatButton {

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
