/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetZoomFocusResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetZoomFocusResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<ChannelsBean> channels;

    public static class ChannelsBean {
      public String channelId;
      public String zoomFocus;
    }
  }
}
