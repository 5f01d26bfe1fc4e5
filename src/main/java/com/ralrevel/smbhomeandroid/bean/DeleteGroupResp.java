/*
 * Answer to deleting device groups.
 */
package com.ralrevel.smbhomeandroid.bean;

public class DeleteGroupResp extends BaseResp {
}
