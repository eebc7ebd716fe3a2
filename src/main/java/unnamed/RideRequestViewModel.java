/*
 * Parses one trip from JSON and sends a ride request for it. parseSingleTrip must run first: it
 * stores the pickup and drop addresses and publishes the SingleTripData whose ride, point, price
 * and driver ids createRideRequest sends. A response with status 1 goes to rideRequestResult. Any
 * other status toasts the message and sets rideRequestError, while an unsuccessful HTTP response
 * or a transport failure only toasts.
 */
package unnamed;

import com.melrivia.android.R;
import com.melrivia.android.models.RequestRideModel;
import com.melrivia.android.models.SingleTripData;
import com.melrivia.android.web_services.WebServiceHelper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideRequestViewModel extends AppViewModel {
    public MutableLiveData<Boolean> rideRequestError = new MutableLiveData<>();
    public MutableLiveData<SingleTripData> singleTripResult = new MutableLiveData<>();
    public MutableLiveData<RequestRideModel> rideRequestResult = new MutableLiveData<>();
    /**
     * Both addresses stay empty strings until parseSingleTrip supplies them.
     */
    private String pickupAddress = "";
    private String dropAddress = "";


    public void parseSingleTrip(String tripJson, String pickupAddress, String dropAddress) {
        this.pickupAddress = pickupAddress;
        this.dropAddress = dropAddress;
        Gson jsonSerializer = new Gson();
        SingleTripData singleTripData = jsonSerializer.fromJson(tripJson, SingleTripData.class);
        // The parsed trip is kept in singleTripResult, which is the only source of ids for
        // createRideRequest.
        singleTripResult.setValue(singleTripData);
    }

    public void createRideRequest(final String requestStatus) {

        if (!isNetworkAvailable()) {
            showToast(getString(R.string.network_error));
            return;
        }

        Callback<RequestRideModel> callback = new Callback<RequestRideModel>() {
            @Override
            public void onResponse(Call<RequestRideModel> call, final Response<RequestRideModel> response) {
                hideLoading();
                if (response.isSuccessful()) {

                    if (response.body().getStatus() == 1) {
                        rideRequestResult.setValue(response.body());
                    } else {
                        showToast("" + response.body().getMessage());
                        rideRequestError.setValue(true);
                    }

                } else {
                    // This path leaves rideRequestError unchanged, so observers of that flag see
                    // only failures reported by the server.
                    showToast("" + response.message());
                }
            }

            @Override
            public void onFailure(Call<RequestRideModel> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.server_error));
                AppLog.log("mytag", "onFailure: " + t.getMessage());
            }
        };


        showLoading(false);
        // The ids come from the value published by parseSingleTrip. Note that the drop address is
        // passed before the pickup address.
        WebServiceHelper.createriderequest(singleTripResult.getValue().getRidedetails().getiRideId(),
                singleTripResult.getValue().getRidedetails().getiRidePointId(),
                singleTripResult.getValue().getRidedetails().getiRidePriceId(),
                dropAddress, pickupAddress,
                singleTripResult.getValue().getDriverdetails().getiDriverId(), requestStatus).enqueue(callback);
    }
}
