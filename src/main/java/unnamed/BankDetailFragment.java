/*
 * Shows, edits and submits the signed-in user's bank details. When the view is created, the form
 * is filled from the profile held by ProfileManager. A network load then fetches the user and the
 * account-type options, saves the user back and fills the form again. Tapping titleText opens a
 * choice dialog over those options, and tapping confirmButton runs validateAndSubmit, which sends
 * the update only when every check passes. A successful update saves the returned user and, when
 * the arguments carry sendBackEvent true, leaves the screen with a back press.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.User;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailFragment extends BaseFragment {

    /**
     * Created in onCreateView and unbound in onDestroyView, so it must not be touched outside that
     * span.
     */
    private SearchFormBinding binding;
    /**
     * Options for the account-type dialog. The list is empty until loadBankDetail succeeds, so the
     * dialog has no items before then, and each successful load replaces the whole list with clear
     * and addAll.
     */
    private ArrayList<String> accountTypes = new ArrayList<>();

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    private void saveUser(User user) {
        ProfileManager.saveUser(user);
    }

    private void onAccountTypeClick(View view) {
        showAccountTypeDialog();
    }

    /**
     * Copies the stored user into the form. The view names do not match their content: emailEdit
     * holds the account number, nameEdit the holder name, phoneEdit the bank name and titleText
     * the account type. It runs both before and after the network load, so the cached profile
     * appears first and is then refreshed.
     */
    private void populateFields() {
        User user = ProfileManager.getUser();
        binding.emailEdit.setText(user.getAccountNumber());
        binding.nameEdit.setText(user.getAccountHolderName());
        binding.phoneEdit.setText(user.getBankName());
        binding.titleText.setText(user.getAccountType());
    }

    /**
     * Called only from validateAndSubmit after all checks pass. With no network it shows a message
     * and sends nothing.
     */
    private void updateBankDetail() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }

        Callback<UserResponse> callback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideProgressIfAdded();
                // A message is shown for every HTTP response, before success is checked: the body's
                // message when there is a body, otherwise the HTTP status message.
                showMessage("" + (response.body() != null ? response.body().getMessage() : response.message()));
                if (response.isSuccessful()) {

                    Bundle b=new Bundle();

                    // Logs updateBankDetailEvent with result Success or Failure. A non-2xx HTTP
                    // response logs nothing and shows only the message above.
                    if (response.body().isSuccess()) {

                        b.putString("result","Success");
                        logEvent("updateBankDetailEvent", b);

                        User user = response.body().getUser();
                        saveUser(user);

                        // The screen is closed after saving only for callers that passed
                        // sendBackEvent true.
                        if (getArguments() != null && getArguments().getBoolean("sendBackEvent")) {
                            getActivity().onBackPressed();
                        }
                    } else {

                        b.putString("result","Failure");
                        logEvent("updateBankDetailEvent", b);

                        showMessage("" + response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable throwable) {
                hideProgressIfAdded();
                if (!isAdded()) {
                    return;
                }
                showMessage("" + getString(R.string.operation_failure));
            }
        };
        // Progress is shown after the callback is built and before the call is queued, and the
        // onResponse and onFailure callbacks hide it first.
        showProgress(false);

        // Arguments go in the order nameEdit, phoneEdit, emailEdit, an empty string, titleText,
        // each trimmed.
        WebServiceHelper
                .updateDriverBankdetail(binding.nameEdit.getText().toString().trim(),
                        binding.phoneEdit.getText().toString().trim(),
                        binding.emailEdit.getText().toString().trim(),
                        "",
                        binding.titleText.getText().toString().trim())
                .enqueue(callback);
    }

    /**
     * Fetches the stored bank detail and the account-type options. Every onResponse branch ends in
     * populateFields, so even a failed response redraws the form from whatever ProfileManager
     * holds. onFailure leaves the form as it is.
     */
    private void loadBankDetail() {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }

        Callback<UserResponse> callback = new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideProgressIfAdded();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        User user = response.body().getUser();
                        saveUser(user);
                        accountTypes.clear();
                        accountTypes.addAll(response.body().getAccount_type_option());

                    } else {
                        showMessage("" + response.body().getMessage());
                    }
                } else {
                    showMessage("" + response.message());
                }
                populateFields();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable throwable) {
                hideProgressIfAdded();
                if (!isAdded()) {
                    return;
                }
                showMessage("" + getString(R.string.operation_failure));
            }
        };
        showProgress(false);

        WebServiceHelper
                .getDriverBankDetail()
                .enqueue(callback);
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: holder name, account
     * number present, account number of at least 5 characters after trimming, bank name, account
     * type. For example, an account number of "1234" passes the empty check but fails the length
     * check. updateBankDetail runs only when every check passes and msg stays null.
     */
    public void validateAndSubmit() {

        String msg = null;

        if (binding.nameEdit.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.error_field_required) + " " + getString(R.string.account_holder_name).toLowerCase();
        } else if (binding.emailEdit.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.error_field_required) + " " + getString(R.string.account_number).toLowerCase();
        } else if (binding.emailEdit.getText().toString().trim().length() < 5) {
            msg = getString(R.string.account_number_min);
        } else if (binding.phoneEdit.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.error_field_required) + " " + getString(R.string.bank_name).toLowerCase();
        } else if (binding.titleText.getText().toString().trim().isEmpty()) {
            msg = getString(R.string.error_field_required) + " " + getString(R.string.account_type).toLowerCase();
        } else {
            updateBankDetail();
        }

        if (msg != null) {
            showMessage(msg);
        }

    }

    /**
     * Builds the dialog from the options held at the time of the call. Picking item i writes
     * accountTypes.get(i) into titleText.
     */
    public void showAccountTypeDialog() {

        String[] choices = accountTypes.toArray(new String[accountTypes.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Account Type");

        builder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                binding.titleText.setText(accountTypes.get(i));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // populateFields runs before loadBankDetail, so the cached profile shows at once while the
        // request is outstanding.
        binding = DataBindingUtil.inflate(inflater, R.layout.f_bank_detail, container, false);

        populateFields();

        loadBankDetail();
        logScreenView("BankDetailScreen", "BankDetailScreen");

        BankDetailFragment fragment = this;
        binding.titleText.setOnClickListener(v -> fragment.onAccountTypeClick(v));
        binding.confirmButton.setOnClickListener(v -> fragment.onSubmitClick(v));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the binding before the base class tears down the view.
        binding.unbind();
        super.onDestroyView();
    }
}
