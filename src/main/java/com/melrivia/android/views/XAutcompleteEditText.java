package com.melrivia.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's text input field with suggestions, used by the layouts and bindings in place of the plain widget.
 */
public class XAutcompleteEditText extends AppCompatAutoCompleteTextView {

    public XAutcompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
