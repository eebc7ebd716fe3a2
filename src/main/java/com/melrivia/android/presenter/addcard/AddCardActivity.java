/*
 * Collects a card holder name, card number, MM/YY expiry and cvv from a data-bound form, then runs
 * a payment through a bound ConnectService and reports the outcome through AddCardViewModel. The
 * service is started and bound in onStart and released in onStop, and paymentBinder stays null
 * until onServiceConnected runs. validateForm fills the card fields that requestCheckoutId,
 * startPayment, reportFailedCard and the status checks later read. The checkoutId stored by the
 * Retrofit callback and the paymentConfig stored by onRequestStarted carry state between the
 * asynchronous steps. A SYNC transaction goes straight to checkPaymentStatus, while any other mode
 * opens a redirect URL whose return arrives through onNewIntent.
 */
package com.melrivia.android.presenter.addcard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrivia.android.R;
import com.melrivia.android.models.AnalticsViewModel;
import com.melrivia.android.utilities.CvvHelpDialog;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.GetCheckoutIdResponse;
import com.zentero.mobile.connect.service.ConnectService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AddCardViewModel;
import unnamed.BaseActivity;
import unnamed.BrandsValidation;
import unnamed.CardPaymentParams;
import unnamed.CheckoutInfo;
import unnamed.ConnectObserver;
import unnamed.ConnectServiceApi;
import unnamed.ErrorMessages;
import unnamed.FormBinding;
import unnamed.NetworkUtils;
import unnamed.PaymentException;
import unnamed.PaymentParams;
import unnamed.PaymentResult;
import unnamed.Transaction;
import unnamed.TransactionMode;

/**
 * Collects card details, gets a checkout id from the backend and hands the card to the bound
 * ConnectService. Flow: submit, then checkout id, then checkout info, then onRequestStarted,
 * then startPayment, then a transaction callback.
 */
public class AddCardActivity extends BaseActivity implements ConnectObserver {

