// Stand-in for the card-payment provider SDK's stored payment token (vendor-only SDK): a payment
// method the provider registered earlier for the shopper, a card or a bank account.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentToken implements Parcelable {

    private final String tokenId;
    private final String paymentBrand;
    private final CardDetails card;
    private final BankAccount bankAccount;

    PaymentToken(String tokenId, String paymentBrand, CardDetails card, BankAccount bankAccount) {
        this.tokenId = tokenId;
        this.paymentBrand = paymentBrand;
        this.card = card;
        this.bankAccount = bankAccount;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    /** The payment method of the token, named by its brand. */
    public String getPaymentMethod() {
        return paymentBrand;
    }

    public CardDetails getCard() {
        return card;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenId);
        dest.writeString(paymentBrand);
        dest.writeParcelable(card, flags);
        dest.writeParcelable(bankAccount, flags);
    }

    public static final Creator<PaymentToken> CREATOR = new Creator<PaymentToken>() {
        @Override
        public PaymentToken createFromParcel(Parcel in) {
            return new PaymentToken(in.readString(), in.readString(),
                    in.readParcelable(CardDetails.class.getClassLoader()),
                    in.readParcelable(BankAccount.class.getClassLoader()));
        }

        @Override
        public PaymentToken[] newArray(int size) {
            return new PaymentToken[size];
        }
    };
}
