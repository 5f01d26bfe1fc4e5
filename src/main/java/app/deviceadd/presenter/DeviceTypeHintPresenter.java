/*
 * Picks the label that a device-type hint screen shows, based on the shared DeviceAddModel device
 * info. The scan check always passes, and startCheck maps the device type to exactly one label and
 * hands it to the view.
 */
package app.deviceadd.presenter;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.DeviceNameView;
import app.adddevice.contract.ScanCheckPresenter;

public class DeviceTypeHintPresenter<T extends DeviceNameView> extends BasePresenter<T> implements ScanCheckPresenter {

    public DeviceTypeHintPresenter(T t){
        super(t);
    }

    @Override
    public boolean isCheckPassed() {
        return true;
    }

    @Override
    public void startCheck() {
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        // These are substring matches in a fixed priority: doorbell types first, then L26, then
        // the C26 family. A type that matches several groups gets the earliest label.
        if (!deviceType.contains(DeviceAddModel.TYPE_DB11) && !deviceType.contains(DeviceAddModel.TYPE_DOORBELL)) {
            if (!deviceType.contains(DeviceAddModel.MODEL_L26) && !deviceType.contains(DeviceAddModel.MODEL_IPC_L26)) {
                if (!deviceType.contains(DeviceAddModel.MODEL_C26) && !deviceType.contains(DeviceAddModel.MODEL_IPC_C26E) && !deviceType.contains(DeviceAddModel.MODEL_ADC2W)) {
                    // The VTO flag is tested before the remaining type markers, so a VTO device
                    // shows VTO even if its type also contains the alarm box or DS markers.
                    if (DeviceAddModel.getDeviceInfo().getIsVto() ) {
                        mView.get().showDeviceName("VTO");
                    } else if (deviceType.contains(DeviceAddModel.TYPE_ALARM_BOX)) {
                        mView.get().showDeviceName("ALARMBOX");
                    } else if (deviceType.contains(DeviceAddModel.TYPE_DS11)
                            || deviceType.contains(DeviceAddModel.TYPE_BELL_RING)) {
                        mView.get().showDeviceName("DS");
                    } else if (deviceType.contains(DeviceAddModel.TYPE_DH_DS21)) {
                        mView.get().showDeviceName(DeviceAddModel.TYPE_DH_DS21);
                    } else {
                        // When no group matches, the raw type string is shown unchanged.
                        mView.get().showDeviceName(deviceType);
                    }
                } else {
                    mView.get().showDeviceName("C26");
                }
            } else {
                mView.get().showDeviceName("L26");
            }
        } else {
            mView.get().showDeviceName("DB");
        }
    }
}
