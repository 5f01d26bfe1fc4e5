/*
 * An index and type pair: setIndex can change the index, while the type can only be read and
 * starts as null.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class IndexInfo implements Serializable {
    private int index;
    private String type;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }
}
