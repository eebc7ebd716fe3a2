/*
 * Wraps the driver's trip web calls, and each call publishes its result to its own LiveData field.
 * Every method first checks the network and toasts network_error when it is down; loadTodayTrip
 * also publishes null in that case. Start, status change, complete and cancel show loading before
 * enqueueing, hide it in both callbacks and log a Success or Failure analytics event.
 * loadTripDetails shows loading but logs nothing, while loadUserDetails and loadTodayTrip run
 * without a loading indicator. startTripResult is filled by both startTrip and loadTripDetails, so
 * an observer cannot tell which call produced a value.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TodayTripResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.UserResponse;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripViewModel2 extends AppViewModel {
    private String TAG = TripViewModel2.class.getSimpleName();

    public final MutableLiveData<UserResponse> userResult = new MutableLiveData<>();
    public final MutableLiveData<TodayTripResponse> todayTripResult = new MutableLiveData<>();
    /**
     * Shared by startTrip and loadTripDetails; both publish only bodies that report success.
     */
    public final MutableLiveData<TripDetailsResponse> startTripResult = new MutableLiveData<>();
    public final MutableLiveData<TripDetailsResponse> statusChangeResult = new MutableLiveData<>();
    public final MutableLiveData<TripDetailsResponse> completeTripResult = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> cancelTripResult = new MutableLiveData<>();

    /**
     * Calls the two-argument startTripToday with the trip id in the position where startTrip
     * passes Start. The server message is toasted whether or not the body reports success, and
     * only success reaches completeTripResult.
     */
    public void completeTrip(String eTripType, String tripid) {
        if (isNetworkAvailable()) {
            Callback<TripDetailsResponse> apiCallback = new Callback<TripDetailsResponse>() {
                @Override
                public void onResponse(Call<TripDetailsResponse> call, final Response<TripDetailsResponse> response) {

                    hideLoading();
                    Bundle bundle = new Bundle();
                    if (response.isSuccessful()) {

                        showToast("" + response.body().getMessage());
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent("completeTripEvent", bundle);
                            completeTripResult.setValue(response.body());

                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("completeTripEvent", bundle);
                        }

                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("completeTripEvent", bundle);
                        showToast("" + response.message());
                    }
                }

                // Transport failures toast request_failed and log no analytics event.
                @Override
                public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                    hideLoading();
                    showToast(getString(R.string.request_failed));
                    Log.e(TAG, "onFailure: " + t.getMessage());
                }
            };
            showLoading(false);
            WebServiceHelper.startTripToday(eTripType, tripid).enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
        }

    }

    /**
     * ePlaceStatus is both sent to the server and recorded as tripStatus in the analytics event.
     */
    public void updateTripStatus(String eTripType, String ePlaceStatus, String tripid) {
        if (isNetworkAvailable()) {
            Callback<TripDetailsResponse> apiCallback = new Callback<TripDetailsResponse>() {
                @Override
                public void onResponse(Call<TripDetailsResponse> call, final Response<TripDetailsResponse> response) {

                    hideLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("tripStatus", ePlaceStatus);
                    // The body is handled when HTTP succeeded or when a body is present with
                    // status 11, and isSuccess then picks success or failure. For example, an HTTP
                    // error without a body falls to the else branch and toasts response.message().
                    if (response.isSuccessful() || (response.body() != null && response.body().getStatus() == 11)) {
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            statusChangeResult.setValue(response.body());
                        } else {
                            bundle.putString("result", "Failure");
                            showToast("" + response.body().getMessage());
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        showToast("" + response.message());
                    }
                    // One event is logged after whichever branch ran, rather than inside each
                    // branch.
                    logEvent("tripStatusChangeEvent", bundle);
                }

                @Override
                public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                    hideLoading();
                    showToast(getString(R.string.request_failed));
                    Log.e(TAG, "onFailure: " + t.getMessage());
                }
            };
            showLoading(false);
            WebServiceHelper.startTripToday(eTripType, ePlaceStatus, tripid).enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
        }

    }

    /**
     * Sends the trip type with the fixed value Start. The server message is toasted for both body
     * outcomes, and only success reaches startTripResult.
     */
    public void startTrip(String eTripType) {
        if (isNetworkAvailable()) {
            Callback<TripDetailsResponse> apiCallback = new Callback<TripDetailsResponse>() {
                @Override
                public void onResponse(Call<TripDetailsResponse> call, final Response<TripDetailsResponse> response) {

                    hideLoading();
                    Bundle bundle = new Bundle();
                    if (response.isSuccessful()) {

                        if (response.body().isSuccess()) {
                            showToast("" + response.body().getMessage());
                            bundle.putString("result", "Success");
                            logEvent("startTripEvent", bundle);
                            startTripResult.setValue(response.body());

                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("startTripEvent", bundle);
                            showToast("" + response.body().getMessage());

                        }

                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("startTripEvent", bundle);
                        showToast("" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                    hideLoading();
                    showToast("" + getString(R.string.request_failed));
                    Log.d("mytag", "onFailure: " + t.getMessage());
                }
            };
            showLoading(false);
            WebServiceHelper.startTripToday(eTripType, "Start").enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
        }

    }

    /**
     * The result reaches cancelTripResult only when the body reports success; the server message
     * is toasted in both cases.
     */
    public void cancelTripByDriver(String driverId, String tripReason) {
        if (isNetworkAvailable()) {
            Callback<BaseResponse> apiCallback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {

                    hideLoading();
                    Bundle bundle = new Bundle();
                    if (response.isSuccessful()) {

                        showToast("" + response.body().getMessage());
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent("cancelTripByDriver", bundle);
                            cancelTripResult.setValue(response.body());

                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("cancelTripByDriver", bundle);
                        }

                    } else {
                        // Any unsuccessful HTTP response logs Failure and toasts the HTTP status
                        // message.
                        bundle.putString("result", "Failure");
                        bundle.putString("result", "Failure");
                        logEvent("cancelTripByDriver", bundle);
                        showToast("" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    showToast(getString(R.string.request_failed));
                    Log.e(TAG, "onFailure: " + t.getMessage());
                }
            };
            showLoading(false);
            WebServiceHelper.cancelUserTripByDriver(driverId, tripReason).enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
        }

    }


    /**
     * Publishes to startTripResult only when both HTTP and body succeed. Every other outcome is
     * silent apart from hiding loading and a log line on transport failure.
     */
    public void loadTripDetails(String trip_id) {
        if (isNetworkAvailable()) {
            Callback<TripDetailsResponse> apiCallback = new Callback<TripDetailsResponse>() {
                @Override
                public void onResponse(Call<TripDetailsResponse> call, Response<TripDetailsResponse> response) {
                    hideLoading();
                    // The && stops body() from being read unless the HTTP call succeeded.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        startTripResult.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                    hideLoading();
                    Log.d("mytag", "onFailure: " + t.getMessage());
                }
            };
            showLoading(false);
            WebServiceHelper.getTripDetailsDriverCall(trip_id).enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
        }
    }

    /**
     * Runs without a loading indicator. Only a successful body reaches userResult, and failures
     * are printed without any toast.
     */
    public void loadUserDetails() {

        if (isNetworkAvailable()) {
            Callback<UserResponse> callback = new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            userResult.setValue(response.body());
                        }

                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            };
            // The call is enqueued with no showLoading, so neither callback has anything to hide.
            WebServiceHelper.getUserDetailsForCheck().enqueue(callback);
        } else {
            showToast(getString(R.string.network_error));
        }
    }


    /**
     * Any outcome other than a successful body publishes null. Observers therefore receive null
     * for a failed body, an HTTP error, a transport failure or a missing network.
     */
    public void loadTodayTrip() {
        if (isNetworkAvailable()) {
            Callback<TodayTripResponse> apiCallback = new Callback<TodayTripResponse>() {
                @Override
                public void onResponse(Call<TodayTripResponse> call, final Response<TodayTripResponse> response) {
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        todayTripResult.setValue(response.body());
                    } else {
                        todayTripResult.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<TodayTripResponse> call, Throwable t) {
                    todayTripResult.setValue(null);
                }
            };

            WebServiceHelper.getTodayTripCall().enqueue(apiCallback);
        } else {
            showToast(getString(R.string.network_error));
            todayTripResult.setValue(null);
        }

    }

}
