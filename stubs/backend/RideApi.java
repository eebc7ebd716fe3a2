package backend;

import backend.Http.Fail;
import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.Booking;
import backend.Store.Place;
import backend.Store.Queue;
import backend.Store.Ride;
import backend.Store.RidePoint;
import backend.Store.RidePrice;
import backend.Store.Search;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Rides, searches and bookings: drivers offer one-time rides (with an optional return leg) and
 * recurring rides, laid out as dated ride points; passengers search (once or on chosen weekdays),
 * see the ride points that pass near their start and end with a price per route segment, and
 * request a seat; drivers accept or reject requests. Also the lists of both sides and the fare
 * estimate.
 */
final class RideApi {

    private final Store s;
    private final Views v;

    RideApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Route> r) {
        r.put("driverauth/createtrip", this::createTrip);
        r.put("driverauth/createrecurrence", this::createRecurringRide);
        r.put("driverauth/upcomingtriphistory", this::driverUpcoming);
        r.put("driverauth/pasttriphistory", this::driverPast);
        r.put("driverauth/mytripearninghistory", this::earnings);
        r.put("driverauth/recurrencelist", this::driverRecurrences);
        r.put("driverauth/recurrencedelete", this::driverRecurrenceDelete);
        r.put("driverauth/recurrenceupdate", this::driverRecurrenceUpdate);
        r.put("driverauth/usertripdetail", req -> requestDetail(req, true));
        r.put("driverauth/tripmanage", this::answerRequest);
        r.put("common/calculatefare", this::calculateFare);
        r.put("auth/getsearchhistory", this::searchHistory);
        r.put("auth/newsearchtrip", this::newSearch);
        r.put("auth/createrecurrence", this::createRecurringRequest);
        r.put("auth/searchtripbyid", this::searchById);
        r.put("auth/createriderequest", this::createRequest);
        r.put("auth/pendingtriprequest", this::pendingRequests);
        r.put("auth/changerequeststatus", this::cancelPendingRequest);
        r.put("auth/upcomingtriphistory", this::passengerUpcoming);
        r.put("auth/pasttriphistory", this::passengerPast);
        r.put("auth/recurrencelist", this::passengerRecurrences);
        r.put("auth/recurrencedelete", this::passengerRecurrenceDelete);
        r.put("auth/recurrenceupdate", this::passengerRecurrenceUpdate);
        r.put("auth/usertripdetail", req -> requestDetail(req, false));
    }

    // ---------------------------------------------------------------- shared parsing

    private static Place place(String name, double lat, double lng) {
        Place p = new Place();
        p.name = name;
        p.lat = lat;
        p.lng = lng;
        return p;
    }

    /** The destination and stops of a driver's ride: "data" = {"places":[stops..., destination]}. */
    private static List<Place> placesFromData(String data) {
        List<Place> out = new ArrayList<>();
        try {
            JsonElement root = JsonParser.parseString(data);
            JsonArray arr = root.getAsJsonObject().getAsJsonArray("places");
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Place p = place(text(o, "address"), Double.parseDouble(text(o, "latitude")),
                        Double.parseDouble(text(o, "longitude")));
                p.country = text(o, "vCountry");
                p.placeName = text(o, "PlaceName");
                p.city = text(o, "cityName");
                p.placeId = text(o, "placeID");
                if (p.name.isEmpty()) {
                    p.name = p.placeName.isEmpty() ? p.city : p.placeName;
                }
                out.add(p);
            }
        } catch (RuntimeException e) {
            throw new Fail("Please choose the destination of your ride.");
        }
        failIf(out.isEmpty(), "Please choose the destination of your ride.");
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static Set<Integer> days(String text) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String d : text.split(",")) {
            try {
                int n = Integer.parseInt(d.trim());
                if (n >= 1 && n <= 7) {
                    out.add(n);
                }
            } catch (NumberFormatException ignored) {
                // skip empty pieces such as the leading comma
            }
        }
        failIf(out.isEmpty(), "Please choose at least one day of the week.");
        return out;
    }

    private static String daysText(Set<Integer> days) {
        StringBuilder sb = new StringBuilder();
        for (int d : days) {
            sb.append(sb.length() == 0 ? "" : ",").append(d);
        }
        return sb.toString();
    }

    private static LocalTime needTime(String text, String message) {
        LocalTime t = Store.parseTime(text);
        if (t == null) {
            throw new Fail(message);
        }
        return t;
    }

    private static int seats(Req r) {
        int n = r.intOr("iSeats", 1);
        failIf(n < 1 || n > 8, "Please choose between 1 and 8 seats.");
        return n;
    }

    /** The preference codes the trip screens test: 1 smoking, 2 food, 3 music, 6 luggage. */
    private static String preferences(User u) {
        List<String> codes = new ArrayList<>();
        if (u.prefSmoking.equals("Y")) {
            codes.add("1");
        }
        if (u.prefFood.equals("Y")) {
            codes.add("2");
        }
        if (u.prefMusic.equals("Y")) {
            codes.add("3");
        }
        if (u.prefLuggage.equals("Y")) {
            codes.add("6");
        }
        return String.join(",", codes);
    }

    private void checkNotPast(LocalDate date, LocalTime time) {
        failIf(LocalDateTime.of(date, time).isBefore(s.now().minusMinutes(5)),
                "Please choose a departure time in the future.");
    }

    // ---------------------------------------------------------------- offering rides

    /** The start of a driver's ride and its place descriptors. */
    private Ride newRide(Req r, User driver) {
        failIf(driver.vehicle == null, "Please add your vehicle details before offering a ride.");
        Place start = place(r.need("RidePointsNew[vStartPoint]", "Please choose where your ride starts."),
                r.coord("RidePointsNew[vStartLatitude]", "start point"),
                r.coord("RidePointsNew[vStartLongitude]", "start point"));
        start.country = r.get("startCountryName");
        start.placeName = r.get("startPlaceName");
        start.city = r.get("startCityName");
        start.placeId = r.get("startPlaceId");
        Ride ride = new Ride();
        ride.id = s.nextId("ride");
        ride.driverId = driver.id;
        ride.start = start;
        ride.places = placesFromData(r.get("data"));
        failIf(Store.km(start, ride.end()) < 0.2, "The start and the destination must be different places.");
        ride.roundTrip = r.get("RidesNew[eRoundTrip]").equalsIgnoreCase("Yes") ? "Yes" : "No";
        ride.about = r.get("aboutTrip");
        ride.seats = seats(r);
        ride.autoAccept = r.get("isAutoAccept").equals("1");
        ride.preferences = preferences(driver);
        ride.addedDate = s.stamp();
        return ride;
    }

    private RidePoint addPoint(Ride ride, LocalDate date, LocalTime time, boolean reverse) {
        RidePoint p = new RidePoint();
        p.id = s.nextId("ridepoint");
        p.rideId = ride.id;
        p.driverId = ride.driverId;
        p.date = date;
        p.time = time;
        p.reverse = reverse;
        p.route.add(ride.start.copy());
        for (Place pl : ride.places) {
            p.route.add(pl.copy());
        }
        if (reverse) {
            java.util.Collections.reverse(p.route);
        }
        p.seats = ride.seats;
        p.about = ride.about;
        p.autoAccept = ride.autoAccept;
        s.points.put(p.id, p);
        return p;
    }

    private Obj published(Ride ride, User driver, List<RidePoint> created) {
        s.rides.put(ride.id, ride);
        driver.userType = "Driver";
        notifyWaitingPassengers(created);
        RidePoint first = created.get(0);
        String when = first.date.format(Store.DATE) + " at " + first.time.toString();
        return Http.ok(created.size() == 1 ? "Your ride has been published."
                        : "Your ride has been published (" + created.size() + " trips).")
                .with("shareRideTitle", "Share your ride")
                .with("shareRideMessage", "I am driving from " + ride.start.name + " to " + ride.end().name
                        + " on " + when + ". Book a seat with me in the app.");
    }

    private Obj createTrip(Req r) {
        User driver = r.user;
        Ride ride = newRide(r, driver);
        ride.rideType = "One Time";
        LocalDate date = Store.parseDate(r.get("RidesNew[start_date]"));
        failIf(date == null, "Please choose the date of your ride.");
        LocalTime time = needTime(r.get("RidesNew[start_time]"), "Please choose the time of your ride.");
        checkNotPast(date, time);
        ride.startTime = Views.time(time);
        List<RidePoint> created = new ArrayList<>();
        if (ride.roundTrip.equals("Yes")) {
            LocalDate back = Store.parseDate(r.get("RidesNew[end_date]"));
            LocalTime backTime = Store.parseTime(r.get("RidesNew[end_time]"));
            failIf(back == null || backTime == null, "Please choose the date and time of the return ride.");
            failIf(!LocalDateTime.of(back, backTime).isAfter(LocalDateTime.of(date, time)),
                    "The return ride must leave after the outward ride.");
            ride.endTime = Views.time(backTime);
            created.add(addPoint(ride, date, time, false));
            created.add(addPoint(ride, back, backTime, true));
        } else {
            created.add(addPoint(ride, date, time, false));
        }
        return published(ride, driver, created);
    }

    private Obj createRecurringRide(Req r) {
        User driver = r.user;
        Ride ride = newRide(r, driver);
        ride.rideType = "Recurring";
        ride.recurring = true;
        Set<Integer> days = days(r.get("days"));
        ride.days = daysText(days);
        LocalTime time = needTime(r.get("RidesNew[start_time]"), "Please choose the time of your ride.");
        ride.startTime = Views.time(time);
        if (ride.roundTrip.equals("Yes")) {
            LocalTime back = needTime(r.get("RidesNew[end_time]"), "Please choose the time of the return ride.");
            failIf(!back.isAfter(time), "The return ride must leave after the outward ride.");
            ride.endTime = Views.time(back);
        }
        List<RidePoint> created = layOut(ride, s.today());
        failIf(created.isEmpty(), "There is no trip on the chosen days in the coming weeks.");
        return published(ride, driver, created);
    }

    /** Adds the ride points of a recurring ride from "from" on, for the days it does not have yet. */
    private List<RidePoint> layOut(Ride ride, LocalDate from) {
        Set<Integer> days = days(ride.days);
        Set<LocalDate> have = new LinkedHashSet<>();
        for (RidePoint p : s.pointsOf(ride)) {
            if (!p.reverse) {
                have.add(p.date);
            }
        }
        List<RidePoint> created = new ArrayList<>();
        LocalTime time = Store.parseTime(ride.startTime);
        LocalTime back = Store.parseTime(ride.endTime);
        for (int i = 0; i <= Store.RECURRENCE_DAYS_AHEAD; i++) {
            LocalDate d = from.plusDays(i);
            if (!days.contains(d.getDayOfWeek().getValue()) || have.contains(d)
                    || LocalDateTime.of(d, time).isBefore(s.now())) {
                continue;
            }
            created.add(addPoint(ride, d, time, false));
            if (ride.roundTrip.equals("Yes") && back != null) {
                created.add(addPoint(ride, d, back, true));
            }
        }
        return created;
    }

    /** Tells passengers with an open search that a new ride point matches it. */
    private void notifyWaitingPassengers(List<RidePoint> created) {
        for (Search sr : s.searches.values()) {
            if (sr.deleted) {
                continue;
            }
            User pax = s.user(sr.userId);
            for (int leg = 0; leg < 2; leg++) {
                boolean back = leg == 1;
                if (back && !sr.roundTrip.equals("Yes")) {
                    continue;
                }
                if (liveBooking(sr, back) != null) {
                    continue;
                }
                for (RidePoint p : created) {
                    if (segment(p, sr, back, pax) != null) {
                        Map<String, String> n = Store.note("available_matches", "New ride found",
                                "A driver now offers a ride from " + (back ? sr.end : sr.start).name + " to "
                                        + (back ? sr.start : sr.end).name + ".");
                        n.put("userRideSearchLogId", String.valueOf(sr.id));
                        n.put("eRideWay", back ? "arrival" : "departure");
                        s.push(pax, n);
                        break;
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- searching

    private Search newSearchFrom(Req r, User pax) {
        Search sr = new Search();
        sr.id = s.nextId("search");
        sr.userId = pax.id;
        sr.start = place(r.need("vStartPoint", "Please choose where you start."),
                r.coord("vStartPointLatitude", "start point"), r.coord("vStartPointLongitude", "start point"));
        sr.start.country = r.get("startCountryName");
        sr.start.placeName = r.get("startPlaceName");
        sr.start.city = r.get("startCityName");
        sr.start.placeId = r.get("startPlaceId");
        sr.end = place(r.need("vEndPoint", "Please choose where you are going."),
                r.coord("vEndPointLatitude", "destination"), r.coord("vEndPointLongitude", "destination"));
        sr.end.country = r.get("endCountryName");
        sr.end.placeName = r.get("endPlaceName");
        sr.end.city = r.get("endCityName");
        sr.end.placeId = r.get("endPlaceId");
        failIf(Store.km(sr.start, sr.end) < 0.2, "The start and the destination must be different places.");
        sr.seats = seats(r);
        sr.roundTrip = r.get("eRoundTrip").equalsIgnoreCase("Yes") ? "Yes" : "No";
        sr.about = r.get("aboutTrip");
        sr.card = r.get("iUserCardStoreId");
        sr.time = needTime(r.get("start_time"), "Please choose the time you want to leave.");
        if (sr.roundTrip.equals("Yes")) {
            sr.returnTime = needTime(r.get("end_time"), "Please choose the time of your return.");
        }
        sr.addedDate = s.stamp();
        return sr;
    }

    /**
     * Where a ride point serves a search leg: the route indexes nearest to the passenger's start
     * and end (start before end, both within the match radius), or null.
     */
    RidePrice segment(RidePoint p, Search sr, boolean returnLeg, User pax) {
        LocalDate date = returnLeg ? sr.returnDate : sr.date;
        if (date == null || !p.date.equals(date) || !p.status.equals("Pending") || p.driverId == pax.id
                || s.seatsLeft(p) < sr.seats || s.departure(p).isBefore(s.now())) {
            return null;
        }
        for (Booking b : s.bookingsOf(p)) {
            if (b.passengerId == pax.id && (b.status.equals("Pending") || Store.SEATED.contains(b.status))) {
                return null;
            }
        }
        Place from = returnLeg ? sr.end : sr.start;
        Place to = returnLeg ? sr.start : sr.end;
        // a pick-up or drop-off may be a third of the passenger's own distance away (3 to 25 km)
        double radius = Math.max(3, Math.min(Store.MATCH_RADIUS_KM, Store.km(from, to) / 3));
        int bestI = -1;
        int bestJ = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < p.route.size() - 1; i++) {
            double di = Store.km(p.route.get(i), from);
            if (di > radius) {
                continue;
            }
            for (int j = i + 1; j < p.route.size(); j++) {
                double dj = Store.km(p.route.get(j), to);
                if (dj <= radius && di + dj < best) {
                    best = di + dj;
                    bestI = i;
                    bestJ = j;
                }
            }
        }
        return bestI < 0 ? null : price(p, bestI, bestJ);
    }

    private RidePrice price(RidePoint p, int from, int to) {
        for (RidePrice pr : s.prices.values()) {
            if (pr.ridePointId == p.id && pr.from == from && pr.to == to) {
                return pr;
            }
        }
        RidePrice pr = new RidePrice();
        pr.id = s.nextId("price");
        pr.ridePointId = p.id;
        pr.from = from;
        pr.to = to;
        pr.km = Views.routeKm(p, from, to);
        pr.perSeat = Store.fare(pr.km, 1);
        s.prices.put(pr.id, pr);
        return pr;
    }

    private List<Obj> matches(Search sr, boolean returnLeg, User pax) {
        List<RidePoint> found = new ArrayList<>();
        Map<Long, RidePrice> priceOf = new LinkedHashMap<>();
        for (RidePoint p : s.points.values()) {
            RidePrice pr = segment(p, sr, returnLeg, pax);
            if (pr != null) {
                found.add(p);
                priceOf.put(p.id, pr);
            }
        }
        found.sort(Comparator.comparing(p -> v.timeAt(p, priceOf.get(p.id).from)));
        List<Obj> out = new ArrayList<>();
        for (RidePoint p : found) {
            out.add(v.singleTrip(p, priceOf.get(p.id), returnLeg ? sr.end : sr.start, sr.seats));
        }
        return out;
    }

    private Obj matchAnswer(Search sr, User pax, boolean departure, boolean arrival, boolean recurring) {
        List<Obj> out = departure ? matches(sr, false, pax) : new ArrayList<>();
        List<Obj> back = arrival && sr.roundTrip.equals("Yes") ? matches(sr, true, pax) : new ArrayList<>();
        int n = out.size() + back.size();
        String message = n == 0 ? "No rides match your search yet. We will let you know when one does."
                : n == 1 ? "1 ride found." : n + " rides found.";
        return Http.ok(message).with("availableride", new Obj().with("arrivallist", back).with("departurelist", out))
                .with("getUserRideSearchLogId", String.valueOf(sr.id)).with("isRecurrence", recurring ? 1 : 0)
                .with("passengerStartPoint", sr.start.name).with("passengerEndPoint", sr.end.name)
                .with("eRoundTrip", sr.roundTrip);
    }

    private Obj withShare(Obj o, Search sr) {
        return o.with("shareRideTitle", "Looking for a ride")
                .with("shareRideMessage", "I am looking for a ride from " + sr.start.name + " to " + sr.end.name
                        + " on " + sr.date.format(Store.DATE) + ". Offer it in the app and I can book a seat.");
    }

    private Obj newSearch(Req r) {
        User pax = r.user;
        Search sr = newSearchFrom(r, pax);
        sr.rideType = "One Time";
        sr.date = Store.parseDate(r.get("searchdDepartureDate"));
        failIf(sr.date == null || sr.date.isBefore(s.today()), "Please choose a travel date from today on.");
        if (sr.roundTrip.equals("Yes")) {
            sr.returnDate = Store.parseDate(r.get("searchdArrivalDate"));
            failIf(sr.returnDate == null || sr.returnDate.isBefore(sr.date),
                    "Please choose a return date on or after the travel date.");
        }
        s.searches.put(sr.id, sr);
        pax.userType = "Passenger";
        return withShare(matchAnswer(sr, pax, true, true, false), sr);
    }

    /** A passenger's recurring request: one search per chosen weekday in the coming weeks. */
    private Obj createRecurringRequest(Req r) {
        User pax = r.user;
        Search template = newSearchFrom(r, pax);
        template.rideType = "Recurring";
        Queue q = new Queue();
        q.id = s.nextId("queue");
        q.userId = pax.id;
        q.template = template;
        q.days = daysText(days(r.get("days")));
        q.card = r.get("iUserCardStoreId");
        LocalDate from = Store.parseDate(r.get("searchdDepartureDate"));
        if (from == null || from.isBefore(s.today())) {
            from = s.today();
        }
        s.queues.put(q.id, q);
        List<Search> created = layOut(q, from);
        if (created.isEmpty()) {
            s.queues.remove(q.id);
            throw new Fail("There is no trip on the chosen days in the coming weeks.");
        }
        pax.userType = "Passenger";
        Search first = created.get(0);
        return withShare(matchAnswer(first, pax, true, true, true), first);
    }

    private List<Search> layOut(Queue q, LocalDate from) {
        Set<Integer> days = days(q.days);
        Set<LocalDate> have = new LinkedHashSet<>();
        for (Search sr : s.searches.values()) {
            if (sr.queueId == q.id && !sr.deleted) {
                have.add(sr.date);
            }
        }
        List<Search> created = new ArrayList<>();
        for (int i = 0; i <= Store.RECURRENCE_DAYS_AHEAD; i++) {
            LocalDate d = from.plusDays(i);
            if (!days.contains(d.getDayOfWeek().getValue()) || have.contains(d)
                    || LocalDateTime.of(d, q.template.time).isBefore(s.now())) {
                continue;
            }
            Search sr = new Search();
            sr.id = s.nextId("search");
            sr.userId = q.userId;
            sr.start = q.template.start.copy();
            sr.end = q.template.end.copy();
            sr.date = d;
            sr.time = q.template.time;
            sr.roundTrip = q.template.roundTrip;
            sr.returnDate = sr.roundTrip.equals("Yes") ? d : null;
            sr.returnTime = q.template.returnTime;
            sr.rideType = "Recurring";
            sr.seats = q.template.seats;
            sr.about = q.template.about;
            sr.card = q.card;
            sr.queueId = q.id;
            sr.addedDate = s.stamp();
            s.searches.put(sr.id, sr);
            created.add(sr);
        }
        return created;
    }

    private Search ownSearch(Req r, String key, User pax) {
        Search sr = s.searches.get(r.id(key));
        failIf(sr == null || sr.userId != pax.id || sr.deleted, "This search is not known.");
        return sr;
    }

    private Obj searchById(Req r) {
        User pax = r.user;
        Search sr = ownSearch(r, "userRideSearchLogId", pax);
        boolean arrival = r.get("eRideWay").equalsIgnoreCase("arrival");
        return matchAnswer(sr, pax, !arrival, arrival, sr.queueId > 0);
    }

    private Obj searchHistory(Req r) {
        User pax = r.user;
        List<Obj> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<Search> mine = new ArrayList<>();
        for (Search sr : s.searches.values()) {
            if (sr.userId == pax.id) {
                mine.add(sr);
            }
        }
        for (int i = mine.size() - 1; i >= 0 && rows.size() < 10; i--) {
            Search sr = mine.get(i);
            String key = sr.start.name + "|" + sr.end.name;
            if (!seen.add(key)) {
                continue;
            }
            rows.add(new Obj().with("userRideSearchLogId", String.valueOf(sr.id))
                    .with("iUserId", String.valueOf(sr.userId)).with("userType", "Passenger")
                    .with("vStartPoint", sr.start.name).with("vStartPointLatitude", sr.start.latText())
                    .with("vStartPointLongitude", sr.start.lngText())
                    .with("vEndPoint", sr.end.name).with("vEndPointLatitude", sr.end.latText())
                    .with("vEndPointLongitude", sr.end.lngText())
                    .with("vDepartureDate", sr.date.format(Store.DATE)).with("vStartTime", Views.time(sr.time))
                    .with("eRideType", sr.rideType).with("eRoundTrip", sr.roundTrip)
                    .with("vOutBoundDays", "").with("vReturnDays", "")
                    .with("iSeats", String.valueOf(sr.seats)).with("eLadiesOnly", "No")
                    .with("iVehicleTypeId", "0").with("ePaymentType", "Card").with("eStatus", "Active")
                    .with("iUserCardStoreId", sr.card).with("dAddedDate", sr.addedDate)
                    .with("startCityName", sr.start.city).with("startCountryName", sr.start.country)
                    .with("startPlaceName", sr.start.placeName).with("startPlaceId", sr.start.placeId)
                    .with("endCityName", sr.end.city).with("endCountryName", sr.end.country)
                    .with("endPlaceName", sr.end.placeName).with("endPlaceId", sr.end.placeId));
        }
        return Http.ok(rows.isEmpty() ? "No recent searches." : "Recent searches.")
                .with("method", "getsearchhistory").with("searchhistory", rows);
    }

    /** The fare for 1 to 4 passengers between two points. */
    private Obj calculateFare(Req r) {
        double km = Store.km(r.coord("vStartPointLatitude", "start point"), r.coord("vStartPointLongitude", "start point"),
                r.coord("vEndPointLatitude", "destination"), r.coord("vEndPointLongitude", "destination"));
        List<Obj> fares = new ArrayList<>();
        for (int n = 1; n <= 4; n++) {
            fares.add(new Obj().with("Passenger", n).with("tripFare", Store.money(Store.fare(km, n)))
                    .with("vSymbole", Store.CURRENCY).with("currencyCode", Store.CURRENCY_CODE));
        }
        return Http.ok("Estimated fare for " + Store.oneDecimal(km) + " km.").with("data", fares);
    }

    // ---------------------------------------------------------------- requests and bookings

    /** The booking on this search leg that is still alive (requested or seated), if any. */
    private Booking liveBooking(Search sr, boolean returnLeg) {
        Booking found = null;
        for (Booking b : s.bookings.values()) {
            if (b.searchId == sr.id && b.rideWay.equals(returnLeg ? "arrival" : "departure")
                    && !Store.CANCELLED.contains(b.status)) {
                found = b;
            }
        }
        return found;
    }

    private Obj createRequest(Req r) {
        User pax = r.user;
        RidePoint p = s.points.get(r.id("iRidePointId"));
        failIf(p == null || (r.has("iRideId") && r.id("iRideId") != p.rideId), "This ride is no longer available.");
        failIf(!p.status.equals("Pending") || s.departure(p).isBefore(s.now()), "This ride has already left.");
        failIf(p.driverId == pax.id, "You cannot book a seat on your own ride.");
        RidePrice price = s.prices.get(r.id("iRidePriceId"));
        failIf(price == null || price.ridePointId != p.id, "This ride is no longer available. Please search again.");
        Search sr = s.searches.get(r.id("getUserRideSearchLogId"));
        if (sr != null && sr.userId != pax.id) {
            sr = null;
        }
        boolean back = r.get("eRideWay").equalsIgnoreCase("arrival");
        Store.Card card = PaymentApi.usableCard(s, pax, r.get("iUserCardStoreId"));
        int seatsWanted = sr == null ? 1 : sr.seats;
        for (Booking b : s.bookingsOf(p)) {
            failIf(b.passengerId == pax.id && (b.status.equals("Pending") || Store.SEATED.contains(b.status)),
                    "You have already asked for a seat on this ride.");
        }
        failIf(s.seatsLeft(p) < seatsWanted, "There are not enough free seats on this ride.");
        Obj answer = new Obj();
        if (s.strictProfiles && (pax.dob.isEmpty() || pax.gender.isEmpty())) {
            return Http.ok("Please complete your profile.")
                    .with("passengerIsProfileInComplete", 1).with("passengerPendingProfileAction", 1)
                    .with("passengerPendingProfileTitle", "Complete your profile")
                    .with("passengerPendingProfileMessage", "Please add your date of birth and gender before booking a seat.");
        }
        Booking b = new Booking();
        b.id = s.nextId("booking");
        do {
            b.code = s.randomCode("RC", 6);
        } while (s.bookingByCode(b.code) != null);
        b.bookingNo = String.format("BK%06d", b.id);
        b.passengerId = pax.id;
        b.driverId = p.driverId;
        b.rideId = p.rideId;
        b.ridePointId = p.id;
        b.priceId = price.id;
        b.searchId = sr == null ? 0 : sr.id;
        b.rideWay = back ? "arrival" : "departure";
        b.card = String.valueOf(card.id);
        card.lastUsed = b.id;
        b.seats = seatsWanted;
        b.pickup = sr == null ? p.route.get(price.from).copy() : (back ? sr.end : sr.start).copy();
        b.drop = sr == null ? p.route.get(price.to).copy() : (back ? sr.start : sr.end).copy();
        b.km = price.km;
        b.price = Store.round2(price.perSeat * b.seats);
        b.commission = Store.round2(b.price * Store.COMMISSION_PERCENT / 100.0);
        b.driverShare = Store.round2(b.price - b.commission);
        b.addedDate = s.stamp();
        b.status = p.autoAccept ? "Accept" : "Pending";
        s.bookings.put(b.id, b);
        pax.userType = "Passenger";

        if (p.autoAccept) {
            s.pushAbout(b, false, "Accept", "New booking", pax.fullName() + " booked " + b.seats + " seat(s) on your ride.");
        } else {
            s.pushAbout(b, false, "Pending", "New ride request", pax.fullName() + " asks for " + b.seats + " seat(s).");
        }
        return answer.with("status", 1)
                .with("message", p.autoAccept ? "Your seat is booked." : "Your request has been sent to the driver.")
                .with("passengerIsProfileInComplete", 0).with("passengerPendingProfileAction", 0)
                .with("passengerPendingProfileTitle", "").with("passengerPendingProfileMessage", "");
    }

    private Obj requestDetail(Req r, boolean asDriver) {
        Booking b = s.bookingByCode(r.get("vRideCode"));
        failIf(b == null || (asDriver ? b.driverId : b.passengerId) != r.user.id, "Trip details not found.");
        return Http.ok("Trip details.").with("data", v.requestDetail(b, asDriver ? "D" : "P"));
    }

    /** The driver accepts or rejects a request. */
    private Obj answerRequest(Req r) {
        User driver = r.user;
        Booking b = s.bookingByCode(r.get("vRideCode"));
        failIf(b == null || b.driverId != driver.id || (r.has("iUserId") && r.id("iUserId") != b.passengerId),
                "This request is not known.");
        String decision = r.get("eStatus");
        if (!b.status.equals("Pending")) {
            throw new Fail(b.status.equals("Accept") ? "You have already accepted this request."
                    : "This request is no longer open.");
        }
        RidePoint p = s.points.get(b.ridePointId);
        User pax = s.user(b.passengerId);
        if (decision.equalsIgnoreCase("Accept")) {
            if (s.strictProfiles && (driver.dob.isEmpty() || driver.gender.isEmpty()
                    || driver.licenceNumber.isEmpty() || driver.bankNumber.isEmpty())) {
                throw new Fail("Please complete your profile and bank details before accepting passengers.");
            }
            failIf(s.seatsLeft(p) < b.seats, "There are not enough free seats left for this request.");
            b.status = "Accept";
            s.pushAbout(b, true, "Accept", "Request accepted", driver.fullName() + " accepted your request.");
            return Http.ok("You accepted the request.");
        }
        if (decision.equalsIgnoreCase("Reject")) {
            s.cancel(b, "Reject", "Driver", "The driver could not take this request.");
            s.pushAbout(b, true, "statuschange", "Request declined", driver.fullName() + " could not take your request.");
            return Http.ok("You rejected the request.");
        }
        throw new Fail("Please accept or reject the request.");
    }

    private Obj cancelPendingRequest(Req r) {
        Booking b = s.bookings.get(r.id("iBookingId"));
        failIf(b == null || b.passengerId != r.user.id, "This request is not known.");
        failIf(!b.status.equals("Pending"), "This request can no longer be cancelled here.");
        s.cancel(b, "Cancelled", "Passenger", "Request withdrawn.");
        s.pushAbout(b, false, "Cancelled", "Request withdrawn", r.user.fullName() + " withdrew a ride request.");
        return Http.ok("Your request has been cancelled.");
    }

    // ---------------------------------------------------------------- passenger lists

    private List<Booking> bookingsOf(User pax, Set<String> states) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : s.bookings.values()) {
            if (b.passengerId == pax.id && states.contains(b.status)) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing(b -> s.departure(s.points.get(b.ridePointId))));
        return out;
    }

    private Obj passengerUpcoming(Req r) {
        List<Obj> rows = new ArrayList<>();
        for (Booking b : bookingsOf(r.user, Set.of("Accept", "Start", "PickedUp"))) {
            rows.add(v.passengerTrip(b, 2));
        }
        return Http.ok(rows.isEmpty() ? "You have no upcoming trips." : "Your upcoming trips.").with("data", rows);
    }

    private Obj passengerPast(Req r) {
        Set<String> done = new LinkedHashSet<>(Store.CANCELLED);
        done.addAll(Set.of("Dropped", "RatingUser", "RatingDriver", "Completed"));
        List<Booking> list = bookingsOf(r.user, done);
        java.util.Collections.reverse(list);
        List<Obj> rows = new ArrayList<>();
        for (Booking b : list) {
            rows.add(v.passengerTrip(b, 3));
        }
        return Http.ok(rows.isEmpty() ? "You have no past trips." : "Your past trips.").with("data", rows);
    }

    /** Open requests and searches without a booking, grouped by date. */
    private Obj pendingRequests(Req r) {
        User pax = r.user;
        List<Obj> rows = new ArrayList<>();
        for (Search sr : s.searches.values()) {
            if (sr.userId != pax.id || sr.deleted) {
                continue;
            }
            for (int leg = 0; leg < 2; leg++) {
                boolean back = leg == 1;
                if (back && !sr.roundTrip.equals("Yes")) {
                    continue;
                }
                LocalDate d = back ? sr.returnDate : sr.date;
                if (d == null || d.isBefore(s.today())) {
                    continue;
                }
                Booking b = liveBooking(sr, back);
                if (b == null) {
                    rows.add(v.pendingSearch(sr, back));
                } else if (b.status.equals("Pending")) {
                    rows.add(v.passengerTrip(b, 1));
                }
            }
        }
        // requests made without a search (e.g. from a shared link) are pending too
        for (Booking b : s.bookings.values()) {
            if (b.passengerId == pax.id && b.searchId == 0 && b.status.equals("Pending")) {
                rows.add(v.passengerTrip(b, 1));
            }
        }
        rows.sort(Comparator.comparing(o -> o.get("dDate") + " " + o.get("tRideTime")));
        return Http.ok(rows.isEmpty() ? "You have no open requests." : "Your open requests.")
                .with("data", groupByDate(rows));
    }

    // ---------------------------------------------------------------- driver lists

    private List<RidePoint> pointsOf(User driver) {
        List<RidePoint> out = new ArrayList<>();
        for (RidePoint p : s.points.values()) {
            if (p.driverId == driver.id) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparing(s::departure));
        return out;
    }

    private Obj driverUpcoming(Req r) {
        boolean onlyWithRequests = r.get("isUpcoming").equals("0");
        List<Obj> rows = new ArrayList<>();
        for (RidePoint p : pointsOf(r.user)) {
            boolean open = p.status.equals("Start") || (p.status.equals("Pending") && !p.date.isBefore(s.today()));
            if (!open) {
                continue;
            }
            if (onlyWithRequests) {
                boolean hasRequest = false;
                for (Booking b : s.bookingsOf(p)) {
                    hasRequest |= b.status.equals("Pending");
                }
                if (!hasRequest) {
                    continue;
                }
            }
            rows.add(v.driverTrip(p));
        }
        String none = onlyWithRequests ? "You have no ride requests." : "You have no upcoming rides.";
        return Http.ok(rows.isEmpty() ? none : "Your rides.").with("data", rows);
    }

    private Obj driverPast(Req r) {
        List<RidePoint> list = pointsOf(r.user);
        java.util.Collections.reverse(list);
        List<Obj> rows = new ArrayList<>();
        for (RidePoint p : list) {
            if (!p.status.equals("Pending") && !p.status.equals("Start")) {
                rows.add(v.driverTrip(p).with("isHistory", 1).with("isCancelAction", 0));
            }
        }
        return Http.ok(rows.isEmpty() ? "You have no past rides." : "Your past rides.").with("data", rows);
    }

    /** The driver's share of every finished booking, newest first. */
    private Obj earnings(Req r) {
        List<Booking> done = new ArrayList<>();
        for (Booking b : s.bookings.values()) {
            if (b.driverId == r.user.id && Set.of("Dropped", "RatingUser", "RatingDriver", "Completed").contains(b.status)) {
                done.add(b);
            }
        }
        done.sort(Comparator.comparing((Booking b) -> s.departure(s.points.get(b.ridePointId))).reversed());
        List<Obj> rows = new ArrayList<>();
        double total = 0;
        for (Booking b : done) {
            rows.add(v.passengerTrip(b, 3).with("fPrice", Store.money(b.driverShare)));
            total += b.driverShare;
        }
        return Http.ok(rows.isEmpty() ? "You have no earnings yet."
                : "Total earnings " + Store.CURRENCY + " " + Store.money(total) + ".").with("data", rows);
    }

    // ---------------------------------------------------------------- recurrences

    private static List<List<Obj>> groupByDate(List<Obj> rows) {
        Map<String, List<Obj>> byDate = new LinkedHashMap<>();
        for (Obj o : rows) {
            byDate.computeIfAbsent((String) o.get("dDate"), k -> new ArrayList<>()).add(o);
        }
        return new ArrayList<>(byDate.values());
    }

    private Obj driverRecurrences(Req r) {
        List<Obj> rows = new ArrayList<>();
        for (RidePoint p : pointsOf(r.user)) {
            Ride ride = s.rides.get(p.rideId);
            if (ride.recurring && (p.status.equals("Pending") || p.status.equals("Start"))
                    && !p.date.isBefore(s.today())) {
                rows.add(v.driverTrip(p));
            }
        }
        return Http.ok(rows.isEmpty() ? "You have no recurring rides." : "Your recurring rides.")
                .with("data", groupByDate(rows));
    }

    private RidePoint ownPoint(Req r, User driver) {
        RidePoint p = s.points.get(r.id("iRidePointId"));
        if (p == null) {
            p = s.points.get(r.id("recurrenceRideId"));
        }
        failIf(p == null || p.driverId != driver.id, "This ride is not known.");
        return p;
    }

    /** Cancels a ride point that has not started, with all its requests and bookings. */
    static void cancelPoint(Store s, RidePoint p, User driver) {
        if (!p.status.equals("Pending")) {
            throw new Fail(p.status.equals("Start") ? "This trip has already started." : "This ride is already closed.");
        }
        p.status = "Cancelled";
        for (Booking b : s.bookingsOf(p)) {
            if (b.status.equals("Pending") || b.status.equals("Accept")) {
                s.cancel(b, "CancelByDriver", "Driver", "The driver cancelled the ride.");
                s.pushAbout(b, true, "CancelByDriver", "Ride cancelled",
                        driver.fullName() + " cancelled the ride on " + p.date.format(Store.DATE) + ".");
            }
        }
    }

    private Obj driverRecurrenceDelete(Req r) {
        User driver = r.user;
        RidePoint chosen = ownPoint(r, driver);
        Ride ride = s.rides.get(chosen.rideId);
        if (r.get("isAllFutureRideDelete").equals("1")) {
            for (RidePoint p : s.pointsOf(ride)) {
                if (p.status.equals("Pending") && !s.departure(p).isBefore(s.departure(chosen))) {
                    cancelPoint(s, p, driver);
                }
            }
            ride.stopped = true;
            return Http.ok("This and all later trips of the ride have been cancelled.");
        }
        cancelPoint(s, chosen, driver);
        return Http.ok("The trip has been cancelled.");
    }

    private Obj driverRecurrenceUpdate(Req r) {
        User driver = r.user;
        RidePoint chosen = ownPoint(r, driver);
        Ride ride = s.rides.get(chosen.rideId);
        failIf(!chosen.status.equals("Pending"), "This trip can no longer be changed.");
        LocalTime time = r.has("start_time") ? needTime(r.get("start_time"), "Please choose a valid time.") : chosen.time;
        boolean autoAccept = r.has("isAutoAccept") ? r.get("isAutoAccept").equals("1") : chosen.autoAccept;
        String about = r.fields.containsKey("aboutTrip") ? r.get("aboutTrip") : chosen.about;
        boolean allFuture = !r.get("isAllFutureRideUpdate").isEmpty() && !r.get("isAllFutureRideUpdate").equals("0");
        if (!allFuture || !ride.recurring) {
            checkNotPast(chosen.date, time);
            chosen.time = time;
            chosen.about = about;
            chosen.autoAccept = autoAccept;
            return Http.ok("The trip has been updated.");
        }
        String days = r.has("days") ? daysText(days(r.get("days"))) : ride.days;
        Set<Integer> wanted = days(days);
        if (!chosen.reverse) {
            ride.startTime = Views.time(time);
        }
        ride.about = about;
        ride.autoAccept = autoAccept;
        ride.days = days;
        for (RidePoint p : s.pointsOf(ride)) {
            if (!p.status.equals("Pending") || s.departure(p).isBefore(s.departure(chosen))) {
                continue;
            }
            if (!wanted.contains(p.date.getDayOfWeek().getValue())) {
                cancelPoint(s, p, driver);
                continue;
            }
            if (p.reverse == chosen.reverse) {
                p.time = time;
            }
            p.about = about;
            p.autoAccept = autoAccept;
        }
        layOut(ride, chosen.date);
        return Http.ok("This and all later trips of the ride have been updated.");
    }

    /** A passenger recurrence as its list shows it: one row per day, in the driver list's shape. */
    private Obj requestRow(Search sr, Queue q) {
        Booking b = liveBooking(sr, false);
        RidePoint p = b == null ? null : s.points.get(b.ridePointId);
        Obj o = new Obj().with("userpendingbooks", new ArrayList<Obj>())
                .with("userbooked", b == null ? new ArrayList<Obj>() : List.of(v.booked(b)))
                .with("breakpoint", new ArrayList<Obj>()).with("preferences", "")
                .with("iRidePointId", p == null ? 0 : (int) p.id).with("iRideId", p == null ? 0 : (int) p.rideId)
                .with("iAvailableSeat", sr.seats).with("eRideStatus", b == null ? "Pending" : b.status)
                .with("eStatus", b == null ? "Pending" : b.status).with("eReverse", "No")
                .with("vStartPoint", sr.start.name).with("vStartLatitude", sr.start.latText())
                .with("vStartLongitude", sr.start.lngText()).with("vEndPoint", sr.end.name)
                .with("vEndLatitude", sr.end.latText()).with("vEndLongitude", sr.end.lngText())
                .with("iDriverId", p == null ? 0 : (int) p.driverId).with("eRideType", "Recurring")
                .with("eRoundTrip", sr.roundTrip).with("eLuggageSize", "").with("vSymbole", Store.CURRENCY);
        User driver = p == null ? null : s.user(p.driverId);
        return o.with("vImage", driver == null ? "" : s.imageUrl(driver.image))
                .with("name", driver == null ? "" : driver.fullName()).with("dDate", sr.date.format(Store.DATE))
                .with("tRideTime", Views.time(sr.time)).with("dBookingDate", sr.addedDate)
                .with("iDriverAvgStar", driver == null ? 0 : s.averageStars(driver.id, true))
                .with("isSelected", false)
                .with("approvedrequest", b != null && Store.SEATED.contains(b.status) ? 1 : 0)
                .with("pendingrequest", b != null && b.status.equals("Pending") ? 1 : 0)
                .with("isCancelAction", 1)
                .with("isHistory", 0).with("recurrenceRideId", String.valueOf(sr.id))
                .with("recurrenceId", String.valueOf(q.id)).with("days", q.days).with("aboutTrip", sr.about)
                .with("isAutoAccept", 0).with("isHeader", 0);
    }

    private Obj passengerRecurrences(Req r) {
        List<Search> list = new ArrayList<>();
        for (Search sr : s.searches.values()) {
            Queue q = sr.queueId > 0 ? s.queues.get(sr.queueId) : null;
            if (sr.userId == r.user.id && q != null && !q.stopped && !sr.deleted && !sr.date.isBefore(s.today())) {
                list.add(sr);
            }
        }
        list.sort(Comparator.comparing((Search sr) -> sr.date).thenComparing(sr -> sr.time));
        List<Obj> rows = new ArrayList<>();
        for (Search sr : list) {
            rows.add(requestRow(sr, s.queues.get(sr.queueId)));
        }
        return Http.ok(rows.isEmpty() ? "You have no recurring requests." : "Your recurring requests.")
                .with("data", groupByDate(rows));
    }

    private Queue ownQueue(Req r) {
        Queue q = s.queues.get(r.id("rideQueueId"));
        if (q == null) {
            q = s.queues.get(r.id("recurrenceId"));
        }
        failIf(q == null || q.userId != r.user.id, "This recurring request is not known.");
        return q;
    }

    /** Withdraws one day of a recurring request, with its request or booking. */
    private void dropSearch(Search sr, User pax) {
        sr.deleted = true;
        for (Booking b : s.bookings.values()) {
            if (b.searchId != sr.id) {
                continue;
            }
            if (b.status.equals("Pending") || b.status.equals("Accept")) {
                s.cancel(b, b.status.equals("Pending") ? "Cancelled" : "CancelByUser", "Passenger", "Recurring request changed.");
                s.pushAbout(b, false, b.status, "Booking cancelled", pax.fullName() + " cancelled a booking.");
            }
        }
    }

    private Obj passengerRecurrenceDelete(Req r) {
        Queue q = ownQueue(r);
        Search chosen = s.searches.get(r.id("recurrenceRideId"));
        if (chosen != null && chosen.queueId != q.id) {
            chosen = null;
        }
        if (r.get("isAllFutureRideDelete").equals("1") || chosen == null) {
            LocalDate from = chosen == null ? s.today() : chosen.date;
            for (Search sr : new ArrayList<>(s.searches.values())) {
                if (sr.queueId == q.id && !sr.deleted && !sr.date.isBefore(from)) {
                    dropSearch(sr, r.user);
                }
            }
            q.stopped = true;
            return Http.ok("Your recurring request has been cancelled.");
        }
        dropSearch(chosen, r.user);
        return Http.ok("This day of your recurring request has been cancelled.");
    }

    private Obj passengerRecurrenceUpdate(Req r) {
        Queue q = ownQueue(r);
        if (r.has("start_time")) {
            q.template.time = needTime(r.get("start_time"), "Please choose a valid time.");
        }
        if (r.fields.containsKey("aboutTrip")) {
            q.template.about = r.get("aboutTrip");
        }
        if (r.has("days")) {
            q.days = daysText(days(r.get("days")));
        }
        if (r.has("iUserCardStoreId")) {
            PaymentApi.usableCard(s, r.user, r.get("iUserCardStoreId"));
            q.card = r.get("iUserCardStoreId");
        }
        Set<Integer> wanted = days(q.days);
        for (Search sr : new ArrayList<>(s.searches.values())) {
            if (sr.queueId != q.id || sr.deleted || sr.date.isBefore(s.today())) {
                continue;
            }
            if (!wanted.contains(sr.date.getDayOfWeek().getValue())) {
                dropSearch(sr, r.user);
            } else if (liveBooking(sr, false) == null) {
                sr.time = q.template.time;
                sr.about = q.template.about;
                sr.card = q.card;
            }
        }
        layOut(q, s.today());
        return Http.ok("Your recurring request has been updated.");
    }
}
