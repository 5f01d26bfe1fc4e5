/*
 * Read-only needUpdate flag; lacking any setter, it stays false unless deserialization fills it.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class UpdateMessageSubCommandData implements Serializable {
    private boolean needUpdate;

    public boolean getNeedUpdate() {
        return needUpdate;
    }
}
