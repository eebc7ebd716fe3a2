/*
 * Holds one chat line, its text plus an isOwn flag, and passes it between Android components as a
 * Parcelable.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Chat implements Parcelable {


    public final static Creator<Chat> CREATOR = new Creator<Chat>() {


        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return (new Chat[size]);
        }

    };

    private boolean isOwn;
    private String message;

    protected Chat(Parcel in) {
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true. In both directions the byte comes first and the
        // message second.
        this.isOwn = in.readByte() != 0;
        this.message = in.readString();
    }

    public Chat() {

    }

    public Chat(boolean isOwn, String message) {
        this.isOwn = isOwn;
        this.message = message;
    }

    public boolean isOwn() {
        return isOwn;
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isOwn ? 1 : 0));
        dest.writeString(this.message);

    }
}
