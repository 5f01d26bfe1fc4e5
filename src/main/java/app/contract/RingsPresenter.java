/*
 * Adds, deletes or clears RingsInfo entries, and returns the DeviceEntity they belong to through
 * getDevice.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RingsPresenter extends IBasePresenter {
    void clearRings();

    void deleteRing(RingsInfo ring);

    void addRing(RingsInfo ring);

    DeviceEntity getDevice();
}
