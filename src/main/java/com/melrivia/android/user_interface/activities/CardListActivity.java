/*
 * Hosts CardListFragment in flContainer under a centred title and hands a chosen card back to the
 * caller. The fragment gets a sendBackEvent flag set to true. returnResult writes the
 * CardListDetail as JSON into the "data" extra, sets RESULT_OK and finishes, so the caller reads
 * the card from its activity result.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.CardListDetail;

import unnamed.BaseActivity;
import unnamed.CardListFragment;

public class CardListActivity extends BaseActivity {
    /**
     * The card travels as a Gson JSON string, not as a Parcelable, so the receiving side has to
     * decode "data" back into CardListDetail with Gson.
     */
    public void returnResult(CardListDetail card) {
        Intent intent = new Intent();
        intent.putExtra("data", new Gson().toJson(card));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A non-null bundle overwrites the fragment's arguments. With addToStack set, pressing back
     * undoes the replace instead of finishing the activity.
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
        setContentView(R.layout.activity_card_list);
        setupToolbar(getString(R.string.label_card_list), Gravity.CENTER);
        Bundle bundle = new Bundle();
        bundle.putBoolean("sendBackEvent", true);
        CardListFragment cardListFragment = new CardListFragment();
        cardListFragment.setArguments(bundle);
        // A null bundle keeps the arguments set above. Staying off the back stack means back
        // leaves the activity rather than showing an empty container.
        replaceFragment(cardListFragment, null, false);
    }
}
