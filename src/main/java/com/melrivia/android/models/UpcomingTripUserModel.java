/*
 * Holds one trip booking that Gson fills from JSON via the @SerializedName keys and that Android
 * passes between components as a Parcelable. writeToParcel flattens the fields in one fixed
 * sequence, and CREATOR hands the Parcel to the constructor, which must read them back in that
 * same sequence and with the same types. singleTripData and isHeader are outside that sequence, so
 * a copy rebuilt from a Parcel holds null and false for them. Many fields have two accessor
 * spellings that differ only in the case of the prefix letter, and both spellings reach the same
 * field.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No field is validated: setters accept null and any text, so callers must parse numbers, dates
 * and coordinates held as String themselves. They must also handle null wherever the JSON omitted
 * a key.
 */
public class UpcomingTripUserModel implements Parcelable {

  /**
   * Identifiers are stored as String rather than numbers, so comparing two ids needs equals rather
   * than ==, and a key absent from the JSON leaves the field null.
   */
  @Expose @SerializedName(value = "iBookingId") private String iBookingId;
  @Expose @SerializedName(value = "vBookingNo") private String vBookingNo;
  @Expose @SerializedName(value = "iUserId") private String iUserId;
  @Expose @SerializedName(value = "eRideType") private String eRideType;
  @Expose @SerializedName(value = "eRoundTrip") private String eRoundTrip;
  @Expose @SerializedName(value = "iDriverId") private String iDriverId;
  @Expose @SerializedName(value = "vImage") private String vImage;
  @Expose @SerializedName(value = "name") private String name;
  @Expose @SerializedName(value = "vMake") private String vMake;
  @Expose @SerializedName(value = "vModel") private String vModel;
  @Expose @SerializedName(value = "vPlateno") private String vPlateno;
  /**
   * Gson builds this from the nested JSON object under the key departurelist, the only key in this
   * class that differs from its field name. getSingleTripData returns null when that key is
   * missing from the response.
   */
  @Expose @SerializedName(value = "departurelist") private SingleTripData singleTripData;
  @Expose @SerializedName(value = "fDayPerKmFare") private String fDayPerKmFare;
  @Expose @SerializedName(value = "vVehicleImage") private String vVehicleImage;
  @Expose @SerializedName(value = "vStartPoint") private String vStartPoint;
  /**
   * Start and end coordinates are kept as text exactly as received, unlike driverLatitude and
   * driverLongitude below, which are doubles. Code that plots them must parse them first:
   * Double.parseDouble("12.5") gives 12.5, and the call throws on null.
   */
  @Expose @SerializedName(value = "vStartPointLatitude") private String vStartPointLatitude;
  @Expose @SerializedName(value = "vStartPointLongitude") private String vStartPointLongitude;
  @Expose @SerializedName(value = "vEndPoint") private String vEndPoint;
  @Expose @SerializedName(value = "vEndPointLatitude") private String vEndPointLatitude;
  @Expose @SerializedName(value = "vEndPointLongitude") private String vEndPointLongitude;
  @Expose @SerializedName(value = "iSeats") private String iSeats;
  @Expose @SerializedName(value = "eLuggageSize") private String eLuggageSize;
  @Expose @SerializedName(value = "vCurrencySymbol") private String vCurrencySymbol;
  /**
   * Price, original price and commission are strings too, with vCurrencySymbol held separately.
   * Nothing in this class relates these values to one another, so any arithmetic on them happens
   * in the caller after parsing.
   */
  @Expose @SerializedName(value = "fPrice") private String fPrice;
  @Expose @SerializedName(value = "fOriginalPrice") private String fOriginalPrice;
  @Expose @SerializedName(value = "fCommission") private String fCommission;
  @Expose @SerializedName(value = "vDistence") private String vDistence;
  @Expose @SerializedName(value = "vTime") private String vTime;
  @Expose @SerializedName(value = "dDate") private String dDate;
  @Expose @SerializedName(value = "tRideTime") private String tRideTime;
  @Expose @SerializedName(value = "dBookingDate") private String dBookingDate;
  @Expose @SerializedName(value = "iDriverStar") private String iDriverStar;
  @Expose @SerializedName(value = "vDriverComment") private String vDriverComment;
  @Expose @SerializedName(value = "iDriverAvgStar") private String iDriverAvgStar;
  @Expose @SerializedName(value = "eReverse") private String eReverse;
  @Expose @SerializedName(value = "ePaymentType") private String ePaymentType;
  @Expose @SerializedName(value = "eBookerPaymentPaid") private String eBookerPaymentPaid;
  @Expose @SerializedName(value = "eRideStatus") private String eRideStatus;
  @Expose @SerializedName(value = "eStatus") private String eStatus;
  @Expose @SerializedName(value = "eCancelBy") private String eCancelBy;
  @Expose @SerializedName(value = "dCancelDate") private String dCancelDate;
  @Expose @SerializedName(value = "tCancelReason") private String tCancelReason;
  @Expose @SerializedName(value = "dAddedDate") private String dAddedDate;
  @Expose @SerializedName(value = "location") private String location;
  /**
   * Unlike the neighbouring fields, this field and userRideSearchLogId are package-private, so
   * classes in com.melrivia.android.models can set them without the setters.
   */
  @Expose @SerializedName(value = "fromScreen") int fromScreen;
  @Expose @SerializedName(value = "userRideSearchLogId") String userRideSearchLogId;
  /**
   * Being primitives, the driver coordinates stay 0.0 rather than null when the JSON lacks them. A
   * caller therefore cannot tell an absent driver position from a real one at 0.0, 0.0.
   */
  @Expose @SerializedName(value = "driverLatitude") private double driverLatitude;
  @Expose @SerializedName(value = "driverLongitude") private double driverLongitude;
  /**
   * isRideTrack and isRecurrence are ints rather than booleans and stay 0 when their keys are
   * absent; this class does not limit them to 0 or 1.
   */
  @Expose @SerializedName(value = "isRideTrack") private int isRideTrack;
  @Expose @SerializedName(value = "eRideWay") private String eRideWay;
  @Expose @SerializedName(value = "days") private String days;
  @Expose @SerializedName(value = "preferences") private String preferences;
  @Expose @SerializedName(value = "rideQueueId") private String rideQueueId;
  @Expose @SerializedName(value = "recurrenceId") private String recurrenceId;
  @Expose @SerializedName(value = "recurrenceRideId") private String recurrenceRideId;
  @Expose @SerializedName(value = "iUserCardStoreId") private String iUserCardStoreId;
  @Expose @SerializedName(value = "cardNumber") private String cardNumber;
  @Expose @SerializedName(value = "aboutTrip") private String aboutTrip;
  @Expose @SerializedName(value = "isRecurrence") private int isRecurrence;

