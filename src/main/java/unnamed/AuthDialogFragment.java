/*
 * Shows an alert that has only a cancel button, and on API 23 and later listens for a fingerprint
 * through FingerprintManager while the fragment is started. A match dismisses the dialog and calls
 * the listener's onShown. Cancelling the dialog calls onHidden. onStart begins a scan with a new
 * CancellationSignal and onStop cancels it, so a scan runs only while the dialog is on screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

/**
 * Asks the shopper to confirm the payment with a fingerprint. A recognised fingerprint reports
 * onShown to the listener (the checkout then submits the payment); cancelling reports onHidden.
 */
public class AuthDialogFragment extends DialogFragment {

    public static final String ARG_CHECKOUT_ID = "com.zentero.mobile.connect.checkout.dialog.ARG_CHECKOUT_ID";

    private ViewLifecycleListener listener;
    private CancellationSignal cancellation;

    public void setListener(ViewLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.checkout_auth_confirm_payment)
                .setMessage(R.string.checkout_auth_fingerprint)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below API 23 no scan starts, so the dialog can only be closed by cancelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprint = getActivity().getSystemService(FingerprintManager.class);
            if (fingerprint != null) {
                cancellation = new CancellationSignal();
                // A null crypto object authenticates without binding a key, and a null handler
                // delivers callbacks on the main thread. Only success is overridden, so an
                // unrecognised finger leaves the dialog open.
                fingerprint.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // dismiss does not trigger onCancel, so a match reports onShown and never
                        // also onHidden.
                        dismiss();
                        if (listener != null) {
                            listener.onShown();
                        }
                    }
                }, null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cancellation != null) {
            cancellation.cancel();
            // Cleared so a second onStop does not cancel again. A cancelled signal cannot be
            // reused, so onStart always makes a fresh one.
            cancellation = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onHidden();
        }
    }
}
