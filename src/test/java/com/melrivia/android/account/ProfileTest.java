/*
 * Exercises two flows from the profile screen against the test backend: changing the phone number
 * through the code screen, and saving personal details. Each flow clicks through real screens and
 * launches the intent that each click asked for. Where a screen returns a result, handBack
 * delivers it to the screen that started it. photoDateAndGender fills the photo, date and gender
 * that the details form asks for before it checks the ID or passport. The tests read the account
 * back with serverUser, waiting first because the save completes asynchronously.
 */
package com.melrivia.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melrivia.android.R;
import com.melrivia.android.AppTestBase;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.changephone.ChangePhoneActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.presenter.selectpassport.SelectPassportActivity;
import com.melrivia.android.user_interface.activities.PersonalDetailActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.SettingsFormBinding;
import unnamed.ToolbarContainerBinding;
import unnamed.ToolbarScrollBaseBinding;

/** Changing the phone number and the personal details from the profile, with the passport photo. */
public class ProfileTest extends AppTestBase {

    @Test
    public void changesThePhoneNumberWithATextedCode() {
        // The session key lets serverUser fetch this driver's account for the final checks.
        String key = TestAccounts.loggedInDriver("Phil").getVAuthKey();
        String phone = TestAccounts.uniquePhone();
        // The controller is kept, unlike in detailsScreen, so the profile can be paused and
        // resumed later.
        ActivityController<ProfileActivity> shown = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = shown.get();
        ((ToolbarScrollBaseBinding) binding(profile)).changePhoneButton.performClick();
        Intent toChange = opened(profile);
        ChangePhoneActivity change = launch(toChange);
        // A new unique number, so the change cannot collide with an existing account.
        AccountScreens.enterNumber(change, phone);
        Intent toOtp = opened(change);
        assertEquals(OtpVerificationActivity.class.getName(), toOtp.getComponent().getClassName());
        OtpVerificationActivity otp = launch(toOtp);
        AccountScreens.enterCode(otp, backend.lastOtp(phone));
        // Results travel innermost first: the code screen's result reaches the change screen, and
        // that screen's own result then reaches the profile.
        handBack(change, toOtp, otp);
        handBack(profile, toChange, change);
        // A pause and resume, as when the user returns to the screen, comes before the shown
        // number is read.
        shown.pause().resume();
        assertEquals(phone, TestAccounts.serverUser(key).get("vPhone").getAsString());
        // endsWith accepts any text shown before the number itself.
        assertEquals(true, ((ToolbarScrollBaseBinding) binding(profile)).phoneText.getText().toString().endsWith(phone));
    }

