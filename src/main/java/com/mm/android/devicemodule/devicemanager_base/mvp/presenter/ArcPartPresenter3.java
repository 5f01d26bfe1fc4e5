/*
 * Shows and edits one alarm part of a device, keeping the device, the part and its editable
 * ArcPartInfo as shared state. That state arrives through dispatchIntentData or
 * dispatchBundleData, and saveState writes it back under the same keys, so one of the dispatch
 * calls must come before any load or save. The set methods change only the in-memory ArcPartInfo
 * and mostly redraw it through showPartInfo; nothing reaches the device until a save call.
 * loadArcPart, modifyArcPartName, saveArcPartOption and saveArcPartFlag pass the device serial and
 * credentials plus the part serial or address to the model, together with a DHBaseHandler that
 * turns the reply into view calls. A BusinessException reply becomes an error toast.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEditModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEditModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;

import app.contract.DeviceInfoView;
import com.ralrevel.add_device.StringResourceIds;

public class ArcPartPresenter3<T extends DeviceInfoView, M extends ArcPartEditModel> extends BasePresenter<T> implements IBasePresenter {
    /**
     * Editable settings of the part, null until dispatched or set; every setter below skips the
     * change when it is null, and most still redraw the view.
     */
    private ArcPartInfo arcPartInfo;
    private DeviceEntity device;
    private AlarmPartEntity alarmPart;


    /**
     * Always created as ArcPartEditModelImpl and cast to M, so subclasses use this model unless
     * they reassign the protected field.
     */
    protected M model = (M) new ArcPartEditModelImpl();
    /**
     * Rooms from the "allAreaDatas" intent extra; stays null when that extra is absent, which
     * sends isRoomAvailable to the device-level fallback.
     */
    private ArrayList<AreaRoomBean> areaRooms = null;
    /**
     * Used only to build localized error text from BusinessException replies.
     */
    private Context context;
    public ArcPartPresenter3(T deviceInfoView, Context context) {
        super(deviceInfoView);
        this.context = context;
    }

    /**
     * Replaces the bell list with a single element: -1 when enabled, -2 when disabled.
     */
    public void setBellEnable(boolean enable) {
        if (arcPartInfo != null) {
            ArrayList<Integer> al = new ArrayList<>();

            if (enable) {
                al.add(-1);
            } else {
                al.add(-2);
            }
            arcPartInfo.setBellEnable(al);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public ArcPartInfo getArcPartInfo() {
        return arcPartInfo;
    }

    /**
     * Does nothing without a device; with one, a missing part info gives the fetch-failed toast,
     * otherwise the view's offline state is shown.
     */
    public void checkArcPartInfo() {
        if (device == null) {
            return;
        }
        if (arcPartInfo == null) {

            mView.get().showToastInfo(StringResourceIds.get_arcpartinfo_failed);
        } else {
            mView.get().showDeviceOffline();
        }
    }

    /**
     * Returns an empty string rather than null when no part was dispatched.
     */
    public String getPartName() {
        if (this.alarmPart != null) {
            return this.alarmPart.getName();
        }
        return "";
    }

    /**
     * With a non-empty room list, returns true as soon as an enabled room has mode "p1" or "T"
     * (case ignored); disabled rooms are skipped and no match gives false. E.g. rooms [disabled
     * "p1", enabled "t"] give true from the second room.
     */
    public boolean isRoomAvailable() {
        if (areaRooms!= null && areaRooms.size()>0) {
            for (AreaRoomBean areaRoomBean : areaRooms) {
                if (!areaRoomBean.isEnable()) {
                    continue;
                }
                if ("p1".equalsIgnoreCase(areaRoomBean.getMode())|| "T".equalsIgnoreCase(areaRoomBean.getMode())){
                    return true;
                }
            }
            return false;
        }else {
            // Without an area list, fall back to the device's own room mode
            if (device.getRoomMode() != null && (device.getRoomMode() == 1 || device.getRoomMode() == 0)) {
                return true;
            }
            return false;
        }
    }

    public AlarmPartEntity getAlarmPart() {
        return alarmPart;
    }

    /**
     * Needs both device and part info; the query identifies the part by the device serial plus the
     * part's short address and serial.
     */
    public void loadArcPart() {
        if (device == null || arcPartInfo == null) {
            return;
        }

        DHBaseHandler businessHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // what 1 carries a String for showPartData; what 2 carries a BusinessException,
                // shown after the loading state; other codes are ignored.
                switch(msg.what) {
                    case 1: {
                        String deviceAddr = (String)msg.obj;
                        ((DeviceInfoView)ArcPartPresenter3.this.mView.get()).showPartData(deviceAddr);
                    }
                    break;
                    case 2:
                        ((DeviceInfoView)ArcPartPresenter3.this.mView.get()).showDeviceLoading();
                        ((DeviceInfoView)ArcPartPresenter3.this.mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj,context, new int[0]),0);
                        break;
                }
            }
        };
        this.model.queryArcPart(this.device.getSN(), arcPartInfo.getShortAddr(),this.arcPartInfo.getSn(),businessHandler);
    }

    /**
     * Returns quietly without a device; otherwise shows a non-cancelable wait dialog that the
     * reply handler hides.
     */
    public void modifyArcPartName(final String partName) {
        if (device == null ) {
            return;
        }

        String deviceSN = device.getSN();
        String devUserName = device.getUserName();
        String devPassword = device.getRealPwd();

        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        DHBaseHandler businessHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Runs for every reply before the switch, so the wait dialog is dismissed on
                // success, on a false result and on error alike.
                ArcPartPresenter3.this.mView.get().setDeviceOnline(true);
                ArcPartPresenter3.this.mView.get().hideProgressDialog();

                switch (msg.what) {
                    case 1:
                        // what 1 carries a Boolean: true redraws the device info with the new name
                        // and the part serial, false shows the save-failed toast.
                        boolean result = (Boolean)msg.obj;
                        LogUtil.d("ArcPartPresenter", "modifyArcPartName result:" + msg.obj);
                        if (result){
                            ArcPartPresenter3.this.mView.get().showDeviceInfo(device.toDevice(), partName, alarmPart.getSn());
                        }else {
                            ArcPartPresenter3.this.mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                        }
                        return;
                    // Any other code is treated as carrying a BusinessException and shown as an
                    // error toast.
                    default:
                        ArcPartPresenter3.this.mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj,context, new int[0]),0);
                }
            }
        };

        // Expects alarmPart to be present, since its serial names the part on the device; the user
        // name and password come from the device entity.
        this.model.modifyArcPartName(deviceSN, devUserName, devPassword, this.alarmPart.getSn(),partName,businessHandler);
    }

    /**
     * Replaces the shared part info without redrawing the view.
     */
    public void setArcPartInfo(ArcPartInfo arcPartInfo) {
        this.arcPartInfo = arcPartInfo;
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);

        if (data != null) {
            this.device = (DeviceEntity)data.getSerializable("device");
            this.alarmPart = (AlarmPartEntity)data.getSerializable("device_part");
            this.arcPartInfo = (ArcPartInfo)data.getSerializable("ArcPartInfo");
        }

    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);

        if (intent != null) {
            if (intent.hasExtra("allAreaDatas")){
                areaRooms = (ArrayList<AreaRoomBean>)intent.getSerializableExtra("allAreaDatas");
            }
            this.device = (DeviceEntity)intent.getSerializableExtra("device");
            this.alarmPart = (AlarmPartEntity)intent.getSerializableExtra("device_part");
            LogUtil.d("ArcPartPresenter", "mPartSn:" + alarmPart + "--mDevice:" + this.device);
            this.arcPartInfo = (ArcPartInfo)intent.getSerializableExtra("ArcPartInfo");
            ((DeviceInfoView)this.mView.get()).showDeviceCaps(Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class));
        }
    }

    /**
     * Passes the part to the view even when it is null.
     */
    public void showPartDetail() {
        mView.get().showAlarmPart(alarmPart);

    }

    public DeviceEntity getDevice() {
        return this.device;
    }

    /**
     * Only the in-memory part info changes here.
     */
    public void setDuration(int duration) {
        if (arcPartInfo != null) {
            arcPartInfo.setDuration(duration);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Unlike most setters, this one does not redraw the part info.
     */
    public void setRecordEnable(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setRecordEnable(enable);
        }
    }

    /**
     * Renames both the part entity and its settings so getPartName and the redrawn info agree;
     * each is skipped when null.
     */
    public void setPartName(String name) {
        if (alarmPart != null) {
            alarmPart.setName(name);
        }

        if (arcPartInfo != null) {
            arcPartInfo.setName(name);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public void setFullDayAlarm(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setFullDayAlarm(enable);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Both delays are written together; neither value is range-checked here.
     */
    public void setDelays(int disableDelay, int enableDelay) {
        if (arcPartInfo != null) {
            arcPartInfo.setDisableDelay(disableDelay);
            arcPartInfo.setEnableDelay(enableDelay);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public void setExtAlarmEnable(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setExtAlarmEnable(enable);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Passing this Bundle to dispatchBundleData restores device, part and part info; the area list
     * is not included, so after a restore isRoomAvailable uses the device room mode.
     */
    public Bundle saveState() {
        Bundle data = new Bundle();
        data.putSerializable("device",this.device);
        data.putSerializable("device_part", this.alarmPart);
        data.putSerializable("ArcPartInfo",this.arcPartInfo);
        return data;
    }

    public void setDelayEnable(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setDelayEnable(enable);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Replaces the profile list with a single entry: "AtHome" when true, "Outdoor" otherwise.
     */
    public void setArmProfile(boolean atHome) {
        if (arcPartInfo != null) {
            ArrayList<String> al = new ArrayList<>();
            if (atHome) {
                al.add("AtHome");
            } else {
                al.add("Outdoor");
            }
            arcPartInfo.setArmProfile(al);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Each notice is shown only when its source is present, so the device still shows without a
     * part.
     */
    public void showDeviceInfo() {
        if (alarmPart != null) {
            mView.get().showDeviceNotice(alarmPart.getType(), alarmPart.getModel());
        }

        if (device != null) {
            mView.get().showDeviceEntity(device);
        }
    }

    public void setLedIndication(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setLedIndication(enable);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public void setLockState(int lockState) {
        if (arcPartInfo != null) {
            arcPartInfo.setLockState(lockState);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Same flow as modifyArcPartName; on a true result the view receives the same mode that was
     * sent, captured as final for the handler.
     */
    public void saveArcPartOption(final int mode) {
        if (device == null) {
            return;
        }

        final String deviceSN = device.getSN();
        String devUserName = device.getUserName();
        String devPassword = device.getRealPwd();

        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        DHBaseHandler businessHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ArcPartPresenter3.this.mView.get().setDeviceOnline(true);
                ArcPartPresenter3.this.mView.get().hideProgressDialog();

                switch (msg.what) {
                    case 1:
                        boolean result = (Boolean)msg.obj;
                        LogUtil.d("ArcPartPresenter", "modifyArcPartName result:" + msg.obj);
                        if (result){
                            ArcPartPresenter3.this.mView.get().showDeviceStatus(mode);
                        }else {
                            ArcPartPresenter3.this.mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                        }
                        return;
                    default:
                        ArcPartPresenter3.this.mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj,context, new int[0]),0);
                }
            }
        };

        this.model.saveArcPartOption(deviceSN, devUserName, devPassword, this.alarmPart.getSn(), mode, businessHandler);
    }

    /**
     * Same flow again with a flag; a true result passes the sent flag to showDeviceCount.
     */
    public void saveArcPartFlag(final int flag) {
        if (device == null) {
            return;
        }

        String deviceSN = device.getSN();
        String devUserName = device.getUserName();
        String devPassword = device.getRealPwd();

        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        DHBaseHandler businessHandler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ArcPartPresenter3.this.mView.get().setDeviceOnline(true);
                ArcPartPresenter3.this.mView.get().hideProgressDialog();

                switch (msg.what) {
                    case 1:
                        boolean result = (Boolean)msg.obj;
                        if (result){
                            ArcPartPresenter3.this.mView.get().showDeviceCount(flag);
                        }else {
                            ArcPartPresenter3.this.mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                        }
                        return;
                    default:
                        ArcPartPresenter3.this.mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj,context, new int[0]),0);
                }
            }
        };

        this.model.saveArcPartFlag(deviceSN, devUserName, devPassword, this.alarmPart.getSn(), flag, businessHandler);
    }

    /**
     * Stores the value as given; no range is enforced here.
     */
    public void setRssi(int value) {
        if (arcPartInfo != null) {
            arcPartInfo.setRssi(value);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public void setSosEnable(boolean enable) {
        if (arcPartInfo != null) {
            arcPartInfo.setSosEnable(enable);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    public void setSensitivity(int value) {
        if (arcPartInfo != null) {
            arcPartInfo.setSensitivity(value);
        }

        mView.get().showPartInfo(arcPartInfo);
    }

    /**
     * Replaces the subsystem list with just this value and does not redraw.
     */
    public void setSubSystem(int value) {
        if (arcPartInfo != null) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(value);
            arcPartInfo.setSubSystems(list);
        }
    }

    /**
     * Volume and beep indication are always written; an empty or null tone keeps the current tone,
     * and a beep volume of -1 keeps the current beep volume. E.g. (5, true, "", -1) changes only
     * the volume and indication.
     */
    public void setBeepSettings(int volume, boolean beepIndication, String alarmTone, int beepVolume) {
        if (arcPartInfo != null) {
            arcPartInfo.setVolume(volume);
            arcPartInfo.setBeepIndication(beepIndication);
            if (!TextUtils.isEmpty(alarmTone)) {
                arcPartInfo.setAlarmTone(alarmTone);
            }
            if (beepVolume != -1) {
                arcPartInfo.setBeepVolume(beepVolume);
            }
        }

        mView.get().showPartInfo(arcPartInfo);
    }
}
