/*
 * Asks the logged-in device whether the device's user holds one of the rights given to execute;
 * the answer goes to the listener on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_QueryRights;
import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;

public class DiskVerifyTask extends BaseTask {

    public interface OnVerifyListener {
        void onQueryRights(OUT_QueryRights queryRights);
    }

    private final OnVerifyListener listener;
    private final OUT_QueryRights out = new OUT_QueryRights();

    public DiskVerifyTask(Device device, OnVerifyListener listener) {
        this.mLoginDevice = device;
        this.listener = listener;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... rights) {
        IN_QueryRights in = new IN_QueryRights();
        in.nUserName = mLoginDevice.getUserName();
        in.rights = rights;
        CommonConfigServer.instance().queryRightList(loginHandle.handle, in, out);
        return out.nErrorCode;
    }

    @Override
    protected void onPostExecute(Integer code) {
        // A failed login leaves nErrorCode 0 in out: report it as the login's code.
        out.nErrorCode = code;
        if (listener != null) {
            listener.onQueryRights(out);
        }
    }
}
