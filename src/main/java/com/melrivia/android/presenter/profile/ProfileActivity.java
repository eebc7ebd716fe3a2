package com.melrivia.android.presenter.profile;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.melrivia.android.models.User;
import com.melrivia.android.presenter.changephone.ChangePhoneActivity;
import com.melrivia.android.user_interface.activities.PersonalDetailActivity;
import com.melrivia.android.user_interface.activities.VehicleDetailActivity;
import com.squareup.picasso.Picasso;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ImagePreviewPopup;
import unnamed.ProfileManager;
import unnamed.StringDateUtils;
import unnamed.ToolbarScrollBaseBinding;

/* Displays the user profile: personal details, vehicle details and user preferences */

public class ProfileActivity extends BaseActivity {

    /**
     * Created in onCreate; showUserProfile writes to it from onResume, which always runs after
     * onCreate.
     */
    private ToolbarScrollBaseBinding profileBinding;//ProfileActivity component binding class

    /* ---------- START --------------
        Opens VehicleDetailActivity
        @param View object */
    private void openVehicleDetail(View view) {
        Intent vehicleIntent = new Intent(ProfileActivity.this, VehicleDetailActivity.class);
        startActivity(vehicleIntent);
    }

    /* ---------- START --------------
        Open passport Image in popup layout.
        showPassportImage using @param user which has passport object and View object*/
    private void showPassportImage(User user, View v) {
        new ImagePreviewPopup(ProfileActivity.this, R.layout.passport_image_preview_popup, v, user.getPassportImage());

    }

    /* ---------- START --------------
        Opens PersonalDetailActivity marked as opened from the profile
        openPersonalDetail as input @param is View */
    private void openPersonalDetail(View v) {
        // Only the flag "fromProfile" = true is passed; PersonalDetailActivity is opened without a
        // result code.
        Intent vehicleIntent = new Intent(ProfileActivity.this, PersonalDetailActivity.class);
        vehicleIntent.putExtra("fromProfile", true);
        startActivity(vehicleIntent);
    }

    private void openChangePhone(View view) {
        // The request code 1452 must stay equal to the one checked in onActivityResult, or the
        // profile is not refreshed after a phone change.
        Intent verifyPhoneIntent = new Intent(currentActivity, ChangePhoneActivity.class);
        // This key is "isFromProfile", unlike the "fromProfile" key sent to
        // PersonalDetailActivity; each target is given its own key.
        verifyPhoneIntent.putExtra("isFromProfile", true);
        startActivityForResult(verifyPhoneIntent, 1452);
    }


