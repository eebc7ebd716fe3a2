/*
 * Gathers an account holder and an IBAN for SEPA direct debit, or shows a stored account when the
 * base class provides a token. Without a token, onViewCreated attaches focus validation and the
 * IBAN space formatter. With a token, it fills both fields from the token's bank account and makes
 * them non-focusable. buildPaymentParams follows the same split. Without a token, it validates
 * both inputs and calls CheckoutInfoFactory.createSepaParams with the separator-free IBAN and the
 * tokenization option. With a token, it builds StoredPaymentData from the token's brand and
 * tokenParameter. Both paths return null if PaymentException is thrown.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Fragment to collect information from SEPA Direct Debit payments.
 */

public class SepaDirectDebitFragment extends BaseAccountPaymentFragment {

    // The user interface elements.
    private TextInputLayout holderLayout;
    private EditText holderEditText;
    private TextView holderHelper;

    private TextInputLayout ibanLayout;
    private EditText ibanEditText;
    private TextView ibanHelper;

    // Utils
    private SeparatorFormatter ibanMaskWatcher;

    /**
     * Both validations run before they are combined, so both errors can show at once; inlining
     * them with && would skip the IBAN check when the holder check fails.
     */
    private boolean isInputValid(String holder, String iban) {
        boolean holderValid = validateHolder(holder);
        boolean ibanValid = validateIban(iban);
        return ibanValid && holderValid;
    }

    private boolean validateHolder(String holder) {
        String error;

        // Only the trimmed holder is validated. The untrimmed text is what buildNewPaymentData
        // passes to createSepaParams.
        if (!CheckoutInfoFactory.isAccountHolderValid(holder.trim())) {
            error = getString(R.string.checkout_error_account_holder_invalid);
            showError(holderLayout, holderHelper, error);
            return false;
        }

        hideError(holderLayout, holderHelper);
        return true;
    }

    private boolean validateIban(String iban) {
        String error;

        // Spaces added by the formatter are stripped before the IBAN check, so a grouped IBAN is
        // checked without separators.
        if (!CheckoutInfoFactory.isIbanValid(ibanMaskWatcher.removeSeparator(iban))) {
            error = getString(R.string.checkout_error_iban_invalid);
            showError(ibanLayout, ibanHelper, error);
            return false;
        }

        hideError(ibanLayout, ibanHelper);
        return true;
    }

    private void setupHolderInput() {
        holderLayout.setErrorEnabled(true);

        // Show or hide error and correct helper
        holderEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (!hasFocus) {
                            validateHolder(holderEditText.getText().toString());
                        } else {
                            hideError(holderLayout, holderHelper);
                        }
                    }
                });
    }

    /**
     * Requires a non-null token. Removing focusability and the background makes the field
     * read-only in look and behaviour, and INVISIBLE keeps the helper's space in the layout.
     */
    private void showPrefilledHolder() {
        holderEditText.setText(token.getBankAccount().getHolder());
        holderEditText.setFocusable(false);
        holderEditText.setBackgroundResource(0);
        holderHelper.setVisibility(View.INVISIBLE);
    }

    private void setupIbanInput() {
        ibanLayout.setErrorEnabled(true);

        // Format the iban with whitespace separators
        ibanMaskWatcher = new SeparatorFormatter(
                ' ',
                "#### #### #### #### #### #### #### ###"
        );
        ibanEditText.addTextChangedListener(ibanMaskWatcher);

        // The length cap is the mask length of 38 characters: 31 alphanumerics plus 7 spaces.
        ibanEditText.setFilters(new InputFilter[]{
                new AlphanumericFilter(false),
                new InputFilter.LengthFilter("#### #### #### #### #### #### #### ###".length())
        });

        // Show or hide error and correct helper
        ibanEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (!hasFocus) {
                            validateIban(ibanEditText.getText().toString());
                        } else {
                            hideError(ibanLayout, ibanHelper);
                        }
                    }
                });
    }

    private void showPrefilledIban() {
        // The watcher is attached before setText so that the stored IBAN passes through the
        // formatter when it is written into the field.
        ibanMaskWatcher = new SeparatorFormatter(
                ' ',
                "#### #### #### #### #### #### #### ###"
        );
        ibanEditText.addTextChangedListener(ibanMaskWatcher);
        ibanEditText.setText(token.getBankAccount().getIban());
        ibanEditText.setFocusable(false);
        ibanEditText.setBackgroundResource(0);
        ibanHelper.setVisibility(View.INVISIBLE);
    }

    private PaymentParams buildNewPaymentData() {
        String checkoutId = checkoutSettings.getCheckoutId();
        String holder = holderEditText.getText().toString();
        String iban = ibanEditText.getText().toString();

        // Invalid input returns null, after the errors have been shown next to the fields.
        if (!isInputValid(holder, iban)) {
            return null;
        }

        try {
            // The holder is sent as typed, and the IBAN is sent without separators.
            return CheckoutInfoFactory.createSepaParams(checkoutId,
                    holder,
                    ibanMaskWatcher.removeSeparator(iban),
                    getTokenizationOption());
        } catch (PaymentException e) {
            return null;
        }
    }

    /**
     * Runs no validation and reads no views; it uses only the token's brand and tokenParameter
     * from the base class.
     */
    private PaymentParams buildStoredPaymentData() {
        String checkoutId = checkoutSettings.getCheckoutId();
        String paymentBrand = token.getPaymentBrand();

        try {
            return new StoredPaymentData(
                    checkoutId,
                    paymentBrand,
                    tokenParameter);
        } catch (PaymentException e) {
            return null;
        }
    }

    @Override
    protected PaymentParams buildPaymentParams() {
        // A null token means a new account is entered; otherwise the stored account is used.
        return (token == null) ? buildNewPaymentData() : buildStoredPaymentData();
    }

    @Override
    protected void clearInputs() {
        // Fields prefilled from a token are left as they are; only user-entered fields are
        // cleared.
        if (token == null) {
            holderEditText.setText("");
            ibanEditText.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.direct_debit_sepa_payment_info_fragment,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get the input layouts and edit texts
        holderLayout = (TextInputLayout) view.findViewById(R.id.holder_text_input_layout);
        holderEditText = (EditText) view.findViewById(R.id.holder_edit_text);
        holderHelper = (TextView) view.findViewById(R.id.holder_helper);
        ibanLayout = (TextInputLayout) view.findViewById(R.id.iban_text_input_layout);
        ibanEditText = (EditText) view.findViewById(R.id.iban_edit_text);
        ibanHelper = (TextView) view.findViewById(R.id.iban_helper);

        // This choice must match buildPaymentParams. Without a token, the setup methods create
        // ibanMaskWatcher, which buildNewPaymentData needs.
        if (token == null) {
            setupHolderInput();
            setupIbanInput();
        } else {
            showPrefilledHolder();
            showPrefilledIban();
        }
    }

}
