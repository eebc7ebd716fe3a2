/*
 * Holds one ride's details, parsed from JSON by Gson, and lets the object pass between Android
 * components as a Parcel. Gson maps each annotated field from its serialized key, and the getters
 * and setters read and replace those fields as they are. writeToParcel and the Parcel constructor
 * flatten and rebuild the same fields in one fixed order, and that order is the only link between
 * them. A field that is added, removed or moved must change at the same position in both methods.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Parcelable lets an instance be put into an Intent or Bundle, and the static CREATOR below
 * rebuilds it on the receiving side.
 */
public class TripDetialsModelDriverSide implements Parcelable {

    /**
     * Starts as null, not as an empty list. A JSON response without this key, or a Parcel written
     * from a null list, leaves it null, so callers must check before iterating.
     */
    @Expose
    @SerializedName("userbooked")
    private ArrayList<Userbooked> userbooked = null;
    @Expose
    @SerializedName(value = "preferences")
    private String preferences;
    /**
     * Numeric fields are boxed Integers, so a missing JSON value stays null instead of becoming 0.
     * The writeValue and readValue pair keeps that null across a Parcel.
     */
    @Expose
    @SerializedName(value = "iRideId")
    private Integer iRideId;

    @Expose
    @SerializedName(value = "iRidePointId")
    private Integer iRidePointId;

    @Expose
    @SerializedName(value = "iAvailableSeat")
    private Integer iAvailableSeat;

    @Expose
    @SerializedName(value = "eRideStatus")
    private String eRideStatus;

    @Expose
    @SerializedName(value = "vStartPoint")
    private String vStartPoint;
    /**
     * Coordinates are kept as the text received. Nothing in this class parses or checks them, so a
     * caller that needs numbers must parse them and handle null or malformed text.
     */
    @Expose
    @SerializedName(value = "vStartLatitude")
    private String vStartLatitude;
    @Expose
    @SerializedName(value = "vStartLongitude")
    private String vStartLongitude;
    @Expose
    @SerializedName(value = "vEndPoint")
    private String vEndPoint;

    @Expose
    @SerializedName(value = "vEndLatitude")
    private String vEndLatitude;

    @Expose
    @SerializedName(value = "vEndLongitude")
    private String vEndLongitude;

    @Expose
    @SerializedName(value = "iDriverId")
    private Integer iDriverId;

    @Expose
    @SerializedName(value = "eRideType")
    private String eRideType;

    @Expose
    @SerializedName("eRoundTrip")
    private String eRoundTrip;
    @Expose
    @SerializedName("eLuggageSize")
    private String eLuggageSize;
    @Expose
    @SerializedName("vSymbole")
    private String vSymbole;
    @Expose
    @SerializedName("vImage")
    private String vImage;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("vMake")
    private String vMake;
    @Expose
    @SerializedName("vModel")
    private String vModel;
    @Expose
    @SerializedName("vPlateno")
    private String vPlateno;
    /**
     * The fare is also kept as text, so any arithmetic on it needs parsing by the caller.
     */
    @Expose
    @SerializedName("fDayPerKmFare")
    private String fDayPerKmFare;
    @Expose
    @SerializedName("vVehicleImage")
    private String vVehicleImage;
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
    private Integer iDriverAvgStar;

