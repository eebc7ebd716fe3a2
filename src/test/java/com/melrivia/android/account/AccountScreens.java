package com.melrivia.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.presenter.changephone.ChangePhoneActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EditorBinding;
import unnamed.InputFormBindingBase;
import unnamed.PinEntryBindingBase;

/** Set-up for the account tests: logging in, the texted code, a new number, the camera and a photo, a row of a dialog's list. */
final class AccountScreens extends AppTestBase {

    private AccountScreens() {
    }

    /** Fills the login form with this phone and password, submits it and returns the screen it opens. */
    static Intent logIn(LoginActivity login, String phone, String password) {
        InputFormBindingBase form = binding(login);
        form.phoneInput.setText(phone);
        form.passwordInput.setText(password);
        form.submitButton.performClick();
        return opened(login);
    }

    /** Enters the code on the code screen and taps verify. */
    static void enterCode(OtpVerificationActivity otp, String code) {
        PinEntryBindingBase pin = binding(otp);
        pin.pinView.setValue(code);
        pin.verifyButton.performClick();
    }

    /** On the change-phone screen, once the country list is there, enters the number and saves it. */
    static void enterNumber(ChangePhoneActivity screen, String phone) {
        EditorBinding form = binding(screen);
        waitFor("the country list", () -> form.titleText.getText().length() > 0);
        form.titleInput.setText(phone);
        form.saveButton.performClick();
    }

    /** Camera allowed on the device. */
    static void cameraOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks "camera" in the open photo dialog, answers the camera with a picture and runs the cropper. */
    static void takePhoto(Activity screen) {
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        Intent camera = opened(screen);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Intent crop = opened(screen);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Taps row i of the list the latest dialog shows. */
    static void tapRow(int i) {
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        tapIn(row(list, i));
    }

    private static boolean tapIn(View v) {
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapIn(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
