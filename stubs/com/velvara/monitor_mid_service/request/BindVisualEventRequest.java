/*
 * Stand-in for the app-monitor SDK's BindVisualEventRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class BindVisualEventRequest extends TelberenRequest {
  public BindVisualEventRequest(String data) {
    super(data);
  }
}
