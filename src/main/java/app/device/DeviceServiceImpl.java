/*
 * The device service: the device cloud API of CloudApiImpl, with the context it runs in and the
 * clearing of the signed-in account's cache.
 */
package app.device;

import android.app.Application;
import android.content.Context;

import app.provider.DeviceService;
import session.AppManager2;

public class DeviceServiceImpl extends CloudApiImpl implements DeviceService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initDevice(Application application) {
        this.context = application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void clearCache() {
        clearCache(String.valueOf(AppManager2.getAccountProvider().getUserId()));
    }
}
