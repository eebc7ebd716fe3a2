package com.melrivia.android.web_services.responses;

import com.google.gson.annotations.SerializedName;

public class RefferalResponce  extends BaseResponse {
    /**
     * SerializedName names this data, the same as the field name.
     */
    @SerializedName("data")
    RefferalDataDetail data;

    public RefferalDataDetail getData() {
        return data;
    }

    public void setData(RefferalDataDetail data) {
        this.data = data;
    }
}
