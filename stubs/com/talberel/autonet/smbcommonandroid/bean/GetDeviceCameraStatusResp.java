/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceCameraStatusResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceCameraStatusResp {
  public DataBean data;

  public static class DataBean {
    public String status;
  }

}