    /**
     * Card values copied from the form by validateForm; expiryMonth and expiryYear hold the
     * two-digit parts, e.g. "07/26" gives 7 and 26.
     */
    String cvv;
    String cardNumber;
    int expiryYear;
    int expiryMonth;
    String cardHolderName;
    String expiryText;
    private AddCardViewModel viewModel;
    private ConnectServiceApi paymentBinder;
    private FormBinding binding;
    private String checkoutId;
    /**
     * Resource path from the checkout info; onNewIntent checks payment status only after this is
     * set.
     */
    private String paymentConfig;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to ConnectServiceApi and this activity is registered as its
            // observer, so the ConnectObserver methods below receive service events.
            paymentBinder = (ConnectServiceApi) service;
            paymentBinder.addObserver(AddCardActivity.this);
            try {
                // If setting the payment mode fails, the error is shown and the flow does not
                // continue.
                paymentBinder.setCallback(WebServiceHelper.PAYMENT_MODE);
            } catch (PaymentException e) {
                e.printStackTrace();
                Log.d("onServiceConnected",e.getMessage());
                showErrorDialog(e.getMessage());
                hideProgress();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so submitCheckout skips the request instead of using a dead binder.
            paymentBinder = null;
        }

    };

    private void onSubmitClicked(View view){
        requestCheckoutId();
    }

    private void trackAnalytics(AnalticsViewModel analticsViewModel) {
        // Logs only when the event, its name and its bundle are all non-null.
        if (analticsViewModel != null)
            if (analticsViewModel.getName() != null)
                if (analticsViewModel.getBundle() != null)
                    logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
    }

    private void onProgressToggled(Boolean isLoading) {
        if (isLoading) {
            showProgress(false);
        } else {
           hideProgress();
        }
    }

    /**
     * Does nothing when the service is not yet bound, so no checkout info is requested in that
     * case.
     */
    private void submitCheckout(String checkoutId) {
        if (paymentBinder != null) {
            try {
                paymentBinder.requestCheckoutInfo(checkoutId);
            } catch (PaymentException e) {
                e.printStackTrace();
                hideProgress();
                showErrorDialog(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Checks a month and a two-digit year against today's date and marks the expiry field on
     * failure. Calendar.MONTH is zero-based, hence the +1. For example, in March 2026 "02/26" is
     * rejected because 3 > 2, while "03/26" passes because the month has not yet ended.
     */
    private boolean isExpiryValid(int month, int year) {

        Calendar today = Calendar.getInstance();
        if (month < 1 || month > 12) {
            binding.phoneEdit.setError(getString(R.string.invalid_exp_date));
            return false;
        }

        // The two-digit year is read as 20YY, e.g. 26 becomes 2026.
        int year4Digits = year + 2000;

        if ((year4Digits < today.get(Calendar.YEAR)) || (today.get(Calendar.YEAR) == year4Digits) && ((today.get(Calendar.MONTH) + 1) > month)) {
            binding.phoneEdit.setError(getString(R.string.invalid_exp_date));
            return false;
        }

        return true;
    }

    private void onCvvHelpClicked(View view) {
        new CvvHelpDialog(this).show();
    }

    private void openTransactionUrl(Transaction transaction) {
        // Opens the redirect URL in whatever app handles ACTION_VIEW; the payment result later
        // returns through onNewIntent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(transaction.getRedirectUrl()));
        startActivity(intent);
    }

    private void showTransactionError(ErrorMessages errorMessages) {
        hideProgress();
        showErrorDialog(errorMessages.getMessage());
        // A failed transaction is also reported to the backend with the card summary.
        reportFailedCard();
        Log.d("transactionFailed",errorMessages.getMessage());
    }

    private void requestCheckoutId() {
        // Runs validation again so the request uses the values now in the form.
        if(!validateForm()){
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.connection_error_msg));
        } else {
            Callback<GetCheckoutIdResponse> CheckoutCallback = new Callback<GetCheckoutIdResponse>() {
                @Override
                public void onResponse(Call<GetCheckoutIdResponse> call, Response<GetCheckoutIdResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Kept because onRequestStarted starts the payment with this id.
                            checkoutId = response.body().getCheckoout_id();
                            submitCheckout(response.body().getCheckoout_id());
                        } else {
                            showErrorDialog(response.body().getMessage());
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showErrorDialog(getString(R.string.something_went_wrong_please_try_again));
                    }
                }

                @Override
                public void onFailure(Call<GetCheckoutIdResponse> call, Throwable t) {
                    hideProgress();
                    showErrorDialog(getString(R.string.something_went_wrong_please_try_again));
                }
            };

            // The progress stays shown until a later callback or an error hides it.
            showProgress(false);
            // Only a summary of the card is sent: the year as "20" plus the two digits, the month,
            // the holder name, the first four digits and the last six digits. For a 16-digit
            // number these are substring(0, 4) and substring(10, 16).
            Call<GetCheckoutIdResponse> call = WebServiceHelper.getCheckoutIdResponseCall("20" + expiryYear,
                    String.valueOf(expiryMonth), cardHolderName, cardNumber.substring(0, 4),
                    cardNumber.substring(cardNumber.length() - 6, cardNumber.length()));
            call.enqueue(CheckoutCallback);
        }

    }
    /**
     * Builds the card parameters for the given checkout id and sends them to the service. The
     * result comes back through onTransactionResult or onTransactionError.
     */
    private void startPayment(String id) {
        try {
            // Validation is repeated here, so edits made after submitting are also checked before
            // the card is sent.
            if(!validateForm()){
                hideProgress();
                return;
            }
            PaymentParams paymentParams = buildPaymentParams(id);
            Transaction transaction = new Transaction(paymentParams);
            // Assumes the service is bound; this is reached only after checkout info arrives from
            // that binder.
            paymentBinder.sendRequest(transaction);
        } catch (PaymentException e) {
            hideProgress();
            showErrorDialog(e.getLocalizedMessage());
        }
    }

    /**
     * Formats the card for the service. The month is zero-padded, so 7 becomes "07", and the year
     * is prefixed with "20", so 26 becomes "2026". The brand comes from cardEdit and is
     * upper-cased.
     */
    private PaymentParams buildPaymentParams(String id) throws PaymentException {
        String holderName = cardHolderName;
        String number = cardNumber;
        String expMonth = String.format("%02d", expiryMonth);
        String expYear = expiryYear + "";
        String cvv = this.cvv;
        return new CardPaymentParams(id,
                binding.cardEdit.detectCardType(cardNumber).toUpperCase(),
                number,
                holderName,
                expMonth,
                "20" +expYear,
                cvv);
    }
    /**
     * Reports the entered card to the failedcardsave endpoint with the same summary fields as the
     * checkout request. It is called after transaction or connection errors and on toolbar back.
     * If the form no longer validates, nothing is sent.
     */
    private void reportFailedCard() {
        if(!validateForm()){
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.connection_error_msg));
        } else {
            Callback<BaseResponse> DeletecardCallback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response with isSuccess true shows nothing; only a backend
                        // refusal or a transport failure shows an error.
                        if (!response.body().isSuccess()) {
                            showErrorDialog(response.body().getMessage());
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        showErrorDialog(getString(R.string.something_went_wrong_please_try_again));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideProgress();
                    showErrorDialog(getString(R.string.something_went_wrong_please_try_again));
                }
            };

            showProgress(false);
            Call<BaseResponse> call = WebServiceHelper.failedcardsave("20" + expiryYear,
                    String.valueOf(expiryMonth), cardHolderName, cardNumber.substring(0, 4),
                    cardNumber.substring(cardNumber.length() - 6, cardNumber.length()));
            call.enqueue(DeletecardCallback);
        }
    }

    private void showPaymentLoadError() {
        showErrorOnUi(getString(R.string.error_loading_payment));
        hideProgress();
    }

    /**
     * Posts to the UI thread because observer callbacks may arrive on another thread.
     */
    private void showErrorOnUi(String errorMessage) {
        runOnUiThread(()->displayError(errorMessage));
    }

    /**
     * Used as the LiveData observer for errorMessage; null values are skipped.
     */
    private void showNonNullError(String message) {
        if(message == null){
            return;
        }

        showErrorDialog(message);
    }

    /**
     * Null emissions are skipped. Otherwise RESULT_OK is set before the alert, so the caller sees
     * success once the activity closes. The alert uses id 1.
     */
    private void finishWithResult(String message) {
        if(message == null){
            return;
        }

        setResult(Activity.RESULT_OK);
        showAlertDialog(message,getString(R.string.ok),1);
    }

    private void displayError(String errorMessage) {
        showErrorDialog(errorMessage);
    }



    @Override
    public void onConnectionError(ErrorMessages errorMessages) {
        hideProgress();
        showErrorDialog(getString(R.string.error_validating_card_number));
        Log.d("brandsValiFailed",errorMessages.getMessage());
        reportFailedCard();
    }

    @Override
    public void onRequestResult(BrandsValidation brandsValidation) {
        hideProgress();
        Log.d("brandsValiSucceeded",brandsValidation.toString());
    }

    @Override
    public void onRequestStarted(CheckoutInfo checkoutInfo) {
        // A null checkout info means the payment setup could not be loaded, so the flow stops
        // here.
        if(checkoutInfo == null){
            runOnUiThread(this::showPaymentLoadError);
            return;
        }

        // Saved for the later checkPaymentStatus calls.
        paymentConfig = checkoutInfo.getResourcePath();
        // startPayment touches views and dialogs, so it is posted to the UI thread, using the
        // checkoutId saved from the backend response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startPayment(checkoutId);
            }
        });
        Log.d("paymentConfigSucceeded",checkoutInfo.toString());
    }

    @Override
    public void onRequestProgress(PaymentResult paymentResult) {
         hideProgress();
    }

    @Override
    public void onConnectionClosed() {
        hideProgress();
    }

    @Override
    public void onTransactionResult(Transaction transaction) {
        // A null transaction shows a load error and triggers no status check.
        if(transaction == null){
            showErrorOnUi(getString(R.string.error_loading_payment));
            return;
        }

        // A SYNC transaction has its status checked right away with the saved paymentConfig and
        // card summary. Any other mode needs the user to finish at the redirect URL first.
        if (transaction.getTransactionMode() == TransactionMode.SYNC)
        {
            viewModel.checkPaymentStatus(paymentConfig,
                    "20" + expiryYear,
                    String.valueOf(expiryMonth),
                    cardHolderName,
                    cardNumber.substring(0, 4),
                    cardNumber.substring(cardNumber.length() - 6, cardNumber.length()));
        }
        else /* asynchronous flow, open the redirect URL */
        {
            runOnUiThread(() -> openTransactionUrl(transaction));
        }
        Log.d("transactionCompleted",transaction.toString());
    }

    @Override
    public void onTransactionError(Transaction transaction, ErrorMessages errorMessages) {
        runOnUiThread(()->showTransactionError(errorMessages));
    }

    /**
     * Validates the form and stores the trimmed values in the fields. It
     * stops at the first bad field and sets the error on it. Every caller relies on it having just
     * run before reading cardNumber, the expiry fields or cvv.
     */
    public boolean validateForm() {
        cardHolderName = binding.nameEdit.getText().toString().trim();
        if (cardHolderName.isEmpty()) {
            binding.nameEdit.setError(getString(R.string.owner_must_not_be_empty));
            return false;
        }
        cardNumber = binding.cardEdit.getText().toString().trim();
        // Dashes are removed, so "4111-1111-1111-1111" is checked as 16 digits.
        cardNumber = cardNumber.replace("-","");
        if (cardNumber.trim().isEmpty()) {
            binding.cardEdit.setError(getString(R.string.invalid_card_number));
            return false;
        }
        if (!CardPaymentParams.isValidNumber(cardNumber)) {
            binding.cardEdit.setError(getString(R.string.card_number_is_invalid));
            return false;
        }
        expiryText = binding.phoneEdit.getText().toString().trim();
        // The expiry must be exactly five characters, as in "07/26"; the text watcher in onCreate
        // inserts the slash.
        if (expiryText.length() != 5) {
            binding.phoneEdit.setError(getString(R.string.invalid_exp_year));
            return false;
        }
        try {
            // Characters 0 to 1 are the month and 3 to 4 are the year; a non-numeric part such as
            // "ab/26" is caught and marked as an invalid year.
            expiryMonth = Integer.parseInt(expiryText.substring(0, 2));
            expiryYear = Integer.parseInt(expiryText.substring(3, 5));
        }catch (Exception ex){
            binding.phoneEdit.setError(getString(R.string.invalid_exp_year));
            return false;
        }

        if (!isExpiryValid(expiryMonth, expiryYear)) {
            return false;
        }
        // The cvv is read from emailEdit; only emptiness is checked here.
        cvv = binding.emailEdit.getText().toString().trim();
        if (cvv.length() == 0) {
            binding.emailEdit.setError(getString(R.string.cvv_empty_error));
            return false;
        }
        return true;
    }
    /**
     * Matches the intent scheme against the callback scheme resource; an intent with no scheme
     * gives false.
     */
    protected boolean isCallbackIntent(Intent intent) {
        String scheme = intent.getScheme();
        return getString(R.string.ct_callback_scheme).equals(scheme);
    }

    /**
     * Leaving through the toolbar reports the entered card to the backend, if the form still
     * validates.
     */
    public void onToolbarBack() {
        hideProgress();
        reportFailedCard();
    }

    @Override
    public void onRequestError(ErrorMessages errorMessages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showErrorDialog(errorMessages.getMessage());
                Log.d("paymentConfigFailed",errorMessages.getMessage());
            }
        });
    }

    /**
     * Ties the view model's LiveData to this activity's lifecycle, so observers fire only while it
     * is active.
     */
    public void bindCallbacks() {
        viewModel.successMessage.observe(this, this::finishWithResult);
        viewModel.errorMessage.observe(this, this::showNonNullError);
        viewModel.analyticsEvent.observe(this, this::trackAnalytics);
        viewModel.loadingState.observe(this, this::onProgressToggled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card);
        // The view model is scoped to this activity and set on the binding, so the layout can read
        // it.
        viewModel = new ViewModelProvider(this).get(AddCardViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        logScreenView("AddcardScreen", "AddcardScreen");
        setupToolbar(getString(R.string.toolbar_title_addcard),Gravity.CENTER);
        bindCallbacks();

        // avatarImage opens the cvv help dialog.
        binding.avatarImage.setOnClickListener(this::onCvvHelpClicked);
        // Keeps the expiry field in MM/YY form while typing
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Typing the second character adds the slash, so "07" becomes "07/". The count
                    // != 0 check stops it from adding the slash again when deleting back to two
                    // characters.
                    if (s.length() == 2 && !s.toString().contains("/") && count != 0) {
                        binding.phoneEdit.setText(binding.phoneEdit.getText().toString() + "/");
                        binding.phoneEdit.setSelection(binding.phoneEdit.getText().toString().length());
                    }
                    // Text longer than two characters with no slash, such as a pasted "0726", gets
                    // the slash inserted after the month, giving "07/26".
                    if (s.length() > 2 && !s.toString().contains("/")) {
                        String str = binding.phoneEdit.getText().toString();
                        binding.phoneEdit.setText(str.substring(0, 2) + "/" + str.substring(2, str.length()));
                        binding.phoneEdit.setSelection(binding.phoneEdit.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().contains("/")) {
                        // A slash anywhere but index 2 is removed and put back after two
                        // characters, and the cursor is restored. setText fires this watcher
                        // again, and it stops once the slash sits at index 2. Strings too short to
                        // cut, such as a lone "/", throw and are caught below.
                        if (s.toString().indexOf("/")!=2){
                            int currentPos = binding.phoneEdit.getSelectionStart();
                            String Str = binding.phoneEdit.getText().toString().replaceAll("/", "");

                            binding.phoneEdit.setText(Str.substring(0, 2) + "/" + Str.substring(2, Str.length()));
                            binding.phoneEdit.setSelection(currentPos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.confirmButton.setOnClickListener(this::onSubmitClicked);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it.
        setIntent(intent);

        if (intent.getData() != null) intent.getData().getQueryParameter("id");
        // The status is checked only when a config was loaded and the intent uses the callback
        // scheme. Any other intent just hides the progress.
        if (paymentConfig != null && isCallbackIntent(intent)) {
            // Runs the same status check as a SYNC transaction once the redirect returns through
            // the callback scheme.
            viewModel.checkPaymentStatus(paymentConfig,
                    "20" + expiryYear,
                    String.valueOf(expiryMonth),
                    cardHolderName,
                    cardNumber.substring(0, 4),
                    cardNumber.substring(cardNumber.length() - 6, cardNumber.length()));
        }
        else
        {
            hideProgress();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service is both started and bound, so it keeps running while bound and is created if
        // needed by BIND_AUTO_CREATE.
        Intent intent = new Intent(this, ConnectService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinds first and then stops the service; the binder is bound again in the next onStart.
        unbindService(serviceConnection);
        stopService(new Intent(this, ConnectService.class));
    }
}
