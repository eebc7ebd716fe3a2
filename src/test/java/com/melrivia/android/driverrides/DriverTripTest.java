package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24 start today's trip; J25 run it: pick up, drop, cancel a booking, call or chat, end. */
public class DriverTripTest extends AppTestBase {

    private String driver;
    private String point;
    private MainActivity main;

    /** A driver with one accepted passenger today starts the trip from the dashboard's card. */
    private void startTrip() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = DriverRides.rideToday(driver, true);
        main = DriverRides.dashboard(driver);
        View start = main.findViewById(R.id.start_trip_button);
        waitFor("today's trip", () -> DriverRides.text(main, R.id.today_start_point_text).equals(Fixtures.FROM));
        start.performClick();
        waitFor("the trip panel", () -> main.findViewById(R.id.trip_panel).getVisibility() == View.VISIBLE);
        waitFor("the booking", () -> DriverRides.actionText(main).equals(main.getString(R.string.action_reached_customer)));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, past the system's permission requests. */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(from)) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }

    @Test
    public void driverStartsTodaysTrip() {
        startTrip();
        assertEquals("Start", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void startingWithoutLocationPermissionAsksForItAndDoesNotStart() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = DriverRides.rideToday(driver, true);
        main = DriverRides.dashboard(driver);
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        waitFor("today's trip", () -> DriverRides.text(main, R.id.today_start_point_text).equals(Fixtures.FROM));
        main.findViewById(R.id.start_trip_button).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.permission_request_location_rationale), message.getText().toString());
        assertEquals("Pending", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void driverPicksUpDropsAndEndsTheTrip() {
        startTrip();
        main.findViewById(R.id.trip_action_button).performClick();
        confirm();
        waitFor("the pick-up", () -> DriverRides.actionText(main).equals(main.getString(R.string.action_drop_customer)));
        main.findViewById(R.id.trip_action_button).performClick();
        Intent invoice = next(main);
        assertEquals(PassengerInvoiceDialogActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("D", invoice.getStringExtra("getUserType"));

        main.findViewById(R.id.end_trip_button).performClick();
        assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("Completed", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void driverCancelsABookingWithAReason() {
        startTrip();
        main.findViewById(R.id.cancel_booking_button).performClick();
        confirm();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 2, 2);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the cancellation", () -> DriverRides.bookings(driver, point).isEmpty());
        assertEquals("CancelByDriver", DriverRides.lastBookingStatus(driver));
    }

    @Test
    public void callOpensTheDialerAndChatOpensTheConversation() {
        startTrip();
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        main.findViewById(R.id.call_button).performClick();
        Intent call = next(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));
        main.findViewById(R.id.chat_button).performClick();
        assertEquals(ChatConversationActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void pickingUpAPassengerWhoCancelledShowsTheServerMessage() {
        startTrip();
        DriverRides.passengerCancels(driver, point);
        main.findViewById(R.id.trip_action_button).performClick();
        confirm();
        waitFor("the server's answer", () -> "This passenger is not on this trip.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Start", DriverRides.pointStatus(driver, point));
    }
}
