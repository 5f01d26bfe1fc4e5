/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDoorBellMusicResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDoorBellMusicResp {
  public static class ListBean {
    public int index;
    public String name;
    public String type;
    public String state;
    public String relateType;
    public String ringMode;
  }

  public DataBean data;

  public static class DataBean {
    public java.util.List<ListBean> list;
    public int ringIndex;
  }
}
