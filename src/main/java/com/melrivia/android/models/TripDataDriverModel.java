/*
 * Holds one ride record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Each field is bound to the JSON key named in its @SerializedName, or to its own
 * field name where there is none. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must always change together. Most fields have two getter/setter pairs, one with an
 * upper-case prefix letter and one with a lower-case one, and both pairs read and write the same
 * field.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDataDriverModel implements Parcelable {
    @SerializedName(value = "userpendingbooks")
    private ArrayList<Userbooked> userpendingbooks;
    @SerializedName(value = "userbooked")
    @Expose
    private ArrayList<Userbooked> userbooked;
    /**
     * Starts as an empty list, so an object from the no-arg constructor, or from JSON without this
     * key, returns a non-null list from getBreakpoint. The Parcel constructor replaces it with
     * whatever createTypedArrayList returns.
     */
    @SerializedName(value = "breakpoint")
    private ArrayList<BreakPoint> breakpoint=new ArrayList<>();
    @SerializedName(value = "preferences")
    @Expose
    private String preferences;
    /**
     * The numeric ids and counts are boxed Integers so they can be null. That is why they go
     * through writeValue/readValue rather than writeInt/readInt, which could not carry a null.
     */
    @SerializedName(value = "iRidePointId")
    @Expose
    private Integer iRidePointId;
    @SerializedName(value = "iRideId")
    @Expose
    private Integer iRideId;
    @SerializedName(value = "iAvailableSeat")
    @Expose
    private Integer iAvailableSeat;
    @SerializedName(value = "eRideStatus")
    @Expose
    private String eRideStatus;
    @SerializedName(value = "eStatus")
    @Expose
    private String eStatus;
    @SerializedName(value = "eReverse")
    @Expose
    private String eReverse;
    @SerializedName(value = "vStartPoint")
    @Expose
    private String vStartPoint;
    @SerializedName(value = "vStartLatitude")
    @Expose
    private String vStartLatitude;
    @SerializedName(value = "vStartLongitude")
    @Expose
    private String vStartLongitude;
    @SerializedName(value = "vEndPoint")
    @Expose
    private String vEndPoint;
    @SerializedName(value = "vEndLatitude")
    @Expose
    private String vEndLatitude;
    @SerializedName(value = "vEndLongitude")
    @Expose
    private String vEndLongitude;
    @SerializedName(value = "iDriverId")
    @Expose
    private Integer iDriverId;
    @SerializedName(value = "eRideType")
    @Expose
    private String eRideType;
    @SerializedName(value = "eRoundTrip")
    @Expose
    private String eRoundTrip;
    @SerializedName(value = "eLuggageSize")
    @Expose
    private String eLuggageSize;
    @SerializedName(value = "vSymbole")
    @Expose
    private String vSymbole;
    @SerializedName(value = "vImage")
    @Expose
    private String vImage;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "vMake")
    @Expose
    private String vMake;
    @SerializedName(value = "vModel")
    @Expose
    private String vModel;
    @SerializedName(value = "vPlateno")
    @Expose
    private String vPlateno;
    @SerializedName(value = "fDayPerKmFare")
    @Expose
    private String fDayPerKmFare;
    @SerializedName(value = "vVehicleImage")
    @Expose
    private String vVehicleImage;
    @SerializedName(value = "dDate")
    @Expose
    private String dDate;
    @SerializedName(value = "tRideTime")
    @Expose
    private String tRideTime;
    @SerializedName(value = "dBookingDate")
    @Expose
    private String dBookingDate;
    @SerializedName(value = "iDriverAvgStar")
    @Expose
    private Integer iDriverAvgStar;

    private boolean isSelected;

    /**
     * Nullable count; it is parcelled with writeValue right after isSelected, and pendingRequest
     * follows it.
     */
    @SerializedName(value = "approvedrequest")
    private Integer approvedRequest;

    @SerializedName(value = "pendingrequest")
    private Integer pendingRequest;

    /**
     * Android requires this static CREATOR to rebuild the object from a Parcel. createFromParcel
     * hands the Parcel to the protected constructor, which reads the fields in writeToParcel's
     * order. newArray only allocates an array of the given size, every slot null.
     */
    public static final Creator<TripDataDriverModel> CREATOR = new Creator<TripDataDriverModel>() {
        @Override
        public TripDataDriverModel createFromParcel(Parcel in) {
            return new TripDataDriverModel(in);
        }

        @Override
        public TripDataDriverModel[] newArray(int size) {
            return new TripDataDriverModel[size];
        }
    };

    /**
     * A primitive int, so it is 0 when the JSON has no such key or the object comes from the
     * no-arg constructor. It is parcelled with writeInt and read back with readInt.
     */
    @SerializedName(value = "isCancelAction")
    private int isCancelAction;

    public int getIsCancelAction() {
        return isCancelAction;
    }

    public void setIsCancelAction(int isCancelAction) {
        this.isCancelAction = isCancelAction;
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read moves the Parcel's
     * cursor forward, so the sequence and the kind of read must match the writes one for one. If
     * two adjacent readString calls are swapped, for example, the two values come back swapped
     * without any error. If a readString stands where a writeValue was made, every field after
     * that point is read from the wrong bytes.
     */
    protected TripDataDriverModel(Parcel in) {
        // A list written with writeTypedList comes back as a new ArrayList holding elements built
        // by Userbooked.CREATOR. A null list that was written comes back null.
        userpendingbooks = in.createTypedArrayList(Userbooked.CREATOR);
        userbooked = in.createTypedArrayList(Userbooked.CREATOR);
        preferences = in.readString();
        // readValue reads the type marker that writeValue stored, so a null Integer is restored as
        // null rather than 0. The class loader passed in is the one used to resolve the stored
        // type.
        iRidePointId = (Integer) in.readValue(Integer.class.getClassLoader());
        iRideId = (Integer) in.readValue(Integer.class.getClassLoader());
        iAvailableSeat = (Integer) in.readValue(Integer.class.getClassLoader());
        eRideStatus = in.readString();
        eStatus = in.readString();
        eReverse = in.readString();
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
        // The boolean was stored as the byte 1 or 0. Any non-zero byte is read back as true.
        isSelected = in.readByte() != 0;
        approvedRequest = (Integer) in.readValue(Integer.class.getClassLoader());
        pendingRequest = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read at this point because writeToParcel writes breakpoint after pendingRequest. Here
        // breakpoint can become null, unlike the empty list the field initializer gives.
        breakpoint = in.createTypedArrayList(BreakPoint.CREATOR);
        // The last eight reads match the last eight writes in writeToParcel, from isCancelAction
        // to isHistory, each with the same int or String kind.
        isCancelAction = in.readInt();
        isHeader = in.readInt();
        recurrenceRideId = in.readString();
        recurrenceId = in.readString();
        days = in.readString();
        aboutTrip = in.readString();
        isAutoAccept = in.readInt();
        isHistory = in.readInt();
    }

    public Integer getPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(Integer pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public Integer getApprovedRequest() {
        return approvedRequest;
    }

    public void setApprovedRequest(Integer approvedRequest) {
        this.approvedRequest = approvedRequest;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it are seen by this object.
     */
    public ArrayList<BreakPoint> getBreakpoint() {
        return breakpoint;
    }

    public void setBreakpoint(ArrayList<BreakPoint> breakpoint) {
        this.breakpoint = breakpoint;
    }

    /**
     * Gson uses this no-arg constructor when it is present, so field initializers run before
     * parsing. Fields whose keys are missing from the JSON keep their defaults: null for objects,
     * 0 for ints, false for isSelected, and an empty list for breakpoint.
     */
    public TripDataDriverModel() {
    }

    /**
     * May be null when the JSON has no "userpendingbooks" key, because this field has no
     * initializer.
     */
    public ArrayList<Userbooked> getUserpendingbooks() {
        return userpendingbooks;
    }

    public void setUserpendingbooks(ArrayList<Userbooked> userpendingbooks) {
        this.userpendingbooks = userpendingbooks;
    }

    public Integer getIRidePointId() {
        return iRidePointId;
    }

    public void setIRidePointId(Integer iRidePointId) {
        this.iRidePointId = iRidePointId;
    }


    public String getERideStatus() {
        return eRideStatus;
    }

    public void setERideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }


    public String getEReverse() {
        return eReverse;
    }

    public void setEReverse(String eReverse) {
        this.eReverse = eReverse;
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

    public Integer getIRideId() {
        return iRideId;
    }

    public void setIRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public Integer getIAvailableSeat() {
        return iAvailableSeat;
    }

    public void setIAvailableSeat(Integer iAvailableSeat) {
        this.iAvailableSeat = iAvailableSeat;
    }

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }


    public Integer getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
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

    public String getELuggageSize() {
        return eLuggageSize;
    }

    public void setELuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    /**
     * Returns the same list object the field holds, which may be null when the JSON has no
     * "userbooked" key.
     */
    public ArrayList<Userbooked> getUserbooked() {
        return userbooked;
    }

    public void setUserbooked(ArrayList<Userbooked> userbooked) {
        this.userbooked = userbooked;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public String getVSymbole() {
        return vSymbole;
    }

    public void setVSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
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

    /**
     * The lower-case-prefix accessors from here to getvVehicleImage read and write the same fields
     * as the upper-case-prefix pairs above. For example, setdBookingDate("x") followed by
     * getDBookingDate() returns "x".
     */
    public String getdBookingDate() {
        return dBookingDate;
    }

    public void setdBookingDate(String dBookingDate) {
        this.dBookingDate = dBookingDate;
    }

    public String getdDate() {
        return dDate;
    }

    public void setdDate(String dDate) {
        this.dDate = dDate;
    }

    public String geteLuggageSize() {
        return eLuggageSize;
    }

    public void seteLuggageSize(String eLuggageSize) {
        this.eLuggageSize = eLuggageSize;
    }

    public String geteReverse() {
        return eReverse;
    }

    public void seteReverse(String eReverse) {
        this.eReverse = eReverse;
    }

    public String geteRideStatus() {
        return eRideStatus;
    }

    public void seteRideStatus(String eRideStatus) {
        this.eRideStatus = eRideStatus;
    }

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

    public String geteStatus() {
        return eStatus;
    }

    public void seteStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public String getfDayPerKmFare() {
        return fDayPerKmFare;
    }

    public void setfDayPerKmFare(String fDayPerKmFare) {
        this.fDayPerKmFare = fDayPerKmFare;
    }

    public Integer getiAvailableSeat() {
        return iAvailableSeat;
    }

    public void setiAvailableSeat(Integer iAvailableSeat) {
        this.iAvailableSeat = iAvailableSeat;
    }

    public Integer getiDriverAvgStar() {
        return iDriverAvgStar;
    }

    public void setiDriverAvgStar(Integer iDriverAvgStar) {
        this.iDriverAvgStar = iDriverAvgStar;
    }

    public Integer getiDriverId() {
        return iDriverId;
    }

    public void setiDriverId(Integer iDriverId) {
        this.iDriverId = iDriverId;
    }

    public Integer getiRideId() {
        return iRideId;
    }

    public void setiRideId(Integer iRideId) {
        this.iRideId = iRideId;
    }

    public Integer getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(Integer iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String gettRideTime() {
        return tRideTime;
    }

    public void settRideTime(String tRideTime) {
        this.tRideTime = tRideTime;
    }

    public String getvEndLatitude() {
        return vEndLatitude;
    }

    public void setvEndLatitude(String vEndLatitude) {
        this.vEndLatitude = vEndLatitude;
    }

    public String getvEndLongitude() {
        return vEndLongitude;
    }

    public void setvEndLongitude(String vEndLongitude) {
        this.vEndLongitude = vEndLongitude;
    }

    public String getvEndPoint() {
        return vEndPoint;
    }

    public void setvEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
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

    public String getvStartLatitude() {
        return vStartLatitude;
    }

    public void setvStartLatitude(String vStartLatitude) {
        this.vStartLatitude = vStartLatitude;
    }

    public String getvStartLongitude() {
        return vStartLongitude;
    }

    public void setvStartLongitude(String vStartLongitude) {
        this.vStartLongitude = vStartLongitude;
    }

    public String getvStartPoint() {
        return vStartPoint;
    }

    public void setvStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public String getvSymbole() {
        return vSymbole;
    }

    public void setvSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }

    public String getvVehicleImage() {
        return vVehicleImage;
    }

    public void setvVehicleImage(String vVehicleImage) {
        this.vVehicleImage = vVehicleImage;
    }


    /**
     * Returns 0 because no field written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    private int isHistory;

    @SerializedName(value = "recurrenceRideId")
    @Expose
    private String recurrenceRideId;

    @SerializedName(value = "recurrenceId")
    @Expose
    private String recurrenceId;

    @SerializedName(value = "days")
    @Expose
    private String days;

    @SerializedName(value = "aboutTrip")
    @Expose
    private String aboutTrip;

    /**
     * A primitive int, so a missing JSON key or the no-arg constructor leaves it at 0. A JSON null
     * for this key does not fit a primitive field either.
     */
    @SerializedName(value = "isAutoAccept")
    @Expose
    private int isAutoAccept;

    public int getIsAutoAccept() {
        return isAutoAccept;
    }

    public void setIsAutoAccept(int isAutoAccept) {
        this.isAutoAccept = isAutoAccept;
    }

   public String getAboutTrip() {
        return aboutTrip;
    }

    public void setAboutTrip(String aboutTrip) {
        this.aboutTrip = aboutTrip;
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

    public int getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(int isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * Package-private, so classes in this package can set it without calling setIsHeader. It has
     * no annotation, so Gson maps it only under its field name. Its explicit 0 is the same value
     * an int takes by default.
     */
    int isHeader = 0;



    /**
     * The flags argument is not read. The order of the writes below defines the Parcel layout that
     * the protected constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is recorded so that createTypedArrayList returns null for it.
        dest.writeTypedList(userpendingbooks);
        dest.writeTypedList(userbooked);
        dest.writeString(preferences);
        // writeValue stores a type marker ahead of the value, so a null Integer can be told apart
        // from 0 when it is read back.
        dest.writeValue(iRidePointId);
        dest.writeValue(iRideId);
        dest.writeValue(iAvailableSeat);
        dest.writeString(eRideStatus);
        dest.writeString(eStatus);
        dest.writeString(eReverse);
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
        // Parcel offers no plain boolean write here, so true is stored as the byte 1 and false as
        // 0, and the constructor turns it back into a boolean.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeValue(approvedRequest);
        dest.writeValue(pendingRequest);
        // Written after pendingRequest and before isCancelAction, the same place the constructor
        // reads it with BreakPoint.CREATOR.
        dest.writeTypedList(breakpoint);
        // Any new field must be appended in the same place here and in the constructor, or every
        // value read after it will shift.
        dest.writeInt(isCancelAction);
        dest.writeInt(isHeader);
        dest.writeString(recurrenceRideId);
        dest.writeString(recurrenceId);
        dest.writeString(days);
        dest.writeString(aboutTrip);
        dest.writeInt(isAutoAccept);
        dest.writeInt(isHistory);
    }
}
