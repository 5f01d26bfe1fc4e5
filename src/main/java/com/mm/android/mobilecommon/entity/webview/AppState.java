/*
 * Holds a single state string for the web view, with a getter and setter.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class AppState implements Serializable {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
