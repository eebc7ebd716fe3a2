package com.melrivia.android.driverdetails;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melrivia.android.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** Set-up for the driver's details tests: a tap that shows a message. */
final class DriverDetails extends AppTestBase {

    private DriverDetails() {
    }

    /** Taps the view (after a pause: buttons ignore quick repeated taps) and returns the message it leads to. */
    static String tapForMessage(View button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        button.performClick();
        waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
