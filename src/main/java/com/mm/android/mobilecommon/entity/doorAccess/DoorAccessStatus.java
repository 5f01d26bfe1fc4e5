/*
 * Door access state as two ints, a status code and an unlock hold interval; both are read-only and
 * stay 0 unless deserialized.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

import java.io.Serializable;

public class DoorAccessStatus implements Serializable {
    private int statusCode;
    private int unlockHoldInterval;

    public int getStatusCode() {
        return statusCode;
    }

    public int getUnlockHoldInterval() {
        return unlockHoldInterval;
    }
}
