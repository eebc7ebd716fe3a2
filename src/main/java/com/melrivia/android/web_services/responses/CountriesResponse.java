/*
 * Carries a list of Country; getCountries returns the data field itself, null if never assigned.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.Country;

import java.util.ArrayList;

public class CountriesResponse extends BaseResponse {

    private ArrayList<Country> data;

    public ArrayList<Country> getCountries() {
        return data;
    }
}
