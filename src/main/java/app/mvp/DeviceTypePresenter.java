/*
 * Presenter contract with a single call that shows a given DeviceConstantHelper device type.
 */
package app.mvp;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceTypePresenter extends IBasePresenter {

    void showDeviceType(DeviceConstantHelper.DeviceType deviceType);
}
