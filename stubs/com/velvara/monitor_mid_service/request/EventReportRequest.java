/*
 * Stand-in for the app-monitor SDK's EventReportRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class EventReportRequest extends TelberenRequest {
  public EventReportRequest(String data) {
    super(data);
  }
}
