/*
 * Drives a sign-up screen built on a data-bound form that is prefilled from social-login intent
 * extras when a "socialId" extra is present. It loads phone-code countries from the web service
 * and a name-sorted country list from a Base64 JSON string resource, collects a cropped profile
 * photo and a passport image behind camera permission checks, and posts everything through
 * WebServiceHelper.signUp. Each activity result goes to EasyImage first. A picked file starts a
 * crop whose result returns to the same onActivityResult. imageSourceType, set by the two photo
 * click handlers, decides which flow a permission grant resumes. A successful sign-up saves the
 * user and opens either the main screen or OTP verification.
 */
package com.melrivia.android.presenter.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.R;
import com.melrivia.android.models.Country;
import com.melrivia.android.models.User;
import com.melrivia.android.presenter.selectpassport.SelectPassportActivity;
import com.melrivia.android.user_interface.activities.WebActivity;
import com.melrivia.android.user_interface.adapter.recycler_adapters.CountryAdapter;
import com.melrivia.android.utilities.ListItemDialog;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.CountriesResponse;
import com.melrivia.android.web_services.responses.UserResponse;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.Country2;
import unnamed.CountryListAdapter;
import unnamed.FormLayoutBinding;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import unnamed.NetworkUtils;
import unnamed.PlaceholderFragment;
import unnamed.StringDateUtils;
import unnamed.ProfileManager;

/**
 * Holds all screen state in fields that the click handlers, dialogs and network callbacks share.
 * selectedCountry must be filled by the country fetch before submitSignUp can proceed.
 */
public class SignUpActivity extends BaseActivity {


    /**
     * Built once in setupForm and reused for every submit, so setupForm must run before
     * submitSignUp enqueues a request.
     */
    private Callback<UserResponse> signUpCallback;

    /**
     * Returns a title-less dialog for the given layout that is centered, spans the full screen
     * width, dims the screen behind it by 0.7 and can be cancelled by back or an outside tap.
     */
    public static Dialog createCenteredDialog(Context context, int layoutResId) {
        Dialog dialog = new Dialog(context);

        // Replaces the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is set, so this call has
        // to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layoutResId);

        Window window = dialog.getWindow();

        window.setDimAmount(0.7f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();


        layoutParams.gravity = Gravity.CENTER;
        // Only the width is forced; the height is kept from the window's current attributes.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        dialog.setCancelable(true);
        return dialog;
    }

    // The country list is stored as a Base64-encoded JSON string resource
    private static String readCountryJson(Context context) throws IOException {
        // Decodes the resource with flag 0 (Base64.DEFAULT) and reads the bytes as UTF-8; the
        // UTF-8 name lookup is why IOException is declared.
        byte[] bytes = Base64.decode(context.getResources().getString(R.string.country_list_base64), 0);
        return new String(bytes, "UTF-8");
    }

    /**
     * profileImageFile is set only by a successful crop and is required by validateInput.
     * passportImageFile is set only by a successful request-1000 result. Both are passed to signUp
     * as they stand, so the passport file may still be null.
     */
    File profileImageFile = null, passportImageFile = null;
    /**
     * 0 means the profile-photo flow and 1 means the passport flow; startImageCrop and
     * onRequestPermissionsResult both branch on it.
     */
    private int imageSourceType = 0;


    /**
     * Obtained from ViewModelProvider in onCreate and handed to the binding, so the layout's bound
     * expressions read from it.
     */
    private PlaceholderFragment viewModel;
    /**
     * Set in onCreate before any view is touched and released in onDestroy.
     */
    private FormLayoutBinding binding;


    private void onIdTypeChecked(RadioGroup radioGroup, int i) {
        showIdTypeFields(i);
    }

    /**
     * Only secondRadio shows eighthRow and rootLayout and hides fourthRow. Any other id, including
     * the -1 a RadioGroup reports when it is cleared, takes the else branch.
     */
    private void showIdTypeFields(int id) {
        if (id == R.id.secondRadio) {
            binding.eighthRow.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.fourthRow.setVisibility(View.GONE);
        } else {
            binding.fourthRow.setVisibility(View.VISIBLE);
            binding.eighthRow.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);

        }
    }

