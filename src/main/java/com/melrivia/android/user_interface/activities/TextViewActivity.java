/*
 * Shows a titled HTML text page built from a Setting passed in the extra_title_text intent extra:
 * the title goes in the toolbar and the HTML is rendered in one text view.
 */
package com.melrivia.android.user_interface.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.melrivia.android.models.Setting;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.TextViewBaseBinding;

public class TextViewActivity extends BaseActivity {


    private TextViewBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.text_view_base);

        // A missing Setting shows an error and opens login. The early return skips the toolbar and
        // text, so no field of the null Setting is read.
        Setting setting = getIntent().getParcelableExtra("extra_title_text");
        if (setting == null) {
            showMessage(getString(R.string.app_error));
            ActivityNavigator.openLoginFromActivity(currentActivity, true);
            return;
        }
        setupToolbar(setting.getvTitle(), Gravity.START);

        // Html.fromHtml turns the description's markup into styled text, so tags such as bold or
        // links appear formatted rather than as raw tags.
        binding.textView.setText(Html.fromHtml(setting.gettDesc()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        binding.unbind();
        super.onDestroy();
    }
}
