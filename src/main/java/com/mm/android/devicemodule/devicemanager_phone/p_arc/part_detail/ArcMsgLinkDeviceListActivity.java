/*
 * Lists the current user's channel-bearing devices, plus the IPC alarm parts of the hub device, as
 * expandable groups of channels, and lets the user pick one channel to link to the first button
 * element of an ARC part. loadData builds deviceList and the index-aligned channelGroups, works
 * out the preselected group and child from the element's current linkage, and hands both to
 * LinkDeviceAdapter. Child taps toggle the pick, only one group stays expanded at a time, and
 * saving writes the pick into the button element. The whole ArcPartInfo then goes back to the
 * caller as the activity result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;

import alarm.AlarmPartManager;

import com.mm.android.devicemodule.devicemanager_phone.adapter.LinkDeviceAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

public class ArcMsgLinkDeviceListActivity extends BaseActivity
        implements ExpandableListView.OnChildClickListener, View.OnClickListener, ExpandableListView.OnGroupExpandListener {
    private ExpandableListView linkDeviceList;
    /**
     * deviceList and channelGroups share indices: channelGroups.get(i) holds the channels shown
     * under deviceList.get(i).
     */
    private List<Device> deviceList;
    private List<List<Channel>> channelGroups;

    private LinkDeviceAdapter linkAdapter;
    /**
     * Group and child of the current pick, both -1 when nothing is picked. They are kept in step
     * with selectedChannel.
     */
    private int selectedGroupIndex = -1;
    private int selectedChildIndex = -1;

    private ArcPartInfo arcPartInfo;
    /**
     * First element of the part's button list. Its linkage and record channels drive the
     * preselection and are overwritten on save.
     */
    private ButtonElement buttonElement;
    private String linkDevSn;
    private int channelId;

    private Channel selectedChannel;

    private DeviceEntity device;
    private AlarmPartEntity alarmPart;

    /**
     * Group currently open, remembered so it can be collapsed when another group opens.
     */
    private int expandedGroup = -1;
    private String selectedDevSn;

    /**
     * Channel number to preselect, matched against Channel.getNum; -1 means nothing is
     * preselected.
     */
    int selChannelId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_msg_link_device_list);
        initTitle();
        loadData();
    }

    /**
     * The bundle must carry a device and an ArcPartInfo with at least one button element, because
     * both are dereferenced below without checks.
     */
    private void loadData() {
        Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        if (bundle != null) {
            alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
            if (bundle.getSerializable("device") != null) {
                device = (DeviceEntity) bundle.getSerializable("device");
            }
            arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            buttonElement = arcPartInfo.getButtonElements().get(0);
        }
        // Devices come from the per-user database and are converted to Device objects for the
        // adapter.
        String name = AppManager2.getInstance().getUsername(3);
        DeviceDao deviceDao = DeviceDao.getInstance(getApplicationContext(), name);
        List<DeviceEntity> deviceEntityList = deviceDao.getALLDeviceListHasChannel();
        deviceList = new ArrayList<>();
        for (int i = 0; i < deviceEntityList.size(); i++) {
            deviceList.add(deviceEntityList.get(i).toDevice());
        }

        // Each IPC part of the hub becomes a pseudo device named after the part. Its cloud serial
        // is the hub's own serial, so serial matching below treats it like the hub.
        List<AlarmPartEntity> parts = AlarmPartManager.getInstance().getAlarmParts(
                this.getApplicationContext(), device.getSN());
        for (int i = 0; i < parts.size(); i++) {
            if ("IPC".equalsIgnoreCase(parts.get(i).getModel())) {
                Device dev = new Device();
                dev.setDeviceName(parts.get(i).getName());
                dev.setModel(parts.get(i).getModel());
                dev.setCloudDevice(new DeviceEntity());
                dev.getCloudDevice().setSN(this.device.getSN());
                deviceList.add(dev);
            }
        }


        // A non-empty linked device id wins if some listed device has that serial
        // (case-insensitive), and the linkage channel id is then used. An empty id falls back to
        // the first record channel with the hub serial. A non-empty id that matches no device
        // leaves nothing preselected.
        if (arcPartInfo.getButtonElements() != null && arcPartInfo.getButtonElements().size() > 0) {
            String linkDevSn = buttonElement.getDeviceLinkAge().getDeviceId();

            LogUtil.d("hsv", "linkDevSn == "+linkDevSn);
            // A null id is treated as empty, which sends it down the record-channel branch.
            if (linkDevSn == null) {
                linkDevSn = "";
            }

            if (!linkDevSn.isEmpty()) {
                for (int i = 0; i < deviceList.size(); i++) {

                    LogUtil.d("hsv", "mGroups.get(i).getCloudDevice().getSN() == " + deviceList.get(i).getCloudDevice().
                            getSN() + "  linkDevSn == " + linkDevSn);
                    if (deviceList.get(i).getCloudDevice() != null && deviceList.get(i).getCloudDevice().
                            getSN() != null &&  deviceList.get(i).getCloudDevice().
                            getSN().equalsIgnoreCase(linkDevSn)) {
                        selChannelId = buttonElement.getDeviceLinkAge().getChannelId();
                        selectedDevSn = linkDevSn;
                        break;
                    }
                }
            } else {
                if (buttonElement.getRecordChannels() != null && buttonElement.getRecordChannels().size() > 0) {
                    selChannelId = buttonElement.getRecordChannels().get(0);
                }
                selectedDevSn = device.getSN();
            }
        }

        LogUtil.d("hsv", "selChannelID == " + selChannelId + " ---selectedDevSn == " + selectedDevSn);

        channelGroups = new ArrayList<>();
        for (Device group : deviceList) {
            List<Channel> children = ChannelManager.instance().getChannelsByDid(group.getId());
            // IPC pseudo devices get synthetic channels instead, one for each IPC part with the
            // same name. Each channel uses the part's short address as both name and number, and
            // saveLinkResult relies on that non-zero short address to tell part from device
            // channel.
            if ("IPC".equalsIgnoreCase(group.getModel())) {
                children.clear();
                for (int i = 0; i < parts.size(); i++) {
                    if ("IPC".equalsIgnoreCase(parts.get(i).getModel())) {
                        if (group.getDeviceName().equalsIgnoreCase(parts.get(i).getName())) {
                            com.mm.android.mobilecommon.entity.db.Channel chan = new com.mm.android.mobilecommon.entity.db.Channel();
                            chan.setName(String.valueOf(parts.get(i).getShortAddr()));
                            chan.setShortAddr(parts.get(i).getShortAddr());
                            chan.setNum(parts.get(i).getShortAddr());
                            children.add(chan);
                        }
                    }
                }
            }
            // A device with no channels gets a default channel inserted in ChannelManager, and the
            // re-read list is shown.
            if (children.size() <= 0) {
                ChannelManager.instance().insertChannelsByDid(group.getId(), new String[]{"Channel 01"});
                children = ChannelManager.instance().getChannelsByDid(group.getId());
                channelGroups.add(children);
            } else {
                // Otherwise only channels whose preview number is -1 are kept; any channel with
                // another preview number is dropped from the group.
                List<Channel> channelHasPreview = new ArrayList<>();
                for (Channel channel : children) {
                    if (channel.getPreviewNo() != -1) {
                        channelHasPreview.add(channel);
                    }
                }
                children.removeAll(channelHasPreview);
                channelGroups.add(children);
            }
        }
        // Walks each group whose serial equals selectedDevSn and takes the first channel whose
        // number equals selChannelId; the first hit ends the search. Pseudo IPC devices carry the
        // hub serial, so for them the match is on the part's short address.
        if (selChannelId != -1) {
            for (int i = 0; i < channelGroups.size(); i++) {
                List<Channel> channel = channelGroups.get(i);
                String devSn = deviceList.get(i).getCloudDevice().getSN();
                LogUtil.d("hsv", "devSn = " + devSn);
                if (devSn.equalsIgnoreCase(selectedDevSn)) {
                    boolean selectFlag = false;
                    for (int j = 0; j < channel.size(); j++) {
                        if (channel.get(j).getNum() == selChannelId) {
                            selectedGroupIndex = i;
                            selectedChildIndex = j;
                            selectedChannel = channel.get(j);
                            selectFlag = true;
                            break;
                        }
                    }
                    if (selectFlag) {
                        break;
                    }
                }
            }
        }
        linkAdapter = new LinkDeviceAdapter(this, ResourceIds2.device_module_link_device_list_item,
                ResourceIds2.device_module_link_device_list_item,
                deviceList, channelGroups, selectedGroupIndex, selectedChildIndex);
        setupListView(selectedGroupIndex);
    }

    /**
     * Listeners are attached after the initial expandGroup, so onGroupExpand never sees it. That
     * is why expandedGroup is set by hand here.
     */
    private void setupListView(int selectedGroup) {
        linkDeviceList = findViewById(ViewIds.link_device_list);
        linkDeviceList.setAdapter(linkAdapter);
        linkDeviceList.setGroupIndicator(null);
        if (selectedGroup != -1) {
            expandedGroup = selectedGroup;
            linkDeviceList.setSelectedGroup(selectedGroup);
            linkDeviceList.expandGroup(selectedGroup);
        }
        linkDeviceList.setOnChildClickListener(this);
        linkDeviceList.setOnGroupExpandListener(this);
    }

    private void initTitle() {
        final ImageView mLeftImageView = findViewById(ViewIds.title_left_image);
        mLeftImageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mLeftImageView.setOnClickListener(this);
        TextView mTCenter = findViewById(ViewIds.title_center);

        mTCenter.setText(StringResourceIds.common_link_channel);
        TextView mTRight = findViewById(ViewIds.title_right_text);

        mTRight.setText(StringResourceIds.common_save);
        mTRight.setVisibility(View.VISIBLE);
        mTRight.setOnClickListener(this);
    }
    /**
     * A device channel (short address 0) stores the device serial and channel number in the
     * linkage, with [-1] as record channels. An IPC part stores an empty serial and channel -1,
     * with its short address as the only record channel; no pick gives an empty serial, -1 and
     * [-1]. For example, IPC part 5 yields record channels [5], while channel 2 of device S yields
     * deviceId S, channelId 2 and record channels [-1].
     */
    protected void saveLinkResult() {
        List<Integer> channel = new ArrayList<>();
        int devChannelId = -1;
        String linkDevSn = "";
        if (selectedChannel != null) {
            if (selectedChannel.getShortAddr() == 0) {
                linkDevSn = deviceList.get(selectedGroupIndex).getCloudDevice().getSN();
                devChannelId = selectedChannel.getNum();
                channel.add(-1);
            } else {
                channel.add(selectedChannel.getShortAddr());
            }
        } else {
            channel.add(-1);
        }
        LogUtil.d("hsv", "devChannelId == " + devChannelId + " linkDevSn == " + linkDevSn + " channel == " + channel);
        this.linkDevSn = linkDevSn;
        this.channelId = devChannelId;
        // buttonElement was taken from arcPartInfo's button list, and arcPartInfo is what is
        // returned as arc_info.
        buttonElement.getDeviceLinkAge().setDeviceId(linkDevSn);
        buttonElement.getDeviceLinkAge().setChannelId(channelId);
        buttonElement.setRecordChannels(channel);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arc_info", arcPartInfo);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupIndex, int childIndex, long id) {
        // Tapping the picked child again clears the pick; tapping any other child moves the pick
        // there. The adapter is given the new indices and redrawn, and returning false leaves the
        // click unconsumed.
        if (selectedChildIndex == childIndex && selectedGroupIndex == groupIndex) {
            selectedGroupIndex = -1;
            selectedChildIndex = -1;
            selectedChannel = null;
        } else {
            selectedGroupIndex = groupIndex;
            selectedChildIndex = childIndex;
            selectedChannel = (Channel) parent.getExpandableListAdapter().getChild(groupIndex, childIndex);
        }
        linkAdapter.setSelectedPosition(selectedGroupIndex, selectedChildIndex);
        linkAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            finish();
        } else if (view.getId() == ViewIds.title_right_text) {
            saveLinkResult();
        }
    }

    @Override
    public void onGroupExpand(int groupIndex) {
        // Keeps at most one group open by collapsing the group that was expanded before.
        if (expandedGroup != -1 && expandedGroup != groupIndex) {
            linkDeviceList.collapseGroup(expandedGroup);
        }

        expandedGroup = groupIndex;
    }
}
