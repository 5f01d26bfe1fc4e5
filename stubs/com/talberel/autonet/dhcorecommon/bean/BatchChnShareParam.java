/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchChnShareParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchChnShareParam {
  public String account;
  public String areaCode;
  public String deviceId;
  public String catalog;
  public String permission;
  public java.util.List<BatchChnShareParam.ChnShareInfosBean> chnShareInfos;

  public static class ChnShareInfosBean {
    public String channelName;
    public String channelId;
    public String permission;

    public ChnShareInfosBean() {
    }

    public ChnShareInfosBean(String channelName, String channelId, String permission) {
      this.channelName = channelName;
      this.channelId = channelId;
      this.permission = permission;
    }
  }
}
