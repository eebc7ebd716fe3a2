// Stand-in for the card-payment provider's server side (the checkout/transaction API that the
// vendor-only SDK talks to), kept in memory. It knows the checkouts the merchant's server opened
// (and no others), checks submitted payment data, records each
// payment's result under the checkout's resource path, answers brand validation and brand logos,
// and takes the SDK's log uploads.
//
// Payments are declined unless a test's own call approves them: setApproval(true). With
// setThreeDSecure(true) card payments become ASYNC and wait at a redirect URL until
// completeRedirect(checkoutId) is called (the shopper finishing at the issuer's page).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaymentProviderServer {

    /** Result codes of the provider's payment status, as the merchant's server reads them. */
    public static final String RESULT_APPROVED = "000.100.110";
    public static final String RESULT_PENDING = "000.200.000";
    public static final String RESULT_DECLINED = "800.100.151";
    public static final String RESULT_NOT_FOUND = "200.300.404";

    /** Host of the provider's pages; .invalid never resolves, so nothing is ever fetched from it. */
    static final String HOST = "https://payments.provider.invalid";

    private static final Set<String> SUPPORTED_BRANDS = new LinkedHashSet<>(Arrays.asList(
            "VISA", "MASTER", "AMEX", "DINERS", "DISCOVER", "JCB", "MAESTRO", "CHINAUNIONPAY",
            "DIRECTDEBIT_SEPA", "GIROPAY", "IDEAL", "SOFORTUEBERWEISUNG", "KLARNA_INVOICE",
            "KLARNA_INSTALLMENTS", "ALIPAY", "GOOGLEPAY"));

    private static final Set<String> CARD_BRANDS = new LinkedHashSet<>(Arrays.asList(
            "VISA", "MASTER", "AMEX", "DINERS", "DISCOVER", "JCB", "MAESTRO"));

    private static boolean approval = false;
    private static boolean threeDSecure = false;
    private static final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    private static final List<LogEntry> uploadedLogs = new ArrayList<>();

    private PaymentProviderServer() {
    }

    /** A checkout as the provider keeps it. */
    public static final class Checkout {
        public final String id;
        public final double amount;
        public final String currency;
        public final String paymentType;
        public String status = "OPEN";
        public String resultCode = RESULT_PENDING;

        Checkout(String id, double amount, String currency, String paymentType) {
            this.id = id;
            this.amount = amount;
            this.currency = currency;
            this.paymentType = paymentType;
        }

        public String getResourcePath() {
            return "/v1/checkouts/" + id + "/payment";
        }
    }

    // ------------------------------------------------------------------ test controls

    /** Tests only: whether the issuer approves the payments submitted from now on. */
    public static synchronized void setApproval(boolean approve) {
        approval = approve;
    }

    /** Tests only: whether card payments need the shopper's 3-D Secure step (ASYNC). */
    public static synchronized void setThreeDSecure(boolean required) {
        threeDSecure = required;
    }

    /** Tests only: forgets every checkout and log and declines again. */
    public static synchronized void reset() {
        approval = false;
        threeDSecure = false;
        checkouts.clear();
        uploadedLogs.clear();
    }

    /** The shopper finished the redirect step of an ASYNC payment; settles it. */
    public static synchronized void completeRedirect(String checkoutId) {
        Checkout c = checkouts.get(checkoutId);
        if (c != null && "PENDING".equals(c.status)) {
            settle(c, approval);
        }
    }

    // ------------------------------------------------------------------ server-to-server API

    /** The merchant's server opens a checkout (for example a PA card check). */
    public static synchronized Checkout createCheckout(String checkoutId, double amount, String currency, String paymentType) {
        Checkout c = new Checkout(checkoutId, amount, currency, paymentType);
        checkouts.put(checkoutId, c);
        return c;
    }

    /** The merchant's server asks for a payment's result by its resource path. */
    public static synchronized String getPaymentStatus(String resourcePath) {
        for (Checkout c : checkouts.values()) {
            if (resourcePath != null && resourcePath.equals(c.getResourcePath())) {
                return c.resultCode;
            }
        }
        return RESULT_NOT_FOUND;
    }

    public static synchronized boolean isApproved(String resourcePath) {
        return RESULT_APPROVED.equals(getPaymentStatus(resourcePath));
    }

    public static synchronized Checkout getCheckout(String checkoutId) {
        return checkouts.get(checkoutId);
    }

    // ------------------------------------------------------------------ API the SDK calls

    /** A checkout the SDK asks about; one the merchant's server never opened is refused. */
    static synchronized CheckoutInfo checkoutInfo(String checkoutId, ConnectCallbacks.Environment2 mode) throws PaymentException {
        if (checkoutId == null || checkoutId.trim().isEmpty()) {
            throw new PaymentException(ErrorMessages.missingCheckoutId());
        }
        Checkout c = checkouts.get(checkoutId);
        if (c == null) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_CHECKOUT_NOT_FOUND,
                    "The checkout " + checkoutId + " is not known."));
        }
        if (!"OPEN".equals(c.status) && !"PENDING".equals(c.status)) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_CHECKOUT_NOT_FOUND,
                    "This checkout has already been paid or has expired."));
        }
        String endpoint = mode == ConnectCallbacks.Environment2.LIVE ? HOST + "/live" : HOST + "/test";
        String raw = "{\"id\":\"" + c.id + "\",\"amount\":\"" + c.amount + "\",\"currency\":\"" + c.currency
                + "\",\"paymentType\":\"" + c.paymentType + "\"}";
        return new CheckoutInfo(c.id, c.getResourcePath(), endpoint, c.amount, c.currency, null, false,
                null, null, false, raw);
    }

    /** Checks the payment data and records the result; declined payments throw. */
    static synchronized void submit(Transaction transaction) throws PaymentException {
        PaymentParams p = transaction.getPaymentParams();
        Checkout c = checkouts.get(p.getCheckoutId());
        if (c == null || !"OPEN".equals(c.status)) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_CHECKOUT_NOT_FOUND,
                    "The checkout " + p.getCheckoutId() + " is not open."));
        }
        String brand = p.getPaymentBrand();
        if (!SUPPORTED_BRANDS.contains(brand) && !"CARD".equals(brand)) {
            throw new PaymentException(ErrorMessages.invalidPaymentBrand());
        }
        String number = p.getParam("card.number");
        boolean card = number != null;
        if (card) {
            if (!CardPaymentParams.isValidNumber(number)
                    || CardPaymentParams.isExpired(p.getParam("card.expiryMonth"), p.getParam("card.expiryYear"))
                    || p.getParam("card.cvv") == null || !p.getParam("card.cvv").matches("[0-9]{3,4}")) {
                settle(c, false);
                throw declined(c, "The card data is not valid.");
            }
        }
        boolean redirect = (card && threeDSecure) || (!card && !"GOOGLEPAY".equals(brand));
        if (redirect) {
            c.status = "PENDING";
            c.resultCode = RESULT_PENDING;
            transaction.setResult(TransactionMode.ASYNC, HOST + "/redirect/" + c.id, c.getResourcePath());
            return;
        }
        settle(c, approval);
        if (!approval) {
            throw declined(c, "The payment was declined by the issuer.");
        }
        transaction.setResult(TransactionMode.SYNC, null, c.getResourcePath());
    }

    private static PaymentException declined(Checkout c, String message) {
        return new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_TRANSACTION_DECLINED,
                message + " (" + c.resultCode + ")"));
    }

    private static void settle(Checkout c, boolean approved) {
        c.status = approved ? "APPROVED" : "DECLINED";
        c.resultCode = approved ? RESULT_APPROVED : RESULT_DECLINED;
    }

    static synchronized BrandsValidation validateBrands(String checkoutId, String[] brands) throws PaymentException {
        if (!checkouts.containsKey(checkoutId)) {
            throw new PaymentException(new ErrorMessages(ErrorCode.ERROR_CODE_CHECKOUT_NOT_FOUND,
                    "The checkout " + checkoutId + " is not known."));
        }
        // A brand counts as supported when the merchant accepts it and the SDK takes it natively
        // (a card form). Bank and wallet brands answer false: they have their own forms or are
        // paid on the payment method's own page.
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String brand : brands) {
            result.put(brand, SUPPORTED_BRANDS.contains(brand) && CARD_BRANDS.contains(brand));
        }
        return new BrandsValidation(result);
    }

    /** A plain logo per brand: a solid tile in a colour derived from the brand's name. */
    static PaymentResult brandImages(String[] brands) {
        Map<String, Bitmap> images = new LinkedHashMap<>();
        for (String brand : brands) {
            int h = brand.hashCode();
            int colour = Color.rgb(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f));
            Bitmap logo = Bitmap.createBitmap(96, 60, Bitmap.Config.ARGB_8888);
            logo.eraseColor(colour);
            images.put(brand, logo);
        }
        return new PaymentResult(images);
    }

    static synchronized void receiveLogs(List<LogEntry> entries) {
        uploadedLogs.addAll(entries);
    }
}
