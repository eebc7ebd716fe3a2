/*
 * Checks how the app reacts when the test backend refuses the session or the app version. The
 * first two tests end the session on the server before the main screen starts. The main screen's
 * start then leads to the login screen with a toast. The update test raises the minimum version
 * for one login and follows the update dialog to the store intent. It restores the minimum in
 * finally, so a failed assertion does not leave later logins asking for an update.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.Button;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.user_interface.activities.AppVersionActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ProfileManager;

/** The server ends the session, or asks for a newer app. */
public class SessionTest extends AppTestBase {

    @Test
    public void anExpiredSessionSendsTheUserBackToLogIn() {
        String key = TestAccounts.loggedInDriver("Exa").getVAuthKey();
        backend.expireSession(key);
        MainActivity main = main();
        Intent next = opened(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        toastSays("Your session has expired. Please log in again.");
    }

    @Test
    public void aSessionEndedElsewhereIsClearedAndLogsOut() {
        String key = TestAccounts.loggedInDriver("Eli").getVAuthKey();
        // Logs the session out through the API from outside the app, as another device would.
        TestAccounts.call("common/userlogout", key);
        MainActivity main = main();
        Intent next = opened(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        toastSays(main.getString(R.string.session_expired));
        // Besides moving to login, the app drops its stored user.
        assertNull(ProfileManager.getUser());
    }

    @Test
    public void anOutdatedAppIsAskedToUpdate() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Vera", "Passenger");
        // The raised minimum makes this login end on the update screen instead of the main one.
        backend.setMinAppVersion(200);
        try {
            Intent next = AccountScreens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "secret1");
            assertEquals(AppVersionActivity.class.getName(), next.getComponent().getClassName());
            AppVersionActivity update = launch(next);
            ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk)).performClick();
            Intent store = opened(update);
            // The store link is built from the app's own package name.
            assertEquals("market://details?id=" + update.getPackageName(), store.getDataString());
        } finally {
            backend.setMinAppVersion(110);
        }
    }
}
