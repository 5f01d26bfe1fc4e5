/*
 * Request for the current notice of a logged-in account.
 */
package com.ralrevel.smbhomeandroid.bean;

public class GetNoticeAuthParam {
    public String clientType;
    public String clientVersion;
    public String countryCode;
    public String language;
    public String zoneOffset;
    public String productType;
    public String account;
    public String areaCode;
}
