/*
 * A plain data holder for one trip record: Gson fills its fields from JSON keys named by
 * @SerializedName, and Android's Parcelable mechanism copies it between components. writeToParcel
 * flattens the 48 fields in one fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence, so the two lists must always change together.
 * Numeric fields are boxed types, so a key missing from the JSON stays null, and they travel
 * through writeValue/readValue so that null survives the round trip. Every other member is a
 * getter or setter that stores or returns a field unchanged.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Dates, times, coordinates and distance are all kept as the raw strings the JSON carried; nothing
 * here parses or checks them, so callers must handle empty, null or malformed text themselves.
 */
public class TripDetailsModel implements Parcelable {

    @SerializedName(value = "iRidePointId")
    private String iRidePointId;
    @SerializedName(value = "isAutoAccept")
    private String isAutoAccept;
    @Expose
    @SerializedName(value = "iUserRideRequestId")
    private Integer iUserRideRequestId;
    @Expose
    @SerializedName(value = "vRideCode")
    private String vRideCode;
    @Expose
    @SerializedName(value = "iUserId")
    private Integer iUserId;
    @Expose
    @SerializedName(value = "vFirstName")
    private String vFirstName;
    @Expose
    @SerializedName(value = "vLastName")
    private String vLastName;
    @Expose
    @SerializedName(value = "vImage")
    private String vImage;
    @Expose
    @SerializedName(value = "iUserAvgStar")
    private Integer iUserAvgStar;
    @Expose
    @SerializedName(value = "iDriverId")
    private Integer iDriverId;
    @Expose
    @SerializedName(value = "iRideId")
    private Integer iRideId;
    @Expose
    @SerializedName(value = "iVehicleTypeId")
    private Integer iVehicleTypeId;
    @Expose
    @SerializedName(value = "vStartPoint")
    private String vStartPoint;
    @Expose
    @SerializedName(value = "vStartPointLatitude")
    private String vStartPointLatitude;
    @Expose
    @SerializedName(value = "vStartPointLongitude")
    private String vStartPointLongitude;
    @Expose
    @SerializedName(value = "vEndPoint")
    private String vEndPoint;
    @Expose
    @SerializedName(value = "vEndPointLatitude")
    private String vEndPointLatitude;
    @Expose
    @SerializedName(value = "vEndPointLongitude")
    private String vEndPointLongitude;
    @Expose
    @SerializedName(value = "iSeats")
    private Integer iSeats;
    @Expose
    @SerializedName(value = "vSymbole")
    private String vSymbole;
    /**
     * Boxed Double rather than double, so an absent price is null instead of 0.0; callers that
     * unbox it must check for null first.
     */
    @Expose
    @SerializedName(value = "fPrice")
    private Double fPrice;
    @Expose
    @SerializedName(value = "vDistence")
    private String vDistence;
    @Expose
    @SerializedName(value = "vTime")
    private String vTime;
    @Expose
    @SerializedName(value = "eStatus")
    private String eStatus;
    @Expose
    @SerializedName(value = "ePaymentType")
    private String ePaymentType;
    @Expose
    @SerializedName(value = "dAddedDate")
    private String dAddedDate;
    @Expose
    @SerializedName(value = "eRideType")
    private String eRideType;
    @Expose
    @SerializedName(value = "eRoundTrip")
    private String eRoundTrip;
    @Expose
    @SerializedName(value = "dStartDate")
    private String dStartDate;
    @Expose
    @SerializedName(value = "dEndDate")
    private String dEndDate;
    @Expose
    @SerializedName(value = "vOutBoundDays")
    private String vOutBoundDays;
    @Expose
    @SerializedName(value = "vReturnDays")
    private String vReturnDays;
    @Expose
    @SerializedName(value = "vMainOutBoundTime")
    private String vMainOutBoundTime;
    @Expose
    @SerializedName(value = "vMainReturnTime")
    private String vMainReturnTime;
    @Expose
    @SerializedName(value = "dDepartureDate")
    private String dDepartureDate;
    @Expose
    @SerializedName(value = "dArrivalDate")
    private String dArrivalDate;
    @Expose
    @SerializedName(value = "vMainDepartureTime")
    private String vMainDepartureTime;
    @Expose
    @SerializedName(value = "vMainArrivalTime")
    private String vMainArrivalTime;
    @Expose
    @SerializedName(value = "eLuggageSize")
    private String eLuggageSize;
    @Expose
    @SerializedName(value = "preferences")
    private String preferences;
    @Expose
    @SerializedName(value = "driverName")
    private String driverName;
    @Expose
    @SerializedName(value = "driverGender")
    private String driverGender;
    @Expose
    @SerializedName(value = "driverImage")
    private String driverImage;
    @Expose
    @SerializedName(value = "vehicleImage")
    private String vehicleImage;
    @Expose
    @SerializedName(value = "vehicleNumber")
    private String vehicleNumber;
    @Expose
    @SerializedName(value = "vehicleTypeName")
    private String vehicleTypeName;
    @Expose
    @SerializedName(value = "vehicleName")
    private String vehicleName;
    @Expose
    @SerializedName(value = "getUserType")
    private String getUserType;

