package com.melrivia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.presenter.signup.SignUpActivity;
import com.melrivia.android.presenter.forgotpassword.ForgotPasswordActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;
import com.melrivia.android.user_interface.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FormLayoutBinding;
import unnamed.InputFormBindingBase;
import unnamed.IconOptionAdapter;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp: each control the walk touches, and each control
 * of each screen it reaches, has a size, comes onto the screen and takes the touch.
 */
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartIsUsable() {
        unnamed.PreferenceManager.getInstance().clearSession();
        String driver = account("Wally", "Driver");
        String passenger = account("Paula", "Passenger");
        locationOn();
        LoginActivity login = launch(opened(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        usable(login);
        InputFormBindingBase form = binding(login);
        tap(form.signUpText);
        SignUpActivity signUp = launch(expect(login, SignUpActivity.class));
        usable(signUp);
        FormLayoutBinding signUpForm = binding(signUp);
        waitFor("the country list", () -> signUpForm.valueText2.getText().length() > 0);
        tap(signUpForm.eleventhRow);
        View countries = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        usable(countries);
        tap(find(countries, RecyclerView.class).getChildAt(1));
        assertEquals("+267", signUpForm.valueText2.getText().toString());
        tap(form.forgotPasswordText);
        usable(launch(expect(login, ForgotPasswordActivity.class)));
        ActivityController<MainActivity> home = logIn(login, driver);
        MainActivity main = home.get();
        walkHome(main);
        // out through the drawer's logout and its confirmation, and in again as a passenger
        openDrawer(main);
        ListView entries = main.findViewById(R.id.listViewDrawer);
        tapRow(entries, ((IconOptionAdapter) entries.getAdapter()).findPosition(R.string.lbl_logout));
        View confirm = shownDialog().getWindow().getDecorView();
        usable(confirm);
        tap(confirm.findViewById(android.R.id.button1));
        Intent loginAgain = expect(main, LoginActivity.class);
        // the login screen opens as a new task (FLAG_ACTIVITY_CLEAR_TASK), which ends the driver's home screen
        home.pause().stop().destroy();
        walkHome(logIn(launch(loginAgain), passenger).get());
    }

    /** A verified account with this phone, identified by passport as the app's sign-up form leaves it; returns the phone. */
    private static String account(String firstName, String userType) {
        String phone = TestAccounts.uniquePhone();
        String key = TestAccounts.signUpVerified(phone, firstName, userType);
        TestAccounts.call("common/profileupdate", key, "identificationType", "P", "vPassportNumber", "A1234567");
        return phone;
    }

    private static ActivityController<MainActivity> logIn(LoginActivity login, String phone) {
        InputFormBindingBase form = binding(login);
        type(form.phoneInput, phone);
        type(form.passwordInput, "secret1");
        tap(form.submitButton);
        return Robolectric.buildActivity(MainActivity.class, expect(login, MainActivity.class)).setup();
    }

    /** The home screen, its two ride forms, each drawer entry and the profile the drawer's header opens. */
    private static void walkHome(MainActivity main) {
        usable(main);
        tap(main.findViewById(R.id.driver_profile_button));
        usable(launch(expect(main, RequestRideActivity.class)));
        tap(main.findViewById(R.id.passenger_profile_button));
        usable(launch(expect(main, RequestRideActivity.class)));
        ListView entries = main.findViewById(R.id.listViewDrawer);
        IconOptionAdapter adapter = (IconOptionAdapter) entries.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            int label = adapter.getLabelId(i);
            if (label == R.string.lbl_logout || label == R.string.lbl_share_app) {
                continue;
            }
            openDrawer(main);
            tapRow(entries, i);
            View root = main.getWindow().getDecorView();
            waitFor("the drawer to close", () -> frame(root) && !entries.isShown());
            // the drawer works out its scrim from the frame before, so one more frame lifts it off the content
            frame(root);
            usable(main);
        }
        openDrawer(main);
        tap(main.findViewById(R.id.llHeaderView));
        usable(launch(expect(main, ProfileActivity.class)));
    }

    /** Opens the home screen's drawer the way a finger does: a swipe in from the left edge. */
    private static void openDrawer(MainActivity main) {
        View root = main.getWindow().getDecorView();
        float y = root.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int x = 6; x <= 300; x += 6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8));
            frame(root);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 300, y, 0));
        ListView entries = main.findViewById(R.id.listViewDrawer);
        waitFor("the drawer to open", () -> frame(root) && entries.isShown() && onScreen(entries));
    }

    /** Draws the screen once, as the display does each frame; the drawer slides on each frame drawn. */
    private static boolean frame(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Scrolls the list to the row and taps it. */
    private static void tapRow(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    private static Intent expect(Activity from, Class<? extends Activity> screen) {
        Intent next = opened(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(EditText field, String text) {
        tap(field);
        assertTrue(name(field) + " takes the input", field.isFocused());
        field.setText(text);
    }

    /** Every control the screen shows (a view that takes clicks, or an input) has a size, comes onto the screen and takes a touch. */
    private static void usable(Activity screen) {
        usable(screen.getWindow().getDecorView());
    }

    /** The same for a window's views, and for each tab of a tab strip among them. */
    private static void usable(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        check(root);
        TabLayout tabs = find(root, TabLayout.class);
        for (int i = 0; tabs != null && tabs.isShown() && i < tabs.getTabCount(); i++) {
            tap(tabs.getTabAt(i).view);
            for (int frames = 0; frames < 30; frames++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                frame(root);
            }
            check(root);
        }
    }

    private static void check(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof EditText) {
            touch(view, false);
        }
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // of a pager's pages only the one it shows
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    check(group.getChildAt(i));
                }
            }
        }
    }

    private static void tap(View view) {
        touch(view, true);
    }

    /** Puts a finger on the middle of the view (scrolling it onto the screen first) and checks the view takes it; lifts it there, or slides it off. */
    private static void touch(View view, boolean lift) {
        assertTrue(name(view) + " shows", view.isShown());
        assertTrue(name(view) + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(view.getScrollX(), view.getScrollY(), view.getScrollX() + view.getWidth(),
                view.getScrollY() + view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " comes onto the screen", onScreen(view));
        assertTrue(name(view) + " shows its word or picture", hasContent(view));
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        boolean took = view.isPressed() || view.isFocused() || view.hasFocus();
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                lift ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " takes the touch at " + (int) x + "," + (int) y, took);
    }

    /** The whole view lies within the window and is not cut off by its parents. */
    private static boolean onScreen(View view) {
        Rect seen = new Rect();
        View root = view.getRootView();
        return view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && seen.left >= 0 && seen.top >= 0 && seen.right <= root.getWidth() && seen.bottom <= root.getHeight();
    }

    /** A word, a hint, a picture or a shape: something a finger can aim at. */
    private static boolean hasContent(View view) {
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        Drawable shape = view.getBackground();
        if (shape != null && !(shape instanceof ColorDrawable && ((ColorDrawable) shape).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isShown() && child.getWidth() > 0 && child.getHeight() > 0 && hasContent(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + text + " on " + view.getContext().getClass().getSimpleName();
    }
}
