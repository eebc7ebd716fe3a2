/*
 * Carries one ChatBaseModel in data, readable only through getData, with no setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.ChatBaseModel;

public class GetChatDetailsResponse extends BaseResponse {
    private ChatBaseModel data;

    public ChatBaseModel getData() {
        return data;
    }
}