    /**
     * For the profile-photo flow (type 0) the crop is locked to 1:1, drawn as a rectangle on API
     * 28 and up and as an oval below that. In the else branch the type is never 0, so that crop is
     * always a free rectangle. The result comes back to onActivityResult.
     */
    private void startImageCrop(Uri uri) {


        (imageSourceType == 0 ?
                CropImage.activity(uri)
                        .setCropShape(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P ?
                                CropImageView.CropShape.RECTANGLE : CropImageView.CropShape.OVAL)
                        .setAspectRatio(1, 1)
                :
                CropImage.activity(uri)
                        .setCropShape(imageSourceType == 0 && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE))
                .start(this);
    }

    /**
     * Uses String.compareTo, which is case-sensitive, so uppercase initials sort before lowercase
     * ones: "Zambia" comes before "aland".
     */
    private static int compareCountryNames(final Country2 lhs, final Country2 rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates form_layout and sets it as the content view; every later binding access depends
        // on this.
        binding = DataBindingUtil.setContentView(this, R.layout.form_layout);

        binding.setLifecycleOwner(this);


        // The ViewModel is scoped to this activity, so the same instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(PlaceholderFragment.class);

        binding.setViewModel(viewModel);
        logScreenView("SignupScreen", "SignupScreen");


        // Index 0 is the male label and index 1 the female label; submitSignUp compares the picked
        // text with gender_male.
        genderOptions = Arrays.asList(getString(R.string.gender_male), getString(R.string.gender_female));


        setupToolbar(getString(R.string.signUpTitle), Gravity.START);
        binding.labelText2.setVisibility(View.GONE);
        // setupForm must run before any submit because it creates signUpCallback. fetchCountries
        // may call finish() straight away when offline.
        setupForm();
        fetchCountries();

        // Also performs a click on the stored profile type's button, so the selection highlight
        // matches ProfileManager from the start.
        setupProfileTypeButtons();
        binding.iconImage.setOnClickListener(this::togglePasswordVisibility);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.labelText2.setOnClickListener(this::onBackClick);
        binding.eleventhRow.setOnClickListener(this::onCountryPickerClick);
        binding.badgeImage1.setOnClickListener(this::onPassportClick);
        binding.avatarImage.setOnClickListener(this::onProfilePhotoClick);
        // Called for its side effect of filling countryList, which the search dialog reads; the
        // return value is not used.
        loadCountryList();


        binding.twelfthRow.setOnClickListener(this::showCountrySearchDialog);
        binding.optionGroup.setOnCheckedChangeListener(this::onIdTypeChecked);

    }

    /**
     * The type is set before the permission check so that a later permission grant resumes the
     * image picker rather than the passport screen.
     */
    private void onProfilePhotoClick(View view) {
        imageSourceType = 0;
        if (hasCameraPermission())
            openImagePicker();
        else {

            requestCameraPermissions(this);
        }
    }

    /**
     * Request code 1000 marks the passport result in onActivityResult, which reads a "uri" extra
     * from it.
     */
    private void onPassportClick(View view) {
        imageSourceType = 1;

        if (hasCameraPermission())
            startActivityForResult(new Intent(SignUpActivity.this, SelectPassportActivity.class), 1000);
        else {
            requestCameraPermissions(this);
        }
    }

    /**
     * Null until fetchCountries succeeds; the picker and applySelectedCountry both read it.
     */
    private ArrayList<Country> countries;

    /**
     * A non-null country becomes selectedCountry. Its flag is loaded only when the URL has a
     * value, and its phone code goes into valueText2. A null country shows an error and closes the
     * screen.
     */
    private void applySelectedCountry(Country country) {

        if (country != null) {
            this.selectedCountry = country;

            if (StringDateUtils.hasValue(country.getvCountryFlag()))
                Picasso.with(currentActivity).load(country.getvCountryFlag()).into(binding.leftImage);

            binding.valueText2.setText(country.getvPhoneCode());
        } else {
            showMessage(getString(R.string.errUnableGetCountryList));
            finish();
        }

    }

    private AlertDialog countryListDialog;
    private Country selectedCountry;

    /**
     * Does nothing while the list is not yet loaded or holds a single entry.
     */
    private void onCountryPickerClick(View view) {
        if (countries == null || countries.size() == 1)
            return;
        // The override applies the tapped country and closes the dialog; countryListDialog is
        // assigned below, before any item can be tapped.
        CountryAdapter adapter = new CountryAdapter(currentActivity) {
            @Override
            public void onItemAction(int position, Object arg) {
                super.onItemAction(position, arg);
                applySelectedCountry((Country) arg);
                countryListDialog.dismiss();
            }
        };
        adapter.addItems(countries);
        countryListDialog = ActivityNavigator.createRecyclerDialog(currentActivity, adapter);
        countryListDialog.show();

    }

