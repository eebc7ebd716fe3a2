/*
 * Reports the outcome of a card payment to the backend and turns the reply into LiveData for the
 * screen. checkPaymentStatus forwards the gateway fields to WebServiceHelper.getPaymentStatus and
 * enqueues the call. The callback clears the loading state, logs an addCardEvent with a Success or
 * Failure result, and publishes either successMessage or errorMessage.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardViewModel extends AppViewModel {
    public MutableLiveData<String> successMessage = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public AddCardViewModel() {
    }

    /**
     * No showLoading call and no connectivity check happen here, so hideLoading in the callback
     * only clears a loading state that a caller may have set.
     */
    public void checkPaymentStatus(String responseCode, String merchantReference, String merchantIdentifier, String amount, String currency, String status) {
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                Bundle bundle = new Bundle();
                // A non-2xx HTTP reply takes the else branch and shows a generic retry string.
                // Only a 2xx reply has its body's success flag and message read.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                        logEvent("addCardEvent", bundle);
                        successMessage.setValue(response.body().getMessage());
                    } else {
                        errorMessage.setValue(response.body().getMessage());
                        bundle.putString("result", "Failure");
                        logEvent("addCardEvent", bundle);

                    }
                } else {
                    hideLoading();
                    bundle.putString("result", "Failure");
                    logEvent("addCardEvent", bundle);
                    errorMessage.setValue((getString(R.string.error_try_again)));

                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure sets errorMessage but logs no analytics event, unlike the
                // unsuccessful-response branch.
                hideLoading();
                errorMessage.setValue((getString(R.string.error_try_again)));

            }
        };
        Call<BaseResponse> apiCall = WebServiceHelper.getPaymentStatus(responseCode, merchantReference, merchantIdentifier, amount, currency, status);
        apiCall.enqueue(callback);
    }

}
