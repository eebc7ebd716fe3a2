/*
 * Lets the user pick a country dialing code and enter a new phone number, driven by
 * ChangePhoneViewModel. onCreate binds the view model, subscribes, then asks it to load countries.
 * The first country becomes the default, and the phone field is focused after a short delay. When
 * the view model reports the number saved, a profile launch goes on to OTP verification and
 * returns the number only after that succeeds. Any other launch returns the number to the caller
 * at once.
 */
package com.melrivia.android.presenter.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrivia.android.R;
import com.melrivia.android.models.AnalticsViewModel;
import com.melrivia.android.models.Country;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.user_interface.adapter.recycler_adapters.CountryAdapter;
import com.melrivia.android.web_services.responses.CountriesResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ChangePhoneViewModel;
import unnamed.EditorBinding;
import unnamed.StringDateUtils;

public class ChangePhoneActivity extends BaseActivity {

    private ChangePhoneViewModel viewModel;
    private EditorBinding binding;
    private AlertDialog countryDialog;
    private ArrayList<Country> countries;
    private Country selectedCountry;

    private void observeViewModel() {

        viewModel.errorMessage.observe(this, this::showErrorDialog);
        viewModel.numberChanged.observe(this, this::proceedAfterSave);
        viewModel.analyticsEvent.observe(this, this::logAnalyticsEvent);
        viewModel.loadingState.observe(this, this::onLoadingChanged);
        viewModel.countries.observe(this, this::onCountriesLoaded);
    }

    /**
     * Does nothing until the countries have loaded, or when there is only one country to choose
     * from.
     */
    private void showCountryPicker(View v) {

        if (countries == null || countries.size() == 1) return;

        // Picking a row shows that country and dismisses countryDialog, which is assigned below
        // before any row can be tapped.
        final CountryAdapter countryAdapter = new CountryAdapter(currentActivity) {
            @Override
            public void onItemAction(int action, final Object item) {
                super.onItemAction(action, item);
                showCountry((Country) item);
                countryDialog.dismiss();
            }
        };
        countryAdapter.addItems(countries);

        countryDialog = ActivityNavigator.createRecyclerDialog(currentActivity, countryAdapter);
        countryDialog.show();
    }

    private void logAnalyticsEvent(AnalticsViewModel analyticsViewModel) {
        if (analyticsViewModel != null && analyticsViewModel.getName() != null && analyticsViewModel.getBundle() != null) {
            logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
        }
    }

    /**
     * The selection is passed to the view model so that saving uses it. The flag image loads only
     * when it has a value. A null country shows an error and closes the screen.
     */
    private void showCountry(Country country) {
        if (country != null) {
            selectedCountry = country;
            viewModel.selectedCountry.setValue(selectedCountry);
            if (StringDateUtils.hasValue(country.getvCountryFlag())) {
                Picasso.with(currentActivity)
                        .load(country.getvCountryFlag()).into(binding.iconView);
            }
            binding.titleText.setText(country.getvPhoneCode());
        } else {
            showMessage(getString(R.string.error_country_load));
            finish();
        }
    }

    /**
     * A missing or unsuccessful response closes the screen; on success the first country in the
     * list becomes the default.
     */
    private void onCountriesLoaded(CountriesResponse countriesResponse) {
        if (countriesResponse != null && countriesResponse.isSuccess()) {
            countries = countriesResponse.getCountries();
            showCountry(countriesResponse.getCountries().get(0));
            scheduleFocus();
        } else {
            finish();
        }
    }

    private void onLoadingChanged(Boolean status) {
        if (status) {
            showProgress(true);
        } else {
            hideProgress();
        }
    }

    /**
     * The number is sent back as the "mobile" extra, taken from the view model when it is set and
     * from the text field otherwise.
     */
    private void finishWithPhoneNumber() {
        Intent data = new Intent();
        data.putExtra("mobile",
                viewModel.phoneNumber.getValue() != null ?
                        viewModel.phoneNumber.getValue() :
                        binding.titleInput.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The Boolean value is ignored, so any emission goes ahead. Request code 1524 ties the OTP
     * result back to onActivityResult.
     */
    private void proceedAfterSave(Boolean status) {
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            Intent intent = new Intent(currentActivity, OtpVerificationActivity.class);
            intent.putExtra("vPhoneNumber",
                    viewModel.phoneNumber.getValue() != null ?
                            viewModel.phoneNumber.getValue() :
                            binding.titleInput.getText().toString());
            intent.putExtra("isFromProfile", getIntent().getBooleanExtra("isFromProfile", false));
            startActivityForResult(intent, 1524);
            currentActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        } else {
            finishWithPhoneNumber();
        }
    }

    /**
     * Focusing and the keyboard are deferred 500 ms after the countries load.
     */
    private void scheduleFocus() {
        final ChangePhoneActivity activity = this;
        new Handler()
                .postDelayed(() -> activity.focusPhoneField(), 500L);
    }

    private void focusPhoneField() {
        ActivityNavigator.showKeyboard(binding.titleInput);
        binding.titleInput.setFocusable(true);
        binding.titleInput.requestFocus();
        binding.titleInput.performClick();
    }

    /**
     * Only a successful OTP verification under request 1524 returns the number to the caller.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1524 && RESULT_OK == resultCode) {
            finishWithPhoneNumber();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.editor_activity);
        setupToolbar(getString(R.string.change_phone_number), Gravity.START);

        viewModel = new ViewModelProvider(this)
                .get(ChangePhoneViewModel.class);
        // This reads the same "isFromProfile" flag that proceedAfterSave uses to choose between
        // OTP verification and an immediate return.
        viewModel.isChangeNumber = getIntent().getBooleanExtra("isFromProfile", false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        analytics.setCurrentScreen(this, "CHANGEMOBILENUMBER", ChangePhoneActivity.class.getSimpleName());

        // Tapping the country section opens the picker.
        binding.secondSection.setOnClickListener(this::showCountryPicker);

        observeViewModel();
        // Starts the country load, whose result arrives in onCountriesLoaded.
        viewModel.loadCountries();
    }

    @Override public void onDestroy() {
        // The binding is released before the base teardown runs.
        binding.unbind();
        super.onDestroy();
    }


}
