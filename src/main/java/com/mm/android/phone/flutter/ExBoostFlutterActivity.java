/*
 * Hosts Flutter pages in a FlutterBoost container and bridges them to native screens. Events
 * posted on the default EventBus carry a code string and a serialized map, and onMessageEvent
 * dispatches on that code. Depending on the code it starts native activities, forwards push data
 * to Flutter, changes ARC record settings on a background task, or looks up a device off the main
 * thread and then opens live view or message playback. findDevice returns the matched channel
 * along with the device, and playDevice receives both. Status bar styling and the light/dark
 * state are pushed to Flutter at creation, on configuration change and on post-resume.
 */
package com.mm.android.phone.flutter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcDelayedTimeActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.messagemodule.ui.activity.AlarmMessageNewActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.FlutterSerializableMap;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.ToastUtil;

import com.idlefish.flutterboost.FlutterBoost;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import alarm.AlarmPartManager;

import session.AppManager2;

import router.RouteNavigator;

import task.TaskDispatcher;

import com.ralrevel.add_device.StringResourceIds;

public class ExBoostFlutterActivity extends FlutterBoostActivity {
    
    /**
     * Shared by every instance of the activity; onDestroy removes only this instance's runnable,
     * so posts made by other instances are not affected.
     */
    private final static Handler handler = new Handler();

    private String logTag = "ExBoostFlutterActivity";
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Posted through handler rather than called directly when rotating to portrait, so the status
     * bar setup runs after the configuration change has been processed.
     */
    Runnable statusBarRunnable = new Runnable() {
        @Override
        public void run() {
            // 运行在主线程
            setupStatusBar();
        }
    };

    /**
     * Runs on a TaskDispatcher task started from onMessageEvent; AlarmPartManager stores the flag
     * for the part with serial sn.
     */
    private void setArcRecordEnable(String sn, boolean enable) {
        AlarmPartManager.getInstance().setRecordEnable(this, sn, enable);
    }

    /**
     * Reads the stored ARC part for sn, changes the flag on one external sensor, and writes the
     * whole part back as JSON. childIndex is zero-based here because onMessageEvent subtracts one
     * from the value Flutter sends, so a childIndex of 1 in the event updates list entry 0.
     */
    private void setArcChildRecordEnable(String sn, int childIndex, boolean enable) {
        ArcPartInfo mPartData = AlarmPartManager.getInstance().getPartInfo(this, sn).getArcPart();
        mPartData.getExternalSensorList().get(childIndex).setRecordEnable(enable);
        AlarmPartManager.getInstance().updateArcPartInfo(ExBoostFlutterActivity.this, sn, Gsoner.getInstance().toJson(mPartData));
    }

    /**
     * Resolves a device in three tiers. The account database counts only when both the device row
     * and the channel row for channelId exist. Otherwise the in-memory DeviceManager is tried,
     * keyed by ip when ip is non-empty, and then keyed by deviceId. Returns null when all three
     * miss. The channel of the channelId row, or null when there is no row, comes back beside the
     * device. Runs on an io thread from the linkage_ipc_play branch.
     */
    private Pair<Device, Channel> findDevice(String deviceId, int channelId, String ip, Integer obj) {
        ChannelEntity channelEntity = ChannelDao.getInstance(AppManager2.getAppHolder().getAppContext(), AppManager2.getAccountInfo().getUsername(3)).getChannelBySNAndNum(deviceId, channelId);
        DeviceEntity deviceEntity = DeviceDao.getInstance(getContext(), AppManager2.getAccountInfo().getUsername(3)).getDeviceBySN(deviceId);
        Device deviceBySN = null;
        if (deviceEntity != null && channelEntity != null) {
            deviceBySN = deviceEntity.toDevice();
        }
        if (deviceBySN == null) {
            if (!TextUtils.isEmpty(ip)) {
                deviceBySN = DeviceManager.instance().getDeviceBySN(ip);
            }
            if (deviceBySN == null) {
                deviceBySN = DeviceManager.instance().getDeviceBySN(deviceId);
            }
        }
        // The channel is returned even when the device came from the DeviceManager fallback, and
        // is null when no channel row exists.
        return Pair.create(deviceBySN, channelEntity != null ? channelEntity.toChannel() : null);
    }

