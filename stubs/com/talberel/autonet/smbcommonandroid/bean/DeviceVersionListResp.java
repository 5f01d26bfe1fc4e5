/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.DeviceVersionListResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class DeviceVersionListResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<DeviceVersionBean> deviceVersionList;
  }

  public static class DeviceVersionBean {
    public String version;
    public boolean canBeUpgrade;
    public UpgradeInfoBean upgradeInfo;
  }

  public static class UpgradeInfoBean {
    public String description;
    public String packageUrl;
    public String version;
  }

}
