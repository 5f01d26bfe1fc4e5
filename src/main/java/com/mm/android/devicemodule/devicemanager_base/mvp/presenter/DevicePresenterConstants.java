/*
 * Presenter of the device settings pages (DeviceFunctionCombineActivity, DeviceFunctionMoreActivity):
 * holds the device the page was opened with, answers the page's lookups and runs its delete,
 * alarm push, defence, fill-light, frame reverse, PIR alarm and restart requests.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.legacy.DeviceCommands;
import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter2;
import callback.DefenceCallback;
import session.AppManager2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * State lives in device, channelNum and defenceState, so dispatchIntentData must run first. Most
 * request methods return early while device is null. Each cloud request runs on an RxThread and
 * reports back through its own LCBusinessHandler, which touches the view only if it is still
 * there.
 */
public class DevicePresenterConstants<T extends DeviceMainView> extends BasePresenter<T> implements DeviceSettingsPresenter2 {
    /** Fill-light type codes in the order of the page's light-type labels (AI mix, white, infrared). */
    private static final int[] LIGHT_TYPES = {5, 2, 4};

    private Device device;
    /**
     * -1 means no channel came with the intent; the channel requests then use channel 0.
     */
    private int channelNum = -1;
    /**
     * The last answer of queryDefenceState; it stays unKnown until the first check reports.
     */
    private AppConstant.Defence defenceState = AppConstant.Defence.unKnown;

    public DevicePresenterConstants(T view) {
        super(view);
    }

    /** Reads the device and channel the page was opened with ("device", "channelNum"). */
    @Override
    public void dispatchIntentData(Intent intent) {
        // Both extras are read on every call. A missing channel gives -1, and a missing device
        // gives null, which makes the guarded methods below do nothing.
        device = (Device) intent.getSerializableExtra("device");
        channelNum = intent.getIntExtra("channelNum", -1);
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        // Null when either the device or its cloud record is missing, so callers must handle both
        // cases.
        return device == null ? null : device.getCloudDevice();
    }

    @Override
    public int getChannelIndex() {
        return channelNum;
    }

    @Override
    public boolean isDeviceOnline() {
        // Online only when the cloud record's isOnline text equals "true" in any letter case. A
        // missing device or cloud record, or any other text, counts as offline.
        return device != null && device.getCloudDevice() != null && "true".equalsIgnoreCase(device.getCloudDevice().getIsOnline());
    }

    /** The page's header shows the device name. */
    @Override
    public void finishPage() {
        // Does nothing before a device is set or once the view is gone.
        if (device == null || mView.get() == null) {
            return;
        }
        mView.get().showDeviceHint(device.getDeviceName());
    }

    /** Re-reads the stored device (after an edit page returns). */
    @Override
    public void resetPtzPosition() {
        if (device == null) {
            return;
        }
        // The device is looked up again by its id. When the store has no record, the current
        // object is kept as it is.
        Device stored = DeviceManager.instance().getDeviceByID(device.getId());
        if (stored != null) {
            // A LAN device's record has no cloud record or channels: it keeps those it came with.
            if (stored.getCloudDevice() == null) {
                stored.setCloudDevice(device.getCloudDevice());
                stored.setChannelList(device.getChannelList());
            }
            // From here on the stored record replaces the page's device, so later requests use its
            // values.
            device = stored;
        }
    }

    // ---------------------------------------------------------------- delete

    @Override
    public void deleteDevice() {
        // Needs both the device and an attached view, because the dialog is built on the view's
        // activity.
        if (device == null || mView.get() == null) {
            return;
        }
        // The device is captured now, so the confirm button acts on the device shown when the
        // dialog opened, even if resetPtzPosition swaps the field meanwhile.
        final Device target = device;
        new CommonAlertDialog.Builder(mView.get().getActivity()).setMessage(StringResourceIds.sure_delete_content).setCancelable(false)
                .setPositiveButton(StringResourceIds.common_title_del, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // The dialog is dismissed first; DeleteClickListener is then handed this
                        // presenter and the captured device.
                        dialog.dismiss();
                        new DeleteClickListener(DevicePresenterConstants.this, target).onClick(dialog, which);
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel).show();
    }

