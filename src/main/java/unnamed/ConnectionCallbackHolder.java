/*
 * Abstract ResultHolder base that keeps the Context and callback given at construction; subclasses
 * may read the callback field directly.
 */
package unnamed;

import android.content.Context;

abstract class ConnectionCallbackHolder implements ResultHolder {

    private Context context;
    protected ConnectCallbacks.Environment2 callback;

    ConnectionCallbackHolder(Context context, ConnectCallbacks.Environment2 callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public ConnectCallbacks.Environment2 getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }
}
