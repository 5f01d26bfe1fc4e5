/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetSliderCaptchaResp {
  public DataBean data;

  public static class DataBean {
    public String repCode;
    public RepDataBean repData;

    public static class RepDataBean {
      public String jigsawImageBase64;
      public String originalImageBase64;
      /** Names the puzzle; its check carries it back. */
      public String token;
    }
  }
}
