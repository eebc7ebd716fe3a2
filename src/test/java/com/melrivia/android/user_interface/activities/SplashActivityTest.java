/*
 * Sets up the saved session and server state, then lets startApp run the start and checks which
 * screen it opens. Login is expected with no session or with one the server has dropped, home with
 * a saved session, and the trip screen for a passenger on a started trip.
 */
package com.melrivia.android.user_interface.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.ontrip.OnTripActivity;

import org.junit.Test;

/** The app's start. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        unnamed.PreferenceManager.getInstance().clearSession();
        Intent next = startApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Also checks that the login screen itself opens from that intent.
        launch(next);
    }

    @Test
    public void aSavedSessionOpensTheHomeScreen() {
        TestAccounts.loggedInDriver("Sven");
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPassengerOnARunningTripIsTakenBackToIt() {
        String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Tara", "Passenger");
        // The trip is only started, not dropped off, so it is still running when the app starts.
        Fixtures.tripSteps(driver, Fixtures.acceptedToday(driver, pax), pax, "start");
        String booking = TestAccounts.logIn(pax).getIBookingId();
        Intent next = startApp();
        assertEquals(OnTripActivity.class.getName(), next.getComponent().getClassName());
        // String.valueOf compares the extra as text, whatever type the booking id was stored as.
        assertEquals(booking, String.valueOf(next.getExtras().get("staticId")));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGoesToLogin() {
        String key = TestAccounts.loggedInDriver("Olga").getVAuthKey();
        // The server's log-out drops this key while the device keeps its saved session.
        TestAccounts.call("common/userlogout", key);
        Intent next = startApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
