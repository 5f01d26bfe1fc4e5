/*
 * Handles confirmation of the local-delete dialog. The sync path applies when getFromCloudLocal()
 * returns 1, the OEM module asks for synchronization and a login key is present. It then shows a
 * wait dialog and runs SyncLocalDeleteRunnable on DMSSThreadPool, so the account is updated before
 * the local deletion. In every other case deleteLocalDevice is called straight away.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.text.TextUtils;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager;

class LocalDeleteClickListener implements CommonAlertDialog.OnClickListener {
    final Device device;
    final DeviceDeletePresenter presenter;

    LocalDeleteClickListener(DeviceDeletePresenter hostPresenter, Device device) {
        this.presenter = hostPresenter;
        this.device = device;
    }

    @Override
    public void onClick(CommonAlertDialog dialog, int which) {
        String tmp = AppManager.getLoginProvider().getLoginKey();
        if (device.getFromCloudLocal() == 1 && OEMMoudle.instance().isNeedSynchronize() && !TextUtils.isEmpty(tmp)) {
            ((DeviceVersionView) presenter.getmView().get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
            DMSSThreadPool.getInstance().execute(new SyncLocalDeleteRunnable(this));
        } else {
            presenter.deleteLocalDevice(device);
        }
    }
}
