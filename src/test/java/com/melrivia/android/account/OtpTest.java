/*
 * Reaches the code screen the way a user does: an unverified account made over HTTP logs in, and
 * the screen that login opens is launched. The tests read the code the backend texted through
 * backend.lastOtp. They then check what the code screen accepts, refuses and sends again, and how
 * it changes the number.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.changephone.ChangePhoneActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PinEntryBindingBase;
import unnamed.ProfileManager;

/** Verifying the phone number with the texted code, and correcting the number first. */
public class OtpTest extends AppTestBase {

    /** The code screen as logging in with a new, unverified account opens it. */
    private static OtpVerificationActivity codeScreen(String phone) {
        TestAccounts.signUp(phone, "Otto");
        // Logging in with an unverified account opens the code screen, so launching that intent
        // yields it.
        return launch(AccountScreens.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "secret1"));
    }

    @Test
    public void theTextedCodeVerifiesThePhone() {
        String phone = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        AccountScreens.enterCode(otp, backend.lastOtp(phone));
        Intent next = opened(otp);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server, not only the app, now marks the phone as verified.
        assertEquals("Y", TestAccounts.serverUser(ProfileManager.getUser().getVAuthKey()).get("ePhoneVerified").getAsString());
    }

    @Test
    public void shortAndWrongCodesAreRefusedAndANewCodeCanBeAsked() {
        String phone = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        String first = backend.lastOtp(phone);
        AccountScreens.enterCode(otp, "12");
        // A two-digit code is refused with the invalid_otp message.
        toastSays(otp.getString(R.string.invalid_otp));
        // The wrong code must differ from the real one: if the texted code is 0000 the test sends
        // 1111, otherwise it sends 0000.
        AccountScreens.enterCode(otp, first.equals("0000") ? "1111" : "0000");
        toastSays("The code you entered is not correct.");
        PinEntryBindingBase pin = binding(otp);
        // Thirty-one seconds of main-looper time pass, enough for the resend link to become
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(pin.tertiaryText.isEnabled());
        // The log size is taken before the tap, so the wait below sees a new text rather than the
        // first one.
        int texts = backend.smsLog().size();
        pin.tertiaryText.performClick();
        waitFor("a new code", () -> backend.smsLog().size() > texts);
        assertNotNull(backend.lastOtp(phone));
        // Neither refusal nor the resend opened another screen.
        assertEquals(null, started(otp));
    }

    @Test
    public void theNumberIsCorrectedBeforeVerification() {
        String phone = TestAccounts.uniquePhone();
        String corrected = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        ((PinEntryBindingBase) binding(otp)).changePhoneText.performClick();
        Intent change = opened(otp);
        ChangePhoneActivity screen = launch(change);
        AccountScreens.enterNumber(screen, "123");
        // A three-digit number is refused with the too-short message before the full number is
        // tried.
        toastSays(screen.getString(R.string.error_phone_too_short));
        AccountScreens.enterNumber(screen, corrected);
        // The change screen's result is passed back to the code screen, which then shows the
        // corrected number.
        handBack(otp, change, screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(((PinEntryBindingBase) binding(otp)).secondaryText.getText().toString().contains(corrected));
        // A code was texted to the new number, and that code, not the first one, completes the
        // verification.
        assertNotEquals(null, backend.lastOtp(corrected));
        AccountScreens.enterCode(otp, backend.lastOtp(corrected));
        assertEquals(MainActivity.class.getName(), opened(otp).getComponent().getClassName());
    }
}
