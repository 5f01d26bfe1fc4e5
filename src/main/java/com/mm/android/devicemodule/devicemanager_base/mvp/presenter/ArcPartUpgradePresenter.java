/*
 * Drives the upgrade screen for one accessory part of an alarm hub. It reads the hub, the part and
 * the part's power snapshot from the screen's bundle, runs device-provider calls on background
 * threads through RxThread, and reports each result to the view through a handler.
 * dispatchBundleData must run first, because every network method does nothing while the hub is
 * null. A typical flow is loadUpgradeInfo to learn whether an upgrade exists, then
 * checkBatteryAndUpgrade to gate and start it, then loadUpgradeProgress polled to show its state.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcUpgradeModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import session.AppManager;
import app.contract.UpgradeView;
import com.ralrevel.add_device.StringResourceIds;

/**
 * 配件升级
 */
public class ArcPartUpgradePresenter<T extends UpgradeView> extends BasePresenter<T> implements IBasePresenter {

    /**
     * Hub that owns the part. Its SN addresses every provider call, and while it is null the load,
     * progress and upgrade methods do nothing.
     */
    private DeviceEntity device;
    /**
     * The part being upgraded. Its SN is the second key in each provider call, and getPartSn and
     * getPartType read from it.
     */
    private AlarmPartEntity alarmPart;
    /**
     * Power snapshot of the part taken from the bundle. It is checked before an upgrade is
     * attempted.
     */
    private ArcPartInfo partInfo;
    private ArcUpgradeModel model;
    /**
     * Needed both to build the LCBusinessHandler and to turn a BusinessException into a readable
     * error tip.
     */
    private Context context;

