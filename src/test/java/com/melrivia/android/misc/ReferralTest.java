/*
 * Checks the drawer's referral and share-app entries for a freshly logged-in driver on
 * MainActivity. The referral test compares the driver's invite code with the screen, the clipboard
 * and the share chooser. Earlier started activities are cleared before each tap, so the next
 * started intent is the one that tap produced.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.User;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.web_services.WebServiceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReferralFragment;

/** The referral code and its sharing, and sharing the app: both from the drawer. */
public class ReferralTest extends AppTestBase {

    @Test
    public void driverCopiesAndSharesTheReferralCode() {
        User user = TestAccounts.loggedInDriver("Rex");
        MainActivity main = main();
        View screen = drawer(main, R.string.lbl_refer_friend).getView();
        TextView title = screen.findViewById(R.id.second_value);
        // The referral details load after the fragment shows, so nothing below is checked until
        // the title reads "Invite friends".
        waitFor("the referral details", () -> title.getText().toString().startsWith("Invite friends"));
        assertEquals(user.getInvite_code(), ((TextView) screen.findViewById(R.id.extra_value)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.first_value)).getText().toString().contains(user.getInvite_code()));

        screen.findViewById(R.id.header_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getInvite_code(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Drops earlier starts so the intent read next is the chooser opened by the tap on
        // menu_icon, not an older one.
        shadowOf(main).clearNextStartedActivities();
        screen.findViewById(R.id.menu_icon).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(user.getInvite_code()));
    }

    @Test
    public void expiredSessionClosesTheReferralScreen() {
        User user = TestAccounts.loggedInDriver("Rae");
        MainActivity main = main();
        // The session expires after the main screen is already open, so the referral screen's own
        // request is the one that meets the expiry.
        backend.expireSession(user.getVAuthKey());
        drawer(main, R.string.lbl_refer_friend);
        // Passes once the content frame holds anything but a ReferralFragment, including no
        // fragment at all.
        waitFor("the screen to close",
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ReferralFragment));
        assertEquals("Your session has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appIsSharedFromTheDrawer() {
        TestAccounts.loggedInDriver("Sam");
        MainActivity main = main();
        shadowOf(main).clearNextStartedActivities();
        drawer(main, R.string.lbl_share_app);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must match exactly: the share_message string, a newline, then SHAREAPPURL.
        assertEquals(main.getString(R.string.share_message) + "\n" + WebServiceHelper.SHAREAPPURL,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
