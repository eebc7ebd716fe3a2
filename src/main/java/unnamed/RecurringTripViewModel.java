/*
 * Calls the recurring-trip web services asynchronously and publishes each outcome on LiveData for
 * a screen to observe. Both update methods share one pattern: check the network, show loading,
 * enqueue a Retrofit call, then in the callback hide loading, toast the server's message and
 * publish the body to updateResult only when the body reports success. loadRecurringTrips picks
 * the driver endpoint or the user endpoint by role, then publishes either the successful body or
 * null, so observers read null as a failed load. The network check, toasts and loading state are
 * inherited from AppViewModel.
 */
package unnamed;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.RecurringTripResponce;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the recurring trip list and sends trip updates. Results are published through the
 * MutableLiveData fields.
 */
public class RecurringTripViewModel extends AppViewModel {
    /**
     * Receives the bodies of successful updates from either update method; failed updates leave
     * its value unchanged.
     */
    public MutableLiveData<BaseResponse> updateResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> actionResult= new MutableLiveData<>();
    public MutableLiveData<RecurringTripResponce> tripsResult= new MutableLiveData<>();
    /**
     * True from the moment a trip load is enqueued until its callback runs, whichever way that
     * callback ends.
     */
    boolean isLoading;

    public void updateRecurringTrip(String id, String parentId, String startPoint, String endPoint, String time, String date) {
        if(isNetworkAvailable()) {
            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    // An HTTP success still toasts the body's message even when the body reports
                    // failure; only a body that reports success reaches updateResult.
                    if (response.isSuccessful()) {
                        showToast(response.body().getMessage());
                        if (response.body().isSuccess()) {
                            updateResult.setValue(response.body());
                        }
                    } else {
                        // For an HTTP error status, the toast shows the response's status message
                        // instead of a body message.
                        showToast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport failure with no response at all: loading is hidden, a generic
                    // server-error text is shown, and nothing is published.
                    hideLoading();
                    showToast(R.string.server_error_web_service);
                }
            };

            // Shown before the call is enqueued; every callback path hides it again.
            showLoading(false);
            Call<BaseResponse> call = WebServiceHelper.updateRecurringTrip(id, parentId, startPoint, endPoint, time, date);
            call.enqueue(callback);

        }else{
            showToast(R.string.error_network_not_accessible);
        }
    }

    public void updateUserTrip(String id, String userId, String time, String startPoint, String endPoint, String date) {
        if(isNetworkAvailable()) {
            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        showToast(response.body().getMessage());
                        if (response.body().isSuccess()) {
                            updateResult.setValue(response.body());
                        }
                    } else {
                        showToast(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideLoading();
                    showToast(R.string.server_error_web_service);
                }
            };

            showLoading(false);
            // This endpoint takes one more argument than the method receives, sent between time
            // and startPoint as an empty string.
            Call<BaseResponse> call = WebServiceHelper.recurrenceupdateUser(id, userId, time, "", startPoint, endPoint, date);
            call.enqueue(callback);

        }else{
            showToast(R.string.error_network_not_accessible);
        }
    }
    /**
     * There is no offline branch here: without a network the method returns silently and
     * tripsResult keeps its previous value.
     */
    public void loadRecurringTrips() {
        if(isNetworkAvailable()) {
            isLoading = true;
            // Retrofit on Android runs callbacks on the main thread, which is why setValue rather
            // than postValue can be used inside them.
            final Callback<RecurringTripResponce> callback = new Callback<RecurringTripResponce>() {
                @Override
                public void onResponse(Call<RecurringTripResponce> call, Response<RecurringTripResponce> response) {
                    hideLoading();
                    isLoading = false;
                    // Both HTTP success and body-level success are required; any other result
                    // publishes null instead of the body.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        tripsResult.setValue(response.body());
                    } else {
                        tripsResult.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<RecurringTripResponce> call, Throwable t) {
                    hideLoading();
                    tripsResult.setValue(null);
                    isLoading = false;
                }
            };

            showLoading(false);

            Call<RecurringTripResponce> call;
            // Drivers use the driver endpoint and anyone else uses the user endpoint, with the
            // same response type and callback.
            if (ProfileManager.isDriver()) {
                call = WebServiceHelper.getRecurringTrip();
            } else {
                call = WebServiceHelper.getRecurringTripUser();
            }
            call.enqueue(callback);
        }
    }
}
