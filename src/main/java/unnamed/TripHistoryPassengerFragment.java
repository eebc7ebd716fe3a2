/*
 * Fetches the passenger's trip history into a TripAdapterUser list, or shows emptyText on failure.
 * Loads start from onResume when the user-visible hint is true and from setUserVisibleHint(true)
 * once attached. The loading flag drops a call made while one is pending, so both triggers firing
 * together send one request. Tapping a trip sets fromScreen to 3 on it and opens the history
 * trip-detail screen.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.user_interface.adapter.recycler_adapters.TripAdapterUser;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UpcomingTripResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripHistoryPassengerFragment extends BaseFragment {

    private TripHistoryBinding binding;
    private TripAdapterUser adapter;

    /**
     * Guards against overlapping requests. It is cleared in the callbacks whether or not the
     * fragment is still added.
     */
    private boolean loading;

    private void loadHistory() {
        // Without network both a message and the placeholder are shown, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            showError(getString(R.string.error_trip_history));
            return;
        }
        if (!loading) {
            loading = true;
            Callback<UpcomingTripResponse> callback = new Callback<UpcomingTripResponse>() {
                @Override
                public void onResponse(Call<UpcomingTripResponse> call, Response<UpcomingTripResponse> response) {
                    hideProgressIfAdded();
                    loading = false;
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // Rows are replaced and the adapter is notified explicitly. An empty
                        // successful list still shows the list, not the placeholder.
                        if (response.body().isSuccess()) {
                            adapter.clearItems();
                            adapter.addItems(response.body().getData());
                            adapter.notifyDataSetChanged();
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
                public void onFailure(Call<UpcomingTripResponse> call, Throwable throwable) {
                    hideProgressIfAdded();
                    loading = false;
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("mytag", "onResponse: " + throwable.getMessage());
                    showError(getString(R.string.error_trip_history));
                }
            };
            showProgress(false);

            WebServiceHelper
                    .userHistoryCall()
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
     * msg is ignored; the same no-history text is shown for every error.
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

        binding = DataBindingUtil.inflate(inflater, R.layout.trip_history, container, false);
        logScreenView("TripHistoryPassengerScreen", "TripHistoryPassengerScreen");
        adapter = new TripAdapterUser(baseActivity, true) {
            @Override
            public void onItemAction(int id, Object object) {
                super.onItemAction(id, object);

                UpcomingTripUserModel model = (UpcomingTripUserModel) object;
                // setFromScreen(3) is set on the tapped model before it is passed, with an empty
                // string, to the history detail screen.
                model.setFromScreen(3);
                ActivityNavigator.openTripDetailHistory(baseActivity, model, "");
            }
        };
        binding.itemList.setAdapter(adapter);

        // With false the override loads nothing, so the first load comes from onResume or a later
        // true hint.
        setUserVisibleHint(false);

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

        // The list is cleared before reloading. If a request is already pending, loadHistory does
        // nothing and the list stays empty until that request returns.
        if (getUserVisibleHint()) {
            adapter.clearItems();
            loadHistory();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check keeps a hint from starting a load before the fragment is attached.
        if (getUserVisibleHint() && isAdded()) {
            loadHistory();
        }
    }
}
