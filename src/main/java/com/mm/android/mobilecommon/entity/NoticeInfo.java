/*
 * Mutable id, url and type strings, each with a getter and setter; no field is checked, so empty
 * or null values pass through.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    private String id;
    private String url;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
