/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.VideoSearchParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class VideoSearchParam {
  public String endTime;
  public int channelId;
  public String deviceId;
  public String streamType;
  public java.util.List<?> eventList;
  public java.util.List<String> extraEventList;
  public boolean filterLFR;
  public String sn;
  public int areaId;
  public String beginTime;
}
