/*
 * Answer to taking devices or channels out of a group.
 */
package com.ralrevel.smbhomeandroid.bean;

public class DeleteGroupChannelsResp extends BaseResp {
}
