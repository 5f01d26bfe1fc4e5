/*
 * Reads and writes a device configuration (by the SDK's numeric command, per channel) in the
 * background: it logs in to the device, exchanges the configuration structure with it, and hands a
 * read's outcome to the callback on the main thread (0 with the filled structure, or the SDK's
 * error code). The callback is the one set last.
 */
package com.mm.android.mobilecommon.mm.commonconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;

public class ConfigManager {

    public interface ConfigCallback {
        void onGetNewDevConfigResult(int errorId, int channel, Object data);

        /** Outcome of a write: 0, or the SDK's error code. */
        void OnSetNewDevConfigResult(int code);

        void OnQueryNewSystemInfoResult(int result, int channel, Object data);
    }

    private static final String TAG = "ConfigManager";
    private static final int WAIT_TIME = 10000;

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ConfigCallback callback;

    private ConfigManager() {
    }

    public static ConfigManager instance() {
        return INSTANCE;
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }

    /** Reads configuration command of the channel into config; the outcome goes to the callback. */
    public void getNewDevConfigAsync3(Context context, Device device, int channel, int command, Object config) {
        DMSSThreadPool.getInstance().execute(() -> {
            int errorId;
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
            if (loginHandle.handle == 0) {
                errorId = loginHandle.errorCode;
            } else if (INetSDK.GetConfig(loginHandle.handle, command, channel, config, WAIT_TIME, null)) {
                errorId = 0;
            } else {
                errorId = INetSDK.GetLastError();
            }
            ConfigCallback target = callback;
            if (target != null) {
                mainHandler.post(() -> target.onGetNewDevConfigResult(errorId, channel, config));
            }
        });
    }

    /** Writes config as configuration command of the channel. */
    public void setNewDevConfigAsync3(Device device, int channel, int command, Object config) {
        DMSSThreadPool.getInstance().execute(() -> {
            int errorId;
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
            if (loginHandle.handle == 0) {
                errorId = loginHandle.errorCode;
            } else if (INetSDK.SetConfig(loginHandle.handle, command, channel, config, WAIT_TIME, null, null)) {
                errorId = 0;
            } else {
                errorId = INetSDK.GetLastError();
                LogUtil.d(TAG, "config " + command + " not written: " + errorId);
            }
            ConfigCallback target = callback;
            if (target != null) {
                mainHandler.post(() -> target.OnSetNewDevConfigResult(errorId));
            }
        });
    }
}
