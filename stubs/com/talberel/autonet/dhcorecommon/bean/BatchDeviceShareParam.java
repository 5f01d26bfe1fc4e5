/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchDeviceShareParam {
  public java.util.List<BatchDeviceShareParam.ShareDeviceInfosBean> shareDeviceInfos;
  public String targetUserId;
  public String targetOwnerId;

  public static class ShareDeviceInfosBean {
  }
}
