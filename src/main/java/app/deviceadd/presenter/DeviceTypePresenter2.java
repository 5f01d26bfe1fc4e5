/*
 * Maps the device type held in DeviceAddModel to a short status key and passes it to the view's
 * showStatus. Checks run in order and use substring matching, so the first branch whose substring
 * occurs in the type wins.
 */
package app.deviceadd.presenter;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.SimpleStartPresenter;
import app.adddevice.contract.StatusView2;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class DeviceTypePresenter2<T extends StatusView2> extends BasePresenter<T> implements SimpleStartPresenter {
    public DeviceTypePresenter2(T view) {
        super(view);
    }

    @Override
    public void startService() {
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (deviceType.contains(DeviceAddModel.TYPE_DB11) || deviceType.contains(DeviceAddModel.TYPE_DOORBELL)) {
            mView.get().showStatus("DB");
        } else if (deviceType.contains(DeviceAddModel.MODEL_L26) || deviceType.contains(DeviceAddModel.MODEL_IPC_L26)) {
            mView.get().showStatus("L26");
        } else if (deviceType.contains(DeviceAddModel.MODEL_C26) || deviceType.contains(DeviceAddModel.MODEL_IPC_C26E) || deviceType.contains(DeviceAddModel.MODEL_ADC2W)) {
            mView.get().showStatus("C26");
        } else if (DeviceAddModel.getDeviceInfo().getIsVto()) {
            mView.get().showStatus("VTO");
        } else if (deviceType.contains(DeviceAddModel.TYPE_ALARM_BOX)) {
            mView.get().showStatus("ALARMBOX");
        } else {
            // Any type that matches nothing is passed through as the raw type string.
            mView.get().showStatus(deviceType);
        }
    }
}
