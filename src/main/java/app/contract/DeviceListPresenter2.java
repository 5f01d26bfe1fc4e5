/*
 * Presenter contract for a paged device list: the view sets a page index, reads the page count and
 * the device list, and passes back the selected device strings.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceListPresenter2 extends IBasePresenter {
    int getPageCount();

    List<DeviceEntity> getDeviceList();

    void selectDevices(List<String> list);

    void setPageIndex(int pageIndex);
}
