/*
 * Implements UserProvider2 as a switchboard between shared modules. It builds timestamped capture
 * paths under the SD card, assembles intents for the play, web and index screens, and forwards
 * most other calls to AppManager2's providers, DeviceFeatureChecker, PushIdProvider,
 * DeviceMainManager and similar singletons. The context stored by init resolves intent targets and
 * serves preference and push lookups, while the component passed to each call does the launching,
 * so init must come first. Many boolean methods log a fixed line and return a constant. Play
 * intents share request code 120 and carry type and source extras.
 */
package com.mm.android.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ralbera.AppResourceHelper;
import app.ralbera.ConfigPrefs;
import app.ralbera.ErrorMessages;
import app.ralbera.ServiceAddressPrefs;
import app.play.launch.ToggleState;
import app.provider.UserProvider2;
import app.layoutids.AnimResources;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.base.devicemain.CloudSdkConfigurator;
import com.mm.android.base.devicemain.DeviceMainManager;
import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.retrofitlib.api.NoAuthApiHelper;
import com.mm.android.mobilecommon.utils.AESHelper;
import com.mm.android.mobilecommon.utils.DrakThemeUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.kotlin.UniUpgradePlatformActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import alarm.AlarmKeyManager;
import api.ApiRequestManager;
import push.PushIdProvider;
import session.AppManager2;

public class MainNavigationProvider implements UserProvider2 {
    private static final String TAG = "b";
    Context context;
    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Builds a photo path from the current time as 14 digits from year to seconds, so two calls
     * within the same second get the same name. mode is compared case-insensitively. Because
     * equalsIgnoreCase(null) is false, a null or unknown mode takes the default folder. Example:
     * mode DOOR gives the door/door subfolder plus the timestamp and .jpg.
     */
    @Override
    public String getRankName(String mode) {
        Date now = new Date();
        // A fresh formatter is made on each call, so it is never shared between threads. It uses
        // the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(now);

        if ("door".equalsIgnoreCase(mode)) {
            return SDCardUtil.getSnapshotDirPath() + "door/door/" + date + ".jpg";
        } else if ("alarmbox".equalsIgnoreCase(mode)) {
            return SDCardUtil.getSnapshotDirPath() + "alarmbox/" + date + ".jpg";
        } else {
            return SDCardUtil.getSnapshotDirPath() + date + ".jpg";
        }
    }

    /**
     * Returns {videoPath, imagePath} sharing one 17-digit stem down to milliseconds, so the clip
     * and its still pair up by name. type picks the folder as in getRankName, but every branch
     * ends in a video subfolder. Example: type alarmbox with isRecordMode true gives
     * alarmbox/video/<stem>.dav and alarmbox/video/<stem>.jpg. With isRecordMode false the clip
     * ends in .mp4.
     */
    @Override
    public String[] splitValues(String type, boolean isRecordMode) {
        String path = "";
        if ("door".equalsIgnoreCase(type)) {
            path = SDCardUtil.getSnapshotDirPath() + "door/video/";
        } else if ("alarmbox".equalsIgnoreCase(type)) {
            path = SDCardUtil.getSnapshotDirPath() + "alarmbox/video/";
        } else {
            path = SDCardUtil.getSnapshotDirPath() + "video/";
        }
        String videoFile;
        String imageFile;
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        if (isRecordMode) {
            videoFile = path + time + ".dav";
        } else {
            videoFile = path + time + ".mp4";
        }
        imageFile = path + time + ".jpg";
        return new String[]{videoFile, imageFile};
    }

    @Override
    public void showTip(Context context, String title, int tipType) {
        // title travels as the URL extra and tipType as title_center.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", title);
        intent.putExtra("title_center", tipType);
        context.startActivity(intent);
    }

    @Override
    public DialogFragment getAlertDialog() {
        return AppManager2.getNavigationProvider().getAlertDialog();
    }

    @Override
    public void handleRankResult(Bundle data) {
        // Forwards data unchanged to the message playback function mode. saveRankState does the
        // same for plain playback.
        MainNativationHelper.navigateWithArgs(MainNativationHelper.FunctionMode.message_playback, data);
    }

    @Override
    public Class getSearchResultClass() {
        return UniUpgradePlatformActivity.class;
    }

    @Override
    public boolean isOpened() {
        // Like the other methods that log a configuration line, this returns a constant, and the
        // log only echoes that constant.
        LogUtil.i(TAG, "DMSS CONFIG GRADLE Dcloud_Pre: " + false);
        return false;
    }

    @Override
    public boolean isAdmin() {
        return DeviceFeatureChecker.INSTANCE.isAdmin();
    }

