/*
 * Pairs a driver detail model with a ride detail model in one Serializable holder. Each has a
 * plain getter and setter, and either stays null until set.
 */
package com.melrivia.android.models;

import java.io.Serializable;

public class SingleTripData implements Serializable {

    public DriverDetailModel getDriverdetails() {
        return driverdetails;
    }

    public void setDriverdetails(DriverDetailModel driverdetails) {
        this.driverdetails = driverdetails;
    }

    DriverDetailModel driverdetails;

    public RideDetailsModel getRidedetails() {
        return ridedetails;
    }

    public void setRidedetails(RideDetailsModel ridedetails) {
        this.ridedetails = ridedetails;
    }

    RideDetailsModel ridedetails;
}
