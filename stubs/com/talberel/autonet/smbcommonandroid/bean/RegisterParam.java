/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.RegisterParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class RegisterParam {
    public String account;
    public String password;
    public String validCode;
    public String type;
    public String areaCode;
    public String country;
}
