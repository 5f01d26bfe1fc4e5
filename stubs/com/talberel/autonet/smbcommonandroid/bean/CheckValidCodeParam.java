/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class CheckValidCodeParam {
    public String account;
    public String areaCode;
    public String validCode;
    public String type;
    public String usage;
}
