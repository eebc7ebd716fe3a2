/*
 * Bank-selection fragment whose choices are a fixed list of countries, each shown by its localized
 * name with a two-letter country code. The selected item and the checkout id from checkoutSettings
 * are turned into PaymentParams by CheckoutInfoFactory. The label above the list asks the user to
 * pick a country.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class CountrySelectionFragment extends BaseBankSelectFragment {

    /**
     * Returns null when CheckoutInfoFactory throws PaymentException, so callers of
     * buildPaymentParams must handle null.
     */
    private PaymentParams buildParams() {
        try {
            // The selected item comes from getSelectedBank in the base class, so the result
            // follows what the user picked in the list.
            return CheckoutInfoFactory.create(getSelectedBank(), checkoutSettings.getCheckoutId());
        } catch (PaymentException e) {
            return null;
        }
    }

    @Override
    protected PaymentParams buildPaymentParams() {
        return buildParams();
    }

    /**
     * Left empty because this fragment adds no input fields of its own to reset.
     */
    @Override
    protected void clearInputs() {}

    @Override
    protected PaymentInfoAdapter.PaymentInfoItem[] getBankItems() {
        // Items appear in this array's order; each one pairs a string resource with a two-letter
        // country code.
        return new PaymentInfoAdapter.PaymentInfoItem[] {
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.germany), "DE"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.netherlands), "NL"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.austria), "AT"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.belgium), "BE"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.switzerland), "CH"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.united_kingdom), "GB"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.spain), "ES"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.italy), "IT"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(R.string.poland), "PL")
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLabelText(R.string.checkout_layout_text_select_country);
    }

}
