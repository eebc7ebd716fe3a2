/*
 * Shows one trip request, loaded by the rideCode intent extra, and lets the user accept it, reject
 * it or chat about it. onCreate binds the layout, gets a TripViewModel, registers observers and
 * starts one of two fetches chosen by the getUserType extra. When tripDetails arrives, bindTrip
 * fills the views and stores the ids that openChat and manageTripRequest read later, so those ids
 * stay null until the fetch delivers. The two buttons go through acceptRequest and
 * rejectRequestOrOpenChat. Their outcome comes back through acceptRejectResult, which finishes
 * with RESULT_OK, or through tripStatus, which goes back.
 */
package com.melrivia.android.presenter.acceptreject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import com.melrivia.android.R;
import com.melrivia.android.models.AnalticsViewModel;
import com.melrivia.android.models.TripDetailsModel;
import com.melrivia.android.models.User;
import com.melrivia.android.user_interface.activities.BankDetailActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ImageDateUtils;
import unnamed.ProfileBinding;
import unnamed.ProfileManager;
import unnamed.TripViewModel;

public class AcceptRejectActivity extends BaseActivity {
    /**
     * Created in onCreate and released with unbind in onDestroy.
     */
    private ProfileBinding binding;
    /**
     * Set only by the two bind methods once trip details have arrived. Before that they are null
     * and are passed to chat and to manageTripRequest as null.
     */
    String userId, chatUserId, rideId, ridePointId;
    private TripViewModel viewModel;

