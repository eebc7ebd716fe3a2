/*
 * Holds a server reply with a numeric status, a method name, message text and a list of
 * SearchHistory entries, and makes it Parcelable. The nullable Integer status is encoded behind a
 * presence byte. The list is rebuilt through SearchHistory's own CREATOR, so that type must stay
 * Parcelable.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentSearchPlaceResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The null initializer is replaced by Gson when the key is present, and by the Parcel
     * constructor on unparcelling.
     */
    @SerializedName("searchhistory")
    @Expose
    private ArrayList<SearchHistory> searchhistory = null;

    protected RecentSearchPlaceResponse(Parcel in) {
        // A 0 byte means status was null when written, so no int follows; any other byte means an
        // int comes next. For example, status 200 is written as byte 1 and then 200.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        method = in.readString();
        message = in.readString();
        // Each entry is rebuilt through SearchHistory.CREATOR; a list written as null comes back
        // as null.
        searchhistory = in.createTypedArrayList(SearchHistory.CREATOR);
    }

    public static final Creator<RecentSearchPlaceResponse> CREATOR = new Creator<RecentSearchPlaceResponse>() {
        @Override
        public RecentSearchPlaceResponse createFromParcel(Parcel in) {
            return new RecentSearchPlaceResponse(in);
        }

        @Override
        public RecentSearchPlaceResponse[] newArray(int size) {
            return new RecentSearchPlaceResponse[size];
        }
    };

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<SearchHistory> getSearchhistory() {
        return searchhistory;
    }

    public void setSearchhistory(ArrayList<SearchHistory> searchhistory) {
        this.searchhistory = searchhistory;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot take null, so the flag byte goes before it.
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(method);
        dest.writeString(message);
        dest.writeTypedList(searchhistory);
    }
}
