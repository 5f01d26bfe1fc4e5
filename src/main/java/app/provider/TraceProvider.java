/*
 * Marks points of the start-up and of opening a live view, so the time each step takes shows in
 * the log. One provider serves getTraceProvider, getTracer, getTraceService and
 * getStartupTracker of AppManager2.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface TraceProvider extends IBaseProvider {

    boolean isTraceEnabled();

    void trace(String point);

    void mark(String point);
}
