/*
 * Stand-in for the app-monitor SDK's UploadFileRequest (no registry serves the SDK): a file upload
 * for the monitor service, with the folder the file was taken from.
 */
package com.velvara.monitor_mid_service.request;

public class UploadFileRequest extends TelberenRequest {
  private String dirPath;

  public UploadFileRequest(String data) {
    super(data);
  }

  public void setDirPath(String dirPath) {
    this.dirPath = dirPath;
  }
}
