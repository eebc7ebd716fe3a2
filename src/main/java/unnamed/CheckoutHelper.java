/*
 * Links the checkout screens and the payment session. Static helpers build and send the two
 * checkout broadcasts and turn a wallet result intent into PaymentParams. An instance holds the
 * context, session, store and params. prepareCheckout fills in shopper and fingerprint params and
 * returns a Transaction. handleResult validates a returned intent and copies its checkout id into
 * the params, the session and the stored raw info.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.wallet.PaymentData;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;

public class CheckoutHelper {

    private Context context;
    private CheckoutSession session;
    private CheckoutInfo store;
    private PaymentParams checkoutInfo;

    public CheckoutHelper(
        Context context, CheckoutSession session, CheckoutInfo store, PaymentParams checkoutInfo
    ) {
        this.context = context;
        this.session = session;
        this.store = store;
        this.checkoutInfo = checkoutInfo;
    }

    /**
     * Each intent carries the brand, the checkout id and the sending activity's component name;
     * setPackage limits delivery to the target component's package.
     */
    private static Intent buildIntent(
        Activity activity, String action, ComponentName component, PaymentParams checkoutInfo
    ) {
        Intent intent = new Intent(action);
        intent.setComponent(component);
        intent.setPackage(component.getPackageName());
        intent.putExtra(
            "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRAND",
            checkoutInfo.getPaymentBrand()
        );
        intent.putExtra(
            "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID",
            checkoutInfo.getCheckoutId()
        );

        ComponentName senderComponent = new ComponentName(
            activity.getPackageName(), activity.getClass().getName()
        );
        intent.putExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_SENDER_COMPONENT_NAME", senderComponent);

        return intent;
    }

    public static PaymentParams parseCheckoutInfo(String checkoutId, Intent intent) throws PaymentException {
        PaymentData parseResult = PaymentData.getFromIntent(intent);

        // The token is null when the intent holds no PaymentData or the data has no payment method
        // token; both cases still produce a CheckoutInfoImpl.
        String checkoutInfoId = parseResult != null &&
            parseResult.getPaymentMethodToken() != null ?
                parseResult.getPaymentMethodToken().getToken() : null;

        return new CheckoutInfoImpl(checkoutId, checkoutInfoId);
    }

    private String collectFingerprint() {
        String fingerprint = null;

        // Both the store's fingerprint setting and the global Config flag must be on; otherwise
        // null is returned and no fingerprint param is set.
        if (store.isFingerprintEnabled() && Config.fraudEnabled) {
            FraudForceConfiguration fraudForceConfiguration = new FraudForceConfiguration();
            // The FraudForce manager is initialized with a default configuration on every call,
            // before the blackbox string is read from it.
            FraudForceManager.getInstance().initialize(
                fraudForceConfiguration,
                context.getApplicationContext()
            );

            fingerprint = FraudForceManager.getInstance()
                .getBlackbox(context.getApplicationContext());
        }

        return fingerprint;
    }

    public static void broadcastCheckout(Activity activity, ComponentName component, PaymentParams checkoutInfo) {
        // Sent in this order: the before-submit broadcast first, then the payment-method-selected
        // broadcast, both to the same component.
        Intent beforeSubmitIntent = buildIntent(activity,
            "com.zentero.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT",
            component,
            checkoutInfo);
        activity.sendBroadcast(beforeSubmitIntent);

        Intent selectedIntent = buildIntent(activity,
            "com.zentero.mobile.connect.checkout.ACTION_PAYMENT_METHOD_SELECTED",
            component,
            checkoutInfo);
        activity.sendBroadcast(selectedIntent);
    }

    public static void markTouchIdSuccess(PaymentParams checkoutInfo) {
        checkoutInfo.setShopperParam("SHOPPER_TOUCHID", "SUCCESS");
    }

    private void updateCheckoutId(String checkoutId) {
        String oldCheckoutId = checkoutInfo.getCheckoutId();
        String rawCheckoutInfo = store.getRawInfo();
        // Nothing happens when the returned id equals the current one; otherwise the change is
        // logged and the new id replaces the old one in the raw info, the params and the session.
        if (!checkoutId.equals(oldCheckoutId)) {

            String shortMessage = "Checkout id was changed:\n"
                + "New checkout id: " + checkoutId + "\n"
                + "Old checkout id: " + checkoutInfo.getCheckoutId();

            ConnectLogger.logInfo(context, checkoutId, shortMessage);

            if (rawCheckoutInfo != null) {
                // Plain text replacement of every occurrence of the old id, so with old A and new
                // B, "...id=A..." becomes "...id=B...".
                rawCheckoutInfo = rawCheckoutInfo.replace(oldCheckoutId, checkoutId);
                store.setRawInfo(rawCheckoutInfo);
            }

            checkoutInfo.setCheckoutId(checkoutId);
            session.updateCheckoutId(checkoutId);
        }
    }

    public Transaction prepareCheckout(String fingerprint, boolean dropIn) throws PaymentException {
        String integrationType = dropIn ? "Drop-In Button" : "Checkout UI";
        checkoutInfo.setShopperParam(
            "SHOPPER_MSDKIntegrationType",
            integrationType
        );

        // The caller's fingerprint goes into SHOPPER_deviceId; the variable is then reused for the
        // FraudForce blackbox, which is only set when it is non-empty.
        if (fingerprint != null) {
            checkoutInfo.setShopperParam("SHOPPER_deviceId", fingerprint);
        }

        fingerprint = collectFingerprint();
        if (fingerprint != null && !fingerprint.isEmpty()) {
            checkoutInfo.setParam("customer.browserFingerprint.value", fingerprint);
        }

        checkoutInfo.setSessionId(session.getSessionId());

        return new Transaction(checkoutInfo);
    }

    public void handleResult(Intent data) throws PaymentException {
        // Checks run in this order: the aborted flag, then missing params, then a missing checkout
        // id. Each throws PaymentException before any state changes.
        boolean transactionAborted = data.getBooleanExtra(
            "com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION_ABORTED", false
        );

        if (transactionAborted) {
            throw new PaymentException(ErrorMessages.transactionAborted());
        }

        if (checkoutInfo == null) {
            throw new PaymentException(ErrorMessages.noCheckoutInfo());
        }

        String checkoutId = data.getStringExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_ID");
        if (checkoutId == null) {
            throw new PaymentException(ErrorMessages.missingCheckoutId());
        }

        updateCheckoutId(checkoutId);
    }

}
