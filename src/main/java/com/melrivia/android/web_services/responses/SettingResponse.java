/*
 * Carries a single Setting, unlike SettingsResponse, which carries a list.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.Setting;

public class SettingResponse extends BaseResponse {

    private Setting data;

    public Setting getSetting() {
        return data;
    }
}
