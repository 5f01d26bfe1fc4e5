/*
 * Request to create a device group with a name.
 */
package com.ralrevel.smbhomeandroid.bean;

public class AddGroupParam {
    public String name;
}