    /**
     * The Android framework looks up this public static CREATOR field by name when unparcelling;
     * it must stay public, static and of this type, or reading a TripDetailsModel from an Intent
     * or Bundle fails at runtime.
     */
    public final static Parcelable.Creator<TripDetailsModel> CREATOR = new Creator<TripDetailsModel>() {


        // Delegates all reading to the protected Parcel constructor, so the field order lives in
        // one place on the read side.
        public TripDetailsModel createFromParcel(Parcel in) {
            return new TripDetailsModel(in);
        }

        // Used by the framework to size arrays when a TripDetailsModel[] is unparcelled; the slots
        // start null and are filled afterwards.
        public TripDetailsModel[] newArray(int size) {
            return (new TripDetailsModel[size]);
        }

    };

    /**
     * Reads values positionally, with no keys, so each line must match the same-position write in
     * writeToParcel. If a write were added in the middle without the matching read, every later
     * read would shift by one. For example, a string would land where readValue expects an Integer
     * tag, which can throw ClassCastException at the cast or fill fields with the wrong data.
     */
    protected TripDetailsModel(Parcel in) {
        // readValue returns whatever object was written, including null, so the explicit (Integer)
        // cast is where a type mismatch from misordered fields would surface.
        this.iUserRideRequestId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vRideCode = in.readString();
        this.iUserId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vFirstName = in.readString();
        this.vLastName = in.readString();
        this.vImage = in.readString();
        this.iUserAvgStar = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.iDriverId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.iRideId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.iVehicleTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vStartPoint = in.readString();
        this.vStartPointLatitude = in.readString();
        this.vStartPointLongitude = in.readString();
        this.vEndPoint = in.readString();
        this.vEndPointLatitude = in.readString();
        this.vEndPointLongitude = in.readString();
        this.iSeats = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.vSymbole = in.readString();
        // The only Double in the sequence, matching writeValue(fPrice) at the same position; an
        // Integer cast here would fail because the stored value is a Double.
        this.fPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.vDistence = in.readString();
        this.vTime = in.readString();
        this.eStatus = in.readString();
        this.ePaymentType = in.readString();
        this.dAddedDate = in.readString();
        this.eRideType = in.readString();
        this.eRoundTrip = in.readString();
        this.dStartDate = in.readString();
        this.dEndDate = in.readString();
        this.vOutBoundDays = in.readString();
        this.vReturnDays = in.readString();
        this.vMainOutBoundTime = in.readString();
        this.vMainReturnTime = in.readString();
        this.dDepartureDate = in.readString();
        this.dArrivalDate = in.readString();
        this.vMainDepartureTime = in.readString();
        this.vMainArrivalTime = in.readString();
        this.eLuggageSize = in.readString();
        this.preferences = in.readString();
        this.driverName = in.readString();
        this.driverGender = in.readString();
        this.driverImage = in.readString();
        this.vehicleImage = in.readString();
        this.vehicleNumber = in.readString();
        this.vehicleTypeName = in.readString();
        this.vehicleName = in.readString();
        // getUserType is read 46th, matching its 46th place in writeToParcel, even though it is
        // the last field declared.
        this.getUserType = in.readString();
        // iRidePointId and isAutoAccept are declared first but are read last, because
        // writeToParcel appends them at the end; declaration order does not matter, only that read
        // and write sequences agree.
        this.iRidePointId = in.readString();
        this.isAutoAccept = in.readString();
    }

    /**
     * Gives Gson and callers a way to create an empty instance, with every field null, before
     * values are set through reflection or the setters.
     */
    public TripDetailsModel() {
    }

    /**
     * Accessor names use an upper-case letter after the one-letter prefix (getDAddedDate for
     * dAddedDate); any code that finds properties by bean naming conventions must use these exact
     * names.
     */
    public String getDAddedDate() {
        return dAddedDate;
    }

    public void setDAddedDate(String dAddedDate) {
        this.dAddedDate = dAddedDate;
    }

