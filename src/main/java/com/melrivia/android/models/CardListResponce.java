/*
 * Wraps the saved-card reply: the BaseResponse fields plus a data list of CardListDetail, which
 * stays null until set.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;

public class CardListResponce extends BaseResponse {
    ArrayList<CardListDetail> data;

    public ArrayList<CardListDetail> getData() {
        return data;
    }

    public void setData(ArrayList<CardListDetail> data) {
        this.data = data;
    }
}
