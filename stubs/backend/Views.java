package backend;

import backend.Http.Obj;
import backend.Store.Booking;
import backend.Store.Place;
import backend.Store.Ride;
import backend.Store.RidePoint;
import backend.Store.RidePrice;
import backend.Store.Search;
import backend.Store.User;
import backend.Store.Vehicle;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * The JSON shapes the app parses, built from the state. This is the one place that knows the
 * app's key spellings (e.g. "vDistence", "vSymbole", "rideCommision", "prefrence*",
 * "approvedrequest", "departurelist"). Keys the app reads without a null check are always sent,
 * with "" / "0" / [] when there is nothing to say; ids the app declares as Integer are sent as
 * numbers, everything else as strings.
 */
final class Views {

    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    private static String str(long id) {
        return id <= 0 ? "" : String.valueOf(id);
    }

    // ---------------------------------------------------------------- account

    /**
     * The account as the app stores it. The trip pointers follow the state: for
     * common/getuserdetails only a running driver trip counts (driverOnly).
     */
    Obj user(User u, String authKey, boolean driverOnly) {
        RidePoint driving = s.activeDriverPoint(u);
        Booking riding = driverOnly ? null : s.activePassengerBooking(u);
        String tripStatus = driving != null || riding != null ? "Y" : "N";
        String process = driving != null ? "D" : riding != null ? "P" : "";
        Vehicle v = u.vehicle;
        Store.Make make = v == null ? null : s.make(v.makeId);
        Store.Named colour = v == null ? null : s.find(s.colours, v.colourId);
        Store.Named type = v == null ? null : s.find(s.vehicleTypes, v.typeId);

        Obj o = new Obj().with("vDOB", u.dob).with("userAccountId", (int) u.id).with("iUserId", str(u.id))
                .with("iBookingId", riding == null ? "" : str(riding.id))
                .with("iRidePointId", driving == null ? "" : str(driving.id)).with("ePhoneVerified", u.phoneVerified)
                .with("eNotificationStatus", "Yes").with("eTripStatus", tripStatus).with("iDriverId", str(u.id))
                .with("vFirstName", u.firstName).with("vLastName", u.lastName).with("vPhone", u.phone)
                .with("vEmail", u.email).with("vImage", s.imageUrl(u.image)).with("tAddress", "")
                .with("iCountryId", u.countryId).with("vPhoneCode", u.phoneCode)
                .with("eShowPhoneOnline", u.showPhoneOnline).with("dAddedDate", u.addedDate)
                .with("vCurrentLatitude", u.lat).with("vCurrentLongitude", u.lng).with("eStatus", u.status)
                .with("eUserType", u.userType).with("vAuthKey", authKey).with("eLoginWith", u.loginWith)
                .with("iDriverVehicleId", v == null ? "" : str(v.id)).with("vPlateno", v == null ? "" : v.plate)
                .with("vMake", make == null ? "" : make.name()).with("vModel", v == null ? "" : v.model)
                .with("vColour", colour == null ? "" : colour.name()).with("vYear", v == null ? "" : v.year)
                .with("iVehicleTypeId", v == null ? "0" : String.valueOf(v.typeId))
                .with("vTitle", type == null ? "" : type.name())
                .with("eLuggage", v == null ? "" : v.luggage ? "Yes" : "No").with("vIdentiCard", s.imageUrl(u.passportImage))
                .with("eIdentiCardStatus", "").with("vDrivingLicence", s.imageUrl(u.licenceImage))
                .with("eDrivingLicenceStatus", u.licenceImage.isEmpty() ? "" : "Pending")
                .with("vCompanyRegistration", "").with("eCompanyRegistrationStatus", "").with("vRcBook", "")
                .with("eRcBookStatus", "");
        addProfileGates(o, u);
        o.with("prefrenceMusic", u.prefMusic)
                .with("prefrenceFood", u.prefFood).with("prefrenceLuggage", u.prefLuggage)
                .with("prefrenceSmoking", u.prefSmoking).with("vUserIdNumber", u.identityNumber)
                .with("employerName", u.employer).with("licenceNumber", u.licenceNumber)
                .with("viImage", v == null ? "" : s.imageUrl(v.image))
                .with("isLicenceNumberEdit", u.licenceNumber.isEmpty() ? 1 : 0)
                .with("account_holder_name", u.bankHolder).with("account_number", u.bankNumber)
                .with("bank_name", u.bankName).with("branch_name", u.bankBranch).with("account_type", u.bankType)
                .with("rideCancelReason", cancelReasons())
                .with("account_type_option", new ArrayList<>(s.accountTypes))
                .with("vMakeId", v == null ? 0 : v.makeId).with("vModelId", v == null ? 0 : v.modelId)
                .with("vColourId", v == null ? 0 : v.colourId).with("identificationType", u.identificationType)
                .with("passportCountryName", u.passportCountry).with("passportImage", s.imageUrl(u.passportImage))
                .with("vPassportNumber", u.passportNumber).with("invite_code", u.inviteCode)
                .with("eGender", u.gender).with("isRideProcessType", process)
                .with("isIdentificationEdit", u.identityNumber.isEmpty() && u.passportNumber.isEmpty())
                .with("isBankDetailsNotExist", u.bankNumber.isEmpty())
                .with("bankDetailsNotExistMsg", u.bankNumber.isEmpty()
                        ? "Add your bank details so that we can pay out your earnings." : "");
        return o;
    }

