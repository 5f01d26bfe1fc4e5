/*
 * Stand-in for the app-monitor SDK's TelberenRequest (no registry serves the SDK): one report for the
 * monitor service, its data, the creation times of the events it carries, the trace it belongs to
 * and, for file transfers, the URL and local file.
 */
package com.velvara.monitor_mid_service.request;

import java.util.ArrayList;
import java.util.List;

public class TelberenRequest {
  private String data;
  private List<Long> createdTimes = new ArrayList<>();
  private String traceName;
  private String downloadUrl;
  private String filePath;

  public TelberenRequest(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public List<Long> getCreatedTimes() {
    return createdTimes;
  }

  public void setCreatedTimes(List<Long> createdTimes) {
    this.createdTimes = createdTimes;
  }

  public String getTraceName() {
    return traceName;
  }

  public void setTraceName(String traceName) {
    this.traceName = traceName;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }
}
