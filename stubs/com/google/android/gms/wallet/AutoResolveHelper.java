// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by the
// configured repository): runs a payment sheet task and hands its outcome
// to the activity's onActivityResult (RESULT_OK with the PaymentData, RESULT_CANCELED, or
// RESULT_ERROR with a Status), on the main thread once the task is done.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Unlike the real helper, which starts the payment sheet and lets the system return its
     * result, this stub shows no sheet and calls the activity's onActivityResult itself through
     * reflection, posted to the main thread.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            int resultCode;
            Intent data = new Intent();
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                resultCode = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA, (PaymentData) done.getResult());
            } else if (done.getException() instanceof ApiException
                    && ((ApiException) done.getException()).getStatusCode() == 16) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
                Exception e = done.getException();
                data.putExtra(EXTRA_STATUS, new Status(8, e != null ? e.getMessage() : "Google Pay error"));
            }
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, resultCode, data));
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