    /**
     * The gating flags. Creating a ride needs a vehicle (action 4 opens the vehicle screen).
     * Accepting requests needs personal details and bank details only when the operator turned
     * strict profiles on (action 1 personal details, 2 bank details).
     */
    private void addProfileGates(Obj o, User u) {
        int action = 0;
        String title = "";
        String message = "";
        if (s.strictProfiles && (u.dob.isEmpty() || u.gender.isEmpty() || u.licenceNumber.isEmpty())) {
            action = 1;
            title = "Complete your profile";
            message = "Please add your date of birth, gender and driving licence before accepting passengers.";
        } else if (s.strictProfiles && u.bankNumber.isEmpty()) {
            action = 2;
            title = "Add bank details";
            message = "Please add your bank details before accepting passengers.";
        }
        int createRideGate = u.vehicle == null ? 1 : 0;
        if (action == 0 && createRideGate == 1) {
            action = 4;
            title = "Add your vehicle";
            message = "Please add your vehicle details before offering a ride.";
        }
        o.with("isProfileInComplete", action == 1 || action == 2 ? 1 : 0)
                .with("pendingProfileTitle", title).with("pendingProfileMessage", message)
                .with("pendingProfileAction", action).with("isProfileInCompleteCreateRide", createRideGate);
    }

    List<Obj> cancelReasons() {
        List<Obj> out = new ArrayList<>();
        for (Store.Named n : s.cancelReasons) {
            out.add(new Obj().with("rideCancelReasonId", String.valueOf(n.id()))
                    .with("reasonName", n.name()).with("eStatus", "Active"));
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers for rides

    static String time(LocalTime t) {
        return t == null ? "" : t.format(Store.TIME);
    }

    String memberSince(User u) {
        LocalDateTime d = LocalDateTime.parse(u.addedDate, Store.STAMP);
        return d.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH));
    }

    List<Obj> breakpoints(RidePoint p) {
        List<Obj> out = new ArrayList<>();
        for (int i = 0; i + 1 < p.route.size(); i++) {
            Place a = p.route.get(i);
            Place b = p.route.get(i + 1);
            out.add(new Obj().with("vStartPointLatitude", a.latText())
                    .with("vStartPointLongitude", a.lngText()).with("vStartPoint", a.name)
                    .with("vEndPoint", b.name));
        }
        return out;
    }

    /** Route length in km from route index "from" to "to". */
    static double routeKm(RidePoint p, int from, int to) {
        double d = 0;
        for (int i = from; i < to; i++) {
            d += Store.km(p.route.get(i), p.route.get(i + 1));
        }
        return d;
    }

    LocalTime timeAt(RidePoint p, int index) {
        return p.time.plusMinutes(index == 0 ? 0 : Store.minutesFor(routeKm(p, 0, index)));
    }

