/*
 * Model contract of device deposit (sharing a device with a company for a period): each call runs
 * on a worker thread and answers on the handler, what 1 with the result in obj, what 2 with the
 * BusinessException in obj.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;

import java.util.ArrayList;

public interface DeviceShareModelContract {
    void updateDeposit(boolean cancellable, Handler handler, String deviceSn, String companyId, String operateType,
                       String functions, String depositPeriod, String deviceName, DeviceDepositBean depositBean);

    void depositDevice(Handler handler, String deviceSn, String companyId, String operateType, String functions,
                       String depositPeriod, String deviceName);

    void depositDevices(Handler handler, String companyId, String operateType, String functions, String depositPeriod,
                        ArrayList<Device> devices, int hostingFlag);

    /** Continues a deposit: the same update without a deposit bean. */
    default void updateDeposit(Handler handler, String deviceSn, String companyId, String operateType,
                               String functions, String depositPeriod, String deviceName) {
        updateDeposit(false, handler, deviceSn, companyId, operateType, functions, depositPeriod, deviceName, null);
    }

    void getShareList(Handler handler, String deviceSn);

    void cancelShare(Handler handler, String deviceSn, ShareFriendInfo shareFriend, ArrayList<ShareFriendInfo> shareFriends);

    void uninit();
}
