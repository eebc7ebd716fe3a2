/*
 * Carries a flat list of TripDataDriverModel, unlike RecurringTripResponce, which groups the same
 * model into nested lists.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TripDataDriverModel;

import java.util.ArrayList;

public class UpcomingTripDriverResponse extends BaseResponse {
    private ArrayList<TripDataDriverModel> data;

    public ArrayList<TripDataDriverModel> getData() {
        return data;
    }

    public void setData(ArrayList<TripDataDriverModel> data) {
        this.data = data;
    }
}
