/*
 * Groups matched trips into two lists of SingleTripData, one for arrivals and one for departures,
 * on top of the BaseResponse fields.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;

public class AvailableMatchesList extends BaseResponse {
    
    /**
     * Either list stays null, not empty, when nothing sets it, so check it before iterating.
     */
    ArrayList<SingleTripData> arrivallist;
    ArrayList<SingleTripData> departurelist;
    
    public ArrayList<SingleTripData> getArrivallist() {
        return arrivallist;
    }

    public ArrayList<SingleTripData> getDeparturelist() {
        return departurelist;
    }

    public void setArrivallist(ArrayList<SingleTripData> arrivallist) {
        this.arrivallist = arrivallist;
    }

    public void setDeparturelist(ArrayList<SingleTripData> departurelist) {
        this.departurelist = departurelist;
    }
}
