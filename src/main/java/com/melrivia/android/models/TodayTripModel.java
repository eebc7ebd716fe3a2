/*
 * Carries one trip decoded from JSON, with each field bound to a JSON key through @SerializedName,
 * and lets Android pass it between components as a Parcelable. Gson builds it through the
 * no-argument constructor and fills the fields by reflection, and the getters and setters do no
 * checks. writeToParcel flattens every field into a Parcel in a fixed sequence. CREATOR calls the
 * Parcel constructor, which must read back in that same sequence. The nested userbooked and
 * breakpoint lists travel as typed lists through their own CREATORs.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayTripModel implements Parcelable {

    /**
     * Starts null, unlike breakpoint, so callers must null-check it when the JSON omits
     * userbooked.
     */
    @Expose
    @SerializedName(value = "userbooked")
    private List<Userbooked> userbooked = null;
    @SerializedName(value = "breakpoint")
    private ArrayList<BreakPoint> breakpoint = new ArrayList<>();

    @Expose
    @SerializedName(value = "preferences")
    private String preferences;
    /**
     * Ids and counts are boxed Integer so an absent JSON value stays null. Unboxing one into an
     * int while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "iRideId")
    private Integer iRideId;
    @Expose
    @SerializedName(value = "iRidePointId")
    private Integer iRidePointId;
    @Expose
    @SerializedName(value = "vRideCode")
    private String vRideCode;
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
     * Coordinates are kept as the strings received. Callers must parse them, for example "12.5"
     * with Double.parseDouble, and handle null or non-numeric text.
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
    @SerializedName(value = "vImage")
    private String vImage;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "vMake")
    private String vMake;
    @Expose
    @SerializedName(value = "vModel")
    private String vModel;
    @Expose
    @SerializedName(value = "vPlateno")
    private String vPlateno;
    /**
     * The fare is stored as a string, so any arithmetic needs parsing first.
     */
    @Expose
    @SerializedName(value = "fDayPerKmFare")
    private String fDayPerKmFare;
    @Expose
    @SerializedName(value = "vVehicleImage")
    private String vVehicleImage;
    @Expose
    @SerializedName(value = "dDate")
    private String dDate;
    @Expose
    @SerializedName(value = "tRideTime")
    private String tRideTime;
    @Expose
    @SerializedName(value = "dBookingDate")
    private String dBookingDate;
    @Expose
    @SerializedName(value = "iDriverAvgStar")
    private Integer iDriverAvgStar;
    @Expose
    @SerializedName(value = "eReverse")
    private String eReverse;

    /**
     * Primitive int, so a missing isRideTrack key leaves 0 and the value is never null, unlike the
     * Integer fields. It is parcelled with writeInt rather than writeValue.
     */
    @Expose
    @SerializedName(value = "isRideTrack")
    private int isRideTrack;

    /**
     * A second coordinate set next to vStartLatitude and vStartLongitude. Both sets are stored and
     * parcelled on their own, and nothing here keeps them in step.
     */
    @Expose
    @SerializedName(value = "vStartPointLatitude")
    private String vStartPointLatitude;
    @Expose
    @SerializedName(value = "vStartPointLongitude")
    private String vStartPointLongitude;
    @Expose
    @SerializedName(value = "vEndPointLatitude")
    private String vEndPointLatitude;
    @Expose
    @SerializedName(value = "vEndPointLongitude")
    private String vEndPointLongitude;

    /**
     * Gson uses this constructor, so field initializers such as the empty breakpoint list take
     * effect before JSON values are applied.
     */
    public TodayTripModel() {
    }

    public List<Userbooked> getUserbooked() {
        return userbooked;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * model and in what writeToParcel writes.
     */
    public void setUserbooked(List<Userbooked> userbooked) {
        this.userbooked = userbooked;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public Integer getIRideId() {
        return iRideId;
    }

    public void setIRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public Integer getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(Integer iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getVRideCode() {
        return vRideCode;
    }

    public void setVRideCode(String vRideCode) {
        this.vRideCode = vRideCode;
    }

    public Integer getIAvailableSeat() {
        return iAvailableSeat;
    }

    public void setIAvailableSeat(Integer iAvailableSeat) {
        this.iAvailableSeat = iAvailableSeat;
    }

    public String getERideStatus() {
        return eRideStatus;
    }

    public void setERideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }

    public String getVStartPoint() {
        return vStartPoint;
    }

    public void setVStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public String getVStartLatitude() {
        return vStartLatitude;
    }

    public void setVStartLatitude(String vStartLatitude) {
        this.vStartLatitude = vStartLatitude;
    }

    public String getVStartLongitude() {
        return vStartLongitude;
    }

    public void setVStartLongitude(String vStartLongitude) {
        this.vStartLongitude = vStartLongitude;
    }

    public String getVEndPoint() {
        return vEndPoint;
    }

    public void setVEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public String getVEndLatitude() {
        return vEndLatitude;
    }

    public void setVEndLatitude(String vEndLatitude) {
        this.vEndLatitude = vEndLatitude;
    }

    public String getVEndLongitude() {
        return vEndLongitude;
    }

    public void setVEndLongitude(String vEndLongitude) {
        this.vEndLongitude = vEndLongitude;
    }

    public Integer getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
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

    public Integer getIDriverAvgStar() {
        return iDriverAvgStar;
    }

    public void setIDriverAvgStar(Integer iDriverAvgStar) {
        this.iDriverAvgStar = iDriverAvgStar;
    }

    public String getEReverse() {
        return eReverse;
    }

    public void setEReverse(String eReverse) {
        this.eReverse = eReverse;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this model.
     */
    public ArrayList<BreakPoint> getBreakpoint() {
        return breakpoint;
    }

    public void setBreakpoint(ArrayList<BreakPoint> breakpoint) {
        this.breakpoint = breakpoint;
    }

    public int getIsRideTrack() {
        return isRideTrack;
    }

    public void setIsRideTrack(int isRideTrack) {
        this.isRideTrack = isRideTrack;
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

    /**
     * Must read fields in exactly the order writeToParcel writes them, with the matching read kind
     * for each field. Skipping one, or reading a string where a value tag was written, shifts
     * every later field. A new field must be added at the same position on both sides.
     */
    protected TodayTripModel(Parcel in) {
        // createTypedArrayList rebuilds each Userbooked through its CREATOR. A list written as
        // null comes back null, and an empty list comes back empty.
        userbooked = in.createTypedArrayList(Userbooked.CREATOR);
        preferences = in.readString();
        // readValue reads the type tag that writeValue stored, so a null Integer is restored as
        // null rather than 0.
        iRideId = (Integer) in.readValue(Integer.class.getClassLoader());
        iRidePointId = (Integer) in.readValue(Integer.class.getClassLoader());
        vRideCode = in.readString();
        iAvailableSeat = (Integer) in.readValue(Integer.class.getClassLoader());
        eRideStatus = in.readString();
        vStartPoint = in.readString();
        vStartLatitude = in.readString();
        vStartLongitude = in.readString();
        vEndPoint = in.readString();
        vEndLatitude = in.readString();
        vEndLongitude = in.readString();
        iDriverId = (Integer) in.readValue(Integer.class.getClassLoader());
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
        eReverse = in.readString();
        // A breakpoint list that was null when written is read back as null here, even though the
        // field starts as an empty list.
        breakpoint = in.createTypedArrayList(BreakPoint.CREATOR);
        // Matches the writeInt at the same position. Reading it with readValue would misread the
        // stream from here on.
        isRideTrack = in.readInt();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
        vEndPointLatitude = in.readString();
        vEndPointLongitude = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<TodayTripModel> CREATOR = new Creator<TodayTripModel>() {
        @Override
        public TodayTripModel createFromParcel(Parcel in) {
            return new TodayTripModel(in);
        }

        @Override
        public TodayTripModel[] newArray(int size) {
            return new TodayTripModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, and does not consult the flags argument i.
     * Integer fields go through writeValue so nulls survive, while isRideTrack uses writeInt.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(userbooked);
        parcel.writeString(preferences);
        parcel.writeValue(iRideId);
        parcel.writeValue(iRidePointId);
        parcel.writeString(vRideCode);
        parcel.writeValue(iAvailableSeat);
        parcel.writeString(eRideStatus);
        parcel.writeString(vStartPoint);
        parcel.writeString(vStartLatitude);
        parcel.writeString(vStartLongitude);
        parcel.writeString(vEndPoint);
        parcel.writeString(vEndLatitude);
        parcel.writeString(vEndLongitude);
        parcel.writeValue(iDriverId);
        parcel.writeString(vImage);
        parcel.writeString(name);
        parcel.writeString(vMake);
        parcel.writeString(vModel);
        parcel.writeString(vPlateno);
        parcel.writeString(fDayPerKmFare);
        parcel.writeString(vVehicleImage);
        parcel.writeString(dDate);
        parcel.writeString(tRideTime);
        parcel.writeString(dBookingDate);
        parcel.writeValue(iDriverAvgStar);
        parcel.writeString(eReverse);
        // For a list of two BreakPoint items this writes the count 2, then each item's own parcel
        // form. A null list writes a marker that reads back as null.
        parcel.writeTypedList(breakpoint);
        parcel.writeInt(isRideTrack);
        parcel.writeString(vStartPointLatitude);
        parcel.writeString(vStartPointLongitude);
        parcel.writeString(vEndPointLatitude);
        parcel.writeString(vEndPointLongitude);

    }
}
