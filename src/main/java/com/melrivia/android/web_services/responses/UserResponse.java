/*
 * Carries a User, as in the login reply of DriverRequestApis, plus a list of account type options;
 * the user has only a getter, while the options also have a setter.
 */
package com.melrivia.android.web_services.responses;

import com.melrivia.android.models.User;

import java.util.ArrayList;

public class UserResponse extends BaseResponse {

    private User data;

   private ArrayList<String> account_type_option;

    public ArrayList<String> getAccount_type_option() {
        return account_type_option;
    }

    public User getUser() {
        return data;
    }

    public void setAccount_type_option(ArrayList<String> account_type_option) {
        this.account_type_option = account_type_option;
    }
}
