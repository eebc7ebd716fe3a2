/*
 * Offers three ways to reach support with the text typed in inputEdit: an email composer, a chat
 * in a messaging app, or feedback posted to the server. Clicks on leftLayout, rightLayout and
 * submitButton route to sendEmail, openWhatsApp and sendFeedback. Feedback goes to a driver or a
 * user endpoint depending on ProfileManager.isDriver, and success closes the screen with a back
 * press.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSupportFragment extends BaseFragment {

    EditFormBinding binding;

    private void onWhatsAppClick(View view) {
        openWhatsApp();
    }

    private void onEmailClick(View view) {
        sendEmail();
    }

    /**
     * The submit button is wired separately in onCreateView.
     */
    private void setupClickListeners() {
        CustomerSupportFragment fragment = this;
        binding.leftLayout.setOnClickListener(v -> fragment.onEmailClick(v));
        binding.rightLayout.setOnClickListener(v -> fragment.onWhatsAppClick(v));
    }

    private void onFeedbackClick(View view) {
        sendFeedback();
    }

    /**
     * Uses ACTION_SENDTO with a mailto: URI and puts the typed text in the body. If no app
     * resolves the intent, or building or starting it throws, the no-email-client message is shown
     * instead.
     */
    private void sendEmail() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setType("message/rfc822");

            Uri data = Uri.parse("mailto:");
            emailIntent.setData(data);

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Customer Support");
            emailIntent.putExtra(Intent.EXTRA_TEXT, binding.inputEdit.getText().toString());

            if (emailIntent.resolveActivity(baseActivity.getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } else {
                showMessage(getString(R.string.no_email_client));
            }

        } catch (Exception e) {
            showMessage(getString(R.string.no_email_client));
        }

    }

    /**
     * Input that is blank after trimming is rejected with a message before any network check. Both
     * branches show progress and then queue the chosen call with the same callback.
     */
    public void sendFeedback() {

        if (StringDateUtils.hasValue(binding.inputEdit.getText().toString().trim())) {

            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showMessage(getString(R.string.no_internet_connection));
                return;
            }

            Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideProgressIfAdded();
                    Bundle b = new Bundle();
                    // Success logs feedbackEvent with Success, closes the screen and then shows
                    // the server message. Every other response logs Failure and shows nothing to
                    // the user.
                    if (response.isSuccessful() && response.body().isSuccess()) {

                        b.putString("result", "Success");
                        logEvent("feedbackEvent", b);

                        baseActivity.onBackPressed();
                        showMessage("" + response.body().getMessage());
                    } else {
                        b.putString("result", "Failure");
                        logEvent("feedbackEvent", b);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    hideProgressIfAdded();
                    if (!isAdded()) {
                        return;
                    }
                    showMessage(getString(R.string.operation_failure));
                }
            };
            Call<BaseResponse> apiCall;
            // Drivers and other users post the same trimmed text to different endpoints.
            if (ProfileManager.isDriver()) {
                showProgress(false);
                apiCall = WebServiceHelper
                        .feedbackDriver(binding.inputEdit.getText().toString().trim());
            } else {
                showProgress(false);
                apiCall = WebServiceHelper
                        .feedbackUser(binding.inputEdit.getText().toString().trim());
            }
            apiCall.enqueue(callback);
        } else {
            showMessage(getString(R.string.error_feedback_required));
        }
    }

    /**
     * Aims at one app's conversation activity with the typed text as plain text and a fixed jid
     * extra. The action given to the constructor is replaced by ACTION_SEND before use. When the
     * package does not resolve or starting throws, the not-installed message is shown.
     */
    public void openWhatsApp() {
        try {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, binding.inputEdit.getText().toString());
            sendIntent.putExtra("jid", "10000000000" + "@s.whatsapp.net"); //phone number without "+" prefix
            sendIntent.setPackage("com.whatsapp");
            if (sendIntent.resolveActivity(baseActivity.getPackageManager()) != null) {
                startActivity(sendIntent);
            } else {
                showMessage(getString(R.string.no_whatsapp_app));
            }
        } catch (Exception e) {
            showMessage(getString(R.string.no_whatsapp_app));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.customer_support, container, false);
        logScreenView("CustomerSupportScreen", "CustomerSupportScreen");
        setupClickListeners();

        // Hides any progress indicator still showing when the view is created, since this screen
        // starts no request of its own.
        hideProgressIfAdded();

        CustomerSupportFragment fragment = this;
        binding.submitButton.setOnClickListener(v -> fragment.onFeedbackClick(v));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }
}
