/*
 * Hosts TripTabsFragment in R.id.container under a centred toolbar titled with the trips string.
 * replaceFragment swaps the container's fragment, optionally recording the swap on the back stack.
 * onCreate gives the tabs fragment a sendBackEvent flag set to true.
 */
package com.melrivia.android.user_interface.activities;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrivia.android.R;

import unnamed.BaseActivity;

import unnamed.TripTabsFragment;

public class YourOfferRidesActivity extends BaseActivity {

    /**
     * A null data leaves the fragment's existing arguments untouched. Back-stack entries get no
     * name.
     */
    public void replaceFragment(Fragment fragment, Bundle data, boolean addToStack) {
        if (data != null) fragment.setArguments(data);

        FragmentManager supportManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction;

        // Only when addToStack is true can Back restore the fragment being replaced.
        if (addToStack) fragmentTransaction = supportManager.beginTransaction().addToBackStack(null);
        else fragmentTransaction = supportManager.beginTransaction();

        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Set content view */
        setContentView(R.layout.activity_your_offer_rides);
        /** Setup toolbar. */
        setupToolbar(getString(R.string.trips), Gravity.CENTER);

        Bundle data=new Bundle();
        data.putBoolean("sendBackEvent", true);

        TripTabsFragment tabsFragment = new TripTabsFragment();
        tabsFragment.setArguments(data);


        // null keeps the arguments set just above. false means the first screen is not on the back
        // stack.
        replaceFragment(tabsFragment, null, false);

    }
}
