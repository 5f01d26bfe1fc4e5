/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchDelChnShareParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchDelChnShareParam {
  public String deviceId;
  public String targetOpenUserId;
  public java.util.List<String> channelIdList;
}
