/*
 * Logs each traced point with the milliseconds since the app's process started and since the
 * point before, in debuggable builds only (the app config's debug switch).
 */
package app.provider2;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.mm.android.mobilecommon.utils.LogUtil;

import app.provider.TraceProvider;
import session.AppManager2;

public class TraceProviderImpl implements TraceProvider {

    private static final String TAG = "Trace";

    private long lastPointTime = Process.getStartElapsedRealtime();

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isTraceEnabled() {
        return AppManager2.getSettings().isDebug();
    }

    @Override
    public synchronized void trace(String point) {
        if (!isTraceEnabled()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        LogUtil.d(TAG, point + ": " + (now - Process.getStartElapsedRealtime()) + " ms since start, " + (now - lastPointTime) + " ms since last point");
        lastPointTime = now;
    }

    @Override
    public void mark(String point) {
        trace(point);
    }
}
