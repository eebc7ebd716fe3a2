package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;
import com.melrivia.android.user_interface.placesearch.PlaceSearchActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainContentBinding;

/** J23: the driver offers a ride, one-time or recurring, choosing the places by search (J29's screens). */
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
        form = DriverRides.binding(offer);
    }

    /** Taps a place field, types in the place search and picks the first suggestion; hands the result back. */
    private void choosePlace(View field, String query) {
        field.performClick();
        Intent search = nextStarted(offer);
        PlaceSearchActivity places = launch(search);
        ((EditText) places.findViewById(R.id.edittext)).setText(query);
        RecyclerView list = places.findViewById(R.id.recyclerview);
        waitFor("suggestions", () -> list.getAdapter().getItemCount() > 3 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_layout_container).performClick();
        waitFor("the chosen place", places::isFinishing);
        shadowOf(offer).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }

    private JsonArray offered(String path) {
        return TestAccounts.call(path, driver, "isUpcoming", "1").getAsJsonArray("data");
    }

    /** Taps a date field and picks tomorrow in the date dialog it opens. */
    private static void pickTomorrow(View field) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(1);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driverOffersAOneTimeRideWithAStopAndTheReturn() {
        openOfferScreen();
        assertEquals("4", form.detailLabel.getText().toString());
        choosePlace(form.startText, "Sandton");
        form.iconThird.performClick(); // add a stop
        form.firstList.measure(0, 0);
        form.firstList.layout(0, 0, 1000, 1000);
        choosePlace(form.firstList.getLayoutManager().findViewByPosition(0), "Rosebank");
        choosePlace(form.feeText, "Park Station");
        pickTomorrow(form.summaryText);
        pickTime(offer, form.totalText, 9, 30);
        form.listThird.performClick(); // and back
        pickTomorrow(form.emptyText);
        pickTime(offer, form.sectionText, 17, 45);
        form.actionButton.performClick();
        waitFor("the share dialog", () -> offered("driverauth/upcomingtriphistory").size() == 2);
        String ride = offered("driverauth/upcomingtriphistory").toString();
        assertTrue(ride, ride.contains(Fixtures.FROM) && ride.contains("Rosebank Mall") && ride.contains(Fixtures.TO)
                && ride.contains("\"tRideTime\":\"09:30") && ride.contains("\"tRideTime\":\"17:45")
                && ride.contains("\"iAvailableSeat\":4"));
    }

    @Test
    public void driverOffersARecurringRideOnChosenDays() {
        openOfferScreen();
        choosePlace(form.startText, "Sandton");
        choosePlace(form.feeText, "Park Station");
        form.footerSecond.performClick();
        form.actionButton.performClick();
        assertEquals(offer.getString(2131755605), ShadowToast.getTextOfLatestToast());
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
        assertEquals(offer.getString(2131755613), ShadowToast.getTextOfLatestToast());
        choosePlace(form.startText, "Sandton");
        form.actionButton.performClick();
        assertEquals(offer.getString(2131755606), ShadowToast.getTextOfLatestToast());
        assertEquals(0, offered("driverauth/upcomingtriphistory").size());
    }
}
