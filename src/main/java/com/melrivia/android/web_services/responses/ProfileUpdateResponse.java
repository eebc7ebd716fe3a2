/*
 * Carries the ProfileUpdate data, exposed through getProfileData rather than getData.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.ProfileUpdate;

public class ProfileUpdateResponse  extends BaseResponse {

    private ProfileUpdate data;

    public ProfileUpdate getProfileData() {
        return data;
    }
}
