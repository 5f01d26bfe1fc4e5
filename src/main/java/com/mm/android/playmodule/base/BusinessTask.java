/*
 * A piece of device work that needs the device logged in. doTask takes the window's device, gets
 * its login from LoginModule (the held one, or a new login) and hands execute the window index and
 * the SDK login handle. A failed login ends the task with a BusinessException carrying the SDK's
 * error code, which BaseRxOnSubscribe posts to the handler as what 2.
 */
package com.mm.android.playmodule.base;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.playmodule.helper.WindowInfo;

public abstract class BusinessTask extends BaseRxOnSubscribe {

    private final WindowInfo winInfo;

    public BusinessTask(Handler handler, WindowInfo winInfo) {
        super(handler);
        this.winInfo = winInfo;
    }

    public abstract void execute(int winId, long loginHandle) throws BusinessException;

    @Override
    public void doTask() throws BusinessException {
        Device device = winInfo == null ? null : winInfo.getDevice();
        if (device == null) {
            throw new BusinessException();
        }
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
        if (loginHandle == null || loginHandle.handle == 0) {
            throw new BusinessException(loginHandle == null ? 1 : loginHandle.errorCode);
        }
        int winId = winInfo.getPlayerWindowInfo() == null ? -1 : winInfo.getPlayerWindowInfo().getWinIndex();
        execute(winId, loginHandle.handle);
    }
}
