// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK): a place with
// the fields a fetch asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        /**
         * The real Place.Field has many more values, such as NAME and ADDRESS; this stub has two.
         */
        ID, LAT_LNG
    }

    private final String id;
    private final LatLng latLng;

    private Place(Builder builder) {
        this.id = builder.id;
        this.latLng = builder.latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static final class Builder {
        private String id;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
