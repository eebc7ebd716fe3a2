package backend;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * The in-memory state of one server instance: the entities the app knows by id (accounts and
 * sessions, vehicles, offered rides and their ride points, searches, bookings, chats, cards,
 * uploads), the reference data (countries, settings, cancel reasons, vehicle catalogue), the SMS and
 * push outboxes, and the shared rules (fare, distance, dates). Every handler runs while holding this
 * object's lock, so plain collections are enough.
 */
final class Store {

    // ---------------------------------------------------------------- rules and formats

    static final String CURRENCY = "R";
    static final String CURRENCY_CODE = "ZAR";
    static final double BASE_FARE = 10.0;
    static final double PER_KM = 2.5;
    static final double COMMISSION_PERCENT = 10.0;
    static final double PAYMENT_FEES_PERCENT = 0.0;
    /** The most (km) a ride's point may be from the passenger's start or end to count as a match. */
    static final double MATCH_RADIUS_KM = 25.0;
    /** Average speed used to estimate travel times. */
    static final double SPEED_KMH = 50.0;
    /** How many days ahead recurring rides and requests are laid out. */
    static final int RECURRENCE_DAYS_AHEAD = 28;

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Booking states in which the passenger holds a seat. */
    static final Set<String> SEATED = Set.of("Accept", "Start", "PickedUp", "Dropped",
            "RatingUser", "RatingDriver", "Completed");
    /** Booking states that are over without a ride. */
    static final Set<String> CANCELLED = Set.of("Reject", "Cancelled", "CancelByUser",
            "CancelByDriver", "CancelBySystem");
    /** Booking states in which the passenger is on the trip (until they rate the driver). */
    static final Set<String> ON_TRIP = Set.of("Start", "PickedUp", "Dropped", "RatingUser");

    final Clock clock;
    final SecureRandom random = new SecureRandom();
    /** e.g. "http://127.0.0.1:4567/", set once the server is bound. */
    String base = "http://127.0.0.1/";

