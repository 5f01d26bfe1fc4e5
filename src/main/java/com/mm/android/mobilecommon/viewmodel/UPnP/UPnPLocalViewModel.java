/*
 * UPnP settings of a device reached directly: logs in through LoginModule and reads or writes
 * the device's "UPnP" config (switch and port-mapping table) with the device SDK. The device's
 * own working state of each mapping is not asked for: a mapping counts as working when it is
 * enabled while UPnP is on. A failed login or request posts null (read) or false (write).
 */
package com.mm.android.mobilecommon.viewmodel.UPnP;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

import java.util.List;

public class UPnPLocalViewModel extends BaseUPnPViewModel {

    private static final String CONFIG_NAME = "UPnP";
    private static final int BUFFER_SIZE = 64 * 1024;
    private static final int TIMEOUT = 15000;

    private long login(Device device) {
        LoginHandle handle = LoginModule.instance().getLoginHandle(device);
        return handle != null ? handle.handle : 0;
    }

    private CFG_UPNP_INFO read(long handle) {
        char[] buffer = new char[BUFFER_SIZE];
        if (!INetSDK.GetNewDevConfig(handle, CONFIG_NAME, -1, buffer, BUFFER_SIZE, 0, TIMEOUT)) {
            return null;
        }
        CFG_UPNP_INFO info = new CFG_UPNP_INFO();
        return INetSDK.ParseData(CONFIG_NAME, buffer, info, null) ? info : null;
    }

    private boolean write(long handle, CFG_UPNP_INFO info) {
        char[] buffer = new char[BUFFER_SIZE];
        return INetSDK.PacketData(CONFIG_NAME, info, buffer, BUFFER_SIZE)
                && INetSDK.SetNewDevConfig(handle, CONFIG_NAME, -1, buffer, BUFFER_SIZE, 0, 0, TIMEOUT);
    }

    @Override
    public void getUPnPStatus(Device device) {
        if (device == null) {
            return;
        }
        runRequest(() -> {
            long handle = login(device);
            mLocalUPnPConfig.postValue(handle != 0 ? read(handle) : null);
        });
    }

    @Override
    public void queryDeviceStateUpnp(Device device, CFG_UPNP_INFO upnpInfo) {
        if (upnpInfo == null) {
            return;
        }
        NET_GET_UPNPSTATUS_INFO status = new NET_GET_UPNPSTATUS_INFO();
        int count = Math.min(upnpInfo.nReturnTable, Math.min(upnpInfo.pstuMapTable.length, status.pemPortMapStatus.length));
        for (int i = 0; i < count; i++) {
            status.pemPortMapStatus[i] = upnpInfo.bEnable && upnpInfo.pstuMapTable[i].bEnable ? 1 : 0;
        }
        mLocalUPnPStatus.setValue(status);
    }

    /**
     * Writes the switch and each mapping's enable flag (the configs are in the order of the
     * config's map table).
     */
    @Override
    public void setUPnPEnable(Device device, CFG_UPNP_INFO upnpInfo, List<UPnPConfig> configs, UPnPResult upnpResult) {
        if (device == null || upnpInfo == null) {
            mSetUPnPEnableResult.setValue(false);
            return;
        }
        if (configs != null) {
            for (int i = 0; i < configs.size() && i < upnpInfo.pstuMapTable.length; i++) {
                upnpInfo.pstuMapTable[i].bEnable = configs.get(i).getEnable();
            }
        }
        runRequest(() -> {
            long handle = login(device);
            mSetUPnPEnableResult.postValue(handle != 0 && write(handle, upnpInfo));
        });
    }

    @Override
    public void setUPnPStatusAsync(Device device, boolean enable) {
        if (device == null) {
            return;
        }
        runRequest(() -> {
            long handle = login(device);
            CFG_UPNP_INFO info = handle != 0 ? read(handle) : null;
            if (info == null) {
                mUPnPStatusResult.postValue(!enable);
                return;
            }
            info.bEnable = enable;
            boolean success = write(handle, info);
            mUPnPStatusResult.postValue(success ? enable : !enable);
        });
    }
}
