/*
 * Holds one booking record as plain fields. Gson fills them from the JSON keys named in
 * @SerializedName, and Android's Parcel mechanism copies them between components. For Parcel
 * transfer, writeToParcel writes 53 values in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order, so the two lists must stay aligned field for
 * field. Every value except isPickupConfirm is a String, so prices, coordinates, seat counts and
 * ratings stay as text and are neither parsed nor checked here. Getters and setters only read and
 * assign, and they accept null.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userbooked implements Parcelable {
    @Expose
    @SerializedName("iBookingId")
    private String iBookingId;
    /**
     * The phone number and its code are separate strings. Nothing in this class joins or validates
     * them, so any formatting of a full number happens elsewhere.
     */
    @Expose
    @SerializedName("vPhone")
    private String vPhone;
    @Expose
    @SerializedName("vPhoneCode")
    private String vPhoneCode;
    @Expose
    @SerializedName("vBookingNo")
    private String vBookingNo;
    @Expose
    @SerializedName("iUserId")
    private String iUserId;
    @Expose
    @SerializedName("vImage")
    private String vImage;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("vStartPoint")
    private String vStartPoint;
    /**
     * Coordinates are kept as the text the JSON supplied. A caller that needs a number must parse
     * it, and a missing key leaves null, which Double.parseDouble rejects with a
     * NullPointerException.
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
    @Expose
    @SerializedName("eLuggageSize")
    private String eLuggageSize;
    /**
     * Money values stay strings, so this class does no rounding or arithmetic. vCurrencySymbol is
     * carried separately and is not combined with any price here.
     */
    @Expose
    @SerializedName("fPrice")
    private String fPrice;
    @Expose
    @SerializedName("fOriginalPrice")
    private String fOriginalPrice;
    @Expose
    @SerializedName("fCommission")
    private String fCommission;
    @Expose
    @SerializedName("vDistence")
    private String vDistence;
    @Expose
    @SerializedName("vTime")
    private String vTime;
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
    @SerializedName("iDriverStar")
    private String iDriverStar;
    @Expose
    @SerializedName("vDriverComment")
    private String vDriverComment;
    @Expose
    @SerializedName("ePaymentType")
    private String ePaymentType;
    @Expose
    @SerializedName("eBookerPaymentPaid")
    private String eBookerPaymentPaid;
    @Expose
    @SerializedName("eStatus")
    private String eStatus;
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
    @SerializedName("vCurrencySymbol")
    private String vCurrencySymbol;
    private String status;
    @Expose
    @SerializedName("passengerRidePerKMPrices")
    private String passengerRidePerKMPrices;
    @Expose
    @SerializedName("rideTax")
    private String rideTax;
    @Expose
    @SerializedName("getBaseFairPrice")
    private String getBaseFairPrice;
    @Expose
    @SerializedName("vRideCode")
    private String vRideCode;
    @Expose
    @SerializedName("iRidePointId")
    private String iRidePointId;
    @Expose
    @SerializedName("iRideId")
    private String iRideId;
    @Expose
    @SerializedName("prefrenceMusic")
    private String prefrenceMusic;

    @Expose
    @SerializedName("prefrenceFood")
    private String prefrenceFood;

    @Expose
    @SerializedName("prefrenceLuggage")
    private String prefrenceLuggage;

    @Expose
    @SerializedName("prefrenceSmoking")
    private String prefrenceSmoking;

    @Expose
    @SerializedName("bioData")
    private String bioData;

    @Expose
    @SerializedName("aboutTrip")
    private String aboutTrip;

    /**
     * This is the only primitive field, so it cannot be null. When the key is absent it keeps 0
     * from construction, and a JSON value that cannot be read as an int makes Gson throw instead
     * of storing text.
     */
    @Expose
    @SerializedName("isPickupConfirm")
    private int isPickupConfirm;
    @Expose
    @SerializedName("paymentFeesPercent")
    private String paymentFeesPercent;

    @Expose
    @SerializedName("rideCommision")
    private String rideCommision;

    @Expose
    @SerializedName("recurrenceRideId")
    private String recurrenceRideId;

    @Expose
    @SerializedName("recurrenceId")
    private String recurrenceId;

    @Expose
    @SerializedName("days")
    private String days;

    /**
     * Gson's reflective adapter uses this no-argument constructor when present, so every String
     * field starts as null and isPickupConfirm as 0. Any key missing from the JSON keeps that
     * starting value.
     */
    public Userbooked() {

    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so position alone decides which value lands in which field. If
     * a new string were written before isPickupConfirm but not read here, readInt would read bytes
     * belonging to that string, and every later field would be shifted.
     */
    protected Userbooked(Parcel in) {
        // Parcel.readString returns null wherever writeString was given null, so fields that were
        // null before parceling are null again afterwards.
        iBookingId = in.readString();
        vPhone = in.readString();
        vPhoneCode = in.readString();
        vBookingNo = in.readString();
        iUserId = in.readString();
        vImage = in.readString();
        name = in.readString();
        vStartPoint = in.readString();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
        vEndPoint = in.readString();
        vEndPointLatitude = in.readString();
        vEndPointLongitude = in.readString();
        // iSeats travels as a string like every other count here, so it is not range-checked and
        // may be null.
        iSeats = in.readString();
        eLuggageSize = in.readString();
        fPrice = in.readString();
        fOriginalPrice = in.readString();
        fCommission = in.readString();
        vDistence = in.readString();
        vTime = in.readString();
        iUserAvgStar = in.readString();
        iUserStar = in.readString();
        vUserComment = in.readString();
        iDriverStar = in.readString();
        vDriverComment = in.readString();
        ePaymentType = in.readString();
        eBookerPaymentPaid = in.readString();
        eStatus = in.readString();
        eCancelBy = in.readString();
        dCancelDate = in.readString();
        tCancelReason = in.readString();
        dAddedDate = in.readString();
        location = in.readString();
        vCurrencySymbol = in.readString();
        status = in.readString();
        passengerRidePerKMPrices = in.readString();
        rideTax = in.readString();
        getBaseFairPrice = in.readString();
        vRideCode = in.readString();
        iRidePointId = in.readString();
        iRideId = in.readString();
        prefrenceMusic = in.readString();
        prefrenceFood = in.readString();
        prefrenceLuggage = in.readString();
        prefrenceSmoking = in.readString();
        bioData = in.readString();
        aboutTrip = in.readString();
        // The 48th value is the only int. It must be read with readInt to match the writeInt in
        // writeToParcel; reading it as a string would misalign the remaining five fields.
        isPickupConfirm = in.readInt();
        paymentFeesPercent = in.readString();
        rideCommision = in.readString();
        recurrenceRideId = in.readString();
        recurrenceId = in.readString();
        days = in.readString();

    }

    /**
     * Android looks up this public static field by the exact name CREATOR whenever a Parcel
     * holding a Userbooked is read back. Renaming or removing it makes unparceling fail at
     * runtime.
     */
    public static final Creator<Userbooked> CREATOR = new Creator<Userbooked>() {
        @Override
        public Userbooked createFromParcel(Parcel in) {
            // Delegates all field reading to the protected Parcel constructor, so the read order
            // lives in one place.
            return new Userbooked(in);
        }

        @Override
        public Userbooked[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the Parcel machinery
            // then populates when reading a typed array of these objects.
            return new Userbooked[size];
        }
    };

    /**
     * Accessors return and assign the field as is, with no trimming, validation or copying, and
     * every setter accepts null.
     */
    public String getIBookingId() {
        return iBookingId;
    }

    public void setIBookingId(String iBookingId) {
        this.iBookingId = iBookingId;
    }

    public String getvPhone() {
        return vPhone;
    }

    public void setvPhone(String vPhone) {
        this.vPhone = vPhone;
    }

    public String getvPhoneCode() {
        return vPhoneCode;
    }

    public void setvPhoneCode(String vPhoneCode) {
        this.vPhoneCode = vPhoneCode;
    }

    public String getVBookingNo() {
        return vBookingNo;
    }

    public void setVBookingNo(String vBookingNo) {
        this.vBookingNo = vBookingNo;
    }

    public String getIUserId() {
        return iUserId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public String getVImage() {
        return vImage;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    public String getFPrice() {
        return fPrice;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public String getFOriginalPrice() {
        return fOriginalPrice;
    }

    public void setFOriginalPrice(String fOriginalPrice) {
        this.fOriginalPrice = fOriginalPrice;
    }

    public String getFCommission() {
        return fCommission;
    }

    public void setFCommission(String fCommission) {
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

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public String getECancelBy() {
        return eCancelBy;
    }

    public void setECancelBy(String eCancelBy) {
        this.eCancelBy = eCancelBy;
    }

    public String getDCancelDate() {
        return dCancelDate;
    }

    public void setDCancelDate(String dCancelDate) {
        this.dCancelDate = dCancelDate;
    }

    public String getTCancelReason() {
        return tCancelReason;
    }

    public void setTCancelReason(String tCancelReason) {
        this.tCancelReason = tCancelReason;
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

    public String getvCurrencySymbol() {
        return vCurrencySymbol;
    }

    public void setvCurrencySymbol(String vCurrencySymbol) {
        this.vCurrencySymbol = vCurrencySymbol;
    }

    /**
     * Returns whatever setStatus or the Parcel constructor last stored. JSON never supplies it, so
     * it is null on a freshly deserialized object.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPassengerRidePerKMPrices() {
        return passengerRidePerKMPrices;
    }

    public void setPassengerRidePerKMPrices(String passengerRidePerKMPrices) {
        this.passengerRidePerKMPrices = passengerRidePerKMPrices;
    }

    public String getRideTax() {
        return rideTax;
    }

    public void setRideTax(String rideTax) {
        this.rideTax = rideTax;
    }

    /**
     * The accessor name is formed from the field name getBaseFairPrice, hence the repeated prefix;
     * the value is the same string the JSON key delivered.
     */
    public String getGetBaseFairPrice() {
        return getBaseFairPrice;
    }

    public void setGetBaseFairPrice(String getBaseFairPrice) {
        this.getBaseFairPrice = getBaseFairPrice;
    }

    public String getvRideCode() {
        return vRideCode;
    }

    public void setvRideCode(String vRideCode) {
        this.vRideCode = vRideCode;
    }

    public String getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getiRideId() {
        return iRideId;
    }

    public void setiRideId(String iRideId) {
        this.iRideId = iRideId;
    }

    public String getPrefrenceMusic() {
        return prefrenceMusic;
    }

    public void setPrefrenceMusic(String prefrenceMusic) {
        this.prefrenceMusic = prefrenceMusic;
    }

    public String getPrefrenceFood() {
        return prefrenceFood;
    }

    public void setPrefrenceFood(String prefrenceFood) {
        this.prefrenceFood = prefrenceFood;
    }

    public String getPrefrenceLuggage() {
        return prefrenceLuggage;
    }

    public void setPrefrenceLuggage(String prefrenceLuggage) {
        this.prefrenceLuggage = prefrenceLuggage;
    }

    public String getPrefrenceSmoking() {
        return prefrenceSmoking;
    }

    public void setPrefrenceSmoking(String prefrenceSmoking) {
        this.prefrenceSmoking = prefrenceSmoking;
    }

    public String getBioData() {
        return bioData;
    }

    public void setBioData(String bioData) {
        this.bioData = bioData;
    }

    public String getAboutTrip() {
        return aboutTrip;
    }

    public void setAboutTrip(String aboutTrip) {
        this.aboutTrip = aboutTrip;
    }

    /**
     * Returns 0 both when the JSON omitted the key and when setIsPickupConfirm was never called,
     * so callers cannot tell a missing value from an explicit 0.
     */
    public int getIsPickupConfirm() {
        return isPickupConfirm;
    }

    public void setIsPickupConfirm(int isPickupConfirm) {
        this.isPickupConfirm = isPickupConfirm;
    }

    public String getPaymentFeesPercent() {
        return paymentFeesPercent;
    }

    public void setPaymentFeesPercent(String paymentFeesPercent) {
        this.paymentFeesPercent = paymentFeesPercent;
    }

    public String getRideCommision() {
        return rideCommision;
    }

    public void setRideCommision(String rideCommision) {
        this.rideCommision = rideCommision;
    }

    public String getRecurrenceRideId() {
        return recurrenceRideId;
    }

    public void setRecurrenceRideId(String recurrenceRideId) {
        this.recurrenceRideId = recurrenceRideId;
    }

    public String getRecurrenceId() {
        return recurrenceId;
    }

    public void setRecurrenceId(String recurrenceId) {
        this.recurrenceId = recurrenceId;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Returning 0 tells Android the parcel carries no file descriptors, which matches
     * writeToParcel writing only strings and one int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, so the same 53 values are written whether or not the parcel is a
     * return value. Any field added to the class must be written here and read in the Parcel
     * constructor at the same position, or later fields will decode into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields are written without a check and come
        // back as null on the reading side.
        dest.writeString(iBookingId);
        dest.writeString(vPhone);
        dest.writeString(vPhoneCode);
        dest.writeString(vBookingNo);
        dest.writeString(iUserId);
        dest.writeString(vImage);
        dest.writeString(name);
        dest.writeString(vStartPoint);
        dest.writeString(vStartPointLatitude);
        dest.writeString(vStartPointLongitude);
        dest.writeString(vEndPoint);
        dest.writeString(vEndPointLatitude);
        dest.writeString(vEndPointLongitude);
        dest.writeString(iSeats);
        dest.writeString(eLuggageSize);
        dest.writeString(fPrice);
        dest.writeString(fOriginalPrice);
        dest.writeString(fCommission);
        dest.writeString(vDistence);
        dest.writeString(vTime);
        dest.writeString(iUserAvgStar);
        dest.writeString(iUserStar);
        dest.writeString(vUserComment);
        dest.writeString(iDriverStar);
        dest.writeString(vDriverComment);
        dest.writeString(ePaymentType);
        dest.writeString(eBookerPaymentPaid);
        dest.writeString(eStatus);
        dest.writeString(eCancelBy);
        dest.writeString(dCancelDate);
        dest.writeString(tCancelReason);
        dest.writeString(dAddedDate);
        dest.writeString(location);
        dest.writeString(vCurrencySymbol);
        // status is written even though it lacks @Expose. A locally set value therefore survives
        // passing through a Parcel but not a round trip through a Gson that excludes unannotated
        // fields.
        dest.writeString(status);
        dest.writeString(passengerRidePerKMPrices);
        dest.writeString(rideTax);
        dest.writeString(getBaseFairPrice);
        dest.writeString(vRideCode);
        dest.writeString(iRidePointId);
        dest.writeString(iRideId);
        dest.writeString(prefrenceMusic);
        dest.writeString(prefrenceFood);
        dest.writeString(prefrenceLuggage);
        dest.writeString(prefrenceSmoking);
        dest.writeString(bioData);
        dest.writeString(aboutTrip);
        // This writeInt pairs with readInt in the Parcel constructor. Switching either side to a
        // string call would misalign all values after it.
        dest.writeInt(isPickupConfirm);
        dest.writeString(paymentFeesPercent);
        dest.writeString(rideCommision);
        dest.writeString(recurrenceRideId);
        dest.writeString(recurrenceId);
        // days is the last value written and must remain the last value read; appending new fields
        // after it keeps earlier positions stable.
        dest.writeString(days);
    }

    /**
     * Package-private, so only code in com.melrivia.android.models can refer to it. Its constants are
     * not written to the parcel.
     */
    enum UserSetup {START, PICKEDUP, ONTHEWAY, DROPPED, PAYMENTDONE, RATINGUSER, ENDTRIP}


}
