/*
 * Holds the alarm subscription state of the device being set up (one at a time), which the push
 * setting pages read: the device or channel, its message and push switches, push time, and the
 * alarm ids the current account is subscribed to. createSaveTask sends that state to the cloud.
 */
package alarm;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ralbera.AlarmEventMapper;
import session.AppManager2;

public class AlarmSubscribeManager {

    private static final AlarmSubscribeManager instance = new AlarmSubscribeManager();


    private DeviceEntity device;
    private boolean isChannel;
    private int channelNum = -1;
    private SubscribeFullBean fullBean;
    /** The subscriptions as loaded; reset returns to them. */
    private List<SubscribeBean> events = new ArrayList<>();
    /** The subscriptions as edited. */
    private List<SubscribeBean> subscribeList = new ArrayList<>();
    private FaceDBCloudInfo faceDBInfo;
    private final Map<Integer, List<FaceDBInfo>> faceGroupMap = new HashMap<>();
    private boolean deviceMessageEnabled;
    private boolean devicePushEnabled;
    private boolean channelMessageEnabled;
    private boolean channelPushEnabled;
    private String devicePushTime = "";

    private AlarmSubscribeManager() {
    }

    public static AlarmSubscribeManager getInstance() {
        return instance;
    }

    public boolean isSubscribed() {
        for (SubscribeBean bean : subscribeList) {
            if (bean.getNums().contains(getAccountId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ready for a page's device and subscriptions; the switches stay as the open subscription
     * page set them (its alarm type page starts its own presenter).
     */
    public void init() {
        device = null;
        isChannel = false;
        channelNum = -1;
        fullBean = null;
        events = new ArrayList<>();
        subscribeList = new ArrayList<>();
        faceDBInfo = null;
        faceGroupMap.clear();
    }

    public void release() {
        init();
        deviceMessageEnabled = false;
        devicePushEnabled = false;
        channelMessageEnabled = false;
        channelPushEnabled = false;
        devicePushTime = "";
    }

    public void setChannelInfo(boolean isChannel, int channelNum) {
        this.isChannel = isChannel;
        this.channelNum = channelNum;
    }

    public boolean isDeviceLevel() {
        return !isChannel;
    }

    public void setDevice(DeviceEntity device) {
        this.device = device;
    }

    public DeviceEntity getDevice() {
        return device;
    }

    public void setFullBean(SubscribeFullBean fullBean) {
        this.fullBean = fullBean;
    }

    public SubscribeFullBean getSubscribeFullBean() {
        return fullBean;
    }

    /** A first query has no subscriptions yet. */
    public void initDefaultEvents() {
        events = new ArrayList<>();
    }

    public void setEvents(List<SubscribeBean> events) {
        this.events = events != null ? events : new ArrayList<>();
    }

    public void initSubscribeList() {
        subscribeList = new ArrayList<>();
        for (SubscribeBean bean : events) {
            subscribeList.add(new SubscribeBean(bean.getAlarmId(), new ArrayList<>(bean.getNums())));
        }
    }

    public List<SubscribeBean> getSubscribeList() {
        return subscribeList;
    }

    /** Drops the unsaved changes. */
    public void reset() {
        initSubscribeList();
    }

    public void setFaceDBInfo(FaceDBCloudInfo faceDBInfo, Context context) {
        this.faceDBInfo = faceDBInfo;
    }

    /** Face alarms (id 6) subscribed by the account. */
    public boolean isFaceSubscribe() {
        return isSubscribed(6);
    }

    public Map<Integer, List<FaceDBInfo>> getFaceGroupMap() {
        return faceGroupMap;
    }

    public String getAlarmName(Context context, int alarmId) {
        return AlarmEventMapper.getInstance().getAlarmName(context, alarmId);
    }

    /** Alarm types set with an on/off switch rather than a list of their own. */
    public boolean isSwitchType(int alarmType) {
        return alarmType != 1 && alarmType != 6 && alarmType != 7 && alarmType != 8 && alarmType != 34 && alarmType != 59;
    }

    /** The current account, as the subscribers' numbers hold it. */
    public int getAccountId() {
        return (int) AppManager2.getUserInfoProvider().getUserInfo().getUserId();
    }

    /** Subscriptions are the account's own only for a device it holds (not one shared to it). */
    public boolean isBound() {
        return device != null && device.getIsShared() != 1;
    }

    private boolean isSubscribed(int alarmId) {
        for (SubscribeBean bean : subscribeList) {
            if (bean.getAlarmId() == alarmId && bean.getNums().contains(getAccountId())) {
                return true;
            }
        }
        return false;
    }

    public void setSubscribed(int alarmId, boolean subscribed) {
        Integer accountId = getAccountId();
        for (SubscribeBean bean : subscribeList) {
            if (bean.getAlarmId() == alarmId) {
                bean.getNums().remove(accountId);
                if (subscribed) {
                    bean.getNums().add(accountId);
                }
                return;
            }
        }
        if (subscribed) {
            List<Integer> nums = new ArrayList<>();
            nums.add(accountId);
            subscribeList.add(new SubscribeBean(alarmId, nums));
        }
    }

    public boolean isDeviceMessageEnabled() {
        return deviceMessageEnabled;
    }

    public void setDeviceMessageEnabled(boolean enabled) {
        deviceMessageEnabled = enabled;
    }

    public void setDevicePushEnabled(boolean enabled) {
        devicePushEnabled = enabled;
    }

    public void setChannelMessageEnabled(boolean enabled) {
        channelMessageEnabled = enabled;
    }

    public void setChannelPushEnabled(boolean enabled) {
        channelPushEnabled = enabled;
    }

    public String getDevicePushTime() {
        return devicePushTime;
    }

    public void setDevicePushTime(String devicePushTime) {
        this.devicePushTime = devicePushTime;
    }

    /**
     * Sends the switches, push time and subscriptions to the cloud; the handler gets message 1
     * with the Boolean result. The whole device ("-7" to the cloud) is sent for the device level
     * and for one-channel devices.
     */
    public BaseRxOnSubscribe createSaveTask(Handler handler, Object tag) {
        final DeviceEntity device = this.device;
        final String channelId = isDeviceLevel() || device.getChannelAllCount() == 1 ? "-7" : String.valueOf(channelNum);
        final String deviceMessage = deviceMessageEnabled ? "on" : "off";
        final String channelMessage = channelMessageEnabled ? "on" : "off";
        final String devicePush = devicePushEnabled ? "on" : "off";
        final String channelPush = channelPushEnabled ? "on" : "off";
        final String pushTime = devicePushTime;
        final int firstInvoke = fullBean != null ? fullBean.getFirstInvoke() : 0;
        final Map<String, List<Integer>> eventType = new HashMap<>();
        for (SubscribeBean bean : subscribeList) {
            if (!bean.getNums().isEmpty()) {
                eventType.put(String.valueOf(bean.getAlarmId()), new ArrayList<>(bean.getNums()));
            }
        }
        final Map<Integer, List<FaceDBInfo>> faceDBs = new HashMap<>(faceGroupMap);
        return new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String userId = String.valueOf(AppManager2.getUserInfoProvider().getUserInfo().getUserId());
                String shareType = device.getIsShared() == 1 ? "01" : "";
                boolean result = AppManager2.getDeviceManager().createFaceDb(userId, device.getSN(), deviceMessage, channelMessage, "on", "on",
                        devicePush, channelPush, channelId, eventType, faceDBs, firstInvoke, shareType, pushTime, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
    }
}
