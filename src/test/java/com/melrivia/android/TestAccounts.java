package com.melrivia.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrivia.android.models.User;
import com.zentero.mobile.connect.service.ConnectService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardPaymentParams;
import unnamed.ConnectCallbacks;
import unnamed.PaymentException;
import unnamed.PaymentProviderServer;
import unnamed.PreferenceManager;
import unnamed.Transaction;

/**
 * Shared set-up: accounts made on the replacement backend through its own HTTP API (as another device would), and
 * a clean app session holding such an account, as the app keeps it after logging in.
 */
public final class TestAccounts {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestAccounts() {
    }

    /** A phone number no other test in this JVM uses. */
    public static String uniquePhone() {
        return String.format("7%02d%06d", SEQ.incrementAndGet() % 100, (System.nanoTime() / 1000) % 1000000);
    }

    /** POSTs a form to the backend's api/ path and returns the JSON answer. */
    public static JsonObject post(String path, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return send(path, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POSTs these parts, one after another, as this content type to the backend's api/ path; returns the JSON answer. */
    private static JsonObject send(String path, String type, byte[]... body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestBase.backend.baseUrl() + "api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                for (byte[] part : body) {
                    out.write(part);
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Signs up a new account with this phone number, not yet verified; returns its session key. */
    public static String signUp(String phone, String firstName) {
        return post("beforeauth/signup", form("User[vFirstName]", firstName, "User[vLastName]", "Tester",
                "User[vPhone]", phone, "User[vEmail]", phone + "@example.org", "User[vPassword]", "secret1",
                "User[iCountryId]", "1")).getAsJsonObject("data").get("vAuthKey").getAsString();
    }

    /** Signs up a new account with this phone number and verifies it with the texted code; returns its session key. */
    public static String signUpVerified(String phone, String firstName, String userType) {
        String key = signUp(phone, firstName);
        post("beforeauth/verifyotpuser", form("vAuthKey", key, "vPhoneVerificationCode",
                AppTestBase.backend.lastOtp(phone), "eUserType", userType));
        return key;
    }

    /** The account as the server now describes it (driverauth/getdriverdetails "data"). */
    public static JsonObject serverUser(String vAuthKey) {
        return post("driverauth/getdriverdetails", form("vAuthKey", vAuthKey)).getAsJsonObject("data");
    }

    /** Calls a backend path with the session key plus the given form fields; returns the JSON answer. */
    public static JsonObject call(String path, String vAuthKey, String... keyValues) {
        Map<String, String> m = form(keyValues);
        m.put("vAuthKey", vAuthKey);
        return post(path, m);
    }

    /**
     * Adds a card as the add-card screen does: a checkout for it, the card sent through the payment SDK to the
     * provider, which approves it, and the result checked with the server. Returns the id of the first saved card.
     */
    public static String card(String vAuthKey) {
        String year = String.valueOf(LocalDate.now().getYear() + 3);
        String[] card = {"accountHolderName", "Pat Payer", "cardFirstDigit", "4111", "cardLastDigit", "111111",
                "cardExpiryMonth", "12", "cardExpiryYear", year, "resourcePath", ""};
        String id = call("auth/checkout", vAuthKey, card).get("checkoout_id").getAsString();
        ConnectService sdk = Robolectric.buildService(ConnectService.class).create().get();
        PaymentProviderServer.setApproval(true);
        try {
            Transaction sent = new Transaction(
                    new CardPaymentParams(id, "VISA", "4111111111111111", "Pat Payer", "12", year, "123"));
            sdk.connect(ConnectCallbacks.Environment2.TEST);
            sdk.getConnection().sendRequest(sent, sdk);
            shadowOf(Looper.getMainLooper()).idle();
            card[11] = sent.getResourcePath();
        } catch (PaymentException e) {
            throw new AssertionError(e);
        } finally {
            PaymentProviderServer.setApproval(false);
        }
        call("auth/paymentstatus", vAuthKey, card);
        return call("auth/usercardlist", vAuthKey).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("iUserCardStoreId").getAsString();
    }

    /** Sends one file (as a multipart part with the session key) to a backend path; returns the JSON answer. */
    public static JsonObject upload(String path, String vAuthKey, String part, String fileName, byte[] bytes) {
        String b = "----t" + System.nanoTime();
        return send(path, "multipart/form-data; boundary=" + b, ("--" + b
                + "\r\nContent-Disposition: form-data; name=\"vAuthKey\"\r\n\r\n" + vAuthKey + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8), bytes,
                ("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A new verified driver account, stored in the app as the logged-in user (a fresh session: the static
     * PreferenceManager of an earlier test is dropped). Returns the user as the app holds it.
     */
    public static User loggedInDriver(String firstName) {
        String key = signUpVerified(uniquePhone(), firstName, "Driver");
        return logIn(key);
    }

    /** A new verified passenger with one card added, held by the app as the logged-in user; returns the session key. */
    public static String loggedInPassenger() {
        String key = signUpVerified(uniquePhone(), "Pia", "Passenger");
        card(key);
        User user = logIn(key);
        // the cancel reasons, as logging in keeps them (stored first, so the session's background load reads them too)
        keep("cancel_reasons", new Gson().toJson(user.getRideCancelReason()));
        PreferenceManager.getInstance().setCancelReasons(user.getRideCancelReason());
        return key;
    }

    /** Stores a session value at once. */
    public static void keep(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /** Stores the account behind this session key in the app as the logged-in user, replacing any earlier session. */
    public static User logIn(String vAuthKey) {
        String json = serverUser(vAuthKey).toString();
        try {
            Field instance = PreferenceManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // written before the PreferenceManager is made, so its background load reads this user too
        keep("key_json_user", json);
        User user = new Gson().fromJson(json, User.class);
        PreferenceManager.getInstance().setUser(user);
        return user;
    }
}
