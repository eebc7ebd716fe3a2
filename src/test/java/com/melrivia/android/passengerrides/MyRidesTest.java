/*
 * Drives the passenger's booking screens against the backend. passengerWithRequestAndBooking gives
 * one passenger a finished ride, a pending request and an auto-accepted booking. Each test then
 * either opens the tabbed list or builds a TripDetailActivity from a row fetched straight from the
 * server. trip turns such a row into the model, marked with the list it came from, and openDetail
 * passes it to the detail screen under the "iRideId" extra. The cancel tests tap text6, confirm
 * the dialog and then check the result through the server's history endpoints rather than the
 * screen.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.user_interface.activities.TripDetailActivity;
import com.melrivia.android.user_interface.activities.YourBookingActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.IconTextGridBaseBinding;
import unnamed.TabsBinding;
import unnamed.TripHistoryBinding;

/** My requests, upcoming rides and history; a requested or booked ride and cancelling it. */
public class MyRidesTest extends AppTestBase {

    /**
     * A passenger with a ride done today, a pending request (10:00) and a booked seat (11:00) tomorrow; returns the
     * session key.
     */
    private static String passengerWithRequestAndBooking() {
        // The finished ride reuses Booked, so its passenger (done.pax) is also the one who
        // requests both seats below. Its three steps take the trip from start through drop-off,
        // which gives the history tab its single entry.
        PassengerRides.Booked done = new PassengerRides.Booked();
        Fixtures.tripSteps(done.driver, done.point, done.pax, "start", "pickedup", "dropped");
        String tomorrow = Fixtures.tomorrow();
        String asks = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        // The false here leaves this seat request waiting on the driver, so it shows under pending
        // requests. The second driver's true makes that ride auto-accept, so its seat shows under
        // upcoming rides.
        String asked = Fixtures.offerRide(asks, tomorrow, "10:00", false);
        String books = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String booked = Fixtures.offerRide(books, tomorrow, "11:00", true);
        String pax = done.pax;
        Fixtures.requestSeatOn(pax, asks, asked, tomorrow, "10:00");
        Fixtures.requestSeatOn(pax, books, booked, tomorrow, "11:00");
        return pax;
    }

    /** A trip row of the passenger's lists as the server sends it, opened from list 1 (pending) or 2 (upcoming). */
    private static UpcomingTripUserModel trip(JsonObject row, int fromScreen) {
        // Gson fills the model from the server's JSON field names. fromScreen is set afterwards to
        // tell the detail screen which list the row was opened from: 1 for pending, 2 for
        // upcoming.
        UpcomingTripUserModel trip = new Gson().fromJson(row, UpcomingTripUserModel.class);
        trip.setFromScreen(fromScreen);
        return trip;
    }

    private static TripDetailActivity openDetail(UpcomingTripUserModel trip) {
        // "iRideId" is the same key the list rows use when they start the detail screen, as the
        // first test checks.
        return launch(new Intent(RuntimeEnvironment.getApplication(), TripDetailActivity.class).putExtra("iRideId", trip));
    }

