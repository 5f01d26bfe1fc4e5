/*
 * The current notice for a logged-in account.
 */
package com.ralrevel.smbhomeandroid.bean;

public class GetNoticeAuthResp extends BaseResp {
    public DataBean data;

    /** A notice: its id, type, content (JSON with a page per language) and the page it opens. */
    public static class DataBean {
        public String id;
        public String type;
        public String content;
        public String redirectContent;
    }
}
