/*
 * Stand-in for the app-monitor SDK's EventClickRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class EventClickRequest extends TelberenRequest {
  public EventClickRequest(String data) {
    super(data);
  }
}
