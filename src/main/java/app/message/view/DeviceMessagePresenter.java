/*
 * Presenter contract for device messages: setup, device list, alarm filter type, refresh, message
 * loading, adapter binding, item clicks, device selection and page changes.
 */
package app.message.view;

import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceMessagePresenter extends IBasePresenter {
    void initViews();
    void initData();
    List<Device> getDeviceList();
    void setFilterType(int alarmPosition);
    void clearFilter();
    void refreshDevices();
    void loadDeviceMessages();
    /**
     * Binds a concrete MessageAlarmAdapter to the presenter.
     */
    void setAlarmAdapter(MessageAlarmAdapter adapter);
    void onItemClick(Object object);
    /** Stops the alarm pushes of a device of getDeviceList. */
    void cancelDeviceAlarm(Object device);
    void markAllRead();
    void onItemLongClick(int position);
    /** Counts the unread push-center (personal, system, break) messages again. */
    void refreshPushCenterMessages();
    void selectDevice(int position);
    void onPageChange(int position);
}
