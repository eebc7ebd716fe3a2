package com.melrivia.android.web_services.responses;

import java.util.ArrayList;

/**
 * Response of getdriverreview / getuserreview: the list of reviews under "data".
 */
public class ReviewBaseResponce extends BaseResponse {

    ArrayList<ReviewData> data;

    public ArrayList<ReviewData> getData() {
        return data;
    }
}
