package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;
import com.melrivia.android.user_interface.activities.RatingActivity;
import com.zentero.mobile.connect.checkout.dialog.CheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.PaymentProviderServer;
import unnamed.PreferenceManager;

/** J42: after the drop-off the passenger's invoice opens the checkout; the paid trip goes on to the rating. */
public class PayTripTest extends AppTestBase {

    private String key;

    @Before
    public void setUp() {
        key = Payments.passenger();
        Payments.registerConnectService();
    }

    @After
    public void tearDown() {
        PaymentProviderServer.reset();
    }

    @Test
    public void payingForTheTripByCard() {
        PassengerInvoiceDialogActivity invoice = invoice(Payments.droppedTrip(key, false));
        PaymentProviderServer.setApproval(true);
        payOnCheckout(invoice);
        Intent[] next = new Intent[1];
        waitFor("the rating", () -> (next[0] = nextStarted(invoice)) != null);
        assertEquals(RatingActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Yes", Payments.pastTrip(key).get("eBookerPaymentPaid").getAsString());
    }

    @Test
    public void aDeclinedCardLeavesTheTripUnpaid() {
        PassengerInvoiceDialogActivity invoice = invoice(Payments.droppedTrip(key, false));
        payOnCheckout(invoice);
        waitFor("the error code", () -> "ERROR_CODE_TRANSACTION_DECLINED".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(invoice));
        assertEquals("No", Payments.pastTrip(key).get("eBookerPaymentPaid").getAsString());
    }

    @Test
    public void aTripTheDriverMarkedPaidOpensNoCheckout() {
        PassengerInvoiceDialogActivity invoice = invoice(Payments.droppedTrip(key, true));
        waitFor("the server's answer", () -> "You have no trip to pay for.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(invoice).getNextStartedActivityForResult());
    }

    /** The passenger's invoice, opened as the drop-off leaves it (the trip's booking as staticId). */
    private static PassengerInvoiceDialogActivity invoice(String booking) {
        PreferenceManager.getInstance().setStaticId(booking);
        return launch(new Intent(RuntimeEnvironment.getApplication(), PassengerInvoiceDialogActivity.class)
                .putExtra("getUserType", "P"));
    }

    /** Waits for the invoice to open the checkout (request 242), pays there by card and hands its result back. */
    private static void payOnCheckout(PassengerInvoiceDialogActivity invoice) {
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        waitFor("the checkout", () -> (opened[0] = shadowOf(invoice).getNextStartedActivityForResult()) != null);
        assertEquals(242, opened[0].requestCode);
        nextStarted(invoice);
        CheckoutActivity checkout = launch(opened[0].intent);
        Payments.fillCardForm(checkout, "Pat Payer", "4111111111111111", Payments.EXPIRY, "123");
        Payments.current(checkout).getView().findViewById(R.id.payment_button).performClick();
        waitFor("the checkout to finish", checkout::isFinishing);
        shadowOf(invoice).receiveResult(opened[0].intent, shadowOf(checkout).getResultCode(),
                shadowOf(checkout).getResultIntent());
    }
}
