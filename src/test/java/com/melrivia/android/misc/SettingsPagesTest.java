/*
 * Checks the drawer's settings list, one info page, and about us, each for a freshly logged-in
 * driver. The info page is opened two ways: from a list row, whose started intent is launched for
 * real, and bare, with no extras, when the activity starts LoginActivity.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.user_interface.activities.TextViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsFragment;

/** The settings list of the drawer, its info pages and about us. */
public class SettingsPagesTest extends AppTestBase {

    @Test
    public void driverOpensAnInfoPageFromTheSettings() {
        TestAccounts.loggedInDriver("Sid");
        MainActivity main = main();
        SettingsFragment settings = (SettingsFragment) drawer(main, R.string.lbl_settings);
        RecyclerView list = settings.getView().findViewById(R.id.settings_recycler_view);
        // The rows arrive after the fragment shows, so the test waits for all four; row 1 is the
        // drivers' terms.
        waitFor("the settings list", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Terms for drivers", ((TextView) row(list, 1).findViewById(R.id.text_view_title)).getText().toString());
        // Clears earlier starts so the intent opened after the click is the one this row started.
        shadowOf(main).clearNextStartedActivities();
        row(list, 1).performClick();
        TextViewActivity page = launch(opened(main));
        TextView text = page.findViewById(R.id.text_view);
        assertTrue(text.getText().toString().contains("Drivers must hold a valid licence"));
    }

    @Test
    public void infoPageWithoutItsSettingGoesToLogin() {
        TestAccounts.loggedInDriver("Tia");
        // An intent with no extras, as if the page were opened without choosing a setting.
        TextViewActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), TextViewActivity.class));
        Intent next = nextStarted(page);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsTheAppsNameAndVersion() {
        TestAccounts.loggedInDriver("Abe");
        TextView about = (TextView) drawer(main(), R.string.lbl_about_us).getView();
        // The about view is a single TextView holding the app name, a newline and the version
        // 2.0.0.
        assertEquals(about.getContext().getString(R.string.app_name) + "\n2.0.0", about.getText().toString());
    }
}
