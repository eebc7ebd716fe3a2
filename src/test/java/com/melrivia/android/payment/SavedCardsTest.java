/*
 * Checks the saved-card list in two places against the server's card list. In CardListActivity,
 * tapping a row returns that card to the caller as JSON. In the card tab under the drawer's
 * payments entry, a row's action button deletes the card after a confirmation dialog. Each test
 * waits for the single card the logged-in passenger starts with to load.
 */
package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.user_interface.activities.CardListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.CardListFragment;

/** Saved cards, picked from the card list screen or managed (deleted) in the drawer's payments page. */
public class SavedCardsTest extends Payments {

    @Test
    public void pickingASavedCardHandsItBackToTheCaller() {
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // On the picker the action button, which deletes a card on the payments page, is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.action_button).getVisibility());
        row(list, 0).findViewById(R.id.row_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The card comes back as JSON in the "data" extra of the result intent.
        CardListDetail card = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("data"),
                CardListDetail.class);
        // The number comes back masked, not in full.
        assertEquals("4111 XXXX XX11 1111", card.getCardnumber());
    }

    @Test
    public void deletingACardFromThePaymentsPage() {
        RecyclerView list = cardTab();
        row(list, 0).findViewById(R.id.action_button).performClick();
        pressDialogButton(POSITIVE);
        // With no cards left, the list itself is hidden rather than shown empty.
        waitFor("the card to go", () -> list.getVisibility() == View.GONE);
        assertEquals(0, serverCards().size());
    }

    @Test
    public void aCardTheServerNoLongerKnowsStaysWithTheServersMessage() {
        RecyclerView list = cardTab();
        String id = serverCards().get(0).getAsJsonObject().get("iUserCardStoreId").getAsString();
        // Deletes the card on the server behind the app's back, so the app's own delete then
        // fails.
        TestAccounts.call("auth/deletecard", key, "iUserCardStoreId", id);
        row(list, 0).findViewById(R.id.action_button).performClick();
        pressDialogButton(POSITIVE);
        toastSays("This card is not known.");
        // The failed delete leaves the row in place.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The main screen's drawer entry "payments", its card tab, with the cards loaded. */
    private static RecyclerView cardTab() {
        Fragment tabs = drawer(main(), R.string.lbl_payments);
        CardListFragment cards = null;
        // Picks the tab's CardListFragment out of its child fragments; if there are several, the
        // last one wins.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            cards = f instanceof CardListFragment ? (CardListFragment) f : cards;
        }
        RecyclerView list = cards.getView().findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }
}
