/*
 * Tests the driver's trip details screen under Robolectric against the test backend. recurringRide
 * creates a driver with a recurring ride, logs in and parses one trip from
 * driverauth/recurrencelist into a TripDataDriverModel. details then launches
 * TripDetailDriverActivity with that model and the isRecurring flag. The tests click through the
 * cancel and recurrence controls and the dialogs these open, then check the outcome on the server
 * through recurring() or the ride point's status.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.presenter.tripdetails.recurring.RecurringTripDetailActivity;
import com.melrivia.android.user_interface.activities.TripDetailDriverActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BlackToolbarContentBinding;
import unnamed.ListScreenBaseBinding;

/** An offered ride's details; cancelling it; deleting or editing its recurrence. */
public class TripDetailsTest extends AppTestBase {

    /**
     * The driver account the current test created; recurring() queries with it, so it must be set
     * before that call.
     */
    private String driver;

    /** A driver with a recurring ride on every day; its first trip as the recurring list gives it. */
    private TripDataDriverModel recurringRide() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        DriverRides.recurringRide(driver);
        TestAccounts.logIn(driver);
        // data is an array of arrays; the first element of the first inner array is the trip
        // handed to the details screen.
        return new Gson().fromJson(recurring().get(0).getAsJsonArray().get(0), TripDataDriverModel.class);
    }

    private com.google.gson.JsonArray recurring() {
        return TestAccounts.call("driverauth/recurrencelist", driver).getAsJsonArray("data");
    }

    /**
     * The model goes in as an extra, so it must be Parcelable or Serializable for putExtra to
     * accept it.
     */
    private static TripDetailDriverActivity details(TripDataDriverModel trip, boolean recurring) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TripDetailDriverActivity.class);
        in.putExtra("iRideId", trip);
        in.putExtra("isRecurring", recurring);
        return launch(in);
    }

    @Test
    public void driverOpensAnOfferedRideFromTheListAndCancelsIt() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "09:30", false);
        TestAccounts.logIn(driver);
        // setup() takes the list screen to resumed, so it loads the driver's rides.
        YourOfferRidesActivity rides = Robolectric.buildActivity(YourOfferRidesActivity.class).setup().get();
        waitFor("the ride's row", () -> rides.findViewById(R.id.main_frame_view) != null);
        // findViewById returns the first main_frame_view, the row of the only ride offered here.
        rides.findViewById(R.id.main_frame_view).performClick();
        Intent next = nextStarted(rides);
        assertEquals(TripDetailDriverActivity.class.getName(), next.getComponent().getClassName());
        TripDetailDriverActivity detail = launch(next);
        ListScreenBaseBinding view = binding(detail);
        waitFor("the route and details", () -> view.startPointText.getText().toString().equals(Fixtures.FROM));
        assertEquals(Fixtures.TO, view.endPointText.getText().toString());
        view.cancelButton.performClick();
        // Confirms the cancel dialog.
        pressDialogButton(POSITIVE);
        waitFor("the cancellation", detail::isFinishing);
        // The server now marks the ride point Cancelled.
        assertEquals("Cancelled", DriverRides.pointStatus(driver, point));
    }

    @Test
    public void driverCancelsThisAndAllLaterTripsOfARecurringRide() {
        TripDetailDriverActivity detail = details(recurringRide(), true);
        ListScreenBaseBinding view = binding(detail);
        waitFor("the route and details", () -> view.startPointText.getText().toString().equals(Fixtures.FROM));
        view.cancelButton.performClick();
        // The recurring ride's cancel dialog offers choices; item 1 is picked, and the test
        // expects it to remove this and every later trip, leaving the list empty.
        chooseInDialog(1);
        waitFor("the cancellation", detail::isFinishing);
        assertEquals(0, recurring().size());
    }

    @Test
    public void anOptionGivenUpBeforeIsNotSentTheNextTime() {
        TripDetailDriverActivity detail = details(recurringRide(), true);
        // Trip count before, so the test can check that exactly one trip goes.
        int trips = recurring().size();
        ListScreenBaseBinding view = binding(detail);
        waitFor("the route and details", () -> view.startPointText.getText().toString().equals(Fixtures.FROM));
        view.cancelButton.performClick();
        ((AlertDialog) shownDialog()).getListView().performItemClick(null, 1, 1);
        // Choice 1 was ticked and the dialog then dismissed with the negative button; the next
        // dialog must not carry that choice over.
        pressDialogButton(NEGATIVE);
        view.cancelButton.performClick();
        // Confirming without a choice cancels only this trip, so the count drops by one.
        pressDialogButton(POSITIVE);
        waitFor("the cancellation", detail::isFinishing);
        assertEquals(trips - 1, recurring().size());
    }

    @Test
    public void driverEditsTheRecurrence() {
        // recurringButton opens the recurrence editor.
        TripDetailDriverActivity detail = details(recurringRide(), true);
        ((ListScreenBaseBinding) binding(detail)).recurringButton.performClick();
        Intent next = nextStarted(detail);
        assertEquals(RecurringTripDetailActivity.class.getName(), next.getComponent().getClassName());
        RecurringTripDetailActivity edit = launch(next);
        BlackToolbarContentBinding form = binding(edit);
        form.label.performClick();
        form.dateText.performClick();
        form.secondaryText.performClick();
        form.summaryText.performClick();
        form.emptyText.performClick();
        form.noteText.performClick();
        form.detailsText.performClick();
        // With the controls toggled so far, saving is refused with error_invalid_schedule.
        form.actionButton.performClick();
        assertEquals(edit.getString(R.string.error_invalid_schedule), ShadowToast.getTextOfLatestToast());
        // Two more toggles give a schedule that is accepted; the final check expects days 6 and 7.
        form.noteText.performClick();
        form.detailsText.performClick();
        form.searchEdit.setText("Weekends only");
        // Sets the time field to 07:45 through its picker.
        pickTime(edit, form.captionText, 7, 45);
        form.actionButton.performClick();
        // Confirms the update dialog.
        pressDialogButton(POSITIVE);
        waitFor("the update", edit::isFinishing);
        String after = recurring().toString();
        // Days, note and time must all appear in the new recurrence list; only the start of
        // tRideTime is matched, so more may follow the minutes.
        assertTrue(after, after.contains("\"days\":\"6,7\"") && after.contains("Weekends only")
                && after.contains("\"tRideTime\":\"07:45"));
    }
}
