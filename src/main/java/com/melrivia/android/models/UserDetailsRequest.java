/*
 * Holds one ride-request record whose fields are each tied by Gson annotations to a JSON key of
 * the same name, and lets that record be passed between Android components as a Parcelable.
 * writeToParcel flattens every field in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Nullable Integer and Double fields travel
 * behind a one-byte presence flag, while String fields rely on Parcel's own null handling. The
 * getters and setters give plain access to the fields with no validation or conversion.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Parcel layout is positional and has no field names or version marker, so the read order in
 * the constructor and the write order in writeToParcel must always match field for field.
 */
public class UserDetailsRequest implements Parcelable {

    /**
     * Numeric fields use wrapper types so that a missing or null JSON value stays null instead of
     * becoming 0; each one is parcelled with a presence byte for that reason.
     */
    @Expose
    @SerializedName("iUserRideRequestId")
    private Integer iUserRideRequestId;
    @Expose
    @SerializedName("vRideCode")
    private String vRideCode;
    @Expose
    @SerializedName("iUserId")
    private  Integer iUserId;
    @Expose
    @SerializedName("vFirstName")
    private String vFirstName;
    @Expose
    @SerializedName("vLastName")
    private String vLastName;
    @Expose
    @SerializedName("vImage")
    private String vImage;
    @Expose
    @SerializedName("iUserAvgStar")
    private Integer iUserAvgStar;
    @Expose
    @SerializedName("iDriverId")
    private Integer iDriverId;
    @Expose
    @SerializedName("iRideId")
    private Integer iRideId;
    @Expose
    @SerializedName("iVehicleTypeId")
    private Integer iVehicleTypeId;
    @Expose
    @SerializedName("vStartPoint")
    private String vStartPoint;
    /**
     * Coordinates are kept as the raw Strings from JSON and are never parsed to numbers here, so a
     * malformed value only fails where a caller converts it.
     */
    @Expose
    @SerializedName("vStartPointLatitude")
    private String vStartPointLatitude;
    @Expose
    @SerializedName("vStartPointLongitude")
    private String vStartPointLongitude;
    @Expose
    @SerializedName("vEndPoint")
    private String vEndPoint;
    @Expose
    @SerializedName("vEndPointLatitude")
    private String vEndPointLatitude;
    @Expose
    @SerializedName("vEndPointLongitude")
    private String vEndPointLongitude;
    @Expose
    @SerializedName("iSeats")
    private Integer iSeats;
    @Expose
    @SerializedName("vSymbole")
    private String vSymbole;
    /**
     * fPrice is the only Double field, so it is the one flagged value written with writeDouble
     * instead of writeInt.
     */
    @Expose
    @SerializedName("fPrice")
    private Double fPrice;
    @Expose
    @SerializedName("vDistence")
    private String vDistence;
    @Expose
    @SerializedName("vTime")
    private String vTime;
    @Expose
    @SerializedName("eStatus")
    private String eStatus;
    @Expose
    @SerializedName("ePaymentType")
    private String ePaymentType;
    @Expose
    @SerializedName("dAddedDate")
    private String dAddedDate;
    @Expose
    @SerializedName("eRideType")
    private String eRideType;
    @Expose
    @SerializedName("eRoundTrip")
    private String eRoundTrip;
    @Expose
    @SerializedName("dStartDate")
    private String dStartDate;
    @Expose
    @SerializedName("vMainOutBoundTime")
    private String vMainOutBoundTime;
    @Expose
    @SerializedName("dEndDate")
    private String dEndDate;
    @Expose
    @SerializedName("vMainReturnTime")
    private String vMainReturnTime;
    @Expose
    @SerializedName("vOutBoundDays")
    private String vOutBoundDays;
    @Expose
    @SerializedName("vReturnDays")
    private String vReturnDays;
    @Expose
    @SerializedName("dArrivalDate")
    private String dArrivalDate;
    @Expose
    @SerializedName("vMainArrivalTime")
    private String vMainArrivalTime;
    @Expose
    @SerializedName("dDepartureDate")
    private String dDepartureDate;
    @Expose
    @SerializedName("vMainDepartureTime")
    private String vMainDepartureTime;
    @Expose
    @SerializedName("eLuggageSize")
    private String eLuggageSize;
    /**
     * preferences is one opaque String; any structure inside it is left to callers.
     */
    @Expose
    @SerializedName("preferences")
    private String preferences;

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. For
     * example, if iUserRideRequestId was null, the stream starts with byte 0 and the next read is
     * the vRideCode string; if it was 42, the stream holds byte 1, then int 42, then the string.
     * Reading one item out of order shifts every later field.
     */
    protected UserDetailsRequest(Parcel in) {
        // A flag of 0 means the value was null and no int follows; any other byte means an int
        // follows. The writer only ever emits 0 or 1.
        if (in.readByte() == 0) {
            iUserRideRequestId = null;
        } else {
            iUserRideRequestId = in.readInt();
        }
        // readString gives back null when null was written, so String fields need no separate
        // flag.
        vRideCode = in.readString();
        if (in.readByte() == 0) {
            iUserId = null;
        } else {
            iUserId = in.readInt();
        }
        vFirstName = in.readString();
        vLastName = in.readString();
        vImage = in.readString();
        if (in.readByte() == 0) {
            iUserAvgStar = null;
        } else {
            iUserAvgStar = in.readInt();
        }
        if (in.readByte() == 0) {
            iDriverId = null;
        } else {
            iDriverId = in.readInt();
        }
        if (in.readByte() == 0) {
            iRideId = null;
        } else {
            iRideId = in.readInt();
        }
        if (in.readByte() == 0) {
            iVehicleTypeId = null;
        } else {
            iVehicleTypeId = in.readInt();
        }
        vStartPoint = in.readString();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
        vEndPoint = in.readString();
        vEndPointLatitude = in.readString();
        vEndPointLongitude = in.readString();
        if (in.readByte() == 0) {
            iSeats = null;
        } else {
            iSeats = in.readInt();
        }
        vSymbole = in.readString();
        // The price flag is followed by a double, not an int, so it has to be read with readDouble
        // to stay aligned with the rest of the stream.
        if (in.readByte() == 0) {
            fPrice = null;
        } else {
            fPrice = in.readDouble();
        }
        vDistence = in.readString();
        vTime = in.readString();
        eStatus = in.readString();
        ePaymentType = in.readString();
        dAddedDate = in.readString();
        eRideType = in.readString();
        eRoundTrip = in.readString();
        dStartDate = in.readString();
        vMainOutBoundTime = in.readString();
        dEndDate = in.readString();
        vMainReturnTime = in.readString();
        vOutBoundDays = in.readString();
        vReturnDays = in.readString();
        dArrivalDate = in.readString();
        vMainArrivalTime = in.readString();
        dDepartureDate = in.readString();
        vMainDepartureTime = in.readString();
        eLuggageSize = in.readString();
        // preferences is the last item written, so it is the last item read; a new field added at
        // the end must be added at the end of both methods.
        preferences = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * createFromParcel simply hands the Parcel to the protected constructor.
     */
    public static final Creator<UserDetailsRequest> CREATOR = new Creator<UserDetailsRequest>() {
        @Override
        public UserDetailsRequest createFromParcel(Parcel in) {
            return new UserDetailsRequest(in);
        }

        @Override
        public UserDetailsRequest[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it.
            return new UserDetailsRequest[size];
        }
    };

    public String getDAddedDate() {
        return dAddedDate;
    }

    public String getDArrivalDate() {
        return dArrivalDate;
    }

    public String getDDepartureDate() {
        return dDepartureDate;
    }

    public String getDEndDate() {
        return dEndDate;
    }

    public String getDStartDate() {
        return dStartDate;
    }

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public String getEPaymentType() {
        return ePaymentType;
    }

    public String getERideType() {
        return eRideType;
    }

    public String getERoundTrip() {
        return eRoundTrip;
    }

    public String getEStatus() {
        return eStatus;
    }

    /**
     * May return null when the price was absent; unboxing it straight into a double throws
     * NullPointerException.
     */
    public Double getFPrice() {
        return fPrice;
    }

    /**
     * Like every Integer getter here, this can return null, so callers that unbox it to int must
     * check first.
     */
    public Integer getIDriverId() {
        return iDriverId;
    }

    public Integer getIRideId() {
        return iRideId;
    }

    public Integer getISeats() {
        return iSeats;
    }

    public Integer getIUserAvgStar() {
        return iUserAvgStar;
    }

    public Integer getIUserId() {
        return iUserId;
    }

    public Integer getIUserRideRequestId() {
        return iUserRideRequestId;
    }

    public Integer getIVehicleTypeId() {
        return iVehicleTypeId;
    }

    public String getPreferences() {
        return preferences;
    }

    public String getVDistence() {
        return vDistence;
    }

    public String getVEndPoint() {
        return vEndPoint;
    }

    public String getVEndPointLatitude() {
        return vEndPointLatitude;
    }

    public String getVEndPointLongitude() {
        return vEndPointLongitude;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public String getVImage() {
        return vImage;
    }

    public String getVLastName() {
        return vLastName;
    }

    public String getVMainArrivalTime() {
        return vMainArrivalTime;
    }

    public String getVMainDepartureTime() {
        return vMainDepartureTime;
    }

    public String getVMainOutBoundTime() {
        return vMainOutBoundTime;
    }

    public String getVMainReturnTime() {
        return vMainReturnTime;
    }

    public String getVOutBoundDays() {
        return vOutBoundDays;
    }

    public String getVReturnDays() {
        return vReturnDays;
    }

    public String getVRideCode() {
        return vRideCode;
    }

    public String getVStartPoint() {
        return vStartPoint;
    }

    public String getVStartPointLatitude() {
        return vStartPointLatitude;
    }

    public String getVStartPointLongitude() {
        return vStartPointLongitude;
    }

    public String getVSymbole() {
        return vSymbole;
    }

    public String getVTime() {
        return vTime;
    }

    /**
     * Setters store the argument as given, null included; a null set here survives a Parcel round
     * trip as null.
     */
    public void setDAddedDate(String dAddedDate) {
        this.dAddedDate = dAddedDate;
    }

    public void setDArrivalDate(String dArrivalDate) {
        this.dArrivalDate = dArrivalDate;
    }

    public void setDDepartureDate(String dDepartureDate) {
        this.dDepartureDate = dDepartureDate;
    }

    public void setDEndDate(String dEndDate) {
        this.dEndDate = dEndDate;
    }

    public void setDStartDate(String dStartDate) {
        this.dStartDate = dStartDate;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    public void setEPaymentType(String ePaymentType) {
        this.ePaymentType = ePaymentType;
    }

    public void setERideType(String eRideType) {
        this.eRideType = eRideType;
    }

    public void setERoundTrip(String eRoundTrip) {
        this.eRoundTrip = eRoundTrip;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    /**
     * Setting null is allowed and is written to the Parcel as flag 0 with no double after it.
     */
    public void setFPrice(Double fPrice) {
        this.fPrice = fPrice;
    }

    public void setIDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
    }

    public void setIRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public void setISeats(Integer iSeats) {
        this.iSeats = iSeats;
    }

    public void setIUserAvgStar(Integer iUserAvgStar) {
        this.iUserAvgStar = iUserAvgStar;
    }

    public void setIUserId(Integer iUserId) {
        this.iUserId = iUserId;
    }

    public void setIUserRideRequestId(Integer iUserRideRequestId) {
        this.iUserRideRequestId = iUserRideRequestId;
    }

    public void setIVehicleTypeId(Integer iVehicleTypeId) {
        this.iVehicleTypeId = iVehicleTypeId;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public void setVDistence(String vDistence) {
        this.vDistence = vDistence;
    }

    public void setVEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public void setVEndPointLatitude(String vEndPointLatitude) {
        this.vEndPointLatitude = vEndPointLatitude;
    }

    public void setVEndPointLongitude(String vEndPointLongitude) {
        this.vEndPointLongitude = vEndPointLongitude;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setVMainArrivalTime(String vMainArrivalTime) {
        this.vMainArrivalTime = vMainArrivalTime;
    }

    public void setVMainDepartureTime(String vMainDepartureTime) {
        this.vMainDepartureTime = vMainDepartureTime;
    }

    public void setVMainOutBoundTime(String vMainOutBoundTime) {
        this.vMainOutBoundTime = vMainOutBoundTime;
    }

    public void setVMainReturnTime(String vMainReturnTime) {
        this.vMainReturnTime = vMainReturnTime;
    }

    public void setVOutBoundDays(String vOutBoundDays) {
        this.vOutBoundDays = vOutBoundDays;
    }

    public void setVReturnDays(String vReturnDays) {
        this.vReturnDays = vReturnDays;
    }

    public void setVRideCode(String vRideCode) {
        this.vRideCode = vRideCode;
    }

    public void setVStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public void setVStartPointLatitude(String vStartPointLatitude) {
        this.vStartPointLatitude = vStartPointLatitude;
    }

    public void setVStartPointLongitude(String vStartPointLongitude) {
        this.vStartPointLongitude = vStartPointLongitude;
    }

    public void setVSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }

    public void setVTime(String vTime) {
        this.vTime = vTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor expects; the flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as byte 0 alone; a value is written as byte 1 followed by the int. A
        // value of 7 therefore takes one flag byte plus one int, while null takes only the flag
        // byte.
        if (iUserRideRequestId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iUserRideRequestId);
        }
        // writeString accepts null and marks it so that readString returns null on the other side.
        dest.writeString(vRideCode);
        if (iUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iUserId);
        }
        dest.writeString(vFirstName);
        dest.writeString(vLastName);
        dest.writeString(vImage);
        if (iUserAvgStar == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iUserAvgStar);
        }
        if (iDriverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iDriverId);
        }
        if (iRideId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iRideId);
        }
        if (iVehicleTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iVehicleTypeId);
        }
        dest.writeString(vStartPoint);
        dest.writeString(vStartPointLatitude);
        dest.writeString(vStartPointLongitude);
        dest.writeString(vEndPoint);
        dest.writeString(vEndPointLatitude);
        dest.writeString(vEndPointLongitude);
        if (iSeats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iSeats);
        }
        dest.writeString(vSymbole);
        // Same presence-flag scheme as the Integer fields, except that the value after byte 1 is
        // written with writeDouble.
        if (fPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fPrice);
        }
        dest.writeString(vDistence);
        dest.writeString(vTime);
        dest.writeString(eStatus);
        dest.writeString(ePaymentType);
        dest.writeString(dAddedDate);
        dest.writeString(eRideType);
        dest.writeString(eRoundTrip);
        dest.writeString(dStartDate);
        dest.writeString(vMainOutBoundTime);
        dest.writeString(dEndDate);
        dest.writeString(vMainReturnTime);
        dest.writeString(vOutBoundDays);
        dest.writeString(vReturnDays);
        dest.writeString(dArrivalDate);
        dest.writeString(vMainArrivalTime);
        dest.writeString(dDepartureDate);
        dest.writeString(vMainDepartureTime);
        dest.writeString(eLuggageSize);
        // Final item in the stream, matching the last readString in the constructor.
        dest.writeString(preferences);
    }
}
