/*
 * Wraps the Facebook SDK login and profile fetch for an activity and turns their outcomes into
 * overridable hooks. The constructor registers a callback with the given CallbackManager, and
 * logIn starts a login asking for email and public_profile; the SDK's outcome then reaches
 * onSuccess, onLoginCancelled or onLoginError. requestProfile asks the Graph API for the current
 * user's name, email and large picture, shows progress while it waits, and hands the fields to
 * onProfileReceived. The base hooks are empty, so a subclass decides what each outcome does.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Handles facebook logins
 */
public class FacebookLoginHandler {

    private final String tag = getClass().getSimpleName();

    /**
     * The read permissions requested by logIn, passed to the SDK as a list.
     */
    private String[] permissions = new String[] {"email", "public_profile"};

    private BaseActivity host;

    public FacebookLoginHandler(BaseActivity host, CallbackManager callbackManager) {
        this.host = host;
        // Registers with callbackManager. Results arrive through onSuccess, onLoginCancelled and
        // onLoginError, which do nothing unless a subclass overrides them.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(tag, "loginResult :: " + loginResult.getAccessToken());
                FacebookLoginHandler.this.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                Log.d(tag, "onCancel()");
                onLoginCancelled();
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(tag, "onError() :: " + exception);
                onLoginError(exception);
            }
        });
    }

    /**
     * Log-in the user with facebook
     */
    public void logIn() {
        // Starts the SDK login flow from host; its outcome comes back through the callback
        // registered in the constructor.
        LoginManager.getInstance().logInWithReadPermissions(host, Arrays.asList(permissions));
    }

    /**
     * On error
     * @param exception The error
     */
    protected void onLoginError(FacebookException exception) {

    }

    /**
     * On cancel
     */
    protected void onLoginCancelled() {

    }

    /**
     * On success is called once the user has logged in with facebook
     * @param loginResult The login result
     */
    protected void onSuccess(LoginResult loginResult) {

    }

    /**
     * The profile is received
     * @param name Profile name
     * @param avatarUrl The avatar url
     * @param email The email from facebook
     */
    protected void onProfileReceived(String name, String avatarUrl, String email) {

    }

    /**
     * request the user's detail based on the facebook token
     */
    public void requestProfile() {
        Bundle parameters = new Bundle();
        // Limits the response to these fields; the parsing below expects the picture URL nested as
        // picture.data.url.
        parameters.putString("fields", "name,email,picture.type(large)");

        ActivityNavigator.showProgress(host, false);
        GraphRequest.GraphJSONObjectCallback profileCallback = new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // Hidden first, so the progress indicator goes away even when the parsing
                    // below throws.
                    ActivityNavigator.hideProgress(host);

                    // Each field starts empty and is replaced only when present and non-empty, so
                    // a missing field reaches onProfileReceived as an empty string rather than as
                    // an error.
                    String name = "";
                    String photoUrl = "";
                    String email = "";

                    // If object is null this throws, the outer catch reports it through
                    // onLoginError, and onProfileReceived is never called.
                    Log.d(tag, "onCompleted: " + object.toString());

                    // Each field is read in its own try, so one missing or malformed field does
                    // not stop the others from being read.
                    try {
                        if (object.getString("name") != null && object.getString("name").length() > 0) {
                            name = object.getString("name");
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (object.getJSONObject("picture").getJSONObject("data").getString("url") != null && object.getJSONObject("picture").getJSONObject("data").getString("url").length() > 0) {
                            photoUrl = object.getJSONObject("picture").getJSONObject("data").getString("url");
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (object.getString("email") != null && object.getString("email").length() > 0) {
                            email = object.getString("email");
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (object.getString("email") != null && object.getString("email").length() > 0) {
                            email = object.getString("email");
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    onProfileReceived(name, photoUrl, email);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures in the callback reach the subclass through the same hook as login
                    // errors, wrapped in a FacebookException.
                    onLoginError(new FacebookException(String.valueOf(e)));
                }
            }
        };

        // Uses the SDK's current access token, so the request depends on a completed login;
        // profileCallback runs when the response arrives.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), profileCallback);
        request.setParameters(parameters);
        request.executeAsync();
    }
}
