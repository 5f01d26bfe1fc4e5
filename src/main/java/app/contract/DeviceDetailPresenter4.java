/*
 * Presenter calls around a DeviceEntity: a getter, tab and visibility setters, load and refresh,
 * and a boolean loaded check.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：设备详情Presenter
 */
public interface DeviceDetailPresenter4 extends IBasePresenter {
    DeviceEntity getDevice();

    void setDetailTab(int index);

    void loadDetail();

    void refreshDetail();
    void setDetailVisible(boolean be_check);

    boolean isDetailLoaded();
}
