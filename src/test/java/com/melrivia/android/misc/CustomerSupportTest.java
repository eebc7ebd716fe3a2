/*
 * Tests the customer support screen that a logged-in driver opens from the main screen's drawer,
 * under Robolectric. Feedback typed into input_edit is sent with submit_button and checked on the
 * test backend, where it is stored with the sender's name. Blank feedback is refused with a toast.
 * The two side buttons hand the typed text to a mail app and to WhatsApp, and the tests register
 * apps that answer those intents so the buttons find a target.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.CustomerSupportFragment;

/** Contacting customer support from the drawer. */
public class CustomerSupportTest extends AppTestBase {

    @Test
    public void driverSendsFeedbackToSupport() {
        TestAccounts.loggedInDriver("Fay");
        MainActivity main = main();
        // drawer opens the entry with this label and returns the fragment it shows.
        View screen = drawer(main, R.string.lbl_customer_support).getView();
        ((EditText) screen.findViewById(R.id.input_edit)).setText("The pick-up pin was off by a street.");
        screen.findViewById(R.id.submit_button).performClick();
        // The stored feedback holds the sender's full name and a parenthesised part before the
        // message; only the text around that part is matched.
        waitFor("the feedback on the server",
                () -> backend.feedback().stream().anyMatch(f -> f.contains(" Fay Tester (")
                        && f.endsWith("): The pick-up pin was off by a street.")));
        // After sending, the content frame no longer holds the support fragment.
        waitFor("the screen to close",
                () -> !(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CustomerSupportFragment));
    }

    @Test
    public void blankFeedbackIsRefusedAndMailAndWhatsAppGoToSupport() {
        TestAccounts.loggedInDriver("Gil");
        MainActivity main = main();
        View screen = drawer(main, R.string.lbl_customer_support).getView();
        // Count before, so the refused feedback can be shown to add nothing.
        int sent = backend.feedback().size();
        ((EditText) screen.findViewById(R.id.input_edit)).setText("  ");
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals(main.getString(R.string.error_feedback_required), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.feedback().size());

        // With no mail app installed, the mail button only shows no_email_client.
        screen.findViewById(R.id.left_layout).performClick();
        assertEquals(main.getString(R.string.no_email_client), ShadowToast.getTextOfLatestToast());

        // with a mail app and WhatsApp on the device, the message goes to the support address and number
        ((EditText) screen.findViewById(R.id.input_edit)).setText("Hello");
        // Registers apps that answer ACTION_SENDTO for mailto and ACTION_SEND for text/plain.
        installApp("org.example.mail", "org.example.mail.Compose", Intent.ACTION_SENDTO, "mailto", null);
        installApp("com.whatsapp", "com.whatsapp.Conversation", Intent.ACTION_SEND, null, "text/plain");
        // Drops the activities started so far, so nextStarted returns the one from the next click.
        shadowOf(main).clearNextStartedActivities();
        screen.findViewById(R.id.left_layout).performClick();
        // The mail intent is carried inside the started intent's EXTRA_INTENT, as a chooser intent
        // carries it.
        Intent email = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.right_layout).performClick();
        Intent whatsApp = nextStarted(main);
        // The WhatsApp intent targets that package directly and carries the support number as jid.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("10000000000@s.whatsapp.net", whatsApp.getStringExtra("jid"));
        assertEquals("Hello", whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }
}
