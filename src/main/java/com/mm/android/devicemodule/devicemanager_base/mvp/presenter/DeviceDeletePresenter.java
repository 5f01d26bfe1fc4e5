/*
 * Drives deletion of one device or one of its channels from a DeviceVersionView, plus a restart
 * and an upgrade-state lookup. dispatchIntentData stores the device, and refreshDeviceList opens a
 * confirmation dialog chosen by its id and sharing state. Each confirmation shows a wait dialog
 * and runs network and database work off the main thread through background tasks, thread pools or
 * Rx. It then returns to the UI thread to hide the dialog and either report the deletion or toast
 * a failure. The device field is read by refreshDeviceList, clearDeviceList and
 * onShareConfigResult, so dispatchIntentData must run first.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.cloud.buss.task.UnBindDeviceTask;
import com.cloud.buss.task.UnShareConfigTask;
import com.talberel.autonet.dhcorecommon.bean.BatchDelChnShareResp;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarmStop;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SynchronizeLocalDeviceHelper;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.fendarel.RouterProviders;
import app.api.legacy.DeviceConfigApi;
import app.contract.DeviceManagePresenter;
import app.contract.DeviceVersionView;
import push.CloudPushManager;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager;
import upgrade.DeviceUpgradeChecker;
import upgrade.UpgradeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import alarm.AlarmKeyManager;
import alarm.AlarmPartManager;
import alarm.MessageStore;

/**
 * Upgrade-state results come back through UpgradeListener, from the checks moveDevice starts.
 * Unshare results come back through OnShareConfigResultListener, from UnShareConfigTask and
 * checkChannelShare.
 */
