package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

/**
 * Change-password form state. changeSuccess receives 1 only after the server reports success.
 */
public class ChangePasswordViewModel extends AppViewModel {
    public mc<String> currentPassword = new mc<>();
    public mc<String> newPassword = new mc<>();
    public mc<String> confirmPassword = new mc<>();
    public mc<Integer> changeSuccess = new mc<>();

    public ChangePasswordViewModel() {
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears: all three
     * fields present, confirmation equal to the new password, then a minimum length of 6.
     */
    private boolean validateInputs() {
        if (!StringDateUtils.hasValue(this.currentPassword.a())) {
            this.showToast(this.getString2(2131755785));
            return false;
        } else if (!StringDateUtils.hasValue(this.newPassword.a())) {
            this.showToast(this.getString2(2131755784));
            return false;
        } else if (!StringDateUtils.hasValue(this.confirmPassword.a())) {
            this.showToast(this.getString2(2131755308));
            return false;
        } else if (!StringDateUtils.isEqualNonEmpty(this.confirmPassword.a(), this.newPassword.a())) {
            this.showToast(this.getString2(2131755551));
            return false;
        } else if (!StringDateUtils.hasMinLength(this.newPassword.a(), 6)) {
            this.showToast(this.getString2(2131755795));
            return false;
        } else {
            return true;
        }
    }

    /**
     * A failed validation ends after its toast; no network check or request follows.
     */
    public void changePassword() {
        if (!this.validateInputs()) {
        } else {
            if (this.isNetworkAvailable()) {
                eko<BaseResponse> call;
                ekq<BaseResponse> callback;
                // Only PROFILE_TYPE_USER uses changepassword with ProfileManager.getAuthKey().
                // Every other profile type uses changepasswordDriver with the cached user's key.
                if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {
                    this.showLoading(false);
                    call = WebServiceHelper.changepassword(ProfileManager.getAuthKey(), this.currentPassword.a(), this.newPassword.a());
                    callback = new ekq<BaseResponse>() {
                        @Override
                        public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                            hideLoading();
                            Bundle bundle = new Bundle();
                            // Both roles log the same event name; userType tells them apart.
                            bundle.putString("userType", "Passenger");
                            if (response.c())
                                if (response.d().isSuccess()) {
                                    bundle.putString("result", "Success");
                                    logEvent("changePasswordEvent", bundle);
                                    Log.d("mytag", "onResponse: " + response.d().getMessage());
                                    showToast(response.d().getMessage() + "");
                                    changeSuccess.b(1);
                                } else {
                                    bundle.putString("result", "Failure");
                                    logEvent("changePasswordEvent", bundle);
                                    showToast(response.d().getMessage() + "");
                                }

                        }

                        @Override
                        public void a(eko<BaseResponse> call, Throwable t) {
                            hideLoading();
                            Log.d("mytag", "onFailure: " + t.getMessage());

                        }
                    };

                } else {
                    this.showLoading(false);
                    // ProfileManager.getCachedUser() must not be null here, or this throws after
                    // loading is shown and before any request is sent.
                    call = WebServiceHelper.changepasswordDriver(ProfileManager.getCachedUser().getVAuthKey(), this.currentPassword.a(), this.newPassword.a());
                    callback = new ekq<BaseResponse>() {
                        @Override
                        public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("userType", "Driver");
                            if (response.c())
                                if (response.d().isSuccess()) {
                                    bundle.putString("result", "Success");
                                    logEvent("changePasswordEvent", bundle);
                                    Log.d("mytag", "onResponse: " + response.d().getMessage());
                                    showToast(response.d().getMessage() + "");
                                    changeSuccess.b(1);
                                } else {
                                    bundle.putString("result", "Failure");
                                    logEvent("changePasswordEvent", bundle);
                                    showToast(response.d().getMessage() + "");
                                }

                        }

                        @Override
                        public void a(eko<BaseResponse> call, Throwable t) {
                            hideLoading();
                            Log.d("mytag", "onFailure: " + t.getMessage());

                        }
                    };
                }
                // Started only once the branch has built both the request and its matching
                // callback.
                call.a(callback);
            } else {
                this.showToast(this.getString2(2131755508));
            }

        }
    }
}
