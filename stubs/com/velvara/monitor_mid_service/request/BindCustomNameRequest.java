/*
 * Stand-in for the app-monitor SDK's BindCustomNameRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class BindCustomNameRequest extends TelberenRequest {
  public BindCustomNameRequest(String data) {
    super(data);
  }
}
