/*
 * Carries a list of UserDetailsRequest entries in data, read through getData, with no setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.UserDetailsRequest;

import java.util.ArrayList;

public class UserbookedResponse extends BaseResponse {

    private ArrayList<UserDetailsRequest> data;

    public ArrayList<UserDetailsRequest> getData() {
        return data;
    }
}
