/*
 * Schedules the job that runs SendLocationJobService, either after about one second or after a
 * 15-minute wait, always with a 15-minute deadline.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.melrivia.android.SendLocationJobService;

public class LocationJobScheduler {

    public static void scheduleLocationJob(final Context context, boolean isReschedule) {

        ComponentName serviceComponent = new ComponentName(context, SendLocationJobService.class);
        // Fixed job id 123, so scheduling again replaces a pending job with this id instead of
        // adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(123, serviceComponent);
        if(isReschedule) {
            // With both the minimum latency and the deadline at 900,000 ms, a rescheduled job runs
            // at about the 15-minute mark.
            builder.setMinimumLatency(15 * 60 * 1000); // wait at least 15 mins
        }
        else {
            builder.setMinimumLatency(1000); // wait at least 1 second
        }
        builder.setOverrideDeadline(15 * 60 * 1000); // run at the latest after 15 mins
        builder.setRequiresCharging(false); // don't care about charging

        JobScheduler jobScheduler;
        // From API 23 the typed getSystemService lookup is used; older versions look the service
        // up by name and cast the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            jobScheduler = context.getSystemService(JobScheduler.class);
        }
        else {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
        jobScheduler.schedule(builder.build());
    }
}
