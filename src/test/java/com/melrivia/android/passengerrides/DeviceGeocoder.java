package com.melrivia.android.passengerrides;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's geocoder in the place tests (Robolectric's own answers only the instance a test made, and the app makes
 * a new one for each look-up): every position is answered with the address a test set.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }
}
