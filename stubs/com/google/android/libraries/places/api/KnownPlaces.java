// Part of the stand-in for the Google Places SDK (no such class in the real SDK): the places the
// stand-in PlacesClient knows, a fixed list of South African places with their coordinates.
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class KnownPlaces {

    static final class Entry {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;

        Entry(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = new LatLng(latitude, longitude);
        }
    }

    /** All in South Africa (country code ZA). */
    static final List<Entry> ALL = Collections.unmodifiableList(Arrays.asList(
            new Entry("za-sandton-city", "Sandton City", "Rivonia Road, Sandhurst, Sandton, South Africa", -26.1076, 28.0567),
            new Entry("za-rosebank-mall", "Rosebank Mall", "Cradock Avenue, Rosebank, Johannesburg, South Africa", -26.1455, 28.0437),
            new Entry("za-park-station", "Johannesburg Park Station", "Rissik Street, Braamfontein, Johannesburg, South Africa", -26.1970, 28.0417),
            new Entry("za-vilakazi-street", "Vilakazi Street", "Orlando West, Soweto, Johannesburg, South Africa", -26.2385, 27.9081),
            new Entry("za-or-tambo-airport", "O.R. Tambo International Airport", "O R Tambo Airport Road, Kempton Park, South Africa", -26.1367, 28.2411),
            new Entry("za-union-buildings", "Union Buildings", "Government Avenue, Arcadia, Pretoria, South Africa", -25.7402, 28.2117),
            new Entry("za-menlyn-park", "Menlyn Park Shopping Centre", "Atterbury Road, Menlyn, Pretoria, South Africa", -25.7825, 28.2757),
            new Entry("za-va-waterfront", "V&A Waterfront", "Dock Road, Victoria & Alfred Waterfront, Cape Town, South Africa", -33.9036, 18.4207),
            new Entry("za-table-mountain-cableway", "Table Mountain Aerial Cableway", "Tafelberg Road, Table Mountain, Cape Town, South Africa", -33.9486, 18.4031),
            new Entry("za-cape-town-airport", "Cape Town International Airport", "Matroosfontein, Cape Town, South Africa", -33.9715, 18.6021),
            new Entry("za-stellenbosch-university", "Stellenbosch University", "Victoria Street, Stellenbosch Central, Stellenbosch, South Africa", -33.9328, 18.8644),
            new Entry("za-ushaka-marine-world", "uShaka Marine World", "Bell Street, Point, Durban, South Africa", -29.8677, 31.0456),
            new Entry("za-king-shaka-airport", "King Shaka International Airport", "La Mercy, Durban, South Africa", -29.6145, 31.1197),
            new Entry("za-gqeberha-boardwalk", "Boardwalk Mall", "Marine Drive, Summerstrand, Gqeberha, South Africa", -33.9846, 25.6617),
            new Entry("za-naval-hill", "Naval Hill", "Union Avenue, Bloemfontein, South Africa", -29.1037, 26.2346),
            new Entry("za-polokwane-city", "Polokwane City Centre", "Thabo Mbeki Street, Polokwane, South Africa", -23.9045, 29.4689),
            new Entry("za-riverside-mall", "Riverside Mall", "Government Boulevard, Riverside Park, Mbombela, South Africa", -25.4380, 30.9695)
    ));

    private KnownPlaces() {
    }

    /**
     * Lookup is a linear, exact, case-sensitive id match over ALL; an unknown or null id gives
     * null, since String.equals is false for a null argument.
     */
    static Entry byId(String id) {
        for (Entry entry : ALL) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