  /**
   * Parcel stores no field names, so each read takes whatever the next slot holds. If a line here
   * is added, removed or moved without the matching change in writeToParcel, every later field
   * receives a neighbour's value.
   */
  protected UpcomingTripUserModel(Parcel in) {
    // preferences is read first even though it is declared far down the field list, because the
    // sequence follows writeToParcel, not declaration order.
    preferences = in.readString();
    iBookingId = in.readString();
    vBookingNo = in.readString();
    iUserId = in.readString();
    eRideType = in.readString();
    eRoundTrip = in.readString();
    iDriverId = in.readString();
    vImage = in.readString();
    name = in.readString();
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
    eLuggageSize = in.readString();
    vCurrencySymbol = in.readString();
    fPrice = in.readString();
    fOriginalPrice = in.readString();
    fCommission = in.readString();
    vDistence = in.readString();
    vTime = in.readString();
    dDate = in.readString();
    tRideTime = in.readString();
    dBookingDate = in.readString();
    iDriverStar = in.readString();
    vDriverComment = in.readString();
    iDriverAvgStar = in.readString();
    eReverse = in.readString();
    ePaymentType = in.readString();
    eBookerPaymentPaid = in.readString();
    eRideStatus = in.readString();
    eStatus = in.readString();
    eCancelBy = in.readString();
    dCancelDate = in.readString();
    tCancelReason = in.readString();
    dAddedDate = in.readString();
    location = in.readString();
    // The read type must match the written type at every slot, not only the position: fromScreen
    // uses readInt because writeToParcel writes it with writeInt at this same point.
    fromScreen = in.readInt();
    userRideSearchLogId = in.readString();
    // The driver coordinates are the only doubles in the sequence; they are read with readDouble
    // to match the two writeDouble calls.
    driverLatitude = in.readDouble();
    driverLongitude = in.readDouble();
    isRideTrack = in.readInt();
    eRideWay = in.readString();
    days = in.readString();
    rideQueueId = in.readString();
    recurrenceId = in.readString();
    recurrenceRideId = in.readString();
    iUserCardStoreId = in.readString();
    cardNumber = in.readString();
    aboutTrip = in.readString();
    // isRecurrence is the final slot. Appending new values after it, in both this constructor and
    // writeToParcel, keeps every existing slot at its position.
    isRecurrence = in.readInt();
  }

