/*
 * Shows the profile of a booked passenger, passed in as a Userbooked under the "userbooked" extra,
 * and closes at once if none is given. onCreate binds the passenger's photo, name, rating icon,
 * trip points, time, date, price, distance and travel preferences, then wires the header buttons
 * and the app bar listener. As the app bar scrolls, the collapsed and expanded headers swap, and
 * the arrow toggles a details section tracked in isExpanded. The reviews and chat buttons open
 * other screens with the passenger's id.
 */
package com.melrivia.android.presenter.passangerprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.melrivia.android.R;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.presenter.review.UserReviewListActivity;
import com.squareup.picasso.Picasso;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.DefaultViewModel;
import unnamed.DetailBaseBinding2;
import unnamed.StringDateUtils;

public class PassengerProfileActivity extends BaseActivity {

    private DetailBaseBinding2 binding;


    /**
     * Tracks whether the details section is shown. It starts false, so the first arrow tap reveals
     * it.
     */
    private boolean isExpanded;

    /**
     * Obtained through ViewModelProvider so it is scoped to this activity, and it is handed to the
     * layout binding.
     */
    DefaultViewModel viewModel = null;
    private Userbooked userBooked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DetailBaseBinding2) DataBindingUtil.setContentView(this, R.layout.activity_passenger_profile_new);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(DefaultViewModel.class);
        binding.setViewModel(viewModel);

        // A null value closes the screen before any binding happens, so the later methods can rely
        // on userBooked being set.
        userBooked = (Userbooked) getIntent().getExtras().get("userbooked");

        if (userBooked == null) {
            finish();
            return;
        }

        logScreenView("PassengerProfileDetailScreen", "PassengerProfileDetailScreen");

        bindPassenger();

        setupHeaderButtons();

        setAppBarListener();
    }


    public void bindPassenger() {
        // Picasso shows the launcher icon as a placeholder until the passenger's image loads into
        // userImage.
        Picasso.with(currentActivity)
                .load(userBooked.getVImage())
                .placeholder(R.drawable.ic_launcher_round)
                .into(binding.userImage);

        binding.nameText.setText(userBooked.getName());
        binding.collapsedNameText.setText(userBooked.getName());

        // The same rating icon, from the average star value, fills both the expanded and the
        // collapsed header.
        binding.ratingImage.setImageResource(ActivityNavigator.getLevelIconRes(userBooked.getIUserAvgStar(), false));
        binding.collapsedRatingImage.setImageResource(ActivityNavigator.getLevelIconRes(userBooked.getIUserAvgStar(), false));

        binding.startPointText.setText(userBooked.getVStartPoint());
        binding.endPointText.setText(userBooked.getVEndPoint());
        binding.timeText.setText(StringDateUtils.convertToTime(userBooked.getVTime()));
        binding.addedDateText.setText(StringDateUtils.convertDateTimeToDate(userBooked.getDAddedDate()));
        // The price is the currency symbol, a space and the original price, and the distance gets
        // a " KM" suffix. For example, "€" and 12 give "€ 12".
        binding.priceText.setText(userBooked.getvCurrencySymbol() + " " + userBooked.getFOriginalPrice());
        binding.distanceText.setText(userBooked.getVDistence() + " KM");
        binding.aboutTripText.setText(userBooked.getAboutTrip());

        binding.chatButton.setOnClickListener(this::onChatClick);

        // Each preference follows the same rule: "N" in any case shows the off icon, and any other
        // value shows the on icon.
        if (userBooked.getPrefrenceSmoking().equalsIgnoreCase("N")) {
            binding.smokingImage.setImageResource(R.drawable.ic_smoking_off);
        } else {
            binding.smokingImage.setImageResource(R.drawable.ic_smoking_on);
        }


        if (userBooked.getPrefrenceMusic().equalsIgnoreCase("N")) {
            binding.musicImage.setImageResource(R.drawable.ic_music_off);
        } else {
            binding.musicImage.setImageResource(R.drawable.ic_music_on);
        }

        if (userBooked.getPrefrenceFood().equalsIgnoreCase("N")) {
            binding.foodImage.setImageResource(R.drawable.ic_no_food);
        } else {
            binding.foodImage.setImageResource(R.drawable.ic_food);
        }
        if (userBooked.getPrefrenceLuggage().equalsIgnoreCase("N")) {
            binding.luggageImage.setImageResource(R.drawable.ic_no_luggage);
        } else {
            binding.luggageImage.setImageResource(R.drawable.ic_luggage);
        }

        binding.reviewsButton.setOnClickListener(this::onReviewsClick);
    }

    public void setupHeaderButtons() {
        binding.toggleArrow.setOnClickListener(this::onToggleDetailsClick);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    public void setAppBarListener() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
    }

    // Switches between the collapsed and the expanded header while the app bar scrolls
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The header counts as fully collapsed when the absolute offset equals the scroll range;
        // for example, a range of 300 and an offset of -300 shows the collapsed header.
        // AppBarLayout offsets run from 0 down to minus the range, so every other position meets
        // the second test and shows the expanded header.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            binding.collapsedHeader.setVisibility(View.VISIBLE);
            binding.collapsedHeader.animate().alpha(1.0f);
            binding.expandedHeader.animate().alpha(0.0f);
            binding.expandedHeader.setVisibility(View.GONE);
        } else if (verticalOffset <= 10) {
            binding.collapsedHeader.animate().alpha(0.0f);
            binding.expandedHeader.animate().alpha(1.0f);
            binding.collapsedHeader.setVisibility(View.GONE);
            binding.expandedHeader.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onToggleDetailsClick(View view) {
        // Each tap flips the flag, shows or hides the details, and swaps the arrow to point the
        // other way.
        if (isExpanded) {
            isExpanded = false;
            binding.detailsLayout.setVisibility(View.GONE);
            binding.toggleArrow.setImageResource(R.drawable.ic_lower_arrow_green);
        } else {
            isExpanded = true;
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.toggleArrow.setImageResource(R.drawable.ic_upper_arrow_green);
        }
    }

    private void onReviewsClick(View view) {
        Intent intent = new Intent(this, UserReviewListActivity.class);
        // The reviews screen gets the passenger's name as "TITLE" and their user id as "USERID".
        intent.putExtra("TITLE", userBooked.getName());
        intent.putExtra("USERID", userBooked.getIUserId());

        startActivity(intent);
    }

    private void onChatClick(View view) {
        // The chat opens with the passenger's user id, the ride id, the whole booking and the flag
        // "D".
        ActivityNavigator.openChatWithPassenger(PassengerProfileActivity.this, userBooked.getIUserId(), userBooked.getiRideId(), userBooked, "D");

    }

}
