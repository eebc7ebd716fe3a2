/*
 * Runs two login flows and reports their outcome through LiveData fields that the view observes.
 * onLoginClick validates phone and password, then performLogin sends them with coordinates fixed
 * at 0.0. On success it saves the returned user and its ride-cancel reasons and sets
 * verifiedResult or unverifiedResult from the phone-verified flag. socialLogin sends the social
 * account data, the location stored by setLocation and the Firebase token, and the response status
 * picks new-user navigation, existing-user sign-in or a message. Every handled response logs a
 * loginEvent with user type, login source and result, while transport failures only toast.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivia.android.R;
import com.melrivia.android.models.User;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends AppViewModel {
    String tag = "LoginViewModel";

    public MutableLiveData<String> phoneInput = new MutableLiveData<>();
    public MutableLiveData<String> passwordInput = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifiedResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> unverifiedResult = new MutableLiveData<>();
    public MutableLiveData<LoginNavigationEvent> passengerLoginResult = new MutableLiveData<>();
    /**
     * Set through setLocation and read only by socialLogin. If it is still null there, building
     * the request throws inside that method's try block, so nothing is enqueued.
     */
    LatLng location;


    /**
     * Checks the phone before the password and stops at the first missing value, so at most one
     * toast appears.
     */
    private boolean validateLoginInputs() {
        if (!StringDateUtils.hasValue(phoneInput.getValue())) {
            showToast(R.string.error_msg_phone_required);
            return false;
        }

        if (!StringDateUtils.hasValue(passwordInput.getValue())) {
            showToast(R.string.msg_password_required);
            return false;
        }

        return true;
    }


    private void performLogin() {
        if (!isNetworkAvailable()) {
            showToast(R.string.network_error);
            return;
        }
        AppLog.log("mytag", "onItemClick: lat long  " + 0.0 + "  " + 0.0);

        Callback<UserResponse> apiCallback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, final Response<UserResponse> response) {
                hideLoading();
                Bundle bundle = new Bundle();



                // A phone and password login is always recorded as a Driver login made through the
                // App.
                bundle.putString("userType", "Driver");
                bundle.putString("loginWith", "App");


                if (response.isSuccessful()) {

                    if (response.body().isSuccess()) {
                        User user = response.body().getUser();
                        ProfileManager.saveUser(user);
                        PreferenceManager.getInstance().setCancelReasons(response.body().getUser().getRideCancelReason());

                        bundle.putString("result", "Success");
                        logEvent("loginEvent", bundle);
                        // Both Y and YES, in any letter case, count as verified; any other value,
                        // including N, routes to unverifiedResult.
                        if (user.getEPhoneVerified().equalsIgnoreCase("Y") || user.getEPhoneVerified().equalsIgnoreCase("YES")) {
                            verifiedResult.setValue(true);
                        } else {
                            unverifiedResult.setValue(true);
                        }
                    } else {
                        showToast(response.body().getMessage());
                        bundle.putString("result", "Failure");
                        logEvent("loginEvent", bundle);
                    }
                } else {
                    showToast(R.string.server_error);
                    bundle.putString("result", "Failure");
                    logEvent("loginEvent", bundle);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideLoading();
                showToast(R.string.server_error_web_service);
            }
        };
        showLoading(false);


        // The phone number is trimmed but the password is sent exactly as typed. Latitude and
        // longitude are both sent as the string 0.0, not taken from the stored location.
        WebServiceHelper.userLogin(phoneInput.getValue().trim(),
                passwordInput.getValue(), String.valueOf(0.0), String.valueOf(0.0)).enqueue(apiCallback);
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void socialLogin(final String device_token, final String emailID, final String loginStatus, final String firstName, final String lastName, final String profilePic, final String birthdayDate, final String gender) {
        if (!isNetworkAvailable()) {
            showToast((R.string.network_error));
            return;
        }
        Callback<UserResponse> apiCallback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, final Response<UserResponse> response) {
                hideLoading();
                Bundle bundle = new Bundle();

                bundle.putString("userType", "Passenger");
                bundle.putString("loginWith", loginStatus);
                if (response.isSuccessful()) {

                    // The social profile details are handed to the view through
                    // passengerLoginResult; no user is saved in this branch.
                    if (response.body().getStatus() == 1) {//New User
                        LoginNavigationEvent navigationEvent = new LoginNavigationEvent(device_token, firstName, lastName, emailID, profilePic, loginStatus);
                        bundle.putString("result", "Success");
                        logEvent("loginEvent", bundle);
                        passengerLoginResult.setValue(navigationEvent);

                    } else if (response.body().getStatus() == 2) {//Old User
                        bundle.putString("result", "Success");
                        logEvent("loginEvent", bundle);
                        showToast(response.body().getMessage());
                        PreferenceManager.getInstance().setCancelReasons(response.body().getUser().getRideCancelReason());
                        ProfileManager.saveUser(response.body().getUser());
                        ProfileManager.setAuthKey(response.body().getUser().getVAuthKey());

                        // Unlike performLogin, only N in any letter case counts as unverified
                        // here, so a value such as NO is treated as verified.
                        if (response.body().getUser().getEPhoneVerified().equalsIgnoreCase("N")) {
                            unverifiedResult.setValue(true);
                        } else {
                            verifiedResult.setValue(true);
                        }
                    } else if (response.body().getStatus() == 3) {
                        showToast("" + response.body().getMessage());
                    } else {
                        // The toast joins the numeric status, the wrong_message text and the
                        // server message. For example, status 4 produces 4 followed directly by
                        // both texts.
                        showToast(response.body().getStatus() + getString(R.string.wrong_message)+response.body().getMessage());
                    }
                } else {
                    showToast("" + response.message());
                }
                // Only statuses 1 and 2 store a result. Status 3, any other status or an
                // unsuccessful HTTP response therefore logs exactly one Failure event here.
                if (bundle.getString("result") == null) {
                    bundle.putString("result", "Failure");
                    logEvent("loginEvent", bundle);
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideLoading();
                AppLog.log("mytag", "onFailure: " + t.getMessage());
                showToast(""+t.getMessage());
            }
        };
        showLoading(false);
        try {
            // The location coordinates and the Firebase token are read while the call is being
            // built. Any exception thrown there is printed and the request is not sent.
            WebServiceHelper.sociallogin(device_token, emailID.trim(),
                    loginStatus, String.valueOf(location.latitude), String.valueOf(location.longitude), "A", FirebaseInstanceId.getInstance().getToken(), "1", birthdayDate, gender).enqueue(apiCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoginClick() {
        if (validateLoginInputs()) {
            performLogin();
        }
    }
}
