/*
 * Holds a driver's profile: photo, identity and contact details, vehicle description, rating and
 * ride count, and travel preferences. Every value is a String, including counts and ratings, so
 * callers must parse them before comparing or adding. It is Serializable, so it can be stored or
 * passed as one object in Java-serialized form.
 */
package com.melrivia.android.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DriverDetailModel implements Serializable {

    /**
     * These package-private fields have no annotations, so a reflective mapper such as Gson binds
     * them by their exact names; renaming one changes the JSON key it reads.
     */
    String vImage;
    String iDriverId;
    String fullname;
    /**
     * isVerified is a String, not a boolean, so compare it as text.
     */
    String isVerified;
    String bioData;
    String vMake;
    String vPlateno;
    String vColour;
    String vTitle_EN;
    String memberSince;
    String eComfort;
    /**
     * Count and rating arrive as text, for example "4.5". Integer.parseInt or Double.parseDouble
     * is needed before use, and both throw on null or empty input.
     */
    String rideCompletedCount;
    String aboutTrip;
    String avgRating;
    String eGender;
    String vPhone;
    String dBirthDate;
    /**
     * viImage is a separate field from vImage above, with its own getter getViImage; nothing here
     * copies one into the other.
     */
    String viImage;

    /**
     * The five preference fields use the prefrence spelling, as do their getters and setters, and
     * a mapper that matches by name expects that spelling in the input too.
     */
    String prefrenceMusic;
    String prefrencePets;
    String prefrenceFood;
    String prefrenceLuggage;
    String prefrenceSmoking;
    /**
     * This is the only private field and the only annotated one. Its key equals the field name, so
     * the annotation keeps that key even if the field is renamed.
     */
    @SerializedName(value = "iRidePointId")
    private String iRidePointId;

    public String getvImage() {
        return vImage;
    }

    public String getiDriverId() {
        return iDriverId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getBioData() {
        return bioData;
    }

    public String getvMake() {
        return vMake;
    }

    public String getvPlateno() {
        return vPlateno;
    }

    public String getvColour() {
        return vColour;
    }

    public String getvTitle_EN() {
        return vTitle_EN;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String geteComfort() {
        return eComfort;
    }

    public String getRideCompletedCount() {
        return rideCompletedCount;
    }

    public String getAboutTrip() {
        return aboutTrip;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public String geteGender() {
        return eGender;
    }

    public String getvPhone() {
        return vPhone;
    }

    public String getdBirthDate() {
        return dBirthDate;
    }

    public String getViImage() {
        return viImage;
    }

    public String getPrefrenceMusic() {
        return prefrenceMusic;
    }

    public String getPrefrencePets() {
        return prefrencePets;
    }

    public String getPrefrenceFood() {
        return prefrenceFood;
    }

    public String getPrefrenceLuggage() {
        return prefrenceLuggage;
    }

    public String getPrefrenceSmoking() {
        return prefrenceSmoking;
    }

    public String getiRidePointId() {
        return iRidePointId;
    }

    public void setvImage(String vImage) {
        this.vImage = vImage;
    }

    public void setiDriverId(String iDriverId) {
        this.iDriverId = iDriverId;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setBioData(String bioData) {
        this.bioData = bioData;
    }

    public void setvMake(String vMake) {
        this.vMake = vMake;
    }

    public void setvPlateno(String vPlateno) {
        this.vPlateno = vPlateno;
    }

    public void setvColour(String vColour) {
        this.vColour = vColour;
    }

    public void setvTitle_EN(String vTitle_EN) {
        this.vTitle_EN = vTitle_EN;
    }

    public void setMemberSince(String memberSince) {
        this.memberSince = memberSince;
    }

    public void seteComfort(String eComfort) {
        this.eComfort = eComfort;
    }

    public void setRideCompletedCount(String rideCompletedCount) {
        this.rideCompletedCount = rideCompletedCount;
    }

    public void setAboutTrip(String aboutTrip) {
        this.aboutTrip = aboutTrip;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public void seteGender(String eGender) {
        this.eGender = eGender;
    }

    public void setvPhone(String vPhone) {
        this.vPhone = vPhone;
    }

    public void setdBirthDate(String dBirthDate) {
        this.dBirthDate = dBirthDate;
    }

    public void setViImage(String viImage) {
        this.viImage = viImage;
    }

    public void setPrefrenceMusic(String prefrenceMusic) {
        this.prefrenceMusic = prefrenceMusic;
    }

    public void setPrefrencePets(String prefrencePets) {
        this.prefrencePets = prefrencePets;
    }

    public void setPrefrenceFood(String prefrenceFood) {
        this.prefrenceFood = prefrenceFood;
    }

    public void setPrefrenceLuggage(String prefrenceLuggage) {
        this.prefrenceLuggage = prefrenceLuggage;
    }

    public void setPrefrenceSmoking(String prefrenceSmoking) {
        this.prefrenceSmoking = prefrenceSmoking;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }
}