    private Obj vehicleInto(Obj o, User driver) {
        Vehicle v = driver.vehicle;
        Store.Make make = v == null ? null : s.make(v.makeId);
        return o.with("vMake", make == null ? "" : make.name())
                .with("vModel", v == null ? "" : v.model).with("vPlateno", v == null ? "" : v.plate)
                .with("fDayPerKmFare", Store.money(Store.PER_KM))
                .with("vVehicleImage", v == null ? "" : s.imageUrl(v.image));
    }

    private String colourOf(User driver) {
        Store.Named c = driver.vehicle == null ? null : s.find(s.colours, driver.vehicle.colourId);
        return c == null ? "" : c.name();
    }

    private String typeOf(User driver) {
        Store.Named t = driver.vehicle == null ? null : s.find(s.vehicleTypes, driver.vehicle.typeId);
        return t == null ? "" : t.name();
    }

    private Ride rideOf(RidePoint p) {
        return s.rides.get(p.rideId);
    }

    private Obj pointRoute(Obj o, RidePoint p) {
        return o.with("vStartPoint", p.first().name)
                .with("vStartLatitude", p.first().latText()).with("vStartLongitude", p.first().lngText())
                .with("vEndPoint", p.last().name).with("vEndLatitude", p.last().latText())
                .with("vEndLongitude", p.last().lngText());
    }

    private static Obj paxRoute(Obj o, Place from, Place to) {
        return o.with("vStartPoint", from.name)
                .with("vStartPointLatitude", from.latText()).with("vStartPointLongitude", from.lngText())
                .with("vEndPoint", to.name).with("vEndPointLatitude", to.latText())
                .with("vEndPointLongitude", to.lngText());
    }

    // ---------------------------------------------------------------- driver side

    /** A booking as the driver sees it ("Userbooked"). */
    Obj booked(Booking b) {
        User pax = s.user(b.passengerId);
        RidePoint p = s.points.get(b.ridePointId);
        Ride ride = rideOf(p);
        Obj o = new Obj().with("iBookingId", str(b.id)).with("vPhone", pax.phone).with("vPhoneCode", pax.phoneCode)
                .with("vBookingNo", b.bookingNo).with("iUserId", str(pax.id)).with("vImage", s.imageUrl(pax.image))
                .with("name", pax.fullName());
        paxRoute(o, b.pickup, b.drop);
        money(o, b, 2);
        // the driver's view of a passenger reads the travel time as "HH:mm:ss"
        o.with("vTime", String.format("%02d:%02d:00", Store.minutesFor(b.km) / 60, Store.minutesFor(b.km) % 60));
        return o.with("iSeats", String.valueOf(b.seats))
                .with("eLuggageSize", "").with("iUserAvgStar", String.valueOf(s.averageStars(pax.id, false)))
                .with("iUserStar", b.userStar == null ? "" : String.valueOf(b.userStar))
                .with("vUserComment", b.userComment)
                .with("iDriverStar", b.driverStar == null ? "" : String.valueOf(b.driverStar))
                .with("vDriverComment", b.driverComment).with("ePaymentType", "Card")
                .with("eBookerPaymentPaid", b.paid).with("eStatus", b.status).with("eCancelBy", b.cancelBy)
                .with("dCancelDate", b.cancelDate).with("tCancelReason", b.cancelReason)
                .with("dAddedDate", b.addedDate).with("location", "").with("status", b.status)
                .with("vRideCode", b.code).with("iRidePointId", str(p.id)).with("iRideId", str(p.rideId))
                .with("prefrenceMusic", pax.prefMusic).with("prefrenceFood", pax.prefFood)
                .with("prefrenceLuggage", pax.prefLuggage).with("prefrenceSmoking", pax.prefSmoking)
                .with("bioData", pax.bio).with("aboutTrip", p.about).with("isPickupConfirm", b.pickupConfirm)
                .with("recurrenceRideId", ride.recurring ? str(p.id) : "")
                .with("recurrenceId", ride.recurring ? str(ride.id) : "").with("days", ride.days);
    }

