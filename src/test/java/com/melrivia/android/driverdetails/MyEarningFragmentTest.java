/*
 * Drives the earnings screen, opened from the main screen's drawer, against the server. One test
 * gives a new driver a finished trip through the server's trip steps and checks the single list
 * row against the server's own earnings history. The other logs in a driver with no trips and
 * checks the empty-state message and the hidden list. In both tests the login happens before
 * main() is called.
 */
package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;

import org.junit.Test;

import unnamed.MyEarningFragment;

/** A driver sees what they earned, from the drawer's "my earnings". */
public class MyEarningFragmentTest extends AppTestBase {

    @Test
    public void showsTheDriversShareOfADoneTrip() {
        // The passenger is a separate verified account, so the accepted trip has someone booked on
        // it. The steps then run start, pickedup and dropped, in that order, to bring the trip to
        // its end.
        String key = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        Fixtures.tripSteps(key, Fixtures.acceptedToday(key, pax), pax, "start", "pickedup", "dropped");
        TestAccounts.logIn(key);
        Fragment screen = drawer(main(), R.string.lbl_my_earnings);
        assertTrue(screen instanceof MyEarningFragment);
        RecyclerView list = screen.getView().findViewById(R.id.item_list);
        // The condition asks for exactly one row. The driver is new (unique phone), so the only
        // earning listed should be this trip.
        waitFor("the earnings list", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);

        // The expected amount is read from the server's history rather than written into the test,
        // so the check holds whatever share the server computes. The first entry is the only one
        // this driver has.
        JsonObject earned = TestAccounts.call("driverauth/mytripearninghistory", key).getAsJsonArray("data").get(0)
                .getAsJsonObject();
        View row = list.getChildAt(0);
        assertEquals(Fixtures.FROM, ((TextView) row.findViewById(R.id.tv_source_location)).getText().toString());
        assertEquals(Fixtures.TO, ((TextView) row.findViewById(R.id.tv_destination_location)).getText().toString());
        // The row shows the server's fPrice string after an "R " prefix. For example, fPrice
        // "85.00" must display as "R 85.00".
        assertEquals("R " + earned.get("fPrice").getAsString(),
                ((TextView) row.findViewById(R.id.tv_trip_amount)).getText().toString());
    }

    @Test
    public void aDriverWithoutDoneTripsIsToldSo() {
        TestAccounts.loggedInDriver("Ned");
        Fragment screen = drawer(main(), R.string.lbl_my_earnings);
        TextView message = screen.getView().findViewById(R.id.listing_main_title_text);
        // Waits for any text to appear before comparing, since the message starts empty. After
        // that the exact string and the list's GONE visibility are checked.
        waitFor("the message", () -> message.getText().length() > 0);
        assertEquals(screen.getString(R.string.error_my_earning_none), message.getText().toString());
        assertEquals(View.GONE, screen.getView().findViewById(R.id.item_list).getVisibility());
    }
}
