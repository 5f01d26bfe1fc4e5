/*
 * Shows the alarm parts of a device in two room-grouped lists: parts already relaying through the
 * current part, and parts that are not. The bundle supplies the device and the current part.
 * initData asks the presenter for the part list, and its showPartList callback filters and groups
 * that list, then calls refreshView to hand both groupings to the adapters. Tapping a part in
 * either list sends its serial and the device credentials back to the presenter. The enableRelay
 * and disableRelay callbacks patch the cached list in place, regroup it and broadcast the change
 * over EventBus.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.ArcFacMatchView;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartPairedDevicePresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.PairedRoomAdapter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.UnPairedRoomAdapter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.RoomInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import alarm.AlarmPartManager;

public class ArcFacMatchActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, ArcFacMatchView {
    private SwipeRecyclerView pairedRecyclerView;
    private SwipeRecyclerView unpairedRecyclerView;

    private PairedRoomAdapter pairedAdapter;
    private UnPairedRoomAdapter unpairedAdapter;
    private TextView pairedTitle;
    private TextView unpairedTitle;


    private RelativeLayout emptyContent;

    private DeviceEntity device;
    private AlarmPartEntity alarmPart;
    private ArcPartInfo arcPartInfo;

    /**
     * Holds the last list passed to showPartList, already filtered, so the relay callbacks can
     * patch entries and regroup without a reload; it is null until the first load arrives.
     */
    private List<ArcPartInfo> partList;


    //已配对房间配件
    private Map<RoomInfo, List<ArcPartInfo>> pairedRoomMap = new LinkedHashMap<>();
    //未配对房间配件
    private Map<RoomInfo, List<ArcPartInfo>> unpairedRoomMap = new LinkedHashMap<>();

    /**
     * Holds rooms in the order first seen, alongside the map keys, so the adapters get a stable
     * order; it is cleared and refilled together with the maps.
     */
    private List<RoomInfo> pairedRooms = new ArrayList<>();
    private List<RoomInfo> unpairedRooms = new ArrayList<>();

    @InjectPresenter
    private ArcPartPairedDevicePresenter presenter;

    @Override
    protected void initBundle() {
        Bundle bundle = getBundle();
        // The device and device_part keys must be present, because device and alarmPart are
        // dereferenced later without a check.
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {
        // The result comes back through showPartList.
        presenter.loadPairedParts(device.getSN(),device.getUserName(),device.getPassWord());
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_facility_match);
    }

    @Override
    protected void initView() {
        initTitle();
        pairedRecyclerView = (SwipeRecyclerView) findViewById( ViewIds.arc_paired_rv);
        unpairedRecyclerView = (SwipeRecyclerView) findViewById( ViewIds.arc_unpaired_rv);
        emptyContent = (RelativeLayout) findViewById( ViewIds.emptyContent);
        pairedTitle = (TextView) findViewById(ViewIds.pairedTv);
        unpairedTitle = (TextView) findViewById(ViewIds.unPairedTv);

        pairedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        unpairedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for both lists so they do not dispatch nested scroll
        // events to a parent.
        pairedRecyclerView.setNestedScrollingEnabled(false);
        unpairedRecyclerView.setNestedScrollingEnabled(false);

        pairedAdapter = new PairedRoomAdapter(this);
        unpairedAdapter = new UnPairedRoomAdapter(this);
        // A paired part passes only its serial to bindDevice. An unpaired part also passes this
        // part's short address, the same value the grouping compares relayIndex against.
        pairedAdapter.setOnPartClickListener((roomInfo, partInfo) -> presenter.bindDevice(device.getSN(),device.getUserName(),device.getPassWord(),partInfo.getSn()));
        unpairedAdapter.setOnPartClickListener((roomInfo, partInfo) -> presenter.updatePairedPart(device.getSN(),device.getUserName(),device.getPassWord(),partInfo.getSn(),alarmPart.getShortAddr()));

        pairedRecyclerView.setAdapter(pairedAdapter);
        unpairedRecyclerView.setAdapter(unpairedAdapter);
    }

    private void initTitle() {
        ImageView titleLeft = (ImageView) findViewById( ViewIds.title_left_image);
        titleLeft.setBackgroundResource(DrawableRes2.title_btn_back);
        titleLeft.setOnClickListener(this);
        TextView center = (TextView) findViewById( ViewIds.title_center);
        center.setText(StringResourceIds.part_relay);
    }

    @Override
    public void enableRelay(String partSn) {
        // Setting relayEnable to 1 and relayIndex to this part's short address meets the paired
        // test in showPartList exactly, so the regroup moves the part into the paired list. Only
        // the first part with a matching serial is changed.
        if (this.partList != null) {
            for (ArcPartInfo partInfo : this.partList) {
                if (partSn.equals(partInfo.getSn())) {
                    partInfo.setRelayEnable(1);
                    partInfo.setRelayIndex(alarmPart.getShortAddr());
                    break;
                }
            }
            this.showPartList(this.partList);
        }
        // Stores the new state locally and posts the modify event; string_param is 1 here and 2 in
        // disableRelay, and the part serial and the device are attached.
        AlarmPartManager.getInstance().updateRelayEnable(this,partSn,1);
        Bundle bundle = new Bundle();
        bundle.putInt("string_param", 1);
        bundle.putString("alarmPartSN", partSn);
        bundle.putSerializable(AppConstant.DEVICE, device.toDevice());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_relay_enable", bundle));
    }

    @Override
    public void disableRelay(String partSn) {
        if (this.partList != null) {
            for (ArcPartInfo partInfo : this.partList) {
                if (partSn.equals(partInfo.getSn())) {
                    // Value 2 fails the relayEnable == 1 test, so the part moves to the unpaired
                    // list on regroup; relayIndex is left as it was.
                    partInfo.setRelayEnable(2);
                    break;
                }
            }
        }
        this.showPartList(this.partList);
        AlarmPartManager.getInstance().updateRelayEnable(this,partSn,2);
        Bundle bundle = new Bundle();
        bundle.putInt("string_param", 2);
        bundle.putString("alarmPartSN", partSn);
        bundle.putSerializable(AppConstant.DEVICE, device.toDevice());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_relay_enable", bundle));
    }

    public void refreshView() {

        // Both titles are reset to visible first so that a title hidden by an earlier call
        // reappears. If both maps are empty the empty view shows; otherwise the title of whichever
        // map is empty is hidden.
        this.pairedTitle.setVisibility(View.VISIBLE);
        this.unpairedTitle.setVisibility(View.VISIBLE);
        this.pairedAdapter.setRooms(this.pairedRooms, this.pairedRoomMap);
        this.unpairedAdapter.setRooms(this.unpairedRooms, this.unpairedRoomMap);
        this.emptyContent.setVisibility(View.GONE);
        if (pairedRoomMap.size() == 0 && unpairedRoomMap.size() == 0) {
            emptyContent.setVisibility(View.VISIBLE);
        } else if (pairedRoomMap.size() == 0){
            pairedTitle.setVisibility(View.GONE);
        } else if (unpairedRoomMap.size() == 0){
            unpairedTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPartList(List<ArcPartInfo> partList) {
        // Both groupings are rebuilt from scratch on every call, so a repeated call with the same
        // list gives the same result.
        this.partList = partList;
        this.pairedRoomMap.clear();
        this.unpairedRoomMap.clear();
        this.pairedRooms.clear();
        this.unpairedRooms.clear();

        // Drop this part itself, repeaters and parts that do not support relaying
        Iterator<ArcPartInfo> partIterator = partList.iterator();
        // Filtering removes items from the passed list itself, and that trimmed list is what
        // partList keeps.
        while (partIterator.hasNext()) {
            ArcPartInfo partInfo = partIterator.next();
            SensorCaps sensorCaps = Gsoner.getInstance().fromJson(partInfo.getSensorCaps(),SensorCaps.class);
            if (partInfo.getSn().equals(this.alarmPart.getSn()) || "ProRepeater".equals(partInfo.getType() ) || sensorCaps.getSupportNotViaRepeater()) {
                partIterator.remove();
            }
        }

        for (ArcPartInfo partInfo : partList) {
            // IPC parts stay in partList but appear in neither group.
            if ("IPC".equalsIgnoreCase(partInfo.getModel())) {
                continue;
            }
            // A part is paired only if it relays through this part. For example, if this part's
            // short address is 5, a part with relayEnable 1 and relayIndex 5 is paired, but
            // relayIndex 3 or relayEnable 2 makes it unpaired. Only the first area number and area
            // name form the room.
            if (partInfo.getRelayEnable() == 1 && this.alarmPart.getShortAddr() == partInfo.getRelayIndex()) {
                //已配对房间器件
                List<Integer> areaNumbers = partInfo.getAreaNumber();
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setId(areaNumbers.get(0));
                roomInfo.setName(partInfo.getAreaName().get(0));
                // A fresh RoomInfo is built for each part, so parts share a list only when the key
                // equals an existing one under RoomInfo's equality. The first part in a room also
                // records that room in order.
                List<ArcPartInfo> parts = this.pairedRoomMap.get(roomInfo);
                if (parts == null) {
                    parts = new ArrayList<>();
                    this.pairedRoomMap.put(roomInfo, parts);
                    this.pairedRooms.add(roomInfo);
                }
                parts.add(partInfo);
            } else {
                //未配对房间防区
                int roomID = partInfo.getAreaNumber().get(0);
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setId(roomID);
                roomInfo.setName(partInfo.getAreaName().get(0));
                List<ArcPartInfo> parts = this.unpairedRoomMap.get(roomInfo);
                if (parts == null) {
                    parts = new ArrayList<>();
                    this.unpairedRoomMap.put(roomInfo, parts);
                    this.unpairedRooms.add(roomInfo);
                }
                parts.add(partInfo);
            }
        }

        this.refreshView();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() ==  ViewIds.title_left_image) {
            finish();
        }
    }

    public interface PartSelectListener {
        void onPartSelected(ArcPartInfo partInfo);
    }

    public interface RoomPartClickListener {
        void onPartClick(RoomInfo roomInfo, ArcPartInfo partInfo);
    }
}
