/*
 * Carries one doorbell id, set through its only method; there is no getter.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;

public class RelateChimeInfo implements Serializable {
    private String doorbellId;

    public void setDoorbellId(String doorbellId) {
        this.doorbellId = doorbellId;
    }
}
