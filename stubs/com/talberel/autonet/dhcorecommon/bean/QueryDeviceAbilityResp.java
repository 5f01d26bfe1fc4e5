/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class QueryDeviceAbilityResp {
  public DataBean data;


  public static class DataBean {
    public java.util.List<QueryDeviceAbilityResp.DataBean.DeviceBean> device;
    public java.util.List<QueryDeviceAbilityResp.DataBean.ChannelsBean> channels;

    /**
     * One ability of the device or channel and its state ("on" or "off").
     */
    public static class DeviceBean {
      public String type;
      public String enable;
    }

    public static class ChannelsBean {
      public int channelId;
      public java.util.List<QueryDeviceAbilityResp.DataBean.DeviceBean> detail;
    }
  }
}
