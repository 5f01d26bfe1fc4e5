/*
 * Stand-in for the app-monitor SDK's ReportUserDeviceRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class ReportUserDeviceRequest extends TelberenRequest {
  public ReportUserDeviceRequest(String data) {
    super(data);
  }
}
