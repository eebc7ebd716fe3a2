package unnamed;

import android.os.Bundle;
import android.widget.CheckBox;

/**
 * Base of the bank-account forms. With a stored token, tokenParameter is that token's id.
 */
public abstract class BaseAccountPaymentFragment extends BasePaymentInfoFragment {

    protected String tokenParameter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (token != null) {
            tokenParameter = token.getTokenId();
        }
    }

    /** Whether the shopper asked to store the account for later payments. */
    protected boolean getTokenizationOption() {
        CheckBox store = getView() != null ? getView().findViewById(R.id.store_payment_details) : null;
        return store != null && store.isChecked();
    }
}
