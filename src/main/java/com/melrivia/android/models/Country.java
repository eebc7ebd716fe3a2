/*
 * Holds one country entry (id, name, flag and dialling code) and passes it between Android
 * components as a Parcelable. Its only constructor reads from a Parcel, and it has no setters.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    public final static Parcelable.Creator<Country> CREATOR = new Creator<Country>() {

        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    private int iCountryId;
    private String vCountry;
    private String vCountryFlag;
    private String vPhoneCode;

    public Country(Parcel parcel) {
        iCountryId = parcel.readInt();
        vCountry = parcel.readString();
        vCountryFlag = parcel.readString();
        vPhoneCode = parcel.readString();
    }

    public int getiCountryId() {
        return iCountryId;
    }

    public String getvCountry() {
        return vCountry;
    }

    public String getvCountryFlag() {
        return vCountryFlag;
    }

    /**
     * Adds a plus sign on the way out, so a stored 44 returns +44. writeToParcel writes the raw
     * field, so a parcel round trip never doubles the sign.
     */
    public String getvPhoneCode() {
        return "+" + vPhoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(iCountryId);
        out.writeString(vCountry);
        out.writeString(vCountryFlag);
        out.writeString(vPhoneCode);
    }


}
