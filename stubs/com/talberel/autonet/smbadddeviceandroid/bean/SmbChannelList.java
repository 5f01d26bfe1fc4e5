/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbChannelList {
  public java.util.List<com.ralrevel.bean.LinkedChanelEntity> channelList = new java.util.ArrayList<>();
}
