/*
 * Time-zone settings of the add flow: holds the device, the area index and the summer-time range, and saves them.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceInfoPresenter extends IBasePresenter {
    DeviceEntity getDeviceEntity();

    void saveTimeZone();

    void setAreaIndex(int areaIndex);

    void setAreaIndexString(String areaIndexString);

    void setSummerTimeType(int type);

    void setSummerTime(String startTime, String endTime);

    String getSummerTimeFrom();

    String getSummerTimeTo();
}
