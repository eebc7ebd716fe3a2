// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services location
// settings check): the stand-in check only asks whether location is switched on, so the requests are
// not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public final Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public final Builder setAlwaysShow(boolean show) {
            return this;
        }

        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
