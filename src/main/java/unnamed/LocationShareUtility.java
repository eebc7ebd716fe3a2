/*
 * Switches a driver's location sharing between the foreground service and the scheduled job, or
 * turns it off; profiles that are not drivers are left untouched.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkManager;

import com.melrivia.android.user_interface.LocationUpdateService;

public class LocationShareUtility {

    /**
     * Cancels WorkManager work tagged SendLocation and shuts the service down; exceptions are only
     * logged.
     */
    public static void stopLocationUpdates(Context context) {
        try {
            if(ProfileManager.isDriver()) {
                WorkManager.getInstance(context).cancelAllWorkByTag("SendLocation");
                LocationUpdateService.shutdownService(context);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateLocationSharing(Context context, Boolean b) {
        if(ProfileManager.isDriver()) {
            // true cancels the tagged work and starts the service; false schedules the job to run
            // after about one second instead.
            if (b) {
                Log.e("LocationUpdateService", "shareLocation: ");
                WorkManager.getInstance(context).cancelAllWorkByTag("SendLocation");
                LocationUpdateService.launchService(context);
            } else {
                Log.e("LocationShareUtility", "else: ");
                LocationJobScheduler.scheduleLocationJob(context, false);
            }
        }
    }
}
