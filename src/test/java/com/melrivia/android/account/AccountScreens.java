package com.melrivia.android.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.Fixtures;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Set-up for the account tests: a screen's binding, the screen it opens next, a location fix, the last toast. */
final class AccountScreens extends AppTestBase {

    private AccountScreens() {
    }

    /** The data binding of a screen's content view. */
    static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Waits for the screen the given one opens next and returns its intent (permission prompts are passed over). */
    static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = started(from)) != null);
        return next[0];
    }

    /** The next screen started since the last look, or null (permission prompts are passed over). */
    static Intent started(Activity from) {
        Intent next = nextStarted(from);
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(from);
        }
        return next;
    }

    /** Waits for a toast with this text. */
    static void toastSays(String text) {
        waitFor("the toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Location allowed and GPS on, with a fix where the ride fixtures start. */
    static void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Fixtures.FROM_LAT);
        here.setLongitude(Fixtures.FROM_LNG);
        shadowOf(lm).simulateLocation(here);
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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        tapIn(list.getChildAt(i));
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

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
