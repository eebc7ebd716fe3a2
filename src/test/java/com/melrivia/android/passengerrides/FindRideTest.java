package com.melrivia.android.passengerrides;

import static com.melrivia.android.passengerrides.PassengerRides.binding;
import static com.melrivia.android.passengerrides.PassengerRides.choosePlace;
import static com.melrivia.android.passengerrides.PassengerRides.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrivia.android.Fixtures;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainContentBinding;

/** J28: the passenger looks for a ride, once or on chosen weekdays (RequestRideActivity as passenger). */
public class FindRideTest extends AppTestBase {

    /** The screen as the dashboard's "passenger" button opens it. */
    static RequestRideActivity openAsPassenger() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), RequestRideActivity.class).putExtra("getUserType", "P"));
    }

    @Test
    public void oneTimeSearchShowsTheMatchingRide() {
        String point = Fixtures.offerRide(Fixtures.driverWithVehicle(TestAccounts.uniquePhone()), Fixtures.tomorrow(), "10:00", false);
        PassengerRides.loggedInPassenger();
        RequestRideActivity screen = openAsPassenger();
        MainContentBinding form = binding(screen);
        choosePlace(screen, form.startText, "Sandton City");
        choosePlace(screen, form.feeText, "Park Station");
        waitFor("the fare", () -> form.sectionLabel.getText().toString().startsWith("R"));
        form.summaryText.setText(Fixtures.tomorrow());
        pickTime(screen, form.totalText, 9, 30);
        form.actionButton.performClick();
        waitFor("the share dialog", () -> PassengerRides.dialogMessage() != null);
        assertEquals("Looking for a ride", PassengerRides.dialogMessage());
        pressDialogButton(PassengerRides.NEGATIVE); // "not now": on to the matches
        Intent next = nextStarted(screen);
        assertEquals(AvailabilityMatchActivity.class.getName(), next.getComponent().getClassName());
        AvailableMatchesBaseModel matches = new Gson().fromJson(next.getStringExtra("data"), AvailableMatchesBaseModel.class);
        assertTrue(matches.getAvailableride().getDeparturelist().stream()
                .anyMatch(trip -> trip.getRidedetails().getiRidePointId().equals(point)));
        assertTrue(next.getBooleanExtra("isFromRideScreen", false));
    }

    @Test
    public void recurringRequestOnChosenWeekdaysIsSavedAndReturns() {
        String pax = PassengerRides.loggedInPassenger();
        RequestRideActivity screen = openAsPassenger();
        MainContentBinding form = binding(screen);
        choosePlace(screen, form.startText, "Sandton City");
        choosePlace(screen, form.feeText, "Park Station");
        form.footerSecond.performClick(); // recurring
        pickTime(screen, form.footerFirst, 8, 0);
        form.detailText.performClick(); // Monday
        form.taxText.performClick(); // Thursday
        form.actionButton.performClick();
        waitFor("the share dialog", () -> PassengerRides.dialogMessage() != null);
        pressDialogButton(PassengerRides.NEGATIVE); // "not now"
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        JsonObject queue = TestAccounts.call("auth/recurrencelist", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        assertEquals("1,4", queue.get("days").getAsString());
    }

    @Test
    public void aRecentSearchFillsBothPlacesAndTheFare() {
        Fixtures.search(PassengerRides.loggedInPassenger(), Fixtures.tomorrow());
        RequestRideActivity screen = openAsPassenger();
        MainContentBinding form = binding(screen);
        waitFor("my recent searches", () -> form.secondList.getAdapter() != null);
        PassengerRides.row(form.secondList, 0).findViewById(R.id.item_layout).performClick();
        assertEquals(Fixtures.FROM, form.startText.getText().toString());
        assertEquals(Fixtures.TO, form.feeText.getText().toString());
        waitFor("the fare", () -> form.sectionLabel.getText().toString().startsWith("R"));
    }

    @Test
    public void missingPlacesAndWeekdaysAreAskedFor() {
        PassengerRides.loggedInPassenger();
        RequestRideActivity screen = openAsPassenger();
        MainContentBinding form = binding(screen);
        form.actionButton.performClick();
        assertEquals(screen.getString(2131755613), ShadowToast.getTextOfLatestToast());
        choosePlace(screen, form.startText, "Sandton City");
        form.actionButton.performClick();
        assertEquals(screen.getString(2131755606), ShadowToast.getTextOfLatestToast());
        choosePlace(screen, form.feeText, "Park Station");
        form.footerSecond.performClick(); // recurring, no weekday chosen
        form.actionButton.performClick();
        assertEquals(screen.getString(2131755605), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchTheServerRefusesShowsItsMessage() {
        PassengerRides.loggedInPassenger();
        RequestRideActivity screen = openAsPassenger();
        MainContentBinding form = binding(screen);
        choosePlace(screen, form.startText, "Sandton City");
        choosePlace(screen, form.feeText, "Park Station");
        form.summaryText.setText("2020-01-01");
        form.actionButton.performClick();
        waitFor("the refusal", () -> PassengerRides.dialogMessage() != null);
        assertEquals("Please choose a travel date from today on.", PassengerRides.dialogMessage());
    }
}
