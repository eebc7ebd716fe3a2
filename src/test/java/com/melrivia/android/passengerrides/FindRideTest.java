/*
 * Tests RequestRideActivity opened with getUserType P, the passenger's ride form, against the test
 * backend. openForm launches it and keeps the passenger key, the activity and its binding in
 * fields. choosePlaces fills the start and destination through the place search, after which a
 * fare appears in sectionLabel. The tests set the date, time, seats and weekdays through the
 * binding's views and press actionButton. They then check the share dialog, the intent to
 * AvailabilityMatchActivity, the saved recurring request, or the error toasts.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrivia.android.Fixtures;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;

import java.time.LocalTime;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainContentBinding;

/** The passenger looks for a ride, once or on chosen weekdays (RequestRideActivity as passenger). */
public class FindRideTest extends AppTestBase {

    private String pax;
    private RequestRideActivity screen;
    private MainContentBinding form;

    /** The logged-in passenger's ride form, as the dashboard's "passenger" button opens it. */
    private void openForm(String paxKey) {
        pax = paxKey;
        screen = launch(new Intent(RuntimeEnvironment.getApplication(), RequestRideActivity.class).putExtra("getUserType", "P"));
        form = binding(screen);
    }

    /** Chooses the start and the destination through the place search. */
    private void choosePlaces() {
        // The start goes into startText and the destination into feeText; later assertions read
        // both back.
        choosePlace(screen, form.startText, "Sandton City");
        choosePlace(screen, form.feeText, "Park Station");
    }

    @Test
    public void oneTimeSearchShowsTheMatchingRide() {
        // The ride is created before the search so that the 9:30 search can find it among other
        // tests' rides.
        String point = Fixtures.offerRide(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()), Fixtures.tomorrow(), "10:00", false);
        openForm(TestAccounts.loggedInPassenger());
        choosePlaces();
        // Waits for the fare, which begins with R, before the date and time are set.
        waitFor("the fare", () -> form.sectionLabel.getText().toString().startsWith("R"));
        form.summaryText.setText(Fixtures.tomorrow());
        pickTime(screen, form.totalText, 9, 30);
        form.actionButton.performClick();
        waitFor("the share dialog", () -> dialogMessage() != null);
        assertEquals("Looking for a ride", dialogMessage());
        pressDialogButton(NEGATIVE); // "not now": on to the matches
        Intent next = nextStarted(screen);
        assertEquals(AvailabilityMatchActivity.class.getName(), next.getComponent().getClassName());
        // The matches travel as JSON in the data extra; decoding them with the app's model lets
        // the test look for the ride point among the departures.
        AvailableMatchesBaseModel matches = new Gson().fromJson(next.getStringExtra("data"), AvailableMatchesBaseModel.class);
        assertTrue(matches.getAvailableride().getDeparturelist().stream()
                .anyMatch(trip -> trip.getRidedetails().getiRidePointId().equals(point)));
        assertTrue(next.getBooleanExtra("isFromRideScreen", false));
    }

    @Test
    public void recurringRequestOnChosenWeekdaysIsSavedAndReturns() {
        openForm(TestAccounts.loggedInPassenger());
        choosePlaces();
        form.footerSecond.performClick(); // recurring
        pickTime(screen, form.footerFirst, 8, 0);
        form.detailText.performClick(); // Monday
        form.taxText.performClick(); // Thursday
        form.actionButton.performClick();
        waitFor("the share dialog", () -> dialogMessage() != null);
        pressDialogButton(NEGATIVE); // "not now"
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The first entry of the first inner array is this new passenger's only recurring request.
        JsonObject queue = TestAccounts.call("auth/recurrencelist", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        // Weekdays are stored as numbers with Monday as 1, so Monday and Thursday give 1,4.
        assertEquals("1,4", queue.get("days").getAsString());
    }

    /** A count raised for a one-time search is not sent with a recurring request, whose selector shows 1. */
    @Test
    public void recurringRequestAfterRaisingTheOneTimeCountAsksForOneSeat() {
        openForm(TestAccounts.loggedInPassenger());
        choosePlaces();
        // Each tap on iconFifth adds one seat, so two taps take the count from 1 to 3.
        form.iconFifth.performClick();
        form.iconFifth.performClick();
        assertEquals("3", form.detailLabel.getText().toString());
        form.footerSecond.performClick(); // recurring
        assertEquals("1", form.detailLabel.getText().toString());
        form.detailText.performClick(); // Monday
        form.actionButton.performClick();
        // Only the dialog is awaited; the request is already saved when it shows, so "not now" is
        // not pressed.
        waitFor("the share dialog", () -> dialogMessage() != null);
        JsonObject queue = TestAccounts.call("auth/recurrencelist", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        assertEquals(1, queue.get("iAvailableSeat").getAsInt());
    }

    /** Today's date with the time the clock dialog presets (in 15 minutes) is accepted as it stands. */
    @Test
    public void thePresetPickupTimeIsAccepted() {
        String passenger = TestAccounts.loggedInPassenger();
        // The form, the dialog's preset and the check each read the clock: keep them inside one minute.
        waitFor("the early part of a minute", () -> LocalTime.now().getSecond() >= 1 && LocalTime.now().getSecond() <= 50);
        openForm(passenger);
        form.totalText.performClick();
        // Idling the main looper lets the time picker attach before it is looked up by its
        // TimePickerdialog tag.
        shadowOf(Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().findFragmentByTag("TimePickerdialog").getView().findViewById(R.id.mdtp_ok)
                .performClick();
        // Idled again so the OK tap's handling, and any toast it shows, has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(screen.getString(R.string.error_time_in_past), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecentSearchFillsBothPlacesAndTheFare() {
        String pax = TestAccounts.loggedInPassenger();
        // A search made on the backend beforehand becomes the passenger's recent search, which the
        // form lists in secondList.
        Fixtures.search(pax, Fixtures.tomorrow());
        openForm(pax);
        waitFor("my recent searches", () -> form.secondList.getAdapter() != null);
        row(form.secondList, 0).findViewById(R.id.item_layout).performClick();
        assertEquals(Fixtures.FROM, form.startText.getText().toString());
        assertEquals(Fixtures.TO, form.feeText.getText().toString());
        waitFor("the fare", () -> form.sectionLabel.getText().toString().startsWith("R"));
    }

    @Test
    public void missingPlacesAndWeekdaysAreAskedFor() {
        openForm(TestAccounts.loggedInPassenger());
        // Each press reports only the first missing item, so the places are added one at a time to
        // reach the next error: pickup, then destination, then weekdays.
        form.actionButton.performClick();
        assertEquals(screen.getString(R.string.error_select_pickup), ShadowToast.getTextOfLatestToast());
        choosePlace(screen, form.startText, "Sandton City");
        form.actionButton.performClick();
        assertEquals(screen.getString(R.string.error_select_destination), ShadowToast.getTextOfLatestToast());
        choosePlace(screen, form.feeText, "Park Station");
        form.footerSecond.performClick(); // recurring, no weekday chosen
        form.actionButton.performClick();
        assertEquals(screen.getString(R.string.error_select_days), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchTheServerRefusesShowsItsMessage() {
        openForm(TestAccounts.loggedInPassenger());
        choosePlaces();
        // A past date typed straight into the field is sent as is, and the server's refusal comes
        // back as a dialog rather than a toast.
        form.summaryText.setText("2020-01-01");
        form.actionButton.performClick();
        waitFor("the refusal", () -> dialogMessage() != null);
        assertEquals("Please choose a travel date from today on.", dialogMessage());
    }
}