    Store(Clock clock) {
        this.clock = clock;
        seed();
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    String stamp() {
        return now().format(STAMP);
    }

    private final Map<String, Long> counters = new LinkedHashMap<>();

    long nextId(String kind) {
        long n = counters.getOrDefault(kind, 0L) + 1;
        counters.put(kind, n);
        return n;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomCode(String prefix, int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < n; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double km(Place a, Place b) {
        return km(a.lat, a.lng, b.lat, b.lng);
    }

    /** The fare rule: a base fare plus a rate per km, per seat. */
    static double fare(double km, int seats) {
        return round2((BASE_FARE + PER_KM * km) * Math.max(1, seats));
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String oneDecimal(double d) {
        return String.format(Locale.ROOT, "%.1f", d);
    }

    static int minutesFor(double km) {
        return (int) Math.max(1, Math.round(km / SPEED_KMH * 60));
    }

    static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s.trim(), DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /** Accepts "HH:mm" (as the app sends) and "HH:mm:ss". */
    static LocalTime parseTime(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        try {
            return t.length() <= 5 ? LocalTime.parse(t.length() == 4 ? "0" + t : t) : LocalTime.parse(t, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Phone numbers are compared by their digits without leading zeros. */
    static String normalizePhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.replaceFirst("^0+", "");
    }

    // ---------------------------------------------------------------- entities

    /** A place as the app's place picker describes it. */
    static final class Place {
        String name = "";
        double lat, lng;
        String country = "", placeName = "", city = "", placeId = "";

        Place copy() {
            Place p = new Place();
            p.name = name;
            p.lat = lat;
            p.lng = lng;
            p.country = country;
            p.placeName = placeName;
            p.city = city;
            p.placeId = placeId;
            return p;
        }

        String latText() {
            return Double.toString(lat);
        }

        String lngText() {
            return Double.toString(lng);
        }
    }

    static final class Vehicle {
        long id;
        int makeId, modelId, colourId, typeId;
        String model = "", plate = "", year = "", image = "";
        boolean luggage;
    }

    /** One account; the same person drives and rides. */
    static final class User {
        long id;
        String firstName = "", lastName = "", email = "", passwordHash = "", image = "", addedDate = "";
        String phone = "", countryId = "", phoneCode = "", phoneVerified = "N";
        String loginWith = "N", socialId = "", status = "Active";
        /** The role last used: "Passenger" or "Driver". */
        String userType = "Passenger";
        /** The current one-time code, and the phone waiting to replace the account's phone. */
        String otp, pendingPhone, pendingCountryId;
        LocalDateTime otpExpires;
        // personal details and documents (uploads are kept by id)
        String dob = "", gender = "", employer = "", bio = "", licenceNumber = "", licenceImage = "";
        String prefSmoking = "N", prefMusic = "N", prefFood = "N", prefLuggage = "N";
        String identificationType = "", identityNumber = "", passportCountry = "", passportNumber = "", passportImage = "";
        Vehicle vehicle;
        // payout bank details
        String bankHolder = "", bankName = "", bankNumber = "", bankBranch = "", bankType = "";
        String inviteCode = "";
        long referredBy;
        String showPhoneOnline = "yes";
        /** The last position the app sent. */
        String lat = "", lng = "", locationAt = "";

        String fullName() {
            return (firstName + " " + lastName).trim();
        }

        String phoneWithCode() {
            return phoneCode.isEmpty() ? phone : "+" + phoneCode + " " + phone;
        }
    }

    static final class Session {
        String key, deviceId = "", deviceToken = "";
        long userId;
        Instant created, lastSeen;
        /** Set when the session was ended on purpose (expired by an operator or by age). */
        boolean expired;
    }

    /** An offered ride: the route and settings; its dated legs are RidePoints. */
    static final class Ride {
        long id, driverId;
        Place start;
        /** Stops in order, the destination last. */
        List<Place> places = new ArrayList<>();
        String rideType = "One Time", roundTrip = "No", about = "", preferences = "", addedDate = "";
        String startTime = "", endTime = "";
        int seats = 4;
        boolean autoAccept, recurring, stopped;
        /** Weekday numbers 1 (Monday) to 7 (Sunday) for recurring rides, e.g. "1,3,5". */
        String days = "";

        Place end() {
            return places.get(places.size() - 1);
        }
    }

    /** One dated leg of a ride (the outbound or return leg, or one day of a recurring ride). */
    static final class RidePoint {
        long id, rideId, driverId;
        LocalDate date;
        LocalTime time;
        boolean reverse, autoAccept;
        /** Start, stops, destination (reversed on a return leg). */
        List<Place> route = new ArrayList<>();
        int seats;
        /** Pending (scheduled), Start (running), Completed, Cancelled or CancelBySystem. */
        String status = "Pending";
        String about = "";

        Place first() {
            return route.get(0);
        }

        Place last() {
            return route.get(route.size() - 1);
        }
    }

    /** The price of riding one ride point from route index "from" to index "to". */
    static final class RidePrice {
        long id, ridePointId;
        int from, to;
        double km, perSeat;
    }

    /** A passenger's search (one-time) or one day of a recurring request. */
    static final class Search {
        long id, userId;
        Place start, end;
        LocalDate date, returnDate;
        LocalTime time, returnTime;
        String roundTrip = "No", rideType = "One Time", about = "", card = "", addedDate = "";
        int seats = 1;
        /** The passenger recurrence (rideQueueId) this search belongs to, or 0. */
        long queueId;
        boolean deleted;
    }

    /** A passenger's recurring request. */
    static final class Queue {
        long id, userId;
        Search template;
        String days = "", card = "";
        boolean stopped;
    }

    /** A request for seats on a ride point, and (once accepted) the booking with its trip and ratings. */
    static final class Booking {
        long id, passengerId, driverId, rideId, ridePointId, priceId, searchId;
        /** vRideCode, the code requests are answered by, and the booking number shown to people. */
        String code, bookingNo;
        String rideWay = "departure", card = "";
        int seats = 1;
        Place pickup, drop;
        double km, price, commission, driverShare;
        String status = "Pending";
        int pickupConfirm;
        String paid = "No";
        /** Stars the driver gave the passenger (user) and the passenger gave the driver. */
        Integer userStar, driverStar;
        String userComment = "", driverComment = "", ratedAt = "";
        String cancelBy = "", cancelDate = "", cancelReason = "", addedDate = "";
    }

    static final class ChatGroup {
        long id, rideId, ridePointId, passengerId, driverId;
        String createdAt = "";
        final List<ChatMessage> messages = new ArrayList<>();
    }

    static final class ChatMessage {
        long id, from, to;
        String userType, text, at;
        boolean read;
    }

    static final class Card {
        long id, userId;
        String holder = "", first4 = "", last6 = "", month = "", year = "", addedDate = "";
        long lastUsed;
    }

    /** A card check started with the payment provider; finished by auth/paymentstatus. A trip's
     * payment (bookingId set) is finished by auth/payments. */
    static final class Checkout {
        String id, holder, first4, last6, month, year;
        long userId, bookingId;
        boolean done;
    }

    static final class Upload {
        String id, name, type;
        byte[] bytes;
    }

    /** A text message to a phone number (how one-time codes and new passwords reach people). */
    record Sms(String to, String text, String at) { }

    /** A data message for a device, in the shape the app's push worker reads. */
    record Push(long userId, String deviceToken, Map<String, String> data, String at) { }

    record Country(int id, String name, String phoneCode, String iso, String colours) { }

    record Setting(int id, String title, String html) { }

    record Named(int id, String name) { }

    /** A make of car with its models and, for each model, its vehicle type id. */
    record Make(int id, String name, List<Named> models, List<Integer> modelTypes) { }

    // ---------------------------------------------------------------- state

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Long, Ride> rides = new LinkedHashMap<>();
    final Map<Long, RidePoint> points = new LinkedHashMap<>();
    final Map<Long, RidePrice> prices = new LinkedHashMap<>();
    final Map<Long, Search> searches = new LinkedHashMap<>();
    final Map<Long, Queue> queues = new LinkedHashMap<>();
    final Map<Long, Booking> bookings = new LinkedHashMap<>();
    final Map<Long, ChatGroup> chats = new LinkedHashMap<>();
    final Map<Long, Card> cards = new LinkedHashMap<>();
    final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final List<Sms> smsOutbox = new ArrayList<>();
    final List<Push> pushOutbox = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> sosAlerts = new ArrayList<>();
    final List<String> failedCards = new ArrayList<>();
    final List<String> paymentNotifications = new ArrayList<>();

    // settings an operator (or a test) may change
    int minAppVersion = 110;
    Duration sessionTtl = Duration.ofDays(30);
    boolean strictProfiles = false;

    // ---------------------------------------------------------------- reference data

    final List<Country> countries = new ArrayList<>();
    final List<Setting> passengerSettings = new ArrayList<>();
    final List<Setting> driverSettings = new ArrayList<>();
    final List<Named> cancelReasons = new ArrayList<>();
    final List<Named> vehicleTypes = new ArrayList<>();
    final List<Named> colours = new ArrayList<>();
    final List<Make> makes = new ArrayList<>();
    final List<String> accountTypes = Arrays.asList("Savings", "Current", "Transmission");

    private void seed() {
        countries.add(new Country(1, "South Africa", "27", "ZA", "007a4d,ffb612"));
        countries.add(new Country(2, "Botswana", "267", "BW", "75aadb,000000"));
        countries.add(new Country(3, "Namibia", "264", "NA", "003580,009543"));
        countries.add(new Country(4, "Zimbabwe", "263", "ZW", "006400,ffd200"));
        countries.add(new Country(5, "Lesotho", "266", "LS", "00209f,009543"));
        countries.add(new Country(6, "Eswatini", "268", "SZ", "3e5eb9,b10c0c"));
        countries.add(new Country(7, "Mozambique", "258", "MZ", "009a44,fce100"));
        countries.add(new Country(8, "Kenya", "254", "KE", "000000,bb0000"));
        countries.add(new Country(9, "Nigeria", "234", "NG", "008751,ffffff"));
        countries.add(new Country(10, "United Kingdom", "44", "GB", "012169,c8102e"));
        countries.add(new Country(11, "United States", "1", "US", "3c3b6e,b22234"));
        countries.add(new Country(12, "India", "91", "IN", "ff9933,138808"));

        String about = "<p>We connect people who drive somewhere with people who need to go the same way. "
                + "Drivers offer the empty seats of rides they make anyway; passengers search, request a seat and "
                + "share the cost.</p>";
        String terms = "<p>By using this service you agree to travel safely, to be on time, to treat other "
                + "members with respect and to pay the agreed share of the ride. Drivers must hold a valid licence "
                + "and insurance for the vehicle they use.</p><p>Bookings can be cancelled from the trip "
                + "details screen; repeated late cancellations may lead to the account being suspended.</p>";
        String privacy = "<p>We keep your name, phone number, e-mail address, profile picture and ride history "
                + "to run the service. Your phone number is shared only with the members of a confirmed ride. "
                + "You can ask us to delete your account at any time.</p>";
        String faq = "<p><b>How do I book a seat?</b> Search for a ride, choose a driver and send a request.</p>"
                + "<p><b>How is the price set?</b> A base fare of " + CURRENCY + " " + money(BASE_FARE)
                + " plus " + CURRENCY + " " + money(PER_KM) + " per km, per seat.</p>";
        passengerSettings.add(new Setting(1, "About us", about));
        passengerSettings.add(new Setting(2, "Terms and conditions", terms));
        passengerSettings.add(new Setting(3, "Privacy policy", privacy));
        passengerSettings.add(new Setting(4, "FAQ", faq));
        driverSettings.add(new Setting(5, "About us", about));
        driverSettings.add(new Setting(6, "Terms for drivers", terms
                + "<p>Drivers receive the fare minus a " + money(COMMISSION_PERCENT) + "% service fee.</p>"));
        driverSettings.add(new Setting(7, "Privacy policy", privacy));
        driverSettings.add(new Setting(8, "FAQ for drivers", "<p><b>When can I start a trip?</b> From "
                + "15 minutes before the departure time, once at least one passenger is confirmed.</p>" + faq));

        cancelReasons.add(new Named(1, "My plans changed"));
        cancelReasons.add(new Named(2, "The other person is late"));
        cancelReasons.add(new Named(3, "I could not reach the other person"));
        cancelReasons.add(new Named(4, "I found another way to travel"));
        cancelReasons.add(new Named(5, "Other reason"));

        vehicleTypes.add(new Named(1, "Hatchback"));
        vehicleTypes.add(new Named(2, "Sedan"));
        vehicleTypes.add(new Named(3, "SUV"));
        vehicleTypes.add(new Named(4, "Minivan"));
        vehicleTypes.add(new Named(5, "Pick-up"));

        String[] colourNames = {"White", "Black", "Silver", "Grey", "Red", "Blue", "Green", "Yellow", "Brown"};
        for (int i = 0; i < colourNames.length; i++) {
            colours.add(new Named(i + 1, colourNames[i]));
        }

        // A small made-up catalogue: make -> models (with their vehicle type).
        String[][] catalogue = {
                {"Aster", "City:1", "Tourer:2", "Ridge:3"},
                {"Brava", "Mini:1", "Saloon:2", "Family:4"},
                {"Corvel", "Sport:1", "Executive:2", "Trail:3", "Load:5"},
                {"Dunmore", "Classic:2", "Cruiser:3", "Shuttle:4"},
                {"Elan", "Spark:1", "Metro:2", "Worker:5"},
        };
        int modelId = 1;
        for (int i = 0; i < catalogue.length; i++) {
            Make m = new Make(i + 1, catalogue[i][0], new ArrayList<>(), new ArrayList<>());
            for (int j = 1; j < catalogue[i].length; j++) {
                String[] nt = catalogue[i][j].split(":");
                m.models.add(new Named(modelId++, nt[0]));
                m.modelTypes.add(Integer.parseInt(nt[1]));
            }
            makes.add(m);
        }
    }

    Country country(String id) {
        for (Country c : countries) {
            if (String.valueOf(c.id).equals(id == null ? "" : id.trim())) {
                return c;
            }
        }
        return null;
    }

    Named find(List<Named> list, int id) {
        for (Named n : list) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    Make make(int id) {
        for (Make m : makes) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The picture's address; a person or car without an uploaded picture gets the plain default picture. */
    String imageUrl(String uploadId) {
        if (uploadId == null || uploadId.isEmpty()) {
            return base + "static/default.png";
        }
        Upload u = uploads.get(uploadId);
        return u == null ? "" : base + "uploads/" + u.id + "/" + u.name;
    }

    /** Keeps an uploaded file and answers its id (served back under /uploads/). */
    String keepUpload(Http.Part part) {
        if (part == null) {
            return null;
        }
        Upload u = new Upload();
        u.id = randomHex(8);
        String name = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        u.name = name.isEmpty() ? "file" : name;
        u.type = part.contentType == null || part.contentType.contains("*") ? guessType(u.name, part.bytes) : part.contentType;
        u.bytes = part.bytes;
        uploads.put(u.id, u);
        return u.id;
    }

    /** The app sends pictures as JPEG (sometimes typed "image/*"); PNG is recognised by its signature. */
    static String guessType(String name, byte[] bytes) {
        boolean png = (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P') || name.endsWith(".png");
        return png ? "image/png" : "image/jpeg";
    }

    // ---------------------------------------------------------------- lookups

    User user(long id) {
        return users.get(id);
    }

    User userByPhone(String phone) {
        String n = normalizePhone(phone);
        if (n.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (normalizePhone(u.phone).equals(n)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User userByInvite(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code.trim())) {
                return u;
            }
        }
        return null;
    }

    User userBySocial(String loginWith, String socialId) {
        for (User u : users.values()) {
            if (!socialId.isEmpty() && u.socialId.equals(socialId) && u.loginWith.equalsIgnoreCase(loginWith)) {
                return u;
            }
        }
        return null;
    }

    Booking bookingByCode(String code) {
        for (Booking b : bookings.values()) {
            if (b.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return b;
            }
        }
        return null;
    }

    List<RidePoint> pointsOf(Ride ride) {
        List<RidePoint> out = new ArrayList<>();
        for (RidePoint p : points.values()) {
            if (p.rideId == ride.id) {
                out.add(p);
            }
        }
        return out;
    }

    List<Booking> bookingsOf(RidePoint p) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.ridePointId == p.id) {
                out.add(b);
            }
        }
        return out;
    }

    int seatsTaken(RidePoint p) {
        int n = 0;
        for (Booking b : bookingsOf(p)) {
            if (SEATED.contains(b.status)) {
                n += b.seats;
            }
        }
        return n;
    }

    int seatsLeft(RidePoint p) {
        return Math.max(0, p.seats - seatsTaken(p));
    }

    /** The ride point this user is driving right now, if any. */
    RidePoint activeDriverPoint(User u) {
        for (RidePoint p : points.values()) {
            if (p.driverId == u.id && p.status.equals("Start")) {
                return p;
            }
        }
        return null;
    }

    /** The booking this user is riding right now (until they have rated the driver), if any. */
    Booking activePassengerBooking(User u) {
        Booking found = null;
        for (Booking b : bookings.values()) {
            if (b.passengerId == u.id && ON_TRIP.contains(b.status) && b.driverStar == null) {
                found = b;
            }
        }
        return found;
    }

    /** Rounded average of the stars a person received as a driver (true) or as a passenger. */
    int averageStars(long userId, boolean asDriver) {
        int sum = 0;
        int n = 0;
        for (Booking b : bookings.values()) {
            Integer s = asDriver ? (b.driverId == userId ? b.driverStar : null) : (b.passengerId == userId ? b.userStar : null);
            if (s != null) {
                sum += s;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    int completedRides(long driverId) {
        int n = 0;
        for (RidePoint p : points.values()) {
            if (p.driverId == driverId && p.status.equals("Completed")) {
                n++;
            }
        }
        return n;
    }

    LocalDateTime departure(RidePoint p) {
        return LocalDateTime.of(p.date, p.time);
    }

    /** The live session for a key: status 3 for an unknown key, 13 for an expired one. */
    Session session(String key) {
        Session ses = sessions.get(key);
        if (ses == null || user(ses.userId) == null) {
            throw new Http.Fail(3, "Your session is not valid. Please log in again.");
        }
        Instant now = clock.instant();
        if (ses.expired || ses.lastSeen.plus(sessionTtl).isBefore(now)) {
            ses.expired = true;
            throw new Http.Fail(13, "Your session has expired. Please log in again.");
        }
        ses.lastSeen = now;
        return ses;
    }

    /** Ends a booking without a ride (status one of CANCELLED) and records who ended it and why. */
    void cancel(Booking b, String status, String by, String reason) {
        b.status = status;
        b.cancelBy = by;
        b.cancelDate = stamp();
        b.cancelReason = reason == null ? "" : reason;
    }

    /**
     * Work a real server does on a timer, done before each request instead: ride points that were
     * never started and whose departure is more than 12 hours ago are closed, with their bookings.
     */
    void housekeeping() {
        LocalDateTime cutoff = now().minusHours(12);
        for (RidePoint p : points.values()) {
            if (p.status.equals("Pending") && departure(p).isBefore(cutoff)) {
                p.status = "CancelBySystem";
                for (Booking b : bookingsOf(p)) {
                    if (b.status.equals("Pending") || b.status.equals("Accept")) {
                        cancel(b, "CancelBySystem", "System", "The ride did not take place.");
                    }
                }
            }
        }
    }

    /** A push payload: type, title and message (and the ticker text the app also reads). */
    static Map<String, String> note(String type, String title, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("message", message);
        m.put("tickerText", message);
        return m;
    }

    // ---------------------------------------------------------------- outboxes

    void sms(User u, String phone, String phoneCode, String text) {
        String to = (phoneCode == null || phoneCode.isEmpty() ? "" : "+" + phoneCode + " ") + phone;
        smsOutbox.add(new Sms(to, text, stamp()));
        System.out.println("[backend] SMS to " + to + ": " + text);
    }

    /** Tells the passenger (or the driver) of a booking about it; type is the push type the app handles. */
    void pushAbout(Booking b, boolean toPassenger, String type, String title, String message) {
        Map<String, String> n = note(type, title, message);
        n.put("iBookingId", String.valueOf(b.id));
        n.put("vRideCode", b.code);
        n.put("status", b.status);
        n.put("getUserType", toPassenger ? "P" : "D");
        push(user(toPassenger ? b.passengerId : b.driverId), n);
    }

    /** Records a data message for every device the user is signed in on. */
    void push(User u, Map<String, String> data) {
        if (u == null) {
            return;
        }
        String token = "";
        for (Session s : sessions.values()) {
            if (s.userId == u.id && !s.expired && !s.deviceToken.isEmpty()) {
                token = s.deviceToken;
            }
        }
        pushOutbox.add(new Push(u.id, token, data, stamp()));
        System.out.println("[backend] push to user " + u.id + " " + data);
    }
}
