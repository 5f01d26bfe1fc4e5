/*
 * What every home-service answer carries: whether the call succeeded, and the error code and
 * text when it did not.
 */
package com.ralrevel.smbhomeandroid.bean;

public class BaseResp {
    public boolean success;
    public String code;
    public String desc;
}
