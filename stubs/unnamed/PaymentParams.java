// Stand-in for the card-payment provider SDK's payment parameters (vendor-only SDK): the checkout
// id, the payment brand and the request parameters sent to the provider with a transaction.
// Subclasses only add their own fields to the same parameter map.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParams implements Parcelable {

    private String checkoutId;
    private String paymentBrand;
    private String sessionId;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public PaymentParams(String checkoutId, String paymentBrand) throws PaymentException {
        if (checkoutId == null || checkoutId.trim().isEmpty()) {
            throw new PaymentException(ErrorMessages.missingCheckoutId());
        }
        if (paymentBrand == null || paymentBrand.trim().isEmpty()) {
            throw new PaymentException(ErrorMessages.invalidPaymentBrand());
        }
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    protected PaymentParams(Parcel in) {
        checkoutId = in.readString();
        paymentBrand = in.readString();
        sessionId = in.readString();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            params.put(in.readString(), in.readString());
        }
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** A merchant-defined parameter, sent to the provider as customParameters[name]. */
    public void setShopperParam(String name, String value) {
        params.put("customParameters[" + name + "]", value);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    String getParam(String name) {
        return params.get(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(paymentBrand);
        dest.writeString(sessionId);
        dest.writeInt(params.size());
        for (Map.Entry<String, String> e : params.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static final Creator<PaymentParams> CREATOR = new Creator<PaymentParams>() {
        @Override
        public PaymentParams createFromParcel(Parcel in) {
            return new PaymentParams(in);
        }

        @Override
        public PaymentParams[] newArray(int size) {
            return new PaymentParams[size];
        }
    };
}
