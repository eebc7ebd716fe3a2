/*
 * Supplies the bank list and the payment parameters for a bank selection screen whose list
 * handling and selection live in BaseBankSelectFragment. getBankItems picks one of two fixed lists
 * of display names by comparing providerMode with the TEST environment name. buildPaymentParams
 * passes the checkout id and the bank chosen in the base class to CheckoutInfoFactory, and turns a
 * factory failure into null. onViewCreated sets the screen label only after the base class has set
 * up the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment showing list of banks to select from.
 */

public class BankSelectFragment
        extends BaseBankSelectFragment {

    /**
     * Test list of eleven names: it uses test variants of the ABN and ING strings and adds a final
     * RBS test entry. Each name comes from getString, so the fragment must be attached to a
     * context when this runs.
     */
    private PaymentInfoAdapter.PaymentInfoItem[] getTestBankItems() {
        return new PaymentInfoAdapter.PaymentInfoItem[]{
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.abn_armo_test)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.asn_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.bunq_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.ing_test)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.knab_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.rabobank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.sns_regio_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.sns_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.triodos_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.van_lanschot_bankiers)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.rbs_test))
        };
    }

    /**
     * Live list of ten names, in the same order as the test list but using the live ABN and ING
     * strings and leaving out the RBS test entry.
     */
    private PaymentInfoAdapter.PaymentInfoItem[] getLiveBankItems() {
        return new PaymentInfoAdapter.PaymentInfoItem[]{
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.abn_armo)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.asn_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.bunq_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.ing)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.knab_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.rabobank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.sns_regio_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.sns_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.triodos_bank)),
                new PaymentInfoAdapter.PaymentInfoItem(
                        getString(R.string.van_lanschot_bankiers))

        };
    }

    /**
     * getSelectedBank comes from the base class. A PaymentException from the factory is returned
     * as null, so callers see every failure only as a null result.
     */
    private PaymentParams buildBankParams() {
        try {
            return CheckoutInfoFactory.createBankPaymentParams(checkoutSettings.getCheckoutId(),
                    getSelectedBank());
        } catch (PaymentException e) {
            return null;
        }
    }

    @Override
    protected PaymentParams buildPaymentParams() {
        return buildBankParams();
    }


    @Override
    protected void clearInputs() {
        // nothing to do here
    }

    @Override
    protected PaymentInfoAdapter.PaymentInfoItem[] getBankItems() {
        // Compares enum names as strings, so providerMode "TEST" selects the test list. Any other
        // value, including null (equals returns false), selects the live list.
        if (ConnectCallbacks.Environment2.TEST.name().equals(providerMode)) {
            return getTestBankItems();
        } else {
            return getLiveBankItems();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base view and its label exist before the text is set.
        setLabelText(R.string.checkout_layout_text_select_bank);
    }

}
