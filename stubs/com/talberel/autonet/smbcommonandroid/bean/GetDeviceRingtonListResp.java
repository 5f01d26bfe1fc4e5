/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceRingtonListResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceRingtonListResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<ListBean> list = new java.util.ArrayList<>();
    public int ringIndex;

    public static class ListBean {
      public int index;
      public String name;
      public String ringMode;
      public String state;
      public String type;
    }
  }
}
