/*
 * Presenter of the message center's alarm list (MessageAlarmFragment). The list shows the alarm
 * pushes kept on this phone (AlarmKeyManager), newest first, of the chosen type: 0 all, 1 camera
 * (channel alarms), 2 door, 3 alarm (alarm box parts), 4 access. A tapped message opens its
 * channel's alarm messages; "all read" marks every held message read. The device list is the
 * phone's devices whose alarm pushes are subscribed, and cancelling one drops its subscription.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;

import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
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
