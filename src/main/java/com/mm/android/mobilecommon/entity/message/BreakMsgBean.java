/*
 * Holds a single appraise string, read-only and null unless deserialized.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class BreakMsgBean implements Serializable {
    private String appraise;

    public String getAppraise() {
        return appraise;
    }
}
