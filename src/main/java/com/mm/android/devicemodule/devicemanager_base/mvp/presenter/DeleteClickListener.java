/*
 * Handles the confirm button of the delete dialog. Devices that need cloud synchronization are
 * deleted remotely first on a thread pool through DeleteTask; all others are only removed locally
 * through the presenter.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.text.TextUtils;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import session.AppManager2;
import app.contract.DeviceMainView;
import com.ralrevel.add_device.StringResourceIds;

class DeleteClickListener implements CommonAlertDialog.OnClickListener {
    final DevicePresenterConstants presenter;
    final Device device;

    DeleteClickListener(DevicePresenterConstants presenter, Device device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void onClick(CommonAlertDialog commonAlertDialog, int which) {
        // An empty token skips the cloud path, so the device is removed locally only.
        String token = AppManager2.getLoginProvider().getToken();
        // The cloud request runs only when all three hold: the device is marked fromCloudLocal ==
        // 1, OEM synchronization is required, and a token exists.
        if(device.getFromCloudLocal() == 1 && OEMMoudle.instance().isNeedSynchronize() && !TextUtils.isEmpty(token)){
            ((DeviceMainView)presenter.getmView().get()).showProgressDialog(StringResourceIds.common_msg_wait,false);
            // The progress dialog shown here is hidden by DeleteSuccessRunnable or
            // DeleteFailedRunnable.
            DMSSThreadPool.getInstance().execute(new DeleteTask(this));
        } else {
            // The local removal happens synchronously on the click thread.
            presenter.removeDevice(device);
        }
    }
}
