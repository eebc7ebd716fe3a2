/*
 * Holds one account's profile, vehicle, document, preference, identification and payout details,
 * mostly as strings, and passes them between Android components by implementing Parcelable. Under
 * Gson's default naming, each field name is its JSON key. The getters and setters are plain field
 * access with no checks or conversions. writeToParcel and the protected Parcel constructor are a
 * pair that must agree value by value, and CREATOR links that constructor to the platform's
 * unparceling. The user and booking ids, the bank account fields and the cancel reasons are left
 * out of the parcel, so they survive only on the instance that Gson or a setter filled.
 */
package com.melrivia.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {


    /**
     * The key given here equals the field name, so the mapping looks the same as Gson's default.
     * The annotation is what keeps the JSON key "vDOB" fixed if the field is ever renamed.
     */
    @SerializedName("vDOB")
    private String vDOB;

    /**
     * This is an int, so when the JSON has no such key the value stays 0. It is written to the
     * parcel as an int just before the two boolean bytes.
     */
    @SerializedName("userAccountId")
    private int userAccountId;
    /**
     * iUserId and iBookingId are never written by writeToParcel. An instance rebuilt through
     * CREATOR therefore has both as null, even if the source object had them set.
     */
    private String iUserId;
    private String iBookingId;
    /**
     * Fields declared together here are still parceled one at a time, each at its own fixed
     * position. Their order in the parcel follows writeToParcel, not the order of these
     * declarations.
     */
    private String iRidePointId, ePhoneVerified, eNotificationStatus, eTripStatus, iDriverId;
    private String vFirstName, vLastName, vPhone, vEmail, vImage, tAddress, iCountryId, vPhoneCode;
    private String eShowPhoneOnline, dAddedDate, vCurrentLatitude, vCurrentLongitude, eStatus, eUserType, vAuthKey, eLoginWith,iDriverVehicleId,vPlateno,vMake,vModel,vColour,vYear,iVehicleTypeId,vTitle;
    private String eLuggage,vIdentiCard,eIdentiCardStatus,vDrivingLicence,eDrivingLicenceStatus,vCompanyRegistration,eCompanyRegistrationStatus,vRcBook,eRcBookStatus;
    /**
     * An int flag that reads 0 when Gson finds no key. It is the first int in the parcel, between
     * eRcBookStatus and prefrenceMusic, so it must be read with readInt at that same slot.
     */
    private int isProfileInComplete;
    private String prefrenceMusic;
    private String prefrenceFood;
    private String prefrenceLuggage;
    private String prefrenceSmoking;
    private String pendingProfileTitle;
    private String pendingProfileMessage;
    /**
     * This is parceled as an int between pendingProfileMessage and vUserIdNumber. It has both a
     * getter and a setter.
     */
    private int pendingProfileAction;
    private String vUserIdNumber;
    private String employerName;
    private String licenceNumber;
    private String viImage;
    /**
     * The initializer sets 1 on new User(). Gson uses that no-arg constructor, so the value also
     * stays 1 when the JSON lacks this key. The Parcel constructor then overwrites it with
     * whatever value was written.
     */
    private int isLicenceNumberEdit = 1;
    /**
     * account_holder_name, account_number, bank_name, branch_name and account_type are not
     * parceled. Across a parcel round trip they come back null. Their JSON keys are these
     * snake_case field names, not the names of their getters.
     */
    private String account_holder_name;
    private String account_number;
    private String bank_name;
    private String branch_name;
    private String account_type;
    /**
     * This list is not parceled, so an unparceled copy has it null. The getter returns this same
     * list reference, so a caller's edits change this object.
     */
    private ArrayList<CancelReasonsModel> rideCancelReason;
    /**
     * This list is parceled with writeList and read back with readArrayList. It has a getter but
     * no setter, so only Gson or the Parcel constructor fills it.
     */
    private ArrayList<String> account_type_option;

    /**
     * These default to 0 when Gson finds no key. They are parceled as three consecutive ints in
     * make, model, colour order.
     */
    private int vMakeId, vModelId, vColourId;
    private String identificationType;
    private String passportCountryName;
    private String passportImage, vPassportNumber;
    private String invite_code;


    private String eGender;
    private String isRideProcessType;
    /**
     * This primitive field is exposed as a boxed Boolean through getIdentificationEdit and
     * setIdentificationEdit. It travels in the parcel as a single byte.
     */
    private boolean isIdentificationEdit;

    /**
     * This reads false unless Gson or setBankDetailsNotExist sets it. It is parceled as one byte,
     * right before bankDetailsNotExistMsg.
     */
    private boolean isBankDetailsNotExist;

    private String bankDetailsNotExistMsg;
    private int isProfileInCompleteCreateRide;

    /**
     * Returns the primitive directly, so the result is false when the value was never set.
     */
    public boolean isBankDetailsNotExist() {
        return isBankDetailsNotExist;
    }

    public String getBankDetailsNotExistMsg() {
        return bankDetailsNotExistMsg;
    }

    /**
     * Android finds this by its exact name CREATOR when it rebuilds a User from a parcel. It must
     * stay a public static final field of this class.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the values in the order
            // writeToParcel produced them.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The platform fills
            // the slots when it unparcels a typed array.
            return new User[size];
        }
    };

    /**
     * Gson and callers both create empty instances through this constructor. Field initializers
     * still run, so isLicenceNumberEdit starts at 1 and every other field at null, 0 or false.
     */
    public User() {

    }

    /**
     * A Parcel stores values by position with no names. This sequence must therefore match
     * writeToParcel step for step in both order and type. Inserting a read anywhere else shifts
     * every later value into the wrong field. A new field needs its read and its write added at
     * the same position at both ends.
     */
    protected User(Parcel in) {
        iDriverId = in.readString();
        iRidePointId = in.readString();
        ePhoneVerified = in.readString();
        eNotificationStatus = in.readString();
        eTripStatus = in.readString();
        vFirstName = in.readString();
        vLastName = in.readString();
        vPhone = in.readString();
        vEmail = in.readString();
        vImage = in.readString();
        tAddress = in.readString();
        iCountryId = in.readString();
        vPhoneCode = in.readString();
        eShowPhoneOnline = in.readString();
        dAddedDate = in.readString();
        vCurrentLatitude = in.readString();
        vCurrentLongitude = in.readString();
        eStatus = in.readString();
        eUserType = in.readString();
        vAuthKey = in.readString();
        eLoginWith = in.readString();
        iDriverVehicleId = in.readString();
        vPlateno = in.readString();
        vMake = in.readString();
        vModel = in.readString();
        vColour = in.readString();
        vYear = in.readString();
        iVehicleTypeId = in.readString();
        vTitle = in.readString();
        eLuggage = in.readString();

        // The document status pairs follow eLuggage in the same order as in writeToParcel.
        vIdentiCard = in.readString();
        eIdentiCardStatus = in.readString();
        vDrivingLicence = in.readString();
        eDrivingLicenceStatus = in.readString();
        vCompanyRegistration = in.readString();
        eCompanyRegistrationStatus = in.readString();
        vRcBook = in.readString();
        eRcBookStatus = in.readString();
        // This is the first int in the sequence. Reading it with readString instead would consume
        // the int's bytes as a string and misplace everything after it.
        isProfileInComplete = in.readInt();
        prefrenceMusic = in.readString();
        prefrenceFood = in.readString();
        prefrenceLuggage = in.readString();
        prefrenceSmoking = in.readString();
        pendingProfileTitle = in.readString();
        pendingProfileMessage = in.readString();
        pendingProfileAction = in.readInt();
        vUserIdNumber = in.readString();
        employerName = in.readString();
        vDOB = in.readString();
        licenceNumber = in.readString();
        viImage = in.readString();
        isLicenceNumberEdit = in.readInt();
        // Reads back the list written by writeList, using String's class loader to rebuild the
        // elements.
        account_type_option = in.readArrayList(String.class.getClassLoader());
        vMakeId = in.readInt();
        vModelId = in.readInt();
        vColourId = in.readInt();
        identificationType = in.readString();
        passportCountryName = in.readString();
        passportImage = in.readString();
        vPassportNumber = in.readString();
        invite_code = in.readString();
        eGender = in.readString();
        isRideProcessType = in.readString();
        // This int must be read after isRideProcessType and before the two boolean bytes, matching
        // the write side.
        userAccountId = in.readInt();
        // Each boolean was written as a byte of 1 or 0. Any non-zero byte reads as true.
        isIdentificationEdit = in.readByte() != 0;
        isBankDetailsNotExist = in.readByte() != 0;
        bankDetailsNotExistMsg = in.readString();
        // This is the last value read, paired with the last write. A field appended later goes
        // after this line and after the matching write.
        isProfileInCompleteCreateRide = in.readInt();
    }


    public String getInvite_code() {
        return invite_code;
    }

    public String getvDOB() {
        return vDOB;
    }

    public void setvDOB(String vDOB) {
        this.vDOB = vDOB;
    }

    public String geteGender() {
        return eGender;
    }

    public void seteGender(String eGender) {
        this.eGender = eGender;
    }


    public String getvUserIdNumber() {
        return vUserIdNumber;
    }

    public void setvUserIdNumber(String vUserIdNumber) {
        this.vUserIdNumber = vUserIdNumber;
    }

    /**
     * Returns 0 when neither Gson nor setUserAccountId has supplied a value.
     */
    public int getUserAccountId() {
        return userAccountId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    /**
     * Overrides the default of 1. The new value is carried through the parcel as an int.
     */
    public void setIsLicenceNumberEdit(int isLicenceNumberEdit) {
        this.isLicenceNumberEdit = isLicenceNumberEdit;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }


    public int getvColourId() {
        return vColourId;
    }

    public void setvColourId(int vColourId) {
        this.vColourId = vColourId;
    }

    public int getvMakeId() {
        return vMakeId;
    }

    /**
     * This writes the same field as setVMake further down, so the two setters are interchangeable.
     */
    public void setvMake(String vMake) {
        this.vMake = vMake;
    }
    public int getvModelId() {
        return vModelId;
    }

    public void setvModelId(int vModelId) {
        this.vModelId = vModelId;
    }

    public String getPassportImage() {
        return passportImage;
    }

    public void setPassportImage(String passportImage) {
        this.passportImage = passportImage;
    }

    public String getvPassportNumber() {
        return vPassportNumber;
    }

    public void setvPassportNumber(String vPassportNumber) {
        this.vPassportNumber = vPassportNumber;
    }

    public String getPassportCountryName() {
        return passportCountryName;
    }

    public void setPassportCountryName(String passportCountryName) {
        this.passportCountryName = passportCountryName;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }


    /**
     * Reads the field bank_name. Gson maps by field, so the JSON key stays "bank_name" whatever
     * this getter is called.
     */
    public String getBankName() {
        return bank_name;
    }

    public String getBranchName() {
        return branch_name;
    }


    /**
     * Yields 1 on a fresh instance unless the JSON or a setter supplied another value.
     */
    public int getIsLicenceNumberEdit() {
        return isLicenceNumberEdit;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public int getPendingProfileAction() {
        return pendingProfileAction;
    }

    public String getPendingProfileMessage() {
        return pendingProfileMessage;
    }

    public String getPendingProfileTitle() {
        return pendingProfileTitle;
    }

    public void setPendingProfileAction(int pendingProfileAction) {
        this.pendingProfileAction = pendingProfileAction;
    }

    public void setPendingProfileMessage(String pendingProfileMessage) {
        this.pendingProfileMessage = pendingProfileMessage;
    }

    public void setPendingProfileTitle(String pendingProfileTitle) {
        this.pendingProfileTitle = pendingProfileTitle;
    }

    public String getPrefrenceFood() {
        return prefrenceFood;
    }

    public String getPrefrenceLuggage() {
        return prefrenceLuggage;
    }

    public String getPrefrenceMusic() {
        return prefrenceMusic;
    }

    public String getPrefrenceSmoking() {
        return prefrenceSmoking;
    }

    public void setPrefrenceFood(String prefrenceFood) {
        this.prefrenceFood = prefrenceFood;
    }

    public void setPrefrenceLuggage(String prefrenceLuggage) {
        this.prefrenceLuggage = prefrenceLuggage;
    }

    public void setPrefrenceMusic(String prefrenceMusic) {
        this.prefrenceMusic = prefrenceMusic;
    }

    public void setPrefrenceSmoking(String prefrenceSmoking) {
        this.prefrenceSmoking = prefrenceSmoking;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public ArrayList<CancelReasonsModel> getRideCancelReason() {
        return rideCancelReason;
    }

    public void setRideCancelReason(ArrayList<CancelReasonsModel> rideCancelReason) {
        this.rideCancelReason = rideCancelReason;
    }

    /**
     * This int is parceled last, so its value survives a parcel round trip.
     */
    public int getIsProfileInCompleteCreateRide() {
        return isProfileInCompleteCreateRide;
    }

    public void setIsProfileInCompleteCreateRide(int isProfileInCompleteCreateRide) {
        this.isProfileInCompleteCreateRide = isProfileInCompleteCreateRide;
    }


    public String getELuggage() {
        return eLuggage;
    }

    public void setELuggage(String eLuggage) {
        this.eLuggage = eLuggage;
    }

    public String getVIdentiCard() {
        return vIdentiCard;
    }

    public void setVIdentiCard(String vIdentiCard) {
        this.vIdentiCard = vIdentiCard;
    }

    public String getEIdentiCardStatus() {
        return eIdentiCardStatus;
    }

    public void setEIdentiCardStatus(String eIdentiCardStatus) {
        this.eIdentiCardStatus = eIdentiCardStatus;
    }

    public String getVDrivingLicence() {
        return vDrivingLicence;
    }

    public void setVDrivingLicence(String vDrivingLicence) {
        this.vDrivingLicence = vDrivingLicence;
    }

    public String getEDrivingLicenceStatus() {
        return eDrivingLicenceStatus;
    }

    public void setEDrivingLicenceStatus(String eDrivingLicenceStatus) {
        this.eDrivingLicenceStatus = eDrivingLicenceStatus;
    }

    public String getVCompanyRegistration() {
        return vCompanyRegistration;
    }

    public void setVCompanyRegistration(String vCompanyRegistration) {
        this.vCompanyRegistration = vCompanyRegistration;
    }

    public String getECompanyRegistrationStatus() {
        return eCompanyRegistrationStatus;
    }

    public void setECompanyRegistrationStatus(String eCompanyRegistrationStatus) {
        this.eCompanyRegistrationStatus = eCompanyRegistrationStatus;
    }

    public String getVRcBook() {
        return vRcBook;
    }

    public void setVRcBook(String vRcBook) {
        this.vRcBook = vRcBook;
    }

    public String getERcBookStatus() {
        return eRcBookStatus;
    }

    public void setERcBookStatus(String eRcBookStatus) {
        this.eRcBookStatus = eRcBookStatus;
    }

    /**
     * Reads 0 when unset, because the field is a primitive int.
     */
    public int getIsProfileInComplete() {
        return isProfileInComplete;
    }

    public void setIsProfileInComplete(int isProfileInComplete) {
        this.isProfileInComplete = isProfileInComplete;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getIVehicleTypeId() {
        return iVehicleTypeId;
    }

    public void setIVehicleTypeId(String iVehicleTypeId) {
        this.iVehicleTypeId = iVehicleTypeId;
    }

    public String getiRidePointId() {
        return iRidePointId;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public String getVModel() {
        return vModel;
    }

    public void setVModel(String vModel) {
        this.vModel = vModel;
    }

    /**
     * This is carried through the parcel as a string, in the vehicle block between eLoginWith and
     * vPlateno.
     */
    public String getIDriverVehicleId() {
        return iDriverVehicleId;
    }

    public void setIDriverVehicleId(String iDriverVehicleId) {
        this.iDriverVehicleId = iDriverVehicleId;
    }

    public String getVPlateno() {
        return vPlateno;
    }

    public void setVPlateno(String vPlateno) {
        this.vPlateno = vPlateno;
    }

    public String getVMake() {
        return vMake;
    }

    /**
     * This writes the same field as setvMake above.
     */
    public void setVMake(String vMake) {
        this.vMake = vMake;
    }

    public String getVColour() {
        return vColour;
    }

    public void setVColour(String vColour) {
        this.vColour = vColour;
    }

    public String getVYear() {
        return vYear;
    }

    public void setVYear(String vYear) {
        this.vYear = vYear;
    }

    public String getELoginWith() {
        return eLoginWith;
    }

    public void setELoginWith(String eLoginWith) {
        this.eLoginWith = eLoginWith;
    }

    /**
     * This value is written to and read from the parcel like the other string fields, at the slot
     * between eUserType and eLoginWith.
     */
    public String getVAuthKey() {
        return vAuthKey;
    }

    public void setVAuthKey(String vAuthKey) {
        this.vAuthKey = vAuthKey;
    }

    public String getEUserType() {
        return eUserType;
    }

    public void setEUserType(String eUserType) {
        this.eUserType = eUserType;
    }

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public String getENotificationStatus() {
        return eNotificationStatus;
    }

    public void setENotificationStatus(String eNotificationStatus) {
        this.eNotificationStatus = eNotificationStatus;
    }

    /**
     * Coordinates are kept as strings exactly as received, with no parsing or range checks here.
     */
    public String getVCurrentLatitude() {
        return vCurrentLatitude;
    }

    public void setVCurrentLatitude(String vCurrentLatitude) {
        this.vCurrentLatitude = vCurrentLatitude;
    }

    public String getVCurrentLongitude() {
        return vCurrentLongitude;
    }

    public void setVCurrentLongitude(String vCurrentLongitude) {
        this.vCurrentLongitude = vCurrentLongitude;
    }

    public String getDAddedDate() {
        return dAddedDate;
    }

    public void setDAddedDate(String dAddedDate) {
        this.dAddedDate = dAddedDate;
    }

    public String getEShowPhoneOnline() {
        return eShowPhoneOnline;
    }

    public void setEShowPhoneOnline(String eShowPhoneOnline) {
        this.eShowPhoneOnline = eShowPhoneOnline;
    }

    public String getICountryId() {
        return iCountryId;
    }

    public void setICountryId(String iCountryId) {
        this.iCountryId = iCountryId;
    }

    public String getTAddress() {
        return tAddress;
    }

    public void setTAddress(String tAddress) {
        this.tAddress = tAddress;
    }

    public String getVImage() {
        return vImage;
    }

    public void setVImage(String vImage) {
        this.vImage = vImage;
    }

    public String getEPhoneVerified() {
        return ePhoneVerified;
    }

    public void setEPhoneVerified(String ePhoneVerified) {
        this.ePhoneVerified = ePhoneVerified;
    }

    public String getIDriverId() {
        return iDriverId;
    }

    public void setIDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }

    public String geteTripStatus() {
        return eTripStatus;
    }

    public void seteTripStatus(String eTripStatus) {
        this.eTripStatus = eTripStatus;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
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

    public String getVEmail() {
        return vEmail;
    }

    public void setVEmail(String vEmail) {
        this.vEmail = vEmail;
    }

    public String getVPhoneCode() {
        return vPhoneCode;
    }

    public void setVPhoneCode(String vPhoneCode) {
        this.vPhoneCode = vPhoneCode;
    }

    /**
     * There is no parcel slot behind this getter. After unparceling it returns null.
     */
    public String getIUserId() {
        return iUserId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }


    /**
     * Reads account_holder_name. That field can be set through either setAccount_holder_name or
     * setAccountHolderName.
     */
    public String getAccountHolderName() {
        return account_holder_name;
    }

    public String getAccountNumber() {
        return account_number;
    }


    public String getAccountType() {
        return account_type;
    }


    /**
     * This setter and setAccountHolderName both write account_holder_name. Whichever is called
     * last wins.
     */
    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public void setAccountHolderName(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public void setAccountNumber(String account_number) {
        this.account_number = account_number;
    }

    public void setAccountType(String account_type) {
        this.account_type = account_type;
    }

    public void setBankName(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBranchName(String branch_name) {
        this.branch_name = branch_name;
    }

    /**
     * Returns the stored list reference. It may be null if neither Gson nor a parcel supplied the
     * list.
     */
    public ArrayList<String> getAccount_type_option() {
        return account_type_option;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setViImage(String viImage) {
        this.viImage = viImage;
    }

    public void setIsRideProcessType(String isRideProcessType) {
        this.isRideProcessType = isRideProcessType;
    }

    public String getIsRideProcessType() {
        return isRideProcessType;
    }


    public String getViImage() {
        return viImage;
    }

    /**
     * iBookingId has no parcel slot, so this returns null on an instance rebuilt from a parcel.
     */
    public String getIBookingId() {
        return iBookingId;
    }


    public void setiBookingId(String iBookingId) {
        this.iBookingId = iBookingId;
    }

    /**
     * The Boolean argument is unboxed into the primitive field. Passing null therefore throws a
     * NullPointerException.
     */
    public void setIdentificationEdit(Boolean identificationEdit) {
        isIdentificationEdit = identificationEdit;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean getIdentificationEdit() {
        return isIdentificationEdit;
    }

    /**
     * The value is kept through the parcel as an int.
     */
    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }


    /**
     * Stored as a primitive and parceled as a byte of 1 or 0.
     */
    public void setBankDetailsNotExist(boolean bankDetailsNotExist) {
        isBankDetailsNotExist = bankDetailsNotExist;
    }


    public void setBankDetailsNotExistMsg(String bankDetailsNotExistMsg) {
        this.bankDetailsNotExistMsg = bankDetailsNotExistMsg;
    }


    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first value in the sequence, and the constructor reads iDriverId first.
        dest.writeString(this.iDriverId);
        dest.writeString(this.iRidePointId);
        dest.writeString(this.ePhoneVerified);
        dest.writeString(this.eNotificationStatus);
        dest.writeString(this.eTripStatus);
        dest.writeString(this.vFirstName);
        dest.writeString(this.vLastName);
        dest.writeString(this.vPhone);
        dest.writeString(this.vEmail);
        dest.writeString(this.vImage);
        dest.writeString(this.tAddress);
        dest.writeString(this.iCountryId);
        dest.writeString(this.vPhoneCode);
        dest.writeString(this.eShowPhoneOnline);
        dest.writeString(this.dAddedDate);
        dest.writeString(this.vCurrentLatitude);
        dest.writeString(this.vCurrentLongitude);
        dest.writeString(this.eStatus);
        dest.writeString(this.eUserType);
        dest.writeString(this.vAuthKey);
        dest.writeString(this.eLoginWith);
        dest.writeString(this.iDriverVehicleId);
        dest.writeString(this.vPlateno);
        dest.writeString(this.vMake);
        dest.writeString(this.vModel);
        dest.writeString(this.vColour);
        dest.writeString(this.vYear);
        dest.writeString(this.iVehicleTypeId);
        dest.writeString(this.vTitle);
        dest.writeString(this.eLuggage);

        // The document fields go in image-then-status pairs, mirrored in the constructor.
        dest.writeString(this.vIdentiCard);
        dest.writeString(this.eIdentiCardStatus);
        dest.writeString(this.vDrivingLicence);
        dest.writeString(this.eDrivingLicenceStatus);
        dest.writeString(this.vCompanyRegistration);
        dest.writeString(this.eCompanyRegistrationStatus);
        dest.writeString(this.vRcBook);
        dest.writeString(this.eRcBookStatus);
        // The first int in the stream. Its type must match the readInt at the same position on the
        // read side.
        dest.writeInt(this.isProfileInComplete);
        dest.writeString(this.prefrenceMusic);
        dest.writeString(this.prefrenceFood);
        dest.writeString(this.prefrenceLuggage);
        dest.writeString(this.prefrenceSmoking);
        dest.writeString(this.pendingProfileTitle);
        dest.writeString(this.pendingProfileMessage);
        dest.writeInt(this.pendingProfileAction);
        dest.writeString(this.vUserIdNumber);
        dest.writeString(this.employerName);
        dest.writeString(this.vDOB);
        dest.writeString(this.licenceNumber);
        dest.writeString(this.viImage);
        dest.writeInt(this.isLicenceNumberEdit);
        // writeList also handles a null list. readArrayList on the other side returns the matching
        // list.
        dest.writeList(this.account_type_option);
        dest.writeInt(this.vMakeId);
        dest.writeInt(this.vModelId);
        dest.writeInt(this.vColourId);
        dest.writeString(this.identificationType);
        dest.writeString(this.passportCountryName);
        dest.writeString(this.passportImage);
        dest.writeString(this.vPassportNumber);
        dest.writeString(this.invite_code);
        dest.writeString(this.eGender);
        dest.writeString(this.isRideProcessType);
        dest.writeInt(this.userAccountId);
        // Booleans are written as one byte each, 1 for true and 0 for false. The constructor turns
        // any non-zero byte back into true.
        dest.writeByte((byte) (this.isIdentificationEdit ? 1 : 0));
        dest.writeByte((byte) (this.isBankDetailsNotExist ? 1 : 0));
        dest.writeString(this.bankDetailsNotExistMsg);
        // This is the final write. New fields go after it and after the matching read in the
        // constructor.
        dest.writeInt(this.isProfileInCompleteCreateRide);
    }
}
