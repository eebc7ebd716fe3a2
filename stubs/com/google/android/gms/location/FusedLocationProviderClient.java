// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services fused
// location, Task form): answers with the device location that android.location.LocationManager has.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The newest last-known fix of the enabled providers, or null when there is none (or no
     * permission), as the real client answers.
     */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(DeviceLocation.lastKnown(context));
    }
}
