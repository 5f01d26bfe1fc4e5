/*
 * An immutable menu entry that holds only its index, fixed in the constructor.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class NewMenuItem implements Serializable {
    private int index;

    public NewMenuItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
