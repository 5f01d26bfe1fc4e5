/*
 * The device service other modules reach through AppManager2 (getDeviceService, getDeviceProvider,
 * getDeviceManager and their short forms): the device cloud API, plus the start-up and
 * clean-up of the service itself.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

import app.api.DeviceCloudApi;

public interface DeviceService extends DeviceCloudApi {

    /**
     * Starts the service for the application (the SDK module start).
     */
    void initDevice(Application application);

    /**
     * The context the service was started with.
     */
    Context getContext();

    /**
     * Drops what the service keeps for the signed-in account, when the main screen closes.
     */
    void clearCache();
}
