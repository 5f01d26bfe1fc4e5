/*
 * Presenter of the add-device wizard's host activity. For the add way that hands over a whole
 * Intent (an existing device's network settings), dispatchIntentData stores the device in the
 * shared device info and opens the first page of the device's config way. exitDeviceAdd closes
 * the wizard through DeviceAddEvent.CLOSE_ACTIVITY, and isWifiConnected reports whether a Wi-Fi
 * network is up.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.Intent;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.CounterView;
import app.adddevice.contract.PermissionPresenter;
import event.DeviceAddEvent;

public class ActivityPresenter<T extends CounterView> extends BasePresenter<T> implements PermissionPresenter {

    public ActivityPresenter(T view) {
        super(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        DeviceEntity deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
        if (deviceEntity != null) {
            DeviceAddModel.getDeviceInfo().setSn(deviceEntity.getSN());
            DeviceAddModel.getDeviceInfo().setDeviceType(deviceEntity.getDeviceModel());
        }
        // The net config ways Bluetooth, SIM card and SoftAP share their numbers with the
        // navigator's config ways; the default and unknown ways fall to smart config there.
        if (mView.get() != null) {
            mView.get().navigateToStep(DeviceAddModel.getDeviceInfo().getNetConfigWay());
        }
    }

    @Override
    public void exitDeviceAdd() {
        new DeviceAddEvent(DeviceAddEvent.CLOSE_ACTIVITY).notifyEvent();
    }

    @Override
    public boolean isWifiConnected(Context context) {
        DeviceAddHelper.init(context);
        return DeviceAddHelper.isWifiConnected();
    }
}
