package com.melrivia.android.driverdetails;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.time.LocalDate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.IconOptionAdapter;

/** Set-up for the driver's details tests: a drawer entry of the main screen, and a tap that shows a message. */
final class DriverDetails extends AppTestBase {

    private DriverDetails() {
    }

    /** Starts the main screen of the logged-in user, taps the drawer entry with this label, returns what it shows. */
    static Fragment openFromDrawer(int label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.listViewDrawer);
        int position = ((IconOptionAdapter) drawer.getAdapter()).findPosition(label);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** A driver (with a vehicle) who has taken one passenger on a trip today and dropped them off; returns the session key. */
    static String driverWithDroppedPassenger() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String today = LocalDate.now().toString();
        String point = Fixtures.offerRide(driver, today, Fixtures.soon(), false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        String code = Fixtures.requestSeatOn(pax, driver, point, today, Fixtures.soon());
        String paxId = TestAccounts.serverUser(pax).get("iUserId").getAsString();
        TestAccounts.call("driverauth/tripmanage", driver, "vRideCode", code, "eStatus", "Accept");
        for (String step : new String[]{"start", "pickedup", "dropped"}) {
            TestAccounts.call("driverauth/starttrip", driver, "iRidePointId", point, "status", step, "userid", paxId);
        }
        return driver;
    }

    /** Taps the view (after a pause: buttons ignore quick repeated taps) and returns the message it leads to. */
    static String tapForMessage(View button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        button.performClick();
        waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
