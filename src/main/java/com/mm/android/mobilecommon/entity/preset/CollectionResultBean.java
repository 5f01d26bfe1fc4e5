package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;

public class CollectionResultBean implements Serializable {
    private String code;
    private int index;

    public void setCode(String code) {
        this.code = code;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
