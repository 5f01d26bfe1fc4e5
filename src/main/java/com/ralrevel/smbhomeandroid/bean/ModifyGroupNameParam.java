/*
 * Request to rename the group with this id.
 */
package com.ralrevel.smbhomeandroid.bean;

public class ModifyGroupNameParam {
    public String id;
    public String name;
}
