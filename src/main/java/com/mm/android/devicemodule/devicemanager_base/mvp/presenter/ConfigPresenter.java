/*
 * Loads and saves one configuration value for the device whose serial arrives as "devSN" through
 * intent or bundle data. refreshItems and selectItem show a wait dialog and pass the serial to the
 * model with one of two handlers. Each handler hides the dialog and reads the outcome from
 * msg.what alone.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ConfigModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ConfigModelImpl;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.ItemSelectPresenter;
import app.contract.SimpleView;
import com.ralrevel.add_device.StringResourceIds;

public class ConfigPresenter<T extends SimpleView, F extends ConfigModel> extends BasePresenter<T> implements ItemSelectPresenter {
    /**
     * Always a ConfigModelImpl cast to F.
     */
    private F model;
    /**
     * Null until a dispatch call sets it; it is passed to the model unchecked.
     */
    private String devSn;

    public ConfigPresenter(T simpleView) {
        super(simpleView);
        model = (F)new ConfigModelImpl();
    }

    @Override
    public void refreshItems() {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        this.model.loadConfig(this.devSn, cfgHandler);
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * built the presenter. what -1 means the load failed; any other value, zero included, is shown
     * as the count.
     */
    Handler cfgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();

            if (msg.what == -1) {
                mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
            } else {
                mView.get().showCount(msg.what);
            }
        }
    };

    /**
     * Only what 20000 counts as success, giving the success toast and the empty view; every other
     * code shows the failure toast.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                mView.get().showToastInfo(StringResourceIds.emap_save_success, 20000);
                mView.get().showEmpty();
            } else {
                mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
            }
        }

    };

    @Override
    public void selectItem(int position) {
        // The chosen list position is the value sent to be saved.
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        this.model.saveConfig(this.devSn, position, saveHandler);
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);

        if (data != null) {
            this.devSn = data.getString("devSN");
        }

    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);

        if (intent != null) {
            this.devSn = intent.getStringExtra("devSN");
        }

    }


}
