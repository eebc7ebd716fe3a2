/*
 * Carries one TripDetailsModel in data, with a getter and no setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TripDetailsModel;

public class TripDetialsResponse extends BaseResponse  {

    private TripDetailsModel data;

    public TripDetailsModel getData() {
        return data;
    }
}
