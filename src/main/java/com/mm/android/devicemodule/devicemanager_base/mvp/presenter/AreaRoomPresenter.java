/*
 * Creates, deletes and binds alarm areas through a remote model and reports the outcome to a
 * room-editing view. Every call shows a wait dialog and passes a handler to the model. The handler
 * hides the dialog first, then treats message 1 as success and anything else as failure. In all
 * three calls, a failure with error code 3009 in arg1 goes to showRoomError; other failures are
 * handled differently per call.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AreaRoomModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.AreaRoomRemoteModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.ArcAreaPresenter;
import app.contract.RoomEditView;

public class AreaRoomPresenter<T extends RoomEditView, M extends AreaRoomModel> extends BasePresenter<T> implements ArcAreaPresenter {

    private M model;
    private Context context;

    public AreaRoomPresenter(T mView, Context context) {
        super(mView);
        this.context = context;
        // Always an AreaRoomRemoteModel cast unchecked to M, so M must be a type it implements or
        // extends.
        this.model = (M) new AreaRoomRemoteModel();
    }

    @Override
    public void createArea(ArcCreateAreaReq arcCreateAreaReq) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // The model must put the new room id in obj as an Integer; unboxing null or
                    // any other type fails.
                    int roomId = (int) msg.obj;
                    AreaRoomBean areaRoomBean = new AreaRoomBean();
                    // The view gets a bean built here from the returned id and the requested name,
                    // with mode "D" and enabled set to true.
                    areaRoomBean.setId(roomId);
                    areaRoomBean.setName(arcCreateAreaReq.getRoomName());
                    areaRoomBean.setMode("D");
                    areaRoomBean.setEnable(true);
                    mView.get().showRoomDetail(areaRoomBean);
                } else {
                    if (msg.arg1 == 3009) {
                        mView.get().showRoomError();
                    } else {
                        // Other failures show the error text built from the BusinessException in
                        // obj, then reset the form.
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context),
                            Toast.LENGTH_SHORT);
                        mView.get().clearRoomForm();
                    }
                }
            }
        };
        model.createArea(arcCreateAreaReq, handler);
    }

    @Override
    public void deleteArea(ArcDeleteArcReq arcDeleteArcReq) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // Success passes the Boolean from obj to setRoomEnabled as is.
                    Boolean success = (Boolean) msg.obj;
                    mView.get().setRoomEnabled(success);
                } else {
                    if (msg.arg1 == 3009) {
                        mView.get().showRoomError();
                    } else {
                        // A failure other than 3009 shows no error text, only the room-deleted
                        // state.
                        mView.get().showRoomDeleted();
                    }
                }
            }
        };
        model.deleteArea(arcDeleteArcReq, handler);
    }

    @Override
    public void bindAreaRoom(ArcDeviceReq arcDeviceReq, AreaRoomBean areaRoomBean) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Boolean success = (Boolean) msg.obj;
                    // Success passes the Boolean from obj straight to setRoomVisible.
                    mView.get().setRoomVisible(success);
                } else {
                    if (msg.arg1 == 3009) {
                        mView.get().showRoomError();
                    } else {
                        // Other failures show the error text and then still call showRoomSaved.
                        mView.get().showToastInfo(
                            UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                        mView.get().showRoomSaved();
                    }
                }
            }
        };
        model.bindAreaRoom(arcDeviceReq, areaRoomBean, handler);
    }
}
