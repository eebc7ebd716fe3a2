/*
 * Drives the driver's offered-rides screens end to end under Robolectric against the test backend.
 * Each test creates accounts and rides through Fixtures and TestAccounts, logs the driver in,
 * launches screens and follows the intents they start. One path goes from the dashboard's card of
 * today's trip through YourOfferRidesActivity to PendingBookedUserActivity; another opens the
 * pager's recurring tab and a row's details. openRequest builds the accept/reject screen the way
 * the pending list opens it and stores the driver, ride code and passenger in fields, which the
 * accept, reject and withdrawn-request tests then use through status() and direct backend calls.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.presenter.acceptreject.AcceptRejectActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.PendingBookedUserActivity;
import com.melrivia.android.user_interface.activities.TripDetailDriverActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ProfileBinding;
import unnamed.RecurringTripsFragment;
import unnamed.RecyclerBindingBase;

/** My offered rides and their requests, from today's trip card; accepting or rejecting a request. */
public class OfferedRidesTest extends AppTestBase {

    /**
     * The driver account returned by Fixtures.driverWithVehicle; logIn and every backend call take
     * it, so it must be set before status() runs.
     */
    private String driver;
    /**
     * The ride point returned when the ride is offered; the passenger's seat request is made on
     * it.
     */
    private String point;
    /**
     * Ride code returned for the passenger's seat request; the withdrawn-request test looks up the
     * booking with it.
     */
    private String code;
    /**
     * The requesting passenger's account, used to change the request's status from the passenger's
     * side.
     */
    private String passenger;

