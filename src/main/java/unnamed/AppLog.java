/*
 * Forwards messages to android.util.Log at debug, info and verbose levels; String.valueOf makes a
 * null message log as the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class AppLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
