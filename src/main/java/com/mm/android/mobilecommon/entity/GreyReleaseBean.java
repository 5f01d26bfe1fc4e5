/*
 * A read-only pair of a code and a grey flag; the flag reads false when no value was set.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class GreyReleaseBean implements Serializable {
    private String code;
    private boolean isGrey;

    public String getCode() {
        return code;
    }

    public boolean isGrey() {
        return isGrey;
    }
}
