/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class RecordTypeQueryResp {
  public java.util.List<DataBean> data = new java.util.ArrayList<>();

  public static class DataBean {
    public String category;
    public java.util.List<String> events = new java.util.ArrayList<>();
    public String name;
  }
}
