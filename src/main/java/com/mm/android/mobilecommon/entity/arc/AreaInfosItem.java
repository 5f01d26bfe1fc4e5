/*
 * Holds only an area index, which is read-only and stays 0 until filled.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class AreaInfosItem implements Serializable {
    private int index;

    public int getIndex() {
        return index;
    }
}
