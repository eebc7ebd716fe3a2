/*
 * Exercises the passenger's side of a ride. A test builds a PassengerRides.Booked seat on today's
 * auto-accepted ride, advances the driver's trip with Fixtures.tripSteps, and then opens the
 * tracking, trip, invoice or rating screen the way the app does. onTrip keeps that booking in the
 * booked field, so later assertions can query the server as that passenger; tests that need no
 * trip screen make their own Booked instead. mapOf and shown wait for content that arrives later
 * (the map object, the loaded driver name) before a test touches it. Outcomes are read back from
 * server endpoints, toasts and started intents.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.ontrip.OnTripActivity;
import com.melrivia.android.presenter.trackdriver.TrackDriverActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;
import com.melrivia.android.user_interface.activities.RatingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityPassengerInvoiceBinding;
import unnamed.ActivityTripBinding;
import unnamed.AvatarBinding;
import unnamed.RatingBaseBinding;
import unnamed.StringHolder;

/** Track my driver; ride as a passenger; the passenger's invoice and rating the driver. */
public class PassengerTripTest extends AppTestBase {

    /** The map a screen's map fragment hands out. */
    private static GoogleMap mapOf(AppCompatActivity screen) {
        // getMapAsync hands the map over through a callback, so a one-element array carries it out
        // of the lambda, and waitFor holds the test until it has been set.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    /**
     * Set by onTrip and read once the screen has moved on, when only the server can tell the
     * booking's state; it stays null in tests that never call onTrip.
     */
    private PassengerRides.Booked booked;

    /** The trip screen as the app opens it for a booked passenger once the driver has taken these steps. */
    private OnTripActivity onTrip(String... steps) {
        // Booked logs the passenger in and stores the booking id, and the trip steps are sent
        // before the activity is built, so the screen opens on a trip the server has already
        // advanced.
        booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, steps);
        // No extras are passed, because the trip screen works from the booking id that Booked
        // stored, as logging in would.
        return Robolectric.buildActivity(OnTripActivity.class).setup().get();
    }

    /** The trip screen's view once it shows the trip. */
    private static ActivityTripBinding shown(OnTripActivity screen) {
        ActivityTripBinding trip = binding(screen);
        // An empty driver name means the trip has not loaded yet; the share-and-SOS test relies on
        // the screen staying in that state.
        waitFor("the trip", () -> !trip.driverNameText.getText().toString().isEmpty());
        return trip;
    }

    /** The tracking screen as the dashboard's today card opens it. */
    private static TrackDriverActivity track(PassengerRides.Booked booked) {
        // The first of today's trips is taken as this booking, and its driver id and the whole row
        // as a JSON string are the two extras the tracking screen is given.
        JsonObject today = TestAccounts.call("common/todaytriphistory", booked.pax).getAsJsonArray("data").get(0).getAsJsonObject();
        return launch(new Intent(RuntimeEnvironment.getApplication(), TrackDriverActivity.class)
                .putExtra("driverId", today.get("iDriverId").getAsString()).putExtra("UpcomingTripUserModel", today.toString()));
    }

