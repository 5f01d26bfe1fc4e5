/*
 * Holds one system message as plain serializable data: a numeric id, title, content, an image
 * link, a link and a time, each stored exactly as given with no checks or conversion.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UniSystemMessageInfo implements Serializable {
    /**
     * Defaults to 0 until setId runs, so an unset id cannot be told apart from a real id of 0.
     */
    private long id;
    private String title;
    private String content;
    private String imgURL;
    private String URL;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