    /**
     * The money fields of a booking, in the spellings the app reads; level 0 for the passenger's
     * lists, 1 adds the invoice fields of the passenger's trip, 2 also those of the driver's view.
     */
    private static void money(Obj o, Booking b, int level) {
        o.with("fPrice", Store.money(b.price))
                .with("fOriginalPrice", Store.money(b.driverShare)).with("fCommission", Store.money(b.commission))
                .with("vDistence", Store.oneDecimal(b.km)).with("vTime", Store.minutesFor(b.km) + " min")
                .with("vCurrencySymbol", Store.CURRENCY);
        if (level >= 1) {
            o.with("rideTax", "0.00").with("getBaseFairPrice", Store.money(Store.BASE_FARE))
                    .with("paymentFeesPercent", Store.money(Store.PAYMENT_FEES_PERCENT));
        }
        if (level >= 2) {
            o.with("passengerRidePerKMPrices", Store.money(Store.PER_KM))
                    .with("rideCommision", Store.money(Store.COMMISSION_PERCENT));
        }
    }

    /** An offered ride point as the driver's lists show it ("TripDataDriverModel"). */
    Obj driverTrip(RidePoint p) {
        Ride ride = rideOf(p);
        User driver = s.user(p.driverId);
        List<Obj> pending = new ArrayList<>();
        List<Obj> seated = new ArrayList<>();
        for (Booking b : s.bookingsOf(p)) {
            if (b.status.equals("Pending")) {
                pending.add(booked(b));
            } else if (Store.SEATED.contains(b.status)) {
                seated.add(booked(b));
            }
        }
        Obj o = new Obj().with("userpendingbooks", pending).with("userbooked", seated)
                .with("breakpoint", breakpoints(p)).with("preferences", ride.preferences)
                .with("iRidePointId", (int) p.id).with("iRideId", (int) p.rideId)
                .with("iAvailableSeat", s.seatsLeft(p)).with("eRideStatus", p.status).with("eStatus", p.status)
                .with("eReverse", p.reverse ? "Yes" : "No");
        pointRoute(o, p);
        o.with("iDriverId", (int) p.driverId)
                .with("eRideType", ride.rideType).with("eRoundTrip", ride.roundTrip).with("eLuggageSize", "")
                .with("vSymbole", Store.CURRENCY).with("vImage", s.imageUrl(driver.image))
                .with("name", driver.fullName());
        vehicleInto(o, driver);
        boolean cancellable = p.status.equals("Pending") && !s.departure(p).isBefore(s.now().minusHours(12));
        return o.with("dDate", p.date.format(Store.DATE))
                .with("tRideTime", time(p.time)).with("dBookingDate", ride.addedDate)
                .with("iDriverAvgStar", s.averageStars(driver.id, true)).with("isSelected", false)
                // the app's model reads these two counts under lower-case keys
                .with("approvedrequest", seated.size()).with("pendingrequest", pending.size())
                .with("isCancelAction", cancellable ? 1 : 0).with("isHistory", 0)
                .with("recurrenceRideId", ride.recurring ? str(p.id) : "")
                .with("recurrenceId", ride.recurring ? str(ride.id) : "").with("days", ride.days)
                .with("aboutTrip", p.about).with("isAutoAccept", p.autoAccept ? 1 : 0).with("isHeader", 0);
    }

    /** The bookings a driver still has to handle on a running ride point. */
    List<Obj> activeBookings(RidePoint p) {
        List<Obj> out = new ArrayList<>();
        for (Booking b : s.bookingsOf(p)) {
            boolean open = b.status.equals("Accept") || b.status.equals("Start") || b.status.equals("PickedUp");
            boolean dropped = (b.status.equals("Dropped") || b.status.equals("RatingDriver")) && b.userStar == null;
            if (open || dropped) {
                out.add(booked(b));
            }
        }
        return out;
    }

