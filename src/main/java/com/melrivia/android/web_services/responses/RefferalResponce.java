package com.melrivia.android.web_services.responses;

import unnamed.ApiField;

public class RefferalResponce  extends BaseResponse {
    /**
     * ApiField names this data, the same as the field name.
     */
    @ApiField(name = "data")
    RefferalDataDetail data;

    public RefferalDataDetail getData() {
        return data;
    }

    public void setData(RefferalDataDetail data) {
        this.data = data;
    }
}
