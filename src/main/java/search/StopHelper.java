/*
 * Fetches again the room number a door station shows while it is being added. stop logs in to the
 * door station named by the shared add info (its serial number over P2P on port 8888, as the SN
 * add mode does, with the stored or default credentials) off the calling thread, then logs out.
 * It posts what 1 on the handler when the station answers, after which the shown room number is
 * the add info's room number, or what -1 with the SDK's error code (an Integer) as obj.
 */
package search;

import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.deviceaddbase.bean.AddDeviceInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

import java.util.Locale;

public class StopHelper {

    private final Handler handler;

    public StopHelper(Handler handler) {
        this.handler = handler;
    }

    public void stop() {
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                AddDeviceInfo info = DeviceAddModel.getDeviceInfo();
                String userName = TextUtils.isEmpty(info.getUserName()) ? "admin" : info.getUserName();
                String password = TextUtils.isEmpty(info.getPwd()) ? info.getSc() : info.getPwd();
                String sn = info.getSn() == null ? "" : info.getSn().toUpperCase(Locale.US);
                Device device = new DeviceAddModel().createDevice(sn, sn, "8888", userName, password, info.getRoomNum());
                LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device, true);
                if (loginHandle.handle == 0L) {
                    handler.obtainMessage(-1, loginHandle.errorCode).sendToTarget();
                    return;
                }
                LoginModule.instance().logOut(device.getId());
                info.setRoomNumShow(info.getRoomNum());
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }
}
