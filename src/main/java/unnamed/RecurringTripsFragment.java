/*
 * Shows recurring trips grouped under date headers, driven by RecurringTripViewModel. onCreateView
 * creates the view model and a TripAdapter2 whose row taps open the trip detail screen, then
 * observes the loading, action and trip results. Loads start on resume when the fragment is
 * flagged visible, and whenever setUserVisibleHint reports it becoming visible; a successful
 * action result starts another load. Each trip result either fills the adapter with a flattened
 * list of headers and trips or puts a message in the empty-state text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.RecurringTripResponce;

import java.util.ArrayList;

public class RecurringTripsFragment extends BaseFragment {

    RecurringTripsBinding binding;
    RecurringTripViewModel viewModel;
    private TripAdapter2 adapter;
    private boolean hasLoaded = false;

    /**
     * Flattens date groups into one list, inserting a header item before each group. The header's
     * date is the group's first trip date, formatted for display. Example: groups [[a,b],[c]]
     * become [header, a, b, header, c], five items. Each inner list must hold at least one trip,
     * since get(0) supplies the header date.
     */
    private ArrayList<TripDataDriverModel> buildListWithHeaders(ArrayList<ArrayList<TripDataDriverModel>> trips) {
        int datesCount = trips.size();
        ArrayList<TripDataDriverModel> items = new ArrayList<>();
        for (int i = 0; i < datesCount; i++) {
            TripDataDriverModel item = new TripDataDriverModel();
            item.setDDate(ImageDateUtils.formatDate(trips.get(i).get(0).getDDate(),baseActivity));
            // isHeader 1 is the value TripAdapter2 maps to its date-header view type.
            item.setIsHeader(1);
            items.add(item);
            items.addAll(trips.get(i));
        }
        return items;
    }


    /**
     * Only a successful response causes a reload; null or failed responses are ignored.
     */
    private void onUpdateResponse(BaseResponse response) {
        if (response != null && response.isSuccess()) {
            viewModel.loadRecurringTrips();
        }
    }

    /**
     * There are three outcomes. Null, or a successful response with an empty list, shows the
     * standard empty text. A failed body shows its own message. A non-empty list fills the adapter
     * and returns before showEmpty is reached.
     */
    private void onTripsLoaded(RecurringTripResponce response) {
        String emptyText=null;
        if (response != null) {
            if (response.isSuccess()) {
                if (response.getData() == null || response.getData().size() <= 0)
                    emptyText = getString(R.string.text_trips_empty);
                else {
                    adapter.updateTrips(buildListWithHeaders(response.getData()));
                   showTrips();
                    return;
                }
            } else {
                emptyText = response.getMessage();
            }
        } else
            emptyText = getString(R.string.text_trips_empty);
        showEmpty(emptyText);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // LiveData may deliver null; in that case the progress indicator is left as it is.
        if (isLoading != null) {
            if (isLoading) {
                showProgress(false);
            } else
                hideProgressIfAdded();
        }
    }

    /**
     * Observers are bound to this fragment's view lifecycle, so updates arrive only while it is at
     * least started.
     */
    private void observeViewModel() {
        viewModel.loadingState.observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.actionResult.observe(getViewLifecycleOwner(), baseResponse -> {
            onUpdateResponse(baseResponse);
        });
        viewModel.tripsResult.observe(getViewLifecycleOwner(), recurringTripResponce -> {
            onTripsLoaded(recurringTripResponce);
        });

    }


    public void showTrips() {
        // Skipped once the fragment is no longer attached to its activity, for example when a
        // response arrives late.
        if(isAdded()) {
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty(String message) {
        if(isAdded()) {
            binding.emptyText.setText(message);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.recurring_trips, container, false);
        // Scoped to this fragment, so the same view model and its LiveData values outlive a
        // recreation of the fragment's view.
        viewModel = new ViewModelProvider(this).get(RecurringTripViewModel.class);
        binding.setLifecycleOwner(this);
        adapter = new TripAdapter2(baseActivity) {
            @Override
            void onItemClick(int position, TripDataDriverModel trip) {
              ActivityNavigator.openDriverTripDetailRecurring(baseActivity, trip, true);
            }
        };
        observeViewModel();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment flagged visible loads on resume, so one flagged hidden makes no request.
        if (getUserVisibleHint()) {
            viewModel.loadRecurringTrips();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewModel is null until onCreateView runs, so a hint that arrives earlier is skipped;
        // onResume then loads if the hint is still true.
        if (isVisibleToUser && viewModel != null) {

            viewModel.loadRecurringTrips();


        }
    }
}
