/*
 * Runs the login screen, with email and password fields bound to a LoginViewModel and buttons for
 * Google, Facebook and LinkedIn sign-in. Each social flow gathers a profile and hands it to the
 * view model's socialLogin, along with a one-letter type code, the device's ANDROID_ID and
 * Build.MODEL. Google and LinkedIn start child activities whose results come back through
 * onActivityResult by request code. Facebook runs through a FacebookLoginHandler whose callback
 * manager also receives forwarded results. The view model's LiveData then drives navigation: to
 * the on-trip or main screen after a verified login, to OTP verification, or to sign-up prefilled
 * from a social profile.
 */
package com.melrivia.android.presenter.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.melrivia.android.R;
import com.melrivia.android.App;
import com.melrivia.android.models.AnalticsViewModel;
import com.melrivia.android.presenter.ontrip.OnTripActivity;
import com.melrivia.android.presenter.signup.SignUpActivity;
import com.melrivia.android.user_interface.LocationUpdateService;
import com.melrivia.android.user_interface.activities.LinkdinLoginActivity;

import java.text.DateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityNavigator;
import unnamed.AppInitializer;
import unnamed.AppLog;
import unnamed.BaseActivity;
import unnamed.FacebookLoginHandler;
import unnamed.ImageDateUtils;
import unnamed.InputFormBindingBase;
import unnamed.LocationHelper;
import unnamed.LocationHolder;
import unnamed.LoginNavigationEvent;
import unnamed.LoginViewModel;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    InputFormBindingBase binding = null;
    LoginViewModel viewModel = null;
    FacebookLoginHandler facebookLogin;

    /**
     * Null until the Facebook button is first tapped, and onActivityResult forwards results to it
     * only once it is set.
     */
    CallbackManager callbackManager;
    LocationHelper locationHelper;
    private GoogleApiClient googleApiClient;
    /**
     * Set in the Facebook onSuccess callback and read later in onProfileReceived, where it is sent
     * as the social id.
     */
    private String facebookToken;


    /**
     * Request code 144 must match the LinkedIn branch in onActivityResult, which reads the
     * emailId, fname, lname and uId extras from the returned intent.
     */
    private void onLinkedInClicked(View view) {
        Intent intent = new Intent(LoginActivity.this, LinkdinLoginActivity.class);
        // LinkedIn login request
        startActivityForResult(intent, 144);
    }

    private void updatePasswordBackground(View view, boolean b) {
        binding.passwordContainer.setBackground(b ? getPlaceholderDrawable() : getDefaultDrawable());
    }

    private void handleSignInResult(GoogleSignInResult result) {
        AppLog.debug("LOGINACTIVITY", "handleSignInResult:" + result.getStatus());
        GoogleSignInAccount acct = result.getSignInAccount();
        // A missing account ends the flow silently, with no message and no view model call.
        if (acct == null)
            return;
        AppLog.info("LOGINACTIVITY", "display name: " + acct.getDisplayName());
        String personName = acct.getDisplayName();
        String personPhotoUrl = acct.getPhotoUrl().toString();
        AppLog.info("LOGINACTIVITY", "Name: " + personName + ", email: " + acct.getEmail().trim() + ", Image: " + personPhotoUrl);
        // Google logins use the account id as social id, the trimmed email, type "G", the full
        // display name as first name, and empty strings for the last name and the next field.
        viewModel.socialLogin(acct.getId(), acct.getEmail().trim(), "G", acct.getDisplayName(), "", "", Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID), Build.MODEL);
    }

    private void showAnalytics(AnalticsViewModel analticsViewModel) {
        if (analticsViewModel != null && analticsViewModel.getName() != null && analticsViewModel.getBundle() != null)
            logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
    }

    /**
     * Opens sign-up prefilled with the social id, names, email and login type carried by the
     * event, passing an empty string in the fifth slot.
     */
    private void onNavigate(LoginNavigationEvent args) {
        ActivityNavigator.openSignUp(
                this,
                args.socialId,
                args.firstName,
                args.lastName,
                args.email,
                "",
                args.loginType
        );
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Passes false to showProgress, whereas the forgot-password screen passes true.
        if (isLoading)
            showProgress(false);
        else
            hideProgress();
    }

    private void setupClickListeners() {
        binding.emailInput.setOnFocusChangeListener((v, hasFocus) -> updateEmailBackground(v, hasFocus));
        binding.passwordInput.setOnFocusChangeListener((v, hasFocus) -> updatePasswordBackground(v, hasFocus));

        binding.forgotPasswordText.setOnClickListener(this::onForgotPasswordClicked);

        binding.signUpText.setOnClickListener(this::onSignUpClicked);
        binding.facebookButton.setOnClickListener(this::onFacebookClicked);
        binding.googleButton.setOnClickListener(this::onGoogleSignInClicked);
        binding.linkedinButton.setOnClickListener(this::onLinkedInClicked);
    }

    private void onGoogleSignInClicked(View view) {
        // Sign-out runs asynchronously with its result ignored, and the sign-in intent is started
        // without waiting for it to finish.
        signOutGoogle();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // Google sign-in request
        startActivityForResult(signInIntent, 7);
    }

    private void updateEmailBackground(View view, boolean hasFocus) {
        binding.emailContainer.setBackground(hasFocus ? getPlaceholderDrawable() : getDefaultDrawable());
    }

    /**
     * Any emitted value opens OTP verification, because the Boolean is not checked.
     */
    private void onPhoneUnverified(Boolean isUnverified) {
        ActivityNavigator.openOtpVerification(currentActivity);
    }

    private void signOutGoogle() {
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {

            }
        });
    }

    private void onFacebookClicked(View view) {

        // Each tap creates a fresh CallbackManager that replaces the previous one, so
        // onActivityResult forwards only to the latest handler.
        callbackManager = CallbackManager.Factory.create();

        facebookLogin = new FacebookLoginHandler(this, callbackManager) {

            @Override
            public void onLoginError(FacebookException exception) {
                super.onLoginError(exception);
                AppLog.info("mytag", "Exception : " + exception.getMessage());

            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                super.onSuccess(loginResult);

                // The token must be stored before requestProfile, because onProfileReceived reads
                // it as the social id.
                facebookToken = loginResult.getAccessToken().getToken();
                facebookLogin.requestProfile();
            }


            @Override
            public void onProfileReceived(String name, String imageUrl, String email) {
                super.onProfileReceived(name, imageUrl, email);

                AppLog.info("facebook", name + " and " + email + " and " + imageUrl);
                // Splits on runs of whitespace. "Ana Maria Lopez" gives first name "Ana" and last
                // name "Maria" and drops "Lopez", while a one-word name gives an empty last name.
                String[] fb_name = name.split("\\s+");
                viewModel.socialLogin(facebookToken, email, "F", fb_name[0], fb_name.length > 1 ? fb_name[1] : "", "", Settings.Secure.getString(LoginActivity.this.getContentResolver(),
                        Settings.Secure.ANDROID_ID), Build.MODEL);

            }
        };
        facebookLogin.logIn();
    }

    /**
     * The hasOnTrip value is not used, and the branch depends on the cached user instead. A
     * non-driver whose trip status is "Y" or "Yes", in any letter case, goes to the on-trip
     * screen; every other case opens the main screen.
     */
    private void navigateAfterLogin(Boolean hasOnTrip) {
        if (ProfileManager.getUser() != null && !ProfileManager.isDriver() &&
                (ProfileManager.getUser().geteTripStatus().equalsIgnoreCase("Y") ||
                        ProfileManager.getUser().geteTripStatus().equalsIgnoreCase("Yes"))) {
            Intent intent = new Intent(LoginActivity.this, OnTripActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the login screen and everything below it
            // from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            if (getIntent().hasExtra("type")) {
                intent.putExtra("type", getIntent().getStringExtra("type"));
            }
            // The booking id is both stored in preferences as a string and passed as the staticId
            // extra.
            PreferenceManager.getInstance().setStaticId("" + ProfileManager.getUser().getIBookingId());
            intent.putExtra("staticId", ProfileManager.getUser().getIBookingId());
            startActivity(intent);
        } else {
            Log.d("tagggggg ", "teg");
            ActivityNavigator.openMain(
                    currentActivity,
                    true
            );
        }
    }

    private void onSignUpClicked(View view) {
        Intent signupIntent = new Intent(this, SignUpActivity.class);
        startActivity(signupIntent);
    }


    private void onForgotPasswordClicked(View view) {
        ActivityNavigator.openForgotPassword(
                currentActivity
        );
    }

    private void togglePasswordVisibility(View view) {

        // tag 1: password shown, tag 2: password hidden
        if (binding.passwordToggle.getTag() != null && (Integer) binding.passwordToggle.getTag() == 1) {
            binding.passwordToggle.setTag(2);
            binding.passwordToggle.setImageResource(R.drawable.ic_eye_open);
            binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            binding.passwordToggle.setTag(1);
            binding.passwordToggle.setImageResource(R.drawable.ic_eye_closed);
            binding.passwordInput.setTransformationMethod(null);
        }

        // Places the cursor after the last character once the text is shown masked or unmasked.
        binding.passwordInput.setSelection(binding.passwordInput.length());
    }

    /**
     * Must run after the view model is created. Each LiveData feeds one handler above and is
     * delivered only while this activity's lifecycle is active.
     */
    public void setupObservers() {
        viewModel.verifiedResult.observe(this, this::navigateAfterLogin);
        viewModel.unverifiedResult.observe(this, this::onPhoneUnverified);
        viewModel.loadingState.observe(this, this::onLoadingChanged);
        viewModel.analyticsEvent.observe(this, this::showAnalytics);
        viewModel.passengerLoginResult.observe(this, this::onNavigate);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AppLog.debug("TAG", "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google results are handled whatever the resultCode, and they return early so they are
        // never passed to the Facebook callback manager. LinkedIn results count only with
        // RESULT_OK and, like every other request code, still fall through to it.
        if (requestCode == 7) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
            return;
        } else if (requestCode == 144 && resultCode == RESULT_OK) {
            String linkUserName = data.getStringExtra("emailId");
            String fname = data.getStringExtra("fname");
            String lname = data.getStringExtra("lname");
            String linkUserId = data.getStringExtra("uId");
            // LinkedIn logins use the uId extra as social id, the emailId extra as email, and type
            // "T".
            viewModel.socialLogin(linkUserId, linkUserName, "T", fname, lname, "", Settings.Secure.getString(LoginActivity.this.getContentResolver(),
                    Settings.Secure.ANDROID_ID), Build.MODEL);

        }
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        //analytics...
        logScreenView("LoginScreen", "LoginScreen");

        binding.setLifecycleOwner(this);
        // The view model is bound to the layout before the observers are attached.
        binding.setViewModel(viewModel);
        setupObservers();

        // Reaching the login screen resets state: the saved session is cleared, the app-wide
        // session flag is turned off and the location update service is stopped.
        PreferenceManager.getInstance().clearSession();
        AppInitializer.initialize(this);
        ImageDateUtils.cancelNotifications();

        App.getInstance().sessionActive = false;

        LocationUpdateService.shutdownService(this);
        DateFormat df = DateFormat.getDateTimeInstance();
        df.format(new Date());

        binding.signUpText.setText(Html.fromHtml("<font color=\"#ffffff\">Don't have an account? </font><b><font color=\"#FFC412\">SIGN UP</font></b>"));

        // Each location fix updates the view model's position and is also posted on the default
        // EventBus as a LocationHolder for other subscribers.
        locationHelper = new LocationHelper(this, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                AppLog.debug("mytag", "Location Changed : " + location);
                viewModel.setLocation(
                        new LatLng(
                                location.getLatitude(),
                                location.getLongitude()
                        )
                );
                EventBus.getDefault().post(new LocationHolder(location));
            }
        });

        setupClickListeners();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().requestId().requestProfile().build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        binding.passwordToggle.setOnClickListener(this::togglePasswordVisibility);
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy releases the binding's references to the views and the
        // view model.
        binding.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
