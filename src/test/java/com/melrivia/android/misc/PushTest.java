package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.User;
import com.melrivia.android.presenter.acceptreject.AcceptRejectActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J21 registering the device for pushes, J57 a push while the app is in the background, J58 while it is open. */
public class PushTest extends AppTestBase {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void mainScreenRegistersThisDeviceForPushes() {
        User user = TestAccounts.loggedInDriver("Reg");
        Drawer.main();
        waitFor("the token on the server",
                () -> FirebaseInstanceId.getInstance().getToken().equals(backend.deviceToken(user.getVAuthKey())));
    }

    @Test
    public void chatPushInTheBackgroundOpensTheChatFromItsNotification() {
        Pushes.newProcess();
        Trips t = Trips.requested();
        TestAccounts.logIn(t.paxKey);
        Pushes.appInForeground(false);
        t.driverWrites("I am at the main entrance.");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        waitFor("the notification", () -> shadowOf(notifications()).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatConversationActivity.class.getName(), tap.getComponent().getClassName());
        ChatConversationActivity chat = launch(tap);
        RecyclerView list = chat.findViewById(R.id.item_list);
        waitFor("the conversation", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("I am at the main entrance.",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void acceptPushInTheBackgroundOpensTheTripFromItsNotification() {
        Pushes.newProcess();
        Trips t = Trips.requested();
        TestAccounts.logIn(t.paxKey);
        Pushes.appInForeground(false);
        TestAccounts.call("driverauth/tripmanage", t.driverKey, "vRideCode", t.rideCode, "eStatus", "Accept");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        waitFor("the notification", () -> shadowOf(notifications()).getAllNotifications().size() == 1);
        Intent tap = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(AcceptRejectActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(t.rideCode, tap.getStringExtra("rideCode"));
        AcceptRejectActivity trip = launch(tap);
        assertFalse(trip.isFinishing());
    }

    @Test
    public void pushBeforeThePhoneIsVerifiedIsDropped() {
        String phone = TestAccounts.uniquePhone();
        String key = TestAccounts.post("beforeauth/signup", Map.of("User[vFirstName]", "Una",
                "User[vLastName]", "Tester", "User[vPhone]", phone, "User[vEmail]", phone + "@example.org",
                "User[vPassword]", "secret1", "User[iCountryId]", "1")).getAsJsonObject("data").get("vAuthKey").getAsString();
        TestAccounts.logIn(key);
        Pushes.newProcess();
        Pushes.appInForeground(false);
        Pushes.deliver(Map.of("type", "profileapprove", "title", "Profile", "message", "Approved."));
        waitFor("the push to be handled", Pushes::handled);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void chatPushWhileTheAppIsOpenShowsADialogThatOpensTheChat() {
        Pushes.newProcess();
        Trips t = Trips.requested();
        TestAccounts.logIn(t.paxKey);
        MainActivity main = Drawer.main();
        Pushes.appInForeground(true);
        t.driverWrites("Running five minutes late.");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Running five minutes late.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(main);
        assertEquals(ChatConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(t.trip.getAsJsonObject("driverdetails").get("iDriverId").getAsString(), next.getStringExtra("userid"));
    }

    @Test
    public void aWithdrawnRequestWhileTheAppIsOpenRefreshesTheDashboard() {
        Pushes.newProcess();
        String phone = TestAccounts.uniquePhone();
        String driver = Fixtures.driverWithVehicle(phone);
        String today = LocalDate.now().toString();
        String point = Fixtures.offerRide(driver, today, Fixtures.soon(), false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        Fixtures.requestSeatOn(pax, driver, point, today, Fixtures.soon());
        TestAccounts.logIn(driver);
        View pending = Drawer.main().findViewById(R.id.pending_requests_button);
        waitFor("the pending request", () -> pending.getVisibility() == View.VISIBLE);
        Pushes.appInForeground(true);
        String booking = TestAccounts.call("driverauth/upcomingtriphistory", driver, "isUpcoming", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("userpendingbooks").get(0).getAsJsonObject().get("iBookingId").getAsString();
        TestAccounts.call("auth/tripmanage", pax, "iBookingId", booking, "eStatus", "CancelByUser");
        Pushes.deliver(Pushes.last(backend.pushes(phone)));
        waitFor("the dashboard without the request", () -> pending.getVisibility() == View.GONE);
    }
}
