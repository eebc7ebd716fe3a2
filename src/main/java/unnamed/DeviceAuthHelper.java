/*
 * Decides whether and how the user confirms a payment with the device's own lock.
 * filterAuthOptions drops brands that demand device authentication when the device has no secure
 * lock screen. needsDeviceAuth says whether a requirement calls for authentication, and
 * authenticate shows a fingerprint dialog when possible, else the system credential screen. All
 * three rely on isDeviceSecure, which reads the KeyguardManager obtained in the constructor.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;

import java.util.Iterator;

public class DeviceAuthHelper {
    private KeyguardManager keyguardManager;

    public DeviceAuthHelper(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    private void showFingerprintDialog(Activity activity, ViewLifecycleListener listener, CheckoutSession session) {
        AuthDialogFragment dialog = new AuthDialogFragment();
        Bundle args = new Bundle();
        args.putString(AuthDialogFragment.ARG_CHECKOUT_ID, session.getCheckoutId());
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.show(activity.getFragmentManager(), null);
    }

    /**
     * Removes options in place through the iterator and returns the same session object. On a
     * secure device nothing is removed.
     */
    public CheckoutSession filterAuthOptions(CheckoutSession session) {
        Iterator<String> options = session.getAuthOptions().iterator();
        boolean secure = isDeviceSecure();

        while (options.hasNext()) {
            String brand = options.next();
            AuthRequirement requirement = session.getAuthRequirement(brand);

            // Only DEVICE_AUTH_REQUIRED is filtered; DEVICE_AUTH_REQUIRED_IF_AVAILABLE and other
            // requirements stay.
            if (requirement == AuthRequirement.DEVICE_AUTH_REQUIRED && !secure)
                options.remove();
        }

        return session;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void authenticate(Activity activity, Fragment fragment, ViewLifecycleListener listener, CheckoutSession session) {
        // if device not secure, ignore this step
        if (!isDeviceSecure())
            return;

        // try fingerprint scanner
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The runtime permission check exists only on API 23 and later, hence the version
            // guard above.
            int ok = activity.checkSelfPermission(Manifest.permission.USE_FINGERPRINT);
            if (ok == PackageManager.PERMISSION_GRANTED) {
                FingerprintManager fingerprint = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                // Needs both a sensor and at least one enrolled fingerprint; otherwise control
                // falls through to the credential screen.
                if (fingerprint.isHardwareDetected() && fingerprint.hasEnrolledFingerprints()) {
                    showFingerprintDialog(activity, listener, session);
                    return;
                }
            }
        }

        // fallback to device credentials
        String message = activity.getString(R.string.checkout_auth_confirm_payment);
        // The checkout id is passed as the screen's title and the string resource as its
        // description.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(session.getCheckoutId(), message);

        // Starting from the fragment, when one is given, routes the result to that fragment's
        // onActivityResult. The caller must handle request code 700 there or in the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 700);
        } else {
            activity.startActivityForResult(intent, 700);
        }
    }

    public boolean isDeviceSecure() {
        // Before Lollipop this is always false, so authenticate does nothing and filterAuthOptions
        // removes the required options.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && keyguardManager.isKeyguardSecure();
    }

    public boolean needsDeviceAuth(AuthRequirement requirement) {
        if (requirement == AuthRequirement.DEVICE_AUTH_REQUIRED) {
            return true;
        } else {
            // DEVICE_AUTH_REQUIRED gives true even on an unsecured device, while the IF_AVAILABLE
            // variant needs a secure lock screen. Any other requirement gives false.
            return requirement == AuthRequirement.DEVICE_AUTH_REQUIRED_IF_AVAILABLE && isDeviceSecure();
        }
    }
}
