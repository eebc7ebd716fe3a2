/*
 * Carries one TripDetialsUserSide in data, readable only through getData.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.TripDetialsUserSide;

public class TripDetailsUserResponse  extends BaseResponse {

    private TripDetialsUserSide data;

    public TripDetialsUserSide getData() {
        return data;
    }

}
