// Stand-in for the card-payment provider SDK's payment parameters for a stored token
// (vendor-only SDK): pays with a payment method the provider has already registered.
package unnamed;

public class StoredPaymentData extends PaymentParams {

    public StoredPaymentData(String checkoutId, String paymentBrand, String tokenId) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (tokenId == null || tokenId.isEmpty()) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_PAYMENT_PARAMS,
                    "The stored payment token is missing."));
        }
        setParam("registrationId", tokenId);
    }
}
