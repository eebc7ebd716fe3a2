/*
 * Drives trip screens: accepting or rejecting a trip request, and loading trip details for a
 * driver view or a user view. Each method checks connectivity, shows loading and enqueues a
 * WebServiceHelper call, and its callback hides loading and publishes to LiveData.
 * acceptRejectResult is set on a successful accept or reject, tripDetails receives loaded data,
 * and tripStatus is set to 1 whenever user trip details cannot be loaded.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.models.TripDetailsModel;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetialsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripViewModel extends AppViewModel {
    public MutableLiveData<Integer> tripStatus = new MutableLiveData<>();
    public MutableLiveData<TripDetailsModel> tripDetails = new MutableLiveData<>();
    public MutableLiveData<Integer> acceptRejectResult = new MutableLiveData<>();

    public TripViewModel() {
    }

    /**
     * action is sent to the server as given. Only "Accept", in any letter case, is logged as
     * acceptTripEvent; every other value is logged as rejectTripEvent.
     */
    public void manageTripRequest(final String action, String tripId, String authKey) {
        if (isNetworkAvailable()) {
            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    String event = action.equalsIgnoreCase("Accept") ? "acceptTripEvent" : "rejectTripEvent";
                    // When response.isSuccessful() is false, response.body() is never read; the toast shows
                    // response.message() instead.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent(event, bundle);
                            showToast(response.body().getMessage() + "");
                            // acceptRejectResult is only ever set to 1, and only on success.
                            // Failures produce a toast and an analytics event but no LiveData
                            // value.
                            acceptRejectResult.setValue(1);
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent(event, bundle);
                            showToast(response.body().getMessage() + "");
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent(event, bundle);
                        showToast(response.message() + "");
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    // A transport failure hides loading, logs the message and shows a toast; no
                    // result value follows.
                    Log.d("mytag", "onFailure: " + t.getMessage());
                    showToast(getString(R.string.error_something_went_wrong));

                }
            };
            showLoading(false);
            Call<BaseResponse> apiCall = WebServiceHelper.triprequestManage(authKey, action, tripId);
            apiCall.enqueue(callback);
        } else {

            showToast(getString(R.string.error_no_internet));
        }
    }


    /**
     * Every failure inside the callback sets tripDetails to null, so observers get null both for a
     * server refusal and for a failed call. Offline, only the toast is shown and nothing is
     * published.
     */
    public void fetchTripDetails(String tripId) {
        if (isNetworkAvailable()) {
            Callback<TripDetialsResponse> callback = new Callback<TripDetialsResponse>() {
                @Override
                public void onResponse(Call<TripDetialsResponse> call, Response<TripDetialsResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            tripDetails.setValue(response.body().getData());
                        } else {

                            showToast(response.body().getMessage() + "");
                            tripDetails.setValue(null);
                        }
                    } else {
                        showToast(response.message() + "");
                        tripDetails.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<TripDetialsResponse> call, Throwable t) {
                    tripDetails.setValue(null);
                    showToast(getString(R.string.error_something_went_wrong));
                    hideLoading();

                }
            };
            showLoading(false);
            Call<TripDetialsResponse> apiCall = WebServiceHelper.getTripDetails(tripId);
            apiCall.enqueue(callback);
        } else {
            showToast(getString(R.string.error_no_internet));
        }
    }


    /**
     * Unlike fetchTripDetails, failures here leave tripDetails untouched and set tripStatus to 1
     * instead, so observers can tell a missing or failed trip apart from a loaded one.
     */
    public void fetchUserTripDetails(String tripId) {

        // A null or blank id counts as no trip, so tripStatus becomes 1 at once and no request is
        // made. For example, "  " trims to empty and takes this path.
        if (tripId == null || tripId.trim().isEmpty()) {
            tripStatus.setValue(1);
            return;
        }

        if (isNetworkAvailable()) {
            Callback<TripDetialsResponse> callback = new Callback<TripDetialsResponse>() {
                @Override
                public void onResponse(Call<TripDetialsResponse> call, Response<TripDetialsResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            tripDetails.setValue(response.body().getData());
                        } else {
                            showToast(response.body().getMessage() + "");
                            tripStatus.setValue(1);
                        }
                    } else {
                        showToast(response.message() + "");
                        tripStatus.setValue(1);
                    }
                }

                @Override
                public void onFailure(Call<TripDetialsResponse> call, Throwable t) {
                    hideLoading();
                    // A transport failure shows no toast; only the status change is published.
                    tripStatus.setValue(1);

                }
            };
            showLoading(false);
            Call<TripDetialsResponse> apiCall = WebServiceHelper.getUserTripDetails(tripId);
            apiCall.enqueue(callback);
        } else {
            // On this offline path only the toast is shown and tripStatus is not set.
            showToast(getString(R.string.error_no_internet));
        }
    }
}