    public void openImagePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item 0 opens the camera and item 1 the gallery, and any other index does nothing. Either
        // choice reports back through onActivityResult via EasyImage.
        builder.setTitle(R.string.title_select_image_source).setItems(R.array.image_source_options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case 0:
                        EasyImage.openCamera(SignUpActivity.this, 0);
                        break;
                    case 1:
                        EasyImage.openGallery(SignUpActivity.this, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to EasyImage first. A picked file goes straight into cropping, and
        // the crop result comes back later through this same method.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onCanceled(EasyImage.ImageSource pickerSource, int i) {
                super.onCanceled(pickerSource, i);
            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource pickerSource, int i) {
                startImageCrop(Uri.fromFile(file));
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource pickerSource, int i) {
                super.onImagePickerError(e, pickerSource, i);
            }
        });
        // Passes any OK result, and also request 203 whatever its result code, so crop errors
        // reach the switch below.
        if (resultCode == RESULT_OK || requestCode == 203) {
            if (requestCode == 1000 && resultCode == RESULT_OK) {
                // Assumes data is non-null on RESULT_OK; the uri's path becomes the passport file
                // that is later uploaded.
                Uri uri = data.getParcelableExtra("uri");
                this.passportImageFile = new File(uri.getPath());

                Picasso.with(this).load(uri).into(binding.badgeImage1);
            } else if (requestCode == 203) {

                // For 203 the crop outcome is read from data. RESULT_OK stores and shows the
                // cropped file, the crop error code shows a retry message, and any other code
                // (such as a cancel) changes nothing.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                switch (resultCode) {
                    case RESULT_OK:
                        Uri imageUri = result.getUri();

                        profileImageFile = new File(imageUri.getPath());

                        Picasso.with(this).load(profileImageFile)
                                .into(binding.avatarImage);

                        break;
                    case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                        result.getError();
                        showMessageRes(R.string.error_try_again);
                        break;

                }

            }
        }
    }

    /**
     * Filled once by loadCountryList and sorted by name; it serves as the unfiltered source that
     * the search dialog restores when a query is cleared.
     */
    private List<Country2> countryList;

    /**
     * Builds a fresh adapter and dialog on every open. Both the EditText and the SearchView filter
     * the same adapter, and a tap writes the country name into valueText3, which submitSignUp
     * sends with the sign-up.
     */
    private void showCountrySearchDialog(View view) {
        this.countrySearchAdapter = new CountryListAdapter(this);

        countrySearchDialog = createCenteredDialog(this, R.layout.countries_search_dailog);
        final SearchView searchInput = countrySearchDialog.findViewById(R.id.countrySearch);
        final View doneButton = countrySearchDialog.findViewById(R.id.doneButton);
        final EditText editText = countrySearchDialog
                .findViewById(R.id.input);
        this.clearSearchButton = countrySearchDialog

                .findViewById(R.id.cleanButton);
        final RecyclerView recyclerView = countrySearchDialog.findViewById(R.id.countryList);

        ((ImageView) searchInput
                .findViewById(R.id.search_close_btn))
                .setColorFilter(Color.BLACK,
                        PorterDuff.Mode.SRC_ATOP);
        ((ImageView) searchInput
                .findViewById(R.id.search_button))
                .setColorFilter(Color.BLACK,
                        PorterDuff.Mode.SRC_ATOP);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(countrySearchAdapter);
        // Seeds the adapter with the full sorted list before any filtering.
        countrySearchAdapter.updateCountries(this, this.countryList);


        // Emptying the EditText fires the TextWatcher below, which restores the full list and
        // hides this button again.
        this.clearSearchButton.setOnClickListener(view2 -> {

            clearEditText(editText, view2);
        });

        doneButton.setOnClickListener(this::dismissCountryDialog);

        this.countrySearchAdapter.setItemClickListener(new CountryListAdapter.OnCountryClickListener() {
            @Override
            public void onCountryClick(int itemPosition, int itemViewId) {
                // The position indexes the adapter's current, possibly filtered, list, so the name
                // is read from getCountries() rather than from countryList.
                String countryName = countrySearchAdapter.getCountries().get(itemPosition).getName();

                binding.valueText3.setText(countryName);
                searchInput.clearFocus();
                countrySearchDialog.dismiss();
            }
        });

        countrySearchDialog.setCancelable(true);
        countrySearchDialog.show();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Reads the field itself and trims it, so input of only spaces counts as empty.
                // For example, "  " trims to "" and brings back the whole list.
                String queryString = editText.getText().toString().trim();
                if (queryString.equalsIgnoreCase("")) {
                    countrySearchAdapter
                            .setCountries(countryList);
                    clearSearchButton.setVisibility(View.GONE);
                } else {
                    try {

                        clearSearchButton.setVisibility(View.VISIBLE);
                        // The clear button is shown only while a non-empty query is active.
                        countrySearchAdapter
                                .getFilter().filter(queryString.trim());

                        countrySearchAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchInput
                .setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String query) {

                        // Unlike the EditText path, this branch never changes clearSearchButton's
                        // visibility.
                        if (query.equalsIgnoreCase("")) {
                            countrySearchAdapter
                                    .setCountries(countryList);
                        } else {
                            try {
                                countrySearchAdapter
                                        .getFilter().filter(query.trim());

                                countrySearchAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning false leaves the SearchView's own default handling in place.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {

                        // Returning true marks the submit as handled, so the SearchView does not
                        // run its default search action.
                        countrySearchAdapter.notifyDataSetChanged();
                        searchInput.clearFocus();
                        return true;
                    }
                });
        ((ImageView) searchInput
                .findViewById(R.id.search_close_btn))
                .setOnClickListener(view1 -> {
                    // Replaces the close button's own behaviour. The query is cleared without
                    // submitting, which fires onQueryTextChange with "" and restores the full
                    // list.
                    clearSearchQuery(searchInput, view1);

                });

    }

    private void focusNameFieldDelayed() {
        // Runs focusNameField 500 ms later on the looper of the calling thread; it is called only
        // after the country list has loaded.
        new Handler().postDelayed(this::focusNameField, 500);
    }

    /**
     * emailInput is the field that submitSignUp reads as the first name; the keyboard is shown
     * before focus is requested.
     */
    private void focusNameField() {
        ActivityNavigator.showKeyboard(binding.emailInput);
        binding.emailInput.setFocusable(true);
        binding.emailInput.requestFocus();
        binding.emailInput.performClick();
    }

    /**
     * These three fields are reassigned on every opening of the search dialog and are used by its
     * listeners.
     */
    ImageView clearSearchButton;
    CountryListAdapter countrySearchAdapter;
    Dialog countrySearchDialog;

    private void dismissCountryDialog(View view) {
        countrySearchDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Releases the binding before the activity's own teardown.
        binding.unbind();

        super.onDestroy();
    }

    /**
     * The view argument is unused; it is there so the method fits a click-listener lambda.
     */
    private static void clearEditText(EditText editText, View view) {
        editText.setText("");

    }

    private static void clearSearchQuery(SearchView searchInput, View view) {
        searchInput.setQuery("", false);
        searchInput.clearFocus();
    }


    /**
     * The tag cycles between 1 and 2. A null tag (the first press) takes the else branch: tag 1
     * with the text shown plainly, then tag 2 with it masked on the next press. The field affected
     * is countryInput, which validateInput checks as the password.
     */
    private void togglePasswordVisibility(View view) {

        if (binding.iconImage.getTag() != null && ((int) binding.iconImage.getTag()) == 1) {
            binding.iconImage.setTag(2);
            binding.iconImage.setImageResource(R.drawable.hide_password);
            binding.countryInput.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
        } else {
            binding.iconImage.setTag(1);
            binding.iconImage.setImageResource(R.drawable.show_password1);
            binding.countryInput.setTransformationMethod(null);
        }
        // Changing the transformation resets the cursor, so it is moved back to the end of the
        // text.
        binding.countryInput.setSelection(binding.countryInput.length());
    }

    List<String> genderOptions;

    ListItemDialog genderDialog;

    private void showGenderDialog() {
        // Creates a new dialog on each open; the picked option and its index come back through
        // onGenderPicked.
        genderDialog = new ListItemDialog(this, this::onGenderPicked, (byte) 1);
        genderDialog.setItems(genderOptions);
        genderDialog.setTitle(getString(R.string.labelGender));
        genderDialog.show();
    }

    private void onGenderPicked(String option, byte index) {
        // The label text is what submitSignUp later compares with gender_male to choose "Male" or
        // "Female".
        binding.labelText1.setText(option);
        genderDialog.dismiss();
    }

    private void setupProfileTypeButtons() {
        binding.driverTypeButton.setOnClickListener(view -> {
            onDriverTypeSelected(view);
        });
        binding.userTypeButton.setOnClickListener(this::onUserTypeSelected);
        // Any stored type other than PROFILE_TYPE_USER selects the driver button. The click
        // handlers then write that same type back.
        View initialButton = ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? binding.userTypeButton : binding.driverTypeButton;
        initialButton.performClick();
    }

    private void onDriverTypeSelected(View view) {
        binding.driverTypeButton.setSelected(true);
        binding.userTypeButton.setSelected(false);
        ProfileManager.setProfileType(ProfileManager.ProfileType.PROFILE_TYPE_DRIVER);
    }

    private void onUserTypeSelected(View view) {

        binding.driverTypeButton.setSelected(false);
        binding.userTypeButton.setSelected(true);
        ProfileManager.setProfileType(ProfileManager.ProfileType.PROFILE_TYPE_USER);
    }

    /**
     * When offline the screen closes at once. Otherwise a progress view is shown before the call
     * and hidden in both callbacks. Only a successful body with a non-empty list selects the first
     * country; every other outcome shows a message and closes the screen.
     */
    private void fetchCountries() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.txt_no_internet));
            finish();
            return;
        }
        Callback<CountriesResponse> callback = new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        SignUpActivity.this.countries = response.body().getCountries();
                        if (countries.size() > 0) {
                            applySelectedCountry(countries.get(0));
                            focusNameFieldDelayed();
                            return;
                        }
                    }

                    // Reached both when the body reports failure and when it succeeds with an
                    // empty list; in each case the screen then closes.
                    showMessage(response.body().getMessage());
                } else
                    showMessageRes(R.string.error_try_again);

                finish();
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                hideLoading();
                showMessageRes(R.string.error_try_again);
                finish();
            }
        };
        showProgress(false);
        WebServiceHelper.getCountries().enqueue(callback);


    }

    /**
     * Strips every '*' from the link text and underlines its first occurrence in str, making it
     * open WebActivity. For example, "*Terms*" becomes "Terms". The stripped text must occur in
     * str: otherwise start is -1 and setSpan throws.
     */
    private void setLinkedText(TextView textView, String str, String link) {

        String linkText = link.replace("*", "");
        int start = str.indexOf(linkText);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignUpActivity.this, WebActivity.class));
            }
        }, start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // hides the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(getResources().getColor(R.color.accept_blue));
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * In the social path the name, email and phone fields are prefilled from extras. Email
     * (nameInput) and phone (cityInput) are locked when they arrive with a value and stay editable
     * when empty. Without a social id, ninthRow is shown instead.
     */
    private void setupForm() {
        binding.labelText1.setOnClickListener(this::onGenderFieldClick);

        if (getIntent().hasExtra("socialId")) {
            binding.emailInput.setText("" + getIntent().getExtras().getString("firstname", ""));
            binding.addressInput.setText("" + getIntent().getExtras().getString("lastname", ""));

            binding.nameInput.setText("" + getIntent().getExtras().getString("email", ""));
            binding.cityInput.setText("" + getIntent().getExtras().getString("phonenumber", ""));


            // hasValue decides the lock, so a missing extra, which falls back to "", leaves the
            // field editable.
            if (StringDateUtils.hasValue(binding.nameInput.getText().toString())) {
                binding.nameInput.setEnabled(false);
            } else {
                binding.nameInput.setEnabled(true);
            }

            if (StringDateUtils.hasValue(binding.cityInput.getText().toString())) {
                binding.cityInput.setEnabled(false);
            } else {
                binding.cityInput.setEnabled(true);
            }
        } else {
            binding.ninthRow.setVisibility(View.VISIBLE);
        }

        // Analytics record signupWith as the "loginwith" extra for social sign-ups and "App"
        // otherwise, plus a Success or Failure result. A network failure only shows a retry
        // message and logs no event.
        this.signUpCallback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideLoading();

                Bundle params = new Bundle();
                params.putString("userType", "Passenger");
                params.putString("signupWith", getIntent().hasExtra("socialId") ? getIntent().getStringExtra("loginwith") : "App");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        User user = response.body().getUser();
                        // The role chosen here is kept with the user, for the OTP call to send.
                        user.setEUserType(ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver");
                        ProfileManager.saveUser(user);


                        params.putString("result", "Success");
                        logEvent("registerUserEvent", params);
                        // A case-insensitive "Yes" goes straight to the main screen; any other
                        // value goes to OTP verification.
                        if (user.getEPhoneVerified().equalsIgnoreCase("Yes")) {
                            ActivityNavigator.openMain(currentActivity, true);
                        } else {
                            ActivityNavigator.openOtpVerification(currentActivity);
                        }
                        return;
                    }
                    showMessage(response.body().getMessage());
                } else {
                    showMessageRes(R.string.error_try_again);
                }
                params.putString("result", "Failure");
                logEvent("registerUserEvent", params);

            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideLoading();
                showMessageRes(R.string.error_try_again);
            }
        };

        // The conditions text must contain linkText once its '*' characters are removed, as
        // setLinkedText requires.
        String str = getString(R.string.txt_user_conditions);
        String linkText = getString(R.string.linkText);
        setLinkedText(this.binding.plainText, str, linkText);
    }

    private void onGenderFieldClick(View view) {
        showGenderDialog();
    }

    /**
     * Runs these checks in order: country present, then input valid, then network. A missing
     * country closes the screen, while being offline only shows a message and keeps the form. Both
     * branches read the same fields; they differ only in the social id, the "loginwith" value, and
     * an extra trim on the phone.
     */
    public void submitSignUp() {


        String profileType = ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER) ? "Passenger" : "Driver";


        if (selectedCountry == null) {
            showMessage(getString(R.string.errUnableGetCountryList));
            finish();
            return;
        }

        if (validateInput()) {
            if (!NetworkUtils.isNetworkAvailable(currentActivity)) {
                showMessage(getString(R.string.txt_no_internet));
                return;
            }
            // Any label other than the male string, including an empty one, is sent as "Female".
            String gender = "Male";
            if (binding.labelText1.getText().toString().equalsIgnoreCase(getString(R.string.gender_male)))
                gender = "Male";
            else
                gender = "Female";
            // All values start empty; both branches below overwrite documentType and profilePhoto.
            String email = "", password = "", mobileNum = "", promocode = "", fbid = "", gplusId = "", fname = "", lname = "", pickupAddress = "", documentType = "P", profilePhoto = "";
            if (getIntent().hasExtra("socialId")) {
                showProgress(false);
                fbid = getIntent().getExtras().getString("socialId");
                fname = binding.emailInput.getText().toString().trim();
                lname = binding.addressInput.getText().toString().trim();
                mobileNum = binding.cityInput.getText().toString().trim().trim();
                email = binding.nameInput.getText().toString().trim();
                pickupAddress = binding.countryInput.getText().toString().trim();
                // promocode carries the selected country id as text, and signUp receives it parsed
                // back: id 12 becomes "12" and then 12.
                promocode = String.valueOf(selectedCountry.getiCountryId());
                gplusId = getIntent().getExtras().getString("loginwith");
                password = binding.phoneInput.getText().toString();
                documentType = binding.detailsInput.getText().toString().trim();
                // "I" when secondRadio is checked, "P" otherwise.
                profilePhoto = (binding.secondRadio.isChecked() ? "I" : "P");

            } else {
                showProgress(false);
                fname = binding.emailInput.getText().toString().trim();
                lname = binding.addressInput.getText().toString().trim();
                mobileNum = binding.cityInput.getText().toString().trim();
                email = binding.nameInput.getText().toString().trim();
                pickupAddress = binding.countryInput.getText().toString().trim();
                promocode = String.valueOf(selectedCountry.getiCountryId());
                // App sign-ups send "N" in this slot, where social sign-ups send the "loginwith"
                // extra.
                gplusId = "N";
                password = binding.phoneInput.getText().toString();
                documentType = binding.detailsInput.getText().toString().trim();
                profilePhoto = (binding.secondRadio.isChecked() ? "I" : "P");
            }
            // The argument order must match WebServiceHelper.signUp. valueText3 comes from the
            // search dialog, and the zip and note fields are sent untrimmed.
            WebServiceHelper.signUp(fbid, fname, lname, mobileNum, email, pickupAddress, Integer.parseInt(promocode), gplusId, password, gender, documentType, profileType, profilePhoto, this.binding.valueText3.getText().toString(), profileImageFile, passportImageFile, binding.zipInput.getText().toString(), binding.noteInput.getText().toString())
                    .enqueue(signUpCallback);
        }
    }


    /**
     * Stops at the first failing check, in this order: photo, first name (emailInput), last name
     * (addressInput), email (nameInput) present and valid, phone (cityInput), password
     * (countryInput) present and at least 6 per hasMinLength, and finally the terms checkbox. Text
     * is trimmed first, so "  ab  " counts as "ab". The matching message is shown and false
     * returned.
     */
    private boolean validateInput() {
        int message;
        if (profileImageFile == null) {
            message = R.string.error_image;
        } else if (!StringDateUtils.hasValue(binding.emailInput.getText().toString().trim())) {
            message = R.string.err_msg_first_name;
        } else if (!StringDateUtils.hasValue(binding.addressInput.getText().toString().trim())) {
            message = R.string.err_msg_last_name;
        } else if (!StringDateUtils.hasValue(binding.nameInput.getText().toString().trim())) {
            message = R.string.msg_enter_email;
        } else if (!StringDateUtils.isValidEmail(binding.nameInput.getText().toString().trim())) {
            message = R.string.msg_valid_email;
        } else if (!StringDateUtils.isValidPhone(binding.cityInput.getText().toString().trim())) {
            message = R.string.msg_enter_mobile;
        } else if (!StringDateUtils.hasValue(binding.countryInput.getText().toString().trim())) {
            message = R.string.msg_enter_password;
        } else if (!StringDateUtils.hasMinLength(binding.countryInput.getText().toString().trim(), 6)) {
            message = R.string.msgPasswordCharLimit;
        } else {
            if (binding.rememberCheckBox.isChecked())
                return true;
            else
                message = R.string.txt_user_acknowledge_msg;
        }
        showMessage(getString(message));
        return false;
    }

    /**
     * Parses only while countryList is null; later calls return null without parsing again. On any
     * exception the stack trace is printed and null returned, and countryList keeps whatever
     * entries were added before the failure.
     */
    private List<Country2> loadCountryList() {
        if (this.countryList == null) {
            try {
                this.countryList = new ArrayList<>();
                String json = readCountryJson(this);
                JSONArray array = new JSONArray(json);
                for (int index = 0; index < array.length(); index++) {
                    JSONObject item = array.getJSONObject(index);
                    String name = item.getString("name");
                    String dialCode = item.getString("dial_code");
                    String code = item.getString("code");
                    // Entries with the code SJ are left out
                    if (!code.equalsIgnoreCase("SJ")) {
                        Country2 countryCode = new Country2();
                        countryCode.setCode(code);
                        countryCode.setName(name);
                        countryCode.setDialCode(dialCode);
                        this.countryList.add(countryCode);
                    }
                }
                // Sorted with compareCountryNames, so the order is case-sensitive by name.
                Collections.sort(this.countryList, (lhs, rhs) -> compareCountryNames(lhs, rhs));
                return this.countryList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    private void onBackClick(View view) {

        onBackPressed();
    }

    private void onSubmitClick(View view) {
        submitSignUp();
    }

    /**
     * Acts only on this activity's permissionRequestCode. An empty result array, as Android
     * returns when the request is interrupted, counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = grantResults.length > 0;
        if (requestCode == this.permissionRequestCode) {
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    // 0 is PackageManager.PERMISSION_GRANTED; the first other value ends the loop.
                    if (grantResults[index] != 0) {
                        allGranted = false;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (allGranted) {
                // Resumes the flow that asked: type 0 opens the image picker, and any other type
                // opens the passport screen with request 1000.
                if (this.imageSourceType == 0) {
                    openImagePicker();
                    return;
                }
                startActivityForResult(new Intent(SignUpActivity.this, SelectPassportActivity.class), 1000);
                return;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The short message appears only when rationale would be shown for all three
                // permissions; any other denial opens the permission dialog.
                showMessage("Unable to get Permission");
            } else {
                showPermissionDialog();
            }
        }
    }

}
