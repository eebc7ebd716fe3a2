/*
 * Covers what follows a drop on the driver's side: the passenger invoice with its payment
 * confirmation, and the rating screen. tripWithPassenger builds the trip on the server through the
 * trip steps, stores the ride point in PreferenceManager, and turns the server's first listed
 * booking into a Userbooked. invoice and rating then launch their screens directly with that
 * booking and the D user type. The checks read the view bindings, the next opened activity,
 * toasts, and the booking's eBookerPaymentPaid flag on the server.
 */
package com.melrivia.android.driverrides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;
import com.melrivia.android.user_interface.activities.RatingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityPassengerInvoiceBinding;
import unnamed.PreferenceManager;
import unnamed.RatingBaseBinding;

/** The driver's invoice and payment confirmation; rating the passenger. */
public class InvoiceAndRatingTest extends AppTestBase {

    /**
     * Set by tripWithPassenger and read by booking(), so booking() only works after a trip has
     * been built.
     */
    private String driver;
    private String point;

    /** A driver's running trip whose passenger was picked up (and dropped, if asked); returns the booking as listed. */
    private Userbooked tripWithPassenger(boolean dropped) {
        driver = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        point = DriverRides.rideToday(driver, true);
        TestAccounts.logIn(driver);
        // Runs start and then pickedup. The dropped step is a separate call made only when asked,
        // which otherwise leaves the passenger picked up.
        Fixtures.tripSteps(driver, point, DriverRides.passenger, "start", "pickedup");
        if (dropped) {
            Fixtures.tripSteps(driver, point, DriverRides.passenger, "dropped");
        }
        // the dashboard keeps the running trip's ride point when the trip starts
        PreferenceManager.getInstance().setIRidePointId(point);
        // Gson maps the first server booking's JSON fields onto Userbooked, which is the object
        // the screens take as their "userbooked" extra.
        return new Gson().fromJson(DriverRides.bookings(driver, point).get(0), Userbooked.class);
    }

    /** The invoice as the dashboard opens it when a passenger is dropped. */
    private static PassengerInvoiceDialogActivity invoice(Userbooked booked) {
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PassengerInvoiceDialogActivity.class);
        in.putExtra("userbooked", booked);
        // from and getUserType are both D, matching how the dashboard opens the invoice for a
        // driver.
        in.putExtra("from", "D");
        in.putExtra("getUserType", "D");
        return launch(in);
    }

    private static RatingActivity rating(Userbooked booked) {
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RatingActivity.class);
        in.putExtra("userbooked", booked);
        in.putExtra("getUserType", "D");
        return launch(in);
    }

    private JsonObject booking() {
        return DriverRides.bookings(driver, point).get(0).getAsJsonObject();
    }

    @Test
    public void driverConfirmsPaymentFromTheInvoiceAndGoesOnToRating() {
        Userbooked booked = tripWithPassenger(true);
        PassengerInvoiceDialogActivity invoice = invoice(booked);
        ActivityPassengerInvoiceBinding b = binding(invoice);
        assertEquals(Fixtures.TO, b.endPoint.getText().toString());
        // Only the end of the total text is checked, since fPrice is expected to come last in it.
        assertTrue(b.totalPrice.getText().toString().endsWith(booked.getFPrice()));
        b.detailsButton.performClick();
        assertEquals(RatingActivity.class.getName(), opened(invoice).getComponent().getClassName());
        // Confirming payment opens the rating screen, sets eBookerPaymentPaid to Yes on the
        // server, and finishes the invoice.
        assertEquals("Yes", booking().get("eBookerPaymentPaid").getAsString());
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void paymentBeforeTheDropLeavesTheInvoiceOpen() {
        PassengerInvoiceDialogActivity invoice = invoice(tripWithPassenger(false));
        ActivityPassengerInvoiceBinding b = binding(invoice);
        b.detailsButton.performClick();
        // Before the drop, the server leaves payment at No and the invoice stays open.
        waitFor("the server's answer", () -> !invoice.isFinishing() && booking().get("eBookerPaymentPaid").getAsString().equals("No"));
        // Runs the main looper two more seconds, so a late start of another screen would show up
        // before nextStarted is checked for null.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(nextStarted(invoice));
        assertFalse(invoice.isFinishing());
    }

    @Test
    public void driverRatesThePassenger() {
        Userbooked booked = tripWithPassenger(true);
        RatingActivity rating = rating(booked);
        RatingBaseBinding b = binding(rating);
        assertEquals(booked.getName(), b.bottomSheetRating.nameText.getText().toString());
        b.bottomSheetRating.ratingBar.setRating(4f);
        b.bottomSheetRating.inputField.setText("On time");
        b.bottomSheetRating.saveButton.performClick();
        waitFor("the rating to be saved", rating::isFinishing);
        // The thank-you text is read as the latest toast once the screen is finishing.
        assertEquals("Thank you for rating the passenger.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingTwiceShowsTheServerMessageAndKeepsTheScreen() {
        Userbooked booked = tripWithPassenger(true);
        // A first rating of 5 is sent straight to the server, so the rating made on the screen is
        // the second one, and the server refuses it.
        TestAccounts.call("driverauth/starttrip", driver, "iRidePointId", point, "status", "RatingUser",
                "userid", booked.getIUserId(), "totalrating", "5");
        RatingActivity rating = rating(booked);
        RatingBaseBinding b = binding(rating);
        b.bottomSheetRating.ratingBar.setRating(3f);
        b.bottomSheetRating.saveButton.performClick();
        toastSays("You have already rated this passenger.");
        assertFalse(rating.isFinishing());
    }
}
