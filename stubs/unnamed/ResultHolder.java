// Stand-in for the card-payment provider SDK's provider connection interface (vendor-only SDK).
// Every request answers through the given observer.
package unnamed;

public interface ResultHolder {

    /** The provider mode this connection was opened in. */
    ConnectCallbacks.Environment2 getCallback();

    /** The provider mode in use (the same as getCallback for this connection). */
    ConnectCallbacks.Environment2 getResult();

    /** Asks the provider about a checkout; answers onRequestStarted(CheckoutInfo) or onRequestError. */
    void requestCheckoutInfo(String checkoutId, ConnectObserver observer) throws PaymentException;

    /** Submits a transaction; answers onTransactionResult or onTransactionError. */
    void sendRequest(Transaction transaction, ConnectObserver observer) throws PaymentException;

    /** Same as sendRequest, remembered under the tag so that cancelRequest can drop its answer. */
    void sendRequestWithTag(Transaction transaction, String tag, ConnectObserver observer) throws PaymentException;

    void cancelRequest(String tag, ConnectObserver observer) throws PaymentException;

    /**
     * With a checkout id as tag: validates the brands for that checkout (onRequestResult or
     * onConnectionError). Without a tag: fetches the brands' logos (onRequestProgress or
     * onConnectionClosed).
     */
    void subscribe(String tag, String[] brands, ConnectObserver observer) throws PaymentException;

    /** Forgets the logos fetched for these brands. */
    void unsubscribe(String[] brands, ConnectObserver observer) throws PaymentException;
}
