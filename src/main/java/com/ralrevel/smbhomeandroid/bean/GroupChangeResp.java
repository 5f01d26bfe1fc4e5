/*
 * Answer to moving devices or channels into a group.
 */
package com.ralrevel.smbhomeandroid.bean;

public class GroupChangeResp extends BaseResp {
}
