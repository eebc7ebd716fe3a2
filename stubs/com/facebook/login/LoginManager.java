// Stand-in for the Facebook SDK's LoginManager (facebook-login): there is no Facebook login screen
// here. A login answers "not signed in" (onCancel) unless a test has chosen an account with
// setSignInAccount(...); then it answers onSuccess with a token made on the device.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static LoginManager instance;

    /** The profile of the account the login screen answers with; null means no sign-in. */
    private static JSONObject chosenProfile;
    private static String chosenUserId;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (!FacebookSdk.isInitialized())
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    /** For tests: the account the next login answers with (userId null: not signed in). */
    public static synchronized void setSignInAccount(String userId, String name, String email, String pictureUrl) {
        chosenUserId = userId;
        chosenProfile = null;
        if (userId == null)
            return;
        try {
            chosenProfile = new JSONObject();
            chosenProfile.put("name", name);
            chosenProfile.put("email", email);
            chosenProfile.put("picture", new JSONObject().put("data", new JSONObject().put("url", pictureUrl)));
        } catch (Exception e) {
            throw new FacebookException(e.getMessage());
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        final AccessToken token;
        synchronized (LoginManager.class) {
            token = chosenUserId == null ? null : newToken(chosenUserId, chosenProfile);
        }
        AccessToken.setCurrentAccessToken(token);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null)
                return;
            if (token == null)
                target.onCancel();
            else
                target.onSuccess(new LoginResult(token));
        });
    }

    private static AccessToken newToken(String userId, JSONObject profile) {
        return new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""), userId, profile);
    }
}
