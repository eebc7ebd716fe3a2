/*
 * Collects an optional card holder name for China UnionPay and turns it into payment parameters.
 * onCreateView inflates the layout, and onViewCreated finds the holder InputLayout and configures
 * it. That field must be set before buildPaymentParams or clearInputs runs. buildPaymentParams
 * checks the field with the card holder validator and wraps the checkout id and the holder text in
 * CardHolderPaymentParams. It returns null if validation fails or the constructor throws
 * PaymentException.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zentero.mobile.connect.checkout.dialog.InputLayout;

/**
 * Fragment to collect the card holder for China UnionPay payments.
 */

public class ChinaUnionPayFragment extends BasePaymentInfoFragment {

    // The user interface elements.
    private InputLayout holderLayout;

    private void configureInput() {
        // Max length filter.
        holderLayout.getEditText().setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(
                                getResources().getInteger(R.integer.cardHolderMaxLength)
                        )
                }
        );
        // Plain text with no suggestions, and the keyboard starts in capital letters.
        holderLayout.getEditText().setInputType(
                InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // The keyboard action shows Done, since this is the only field.
        holderLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        holderLayout.setHint(getString(R.string.checkout_layout_hint_card_holder));
        holderLayout.setHelperText(getString(R.string.checkout_helper_card_holder));
        holderLayout.setInputValidator(CardValidators.cardHolderValidator());
        // Marks the field optional in InputLayout, alongside the validator set above.
        holderLayout.setOptional(true);
    }

    private PaymentParams buildCardPaymentData() {
        String checkoutId = checkoutSettings.getCheckoutId();
        String holder;

        // Validation runs before any parameters are built, so invalid input returns null and
        // nothing is constructed.
        if (!isInputValid()) {
            return null;
        }

        holder = holderLayout.getText();

        try {
            return new CardHolderPaymentParams(
                    checkoutId,
                    holder);
        } catch (PaymentException e) {
            // A PaymentException from the constructor becomes null, the same result as invalid
            // input.
            return null;
        }
    }

    private boolean isInputValid() {
        return holderLayout.validateInput();
    }

    @Override
    protected PaymentParams buildPaymentParams() {
        return buildCardPaymentData();
    }

    @Override
    protected void clearInputs() {
        // Clears the single input; onViewCreated must have run so that holderLayout is set.
        holderLayout.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.china_union_pay_payment_info_fragment,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holderLayout = (InputLayout) view.findViewById(R.id.holder_text_input_layout);
        configureInput();
    }

}
