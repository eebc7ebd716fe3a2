/*
 * Runs as a started foreground service that sends the device location to the web service while the
 * current profile is a driver. launchService starts it, and onCreate builds the Google API client.
 * Each onStartCommand posts the notification and calls connect(), and onConnected then subscribes
 * to fused location updates. onLocationChanged drops fixes so that at most one is sent every two
 * minutes, and sendLocation posts it with the ride ids held in PreferenceManager. onDestroy,
 * reached through shutdownService, removes the notification and unsubscribes and disconnects the
 * client.
 */
package com.melrivia.android.user_interface;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.melrivia.android.R;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;

public class LocationUpdateService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * On API 26 and later a service launched with startForegroundService is expected to call
     * startForeground soon after starting, which onStartCommand does through
     * showForegroundNotification; older versions use a plain start.
     */
    public static void launchService(Context context) {
        Intent serviceIntent = new Intent(context, LocationUpdateService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
    /**
     * Stopping ends in onDestroy, which removes the foreground notification and the location
     * subscription.
     */
    public static void shutdownService(Context context){
        Intent serviceIntent = new Intent(context, LocationUpdateService.class);
        context.stopService(serviceIntent);
    }
    /**
     * Builds the ongoing notification that keeps the service in the foreground; tapping it opens
     * MainActivity.
     */
    private void showForegroundNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        String CHANNEL_ID = "melrivia";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.melrivia_logo)
                .setContentTitle("Melrivia").setTicker("TICKER")
                .setContentText("Running!!!")
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // From API 26 a notification only shows on an existing channel, so the channel is created
        // under the same id the builder uses; creating it again on later start commands does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            String description = "location";
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        // Runs on every start command, so each launchService call through startForegroundService
        // is followed by a startForeground call.
        startForeground(12322, notification);
    }

    /**
     * Wall-clock time in milliseconds of the last fix that was sent; it stays null until the first
     * fix, which is therefore sent at once.
     */
    public Long lastUpdateTime=null;
    GoogleApiClient googleApiClient;
    Location lastLocation;
    /**
     * The client is asked for fixes every 15 s, or as often as every 5 s, but onLocationChanged
     * still drops any fix that comes less than two minutes after the last one sent.
     */
    private long updateInterval = 15000;
    private long fastestInterval = 5000;
    LocationRequest locationRequest;

    /**
     * Runs from onConnected, so the client is connected here. Without fine or coarse location
     * permission nothing is requested, and the service stays in the foreground without sending any
     * location.
     */
    protected void startLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        locationRequest.setInterval(updateInterval);
        locationRequest.setFastestInterval(fastestInterval);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Sends only when a location is present and the profile is a driver. The ride id, ride point
     * id and static id are read from PreferenceManager at send time, and the coordinates go as
     * decimal strings. Both callbacks are empty, so a failed send is not retried.
     */
    public void sendLocation(final Location mCurrentLocation) {
        if (mCurrentLocation != null && ProfileManager.isDriver()) {
            String iRideId = PreferenceManager.getInstance().iRideId;
            String iRidePointId = PreferenceManager.getInstance().iRidePointId;
            String staticId = PreferenceManager.getInstance().staticId;
            Call<BaseResponse> call = WebServiceHelper.driverLocations(String.valueOf(mCurrentLocation.getLatitude()), String.valueOf(mCurrentLocation.getLongitude()), iRideId, iRidePointId, staticId);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> apiCall, Response<BaseResponse> apiResponse) {
                }

                @Override
                public void onFailure(Call<BaseResponse> apiCall, Throwable t) {
                }
            });
        }
    }

    /**
     * Called after the connect() issued in onStartCommand succeeds; the location subscription
     * starts only from here.
     */
    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Only a connected client unsubscribes and disconnects; a client that is still connecting is
     * disconnected so it does not go on to request updates.
     */
    public void stopLocationUpdates() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        } else if (googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * The client is built once for each service instance, but it connects only when a start
     * command arrives.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        stopLocationUpdates();
    }

    /**
     * The first fix is sent at once; after that a fix is sent only when at least 120000 ms (two
     * minutes) have passed since the last send. Example: with a send at t=0, a fix at t=90 s is
     * dropped, while one at t=125 s is sent and moves lastUpdateTime to 125 s.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.e("LocationUpdateService", "onLocationChanged: "+ location.getLatitude());
        if (lastUpdateTime == null ) {
            lastLocation = location;
            lastUpdateTime = System.currentTimeMillis();
            sendLocation(lastLocation);
        } else if (System.currentTimeMillis() - lastUpdateTime >=120000) {
            lastLocation = location;
            lastUpdateTime = System.currentTimeMillis();
            sendLocation(lastLocation);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.e("LocationUpdateService", "onStartCommand: " );
        showForegroundNotification();
        if (googleApiClient != null)
            googleApiClient.connect();

        // Instructs Android to recreate the service if it's killed
        return START_STICKY;
    }
}
