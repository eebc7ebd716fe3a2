// Stand-in for the card-payment provider SDK's brand validation answer (vendor-only SDK): which of
// the requested payment brands the provider accepts for this merchant through the SDK's own card
// form.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrandsValidation implements Parcelable {

    private final LinkedHashMap<String, Boolean> brands = new LinkedHashMap<>();

    BrandsValidation(Map<String, Boolean> brands) {
        this.brands.putAll(brands);
    }

    public boolean isBrandSupported(String brand) {
        Boolean supported = brands.get(brand);
        return supported != null && supported;
    }

    @Override
    public String toString() {
        return "BrandsValidation" + brands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brands.size());
        for (Map.Entry<String, Boolean> e : brands.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeInt(e.getValue() ? 1 : 0);
        }
    }

    public static final Creator<BrandsValidation> CREATOR = new Creator<BrandsValidation>() {
        @Override
        public BrandsValidation createFromParcel(Parcel in) {
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                map.put(in.readString(), in.readInt() == 1);
            }
            return new BrandsValidation(map);
        }

        @Override
        public BrandsValidation[] newArray(int size) {
            return new BrandsValidation[size];
        }
    };
}
