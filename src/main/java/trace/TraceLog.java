/*
 * One line of the app's trace log: milestones of the H5 pages and of the main screen's start-up,
 * written under the TraceLog tag.
 */
package trace;

import com.mm.android.mobilecommon.utils.LogUtil;

public class TraceLog {

    private static final String TAG = "TraceLog";

    public static void log(String message) {
        LogUtil.i(TAG, message);
    }
}
