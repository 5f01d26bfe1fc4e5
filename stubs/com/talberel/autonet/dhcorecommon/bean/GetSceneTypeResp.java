/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetSceneTypeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetSceneTypeResp {
  public DataBean data;

  public static class DataBean {
    public String sceneType;
  }
}
