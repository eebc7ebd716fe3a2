/*
 * Tests a passenger booking a seat on a driver's ride, from the list of found rides to the
 * backend's state afterwards. openFoundRide creates a driver and a ride for tomorrow, searches as
 * a new passenger, shows the results in AvailabilityMatchActivity and taps that ride's row. It
 * keeps the driver, passenger, ride point, list screen and started intent in fields. Each test
 * then chooses a card on the ride screen and checks the toast, the activity result, and the
 * backend's request lists.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.presenter.driverprofile.DriverProfileActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ButtonListBinding;
import unnamed.DetailBaseBinding;

/** Browse the rides found and open one; request a seat / book with a card. */
public class BookRideTest extends AppTestBase {

    /**
     * These fields are set by openFoundRide, which each test that reads them calls first.
     */
    private String driver;
    private String pax;
    private String point;
    private AvailabilityMatchActivity matches;
    private ShadowActivity.IntentForResult opened;

    /**
     * A logged-in passenger's search finds a driver's ride tomorrow at 10:00; among the rides found (other tests'
     * rides too) taps that one and returns the screen it opens.
     */
    private DriverProfileActivity openFoundRide(boolean autoAccept) {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "10:00", autoAccept);
        pax = TestAccounts.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        matches = launch(new Intent(RuntimeEnvironment.getApplication(), AvailabilityMatchActivity.class)
                .putExtra("data", found.toString()).putExtra("empty_data", false).putExtra("isFromRideScreen", true));
        int row = 1; // after the date's header row
        // Counts the rides ahead of this one in the server's order, so row is 1 plus its position;
        // for example, if it is third in departurelist the loop breaks with row 3.
        for (JsonElement trip : found.getAsJsonObject("availableride").getAsJsonArray("departurelist")) {
            if (trip.getAsJsonObject().getAsJsonObject("ridedetails").get("iRidePointId").getAsString().equals(point)) {
                break;
            }
            row++;
        }
        // The list sits in the activity's first fragment, and its binding is taken from that
        // fragment's view.
        ButtonListBinding list = DataBindingUtil.getBinding(matches.getSupportFragmentManager().getFragments().get(0).getView());
        row(list.itemList, row).findViewById(R.id.item_container).performClick();
        // The ride screen is started for a result; the intent is kept so a test can later hand the
        // result back to the list.
        opened = shadowOf(matches).getNextStartedActivityForResult();
        return launch(opened.intent);
    }

    @Test
    public void aRideSearchFromAPushThatIsNotKnownLeavesForTheStart() {
        TestAccounts.loggedInPassenger();
        // A push opens the list with only a search log id, and this id matches no search on the
        // backend.
        AvailabilityMatchActivity matches = launch(new Intent(RuntimeEnvironment.getApplication(), AvailabilityMatchActivity.class)
                .putExtra("isFromPush", true).putExtra("userRideSearchLogId", "999999").putExtra("eRideWay", "departure"));
        waitFor("the screen to close", matches::isFinishing);
        assertEquals("This search is not known.", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextStarted(matches).getComponent().getClassName());
    }

    @Test
    public void requestingASeatWithACardSendsTheRequestToTheDriver() {
        DriverProfileActivity screen = openFoundRide(false);
        DetailBaseBinding ride = binding(screen);
        assertEquals("Dora Tester", ride.detailText8.getText().toString());
        assertEquals(Fixtures.TO, ride.descriptionText.getText().toString());
        PassengerRides.chooseCard(screen, ride.countText);
        waitFor("the request to be sent", screen::isFinishing);
        assertEquals("Your request has been sent to the driver.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Afterwards the passenger has one pending request, and the driver's first upcoming ride
        // lists one pending booking.
        assertEquals(1, TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").size());
        assertEquals(1, TestAccounts.call("driverauth/upcomingtriphistory", driver, "isUpcoming", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("userpendingbooks").size());
    }

    @Test
    public void bookingAnAutoAcceptRideAsksFirstThenGoesHome() {
        DriverProfileActivity screen = openFoundRide(true);
        PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
        // An auto-accept ride asks for confirmation first; the positive button books the seat.
        pressDialogButton(POSITIVE);
        waitFor("the booking", screen::isFinishing);
        assertEquals("Your seat is booked.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("ISBOOKING", false));
        // Hands the ride screen's result back to the list; with ISBOOKING set, the list then
        // starts MainActivity.
        shadowOf(matches).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(MainActivity.class.getName(), nextStarted(matches).getComponent().getClassName());
    }

    @Test
    public void aPassengerWithoutADateOfBirthIsSentToTheProfileFirst() {
        DriverProfileActivity screen = openFoundRide(false);
        // Strict profiles make the backend refuse a passenger without a date of birth and gender;
        // the finally block turns them off again even when an assertion fails, so later tests are
        // unaffected.
        backend.setStrictProfiles(true);
        try {
            PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
            waitFor("the profile question", () -> dialogMessage() != null);
            assertEquals("Please add your date of birth and gender before booking a seat.", dialogMessage());
        } finally {
            backend.setStrictProfiles(false);
        }
        pressDialogButton(POSITIVE);
        ShadowActivity.IntentForResult profile = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        assertEquals(1425, profile.requestCode);
        // The passenger's first pending entry exists but has an empty iBookingId, so no booking
        // was made.
        assertEquals(0, TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject().get("iBookingId").getAsString().length());
    }

    @Test
    public void askingTwiceForTheSameRideShowsTheRefusal() {
        DriverProfileActivity screen = openFoundRide(false);
        Fixtures.requestSeatOn(pax, driver, point, Fixtures.tomorrow(), "10:00"); // asked already, from another device
        PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
        waitFor("the answer", screen::isFinishing);
        assertEquals("You have already asked for a seat on this ride.", ShadowToast.getTextOfLatestToast());
    }
}