    public String getDArrivalDate() {
        return dArrivalDate;
    }

    public void setDArrivalDate(String dArrivalDate) {
        this.dArrivalDate = dArrivalDate;
    }

    public String getDDepartureDate() {
        return dDepartureDate;
    }

    public void setDDepartureDate(String dDepartureDate) {
        this.dDepartureDate = dDepartureDate;
    }

    public String getDEndDate() {
        return dEndDate;
    }

    public void setDEndDate(String dEndDate) {
        this.dEndDate = dEndDate;
    }

    public String getDStartDate() {
        return dStartDate;
    }

    public void setDStartDate(String dStartDate) {
        this.dStartDate = dStartDate;
    }

    public String getDriverGender() {
        return driverGender;
    }

    public void setDriverGender(String driverGender) {
        this.driverGender = driverGender;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    public String getEPaymentType() {
        return ePaymentType;
    }

    public void setEPaymentType(String ePaymentType) {
        this.ePaymentType = ePaymentType;
    }

    public String getERideType() {
        return eRideType;
    }

    public void setERideType(String eRideType) {
        this.eRideType = eRideType;
    }

    public String getERoundTrip() {
        return eRoundTrip;
    }

    public void setERoundTrip(String eRoundTrip) {
        this.eRoundTrip = eRoundTrip;
    }

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    /**
     * May return null when the JSON had no "fPrice" key or the value came from a parcel holding
     * null.
     */
    public Double getFPrice() {
        return fPrice;
    }

    public void setFPrice(Double fPrice) {
        this.fPrice = fPrice;
    }

    public String getGetUserType() {
        return getUserType;
    }

    public void setGetUserType(String getUserType) {
        this.getUserType = getUserType;
    }

    /**
     * Returns the boxed Integer; comparing two of these with == compares references, so equals is
     * needed for ids outside the small cached range.
     */
    public Integer getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
    }

    public Integer getIRideId() {
        return iRideId;
    }

    public void setIRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public Integer getISeats() {
        return iSeats;
    }

    public void setISeats(Integer iSeats) {
        this.iSeats = iSeats;
    }

    public Integer getIUserAvgStar() {
        return iUserAvgStar;
    }

    public void setIUserAvgStar(Integer iUserAvgStar) {
        this.iUserAvgStar = iUserAvgStar;
    }

    public Integer getIUserId() {
        return iUserId;
    }

    public void setIUserId(Integer iUserId) {
        this.iUserId = iUserId;
    }

    public Integer getIUserRideRequestId() {
        return iUserRideRequestId;
    }

    public void setIUserRideRequestId(Integer iUserRideRequestId) {
        this.iUserRideRequestId = iUserRideRequestId;
    }

    public Integer getIVehicleTypeId() {
        return iVehicleTypeId;
    }

    public void setIVehicleTypeId(Integer iVehicleTypeId) {
        this.iVehicleTypeId = iVehicleTypeId;
    }

    public String getIsAutoAccept() {
        return isAutoAccept;
    }

