/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GreyListResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GreyListResp {
  public DataBean data;
  public boolean success;

  public static class DataBean {
    public java.util.List<ConfigListBean> configList = new java.util.ArrayList<>();
    public String imgViewUrl;

    public static class ConfigListBean {
      public String configValues;
      public String functionCode;
      public boolean grey;
    }
  }
}
