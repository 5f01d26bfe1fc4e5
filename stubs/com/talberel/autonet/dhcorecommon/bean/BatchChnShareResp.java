/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchChnShareResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchChnShareResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<SuccessShareChnListBean> successShareChnList = new java.util.ArrayList<>();
    public java.util.List<SuccessShareChnListBean> failShareChnList = new java.util.ArrayList<>();
    public String targetAccount;
    public String targetAvatar;
    public String targetOpenUserId;
    public String targetUserName;

    public static class SuccessShareChnListBean {
      public String channelId;
      public String channelName;
      public String permission;
    }
  }
}
