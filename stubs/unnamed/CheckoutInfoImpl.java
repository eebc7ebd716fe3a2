// Stand-in for the card-payment provider SDK's Google Pay payment parameters (vendor-only SDK):
// the checkout id plus the payment token Google Pay handed back.
package unnamed;

public class CheckoutInfoImpl extends PaymentParams {

    public CheckoutInfoImpl(String checkoutId, String paymentToken) throws PaymentException {
        super(checkoutId, "GOOGLEPAY");
        if (paymentToken == null || paymentToken.isEmpty()) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_GOOGLEPAY,
                    "Google Pay returned no payment token."));
        }
        setParam("googlePay.paymentToken", paymentToken);
    }
}
