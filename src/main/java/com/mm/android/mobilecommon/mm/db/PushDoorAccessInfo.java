/*
 * One alarm of an access controller on its push settings page: the alarm type it is pushed under,
 * its name as shown, and whether its push is switched on.
 */
package com.mm.android.mobilecommon.mm.db;

public class PushDoorAccessInfo {

    private String alarmType;
    private String alarmName;
    private boolean checked;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
