// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK). There is no Places
// web service here: the client answers from a fixed list of South African places (KnownPlaces).
// Autocomplete returns the places whose name or address holds every word typed (ignoring case);
// fetchPlace returns the known place with the asked-for fields, or fails with NOT_FOUND.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {

    /** PlacesStatusCodes.NOT_FOUND and INVALID_REQUEST of the real SDK. */
    private static final int NOT_FOUND = 9012;
    private static final int INVALID_REQUEST = 9013;

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                String query = request.getQuery() == null ? "" : request.getQuery().trim();
                List<AutocompletePrediction> predictions = new ArrayList<>();
                String country = request.getCountry();
                // Any country other than ZA gives no predictions here, as every known place is
                // South African; the real service searches whatever country is asked for.
                if (!query.isEmpty() && (country == null || country.equalsIgnoreCase("ZA"))) {
                    String[] words = query.toLowerCase(Locale.ROOT).split("\\s+");
                    for (KnownPlaces.Entry entry : KnownPlaces.ALL) {
                        String text = (entry.name + " " + entry.address).toLowerCase(Locale.ROOT);
                        boolean all = true;
                        for (String word : words) {
                            all &= text.contains(word);
                        }
                        if (all) {
                            // Only the first typed word is passed as the match to mark, whereas
                            // real predictions mark each range the service reports as matched.
                            predictions.add(AutocompletePrediction.builder(entry.id)
                                    .setPrimaryText(entry.name)
                                    .setSecondaryText(entry.address)
                                    .setFullText(entry.name + ", " + entry.address)
                                    .setMatchedText(words[0])
                                    .build());
                        }
                    }
                }
                // The task is already complete when returned, unlike the real client's, which
                // completes only after the network reply.
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                if (request.getPlaceFields() == null || request.getPlaceFields().isEmpty()) {
                    return Tasks.forException(new ApiException(new Status(INVALID_REQUEST, "INVALID_REQUEST")));
                }
                KnownPlaces.Entry entry = KnownPlaces.byId(request.getPlaceId());
                if (entry == null) {
                    return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
                }
                Place.Builder place = Place.builder();
                List<Place.Field> fields = request.getPlaceFields();
                if (fields.contains(Place.Field.ID)) {
                    place.setId(entry.id);
                }
                if (fields.contains(Place.Field.LAT_LNG)) {
                    place.setLatLng(entry.latLng);
                }
                return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
            }
        };
    }
}
