/*
 * Carries one TripDetialsModelDriverSide in data, readable through getData, with no setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TripDetialsModelDriverSide;

public class TripDetailsResponse extends BaseResponse {

    private TripDetialsModelDriverSide data;

    public TripDetialsModelDriverSide getData() {
        return data;
    }
}