    /**
     * The account's key of a local device for the site sync: "ip_TAG" ("ip_port_TAG" for data type
     * 3; TAG DOOR, ALARM or CCTV by module type), encrypted with the account's key.
     */
    String getDeleteParams(Device device) {
        // Module type 1 maps to DOOR, 2 to ALARM and any other value to CCTV.
        String tag = device.getType() == 1 ? "DOOR" : device.getType() == 2 ? "ALARM" : "CCTV";
        int dataType = device.getDeviceType();
        // For data type 3 with IP text X, port 80 and module type 2, the key is "X_80_ALARM". Data
        // types 0, 1, 2, 4 and 5 give "X_ALARM". Any other data type gets an empty key.
        String key = dataType == 3 ? device.getIp() + "_" + device.getPort() + "_" + tag
                : dataType >= 0 && dataType <= 5 ? device.getIp() + "_" + tag : "";
        // The key is encrypted with the login provider's encrypt key, and the encrypted text is
        // returned.
        return com.mm.android.mobilecommon.utils.SynchronizeLocalDeviceHelper.getEncryptStr(
                AppManager2.getLoginProvider().getEncryptKey(), key);
    }

    /** Removes the device and its channels locally, tells the device list and closes the page. */
    void removeDevice(Device device) {
        // The device record is removed first, then its channels by the same id. The event that
        // follows carries only the device's uid under "uid".
        DeviceManager.instance().delDeviceById(device.getId());
        ChannelManager.instance().deleteChannelsByDid(device.getId());
        Bundle params = new Bundle();
        params.putString("uid", device.getUid());
        (new DeviceManagerCommonEvent("device_delete_local_action", params)).notifyEvent();
        // The local removal and the event happen either way. The page is closed with RESULT_OK
        // only while the view is still attached.
        if (mView.get() != null) {
            mView.get().getActivity().setResult(android.app.Activity.RESULT_OK);
            mView.get().getActivity().finish();
        }
    }

    // ---------------------------------------------------------------- defence

    public AppConstant.Defence getDefenceState() {
        return defenceState;
    }

    public void queryDefenceState(final DefenceCallback callback) {
        // The checker is given no second argument. Its answer is stored in defenceState before the
        // caller's callback runs, so getDefenceState already returns it inside that callback.
        new DefenceStateChecker().checkDefence(device, null, new DefenceCallback() {
            @Override
            public void onDefenceResult(AppConstant.Defence defence) {
                defenceState = defence;
                callback.onDefenceResult(defence);
            }
        });
    }

    // ---------------------------------------------------------------- alarm push

