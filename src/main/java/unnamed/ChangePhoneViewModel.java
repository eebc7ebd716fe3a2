package unnamed;

import android.os.Bundle;

import com.melrivia.android.models.Country;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.CountriesResponse;

/**
 * Phone-number form with a selected country. submit() validates the number, then takes one of two
 * request paths depending on isChangeNumber.
 */
public class ChangePhoneViewModel extends AppViewModel {
    String tag = "ChangePhoneViewModel";
    public mc<String> phoneNumber = new mc<>();
    public mc<Boolean> numberChanged = new mc<>();
    public mc<String> errorMessage = new mc<>();
    public mc<CountriesResponse> countries = new mc<>();
    public mc<Country> selectedCountry = new mc<>();
    /**
     * Set before submit(). True runs changeMobileNumber, which calls updatemobilenumber; false
     * runs updateMobileNumber, which calls changemobilenumber.
     */
    public boolean isChangeNumber;

    public ChangePhoneViewModel() {
    }

    /**
     * Sends the user id, account id and country id along with the trimmed number, and passes the
     * literal "Driver" as the role argument.
     */
    private void updateMobileNumber() {
        // With no country selected, no request is sent; countries receives null alongside the
        // toast.
        if (selectedCountry.a() == null) {
            showToast(getString2(2131755317));
            countries.b(null);
            return;
        }
        if (isNetworkAvailable()) {
            ekq<BaseResponse> callback = new ekq<BaseResponse>() {
                @Override
                public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    // The analytics role comes from the profile type, not from the role string
                    // sent in the request.
                    bundle.putString("userType", ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver");
                    if (response.c()) {
                        if (response.d().isSuccess()) {
                            showToast(response.d().getMessage());
                            bundle.putString("result", "Success");
                            logEvent("forgetPasswordEvent", bundle);
                            numberChanged.b(true);
                        } else {
                            errorMessage.b(response.d().getMessage());
                            bundle.putString("result", "Failure");
                            logEvent("forgetPasswordEvent", bundle);
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("forgetPasswordEvent", bundle);
                        errorMessage.b((getString2(2131755814)));

                    }

                }

                @Override
                public void a(eko<BaseResponse> call, Throwable t) {
                    hideLoading();
                    errorMessage.b((getString2(2131755814)));

                }
            };
            showLoading(false);

            eko<BaseResponse> apiCall = WebServiceHelper.changemobilenumber(
                    String.valueOf(ProfileManager.getUser().getIUserId())
                    , this.phoneNumber.a().trim()
                    , "Driver"
                    , String.valueOf(selectedCountry.a().getiCountryId())
                    , String.valueOf(ProfileManager.getUser().getUserAccountId())
            );
            apiCall.a(callback);

        } else {
            showToast(getString2(2131755508));

        }


    }

    /**
     * Sends only the trimmed number and the country id. The analytics event name depends on the
     * profile type.
     */
    private void changeMobileNumber() {
        if (selectedCountry.a() == null) {
            showToast(getString2(2131755317));
            countries.b(null);
            return;
        }
        if (isNetworkAvailable()) {
            ekq<BaseResponse> callback = new ekq<BaseResponse>() {
                @Override
                public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    String eventName = "", userType = "";
                    if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {
                        eventName = "changeNumberUser";
                        userType = "Passenger";
                    } else {
                        eventName = "changeNumberDriver";
                        userType = "Driver";
                    }
                    // The event name itself is the bundle key and the role is its value, e.g.
                    // "changeNumberUser" maps to "Passenger".
                    bundle.putString(eventName, userType);
                    if (response.c()) {
                        if (response.d().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent(eventName, bundle);
                            numberChanged.b(true);
                        } else {
                            errorMessage.b(response.d().getMessage());
                            bundle.putString("result", "Failure");
                            logEvent(eventName, bundle);
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent(eventName, bundle);
                        errorMessage.b((getString2(2131755814)));

                    }

                }

                @Override
                public void a(eko<BaseResponse> call, Throwable t) {
                    hideLoading();
                    errorMessage.b((getString2(2131755814)));

                }
            };
            showLoading(false);

            eko<BaseResponse> apiCall = WebServiceHelper.updatemobilenumber(
                    this.phoneNumber.a().trim(),
                    String.valueOf(selectedCountry.a().getiCountryId())
            );
            apiCall.a(callback);

        } else {
            showToast(getString2(2131755508));

        }

    }

    /**
     * Length is counted before trimming, while requests send the trimmed value. For example, "
     * 12345" counts as 6 here, but only the 5 digits are sent.
     */
    private boolean validatePhone() {
        if (!StringDateUtils.hasValue(this.phoneNumber.a())) {
            this.showToast(this.getString2(2131755315));
            return false;
        } else if (this.phoneNumber.a().length() < 6) {
            this.showToast(this.getString2(2131755793));
            return false;
        } else {
            return true;
        }
    }

    public void submit() {
        if (!this.validatePhone()) {
        } else {
            if (isChangeNumber)
                changeMobileNumber();
            else updateMobileNumber();
        }
    }

    public void loadCountries() {
        if (isNetworkAvailable()) {
            ekq<CountriesResponse> callback = new ekq<CountriesResponse>() {
                @Override
                public void a(eko<CountriesResponse> call, ele<CountriesResponse> response) {
                    hideLoading();
                    if (response.c()) {
                        // A successful response whose country list is null or empty is treated
                        // like a failure: the server message is toasted and countries receives
                        // null.
                        if (response.d().isSuccess()
                                && response.d().getCountries() != null
                                && response.d().getCountries().size() > 0
                                ) {
                            countries.b(response.d());

                        } else {
                            showToast(response.d().getMessage());
                            countries.b(null);
                        }
                    } else {
                        showToast(2131755814);
                        countries.b(null);
                    }
                }

                @Override
                public void a(eko<CountriesResponse> call, Throwable t) {
                    hideLoading();
                    showToast(2131755814);
                    countries.b(null);
                }
            };
            showLoading(false);
            eko<CountriesResponse> apiCall = WebServiceHelper.getCountries();
            apiCall.a(callback);
        } else {
            // Every path of loadCountries, including this offline one, gives countries a value, so
            // observers always receive an outcome.
            showToast(getString2(2131755508));
            countries.b(null);

        }
    }
}
