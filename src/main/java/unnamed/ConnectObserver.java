package unnamed;

/**
 * Listener of the payment connection held by ConnectService. The service forwards each event to
 * every registered observer.
 */
public interface ConnectObserver {

    /** The brand logos could not be loaded. */
    void onConnectionClosed();

    /** The brand validation failed. */
    void onConnectionError(ErrorMessages errorMessages);

    void onTransactionResult(Transaction transaction);

    void onTransactionError(Transaction transaction, ErrorMessages errorMessages);

    /** The checkout info was loaded. */
    void onRequestStarted(CheckoutInfo info);

    /** The brand logos were loaded. */
    void onRequestProgress(PaymentResult result);

    /** The brands were validated. */
    void onRequestResult(BrandsValidation result);

    /** The checkout info could not be loaded. */
    void onRequestError(ErrorMessages errorMessages);
}
