/*
 * Manages a device's time-based defence schedules: it loads them, switches one on or off, and
 * deletes one. Each request calls the arc service on an RxThread and returns its outcome to an
 * LCBusinessHandler. dispatchIntentData must run before any request, because every task reads the
 * device's serial and login from the device it looks up. timeDefenceList is the shared cache:
 * loadTimeDefence rebuilds it, and the toggle and delete handlers edit it in place by profile id.
 * Every change goes to the view through showTimeDefenceList.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.contract.ArcTimeDefenceView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;

import session.AppManager2;

public class TimeDefencePresenter<T extends ArcTimeDefenceView> extends BasePresenter<T> implements
    app.contract.TimeDefencePresenter {
    private Context context;
    /**
     * Looked up in the local device store by the Intent's serial; every task reads its serial,
     * user name and password.
     */
    private DeviceEntity device;
    private String deviceSN;
    /**
     * One list instance for the presenter's whole life; getTimeDefences hands out this same live
     * list.
     */
    private ArrayList<ArcTimeDefenceBean> timeDefenceList;

    public TimeDefencePresenter(T view, Context context) {
        super(view);
        this.context = context;
        timeDefenceList = new ArrayList<>();
    }

    /**
     * Fetches all schedules with the device's login and a 20 second timeout. A failure turns the
     * time defence switch off and toasts the error; success turns it on and rebuilds the cache.
     */
    @Override
    public void loadTimeDefence() {

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    mView.get().setTimeDefenceEnabled(false);
                    BusinessException e = (BusinessException) msg.obj;
                    String errorMsg = UniBusinessErrorTip.getErrorTip(e, context);
                    mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                    return;
                }
                mView.get().setTimeDefenceEnabled(true);
                // Cleared before the refill so that repeated loads do not duplicate entries.
                timeDefenceList.clear();
                ArrayList<ArcTimeDefenceBean> list = (ArrayList<ArcTimeDefenceBean>) msg.obj;
                for (ArcTimeDefenceBean bean : list) {
                    // Entries whose name is null or empty are dropped; for example, three returned
                    // beans, one named "", leave two in the cache.
                    if (!TextUtils.isEmpty(bean.getTimeName())) {
                        timeDefenceList.add(bean);
                    }
                }
                mView.get().showTimeDefenceList(timeDefenceList);
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                String sn = device.getSN();
                String username = device.getUserName();
                String pwd = device.getRealPwd();

                ArrayList<ArcTimeDefenceBean> resultList =
                    AppManager2.getDeviceCloudApi().listTimeDefence(sn, username, pwd, 20000);
                resultHandler.obtainMessage(1, resultList).sendToTarget();
            }
        };

        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    /**
     * Saves one schedule's enable flag with a 15 second timeout. A false reply from the device
     * shows a save-failed toast, and a request error shows its tip.
     */
    public void updateTimeEnable(final ArcTimeDefenceBean timeDefence, final boolean enable) {

        // The flag is written onto the caller's bean on this thread before the request is sent,
        // and is switched back if the save returns false or fails.
        timeDefence.setTimeEnable(enable);

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // On true, the first cached entry with the same profile id takes the new flag;
                    // if none matches, the list is redrawn unchanged.
                    if ((boolean) msg.obj) {
                        for (int i = 0; i < timeDefenceList.size(); i++) {
                            if (timeDefence.getTimeProfileId() == timeDefenceList.get(i)
                                .getTimeProfileId()) {
                                timeDefenceList.get(i).setTimeEnable(enable);
                                break;
                            }
                        }
                        mView.get().showTimeDefenceList(timeDefenceList);
                    } else {
                        timeDefence.setTimeEnable(!enable);
                        mView.get().showTimeDefenceList(timeDefenceList);
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    timeDefence.setTimeEnable(!enable);
                    mView.get().showTimeDefenceList(timeDefenceList);
                    BusinessException e = (BusinessException) msg.obj;
                    String errorMsg = UniBusinessErrorTip.getErrorTip(e, context);
                    mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                String sn = device.getSN();
                String username = device.getUserName();
                String pwd = device.getRealPwd();

                boolean result =
                    AppManager2.getDeviceCloudApi().setArcTimeDefence(sn, username, pwd, timeDefence, 15000);

                resultHandler.obtainMessage(1, result).sendToTarget();
            }
        };

        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    @Override
    public ArrayList<ArcTimeDefenceBean> getTimeDefences() {
        return timeDefenceList;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The serial comes from the "deviceSN" extra, and the device is read from the
            // DeviceDao of the current account.
            deviceSN = intent.getStringExtra("deviceSN");
            device = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(
                3)).getDeviceBySN(deviceSN);
        }
    }

    /**
     * Returns the device serial read from the Intent.
     */
    @Override
    public String getDefenceName() {
        return deviceSN;
    }

    /**
     * Deletes the schedule on the device by its profile id with a 15 second timeout. On true, the
     * matching entry is removed from the cache; on false, a delete-failed toast is shown.
     */
    @Override
    public void saveTimeDefence(final ArcTimeDefenceBean timeDefence) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if ((boolean) msg.obj) {
                        for (int i = 0; i < timeDefenceList.size(); i++) {
                            if (timeDefence.getTimeProfileId() == timeDefenceList.get(i)
                                .getTimeProfileId()) {
                                // Only the first match is removed, and the loop stops at once, so
                                // later indices are never read after the list shifts.
                                timeDefenceList.remove(i);
                                break;
                            }
                        }
                        mView.get().showTimeDefenceList(timeDefenceList);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.time_defence_delete_failed,
                            Toast.LENGTH_SHORT);
                    }
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    String errorMsg = UniBusinessErrorTip.getErrorTip(e, context);
                    mView.get().showToastInfo(errorMsg, Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {

                String sn = device.getSN();
                String username = device.getUserName();
                String pwd = device.getRealPwd();

                boolean result = AppManager2.getDeviceService().deleteTimeDefence(sn, username, pwd, timeDefence.getTimeProfileId(),
                    15000);

                resultHandler.obtainMessage(1, result).sendToTarget();
            }
        };

        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }
}
