/*
 * Loads and saves a device's disabled-linkage time section through a LinkageTimeModel. The model
 * reports back by sending what 1 or 2 to a Handler built here. Each call shows a progress dialog,
 * which its handler hides when a message arrives, unless the view is already gone.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.company.NetSDK.NET_CFG_DISABLE_LINKAGE_TIME_SECTION;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.LinkageTimePresenterContract;
import app.contract.LinkageTimeView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.LinkageTimeModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.LinkageTimeModelImpl;

public class LinkageTimePresenter<T extends LinkageTimeView, M extends LinkageTimeModel> extends BasePresenter<T> implements LinkageTimePresenterContract {

    /**
     * The constructor always sets this to a LinkageTimeModelImpl cast to M.
     */
    private M model;
    /**
     * Last section delivered by a successful load.
     */
    private NET_CFG_DISABLE_LINKAGE_TIME_SECTION timeSection;

    public LinkageTimePresenter(T view) {
        super(view);
        model  = (M) new LinkageTimeModelImpl();
    }

    @Override
    public void loadTimeSection(Device device) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Handler() with no Looper argument binds to the calling thread's Looper, so these methods
        // must be called on a thread that has one, such as the main thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mView.get() == null){
                    return;
                }
                mView.get().hideProgressDialog();
                // For a load, what 1 carries the section as obj, and what 2 shows the failure
                // message. Other codes only hide the dialog.
                switch (msg.what) {
                    case 1:
                        timeSection = (NET_CFG_DISABLE_LINKAGE_TIME_SECTION) msg.obj;
                        mView.get().showDisableTime(timeSection);
                        break;
                    case 2:
                        mView.get().showSaveFailed();
                        break;
                    default:
                        break;
                }
            }
        };
        model.loadTimeSection(handler, device);
    }

    @Override
    public void saveTimeSection(NET_CFG_DISABLE_LINKAGE_TIME_SECTION timeNew, Device device, final boolean disable) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(mView.get() == null){
                    return;
                }
                mView.get().hideProgressDialog();
                // For a save, what 1 passes disable back through setLinkageEnabled, and what 2
                // shows the success message. The model decides which one it sends.
                switch (msg.what){
                    case 1:
                        mView.get().setLinkageEnabled(disable);
                        break;
                    case 2:
                        mView.get().showSaveSuccess();
                        break;
                    default:
                        break;
                }
            }
        };
        model.saveTimeSection(handler, device, disable, timeNew);
    }

}
