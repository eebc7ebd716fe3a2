/*
 * Runs LinkedIn's OAuth2 sign-in inside a WebView and hands the member's email, names and id back
 * to the calling activity. onCreate loads the authorization page and intercepts the redirect,
 * where the state is checked and the returned code goes to TokenExchangeTask. That task swaps the
 * code for an access token off the main thread and stores it in preferences. requestProfile and
 * then requestEmail read that token and fill the shared firstName, lastName and userId fields.
 * Token, profile and email failures finish the activity without calling setResult.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrivia.android.R;
import com.melrivia.android.models.linkdin.UserEmailResponse;
import com.melrivia.android.models.linkdin.UserProfileResponse;
import com.melrivia.android.web_services.WebServiceHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;

public class LinkdinLoginActivity extends BaseActivity {
    private WebView webView;
    /**
     * Runs only after onTokenResult sees a stored token, so accessToken is set. It fills the name
     * and id fields that requestEmail later packs into the result. When offline it finishes at
     * once without hiding the progress.
     */
    public void requestProfile() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_connection));
            finish();
        }
        else {
            Callback<UserProfileResponse> cb  = new Callback<UserProfileResponse>() {

                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    // Retrofit gives a null body for non-2xx responses, so an error status ends
                    // the flow here as well.
                    UserProfileResponse userProfileResponse = response.body();
                    if (userProfileResponse == null) {
                        hideProgress();
                        finish();
                        return;
                    }
                    // Only the en_US entry of each localized name is read.
                    firstName = userProfileResponse.getFirstName().getLocalized().getEnUS();
                    lastName = userProfileResponse.getLastName().getLocalized().getEnUS();
                    userId = userProfileResponse.getId();
                    Log.e("User Name", firstName + " " + lastName);
                    // Chaining here makes the email request start only once the names and id are
                    // set; the progress stays up until requestEmail's callbacks hide it.
                    requestEmail();
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    hideProgress();
                    finish();
                }
            };
            // The token is appended after linkedInUrl has rewritten the base URL, and it is also
            // passed as a separate argument to the helper.
            WebServiceHelper.linkdinProfile(linkedInUrl("https://api.linkedin.com/v2/me?oauth2_access_token=") + accessToken
                    , accessToken).enqueue(cb);
        }

    }
    public void requestEmail() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.no_internet_connection));
            finish();
        }
        else {
            Callback<UserEmailResponse> cb  = new Callback<UserEmailResponse>() {
                @Override
                public void onResponse(Call<UserEmailResponse> call, Response<UserEmailResponse> response) {
                    hideProgress();
                    UserEmailResponse userEmailResponse = response.body();
                    // A missing or empty elements list means no email, so the activity finishes
                    // without setResult and the caller gets RESULT_CANCELED.
                    if (userEmailResponse == null || userEmailResponse.getElements() == null
                            || userEmailResponse.getElements().isEmpty()) {
                        finish();
                        return;
                    }
                    // Only the first element's handle is used; any other addresses are ignored.
                    UserEmailResponse.Element userElement = userEmailResponse.getElements().get(0);
                    String email = userElement.getHandle().getEmailAddress();
                    Log.e("Email Id", email);
                    // The caller reads these four extra keys, so they must be renamed on both
                    // sides together.
                    Intent intent = new Intent();
                    intent.putExtra("emailId", email);
                    intent.putExtra("fname", firstName);
                    intent.putExtra("lname", lastName);
                    intent.putExtra("uId", userId);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Call<UserEmailResponse> call, Throwable t) {
                    hideProgress();
                    finish();
                }
            };
            WebServiceHelper.linkdinEmail(linkedInUrl("https://api.linkedin.com/v2/emailAddress?oauth2_access_token=") + accessToken + "&" +
                            "q=members&projection=(elements*(handle~))"
                    , accessToken).enqueue(cb);
        }

    }
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String REDIRECT_STRING = "http://redirect.example/callback";
    /**
     * A "+" in a query string decodes to a space, which is the separator between OAuth scopes.
     */
    private static final String SCOPE_STRING = "r_liteprofile"+"+"+"r_emailaddress"+"+"+"w_member_social";
    /**
     * Computed once per class load, so every instance in the process shares one 32-character hex
     * value. The redirect's state parameter must match it exactly.
     */
    private static final String STATE_STRING = UUID.randomUUID().toString().replace("-", "");
    String firstName , lastName , userId;

    /**
     * The system property melrivia.linkedinUrl (e.g. "http://127.0.0.1:8080/linkedin/") points the
     * LinkedIn pages and API at another server; unset or empty, the LinkedIn URLs stay as they are.
     */
    private static String linkedInUrl(String url) {
        String override = System.getProperty("melrivia.linkedinUrl");
        if (override == null || override.isEmpty())
            return url;
        // The regex anchors on the scheme and the www or api host. With an override ending in "/",
        // a URL like ".../v2/me?..." becomes the override followed by "v2/me?...". URLs on other
        // hosts pass through unchanged. A "$" or backslash in the override is read as replacement
        // syntax.
        return url.replaceFirst("^https://(www|api)\\.linkedin\\.com/", override);
    }
    /**
     * Values are appended as they stand, with no URL encoding, so each constant must already be
     * valid inside a query string.
     */
    private static String getAuthUrl(){
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(linkedInUrl("https://www.linkedin.com/uas/oauth2/authorization?"))
                .append("response_type=").append("code").append("&")
                .append("client_id=").append(CLIENT_ID).append("&")
                .append("state=").append(STATE_STRING).append("&")
                .append("redirect_uri=").append(REDIRECT_STRING).append("&")
                .append("scope=").append(SCOPE_STRING);
        return urlBuilder.toString();
    }
    /**
     * Carries the one-time authorization code and the client secret in the query string of the GET
     * that TokenExchangeTask sends.
     */
    private static String getAccessTokenUrl(String authToken){
        return linkedInUrl("https://www.linkedin.com/uas/oauth2/accessToken?grant_type=authorization_code&")
                +"code="+authToken+"&"
                +"client_id="+CLIENT_ID+"&"
                +"redirect_uri="+REDIRECT_STRING+"&" +"client_secret="+CLIENT_SECRET;
    }
    /**
     * Both fields are written on the background thread in requestAccessToken. AsyncTask makes them
     * visible to onPostExecute, which is the path that reaches requestProfile.
     */
    String responseJson = "";
    String accessToken;
    /**
     * The Boolean result has three values: TRUE only when a token with a positive lifetime was
     * saved, and FALSE or null otherwise. onTokenResult treats anything but TRUE as failure.
     */
    class TokenExchangeTask extends AsyncTask<String,Void,Boolean> {

        private TokenExchangeTask() {}

        @Override
        protected void onPreExecute() {
                showProgress(false);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return requestAccessToken(params);
        }

        protected Boolean requestAccessToken(String... params) {
            if(params.length >0){
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    String url = params[0];
                    URL obj = new URL(url);
                    connection = (HttpURLConnection)obj.openConnection();
                    connection.setRequestMethod("GET");
                    // An empty body is written and closed before the status and stream are read.
                    connection.setDoOutput(true);
                    connection.setChunkedStreamingMode(0);
                    //Send request
                    BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
                    OutputStreamWriter writer = new OutputStreamWriter(out);
                    writer.flush();
                    writer.close();
                    Log.d("TAGAVI", "MyHttpRequestTask doInBackground : "+connection.getResponseCode());
                    Log.d("TAGAVI", "MyHttpRequestTask doInBackground : "+connection.getResponseMessage());
                    StringBuffer jsonString = new StringBuffer();
                    InputStream stream = connection.getInputStream();
                    if(stream !=null){
                        reader = new BufferedReader(new InputStreamReader(stream));
                        // Error statuses make getInputStream throw into the IOException handler.
                        // Any other non-200 status skips this block and reaches the final return
                        // false.
                        if(connection.getResponseCode() == 200) {
                            String temp = "";
                            while((temp = reader.readLine())!=null)
                                jsonString.append(temp+"\n");
                            if(jsonString.length() == 0){
                                // Both an empty body here and a null stream return null, which
                                // onTokenResult handles the same way as false.
                                return null;
                            }
                            responseJson = jsonString.toString();
                            JSONObject JSONresponse = new JSONObject(responseJson);
                            // A missing expires_in counts as 0, so the token is rejected even when
                            // access_token is present.
                            int expiresIn = JSONresponse.has("expires_in")?JSONresponse.getInt("expires_in"):0;
                            accessToken = JSONresponse.has("access_token")?JSONresponse.getString("access_token"):null;
                            if (expiresIn > 0 && accessToken != null){
                                Log.i("Authorize", "Access token received. It will expires in "+expiresIn+" secs");
                                // Stores the expiry as absolute epoch milliseconds. For example,
                                // expires_in 3600 gives now plus one hour, saved under "expires".
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.SECOND, expiresIn);
                                long t = calendar.getTimeInMillis();
                                SharedPreferences preferences = getSharedPreferences("user_info",MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong("expires", t);
                                editor.putString("accessToken",accessToken);
                                // commit writes synchronously, which is acceptable on this
                                // background thread.
                                editor.commit();
                                return true;
                            }

                            return false;
                        }
                    }
                    else{
                        return null;
                    }


                } catch (IOException e) {
                    // All three handlers only log and fall through to the final return false once
                    // the finally block has closed the reader and connection.
                    Log.e("Authorize", "Error Http response "+e.getLocalizedMessage());
                } catch (ParseException e) {
                    Log.e("Authorize", "Error Parsing Http response "+e.getLocalizedMessage());
                } catch (Exception e) {
                    Log.e("Authorize", "Error Parsing Http response "+e.getLocalizedMessage());
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onTokenResult(result);
        }

        protected void onTokenResult(Boolean result){
            // Boolean.TRUE.equals copes with the null result without unboxing.
            if (Boolean.TRUE.equals(result)){
                requestProfile();
            } else {
                hideProgress();
                finish();
            }

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkdin_login);
        webView = (WebView)findViewById(R.id.activity_auth_webView);
        webView.requestFocus(View.FOCUS_DOWN);
        showProgress(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, final String url) {
                // Runs after every page load, including each step of the redirect chain, so the
                // progress shown in onCreate is hidden once the first page appears.
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The redirect URI is never loaded; the code is taken from its query string
                // instead.
                if (url.startsWith(REDIRECT_STRING)){
                    Log.i("Authorize", "");
                    Uri uri = Uri.parse(url);
                    String authorizationServer_state = uri.getQueryParameter("state");
                    // On a state mismatch or a missing code, returning true keeps the user on the
                    // current page; the activity does not finish.
                    if (authorizationServer_state == null || !authorizationServer_state.equals(STATE_STRING)){
                        Log.e("Authorize", "State token doesn't match");
                        return true;
                    }
                    String authorizationServer_Token = uri.getQueryParameter("code");
                    if (authorizationServer_Token == null){
                        Log.i("Authorize", "The user doesn't allow authorization.");
                        return true;
                    }
                    Log.i("Authorize", "Auth token received");
                    String accessTokenUrl = getAccessTokenUrl(authorizationServer_Token);
                    // A fresh task per redirect, because an AsyncTask instance can run only once.
                    new TokenExchangeTask().execute(accessTokenUrl);
                }
                else{
                    Log.i("Authorize","Redirecting to: "+ url);
                    // Every other URL is loaded into this WebView, so navigation never leaves for
                    // an external browser.
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        String authUrl = getAuthUrl();
        Log.i("Authorize", "Loading Auth Url: "+authUrl);
        webView.loadUrl(authUrl);

    }
}
