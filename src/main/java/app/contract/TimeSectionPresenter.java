/*
 * setStartTime takes a long start time. startRecordPlan takes a device, a long control index,
 * start and end hours and minutes, and switch, week and type integers.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TimeSectionPresenter extends IBasePresenter {
    void setStartTime(long startTime);

    void startRecordPlan(Device device, long indexCtrl, int currentTime, int startHour, int startMinute, int endHour, int endMinute, int recordSwitch, int weekTime, int type);
}
