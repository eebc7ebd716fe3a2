// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): there is no Facebook app or server
// here; it only records that the SDK was initialised, which LoginManager requires as the real SDK does.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
