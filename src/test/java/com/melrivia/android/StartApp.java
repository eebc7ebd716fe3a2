package com.melrivia.android;

import android.app.Activity;
import android.content.Intent;

import com.melrivia.android.user_interface.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): starts the replacement backend, then the launcher, SplashActivity, under Robolectric,
 * and prints each screen it reaches. Not part of the test run (its name doesn't end in Test).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("[start] backend at " + backend.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[start] screen: " + screen.getClass().getSimpleName());
        for (int i = 0; i < 5; i++) {
            Intent next;
            try {
                next = opened(screen);
            } catch (AssertionError stays) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("[start] " + screen.getClass().getSimpleName() + " asks the system for " + next);
                break;
            }
            screen = launch(next);
            System.out.println("[start] screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("[start] stays on " + screen.getClass().getSimpleName());
    }
}
