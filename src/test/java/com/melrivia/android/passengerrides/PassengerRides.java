package com.melrivia.android.passengerrides;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;

import java.time.LocalDate;

import unnamed.PreferenceManager;

/** Set-up and screen helpers for the passenger's ride tests. */
final class PassengerRides extends AppTestBase {

    private PassengerRides() {
    }

    /** A logged-in passenger's seat on a driver's auto-accepted ride of today. */
    static final class Booked {
        final String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        final String point = Fixtures.offerRide(driver, LocalDate.now().toString(), Fixtures.soon(), true);
        final String pax = TestAccounts.loggedInPassenger();
        final String bookingId;

        Booked() {
            Fixtures.requestSeatOn(pax, driver, point, LocalDate.now().toString(), Fixtures.soon());
            bookingId = TestAccounts.call("auth/upcomingtriphistory", pax).getAsJsonArray("data").get(0).getAsJsonObject()
                    .get("iBookingId").getAsString();
            // the booking the app works on during a trip, as logging in keeps it
            TestAccounts.keep("staticId", bookingId);
            PreferenceManager.getInstance().setStaticId(bookingId);
        }
    }

    /** Taps the button, which opens the saved cards for a result; there picks the first card and hands it back. */
    static void chooseCard(Activity caller, View button) {
        button.performClick();
        Intent opened = nextStarted(caller);
        Activity cards = launch(opened);
        RecyclerView list = cards.findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.row_layout).performClick();
        handBack(caller, opened, cards);
    }

    /** Waits until this screen is started, passing over other starts; returns its intent. */
    static Intent waitForScreen(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent next = nextStarted(from); next != null && found[0] == null; next = nextStarted(from)) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
