/*
 * Shows and edits a signed-in user's personal profile, then sends the changed details to the
 * server. onCreate binds the layout, fills the form from the user held by ProfileManager, loads
 * the country list and attaches the click handlers. Picking a profile or licence image goes
 * through a camera permission check, a camera or gallery chooser, EasyImage and then a crop, and
 * onActivityResult keeps the cropped file in a field. A passport image comes back from
 * SelectPassportActivity instead. pendingImageTarget is the shared state that tells each result
 * which image it belongs to. validateAndSave checks the form and the picked files and sends one
 * update request.
 */
package com.melrivia.android.user_interface.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.models.User;
import com.melrivia.android.presenter.selectpassport.SelectPassportActivity;
import com.melrivia.android.utilities.ListItemDialog;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SettingsFormBinding;
import unnamed.BaseActivity;
import unnamed.CountryListAdapter;
import unnamed.NetworkUtils;
import unnamed.Country2;
import unnamed.ProfileManager;
import unnamed.StringDateUtils;
import unnamed.ActivityNavigator;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold the form state between user actions; the three File fields stay null until a new
 * image is picked, and validateAndSave sends them as they are, null included.
 */
public class PersonalDetailActivity extends BaseActivity {
    /**
     * -1 until an image tap sets it; it must be set before the chooser or crop is started, because
     * onActivityResult reads it to decide which File field gets the crop result.
     */
    int pendingImageTarget = -1;
    File profilePhotoFile = null;
    File licenceImageFile = null;
    File passportImageFile = null;
    /**
     * Filled once by loadCountries and sorted by name; the picker resets its adapter to this full
     * list whenever the search text is emptied.
     */
    private List<Country2> countries;
    /**
     * Set to true only in populateProfile, when the server image is null or a "default.png"
     * placeholder. validateAndSave then requires a newly picked file.
     */
    boolean profileImageDefault, passportImageDefault;
    private SettingsFormBinding binding;

    ListItemDialog optionsDialog;
    List<String> genderOptions;

    Dialog countryDialog;
    CountryListAdapter countryAdapter;
    ImageView searchClearButton;

    /**
     * Sorts by String.compareTo, which is case-sensitive, so for example "Zambia" sorts before
     * "aland".
     */
    private static int compareByName(Country2 a, Country2 b) {
        return a.getName().compareTo(b.getName());
    }

