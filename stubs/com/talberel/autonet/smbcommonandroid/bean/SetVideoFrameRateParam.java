/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.SetVideoFrameRateParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class SetVideoFrameRateParam {
  public String deviceId;
  public java.util.List<RemoteChannelsBean> remoteChannels = new java.util.ArrayList<>();
  public String standard;

  public static class RemoteChannelsBean {
    public int remoteChan;
    public String standard;
  }
}
