/*
 * Drives RequestRideActivity in driver mode, opened from the dashboard's driver button with
 * getUserType D, through its data-binding fields. choosePlace, pickDate and pickTime fill the
 * start, stops, destination, dates and times. The action button then sends the offer, and the
 * tests read the driver's rides back from the server's upcoming-trip or recurrence list. A missing
 * start, destination or days raises a toast. openOfferScreen must run first, since it sets the
 * driver, offer and form fields the tests share.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainContentBinding;

/** The driver offers a ride, one-time or recurring, choosing the places by search. */
public class OfferRideTest extends AppTestBase {

    private String driver;
    private RequestRideActivity offer;
    private MainContentBinding form;

    /** The offer-a-ride screen as the dashboard's driver button opens it. */
    private void openOfferScreen() {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        MainActivity main = DriverRides.dashboard(driver);
        main.findViewById(R.id.driver_profile_button).performClick();
        Intent next = nextStarted(main);
        assertEquals("D", next.getStringExtra("getUserType"));
        offer = launch(next);
        form = binding(offer);
    }

    /**
     * Calls the given list endpoint for this driver with isUpcoming 1 and returns its data array.
     */
    private JsonArray offered(String path) {
        return TestAccounts.call(path, driver, "isUpcoming", "1").getAsJsonArray("data");
    }

    @Test
    public void driverOffersAOneTimeRideWithAStopAndTheReturn() {
        openOfferScreen();
        // The seat label starts at 4, which the saved ride is expected to carry as iAvailableSeat
        // 4.
        assertEquals("4", form.detailLabel.getText().toString());
        choosePlace(offer, form.startText, "Sandton");
        form.iconThird.performClick(); // add a stop
        choosePlace(offer, row(form.firstList, 0), "Rosebank");
        choosePlace(offer, form.feeText, "Park Station");
        pickDate(form.summaryText, LocalDate.now().plusDays(1));
        pickTime(offer, form.totalText, 9, 30);
        // The return leg gets its own date and time, so the server lists two rides: 09:30 out and
        // 17:45 back.
        form.listThird.performClick(); // and back
        pickDate(form.emptyText, LocalDate.now().plusDays(1));
        pickTime(offer, form.sectionText, 17, 45);
        form.actionButton.performClick();
        waitFor("the share dialog", () -> offered("driverauth/upcomingtriphistory").size() == 2);
        String ride = offered("driverauth/upcomingtriphistory").toString();
        // The whole list is checked as one JSON string, which is also passed as the assertion
        // message so a failure prints it.
        assertTrue(ride, ride.contains(Fixtures.FROM) && ride.contains("Rosebank Mall") && ride.contains(Fixtures.TO)
                && ride.contains("\"tRideTime\":\"09:30") && ride.contains("\"tRideTime\":\"17:45")
                && ride.contains("\"iAvailableSeat\":4"));
    }

    /** A filled stop reopened and left by backing out of the search, choosing nothing, is still offered. */
    @Test
    public void aStopReopenedWithoutChoosingStaysInTheOffer() {
        openOfferScreen();
        choosePlace(offer, form.startText, "Sandton");
        form.iconThird.performClick(); // add a stop
        choosePlace(offer, row(form.firstList, 0), "Rosebank");
        choosePlace(offer, form.feeText, "Park Station");
        // Reopening the filled stop starts the search again. Backing out and handing back the
        // empty result must leave Rosebank Mall in the offer.
        row(form.firstList, 0).performClick(); // the filled stop again
        Intent asked = nextStarted(offer);
        Activity search = launch(asked);
        search.onBackPressed();
        handBack(offer, asked, search);
        pickDate(form.summaryText, LocalDate.now().plusDays(1));
        pickTime(offer, form.totalText, 9, 30);
        form.actionButton.performClick();
        waitFor("the offered ride", () -> offered("driverauth/upcomingtriphistory").size() == 1);
        String ride = offered("driverauth/upcomingtriphistory").toString();
        assertTrue(ride, ride.contains("Rosebank Mall"));
    }

    @Test
    public void driverOffersARecurringRideOnChosenDays() {
        openOfferScreen();
        choosePlace(offer, form.startText, "Sandton");
        choosePlace(offer, form.feeText, "Park Station");
        // footerSecond switches the form to recurring, and acting with no day chosen gives the
        // select-days toast.
        form.footerSecond.performClick();
        form.actionButton.performClick();
        assertEquals(offer.getString(R.string.error_select_days), ShadowToast.getTextOfLatestToast());
        // The two day taps are expected to be saved as days "1,7" in the recurrence.
        form.detailText.performClick();
        form.discountText.performClick();
        form.actionButton.performClick();
        waitFor("the recurring ride", () -> offered("driverauth/recurrencelist").size() > 0);
        assertTrue(offered("driverauth/recurrencelist").toString().contains("\"days\":\"1,7\""));
    }

    @Test
    public void offerNeedsStartAndDestination() {
        openOfferScreen();
        form.actionButton.performClick();
        assertEquals(offer.getString(R.string.error_select_pickup), ShadowToast.getTextOfLatestToast());
        choosePlace(offer, form.startText, "Sandton");
        form.actionButton.performClick();
        assertEquals(offer.getString(R.string.error_select_destination), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt left a ride on the server.
        assertEquals(0, offered("driverauth/upcomingtriphistory").size());
    }
}
