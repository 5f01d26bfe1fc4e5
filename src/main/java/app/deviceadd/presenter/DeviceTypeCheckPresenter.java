/*
 * Presenter that reads the device type from the shared DeviceAddModel device info and shows a tip
 * on its MessageView when that type is an alarm host.
 */
package app.deviceadd.presenter;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.MessageView;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class DeviceTypeCheckPresenter<T extends MessageView> extends BasePresenter<T> implements app.adddevice.contract.DeviceTypePresenter {

    public DeviceTypeCheckPresenter(T view) {
        super(view);
    }

    @Override
    public void start() {
        // This is a substring match, so any type string containing TYPE_ALARM_HOST triggers the
        // tip, and other types show nothing.
        if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.TYPE_ALARM_HOST)) {
            mView.get().showDeviceType(DeviceAddModel.TYPE_ALARM_HOST);
        }
    }

    @Override
    public String getDeviceType() {
        return DeviceAddModel.getDeviceInfo().getDeviceType();
    }
}
