/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetNightVisionModeResp {

  public static class DataBean {
    public BindingBean binding;
    public String mode;
    public String modes;
    public ModesExBean modesEx;

    public static class BindingBean {
      public ItemWhiteLightBean itemWhiteLight;
      public SbWhiteLightBean sbWhiteLight;

      public static class SbWhiteLightBean {
        public int progress;
      }

      public static class ItemWhiteLightBean {
      }
    }
  }

  public static class ModesExBean {
    public FullColorBean FullColor;
    public InfraredBean Infrared;
    public IntelligentBean Intelligent;
    public FullColorBean fullColor;
    public InfraredBean infrared;
    public IntelligentBean intelligent;

    public static class FullColorBean {
      public String mode;
      public String modes;
      public String whiteLightValue;
    }

    public static class InfraredBean {
      public String mode;
      public String modes;
      public String whiteLightValue;
    }

    public static class IntelligentBean {
      public String mode;
      public String modes;
      public String whiteLightValue;
    }
  }

  public static class IntelligentBean {
    public String mode;
    public java.util.List modes;
    public String whiteLightValue;
  }

  public static class InfraredBean {
    public String mode;
    public java.util.List modes;
    public String whiteLightValue;
  }

  public static class FullColorBean {
    public String mode;
    public java.util.List modes;
    public String whiteLightValue;
  }
}
