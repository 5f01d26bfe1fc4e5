/*
 * Presenter of the message center's alarm list (MessageAlarmFragment). The list shows the alarm
 * pushes kept on this phone (AlarmKeyManager) and the latest cloud message of each channel of the
 * account's cloud devices (as a refresh fetched them), newest first, of the chosen type: 0 all,
 * 1 camera (channel alarms), 2 door, 3 alarm (alarm box parts), 4 access. A tapped message opens
 * its channel's alarm messages; "all read" marks every held message read. The device list is the
 * phone's devices whose alarm pushes are subscribed, and cancelling one drops its subscription.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.db.PushMsgHolder;

import java.util.ArrayList;
import java.util.List;

import alarm.AlarmKeyManager;
import app.message.view.DeviceMessagePresenter;
import app.message.view.PushCenterView;
import message.MessageManager;
import session.AppManager2;

public class DeviceMessagePresenterImpl<T extends PushCenterView> extends BasePresenter<T> implements DeviceMessagePresenter {

    /** The module type of the phone's own devices in DeviceManager. */
    private static final int LOCAL_DEVICE_TYPE = 0;

    private int filterType;
    private MessageAlarmAdapter alarmAdapter;
    /** The messages the list shows, in its order. */
    private final List<Object> shownMessages = new ArrayList<>();
    /** The latest cloud message of each channel of the account's cloud devices, as last fetched. */
    private final List<UniChannelLatestMessageInfo> cloudMessages = new ArrayList<>();

    public DeviceMessagePresenterImpl(T view, Context context) {
        super(view);
    }

    @Override
    public void initViews() {
        if (mView.get() != null) {
            mView.get().selectTab(0);
        }
    }

    @Override
    public void initData() {
        initViews();
        loadDeviceMessages();
    }

    @Override
    public List<Device> getDeviceList() {
        List<Device> subscribed = new ArrayList<>();
        for (Device device : DeviceManager.instance().getAllDevice(LOCAL_DEVICE_TYPE)) {
            if (PushManager.instance().isDeviceSubscribed(device.getId())) {
                subscribed.add(device);
            }
        }
        return subscribed;
    }

    @Override
    public void setFilterType(int alarmPosition) {
        this.filterType = alarmPosition;
        loadDeviceMessages();
    }

    @Override
    public void clearFilter() {
        setFilterType(0);
    }

    @Override
    public void refreshDevices() {
        MessageManager.getInstance().syncMessages();
        loadDeviceMessages();
        loadCloudMessages();
    }

    /**
     * Asks the cloud for the latest message of each channel of the account's cloud devices (those
     * the phone's store holds), off the main thread; the list shows them once they arrive.
     */
    private void loadCloudMessages() {
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    cloudMessages.clear();
                    cloudMessages.addAll((List<UniChannelLatestMessageInfo>) msg.obj);
                }
                loadDeviceMessages();
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String username = AppManager2.getUserProvider().getUsername(3);
                DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), username);
                ChannelDao channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), username);
                List<UniChannelLatestMessageParams> params = new ArrayList<>();
                for (DeviceEntity device : deviceDao.getALLDeviceList()) {
                    List<String> channelIds = new ArrayList<>();
                    for (ChannelEntity channel : channelDao.getChannelListBySN(device.getSN())) {
                        channelIds.add(String.valueOf(channel.getNum()));
                    }
                    if (!channelIds.isEmpty()) {
                        params.add(new UniChannelLatestMessageParams(device.getSN(), channelIds, new ArrayList<>()));
                    }
                }
                List<UniChannelLatestMessageInfo> latest = params.isEmpty() ? new ArrayList<>()
                        : AppManager2.getDeviceCloudApi().listLatestChannelMessages(params, 15000);
                // The tabs and icons go by the type of the device each message is of.
                for (UniChannelLatestMessageInfo message : latest) {
                    DeviceEntity device = deviceDao.getDeviceBySN(message.getDeviceId());
                    if (device != null) {
                        message.setDeviceType(device.getDeviceType());
                    }
                }
                getHander().obtainMessage(1, latest).sendToTarget();
            }
        });
    }

    @Override
    public void loadDeviceMessages() {
        T view = mView.get();
        if (view == null) {
            return;
        }
        shownMessages.clear();
        for (PushMsgHolder holder : MessageManager.getInstance().getMessageList()) {
            if (matchesFilter(holder)) {
                shownMessages.add(holder);
            }
        }
        for (UniChannelLatestMessageInfo message : cloudMessages) {
            if (filterType == 0 || filterType == cloudMessageType(message)) {
                shownMessages.add(message);
            }
        }
        shownMessages.sort((a, b) -> Long.compare(timeOf(b), timeOf(a)));
        view.showPushList(new ArrayList<>(shownMessages));
        view.clearList();
    }

    private boolean matchesFilter(PushMsgHolder holder) {
        int belongType = holder.getmBelongType();
        switch (filterType) {
            case 1:
                return belongType == 0 || belongType == 1;
            case 2:
                return belongType == 4;
            case 3:
                return belongType == 2 || belongType == 3;
            case 4:
                return belongType > 4;
            default:
                return true;
        }
    }

    /** The list type of a cloud message by its device's type: 4 access, 3 alarm box, 2 door station, 1 camera. */
    private static int cloudMessageType(UniChannelLatestMessageInfo message) {
        int deviceType = message.getDeviceType();
        if (deviceType == 17 || deviceType == 20) {
            return 4;
        }
        return deviceType == 11 ? 3 : deviceType == 12 ? 2 : 1;
    }

    /** A message's time in milliseconds: a push's date string, a cloud message's time. */
    private static long timeOf(Object message) {
        if (message instanceof UniChannelLatestMessageInfo) {
            return ((UniChannelLatestMessageInfo) message).getTime();
        }
        try {
            return TimeUtils.stringToDate(((PushMsgHolder) message).mStrDateTime, "yyyy-MM-dd HH:mm:ss").getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void setAlarmAdapter(MessageAlarmAdapter adapter) {
        this.alarmAdapter = adapter;
    }

    /** object is the position of the tapped row. */
    @Override
    public void onItemClick(Object object) {
        T view = mView.get();
        int position = (Integer) object;
        if (view == null || position < 0 || position >= shownMessages.size()) {
            return;
        }
        Object message = shownMessages.get(position);
        if (message instanceof PushMsgHolder) {
            PushMsgHolder holder = (PushMsgHolder) message;
            AlarmKeyManager.getInstance().removeNotifyId(holder.getmMessageID());
            MessageManager.getInstance().refreshUnreadCount();
            if (alarmAdapter != null) {
                alarmAdapter.notifyItemChanged(position);
            }
            view.showPushMessage(holder, holder.getmStrDevName());
        } else if (message instanceof UniChannelLatestMessageInfo) {
            view.showChannelLatest((UniChannelLatestMessageInfo) message);
        }
    }

    @Override
    public void selectDevice(int position) {
        List<Device> devices = getDeviceList();
        if (position >= 0 && position < devices.size()) {
            cancelDeviceAlarm(devices.get(position));
        }
    }

    @Override
    public void onPageChange(int position) {
        setFilterType(position);
    }

    @Override
    public void cancelDeviceAlarm(Object device) {
        if (device instanceof Device) {
            PushManager.instance().delPushByDeviceId(((Device) device).getId());
        }
    }

    @Override
    public void markAllRead() {
        for (PushMsgHolder holder : MessageManager.getInstance().getMessageList()) {
            AlarmKeyManager.getInstance().removeNotifyId(holder.getmMessageID());
        }
        // The provider counts again (MessageManager's count with it) and tells the main screen's dot.
        AppManager2.getMessageProvider().refreshUnreadCount();
        loadDeviceMessages();
    }

    /** A long press only reads the row; the list has no action for it. */
    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void refreshPushCenterMessages() {
        MessageManager.getInstance().refreshUnreadCount();
        if (mView.get() != null) {
            mView.get().showPushCenterCount(MessageManager.getInstance().getUnreadCount());
        }
    }
}
