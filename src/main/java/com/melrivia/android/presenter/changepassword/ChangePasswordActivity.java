/*
 * Hosts a change-password form bound to ChangePasswordViewModel and reacts to its live data. The
 * loading state toggles the progress indicator, analytics events are logged, and a change-success
 * signal closes the screen. onCreate creates and binds the view model before observeViewModel
 * subscribes.
 */
package com.melrivia.android.presenter.changepassword;

import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrivia.android.R;
import com.melrivia.android.models.AnalticsViewModel;

import unnamed.BaseActivity;
import unnamed.ChangePasswordViewModel;
import unnamed.LoginBinding;

public class ChangePasswordActivity extends BaseActivity {

    private ChangePasswordViewModel viewModel;
    private LoginBinding binding;

    private void observeViewModel() {

        viewModel.loadingState.observe(this, this::onLoadingChanged);
        viewModel.analyticsEvent.observe(this, this::logAnalyticsEvent);
        viewModel.changeSuccess.observe(this, this::onFinishRequested);
    }

    private void logAnalyticsEvent(AnalticsViewModel analyticsViewModel) {

        // Logs only when the delivered event has both a name and a bundle; the logged values are
        // read back from the LiveData's current value.
        if (analyticsViewModel != null && analyticsViewModel.getName() != null && analyticsViewModel.getBundle() != null) {
            logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
        }
    }

    private void onLoadingChanged(Boolean status) {

        if (status) {
            showProgress(false);
        } else {
            hideProgress();
        }
    }

    /**
     * Any emitted value, whatever the integer, closes the screen.
     */
    private void onFinishRequested(Integer status) {
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        logScreenView("ChangePasswordScreen", "ChangePasswordScreen");
        setupToolbar(getString(R.string.change_password_with_arrow), Gravity.CENTER);
        observeViewModel();
    }
}
