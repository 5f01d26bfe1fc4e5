/*
 * Stand-in for the app-monitor SDK's GetVisualEventRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class GetVisualEventRequest extends TelberenRequest {
  public GetVisualEventRequest(String data) {
    super(data);
  }
}
