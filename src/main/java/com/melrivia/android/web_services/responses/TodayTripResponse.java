/*
 * Carries today's trips as TodayTripModel entries, plus a pending request count and a user type
 * String; both extras are public fields that also have getters and setters.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TodayTripModel;

import java.util.ArrayList;

public class TodayTripResponse extends BaseResponse {

    private ArrayList<TodayTripModel> data;

  /**
   * Primitive int, so it reads 0 when never set.
   */
  public int driverPendingRequestCount;
  public String getUserType;

    public ArrayList<TodayTripModel> getData() {
        return data;
    }

    public int getDriverPendingRequestCount() {
        return driverPendingRequestCount;
    }

    public String getGetUserType() {
        return getUserType;
    }

    public void setDriverPendingRequestCount(int driverPendingRequestCount) {
        this.driverPendingRequestCount = driverPendingRequestCount;
    }

    public void setGetUserType(String getUserType) {
        this.getUserType = getUserType;
    }
}
