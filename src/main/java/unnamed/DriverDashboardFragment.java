/*
 * Shows a driver's map and trip state and drives it from a view model's LiveData results. Each
 * resume calls refreshDashboard, which loads the user; that result either opens the active-trip
 * panel for the passenger bookings or loads today's trip card with its start countdown. Starting,
 * updating, cancelling and completing trips go through viewModel calls, and their results come
 * back through the observers set in observeViewModel and initListeners. Location fixes arrive as
 * EventBus events and move the car marker on the map, which is filled in asynchronously. The
 * methods share currentBooking, lastLatLng, the stored ride ids in PreferenceManager and the
 * app-wide isTripActive flag.
 */
package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrivia.android.App;
import com.melrivia.android.models.AnalticsViewModel;
import com.melrivia.android.models.CancelReasonsModel;
import com.melrivia.android.models.TodayTripModel;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.presenter.trackdriver.TrackDriverActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TodayTripResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.UserResponse;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverDashboardFragment extends MapRouteController  {

    /**
     * Set in initMap from the child fragment manager. onResume and both built-in button lookups
     * read it, so initMap must have run before them.
     */
    SupportMapFragment mapFragment;
    /**
     * Stays null until setupMap stores the async map. updateLocation skips all map work while it
     * is null.
     */
    GoogleMap map;
    /**
     * Created at most once, either in setupMap when a fix is already known or by the first
     * updateLocation after the map exists, and then reused for every later fix.
     */
    private Marker carMarker;
    /**
     * Latest fix, kept even before the map exists. setupMap, moveToCurrentLocation and each
     * drawRoute call read it, so it may still be null there.
     */
    private LatLng lastLatLng;
    /**
     * At most one timer is kept. It is cancelled before showTodayTrip replaces it and again in
     * onPause.
     */
    private TripCountdownTimer tripCountdownTimer;

    /**
     * Built in initMap over the bookings list; selected positions set on it must be valid indexes
     * of the list it was last given.
     */
    UserSelectAdapter bookingAdapter;
    /**
     * Replaced by onTripStarted with the response list, which is then handed to the adapter.
     */
    ArrayList<Userbooked> bookings = new ArrayList<>();

    /**
     * Scoped to this fragment and created in onCreateView before initMap, because initMap and
     * initListeners attach observers to it.
     */
    TripViewModel2 viewModel;
    boolean isRefreshing = false;
    /**
     * Written only by showBookingStatus. The call, chat, cancel and trip-action buttons, the
     * online-pay receiver and onBookingsLoaded all read it.
     */
    Userbooked currentBooking;
    /**
     * A value of 0 means not yet measured. showTripPanel and onUserLoaded fill it lazily, and
     * togglePanel replaces any value under 10.
     */
    int peekHeight;
    int panelHeight;
    /**
     * Preselected as the first reason when the cancel dialog opens and changed by each tap on a
     * reason, so cancelBooking always sends a reason from that list.
     */
    CancelReasonsModel selectedCancelReason;
    /**
     * Starts true. showTripPanel and onUserLoaded reset it to true, and togglePanel flips it.
     */
    boolean isPanelExpanded = true;
    private FragmentDriverDashboardBinding binding;



    /**
     * Registered in onStart and unregistered in onStop for the "Onlinepay" action, so it only
     * fires while the fragment is started.
     */
    private BroadcastReceiver onlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg_for_me = intent.getStringExtra("message");

            // Comparing from the literal means a missing extra gives null and false instead of a
            // NullPointerException.
            if ("Online".equalsIgnoreCase(msg_for_me)) {
                try {
                    // Any exception from opening the invoice dialog, for example with no booking
                    // shown yet, is printed and swallowed so onReceive returns normally.
                    ActivityNavigator.openInvoiceDialog(baseActivity, currentBooking, "D");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Also reached before the map exists: the fix is kept, and setupMap places the car at it. Once
     * the map exists the first fix places the car and later ones move it.
     */
    private void updateLocation(Location location) {
        // Stored before the map check so that a fix arriving before the map is ready is not lost.
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        App.currentLocation = location;
        // The icon and options are rebuilt on every fix but are used only when the marker is first
        // created.
        Bitmap carBitmap = ImageDateUtils.loadScaledDrawable("ic_car", 60, 90, baseActivity);
        BitmapDescriptor carIcon = BitmapDescriptorFactory.fromBitmap(carBitmap);

        MarkerOptions markerOptions = new MarkerOptions().icon(carIcon);
        if(map != null){
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (carMarker == null) {
                // The centre anchor puts the middle of the icon on the coordinate, matching the
                // marker that setupMap creates.
                carMarker = map.addMarker(markerOptions.position(latLng).anchor(0.5f, 0.5f));
            }
            // Every fix is passed to animateMarker with this marker, including the fix that just
            // created it.
            animateMarker(location,carMarker);

            // moveCamera jumps without animation and keeps the current zoom, so the view follows
            // the car on each fix.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Needs a non-null currentBooking. It moves the booking one step: Start or Accept goes to
     * PickedUp after a confirm dialog, and PickedUp goes to Dropped at once.
     */
    private void onTripActionClicked(View view) {
        if (currentBooking.getEStatus().equalsIgnoreCase("Dropped") ||
                currentBooking.getEStatus().equalsIgnoreCase("Completed") ||
                currentBooking.getEStatus().equalsIgnoreCase("RatingUser") ||
                currentBooking.getEStatus().equalsIgnoreCase("RatingDriver")
        ) {
            // These statuses are the ones showBookingStatus labels as a completed trip, so a tap
            // on the button does nothing for them.
            return;
        }

        String status = "";

        if (currentBooking.getEStatus().equalsIgnoreCase("Start") ||
                currentBooking.getEStatus().equalsIgnoreCase("Accept")
        ) {
            status = "PickedUp";
            // The update is sent only from the dialog's positive button; cancelling the dialog
            // leaves the status unchanged.
            confirmStatusChange(status, currentBooking);
        } else {
            // Any other status keeps status as an empty string and still sends the update.
            if (currentBooking.getEStatus().equalsIgnoreCase("PickedUp")) {
                status = "Dropped";
            }
            // Uses the ride-point id that onTripStarted saved and the booking's user id as a
            // string; the result arrives through statusChangeResult in onBookingsLoaded.
            viewModel.updateTripStatus(PreferenceManager.getInstance().iRidePointId, status, String.valueOf(currentBooking.getIUserId()));
        }

    }

    /**
     * Counts down to today's ride time and only switches the start button between enabled and
     * dimmed; it holds no trip data of its own.
     */
    public class TripCountdownTimer extends CountDownTimer {

        TripCountdownTimer(long millisInFuture, long countDownInterval) {
            // showTodayTrip creates it with a 1000 ms interval, so onTick runs about once a
            // second.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Splits the remainder into hours within a day, minutes within an hour and seconds
            // within a minute. For example, 3,723,000 ms gives 1 hour, 62 − 60 = 2 minutes and
            // 3723 − 3720 = 3 seconds, so "1:2:3", with no zero padding.
            String hms = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)) + ":" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + ":" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            // The timer is cancelled in onPause, but getActivity() can still be null here, so it
            // is checked.
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The trip can be started from 15 minutes before the ride time
                        if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 15) {
                            // toMinutes truncates, so 899,999 ms (14 min 59.999 s) gives 14 and
                            // enables the button at full opacity.
                            binding.startTripButton.setText(getString(R.string.msg_end_trip));
                            binding.startTripButton.setAlpha(1.0f);
                            binding.startTripButton.setEnabled(true);
                        } else {
                            // At 900,000 ms or more toMinutes is at least 15, so the button stays
                            // disabled at half opacity.
                            binding.startTripButton.setEnabled(false);
                            binding.startTripButton.setAlpha(0.5f);
                        }

                    }
                });
        }

        /**
         * Puts the button in the same state as the under-15-minute branch of onTick.
         */
        private void showEndTripButton() {
            binding.startTripButton.setText(getString(R.string.msg_end_trip));
            binding.startTripButton.setAlpha(1.0f);
            binding.startTripButton.setEnabled(true);
        }

        @Override
        public void onFinish() {
            // When the countdown reaches zero the button is forced on, as long as the fragment is
            // still attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showEndTripButton());
            }
        }
    }


    /**
     * Only the first map passed in is used. It is handed to the activity, stripped of the built-in
     * location button, and given the car marker if a fix is already known.
     */
    private void setupMap(GoogleMap googleMap) {
        if(map != null){
            // A second callback returns here, so the marker and listener are set up only once.
            return;
        }
        baseActivity.setGoogleMap(googleMap);
        DriverDashboardFragment.this.map = googleMap;
        DriverDashboardFragment.this.map.getUiSettings().setMyLocationButtonEnabled(false);
        // Clearing removes anything already on this map before the car marker is added below.
        DriverDashboardFragment.this.map.clear();

        // When neither location permission is granted, the method returns before enabling the
        // location layer, before wiring the custom button and before adding the car. A later fix
        // still adds the car through updateLocation.
        if (ActivityCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        } else {
            DriverDashboardFragment.this.map.setMyLocationEnabled(true);
            // Hide the map's built-in my-location button
            try {
                // The lookup throws if a view is missing. The exception is caught and printed, and
                // the map stays usable with the built-in button shown.
                View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                if (locationButton != null)
                    locationButton.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The custom button replaces the hidden built-in one and goes through
        // moveToCurrentLocation.
        binding.myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToCurrentLocation();
            }
        });

        Bitmap carBitmap = ImageDateUtils.loadScaledDrawable("ic_car", 60, 90, baseActivity);
        BitmapDescriptor carIcon = BitmapDescriptorFactory.fromBitmap(carBitmap);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(carIcon);
        // With no fix yet, updateLocation places the car at the first one.
        if (lastLatLng == null) {
            return;
        }
        markerOptions.position(lastLatLng);
        // The centre anchor matches the marker that updateLocation creates, so later moves keep
        // the icon centred on the fix.
        markerOptions.anchor(0.5f, 0.5f);
        carMarker = DriverDashboardFragment.this.map.addMarker(markerOptions);
    }

    /**
     * Target of getMapAsync in initMap; the Maps SDK calls it on the main thread once the map is
     * ready.
     */
    private void onMapReady(GoogleMap googleMap) {
        setupMap(googleMap);
    }

    private void onLoadingChanged(Boolean loading) {
        // The unboxing means a null loading value would throw, so the view model is expected to
        // post only true or false.
        if (loading) {
            showProgress(false);
        } else {
            hideProgress();
        }
    }

    private void onAnalyticsChanged(AnalticsViewModel event) {
        // Checks the event it was given, but then logs the name and bundle read back from
        // viewModel.analyticsEvent.
        if (event != null && event.getName() != null && event.getBundle() != null) {
            logEvent(viewModel.analyticsEvent.getValue().getName(), viewModel.analyticsEvent.getValue().getBundle());
        }
    }

    /**
     * The positive button of the reason dialog. It relies on selectedCancelReason, which
     * showCancelDialog preselects before the dialog can be shown; which is not used.
     */
    private void cancelBooking(Userbooked userbooked, DialogInterface dialog, int which) {
        dialog.dismiss();
        viewModel.cancelTripByDriver(selectedCancelReason.getRideCancelReasonId(), userbooked.getIBookingId());
    }

    /**
     * Target of cancelTripResult. A null response is ignored, and any other response, successful
     * or not, reloads the dashboard from the user details.
     */
    private void onBaseResponse(BaseResponse response) {
        if (response == null) {
            return;
        }
        refreshDashboard();
    }

    private void showTodayTrip(TodayTripResponse response) {
        // With no trip for today the card is hidden and the countdown and buttons are left as they
        // were.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            binding.todayTripLayout.setVisibility(View.GONE);
            return;
        }
        // Only the first trip in the list is shown.
        TodayTripModel todayTrip = response.getData().get(0);
        binding.todayRideTimeText.setText(formatRideTime(todayTrip.getTRideTime()));
        // The old timer is cancelled first so that two timers never update the same button.
        if (tripCountdownTimer != null) {
            tripCountdownTimer.cancel();
        }
        tripCountdownTimer = new TripCountdownTimer(getMillisUntilRide(todayTrip.getTRideTime()), 1000L);
        tripCountdownTimer.start();
        // Double.parseDouble throws on null or non-numeric coordinates. lastLatLng and map can
        // still be null here if no fix or map has arrived yet.
        drawRoute(
                new LatLng(Double.parseDouble(todayTrip.getVStartLatitude()), Double.parseDouble(todayTrip.getVStartLongitude())),
                new LatLng(Double.parseDouble(todayTrip.getVEndLatitude()), Double.parseDouble(todayTrip.getVEndLongitude())),
                todayTrip.getVStartPoint(),
                todayTrip.getVEndPoint(),
                lastLatLng,
                map,
                todayTrip.getBreakpoint()
        );
        Log.d("mytag", "onResponse: " + todayTrip.getTRideTime());
        // The empty-string concatenation turns a null point name into the text "null" instead of
        // throwing.
        binding.todayStartPointText.setText("" + todayTrip.getVStartPoint());
        binding.todayEndPointText.setText("" + todayTrip.getVEndPoint());
        binding.todayTripLayout.setVisibility(View.VISIBLE);

        // The user type on the response picks the driver layout ("D") or the passenger layout; it
        // must not be null.
        if (response.getGetUserType().equalsIgnoreCase("D")) {
            binding.trackDriverButton.setVisibility(View.GONE);
            binding.startTripButton.setVisibility(View.VISIBLE);
            binding.startTripButton.setAlpha(1.0f);
            binding.startTripButton.setEnabled(true);
            // With a count of 3, for example, the button reads the pending-requests label followed
            // by " (3)".
            if (response.driverPendingRequestCount == 0) {
                binding.pendingRequestsButton.setVisibility(View.GONE);
            } else {
                binding.pendingRequestsButton.setVisibility(View.VISIBLE);
                binding.pendingRequestsText.setText(getString(R.string.label_pending_requests) + " (" + response.driverPendingRequestCount + ")");
            }
        } else {
            binding.startTripButton.setVisibility(View.GONE);
            binding.trackDriverButton.setVisibility(View.VISIBLE);
            if (response.getData() != null && response.getData().size() > 0) {
                binding.todayTripLayout.setVisibility(View.VISIBLE);
                // For passengers the track button is shown only when the trip's track flag is 1,
                // which overrides the VISIBLE set just above.
                binding.trackDriverButton.setVisibility(response.getData().get(0).getIsRideTrack() == 1 ? View.VISIBLE : View.GONE);
                double startLatitude = ImageDateUtils.toDouble(response.getData().get(0).getVStartLatitude());
                double startLongitude = ImageDateUtils.toDouble(response.getData().get(0).getVStartLongitude());
                double endLatitude = ImageDateUtils.toDouble(response.getData().get(0).getVEndLatitude());
                double endLongitude = ImageDateUtils.toDouble(response.getData().get(0).getVEndLongitude());
                drawRoute(
                        new LatLng(startLatitude, startLongitude),
                        new LatLng(endLatitude, endLongitude),
                        response.getData().get(0).getVStartPoint(),
                        response.getData().get(0).getVEndPoint(),
                        lastLatLng,
                        map,
                        null
                );
            } else {
                binding.todayTripLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on each response, so a click always uses the latest response.
        binding.trackDriverButton.setOnClickListener(view -> onTrackDriverClicked(response, view));
        binding.startTripButton.setOnClickListener(view -> onStartTripClicked(response, view));
    }

    /**
     * Needs both location permissions and GPS before starting. With GPS off it asks MainActivity
     * to turn on location tracking instead.
     */
    private void onStartTripClicked(TodayTripResponse response, View view) {
        if (hasLocationPermission()) {
            if (ImageDateUtils.isGpsEnabled(getActivity())) {
                // The dashboard is hidden before the server answers; the trip panel appears in
                // onTripStarted through startTripResult.
                viewModel.startTrip(String.valueOf(response.getData().get(0).getiRidePointId()));
                binding.dashboardLayout.setVisibility(View.GONE);
            } else {
                ((MainActivity) getActivity()).setLocationTracking(true);
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The permission prompt is shown again only when both rationale flags are true;
            // otherwise the dialog sends the user to the app settings.
            requestLocationPermission();
        } else {
            showPermissionRationale();
        }
    }

    /**
     * Target of completeTripResult. After a trip ends it shows the completed screen, clears the
     * active flag and passes the cleared flag to location sharing.
     */
    private void onTripDetailsLoaded(TripDetailsResponse response) {
        if (response == null) {
            return;
        }
        ActivityNavigator.showTripCompleted(baseActivity, true);
        App.getInstance().isTripActive = false;
        LocationShareUtility.updateLocationSharing(getActivity(), Boolean.valueOf(App.getInstance().isTripActive));
    }

    /**
     * Also stores the cancel reasons that showCancelDialog reads later, then picks the layout from
     * the user's trip status.
     */
    private void onUserLoaded(UserResponse userResponse) {
        PreferenceManager.getInstance().setCancelReasons(userResponse.getUser().getRideCancelReason());
        ProfileManager.saveUser(userResponse.getUser());
        // "Y" means a trip is running: the panel opens and its details are loaded by ride-point id
        // instead of today's trip.
        if (userResponse.getUser().geteTripStatus().equalsIgnoreCase("Y")) {
            if (peekHeight == 0) {
                peekHeight = getResources().getDimensionPixelOffset(R.dimen.slider_panel_inital_height);
            }
            if (panelHeight == 0) {
                // getHeight returns 0 before layout, which togglePanel later replaces with the
                // avatar size because it is under 10.
                panelHeight = binding.userImage.getHeight();
            }
            isPanelExpanded = true;
            binding.tripPanel.setVisibility(View.VISIBLE);
            binding.dashboardLayout.setVisibility(View.GONE);
            binding.todayTripLayout.setVisibility(View.GONE);
            App.getInstance().isTripActive = true;
            loadTripDetails(userResponse.getUser().getiRidePointId());
        } else {
            // No trip running: today's trip is loaded, and its result reaches showTodayTrip.
            loadTodayTrip();
            binding.tripPanel.setVisibility(View.GONE);
            binding.dashboardLayout.setVisibility(View.VISIBLE);
            App.getInstance().isTripActive = false;
            userResponse.getUser().getIsProfileInComplete();
        }
    }

    /**
     * Asks for confirmation before sending the given status. The booking passed in is captured, so
     * a later change of currentBooking does not change which user is updated.
     */
    private void confirmStatusChange(String status, Userbooked booking) {
        ConfirmationDialog alertDialog1 = new
                ConfirmationDialog(baseActivity, getString(R.string.app_name),
                getString(R.string.msg_reached),
                getString(R.string.action_confirm), getString(R.string.action_cancel),
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        viewModel.updateTripStatus(PreferenceManager.getInstance().iRidePointId, status, String.valueOf(booking.getIUserId()));
                        dialog.dismiss();
                    }
                });

        alertDialog1.show();
    }

    /**
     * Opens chat with the shown passenger, using the ride id saved by onTripStarted; with no
     * booking shown it does nothing.
     */
    private void onChatClicked(View view) {
        if (currentBooking != null) {
            ActivityNavigator.openChatWithPassenger(baseActivity, String.valueOf(currentBooking.getIUserId()),
                    PreferenceManager.getInstance().iRideId, currentBooking, "D");
        }
    }

    private void onCallClicked(View view) {
        if (currentBooking != null) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentBooking.getvPhone()));
            // The resolveActivity check avoids ActivityNotFoundException when no app can handle
            // the dial intent.
            if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(callIntent);
            }
        }
    }

    private void confirmCancelBooking(View view) {
        // Snapshot taken when the button is clicked, so the reason dialog cancels this booking
        // even if another booking is selected meanwhile.
        final Userbooked booking = currentBooking;
        ConfirmationDialog alertDialog1 = new
                ConfirmationDialog(baseActivity, getString(R.string.app_name),
                getString(R.string.msg_cancel_booking),
                getString(R.string.action_confirm), getString(R.string.action_cancel),
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        showCancelDialog(booking);
                        dialog.dismiss();
                    }
                });

        alertDialog1.show();
    }


    /**
     * Lets the driver pick a cancel reason. Yes sends the cancellation through cancelBooking, and
     * its result refreshes the dashboard through onBaseResponse.
     */
    public void showCancelDialog(final Userbooked userbooked) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.msg_select_reason);

        final ArrayList<CancelReasonsModel> reasonsModels = PreferenceManager.getInstance().cancelReasons;
        // With a null or empty reason list no dialog is shown at all.
        if(reasonsModels != null && reasonsModels.size() != 0) {
            // Preselected so that pressing Yes without tapping a reason sends the first one.
            selectedCancelReason = reasonsModels.get(0);

            // The labels are kept in the same order as reasonsModels, so the index a tap reports
            // picks the matching model.
            final String[] reasons = new String[reasonsModels.size()];
            for (int i = 0; i < reasonsModels.size(); i++) {
                reasons[i] = reasonsModels.get(i).getReasonName();
            }

            DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> onCancelReasonSelected(reasonsModels, dialog, which);

            // Checked item 0 matches the preselection. A tap only updates the selection and does
            // not close the dialog.
            alertDialogBuilder.setSingleChoiceItems(reasons, 0, cancelClickListener);

            DialogInterface.OnClickListener okClickListener = (dialog, which) -> cancelBooking(userbooked, dialog, which);
            alertDialogBuilder.setPositiveButton(getString(R.string.action_yes), okClickListener);

            DialogInterface.OnClickListener closeDialogListener = (dialog, which) -> dismissDialog(dialog, which);
            alertDialogBuilder.setNegativeButton(getString(R.string.action_no), closeDialogListener);

            final AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }

    }

    /**
     * dismissDialog and closeDialog behave the same; each only dismisses the dialog it is given.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * which is the tapped row, and it indexes reasonsModels because the labels were built in the
     * same order.
     */
    private void onCancelReasonSelected(ArrayList<CancelReasonsModel> reasonsModels, DialogInterface dialog, int which) {
        selectedCancelReason = reasonsModels.get(which);
    }

    /**
     * Target of statusChangeResult. Needs a non-null currentBooking, whose user id picks the row
     * to reselect.
     */
    private void onBookingsLoaded(TripDetailsResponse response) {
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {

            // With no bookings left the end-trip button is enabled.
            if (response.getData().getUserbooked().size() == 0) {
                binding.endTripButton.setEnabled(true);
            }
            bookingAdapter.setItems(response.getData().getUserbooked());

            // pos follows the index of each booking in the list given to the adapter, so
            // setSelectedPosition marks the matching row.
            int pos = 0;
            for (Userbooked userbooked : response.getData().getUserbooked()) {
                // Matched by user id. showBookingStatus then replaces currentBooking with the
                // fresh booking, so the Dropped check below reads the updated status.
                if (currentBooking.getIUserId().equalsIgnoreCase(userbooked.getIUserId())) {
                    showBookingStatus(userbooked);
                    bookingAdapter.setSelectedPosition(pos);

                    if (currentBooking.getEStatus() != null && currentBooking.getEStatus().equalsIgnoreCase("Dropped")) {
                        ActivityNavigator.openInvoiceDialog(baseActivity, userbooked, "D");
                    }
                }
                pos++;
            }
        } else {
            // Only status 11 shows the server message; other failures are silent.
            if (response.getStatus() == 11) {
                ActivityNavigator.showMessageDialog(getActivity(), response.getMessage(),
                        (dialog, which) -> closeDialog(dialog, which));
            }
        }

    }

    /**
     * Makes the given booking the current one and shows its points, photo and the next action on
     * the trip button; a null booking is ignored.
     */
    private void showBookingStatus(Userbooked booking) {
        if (booking == null) {
            return;
        }
        currentBooking = booking;
        // Once pickup is confirmed (flag 1) the booking can no longer be cancelled from this
        // panel.
        binding.cancelBookingButton.setVisibility(currentBooking.getIsPickupConfirm() == 1 ? View.GONE : View.VISIBLE);

        binding.bookingStartPointText.setText(currentBooking.getVStartPoint());
        binding.bookingEndPointText.setText(currentBooking.getVEndPoint());

        // Picasso shows the placeholder while loading and fits the photo by resizing to 200 by 200
        // and centre-cropping.
        Picasso.with(getActivity())
                .load(booking.getVImage()).placeholder(R.drawable.ic_user_profile).resize(200, 200)
                .centerCrop()
                .into(binding.userImage);

        // Any status not named in these branches, or a null status, leaves the button text and
        // tint as they were.
        if (booking.getEStatus() != null &&
                (booking.getEStatus().equalsIgnoreCase("Start") ||
                        booking.getEStatus().equalsIgnoreCase("Accept"))) {
            binding.tripActionButton.setText(getString(R.string.action_reached_customer));
            DrawableCompat.setTint(binding.tripActionButton.getBackground(), ContextCompat.getColor(getActivity(), R.color.btn_orange_shade_1));
        } else if (booking.getEStatus() != null && booking.getEStatus().equalsIgnoreCase("PickedUp")) {
            binding.tripActionButton.setText(getString(R.string.action_drop_customer));
            DrawableCompat.setTint(binding.tripActionButton.getBackground(), ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (booking.getEStatus() != null && (booking.getEStatus().equalsIgnoreCase("Dropped") ||
                booking.getEStatus().equalsIgnoreCase("Completed") ||
                booking.getEStatus().equalsIgnoreCase("RatingUser") ||
                booking.getEStatus().equalsIgnoreCase("RatingDriver"))) {
            binding.tripActionButton.setText(getString(R.string.action_trip_completed));
            DrawableCompat.setTint(binding.tripActionButton.getBackground(), ContextCompat.getColor(getActivity(), R.color.green));
        }
    }

    /**
     * Observers use the fragment as lifecycle owner and are attached once, from onCreateView,
     * while the binding is first created.
     */
    private void observeViewModel() {
        viewModel.loadingState.observe(this, loading -> onLoadingChanged(loading));
        viewModel.analyticsEvent.observe(this, event -> onAnalyticsChanged(event));

        viewModel.userResult.observe(this, userResponse -> onUserLoaded(userResponse));
        viewModel.todayTripResult.observe(this, tripResponse -> showTodayTrip(tripResponse));
        viewModel.startTripResult.observe(this, tripResponse -> onTripStarted(tripResponse));
    }

    /**
     * Opens tracking for today's first trip, passing the driver id and the whole trip model as
     * Gson JSON.
     */
    private void onTrackDriverClicked(TodayTripResponse response, View view) {
        Intent trackDriverIntent = new Intent(baseActivity, TrackDriverActivity.class);
        trackDriverIntent.putExtra("driverId", response.getData().get(0).getIDriverId().toString());
        trackDriverIntent.putExtra("UpcomingTripUserModel", new Gson().toJson( response.getData().get(0)));
        startActivity(trackDriverIntent);
    }

    /**
     * Target of startTripResult. It marks the trip active, turns on location sharing, checks
     * permissions, swaps the today card for the trip panel and draws the route.
     */
    private void onTripStarted(TripDetailsResponse response) {
        if (response == null) {
            return;
        }
        App.getInstance().isTripActive = true;
        updateLocationSharing();
        checkLocationPermission();
        binding.todayTripLayout.setVisibility(View.GONE);
        showTripPanel();

        drawRoute(
                new LatLng(Double.parseDouble(response.getData().getVStartLatitude()), Double.parseDouble(response.getData().getVStartLongitude())),
                new LatLng(Double.parseDouble(response.getData().getVEndLatitude()), Double.parseDouble(response.getData().getVEndLongitude())),
                response.getData().getVStartPoint(),
                response.getData().getVEndPoint(),
                lastLatLng,
                map,
                response.getData().getBreakpoint()
        );

        // These ids are what updateTripStatus, chat and completeTrip later read from
        // PreferenceManager.
        PreferenceManager.getInstance().setIRideId(String.valueOf(response.getData().getIRideId()));
        PreferenceManager.getInstance().setIRidePointId(String.valueOf(response.getData().getiRidePointId()));

        bookings = response.getData().getUserbooked();
        if (bookings != null && bookings.size() > 0) {
            binding.bookingsLayout.setVisibility(View.VISIBLE);
            binding.bookingsRecyclerView.setVisibility(View.VISIBLE);
            bookingAdapter.setItems(bookings);
            // Needs a non-empty list, which the size check above guarantees.
            selectBooking();
            binding.bookingStartPointText.setText(response.getData().getUserbooked().get(0).getVStartPoint());
            binding.bookingEndPointText.setText(response.getData().getUserbooked().get(0).getVEndPoint());
        } else {
            binding.bookingsLayout.setVisibility(View.GONE);
            binding.bookingsRecyclerView.setVisibility(View.GONE);
        }
        binding.tripStartPointText.setText(response.getData().getVStartPoint());
        binding.tripEndPointText.setText(response.getData().getVEndPoint());
    }

    /**
     * Keeps the current booking selected across reloads by matching booking ids, and otherwise
     * falls back to the first booking; bookings must not be empty.
     */
    private void selectBooking() {
        if (currentBooking != null) {
            for (int i = 0; i < bookings.size(); i++) {
                if (currentBooking.getIBookingId().equalsIgnoreCase(bookings.get(i).getIBookingId())) {
                    bookingAdapter.setSelectedPosition(i);
                    showBookingStatus(bookings.get(i));
                    return;
                }
            }
        }
        bookingAdapter.setSelectedPosition(0);
        showBookingStatus(bookings.get(0));
    }

    /**
     * Does nothing when both permissions are granted; otherwise it follows the same rationale rule
     * as onStartTripClicked.
     */
    private void checkLocationPermission() {
        if (!hasLocationPermission()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocationPermission();
            } else {
                showPermissionRationale();
            }
        }
    }

    /**
     * Passes the current active-trip flag, so it turns sharing on or off.
     */
    public void updateLocationSharing() {
        LocationShareUtility.updateLocationSharing(getActivity(), Boolean.valueOf(App.getInstance().isTripActive));
    }

    /**
     * Called at the end of initMap, after the adapter exists, because onBookingsLoaded writes to
     * the adapter.
     */
    public void initListeners() {
        binding.callButton.setOnClickListener(view -> onCallClicked(view));
        binding.chatButton.setOnClickListener(view -> onChatClicked(view));
        binding.togglePanelButton.setOnClickListener(view -> togglePanel(view));
        binding.cancelBookingButton.setOnClickListener(view -> confirmCancelBooking(view));
        binding.tripActionButton.setOnClickListener(view -> onTripActionClicked(view));
        viewModel.statusChangeResult.observe(this, baseResponse -> onBookingsLoaded(baseResponse));
        viewModel.completeTripResult.observe(this, tripDetailsResponse -> onTripDetailsLoaded(tripDetailsResponse));
        viewModel.cancelTripResult.observe(this, cancelResponse -> onBaseResponse(cancelResponse));
    }


    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on a looper
     * thread such as the main thread. The screen opens after 2000 ms.
     */
    public void openAcceptRejectDelayed(final String rideCode) {
        Handler handler = new Handler();
        handler.postDelayed(() -> openAcceptReject(rideCode), 2000);
    }


    /**
     * Has a single OK button, which dismisses the dialog and opens the app's settings page.
     */
    private void showPermissionRationale() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Permisson Required");
        alertDialogBuilder.setMessage(getString(R.string.permission_request_location_rationale));
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
            onOpenSettingsClicked(dialog, which);
        };
        alertDialogBuilder.setPositiveButton("Ok", okClickListener);
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings page opened is for the package name written in this Uri.
        Uri uri = Uri.fromParts("package", "com.melrivia.android", null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    /**
     * Both fine and coarse location must be granted; either one alone gives false.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clicks the built-in location button if it can be found. Otherwise, or if the lookup throws,
     * it animates to the last fix at zoom 16; with no fix nothing happens.
     */
    private void moveToCurrentLocation() {
        try {

            View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            if (locationButton != null)
                locationButton.callOnClick();
            else {
                if (lastLatLng != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory
                            .newLatLngZoom(lastLatLng, 16);

                    map.animateCamera(cameraUpdate);
                }
            }
        } catch (Exception e) {
            // The lookup threw, so the same fallback as the null-button case is used.
            if (lastLatLng != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newLatLngZoom(lastLatLng, 16);

                map.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Asks for the map asynchronously, wires the dashboard buttons, and builds the horizontal
     * booking list whose taps select a booking.
     */
    private void initMap() {
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // The callback may arrive before or after the first location fix, and setupMap and
        // updateLocation handle either order.
        mapFragment.getMapAsync(googleMap -> onMapReady(googleMap));

        binding.endTripButton.setOnClickListener(view -> onEndTripClicked(view));
        binding.showPhoneButton.setOnClickListener(view -> onShowPhoneClicked(view));
        binding.pendingRequestsButton.setOnClickListener(view -> onOfferRidesClicked(view));

        bookingAdapter = new UserSelectAdapter(getActivity(), bookings) {
            @Override
            public void onUserSelected(Userbooked userbooked, int position) {
                // A tap shows the booking and scrolls it into view; the adapter handles its own
                // row highlight.
                showBookingStatus(userbooked);
                binding.bookingsRecyclerView.scrollToPosition(position);
            }
        };

        binding.bookingsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.bookingsRecyclerView.setAdapter(bookingAdapter);
        initListeners();
    }

    private void onEndTripClicked(View view) {
        endTrip();
    }

    /**
     * Opens ride requests as a passenger, passing the profile type, a label and the code "P" for
     * the same request code.
     */
    private void onRequestRideAsPassengerClicked(View view) {
        ActivityNavigator.openRequestRideWithUserType(baseActivity, MainActivity.requestCode,
                ProfileManager.ProfileType.PROFILE_TYPE_USER,
                "Passenger", "P");
    }

    /**
     * Same as the passenger version, but with the driver profile type and "D".
     */
    private void onRequestRideAsDriverClicked(View view) {
        ActivityNavigator.openRequestRideWithUserType(baseActivity, MainActivity.requestCode,
                ProfileManager.ProfileType.PROFILE_TYPE_DRIVER,
                "Driver", "D");
    }

    private void onOfferRidesClicked(View view) {
        startActivity(new Intent(getActivity(), YourOfferRidesActivity.class));
    }

    private void openAcceptReject(String rideCode) {
        ActivityNavigator.openAcceptRejectRide(baseActivity, rideCode);
    }

    private void onShowPhoneClicked(View view) {
        // A null setting counts as no; the value is compared ignoring case.
        if (ProfileManager.getUser().getEShowPhoneOnline() != null && ProfileManager.getUser().getEShowPhoneOnline().equalsIgnoreCase("yes")) {
            ActivityNavigator.openRequestRide(baseActivity);
        } else {
            showMessage(getString(R.string.msg_no_sending_phone));
        }
    }

    /**
     * Shows the trip panel instead of the dashboard and fills any unmeasured heights the same way
     * onUserLoaded does.
     */
    public void showTripPanel() {
        binding.dashboardLayout.setVisibility(View.GONE);
        binding.tripPanel.setVisibility(View.VISIBLE);

        if (peekHeight == 0) {
            peekHeight = getResources().getDimensionPixelOffset(R.dimen.slider_panel_inital_height);
        }

        if (panelHeight == 0) {
            panelHeight = binding.userImage.getHeight();
        }

        isPanelExpanded = true;
    }

    private void loadTripDetails(String tripPointId) {
        viewModel.loadTripDetails(tripPointId);
    }

    public void loadTodayTrip() {
        viewModel.loadTodayTrip();
    }

    /**
     * Without a network it only shows a message. Otherwise the "end" result arrives through
     * completeTripResult in onTripDetailsLoaded.
     */
    public void endTrip() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.text_connect_to_internet));
            return;
        }

        viewModel.completeTrip(PreferenceManager.getInstance().iRidePointId, "end");

    }

    public void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Request code 1021 is the one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(getActivity(), permissions, 1021);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Stops the pending five-minute reload; onResume posts it again if no trip is running.
        handler.removeCallbacks(refreshTask);
        // onResume reloads today's trip through refreshDashboard, which starts a new timer.
        if (tripCountdownTimer != null) {
            tripCountdownTimer.cancel();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler();

    // Reloads today's trip every five minutes while no trip is running
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The reload runs first, then the task schedules itself again only while the fragment
            // is visible and no trip is active.
            loadTodayTrip();
            if (isVisible() && !App.getInstance().isTripActive) {
                handler.postDelayed(this, 300000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * Handles only code 1021 and treats the request as granted only when every result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1021: {
                boolean granted = false;
                // An empty result array leaves granted false, and the loop stops at the first
                // denial.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    } else {
                        granted = false;
                        break;
                    }
                }

                if (!granted) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestLocationPermission();
                    } else {
                        showPermissionRationale();
                    }
                }
                break;
            }
        }
    }

    /**
     * Collapses or expands the booking details and avatar over 500 ms and turns the arrow to
     * match.
     */
    private void togglePanel(View v) {
        if (isPanelExpanded) {
            ViewHeightAnimator.animateHeight(binding.bookingDetailsLayout, 500, 0);
            ViewHeightAnimator.animateHeight(binding.userImage, 500, 0);
            binding.arrowImage.setRotation(0.0f);
            isPanelExpanded = false;
        } else {

            // Any value under 10 px, such as the 0 read before layout, is replaced by the
            // dimension resource so the expand never targets an unset height.
            if (peekHeight < 10) {
                peekHeight = getResources().getDimensionPixelOffset(R.dimen.slider_panel_inital_height);
            }
            if (panelHeight < 10) {
                panelHeight = getResources().getDimensionPixelOffset(R.dimen.user_avatar_size);
            }

            ViewHeightAnimator.expandHeight(binding.bookingDetailsLayout, 500, peekHeight);
            ViewHeightAnimator.expandHeight(binding.userImage, 500, panelHeight);
            binding.arrowImage.setRotation(180.0f);
            isPanelExpanded = true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before calling super; setHasOptionsMenu in onCreateView makes this
        // callback run.
        inflater.inflate(R.menu.profiles_option_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The binding outlives the view, so a recreated view reuses it and skips this setup,
        // including the second EventBus registration that would otherwise throw.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_dashboard, container, false);
            binding.setFragment(this);
            viewModel = new ViewModelProvider(this).get(TripViewModel2.class);
            logScreenView("DriverDashboardScreen", "DriverDashboardScreen");
            EventBus.getDefault().register(this);
            setHasOptionsMenu(true);
            binding.tripPanel.setVisibility(View.GONE);
            binding.dashboardLayout.setVisibility(View.VISIBLE);

            binding.driverProfileButton.setOnClickListener(view -> {
                onRequestRideAsDriverClicked(view);
            });

            binding.passengerProfileButton.setOnClickListener(view -> {
                onRequestRideAsPassengerClicked(view);
            });

            // The order matters: the viewModel must exist before initMap attaches observers, and
            // location sharing then starts from the current active flag.
            initMap();
            observeViewModel();
            updateLocationSharing();
        }
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Balances the setup in onCreateView: the binding is released and the EventBus
        // registration removed only when the fragment itself is destroyed.
        binding.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs mapFragment from initMap and an attached MainActivity, since the activity is cast
        // below.
        mapFragment.onResume();

        ((MainActivity) getActivity()).setLocationTracking(App.getInstance().isTripActive);
        // Each resume reloads the user, and onUserLoaded then decides between the trip panel and
        // today's trip.
        refreshDashboard();

        if (!App.getInstance().isTripActive) {
            // The first reload runs after 300,000 ms (five minutes), and refreshTask keeps
            // rescheduling itself from there.
            handler.postDelayed(refreshTask, 300000);
        }
    }

    /**
     * Starts the reload chain: user details, then trip details or today's trip.
     */
    public void refreshDashboard() {
        viewModel.loadUserDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the flag keeps the receiver from taking broadcasts sent by other apps.
            baseActivity.registerReceiver(onlineReceiver, new IntentFilter("Onlinepay"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            baseActivity.registerReceiver(onlineReceiver, new IntentFilter("Onlinepay"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the exception is caught and printed.
            baseActivity.unregisterReceiver(onlineReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ThreadMode.MAIN runs this on the main thread, where the map and marker calls in
     * updateLocation must be made; events with no location are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChagedEvent(LocationHolder event) {
        if (event == null || event.getLocation() == null) {
            return;
        }
        updateLocation(event.getLocation());
    }

}
