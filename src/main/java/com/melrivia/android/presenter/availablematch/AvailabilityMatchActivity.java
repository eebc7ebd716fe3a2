/*
 * Shows the trips that match a ride search in one pager tab for the departure leg, plus a second
 * tab for the return leg when the trip is a round trip. When launched from a push, onCreate starts
 * a network search. Otherwise it parses the match model from the intent's "data" extra. A
 * successful search and the direct path both end in bindMatches, which groups trips by date into
 * the public maps and date lists and then builds the tabs through setupTabs and TripPagerAdapter.
 * After a booking, onActivityResult and selectBookedTab move once to the other leg, and
 * onBackPressed picks where to go from the launch flags and bookingMade.
 */
package com.melrivia.android.presenter.availablematch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.models.SingleTripData;
import com.melrivia.android.user_interface.activities.SplashActivity;
import com.melrivia.android.web_services.WebServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AvailableMatchesFragment;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ImageDateUtils;
import unnamed.NetworkUtils;
import unnamed.TabsBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailabilityMatchActivity extends BaseActivity {
    /**
     * Set once the pager has moved to the other leg after a booking, so a later booking leaves the
     * screen instead of switching again.
     */
    boolean tabSwitched;
    AvailabilityMatchActivity.TripPagerAdapter pagerAdapter;
    /**
     * Set by any booking result; with the "isFromRideScreen" flag it makes back navigation open
     * the main screen.
     */
    boolean bookingMade;
    private TabsBinding binding;
    /**
     * Set either by the search callback or by parsing the intent in bindMatches; setupTabs and the
     * adapter constructor both read it.
     */
    private AvailableMatchesBaseModel availableMatches;
    /**
     * Keyed by each trip's departure date; filled only by bindMatches, which appends without
     * clearing.
     */
    public Map<String, List<SingleTripData>> departureTrips = new HashMap<>();
    /**
     * Each distinct departure date once, in the order it first appears in the departure list.
     */
    public List<String> departureDates = new ArrayList<>();
    /**
     * Same grouping for the return-leg list, also keyed by each trip's departure date.
     */
    public Map<String, List<SingleTripData>> arrivalTrips = new HashMap<>();
    public List<String> arrivalDates = new ArrayList<>();

    /**
     * Called only from bindMatches after availableMatches is set, since the adapter constructor
     * and the round-trip check read it.
     */
    private void setupTabs() {
        // The adapter must be attached before setupWithViewPager so that tabs exist for
        // getTabAt(0) and getTabAt(1) below.
        pagerAdapter = new TripPagerAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        int tabStripColor = ContextCompat.getColor(currentActivity, R.color.colorAvailableTab);
        int colorAccent = ContextCompat.getColor(currentActivity, R.color.colorAvailableTab);
        binding.tabLayout.setTabTextColors(colorAccent, tabStripColor);
        ImageDateUtils.setTabFont(binding.tabLayout, currentActivity);

        View departureTab = LayoutInflater.from(this).inflate(R.layout.trip_tab_layout, null);
        TextView departureAddAddress = departureTab.findViewById(R.id.addressTextView);
        TextView departureStopAddress = departureTab.findViewById(R.id.addressTextView1);

        // Placeholder labels, used only when there is no model.
        String departureStop = "Point A";
        String departureAddress = "Point B";
        if (availableMatches != null) {
            departureStop = availableMatches.getPassengerStartPoint();
            departureAddress = availableMatches.getPassengerEndPoint();
        }
        departureAddAddress.setText(departureStop);
        departureStopAddress.setText(departureAddress);

        // The custom view replaces the plain title that getPageTitle supplies for this tab.
        binding.tabLayout.getTabAt(0).setCustomView(departureTab);

        // The return leg shows the same points in reverse order
        if (availableMatches.geteRoundTrip().equalsIgnoreCase("YES")) {
            View arrivalTab = LayoutInflater.from(this).inflate(R.layout.trip_tab_layout, null);
            TextView arrivalStopTextView = arrivalTab.findViewById(R.id.addressTextView);
            TextView arrivalAddTextView = arrivalTab.findViewById(R.id.addressTextView1);

            arrivalStopTextView.setText(departureAddress);
            arrivalAddTextView.setText(departureStop);
            // Tab 1 exists only because the adapter adds the arrival page under the same
            // case-insensitive "YES" check.
            binding.tabLayout.getTabAt(1).setCustomView(arrivalTab);
        }
    }

    /**
     * The parameter goes as the second argument of the request, and the intent's
     * "userRideSearchLogId" extra goes as the first; onCreate passes the "eRideWay" extra here.
     * When offline, it shows a message and leaves without sending anything.
     */
    private void searchTrips(String userRideSearchLogId) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_connection));
            onBackPressed();
            return;
        }

        // On success the callback stores the model and binds it. A server-reported failure, an
        // HTTP error or a transport failure each shows a message and leaves through onBackPressed,
        // which honours the launch flags.
        Callback<AvailableMatchesBaseModel> apiCallback = new Callback<AvailableMatchesBaseModel>() {
            @Override
            public void onResponse(Call<AvailableMatchesBaseModel> call, Response<AvailableMatchesBaseModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        availableMatches = response.body();
                        // The model is already set here, so bindMatches skips the JSON
                        // parse.
                        getIntent().putExtra("data", response.body());
                        // This flag is set on both server-success and server-failure responses,
                        // but not on HTTP errors.
                        getIntent().putExtra("empty_data", true);
                        bindMatches();
                        // Returning skips the onBackPressed that the failure branches share.
                        return;
                    } else {
                        showMessage(response.body().getMessage() + "");
                        getIntent().putExtra("empty_data", true);
                    }
                } else {
                    showMessage(response.message() + "");
                }
                onBackPressed();
            }

            @Override
            public void onFailure(Call<AvailableMatchesBaseModel> call, Throwable t) {
                hideProgress();
                showMessage(t.getMessage() + "");
                onBackPressed();
            }
        };

        // The progress indicator is shown before the call is queued; each callback path hides it
        // before doing anything else.
        showProgress(false);
        WebServiceHelper.searchAvailableTrip(getIntent().getStringExtra("userRideSearchLogId"), userRideSearchLogId).enqueue(apiCallback);
    }

    /**
     * Public entry point, reached from onCreate or the search callback; it makes sure a model
     * exists, groups the trips, then builds the tabs.
     */
    public void bindMatches() {

        // Hides the container that onCreate makes visible while a push-launched search runs.
        binding.container.setVisibility(View.GONE);

        // A model set by the search is kept; otherwise the "data" extra is read as JSON.
        if (availableMatches == null) {
            try {
                String json = getIntent().getStringExtra("data");
                Gson serializer = new Gson();
                availableMatches = serializer.fromJson(json, AvailableMatchesBaseModel.class);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Leaving the screen also stops this method.
                onBackPressed();
                return;
            }
            // Gson gives null for a null JSON string, so a missing extra also leaves the screen
            // here.
            if (availableMatches == null) {
                onBackPressed();
                return;
            }
        }

        // Group the trips by departure date, keeping the order in which dates first appear
        if (availableMatches != null && availableMatches.getAvailableride() != null && availableMatches.getAvailableride().getDeparturelist() != null) {
            for (SingleTripData singleTripData : availableMatches.getAvailableride().getDeparturelist()) {

                // Example: trips dated d1, d2, d1 give {d1: [t1, t3], d2: [t2]} and dates [d1,
                // d2]; the put below stores the same list object again.
                if (departureTrips.get(singleTripData.getRidedetails().getDepartureDate()) != null) {
                    List<SingleTripData> existingTrips = departureTrips.get(singleTripData.getRidedetails().getDepartureDate());
                    existingTrips.add(singleTripData);
                    departureTrips.put(singleTripData.getRidedetails().getDepartureDate(), existingTrips);

                } else {
                    List<SingleTripData> singleTripDataList = new ArrayList<>();
                    singleTripDataList.add(singleTripData);
                    departureTrips.put(singleTripData.getRidedetails().getDepartureDate(), singleTripDataList);
                    departureDates.add(singleTripData.getRidedetails().getDepartureDate());
                }
            }
        }


        // Groups the return-leg trips the same way, so the return tab can list them by day.
        if (availableMatches != null && availableMatches.getAvailableride() != null && availableMatches.getAvailableride().getArrivallist() != null) {
            for (SingleTripData singleTripData : availableMatches.getAvailableride().getArrivallist()) {

                if (arrivalTrips.get(singleTripData.getRidedetails().getDepartureDate()) != null) {
                    List<SingleTripData> existingTrips = arrivalTrips.get(singleTripData.getRidedetails().getDepartureDate());
                    existingTrips.add(singleTripData);
                    arrivalTrips.put(singleTripData.getRidedetails().getDepartureDate(), existingTrips);
                } else {
                    List<SingleTripData> singleTripDataList = new ArrayList<>();
                    singleTripDataList.add(singleTripData);
                    arrivalTrips.put(singleTripData.getRidedetails().getDepartureDate(), singleTripDataList);
                    arrivalDates.add(singleTripData.getRidedetails().getDepartureDate());
                }
            }
        }


        // For a one-way trip ("no", any case) the tab strip is hidden, and the pager keeps only
        // the departure page.
        if (availableMatches.geteRoundTrip().equalsIgnoreCase("no")) {
            binding.tabLayout.setVisibility(View.GONE);
        }
        setupTabs();
    }


    /**
     * Request 1253 with RESULT_OK marks bookingMade even when ISBOOKING is false. On a round trip
     * the first booking finds tabSwitched false and switches tabs; a second booking finds it true
     * and leaves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1253 && resultCode == RESULT_OK) {
            bookingMade = true;
            if (data.getBooleanExtra("ISBOOKING", false)) {
                selectBookedTab(data.getStringExtra("eRideWay"));
                tabSwitched = true;
            }
        }
    }

    /**
     * If the tabs were never built, for example because bindMatches left early, it leaves instead
     * of switching.
     */
    public void selectBookedTab(String eRideWay) {
        bookingMade = true;
        if (pagerAdapter != null) {
            pagerAdapter.selectTab(eRideWay);
        } else {
            onBackPressed();
        }
    }

    /**
     * A push launch opens the splash screen and still finishes through super. A ride-screen launch
     * after a booking opens the main screen and returns without calling super.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isFromPush", false)) {
            Intent SplashActivity = new Intent(this, SplashActivity.class);
            startActivity(SplashActivity);
        } else if (getIntent().getBooleanExtra("isFromRideScreen", false) && bookingMade) {
            ActivityNavigator.openMain(currentActivity, true);
            return;
        }
        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before searchTrips or bindMatches touch binding.container.
        binding = DataBindingUtil.setContentView(this, R.layout.trip_tab_activity);
        logScreenView("AvailableTripScreenScreen", "AvailableTripScreenScreen");
        setupToolbar(getString(R.string.available_match), Gravity.START);


        // Either push flag triggers a fresh search. Only "isFromPush" changes back navigation. The
        // container stays visible until bindMatches hides it.
        if (getIntent().getBooleanExtra("isFromPush", false) ||
            getIntent().getBooleanExtra("isFromPushNotification", false)) {
            binding.container.setVisibility(View.VISIBLE);
            searchTrips(getIntent().getStringExtra("eRideWay"));
        } else {
            bindMatches();
        }
    }

    /**
     * Fragments are created up front. Position 0 is always departure and position 1 is arrival
     * only for a round trip; tabTitles runs in parallel, so getPageTitle uses the same index.
     */
    public class TripPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<String> tabTitles = new ArrayList<>();
        private ArrayList<BaseFragment> tabFragments = new ArrayList<>();

        public TripPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            String eRideWay;
            // The departure page takes its ride way from the intent, defaulting to "departure";
            // the arrival page always gets "arrival".
            if (getIntent().hasExtra("eRideWay")) {
                eRideWay = getIntent().getStringExtra("eRideWay");
            } else {
                eRideWay = "departure";
            }

            tabFragments.add(AvailableMatchesFragment.newInstance(0, availableMatches.getGetUserRideSearchLogId(), eRideWay, availableMatches.getMessage(), availableMatches.getIsRecurrence()));
            tabTitles.add(context.getString(R.string.departure));
            if (availableMatches.geteRoundTrip().equalsIgnoreCase("YES")) {
                tabFragments.add(AvailableMatchesFragment.newInstance(1, availableMatches.getGetUserRideSearchLogId(), "arrival", availableMatches.getMessage(), availableMatches.getIsRecurrence()));
                tabTitles.add(context.getString(R.string.arrival));

            }
        }

        // After a booking, moves once to the other leg of a round trip; otherwise leaves the screen
        public void selectTab(String eRideWay) {
            // Example: a one-way trip has one fragment, so it leaves. On a round trip, booking
            // "departure" shows page 1, and any other value shows page 0.
            if (tabFragments.size() == 1 || tabSwitched) {
                onBackPressed();
            } else {
                if (eRideWay.equalsIgnoreCase("departure")) {
                    binding.viewPager.setCurrentItem(1);
                } else {
                    binding.viewPager.setCurrentItem(0);
                }
                tabSwitched = true;
            }
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments built in the constructor, which is one or two.
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles.get(position);
        }
    }
}
