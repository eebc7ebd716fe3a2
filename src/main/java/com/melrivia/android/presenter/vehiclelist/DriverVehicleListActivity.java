/*
 * Shows a vehicle list in a RecyclerView and reacts to its row actions by opening
 * VehicleDetailActivity or confirming a delete. The activity passes itself to ActionsAdapter as
 * the ActionListener, so the adapter calls back onItemClick, onEditClick and onDeleteClick with
 * the row position. The add menu item also opens the detail screen. The two boolean extras pick
 * its mode: add sends false/false, item click true/true, and edit true/false.
 */
package com.melrivia.android.presenter.vehiclelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrivia.android.R;
import com.melrivia.android.user_interface.activities.VehicleDetailActivity;

import java.util.ArrayList;

import unnamed.ActionsAdapter;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ListBindingBase;


public class DriverVehicleListActivity extends BaseActivity implements ActionsAdapter.ActionListener {

    private ListBindingBase binding;
    ActionsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_base);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so rows appear only once items are put into it.
        adapter = new ActionsAdapter(this, new ArrayList<>(), this);
        binding.itemList.setAdapter(adapter);
        setupToolbar("Vehicle List", GravityCompat.START);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_add is handled here; any other item id breaks out of the switch and goes to
        // the superclass handler.
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent intent = new Intent(this, VehicleDetailActivity.class);
                // Both flags false ask the detail screen for a new, editable vehicle.
                intent.putExtra("EXTRA_IS_EDIT_MODE", false);
                intent.putExtra("EXTRA_IS_READ_ONLY", false);
                startActivity(intent);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        // The toast text carries the raw row position.
        Toast.makeText(DriverVehicleListActivity.this, "Itemclicked " + position, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, VehicleDetailActivity.class);
        intent.putExtra("EXTRA_IS_EDIT_MODE", true);
        // Edit mode with read-only set opens an existing vehicle for viewing only.
        intent.putExtra("EXTRA_IS_READ_ONLY", true);
        startActivity(intent);
    }

    @Override
    public void onEditClick(int position) {
        Toast.makeText(DriverVehicleListActivity.this, "onEditItemClick " + position, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, VehicleDetailActivity.class);
        intent.putExtra("EXTRA_IS_EDIT_MODE", true);
        // Edit mode without read-only opens an existing vehicle for changing.
        intent.putExtra("EXTRA_IS_READ_ONLY", false);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position) {
        // The arguments are, in order, title, message, positive label and negative label, with the
        // listener handling both buttons.
        new ConfirmationDialog(
                currentActivity,
                currentActivity.getString(R.string.dialog_title_delete),
                getString(R.string.dialog_message_delete_service),
                currentActivity.getString(R.string.button_yes),
                currentActivity.getString(R.string.cancel),
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        // The negative action only dismisses the dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the adapter is told that the row at
                        // this position was removed.
                        adapter.notifyItemRemoved(position);
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        // The binding is set in onCreate and released here before the superclass tears the
        // activity down.
        binding.unbind();
        super.onDestroy();

    }


}
