/*
 * Builds the card form. onViewCreated finds four InputLayout fields and gives each a hint,
 * keyboard type and validator. A space separator formatter and an expiry watcher reformat the
 * number and expiry as they are typed, and the same instances also feed the validators. On pay,
 * buildPaymentParams validates all fields, strips the separators, normalises digits and builds
 * CardPaymentParams. clearInputs empties all four fields.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentero.mobile.connect.checkout.dialog.InputLayout;

import java.util.regex.Pattern;

/**
 * The checkout's card form (holder, number, expiry MM/YY, security code) for the card brands,
 * built from the SDK's InputLayout fields and CardValidators.
 */
public class CardPaymentInfoFragment extends BasePaymentInfoFragment {

    private InputLayout holderLayout;
    private InputLayout numberLayout;
    private InputLayout expiryLayout;
    private InputLayout cvvLayout;
    private SeparatorFormatter numberFormatter;
    private ExpiryDateWatcher expiryWatcher;

    /** The number prefixes of each card brand; other brands accept any number. */
    private static Pattern binsOf(String brand) {
        // paymentBrand must not be null here, because a Java switch on a null String throws
        // NullPointerException.
        switch (brand) {
            case "VISA":
                return Pattern.compile("^4");
            case "MASTER":
                // A number starting 55 matches 5[1-5] and one starting 23 matches 2[2-7]; one
                // starting 56 matches neither branch.
                return Pattern.compile("^(5[1-5]|2[2-7])");
            case "AMEX":
                return Pattern.compile("^3[47]");
            case "DINERS":
                return Pattern.compile("^3(0[0-5]|[689])");
            case "DISCOVER":
                return Pattern.compile("^6(011|5)");
            case "JCB":
                return Pattern.compile("^35");
            case "MAESTRO":
                return Pattern.compile("^(5[06-9]|6)");
            default:
                return Pattern.compile("^[0-9]");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_payment_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        holderLayout = view.findViewById(R.id.holder_input_layout);
        numberLayout = view.findViewById(R.id.card_number_input_layout);
        expiryLayout = view.findViewById(R.id.expiry_date_input_layout);
        cvvLayout = view.findViewById(R.id.cvv_input_layout);

        holderLayout.setHint(getString(R.string.checkout_layout_hint_card_holder));
        holderLayout.setInputValidator(CardValidators.cardHolderValidator());

        // The same formatter instance goes to the number validator and to removeSeparator in
        // buildPaymentParams, so the number is shown, checked and stripped with one separator
        // rule.
        numberFormatter = new SeparatorFormatter(' ', null);
        numberLayout.getEditText().addTextChangedListener(numberFormatter);
        numberLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        numberLayout.setHint(getString(R.string.checkout_layout_hint_card_number));
        numberLayout.setInputValidator(CardValidators.cardNumberValidator(binsOf(paymentBrand), numberFormatter, true));

        // The watcher formats the expiry with '/'. The same instance is given to the expiry
        // validator and later supplies getMonth and getYear for the params.
        expiryWatcher = new ExpiryDateWatcher('/', 2);
        expiryLayout.getEditText().addTextChangedListener(expiryWatcher);
        expiryLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        expiryLayout.setHint(getString(R.string.checkout_layout_hint_expiry_date));
        expiryLayout.setInputValidator(CardValidators.expiryDateValidator(expiryWatcher));

        // Number keyboard with masked characters for the security code.
        cvvLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        cvvLayout.setHint(getString(R.string.checkout_layout_hint_cvv));
        // AMEX expects a four-digit security code; every other brand expects three.
        cvvLayout.setInputValidator(CardValidators.securityCodeValidator("AMEX".equals(paymentBrand) ? 4 : 3));
    }

    /** Every field is checked, so all errors show at once; null when one fails. */
    @Override
    protected PaymentParams buildPaymentParams() {
        // validateInput() sits on the left of && so it runs even after valid has turned false.
        // Writing valid && ... would skip the later fields and hide their errors. For example,
        // with a bad number and a bad expiry, both fields show errors and valid ends false.
        boolean valid = holderLayout.validateInput();
        valid = numberLayout.validateInput() && valid;
        valid = expiryLayout.validateInput() && valid;
        valid = cvvLayout.validateInput() && valid;
        if (!valid) {
            return null;
        }

        try {
            // checkoutSettings comes from the arguments and must be present by the time the
            // shopper pays.
            return new CardPaymentParams(checkoutSettings.getCheckoutId(),
                    paymentBrand,
                    CardFormatter.normalizeDigits(numberFormatter.removeSeparator(numberLayout.getText())),
                    holderLayout.getText().trim(),
                    expiryWatcher.getMonth(),
                    expiryWatcher.getYear(),
                    CardFormatter.normalizeDigits(cvvLayout.getText()));
        } catch (PaymentException e) {
            // If CardPaymentParams rejects the data, its message is shown under the number field
            // and null keeps submit from sending anything.
            numberLayout.showError(e.getErrorMessages().getMessage());
            return null;
        }
    }

    @Override
    protected void clearInputs() {
        holderLayout.setText("");
        numberLayout.setText("");
        expiryLayout.setText("");
        cvvLayout.setText("");
    }
}
