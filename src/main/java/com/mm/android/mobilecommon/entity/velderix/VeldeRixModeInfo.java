package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;
import java.util.List;

public class VeldeRixModeInfo implements Serializable {
    private List<VeldeRixSchedule> veldeRixSchedules;

    public List<VeldeRixSchedule> getVeldeRixSchedules() {
        return veldeRixSchedules;
    }
}
