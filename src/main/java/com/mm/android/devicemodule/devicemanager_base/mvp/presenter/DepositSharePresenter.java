/*
 * Presenter that deposits one device, or a list of devices, to a company and reports the outcome
 * to the view. dispatchIntentData must run first: it fills the serial, local device record, device
 * list, company, operate type and message id that every later call reads. selectAction stores the
 * chosen period, and runAction sends the deposit through the model and, on success, answers any
 * pending reverse-share message. loadActions fetches company info on a worker thread, and
 * refreshActions updates the deposit and then shows the empty state. Each call's LCBusinessHandler
 * treats what == 1 as success; any other what carries a BusinessException in msg.obj.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.contract.DeviceActionPresenter;
import app.contract.ShareFriendView3;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDepositBean;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DepositShareModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceShareModelContract;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DepositSharePresenter<V extends ShareFriendView3, M extends DeviceShareModelContract> extends BasePresenter<V> implements DeviceActionPresenter {

    private RxThread rxThread;
    private String companyId, companyName, deviceSn;
    private String operateType, depositPeriod;
    private long lastId = -1;
    private Context context;
    private M model;
    private DeviceEntity device;
    private ArrayList<Device> deviceList;
    /**
     * Set once the Intent carried "deviceList"; it makes runAction call depositDevices instead of
     * the single-device depositDevice.
     */
    private boolean hasDeviceList = false;
    /**
     * -1 means no message is attached; any other value makes reverseShareDevice act and is passed
     * as flag 1 to depositDevices.
     */
    private long msgId = -1;
    private ShareFriendInfo shareFriendInfo;
    public DepositSharePresenter(V view, Context mContext) {
        super(view);
        context = mContext;
        // The cast is unchecked because M erases to DeviceShareModelContract, so whatever M a
        // caller names, the field always holds a DepositShareModel.
        model = (M) new DepositShareModel();
        rxThread = new RxThread();
    }

    @Override
    public void loadActions() {
        // Without a company id there is nothing to look up, so it returns before any progress
        // dialog is shown.
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // The dialog is hidden on both outcomes, before the branch.
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    CompanyInfo companyInfo = (CompanyInfo) msg.obj;
                    Intent intent = new Intent();
                    intent.putExtra("companyInfo", companyInfo);
                    mView.get().startShareIntent(intent);
                } else {
                    BusinessException error = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(error, context), 0);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Runs on the RxThread worker; only the success message is posted here, so the
                // handler's else branch relies on failures arriving with a BusinessException in
                // msg.obj.
                CompanyInfo companyInfo = session.AppManager2.getShareProvider().getCompanyInfo(companyId, 15000);
                handler.obtainMessage(1, companyInfo).sendToTarget();
            }
        };
        rxThread.createThread(subscribe);
    }

    @Override
    public void refreshActions() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showShareEmpty();
                } else {
                    BusinessException error = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(error, context), 0);
                }
            }
        };
        // device is loaded by dispatchIntentData and may be null, in which case no name is sent;
        // cancel-configure is forced to false before the bean is sent.
        DeviceDepositBean depositBean = mView.get().getDepositBean();
        depositBean.setCancelConfigure(false);
        String deviceName = device != null ? device.getDeviceName() : null;
        model.updateDeposit(true, handler, deviceSn, companyId, "1", "", depositPeriod, deviceName, depositBean);
    }

    @Override
    public void selectAction(String selected) {
        // Stored as given; runAction refuses to send while this is still empty.
        this.depositPeriod = selected;
    }

    @Override
    public void runAction(String json) {
        LogHelper.d("blue", "setShare functions = " + json + " ,OperateType = " + operateType, null );
        // Both the permission JSON and a period are required; for example, a null json shows the
        // end-time prompt and nothing is sent.
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(depositPeriod)) {
            mView.get().showToastInfo(StringResourceIds.share_to_company_end_time_no, 0);
        } else {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            LCBusinessHandler handler = new LCBusinessHandler(context) {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        // Has an effect only when a message id came with the Intent.
                        reverseShareDevice();
                        // Operate type "4" is the path pre-filled from companyInfo in
                        // dispatchIntentData, and it gets its own success tip.
                        mView.get().showToastInfo("4".equals(operateType)?StringResourceIds.deposit_fix_tips:StringResourceIds.deposit_set_success, 0);
                        // On success msg.obj is the String result, which is passed on as the share
                        // number.
                        String num = (String) msg.obj;
                        mView.get().showShareResult(20000, num, companyId, companyName);
                    } else {
                        BusinessException error = (BusinessException) msg.obj;
                        // Error code 7 gets a fixed deposit-failed text instead of the generic
                        // error tip.
                        if (error.errorCode == 7){
                            mView.get().showToastInfo(context.getString(StringResourceIds.deposit_failed),0);
                        }else {
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(error, context), 0);
                        }
                    }
                }
            };
            if (hasDeviceList){
                model.depositDevices(handler, companyId, operateType, json, depositPeriod, deviceList, msgId != -1 ? 1:0);
            }else {
                model.depositDevice(handler, deviceSn, companyId, operateType, json,depositPeriod, device != null ? device.getDeviceName() : null);
            }
        }
    }

    @Override
    public void cancelAction() {
        // Guards allow cancelAction to run even if construction did not complete.
        if (rxThread != null) {
            rxThread.uninit();
        }
        if (model != null) {
            model.uninit();
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The two extras are checked independently, so an Intent may carry both; the device is
            // looked up in the current user's local database and may be null if the serial is not
            // stored there.
            if (intent.hasExtra("deviceSN")){
                deviceSn = intent.getStringExtra("deviceSN");
                device = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3))
                        .getDeviceBySN(deviceSn);
            } if (intent.hasExtra("deviceList")) {
                deviceList = (ArrayList<Device>) intent.getSerializableExtra("deviceList");
                hasDeviceList = true;
            }
            companyId = intent.getStringExtra("companyId");
            companyName = intent.getStringExtra("companyName");
            operateType = intent.getStringExtra("operateType");
            // For type "4" the company id from companyInfo replaces the plain extra and the period
            // is preset, so runAction can proceed without selectAction; the "companyInfo" extra
            // must be present here.
            if ("4".equals(operateType)){
                shareFriendInfo = (ShareFriendInfo) intent.getSerializableExtra("companyInfo");
                companyId  = shareFriendInfo.getCompanyId();
                depositPeriod  = String.valueOf(shareFriendInfo.getDepositPeriod());
                mView.get().showFriendShared(shareFriendInfo);
            }
            // An absent extra yields -1, which disables the reverse-share reply.
            msgId = intent.getLongExtra("msgId", -1);
            mView.get().showShareLink(companyName);
        }
    }

    /**
     * The list-update event is posted before the network reply starts, and the reply uses a bare
     * Handler, so its result is never reported to the view.
     */
    private void reverseShareDevice(){
        if (msgId != -1){
            { // 发消息更新列表
                Bundle bundle = new Bundle();
                bundle.putBoolean("reverseStatus", true);
                bundle.putLong("msgId", msgId);
                EventBus.getDefault().post(new UniMessageEvent("event_message_personal_reverse_share_device", bundle));
            }

            // 调用接口反向分享
            BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(new Handler()) {
                @Override
                public void doTask() throws BusinessException {
                    // msgId is narrowed to int for this call.
                    session.AppManager2.getShareProvider().replyReverseShare((int) msgId, "01", 15000);
                }
            };
            rxThread.createThread(subscribe);
        }
    }
}
