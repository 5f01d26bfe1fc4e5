/*
 * Presenter contract that gives a view the Device it works on.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceInfoPresenter2 extends IBasePresenter {
    Device getDevice();
}
