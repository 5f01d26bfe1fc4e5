/*
 * Answer to renaming a device group.
 */
package com.ralrevel.smbhomeandroid.bean;

public class ModifyGroupNameResp extends BaseResp {
}
