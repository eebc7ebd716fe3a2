package com.melrivia.android.passengerrides;

import static com.melrivia.android.passengerrides.PassengerRides.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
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

/** J39 track my driver; J40 ride as a passenger; J41 the passenger's invoice and rating the driver. */
public class PassengerTripTest extends AppTestBase {

    /** The map a screen's map fragment hands out. */
    private static GoogleMap mapOf(AppCompatActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    /** The tracking screen as the dashboard's today card opens it. */
    private static TrackDriverActivity track(PassengerRides.Booked booked) {
        JsonObject today = TestAccounts.call("common/todaytriphistory", booked.pax).getAsJsonArray("data").get(0).getAsJsonObject();
        return launch(new Intent(RuntimeEnvironment.getApplication(), TrackDriverActivity.class)
                .putExtra("driverId", today.get("iDriverId").getAsString()).putExtra("UpcomingTripUserModel", today.toString()));
    }

    @Test
    public void trackingShowsTheDriversCarWhereItIs() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        TestAccounts.call("common/userlocations", booked.driver, "vLatitude", "-26.1100", "vLongitude", "28.0500");
        TrackDriverActivity screen = track(booked);
        assertEquals(Fixtures.FROM, ((AvatarBinding) binding(screen)).countryText.getText().toString());
        GoogleMap map = mapOf(screen);
        waitFor("the car on the map", () -> map.getMarkers().size() == 1);
        assertEquals(-26.11, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(28.05, map.getMarkers().get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void trackingADriverWithoutAPositionSaysSo() {
        TrackDriverActivity screen = track(new PassengerRides.Booked());
        GoogleMap map = mapOf(screen);
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The driver's position is not known yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void onTheTripThePassengerSeesTheRideAndConfirmsThePickUp() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start");
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        ActivityTripBinding trip = binding(screen);
        waitFor("the trip", () -> trip.driverNameText.getText().toString().equals("Dora Tester"));
        assertEquals(Fixtures.TO, trip.endPointText.getText().toString());
        GoogleMap map = mapOf(screen);
        waitFor("the route", () -> map.getMarkers().size() == 2);
        trip.confirmPickupButton.performClick();
        PassengerRides.pressDialogButton(PassengerRides.POSITIVE); // "yes"
        waitFor("the confirmation", () -> trip.pickupConfirmLayout.getVisibility() == View.GONE);
        assertEquals("Thank you. The driver knows you are in the car.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onTheTripCallChatAndShareHandOver() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start");
        ComponentName dialer = new ComponentName("org.example.dialer", "org.example.dialer.Dial"); // the phone's dialer
        IntentFilter dials = new IntentFilter(Intent.ACTION_DIAL);
        dials.addCategory(Intent.CATEGORY_DEFAULT);
        dials.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dials);
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        ActivityTripBinding trip = binding(screen);
        waitFor("the trip", () -> !trip.driverNameText.getText().toString().isEmpty());
        trip.callButton.performClick();
        assertEquals(Intent.ACTION_DIAL, PassengerRides.nextHandOver(screen).getAction());
        trip.chatButton.performClick();
        assertEquals(ChatConversationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        trip.shareButton.performClick();
        Intent shared = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(backend.baseUrl() + "share/ride/"));
    }

    @Test
    public void sosSendsTheAlertWithWhereThePassengerIs() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-26.12);
        here.setLongitude(28.05);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        ActivityTripBinding trip = binding(screen);
        waitFor("the trip", () -> !trip.driverNameText.getText().toString().isEmpty());
        shadowOf(screen).clickMenuItem(R.id.sos);
        waitFor("the alert", () -> "Your emergency alert has been sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancellingDuringTheTripCancelsTheBookingAndGoesHome() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start");
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        ActivityTripBinding trip = binding(screen);
        waitFor("the trip", () -> !trip.driverNameText.getText().toString().isEmpty());
        trip.cancelButton.performClick();
        PassengerRides.pressDialogButton(PassengerRides.POSITIVE); // the first reason, "ok"
        PassengerRides.waitForScreen(screen, MainActivity.class);
        assertEquals("CancelByUser", TestAccounts.call("auth/pasttriphistory", booked.pax).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("eStatus").getAsString());
    }

    @Test
    public void whenTheDriverDropsThePassengerTheInvoiceOpens() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start", "pickedup");
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("Dropped").putExtra("message", "Dropped"));
        waitFor("the trip screen to close", screen::isFinishing);
        Intent invoice = nextStarted(screen);
        assertEquals(PassengerInvoiceDialogActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("P", invoice.getStringExtra("getUserType"));
    }

    @Test
    public void aTripClosedByTheServerLeavesForTheMainScreen() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start");
        OnTripActivity screen = Robolectric.buildActivity(OnTripActivity.class).setup().get();
        EventBus.getDefault().post(new StringHolder("TC")); // the push telling the trip is closed
        PassengerRides.waitForScreen(screen, MainActivity.class);
    }

    @Test
    public void theInvoiceShowsTheFareAndTheDriverIsRated() {
        PassengerRides.Booked booked = new PassengerRides.Booked();
        Fixtures.tripSteps(booked.driver, booked.point, booked.pax, "start", "pickedup", "dropped");
        PassengerInvoiceDialogActivity invoice = launch(new Intent(RuntimeEnvironment.getApplication(),
                PassengerInvoiceDialogActivity.class).putExtra("getUserType", "P"));
        ActivityPassengerInvoiceBinding bill = binding(invoice);
        waitFor("the invoice", () -> bill.name.getText().toString().equals("Dora Tester"));
        assertTrue(bill.totalPrice.getText().toString().startsWith("R "));
        bill.detailsButton.performClick();
        RatingActivity rating = launch(PassengerRides.waitForScreen(invoice, RatingActivity.class));
        RatingBaseBinding form = binding(rating);
        form.bottomSheetRating.ratingBar.setRating(4);
        form.bottomSheetRating.inputField.setText("Safe and on time");
        form.bottomSheetRating.saveButton.performClick();
        PassengerRides.waitForScreen(rating, MainActivity.class);
        String driverId = TestAccounts.serverUser(booked.driver).get("iUserId").getAsString();
        JsonObject review = TestAccounts.call("auth/getdriverreview", booked.pax, "iDriverId", driverId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("4", review.get("rideReviewStar").getAsString());
        assertEquals("Safe and on time", review.get("rideReview").getAsString());
    }

    @Test
    public void anInvoiceForABookingTheServerDoesNotKnowShowsItsMessage() {
        new PassengerRides.Booked();
        unnamed.PreferenceManager.getInstance().setStaticId("999999");
        launch(new Intent(RuntimeEnvironment.getApplication(), PassengerInvoiceDialogActivity.class).putExtra("getUserType", "P"));
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This booking is not known.", ShadowToast.getTextOfLatestToast());
    }
}
