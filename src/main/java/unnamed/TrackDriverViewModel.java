/*
 * Fetches one driver-location snapshot for a trip and publishes it on driverLocation. Each
 * answered request is reported as a trackDriver analytics event tagged Success or Failure. A
 * body-level failure toasts the server's message, while HTTP errors and transport failures toast a
 * generic server error. A transport failure logs no event.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.models.TrackDriverModel;
import com.melrivia.android.web_services.WebServiceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackDriverViewModel extends AppViewModel {
    public MutableLiveData<TrackDriverModel> driverLocation = new MutableLiveData<>();

    /**
     * Each call issues one request, and driverLocation changes only when the body reports success.
     */
    public void loadDriverLocation(String tripId) {
        Callback<TrackDriverModel> callback = new Callback<TrackDriverModel>() {
            @Override
            public void onResponse(Call<TrackDriverModel> call, Response<TrackDriverModel> response) {
                hideLoading();
                // A new bundle per response carries the result key for the event.
                Bundle bundle = new Bundle();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                       logEvent("trackDriver",bundle);
                        driverLocation.setValue(response.body());
                    } else {
                        showToast(response.body().getMessage());
                        bundle.putString("result", "Failure");
                        logEvent("trackDriver",bundle);
                    }
                } else {

                    // An HTTP error status is logged as a Failure event as well as being toasted.
                    hideLoading();
                    bundle.putString("result", "Failure");
                    logEvent("trackDriver",bundle);
                    showToast(R.string.server_error_web_service);
                }

            }

            @Override
            public void onFailure(Call<TrackDriverModel> call, Throwable t) {
                hideLoading();
                showToast(R.string.server_error_web_service);
            }
        };


        Call<TrackDriverModel> call = WebServiceHelper.trackDriverlocations(tripId);
        call.enqueue(callback);
    }
}
