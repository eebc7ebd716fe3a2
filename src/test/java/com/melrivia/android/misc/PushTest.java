/*
 * Tests push handling under Robolectric: registering the device token, and what a push does
 * depending on whether the app is in the foreground. Pushes.newProcess resets the app's process,
 * Trips.requested() supplies a driver and a passenger with a ride request, and each push is taken
 * from those the backend recorded for a phone and handed to the messaging service through
 * Pushes.deliver. In the background a notification is expected, and the intent its tap would send
 * is launched; in the foreground a dialog or a refreshed screen is expected instead.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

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

/** Registering the device for pushes; a push while the app is in the background or while it is open. */
public class PushTest extends AppTestBase {

    private static NotificationManager notifications() {
        // The shadow of this manager lists the notifications the app has posted.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A new process of the app, holding the passenger of a new ride request as the logged-in user. */
    private static Trips passengerApp() {
        // Resets the process first, so push handling starts with fresh WorkManager and broadcast
        // instances.
        Pushes.newProcess();
        Trips t = Trips.requested();
        TestAccounts.logIn(t.paxKey);
        return t;
    }

    /** Waits for the one notification shown and returns what tapping it opens. */
    private static Intent tapNotification() {
        // Exactly one notification is expected; a second one would keep the wait from ending.
        waitFor("the notification", () -> shadowOf(notifications()).getAllNotifications().size() == 1);
        // The intent saved in the notification's PendingIntent is the one a tap would send.
        return shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void mainScreenRegistersThisDeviceForPushes() {
        User user = TestAccounts.loggedInDriver("Reg");
        main();
        // The main screen sends the device's Firebase token; the wait ends once the backend holds
        // the same token for the user's auth key.
        waitFor("the token on the server",
                () -> FirebaseInstanceId.getInstance().getToken().equals(backend.deviceToken(user.getVAuthKey())));
    }

    @Test
    public void chatPushInTheBackgroundOpensTheChatFromItsNotification() {
        Trips t = passengerApp();
        // The app's process is reported as cached, so a notification is expected rather than a
        // dialog.
        Pushes.appInForeground(false);
        t.driverWrites("I am at the main entrance.");
        // The newest push the backend sent to the passenger is delivered the way Firebase delivers
        // it.
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        Intent tap = tapNotification();
        assertEquals(ChatConversationActivity.class.getName(), tap.getComponent().getClassName());
        ChatConversationActivity chat = launch(tap);
        RecyclerView list = chat.findViewById(R.id.item_list);
        waitFor("the conversation", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("I am at the main entrance.", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void acceptPushInTheBackgroundOpensTheTripFromItsNotification() {
        Trips t = passengerApp();
        Pushes.appInForeground(false);
        // The driver accepts through the backend, which sends the passenger a push.
        TestAccounts.call("driverauth/tripmanage", t.driverKey, "vRideCode", t.rideCode, "eStatus", "Accept");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        Intent tap = tapNotification();
        assertEquals(AcceptRejectActivity.class.getName(), tap.getComponent().getClassName());
        // The tap's intent names the ride by rideCode.
        assertEquals(t.rideCode, tap.getStringExtra("rideCode"));
        AcceptRejectActivity trip = launch(tap);
        assertFalse(trip.isFinishing());
    }

    @Test
    public void pushBeforeThePhoneIsVerifiedIsDropped() {
        // A signed-up but unverified account is logged in.
        TestAccounts.logIn(TestAccounts.signUp(TestAccounts.uniquePhone(), "Una"));
        Pushes.newProcess();
        Pushes.appInForeground(false);
        // The push comes straight from this map, since no backend push exists for this account.
        Pushes.deliver(Map.of("type", "profileapprove", "title", "Profile", "message", "Approved."));
        // Waits for the queued work to finish, then runs the main looper, so an empty list means
        // no notification rather than one not yet shown.
        waitFor("the push to be handled", Pushes::handled);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void chatPushWhileTheAppIsOpenShowsADialogThatOpensTheChat() {
        Trips t = passengerApp();
        MainActivity main = main();
        // In the foreground the push should show a dialog on the open screen.
        Pushes.appInForeground(true);
        t.driverWrites("Running five minutes late.");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        waitFor("the dialog", () -> dialogMessage() != null);
        assertEquals("Running five minutes late.", dialogMessage());
        // Clears earlier starts, so the start caused by the positive button is the next one.
        shadowOf(main).clearNextStartedActivities();
        pressDialogButton(POSITIVE);
        Intent next = nextStarted(main);
        assertEquals(ChatConversationActivity.class.getName(), next.getComponent().getClassName());
        // The chat opens with the driver as the other party.
        assertEquals(t.trip.getAsJsonObject("driverdetails").get("iDriverId").getAsString(), next.getStringExtra("userid"));
    }

    /** The main screen, covered for a moment (paused, not stopped) and back, shows one dialog for one chat push. */
    @Test
    public void chatPushAfterTheMainScreenWasCoveredShowsOneDialog() {
        Trips t = passengerApp();
        MainActivity main = main();
        // Pause then resume, without stop, as when another window briefly covers the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Pushes.appInForeground(true);
        t.driverWrites("At the corner.");
        Pushes.deliver(Pushes.last(backend.pushes(t.paxPhone)));
        waitFor("the dialog", () -> dialogMessage() != null);
        // Runs pending main-thread work, so a second dialog would be counted too if one were
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts every shown dialog whose message view holds this text.
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(android.R.id.message) != null
                && "At the corner.".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())).count();
        assertEquals(1, shown);
    }

    @Test
    public void aWithdrawnRequestWhileTheAppIsOpenRefreshesTheDashboard() {
        // Fresh process before the main screen starts.
        Pushes.newProcess();
        String phone = TestAccounts.uniquePhone();
        String driver = Fixtures.driverWithVehicle(phone);
        String today = LocalDate.now().toString();
        // A ride today at a time soon to come, so the dashboard shows its pending request.
        String point = Fixtures.offerRide(driver, today, Fixtures.soon(), false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        Fixtures.requestSeatOn(pax, driver, point, today, Fixtures.soon());
        TestAccounts.logIn(driver);
        View pending = main().findViewById(R.id.pending_requests_button);
        waitFor("the pending request", () -> pending.getVisibility() == View.VISIBLE);
        Pushes.appInForeground(true);
        // Booking id of the pending request as the driver's history lists it.
        String booking = TestAccounts.call("driverauth/upcomingtriphistory", driver, "isUpcoming", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("userpendingbooks").get(0).getAsJsonObject().get("iBookingId").getAsString();
        // The passenger cancels the booking, and the backend then pushes to the driver's phone.
        TestAccounts.call("auth/tripmanage", pax, "iBookingId", booking, "eStatus", "CancelByUser");
        Pushes.deliver(Pushes.last(backend.pushes(phone)));
        // The dashboard reloads on that push and hides the pending button.
        waitFor("the dashboard without the request", () -> pending.getVisibility() == View.GONE);
    }
}
