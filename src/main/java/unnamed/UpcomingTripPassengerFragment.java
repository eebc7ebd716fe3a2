/*
 * Lists the passenger's upcoming trips in a RecyclerView and opens a trip's detail when it is
 * tapped. loadTrips runs on resume while the visible hint is set, and each time the page becomes
 * visible to the user. The isLoading flag lets only one request run at a time. A successful
 * response replaces the adapter items and shows the list; no network, a failed call or an
 * unsuccessful body shows the no-trip text instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.user_interface.adapter.recycler_adapters.TripAdapterUser;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UpcomingTripResponse;
import androidx.databinding.DataBindingUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingTripPassengerFragment extends BaseFragment {

    /**
     * The main Binding object for the fragment
     */
    private TripHistoryBinding binding;

    /**
     * The main adapter that backs the RecyclerView
     */
    private TripAdapterUser adapter;

    /**
     * Whether this fragment is loading a response from the webservice
     */
    private boolean isLoading = false;

    private void loadTrips() {

        // With no network, the error is reported both as a message and in the empty state, and the
        // method returns before isLoading is set, so a later call can still go ahead.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));

            showError(getString(R.string.default_loading_error));

            return;
        }

        if (isLoading) {
            return;
        }

        isLoading = true;

        Callback<UpcomingTripResponse> onLogin = new Callback<UpcomingTripResponse>() {
            @Override
            public void onResponse(Call<UpcomingTripResponse> call,
                                   Response<UpcomingTripResponse> response) {

                hideProgressIfAdded();

                // Reset before the attached check, so a response arriving after detach does not
                // block future loads.
                isLoading = false;

                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // The list is emptied before the new trips are added, then redrawn with
                        // notifyDataSetChanged.
                        adapter.clearItems();

                        adapter.addItems(response.body().getData());
                        adapter.notifyDataSetChanged();
                        showContent();

                    } else {

                        showError(response.body().getMessage());
                    }
                } else {

                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UpcomingTripResponse> call, Throwable t) {
                hideProgressIfAdded();

                isLoading = false;

                if (!isAdded()) {
                    return;
                }

                showError(getString(R.string.default_loading_error));
            }
        };

        // Progress is shown just before queueing; both callbacks hide it, and onFailure does so
        // even when the fragment is detached.
        showProgress(false);

        Call<UpcomingTripResponse> upcomingTripCall = WebServiceHelper.userTripCall();

        upcomingTripCall.enqueue(onLogin);
    }

    public void showContent() {

        if (!isAdded()) {
            return;
        }

        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores the error text and always shows the no-trip string.
     */
    public void showError(String error) {

        if (!isAdded()) {
            return;
        }

        binding.emptyText.setText(getString(R.string.no_trip_mes));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TripHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.trip_history, container, false);

        logScreenView("UpcomingTripPassengerScreen", "UpcomingTripPassengerScreen");

        // Item actions of any code mark the trip with fromScreen 2, where the available-matches
        // list sets 1, and then open the trip detail.
        adapter = new TripAdapterUser(baseActivity, true) {
            @Override
            public void onItemAction(int action, Object item) {
                super.onItemAction(action, item);

                // Items from the adapter must be UpcomingTripUserModel instances, or this cast
                // throws.
                final UpcomingTripUserModel item1 = (UpcomingTripUserModel) item;

                item1.setFromScreen(2);

                ActivityNavigator.openTripDetail(baseActivity, item1);
            }
        };

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            // Clears the shown trips before reloading; if a load is already pending, loadTrips
            // returns and the list stays empty until that response arrives.
            adapter.clearItems();
            loadTrips();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads each time the page becomes visible; the isLoading guard stops a second request
        // while a load started in onResume is still pending.
        if (isVisibleToUser) {
            loadTrips();
        }
    }
}
