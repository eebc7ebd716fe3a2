/*
 * Walks a dropped-off trip from the passenger's invoice through the payment SDK's checkout.
 * droppedTrip books the trip on the server, and invoice stores its booking and launches the
 * invoice. payOnCheckout takes the checkout the invoice asked for, pays there and hands the result
 * back. Each test then checks what the invoice started next and the trip's paid flag on the
 * server.
 */
package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;
import com.melrivia.android.user_interface.activities.RatingActivity;
import com.zentero.mobile.connect.checkout.dialog.CheckoutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PaymentProviderServer;
import unnamed.PreferenceManager;

/** After the drop-off the passenger's invoice opens the checkout; the paid trip goes on to the rating. */
public class PayTripTest extends Payments {

    @Test
    public void payingForTheTripByCard() {
        // Passing false means the driver has not marked the trip paid, so the invoice should ask
        // for payment.
        PassengerInvoiceDialogActivity invoice = invoice(droppedTrip(false));
        PaymentProviderServer.setApproval(true);
        payOnCheckout(invoice);
        assertEquals(RatingActivity.class.getName(), opened(invoice).getComponent().getClassName());
        assertEquals("Yes", pastTrip().get("eBookerPaymentPaid").getAsString());
    }

    @Test
    public void aDeclinedCardLeavesTheTripUnpaid() {
        PassengerInvoiceDialogActivity invoice = invoice(droppedTrip(false));
        // There is no setApproval call here, so the card is declined and the invoice reports the
        // decline.
        payOnCheckout(invoice);
        toastSays("ERROR_CODE_TRANSACTION_DECLINED");
        // This is null because payOnCheckout already took the checkout's start, and no further
        // screen opened after it.
        assertNull(nextStarted(invoice));
        assertEquals("No", pastTrip().get("eBookerPaymentPaid").getAsString());
    }

    @Test
    public void aTripTheDriverMarkedPaidOpensNoCheckout() {
        PassengerInvoiceDialogActivity invoice = invoice(droppedTrip(true));
        // The invoice refuses at once, without asking for a checkout.
        toastSays("You have no trip to pay for.");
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
        // A one-element array lets the wait condition keep the request it found, since a lambda
        // cannot assign a local variable.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        waitFor("the checkout", () -> (opened[0] = shadowOf(invoice).getNextStartedActivityForResult()) != null);
        assertEquals(242, opened[0].requestCode);
        // Drops the same start from the invoice's list of started activities, so later nextStarted
        // checks see only what came after the checkout.
        nextStarted(invoice);
        // The checkout is launched from the invoice's own intent, so it gets the settings the app
        // built.
        CheckoutActivity checkout = launch(opened[0].intent);
        payByCard(checkout, "Pat Payer", "4111111111111111", EXPIRY, "123");
        handBack(invoice, opened[0].intent, checkout);
    }
}
