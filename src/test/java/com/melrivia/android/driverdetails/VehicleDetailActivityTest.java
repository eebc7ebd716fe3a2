/*
 * Opens the vehicle form through the profile screen's button, fills its spinners and text fields,
 * and checks what the server stores and which refusal messages appear. openFromProfile must run
 * after a driver is logged in and before any spinner or text helper, since those helpers read the
 * screen field it sets. submit taps the next button and returns the message that tap produces. The
 * tests compare that message, whether the screen is finishing, and the vehicle fields on the
 * server's user record.
 */
package com.melrivia.android.driverdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.user_interface.activities.VehicleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A driver adds or edits their vehicle, from the profile screen's "vehicle detail" button. */
public class VehicleDetailActivityTest extends AppTestBase {

    /**
     * Set by openFromProfile and null until then, so every helper below needs that method to have
     * run first.
     */
    private VehicleDetailActivity screen;

    private void openFromProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.vehicle_detail_button).performClick();
        Intent next = nextStarted(profile);
        assertEquals(VehicleDetailActivity.class.getName(), next.getComponent().getClassName());
        screen = launch(next);
        // The year spinner holds more than one entry only once the catalogue is in. Without this
        // wait, the selections that follow could land on a spinner that is not yet filled.
        waitFor("the vehicle catalogue", () -> spinner(R.id.spinner_year).getCount() > 1);
    }

    private Spinner spinner(int id) {
        return screen.findViewById(id);
    }

    private EditText text(int id) {
        return screen.findViewById(id);
    }

    private String submit() {
        // Delegates to DriverDetails.tapForMessage with the form's next button and returns the
        // text it reports.
        return DriverDetails.tapForMessage(screen.findViewById(R.id.btn_next));
    }

    @Test
    public void addVehicleSavesItOnTheServer() {
        String key = TestAccounts.loggedInDriver("Vera").getVAuthKey();
        openFromProfile();
        spinner(R.id.spinner_brand_name).setSelection(1);
        spinner(R.id.spinner_vehicle_type).setSelection(2);
        text(R.id.car_model_et).setText("City");
        spinner(R.id.spinner_color).setSelection(1);
        spinner(R.id.spinner_year).setSelection(1);
        String plate = "CA " + TestAccounts.uniquePhone();
        text(R.id.et_vehicle_number).setText(plate);
        screen.findViewById(R.id.luggage_no_tv).performClick();
        // Tapping no and then yes leaves luggage at yes, which the saved record shows as "Yes".
        screen.findViewById(R.id.luggage_yes_tv).performClick();

        assertEquals("Your vehicle details have been saved.", submit());
        waitFor("the screen to close", screen::isFinishing);
        JsonObject user = TestAccounts.serverUser(key);
        // All six fields are joined with spaces into one string, so a single assertion shows every
        // mismatch at once. Brand position 1, type position 2 and colour position 1 are expected
        // to read back as Aster, Sedan and White.
        assertEquals("Aster City Sedan White " + plate + " Yes", user.get("vMake").getAsString() + " "
                + user.get("vModel").getAsString() + " " + user.get("vTitle").getAsString() + " "
                + user.get("vColour").getAsString() + " " + user.get("vPlateno").getAsString() + " "
                + user.get("eLuggage").getAsString());
    }

    @Test
    public void editShowsTheSavedVehicleAndSavesTheChange() {
        String key = Fixtures.driverWithVehicle(TestAccounts.uniquePhone());
        TestAccounts.logIn(key);
        openFromProfile();
        // The form fills itself from the saved vehicle after opening. A non-empty plate shows that
        // this has happened, so the other fields can then be checked.
        waitFor("the saved vehicle in the form", () -> text(R.id.et_vehicle_number).length() > 0);
        assertEquals(1, spinner(R.id.spinner_brand_name).getSelectedItemPosition());
        assertEquals("City", text(R.id.car_model_et).getText().toString());
        // getSelectedItem is compared with the string "2020", so the year spinner holds strings.
        assertEquals("2020", spinner(R.id.spinner_year).getSelectedItem());

        spinner(R.id.spinner_color).setSelection(3);
        assertEquals("Your vehicle details have been saved.", submit());
        // Colour position 3 is expected to read back on the server as Silver.
        assertEquals("Silver", TestAccounts.serverUser(key).get("vColour").getAsString());
    }

    @Test
    public void missingChoicesAndAKnownPlateAreRefused() {
        TestAccounts.loggedInDriver("Vic");
        openFromProfile();
        // Refusals come in form order. With nothing chosen the brand error shows first, then the
        // model error once brand and type are set, then the registration error once model, colour
        // and year are filled.
        assertEquals(screen.getString(R.string.error_select_brand), submit());
        spinner(R.id.spinner_brand_name).setSelection(2);
        spinner(R.id.spinner_vehicle_type).setSelection(1);
        assertEquals(screen.getString(R.string.error_enter_model), submit());
        text(R.id.car_model_et).setText("Mini");
        spinner(R.id.spinner_color).setSelection(2);
        spinner(R.id.spinner_year).setSelection(3);
        assertEquals("Enter vehicle registration number.", submit());

        // The test relies on the second driver's plate being "GP " plus the last six digits of its
        // phone. Typing that same plate must be refused, and the screen must stay open.
        String other = TestAccounts.uniquePhone();
        Fixtures.driverWithVehicle(other);
        text(R.id.et_vehicle_number).setText("GP " + other.substring(other.length() - 6));
        assertEquals("This registration number is already registered.", submit());
        assertFalse(screen.isFinishing());
    }
}
