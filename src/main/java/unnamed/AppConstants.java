package unnamed;

/**
 * Shared log tag of the trip screens.
 */
public class AppConstants {

    public static final String TAG = "mytag";
}
