/*
 * Carries a list of CartypeModel entries; getData returns the list itself, not a copy.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.CartypeModel;

import java.util.ArrayList;

public class GetcartypeResponse extends BaseResponse {

    private ArrayList<CartypeModel> data;

    public ArrayList<CartypeModel> getData() {
        return data;
    }
}