    @Test
    public void bookingsShowRequestsUpcomingRidesAndHistory() {
        // The returned session key is not needed here, because Booked already left this passenger
        // logged in for the screen to use.
        passengerWithRequestAndBooking();
        YourBookingActivity screen = Robolectric.buildActivity(YourBookingActivity.class).setup().get();
        // The tabs fragment sits in R.id.container, and its child fragments are the pages in tab
        // order: pending requests, upcoming rides, history.
        Fragment tabs = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        TabsBinding pager = DataBindingUtil.getBinding(tabs.getView());
        List<Fragment> pages = tabs.getChildFragmentManager().getFragments();
        TripHistoryBinding requests = DataBindingUtil.getBinding(pages.get(0).getView());
        // Only the pending request may appear in this tab; the booked seat and the finished ride
        // belong to the other tabs.
        waitFor("my requests", () -> requests.recyclerView.getAdapter().getItemCount() == 1);
        View request = row(requests.recyclerView, 0);
        assertEquals(Fixtures.FROM, ((TextView) request.findViewById(R.id.tv_source_location)).getText().toString());
        request.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(TripDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A row opened from the pending tab carries fromScreen 1, the same value trip(row, 1)
        // gives in the cancel tests.
        assertEquals(1, ((UpcomingTripUserModel) detail.getExtras().get("iRideId")).getFromScreen());

        // Each later page is read only after its tab has been made current.
        pager.viewPager.setCurrentItem(1);
        TripHistoryBinding upcoming = DataBindingUtil.getBinding(pages.get(1).getView());
        waitFor("my upcoming rides", () -> upcoming.recyclerView.getAdapter().getItemCount() == 1);
        pager.viewPager.setCurrentItem(2);
        TripHistoryBinding history = DataBindingUtil.getBinding(pages.get(2).getView());
        // The history page lists its rows in itemList rather than recyclerView, and its one entry
        // is the ride finished today.
        waitFor("my past rides", () -> history.itemList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancellingARequestedRideWithdrawsTheRequest() {
        String pax = passengerWithRequestAndBooking();
        // pendingtriprequest returns data as an array of arrays, so the first row sits at [0][0];
        // the upcoming list further down is a flat array.
        JsonObject row = TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        TripDetailActivity screen = openDetail(trip(row, 1));
        IconTextGridBaseBinding detail = binding(screen);
        assertEquals(Fixtures.FROM, detail.text4.getText().toString());
        // On this layout text6 acts as the cancel action, and it asks for confirmation first.
        detail.text6.performClick();
        pressDialogButton(POSITIVE); // "yes"
        waitFor("the request to be withdrawn", screen::isFinishing);
        assertEquals("Your request has been cancelled.", ShadowToast.getTextOfLatestToast());
        JsonArray past = TestAccounts.call("auth/pasttriphistory", pax).getAsJsonArray("data");
        // A withdrawn request moves to past history with status Cancelled, whereas a cancelled
        // booking shows CancelByUser, as the next test checks.
        assertTrue(past.toString().contains("\"eStatus\":\"Cancelled\""));
    }

    @Test
    public void cancellingABookedRideCancelsTheBooking() {
        String pax = passengerWithRequestAndBooking();
        // The only upcoming row is the auto-accepted 11:00 booking; the pending request is listed
        // under pending requests instead.
        JsonObject row = TestAccounts.call("auth/upcomingtriphistory", pax).getAsJsonArray("data").get(0).getAsJsonObject();
        TripDetailActivity screen = openDetail(trip(row, 2));
        ((IconTextGridBaseBinding) binding(screen)).text6.performClick();
        pressDialogButton(POSITIVE);
        waitFor("the booking to be cancelled", screen::isFinishing);
        // An empty upcoming list shows that the booking itself was cancelled, not just that the
        // screen closed.
        assertEquals(0, TestAccounts.call("auth/upcomingtriphistory", pax).getAsJsonArray("data").size());
        assertTrue(TestAccounts.call("auth/pasttriphistory", pax).getAsJsonArray("data").toString()
                .contains("\"eStatus\":\"CancelByUser\""));
    }

    @Test
    public void aRequestTheDriverAcceptedMeanwhileStaysWithTheServersMessage() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "10:00", false);
        String pax = TestAccounts.loggedInPassenger();
        String code = Fixtures.requestSeatOn(pax, driver, point, Fixtures.tomorrow(), "10:00");
        JsonObject row = TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        TripDetailActivity screen = openDetail(trip(row, 1));
        // The driver accepts only after the detail screen was built from the still-pending row, so
        // the screen's copy and the server disagree when cancel is tapped.
        TestAccounts.call("driverauth/tripmanage", driver, "vRideCode", code, "eStatus", "Accept");
        ((IconTextGridBaseBinding) binding(screen)).text6.performClick();
        pressDialogButton(POSITIVE);
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This request can no longer be cancelled here.", ShadowToast.getTextOfLatestToast());
        // Unlike after a successful cancel, the screen is not finished, and it keeps showing the
        // server's message.
        assertTrue(!screen.isFinishing());
    }
}
