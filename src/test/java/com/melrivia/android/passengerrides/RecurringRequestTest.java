/*
 * Creates a recurring ride request directly through the server's createrecurrence call and turns
 * the first pending row into the model the request list would pass on. It then opens either the
 * recurring detail editor or the trip detail screen with that model. Edits and cancels are driven
 * through the screens, and the stored recurrence is read back from recurrencelist.
 * recurringRequest therefore has to run first in each test, since it sets pax.
 */
package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.presenter.tripdetails.recurring.RecurringTripDetailUserActivity;
import com.melrivia.android.user_interface.activities.TripDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BlackToolbarContentBinding;
import unnamed.IconTextGridBaseBinding;

/** Edit a recurring ride request; cancel one (its option dialog). */
public class RecurringRequestTest extends AppTestBase {

    /**
     * Session key of the passenger that recurringRequest created; firstRecurrence and the cancel
     * check query the server as this passenger.
     */
    private String pax;

    /** A new logged-in passenger's request FROM to TO at 08:00 on Mondays and Thursdays, as the list of requests shows it. */
    private UpcomingTripUserModel recurringRequest() {
        pax = TestAccounts.loggedInPassenger();
        // days "1,4" are the request's Monday and Thursday, and a stored card of the passenger
        // goes with the request.
        JsonObject answer = TestAccounts.call("auth/createrecurrence", pax, "vStartPoint", Fixtures.FROM,
                "vStartPointLatitude", String.valueOf(Fixtures.FROM_LAT), "vStartPointLongitude", String.valueOf(Fixtures.FROM_LNG),
                "vEndPoint", Fixtures.TO, "vEndPointLatitude", String.valueOf(Fixtures.TO_LAT),
                "vEndPointLongitude", String.valueOf(Fixtures.TO_LNG), "eRoundTrip", "No", "iSeats", "1",
                "start_time", "08:00", "days", "1,4", "iUserCardStoreId", TestAccounts.card(pax));
        // The whole answer is used as the assertion message, so a failed creation shows the
        // server's reply.
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        JsonObject row = TestAccounts.call("auth/pendingtriprequest", pax).getAsJsonArray("data").get(0).getAsJsonArray()
                .get(0).getAsJsonObject();
        // fromScreen 1 marks the row as coming from the pending list, as in MyRidesTest.
        UpcomingTripUserModel trip = new Gson().fromJson(row, UpcomingTripUserModel.class);
        trip.setFromScreen(1);
        return trip;
    }

    private JsonObject firstRecurrence() {
        // recurrencelist nests its rows like pendingtriprequest, so the first recurrence is at
        // [0][0].
        return TestAccounts.call("auth/recurrencelist", pax).getAsJsonArray("data").get(0).getAsJsonArray().get(0)
                .getAsJsonObject();
    }

    @Test
    public void editingTheTimeAndDaysOfARecurringRequestSavesThem() {
        RecurringTripDetailUserActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(),
                RecurringTripDetailUserActivity.class).putExtra("Data", recurringRequest()));
        BlackToolbarContentBinding form = binding(screen);
        // The stored days 1 and 4 show up as selected day views.
        assertTrue(form.day1Text.isSelected() && form.day4Text.isSelected());
        pickTime(screen, form.timeText, 9, 15);
        form.day3Text.performClick(); // adds Wednesday
        form.saveButton.performClick();
        pressDialogButton(POSITIVE); // "yes"
        waitFor("the change to be saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject saved = firstRecurrence();
        // With Wednesday added, the stored days read "1,3,4", in day order.
        assertEquals("1,3,4", saved.get("days").getAsString());
        // Only the first five characters, hours and minutes, of the stored time are compared.
        assertEquals("09:15", saved.get("tRideTime").getAsString().substring(0, 5));
    }

    @Test
    public void aRecurringRequestNeedsATimeAndADay() {
        RecurringTripDetailUserActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(),
                RecurringTripDetailUserActivity.class).putExtra("Data", recurringRequest()));
        BlackToolbarContentBinding form = binding(screen);
        // With days still selected, an empty time alone is enough for error_min_one_field.
        form.timeText.setText("");
        form.saveButton.performClick();
        assertEquals(screen.getString(com.melrivia.android.R.string.error_min_one_field), ShadowToast.getTextOfLatestToast());
        form.timeText.setText("09:15");
        // Clicking a day toggles it, so these two taps clear the days 1 and 4 that were selected.
        form.day1Text.performClick();
        form.day4Text.performClick(); // no day left
        form.saveButton.performClick();
        assertEquals(screen.getString(com.melrivia.android.R.string.error_select_a_day), ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server, so the stored days are still 1 and 4.
        assertEquals("1,4", firstRecurrence().get("days").getAsString());
    }

    @Test
    public void cancellingAllOfARecurringRequestStopsIt() {
        TripDetailActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), TripDetailActivity.class)
                .putExtra("iRideId", recurringRequest()));
        ((IconTextGridBaseBinding) binding(screen)).text6.performClick();
        chooseInDialog(1); // every day of it
        waitFor("the request to be cancelled", screen::isFinishing);
        JsonArray left = TestAccounts.call("auth/recurrencelist", pax).getAsJsonArray("data");
        // An empty recurrence list shows that the whole request was removed, not just one of its
        // days.
        assertEquals(0, left.size());
    }
}
