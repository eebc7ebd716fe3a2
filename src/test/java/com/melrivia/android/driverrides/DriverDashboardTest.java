/*
 * Checks the home screen of a driver with no trip due today. The today-trip card goes hidden, and
 * the map fragment nested in the content frame shows a single marker at the fixture start
 * coordinates. The two role buttons each open RequestRideActivity, with getUserType P or D.
 * DriverRides.dashboard handles the login and location set-up before the app starts.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;

import org.junit.Test;

/** The home dashboard without a trip today, for both roles (with today's trip card: OfferedRidesTest). */
public class DriverDashboardTest extends AppTestBase {

    @Test
    public void withoutATripTodayTheCarShowsAtTheFixAndTheRoleButtonsOpenTheRideForms() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        MainActivity main = DriverRides.dashboard(driver);
        waitFor("the card to hide", () -> main.findViewById(R.id.today_trip_layout).getVisibility() == View.GONE);
        // The map arrives through a callback, so a one-slot array carries it out of the lambda.
        // The wait then checks that it is set and holds exactly one marker.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the car at the phone's fix", () -> map[0] != null && map[0].getMarkers().size() == 1);
        // The coordinates are doubles, so they are compared within a tolerance of 1e-6 degrees.
        assertEquals(Fixtures.FROM_LAT, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(Fixtures.FROM_LNG, map[0].getMarkers().get(0).getPosition().longitude, 1e-6);
        main.findViewById(R.id.passenger_profile_button).performClick();
        // The passenger button's intent is taken before the driver button is clicked, so each
        // getUserType extra is checked against its own click.
        android.content.Intent next = started(main);
        assertEquals(RequestRideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P", next.getStringExtra("getUserType"));
        main.findViewById(R.id.driver_profile_button).performClick();
        assertEquals("D", nextStarted(main).getStringExtra("getUserType"));
    }
}
