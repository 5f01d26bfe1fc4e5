/*
 * Fetches a list of serial strings for a device through DeviceSnListModel and passes it to a
 * SelectionView. dispatchIntentData supplies the device from the Intent's Device extra. release()
 * then shows a wait dialog and starts the query, whose answer arrives on the main-thread handler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.contract.ReleasablePresenter;
import app.contract.SelectionView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSnListModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceSnListModelImpl;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;

public class DeviceSnListPresenter<T extends SelectionView, F extends DeviceSnListModel> extends
    BasePresenter<T> implements ReleasablePresenter {
    private F model;
    private DeviceEntity device;
    private String devSN;
    private ArrayList<String> resultList;

    public DeviceSnListPresenter(T view) {
        super(view);
        // The type parameter F is met by an unchecked cast of the one fixed implementation.
        model = (F) new DeviceSnListModelImpl();
    }

    /**
     * Returns at once until a device has been dispatched, so no dialog is shown without a query
     * behind it.
     */
    @Override
    public void release() {
        if (device == null) {
            return;
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        model.querySnList(device, handler);
    }

    /**
     * Bound to the main looper, so the view calls run on the UI thread. Only what 20000 counts as
     * success, with the list in obj.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mView.get() == null) {
                return;
            }
            mView.get().hideProgressDialog();

            if (msg.what == 20000) {
                resultList = (ArrayList<String>) msg.obj;
                mView.get().showSelection(true, resultList);
            } else {
                // Any other code shows the failure state with no list.
                mView.get().showSelection(false, null);
            }
        }
    };

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            // The bundle supplies only the serial; it does not set the device that release checks.
            devSN = bundle.getString("devSN");
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            devSN = intent.getStringExtra("devSN");
            Device device = (Device) intent.getSerializableExtra("device");
            if (device != null) {
                this.device = device.getCloudDevice();
            }
        }
    }
}
