package com.melrivia.android;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Shared set-up for the ride tests: rides offered and requested on the replacement backend through its HTTP API
 * (as other devices would), between two of the places the Places stand-in knows.
 */
public final class Fixtures {

    public static final String FROM = "Sandton City";
    public static final double FROM_LAT = -26.1076;
    public static final double FROM_LNG = 28.0567;
    public static final String TO = "Johannesburg Park Station";
    public static final double TO_LAT = -26.1970;
    public static final double TO_LNG = 28.0417;

    private Fixtures() {
    }

    /** Tomorrow, as the app and the backend write dates (yyyy-MM-dd). */
    public static String tomorrow() {
        return LocalDate.now().plusDays(1).toString();
    }

    /** A new verified driver with a vehicle; returns the session key. */
    public static String driverWithVehicle(String phone) {
        String key = TestAccounts.signUpVerified(phone, "Dora", "Driver");
        TestAccounts.call("driverauth/addvehicle", key, "make", "1", "vehicletype", "1", "color", "1", "cmodel", "City",
                "platenumber", "GP " + phone.substring(phone.length() - 6), "year", "2020");
        return key;
    }

    /** The driver offers a one-time ride FROM to TO on the date at 10:00 with 4 seats. */
    public static void offerRide(String driverKey, String date, boolean autoAccept) {
        offerRide(driverKey, date, "10:00", autoAccept);
    }

    /** The same at the given time ("HH:mm"); returns the new ride point's id. */
    public static String offerRide(String driverKey, String date, String time, boolean autoAccept) {
        String data = "{\"places\":[{\"address\":\"" + TO + "\",\"latitude\":\"" + TO_LAT + "\",\"longitude\":\"" + TO_LNG
                + "\",\"PlaceName\":\"" + TO + "\"}]}";
        JsonObject answer = TestAccounts.call("driverauth/createtrip", driverKey, "RidePointsNew[vStartPoint]", FROM,
                "RidePointsNew[vStartLatitude]", String.valueOf(FROM_LAT), "RidePointsNew[vStartLongitude]",
                String.valueOf(FROM_LNG), "data", data, "RidesNew[eRoundTrip]", "No", "iSeats", "4",
                "isAutoAccept", autoAccept ? "1" : "0", "RidesNew[start_date]", date, "RidesNew[start_time]", time,
                "aboutTrip", "Morning ride");
        check(answer);
        int newest = 0;
        for (JsonElement e : TestAccounts.call("driverauth/upcomingtriphistory", driverKey, "isUpcoming", "1")
                .getAsJsonArray("data")) {
            newest = Math.max(newest, e.getAsJsonObject().get("iRidePointId").getAsInt());
        }
        return String.valueOf(newest);
    }

    /** The passenger's one-time search FROM to TO on the date; returns the answer with its matches. */
    public static JsonObject search(String paxKey, String date) {
        return check(TestAccounts.call("auth/newsearchtrip", paxKey, "vStartPoint", FROM, "vStartPointLatitude",
                String.valueOf(FROM_LAT), "vStartPointLongitude", String.valueOf(FROM_LNG), "vEndPoint", TO,
                "vEndPointLatitude", String.valueOf(TO_LAT), "vEndPointLongitude", String.valueOf(TO_LNG),
                "eRoundTrip", "No", "iSeats", "1", "start_time", "10:00", "searchdDepartureDate", date));
    }

    /** The passenger searches and requests a seat on the first match with a card added for it; returns the search. */
    public static JsonObject requestSeat(String paxKey, String date) {
        JsonObject found = search(paxKey, date);
        JsonObject trip = found.getAsJsonObject("availableride").getAsJsonArray("departurelist").get(0).getAsJsonObject();
        JsonObject ride = trip.getAsJsonObject("ridedetails");
        String card = TestAccounts.card(paxKey);
        check(TestAccounts.call("auth/createriderequest", paxKey, "iRideId", ride.get("iRideId").getAsString(),
                "iRidePointId", ride.get("iRidePointId").getAsString(), "iRidePriceId",
                ride.get("iRidePriceId").getAsString(), "eRideWay", "departure", "getUserRideSearchLogId",
                found.get("getUserRideSearchLogId").getAsString(), "iUserCardStoreId", card));
        return found;
    }

