/*
 * Lets the user choose which alarm kinds each channel of one device pushes, then sends that choice
 * and stores it locally. onCreate loads the device and its channels, then builds a tree of
 * PushNode rows (motion, human, local alarm input), each holding one child per channel. When
 * platform is 2 and a VideoMotionSMD ability exists, the motion row holds an extra SMDType/MDType
 * group level. Row taps open a picker, and onActivityResult writes its answer back into the row
 * that selection recorded. Save may register the push id first; submitPush then sends checked
 * nodes by one of three platform paths, and the matching callback updates the DAOs off the UI
 * thread.
 */
package com.mm.android.messagemodule.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import session.AppManager2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import com.cloud.buss.ability.DeviceAbilityTaskServer;
import com.cloud.buss.ability.SetChannelAbilityStatusByPaasTask;
import com.cloud.buss.ability.SetChannelListAbilityStatusTask;
import com.cloud.buss.task.AlarmCloudPushTask;
import com.cloud.buss.task.AlarmDevicePushTask;
import com.cloud.buss.task.SendPushIdTask;
import com.cloud.buss.task.SetAlarmServerConfigTask;
import com.mm.android.messagemodule.common.PushNode;
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.SoundSpinnerActivity;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.MD5Utility;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import push.SelectionState;

import org.json.JSONException;

/**
 * Implements the task listeners so that the requests started in submitPush and sendPushId report
 * back here; the activity is also the Context passed to every DAO and task.
 */
