package com.melrivia.android.web_services;

import com.melrivia.android.web_services.responses.UserResponse;

import unnamed.ApiCall;
import unnamed.ApiEndpoint;
import unnamed.ApiParam;
import unnamed.ApiPost;

/**
 Network APIs to communicate with the server
 */
public interface DriverRequestApis {

    /**
     * These constants name the login parameters, so changing them changes the names sent with the
     * request.
     */
    String PARAM_EMAIL = "email";
    String PARAM_PASSWORD = "password";

    @ApiPost
    @ApiEndpoint(name = "login")
    ApiCall<UserResponse> login(@ApiParam(name = PARAM_EMAIL) String email,
                                @ApiParam(name = PARAM_PASSWORD) String password);


}
