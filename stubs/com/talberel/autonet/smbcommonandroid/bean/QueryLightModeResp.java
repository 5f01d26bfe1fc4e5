/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryLightModeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryLightModeResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<TypesBean> types;
  }

  public static class TypesBean {
    public String type;
    public String mode;
    public java.util.List<String> modes;
  }

}
