package com.melrivia.android.payment;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import androidx.fragment.app.Fragment;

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

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardPaymentInfoFragment;
import unnamed.PaymentMethodsFragment;
import unnamed.PaymentProviderServer;

/**
 * Set-up and screen helpers for the payment tests: each starts with a logged-in passenger who has one card, the
 * payment SDK's service reachable, and the provider back to declining afterwards.
 */
abstract class Payments extends AppTestBase {

    /** A card expiry date (MM/YY) some years ahead. */
    static final String EXPIRY = String.format("12/%02d", (LocalDate.now().getYear() + 3) % 100);

    /** The passenger's session key. */
    String key;

    @Before
    public void passengerAndService() {
        key = TestAccounts.loggedInPassenger();
        // bindService reaches ConnectService (Robolectric binds only the binders a test registers)
        ConnectService service = Robolectric.buildService(ConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ConnectService.class), service.onBind(null));
    }

    @After
    public void resetProvider() {
        PaymentProviderServer.reset();
    }

    /** The passenger's cards as the server lists them. */
    JsonArray serverCards() {
        return TestAccounts.call("auth/usercardlist", key).getAsJsonArray("data");
    }

    /**
     * The passenger's trip today with a new driver, driven up to the drop-off (and, if asked, marked paid by the
     * driver); returns the booking id.
     */
    String droppedTrip(boolean paidToDriver) {
        String driverKey = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        String point = Fixtures.acceptedToday(driverKey, key);
        Fixtures.tripSteps(driverKey, point, key, "start", "pickedup", "dropped");
        if (paidToDriver) {
            TestAccounts.call("driverauth/starttrip", driverKey, "iRidePointId", point, "status", "PaymentDone", "userid",
                    TestAccounts.serverUser(key).get("iUserId").getAsString(), "eBookerPaymentPaid", "Yes");
        }
        return pastTrip().get("iBookingId").getAsString();
    }

    /** The passenger's latest past trip as the server lists it. */
    JsonObject pastTrip() {
        return TestAccounts.call("auth/pasttriphistory", key).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The checkout screen showing now (its container's fragment). */
    static Fragment current(CheckoutActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** On the checkout: waits for the payment methods, picks the first brand, fills its card form and taps pay. */
    static void payByCard(CheckoutActivity screen, String holder, String number, String expiry, String cvv) {
        waitFor("the payment methods", () -> current(screen) instanceof PaymentMethodsFragment);
        row(current(screen).getView().findViewById(R.id.payment_brands_recycler_view), 0).performClick();
        waitFor("the card form", () -> current(screen) instanceof CardPaymentInfoFragment && current(screen).getView() != null);
        field(screen, R.id.holder_input_layout).getEditText().setText(holder);
        field(screen, R.id.card_number_input_layout).getEditText().setText(number);
        field(screen, R.id.expiry_date_input_layout).getEditText().setText(expiry);
        field(screen, R.id.cvv_input_layout).getEditText().setText(cvv);
        current(screen).getView().findViewById(R.id.payment_button).performClick();
    }

    static InputLayout field(CheckoutActivity screen, int id) {
        return current(screen).getView().findViewById(id);
    }
}