    @Override
    public void replaceFragment(Fragment fragment, int position, String model) {
        // isFastClick drops rapid repeat taps before any intent is built.
        if (AppResourceHelper.isFastClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", "singleopen");
        // model must be non-null. Anything containing access is tagged access, and everything else
        // alarm.
        if (model.contains("access")) {
            intent.putExtra("source", "access");
        } else {
            intent.putExtra("source", "alarm");
        }
        intent.putExtra("deviceId", position);
        // The target class comes from the navigation provider and is resolved against the init
        // context. The fragment starts it, so its onActivityResult sees request code 120.
        intent.setClass(context, AppManager2.getNavigationProvider().getPlayActivityClass(false));
        fragment.startActivityForResult(intent, 120);
    }

    @Override
    public boolean isEngineer() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DEV: " + false);
        return false;
    }

    @Override
    public boolean canRefresh() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE Dcloud_E2E: " + false);
        return false;
    }

    @Override
    public boolean isRankExpired() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DMSS_P2P: " + false);
        return false;
    }

    @Override
    public boolean isLoading() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE P2P_ONLINE: " + true);
        return true;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isDeleted() {
        return DeviceFeatureChecker.INSTANCE.isDeleted();
    }

    @Override
    public String getRankId() {
        return "2026.06.22";
    }

    @Override
    public void startRankActivity(Activity context, int deviceId, String rankType) {
        if (AppResourceHelper.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", "singleopen");
        // access is tested before arc, so a type containing both goes out as access. Unlike
        // replaceFragment, this method can also produce an arc source.
        if (rankType.contains("access")) {
            intent.putExtra("source", "access");
        } else if (rankType.contains("arc")) {
            intent.putExtra("source", "arc");
        }else{
            intent.putExtra("source", "alarm");
        }
        intent.putExtra("deviceId", deviceId);
        intent.setClass(this.context, AppManager2.getNavigationProvider().getPlayActivityClass(false));
        context.startActivityForResult(intent, 120);
    }


    @Override
    public void pushFragment(Fragment fragment) {

    }

    @Override
    public void startActivityWithResult(Activity context, Bundle extras, int index) {
        // Launched with plain startActivity, so the caller gets no onActivityResult. extras travel
        // as a nested bundle under index_params.
        Intent intent = new Intent(context, AppManager2.getNavigationProvider().getIndexActivityClass());
        intent.putExtra("index_type", index);
        intent.putExtra("index_params", extras);
        context.startActivity(intent);
    }

    @Override
    public void setRankRange(int seq, int index) {
        DeviceMainManager.getInstance().update(seq, index);
    }

    @Override
    public void openProfile(Activity context, Bundle args) {
        // When navigation is not blocked, at most one of three paths runs. On the main activity,
        // an alarm box fragment carrying args is shown. Otherwise the app returns to main if it
        // can. Otherwise the activity finishes with the back animation when shouldFinish allows.
        // The alarmbox navigate call after this block runs in every case, blocked or not.
        if (!AppManager2.getNavigationProvider().isNavigationBlocked()) {
            if (AppManager2.getNavigationProvider().isMainActivity(context)) {
                Fragment fragment = AppManager2.getNavigationProvider().createAlarmBoxFragment();
                fragment.setArguments(args);
                AppManager2.getNavigationProvider().showFragment(context, fragment);
            } else if (AppManager2.getNavigationProvider().canReturnToMain(context)) {
                AppManager2.getNavigationProvider().returnToMain(context);
            } else if (context != null && AppManager2.getNavigationProvider().shouldFinish(context)) {
                context.finish();
                // Called right after finish so that it sets the exit animation for that finish.
                context.overridePendingTransition(AnimResources.activity_right_back, AnimResources.activity_left_back);
            }
        }
        MainNativationHelper.navigate(MainNativationHelper.FunctionMode.alarmbox);
    }

    @Override
    public long getRankTime() {
        return DeviceFeatureChecker.INSTANCE.getTime();
    }

    @Override
    public String getRankDescription() {
        return AppResourceHelper.getDescription();
    }

    @Override
    public void showFragmentDialog(FragmentActivity activity, String content, int code) {
    }

    @Override
    public void setRankList(List<ShowEngineerRankBean> devices) {
        // Stored as logo info in ConfigPrefs. getRankCache reads it back paired with a Long.
        ConfigPrefs.saveLogoInfo(context, devices);
    }

    @Override
    public String getRankUrl() {
        return PushIdProvider.getInstance().getUrl(context);
    }

    @Override
    public Pair<Long, List<ShowEngineerRankBean>> getRankCache() {
        return ConfigPrefs.getLogoInfo(context);
    }

    @Override
    public void loadRankPage(Fragment context, List<Integer> deviceIds, String type, boolean abnormal) {
        if (AppResourceHelper.isFastClick()) {
            return;
        }

        Intent intent = new Intent();
        // The cast requires deviceIds to be an ArrayList; any other List type throws
        // ClassCastException.
        intent.putIntegerArrayListExtra("openChannels", (ArrayList<Integer>) deviceIds);
        intent.putExtra("mDeviceListIsRequest", ToggleState.getInstance().getEnabled());
        // Known type strings map to a type, a source and a target screen. The two only_camera
        // types open the play activity as multi or single with source playback_only_camera, and
        // the door and access types open their own activities. Any other type passes through
        // unchanged with source playback when abnormal is true and live otherwise. Example: type
        // multiopen with abnormal false gives type multiopen and source live.
        if ("open_multi_only_camera".equals(type)) {
            intent.putExtra("type", "multiopen");
            intent.putExtra("source", "playback_only_camera");
            intent.setClass(this.context, AppManager2.getNavigationProvider().getPlayActivityClass(false));
        } else if ("open_one_only_camera".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "playback_only_camera");
            intent.setClass(this.context, AppManager2.getNavigationProvider().getPlayActivityClass(false));
        } else if ("singleopen_door".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "door");
            intent.setClass(this.context, AppManager2.getNavigationProvider().getDoorPlayActivityClass());
        } else if ("singleopen_access".equals(type)) {
            intent.putExtra("type", "singleopen");
            intent.putExtra("source", "access");
            intent.setClass(this.context, AppManager2.getNavigationProvider().getAccessPlayActivityClass());
        } else {
            intent.putExtra("type", type);
            intent.putExtra("source", abnormal ? "playback" : "live");
            intent.setClass(this.context, AppManager2.getNavigationProvider().getPlayActivityClass(false));
        }

        context.startActivityForResult(intent, 120);
        // The slide animation is applied only while the fragment still has an activity.
        if (context.getActivity() != null) {
            context.getActivity().overridePendingTransition(AnimResources.slide_in_bottom, AnimResources.slide_out_bottom);
        }
    }

    /**
     * Returns whatever PushIdProvider.saveRecord reports. Source types 1 and 2 use push channel
     * maps with panel 1, and type 4 uses the channel provider's map with panel 2. Any other value,
     * such as 3, saves with an empty map and panel 1.
     */
    @Override
    public boolean saveRankRecord(long deviceId, String rankId, String rankName, long recordId, int sourceType, String picPath, String hasRead, String deviceRankId) {
        HashMap<String, ArrayList<Integer>> deviceRankMap;
        int panelId;
        // the channel map and panel id depend on where the record comes from
        if (sourceType == 1) {
            deviceRankMap = PushIdProvider.getInstance().getChannelMap(deviceRankId);
            panelId = 1;
        } else if (sourceType == 2) {
            deviceRankMap = PushIdProvider.getInstance().getAllChannelMap();
            panelId = 1;
        } else if (sourceType == 4) {
            deviceRankMap = AppManager2.getChannelProvider().getChannelMap();
            panelId = 2;
        } else {
            panelId = 1;
            deviceRankMap = new HashMap<>();
        }

        return PushIdProvider.getInstance().saveRecord(deviceId, rankId, rankName, recordId, deviceRankMap, picPath, hasRead, panelId);
    }

    @Override
    public boolean isRankEmpty() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST: " + false);
        return false;
    }

    @Override
    public void saveBinaryState(Bundle args, byte[][] binData) {
        // The bundle must hold a CFG_MOTION_INFO under seria_param. A missing key yields null, and
        // a different type throws ClassCastException.
        CFG_MOTION_INFO motionInfo = (CFG_MOTION_INFO) args.getSerializable("seria_param");
        ApiRequestManager.getInstance().setMotionInfo(motionInfo, binData);
    }

    @Override
    public void removeRank(String rankId) {
        DeviceMainManager.getInstance().remove(rankId);
    }

    @Override
    public boolean isInRank() {
        return DeviceFeatureChecker.INSTANCE.isInRank();
    }

    @Override
    public boolean isRankPending() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DMSS_DEV: " + false);
        return false;
    }

    @Override
    public boolean isRankFull() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST_CONVERT_SG: " + false);
        return false;
    }

    @Override
    public boolean isRankEnabled() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST_SG3: " + false);
        return false;
    }

    @Override
    public boolean isRankReady() {
        return DeviceFeatureChecker.INSTANCE.isReady();
    }

    @Override
    public boolean isTablet() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_ONLINE: " + true);
        return true;
    }

    @Override
    public boolean isRankUpdated() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST_STRESS: " + false);
        return false;
    }

    @Override
    public Class getRankClass() {
        return AppManager2.getNavigationProvider().getRankActivityClass();
    }

    @Override
    public String getRankTitle() {
        // The same alarmbox folder name the capture paths use, with a trailing slash.
        return "alarmbox/";
    }

    @Override
    public boolean isRankLoaded() {
        return DeviceFeatureChecker.INSTANCE.isLoaded();
    }

    @Override
    public void clearRank() {
        // Re-registers this phone client with the current account's unique id, its token and a
        // the app's client id. Only after that are the account credentials
        // reset.
        String uniqueId = AppManager2.getAccountProvider().getUniqueId();
        String clientId = AppManager2.getAppProvider().getClientId();
        AppManager2.getClientProvider().registerClient(uniqueId, AppManager2.getAccountProvider().getToken(), "phone", "", "", "", clientId, 1);

        String userName = PreferencesHelper.getInstance(context).getString("USER_NAME_HELP");
        String userPwd = PreferencesHelper.getInstance(context).getString("USER_PSW_HELP");
        // Stored credentials are used only when both name and password are non-empty, and the
        // password is decrypted with the name as AESHelper's second argument. Otherwise the
        // open API app key and secret of the environment are set.
        if (!TextUtils.isEmpty(userPwd) && !TextUtils.isEmpty(userName)) {
            userPwd = AESHelper.decrypt(userPwd, userName);
            AppManager2.getAccountProvider().setCredentials(userName, userPwd);
        } else {
            AppManager2.getAccountProvider().setCredentials(AppManager2.getAppProvider().getAppKey(), AppManager2.getEnvProvider().getLcServerKey());
        }
        // Runs on both paths, so the no-auth API helper always gets the open API key pair,
        // whatever the account credentials became.
        NoAuthApiHelper.setAkSk(AppManager2.getAppProvider().getAppKey(), AppManager2.getEnvProvider().getLcServerKey());
    }

    @Override
    public void showRankDialog(Context context, String rankId, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", rankId);
        intent.putExtra("webHelpDocumentTitle", title);
        intent.putExtra("webHelpDocumentType", WebViewActivity.docTypeKey);
        context.startActivity(intent);
    }

    @Override
    public boolean hasRank() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_TEST_CONVERT_SG: " + false);
        return false;
    }

    @Override
    public void showRankFragment(Fragment context) {
        // The fragment must be attached, because getActivity() is dereferenced on both paths. The
        // transition-aware finish runs only when the OSHelper check holds, and plain finish runs
        // otherwise.
        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            context.getActivity().supportFinishAfterTransition();
        } else {
            context.getActivity().finish();
        }
    }

    @Override
    public void updateRank(String action, String payload) {
        AlarmKeyManager.getInstance().updateKey(action, payload);
    }

    @Override
    public void setRankTitle(String title) {
        // A fresh ServiceAddressInfo carries only the all-address field, set from title. It is
        // saved before onLogin runs with the init context.
        ServiceAddressInfo mServiceAddresInfo = new ServiceAddressInfo();
        mServiceAddresInfo.setAll_Addr(title);
        ServiceAddressPrefs.saveServiceAddressInfo(mServiceAddresInfo);
        CloudSdkConfigurator.getInstance().onLogin(context, false);
    }

    @Override
    public boolean isRankSorted() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DEV_CONVERT: " + false);
        return false;
    }

    @Override
    public boolean isNightMode() {
        return DrakThemeUtils.isNightMode(context);
    }

    @Override
    public DialogFragment getRankDialog() {
        return AppManager2.getNavigationProvider().getRankDialog();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void saveRankState(Bundle args) {
        MainNativationHelper.navigateWithArgs(MainNativationHelper.FunctionMode.playback, args);
    }

    @Override
    public void refreshRank() {
        // Uses the init context, not a caller-supplied one.
        AppResourceHelper.refresh(context);
    }

    @Override
    public String formatRankText(Context context, int code, String text) {
        // text must be non-null. talk in any letter case selects the talk error message, and
        // everything else gets the general one.
        return text.equalsIgnoreCase("talk") ? ErrorMessages.getTalkErrorMessage(code, context) : ErrorMessages.getErrorMessage(code, context);
    }

    @Override
    public void openRankWeb(Activity context, String rankUrl, int title) {
        AppManager2.getAppProvider().openWebView(context, rankUrl, title, null, null);
    }

    @Override
    public boolean isRankVisible() {
        LogUtil.i(TAG, "DMSS CONFIG GRADLE DCLOUD_DMSS_TEST3: " + false);
        return false;
    }

    @Override
    public void uninit() {

    }
}
