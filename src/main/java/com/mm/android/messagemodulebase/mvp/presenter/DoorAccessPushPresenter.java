/*
 * Presenter for choosing which door-access alarm types are pushed to the phone for one device.
 * dispatchIntentData reads the device id and shows a fixed list of seven alarm types. Each type is
 * pre-checked when the local PushManager store already holds an item of that type.
 * onDoorAccessLoaded turns the checked types into a type-to-channels map, keeps it in
 * pushChannelMap and hands it to DoorAccessSubscriber. loadDoorAccessRecords later rewrites the
 * local store from that same map, so the map must be built first.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.PushDoorAccessInfo;
import com.mm.android.mobilecommon.mm.db.PushItem;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.message.view.DoorAccessPresenter;
import app.message.view.DoorAccessView;
import push.DoorAccessSubscriber;
import com.ralrevel.add_device.StringResourceIds;

public class DoorAccessPushPresenter<T extends DoorAccessView> extends BasePresenter<T> implements DoorAccessPresenter {
    private Context context;
    /**
     * Set from the intent extra, or -1 when it is absent; used for lookups, the subscription and
     * the stored items.
     */
    private int deviceId;
    /**
     * Written only by buildSubscriptionMap and read by loadDoorAccessRecords; null until a map has
     * been built.
     */
    private HashMap<String, ArrayList<Integer>> pushChannelMap;
    public DoorAccessPushPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Every entry is built the same way: a name from a string resource, a fixed type key, and
     * checked when any stored push item's type equals that key ignoring case. The order is fixed:
     * AnatomyTempDetectToPhone, DoorNotClosed, BreakIn, ChassisIntruded, AccessControlBlacklist,
     * MaliciousAccessControl, Duress.
     */
    private List<PushDoorAccessInfo> buildAlarmList() {
        List<PushDoorAccessInfo> pushDoorAccessInfoList = new ArrayList<>();
        List<PushItem> pushItems = PushManager.instance().getPushItemsByDid(deviceId);

        PushDoorAccessInfo pushDoorAccessInfo = new PushDoorAccessInfo();
        pushDoorAccessInfo.setAlarmName(context.getString(StringResourceIds.push_type_anatomytemp_detect));
        pushDoorAccessInfo.setAlarmType("AnatomyTempDetectToPhone");
        pushDoorAccessInfo.setChecked(false);
        // Stops at the first match, so several stored items of one type still give a single
        // checked entry.
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(pushDoorAccessInfo.getAlarmType())){
                pushDoorAccessInfo.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(pushDoorAccessInfo);

        PushDoorAccessInfo doorAccessInfo2 = new PushDoorAccessInfo();
        doorAccessInfo2.setAlarmName(context.getString(StringResourceIds.door_time_out));
        doorAccessInfo2.setAlarmType("DoorNotClosed");
        doorAccessInfo2.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(doorAccessInfo2.getAlarmType())){
                doorAccessInfo2.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(doorAccessInfo2);

        PushDoorAccessInfo doorAccessInfo3 = new PushDoorAccessInfo();
        doorAccessInfo3.setAlarmName(context.getString(StringResourceIds.someone_broke_in));
        doorAccessInfo3.setAlarmType("BreakIn");
        doorAccessInfo3.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(doorAccessInfo3.getAlarmType())){
                doorAccessInfo3.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(doorAccessInfo3);

        PushDoorAccessInfo doorAccessInfo4 = new PushDoorAccessInfo();
        doorAccessInfo4.setAlarmName(context.getString(StringResourceIds.message_msgtype_sensorabnormal));
        doorAccessInfo4.setAlarmType("ChassisIntruded");
        doorAccessInfo4.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(doorAccessInfo4.getAlarmType())){
                doorAccessInfo4.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(doorAccessInfo4);

        PushDoorAccessInfo pushDoorAccessInfo5 = new PushDoorAccessInfo();
        pushDoorAccessInfo5.setAlarmName(context.getString(StringResourceIds.blacklist_alarm));
        pushDoorAccessInfo5.setAlarmType("AccessControlBlacklist");
        pushDoorAccessInfo5.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(pushDoorAccessInfo5.getAlarmType())){
                pushDoorAccessInfo5.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(pushDoorAccessInfo5);

        PushDoorAccessInfo pushDoorAccessInfo6 = new PushDoorAccessInfo();
        pushDoorAccessInfo6.setAlarmName(context.getString(StringResourceIds.malicious_alarm));
        pushDoorAccessInfo6.setAlarmType("MaliciousAccessControl");
        pushDoorAccessInfo6.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(pushDoorAccessInfo6.getAlarmType())){
                pushDoorAccessInfo6.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(pushDoorAccessInfo6);

        PushDoorAccessInfo pushDoorAccessInfo7 = new PushDoorAccessInfo();
        pushDoorAccessInfo7.setAlarmName(context.getString(StringResourceIds.stress_alarm));
        pushDoorAccessInfo7.setAlarmType("Duress");
        pushDoorAccessInfo7.setChecked(false);
        for (int i = 0; i < pushItems.size(); i++) {
            if (pushItems.get(i).getType().equalsIgnoreCase(pushDoorAccessInfo7.getAlarmType())){
                pushDoorAccessInfo7.setChecked(true);
                break;
            }
        }
        pushDoorAccessInfoList.add(pushDoorAccessInfo7);

        return pushDoorAccessInfoList;
    }

    /**
     * Every checked type maps to all of the device's channels; unchecked types are left out. For
     * example, 2 channels with BreakIn and Duress checked gives {BreakIn:[0,1], Duress:[0,1]}.
     */
    public HashMap<String, ArrayList<Integer>> buildSubscriptionMap(int deviceId, List<PushDoorAccessInfo> pushDoorAccessAlarmInfos) {
        int channelCount = ChannelManager.instance().getChannelCountByDid(deviceId);
        LogHelper.d("blue", "subscribeDoorAccessAsync channelCount =" + channelCount, null);
        pushChannelMap = new HashMap<>();
        // One list instance is shared by every map value, so changing it for one type changes it
        // for all.
        ArrayList<Integer> channelIndexList = new ArrayList<>();
        for (int i = 0; i < channelCount; i++) {
            channelIndexList.add(i);
        }
        // With zero channels the map stays empty even when types are checked, so nothing is
        // subscribed or later stored.
        if (channelIndexList.size() > 0){
            for (PushDoorAccessInfo selectedItem : pushDoorAccessAlarmInfos) {
                if (selectedItem.isChecked()) {
                    LogHelper.d("blue", "select alarm type =" + selectedItem.getAlarmType(), null);
                    pushChannelMap.put(selectedItem.getAlarmType(), channelIndexList);
                }
            }
        }
        return pushChannelMap;
    }


    @Override
    public void loadDoorAccessRecords() {
        // Deleting first and then inserting one item per key leaves the store holding exactly the
        // types in the map; the channel lists are not stored. For example, {BreakIn:[0,1]} leaves
        // a single BreakIn item for the device.
        PushManager.instance().delPushByDeviceId(deviceId);
        for (Map.Entry<String, ArrayList<Integer>> entry : pushChannelMap.entrySet()) {
            PushItem pushItem = new PushItem();
            pushItem.setDeviceId(deviceId);
            pushItem.setType(entry.getKey());
            PushManager.instance().insertPushItem(pushItem);
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            deviceId = intent.getIntExtra("deviceId", -1);
            Device device = DeviceManager.instance().getDeviceByID(deviceId);
            // An unknown device shows an empty name instead of a device name.
            mView.get().showErrorMessage(device != null ? device.getDeviceName() : "");
            mView.get().showDoorAccessList(buildAlarmList());
        }

    }

    @Override
    public void onDoorAccessLoaded(List<PushDoorAccessInfo> pushDoorAccessAlarmInfos) {
        // The progress dialog is shown before subscribing and is not hidden by this presenter.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DoorAccessSubscriber doorAccessSubscriber = new DoorAccessSubscriber();
        // buildSubscriptionMap also stores the map in pushChannelMap, which loadDoorAccessRecords
        // reads afterwards.
        doorAccessSubscriber.subscribe(deviceId, buildSubscriptionMap(deviceId, pushDoorAccessAlarmInfos));
    }
}
