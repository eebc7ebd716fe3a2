/*
 * Represents one saved ride search that Gson fills from JSON by the keys in each SerializedName,
 * and that moves between Android components as a Parcelable. writeToParcel writes 30 String fields
 * in a fixed sequence. The protected constructor, reached through CREATOR, reads them back in that
 * same sequence. Because a Parcel carries values by position and not by name, the two lists must
 * stay in step. The five Object-typed fields are filled by Gson but are never written to the
 * parcel, so a copy rebuilt from a Parcel has them null.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * describeContents returns 0, meaning the parcel holds no file descriptors that need special
 * handling.
 */
public class SearchHistory implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<SearchHistory> CREATOR = new Creator<SearchHistory>() {
        @Override
        public SearchHistory createFromParcel(Parcel in) {
            return new SearchHistory(in);
        }

        @Override
        public SearchHistory[] newArray(int size) {
            return new SearchHistory[size];
        }
    };

    @Expose
    @SerializedName("userRideSearchLogId")
    private String userRideSearchLogId;
    @Expose
    @SerializedName("iUserId")
    private String iUserId;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("vStartPoint")
    private String vStartPoint;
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
    @SerializedName("vDepartureDate")
    private String vDepartureDate;
    @Expose
    @SerializedName("vStartTime")
    private String vStartTime;
    @Expose
    @SerializedName("eRideType")
    private String eRideType;
    @Expose
    @SerializedName("eRoundTrip")
    private String eRoundTrip;
    @Expose
    @SerializedName("vOutBoundDays")
    private String vOutBoundDays;
    @Expose
    @SerializedName("vReturnDays")
    private String vReturnDays;
    @Expose
    @SerializedName("iSeats")
    private String iSeats;
    @Expose
    @SerializedName("eLadiesOnly")
    private String eLadiesOnly;
    @Expose
    @SerializedName("iVehicleTypeId")
    private String iVehicleTypeId;
    @Expose
    @SerializedName("ePaymentType")
    private String ePaymentType;
    @Expose
    @SerializedName("eStatus")
    private String eStatus;
    @Expose
    @SerializedName("iUserCardStoreId")
    private String iUserCardStoreId;
    @Expose
    @SerializedName("dAddedDate")
    private String dAddedDate;
    /**
     * With an Object target, Gson stores whatever JSON type arrives: text as a String, a number as
     * a Double, an object as a map, an array as a list, and JSON null as null.
     */
    @Expose
    @SerializedName("vMainOutBoundTime")
    private Object vMainOutBoundTime;
    @Expose
    @SerializedName("vMainReturnTime")
    private Object vMainReturnTime;
    @Expose
    @SerializedName("eLuggageSize")
    private Object eLuggageSize;
    @Expose
    @SerializedName("iPreferencesId")
    private Object iPreferencesId;
    @Expose
    @SerializedName("vArrivalDate")
    private Object vArrivalDate;
    /**
     * Declared here in the order city, country, place, id, but parceled in the order country,
     * place, city, id. Only the parcel order matters for writing and reading.
     */
    @Expose
    @SerializedName("startCityName")
    private String startCityName;
    @Expose
    @SerializedName("startCountryName")
    private String startCountryName;
    @Expose
    @SerializedName("startPlaceName")
    private String startPlaceName;
    @Expose
    @SerializedName("startPlaceId")
    private String startPlaceId;
    @Expose
    @SerializedName("endCityName")
    private String endCityName;
    @Expose
    @SerializedName("endCountryName")
    private String endCountryName;
    @Expose
    @SerializedName("endPlaceName")
    private String endPlaceName;
    @Expose
    @SerializedName("endPlaceId")
    private String endPlaceId;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. readString returns null wherever
     * writeString was given null, so missing values survive the round trip. If two reads are
     * swapped, for example startCityName and startCountryName, each value silently lands in the
     * other field with no error.
     */
    protected SearchHistory(Parcel in) {
        userRideSearchLogId = in.readString();
        iUserId = in.readString();
        userType = in.readString();
        vStartPoint = in.readString();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
        vEndPoint = in.readString();
        vEndPointLatitude = in.readString();
        vEndPointLongitude = in.readString();
        vDepartureDate = in.readString();
        vStartTime = in.readString();
        eRideType = in.readString();
        eRoundTrip = in.readString();
        vOutBoundDays = in.readString();
        vReturnDays = in.readString();
        iSeats = in.readString();
        eLadiesOnly = in.readString();
        iVehicleTypeId = in.readString();
        ePaymentType = in.readString();
        eStatus = in.readString();
        iUserCardStoreId = in.readString();
        dAddedDate = in.readString();
        // This group follows the write order at the end of writeToParcel (country, place, city,
        // id) rather than the declaration order.
        startCountryName = in.readString();
        startPlaceName = in.readString();
        startCityName = in.readString();
        startPlaceId = in.readString();
        endCountryName = in.readString();
        endPlaceName = in.readString();
        endCityName = in.readString();
        endPlaceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored value unchanged; any field Gson did not find in the JSON stays
     * null.
     */
    public String getDAddedDate() {
        return dAddedDate;
    }

    public String getELadiesOnly() {
        return eLadiesOnly;
    }

    /**
     * Returns Object, so a caller must check the runtime type Gson produced before casting.
     */
    public Object getELuggageSize() {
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

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndCountryName() {
        return endCountryName;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    /**
     * Same as the other Object fields: its type depends on the JSON value that was parsed.
     */
    public Object getIPreferencesId() {
        return iPreferencesId;
    }

    public String getISeats() {
        return iSeats;
    }

    public String getIUserCardStoreId() {
        return iUserCardStoreId;
    }

    public String getIUserId() {
        return iUserId;
    }

    public String getIVehicleTypeId() {
        return iVehicleTypeId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartCountryName() {
        return startCountryName;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getUserRideSearchLogId() {
        return userRideSearchLogId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Also Object-typed and not carried across a parcel, so it is null on any copy rebuilt from a
     * Parcel.
     */
    public Object getVArrivalDate() {
        return vArrivalDate;
    }

    public String getVDepartureDate() {
        return vDepartureDate;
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

    public Object getVMainOutBoundTime() {
        return vMainOutBoundTime;
    }

    public Object getVMainReturnTime() {
        return vMainReturnTime;
    }

    public String getVOutBoundDays() {
        return vOutBoundDays;
    }

    public String getVReturnDays() {
        return vReturnDays;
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

    public String getVStartTime() {
        return vStartTime;
    }

    /**
     * getvStartPoint and getVStartPoint read the same field, and setvStartPoint and setVStartPoint
     * both write it, so either spelling gives the same result.
     */
    public String getvStartPoint() {
        return vStartPoint;
    }

    /**
     * Setters store their argument without any check; an empty string is kept as is.
     */
    public void setDAddedDate(String dAddedDate) {
        this.dAddedDate = dAddedDate;
    }

    public void setELadiesOnly(String eLadiesOnly) {
        this.eLadiesOnly = eLadiesOnly;
    }

    /**
     * Accepts any Object. The value is lost when the instance is parceled, because writeToParcel
     * skips this field.
     */
    public void setELuggageSize(Object eLuggageSize) {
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

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public void setEndCountryName(String endCountryName) {
        this.endCountryName = endCountryName;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public void setIPreferencesId(Object iPreferencesId) {
        this.iPreferencesId = iPreferencesId;
    }

    public void setISeats(String iSeats) {
        this.iSeats = iSeats;
    }

    public void setIUserCardStoreId(String iUserCardStoreId) {
        this.iUserCardStoreId = iUserCardStoreId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public void setIVehicleTypeId(String iVehicleTypeId) {
        this.iVehicleTypeId = iVehicleTypeId;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public void setStartCountryName(String startCountryName) {
        this.startCountryName = startCountryName;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public void setUserRideSearchLogId(String userRideSearchLogId) {
        this.userRideSearchLogId = userRideSearchLogId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Like the other Object setters, the value stored here does not survive a trip through a
     * Parcel.
     */
    public void setVArrivalDate(Object vArrivalDate) {
        this.vArrivalDate = vArrivalDate;
    }

    public void setVDepartureDate(String vDepartureDate) {
        this.vDepartureDate = vDepartureDate;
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

    /**
     * Outbound and return times are Object-typed and are left out of writeToParcel, so only a
     * Gson-built instance carries them.
     */
    public void setVMainOutBoundTime(Object vMainOutBoundTime) {
        this.vMainOutBoundTime = vMainOutBoundTime;
    }

    public void setVMainReturnTime(Object vMainReturnTime) {
        this.vMainReturnTime = vMainReturnTime;
    }

    public void setVOutBoundDays(String vOutBoundDays) {
        this.vOutBoundDays = vOutBoundDays;
    }

    public void setVReturnDays(String vReturnDays) {
        this.vReturnDays = vReturnDays;
    }

    /**
     * Writes the same field as setvStartPoint below.
     */
    public void setVStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public void setVStartPointLatitude(String vStartPointLatitude) {
        this.vStartPointLatitude = vStartPointLatitude;
    }

    public void setVStartPointLongitude(String vStartPointLongitude) {
        this.vStartPointLongitude = vStartPointLongitude;
    }

    public void setVStartTime(String vStartTime) {
        this.vStartTime = vStartTime;
    }

    public void setvStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    /**
     * flags is not consulted; every call writes the same 30 strings. Any field added to or removed
     * from this sequence must be added to or removed from the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userRideSearchLogId);
        parcel.writeString(iUserId);
        parcel.writeString(userType);
        parcel.writeString(vStartPoint);
        parcel.writeString(vStartPointLatitude);
        parcel.writeString(vStartPointLongitude);
        parcel.writeString(vEndPoint);
        parcel.writeString(vEndPointLatitude);
        parcel.writeString(vEndPointLongitude);
        parcel.writeString(vDepartureDate);
        parcel.writeString(vStartTime);
        parcel.writeString(eRideType);
        parcel.writeString(eRoundTrip);
        parcel.writeString(vOutBoundDays);
        parcel.writeString(vReturnDays);
        parcel.writeString(iSeats);
        parcel.writeString(eLadiesOnly);
        parcel.writeString(iVehicleTypeId);
        parcel.writeString(ePaymentType);
        parcel.writeString(eStatus);
        parcel.writeString(iUserCardStoreId);
        parcel.writeString(dAddedDate);
        // The start and end place groups are written country, place, city, id, and the constructor
        // reads them in that order.
        parcel.writeString(startCountryName);
        parcel.writeString(startPlaceName);
        parcel.writeString(startCityName);
        parcel.writeString(startPlaceId);
        parcel.writeString(endCountryName);
        parcel.writeString(endPlaceName);
        parcel.writeString(endCityName);
        parcel.writeString(endPlaceId);
    }
}
