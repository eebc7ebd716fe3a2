/*
 * Holds a group chat thread as Gson reads it: the group chat id, a list of Message entries, group
 * and ride data objects and an int flag, each bound to a JSON key by @SerializedName. As a
 * Parcelable it writes the id with writeValue, the messages as a typed list and the group data as
 * a nested Parcelable. The Parcel constructor reads those three back in that same order.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatBaseModel implements Parcelable {
    public final static Creator<ChatBaseModel> CREATOR = new Creator<ChatBaseModel>() {
        @Override
        public ChatBaseModel createFromParcel(Parcel in) {
                return new ChatBaseModel(in);
        }

        @Override
        public ChatBaseModel[] newArray(int size) {
            return (new ChatBaseModel[size]);
        }

    };
    @Expose
    @SerializedName(value = "iGroupChatId")
    private String iGroupChatId;
    @Expose
    @SerializedName(value = "message")
    private ArrayList<Message> message = null;
    @Expose
    @SerializedName(value = "group_data")
    private GroupData groupData;
    @SerializedName(value = "ride_data")
    private RideData rideData;
    @Expose
    @SerializedName(value = "isChatAllow")
    private int isChatAllow;

    protected ChatBaseModel(Parcel in) {
        this.iGroupChatId = ((String) in.readValue((String.class.getClassLoader())));
        // createTypedArrayList rebuilds each entry with Message.CREATOR and returns null when a
        // null list was written, so a null message list stays null across the parcel.
        this.message = in.createTypedArrayList(Message.CREATOR);
        this.groupData = ((GroupData) in.readParcelable((GroupData.class.getClassLoader())));
    }

    public ChatBaseModel() {
    }

    /**
     * @return The iGroupChatId
     */
    public String getIGroupChatId() {
        return iGroupChatId;
    }

    /**
     * @param iGroupChatId The iGroupChatId
     */
    public void setIGroupChatId(String iGroupChatId) {
        this.iGroupChatId = iGroupChatId;
    }

    /**
     * @return The message
     */
    public ArrayList<Message> getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(ArrayList<Message> message) {
        this.message = message;
    }

    /**
     * @return The groupData
     */
    public GroupData getGroupData() {
        return groupData;
    }

    /**
     * @param groupData The group_data
     */
    public void setGroupData(GroupData groupData) {
        this.groupData = groupData;
    }

    /**
     * @return The rideData
     */
    public RideData getRideData() {
        return rideData;
    }

    /**
     * @param rideData The ride_data
     */
    public void setRideData(RideData rideData) {
        this.rideData = rideData;
    }


    /**
     * @return The isChatAllow
     */
    public int getIsChatAllow() {
        return isChatAllow;
    }

    /**
     * @param isChatAllow The isChatAllow
     */
    public void setIsChatAllow(int isChatAllow) {
        this.isChatAllow = isChatAllow;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(iGroupChatId);
        dest.writeTypedList(message);
        dest.writeParcelable(groupData, flags);
    }
}
