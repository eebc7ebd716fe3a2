/*
 * Carries trips as a list of lists of TripDataDriverModel, each outer entry being a group of
 * trips, with a getter and a setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TripDataDriverModel;

import java.util.ArrayList;

public class RecurringTripResponce extends BaseResponse {
  private ArrayList<ArrayList<TripDataDriverModel>> data;

    public ArrayList<ArrayList<TripDataDriverModel>> getData() {
        return data;
    }

    public void setData(ArrayList<ArrayList<TripDataDriverModel>> data) {
        this.data = data;
    }
}
