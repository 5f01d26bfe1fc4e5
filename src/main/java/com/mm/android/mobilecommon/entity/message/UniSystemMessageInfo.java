package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UniSystemMessageInfo implements Serializable {
    private long id;

    public long getId() {
        return id;
    }
}
