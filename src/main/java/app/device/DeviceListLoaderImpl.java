/*
 * Loads the camera devices (cloud and local, no placeholders) and the signed-in account's favorite
 * groups for the play screens' channel picker, on a worker thread.
 */
package app.device;

import android.content.Context;
import android.os.Handler;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel3;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.ShowDeviceAndFavoriteData;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import app.provider.DeviceListLoader;
import session.AppManager2;

public class DeviceListLoaderImpl implements DeviceListLoader {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Preview and playback list the same devices: every camera device, whose recordings the
     * playback screen then looks up.
     */
    @Override
    public void load(int playMode, Handler handler) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                List<Device> devices = new ArrayList<>();
                for (Object device : new DeviceModel3(false).getDevicesByType2(DeviceConstantHelper.DeviceType.all_common, false, false)) {
                    devices.add((Device) device);
                }
                ShowDeviceAndFavoriteData data = new ShowDeviceAndFavoriteData();
                data.setDevices(devices);
                data.setFavoriteFile(GroupManager.instance().getAllGroups(context, AppManager2.getAccountProvider().getUsername(3)));
                handler.obtainMessage(1, data).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
