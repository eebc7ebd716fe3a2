/*
 * Requests a password reset for the address held in the email LiveData. submitForgotPassword first
 * checks that an email is present. requestPasswordReset then checks the network, shows loading and
 * enqueues the web call. The callback hides loading, toasts the server's message or an error text,
 * and logs a forgetPasswordEvent with the user type and a Success or Failure result. resetSent
 * becomes true only when the server body reports success, and dismissResetSuccess sets it back to
 * false for the view to observe.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordViewModel extends AppViewModel {
    String tag = "ForgotPasswordViewModel";
    public MutableLiveData<String> email = new MutableLiveData<>();
    /**
     * The view observes this flag. It becomes true after a successful reset request and false
     * after dismissResetSuccess, and no failure path changes it.
     */
    public MutableLiveData<Boolean> resetSent = new MutableLiveData<>();

    private void requestPasswordReset() {
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.network_error));
            return;
        }
        Callback<BaseResponse> baseResponseApiCallback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                hideLoading();
                Bundle bundle = new Bundle();
                // Only PROFILE_TYPE_USER is labelled Passenger; every other profile type is logged
                // as Driver.
                bundle.putString("userType", ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver");

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast(response.body().getMessage());
                        bundle.putString("result", "Success");
                        logEvent("forgetPasswordEvent", bundle);
                        resetSent.setValue(true);
                    } else {
                        showToast(response.body().getMessage());
                        bundle.putString("result", "Failure");
                        logEvent("forgetPasswordEvent", bundle);
                    }
                } else {
                    bundle.putString("result", "Failure");
                    logEvent("forgetPasswordEvent", bundle);
                    showToast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network failure hides the loading indicator, logs the failure and shows a message.
                hideLoading();
                Bundle bundle = new Bundle();
                bundle.putString("userType", ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver");
                bundle.putString("result", "Failure");
                logEvent("forgetPasswordEvent", bundle);
                showToast(getString(R.string.server_error_web_service));
            }
        };
        // Loading is shown before the call is enqueued, so both callback paths, which begin with
        // hideLoading, close it again.
        showLoading(false);
        // This method is only reached through submitForgotPassword, so the email has already
        // passed the presence check before getValue().trim() runs.
        WebServiceHelper.getForgotPasswordCall(email.getValue().trim()).enqueue(baseResponseApiCallback);
    }

    private boolean isEmailValid() {
        // Only presence is checked, as decided by StringDateUtils.hasValue; the format of the
        // address is not validated here.
        if (!StringDateUtils.hasValue(email.getValue())) {
            showToast(getString(R.string.error_msg_email_required));
            return false;
        }
        return true;
    }

    public void submitForgotPassword() {
        if (isEmailValid()) {
            requestPasswordReset();
        }
    }

    public void dismissResetSuccess() {
        resetSent.setValue(false);
    }
}