    /* ---------- START --------------
           Populate layout using the logged in User,
           or redirect to login when no user is logged in */
    public void showUserProfile() {
        // The user is read again on each resume, so edits made on other screens show up when the
        // user returns here.
        User user = ProfileManager.getUser();

        if (user == null) {
            showMessage(getString(R.string.RIDER_IS_NOT_LOGIN));
            ActivityNavigator.openLoginFromActivity(currentActivity, true);
        } else {

            profileBinding.nameText.setText(user.getVFirstName() + " " + user.getVLastName());
            profileBinding.emailText.setText(user.getVEmail());
            Log.e("ProfileActivity", "onResume: " + user.getVPhone());
            // Shown as plus sign, code, space and number, e.g. code 44 and phone 7700 give "+44
            // 7700". Since onResume follows onCreate, this replaces the bare number set there.
            profileBinding.phoneText.setText("+" + user.getVPhoneCode() + " " + user.getVPhone());


            // The image is requested at 200 x 200, with default_user_image as the placeholder.
            Picasso.with(currentActivity).load(user.getVImage()).resize(200, 200).centerCrop()
                    .placeholder(R.drawable.default_user_image).into(profileBinding.profileImage);


            // Preference section data initialization
            if (user.getPrefrenceSmoking() != null && !user.getPrefrenceSmoking().equalsIgnoreCase("N")) {
                profileBinding.smokingImage.setImageResource(R.drawable.ic_smoking_without_line_old);
            } else {
                profileBinding.smokingImage.setImageResource(R.drawable.ic_not_smoking);
            }

            if (user.getPrefrenceMusic() != null && !user.getPrefrenceMusic().equalsIgnoreCase("N")) {
                profileBinding.musicImage.setImageResource(R.drawable.ic_music_old);
            } else {
                profileBinding.musicImage.setImageResource(R.drawable.ic_mute);
            }

            if (user.getPrefrenceFood() != null && !user.getPrefrenceFood().equalsIgnoreCase("N")) {
                profileBinding.foodImage.setImageResource(R.drawable.ic_food_old);
            } else {
                profileBinding.foodImage.setImageResource(R.drawable.ic_no_food_old);
            }

            if (user.getPrefrenceLuggage() != null && !user.getPrefrenceLuggage().equalsIgnoreCase("N")) {
                profileBinding.luggageImage.setImageResource(R.drawable.ic_luggage);
            } else {
                profileBinding.luggageImage.setImageResource(R.drawable.ic_no_luggage);
            }
            // Identification by passport unless the type is "I" (ID card)
            if (user.getIdentificationType() != null && !user.getIdentificationType().equalsIgnoreCase("I")) {
                profileBinding.idTypeText.setText(getString(R.string.passport_capital));
                String passportNo = user.getvPassportNumber();
                // The underline marks the passport number as tappable; the click opens the
                // passport image preview.
                profileBinding.idNumberText.setPaintFlags(profileBinding.idNumberText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                profileBinding.idNumberText.setText(passportNo);
                profileBinding.idNumberText.setOnClickListener(v -> showPassportImage(user, v));
            } else {
                profileBinding.idTypeText.setText(getResources().getString(R.string.id_card_capital));
                profileBinding.idNumberText.setText(user.getvUserIdNumber());
                profileBinding.idNumberText.setPaintFlags(profileBinding.idNumberText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                profileBinding.idNumberText.setOnClickListener(null);
            }
            profileBinding.joinedDateText.setText(StringDateUtils.formatDisplayDate(user.getDAddedDate()));
        }
    }

    /* ---------- START --------------
        Refresh the profile after the phone number was changed */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1452; any other result leaves the
        // screen as it is until the next resume.
        if (requestCode == 1452 && resultCode == 1452) {
            showUserProfile();
        }
    }

    /* ---------- START --------------
        Initialize the profile layout, toolbar, screen logging and click listeners */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view access below or in showUserProfile.
        profileBinding = DataBindingUtil.setContentView(this, R.layout.toolbar_scroll_base);
        setupToolbar(getString(R.string.profile), Gravity.START);
        User user = ProfileManager.getUser();

        if (user == null) {
            showMessage(getString(R.string.RIDER_IS_NOT_LOGIN));
            ActivityNavigator.openLoginFromActivity(currentActivity, true);
        } else {
            profileBinding.nameText.setText(user.getVFirstName() + " " + user.getVLastName());
            profileBinding.emailText.setText(user.getVEmail());
            profileBinding.phoneText.setText(user.getVPhone());

            logScreenView("ProfileScreen", "ProfileScreen");


            // No placeholder is set here; showUserProfile loads the image again with one when
            // onResume runs.
            Picasso.with(currentActivity).load(user.getVImage()).resize(200, 200).centerCrop()
                    .into(profileBinding.profileImage);

            profileBinding.linkText.setPaintFlags(profileBinding.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            profileBinding.changePhoneButton.setOnClickListener(view -> openChangePhone(view));
            profileBinding.personalDetailButton.setOnClickListener(view -> openPersonalDetail(view));
            profileBinding.vehicleDetailButton.setOnClickListener(view -> openVehicleDetail(view));

        }

    }

    /* ---------- START --------------
        Refresh the profile whenever the screen is resumed */
    @Override
    public void onResume() {
        super.onResume();
        showUserProfile();
    }


}
