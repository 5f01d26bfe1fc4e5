/*
 * Sets the password of the card of the device with the serial sn, through the device SDK: the
 * storage page's card check asks for password "0". The device is the account's cloud device with
 * that serial, or else the local one; its answer comes back as a push (SdcardCheckEvent).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CTRL_SDCARD_PASSWORD;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

import java.nio.charset.StandardCharsets;

import session.AppManager2;

public class DiskPasswordTask extends BaseTask {

    /** SDK control type of the SD card. */
    private static final int CTRL_SDCARD = 103;
    private static final int WAIT_TIME = 10 * 1000;
    /** No device with the serial. */
    private static final int NO_DEVICE = -1;

    private final String sn;
    private final String password;

    public DiskPasswordTask(String sn, String password) {
        this.sn = sn;
        this.password = password;
    }

    @Override
    protected Integer doInBackground(String... params) {
        DeviceEntity cloudDevice = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(sn);
        mLoginDevice = cloudDevice != null ? cloudDevice.toDevice() : DeviceManager.instance().getDeviceBySN(sn);
        if (mLoginDevice == null) {
            return NO_DEVICE;
        }
        return super.doInBackground(params);
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        NET_CTRL_SDCARD_PASSWORD param = new NET_CTRL_SDCARD_PASSWORD();
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, param.szPassword, 0, Math.min(bytes.length, param.szPassword.length - 1));
        return INetSDK.ControlDevice(loginHandle.handle, CTRL_SDCARD, param, WAIT_TIME) ? 0 : INetSDK.GetLastError();
    }
}
