/*
 * Shows one passenger trip, which arrives as a model object in the launching intent's "iRideId"
 * extra. It draws the driving route on a map, fills in the preference icons, ride type, addresses,
 * seats and price, and offers cancel and edit-recurrence actions. onCreate binds the layout and
 * reads the model, then setupViews fills the views and asks for the map asynchronously, and
 * drawRoute runs once the map is ready. Recurring trips cancel through an option dialog that leads
 * to cancelRecurringTrip; other trips cancel through a yes/no dialog that leads to cancelBooking
 * or cancelPendingTrip, chosen by fromScreen. A cancel request whose response body reports success
 * finishes the activity, as does a RESULT_OK return from the recurrence editor.
 */
package com.melrivia.android.user_interface.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.melrivia.android.R;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.presenter.tripdetails.recurring.RecurringTripDetailUserActivity;
import com.melrivia.android.utilities.MapAnimator;
import com.melrivia.android.utilities.route.AbstractRouting;
import com.melrivia.android.utilities.route.Route;
import com.melrivia.android.utilities.route.RouteException;
import com.melrivia.android.utilities.route.Routing;
import com.melrivia.android.utilities.route.RoutingListener;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.IconTextGridBaseBinding;
import unnamed.ImageDateUtils;
import unnamed.NetworkUtils;

public class TripDetailActivity extends BaseActivity {
    /**
     * Set in drawRoute when the map becomes ready, so it stays null until getMapAsync has called
     * back.
     */
    GoogleMap map;
    private IconTextGridBaseBinding binding;
    /**
     * Assigned in onCreate before setupViews runs, and read by every view setup, dialog and
     * request method below.
     */
    UpcomingTripUserModel upcomingTrip;
    /**
     * Replaced with a new empty list at the start of drawRoute and again in onRoutingSuccess; the
     * removal loop only touches entries already in the list.
     */
    ArrayList<Polyline> routePolylines;
    /**
     * Index chosen in the recurring-cancel dialog. showRecurringCancelDialog resets it to 0,
     * selectCancelOption overwrites it on each tap, and confirmCancelOption reads it.
     */
    int cancelOption;


