package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class SingleChannelStorage implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
