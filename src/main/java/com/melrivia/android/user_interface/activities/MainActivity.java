/*
 * Hosts the signed-in home screen: a start-side drawer whose items swap fragments into
 * contentFrame on top of a home DriverDashboardFragment, with the user's name and photo in the
 * header. onCreate binds views, then setupDrawerAndUser builds the drawer, the location tracker
 * and the home fragment, before permissions are requested and the Firebase token is sent. Location
 * fixes update App.lastLocation and are posted on EventBus. Back presses close the drawer, pop one
 * fragment, or ask before exiting. Activity and permission results restart location updates or
 * reopen the trip list, and onResume refreshes the header or sends the user to login.
 */
package com.melrivia.android.user_interface.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.User;
import com.melrivia.android.views.XTextView;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import unnamed.AboutUsFragment;
import unnamed.ActivityNavigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AvailableMatchesPassengerFragment;
import unnamed.BankDetailFragment;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BookingMenuFragment;
import unnamed.ConfirmationDialog;
import unnamed.CustomerSupportFragment;
import unnamed.DialogActionListener;
import unnamed.DocumentsFragment;
import unnamed.DriverDashboardFragment;
import unnamed.DriverTripsFragment;
import unnamed.HistoryTabsFragment;
import unnamed.IconOptionAdapter;
import com.squareup.picasso.Picasso;
import unnamed.LocationHelper;
import unnamed.LocationHolder;
import unnamed.LocationPermissions;
import unnamed.LocationShareUtility;
import unnamed.MyEarningFragment;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;
import unnamed.RecurringTripsFragment;
import unnamed.ReferralFragment;
import unnamed.SettingsFragment;
import unnamed.StringDateUtils;
import unnamed.TitledTabsFragment;

