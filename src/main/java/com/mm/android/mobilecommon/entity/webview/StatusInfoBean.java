/*
 * Carries statusHeight, style and show with no accessors; values enter through the three-argument
 * constructor or by serialization.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class StatusInfoBean implements Serializable {
    private int statusHeight;
    private String style;
    private boolean show;

    /**
     * Leaves statusHeight 0, style null and show false.
     */
    public StatusInfoBean() {
    }

    public StatusInfoBean(int statusHeight, String style, boolean show) {
        this.statusHeight = statusHeight;
        this.style = style;
        this.show = show;
    }
}
