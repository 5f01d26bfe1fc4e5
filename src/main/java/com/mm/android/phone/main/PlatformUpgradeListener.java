/*
 * Handles the two buttons of the platform update dialog owned by CCTVMainActivity. In modes 2 and
 * 3, confirming leaves the dialog open and goes straight to the upgrade tip, while cancelling logs
 * out locally and dismisses it. In other modes, confirm dismisses the dialog and records the tip
 * as shown for this user. Cancel stores the prompt's date (no mark-1 prompt again that day),
 * dismisses it and shows a non-cancelable notice; that notice's
 * button records both tips as shown and posts an "account_upgrade_tips_action" event.
 */
package com.mm.android.phone.main;

import session.AppManager2;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.phone.main.dialog.UpdatePlatformDialog;

import com.ralrevel.add_device.StringResourceIds;

class PlatformUpgradeListener implements UpdatePlatformDialog.PlatformUpdateListener {

    final CCTVMainActivity activity;
    final int              mode;
    final String           userName;
    final String           userId;

    PlatformUpgradeListener(CCTVMainActivity activity, int mode, String userName, String userId) {
        this.activity = activity;
        this.mode = mode;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onConfirm() {
        if (mode != 2 && mode != 3) {
            activity.updatePlatformDialog.dismiss();
            AppManager2.getConfigManager().setPlatformUpdateTipShown(userName, userId);
        }
        String upgradeVersion = AppManager2.getConfigManager().getUpgradeVersion();
        // Every mode reaches this call, with the configured upgrade version and an empty third
        // argument.
        activity.showUpgradeTip(userName, upgradeVersion, "");
    }

    @Override
    public void onCancel() {
        if (mode == 2 || mode == 3) {
            activity.logoutLocal();
            activity.updatePlatformDialog.dismiss();
        } else {
            AppManager2.getSettingProvider().saveUpdatePlatformDate(userName, userId);
            activity.updatePlatformDialog.dismiss();
            // The notice cannot be cancelled, so the only way out is the positive button, which
            // records both tips as shown.
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setMessage(StringResourceIds.go_upgrade_tip);
            builder.setPositiveButton(StringResourceIds.common_button_know, (dialog, which) -> {
                dialog.dismiss();
                AppManager2.getConfigManager().setPlatformUpdateTipShown(userName, userId);
                AppManager2.getConfigManager().setUpgradeTipShown(userName, userId);
                new DeviceManagerCommonEvent("account_upgrade_tips_action").notifyEvent(true);
            }).show();
        }
    }
}
