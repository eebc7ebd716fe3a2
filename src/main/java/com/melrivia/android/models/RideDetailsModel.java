/*
 * Holds the details of one ride as plain text fields, each with a getter and a setter, and
 * implements Serializable so a filled instance can be passed whole through Java serialization.
 * Nothing here checks, parses or converts a value. Each setter stores its argument as given, null
 * included, and each getter returns that same reference.
 */
package com.melrivia.android.models;

import java.io.Serializable;

/**
 * Every field is a String, which is itself Serializable, so default serialization covers all of
 * them. No serialVersionUID is declared, so the runtime derives one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class RideDetailsModel implements Serializable {

    /**
     * Fields have package access, so any class in this package can read or write them directly
     * without going through the accessors below.
     */
    String iCurrencyId;
    String iRideId;
    String iRidePointId;
    String iRidePriceId;
    String aboutTrip;

    /**
     * Coordinates are kept as text; a caller must parse them before any numeric use, and each
     * stays null until its setter runs.
     */
    String vStartPoint;
    String vEndPoint;
    String vStartPointLatitude;
    String vEndPointLatitude;
    String vStartPointLongitude;
    String vEndPointLongitude;
    String travelTime;
    String travelDistance;
    String awayDistance;

    /**
     * Dates and times are separate strings, and no format is enforced here, so whatever text the
     * source supplied is what a reader gets back.
     */
    String arrivalDate;
    String departureDate;
    String arrivalTime;
    String departureTime;
    String arrivalEndTime;
    String departureEndTime;
    /**
     * Kept as text rather than a boolean, so callers compare against whatever value the source
     * sends.
     */
    String isAutoAccept;
    String fPrice;

    /**
     * Each getter returns the stored reference as is, or null if its setter was never called.
     */
    public String getAboutTrip() {
        return aboutTrip;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalEndTime() {
        return arrivalEndTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getAwayDistance() {
        return awayDistance;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureEndTime() {
        return departureEndTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getIsAutoAccept() {
        return isAutoAccept;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    /**
     * Accessor names keep the field's lowercase prefix letter right after get or set, as in
     * getfPrice and setfPrice. Renaming a field therefore means renaming both of its accessors to
     * keep the pairs matched.
     */
    public String getfPrice() {
        return fPrice;
    }

    public String getiCurrencyId() {
        return iCurrencyId;
    }

    public String getiRideId() {
        return iRideId;
    }

    public String getiRidePointId() {
        return iRidePointId;
    }

    public String getiRidePriceId() {
        return iRidePriceId;
    }

    public String getvEndPoint() {
        return vEndPoint;
    }

    public String getvEndPointLatitude() {
        return vEndPointLatitude;
    }

    public String getvEndPointLongitude() {
        return vEndPointLongitude;
    }

    public String getvStartPoint() {
        return vStartPoint;
    }

    public String getvStartPointLatitude() {
        return vStartPointLatitude;
    }

    public String getvStartPointLongitude() {
        return vStartPointLongitude;
    }

    /**
     * Setters do no validation, so an empty or malformed string is stored unchanged and surfaces
     * only when a caller reads it.
     */
    public void setAboutTrip(String aboutTrip) {
        this.aboutTrip = aboutTrip;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalEndTime(String arrivalEndTime) {
        this.arrivalEndTime = arrivalEndTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAwayDistance(String awayDistance) {
        this.awayDistance = awayDistance;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureEndTime(String departureEndTime) {
        this.departureEndTime = departureEndTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setIsAutoAccept(String isAutoAccept) {
        this.isAutoAccept = isAutoAccept;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setfPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public void setiCurrencyId(String iCurrencyId) {
        this.iCurrencyId = iCurrencyId;
    }

    public void setiRideId(String iRideId) {
        this.iRideId = iRideId;
    }

    public void setiRidePointId(String iRidePointId) {
        this.iRidePointId = iRidePointId;
    }

    public void setiRidePriceId(String iRidePriceId) {
        this.iRidePriceId = iRidePriceId;
    }

    public void setvEndPoint(String vEndPoint) {
        this.vEndPoint = vEndPoint;
    }

    public void setvEndPointLatitude(String vEndPointLatitude) {
        this.vEndPointLatitude = vEndPointLatitude;
    }

    public void setvEndPointLongitude(String vEndPointLongitude) {
        this.vEndPointLongitude = vEndPointLongitude;
    }

    public void setvStartPoint(String vStartPoint) {
        this.vStartPoint = vStartPoint;
    }

    public void setvStartPointLatitude(String vStartPointLatitude) {
        this.vStartPointLatitude = vStartPointLatitude;
    }

    public void setvStartPointLongitude(String vStartPointLongitude) {
        this.vStartPointLongitude = vStartPointLongitude;
    }

}
