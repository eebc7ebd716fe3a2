package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AboutUsFragment;
import unnamed.BankDetailFragment;
import unnamed.BookingMenuFragment;
import unnamed.CustomerSupportFragment;
import unnamed.DocumentsFragment;
import unnamed.DriverDashboardFragment;
import unnamed.DriverTripsFragment;
import unnamed.HistoryTabsFragment;
import unnamed.IconOptionAdapter;
import unnamed.MyEarningFragment;
import unnamed.RecurringTripsFragment;
import unnamed.ReferralFragment;
import unnamed.SettingsFragment;
import unnamed.TitledTabsFragment;

/** The home screen's drawer: each entry opens its screen; the header opens the profile (J14); J20 logging out. */
public class MainDrawerTest extends AppTestBase {

    /** Taps the drawer entry with this label. */
    static void tap(MainActivity main, int label) {
        ListView list = main.findViewById(R.id.listViewDrawer);
        int position = ((IconOptionAdapter) list.getAdapter()).findPosition(label);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        TestAccounts.loggedInDriver("Drew");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
            tap(main, entry.getKey());
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            assertEquals(main.getString(entry.getKey()), entry.getValue(), shown.getClass());
        }
        tap(main, R.string.lbl_share_app);
        Intent share = AccountScreens.opened(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void theDrawerHeaderOpensTheProfile() {
        TestAccounts.loggedInDriver("Hedy");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llHeaderView).performClick();
        Intent next = AccountScreens.opened(main);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = launch(next);
        unnamed.ToolbarScrollBaseBinding shown = AccountScreens.binding(profile);
        assertEquals("Hedy Tester", shown.nameText.getText().toString());
    }

    @Test
    public void logsOutFromTheDrawer() {
        String key = TestAccounts.loggedInDriver("Lou").getVAuthKey();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.string.lbl_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AccountScreens.opened(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, TestAccounts.call("driverauth/getdriverdetails", key).get("status").getAsInt());
        assertNull(unnamed.ProfileManager.getUser());
        assertTrue(backend.deviceToken(key) == null);
    }
}