    public ArcPartUpgradePresenter(T view, Context context) {
        super(view);
        this.context = context;
        // The model is used only to fetch hub info in checkBatteryAndUpgrade; every other call
        // goes straight to the device provider.
        model = new ArcUpgradeModel();
    }



    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);

        // A null bundle leaves all three fields unchanged. The keys must match the ones the
        // launching screen wrote.
        if (bundle != null) {
            device = (DeviceEntity) bundle.getSerializable("device");
            alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
            partInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
        }
    }

    /**
     * Starts the part upgrade in the background. On success the provider's boolean goes to
     * setUpgradeEnabled; any other message shows a generic upgrade-failed toast. It shows no
     * dialog of its own, so the hide call only matters when a dialog is still up.
     */
    public void upgradeDevice(final String upgradeParam){
        final DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // Only what == 1 carries the result posted by doTask below. Every other value
                // counts as failure, and its payload is ignored.
                if (1 == msg.what) {
                    mView.get().setUpgradeEnabled((Boolean)msg.obj);
                }
                else {
                    mView.get().showToastInfo(StringResourceIds.upgrade_fail, Toast.LENGTH_SHORT);
                }
            }
        };
        if (device != null) {
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    // Passes 30000 as the last argument. The returned flag, named for whether a
                    // reboot is needed, is handed to the view as it is.
                    boolean needReboot = AppManager.getDeviceApi().setUploadEnable(device.getSN(), alarmPart.getSn(), upgradeParam, 30000);
                    handler.obtainMessage(1, needReboot).sendToTarget();
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }
    }

    public void loadUpgradeInfo(){

        if (device != null) {
            // Non-cancelable wait dialog; both handler branches hide it.
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final DHBaseHandler handler = new DHBaseHandler(mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (1 == msg.what) {
                        Bundle data = msg.getData();
                        if (data != null) {
                            // These keys must match the ones written in doTask. apUpgradeProgress
                            // is absent when no upgrade is available, so in that case the view
                            // gets null for it.
                            ArcPartUpgrade addApInfo = (ArcPartUpgrade) data.getSerializable("addApInfo");
                            UpgradeStatusInfo apUpgradeProgress = data.getParcelable("apUpgradeProgress");

                            mView.get().showPartUpgrade(addApInfo, apUpgradeProgress);
                        }
                    }
                    else {
                        // Any message other than 1 is assumed to carry a BusinessException in obj.
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip( (BusinessException) msg.obj, context ), Toast.LENGTH_SHORT);
                    }
                }
            };
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    // 获取设备最新升级信息

                    ArcPartUpgrade arcArcPartUpgrade = AppManager.getDeviceApi().getPartUpgrade(device.getSN(),alarmPart.getSn(), 15_000);
                    Message msg = Message.obtain();
                    Bundle data = new Bundle();
                    // Stops early when there is no info or the part cannot be upgraded. It still
                    // reports success (what 1) with the info, which may be null, and skips the
                    // progress query.
                    if (arcArcPartUpgrade == null || !arcArcPartUpgrade.isCanBeUpgrade()){
                        data.putSerializable("addApInfo", arcArcPartUpgrade);
                        msg.setData(data);
                        msg.what = 1;
                        handler.sendMessage(msg);
                        return;
                    }
                    // Progress is fetched only for an upgradable part, so the view receives both
                    // objects together in one message.
                    UpgradeStatusInfo apUpgradeProgress = AppManager.getDeviceApi().getUpgradeStatusByModel(device.getSN(), alarmPart.getSn(), 15_000);
                    data.putSerializable("addApInfo", arcArcPartUpgrade);
                    data.putParcelable("apUpgradeProgress",apUpgradeProgress);

                    msg.setData(data);
                    msg.what = 1;
                    handler.sendMessage(msg);

                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }

    }

    /**
     * Polls the current upgrade progress. A failure shows no error; it calls
     * showUpgradeStatus(null) instead, so the view must handle a null status.
     */
    public void loadUpgradeProgress() {
        final DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (1 == msg.what) {
                    UpgradeStatusInfo arcStatusInfo = (UpgradeStatusInfo) msg.obj;
                    mView.get().showUpgradeStatus(arcStatusInfo);
                }
                else {
                    LogUtil.d("ArcPartUpgradeActivity", "getApUpgradeProgress error is enter");
                    mView.get().showUpgradeStatus(null);
                }
            }
        };
        if (device != null) {
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    UpgradeStatusInfo arcStatusInfo = AppManager.getDeviceApi().getUpgradeStatusByModel(device.getSN(), alarmPart.getSn(), 30000);
                    handler.obtainMessage(1, arcStatusInfo).sendToTarget();
                }
            };
            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }
    }

    /**
     * Returns an empty string rather than null when no part was passed in; getPartType below
     * behaves the same way.
     */
    public String getPartSn(){
        if (alarmPart != null){
            return alarmPart.getSn();
        }
        return "";
    }

    public String getPartType(){
        if (alarmPart != null){
            return alarmPart.getType();
        }
        return "";
    }

    /**
     * Applies a two-stage power check before upgrading. Stage one uses the bundled part info and
     * passes when battery is above 20 or the external power state is 1. For example, 25% with
     * state 0 passes, while 20% with state 0 fails and shows the low-power message. A null
     * partInfo always fails this stage. Stage two fetches fresh hub info through the model before
     * anything is sent to the part.
     */
    public void checkBatteryAndUpgrade(final String upgradeParam) {
        if (device != null) {
            if (partInfo != null && (partInfo.getBatteryPercent() > 20 || partInfo.getExPowerState() == 1)) {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                ArcDeviceReq request = new ArcDeviceReq(device.getSN(), device.getUserName(), device.getPassWord());
                LCBusinessHandler handler = new LCBusinessHandler(context) {
                    @Override
                    public void handleBusiness(Message msg) {
                        mView.get().hideProgressDialog();
                        if (msg.what == 1) {
                            ArcDeviceInfo deviceInfo = (ArcDeviceInfo) msg.obj;
                            // Blocks the upgrade when the hub reports power type 1 with battery at
                            // or below 20. For example, type 1 at 15% shows the power-or-battery
                            // warning, while a null deviceInfo or any other power type goes ahead
                            // with the upgrade.
                            if (deviceInfo != null && deviceInfo.getPowerType() == 1 && deviceInfo.getBatteryPercent() <= 20) {
                                mView.get().showUpgradeProgress(StringResourceIds.arc_main_poewer_or_battery_upgrade);
                            } else {
                                upgradeDevice(upgradeParam);
                            }
                        } else {
                            // A failed hub-info query blocks the upgrade instead of falling
                            // through to it.
                            mView.get().showUpgradeProgress(StringResourceIds.arc_upgrade_error);
                        }
                    }
                };
                model.queryArcDeviceInfo(request, handler);
            } else {
                mView.get().showUpgradeProgress(StringResourceIds.arc_low_power_notallow_upgrade);
            }
        }
    }
}
