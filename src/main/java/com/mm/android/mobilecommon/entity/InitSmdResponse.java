/*
 * Collects a long result and a session string through setters; the fields are private and the
 * class has no getters.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class InitSmdResponse implements Serializable {
    private long result;
    private String session;

    public void setResult(long result) {
        this.result = result;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
