/*
 * Read-only mode and name strings, with no setters or constructor.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class Resolution implements Serializable {
    private String mode;
    private String name;

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }
}
