/*
 * Stand-in for the app-monitor SDK's CheckVersionRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class CheckVersionRequest extends TelberenRequest {
  public CheckVersionRequest(String data) {
    super(data);
  }
}
