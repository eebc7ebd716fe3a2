/*
 * Holds one saved place, with its name, address, city, region, type id, sort order, favorite flag,
 * coordinates and note, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 * CREATOR is what the framework calls to rebuild instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A class for the saved location
 */
public class SavedLocation implements Parcelable {

    /**
     * Required by the Parcelable contract; createFromParcel hands the parcel to the protected
     * constructor.
     */
    public static final Creator<SavedLocation> CREATOR = new Creator<SavedLocation>() {

        @Override
        public SavedLocation createFromParcel(Parcel in) {
            return new SavedLocation(in);
        }

        @Override
        public SavedLocation[] newArray(int size) {
            return new SavedLocation[size];
        }
    };
    /**
     * The place name
     */
    private String placeName;
    /**
     * The text address of the location
     */
    private String address;
    /**
     * The city zone
     */
    private String city;
    /**
     * The region zone
     */
    private String region;
    /**
     * The address type id
     */
    private int addressTypeId;
    /**
     * The sort order
     */
    private int sortOrder;
    /**
     * Whether this is a favorite location
     */
    private boolean favorite;
    /**
     * The latitude-longitude of this address
     */
    private LatLng latLng;
    /**
     * The description note of this address
     */
    private String note;

    public SavedLocation() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected SavedLocation(Parcel in) {
        placeName = in.readString();
        address = in.readString();
        city = in.readString();
        region = in.readString();
        addressTypeId = in.readInt();
        sortOrder = in.readInt();
        // The boolean travels as a byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        favorite = in.readByte() != 0;
        // LatLng's class loader is needed to rebuild the nested Parcelable; a latLng written as
        // null reads back as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        note = in.readString();
    }

    /**
     * Replaces a null note with an empty string and keeps that value, so this getter never returns
     * null.
     */
    public String getNote() {

        if (note == null) {

            note = "";
        }
        return note;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getCity() {
        return city;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public String getRegion() {
        return region;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeInt(addressTypeId);
        dest.writeInt(sortOrder);
        // Written as 1 or 0 to match the byte the Parcel constructor reads.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeParcelable(latLng, flags);
        dest.writeString(note);
    }
}