    /** A ride point with its active bookings ("TripDetialsModelDriverSide"). */
    Obj driverTripDetail(RidePoint p) {
        Ride ride = rideOf(p);
        User driver = s.user(p.driverId);
        Obj o = new Obj().with("userbooked", activeBookings(p)).with("preferences", ride.preferences)
                .with("iRideId", (int) p.rideId).with("iRidePointId", (int) p.id)
                .with("iAvailableSeat", s.seatsLeft(p)).with("eRideStatus", p.status);
        pointRoute(o, p);
        o.with("iDriverId", (int) p.driverId)
                .with("eRideType", ride.rideType).with("eRoundTrip", ride.roundTrip).with("eLuggageSize", "")
                .with("vSymbole", Store.CURRENCY).with("vImage", s.imageUrl(driver.image))
                .with("name", driver.fullName());
        vehicleInto(o, driver);
        return o.with("dDate", p.date.format(Store.DATE))
                .with("tRideTime", time(p.time)).with("dBookingDate", ride.addedDate)
                .with("iDriverAvgStar", s.averageStars(driver.id, true)).with("breakpoint", breakpoints(p));
    }

    /** Today's trip on the dashboard ("TodayTripModel"), for the driver or for a passenger's booking. */
    Obj todayTrip(RidePoint p, Booking asPassenger) {
        Ride ride = rideOf(p);
        User driver = s.user(p.driverId);
        Obj o = new Obj().with("userbooked", asPassenger == null ? activeBookings(p) : new ArrayList<Obj>())
                .with("breakpoint", breakpoints(p)).with("preferences", ride.preferences)
                .with("iRideId", (int) p.rideId).with("iRidePointId", (int) p.id)
                .with("vRideCode", asPassenger == null ? "" : asPassenger.code)
                .with("iAvailableSeat", s.seatsLeft(p)).with("eRideStatus", p.status);
        Place from = asPassenger == null ? p.first() : asPassenger.pickup;
        Place to = asPassenger == null ? p.last() : asPassenger.drop;
        o.with("vStartPoint", from.name)
                .with("vStartLatitude", from.latText()).with("vStartLongitude", from.lngText())
                .with("vEndPoint", to.name).with("vEndLatitude", to.latText()).with("vEndLongitude", to.lngText())
                .with("iDriverId", (int) p.driverId).with("vImage", s.imageUrl(driver.image))
                .with("name", driver.fullName());
        vehicleInto(o, driver);
        o.with("dDate", p.date.format(Store.DATE))
                .with("tRideTime", time(asPassenger == null ? p.time : timeAt(p, pickupIndex(asPassenger))))
                .with("dBookingDate", asPassenger == null ? ride.addedDate : asPassenger.addedDate)
                .with("iDriverAvgStar", s.averageStars(driver.id, true)).with("eReverse", p.reverse ? "Yes" : "No")
                .with("isRideTrack", p.status.equals("Start") ? 1 : 0);
        return paxRoute(o, from, to);
    }

    int pickupIndex(Booking b) {
        RidePrice price = s.prices.get(b.priceId);
        return price == null ? 0 : price.from;
    }

    // ---------------------------------------------------------------- passenger side

