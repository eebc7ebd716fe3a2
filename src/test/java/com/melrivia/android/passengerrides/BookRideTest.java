package com.melrivia.android.passengerrides;

import static com.melrivia.android.passengerrides.PassengerRides.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** J30 browse the rides found and open one; J31 request a seat / book with a card. */
public class BookRideTest extends AppTestBase {

    /** The rides found, as the ride search screen hands them on. */
    private static AvailabilityMatchActivity matchesFor(JsonObject found) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), AvailabilityMatchActivity.class)
                .putExtra("data", found.toString()).putExtra("empty_data", false).putExtra("isFromRideScreen", true));
    }

    /** Taps the row of this ride point (other tests' rides are found too); returns what it opens (for result 1253). */
    private static ShadowActivity.IntentForResult openRide(AvailabilityMatchActivity matches, JsonObject found, String point) {
        int row = 1; // after the date's header row
        for (JsonElement trip : found.getAsJsonObject("availableride").getAsJsonArray("departurelist")) {
            if (trip.getAsJsonObject().getAsJsonObject("ridedetails").get("iRidePointId").getAsString().equals(point)) {
                break;
            }
            row++;
        }
        ButtonListBinding list = DataBindingUtil.getBinding(matches.getSupportFragmentManager().getFragments().get(0).getView());
        PassengerRides.row(list.itemList, row).findViewById(R.id.item_container).performClick();
        return shadowOf(matches).getNextStartedActivityForResult();
    }

    @Test
    public void openingAFoundRideShowsItsDriverAndRoute() {
        String point = Fixtures.offerRide(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()), Fixtures.tomorrow(), "10:00", false);
        String pax = PassengerRides.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        AvailabilityMatchActivity matches = matchesFor(found);
        ShadowActivity.IntentForResult opened = openRide(matches, found, point);
        assertEquals(1253, opened.requestCode);
        DetailBaseBinding profile = binding(launch(opened.intent));
        assertEquals("Dora Tester", profile.detailText8.getText().toString());
        assertEquals(Fixtures.FROM, profile.detailText2.getText().toString());
        assertEquals(Fixtures.TO, profile.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, profile.countText.getVisibility());
    }

    @Test
    public void aRideSearchFromAPushThatIsNotKnownLeavesForTheStart() {
        PassengerRides.loggedInPassenger();
        AvailabilityMatchActivity matches = launch(new Intent(RuntimeEnvironment.getApplication(), AvailabilityMatchActivity.class)
                .putExtra("isFromPush", true).putExtra("userRideSearchLogId", "999999").putExtra("eRideWay", "departure"));
        waitFor("the screen to close", matches::isFinishing);
        assertEquals("This search is not known.", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextStarted(matches).getComponent().getClassName());
    }

    @Test
    public void requestingASeatWithACardSendsTheRequestToTheDriver() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "10:00", false);
        String pax = PassengerRides.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        AvailabilityMatchActivity matches = matchesFor(found);
        ShadowActivity.IntentForResult opened = openRide(matches, found, point);
        DriverProfileActivity screen = launch(opened.intent);
        PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
        waitFor("the request to be sent", screen::isFinishing);
        assertEquals("Your request has been sent to the driver.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").size());
        assertEquals(1, TestAccounts.call("driverauth/upcomingtriphistory", driver, "isUpcoming", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("userpendingbooks").size());
    }

    @Test
    public void bookingAnAutoAcceptRideAsksFirstThenGoesHome() {
        String point = Fixtures.offerRide(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()), Fixtures.tomorrow(), "10:00", true);
        String pax = PassengerRides.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        AvailabilityMatchActivity matches = matchesFor(found);
        ShadowActivity.IntentForResult opened = openRide(matches, found, point);
        DriverProfileActivity screen = launch(opened.intent);
        PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
        PassengerRides.pressDialogButton(PassengerRides.POSITIVE);
        waitFor("the booking", screen::isFinishing);
        assertEquals("Your seat is booked.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("ISBOOKING", false));
        shadowOf(matches).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(MainActivity.class.getName(), nextStarted(matches).getComponent().getClassName());
    }

    @Test
    public void aPassengerWithoutADateOfBirthIsSentToTheProfileFirst() {
        String point = Fixtures.offerRide(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()), Fixtures.tomorrow(), "10:00", false);
        String pax = PassengerRides.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        DriverProfileActivity screen = launch(openRide(matchesFor(found), found, point).intent);
        backend.setStrictProfiles(true);
        try {
            PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
            waitFor("the profile question", () -> PassengerRides.dialogMessage() != null);
            assertEquals("Please add your date of birth and gender before booking a seat.", PassengerRides.dialogMessage());
        } finally {
            backend.setStrictProfiles(false);
        }
        PassengerRides.pressDialogButton(PassengerRides.POSITIVE);
        ShadowActivity.IntentForResult profile = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        assertEquals(1425, profile.requestCode);
        assertEquals(0, TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject().get("iBookingId").getAsString().length());
    }

    @Test
    public void askingTwiceForTheSameRideShowsTheRefusal() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "10:00", false);
        String pax = PassengerRides.loggedInPassenger();
        JsonObject found = Fixtures.search(pax, Fixtures.tomorrow());
        Fixtures.requestSeatOn(pax, driver, point, Fixtures.tomorrow(), "10:00");
        ShadowActivity.IntentForResult opened = openRide(matchesFor(found), found, point);
        DriverProfileActivity screen = launch(opened.intent);
        PassengerRides.chooseCard(screen, ((DetailBaseBinding) binding(screen)).countText);
        waitFor("the answer", screen::isFinishing);
        assertEquals("You have already asked for a seat on this ride.", ShadowToast.getTextOfLatestToast());
    }
}
