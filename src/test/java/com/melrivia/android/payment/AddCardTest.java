/*
 * Tests the card form against a payment provider server whose approval and secure-code behaviour
 * each test sets through PaymentProviderServer before submitting. fill types all four fields and
 * presses confirm, so every submit here passes through the form's own checks first. Outcomes are
 * read from field errors, the dialog message, the activity result and the server's card list,
 * which starts with one card.
 */
package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.presenter.addcard.AddCardActivity;
import com.melrivia.android.user_interface.activities.CardListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PaymentProviderServer;

/** Adding a card; the card goes to the payment provider, the backend keeps it once the provider approves. */
public class AddCardTest extends Payments {

    @Test
    public void addingACardFromTheCardList() {
        // The provider is set to approve this card.
        PaymentProviderServer.setApproval(true);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.two_text_list_item_list);
        // The list starts with the account's one saved card.
        waitFor("the cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        list.findViewById(R.id.primary_text).performClick();
        // primary_text opens the add form for a result, so that intent is captured and the form is
        // launched from it.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddCardActivity screen = launch(add.intent);
        fill(screen, "Pat Payer", "5555555555554444", EXPIRY, "123");
        waitFor("the saved message", () -> "Your card has been saved.".equals(dialogMessage()));
        pressDialogButton(POSITIVE);
        assertTrue(screen.isFinishing());
        // The form's result code is handed back to the list as its activity result, after which
        // the list reloads.
        shadowOf(list).receiveResult(add.intent, shadowOf(screen).getResultCode(), null);
        waitFor("the list to reload", () -> cards.getAdapter().getItemCount() == 2);
        // The server keeps the first four digits, the two before the last group and the last four,
        // and masks the rest.
        assertEquals("5555 XXXX XX55 4444",
                serverCards().get(1).getAsJsonObject().get("cardnumber").getAsString());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        AddCardActivity screen = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // A name made of a single space counts as missing.
        fill(screen, " ", "5555555555554444", EXPIRY, "123");
        assertEquals("Please enter the card holder's name", error(screen, R.id.name_edit));
        // This number differs from the valid one only in its last digit, and the form rejects it.
        fill(screen, "Pat Payer", "5555555555554445", EXPIRY, "123");
        assertEquals("Card number is invalid", error(screen, R.id.card_edit));
        // Month 13 is refused, and the next case is another expiry the form refuses.
        fill(screen, "Pat Payer", "5555555555554444", "13/30", "123");
        assertEquals("Invalid expiry date", error(screen, R.id.form_with_toolbar_phone_edit));
        fill(screen, "Pat Payer", "5555555555554444", "01/20", "123");
        assertEquals("Invalid expiry date", error(screen, R.id.form_with_toolbar_phone_edit));
        fill(screen, "Pat Payer", "5555555555554444", EXPIRY, "");
        assertEquals("Please enter the CVV", error(screen, R.id.form_with_toolbar_email_edit));
        // No dialog was shown and the server still holds only its one card, so none of the invalid
        // forms reached the provider.
        assertNull(dialogMessage());
        assertEquals(1, serverCards().size());
    }

    @Test
    public void aCardTheProviderDeclinesIsNotSaved() {
        AddCardActivity screen = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        fill(screen, "Pat Payer", "5555555555554444", EXPIRY, "123");
        waitFor("the decline", () -> dialogMessage() != null
                && dialogMessage().startsWith("The payment was declined by the issuer."));
        // A decline leaves the form's result as RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(1, serverCards().size());
    }

    @Test
    public void aSecureCodeCheckComesBackThroughTheRidesScheme() {
        secureCodeCheck(true);
        waitFor("the saved message", () -> "Your card has been saved.".equals(dialogMessage()));
        // Approved after the secure-code check, the new card is the second one on the server.
        assertEquals(2, serverCards().size());
    }

    @Test
    public void aSecureCodeCheckTheBankRefusesIsNotSaved() {
        secureCodeCheck(false);
        waitFor("the server's refusal", () -> "Your bank did not approve this card. Please try another card."
                .equals(dialogMessage()));
        assertEquals(1, serverCards().size());
    }

    /** Sends a card that needs the bank's secure-code page, finishes that page and comes back to the app. */
    private static void secureCodeCheck(boolean approve) {
        PaymentProviderServer.setApproval(approve);
        // With the secure-code check on, the app opens the bank's page as an ACTION_VIEW intent
        // instead of finishing at once.
        PaymentProviderServer.setThreeDSecure(true);
        ActivityController<AddCardActivity> controller = Robolectric.buildActivity(AddCardActivity.class).setup();
        fill(controller.get(), "Pat Payer", "5555555555554444", EXPIRY, "123");
        Intent browser = opened(controller.get());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The last path segment of the page's URI is the checkout id, which both finishes the
        // redirect and builds the return link.
        String checkoutId = browser.getData().getLastPathSegment();
        PaymentProviderServer.completeRedirect(checkoutId);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("rides://result?id=" + checkoutId)));
    }

    private static void fill(AddCardActivity screen, String holder, String number, String expiry, String cvv) {
        ((TextView) screen.findViewById(R.id.name_edit)).setText(holder);
        ((TextView) screen.findViewById(R.id.card_edit)).setText(number);
        ((TextView) screen.findViewById(R.id.form_with_toolbar_phone_edit)).setText(expiry);
        ((TextView) screen.findViewById(R.id.form_with_toolbar_email_edit)).setText(cvv);
        // Confirm is pressed only after every field is set, so each call submits the whole form.
        screen.findViewById(R.id.confirm_button).performClick();
    }

    private static String error(Activity screen, int field) {
        CharSequence error = ((TextView) screen.findViewById(field)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }
}
