/*
 * Stand-in for the app-monitor SDK's EventSceneRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class EventSceneRequest extends TelberenRequest {
  public EventSceneRequest(String data) {
    super(data);
  }
}
