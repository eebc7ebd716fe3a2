/*
 * Lists the two location permissions the app requests and checks the results of a permission
 * request.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

abstract public class LocationPermissions {

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * An empty result array counts as not granted; otherwise every entry must be
     * PERMISSION_GRANTED.
     */
    public static boolean allGranted(int[] grantResults){
        if(grantResults.length<1){
            return  false;
        }else {
            for (int permissionResult : grantResults) {
                if(permissionResult!= PackageManager.PERMISSION_GRANTED)
                    return  false;
            }
        }
        return true;
    }
}
