/*
 * Holds one trip booking as the user sees it. Gson fills it from JSON through the @SerializedName
 * keys, and Android passes it between components as a Parcelable. Gson sets fields directly by
 * key. The Parcel path runs through writeToParcel and back through the protected Parcel
 * constructor, which CREATOR calls. Both Parcel methods touch every instance field in one fixed
 * sequence, so they work as a pair: each write needs a matching read at the same position with the
 * same type. Most values stay as raw strings, including ids, coordinates, prices and flags; only
 * fOriginalPrice, fCommission and pickupConfirm hold typed numbers.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain data carrier with no validation: setters store whatever they are given, including null,
 * and getters return the stored value unchanged.
 */
public class TripDetialsUserSide implements Parcelable {

    @Expose
    @SerializedName("iBookingId")
    private String iBookingId;
    @Expose
    @SerializedName("vBookingNo")
    private String vBookingNo;
    @Expose
    @SerializedName("iRideId")
    private String iRideId;

    @Expose
    @SerializedName("iUserId")
    private String iUserId;
    @Expose
    @SerializedName("iDriverId")
    private String iDriverId;
    @Expose
    @SerializedName("vImage")
    private String vImage;
    @Expose
    @SerializedName("vColour")
    private String vColour;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("vPhone")
    private String vPhone;
    @Expose
    @SerializedName("vMake")
    private String vMake;
    @Expose
    @SerializedName("vModel")
    private String vModel;
    @Expose
    @SerializedName("vPlateno")
    private String vPlateno;
    @Expose
    @SerializedName("fDayPerKmFare")
    private String fDayPerKmFare;
    @Expose
    @SerializedName("vVehicleImage")
    private String vVehicleImage;
    @Expose
    @SerializedName("vStartPoint")
    private String vStartPoint;
    /**
     * Coordinates arrive as strings, so any code that needs a number must parse them and deal with
     * null or non-numeric text itself.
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
    private String iSeats;

    public String getRideTax() {
        return rideTax;
    }

    public void setRideTax(String rideTax) {
        this.rideTax = rideTax;
    }

    @SerializedName("iRidePointId")
    private String iRidePointId;
    @Expose
    @SerializedName("preferences")
    private String preferences;
    /**
     * Field declaration order has no effect on the Parcel layout. rideTax is declared here but is
     * parcelled in the trailing group after vTitle, so moving a declaration in the source is
     * harmless, while moving a read or write is not.
     */
    @Expose
    @SerializedName("rideTax")
    private String rideTax;
    @Expose
    @SerializedName("eLuggageSize")
    private String eLuggageSize;
    @Expose
    @SerializedName("vCurrencySymbol")
    private String vCurrencySymbol;
    /**
     * fPrice stays as text even though fOriginalPrice is a Double. Gson's string handling also
     * accepts a JSON number for a String field, so either form of the value lands here as a
     * string.
     */
    @Expose
    @SerializedName("fPrice")
    private String fPrice;
    /**
     * fOriginalPrice and fCommission are boxed Doubles, so a missing or null JSON value stays null
     * instead of 0.0. For the same reason, the Parcel code uses writeValue and readValue rather
     * than writeDouble, so that null survives the trip.
     */
    @Expose
    @SerializedName("fOriginalPrice")
    private Double fOriginalPrice;

    @Expose
    @SerializedName("fCommission")
    private Double fCommission;
    @Expose
    @SerializedName("vDistence")
    private String vDistence;
    @Expose
    @SerializedName("vTime")
    private String vTime;
    @Expose
    @SerializedName("dDate")
    private String dDate;
    @Expose
    @SerializedName("tRideTime")
    private String tRideTime;

    @Expose
    @SerializedName("dBookingDate")
    private String dBookingDate;