    @Test
    public void trackingShowsTheDriversCarWhereItIs() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        // The driver's position is reported before the screen opens; the marker check expects
        // these coordinates back to within 1e-6 degrees.
        TestAccounts.call("common/userlocations", booked.driver, "vLatitude", "-26.1100", "vLongitude", "28.0500");
        TrackDriverActivity screen = track(booked);
        // On this layout countryText shows the ride's starting point, FROM.
        assertEquals(Fixtures.FROM, ((AvatarBinding) binding(screen)).countryText.getText().toString());
        GoogleMap map = mapOf(screen);
        // Exactly one marker is expected, the car, placed at the reported position.
        waitFor("the car on the map", () -> map.getMarkers().size() == 1);
        assertEquals(-26.11, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(28.05, map.getMarkers().get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void trackingADriverWithoutAPositionSaysSo() {
        // No userlocations call is made here, so the server has no position for this driver.
        TrackDriverActivity screen = track(new PassengerRides.Booked());
        GoogleMap map = mapOf(screen);
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The driver's position is not known yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void onTheTripThePassengerSeesTheRideAndConfirmsThePickUp() {
        // Only "start" has been taken, so the passenger has not been picked up and the pickup
        // confirmation is still offered.
        OnTripActivity screen = onTrip("start");
        ActivityTripBinding trip = shown(screen);
        assertEquals("Dora Tester", trip.driverNameText.getText().toString());
        assertEquals(Fixtures.TO, trip.endPointText.getText().toString());
        GoogleMap map = mapOf(screen);
        waitFor("the route", () -> map.getMarkers().size() == 2);
        trip.confirmPickupButton.performClick();
        pressDialogButton(POSITIVE); // "yes"
        // The wait ends when pickupConfirmLayout is hidden, and only then is the toast read.
        waitFor("the confirmation", () -> trip.pickupConfirmLayout.getVisibility() == View.GONE);
        assertEquals("Thank you. The driver knows you are in the car.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onTheTripCallChatAndShareHandOver() {
        OnTripActivity screen = onTrip("start");
        ActivityTripBinding trip = shown(screen);
        // Registers an activity that answers ACTION_DIAL on tel URIs, so the call button's dial
        // intent has something to resolve to.
        installApp("org.example.dialer", "org.example.dialer.Dial", Intent.ACTION_DIAL, "tel", null); // the phone's dialer
        trip.callButton.performClick();
        assertEquals(Intent.ACTION_DIAL, started(screen).getAction());
        trip.chatButton.performClick();
        assertEquals(ChatConversationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        trip.shareButton.performClick();
        // The share button starts a chooser, and the shared text sits in the intent wrapped under
        // EXTRA_INTENT; its link must begin with the backend's share/ride/ path.
        Intent shared = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(backend.baseUrl() + "share/ride/"));
    }

    @Test
    public void sosSendsTheAlertWithWhereThePassengerIs() {
        locationOn();
        OnTripActivity screen = onTrip("start");
        shown(screen);
        shadowOf(screen).clickMenuItem(R.id.sos);
        toastSays("Your emergency alert has been sent.");
    }

    @Test
    public void shareAndSosBeforeTheTripHasLoadedOnlySaySo() {
        locationOn();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The current network info is kept in online and put back right after the screen is
        // created, so only the first load fails and the later taps have a network again.
        shadowOf(network).setActiveNetworkInfo(null); // offline when the screen opens, so the trip is not loaded
        OnTripActivity screen = onTrip("start");
        shadowOf(network).setActiveNetworkInfo(online);
        // Earlier toasts are cleared so that each assertion reads only the toast from the tap just
        // made.
        ShadowToast.reset();
        ((ActivityTripBinding) binding(screen)).shareButton.performClick();
        // Share and SOS both answer with the same message while no trip data is loaded.
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(screen).clickMenuItem(R.id.sos);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLocationAllowedTheTripScreenAsksAndAfterANoForGoodPointsToTheSettings() {
        locationOn();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both location permissions are denied before the screen opens, so the screen has to
        // request them itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        OnTripActivity screen = onTrip("start"); // as the log-in opens it: location never asked for
        // Only fine location has to be among the requested permissions.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(location[0]));
        assertNull(dialogMessage()); // the system's prompt, not the way to the settings
        // The denial for both permissions is delivered by hand; after it, the screen's dialog
        // carries location_permission_mgs.
        screen.onRequestPermissionsResult(1021, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.location_permission_mgs), dialogMessage());
    }

    @Test
    public void cancellingDuringTheTripCancelsTheBookingAndGoesHome() {
        OnTripActivity screen = onTrip("start");
        ActivityTripBinding trip = shown(screen);
        trip.cancelButton.performClick();
        // The positive button takes the first cancel reason from the dialog.
        pressDialogButton(POSITIVE); // the first reason, "ok"
        PassengerRides.waitForScreen(screen, MainActivity.class);
        // The newest past-history row is this booking, now marked CancelByUser, the same status a
        // passenger's cancel gets in MyRidesTest.
        assertEquals("CancelByUser", TestAccounts.call("auth/pasttriphistory", booked.pax).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("eStatus").getAsString());
    }

    @Test
    public void whenTheDriverDropsThePassengerTheInvoiceOpens() {
        OnTripActivity screen = onTrip("start", "pickedup");
        // The drop-off arrives as a broadcast whose action and message extra are both "Dropped".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("Dropped").putExtra("message", "Dropped"));
        waitFor("the trip screen to close", screen::isFinishing);
        Intent invoice = nextStarted(screen);
        assertEquals(PassengerInvoiceDialogActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice is opened with getUserType "P", the same extra the invoice test below passes
        // by hand.
        assertEquals("P", invoice.getStringExtra("getUserType"));
    }

    @Test
    public void aTripClosedByTheServerLeavesForTheMainScreen() {
        OnTripActivity screen = onTrip("start");
        // A StringHolder carrying "TC" is posted on the default EventBus, and the screen must then
        // leave.
        EventBus.getDefault().post(new StringHolder("TC")); // the push telling the trip is closed
        // waitForScreen passes over any other screens started along the way and returns once
        // MainActivity has been started.
        PassengerRides.waitForScreen(screen, MainActivity.class);
    }

    @Test
    public void theInvoiceShowsTheFareAndTheDriverIsRated() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        // All three steps are done, so the invoice has a finished trip to bill.
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start", "pickedup", "dropped");
        PassengerInvoiceDialogActivity invoice = launch(new Intent(RuntimeEnvironment.getApplication(),
                PassengerInvoiceDialogActivity.class).putExtra("getUserType", "P"));
        ActivityPassengerInvoiceBinding bill = binding(invoice);
        waitFor("the invoice", () -> bill.name.getText().toString().equals("Dora Tester"));
        // Only the currency prefix is checked, so the assertion holds for whatever fare the server
        // computes.
        assertTrue(bill.totalPrice.getText().toString().startsWith("R "));
        bill.detailsButton.performClick();
        // Robolectric does not start the next activity by itself, so RatingActivity is launched
        // from the intent the invoice started.
        RatingActivity rating = launch(PassengerRides.waitForScreen(invoice, RatingActivity.class));
        RatingBaseBinding form = binding(rating);
        form.bottomSheetRating.ratingBar.setRating(4);
        form.bottomSheetRating.inputField.setText("Safe and on time");
        form.bottomSheetRating.saveButton.performClick();
        PassengerRides.waitForScreen(rating, MainActivity.class);
        // Reviews are looked up by the driver's server user id, which differs from the session key
        // Fixtures uses for the driver.
        String driverId = TestAccounts.serverUser(booked.driver).get("iUserId").getAsString();
        JsonObject review = TestAccounts.call("auth/getdriverreview", booked.pax, "iDriverId", driverId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The four-star rating comes back from the server as the string "4".
        assertEquals("4", review.get("rideReviewStar").getAsString());
        assertEquals("Safe and on time", review.get("rideReview").getAsString());
    }

    @Test
    public void anInvoiceForABookingTheServerDoesNotKnowShowsItsMessage() {
        new PassengerRides.Booked();
        // The stored booking id is overwritten after Booked set it, so the invoice asks the server
        // for a booking it has no record of.
        unnamed.PreferenceManager.getInstance().setStaticId("999999");
        launch(new Intent(RuntimeEnvironment.getApplication(), PassengerInvoiceDialogActivity.class).putExtra("getUserType", "P"));
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This booking is not known.", ShadowToast.getTextOfLatestToast());
    }
}
