/*
 * Logs in a fresh driver through TestAccounts, builds the home screen with main() and drives its
 * drawer. Each labelled entry is checked against the fragment it shows, the header against the
 * profile it opens, and logout against both the server and the local session.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import unnamed.AboutUsFragment;
import unnamed.BankDetailFragment;
import unnamed.BookingMenuFragment;
import unnamed.CustomerSupportFragment;
import unnamed.DocumentsFragment;
import unnamed.DriverDashboardFragment;
import unnamed.DriverTripsFragment;
import unnamed.HistoryTabsFragment;
import unnamed.MyEarningFragment;
import unnamed.RecurringTripsFragment;
import unnamed.ReferralFragment;
import unnamed.SettingsFragment;
import unnamed.TitledTabsFragment;

/** The home screen's drawer: each entry opens its screen; the header opens the profile; logging out. */
public class MainDrawerTest extends AppTestBase {

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        TestAccounts.loggedInDriver("Drew");
        MainActivity main = main();
        // A LinkedHashMap keeps these entries in insertion order, so they are opened one after
        // another as listed, with the dashboard last.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.string.lbl_trip_request, DriverTripsFragment.class);
        screens.put(R.string.lbl_my_bookings, BookingMenuFragment.class);
        screens.put(R.string.lbl_my_trips, HistoryTabsFragment.class);
        screens.put(R.string.lbl_recurring_trips, RecurringTripsFragment.class);
        screens.put(R.string.lbl_my_earnings, MyEarningFragment.class);
        screens.put(R.string.lbl_bank_details, BankDetailFragment.class);
        screens.put(R.string.lbl_payments, TitledTabsFragment.class);
        screens.put(R.string.lbl_documents, DocumentsFragment.class);
        screens.put(R.string.lbl_refer_friend, ReferralFragment.class);
        screens.put(R.string.lbl_customer_support, CustomerSupportFragment.class);
        screens.put(R.string.lbl_settings, SettingsFragment.class);
        screens.put(R.string.lbl_about_us, AboutUsFragment.class);
        screens.put(R.string.lbl_dashboard, DriverDashboardFragment.class);
        for (Map.Entry<Integer, Class<?>> entry : screens.entrySet()) {
            // The entry's label is the failure message, so a mismatch names the drawer entry whose
            // screen differed.
            assertEquals(main.getString(entry.getKey()), entry.getValue(), drawer(main, entry.getKey()).getClass());
        }
    }

    @Test
    public void theDrawerHeaderOpensTheProfile() {
        TestAccounts.loggedInDriver("Hedy");
        MainActivity main = main();
        main.findViewById(R.id.llHeaderView).performClick();
        Intent next = opened(main);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = launch(next);
        unnamed.ToolbarScrollBaseBinding shown = binding(profile);
        // The shown name is the first name given to loggedInDriver plus the last name Tester,
        // which TestAccounts.signUp sends for every account.
        assertEquals("Hedy Tester", shown.nameText.getText().toString());
    }

    @Test
    public void logsOutFromTheDrawer() {
        String key = TestAccounts.loggedInDriver("Lou").getVAuthKey();
        MainActivity main = main();
        drawer(main, R.string.lbl_logout);
        // Logout asks for confirmation first; the positive button confirms it.
        pressDialogButton(POSITIVE);
        Intent next = opened(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The old session key is now answered with status 3 instead of the account's details.
        assertEquals(3, TestAccounts.call("driverauth/getdriverdetails", key).get("status").getAsInt());
        // Locally no user is kept any more, and the backend holds no device token for the old key.
        assertNull(unnamed.ProfileManager.getUser());
        assertTrue(backend.deviceToken(key) == null);
    }
}
