/*
 * Tests the ride chat under Robolectric against the test backend. Each test takes a ride request
 * from Trips.requested(), opens ChatConversationActivity as the passenger with the extras the
 * driver's profile screen passes, and waits for the ride's start point before acting. A sent
 * message is checked in both the conversation list and the push the backend recorded for the
 * driver's phone. A rejected request is expected to close the chat.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat between the passenger and the driver of a ride. */
public class ChatTest extends AppTestBase {

    /** The chat as the driver's profile screen opens it for the passenger, once it shows the ride. */
    private static ChatConversationActivity openAsPassenger(Trips t) {
        TestAccounts.logIn(t.paxKey);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class);
        // userid names the other party, the driver, taken from the trip's driverdetails.
        intent.putExtra("userid", t.trip.getAsJsonObject("driverdetails").get("iDriverId").getAsString());
        intent.putExtra("rideid", t.trip.getAsJsonObject("ridedetails").get("iRideId").getAsString());
        intent.putExtra("ridePointId", t.point);
        intent.putExtra("getUserType", "P");
        // The whole trip JSON goes along as text; the screen shows its start point in value_text,
        // which the wait below takes as the sign the chat has loaded.
        intent.putExtra("singleTripData", t.trip.toString());
        ChatConversationActivity chat = launch(intent);
        TextView start = chat.findViewById(R.id.value_text);
        waitFor("the conversation", () -> Fixtures.FROM.equals(start.getText().toString()));
        return chat;
    }

    private static List<Map<String, String>> driverPushes(Trips t) {
        // Every push the backend recorded for the driver's phone; tests compare the count or read
        // the last one.
        return backend.pushes(t.driverPhone);
    }

    @Test
    public void passengerWritesToTheDriver() {
        Trips t = Trips.requested();
        ChatConversationActivity chat = openAsPassenger(t);
        ((EditText) chat.findViewById(R.id.name_input)).setText("Where do we meet?");
        // The click on icon_image sends the typed text.
        chat.findViewById(R.id.icon_image).performClick();
        RecyclerView list = chat.findViewById(R.id.item_list);
        waitFor("the message in the conversation", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Where do we meet?", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        // The newest push to the driver must be a chat_message carrying the same text.
        Map<String, String> push = driverPushes(t).get(driverPushes(t).size() - 1);
        assertEquals("chat_message", push.get("type"));
        assertEquals("Where do we meet?", push.get("message"));
    }

    @Test
    public void blankMessageIsRefusedAndClosedChatHidesTheInput() {
        Trips t = Trips.requested();
        ChatConversationActivity chat = openAsPassenger(t);
        // Push count before, so the refused message can be shown to add none.
        int pushes = driverPushes(t).size();
        ((EditText) chat.findViewById(R.id.name_input)).setText("   ");
        chat.findViewById(R.id.icon_image).performClick();
        // Whitespace counts as blank, and the refusal uses the rider-location-empty string.
        assertEquals(chat.getString(R.string.error_message_rider_location_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(pushes, driverPushes(t).size());

        // the driver turns the request down: the chat of this ride is closed
        TestAccounts.call("driverauth/tripmanage", t.driverKey, "vRideCode", t.rideCode, "eStatus", "Reject");
        // A new screen is opened, since the one already open keeps the state it loaded before the
        // rejection.
        ChatConversationActivity closed = openAsPassenger(t);
        View input = closed.findViewById(R.id.footer_layout);
        // footer_layout holds the input and turns GONE once the chat is closed.
        waitFor("the input to hide", () -> input.getVisibility() == View.GONE);
    }
}
