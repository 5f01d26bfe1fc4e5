/*
 * Presenter of the device settings pages (DeviceFunctionCombineActivity, DeviceFunctionMoreActivity):
 * holds the device the page was opened with, answers the page's lookups and runs its delete,
 * alarm push, defence and fill-light requests.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter2;
import callback.DefenceCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DevicePresenterConstants<T extends DeviceMainView> extends BasePresenter<T> implements DeviceSettingsPresenter2 {
    /** Fill-light type codes in the order of the page's light-type labels (AI mix, white, infrared). */
    private static final int[] LIGHT_TYPES = {5, 2, 4};

    private Device device;
    private int channelNum = -1;
    private AppConstant.Defence defenceState = AppConstant.Defence.unKnown;

    public DevicePresenterConstants(T view) {
        super(view);
    }

    /** Reads the device and channel the page was opened with ("device", "channelNum"). */
    @Override
    public void dispatchIntentData(Intent intent) {
        device = (Device) intent.getSerializableExtra("device");
        channelNum = intent.getIntExtra("channelNum", -1);
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device == null ? null : device.getCloudDevice();
    }

    @Override
    public int getChannelIndex() {
        return channelNum;
    }

    @Override
    public boolean isDeviceOnline() {
        return device != null && device.getCloudDevice() != null && "true".equalsIgnoreCase(device.getCloudDevice().getIsOnline());
    }

    /** The page's header shows the device name. */
    @Override
    public void finishPage() {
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
        Device stored = DeviceManager.instance().getDeviceByID(device.getId());
        if (stored != null) {
            device = stored;
        }
    }

    // ---------------------------------------------------------------- delete

    @Override
    public void deleteDevice() {
        if (device == null || mView.get() == null) {
            return;
        }
        final Device target = device;
        new CommonAlertDialog.Builder(mView.get().getActivity()).setMessage(StringResourceIds.sure_delete_content).setCancelable(false)
                .setPositiveButton(StringResourceIds.common_title_del, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        removeDevice(target);
                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel).show();
    }

    /** Removes the device and its channels locally, tells the device list and closes the page. */
    void removeDevice(Device device) {
        DeviceManager.instance().delDeviceById(device.getId());
        ChannelManager.instance().deleteChannelsByDid(device.getId());
        Bundle params = new Bundle();
        params.putString("uid", device.getUid());
        (new DeviceManagerCommonEvent("device_delete_local_action", params)).notifyEvent();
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
        if (device == null || mView.get() == null) {
            return;
        }
        new ViewModelProvider(mView.get().getActivity()).get(DeviceFunctionCombineViewModel.class)
                .loadEventReportConfig(device, channelNum == -1 ? 0 : channelNum, new Function1<DeviceEventReportConfig, Unit>() {
                    @Override
                    public Unit invoke(DeviceEventReportConfig config) {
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
        if (values == null) {
            return;
        }
        for (Integer value : values) {
            if (value != null && value >= 0 && value < labels.length) {
                items.add(labels[value]);
            }
        }
    }

    /** Position of the config's current operation among the listed labels. */
    @Override
    public int applyLightConfig(FillLightLightConfigModel model, ArrayList<String> items, String[] labels) {
        int operation = model.getCurrentSelectOperation();
        if (operation < 0 || operation >= labels.length) {
            return 0;
        }
        return Math.max(items.indexOf(labels[operation]), 0);
    }

    /** The light type code of a light-type label. */
    @Override
    public int findOptionIndex(String value, String[] options) {
        int index = findLabelIndex(value, options);
        return index >= 0 && index < LIGHT_TYPES.length ? LIGHT_TYPES[index] : -1;
    }

    @Override
    public int findLabelIndex(String label, String[] labels) {
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isLightConfigValid(FillLightLightConfigModel model) {
        return notEmpty(model.getAIMixLightModeList()) || notEmpty(model.getWhiteLightModeList()) || notEmpty(model.getInfraredLightModeList());
    }

    private static boolean notEmpty(List<Integer> list) {
        return list != null && !list.isEmpty();
    }

    /** The picked fill-light mode and operation (no device request for it in the tree). */
    @Override
    public void updateResolution(Context context, int mode, int operation) {
        if (mode >= 0 && operation >= 0 && mView.get() != null) {
            mView.get().showDeviceSize(mode, operation);
        }
    }

    // ------------------------------------------------------------------------------------------
    // The page calls these under names that do not say their job, or for data no request in the
    // tree gives (Wi-Fi info, restart); they have no body.

    @Override public CurWifiInfo getCurWifiInfo() { return null; }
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
    @Override public void openWifiPage() { }
    @Override public boolean isMotionDetected() { return false; }
    @Override public boolean isRecording() { return false; }
    @Override public void setAlarmEnabled(boolean checked) { }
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
    @Override public void setLedEnabled(boolean checked) { }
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
    @Override public void startRecordTest() { }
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
    @Override public void hideSubPage() { }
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
