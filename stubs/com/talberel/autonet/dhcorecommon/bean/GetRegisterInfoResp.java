/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetRegisterInfoResp {
  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public String product;

    public String getProduct() {
      return product;
    }
  }
}
