package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the checkout's payment forms. Reads the checkout's arguments, titles the form with the
 * brand, and on the pay button hands the form's payment params to the checkout
 * (CheckoutCallback.onTokenReady). A form that returns null params has shown its own errors.
 */
public abstract class BasePaymentInfoFragment extends BaseToolbarFragment {

    /**
     * Keys of the fragment's argument Bundle. Whoever builds the Bundle must use these same
     * strings, or onCreate reads null for that value.
     */
    static final String ARG_SETTINGS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS";
    static final String ARG_CHECKOUT_INFO = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_INFO";
    static final String ARG_BRANDS_VALIDATION = "com.zentero.mobile.connect.checkout.dialog.EXTRA_BRANDS_VALIDATION";
    static final String ARG_PAYMENT_BRAND = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRAND";
    static final String ARG_TOKEN = "com.zentero.mobile.connect.checkout.dialog.EXTRA_TOKEN";
    static final String ARG_PROVIDER_MODE = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PROVIDER_MODE";

    /**
     * Filled only in onCreate from the arguments, and read by subclasses when they build params
     * and validators.
     */
    protected CheckoutSession checkoutSettings;
    protected CheckoutInfo checkoutInfo;
    protected BrandsValidation brandsValidation;
    protected String paymentBrand;
    protected PaymentToken token;
    protected String providerMode;

    protected abstract PaymentParams buildPaymentParams();

    protected abstract void clearInputs();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every one of these fields stays null.
        if (args != null) {
            checkoutSettings = args.getParcelable(ARG_SETTINGS);
            checkoutInfo = args.getParcelable(ARG_CHECKOUT_INFO);
            brandsValidation = args.getParcelable(ARG_BRANDS_VALIDATION);
            paymentBrand = args.getString(ARG_PAYMENT_BRAND);
            token = args.getParcelable(ARG_TOKEN);
            providerMode = args.getString(ARG_PROVIDER_MODE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The titleView, backButton and listener used here are inherited. Each step runs only when
        // its view exists, so a layout without a title, back button or pay button still works.
        if (titleView != null && paymentBrand != null) {
            titleView.setText(CardFormatter.humanizeName(paymentBrand));
        }
        if (backButton != null) {
            backButton.setOnClickListener(v -> getActivity().onBackPressed());
        }
        View payButton = view.findViewById(R.id.payment_button);
        if (payButton != null) {
            payButton.setOnClickListener(v -> submit());
        }
    }

    protected void submit() {
        PaymentParams params = buildPaymentParams();
        // Null params mean the form rejected its input and has shown the errors; nothing is sent.
        // The boolean tells the checkout whether a stored token is being paid with.
        if (params != null && listener != null) {
            listener.onTokenReady(params, token != null);
        }
    }

    protected void showError(TextInputLayout layout, TextView helper, String error) {
        // A single space switches the TextInputLayout into its error state, while the readable
        // message goes into the separate helper view.
        layout.setError(" ");
        helper.setText(error);
        helper.setVisibility(View.VISIBLE);
    }

    protected void hideError(TextInputLayout layout, TextView helper) {
        // Clears the layout's error state and empties the helper text.
        layout.setError(null);
        helper.setText("");
    }
}
