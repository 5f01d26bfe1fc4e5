/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetOpenDoorRecordResp {
  public DataBean data;


  public static class DataBean {
    public java.util.List<_DataBean> data;


    public static class _DataBean {
      public String recordId;
      public String openTime;
      public String openType;
    }
  }
}
