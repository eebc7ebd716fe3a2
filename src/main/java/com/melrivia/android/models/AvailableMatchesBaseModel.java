/*
 * Holds the result of a ride match search: a nested AvailableMatchesList of trips, plus a search
 * log id, a recurrence flag, the passenger's start and end points and a round-trip value, on top
 * of the BaseResponse fields. It is Serializable, so it can travel as one object in
 * Java-serialized form.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.io.Serializable;

public class AvailableMatchesBaseModel extends BaseResponse implements Serializable {

    /**
     * Stays null until something sets it, so check it before reading arrivals or departures.
     */
    AvailableMatchesList availableride;

    String getUserRideSearchLogId;
    int isRecurrence;
    String passengerEndPoint;
    String passengerStartPoint;
    String eRoundTrip;

    public AvailableMatchesList getAvailableride() {
        return availableride;
    }

    /**
     * The doubled get prefix follows the field name getUserRideSearchLogId, which a name-based
     * mapper such as Gson matches exactly.
     */
    public String getGetUserRideSearchLogId() {
        return getUserRideSearchLogId;
    }

    public int getIsRecurrence() {
        return isRecurrence;
    }

    public String getPassengerEndPoint() {
        return passengerEndPoint;
    }

    public String getPassengerStartPoint() {
        return passengerStartPoint;
    }

    public String geteRoundTrip() {
        return eRoundTrip;
    }

    public void setAvailableride(AvailableMatchesList availableride) {
        this.availableride = availableride;
    }

    public void setGetUserRideSearchLogId(String getUserRideSearchLogId) {
        this.getUserRideSearchLogId = getUserRideSearchLogId;
    }


    public void setIsRecurrence(int isRecurrence) {
        this.isRecurrence = isRecurrence;
    }

    public void setPassengerEndPoint(String passengerEndPoint) {
        this.passengerEndPoint = passengerEndPoint;
    }

    public void setPassengerStartPoint(String passengerStartPoint) {
        this.passengerStartPoint = passengerStartPoint;
    }

    public void seteRoundTrip(String eRoundTrip) {
        this.eRoundTrip = eRoundTrip;
    }
}
