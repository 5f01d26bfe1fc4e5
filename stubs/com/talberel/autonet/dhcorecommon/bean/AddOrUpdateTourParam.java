/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.AddOrUpdateTourParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class AddOrUpdateTourParam {
  public String deviceId;
  public int channelId;
  public int index;
  public String oldName;
  public String name;
  public java.util.List<com.mm.android.mobilecommon.entity.preset.CruisePresetListElement> presets;
  public int presetCount;
  public String mode;
  public String console;
}
