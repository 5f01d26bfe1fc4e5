/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.ChannelSirenQueryResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class ChannelSirenQueryResp {
  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public int time;
    public String whiteLight;

    public int getTime() {
      return time;
    }

    public String getWhiteLight() {
      return whiteLight;
    }
  }
}
