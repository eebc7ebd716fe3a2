/*
 * Holds a driver's name and position as plain strings, with getters and setters and no validation.
 * It is Serializable, so it can be put into an Intent or Bundle as one object, and latitude and
 * longitude must be parsed before numeric use.
 */
package com.melrivia.android.models;

import java.io.Serializable;

public class TrackDriverDetailModel implements Serializable {

    String driverLatitude;
    String driverLongitude;
    String driverName;

    public String getDriverLatitude() {
        return driverLatitude;
    }

    public String getDriverLongitude() {
        return driverLongitude;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverLatitude(String driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public void setDriverLongitude(String driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
