/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class AppealDeviceUnbindHistoryResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<PageDataBean> pageData = new java.util.ArrayList<>();

    public static class PageDataBean {
      public String devicePicUrl;
      public String id;
      public String serialNo;
      public String status;
      public String updateTime;
    }
  }
}
