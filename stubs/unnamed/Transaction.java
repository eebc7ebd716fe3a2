// Stand-in for the card-payment provider SDK's transaction (vendor-only SDK): the payment
// parameters sent to the provider and what the provider answered (SYNC or ASYNC, the redirect URL
// for ASYNC, the resource path the merchant's server queries for the result).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Transaction implements Parcelable {

    private final PaymentParams paymentParams;
    private TransactionMode transactionMode;
    private String redirectUrl;
    private String resourcePath;

    public Transaction(PaymentParams paymentParams) throws PaymentException {
        if (paymentParams == null) {
            throw new PaymentException(ErrorMessages.noCheckoutInfo());
        }
        this.paymentParams = paymentParams;
    }

    protected Transaction(Parcel in) {
        paymentParams = in.readParcelable(PaymentParams.class.getClassLoader());
        String mode = in.readString();
        transactionMode = mode != null ? TransactionMode.valueOf(mode) : null;
        redirectUrl = in.readString();
        resourcePath = in.readString();
    }

    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    void setResult(TransactionMode mode, String redirectUrl, String resourcePath) {
        this.transactionMode = mode;
        this.redirectUrl = redirectUrl;
        this.resourcePath = resourcePath;
    }

    @Override
    public String toString() {
        return "Transaction{brand=" + paymentParams.getPaymentBrand() + ", checkoutId=" + paymentParams.getCheckoutId()
                + ", mode=" + transactionMode + ", redirectUrl=" + redirectUrl + ", resourcePath=" + resourcePath + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentParams, flags);
        dest.writeString(transactionMode != null ? transactionMode.name() : null);
        dest.writeString(redirectUrl);
        dest.writeString(resourcePath);
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
