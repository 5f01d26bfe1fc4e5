/*
 * The widest view surface here. It mixes display callbacks for ints, Strings and domain objects
 * such as DeviceVersion, FillLightLightConfigModel, AllAlarmOutInfo, SolarWorkMode, DeviceAddInfo
 * and DeviceEventReportConfig, plus SDK types NET_OUT_CHECK_CLOUD_UPGRADER and SDK_HARDDISK_STATE.
 * Many setters take two or three positional booleans, so swapping two arguments still compiles.
 * Two methods start activities, and getActivity returns a BaseActivity to callers.
 */
package app.contract;

import android.content.Intent;

import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：设备主页View
 */
public interface DeviceMainView extends IBaseView {
    /**
     * showDeviceCount takes one int size, while showDeviceSize takes size plus a second int.
     */
    void showDeviceCount(int size);

    void showDeviceLevel(int netLevel);

    void setDeviceVisible(boolean aBoolean);

    /**
     * Takes a String id, a String result and an int level, in that order.
     */
    void showDeviceDetail(String present_device_id, String result, int netLevel);

    void showDeviceIcon(int typeDrawable);

    /**
     * The boolean newVersion comes first, then two Strings and then a DeviceVersion.
     */
    void showVersionInfo(boolean newVersion,String errorStatus,String newDeviceModel,DeviceVersion deviceVersion);

    void setDeviceOptions(boolean naccess_allow_list,boolean navailable_mode,boolean navailable_level);

    void showDeviceIndex(int s1, int mFeedbackList);

    void showDeviceAddress(String cloudMessage);

    void showStatusCode(int currentStatus);

    void refreshDeviceView();

    void resetDeviceState();

    /**
     * All three arguments are booleans, including one named DeviceType, so only their position
     * tells them apart.
     */
    void setDeviceRecord(boolean local, boolean mPenetrateAuthKeys,boolean DeviceType);

    void setDeviceLabel(boolean be_check,String name);

    void showDeviceProgress(boolean be_check,int currentDeviceId,int abilitySupportPluginGetConfigInfo);

    void showLightConfig(FillLightLightConfigModel info);

    void showDeviceHint(String textQuery);

    void showDeviceTab(int i);

    void showAlarmOutputs(AllAlarmOutInfo allAlarmOutInfo);

    void showDeviceTimer(int time);

    void setDeviceEnabledPair(boolean record_switch,boolean add_enabled);

    void setDevicePair(boolean videoAudio,boolean narrowband);

    void setDeviceToggles(boolean mDeviceCaps,boolean narrowband);

    void showDeviceToast(String s);

    void showDeviceSize(int size,int i);

    void showDeviceTitle(String s);

    void setDeviceAuto(boolean auto);

    void showDeviceFinish();

    void setDeviceMuted(boolean isH265);

    void hideDeviceView();

    void hideDeviceMenu();

    void hideDeviceLoading();

    void showDeviceIds(List<Long> matchedDeviceIds);

    void setDeviceSelected(boolean clearTempIndoorDeviceIds);

    /**
     * Takes an Intent with a raw Class argument. startDeviceResult also adds an int between the
     * two.
     */
    void startDeviceActivity(Intent intent, Class mainPage);

    /**
     * The only member here that returns a value, a BaseActivity.
     */
    BaseActivity getActivity();

    void showWorkMode(boolean showLimitedCashPush,boolean showLimitedCash,SolarWorkMode solarWorkMode);

    void setDeviceControls(boolean getLocalAudioEnabled, boolean singleModel, boolean doubleModel);

    void setDeviceSchedule(boolean showAnnounceBroadcast, boolean visibility, boolean showScheduledJobs);

    void showDeviceMessage(boolean phoneNotice,String broadCastType);

    void showDeviceAlert(String message, boolean cardIn);

    void setDeviceMode(boolean initPwd1,int initPwd2);

    void showDeviceOrder(int index);

    void startDeviceResult(Intent intent, int i, Class requestResultClass);

    void resetDeviceView();

    void showDeviceConfirm(boolean netAlarm,String overlay,boolean clearCache);

    void showDeviceStatusText(String disk_status);

    void showDeviceGrid(int s, int mGridColums);

    void setDeviceStatus2(boolean n, String z);

    void showDeviceTip(String shared);

    /**
     * Takes an int named sta together with the SDK disk state object.
     */
    void showDiskState(int sta, SDK_HARDDISK_STATE sDK_HARDDISK_STATE);

    void setDeviceAlerts(boolean showIntellectFrame, boolean showFaceFrame, boolean mShowPerson);

    void setDeviceLocked(boolean handleItemStatus);

    /**
     * Pairs a boolean named corpId with the SDK cloud upgrade result.
     */
    void showCloudCheck(boolean corpId, NET_OUT_CHECK_CLOUD_UPGRADER net_out_check_cloud_upgrader);

    void showDeviceWarning();

    void showDeviceEmpty();

    void showDeviceModel(String cloudMessage);

    void setDeviceNotify(boolean be_check, boolean shouldShowPtzSettingMenu, boolean model);

    void setDeviceRules(boolean naccess_allow_list,boolean naccess_reject_list,boolean open_gate_by_card);

    void setDeviceAccess(boolean tourWheel, boolean surveillanceTask, boolean eagleeye);

    void showDeviceChannel(int channel);

    void setDeviceShared(boolean shared);

    void setDeviceFeatures(boolean enabled, boolean visible, boolean checked);

    void showDeviceRange(int start, int end);

    void showDeviceName(String name);

    void showDeviceOffline();

    /**
     * Takes a boolean success flag before the DeviceAddInfo.
     */
    void showDeviceAddInfo(boolean success, DeviceAddInfo deviceAddInfo);

    void showEventReportConfig(DeviceEventReportConfig config);
}
