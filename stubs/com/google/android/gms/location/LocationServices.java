// Stand-in for com.google.android.gms.location.LocationServices (Google Play services fused location
// and settings check). Locations come from android.location.LocationManager (set in tests through
// Robolectric's ShadowLocationManager); the settings check reports whether location is switched on.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.IdentityHashMap;
import java.util.Map;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {

        private final Map<LocationListener, android.location.LocationListener> followed = new IdentityHashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            final Context context = client.getContext();
            removeLocationUpdates(client, listener);
            android.location.LocationListener deviceListener = listener::onLocationChanged;
            followed.put(listener, deviceListener);
            // Unlike the fused provider, fixes come from the GPS and network providers of
            // LocationManager at the request's interval, and success is returned even when neither
            // provider could be followed.
            DeviceLocation.follow(context, request.getInterval(), deviceListener);
            // Like the fused provider, a fresh request is answered with the last known fix first.
            final Location last = DeviceLocation.lastKnown(context);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (followed.get(listener) == deviceListener) {
                        listener.onLocationChanged(last);
                    }
                });
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener deviceListener = followed.remove(listener);
            if (deviceListener != null) {
                DeviceLocation.unfollow(client.getContext(), deviceListener);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            Context context = client.getContext();
            Status status;
            // Only whether location is switched on is checked; the location requests that the real
            // check weighs are ignored.
            if (DeviceLocation.enabled(context)) {
                status = Status.RESULT_SUCCESS;
            } else {
                // RESOLUTION_REQUIRED (6); the resolution opens the device's location settings.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                status = new Status(6, "RESOLUTION_REQUIRED", resolution);
            }
            return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
