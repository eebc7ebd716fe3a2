// Stand-in for the card-payment provider SDK's holder-only payment parameters (vendor-only SDK),
// used for China UnionPay, where the card itself is entered on the provider's page.
package unnamed;

public class CardHolderPaymentParams extends PaymentParams {

    public CardHolderPaymentParams(String checkoutId, String holder) throws PaymentException {
        super(checkoutId, "CHINAUNIONPAY");
        if (holder != null && !holder.isEmpty() && !CardPaymentParams.isValidCardHolder(holder)) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_INVALID_PAYMENT_PARAMS,
                    "The card holder is not valid."));
        }
        setParam("card.holder", holder);
    }
}