    @Expose
    @SerializedName("iDriverAvgStar")
    private String iDriverAvgStar;
    @Expose
    @SerializedName("iDriverStar")
    private String iDriverStar;
    @Expose
    @SerializedName("vDriverComment")
    private String vDriverComment;
    @Expose
    @SerializedName("iUserAvgStar")
    private String iUserAvgStar;
    @Expose
    @SerializedName("iUserStar")
    private String iUserStar;
    @Expose
    @SerializedName("vUserComment")
    private String vUserComment;
    @Expose
    @SerializedName("eReverse")
    private String eReverse;
    @Expose
    @SerializedName("ePaymentType")
    private String ePaymentType;
    @Expose
    @SerializedName("eBookerPaymentPaid")
    private String eBookerPaymentPaid;
    /**
     * Status and type flags such as eRideStatus, eRideType and eRoundTrip are stored as raw
     * strings; nothing in this class checks them against a set of allowed values.
     */
    @Expose
    @SerializedName("eRideStatus")
    private String eRideStatus;
    @Expose
    @SerializedName("eRideType")
    private String eRideType;

    @Expose
    @SerializedName("eRoundTrip")
    private String eRoundTrip;
    @Expose
    @SerializedName("eStatus")
    private String eStatus;

    public int getPickupConfirm() {
        return pickupConfirm;
    }

    public void setPickupConfirm(int pickupConfirm) {
        this.pickupConfirm = pickupConfirm;
    }

    /**
     * pickupConfirm is a primitive int. A missing key leaves it at 0 after Gson builds the object,
     * and Gson skips a JSON null for a primitive field, so it also stays 0. An absent value
     * therefore cannot be told apart from 0.
     */
    @SerializedName("pickupConfirm")
    private int pickupConfirm;

    public String getPaymentFeesPercent() {
        return paymentFeesPercent;
    }

    public void setPaymentFeesPercent(String paymentFeesPercent) {
        this.paymentFeesPercent = paymentFeesPercent;
    }

    @SerializedName("paymentFeesPercent")
    private String paymentFeesPercent;

    public String getShareRideURL() {
        return shareRideURL;
    }

    public void setShareRideURL(String shareRideURL) {
        this.shareRideURL = shareRideURL;
    }

    @SerializedName("shareRideURL")
    private String shareRideURL;

    public String getECancelBy() {
        return eCancelBy;
    }

    public void setECancelBy(String eCancelBy) {
        this.eCancelBy = eCancelBy;
    }

