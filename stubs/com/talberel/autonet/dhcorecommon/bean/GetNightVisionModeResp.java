/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetNightVisionModeResp {
  public java.util.List<DataBean> data;

  public static class DataBean implements java.io.Serializable {
    public String mode;
    public java.util.List<String> modes = new java.util.ArrayList<>();
    public ModesExBean modesEx;
  }

  public static class ModesExBean implements java.io.Serializable {
    public FullColorBean FullColor;
    public InfraredBean Infrared;
    public IntelligentBean Intelligent;

    public FullColorBean getFullColor() {
      return FullColor;
    }

    public InfraredBean getInfrared() {
      return Infrared;
    }

    public IntelligentBean getIntelligent() {
      return Intelligent;
    }
  }

  public static class IntelligentBean implements java.io.Serializable {
    public String mode;
    public java.util.List<String> modes = new java.util.ArrayList<>();
    public String whiteLightValue;
  }

  public static class InfraredBean implements java.io.Serializable {
    public String mode;
    public java.util.List<String> modes = new java.util.ArrayList<>();
    public String whiteLightValue;
  }

  public static class FullColorBean implements java.io.Serializable {
    public String mode;
    public java.util.List<String> modes = new java.util.ArrayList<>();
    public String whiteLightValue;
  }
}