public class DeviceDeletePresenter<T extends DeviceVersionView> extends BasePresenter<T> implements DeviceManagePresenter, UpgradeApi.UpgradeListener,
    UnShareConfigTask.OnShareConfigResultListener {
    /**
     * Set only by dispatchIntentData. Methods that take their own Device parameter use that
     * parameter instead of this field.
     */
    private Device device;
    /**
     * True from the moment moveDevice starts an upgrade-state check until onUpgradeStateResult
     * arrives.
     */
    private boolean upgrading = false;

    public DeviceDeletePresenter(T t) {
        super(t);
    }

    /**
     * Unbinds a cloud device by its SN in a background task. The listener either toasts an error
     * or purges the account's local copies and reports the deletion. It hides the wait dialog
     * itself, because showDepositDialog shows that dialog before calling here.
     */
    private void unbindDevice(final Device device) {
        new UnBindDeviceTask(device.getCloudDevice().getSN(), device,
            new UnBindDeviceTask.OnUnBindDeviceResultListener() {
                @Override
                public void onUnBindDeviceResult(int code) {
                    // Only code 20000 counts as success; any other code hides the wait dialog and
                    // toasts, leaving local records untouched.
                    if (code != 20000) {
                        ((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).hideProgressDialog();
                        ((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).showToastInfo(StringResourceIds.cloud_delete_device_error, 0);
                        return;
                    }
                    // Local cleanup runs only when a login key is present; with an empty key the
                    // view is still told the device is gone.
                    if(!TextUtils.isEmpty(AppManager.getLoginProvider().getLoginKey())) {
                        LoginModule.instance().logOut(device.getId());

                        String sessionID = AppManager.getUserProvider().getUsername(3);
                        DeviceDao.getInstance(((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).getActivity(), sessionID).deleteById(device.getCloudDevice().getId());
                        ChannelDao.getInstance(((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).getActivity(), sessionID).deleteBySn(device.getCloudDevice().getSN());
                        // Devices of type 11 also have gateway alarm parts stored under their SN,
                        // and these are removed too; onShareConfigResult applies the same check.
                        if (device.getCloudDevice().getDeviceType() == 11) {
                            AlarmPartDao.getInstance(((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).getActivity(), sessionID).delAllArcDeviceGateWayPartsByDeviceSn(device.getCloudDevice().getSN());
                        }
                        AppManager.getMessageProvider().deleteCloudDeviceMessages(device.getCloudDevice().getSN());
                        DeviceManager.instance().deleteDDNSConfigByDevice(device);//清除DDNS
                        AppManager.getDeviceService().removeHubEvent(device.getCloudDevice().getSN());
                        // Listeners of device_delete_cloud_action receive the SN so they can drop
                        // their own state for it.
                        Bundle params = new Bundle();
                        params.putString("sn", device.getCloudDevice().getSN());
                        (new DeviceManagerCommonEvent("device_delete_cloud_action", params)).notifyEvent();
                    }
                    ((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).hideProgressDialog();

                    DeviceDeletePresenter.this.notifyDeviceDeleted();
                    ((DeviceVersionView) DeviceDeletePresenter.this.mView.get()).hideVersion();
                }
            }).executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
    }

    private void clearWiredZones(Device device) {
        SharedPreferences spf = AppManager.getAppProvider().getContext().getSharedPreferences("WIRED_ALARM_DEVICE_ZONE_" + device.getIp(), 0);
        if(spf == null) {
            return;
        }

        SharedPreferences.Editor spfEditor = spf.edit();

        for (int i = 1; i < 8 + 1; i++) {
            spfEditor.putString("WIRED_ALARM_DEVICE_ZONE_IPC_SN_" + i, "");
            spfEditor.putInt("WIRED_ALARM_DEVICE_ZONE_IPC_CHANNELID_" + i, -1);
            spfEditor.putString("WIRED_ALARM_DEVICE_ZONE_IPC_NAME_" + i, "");
            spfEditor.commit();
        }
    }

    /**
     * Common ending of every successful path: broadcasts DEVICE_DELETED and clears the device-add
     * provider's refresh flag.
     */
    private void notifyDeviceDeleted() {
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_DELETED);
        RouterProviders.getDeviceAddProvider().setNeedRefresh(false);
    }

    /**
     * Shows a non-cancelable wait dialog, then hands the whole list to DeleteDeviceTask on
     * DMSSThreadPool; its result runnables hide the dialog on the UI thread.
     */
    private void deleteDevices(final String sessionID, final String userName, final List userNameList, CommonAlertDialog dialog, int which) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DMSSThreadPool.getInstance().execute(new DeleteDeviceTask(this, sessionID, userName, userNameList));
    }

    /**
     * UI-thread completion of unshareChannel: hides the wait dialog, then reports the deletion or
     * toasts a failure.
     */
    private void onDeleteResult(boolean result) {
        mView.get().hideProgressDialog();
        if (result) {
            notifyDeviceDeleted();
            mView.get().hideVersion();
        } else {
            mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
        }
    }

    /**
     * Runs on a ThreadPool worker and removes the share of a single channel by sending its id as a
     * one-element list; for example, channel 2 becomes ["2"]. Only a non-null response with code
     * "10000" counts as success, while any exception gives false. The result is posted to the UI
     * thread because onDeleteResult touches the view.
     */
    private void unshareChannel(int channelid, final Device device) {
        boolean result = false;
        try {
            ArrayList<String> arrayList = new ArrayList();
            arrayList.add(String.valueOf(channelid));
            BatchDelChnShareResp batchDelChnShareResp = DeviceConfigApi.batchDeleteChannelShare(device.getCloudDevice().getSN(), AppManager.getLoginProvider().getUserInfo().getOpenUserId(), arrayList);
            if (batchDelChnShareResp != null && "10000".equals(batchDelChnShareResp.code)) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        final boolean finalResult = result;
        mView.get().getActivity().runOnUiThread(() -> onDeleteResult(finalResult));
    }

    /**
     * Runs on an Rx io thread and asks the device provider to delete channel cid, using the
     * device's own user name, password and SN. strUdid receives the channel connect mode found by
     * updateDevice, or an empty string. A BusinessException yields false, and the finally block
     * hides the wait dialog on every outcome.
     */
    private Boolean deleteCloudDevice(Device device, String strUdid, Integer cid) {
        Boolean result = false;
        try {
            result = app.api.legacy.DeviceCommands.deleteDeviceChannel(device.getCloudDevice().getSN(), String.valueOf(cid), strUdid);
        } catch (BusinessException e) {
            e.printStackTrace();
        } finally {
            mView.get().getActivity().runOnUiThread(() -> mView.get().hideProgressDialog());
        }
        return result;
    }

    private void onCloudDeleteResult(Boolean result) {
        if (result) {
            notifyDeviceDeleted();
            mView.get().hideVersion();
        } else {
            mView.get().showToastInfo(StringResourceIds.play_module_delete_failed);
        }
    }

    /**
     * Removes one channel after confirmation. A cloud id (1000000 or more) whose cloud device
     * reports a channel share goes to unshareChannel. Every other device goes through the Rx
     * chain: map runs deleteCloudDevice on Schedulers.io, and the Boolean is handled on the main
     * thread. Both paths hide the wait dialog shown first.
     */
    private void deleteDeviceWithChannels(Device device, int channel, String strUdid, CommonAlertDialogWithTitle dialog, int which) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        if (device.getId() >= 1000000 && device.getCloudDevice() != null && device.getCloudDevice().judgeIsChannelShare()) {
            ThreadPool.getInstance().execute(() -> unshareChannel(channel, device));
        } else {
            Observable.just(channel).map(id -> deleteCloudDevice(device, strUdid, id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCloudDeleteResult(result));
        }
    }

    /**
     * Single-SN counterpart of deleteDevices: shows the wait dialog and stops use of one device
     * through DeleteChannelTask on DMSSThreadPool.
     */
    private void deleteAccountDevice(String sessionID, String userName, String sn, CommonAlertDialogWithTitle dialog, int which) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DMSSThreadPool.getInstance().execute(new DeleteChannelTask(this, sessionID, userName, sn));
    }

    /**
     * 删除本地设备
     *
     * @param device
     */
    @Override
    public void deleteDevice(final Device device) {
        // All cleanup runs on a ThreadPool worker. It logs out first, then removes the device, its
        // channels and its push records by id, and finally clears the type-specific stores. Types
        // 0 and 1 clear messages through the message provider, type 2 clears alarm parts and
        // messages by IP, and type 3 resets wired zones.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LoginModule.instance().logOut(device.getId());
                DeviceManager.instance().delDeviceById(device.getId());
                ChannelManager.instance().deleteChannelsByDid(device.getId());
                PushManager.instance().delPushByDeviceId(device.getId());
                Bundle params = new Bundle();
                params.putString("uid", device.getUid());
                (new DeviceManagerCommonEvent("device_delete_local_action", params)).notifyEvent();
                if (device.getType() == 0) {
                    AppManager.getMessageProvider().deleteLocalDeviceMessages(device.getUid());
                } else if (device.getType() == 1) {
                    AppManager.getMessageProvider().deleteLocalDeviceMessages(device.getUid());
                } else if (device.getType() == 2) {
                    AlarmPartManager.getInstance().removeByIp(device.getIp());
                    MessageStore.getInstance().deleteByIp(device.getIp());
                } else if (device.getType() == 3) {
                    clearWiredZones(device);
                }
                // Alarm keys are stored by uid for types 2 and 3 and by id for every other type,
                // so removal must use the matching key.
                if (device.getType() != 2 && device.getType() != 3) {
                    AlarmKeyManager.getInstance().removeByDeviceId(device.getId());
                } else {
                    AlarmKeyManager.getInstance().removeByUid(device.getUid());
                }
                // The view may be gone after the background work, so the UI callback is posted
                // only while it is attached. No wait dialog is hidden, because this method never
                // shows one.
                if (mView != null && mView.get() != null) {
                    mView.get().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDeviceDeleted();
                            mView.get().hideVersion();
                        }
                    });
                }
            }
        });
    }

    /**
     * 根据设备来源弹出删除确认框
     */
    @Override
    public void refreshDeviceList() {
        // Ids of 1000000 or more take the cloud path. An unshared device (isShared not 1) whose
        // maintenance status is not 3 gets the unbind dialog; a shared one, or one with status 3,
        // gets the unshare dialog. For example, id 1000005 with isShared 1 opens
        // showCloudDeleteDialog, and id 12 opens showLocalDeleteDialog.
        if(device.getId() >= 1000000) {
            if (device.getCloudDevice().getIsShared() != 1 && device.getCloudDevice().getMaintenanceStatus() != 3) {
                showDepositDialog(device);
            } else {
                showCloudDeleteDialog(device);
            }
            // The pinned-top record is removed as soon as the dialog is shown, before the user
            // confirms or cancels. Cloud devices are matched with the account username, local ones
            // with a null username.
            DeviceManager.instance().deleteTopDeviceByIpAndUserName(device.getIp(),AppManager.getUserProvider().getUsername(3));
        }else {
            showLocalDeleteDialog(device);
            DeviceManager.instance().deleteTopDeviceByIpAndUserName(device.getIp(),null);
        }
    }

    /**
     * 停用设备确认框
     */
    @Override
    public void addDevice(String sessionID, String userName, String sn) {
        // Confirm runs deleteAccountDevice for the given SN; cancel passes no listener, so nothing
        // is deleted.
        new CommonAlertDialogWithTitle.Builder(mView.get().getActivity()).setCancelable(false)
            .setMessage(StringResourceIds.Device_Stop_Use_It).setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> deleteAccountDevice(sessionID, userName, sn, dialog, which))
            .setNegativeButton(StringResourceIds.common_cancel, null).show();

    }

    /**
     * A cloud id whose cloud device type is 11 gets the converter wording, and every other device
     * the default wording. Confirm shows the wait dialog and calls unbindDevice, which hides it
     * when the task reports back.
     */
    protected void showDepositDialog(Device device) {
        int hintdepositId = StringResourceIds.function_delete_with_deposit2;
        if (device.getId() >= 1000000 && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            hintdepositId = StringResourceIds.function_delete_with_converter_deposit;
        }
        new CommonAlertDialogWithTitle.Builder(mView.get().getActivity()).setTile(StringResourceIds.message_linkage_devicenotfound).setCancelable(false).setMessage(hintdepositId).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                DeviceDeletePresenter.this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                DeviceDeletePresenter.this.unbindDevice(device);
            }
        }).setNegativeButton(StringResourceIds.common_cancel, null).show();
    }

    /**
     * Confirm goes to LocalDeleteClickListener, which may sync with the account before calling
     * deleteLocalDevice; cancel does nothing.
     */
    protected void showLocalDeleteDialog(final Device device) {
        new CommonAlertDialog.Builder(mView.get().getActivity()).setMessage(StringResourceIds.function_delete_with_deposit1).setCancelable(false).setPositiveButton(StringResourceIds.common_title_del, new LocalDeleteClickListener(this, device)).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
            }
        }).show();
    }

    /**
     * Stops alarm push for the device before touching any local record, and deletes only if that
     * stop succeeds. Type 2 calls stopAlarmPush with a tag built from the package name, dots
     * turned into underscores, plus _alarmbox; for example, a.b.c gives a_b_c_alarmbox. Other
     * types send the push register id through CloudPushManager.
     */
    protected void deleteLocalDevice(final Device device) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String registerId = AppManager.getPushProvider().getPushToken(mView.get().getActivity());
                // The starting values mean failure for whichever branch does not run: isClearAlarm
                // stays false, and result stays Integer.MIN_VALUE, which is non-zero. The check
                // below therefore passes only when the branch that ran succeeded, such as type 2
                // returning true or another type returning 0. A type 0 device returning 5 aborts.
                boolean isClearAlarm = false;
                int result = Integer.MIN_VALUE;
                LoginHandle handle = LoginModule.instance().getLoginHandle(device);
                if (device.getType() == 2) {
                    isClearAlarm = AppManager.getPushProvider().stopAlarmPush(handle.handle, registerId, mView.get().getActivity().getPackageName().replace(".", "_") + "_alarmbox", 1000L, 3, device.getUid(), device.getDeviceName(), "");
                } else {
                    IN_PushAlarmStop stop = new IN_PushAlarmStop();
                    stop.strRegisterID = registerId;
                    result = CloudPushManager.getInstance().stopPushAlarm(handle.handle, stop);
                }
                // On failure no record is removed; the view hides the wait dialog and switches to
                // its version-loading state.
                if (!isClearAlarm && result != 0) {
                    if (mView != null && mView.get() != null) {
                        mView.get().getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.get().hideProgressDialog();
                                mView.get().showVersionLoading();
                            }
                        });
                    }
                    return;
                }
                // DDNS config goes first, then the device, channel and push rows by id. Listeners
                // of device_delete_local_action then receive the uid.
                DeviceManager.instance().deleteDDNSConfigByDevice(device);
                DeviceManager.instance().delDeviceById(device.getId());
                ChannelManager.instance().deleteChannelsByDid(device.getId());
                PushManager.instance().delPushByDeviceId(device.getId());

                Bundle params = new Bundle();
                params.putString("uid", device.getUid());
                (new DeviceManagerCommonEvent("device_delete_local_action", params)).notifyEvent();

                if (device.getType() == 0) {
                    AppManager.getMessageProvider().deleteLocalDeviceMessages(device.getUid());
                } else if (device.getType() == 1) {
                    AppManager.getMessageProvider().deleteLocalDeviceMessages(device.getUid());
                } else if (device.getType() == 2) {
                    AlarmPartManager.getInstance().removeByIp(device.getIp());
                    MessageStore.getInstance().deleteByIp(device.getIp());
                } else if (device.getType() == 3) {
                    clearWiredZones(device);
                }
                if (device.getType() == 2 || device.getType() == 3) {
                    AlarmKeyManager.getInstance().removeByUid(device.getUid());
                } else {
                    AlarmKeyManager.getInstance().removeByDeviceId(device.getId());
                }
                // Logout comes after all records are gone, whereas deleteDevice logs out first.
                LoginModule.instance().logOut(device.getId());
                // Posted only while the view is attached; it hides the wait dialog shown at the
                // start, then reports the deletion.
                if (mView != null && mView.get() != null) {
                    mView.get().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.get().hideProgressDialog();
                            notifyDeviceDeleted();
                            mView.get().hideVersion();
                        }
                    });
                }
            }
        });
    }

    /**
     * Confirm shows the wait dialog and removes sharing in one of two ways, both ending in
     * onShareConfigResult on the UI thread. A device that reports a channel share runs
     * checkChannelShare on a ThreadPool worker. Any other device goes through UnShareConfigTask
     * with a one-device list.
     */
    protected void showCloudDeleteDialog(final Device device) {
        new CommonAlertDialog.Builder(mView.get().getActivity()).setMessage(StringResourceIds.dev_msg_delete).setCancelable(false).setNegativeButton(StringResourceIds.common_cancel, null).setPositiveButton(StringResourceIds.common_title_del, new CommonAlertDialog.OnClickListener() {
            private void sendResult(int result) {
                onShareConfigResult(result);
            }

            // Translates the batch share deletion, sent with an empty channel list, into the codes
            // onShareConfigResult expects. Response code "10000" becomes 20000; anything else,
            // including an exception, stays -1.
            private void checkChannelShare(Device device) {
                int result = -1;
                try {
                    ArrayList<String> arrayList = new ArrayList();
                    BatchDelChnShareResp batchDelChnShareResp = DeviceConfigApi.batchDeleteChannelShare(device.getCloudDevice().getSN()
                        , AppManager.getLoginProvider().getUserInfo().getOpenUserId(), arrayList);
                    if (batchDelChnShareResp != null && "10000".equals(batchDelChnShareResp.code)) {
                        result = 20000;
                    }
                } catch (Exception e) {
                    result = -1;
                }
                final int finalResult = result;
                mView.get().getActivity().runOnUiThread(() -> sendResult(finalResult));
            }

            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                DeviceDeletePresenter.this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                if (device != null && device.getCloudDevice() != null && device.getCloudDevice().judgeIsChannelShare()) {
                    ThreadPool.getInstance().execute(() -> checkChannelShare(device));
                } else {
                    List deviceList = new ArrayList();
                    deviceList.add(device.getCloudDevice());
                    // App type 100 identifies the user by the numeric login user id; every other
                    // app type uses the open user id.
                    new UnShareConfigTask(AppManager.getAppProvider().getAppType() == 100 ? String.valueOf(AppManager.getLoginProvider().getUserId()) :
                        AppManager.getLoginProvider().getUserInfo().getOpenUserId(), deviceList,
                        DeviceDeletePresenter.this).executeOnExecutor(Executors.newCachedThreadPool(), new Integer[0]);
                }
            }
        }).show();
    }

    @Override
    public void clearDeviceList() {
        // Asks for confirmation, then restarts the stored device by its SN through
        // BaseRxOnSubscribe and RxThread. The handler gets what 1 with the Boolean from doTask.
        // Any other message is treated as carrying a BusinessException and shown as an error tip.
        new CommonAlertDialog.Builder(mView.get().getContextInfo()).setMessage(StringResourceIds.confirm_restart_check).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                DHBaseHandler handler = new DHBaseHandler(mView) {
                    @Override
                    protected void handleBusiness(Message msg) {
                        mView.get().hideProgressDialog();
                        if (msg.what == 1) {
                            if ((Boolean) msg.obj) {
                                mView.get().showToastInfo(StringResourceIds.device_restart_success, 20000);
                                mView.get().hideVersion();
                            } else {
                                mView.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail, 0);
                            }
                        } else {
                            mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), 0);
                        }

                    }
                };
                BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
                    @Override
                    public void doTask() throws BusinessException {
                        boolean result = AppManager.getDeviceProvider().setCloudEnable(device.getCloudDevice().getSN(), 15000);
                        handler.obtainMessage(1, result).sendToTarget();
                    }
                };
                RxThread rxThread = new RxThread();
                rxThread.createThread(task);
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    protected String getLocalDeviceKey(Device device) {
        String deviceType = "";
        int type = device.getType();
        String tag;
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    tag = "ALARM";
                } else {
                    tag = "CCTV";
                }
            } else {
                tag = "DOOR";
            }
        } else {
            tag = "CCTV";
        }

        int dataType = device.getDeviceType();

        switch (dataType) {
            case 0:
                deviceType = device.getIp() + "_" + tag;
                break;
            case 1:
                deviceType = device.getIp() + "_" + tag;
                break;
            case 2:
                deviceType = device.getIp() + "_" + tag;
                break;
            case 3:
                deviceType = device.getIp() + "_" + device.getPort() + "_" + tag;
                break;
            case 4:
                deviceType = device.getIp() + "_" + tag;
                break;
            case 5:
                deviceType = device.getIp() + "_" + tag;
                break;
        }
        return SynchronizeLocalDeviceHelper.getEncryptStr(AppManager.getLoginProvider().getEncryptKey(), deviceType);
    }

    @Override
    public String getDeviceName(DeviceEntity entity) {
        String tmp = AppManager.getLoginProvider().getLoginKey();
        return RalbeRaComponentApi.instance().AesDecrypt256(tmp, entity.getPassWord());
    }

    @Override
    public void moveDevice(Device device, int cid) {
        if (device.getId() >= 1000000) {
            String capacity = device.getCloudDevice().getCapacity();
            if (device.getCloudDevice().isNVRDevice() && cid != -1) {
                upgrading = true;
                DeviceUpgradeChecker.getInstance().checkChannelUpgrade(device.getCloudDevice(), cid,this);
            } else {
                if (!device.getCloudDevice().isPaasSupport() && (capacity == null || !capacity.contains("CloudUpdate"))) {
                    LogHelper.d("blue","device not contains upgrade condition",null);
                    mView.get().showVersionInfo(false, "", "", (DeviceVersion) null);
                } else {
                    LogHelper.d("blue","device go get upgrade state",null);
                    upgrading = true;
                    DeviceUpgradeChecker.getInstance().checkDeviceUpgrade(device.getCloudDevice(), this);
                }
            }
        }
    }

    @Override
    public void onUpgradeStateResult(int flag, String deviceSN, String outUserSN, DeviceVersion version) {
        if(mView == null || mView.get() == null){
            return;
        }
        LogHelper.d("blue", "get cloud upgrade state result = " + flag, null);
        upgrading = false;
        if (mView != null && mView.get() != null) {
            if (version != null) {
                mView.get().showVersionInfo(true, deviceSN, outUserSN, version);
            } else {
                LogHelper.d("blue", "cloud upgrade state get failed", null);
                mView.get().showVersionInfo(false, "", "", (DeviceVersion) null);
            }

        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        device = (Device) intent.getSerializableExtra("device_arc");
    }

    @Override
    public void updateDevice(Device device, int channel){
        if(device == null || device.getCloudDevice() == null){
            return;
        }
        int hintDeleteStatus = StringResourceIds.dev_msg_delete;
        boolean isWifiNVR = device.getCloudDevice().isWifiNVRDevice();
        String channelConnectMode = "";
        //wifi NVR 通道连接模式为 "1" 时使用恢复提示
        if (isWifiNVR) {
            // A missing channel row leaves the mode empty, so the default message is kept.
            ChannelEntity channelEntity = DeviceEntityExtensionKt.getChannelEntityBySnFromDB(device.getCloudDevice().getSN(), channel);
            channelConnectMode = channelEntity != null ? channelEntity.getConnectMode() : "";
            if (!TextUtils.isEmpty(channelConnectMode) && channelConnectMode.equalsIgnoreCase("1")) {
                hintDeleteStatus = StringResourceIds.Device_Add_NVR_DelChannel_Recover_Tips;
            }
        }
        String finalChannelConnectMode = channelConnectMode;
        new CommonAlertDialogWithTitle.Builder(mView.get().getActivity()).setTile(StringResourceIds.message_linkage_devicenotfound).setCancelable(false).setMessage(hintDeleteStatus).setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> DeviceDeletePresenter.this.deleteDeviceWithChannels(device, channel, finalChannelConnectMode, dialog, which)).setNegativeButton(StringResourceIds.common_cancel, null).show();
    }

    @Override
    public void onShareConfigResult(int result) {
        mView.get().hideProgressDialog();
        if (result == 20000) {
            DeviceDao.getInstance(AppManager.getAppProvider().getContext(), AppManager.getAccountProvider().getUsername(3)).deleteById(device.getCloudDevice().getId());
            if (device.getCloudDevice().getDeviceType() == 11) {
                AlarmPartDao.getInstance(mView.get().getActivity(),AppManager.getAccountProvider().getUsername(3)).delAllArcDeviceGateWayPartsByDeviceSn(device.getCloudDevice().getSN());
            }
            DeviceManager.instance().deleteDDNSConfigByDevice(device);
            notifyDeviceDeleted();
            Bundle params = new Bundle();
            params.putString("sn", device.getCloudDevice().getSN());
            (new DeviceManagerCommonEvent("device_delete_cloud_action", params)).notifyEvent();
            mView.get().hideVersion();
        } else {
            mView.get().showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        }
    }

    @Override
    public void searchDevices(String sessionID, String userName, List<String> userNameList) {
        new CommonAlertDialog.Builder(mView.get().getActivity()).setCancelable(false).setMessage(StringResourceIds.Device_Stop_Use_It).setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog, which) -> deleteDevices(sessionID, userName, userNameList, dialog, which)).setNegativeButton(StringResourceIds.common_cancel, null).show();
    }
}
