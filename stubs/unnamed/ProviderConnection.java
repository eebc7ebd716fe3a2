// Stand-in for the card-payment provider SDK's connection to the provider (vendor-only SDK).
// Requests go to the in-memory PaymentProviderServer; answers reach the observer on the main
// thread, after the call returns, as the SDK's network answers would.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

class ProviderConnection extends ConnectionCallbackHolder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> cancelledTags = new HashSet<>();

    ProviderConnection(Context context, ConnectCallbacks.Environment2 mode) {
        super(context, mode);
    }

    @Override
    public ConnectCallbacks.Environment2 getResult() {
        return callback;
    }

    @Override
    public void requestCheckoutInfo(String checkoutId, ConnectObserver observer) {
        main.post(() -> {
            try {
                observer.onRequestStarted(PaymentProviderServer.checkoutInfo(checkoutId, callback));
            } catch (PaymentException e) {
                observer.onRequestError(e.getErrorMessages());
            }
        });
    }

    @Override
    public void sendRequest(Transaction transaction, ConnectObserver observer) {
        sendRequestWithTag(transaction, null, observer);
    }

    @Override
    public void sendRequestWithTag(Transaction transaction, String tag, ConnectObserver observer) {
        if (tag != null) {
            cancelledTags.remove(tag);
        }
        main.post(() -> {
            if (tag != null && cancelledTags.remove(tag)) {
                return;
            }
            try {
                PaymentProviderServer.submit(transaction);
                observer.onTransactionResult(transaction);
            } catch (PaymentException e) {
                observer.onTransactionError(transaction, e.getErrorMessages());
            }
        });
    }

    @Override
    public void cancelRequest(String tag, ConnectObserver observer) {
        cancelledTags.add(tag);
    }

    @Override
    public void subscribe(String tag, String[] brands, ConnectObserver observer) {
        main.post(() -> {
            if (tag == null) {
                if (brands == null || brands.length == 0) {
                    observer.onConnectionClosed();
                } else {
                    observer.onRequestProgress(PaymentProviderServer.brandImages(brands));
                }
                return;
            }
            try {
                observer.onRequestResult(PaymentProviderServer.validateBrands(tag, brands));
            } catch (PaymentException e) {
                observer.onConnectionError(e.getErrorMessages());
            }
        });
    }

    @Override
    public void unsubscribe(String[] brands, ConnectObserver observer) {
        // Logos are not kept by the connection; nothing to release.
    }
}
