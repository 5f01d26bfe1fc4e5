/*
 * UPnP settings of a cloud device (id 1000000 or more), read and written through the device
 * service: a PaaS device by its serial alone, others with their user name and password. A failed
 * request posts null (read) or false (write) and the error text.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

/**
 * Every request goes through DeviceCloudApi, and each outcome, failures included, ends up as a
 * value on one of the shared live fields, so callers only need to watch those fields.
 */
public class UPnPDCouldViewModel extends BaseUPnPViewModel {

    private static final int TIMEOUT = 15000;

    /**
     * A device without a cloud-device record counts as non-PaaS, so it takes the user name and
     * password branch in read and write.
     */
    private static boolean isPaas(Device device) {
        return device.getCloudDevice() != null && device.getCloudDevice().isPaasDevice();
    }

    /**
     * Both branches pass device.getIp() as the device key; only the non-PaaS call also sends the
     * login name, password and TIMEOUT.
     */
    private UPnPResult read(Device device) throws BusinessException {
        if (isPaas(device)) {
            return AppManager2.getDeviceCloudApi().getUpnpResult(device.getIp());
        }
        return AppManager2.getDeviceCloudApi().queryUpnpResult(device.getIp(), device.getDeviceName(), device.getPassWord(), TIMEOUT);
    }

    /**
     * PaaS devices get the whole result object, while others get only its enable flag plus the
     * mapping list. A null list is replaced by an empty one, which is what setUPnPStatusAsync's
     * null turns into here.
     */
    private boolean write(Device device, UPnPResult result, List<UPnPConfig> configs) throws BusinessException {
        if (isPaas(device)) {
            return AppManager2.getDeviceCloudApi().setUpnpConfig(device.getIp(), result);
        }
        return AppManager2.getDeviceCloudApi().setUpnpList(device.getIp(), device.getDeviceName(), device.getPassWord(),
                result.getEnable(), configs == null ? new ArrayList<>() : configs, 0);
    }

    @Override
    public void getUPnPStatus(Device device) {
        // A null device returns without posting anything, so observers of mUPnPConfig get no reply
        // at all.
        if (device == null) {
            return;
        }
        runRequest(() -> {
            try {
                mUPnPConfig.postValue(read(device));
            } catch (BusinessException e) {
                // A failure posts null, and read may also return null, so observers cannot tell an
                // error from an empty answer.
                mUPnPConfig.postValue(null);
            }
        });
    }

    @Override
    public void setUPnPEnable(Device device, CFG_UPNP_INFO upnpInfo, List<UPnPConfig> configs, UPnPResult upnpResult) {
        // This is rejected at once with false before any request runs. upnpInfo is not checked,
        // since only upnpResult and configs are sent.
        if (device == null || upnpResult == null) {
            mSetUPnPEnableResult.setValue(false);
            return;
        }
        runRequest(() -> {
            try {
                mSetUPnPEnableResult.postValue(write(device, upnpResult, configs));
            } catch (BusinessException e) {
                mSetUPnPEnableResult.postValue(false);
            }
        });
    }

    @Override
    public void setUPnPStatusAsync(Device device, boolean enable) {
        if (device == null) {
            return;
        }
        runRequest(() -> {
            try {
                UPnPResult result = read(device);
                // This is read-modify-write: the current settings are fetched so that the write
                // keeps every field but the switch. Posting !enable means the switch is taken to
                // have stayed where it was.
                if (result == null) {
                    mUPnPStatusResult.postValue(!enable);
                    return;
                }
                result.setEnable(enable);
                boolean success = write(device, result, null);
                // The posted value is the switch state after the attempt; for example, enable =
                // true with a failed write posts false.
                mUPnPStatusResult.postValue(success ? enable : !enable);
            } catch (BusinessException e) {
                mUPnPStatusResult.postValue(!enable);
            }
        });
    }
}
