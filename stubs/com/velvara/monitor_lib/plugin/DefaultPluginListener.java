/*
 * Stand-in for the app-monitor library's DefaultPluginListener (no registry serves it): the base of
 * a monitor plugin's listener. It does nothing with a trace by itself; subclasses report it.
 */
package com.velvara.monitor_lib.plugin;

import android.content.Context;

import com.velvara.monitor_lib.AppActiveMatrixDelegate;

import callback.TraceCallback;
import event.TraceEvent;

public abstract class DefaultPluginListener implements AppActiveMatrixDelegate.ForegroundListener {
  public DefaultPluginListener(Context context) {
  }

  public void handleTrace(TraceEvent traceEvent, TraceCallback callback) {
  }
}
