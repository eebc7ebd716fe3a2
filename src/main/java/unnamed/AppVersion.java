/*
 * Supplies the app's version name as a fixed string constant rather than reading it from the
 * installed package.
 */
package unnamed;

public class AppVersion {

    public static String getVersionName() {
        return "2.29.1";
    }

}
