/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetNightVisionModeParam {
  public String channelId;
  public String deviceId;
  public String mode;
  public ModesExBean modesEx;

  public static class ModesExBean {
    public FullColorBean FullColor;
    public IntelligentBean Intelligent;
    public InfraredBean Infrared;

    public void setInfrared(InfraredBean infrared) {
      Infrared = infrared;
    }
  }

  public static class IntelligentBean {
    public String mode;
    public int whiteLightValue;
  }

  public static class FullColorBean {
    public String mode;
    public int whiteLightValue;
  }

  public static class InfraredBean {
    public String mode;
    public int whiteLightValue;
  }
}
