/*
 * Static access to the signed-in user kept by PreferenceManager: it hands out the auth key, saves
 * users, and decides whether the profile is a driver or a user. A missing key, or any failure
 * while reading it, clears the session and opens the login screen. The profile type is held in a
 * static field, which getProfileType recomputes from the user whenever one exists.
 */
package unnamed;

import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.User;

public class ProfileManager {

    private static String prefName = "pref_" + App.getInstance().getString(R.string.app_name);
    private static String authKey = null;

    /**
     * Returns "" rather than null after forcing a logout. This also covers the case with no saved
     * user, because getUser() then returns null and the call throws.
     */
    public static String getAuthKey() {
        try {
            String key = getUser().getVAuthKey();
            if (key == null) {
                PreferenceManager.getInstance().clearSession();
                ActivityNavigator.openLogin(App.getInstance(), true);
                return "";
            }
            return key;
        } catch (Exception e) {
            e.printStackTrace();
            PreferenceManager.getInstance().clearSession();
            ActivityNavigator.openLogin(App.getInstance(), true);
            return "";
        }
    }

    public static void saveUser(User user) {
        // Users without an auth key are ignored. tripActive is true only for a trip status of
        // exactly "Y" or "Yes", matched case-sensitively.
        if(user != null && user.getVAuthKey() != null) {
            App.getInstance().tripActive = null!=user.geteTripStatus() && (user.geteTripStatus().equals("Y") || user.geteTripStatus().equals("Yes"));
            PreferenceManager.getInstance().setUser(user);
        }
    }

    public enum ProfileType {
        PROFILE_TYPE_USER,
        PROFILE_TYPE_DRIVER;
    }

    private static ProfileType profileType = ProfileType.PROFILE_TYPE_DRIVER;

    public static void setProfileType(ProfileType type) {
        profileType = type;
        // Stored as 0 for driver and 1 for user; getProfileType does not read this stored value
        // back.
        PreferenceManager.getInstance().setUserType(profileType == ProfileType.PROFILE_TYPE_DRIVER ? 0 : 1);
    }

    public static void setAuthKey(String _key) {
        authKey = _key;
    }

    /**
     * Prefers the cached field and falls back to parsing the stored JSON, which can still yield
     * null.
     */
    public static User getUser() {
        if(PreferenceManager.getInstance().user == null)   {
            return PreferenceManager.getInstance().getUser();
        }
        return PreferenceManager.getInstance().user;
    }

    public static User getCachedUser() {
        return PreferenceManager.getInstance().user;
    }

    public static ProfileType getProfileType() {
        if (getUser() != null) {
            // Only a user type of "Passenger", in any letter case, gives the user profile; null or
            // any other value gives driver. With no user, the last value set is kept, which starts
            // as driver.
            profileType = (getUser().getEUserType()!=null &&
                    getUser().getEUserType().equalsIgnoreCase("Passenger")) ?
                    ProfileType.PROFILE_TYPE_USER : ProfileType.PROFILE_TYPE_DRIVER;
        }
        else if(getCachedUser() != null) {
            if(getCachedUser().getEUserType().equalsIgnoreCase("Driver")) {
                profileType = ProfileType.PROFILE_TYPE_DRIVER;
            }
        }
        return profileType;
    }

    public static boolean isDriver() {
        return (getProfileType() == ProfileType.PROFILE_TYPE_DRIVER);
    }

    public static boolean isPhoneVerified(){
        // "Yes" or "Y", in any letter case, counts as verified, whether it comes from the loaded
        // user or the cached one.
        return (getUser() != null && ("Yes".equalsIgnoreCase(getUser().getEPhoneVerified()) || "Y".equalsIgnoreCase(getUser().getEPhoneVerified())))
                || (getCachedUser()!= null && ("Yes".equalsIgnoreCase(getCachedUser().getEPhoneVerified()) || "y".equalsIgnoreCase(getCachedUser().getEPhoneVerified())));
    }
}
