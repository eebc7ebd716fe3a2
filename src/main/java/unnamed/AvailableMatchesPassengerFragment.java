/*
 * Shows the passenger's pending trips in a RecyclerView and lets each trip start a search for
 * available matches. loadPendingTrips runs on resume while the visible hint is set, and again
 * whenever the page becomes visible to the user. It fetches grouped trips, flattens them through
 * flattenTrips into the shared tripList and hands that list to the adapter. Adapter callbacks
 * either open a trip's detail or call searchMatches, whose successful result opens the match
 * screen with the response passed as JSON. Both requests share the isLoading flag, so only one of
 * them is in flight at a time, and showContent and showError switch between the list and an
 * empty-state text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.models.PendingTripResponse;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.user_interface.adapter.PendingTripAdapterUser_1;
import com.melrivia.android.web_services.WebServiceHelper;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableMatchesPassengerFragment extends BaseFragment {

    /**
     * Inflated in onCreateView and unbound in onDestroyView; showContent and showError touch it
     * only after an isAdded check.
     */
    TripHistoryBinding binding;
    /**
     * The main adapter that backs the RecyclerView
     */
    PendingTripAdapterUser_1 adapter = null;
    /**
     * The flat list the adapter shows; flattenTrips appends to it and loadPendingTrips clears it
     * before each refill.
     */
    List<UpcomingTripUserModel> tripList = new ArrayList<>();
    /**
     * Shared by searchMatches and loadPendingTrips: while either request is pending, both return
     * at once. Every callback path resets it, so a finished request always frees the next one.
     */
    private boolean isLoading = false;

    /**
     * Adds every trip of the groups to tripList, marking the first trip of each group as header.
     *
     * @param items the grouped trips
     * @return an empty list
     */
    private ArrayList<TripDataDriverModel> flattenTrips(List<ArrayList<UpcomingTripUserModel>> items) {
        ArrayList<TripDataDriverModel> flatList = new ArrayList<>();

        for (List<UpcomingTripUserModel> parentTrip : items) {

            // Reset for each group, so only the first trip of every group is flagged; e.g. groups
            // [A, B] and [C] give tripList A (header), B, C (header).
            boolean isFirst = true;

            for (UpcomingTripUserModel trip : parentTrip) {

                if (isFirst) {

                    trip.setHeader(true);

                    isFirst = false;
                }

                // Appends without clearing, so a caller must clear tripList first or the trips of
                // an earlier load stay in the list.
                tripList.add(trip);

            }
        }

        return flatList;
    }

    /**
     * Asks the server for matches for one pending trip, identified by its search log id and ride
     * way, and on success opens the availability-match screen.
     */
    private void searchMatches(UpcomingTripUserModel item) {

        // With no network, the error is shown both as a message and in the empty-state view, and
        // no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));

            showError(getString(R.string.default_loading_error));

            return;
        }

        // Skips while a pending-trip load or another search is running, since both use the same
        // flag.
        if (isLoading) {
            return;
        }

        isLoading = true;

        Callback<AvailableMatchesBaseModel> onGetUser = new Callback<AvailableMatchesBaseModel>() {
            @Override
            public void onResponse(Call<AvailableMatchesBaseModel> call,
                                   Response<AvailableMatchesBaseModel> response) {

                hideProgressIfAdded();

                // Cleared before the body is checked, so any response, successful or not, lets the
                // next request run.
                isLoading = false;

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().isSuccess()) {

                            // The server's message is shown even on success, just before
                            // navigating away.
                            showMessage("" + response.body().getMessage());


                                // The whole response body is serialized with Gson, so the next
                                // screen receives the matches as one string.
                                ActivityNavigator.openAvailabilityMatch(baseActivity,
                                        false,
                                        new Gson().toJson((response.body())),
                                        false);


                        } else {
                            showMessage("" + response.body().getMessage());
                        }
                    } else {

                        showMessage("" + response.body().getMessage());
                    }

                } else {

                    showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<AvailableMatchesBaseModel> call, Throwable t) {

                hideProgressIfAdded();

                isLoading = false;

                // Stops before getString, which needs the fragment to be attached.
                if (!isAdded()) {
                    return;
                }

                showMessage("" + getString(R.string.default_loading_error));
            }
        };

        // Progress is shown just before the call is queued; both callback paths hide it again.
        showProgress(false);

        WebServiceHelper.searchAvailableTrip(item.getUserRideSearchLogId(), item.geteRideWay()).enqueue(onGetUser);
    }

    /**
     * Fetches the passenger's pending trips, grouped, and replaces the list with the flattened
     * result; no network, a failed call or an unsuccessful body shows the empty-state text
     * instead.
     */
    private void loadPendingTrips() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));

            showError(getString(R.string.default_loading_error));

            return;
        }

        if (isLoading) {
            return;
        }

        isLoading = true;

        Callback<PendingTripResponse> onGetUser = new Callback<PendingTripResponse>() {
            @Override
            public void onResponse(Call<PendingTripResponse> call,
                                   Response<PendingTripResponse> response) {

                hideProgressIfAdded();

                isLoading = false;

                // Callbacks can arrive after the fragment is detached. This returns before
                // touching views or the trip list in that case.
                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // Cleared first because flattenTrips appends; the trips are then read back
                        // from tripList rather than from what flattenTrips returns.
                        tripList.clear();
                        flattenTrips(response.body().getData());
                        adapter.setItems(tripList);
                        showContent();
                    } else {
                        showError(response.body().getMessage());
                    }
                } else {

                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PendingTripResponse> call, Throwable t) {
                hideProgressIfAdded();

                isLoading = false;

                if (!isAdded()) {
                    return;
                }

                showError(getString(R.string.default_loading_error));
            }
        };

        showProgress(false);

        WebServiceHelper.getPendingUserTrip().enqueue(onGetUser);
    }

    /**
     * Hides the empty text and shows the list; does nothing while the fragment is not attached.
     */
    public void showContent() {

        if (!isAdded()) {
            return;
        }

        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The error argument is not displayed; whatever is passed, the empty text shows the
     * no-matching-trip string.
     */
    public void showError(String error) {

        if (!isAdded()) {
            return;
        }

        binding.emptyText.setText(getString(R.string.no_matching_trip_mes));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TripHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.trip_history, container, false);

        logScreenView("AvilableMatchesPassengerScreen", "AvilableMatchesPassengerScreen");

        // Item taps mark the trip with fromScreen 1 and open its detail; the search-more action
        // goes to searchMatches.
        adapter = new PendingTripAdapterUser_1(baseActivity, true, false) {
            @Override
            public void onItemClick(int position, UpcomingTripUserModel item) {

                item.setFromScreen(1);


                ActivityNavigator.openTripDetail(baseActivity, item);

            }

            @Override
            public void onSearchMore(UpcomingTripUserModel item) {
                searchMatches(item);
            }
        };

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only when this page is the one the user sees, so pages a pager has created in the
        // background do not all fetch on resume.
        if (getUserVisibleHint()) {
            loadPendingTrips();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads each time the page becomes visible; if onResume has already started a load, the
        // isLoading guard drops this call.
        if (isVisibleToUser) {
            loadPendingTrips();
        }
    }
}
