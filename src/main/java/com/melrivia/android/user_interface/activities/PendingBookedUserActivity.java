/*
 * Lists users passed by the caller in the "BOOKED" or "PENDING" parcelable list extras, under a
 * toolbar title taken from the "TITLE" extra. A non-empty booked list wins over the pending one.
 * Tapping a booked user opens that passenger's profile, and tapping a pending one opens
 * accept/reject for the booking's ride code. onActivityResult closes this list when request 102
 * returns RESULT_OK.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.melrivia.android.models.Userbooked;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.RecyclerBindingBase;
import unnamed.UserBookedAdapter;

public class PendingBookedUserActivity extends BaseActivity {

    private RecyclerBindingBase binding;
    private ArrayList<Userbooked> pendingList;
    private ArrayList<Userbooked> bookedList;
    UserBookedAdapter adapter;
    private ArrayList<Userbooked> displayList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list open.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (RecyclerBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_pending_booked_user);
        String string = getIntent().getExtras().getString("TITLE");
        bookedList = getIntent().getParcelableArrayListExtra("BOOKED");
        pendingList = getIntent().getParcelableArrayListExtra("PENDING");
        setupToolbar(string, Gravity.START);
        if (bookedList != null && !bookedList.isEmpty()) {
            adapter = new UserBookedAdapter(this, bookedList) {
                @Override
                public void onItemSelected(int position) {
                    // The handler indexes the same list the adapter was built from, so the
                    // position maps to the tapped row.
                    ActivityNavigator.openPassengerProfile(PendingBookedUserActivity.this, bookedList.get(position));
                }
            };
        } else if (pendingList != null && !pendingList.isEmpty()) {
            displayList = pendingList;
            adapter = new UserBookedAdapter(this, pendingList) {
                @Override
                public void onItemSelected(int position) {
                    // The fixed "close" argument is passed together with the selected booking's
                    // ride code.
                    ActivityNavigator.openAcceptReject(PendingBookedUserActivity.this
                            , "close", pendingList.get(position).getvRideCode());
                }
            };
        }
        // When both lists are null or empty, adapter is never assigned, so a null adapter is set
        // and no rows show.
        binding.recyclerView.setAdapter(adapter);
    }
}
