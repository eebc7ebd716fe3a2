// Stand-in for the iovation FraudForce SDK's manager (a vendor AAR not on a public registry):
// collects a device "blackbox", here an encoded summary of the device, the app and the time.
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private FraudForceConfiguration configuration;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(FraudForceConfiguration configuration, Context context) {
        this.configuration = configuration;
    }

    /** Empty until initialize has been called. */
    public synchronized String getBlackbox(Context context) {
        if (configuration == null) {
            return "";
        }
        String summary = "os=android;sdk=" + Build.VERSION.SDK_INT + ";model=" + Build.MODEL
                + ";app=" + context.getPackageName() + ";time=" + System.currentTimeMillis();
        return "0400" + Base64.encodeToString(summary.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
