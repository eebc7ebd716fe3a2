/*
 * Shows the details of one driver trip, taken from the launching intent, with its breakpoint list,
 * text fields, preference icons, fare total and a driving route drawn on a Google map. onCreate
 * must load tripModel and the binding before setupMap runs, because setupMap reads both.
 * Cancelling takes one of two paths. Recurring trips get a single-choice dialog whose chosen
 * index, kept in selectedOption, becomes the type sent to the recurrence-delete call. Other trips
 * get a yes/no confirmation that sends a cancel request. A successful server reply, or RESULT_OK
 * from the recurring detail screen, finishes this activity.
 */
package com.melrivia.android.user_interface.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.melrivia.android.R;
import com.melrivia.android.models.BreakPoint;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.presenter.tripdetails.recurring.RecurringTripDetailActivity;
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
import unnamed.BreakPointsAdapter;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ImageDateUtils;
import unnamed.ListScreenBaseBinding;
import unnamed.NetworkUtils;

public class TripDetailDriverActivity extends BaseActivity {
    BreakPointsAdapter breakpointAdapter;
    TripDataDriverModel tripModel;
    GoogleMap map;
    /**
     * Reset to an empty list before routing starts and again after a route arrives; the success
     * handler removes any polylines it holds before clearing the map.
     */
    ArrayList<Polyline> routePolylines;
    private ListScreenBaseBinding binding;
    /**
     * Index of the item picked in the recurrence dialog, written by onOptionSelected and read by
     * onRecurrenceOptionConfirmed.
     */
    int selectedOption;
    /**
     * Read from the "isRecurring" extra, defaulting to false; it decides whether the recurring
     * button shows and which cancel dialog opens.
     */
    boolean isRecurring;
    /**
     * Static because it needs no activity state; the negative button of the recurrence dialog only
     * closes it.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * Recurring trips ask which recurrence to cancel; single trips ask for a yes/no confirmation
     * before cancelTrip runs.
     */
    private void handleCancelClick(View view) {
        if (isRecurring) {
            showOptionDialog();
        } else {
            new ConfirmationDialog(
                    currentActivity,
                    getString(R.string.t_confirmation),
                    getString(R.string.str_conf_cancel_trip),
                    getString(R.string.yes),
                    getString(R.string.no),
                    new DialogActionListener() {
                        @Override
                        public void onNegativeClick(androidx.appcompat.app.AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        // Only this callback sends the cancel request; the negative callback just
                        // dismisses.
                        @Override
                        public void onPositiveClick(androidx.appcompat.app.AlertDialog dialog) {
                            cancelTrip();
                            dialog.dismiss();
                        }
                    }
            ).show();
        }
    }
    /**
     * Requests the map asynchronously, then fills the text fields right away, so the binding code
     * below runs before the map callback. Assumes the layout holds a SupportMapFragment with the
     * id map.
     */
    private void setupMap() {

        SupportMapFragment fr= (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // Runs once the map is ready; everything inside depends on the GoogleMap instance it
        // receives.
        fr.getMapAsync(googleMap -> {
            setMapStyle(googleMap);
        map = googleMap;


        // Coordinates are stored as strings; Double.parseDouble throws NumberFormatException on
        // text that is not a number and NullPointerException on null.
        LatLng start = new LatLng(
                Double.parseDouble(tripModel.getVStartLatitude()),
                Double.parseDouble(tripModel.getVStartLongitude())
        );


        LatLng end = new LatLng(
                Double.parseDouble(tripModel.getVEndLatitude()),
                Double.parseDouble(tripModel.getVEndLongitude())
        );
        List<BreakPoint> aDataBreakPoint=tripModel.getBreakpoint();
        // Waypoints: start, the breakpoints after the first one, then end
        ArrayList<LatLng> waypointsArray = new ArrayList<>();
        // Adding at index 0 of the empty list makes start the first waypoint. With 3 breakpoints
        // the list becomes start, breakpoint 1, breakpoint 2, end, which is 4 points; with 0 or 1
        // breakpoints it is just start and end.
        int i =0;
        waypointsArray.add(i, start);
        if(aDataBreakPoint.size()>1) {
            for (i = 1; i < aDataBreakPoint.size(); i++) {
                LatLng latLngs = new LatLng(Double.parseDouble(aDataBreakPoint.get(i).getvStartPointLatitude()),
                Double.parseDouble(aDataBreakPoint.get(i).getvStartPointLongitude()));
                waypointsArray.add(latLngs);
            }
        }
            waypointsArray.add(end);


        Log.d(AppConstants.TAG, "onActivityResult: start and end latlong"+start.toString()+"  "+end.toString());
        try {

            // Drops markers and shapes left from an earlier draw before a new route is requested.
            map.clear();

            routePolylines = new ArrayList<>();
            // Builds a driving-mode request over all waypoints, authenticated with the Maps key
            // from resources; the listener below gets the result.
            Routing routing = new Routing.Builder()
                    .travelMode(AbstractRouting.TravelMode.DRIVING)
                    .withListener(new RoutingListener() {
                        @Override
                        public void onRoutingFailure(RouteException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onRoutingSuccess(List<Route> route, int shortestRouteIndex) {
                            Log.d("Route Length",route.size()+"value");

                            CameraUpdate center = CameraUpdateFactory.newLatLng(start);
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(18.0F);
                            // Bounds that cover only start and end, with 10 px of padding, so the
                            // camera frames both endpoints but not necessarily every breakpoint.
                            final LatLngBounds.Builder builder1 = new LatLngBounds.Builder();
                            builder1.include(start);
                            builder1.include(end);
                            CameraUpdate ct = CameraUpdateFactory.newLatLngBounds(builder1.build(), 10);
                            if (routePolylines.size() > 0) {
                                for (Polyline poly : routePolylines) {
                                    poly.remove();
                                }
                            }
                            // Clears again because the map may have changed while the request ran;
                            // the markers below are added after this so they stay visible.
                            map.clear();
                            routePolylines = new ArrayList<>();



                            // Animates each returned route's points with the shared MapAnimator
                            // and moves the camera to the endpoint bounds once per route.
                            for (int i = 0; i <route.size(); i++) {
                                MapAnimator.getInstance().animateRoute(map, route.get(i).getPoints());
                                map.animateCamera(ct);
                                Log.d(AppConstants.TAG, "onRoutingSuccess: "  + "Route "+ (i+1) +": distance - "+ route.get(i).getDistanceValue()+": duration - "+ route.get(i).getDurationValue());
                            }
                            MarkerOptions options1 = new MarkerOptions();
                            if(start == null) return;
                            options1.position(start);
                            options1.snippet(tripModel.getVEndPoint());
                            options1.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("ic_start_location",
                                    25, 25, currentActivity)));
                            Marker startMarker = map.addMarker(options1);
                            // Overrides the snippet set from options1 so the start marker shows
                            // the start point name.
                            startMarker.setSnippet(tripModel.getVStartPoint());
                            // GoogleMap shows one info window at a time, so the end marker's
                            // showInfoWindow call below leaves only the end window open.
                            startMarker.showInfoWindow();
                            MarkerOptions option2 = new MarkerOptions();
                            option2.snippet(tripModel.getVEndPoint());
                            if(end == null) {
                                showMessage(getString(R.string.something_went_wrong));
                                return;
                            }
                            option2.position(end);
                            option2.icon(BitmapDescriptorFactory.fromBitmap(ImageDateUtils.loadScaledDrawable("location_end_red", 25, 25, currentActivity)));
                            Marker endMarker = map.addMarker(option2);
                            endMarker.setSnippet(tripModel.getVEndPoint());
                            endMarker.showInfoWindow();

                            MarkerOptions options = new MarkerOptions();

                        }

                        @Override
                        public void onRoutingStart() {

                        }

                        @Override
                        public void onRoutingCancelled() {
                        }
                    })
                    .waypoints(waypointsArray)
                    .key(getResources().getString(R.string.google_maps_key))
                    .build();
            // Starts the request; the listener callbacks run later, after this method has
            // returned.
            routing.execute();
        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }
        });
                    // History trips (getIsHistory() == 1) hide the action buttons; any other value
                    // shows them.
                    binding.actionsLayout.setVisibility(tripModel.getIsHistory()==1 ? View.GONE:View.VISIBLE);
                    binding.preferenceOneIcon.setSelected(false);
                    binding.preferenceThreeIcon.setSelected(false);
                    binding.preferenceSixIcon.setSelected(false);

                    // The preferences are matched with String.contains, a substring test, so a
                    // value like "16" selects both the one and the six icons.
                    if (tripModel.getPreferences().contains("1")) {
                        binding.preferenceOneIcon.setSelected(true);
                    } else {
                        binding.preferenceOneIcon.setSelected(false);
                    }
                    if (tripModel.getPreferences().contains("3")) {
                        binding.preferenceThreeIcon.setSelected(true);
                    } else {
                        binding.preferenceThreeIcon.setSelected(false);
                    }
                    if (tripModel.getPreferences().contains("6")) {
                        binding.preferenceSixIcon.setSelected(true);
                    } else {
                        binding.preferenceSixIcon.setSelected(false);
                    }
                    // Concatenating with "" turns any value into text, and null appears as "null".
                    binding.rideTypeText.setText("" + tripModel.getERideType());
                    binding.startPointText.setText("" + tripModel.getVStartPoint());
                    binding.endPointText.setText("" + tripModel.getVEndPoint());
                    binding.availableSeatsText.setText("" + tripModel.getIAvailableSeat());
                    binding.pendingRequestsText.setText("" + tripModel.getPendingRequest());
                    binding.approvedRequestsText.setText("" + tripModel.getApprovedRequest());

                    String currentSymbol = tripModel.getvSymbole();
                    // Sums each booked user's original price, for example "12.5" and "7" give
                    // 19.5, shown as the symbol followed by " 19.50". With no bookings the total
                    // is 0.00. String.format uses the default locale, so the decimal separator can
                    // be a comma.
                    double adminCalculatedFare = 0;
                    for (int j = 0; j < tripModel.getUserbooked().size(); j++) {
                        String cash = tripModel.getUserbooked().get(j).getFOriginalPrice();
                        adminCalculatedFare += Double.parseDouble(cash);
                    }
                    binding.totalPriceText.setText(currentSymbol + " " + String.format("%.2f", adminCalculatedFare));
                    binding.cancelButton.setOnClickListener(view -> handleCancelClick(view));
    }

    /**
     * Option 0 sends "0"; any other index sends "1". The field is reset to 0 when the dialog
     * opens, matching the item checked then.
     */
    private void onRecurrenceOptionConfirmed(DialogInterface dialog, int which) {
        // Dismisses first, then sends the delete request with the type chosen in the dialog.
        dialog.dismiss();
        deleteRecurrence(selectedOption==0 ? "0" : "1");
    }

    /**
     * Passes the whole trip model under "Data"; request code 1523 is matched in onActivityResult.
     */
    private void openRecurringDetail(View view) {
        Intent intent = new Intent(currentActivity, RecurringTripDetailActivity.class);
        intent.putExtra("Data", tripModel);
        startActivityForResult(intent,1523);
    }

    private void cancelTrip() {
        // Checks the network first and shows a message when offline, so no progress indicator is
        // shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        Callback<BaseResponse> apiCallback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                // The analytics bundle starts as "upComing" and is overwritten with Success or
                // Failure before logging; a transport failure logs no event.
                Bundle bundle = new Bundle();
                bundle.putString("tripType", "upComing");
                // isSuccessful covers the HTTP status, and isSuccess in the body covers the
                // server's own result; only both passing closes the screen.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showMessage(response.body().getMessage());
                        bundle.putString("tripType", "Success");
                        logEvent("cancelTripEvent", bundle);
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
                showMessage(getString(R.string.something_went_wrong_please_try_later));
                Log.d(AppConstants.TAG, "onFailure: " + t.getMessage());
            }
        };
        // Progress is shown before the call is queued, and each callback hides it before anything
        // else.
        showProgress(false);
        // Sends the ride point id as text with the status "Cancelled".
        WebServiceHelper.getCancelDriverCall(
                String.valueOf(tripModel.getiRidePointId()),
                "Cancelled"
        ).enqueue(apiCallback);
    }

    /**
     * Only records the clicked index; the dialog stays open until Yes or No is pressed.
     */
    private void onOptionSelected(DialogInterface dialog, int which) {
        selectedOption=which;
    }

    public void showOptionDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(currentActivity, R.style.MyAlertDialogStyle);

        builder.setTitle(R.string.t_cancel_trip);
        selectedOption = 0;

        builder.setSingleChoiceItems(
                getResources().getStringArray(R.array.options),
                0,
                (dialog, which) -> onOptionSelected(dialog, which)
        );

        builder.setPositiveButton(
                getString(R.string.yes),
                (dialog, which) -> onRecurrenceOptionConfirmed(dialog, which)
        );

        builder.setNegativeButton(
                getString(R.string.no),
                (dialog, which) -> closeDialog(dialog, which)
        );

        builder.create().show();
    }

    /**
     * Type is "0" or "1" from the recurrence dialog and goes with the recurrence id, the
     * recurrence ride id and the ride point id. Unlike cancelTrip, it logs no analytics event.
     */
    public void deleteRecurrence(String type) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet));
            return;
        }
        Callback<BaseResponse> apiCallback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                // Finishes only when both the HTTP status and the body report success; otherwise
                // it shows the server's or the HTTP message.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess())
                        finish();
                    else
                        showMessage(response.body().getMessage());
                } else
                    showMessage(response.message());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                showMessageRes(R.string.something_went_wrong_please_try_later);

            }
        };
        showProgress(false);
        WebServiceHelper.recurrencedelete(
                tripModel.getRecurrenceId(),
                tripModel.getRecurrenceRideId(),
                String.valueOf(tripModel.getiRidePointId()),
                type
        ).enqueue(apiCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the recurring detail screen closes this one as well; any other code or
        // result leaves it open.
        if (requestCode==1523 && resultCode== Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.list_screen_base);
        logScreenView("TripDetailDriver", "TripDetailDriver");
        // The trip arrives under the "iRideId" extra as a serialized model; getExtras() is null
        // when the intent carries no extras.
        tripModel = (TripDataDriverModel) getIntent().getExtras().get("iRideId");
        isRecurring = getIntent().getBooleanExtra("isRecurring", false);
        binding.recurringButton.setVisibility(isRecurring ? View.VISIBLE : View.GONE);
        breakpointAdapter = new BreakPointsAdapter(tripModel.getBreakpoint());
        binding.breakpointsList.setLayoutManager(new LinearLayoutManager(this));
        binding.breakpointsList.setAdapter(breakpointAdapter);
        // The toolbar title is the trip date and ride time formatted together, aligned to the
        // start.
        setupToolbar(ImageDateUtils.formatDateTime(tripModel.getDDate(),tripModel.getTRideTime()),Gravity.START);
        // Hides cancel only when getIsCancelAction() is 0; any other value keeps the button
        // visible.
        if(tripModel.getIsCancelAction()==0)
            binding.cancelButton.setVisibility(View.GONE);
        // Must follow the tripModel and binding assignments above, since setupMap reads both.
        setupMap();
        binding.recurringButton.setOnClickListener(view -> openRecurringDetail(view));
    }

    @Override
    public void onDestroy() {
        // Releases the binding's views before the activity is torn down.
        binding.unbind();
        super.onDestroy();
    }
}
