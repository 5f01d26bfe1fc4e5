/*
 * Stand-in for the app-monitor SDK's MicroReportDataRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class MicroReportDataRequest extends TelberenRequest {
  public MicroReportDataRequest(String data) {
    super(data);
  }
}
