// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services location
// settings check): the requests whose needs are checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    private final List<LocationRequest> requests;
    private final boolean alwaysShow;

    LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
        this.alwaysShow = alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder() {
        }

        public final Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public final Builder setAlwaysShow(boolean show) {
            this.alwaysShow = show;
            return this;
        }

        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests, alwaysShow);
        }
    }
}
