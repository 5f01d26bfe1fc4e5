package com.mm.android.messagemodule.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CFG_SMART_MOTION_DETECT;
import com.company.NetSDK.NET_IN_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO;
import com.company.NetSDK.NET_IN_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO;
import com.company.NetSDK.NET_OUT_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO;
import com.company.NetSDK.NET_OUT_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO;
import com.company.NetSDK.NET_OUT_FIND_GROUP_INFO;
import com.company.NetSDK.SDK_TSECT;
import com.mm.android.messagemodule.common.PushNode;
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.SoundSpinnerActivity;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.ResetNotificationDialog;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginManager;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mm.db.PushItem;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.PeriodSelectDialog;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.alarm.AlarmChannelTask;

import push.CloudPushManager;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import push.PushIdProvider;
import push.SelectionState;

import app.resources2.DrawableRes2;
import app.layoutids.ArrayResources;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import session.AppManager2;

/**
 * Implements AlarmCallback so AlarmChannelTask can report alarm box channels through onResult, and
 * OnClickListener so one onClick handles the time section, title clear, save and
 * clear-notification views.
 */
public class PushConfigActivity extends BaseMvpFragmentActivity
        implements AlarmChannelTask.AlarmCallback, View.OnClickListener {
    /**
     * Indexed in step with the push_storage_type string array: initStorageNodes pairs the i-th
     * title with the i-th key, and restoreFromPushItems checks storageNodes.get(j) when a stored
     * type equals key j, so both arrays must keep the same order and the resource array must not
     * be longer than three.
     */
    private static final String[] storageStatusKeys = new String[]{"StorageNotExist", "StorageLowSpace", "StorageFailure"};
    /**
     * Root rows shown by PushNodeAdapter. Each root's children are one of the per-type lists
     * below, held by reference, so a change to a root's children also changes that field's list.
     */
    private ArrayList<PushNode> pushNodes;
    private PushNodeAdapter nodeAdapter = null;
    private TextView timeSectionValue;
    private ImageView enableImage;
    private TextView pushTypeText;
    /**
     * Per-type child lists, each filled by its init method from channels. Only the lists whose
     * feature appears in supportedFeatures are built; the others stay null and are never attached
     * to a root.
     */
    private ArrayList<PushNode> videoMotionNodes;
    private ArrayList<PushNode> smartMotionNodes;
    private ArrayList<PushNode> crossLineNodes;
    private ArrayList<PushNode> crossRegionNodes;
    private ArrayList<PushNode> videoLossNodes;
    private ArrayList<PushNode> sceneChangeNodes;
    private ArrayList<PushNode> otherAlarmNodes;
    private ArrayList<PushNode> faceNodes;
    private ArrayList<PushNode> storageNodes;
    private ArrayList<PushNode> videoBlindNodes;
    private ArrayList<PushNode> anatomyTempNodes;
    private ArrayList<PushNode> batteryNodes;
    /**
     * Stored push rows for this device, loaded by restoreFromPushItems and read by
     * restoreCheckedState to decide which nodes start checked.
     */
    private ArrayList<PushItem> pushItems;
    private ListView listView;
    private TextView titleRightText, subSaveButton, clearNotificationButton;
    private View switchOpenLayout;
    private TextView deviceNameText;
    /**
     * Thread that runs the save; onDestroy joins it so the activity is not torn down while the
     * submission is still running.
     */
    private Thread submitThread;
    /**
     * Ids from 1000000 up refer to cloud devices (the cloud row id is deviceId minus 1000000); -1
     * means the intent carried no id.
     */
    private int deviceId;
    private Device device;
    private String[] pushTypeNames;
    /**
     * Comma-joined feature flags from buildSupportedFeatures, tested with contains to decide which
     * optional roots and lists are built.
     */
    private String supportedFeatures;
    /**
     * Number of alarm inputs from the intent, default 0. It sizes the AlarmLocal and AlarmNet
     * child lists and decides whether those two types are offered at all.
     */
    private Integer alarmInCount;
    private boolean supportPushEventSchedule = false;
    private boolean supportRpcPush = false;
    private boolean supportFaceDb = false;
    /**
     * -1 means list mode, where each row opens a selection screen. Any other value is the single
     * channel being configured, and per-channel rows then toggle that one channel in place.
     * readIntentExtras forces -1 when the device has exactly one channel.
     */
    private int channelNum = -1;
    /**
     * Face database groups of the device, passed through the intent; restoreCheckedState looks up
     * group names in it, and it is forwarded to the face selection screens.
     */
    private NET_OUT_FIND_GROUP_INFO faceDbInfo = null;

    /**
     * Push mode labels, in the same order as spinnerItems; selectedIndex indexes both.
     */
    private String[] switchStatusLabels;
    private ArrayList<CommonSpinnerItem> spinnerItems;
    /**
     * Index into switchStatusLabels and spinnerItems. toPushMode turns it into the mode value
     * stored in each PushItem.
     */
    private int selectedIndex;
    private View pushTypeLayout;
    /**
     * Current receive period. Begin and end seconds are parsed from storage but buildTimeSections
     * and savePushReceivePeriod always write end seconds as 59.
     */
    private int beginHour, beginMinute, beginSecond, endHour, endMinute, endSecond;
    private String sunPeriodFirst, sunPeriodSecond;
    /**
     * True when the period runs past midnight; set by initTimeSection when two stored periods
     * exist and by applyTimeSection when start is not before end.
     */
    private boolean overnightSchedule = false;
    /**
     * Posts results from pool threads back to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Records which control opened the last spinner: type 0 for the push mode spinner, type 1 with
     * the row position for a list row. onActivityResult uses it to route the returned selection.
     */
    private SelectionState selectionState;
    private PeriodSelectDialog periodSelectDialog;
    /**
     * Alarm box channel keys and counts reported by AlarmChannelTask in onResult, in matching
     * order; both are sent to PushSelectActivity.
     */
    private ArrayList<Integer> alarmBoxChannels;
    private ArrayList<Integer> alarmBoxChannelCounts;
    private List<Channel> channels;

    /**
     * Selected face database groups keyed by channel number. Filled from stored rows, from the
     * spinner and face selector results, and read again when rows are written on save.
     */
    private HashMap<Integer, ArrayList<FaceDBInfo>> faceDbMap = new HashMap<>();

    /**
     * Per-box channel counts read once from the message provider the first time a checked alarm
     * box is flattened, then reused for the rest of this activity.
     */
    private ArrayList<Integer> alarmBoxCountCache;

    /**
     * True once the cloud device password held on device has been decrypted for AlarmChannelTask.
     */
    private boolean cloudPasswordDecrypted = false;

    /**
     * Runs on a pool thread. The entered password is put on the device before logging in, and the
     * previous one is kept so onPasswordVerified can put it back if the login handle comes back as
     * 0.
     */
    private void verifyPasswordAndReset(String password, ResetNotificationDialog dialog) {
        String devPassWord = device.getPassWord();
        device.setPassWord(password);
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
        mainHandler.post(() -> onPasswordVerified(loginHandle, devPassWord, dialog));
    }

    /**
     * Callback for the reset dialog; it returns null because the callback type expects a Unit
     * result. The confirm value is not compared here: the login attempt with the entered password
     * is the check.
     */
    private Unit resetWithPasswordAsync(ResetNotificationDialog dialog, String password, String v) {
        showProgressDialog();
        DMSSThreadPool.getInstance().execute(() -> verifyPasswordAndReset(password, dialog));
        return null;
    }

    /**
     * Called from pool threads. It picks the cloud or the local login by the 1000000 id split,
     * shows the error text for the handle's error code on the UI thread when the handle is 0, and
     * always returns the handle, so callers must test handle for 0 themselves.
     */
    private LoginHandle loginDevice() {
        LogHelper.d("blue", "Push Device Name:" + device.getDeviceName(), null);
        // Ids from 1000000 on belong to cloud devices
        if (device.getId() >= 1000000) {
            LoginHandle loginCloudHandle = LoginModule.instance().getLoginCloudHandle(device.getCloudDevice(), session.AppManager2.getKeyProvider().getEncryptKey());
            if (loginCloudHandle.handle == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastInfo(session.AppManager2.getMessageProvider().getStringRes(loginCloudHandle.errorCode, PushConfigActivity.this), 0);
                    }
                });
            }
            return loginCloudHandle;
        } else {
            LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
            if (loginHandle.handle == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToastInfo(session.AppManager2.getMessageProvider().getStringRes(loginHandle.errorCode, PushConfigActivity.this), 0);
                    }
                });
            }
            return loginHandle;
        }
    }

    /**
     * Builds the whole node tree off the main thread. Order matters: channels must be loaded
     * before every init method, because they iterate it; initPushNodes attaches the finished
     * lists; restoreFromPushItems needs both the roots and storageNodes and batteryNodes. Only
     * then does the UI step reveal the panels and buttons that initViews hid.
     */
    private void loadDeviceData() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (deviceId >= 1000000) {
                    String userName = session.AppManager2.getAccountProvider().getUsername(3);
                    // The cloud database row id is deviceId minus 1000000, and its serial number
                    // keys the channel lookup.
                    DeviceEntity deviceById = DeviceDao.getInstance(PushConfigActivity.this, userName).getDeviceById(deviceId - 1000000);
                    List<ChannelEntity> channelListBySN = ChannelDao.getInstance(PushConfigActivity.this, userName).getChannelListBySN(deviceById.getSN());
                    channels = new ArrayList<>();
                    for(ChannelEntity entity : channelListBySN){
                        Channel channel = entity.toChannel();
                        channels.add(channel);
                    }

                } else {
                    channels = ChannelManager.instance().getNormalChannelsByDid(deviceId);
                }

                // initOtherAlarmNodes also builds batteryNodes, through buildPushNodes when it
                // reaches the AudioMutation type.
                initVideoMotionNodes();
                initSmartMotionNodes();
                initCrossRegionNodes();
                initCrossLineNodes();
                initSceneChangeNodes();
                initAnatomyTempNodes();
                initOtherAlarmNodes();

                // Optional lists are built only for features listed in supportedFeatures, matching
                // the same checks in initPushNodes, so a root is never given a null list.
                if (supportedFeatures.contains("CamMasking")) {
                    initVideoBlindNodes();
                }
                if (supportedFeatures.contains("Video_Loss")) {
                    initVideoLossNodes();
                }
                if (supportedFeatures.contains("FaceDetect")) {
                    initFaceNodes();
                }
                if (supportedFeatures.contains("HddAlarm")) {
                    initStorageNodes();
                }
                initPushNodes();
                restoreFromPushItems();

                // restoreFromPushItems has just set selectedIndex to 1, so the label and the
                // checked spinner item shown here are always at index 1 after a load.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pushTypeText.setText(switchStatusLabels[selectedIndex]);
                        spinnerItems.get(selectedIndex).isChecked = true;
                        enableImage.setSelected(true);
                        nodeAdapter.notifyDataSetChanged();
                        switchOpenLayout.setVisibility(View.VISIBLE);
                        subSaveButton.setVisibility(View.VISIBLE);
                        clearNotificationButton.setVisibility(View.VISIBLE);
                        hideProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Builds a week of 7 days by 6 time sections for the subscription. Only section 0, or sections
     * 0 and 1 for an overnight period, are filled; the rest stay as freshly built SDK_TSECT
     * objects. Example: 22:30 to 06:15 overnight gives 22:30:00 to 23:59:59 in section 0 and
     * 00:00:00 to 06:15:59 in section 1 for each day.
     */
    private SDK_TSECT[][] buildTimeSections() {

        SDK_TSECT[][] arrEventSchedule = new SDK_TSECT[7][6];
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++)
                arrEventSchedule[i][j] = new SDK_TSECT();
        }
        if (!overnightSchedule) {
            SDK_TSECT s = null;
            for (int i = 0; i < 7; i++) {
                s = arrEventSchedule[i][0];
                s.bEnable = 1;
                s.iBeginHour = beginHour;
                s.iBeginMin = beginMinute;
                // Begin seconds are written as 0 and end seconds as 59, so the whole end minute
                // falls inside the section.
                s.iBeginSec = 0;
                s.iEndHour = endHour;
                s.iEndMin = endMinute;
                s.iEndSec = 59;
            }
        } else {
            // The period passes midnight: split it into two sections per day
            SDK_TSECT s = null;
            for (int i = 0; i < 7; i++) {
                s = arrEventSchedule[i][0];
                s.bEnable = 1;
                s.iBeginHour = beginHour;
                s.iBeginMin = beginMinute;
                s.iBeginSec = 0;
                s.iEndHour = 23;
                s.iEndMin = 59;
                s.iEndSec = 59;
            }
            for (int i = 0; i < 7; i++) {
                s = arrEventSchedule[i][1];
                s.bEnable = 1;
                s.iBeginHour = 0;
                s.iBeginMin = 0;
                s.iBeginSec = 0;
                s.iEndHour = endHour;
                s.iEndMin = endMinute;
                s.iEndSec = 59;
            }
        }
        return arrEventSchedule;
    }

    /**
     * Asks the device whether enabling the function type 7 config on channel 0 would clash with
     * functions already running. It returns true when any returned entry reports at least one
     * clashing function, and false when none does or the query itself fails.
     */
    private boolean isMutexWithSmartMotion(long loginHandle) {
        NET_IN_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO stuIn = new NET_IN_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO();
        stuIn.nChannel = 0;
        stuIn.nPtzPresetNum = 0;
        stuIn.emFuncType = 7;
        NET_CFG_SMART_MOTION_DETECT smartMotion = new NET_CFG_SMART_MOTION_DETECT();
        smartMotion.bEnable = true;
        stuIn.pFuncTypeInfo = smartMotion;
        // The output holds room for two check entries; the loop below walks all of them.
        NET_OUT_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO stuOut = new NET_OUT_DEV_VARIABLE_CAPS_MANAGER_CHECK_START_INFO(2);
        if (INetSDK.QueryDevInfo(loginHandle,
                48,
                stuIn,
                stuOut,
                null,
                3000)) {
            for (DEV_VARIABLE_CARS_MANAGER_FUN_TYPE_INFO funInfo : stuOut.pstuCheckStartInfo) {
                LogHelper.d("blue", "已启用的与请求中FuncType互斥的功能列表,列表数量为=" + funInfo.nMutexFuncTypeNum, null);
                if (funInfo.nMutexFuncTypeNum > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the device for its list of function types and returns true when type 7 is in it, the
     * same type isMutexWithSmartMotion checks. A failed query logs the last SDK error and returns
     * false.
     */
    private boolean hasSmartMotionFuncType(long loginHandle) {
        NET_IN_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO stuIn = new NET_IN_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO();
        NET_OUT_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO stuOut = new NET_OUT_DEV_VARIABLE_CAPS_MANAGER_GET_FUNC_TYPE_LIST_INFO();
        if (INetSDK.QueryDevInfo(loginHandle, 49,
                stuIn, stuOut, null, 5000)) {
            LogHelper.d("blue", "QueryDevInfoGetFuncTypeListInfo success.", null);
            for (int type : stuOut.emFuncTypeList) {
                LogHelper.d("blue", "QueryDevInfoGetFuncTypeListInfo Type = " + type, null);
                if (type == 7) {
                    LogHelper.d("blue", "QueryDevInfoGetFuncTypeListInfo find SMD in ConlictTypeList", null);
                    return true;
                }
            }

        } else {
            LogHelper.d("blue", "QueryDevInfoGetFuncTypeListInfo failed,LastError:" + INetSDK.GetLastError(), null);
        }

        return false;
    }

    /**
     * Sends the subscription and, only when the device accepts it, replaces every stored row for
     * this device with one row per checked leaf, finishing with result code 129. On failure it
     * shows an error and stays open. Either way the device login is released and the progress
     * dialog hidden at the end.
     */
    private void submitPushConfig(long loginHandle, String deviceToken, HashMap<String, ArrayList<Integer>> sub) {
        // A null or empty uid gets a random UUID that is saved with the device, so later
        // subscriptions and the stored rows reuse the same uid.
        if (device.getUid() == null || "".equals(device.getUid())) {
            String uuid = UUID.randomUUID().toString();
            uuid = uuid.trim();
            device.setUid(uuid);
            DeviceManager.instance().updateDevice(this.device);
        }
        for (Iterator it = sub.entrySet().iterator(); it.hasNext(); ) {
            HashMap.Entry entry = (HashMap.Entry) it.next();
            LogHelper.i("blue", "local sub map transfer : " + entry.getKey() + "-" + entry.getValue(), null);
        }

        // The schedule is sent only when the device supports event schedules, and the face
        // database map only when it supports face databases; otherwise null goes in their place.
        if (PushIdProvider.getInstance().subscribe(loginHandle,
                deviceToken,
                500654080L,
                sub, device.getUid(), device.getDeviceName(),
                supportPushEventSchedule ? buildTimeSections() : null, supportFaceDb ? faceDbMap : null)) {
            ArrayList<Integer> deviceIds = new ArrayList<Integer>();
            deviceIds.add(deviceId);

            // All stored rows for the device are deleted first, so nodes the user unchecked
            // disappear; the loops below insert only checked nodes.
            PushManager.instance().delPushByDeviceId(deviceId);
            Iterator pushNodeIterator = pushNodes.iterator();
            while (pushNodeIterator.hasNext()) {
                PushNode pushNodeIdIter = (PushNode) pushNodeIterator.next();
                // The tree has up to three levels below a root (for example Other, then
                // AlarmLocal, then inputs), so checked nodes are collected from whichever level
                // holds leaves; the three branches below do the same work at each depth.
                for (PushNode mBigPushNode : pushNodeIdIter.getPushItems()) {
                    if (mBigPushNode.hasChildren()) {
                        for (PushNode node : mBigPushNode.getPushItems()) {
                            if (node.hasChildren()) {
                                for (PushNode node1 : node.getPushItems()) {
                                    if (node1.isChecked()) {
                                        PushItem pushItem = null;
                                        // Each row expires at the current time plus the same
                                        // offset passed to subscribe.
                                        long expireTime = System.currentTimeMillis() + 500654080L;
                                        // The combined face type is stored as two rows,
                                        // FaceComparision and FaceDetection, both carrying the
                                        // face database list whose key equals the node number, or
                                        // an empty list when face databases are unsupported or
                                        // none is mapped.
                                        if (node1.getType().equals("FaceComparision::FaceDetection")) {
                                            ArrayList<FaceDBInfo> tempArr = new ArrayList<FaceDBInfo>();
                                            if (supportFaceDb) {
                                                for (Map.Entry<Integer, ArrayList<FaceDBInfo>> entry : faceDbMap.entrySet()) {
                                                    if (node1.getNum() == entry.getKey()) {
                                                        tempArr = entry.getValue();
                                                    }
                                                }
                                            }
                                            pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), "FaceComparision", toPushMode(selectedIndex), expireTime);
                                            pushItem.setFaceDBInfo(tempArr);
                                            PushManager.instance().insertPushItem(pushItem);
                                            pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), "FaceDetection", toPushMode(selectedIndex), expireTime);
                                            pushItem.setFaceDBInfo(tempArr);
                                            PushManager.instance().insertPushItem(pushItem);
                                        } else if (node1.getType().equals("SMDType")) {
                                            pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), "SmartMotionHuman", toPushMode(selectedIndex), expireTime);
                                            PushManager.instance().insertPushItem(pushItem);
                                            pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), "SmartMotionVehicle", toPushMode(selectedIndex), expireTime);
                                            PushManager.instance().insertPushItem(pushItem);
                                        } else {
                                            pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), node1.getType(), toPushMode(selectedIndex), expireTime);
                                            PushManager.instance().insertPushItem(pushItem);
                                            // A checked coaxial local alarm also stores a plain
                                            // AlarmLocal row for the same node id.
                                            if (node1.getType().equals("CoaxialAlarmLocal")) {
                                                pushItem = new PushItem(node1.getId(), deviceId, device.getUid(), "AlarmLocal", toPushMode(selectedIndex), expireTime);
                                                PushManager.instance().insertPushItem(pushItem);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (node.isChecked()) {
                                    PushItem pushItem = null;
                                    long expireTime = System.currentTimeMillis() + 500654080L;
                                    if (node.getType().equals("FaceComparision::FaceDetection")) {
                                        ArrayList<FaceDBInfo> tempArr = new ArrayList<FaceDBInfo>();
                                        if (supportFaceDb) {
                                            for (Map.Entry<Integer, ArrayList<FaceDBInfo>> entry : faceDbMap.entrySet()) {
                                                if (node.getNum() == entry.getKey()) {
                                                    tempArr = entry.getValue();
                                                }
                                            }
                                        }
                                        pushItem = new PushItem(node.getId(), deviceId, device.getUid(), "FaceComparision", toPushMode(selectedIndex), expireTime);
                                        pushItem.setFaceDBInfo(tempArr);
                                        PushManager.instance().insertPushItem(pushItem);
                                        pushItem = new PushItem(node.getId(), deviceId, device.getUid(), "FaceDetection", toPushMode(selectedIndex), expireTime);
                                        pushItem.setFaceDBInfo(tempArr);
                                        PushManager.instance().insertPushItem(pushItem);
                                    } else if (node.getType().equals("SMDType")) {
                                        pushItem = new PushItem(node.getId(), deviceId, device.getUid(), "SmartMotionHuman", toPushMode(selectedIndex), expireTime);
                                        PushManager.instance().insertPushItem(pushItem);
                                        pushItem = new PushItem(node.getId(), deviceId, device.getUid(), "SmartMotionVehicle", toPushMode(selectedIndex), expireTime);
                                        PushManager.instance().insertPushItem(pushItem);
                                    } else {
                                        pushItem = new PushItem(node.getId(), deviceId, device.getUid(), node.getType(), toPushMode(selectedIndex), expireTime);
                                        PushManager.instance().insertPushItem(pushItem);
                                        if (node.getType().equals("CoaxialAlarmLocal")) {
                                            pushItem = new PushItem(node.getId(), deviceId, device.getUid(), "AlarmLocal", toPushMode(selectedIndex), expireTime);
                                            PushManager.instance().insertPushItem(pushItem);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (mBigPushNode.isChecked()) {
                            PushItem pushItem = null;
                            long expireTime = System.currentTimeMillis() + 500654080L;
                            if (mBigPushNode.getType().equals("FaceComparision::FaceDetection")) {
                                ArrayList<FaceDBInfo> tempArr = new ArrayList<FaceDBInfo>();
                                if (supportFaceDb) {
                                    for (Map.Entry<Integer, ArrayList<FaceDBInfo>> entry : faceDbMap.entrySet()) {
                                        if (mBigPushNode.getNum() == entry.getKey()) {
                                            tempArr = entry.getValue();
                                        }
                                    }
                                }
                                pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), "FaceComparision", toPushMode(selectedIndex), expireTime);
                                pushItem.setFaceDBInfo(tempArr);
                                PushManager.instance().insertPushItem(pushItem);
                                pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), "FaceDetection", toPushMode(selectedIndex), expireTime);
                                pushItem.setFaceDBInfo(tempArr);
                                PushManager.instance().insertPushItem(pushItem);
                            } else if (mBigPushNode.getType().equals("SMDType")) {
                                pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), "SmartMotionHuman", toPushMode(selectedIndex), expireTime);
                                PushManager.instance().insertPushItem(pushItem);
                                pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), "SmartMotionVehicle", toPushMode(selectedIndex), expireTime);
                                PushManager.instance().insertPushItem(pushItem);
                            } else {
                                pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), mBigPushNode.getType(), toPushMode(selectedIndex), expireTime);
                                PushManager.instance().insertPushItem(pushItem);
                                if (mBigPushNode.getType().equals("CoaxialAlarmLocal")) {
                                    pushItem = new PushItem(mBigPushNode.getId(), deviceId, device.getUid(), "AlarmLocal", toPushMode(selectedIndex), expireTime);
                                    PushManager.instance().insertPushItem(pushItem);
                                }
                            }
                        }
                    }
                }
            }
            // When anatomy temperature was subscribed, a different success message is shown.
            if (sub.containsKey("AnatomyTempDetectToPhone")) {
                showToastInfo(StringResourceIds.anatomytemp_tips, 20000);
            } else {
                showToastInfo(StringResourceIds.push_push_success, 20000);
            }
            Intent resultIntent = new Intent();

            Bundle resultbundle = new Bundle();
            resultbundle.putInt("deviceId", deviceId);
            resultIntent.putExtras(resultbundle);
            setResult(129, resultIntent);
            // The receive period is stored only after a successful subscribe, so a failed save
            // leaves the stored period unchanged.
            savePushReceivePeriod(deviceId);
            this.finish();
        } else {
            showToastInfo(StringResourceIds.push_push_failed, 0);
        }
        LoginManager.instance().release(String.valueOf(deviceId));
        hideProgressDialog();
    }

    /**
     * The right title text clears all check marks through onClick; the back image only finishes,
     * and nothing is saved.
     */
    private void setupTitleBar(View root) {
        View titleLayout = root.findViewById(ViewIds.title_layout);
        TextView titleCenterText = titleLayout.findViewById(ViewIds.title_center);
        titleCenterText.setText(StringResourceIds.web_cos_messageCenter_messageBoxTitle);

        ImageView backButton = titleLayout.findViewById(ViewIds.title_left_image);
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(DrawableRes2.title_btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleRightText = titleLayout.findViewById(ViewIds.title_right_text);
        titleRightText.setText(StringResourceIds.subscribe_clear);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setOnClickListener(this);
    }

    /**
     * One child per channel, carrying the channel id, name, this event type and the channel
     * number; the number is what ends up in the channel list sent to the device. The other
     * per-channel init methods follow the same pattern with their own type.
     */
    private void initVideoBlindNodes() {
        videoBlindNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "VideoBlind", channel.getNum());
            videoBlindNodes.add(node);
        }
    }

    /**
     * The combined face type string is split into two stored types on save and on restore.
     */
    private void initFaceNodes() {
        faceNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "FaceComparision::FaceDetection", channel.getNum());
            faceNodes.add(node);
        }
    }

    private void initVideoMotionNodes() {
        videoMotionNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "VideoMotion", channel.getNum());
            videoMotionNodes.add(node);
        }
    }

    private void initAnatomyTempNodes() {
        anatomyTempNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "AnatomyTempDetectToPhone", channel.getNum());
            anatomyTempNodes.add(node);
        }
    }

    /**
     * Unlike the per-channel lists, this builds two typed children, human and vehicle, each with
     * its own per-channel children, so the smart motion root has grandchildren and opens
     * PushSelectActivity.
     */
    private void initSmartMotionNodes() {
        smartMotionNodes = new ArrayList<PushNode>();
        ArrayList<String> typeList = new ArrayList<String>();
        ArrayList<String> titleList = new ArrayList<String>();

        typeList.add("SmartMotionHuman");
        titleList.add(getString(StringResourceIds.push_type_smartmotionhuman));

        typeList.add("SmartMotionVehicle");
        titleList.add(getString(StringResourceIds.push_type_smartmotionvehicle));

        buildPushNodes(smartMotionNodes, titleList, typeList);
    }

    private void initCrossLineNodes() {
        crossLineNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(),
                    "CrossLineDetection", channel.getNum());
            crossLineNodes.add(node);
        }
    }

    private void initCrossRegionNodes() {
        crossRegionNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "CrossRegionDetection", channel.getNum());
            crossRegionNodes.add(node);
        }
    }

    private void initVideoLossNodes() {
        videoLossNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "VideoLoss", channel.getNum());
            videoLossNodes.add(node);
        }
    }

    private void initSceneChangeNodes() {
        sceneChangeNodes = new ArrayList<PushNode>();
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            PushNode node = new PushNode(channel.getId(), channel.getName(), "VideoAbnormalDetection&SceneChange", channel.getNum());
            sceneChangeNodes.add(node);
        }
    }

    /**
     * Type and title lists are filled in step and paired by index in buildPushNodes, so every type
     * must be added together with its title. AlarmLocal and AlarmNet are offered only when the
     * device has alarm inputs.
     */
    private void initOtherAlarmNodes() {

        otherAlarmNodes = new ArrayList<PushNode>();
        ArrayList<String> typeList = new ArrayList<String>();
        ArrayList<String> titleList = new ArrayList<String>();

        typeList.add("NetMonitorAbort");
        titleList.add(getString(StringResourceIds.push_type_pic_outline));

        typeList.add("TrafficJunction");
        titleList.add(getString(StringResourceIds.vehicle_license_recognition));

        typeList.add("VideoUnFocus");
        titleList.add(getString(StringResourceIds.push_type_unfocus_detection));

        typeList.add("LeftDetection");
        titleList.add(getString(StringResourceIds.push_type_left_detection));

        typeList.add("TakenAwayDetection");
        titleList.add(getString(StringResourceIds.push_type_takenaway_detection));

        typeList.add("MoveDetection");
        titleList.add(getString(StringResourceIds.push_type_quick_move));

        typeList.add("QueueStayDetection");
        titleList.add(getString(StringResourceIds.push_type_queue_stay));

        typeList.add("QueueNumDetection");
        titleList.add(getString(StringResourceIds.push_type_queue_num));

        typeList.add("ParkingDetection");
        titleList.add(getString(StringResourceIds.message_parking_detection));

        typeList.add("WanderDetection");
        titleList.add(getString(StringResourceIds.up_down_check));

        typeList.add("TumbleDetection");
        titleList.add(getString(StringResourceIds.sba_tumble));

        typeList.add("StayDetection");
        titleList.add(getString(StringResourceIds.sba_stay));

        typeList.add("FightDetection");
        titleList.add(getString(StringResourceIds.sba_fight));

        typeList.add("DistanceDetection");
        titleList.add(getString(StringResourceIds.sba_distance));

        typeList.add("ManNumDetection");
        titleList.add(getString(StringResourceIds.sba_man_num));

        typeList.add("HeatImagingTemper");
        titleList.add(getString(StringResourceIds.push_type_temperature));

        typeList.add("FireWarning");
        titleList.add(getString(StringResourceIds.push_type_firewaring));

        typeList.add("BetweenRulesTemperDiffAlarm");
        titleList.add(getString(StringResourceIds.push_type_difference_in_temperature));

        typeList.add("HotSpotWarning");
        titleList.add(getString(StringResourceIds.push_type_hotspot_warning));

        typeList.add("ColdSpotWarning");
        titleList.add(getString(StringResourceIds.push_type_coldspot_warning));

        typeList.add("SmokingDetect");
        titleList.add(getString(StringResourceIds.Smoking_alarm));

        typeList.add("PhoneCallDetect");
        titleList.add(getString(StringResourceIds.Phonecall_alarm));

        typeList.add("SmokeDetection");
        titleList.add(getString(StringResourceIds.visible_smoking_alarm));

        typeList.add("AudioAnomaly");
        titleList.add(getString(StringResourceIds.push_type_audio_detection));

        typeList.add("AudioMutation");
        titleList.add(getString(StringResourceIds.push_type_audio_mutation));

        typeList.add("AlarmIPC");
        titleList.add(getString(StringResourceIds.push_type_pic_outside));

        typeList.add("CoaxialAlarmLocal");
        titleList.add(getString(StringResourceIds.push_type_part_switch));

        typeList.add("CoaxialHighTemperatureAlarm");
        titleList.add(getString(StringResourceIds.push_type_high_temperature_simulate));

        typeList.add("CoaxialLowTemperatureAlarm");
        titleList.add(getString(StringResourceIds.push_type_low_temperature_simulate));

        typeList.add("CoaxialHighHumidityAlarm");
        titleList.add(getString(StringResourceIds.push_type_high_humidity_simulate));

        typeList.add("CoaxialLowHumidityAlarm");
        titleList.add(getString(StringResourceIds.push_type_low_temperature_simulate));

        typeList.add("UnderVoltage");
        titleList.add(getString(StringResourceIds.push_type_under_voltage));

        typeList.add("OverVoltage");
        titleList.add(getString(StringResourceIds.push_type_over_voltage));

        // alarmInCount is unboxed here, and buildPushNodes sizes the alarm input children from the
        // same value.
        if (alarmInCount > 0) {
            typeList.add("AlarmLocal");
            titleList.add(getString(StringResourceIds.AlarmLocal));

            typeList.add("AlarmNet");
            titleList.add(getString(StringResourceIds.push_type_net_alarm));
        }

        typeList.add("AlarmBoxAlarm");
        titleList.add(getString(StringResourceIds.push_type_alarm_box));
        buildPushNodes(otherAlarmNodes, titleList, typeList);
    }

    /**
     * Storage alarms are device-wide: every node carries the first channel's id and number 0, and
     * the keys come from storageStatusKeys by the same index as the titles.
     */
    private void initStorageNodes() {
        storageNodes = new ArrayList<PushNode>();
        String[] strings = getResources().getStringArray(ArrayResources.push_storage_type);
        for (int i = 0; i < strings.length; i++) {
            PushNode node = new PushNode(channels.get(0).getId(), strings[i], storageStatusKeys[i], 0);
            storageNodes.add(node);
        }
    }

    /**
     * Root ids are fixed: 0 motion, 22 smart motion, 23 cross region, 24 cross line, 25 scene
     * change, 1 video blind, 5 storage, 2 face, 26 anatomy temperature, 19 video loss, 27 other.
     */
    private void initPushNodes() {
        pushNodes = new ArrayList<PushNode>();
        PushNode motionNode = new PushNode();
        motionNode.setTitle(getString(StringResourceIds.remote_recotd_type_motion));
        motionNode.setType("VideoMotion");
        motionNode.setId(0);
        motionNode.setPushItems(videoMotionNodes);
        pushNodes.add(motionNode);
        PushNode smartMotionNode = new PushNode();
        smartMotionNode.setTitle(getString(StringResourceIds.web_cos_gateway_warning318));
        smartMotionNode.setType("SMDType");
        smartMotionNode.setId(22);
        smartMotionNode.setPushItems(smartMotionNodes);
        pushNodes.add(smartMotionNode);
        PushNode crossRegionNode = new PushNode();
        crossRegionNode.setTitle(getString(StringResourceIds.push_type_crossregion_detection));
        crossRegionNode.setType("CrossRegionDetection");
        crossRegionNode.setId(23);
        crossRegionNode.setPushItems(crossRegionNodes);
        pushNodes.add(crossRegionNode);
        PushNode crossLineNode = new PushNode();
        crossLineNode.setTitle(getString(StringResourceIds.push_type_crossLine_detection));
        crossLineNode.setType("CrossLineDetection");
        crossLineNode.setId(24);
        crossLineNode.setPushItems(crossLineNodes);
        pushNodes.add(crossLineNode);
        PushNode sceneChangeNode = new PushNode();
        sceneChangeNode.setTitle(getString(StringResourceIds.push_type_scenechange));
        sceneChangeNode.setType("VideoAbnormalDetection&SceneChange");
        sceneChangeNode.setId(25);
        sceneChangeNode.setPushItems(sceneChangeNodes);
        pushNodes.add(sceneChangeNode);
        if (supportedFeatures.contains("CamMasking")) {
            PushNode videoBlindNode = new PushNode();
            videoBlindNode.setTitle(pushTypeNames[1]);
            videoBlindNode.setType("VideoBlind");
            videoBlindNode.setId(1);
            videoBlindNode.setPushItems(videoBlindNodes);
            pushNodes.add(videoBlindNode);
        }
        if (supportedFeatures.contains("HddAlarm")) {
            PushNode storageNode = new PushNode();
            storageNode.setTitle(getResources().getString(StringResourceIds.push_type_disk_alarm));
            storageNode.setType("HDD Alarm");
            storageNode.setId(5);
            storageNode.setPushItems(storageNodes);
            pushNodes.add(storageNode);
        }
        if (supportedFeatures.contains("FaceDetect")) {
            PushNode faceNode = new PushNode();
            faceNode.setTitle(getResources().getString(StringResourceIds.push_type_face_alarm));
            faceNode.setType("FaceComparision::FaceDetection");
            faceNode.setId(2);
            faceNode.setPushItems(faceNodes);
            pushNodes.add(faceNode);
        }
        PushNode anatomyTempNode = new PushNode();
        anatomyTempNode.setTitle(getString(StringResourceIds.push_type_anatomytemp_detect));
        anatomyTempNode.setType("AnatomyTempDetectToPhone");
        anatomyTempNode.setId(26);
        anatomyTempNode.setPushItems(anatomyTempNodes);
        pushNodes.add(anatomyTempNode);
        if (supportedFeatures.contains("Video_Loss")) {
            PushNode videoLossNode = new PushNode();
            videoLossNode.setTitle(getString(StringResourceIds.push_type_alarm_offline));
            videoLossNode.setType("VideoLoss");
            videoLossNode.setId(19);
            videoLossNode.setPushItems(videoLossNodes);
            pushNodes.add(videoLossNode);
        }
        // The other root has no type; its children carry the types, and restore and save handle it
        // through its grandchildren.
        PushNode otherNode = new PushNode();
        otherNode.setTitle(getString(StringResourceIds.push_other_alarm));
        otherNode.setId(27);
        otherNode.setPushItems(otherAlarmNodes);
        pushNodes.add(otherNode);
    }

    /**
     * Two push modes; each spinner item value is its index plus one, while selection results are
     * used as zero-based indexes.
     */
    private void initSpinnerItems() {
        switchStatusLabels = new String[2];
        spinnerItems = new ArrayList<>();
        switchStatusLabels[0] = getString(StringResourceIds.videoPreview);
        switchStatusLabels[1] = getString(StringResourceIds.web_cos_switch_status_video);
        for (int i = 0; i < switchStatusLabels.length; i++) {
            CommonSpinnerItem item = new CommonSpinnerItem(switchStatusLabels[i], i + 1);
            spinnerItems.add(item);
        }
    }

    /**
     * Spinner item values are node ids and the checked state is copied, so the spinner opens with
     * the current selection.
     */
    private ArrayList<CommonSpinnerItem> toSpinnerItems(ArrayList<PushNode> pushNodes) {
        ArrayList<CommonSpinnerItem> spinnerItems = new ArrayList<>();
        for (PushNode node : pushNodes) {
            CommonSpinnerItem item = new CommonSpinnerItem(node.getTitle(), node.getId());
            item.isChecked = node.isChecked();
            spinnerItems.add(item);
        }
        return spinnerItems;
    }

    /**
     * Maps the spinner index to the stored push mode: 0 becomes 2, 1 becomes 0, 2 becomes 1, and
     * anything else 0.
     */
    private int toPushMode(int pushMode) {
        switch (pushMode) {
            case 0:
                return 2;
            case 1:
                return 0;
            case 2:
                return 1;
        }
        return 0;
    }

    /**
     * Low power and solar alarm leaves, both tied to the first channel's id with number 0. They
     * have no children, so on save only their types are sent, with no channel list.
     */
    private void initBatteryNodes() {
        batteryNodes = new ArrayList<>();
        PushNode lowPowerNode = new PushNode();
        lowPowerNode.setTitle(getString(StringResourceIds.push_type_low_power_alarm_kind));
        lowPowerNode.setType("BatteryLowPower");
        lowPowerNode.setId(channels.get(0).getId());
        lowPowerNode.setNum(0);
        PushNode solarNode = new PushNode();
        solarNode.setTitle(getString(StringResourceIds.Solar_alarm));
        solarNode.setType("SCADADevAlarm");
        solarNode.setId(channels.get(0).getId());
        solarNode.setNum(0);
        batteryNodes.add(lowPowerNode);
        batteryNodes.add(solarNode);
    }

    /**
     * Unchecks and then empties each root's child list. Because those lists are the per-type
     * fields themselves, the tree stays empty until loadDeviceData rebuilds it.
     */
    private void clearAllPushItems() {
        for (PushNode rootNode : pushNodes) {
            for (PushNode secondNode : rootNode.getPushItems()) {
                secondNode.setChecked(false);
            }
            rootNode.getPushItems().clear();
        }
    }

    /**
     * Unchecks the first two levels below each root and keeps the tree, so the user can pick again
     * and save.
     */
    private void uncheckAllNodes() {
        for (PushNode rootNode : pushNodes) {
            for (PushNode node : rootNode.getPushItems()) {
                node.setChecked(false);
                if (node.hasChildren()) {
                    for (PushNode node1 : node.getPushItems()) {
                        node1.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Sets the width in dp, converted to pixels; the arrow switches between 34 and 17 dp depending
     * on whether it acts as a checkbox.
     */
    private void setViewWidthDp(View view, float dp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = UIUtils.dp2px(mContext, dp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Reads config 2109 for channel 0, turns on the enable, human and vehicle flags and writes it
     * back. It returns true only when both the read and the write succeed; a failed read or write
     * logs the SDK's last error.
     */
    private boolean enableSmartMotionDetect(long loginHandle) {
        NET_CFG_SMART_MOTION_DETECT smartMotion = new NET_CFG_SMART_MOTION_DETECT();
        if (INetSDK.GetConfig(loginHandle,
                2109,
                0,
                smartMotion,
                5000, null)) {
            LogHelper.d("blue", "bEnable:" + smartMotion.bEnable, null);
            LogHelper.d("blue", "emMotionDetectSensitivityLevel:" + smartMotion.emMotionDetectSensitivityLevel, null);
            LogHelper.d("blue", "bHuman:" + smartMotion.stuMotionDetectObject.bHuman, null);
            LogHelper.d("blue", "bVehicle:" + smartMotion.stuMotionDetectObject.bVehicle, null);
            smartMotion.bEnable = true;
            smartMotion.stuMotionDetectObject.bHuman = true;
            smartMotion.stuMotionDetectObject.bVehicle = true;
            if (INetSDK.SetConfig(loginHandle,
                    2109,
                    0,
                    smartMotion,
                    5000, null, null)) {
                LogHelper.d("blue", "SetConfig success", null);
                return true;
            } else {
                LogHelper.d("blue", "SetConfig failed,LastError:" + INetSDK.GetLastError(), null);
                return false;
            }
        } else {
            LogHelper.d("blue", "GetConfig failed,LastError:" + INetSDK.GetLastError(), null);
        }
        return false;
    }

    /**
     * Creates one typed node per title and fills its children. AlarmNet and AlarmLocal get one
     * child per alarm input, numbered by input index; CoaxialAlarmLocal gets one child per channel
     * plus a USB child; every other type gets one child per channel, numbered by channel number.
     */
    private void buildPushNodes(ArrayList<PushNode> nodes, ArrayList<String> names, ArrayList<String> types) {
        for (int i = 0, length = names.size(); i < length; i++) {
            PushNode node = new PushNode();
            node.setTitle(names.get(i));
            node.setType(types.get(i));
            ArrayList<PushNode> subNodes = new ArrayList<>();
            if (types.get(i).equals("AlarmNet")) {
                for (int id = 0; id < alarmInCount; id++) {
                    Channel channel = null;
                    // With more inputs than channels, the extra inputs reuse the last channel's
                    // id. Example: 4 inputs on 2 channels give inputs 0 and 1 the ids of channels
                    // 0 and 1, and inputs 2 and 3 the id of channel 1.
                    if (id >= channels.size()) {
                        channel = channels.get(channels.size() - 1);
                    } else {
                        channel = channels.get(id);
                    }
                    // Names are numbered from one with two digits, so input index 2 is shown as
                    // 03.
                    String name = getString(StringResourceIds.remote_alarm_in) + " " + String.format(Locale.US, "%02d", id + 1);
                    PushNode subNode = new PushNode(channel.getId(), name, "AlarmNet", id);
                    subNodes.add(subNode);
                }
            } else if (types.get(i).equals("CoaxialAlarmLocal")) {
                // One extra entry after the channels stands for the USB input
                for (int id = 0; id < channels.size() + 1; id++) {
                    if (id == channels.size()) {
                        // The USB child uses -1 for both id and number; restoreCheckedState
                        // matches stored rows with channel id -1 to it.
                        PushNode subNode = new PushNode(-1, "USB", types.get(i), -1);
                        subNodes.add(subNode);
                    } else {
                        Channel channel = channels.get(id);
                        PushNode subNode = new PushNode(channel.getId(), channel.getName(), types.get(i), channel.getNum());
                        subNodes.add(subNode);
                    }
                }
            } else if (types.get(i).equals("AlarmLocal")) {
                for (int id = 0; id < alarmInCount; id++) {
                    Channel channel = null;
                    if (id >= channels.size()) {
                        channel = channels.get(channels.size() - 1);
                    } else {
                        channel = channels.get(id);
                    }
                    String name = pushTypeNames[3] + " " + String.format(Locale.US, "%02d", id + 1);
                    PushNode subNode = new PushNode(channel.getId(), name, "AlarmLocal", id);
                    subNodes.add(subNode);
                }
            } else {
                for (int id = 0; id < channels.size(); id++) {
                    Channel channel = channels.get(id);
                    PushNode subNode = new PushNode(channel.getId(), channel.getName(), types.get(i), channel.getNum());
                    subNodes.add(subNode);
                }

            }
            node.setPushItems(subNodes);
            nodes.add(node);
            // The battery group, id 17, is inserted right after AudioMutation, so it sits at that
            // place in the other alarm list.
            if (types.get(i).equals("AudioMutation")) {
                initBatteryNodes();
                PushNode lowPowerNode = new PushNode();
                lowPowerNode.setTitle(getString(StringResourceIds.push_type_low_power_alarm_title));
                lowPowerNode.setId(17);
                lowPowerNode.setType("BatteryLowPower");
                lowPowerNode.setPushItems(batteryNodes);
                nodes.add(lowPowerNode);
            }
        }
    }

    /**
     * Loads the stored rows for the device and checks matching nodes root by root; storage and
     * battery roots match by type only, and every other root goes through restoreCheckedState. The
     * push mode is then reset to index 1 whatever mode the rows hold.
     */
    private void restoreFromPushItems() {
        pushItems = new ArrayList<PushItem>();
        pushItems = (ArrayList<PushItem>) PushManager.instance().getPushItemsByDid(deviceId);
        for (PushItem item : pushItems) {
            LogHelper.d("blue", "pushItem : type = " + item.getType() + ", channelid = " + item.getChannelId(), null);
        }
        for (int i = 0; i < pushNodes.size(); i++) {
            PushNode node = pushNodes.get(i);
            switch (node.getId()) {
                case 5:
                    for (PushItem item : pushItems) {
                        for (int j = 0; j < storageStatusKeys.length; j++) {
                            if (item.getType().equals(storageStatusKeys[j])) {
                                // Storage rows are matched to nodes by the key index, the same
                                // order initStorageNodes used.
                                storageNodes.get(j).setChecked(true);
                            }
                        }
                    }
                    break;
                case 17:
                    for (PushItem item : pushItems) {
                        if (item.getType().equals("BatteryLowPower")) {
                            batteryNodes.get(0).setChecked(true);
                        }
                        if (item.getType().equals("SCADADevAlarm")) {
                            batteryNodes.get(1).setChecked(true);
                        }
                    }
                    break;
                default:
                    restoreCheckedState(node);
                    break;
            }
        }
        selectedIndex = 1;
    }

    /**
     * Event id 9 marks the push mode spinner and is the only case without the from extra; list
     * rows open with 10. The items are sent as a Serializable list.
     */
    private Bundle buildSpinnerBundle(ArrayList<CommonSpinnerItem> spinnerItems, String title, boolean isMutSelect, int eventId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", spinnerItems);
        bundle.putBoolean("isMutSelect", isMutSelect);
        bundle.putInt("eventId", eventId);
        // The from extra is added for every spinner except the push mode one.
        if (eventId != 9) {
            bundle.putInt("from", 0);
        }
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * The select screen receives the child nodes under data and the given value under eventId; the
     * caller adds the alarm box data and the real channelNum separately.
     */
    private Bundle buildSelectBundle(ArrayList<PushNode> pushNodes, String title, int channelNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", pushNodes);
        bundle.putInt("eventId", channelNum);
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * Must run before initViews, which reads deviceId, the support flags and supportedFeatures.
     * Cloud devices are read from the account's cloud database, local ones from DeviceManager, and
     * a one-channel device is put in list mode.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getInt("deviceId", -1);
            alarmInCount = bundle.getInt("alarmInCount", 0);
            supportPushEventSchedule = bundle.getBoolean("supportPushEventSchedule");
            supportRpcPush = bundle.getBoolean("supportRPCPush");
            supportFaceDb = bundle.getBoolean("supportFaceDB");
            faceDbInfo = (NET_OUT_FIND_GROUP_INFO) bundle.getSerializable("faceDBInfo");
            channelNum = bundle.getInt("channelNum");
        }
        if (deviceId != -1) {
            if (deviceId >= 1000000) {
                // The cloud row is converted to a Device so both kinds share the later login and
                // save code.
                device = DeviceDao.getInstance(this, session.AppManager2.getAccountProvider().getUsername(3)).getDeviceById(deviceId - 1000000).toDevice();
            } else {
                device = DeviceManager.instance().getDeviceByID(deviceId);
            }
        }
        if (device != null && device.getChannelCount() == 1) {
            channelNum = -1;
        }

        selectionState = new SelectionState(0, 0);
        pushTypeNames = getResources().getStringArray(ArrayResources.push_type);
        pushNodes = new ArrayList<PushNode>();
        initSpinnerItems();
        // Features depend only on the app type, not on the device.
        supportedFeatures = buildSupportedFeatures();
    }

    /**
     * Restores the receive period from the device's stored JSON, where sun holds one or two
     * strings of the form H:M:S-H:M:S. One string sets begin and end directly; two mean the period
     * crosses midnight, so begin comes from the first and end from the second. Missing or
     * malformed JSON falls back to the whole day, 00:00-23:59.
     */
    private void initTimeSection() {
        View timeSectionLayout = findViewById(ViewIds.time_section_layout);
        timeSectionLayout.setOnClickListener(this);
        timeSectionLayout.setVisibility(supportPushEventSchedule ? View.VISIBLE : View.GONE);
        timeSectionValue = findViewById(ViewIds.time_section_value);
        String pushReceivePeriod = DeviceManager.instance().getPushReceivePeriod(deviceId);
        if (TextUtils.isEmpty(pushReceivePeriod)) {
            beginHour = 0;
            beginMinute = 0;
            beginSecond = 0;
            endHour = 23;
            endMinute = 59;
            endSecond = 59;
            timeSectionValue.setText("00:00-23:59");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(pushReceivePeriod);
                if (jsonObject.has("sun")) {
                    JSONArray sunArray = jsonObject.getJSONArray("sun");
                    // Stored parts are not zero-padded, for example 8:5:0-17:30:59, so they are
                    // parsed as numbers and padded again for display as 08:05-17:30.
                    if (sunArray.length() == 1) {
                        sunPeriodFirst = sunArray.getString(0);
                        String[] firstArray = sunPeriodFirst.split("-");
                        String[] firstBeginTime = firstArray[0].split(":");
                        String[] firstEndTime = firstArray[1].split(":");
                        beginHour = Integer.valueOf(firstBeginTime[0]);
                        beginMinute = Integer.valueOf(firstBeginTime[1]);
                        beginSecond = Integer.valueOf(firstBeginTime[2]);
                        endHour = Integer.valueOf(firstEndTime[0]);
                        endMinute = Integer.valueOf(firstEndTime[1]);
                        endSecond = Integer.valueOf(firstEndTime[2]);
                        String zeroTime = String.format("%02d", beginHour) + ":" + String.format("%02d", beginMinute)
                                + "-" + String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);

                        timeSectionValue.setText(zeroTime);
                    } else if (sunArray.length() == 2) {
                        overnightSchedule = true;
                        sunPeriodFirst = sunArray.getString(0);
                        sunPeriodSecond = sunArray.getString(1);
                        String[] firstArray = sunPeriodFirst.split("-");
                        String[] secondArray = sunPeriodSecond.split("-");
                        String[] firstBegin = firstArray[0].split(":");
                        beginHour = Integer.valueOf(firstBegin[0]);
                        beginMinute = Integer.valueOf(firstBegin[1]);
                        beginSecond = Integer.valueOf(firstBegin[2]);
                        String[] secondEnd = secondArray[1].split(":");
                        endHour = Integer.valueOf(secondEnd[0]);
                        endMinute = Integer.valueOf(secondEnd[1]);
                        endSecond = Integer.valueOf(secondEnd[2]);
                        String zeroTime = String.format("%02d", beginHour) + ":" + String.format("%02d", beginMinute)
                                + "-" + getResources().getString(StringResourceIds.next_day) + String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);
                        timeSectionValue.setText(zeroTime);
                    }
                    LogHelper.d("blue", "mBeginHour = " + beginHour + ",mBeginMinute = " + beginMinute + ",mBeginSecond = " + beginSecond
                            + ",mEndHour = " + endHour + ",mEndMinute = " + endMinute + ",mEndSecond = " + endSecond, null);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogHelper.d("blue", "initPushSchedule exception", null);
                beginHour = 0;
                beginMinute = 0;
                beginSecond = 0;
                endHour = 23;
                endMinute = 59;
                endSecond = 59;
                timeSectionValue.setText("00:00-23:59");
            }
        }
    }

    /**
     * The save and clear buttons stay hidden until loadDeviceData has built the tree. A device
     * already subscribed loads right away; otherwise the enable image starts the load when tapped.
     */
    private void initViews(View root) {
        setupTitleBar(root);
        subSaveButton = root.findViewById(ViewIds.sub_save_btn);
        subSaveButton.setOnClickListener(this);
        subSaveButton.setVisibility(View.GONE);
        clearNotificationButton = root.findViewById(ViewIds.clear_notification_btn);
        clearNotificationButton.setOnClickListener(this);
        clearNotificationButton.setVisibility(View.GONE);
        switchOpenLayout = root.findViewById(ViewIds.switch_open_layout);
        deviceNameText = root.findViewById(ViewIds.push_config_device_name);
        deviceNameText.setText(StringResourceIds.web_cos_messageCenter_messageBoxTitle);
        enableImage = root.findViewById(ViewIds.push_config_enable_img);
        if (PushManager.instance().isDeviceSubscribed(deviceId)) {
            loadDeviceData();
        }
        enableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped so one tap does not start two loads or two
                // unsubscribes.
                if (UIUtils.isFastDoubleClick()) {
                    return;
                }
                // Turning push off for a subscribed device asks for confirmation and sends a
                // subscription with an empty type map to the device; a device not yet subscribed
                // is only cleared locally.
                if (enableImage.isSelected()) {
                    if (PushManager.instance().isDeviceSubscribed(deviceId)) {
                        new CommonAlertDialog.Builder(PushConfigActivity.this)
                                .setMessage(StringResourceIds.push_delete_push)
                                .setCancelable(false)
                                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        showProgressDialog(getString(StringResourceIds.common_msg_connecting), false);
                                        DMSSThreadPool.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Login runs on the pool thread; a 0 handle ends the
                                                // attempt after loginDevice has shown the error.
                                                LoginHandle loginHandle = loginDevice();
                                                if (loginHandle.handle == 0) {
                                                    hideProgressDialog();
                                                    return;

                                                }
                                                // The phone's device token comes from the message
                                                // provider; without one nothing is sent.
                                                String deviceToken = session.AppManager2.getMessageProvider().getImei(PushConfigActivity.this);
                                                if (deviceToken == null) {
                                                    hideProgressDialog();
                                                    return;
                                                }
                                                // The empty map carries no types, and 1000L takes
                                                // the place of the offset used when saving.
                                                boolean result = PushIdProvider.getInstance().subscribe(loginHandle.handle, deviceToken,
                                                        1000L,
                                                        new HashMap<String, ArrayList<Integer>>(), device.getUid(),
                                                        device.getDeviceName(), null, null);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // On success the local tree and stored rows for the
                                                        // device are removed, the saved alarm input set is
                                                        // replaced with an empty list, and the activity
                                                        // finishes with result code 130.
                                                        if (result) {
                                                            ArrayList<Integer> devList = new ArrayList<Integer>();
                                                            devList.add(deviceId);
                                                            clearAllPushItems();
                                                            PushManager.instance().delPushByDeviceId(deviceId);
                                                            session.AppManager2.getMessageProvider().sendDownloads(PushConfigActivity.this, device.getDeviceName(), new ArrayList<Integer>());
                                                            enableImage.setSelected(false);
                                                            switchOpenLayout.setVisibility(View.GONE);
                                                            subSaveButton.setVisibility(View.GONE);
                                                            clearNotificationButton.setVisibility(View.GONE);
                                                            nodeAdapter.notifyDataSetChanged();
                                                            showToastInfo(StringResourceIds.push_cancel_push, 20000);
                                                            Bundle resultbundle = new Bundle();
                                                            resultbundle.putInt("deviceId", deviceId);
                                                            Intent resultIntent = new Intent();
                                                            resultIntent.putExtras(resultbundle);
                                                            setResult(130, resultIntent);
                                                            PushConfigActivity.this.finish();
                                                        } else {
                                                            showToastInfo(StringResourceIds.push_cancel_push_failed, 0);
                                                        }
                                                        hideProgressDialog();
                                                    }
                                                });
                                                // Release runs on the pool thread right after the UI
                                                // step is posted, so it does not wait for that step.
                                                LoginManager.instance().release(String.valueOf(deviceId));
                                            }
                                        });

                                    }
                                })
                                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        clearAllPushItems();
                        enableImage.setSelected(false);
                        switchOpenLayout.setVisibility(View.GONE);
                        subSaveButton.setVisibility(View.GONE);
                        clearNotificationButton.setVisibility(View.GONE);
                        nodeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Turning push on only builds the tree; nothing reaches the device until the
                    // save button is pressed.
                    showProgressDialog(getString(StringResourceIds.common_msg_wait), false);
                    loadDeviceData();
                }
            }
        });

        pushTypeLayout = root.findViewById(ViewIds.push_config_pushtype_layout);
        pushTypeText = root.findViewById(ViewIds.push_config_pushtype_text);
        pushTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 tells onActivityResult that the result is the push mode.
                selectionState.set(0, 0);
                String title = getResources().getString(StringResourceIds.push_type);
                openCommonSpinnerActivity("", spinnerItems, false, title, 9);
            }
        });
        listView = root.findViewById(ViewIds.common_list);
        nodeAdapter = new PushNodeAdapter(PushConfigActivity.this);
        listView.setAdapter(nodeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 with the position tells onActivityResult which row's children the result
                // belongs to.
                selectionState.set(1, position);
                // In single-channel mode per-channel rows are toggled by their arrow in getView,
                // so a row tap does nothing; the face row with face databases opens the face
                // database selector for that channel.
                if (channelNum != -1) {
                    if ("VideoMotion".equals(pushNodes.get(position).getType()) ||
                            "CrossRegionDetection".equals(pushNodes.get(position).getType()) ||
                            "CrossLineDetection".equals(pushNodes.get(position).getType()) ||
                            "VideoAbnormalDetection&SceneChange".equals(pushNodes.get(position).getType()) ||
                            "VideoBlind".equals(pushNodes.get(position).getType()) ||
                            "AnatomyTempDetectToPhone".equals(pushNodes.get(position).getType()) ||
                            ("FaceComparision::FaceDetection".equals(pushNodes.get(position).getType()) && !supportFaceDb)) {
                        return;
                    } else if (channelNum != -1 && "FaceComparision::FaceDetection".equals(pushNodes.get(position).getType()) && supportFaceDb) {
                        openFaceDbSelector();
                        return;
                    }
                }
                // Rows with grandchildren open PushSelectActivity. The other row first runs
                // AlarmChannelTask, whose onResult opens the screen once alarm box channels are
                // known; rows with one level open a multi-select spinner.
                if (pushNodes.get(position).hasGrandson()) {
                    if (pushNodes.get(position).getId() == 27) {
                        showProgressDialog(StringResourceIds.common_msg_wait, false);
                        if (device.getId() >= 1000000) {
                            // Cloud device passwords are stored encrypted, so the password is
                            // decrypted with the cloud key before the task uses the device; the
                            // decrypted value stays on the device object.
                            if (!cloudPasswordDecrypted) {
                                String password = RalbeRaComponentApi.instance().AesDecrypt256(session.AppManager2.getKeyProvider().getEncryptKey(), device.getPassWord());
                                device.setPassWord(password);
                                cloudPasswordDecrypted = true;
                            }
                            new AlarmChannelTask(device, PushConfigActivity.this).execute();
                        } else {
                            new AlarmChannelTask(device, PushConfigActivity.this).execute();
                        }
                    } else {
                        openPushSelectActivity(pushNodes.get(position).getPushItems(), pushNodes.get(position).getTitle(), 0);
                    }
                } else {
                    openCommonSpinnerActivity(pushNodes.get(position).getType(), toSpinnerItems(pushNodes.get(position).getPushItems()), true, pushNodes.get(position).getTitle(), 10);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
        initTimeSection();
    }

    /**
     * Marks nodes checked from the stored rows, walking the same shapes built by buildPushNodes.
     * Typed grandchildren match rows by channel id and type; alarm inputs come from the favorite
     * or history sets saved for the device name; other second-level nodes match by channel id,
     * with -1 reaching the USB child; plain per-channel roots match on the root type, with face
     * rows also rebuilding the face database map.
     */
    private void restoreCheckedState(PushNode node) {
        String type = node.getType();
        if (node.hasGrandson()) {
            for (PushNode node1 : node.getPushItems()) {
                if (node1.hasGrandson()) {
                    for (PushNode node2 : node1.getPushItems()) {
                        for (int i = 0; i < channels.size(); i++) {
                            Channel channel = channels.get(i);
                            for (PushItem item : pushItems) {
                                // A row matches when its channel id is this channel and its type
                                // is the grandchild's type; the checked node is then looked up by
                                // channel id.
                                if (channel.getId() == item.getChannelId() && item.getType().equals(node2.getType())) {
                                    PushNode node3 = node2.getPushChildByChildId(channel.getId());
                                    if (node3 != null) {
                                        node3.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Local alarm inputs are restored from the favorite set, whose strings are
                    // input numbers, for example 0 and 2 check inputs 01 and 03.
                    if ("AlarmLocal".equals(node1.getType())) {
                        for (int j = 0; j < alarmInCount; j++) {
                            HashSet<String> keys = session.AppManager2.getMessageProvider().loadFavoriteSet(this, device.getDeviceName());
                            if (keys.size() > 0) {
                                for (String key : keys) {
                                    PushNode node4 = node1.getPushChildByChildNum(Integer.valueOf(key));
                                    if (node4 != null) {
                                        node4.setChecked(true);
                                    }
                                }
                            }
                        }
                    } else if ("AlarmNet".equals(node1.getType())) {
                        for (int j = 0; j < alarmInCount; j++) {
                            HashSet<String> keys = session.AppManager2.getMessageProvider().loadHistorySet(this, device.getDeviceName());
                            if (keys.size() > 0) {
                                for (String key : keys) {
                                    PushNode node4 = node1.getPushChildByChildNum(Integer.valueOf(key));
                                    if (node4 != null) {
                                        node4.setChecked(true);
                                    }
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < channels.size(); j++) {
                            Channel channel = channels.get(j);
                            for (PushItem item : pushItems) {
                                // Battery rows check the fixed battery leaves directly and skip
                                // the channel match.
                                if (item.getType().equals("BatteryLowPower")) {
                                    batteryNodes.get(0).setChecked(true);
                                    continue;
                                }
                                if (item.getType().equals("SCADADevAlarm")) {
                                    batteryNodes.get(1).setChecked(true);
                                    continue;
                                }
                                // A channel id of -1 matches regardless of channel, so stored USB
                                // rows find the USB child made with id -1.
                                if ((channel.getId() == item.getChannelId() || item.getChannelId() == -1) && item.getType().equals(node1.getType())) {
                                    PushNode node2 = node1.getPushChildByChildId(item.getChannelId());
                                    if (node2 != null) {
                                        node2.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if ("AlarmLocal".equals(node.getType())) {
                for (int i = 0; i < alarmInCount; i++) {
                    HashSet<String> keys = session.AppManager2.getMessageProvider().loadFavoriteSet(this, device.getDeviceName());
                    if (keys.size() > 0) {
                        for (String key : keys) {
                            PushNode node1 = node.getPushChildByChildNum(Integer.valueOf(key));
                            if (node1 != null) {
                                node1.setChecked(true);
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < channels.size(); i++) {
                    Channel channel = channels.get(i);
                    for (PushItem item : pushItems) {
                        // Both stored face types map back onto the single combined face root.
                        if (item.getType().equals("FaceComparision") ||
                                item.getType().equals("FaceDetection")) {
                            if (channel.getId() == item.getChannelId() && "FaceComparision::FaceDetection".equals(type)) {
                                PushNode node1 = node.getPushChildByChildId(channel.getId());
                                if (node1 != null) {
                                    node1.setChecked(true);
                                    // The face database ids are stored comma-joined, for example
                                    // 1,Stranger gives two entries; each becomes a selected
                                    // FaceDBInfo whose name is looked up in the device's group
                                    // list, with Stranger named from a string resource.
                                    String[] dbIDS = item.getFaceDBIds().split(",");
                                    if (dbIDS.length > 0) {
                                        ArrayList<FaceDBInfo> info = new ArrayList<>();
                                        for (int m = 0; m < dbIDS.length; m++) {
                                            FaceDBInfo faceDBInfo = new FaceDBInfo();
                                            faceDBInfo.setSelected(true);
                                            faceDBInfo.setGroupId(dbIDS[m]);
                                            if (faceDbInfo.nRetGroupNum > 0) {
                                                for (int n = 0; n < faceDbInfo.nRetGroupNum; n++) {
                                                    if (dbIDS[m].equalsIgnoreCase(new String(faceDbInfo.pGroupInfos[n].szGroupId).trim())) {
                                                        faceDBInfo.setGroupName(new String(faceDbInfo.pGroupInfos[n].szGroupName).trim());
                                                    }
                                                    if ("Stranger".equalsIgnoreCase(dbIDS[m])) {
                                                        faceDBInfo.setGroupName(getString(StringResourceIds.common_stranger));
                                                    }
                                                }
                                            } else {
                                                if ("Stranger".equalsIgnoreCase(dbIDS[m])) {
                                                    faceDBInfo.setGroupName(getString(StringResourceIds.common_stranger));
                                                }
                                            }
                                            info.add(faceDBInfo);
                                        }
                                        // Keyed by the node number, the same key submitPushConfig
                                        // uses to look the list up again.
                                        faceDbMap.put(node1.getNum(), info);
                                    }
                                }
                            }
                        } else {
                            if (channel.getId() == item.getChannelId() && item.getType().equals(type)) {
                                PushNode node1 = node.getPushChildByChildId(channel.getId());
                                if (node1 != null) {
                                    node1.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The save, on its own thread: logs in, turns on the device's smart motion detection when smart
     * motion types are subscribed (if the device has it and nothing running clashes with it), then
     * subscribes with the phone's device token.
     */
    private static class PushSubscribeRunnable implements Runnable {
        private final PushConfigActivity activity;
        private final boolean smartMotion;
        private final HashMap<String, ArrayList<Integer>> sub;

        PushSubscribeRunnable(PushConfigActivity activity, boolean smartMotion, HashMap<String, ArrayList<Integer>> sub) {
            this.activity = activity;
            this.smartMotion = smartMotion;
            this.sub = sub;
        }

        @Override
        public void run() {
            LoginHandle loginHandle = activity.loginDevice();
            if (loginHandle.handle == 0) {
                activity.hideProgressDialog();
                return;
            }
            if (smartMotion && activity.hasSmartMotionFuncType(loginHandle.handle) && !activity.isMutexWithSmartMotion(loginHandle.handle)) {
                activity.enableSmartMotionDetect(loginHandle.handle);
            }
            String deviceToken = session.AppManager2.getMessageProvider().getImei(activity);
            if (deviceToken == null) {
                activity.hideProgressDialog();
                return;
            }
            activity.submitPushConfig(loginHandle.handle, deviceToken, sub);
        }
    }

    /**
     * Shows one row per root with its title and a count of checked descendants. In single-channel
     * mode per-channel rows turn the arrow into a checkbox that toggles this channel in place.
     */
    private class PushNodeAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PushNodeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // pushNodes is null until readIntentExtras sets it, and empty until loadDeviceData
            // fills it, so the list can be shown early.
            return (pushNodes == null) ? 0 : pushNodes.size();
        }

        @Override
        public PushNode getItem(int position) {
            return pushNodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(LayoutResources.push_config_message_module_device_item, null);
                viewHolder = new ViewHolder2();
                viewHolder.bigDivider = convertView.findViewById(ViewIds.big_divider);
                viewHolder.icon = convertView.findViewById(ViewIds.device_icon);
                viewHolder.descText = convertView.findViewById(ViewIds.device_item_desc);
                viewHolder.stateText = convertView.findViewById(ViewIds.device_state);
                viewHolder.arrow = convertView.findViewById(ViewIds.device_arrow);
                viewHolder.line = convertView.findViewById(ViewIds.line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            final PushNode node = pushNodes.get(position);
            // Recycled rows keep their old state, so every visible property is reset before this
            // row's values are set.
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("");
            viewHolder.arrow.setVisibility(View.VISIBLE);
            // A wide divider is drawn above the face row and above the other row to separate row
            // groups.
            if ((2 == node.getId()) ||
                    (27 == node.getId())) {
                viewHolder.bigDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bigDivider.setVisibility(View.GONE);
            }
            if (channelNum != -1) {
                // For a single channel these types are toggled in place instead of opening a list
                if ("VideoMotion".equals(pushNodes.get(position).getType()) ||
                        "CrossRegionDetection".equals(pushNodes.get(position).getType()) ||
                        "CrossLineDetection".equals(pushNodes.get(position).getType()) ||
                        "VideoAbnormalDetection&SceneChange".equals(pushNodes.get(position).getType()) ||
                        "VideoBlind".equals(pushNodes.get(position).getType()) ||
                        "AnatomyTempDetectToPhone".equals(pushNodes.get(position).getType()) ||
                        ("FaceComparision::FaceDetection".equals(node.getType()) && !supportFaceDb)) {
                    // In single-channel mode the arrow becomes a checkbox whose state says whether
                    // this channel is checked under this row.
                    viewHolder.arrow.setImageResource(DrawableRes2.common_body_check_selector);
                    setViewWidthDp(viewHolder.arrow, 34f);
                    if (hasSelectedChannel(node)) {
                        viewHolder.arrow.setSelected(true);
                    } else {
                        viewHolder.arrow.setSelected(false);
                    }
                    viewHolder.arrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped root itself receives the new check marks.
                            boolean havaIdea = false;
                            if (v.isSelected()) {
                                v.setSelected(false);
                                havaIdea = false;
                            } else {
                                v.setSelected(true);
                                havaIdea = true;
                            }
                            // The checked channel numbers are gathered, this channel is added or
                            // removed, and applyCheckedIds then uses each number as a child index,
                            // which holds while child i has number i.
                            ArrayList<Integer> checkedNums = new ArrayList<Integer>();
                            toggleNodeSelection(node, havaIdea, checkedNums);
                            applyCheckedIds(node.getPushItems(), checkedNums);
                        }
                    });
                } else {
                    viewHolder.arrow.setImageResource(DrawableRes2.hd_icon_right_arrow);
                    setViewWidthDp(viewHolder.arrow, 17f);
                }
            } else {
                viewHolder.arrow.setImageResource(DrawableRes2.hd_icon_right_arrow);
                setViewWidthDp(viewHolder.arrow, 17f);
            }
            viewHolder.descText.setText(node.getTitle());
            // Checked titles are gathered depth first; only their count is shown, for example
            // three checked channels show 3, and the state is blank in single-channel mode or when
            // nothing is checked.
            ArrayList<String> names = new ArrayList<String>();
            collectCheckedTitles(node, names);
            if (names.size() > 0) {
                StringBuffer text = new StringBuffer();
                for (int i = 0; i < names.size(); i++) {
                    text.append(names.get(i));
                    if (i == names.size() - 1) {
                        break;
                    }
                    text.append("  ");
                }
                if (channelNum != -1) {
                    viewHolder.stateText.setText("");
                } else {
                    viewHolder.stateText.setText("" + names.size());
                }
            }
            return convertView;
        }

        /**
         * A checked child is counted and its own children are not visited; an unchecked child is
         * searched further.
         */
        private void collectCheckedTitles(PushNode node, ArrayList<String> names) {
            if (!node.hasChildren()) {
                return;
            }
            for (PushNode child : node.getPushItems()) {
                if (child.isChecked()) {
                    names.add(child.getTitle());
                } else {
                    collectCheckedTitles(child, names);
                }
            }
        }

        /**
         * Returns true only when a direct child with number channelNum is checked; leaves return
         * false.
         */
        private boolean hasSelectedChannel(PushNode node) {
            if (!node.hasChildren()) {
                return false;
            }
            for (PushNode child : node.getPushItems()) {
                if (child.isChecked() && child.getNum() == channelNum) {
                    return true;
                }
                hasSelectedChannel(child);
            }
            return false;
        }

        /**
         * Same walk as collectCheckedTitles but collects node numbers, which are what
         * applyCheckedIds and toggleNodeSelection work with.
         */
        public void collectCheckedNums(PushNode node, ArrayList<Integer> idList) {
            if (!node.hasChildren()) {
                return;
            }
            for (PushNode child : node.getPushItems()) {
                if (child.isChecked()) {
                    idList.add(child.getNum());
                } else {
                    collectCheckedNums(child, idList);
                }
            }
        }

        /**
         * Holds the row's views so recycled rows skip the lookups.
         */
        class ViewHolder2 {
            View bigDivider;
            ImageView icon;
            TextView descText;
            TextView stateText;
            ImageView arrow;
            View line;
        }
    }

    /**
     * Takes a period formatted HH:MM-HH:MM, sets overnightSchedule and shows it, adding the
     * next-day text before the end when the start is not before the end. Example: 22:30-06:15 is
     * shown as 22:30-, the next-day text and 06:15. Without a dash the whole-day text is shown and
     * the hour fields are left as they are.
     */
    public void applyTimeSection(String time) {
        if (time.contains("-")) {
            String[] timeSection = time.split("-");
            String beginTime = timeSection[0];
            String endTime = timeSection[1];
            String nextString = "";
            if (isStartAfterEnd(beginTime, endTime)) {
                overnightSchedule = true;
                nextString = getResources().getString(StringResourceIds.next_day);
            } else {
                overnightSchedule = false;
            }
            timeSection = new String[]{beginTime, endTime};
            time = timeSection[0] + "-" + nextString + timeSection[1];
        } else {
            time = "00:00-23:59";
        }
        timeSectionValue.setText(time);
    }

    /**
     * Fills checkedNums with the numbers already checked under the node, then removes the first
     * copy of channelNum when unchecking or appends it when checking.
     */
    public void toggleNodeSelection(PushNode node, boolean checked, ArrayList<Integer> checkedNums) {
        nodeAdapter.collectCheckedNums(node, checkedNums);
        if (!checked) {
            int index = -1;
            for (int i = 0; i < checkedNums.size(); i++) {
                if (checkedNums.get(i) == channelNum) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                checkedNums.remove(index);
            }
        } else {
            checkedNums.add(channelNum);
        }
    }

    /**
     * Opens the period picker on the given start and end; the picked values come back through the
     * listener, not through the bundle.
     */
    private void showPeriodSelectDialog(int beginHour, int beginMinute, int endHour, int endMinute, PeriodSelectDialog.PeriodSelectListener listener) {
        periodSelectDialog = new PeriodSelectDialog();
        periodSelectDialog.setPeriodSelectListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("BEGIN_HOUR", beginHour);
        bundle.putInt("BEGIN_MINUTE", beginMinute);
        bundle.putInt("END_HOUR", endHour);
        bundle.putInt("END_MINUTE", endMinute);
        bundle.putString("commonSelectDialogTitle", getResources().getString(StringResourceIds.device_setting_privacy_time_section));
        periodSelectDialog.setArguments(bundle);
        periodSelectDialog.show(getSupportFragmentManager(), "MessagePushTimeSelectDialog");
    }

    /**
     * Called by AlarmChannelTask after the other row was tapped. A nonzero code or an empty result
     * removes the alarm box child from the other list, and that removal lasts until the tree is
     * rebuilt. Reported boxes are kept as key and count lists, their counts saved through
     * queueDownloads, and the select screen opens in every case.
     */
    @Override
    public void onResult(int code, SparseArray<Integer> sparseArray) {
        hideProgressDialog();
        // A blank node stands in when no root has id 27, and the id checks below then skip the
        // removal.
        PushNode otherPushNode = new PushNode();
        for (PushNode node : pushNodes) {
            if (node.getId() == 27) {
                otherPushNode = node;
            }
        }
        if (code != 0) {
            if (otherPushNode.getId() == 27) {
                int boxIndex = -1;
                for (int i = 0; i < otherPushNode.getPushItems().size(); i++) {
                    if ("AlarmBoxAlarm".equals(otherPushNode.getPushItems().get(i).getType())) {
                        boxIndex = i;
                    }
                }
                if (boxIndex != -1) {
                    otherPushNode.getPushItems().remove(boxIndex);
                }
            }
            openPushSelectActivity(otherPushNode.getPushItems(), otherPushNode.getTitle(), 0);
            return;
        }
        // Keys and counts are copied in the same order, so index i of both lists describes the
        // same box.
        alarmBoxChannels = new ArrayList<>();
        alarmBoxChannelCounts = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            alarmBoxChannels.add(sparseArray.keyAt(i));
            alarmBoxChannelCounts.add(sparseArray.valueAt(i));
        }
        if (alarmBoxChannels.size() == 0) {
            if (otherPushNode.getId() == 27) {
                int boxIndex = -1;
                for (int i = 0; i < otherPushNode.getPushItems().size(); i++) {
                    if ("AlarmBoxAlarm".equals(otherPushNode.getPushItems().get(i).getType())) {
                        boxIndex = i;
                    }
                }
                if (boxIndex != -1) {
                    otherPushNode.getPushItems().remove(boxIndex);
                }
            }
        } else {
            session.AppManager2.getMessageProvider().queueDownloads(device.getDeviceName(), this, alarmBoxChannelCounts);
        }
        openPushSelectActivity(otherPushNode.getPushItems(), otherPushNode.getTitle(), 0);
    }

    /**
     * Unchecks every node in the list, then checks the nodes at the given indexes; the values are
     * positions in the list, not ids. For alarm input lists the selection is also saved for the
     * device name, which is where restoreCheckedState reads it back. The list must not be empty,
     * since its first node decides the alarm input case.
     */
    private void applyCheckedIds(ArrayList<PushNode> nodes, ArrayList<Integer> checkedIds) {
        for (PushNode subNode : nodes) {
            subNode.setChecked(false);
        }
        for (Integer id : checkedIds) {
            PushNode subNode = nodes.get(id);
            subNode.setChecked(true);
        }
        if ("AlarmLocal".equals(nodes.get(0).getType())) {
            session.AppManager2.getMessageProvider().sendDownloads(this, device.getDeviceName(), checkedIds);
        }
        nodeAdapter.notifyDataSetChanged();
    }

    /**
     * Request code 148 is handled in onActivityResult; the channelNum argument travels under
     * eventId, and the activity's own channelNum under its own key.
     */
    private void openPushSelectActivity(ArrayList<PushNode> pushNodes, String title, int channelNum) {
        Bundle resultbundle = buildSelectBundle(pushNodes, title, channelNum);
        resultbundle.putIntegerArrayList("AlarmBoxChannels", alarmBoxChannels);
        resultbundle.putIntegerArrayList("AlarmBoxChannelCount", alarmBoxChannelCounts);
        resultbundle.putInt("channelNum", this.channelNum);
        Intent secondActivityIntent = new Intent();
        secondActivityIntent.putExtras(resultbundle);
        secondActivityIntent.setClass(this, com.mm.android.messagemodule.phone.PushSelectActivity.class);
        startActivityForResult(secondActivityIntent, 148);
    }

    /**
     * Request code 118; for the face row with face databases the spinner also gets the device's
     * groups and the current face database map so it can pick groups per channel.
     */
    private void openCommonSpinnerActivity(String nodeType, ArrayList<CommonSpinnerItem> items, boolean isMutSelect, String title, int channelNum) {
        Bundle bundle = buildSpinnerBundle(items, title, isMutSelect, channelNum);
        if (nodeType.equals("FaceComparision::FaceDetection") && supportFaceDb) {
            bundle.putBoolean("isFaceDB", true);
            bundle.putSerializable("faceDBInfo", faceDbInfo);
            bundle.putSerializable("mapFaceDBList", faceDbMap);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, SoundSpinnerActivity.class);
        startActivityForResult(intent, 118);
    }

    /**
     * Returns the inflated layout, the first child of the content frame, so findViewById in
     * initViews searches that layout.
     */
    public View getContentRootView(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initPresenter() {

    }

    /**
     * Routes results by request code: 118 from the spinner, 148 from the select screen, 216 from
     * the face database selector. The tree is rebuilt first when it is empty, so the position
     * lookups below have roots to index.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (pushNodes == null || pushNodes.size() == 0) {
            initPushNodes();
        }
        if (requestCode == 118 && resultCode == RESULT_OK) {
            ArrayList<Integer> checkedIds = data.getIntegerArrayListExtra("item_selected_ids");
            switch (selectionState.getType()) {
                // Push mode spinner: the first returned index becomes the checked item, the label
                // and selectedIndex.
                case 0:
                    int index = checkedIds.get(0);
                    for (CommonSpinnerItem item : spinnerItems) {
                        item.isChecked = false;
                    }
                    spinnerItems.get(index).isChecked = true;
                    pushTypeText.setText(switchStatusLabels[index]);
                    selectedIndex = index;
                    break;
                // Row spinner: the returned indexes are applied to that row's children.
                case 1:
                    ArrayList<PushNode> subNodes = pushNodes.get(selectionState.getPosition()).getPushItems();
                    applyCheckedIds(subNodes, checkedIds);
                    break;
            }
            // The face spinner also returns its edited face database map, which replaces the
            // current one.
            if (data.getBooleanExtra("isFaceDB", false)) {
                faceDbMap = (HashMap<Integer, ArrayList<FaceDBInfo>>) data.getSerializableExtra("mapFaceDBList");
            }
        } else if (requestCode == 148 && resultCode == RESULT_OK) {
            ArrayList<PushNode> pushItems = (ArrayList<PushNode>) data.getSerializableExtra("data");
            PushNode node = pushNodes.get(selectionState.getPosition());
            // The returned child list replaces the row's children.
            node.setPushItems(pushItems);
            nodeAdapter.notifyDataSetChanged();
            // For the other row, checked local inputs are saved through sendDownloads and checked
            // network inputs passed to deleteDownloads, both keyed by the device name.
            if (pushItems != null && node.getId() == 27) {
                ArrayList<Integer> deleteList = new ArrayList<>();
                ArrayList<Integer> addList = new ArrayList<>();
                for (PushNode localPushNode : pushItems) {
                    if ("AlarmLocal".equals(localPushNode.getType())) {
                        for (PushNode favoriteNode : localPushNode.getPushItems()) {
                            if (favoriteNode.isChecked()) {
                                addList.add(favoriteNode.getNum());
                            }
                        }
                    } if ("AlarmNet".equals(localPushNode.getType())) {
                        for (PushNode favoriteNode : localPushNode.getPushItems()) {
                            if (favoriteNode.isChecked()) {
                                deleteList.add(favoriteNode.getNum());
                            }
                        }
                    }
                }
                session.AppManager2.getMessageProvider().sendDownloads(this, device.getDeviceName(), addList);
                session.AppManager2.getMessageProvider().deleteDownloads(this, device.getDeviceName(), deleteList);
            }
        } else if (requestCode == 216 && resultCode == RESULT_OK) {
            ArrayList<FaceDBInfo> faceDBInfoList = (ArrayList<FaceDBInfo>) data.getSerializableExtra("faceDBInfoList");
            int selectedChannelNum = data.getIntExtra("channelNum", channelNum);
            boolean addId = false;
            if (faceDBInfoList.size() > 0) {
                addId = true;
            }
            faceDbMap.put(selectedChannelNum, faceDBInfoList);
            ArrayList<Integer> checkedIds = new ArrayList<Integer>();

            PushNode node = pushNodes.get(selectionState.getPosition());
            toggleNodeSelection(node, addId, checkedIds);


            applyCheckedIds(node.getPushItems(), checkedIds);

        }
    }

    /**
     * Dispatches clicks from the time section, the title clear text, the save button and the clear
     * notification button.
     */
    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == ViewIds.time_section_layout) {
            showTimeSectionDialog();
        } else if (clickId == ViewIds.title_right_text) {
            uncheckAllNodes();
            nodeAdapter.notifyDataSetChanged();
        } else if (clickId == ViewIds.sub_save_btn) {
            if(UIUtils.isFastDoubleClick()) {
                return;
            }
            // Collects the checked types, then splits combined keys: the face key's channel list
            // is copied to FaceComparision and FaceDetection and removed, and when an SMDType key
            // is present both human and vehicle keys are set to its list, and it is then removed.
            boolean needAddFaceDetectionType = false;
            boolean needAddSmartMotionDetectionType = false;
            HashMap<String, ArrayList<Integer>> map = collectCheckedPushTypes();
            for (HashMap.Entry<String, ArrayList<Integer>> entry : map.entrySet()) {
                LogHelper.i("blue", "local sub map : " + entry.getKey() + "-" + entry.getValue(), null);
                if (entry.getKey().equals("FaceComparision::FaceDetection")) {
                    needAddFaceDetectionType = true;
                } else if (entry.getKey().equals("SMDType")
                        || entry.getKey().equals("SmartMotionHuman")
                        || entry.getKey().equals("SmartMotionVehicle")) {
                    needAddSmartMotionDetectionType = true;
                }
            }
            if (needAddFaceDetectionType) {
                map.put("FaceComparision", map.get("FaceComparision::FaceDetection"));
                map.put("FaceDetection", map.get("FaceComparision::FaceDetection"));
                map.remove("FaceComparision::FaceDetection");
            }
            if (needAddSmartMotionDetectionType && map.containsKey("SMDType")) {
                map.put("SmartMotionHuman", map.get("SMDType"));
                map.put("SmartMotionVehicle", map.get("SMDType"));
                map.remove("SMDType");
            }
            // With nothing checked, no progress dialog and no thread are started.
            if (map.size() == 0) {
                showToastInfo(StringResourceIds.push_no_data, 0);
                return;
            }
            showProgressDialog(getString(StringResourceIds.common_msg_wait), false);
            final HashMap<String, ArrayList<Integer>> finalMap = map;
            final boolean isSmartMotionDetectionType = needAddSmartMotionDetectionType;
            // The map and the smart motion flag are handed to PushSubscribeRunnable on its own
            // thread, kept in submitThread so onDestroy can wait for it.
            submitThread = new Thread(new PushSubscribeRunnable(this, isSmartMotionDetectionType, finalMap));
            submitThread.start();
        }else if(clickId == ViewIds.clear_notification_btn) {
            // Clearing notifications first asks for the device password, which
            // resetWithPasswordAsync checks by logging in.
            ResetNotificationDialog dialog = new ResetNotificationDialog();
            dialog.setOnConfirmCallback((dialog1, password, confirmPassword)->{
                return resetWithPasswordAsync(dialog1, password, confirmPassword);
            });
            dialog.show(getSupportFragmentManager(), "reset_dialog");
        }
    }

    /**
     * Extras must be read before the views, because initViews uses deviceId and the support flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_push_config_layout);
        readIntentExtras();
        initViews(getContentRootView(this));
    }

    /**
     * Runs on the main thread after the clear call returns, then closes the screen.
     */
    private void onSaveSuccess() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.common_msg_save_cfg_success);
        finish();
    }

    /**
     * Runs on a pool thread; the clear call is made with the verified login handle and the result
     * screen steps are posted back to the main thread.
     */
    private void clearNotificationAndFinish(LoginHandle handle) {
        CloudPushManager.getInstance().clearNotification(handle.handle);
        LoginManager.instance().release(String.valueOf(deviceId));
        mainHandler.post(()-> onSaveSuccess());
    }

    private void clearNotificationAsync(LoginHandle handle, CommonAlertDialog dialog, int which) {
        showProgressDialog();
        DMSSThreadPool.getInstance().execute(()->clearNotificationAndFinish(handle));
    }

    /**
     * A 0 handle means the password failed: the old password is put back and the dialog stays open
     * with an error. Otherwise the dialog closes and a confirmation asks before clearing.
     */
    private void onPasswordVerified(LoginHandle handle, String oldPassword, ResetNotificationDialog dialog) {
        hideProgressDialog();
        if(handle.handle == 0) {
            device.setPassWord(oldPassword);
            dialog.setErrorTip(StringResourceIds.common_tool_please_input_pwd_error_tip);
        }else {
            dialog.dismiss();
            new CommonAlertDialog.Builder(this)
                    .setMessage(StringResourceIds.device_setting_clear_notification_tip)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm, (dialog1, which)->{
                        clearNotificationAsync(handle, dialog1, which);
                    })
                    .setNegativeBtnTextColor(getResources().getColor(ColorRes.color_common_level2_text))
                    .setNegativeButton(StringResourceIds.common_cancel, (dialog1, which)->{
                        dialog1.dismiss();
                        DMSSThreadPool.getInstance().execute(()->LoginManager.instance().release(String.valueOf(deviceId)));
                    })
                    .setCancelable(false).show();
        }
    }

    /**
     * The picker starts from the current period. Confirming stores only hours and minutes; the
     * seconds keep their previous values.
     */
    private void showTimeSectionDialog() {
        PeriodSelectDialog.PeriodSelectListener listener = new PeriodSelectDialog.PeriodSelectListener() {
            @Override
            public void onPeriodConfirm(int beginHour, int beginMinute, int endHour, int endMinute,
                                        BaseDialogFragment dialog) {
                PushConfigActivity.this.beginHour = beginHour;
                PushConfigActivity.this.beginMinute = beginMinute;
                PushConfigActivity.this.endHour = endHour;
                PushConfigActivity.this.endMinute = endMinute;
                String time = String.format("%02d", beginHour) + ":" + String.format("%02d", beginMinute) + "-" + String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);
                LogHelper.d("blue", "onPeriodConfirm time；" + time, null);
                applyTimeSection(time);
                dialog.dismiss();
            }
        };

        showPeriodSelectDialog(beginHour, beginMinute, endHour, endMinute, listener);
    }

    /**
     * Waiting for the submit thread blocks the main thread until the submission ends.
     */
    @Override
    protected void onDestroy() {
        if (submitThread != null && submitThread.isAlive()) {
            try {
                submitThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns true when the start is at or after the end, which means the period crosses midnight.
     * Examples: 22:30 and 06:15 give true, 08:00 and 08:00 give true, 08:00 and 08:01 give false.
     */
    public boolean isStartAfterEnd(String startTime, String endTime) {
        String[] arr = startTime.split(":");
        String[] arr1 = endTime.split(":");
        int h1 = Integer.parseInt(arr[0]);
        int m1 = Integer.parseInt(arr[1]);
        int h2 = Integer.parseInt(arr1[0]);
        int m2 = Integer.parseInt(arr1[1]);
        if (h1 > h2) {
            return true;
        }
        return h1 == h2 && m1 >= m2;
    }

    /**
     * Flattens the checked nodes into event type to channel numbers. Storage and battery roots put
     * types with no list; roots with grandchildren use their children's types; single-level roots
     * use the root type. Example: VideoMotion with channels numbered 0 and 2 checked gives
     * VideoMotion mapped to 0 and 2. Types with nothing checked are left out.
     */
    private HashMap<String, ArrayList<Integer>> collectCheckedPushTypes() {
        HashMap<String, ArrayList<Integer>> map = new HashMap<String, ArrayList<Integer>>();
        for (PushNode rootNode : pushNodes) {
            ArrayList<PushNode> secondNodeIdIter = rootNode.getPushItems();
            if (rootNode.getId() == 5) {
                for (PushNode secondNode : secondNodeIdIter) {
                    if (secondNode.isChecked()) {
                        map.put(secondNode.getType(), null);
                    }
                }
            } else if (rootNode.getId() == 17 || rootNode.getId() == 20) {
                for (PushNode secondNode : secondNodeIdIter) {
                    if (secondNode.isChecked()) {
                        map.put(secondNode.getType(), null);
                    }
                }
            } else {
                if (rootNode.hasGrandson()) {
                    for (PushNode secondNode : secondNodeIdIter) {
                        ArrayList<Integer> channelIds = new ArrayList<Integer>();
                        ArrayList<PushNode> thirdNodes = secondNode.getPushItems();
                        // Second-level nodes without a type are grouping nodes, so the types come
                        // from the level below.
                        if (secondNode.getType() == null) {
                            if (secondNode.hasGrandson()) {
                                for (PushNode thirdNode : thirdNodes) {
                                    ArrayList<Integer> tmpIds = new ArrayList<Integer>();
                                    for (PushNode node : thirdNode.getPushItems()) {
                                        if (node.isChecked()) {
                                            tmpIds.add(node.getNum());
                                        }
                                    }
                                    if (tmpIds.size() > 0) {
                                        map.put(thirdNode.getType(), tmpIds);
                                    }
                                }
                            }
                        } else {
                            if (secondNode.getId() == 17) {
                                for (PushNode node : thirdNodes) {
                                    if (node.isChecked()) {
                                        map.put(node.getType(), null);
                                    }
                                }
                            } else if (secondNode.getType().equals("AlarmBoxAlarm")) {
                                // Each alarm box covers a block of channels, sized by its saved channel count
                                for (PushNode node : thirdNodes) {
                                    if (node.isChecked()) {
                                        if (alarmBoxCountCache == null) {
                                            alarmBoxCountCache = session.AppManager2.getMessageProvider().getSavedIds(device.getDeviceName(), this);
                                        }
                                        if (alarmBoxCountCache != null && node.getNum() < alarmBoxCountCache.size()) {
                                            // Each box covers a block of consecutive channels
                                            // sized by its count: box number 1 with count 8 adds
                                            // channels 8 through 15. Boxes whose number has no
                                            // saved count add nothing.
                                            for (int i = node.getNum() * alarmBoxCountCache.get(node.getNum()); i < (node.getNum() + 1) * alarmBoxCountCache.get(node.getNum()); i++) {
                                                channelIds.add(i);
                                            }
                                        }
                                    }
                                }
                                if (channelIds.size() > 0) {
                                    map.put(secondNode.getType(), channelIds);
                                }
                            } else {
                                for (PushNode node : thirdNodes) {
                                    if (node.isChecked()) {
                                        channelIds.add(node.getNum());
                                    }
                                }
                                if (channelIds.size() > 0) {
                                    map.put(secondNode.getType(), channelIds);
                                }
                            }

                        }
                    }
                } else {
                    ArrayList<Integer> channelIds = new ArrayList<Integer>();
                    for (PushNode secondNode : secondNodeIdIter) {
                        if (secondNode.isChecked()) {
                            channelIds.add(secondNode.getNum());
                        }
                    }
                    if (channelIds.size() > 0) {
                        map.put(rootNode.getType(), channelIds);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Builds the feature list from the app type alone. Full-feature types get every flag; the lite
     * types get the same set without SolarAlarm; any other type gets an empty string, so no
     * optional roots are built.
     */
    public static String buildSupportedFeatures() {
        StringBuilder result = new StringBuilder();
        String productType = String.valueOf(session.AppManager2.getAppProvider().getAppType());
        if ("Plus".equals(productType)
                || "EasyViewerPlus".equals(productType)
                || "Pad".equals(productType)
                || "PadLite".equals(productType)
                || session.AppManager2.getAppProvider().isFullFeatureVersion()) {
            result.append("IVS,");
            result.append("ThermalImage,");
            result.append("CamMasking,");
            result.append("Defocus,");
            result.append("FaceDetect,");
            result.append("AudioDetect,");
            result.append("HddAlarm,");
            result.append("VoltageTest,");
            result.append("NetworkAlarm,");
            result.append("SensorAlarm,");
            result.append("LowPowerAlarm,");
            result.append("SolarAlarm,");
            result.append("SBA,");
            result.append("TrafficJunction,");
        } else if ("Lite".equals(productType) || "EasyViewerLite".equals(productType)) {
            result.append("IVS,");
            result.append("ThermalImage,");
            result.append("CamMasking,");
            result.append("Defocus,");
            result.append("FaceDetect,");
            result.append("AudioDetect,");
            result.append("HddAlarm,");
            result.append("VoltageTest,");
            result.append("NetworkAlarm,");
            result.append("SensorAlarm,");
            result.append("LowPowerAlarm,");
            result.append("SBA,");
            result.append("TrafficJunction,");
        }
        return result.toString();
    }

    /**
     * The positive button's handler does nothing.
     */
    protected void showAlertDialog(int resMessage, int resPositive) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(resMessage));
        builder.setPositiveButton(getString(resPositive), new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {

            }
        }).show();
    }

    @Override
    protected void initLayout() {
    }

    /**
     * Request code 216; the selector gets the channel being edited, the device's groups and the
     * current map, and returns the chosen groups for that channel.
     */
    private void openFaceDbSelector() {
        Intent intent = new Intent();
        intent.putExtra("channelNum", this.channelNum);
        intent.putExtra("faceDBInfo", this.faceDbInfo);
        intent.putExtra("mapFaceDBList", faceDbMap);
        intent.setClass(this, FaceDBSpinnerActivity.class);
        startActivityForResult(intent, 216);
    }

    /**
     * Saves the period as JSON with the same list for all seven days, matching the way
     * buildTimeSections repeats one day. Parts are written without zero padding and the end always
     * has 59 seconds. Example: 22:30 to 06:15 is saved as 22:30:0-23:59:59 and 0:0:0-6:15:59,
     * which initTimeSection reads back as an overnight period.
     */
    private void savePushReceivePeriod(int deviceId) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // The same test as isStartAfterEnd, applied to the stored fields: a start at or after
            // the end splits the period at midnight.
            if ((beginHour > endHour) || ((beginHour == endHour) && (beginMinute >= endMinute))) {
                String firstTime = beginHour + ":" + beginMinute + ":" + beginSecond + "-" + 23 + ":" + 59 + ":" + 59;
                String nextTime = 0 + ":" + 0 + ":" + 0 + "-" + endHour + ":" + endMinute + ":" + 59;
                jsonArray.put(firstTime);
                jsonArray.put(nextTime);
            } else {
                String todayTime = beginHour + ":" + beginMinute + ":" + beginSecond + "-" + endHour + ":" + endMinute + ":" + 59;
                jsonArray.put(todayTime);
            }
            jsonObject.put("sun", jsonArray);
            jsonObject.put("mon", jsonArray);
            jsonObject.put("tue", jsonArray);
            jsonObject.put("wed", jsonArray);
            jsonObject.put("thu", jsonArray);
            jsonObject.put("fri", jsonArray);
            jsonObject.put("sat", jsonArray);
            LogHelper.d("blue", jsonObject.toString(), null);
            DeviceManager.instance().updatePushReceivePeriod(deviceId, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