    /** Today, in a few minutes ("HH:mm", not past midnight): a trip then is today's trip and may be started. */
    public static String soon() {
        java.time.LocalTime t = java.time.LocalTime.now().plusMinutes(5);
        return t.isBefore(java.time.LocalTime.of(0, 10)) ? "23:59" : String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    /**
     * The passenger asks for a seat on this driver's ride point (searching FROM to TO on the date at the time);
     * returns the request's vRideCode as the driver's list shows it.
     */
    public static String requestSeatOn(String paxKey, String driverKey, String ridePointId, String date, String time) {
        JsonObject found = check(TestAccounts.call("auth/newsearchtrip", paxKey, "vStartPoint", FROM,
                "vStartPointLatitude", String.valueOf(FROM_LAT), "vStartPointLongitude", String.valueOf(FROM_LNG),
                "vEndPoint", TO, "vEndPointLatitude", String.valueOf(TO_LAT), "vEndPointLongitude", String.valueOf(TO_LNG),
                "eRoundTrip", "No", "iSeats", "1", "start_time", time, "searchdDepartureDate", date));
        JsonObject ride = null;
        for (JsonElement e : found.getAsJsonObject("availableride").getAsJsonArray("departurelist")) {
            JsonObject r = e.getAsJsonObject().getAsJsonObject("ridedetails");
            ride = r.get("iRidePointId").getAsString().equals(ridePointId) ? r : ride;
        }
        String card = TestAccounts.card(paxKey);
        check(TestAccounts.call("auth/createriderequest", paxKey, "iRideId", ride.get("iRideId").getAsString(),
                "iRidePointId", ridePointId, "iRidePriceId", ride.get("iRidePriceId").getAsString(), "eRideWay",
                "departure", "getUserRideSearchLogId", found.get("getUserRideSearchLogId").getAsString(),
                "iUserCardStoreId", card));
        String code = null;
        for (JsonElement e : TestAccounts.call("driverauth/upcomingtriphistory", driverKey, "isUpcoming", "1")
                .getAsJsonArray("data")) {
            for (String list : new String[]{"userpendingbooks", "userbooked"}) {
                for (JsonElement b : e.getAsJsonObject().getAsJsonArray(list)) {
                    code = b.getAsJsonObject().get("iRidePointId").getAsString().equals(ridePointId)
                            ? b.getAsJsonObject().get("vRideCode").getAsString() : code;
                }
            }
        }
        return code;
    }

    /** The passenger's seat, accepted by the driver, on the driver's new ride today in a few minutes; returns its ride point. */
    public static String acceptedToday(String driverKey, String paxKey) {
        String today = LocalDate.now().toString();
        String time = soon();
        String point = offerRide(driverKey, today, time, false);
        String code = requestSeatOn(paxKey, driverKey, point, today, time);
        TestAccounts.call("driverauth/tripmanage", driverKey, "vRideCode", code, "eStatus", "Accept");
        return point;
    }

    /** The driver takes these steps of the ride point's trip ("start", "pickedup", "dropped", ...) for the passenger. */
    public static void tripSteps(String driverKey, String ridePointId, String paxKey, String... steps) {
        String paxId = TestAccounts.serverUser(paxKey).get("iUserId").getAsString();
        for (String step : steps) {
            check(TestAccounts.call("driverauth/starttrip", driverKey, "iRidePointId", ridePointId, "status", step,
                    "userid", paxId));
        }
    }

    private static JsonObject check(JsonObject answer) {
        if (answer.get("status").getAsInt() != 1) {
            throw new AssertionError(answer.toString());
        }
        return answer;
    }
}
