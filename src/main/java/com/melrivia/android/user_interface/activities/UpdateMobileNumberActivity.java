/*
 * Shows a mobile-number form with a country-style spinner and a text input. Each spinner selection
 * restyles the selected view, focus on the input toggles its container background, and the submit
 * button closes the screen without sending anything.
 */
package com.melrivia.android.user_interface.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;

import unnamed.BaseActivity;
import unnamed.SpinnerFormBaseBinding;
import unnamed.TypefaceCache;

public class UpdateMobileNumberActivity extends BaseActivity {
    private SpinnerFormBaseBinding binding;

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Gaining focus sets the placeholder drawable on the container, and losing focus restores the
     * default one.
     */
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        binding.container.setBackground(
                hasFocus ?
                        getPlaceholderDrawable() :
                        getDefaultDrawable()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.spinner_form_base);
        setupToolbar(getString(R.string.update_mobile_number), Gravity.START);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Child 0 of the spinner is the view showing the current selection; the cast assumes
            // it is a TextView, and setTextSize(12) is in scaled pixels.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(currentActivity, R.color.heading_ash_color));
                ((TextView) parent.getChildAt(0)).setTextSize(12);
                ((TextView) parent.getChildAt(0)).setTypeface(TypefaceCache.getTypeface(getString(R.string.font_name), currentActivity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        binding.input.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        // The submit button is wired to onCancelClicked, so pressing it only finishes the
        // activity.
        binding.submitButton.setOnClickListener(view -> onCancelClicked(view));
    }

    @Override
    public void onDestroy() {
        // Releases the binding's views before the activity is torn down.
        binding.unbind();
        super.onDestroy();
    }
}
