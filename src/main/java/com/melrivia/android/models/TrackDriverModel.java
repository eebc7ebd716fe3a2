/*
 * Extends BaseResponse with a data payload of driver tracking details, and getData returns null
 * until data is set.
 */
package com.melrivia.android.models;

import com.melrivia.android.web_services.responses.BaseResponse;

public class TrackDriverModel extends BaseResponse {
    TrackDriverDetailModel data;

    public TrackDriverDetailModel getData() {
        return data;
    }

    public void setData(TrackDriverDetailModel data) {
        this.data = data;
    }
}
