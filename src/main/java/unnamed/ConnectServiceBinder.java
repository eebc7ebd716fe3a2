/*
 * Binder returned to clients of ConnectService that implements ConnectServiceApi by delegation.
 * Each request method first checks that the service has a connection, then forwards to that
 * connection and passes the service itself as the final argument. Observer registration goes to
 * the service's listener list and needs no connection, and setCallback goes straight to
 * service.connect.
 */
package unnamed;

import android.os.Binder;

import com.zentero.mobile.connect.service.ConnectService;

public class ConnectServiceBinder extends Binder implements ConnectServiceApi {

    private ConnectService service;

    public ConnectServiceBinder(ConnectService service) {
        this.service = service;
    }

    /**
     * Guards every forwarding method and getResult; when the service reports no connection the
     * call fails with NotConnectedException before touching the connection.
     */
    private void ensureConnected() throws NotConnectedException {
        if (service.getConnection() == null) {
            throw new NotConnectedException();
        }
    }
    @Override
    public void setCallback(ConnectCallbacks.Environment2 callback) throws PaymentException {
        // Not guarded by ensureConnected; the callback is handed directly to the service's connect
        // method.
        service.connect(callback);
    }




    @Override
    public void addObserver(ConnectObserver listener) {
        service.addListener(listener);
    }

    @Override
    public void requestCheckoutInfo(String checkoutId) throws PaymentException {
        ensureConnected();
        service.getConnection().requestCheckoutInfo(checkoutId, service);
    }

    @Override
    public void sendRequest(Transaction request) throws PaymentException {
        ensureConnected();
        service.getConnection().sendRequest(request, service);
    }



    @Override
    public void sendRequestWithTag(Transaction request, String tag) throws PaymentException {
        ensureConnected();
        service.getConnection().sendRequestWithTag(request, tag, service);
    }

    @Override
    public void cancelRequest(String tag) throws PaymentException {
        ensureConnected();
        service.getConnection().cancelRequest(tag, service);
    }

    @Override
    public void subscribe(String tag, String[] parameters) throws PaymentException {
        ensureConnected();
        service.getConnection().subscribe(tag, parameters, service);
    }

    @Override
    public void subscribe(String[] parameters) throws PaymentException {
        ensureConnected();
        // Without a checkout id the connection loads the brands' logos.
        service.getConnection().subscribe(null, parameters, service);
    }

    @Override
    public void unsubscribe(String[] tags) throws PaymentException {
        ensureConnected();
        service.getConnection().unsubscribe(tags, service);
    }

    @Override
    public boolean isConnected() {
        // Uses the same null test as ensureConnected but reports it instead of throwing.
        return service.getConnection() != null;
    }

    @Override
    public ConnectCallbacks.Environment2 getResult() throws NotConnectedException {
        ensureConnected();
        // Returns whatever callback the live connection holds; with no connection this throws
        // instead of returning null.
        return service.getConnection().getResult();
    }

    @Override
    public void removeObserver(ConnectObserver listener) {
        service.removeListener(listener);
    }
}
