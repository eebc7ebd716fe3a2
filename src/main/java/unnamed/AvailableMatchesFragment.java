/*
 * Shows one tab of available trip matches, split into sections by the host
 * AvailabilityMatchActivity's date lists, with position 0 reading its departure data and any other
 * position its arrival data. Each key gets its own TripListAdapter, and all of them are chained in
 * one TripListAdapterHolder on a single RecyclerView. Tapping a trip opens DriverProfileActivity
 * with the trip as JSON. The notify path posts the ride way and search id, logs the outcome and
 * shows a dialog whose OK button moves the host to its booked tab on success. The host must be
 * AvailabilityMatchActivity, because the code casts to it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.SingleTripData;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.presenter.driverprofile.DriverProfileActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvailableMatchesFragment extends BaseFragment {
    ButtonListBinding binding;
    int position;
    String rideWay;
    int recurrence;
    String searchId;
    /**
     * Replaced in onCreate by the host's map reference, so the empty map is only seen before that.
     */
    private Map<String, List<SingleTripData>> tripsByKey = new HashMap<>();
    /**
     * The order of this list sets the order of sections in the combined list.
     */
    private List<String> keys = new ArrayList<>();

    /**
     * These argument keys are read back in onCreate, and "msg" is read in onCreateView as the
     * empty-state text.
     */
    public static AvailableMatchesFragment newInstance(int position, String id, String rideWay, String message, int isRecurrence) {
        AvailableMatchesFragment fragment = new AvailableMatchesFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        args.putString("eRideWay", rideWay);
        args.putString("id", id);
        args.putString("msg", message);
        args.putInt("isRecurrence", isRecurrence);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendRideNotify() {

        // The network is checked before showProgress, so no progress indicator is left showing
        // when the request is never sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.please_check_internet_connection));
            return;
        }
        showProgress(false);
        Call<BaseResponse> call = WebServiceHelper.createridenotify(rideWay, searchId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Progress is hidden before the isAdded check, and the early return keeps
                // getActivity and getString from being used on a detached fragment.
                hideProgressIfAdded();
                if (!isAdded()) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (response.isSuccessful()) {
                    // The default is "Failure" and is overwritten only when the body reports
                    // success, so the event always carries a result.
                    bundle.putString("result", "Failure");
                    if (response.body().isSuccess()){
                        bundle.putString("result", "Success");
                    }
                    logEvent("notifyTripEvent", bundle);
                    // The response is passed on so the OK handler can decide whether to switch
                    // tabs.
                    showResultDialog(response, getActivity(), response.body().getMessage());
                } else {
                    bundle.putString("result","Failure");
                    logEvent("notifyTripEvent", bundle);
                    // A non-2xx reply shows the HTTP status message instead of a body message.
                    showResultDialog(response, getActivity(), response.message());
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressIfAdded();
                if (!isAdded()) {
                    return;
                }
                // A null response means the OK handler only dismisses the dialog.
                showResultDialog(null, getActivity(), getString(R.string.poor_connection));
                Log.d("mytag", "onFailure: " + t.getMessage());
            }
        });
    }

    private void onNotifyClick(View v) {
        sendRideNotify();
    }

    /**
     * Only a non-null, 2xx response whose body reports success moves the host to the booked tab
     * for this ride way. In every case the dialog is dismissed.
     */
    private void onDialogOk(Response<BaseResponse> response,
                            DialogInterface dialogInterface, int i) {

        if (response != null && response.isSuccessful()) {
            if (response.body().isSuccess()) {
                ((AvailabilityMatchActivity) getActivity()).selectBookedTab(getArguments().getString("eRideWay"));
            }
        }
        dialogInterface.dismiss();
    }

    public void showResultDialog(Response<BaseResponse> response,
                                 Context context, String msg) {
        final AlertDialog alertDialog2 = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ok).toUpperCase(), (dialogInterface, i) -> onDialogOk(response, dialogInterface, i)).create();
        // Because the dialog cannot be cancelled, the user must press OK, which routes through
        // onDialogOk.
        alertDialog2.setCancelable(false);
        alertDialog2.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION");
            rideWay = getArguments().getString("eRideWay");
            searchId = getArguments().getString("id");
            // A missing recurrence argument defaults to 0.
            recurrence = getArguments().getInt("isRecurrence", 0);
        }
        // The host's map is assigned by reference, so the fragment reads the host's data and holds
        // no copy of its own.
        tripsByKey = position == 0 ? ((AvailabilityMatchActivity) getActivity()).departureTrips : ((AvailabilityMatchActivity) getActivity()).arrivalTrips;
        keys = position == 0 ? ((AvailabilityMatchActivity) getActivity()).departureDates : ((AvailabilityMatchActivity) getActivity()).arrivalDates;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (ButtonListBinding) DataBindingUtil.inflate(inflater, R.layout.button_list, container, false);

        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The notify button is hidden, even though its click listener is still attached below.
        binding.actionButton.setVisibility(View.GONE);

        TripListAdapterHolder adapter = new TripListAdapterHolder();

        // Only the map is checked, and a null or empty map shows the "msg" argument in place of
        // any list.
        if (tripsByKey == null || tripsByKey.size() == 0) {
            // No matches layout
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getArguments().getString("msg"));
        } else {
            for (String key : keys) {
                // If a key has no entry in the map, the adapter is given a null list.
                TripListAdapter listAdapter = new TripListAdapter(getActivity(), key, tripsByKey.get(key), rideWay) {
                    @Override
                    public void onTripSelected(SingleTripData data) {
                        // The whole combined adapter is refreshed before the profile screen opens.
                        adapter.notifyDataSetChanged();
                        Intent in = new Intent(getActivity(),
                                DriverProfileActivity.class);
                        in.putExtra("data", new Gson().toJson(data));
                        in.putExtra("getUserRideSearchLogId", searchId);
                        in.putExtra("eRideWay", rideWay);
                        // Started from the activity with request code 1253, so the result arrives
                        // in the activity's onActivityResult and not in this fragment's.
                        getActivity().startActivityForResult(in, 1253);
                    }
                };
                adapter.addAdapter(listAdapter);
            }
        }

        binding.actionButton.setOnClickListener(this::onNotifyClick);

        binding.itemList.setAdapter(adapter);

        return binding.getRoot();
    }
}
