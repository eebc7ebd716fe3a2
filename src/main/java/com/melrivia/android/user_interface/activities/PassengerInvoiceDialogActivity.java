package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.TripDetialsUserSide;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.TripDetailsUserResponse;

import unnamed.ActivityNavigator;
import unnamed.ActivityPassengerInvoiceBinding;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.CheckoutResult;
import unnamed.ErrorMessages;
import unnamed.ImageLoader;
import unnamed.NetworkUtils;
import unnamed.NumberFormatUtils;
import unnamed.ProfileManager;
import unnamed.ValidationUtils;
import unnamed.jz;

/**
 * Invoice screen for both sides of a trip. The "getUserType" extra must be present, because every
 * branch calls equals on it. A missing extra throws NullPointerException. "D" fills the invoice
 * from the passed Userbooked. Any other value loads the details from the server.
 */
public class PassengerInvoiceDialogActivity extends BaseActivity {

    ActivityPassengerInvoiceBinding binding;
    String bookingId;
    String invoiceTag = "";
    String checkoutId;
    TripDetialsUserSide driverDetails;
    Userbooked userBooked;


    private void onDetailsClick(View view) {
        getCurrentFragment();

    }


    /**
     * Fills the invoice fields. It is called once from onCreate and does not depend on any toolbar
     * event.
     */
    private void onToolbarBack() {
        // The driver branch reads userBooked, which onCreate sets from the "userbooked" extra only
        // when the type is "D".
        if (getIntent().getStringExtra("getUserType").equals("D")) {
            binding.titleText.setText(getString(R.string.invoice));
            binding.startPoint.setText(userBooked.getVStartPoint());
            binding.endPoint.setText(userBooked.getVEndPoint());
            binding.distance.setText(NumberFormatUtils.formatTwoDecimals(userBooked.getVDistence()) + " " + "KM");
            binding.name.setText(userBooked.getName());
            // Every amount is shown as the currency symbol, a space, then the amount formatted by
            // formatTwoDecimals.
            binding.totalPrice.setText(userBooked.getvCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(userBooked.getFPrice()));
            // A null or empty average star shows as "0" instead of a blank field.
            binding.rating.setText(userBooked.getIUserAvgStar() == null || userBooked.getIUserAvgStar().isEmpty() ? "0" : userBooked.getIUserAvgStar());
            binding.perKmPrice.setText(userBooked.getvCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(userBooked.getPassengerRidePerKMPrices()));
            binding.commission.setText(userBooked.getvCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(userBooked.getFCommission()));
            binding.baseFare.setText(userBooked.getvCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(userBooked.getGetBaseFairPrice()));
            binding.commissionPercent.setText(NumberFormatUtils.formatTwoDecimals(userBooked.getRideCommision()));
            ImageLoader.with(currentActivity)
                    .load(userBooked.getVImage())
                    .placeholder(R.drawable.place_holder_user)
                    .into(binding.driverImage);



        } else {
            loadDriverDetails();

        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Passenger side. Fetches the trip details for the staticId kept in preferences. Without
     * network it only shows a message and leaves the fields empty.
     */
    private void loadDriverDetails() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_access));
            return;
        }
        ApiCallback callback = new ApiCallback<TripDetailsUserResponse>() {
            @Override
            public void onResponse(ApiCall<TripDetailsUserResponse> call, ApiResponse<TripDetailsUserResponse> response) {
                hideKeyboard();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        binding.startPoint.setText(response.body().getData().getVStartPoint());
                        binding.endPoint.setText(response.body().getData().getVEndPoint());
                        binding.distance.setText(response.body().getData().getVDistence() + " " + "KM");
                        binding.name.setText(response.body().getData().getName());
                        binding.totalPrice.setText(response.body().getData().getVCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(response.body().getData().getFPrice()));
                        binding.rating.setText(response.body().getData().getIDriverStar());
                        binding.rating.setText(response.body().getData().getIDriverStar() == null || response.body().getData().getIDriverStar().isEmpty() ? "0" : response.body().getData().getIDriverStar());
                        binding.perKmPrice.setText(response.body().getData().getVCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(response.body().getData().getFDayPerKmFare()));
                        binding.baseFare.setText(response.body().getData().getVCurrencySymbol() + " " + NumberFormatUtils.formatTwoDecimals(response.body().getData().getGetBaseFairPrice()));
                        binding.commissionPercent.setText(response.body().getData().getPaymentFeesPercent());
                        ImageLoader.with(currentActivity)
                                .load(response.body().getData().getVImage())
                                .placeholder(R.drawable.place_holder_user)
                                .into(binding.driverImage);
                        driverDetails = response.body().getData();
                        // bookingId is set only here. The payment check in onActivityResult sends
                        // it, so it stays null until this response succeeds.
                        bookingId=response.body().getData().getIBookingId();

                    } else {
                        showMessage(response.body().getMessage());
                    }
                } else {
                    showMessage(response.errorMessage());
                }

            }

            @Override
            public void onFailure(ApiCall<TripDetailsUserResponse> call, Throwable t) {
                hideKeyboard();
                showMessage(getString(R.string.something_went_wrong));
                Log.d("mytag", "onFailure: " + t.getMessage());

            }
        };
        setLoading(false);
        WebServiceHelper.getDriverDetails(AppPreferences.getInstance().staticId).enqueue(callback);

    }

    /**
     * Details button action. The driver first reports the payment as done, then opens the
     * passenger profile. The passenger goes straight to rating.
     */
    public void getCurrentFragment() {

        if (getIntent().getStringExtra("getUserType").equals("D")) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.no_internet_access));
                return;
            }
            ApiCallback callback = new ApiCallback<TripDetailsResponse>() {
                @Override
                public void onResponse(ApiCall<TripDetailsResponse> call, ApiResponse<TripDetailsResponse> response) {
                    hideKeyboard();
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The screen navigates and closes only when the call succeeds and the
                            // body reports success. Any other outcome, including a failure, leaves
                            // the screen open with no message.
                            ActivityNavigator.openPassengerProfile(currentActivity, userBooked,getIntent().getStringExtra("getUserType"));
                            finish();

                        }
                    }
                }

                @Override
                public void onFailure(ApiCall<TripDetailsResponse> call, Throwable t) {

                }
            };
            setLoading(false);
            // The ride point id comes from preferences. The booked user's id is sent as a string.
            WebServiceHelper.startTripToday(AppPreferences.getInstance().iRidePointId, "PaymentDone", String.valueOf(userBooked.getIUserId()), "Yes").enqueue(callback);
        } else {
            ValidationUtils.hasValue(invoiceTag);
            ActivityNavigator.openRatingWithType(currentActivity, getIntent().getStringExtra("getUserType"));
            finish();


        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPassengerInvoiceBinding) jz.a(this, R.layout.activity_passenger_invoice);
        if (getIntent().getStringExtra("getUserType").equals("D")) {
            binding.detailsButton.setText(getString(R.string.view_passenger_profile));
            userBooked = (Userbooked) getIntent().getExtras().get("userbooked");
            binding.footer.setVisibility(View.GONE);
            setLogScreen("InvoiceDriver", "InvoiceDriver");
        } else {
            setLogScreen("InvoicePassenger", "InvoicePassenger");
            binding.footer.setVisibility(View.GONE);
            binding.detailsButton.setText(getString(R.string.view_driver_profile));
            // Opening the invoice as a passenger clears the app-wide invoicePending flag.
            App.getInstance().invoicePending = false;
        }
        binding.backButton.setOnClickListener(view -> onBackClick(view));

        // Runs after userBooked is read from the intent, because the driver branch fills the
        // fields from it.
        onToolbarBack();

        binding.detailsButton.setOnClickListener(view -> onDetailsClick(view));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 242 is the request code of the checkout flow. The result codes handled are 100 for a
        // transaction, 102 for an error and 101 for a cancel. Other codes are ignored.
        if (requestCode == 242) {
            switch (resultCode) {
                case 100:
                    // checkout returned a transaction: verify the payment with the server
                    CheckoutResult result = (CheckoutResult) data.getParcelableExtra("com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                    ApiCallback callback = new ApiCallback<BaseResponse>() {
                        @Override
                        public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                            hideKeyboard();
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    ActivityNavigator.openRatingWithType(currentActivity,getIntent().getStringExtra("getUserType"));
                                    finish();
                                    showMessage("" + response.body().getMessage());

                                } else {
                                    showMessage("" + response.body().getMessage());
                                }
                            } else {
                                showMessage("" + response.errorMessage());
                            }

                        }

                        @Override
                        public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                            hideKeyboard();
                            Log.d("mytag", "onFailure: " + t.getMessage());

                        }
                    };
                    // Without network the payment is not verified and the screen stays open. The
                    // user sees only the no-internet message.
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        showMessage(getString(R.string.no_internet_access));
                        hideKeyboard();
                        return;
                    }
                    setLoading(false);
                    WebServiceHelper.checkPaymentstatus(bookingId, checkoutId).enqueue(callback);


                    break;
                case 102:
                    // checkout failed: log and show the error
                    ErrorMessages errorMessages = (ErrorMessages) data.getParcelableExtra("com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                    Log.d("mytag", "onActivityResult: " + errorMessages.getCode() + " info  " + errorMessages.getDescription() + "  " + errorMessages.getDescription());
                    showMessage("" + errorMessages.getCode());
                    break;

                // This is the last case, so falling out of the switch ends handling without a
                // break.
                case 101:
                    // checkout canceled
                    hideKeyboard();
                    Log.d("canceled", "onActivityResult: ");
            }

        }

    }


    @Override
    public void onBackPressed() {
        // Drivers go back normally. Passengers are sent to the main screen instead of the previous
        // one.
        if (ProfileManager.isDriver()) {
            super.onBackPressed();

        } else
            ActivityNavigator.openMain(this, true);
    }

    @Override
    public void onDestroy() {
        // Bindings are released before the superclass tears the activity down.
        binding.unbind();
        super.onDestroy();
    }

}
