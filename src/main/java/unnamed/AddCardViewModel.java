package unnamed;

import android.os.Bundle;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

public class AddCardViewModel extends AppViewModel {
    public mc<String> successMessage = new mc<>();
    public mc<String> errorMessage = new mc<>();

    public AddCardViewModel() {
    }

    /**
     * Forwards the given result fields to WebServiceHelper.getPaymentStatus. No network check is
     * made, and showLoading is never called here, though every callback calls hideLoading.
     */
    public void checkPaymentStatus(String responseCode, String merchantReference, String merchantIdentifier, String amount, String currency, String status) {
        ekq<BaseResponse> callback = new ekq<BaseResponse>() {
            @Override
            public void a(eko<BaseResponse> call, ele<BaseResponse> response) {
                hideLoading();
                Bundle bundle = new Bundle();
                if (response.c()) {
                    if (response.d().isSuccess()) {
                        bundle.putString("result", "Success");
                        logEvent("addCardEvent", bundle);
                        // On success the server message goes to successMessage. Every failure path
                        // instead gives errorMessage either the server message or a fixed string
                        // resource.
                        successMessage.b(response.d().getMessage());
                    } else {
                        errorMessage.b(response.d().getMessage());
                        bundle.putString("result", "Success");
                        logEvent("addCardEvent", bundle);

                    }
                } else {
                    hideLoading();
                    bundle.putString("result", "Success");
                    logEvent("addCardEvent", bundle);
                    errorMessage.b((getString2(2131755814)));

                }

            }

            @Override
            public void a(eko<BaseResponse> call, Throwable t) {
                hideLoading();
                errorMessage.b((getString2(2131755814)));

            }
        };
        eko<BaseResponse> apiCall = WebServiceHelper.getPaymentStatus(responseCode, merchantReference, merchantIdentifier, amount, currency, status);
        apiCall.a(callback);
    }

}
