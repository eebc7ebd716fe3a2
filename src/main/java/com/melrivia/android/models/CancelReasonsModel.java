/*
 * Holds one ride cancellation reason as three strings: its id, display name and status. It is
 * Serializable, so it can travel in Java-serialized form.
 */
package com.melrivia.android.models;

import java.io.Serializable;

public class CancelReasonsModel implements Serializable {
    
    String rideCancelReasonId;
    String reasonName;
    String eStatus;

    public String getReasonName() {
        return reasonName;
    }

    public String getRideCancelReasonId() {
        return rideCancelReasonId;
    }

    public String geteStatus() {
        return eStatus;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setRideCancelReasonId(String rideCancelReasonId) {
        this.rideCancelReasonId = rideCancelReasonId;
    }

    public void seteStatus(String eStatus) {
        this.eStatus = eStatus;
    }
}
