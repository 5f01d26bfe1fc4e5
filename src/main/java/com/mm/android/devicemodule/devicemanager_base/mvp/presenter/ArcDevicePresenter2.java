/*
 * Carries out three area and room operations for an alarm device: adding an alarm part, adding a
 * device, and deleting an entry. Each one shows a wait dialog that cannot be cancelled, passes a
 * context-bound LCBusinessHandler to the AlarmModel and hides the dialog when the reply comes. On
 * success the result in `msg.obj` goes to the view. On failure the error code in `msg.arg1` is
 * checked: 3009 hides the area/room UI in all three methods, and any other code gets a
 * method-specific view update.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AlarmModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.ArcAlarmPartPresenter;
import app.contract.AreaRoomView2;
import com.ralrevel.add_device.StringResourceIds;

public class ArcDevicePresenter2<T extends AreaRoomView2, M extends AlarmModel> extends BasePresenter<T> implements ArcAlarmPartPresenter {

    private M model;

    private Context context;

    public ArcDevicePresenter2(Context context, T mView) {
        super(mView);
        this.context = context;
        // The model is created here with an unchecked cast, so M is always an AlarmModel instance,
        // whatever the caller declares.
        this.model = (M) new AlarmModel();
    }

    @Override
    public void addAlarmPart(DeviceEntity deviceEntity, List<AreaRoomBean> areaRoomBeanList, AreaRoomBean areaRoomBean, Integer maxPartCount, AlarmPartEntity alarmPartEntity) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Boolean isSuccess = (Boolean) (msg.obj);
                    mView.get().setAreaRoomEnabled(isSuccess);
                } else {
                    // On failure the code is read from `arg1`, not `obj`; 3009 is handled the same
                    // way in every method of this class.
                    if (msg.arg1 == 3009) {
                        mView.get().hideAreaRoom();
                    } else {
                        mView.get().refreshAreaRoom();
                    }
                }
            }
        };
        model.addAlarmPart(deviceEntity, areaRoomBeanList, areaRoomBean, maxPartCount, alarmPartEntity, businessHandler);
    }

    @Override
    public void addArcDevice(ArcDeviceReq req) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // Raw ArrayList handed straight to the view; its element type is not checked
                    // here.
                    ArrayList areaRoomBeanArrayList = (ArrayList) msg.obj;
                    mView.get().showAreaRoomList(areaRoomBeanArrayList);
                } else {
                    if (msg.arg1 == 3009) {
                        mView.get().hideAreaRoom();
                    } else {
                        mView.get().clearAreaRoom();
                    }
                }
            }
        };
        model.addArcDevice(req, businessHandler);
    }

    @Override
    public void deleteArc(ArcDeleteArcReq arcDeleteArcReq, final int delIndex) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Boolean isSuccess = (Boolean) (msg.obj);
                    mView.get().setAreaRoomState(isSuccess, delIndex);
                } else {
                    if (msg.arg1 == 3009) {
                        mView.get().hideAreaRoom();
                    } else {
                        // Any failure code other than 3009 shows the empty state.
                        mView.get().showAreaRoomEmpty();
                    }
                }
            }
        };
        model.deleteArc(arcDeleteArcReq, businessHandler);
    }

}