  /**
   * Android finds this public static field named CREATOR by reflection when it unparcels the
   * class, so its name and modifiers cannot change.
   */
  public static final Creator<UpcomingTripUserModel> CREATOR =
      new Creator<UpcomingTripUserModel>() {
        @Override
        public UpcomingTripUserModel createFromParcel(Parcel in) {
          // Delegates to the protected Parcel constructor, the only constructor this class
          // declares.
          return new UpcomingTripUserModel(in);
        }

        @Override
        public UpcomingTripUserModel[] newArray(int size) {
          // Returns an array of nulls of the requested size; Parcel fills it when it reads a typed
          // array of this class.
          return new UpcomingTripUserModel[size];
        }
      };

  /**
   * Returns the same CREATOR instance, typed as Parcelable.Creator, for callers that use a method
   * rather than the static field.
   */
  public static Parcelable.Creator<UpcomingTripUserModel> getCREATOR() {
    return CREATOR;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPreferences() {
    return preferences;
  }

  public void setPreferences(String preferences) {
    this.preferences = preferences;
  }

  public SingleTripData getSingleTripData() {
    return singleTripData;
  }

  public void setSingleTripData(SingleTripData singleTripData) {
    this.singleTripData = singleTripData;
  }

  /**
   * getDCancelDate and getdCancelDate further down read the same field. The same holds for every
   * accessor pair here that differs only in the case of the prefix letter, so a change made
   * through one spelling shows through the other.
   */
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

  public String getIUserId() {
    return iUserId;
  }

  public void setIUserId(String iUserId) {
    this.iUserId = iUserId;
  }

  /**
   * eRideType and eRoundTrip have only this lowercase-e spelling, unlike many fields here that
   * also have an uppercase twin.
   */
  public String geteRideType() {
    return eRideType;
  }

  public void seteRideType(String eRideType) {
    this.eRideType = eRideType;
  }

  public String geteRoundTrip() {
    return eRoundTrip;
  }

  public void seteRoundTrip(String eRoundTrip) {
    this.eRoundTrip = eRoundTrip;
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

  public String getIDriverAvgStar() {
    return iDriverAvgStar;
  }

  public void setIDriverAvgStar(String iDriverAvgStar) {
    this.iDriverAvgStar = iDriverAvgStar;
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

  public String getERideStatus() {
    return eRideStatus;
  }

  public void setERideStatus(String eRideStatus) {
    this.eRideStatus = eRideStatus;
  }

  public String getEStatus() {
    return eStatus;
  }

  public void setEStatus(String eStatus) {
    this.eStatus = eStatus;
  }

  /**
   * geteBookerPaymentPaid and getEBookerPaymentPaid further down both return eBookerPaymentPaid.
   * The two matching setters assign that same field, so whichever setter runs last wins.
   */
  public String geteBookerPaymentPaid() {
    return eBookerPaymentPaid;
  }

  public void seteBookerPaymentPaid(String eBookerPaymentPaid) {
    this.eBookerPaymentPaid = eBookerPaymentPaid;
  }

  /**
   * getfPrice duplicates getFPrice above: calling setfPrice("20") and then getFPrice() gives "20".
   */
  public String getfPrice() {
    return fPrice;
  }

  public void setfPrice(String fPrice) {
    this.fPrice = fPrice;
  }

  public String getfOriginalPrice() {
    return fOriginalPrice;
  }

  public void setfOriginalPrice(String fOriginalPrice) {
    this.fOriginalPrice = fOriginalPrice;
  }

  public String getfCommission() {
    return fCommission;
  }

  public void setfCommission(String fCommission) {
    this.fCommission = fCommission;
  }

  public String getvDistence() {
    return vDistence;
  }

  public void setvDistence(String vDistence) {
    this.vDistence = vDistence;
  }

  public String getvTime() {
    return vTime;
  }

  public void setvTime(String vTime) {
    this.vTime = vTime;
  }

  public String getdDate() {
    return dDate;
  }

  public void setdDate(String dDate) {
    this.dDate = dDate;
  }

  public String gettRideTime() {
    return tRideTime;
  }

  public void settRideTime(String tRideTime) {
    this.tRideTime = tRideTime;
  }

  public String getdBookingDate() {
    return dBookingDate;
  }

  public void setdBookingDate(String dBookingDate) {
    this.dBookingDate = dBookingDate;
  }

  public String getiDriverStar() {
    return iDriverStar;
  }

  public void setiDriverStar(String iDriverStar) {
    this.iDriverStar = iDriverStar;
  }

  public String getvDriverComment() {
    return vDriverComment;
  }

  public void setvDriverComment(String vDriverComment) {
    this.vDriverComment = vDriverComment;
  }

  public String getiDriverAvgStar() {
    return iDriverAvgStar;
  }

  public void setiDriverAvgStar(String iDriverAvgStar) {
    this.iDriverAvgStar = iDriverAvgStar;
  }

  public String geteReverse() {
    return eReverse;
  }

  public void seteReverse(String eReverse) {
    this.eReverse = eReverse;
  }

  public String getePaymentType() {
    return ePaymentType;
  }

  public void setePaymentType(String ePaymentType) {
    this.ePaymentType = ePaymentType;
  }

  public String geteRideStatus() {
    return eRideStatus;
  }

  public void seteRideStatus(String eRideStatus) {
    this.eRideStatus = eRideStatus;
  }

  public String geteStatus() {
    return eStatus;
  }

  public void seteStatus(String eStatus) {
    this.eStatus = eStatus;
  }

  public String geteCancelBy() {
    return eCancelBy;
  }

  public void seteCancelBy(String eCancelBy) {
    this.eCancelBy = eCancelBy;
  }

  public String getdCancelDate() {
    return dCancelDate;
  }

  public void setdCancelDate(String dCancelDate) {
    this.dCancelDate = dCancelDate;
  }

  public String gettCancelReason() {
    return tCancelReason;
  }

  public void settCancelReason(String tCancelReason) {
    this.tCancelReason = tCancelReason;
  }

  public String getdAddedDate() {
    return dAddedDate;
  }

  public void setdAddedDate(String dAddedDate) {
    this.dAddedDate = dAddedDate;
  }

  public String getfDayPerKmFare() {
    return fDayPerKmFare;
  }

  public void setfDayPerKmFare(String fDayPerKmFare) {
    this.fDayPerKmFare = fDayPerKmFare;
  }

  public String getiBookingId() {
    return iBookingId;
  }

  public void setiBookingId(String iBookingId) {
    this.iBookingId = iBookingId;
  }

  public String getiDriverId() {
    return iDriverId;
  }

  public void setiDriverId(String iDriverId) {
    this.iDriverId = iDriverId;
  }

  public String getiSeats() {
    return iSeats;
  }

  public void setiSeats(String iSeats) {
    this.iSeats = iSeats;
  }

  public String getiUserId() {
    return iUserId;
  }

  public void setiUserId(String iUserId) {
    this.iUserId = iUserId;
  }

  public String getvBookingNo() {
    return vBookingNo;
  }

  public void setvBookingNo(String vBookingNo) {
    this.vBookingNo = vBookingNo;
  }

  public String getvCurrencySymbol() {
    return vCurrencySymbol;
  }

  public void setvCurrencySymbol(String vCurrencySymbol) {
    this.vCurrencySymbol = vCurrencySymbol;
  }

  public String getvEndPoint() {
    return vEndPoint;
  }

  public void setvEndPoint(String vEndPoint) {
    this.vEndPoint = vEndPoint;
  }

  public String getvEndPointLatitude() {
    return vEndPointLatitude;
  }

  public void setvEndPointLatitude(String vEndPointLatitude) {
    this.vEndPointLatitude = vEndPointLatitude;
  }

  public String getvEndPointLongitude() {
    return vEndPointLongitude;
  }

  public void setvEndPointLongitude(String vEndPointLongitude) {
    this.vEndPointLongitude = vEndPointLongitude;
  }

  public String getvImage() {
    return vImage;
  }

  public void setvImage(String vImage) {
    this.vImage = vImage;
  }

  public String getvMake() {
    return vMake;
  }

  public void setvMake(String vMake) {
    this.vMake = vMake;
  }

  public String getvModel() {
    return vModel;
  }

  public void setvModel(String vModel) {
    this.vModel = vModel;
  }

  public String getvPlateno() {
    return vPlateno;
  }

  public void setvPlateno(String vPlateno) {
    this.vPlateno = vPlateno;
  }

  public String getvStartPoint() {
    return vStartPoint;
  }

  public void setvStartPoint(String vStartPoint) {
    this.vStartPoint = vStartPoint;
  }

  public String getvStartPointLatitude() {
    return vStartPointLatitude;
  }

  public void setvStartPointLatitude(String vStartPointLatitude) {
    this.vStartPointLatitude = vStartPointLatitude;
  }

  public String getvStartPointLongitude() {
    return vStartPointLongitude;
  }

  public void setvStartPointLongitude(String vStartPointLongitude) {
    this.vStartPointLongitude = vStartPointLongitude;
  }

  public String getvVehicleImage() {
    return vVehicleImage;
  }

  public void setvVehicleImage(String vVehicleImage) {
    this.vVehicleImage = vVehicleImage;
  }

  public String geteLuggageSize() {
    return eLuggageSize;
  }

  public void seteLuggageSize(String eLuggageSize) {
    this.eLuggageSize = eLuggageSize;
  }

  public int getFromScreen() {
    return fromScreen;
  }

  public void setFromScreen(int fromScreen) {
    this.fromScreen = fromScreen;
  }

  /**
   * userRideSearchLogId travels through the Parcel in the slot directly after fromScreen.
   */
  public String getUserRideSearchLogId() {
    return userRideSearchLogId;
  }

  public void setUserRideSearchLogId(String userRideSearchLogId) {
    this.userRideSearchLogId = userRideSearchLogId;
  }

  public double getDriverLatitude() {
    return driverLatitude;
  }

  public void setDriverLatitude(double driverLatitude) {
    this.driverLatitude = driverLatitude;
  }

  public double getDriverLongitude() {
    return driverLongitude;
  }

  public void setDriverLongitude(double driverLongitude) {
    this.driverLongitude = driverLongitude;
  }

  public int getIsRideTrack() {
    return isRideTrack;
  }

  public void setIsRideTrack(int isRideTrack) {
    this.isRideTrack = isRideTrack;
  }

  public String geteRideWay() {
    return eRideWay;
  }

  public void seteRideWay(String eRideWay) {
    this.eRideWay = eRideWay;
  }

  public String getDays() {
    return days;
  }

  public void setDays(String days) {
    this.days = days;
  }

  public String getRideQueueId() {
    return rideQueueId;
  }

  public void setRideQueueId(String rideQueueId) {
    this.rideQueueId = rideQueueId;
  }

  public String getRecurrenceId() {
    return recurrenceId;
  }

  public void setRecurrenceId(String recurrenceId) {
    this.recurrenceId = recurrenceId;
  }

  public String getRecurrenceRideId() {
    return recurrenceRideId;
  }

  public void setRecurrenceRideId(String recurrenceRideId) {
    this.recurrenceRideId = recurrenceRideId;
  }

  private boolean isHeader;

  public boolean isHeader() {
    return isHeader;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  public String getiUserCardStoreId() {
    return iUserCardStoreId;
  }

  public void setiUserCardStoreId(String iUserCardStoreId) {
    this.iUserCardStoreId = iUserCardStoreId;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getAboutTrip() {
    return aboutTrip;
  }

  public void setAboutTrip(String aboutTrip) {
    this.aboutTrip = aboutTrip;
  }

  /**
   * The parameter starts with a capital E, so the assignment needs no this. prefix. It writes the
   * same field as seteBookerPaymentPaid.
   */
  public String getEBookerPaymentPaid() {
    return eBookerPaymentPaid;
  }

  public void setEBookerPaymentPaid(String EBookerPaymentPaid) {
    eBookerPaymentPaid = EBookerPaymentPaid;
  }

  public String getECancelBy() {
    return eCancelBy;
  }

  /**
   * Follows the same pattern as setEBookerPaymentPaid: the capitalised parameter does not shadow
   * eCancelBy, and seteCancelBy above assigns the same field.
   */
  public void setECancelBy(String ECancelBy) {
    eCancelBy = ECancelBy;
  }

  public int getIsRecurrence() {
    return isRecurrence;
  }

  public void setIsRecurrence(int isRecurrence) {
    this.isRecurrence = isRecurrence;
  }

  /**
   * Returns 0 because the parceled values are only strings, ints and doubles, with no file
   * descriptors among them.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Ignores flags and skips singleTripData. writeString accepts null, and readString on the
   * reading side returns null for it, so strings missing from the JSON survive the round trip as
   * null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The first slot is preferences, matching the first read in the constructor.
    dest.writeString(preferences);
    dest.writeString(iBookingId);
    dest.writeString(vBookingNo);
    dest.writeString(iUserId);
    dest.writeString(eRideType);
    dest.writeString(eRoundTrip);
    dest.writeString(iDriverId);
    dest.writeString(vImage);
    dest.writeString(name);
    dest.writeString(vMake);
    dest.writeString(vModel);
    dest.writeString(vPlateno);
    dest.writeString(fDayPerKmFare);
    dest.writeString(vVehicleImage);
    dest.writeString(vStartPoint);
    dest.writeString(vStartPointLatitude);
    dest.writeString(vStartPointLongitude);
    dest.writeString(vEndPoint);
    dest.writeString(vEndPointLatitude);
    dest.writeString(vEndPointLongitude);
    dest.writeString(iSeats);
    dest.writeString(eLuggageSize);
    dest.writeString(vCurrencySymbol);
    dest.writeString(fPrice);
    dest.writeString(fOriginalPrice);
    dest.writeString(fCommission);
    dest.writeString(vDistence);
    dest.writeString(vTime);
    dest.writeString(dDate);
    dest.writeString(tRideTime);
    dest.writeString(dBookingDate);
    dest.writeString(iDriverStar);
    dest.writeString(vDriverComment);
    dest.writeString(iDriverAvgStar);
    dest.writeString(eReverse);
    dest.writeString(ePaymentType);
    dest.writeString(eBookerPaymentPaid);
    dest.writeString(eRideStatus);
    dest.writeString(eStatus);
    dest.writeString(eCancelBy);
    dest.writeString(dCancelDate);
    dest.writeString(tCancelReason);
    dest.writeString(dAddedDate);
    dest.writeString(location);
    // The int for fromScreen sits between location and userRideSearchLogId; moving it would
    // misalign it with the matching readInt.
    dest.writeInt(fromScreen);
    dest.writeString(userRideSearchLogId);
    // Two doubles are written in a row and read back in the same order, so swapping these lines,
    // or the two reads, would swap latitude and longitude in the copy.
    dest.writeDouble(driverLatitude);
    dest.writeDouble(driverLongitude);
    dest.writeInt(isRideTrack);
    dest.writeString(eRideWay);
    dest.writeString(days);
    dest.writeString(rideQueueId);
    dest.writeString(recurrenceId);
    dest.writeString(recurrenceRideId);
    dest.writeString(iUserCardStoreId);
    dest.writeString(cardNumber);
    dest.writeString(aboutTrip);
    // This is the final slot, and the constructor stops after reading it. A value appended here
    // needs a matching read appended after isRecurrence there.
    dest.writeInt(isRecurrence);

  }
}
