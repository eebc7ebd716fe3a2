/*
 * Walks the driver-side path to a booked passenger's profile through real screens: the
 * offered-rides list, its Booked counter, the booked-users list, then the profile and its reviews
 * button. Server set-up comes first so the counter has a booking behind it: a driver with a
 * vehicle, a ride tomorrow at 10:00, a seat request by a new passenger, and the driver's Accept.
 * Each hop uses started() to check the next activity's class before that intent is launched or
 * read.
 */
package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.passangerprofile.PassengerProfileActivity;
import com.melrivia.android.presenter.review.UserReviewListActivity;
import com.melrivia.android.user_interface.activities.PendingBookedUserActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A driver looks at the profile of a passenger booked on their ride, from the ride's "Booked" list (reached
 * from the driver's offered rides), and from there at the passenger's reviews.
 */
public class PassengerProfileActivityTest extends AppTestBase {

    /**
     * Takes the intent the given activity opened and asserts it targets the expected class. It
     * returns the intent so the caller can launch it or read its extras.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent next = opened(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void bookedPassengersProfileShowsTheirTrip() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.offerRide(driver, Fixtures.tomorrow(), "10:00", false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        String code = Fixtures.requestSeatOn(pax, driver, point, Fixtures.tomorrow(), "10:00");
        // Accepting through the server API is what puts the passenger under Booked. The wait below
        // checks that the counter is enabled.
        TestAccounts.call("driverauth/tripmanage", driver, "vRideCode", code, "eStatus", "Accept");
        TestAccounts.logIn(driver);

        YourOfferRidesActivity rides = Robolectric.buildActivity(YourOfferRidesActivity.class).setup().get();
        // A one-slot array lets the lambda keep the view it finds, since a lambda cannot assign a
        // local variable. The view is looked up again on every check, because the ride row only
        // appears once the list has loaded.
        View[] booked = new View[1];
        waitFor("the ride's Booked counter", () -> (booked[0] = rides.findViewById(R.id.text_view_booked)) != null
                && booked[0].isEnabled());
        booked[0].performClick();
        PendingBookedUserActivity list = launch(started(rides, PendingBookedUserActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the booked passenger", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.container).performClick();

        PassengerProfileActivity profile = launch(started(list, PassengerProfileActivity.class));
        assertEquals("Pia Tester", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        assertEquals(Fixtures.FROM, ((TextView) profile.findViewById(R.id.start_point_text)).getText().toString());
        assertEquals(Fixtures.TO, ((TextView) profile.findViewById(R.id.end_point_text)).getText().toString());
        assertEquals("00:12", ((TextView) profile.findViewById(R.id.time_text)).getText().toString());
        profile.findViewById(R.id.reviews_button).performClick();
        // The expected USERID extra is the passenger's iUserId from the server record, not
        // anything read off the screen.
        assertEquals(TestAccounts.serverUser(pax).get("iUserId").getAsString(),
                started(profile, UserReviewListActivity.class).getStringExtra("USERID"));
    }
}
