/*
 * Wraps a Material text field with a separate helper line that shows either a help hint or an
 * error message. Losing focus runs the InputValidator through validateText, which turns its
 * BrandLogo result into -1 for valid or into an error string resource. Gaining focus clears the
 * error and shows the help hint. Help text is stored as the helper view's hint, so it shows
 * whenever the error text is empty. Text changes and focus changes are passed on to the
 * InputLayoutListener.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.BrandLogo;
import unnamed.BrandResolver;
import com.melrivia.android.R;

public class InputLayout extends LinearLayout {

    private InputLayoutListener listener;

    private InputValidator inputValidator;

    /**
     * Passed to the validator together with the text on every check; it stays null until
     * setPaymentFormListener is called.
     */
    BrandResolver paymentFormListener;

    private TextInputLayout textInputLayout;

    private EditText editText;

    private TextView helperTextView;

    private boolean hasError = false;

    /**
     * When true, empty text that the validator reports as DEFAULT counts as valid.
     */
    private boolean optional = false;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.input_layout, this, true);
            initViews();
        }
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    /**
     * Returns -1 when the text passes, else a string resource id. DEFAULT with empty text on an
     * optional field gives -1, and with any other text gives getErrorResId(text). NOT_VALID gives
     * getEmptyErrorResId(), and every other result gives -1. Callers check that inputValidator is
     * set.
     */
    private int validateText(String text) {
        BrandLogo logo = inputValidator.validate(text, paymentFormListener);
        switch (logo) {
            case DEFAULT:
                if (text.isEmpty() && optional) {
                    // empty text & optional input
                    return -1;
                }

                return inputValidator.getErrorResId(text);
            case NOT_VALID:
                return inputValidator.getEmptyErrorResId();
            default:
                return -1;
        }
    }

    private void initViews() {
        textInputLayout = findViewById(R.id.text_input_layout);
        textInputLayout.setErrorEnabled(true);

        editText = findViewById(R.id.edit_text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Validation on blur runs only once a validator is set; without one, the field
                    // keeps its current error state.
                    if (inputValidator != null) {
                        validateInput();
                    }
                } else {
                    // Clearing first empties the helper text, so the hint set by setHelperText is
                    // what shows when the helper appears.
                    clearError();
                    showHelperText();
                }

                if (listener != null) {
                    listener.onFocusChanged(hasFocus);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });

        helperTextView = findViewById(R.id.helper_text_view);
        // Starting invisible lets showHelperText play its fade-in on the first focus.
        helperTextView.setVisibility(INVISIBLE);
    }

    private void showHelperText() {
        // Animates only from the hidden state, so refocusing a field whose helper is already
        // visible does not replay the animation.
        if (helperTextView.getVisibility() == INVISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.helper_in);
            helperTextView.startAnimation(animation);
            helperTextView.setVisibility(VISIBLE);
        }
    }

    private void hideHelperText() {
        helperTextView.setVisibility(INVISIBLE);
    }

    public void applyTextAlignment() {
        // Left-to-right text, vertically centered at the end of the field
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // These calls apply only on API 17 and later; older devices keep the layout's default
            // alignment.
            editText.setTextDirection(TEXT_DIRECTION_LTR);
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    public void showError(String error) {
        // A blank error puts the input into its error state,
        // the message itself is shown by the helper text view
        textInputLayout.setError(" ");
        showHelperText();
        // The message becomes the helper view's text, which hides its help hint until clearError
        // empties it.
        helperTextView.setText(error);
        hasError = true;
    }

    /**
     * Returns true only if a validator is set and the text passes; the UI shows or clears the
     * error to match.
     */
    public boolean validateInput() {
        if (inputValidator == null) {
            return false;
        }

        int resId = validateText(editText.getText().toString());
        if (resId == -1) {
            clearError();
            // A passing field hides the helper line altogether, unlike focus gain, which shows it.
            hideHelperText();
        } else {
            showError(getContext().getString(resId));
        }

        return resId == -1;
    }

    public void moveCursorToEnd() {
        String string = editText.getText().toString();
        editText.setSelection(string.length());
    }

    public void clearError() {
        textInputLayout.setError(null);
        helperTextView.setText("");
        hasError = false;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getErrorText() {
        return helperTextView.getText().toString();
    }

    String getHelperText() {
        // Reads the hint stored by setHelperText, not the visible error text.
        return helperTextView.getHint().toString();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHelperText(String text) {
        helperTextView.setHint(text);
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    public void setInputValidator(InputValidator inputValidator) {
        this.inputValidator = inputValidator;
    }

    public void setListener(InputLayoutListener listener) {
        this.listener = listener;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setPaymentFormListener(BrandResolver paymentFormListener) {
        this.paymentFormListener = paymentFormListener;
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    public void setTokenizedText(String text) {
        editText.setText(text);
        // A field that can't take focus gets no focus changes, so blur validation and the helper
        // display never run for it.
        editText.setFocusable(false);
        editText.setBackgroundResource(0);

        hideHelperText();
    }

    public interface InputValidator {

        int getEmptyErrorResId();

        int getErrorResId(String text);

        BrandLogo validate(String text, BrandResolver listener);
    }

    public interface InputLayoutListener {

        void onTextChanged(String text);

        void onFocusChanged(boolean hasFocus);
    }
}
