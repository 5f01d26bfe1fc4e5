/*
 * Connects the Flutter side and native code in both directions. registerFlutterHandlers subscribes
 * to named channels on FlutterBoost. Most handlers convert the incoming map to a Bundle with
 * FlutterParamsHelper and re-post it on the greenrobot default EventBus as a
 * DeviceManagerCommonEvent, usually under a different event name. In the other direction, native
 * code posts FlutterExEvent objects, and the singleton receives them on the main thread and turns
 * each code into a PageRouter.open call for a Flutter page. Data going to Flutter leaves through
 * sendToFlutter, mainly the account and network map built by pushNetworkConfig.
 * registerFlutterHandlers must run before the routes in onFlutterExEvent that use the stored
 * context, because it is the only place that field is set.
 */
package com.mm.android.phone.flutter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.res5.ActivityStack;

import session.AppManager2;

import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterTag;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.utils.AlarmMediaPlayerUtil;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.StringHelper;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Process-wide singleton. The constructor subscribes the one instance to the default EventBus, so
 * it starts receiving FlutterExEvent posts as soon as getInstance first creates it.
 */
public class FlutterEventBridge {
    /**
     * Marked volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference to a half-constructed object.
     */
    private static volatile FlutterEventBridge instance;
    /**
     * Set only by registerFlutterHandlers and null before that call. onFlutterExEvent uses it only
     * for the deviceModule_bluetooth_card and personalMessageDetail routes, where it replaces the
     * current activity.
     */
    private Context context;
    /**
     * The map most recently built by pushNetworkConfig, resent on every flutter_start; null until
     * the first push, which is when the flutter_start listener is added.
     */
    private volatile Map latestNetMap;

    /**
     * Private, so EventBus registration happens exactly once. Greenrobot EventBus throws if the
     * same subscriber object is registered twice.
     */
    private FlutterEventBridge() {
        EventBus.getDefault().register(this);
    }

    /**
     * Double-checked lazy creation. The instance is built on the first call from any thread, and
     * every later call gets the same object.
     */
    public static FlutterEventBridge getInstance() {
        // This unlocked check lets calls made after creation skip the monitor entirely.
        if (instance == null) {
            synchronized (FlutterEventBridge.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // Only the first one to enter constructs the instance, which keeps the EventBus
                // registration to one.
                if (instance == null) {
                    instance = new FlutterEventBridge();
                }
            }
        }
        return instance;
    }

