// Stand-in for the Facebook SDK's GraphRequest (facebook-core): only the /me request. It answers,
// on the main thread, with the requested fields of the profile carried by the access token, or with
// null when there is no signed-in account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject answer = null;
        if (accessToken != null && accessToken.profile != null) {
            answer = new JSONObject();
            try {
                answer.put("id", accessToken.getUserId());
                String fields = parameters.getString("fields", "");
                for (String field : fields.split(",")) {
                    // "picture.type(large)" asks for the picture object.
                    String name = field.trim().split("[.(]")[0];
                    if (accessToken.profile.has(name))
                        answer.put(name, accessToken.profile.get(name));
                }
            } catch (Exception e) {
                throw new FacebookException(e.getMessage());
            }
        }
        final JSONObject result = answer;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse()));
    }
}
