// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): what the payment sheet hands back.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentData implements Parcelable {

    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final PaymentMethodToken paymentMethodToken;

    PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA);
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the token's text goes into the parcel; a real PaymentData also carries card, email
        // and address details, which this stub never holds.
        dest.writeString(paymentMethodToken != null ? paymentMethodToken.getToken() : null);
    }

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            String token = in.readString();
            return new PaymentData(token != null ? new PaymentMethodToken(token) : null);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}
