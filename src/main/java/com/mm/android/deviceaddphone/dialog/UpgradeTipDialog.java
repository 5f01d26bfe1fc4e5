/*
 * Tells a user whose account must be upgraded before devices can be added that it needs the
 * upgrade; confirming opens the account upgrade page, the other button only closes the tip.
 */
package com.mm.android.deviceaddphone.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralrevel.add_device.StringResourceIds;

import session.AppManager2;

public class UpgradeTipDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.account_upgrade_tip_title)
                .setMessage(StringResourceIds.account_upgrade_tip_content)
                .setNegativeButton(StringResourceIds.account_upgrade_known, null)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) ->
                        startActivity(new Intent(requireContext(), AppManager2.getMainProvider().getAccountUpgradeActivity())))
                .create();
    }
}
