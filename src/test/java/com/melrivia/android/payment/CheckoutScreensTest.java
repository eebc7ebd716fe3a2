/*
 * Opens the payment SDK's CheckoutActivity on a checkout first created on PaymentProviderServer,
 * then fills its screens with payByCard. Each test checks both sides: the result code and extras
 * the activity finishes with, and the status the provider server recorded. Approval and the
 * secure-code step are switched on per test before the checkout opens.
 */
package com.melrivia.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melrivia.android.R;
import com.zentero.mobile.connect.checkout.dialog.CheckoutActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CheckoutSession;
import unnamed.CheckoutWebViewFragment;
import unnamed.ConnectCallbacks;
import unnamed.ErrorMessages;
import unnamed.PaymentMethodsFragment;
import unnamed.PaymentProviderServer;
import unnamed.Transaction;

/** Paying through the payment provider's own checkout screens (brand list, card form). */
public class CheckoutScreensTest extends Payments {

    /**
     * Key prefix of the result extras; the tests read TRANSACTION for a paid checkout and ERROR
     * for a failed one.
     */
    private static final String RESULT = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_";

    @Test
    public void payingByCardThroughTheCheckoutScreens() {
        PaymentProviderServer.setApproval(true);
        CheckoutActivity screen = checkout("C45A");
        payByCard(screen, "Pat Payer", "4111111111111111", EXPIRY, "123");
        waitFor("the checkout to finish", screen::isFinishing);
        // The tests expect 100 after a paid checkout, 102 after a decline and 101 after closing.
        assertEquals(100, shadowOf(screen).getResultCode());
        Transaction paid = shadowOf(screen).getResultIntent().getParcelableExtra(RESULT + "TRANSACTION");
        assertEquals("C45A", paid.getPaymentParams().getCheckoutId());
        assertEquals(PaymentProviderServer.RESULT_APPROVED,
                PaymentProviderServer.getPaymentStatus("/v1/checkouts/C45A/payment"));
    }

    @Test
    public void aSecureCodeStepShowsTheBanksPageInsideTheCheckout() {
        PaymentProviderServer.setApproval(true);
        PaymentProviderServer.setThreeDSecure(true);
        CheckoutActivity screen = checkout("C45E");
        payByCard(screen, "Pat Payer", "4111111111111111", EXPIRY, "123");
        // Also waits for the view, since the fragment can sit in the container before its view
        // exists, and the cast below needs that view.
        waitFor("the bank's page", () -> current(screen) instanceof CheckoutWebViewFragment
                && current(screen).getView() != null);
        WebView page = (WebView) current(screen).getView();
        // Robolectric's WebView fetches nothing, so only the requested address is checked.
        assertEquals(true, shadowOf(page).getLastLoadedUrl().endsWith("/redirect/C45E"));
        // Plays the bank's part: marks the redirect done on the provider server, then hands the
        // page's WebViewClient the return address as if the bank had sent the browser there.
        PaymentProviderServer.completeRedirect("C45E");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "rides://result?id=C45E");
        waitFor("the checkout to finish", screen::isFinishing);
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals(PaymentProviderServer.RESULT_APPROVED,
                PaymentProviderServer.getPaymentStatus("/v1/checkouts/C45E/payment"));
    }

    @Test
    public void theCardFormShowsEveryBadFieldAndSendsNothing() {
        CheckoutActivity screen = checkout("C45B");
        // Each value should fail its own field: an empty holder, a number the form rejects, an
        // expiry not in EXPIRY's MM/YY form and with month 13, and a two-digit code.
        payByCard(screen, "", "5555555555554444", "1319", "12");
        for (int field : new int[]{R.id.holder_input_layout, R.id.card_number_input_layout,
                R.id.expiry_date_input_layout, R.id.cvv_input_layout}) {
            assertEquals(false, field(screen, field).getErrorText().isEmpty());
        }
        // The checkout is still OPEN on the provider server, so the form blocked the payment
        // before sending it.
        assertEquals("OPEN", PaymentProviderServer.getCheckout("C45B").status);
    }

    @Test
    public void aDeclinedCardEndsTheCheckoutWithTheError() {
        // There is no setApproval call, so this test relies on the provider declining when
        // approval is off.
        CheckoutActivity screen = checkout("C45C");
        payByCard(screen, "Pat Payer", "4111111111111111", EXPIRY, "123");
        waitFor("the checkout to finish", screen::isFinishing);
        assertEquals(102, shadowOf(screen).getResultCode());
        ErrorMessages error = shadowOf(screen).getResultIntent().getParcelableExtra(RESULT + "ERROR");
        assertEquals(true, error.getMessage().startsWith("The payment was declined by the issuer."));
    }

    @Test
    public void closingTheCheckoutCancelsIt() {
        CheckoutActivity screen = checkout("C45D");
        waitFor("the payment methods", () -> current(screen) instanceof PaymentMethodsFragment);
        current(screen).getView().findViewById(R.id.close_button).performClick();
        waitFor("the checkout to finish", screen::isFinishing);
        assertEquals(101, shadowOf(screen).getResultCode());
    }

    /** The checkout as a merchant app opens it, on a checkout its server opened with the provider. */
    private static CheckoutActivity checkout(String id) {
        // The checkout must exist on the provider server before the activity asks for it.
        PaymentProviderServer.createCheckout(id, 80.0, "ZAR", "DB");
        // The SDK reads its settings from this extra; the LinkedHashSet keeps VISA listed before
        // MASTER.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS",
                        new CheckoutSession(id, new LinkedHashSet<>(Arrays.asList("VISA", "MASTER")),
                                ConnectCallbacks.Environment2.TEST));
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }
}
