/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.PTZStepMoveParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class PTZStepMoveParam {
  public String deviceId;
  public int operation;
  public int step;
  public String channelId;
  public Boolean continuous;
}
