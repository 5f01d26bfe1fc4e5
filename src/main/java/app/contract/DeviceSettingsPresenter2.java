/*
 * A broad presenter surface for device settings. It has boolean setters for individual options,
 * paired start/stop and show/hide calls, and query calls with no arguments and no result. Getters
 * return the Device, DeviceEntity, CurWifiInfo and channel index, and helpers look up indices in
 * String arrays.
 */
package app.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract：设备设置Presenter
 */
public interface DeviceSettingsPresenter2 extends IBasePresenter {
    void refreshSettings();

    void setupStream();

    void setPrivacyMode(boolean checked);

    void setTimeSync(boolean checked);

    /**
     * Returns an int and takes the light model, a list of Strings and a String array. The meaning
     * of the returned int is set by the implementing class.
     */
    int applyLightConfig(FillLightLightConfigModel fillLightLightConfigModel,
                        ArrayList<String> arrayList,
                                                     String[] strings);

    /**
     * showLoadingDialog and hideLoadingDialog are a pair, as are startRecordTest and
     * stopRecordTest, and startPreview and stopPreview.
     */
    void showLoadingDialog();

    void hideLoadingDialog();

    void refreshDeviceInfo();

    void openCalendar();

    void setAutoRecord(boolean checked);

    void showAdvanced();

    void openWifiPage();

    boolean isMotionDetected();

    boolean isRecording();

    /**
     * Takes a Context together with width and height as plain ints.
     */
    void updateResolution(Context context, int width, int height);

    void setAlarmEnabled(boolean checked);

    void setHumanDetect(boolean checked);

    void setBitrate(int index);

    void setVoiceEnabled(boolean be_check);

    void saveSettings();

    void resetSettings();

    void reloadConfig();

    void checkUpdate();

    void clearCache();

    void setMotionDetect(boolean checked);

    void setSnapEnabled(boolean checked);

    void flushSettings();

    void setRecordMode(boolean checked);

    void setLedEnabled(boolean checked);

    void setRebootEnabled(boolean checked);

    void togglePlay();

    void setStreamType(int index);

    boolean isSupportPtz();

    /**
     * bindDevice and updateDevice take the same Device type, and getDevice returns it.
     */
    void bindDevice(Device mDevice);

    void setDeviceName(String s);

    void setDevicePassword(String password);

    void updateDevice(Device mDevice);

    void setRecordEnabled(boolean checked);

    void stopRecordTest();

    void refreshDetailData();

    void startRecordTest();

    void showConfirmDialog();

    void loadSettings();

    void startPreview();

    void stopPreview();

    void queryDeviceAbility();

    void queryStorageInfo();

    void queryAlarmConfig();

    void queryNightVision();

    void queryCloudStatus();

    void queryShareInfo();

    void queryTimeZone();

    void queryUpgradeInfo();

    void restartDevice();

    void formatStorage();

    void deleteDevice();

    void syncDeviceTime();

    /**
     * cancelRequests and releaseResources take no arguments and return nothing.
     */
    void cancelRequests();

    void releaseResources();

    void setChannelName(String name);

    void attachContext(Context context);

    void openDetailPage(Context context);

    void onSettingClick(View view);

    void openPage(String action, Bundle bundle);

    /**
     * The items list, values list and labels array are separate arguments, and nothing in the
     * signature ties their lengths together.
     */
    void setOptionItems(ArrayList<String> items, List<Integer> values, String[] labels);

    boolean isSupportNightVision();

    boolean isSupportCloud();

    boolean isDeviceOnline();

    boolean isSupportStorage();

    DeviceEntity getDeviceEntity();

    int getChannelIndex();

    /**
     * Like findLabelIndex, this takes a value and an array of candidates and returns an int. The
     * signature does not fix what comes back when nothing matches.
     */
    int findOptionIndex(String value, String[] options);

    int findLabelIndex(String label, String[] labels);

    CurWifiInfo getCurWifiInfo();

    Device getDevice();

    /**
     * Returns a boolean for one FillLightLightConfigModel, the same type that applyLightConfig
     * takes.
     */
    boolean isLightConfigValid(FillLightLightConfigModel model);

    /*
     * The device settings page (DeviceFunctionCombineActivity) also asks for these.
     */
    void attachRootView(View rootView);

    void clearChannelSelection();

    void closeSettings();

    void dismissDialog();

    void exitEditMode();

    void finishPage();

    void hideSubPage();

    boolean isAutoRecord();

    boolean isStorageFull();

    boolean isStreaming();

    void loadCurrentConfig();

    void loadMessageReceiveState();

    void notifyDataChanged();

    void resetPtzPosition();

    void resumeSettings();

    void setAudioEnabled(boolean checked);

    void setMotionEnabled(boolean checked);

    void setTitle(String title);

    void showEmptyOption();

    void showNoDevice();

    void showPtzPanel();

    void showSettingsPanel();

    void showSubPage();

    void showUpgradePrompt();
}
