/*
 * Request for the current notice without a login: who asks (client, version, country,
 * language, time zone, product).
 */
package com.ralrevel.smbhomeandroid.bean;

public class GetNoticeNoAuthParam {
    public String clientType;
    public String clientVersion;
    public String countryCode;
    public String language;
    public String zoneOffset;
    public String productType;
}