public class MainActivity extends BaseActivity {
    /**
     * Assigned only in createHomeFragment, so it always refers to the home dashboard, never to the
     * drawer fragment shown on top of it.
     */
    private BaseFragment currentFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivImage)
    CircleImageView ivImage;
    @BindView(R.id.lytSwitchOn)
    LinearLayout lytSwitchOn, lytSwitchOff;
    @BindView(R.id.lytSwitch)
    LinearLayout lytSwitch;
    @BindView(R.id.lytDrawer)
    DrawerLayout lytDrawer;
    @BindView(R.id.listViewDrawer)
    ListView listViewDrawer;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
    @BindView(R.id.lytMain)
    LinearLayout lytMain;
    @BindView(R.id.tvName)
    XTextView tvName, txtHeader;
    @BindView(R.id.llHeaderView)
    LinearLayout llHeaderView;
    private static void closeDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
    /**
     * Each call replaces the contentFrame content and pushes one back-stack entry named after the
     * title. popBackStackIfAny removes that entry and brings back the home fragment.
     */
    private void showFragment(Fragment fragment, String title) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(title)
                .replace(R.id.contentFrame, fragment)
                .commit();

    }

    /**
     * Calls super.onBackPressed so this class's own override, which would reopen the dialog, is
     * skipped.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        super.onBackPressed();
        finish();
    }

    /**
     * Fetches the Firebase instance-id token and ignores it if it has no value. Otherwise it saves
     * the token in preferences before enqueuing the server update keyed by the device's
     * ANDROID_ID. The callback only logs success, and failures are dropped.
     */
    private void registerPushToken() {
        Callback<BaseResponse> cb = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful())
                    if (response.body().isSuccess()) {
                        Log.d("mytag", "onResponse: " + response.body().getMessage());
                    }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        };
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult result) {
                String token = result.getToken();
                if (!StringDateUtils.hasValue(token)) {
                    return;
                }
                PreferenceManager.getInstance().setFirebaseToken(token);
                WebServiceHelper.updateTokenUser(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).enqueue(cb);
            }
        });
    }

    /**
     * Returns early with no user. In that case the header, drawer toggle, locationTracker,
     * drawerAdapter and home fragment are all left unset, and later calls that use them depend on
     * them.
     */
    private void setupDrawerAndUser() {
        User user = ProfileManager.getUser();
        if (user == null) {
            return;
        }
        tvName.setText(user.getVFirstName() + " " + user.getVLastName());
        Picasso.with(currentActivity).load(user.getVImage()).resize(200, 200).centerCrop().placeholder(R.drawable.img_default_profile).into(ivImage);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                lytDrawer, toolbar, 0, 0

        ) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // When the sliding view is drawer_panel, the start drawer is locked closed and the
                // content is not shifted. onDrawerClosed unlocks it again.
                if (drawerView.getId() == R.id.drawer_panel) {
                    lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
                    return;
                }
                // The content follows the drawer slightly behind it. Offset 0.5 gives 0.48 times
                // the drawer width, and offset 0 resets the translation to 0. Offsets between 0
                // and 0.02 give a negative factor, so the last translation is kept.
                float moveFactor = 0;
                if (slideOffset == 0)
                    moveFactor = 0;
                else
                    moveFactor = slideOffset - 0.02f;
                if (moveFactor >= 0)
                    lytMain.setTranslationX(moveFactor * drawerView.getWidth());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
            }




        };
        // distanceTo is in metres, so App.lastLocation is replaced only after a move of more than
        // 10 m, or when it is still null. Every fix is posted on EventBus either way.
        locationTracker = new LocationHelper(this, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.d("mytag", "Location Changed : " + location);
                if (App.lastLocation != null) {
                    if (App.lastLocation.distanceTo(location) > 10) {
                        Log.d("mytag", "onLocationChanged Detected: ");
                        App.lastLocation = location;
                    }
                } else
                    App.lastLocation = location;
                EventBus.getDefault().post(new LocationHolder(location));
            }
        });
        drawerToggle.syncState();
        lytDrawer.addDrawerListener(drawerToggle);
        // Locking the end drawer closed stops swipes from opening it; isDrawerOpen and
        // dispatchTouchEvent check that same end side.
        lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerAdapter = new IconOptionAdapter(this);
        listViewDrawer.setAdapter(drawerAdapter);
        listViewDrawer.setOnItemClickListener(new DrawerItemClickListener());
        // The home fragment is added without a back-stack entry, so popping drawer entries always
        // leaves it in place. commitAllowingStateLoss lets this run even after state is saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contentFrame, createHomeFragment())
                .commitAllowingStateLoss();
        showDashboardTitle();
        // currentFragment was just set by createHomeFragment, so this check holds whenever the
        // staticId extra is present.
        if (getIntent().hasExtra("staticId") && currentFragment instanceof DriverDashboardFragment) {
            ((DriverDashboardFragment) currentFragment).openAcceptRejectDelayed(getIntent().getStringExtra("staticId"));
        }
    }

    private Fragment createHomeFragment() {
        currentFragment = new DriverDashboardFragment();
        return currentFragment;
    }

    /**
     * On a successful response it clears the session, stops location sharing and opens login. A
     * failed flag shows the server message, and an HTTP or network failure shows a generic
     * message. The progress is hidden in every callback.
     */
    private void logout() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        Callback<BaseResponse> cb = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                if (response.isSuccessful())
                    if (response.body().isSuccess()) {
                        PreferenceManager.getInstance().clearSession();
                        LocationShareUtility.stopLocationUpdates(currentActivity);
                        ActivityNavigator.openLogin(currentActivity, true);
                    } else {
                        showMessage(response.body().getMessage());
                    }
                else {
                    showMessage(getString(R.string.trouble_processing_message));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.trouble_processing_message));
            }
        };
        showProgress(false);
        WebServiceHelper.getLogoutCall().enqueue(cb);

    }

    /**
     * @return Whether there are any pending Fragments to remove from the backstack
     */
    private boolean popBackStackIfAny() {
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * If the dialog cannot be built or shown, the activity just finishes.
     */
    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dlg_heading));
            builder.setMessage(getString(R.string.confirm_exit));
            builder.setPositiveButton(getString(R.string.btn_exit), (dialog, which) -> {
                onExitConfirmed(dialog, which);
            });
            builder.setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> {
                closeDialog(dialog, which);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Only resets the toolbar title; the fragment shown is not changed.
     */
    public void showDashboardTitle() {
            setupToolbar(getString(R.string.lbl_dashboard), Gravity.START);
            Log.d("mytag", "initUi: " + uiInitialized);

    }



    /**
     * An activity started with this code that returns RESULT_OK makes onActivityResult reopen the
     * trip request screen.
     */
    public static int requestCode = 2345;
    /**
     * The label is a drawer string resource id. Dashboard, logout, share and unknown labels return
     * early. Every other case pushes a fragment through showFragment. The toolbar always shows the
     * label's text, so passengers see the trip request label while the back-stack entry is named
     * "available rides".
     */
    public void onDrawerItemSelected(int label) {
        BaseFragment fragment;
        String title;
        switch (label) {
            case R.string.lbl_dashboard:
                // The click listener has already popped the back stack, which shows the home
                // fragment again, so only the title needs resetting.
                showDashboardTitle();
                lytDrawer.closeDrawer(GravityCompat.START);
                return;
            case R.string.lbl_bank_details:
                fragment = new BankDetailFragment();
                title = getString(label);
                break;
            case R.string.lbl_recurring_trips:
                fragment = new RecurringTripsFragment();
                title = getString(label);
                break;
            case R.string.lbl_my_earnings:
                fragment = new MyEarningFragment();
                title = getString(label);
                break;
            case R.string.lbl_trip_request:
                // Drivers get their trip list, and passengers get the matches screen under a
                // different title.
                boolean isDriver = ProfileManager.isDriver();
                if (isDriver) {
                    fragment = DriverTripsFragment.newInstance(1);
                    title = getString(label);
                } else {
                    fragment = new AvailableMatchesPassengerFragment();
                    title = getString(R.string.lbl_available_rides);
                }
                break;
            case R.string.lbl_my_trips:
                fragment = new HistoryTabsFragment();
                title = getString(label);
                break;
            case R.string.lbl_my_bookings:
                fragment = new BookingMenuFragment();
                title = getString(label);
                break;
            case R.string.lbl_about_us:
                fragment = new AboutUsFragment();
                title = getString(label);
                break;
            case R.string.lbl_logout:
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("result", "Success");
                    // The event is logged before the availability check and the confirmation, so
                    // it is recorded even when logout is blocked or cancelled.
                    logEvent("logoutEvent", bundle);
                showDashboardTitle();
                // Logout is refused while the driver is marked available.
                if (App.getInstance().driverAvailable) {
                    showMessage(getString(R.string.logout_error_message));
                    lytDrawer.closeDrawer(GravityCompat.START);
                    return;
                }
                ConfirmationDialog alert = new ConfirmationDialog(currentActivity, currentActivity.getString(R.string.dlg_heading), getString(R.string.confirm_logout), currentActivity.getString(R.string.btn_logout), currentActivity.getString(R.string.btn_cancel), new DialogActionListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                });
                alert.show();
                lytDrawer.closeDrawer(GravityCompat.START);
                return;
                }
            case R.string.lbl_payments:
                fragment = new TitledTabsFragment();
                title = getString(label);
                break;
            case R.string.lbl_customer_support:
                fragment = new CustomerSupportFragment();
                title = getString(label);
                break;
            case R.string.lbl_documents:
                fragment = new DocumentsFragment();
                title = getString(label);
                break;
            case R.string.lbl_refer_friend:
                fragment = new ReferralFragment();
                title = getString(label);
                break;
            case R.string.lbl_settings:
                fragment = new SettingsFragment();
                title = getString(label);
                break;
            case R.string.lbl_share_app:
                // Opens the system chooser with a text message and the share link; no fragment is
                // pushed.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("Share Application using :")
                        .setText(getString(R.string.share_message) + "\n" + WebServiceHelper.SHAREAPPURL)
                        .startChooser();

                // after sharing, behave like the dashboard item
                showDashboardTitle();
                lytDrawer.closeDrawer(GravityCompat.START);
                return;
            default:
                lytDrawer.closeDrawer(GravityCompat.START);
                return ;

        }

        showFragment(fragment, title);
        setupToolbar(getString(label), Gravity.START);

        lytDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Set in setupDrawerAndUser and stays null until then.
     */
    private LocationHelper locationTracker;

    /**
     * Passing false does nothing, so running updates are not stopped here.
     */
    public void setLocationTracking(boolean locationTracking) {

        if (locationTracking) {
            locationTracker.startLocationRequest(10);
        }
    }

    public boolean isDrawerOpen() {
        return lytDrawer.isDrawerOpen(GravityCompat.END);
    }

    /**
     * Every click pops one back-stack entry before selecting. Logout and share reset the highlight
     * to position 0 because they leave the dashboard showing.
     */
    class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawerItemClickListener() {}

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (drawerAdapter.getLabelId(position).intValue() == R.string.lbl_logout || drawerAdapter.getLabelId(position).intValue() == R.string.lbl_share_app) {
                popBackStackIfAny();
                onDrawerItemSelected(drawerAdapter.getLabelId(position).intValue());
                drawerAdapter.setSelected(0);
            } else {
                popBackStackIfAny();
                onDrawerItemSelected(drawerAdapter.getLabelId(position).intValue());
                drawerAdapter.setSelected(position);
            }


        }
    }

    boolean touchOutsideDrawer;
    private IconOptionAdapter drawerAdapter;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the end drawer counts. With it open, an ACTION_UP outside rootLytRight sets the
        // flag and is swallowed, while one inside is passed on. For example, with rootLytRight at
        // screen x 600 and 480 wide, an UP at x 100 is swallowed and one at x 700 is dispatched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isDrawerOpen()) {
                return super.dispatchTouchEvent(event);
            } else {
                View view = findViewById(R.id.rootLytRight);

                int[] viewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                Rect viewRect = new Rect(viewLocation[0], viewLocation[1], viewLocation[0] + view.getWidth(), viewLocation[1] + view.getHeight());
                if (!viewRect.contains((int) event.getX(), (int) event.getY())) {
                    touchOutsideDrawer = true;
                } else {
                    touchOutsideDrawer = false;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && touchOutsideDrawer) {
            touchOutsideDrawer = false;
            return super.dispatchTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && touchOutsideDrawer) {
            return super.dispatchTouchEvent(event);
        }
        if (touchOutsideDrawer) {
            return true;
        } else {
            try {
                return super.dispatchTouchEvent(event);
            } catch (Exception e) {
                // An exception from normal dispatch is printed and the event reported as
                // unhandled.
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11: OK starts location updates, and cancel falls back to tracking based on the
        // current availability flag. Other result codes are ignored.
        if (requestCode == 11) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    locationTracker.requestLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    setLocationTracking(App.getInstance().driverAvailable);
                    break;
            }
        }
        if (requestCode == MainActivity.requestCode) {

            if (resultCode == Activity.RESULT_OK) {
                // Pops any drawer entry first, so the trip list replaces it rather than stacking
                // on it, then moves the highlight to match.
                popBackStackIfAny();
                onDrawerItemSelected(R.string.lbl_trip_request);
                drawerAdapter.setSelected(drawerAdapter.findPosition(R.string.lbl_trip_request));

            }
        }
        // Code 123 is forwarded to whatever fragment currently fills contentFrame.
        if (requestCode == 123)
            getSupportFragmentManager().findFragmentById(R.id.contentFrame).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The order is: close the start drawer, otherwise pop one entry and return the highlight
        // and title to the dashboard, otherwise ask to exit. Drawer navigation pops before it
        // pushes, so this class never leaves more than one entry.
        if (lytDrawer.isDrawerOpen(GravityCompat.START))
            lytDrawer.closeDrawer(GravityCompat.START);
        else if (popBackStackIfAny()) {
            drawerAdapter.setSelected(0);
            showDashboardTitle();
        } else
            showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate and the layout inflation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initToolbar(null, 0);
        // Runs before the permission request so that locationTracker exists when
        // onRequestPermissionsResult uses it.
        setupDrawerAndUser();
        requestPermissions();
        registerPushToken();
        if (getIntent().hasExtra("from")) {
            new DriverDashboardFragment().showTripPanel();
        }
    }

    private boolean uiInitialized = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick
    public void onProfileClick() {
            ActivityNavigator.openProfile(currentActivity);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 77 with an empty grant array, which means the prompt was interrupted, is ignored.
        // Updates start when every grant succeeded or both location permissions are already held.
        // Otherwise an alert leads to the app's settings.
        if (requestCode == 77 && grantResults.length > 0) {
            if (LocationPermissions.allGranted(grantResults) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                locationTracker.requestLocationUpdates();
            } else {
                ActivityNavigator.showAlertDialog(this, "Location Permission is required to use this feature.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.openAppSettings(MainActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on every return, for example after editing the profile. With no
        // live user and no cached user, the session is cleared and login opened. With only a
        // cached user, nothing changes.
        User user = ProfileManager.getUser();
        if (user != null) {
            tvName.setText(user.getVFirstName() + " " + user.getVLastName());
            Picasso.with(currentActivity).load(user.getVImage()).resize(200, 200).centerCrop().placeholder(R.drawable.img_default_profile).into(ivImage);
        } else {
            if (ProfileManager.getCachedUser() == null) {
                showMessage(getString(R.string.session_expired));
                PreferenceManager.getInstance().clearSession();
                ActivityNavigator.openLogin(this, true);
            }
        }

    }

}
