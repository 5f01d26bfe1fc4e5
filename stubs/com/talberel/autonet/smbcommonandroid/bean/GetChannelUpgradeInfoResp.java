/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetChannelUpgradeInfoResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetChannelUpgradeInfoResp {
  public DataBean data;

  public static class DataBean {
    public String channelSn;
    public String currentVersion;
    public String description;
    public String latestVersion;
    public String packageUrl;
    public Boolean upgrade;
  }
}
