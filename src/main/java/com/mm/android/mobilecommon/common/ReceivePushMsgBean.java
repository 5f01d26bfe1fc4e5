/*
 * A serializable holder for a pushed message's title and content: two strings that are written and
 * read through setters and getters, and null until set.
 */
package com.mm.android.mobilecommon.common;

import java.io.Serializable;

public class ReceivePushMsgBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
