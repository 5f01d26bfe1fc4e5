/*
 * Fetches arc device info through an ArcUpgradeModel and shows it on the view, choosing among
 * three view states by the reply: info shown, info hidden, or empty.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import app.contract.ArcDeviceInfoView;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcUpgradeModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class ArcDevicePresenter<T extends ArcDeviceInfoView, M extends ArcModel> extends BasePresenter<T> implements app.contract.ArcDevicePresenter {
    private Context context;
    private M arcModel;

    public ArcDevicePresenter(Context context, T view) {
        super(view);
        this.context = context;
        arcModel = (M) new ArcUpgradeModel();
    }

    @Override
    public void addArcDevice(ArcDeviceReq arcDeviceReq) {
        // The handler is given the context; handleBusiness receives the reply and hides the
        // progress dialog first, whatever the outcome.
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    ArcDeviceInfo arcDeviceInfo = (ArcDeviceInfo) msg.obj;
                    mView.get().showArcDeviceInfo(arcDeviceInfo);
                } else {
                    // Failure code 3009 in arg1 hides the info panel; any other failure shows the
                    // empty state instead.
                    if (msg.arg1 == 3009) {
                        mView.get().hideArcDeviceInfo();
                    } else {
                        mView.get().showArcDeviceEmpty();
                    }
                }
            }
        };

        arcModel.queryArcDeviceInfo(arcDeviceReq, lcBusinessHandler);
    }
}
