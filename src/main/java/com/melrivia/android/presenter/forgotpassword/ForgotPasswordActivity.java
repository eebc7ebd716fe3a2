/*
 * Shows the forgot-password screen. It binds the layout to a ForgotPasswordViewModel, then reacts
 * to that view model's LiveData by showing or hiding progress, logging analytics events and
 * closing the screen once a reset result arrives.
 */
package com.melrivia.android.presenter.forgotpassword;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrivia.android.R;
import com.melrivia.android.models.AnalticsViewModel;

import unnamed.BaseActivity;
import unnamed.ForgotPasswordViewModel;
import unnamed.LoginBindingBase;

public class ForgotPasswordActivity extends BaseActivity {

    private ForgotPasswordViewModel viewModel;
    private LoginBindingBase binding;

    private void setupObservers() {
        viewModel.resetSent.observe(this, this::onFinished);
        viewModel.analyticsEvent.observe(this, this::showAnalytics);
        viewModel.loadingState.observe(this, this::onLoadingChanged);
    }

    private void showAnalytics(AnalticsViewModel analticsViewModel) {
        // Logs only when the event, its name and its bundle are all non-null, and it reads the
        // logged values back from the LiveData's current value.
        if (analticsViewModel != null && analticsViewModel.getName() != null && analticsViewModel.getBundle() != null)
            logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading)
            showProgress(true);
        else
            hideProgress();
    }

    /**
     * Any emitted value, true or false, closes the screen, because the Boolean itself is never
     * inspected.
     */
    private void onFinished(Boolean isReset) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        setupToolbar(getString(R.string.title_forgot_password), Gravity.START);

        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);

        // The lifecycle owner must be set before binding the view model, so that LiveData
        // expressions in the layout keep the views updated.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        //analytics...
        analytics.setCurrentScreen(this, "ForgetPasswordScreen", "ForgetPasswordScreen");
        binding.titleText.setText(Html.fromHtml("<font color=\"#ffffff\">I know my password/</font><b><font color=\"#FFC412\">Sign in</font></b>"));

        setupObservers();
    }

    @Override
    public void onDestroy() {
        binding.unbind();
        super.onDestroy();
    }
}
