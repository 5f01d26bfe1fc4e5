/*
 * Tells the user that the account has to be upgraded before this function can be used; the only
 * button closes the tip.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrevel.add_device.StringResourceIds;

public class UpdateTipDialog extends DialogFragment {
    private final Context context;

    public UpdateTipDialog() {
        this(null);
    }

    public UpdateTipDialog(FragmentActivity activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context != null ? context : requireActivity())
                .setTitle(StringResourceIds.account_upgrade_tip_title)
                .setMessage(StringResourceIds.account_upgrade_tip_content)
                .setPositiveButton(StringResourceIds.account_upgrade_known, (dialog, which) -> dismiss())
                .create();
    }
}
