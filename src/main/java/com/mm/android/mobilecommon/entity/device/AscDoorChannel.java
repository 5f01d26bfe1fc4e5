package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class AscDoorChannel implements Serializable {
    /** Door name as the access controller reports it. */
    public String name;
    /** Door index, the doorIndex of the open request. */
    public int index;
}
