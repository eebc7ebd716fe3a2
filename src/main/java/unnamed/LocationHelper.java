package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

/**
 * Connects the client as soon as it is constructed. onConnected then builds the request and runs
 * the settings check, which decides whether updates start.
 */
public class LocationHelper implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {


    private Activity activity;
    private ApiClient apiClient;
    private LocationRequest locationRequest;
    private LocationUpdateListener listener;

    public LocationHelper(Activity activity, LocationUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;


        buildApiClient();
    }

    private synchronized void buildApiClient() {
        this.apiClient = new ApiClient.Builder(this.activity)
                .addConnectionCallbacks((ApiClient.ConnectionCallbacks)this)
                .addConnectionFailedListener((ApiClient.ConnectionFailedListener)this).addApi(LocationApis.API).build();
        this.apiClient.connect();
    }

    /**
     * Needs both fine and coarse permission. Otherwise it starts a permission request and requests
     * no updates on this call. It reads locationRequest, which is set only by
     * startLocationRequest, so that must run first. Exceptions are only logged.
     */
    public void requestLocationUpdates() {
        try {
            int accessFinePermissionCheck = ResourceUtils.checkPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int accessCoarsePermissionCheck = ResourceUtils.checkPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);

            if (accessFinePermissionCheck == PackageManager.PERMISSION_GRANTED &&
                    accessCoarsePermissionCheck == PackageManager.PERMISSION_GRANTED) {

                LocationApis.FUSED_LOCATION_API.requestLocationUpdates(apiClient, locationRequest, this.listener);
            }
            else {
                PermissionRequester.requestPermissions(activity, LocationPermissions.LOCATION_PERMISSIONS,77);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationRequest(10);
    }

    @Override
    public void onConnectionFailed(ConnectionFailure connectionResult) {

    }

    /**
     * Replaces locationRequest on every call, then checks location settings asynchronously.
     */
    public void startLocationRequest(int update_interval) {
        this.locationRequest = LocationRequest.a();
        this.locationRequest.a((long) update_interval);
        this.locationRequest.b(60000L);
        this.locationRequest.a(100);
        LocationSettingsQuery.Builder builder = (new LocationSettingsQuery.Builder()).addLocationRequest(this.locationRequest);
        builder.setAlwaysShow(true);
        LocationApis.SETTINGS_API
                .checkLocationSettings(apiClient, builder.build())
                .setResultCallback(new ResultHandler<SettingsCheckResult>() {
            @Override
            public void onResult(SettingsCheckResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                // Status 0 goes straight to requestLocationUpdates. Status 6 passes the activity
                // and 11 to the status. Any other status is ignored, so no updates start.
                switch(status.e()) {
                    case 0:
                        LocationHelper.this.requestLocationUpdates();
                        break;
                    case 6:
                        try {
                            status.a(activity, 11);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

            }
        });
    }


}
