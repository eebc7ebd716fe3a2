package backend;

import backend.Http.Fail;
import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.Booking;
import backend.Store.RidePoint;
import backend.Store.User;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Trips as they happen: today's trip on the dashboard, the driver starting a ride point, picking
 * passengers up, dropping them, recording payment, rating them and ending the trip; the
 * passenger's trip screen, pick-up confirmation, cancellation, SOS and tracking of the driver's
 * position; ratings of drivers by passengers.
 */
final class TripApi {

    private final Store s;
    private final Views v;

    TripApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Route> r) {
        r.put("common/todaytriphistory", this::todayTrip);
        r.put("driverauth/starttrip", this::tripStep);
        r.put("driverauth/tripdetails", this::driverTripDetails);
        r.put("driverauth/usertripcancel", req -> cancelDuringTrip(req, true));
        r.put("auth/tripdetails", this::passengerTripDetails);
        r.put("auth/trippickconfirm", this::confirmPickup);
        r.put("auth/usertripcancel", req -> cancelDuringTrip(req, false));
        r.put("auth/tripmanage", this::passengerManage);
        r.put("auth/sosuser", this::sos);
        r.put("auth/driverlocations", this::driverLocation);
        r.put("common/userlocations", this::location);
    }

    // ---------------------------------------------------------------- dashboard

    /** The user's next trip today, as driver ("D") or as a confirmed passenger ("P"); status 0 if none. */
    private Obj todayTrip(Req r) {
        User u = r.user;
        RidePoint bestPoint = null;
        Booking bestBooking = null;
        LocalDateTime best = null;
        for (RidePoint p : s.points.values()) {
            if (p.driverId == u.id && p.status.equals("Pending") && p.date.equals(s.today())
                    && (best == null || s.departure(p).isBefore(best))) {
                best = s.departure(p);
                bestPoint = p;
            }
        }
        for (Booking b : s.bookings.values()) {
            RidePoint p = s.points.get(b.ridePointId);
            boolean live = b.status.equals("Accept") || b.status.equals("Start") || b.status.equals("PickedUp");
            if (b.passengerId == u.id && live && p.date.equals(s.today())) {
                LocalDateTime at = LocalDateTime.of(p.date, v.timeAt(p, v.pickupIndex(b)));
                if (best == null || at.isBefore(best)) {
                    best = at;
                    bestPoint = p;
                    bestBooking = b;
                }
            }
        }
        if (bestPoint == null) {
            return Http.status(0, "You have no trips today.");
        }
        int pendingRequests = 0;
        if (bestBooking == null) {
            for (Booking b : s.bookingsOf(bestPoint)) {
                pendingRequests += b.status.equals("Pending") ? 1 : 0;
            }
        }
        List<Obj> data = new ArrayList<>();
        data.add(v.todayTrip(bestPoint, bestBooking));
        return Http.ok("Today's trip.").with("data", data).with("driverPendingRequestCount", pendingRequests)
                .with("getUserType", bestBooking == null ? "D" : "P");
    }

    // ---------------------------------------------------------------- the driver's trip

    private Obj tripAnswer(String message, RidePoint p) {
        return Http.ok(message).with("data", v.driverTripDetail(p));
    }

    /** One booking of this ride point, named by the passenger's id ("userid"). */
    private Booking bookingOn(RidePoint p, Req r) {
        long paxId = r.id("userid");
        Booking found = null;
        for (Booking b : s.bookingsOf(p)) {
            if (b.passengerId == paxId && !Store.CANCELLED.contains(b.status)) {
                found = b;
            }
        }
        failIf(found == null, "This passenger is not on this trip.");
        return found;
    }

    private Obj tripStep(Req r) {
        User driver = r.user;
        RidePoint p = s.points.get(r.id("iRidePointId"));
        failIf(p == null || p.driverId != driver.id, "This trip is not known.");
        String step = r.get("status");
        switch (step.toLowerCase()) {
            case "start":
                return start(p, driver);
            case "pickedup":
                return pickUp(p, bookingOn(p, r));
            case "dropped":
                return drop(p, bookingOn(p, r));
            case "paymentdone":
                return paymentDone(p, bookingOn(p, r), r.get("eBookerPaymentPaid"));
            case "ratinguser":
                return rateUser(p, bookingOn(p, r), r);
            case "end":
                return end(p);
            case "cancelled":
                RideApi.cancelPoint(s, p, driver);
                return Http.ok("Your ride has been cancelled.");
            default:
                throw new Fail("Unknown trip step.");
        }
    }

    private Obj start(RidePoint p, User driver) {
        if (!p.status.equals("Pending")) {
            throw new Fail(p.status.equals("Start") ? "This trip has already started." : "This ride is closed.");
        }
        failIf(!p.date.equals(s.today()), "You can start this trip on " + p.date.format(Store.DATE) + ".");
        failIf(s.activeDriverPoint(driver) != null, "Please end your current trip first.");
        List<Booking> confirmed = new ArrayList<>();
        for (Booking b : s.bookingsOf(p)) {
            if (b.status.equals("Accept")) {
                confirmed.add(b);
            }
        }
        failIf(confirmed.isEmpty(), "No passenger has a confirmed seat on this trip yet.");
        p.status = "Start";
        for (Booking b : s.bookingsOf(p)) {
            if (b.status.equals("Accept")) {
                b.status = "Start";
                s.pushAbout(b, true, "Start", "Your trip has started", driver.fullName() + " is on the way to pick you up.");
            } else if (b.status.equals("Pending")) {
                s.cancel(b, "Reject", "System", "The ride left before the request was answered.");
                s.pushAbout(b, true, "statuschange", "Request closed", "The ride left before your request was answered.");
            }
        }
        return tripAnswer("Your trip has started.", p);
    }

    private Obj pickUp(RidePoint p, Booking b) {
        failIf(!p.status.equals("Start"), "Please start the trip first.");
        if (!b.status.equals("Start")) {
            return Http.status(11, b.status.equals("PickedUp") ? "This passenger has already been picked up."
                    : "This passenger cannot be picked up now.");
        }
        b.status = "PickedUp";
        b.pickupConfirm = 1;
        s.pushAbout(b, true, "statuschange", "Picked up", "Enjoy your ride.");
        return tripAnswer("The passenger has been picked up.", p);
    }

    private Obj drop(RidePoint p, Booking b) {
        if (b.status.equals("Start")) {
            return Http.status(11, "Please pick the passenger up first.");
        }
        if (!b.status.equals("PickedUp")) {
            return Http.status(11, "This passenger has already been dropped off.");
        }
        b.status = "Dropped";
        s.pushAbout(b, true, "Dropped", "You have arrived",
                "Thank you for riding. Please pay " + Store.CURRENCY + " " + Store.money(b.price) + " and rate your driver.");
        return tripAnswer("The passenger has been dropped off.", p);
    }

    private Obj paymentDone(RidePoint p, Booking b, String paid) {
        if (!(b.status.equals("Dropped") || b.status.equals("RatingUser") || b.status.equals("RatingDriver")
                || b.status.equals("Completed"))) {
            throw new Fail("The passenger has not been dropped off yet.");
        }
        b.paid = paid.equalsIgnoreCase("No") ? "No" : "Yes";
        return tripAnswer(b.paid.equals("Yes") ? "The payment has been recorded." : "The payment is still open.", p);
    }

    private static int stars(String value) {
        try {
            return Math.max(0, Math.min(5, (int) Math.round(Double.parseDouble(value))));
        } catch (NumberFormatException e) {
            throw new Fail("Please choose a rating.");
        }
    }

    private Obj rateUser(RidePoint p, Booking b, Req r) {
        if (!(b.status.equals("Dropped") || b.status.equals("RatingDriver") || b.status.equals("Completed"))) {
            throw new Fail(b.status.equals("RatingUser") ? "You have already rated this passenger."
                    : "You can rate the passenger after the drop-off.");
        }
        failIf(b.userStar != null, "You have already rated this passenger.");
        b.userStar = stars(r.get("totalrating"));
        b.userComment = r.get("vUserComment");
        b.ratedAt = s.stamp();
        b.status = b.driverStar != null ? "Completed" : "RatingUser";
        return tripAnswer("Thank you for rating the passenger.", p);
    }

    /** Ends the trip: passengers still in the car are dropped, those never picked up are no-shows. */
    private Obj end(RidePoint p) {
        failIf(!p.status.equals("Start"), "This trip is not running.");
        for (Booking b : s.bookingsOf(p)) {
            if (b.status.equals("PickedUp")) {
                b.status = "Dropped";
                s.pushAbout(b, true, "Dropped", "You have arrived", "Thank you for riding. Please rate your driver.");
            } else if (b.status.equals("Start")) {
                s.cancel(b, "CancelBySystem", "System", "The passenger was not picked up.");
                s.pushAbout(b, true, "CancelBySystem", "Trip ended", "The driver ended the trip without picking you up.");
            }
        }
        p.status = "Completed";
        return tripAnswer("Your trip is complete.", p);
    }

    private Obj driverTripDetails(Req r) {
        RidePoint p = s.points.get(r.id("iRidePointId"));
        failIf(p == null || p.driverId != r.user.id, "This trip is not known.");
        return tripAnswer("Trip details.", p);
    }

    // ---------------------------------------------------------------- the passenger's trip

    private Booking ownBooking(Req r) {
        Booking b = s.bookings.get(r.id("iBookingId"));
        failIf(b == null || b.passengerId != r.user.id, "This booking is not known.");
        return b;
    }

    private Obj passengerTripDetails(Req r) {
        Booking b = s.bookings.get(r.id("iBookingId"));
        failIf(b == null || (b.passengerId != r.user.id && b.driverId != r.user.id), "This booking is not known.");
        return Http.ok("Trip details.").with("data", v.passengerTripDetail(b));
    }

    private Obj confirmPickup(Req r) {
        Booking b = ownBooking(r);
        failIf(!(b.status.equals("Start") || b.status.equals("PickedUp")),
                "You can confirm the pick-up once the trip has started.");
        b.pickupConfirm = 1;
        s.pushAbout(b, false, "pickupConfirm", "Pick-up confirmed", r.user.fullName() + " confirmed being picked up.");
        return Http.ok("Thank you. The driver knows you are in the car.");
    }

    private Obj cancelDuringTrip(Req r, boolean byDriver) {
        Booking b = s.bookings.get(r.id("iBookingId"));
        failIf(b == null || (byDriver ? b.driverId : b.passengerId) != r.user.id, "This booking is not known.");
        if (!(b.status.equals("Accept") || b.status.equals("Start"))) {
            throw new Fail(b.status.equals("PickedUp") ? "A trip cannot be cancelled after the pick-up."
                    : "This booking can no longer be cancelled.");
        }
        String reason = "";
        for (Store.Named n : s.cancelReasons) {
            if (String.valueOf(n.id()).equals(r.get("rideCancelReasonId"))) {
                reason = n.name();
            }
        }
        String type = byDriver ? "CancelByDriver" : "CancelByUser";
        s.cancel(b, type, byDriver ? "Driver" : "Passenger", reason);
        s.pushAbout(b, byDriver, type, "Booking cancelled", r.user.fullName() + " cancelled the booking."
                + (reason.isEmpty() ? "" : " Reason: " + reason));
        return Http.ok("The booking has been cancelled.");
    }

    /** auth/tripmanage: the passenger cancels a booking or rates the driver. */
    private Obj passengerManage(Req r) {
        Booking b = ownBooking(r);
        String what = r.get("eStatus");
        if (what.equalsIgnoreCase("CancelByUser")) {
            if (b.status.equals("Pending")) {
                s.cancel(b, "Cancelled", "Passenger", "Request withdrawn.");
            } else if (b.status.equals("Accept")) {
                s.cancel(b, "CancelByUser", "Passenger", "");
            } else {
                throw new Fail("This booking can no longer be cancelled.");
            }
            s.pushAbout(b, false, b.status, "Booking cancelled", r.user.fullName() + " cancelled the booking.");
            return Http.ok("Your booking has been cancelled.");
        }
        if (what.equalsIgnoreCase("RatingDriver")) {
            failIf(!(b.status.equals("Dropped") || b.status.equals("RatingUser") || b.status.equals("Completed")),
                    "You can rate the driver at the end of the trip.");
            failIf(b.driverStar != null, "You have already rated this driver.");
            b.driverStar = stars(r.get("iDriverStar"));
            b.driverComment = r.get("vDriverComment");
            b.status = b.userStar != null ? "Completed" : "RatingDriver";
            return Http.ok("Thank you for rating your driver.");
        }
        throw new Fail("Unknown booking action.");
    }

    private Obj sos(Req r) {
        Booking b = ownBooking(r);
        String where = r.get("vCurrentLatitute") + ", " + r.get("vCurrentLongitude");
        String alert = s.stamp() + " booking " + b.bookingNo + " by " + r.user.fullName() + " ("
                + r.user.phoneWithCode() + ") at " + where + ", trip start " + r.get("vEndPoint");
        s.sosAlerts.add(alert);
        System.out.println("[backend] SOS " + alert);
        return Http.ok("Your emergency alert has been sent.");
    }

    private Obj driverLocation(Req r) {
        User driver = s.user(r.id("iDriverId"));
        failIf(driver == null, "This driver is not known.");
        boolean riding = false;
        for (Booking b : s.bookings.values()) {
            riding |= b.passengerId == r.user.id && b.driverId == driver.id
                    && (b.status.equals("Accept") || b.status.equals("Start") || b.status.equals("PickedUp"));
        }
        failIf(!riding, "You can follow a driver only while you have a trip with them.");
        failIf(driver.lat.isEmpty(), "The driver's position is not known yet.");
        return Http.ok("Driver position.").with("data", new Obj().with("driverLatitude", driver.lat)
                .with("driverLongitude", driver.lng).with("driverName", driver.fullName()));
    }

    private Obj location(Req r) {
        try {
            double lat = Double.parseDouble(r.get("vLatitude"));
            double lng = Double.parseDouble(r.get("vLongitude"));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                throw new NumberFormatException();
            }
            r.user.lat = Double.toString(lat);
            r.user.lng = Double.toString(lng);
            r.user.locationAt = s.stamp();
        } catch (NumberFormatException e) {
            throw new Fail("The position is not valid.");
        }
        return Http.ok("Position saved.");
    }
}