    @Expose
    @SerializedName("eCancelBy")
    private String eCancelBy;
    @Expose
    @SerializedName("dCancelDate")
    private String dCancelDate;
    @Expose
    @SerializedName("tCancelReason")
    private String tCancelReason;
    @Expose
    @SerializedName("dAddedDate")
    private String dAddedDate;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("vTitle")
    private String vTitle;
    /**
     * The field itself is named getBaseFairPrice, which is why its accessor pair is spelled
     * getGetBaseFairPrice and setGetBaseFairPrice.
     */
    @Expose
    @SerializedName("getBaseFairPrice")
    private String getBaseFairPrice;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel data has no keys, so
     * each read simply takes the next value in the stream. If a read is added, dropped or moved
     * without the matching write, every later field receives the value meant for its neighbour.
     * For example, readInt for pickupConfirm would consume part of a string's encoding instead of
     * the int.
     */
    protected TripDetialsUserSide(Parcel in) {
        iBookingId = in.readString();
        vBookingNo = in.readString();
        iRideId = in.readString();
        iUserId = in.readString();
        iDriverId = in.readString();
        vImage = in.readString();
        vColour = in.readString();
        name = in.readString();
        vPhone = in.readString();
        vMake = in.readString();
        vModel = in.readString();
        vPlateno = in.readString();
        fDayPerKmFare = in.readString();
        vVehicleImage = in.readString();
        vStartPoint = in.readString();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
        vEndPoint = in.readString();
        vEndPointLatitude = in.readString();
        vEndPointLongitude = in.readString();
        iSeats = in.readString();
        preferences = in.readString();
        eLuggageSize = in.readString();
        vCurrencySymbol = in.readString();
        fPrice = in.readString();
        // readValue returns Object, so the cast is needed. It yields null when writeValue stored
        // null, and casting null to Double is allowed, so an unset price stays unset.
        fOriginalPrice = (Double) in.readValue(Double.class.getClassLoader());
        fCommission = (Double) in.readValue(Double.class.getClassLoader());
        vDistence = in.readString();
        vTime = in.readString();
        dDate = in.readString();
        tRideTime = in.readString();
        dBookingDate = in.readString();
        iDriverAvgStar = in.readString();
        iDriverStar = in.readString();
        vDriverComment = in.readString();
        iUserAvgStar = in.readString();
        iUserStar = in.readString();
        vUserComment = in.readString();
        eReverse = in.readString();
        ePaymentType = in.readString();
        eBookerPaymentPaid = in.readString();
        eRideStatus = in.readString();
        eRideType = in.readString();
        eRoundTrip = in.readString();
        eStatus = in.readString();
        eCancelBy = in.readString();
        dCancelDate = in.readString();
        tCancelReason = in.readString();
        dAddedDate = in.readString();
        location = in.readString();
        vTitle = in.readString();
        // These last six reads follow vTitle, not the declaration order, and must stay in the
        // same relative order as the writes that start at rideTax in writeToParcel.
        rideTax=in.readString();
        getBaseFairPrice=in.readString();
        iRidePointId = in.readString();
        // readInt pairs with the writeInt in writeToParcel; there is no null case here because the
        // field is primitive.
        pickupConfirm=in.readInt();
        paymentFeesPercent = in.readString();
        shareRideURL = in.readString();
    }

    public String getGetBaseFairPrice() {
        return getBaseFairPrice;
    }

    public void setGetBaseFairPrice(String getBaseFairPrice) {
        this.getBaseFairPrice = getBaseFairPrice;
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling, for example from an
     * Intent extra or a Bundle. createFromParcel delegates to the protected constructor so that
     * the read sequence is defined in one place only.
     */
    public static final Creator<TripDetialsUserSide> CREATOR = new Creator<TripDetialsUserSide>() {
        @Override
        public TripDetialsUserSide createFromParcel(Parcel in) {
            return new TripDetialsUserSide(in);
        }

        @Override
        public TripDetialsUserSide[] newArray(int size) {
            return new TripDetialsUserSide[size];
        }
    };

    /**
     * Leaves every object field null and pickupConfirm at 0. Gson uses a no-argument constructor
     * when one exists, and code that builds a trip by hand starts here and then calls setters.
     */
    public TripDetialsUserSide() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are placed in the Parcel, which matches
        // writeToParcel writing only strings, one int and boxed Doubles.
        return 0;
    }

    /**
     * The accessors below read and write fields directly with no defaulting or trimming, so a null
     * from JSON reaches callers as null. Their names use two casings, such as getiRideId next to
     * getIBookingId, and callers must use each one exactly as spelled.
     */
    public String getIBookingId() {
        return iBookingId;
    }

    public void setIBookingId(String iBookingId) {
        this.iBookingId = iBookingId;
    }

    public String getVBookingNo() {
        return vBookingNo;
    }

    public void setVBookingNo(String vBookingNo) {
        this.vBookingNo = vBookingNo;
    }

    public String getiRideId() {
        return iRideId;
    }

    public void setiRideId(String iRideId) {
        this.iRideId = iRideId;
    }

    public String getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getIUserId() {
        return iUserId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public String getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }

