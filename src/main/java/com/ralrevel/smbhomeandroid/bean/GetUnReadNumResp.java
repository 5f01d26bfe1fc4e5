/*
 * Unread message count per message type.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class GetUnReadNumResp extends BaseResp {
    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public String count;
    }
}
