/*
 * Runs the passenger's screen for a trip in progress. It fetches trip and driver details, fills
 * the driver, vehicle and route views, and draws the driving route with markers. It also offers
 * cancel, pickup confirmation, sharing, calling, chat and SOS. tripDetails is set only by the
 * details callback and is read by cancel, pickup confirmation, share and SOS, each of which shows
 * a message instead while it is null. A Dropped broadcast, a matching EventBus status or a
 * successful cancel leaves the screen through ActivityNavigator.
 */
package com.melrivia.android.presenter.ontrip;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.CancelReasonsModel;
import com.melrivia.android.models.TripDetialsUserSide;
import com.melrivia.android.utilities.MapAnimator;
import com.melrivia.android.utilities.route.AbstractRouting;
import com.melrivia.android.utilities.route.Route;
import com.melrivia.android.utilities.route.RouteException;
import com.melrivia.android.utilities.route.Routing;
import com.melrivia.android.utilities.route.RoutingListener;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetailsUserResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityNavigator;
import unnamed.ActivityTripBinding;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ImageDateUtils;
import unnamed.LocationHelper;
import unnamed.LocationHolder;
import unnamed.LocationPermissions;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.StringHolder;

public class OnTripActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Null until loadDriverDetails gets a successful body; cancel, pickup confirmation, share and
     * SOS check it before use.
     */
    TripDetialsUserSide tripDetails;
    /**
     * Null until the map fragment calls back in setupMap; the details callback relies on it when
     * it clears the map and starts routing.
     */
    GoogleMap map;
    /**
     * Re-created before each routing request and again in onRoutingSuccess, after any lines it
     * holds are removed from the map.
     */
    ArrayList<Polyline> polylines;
    /**
     * Built once by buildApiClient in onCreate; connectClient connects it, and onConnected then
     * requests fused location updates through it.
     */
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    /**
     * Set to the first reason each time the cancel dialog opens and replaced on each tap, so it is
     * not null when confirmCancel runs from that dialog.
     */
    CancelReasonsModel selectedCancelReason;
    private ActivityTripBinding binding;
    private LocationHelper locationHelper;
    private boolean pendingLocationRequest = false;
    /**
     * Holds the single fused fix received per request, since onLocationChanged removes updates
     * right after storing it.
     */
    Location lastLocation = null;

    // Flag to track SOS requests
    private boolean sosPending = false;
    /**
     * Reacts only when the extra named message equals Dropped; calling equals on the literal keeps
     * a missing extra from throwing.
     */
    private BroadcastReceiver droppedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("Dropped".equals(intent.getStringExtra("message"))) {
                ActivityNavigator.handleTripDropped(currentActivity);
            }
        }
    };
    /**
     * Desired and fastest update intervals, in milliseconds, for the fused request built in
     * startLocationUpdates: a fix about every 15 seconds, and none more often than every 5.
     */
    private long locationInterval = 15000;
    private long fastestLocationInterval = 5000;

    /**
     * Order matters here. buildApiClient and the LocationHelper must exist before
     * checkLocationSettings, which may connect the client or start the helper. setupMap only asks
     * for the map asynchronously, so the details request started by loadDriverDetails can answer
     * before map is set. The msgShow extra shows a notification dialog built from the title and
     * body extras. The EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip);

        setupMap();
        EventBus.getDefault().register(this);

        setupToolbar("", Gravity.CENTER);
        loadDriverDetails();
        if (getIntent().hasExtra("msgShow")) {
            showNotificationDialog(this, getIntent().getStringExtra("title"), getIntent().getStringExtra("body"), "", null);
        }
        binding.toolbar.backButton.setColorFilter(ContextCompat.getColor(this, R.color.textPrimary));
        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.confirmPickupButton.setOnClickListener(this::onPickupConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelReasonClick);
        locationHelper = new LocationHelper(this, location -> updateAppLocation(location));
        buildApiClient();
        checkLocationSettings();
    }

    /**
     * Adds the trip menu, whose sos item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_trip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Negative button of the cancel-reason dialog; it closes the dialog without sending anything.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stores a fix in App.currentLocation only when none is stored yet or the fix moved more than
     * 10 metres, the unit Location.distanceTo returns. For example, a fix 8 m away keeps the old
     * one and a fix 12 m away replaces it. Each fix is still posted as a LocationHolder on
     * EventBus, whether it was stored or not.
     */
    private static void updateAppLocation(Location location) {
        if (App.currentLocation != null) {
            if (App.currentLocation.distanceTo(location) > 10) {
                Log.d("mytag", "onLocationChanged Detected: ");
                App.currentLocation = location;
            }
        } else {
            App.currentLocation = location;
        }
        EventBus.getDefault().post(new LocationHolder(location));
    }

    /**
     * The SOS item does not send anything itself. It sets sosPending and runs
     * checkLocationSettings, which sends the alert only when GPS is on and both permissions are
     * granted, and otherwise leaves the flag set for a later check. With no network the flag is
     * not set at all.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.sos) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.network));
                return super.onOptionsItemSelected(item);
            }
            // Set sosPending to true
            sosPending = true;
            // Proceed with location checks
            checkLocationSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancelling needs the booking id from tripDetails, so before the details load only a message
     * shows.
     */
    private void onCancelReasonClick(View view) {
        if (tripDetails == null) {
            showMessage(getString(R.string.unable_to_process));
        } else {
            showCancelReasonDialog();
        }
    }

    /**
     * Takes the cancel reason id from confirmCancel and sends it with the booking id. Only a
     * successful HTTP response whose body reports success finishes the trip. Any other reply shows
     * the server message, and a transport failure shows a generic one.
     */
    private void cancelTrip(String message) {
        if (!NetworkUtils.isNetworkAvailable(currentActivity)) {
            showMessage(getString(R.string.network));
            return;
        }
        Callback<BaseResponse> apicallback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                bundle.putString("tripType", "active");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                        ActivityNavigator.finishTrip(currentActivity, true);
                        return;
                    }
                    bundle.putString("result", "Success");
                    showMessage("" + response.body().getMessage());
                } else {
                    bundle.putString("result", "Success");
                    showMessage("" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage("" + getString(R.string.unable_to_process));
                Log.d(AppConstants.TAG, "onFailure: " + t.getMessage());
            }
        };
        // Progress shows before the call, and every path below hides it again, including an
        // exception thrown while building or enqueuing the request.
        showProgress(false);
        try {
            (WebServiceHelper.cancelUserTripByPassanger(message, tripDetails.getIBookingId())).enqueue(apicallback);
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }

    /**
     * which is the index tapped in the list built from this same cancelReasons, so the indexes
     * line up; tapping the third of three reasons gives which 2 and selects that reason.
     */
    private void selectCancelReason(ArrayList cancelReasons, DialogInterface dialog,
                                    int which) {
        selectedCancelReason = (CancelReasonsModel) cancelReasons.get(which);
    }

    /**
     * Dismisses first, then sends the reason chosen in the dialog, which is the first entry if OK
     * is pressed without a tap.
     */
    private void confirmCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelTrip(selectedCancelReason.getRideCancelReasonId());
    }

    /**
     * Needs both loaded details and a network before it asks. The question ends with the start
     * point text, and the booking id is sent only on Yes. A body reporting success hides the
     * pickup layout, the same state the details callback sets when pickup is already confirmed.
     */
    private void onPickupConfirmClick(View view) {
        if (tripDetails == null) {
            showMessage(getString(R.string.unable_to_process));
        } else if (!NetworkUtils.isNetworkAvailable(currentActivity)) {
            showMessage(getString(R.string.network));
        } else {
            new ConfirmationDialog(currentActivity, getString(R.string.title_confirmation), getString(R.string.msg_picking_confirmation) + " " + binding.startPointText.getText().toString(), getString(R.string.yes), getString(R.string.no), new DialogActionListener() {
                @Override
                public void onNegativeClick(androidx.appcompat.app.AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }

                @Override
                public void onPositiveClick(androidx.appcompat.app.AlertDialog alertDialog) {
                    alertDialog.dismiss();
                    showProgress(true);
                    WebServiceHelper.tripPickConfirm(tripDetails.getIBookingId()).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            hideProgress();
                            Bundle bundle = new Bundle();

                            try {
                                // Null response or body is handled before response.isSuccessful() or d() are
                                // read, so it logs Failure and shows a generic message instead of
                                // throwing.
                                if (response == null || response.body() == null) {
                                    bundle.putString("result", "Failure");
                                    logEvent("confirmPickupEvent", bundle);
                                    showMessage(getString(R.string.unable_to_process));
                                } else if (response.isSuccessful()) {
                                    bundle.putString("result", "Success");
                                    logEvent("confirmPickupEvent", bundle);

                                    if (response.body().isSuccess()) {
                                        binding.pickupConfirmLayout.setVisibility(View.GONE);
                                        showMessage(response.body().getMessage());
                                    } else {
                                        bundle.putString("result", "Failure");
                                        logEvent("confirmPickupEvent", bundle);
                                        showMessage(response.body().getMessage());
                                    }
                                } else {
                                    // Reached only with a non-null body, since the first branch
                                    // handles a null one.
                                    bundle.putString("result", "Failure");
                                    logEvent("confirmPickupEvent", bundle);
                                    showMessage(response.body().getMessage());
                                }
                            } catch (Exception ex) {
                                // Any exception thrown while handling the response ends as a
                                // Failure event and the generic message.
                                ex.printStackTrace();
                                bundle.putString("result", "Failure");
                                logEvent("confirmPickupEvent", bundle);
                                showMessage(getString(R.string.unable_to_process));
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // A transport failure shows the generic message without logging the
                            // event.
                            hideProgress();
                            showMessage(getString(R.string.unable_to_process));

                        }
                    });
                }
            }).show();
        }
    }

    /**
     * Positive button of the permission dialog: it closes the dialog and opens this app's system
     * settings page.
     */
    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    private void onShareClick(View view) {
        shareRide();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The null check keeps a later call from replacing a client that may already be connecting.
     */
    private void buildApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
    }

    /**
     * Fetches the trip for PreferenceManager's staticId. On a successful body it fills
     * tripDetails, the views, the button listeners and the map route. With no network it returns
     * before any progress or request.
     */
    private void loadDriverDetails() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.network));
            return;
        }
        Callback<TripDetailsUserResponse> apicallback = new Callback<TripDetailsUserResponse>() {

            // Opens the dialer with the driver's number only when some activity can handle the
            // dial intent; otherwise the tap does nothing.
            private void dialDriver(Response<TripDetailsUserResponse> response, View v) {
                Intent intent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:"
                        + response.body().getData().getvPhone()));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }

            // Hands the driver id, ride id and full trip data to the chat screen.
            private void openDriverChat(Response<TripDetailsUserResponse> response, View view) {
                ActivityNavigator.openChat(currentActivity, response.body().getData().getIDriverId(), response.body().getData().getiRideId(), response.body().getData());
            }

            @Override
            public void onResponse(Call<TripDetailsUserResponse> call, Response<TripDetailsUserResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        tripDetails = response.body().getData();
                        // A pickup already confirmed on the server hides the confirm layout,
                        // matching what a successful confirmation does.
                        if (tripDetails.getPickupConfirm() == 1) {
                            binding.pickupConfirmLayout.setVisibility(View.GONE);
                        }
                        // The chat listener is set before the performClick below, so a launch with
                        // type chat_message opens the chat as soon as the details load;
                        // onChatMessage relies on this listener too.
                        binding.chatButton.setOnClickListener(v -> openDriverChat(response, v));
                        if (getIntent().hasExtra("type")) {
                            if (getIntent().getStringExtra("type").equals("chat_message")) {
                                binding.chatButton.performClick();
                            }
                        }
                        // The coordinate strings must parse as doubles, such as 12.5; parseDouble
                        // throws otherwise, and the try below catches only NullPointerException.
                        final LatLng start = new LatLng(Double.parseDouble(response.body().getData().getVStartPointLatitude()), Double.parseDouble(response.body().getData().getVStartPointLongitude()));
                        final LatLng end = new LatLng(Double.parseDouble(response.body().getData().getVEndPointLatitude()), Double.parseDouble(response.body().getData().getVEndPointLongitude()));
                        Log.d(AppConstants.TAG, "onActivityResult: start and end latlong" + start.toString() + "  " + end.toString());
                        // If the details arrive before onMapReady, map is still null and map.clear
                        // throws. The catch then skips routing, while the labels and images below
                        // are still filled.
                        try {

                            map.clear();
                            polylines = new ArrayList<>();
                            // Asks for a driving route through the start and end points, using the
                            // Maps key from resources; the result comes back through the listener.
                            new Routing.Builder()
                                    .travelMode(AbstractRouting.TravelMode.DRIVING)
                                    .withListener(new RoutingListener() {
                                        @Override
                                        public void onRoutingFailure(RouteException e) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onRoutingStart() {
                                        }

                                        @Override
                                        public void onRoutingSuccess(List<Route> routes, int shortestRouteIndex) {
                                            CameraUpdate center = CameraUpdateFactory.newLatLng(start);

                                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(18.0F);

                                            // The camera fits a box holding both points, with 50
                                            // pixels of padding; when that move finishes,
                                            // zoomBy(-3) zooms out three levels.
                                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                            builder.include(start);
                                            builder.include(end);
                                            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);

                                            // Old route lines are removed and the map is cleared
                                            // before drawing, so only the new route and its
                                            // markers remain.
                                            if (polylines.size() > 0) {
                                                for (Polyline poly : polylines) {
                                                    poly.remove();
                                                }
                                            }
                                            map.clear();
                                            polylines = new ArrayList<>();
                                            // MapAnimator animates each returned route, and each
                                            // one starts the same camera move to the bounds.
                                            for (int i = 0; i < routes.size(); i++) {
                                                MapAnimator.getInstance().animateRoute(map, routes.get(i).getPoints());
                                                map.animateCamera(cu, new GoogleMap.CancelableCallback() {
                                                    @Override
                                                    public void onFinish() {
                                                        CameraUpdate zout = CameraUpdateFactory.zoomBy(-3.0F);
                                                        map.animateCamera(zout);

                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });

                                                Log.d(AppConstants.TAG, "onRoutingSuccess: Route " + (i + 1) + ": distance - " + routes.get(i).getDistanceValue() + ": duration - " + routes.get(i).getDurationValue());
                                            }
                                            MarkerOptions markerStart = new MarkerOptions();
                                            if (start == null) {
                                                return;

                                            } else {
                                                // The start marker gets a 25 by 25 icon loaded by
                                                // name and opens its info window at once, with the
                                                // start point text as snippet.
                                                markerStart.position(start);
                                                markerStart.snippet(binding.startPointText.getText().toString());
                                                markerStart.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_start_location", 25, 25, currentActivity)));
                                                Marker m = map.addMarker(markerStart);
                                                m.setSnippet(binding.startPointText.getText().toString());
                                                m.showInfoWindow();
                                            }

                                            MarkerOptions markerend = new MarkerOptions();
                                            markerend.snippet(binding.endPointText.getText().toString());
                                            if (end == null) {
                                                showMessage(getString(R.string.ER_SERVER_MESSAGE));
                                                return;
                                            } else {
                                                // The end marker is built the same way with the end
                                                // point text. Google Maps shows one info window at a
                                                // time, so the end marker's, opened last, is the one
                                                // left visible.
                                                markerend.position(end);
                                                markerend.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_end_location", 25, 25, currentActivity)));
                                                Marker mark = map.addMarker(markerend);
                                                mark.setSnippet(binding.endPointText.getText().toString());
                                                mark.showInfoWindow();
                                            }
                                            MarkerOptions markerDriverLocation = new MarkerOptions();

                                        }


                                        @Override
                                        public void onRoutingCancelled() {

                                        }

                                    })
                                    .waypoints(start, end)
                                    .key(getResources().getString(R.string.google_maps_key))
                                    .build()
                                    .execute();

                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }

                        // The call button reads the phone number from this response each time it
                        // is tapped.
                        binding.callButton.setOnClickListener(v -> dialDriver(response, v));
                        // Picasso loads the driver photo resized to 200 by 200 and center-cropped,
                        // showing the placeholder until it arrives.
                        Picasso.with(currentActivity)
                                .load(response.body().getData().getVImage())
                                .placeholder(R.drawable.ic_placeholder_profile)
                                .resize(200, 200)
                                .centerCrop()
                                .into(binding.driverImage);

                        // The fare reads as symbol, space, per-km fare and /KM; symbol $ with fare
                        // 1.5 shows $ 1.5/KM.
                        binding.fareText.setText(response.body().getData().getVCurrencySymbol() + " " + response.body().getData().getFDayPerKmFare() + "/KM");
                        binding.driverNameText.setText(response.body().getData().getName());
                        // Concatenation turns each value into text, and a null value shows as the
                        // word null.
                        binding.plateNumberText.setText("" + response.body().getData().getVPlateno());
                        binding.vehicleColourText.setText("" + response.body().getData().getvColour());
                        binding.vehicleTitleText.setText("" + response.body().getData().getvTitle());
                        binding.startPointText.setText("" + response.body().getData().getVStartPoint());
                        binding.endPointText.setText("" + response.body().getData().getVEndPoint());

                        Picasso.with(currentActivity)
                                .load(response.body().getData().getVVehicleImage())
                                .resize(200, 200)
                                .centerCrop()
                                .placeholder(R.drawable.empty_profile_pic_user)
                                .into(binding.vehicleImage);
                    } else {
                        // A body reporting failure shows the server message and leaves tripDetails
                        // null, so the trip actions keep showing their message.
                        showMessage(response.body().getMessage());
                    }
                } else {
                    showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<TripDetailsUserResponse> call, Throwable t) {
                // A transport failure also leaves tripDetails null and shows the generic error.
                hideProgress();
                showMessage(getString(R.string.ERROR));
                Log.d("mytag", "onFailure: " + t.getMessage());
            }
        };
        // Progress shows before the request, and both callbacks hide it.
        showProgress(false);
        (WebServiceHelper.getDriverDetails(PreferenceManager.getInstance().staticId)).enqueue(apicallback);
    }

    /**
     * The layout must hold a SupportMapFragment with id map. map stays null until onMapReady sets
     * it and applies the style.
     */
    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                setMapStyle(googleMap);
            }
        });
    }

    /**
     * Without tripDetails or App.currentLocation, both read when the request is built, it only
     * shows a message. The flag is cleared first so that a later checkLocationSettings call, such
     * as one from a new SOS tap, does not send a second SOS for the same press.
     */
    private void sendSos() {
        sosPending = false; // Reset the flag before the request is made
        if (tripDetails == null || App.currentLocation == null) {
            showMessage(getString(R.string.unable_to_process));
            return;
        }
        Callback<BaseResponse> apiCallback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                // A success and a server-side refusal both just show the server message.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showMessage("" + response.body().getMessage());
                    } else {
                        showMessage("" + response.body().getMessage());
                    }
                } else {
                    showMessage("" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.something_went_wrong));
                Log.d(AppConstants.TAG, "onFailure: " + t.getMessage());
            }
        };
        showProgress(false);

        // Sends the booking id, the start point name and coordinates, and the stored current
        // location.
        WebServiceHelper.getSOSButtonCall(
                tripDetails.getIBookingId(),
                tripDetails.getVStartPoint(),
                String.valueOf(tripDetails.getVStartPointLatitude()),
                String.valueOf(tripDetails.getVStartPointLongitude()),
                String.valueOf(App.currentLocation.getLatitude()),
                String.valueOf(App.currentLocation.getLongitude())
        ).enqueue(apiCallback);
    }

    // Check if all location permissions are granted
    private boolean hasLocationPermissions() {
        // A result of 0 is PERMISSION_GRANTED; this is true only when both fine and coarse
        // location are granted.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0);
    }

    // Ask the user to grant the location permission from the app settings
    private void showPermissionRationale() {
        // Its only button leads to app settings, the path used once the system will no longer show
        // the runtime request.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Permisson Required");
        alertDialog.setMessage(getString(R.string.location_permission_mgs));
        alertDialog.setPositiveButton("Ok", this::onOpenSettingsClick);
        alertDialog.create().show();
    }

    // Open app settings
    private void openAppSettings() {
        // Points the settings screen at the package name given in the Uri.
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.melrivia.android", null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Lets callers open the chat from code. Before the details load, no listener from this class
     * is on the button.
     */
    public void onChatMessage() {
        binding.chatButton.performClick();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Fused updates are requested only after the client connects, which follows connectClient in
     * checkLocationSettings.
     */
    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    public void shareRide() {
        // The share text is the share URL of tripDetails, so before it loads only a message shows.
        if (tripDetails == null) {
            showMessage(getString(R.string.unable_to_process));
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, tripDetails.getShareRideURL());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Send to"));
    }

    /**
     * Only hides the keyboard; it does not navigate back.
     */
    public void onToolbarBack() {
        ActivityNavigator.hideKeyboard(this);
    }

    /**
     * Order matters. With GPS on and permission granted, a pending SOS is sent before the client
     * connects. When permission is missing and a rationale is due for both permissions (denied
     * before), the dialog sends the user to app settings; otherwise the runtime request is shown,
     * and a denial for good then leads to the same dialog. With GPS off, only locationHelper is
     * started, and any pending SOS stays pending.
     */
    public void checkLocationSettings() {
        if (ImageDateUtils.isGpsEnabled(this)) {
            if (hasLocationPermissions()) {
                // Execute SOS call if sosPending is true
                if (sosPending) {
                    sendSos();
                }
                // Proceed with location updates
                connectClient();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationale();
            } else {
                requestLocationPermissions();
            }
        } else {
            locationHelper.startLocationRequest(10);
        }
    }

    /**
     * 1021 ties this request to the check in onRequestPermissionsResult, and both permissions are
     * asked for in one request.
     */
    public void requestLocationPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1021);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied with no rationale due means denied for good: only the app settings can grant it.
        if (requestCode == 1021 && !LocationPermissions.allGranted(grantResults)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationale();
        }
    }

    protected void startLocationUpdates() {
        // Runs from onConnected, so the client is connected when updates are requested.
        locationRequest = new LocationRequest();
        // High accuracy priority
        locationRequest.setPriority(100);
        locationRequest.setInterval(locationInterval);
        locationRequest.setFastestInterval(fastestLocationInterval);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Fixes go to onLocationChanged, which stores the first one and then removes these
        // updates.
        LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
    }

    public void connectClient() {
        // Connecting is asynchronous; startLocationUpdates runs later from onConnected.
        googleApiClient.connect();
    }

    /**
     * Built from the reasons stored in PreferenceManager; a null or empty list shows no dialog and
     * no message. Item 0 is both checked and preselected, so OK without a tap cancels with the
     * first reason. With reasons A, B and C, tapping C selects index 2.
     */
    public void showCancelReasonDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(currentActivity, R.style.DialogTheme);
        alertDialog.setTitle(R.string.choose_cancel_reason);
        ArrayList cancelReasons = PreferenceManager.getInstance().cancelReasons;
        if (cancelReasons != null && cancelReasons.size() != 0) {
            selectedCancelReason = (CancelReasonsModel) cancelReasons.get(0);
            String[] items = new String[cancelReasons.size()];
            for (int i = 0; i < cancelReasons.size(); i++) {
                items[i] = ((CancelReasonsModel) cancelReasons.get(i)).getReasonName();
            }
            alertDialog.setSingleChoiceItems(items, 0, (dialog, which) -> selectCancelReason(cancelReasons, dialog, which));
            alertDialog.setPositiveButton(getString(R.string.ok), this::confirmCancel);
            alertDialog.setNegativeButton(getString(R.string.cancel), OnTripActivity::dismissDialog);
            alertDialog.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with RESULT_OK restarts LocationHelper updates; other results are
        // ignored here.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            locationHelper.requestLocationUpdates();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only this fix, because updates are removed right away, so a new fix needs another
        // request.
        Log.e(AppConstants.TAG, "onLocationChanged: " + location.getLatitude());
        lastLocation = location;
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to balance the registration in onCreate, then releases the
        // binding.
        ActivityNavigator.hideKeyboard(this);
        EventBus.getDefault().unregister(this);
        binding.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityNavigator.hideKeyboard(currentActivity);
    }

    /**
     * Runs on the main thread. A status text equal to TRRD or TC, ignoring case, finishes the
     * trip; any other text or a null holder is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChange(StringHolder t) {
        if (t != null && t.getText() != null)
            if (t.getText().equalsIgnoreCase("TRRD") || t.getText().equalsIgnoreCase("TC")) {
                ActivityNavigator.finishTrip(currentActivity, true);

            }
    }

    /**
     * Registers the Dropped receiver on each start, and onStop undoes this. From Android 13 an
     * export flag is required, and RECEIVER_NOT_EXPORTED keeps other apps from reaching the
     * receiver.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter droppedFilter = new IntentFilter("Dropped");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(droppedReceiver, droppedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(droppedReceiver, droppedFilter);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps onStop from failing in that case.
            this.unregisterReceiver(droppedReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
