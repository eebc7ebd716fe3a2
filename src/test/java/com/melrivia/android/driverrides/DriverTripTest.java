/*
 * Runs today's trip from the driver's dashboard, with one accepted passenger set up on the server
 * by DriverRides.rideToday. startTrip fills the driver, point and main fields the tests share,
 * then waits until the action button reads the reached-customer label. Each test then clicks the
 * trip panel's buttons and checks the screens opened, the dialogs and toasts shown, and the ride
 * point or booking status the server reports. The permission test repeats the set-up by hand so it
 * can deny location before the start button is pressed.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;

import org.junit.Test;

/** Start today's trip (and without location allowed); run it: pick up, drop, cancel a booking, call or chat, end. */
public class DriverTripTest extends AppTestBase {

    /**
     * Server key of the driver under test, set by startTrip or by the permission test.
     */
    private String driver;
    private String point;
    private MainActivity main;

    /** A driver with one accepted passenger today starts the trip from the dashboard's card. */
    private void startTrip() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = DriverRides.rideToday(driver, true);
        main = DriverRides.dashboard(driver);
        DriverRides.startTrip(main);
        // Starting the trip is not enough on its own. The action button only carries the
        // reached-customer label once the booking is in the panel, and the tests click that button
        // next.
        waitFor("the booking", () -> DriverRides.actionText(main).equals(main.getString(R.string.action_reached_customer)));
    }

    @Test
    public void startingWithoutLocationPermissionAsksForItAndDoesNotStart() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = DriverRides.rideToday(driver, true);
        main = DriverRides.dashboard(driver);
        // Location is denied after the dashboard is up but before the start click, so it is the
        // click that meets the missing permission.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriverRides.todaysTrip(main);
        main.findViewById(R.id.start_trip_button).performClick();
        assertEquals(main.getString(R.string.permission_request_location_rationale), dialogMessage());
        // The ride point still reading Pending on the server shows that the trip did not start.
        assertEquals("Pending", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void driverPicksUpDropsAndEndsTheTrip() {
        startTrip();
        main.findViewById(R.id.trip_action_button).performClick();
        // The first action click asks for confirmation. Pressing the positive button records the
        // pick-up, after which the same button reads drop-customer.
        pressDialogButton(POSITIVE);
        waitFor("the pick-up", () -> DriverRides.actionText(main).equals(main.getString(R.string.action_drop_customer)));
        main.findViewById(R.id.trip_action_button).performClick();
        Intent invoice = opened(main);
        assertEquals(PassengerInvoiceDialogActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("D", invoice.getStringExtra("getUserType"));

        main.findViewById(R.id.end_trip_button).performClick();
        // Ending the trip opens MainActivity again, and the server marks the ride point Completed.
        assertEquals(MainActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals("Completed", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void driverCancelsABookingWithAReason() {
        startTrip();
        main.findViewById(R.id.cancel_booking_button).performClick();
        pressDialogButton(POSITIVE);
        // After confirming, the reason at index 2 is chosen from the dialog's list. The booking
        // then drops out of the server's list, and its status reads CancelByDriver.
        chooseInDialog(2);
        waitFor("the cancellation", () -> DriverRides.bookings(driver, point).isEmpty());
        assertEquals("CancelByDriver", DriverRides.lastBookingStatus(driver));
    }

    @Test
    public void callOpensTheDialerAndChatOpensTheConversation() {
        startTrip();
        // Registers a dialer for ACTION_DIAL on tel data, so the call click has an app to open.
        installApp("com.example.dialer", "com.example.dialer.Dial", Intent.ACTION_DIAL, "tel", null);
        main.findViewById(R.id.call_button).performClick();
        Intent call = opened(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));
        main.findViewById(R.id.chat_button).performClick();
        assertEquals(ChatConversationActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void pickingUpAPassengerWhoCancelledShowsTheServerMessage() {
        startTrip();
        // The passenger cancels on the server after the panel has loaded, so the screen still
        // offers the pick-up. The server answers with its message, and the point stays at Start.
        DriverRides.passengerCancels(driver, point);
        main.findViewById(R.id.trip_action_button).performClick();
        pressDialogButton(POSITIVE);
        toastSays("This passenger is not on this trip.");
        assertEquals("Start", DriverRides.pointStatus(driver, point));
    }
}
