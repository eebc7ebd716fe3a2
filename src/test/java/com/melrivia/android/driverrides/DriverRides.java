package com.melrivia.android.driverrides;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.time.LocalDate;

/** Set-up for the driver's ride tests. */
final class DriverRides extends AppTestBase {

    private DriverRides() {
    }

    /** The passenger and the request code of the last rideToday. */
    static String passenger, rideCode;

    /** A ride of this driver today in a few minutes with one passenger's request (accepted if asked); returns the ride point id. */
    static String rideToday(String driverKey, boolean accepted) {
        String today = LocalDate.now().toString();
        String point = Fixtures.offerRide(driverKey, today, Fixtures.soon(), false);
        String pax = TestAccounts.signUpVerified(TestAccounts.uniquePhone(), "Pia", "Passenger");
        String code = Fixtures.requestSeatOn(pax, driverKey, point, today, Fixtures.soon());
        passenger = pax;
        rideCode = code;
        if (accepted) {
            TestAccounts.call("driverauth/tripmanage", driverKey, "vRideCode", code, "eStatus", "Accept");
        }
        return point;
    }

    /** The driver offers a recurring ride FROM to TO at 08:00 on every day of the week. */
    static void recurringRide(String driverKey) {
        String data = "{\"places\":[{\"address\":\"" + Fixtures.TO + "\",\"latitude\":\"" + Fixtures.TO_LAT
                + "\",\"longitude\":\"" + Fixtures.TO_LNG + "\"}]}";
        TestAccounts.call("driverauth/createrecurrence", driverKey, "RidePointsNew[vStartPoint]", Fixtures.FROM,
                "RidePointsNew[vStartLatitude]", "" + Fixtures.FROM_LAT, "RidePointsNew[vStartLongitude]",
                "" + Fixtures.FROM_LNG, "data", data, "RidesNew[eRoundTrip]", "No", "iSeats", "3",
                "isAutoAccept", "0", "days", "1,2,3,4,5,6,7", "RidesNew[start_time]", "08:00");
    }

    /** The dashboard of this driver as the app starts with the saved session, on a device at FROM with location allowed and GPS on. */
    static MainActivity dashboard(String driverKey) {
        TestAccounts.logIn(driverKey);
        locationOn();
        return launch(startApp());
    }

    /** Waits for the dashboard's card of today's trip. */
    static void todaysTrip(MainActivity main) {
        waitFor("today's trip", () -> text(main, R.id.today_start_point_text).equals(Fixtures.FROM));
    }

    /** Starts today's trip from the dashboard's card and waits for the trip panel. */
    static void startTrip(MainActivity main) {
        todaysTrip(main);
        main.findViewById(R.id.start_trip_button).performClick();
        waitFor("the trip panel", () -> main.findViewById(R.id.trip_panel).getVisibility() == View.VISIBLE);
    }

    /** The label of the trip panel's action button. */
    static String actionText(MainActivity main) {
        return text(main, R.id.trip_action_button);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The bookings the driver still has to handle on the ride point, as the server lists them. */
    static JsonArray bookings(String driverKey, String point) {
        return TestAccounts.call("driverauth/tripdetails", driverKey, "iRidePointId", point).getAsJsonObject("data")
                .getAsJsonArray("userbooked");
    }

    /** The status of the last rideToday's booking on the server. */
    static String lastBookingStatus(String driverKey) {
        return TestAccounts.call("driverauth/usertripdetail", driverKey, "vRideCode", rideCode).getAsJsonObject("data")
                .get("eStatus").getAsString();
    }

    /** The last rideToday's passenger cancels their booking on the running trip. */
    static void passengerCancels(String driverKey, String point) {
        String booking = bookings(driverKey, point).get(0).getAsJsonObject().get("iBookingId").getAsString();
        TestAccounts.call("auth/usertripcancel", passenger, "iBookingId", booking, "rideCancelReasonId", "1");
    }

    /** The ride point's status on the server. */
    static String pointStatus(String driverKey, String point) {
        return TestAccounts.call("driverauth/tripdetails", driverKey, "iRidePointId", point).getAsJsonObject("data")
                .get("eRideStatus").getAsString();
    }
}
