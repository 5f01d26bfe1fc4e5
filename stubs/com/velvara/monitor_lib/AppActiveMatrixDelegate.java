/*
 * Stand-in for the app-monitor library's AppActiveMatrixDelegate (no registry serves it): keeps the
 * listeners that want to hear when the app comes to the foreground or goes to the background. The
 * library's own activity tracking is not part of this build, so no change is reported to them.
 */
package com.velvara.monitor_lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppActiveMatrixDelegate {
  public static final AppActiveMatrixDelegate INSTANCE = new AppActiveMatrixDelegate();

  public interface ForegroundListener {
    void onForegroundChanged(boolean isForeground);
  }

  private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(ForegroundListener listener) {
    listeners.add(listener);
  }
}
