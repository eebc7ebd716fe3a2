/*
 * Carries one stop on a route as strings: the start and end point names and the start latitude and
 * longitude. It moves between Android components as a Parcelable.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakPoint implements Parcelable {
    
    String vStartPointLatitude;
    String vStartPointLongitude;
    String vStartPoint;
    String vEndPoint;

    /**
     * Reads the four strings in the exact order writeToParcel writes them: start point, end point,
     * latitude, then longitude. That order differs from the field declaration order, and
     * reordering only one side would put values in the wrong fields.
     */
    public BreakPoint(Parcel in) {
        vStartPoint = in.readString();
        vEndPoint = in.readString();
        vStartPointLatitude = in.readString();
        vStartPointLongitude = in.readString();
    }

    /**
     * Android uses this creator to rebuild BreakPoint objects from a parcel, one at a time or as
     * arrays.
     */
    public static final Creator<BreakPoint> CREATOR = new Creator<BreakPoint>() {
        @Override
        public BreakPoint createFromParcel(Parcel in) {
            return new BreakPoint(in);
        }

        @Override
        public BreakPoint[] newArray(int size) {
            return new BreakPoint[size];
        }
    };

    public String getvEndPoint() {
        return vEndPoint;
    }

    public String getvStartPoint() {
        return vStartPoint;
    }

    public String getvStartPointLatitude() {
        return vStartPointLatitude;
    }

    public String getvStartPointLongitude() {
        return vStartPointLongitude;
    }

    public void setvEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public void setvStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public void setvStartPointLatitude(String vStartPointLatitude) {
        this.vStartPointLatitude = vStartPointLatitude;
    }

    public void setvStartPointLongitude(String vStartPointLongitude) {
        this.vStartPointLongitude = vStartPointLongitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this write order in step with the Parcel constructor.
        parcel.writeString(vStartPoint);
        parcel.writeString(vEndPoint);
        parcel.writeString(vStartPointLatitude);
        parcel.writeString(vStartPointLongitude);
    }
}
