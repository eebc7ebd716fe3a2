/*
 * Opens the vehicle list as a logged-in driver before each test and checks where its controls
 * lead. The add menu, a row's edit button and a tap on a row each start the vehicle screen; the
 * edit-mode and read-only extras tell these three apart. The delete button asks first in a dialog:
 * cancelling keeps the rows, and confirming closes the dialog.
 */
package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.vehiclelist.DriverVehicleListActivity;
import com.melrivia.android.user_interface.activities.VehicleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The vehicle list. Nothing in the app starts this screen, so the tests start it themselves; its list shows
 * the adapter's fixed rows (nothing fills it from the server).
 */
public class DriverVehicleListActivityTest extends AppTestBase {

    private DriverVehicleListActivity list;
    private RecyclerView rows;

    @Before
    public void openList() {
        TestAccounts.loggedInDriver("Lia");
        list = Robolectric.buildActivity(DriverVehicleListActivity.class).setup().get();
        rows = list.findViewById(R.id.list_recycler);
        // Idling the main looper lets the list lay out its rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent vehicleScreenOpened() {
        // Each call checks the next screen the list asked for, so every action is matched to the
        // intent it caused.
        Intent next = nextStarted(list);
        assertEquals(VehicleDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void addEditAndTapOpenTheVehicleScreen() {
        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent add = vehicleScreenOpened();
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertFalse(add.getBooleanExtra("EXTRA_IS_EDIT_MODE", true));
        VehicleDetailActivity screen = launch(add);
        // The add screen loads the brand catalogue from the server; more than one entry shows that
        // it arrived.
        waitFor("the vehicle catalogue", () -> ((Spinner) screen.findViewById(R.id.spinner_brand_name)).getCount() > 1);

        rows.getChildAt(1).findViewById(R.id.edit_button).performClick();
        Intent edit = vehicleScreenOpened();
        assertTrue(edit.getBooleanExtra("EXTRA_IS_EDIT_MODE", false));
        assertFalse(edit.getBooleanExtra("EXTRA_IS_READ_ONLY", true));
        // Tapping the row itself, not its edit button, opens the screen read-only.
        rows.getChildAt(1).performClick();
        assertTrue(vehicleScreenOpened().getBooleanExtra("EXTRA_IS_READ_ONLY", false));
    }

    @Test
    public void deleteAsksFirst() {
        int before = rows.getChildCount();
        rows.getChildAt(0).findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        // Cancelling leaves the row count as it was.
        assertEquals(before, rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.delete_button).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, only the closing of the dialog is asserted.
        assertFalse(confirm.isShowing());
    }
}
