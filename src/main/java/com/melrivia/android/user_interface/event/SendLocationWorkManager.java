/*
 * Background work that reads the device's last known location and posts its latitude and longitude
 * to the server when the user is a driver with a verified phone. doWork starts this chain and
 * blocks on a one-count latch. Every way the chain can end counts the latch down: a skipped send,
 * missing permission, no location, a failed lookup, a post response or a post failure. Only a
 * failed post sets sendFailed, which makes the result a retry; an interrupted wait also retries.
 */
package com.melrivia.android.user_interface.event;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melrivia.android.App;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.concurrent.CountDownLatch;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.LocationServices;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ProfileManager;

public class SendLocationWorkManager extends Worker {
    /**
     * Holds a count of one, so the first countDown releases doWork; further countDowns have no
     * effect.
     */
    private final CountDownLatch sendDone = new CountDownLatch(1);
    /**
     * Volatile because it is written on a callback thread and read on the worker thread after the
     * wait.
     */
    private volatile boolean sendFailed;

    public SendLocationWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private static void postDriverLocation(Callback<BaseResponse> apiCallback, Location location) {
        // A null location posts nothing, so the caller must release the latch itself; coordinates
        // are sent as decimal strings, such as "48.85".
        if (location != null) {
            String currentLat = String.valueOf(location.getLatitude());
            String currentLong = String.valueOf(location.getLongitude());

            WebServiceHelper.driverLocations(currentLat, currentLong, "", "", "").enqueue(apiCallback);

        }
    }

    private void sendLocationToServer() {
        if (ProfileManager.isDriver()) {
            Callback<BaseResponse> apiCallback = new Callback<BaseResponse>() {
                // Retrofit calls onResponse for any HTTP status, so a server error status also
                // counts as a successful send.
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    Log.d("sendLocationTOServer", "Location Send Success: ");
                    sendDone.countDown();
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    Log.d("sendLocationTOServer", "Location Send Fail: ");
                    sendFailed = true;
                    sendDone.countDown();
                }
            };
            fetchCurrentLocation(apiCallback);
        } else {
            // For a non-driver no send takes place, so the latch is released at once.
            sendDone.countDown();
        }
    }

    public void fetchCurrentLocation(Callback<BaseResponse> apiCallback) {
        // Either fine or coarse permission is enough; without both, nothing is posted and the
        // latch is released.
        if (ActivityCompat.checkSelfPermission(App.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(App.getInstance()).getLastLocation()
                    .addOnSuccessListener(location -> {
                        postDriverLocation(apiCallback, location);
                        // The last known location can be null, and then nothing is posted, so the
                        // latch is released here.
                        if (location == null) sendDone.countDown();
                    })
                    .addOnFailureListener(e -> sendDone.countDown());
        } else {
            sendDone.countDown();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("WorkManager", "doWork: " + System.currentTimeMillis() + ", " + getId());
        // A user who is not a driver or whose phone is not verified gets success without any wait.
        if (ProfileManager.isDriver() && ProfileManager.isPhoneVerified()) {
            sendLocationToServer();
            try {
                // The wait has no timeout, so the worker thread blocks until one of the paths
                // counts down.
                sendDone.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
                return Result.retry();
            }
        }
        // Waits for the lookup and post callbacks; a failed post is retried.
        return sendFailed ? Result.retry() : Result.success();
    }
}
