package com.melrivia.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text label, used by the layouts and bindings in place of the plain widget.
 */
public class XTextView extends AppCompatTextView {

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
