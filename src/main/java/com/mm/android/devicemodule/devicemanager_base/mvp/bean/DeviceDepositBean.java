/*
 * Options the deposit screen sends with a deposit update: whether the company may cancel the
 * device's configuration.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.bean;

import java.io.Serializable;

public class DeviceDepositBean implements Serializable {
    private boolean cancelConfigure;

    public boolean isCancelConfigure() {
        return cancelConfigure;
    }

    public void setCancelConfigure(boolean cancelConfigure) {
        this.cancelConfigure = cancelConfigure;
    }
}
