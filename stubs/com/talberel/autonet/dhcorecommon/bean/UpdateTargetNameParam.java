/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.UpdateTargetNameParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class UpdateTargetNameParam {
  public java.util.List<String> deviceIds;
  public String fromUserId;
  public String targetUserId;
  public String name;
}
