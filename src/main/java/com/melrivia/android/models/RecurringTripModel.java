/*
 * Extends the shared base response with a data list of RecurringTripDetailModel, whose entries are
 * also Serializable.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class RecurringTripModel extends BaseResponse implements Serializable {
    ArrayList<RecurringTripDetailModel> data;

    public ArrayList<RecurringTripDetailModel> getData() {
        return data;
    }

    public void setData(ArrayList<RecurringTripDetailModel> data) {
        this.data = data;
    }
}
