/*
 * Collects a bank account (IBAN or account number) and a BIC or bank code for Giropay and builds
 * payment parameters from them. onViewCreated finds the views, then the setup methods attach
 * filters, a space-separator formatter and focus listeners that validate when focus is lost and
 * hide errors when focus returns. buildPaymentParams validates both fields, strips separators,
 * routes the account into iban or accountNumber and the BIC text into bic or bankCode, and calls
 * CheckoutInfoFactory.createGiropayParams. When checkoutSettings disables account input, the
 * account views are hidden and the account counts as valid and is omitted.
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
 * Giropay information input fragment.
 * <p>
 * Fragment that shows input fields to gather input from a user,
 * enables validation of that input and then
 * shows error messages if any.
 */
public class GiropayFragment extends BasePaymentInfoFragment {

    // The user interface elements.
    private TextInputLayout accountLayout;
    private EditText accountEditText;
    private TextView accountHelper;
    private TextInputLayout bicLayout;
    private EditText bicEditText;
    private TextView bicHelper;

    // Utils
    private SeparatorFormatter ibanMaskWatcher;

    /**
     * True only if both checks pass. The non-short-circuit & is what makes both checks run; &&
     * would skip validateAccount whenever the BIC check failed.
     */
    private boolean isInputValid(String account, String bic) {
        // Both fields are always validated so that every error is shown
        return validateBic(bic) & validateAccount(account);
    }

    /**
     * Accepts text that is valid as either an IBAN or an account number once the spaces are
     * stripped. The early return when account input is disabled also matters because
     * ibanMaskWatcher is only created when input is enabled.
     */
    private boolean validateAccount(String account) {
        if (!checkoutSettings.isAccountInputEnabled()) {
            return true;
        }

        String error;
        String accountNumber = ibanMaskWatcher.removeSeparator(account);

        if (!CheckoutInfoFactory.isIbanValid(accountNumber)
                && !CheckoutInfoFactory.isAccountNumberValid(accountNumber)) {

            error = getString(R.string.checkout_error_iban_account_number_invalid);
            showError(accountLayout, accountHelper, error);
            return false;
        }

        hideError(accountLayout, accountHelper);
        return true;
    }

    /**
     * When input is disabled, this returns before ibanMaskWatcher is created. Every later use of
     * ibanMaskWatcher therefore sits behind an isAccountInputEnabled check.
     */
    private void setupAccountInput() {
        if (!checkoutSettings.isAccountInputEnabled()) {
            accountLayout.setVisibility(View.GONE);
            accountEditText.setVisibility(View.GONE);
            accountHelper.setVisibility(View.GONE);
            return;
        }

        accountLayout.setErrorEnabled(true);

        // Add white space mask.
        ibanMaskWatcher = new SeparatorFormatter(
                ' ',
                "#### #### #### #### #### #### #### ###");
        accountEditText.addTextChangedListener(ibanMaskWatcher);

        // The length cap is the mask length of 38 characters: 31 alphanumerics plus 7 spaces.
        accountEditText.setFilters(new InputFilter[]{
                new AlphanumericFilter(false),
                new InputFilter.LengthFilter("#### #### #### #### #### #### #### ###".length())
        });

        // Show or hide error and correct helper
        accountEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (!hasFocus) {
                            validateAccount(accountEditText.getText().toString());
                        } else {
                            hideError(accountLayout, accountHelper);
                        }
                    }
                });
    }

    /**
     * The BIC field accepts either a BIC or a bank code; an error is shown only when the text
     * matches neither.
     */
    private boolean validateBic(String bic) {
        String error;

        if (!CheckoutInfoFactory.isBicValid(bic) && !CheckoutInfoFactory.isBankCodeValid(bic)) {
            error = getString(R.string.checkout_error_bic_bank_code_invalid);
            showError(bicLayout, bicHelper, error);
            return false;
        }

        hideError(bicLayout, bicHelper);
        return true;
    }

    private void setupBicInput() {
        // Caps the BIC or bank code at 12 alphanumeric characters.
        bicEditText.setFilters(new InputFilter[]{new AlphanumericFilter(false),
                new InputFilter.LengthFilter(12)});

        // Show or hide error and correct helper
        bicEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    validateBic(bicEditText.getText().toString());
                } else {
                    hideError(bicLayout, bicHelper);
                }
            }
        });
    }

    /**
     * The result depends only on isIbanValid, so any other account that passed validation is sent
     * on as an account number.
     */
    private boolean isIban(String account) {
        if (CheckoutInfoFactory.isIbanValid(account)) {
            return true;
        }

        // The account number check does not change the result.
        if (CheckoutInfoFactory.isAccountNumberValid(account)) {
        }

        return false;
    }

    /**
     * Both fields are read from the views before validation. The outputs iban, accountNumber and
     * bankCode start as null and stay null unless the routing below assigns them.
     */
    private PaymentParams buildGiropayParams() {
        String checkoutId = checkoutSettings.getCheckoutId();
        String account = accountEditText.getText().toString();
        String bic = bicEditText.getText().toString();
        String accountNumber = null;
        String iban = null;
        String bankCode = null;

        if (!isInputValid(account, bic)) {
            return null;
        }

        // When account input is disabled, iban and accountNumber both stay null.
        if (checkoutSettings.isAccountInputEnabled()) {
            account = ibanMaskWatcher.removeSeparator(account);
            if (isIban(account)) {
                iban = account;
            } else {
                accountNumber = account;
            }
        }

        // Text that matches the bank-code format moves to bankCode and bic is set to null, so at
        // most one of bic and bankCode is passed on.
        if (isBankCode(bic)) {
            bankCode = bic;
            bic = null;
        }

        try {
            // A PaymentException from the factory returns null, the same result as invalid input.
            return CheckoutInfoFactory.createGiropayParams(checkoutId,
                    iban,
                    accountNumber,
                    bic,
                    bankCode);
        } catch (PaymentException e) {
            return null;
        }
    }

    private boolean isBankCode(String bankCode) {
        if (CheckoutInfoFactory.isBankCodeValid(bankCode)) {
            return true;
        }

        // The bic check does not change the result.
        if (CheckoutInfoFactory.isBicValid(bankCode)) {
        }

        return false;
    }

    @Override
    protected PaymentParams buildPaymentParams() {
        return buildGiropayParams();
    }

    @Override
    protected void clearInputs() {
        accountEditText.setText("");
        bicEditText.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.giropay_payment_info_fragment,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Get the input layouts and edit texts
        accountLayout = (TextInputLayout) view.findViewById(R.id.iban_text_input_layout);
        accountEditText = (EditText) view.findViewById(R.id.iban_edit_text);
        accountHelper = (TextView) view.findViewById(R.id.iban_helper);
        bicLayout = (TextInputLayout) view.findViewById(R.id.bic_bankcode_text_input_layout);
        bicEditText = (EditText) view.findViewById(R.id.bic_bankcode);
        bicHelper = (TextView) view.findViewById(R.id.bic_bankcode_helper);

        // Must follow the view lookups above, because both setup methods use those fields.
        setupAccountInput();
        setupBicInput();
    }

}
