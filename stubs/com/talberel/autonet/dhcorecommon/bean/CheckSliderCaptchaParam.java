/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.CheckSliderCaptchaParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class CheckSliderCaptchaParam {
  /** The kind of captcha checked ("blockPuzzle"). */
  public String captchaType;
  /** The point the block was dragged to, as JSON ({"x":..,"y":..}). */
  public String pointJson;
  /** The token of the puzzle the point answers. */
  public String token;
}
