// Stand-in for the card-payment provider SDK's connection factory (vendor-only SDK): opens the
// SDK's connection to the provider in TEST or LIVE mode. Here the provider is the in-memory
// PaymentProviderServer, so no network is used.
package unnamed;

import android.content.Context;

public class ConnectCallbacks {

    public enum Environment2 {
        TEST,
        LIVE
    }

    public static ResultHolder connect(Context context, Environment2 mode) throws PaymentException {
        if (mode == null) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_NOT_CONNECTED,
                    "No payment provider mode was given."));
        }
        return new ProviderConnection(context, mode);
    }
}
