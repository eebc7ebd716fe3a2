/*
 * Carries a user's profile values (email, phone, a phone verification value, first and last names,
 * image and country) as Strings mapped from JSON keys, and passes them between Android components
 * as a Parcelable. Every field is written and read with writeString and readString in one fixed
 * order.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdate implements Parcelable {

    @SerializedName("vEmail")
    @Expose
    private String vEmail;
    @SerializedName("vPhone")
    @Expose
    private String vPhone;
    @SerializedName("ePhoneVarify")
    @Expose
    private String ePhoneVarify;
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName;
    @SerializedName("vLastName")
    @Expose
    private String vLastName;
    @SerializedName("vImage")
    @Expose
    private String vImage;
    @SerializedName("vCountry")
    @Expose
    private String vCountry;

    /**
     * This protected Parcel constructor is the only one declared, so code outside this package and
     * its subclasses cannot create an instance with new.
     */
    protected ProfileUpdate(Parcel in) {
        // Seven reads in the same order as writeToParcel: vEmail, vPhone, ePhoneVarify,
        // vFirstName, vLastName, vImage, vCountry. Reordering either side swaps values between
        // fields.
        vEmail = in.readString();
        vPhone = in.readString();
        ePhoneVarify = in.readString();
        vFirstName = in.readString();
        vLastName = in.readString();
        vImage = in.readString();
        vCountry = in.readString();
    }

    /**
     * The framework uses this field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ProfileUpdate> CREATOR = new Creator<ProfileUpdate>() {
        @Override
        public ProfileUpdate createFromParcel(Parcel in) {
            return new ProfileUpdate(in);
        }

        @Override
        public ProfileUpdate[] newArray(int size) {
            return new ProfileUpdate[size];
        }
    };

    public String getEPhoneVarify() {
        return ePhoneVarify;
    }


    public void setEPhoneVarify(String ePhoneVarify) {
        this.ePhoneVarify = ePhoneVarify;
    }


    public String getVCountry() {
        return vCountry;
    }


    public void setVCountry(String vCountry) {
        this.vCountry = vCountry;
    }


    public String getVEmail() {
        return vEmail;
    }


    public void setVEmail(String vEmail) {
        this.vEmail = vEmail;
    }


    public String getVFirstName() {
        return vFirstName;
    }


    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }


    public String getVImage() {
        return vImage;
    }


    public void setVImage(String vImage) {
        this.vImage = vImage;
    }


    public String getVLastName() {
        return vLastName;
    }


    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }


    public String getVPhone() {
        return vPhone;
    }


    public void setVPhone(String vPhone) {
        this.vPhone = vPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a marker that readString turns back into null.
        dest.writeString(vEmail);
        dest.writeString(vPhone);
        dest.writeString(ePhoneVarify);
        dest.writeString(vFirstName);
        dest.writeString(vLastName);
        dest.writeString(vImage);
        dest.writeString(vCountry);
    }
}
