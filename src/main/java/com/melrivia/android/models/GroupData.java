/*
 * Holds one group chat entry decoded from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the private String fields using the keys named in the annotations, and
 * callers use plain getters and setters. writeToParcel flattens the object and the Parcel
 * constructor rebuilds it, so both must share one field order and, for each field, the same choice
 * between writeValue and writeString. A field added or moved on one side only makes every later
 * field read the wrong bytes.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupData implements Parcelable {

    @SerializedName("iGroupChatId")
    @Expose
    private String iGroupChatId;
    @SerializedName("iDriverId")
    @Expose
    private String iDriverId;
    @SerializedName("iUserId")
    @Expose
    private String iUserId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("iRideId")
    @Expose
    private String iRideId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("message_created_at")
    @Expose
    private String messageCreatedAt;
    @SerializedName("last_message_read")
    @Expose
    private String lastMessageRead;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Leaves all fields null; Gson uses a no-arg constructor like this one, when present, before
     * setting fields by reflection.
     */
    public GroupData() {
    }

    /**
     * Reads fourteen values back in the exact order writeToParcel wrote them. Fields written with
     * writeValue must be read with readValue, and fields written with writeString with readString,
     * because writeValue puts a type tag before the data and readString expects none.
     */
    protected GroupData(Parcel in) {
        // readValue reads the tag first, so a null written by writeValue comes back as null; the
        // cast expects the stored tag to be a string.
        iGroupChatId = (String) in.readValue(String.class.getClassLoader());
        iDriverId = (String) in.readValue(String.class.getClassLoader());
        iUserId = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        iRideId = (String) in.readValue(String.class.getClassLoader());
        // readString returns null when writeString was given null, so empty fields survive the
        // round trip.
        message = in.readString();
        image = in.readString();
        messageType = in.readString();
        messageCreatedAt = (String) in.readValue(String.class.getClassLoader());
        lastMessageRead = in.readString();
        id = (String) in.readValue(String.class.getClassLoader());
        name = in.readString();
        status = in.readString();
        imageUrl = in.readString();
    }


    /**
     * The Android framework finds this static field by name to rebuild GroupData objects and
     * arrays from a Parcel.
     */
    public static final Creator<GroupData> CREATOR = new Creator<GroupData>() {
        @Override
        public GroupData createFromParcel(Parcel in) {
            return new GroupData(in);
        }

        @Override
        public GroupData[] newArray(int size) {
            return new GroupData[size];
        }
    };

    public String getIGroupChatId() {
        return iGroupChatId;
    }


    public void setIGroupChatId(String iGroupChatId) {
        this.iGroupChatId = iGroupChatId;
    }


    public String getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }


    public String getIUserId() {
        return iUserId;
    }


    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }


    public String getCreatedAt() {
        return createdAt;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public String getIRideId() {
        return iRideId;
    }


    public void setIRideId(String iRideId) {
        this.iRideId = iRideId;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getImage() {
        return image;
    }


    public void setImage(String image) {
        this.image = image;
    }


    public String getMessageType() {
        return messageType;
    }


    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }


    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }


    public void setMessageCreatedAt(String messageCreatedAt) {
        this.messageCreatedAt = messageCreatedAt;
    }


    public String getLastMessageRead() {
        return lastMessageRead;
    }


    public void setLastMessageRead(String lastMessageRead) {
        this.lastMessageRead = lastMessageRead;
    }


    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getStatus() {
        return status;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(iGroupChatId);
        dest.writeValue(iDriverId);
        dest.writeValue(iUserId);
        dest.writeValue(createdAt);
        dest.writeValue(iRideId);
        dest.writeString(message);
        dest.writeString(image);
        dest.writeString(messageType);
        dest.writeValue(messageCreatedAt);
        // lastMessageRead is written with writeString while its neighbours use writeValue; the
        // constructor mirrors that choice field by field, and both sides must keep doing so.
        dest.writeString(lastMessageRead);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(imageUrl);
    }
}
