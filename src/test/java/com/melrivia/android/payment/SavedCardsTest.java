package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.user_interface.activities.CardListActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.CardListFragment;
import unnamed.IconOptionAdapter;

/** J43: saved cards, picked from the card list screen or managed (deleted) in the drawer's payments page. */
public class SavedCardsTest extends AppTestBase {

    @Test
    public void pickingASavedCardHandsItBackToTheCaller() {
        Payments.passenger();
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, Payments.row(list, 0).findViewById(R.id.action_button).getVisibility());
        Payments.row(list, 0).findViewById(R.id.row_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CardListDetail card = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("data"),
                CardListDetail.class);
        assertEquals("4111 XXXX XX11 1111", card.getCardnumber());
    }

    @Test
    public void deletingACardFromThePaymentsPage() {
        String key = Payments.passenger();
        RecyclerView list = cardTab();
        Payments.row(list, 0).findViewById(R.id.action_button).performClick();
        Payments.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the card to go", () -> list.getVisibility() == View.GONE);
        assertEquals(0, Payments.serverCards(key).size());
    }

    @Test
    public void aCardTheServerNoLongerKnowsStaysWithTheServersMessage() {
        String key = Payments.passenger();
        RecyclerView list = cardTab();
        String id = Payments.serverCards(key).get(0).getAsJsonObject().get("iUserCardStoreId").getAsString();
        TestAccounts.call("auth/deletecard", key, "iUserCardStoreId", id);
        Payments.row(list, 0).findViewById(R.id.action_button).performClick();
        Payments.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the server's answer", () -> "This card is not known.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The main screen's drawer entry "payments", its card tab, with the cards loaded. */
    private static RecyclerView cardTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.listViewDrawer);
        int position = ((IconOptionAdapter) drawer.getAdapter()).findPosition(R.string.lbl_payments);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        CardListFragment cards = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            cards = f instanceof CardListFragment ? (CardListFragment) f : cards;
        }
        RecyclerView list = cards.getView().findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }
}