    /** A bookable leg as a search shows it ("SingleTripData"). */
    Obj singleTrip(RidePoint p, RidePrice price, Place paxStart, int seats) {
        User driver = s.user(p.driverId);
        Vehicle v = driver.vehicle;
        Store.Make make = v == null ? null : s.make(v.makeId);
        Obj details = new Obj().with("vImage", s.imageUrl(driver.image)).with("iDriverId", str(driver.id))
                .with("fullname", driver.fullName())
                .with("isVerified", driver.phoneVerified.equals("Y") && v != null ? "1" : "0")
                .with("bioData", driver.bio).with("vMake", make == null ? "" : make.name() + " " + v.model)
                .with("vPlateno", v == null ? "" : v.plate).with("vColour", colourOf(driver))
                .with("vTitle_EN", typeOf(driver)).with("memberSince", memberSince(driver)).with("eComfort", "")
                .with("rideCompletedCount", String.valueOf(s.completedRides(driver.id))).with("aboutTrip", p.about)
                .with("avgRating", String.valueOf(s.averageStars(driver.id, true))).with("eGender", driver.gender)
                .with("vPhone", driver.phoneWithCode()).with("dBirthDate", driver.dob)
                .with("viImage", v == null ? "" : s.imageUrl(v.image)).with("prefrenceMusic", driver.prefMusic)
                .with("prefrencePets", "N").with("prefrenceFood", driver.prefFood)
                .with("prefrenceLuggage", driver.prefLuggage).with("prefrenceSmoking", driver.prefSmoking)
                .with("iRidePointId", str(p.id));
        Place from = p.route.get(price.from);
        Place to = p.route.get(price.to);
        LocalTime leave = timeAt(p, price.from);
        LocalTime arrive = timeAt(p, price.to);
        Obj rideDetails = new Obj().with("iCurrencyId", "1").with("iRideId", str(p.rideId))
                .with("iRidePointId", str(p.id)).with("iRidePriceId", str(price.id)).with("aboutTrip", p.about)
                .with("vStartPoint", from.name).with("vEndPoint", to.name)
                .with("vStartPointLatitude", from.latText()).with("vEndPointLatitude", to.latText())
                .with("vStartPointLongitude", from.lngText()).with("vEndPointLongitude", to.lngText())
                .with("travelTime", Store.minutesFor(price.km) + " min")
                .with("travelDistance", Store.oneDecimal(price.km))
                .with("awayDistance", paxStart == null ? "0.0" : Store.oneDecimal(Store.km(paxStart, from)))
                .with("arrivalDate", p.date.plusDays(arrive.isBefore(leave) ? 1 : 0).format(Store.DATE))
                .with("departureDate", p.date.format(Store.DATE)).with("arrivalTime", time(arrive))
                .with("departureTime", time(leave)).with("arrivalEndTime", time(arrive))
                .with("departureEndTime", time(arrive)).with("isAutoAccept", p.autoAccept ? "1" : "0")
                .with("fPrice", Store.money(Store.round2(price.perSeat * Math.max(1, seats))));
        return new Obj().with("driverdetails", details).with("ridedetails", rideDetails);
    }

    /** A passenger's booking in their lists ("UpcomingTripUserModel"). */
    Obj passengerTrip(Booking b, int fromScreen) {
        RidePoint p = s.points.get(b.ridePointId);
        Ride ride = rideOf(p);
        User driver = s.user(p.driverId);
        Search search = s.searches.get(b.searchId);
        RidePrice price = s.prices.get(b.priceId);
        Obj o = new Obj().with("iBookingId", str(b.id)).with("vBookingNo", b.bookingNo)
                .with("iUserId", str(b.passengerId))
                .with("eRideType", search != null && search.queueId > 0 ? "Recurring" : ride.rideType)
                .with("eRoundTrip", search == null ? ride.roundTrip : search.roundTrip)
                .with("iDriverId", str(driver.id)).with("vImage", s.imageUrl(driver.image))
                .with("name", driver.fullName());
        vehicleInto(o, driver);
        if (price != null) {
            o.with("departurelist", singleTrip(p, price, b.pickup, b.seats));
        }
        paxRoute(o, b.pickup, b.drop);
        money(o, b, 0);
        User pax = s.user(b.passengerId);
        return addSearchFields(o.with("iSeats", String.valueOf(b.seats))
                .with("eLuggageSize", "").with("dDate", p.date.format(Store.DATE))
                .with("tRideTime", time(timeAt(p, pickupIndex(b)))).with("dBookingDate", b.addedDate)
                .with("iDriverStar", b.driverStar == null ? "" : String.valueOf(b.driverStar))
                .with("vDriverComment", b.driverComment)
                .with("iDriverAvgStar", String.valueOf(s.averageStars(driver.id, true)))
                .with("eReverse", p.reverse ? "Yes" : "No").with("ePaymentType", "Card")
                .with("eBookerPaymentPaid", b.paid).with("eRideStatus", p.status).with("eStatus", b.status)
                .with("eCancelBy", b.cancelBy).with("dCancelDate", b.cancelDate)
                .with("tCancelReason", b.cancelReason).with("dAddedDate", b.addedDate).with("location", "")
                .with("fromScreen", fromScreen).with("driverLatitude", parseOr(driver.lat, p.first().lat))
                .with("driverLongitude", parseOr(driver.lng, p.first().lng))
                .with("isRideTrack", p.status.equals("Start") ? 1 : 0).with("eRideWay", b.rideWay)
                .with("preferences", ride.preferences).with("aboutTrip", p.about).with("iUserCardStoreId", b.card)
                .with("cardNumber", cardNumber(b.card, pax)), search);
    }

