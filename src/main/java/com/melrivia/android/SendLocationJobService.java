/*
 * Job service that, for a driver with a verified phone, reads the device's last known location and
 * posts it to the server, keeping the job open until that call reports back. onStartJob hands off
 * to sendLocation, which gives requestLocation a Retrofit callback. The callback's failure path
 * also runs when permission is missing or no location is known. Both callback paths schedule the
 * next location job with true and then end this job through jobFinished.
 */
package com.melrivia.android;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import unnamed.LocationJobScheduler;
import unnamed.ProfileManager;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.LocationServices;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendLocationJobService extends JobService {

    private boolean stopped;

    @Override
    public boolean onStartJob(final JobParameters parameters) {
        if (ProfileManager.isDriver() && ProfileManager.isPhoneVerified()) {
            sendLocation(parameters);
            // Returning true tells the system the work continues asynchronously, so the job stays
            // open until jobFinished runs in the callback.
            return true;
        }
        // False ends the job at once with no work done and nothing scheduled.
        return false;
    }

    private void sendLocation(final JobParameters params) {
        if (ProfileManager.isDriver()) {
            requestLocation(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    Log.d("sendLocationTOServer", "Location Send Success: ");
                    // The next run is chained through LocationJobScheduler, so jobFinished passes
                    // false and does not ask JobScheduler to reschedule.
                    LocationJobScheduler.scheduleLocationJob(getApplicationContext(), true);
                    jobFinished(params, false);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    LocationJobScheduler.scheduleLocationJob(getApplicationContext(), true);
                    jobFinished(params, false);
                    Log.d("sendLocationTOServer", "Location Send Fail: ");
                }
            });
        }
    }

    // Fetches the last known location and sends it, if a location permission is granted.
    public void requestLocation(Callback<BaseResponse> callback) {
        // Either fine or coarse permission is enough; with neither, nothing is requested and the
        // callback is told of the failure.
        if ((ActivityCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.getFusedLocationProviderClient(App.getAppContext()).getLastLocation()
                    .addOnSuccessListener(location -> {
                        sendLocationToServer(callback, location);
                    });

        } else {
            callback.onFailure(null, new SecurityException("Location permission not granted"));
        }
    }

    private static void sendLocationToServer(Callback callback, Location location) {
        // Publish the new location record.
        if (location != null) {
            // Coordinates go as decimal strings, e.g. 12.5 becomes "12.5"; the three remaining
            // fields are always sent empty. A null location sends nothing and reports a failure.
            WebServiceHelper.driverLocations(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "", "", "").enqueue(callback);
        } else {
            callback.onFailure(null, new IllegalStateException("No last known location"));
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        stopped = true;
        // Returning false asks the system not to reschedule this job after it is stopped.
        return false;
    }
}
