/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetValidCodeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetValidCodeParam {
    public String account;
    public String type;
    public String captchaVerification;
    public String usage;
    public String areaCode;

    public GetValidCodeParam(String account, String type, String captchaVerification, String usage, String areaCode) {
        this.account = account;
        this.type = type;
        this.captchaVerification = captchaVerification;
        this.usage = usage;
        this.areaCode = areaCode;
    }
}
