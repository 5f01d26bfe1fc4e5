/*
 * Stand-in for the app-monitor SDK's CrashRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class CrashRequest extends TelberenRequest {
  public CrashRequest(String data) {
    super(data);
  }
}