    /** A search leg that has no booking yet, for the pending list. */
    Obj pendingSearch(Search sr, boolean returnLeg) {
        Place from = returnLeg ? sr.end : sr.start;
        Place to = returnLeg ? sr.start : sr.end;
        double km = Store.km(from, to);
        Obj o = new Obj().with("iBookingId", "").with("vBookingNo", "").with("iUserId", str(sr.userId))
                .with("eRideType", sr.queueId > 0 ? "Recurring" : sr.rideType).with("eRoundTrip", sr.roundTrip)
                .with("iDriverId", "").with("vImage", "").with("name", "").with("vMake", "").with("vModel", "")
                .with("vPlateno", "").with("fDayPerKmFare", Store.money(Store.PER_KM)).with("vVehicleImage", "");
        paxRoute(o, from, to);
        User pax = s.user(sr.userId);
        return addSearchFields(o.with("iSeats", String.valueOf(sr.seats))
                .with("eLuggageSize", "").with("vCurrencySymbol", Store.CURRENCY)
                .with("fPrice", Store.money(Store.fare(km, sr.seats))).with("fOriginalPrice", "0.00")
                .with("fCommission", "0.00").with("vDistence", Store.oneDecimal(km))
                .with("vTime", Store.minutesFor(km) + " min")
                .with("dDate", (returnLeg ? sr.returnDate : sr.date).format(Store.DATE))
                .with("tRideTime", time(returnLeg ? sr.returnTime : sr.time)).with("dBookingDate", sr.addedDate)
                .with("iDriverStar", "").with("vDriverComment", "").with("iDriverAvgStar", "0")
                .with("eReverse", returnLeg ? "Yes" : "No").with("ePaymentType", "Card")
                .with("eBookerPaymentPaid", "No").with("eRideStatus", "Pending").with("eStatus", "Searching")
                .with("eCancelBy", "").with("dCancelDate", "").with("tCancelReason", "")
                .with("dAddedDate", sr.addedDate).with("location", "").with("fromScreen", 1)
                .with("driverLatitude", 0.0).with("driverLongitude", 0.0).with("isRideTrack", 0)
                .with("eRideWay", returnLeg ? "arrival" : "departure").with("preferences", "")
                .with("aboutTrip", sr.about).with("iUserCardStoreId", sr.card)
                .with("cardNumber", cardNumber(sr.card, pax)), sr);
    }

    private Obj addSearchFields(Obj o, Search sr) {
        Store.Queue q = sr == null || sr.queueId <= 0 ? null : s.queues.get(sr.queueId);
        return o.with("userRideSearchLogId", sr == null ? "" : str(sr.id))
                .with("days", q == null ? "" : q.days).with("rideQueueId", q == null ? "" : str(q.id))
                .with("recurrenceId", q == null ? "" : str(q.id))
                .with("recurrenceRideId", q == null ? "" : str(sr.id)).with("isRecurrence", q == null ? 0 : 1)
                .with("isHeader", false);
    }

