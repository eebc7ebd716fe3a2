/*
 * Holds one setting record, an int id plus a title and a description, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields and CREATOR rebuilds them
 * through the protected constructor.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Setting implements Parcelable {
    private int iSettingId;
    private String vTitle;
    private String tDesc;

    /**
     * Reads in exactly the order writeToParcel writes: int, title, description. Reordering either
     * side gives the fields the wrong values.
     */
    protected Setting(Parcel in) {
        iSettingId = in.readInt();
        vTitle = in.readString();
        tDesc = in.readString();
    }

    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        @Override
        public Setting createFromParcel(Parcel in) {
            return new Setting(in);
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };

    public int getiSettingId() {
        return iSettingId;
    }

    public String gettDesc() {
        return tDesc;
    }

    public String getvTitle() {
        return vTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iSettingId);
        dest.writeString(vTitle);
        dest.writeString(tDesc);
    }
}
