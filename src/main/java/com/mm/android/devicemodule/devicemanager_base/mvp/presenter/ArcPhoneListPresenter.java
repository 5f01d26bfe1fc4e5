/*
 * Manages the alarm-notification phone entries of one device: it loads them, deletes one, and runs
 * a call or SMS test on one. dispatchIntentData must run first, because it resolves the device
 * from the Intent's "deviceSN" through DeviceDao and every request reads that device's serial,
 * user and password. addPhone fetches every entry into phoneBeans and rebuilds displayPhones from
 * the entries whose number is non-empty. deletePhone blanks the matching entry in phoneBeans and
 * rebuilds displayPhones the same way. Each request runs in a new RxThread and reports to its own
 * LCBusinessHandler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;

import app.contract.PhoneListPresenter;
import app.contract.PhoneListView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

public class ArcPhoneListPresenter<T extends PhoneListView> extends BasePresenter<T> implements PhoneListPresenter {

    private DeviceEntity device;

    private String deviceSN;

    private Context context;

    /**
     * Every entry from the last successful load, including slots with empty numbers. It is set
     * only in addPhone's handler, so deletePhone's success path needs an earlier load.
     */
    private ArrayList<ArcPhoneBean> phoneBeans;

    /**
     * A single list object that is cleared and refilled, never replaced, so holders of
     * getPhoneList's result see each rebuild.
     */
    private ArrayList<ArcPhoneBean> displayPhones;

    public ArcPhoneListPresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.displayPhones = new ArrayList<>();
    }

    @Override
    public ArrayList<ArcPhoneBean> getPhoneList() {
        return displayPhones;
    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if(null != data){
            deviceSN = data.getStringExtra("deviceSN");
            device = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(deviceSN);
        }
    }

    @Override
    public String getPhoneText() {
        return deviceSN;
    }

    @Override
    public void updatePhone(final ArcPhoneBean bean, final String type) {

        if("CALL".equals(type)){
            mView.get().showEmpty();
        }else{
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }

        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if("CALL".equals(type)){
                    mView.get().showAddPhone();
                }else{
                    mView.get().hideProgressDialog();
                }
                // Success and failure each pick the CALL or SMS string. A type other than those
                // two gets no toast, only the view restore above. Any what other than 1 counts as
                // a failure and shows no error tip.
                if (msg.what == 1) {
                    boolean ret = (Boolean) msg.obj;
                    if (ret) {
                        if("CALL".equals(type)){
                            mView.get().showToastInfo(StringResourceIds.call_test_success,20000);
                        }else if("SMS".equals(type)){
                            mView.get().showToastInfo(StringResourceIds.sms_test_success,20000);
                        }
                    }else{
                        if("CALL".equals(type)){
                            mView.get().showToastInfo(StringResourceIds.call_test_failed, 20000);
                        }else if("SMS".equals(type)){
                            mView.get().showToastInfo(StringResourceIds.sms_test_failed, 20000);
                        }
                    }
                } else {
                    if("CALL".equals(type)){
                        mView.get().showToastInfo(StringResourceIds.call_test_failed,20000);
                    }else if("SMS".equals(type)){
                        mView.get().showToastInfo(StringResourceIds.sms_test_failed, 20000);
                    }
                }
            }
        };

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = device.getSN();
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                // The test call passes 70000 as its last argument, where the other requests pass
                // 15000.
                boolean ret = AppManager2.getDeviceService().testArcPhone(sn,user,pwd,
                        bean.getIndex(),type,70000);
                businessHandler.obtainMessage(1, ret).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);

    }

    @Override
    public void deletePhone(final ArcPhoneBean phone) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean ret = (Boolean) msg.obj;
                    if(ret){
                        // The entry is matched by slot index and its number is emptied rather than
                        // removed, so the filter below drops it from the display. For example,
                        // with index 0 holding "123" and index 1 holding "456", deleting index 0
                        // leaves only index 1 shown.
                        for(ArcPhoneBean bean : phoneBeans){
                            if(bean.getIndex() == phone.getIndex()){
                                bean.setPhoneNum("");
                            }
                        }

                        displayPhones.clear();
                        for(ArcPhoneBean bean : phoneBeans){
                            if(!TextUtils.isEmpty(bean.getPhoneNum())){
                                displayPhones.add(bean);
                            }
                        }
                        mView.get().showPhones(displayPhones);
                    }else{
                        mView.get().showToastInfo(StringResourceIds.phone_manage_delete_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = device.getSN();
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                boolean ret = AppManager2.getDeviceService().deleteArcPhone(sn,user,pwd,
                        phone.getIndex(),15000);
                businessHandler.obtainMessage(1, ret).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);

    }

    @Override
    public void addPhone() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A null result leaves both lists and the view unchanged.
                    if(null != msg.obj){
                        phoneBeans = (ArrayList<ArcPhoneBean>) msg.obj;
                        displayPhones.clear();
                        for(ArcPhoneBean bean : phoneBeans){
                            if(!TextUtils.isEmpty(bean.getPhoneNum())){
                                displayPhones.add(bean);
                            }
                        }
                        mView.get().showPhones(displayPhones);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = device.getSN();
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                // Slots without a number come back too, and the handler filters them out for
                // display.
                ArrayList<ArcPhoneBean> beans = AppManager2.getDeviceCloudApi().listPhoneBeans(sn,user,pwd, 15000);
                businessHandler.obtainMessage(1, beans).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);
    }
}