    /** The personal details screen as the profile opens it. */
    private static PersonalDetailActivity detailsScreen() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((ToolbarScrollBaseBinding) binding(profile)).personalDetailButton.performClick();
        return launch(opened(profile));
    }

    /** Takes the profile photo and picks the date of birth and the gender, as the user does. */
    private static void photoDateAndGender(PersonalDetailActivity details, SettingsFormBinding form) {
        // cameraOn comes before the photo tap; every test here that takes a photo calls it first.
        AccountScreens.cameraOn();
        form.profileImage.performClick();
        AccountScreens.takePhoto(details);
        // This is the date that the save test waits for on the server as 1990-05-07.
        pickDate(form.dateOfBirthInput, LocalDate.of(1990, 5, 7));
        form.genderInput.performClick();
        // Row 1 of the gender list; the save test compares the server value with whatever text
        // this row put in the field, not with a fixed word.
        AccountScreens.tapRow(1);
    }

    @Test
    public void editsPersonalDetailsWithPhotoIdCardLicenceAndPreferences() {
        String key = TestAccounts.loggedInDriver("Pat").getVAuthKey();
        // Keeps the current image name so the test can tell that a new photo was stored.
        String before = TestAccounts.serverUser(key).get("vImage").getAsString();
        PersonalDetailActivity details = detailsScreen();
        SettingsFormBinding form = binding(details);
        photoDateAndGender(details, form);
        form.idCardRadio.setChecked(true);
        form.idNumberInput.setText("9001015800085");
        form.licenceNumberInput.setText("DL-778899");
        form.licenceImageContainer.performClick();
        AccountScreens.takePhoto(details);
        form.smokingPreference.performClick();
        form.musicPreference.performClick();
        form.saveButton.performClick();
        // The server value changes only once the save reaches it, so the test polls for the date
        // and then reads all the other fields in one fetch.
        waitFor("the saved details", () -> TestAccounts.serverUser(key).get("vDOB").getAsString().equals("1990-05-07"));
        JsonObject account = TestAccounts.serverUser(key);
        assertEquals(form.genderInput.getText().toString(), account.get("eGender").getAsString());
        assertEquals("9001015800085", account.get("vUserIdNumber").getAsString());
        // Choosing the ID card radio is stored on the server as I.
        assertEquals("I", account.get("identificationType").getAsString());
        assertEquals("DL-778899", account.get("licenceNumber").getAsString());
        assertEquals("Y", account.get("prefrenceSmoking").getAsString());
        assertNotEquals(before, account.get("vImage").getAsString());
        // Once a licence photo is saved, the server reports the licence status as Pending.
        assertEquals("Pending", account.get("eDrivingLicenceStatus").getAsString());
    }

    @Test
    public void aPassportPhotoTakenOnItsOwnScreenIsSaved() {
        String key = TestAccounts.loggedInDriver("Pia").getVAuthKey();
        PersonalDetailActivity details = detailsScreen();
        SettingsFormBinding form = binding(details);
        photoDateAndGender(details, form);
        // Choosing the passport calls for a country, a number and a photo, which the following
        // lines supply in that order.
        form.passportRadio.setChecked(true);
        form.passportCountrySelector.performClick();
        AccountScreens.tapRow(0);
        form.passportNumberInput.setText("A1234567");
        form.passportImage.performClick();
        // The passport photo is taken on its own screen, and its result is handed back before
        // saving so that the details form holds the picture.
        Intent toPassport = opened(details);
        SelectPassportActivity passport = launch(toPassport);
        ((ToolbarContainerBinding) binding(passport)).actionButton.performClick();
        AccountScreens.takePhoto(passport);
        handBack(details, toPassport, passport);
        // A licence number is still filled in before saving, even with the passport chosen.
        form.licenceNumberInput.setText("DL-112233");
        form.saveButton.performClick();
        waitFor("the saved passport", () -> TestAccounts.serverUser(key).get("vPassportNumber").getAsString().equals("A1234567"));
        JsonObject account = TestAccounts.serverUser(key);
        assertEquals(form.passportCountryInput.getText().toString(), account.get("passportCountryName").getAsString());
        // A real upload replaces the default picture name, so its absence shows that the photo
        // reached the server.
        assertFalse(account.get("passportImage").getAsString().contains("default.png"));
    }

    @Test
    public void personalDetailsNeedPhotoDateGenderAValidIdAndAPassportPhoto() {
        String key = TestAccounts.loggedInDriver("Rex").getVAuthKey();
        PersonalDetailActivity details = detailsScreen();
        SettingsFormBinding form = binding(details);
        // Each save shows one refusal, in a fixed order: photo, date of birth, then ID or
        // passport; each later step fixes only the field that was just refused.
        form.saveButton.performClick();
        toastSays(details.getString(R.string.error_profile_image_required));
        AccountScreens.cameraOn();
        form.profileImage.performClick();
        AccountScreens.takePhoto(details);
        form.saveButton.performClick();
        toastSays(details.getString(R.string.error_date_of_birth_required));
        // Supplies the date and gender, taking another photo on the way.
        photoDateAndGender(details, form);
        form.idCardRadio.setChecked(true);
        // Five digits is too short for the ID check, so the length message appears.
        form.idNumberInput.setText("12345");
        form.saveButton.performClick();
        toastSays(details.getString(R.string.error_id_number_length));
        form.passportRadio.setChecked(true);
        form.passportCountrySelector.performClick();
        AccountScreens.tapRow(0);
        // A123 is refused for its length; A1234567 below passes that check, and the missing
        // passport image is reported next.
        form.passportNumberInput.setText("A123");
        form.saveButton.performClick();
        toastSays(details.getString(R.string.error_passport_number_length));
        form.passportNumberInput.setText("A1234567");
        form.saveButton.performClick();
        toastSays(details.getString(R.string.error_passport_image_required));
        // An empty date of birth on the server shows that none of the refused saves reached it.
        assertEquals("", TestAccounts.serverUser(key).get("vDOB").getAsString());
    }
}
