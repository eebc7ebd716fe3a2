package com.melrivia.android.utilities.route;

/**
 * A route request that failed: the Directions status (for example "ZERO_RESULTS" or
 * "REQUEST_DENIED"), or a transport error.
 */
public class RouteException extends Exception {

    public RouteException(String statusCode, String message) {
        super(message == null || message.isEmpty() ? statusCode : statusCode + ": " + message);
    }

    public RouteException(String message, Throwable cause) {
        super(message, cause);
    }
}
