package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BankDetailFragment;

/** A driver updates the bank account their earnings are paid to, from the drawer's "bank details". */
public class BankDetailFragmentTest extends AppTestBase {

    private Fragment screen;
    /** The account number saved on the server, different for each test so that no earlier screen shows it. */
    private String number;

    /**
     * A logged-in driver opens the bank details screen; the details saved on the server (from another device, so
     * not yet in the app) show once the screen has loaded them. Returns the session key.
     */
    private String openBankDetails() {
        String phone = TestAccounts.uniquePhone();
        number = phone.substring(phone.length() - 8);
        String key = TestAccounts.signUpVerified(phone, "Bea", "Driver");
        TestAccounts.logIn(key);
        TestAccounts.call("driverauth/updatedriverbankdetail", key, "account_holder_name", "Bea Tester",
                "bank_name", "First Bank", "account_number", number, "account_type", "Savings");
        screen = drawer(main(), R.string.lbl_bank_details);
        assertTrue(screen instanceof BankDetailFragment);
        waitFor("the saved details", () -> number.equals(text(R.id.email_edit).getText().toString()));
        // A profile refreshed by the main screen can show the number first; the account types come only with
        // the screen's own load, after which nothing overwrites the form.
        waitFor("the account types", () -> {
            text(R.id.search_form_title_text).performClick();
            AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            types.dismiss();
            return types.getListView().getCount() == 3;
        });
        return key;
    }

    private TextView text(int id) {
        return screen.getView().findViewById(id);
    }

    private String save() {
        return DriverDetails.tapForMessage(text(R.id.save_button));
    }

    @Test
    public void updatedDetailsAreSavedOnTheServer() {
        String key = openBankDetails();
        text(R.id.email_edit).setText("99887766");
        text(R.id.search_form_title_text).performClick();
        AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(3, types.getListView().getCount());
        shadowOf(types).clickOnItem(1);
        assertEquals("Current", text(R.id.search_form_title_text).getText().toString());

        assertEquals("Your bank details have been saved.", save());
        JsonObject user = TestAccounts.serverUser(key);
        assertEquals("99887766 Current", user.get("account_number").getAsString() + " "
                + user.get("account_type").getAsString());
    }

    @Test
    public void emptyOrShortFieldsAndAnInvalidNumberAreRefused() {
        String key = openBankDetails();
        text(R.id.name_edit).setText(" ");
        assertEquals(screen.getString(R.string.error_field_required) + " "
                + screen.getString(R.string.account_holder_name).toLowerCase(), save());
        text(R.id.name_edit).setText("Bea Tester");
        text(R.id.email_edit).setText("1234");
        assertEquals(screen.getString(R.string.account_number_min), save());

        text(R.id.email_edit).setText("12345");
        assertEquals("Please enter a valid account number.", save());
        assertEquals(number, TestAccounts.serverUser(key).get("account_number").getAsString());
    }
}
