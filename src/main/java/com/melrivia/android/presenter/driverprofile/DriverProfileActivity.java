/*
 * Shows one trip and its driver to a passenger, and lets them book a seat with a stored card.
 * onCreate wires the view model and has it parse the trip from intent extras; singleTripResult
 * then fills the views through bindTripData. Booking runs through countText: it opens the card
 * list, and onActivityResult keeps the chosen card and then either asks for confirmation or sends
 * the ride request at once. The request's answer goes to checkPassengerProfile. That method either
 * prompts about an incomplete profile or sets rideRequestError to true, whose observer closes the
 * screen with RESULT_OK.
 */
package com.melrivia.android.presenter.driverprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.models.RequestRideModel;
import com.melrivia.android.models.SingleTripData;
import com.melrivia.android.presenter.review.UserReviewListActivity;
import com.melrivia.android.user_interface.activities.CardListActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DetailBaseBinding;
import unnamed.DialogActionListener;
import unnamed.PlaceholderListAdapter;
import unnamed.RideRequestViewModel;

public class DriverProfileActivity extends BaseActivity {
    private DetailBaseBinding binding;
    RideRequestViewModel viewModel;
    /**
     * Flipped by each tap on photoTwo; starts false.
     */
    private boolean isExpanded;
    /**
     * Card picked in CardListActivity. It stays null until a result carrying a "data" extra is
     * parsed, and it is read whenever the ride request is sent.
     */
    private CardListDetail cardDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_driver);
        viewModel = new ViewModelProvider(this).get(RideRequestViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setModel(viewModel);

        logScreenView("DriverProfileDetailScreen", "DriverProfileDetailScreen");

        this.observeViewModel();
        // The same eRideWay value is later handed back to the caller by finishWithResult for
        // auto-accept trips.
        viewModel.parseSingleTrip(getIntent().getStringExtra("data"), getIntent().getStringExtra("getUserRideSearchLogId"),
                getIntent().getStringExtra("eRideWay"));

        setupClickListeners();

        // Without a search log id the booking control is hidden, so the card and request flow
        // cannot start from this screen.
        if (!getIntent().hasExtra("getUserRideSearchLogId")) {
            binding.countText.setVisibility(View.GONE);
        }

        // The cast picks the OnOffsetChangedListener overload; the bare method reference would fit
        // more than one.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        PlaceholderListAdapter adapter = new PlaceholderListAdapter(this);
        binding.recyclerList.setAdapter(adapter);
    }

    /**
     * Drops the seconds from a 24-hour time, so "14:30:00" becomes "14:30" and "9:05:00" becomes
     * "09:05". Input that fails to parse, including null, is returned unchanged.
     */
    private String formatTime(String timeIn) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date dt = sdf.parse(timeIn);
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
            return timeIn;
        }
    }

    /**
     * Each LiveData uses this activity as lifecycle owner, so callbacks run on the main thread
     * only while the activity is at least started, and they stop after it is destroyed.
     */
    public void observeViewModel() {
        viewModel.singleTripResult.observe(this, trip -> onTripDataChanged(trip));
        viewModel.rideRequestResult.observe(this, rideRequest -> checkPassengerProfile(rideRequest));
        viewModel.loadingState.observe(this, isLoading -> onLoadingChanged(isLoading));
        // A true value, set by checkPassengerProfile, closes the screen through finishWithResult.
        viewModel.rideRequestError.observe(this, success -> finishWithResult(success));
    }

    private void checkPassengerProfile(RequestRideModel rideRequest) {

        // A flag of exactly 1 holds up the booking with a dialog built from the server's title and
        // message, with no negative button label. Any other value treats the request as done.
        if (rideRequest.getPassengerIsProfileInComplete() == 1) {
            ConfirmationDialog confirmationDialog = new ConfirmationDialog(this, rideRequest.getPassengerPendingProfileTitle(), rideRequest.getPassengerPendingProfileMessage(),
                    getString(R.string.btn_ok), null, new DialogActionListener() {
                @Override
                public void onNegativeClick(androidx.appcompat.app.AlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClick(androidx.appcompat.app.AlertDialog dialog) {
                    // Only action 1 opens the profile screen, under request code 1425; the dialog
                    // is dismissed either way.
                    if (rideRequest.getPassengerPendingProfileAction() == 1) {
                        ActivityNavigator.openProfileForResult(DriverProfileActivity.this, 1425);
                    }
                    dialog.dismiss();
                }
            });
            confirmationDialog.show();
        } else {
            // The empty-string prefix turns a null message into the text "null" rather than
            // failing.
            showMessage("" + rideRequest.getMessage());
            // setValue runs the rideRequestError observer right away on this thread, which calls
            // finishWithResult(true).
            viewModel.rideRequestError.setValue(true);
        }

    }

    public void setupClickListeners() {
        binding.backIcon.setOnClickListener(this::onUpButtonClick);
        // countText is the booking control; tapping it starts card selection.
        binding.countText.setOnClickListener(this::openCardList);
        binding.photoTwo.setOnClickListener(this::onToggleDetails);
        binding.labelOne.setOnClickListener(this::openChat);
        binding.backIcon.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    // Switches between the expanded and collapsed header contents
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative offsets while collapsing. With a
        // range of 300, an offset of -300 shows the details container. Any other offset, such as
        // -120 or 0, passes the <= 10 test and shows the contact container.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            binding.contactContainer.animate().alpha(0.0f);
            binding.detailsContainer.animate().alpha(1.0f);
            binding.contactContainer.setVisibility(View.GONE);
            binding.detailsContainer.setVisibility(View.VISIBLE);
        } else if (verticalOffset <= 10) {
            binding.detailsContainer.animate().alpha(0.0f);
            binding.contactContainer.animate().alpha(1.0f);
            binding.detailsContainer.setVisibility(View.GONE);
            binding.contactContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the trip and driver views from the parsed data. Only isAutoAccept is null-checked. A
     * null driver or ride section, or a null verified flag or preference, throws, and the catch
     * then closes the screen.
     */
    private void bindTripData(SingleTripData singleTripData) {
        try {
            binding.detailText8.setText(singleTripData.getDriverdetails().getFullname());
            binding.footerText.setText(singleTripData.getDriverdetails().getFullname());
            binding.detailText2.setText(singleTripData.getRidedetails().getvStartPoint());
            binding.descriptionText.setText(singleTripData.getRidedetails().getvEndPoint());
            binding.detailText3.setText(formatTime(singleTripData.getRidedetails().getDepartureTime()));
            binding.priceText.setText(singleTripData.getRidedetails().getDepartureDate());
            binding.detailText5.setText(singleTripData.getDriverdetails().getvMake());
            binding.detailText6.setText(singleTripData.getDriverdetails().getvTitle_EN());
            binding.detailText4.setText(singleTripData.getDriverdetails().getvColour());
            binding.detailText7.setText(singleTripData.getRidedetails().getAboutTrip());
            // The price gets an "R " prefix and the distance a " Km" suffix, so 150 and 12 give "R
            // 150" and "12 Km".
            binding.titleText.setText("R " + singleTripData.getRidedetails().getfPrice());
            binding.addressText.setText(singleTripData.getRidedetails().getTravelDistance() + " Km");
            binding.ownerAvatar.setImageResource(ActivityNavigator.getLevelIconRes(singleTripData.getDriverdetails().getAvgRating(), false));
            binding.closeIcon.setImageResource(ActivityNavigator.getLevelIconRes(singleTripData.getDriverdetails().getAvgRating(), false));
            Picasso.with(currentActivity).load(singleTripData.getDriverdetails().getViImage()).placeholder(R.drawable.car_placeholder).into(binding.photoOne);
            Picasso.with(currentActivity).load(singleTripData.getDriverdetails().getvImage()).placeholder(R.drawable.default_profile_image).into(binding.shareIcon);
            // Only "1", in any letter case, shows the verified icon.
            if (singleTripData.getDriverdetails().getIsVerified().equalsIgnoreCase("1")) {
                binding.footerIcon.setVisibility(View.VISIBLE);
            } else {
                binding.footerIcon.setVisibility(View.GONE);
            }

            // Picks the auto-accept or the request label; onActivityResult makes the same choice
            // again after a card is chosen.
            if (singleTripData.getRidedetails().getIsAutoAccept() != null && singleTripData.getRidedetails().getIsAutoAccept().equalsIgnoreCase("1")) {
                binding.countText.setText(getString(R.string.book_seat_auto_accept));
            } else {
                binding.countText.setText(getString(R.string.book_seat_request));
            }

            // Each preference shows its "no" icon only for "N" or "n". Any other value, including
            // an empty string, shows the "yes" icon.
            if (singleTripData.getDriverdetails().getPrefrenceSmoking().equalsIgnoreCase("N")) {
                binding.photoSix.setImageResource(R.drawable.ic_smoking_no);
            } else {
                binding.photoSix.setImageResource(R.drawable.ic_smoking_yes);
            }

            if (singleTripData.getDriverdetails().getPrefrenceMusic().equalsIgnoreCase("N")) {
                binding.photoFive.setImageResource(R.drawable.ic_music_no);
            } else {
                binding.photoFive.setImageResource(R.drawable.ic_music_yes);
            }

            if (singleTripData.getDriverdetails().getPrefrenceFood().equalsIgnoreCase("N")) {
                binding.photoThree.setImageResource(R.drawable.ic_food_no);
            } else {
                binding.photoThree.setImageResource(R.drawable.ic_food_yes);
            }

            if (singleTripData.getDriverdetails().getPrefrenceLuggage().equalsIgnoreCase("N")) {
                binding.photoFour.setImageResource(R.drawable.ic_luggage_no);
            } else {
                binding.photoFour.setImageResource(R.drawable.ic_luggage_yes);
            }

            // The reviews link is set here rather than in setupClickListeners because it needs the
            // trip data.
            binding.subtitleText.setOnClickListener(view -> openDriverReviews(singleTripData, view));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void openDriverReviews(SingleTripData singleTripData, View view) {
        Intent intent = new Intent(this, UserReviewListActivity.class);
        intent.putExtra("TITLE", singleTripData.getDriverdetails().getFullname());
        intent.putExtra("USERID", singleTripData.getDriverdetails().getiDriverId());

        startActivity(intent);
    }

    /**
     * Does nothing for false. For true it returns RESULT_OK, adding ISBOOKING and the incoming
     * eRideWay only when the loaded trip is auto-accept. A request-type trip therefore returns an
     * intent with no extras. singleTripResult must already hold a trip.
     */
    private void finishWithResult(Boolean success) {
        if (success) {
            Intent intent = new Intent();
            if ("1".equalsIgnoreCase(viewModel.singleTripResult.getValue().getRidedetails().getIsAutoAccept())) {
                intent.putExtra("ISBOOKING", true);
                intent.putExtra("eRideWay", getIntent().getStringExtra("eRideWay"));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Opens the chat with the driver, passing the driver, ride and ride point ids plus the whole
     * trip as Gson JSON; singleTripResult must already hold a value.
     */
    private void openChat(View view) {
        Intent intent = new Intent(this, ChatConversationActivity.class);
        intent.putExtra("userid", viewModel.singleTripResult.getValue().getDriverdetails().getiDriverId());
        intent.putExtra("rideid", viewModel.singleTripResult.getValue().getRidedetails().getiRideId());
        intent.putExtra("ridePointId", viewModel.singleTripResult.getValue().getRidedetails().getiRidePointId());
        intent.putExtra("getUserType", "P");
        intent.putExtra("singleTripData", new Gson().toJson(viewModel.singleTripResult.getValue()));
        startActivity(intent);
    }

    private void onTripDataChanged(SingleTripData singleTripData) {
        bindTripData(singleTripData);
    }

    /**
     * When loading is false the progress is hidden.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            this.finishWithResult(false);
        } else {
            hideProgress();
        }
    }

    /**
     * Asks the user to confirm booking with the chosen card. Yes sends the ride request using
     * cardDetail's store id, and cancel only closes the dialog. cardDetail must be set before yes
     * is pressed. If building the dialog throws, the screen closes.
     */
    private void showCardDeleteDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.alert_title));
            builder.setMessage(getString(R.string.confirm_book_with_card));
            builder.setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    viewModel.createRideRequest(cardDetail.getiUserCardStoreId().toString());
                }
            });
            builder.setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            finish();
        }
    }

    private void onToggleDetails(View view) {
        if (isExpanded) {
            isExpanded = false;
            binding.featuresContainer.setVisibility(View.VISIBLE);
            binding.photoTwo.setImageResource(R.drawable.ic_arrow_up);
        } else {
            isExpanded = true;
            binding.featuresContainer.setVisibility(View.VISIBLE);
            binding.photoTwo.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    private void openCardList(View v) {
        Intent cardIntent = new Intent(this, CardListActivity.class);
        // Request code 436 routes the card-list result into onActivityResult.
        startActivityForResult(cardIntent, 436);
    }

    private void parseCardDetail(String data) {
        try {
            // Malformed JSON is logged and leaves the earlier card in place.
            this.cardDetail = new Gson().fromJson(data, CardListDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1425) {
                // Once the profile screen reports success, the booking tap is replayed, which
                // reopens the card list.
                binding.countText.performClick();
            } else if (requestCode == 436) {
                // Without a "data" extra, the card chosen earlier, if any, is used.
                if (data.hasExtra("data")) {
                    parseCardDetail(data.getStringExtra("data"));
                }
                // Auto-accept trips need one more confirmation before booking; other trips send
                // the request at once with the chosen card.
                if ("1".equalsIgnoreCase(viewModel.singleTripResult.getValue().getRidedetails().getIsAutoAccept())) {
                    binding.countText.setText(getString(R.string.book_seat_auto_accept));
                    showCardDeleteDialog();
                } else {
                    viewModel.createRideRequest(cardDetail.getiUserCardStoreId().toString());
                    binding.countText.setText(getString(R.string.book_seat_request));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy releases the binding's references to its views and
        // lifecycle owner.
        binding.unbind();
        super.onDestroy();
    }
}
