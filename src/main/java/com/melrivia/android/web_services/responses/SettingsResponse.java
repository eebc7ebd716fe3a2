/*
 * Carries a list of Setting, exposed through getSettings rather than getData.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.Setting;

import java.util.ArrayList;

public class SettingsResponse extends BaseResponse {

    private ArrayList<Setting> data;

    public ArrayList<Setting> getSettings() {
        return data;
    }
}
