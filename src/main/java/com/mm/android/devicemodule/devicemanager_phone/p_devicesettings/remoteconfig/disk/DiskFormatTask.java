/*
 * Formats one disk of a logged-in device through the device SDK; the listener gets the SDK's
 * error code (0 when done) and the disk's index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk;

import com.company.NetSDK.DISKCTRL_PARAM;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEV_DISKSTATE;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

public class DiskFormatTask extends BaseTask {

    public interface OnFormatListener {
        void onCheckResult(Integer result, int index);
    }

    /** SDK control type of a disk operation, and its format action. */
    private static final int CTRL_DISK = 3;
    private static final int DISK_FORMAT = 0;
    private static final int WAIT_TIME = 60 * 1000;

    private final NET_DEV_DISKSTATE disk;
    private final OnFormatListener listener;
    private final int index;

    public DiskFormatTask(Device device, NET_DEV_DISKSTATE disk, OnFormatListener listener, int index) {
        this.mLoginDevice = device;
        this.disk = disk;
        this.listener = listener;
        this.index = index;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        DISKCTRL_PARAM param = new DISKCTRL_PARAM();
        param.nIndex = disk.bDiskNum;
        param.ctrlType = DISK_FORMAT;
        param.stuDisk = disk;
        return INetSDK.ControlDevice(loginHandle.handle, CTRL_DISK, param, WAIT_TIME) ? 0 : INetSDK.GetLastError();
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (listener != null) {
            listener.onCheckResult(result, index);
        }
    }
}