    @SerializedName("breakpoint")
    private ArrayList<BreakPoint> breakpoint = new ArrayList<>();

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. Swapping two String reads would silently put each value into the other field.
     * Swapping a String read with a list or Integer read would misread every later value.
     */
    protected TripDetialsModelDriverSide(Parcel in) {
        // When the list was written as null, writeTypedList stored a length of -1 and this call
        // returns null. An empty list comes back as an empty list.
        userbooked = in.createTypedArrayList(Userbooked.CREATOR);
        preferences = in.readString();
        // readValue returns the null or Integer that writeValue stored, read by its type tag, so
        // the cast keeps a null id as null.
        iRideId = (Integer) in.readValue(Integer.class.getClassLoader());
        iRidePointId = (Integer) in.readValue(Integer.class.getClassLoader());
        iAvailableSeat = (Integer) in.readValue(Integer.class.getClassLoader());
        eRideStatus = in.readString();
        vStartPoint = in.readString();
        vStartLatitude = in.readString();
        vStartLongitude = in.readString();
        vEndPoint = in.readString();
        vEndLatitude = in.readString();
        vEndLongitude = in.readString();
        iDriverId = (Integer) in.readValue(Integer.class.getClassLoader());
        eRideType = in.readString();
        eRoundTrip = in.readString();
        eLuggageSize = in.readString();
        vSymbole = in.readString();
        vImage = in.readString();
        name = in.readString();
        vMake = in.readString();
        vModel = in.readString();
        vPlateno = in.readString();
        fDayPerKmFare = in.readString();
        vVehicleImage = in.readString();
        dDate = in.readString();
        tRideTime = in.readString();
        dBookingDate = in.readString();
        iDriverAvgStar = (Integer) in.readValue(Integer.class.getClassLoader());
        // This read must stay last, matching the final write in writeToParcel.
        breakpoint = in.createTypedArrayList(BreakPoint.CREATOR);
    }

    /**
     * Gson can create the object through this constructor before filling fields. In that case the
     * field initializers run, and breakpoint starts as an empty list when the key is absent.
     */
    public TripDetialsModelDriverSide() {

    }

    /**
     * Android finds this field by its name, CREATOR, when it unparcels an instance. It must stay
     * public, static and final.
     */
    public static final Creator<TripDetialsModelDriverSide> CREATOR = new Creator<TripDetialsModelDriverSide>() {
        @Override
        public TripDetialsModelDriverSide createFromParcel(Parcel in) {
            return new TripDetialsModelDriverSide(in);
        }

        @Override
        public TripDetialsModelDriverSide[] newArray(int size) {
            // Returns an array of nulls of the requested size. The framework fills it when it
            // unparcels an array of these objects.
            return new TripDetialsModelDriverSide[size];
        }
    };

    /**
     * Returns the held list itself, not a copy, so changes made by the caller show in this object.
     */
    public ArrayList<Userbooked> getUserbooked() {
        return userbooked;
    }

    public void setUserbooked(ArrayList<Userbooked> userbooked) {
        this.userbooked = userbooked;
    }

    public String getVEndLongitude() {
        return vEndLongitude;
    }

    public Integer getIRideId() {
        return iRideId;
    }

    public String getPreferences() {
        return preferences;
    }

    public Integer getiRidePointId() {
        return iRidePointId;
    }


    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public void setIRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public void setiRidePointId(Integer iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getERideStatus() {
        return eRideStatus;
    }

    public Integer getIAvailableSeat() {
        return iAvailableSeat;
    }

    public Integer getIDriverAvgStar() {
        return iDriverAvgStar;
    }

    public Integer getIDriverId() {
        return iDriverId;
    }

    public String getDBookingDate() {
        return dBookingDate;
    }

    public String getVStartPoint() {
        return vStartPoint;
    }

    public String getVEndPoint() {
        return vEndPoint;
    }

    public String getERoundTrip() {
        return eRoundTrip;
    }

    public String getName() {
        return name;
    }

    public String getDDate() {
        return dDate;
    }

    public String getERideType() {
        return eRideType;
    }

    public String getVSymbole() {
        return vSymbole;
    }

    public String getVImage() {
        return vImage;
    }

    public String getVVehicleImage() {
        return vVehicleImage;
    }

    public String getTRideTime() {
        return tRideTime;
    }

    public String getVMake() {
        return vMake;
    }

    public String getVModel() {
        return vModel;
    }

    public String getVPlateno() {
        return vPlateno;
    }

    public String getFDayPerKmFare() {
        return fDayPerKmFare;
    }

    public String getVEndLatitude() {
        return vEndLatitude;
    }


    public String getVStartLongitude() {
        return vStartLongitude;
    }

    public String getVStartLatitude() {
        return vStartLatitude;
    }

    public void setVStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public void setVEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public void setIAvailableSeat(Integer iAvailableSeat) {
        this.iAvailableSeat = iAvailableSeat;
    }

    public void setIDriverAvgStar(Integer iDriverAvgStar) {
        this.iDriverAvgStar = iDriverAvgStar;
    }

    public void setIDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
    }

