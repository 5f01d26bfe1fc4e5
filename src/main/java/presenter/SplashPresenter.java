/*
 * The splash screen's presenter. showDeviceType loads the devices of the asked category off the
 * main thread, puts the pinned (top) devices first, and hands the view both the pinned devices
 * and the whole list, as ArrayLists, on the main thread.
 */
package presenter;

import android.os.Message;

import app.mvp.DeviceListView;
import app.mvp.DeviceTypePresenter;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel3;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenter<T extends DeviceListView> extends BasePresenter<T> implements DeviceTypePresenter {

    private final DeviceModel3 model;

    public SplashPresenter(T view) {
        super(view);
        model = new DeviceModel3(false);
    }

    @Override
    public void showDeviceType(DeviceConstantHelper.DeviceType deviceType) {
        DHBaseHandler<T> sortHandler = new DHBaseHandler<T>(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    ArrayList<Device> devices = new ArrayList<>((List<Device>) msg.obj);
                    ArrayList<Device> topDevices = new ArrayList<>(model.getTopDevices());
                    mView.get().showDevices(topDevices, devices);
                }
            }
        };
        DHBaseHandler<T> loadHandler = new DHBaseHandler<T>(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<Device> devices = msg.obj == null ? new ArrayList<>() : (List<Device>) msg.obj;
                    // With no top list held, the sort reads it from the store on its worker.
                    model.setTopDevices(null);
                    model.sortTopDevices(devices, sortHandler);
                }
            }
        };
        model.requestDevicesByType(deviceType, false, loadHandler);
    }
}
