/*
 * Parcelable set of checkout settings. The constructor keeps the first checkout id as sessionId,
 * while updateCheckoutId can later replace checkoutId. A brand's auth requirement falls back to
 * the general one when the brand has none of its own. Several getters return fixed values.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, or the
 * session is rebuilt wrongly after being passed between components.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Settings of one checkout, passed to CheckoutActivity as its EXTRA_CHECKOUT_SETTINGS extra: the
 * checkout id the merchant's server got from the provider, the brands to offer and the provider
 * mode. The other settings keep their defaults.
 */
public class CheckoutSession implements Parcelable {

    /**
     * Fixed at construction to the first checkout id; it does not change when updateCheckoutId
     * runs.
     */
    private final String sessionId;
    private String checkoutId;
    private final ConnectCallbacks.Environment2 environment;
    private Set<String> brands;
    private String country;
    /**
     * Per-brand overrides, kept in insertion order, which is also the order they are written to
     * the parcel.
     */
    private final LinkedHashMap<String, AuthRequirement> brandAuth = new LinkedHashMap<>();
    private AuthRequirement authRequirement = AuthRequirement.DEVICE_AUTH_NOT_REQUIRED;
    private PaymentGroupingMode brandGroupingMode = PaymentGroupingMode.NONE;

    public CheckoutSession(String checkoutId, Set<String> brands, ConnectCallbacks.Environment2 environment) {
        this.sessionId = checkoutId;
        this.checkoutId = checkoutId;
        // Copied into a LinkedHashSet, so later changes to the caller's set do not reach this
        // session and brands keep their given order. A null set throws NullPointerException.
        this.brands = new LinkedHashSet<>(brands);
        this.environment = environment;
    }

    protected CheckoutSession(Parcel in) {
        sessionId = in.readString();
        checkoutId = in.readString();
        String env = in.readString();
        // A null environment is written as a null string and restored as null.
        environment = env != null ? ConnectCallbacks.Environment2.valueOf(env) : null;
        brands = new LinkedHashSet<>();
        for (String b : in.createStringArray()) {
            brands.add(b);
        }
        country = in.readString();
        // n is the count of brand and requirement pairs that follow, each stored as two strings.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            brandAuth.put(in.readString(), AuthRequirement.valueOf(in.readString()));
        }
        // Enums travel as their names, so valueOf throws IllegalArgumentException if a name no
        // longer matches a constant.
        authRequirement = AuthRequirement.valueOf(in.readString());
        brandGroupingMode = PaymentGroupingMode.valueOf(in.readString());
    }

    public ConnectCallbacks.Environment2 getEnvironment() {
        return environment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void updateCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public boolean isDeviceIdRequired() {
        return false;
    }

    /** The requirement for stored tokens. */
    public AuthRequirement getAuthRequirement() {
        return authRequirement;
    }

    /** The requirement for one brand; the general one when the brand has none of its own. */
    public AuthRequirement getAuthRequirement(String brand) {
        // For example, with VISA mapped to DEVICE_AUTH_REQUIRED, VISA gets that value, while
        // MASTER gets the general requirement, DEVICE_AUTH_NOT_REQUIRED by default.
        AuthRequirement requirement = brandAuth.get(brand);
        return requirement != null ? requirement : authRequirement;
    }

    /** The brands with their own requirement; removing one drops its requirement. */
    public Set<String> getAuthOptions() {
        return brandAuth.keySet();
    }

    public Set<String> getBrands() {
        return brands;
    }

    public void setBrands(Set<String> brands) {
        // Stores the given set itself, unlike the constructor's copy. It must not be null, because
        // writeToParcel calls brands.toArray.
        this.brands = brands;
    }

    /** 0: the activity's own theme. */
    public int getThemeResId() {
        return 0;
    }

    /** Null: the device's language. */
    public String getLocale() {
        return null;
    }

    /** Google Pay payment methods: 1 card, 2 tokenized card. */
    public Integer[] getRequestIds() {
        return new Integer[]{1, 2};
    }

    /** Google Pay card networks: 1 American Express, 4 Mastercard, 5 Visa. */
    public Integer[] getOfferedBrands() {
        return new Integer[]{1, 4, 5};
    }

    public PaymentGroupingMode getBrandGroupingMode() {
        return brandGroupingMode;
    }

    /** Null: taken from the device's locale. */
    public String getKlarnaCountry() {
        return null;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isInlineRedirect() {
        return true;
    }

    public boolean isSecureWindow() {
        return true;
    }

    public boolean isAccountInputEnabled() {
        return true;
    }

    @Override
    public String toString() {
        return "CheckoutSession{checkoutId=" + checkoutId + ", environment=" + environment + ", brands=" + brands + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(checkoutId);
        dest.writeString(environment != null ? environment.name() : null);
        // Written as an array so the Parcel constructor can read it back with createStringArray.
        dest.writeStringArray(brands.toArray(new String[0]));
        dest.writeString(country);
        dest.writeInt(brandAuth.size());
        // Each entry is written as brand then requirement name, matching the read loop's order.
        for (String brand : brandAuth.keySet()) {
            dest.writeString(brand);
            dest.writeString(brandAuth.get(brand).name());
        }
        dest.writeString(authRequirement.name());
        dest.writeString(brandGroupingMode.name());
    }

    /**
     * Android's Parcel code finds this static field by name to rebuild sessions and arrays of
     * them.
     */
    public static final Creator<CheckoutSession> CREATOR = new Creator<CheckoutSession>() {
        @Override
        public CheckoutSession createFromParcel(Parcel in) {
            return new CheckoutSession(in);
        }

        @Override
        public CheckoutSession[] newArray(int size) {
            return new CheckoutSession[size];
        }
    };
}
