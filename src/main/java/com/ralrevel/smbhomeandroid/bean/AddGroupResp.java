/*
 * Answer to creating a device group: the new group's id.
 */
package com.ralrevel.smbhomeandroid.bean;

public class AddGroupResp extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public String id;
    }
}
