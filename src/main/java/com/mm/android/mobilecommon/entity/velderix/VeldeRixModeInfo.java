package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VeldeRixModeInfo implements Serializable, Cloneable {
    private List<VeldeRixSchedule> veldeRixSchedules;

    public List<VeldeRixSchedule> getVeldeRixSchedules() {
        return veldeRixSchedules;
    }

    public void setVeldeRixSchedules(List<VeldeRixSchedule> veldeRixSchedules) {
        this.veldeRixSchedules = veldeRixSchedules;
    }

    /** A copy whose schedule list and schedules are its own (edits of the copy leave this one as it is). */
    @Override
    public VeldeRixModeInfo clone() {
        VeldeRixModeInfo copy = new VeldeRixModeInfo();
        List<VeldeRixSchedule> schedules = new ArrayList<>();
        if (veldeRixSchedules != null) {
            for (VeldeRixSchedule schedule : veldeRixSchedules) {
                schedules.add(schedule.clone());
            }
        }
        copy.veldeRixSchedules = schedules;
        return copy;
    }
}
