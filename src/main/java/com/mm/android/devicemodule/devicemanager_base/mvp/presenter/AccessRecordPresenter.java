/*
 * Forwards a device's record searches to an access model and routes the answers to the view.
 * startRecordPlan gives the model a handler that turns message 1 into a record list plus a find
 * handle, and any other message into a page number. setStartTime asks the model to stop searching,
 * passing a handler that ignores every reply.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessDeviceModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;

import app.contract.AccessRecordView2;
import app.contract.TimeSectionPresenter;

public class AccessRecordPresenter<T extends AccessRecordView2, M extends AccessModel> extends BasePresenter<T> implements TimeSectionPresenter {
    /**
     * Created per presenter as an AccessDeviceModel through an unchecked cast, so M must be a type
     * that AccessDeviceModel actually is.
     */
    protected M model = (M) new AccessDeviceModel();

    public AccessRecordPresenter(T view) {
        super(view);

    }

    @Override
    public void startRecordPlan(Device device, long startTime, int queryMode,
        int eventType, int status, int stripType, int streamType, int pauseFlag, final int pageCount, int pageIndex) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        ArrayList list = bundle.getParcelableArrayList("openRecords");
                        long findHandle = bundle.getLong("findHandle");
                        // startTime is captured from the call: a search started at 0 appends its
                        // results to what the view holds, and any other start time replaces them.
                        if (startTime == 0) {
                            mView.get().appendRecords(list, findHandle);
                        } else {
                            mView.get().showRecords(list, findHandle);
                        }
                    }
                } else {
                    // Any message other than 1 must carry an Integer in obj, or this cast fails.
                    mView.get().showPage((Integer) msg.obj);
                }
            }
        };
        model.findOpenRecords(device, handler, startTime, queryMode, eventType, status, stripType, streamType, pauseFlag, pageCount,
            pageIndex);
    }

    @Override
    public void setStartTime(long startTime) {
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {

            }
        };
        model.stopFindRecords(startTime, handler);
    }
}
