/*
 * Collects a phone number and a country, submits them through one of two endpoints chosen by
 * isChangeNumber, and loads the country list that feeds selectedCountry. submit validates the
 * number and then calls changeMobileNumber or updateMobileNumber. Each of those guards on a
 * selected country and on connectivity, shows loading, and its callback publishes numberChanged on
 * success or errorMessage otherwise. loadCountries publishes the response into countries, or null
 * when loading fails.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.models.Country;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.CountriesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneViewModel extends AppViewModel {
    String tag = "ChangePhoneViewModel";
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> numberChanged = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<CountriesResponse> countries = new MutableLiveData<>();
    public MutableLiveData<Country> selectedCountry = new MutableLiveData<>();
    /**
     * Set by the screen before submit. True routes through changeMobileNumber and the
     * updatemobilenumber endpoint; false routes through updateMobileNumber and the
     * changemobilenumber endpoint, which also sends the user and account ids.
     */
    public boolean isChangeNumber;

    public ChangePhoneViewModel() {
    }

    /**
     * Calls the changemobilenumber endpoint with the logged-in user's id and account id and a
     * fixed user type of "Driver".
     */
    private void updateMobileNumber() {
        // The request cannot carry a country id without a selected country. The method therefore
        // shows an error and sets countries to null, which observers of the country list receive
        // the same way as a failed load.
        if (selectedCountry.getValue() == null) {
            showToast(getString(R.string.error_something_went_wrong));
            countries.setValue(null);
            return;
        }
        if (isNetworkAvailable()) {
            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    // The analytics userType follows the profile: PROFILE_TYPE_USER logs
                    // Passenger, and any other type logs Driver.
                    bundle.putString("userType", ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver");
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only this path shows the server's success message as a toast;
                            // changeMobileNumber sets numberChanged without one.
                            showToast(response.body().getMessage());
                            bundle.putString("result", "Success");
                            logEvent("forgetPasswordEvent", bundle);
                            numberChanged.setValue(true);
                        } else {
                            errorMessage.setValue(response.body().getMessage());
                            bundle.putString("result", "Failure");
                            logEvent("forgetPasswordEvent", bundle);
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("forgetPasswordEvent", bundle);
                        errorMessage.setValue((getString(R.string.error_try_again)));

                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    errorMessage.setValue((getString(R.string.error_try_again)));

                }
            };
            showLoading(false);

            // phoneNumber is trimmed here but validated untrimmed, so surrounding spaces count
            // toward the six-character check in validatePhone.
            Call<BaseResponse> apiCall = WebServiceHelper.changemobilenumber(
                    String.valueOf(ProfileManager.getUser().getIUserId())
                    , this.phoneNumber.getValue().trim()
                    , "Driver"
                    , String.valueOf(selectedCountry.getValue().getiCountryId())
                    , String.valueOf(ProfileManager.getUser().getUserAccountId())
            );
            apiCall.enqueue(callback);

        } else {
            showToast(getString(R.string.error_no_internet));

        }


    }

    /**
     * Sends only the trimmed number and the country id to the updatemobilenumber endpoint; no user
     * id is passed.
     */
    private void changeMobileNumber() {
        if (selectedCountry.getValue() == null) {
            showToast(getString(R.string.error_something_went_wrong));
            countries.setValue(null);
            return;
        }
        if (isNetworkAvailable()) {
            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    // The event name and the userType both depend on the profile: a user logs
                    // changeNumberUser with Passenger, and anyone else logs changeNumberDriver
                    // with Driver.
                    String eventName = "", userType = "";
                    if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {
                        eventName = "changeNumberUser";
                        userType = "Passenger";
                    } else {
                        eventName = "changeNumberDriver";
                        userType = "Driver";
                    }
                    // The event name itself is the bundle key, so a driver's bundle holds
                    // changeNumberDriver = Driver alongside result.
                    bundle.putString(eventName, userType);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent(eventName, bundle);
                            numberChanged.setValue(true);
                        } else {
                            errorMessage.setValue(response.body().getMessage());
                            bundle.putString("result", "Failure");
                            logEvent(eventName, bundle);
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent(eventName, bundle);
                        errorMessage.setValue((getString(R.string.error_try_again)));

                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    errorMessage.setValue((getString(R.string.error_try_again)));

                }
            };
            showLoading(false);

            Call<BaseResponse> apiCall = WebServiceHelper.updatemobilenumber(
                    this.phoneNumber.getValue().trim(),
                    String.valueOf(selectedCountry.getValue().getiCountryId())
            );
            apiCall.enqueue(callback);

        } else {
            showToast(getString(R.string.error_no_internet));

        }

    }

    /**
     * Once hasValue accepts the input, length() counts every character, spaces included. A
     * five-character entry such as 12345 gets the too-short toast, while 123456 passes.
     */
    private boolean validatePhone() {
        if (!StringDateUtils.hasValue(this.phoneNumber.getValue())) {
            this.showToast(this.getString(R.string.error_phone_required));
            return false;
        } else if (this.phoneNumber.getValue().length() < 6) {
            this.showToast(this.getString(R.string.error_phone_too_short));
            return false;
        } else {
            return true;
        }
    }

    /**
     * A failed validation returns after its toast and nothing is sent.
     */
    public void submit() {
        if (!this.validatePhone()) {
        } else {
            if (isChangeNumber)
                changeMobileNumber();
            else updateMobileNumber();
        }
    }

    /**
     * Every failure path, offline included, sets countries to null. Observers can treat null as a
     * failed load, and any non-null value is a non-empty list.
     */
    public void loadCountries() {
        if (isNetworkAvailable()) {
            Callback<CountriesResponse> callback = new Callback<CountriesResponse>() {
                @Override
                public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        // A missing or empty country list counts as failure even when the server
                        // reports success, and the server's message is shown instead.
                        if (response.body().isSuccess()
                                && response.body().getCountries() != null
                                && response.body().getCountries().size() > 0
                                ) {
                            countries.setValue(response.body());

                        } else {
                            showToast(response.body().getMessage());
                            countries.setValue(null);
                        }
                    } else {
                        showToast(R.string.error_try_again);
                        countries.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<CountriesResponse> call, Throwable t) {
                    hideLoading();
                    showToast(R.string.error_try_again);
                    countries.setValue(null);
                }
            };
            showLoading(false);
            Call<CountriesResponse> apiCall = WebServiceHelper.getCountries();
            apiCall.enqueue(callback);
        } else {
            showToast(getString(R.string.error_no_internet));
            countries.setValue(null);

        }
    }
}
