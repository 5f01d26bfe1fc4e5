/*
 * Stand-in for the app-monitor SDK's ViewSwitchRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class ViewSwitchRequest extends TelberenRequest {
  public ViewSwitchRequest(String data) {
    super(data);
  }
}
