/*
 * Wraps one GooglePlace held under result; unlike the other responses, it does not extend
 * BaseResponse.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.GooglePlace;

public class PlaceDetailResponse {

    private GooglePlace result;

    public GooglePlace getPlace() {
        return result;
    }

}
