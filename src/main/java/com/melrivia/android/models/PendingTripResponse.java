/*
 * Extends the shared base response with a list whose entries are themselves lists of
 * UpcomingTripUserModel, giving nested groups.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PendingTripResponse extends BaseResponse {
    private List<ArrayList<UpcomingTripUserModel>> data;

    public List<ArrayList<UpcomingTripUserModel>> getData() {
        return data;
    }

    public void setData(List<ArrayList<UpcomingTripUserModel>> data) {
        this.data = data;
    }
}
