/*
 * Extends the shared base response with details about a passenger's incomplete profile: an int
 * flag, an int action code, and a title and a message as text.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

public class RequestRideModel extends BaseResponse {
    /**
     * Both ints stay 0 unless they are set, so a reply that omits them reads as zero.
     */
    int passengerIsProfileInComplete;
    int passengerPendingProfileAction;
    /**
     * The title and message stay null when absent, so callers that show them must handle null.
     */
    String passengerPendingProfileMessage;
    String passengerPendingProfileTitle;

    public int getPassengerIsProfileInComplete() {
        return passengerIsProfileInComplete;
    }

    public int getPassengerPendingProfileAction() {
        return passengerPendingProfileAction;
    }

    public String getPassengerPendingProfileMessage() {
        return passengerPendingProfileMessage;
    }

    public String getPassengerPendingProfileTitle() {
        return passengerPendingProfileTitle;
    }

    public void setPassengerIsProfileInComplete(int passengerIsProfileInComplete) {
        this.passengerIsProfileInComplete = passengerIsProfileInComplete;
    }

    public void setPassengerPendingProfileAction(int passengerPendingProfileAction) {
        this.passengerPendingProfileAction = passengerPendingProfileAction;
    }

    public void setPassengerPendingProfileMessage(String passengerPendingProfileMessage) {
        this.passengerPendingProfileMessage = passengerPendingProfileMessage;
    }

    public void setPassengerPendingProfileTitle(String passengerPendingProfileTitle) {
        this.passengerPendingProfileTitle = passengerPendingProfileTitle;
    }
}
