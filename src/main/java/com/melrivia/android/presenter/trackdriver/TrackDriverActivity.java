/*
 * Shows a trip's driver details next to a map that follows the driver's position. onCreate parses
 * the trip from a JSON intent extra, fills the header views, requests the map and subscribes to
 * the view model. Once the map is ready, a handler asks the view model for the driver's location
 * every POLL_INTERVAL, and each location the view model publishes moves a car marker and the
 * camera. A separate five-second timer feeds routePoints through the same marker mover. The map,
 * marker and handler are shared activity state, and map must be set before moveMarkerTo runs
 * because that method calls it directly.
 */
package com.melrivia.android.presenter.trackdriver;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.TodayTripModel;
import com.melrivia.android.models.TrackDriverModel;
import com.melrivia.android.web_services.WebServiceHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.AvatarBinding;
import unnamed.BaseActivity;
import unnamed.ImageDateUtils;
import unnamed.LatLngInterpolator;
import unnamed.MarkerAnimator;
import unnamed.MarkerAnimator2;
import unnamed.TrackDriverViewModel;

public class TrackDriverActivity extends BaseActivity implements OnMapReadyCallback {

    TodayTripModel          todayTrip;
    private static final long POLL_INTERVAL; // ms — poll every 2 min
    GoogleMap               map;
    ArrayList<LatLng>       routePoints      = new ArrayList<>();
    /**
     * Index of the next routePoints entry that advanceRoute will show; it only grows, so each
     * point is shown at most once.
     */
    int                     routeIndex       = 0;
    /**
     * Created on the first location; null means no position has been drawn yet.
     */
    Marker                  marker;
    AvatarBinding           binding;
    TrackDriverViewModel    tripViewModel;
    Handler                 handler          = new Handler();
    /**
     * Self-rescheduling loop: it posts itself again after every run, whether or not a request was
     * made, so it keeps going until onDestroy removes it.
     */
    Runnable                pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Before the map exists the request is skipped, because any location it produced would
            // reach moveMarkerTo, which needs map.
            if (map != null) {
                tripViewModel.loadDriverLocation(
                        getIntent().getStringExtra("driverId"));
            }
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    static {
        boolean isPlayStore = WebServiceHelper.isPlayStore;
        POLL_INTERVAL = 120000L;
    }

    // ── Marker movement ───────────────────────────────────────────────────────

    private void moveMarkerTo(LatLng to) {
        // On the first fix the marker is added directly at the position with the car icon, since
        // there is nothing to animate from.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(to));
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(
                    ImageDateUtils.loadScaledDrawable("ic_car", 60, 90, currentActivity));
            marker.setIcon(icon);
        } else {
            // Later fixes animate the existing marker from where it is to the new position.
            MarkerAnimator2.animateMarker(marker, to, new LatLngInterpolator.Spherical());
            MarkerAnimator.animateMarkerTo(to, marker, map);
        }
        // The camera recentres on every update at zoom 15.
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(to, 15f);
        map.animateCamera(cu);
    }


    // ── Driver location update from ViewModel ────────────────────────────────

    private void updateDriverLocation(TrackDriverModel model) {
        if (model == null) return;
        LatLng latLng = new LatLng(
                ImageDateUtils.toDouble(model.getData().getDriverLatitude()),
                ImageDateUtils.toDouble(model.getData().getDriverLongitude()));
        moveMarkerTo(latLng);
    }

        /**
         * Receives the view model's loading flag; false hides the progress indicator.
         */
        private void showLoading(Boolean show2) {
        if (show2) {
            showLoading(false);
        } else {
            hideProgress();
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each call posts one advanceRoute five seconds later on a new main-thread Handler, and
     * advanceRoute calls back here, so the chain ends only when routePoints runs out.
     */
    private void scheduleNextRouteStep() {
        new Handler().postDelayed(this::advanceRoute, 5000);
    }

    /**
     * Called by getMapAsync when the map is ready; map is assigned before polling starts, so the
     * first poll is not skipped.
     */
    private void initMap(GoogleMap googleMap) {
        if (googleMap != null) {
            setMapStyle(googleMap);
            map = googleMap;
            startPolling();
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving updates once
     * it is destroyed.
     */
    private void observeViewModel() {
        tripViewModel.driverLocation.observe(this, this::updateDriverLocation);
        tripViewModel.loadingState.observe(this, this::showLoading);
    }


    private void setupMap() {
        // The map arrives asynchronously, so initMap, not this method, starts polling.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        //noinspection DataFlowIssue
        mapFragment.getMapAsync(this::initMap);
    }


    /**
     * Runs the poll at once; each call starts another independent self-repeating chain.
     */
    private void startPolling() {
        handler.post(pollRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_driver);
        tripViewModel = new ViewModelProvider(this).get(TrackDriverViewModel.class);

        try {
            // The trip comes as a JSON string; a missing extra or unparsable JSON leaves todayTrip
            // null (the exception is only printed), and the check below then closes the activity.
            String tripStr = getIntent().getStringExtra("UpcomingTripUserModel");
            todayTrip = new Gson().fromJson(tripStr, TodayTripModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (todayTrip == null) {
            finish();
            return;
        }

        // Populate driver info
        binding.emailText.setText(todayTrip.getName() + "");
        binding.cityText.setVisibility(View.GONE);
        binding.countryText.setText(todayTrip.getVStartPoint());
        binding.nameText.setText(todayTrip.getVEndPoint());

        // The refresh button is hidden, but a click on it would trigger an immediate poll.
        binding.toolbarInclude.rightImage.setVisibility(View.GONE);
        binding.toolbarInclude.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPolling();
            }
        });

        // Driver avatar
        Picasso.with(currentActivity)
                .load(todayTrip.getVImage())
                .placeholder(R.drawable.profile_male)
                .into(binding.avatar);

        setupMap();
        setupToolbar(getString(R.string.title_track_driver), Gravity.START);
        observeViewModel();
        // Starts route stepping; if routePoints is empty, the first advanceRoute does nothing and
        // the chain stops there.
        scheduleNextRouteStep();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        try {
            // removeCallbacks drops every pending post of pollRunnable, including those from
            // repeated startPolling calls, which ends the polling loop.
            handler.removeCallbacks(pollRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Sets map and requests the driver location once, without starting the polling loop.
        if (googleMap == null) return;
        this.map = googleMap;
        tripViewModel.loadDriverLocation(getIntent().getStringExtra("driverId"));
    }

    private void advanceRoute() {
        // The post-increment shows the current point and advances the index; the next step is
        // scheduled only while points remain.
        if (routeIndex < routePoints.size()) {
            moveMarkerTo(routePoints.get(routeIndex++));
            scheduleNextRouteStep();
        }
    }
}
