package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.user_interface.activities.TextViewActivity;
import com.melrivia.android.user_interface.activities.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsFragment;

/** J52 the settings list of the drawer and its info pages, the terms page, J55 about us. */
public class SettingsPagesTest extends AppTestBase {

    @Test
    public void driverOpensAnInfoPageFromTheSettings() {
        TestAccounts.loggedInDriver("Sid");
        MainActivity main = Drawer.main();
        SettingsFragment settings = (SettingsFragment) Drawer.open(main, R.string.lbl_settings);
        RecyclerView list = settings.getView().findViewById(R.id.settings_recycler_view);
        waitFor("the settings list", () -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView row = list.getChildAt(1).findViewById(R.id.text_view_title);
        assertEquals("Terms for drivers", row.getText().toString());
        shadowOf(main).clearNextStartedActivities();
        list.getChildAt(1).performClick();
        Intent[] next = new Intent[1];
        waitFor("the page to open", () -> (next[0] = nextStarted(main)) != null);
        TextViewActivity page = launch(next[0]);
        TextView text = page.findViewById(R.id.text_view);
        assertTrue(text.getText().toString().contains("Drivers must hold a valid licence"));
    }

    @Test
    public void infoPageWithoutItsSettingGoesToLogin() {
        TestAccounts.loggedInDriver("Tia");
        TextViewActivity page = launch(new Intent(RuntimeEnvironment.getApplication(), TextViewActivity.class));
        Intent next = nextStarted(page);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void termsPageLoadsTheServersTerms() {
        WebActivity web = launch(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class));
        WebView view = web.findViewById(R.id.webView);
        assertEquals(backend.baseUrl() + "api/beforeauth/termsncondition", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aboutUsShowsTheAppsNameAndVersion() {
        TestAccounts.loggedInDriver("Abe");
        TextView about = (TextView) Drawer.open(Drawer.main(), R.string.lbl_about_us).getView();
        assertEquals(about.getContext().getString(R.string.app_name) + "\n2.0.0", about.getText().toString());
    }
}
