package com.melrivia.android.passengerrides;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.User;

import java.time.LocalDate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceManager;

/** Set-up and screen helpers for the passenger's ride tests. */
final class PassengerRides extends AppTestBase {

    private PassengerRides() {
    }

    /** A new verified passenger with one card added, held by the app as the logged-in user; returns the session key. */
    static String loggedInPassenger() {
        String key = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        TestAccounts.card(key);
        User user = TestAccounts.logIn(key);
        // the cancel reasons, as logging in keeps them (stored first, so the session's background load reads them too)
        keep("cancel_reasons", new Gson().toJson(user.getRideCancelReason()));
        PreferenceManager.getInstance().setCancelReasons(user.getRideCancelReason());
        return key;
    }

    /** Stores a session value at once. */
    private static void keep(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /** A logged-in passenger's seat on a driver's auto-accepted ride of today. */
    static final class Booked {
        final String driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        final String point = Fixtures.offerRide(driver, LocalDate.now().toString(), Fixtures.soon(), true);
        final String pax = loggedInPassenger();
        final String bookingId;

        Booked() {
            Fixtures.requestSeatOn(pax, driver, point, LocalDate.now().toString(), Fixtures.soon());
            bookingId = TestAccounts.call("auth/upcomingtriphistory", pax).getAsJsonArray("data").get(0).getAsJsonObject()
                    .get("iBookingId").getAsString();
            // the booking the app works on during a trip, as logging in keeps it
            keep("staticId", bookingId);
            PreferenceManager.getInstance().setStaticId(bookingId);
        }
    }

    /** The data binding of an activity's content view. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Lays the list out on a tall screen and returns the view of one row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The alert dialog (platform or AppCompat) shown last that is still showing, or null. */
    static Dialog shownDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = (d instanceof AlertDialog || d instanceof android.app.AlertDialog) && !(d instanceof ProgressDialog)
                    && d.isShowing() ? d : found;
        }
        return found;
    }

    /** Presses a button of the alert dialog shown last. */
    static void pressDialogButton(int which) {
        Dialog dialog = shownDialog();
        assertTrue("a dialog is showing", dialog != null);
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert dialog shown last, or null when none shows. */
    static String dialogMessage() {
        Dialog dialog = shownDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps the field, which opens the place search for a result; on that real screen types the query, taps the first
     * place found and hands the screen's result back to the caller.
     */
    static void choosePlace(Activity caller, View field, String query) {
        field.performClick();
        Intent opened = nextStarted(caller);
        Activity search = launch(opened);
        ((EditText) search.findViewById(R.id.edittext)).setText(query);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        waitFor("places found", () -> list.getAdapter().getItemCount() > 3);
        row(list, 0).findViewById(R.id.linear_layout_container).performClick();
        waitFor("the place chosen", search::isFinishing);
        shadowOf(caller).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Taps the button, which opens the saved cards for a result; there picks the first card and hands it back. */
    static void chooseCard(Activity caller, View button) {
        button.performClick();
        Intent opened = nextStarted(caller);
        Activity cards = launch(opened);
        RecyclerView list = cards.findViewById(R.id.two_text_list_item_list);
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.row_layout).performClick();
        shadowOf(caller).receiveResult(opened, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    /** The next hand-over the activity started (another app's screen), passing over permission requests. */
    static Intent nextHandOver(Activity from) {
        Intent next;
        do {
            next = nextStarted(from);
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Waits until this screen is started, passing over other starts; returns its intent. */
    static Intent waitForScreen(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent next = nextStarted(from); next != null && found[0] == null; next = nextStarted(from)) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
