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
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.EditorBinding;
import unnamed.InputFormBindingBase;
import unnamed.PinEntryBindingBase;
import unnamed.ProfileManager;

/** J9, J10: verifying the phone number with the texted code, and correcting the number first. */
public class OtpTest extends AppTestBase {

    /** The code screen as logging in with a new, unverified account opens it. */
    private static OtpVerificationActivity codeScreen(String phone) {
        TestAccounts.post("beforeauth/signup", Map.of("User[vFirstName]", "Otto", "User[vLastName]", "Tester",
                "User[vPhone]", phone, "User[vEmail]", phone + "@example.org", "User[vPassword]", "secret1",
                "User[iCountryId]", "1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        InputFormBindingBase form = AccountScreens.binding(login);
        form.phoneInput.setText(phone);
        form.passwordInput.setText("secret1");
        form.submitButton.performClick();
        return launch(AccountScreens.opened(login));
    }

    private static void enter(OtpVerificationActivity otp, String code) {
        PinEntryBindingBase pin = AccountScreens.binding(otp);
        pin.pinView.setValue(code);
        pin.verifyButton.performClick();
    }

    @Test
    public void theTextedCodeVerifiesThePhone() {
        String phone = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        enter(otp, backend.lastOtp(phone));
        Intent next = AccountScreens.opened(otp);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", TestAccounts.serverUser(ProfileManager.getUser().getVAuthKey()).get("ePhoneVerified").getAsString());
    }

    @Test
    public void shortAndWrongCodesAreRefusedAndANewCodeCanBeAsked() {
        String phone = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        String first = backend.lastOtp(phone);
        enter(otp, "12");
        AccountScreens.toastSays(otp.getString(R.string.invalid_otp));
        enter(otp, first.equals("0000") ? "1111" : "0000");
        AccountScreens.toastSays("The code you entered is not correct.");
        PinEntryBindingBase pin = AccountScreens.binding(otp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(pin.tertiaryText.isEnabled());
        int texts = backend.smsLog().size();
        pin.tertiaryText.performClick();
        waitFor("a new code", () -> backend.smsLog().size() > texts);
        assertNotNull(backend.lastOtp(phone));
        assertEquals(null, AccountScreens.started(otp));
    }

    @Test
    public void theNumberIsCorrectedBeforeVerification() {
        String phone = TestAccounts.uniquePhone();
        String corrected = TestAccounts.uniquePhone();
        OtpVerificationActivity otp = codeScreen(phone);
        ((PinEntryBindingBase) AccountScreens.binding(otp)).changePhoneText.performClick();
        Intent change = AccountScreens.opened(otp);
        ChangePhoneActivity screen = launch(change);
        EditorBinding form = AccountScreens.binding(screen);
        waitFor("the country list", () -> form.titleText.getText().length() > 0);
        form.titleInput.setText("123");
        form.saveButton.performClick();
        AccountScreens.toastSays(screen.getString(2131755793));
        form.titleInput.setText(corrected);
        form.saveButton.performClick();
        waitFor("the number to be saved", screen::isFinishing);
        shadowOf(otp).receiveResult(change, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(((PinEntryBindingBase) AccountScreens.binding(otp)).secondaryText.getText().toString().contains(corrected));
        assertNotEquals(null, backend.lastOtp(corrected));
        enter(otp, backend.lastOtp(corrected));
        assertEquals(MainActivity.class.getName(), AccountScreens.opened(otp).getComponent().getClassName());
    }
}
