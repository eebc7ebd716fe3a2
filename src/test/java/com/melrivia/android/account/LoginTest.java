/*
 * Drives the login screen under Robolectric against the replacement backend. Accounts are made
 * over HTTP through TestAccounts, then the form or a social button is used. Each test checks which
 * screen the login screen asks to open and which user ProfileManager then holds. The Facebook,
 * Google and LinkedIn tests set a static sign-in account before building any screen and clear it
 * in finally, so it cannot reach later tests in the same JVM.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.presenter.signup.SignUpActivity;
import com.melrivia.android.user_interface.activities.LinkdinLoginActivity;
import com.melrivia.android.user_interface.activities.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.LinkedInApi;
import unnamed.FormLayoutBinding;
import unnamed.InputFormBindingBase;
import unnamed.LoginViewModel;
import unnamed.ProfileManager;

/** Logging in with the mobile number and password, or through Facebook or Google. */
public class LoginTest extends AppTestBase {

    private static LoginActivity loginScreen() {
        locationOn();
        // setup() takes the activity through create, start and resume, so its views are ready to
        // take clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithMobileNumberAndPassword() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Lena", "Passenger");
        // TestAccounts.signUp gives every account the password secret1, so this verified account's
        // login should succeed and open the home screen.
        Intent next = AccountScreens.logIn(loginScreen(), phone, "secret1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, ProfileManager.getUser().getVPhone());
    }

    @Test
    public void anUnverifiedAccountIsAskedForTheCode() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUp(phone, "Uma");
        // The account was signed up but never verified with the texted code, so even the right
        // password leads to the code screen instead of home.
        Intent next = AccountScreens.logIn(loginScreen(), phone, "secret1");
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingFieldsAndAWrongPasswordAreRefused() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Wes", "Passenger");
        LoginActivity login = loginScreen();
        InputFormBindingBase form = binding(login);
        // Each submit is refused on its first problem, in this order: no phone, then no password,
        // then the server's answer to a wrong password.
        form.submitButton.performClick();
        toastSays(login.getString(R.string.error_msg_phone_required));
        form.phoneInput.setText(phone);
        form.submitButton.performClick();
        toastSays(login.getString(R.string.msg_password_required));
        form.passwordInput.setText("wrong-one");
        form.submitButton.performClick();
        toastSays("The mobile number or password is not correct.");
        // None of the three refusals opened another screen.
        assertEquals(null, started(login));
    }

    @Test
    public void facebookAccountNewToTheAppOpensAPrefilledSignUp() {
        String email = TestAccounts.uniquePhone() + "@example.org";
        LoginManager.setSignInAccount("fb-" + email, "Fay Booker", email, "http://127.0.0.1/fay.png");
        try {
            LoginActivity login = loginScreen();
            InputFormBindingBase form = binding(login);
            form.facebookButton.performClick();
            // A Facebook account the backend does not know is sent to sign-up, marked with the
            // loginwith extra F.
            Intent next = opened(login);
            assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("F", next.getStringExtra("loginwith"));
            SignUpActivity signUp = launch(next);
            FormLayoutBinding signUpForm = binding(signUp);
            // The sign-up form is filled from the Facebook account: the display name Fay Booker is
            // split across emailInput and addressInput, and the email lands in nameInput, as the
            // binding names them.
            assertEquals("Fay", signUpForm.emailInput.getText().toString());
            assertEquals("Booker", signUpForm.addressInput.getText().toString());
            assertEquals(email, signUpForm.nameInput.getText().toString());
        } finally {
            // Clears the static account so later tests see no Facebook sign-in.
            LoginManager.setSignInAccount(null, null, null, null);
        }
    }

    @Test
    public void googleSignInOfAKnownAccountLogsIn() {
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Gina", "Passenger");
        Auth.setSignInAccount("g-" + phone, phone + "@example.org", "Gina Tester", "http://127.0.0.1/gina.png");
        try {
            LoginActivity login = loginScreen();
            List<String> results = new ArrayList<>();
            // Collects the result value of every analytics event the view model emits; the check
            // below expects exactly one, Success.
            new ViewModelProvider(login).get(LoginViewModel.class).analyticsEvent
                    .observeForever(event -> results.add(event.getBundle().getString("result")));
            ((InputFormBindingBase) binding(login)).googleButton.performClick();
            Intent signIn = opened(login);
            // Answering the Google sign-in request with RESULT_OK is what lets the login go on to
            // the home screen.
            shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, null);
            Intent next = opened(login);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // A known Google account logs straight in, so the list holds a single Success event.
            assertEquals("[Success]", results.toString());
            assertEquals(phone, ProfileManager.getUser().getVPhone());
        } finally {
            Auth.setSignInAccount(null);
        }
    }

    @Test
    public void googleSignInCancelledStaysOnLogin() {
        LoginActivity login = loginScreen();
        ((InputFormBindingBase) binding(login)).googleButton.performClick();
        // Answers the sign-in request as cancelled, then idles the main looper so any work that
        // answer posted runs before the check.
        shadowOf(login).receiveResult(opened(login), Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, started(login));
    }

    /** What the LinkedIn page the web view shows answers, as a browser sees it: the address it redirects to. */
    private static String redirectOf(LinkdinLoginActivity page) throws IOException {
        WebView web = page.findViewById(R.id.activity_auth_webView);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 itself and its Location header can be read;
        // following it would return the target page instead.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    @Test
    public void linkedInSignInOfAKnownAccountLogsIn() throws IOException {
        // Set before the login and LinkedIn screens are built, so they are made with this value
        // already in place.
        System.setProperty("melrivia.linkedinUrl", backend.baseUrl() + "linkedin/");
        String phone = TestAccounts.uniquePhone();
        TestAccounts.signUpVerified(phone, "Lin", "Passenger");
        LinkedInApi.setSignInAccount("li-" + phone, "Lin", "Tester", phone + "@example.org");
        try {
            LoginActivity login = loginScreen();
            ((InputFormBindingBase) binding(login)).linkedinButton.performClick();
            Intent toLinkedIn = opened(login);
            LinkdinLoginActivity page = launch(toLinkedIn);
            WebView web = page.findViewById(R.id.activity_auth_webView);
            // Acts as the web view following the backend's redirect, by giving its address
            // straight to the web view's client.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirectOf(page));
            // The LinkedIn page's result is passed back to the login screen, which only then opens
            // the next screen.
            handBack(login, toLinkedIn, page);
            Intent next = opened(login);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(phone, ProfileManager.getUser().getVPhone());
        } finally {
            LinkedInApi.setSignInAccount(null, null, null, null);
        }
    }

    @Test
    public void aLinkedInAnswerWithAnotherStateIsIgnored() throws IOException {
        System.setProperty("melrivia.linkedinUrl", backend.baseUrl() + "linkedin/");
        LinkedInApi.setSignInAccount("li-x", "Lex", "Tester", TestAccounts.uniquePhone() + "@example.org");
        try {
            LinkdinLoginActivity page = Robolectric.buildActivity(LinkdinLoginActivity.class).setup().get();
            WebView web = page.findViewById(R.id.activity_auth_webView);
            // Only the state parameter is swapped: an address ending in code=abc&state=xyz becomes
            // code=abc&state=other, with everything else unchanged.
            String forged = redirectOf(page).replaceFirst("state=[^&]*", "state=other");
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, forged);
            // Two seconds of main-looper time let any posted work run; a page that is still not
            // finishing shows that the answer with a foreign state was ignored.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertEquals(false, page.isFinishing());
        } finally {
            LinkedInApi.setSignInAccount(null, null, null, null);
        }
    }
}
