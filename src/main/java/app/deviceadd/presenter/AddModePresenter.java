/*
 * Stores the chosen add mode in the shared device-add info held by DeviceAddModel and broadcasts
 * an ADD_MODE_CHANGED event so listeners can react, while the count getter reads the add way from
 * that same shared info.
 */
package app.deviceadd.presenter;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.CountPresenter;
import app.adddevice.contract.EmptyStateView;
import event.DeviceAddEvent;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class AddModePresenter<T extends EmptyStateView> extends BasePresenter<T>
    implements CountPresenter {

    private Context context;

    public AddModePresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void setCount(int addMode) {
        DeviceAddModel.getDeviceInfo().setAddMode(addMode);
        new DeviceAddEvent(DeviceAddEvent.ADD_MODE_CHANGED).notifyEvent();
    }
    
    @Override
    public int getCount() {
        return DeviceAddModel.getDeviceInfo().getAddWay();
    }

}
