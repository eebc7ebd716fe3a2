/*
 * Callbacks for checkout: token ready, error with its token, transaction ready, or cancellation.
 */
package unnamed;

public interface CheckoutCallback {

    void onTokenReady(PaymentParams checkoutInfo, boolean saveCard);

    void onError(String message, PaymentToken paymentToken);

    void onCheckoutReady(Transaction checkout);

    void onCancelled();

}
