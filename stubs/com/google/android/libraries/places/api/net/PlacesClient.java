// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * The library's fetchPhoto and findCurrentPlace calls are missing here.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