    /**
     * Builds a title-less dialog with a see-through background, centred and as wide as the screen,
     * with the screen behind dimmed to 0.7.
     */
    public static Dialog createTransparentDialog(Context context, int layoutResId) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView; the platform throws if a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);

        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCancelable(true);

        return dialog;
    }
    /**
     * Returns the decoded JSON text; a bad Base64 string makes Base64.decode throw, and
     * loadCountries catches that.
     */
    private static String loadCountryJson(Context context) throws IOException {
        // The country list is kept as a Base64 encoded JSON string resource
        String file =  context.getResources().getString(R.string.country_list_base64);

        // The decoded bytes are read as UTF-8 so non-ASCII country names come through intact.
        byte[] data = Base64.decode(file, Base64.DEFAULT);
        return new String(data, "UTF-8");

    }
    /**
     * The first radio shows both passport sections and hides the ID card section; any other
     * checked id does the opposite.
     */
    private void updateIdentificationView(int checkedId) {
        if (checkedId == R.id.first_radio) {
            binding.passportSection.setVisibility(View.VISIBLE);
            binding.passportDetailsSection.setVisibility(View.VISIBLE);
            binding.idCardSection.setVisibility(View.GONE);
        } else {
            binding.idCardSection.setVisibility(View.VISIBLE);
            binding.passportSection.setVisibility(View.GONE);
            binding.passportDetailsSection.setVisibility(View.GONE);
        }
    }
    /**
     * Profile images (target 0) are cropped to a 1:1 ratio, as an oval below Android P and as a
     * rectangle from P on.
     */
    private void startImageCrop(Uri uri) {
        if (pendingImageTarget == 0) {
            CropImageView.CropShape shape = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? CropImageView.CropShape.RECTANGLE
                    : CropImageView.CropShape.OVAL;
            CropImage.activity(uri).setCropShape(shape).setAspectRatio(1, 1).start(this);
        } else {
            // In this branch pendingImageTarget is not 0, so the shape chosen here is the
            // rectangle, and no aspect ratio is set.
            CropImageView.CropShape shape = (pendingImageTarget == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                    ? CropImageView.CropShape.OVAL
                    : CropImageView.CropShape.RECTANGLE;
            CropImage.activity(uri).setCropShape(shape).start(this);
        }
    }
    /**
     * Passport images skip the chooser and crop; SelectPassportActivity returns a uri under
     * request code 1000, which onActivityResult handles.
     */
    private void openPassportSelection(View v) {
        pendingImageTarget = 2; // 0 = profile, 1 = licence, 2 = passport

        if (hasCameraPermission()) {
            Intent intent = new Intent(this, SelectPassportActivity.class);
            startActivityForResult(intent, 1000);

        } else {
            // Without camera permission only the request is made; onRequestPermissionsResult then
            // opens the image chooser, not the passport screen.
            requestCameraPermissions(this);
        }
    }
    /**
     * Used as the click handler of the search clear button; the View argument is not read.
     */
    private static void clearText(EditText editText, View View) {
        editText.setText("");
    }
    private void onIdentificationTypeChanged(RadioGroup group, int checkedId) {
        updateIdentificationView(checkedId);
    }
    /**
     * Empties the query without submitting it and drops focus, which also closes the keyboard.
     */
    private static void clearSearch(SearchView searchView, View view) {
        searchView.setQuery("", false);
        searchView.clearFocus();
    }
    /**
     * Calendar months are zero-based, so year 1990, month 4 and day 7 become 1990-05-07. The
     * time-of-day fields keep the current time, but the yyyy-MM-dd format drops them.
     */
    private void onDateSet(DatePicker datePicker, int year, int month, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(String.valueOf(year)));
        calendar.set(Calendar.MONTH, Integer.parseInt(String.valueOf(month)));
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(String.valueOf(day)));

        String date = format.format(calendar.getTime());
        binding.dateOfBirthInput.setText(date);
    }
    /**
     * Writes the chosen label into the gender field; validateAndSave later checks that this field
     * is not blank.
     */
    private void onGenderSelected(String selectedValue, byte i) {
        binding.genderInput.setText(selectedValue);
        optionsDialog.dismiss();
    }
    /**
     * Fills every form field from the stored user and enables or locks the identification inputs.
     * It also records whether the server images are placeholders, which validateAndSave needs.
     */
    private void populateProfile() {  binding.additionalInfoInput.setVisibility(View.GONE);

        User u = ProfileManager.getUser();
        // With no stored user the activity opens the login screen and returns before touching any
        // field.
        if (u == null) {
            showMessage(getString(R.string.error_user_not_found));
            ActivityNavigator.openLoginFromActivity(currentActivity, true);
            return;
        }

        binding.fullNameText.setText(u.getVFirstName() + " " + u.getVLastName());
        binding.employerNameInput.setText(u.getEmployerName());
        binding.emailInput.setText(u.getVEmail());
        binding.phoneText.setText("+" + u.getVPhoneCode() + " " + u.getVPhone());

        // When identification editing is off, the date of birth, the ID type radios, the passport
        // image, the ID and passport numbers and the country selector are all disabled and made
        // non-focusable. The else branch turns them all back on.
        boolean canEdit = u.getIdentificationEdit();

        if (!canEdit) {
            binding.dateOfBirthInput.setFocusable(false);
            binding.dateOfBirthInput.setFocusableInTouchMode(false);
            binding.dateOfBirthInput.setEnabled(false);

            binding.idCardRadio.setEnabled(false);
            binding.passportRadio.setEnabled(false);

            binding.passportImage.setEnabled(false);

            binding.idNumberInput.setEnabled(false);
            binding.idNumberInput.setFocusable(false);
            binding.idNumberInput.setFocusableInTouchMode(false);

            binding.passportNumberInput.setEnabled(false);
            binding.passportNumberInput.setFocusable(false);
            binding.passportNumberInput.setFocusableInTouchMode(false);

            binding.passportCountrySelector.setEnabled(false);
            binding.passportCountrySelector.setFocusable(false);
            binding.passportCountrySelector.setClickable(false);
            binding.passportCountrySelector.setFocusableInTouchMode(false);

        } else {
            binding.dateOfBirthInput.setFocusable(true);
            binding.dateOfBirthInput.setEnabled(true);
            binding.dateOfBirthInput.setFocusableInTouchMode(true);

            binding.idCardRadio.setEnabled(true);
            binding.passportRadio.setEnabled(true);

            binding.passportImage.setEnabled(true);

            binding.idNumberInput.setEnabled(true);
            binding.idNumberInput.setFocusable(true);
            binding.idNumberInput.setFocusableInTouchMode(true);

            binding.passportNumberInput.setEnabled(true);
            binding.passportNumberInput.setFocusable(true);
            binding.passportNumberInput.setFocusableInTouchMode(true);

            binding.passportCountrySelector.setEnabled(true);
            binding.passportCountrySelector.setClickable(true);
            binding.passportCountrySelector.setFocusable(true);
            binding.passportCountrySelector.setFocusableInTouchMode(true);
        }

        // A null or empty date of birth or gender is shown as blank, so the required-field checks
        // in validateAndSave catch it.
        binding.dateOfBirthInput.setText((u.getvDOB() != null && u.getvDOB().length() != 0) ? u.getvDOB() : "");
        binding.genderInput.setText((u.geteGender() != null && u.geteGender().length() != 0) ? u.geteGender() : "");

        binding.licenceNumberInput.setText(u.getLicenceNumber());


        // A type of "p" in any case shows the passport number; any other value, null included,
        // shows the ID number, and the + "" makes it a String.
        String identificationType = u.getIdentificationType();
        String identificationNumber = "";

        if (identificationType != null && identificationType.equalsIgnoreCase("p")) {
            identificationNumber = u.getvPassportNumber();
        } else {
            identificationNumber = u.getvUserIdNumber() + "";
        }

        binding.identificationNumberText.setText(identificationNumber);


        // A preference counts as selected unless it is null or "N" in any case, so "Y", "y" or any
        // other text selects the button.
        binding.smokingPreference.setSelected(u.getPrefrenceSmoking() != null && !u.getPrefrenceSmoking().equalsIgnoreCase("N"));
        binding.musicPreference.setSelected(u.getPrefrenceMusic() != null && !u.getPrefrenceMusic().equalsIgnoreCase("N"));
        binding.foodPreference.setSelected(u.getPrefrenceFood() != null && !u.getPrefrenceFood().equalsIgnoreCase("N"));
        binding.luggagePreference.setSelected(u.getPrefrenceLuggage() != null && !u.getPrefrenceLuggage().equalsIgnoreCase("N"));

        // These flags are only ever set to true here; a real image URL leaves them at their
        // default false.
        if (u.getVImage() == null || u.getVImage().contains("default.png")) {
            profileImageDefault = true;
        }

        if (u.getPassportImage() == null || u.getPassportImage().contains("default.png")) {
            passportImageDefault = true;
        }

        // The listener is attached before setChecked below, so checking a radio here also runs
        // updateIdentificationView.
        binding.identificationTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onIdentificationTypeChanged(group, checkedId));
        // Only an exact "I" selects the ID card layout; every other type, including lower-case
        // "i", gets the passport layout and loads the passport image.
        if (u.getIdentificationType().equals("I")) {
            binding.identificationNumberLabel.setText(getResources().getString(R.string.label_id_number));

            binding.passportSection.setVisibility(View.GONE);
            binding.idCardSection.setVisibility(View.VISIBLE);

            binding.idNumberInput.setText(u.getvUserIdNumber());
            binding.idCardRadio.setChecked(true);
        } else {
            binding.passportNumberInput.setText(getResources().getString(R.string.label_passport_number));

            binding.passportSection.setVisibility(View.VISIBLE);
            binding.idCardSection.setVisibility(View.GONE);

            binding.passportCountryInput.setText(u.getPassportCountryName());
            binding.passportNumberInput.setText(u.getvPassportNumber());

            Picasso.with(this)
                    .load(u.getPassportImage()).placeholder(R.drawable.default_profile_image)
                    .into(binding.passportImage);

            binding.passportRadio.setChecked(true);
        }

        Picasso.with(this).load(u.getVImage())
                .placeholder(R.drawable.default_profile_image).into(binding.profileImage);

        // Picasso.load can throw when given a bad path, so the licence load is wrapped to keep the
        // rest of the form working.
        try {
            Picasso.with(this).load(u.getVDrivingLicence()).placeholder(R.drawable.licence_placeholder).into(binding.licenceImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A flag of 0 locks the licence number field, and onLicenceImageClick also ignores taps in
        // that case. The email field's touch focus is switched together with this flag.
        if (u.getIsLicenceNumberEdit() == 0) {
            binding.licenceNumberInput.setFocusable(false);
            binding.emailInput.setFocusableInTouchMode(false);
            binding.licenceNumberInput.setEnabled(false);
        } else {
            binding.licenceNumberInput.setFocusable(true);
            binding.emailInput.setFocusableInTouchMode(true);
        }

    }
    private void onGenderClick(View view) {
        showGenderDialog();
    }
    /**
     * Parses the decoded JSON into Country2 objects and sorts them by name. Each entry needs name,
     * dial_code and code keys; a missing key throws, which the catch logs, and the method then
     * returns null.
     */
    private List<Country2> loadCountries() {
        // After a successful load the list is kept in the field, so a later call returns at once
        // without reparsing.
        if (countries != null) return null;

        try {
            // The field is assigned before parsing, so a parse failure leaves it holding the
            // entries added up to that point.
            countries = new ArrayList<>();

            String json = loadCountryJson(this);
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String name = obj.getString("name");
                String dialCode = obj.getString("dial_code");
                String code = obj.getString("code");
                
                // Entries with code SJ, in any letter case, are left out of the list.
                if(!code.equalsIgnoreCase("SJ")){
                    if(!code.equalsIgnoreCase("sj")){
                        Country2 c = new Country2();
                        c.setCode(code);
                        c.setName(name);
                        c.setDialCode(dialCode);

                        countries.add(c);
                    }
                }
            }

            Collections.sort(countries, (a, b) -> compareByName(a, b));
            return countries;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    private void onDobClick(View view) {
        showDatePicker();
    }
    /**
     * A new dialog is built on each tap and stored in optionsDialog so onGenderSelected can
     * dismiss it.
     */
    private void showGenderDialog() {
        optionsDialog = new ListItemDialog(
                this,
                (selectedValue, position) -> onGenderSelected(selectedValue, position),
                (byte) 1
        );

        optionsDialog.setItems(genderOptions);
        optionsDialog.setHeading(getString(R.string.title_select_gender));
        optionsDialog.show();
    }
    private void onSaveClick(View view) {
        validateAndSave();
    }
    /**
     * Flips the selected state. validateAndSave reads that state when sending the preferences.
     */
    private void toggleLuggage(View view) {
        if (binding.luggagePreference.isSelected()) {
            binding.luggagePreference.setSelected(false);
        } else {
            binding.luggagePreference.setSelected(true);
        }
    }

    /**
     * Same flip as the luggage toggle; the selected state is sent as the food preference.
     */
    private void toggleFood(View view) {
        if (binding.foodPreference.isSelected()) {
            binding.foodPreference.setSelected(false);
        } else {
            binding.foodPreference.setSelected(true);
        }
    }

    /**
     * Flips the music button; validateAndSave sends this state as the music preference.
     */
    private void toggleMusic(View view) {
        if (binding.musicPreference.isSelected()) {
            binding.musicPreference.setSelected(false);
        } else {
            binding.musicPreference.setSelected(true);
        }
    }

    /**
     * Flips the smoking button; validateAndSave sends this state as the smoking preference.
     */
    private void toggleSmoking(View view) {
        if (binding.smokingPreference.isSelected()) {
            binding.smokingPreference.setSelected(false);
        } else {
            binding.smokingPreference.setSelected(true);
        }
    }

    /**
     * Taps are ignored while the licence edit flag is 0; otherwise this marks the licence as the
     * crop target before the chooser opens.
     */
    private void onLicenceImageClick(View view) {
        if (ProfileManager.getUser().getIsLicenceNumberEdit() != 0) {
            pendingImageTarget = 1; // 0 = profile, 1 = licence

            if (hasCameraPermission())
                showImageSourceDialog();
            else requestCameraPermissions(this);
        }
    }
    /**
     * Marks the profile photo as the crop target, so startImageCrop uses a square crop and
     * onActivityResult stores the result in profilePhotoFile.
     */
    private void onProfileImageClick(View view) {
        pendingImageTarget = 0;

        if (hasCameraPermission())
            showImageSourceDialog();
        else requestCameraPermissions(this);
    }
    /**
     * Opens the camera/gallery chooser. Item 0 opens the camera and item 1 the gallery, so the
     * order of the item array must match this switch. The picked image returns through
     * EasyImage.handleActivityResult in onActivityResult, which starts the crop.
     */
    public void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_select_image_source)
                .setItems(R.array.image_source_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                EasyImage.openCamera(PersonalDetailActivity.this, 0);
                                break;
                            }
                            case 1: {
                                EasyImage.openGallery(PersonalDetailActivity.this, 0);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
        builder.create().show();
    }
    /**
     * Runs the checks in order and stops at the first failure with a message; only when all pass,
     * and the licence condition holds, is the update request sent.
     */
    public void validateAndSave() {
        // 1. Profile image
        if (profilePhotoFile == null && profileImageDefault) {
            // Fails only when no new photo was picked and the stored image was missing or a
            // placeholder; a real stored image lets a user save without picking one.
            showMessage(getString(R.string.error_profile_image_required));
            return;
        }

        // 2. DOB
        if (binding.dateOfBirthInput.getText().toString().trim().length() <= 0) {
            showMessage(getString(R.string.error_date_of_birth_required));
            return;
        }

        // 3. Gender
        if (binding.genderInput.getText().toString().trim().length() <= 0) {
            showMessage(getString(R.string.error_gender_required));
            return;
        }

        // The identification checks below only run when the stored user allows identification
        // edits; otherwise the ID and passport fields are not checked at all.
        User u = ProfileManager.getUser();

        // 4. Identification validations (conditional)
        if (u.getIdentificationEdit()) {
            // NIC check
            if (!StringDateUtils.hasValue(binding.idNumberInput.getText().toString().trim()) && binding.idCardRadio.isChecked()) {
                // Applies only while the ID card radio is checked; hasValue receives the trimmed
                // text.
                showMessage(getString(R.string.error_id_number_required));
                return;
            }

            // An ID number must be exactly 13 characters after trimming, so "12345" (5) or a
            // 14-character value is rejected.
            if (binding.idNumberInput.getText().toString().trim().length() != 13 && binding.idCardRadio.isChecked()) {
                showMessage(getString(R.string.error_id_number_length));
                return;
            }

            // Passport validation
            if (binding.passportRadio.isChecked() && binding.passportCountryInput.getText().toString().trim().length() < 1) {
                showMessage(getString(R.string.error_passport_country_required));
                return;
            }

            if (binding.passportRadio.isChecked() && binding.passportNumberInput.getText().toString().trim().length() < 1) {
                showMessage(getString(R.string.error_passport_number_required));
                return;
            }

            if (binding.passportRadio.isChecked() && binding.passportNumberInput.getText().toString().trim().length() < 8) {
                // Passport numbers need at least 8 trimmed characters, so "AB1234" (6) fails and
                // "AB123456" passes.
                showMessage(getString(R.string.error_passport_number_length));
                return;
            }

            if (binding.passportRadio.isChecked() && passportImageFile == null && passportImageDefault) {
                // As with the profile photo, a real stored passport image satisfies this check
                // without a new file.
                showMessage(getString(R.string.error_passport_image_required));
                return;
            }
        }

        // 5. Driving licence validation
        if ((licenceImageFile == null && (u.getVDrivingLicence() == null || u.getVDrivingLicence().trim().isEmpty()))
                || binding.licenceNumberInput.getText().toString().trim().length() > 0) {

            // The enclosing condition lets the save go ahead when a licence number is typed, or
            // when there is neither a new nor a stored licence image. With a stored licence image
            // and an empty number it falls through to the no-changes message. Here a typed number
            // with no new and no stored licence image is rejected.
            if (binding.licenceNumberInput.getText().toString().trim().length() > 0 && licenceImageFile == null
                    && (u.getVDrivingLicence() == null || u.getVDrivingLicence().trim().isEmpty())) {
                showMessage(getString(R.string.error_licence_image_required));
                return;
            }

            // With no network the activity closes after the message, so unsaved edits are dropped.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.error_no_internet));
                finish();
                return;
            }

            User user = ProfileManager.getUser();
            // Every outcome of the request logs updatePersonalDetailEvent with Success or Failure,
            // except onFailure, which only shows a message. Each path hides the progress shown
            // before the call.
            Callback<UserResponse> callback = new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call,
                                       Response<UserResponse> response) {
                    hideProgress();
                    Bundle bundle = new Bundle();
                    String message;
                    try {
                        if (response.isSuccessful()) {
                            // A 2xx response can still carry a failure flag in its body; that case
                            // shows the server's message.
                            if (response.body().isSuccess()) {
                                bundle.putString("result", "Success");
                                logEvent("updatePersonalDetailEvent", bundle);

                                UserResponse loginResponse = response.body();
                                Log.e("TAG", "onResponse: " + loginResponse.getUser().getVLastName());
                                // The returned user replaces the stored one, so the next
                                // populateProfile reads the updated data.
                                ProfileManager.saveUser(loginResponse.getUser());
                                showAlertDialog(loginResponse.getMessage(), getString(R.string.alert_title), 1);
                            } else {
                                bundle.putString("result", "Failure");
                                logEvent("updatePersonalDetailEvent", bundle);

                                message = response.body().getMessage();
                                showMessage(message);
                            }
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("updatePersonalDetailEvent", bundle);

                            message = response.message();
                            showMessage(message);
                        }
                    } catch (Exception ex) {
                        bundle.putString("result", "Failure");
                        logEvent("updatePersonalDetailEvent", bundle);

                        ex.printStackTrace();
                        showMessage(getString(R.string.error_something_went_wrong));
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    hideProgress();
                    showMessage(getString(R.string.error_something_went_wrong));
                }
            };

            showProgress(false);
            boolean selectedFood = binding.foodPreference.isSelected();
            boolean selectedMusic = binding.musicPreference.isSelected();
            boolean selectedSmoking = binding.smokingPreference.isSelected();
            boolean selectedLuggage = binding.luggagePreference.isSelected();

            Call<UserResponse> call = WebServiceHelper.updateDriverProfile(
                    binding.employerNameInput.getText().toString().trim(),
                    user.getvUserIdNumber().trim(),
                    binding.licenceNumberInput.getText().toString().trim(),
                    binding.additionalInfoInput.getText().toString().trim(),
                    selectedSmoking,
                    selectedMusic,
                    selectedFood,
                    selectedLuggage,
                    profilePhotoFile,
                    licenceImageFile,
                    binding.dateOfBirthInput.getText().toString().trim(),
                    binding.genderInput.getText().toString().trim(),
                    binding.idNumberInput.getText().toString(),
                    binding.idCardRadio.isChecked() ? "I" : "P",
                    binding.passportCountryInput.getText().toString(),
                    passportImageFile,
                    binding.passportNumberInput.getText().toString()
            );

            call.enqueue(callback);
            return;
        }

        showMessage(getString(R.string.error_no_changes_to_save));
    }
    /**
     * The date picker ranges from 1 January 1900 to today. defaultDate is given twice, first 1
     * January of this year and then today.
     */
    public void showDatePicker() {
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback((view, year, monthOfYear, dayOfMonth) ->
                        onDateSet(view, year, monthOfYear, dayOfMonth)
                )
                .spinnerTheme(R.style.SpinnerDatePickerTheme)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(Calendar.getInstance().get(Calendar.YEAR), 0, 1)
                .maxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                        .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                .minDate(1900, 0, 1)
                .defaultDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                        .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                .build()
                .show();
    }
    /**
     * EasyImage gets the result first and sends a picked camera or gallery image on to
     * startImageCrop. The code checks below then handle the passport selection and the crop
     * results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The super call comes first, then EasyImage, so camera and gallery results reach
        // onImagePicked and go on to the crop.
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onCanceled(EasyImage.ImageSource imageSource, int type) {
                super.onCanceled(imageSource, type);
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource imageSource, int type) {
                startImageCrop(Uri.fromFile(imageFile));
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int type) {
                super.onImagePickerError(e, imageSource, type);
            }

        });

        // Process the result
        if (resultCode == RESULT_OK) {
            // The passport screen returns its image as a uri extra; its path becomes the file sent
            // with the update.
            if (requestCode == 1000) {
                Uri uri = data.getParcelableExtra("uri");
                passportImageFile = new File(uri.getPath());
                Picasso.with(this)
                        .load(uri)
                        .into(binding.passportImage);
            } else if (requestCode == 203) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // Any target other than 0 stores the crop as the licence image; passport
                    // images never reach this point because they are not cropped.
                    if (pendingImageTarget == 0) {
                        // profile photo
                        profilePhotoFile = new File(resultUri.getPath());

                        Picasso.with(this)
                                .load(profilePhotoFile)
                                .into(binding.profileImage);
                    } else {
                        // licence photo
                        licenceImageFile = new File(resultUri.getPath());
                        Picasso.with(this)
                                .load(licenceImageFile)
                                .into(binding.licenceImage);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }
        }

        // This block runs for every result code, so a crop error reaches the retry message here;
        // for a successful crop it sets the same file and reloads the same image again.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                if (pendingImageTarget == 0) {
                    // profile photo
                    profilePhotoFile = new File(resultUri.getPath());

                    Picasso.with(this)
                            .load(profilePhotoFile)
                            .into(binding.profileImage);
                } else {
                    // licence photo
                    licenceImageFile = new File(resultUri.getPath());
                    Picasso.with(this)
                            .load(licenceImageFile)
                            .into(binding.licenceImage);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showMessageRes(R.string.error_try_again);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // populateProfile runs before the listeners are attached, so the field values it sets do
        // not pass through the click handlers.
        super.onCreate(savedInstanceState);
        binding = (SettingsFormBinding) DataBindingUtil.setContentView(this, R.layout.personal_detail_layout);
        this.setupToolbar(getString(R.string.title_personal_details), Gravity.START);
        populateProfile();
        genderOptions = Arrays.asList(
                getString(R.string.gender_option_male),
                getString(R.string.gender_option_female)
        );
        logScreenView("EditPersonalProfileScreen", "EditPersonalProfileScreen");

        binding.profileImage.setOnClickListener(v -> onProfileImageClick(v));
        binding.licenceImageContainer.setOnClickListener(v -> onLicenceImageClick(v));
        binding.smokingPreference.setOnClickListener(v -> toggleSmoking(v));
        binding.musicPreference.setOnClickListener(v -> toggleMusic(v));
        binding.foodPreference.setOnClickListener(v -> toggleFood(v));
        binding.luggagePreference.setOnClickListener(v -> toggleLuggage(v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
        binding.dateOfBirthInput.setOnClickListener(v -> onDobClick(v));
        binding.genderInput.setOnClickListener(v -> onGenderClick(v));
        // The countries must be loaded before the selector can be tapped, because
        // showCountryPicker hands the field straight to the adapter.
        loadCountries();
        binding.passportCountrySelector.setOnClickListener(v -> showCountryPicker(v));
        binding.passportImage.setOnClickListener(v -> openPassportSelection(v));


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequestCode and requestCameraPermissions come from BaseActivity; results with
        // other codes are ignored here.
        if (requestCode == permissionRequestCode) {
            // All results must be granted; the loop stops at the first denial, and an empty result
            // array leaves granted false.
            boolean granted = false;
            for (int result : grantResults) {
                granted = result == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }

            // On grant the image chooser opens whatever pendingImageTarget is, including the
            // passport target 2.
            if (granted) {
                // Permission granted
                showImageSourceDialog();
            } else {
                // Permission denied
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessage("Unable to get Permission");
                } else {
                    showPermissionDialog();
                }
            }
        }

    }
    /**
     * Builds a new adapter and dialog on each tap and wires two search inputs, an EditText and a
     * SearchView, to filter the same adapter.
     */
    private void showCountryPicker(View v) {
        countryAdapter = new CountryListAdapter(this);

        countryDialog = createTransparentDialog(this, R.layout.dialog_country_search);

        SearchView searchView = countryDialog.findViewById(R.id.country_search_view);
        View btnCancel = countryDialog.findViewById(R.id.country_cancel_button);
        EditText et = countryDialog.findViewById(R.id.country_search_text);
        searchClearButton = countryDialog.findViewById(R.id.country_search_clear_button);
        RecyclerView rv = countryDialog.findViewById(R.id.country_list);

        // The SearchView's built-in close and search icons are looked up by their ids and tinted
        // black.
        int searchIconId = R.id.search_close_btn;
        ImageView searchCloseIconImageView = searchView.findViewById(searchIconId);
        searchCloseIconImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        searchIconId = R.id.search_button;
        ImageView searchIconImageView = searchView.findViewById(searchIconId);
        searchIconImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(countryAdapter);

        countryAdapter.updateCountries(this, countries);

        searchClearButton.setOnClickListener(view -> clearText(et, view));

        btnCancel.setOnClickListener(view -> dismissCountryPicker(view));

        countryAdapter.setItemClickListener(new CountryListAdapter.OnCountryClickListener() {
            @Override
            public void onCountryClick(int position, int itemId) {
                // The position refers to the adapter's current list, which may be filtered, so the
                // name is read from the adapter and not from the full countries list.
                String name = countryAdapter.getCountries().get(position).getName();
                binding.passportCountryInput.setText(name);
                searchView.clearFocus();
                countryDialog.dismiss();
            }
        });

        countryDialog.setCancelable(true);
        countryDialog.show();


        // An empty trimmed text restores the full list and hides the clear button; any other text
        // filters the adapter and shows the button.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = et.getText().toString().trim();
                if (text.equalsIgnoreCase("")) {
                    countryAdapter.setCountries(countries);
                    searchClearButton.setVisibility(View.GONE);
                } else {
                    try {
                        searchClearButton.setVisibility(View.VISIBLE);
                        countryAdapter.getFilter().filter(text.trim());
                        countryAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                countryAdapter.notifyDataSetChanged();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The same reset-or-filter logic as the EditText, but the text is tested
                // untrimmed, so a lone space goes to the filter as an empty string.
                String text = newText;
                if (text.equalsIgnoreCase("")) {

                    countryAdapter.setCountries(countries);
                } else {
                    try {
                        countryAdapter.getFilter().filter(text.trim());
                        countryAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets the SearchView also run its own handling of the query
                // change.
                return false;
            }
        });

        // The tinted close icon gets its own listener, which clears the query and the focus.
        searchCloseIconImageView.setOnClickListener(view -> clearSearch(searchView, view));
    }
    /**
     * Closes the picker without changing the passport country field.
     */
    private void dismissCountryPicker(View v) {
        countryDialog.dismiss();
    }
}