    /**
     * 注册flutter 事件回调
     *
     * @param context 上下文
     */
    public void registerFlutterHandlers(Context context) {
        // Saved for the two routes in onFlutterExEvent that open pages with this context instead
        // of the current activity.
        this.context = context;

        // This channel carries its own sub-key inside the map, and handleFlutterToNativeEvent
        // dispatches on that key instead of on the channel name.
        FlutterBoost.getInstance().addEventListener("flutterToNativeEvent", (key, map) -> handleFlutterToNativeEvent(key, map));

        // Each listener ignores the channel key and forwards only the map. The posted event name
        // usually differs from the channel name; for example, shock_detector_setting_event is
        // re-posted as device_arc_part_shock_setting.
        FlutterBoost.getInstance().addEventListener("shock_detector_setting_event", (key, map) -> postArcPartShockSetting(key, map));

        FlutterBoost.getInstance().addEventListener("tilt_detector_setting_event", (key, map) -> postArcPartTiltSetting(key, map));

        FlutterBoost.getInstance().addEventListener("external_input_event", (key, map) -> postArcPartShockExternalInput(key, map));

        FlutterBoost.getInstance().addEventListener("door_alarm_setting_event", (key, map) -> postArcPartDoorAlarm(key, map));

        FlutterBoost.getInstance().addEventListener("glass_break_external_input_event", (key, map) -> postArcPartGlassBreakExternalInput(key, map));

        FlutterBoost.getInstance().addEventListener("time_test_event", (key, map) -> postDeviceTimeTest(key, map));

        // The channel name is matched exactly as written here, so it must equal the string the
        // Flutter side emits character for character.
        FlutterBoost.getInstance().addEventListener("wireress_pro_external_input_event", (key, map) -> postWirelessProExternalInput(key, map));

        FlutterBoost.getInstance().addEventListener("move_alarm_setting_event", (key, map) -> postMoveAlarmSetting(key, map));
        FlutterBoost.getInstance().addEventListener("external_power_supply_setting_event", (key, map) -> postExternalPowerSupplySetting(key, map));

        FlutterBoost.getInstance().addEventListener("wireless_external_antidemolition_event", (key, map) -> postWirelessExternalAntidemolition(key, map));

        FlutterBoost.getInstance().addEventListener("device_transfer_success_delete_event", (key, map) -> postTransferSuccessDelete(key, map));

        FlutterBoost.getInstance().addEventListener("ipc_device_setting_event", (key, map) -> postIpcDeviceSetting(key, map));

        // This listener and refresh_room_event drop the map, so subscribers receive only the event
        // name.
        FlutterBoost.getInstance().addEventListener("ipc_add_success_event", (key, map) -> postIpcAddSuccess(key, map));

        FlutterBoost.getInstance().addEventListener("refresh_room_event", (key, map) -> postRefreshRoom(key, map));

        FlutterBoost.getInstance().addEventListener("refresh_main_power_delay_time", (key, map) -> postRefreshMainPowerDelayTime(key, map));

        FlutterBoost.getInstance().addEventListener("external_delay_time_event", (key, map) -> postExternalDelayTime(key, map));

        FlutterBoost.getInstance().addEventListener("max_alarm_time_event", (key, map) -> postMaxAlarmTime(key, map));

        FlutterBoost.getInstance().addEventListener("mask_alarm_event", (key, map) -> postMaskAlarm(key, map));

        // Unlike the others, this posts a DMSSCommonEvent with the token-refresh code rather than
        // a DeviceManagerCommonEvent.
        FlutterBoost.getInstance().addEventListener("refresh_host", (key, map) -> refreshFlutterToken(key, map));

        FlutterBoost.getInstance().addEventListener("alarm_type_list_event", (key, map) -> postAlarmTypeList(key, map));

        FlutterBoost.getInstance().addEventListener("login_out_event", (key, map) -> postFlutterLoginOut(key, map));

        FlutterBoost.getInstance().addEventListener("arc_record_enable", (key, map) -> postArcRecordEnable(key, map));

        FlutterBoost.getInstance().addEventListener("arc_multi_record_enable", (key, map) -> postArcMultiRecordEnable(key, map));

        FlutterBoost.getInstance().addEventListener("linkage_ipc_play", (key, map) -> postLinkageIpcPlay(key, map));

        FlutterBoost.getInstance().addEventListener("linkage_ipc_record", (key, map) -> postLinkageIpcRecord(key, map));

        // Sets the initialization flag instead of posting any event.
        FlutterBoost.getInstance().addEventListener("flutter_init_finish", (key, map) -> markFlutterInitialized(key, map));
    }

    private void postExternalPowerSupplySetting(String key, Map map) {
        // Forwards the map under a device_ prefixed name. Subscribers must listen for that name,
        // not for the channel name.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_external_power_supply_setting_event", toBundle(map)));
    }

    /**
     * 无线卡片扩展输入防拆回调
     *
     * @param key
     * @param map
     */
    private void postWirelessExternalAntidemolition(String key, Map map) {
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_wireless_external_antidemolition_event", toBundle(map)));
    }

    /**
     * 删除本地校验过程传输成功的设备
     *
     * @param key
     * @param map
     */
    private void postTransferSuccessDelete(String key, Map map) {
        // The posted name ends in _TYPE, unlike the channel name, so subscribers match on this
        // exact string.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_transfer_success_delete_TYPE", toBundle(map)));
    }

    /**
     * 刷新ipc配置
     *
     * @param key
     * @param map
     */
    private void postIpcDeviceSetting(String key, Map map) {
        // Keeps the channel name unchanged as the event name.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("ipc_device_setting_event", toBundle(map)));
    }

    /**
     * ipc添加成功回调
     *
     * @param key
     * @param map
     */
    private static void postIpcAddSuccess(String key, Map map) {
        // The Flutter map is discarded, and the event is built without a Bundle.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("ipc_add_success_event"));
    }

