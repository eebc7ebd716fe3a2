package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.melrivia.android.models.TripDetailsModel;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetialsResponse;

/**
 * Trip view model. Results reach observers through tripStatus, tripDetails and acceptRejectResult,
 * while messages appear as toasts.
 */
public class TripViewModel extends AppViewModel {
    public mc<Integer> tripStatus = new mc<>();
    public mc<TripDetailsModel> tripDetails = new mc<>();
    public mc<Integer> acceptRejectResult = new mc<>();

    public TripViewModel() {
    }

    /**
     * Loading is shown just before the request, and every callback hides it. When offline, no
     * request is made and loading is never shown.
     */
    public void manageTripRequest(final String action, String tripId, String authKey) {
        if (isNetworkAvailable()) {
            ekq<BaseResponse> callback = new ekq<BaseResponse>() {
                @Override
                public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    // Any action other than "Accept", ignoring case, is logged under the reject
                    // event name.
                    String event = action.equalsIgnoreCase("Accept") ? "acceptTripEvent" : "rejectTripEvent";
                    // When response.c() is false, response.d() is never read; the toast shows
                    // response.b() instead.
                    if (response.c()) {
                        if (response.d().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent(event, bundle);
                            // Appending "" turns a null message into the text "null" rather than
                            // throwing.
                            showToast(response.d().getMessage() + "");
                            // Only a successful accept or reject passes 1 to acceptRejectResult.
                            // Failures leave it untouched.
                            acceptRejectResult.b(1);
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent(event, bundle);
                            showToast(response.d().getMessage() + "");
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent(event, bundle);
                        showToast(response.b() + "");
                    }

                }

                @Override
                public void a(eko<BaseResponse> call, Throwable t) {
                    hideLoading();
                    // A transport failure only hides loading and logs the message; no toast or
                    // result value follows.
                    Log.d("mytag", "onFailure: " + t.getMessage());

                }
            };
            showLoading(false);
            eko<BaseResponse> apiCall = WebServiceHelper.triprequestManage(authKey, action, tripId);
            apiCall.a(callback);
        } else {

            showToast(getString2(2131755508));
        }
    }


    /**
     * Every failure path, including transport errors, passes null to tripDetails, so observers
     * must handle a null model.
     */
    public void fetchTripDetails(String tripId) {
        if (isNetworkAvailable()) {
            ekq<TripDetialsResponse> callback = new ekq<TripDetialsResponse>() {
                @Override
                public void a(eko<TripDetialsResponse> call, ele<TripDetialsResponse> response) {
                    hideLoading();
                    if (response.c()) {
                        if (response.d().isSuccess()) {
                            tripDetails.b(response.d().getData());
                        } else {

                            showToast(response.d().getMessage() + "");
                            tripDetails.b(null);
                        }
                    } else {
                        showToast(response.b() + "");
                        tripDetails.b(null);
                    }
                }

                @Override
                public void a(eko<TripDetialsResponse> call, Throwable t) {
                    tripDetails.b(null);
                    showToast(getString2(2131755317));
                    hideLoading();

                }
            };
            showLoading(false);
            eko<TripDetialsResponse> apiCall = WebServiceHelper.getTripDetails(tripId);
            apiCall.a(callback);
        } else {
            showToast(getString2(2131755508));
        }
    }


    /**
     * Unlike fetchTripDetails, failures here pass 1 to tripStatus and leave tripDetails alone.
     */
    public void fetchUserTripDetails(String tripId) {

        // A null or blank id passes 1 to tripStatus without a network check or request.
        if (tripId == null || tripId.trim().isEmpty()) {
            tripStatus.b(1);
            return;
        }

        if (isNetworkAvailable()) {
            ekq<TripDetialsResponse> callback = new ekq<TripDetialsResponse>() {
                @Override
                public void a(eko<TripDetialsResponse> call, ele<TripDetialsResponse> response) {
                    hideLoading();
                    if (response.c()) {
                        if (response.d().isSuccess()) {
                            tripDetails.b(response.d().getData());
                        } else {
                            showToast(response.d().getMessage() + "");
                            tripStatus.b(1);
                        }
                    } else {
                        showToast(response.b() + "");
                        tripStatus.b(1);
                    }
                }

                @Override
                public void a(eko<TripDetialsResponse> call, Throwable t) {
                    hideLoading();
                    tripStatus.b(1);

                }
            };
            showLoading(false);
            eko<TripDetialsResponse> apiCall = WebServiceHelper.getUserTripDetails(tripId);
            apiCall.a(callback);
        } else {
            // When offline, only a toast is shown and tripStatus receives nothing.
            showToast(getString2(2131755508));
        }
    }
}
