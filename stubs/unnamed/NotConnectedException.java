// Stand-in for the card-payment provider SDK's "no provider connection yet" exception (vendor-only
// SDK). Thrown before the connection to the provider has been opened.
package unnamed;

public class NotConnectedException extends PaymentException {

    public NotConnectedException() {
        super(new ErrorMessages(ErrorCode.ERROR_CODE_NOT_CONNECTED, "The payment provider is not connected."));
    }
}
