package unnamed;

import android.os.Bundle;
import android.view.View;

public class CountrySelectionFragment extends BaseBankSelectFragment {

    /**
     * Returns null when CheckoutInfoFactory throws PaymentException, so callers of
     * getPaymentParams must handle null.
     */
    private PaymentParams buildParams() {
        try {
            return CheckoutInfoFactory.create(sessionConfig.getConfig(), getCheckoutId());
        } catch (PaymentException e) {
            return null;
        }
    }

    @Override
    protected PaymentParams getPaymentParams() {
        return buildParams();
    }

    @Override
    protected void onPaymentReady() {}

    @Override
    protected PaymentInfoAdapter.PaymentInfoItem[] getItems() {
        // Each item pairs a localized country name with its ISO 3166-1 alpha-2 code. A new array
        // and new strings are built on every call.
        return new PaymentInfoAdapter.PaymentInfoItem[] {
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.germany), "DE"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.netherlands), "NL"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.austria), "AT"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.belgium), "BE"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.switzerland), "CH"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.united_kingdom), "GB"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.spain), "ES"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.italy), "IT"),
                new PaymentInfoAdapter.PaymentInfoItem(getString(ResourceIds.String.poland), "PL")
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDescription(ResourceIds.String.checkout_layout_text_select_country);
    }

}
