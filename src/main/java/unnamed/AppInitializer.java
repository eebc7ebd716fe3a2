package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Initialises the SDKs the login screen needs before its buttons are used (the Facebook SDK,
 * which LoginManager requires).
 */
public class AppInitializer {

    public static void initialize(Context context) {
        FacebookSdk.sdkInitialize(context.getApplicationContext());
    }
}
