/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetSliderCaptchaParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetSliderCaptchaParam {
  /** The kind of captcha asked for ("blockPuzzle"). */
  public String captchaType;
}
