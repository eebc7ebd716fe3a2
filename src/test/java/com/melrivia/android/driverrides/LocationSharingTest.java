/*
 * Checks how a driver's position reaches the server. With no trip, the dashboard schedules a job
 * for SendLocationJobService; a run of that job posts the fixture latitude and schedules the next
 * run with a minimum latency of 15 minutes. Starting a trip starts LocationUpdateService, which
 * posts the position as well. The job is looked up in JobScheduler by its fixed pending-job id. A
 * passenger's dashboard is checked to schedule no job and start no service.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.SendLocationJobService;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.LocationUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The driver's position goes to the server in the background: by a job when idle, by a service while driving. */
public class LocationSharingTest extends AppTestBase {

    /**
     * Reads vCurrentLatitude from the server's user record as a string, for comparison with
     * String.valueOf of the fixture latitude.
     */
    private static String serverLatitude(String driver) {
        return TestAccounts.serverUser(driver).get("vCurrentLatitude").getAsString();
    }

    private static JobInfo locationJob() {
        // Returns null when no job with this id is pending, which the passenger test asserts.
        return RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(123);
    }

    @Test
    public void withoutATripTheDashboardSchedulesTheLocationJobWhichSendsThePosition() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        DriverRides.dashboard(driver);
        JobInfo job = locationJob();
        assertNotNull(job);
        assertEquals(SendLocationJobService.class.getName(), job.getService().getClassName());

        SendLocationJobService service = Robolectric.buildService(SendLocationJobService.class).create().get();
        // The job is started by calling onStartJob directly with null parameters, rather than
        // through the scheduler.
        service.onStartJob(null);
        waitFor("the position on the server", () -> serverLatitude(driver).equals(String.valueOf(Fixtures.FROM_LAT)));
        // 15 * 60 * 1000 is 900000 ms, the 15-minute latency the rescheduled job must carry.
        waitFor("the next run", () -> locationJob().getMinLatencyMillis() == 15 * 60 * 1000);
    }

    @Test
    public void withoutLocationPermissionTheJobStillSchedulesItsNextRun() {
        SendLocationJobService service = Robolectric.buildService(SendLocationJobService.class).create().get();
        // The service is created before login, and permissions are denied after it. The run
        // therefore meets a logged-in driver without location access, and the next run must still
        // be scheduled.
        TestAccounts.logIn(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        service.onStartJob(null);
        waitFor("the next run", () -> locationJob() != null && locationJob().getMinLatencyMillis() == 15 * 60 * 1000);
    }

    @Test
    public void startingATripStartsTheServiceThatSendsThePosition() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        DriverRides.rideToday(driver, true);
        DriverRides.startTrip(DriverRides.dashboard(driver));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services may be started first, so started services are taken one by one until
        // LocationUpdateService turns up or the queue returns null.
        while (started != null && !LocationUpdateService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the location service was not started", started);

        // The captured intent is fed into a built service, which is created and then given
        // startCommand with flags 0 and start id 1.
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        waitFor("the first position on the server", () -> serverLatitude(driver).equals(String.valueOf(Fixtures.FROM_LAT)));
    }

    @Test
    public void aPassengersDashboardSharesNoPosition() {
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        DriverRides.dashboard(pax);
        assertNull(locationJob());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
