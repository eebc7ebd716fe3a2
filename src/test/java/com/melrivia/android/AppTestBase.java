package com.melrivia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.SplashActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import backend.BackendServer;
import unnamed.IconOptionAdapter;

/**
 * Runs the app under Robolectric against one replacement backend for the whole test JVM: the backend starts
 * before the first test and the app is pointed at it through the melrivia.baseUrl setting. Holds the screen
 * helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    protected static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;

    protected static BackendServer backend;

    static {
        backend = BackendServer.start();
        System.setProperty("melrivia.baseUrl", backend.baseUrl());
        System.setProperty("melrivia.directionsUrl", backend.baseUrl() + "maps/api/directions/json");
    }

    /** Answers to the app's requests still under way are handled in the test that made them, not in the next. */
    @After
    public void letRequestsUnderWayAnswer() throws ReflectiveOperationException {
        Field cached = WebServiceHelper.class.getDeclaredField("mRetrofit");
        cached.setAccessible(true);
        Retrofit retrofit = (Retrofit) cached.get(null);
        if (retrofit != null) {
            Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            waitFor("the requests under way", () -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper run, with the clock moving, until the condition holds or the time runs out. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    protected static void toastSays(String text) {
        waitFor("the toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Location allowed and GPS on, with a fix where the ride fixtures start. */
    protected static void locationOn() {
        locationOn(Fixtures.FROM_LAT, Fixtures.FROM_LNG);
    }

    /** Location allowed and GPS on, with a fix (taken now) at this position. */
    protected static void locationOn(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** An app on the device that answers this action (with this data scheme or type, where given). */
    protected static void installApp(String pkg, String activity, String action, String scheme, String type) {
        ComponentName app = new ComponentName(pkg, activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        try {
            if (type != null) {
                filter.addDataType(type);
            }
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Starts the launcher, as the device starts the app, and returns the screen it opens. */
    protected static Intent startApp() {
        return opened(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** The main screen, started the way the splash starts it for a logged-in user. */
    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the main screen's drawer entry with this label and returns what the content frame then shows. */
    protected static Fragment drawer(MainActivity main, int label) {
        ListView list = main.findViewById(R.id.listViewDrawer);
        int position = ((IconOptionAdapter) list.getAdapter()).findPosition(label);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The data binding of a screen's content view. */
    protected static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The first view of this type in the tree, depth first, or null. */
    protected static <T extends View> T find(View v, Class<T> type) {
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

    /** Lays the list out on a tall screen and returns the view of one row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The alert dialog (platform or AppCompat) shown last that is still showing, or null. */
    protected static Dialog shownDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = (d instanceof AlertDialog || d instanceof android.app.AlertDialog) && !(d instanceof ProgressDialog)
                    && d.isShowing() ? d : found;
        }
        return found;
    }

    /** Presses a button (POSITIVE, NEGATIVE) of the alert dialog shown last; the dialog hands the click on through the looper. */
    protected static void pressDialogButton(int which) {
        Dialog dialog = shownDialog();
        assertTrue("a dialog is showing", dialog != null);
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks this item of the list the alert dialog shown last offers, and presses its positive button. */
    protected static void chooseInDialog(int item) {
        Dialog dialog = shownDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView()).performItemClick(null, item, item);
        pressDialogButton(POSITIVE);
    }

    /** The message of the alert dialog shown last, or null when none shows. */
    protected static String dialogMessage() {
        Dialog dialog = shownDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a date field and picks the day in the date dialog it opens. */
    protected static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a time field, turns the clock dialog it opens to the time and taps its OK, as the user does. */
    protected static void pickTime(FragmentActivity screen, View field, int hour, int minute) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View clock = screen.getSupportFragmentManager().findFragmentByTag("TimePickerdialog").getView();
        ((RadialPickerLayout) clock.findViewById(R.id.mdtp_time_picker)).setTime(new Timepoint(hour, minute));
        clock.findViewById(R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the query on the place search screen and waits for the places found. */
    protected static RecyclerView placesFound(Activity search, String query) {
        ((EditText) search.findViewById(R.id.edittext)).setText(query);
        RecyclerView list = search.findViewById(R.id.recyclerview);
        waitFor("places found", () -> list.getAdapter().getItemCount() > 3);
        return list;
    }

    /**
     * Taps the field, which opens the place search for a result; on that real screen types the query, taps the first
     * place found and hands the screen's result back to the caller.
     */
    protected static void choosePlace(Activity caller, View field, String query) {
        field.performClick();
        Intent opened = nextStarted(caller);
        Activity search = launch(opened);
        row(placesFound(search, query), 0).findViewById(R.id.linear_layout_container).performClick();
        handBack(caller, opened, search);
    }

    /** Waits for a screen the caller opened for a result to finish, and hands its answer back to the caller. */
    protected static void handBack(Activity caller, Intent asked, Activity answered) {
        waitFor("the screen to answer", answered::isFinishing);
        shadowOf(caller).receiveResult(asked, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /** The next activity the given one started, as an Intent. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next screen started since the last look, or null (permission prompts are passed over). */
    protected static Intent started(Activity from) {
        Intent next = nextStarted(from);
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(from);
        }
        return next;
    }

    /** Waits for the screen the given one opens next and returns its intent (permission prompts are passed over). */
    protected static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = started(from)) != null);
        return next[0];
    }

    /** Builds and shows the activity an intent names, the way the system would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
