/*
 * Drives the login, forgot-password and change-password screens under Robolectric against the test
 * backend, then checks the result by logging in directly over the API. forgotScreen and
 * changeScreen reach each screen the way a user does, by clicking from the login screen or from
 * the drawer's settings. Each helper asserts which activity the click asked for before launching
 * it. The tests then fill the form and tap submit, and either wait for the screen to finish or
 * assert the toast that refused the input.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.changepassword.ChangePasswordActivity;
import com.melrivia.android.presenter.forgotpassword.ForgotPasswordActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.InputFormBindingBase;
import unnamed.LoginBinding;
import unnamed.LoginBindingBase;
import unnamed.SettingsBinding;

/** Resetting a forgotten password from the login screen, changing it from the settings. */
public class PasswordTest extends AppTestBase {

    /**
     * Posts the phone and password to the login endpoint and returns only the status number of the
     * reply; the tests expect 1 for the current password and 0 for one that was replaced.
     */
    private static int logInStatus(String phone, String password) {
        return TestAccounts.post("beforeauth/login", Map.of("vPhone", phone, "vPassword", password)).get("status").getAsInt();
    }

    private static ForgotPasswordActivity forgotScreen() {
        // setup() takes the activity through create, start and resume, so its views and binding
        // exist before the click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((InputFormBindingBase) binding(login)).forgotPasswordText.performClick();
        // The click only asks for the next screen; the assertion on the intent that opened returns
        // catches a link that leads to the wrong activity before it is launched.
        Intent next = opened(login);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    @Test
    public void aForgottenPasswordIsReplacedByATextedOne() {
        // A fresh number for each test keeps accounts made by other tests from answering to the
        // same phone.
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Fern", "Passenger");
        ForgotPasswordActivity forgot = forgotScreen();
        LoginBindingBase form = binding(forgot);
        form.emailInput.setText(phone);
        form.submitButton.performClick();
        // Submitting is asynchronous, and the screen finishing is the sign that the request
        // succeeded, so the text is read only after that.
        waitFor("the screen to close", forgot::isFinishing);
        String text = backend.lastSms(phone);
        assertTrue(text, text.startsWith("Your new password is "));
        // The password is the text between the fixed prefix and the first full stop; for example
        // "Your new password is ab12cd." gives "ab12cd".
        String password = text.substring("Your new password is ".length(), text.indexOf('.'));
        assertEquals(1, logInStatus(phone, password));
        // secret1 is the password the other tests log in with after signUpVerified; status 0 shows
        // that the old password no longer works.
        assertEquals(0, logInStatus(phone, "secret1"));
    }

    @Test
    public void anEmptyOrUnknownNumberGetsNoNewPassword() {
        ForgotPasswordActivity forgot = forgotScreen();
        LoginBindingBase form = binding(forgot);
        // With the field empty, the app refuses the input itself with a string resource; the
        // unknown number below passes that check and is refused by the server in its own words.
        form.submitButton.performClick();
        toastSays(forgot.getString(R.string.error_msg_email_required));
        form.emailInput.setText("799999999");
        form.submitButton.performClick();
        toastSays("No account is registered with this mobile number.");
        // Neither refusal closes the screen.
        assertTrue(!forgot.isFinishing());
    }

    /** The change-password screen as the drawer's settings open it. */
    private static ChangePasswordActivity changeScreen() {
        MainActivity main = main();
        // drawer opens the settings entry of the main screen's drawer and returns the fragment it
        // shows.
        Fragment settings = drawer(main, R.string.lbl_settings);
        ((SettingsBinding) DataBindingUtil.findBinding(settings.getView())).openSettingsButton.performClick();
        Intent next = opened(main);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    private static void enter(ChangePasswordActivity screen, String current, String next, String confirm) {
        // The fields run in reverse: thirdInput takes the current password, secondInput the new
        // one and firstInput its confirmation.
        LoginBinding form = binding(screen);
        form.thirdInput.setText(current);
        form.secondInput.setText(next);
        form.firstInput.setText(confirm);
        form.submitButton.performClick();
    }

    @Test
    public void changesThePasswordFromTheSettings() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.logIn(TestAccounts.signUpVerified(phone, "Cole", "Driver"));
        ChangePasswordActivity screen = changeScreen();
        enter(screen, "secret1", "better22", "better22");
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(1, logInStatus(phone, "better22"));
        assertEquals(0, logInStatus(phone, "secret1"));
    }

    @Test
    public void aPasswordChangeNeedsMatchingLongEnoughPasswordsAndTheCurrentOne() {
        // The refusals below treat secret1 as this driver's current password.
        TestAccounts.loggedInDriver("Cato");
        ChangePasswordActivity screen = changeScreen();
        // Each attempt breaks one rule and keeps the others, so the toast names that rule; the
        // last attempt passes the app's checks and is refused by the server's check of the current
        // password.
        enter(screen, "", "better22", "better22");
        toastSays(screen.getString(R.string.error_current_password_required));
        enter(screen, "secret1", "better22", "better23");
        toastSays(screen.getString(R.string.error_passwords_do_not_match));
        enter(screen, "secret1", "abc", "abc");
        toastSays(screen.getString(R.string.error_password_min_length));
        enter(screen, "wrong-one", "better22", "better22");
        toastSays("Your current password is not correct.");
        assertTrue(!screen.isFinishing());
    }
}
