/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetTerminalListByAccountResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetTerminalListByAccountResp {
  public DataBean data;

  public static class DataBean {
    public int maxTerminal;
    public java.util.List<TerminalListBean> terminalList = new java.util.ArrayList<>();

    public static class TerminalListBean {
      public String loginDate;
      public String terminalId;
      public String terminalName;
      public boolean verified;
    }
  }
}
