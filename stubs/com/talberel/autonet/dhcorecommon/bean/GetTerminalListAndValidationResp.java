/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetTerminalListAndValidationResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetTerminalListAndValidationResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<TerminalsBean> terminals = new java.util.ArrayList<>();
    public boolean validationFlag;

    public static class TerminalsBean {
      public String loginDate;
      public String terminalId;
      public String terminalName;
      public boolean verified;
    }
  }
}
