/*
 * Carries a list of UpcomingTripUserModel entries; getData returns the field itself, null if never
 * assigned.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.UpcomingTripUserModel;

import java.util.ArrayList;

public class UpcomingTripResponse extends BaseResponse {

    private ArrayList<UpcomingTripUserModel> data;

    public ArrayList<UpcomingTripUserModel> getData() {
        return data;
    }
}