    public String getVImage() {
        return vImage;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public String getvColour() {
        return vColour;
    }

    public void setvColour(String vColour) {
        this.vColour = vColour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getvPhone() {
        return vPhone;
    }

    public void setvPhone(String vPhone) {
        this.vPhone = vPhone;
    }

    public String getVMake() {
        return vMake;
    }

    public void setVMake(String vMake) {
        this.vMake = vMake;
    }

    public String getVModel() {
        return vModel;
    }

    public void setVModel(String vModel) {
        this.vModel = vModel;
    }

    public String getVPlateno() {
        return vPlateno;
    }

    public void setVPlateno(String vPlateno) {
        this.vPlateno = vPlateno;
    }

    public String getFDayPerKmFare() {
        return fDayPerKmFare;
    }

    public void setFDayPerKmFare(String fDayPerKmFare) {
        this.fDayPerKmFare = fDayPerKmFare;
    }

    public String getVVehicleImage() {
        return vVehicleImage;
    }

    public void setVVehicleImage(String vVehicleImage) {
        this.vVehicleImage = vVehicleImage;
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

    public String getISeats() {
        return iSeats;
    }

    public void setISeats(String iSeats) {
        this.iSeats = iSeats;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    public String getVCurrencySymbol() {
        return vCurrencySymbol;
    }

    public void setVCurrencySymbol(String vCurrencySymbol) {
        this.vCurrencySymbol = vCurrencySymbol;
    }

    public String getFPrice() {
        return fPrice;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    /**
     * Returns the boxed value. Unboxing it into a primitive double throws NullPointerException
     * when the JSON had no fOriginalPrice, so callers check for null before doing arithmetic.
     */
    public Double getFOriginalPrice() {
        return fOriginalPrice;
    }

    public void setFOriginalPrice(Double fOriginalPrice) {
        this.fOriginalPrice = fOriginalPrice;
    }

    /**
     * Same null rule as fOriginalPrice: a commission absent from JSON or Parcel comes back as
     * null, not 0.0.
     */
    public Double getFCommission() {
        return fCommission;
    }

    public void setFCommission(Double fCommission) {
        this.fCommission = fCommission;
    }

    public String getVDistence() {
        return vDistence;
    }

    public void setVDistence(String vDistence) {
        this.vDistence = vDistence;
    }

    public String getVTime() {
        return vTime;
    }

    public void setVTime(String vTime) {
        this.vTime = vTime;
    }

    public String getDDate() {
        return dDate;
    }

    public void setDDate(String dDate) {
        this.dDate = dDate;
    }

    public String getTRideTime() {
        return tRideTime;
    }

    public void setTRideTime(String tRideTime) {
        this.tRideTime = tRideTime;
    }

    public String getDBookingDate() {
        return dBookingDate;
    }

    public void setDBookingDate(String dBookingDate) {
        this.dBookingDate = dBookingDate;
    }

    public String getIDriverAvgStar() {
        return iDriverAvgStar;
    }

    public void setIDriverAvgStar(String iDriverAvgStar) {
        this.iDriverAvgStar = iDriverAvgStar;
    }

    public String getIDriverStar() {
        return iDriverStar;
    }

    public void setIDriverStar(String iDriverStar) {
        this.iDriverStar = iDriverStar;
    }

    public String getVDriverComment() {
        return vDriverComment;
    }

    public void setVDriverComment(String vDriverComment) {
        this.vDriverComment = vDriverComment;
    }

    public String getIUserAvgStar() {
        return iUserAvgStar;
    }

    public void setIUserAvgStar(String iUserAvgStar) {
        this.iUserAvgStar = iUserAvgStar;
    }

    public String getIUserStar() {
        return iUserStar;
    }

    public void setIUserStar(String iUserStar) {
        this.iUserStar = iUserStar;
    }

    public String getVUserComment() {
        return vUserComment;
    }

    public void setVUserComment(String vUserComment) {
        this.vUserComment = vUserComment;
    }

    public String getEReverse() {
        return eReverse;
    }

    public void setEReverse(String eReverse) {
        this.eReverse = eReverse;
    }

    public String getEPaymentType() {
        return ePaymentType;
    }

    public void setEPaymentType(String ePaymentType) {
        this.ePaymentType = ePaymentType;
    }

    public String getEBookerPaymentPaid() {
        return eBookerPaymentPaid;
    }

    public void setEBookerPaymentPaid(String eBookerPaymentPaid) {
        this.eBookerPaymentPaid = eBookerPaymentPaid;
    }

    public String getERideStatus() {
        return eRideStatus;
    }

    public void setERideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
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

    public String getTCancelReason() {
        return tCancelReason;
    }

    public void setTCancelReason(String tCancelReason) {
        this.tCancelReason = tCancelReason;
    }

    public String getDCancelDate() {
        return dCancelDate;
    }

    public void setDCancelDate(String dCancelDate) {
        this.dCancelDate = dCancelDate;
    }

    public String getDAddedDate() {
        return dAddedDate;
    }

    public void setDAddedDate(String dAddedDate) {
        this.dAddedDate = dAddedDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    /**
     * Flattens every instance field into the Parcel as a positional stream with no field names,
     * which the Parcel constructor reads back in the same sequence. The flags argument i is not
     * consulted, since no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns null for it, so unset strings come back
        // as null rather than as empty text.
        parcel.writeString(iBookingId);
        parcel.writeString(vBookingNo);
        parcel.writeString(iRideId);
        parcel.writeString(iUserId);
        parcel.writeString(iDriverId);
        parcel.writeString(vImage);
        parcel.writeString(vColour);
        parcel.writeString(name);
        parcel.writeString(vPhone);
        parcel.writeString(vMake);
        parcel.writeString(vModel);
        parcel.writeString(vPlateno);
        parcel.writeString(fDayPerKmFare);
        parcel.writeString(vVehicleImage);
        parcel.writeString(vStartPoint);
        parcel.writeString(vStartPointLatitude);
        parcel.writeString(vStartPointLongitude);
        parcel.writeString(vEndPoint);
        parcel.writeString(vEndPointLatitude);
        parcel.writeString(vEndPointLongitude);
        parcel.writeString(iSeats);
        parcel.writeString(preferences);
        parcel.writeString(eLuggageSize);
        parcel.writeString(vCurrencySymbol);
        parcel.writeString(fPrice);
        // writeValue tags each value with its type before the data, so both null and a real Double
        // can be stored, and readValue in the constructor reads that tag back. For example,
        // fOriginalPrice = 12.5 returns as 12.5, and an unset fCommission returns as null.
        parcel.writeValue(fOriginalPrice);
        parcel.writeValue(fCommission);
        parcel.writeString(vDistence);
        parcel.writeString(vTime);
        parcel.writeString(dDate);
        parcel.writeString(tRideTime);
        parcel.writeString(dBookingDate);
        parcel.writeString(iDriverAvgStar);
        parcel.writeString(iDriverStar);
        parcel.writeString(vDriverComment);
        parcel.writeString(iUserAvgStar);
        parcel.writeString(iUserStar);
        parcel.writeString(vUserComment);
        parcel.writeString(eReverse);
        parcel.writeString(ePaymentType);
        parcel.writeString(eBookerPaymentPaid);
        parcel.writeString(eRideStatus);
        parcel.writeString(eRideType);
        parcel.writeString(eRoundTrip);
        parcel.writeString(eStatus);
        parcel.writeString(eCancelBy);
        parcel.writeString(dCancelDate);
        parcel.writeString(tCancelReason);
        parcel.writeString(dAddedDate);
        parcel.writeString(location);
        parcel.writeString(vTitle);
        // These six writes come last and must line up with the six reads after vTitle in the
        // Parcel constructor. pickupConfirm is the only primitive in the stream.
        parcel.writeString(rideTax);
        parcel.writeString(getBaseFairPrice);
        parcel.writeString(iRidePointId);
        // writeInt has no null marker, so this slot always holds a number: 0 when pickupConfirm
        // was never set or was absent from the JSON.
        parcel.writeInt(pickupConfirm);
        parcel.writeString(paymentFeesPercent);
        parcel.writeString(shareRideURL);
    }

}
