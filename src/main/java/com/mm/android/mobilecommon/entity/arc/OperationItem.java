/*
 * Read-only pair of a trigger string and an action string, both null until filled.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class OperationItem implements Serializable {
    private String trigger;
    private String action;

    public String getTrigger() {
        return trigger;
    }

    public String getAction() {
        return action;
    }
}
