/*
 * Shared activity base that turns local notification broadcasts into screen actions and gives
 * subclasses toolbar, permission, geocoding, analytics and dialog helpers. onCreate must run
 * first, because it sets currentActivity and analytics, and the receiver, map styling, alerts and
 * logging read those fields. The receiver branches on the broadcast's type. It either hands the
 * event to the current screen, opens another screen, refreshes a DriverDashboardFragment found in
 * contentFrame, or ends in showNotificationDialog. setupToolbar has to run before
 * configureToolbar, which reads the toolbar field that setupToolbar stores.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.presenter.acceptreject.AcceptRejectActivity;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.presenter.ontrip.OnTripActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.views.XTextView;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.maps.GoogleMap;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Base for the app's activities. While the activity is between onResume and onPause it listens for
 * local notification broadcasts and turns them into navigation, dashboard refreshes or dialogs. It
 * also holds shared toolbar, permission, analytics and dialog helpers.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate. It is the context for showAlertDialog and setMapStyle, and the
     * receiver checks it to see whether the trip screen is current.
     */
    public BaseActivity currentActivity;
    public FirebaseAnalytics analytics;
    private String pendingText = "";
    /**
     * Request code for requestCameraPermissions, so its results can be told apart from the 1002
     * used by requestPermissions.
     */
    public int permissionRequestCode = 1201;
    /**
     * Reads every extra it might need up front, then branches on type. Chat messages, Accept,
     * available_matches, ScheduleCancel, and a Start that opens the trip screen all return early.
     * trackRide, the cancel types, pickupConfirm, profileapprove and any other type fall through
     * to the final OK-only dialog. For example, CancelByUser refreshes the dashboard, may call
     * openMain, and then still shows its dialog.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String title = intent.getStringExtra("title");
            final String body = intent.getStringExtra("body");
            final String type = intent.getStringExtra("type");
            final String vrideCode = intent.getStringExtra("vrideCode");
            final String tripId = intent.getStringExtra("tripId");
            final String getUserType = intent.getStringExtra("getUserType");
            final String userRideSearchLogId = intent.getStringExtra("userRideSearchLogId");
            final String eRideWay = intent.getStringExtra("eRideWay");
            // A chat message for a screen that already shows chat goes to that screen's
            // onChatMessage, with no dialog.
            if (type.equals("chat_message") && BaseActivity.this instanceof OnTripActivity) {
                ((OnTripActivity) BaseActivity.this).onChatMessage();
                return;
            } else if (type.equals("chat_message") && BaseActivity.this instanceof ChatConversationActivity) {
                ((ChatConversationActivity) BaseActivity.this).onChatMessage();
                return;
            } else if (type.equals("chat_message")) {
                Intent it = new Intent(context, ChatConversationActivity.class);
                it.putExtra("ispassenger", intent.getStringExtra("ispassenger"));
                it.putExtra("userRating", intent.getStringExtra("userRating"));
                it.putExtra("rideid", intent.getStringExtra("rideid"));
                it.putExtra("vehicalNumber", intent.getStringExtra("vehicalNumber"));
                it.putExtra("username", intent.getStringExtra("username"));
                it.putExtra("ridePointId", intent.getStringExtra("ridePointId"));
                it.putExtra("iGroupChatId", intent.getStringExtra("iGroupChatId"));
                it.putExtra("from_image_url", intent.getStringExtra("from_image_url"));
                // The key read depends on getUserType: "D" reads iUserId, and any other value
                // reads iDriverId.
                it.putExtra("userid", intent.getStringExtra(getUserType.equals("D") ? "iUserId" : "iDriverId"));
                it.putExtra("getUserType", getUserType);
                it.putExtra("driverid", intent.getStringExtra("iDriverId"));
                it.putExtra("chatid", intent.getStringExtra("chatId"));
                showNotificationDialog(BaseActivity.this, title, body, type, it);
                return;
            } else if (type.equalsIgnoreCase("Accept")) {
                Intent openMainActivity = new Intent(context, AcceptRejectActivity.class);
                openMainActivity.putExtra("type", type);
                openMainActivity.putExtra("rideCode", vrideCode);
                openMainActivity.putExtra("from", "user");
                openMainActivity.putExtra("getUserType", getUserType);
                startActivity(openMainActivity);
                return;
            } else if (type.equalsIgnoreCase("available_matches")) {
                Intent itx = new Intent(context, AvailabilityMatchActivity.class);
                itx.putExtra("userRideSearchLogId", userRideSearchLogId);
                itx.putExtra("eRideWay", eRideWay);
                itx.putExtra("isFromPushNotification", true);
                showNotificationDialog(BaseActivity.this, title, body, type, itx);
                return;
            } else if (type.equalsIgnoreCase("ScheduleCancel")) {
                try {
                    // Only a DriverDashboardFragment in contentFrame is refreshed. The refresh is
                    // posted 400 ms later on the looper of the thread running onReceive.
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof DriverDashboardFragment) {
                        new Handler().postDelayed(() -> {
                            updateScheduleFragment(currentFragment);
                        }, 400);
                    }
                } catch (Exception e) {
                    Log.e("BaseAppCompatActivity", "onReceive: exception " + e.getMessage());
                }
                showNotificationDialog(BaseActivity.this, title, body, type, intent);
                return;
            } else if (type.equalsIgnoreCase("trackRide")) {
                try {
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof DriverDashboardFragment) {
                        new Handler().postDelayed(() -> {
                            updateTrackingFragment(currentFragment);
                        }, 400);
                    }
                } catch (Exception e) {
                    Log.e("BaseAppCompatActivity", "onReceive: exception " + e.getMessage());
                }
            }
            // Opens OnTripActivity in a fresh task that clears the back stack. It stores tripId as
            // the static id that later cancel events compare against. If the trip screen is
            // already current, nothing opens and the event falls through to the dialog.
            if (type.equalsIgnoreCase("Start")) {
                try {
                    if (!(BaseActivity.this.currentActivity instanceof OnTripActivity)) {
                        Intent itxxx = new Intent(context, OnTripActivity.class);
                        itxxx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        itxxx.putExtra("staticId", tripId);
                        itxxx.putExtra("title", title);
                        itxxx.putExtra("body", body);
                        itxxx.putExtra("msgShow", true);
                        PreferenceManager.getInstance().setStaticId(tripId);
                        context.startActivity(itxxx);
                        return;
                    }
                } catch (Exception e) {
                    Log.e("BaseAppCompatActivity", "onReceive: exception " + e.getMessage());
                }
            }
            // Each of the four cancel types refreshes the dashboard. If the trip screen is showing
            // and tripId matches the stored static id, ignoring case, it also calls
            // ActivityNavigator.openMain.
            if (type.equalsIgnoreCase("CancelByDriver") || type.equalsIgnoreCase("CancelByUser")
                    || type.equalsIgnoreCase("CancelBySystem") || type.equalsIgnoreCase("Cancelled")) {
                try {
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof DriverDashboardFragment) {
                        new Handler().postDelayed(() -> {
                            updateCancelledFragment(currentFragment);
                        }, 400);
                    }
                    if (BaseActivity.this.currentActivity instanceof OnTripActivity &&
                            tripId != null) {
                        if (tripId.equalsIgnoreCase(PreferenceManager.getInstance().staticId)) {
                            ActivityNavigator.openMain(BaseActivity.this.currentActivity, true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("BaseAppCompatActivity", "onReceive: exception " + e.getMessage());
                }
            }
            // With no dashboard in contentFrame, the user record is fetched and saved instead of
            // refreshing.
            if (type.equalsIgnoreCase("pickupConfirm") || type.equalsIgnoreCase("profileapprove")) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof DriverDashboardFragment) {
                    new Handler().postDelayed(() -> {
                        updateTripFragment(currentFragment);
                    }, 400);
                } else {
                    fetchUserDetails();
                }
            }
            // Reached by every type that did not return above. With a null target, the dialog has
            // only OK.
            showNotificationDialog(BaseActivity.this, title, body, type, null);
        }

        // These helpers cast without checking, so each caller passes only a fragment it has
        // already tested as DriverDashboardFragment.
        private static void updateTripFragment(Fragment o) {
            ((DriverDashboardFragment) o).refreshDashboard();
        }

        private static void updateCancelledFragment(Fragment o) {
            ((DriverDashboardFragment) o).refreshDashboard();
        }

        private static void updateTrackingFragment(Fragment o) {
            ((DriverDashboardFragment) o).loadTodayTrip();
        }

        private static void updateScheduleFragment(Fragment o) {
            ((DriverDashboardFragment) o).refreshDashboard();
        }
    };
    /**
     * The five permissions that requestPermissions asks for together under code 1002.
     */
    String[] permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * The last notification dialog shown, kept so the next one can dismiss it first.
     */
    private AlertDialog alertDialog;
    /**
     * Set by setupToolbar and read by configureToolbar.
     */
    private Toolbar toolbar;

    /**
     * Returns false at the first permission that is not granted. It returns true below Android M,
     * for a null context, for a null array, and for an empty array.
     */
    public static boolean hasPermissions(@Nullable Context ctx, @Nullable String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ctx != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * OnTripActivity and ChatConversationActivity first run their own hook. After that, the OTP
     * screen goes to login and every other screen finishes, those two included.
     */
    private void onToolbarBack() {
        if (this instanceof OnTripActivity) {
            ((OnTripActivity) this).onToolbarBack();
        }
        if (this instanceof ChatConversationActivity) {
            ((ChatConversationActivity) this).onToolbarBack();
        }
        if (this instanceof OtpVerificationActivity) {
            ActivityNavigator.openLoginFromActivity(this, true);
        } else {
            finish();
        }
    }

    /**
     * Null when contentFrame holds no fragment.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Opens the system app-details settings for the package in the Uri, then dismisses the dialog
     * that called it.
     */
    private void onSettingsClick(DialogInterface dialog, int id) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.melrivia.android", null);
        intent.setData(uri);
        startActivity(intent);
        dialog.dismiss();
    }

    public static Drawable getPlaceholderDrawable() {
        return ContextCompat.getDrawable(App.getAppContext(), R.drawable.ic_profile_placeholder);
    }

    public static Drawable getDefaultDrawable() {
        return ContextCompat.getDrawable(App.getAppContext(), R.drawable.placeholder_image);
    }

    /**
     * Blocking lookup, so it runs on the worker thread started by getPlaceFromLatLng. Only the
     * first address is used. The callback gets null when nothing matches or the lookup throws
     * IOException.
     */
    private static void reverseGeocode(LatLng latLng, PlaceCallback callback) {
        Geocoder gcd = new Geocoder(App.getAppContext(), Locale.getDefault());
        try {
            List<Address> addresses = gcd.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                SavedLocation place = new SavedLocation();
                place.setPlaceName("");
                // Address line A and locality B give the address "A,B".
                place.setAddress(addresses.get(0).getAddressLine(0) + "," + addresses.get(0).getLocality());
                // With no admin area, the city becomes a comma plus the country name. So address
                // "A,B" and country C give the region "A,B,,C".
                String cityState = addresses.get(0).getAdminArea() != null ? addresses.get(0).getAdminArea() :
                        "," + addresses.get(0).getCountryName();
                place.setCity(cityState);
                place.setRegion(place.getAddress() + "," + place.getCity());
                place.setAddressTypeId(R.drawable.pin_saved);
                place.setSortOrder(AddressType.OTHER.getValue());
                place.setLatLng(latLng);
                callback.onPlace(place);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        callback.onPlace(null);
    }

    public void requestCameraPermissions(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, permissionRequestCode);
    }

    /**
     * Keeps at most one notification dialog on screen: a showing one is dismissed before the new one
     * replaces it. Cancel appears only when there is a target intent. The dialog can't be
     * dismissed except by its buttons.
     */
    public void showNotificationDialog(Context context, String title, final String body, final String type,
                                       final Intent targetIntent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK starts the target, if there is one, and then dismisses.
                        if (targetIntent != null) {
                            startActivity(targetIntent);
                        }
                        dialog.dismiss();
                    }
                });

        if (targetIntent != null) {
            builder.setMessage(body)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        // Dismissing the previous dialog first means the alertDialog field always points at the
        // only notification dialog on screen.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void getPlaceFromLatLng(final LatLng latLng, final PlaceCallback callback) {
        // Runs the geocoding on a background thread and delivers the result on the calling
        // thread's looper while the screen is still open.
        final Handler handler = new Handler();
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Thread(() -> reverseGeocode(latLng, place -> handler.post(() -> {
            if (!isFinishing() && !isDestroyed()) callback.onPlace(place);
        }))).start();
    }

    /**
     * Needs a content view that contains R.id.toolbar. It installs the toolbar as the action bar
     * and then styles it.
     */
    public void setupToolbar(final String title, final int gravity) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        configureToolbar(title, gravity);
    }

    /**
     * Same as setupToolbar.
     */
    public void initToolbar(final String title, final int gravity) {
        setupToolbar(title, gravity);
    }

    /**
     * Sends only when WebServiceHelper.isPlayStore is set. It writes userType into the caller's
     * bundle, so that bundle is changed. A null bundle or null analytics throws, and the exception
     * is only printed.
     */
    public void logEvent(String event, Bundle bundle) {
        if (WebServiceHelper.isPlayStore) {
            try {
                if (!isFinishing()) {
                    bundle.putString("userType", ProfileManager.isDriver() ? "Driver" : "Passenger");
                    analytics.logEvent(event, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like logEvent, does nothing unless isPlayStore is set, and needs analytics from onCreate.
     */
    public void logScreenView(String screenName, String screenClass) {
        if (WebServiceHelper.isPlayStore) {
            analytics.setCurrentScreen(this, screenName, screenClass);
        }
    }

    /**
     * The activity is finished only from the positive callback and only when finishAfterOk is 1.
     * The negative callback just dismisses.
     */
    public void showAlertDialog(String message, String title, final int finishAfterOk) {
        new ConfirmationDialog(currentActivity, title, message, getString(R.string.ok), null, new DialogActionListener() {
            @Override
            public void onNegativeClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(AlertDialog dialog) {
                dialog.dismiss();
                if (finishAfterOk == 1) {
                    currentActivity.finish();
                }
            }
        }).show();
    }

    public void showProgress(boolean cancelable) {
        ActivityNavigator.showProgress(this, cancelable);
    }

    public void hideProgress() {
        ActivityNavigator.hideProgress(this);
    }

    /**
     * Same as hideProgress.
     */
    public void hideLoading() {
        ActivityNavigator.hideProgress(this);
    }

    /**
     * Dispatches straight to the superclass, bypassing the keyboard-hiding override below.
     */
    public boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * A screen hands over its map once it is ready; it gets the app's map style.
     */
    public void setGoogleMap(GoogleMap googleMap) {
        setMapStyle(googleMap);
    }

    /**
     * Loads the raw map_style resource through currentActivity. Returns false when the style does
     * not apply or loading throws.
     */
    public boolean setMapStyle(GoogleMap googleMap) {
        try {
            return googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    this.currentActivity, R.raw.map_style));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void showMessage(String message) {
        ActivityNavigator.showToast(message, this);
    }

    /**
     * Needs the toolbar from setupToolbar, with tv_title and iv_back inside it. ll_toggle is
     * optional.
     */
    public void configureToolbar(String title, int gravity) {
        XTextView textView = toolbar.findViewById(R.id.tv_title);
        ImageView ivBack = toolbar.findViewById(R.id.iv_back);

        // A centered title uses the custom back icon instead of the action bar's home button
        if (Gravity.CENTER != gravity) {
            ivBack.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBack();
                }
            });
        }

        // The toggle is hidden whenever the toolbar has one.
        LinearLayout lLToggle = toolbar.findViewById(R.id.ll_toggle);
        if (lLToggle != null) {
            lLToggle.setVisibility(View.GONE);
        }

        // A null title hides the title view. Otherwise the title uses the same gravity that chose
        // the back button.
        if (title != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
            textView.setGravity(gravity);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    /**
     * Passes 0, so OK only closes the dialog and the screen stays open.
     */
    public void showErrorDialog(String message) {
        showAlertDialog(message, getString(R.string.error_title), 0);
    }

    public void showMessageRes(int resId) {
        ActivityNavigator.showToast(getString(resId), this);
    }

    // Hides the soft keyboard on every touch before dispatching it
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            ViewGroup viewGroup = findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) viewGroup.getChildAt(0);
            // Prefers the root child's window token and uses the focused view's token only when
            // there is no root child. Errors are printed, and the touch is dispatched either way.
            if (getCurrentFocus() != null || rootView != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(rootView != null ? rootView.getWindowToken() :
                                getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Queues the request and returns at once. The stored user changes later, and only when the
     * HTTP call succeeds and the body reports success. Failures are only printed.
     */
    public void fetchUserDetails() {
        Callback<UserResponse> callback = new Callback<UserResponse>() {

            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                if (response.isSuccessful()) {
                    UserResponse userResponse = response.body();
                    if (userResponse.isSuccess()) {
                        ProfileManager.saveUser(userResponse.getUser());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                t.printStackTrace();
            }
        };

        Call<UserResponse> apiCall = WebServiceHelper.getUserDetailsForCheck();
        apiCall.enqueue(callback);
    }

    /**
     * Always true below Android M.
     */
    public boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Asks only when at least one of the five is missing, and then asks for all five.
     */
    public void requestPermissions() {
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1002);
        }
    }

    /**
     * The only button opens app settings, and the dialog cannot be cancelled any other way.
     */
    public void showPermissionDialog() {
        AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.need_permissions))
                .setMessage(getString(R.string.msg_permission_reject))
                .setPositiveButton("Setting", (dialog, which) -> onSettingsClick(dialog, which))
                .create();
        alertDialog1.setCancelable(false);
        alertDialog1.show();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        ActivityNavigator.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything that reads currentActivity or analytics, such as logging, map
        // styling or showAlertDialog.
        currentActivity = this;
        analytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, and the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Paired with the unregister in onPause. Broadcasts arrive only from resume until pause,
            // and failures are ignored.
            LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("com.action.notificationalert"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("BaseAppCompatActivity", "Setting screen name: " + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        try {
            // Undoes the register in onResume, before super.onPause. Any exception is printed and
            // ignored.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Receives the place built by reverseGeocode, or null when no address was found or the lookup
     * failed.
     */
    public interface PlaceCallback {
        void onPlace(SavedLocation place);
    }
}