    private String cardNumber(String cardId, User owner) {
        try {
            Store.Card c = s.cards.get(Long.parseLong(cardId));
            return c == null || c.userId != owner.id ? "" : PaymentApi.masked(c);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static double parseOr(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /** A request as the accept/reject screen shows it ("TripDetailsModel"); userType "D" or "P". */
    Obj requestDetail(Booking b, String userType) {
        RidePoint p = s.points.get(b.ridePointId);
        Ride ride = rideOf(p);
        User pax = s.user(b.passengerId);
        User driver = s.user(p.driverId);
        LocalTime leave = timeAt(p, pickupIndex(b));
        Obj o = new Obj().with("iRidePointId", str(p.id))
                .with("isAutoAccept", b.status.equals("Pending") ? "0" : "1").with("iUserRideRequestId", (int) b.id)
                .with("vRideCode", b.code).with("iUserId", (int) pax.id).with("vFirstName", pax.firstName)
                .with("vLastName", pax.lastName).with("vImage", s.imageUrl(pax.image))
                .with("iUserAvgStar", s.averageStars(pax.id, false)).with("iDriverId", (int) driver.id)
                .with("iRideId", (int) p.rideId)
                .with("iVehicleTypeId", driver.vehicle == null ? 0 : driver.vehicle.typeId);
        paxRoute(o, b.pickup, b.drop);
        return o.with("iSeats", b.seats)
                .with("vSymbole", Store.CURRENCY).with("fPrice", b.price).with("vDistence", Store.oneDecimal(b.km))
                .with("vTime", Store.minutesFor(b.km) + " min").with("eStatus", b.status)
                .with("ePaymentType", "Card").with("dAddedDate", b.addedDate).with("eRideType", ride.rideType)
                .with("eRoundTrip", ride.roundTrip).with("dStartDate", p.date.format(Store.DATE))
                .with("dEndDate", p.date.format(Store.DATE)).with("vOutBoundDays", ride.days).with("vReturnDays", "")
                .with("vMainOutBoundTime", time(leave)).with("vMainReturnTime", "")
                .with("dDepartureDate", p.date.format(Store.DATE)).with("dArrivalDate", p.date.format(Store.DATE))
                .with("vMainDepartureTime", time(leave))
                .with("vMainArrivalTime", time(leave.plusMinutes(Store.minutesFor(b.km)))).with("eLuggageSize", "")
                .with("preferences", ride.preferences).with("driverName", driver.fullName())
                .with("driverGender", driver.gender).with("driverImage", s.imageUrl(driver.image))
                .with("vehicleImage", driver.vehicle == null ? "" : s.imageUrl(driver.vehicle.image))
                .with("vehicleNumber", driver.vehicle == null ? "" : driver.vehicle.plate)
                .with("vehicleTypeName", typeOf(driver))
                .with("vehicleName", driver.vehicle == null ? "" : driver.vehicle.model)
                .with("getUserType", userType);
    }

    /** A booking as the passenger's trip, invoice and rating screens show it ("TripDetialsUserSide"). */
    Obj passengerTripDetail(Booking b) {
        RidePoint p = s.points.get(b.ridePointId);
        Ride ride = rideOf(p);
        User driver = s.user(p.driverId);
        Obj o = new Obj().with("iBookingId", str(b.id)).with("vBookingNo", b.bookingNo)
                .with("iRideId", str(p.rideId)).with("iUserId", str(b.passengerId)).with("iDriverId", str(driver.id))
                .with("vImage", s.imageUrl(driver.image)).with("vColour", colourOf(driver))
                .with("name", driver.fullName()).with("vPhone", driver.phoneWithCode());
        vehicleInto(o, driver);
        paxRoute(o, b.pickup, b.drop);
        money(o, b, 1);
        return o.with("iSeats", String.valueOf(b.seats))
                .with("iRidePointId", str(p.id)).with("preferences", ride.preferences).with("eLuggageSize", "")
                .with("fOriginalPrice", b.driverShare).with("fCommission", b.commission)
                .with("dDate", p.date.format(Store.DATE)).with("tRideTime", time(timeAt(p, pickupIndex(b))))
                .with("dBookingDate", b.addedDate)
                .with("iDriverAvgStar", String.valueOf(s.averageStars(driver.id, true)))
                .with("iDriverStar", b.driverStar == null ? "0" : String.valueOf(b.driverStar))
                .with("vDriverComment", b.driverComment)
                .with("iUserAvgStar", String.valueOf(s.averageStars(b.passengerId, false)))
                .with("iUserStar", b.userStar == null ? "0" : String.valueOf(b.userStar))
                .with("vUserComment", b.userComment).with("eReverse", p.reverse ? "Yes" : "No")
                .with("ePaymentType", "Card").with("eBookerPaymentPaid", b.paid).with("eRideStatus", p.status)
                .with("eRideType", ride.rideType).with("eRoundTrip", ride.roundTrip).with("eStatus", b.status)
                .with("pickupConfirm", b.pickupConfirm).with("shareRideURL", s.base + "share/ride/" + b.code)
                .with("eCancelBy", b.cancelBy).with("dCancelDate", b.cancelDate)
                .with("tCancelReason", b.cancelReason).with("dAddedDate", b.addedDate).with("location", "")
                .with("vTitle", typeOf(driver));
    }
}
