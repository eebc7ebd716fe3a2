package com.melrivia.android.misc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrivia.android.Fixtures;
import com.melrivia.android.TestAccounts;

/**
 * Set-up for chat, reviews and pushes: a driver and a passenger linked by a ride request, made on the replacement
 * backend through its HTTP API (as their other devices would).
 */
final class Trips {

    String driverPhone = TestAccounts.uniquePhone();
    String driverKey = Fixtures.driverWithVehicle(driverPhone);
    String paxPhone = TestAccounts.uniquePhone();
    String paxKey = TestAccounts.signUpVerified(paxPhone, "Pia", "Passenger");
    String point;
    String rideCode;
    /** The driver's ride as the passenger's search found it (the app's SingleTripData). */
    JsonObject trip;

    private Trips() {
    }

    /** A driver's ride tomorrow at 10:00 with this passenger's pending request. */
    static Trips requested() {
        Trips t = new Trips();
        String date = Fixtures.tomorrow();
        t.point = Fixtures.offerRide(t.driverKey, date, "10:00", false);
        for (JsonElement e : Fixtures.search(t.paxKey, date).getAsJsonObject("availableride")
                .getAsJsonArray("departurelist")) {
            String id = e.getAsJsonObject().getAsJsonObject("ridedetails").get("iRidePointId").getAsString();
            t.trip = id.equals(t.point) ? e.getAsJsonObject() : t.trip;
        }
        t.rideCode = Fixtures.requestSeatOn(t.paxKey, t.driverKey, t.point, date, "10:00");
        return t;
    }

    /** A trip today, done (picked up, dropped off) and the passenger rated by the driver with these stars and words. */
    static Trips ratedByDriver(int stars, String comment) {
        Trips t = new Trips();
        t.point = Fixtures.acceptedToday(t.driverKey, t.paxKey);
        Fixtures.tripSteps(t.driverKey, t.point, t.paxKey, "start", "pickedup", "dropped");
        TestAccounts.call("driverauth/starttrip", t.driverKey, "iRidePointId", t.point, "status", "ratinguser", "userid",
                TestAccounts.serverUser(t.paxKey).get("iUserId").getAsString(), "totalrating", String.valueOf(stars),
                "vUserComment", comment);
        return t;
    }

    /** A message the driver writes to the passenger from the driver's own device. */
    void driverWrites(String text) {
        String paxId = TestAccounts.serverUser(paxKey).get("iUserId").getAsString();
        TestAccounts.call("driverauth/createmessage", driverKey, "UserChat[message]", text,
                "UserChat[receiver_user_id]", paxId, "UserChat[iRidePointId]", point);
    }
}
