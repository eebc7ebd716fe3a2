// Stand-in for the card-payment provider SDK's checkout info (vendor-only SDK): what the provider
// tells the SDK about a checkout the merchant's server created (amount, currency, brands, stored
// tokens, the resource path of its result).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class CheckoutInfo implements Parcelable {

    private final String checkoutId;
    private final String resourcePath;
    private final String endpoint;
    private final double amount;
    private final String currency;
    private final String[] brands;
    private final boolean overrideBrands;
    private final PaymentToken[] tokens;
    private final String[] klarnaMerchantIds;
    private final boolean fingerprintEnabled;
    private String rawInfo;

    CheckoutInfo(String checkoutId, String resourcePath, String endpoint, double amount, String currency,
                 String[] brands, boolean overrideBrands, PaymentToken[] tokens, String[] klarnaMerchantIds,
                 boolean fingerprintEnabled, String rawInfo) {
        this.checkoutId = checkoutId;
        this.resourcePath = resourcePath;
        this.endpoint = endpoint;
        this.amount = amount;
        this.currency = currency;
        this.brands = brands;
        this.overrideBrands = overrideBrands;
        this.tokens = tokens;
        this.klarnaMerchantIds = klarnaMerchantIds;
        this.fingerprintEnabled = fingerprintEnabled;
        this.rawInfo = rawInfo;
    }

    protected CheckoutInfo(Parcel in) {
        checkoutId = in.readString();
        resourcePath = in.readString();
        endpoint = in.readString();
        amount = in.readDouble();
        currency = in.readString();
        brands = in.createStringArray();
        overrideBrands = in.readInt() == 1;
        Parcelable[] p = in.readParcelableArray(PaymentToken.class.getClassLoader());
        tokens = p == null ? null : Arrays.copyOf(p, p.length, PaymentToken[].class);
        klarnaMerchantIds = in.createStringArray();
        fingerprintEnabled = in.readInt() == 1;
        rawInfo = in.readString();
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean hasBrands() {
        return brands != null && brands.length > 0;
    }

    public String[] getBrands() {
        return brands;
    }

    public boolean isOverrideBrands() {
        return overrideBrands;
    }

    public PaymentToken[] getTokens() {
        return tokens;
    }

    public String[] getKlarnaMerchantIds() {
        return klarnaMerchantIds;
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public String getRawInfo() {
        return rawInfo;
    }

    public void setRawInfo(String rawInfo) {
        this.rawInfo = rawInfo;
    }

    @Override
    public String toString() {
        return "CheckoutInfo{id=" + checkoutId + ", amount=" + amount + " " + currency + ", brands="
                + Arrays.toString(brands) + ", resourcePath=" + resourcePath + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(resourcePath);
        dest.writeString(endpoint);
        dest.writeDouble(amount);
        dest.writeString(currency);
        dest.writeStringArray(brands);
        dest.writeInt(overrideBrands ? 1 : 0);
        dest.writeParcelableArray(tokens, flags);
        dest.writeStringArray(klarnaMerchantIds);
        dest.writeInt(fingerprintEnabled ? 1 : 0);
        dest.writeString(rawInfo);
    }

    public static final Creator<CheckoutInfo> CREATOR = new Creator<CheckoutInfo>() {
        @Override
        public CheckoutInfo createFromParcel(Parcel in) {
            return new CheckoutInfo(in);
        }

        @Override
        public CheckoutInfo[] newArray(int size) {
            return new CheckoutInfo[size];
        }
    };
}
