/*
 * Answer to reordering the device groups.
 */
package com.ralrevel.smbhomeandroid.bean;

public class ModifyGroupSortResp extends BaseResp {
}
