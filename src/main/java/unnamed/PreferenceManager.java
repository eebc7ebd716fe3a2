/*
 * Singleton store for session data in a private SharedPreferences file: the signed-in user, the
 * user type, cancel reasons, and several ids and tokens. Each value is mirrored in a public field.
 * load fills the fields from the file, and each setter updates its field at once and writes the
 * file on a new background thread. A read from the file right after a setter can therefore still
 * see the old value, while the field is already current. clearSession, logout and load keep the
 * fields and the file in step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.CancelReasonsModel;
import com.melrivia.android.models.User;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public class PreferenceManager {

    /**
     * Keys inside the preferences file; renaming one leaves values saved under the old key unread.
     */
    private final String keyIsLogin = "IS_LOGIN";
    private final String keyJsonUser = "key_json_user";
    private final String keyFirebaseToken = "firebasetoken";
    private final String keyStaticId = "staticId";
    private final String keyOppnetImage = "oppnetImage";
    private final String keyIRidePointId = "iRidePointId";
    private final String keyIRideId = "iRideId";
    private final String keyUserType = "user_type";
    private final String keyCancelReasons = "cancel_reasons";

    /**
     * Built from the app name when the class is loaded, so the App instance must already exist by
     * then.
     */
    public static final String PREF_NAME = "pref_" + App.getInstance().getString(R.string.app_name);
    private static PreferenceManager instance;
    /**
     * Static, so every instance reads and writes the one file opened by the constructor.
     */
    private static SharedPreferences prefs;
    private Context context;

    public User user; //cache
    public ArrayList<CancelReasonsModel> cancelReasons;

    public boolean loggedIn = false;
    public int userType = 0;
    public String firebaseToken = "";
    public String staticId = "";
    public String oppnetImage = "";
    public String iRidePointId = "";
    public String iRideId = "";



    /**
     * Private, so instances are created only through initInstance.
     */
    private PreferenceManager(Context context) { prefs = context.getSharedPreferences(PREF_NAME , Context.MODE_PRIVATE); this.context = context; }
    public static PreferenceManager getInstance() { return App.getInstance().getPreferenceManager(); }

    /**
     * Creating the instance also loads the cached fields from the file.
     */
    public static PreferenceManager initInstance(Context context) {
        // Only the first call creates and loads the instance; later calls ignore their Context and
        // return the same object.
        if (null == instance) {
            instance = new PreferenceManager(context);
            instance.load();
        }
        return instance;
    }

    private String getString(final String key, String _default) {return prefs.getString(key, _default);}
    /**
     * The edit runs on a fresh thread and apply then persists it asynchronously, so the caller
     * never waits on disk.
     */
    private void putIntAsync(final String key, final int value) { new Thread(new Runnable() {@Override public void run() {SharedPreferences.Editor editor = prefs.edit();editor.putInt(key, value);editor.apply();}}).start();}
    private boolean getBoolean(final String key, boolean _default) {return prefs.getBoolean(key, _default);}

    private void putStringAsync(final String key, final  String value) { new Thread(new Runnable() {@Override public void run() {SharedPreferences.Editor editor = prefs.edit();editor.putString(key, value);editor.apply();}}).start();}

    /**
     * Falls back to the current value of loggedIn when the key is missing.
     */
    private boolean getLoginStatus() {return getBoolean(keyIsLogin, loggedIn);}
    private String getFirebaseToken() {return  getString(keyFirebaseToken, "");}
    private String getStaticId() {return  getString(keyStaticId, "");}
    private String getOppnetImage() {return  getString(keyOppnetImage, "");}
    private String getIRidePointId() {return  getString(keyIRidePointId, "");}
    private String getIRideId() {return  getString(keyIRideId, "");}

    /**
     * An empty or blank stored string means no user, which is also what setUser(null) writes.
     */
    private User loadUser() {String json = getString(keyJsonUser, "");if (null == json || json.trim().isEmpty()) return null;return new Gson().fromJson(json, User.class);}

    /**
     * Returns an empty list rather than null when nothing is stored or the JSON parses to null.
     */
    private ArrayList<CancelReasonsModel> loadCancelReasons(){
        String json = getString(keyCancelReasons, "");
        if (null == json || json.trim().isEmpty())
            return new ArrayList<>();
        ArrayList<CancelReasonsModel> cancelReasons = new Gson().fromJson(json,  new TypeToken<ArrayList<CancelReasonsModel>>() {}.getType());
        if (cancelReasons == null){
            cancelReasons = new ArrayList<>();
        }
        return cancelReasons;
    }





    /**
     * 0 is also the default when nothing is stored; ProfileManager writes 0 for a driver and 1
     * otherwise.
     */
    public void setUserType(int userType) {putIntAsync(keyUserType, userType);this.userType = userType;}

    /**
     * null is stored as an empty string, which loadUser reads back as null.
     */
    public void setUser(User user) {
        Gson serializer = new Gson();
        String json;
        if (user == null) json = "";
        else json = serializer.toJson(user);
        putStringAsync(keyJsonUser, json);
        this.user = user;
    }


    public void setFirebaseToken(String token) {putStringAsync(keyFirebaseToken, token);this.firebaseToken = token;}
    /**
     * Uses the same empty-string convention as setUser; the field can be null until the next load
     * turns it into an empty list.
     */
    public void setCancelReasons(ArrayList<CancelReasonsModel> cancelReasons) {
        Gson serializer = new Gson();
        String json;
        if (cancelReasons == null) json = "";
        else json = serializer.toJson(cancelReasons);
        putStringAsync(keyCancelReasons, json);
        this.cancelReasons = cancelReasons;
    }

    /**
     * Wipes the whole file but keeps the user type. The type is saved first, logout cancels
     * location work and clears the user, and load resets every field to its default. setUserType
     * then writes the saved type back.
     */
    public void clearSession(){
        int userType = this.userType;
        prefs.edit().clear().apply();
        logout();
        // Reloads from the emptied file so the cached fields return to their defaults.
        load();
        setUserType(userType);
    }


    public void setStaticId(String staticId) {putStringAsync(keyStaticId, staticId);this.staticId = staticId;}



    /**
     * Refreshes every cached field from the file before returning.
     */
    public void load() {
        // getLoginStatus uses the current value of loggedIn as its default, so it is read before
        // anything else changes it.
        loggedIn = getLoginStatus();
        userType = prefs.getInt(keyUserType, 0);
        firebaseToken = getFirebaseToken();
        user = loadUser();
        staticId = getStaticId();
        oppnetImage = getOppnetImage();
        iRidePointId = getIRidePointId();
        iRideId = getIRideId();
        cancelReasons = loadCancelReasons();
    }

    public void setOppnetImage(String oppnetImage) {putStringAsync(keyOppnetImage, oppnetImage);this.oppnetImage = oppnetImage;}

    /**
     * Cancels WorkManager work tagged SendLocation before clearing the user, so background
     * location sending stops with the session; other fields are kept.
     */
    public void logout() {
        WorkManager.getInstance(context).cancelAllWorkByTag("SendLocation");
        setUser((User) null);
    }

    public void setIRidePointId(String idString) {
        putStringAsync(keyIRidePointId, idString);
        this.iRidePointId = idString;
    }

    /**
     * Unlike the user field, this parses the stored JSON on every call and returns a new object;
     * ProfileManager falls back to it when the field is null.
     */
    public User getUser() {
        return loadUser();
    }

    public void setIRideId(String idString) {
        putStringAsync(keyIRideId, idString);
        this.iRideId = idString;
    }
}
