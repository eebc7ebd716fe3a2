/*
 * Wraps a fare calculation reply: the BaseResponse fields plus a data list of Fare entries, which
 * stays null until set.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;

public class CalculateFareResponse extends BaseResponse {

    ArrayList<Fare> data;

    public ArrayList<Fare> getData() {
        return data;
    }

    public void setData(ArrayList<Fare> data) {
        this.data = data;
    }
}
