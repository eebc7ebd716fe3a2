/*
 * Holds a ride's start and end points, date and time as Strings and passes them between Android
 * components as a Parcelable. They are written and read in the order start, end, date, time.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RideData implements Parcelable {
    /**
     * The fields are public, so they can be read or changed directly as well as through the
     * getters and setters below.
     */
    public String vStartPoint;
    public String vEndPoint;
    public String dRideDate;
    public String tRideTime;

    /**
     * This Parcel constructor is the only one declared; its four reads must match the four writes
     * in writeToParcel one for one.
     */
    protected RideData(Parcel in) {
        vStartPoint = in.readString();
        vEndPoint = in.readString();
        dRideDate = in.readString();
        tRideTime = in.readString();
    }

    public static final Creator<RideData> CREATOR = new Creator<RideData>() {
        @Override
        public RideData createFromParcel(Parcel in) {
            return new RideData(in);
        }

        @Override
        public RideData[] newArray(int size) {
            return new RideData[size];
        }
    };

    public String getdRideDate() {
        return dRideDate;
    }

    public void setdRideDate(String dRideDate) {
        this.dRideDate = dRideDate;
    }

    public String gettRideTime() {
        return tRideTime;
    }

    public void settRideTime(String tRideTime) {
        this.tRideTime = tRideTime;
    }

    public String getvEndPoint() {
        return vEndPoint;
    }

    public void setvEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public String getvStartPoint() {
        return vStartPoint;
    }

    public void setvStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vStartPoint);
        dest.writeString(vEndPoint);
        dest.writeString(dRideDate);
        dest.writeString(tRideTime);
    }
}
