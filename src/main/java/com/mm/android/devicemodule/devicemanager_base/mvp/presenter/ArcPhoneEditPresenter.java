/*
 * Drives the form for adding or editing one alarm-notification phone entry on a device, and fills
 * the form with the entry's values when editing. dispatchIntentData must run first. It reads the
 * device serial, the current entry list and an optional entry to edit from the Intent, loads the
 * DeviceEntity through DeviceDao, and pushes the entry's settings into the view. saveSmsConfig
 * then sends a modify request for the edited entry, or an add request for a number that is not
 * already listed. Both requests run through an RxThread task and report to an LCBusinessHandler,
 * which hides the progress dialog and shows the outcome.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import app.contract.SmsSettingPresenter;
import app.contract.SmsSettingView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

public class ArcPhoneEditPresenter<T extends SmsSettingView> extends BasePresenter<T> implements SmsSettingPresenter {

    /**
     * Loaded in dispatchIntentData. It supplies the serial, user and password for every request,
     * and the capabilities returned by getDeviceCaps.
     */
    private DeviceEntity device;

    private String deviceSN;

    /**
     * A non-null value means edit mode. Its index selects which entry modifyArcPhone changes.
     */
    private ArcPhoneBean editingPhone;

    /**
     * Entries passed in through the Intent. They are used only for the duplicate-number check when
     * adding.
     */
    private ArrayList<ArcPhoneBean> phoneBeans;
    private Context context;


    public ArcPhoneEditPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void saveSmsConfig(final String phone, final List<String> smsEventType, final List<String> callEventType, final SMSMode sMSMode, final int times, final boolean isFilterEnable, final int filterInter, final boolean stopLinkageAfterDisarm) {

        // An edit goes straight to updatePhone, so the duplicate check below never runs for edits.
        if (null != editingPhone) {
            updatePhone(phone, smsEventType, callEventType, sMSMode, times, isFilterEnable, filterInter, stopLinkageAfterDisarm);
            return;
        } else {
            // Each listed number is compared exactly. A match shows the exists toast and returns
            // before any dialog or request. phoneBeans must already be set by dispatchIntentData.
            for (ArcPhoneBean bean : phoneBeans) {
                if (phone.equals(bean.getPhoneNum())) {
                    mView.get().showToastInfo(StringResourceIds.phone_manage_exit, Toast.LENGTH_SHORT);
                    return;
                }
            }
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }

        // The handler gets what=1 with the Boolean result posted from doTask. Any other what is
        // read as a BusinessException in obj and turned into a localized error tip.
        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean ret = (Boolean) msg.obj;
                    if (ret) {
                        mView.get().onSaveDone();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.phone_manage_add_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Reads device when the task runs, so dispatchIntentData must have found the
                // device for this serial before saving.
                String sn = device.getSN();
                String user = device.getUserName();
                String pwd = device.getRealPwd();
                boolean ret = AppManager2.getDeviceService().addArcPhone(sn, user, pwd, phone, smsEventType, callEventType, sMSMode, times, isFilterEnable, filterInter, stopLinkageAfterDisarm, 15000);
                // Posts the add result as what=1 so that handleBusiness hides the dialog and
                // reports either success or the add-failed toast.
                businessHandler.obtainMessage(1, ret).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);

    }

    /**
     * Same flow as the add path, but it calls modifyArcPhone for editingPhone's slot, and a false
     * result shows the edit-failed string.
     */
    private void updatePhone(final String phone, final List<String> smsEventType, final List<String> callEventType, final SMSMode sMSMode, final int times, final boolean isFilterEnable, final int filterInter, final boolean stopLinkageAfterDisarm) {

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean ret = (Boolean) msg.obj;
                    if (ret) {
                        mView.get().onSaveDone();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.phone_manage_edit_failed, Toast.LENGTH_SHORT);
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
                // editingPhone is read when the task runs, so it must still be non-null at that
                // point.
                boolean ret = AppManager2.getDeviceService().modifyArcPhone(sn, user, pwd, editingPhone.getIndex(), phone, smsEventType, callEventType, sMSMode, times, isFilterEnable, filterInter, stopLinkageAfterDisarm, 15000);

                businessHandler.obtainMessage(1, ret).sendToTarget();
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);

    }


    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (null != data) {
            deviceSN = data.getStringExtra("deviceSN");
            // An unchecked cast. It stays null when the extra is absent, and in that case the
            // duplicate check in saveSmsConfig cannot iterate it.
            phoneBeans = (ArrayList<ArcPhoneBean>) data.getSerializableExtra("arcPhoneBeanList");
            device = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(deviceSN);
            // The presence of this extra decides both the prefill below and whether saveSmsConfig
            // modifies or adds.
            editingPhone = (ArcPhoneBean) data.getSerializableExtra("arcPhoneBean");
            if (null != editingPhone) {
                mView.get().showSmsNumber(editingPhone.getPhoneNum());
                mView.get().showSmsOptions(editingPhone.getTimes(), editingPhone.isFilterEnable(), editingPhone.getFilterInterval(), editingPhone.isStopLinkageAfterDisarm());
                // Maps the SMS event list onto three switch flags. Unknown strings are ignored and
                // repeats set the same flag. For example, ["AlarmEvents","OperationEvents"] gives
                // true, false, true.
                if (null != editingPhone.getSmsEventType()) {
                    boolean alarmEvents = false;
                    boolean systemEvents = false;
                    boolean operationEvents = false;
                    for (String type : editingPhone.getSmsEventType()) {
                        if (type.equals("AlarmEvents")) {
                            alarmEvents = true;
                        }
                        if (type.equals("SystemEvents")) {
                            systemEvents = true;
                        }
                        if (type.equals("OperationEvents")) {
                            operationEvents = true;
                        }
                    }
                    mView.get().showAlarmSwitches(alarmEvents, systemEvents, operationEvents);
                }

                // Call events feed only one flag, which is true when "AlarmEvents" is present
                // anywhere in the list.
                if (null != editingPhone.getCallEventType()) {
                    boolean alarmEvents = false;
                    for (String type : editingPhone.getCallEventType()) {
                        if (type.equals("AlarmEvents")) {
                            alarmEvents = true;
                        }
                    }
                    mView.get().showSmsEnabled(alarmEvents);
                }
                // The stored SMS mode is shown only when the device reports at least one
                // SupSMSFormat entry and the entry has a mode.
                if (null != getDeviceCaps() && null != editingPhone.getSmsMode()) {
                    DeviceCaps.SupMobileFeatures supMobileFeatures = getDeviceCaps().getSupMobileFeatures();
                    if (null != supMobileFeatures) {
                        List<String> formats = supMobileFeatures.SupSMSFormat;
                        if (null != formats && formats.size() > 0) {
                            mView.get().showSmsMode(editingPhone.getSmsMode());
                        }
                    }
                }
            }
            // For a new entry on a device with an SMS format, the form starts with a "TXT" mode
            // and the call switch off.
            if (null != getDeviceCaps() && null == editingPhone) {
                DeviceCaps.SupMobileFeatures supMobileFeatures = getDeviceCaps().getSupMobileFeatures();
                if (null != supMobileFeatures) {
                    List<String> formats = supMobileFeatures.SupSMSFormat;
                    if (null != formats && formats.size() > 0) {
                        SMSMode sMSMode = new SMSMode();
                        sMSMode.setSMSType("TXT");
                        mView.get().showSmsMode(sMSMode);
                        mView.get().showSmsEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public DeviceCaps getDeviceCaps() {
        return device.getDeviceCaps();
    }
}
