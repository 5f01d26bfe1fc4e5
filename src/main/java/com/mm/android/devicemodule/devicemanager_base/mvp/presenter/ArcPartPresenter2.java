/*
 * Shows the alarm part of a gateway device and sends a position setting to it. The device is
 * looked up in the local database by the serial from the intent, and both actions use its serial,
 * user name and real password on a new RxThread. Results come back through a handler: what == 1
 * carries the result, and any other code carries a BusinessException that is turned into an error
 * tip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import session.AppManager2;
import app.contract.PartInfoView;
import app.contract.PtzPresenter;
import com.ralrevel.add_device.StringResourceIds;

public class ArcPartPresenter2<T extends PartInfoView> extends BasePresenter<T> implements PtzPresenter {

    private String deviceSn;
    private DeviceEntity device;
    private ArcPartInfo partInfo;
    private Context context;

    public ArcPartPresenter2(T mView, Context context) {
        super(mView);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceSn = intent.getStringExtra("deviceSN");
            // The device can be null if the serial has no local row; setPosition and reset
            // dereference it on the worker thread.
            device = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceSn);
        }
    }

    @Override
    public void setPosition(final int x,final int y){
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler businessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if ((boolean) msg.obj){
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
                        mView.get().showPartEmpty();
                    }else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    // Non-success codes are cast to BusinessException, so the background task must
                    // post only that type with any code other than 1.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,context), 0);
                }
            }
        };
        BaseRxOnSubscribe r= new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = device.getSN();
                String metaId = device.getUserName();
                String pwd = device.getRealPwd();
                boolean success = AppManager2.getDeviceApi().setRecordPlan(deviceSN,metaId,pwd,x,y,15000);
                businessHandler.obtainMessage(1, success).sendToTarget();
            }
        };
        // Each call creates its own thread instead of sharing one.
        RxThread thread=new RxThread();
        thread.createThread(r);
    }

    /**
     * Reads the gateway parts from the local database first, so with no parts the "no part" toast
     * is shown without any request.
     */
    @Override
    public void reset(){
        List<AlarmPartEntity> partEntities = AlarmPartDao.getInstance(context,AppManager2.getAccountProvider().getUsername(3)).getArcDeviceGateWayPartsByDeviceSn(deviceSn);
        if(partEntities != null && partEntities.size() > 0) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final LCBusinessHandler businessHandler = new LCBusinessHandler() {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        // The fetched info is kept in partInfo; a null result, meaning no parts
                        // were found on the worker, falls back to the "no part" toast.
                        partInfo = (ArcPartInfo) msg.obj;
                        if (partInfo != null) {
                            mView.get().showPart(partInfo);
                        } else {
                            mView.get().showToastInfo(StringResourceIds.heart_keep_no_part, 0);
                        }
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,context), 0);
                    }
                }
            };
            BaseRxOnSubscribe r = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String deviceSN = device.getSN();
                    String metaId = device.getUserName();
                    String pwd = device.getRealPwd();
                    // The parts are read again on the worker because the list could have changed
                    // after the first check.
                    List<AlarmPartEntity> partEntities = AlarmPartDao.getInstance(context,AppManager2.getAccountProvider().getUsername(3)).getArcDeviceGateWayPartsByDeviceSn(deviceSn);
                    if(partEntities != null && partEntities.size() > 0){
                        // Defaults to the first part, then takes the first part whose model
                        // differs from the excluded model string. Example: [excluded, B, C] gives
                        // B, and [excluded] alone gives the excluded part.
                        String partSn = partEntities.get(0).getSn();
                        for(AlarmPartEntity entity : partEntities){
                            if(!"ARK30K-W2".equals(entity.getModel())){
                                partSn = entity.getSn();
                                break;
                            }
                        }
                        ArcPartInfo obj = AppManager2.getDeviceApi().getPartInfo(deviceSN, metaId, pwd, partSn,15000);
                        businessHandler.obtainMessage(1, obj).sendToTarget();
                    } else {
                        businessHandler.obtainMessage(1, null).sendToTarget();
                    }
                }
            };
            RxThread thread = new RxThread();
            thread.createThread(r);
        } else{
            mView.get().showToastInfo(StringResourceIds.heart_keep_no_part, 0);
        }
    }
}
