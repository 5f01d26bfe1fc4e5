package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;

public class CollectionResultBean implements Serializable {
    private String code;
    private int index;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The result code as a number (10000 success); a missing or non-numeric code gives -1.
     */
    public int getCode() {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
