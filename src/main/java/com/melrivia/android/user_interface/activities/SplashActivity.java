/*
 * Shows a splash GIF that plays once, then decides where the app starts. When the GIF is ready, or
 * fails to load, routeAfterSplash checks the locally stored phone-verified flag. Users who are not
 * verified reach login after a further delay; verified users go through checkSessionWithServer.
 * That call refreshes the saved user and cancel reasons from the server, then opens the
 * ongoing-trip screen, the main screen or login.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.presenter.ontrip.OnTripActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;

import unnamed.ActivityNavigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AvatarImageBaseBinding;
import unnamed.BaseActivity;
import unnamed.GlideApp;
import unnamed.GlideInitializer;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;

/**
 * This class is responsible for staring initial app lOgic
 */

public class SplashActivity extends BaseActivity {

    /**
     * The delay before login for users not verified locally. It comes on top of the 2500 ms GIF
     * wait, giving 4500 ms in total.
     */
    int splashDelayMillis = 2000;

    /*on create method for create activity*/



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AvatarImageBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.avatar_image_base);

        // Runs before the first GlideApp request below.
        GlideInitializer.init(this);


        // Plays the splash animation once, then continues with the start-up checks
        GlideApp.with(currentActivity).asGif().load(R.drawable.splash_banner)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<GifDrawable>() {
                    // Only forwards to routeAfterSplash; the delayed handler in onResourceReady
                    // calls it.
                    private void navigate() {
                        routeAfterSplash();
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // If the GIF cannot load, routing starts at once with no wait and the
                        // static logo is shown in its place. Returning false lets Glide still run
                        // its own failure handling on the target.
                        routeAfterSplash();
                        binding.imageView.post(() -> GlideApp.with(SplashActivity.this.currentActivity).load(R.drawable.app_logo).into(binding.imageView));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Plays the animation a single time. The 2500 ms delay below starts when
                        // the resource is ready, not when playback ends.
                        resource.setLoopCount(1);
                        new Handler().postDelayed(() -> {
                            navigate();
                        }, 2500);
                        return false;
                    }
                }).into(binding.imageView);


    }

    /**
     * Checks the saved session against the server and routes to login, main
     * or the ongoing trip.
     */
    private void checkSessionWithServer() {

        // When offline, a message is shown and the main screen opens without any server check.
        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
            Callback<UserResponse> getProfileApiCallback = new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    hideProgress();
                    // An unsuccessful response or isSuccess false sends the user to login, and so
                    // does a network failure in onFailure.
                    if (response.isSuccessful() && response.body().isSuccess()) {

                        // The user and cancel reasons are saved before routing, so the next screen
                        // reads fresh values.
                        ProfileManager.saveUser(response.body().getUser());


                        PreferenceManager.getInstance().setCancelReasons(response.body().getUser().getRideCancelReason());

                        // The comparisons use equalsIgnoreCase, so "y" and "Y" both match. Any
                        // other phone-verified value leads to login.
                        if (response.body().getUser().getEPhoneVerified().equalsIgnoreCase("Y")) {


                            if (response.body().getUser().geteTripStatus().equalsIgnoreCase("Y")) {

                                Intent intent;
                                // An active trip with process type "P" resumes the trip; an active
                                // trip with any other type opens main.
                                if (response.body().getUser().getIsRideProcessType().equalsIgnoreCase("P")) {
                                    intent = new Intent(SplashActivity.this, OnTripActivity.class);
                                    // NEW_TASK combined with CLEAR_TASK removes the splash and any
                                    // older screens from the task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // Forwards the type extra this splash was launched with, when
                                    // one is present.
                                    if (getIntent().hasExtra("type")) {
                                        intent.putExtra("type", getIntent().getStringExtra("type"));
                                    }
                                    intent.putExtra("staticId", response.body().getUser().getIBookingId());
                                    // The booking id is also stored as staticId, the shared trip
                                    // id that other screens such as the rating flow read.
                                    PreferenceManager.getInstance().setStaticId(String.valueOf(response.body().getUser().getIBookingId()));

                                } else {
                                    intent = new Intent(SplashActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }


                                startActivity(intent);
                            } else {

                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(intent);
                                // With no active trip, the app-wide on-trip flag is cleared after
                                // main has been started.
                                App.getInstance().isOnTrip = false;

                            }

                        } else {


                            ActivityNavigator.openLogin(SplashActivity.this.currentActivity, true);


                        }
                    } else {

                        ActivityNavigator.openLogin(SplashActivity.this, true);


                    }


                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    hideProgress();

                    ActivityNavigator.openLogin(SplashActivity.this, true);

                }
            };
            showProgress(false);
            WebServiceHelper.getDriverDetailsForCheck().enqueue(getProfileApiCallback);


        } else {
            showMessage(getString(R.string.strMsgInternetConnection));
            ActivityNavigator.openMain(this, true);
        }
    }



    /**
     * Opens login and then closes the splash.
     */
    private void openLoginAndFinish() {
        ActivityNavigator.openLoginFromActivity(currentActivity, false);
        finish();
    }


    /**
     * Runs after the splash animation. The local phone-verified flag alone decides whether the
     * server is asked at all.
     */
    public void routeAfterSplash() {
        if (ProfileManager.isPhoneVerified()) {
            checkSessionWithServer();
        } else {
            new Handler().postDelayed(() -> openLoginAndFinish(), splashDelayMillis);
        }

    }


}
