/*
 * Stand-in for the app-monitor SDK's StartUpRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class StartUpRequest extends TelberenRequest {
  public StartUpRequest(String data) {
    super(data);
  }
}