    /**
     * Turns a yyyy-MM-dd string into weekday name, two-digit day and short month name, in the
     * default locale. If parsing fails, the input comes back unchanged. A null input also lands in
     * the catch and comes back as null.
     */
    private String formatDate(String raw) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(raw);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE dd MMM");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return raw;
        }
    }

    /**
     * Drops the seconds, so "14:05:30" becomes "14:05". An input without seconds such as "14:05"
     * fails the parse and is returned as it is.
     */
    private String formatTime(String raw) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
            java.util.Date date = inputFormat.parse(raw);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return raw;
        }
    }


    /**
     * Handler names do not follow the LiveData names. acceptRejectResult ends the screen with
     * RESULT_OK, tripStatus goes back, and loadingState drives onLoadingChanged. All are observed
     * with this activity as lifecycle owner.
     */
    private void bindObservers() {
        viewModel.tripDetails.observe(this, this::bindTrip);
        viewModel.analyticsEvent.observe(this, this::handleAnalytics);
        viewModel.acceptRejectResult.observe(this, this::onFinishOk);
        viewModel.tripStatus.observe(this, this::onCancel);
        viewModel.loadingState.observe(this, this::onLoadingChanged);

    }


    /**
     * A null trip shows a message and leaves the screen. A user type of "P" in any case selects
     * the driver binding, and every other value selects the passenger binding.
     */
    private void bindTrip(TripDetailsModel tripDetails) {
        if (tripDetails == null) {
            showMessage(getString(R.string.trip_details_not_found));
            onBackPressed();
            return;
        }

        if (tripDetails.getGetUserType().equalsIgnoreCase("P")) {
            bindDriverTrip(tripDetails);
        } else {
            bindPassengerTrip(tripDetails);
        }
    }

    /**
     * Shows the other user's photo and name. userId and chatUserId both take that user's id here.
     */
    private void bindPassengerTrip(TripDetailsModel data) {
        binding.labelNine.setText(getString(R.string.sent_request_to));
        Picasso.with(this)
                .load(data.getVImage())
                .resize(200, 200)
                .centerCrop()
                .placeholder(R.drawable.profile_picture)
                .into(binding.avatar);

        // A missing or zero rating is shown as "0". Both branches hide the rating view, so neither
        // value is visible.
        if (data.getIUserAvgStar() == null || data.getIUserAvgStar().intValue() == 0) {
            binding.valueTwo.setText(0 + "");
            binding.valueTwo.setVisibility(View.INVISIBLE);
        } else {
            binding.valueTwo.setVisibility(View.INVISIBLE);
            binding.valueTwo.setText(data.getIUserAvgStar() + "");
        }

        // Price is the currency symbol followed by the amount as formatted by ImageDateUtils.
        binding.valueOne.setText(data.getVSymbole() + " " + ImageDateUtils.formatDecimal(data.getFPrice()));
        binding.labelSeven.setText(data.getISeats() + "");
        binding.labelSix.setText(data.getVEndPoint());
        binding.valueFour.setText(data.getVStartPoint());
        userId = String.valueOf(data.getIUserId());
        chatUserId = String.valueOf(data.getIUserId());
        rideId = String.valueOf(data.getIRideId());
        ridePointId = String.valueOf(data.getiRidePointId());
        binding.valueSeven.setText(data.getVFirstName() + " " + data.getVLastName());
        binding.labelFive.setText(formatDate(data.getDDepartureDate()) + "");
       binding.labelFour.setText(formatTime(data.getVMainDepartureTime()) + "");
        binding.nameText.setText(data.getELuggageSize());
        // Distance is shown unformatted here, unlike the two-decimal form in bindDriverTrip.
        binding.valueFive.setText("Total Distance " + data.getVDistence() + " km");
        binding.valueSix.setText(data.getERideType());
        binding.leftImage.setImageResource(R.drawable.ic_reject);

        //handle auto accept
        if (data.getIsAutoAccept().equalsIgnoreCase("1")) {
            // For an auto-accepted trip the chat label is hidden and the buttons get literal
            // texts, not the string resources used in onCreate.
            binding.labelOne.setVisibility(View.GONE);
            binding.valueEight.setText("OK");
            binding.valueNine.setText("MESSAGE");
        }
    }


    /**
     * Shows the driver's photo and name. chatUserId takes the driver id while userId keeps the
     * user id, so chat targets the driver and manageTripRequest uses the user.
     */
    private void bindDriverTrip(TripDetailsModel data) {
        binding.labelNine.setText(getString(R.string.sent_request_to));
        Picasso.with(this)
                .load(data.getDriverImage())
                .resize(200, 200)
                .centerCrop()
                .placeholder(R.drawable.profile_picture)
                .into(binding.avatar);
        // Same rating rule as the passenger path, always hidden afterwards.
        binding.valueTwo.setText(data.getIUserAvgStar() == null || data.getIUserAvgStar().intValue() == 0 ? 0 + "" : data.getIUserAvgStar() + "");
        binding.valueTwo.setVisibility(View.INVISIBLE);

        binding.valueSix.setText(data.getERideType());
        binding.leftImage.setImageResource(R.drawable.ic_reject);
        binding.valueOne.setText(data.getVSymbole() + " " + ImageDateUtils.formatDecimal(data.getFPrice()));
        rideId = String.valueOf(data.getIRideId());
        binding.labelSeven.setText(data.getISeats() + "");
        binding.labelSix.setText(data.getVEndPoint());
        binding.valueFour.setText(data.getVStartPoint());
        userId = String.valueOf(data.getIUserId());
        chatUserId = String.valueOf(data.getIDriverId());
        ridePointId = String.valueOf(data.getiRidePointId());
        binding.valueSeven.setText(data.getDriverName());
        binding.labelFive.setText(formatDate(data.getDDepartureDate()) + "");
        binding.labelFour.setText(formatTime(data.getVMainDepartureTime()) + "");
        binding.nameText.setText(data.getELuggageSize());
        // Distance here goes through formatTwoDecimals.
        binding.valueFive.setText("Total Distance " + ImageDateUtils.formatTwoDecimals(data.getVDistence()) + " km");


    }


    /**
     * Logs only when the event has both a name and a bundle. The logged values are read back from
     * the LiveData's current value.
     */
    private void handleAnalytics(AnalticsViewModel analytics) {
        if (analytics == null || analytics.getName() == null || analytics.getBundle() == null) {
            return;
        }
        logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
    }

    /**
     * Click handler for valueEight.
     */
    private void onOkClick(View view) {
        acceptRequest();
    }

    /**
     * Click handler for labelOne.
     */
    private void onChatClick(View v) {
        openChat();
    }

    /**
     * Click handler for valueNine.
     */
    private void onMessageClick(View view) {
        rejectRequestOrOpenChat();
    }

    /**
     * true shows the progress indicator, and false hides it.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showProgress(false);
        } else {
            hideProgress();
        }
    }

    /**
     * The code is ignored. The caller only receives RESULT_OK.
     */
    private void onFinishOk(Integer code) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The status code is ignored. Any emission leaves the screen.
     */
    private void onCancel(Integer code) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the view model is attached and before listeners are set on
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_reject);
        viewModel = new ViewModelProvider(this).get(TripViewModel.class);
        // Lets layout expressions bound to the view model's LiveData update with this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.labelOne.setOnClickListener(this::onChatClick);
        bindObservers();


        // The "getUserType" extra must be present, because equals is called on it here, in
        // acceptRequest and in rejectRequestOrOpenChat. This check is case-sensitive while bindTrip
        // ignores case, so "p" picks the driver binding there but the non-"P" branch here.
        if (getIntent().getStringExtra("getUserType").equals("P")) {
            // For "P" the user-side fetch is used, the buttons read OK and MESSAGE, and the
            // separate chat label is hidden, because valueNine opens chat in this mode.
            viewModel.fetchUserTripDetails(getIntent().getStringExtra("rideCode"));
            binding.valueNine.setVisibility(View.VISIBLE);
            binding.valueEight.setText(getString(R.string.ok));
            binding.valueNine.setText(getString(R.string.message));
            binding.labelOne.setVisibility(View.GONE);
        } else {
            // Other types keep the chat label and use the general trip fetch, with valueEight and
            // valueNine acting as accept and reject.
            binding.labelOne.setVisibility(View.VISIBLE);
            viewModel.fetchTripDetails(getIntent().getStringExtra("rideCode"));
        }


        // The button listeners are attached after the fetch starts. Until the trip arrives,
        // acceptRequest and rejectRequestOrOpenChat return early in the non-"P" mode.
        binding.valueEight.setOnClickListener(this::onOkClick);
        binding.valueNine.setOnClickListener(this::onMessageClick);
    }

    @Override
    public void onDestroy() {
        // The binding is released before the superclass tears the activity down.
        binding.unbind();
        super.onDestroy();
    }

    /**
     * This is the accept path behind valueEight. For "P" it only closes the screen. Otherwise an
     * incomplete profile blocks the request. With a complete profile it does nothing until the
     * fetch has delivered a trip.
     */
    public void acceptRequest() {
        if(getIntent().getStringExtra("getUserType").equals("P")){
            onBackPressed();
        }
        else {
            // The cached user decides whether the request may proceed.
            User profileManager = ProfileManager.getUser();

            if (profileManager.getIsProfileInComplete() == 1) {
                // The dialog shows the server-supplied pending-profile message, with Yes and
                // Cancel buttons.
                new ConfirmationDialog(currentActivity, getResources().getString(R.string.alert),
                        profileManager.getPendingProfileMessage(),
                        getString(R.string.yes),
                        getString(R.string.cancel),
                        new DialogActionListener() {
                            @Override
                            public void onNegativeClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            // The positive callback, not the negative one, opens a completion
                            // screen. Action 1 opens personal details and action 2 opens bank
                            // details, both with request code 1523. Any other action only
                            // dismisses the dialog.
                            @Override
                            public void onPositiveClick(AlertDialog dialog) {
                                if (profileManager.getPendingProfileAction() == 1) {
                                    ActivityNavigator.openPersonalDetail(AcceptRejectActivity.this, 1523);
                                } else if (profileManager.getPendingProfileAction() == 2) {
                                    Intent intent = new Intent(AcceptRejectActivity.this, BankDetailActivity.class);
                                    startActivityForResult(intent, 1523);
                                }
                                dialog.dismiss();
                            }
                        }).show();
            } else {


                TripDetailsModel trip = viewModel.tripDetails.getValue();
                if (trip == null) {
                    return;
                }
                //handle auto accept
                if (trip.getIsAutoAccept().equalsIgnoreCase("1")) {
                    // An auto-accepted trip needs no server call. The buttons are relabeled and
                    // the screen then finishes at once, without setting a result.
                    binding.labelOne.setVisibility(View.GONE);
                    binding.valueEight.setText(getString(R.string.ok));
                    binding.valueNine.setText(getString(R.string.message));
                    finish();
                } else {
                    // Sends "Accept" with userId and the rideCode extra. Success arrives through
                    // acceptRejectResult and onFinishOk.
                    viewModel.manageTripRequest("Accept", userId, getIntent().getStringExtra("rideCode"));
                }
            }
        }
    }

    /**
     * For "P" this opens chat with the same extras as openChat. Otherwise it does nothing until
     * the trip has loaded, opens chat for auto-accepted trips, and sends "Reject" for all others.
     */
    public void rejectRequestOrOpenChat() {
        if (getIntent().getStringExtra("getUserType").equals("P")) {
            Intent intent = new Intent(this, ChatConversationActivity.class);
            intent.putExtra("userid", chatUserId);
            intent.putExtra("rideid", rideId);
            intent.putExtra("ridePointId", ridePointId);
            intent.putExtra("getUserType", getIntent().getStringExtra("getUserType"));
            // Gson writes the current trip as JSON, or the text "null" if none has loaded yet.
            intent.putExtra("tripResponse", new Gson().toJson(viewModel.tripDetails.getValue()));
            startActivity(intent);
        }  else {
            TripDetailsModel trip = viewModel.tripDetails.getValue();
            if (trip == null) {
                return;
            }
            //handle auto accept
            if (trip.getIsAutoAccept().equalsIgnoreCase("1")) {
                binding.labelOne.setVisibility(View.GONE);
                binding.valueEight.setText(getString(R.string.ok));
                binding.valueNine.setText(getString(R.string.message));
                openChat();
            } else {
                // Sends "Reject" with the same arguments as the accept call. The screen closes
                // only when a LiveData result arrives.
                viewModel.manageTripRequest("Reject", userId, getIntent().getStringExtra("rideCode"));
            }
        }
    }


    /**
     * Passes the ids stored by the bind methods. The chat partner is the other user in the
     * passenger path and the driver in the driver path. The trip itself is sent as JSON under
     * tripResponse.
     */
    public void openChat() {
        Intent intent = new Intent(this, ChatConversationActivity.class);
        intent.putExtra("userid", chatUserId);
        intent.putExtra("rideid", rideId);
        intent.putExtra("ridePointId", ridePointId);
        intent.putExtra("getUserType", getIntent().getStringExtra("getUserType"));
        intent.putExtra("tripResponse", new Gson().toJson(viewModel.tripDetails.getValue()));
        startActivity(intent);
    }

}
