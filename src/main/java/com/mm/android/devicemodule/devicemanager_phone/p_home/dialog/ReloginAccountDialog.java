/*
 * Dialog of an account session that has to sign in again. While needRelogin is set, closing it
 * opens the login page; the main screen clears the flag before it dismisses the dialog itself
 * after a successful automatic login.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.dialog;

import android.app.Dialog;
import android.content.Context;

import app.ralbera.PreviewLauncher;

public class ReloginAccountDialog extends Dialog {

    private boolean needRelogin = true;

    public ReloginAccountDialog(Context context) {
        super(context);
        setOnDismissListener(dialog -> {
            if (needRelogin) {
                PreviewLauncher.goToLogin(getContext(), "", 0, "normal", false);
            }
        });
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }
}
