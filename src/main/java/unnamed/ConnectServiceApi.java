/*
 * Declares what a client of the bound connection service can do: set the result callback, add or
 * remove observers, send, tag, cancel and subscribe to requests, and ask whether a connection
 * exists or what its result is. Most calls may throw PaymentException.
 */
package unnamed;

public interface ConnectServiceApi {

    void setCallback(ConnectCallbacks.Environment2 callback) throws PaymentException;



    void addObserver(ConnectObserver observer);




    void requestCheckoutInfo(String checkoutId) throws PaymentException;

    void sendRequest(Transaction request) throws PaymentException;



    void sendRequestWithTag(Transaction request, String tag) throws PaymentException;


    void cancelRequest(String tag) throws PaymentException;


    void subscribe(String tag, String[] parameters) throws PaymentException;

    /**
     * Loads the logos of the given brands.
     */
    void subscribe(String[] parameters) throws PaymentException;


    void unsubscribe(String[] request) throws PaymentException;


    boolean isConnected();

    ConnectCallbacks.Environment2 getResult() throws NotConnectedException;

    void removeObserver(ConnectObserver observer);
}
