/*
 * Lists the driver's trips in a RecyclerView in one of two modes, given by the tripType that
 * newInstance stores under the fromSideMenu key and onCreate reads back. The mode picks the
 * analytics screen name, the flag sent to driverTripCall and the empty-state message. loadTrips
 * runs on resume while the visible hint is set, and whenever the menu becomes visible. The
 * isLoading guard lets overlapping triggers send only one request. A successful response replaces
 * the adapter's items, any failure shows the empty-state text, and tapping a trip opens the driver
 * trip detail.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.user_interface.adapter.recycler_adapters.TripAdapter;
import com.melrivia.android.views.XTextView;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UpcomingTripDriverResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverTripsFragment extends BaseFragment {

    /**
     * The main Binding object for the fragment
     */
    TripHistoryBinding binding;

    /**
     * The main adapter that backs the RecyclerView
     */
    private TripAdapter adapter;

    /** Whether this fragment is loading a response from the webservice */
    boolean isLoading = false;

    /**
     * Stays 0 when no argument is given. Only 0 and 1 are handled as modes: the request flag tests
     * for 0, while the screen name and the empty message test for 1.
     */
    int tripType = 0;

    /**
     * Stores the mode in the arguments bundle, which Android keeps when it re-creates the
     * fragment; onCreate reads it back.
     */
    public static DriverTripsFragment newInstance(int tripType) {
        Bundle b = new Bundle();
        b.putInt("fromSideMenu", tripType);
        DriverTripsFragment f = new DriverTripsFragment();
        f.setArguments(b);
        return f;
    }

    private void loadTrips() {

        // With no network, a message is shown and the empty state is filled, and the method
        // returns before isLoading is set.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));

            showError(getString(R.string.default_loading_error));

            return;
        }

        // Drops a second trigger, such as onResume and setMenuVisibility firing together, while a
        // request is still pending.
        if (isLoading) {
            return;
        }

        isLoading = true;

        Callback<UpcomingTripDriverResponse> onLogin = new Callback<UpcomingTripDriverResponse>() {
            @Override
            public void onResponse(Call<UpcomingTripDriverResponse> call,
                                   Response<UpcomingTripDriverResponse> response) {

                hideProgressIfAdded();

                isLoading = false;

                if (!isAdded()) {
                    return;
                }

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // The old items are cleared before the new data is set, and
                        // notifyDataSetChanged then redraws the list.
                        adapter.clearItems();

                        adapter.setItems(response.body().getData());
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
            public void onFailure(Call<UpcomingTripDriverResponse> call,
                                  Throwable t) {

                // Reset before the attached check, so a later load can still run even when this
                // result is thrown away.
                isLoading = false;

                // Returns before hideProgressIfAdded and any view access when the fragment is detached.
                if (!isAdded()) {
                    return;
                }

                hideProgressIfAdded();

                showError(getString(R.string.default_loading_error));
            }
        };

        showProgress(false);

        // Mode 0 sends "1" and any other mode sends "0"; e.g. newInstance(1) requests with "0".
        Call<UpcomingTripDriverResponse> driverTripCall = WebServiceHelper.driverTripCall(tripType == 0 ? "1" : "0");

        driverTripCall.enqueue(onLogin);
    }

    public void showContent() {

        if (!isAdded()) {
            return;
        }

        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The passed error text is not shown: mode 1 shows the no-matching-trip message and any other
     * mode the no-trip message.
     */
    public void showError(String error) {

        if (!isAdded()) {
            return;
        }

        XTextView emptyText;
        int messageRes;
        if (tripType == 1) {
            emptyText = binding.emptyText;
            messageRes = R.string.no_matching_trip_mes;
        } else {
            emptyText = binding.emptyText;
            messageRes = R.string.no_trip_mes;
        }
        emptyText.setText(getString(messageRes));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments, or without the key, tripType keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey("fromSideMenu")) {

            tripType = getArguments().getInt("fromSideMenu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TripHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.trip_history, container, false);

        String className = "";
        String screenName = "";

        // One string serves as both class name and screen name for the analytics call.
        if (tripType == 1) {

            className = "AvilableMatchesDriverScreen";
            screenName = "AvilableMatchesDriverScreen";
        } else {
            className = "UpcomingTripDriverScreen";
            screenName = "UpcomingTripDriverScreen";
        }

        logScreenView(className, screenName);

        adapter = new TripAdapter(baseActivity, tripType) {
            @Override
            public void onItemAction(int action, Object item) {
                // The super call runs first; after it, an action of any code opens the driver trip
                // detail for the tapped item.
                super.onItemAction(action, item);

                // Items that reach here must be TripDataDriverModel, or the cast throws
                // ClassCastException.
                TripDataDriverModel tripData = (TripDataDriverModel) item;

                ActivityNavigator.openDriverTripDetail(baseActivity, tripData);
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

        if (getUserVisibleHint()) {
            // Clears the shown trips before reloading; if a load is already pending, loadTrips
            // returns and the list stays empty until that response arrives.
            adapter.clearItems();
            loadTrips();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Loads each time the menu becomes visible; if onResume has already started a load, the
        // isLoading guard drops this one.
        if (menuVisible) {
            loadTrips();
        }
    }
}
