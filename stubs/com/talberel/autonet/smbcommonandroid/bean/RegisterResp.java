/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.RegisterResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class RegisterResp {
    public boolean success;
}
