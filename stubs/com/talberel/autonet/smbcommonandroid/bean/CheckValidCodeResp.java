/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class CheckValidCodeResp {
    public String code;
    public String msg;
    public boolean success;
}
