package unnamed;

import android.os.Bundle;

import com.melrivia.android.models.TrackDriverModel;
import com.melrivia.android.web_services.WebServiceHelper;

/**
 * Fetches a trip's driver location and publishes it through driverLocation.
 */
public class TrackDriverViewModel extends AppViewModel {
    public MutableValue<TrackDriverModel> driverLocation = new MutableValue<>();

    /**
     * Only an HTTP success carrying a success flag updates driverLocation. Other outcomes show a
     * toast and leave the previous value in place. Every onResponse path logs a "trackDriver"
     * event, while onFailure logs none.
     */
    public void loadDriverLocation(String tripId) {
        ApiCallback<TrackDriverModel> callback = new ApiCallback<TrackDriverModel>() {
            @Override
            public void onResponse(ApiCall<TrackDriverModel> call, ApiResponse<TrackDriverModel> response) {
                hideLoading();
                Bundle bundle = new Bundle();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                       logEvent("trackDriver",bundle);
                        driverLocation.setValue(response.body());
                    } else {
                        showToast(response.body().getMessage());
                        bundle.putString("result", "Success");
                        logEvent("trackDriver",bundle);
                    }
                } else {

                    hideLoading();
                    bundle.putString("result", "Success");
                    logEvent("trackDriver",bundle);
                    showToast(R.string.server_error_web_service);
                }

            }

            @Override
            public void onFailure(ApiCall<TrackDriverModel> call, Throwable t) {
                hideLoading();
                showToast(R.string.server_error_web_service);
            }
        };


        ApiCall<TrackDriverModel> call = WebServiceHelper.trackDriverlocations(tripId);
        call.enqueue(callback);
    }
}
