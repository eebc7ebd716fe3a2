/*
 * Registers account request handlers under their paths in the shared route map. Each handler reads
 * form fields from Req, checks them with failIf using the message the user sees, changes users and
 * sessions in the shared Store, and answers through Http, mostly with the user as Views shows it.
 * Sign-up and log-in create a session under a random key, and unverified phones get a new code by
 * SMS that expires after OTP_MINUTES and is cleared once matched. Changing a verified number takes
 * two calls: updatemobilenumber keeps the new number as pending and texts the code to it, and
 * verifyotploggeduser moves it onto the account after the code is checked.
 */
package backend;

import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.Session;
import backend.Store.User;

import java.util.Map;
import java.util.regex.Pattern;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Accounts and sessions: sign-up, log-in (phone and password, or a social account), one-time codes
 * sent by SMS to the phone (sign-up, log-in of an unverified account, phone changes), forgotten and
 * changed passwords, the session key "vAuthKey", device tokens, log-out, and re-reading the account.
 */
final class AccountApi {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int OTP_MINUTES = 30;

    private final Store s;
    private final Views v;

    AccountApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Route> r) {
        r.put("beforeauth/signup", this::signup);
        r.put("beforeauth/login", this::login);
        r.put("beforeauth/sociallogin", this::socialLogin);
        r.put("beforeauth/userforgotpassword", this::forgotPassword);
        r.put("beforeauth/driverforgotpassword", this::forgotPassword);
        r.put("beforeauth/verifyotpuser", this::verifyOtp);
        r.put("beforeauth/resendotpuser", this::resendOtp);
        r.put("beforeauth/changemobilenumber", this::changeNumberBeforeVerification);
        r.put("common/updatemobilenumber", this::updateNumber);
        r.put("common/verifyotploggeduser", this::verifyNewNumber);
        r.put("common/changepassword", this::changePassword);
        r.put("driverauth/changepassword", this::changePassword);
        r.put("common/userlogout", this::logout);
        r.put("common/tokenupdate", this::tokenUpdate);
        r.put("common/getuserdetails", req -> userAnswer(req, "Your details.", true));
        r.put("driverauth/getdriverdetails", req -> userAnswer(req, "Your details.", false));
    }

    static Obj userAnswer(Views v, Req r, String message, boolean driverOnly) {
        return Http.ok(message).with("data", v.user(r.user, r.session.key, driverOnly));
    }

    private Obj userAnswer(Req r, String message, boolean driverOnly) {
        return userAnswer(v, r, message, driverOnly);
    }

    // ---------------------------------------------------------------- sessions and codes

    Session newSession(User u, String deviceId, String deviceToken) {
        Session ses = new Session();
        ses.key = s.randomHex(20);
        ses.userId = u.id;
        ses.deviceId = deviceId;
        ses.deviceToken = deviceToken;
        ses.created = s.clock.instant();
        ses.lastSeen = ses.created;
        s.sessions.put(ses.key, ses);
        return ses;
    }

    /** Makes a new code and texts it to the account's phone (or to the phone waiting to replace it). */
    private String sendOtp(User u, boolean toPendingPhone) {
        u.otp = s.randomDigits(4);
        u.otpExpires = s.now().plusMinutes(OTP_MINUTES);
        String phone = toPendingPhone ? u.pendingPhone : u.phone;
        Store.Country c = s.country(toPendingPhone ? u.pendingCountryId : u.countryId);
        String code = c == null ? u.phoneCode : c.phoneCode();
        s.sms(u, phone, code, "Your verification code is " + u.otp + ". It is valid for " + OTP_MINUTES + " minutes.");
        return (code.isEmpty() ? "" : "+" + code + " ") + phone;
    }

    private void checkOtp(User u, String code) {
        failIf(u.otp == null, "Please ask for a new code first.");
        failIf(s.now().isAfter(u.otpExpires), "This code has expired. Please ask for a new one.");
        failIf(!u.otp.equals(code.trim()), "The code you entered is not correct.");
        u.otp = null;
    }

    private static String inviteCodeFor(User u) {
        String letters = u.firstName.toUpperCase().replaceAll("[^A-Z]", "");
        if (letters.length() > 4) {
            letters = letters.substring(0, 4);
        }
        return (letters.isEmpty() ? "RIDE" : letters) + String.format("%04d", u.id);
    }

    private static void checkNewPassword(String password) {
        failIf(password.length() < 6, "The password must have at least 6 characters.");
    }

    private void checkPhoneFree(String phone, User self) {
        failIf(Store.normalizePhone(phone).length() < 6, "Please enter a valid mobile number.");
        User other = s.userByPhone(phone);
        failIf(other != null && other != self, "This mobile number is already registered.");
    }

    // ---------------------------------------------------------------- sign-up and log-in

    private Obj signup(Req r) {
        String first = r.need("User[vFirstName]", "Please enter your first name.");
        String last = r.need("User[vLastName]", "Please enter your last name.");
        String phone = r.need("User[vPhone]", "Please enter your mobile number.");
        String email = r.need("User[vEmail]", "Please enter your e-mail address.");
        String password = r.get("User[vPassword]");
        failIf(!EMAIL.matcher(email).matches(), "Please enter a valid e-mail address.");
        checkNewPassword(password);
        Store.Country country = s.country(r.get("User[iCountryId]"));
        failIf(country == null, "Please choose the country of your mobile number.");
        checkPhoneFree(phone, null);
        failIf(s.userByEmail(email) != null, "This e-mail address is already registered.");
        User referrer = null;
        if (r.has("User[refferalCode]")) {
            referrer = s.userByInvite(r.get("User[refferalCode]"));
            failIf(referrer == null, "This referral code is not valid.");
        }
        User u = new User();
        u.id = s.nextId("user");
        u.firstName = first;
        u.lastName = last;
        u.phone = Store.normalizePhone(phone);
        u.countryId = String.valueOf(country.id());
        u.phoneCode = country.phoneCode();
        u.email = email;
        u.passwordHash = Store.hash(password);
        String loginWith = r.get("User[eLoginWith]").toUpperCase();
        u.loginWith = loginWith.isEmpty() ? "N" : loginWith;
        u.socialId = r.get("User[social_id]");
        u.addedDate = s.stamp();
        u.inviteCode = inviteCodeFor(u);
        u.referredBy = referrer == null ? 0 : referrer.id;
        String image = s.keepUpload(r.file("profileImage"));
        u.image = image == null ? "" : image;
        s.users.put(u.id, u);
        Session ses = newSession(u, r.get("User[vDeviceId]"), r.get("User[vDeviceToken]"));
        String to = sendOtp(u, false);
        return Http.ok("Your account has been created. Please enter the code we sent to " + to + ".")
                .with("data", v.user(u, ses.key, false));
    }

    private Obj login(Req r) {
        String login = r.need("vPhone", "Please enter your mobile number.");
        String password = r.need("vPassword", "Please enter your password.");
        User u = s.userByPhone(login);
        if (u == null) {
            u = s.userByEmail(login);
        }
        failIf(u == null || !u.passwordHash.equals(Store.hash(password)),
                "The mobile number or password is not correct.");
        failIf(!u.status.equals("Active"), "Your account has been suspended. Please contact support.");
        Session ses = newSession(u, r.get("vDeviceId"), r.get("vDeviceToken"));
        String message = "You are logged in.";
        if (!u.phoneVerified.equals("Y")) {
            message = "Please verify your mobile number with the code we sent to " + sendOtp(u, false) + ".";
        }
        return Http.ok(message).with("data", v.user(u, ses.key, false));
    }

    /** Status 1: unknown account (the app opens sign-up), 2: known (with the account), 3: message only. */
    private Obj socialLogin(Req r) {
        String loginWith = r.get("eLoginWith").toUpperCase();
        String socialId = r.get("social_id");
        String email = r.get("vEmail");
        if (socialId.isEmpty() || !(loginWith.equals("F") || loginWith.equals("G") || loginWith.equals("T"))) {
            return Http.status(3, "We could not sign you in with this account.");
        }
        User u = s.userBySocial(loginWith, socialId);
        if (u == null && !email.isEmpty()) {
            u = s.userByEmail(email);
            if (u != null) {
                u.loginWith = loginWith;
                u.socialId = socialId;
            }
        }
        if (u == null) {
            return Http.status(1, "Please complete your registration.");
        }
        if (!u.status.equals("Active")) {
            return Http.status(3, "Your account has been suspended. Please contact support.");
        }
        Session ses = newSession(u, r.get("vDeviceId"), r.get("vDeviceToken"));
        String message = "You are logged in.";
        if (!u.phoneVerified.equals("Y")) {
            message = "Please verify your mobile number with the code we sent to " + sendOtp(u, false) + ".";
        }
        return Http.status(2, message).with("data", v.user(u, ses.key, false));
    }

    private Obj forgotPassword(Req r) {
        String login = r.need("vPhone", "Please enter your mobile number.");
        User u = s.userByPhone(login);
        if (u == null) {
            u = s.userByEmail(login);
        }
        failIf(u == null, "No account is registered with this mobile number.");
        String password = s.randomCode("", 8).toLowerCase();
        u.passwordHash = Store.hash(password);
        s.sms(u, u.phone, u.phoneCode, "Your new password is " + password + ". Please change it after logging in.");
        return Http.ok("We have sent a new password to your mobile number.");
    }

    // ---------------------------------------------------------------- codes and phone numbers

    private Obj verifyOtp(Req r) {
        Session ses = s.session(r.get("vAuthKey"));
        User u = s.user(ses.userId);
        checkOtp(u, r.need("vPhoneVerificationCode", "Please enter the code."));
        u.phoneVerified = "Y";
        String type = r.get("eUserType");
        if (type.equalsIgnoreCase("Passenger") || type.equalsIgnoreCase("Driver")) {
            u.userType = type.equalsIgnoreCase("Driver") ? "Driver" : "Passenger";
        }
        return Http.ok("Your mobile number has been verified.").with("isEmailVerified", "Y");
    }

    private Obj resendOtp(Req r) {
        Session ses = s.session(r.get("vAuthKey"));
        User u = s.user(ses.userId);
        // "isTempNumber" 1: the code confirms the new number waiting from common/updatemobilenumber
        boolean pending = r.get("isTempNumber").equals("1") && u.pendingPhone != null;
        failIf(!pending && u.phoneVerified.equals("Y"), "Your mobile number is already verified.");
        return Http.ok("We have sent a new code to " + sendOtp(u, pending) + ".");
    }

    /** From the code screen before verification: the account is named by its ids, not a session. */
    private Obj changeNumberBeforeVerification(Req r) {
        User u = s.user(r.id("userId"));
        failIf(u == null || (r.has("userAccountId") && r.id("userAccountId") != u.id),
                "We could not find your account. Please sign up again.");
        failIf(u.phoneVerified.equals("Y"), "Your number is already verified. Please change it from your profile.");
        String phone = r.need("vPhone", "Please enter your mobile number.");
        checkPhoneFree(phone, u);
        Store.Country c = r.has("iCountryId") ? s.country(r.get("iCountryId")) : s.country(u.countryId);
        failIf(c == null, "Please choose the country of your mobile number.");
        u.phone = Store.normalizePhone(phone);
        u.countryId = String.valueOf(c.id());
        u.phoneCode = c.phoneCode();
        return Http.ok("Your number has been changed. We have sent a code to " + sendOtp(u, false) + ".");
    }

    private Obj updateNumber(Req r) {
        User u = r.user;
        String phone = r.need("vPhone", "Please enter your mobile number.");
        Store.Country c = r.has("iCountryId") ? s.country(r.get("iCountryId")) : s.country(u.countryId);
        failIf(c == null, "Please choose the country of your mobile number.");
        failIf(Store.normalizePhone(phone).equals(Store.normalizePhone(u.phone)) && String.valueOf(c.id()).equals(u.countryId),
                "This is already your mobile number.");
        checkPhoneFree(phone, u);
        u.pendingPhone = Store.normalizePhone(phone);
        u.pendingCountryId = String.valueOf(c.id());
        return Http.ok("We have sent a code to " + sendOtp(u, true) + ".");
    }

    private Obj verifyNewNumber(Req r) {
        User u = r.user;
        checkOtp(u, r.need("vPhoneVerificationCode", "Please enter the code."));
        String message = "Your mobile number has been verified.";
        if (u.pendingPhone != null) {
            checkPhoneFree(u.pendingPhone, u);
            Store.Country c = s.country(u.pendingCountryId);
            u.phone = u.pendingPhone;
            u.countryId = u.pendingCountryId;
            u.phoneCode = c == null ? u.phoneCode : c.phoneCode();
            u.pendingPhone = null;
            u.pendingCountryId = null;
            message = "Your mobile number has been changed.";
        }
        u.phoneVerified = "Y";
        return userAnswer(r, message, false);
    }

    // ---------------------------------------------------------------- passwords, devices, log-out

    private Obj changePassword(Req r) {
        User u = r.user;
        failIf(!u.passwordHash.equals(Store.hash(r.get("vPassword"))), "Your current password is not correct.");
        String next = r.get("new_password");
        checkNewPassword(next);
        u.passwordHash = Store.hash(next);
        return Http.ok("Your password has been changed.");
    }

    private Obj logout(Req r) {
        s.sessions.remove(r.session.key);
        return Http.ok("You have been logged out.");
    }

    private Obj tokenUpdate(Req r) {
        if (r.has("vDeviceToken")) {
            r.session.deviceToken = r.get("vDeviceToken");
        }
        if (r.has("vDeviceId")) {
            r.session.deviceId = r.get("vDeviceId");
        }
        return Http.ok("Device token saved.");
    }
}
