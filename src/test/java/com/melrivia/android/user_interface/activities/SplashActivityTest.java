package com.melrivia.android.user_interface.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.presenter.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the app's start. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor("the splash to open the next screen", () -> (next[0] = nextStarted(splash)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        launch(next[0]);
    }
}
