/*
 * Request for the unread message counts of these message types (comma-separated).
 */
package com.ralrevel.smbhomeandroid.bean;

public class GetUnReadNumParam {
    public String msgType;
    public String companyId;
    public String searchAll;
}