public class PushCloudConfigActivity extends BaseMvpActivity implements SetChannelListAbilityStatusTask.SetChannelAbilityStatusListener, AlarmCloudPushTask.AlarmCloudPushListener,
        AlarmDevicePushTask.AlarmDevicePushListener, SendPushIdTask.SendPushIdListener, SetChannelAbilityStatusByPaasTask.SetChannelAbilityStatusByPaasListener {

    private ListView listView;

    /**
     * Loaded in loadIntentData; every builder, the adapter and submitPush read its platform value
     * and abilities, so it must be set before initViews runs.
     */
    private DeviceEntity device;
    /**
     * Channels sharing the device's SN, in the order the DAO returns them; each builder creates
     * one child per entry in that order, and callbacks write alarm types back by channel num.
     */
    private List<ChannelEntity> channels;
    /**
     * List rows: id 0 is motion, id 1 is human and id 2 is local alarm input, each present only
     * under its own condition; the adapter reads this field directly.
     */
    private ArrayList<PushNode> rootNodes;
    private ArrayList<PushNode> motionNodes;

    /**
     * Flat children for the human row, one per channel and typed FaceDetection.
     */
    private ArrayList<PushNode> faceNodes;

    /**
     * Created only for platform 2. buildRootNodes seeds detection keys with false, and submitPush
     * copies the map per channel as a baseline, so kinds left unchecked are still sent as false.
     */
    private HashMap<String, Boolean> channelAbilityMap;

    private ArrayList<PushNode> alarmLocalNodes;
    /**
     * Local alarm input count from the extras, 0 by default; 0 leaves alarmLocalNodes empty and
     * omits the local alarm row.
     */
    private Integer alarmInCount;

    private PushNodeAdapter adapter = null;
    /**
     * Kept exactly as received, offset included, and returned in the result intent after a
     * successful save.
     */
    private int deviceId;

    private ImageView enableImage;
    private View switchLayout;
    private TextView nameText;
    private View pushTypeLayout;
    private TextView rightTitleText;
    /**
     * Level and index of the last tapped row, so onActivityResult knows which row a picker's
     * answer belongs to.
     */
    private SelectionState selection;
    /**
     * -1 means all channels. Any other value is used as a channel num in submitPush and as a
     * position in a row's children in the adapter, so the two must coincide.
     */
    private int channelNum = -1;
    /**
     * Tracks the master switch; only used to choose between the success and the cancel toast in
     * the ability-status callbacks.
     */
    private boolean enabled = false;


    /**
     * Checks the device's ability first, then each channel's, and returns on the first hit; null
     * abilities are skipped. It scans all channels on every call, including each adapter bind.
     */
    private boolean hasAnyAbility(String ablity) {
        if (device.getAbility() != null && device.getAbility().contains(ablity)) {
            return true;
        } else {
            for (ChannelEntity channel : channels) {
                if (channel.getAbility() != null && channel.getAbility().contains(ablity)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initPresenter() {


    }


    /**
     * One child per channel carrying id, name, type FaceDetection and channel num; checked and
     * enabled state are set later by buildRootNodes.
     */
    private void buildFaceNodes() {
        faceNodes = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            ChannelEntity channel = channels.get(i);
            PushNode channelNode = new PushNode(channel.getId(), channel.getName(), "FaceDetection", channel.getNum());
            faceNodes.add(channelNode);
        }
    }

    /**
     * names and types are parallel lists. For each index it adds a group node titled names[j] and
     * typed types[j] that holds one child per channel of that same type; e.g. two types and three
     * channels give two groups of three children. The count comes from names, so types must be at
     * least as long.
     */
    private void fillChannelNodes(ArrayList<PushNode> parentNodes, ArrayList<String> names, ArrayList<String> types) {
        int typesSize = names.size();
        for (int j = 0; j < typesSize; j++) {
            PushNode parentNode = new PushNode();
            parentNode.setTitle(names.get(j));
            parentNode.setType(types.get(j));
            ArrayList<PushNode> childNodes = new ArrayList<PushNode>();
            for (int i = 0; i < channels.size(); i++) {
                ChannelEntity channel = channels.get(i);
                PushNode channelNode = new PushNode(channel.getId(), channel.getName(), types.get(j), channel.getNum());
                childNodes.add(channelNode);
            }
            parentNode.setPushItems(childNodes);
            parentNodes.add(parentNode);
        }
    }

    /**
     * With platform 2 and a VideoMotionSMD ability, motion becomes two levels: an SMDType group
     * under the human title and an MDType group under the motion title, each with per-channel
     * children. Otherwise it is a flat per-channel list typed VideoMotion.
     */
    private void buildMotionNodes() {
        if (device.getDevPlatform() == 2 && hasAnyAbility("VideoMotionSMD")) {
            motionNodes = new ArrayList<>();
            ArrayList<String> types = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            types.add("SMDType");
            names.add(getString(StringResourceIds.message_msgtype_human));
            types.add("MDType");
            names.add(getString(StringResourceIds.remote_recotd_type_motion));
            fillChannelNodes(motionNodes, names, types);
        } else {
            motionNodes = new ArrayList<PushNode>();
            ChannelEntity channel;
            PushNode channelNode;
            for (int i = 0; i < channels.size(); i++) {
                channel = channels.get(i);
                channelNode = new PushNode(channel.getId(), channel.getName(), "VideoMotion", channel.getNum());
                motionNodes.add(channelNode);
            }
        }
    }

    /**
     * Wraps the motion, face and alarm-local lists as rows, so those three builders must run
     * first. It then marks children checked from each channel's stored alarm type string, and
     * enabled from channel and device abilities.
     */
    private void buildRootNodes() {
        rootNodes = new ArrayList<PushNode>();

        PushNode parentNode = new PushNode();
        parentNode.setTitle(getString(StringResourceIds.remote_recotd_type_motion));
        // The row type becomes the key in submitPush and is what stored alarm types are matched
        // against: VideoMotion off platform 2, otherwise mobileDetect or motionDetect depending on
        // ability.
        if (device.getDevPlatform() != 2) {
            parentNode.setType("VideoMotion");
        } else if (hasAnyAbility("MobileDetect")) {
            parentNode.setType("mobileDetect");
            // Seeding the chosen key with false puts it in every channel's map on submit, even for
            // channels left unchecked.
            if (channelAbilityMap != null)
                channelAbilityMap.put("mobileDetect", false);
        } else {
            parentNode.setType("motionDetect");
            if (channelAbilityMap != null)
                channelAbilityMap.put("motionDetect", false);
        }
        parentNode.setId(0);
        parentNode.setPushItems(motionNodes);
        rootNodes.add(parentNode);

        // && binds tighter than ||, so each platform is paired with its own ability: HeaderDetect
        // for platform 2, HumanDetect for platform 1.
        if ((device.getDevPlatform() == 2 && hasAnyAbility("HeaderDetect")) || device.getDevPlatform() == 1 && hasAnyAbility("HumanDetect")) {
            parentNode = new PushNode();
            parentNode.setTitle(getString(StringResourceIds.message_msgtype_human));
            if (device.getDevPlatform() == 2)
                parentNode.setType("headerDetect");
            else
                parentNode.setType("humanDetect");
            parentNode.setId(1);
            parentNode.setPushItems(faceNodes);
            rootNodes.add(parentNode);
            // The seeded key is headerDetect whichever type the row received.
            if (channelAbilityMap != null)
                channelAbilityMap.put("headerDetect", false);
        }

        // Adds motionDetect unless mobileDetect was seeded, so a platform-2 map always holds at
        // least one motion key.
        if (channelAbilityMap != null) {
            if (!channelAbilityMap.containsKey("mobileDetect"))
                channelAbilityMap.put("motionDetect", false);
        }
        // alarmInCount is unboxed here; the row needs a platform other than 2 and at least one
        // input, and takes id 2.
        if (device.getDevPlatform() != 2 && alarmInCount != 0) {
            parentNode = new PushNode();
            parentNode.setTitle(getString(StringResourceIds.AlarmLocal));
            parentNode.setType("alarmLocal");
            parentNode.setId(2);
            parentNode.setPushItems(alarmLocalNodes);
            rootNodes.add(parentNode);
        }
        // For every channel and row pair, a row whose type occurs as a substring of the channel's
        // alarm type string gets that channel's child checked; e.g. a stored string containing
        // mobileDetect checks the channel's child in the mobileDetect row.
        for (ChannelEntity channel : channels) {
            for (PushNode rootNode : rootNodes) {
                if (rootNode.getId() == 10)
                    continue;

                if (channel.getAlarmTypeString() != null && channel.getAlarmTypeString().contains(rootNode.getType())) {
                    for (PushNode pushItem : rootNode.getPushItems()) {
                        if (pushItem.getNum() == channel.getNum()) {
                            pushItem.setChecked(true);
                        }
                    }
                }
                // In the SMD layout the children sit one level deeper. SMDType children are
                // checked when smdHuman or smdVehicle is stored, and MDType children when
                // motionDetect or mobileDetect is stored. Rows without grandchildren contribute
                // nothing to the inner loop.
                if (device.getDevPlatform() == 2  && hasAnyAbility("VideoMotionSMD") && channel.getAlarmTypeString() != null) {
                    for (PushNode pushItem : rootNode.getPushItems()) {
                        for (PushNode pushItem_second : pushItem.getPushItems()) {
                            if (pushItem_second.getType().equals("SMDType") && (channel.getAlarmTypeString().contains("smdHuman") || channel.getAlarmTypeString().contains("smdVehicle") )) {
                                if (pushItem_second.getNum() == channel.getNum()) {
                                    pushItem_second.setChecked(true);
                                }
                            }
                            if (pushItem_second.getType().equals("MDType") && (channel.getAlarmTypeString().contains("motionDetect") || channel.getAlarmTypeString().contains("mobileDetect") )) {
                                if (pushItem_second.getNum() == channel.getNum()) {
                                    pushItem_second.setChecked(true);
                                }
                            }
                        }
                    }
                }
                // A channel with online status 0 and the AlarmMD or MobileDetect ability gets its
                // children enabled in the current row, at the depth that matches the layout.
                if (channel.getOnlineStatus() == 0 && (channel.hasAbility("AlarmMD") || channel.hasAbility("MobileDetect")) ) {
                    if (device.getDevPlatform() == 2 && hasAnyAbility("VideoMotionSMD") ) {
                        for (PushNode pushItem : rootNode.getPushItems()) {
                            for (PushNode pushItem_second : pushItem.getPushItems()) {
                                if (pushItem_second.getNum() == channel.getNum()) {
                                    pushItem_second.setEnable(true);
                                }
                            }
                        }
                    } else {
                        for (PushNode pushItem : rootNode.getPushItems()) {
                            if (pushItem.getNum() == channel.getNum()) {
                                pushItem.setEnable(true);
                            }
                        }
                    }
                }
                // A single-channel device with either ability enables the matching children the
                // same way, whatever the channel's own status.
                if (device.getChannelCount() == 1 && (device.hasAbility("AlarmMD") || device.hasAbility("MobileDetect"))) {
                    if (device.getDevPlatform() == 2 && hasAnyAbility("VideoMotionSMD") ) {
                        for (PushNode pushItem : rootNode.getPushItems()) {
                            for (PushNode pushItem_second : pushItem.getPushItems()) {
                                if (pushItem_second.getNum() == channel.getNum()) {
                                    pushItem_second.setEnable(true);
                                }
                            }
                        }
                    }
                    else{
                        for (PushNode pushItem : rootNode.getPushItems()) {
                            if (pushItem.getNum() == channel.getNum()) {
                                pushItem.setEnable(true);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates alarmInCount nodes. When there are more inputs than channels, the last channel's id
     * is reused. Each node's num is the input index i, not a channel num.
     */
    private void buildAlarmLocalNodes() {
        alarmLocalNodes = new ArrayList<>();
        for (int i = 0; i < alarmInCount; i++) {
            ChannelEntity channel = null;
            if (i >= channels.size()) {
                channel = channels.get(channels.size() - 1);
            } else {
                channel = channels.get(i);
            }
            // Locale.US keeps the digits ASCII on any device locale; i = 0 gives a suffix of 01
            // and i = 9 gives 10.
            String alarmPort = getString(StringResourceIds.AlarmLocal) + " " + String.format(Locale.US, "%02d", i + 1);
            PushNode channelNode = new PushNode(channel.getId(), alarmPort, "AlarmLocal", i);
            alarmLocalNodes.add(channelNode);
        }
    }

    /**
     * The deviceId extra carries an offset of 1000000 that is removed for the lookup, so 1000005
     * loads device 5. Channels are then fetched by that device's SN, so the device lookup must
     * succeed first. channelNum is read with no default, so a missing extra gives 0 rather than
     * -1.
     */
    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getInt("deviceId", -1);
            alarmInCount = bundle.getInt("alarmInCount", 0);
            device = DeviceDao.getInstance(this, AppManager2.getUserProvider().getUsername(3)).getDeviceById(deviceId - 1000000);
            channels = ChannelDao.getInstance(this, AppManager2.getUserProvider().getUsername(3)).getChannelListBySN(device.getSN());
            channelNum = bundle.getInt("channelNum");
        }
        // Starts at level 0, index 0; a row tap moves it to level 1.
        selection = new SelectionState(0, 0);
        // On other platforms the map stays null, and the null checks in buildRootNodes skip
        // seeding.
        if (device.getDevPlatform() == 2) {
            channelAbilityMap = new HashMap<>();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Needs device and channels from loadIntentData. It sets the master switch from the stored
     * subscription, builds the node tree and wires the list's click handling.
     */
    private void initViews() {
        initTitle();

        switchLayout = findViewById(ViewIds.switch_open_layout);
        nameText = (TextView) findViewById(ViewIds.push_config_device_name);
        nameText.setText(device.getDeviceName());
        pushTypeLayout = findViewById(ViewIds.push_config_pushtype_layout);
        pushTypeLayout.setVisibility(View.GONE);
        enableImage = (ImageView) findViewById(ViewIds.push_config_enable_img);
        switchLayout = findViewById(ViewIds.switch_open_layout);

        // Only the exact string "1" counts as subscribed; any other value, null included, starts
        // with the switch off and the detail area hidden.
        if ("1".equals(device.getAlarmSunscription())) {
            enableImage.setSelected(true);
            switchLayout.setVisibility(View.VISIBLE);
            enabled = true;
        } else {
            enableImage.setSelected(false);
            switchLayout.setVisibility(View.GONE);
            enabled = false;
        }
        enableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enabled is set to the new selected state. Whether collectCheckedNodes
                // contributes anything is decided by the selected state at save time.
                enabled = !enableImage.isSelected();
                enableImage.setSelected(!enableImage.isSelected());
                switchLayout.setVisibility(enableImage.isSelected() ? View.VISIBLE : View.GONE);

            }
        });
        // Order matters: buildRootNodes attaches motionNodes, faceNodes and alarmLocalNodes, so
        // all three must exist by then.
        buildMotionNodes();
        buildFaceNodes();
        buildAlarmLocalNodes();
        buildRootNodes();
        listView = (ListView) findViewById(ViewIds.common_list);
        adapter = new PushNodeAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selection.set(1, position);
                // A tap opens a picker when all channels are shown, in the SMD layout, or on any
                // row that is not a motion type. In single-channel mode, motion rows are toggled
                // by their check image in the adapter instead.
                if (channelNum == -1 || (device.getDevPlatform() == 2 && hasAnyAbility("VideoMotionSMD"))
                        || (!"VideoMotion".equals(rootNodes.get(position).getType()) && !"motionDetect".equals(rootNodes.get(position).getType())
                        && !"mobileDetect".equals(rootNodes.get(position).getType()) && !"SMDType".equals(rootNodes.get(position).getType())
                        && !"MDType".equals(rootNodes.get(position).getType())
                )) {
                    // Rows with grandchildren go to PushSelectActivity with the whole subtree;
                    // flat rows become items in a multi-select SoundSpinnerActivity.
                    if (rootNodes.get(position).hasGrandson()) {
                        launchPushSelect(rootNodes.get(position).getPushItems(), rootNodes.get(position).getTitle(), 0);

                    } else {
                        launchSpinner(toSpinnerItems(rootNodes.get(position).getPushItems()), true, rootNodes.get(position).getTitle(), 10);
                    }
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    /**
     * Back finishes without saving. Save shows a progress dialog, then either registers the push
     * id first (its callback goes on to submitPush) or submits directly.
     */
    private void initTitle() {
        View title = findViewById(ViewIds.title_layout);
        ((TextView) title.findViewById(ViewIds.title_center)).setText(device.getDeviceName());
        ImageView leftImageView = (ImageView) title.findViewById(ViewIds.title_left_image);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTitleText = (TextView) title.findViewById(ViewIds.title_right_text);
        rightTitleText.setText(StringResourceIds.common_save);
        rightTitleText.setVisibility(View.VISIBLE);
        rightTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(getString(StringResourceIds.common_msg_wait), false);
                // With no push token the dialog is hidden and nothing is sent, with no message
                // shown.
                if (AppManager2.getPushProvider().getPushToken(PushCloudConfigActivity.this) == null) {
                    hideProgressDialog();
                    return;
                }
                if (!AppManager2.getPushProvider().isPushIdSent()) {
                    sendPushId();
                } else {
                    submitPush();
                }
            }

        });
    }

    /**
     * Sends sender id, token, push type and time offset; the result arrives in onSendPushIdResult.
     */
    private void sendPushId() {
        new SendPushIdTask(OEMMoudle.instance().getSenderID(), AppManager2.getPushProvider().getPushToken(this), AppManager2.getPushProvider().getPushType(),
                TimeUtils.getTimeOffset(), this).execute(new String[]{""});
    }

    /**
     * Builds a map from type to checked channel nums, which stays empty when the master switch is
     * off. It then sends by platform: platform 2 as per-channel ability maps, platform 1 through
     * AlarmCloudPushTask, and any other value through AlarmDevicePushTask.
     */
    private void submitPush() {
        HashMap<String, ArrayList<Integer>> pushMap = new HashMap<>();
        if (enableImage.isSelected()) {
            pushMap.putAll(collectCheckedNodes());
        }
        if (device.getDevPlatform() == 2) {

            // Turns group types into server keys. SMDType fans out to smdHuman and smdVehicle with
            // the same list, so {SMDType:[0,2]} becomes {smdHuman:[0,2], smdVehicle:[0,2]}. MDType
            // becomes mobileDetect or motionDetect depending on ability.
            if (hasAnyAbility("VideoMotionSMD")) {
                if (pushMap.containsKey("SMDType")) {
                    pushMap.put("smdHuman", pushMap.get("SMDType"));
                    pushMap.put("smdVehicle", pushMap.get("SMDType"));
                    pushMap.remove("SMDType");
                }
                if (pushMap.containsKey("MDType")) {
                    if (hasAnyAbility("MobileDetect")) {
                        pushMap.put("mobileDetect", pushMap.get("MDType"));
                    } else {
                        pushMap.put("motionDetect", pushMap.get("MDType"));
                    }
                    pushMap.remove("MDType");
                }
            }

            // Every channel starts from its own copy of the seeded all-false map; chosen keys are
            // then set true for their listed nums. E.g. seed {motionDetect:false,
            // headerDetect:false} with {motionDetect:[1]} gives channel 1 {motionDetect:true,
            // headerDetect:false} and leaves the rest all false.
            HashMap<Integer, HashMap<String, Boolean>> channelList = new HashMap<Integer, HashMap<String, Boolean>>();

            for (ChannelEntity channel : channels) {
                HashMap<String, Boolean> abilityList = new HashMap<String, Boolean>();
                abilityList.putAll(channelAbilityMap);
                if (hasAnyAbility("VideoMotionSMD")) {
                    abilityList.put("smdHuman", false);
                    abilityList.put("smdVehicle", false);
                }
                channelList.put(channel.getNum(), abilityList);
            }

            for (Map.Entry<String, ArrayList<Integer>> map : pushMap.entrySet()) {
                for (Integer channelNum : map.getValue()) {
                    channelList.get(channelNum).put(map.getKey(), true);
                }
            }
            // With a single channel, only that channel's map is sent, and the callback taking one
            // channel and one map handles it; otherwise the whole map keyed by channel num is
            // sent.
            if (channelNum != -1) {
                DeviceAbilityTaskServer.instance().setChannelAblityStatusByPaas(PushCloudConfigActivity.this, device.getSN(), channelNum, channelList.get(channelNum));
            } else {
                DeviceAbilityTaskServer.instance().setChannelListAblityStatus(PushCloudConfigActivity.this, device.getSN(), channelList);
            }

        } else if (device.getDevPlatform() == 1) {
            try {
                // The body is built from the device and the map; any exception while building or
                // starting the task shows the failure toast.
                String body = JsonUtil.makeAlarmCloudPushRequest(device, pushMap, 0);
                AlarmCloudPushTask addAlarmCloudTask = new AlarmCloudPushTask(this, 0, pushMap);
                addAlarmCloudTask.execute(new String[]{body, device.getSN()});
            } catch (Exception e) {
                hideProgressDialog();
                showToastInfo(StringResourceIds.push_push_failed, 0);
            }
        } else {
            try {
                AlarmDevicePushTask task = new AlarmDevicePushTask(device.toDevice(), this, 0, pushMap);
                // Arguments are the MD5 of the upper-cased username, the SN and the device name.
                task.execute(new String[]{MD5Utility.getMD5(AppManager2.getUserProvider().getUsername(3).toUpperCase()), device.getSN(), device.getDeviceName()});

            } catch (Exception e) {
                hideProgressDialog();
                showToastInfo(StringResourceIds.push_push_failed, 0);
            }
        }
    }

    /**
     * Walks rootNodes and returns a map from type to checked channel nums, with no entry for a
     * type that has nothing checked. E.g. a VideoMotion row with channels 0 and 3 checked yields
     * {VideoMotion:[0,3]}.
     */
    private HashMap<String, ArrayList<Integer>> collectCheckedNodes() {
        HashMap<String, ArrayList<Integer>> tempPush = new HashMap<>();
        for (PushNode node : rootNodes) {
            ArrayList<PushNode> pushItems = node.getPushItems();
            // In the SMD layout every row is read as two levels, and only SMDType and MDType
            // groups produce entries, keyed by the group type.
            if (device.getDevPlatform() == 2 && hasAnyAbility("VideoMotionSMD")) {
                for (PushNode pushItem : pushItems) {
                    ArrayList<Integer> channelList = new ArrayList<>();
                    if ("SMDType".equals(pushItem.getType()) || "MDType".equals(pushItem.getType())) {
                        for (PushNode child : pushItem.getPushItems()) {
                            if (("SMDType".equals(child.getType()) || "MDType".equals(child.getType())) && child.isChecked()) {
                                channelList.add(child.getNum());
                            }
                        }
                    }
                    if (channelList.size() > 0) {
                        tempPush.put(pushItem.getType(), channelList);
                    }
                }
            } else {
                ArrayList<Integer> channelList = new ArrayList<>();
                for (PushNode pushItem : pushItems) {
                    // Only children typed mobileDetect, headerDetect, humanDetect, VideoMotion,
                    // FaceDetection or AlarmLocal are collected, and they are keyed by their row's type.
                    if (("mobileDetect".equals(pushItem.getType()) || "headerDetect".equals(pushItem.getType()) || "humanDetect".equals(pushItem.getType()) || "VideoMotion".equals(pushItem.getType())
                            || "FaceDetection".equals(pushItem.getType()) || "AlarmLocal".equals(pushItem.getType())) && pushItem.isChecked()) {
                        channelList.add(pushItem.getNum());
                    }
                }
                if (channelList.size() > 0) {
                    tempPush.put(node.getType(), channelList);
                }
            }
        }
        return tempPush;
    }

    /**
     * On result 20000, a pool thread rebuilds each channel's alarm types from the sent map, stores
     * them and marks the device subscribed if any channel received a type. It then saves the
     * device and returns deviceId with RESULT_OK; e.g. {VideoMotion:[0]} with channels 0 and 1
     * stores [VideoMotion] and [] and sets "1".
     */
    @Override
    public void alarmCloudPushResult(int result, int type, final HashMap<String, ArrayList<Integer>> map) {
        hideProgressDialog();
        if (result == 20000) {
            showToastInfo(StringResourceIds.push_push_success, 20000);
            // The DAO writes run off the UI thread, and setResult and finish are called from that
            // thread once the writes are done.
            DMSSThreadPool.getInstance().execute(() -> saveAlarmStateAndFinish(map));
        } else {
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
    }

    /**
     * Runs on a pool thread: stores each channel's alarm types from the sent map, marks the device
     * subscribed if any channel received a type, saves it and returns deviceId with RESULT_OK.
     */
    private void saveAlarmStateAndFinish(HashMap<String, ArrayList<Integer>> map) {
        boolean isAlarm = false;
        for (ChannelEntity channel : channels) {
            List<String> alarmTypes = new ArrayList<>();
            for (Map.Entry<String, ArrayList<Integer>> entry : map.entrySet()) {
                if (entry.getValue().contains(channel.getNum())) {
                    alarmTypes.add(entry.getKey());
                }
            }
            if (alarmTypes.size() != 0 && !isAlarm) {
                isAlarm = true;
            }
            ChannelDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateChannelAlarm(device.getSN(), channel.getNum(), alarmTypes);
        }
        device.setAlarmSunscription(isAlarm ? "1" : "0");
        DeviceDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateDevice(device);
        Intent intent = new Intent();
        intent.putExtra("deviceId", deviceId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On 20000 it also starts SetAlarmServerConfigTask with a body built from the map and SN, then
     * updates channels and device the same way as the cloud path, including hiding the dialog,
     * setting the result and finishing.
     */
    @Override
    public void alarmDevicePushResult(int result, int type, final HashMap<String, ArrayList<Integer>> map) {
        hideProgressDialog();
        if (result == 20000) {
            try {
                showToastInfo(StringResourceIds.push_push_success, 20000);
                SetAlarmServerConfigTask addAlarmTask = new SetAlarmServerConfigTask(null, 0);
                addAlarmTask.execute(new String[]{"1", JsonUtil.makeAlarmServerConfigBody(map, device.getSN())});

                DMSSThreadPool.getInstance().execute(() -> saveAlarmStateAndFinish(map));

            } catch (JSONException e) {
                // Reached when the config body cannot be built, before the local update is
                // scheduled, so the local tables stay unchanged.
                showToastInfo(StringResourceIds.push_push_failed, 0);

            }
        } else {
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
    }

    /**
     * Rebuilds rootNodes if empty, then applies the picker answer to the row recorded in
     * selection. Request 118 is the spinner, whose returned ids are applied as positions in that
     * row's children; 148 is PushSelectActivity, whose returned subtree replaces the row's
     * children.
     */
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        if (rootNodes == null || rootNodes.size() == 0) {
            buildRootNodes();
        }
        if (arg0 == 118 && arg1 == RESULT_OK) {
            ArrayList<Integer> channelSelected = arg2.getIntegerArrayListExtra("item_selected_ids");
            // Only a level-1 selection, set by a row tap, is applied.
            if (selection.getType() == 1) {
                applyCheckedIds(rootNodes.get(selection.getPosition()).getPushItems(), channelSelected);
            }
        } else if (arg0 == 148 && arg1 == RESULT_OK) {
            ArrayList<PushNode> data = (ArrayList<PushNode>) arg2.getSerializableExtra("data");
            int index = selection.getPosition();
            rootNodes.get(index).setPushItems(data);
        }
    }

    /**
     * Passes the row's subtree, title and channelNum; the answer comes back under request code
     * 148.
     */
    private void launchPushSelect(ArrayList<PushNode> pushItems, String title, int eventId) {
        Bundle bundle = buildPushNodeBundle(pushItems, title, eventId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PushSelectActivity.class);
        startActivityForResult(intent, 148);
    }

    /**
     * The answer comes back under request code 118 and is handled in onActivityResult.
     */
    private void launchSpinner(ArrayList<CommonSpinnerItem> channelItems, boolean isMut, String title, int eventId) {
        Bundle bundle = buildSpinnerBundle(channelItems, title, isMut, eventId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, SoundSpinnerActivity.class);
        this.startActivityForResult(intent, 118);
    }

    /**
     * The key names must match what SoundSpinnerActivity reads; from is always 0.
     */
    private Bundle buildSpinnerBundle(ArrayList<CommonSpinnerItem> channelItems, String title, boolean isMut, int eventId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", channelItems);
        bundle.putBoolean("isMutSelect", isMut);
        bundle.putInt("eventId", eventId);
        bundle.putInt("from", 0);
        bundle.putString("title", title);
        return bundle;
    }

    private Bundle buildPushNodeBundle(ArrayList<PushNode> pushItems, String title, int eventId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", pushItems);
        bundle.putInt("eventId", eventId);
        bundle.putString("title", title);
        bundle.putInt("channelNum", this.channelNum);
        return bundle;
    }

    /**
     * Clears every node, then checks the nodes at the given positions, so ids are positions rather
     * than channel nums; e.g. [0,2] on three nodes checks the first and third. The list is redrawn
     * afterwards.
     */
    private void applyCheckedIds(ArrayList<PushNode> nodes, ArrayList<Integer> ids) {
        for (PushNode node : nodes) {
            node.setChecked(false);
        }
        for (Integer id : ids) {
            nodes.get(id).setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each node's title, id, checked and enabled state in order, so spinner positions match
     * the row's child positions that applyCheckedIds later uses.
     */
    private ArrayList<CommonSpinnerItem> toSpinnerItems(ArrayList<PushNode> items) {
        ArrayList<CommonSpinnerItem> spinnerItems = new ArrayList<>();
        for (PushNode node : items) {
            CommonSpinnerItem item = new CommonSpinnerItem(node.getTitle(), node.getId());
            item.isChecked = node.isChecked();
            item.isVisible = node.isEnable();
            spinnerItems.add(item);
        }
        return spinnerItems;
    }

    /**
     * The layout must be set before initViews looks up its views, and intent data loaded before
     * either reads device and channels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_push_config_layout);
        loadIntentData();
        initViews();
    }

    @Override
    protected void initData() {


    }

    /**
     * Code 1 records the push id as sent, so later saves skip registration, and continues with
     * submitPush; any other code shows the failure toast.
     */
    @Override
    public void onSendPushIdResult(int code) {
        if (code == 1) {
            AppManager2.getPushProvider().setPushIdSent(true);
            submitPush();
        } else {
            hideProgressDialog();
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
    }

    /**
     * On 20000, for each channel in the returned map, the keys set true are stored as its alarm
     * types; the device counts as subscribed if any key is true anywhere. E.g.
     * {0:{motionDetect:true}, 1:{motionDetect:false}} stores [motionDetect] and [] and sets "1".
     */
    @Override
    public void setChannelAbilityStatusResult(int code, String sn, final HashMap<Integer, HashMap<String, Boolean>> map) {
        hideProgressDialog();
        if (code == 20000) {
            if (enabled) {
                showToastInfo(StringResourceIds.push_push_success, 20000);
            } else {
                showToastInfo(StringResourceIds.push_cancel_push, 20000);
            }
            DMSSThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean isAlarm = false;
                    for (Map.Entry<Integer, HashMap<String, Boolean>> channelMap : map.entrySet()) {
                        List<String> alarmTypes = new ArrayList<>();
                        for (Map.Entry<String, Boolean> abilityMap : channelMap.getValue().entrySet()) {
                            if (abilityMap.getValue()) {
                                alarmTypes.add(abilityMap.getKey());
                                isAlarm = true;
                            }
                        }
                        ChannelDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateChannelAlarm(device.getSN(), channelMap.getKey(), alarmTypes);
                    }
                    device.setAlarmSunscription(isAlarm ? "1" : "0");
                    DeviceDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateDevice(device);
                    Intent intent = new Intent();
                    intent.putExtra("deviceId", deviceId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        } else {
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
    }

    /**
     * Same as the list callback for one channel's map; the stored row is keyed by the activity's
     * channelNum field.
     */
    @Override
    public void setChannelAbilityStatusResult(int result, String sn, final int channel, final HashMap<String, Boolean> map) {
        hideProgressDialog();
        if (result == 20000) {
            if (enabled) {
                showToastInfo(StringResourceIds.push_push_success, 20000);
            } else {
                showToastInfo(StringResourceIds.push_cancel_push, 20000);
            }
            DMSSThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<String> alarmTypes = new ArrayList<>();
                    boolean isAlarm = false;
                    for (Map.Entry<String, Boolean> abilityMap : map.entrySet()) {
                        if (abilityMap.getValue()) {
                            alarmTypes.add(abilityMap.getKey());
                            isAlarm = true;
                        }
                    }
                    ChannelDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateChannelAlarm(device.getSN(), channelNum, alarmTypes);
                    device.setAlarmSunscription(isAlarm ? "1" : "0");
                    DeviceDao.getInstance(PushCloudConfigActivity.this, AppManager2.getUserProvider().getUsername(3)).updateDevice(device);
                    Intent intent = new Intent();
                    intent.putExtra("deviceId", deviceId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        } else {
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
    }


    /**
     * One list row per root node, read straight from rootNodes.
     */
    private class PushNodeAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PushNodeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public PushNode getItem(int arg0) {
            return rootNodes.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getCount() {
            return rootNodes == null ? 0 : rootNodes.size();
        }

        /**
         * Reuses row views through ItemViewHolder; the icon, state text, arrow, divider and alpha
         * are set on every bind so recycled rows do not keep old values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(LayoutResources.message_module_device_item, null);
                holder = new ItemViewHolder();
                holder.icon = (ImageView) convertView.findViewById(ViewIds.device_icon);
                holder.descText = (TextView) convertView.findViewById(ViewIds.device_item_desc);
                holder.stateText = (TextView) convertView.findViewById(ViewIds.device_state);
                holder.arrowImage = (ImageView) convertView.findViewById(ViewIds.device_arrow);
                holder.lineView = convertView.findViewById(ViewIds.line);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            final PushNode node = rootNodes.get(position);
            // The divider is hidden only under the last row.
            if (position == getCount() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.icon.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText("");
            holder.arrowImage.setVisibility(View.VISIBLE);
            // In single-channel mode outside the SMD layout, motion rows show a check image
            // instead of an arrow and are toggled in place; the image shows whether the row has a
            // checked child with num channelNum.
            if (channelNum != -1 && (device.getDevPlatform() != 2 || !hasAnyAbility("VideoMotionSMD")) &&
                    ("VideoMotion".equals(node.getType()) || "motionDetect".equals(rootNodes.get(position).getType())
                            || "mobileDetect".equals(rootNodes.get(position).getType()))) {
                holder.arrowImage.setImageResource(DrawableRes2.common_body_check_selector);
                if (hasCheckedChannel(node)) {
                    holder.arrowImage.setSelected(true);
                } else {
                    holder.arrowImage.setSelected(false);
                }
                // channelNum is used as a position in the row's children, and the click handler is
                // attached only when that child is enabled.
                if (rootNodes.get(position).getPushItems().get(channelNum).isEnable()) {
                    holder.arrowImage.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            boolean check = false;
                            if ("VideoMotion".equals(node.getType())) {

                            }
                            // Toggles the image, rebuilds the row's checked list with channelNum
                            // added or removed, and applies it as positions to row 0's children.
                            if (v.isSelected()) {
                                check = false;
                                v.setSelected(false);
                            } else {
                                check = true;
                                v.setSelected(true);
                            }

                            ArrayList<Integer> channelList = new ArrayList<Integer>();
                            updateChannelSelection(node, check, channelList);
                            applyCheckedIds(rootNodes.get(0).getPushItems(), channelList);
                        }
                    });
                }
            } else {
                holder.arrowImage.setImageResource(DrawableRes2.devicemanager_arrow_select);
            }
            holder.descText.setText(node.getTitle());
            // The summary lists checked child titles separated by two spaces, e.g. "Cam1  Cam3";
            // the break stops a separator after the last title. In single-channel mode the text is
            // cleared instead.
            List<String> checkStateNames = new ArrayList<String>();
            for (PushNode pushItem : node.getPushItems()) {
                if (pushItem.isChecked()) {
                    checkStateNames.add(pushItem.getTitle());
                }
            }
            if (checkStateNames.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < checkStateNames.size(); i++) {
                    stringBuffer.append(checkStateNames.get(i));
                    if (i == checkStateNames.size() - 1)
                        break;
                    stringBuffer.append("  ");
                }
                if (channelNum != -1) {
                    holder.stateText.setText("");
                } else {
                    holder.stateText.setText(stringBuffer.toString());
                }
            }

            // In single-channel mode, rows whose child at position channelNum is disabled are
            // drawn at half opacity.
            if (channelNum != -1 && (device.getDevPlatform() != 2 || !hasAnyAbility("VideoMotionSMD")) &&
                    channelNum < rootNodes.get(position).getPushItems().size() &&
                    !rootNodes.get(position).getPushItems().get(channelNum).isEnable()) {
                convertView.setAlpha(0.5f);
            } else {
                convertView.setAlpha(1.0f);
            }

            return convertView;
        }

        class ItemViewHolder {
            ImageView icon;
            TextView descText;
            TextView stateText;
            ImageView arrowImage;
            View lineView;
        }

        /**
         * Returns true when a direct child with num channelNum is checked; only the direct
         * children decide the result.
         */
        private boolean hasCheckedChannel(PushNode channelNode) {
            if (channelNode.hasChildren()) {
                for (PushNode pushNode : channelNode.getPushItems()) {
                    if (pushNode.isChecked() && pushNode.getNum() == channelNum) {
                        return true;
                    }
                    hasCheckedChannel(pushNode);
                }
                return false;
            } else {
                return false;
            }
        }

        /**
         * Appends the num of every checked node and descends only into unchecked ones, so a
         * checked node's own children are never visited; a node without children adds nothing.
         */
        public void collectCheckedChannels(PushNode channelNode, ArrayList<Integer> channelList) {
            if (channelNode.hasChildren()) {
                for (PushNode pushNode : channelNode.getPushItems()) {
                    if (pushNode.isChecked()) {
                        channelList.add(pushNode.getNum());
                    } else {
                        collectCheckedChannels(pushNode, channelList);
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Collects the checked nums under node, then removes the first occurrence of channelNum when
     * unchecking or appends it when checking; e.g. [0,2] with channelNum 2 and check false gives
     * [0].
     */
    public void updateChannelSelection(PushNode node, boolean check, ArrayList<Integer> channelList) {
        adapter.collectCheckedChannels(node, channelList);
        if (!check) {
            int idx = -1;
            for (int i = 0; i < channelList.size(); i++) {
                // The (int) cast compares by value rather than by Integer reference.
                if ((int) channelList.get(i) == channelNum) {
                    idx = i;
                    break;
                }
            }
            if (idx != -1) {
                // idx is an int, so remove(int) drops the element at that position.
                channelList.remove(idx);
            }
        } else {
            channelList.add(channelNum);
        }
    }
}
