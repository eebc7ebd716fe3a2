package backend;

import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.Booking;
import backend.Store.Card;
import backend.Store.Checkout;
import backend.Store.User;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PaymentProviderServer;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Cards and payment status. Adding a card is a card check with the payment provider: the app asks
 * for a checkout id (auth/checkout, which opens it with the provider too), its payment library
 * sends the card to the provider, and the app then asks for the result (auth/paymentstatus with
 * the checkout's resource path). A result is
 * accepted for a checkout this server opened once the provider stand-in (PaymentProviderServer)
 * reports it approved, and the card (first 4 and last 6 digits only, as the app sends) is stored.
 * A checkout without card fields pays for a trip instead, confirmed by auth/payments. The
 * provider's own notification (beforeauth/paymentstatus) is accepted and logged.
 */
final class PaymentApi {

    /** Trip states in which the passenger has arrived and can pay. */
    private static final Set<String> DONE = Set.of("Dropped", "RatingUser", "RatingDriver", "Completed");

    private final Store s;

    PaymentApi(Store s, Views v) {
        this.s = s;
    }

    void register(Map<String, Route> r) {
        r.put("auth/usercardlist", this::list);
        r.put("auth/deletecard", this::delete);
        r.put("auth/checkout", this::checkout);
        r.put("auth/paymentstatus", this::paymentStatus);
        r.put("auth/failedcardsave", this::failed);
        r.put("auth/payments", this::tripPayment);
        r.put("beforeauth/paymentstatus", this::notification);
    }

    static String masked(Card c) {
        return c.first4 + " XXXX XX" + c.last6.substring(0, 2) + " " + c.last6.substring(2);
    }

    static boolean expired(Store s, Card c) {
        try {
            return YearMonth.of(Integer.parseInt(c.year), Integer.parseInt(c.month)).isBefore(YearMonth.from(s.today()));
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** The user's card with this id, if it can pay; otherwise an error for the screen. */
    static Card usableCard(Store s, User u, String id) {
        Card c;
        try {
            c = s.cards.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            c = null;
        }
        failIf(c == null || c.userId != u.id, "Please choose a payment card.");
        failIf(expired(s, c), "This card has expired. Please choose another card.");
        return c;
    }

    private Obj list(Req r) {
        List<Card> mine = new ArrayList<>();
        for (Card c : s.cards.values()) {
            if (c.userId == r.user.id) {
                mine.add(c);
            }
        }
        Card selected = null;
        for (Card c : mine) {
            if (!expired(s, c) && (selected == null || c.lastUsed > selected.lastUsed)) {
                selected = c;
            }
        }
        List<Obj> rows = new ArrayList<>();
        for (Card c : mine) {
            rows.add(new Obj().with("iUserCardStoreId", String.valueOf(c.id))
                    .with("accountname", c.holder).with("cardnumber", masked(c)).with("expirymonth", c.month)
                    .with("expiryyear", c.year).with("vStatus", expired(s, c) ? "Expired" : "Active")
                    .with("paymentError", "").with("isPaymentPending", 0).with("isSelected", c == selected ? 1 : 0));
        }
        return Http.ok(rows.isEmpty() ? "You have no saved cards." : "Your cards.").with("data", rows);
    }

    private Obj delete(Req r) {
        Card c = null;
        try {
            c = s.cards.get(Long.parseLong(r.get("iUserCardStoreId")));
        } catch (NumberFormatException ignored) {
            // answered below
        }
        failIf(c == null || c.userId != r.user.id, "This card is not known.");
        s.cards.remove(c.id);
        return Http.ok("Your card has been removed.");
    }

    /** The card fields every card call carries; checked like a provider would. */
    private Checkout cardFields(Req r) {
        Checkout c = new Checkout();
        c.userId = r.user.id;
        c.holder = r.need("accountHolderName", "Please enter the card holder's name.");
        c.first4 = r.get("cardFirstDigit").replace(" ", "");
        c.last6 = r.get("cardLastDigit").replace(" ", "");
        failIf(!c.first4.matches("[0-9]{4}") || !c.last6.matches("[0-9]{6}"), "Please enter a valid card number.");
        int month = r.intOr("cardExpiryMonth", 0);
        int year = r.intOr("cardExpiryYear", 0);
        if (year < 100) {
            year += 2000;
        }
        failIf(month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.from(s.today())),
                "Please enter a valid expiry date.");
        c.month = String.valueOf(month);
        c.year = String.valueOf(year);
        return c;
    }

    private Obj checkout(Req r) {
        if (r.get("accountHolderName").isEmpty() && r.get("cardFirstDigit").isEmpty()) {
            return tripCheckout(r);
        }
        Checkout c = cardFields(r);
        failIf(!r.get("paymentType").isEmpty() && !r.get("paymentType").equals("PA"),
                "This payment type is not supported.");
        c.id = s.randomHex(16).toUpperCase();
        s.checkouts.put(c.id, c);
        PaymentProviderServer.createCheckout(c.id, 1.00, "ZAR", "PA");
        return Http.ok("Checkout created.").with("checkoout_id", c.id);
    }

    /** Finishes a card check: the checkout named in the resource path (or the user's latest open one
     * for the same card) is accepted and the card stored. */
    private Obj paymentStatus(Req r) {
        Checkout sent = cardFields(r);
        String path = r.get("resourcePath");
        Checkout found = null;
        for (Checkout c : s.checkouts.values()) {
            if (c.userId == r.user.id && !c.done && !path.isEmpty() && path.contains(c.id)) {
                found = c;
            }
        }
        for (Checkout c : s.checkouts.values()) {
            if (found == null && c.userId == r.user.id && !c.done
                    && c.first4.equals(sent.first4) && c.last6.equals(sent.last6)) {
                found = c;
            }
        }
        failIf(found == null, "We could not confirm this card. Please try again.");
        failIf(!PaymentProviderServer.isApproved("/v1/checkouts/" + found.id + "/payment"),
                "Your bank did not approve this card. Please try another card.");
        found.done = true;
        for (Card c : s.cards.values()) {
            if (c.userId == r.user.id && c.first4.equals(found.first4) && c.last6.equals(found.last6)
                    && c.month.equals(found.month) && c.year.equals(found.year)) {
                return Http.ok("This card is already saved.");
            }
        }
        Card card = new Card();
        card.id = s.nextId("card");
        card.userId = r.user.id;
        card.holder = found.holder;
        card.first4 = found.first4;
        card.last6 = found.last6;
        card.month = found.month;
        card.year = found.year;
        card.addedDate = s.stamp();
        s.cards.put(card.id, card);
        return Http.ok("Your card has been saved.");
    }

    /** A checkout without card fields pays the passenger's latest finished, unpaid trip; the
     * provider is told its amount. */
    private Obj tripCheckout(Req r) {
        Booking due = null;
        for (Booking b : s.bookings.values()) {
            if (b.passengerId == r.user.id && b.paid.equals("No") && DONE.contains(b.status)) {
                due = b;
            }
        }
        failIf(due == null, "You have no trip to pay for.");
        Checkout c = new Checkout();
        c.id = s.randomHex(16).toUpperCase();
        c.userId = r.user.id;
        c.bookingId = due.id;
        s.checkouts.put(c.id, c);
        PaymentProviderServer.createCheckout(c.id, due.price, "ZAR", "DB");
        return Http.ok("Checkout created.").with("checkoout_id", c.id);
    }

    /** The passenger's payment for a trip, checked with the provider. */
    private Obj tripPayment(Req r) {
        Checkout c = s.checkouts.get(r.get("checkoout_id"));
        failIf(c == null || c.userId != r.user.id || c.bookingId != r.id("iBookingId"), "This payment is not known.");
        Booking b = s.bookings.get(c.bookingId);
        failIf(!PaymentProviderServer.isApproved("/v1/checkouts/" + c.id + "/payment"),
                "The payment was not completed. Please try again.");
        c.done = true;
        b.paid = "Yes";
        return Http.ok("Thank you. Your payment of " + Store.CURRENCY + " " + Store.money(b.price) + " has been received.");
    }

    private Obj failed(Req r) {
        s.failedCards.add(s.stamp() + " user " + r.user.id + " card " + r.get("cardFirstDigit") + "..."
                + r.get("cardLastDigit"));
        return Http.ok("The card could not be added.");
    }

    private Obj notification(Req r) {
        s.paymentNotifications.add(s.stamp() + " " + r.fields);
        return Http.ok("Received.");
    }
}
