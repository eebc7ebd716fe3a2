// Part of the stand-in for Google Play services fused location (no such class in the real library):
// reads and follows the device location through android.location.LocationManager, which a Robolectric
// test can drive with ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

final class DeviceLocation {

    private static final List<String> PROVIDERS = Arrays.asList(
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER);

    private DeviceLocation() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix over all providers, or null. */
    static Location lastKnown(Context context) {
        LocationManager manager = manager(context);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: nothing from it
            }
        }
        return best;
    }

    /** Whether location is switched on in the device settings. */
    static boolean enabled(Context context) {
        LocationManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !manager.isLocationEnabled()) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Follows the GPS and network providers; fixes arrive on the main thread. */
    static boolean follow(Context context, long intervalMillis, android.location.LocationListener listener) {
        LocationManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        boolean any = false;
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, intervalMillis, 0f, listener, Looper.getMainLooper());
                    any = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: not followed
            }
        }
        return any;
    }

    static void unfollow(Context context, android.location.LocationListener listener) {
        LocationManager manager = manager(context);
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }
}