    public void setDBookingDate(String dBookingDate) {
        this.dBookingDate = dBookingDate;
    }

    public void setFDayPerKmFare(String fDayPerKmFare) {
        this.fDayPerKmFare = fDayPerKmFare;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setERideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }

    public void setERoundTrip(String eRoundTrip) {
        this.eRoundTrip = eRoundTrip;
    }

    public void setDDate(String dDate) {
        this.dDate = dDate;
    }

    public void setERideType(String eRideType) {
        this.eRideType = eRideType;
    }

    public void setVSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public void setVVehicleImage(String vVehicleImage) {
        this.vVehicleImage = vVehicleImage;
    }

    public void setTRideTime(String tRideTime) {
        this.tRideTime = tRideTime;
    }

    public void setVMake(String vMake) {
        this.vMake = vMake;
    }

    public void setVModel(String vModel) {
        this.vModel = vModel;
    }

    public void setVPlateno(String vPlateno) {
        this.vPlateno = vPlateno;
    }

    public void setVEndLatitude(String vEndLatitude) {
        this.vEndLatitude = vEndLatitude;
    }

    public void setVEndLongitude(String vEndLongitude) {
        this.vEndLongitude = vEndLongitude;
    }

    public void setVStartLatitude(String vStartLatitude) {
        this.vStartLatitude = vStartLatitude;
    }

    public void setVStartLongitude(String vStartLongitude) {
        this.vStartLongitude = vStartLongitude;
    }

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    /**
     * Returns the held list itself, so adding break points through it changes this object and what
     * is parcelled later.
     */
    public ArrayList<BreakPoint> getBreakpoint() {
        return breakpoint;
    }

    /**
     * Stores the given reference as is. Passing null makes the next writeToParcel write a null
     * list, which comes back as null.
     */
    public void setBreakpoint(ArrayList<BreakPoint> breakpoint) {
        this.breakpoint = breakpoint;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Each field is written in the order the Parcel constructor
     * reads it, and null values are allowed for every field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, so the reader can tell null apart from empty.
        dest.writeTypedList(userbooked);
        dest.writeString(preferences);
        // writeValue stores a type tag before the number, so null ids survive the round trip.
        // writeInt would fail here when the Integer is null.
        dest.writeValue(iRideId);
        dest.writeValue(iRidePointId);
        dest.writeValue(iAvailableSeat);
        dest.writeString(eRideStatus);
        dest.writeString(vStartPoint);
        dest.writeString(vStartLatitude);
        dest.writeString(vStartLongitude);
        dest.writeString(vEndPoint);
        dest.writeString(vEndLatitude);
        dest.writeString(vEndLongitude);
        dest.writeValue(iDriverId);
        dest.writeString(eRideType);
        dest.writeString(eRoundTrip);
        dest.writeString(eLuggageSize);
        dest.writeString(vSymbole);
        dest.writeString(vImage);
        dest.writeString(name);
        dest.writeString(vMake);
        dest.writeString(vModel);
        dest.writeString(vPlateno);
        dest.writeString(fDayPerKmFare);
        dest.writeString(vVehicleImage);
        dest.writeString(dDate);
        dest.writeString(tRideTime);
        dest.writeString(dBookingDate);
        dest.writeValue(iDriverAvgStar);
        // Written last so it lines up with the final read in the Parcel constructor.
        dest.writeTypedList(breakpoint);
    }
}
