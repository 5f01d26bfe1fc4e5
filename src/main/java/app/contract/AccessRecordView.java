/*
 * View contract over IBaseView that receives a list of AccessControlOpenRecord, Device objects,
 * page and duration ints, and several boolean toggles and counts.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AccessRecordView extends IBaseView {

    void setLoading(boolean loading);

    void showOpenRecords(List<AccessControlOpenRecord> records);

    void showDevice(Device device);

    void setEmpty(boolean empty);

    void showRecordPage(int page);

    void showDeviceStatus(Device device);

    void setRecordsVisible(boolean visible);

    void clearRecords();

    /**
     * Takes the Device with two ints, page before duration; both are int, so swapping them still
     * compiles.
     */
    void showDeviceRecords(Device device, int page, int duration);

    void showRecordCount(int count);
}
