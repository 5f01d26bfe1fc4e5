/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetVideoFrameRateResp {
  public DataBean data;

  public static class DataBean {
    public String standard;
    public java.util.List<RemoteChannelsBean> remoteChannels;
  }

  public static class RemoteChannelsBean {
    public int remoteChan;
    public String standard;
  }

}