    /** Reads the channel's alarm push config from the cloud and hands it to the page. */
    @Override
    public void resetSettings() {
        // Needs the device and an attached view, since the view model is taken from the view's
        // activity.
        if (device == null || mView.get() == null) {
            return;
        }
        // The view model is scoped to the page's activity, so repeated calls share one instance. A
        // missing channel reads channel 0.
        new ViewModelProvider(mView.get().getActivity()).get(DeviceFunctionCombineViewModel.class)
                .loadEventReportConfig(device, channelNum == -1 ? 0 : channelNum, new Function1<DeviceEventReportConfig, Unit>() {
                    @Override
                    public Unit invoke(DeviceEventReportConfig config) {
                        // Runs when the view model answers; if the page is gone by then, nothing
                        // is shown.
                        if (mView.get() != null) {
                            mView.get().hideProgressDialog();
                            mView.get().showEventReportConfig(config);
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    // ---------------------------------------------------------------- fill light picker

    /** Fills items with the label of each mode value. */
    @Override
    public void setOptionItems(ArrayList<String> items, List<Integer> values, String[] labels) {
        // A null value list adds nothing. items is only appended to, never cleared.
        if (values == null) {
            return;
        }
        for (Integer value : values) {
            // Each value is an index into labels. With labels {Off, Auto, On} and values [2, 0,
            // 5], items gets On then Off, and 5 is skipped as out of range; null values are
            // skipped too.
            if (value != null && value >= 0 && value < labels.length) {
                items.add(labels[value]);
            }
        }
    }

    /** Position of the config's current operation among the listed labels. */
    @Override
    public int applyLightConfig(FillLightLightConfigModel model, ArrayList<String> items, String[] labels) {
        // The operation indexes labels, and that label is then searched in items, so the result is
        // a position in the shown list, not in labels.
        int operation = model.getCurrentSelectOperation();
        if (operation < 0 || operation >= labels.length) {
            return 0;
        }
        // With labels {Off, Auto, On}, items [On, Off] and operation 0, the label Off sits at
        // position 1. An operation outside labels, or a label missing from items, gives 0.
        return Math.max(items.indexOf(labels[operation]), 0);
    }

    /** The light type code of a light-type label. */
    @Override
    public int findOptionIndex(String value, String[] options) {
        // The label's position picks a code from LIGHT_TYPES: position 0 gives 5, 1 gives 2 and 2
        // gives 4. An unknown label, or a position past the third, gives -1.
        int index = findLabelIndex(value, options);
        return index >= 0 && index < LIGHT_TYPES.length ? LIGHT_TYPES[index] : -1;
    }

    @Override
    public int findLabelIndex(String label, String[] labels) {
        // Exact, case-sensitive match where the first hit wins and -1 means none. labels must hold
        // no null entries, since each one is dereferenced.
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isLightConfigValid(FillLightLightConfigModel model) {
        // Valid when at least one of the three mode lists has an entry; a null list counts as
        // empty.
        return notEmpty(model.getAIMixLightModeList()) || notEmpty(model.getWhiteLightModeList()) || notEmpty(model.getInfraredLightModeList());
    }

    private static boolean notEmpty(List<Integer> list) {
        return list != null && !list.isEmpty();
    }

    /** The picked fill-light mode and operation (no device request for it in the tree). */
    @Override
    public void updateResolution(Context context, int mode, int operation) {
        // A negative mode or operation, or a view that is gone, shows nothing. Otherwise the pair
        // goes to the view unchanged.
        if (mode >= 0 && operation >= 0 && mView.get() != null) {
            mView.get().showDeviceSize(mode, operation);
        }
    }

    // ---------------------------------------------------------------- frame reverse

    /** Reads the channel's picture direction; "reverse" shows the frame reverse switch on. */
    @Override
    public void hideSubPage() {
        // Without a device or its cloud record there is no serial to ask with, so nothing is read.
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        // A missing channel reads channel 0.
        final int channel = channelNum == -1 ? 0 : channelNum;
        // The handler uses the calling thread's looper, so the answer comes back on the thread
        // that made the call.
        final Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() != null) {
                    // A failed read, or any answer other than "reverse" in any letter case, shows
                    // the switch off. The first flag tells the page whether the read worked.
                    mView.get().setDeviceNotify(msg.what == 1, false, msg.what == 1 && "reverse".equalsIgnoreCase((String) msg.obj));
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The serial and channel are sent as text, and the answer string is posted with
                // what 1.
                handler.obtainMessage(1, DeviceCommands.frameReverseStatus(device.getCloudDevice().getSN(), String.valueOf(channel))).sendToTarget();
            }
        });
    }

    /** Writes the picture direction: "reverse" when checked, "normal" otherwise. */
    @Override
    public void setAlarmEnabled(final boolean checked) {
        // Needs the device, its cloud record and the view, because the progress dialog is raised
        // at once.
        if (device == null || device.getCloudDevice() == null || mView.get() == null) {
            return;
        }
        // The dialog goes up before the request and comes down on every answer path, unless the
        // view is gone by then.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final int channel = channelNum == -1 ? 0 : channelNum;
        final Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A true result shows the new switch state. A false result shows the
                    // save-failed toast and leaves the shown switch as it was. A failure message
                    // shows its error tip.
                    if ((Boolean) msg.obj) {
                        mView.get().setDeviceNotify(true, false, checked);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), 0);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = DeviceCommands.modifyFrameReverseStatus(device.getCloudDevice().getSN(), String.valueOf(channel), checked ? "reverse" : "normal");
                handler.obtainMessage(1, result).sendToTarget();
            }
        });
    }

    // ---------------------------------------------------------------- PIR alarm

    /** Reads the channel's PIR alarm switch (ability alarmPIR). */
    @Override
    public void startRecordTest() {
        // Without a device or its cloud record, nothing is read and the switch is not updated.
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final int channel = channelNum == -1 ? 0 : channelNum;
        // The ability name comes from the enum constant, so the key sent in the request and the
        // key looked up in the answer are the same text.
        final String ability = DeviceEntity.AbilitysSwitch.alarmPIR.name();
        final Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                boolean on = false;
                if (msg.what == 1) {
                    AbilityStatusInfo info = (AbilityStatusInfo) msg.obj;
                    // The channel's own map wins; the device-level map is read only when the
                    // answer has no map for this channel. Only an "on" value, in any letter case,
                    // turns the switch on.
                    HashMap<String, String> channelMap = info.getChannelArray() == null ? null : info.getChannelArray().get(channel);
                    on = "on".equalsIgnoreCase(channelMap != null ? channelMap.get(ability) : info.getDeviceMap() == null ? null : info.getDeviceMap().get(ability));
                }
                // The first flag reports whether the read succeeded; after a failure the switch is
                // shown off.
                mView.get().setDeviceSchedule(msg.what == 1, false, on);
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The request asks for no device-level abilities (an empty list) and only alarmPIR
                // under the channel number as text.
                Map<String, List<String>> channels = new HashMap<>();
                channels.put(String.valueOf(channel), Collections.singletonList(ability));
                handler.obtainMessage(1, AppManager2.getDeviceService().getAbilityStatus(device.getCloudDevice().getSN(), new ArrayList<String>(), channels, 15000)).sendToTarget();
            }
        });
    }

    /** Turns the channel's PIR alarm switch on or off. */
    @Override
    public void setLedEnabled(final boolean checked) {
        // Needs the device, its cloud record and the view, because the switch is updated before
        // the request.
        if (device == null || device.getCloudDevice() == null || mView.get() == null) {
            return;
        }
        final int channel = channelNum == -1 ? 0 : channelNum;
        // The switch shows the requested state at once, with the middle flag true while the
        // request runs. The answer then settles it with the flag false, or puts it back.
        mView.get().setDeviceSchedule(true, true, checked);
        final Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                if (msg.what == 1 && (Boolean) msg.obj) {
                    mView.get().setDeviceSchedule(true, false, checked);
                    return;
                }
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), 0);
                }
                // After a false result or a failure, the switch returns to its state before the
                // tap, which is the opposite of checked.
                mView.get().setDeviceSchedule(true, false, !checked);
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The request sets alarmPIR to "on" or "off" under the channel index. The channel
                // is sent both as text and as the array key.
                HashMap<String, String> detail = new HashMap<>();
                detail.put(DeviceEntity.AbilitysSwitch.alarmPIR.name(), checked ? "on" : "off");
                SparseArray<HashMap<String, String>> channels = new SparseArray<>();
                channels.put(channel, detail);
                AbilityStatusInfo info = new AbilityStatusInfo();
                info.setChannelArray(channels);
                handler.obtainMessage(1, AppManager2.getDeviceService().setAbilityStatus(device.getCloudDevice().getSN(), String.valueOf(channel), info, 15000)).sendToTarget();
            }
        });
    }

    // ---------------------------------------------------------------- restart

    /** The restart row: after the confirm dialog the device is restarted by its serial. */
    @Override
    public void openWifiPage() {
        // Needs the device, its cloud record and the view, since the dialog is built on the view's
        // activity and the restart uses the serial.
        if (device == null || device.getCloudDevice() == null || mView.get() == null) {
            return;
        }
        new CommonAlertDialog.Builder(mView.get().getActivity()).setMessage(StringResourceIds.confirm_restart_check)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        // The serial is read when the button is pressed, so it follows whatever
                        // the device field holds at that moment.
                        restart(device.getCloudDevice().getSN());
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel).show();
    }

    private void restart(final String sn) {
        // No view check before the dialog: this relies on the view being attached, as openWifiPage
        // checked before showing the confirm dialog.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A true result shows the restart-success toast, false shows the
                    // operate-failed one, and a failure message shows its error tip.
                    mView.get().showToastInfo((Boolean) msg.obj ? StringResourceIds.device_restart_success : StringResourceIds.mobile_common_bec_operate_fail, 0);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), 0);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setCloudEnable is the device API's restart request.
                handler.obtainMessage(1, AppManager2.getDeviceService().setCloudEnable(sn, 15000)).sendToTarget();
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // The page calls these under names that do not say their job, or for data no request in the
    // tree gives (Wi-Fi info, restart); they have no body.

    @Override public CurWifiInfo getCurWifiInfo() { return null; }
    /**
     * Each of these returns false or null, or does nothing, and changes no field of the presenter.
     */
    @Override public boolean isSupportPtz() { return false; }
    @Override public void attachContext(Context context) { }
    @Override public void attachRootView(View rootView) { }
    @Override public void refreshSettings() { }
    @Override public void setupStream() { }
    @Override public void setPrivacyMode(boolean checked) { }
    @Override public void setTimeSync(boolean checked) { }
    @Override public void showLoadingDialog() { }
    @Override public void hideLoadingDialog() { }
    @Override public void refreshDeviceInfo() { }
    @Override public void openCalendar() { }
    @Override public void setAutoRecord(boolean checked) { }
    @Override public void showAdvanced() { }
    @Override public boolean isMotionDetected() { return false; }
    @Override public boolean isRecording() { return false; }
    @Override public void setHumanDetect(boolean checked) { }
    @Override public void setBitrate(int index) { }
    @Override public void setVoiceEnabled(boolean checked) { }
    @Override public void saveSettings() { }
    @Override public void reloadConfig() { }
    @Override public void checkUpdate() { }
    @Override public void clearCache() { }
    @Override public void setMotionDetect(boolean checked) { }
    @Override public void setSnapEnabled(boolean checked) { }
    @Override public void flushSettings() { }
    @Override public void setRecordMode(boolean checked) { }
    @Override public void setRebootEnabled(boolean checked) { }
    @Override public void togglePlay() { }
    @Override public void setStreamType(int index) { }
    @Override public void bindDevice(Device device) { }
    @Override public void setDeviceName(String name) { }
    @Override public void setDevicePassword(String password) { }
    @Override public void updateDevice(Device device) { }
    @Override public void setRecordEnabled(boolean checked) { }
    @Override public void stopRecordTest() { }
    @Override public void refreshDetailData() { }
    @Override public void showConfirmDialog() { }
    @Override public void loadSettings() { }
    @Override public void startPreview() { }
    @Override public void stopPreview() { }
    @Override public void queryDeviceAbility() { }
    @Override public void queryStorageInfo() { }
    @Override public void queryAlarmConfig() { }
    @Override public void queryNightVision() { }
    @Override public void queryCloudStatus() { }
    @Override public void queryShareInfo() { }
    @Override public void queryTimeZone() { }
    @Override public void queryUpgradeInfo() { }
    @Override public void restartDevice() { }
    @Override public void formatStorage() { }
    @Override public void syncDeviceTime() { }
    /**
     * cancelRequests and releaseResources do nothing. Requests already started still post to their
     * handlers, which check that the view is there.
     */
    @Override public void cancelRequests() { }
    @Override public void releaseResources() { }
    @Override public void setChannelName(String name) { }
    @Override public void openDetailPage(Context context) { }
    @Override public void onSettingClick(View view) { }
    @Override public void openPage(String action, Bundle bundle) { }
    @Override public boolean isSupportNightVision() { return false; }
    @Override public boolean isSupportCloud() { return false; }
    @Override public boolean isSupportStorage() { return false; }
    @Override public void clearChannelSelection() { }
    @Override public void closeSettings() { }
    @Override public void dismissDialog() { }
    @Override public void exitEditMode() { }
    @Override public boolean isAutoRecord() { return false; }
    @Override public boolean isStorageFull() { return false; }
    @Override public boolean isStreaming() { return false; }
    @Override public void loadCurrentConfig() { }
    @Override public void loadMessageReceiveState() { }
    @Override public void notifyDataChanged() { }
    @Override public void resumeSettings() { }
    @Override public void setAudioEnabled(boolean checked) { }
    @Override public void setMotionEnabled(boolean checked) { }
    @Override public void setTitle(String title) { }
    @Override public void showEmptyOption() { }
    @Override public void showNoDevice() { }
    @Override public void showPtzPanel() { }
    @Override public void showSettingsPanel() { }
    @Override public void showSubPage() { }
    @Override public void showUpgradePrompt() { }
}
