/*
 * Describes one selectable vehicle type: ids, name, symbol, title, selected and unselected
 * pictures, description, capacity and a set of whole-number fare rates. Gson fills it from JSON
 * through the @SerializedName keys. It moves between Android components as a Parcelable via
 * writeToParcel and the protected Parcel constructor, which must handle the fourteen fields in the
 * same order. Numeric fields are boxed Integer, so a missing value stays null rather than becoming
 * 0.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartypeModel implements Parcelable {


    /**
     * Android calls this creator to rebuild instances from a parcel; newArray only allocates an
     * empty array of the given size for the framework to fill.
     */
    public final static Creator<CartypeModel> CREATOR = new Creator<CartypeModel>() {


        @Override
        public CartypeModel createFromParcel(Parcel in) {
            return new CartypeModel(in);
        }

        @Override
        public CartypeModel[] newArray(int size) {
            return (new CartypeModel[size]);
        }

    };
    @Expose
    @SerializedName(value = "iVehicleTypeId")
    private Integer iVehicleTypeId;
    @Expose
    @SerializedName(value = "vName")
    private String vName;
    @Expose
    @SerializedName(value = "vSymbole")
    private String vSymbole;
    @Expose
    @SerializedName(value = "iCarAreaId")
    private Integer iCarAreaId;
    @Expose
    @SerializedName(value = "vTitle")
    private String vTitle;
    @Expose
    @SerializedName(value = "vSelectedPicture")
    private String vSelectedPicture;
    @Expose
    @SerializedName(value = "vUnselectedPicture")
    private String vUnselectedPicture;
    @Expose
    @SerializedName(value = "tDescription")
    private String tDescription;
    @Expose
    @SerializedName(value = "vCapacity")
    private String vCapacity;
    /**
     * Fare rates are Integer, so a JSON value with a fraction, such as 12.5, cannot be read into
     * them; Gson reports a syntax error instead.
     */
    @Expose
    @SerializedName(value = "fDayBaseFare")
    private Integer fDayBaseFare;
    @Expose
    @SerializedName(value = "fDayPerMinuteFare")
    private Integer fDayPerMinuteFare;
    @Expose
    @SerializedName(value = "fDayPerKmFare")
    private Integer fDayPerKmFare;
    @Expose
    @SerializedName(value = "fDayMinimumFare")
    private Integer fDayMinimumFare;
    @Expose
    @SerializedName(value = "fOutstationPerKmFare")
    private Integer fOutstationPerKmFare;

    /**
     * Boxed Integer fields go through readValue with the Integer class loader, because writeValue
     * stores a type tag before each value; this also lets null round-trip. Strings use readString,
     * which handles null itself. The read sequence mirrors writeToParcel one for one.
     */
    protected CartypeModel(Parcel in) {
        this.iVehicleTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vName = in.readString();
        this.vSymbole = in.readString();
        this.iCarAreaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vTitle = in.readString();
        this.vSelectedPicture = in.readString();
        this.vUnselectedPicture = in.readString();
        this.tDescription = in.readString();
        this.vCapacity = in.readString();
        this.fDayBaseFare = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fDayPerMinuteFare = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fDayPerKmFare = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fDayMinimumFare = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fOutstationPerKmFare = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Lets callers or Gson create an empty instance in which every field starts null.
     */
    public CartypeModel() {
    }

    public Integer getIVehicleTypeId() {
        return iVehicleTypeId;
    }

    public void setIVehicleTypeId(Integer iVehicleTypeId) {
        this.iVehicleTypeId = iVehicleTypeId;
    }

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public String getVSymbole() {
        return vSymbole;
    }

    public void setVSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }

    public Integer getICarAreaId() {
        return iCarAreaId;
    }

    public void setICarAreaId(Integer iCarAreaId) {
        this.iCarAreaId = iCarAreaId;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getVSelectedPicture() {
        return vSelectedPicture;
    }

    public void setVSelectedPicture(String vSelectedPicture) {
        this.vSelectedPicture = vSelectedPicture;
    }

    public String getVUnselectedPicture() {
        return vUnselectedPicture;
    }

    public void setVUnselectedPicture(String vUnselectedPicture) {
        this.vUnselectedPicture = vUnselectedPicture;
    }

    public String getTDescription() {
        return tDescription;
    }

    public void setTDescription(String tDescription) {
        this.tDescription = tDescription;
    }

    public String getVCapacity() {
        return vCapacity;
    }

    public void setVCapacity(String vCapacity) {
        this.vCapacity = vCapacity;
    }

    /**
     * May return null when the fare was absent, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getFDayBaseFare() {
        return fDayBaseFare;
    }

    public void setFDayBaseFare(Integer fDayBaseFare) {
        this.fDayBaseFare = fDayBaseFare;
    }

    public Integer getFDayPerMinuteFare() {
        return fDayPerMinuteFare;
    }

    public void setFDayPerMinuteFare(Integer fDayPerMinuteFare) {
        this.fDayPerMinuteFare = fDayPerMinuteFare;
    }

    public Integer getFDayPerKmFare() {
        return fDayPerKmFare;
    }

    public void setFDayPerKmFare(Integer fDayPerKmFare) {
        this.fDayPerKmFare = fDayPerKmFare;
    }

    public Integer getFDayMinimumFare() {
        return fDayMinimumFare;
    }

    public void setFDayMinimumFare(Integer fDayMinimumFare) {
        this.fDayMinimumFare = fDayMinimumFare;
    }

    public Integer getFOutstationPerKmFare() {
        return fOutstationPerKmFare;
    }

    public void setFOutstationPerKmFare(Integer fOutstationPerKmFare) {
        this.fOutstationPerKmFare = fOutstationPerKmFare;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value here has a matching read at the same position in the Parcel constructor. A
        // new field must be added to both at the same point, or every later field reads the wrong
        // data.
        dest.writeValue(iVehicleTypeId);
        dest.writeString(vName);
        dest.writeString(vSymbole);
        dest.writeValue(iCarAreaId);
        dest.writeString(vTitle);
        dest.writeString(vSelectedPicture);
        dest.writeString(vUnselectedPicture);
        dest.writeString(tDescription);
        dest.writeString(vCapacity);
        dest.writeValue(fDayBaseFare);
        dest.writeValue(fDayPerMinuteFare);
        dest.writeValue(fDayPerKmFare);
        dest.writeValue(fDayMinimumFare);
        dest.writeValue(fOutstationPerKmFare);
    }
}
