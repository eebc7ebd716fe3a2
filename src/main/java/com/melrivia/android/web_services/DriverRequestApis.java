/*
 * Declares a Retrofit login call that posts email and password as a form-encoded body to the
 * relative path login and yields a UserResponse.
 */
package com.melrivia.android.web_services;

import com.melrivia.android.web_services.responses.UserResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 Network APIs to communicate with the server
 */
public interface DriverRequestApis {

    String PARAM_EMAIL = "email";
    String PARAM_PASSWORD = "password";

    @FormUrlEncoded
    @POST("login")
    Call<UserResponse> login(@Field(PARAM_EMAIL) String email,
                                @Field(PARAM_PASSWORD) String password);


}
