/*
 * Fetches the driver's trip history into a HistoryTripAdapter list, or shows the emptyText
 * placeholder on failure. Loading starts only from setUserVisibleHint, not from onCreateView, and
 * the loading flag blocks overlapping requests. Tapping a trip marks it as history and opens the
 * driver trip-detail screen.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.user_interface.adapter.recycler_adapters.HistoryTripAdapter;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UpcomingTripDriverResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripHistoryDriverFragment extends BaseFragment {

    private TripHistoryBinding binding;
    private HistoryTripAdapter adapter;
    /**
     * Set when a request is queued and cleared first thing in both callbacks.
     */
    boolean loading = false;

    private void loadHistory() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // The message and placeholder are shown only while the fragment is attached.
            if (isAdded()) {
                showMessage(getString(R.string.no_internet_connection));
                showError(getString(R.string.error_trip_history));
            }
            return;
        }
        if (!loading) {
            loading = true;
            Callback<UpcomingTripDriverResponse> callback = new Callback<UpcomingTripDriverResponse>() {
                @Override
                public void onResponse(Call<UpcomingTripDriverResponse> call, Response<UpcomingTripDriverResponse> response) {
                    hideProgressIfAdded();
                    loading = false;
                    // loading is cleared before this check, so a response after detach still
                    // allows the next load.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Rows are replaced, and any successful body shows the list, even when
                            // getData returns no rows.
                            adapter.clearItems();
                            adapter.addItems(response.body().getData());
                            showList();
                            return;
                        } else {
                            showError(response.body().getMessage());
                        }
                    } else {
                        showError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<UpcomingTripDriverResponse> call, Throwable throwable) {
                    hideProgressIfAdded();
                    loading = false;
                    if (!isAdded()) {
                        return;
                    }
                    showError(getString(R.string.error_trip_history));
                    Log.d("mytag", "onResponse: " + throwable.getMessage());
                }
            };
            showProgress(false);

            WebServiceHelper
                    .driverHistoryCAll()
                    .enqueue(callback);
        }
    }

    public void showList() {
        if (!isAdded())
            return;

        binding.emptyText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
    }

    /**
     * msg is ignored; every error path shows the same no-history text.
     */
    public void showError(String msg) {
        if (!isAdded())
            return;

        binding.emptyText.setText(getString(R.string.error_trip_history_none));
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before the binding exists, and with a false hint nothing loads here.
        setUserVisibleHint(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.trip_history, container, false);
        logScreenView("TripHistoryDriverScreen", "TripHistoryDriverScreen");
        adapter = new HistoryTripAdapter(baseActivity) {
            @Override
            public void onItemAction(int id, Object object) {
                super.onItemAction(id, object);
                // The tapped object is cast to TripDataDriverModel and marked with setIsHistory(1)
                // before it is handed to the detail screen.
                TripDataDriverModel tripData = (TripDataDriverModel) object;
                tripData.setIsHistory(1);
                ActivityNavigator.openDriverTripDetail(baseActivity, tripData);
            }
        };
        binding.itemList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads whenever the hint is true, and this is the only place a load starts.
        if (getUserVisibleHint()) {
            loadHistory();
        }
    }
}
