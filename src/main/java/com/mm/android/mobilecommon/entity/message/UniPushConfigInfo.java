package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;
import java.util.List;

public class UniPushConfigInfo implements Serializable {
    private List<String> receiveTime;
    private int status;

    public List<String> getReceiveTime() {
        return receiveTime;
    }

    public int getStatus() {
        return status;
    }
}
