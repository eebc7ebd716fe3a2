/*
 * Runs the one-time-code entry screen: it shows a prompt with the phone number, checks the typed
 * pin with the server, lets the user ask for a new code after a 30-second cooldown, and lets them
 * change their number. The "isFromProfile" intent extra picks the path. From the profile,
 * verifyLoggedUserOtp saves the returned user and finishes with RESULT_OK. Otherwise, verifyOtp
 * opens the main screen or returns to login. Each network action checks connectivity, shows
 * progress, enqueues a Retrofit call whose callback hides progress, logs a result event and clears
 * the pin on rejection. The resendTimer field is shared by the cooldown code and onDestroy, and a
 * phone changed in ChangePhoneActivity comes back through onActivityResult.
 */
package com.melrivia.android.presenter.otp;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.melrivia.android.presenter.changephone.ChangePhoneActivity;
import com.melrivia.android.views.Pinview;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.PinEntryBindingBase;
import unnamed.ProfileManager;
import unnamed.StringDateUtils;

public class OtpVerificationActivity extends BaseActivity {

    /**
     * Binding for the OTP layout. onDestroy unbinds it, so nothing may touch it after that.
     */
    private PinEntryBindingBase binding;
    /**
     * At most one live countdown is kept here. startResendTimer replaces it and onDestroy cancels
     * it, so its onFinish does not write to the view after the screen is gone.
     */
    private CountDownTimer resendTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PinEntryBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_otp_verification);
        binding.setLifecycleOwner(this);
        setupToolbar(getString(R.string.title_otp_verification), Gravity.START);

        // Resend starts out disabled for the first 30 seconds the screen is open.
        startResendCooldown();

        showOtpPrompt();

        logScreenView("OTPScreen", "OTPScreen");

        // The second listener on the same view replaces the first one
        binding.changePhoneText.setOnClickListener(this::onSupportClick);
        // tertiaryText acts as the resend control, and the cooldown code switches its enabled
        // state and alpha.
        binding.tertiaryText.setOnClickListener(this::onResendClick);
        binding.verifyButton.setOnClickListener(this::onVerifyClick);
        binding.changePhoneText.setOnClickListener(this::onChangePhoneClick);
    }

    private void showOtpPrompt() {
        // The phone number from the intent extra wins over the stored user's number. For example,
        // an extra "5551234" gives the prompt text followed by "(5551234)".
        if(getIntent().hasExtra("vPhoneNumber")){
            binding.secondaryText.setText(getString(R.string.please_enter_otp_number)+"("+getIntent().getStringExtra("vPhoneNumber")+")");
        }else {
            binding.secondaryText.setText(getString(R.string.please_enter_otp_number)+"("+ ProfileManager.getUser().getVPhone()+")");

        }
    }

    @Override
    public void onDestroy() {
        // The timer can be null if creating it threw and the exception was caught inside
        // startResendTimer.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // The timer is cancelled before unbinding, so a late onFinish cannot reach an unbound
        // binding.
        binding.unbind();
        super.onDestroy();
    }

    /**
     * Opens the screen for updating the mobile number
     *
     * @param view clicked view
     */
    private void onSupportClick(View view) {
        ActivityNavigator.openUpdateMobile(currentActivity);
    }

    /**
     * Resend button onClick Listener
     *
     * @param view clicked view
     */
    private void onResendClick(View view) {
        resendOtp();
    }

    /**
     * Verify button onClick Listener
     *
     * @param view clicked view
     */
    private void onVerifyClick(View view) {
        // Nothing is sent unless the pin passes isOtpValid, and the "isFromProfile" extra then
        // picks which verification endpoint is used.
        if (isOtpValid()) {
            if(getIntent().getBooleanExtra("isFromProfile",false)){
                verifyLoggedUserOtp();
            }else {
                verifyOtp();
            }
        }
    }

    /**
     * Change phone onClick Listener
     *
     * @param view clicked view
     */
    private void onChangePhoneClick(View view) {
        // From the profile, changing the phone just returns to the previous screen. Otherwise
        // ChangePhoneActivity opens with request code 1452, which onActivityResult handles.
        if(getIntent().getBooleanExtra("isFromProfile",false)){
            super.onBackPressed();
        }else {
            startActivityForResult(new Intent(currentActivity, ChangePhoneActivity.class),1452);
        }
    }

    @Override
    public void onBackPressed() {
        // Outside the profile flow, back goes to the login screen instead of the previous
        // activity.
        if(getIntent().getBooleanExtra("isFromProfile",false)){
            super.onBackPressed();
        }else {
            ActivityNavigator.openLoginFromActivity(this,true);
        }
    }

    private boolean isOtpValid() {
        // hasValue is checked before length. For example, "123" fails because 3 < 4, while "1234"
        // passes. No upper length limit is checked here.
        if (!StringDateUtils.hasValue(binding.pinView.getValue())
                || binding.pinView.getValue().length() < 4) {
            showMessage(getString(R.string.invalid_otp));
            return false;
        }
        return true;
    }

    private void verifyLoggedUserOtp() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.network_error));
            return;
        }
        Callback<UserResponse> callback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                // isSuccessful only covers the HTTP status. The body's isSuccess flag carries the
                // server's own verdict on the code.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showMessage(response.body().getMessage());
                        bundle.putString("result", "Success");
                        logEvent("varifyOtpLoggedUserEvent", bundle);
                        // The returned user replaces the stored profile before RESULT_OK, so the
                        // calling screen reads the updated data.
                        ProfileManager.saveUser(response.body().getUser());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("varifyOtpLoggedUserEvent", bundle);
                        // The pin is cleared between a switch to TEXT input and back to NUMBER.
                        // The same sequence is used on every rejected verification, leaving the
                        // field empty and numeric.
                        binding.pinView.setInputType(Pinview.InputType.TEXT);
                        binding.pinView.setValue("");
                        binding.pinView.setInputType(Pinview.InputType.NUMBER);
                        showMessage(response.body().getMessage());
                    }
                } else {
                    bundle.putString("result", "Failure");
                    logEvent("varifyOtpLoggedUserEvent", bundle);
                    showMessage(getString(R.string.unexpected_error));
                    binding.pinView.setInputType(Pinview.InputType.TEXT);
                    binding.pinView.setValue("");
                    binding.pinView.setInputType(Pinview.InputType.NUMBER);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.unexpected_error));
            }
        };
        // Progress is shown only after the connectivity check passes, and both callback methods
        // hide it.
        showProgress(false);
        WebServiceHelper.verifyotploggeduser(binding.pinView.getValue())
                .enqueue(callback);
    }

    private void verifyOtp() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.network_error));
            return;
        }
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        bundle.putString("result", "Success");
                        logEvent("varifyOtpEvent", bundle);

                        // The code counts as verified only if getIsEmailVerified is "Y" in any
                        // case. In that case, the phone is marked verified on the live user for
                        // PROFILE_TYPE_USER, or on the cached user otherwise, before opening main.
                        // A null or other value logs an extra Failure event and sends the user to
                        // login.
                        if (response.body().getIsEmailVerified() != null && response.body().getIsEmailVerified().equalsIgnoreCase("Y")) {

                            (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)
                                    ? ProfileManager.getUser()
                                    : ProfileManager.getCachedUser()).setEPhoneVerified("Y");

                            ActivityNavigator.openMain(currentActivity, true);
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("varifyOtpEvent", bundle);
                            binding.pinView.setValue("");
                            ActivityNavigator.openLoginFromActivity(currentActivity, true);
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("varifyOtpEvent", bundle);
                        binding.pinView.setInputType(Pinview.InputType.TEXT);
                        binding.pinView.setValue("");
                        binding.pinView.setInputType(Pinview.InputType.NUMBER);
                        showMessage(response.body().getMessage());
                    }
                } else {
                    bundle.putString("result", "Failure");
                    logEvent("varifyOtpEvent", bundle);
                    showMessage(getString(R.string.unexpected_error));
                    binding.pinView.setInputType(Pinview.InputType.TEXT);
                    binding.pinView.setValue("");
                    binding.pinView.setInputType(Pinview.InputType.NUMBER);
                }
            }

            // In this flow a transport failure hides the progress and shows a generic error.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.unexpected_error));
            }
        };

        // The profile type becomes the server's user type. PROFILE_TYPE_USER gives "Passenger" and
        // any other type gives "Driver", so the empty starting value never reaches the call.
        String strUserType = "";
        if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {

            strUserType = "Passenger";
        } else {
            strUserType = "Driver";
        }


        showProgress(false);
        WebServiceHelper.getVerifyOtp(binding.pinView.getValue(), strUserType)
                .enqueue(callback);
    }

    /**
     * Start cooldown to resend otp to user
     */
    private void startResendCooldown() {
        // The timer starts before the control is disabled. Both steps run in the same call on the
        // main thread, so onFinish cannot re-enable it in between.
        startResendTimer();


        // Resend stays disabled and half transparent until the timer in startResendTimer
        // finishes.
        binding.tertiaryText.setEnabled(false);
        binding.tertiaryText.setAlpha(0.5F);

    }


    /**
     * Starts the 30 second timer that enables the resend button again
     */
    public void startResendTimer() {
        try {
            // An older countdown is cancelled first, so a restart after a successful resend leaves
            // only one timer able to re-enable the control.
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            // The total is 30000 ms with 1000 ms ticks. onTick is empty, so only onFinish matters,
            // and it re-enables resend at full opacity about 30 seconds later.
            resendTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    binding.tertiaryText.setEnabled(true);
                    binding.tertiaryText.setAlpha(1.0F);
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resend new/old OTP to user
     */
    private void resendOtp() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.network_error));
            return;
        }
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                        logEvent("resetOtpEvent", bundle);
                        // A successful resend disables the control again for another 30 seconds.
                        // Any failure leaves it enabled, so the user can retry at once.
                        startResendCooldown();
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("resetOtpEvent", bundle);
                        showMessage(response.body().getMessage());
                    }
                } else {
                    bundle.putString("result", "Failure");
                    logEvent("resetOtpEvent", bundle);
                    showMessage(getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.unexpected_error));
            }
        };

        String strUserType = "";
        if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {

            strUserType = "Passenger";
        } else {
            strUserType = "Driver";
        }

        showProgress(false);
        // The second argument is "1" when the screen was opened from the profile and "0"
        // otherwise.
        WebServiceHelper.getResendOtpCall(strUserType,getIntent().getBooleanExtra("isFromProfile",false)?"1":"0").enqueue(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1452 request from onChangePhoneClick with RESULT_OK counts. A null "mobile"
        // extra leaves the prompt unchanged. Otherwise the new number goes into the stored user
        // and the prompt is rebuilt, though an intent phone extra still takes priority there.
        if (requestCode == 1452 && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("mobile");
            if (mobile != null) {
                ProfileManager.getUser().setVPhone(mobile);
                showOtpPrompt();
            }
        }
    }
}
