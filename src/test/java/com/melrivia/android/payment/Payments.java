package com.melrivia.android.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.zentero.mobile.connect.checkout.dialog.CheckoutActivity;
import com.zentero.mobile.connect.checkout.dialog.InputLayout;
import com.zentero.mobile.connect.service.ConnectService;

import java.time.LocalDate;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardPaymentInfoFragment;
import unnamed.PaymentMethodsFragment;

/** Set-up and screen helpers for the payment tests. */
final class Payments extends AppTestBase {

    /** A card expiry date (MM/YY) some years ahead. */
    static final String EXPIRY = String.format("12/%02d", (LocalDate.now().getYear() + 3) % 100);

    private Payments() {
    }

    /** A new verified passenger with one card added, logged in in the app; returns the session key. */
    static String passenger() {
        String key = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pat", "Passenger");
        TestAccounts.card(key);
        TestAccounts.logIn(key);
        return key;
    }

    /** The passenger's cards as the server lists them. */
    static JsonArray serverCards(String key) {
        return TestAccounts.call("auth/usercardlist", key).getAsJsonArray("data");
    }

    /** Lets bindService reach ConnectService (Robolectric binds only the binders a test registers). */
    static void registerConnectService() {
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ConnectService.class), service.onBind(null));
    }

    /**
     * The passenger's trip today with a new driver, driven up to the drop-off (and, if asked, marked paid by the
     * driver); returns the booking id.
     */
    static String droppedTrip(String paxKey, boolean paidToDriver) {
        String driverKey = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String today = LocalDate.now().toString();
        String time = Fixtures.soon();
        String point = Fixtures.offerRide(driverKey, today, time, false);
        String code = Fixtures.requestSeatOn(paxKey, driverKey, point, today, time);
        String paxId = TestAccounts.serverUser(paxKey).get("iUserId").getAsString();
        TestAccounts.call("driverauth/tripmanage", driverKey, "vRideCode", code, "eStatus", "Accept");
        String[] steps = paidToDriver ? new String[]{"start", "pickedup", "dropped", "PaymentDone"}
                : new String[]{"start", "pickedup", "dropped"};
        for (String step : steps) {
            TestAccounts.call("driverauth/starttrip", driverKey, "iRidePointId", point, "status", step, "userid", paxId,
                    "eBookerPaymentPaid", "Yes");
        }
        return pastTrip(paxKey).get("iBookingId").getAsString();
    }

    /** The passenger's latest past trip as the server lists it. */
    static JsonObject pastTrip(String paxKey) {
        return TestAccounts.call("auth/pasttriphistory", paxKey).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The checkout screen showing now (its container's fragment). */
    static Fragment current(CheckoutActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** On the checkout: waits for the payment methods, picks the first brand and fills its card form. */
    static void fillCardForm(CheckoutActivity screen, String holder, String number, String expiry, String cvv) {
        waitFor("the payment methods", () -> current(screen) instanceof PaymentMethodsFragment);
        row(current(screen).getView().findViewById(R.id.payment_brands_recycler_view), 0).performClick();
        waitFor("the card form", () -> current(screen) instanceof CardPaymentInfoFragment && current(screen).getView() != null);
        field(screen, R.id.holder_input_layout).getEditText().setText(holder);
        field(screen, R.id.card_number_input_layout).getEditText().setText(number);
        field(screen, R.id.expiry_date_input_layout).getEditText().setText(expiry);
        field(screen, R.id.cvv_input_layout).getEditText().setText(cvv);
    }

    static InputLayout field(CheckoutActivity screen, int id) {
        return current(screen).getView().findViewById(id);
    }

    /** Lays the list out on a tall screen and returns the view of one row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The alert dialog shown last that still shows (progress dialogs aside), or null. */
    static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** The message of that alert, or null. */
    static String dialogMessage() {
        AlertDialog dialog = alert();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_...) of that alert; the dialog hands the click on through the looper. */
    static void pressDialogButton(int which) {
        AlertDialog dialog = alert();
        assertTrue("an alert is showing", dialog != null);
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
