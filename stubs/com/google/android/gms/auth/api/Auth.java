// Stand-in for Google Sign-In's entry point (com.google.android.gms.auth.api.Auth, play-services-auth):
// with no Play services here, the sign-in screen answers "not signed in" (status SIGN_IN_CANCELLED)
// unless a test has chosen an account with setSignInAccount(...). The real GoogleSignInOptions,
// GoogleSignInAccount, GoogleSignInResult and Status classes are used. It replaces the real Auth
// class of the play-services-auth AAR (this source wins on the class path).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new LocalSignInApi();

    /** The account the sign-in screen answers with; null means the user does not sign in. */
    private static GoogleSignInAccount chosenAccount;

    private Auth() {
    }

    /** For tests: the account the next sign-in screen answers with (null: not signed in). */
    public static void setSignInAccount(GoogleSignInAccount account) {
        chosenAccount = account;
    }

    /** For tests: builds an account with these values (photoUrl may be null) and chooses it. */
    public static void setSignInAccount(String id, String email, String displayName, String photoUrl) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("email", email);
            json.put("displayName", displayName);
            if (photoUrl != null)
                json.put("photoUrl", photoUrl);
            json.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            json.put("obfuscatedIdentifier", id);
            json.put("grantedScopes", new JSONArray());
            chosenAccount = GoogleSignInAccount.zaa(json.toString());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static final class LocalSignInApi implements GoogleSignInApi {

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(client.getContext().getPackageName());
        }

        @Override
        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(answer(null));
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> revokeAccess(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return answer(data);
        }

        private static GoogleSignInResult answer(Intent data) {
            GoogleSignInAccount account = data != null ? data.getParcelableExtra("googleSignInAccount") : null;
            if (account == null)
                account = chosenAccount;
            if (account == null)
                return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }
    }
}
