/*
 * Plain Serializable record of one recurring trip. It holds the days and their label, seat, start
 * and end points, departure and return times, a recurrence id, a trip description and a creation
 * time as Strings, plus two int flags. Only the default constructor exists, so every field starts
 * as null or 0 and is filled through setters or reflection.
 */
package com.melrivia.android.models;

import java.io.Serializable;

/**
 * Because it is Serializable, an instance can be put into an Intent extra or Bundle as it is.
 */
public class RecurringTripDetailModel implements Serializable {
    /**
     * The fields are package-private, so classes in this package can bypass the setters.
     */
    String days;
    String seat;
    String startPoint;
    String endPoint;
    /**
     * Both int flags stay 0 when never set, so a missing value cannot be told apart from an
     * explicit 0.
     */
    int isRoundTrip;
    int isAutoAccept;
    String recurrenceId;
    String aboutTrip;
    String departureTime;
    String returnTime;
    String daysLabel;
    String createdAt;

    public String getAboutTrip() {
        return aboutTrip;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDays() {
        return days;
    }

    public String getDaysLabel() {
        return daysLabel;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public int getIsAutoAccept() {
        return isAutoAccept;
    }

    public int getIsRoundTrip() {
        return isRoundTrip;
    }

    public String getRecurrenceId() {
        return recurrenceId;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getSeat() {
        return seat;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setAboutTrip(String aboutTrip) {
        this.aboutTrip = aboutTrip;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDaysLabel(String daysLabel) {
        this.daysLabel = daysLabel;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setIsAutoAccept(int isAutoAccept) {
        this.isAutoAccept = isAutoAccept;
    }

    public void setIsRoundTrip(int isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
    }

    public void setRecurrenceId(String recurrenceId) {
        this.recurrenceId = recurrenceId;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }


}
