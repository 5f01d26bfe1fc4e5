/*
 * Presenter contract with one command that adds a device from an ArcDeviceReq.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ArcDevicePresenter extends IBasePresenter {
    void addArcDevice(ArcDeviceReq arcDeviceReq);
}
