/*
 * Shows the settings list fetched from the server and opens a setting's text when it is tapped.
 * onCreateView inflates the layout and calls setupList, which creates the adapter, sets the
 * version label and starts loadSettings; it then wires the button to the change-password screen.
 * loadSettings and openSetting both pick a user or driver endpoint from ProfileManager. Each shows
 * progress before queueing its request and hides it in every callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.Setting;
import com.melrivia.android.user_interface.adapter.recycler_adapters.SettingAdapter;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.SettingResponse;
import com.melrivia.android.web_services.responses.SettingsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment {

    SettingsBinding binding;

    private SettingAdapter adapter;

    private void setupList() {

        // An item action of any code goes to openSetting with the tapped item, after the super
        // call.
        adapter = new SettingAdapter(baseActivity) {
            @Override
            public void onItemAction(int action, Object item) {
                super.onItemAction(action, item);

                openSetting(item);
            }
        };

        binding.settingsRecyclerView.setAdapter(adapter);

        binding.versionText.setText(getString(R.string.version) + " 2.0.0");

        // Called last, so the adapter already exists when the response calls setItems on it.
        loadSettings();
    }

    /**
     * Takes a View so it can serve as a method-reference click listener; it opens the
     * change-password screen.
     */
    private void openSettingsScreen(View view) {

        ActivityNavigator.openChangePassword(baseActivity);
    }

    /**
     * Fetches the full content of one setting by its id and opens it in the text screen; without
     * network it shows a message and sends nothing.
     */
    private void openSetting(Object item) {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));
            return;
        }

        // Items from SettingAdapter must be Setting instances, or this cast throws
        // ClassCastException.
        final Setting setting = (Setting) item;


        Callback<SettingResponse> onSetting = new Callback<SettingResponse>() {
            @Override
            public void onResponse(Call<SettingResponse> call,
                                   Response<SettingResponse> response) {

                hideProgressIfAdded();

                if (response.isSuccessful()) {
                    // Navigation needs both the success flag and a non-null setting; otherwise the
                    // server's message is shown.
                    if (response.body().isSuccess() && response.body().getSetting() != null) {

                        ActivityNavigator.openTextView(baseActivity, response.body().getSetting());

                    }
                    else {
                        showMessage(response.body().getMessage());
                    }
                }
                else {

                    // HTTP errors show a generic message rather than the server's text.
                    showMessageRes(R.string.default_error_message);
                }
            }

            // A failure only hides the progress and shows no message.
            @Override
            public void onFailure(Call<SettingResponse> call, Throwable t) {
                hideProgressIfAdded();
            }
        };

        showProgress(false);

        Call<SettingResponse> settingCall;

        // The user profile type gets getSetting; every other profile type gets the driver
        // endpoint.
        if (ProfileManager.getProfileType().equals(ProfileManager.ProfileType.PROFILE_TYPE_USER)) {
            settingCall = WebServiceHelper.getSetting(setting.getiSettingId());
        } else {
            settingCall = WebServiceHelper.getSettingsDriver(setting.getiSettingId());
        }

        settingCall.enqueue(onSetting);
    }

    /**
     * Fetches the list of settings and hands it to the adapter; without network it only shows a
     * message and leaves the list as it was.
     */
    private void loadSettings() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            showMessage(getString(R.string.internet_error));

            return;
        }

        Callback<SettingsResponse> onSettings = new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call,
                                   Response<SettingsResponse> response) {

                hideProgressIfAdded();

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        adapter.setItems(response.body().getSettings());
                    } else {

                        showMessage(response.body().getMessage());
                    }
                } else {

                    showMessageRes(R.string.default_error_message);
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                hideProgressIfAdded();

                // A failed call shows the generic error, unlike openSetting, whose failure shows
                // nothing.
                showMessageRes(R.string.default_error_message);
            }
        };

        showProgress(false);

        Call<SettingsResponse> settingsCall;

        // Drivers get the driver list; any other profile gets the user list.
        if (ProfileManager.isDriver()) {
            settingsCall = WebServiceHelper.getSettingsDriver();
        } else {
            settingsCall = WebServiceHelper.getSettings();
        }

        settingsCall.enqueue(onSettings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (SettingsBinding) DataBindingUtil.inflate(inflater, R.layout.settings, container, false);

        setupList();

        binding.openSettingsButton.setOnClickListener(this::openSettingsScreen);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }
}
