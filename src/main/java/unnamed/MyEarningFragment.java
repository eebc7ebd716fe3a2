/*
 * Loads the user's earnings from the server and shows them in a TripAdapterMyEarning list, or
 * shows text in titleText when the load fails or returns nothing. A load starts once from
 * onCreateView and again each time setUserVisibleHint(true) arrives after the view exists. The
 * loading flag drops any request made while one is pending, and showList and showError change the
 * views only while the fragment is added.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.user_interface.adapter.recycler_adapters.TripAdapterMyEarning;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UpcomingTripResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarningFragment extends BaseFragment {

    private TextListBinding binding;

    private TripAdapterMyEarning adapter;
    /**
     * Set when a request is queued and cleared in both callbacks before any other check, so a
     * response that arrives after detach still allows later loads.
     */
    private boolean loading = false;

    private void loadEarnings() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }

        // A call made while a request is pending is ignored, not queued.
        if (!loading) {

            loading = true;

            Callback<UpcomingTripResponse> callback = new Callback<UpcomingTripResponse>() {
                @Override
                public void onResponse(Call<UpcomingTripResponse> call, Response<UpcomingTripResponse> response) {
                    hideProgressIfAdded();
                    loading = false;
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Items are replaced rather than appended, so repeated loads do not
                            // duplicate rows.
                            adapter.clearItems();
                            adapter.addItems(response.body().getData());
                            // A successful response with no rows shows the no-earnings text.
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                showList();
                                return;
                            }
                            showError(null);
                            return;
                        }
                        // A failed body shows the server message, and showError falls back to the
                        // default no-earnings text when that message is empty.
                        showError(response.body().getMessage());
                    } else {
                        showError(getString(R.string.error_trip_history));
                    }
                }

                @Override
                public void onFailure(Call<UpcomingTripResponse> call, Throwable throwable) {
                    hideProgressIfAdded();
                    loading = false;
                    if (!isAdded()) {
                        return;
                    }
                    showError(getString(R.string.error_trip_history));
                }
            };
            showProgress(false);

            WebServiceHelper
                    .getMyEarnings()
                    .enqueue(callback);
        }
    }

    public void showList() {
        if (!isAdded())
            return;
        binding.titleText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty msg shows the no-earnings string; for example, showError("") and
     * showError(null) show the same text.
     */
    public void showError(String msg) {
        if (!isAdded())
            return;
        binding.titleText.setText(msg == null || msg.isEmpty() ? getString(R.string.error_my_earning_none) : msg);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.text_list, container, false);
        logScreenView("MyEarningScreen", "MyEarningScreen");
        // The override only calls super, so item actions keep the adapter's own behaviour.
        adapter = new TripAdapterMyEarning(baseActivity) {
            @Override
            public void onItemAction(int id, Object object) {
                super.onItemAction(id, object);
            }
        };
        binding.itemList.setAdapter(adapter);

        // With false the override starts nothing, so onCreateView loads exactly once, on the next
        // line.
        setUserVisibleHint(false);
        loadEarnings();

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
        // Loads only once the fragment is attached and its view exists; onCreateView loads otherwise.
        if (isVisibleToUser && isAdded() && binding != null) {
            loadEarnings();
        }

    }
}