    /**
     * Negative-button handler of the recurring-cancel dialog; it closes the dialog and sends no
     * request.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Click handler of text6. A recurrence flag of exactly 1 opens the option list, and any other
     * value opens the yes/no confirmation.
     */
    private void onCancelClicked(View v) {

        if (upcomingTrip.getIsRecurrence() == 1) {
            showRecurringCancelDialog();
        } else {
            ConfirmationDialog dialog = new ConfirmationDialog(currentActivity, getString(R.string.ride_detail), getString(R.string.are_you_sure_cancel_this_ride), getString(R.string.yes), getString(R.string.no), new DialogActionListener() {
                @Override
                public void onNegativeClick(androidx.appcompat.app.AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }

                @Override
                public void onPositiveClick(androidx.appcompat.app.AlertDialog alertDialog) {
                    // The cancel request runs only from onPositiveClick; onNegativeClick just
                    // dismisses. A fromScreen value other than 1 or 2 closes the dialog without
                    // sending anything.
                    if (upcomingTrip.getFromScreen() == 2) {
                        cancelBooking(); //cancel upcoming
                    } else if (upcomingTrip.getFromScreen() == 1) {
                        cancelPendingTrip();//cancel pending
                    }
                    alertDialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void confirmCancelOption(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Index 0 of the option list sends "0" and every other index sends "1". cancelOption
        // starts at 0, which matches the item preselected in showRecurringCancelDialog, so confirming
        // without picking an option sends "0".
        cancelRecurringTrip(cancelOption == 0 ? "0" : "1");
    }

    /**
     * Hands the whole model to the editor under "Data". Request code 1523 must match the check in
     * onActivityResult, or a successful edit will no longer close this screen.
     */
    private void onEditRecurrenceClicked(View v) {
        Intent intent = new Intent(currentActivity, RecurringTripDetailUserActivity.class);
        intent.putExtra("Data", upcomingTrip);
        startActivityForResult(intent, 1523);
    }

    /**
     * Called by getMapAsync with the ready map. The four coordinates are stored as strings and
     * parsed here before the try block, so only a NullPointerException thrown inside the block is
     * caught and printed.
     */
    private void drawRoute(GoogleMap googleMap) {
        setMapStyle(googleMap);
        map = googleMap;

        LatLng startLatLng = new LatLng(Double.parseDouble(upcomingTrip.getVStartPointLatitude()), Double.parseDouble(upcomingTrip.getVStartPointLongitude()));
        LatLng endLatLng = new LatLng(Double.parseDouble(upcomingTrip.getVEndPointLatitude()), Double.parseDouble(upcomingTrip.getVEndPointLongitude()));
        Log.d(AppConstants.TAG, "onActivityResult: start and end latlong" + startLatLng.toString() + "  " + endLatLng.toString());


        try {
            // Clears whatever an earlier drawing left on the map before a new route request
            // starts.
            map.clear();//clear all polylines & markers on map
            routePolylines = new ArrayList<>();

            // Requests a driving route from the start point to the end point using the key from
            // resources. Results arrive in the listener below only after execute() is called.
            Routing routing = new Routing.Builder()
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
                        public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
                            LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                            CameraUpdateFactory.newLatLng(startLatLng);
                            CameraUpdateFactory.zoomTo(18.0f);
                            latLngBuilder.include(startLatLng);
                            latLngBuilder.include(endLatLng);
                            // The bounds include both endpoints with 10 pixels of padding, so the
                            // camera frames start and end together.
                            final CameraUpdate latLngBound = CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 10);
                            if (routePolylines.size() > 0) {
                                for (Polyline poly : routePolylines) {
                                    poly.remove();
                                }

                            }
                            //add route(s) to the map.
                            map.clear();
                            routePolylines = new ArrayList<>();
                            // Each returned route is animated through the shared MapAnimator. The
                            // same bounds update is sent on every pass, so two routes mean two
                            // camera animations toward the same frame.
                            for (int i = 0; i < route.size(); i++) {
                                MapAnimator.getInstance().animateRoute(map, route.get(i).getPoints());
                                map.animateCamera(latLngBound);
                                Log.d(AppConstants.TAG, "onRoutingSuccess: Route " + (i + 1) + ": distance - " + route.get(i).getDistanceValue() + ": duration - " + route.get(i).getDurationValue());
                            }

                            // The start marker uses a 25 by 25 scaled icon. Its options snippet is
                            // the end address, but setSnippet then replaces it with the start
                            // address before the info window opens.
                            MarkerOptions options = new MarkerOptions();
                            if (startLatLng == null)
                                return;
                            options.position(startLatLng);
                            options.snippet(upcomingTrip.getVEndPoint());
                            options.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_start_location", 25, 25, currentActivity)));

                            Marker  marker = map.addMarker(options);
                            marker.setSnippet(upcomingTrip.getVStartPoint());
                            marker.showInfoWindow();

                            // The end marker gets the same 25 by 25 scaling with a different icon,
                            // and its snippet is the end address.
                            MarkerOptions endMarker = new MarkerOptions();
                            endMarker.snippet(upcomingTrip.getVEndPoint());
                            if (endLatLng == null) {
                                showMessage(getString(R.string.strDestinationLocation));
                                return;
                            }
                            endMarker.position(endLatLng);
                            endMarker.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("location_end_red", 25, 25, currentActivity)));


                            final Marker markerF = map.addMarker(endMarker);
                            markerF.setSnippet(upcomingTrip.getVEndPoint());
                            // Google Maps shows one info window at a time, so opening this one
                            // closes the start marker's window.
                            markerF.showInfoWindow();
                            MarkerOptions wayPointMarker;
                            wayPointMarker = new MarkerOptions();
                        }

                        @Override
                        public void onRoutingCancelled() {

                        }
                    })
                    .waypoints(startLatLng, endLatLng)
                    .key(getResources().getString(R.string.google_map_key))
                    .build();
            routing.execute();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only records the tapped index. Nothing is sent until the positive button runs
     * confirmCancelOption.
     */
    private void selectCancelOption(DialogInterface dialog, int which) {
        cancelOption = which;
    }

    private void setupViews() {
        // The layout must contain a SupportMapFragment with id map; getMapAsync calls drawRoute
        // once the map is ready.
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync((googleMap) -> drawRoute(googleMap));

        binding.icon3.setSelected(false);
        binding.icon2.setSelected(false);
        binding.icon1.setSelected(false);

        // Preferences are matched with contains on the raw string. For example "1,6" selects icon3
        // and icon1 and leaves icon2 unselected.
        if (upcomingTrip.getPreferences().contains("1")) {
            binding.icon3.setSelected(true);
        } else {
            binding.icon3.setSelected(false);
        }
        if (upcomingTrip.getPreferences().contains("3")) {
            binding.icon2.setSelected(true);
        } else {
            binding.icon2.setSelected(false);
        }

        if (upcomingTrip.getPreferences().contains("6")) {
            binding.icon1.setSelected(true);
        } else {
            binding.icon1.setSelected(false);
        }
        // A ride type of "One Time" in any letter case with round trip "No" gets the non-round
        // text, and any other round-trip value gets the round-trip text. Every other ride type is
        // labelled recurring.
        if (upcomingTrip.geteRideType().equalsIgnoreCase("One Time")) {

            if (upcomingTrip.geteRoundTrip().equalsIgnoreCase("No")) {
                binding.text5.setText(getString(R.string.one_time_non_round_trip));
            } else {
                binding.text5.setText(getString(R.string.one_time_round_trip));
            }
        } else {
            binding.text5.setText(getString(R.string.recurring));
        }


        if (upcomingTrip.getEStatus().equalsIgnoreCase("Completed"))
            binding.text6.setVisibility(View.GONE);
        else if (upcomingTrip.getEStatus().equalsIgnoreCase("Cancelled")) {
            binding.text6.setVisibility(View.GONE);
        } else if (upcomingTrip.getEStatus().equalsIgnoreCase("CancelByUser")) {
            binding.text6.setVisibility(View.GONE);
        } else if (upcomingTrip.getEStatus().equalsIgnoreCase("CancelByDriver")) {
            binding.text6.setVisibility(View.GONE);
        } else if (upcomingTrip.getEStatus().equalsIgnoreCase("CancelBySystem")) {
            binding.text6.setVisibility(View.GONE);
        }
        // This runs after the status checks, so text6 ends up visible exactly when fromScreen is 1
        // or 2, the two values onPositiveClick acts on.
        if (upcomingTrip.getFromScreen() == 1 || upcomingTrip.getFromScreen() == 2) {
            binding.text6.setVisibility(View.VISIBLE);
        } else {
            binding.text6.setVisibility(View.GONE);
        }

        binding.text6.setOnClickListener((view) -> onCancelClicked(view));

        // Appending "" turns each value, including the numeric seat count, into a String for
        // setText.
        binding.text4.setText(upcomingTrip.getvStartPoint() + "");
        binding.text1.setText(upcomingTrip.getvEndPoint() + "");
        binding.text2.setText(upcomingTrip.getiSeats() + "");
        // A missing or empty fPrice shows as 0.00. "%.2f" uses the default locale,
        // so "12.5" shows as "12.50" or, in some locales, "12,50".
        String price = upcomingTrip.getfPrice() != null && !upcomingTrip.getfPrice().isEmpty() ? upcomingTrip.getfPrice() : "0";
        binding.text3.setText(upcomingTrip.getVCurrencySymbol() + " " + String.format("%.2f", Double.parseDouble(price)));


    }

    /**
     * Option texts come from an array resource, and index 0 is preselected. cancelOption is reset
     * to 0 so that a choice made in an earlier opening of the dialog does not carry over.
     */
    public void showRecurringCancelDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(currentActivity, R.style.MyDialogTheme3);
        alert.setTitle(R.string.select_cancel_option);

        cancelOption = 0;
        alert.setSingleChoiceItems(getResources().getStringArray(R.array.recurring_trip_cancellation_options), 0,
                (dialog, which) -> selectCancelOption(dialog, which));


        // Confirm Button.
        alert.setPositiveButton(getString(R.string.yes),
                (dialog, which) -> confirmCancelOption(dialog, which));

        // Cancel Button.
        alert.setNegativeButton(getString(R.string.no),
                (dialog, which) -> closeDialog(dialog, which));
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * s is "0" or "1" from confirmCancelOption. The network check comes first, so the progress
     * indicator is only shown once a request is really enqueued, and both callbacks hide it.
     */
    public void cancelRecurringTrip(String s) {
        if (!NetworkUtils.isNetworkAvailable(currentActivity)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                // A success body closes the screen; a body without success shows the server's
                // message; an HTTP error shows the status message; and a transport failure shows
                // the generic error.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        finish();
                    } else {
                        showMessage(response.body().getMessage());
                    }
                } else {
                    showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.somethingWentWrong);
            }
        };

        // Sends the ride queue id, recurrence id, recurrence ride id and the chosen option
        // together in one request.
        Call<BaseResponse> recurrencedeleteUser = WebServiceHelper.recurrencedeleteUser(upcomingTrip.getRideQueueId(), upcomingTrip.getRecurrenceId(), upcomingTrip.getRecurrenceRideId(), s);

        showProgress(false);
        recurrencedeleteUser.enqueue(callback);
    }


    /**
     * Cancels a booked upcoming trip with status "CancelByUser". The initial "upComing" tripType
     * is always overwritten with "Success" or "Failure" before logEvent, and onFailure logs no
     * event.
     */
    public void cancelBooking() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                bundle.putString("tripType", "upComing");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("tripType", "Success");
                        logEvent("cancelTripEvent", bundle);

                        // The server's message is shown before finish(), so the user still sees
                        // confirmation of the cancellation.
                        showMessage(response.body().getMessage());
                        finish();
                    } else {
                        bundle.putString("tripType", "Failure");
                        logEvent("cancelTripEvent", bundle);
                        showMessage(response.body().getMessage());
                        Log.d(AppConstants.TAG, "onResponse: " + response.body().getMessage());
                    }
                } else {
                    bundle.putString("tripType", "Failure");
                    logEvent("cancelTripEvent", bundle);
                    showMessage(response.message());
                    Log.d(AppConstants.TAG, "onResponse: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.somethingWentWrong));
                Log.d(AppConstants.TAG, "onFailure: " + t.getMessage());
            }
        };

        // The numeric booking id is sent as a String.
        Call<BaseResponse> recurrencedeleteUser = WebServiceHelper.getcancelUserCall(String.valueOf(upcomingTrip.getIBookingId()), "CancelByUser");
        showProgress(false);
        recurrencedeleteUser.enqueue(callback);
    }


    /**
     * Cancels the pending request with status "Cancelled". Event logging follows the same
     * Success/Failure rule as cancelBooking.
     */
    public void cancelPendingTrip() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        Callback<BaseResponse> callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                // As in cancelBooking, "pending" is overwritten before any event is logged, so
                // only "Success" or "Failure" reach logEvent.
                bundle.putString("tripType", "pending");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("tripType", "Success");
                        logEvent("cancelTripEvent", bundle);

                        showMessage(response.body().getMessage());
                        finish();
                    } else {
                        bundle.putString("tripType", "Failure");
                        logEvent("cancelTripEvent", bundle);
                        showMessage(response.body().getMessage());
                        Log.d(AppConstants.TAG, "onResponse: " + response.body().getMessage());
                    }
                } else {
                    bundle.putString("tripType", "Failure");
                    logEvent("cancelTripEvent", bundle);
                    showMessage(response.message());
                    Log.d(AppConstants.TAG, "onResponse: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.somethingWentWrong));
                Log.d(AppConstants.TAG, "onFailure: " + t.getMessage());
            }
        };

        // Unlike cancelBooking, this call reads the id through getiBookingId.
        Call<BaseResponse> recurrencedeleteUser = WebServiceHelper.cancelUserPendingRequest(String.valueOf(upcomingTrip.getiBookingId()), "Cancelled");
        showProgress(false);
        recurrencedeleteUser.enqueue(callback);
    }


    /**
     * Only a RESULT_OK return from the editor started with request code 1523 closes this screen.
     * Any other result leaves it showing the data it already had.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1523 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set here, before setupViews and the text7 calls use it.
        binding = (IconTextGridBaseBinding) DataBindingUtil.setContentView(this, R.layout.upcoming_recurring_trip_detail_user_activity);
        logScreenView("TripDetailPassenger", "TripDetailPassenger");

        // The "iRideId" extra carries the whole trip model, not an id, and it must be read before
        // any view setup that uses upcomingTrip.
        upcomingTrip = (UpcomingTripUserModel) getIntent().getExtras().get("iRideId");

        // The edit-recurrence action is shown only for trips whose recurrence flag is 1.
        binding.text7.setVisibility(upcomingTrip.getIsRecurrence() == 1 ? View.VISIBLE : View.GONE);

        // The toolbar title is the trip's date and ride time formatted together, aligned to the
        // start.
        setupToolbar(ImageDateUtils.formatDateTime(upcomingTrip.getDDate(), upcomingTrip.getTRideTime()), Gravity.START);

        setupViews();

        binding.text7.setOnClickListener((view) -> onEditRecurrenceClicked(view));
    }
}
