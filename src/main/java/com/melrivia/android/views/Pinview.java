/*
 * Numeric PIN field built on an AppCompat EditText. A length filter caps it at four characters,
 * and it starts with the number keyboard. getValue and setValue read and write the field's text as
 * a plain String.
 */
package com.melrivia.android.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's PIN entry view: one text field holding up to four characters.
 */
public class Pinview extends AppCompatEditText {

    public enum InputType {
        TEXT,
        NUMBER
    }

    private static final int PIN_LENGTH = 4;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        // The field starts numeric, and setInputType(InputType.TEXT) can switch it to the text
        // keyboard later. The length filter stays either way, so a longer string passed to
        // setValue is cut to four characters.
        setInputType(InputType.NUMBER);
    }

    public String getValue() {
        // Gives an empty string instead of null when there is no editable text.
        return getText() == null ? "" : getText().toString();
    }

    public void setValue(String value) {
        setText(value);
    }

    public void setInputType(InputType inputType) {
        setInputType(inputType == InputType.NUMBER ? android.text.InputType.TYPE_CLASS_NUMBER : android.text.InputType.TYPE_CLASS_TEXT);
    }
}
