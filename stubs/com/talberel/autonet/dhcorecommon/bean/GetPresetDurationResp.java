/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetPresetDurationResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetPresetDurationResp {
  /**
   * [min, max] stay at a cruise point, in seconds.
   */
  public com.google.gson.JsonElement data;
}
