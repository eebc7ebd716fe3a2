/*
 * Carries a single checkout id String alongside the inherited status fields.
 */
package com.melrivia.android.web_services.responses;

public class GetCheckoutIdResponse  extends BaseResponse{

    private String checkoout_id;

    public String getCheckoout_id() {
        return checkoout_id;
    }
}