    private static void postRefreshRoom(String key, Map map) {
        // The map is ignored, and only the event name reaches subscribers.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("refresh_room_event"));
    }

    /**
     * 刷新主断电报警延时时间
     *
     * @param key
     * @param map
     */
    private void postRefreshMainPowerDelayTime(String key, Map map) {
        // The event name is the same as the channel name, so the Flutter-side and native-side
        // strings must stay in step.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("refresh_main_power_delay_time", toBundle(map)));
    }


    /**
     * 刷新暂停报警延时时间
     *
     * @param key
     * @param map
     */
    private void postExternalDelayTime(String key, Map map) {
        EventBus.getDefault().post(new DeviceManagerCommonEvent("external_delay_time_event", toBundle(map)));
    }


    /**
     * 刷新最大报警
     *
     * @param key
     * @param map
     */
    private void postMaxAlarmTime(String key, Map map) {
        EventBus.getDefault().post(new DeviceManagerCommonEvent("max_alarm_time_event", toBundle(map)));
    }


    /**
     * 刷新屏蔽报警
     *
     * @param key
     * @param map
     */
    private void postMaskAlarm(String key, Map map) {
        EventBus.getDefault().post(new DeviceManagerCommonEvent("mask_alarm_event", toBundle(map)));
    }

    /**
     * 刷新flutter token
     *
     * @param key
     * @param map
     */
    private static void refreshFlutterToken(String key, Map map) {
        // The map is ignored. What the refresh actually does is left to whoever subscribes to
        // COMMON_REFRESH_FLUTTER_TOKEN.
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.COMMON_REFRESH_FLUTTER_TOKEN));
    }

    /**
     * 刷新报警类型列表
     *
     * @param key
     * @param map
     */
    private void postAlarmTypeList(String key, Map map) {
        // Passes the alarm type list data through unchanged as a Bundle under the same name.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("alarm_type_list_event", toBundle(map)));
    }

    //flutter退出登录
    private static void postFlutterLoginOut(String key, Map map) {
        // The event is posted as flutter_login_out, which differs from the channel name
        // login_out_event, and it carries no payload.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("flutter_login_out"));
    }

    /**
     * 事件录像开关监听
     *
     * @param key
     * @param map
     */
    private void postArcRecordEnable(String key, Map map) {
        // Forwards the record switch state as a Bundle under the unchanged name.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("arc_record_enable", toBundle(map)));
    }

    /**
     * ARC 切换全通道录时的回调，通知前一个页面刷新列表数据
     *
     * @param key
     * @param map
     */
    private void postArcMultiRecordEnable(String key, Map map) {
        // Forwards the payload so the previous page can reload its list. The name matches the
        // channel name.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("arc_multi_record_enable", toBundle(map)));
    }

    /**
     * 联动Ipc 列表页 播放按钮和开关按钮回调
     *
     * @param key
     * @param map
     */
    private void postLinkageIpcPlay(String key, Map map) {
        // Forwards the play and switch button data unchanged.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("linkage_ipc_play", toBundle(map)));
    }

    /**
     * 联动Ipc 列表页 录像按钮回调
     *
     * @param key
     * @param map
     */
    private void postLinkageIpcRecord(String key, Map map) {
        // Forwards the record button data unchanged.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("linkage_ipc_record", toBundle(map)));
    }

    /**
     * 标记flutter已经初始化完成
     *
     * @param key
     * @param map
     */
    private static void markFlutterInitialized(String key, Map map) {
        // Only flips the process-wide flag on FlutterTag, and the map is ignored.
        FlutterTag.INSTANCE.setFlutterInit(true);
    }

    /**
     * 震动探测器设置保存成功后回调
     *
     * @param key
     * @param map
     */
    private void postArcPartShockSetting(String key, Map map) {
        // Renamed from shock_detector_setting_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_shock_setting", toBundle(map)));
    }

    /**
     * 倾斜探测器设置保存成功后回调
     *
     * @param key
     * @param map
     */
    private void postArcPartTiltSetting(String key, Map map) {
        // Renamed from tilt_detector_setting_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_tilt_setting", toBundle(map)));
    }

    /**
     * 震动探测器外部输入设置保存成功后回调
     *
     * @param key
     * @param map
     */
    private void postArcPartShockExternalInput(String key, Map map) {
        // Renamed from external_input_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_shock_external_input", toBundle(map)));
    }

    /**
     * 门磁探测器设置保存成功后回调
     *
     * @param key
     * @param map
     */
    private void postArcPartDoorAlarm(String key, Map map) {
        // Renamed from door_alarm_setting_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_door_alarm", toBundle(map)));
    }

    /**
     * 玻璃破碎探测器外部输入设置保存成功后回调
     *
     * @param key
     * @param map
     */
    private void postArcPartGlassBreakExternalInput(String key, Map map) {
        // Renamed from glass_break_external_input_event by adding the device_arc_part_ prefix.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_glass_break_external_input", toBundle(map)));
    }

    /**
     * 时间校准设置后回调
     *
     * @param key
     * @param map
     */
    private void postDeviceTimeTest(String key, Map map) {
        // Renamed from time_test_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_time_test", toBundle(map)));
    }

    /**
     * 无线扩展输入口设置后回调
     *
     * @param key
     * @param map
     */
    private void postWirelessProExternalInput(String key, Map map) {
        // Adds the device_ prefix to the channel name and keeps the rest of it exactly as spelled
        // there.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_wireress_pro_external_input_event", toBundle(map)));
    }

    /**
     * 移动侦测设置后回调
     *
     * @param key
     * @param map
     */
    private void postMoveAlarmSetting(String key, Map map) {
        // Renamed from move_alarm_setting_event when re-posted.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_move_alarm_setting_event", toBundle(map)));
    }

    /**
     * native 向 flutter 发送数据
     *
     * @param method 方法名
     * @param map    待发送的数据
     */
    public void sendToFlutter(String method, Map<String, Object> map) {
        // The single outgoing path to Flutter used by pushNetworkConfig and pushCachesConfig.
        // openMessageDetail calls FlutterBoost directly instead.
        FlutterBoost.getInstance().sendEventToFlutter(method, map);
    }

    /**
     * Every payload-forwarding handler goes through here, so changing this conversion changes the
     * Bundle that all of their subscribers receive.
     */
    private Bundle toBundle(Map<String, Object> map) {
        return FlutterParamsHelper.getInstance().mapToBundle(map);
    }

    /**
     * Most page routes in onFlutterExEvent open from this activity supplied by FlutterBoost rather
     * than from the stored context.
     */
    private Activity getCurrentActivity() {
        return FlutterBoost.getInstance().getTopActivity();
    }

    /**
     * Dispatches on the map's key entry, ignoring case. A key matching none of the three branches
     * does nothing, and so does a null key, since equalsIgnoreCase(null) returns false.
     */
    private static void handleFlutterToNativeEvent(String method, Map map) {
        String key = (String) map.get("key");
        LogUtil.d("V1.99.300", "flutterToNativeEvent = " + key);
        if ("messageRefreshEvent".equalsIgnoreCase(key)) {
            Bundle bundle = new Bundle();
            // The channel may deliver the id as any number type or as a string. Going through
            // toString and parseLong turns all of them into a long; for example, Integer 42
            // becomes "42" and then 42L. When the id is absent, the Bundle simply has no msgId.
            Object msgId = map.get("msgId");
            if (msgId != null) {
                bundle.putLong("msgId", Long.parseLong(msgId.toString()));
            }
            // Stored even when absent, in which case the Bundle holds a null string under
            // msgStatus.
            bundle.putString("msgStatus", (String) map.get("msgStatus"));

            // The home list refresh is requested only when the flag is present, non-null and true.
            // It is sent before the message event is posted.
            if (map.containsKey("needRefreshHomeDeviceList")) {
                Object needRefreshHomeDeviceListObj = map.get("needRefreshHomeDeviceList");
                if (needRefreshHomeDeviceListObj != null) {
                    boolean needRefreshHomeDeviceList = (Boolean) needRefreshHomeDeviceListObj;
                    if (needRefreshHomeDeviceList) {
                        DeviceManagerCommonEvent event = new DeviceManagerCommonEvent("device_refresh_home_list");
                        // Uses the boolean overload of notifyEvent, while the other two branches
                        // call the no-argument form.
                        event.notifyEvent(true);
                    }
                }
            }

            // Posted whether or not the home list refresh was triggered.
            EventBus.getDefault().post(new UniMessageEvent("event_message_flutter_handle_message", bundle));
        } else if ("HomeDeviceListRefresh".equalsIgnoreCase(key)) {
            DeviceManagerCommonEvent event = new DeviceManagerCommonEvent("device_refresh_home_list");
            event.notifyEvent();
        } else if ("trusteeshipStatusChange".equalsIgnoreCase(key)) {
            Bundle bundle = new Bundle();
            // Without a trusteeshipStatus entry, nothing is posted at all.
            if (map.containsKey("trusteeshipStatus")) {
                // The cast unboxes the value as an Integer, so the map must hold it as an Integer.
                bundle.putInt("trusteeshipStatus", (int) map.get("trusteeshipStatus"));
                DeviceManagerCommonEvent event = new DeviceManagerCommonEvent("device_trusteeship_status_change", bundle);
                event.notifyEvent();
            }
        }
    }

    /**
     * Ignores the incoming method and params and resends the map captured by pushNetworkConfig
     * under caches_config.
     */
    private static void pushCachesConfig(Map paramsMap, String method, Map params) {
        FlutterEventBridge.getInstance().sendToFlutter("caches_config", paramsMap);
    }

    /**
     * Opens an alarm message detail in one of two ways. If the top activity is already an
     * ExBoostFlutterActivity, the id and picture path are sent straight to the running Flutter
     * side. Otherwise a FlutterExEvent is posted, which this class's own onFlutterExEvent turns
     * into a page route.
     */
    public void openMessageDetail(AppNotificationBean appNotificationBean) {
        LogUtil.i("flutter", "messageId = " + appNotificationBean.getMessageId() + "-- filePath = " + appNotificationBean.getFilePath());
        Activity activity = ActivityStack.getInstance().getTopActivity();
        LogUtil.i("flutter", "activity = " + activity);
        // Stops the alarm sound before either path runs, so it ends as soon as the detail is
        // requested.
        AlarmMediaPlayerUtil.getInstance().stop();
        if (activity instanceof ExBoostFlutterActivity) {
            LogUtil.i("flutter", "FlutterBoostActivity");
            Map<String, Object> map = new HashMap<>();
            map.put("messageId", appNotificationBean.getMessageId());
            if (!TextUtils.isEmpty(appNotificationBean.getFilePath())) {
                // The picture entry is added only for a non-empty path, so Flutter sees no
                // pictureUrls key when the path is null or "".
                map.put("pictureUrls", appNotificationBean.getFilePath());
            }
            FlutterBoost.getInstance().sendEventToFlutter("flutterBoostGotoDetailPage", map);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("messageId", appNotificationBean.getMessageId());
            // The code chosen depends on the path. A path such as "" makes TextUtils.isEmpty true
            // and gives alarmMessageDetail, while any non-empty path gives alarmPIRMessageDetail.
            // Both codes open the same page in onFlutterExEvent but use different parameter
            // builders.
            if (!TextUtils.isEmpty(appNotificationBean.getFilePath())) {
                bundle.putSerializable("pictureUrls", appNotificationBean.getFilePath());
                EventBus.getDefault().post(new FlutterExEvent("alarmPIRMessageDetail", bundle));
            } else {
                EventBus.getDefault().post(new FlutterExEvent("alarmMessageDetail", bundle));
            }
        }

    }

    /**
     * Prefers the email and falls back to the account name when the email is null or empty. If
     * StringHelper.isPhone accepts the result, the area code is prepended with a plus sign; for
     * example, area code 1 and account 5550100 give "1+5550100".
     */
    private String getAccountIdentity() {
        String account = AppManager2.getUserProvider().getAccountEmail();
        if (TextUtils.isEmpty(account)) {
            account = AppManager2.getUserProvider().getAccountName();
        }

        if (StringHelper.isPhone(account)) {
            account = AppManager2.getUserProvider().getUserInfo().getAreaCode() + "+" + account;
        }

        LogUtil.d("flutter", "account = " + account);
        return account;
    }

    /**
     * 传递给flutter网络配置
     *
     * @param context
     */
    public void pushNetworkConfig(Context context) {
        // With a null context, nothing is sent and no flutter_start listener is added.
        if (context != null) {
            // This starting value is always overwritten before use.
            String http = "http://";

            final Map flutterNetMap = new HashMap();
            String token = "token/";
            String username = PreferencesHelper.getInstance(context).getString("USER_NAME_HELP");
            flutterNetMap.put("token", PreferencesHelper.getInstance(context).getString("user_dcloud_token"));
            // replace removes every occurrence of "token/", not just a leading one; for example,
            // "token/abc" becomes "abc".
            flutterNetMap.put("userName", username.replace(token, ""));
            http = AppManager2.getEnvProvider().getHost().endsWith(":443") ? "https://" : "http://";
            flutterNetMap.put("host", http + AppManager2.getEnvProvider().getHost());
            flutterNetMap.put("clientUserAgent", ClientEnvironment.getClientUaInfo());
            flutterNetMap.put("lcAccountKey", AppManager2.getEnvProvider().getLcAccountKey());
            flutterNetMap.put("lcServerKey", AppManager2.getEnvProvider().getLcServerKey());
            UniUserInfo userInfo = AppManager2.getUserProvider().getUserInfo();
            flutterNetMap.put("lcOpenToken", userInfo.getOpenUserToken());
            // These two static flags are read when this method runs, so Flutter sees their values
            // from that moment until the next push.
            flutterNetMap.put("isLocalMode", AppConstant.isLocalMode);
            flutterNetMap.put("localModeIsDark", AppConstant.localModeIsDark);
            flutterNetMap.put("countryName", userInfo.getCountryName());
            // The country and countryCode entries both come from getCountry and always hold the
            // same value.
            flutterNetMap.put("country", userInfo.getCountry());
            flutterNetMap.put("sysVersion", ClientEnvironment.getSysVersion());
            flutterNetMap.put("email", userInfo.getEmail());
            flutterNetMap.put("countryCode", userInfo.getCountry());
            flutterNetMap.put("openUserId", userInfo.getOpenUserId());
            flutterNetMap.put("nickname", AppManager2.getUserProvider().getUserInfo().getNickName());
            // Uses the email-or-name rule with the area-code prefix from getAccountIdentity.
            flutterNetMap.put("securityAccount", getAccountIdentity());
            // Sends the map now, for a Flutter side that is already running.
            FlutterEventBridge.getInstance().sendToFlutter("caches_config", flutterNetMap);
            // Also answers a later flutter_start by resending the most recently pushed map. Values
            // that change afterwards reach Flutter only if pushNetworkConfig is called again.
            boolean firstPush = latestNetMap == null;
            latestNetMap = flutterNetMap;
            if (firstPush) {
                FlutterBoost.getInstance().addEventListener("flutter_start", (key, map) -> pushCachesConfig(latestNetMap, key, map));
            }
            // only the keys are logged, the values hold tokens and keys
            LogUtil.d("flutter", "flutterNetMap ==" + flutterNetMap.keySet());
        }
    }

    /**
     * 见 {@link PageRouter}
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlutterExEvent(FlutterExEvent event) {
        // Stored before any branch runs, so PageRouter.exEvent is updated even for codes that
        // match no route.
        PageRouter.exEvent = event;

        // Codes are compared ignoring case, and the first matching branch wins. An unmatched code
        // opens nothing.
        if (event.getCode().equalsIgnoreCase("flutterHttp")) {
            // These two test routes mirror each other. flutterHttp opens httpsPage with data
            // natavetoFlutter, and natavetoFlutter opens mainPage with data flutterHttp.
            Map<String, Object> map = new HashMap<>();
            map.put("data", "natavetoFlutter");
            PageRouter.open(getCurrentActivity(), "httpsPage", map);

        } else if (event.getCode().equalsIgnoreCase("natavetoFlutter")) {
            Map<String, Object> map = new HashMap<>();
            map.put("data", "flutterHttp");
            PageRouter.open(getCurrentActivity(), "mainPage", map);

        } else if (event.getCode().equalsIgnoreCase("timeTest")) {
            PageRouter.open(getCurrentActivity(), "timeTestPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("networkDebugPage")) {
            PageRouter.open(getCurrentActivity(), "networkDebugPage", FlutterParamsHelper.getInstance().buildNetworkDebugParams(event));

        } else if (event.getCode().equalsIgnoreCase("doorAlarmSetting")) {
            PageRouter.open(getCurrentActivity(), "doorAlarmSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("externalDetectorSetting")) {
            PageRouter.open(getCurrentActivity(), "externalDetectorSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("shockDetectorSetting")) {
            PageRouter.open(getCurrentActivity(), "shockDetectorSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("tiltDetectorSetting")) {
            PageRouter.open(getCurrentActivity(), "tiltDetectorSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("deviceModule_bluetooth_card")) {
            // Opens from the stored context with null params, so registerFlutterHandlers must
            // already have run.
            PageRouter.open(this.context, "deviceModule_bluetooth_card", null);

        } else if (event.getCode().equalsIgnoreCase("glassBreakExternalDetectorSetting")) {
            PageRouter.open(getCurrentActivity(), "glassBreakExternalDetectorSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("deviceChannel")) {
            PageRouter.open(getCurrentActivity(), "deviceChannelPage", FlutterParamsHelper.getInstance().buildDeviceChannelParams(event));

        } else if (event.getCode().equalsIgnoreCase("gatewayAlarmOperation")) {
            PageRouter.open(getCurrentActivity(), "gatewayAlarmOperationPage", FlutterParamsHelper.getInstance().buildGatewayAlarmOperationParams(event));
        } else if (event.getCode().equalsIgnoreCase("gatewayAlarmOperationFromMy")) {
            PageRouter.open(getCurrentActivity(), "gatewayAlarmOperationGateway", FlutterParamsHelper.getInstance().buildGatewayAlarmOperationParams(event));
        } else if (event.getCode().equalsIgnoreCase("wirelessExternalInput")) {
            PageRouter.open(getCurrentActivity(), "wirelessExternalInputPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("move_alarm")) {
            PageRouter.open(getCurrentActivity(), "moveAlarmPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("external_supply_setting")) {
            PageRouter.open(getCurrentActivity(), "externalPowerSupplyPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("external_tamper_setting")) {
            PageRouter.open(getCurrentActivity(), "wirelessExternalAntidemolitionPage", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("gateway_add_ipc")) {
            PageRouter.open(getCurrentActivity(), "addIpcPage", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("gateway_ipc_device_detail_page")) {
            PageRouter.open(getCurrentActivity(), "ipcDeviceDetailPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("deviceSettingSleep")) {
            // Uses a dedicated builder instead of buildCommonParams, and so do deviceTransferTool,
            // deviceChannel, the gateway alarm operation routes and gatewayAlarmVoicePage.
            PageRouter.open(getCurrentActivity(), "deviceSettingSleep", FlutterParamsHelper.getInstance().buildSleepSettingParams(event));
        } else if (event.getCode().equalsIgnoreCase("deviceTransferTool")) {
            PageRouter.open(getCurrentActivity(), "deviceTransferTool", FlutterParamsHelper.getInstance().buildDeviceTransferParams(event));
        } else if (event.getCode().equalsIgnoreCase("pirAddCamera")) {
            PageRouter.open(getCurrentActivity(), "pirAddCamera", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("hubRingToneSettingPage")) {
            PageRouter.open(getCurrentActivity(), "hubRingToneSettingPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("mainPowerDetectorTime")) {
            PageRouter.open(getCurrentActivity(), "mainPowerDetectorTime", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("deviceLanguage")) {
            PageRouter.open(getCurrentActivity(), "deviceLanguage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("gatewayAlarmVoicePage")) {
            PageRouter.open(getCurrentActivity(), "gatewayAlarmVoicePage", FlutterParamsHelper.getInstance().buildAlarmVoiceParams(event));
        } else if (event.getCode().equalsIgnoreCase("alarmTime")) {
            PageRouter.open(getCurrentActivity(), "alarmTime", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("maskAlarm")) {
            PageRouter.open(getCurrentActivity(), "maskAlarm", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("gatewayAlarmType")) {
            PageRouter.open(getCurrentActivity(), "gatewayAlarmType", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("gatewayTalkSever")) {
            PageRouter.open(getCurrentActivity(), "gatewayTalkSever", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("personalMessageDetail")) {
            // Like the bluetooth card route, this opens from the stored context rather than the
            // current activity.
            PageRouter.open(this.context, "personalMessageDetail", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("TrusteeshipDetailsPage")) {
            PageRouter.open(getCurrentActivity(), "TrusteeshipDetailsPage", FlutterParamsHelper.getInstance().buildCommonParams(event));
        } else if (event.getCode().equalsIgnoreCase("BatchDeviceTrusteeshipPage")) {
            PageRouter.open(getCurrentActivity(), "BatchDeviceTrusteeshipPage", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("ServiceProviderListPage")) {
            // Passes an empty map instead of null and builds nothing from the event.
            PageRouter.open(getCurrentActivity(), "ServiceProviderListPage", new HashMap<>());

        } else if (event.getCode().equalsIgnoreCase("deviceBorrowDetails")) {
            PageRouter.open(getCurrentActivity(), "deviceBorrowDetails", FlutterParamsHelper.getInstance().buildCommonParams(event));

        } else if (event.getCode().equalsIgnoreCase("GatewayCarePage")) {
            // From here on, routes are given as full flutterPage URIs rather than short page
            // names.
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/AlarmBoxArcHomeWidget", FlutterParamsHelper.getInstance().buildGatewayCareParams(event));

        } else if (event.getCode().equalsIgnoreCase("GatewayCareOverviewPage")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/AlarmBoxDeviceDetailHomeWidget", FlutterParamsHelper.getInstance().buildGatewayCareOverviewParams(event));

        } else if (event.getCode().equalsIgnoreCase("switchDetails")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/NewSwitchDetailWidget", FlutterParamsHelper.getInstance().buildDeviceDetailParams(event));
        } else if (event.getCode().equalsIgnoreCase("webBridgeDetails")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/BridgeDetailWidget", FlutterParamsHelper.getInstance().buildDeviceDetailParams(event));

        } else if (event.getCode().equalsIgnoreCase("apDetails")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/APDetailPage", FlutterParamsHelper.getInstance().buildDeviceDetailParams(event));
        } else if (event.getCode().equalsIgnoreCase("acDetails")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/ACDetailWidget", FlutterParamsHelper.getInstance().buildDeviceDetailParams(event));

        } else if (event.getCode().equalsIgnoreCase("alarmMessageHome")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/AlarmBoxMessageHomePage", FlutterParamsHelper.getInstance().buildAlarmMessageHomeParams(event));

        } else if (event.getCode().equalsIgnoreCase("alarmMessageDetail")) {
            // Shares its page with alarmPIRMessageDetail. Only the parameter builder differs,
            // which matches the two codes posted by openMessageDetail.
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/AlarmMessageDetailScreenWidget", FlutterParamsHelper.getInstance().buildAlarmMessageDetailParams(event));

        } else if (event.getCode().equalsIgnoreCase("alarmPIRMessageDetail")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/AlarmMessageDetailScreenWidget", FlutterParamsHelper.getInstance().buildPirMessageDetailParams(event));

        } else if (event.getCode().equalsIgnoreCase("BatchAddDevicePage")) {
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/BatchAddDevicePage", FlutterParamsHelper.getInstance().buildBatchAddDeviceParams(event));
        } else if (event.getCode().equalsIgnoreCase("ArcNotification")) {
            // Builds its parameters with the same builder as BatchAddDevicePage.
            PageRouter.open(getCurrentActivity(), "ecloud://flutterPage/notificationScreen", FlutterParamsHelper.getInstance().buildBatchAddDeviceParams(event));
        }
    }

}
