/*
 * The P2P register of the devices the app reaches by serial number: the cloud devices of the
 * account and the local devices added by serial number, each with what it is logged in with, and
 * whether the register serves the TM region. Whether a device is online is the P2P service's
 * answer; no P2P service answers in this build (the name-resolution component reaches no device),
 * so isDeviceOnline answers -1.
 */
package com.mm.android.mobilecommon.cloud.commonmodule;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginSAASModule {

    private static final LoginSAASModule INSTANCE = new LoginSAASModule();

    /** Registered devices by serial number. */
    private final Map<String, DeviceLoginParams> devices = new ConcurrentHashMap<>();
    private volatile boolean tmTargetDevice;

    private LoginSAASModule() {
    }

    public static LoginSAASModule instance() {
        return INSTANCE;
    }

    /** Registers the account's cloud devices. */
    public void addP2PDevice(List<DeviceEntity> cloudDevices) {
        if (cloudDevices == null) {
            return;
        }
        for (DeviceEntity device : cloudDevices) {
            if (device != null && device.getSN() != null) {
                devices.put(device.getSN(), new DeviceLoginParams(device.getSN(), port(device.getPort()),
                        device.getUserName(), device.getRealPwd()));
            }
        }
    }

    /** Registers the devices of the list that are reached over P2P (cloud ones by their cloud record). */
    public void addP2PDeviceMemo(List<Device> deviceList) {
        if (deviceList == null) {
            return;
        }
        List<DeviceEntity> cloudDevices = new ArrayList<>();
        List<Device> localDevices = new ArrayList<>();
        for (Device device : deviceList) {
            if (device == null) {
                continue;
            }
            if (device.getCloudDevice() != null) {
                cloudDevices.add(device.getCloudDevice());
            } else {
                localDevices.add(device);
            }
        }
        addP2PDevice(cloudDevices);
        addP2PDevices(getDeviceLoginParamsForLocal(localDevices), Boolean.TRUE);
    }

    /** The login parameters of the local devices that are reached over P2P by serial number. */
    public List<DeviceLoginParams> getDeviceLoginParamsForLocal(List<Device> localDevices) {
        List<DeviceLoginParams> params = new ArrayList<>();
        for (Device device : localDevices) {
            if (device.getIp() != null && !LoginModule.instance().isIPType(device)) {
                params.add(new DeviceLoginParams(device.getIp(), port(device.getPort()), device.getUserName(),
                        device.getPassWord()));
            }
        }
        return params;
    }

    public void addP2PDevices(List<DeviceLoginParams> params, Boolean isLocal) {
        if (params == null) {
            return;
        }
        for (DeviceLoginParams param : params) {
            devices.put(param.sn, param);
        }
    }

    public void setTMTargetDevice(boolean tmTargetDevice) {
        this.tmTargetDevice = tmTargetDevice;
    }

    /**
     * 0 when the P2P service reports the device online, with its P2P server written into status;
     * -1 when no answer came.
     */
    public int isDeviceOnline(String sn, byte[] status) {
        return -1;
    }

    private static int port(String port) {
        try {
            int value = Integer.parseInt(port);
            return value > 0 ? value : LoginModule.DEFAULT_DEV_PORT;
        } catch (NumberFormatException e) {
            return LoginModule.DEFAULT_DEV_PORT;
        }
    }
}
