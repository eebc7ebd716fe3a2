/*
 * Exercises the sign-up screen reached from the login screen's link, against the test backend.
 * signUpScreen waits until the server's country list has filled the code field, so the later steps
 * do not race the load; fill then sets the text fields. The driver test submits a complete form
 * and checks the account the server stored. It then enters the texted code and expects the main
 * screen, with the user now a driver. The other tests check the form's refusals, the switch
 * between the ID card and passport fields, and the page behind the terms link.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.presenter.signup.SignUpActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.FormLayoutBinding;
import unnamed.InputFormBindingBase;
import unnamed.ProfileManager;

/** Signing up from the login screen's link, with the country list, the photo and the terms page. */
public class SignUpTest extends AppTestBase {

    /** The sign-up screen as the login screen's link opens it, with the server's country list loaded. */
    private static SignUpActivity signUpScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((InputFormBindingBase) binding(login)).signUpText.performClick();
        SignUpActivity signUp = launch(opened(login));
        FormLayoutBinding form = binding(signUp);
        // valueText2 is the field where the chosen code later reads +267; it stays empty until the
        // list has loaded.
        waitFor("the country list", () -> form.valueText2.getText().length() > 0);
        return signUp;
    }

    /**
     * Sets the fixed texts Sam and Signer, then the given email, phone and password; the driver
     * test later finds Sam as vFirstName on the server.
     */
    private static void fill(FormLayoutBinding form, String email, String phone, String password) {
        form.emailInput.setText("Sam");
        form.addressInput.setText("Signer");
        form.nameInput.setText(email);
        form.cityInput.setText(phone);
        form.countryInput.setText(password);
    }

    @Test
    public void signsUpAsADriverAndWithTheTextedCodeIsADriver() {
        String phone = TestAccounts.uniquePhone();
        SignUpActivity signUp = signUpScreen();
        FormLayoutBinding form = binding(signUp);
        AccountScreens.cameraOn();
        form.avatarImage.performClick();
        AccountScreens.takePhoto(signUp);
        fill(form, phone + "@example.org", phone, "secret1");
        // eleventhRow opens the country list; row 1 sets the code shown in valueText2, and the
        // server check below expects country id 2.
        form.eleventhRow.performClick();
        AccountScreens.tapRow(1);
        assertEquals("+267", form.valueText2.getText().toString());
        // twelfthRow opens a second list, and picking row 0 must put some text into valueText3.
        form.twelfthRow.performClick();
        AccountScreens.tapRow(0);
        assertFalse(form.valueText3.getText().toString().isEmpty());
        // Picks the driver role that eUserType reports after verification.
        form.driverTypeButton.performClick();
        // Without this box checked, submit stops with the acknowledgement message, as the refusal
        // test shows.
        form.rememberCheckBox.setChecked(true);
        form.submitButton.performClick();
        Intent next = opened(signUp);
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        // Submitting already created the account and sent a code, and ProfileManager holds the new
        // user's key before verification.
        assertTrue(backend.lastOtp(phone) != null);
        JsonObject account = TestAccounts.serverUser(ProfileManager.getUser().getVAuthKey());
        assertEquals("Sam", account.get("vFirstName").getAsString());
        assertEquals("2", account.get("iCountryId").getAsString());
        assertFalse(account.get("vImage").getAsString().isEmpty());
        OtpVerificationActivity otp = launch(next);
        AccountScreens.enterCode(otp, backend.lastOtp(phone));
        assertEquals(MainActivity.class.getName(), opened(otp).getComponent().getClassName());
        assertEquals("Driver", TestAccounts.serverUser(ProfileManager.getUser().getVAuthKey()).get("eUserType").getAsString());
        assertTrue(ProfileManager.isDriver());
    }

    @Test
    public void theFormsChecksAndTheServersRefusalStopTheSignUp() {
        String taken = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(taken, "Tia", "Passenger");
        SignUpActivity signUp = signUpScreen();
        FormLayoutBinding form = binding(signUp);
        // The photo is checked first, so an empty form is refused for the photo alone.
        form.submitButton.performClick();
        toastSays(signUp.getString(R.string.error_image));
        AccountScreens.cameraOn();
        form.avatarImage.performClick();
        AccountScreens.takePhoto(signUp);
        // taken is a registered number, but the form's own checks run first, so the email and
        // password faults are reported before the server is asked.
        fill(form, "not-an-email", taken, "secret1");
        form.submitButton.performClick();
        toastSays(signUp.getString(R.string.msg_valid_email));
        fill(form, taken + "@example.net", taken, "abc");
        form.submitButton.performClick();
        toastSays(signUp.getString(R.string.msgPasswordCharLimit));
        fill(form, taken + "@example.net", taken, "secret1");
        form.submitButton.performClick();
        // With every field valid but the box unchecked, the app refuses with its acknowledgement
        // message.
        toastSays(signUp.getString(R.string.txt_user_acknowledge_msg));
        form.rememberCheckBox.setChecked(true);
        form.submitButton.performClick();
        toastSays("This mobile number is already registered.");
        // After all these refusals no other screen was started, so the user stays on the form.
        assertEquals(null, started(signUp));
    }

    @Test
    public void choosingTheIdCardShowsItsFieldsInPlaceOfThePassports() {
        FormLayoutBinding form = binding(signUpScreen());
        // secondRadio brings up the ID card row (eighthRow) and hides the passport row
        // (fourthRow).
        form.secondRadio.performClick();
        assertEquals(View.VISIBLE, form.eighthRow.getVisibility());
        assertEquals(View.GONE, form.fourthRow.getVisibility());
    }

    @Test
    public void theTermsLinkOpensTheTermsPage() {
        SignUpActivity signUp = signUpScreen();
        FormLayoutBinding form = binding(signUp);
        Spanned text = (Spanned) form.plainText.getText();
        // Calling onClick on the first clickable span in the terms text does what a tap on the
        // link does.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(form.plainText);
        Intent next = opened(signUp);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebView page = launch(next).findViewById(R.id.webView);
        // The page loads the backend's terms endpoint under its base URL.
        assertEquals(backend.baseUrl() + "api/beforeauth/termsncondition", shadowOf(page).getLastLoadedUrl());
    }
}
