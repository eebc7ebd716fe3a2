/*
 * Sets up fused location updates for one activity and tears them down when that activity is
 * destroyed. The constructor builds and connects a GoogleApiClient, and its onConnected callback
 * calls startLocationRequest, which builds the request and checks the location settings. A passing
 * check calls requestLocationUpdates, which sends fixes to the listener once both location
 * permissions are granted. These steps share apiClient, locationRequest and listener, so
 * requestLocationUpdates depends on startLocationRequest having run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    private Activity activity;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private LocationListener listener;

    public LocationHelper(Activity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;


        buildApiClient();
        // Registered on the Application, so it hears about every activity; only the destruction of
        // the owning activity is acted on.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != LocationHelper.this.activity) {
                    return;
                }
                // Updates are removed only while the client is connected; the client is
                // disconnected and this callback unregistered either way, so cleanup runs once.
                if (apiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, LocationHelper.this.listener);
                }
                apiClient.disconnect();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    /**
     * connect is asynchronous; the outcome arrives later through onConnected or onConnectionFailed
     * on this object.
     */
    private synchronized void buildApiClient() {
        this.apiClient = new GoogleApiClient.Builder(this.activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        this.apiClient.connect();
    }

    /**
     * Fine and coarse location must both be granted. Otherwise the permission dialog opens with
     * request code 77, and nothing in this class retries once the dialog closes. Exceptions are
     * only logged.
     */
    public void requestLocationUpdates() {
        try {
            int accessFinePermissionCheck = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int accessCoarsePermissionCheck = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);

            if (accessFinePermissionCheck == PackageManager.PERMISSION_GRANTED &&
                    accessCoarsePermissionCheck == PackageManager.PERMISSION_GRANTED) {

                // Uses the locationRequest built by startLocationRequest; that field is still null
                // until startLocationRequest has run.
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this.listener);
            }
            else {
                ActivityCompat.requestPermissions(activity, LocationPermissions.LOCATION_PERMISSIONS,77);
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
        // Starts the settings check and the request as soon as the client connects, passing an
        // interval of 10 ms.
        startLocationRequest(10);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * update_interval is in milliseconds. The fastest interval is fixed at 60000 ms and the
     * priority at 100.
     */
    public void startLocationRequest(int update_interval) {
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setInterval((long) update_interval);
        this.locationRequest.setFastestInterval(60000L);
        this.locationRequest.setPriority(100);
        LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(this.locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi
                .checkLocationSettings(apiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                // Status code 0 moves on to the permission check and the update request. Code 6
                // starts the status's resolution with request code 11, and its result goes to the
                // activity. Any other code stops here without requesting updates.
                switch(status.getStatusCode()) {
                    case 0:
                        LocationHelper.this.requestLocationUpdates();
                        break;
                    case 6:
                        try {
                            status.startResolutionForResult(activity, 11);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

            }
        });
    }


}
