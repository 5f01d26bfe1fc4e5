/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetLanguageLatestVersionResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetLanguageLatestVersionResp {
  public java.util.List<DataBean> data;

  public static class DataBean {
    public String languageType;
    public String nativeLanguageType;
    public String packageName;
    public String ossUrl;
    public String packageVersion;
    public String packageType;
    public String deviceClass;
    public boolean isDeviceConfig;
    public boolean isNeedUpgrade;
  }

}