    public void setIsAutoAccept(String isAutoAccept) {
        this.isAutoAccept = isAutoAccept;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public String getVDistence() {
        return vDistence;
    }

    public void setVDistence(String vDistence) {
        this.vDistence = vDistence;
    }

    public String getVEndPoint() {
        return vEndPoint;
    }

    public void setVEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public String getVEndPointLatitude() {
        return vEndPointLatitude;
    }

    public void setVEndPointLatitude(String vEndPointLatitude) {
        this.vEndPointLatitude = vEndPointLatitude;
    }

    public String getVEndPointLongitude() {
        return vEndPointLongitude;
    }

    public void setVEndPointLongitude(String vEndPointLongitude) {
        this.vEndPointLongitude = vEndPointLongitude;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public String getVImage() {
        return vImage;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public String getVLastName() {
        return vLastName;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public String getVMainArrivalTime() {
        return vMainArrivalTime;
    }

    public void setVMainArrivalTime(String vMainArrivalTime) {
        this.vMainArrivalTime = vMainArrivalTime;
    }

    public String getVMainDepartureTime() {
        return vMainDepartureTime;
    }

    public void setVMainDepartureTime(String vMainDepartureTime) {
        this.vMainDepartureTime = vMainDepartureTime;
    }

    public String getVMainOutBoundTime() {
        return vMainOutBoundTime;
    }

    public void setVMainOutBoundTime(String vMainOutBoundTime) {
        this.vMainOutBoundTime = vMainOutBoundTime;
    }

    public String getVMainReturnTime() {
        return vMainReturnTime;
    }

    public void setVMainReturnTime(String vMainReturnTime) {
        this.vMainReturnTime = vMainReturnTime;
    }

    public String getVOutBoundDays() {
        return vOutBoundDays;
    }

    public void setVOutBoundDays(String vOutBoundDays) {
        this.vOutBoundDays = vOutBoundDays;
    }

    public String getVReturnDays() {
        return vReturnDays;
    }

    public void setVReturnDays(String vReturnDays) {
        this.vReturnDays = vReturnDays;
    }

    public String getVRideCode() {
        return vRideCode;
    }

    public void setVRideCode(String vRideCode) {
        this.vRideCode = vRideCode;
    }

    public String getVStartPoint() {
        return vStartPoint;
    }

    public void setVStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public String getVStartPointLatitude() {
        return vStartPointLatitude;
    }

    public void setVStartPointLatitude(String vStartPointLatitude) {
        this.vStartPointLatitude = vStartPointLatitude;
    }

    public String getVStartPointLongitude() {
        return vStartPointLongitude;
    }

    public void setVStartPointLongitude(String vStartPointLongitude) {
        this.vStartPointLongitude = vStartPointLongitude;
    }

    public String getVSymbole() {
        return vSymbole;
    }

    public void setVSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }

    public String getVTime() {
        return vTime;
    }

    public void setVTime(String vTime) {
        this.vTime = vTime;
    }


    /**
     * Keeps a lower-case "i" after get/set, unlike the other accessors, so bean-style tooling may
     * see the property name differently from the rest.
     */
    public String getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors; every value written below is
     * a string or a boxed number.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 48 fields in one fixed order that the Parcel constructor mirrors line for line.
     * The flags argument is unused because no nested Parcelable objects are written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed numbers because it records a type tag before the value,
        // which lets readValue return null or the right boxed type. writeInt could not carry null
        // and would throw on unboxing a null field.
        dest.writeValue(iUserRideRequestId);
        // writeString accepts null and readString returns null for it, so null strings round-trip
        // without a tag.
        dest.writeString(vRideCode);
        dest.writeValue(iUserId);
        dest.writeString(vFirstName);
        dest.writeString(vLastName);
        dest.writeString(vImage);
        dest.writeValue(iUserAvgStar);
        dest.writeValue(iDriverId);
        dest.writeValue(iRideId);
        dest.writeValue(iVehicleTypeId);
        dest.writeString(vStartPoint);
        dest.writeString(vStartPointLatitude);
        dest.writeString(vStartPointLongitude);
        dest.writeString(vEndPoint);
        dest.writeString(vEndPointLatitude);
        dest.writeString(vEndPointLongitude);
        // Seats is the seventh and last Integer in the sequence; it is read back with readValue at
        // the same place, after the six end-point and start-point strings.
        dest.writeValue(iSeats);
        dest.writeString(vSymbole);
        // Written with writeValue so both a null price and a Double value are tagged and read back
        // correctly at the matching readValue.
        dest.writeValue(fPrice);
        dest.writeString(vDistence);
        dest.writeString(vTime);
        dest.writeString(eStatus);
        dest.writeString(ePaymentType);
        dest.writeString(dAddedDate);
        dest.writeString(eRideType);
        dest.writeString(eRoundTrip);
        dest.writeString(dStartDate);
        dest.writeString(dEndDate);
        dest.writeString(vOutBoundDays);
        dest.writeString(vReturnDays);
        dest.writeString(vMainOutBoundTime);
        dest.writeString(vMainReturnTime);
        dest.writeString(dDepartureDate);
        dest.writeString(dArrivalDate);
        dest.writeString(vMainDepartureTime);
        dest.writeString(vMainArrivalTime);
        dest.writeString(eLuggageSize);
        dest.writeString(preferences);
        dest.writeString(driverName);
        dest.writeString(driverGender);
        dest.writeString(driverImage);
        dest.writeString(vehicleImage);
        dest.writeString(vehicleNumber);
        dest.writeString(vehicleTypeName);
        dest.writeString(vehicleName);
        // These last three writes must stay in this order, matching the final three reads in the
        // Parcel constructor; appending any new field after them on both sides is the lowest-risk
        // way to extend the format.
        dest.writeString(getUserType);
        // Together with the next line, this puts the two fields without @Expose at the tail of the
        // parcel, after every annotated field.
        dest.writeString(iRidePointId);
        // The last value written; for a parcel to round-trip, the constructor has to consume
        // exactly this many values in this sequence.
        dest.writeString(isAutoAccept);
    }
}
