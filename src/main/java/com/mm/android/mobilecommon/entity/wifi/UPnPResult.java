package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class UPnPResult implements Serializable {
    private boolean enable;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
