/*
 * Represents one chat message with its chat, ride, sender and receiver ids, text, image, type,
 * read status and timestamps, all Strings that Gson fills from the annotated keys. writeToParcel
 * and the Parcel constructor share a fixed order of twelve fields and, for each field, a choice
 * between writeValue and writeString, so the two sides must change together.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message implements Parcelable {

    @SerializedName("iUserChatId")
    @Expose
    private String iUserChatId;
    @SerializedName("iGroupChatId")
    @Expose
    private String iGroupChatId;
    @SerializedName("iRideId")
    @Expose
    private String iRideId;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("send_user_id")
    @Expose
    private String sendUserId;
    @SerializedName("receiver_user_id")
    @Expose
    private String receiverUserId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("read_status")
    @Expose
    private String readStatus;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Leaves every field null for Gson or callers to fill.
     */
    public Message() {
    }

    /**
     * Reads twelve values back in write order. Ids and timestamps were written with writeValue,
     * which adds a type tag, while userType and the text fields used writeString; reading a field
     * with the other method misreads the stream from that point on.
     */
    protected Message(Parcel in) {
        // A null written by writeValue reads back as null; the cast expects the stored tag to be a
        // string.
        iUserChatId = (String) in.readValue(String.class.getClassLoader());
        iGroupChatId = (String) in.readValue(String.class.getClassLoader());
        iRideId = (String) in.readValue(String.class.getClassLoader());
        // userType sits between iRideId and sendUserId in both methods; moving it on one side
        // shifts every later field.
        userType = in.readString();
        sendUserId = (String) in.readValue(String.class.getClassLoader());
        receiverUserId = (String) in.readValue(String.class.getClassLoader());
        message = in.readString();
        image = in.readString();
        messageType = in.readString();
        readStatus = in.readString();
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The framework locates this field by name to create Message instances and arrays.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public String getIUserChatId() {
        return iUserChatId;
    }


    public void setIUserChatId(String iUserChatId) {
        this.iUserChatId = iUserChatId;
    }

    public String getIGroupChatId() {
        return iGroupChatId;
    }


    public void setIGroupChatId(String iGroupChatId) {
        this.iGroupChatId = iGroupChatId;
    }

    public String getIRideId() {
        return iRideId;
    }

    public void setIRideId(String iRideId) {
        this.iRideId = iRideId;
    }


    public String getUserType() {
        return userType;
    }


    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSendUserId() {
        return sendUserId;
    }


    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }


    public String getReceiverUserId() {
        return receiverUserId;
    }


    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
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


    public String getReadStatus() {
        return readStatus;
    }


    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }


    public String getUpdatedAt() {
        return updatedAt;
    }


    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public String getCreatedAt() {
        return createdAt;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the stream: iUserChatId, iGroupChatId and iRideId go first as
        // tagged values, then userType as a plain string, and so on down to createdAt.
        dest.writeValue(iUserChatId);
        dest.writeValue(iGroupChatId);
        dest.writeValue(iRideId);
        dest.writeString(userType);
        dest.writeValue(sendUserId);
        dest.writeValue(receiverUserId);
        dest.writeString(message);
        dest.writeString(image);
        dest.writeString(messageType);
        dest.writeString(readStatus);
        dest.writeValue(updatedAt);
        dest.writeValue(createdAt);
    }
}
