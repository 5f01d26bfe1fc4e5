/*
 * Presenter for managing ARC areas and rooms that hands each request to an ArcManageModel. Every
 * operation follows one pattern: show a wait dialog, build an LCBusinessHandler tied to the
 * context, and pass that handler to the model, which replies through it. The handler always hides
 * the dialog first. It then shows the success result for what 1, an error view when arg1 is 3009,
 * and a view specific to the operation otherwise.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcManageModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.ArcRoomPresenter;
import app.contract.AreaView;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ArcManagePresenter<T extends AreaView, M extends ArcManageModel> extends
        BasePresenter<T> implements ArcRoomPresenter {

    private M model;
    private Context context;

    public ArcManagePresenter(Context context,T view) {
        super(view);
        this.context = context;
        // The model is always a plain ArcManageModel created here, whatever type M the caller
        // names.
        model = (M) new ArcManageModel();
    }

    /**
     * position is captured so that the reply can tell the view which list row the deletion was
     * for.
     */
    @Override
    public void deleteArcRoom(ArcDeleteArcReq deleteReq,final int position) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Boolean reuslt = (Boolean) msg.obj;
                    mView.get().showAreaSelection(reuslt,position);
                } else if (msg.arg1 == 3009) {
                    mView.get().showAreaError();
                } else {
                    mView.get().showAreaSaved();
                }
            }
        };

        // The model carries out the request; this presenter only renders the reply that comes back
        // through the handler.
        model.deleteArcRoom(deleteReq,handler);
    }

    @Override
    public void saveArcRoom(DeviceEntity deviceEntity, List<AreaRoomBean> areaRoomList,
            AreaRoomBean selectedAreaRoom, Integer roomId) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // The reply object is unboxed to a primitive boolean and handed to
                    // setAreaLoading.
                    boolean reuslt = (boolean) msg.obj;
                    mView.get().setAreaLoading(reuslt);
                } else if (msg.arg1 == 3009) {
                    mView.get().showAreaError();
                } else {
                    mView.get().showAreaEmpty();
                }
            }
        };

        model.saveArcRoom(deviceEntity,areaRoomList,selectedAreaRoom,roomId,handler);
    }

    @Override
    public void bindArcDevice(ArcDeviceReq deviceReq) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A successful bind returns the updated area-room list, which is shown through
                    // showAreaRooms.
                    ArrayList<AreaRoomBean> areas = (ArrayList<AreaRoomBean>) msg.obj;
                    mView.get().showAreaRooms(areas);
                } else if (msg.arg1 == 3009) {
                    mView.get().showAreaError();
                } else {
                    mView.get().showAreaDetail();
                }
            }
        };

        model.bindArcDevice(deviceReq,handler);
    }
}
