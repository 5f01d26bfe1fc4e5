/*
 * Stand-in for the app-monitor SDK's DownloadApkRequest (no registry serves the SDK): a report of this
 * kind for the monitor service.
 */
package com.velvara.monitor_mid_service.request;

public class DownloadApkRequest extends TelberenRequest {
  public DownloadApkRequest(String data) {
    super(data);
  }
}
