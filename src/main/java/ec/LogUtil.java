/*
 * Log lines of the micro-app (mini-program) host under one tag.
 */
package ec;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "MicroApp";

    private LogUtil() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
