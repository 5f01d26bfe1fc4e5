/*
 * Reads the hard-disk state of a device through the device SDK on a worker thread and hands it to
 * the one listener set last (0 and the state when read, else the SDK's error code).
 */
package harddisk;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

public class HardDiskStateManager {

    public interface OnHardDiskStateListener {
        void onHardDiskState(int result, SDK_HARDDISK_STATE diskInfo);
    }

    /** SDK state type of the hard disks. */
    private static final int DEVSTATE_DISK = 2;
    private static final int WAIT_TIME = 10000;

    private static final HardDiskStateManager INSTANCE = new HardDiskStateManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnHardDiskStateListener listener;

    public static HardDiskStateManager getInstance() {
        return INSTANCE;
    }

    public void setListener(OnHardDiskStateListener listener) {
        this.listener = listener;
    }

    public void queryHardDiskState(final Device device) {
        new Thread(() -> {
            SDK_HARDDISK_STATE state = new SDK_HARDDISK_STATE();
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
            int result;
            if (loginHandle.handle == 0) {
                result = loginHandle.errorCode;
            } else {
                result = INetSDK.QueryDevState(loginHandle.handle, DEVSTATE_DISK, state, WAIT_TIME) ? 0 : INetSDK.GetLastError();
            }
            final int code = result;
            mainHandler.post(() -> {
                OnHardDiskStateListener current = listener;
                if (current != null) {
                    current.onHardDiskState(code, state);
                }
            });
        }).start();
    }
}
