/*
 * Wraps a single FareDataModel with the fare result alongside the inherited status fields.
 */
package com.melrivia.android.web_services.responses;

public class CalculatefareModel extends BaseResponse {
    FareDataModel data;

    public FareDataModel getData() {
        return data;
    }

    public void setData(FareDataModel data) {
        this.data = data;
    }
}
