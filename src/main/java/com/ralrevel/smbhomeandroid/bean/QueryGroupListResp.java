/*
 * The user's device groups; each entry has the fields of GroupEntity.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class QueryGroupListResp extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public List<Object> groupList;
    }
}
