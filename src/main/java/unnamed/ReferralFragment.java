/*
 * Shows the user's invite code and a referral offer fetched from the server, with several ways to
 * share it. onCreateView fills the code from the stored profile, wires five click targets, then
 * starts loadReferral. A successful response stores the details in referralDetail and fills the
 * title and the formatted message. Every other answered or failed request shows a message and
 * closes the screen through onBackPressed. The share actions read referralDetail, so they depend
 * on that load having succeeded.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.models.User;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.RefferalDataDetail;
import com.melrivia.android.web_services.responses.RefferalResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralFragment extends BaseFragment {
    private ScrollContentBinding binding;
    RefferalDataDetail referralDetail;
    String userId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.scroll_content, container, false);
        User user = ProfileManager.getUser();
        // userId is set only when an invite code exists; otherwise it stays the empty string, and
        // that is what the referral request sends.
        if (user != null && user.getInvite_code() != null) {
            binding.extraValue.setText(user.getInvite_code());
            userId = String.valueOf(user.getIUserId());
        }
        // headerText copies the code, backIcon and shareIcon share through ShareUtils, closeIcon
        // composes an email and menuIcon opens the system chooser.
        binding.headerText.setOnClickListener(this::onCopyClick);
        binding.backIcon.setOnClickListener(this::onSocialShareClick);
        binding.shareIcon.setOnClickListener(this::onPlatformShareClick);
        binding.closeIcon.setOnClickListener(this::onEmailClick);
        binding.menuIcon.setOnClickListener(this::onChooserShareClick);
        loadReferral();
        return binding.getRoot();
    }

    private void onChooserShareClick(View view) {
        shareByChooser();
    }

    /**
     * Example: the message "Invite and earn <amount>" with amount 50 becomes "Invite and earn
     * <b>50</b>", which Html.fromHtml renders with 50 in bold. replaceAll treats its first
     * argument as a regular expression, and <amount> has no special characters, so it matches
     * literally.
     */
    private void showReferral(RefferalDataDetail data) {
        this.referralDetail=data;
        binding.secondValue.setText(data.getTitle());
        String message = data.getMessage();
        message=message.replaceAll("<amount>", "<b>"+referralDetail.getAmount()+"</b>");
        binding.firstValue.setText(Html.fromHtml(message));
    }

    private void onEmailClick(View view) {
        sendEmail();
    }

    private void onPlatformShareClick(View view) {
        shareViaPlatform();
    }

    private void onSocialShareClick(View view) {
        shareViaSocial();
    }

    private void onCopyClick(View view) {
        // Below API 11 only the text-only android.text.ClipboardManager exists; newer versions
        // take a ClipData with a label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(binding.extraValue.getText().toString());
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label_referal", binding.extraValue.getText().toString());
            clipboard.setPrimaryClip(clip);
        }
        showMessage(getString(R.string.text_copied_message));

    }

    public void shareViaSocial() {
        // Does nothing until loadReferral has stored the details.
        if (referralDetail == null) return;
        ShareUtils.shareSocial(baseActivity, referralDetail.getShare_message(), "");
    }
    public void shareViaPlatform() {
        if (referralDetail == null) return;
        ShareUtils.sharePlatform(baseActivity, referralDetail.getShare_message(), "");
    }

    public void sendEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            // setData clears any type set before it, so the intent resolves by the mailto: scheme,
            // which limits matches to email apps.
            intent.setData(Uri.parse("mailto:"));

            // referralDetail is not checked here. If the details have not loaded, the resulting
            // exception falls to the catch below, which shows the no-email message.
            intent.putExtra(Intent.EXTRA_SUBJECT, referralDetail.getEmailTitle());
            intent.putExtra(Intent.EXTRA_TEXT, referralDetail.getShare_message());

            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(baseActivity.getPackageManager()) != null) {
                // Apps can handle the Intent
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } else {
                showMessage(getString(R.string.string_no_email));
            }
        } catch (Exception e) {
            showMessage(getString(R.string.string_no_email));

        }

    }

    public void shareByChooser() {
        // Same guard as the other share actions: nothing happens before the details load.
        if (referralDetail == null) return;
        String shareBody = referralDetail.getShare_message();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, referralDetail.getEmailTitle());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lists any app that accepts plain text; the email title is sent as the
        // subject.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_via)));
    }
    public void loadReferral() {

        // Offline, only a message is shown, and unlike a failed request the screen stays open.
        if (!NetworkUtils.isNetworkAvailable(baseActivity)) {
            showMessage(getString(R.string.error_network_not_accessible));
            return;
        }

        Callback<RefferalResponce> callback = new Callback<RefferalResponce>() {
            @Override
            public void onResponse(Call<RefferalResponce> call, Response<RefferalResponce> response) {
                hideProgressIfAdded();
                // Only HTTP success together with body-level success shows the data and returns
                // early; both other branches fall through to onBackPressed.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showReferral(response.body().getData());
                        return;
                    } else {
                        showMessage(response.body().getMessage());
                    }
                } else {
                    hideProgressIfAdded();
                    showMessageRes(R.string.server_error_web_service);
                }
                baseActivity.onBackPressed();

            }

            @Override
            public void onFailure(Call<RefferalResponce> call, Throwable t) {
                hideProgressIfAdded();
                showMessageRes(R.string.server_error_web_service);
                // A transport failure also closes the screen after the error message.
                baseActivity.onBackPressed();
            }
        };

        showProgress(true);
        Call<RefferalResponce> call;
        // Drivers use the driver referral endpoint and everyone else the general one; both are
        // keyed by userId.
        if(ProfileManager.isDriver())
         call = WebServiceHelper.getreferralDriver(userId);
        else
            call=WebServiceHelper.getreferral(userId);
        call.enqueue(callback);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super releases the binding's hold on the view hierarchy that is being
        // torn down.
        binding.unbind();
        super.onDestroyView();
    }
}
