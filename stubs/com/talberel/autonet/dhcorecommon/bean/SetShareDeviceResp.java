/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetShareDeviceResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetShareDeviceResp {
  public DataBean data;

  public static class DataBean {
    public String permission;
    public String targetAccount;
    public String targetAvatar;
    public String targetOpenUserId;
    public String targetUserName;
  }
}
