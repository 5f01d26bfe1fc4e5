/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class DeviceStorageResp {
  public DataBean data;

  public static class DataBean {
    public long totalBytes;
    public String type;
    public long usedBytes;
  }
}