    @Test
    public void driverOpensOfferedRidesAndTheirPendingRequests() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        // The last check compares the request's code with DriverRides.rideCode.
        point = DriverRides.rideToday(driver, false);
        MainActivity main = DriverRides.dashboard(driver);
        DriverRides.todaysTrip(main); // the dashboard's card of today's trip
        assertEquals(Fixtures.TO, DriverRides.text(main, R.id.today_end_point_text));
        // The count loads asynchronously, so the test waits until the button text ends with "(1)",
        // the one pending request.
        waitFor("the pending requests button", () -> DriverRides.text(main, R.id.pending_requests_text).endsWith("(1)"));
        main.findViewById(R.id.pending_requests_button).performClick();
        // Robolectric records started activities instead of running them, so the test reads the
        // intent and launches it itself.
        Intent offered = nextStarted(main);
        assertEquals(YourOfferRidesActivity.class.getName(), offered.getComponent().getClassName());
        YourOfferRidesActivity rides = launch(offered);
        // The row's view does not exist until the list loads, hence the null check before its text
        // is read.
        waitFor("the ride's row", () -> rides.findViewById(R.id.text_view_pending) != null
                && DriverRides.text(rides, R.id.text_view_pending).equals("Pending (1)"));
        assertEquals(Fixtures.TO, DriverRides.text(rides, R.id.tv_destination_location));
        rides.findViewById(R.id.text_view_pending).performClick();
        Intent list = nextStarted(rides);
        assertEquals(PendingBookedUserActivity.class.getName(), list.getComponent().getClassName());
        // The pending screen receives the requests as a parcelable list under the PENDING extra.
        ArrayList<Userbooked> requests = list.getParcelableArrayListExtra("PENDING");
        assertEquals(DriverRides.rideCode, requests.get(0).getvRideCode());
    }

    @Test
    public void recurringTabListsTheRecurringRideAndOpensItsDetails() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        DriverRides.recurringRide(driver);
        TestAccounts.logIn(driver);
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments get attached.
        YourOfferRidesActivity rides = Robolectric.buildActivity(YourOfferRidesActivity.class).setup().get();
        ((ViewPager) rides.findViewById(R.id.view_pager)).setCurrentItem(1);
        // A one-element array lets the lambda below store the list it finds, since captured locals
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Waits for a holder at adapter position 1, the row the test reads and clicks.
        waitFor("the recurring rows", () -> (list[0] = recurringList(rides)) != null
                && list[0].findViewHolderForAdapterPosition(1) != null);
        View row = list[0].findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Fixtures.FROM, ((TextView) row.findViewById(R.id.start_point_text)).getText().toString());
        row.performClick();
        Intent next = nextStarted(rides);
        assertEquals(TripDetailDriverActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is told through this extra that the ride is recurring.
        assertTrue(next.getBooleanExtra("isRecurring", false));
    }

    /** The list of the pager's recurring tab, once it is shown. */
    private static RecyclerView recurringList(YourOfferRidesActivity rides) {
        // The activity's first fragment hosts the pager, so the tab fragments are searched among
        // its child fragments.
        for (Fragment f : rides.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // getView() is null until the tab's view is created; the method then returns null and
            // the caller's wait retries.
            if (f instanceof RecurringTripsFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The accept/reject screen as the pending list opens it for this driver's request. */
    private AcceptRejectActivity openRequest() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "09:00", false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        // The seat request uses the ride's own date and time.
        code = Fixtures.requestSeatOn(pax, driver, point, Fixtures.tomorrow(), "09:00");
        passenger = pax;
        // Logged in as the driver, so the screens and the history call below act on the driver's
        // side.
        TestAccounts.logIn(driver);
        // Takes the first upcoming trip's userpendingbooks array and parses it into Userbooked
        // objects; the TypeToken gives Gson the generic list type.
        ArrayList<Userbooked> pending = new Gson().fromJson(TestAccounts.call("driverauth/upcomingtriphistory", driver,
                "isUpcoming", "1").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("userpendingbooks"),
                new TypeToken<ArrayList<Userbooked>>() { }.getType());
        // The pending screen is launched directly with the same PENDING extra the offered-rides
        // screen passes.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PendingBookedUserActivity.class);
        in.putExtra("TITLE", "Pending");
        in.putParcelableArrayListExtra("PENDING", pending);
        PendingBookedUserActivity list = launch(in);
        RecyclerBindingBase rows = binding(list);
        waitFor("the request row", () -> rows.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the row's container view, which starts the accept/reject screen.
        rows.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent next = nextStarted(list);
        // The accept/reject screen opened from the pending list is given user type D.
        assertEquals("D", next.getStringExtra("getUserType"));
        AcceptRejectActivity screen = launch(next);
        ProfileBinding b = binding(screen);
        // valueFour shows the request's start point once its details have loaded; the tests click
        // only after this.
        waitFor("the request's details", () -> b.valueFour.getText().toString().equals(Fixtures.FROM));
        return screen;
    }

    /**
     * Returns the driver's first upcoming trip as JSON text; tests search it for request counters
     * and pass it as the assertion message, so a failure shows the whole trip.
     */
    private String status() {
        return TestAccounts.call("driverauth/upcomingtriphistory", driver, "isUpcoming", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().toString();
    }

    @Test
    public void driverAcceptsARequest() {
        AcceptRejectActivity screen = openRequest();
        ((ProfileBinding) binding(screen)).valueEight.performClick();
        // The screen finishes once the answer has been handled; only then is the result code read.
        waitFor("the answer", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Accepting leaves one approved request on the trip.
        assertTrue(status(), status().contains("\"approvedrequest\":1"));
    }

    @Test
    public void driverRejectsARequest() {
        AcceptRejectActivity screen = openRequest();
        ((ProfileBinding) binding(screen)).valueNine.performClick();
        waitFor("the answer", screen::isFinishing);
        // Rejecting leaves neither a pending nor an approved request.
        assertTrue(status(), status().contains("\"pendingrequest\":0") && status().contains("\"approvedrequest\":0"));
    }

    @Test
    public void acceptingAWithdrawnRequestShowsTheServerMessage() {
        AcceptRejectActivity screen = openRequest();
        // Looks up, as the driver, the booking id behind the request's ride code.
        String booking = TestAccounts.call("driverauth/usertripdetail", driver, "vRideCode", code)
                .getAsJsonObject("data").get("iUserRideRequestId").getAsString();
        // The passenger changes the request's status with that booking id while the driver's
        // screen is still open.
        TestAccounts.call("auth/changerequeststatus", passenger, "iBookingId", booking);
        ((ProfileBinding) binding(screen)).valueEight.performClick();
        // The server's refusal is shown as a toast, and the screen stays open.
        toastSays("This request is no longer open.");
        assertFalse(screen.isFinishing());
    }
}
