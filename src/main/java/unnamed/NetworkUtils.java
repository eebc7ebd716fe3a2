package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check shared by the screens before they call the backend.
 */
public class NetworkUtils {

    /**
     * True when there is an active network that reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A fragment's getActivity() is null before it is attached (e.g. a ViewPager page made visible)
        ConnectivityManager connMgr = (ConnectivityManager) (context != null ? context : com.melrivia.android.App.getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr == null ? null : connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
