/*
 * Hosts BankDetailFragment in the flContainer layout under a centred bank title, and passes it a
 * sendBackEvent flag set to true. replaceFragment swaps the fragment in the container and can
 * optionally record the swap on the back stack.
 */
package com.melrivia.android.user_interface.activities;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrivia.android.R;

import unnamed.BankDetailFragment;
import unnamed.BaseActivity;

public class BankDetailActivity extends BaseActivity {
    /**
     * A non-null bundle overwrites the fragment's arguments. With addToStack set, pressing back
     * undoes the replace instead of leaving the activity.
     */
    public void replaceFragment(final Fragment newFragment, Bundle bundle, boolean addToStack) {
        if (bundle != null) {
            newFragment.setArguments(bundle);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction;
        if (addToStack) {
            beginTransaction = supportFragmentManager.beginTransaction().addToBackStack(null);
        } else {
            beginTransaction = supportFragmentManager.beginTransaction();
        }
        beginTransaction.replace(R.id.flContainer, newFragment);
        beginTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        setupToolbar(getString(R.string.label_title_bank), Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendBackEvent", true);
        BankDetailFragment bankDetailFragment = new BankDetailFragment();
        bankDetailFragment.setArguments(bundle);
        // A null bundle keeps the arguments set just above. The first fragment stays off the back
        // stack, so back leaves the activity rather than showing an empty container.
        replaceFragment(bankDetailFragment, null, false);
    }
}