    /**
     * Chooses the playback path by where the device came from. A device with a cloud record and a
     * found channel plays that single channel, and any other device goes through
     * playDeviceByType. A null device only shows a toast that live video is unavailable. Runs on
     * the main thread after findDevice.
     */
    private void playDevice(Device device, Channel channel) {
        if (device != null && device.getCloudDevice() != null && channel != null) {
            LogUtil.d("flutter", "账号下设备");
            Bundle bundle = new Bundle();
            //播放界面中需要传递的数据
            ArrayList<Integer> gIds = new ArrayList<>();
            gIds.add(channel.getId());
            bundle.putIntegerArrayList("gIds", gIds);
            startPlay(bundle, AppDefine.PlayType.preview.ordinal());
        } else {
            if (device != null) {
                LogUtil.d("flutter", "本地设备");
                playDeviceByType(device);
            } else {
                LogUtil.d("flutter", "无设备");
                ToastUtil.Companion.show(ExBoostFlutterActivity.this, getContext().getString(StringResourceIds.Alarm_NotLiveVideo_Msg));
                return;
            }
        }
    }

    /**
     * Maps a channel number and device serial to the owning device by finding the channel row and
     * then looking up the device by the serial stored on that channel. Returns null if no channel
     * matches. Integer.parseInt throws for a non-numeric channelNum.
     */
    private static DeviceEntity findDeviceByChannelNum(String channelNum, String deviceId, Integer obj) {
        DeviceEntity deviceEntity = null;
        ChannelEntity channelEntity = ChannelDao.getInstance(AppManager2.getAppHolder().getAppContext(), AppManager2.getAccountInfo().getUsername(3)).getChannelEntityByNumAndDevSn(Integer.parseInt(channelNum), deviceId);
        DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppHolder().getAppContext(), AppManager2.getAccountInfo().getUsername(3));
        if (channelEntity != null) {
            deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
        }
        return deviceEntity;
    }

    /**
     * Builds the '::'-separated message string that the playback screen takes and routes to it
     * with the device serial and channel number as separate extras. localTime must match
     * yyyyMMdd'T'HHmmss and is rewritten as yyyy-MM-dd HH:mm:ss for the last field.
     */
    private void openMessagePlayback(String localTime, String channelNum, String deviceId, DeviceEntity deviceEntity) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss");//初始格式
        Date date = null;
        try {
            date = formatter.parse(localTime);
        } catch (ParseException e1) {
            // A malformed localTime becomes an unchecked exception here instead of falling through
            // with a null date.
            throw new RuntimeException(e1);
        }
        // Locale.US keeps the digits of the reformatted time in ASCII whatever the device language
        // is.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String formatTimeMsg = formatter2.format(date);
        // Defaults to the V2 screen; both branches below switch to the older screen when
        // AlarmMessageNewActivity.useV2Playback is false.
        String route = "/playModule/activity/MessagePlayBackAndPreviewActivityV2";
        // Devices of any type other than 5 put the real channel number in the third field of the
        // message.
        if (deviceEntity != null && deviceEntity.getDeviceType() != 5) {
            StringBuilder sb = new StringBuilder();
            sb.append(deviceEntity.getDeviceName()).append("::");
            // The device id is offset by 1000000 in the message, so a device with id 7 appears as
            // 1000007.
            sb.append(deviceEntity.getId() + 1000000).append("::");
            sb.append(channelNum).append("::");
            sb.append("msgTransfer").append("::");
            sb.append(formatTimeMsg);
            String msg = sb.toString();
            LogUtil.d(logTag, "!JsonUtil.DB_TYPE msg == " + msg);
            if (!AlarmMessageNewActivity.useV2Playback) {
                route = "/playModule/activity/MessagePlayBackAndPreviewActivity";
            }
            RouteNavigator.getInstance().build(route)
                    .withString("msg", msg)
                    .withString("belongDeviceSN", deviceId)
                    .withString("belongChannelNum", channelNum)
                    .navigation();
        } else if (deviceEntity != null && deviceEntity.getDeviceType() == 5) {
            // Type 5 devices put 0 in the channel field and also pass deviceType 1 to the screen,
            // while belongChannelNum still carries the original number.
            StringBuilder sb = new StringBuilder();
            sb.append(deviceEntity.getDeviceName()).append("::");
            sb.append(deviceEntity.getId() + 1000000).append("::");
            sb.append("0").append("::");
            sb.append("msgTransfer").append("::");
            sb.append(formatTimeMsg);
            String msg = sb.toString();
            LogUtil.d(logTag, "JsonUtil.DB_TYPE msg == " + msg);
            if (!AlarmMessageNewActivity.useV2Playback) {
                route = "/playModule/activity/MessagePlayBackAndPreviewActivity";
            }
            RouteNavigator.getInstance().build(route)
                    .withString("msg", msg)
                    .withInt("deviceType", 1)
                    .withString("belongDeviceSN", deviceId)
                    .withString("belongChannelNum", channelNum)
                    .navigation();
        } else if (deviceEntity == null) {
            // Reached when no channel matched, so no device could be derived from it.
            ToastUtil.Companion.show(ExBoostFlutterActivity.this, getContext().getString(StringResourceIds.Alarm_NotLiveVideo_Msg));
        }
    }

    /**
     * Flutter receives the mode as a string under the businessInfo event, not as a boolean.
     */
    private void sendDarkModeInfo(String isDark) {
        Map<String, Object> params = new HashMap<>();
        params.put("isDark", isDark);
        FlutterBoost.getInstance().sendEventToFlutter("businessInfo", params);
    }

    /**
     * Maps the night-mode bits to the string sent to Flutter. Night no or undefined gives
     * light-content, and night yes gives dark-content. On API 28 and below no-preference is always
     * sent.
     */
    private void updateDarkMode(Configuration newConfig) {
        String isDark = "no-preference";
        if (Build.VERSION.SDK_INT > 28) {
            int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (mode == Configuration.UI_MODE_NIGHT_NO
                    || mode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                isDark = "light-content";
            } else if (mode == Configuration.UI_MODE_NIGHT_YES) {
                isDark = "dark-content";
            }
        }
        sendDarkModeInfo(isDark);
    }

    /**
     * Makes the status bar transparent and lays content out underneath it. The light status bar
     * flag, which asks for dark icons, is added unless the API is above 28 and the system is in
     * night mode.
     */
    private void setupStatusBar() {
        int SDK_INT_VERSION = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        if (SDK_INT_VERSION > 28 && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Status bar setup is redone only on a change to portrait, while the dark-mode update
        // below runs on every configuration change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handler.post(statusBarRunnable);
        }
        updateDarkMode(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        updateDarkMode(getResources().getConfiguration());
        // Must be paired with the unregister in onDestroy; otherwise the bus keeps delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending status bar post so it cannot run against the window of a destroyed
        // activity.
        handler.removeCallbacks(statusBarRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event carries a code and a Bundle whose map_key entry holds the parameters. Map values
     * are cast to the types Flutter is expected to send, so a value of another type throws
     * ClassCastException, and a missing value unboxed to int or long throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceManagerCommonEvent event) {
        // Opens the native delay-time screen with the bundle this activity was launched with, plus
        // external_flutter_setting set to true and the enter and exit times from Flutter.
        if (event.getCode().equals("external_delay_time_event")) {//设置延时时间
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> delayTimeMap = serializableMap.getMap();
            int sourceTime = (int) delayTimeMap.get("external_sensor_enter_time");
            int exitTime = (int) delayTimeMap.get("external_sensor_exit_time");
            Intent sourceIntent = new Intent(ExBoostFlutterActivity.this, ArcDelayedTimeActivity.class);
            // PageRouter puts this bundle under BUNDLE_KEY only when its exEvent had one, so a
            // launch without it starts from an empty bundle.
            Bundle oldBundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
            if (oldBundle == null) {
                oldBundle = new Bundle();
            }
            oldBundle.putBoolean("external_flutter_setting", true);
            oldBundle.putInt("external_sensor_enter_time", sourceTime);
            oldBundle.putInt("external_sensor_exit_time", exitTime);
            sourceIntent.putExtra(AppConstant.BUNDLE_KEY, oldBundle);
            new StringBuilder().append("EXTERNAL_DELAY_TIME_EVENT: bundle == ")
                    .append(getIntent().getBundleExtra(AppConstant.BUNDLE_KEY));
            startActivity(sourceIntent);
        } else if (event.getCode().equals("flutter_login_out")) {//flutter登出事件
            SendBroadcastActionUtil.sendLoginOutAction(this, -1);
        } else if (event.getCode().equals("flutter_msg_push")) {
            Bundle bundle = event.getBundle();
            // This branch casts to FlutterSerializableMap rather than SerializableMap and forwards
            // the map to Flutter unchanged as push_message.
            FlutterSerializableMap serializableMap = (FlutterSerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> params = serializableMap.getMap();
            FlutterBoost.getInstance().sendEventToFlutter("push_message", params);
        } else if (event.getCode().equals("arc_record_enable")) {
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> params = serializableMap.getMap();
            String sn = (String) params.get("sn");
            // Acts only when recordEnable is present. The write runs through TaskDispatcher
            // because AlarmPartManager reads and saves the stored part data.
            if (params.get("recordEnable") != null) {
                boolean enable = (boolean) params.get("recordEnable");
                LogUtil.d("259475", "enable == " + enable);
                TaskDispatcher.dispatch(() ->
                        {
                            setArcRecordEnable(sn, enable);
                        }
                );
            }
        } else if (event.getCode().equals("arc_multi_record_enable")) {
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> params = serializableMap.getMap();
            if (params.get("recordEnable") != null) {
                boolean enable = (boolean) params.get("recordEnable");
                String sn = (String) params.get("sn");
                int childIndex = (int) params.get("childIndex");
                // Flutter counts childIndex from 1 while the sensor list counts from 0, so an
                // incoming 3 selects entry 2.
                childIndex = childIndex - 1;
                LogUtil.d(logTag, "enable == " + enable + " -- childIndex ==" + childIndex);
                // Copied into an effectively final local so the lambda can capture it after the
                // reassignment above.
                int finalChildIndex = childIndex;
                TaskDispatcher.dispatch(() ->
                        {
                            setArcChildRecordEnable(sn, finalChildIndex, enable);
                        }
                );
            }
        } else if (event.getCode().equals("linkage_ipc_play")) {
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> params = serializableMap.getMap();
            // deviceId and channelId are required; ip is optional and only adds a DeviceManager
            // lookup in findDevice.
            if (params.get("deviceId") != null && params.get("channelId") != null) {
                String deviceId = (String) params.get("deviceId");
                int channelId = (int) params.get("channelId");
                String ip = (String) params.get("ip");
                LogUtil.d("flutter", "deviceId == " + deviceId + " -- channelId ==" + channelId + " -- ip == " + ip);
                // The database lookups run on an io thread and the result is delivered on the main
                // thread, where playDevice starts activities. The just(1) value only seeds the
                // chain.
                Observable.just(1).map(integer -> findDevice(deviceId, channelId, ip, integer)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(result -> playDevice(result.first, result.second));
            }
        } else if (event.getCode().equals("linkage_ipc_record")) {
            Bundle bundle = event.getBundle();
            SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map_key");
            Map<String, Object> params = serializableMap.getMap();
            LogUtil.d(logTag, "map == " + params);
            if (params.get("deviceId") != null && params.get("channelId") != null && params.get("createTime") != null && params.get("localTime") != null) {
                String deviceId = (String) params.get("deviceId");
                //此处获取的是通道号
                String channelNum = (String) params.get("channelId");
                // createTime must arrive as a long and is only logged; localTime is what sets the
                // playback time.
                long createTime = (long) params.get("createTime");
                String localTime = (String) params.get("localTime");
                LogUtil.d(logTag, "deviceId == " + deviceId + " -- channelId ==" + channelNum + " --createTime" + createTime);
                // Same threading as the linkage_ipc_play branch: the lookup runs on io and
                // openMessagePlayback runs on the main thread.
                Observable.just(1).map(integer -> findDeviceByChannelNum(channelNum, deviceId, integer)).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(deviceEntity -> {
                            openMessagePlayback(localTime, channelNum, deviceId, deviceEntity);
                        });
            }
        }
    }

    /**
     * Picks the mode passed to StatusBarHelper. In local mode it is the inverse of
     * localModeIsDark. Otherwise it is true for light or undefined night mode and false for night
     * mode, and it stays true on API 28 and below.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        boolean darkMode = true;
        if (AppConstant.isLocalMode) {
            darkMode = !AppConstant.localModeIsDark;
        } else {
            if (Build.VERSION.SDK_INT > 28) {
                int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (mode == Configuration.UI_MODE_NIGHT_NO
                        || mode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                    darkMode = true;
                } else if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    darkMode = false;
                }
            }
        }
        StatusBarHelper.applyStatusBarMode(ExBoostFlutterActivity.this, darkMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder().append("#onResume: ").append(this);
    }

    /**
     * Both flags are set on every bundle before handing off to the play manager, so callers only
     * add channel ids and choose the play type.
     */
    public void startPlay(Bundle bundle, int type) {
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.getPlayManager().startPlay(bundle, type, getContext());
    }

    /**
     * Dispatches on the numeric device type. A type 2 device that is an AlarmBoxDevice, or any
     * type 3 device, opens the alarm box player. Types 1 and 4 play by device id with the door and
     * access play types. Type 0 plays every normal channel of the device. Other types start
     * nothing.
     */
    protected void playDeviceByType(Device device) {
        if ((device.getType() == 2 && device instanceof AlarmBoxDevice)
                || device.getType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmBoxInfo", device);
            bundle.putBoolean("play_show_settings", true);
            bundle.putBoolean("play_show_none", false);
            bundle.putBoolean("only_play_show_settings", true);
            AppManager2.getAlarmBoxManager().openAlarmBox(getActivity(), bundle, 4);
        } else if (device.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            startPlay(bundle, AppDefine.PlayType.door.ordinal());
        } else if (device.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            bundle.putSerializable("device", device);
            startPlay(bundle, AppDefine.PlayType.access.ordinal());

        } else if (device.getType() == 0) {
            LogHelper.d("blue", "update channel name start", null);
            LogHelper.d("blue", "update channel name over", null);
            ArrayList<Integer> gIds = new ArrayList<>();
            for (Channel channel : ChannelManager.instance().getNormalChannelsByDid(device.getId())) {
                gIds.add(channel.getId());
            }
            Bundle bundle = new Bundle();
            // A device with zero or one normal channel gets play_with_single_window; with two or
            // more the flag is left unset.
            if (gIds.size() <= 1) {
                bundle.putBoolean("play_with_single_window", true);
            }
            //播放界面中需要传递的数据
            bundle.putIntegerArrayList("gIds", gIds);
            startPlay(bundle, AppDefine.PlayType.preview.ordinal());
        }
        // Runs for every type, including types that matched no branch above.
        AppManager2.getDeviceOperator().refreshDevice(device);
    }
}
