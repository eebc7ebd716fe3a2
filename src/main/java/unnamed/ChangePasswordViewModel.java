/*
 * Validates a password change entered through three LiveData fields and sends it to the backend.
 * changePassword runs validateInputs first, then checks connectivity, then picks the user or the
 * driver endpoint by ProfileManager's profile type. Both callbacks behave the same except for
 * where the auth key comes from and which userType is logged. On success the server message is
 * shown and changeSuccess is set to 1 for the screen to react to.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordViewModel extends AppViewModel {
    public MutableLiveData<String> currentPassword = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public MutableLiveData<Integer> changeSuccess = new MutableLiveData<>();

    public ChangePasswordViewModel() {
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears:
     * current, new and confirm must be present, then confirm must equal new, then new must pass
     * the minimum length of 6.
     */
    private boolean validateInputs() {
        if (!StringDateUtils.hasValue(this.currentPassword.getValue())) {
            this.showToast(this.getString(R.string.error_current_password_required));
            return false;
        } else if (!StringDateUtils.hasValue(this.newPassword.getValue())) {
            this.showToast(this.getString(R.string.error_new_password_required));
            return false;
        } else if (!StringDateUtils.hasValue(this.confirmPassword.getValue())) {
            this.showToast(this.getString(R.string.error_confirm_password_required));
            return false;
        } else if (!StringDateUtils.isEqualNonEmpty(this.confirmPassword.getValue(), this.newPassword.getValue())) {
            this.showToast(this.getString(R.string.error_passwords_do_not_match));
            return false;
        } else if (!StringDateUtils.hasMinLength(this.newPassword.getValue(), 6)) {
            this.showToast(this.getString(R.string.error_password_min_length));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Invalid input returns after its toast without touching the network. Without connectivity, a
     * no-internet toast is shown and loading is never started.
     */
    public void changePassword() {
        if (!this.validateInputs()) {
        } else {
            if (this.isNetworkAvailable()) {
                Call<BaseResponse> call;
                Callback<BaseResponse> callback;
                // Any profile type other than PROFILE_TYPE_USER is handled as a driver, whose auth
                // key comes from the cached user rather than from ProfileManager.getAuthKey().
                if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {
                    this.showLoading(false);
                    call = WebServiceHelper.changepassword(ProfileManager.getAuthKey(), this.currentPassword.getValue(), this.newPassword.getValue());
                    callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("userType", "Passenger");
                            // The braceless if pairs the inner if/else with the body's success
                            // flag and the outer else with an HTTP error. In the HTTP-error case
                            // the toast shows the reason phrase from response.message().
                            if (response.isSuccessful())
                                if (response.body().isSuccess()) {
                                    bundle.putString("result", "Success");
                                    logEvent("changePasswordEvent", bundle);
                                    Log.d("mytag", "onResponse: " + response.body().getMessage());
                                    // Concatenating with "" turns a null message into the text
                                    // "null" before it reaches Toast.
                                    showToast(response.body().getMessage() + "");
                                    // changeSuccess is only ever set to 1 and is never reset here,
                                    // so observers treat any emission as success.
                                    changeSuccess.setValue(1);
                                } else {
                                    bundle.putString("result", "Failure");
                                    logEvent("changePasswordEvent", bundle);
                                    showToast(response.body().getMessage() + "");
                                }
                            else {
                                bundle.putString("result", "Failure");
                                logEvent("changePasswordEvent", bundle);
                                showToast(response.message() + "");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // A transport failure logs the throwable's message and shows a fixed
                            // server-error string. No analytics event is logged on this path.
                            hideLoading();
                            Log.d("mytag", "onFailure: " + t.getMessage());
                            showToast(R.string.server_error_web_service);
                        }
                    };

                } else {
                    this.showLoading(false);
                    // getCachedUser() is dereferenced directly, so a driver profile needs a cached
                    // user before this runs.
                    call = WebServiceHelper.changepasswordDriver(ProfileManager.getCachedUser().getVAuthKey(), this.currentPassword.getValue(), this.newPassword.getValue());
                    callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("userType", "Driver");
                            if (response.isSuccessful())
                                if (response.body().isSuccess()) {
                                    bundle.putString("result", "Success");
                                    logEvent("changePasswordEvent", bundle);
                                    Log.d("mytag", "onResponse: " + response.body().getMessage());
                                    showToast(response.body().getMessage() + "");
                                    changeSuccess.setValue(1);
                                } else {
                                    bundle.putString("result", "Failure");
                                    logEvent("changePasswordEvent", bundle);
                                    showToast(response.body().getMessage() + "");
                                }
                            else {
                                bundle.putString("result", "Failure");
                                logEvent("changePasswordEvent", bundle);
                                showToast(response.message() + "");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            hideLoading();
                            Log.d("mytag", "onFailure: " + t.getMessage());
                            showToast(R.string.server_error_web_service);
                        }
                    };
                }
                // Whichever call and callback were chosen above are enqueued once, after
                // showLoading, so the spinner is up before any reply can arrive.
                call.enqueue(callback);
            } else {
                this.showToast(this.getString(R.string.error_no_internet));
            }

        }
    }
}
