/*
 * Shows a trip invoice and leads from it to payment and rating. onCreate reads the "getUserType"
 * extra, which must be present because every branch compares it with equals. For "D", bindInvoice
 * fills the views from the "userbooked" extra; otherwise loadDriverDetails fetches the trip, fills
 * the same views, stores bookingId and opens card checkout at once. The checkout reports back to
 * onActivityResult, which asks the server to confirm the payment for bookingId and checkoutId
 * before opening rating. The details button runs confirmPaymentAndRate, which on the "D" path
 * reports the payment as done before opening rating.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.TripDetialsUserSide;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.TripDetailsUserResponse;
import com.melrivia.android.web_services.responses.GetCheckoutIdResponse;
import com.squareup.picasso.Picasso;
import com.zentero.mobile.connect.checkout.dialog.CheckoutActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityNavigator;
import unnamed.ActivityPassengerInvoiceBinding;
import unnamed.BaseActivity;
import unnamed.CheckoutSession;
import unnamed.ErrorMessages;
import unnamed.ImageDateUtils;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;
import unnamed.StringDateUtils;
import unnamed.Transaction;

public class PassengerInvoiceDialogActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any other method touches a view, and unbound in onDestroy.
     */
    ActivityPassengerInvoiceBinding binding;
    /**
     * Assigned only from the fetched trip in loadDriverDetails, then sent with checkoutId when the
     * payment is verified.
     */
    String bookingId;
    String invoiceTag = "";
    /**
     * Overwritten by each checkout id received, so the status check in onActivityResult uses the
     * id of the most recent checkout.
     */
    String checkoutId;
    TripDetialsUserSide driverDetails;
    /**
     * Set only on the "D" path in onCreate, and read only on that same path by bindInvoice and
     * confirmPaymentAndRate.
     */
    Userbooked userBooked;


    private void onDetailsClick(View view) {
        confirmPaymentAndRate();

    }


    private void bindInvoice() {
        // The "D" path needs no network call because the booking arrives in the intent; every
        // other user type waits for the server data.
        if (getIntent().getStringExtra("getUserType").equals("D")) {
            binding.titleText.setText(getString(R.string.invoice));
            binding.startPoint.setText(userBooked.getVStartPoint());
            binding.endPoint.setText(userBooked.getVEndPoint());
            binding.distance.setText(ImageDateUtils.formatTwoDecimals(userBooked.getVDistence()) + " " + "KM");
            binding.name.setText(userBooked.getName());
            binding.totalPrice.setText(userBooked.getvCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(userBooked.getFPrice()));
            // A null or empty average shows as "0" instead of a blank or a crash on isEmpty.
            binding.rating.setText(userBooked.getIUserAvgStar() == null || userBooked.getIUserAvgStar().isEmpty() ? "0" : userBooked.getIUserAvgStar());
            binding.perKmPrice.setText(userBooked.getvCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(userBooked.getPassengerRidePerKMPrices()));
            binding.commission.setText(userBooked.getvCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(userBooked.getFCommission()));
            binding.baseFare.setText(userBooked.getvCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(userBooked.getGetBaseFairPrice()));
            binding.commissionPercent.setText(ImageDateUtils.formatTwoDecimals(userBooked.getRideCommision()));
            // Picasso loads the image off the main thread and shows the placeholder until it
            // arrives.
            Picasso.with(currentActivity)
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

    private void loadDriverDetails() {
        // Checked before showProgress, so returning here leaves no progress indicator to hide.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_access));
            return;
        }
        Callback callback = new Callback<TripDetailsUserResponse>() {
            @Override
            public void onResponse(Call<TripDetailsUserResponse> call, Response<TripDetailsUserResponse> response) {
                // Both callbacks hide the progress shown just before enqueue, whatever the
                // outcome.
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        binding.startPoint.setText(response.body().getData().getVStartPoint());
                        binding.endPoint.setText(response.body().getData().getVEndPoint());
                        binding.distance.setText(response.body().getData().getVDistence() + " " + "KM");
                        binding.name.setText(response.body().getData().getName());
                        binding.totalPrice.setText(response.body().getData().getVCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(response.body().getData().getFPrice()));
                        binding.rating.setText(response.body().getData().getIDriverStar());
                        binding.rating.setText(response.body().getData().getIDriverStar() == null || response.body().getData().getIDriverStar().isEmpty() ? "0" : response.body().getData().getIDriverStar());
                        binding.perKmPrice.setText(response.body().getData().getVCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(response.body().getData().getFDayPerKmFare()));
                        binding.baseFare.setText(response.body().getData().getVCurrencySymbol() + " " + ImageDateUtils.formatTwoDecimals(response.body().getData().getGetBaseFairPrice()));
                        binding.commissionPercent.setText(response.body().getData().getPaymentFeesPercent());
                        Picasso.with(currentActivity)
                                .load(response.body().getData().getVImage())
                                .placeholder(R.drawable.place_holder_user)
                                .into(binding.driverImage);
                        // Stored before openCheckout runs, so the payment check after checkout has
                        // the booking id.
                        driverDetails = response.body().getData();
                        bookingId=response.body().getData().getIBookingId();
                        // Checkout starts right after the invoice is shown, without a tap from the
                        // user.
                        openCheckout();

                    } else {
                        showMessage(response.body().getMessage());
                    }
                } else {
                    showMessage(response.message());
                }

            }

            @Override
            public void onFailure(Call<TripDetailsUserResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.something_went_wrong));
                Log.d("mytag", "onFailure: " + t.getMessage());

            }
        };
        showProgress(false);
        // The trip is looked up by the staticId kept in PreferenceManager; Retrofit delivers the
        // callback on the main thread, so the views can be set directly.
        WebServiceHelper.getDriverDetails(PreferenceManager.getInstance().staticId).enqueue(callback);

    }

    /**
     * Gets a checkout id for the trip from the backend and opens the payment provider's checkout
     * on it. The result comes back to onActivityResult as request 242.
     */
    private void openCheckout() {
        // No progress indicator is shown for this request; only a successful HTTP response changes
        // the screen, either opening checkout or showing the body's message.
        WebServiceHelper.getCheckoutIdResponseCall("", "", "", "", "").enqueue(new Callback<GetCheckoutIdResponse>() {
            @Override
            public void onResponse(Call<GetCheckoutIdResponse> call, Response<GetCheckoutIdResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    checkoutId = response.body().getCheckoout_id();
                    Intent intent = new Intent(currentActivity, CheckoutActivity.class);
                    // LinkedHashSet keeps the card brands in insertion order, VISA then MASTER,
                    // and the session also carries the payment mode from WebServiceHelper.
                    intent.putExtra("com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS", new CheckoutSession(checkoutId, new LinkedHashSet<>(Arrays.asList("VISA", "MASTER")), WebServiceHelper.PAYMENT_MODE));
                    // 242 is the request code matched in onActivityResult.
                    startActivityForResult(intent, 242);
                } else if (response.isSuccessful()) {
                    showMessage(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetCheckoutIdResponse> call, Throwable t) {
                showMessage(getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Details button action. The driver first reports the payment as done, then rates the
     * passenger. The passenger goes straight to rating.
     */
    public void confirmPaymentAndRate() {

        // The same "getUserType" test as in onCreate picks the flow, so userBooked is read here
        // only when it was set.
        if (getIntent().getStringExtra("getUserType").equals("D")) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.no_internet_access));
                return;
            }
            Callback callback = new Callback<TripDetailsResponse>() {
                @Override
                public void onResponse(Call<TripDetailsResponse> call, Response<TripDetailsResponse> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The screen navigates and closes only when the call succeeds and the
                            // body reports success. Any other response leaves the screen open with
                            // no message; a failed call shows an error message.
                            ActivityNavigator.openRating(currentActivity, userBooked,getIntent().getStringExtra("getUserType"));
                            finish();

                        }
                    }
                }

                @Override
                public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                    hideProgress();
                    showMessage(getString(R.string.something_went_wrong));
                }
            };
            showProgress(false);
            // Reports the payment under the iRidePointId from PreferenceManager, for the booked
            // passenger's user id, with the action "PaymentDone" and the value "Yes".
            WebServiceHelper.paymentDone(PreferenceManager.getInstance().iRidePointId, "PaymentDone", String.valueOf(userBooked.getIUserId()), "Yes").enqueue(callback);
        } else {
            StringDateUtils.hasValue(invoiceTag);
            // The passenger path makes no network call and closes this screen right after opening
            // rating.
            ActivityNavigator.openRatingWithType(currentActivity, getIntent().getStringExtra("getUserType"));
            finish();


        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPassengerInvoiceBinding) DataBindingUtil.setContentView(this, R.layout.activity_passenger_invoice);
        if (getIntent().getStringExtra("getUserType").equals("D")) {
            binding.detailsButton.setText(getString(R.string.view_passenger_profile));
            // The "D" path reads the booking from the "userbooked" extra here; bindInvoice and
            // confirmPaymentAndRate depend on it.
            userBooked = (Userbooked) getIntent().getExtras().get("userbooked");
            binding.footer.setVisibility(View.GONE);
            logScreenView("InvoiceDriver", "InvoiceDriver");
        } else {
            logScreenView("InvoicePassenger", "InvoicePassenger");
            binding.footer.setVisibility(View.GONE);
            binding.detailsButton.setText(getString(R.string.view_driver_profile));
            // The app-wide pending-invoice flag is cleared as soon as a passenger opens the
            // invoice, before any payment result.
            App.getInstance().invoicePending = false;
        }
        binding.backButton.setOnClickListener(view -> onBackClick(view));

        // Runs after the click handlers are set, and on the passenger path starts the network load
        // at once.
        bindInvoice();

        binding.detailsButton.setOnClickListener(view -> onDetailsClick(view));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the checkout request code is handled, and any other result code for it falls
        // through the switch with no action.
        if (requestCode == 242) {
            switch (resultCode) {
                case 100:
                    // checkout returned a transaction: verify the payment with the server
                    Transaction result = (Transaction) data.getParcelableExtra("com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                    Callback callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    ActivityNavigator.openRatingWithType(currentActivity,getIntent().getStringExtra("getUserType"));
                                    finish();
                                    showMessage("" + response.body().getMessage());

                                } else {
                                    showMessage("" + response.body().getMessage());
                                }
                            } else {
                                showMessage("" + response.message());
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            hideProgress();
                            showMessage(getString(R.string.something_went_wrong));
                            Log.d("mytag", "onFailure: " + t.getMessage());

                        }
                    };
                    // Offline, the payment is not verified and the screen stays open, so the user
                    // cannot reach rating through this path.
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        showMessage(getString(R.string.no_internet_access));
                        hideProgress();
                        return;
                    }
                    showProgress(false);
                    // Pairs the bookingId from loadDriverDetails with the checkoutId that opened
                    // this checkout.
                    WebServiceHelper.checkPaymentstatus(bookingId, checkoutId).enqueue(callback);


                    break;
                case 102:
                    // checkout failed: log and show the error
                    ErrorMessages errorMessages = (ErrorMessages) data.getParcelableExtra("com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                    Log.d("mytag", "onActivityResult: " + errorMessages.getCode() + " info  " + errorMessages.getDescription() + "  " + errorMessages.getDescription());
                    showMessage("" + errorMessages.getCode());
                    break;

                case 101:
                    // checkout canceled
                    hideProgress();
                    Log.d("canceled", "onActivityResult: ");
            }

        }

    }


    @Override
    public void onBackPressed() {
        // Drivers go back normally; any other user is sent to the main screen, with true passed to
        // openMain, instead of returning to the previous screen.
        if (ProfileManager.isDriver()) {
            super.onBackPressed();

        } else
            ActivityNavigator.openMain(this, true);
    }

    @Override
    public void onDestroy() {
        // The binding is released before the superclass tears the activity down.
        binding.unbind();
        super.onDestroy();
    }

}
