/*
 * Builds and caches the device lists that the device screens show: local devices, cloud devices,
 * alarm-box parts, and preview channel layouts. It also runs remote device calls off the calling
 * thread through RxThread, and each result comes back to a Handler as a Message with a numeric
 * what code. The list of pinned devices is shared state in topDevices. The constructors fill it in
 * the background, setTopDevices replaces it, saveTopDevices persists it, and the sort methods read
 * it to move matching devices to the front. Most store writes go through DAOs opened per call for
 * the current account name, so each update reads or writes the database at that moment. Several
 * methods also edit the Device or DeviceEntity objects they receive, so the caller sees those
 * changes.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.CFG_COMMGLOBAL_INFO;
import com.company.NetSDK.CFG_SCENE_INFO;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_GET_WIRELESS_DEVICE_STATE;
import com.company.NetSDK.NET_WIRELESS_DEVICE_INFO;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicebase.helper.AlarmBoxHelper;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter2;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.ChangeVTHDefenceStateResult;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cache.DeviceAbilityCache;
import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginParams;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.cloud.db.dao.MemoryDoorPreviewDao;
import com.mm.android.mobilecommon.cloud.db.dao.MemoryPreviewDao;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryDoorPreviewEntity;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryPreviewEntity;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.SetPrivacyModeBean;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.stream.ChannelStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.db.MemoryChannel;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import cloud.CloudStateHelper;
import session.AppManager;
import logging.AppLogger;
import alarm.AlarmInfo;
import alarm.AlarmPartManager;
import memory.MemoryChannelManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceModel3 implements DeviceModel2 {

    /**
     * Pinned devices in saved order. The sort methods read it, saveTopDevices writes it back
     * whole, and loadTopDevices replaces it from a worker thread. Until that load finishes, it is
     * the empty list made by the constructor.
     */
    volatile List<Device> topDevices;
    /**
     * Set only by the all branch of getDevicesByType2. It counts the real cloud devices and leaves
     * out the placeholder entries with ids -1 and -2.
     */
    int cloudDeviceCount = 0;

    /**
     * Application context, used to open every DAO and manager in this class.
     */
    Context context;
    /**
     * Runs every BaseRxOnSubscribe task in this class. Some calls use createThread and others
     * createThreadWithThreadPool, so tasks do not all share one executor.
     */
    RxThread rxThread;


    /**
     * Starts an asynchronous reload of topDevices. A sort that runs right after construction may
     * still see the empty list.
     */
    public DeviceModel3() {
        topDevices = new ArrayList<>();
        context = AppManager.getAppProvider().getAppContext();
        rxThread = new RxThread();
        loadTopDevices();
    }

    /**
     * Passing false skips the background load, which leaves topDevices empty until setTopDevices
     * or loadTopDevices supplies it.
     */
    public DeviceModel3(boolean loadTopDevices) {
        topDevices = new ArrayList<>();
        context = AppManager.getAppProvider().getAppContext();
        rxThread = new RxThread();
        if (loadTopDevices) {
            loadTopDevices();
        }
    }

    /**
     * Writes a privacy toggle into the local channel rows and returns the first channel of the
     * device, or null when the device has no channels. When the device row exists but lacks the
     * CloseCamera ability, it returns null and writes nothing. When the device row is missing, the
     * ability check is skipped. The integer parameter only carries the Observable trigger value.
     */
    private ChannelEntity updateCameraStatus(final String deviceSN, final String mStatus, Integer integer) {
        DeviceEntity deviceEntity = getDeviceBySn(deviceSN);
        if (deviceEntity != null) {
            // A null return here makes sendChannelMessage post nothing, so the caller gets no
            // reply for an unsupported device.
            if (!deviceEntity.hasAbility("CloseCamera")) {// 该设备不支持隐私遮蔽
                return null;
            }
        }
        // Channels are stored per account, so the DAO is opened with the current account name each
        // time.
        ChannelDao channelDao = ChannelDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        List<ChannelEntity> channelEntityList = channelDao.getChannelListBySN(deviceSN);
        ChannelEntity channelEntity = null;
        // With no channel rows, the method returns null and nothing is written.
        if (channelEntityList != null && channelEntityList.size() > 0) {
            channelEntity = channelEntityList.get(0);
            // The action maps to the stored status in reverse: "closeCamera" stores cameraStatus
            // "on", meaning privacy is active. Any other action, for example "openCamera", stores
            // "off".
            boolean isPrivate = "closeCamera".equals(mStatus);
            // Both branches return the first channel. Dual-eye devices also get every other
            // channel updated to the same status.
            if (DeviceEntityExtensionKt.isDualEye(deviceEntity)) {
                // 双目设备遍历所有通道修改状态
                for (ChannelEntity channel : channelEntityList) {
                    channel.setCameraStatus(isPrivate ? "on" : "off");
                    channelDao.updateChannel(channel);
                }
            } else {
                // 非双目设备正常切换通道
                channelEntity.setCameraStatus(isPrivate ? "on" : "off");
                channelDao.updateChannel(channelEntity);
            }
        }
        return channelEntity;
    }

    /**
     * Runs on the main thread as the subscriber of changeCameraStatus. A null channel, meaning no
     * channels or no privacy ability, sends no message.
     */
    private static void sendChannelMessage(Handler handler, ChannelEntity channelEntity) {
        if (channelEntity != null) {
            handler.obtainMessage(9019, channelEntity).sendToTarget();
        }
    }

    /**
     * Copies nine status fields from the ARC reply into the in-memory cloud entity. Each field is
     * also persisted by SN through its save method, so the list object and the store hold the same
     * values. It returns the same Device instance it was given, which queryArcDeviceInfos adds to
     * its result list. Each save opens its own DAO, so this is nine separate store updates.
     */
    private Device updateCloudDeviceState(Device device, ArcDeviceInfo arcDeviceInfo) {
        DeviceEntity deviceEntity = device.getCloudDevice();
        // 电池电量
        deviceEntity.setBatteryPercent(arcDeviceInfo.getBatteryPercent());
        // saveBatteryPercent takes an Integer, so a null battery value is passed on to the DAO as
        // is.
        saveBatteryPercent(deviceEntity.getSN(), arcDeviceInfo.getBatteryPercent());

        // 以太网
        deviceEntity.setEthState(arcDeviceInfo.getEthState());
        saveEthState(deviceEntity.getSN(), arcDeviceInfo.getEthState());

        // Wi-Fi
        deviceEntity.setWifiState(arcDeviceInfo.getWifiState());
        saveWifiState(deviceEntity.getSN(), arcDeviceInfo.getWifiState());

        // 当前入网方式
        deviceEntity.setCurrIntoNet(arcDeviceInfo.getCurrIntoNet());
        saveCurrIntoNet(deviceEntity.getSN(), arcDeviceInfo.getCurrIntoNet());

        // 4G
        deviceEntity.setCellularState(arcDeviceInfo.getCellularState());
        saveCellularState(deviceEntity.getSN(), arcDeviceInfo.getCellularState());

        // Wi-Fi 信号强度
        deviceEntity.setWifiIntensity(arcDeviceInfo.getWifiIntensity());
        // saveWifiIntensity and saveCellulIntensity take primitive ints, so a null Integer from
        // the getter would throw on unboxing.
        saveWifiIntensity(deviceEntity.getSN(), arcDeviceInfo.getWifiIntensity());

        // 4G 信号强度
        deviceEntity.setCellulIntensity(arcDeviceInfo.getCellulIntensity());
        saveCellulIntensity(deviceEntity.getSN(), arcDeviceInfo.getCellulIntensity());

        // 供电类型
        deviceEntity.setPowerType(arcDeviceInfo.getPowerType());
        savePowerType(deviceEntity.getSN(), arcDeviceInfo.getPowerType());

        // 设备模式
        deviceEntity.setRoomMode(arcDeviceInfo.getRoomMode());
        saveRoomMode(deviceEntity.getSN(), arcDeviceInfo.getRoomMode());

        // 防拆状态
        deviceEntity.setTamper(arcDeviceInfo.getTamper());
        saveTamper(deviceEntity.getSN(), arcDeviceInfo.getTamper());
        return device;
    }

    /**
     * 保存 ARC 安防设备信息
     */
    private void saveArcDeviceInfo(ArcDeviceInfo arcDeviceInfo) {
        // The device id from the reply is the key whose stored parts are replaced.
        String deviceId = arcDeviceInfo.getDeviceId();

        List alarmPartEntities = arcDeviceInfo.getSystemInfoList();
        LogUtil.i("alarmPartEntities: " + alarmPartEntities);

        // The delete must run before the insert so that this device's part rows end up matching
        // the reply exactly. A null part list leaves the device with no stored parts.
        AlarmPartManager.getInstance().deleteArcParts(context, deviceId);
        if (alarmPartEntities != null) {
            AlarmPartManager.getInstance().insertArcParts(context, alarmPartEntities);
        }
    }

    /**
     * Scans the stored ARC parts of one device for a part SN and returns that part's ArcPartInfo.
     * When nothing matches, it returns a fresh ArcPartInfo instead of null. Callers then set
     * fields on it and write it back under the part SN.
     */
    private ArcPartInfo findArcPartInfo(String deviceSn, String partSn) {
        ArcPartInfo arcPartInfo = new ArcPartInfo();
        List<AlarmPartEntity> alarmPartEntities = AlarmPartManager.getInstance().getAlarmParts(context, deviceSn);
        // Linear scan; the first part whose SN equals partSn wins.
        for (AlarmPartEntity alarmPartEntity : alarmPartEntities) {
            if (TextUtils.equals(partSn, alarmPartEntity.getSn())) {
                arcPartInfo = alarmPartEntity.getArcPart();
                break;
            }
        }
        return arcPartInfo;
    }

    /**
     * Reads only the first electricity element and returns its electric string as an integer. For
     * example, "85" gives 85, while "85%" gives null because it is not all digits. It also returns
     * null when the element list or its first entry is null.
     */
    private Integer parseBatteryPercent(SolarIpcElectricity electricity) {
        List<SolarIpcElectricity.ElectricityElement> electricityElementList = electricity.electricities;
        if (electricityElementList != null && !electricityElementList.isEmpty() && electricityElementList.get(0) != null) {
            SolarIpcElectricity.ElectricityElement electricityElement = electricity.electricities.get(0);
            if (TextUtils.isDigitsOnly(electricityElement.electric)) {
                return Integer.parseInt(electricityElement.electric);
            }
        }
        return null;
    }

    /**
     * Door-page preview history for the current account, read by buildMemoryChannel when
     * isDoorAccessPage is true.
     */
    private List<MemoryDoorPreviewEntity> queryDoorMemoryPreviews() {
        MemoryDoorPreviewDao memoryDoorDao = MemoryDoorPreviewDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        return memoryDoorDao.getMemoryPreviewList();
    }

    /**
     * Main-page preview history for the current account; each row carries an SN, a channel number,
     * a split and a window index.
     */
    public List<MemoryPreviewEntity> queryMemoryPreviews() {
        MemoryPreviewDao memoryPreviewDao = MemoryPreviewDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        List<MemoryPreviewEntity> data = memoryPreviewDao.getMemoryPreviewList();
        return data;
    }

    // 始终按 40 个设备查询，maxCount 未使用
    private List<NET_WIRELESS_DEVICE_INFO> queryWirelessDevices(LoginHandle loginHandle, int maxCount) {
        // The request struct is sized for 40 entries, and the same 40 is the stop index below, so
        // at most one 40-entry window is read starting at index 0.
        NET_GET_WIRELESS_DEVICE_STATE stuIn = new NET_GET_WIRELESS_DEVICE_STATE(40);
        stuIn.nStartIndex = 0;
        List<NET_WIRELESS_DEVICE_INFO> deviceInfoList = null;
        // Loops while the SDK query succeeds, with a 10000 ms timeout. If the very first call
        // fails, the method returns null. Each successful pass appends that pass's nRetQueryNum
        // entries, so the returned list holds the entries of every successful pass.
        while (INetSDK.QueryDevState(loginHandle.handle, 5497, stuIn, 10000)) {
            if (deviceInfoList == null) {
                deviceInfoList = new ArrayList<>();
            }
            for (int i = 0; i < stuIn.nRetQueryNum; i++) {
                deviceInfoList.add(stuIn.pstuDeviceInfo[i]);
            }
            // The start index advances by the page size the SDK reports. For example, with
            // nQueryNum 20, the reads start at 0 and then 20, and the loop stops once the index
            // reaches 40.
            stuIn.nStartIndex += stuIn.nQueryNum;
            if (stuIn.nStartIndex >= 40) {
                break;
            }
        }
        return deviceInfoList;
    }

    /**
     * Maps the first element's power type to a stored code, ignoring case: "adapter" gives 0,
     * "battery" gives 1, "batteryAdapter" gives 2. Any other type gives null, and so does a null
     * list or a null first entry.
     */
    private Integer parsePowerType(SolarIpcElectricity electricity) {
        List<SolarIpcElectricity.ElectricityElement> electricityElementList = electricity.electricities;
        if (electricityElementList != null && !electricityElementList.isEmpty() && electricityElementList.get(0) != null) {
            SolarIpcElectricity.ElectricityElement electricityElement = electricity.electricities.get(0);
            if ("adapter".equalsIgnoreCase(electricityElement.type)) {
                return 0;
            } else if ("battery".equalsIgnoreCase(electricityElement.type)) {
                return 1;
            } else if ("batteryAdapter".equalsIgnoreCase(electricityElement.type)) {
                return 2;
            }
        }
        return null;
    }


    //将top的devices放在前面,里面的顺序是根据sort获取的后的顺序
    public List<Device> sortTopDevicesFirst(List<Device> devices) {
        // Reorders the given list in place and returns the same list, after attaching channel
        // lists to every device. Every matched device gets the sort value of its top record and is
        // flagged as pinned.
        long start = System.currentTimeMillis();
        loadChannelLists(devices);
        // topDevices is null here only after setTopDevices(null). In that case it is reloaded
        // synchronously on the calling thread.
        if (topDevices == null) {
            topDevices = DeviceManager.instance().getAllTopDevice();
        }
        //一定要倒叙放置，保持top设备的顺序是在前面
        int topNum = topDevices.size();
        if (topDevices != null && topDevices.size() > 0) {
            // Worked order: with top records [A, B] and devices [x, B, y, A], i=1 moves B to get
            // [B, x, y, A], then i=0 moves A to get [A, B, x, y]. The final front order therefore
            // matches the top list.
            for (int i = topNum - 1; i >= 0; i--) {
                for (int j = 0; j < devices.size(); j++) {
                    boolean equalIdFlag = false;
                    // A top record whose id is -1 is matched by address instead. Local devices
                    // must agree on IP, port and type, and cloud devices only on IP. A local
                    // record never matches a cloud device, and the reverse is also true.
                    if (topDevices.get(i).getId() != -1) {
                        equalIdFlag = devices.get(j).getId() == (topDevices.get(i).getId());
                    } else {
                        if (!devices.get(j).isFromCloud() && !topDevices.get(i).isFromCloud()) {
                            equalIdFlag = devices.get(j).getIp().equals(topDevices.get(i).getIp()) &&
                                    devices.get(j).getPort().equals(topDevices.get(i).getPort()) &&
                                    devices.get(j).getType() == topDevices.get(i).getType();
                        }
                        if (devices.get(j).isFromCloud() && topDevices.get(i).isFromCloud()) {
                            equalIdFlag = devices.get(j).getIp().equals(topDevices.get(i).getIp());
                        }
                    }
                    //本地设备循环
                    if (!devices.get(j).isFromCloud() && !topDevices.get(i).isFromCloud() && equalIdFlag) {
                        LogUtil.d("yizhou", "local allTopDevice enter");
                        Device device = devices.get(j);
                        device.setSort(topDevices.get(i).getSort());
                        device.setTopDevice(true);
                        // Moving the match to index 0 shifts the devices before it right by one.
                        // The break stops the scan there, so only the first match of each top
                        // record moves and stale indexes are never reused.
                        devices.remove(j);
                        devices.add(0, device);
                        break;
                    }
                    //云设备循环
                    if (devices.get(j).isFromCloud() && topDevices.get(i).isFromCloud() && equalIdFlag) {
                        Device device = devices.get(j);
                        device.setSort(topDevices.get(i).getSort());
                        device.setTopDevice(true);
                        devices.remove(j);
                        devices.add(0, device);
                        break;
                    }
                }
            }
        }
        LogUtil.d("yizhou", "allTopDevice end:");
        LogUtil.d("yizhou", "devices:");
        LogUtil.d("V1.98", "getTopDeviceAndSort = " + (System.currentTimeMillis() - start));
        return devices;
    }

    @Override
    public void setDoorState(Handler handler, String action, String state, String channelId, DeviceEntity deviceEntity) {

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                AlarmPartManager.getInstance().updateDoorState(context, channelId, state);
                ArcPartInfo arcPartInfo = findArcPartInfo(deviceEntity.getSN(), channelId);
                arcPartInfo.setDoorState(state);
                // The whole ArcPartInfo is written back as JSON, so any other fields read from the
                // store are rewritten as they were.
                AlarmPartManager.getInstance().updateArcPartInfo(context, channelId, Gsoner.getInstance().toJson(arcPartInfo));
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 9007;
                    msg.obj = action;
                    handler.sendMessage(msg);
                }
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    public List<com.ralrevel.bean.DeviceEntity>
    sortTopDevicesWithEntities(List<Device> devices, List<com.ralrevel.bean.DeviceEntity> entities) {
        long start = System.currentTimeMillis();
        loadChannelLists(devices);
        if (topDevices == null) {
            topDevices = DeviceManager.instance().getAllTopDevice();
        }
        //一定要倒叙放置，保持top设备的顺序是在前面
        int topNum = topDevices.size();
        if (topDevices != null && topDevices.size() > 0) {
            for (int i = topNum - 1; i >= 0; i--) {
                for (int j = 0; j < devices.size(); j++) {
                    boolean equalIdFlag = false;
                    if (topDevices.get(i).getId() != -1) {
                        equalIdFlag = devices.get(j).getId() == (topDevices.get(i).getId());
                    } else {
                        if (!devices.get(j).isFromCloud() && !topDevices.get(i).isFromCloud()) {
                            equalIdFlag = devices.get(j).getIp().equals(topDevices.get(i).getIp()) &&
                                    devices.get(j).getPort().equals(topDevices.get(i).getPort()) &&
                                    devices.get(j).getType() == topDevices.get(i).getType();
                        }
                        if (devices.get(j).isFromCloud() && topDevices.get(i).isFromCloud()) {
                            equalIdFlag = devices.get(j).getIp().equals(topDevices.get(i).getIp());
                        }
                    }
                    //本地设备循环
                    if (!devices.get(j).isFromCloud() && !topDevices.get(i).isFromCloud() && equalIdFlag) {
                        LogUtil.d("yizhou", "local allTopDevice enter");
                        Device device = devices.get(j);
                        device.setSort(topDevices.get(i).getSort());
                        device.setTopDevice(true);
                        devices.remove(j);
                        devices.add(0, device);

                        // This is the caller's own list, not a copy, so the caller's entity list
                        // is reordered directly.
                        List<com.ralrevel.bean.DeviceEntity> tempEntities = entities;

                        // The entity at the device's current index is taken. If the two lists were
                        // not aligned before the call, the wrong entity moves.
                        com.ralrevel.bean.DeviceEntity tempEntity = tempEntities.get(j);
                        tempEntities.remove(j);
                        tempEntities.add(0, tempEntity);

                        break;
                    }
                    //云设备循环
                    if (devices.get(j).isFromCloud() && topDevices.get(i).isFromCloud() && equalIdFlag) {
                        Device device = devices.get(j);
                        device.setSort(topDevices.get(i).getSort());
                        device.setTopDevice(true);
                        devices.remove(j);
                        devices.add(0, device);

                        List<com.ralrevel.bean.DeviceEntity> tempEntities = entities;

                        com.ralrevel.bean.DeviceEntity tempEntity = tempEntities.get(j);
                        tempEntities.remove(j);
                        tempEntities.add(0, tempEntity);
                        break;
                    }
                }
            }
        }
        LogUtil.d("yizhou", "allTopDevice end:");
        LogUtil.d("yizhou", "devices:");
        LogUtil.d("V1.98", "getTopDeviceAndSort = " + (System.currentTimeMillis() - start));
        return entities;
    }

    /**
     * Replaces the shared reference only. Nothing is stored until saveTopDevices runs.
     */
    public void setTopDevices(List<Device> topDevices) {
        this.topDevices = topDevices;
    }

    @Override
    public void saveTopDevices() {
        // Clearing first makes the stored top devices an exact mirror of the in-memory list, saved
        // under the current account name. An empty list leaves no pinned devices stored.
        DeviceManager.instance().clearAllTopDevice();
        DeviceManager.instance().insertAllToTopDevice(topDevices, AppManager.getAccountProvider().getUsername(3));
    }

    /**
     * Attaches a fresh channel list to each device. Cloud devices are recognized by an id offset
     * of 1000000: id 1000005 looks up device row 5, then loads that device's channels by SN. A
     * cloud device missing from the store gets an empty list. A null input list is ignored.
     */
    public void loadChannelLists(List<Device> devices) {
        if (devices == null) {
            return;
        }
        for (Device device : devices) {
            List<Channel> channelList = new ArrayList<>();
            int deviceId = device.getId();
            if (deviceId >= 1000000) {
                //说明是云设备
                DeviceEntity deviceEntity = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3))
                        .getDeviceById(deviceId - 1000000);
                if (deviceEntity != null) {
                    List<ChannelEntity> channelEntityList = ChannelDao.getInstance(context, AppManager.getAccountProvider().getUsername(3))
                            .getChannelListBySN(deviceEntity.getSN());
                    if (channelEntityList != null && channelEntityList.size() > 0) {
                        for (ChannelEntity channelEntity : channelEntityList) {
                            channelList.add(channelEntity.toChannel());
                        }
                    }
                }
            } else {
                // Local devices take their channels from ChannelManager by device id, with the
                // result cast to a List of Channel.
                channelList = ChannelManager.instance().getNormalChannelsByDid(deviceId);
            }
            device.setChannelList(channelList);
        }
    }

    /**
     * Picks the smallest square preview grid that holds size windows, capped at 16. For example, 0
     * or 1 gives 1, 3 gives 4, 5 gives 9, and 20 gives 16.
     */
    public int getSplitCount(int size) {
        int split;
        if (size <= 1) {
            split = 1;
        } else if (size <= 4) {
            split = 4;
        } else if (size <= 9) {
            split = 9;
        } else {
            split = 16;
        }
        return split;
    }


    /**
     * This and the following save methods each open the device DAO for the current account and
     * update a single column of the row with the given SN. A missing SN affects no row.
     */
    public void saveBatteryPercent(String sn, Integer batteryPercent) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateBatteryPercent(sn, batteryPercent);
    }

    public void saveCellulIntensity(String sn, int cellulIntensity) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateCellulIntensity(sn, cellulIntensity);
    }

    public void saveCellularState(String sn, String cellularState) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateCellularState(sn, cellularState);
    }

    public void saveCurrIntoNet(String sn, String currIntoNet) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateCurrIntoNet(sn, currIntoNet);
    }

    public void saveEthState(String sn, String ethState) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateEthState(sn, ethState);
    }

    public void savePowerType(String sn, Integer powerType) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updatePowerType(sn, powerType);
    }

    public void saveTamper(String sn, Integer tamper) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateTamper(sn, tamper);
    }

    public void saveWifiIntensity(String sn, int wifiIntensity) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateWifiIntensity(sn, wifiIntensity);
    }

    public void saveWifiState(String sn, String wifiState) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateWifiState(sn, wifiState);
    }

    @Override
    public void saveRoomMode(String sn, Integer roomMode) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        deviceDao.updateRoomMode(sn, roomMode);
    }

    @Override
    public void checkLogin(final Device device, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {

                try {
                    int loginId = AppManager.getDeviceServer().checkDeviceLogin(device.getDeviceName(), device.getPassWord(),
                            device.getCloudDevice().getSN(), 15000);
                    handler.obtainMessage(9011, loginId).sendToTarget();
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9012, -1).sendToTarget();
                    }
                }

            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    @Override
    public void setChannelPrivacy(DeviceEntity deviceEntity, ChannelEntity channelEntity, String password, boolean isPrivacy, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask()
                    throws BusinessException {
                boolean result = AppManager.getDeviceServer().setPrivacyMode(deviceEntity.getSN(),
                        String.valueOf(channelEntity.getNum()), password, isPrivacy, 30000);

                // Privacy on is stored as cameraStatus "on", matching the mapping in
                // updateCameraStatus.
                if (result) {
                    ChannelDao channelDao = ChannelDao.getInstance(AppManager.getAppProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3));
                    channelEntity.setCameraStatus(isPrivacy ? "on" : "off");
                    channelDao.updateChannel(channelEntity);
                }
                SetPrivacyModeBean privacyModeBean = new SetPrivacyModeBean(result, isPrivacy);
                privacyModeBean.setChannelEntity(channelEntity);

                handler.obtainMessage(9020, privacyModeBean).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void getUserSites(Handler handler) {
        BaseRxOnSubscribe getAllSitesRunnable = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                UniUserInfo uniUserInfo = AppManager.getUserProvider().getUniUserInfo();
                List<UserSiteInfo> list = AppManager.getDeviceServer().getUserSites(uniUserInfo.getUserIdentity(),
                        (uniUserInfo.getUserCompany().getCurrentCompanyInfo().getCompanyId()));
                handler.obtainMessage(1, list).sendToTarget();
            }
        };
        rxThread.createThread(getAllSitesRunnable);
    }


    @Override
    public void saveStreamConfigs(Context context, final List<DeviceStreamConfig> deviceStreamConfigs) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe((Handler) null) {
            @Override
            public void doTask() throws BusinessException {
                if ((deviceStreamConfigs != null) && (deviceStreamConfigs.size() > 0)) {
                    for (DeviceStreamConfig deviceStreamConfig : deviceStreamConfigs) {
                        if (deviceStreamConfig != null) {
                            if (StringUtils.notNullNorEmpty(deviceStreamConfig.getDeviceId())) {
                                DeviceDao deviceDao = DeviceDao.getInstance(context, GlobalCommonProviderData.getInstance().getUsername());
                                String deviceId = deviceStreamConfig.getDeviceId();

                                // The config's deviceId is used as the device SN. A device not
                                // found in the store is skipped, but its channels are still
                                // processed.
                                DeviceEntity deviceEntity = deviceDao.getDeviceBySN(deviceId);
                                if (deviceEntity != null) {
                                    // The enable string must be a decimal integer. Otherwise
                                    // Integer.parseInt throws and the remaining configs in this
                                    // run are not applied.
                                    deviceEntity.setVideoPlayStreamSize(Integer.parseInt(deviceStreamConfig.getEnable()));
                                    deviceDao.updateDevice(deviceEntity);
                                }

                                List<ChannelStreamConfig> channels = deviceStreamConfig.getChannels();
                                if ((channels != null) && (channels.size() > 0)) {

                                    for (ChannelStreamConfig channelStreamConfig : channels) {
                                        if (channelStreamConfig != null) {
                                            if (StringUtils.notNullNorEmpty(channelStreamConfig.getChannelId())) {
                                                ChannelDao channelDao = ChannelDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                                                String channelId = channelStreamConfig.getChannelId();
                                                // The channel id string is parsed as the channel
                                                // number under the same device SN.
                                                ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(deviceId, Integer.parseInt(channelId));
                                                if (channelEntity != null) {
                                                    channelEntity.setVideoPlayStreamSize(Integer.parseInt(channelStreamConfig.getEnable()));
                                                    channelDao.updateChannel(channelEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Refreshes the stored parts of one local alarm box and attaches them to the device as
     * children. It runs synchronously on the calling thread, and device must be an AlarmBoxDevice
     * because of the casts below. Steps: read the global config, read the parts from the device,
     * decide each wired part's enable flag from the active scene, merge wireless status, remove
     * stored parts no longer reported, then save.
     */
    public void insertAlarmBoxParts(Device device) {
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);

        // The config struct is created with capacity 50 and filled by getNewDevConfig through
        // outGetNewDevConfig.outData.
        CFG_COMMGLOBAL_INFO info = new CFG_COMMGLOBAL_INFO(50);
        IN_GetNewDevConfig inGetNewDevConfig = new IN_GetNewDevConfig();
        // Channel -1 with the CommGlobal command requests the device-wide config, not a
        // per-channel one.
        inGetNewDevConfig.nChannelID = -1;
        inGetNewDevConfig.nStrCommand = "CommGlobal";
        OUT_GetNewDevConfig outGetNewDevConfig = new OUT_GetNewDevConfig();
        outGetNewDevConfig.outData = info;

        boolean devConfig = CommonConfigServer.instance().getNewDevConfig(loginHandle.handle, inGetNewDevConfig,
                outGetNewDevConfig);
        LogUtil.d("yizhou", "alarmBoxParInsert devConfig:" + devConfig);
        // When the config read fails, nothing is queried, saved or deleted, and the device's child
        // list is left as it was.
        if (devConfig) {
            LogUtil.d("yizhou", "alarmBoxParInsert info:" + new Gson().toJson(info));
            CFG_SCENE_INFO cfsSceneInfo = null;
            // Scene selection from emCurrentScene: 1 and 5 use stuScense[1], 8 uses stuScense[2],
            // and 2 or any other value uses stuScense[0]. It stays null when the config is
            // disabled.
            if (info.bEnable) {//启用状态
                switch (info.emCurrentScene) {
                    case 1:
                        cfsSceneInfo = info.stuScense[1];
                        break;
                    case 2:
                        cfsSceneInfo = info.stuScense[0];
                        break;
                    case 5:
                        cfsSceneInfo = info.stuScense[1];
                        break;
                    case 8:
                        cfsSceneInfo = info.stuScense[2];
                        break;
                    default:
                        cfsSceneInfo = info.stuScense[0];
                        break;
                }
            }

            // Maps each part's SN name to the state just read from the device. The wireless loop
            // below uses it to restore states on parts rebuilt from the store.
            Map<String, Boolean> states = new HashMap<>();
            // The parts just read are saved before the map below is loaded, so the map already
            // includes them.
            ArrayList<AlarmPart> list = AlarmBoxHelper.queryAlarmParts(context.getApplicationContext(), loginHandle, (AlarmBoxDevice) device);
            LogUtil.d("yizhou", "alarmBoxParInsert HomeModel list:" + new Gson().toJson(list));
            if (list != null && list.size() > 0) {
                states.clear();
                for (AlarmPart alarmPart : list) {
                    states.put(alarmPart.getSnName(), alarmPart.getState());
                }
                AlarmPartManager.getInstance().saveAlarmParts(list);
            }

            ArrayList<AlarmPart> childDeviceList = new ArrayList<>();
            // Stored parts for this box keyed by SN name. They are looked up by IP, so the box
            // must be stored under the same IP as device.getIp().
            Map<String, AlarmPart> devices = AlarmPartManager.getInstance().getAlarmPartMap(device.getIp());
            if (cfsSceneInfo != null) {
                ArrayUtils.subarray(cfsSceneInfo.pnAlarmInChannels, 0, cfsSceneInfo.nRetAlarmInChannelsCount);
            }
            List<AlarmPart> allChannels = AlarmPartManager.getInstance().getAlarmParts(device.getIp());
            LogUtil.d("yizhou", "alarmBoxParInsert HomeModel partsList:");
            for (int j = 0; j < allChannels.size(); j++) {
                AlarmPart alarmPart = allChannels.get(j);
                // Only parts of type 9 are handled in this loop. Their enable flag depends on the
                // current scene: 1 gives OUTSIDE, 8 gives CUSTOM, and anything else gives HOME.
                // The flag is false when the config is disabled. State is always set to true.
                if (allChannels.get(j).getPartType() == 9) {
                    AlarmPart alarmPart1 = devices.get(alarmPart.getSnName());
                    AlarmBoxHelper.AlarmBoxMode mode = AlarmBoxHelper.AlarmBoxMode.HOME;
                    if (info.bEnable) {
                        switch (info.emCurrentScene) {
                            case 1:
                                mode = AlarmBoxHelper.AlarmBoxMode.OUTSIDE;
                                break;
                            case 8:
                                mode = AlarmBoxHelper.AlarmBoxMode.CUSTOM;
                                break;
                            default:
                                mode = AlarmBoxHelper.AlarmBoxMode.HOME;
                                break;
                        }
                        if (alarmPart1 != null) {
                            alarmPart1.setEnable(AlarmBoxHelper.isEnabledInMode(mode, allChannels.get(j)));
                        }
                    } else {
                        if (alarmPart1 != null) {
                            alarmPart1.setEnable(false);
                        }
                    }
                    if (alarmPart1 != null) {
                        alarmPart1.setState(true);
                    }
                    childDeviceList.add(alarmPart1);
                }
            }

            // Wireless parts are matched by serial number decoded as UTF-8. They are enabled when
            // emOnlineState is 2 and powered when emPowerState is 2, and each keeps the state
            // captured in the states map.
            List<NET_WIRELESS_DEVICE_INFO> infoInfoList = queryWirelessDevices(loginHandle, 20);
            if (infoInfoList != null) {
                for (int m = 0; m < infoInfoList.size(); m++) {
                    NET_WIRELESS_DEVICE_INFO device_info = infoInfoList.get(m);
                    String serialNumber = "";
                    try {
                        serialNumber = new String(device_info.szSerialNumber, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // A wireless device whose serial has no stored part is not added.
                    AlarmPart alarmPart1 = devices.get(serialNumber);
                    if (alarmPart1 != null) {
                        alarmPart1.setEnable(device_info.emOnlineState == 2);
                        if (states.containsKey(alarmPart1.getSnName())) {
                            alarmPart1.setState(states.get(alarmPart1.getSnName()));
                        }
                        alarmPart1.setPowerState(device_info.emPowerState == 2);
                        childDeviceList.add(alarmPart1);
                    }
                }
            }
            // Stored parts that were not collected above are deleted by SN name and box SN, so the
            // store keeps only parts this refresh confirmed.
            for (AlarmPart value : devices.values()) {
                if (!childDeviceList.contains(value)) {
                    AlarmPartManager.getInstance().deleteAlarmPart(value.getSnName(), value.getAlarmboxsn());
                }
            }

            // The collected list is saved and then set as the box's children, so the in-memory
            // device and the store end with the same parts.
            AlarmPartManager.getInstance().saveAlarmParts(childDeviceList);
            ((AlarmBoxDevice) device).setChildDevices(childDeviceList);

            LogUtil.d("yizhou", "alarmBoxParInsert HomeModel data:");
        }
    }


    @Override
    public void queryStreamConfigs(final DHBaseHandler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                if (deviceDao != null) {
                    List<DeviceEntity> list = deviceDao.getALLDeviceList();
                    if ((list != null) && (list.size() > 0)) {
                        StringBuilder sb = new StringBuilder();
                        if (list.size() == 1) {
                            sb.append(list.get(0).getSN());
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                if (i == list.size() - 1) {
                                    sb.append(list.get(i).getSN());
                                } else {
                                    sb.append(list.get(i).getSN() + ",");
                                }
                            }
                        }
                        String deviceIds = sb.toString();
                        List<DeviceStreamConfig> deviceStreamConfigs =
                                AppManager.getDeviceServer().getStreamConfigs(deviceIds, 15000);

                        if ((deviceStreamConfigs != null) && (deviceStreamConfigs.size() > 0)) {
                            handler.obtainMessage(1, deviceStreamConfigs).sendToTarget();
                        }
                    }
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void setCameraInfoStatus(Handler handler, String action, int status, String channelId, DeviceEntity deviceEntity) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                AlarmPartManager.getInstance().updateCameraStatus(context, channelId, status);
                ArcPartInfo arcPartInfo = findArcPartInfo(deviceEntity.getSN(), channelId);
                // getCameraInfo is dereferenced without a check, so the part's info must already
                // contain camera info.
                arcPartInfo.getCameraInfo().setStatus(status);
                AlarmPartManager.getInstance().updateArcPartInfo(context, channelId, Gsoner.getInstance().toJson(arcPartInfo));
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 9018;
                    msg.obj = action;
                    handler.sendMessage(msg);
                }
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }


    /**
     * Returns the live shared list, not a copy, so changes by the caller are seen by the sort
     * methods and by saveTopDevices.
     */
    public List<Device> getTopDevices() {
        return topDevices;
    }


    @Override
    public void setEnableState(Handler handler, String action, String state, String channelId) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Any state other than exactly "true", including "false", stores 1. A null state
                // throws on equals.
                int enable = (state.equals("true") ? 2 : 1);//开启为2(1代表未启用；2代表启用)
                AlarmPartManager.getInstance().updateEnableState(context, channelId, enable);
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 9004;
                    msg.obj = action;
                    handler.sendMessage(msg);
                }
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    /**
     * Replaces topDevices on a worker thread, with no handler and no completion message. Each
     * record's id is refreshed from the device store by IP, port and type. Records not found keep
     * their stored id, which the sort methods then treat as described there.
     */
    public void loadTopDevices() {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe((Handler) null) {
            @Override
            public void doTask() {
                List<Device> loaded = DeviceManager.instance().getAllTopDevice();
                for (Device device : loaded) {
                    int devId = DeviceManager.instance().getDevId(device.getIp(), device.getPort(), device.getType());
                    if (devId != -1) {
                        device.setId(devId);
                    }
                }
                synchronized (DeviceModel3.class) {
                    topDevices = loaded;
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }


    @Override
    public void queryDeviceInfo(final Device device, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    String securityEnable = AppManager.getDeviceServer().getSecurityEnable(device.getIp(),
                            device.getUserName(), device.getPassWord(), 15000);
                    // TextUtils.isDigitsOnly returns true for an empty string. Integer.valueOf("")
                    // then throws, the catch below handles it, and 9014 is posted.
                    if (TextUtils.isDigitsOnly(securityEnable)) {
                        AlarmInfo alarmInfo = new AlarmInfo();
                        alarmInfo.setSecurityEnable(Integer.valueOf(securityEnable));
                        alarmInfo.setDevice(device);
                        handler.obtainMessage(9013, alarmInfo).sendToTarget();
                    } else {
                        handler.obtainMessage(9014).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(9014).sendToTarget();
                }
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    /**
     * Returns, synchronously, the devices of one category. Composite categories are built by
     * calling this method again for their parts. Cloud categories contribute nothing when there is
     * no login token or the cloud is disabled. Local categories come from DeviceManager with
     * numeric kinds 0 to 4 and the isEncrylet flag. The result is a raw list, which may also hold
     * AlarmBoxDevice instances and placeholder devices with ids -1 and -2.
     */
    public List<Device> getDevicesByType2(DeviceConstantHelper.DeviceType deviceType, boolean isFullInfo, boolean isEncrylet) {
        List devices = new ArrayList<>();
        LogUtil.d("yizhou", "getDevicesByType is enter type:" + deviceType + "--size:" + devices.size());
        switch (deviceType) {
            case local_door:
                devices = DeviceManager.instance().getAllDevice(1, isEncrylet);
                break;
            case cloud_door:
                // Cloud door devices need a non-empty token and an enabled cloud. Each stored door
                // entity is converted with toDevice.
                if (!TextUtils.isEmpty(AppManager.getUserProvider().getToken())) {
                    String username = AppManager.getAccountProvider().getUsername(3);
                    if (!CloudStateHelper.getInstance().isCloudDisabled()) {
                        for (DeviceEntity deviceEntity : DeviceDao.getInstance(context, username).getDoorDeviceList()) {
                            devices.add(deviceEntity.toDevice());
                        }
                    }
                }
                break;
            case local_common:
                devices = DeviceManager.instance().getAllDevice(0, isEncrylet);
                break;
            case cloud_common:
                if (!TextUtils.isEmpty(AppManager.getUserProvider().getToken())) {
                    String username = AppManager.getAccountProvider().getUsername(3);
                    if (!CloudStateHelper.getInstance().isCloudDisabled()) {
                        for (DeviceEntity deviceEntity : DeviceDao.getInstance(context, username).getDeviceList()) {
                            devices.add(deviceEntity.toDevice());
                        }
                    }
                }
                break;
            case local_alarmbox:
                devices = DeviceManager.instance().getAllDevice(2, isEncrylet);
                for (int i = 0; i < devices.size(); i++) {
                    // Each alarm box gets its stored parts looked up by IP. The cast requires
                    // every device of this kind to be an AlarmBoxDevice.
                    ArrayList<AlarmPart> childDevices = (ArrayList) AlarmPartManager.getInstance().getAlarmParts(((Device) devices.get(i)).getIp());
                    ((AlarmBoxDevice) devices.get(i)).setChildDevices(childDevices);
                }
                break;
            case local_wired_alarm:
                devices = DeviceManager.instance().getAllDevice(3, isEncrylet);
                break;
            case local_door_access:
                devices = DeviceManager.instance().getAllDevice(4, isEncrylet);
                break;
            case cloud:
                if (!TextUtils.isEmpty(AppManager.getUserProvider().getToken())) {
                    String username = AppManager.getAccountProvider().getUsername(3);
                    if (!CloudStateHelper.getInstance().isCloudDisabled()) {
                        DeviceDao deviceDao = DeviceDao.getInstance(context, username);
                        long start = System.currentTimeMillis();
                        List<DeviceEntity> allDeviceList = deviceDao.getALLDeviceList();
                        long queryEnd = System.currentTimeMillis();
                        LogUtil.d("V1.98",
                                "getDevicesByType(cloud) deviceDao.getALLDeviceList() = "
                                        + (queryEnd - start));
                        // All cloud entities are registered for P2P before conversion, and this
                        // happens on every cloud load.
                        LoginSAASModule.instance().addP2PDevice(allDeviceList);
                        for (DeviceEntity deviceEntity : allDeviceList) {
                            devices.add(deviceEntity.toDevice());
                        }
                        LogUtil.d("V1.98",
                                "getDevicesByType(cloud) devices.add(device) = "
                                        + (System.currentTimeMillis() - queryEnd));
                    }
                }
                break;
            // Local devices in fixed order: common, door, alarm box, wired alarm, door access.
            case local_device: {
                List localDevices = new ArrayList<>();
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_common, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_door, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_alarmbox, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_wired_alarm, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_door_access, isFullInfo, isEncrylet));
                devices.addAll(localDevices);
                break;
            }
            // Builds the full list. Local devices are loaded first so they can be registered for
            // P2P before the cloud query. The final order is: placeholder -1, cloud devices,
            // placeholder -2, then the local devices. For example, with two cloud and three local
            // devices and the placeholders enabled, the result is [-1, c1, c2, -2, l1, l2, l3] and
            // cloudDeviceCount becomes 2.
            case all: {
                long start = System.currentTimeMillis();
                List<Device> localDevices = new ArrayList<>();
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_common, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_door, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_alarmbox, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_wired_alarm, isFullInfo, isEncrylet));
                localDevices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_door_access, isFullInfo, isEncrylet));
                long localEnd = System.currentTimeMillis();
                LogUtil.d("V1.98", "getDevicesByType(local_device) = " + (localEnd - start));
                // Local devices are registered for P2P only when the caller asked for encrypted
                // handling and at least one local device exists.
                if (localDevices.size() > 0 && isEncrylet) {
                    List<DeviceLoginParams> deviceLoginParams = LoginSAASModule.instance()
                            .getDeviceLoginParamsForLocal(localDevices);
                    LoginSAASModule.instance().addP2PDevices(deviceLoginParams, Boolean.TRUE);
                }
                // Placeholders are added only when the OEM build needs a cloud account and full
                // info was requested. They are bare Device objects whose only set field is the id.
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-1);
                    devices.add(device);
                }
                List<Device> cloudDevices = getDevicesByType2(DeviceConstantHelper.DeviceType.cloud, isFullInfo, isEncrylet);
                LogUtil.d("V1.98", "getDevicesByType(cloud) = " + (System.currentTimeMillis() - localEnd));
                devices.addAll(cloudDevices);
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-2);
                    devices.add(device);
                }
                cloudDeviceCount = cloudDevices.size();
                devices.addAll(localDevices);
                break;
            }
            // Alarm boxes first, then wired alarm devices, with no placeholders.
            case all_alarm: {
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_alarmbox, isFullInfo, isEncrylet));
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_wired_alarm, isFullInfo, isEncrylet));
                break;
            }
            // Door devices framed like the all list: placeholder -1, cloud door devices,
            // placeholder -2, then local door devices.
            case all_door: {
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-1);
                    devices.add(device);
                }
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.cloud_door, isFullInfo, isEncrylet));
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-2);
                    devices.add(device);
                }
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_door, isFullInfo, isEncrylet));
                break;
            }
            // Common devices framed the same way: placeholder -1, cloud common devices,
            // placeholder -2, then local common devices.
            case all_common: {
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-1);
                    devices.add(device);
                }
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.cloud_common, isFullInfo, isEncrylet));
                if (OEMMoudle.instance().isNeedCloudAccount() && isFullInfo) {
                    Device device = new Device();
                    device.setId(-2);
                    devices.add(device);
                }
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.local_common, isFullInfo, isEncrylet));
                break;
            }
            // Concatenates the all_common and all_door results. When placeholders are enabled,
            // each placeholder id therefore appears twice.
            case common_with_door: {
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.all_common, isFullInfo, isEncrylet));
                devices.addAll(getDevicesByType2(DeviceConstantHelper.DeviceType.all_door, isFullInfo, isEncrylet));
                break;
            }
            default:
                break;
        }
        return devices;
    }

    /**
     * Runs getDevicesByType2 on a worker thread and posts its result as message 1. The logged
     * count is skipped when the result is null.
     */
    public void loadDevicesByType(DeviceConstantHelper.DeviceType deviceType, boolean isFullInfo, Handler handler, boolean isEncrylet) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                List devices = getDevicesByType2(deviceType, isFullInfo, isEncrylet);
                if (devices != null) {
                    LogUtil.d("V1.99.420", "获取设备 devices = " + devices.size());
                }
                handler.obtainMessage(1, devices).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void requestDevicesByType(DeviceConstantHelper.DeviceType deviceType, boolean isFullInfo, Handler handler) {
        loadDevicesByType(deviceType, isFullInfo, handler, true);
    }


    /**
     * Returns the channel layout that MemoryChannelManager holds for the door page or the main
     * page; buildMemoryChannel appends its channel ids.
     */
    public MemoryChannel getMemoryChannel(boolean isDoorAccessPage) {
        return MemoryChannelManager.getInstance().getMemoryChannel(isDoorAccessPage);
    }


    @Override
    public void sortTopDevices(List<Device> deviceList, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                synchronized (DeviceModel3.class) {
                    List list = sortTopDevicesFirst(deviceList);
                    handler.obtainMessage(1, list).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void changeCameraStatus(String deviceSn, String channelId, String action, Handler handler) {
        // just(1) only starts the chain. The store update runs on the io scheduler, and the reply
        // is sent from the main thread. The action string is what updateCameraStatus compares with
        // "closeCamera".
        Observable.just(1).map(integer -> {
            return updateCameraStatus(deviceSn, action, integer);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelEntity -> {
                    sendChannelMessage(handler, channelEntity);
                });
    }

    /**
     * Returns the channel with the given SN and number, but only when a device row with that SN
     * exists. Otherwise it returns null without querying channels.
     */
    public ChannelEntity getChannelBySnAndNum(String deviceSn, int num) {
        DeviceEntity deviceEntity = getDeviceBySn(deviceSn);
        if (deviceEntity != null) {
            ChannelDao channelDao = ChannelDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
            return channelDao.getChannelBySNAndNum(deviceSn, num);
        }
        return null;
    }

    @Override
    public List<NewMenuItem> buildIndexMenu(String[] menuStirng) {
        List<NewMenuItem> itemList = DssConfigPreferencesUtils.getInstance(context).getIndexMenu();
        if (itemList == null || itemList.size() <= 0) {
            itemList = new ArrayList<>();
            if (menuStirng.length > 0) {
                for (int index = 0; index < menuStirng.length; index++) {
                    NewMenuItem menuItem = new NewMenuItem(index);
                    itemList.add(menuItem);
                }
            }

        }

        // Index 4 is added once at the end only when both cloud flags are on. Otherwise indexes 3,
        // 4 and 5 are removed wherever they appear.
        if (OEMMoudle.instance().isNeedCloudStorage() && OEMMoudle.instance().isNeedCloudAccount()) {
            boolean isExist = false;
            for (NewMenuItem menu : itemList) {
                if (menu.getIndex() == 4) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                itemList.add(new NewMenuItem(4));
            }
        } else {
            Iterator<NewMenuItem> it = itemList.iterator();
            while (it.hasNext()) {
                NewMenuItem entry = it.next();
                if (entry.getIndex() == 4
                        || entry.getIndex() == 5
                        || entry.getIndex() == 3) {
                    it.remove();
                }
            }
        }
        // The adjusted list is written back every time, so later calls start from it instead of
        // from the default.
        DssConfigPreferencesUtils.getInstance(context).seIndexMenu(itemList);
        return itemList;
    }


    /**
     * The parameter is used as a device SN for the lookup in the current account's device store.
     */
    public DeviceEntity getDeviceBySn(String dnsName){
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
        return  deviceDao.getDeviceBySN(dnsName);
    }


    /**
     * Builds the channel ids and window indexes that the preview grid restores. Saved preview rows
     * are read only when a login token exists. Channel ids from the store are offset by 1000000,
     * and the ids from getMemoryChannel are appended as they are. The final split is always
     * computed from the channel count by getSplitCount, whatever split the rows or the memory
     * channel held.
     */
    public MemoryChannel buildMemoryChannel(boolean isDoorAccessPage) {
        List<Integer> realChannelList = new ArrayList<>();
        List<Integer> windowIndexs = new ArrayList<>();
        int splitByChannelSize;
        int dualEyeDeviceCount = 0;
        if (!TextUtils.isEmpty(AppManager.getUserProvider().getToken())) {
            if (isDoorAccessPage) {
                List<MemoryDoorPreviewEntity> memoryPreviewEntityList = queryDoorMemoryPreviews();
                if (memoryPreviewEntityList != null && memoryPreviewEntityList.size() > 0) {
                    splitByChannelSize = memoryPreviewEntityList.get(0).getSplit();
                    for (int i = 0; i < memoryPreviewEntityList.size(); i++) {
                        MemoryPreviewEntity memoryPreviewEntity = memoryPreviewEntityList.get(i);
                        // Preview rows whose device or channel is no longer stored add no channel
                        // id.
                        ChannelEntity channelEntity = this.getChannelBySnAndNum(memoryPreviewEntity.getSn(), memoryPreviewEntity.getChannelNum());
                        if (channelEntity != null) {
                            realChannelList.add(channelEntity.getId() + 1000000);
                        }
                        // A window index is recorded for every preview row, even one whose channel
                        // was not found. The two lists can therefore differ in length.
                        windowIndexs.add(memoryPreviewEntity.getWindowIndex());
                    }
                }
            } else {
                List<MemoryPreviewEntity> memoryPreviewEntityList = queryMemoryPreviews();
                if (memoryPreviewEntityList != null && memoryPreviewEntityList.size() > 0) {
                    splitByChannelSize = memoryPreviewEntityList.get(0).getSplit();
                    for (int i = 0; i < memoryPreviewEntityList.size(); i++) {
                        MemoryPreviewEntity memoryPreviewEntity = memoryPreviewEntityList.get(i);
                        // 将历史通道添加至真实监视通道列表
                        ChannelEntity channelEntity = this.getChannelBySnAndNum(memoryPreviewEntity.getSn(), memoryPreviewEntity.getChannelNum());
                        DeviceEntity deviceEntity = getDeviceBySn(memoryPreviewEntity.getSn());
                        if (channelEntity != null) {
                            // A dual-eye device adds every one of its channels but is counted once
                            // in dualEyeDeviceCount. The extra channels then do not enlarge the
                            // grid.
                            if (DeviceEntityExtensionKt.isDualEye(deviceEntity)) {
                                dualEyeDeviceCount += 1;
                                // 双目设备添加其所有通道
                                List<ChannelEntity> channelEntities = ChannelDao.getInstance(context, AppManager.getAccountProvider().getUsername(3))
                                        .getChannelListBySN(memoryPreviewEntity.getSn());
                                for (ChannelEntity channel : channelEntities) {
                                    realChannelList.add(channel.getId() + 1000000);
                                }
                            } else {
                                realChannelList.add(channelEntity.getId() + 1000000);
                            }
                        }
                        windowIndexs.add(memoryPreviewEntity.getWindowIndex());
                    }
                }
            }
        }

        // Ids from the stored MemoryChannel are appended after the preview ids, with no offset
        // added.
        MemoryChannel memoryChannel = getMemoryChannel(isDoorAccessPage);
        if (memoryChannel != null) {
            splitByChannelSize = memoryChannel.getSplite();
            for (int i = 0; i < memoryChannel.getChannelIds().size(); i++) {
                realChannelList.add(memoryChannel.getChannelIds().get(i));
            }
        }

        MemoryChannel result = new MemoryChannel();
        result.setChannelIds(realChannelList);

        // 每个双目设备少计一个通道
        int channelSize = realChannelList.size() - dualEyeDeviceCount;
        // Example: one dual-eye device with two channels plus one normal channel gives a list of 3
        // ids, a count of 3 - 1 = 2, and a 4-window split.
        AppLogger logger = AppLogger.INSTANCE;
        logger.log("SMBPlay", "getMemoryChannelSyncImpl channelSize=" + channelSize + " origin channelSize=" + realChannelList.size() + " dualEyeDeviceCount=" + dualEyeDeviceCount);
        splitByChannelSize = getSplitCount(channelSize);
        logger.log("SMBPlay", "getMemoryChannelSyncImpl splitByChannelSize=" + splitByChannelSize);
        result.setSplite(splitByChannelSize);
        result.setWindowIndexs(windowIndexs);
        return result;
    }


    @Override
    public void setTamperStatus(Handler handler, String action, String status, String channelId, DeviceEntity deviceEntity) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                deviceEntity.setTamper(Objects.equals(status, "on") ? 1 : 0);
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 9021;
                    msg.obj = action;
                    handler.sendMessage(msg);
                }

                saveTamper(deviceEntity.getSN(), deviceEntity.getTamper());
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    @Override
    public void loadMemoryChannel(boolean isDoorAccessPage, DeviceListPresenter2.ViewMessageHandler viewHandler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(viewHandler) {
            @Override
            public void doTask() throws BusinessException {
                MemoryChannel memoryChannel = buildMemoryChannel(isDoorAccessPage);
                viewHandler.obtainMessage(9017, memoryChannel).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void refreshVthDefenceStatus(List<DeviceEntity> deviceEntityList, Handler handler) {
        BaseRxOnSubscribe getAllConfigRunnable = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<VTHDefenceStatusInfo> statusInfoList = AppManager.getDeviceServer().getVTHDefenceStatus(deviceEntityList, 15000);
                if (handler != null) {
                    handler.obtainMessage(9005, statusInfoList).sendToTarget();
                    DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                    deviceDao.updateVTHDevice(statusInfoList);
                }
            }
        };
        rxThread.createThreadWithThreadPool(getAllConfigRunnable);
    }


    @Override
    public void setDeviceSetting(Device device, int command, Handler handler) {
        BaseRxOnSubscribe setConfigRunnable = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    boolean isSuccess = AppManager.getDeviceServer().setDeviceConfig(device.getIp(),
                            device.getUserName(),
                            device.getPassWord(),
                            command,
                            null,
                            15000);

                    if (isSuccess) {
                        handler.obtainMessage(9015).sendToTarget();
                    } else {
                        handler.obtainMessage(9016).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(9016).sendToTarget();
                }
            }
        };
        rxThread.createThreadWithThreadPool(setConfigRunnable);
    }

    @Override
    public void changeVthDefenceState(String deviceIp, boolean voiceMode, String defenceMode, String userName, boolean isVthDefence,
                                      String deviceSn, Handler handler) {
        BaseRxOnSubscribe entityRunnable = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                ChangeVTHDefenceStateResult result = new ChangeVTHDefenceStateResult();
                result.setDeviceSn(deviceSn);
                try {
                    boolean isSuccess = AppManager.getDeviceServer().changeVTHDefenceState(deviceIp, userName, deviceSn, voiceMode,
                            isVthDefence, defenceMode, 15000);
                    if (isSuccess) {
                        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                        deviceDao.updateVTHDeviceDefence(deviceSn, voiceMode, defenceMode);
                    }
                    result.setAlarmEnable(voiceMode);
                    result.setCurrentProfile(defenceMode);
                    result.setSuccess(isSuccess);
                    if (handler != null) {
                        handler.obtainMessage(9010, result).sendToTarget();
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9010, result).sendToTarget();
                    }
                }
            }
        };
        rxThread.createThreadWithThreadPool(entityRunnable);
    }


    @Override
    public void queryAppUpgrade(String devType, String devVersion, Handler handler) {
        BaseRxOnSubscribe appUpdateRunnable = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    AppUpgradeInfo appUpgradeInfo = AppManager.getDeviceServer().getAppUpgradeInfo(devType, devVersion, 15000);
                    if (handler != null) {
                        handler.obtainMessage(9008, appUpgradeInfo).sendToTarget();
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9009).sendToTarget();
                    }
                }
            }
        };
        rxThread.createThreadWithThreadPool(appUpdateRunnable);
    }

    @Override
    public void queryArcDeviceInfos(List<Device> deviceList, Handler deviceHandler) {
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(deviceHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<Device> devices = new ArrayList<>();
                List<ArcDeviceReq> arcDeviceReqList = new ArrayList<>();
                for (Device device : deviceList) {
                    // Cloud devices are marked by an id of at least 1000000. Their stored password
                    // is decrypted with the login token and written back into the same Device
                    // object, which the caller also holds.
                    if (device.getId() >= 1000000) {
                        device.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(AppManager.getUserProvider().getToken(), device.getPassWord()));
                        if (device.getCloudDevice() != null && (2 == device.getCloudDevice().getDeviceType()
                                || 3 == device.getCloudDevice().getDeviceType()
                                || 7 == device.getCloudDevice().getDeviceType()
                                || 8 == device.getCloudDevice().getDeviceType()
                                || 9 == device.getCloudDevice().getDeviceType()
                                || 21 == device.getCloudDevice().getDeviceType()
                                || 10 == device.getCloudDevice().getDeviceType())
                                && device.getCloudDevice().getChannelCount() > 1) {

                            if (DeviceAbilityCache.newInstance().hasAbility(device.getId(), "AGUSB")
                                    || DeviceAbilityCache.newInstance().hasAbility(device.getId(), "AGCamera")) {
                                LogHelper.d("yizhou", "getIotCap cache", null);
                            } else {
                                LogHelper.d("yizhou", "QueryIotCapTask is enter ", null);
                            }
                        }

                        if (null != device.getCloudDevice()) {
                            // Only cloud devices of type 11 are sent in the batched ARC request,
                            // each with SN, user name and the decrypted password.
                            if (11 == device.getCloudDevice().getDeviceType()) {
                                arcDeviceReqList.add(new ArcDeviceReq(device.getCloudDevice().getSN(), device.getUserName(), device.getPassWord()));
                            }
                        }

                    } else {
                        if (device.getType() == 0 && device.getChannelCount() > 1) {

                            if (DeviceAbilityCache.newInstance().hasAbility(device.getId(), "AGUSB")
                                    || DeviceAbilityCache.newInstance().hasAbility(device.getId(), "AGCamera")) {
                                LogHelper.d("yizhou", "getIotCap cache", null);
                            } else {
                                LogHelper.d("yizhou", "QueryIotCapTask is enter ", null);
                            }
                        }

                        if (device.getType() == 2) {//如果是报警主机的话，需要插入报警配件
                            // Alarm boxes are refreshed one by one, synchronously, on this worker
                            // thread, before the ARC batch is sent.
                            insertAlarmBoxParts(device);
                            devices.add(device);
                        }
                    }
                }

                if (arcDeviceReqList.size() > 0) {
                    // One batched request covers all ARC devices, with a 60000 ms timeout.
                    List<ArcDeviceInfo> arcDeviceInfoList = AppManager.getDeviceServer().getArcDeviceInfos(arcDeviceReqList, 60000);
                    LogUtil.i("check arc device arcDeviceInfoList:" + arcDeviceInfoList);
                    // When the reply is empty, no parts are saved and no refresh event is posted.
                    // The alarm boxes collected above are still returned.
                    if (arcDeviceInfoList != null && arcDeviceInfoList.size() > 0) {

                        for (ArcDeviceInfo arcDeviceInfo : arcDeviceInfoList) {
                            for (Device device : deviceList) {
                                // A reply is matched to the first device in the input list whose
                                // cloud SN equals its device id. Its parts are then replaced and
                                // its status fields copied and saved.
                                if (device != null && device.getCloudDevice() != null && arcDeviceInfo.getDeviceId().equals(String.valueOf(device.getCloudDevice().getSN()))) {
                                    LogUtil.i("check arc device arcGateWayPartInsert: " + arcDeviceInfo + "\n");
                                    saveArcDeviceInfo(arcDeviceInfo);
                                    devices.add(updateCloudDeviceState(device, arcDeviceInfo));
                                    break;
                                }
                            }
                        }
                        //更新配件列表
                        EventBus.getDefault().post(new QueryDeviceListEvent("CODE_QUERY_ARC_ALRM_PARTS"));
                    }
                }

                // Posted even when nothing matched, so the handler always gets a reply once the
                // task ran.
                deviceHandler.obtainMessage(1, devices).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void querySolarIpcInfo(List<Device> deviceList, Handler handler) {
        if (deviceList == null) {
            return;
        }
        List<Device> solarIpcDevices = new ArrayList<>();
        for (Device device : deviceList) {
            if (device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 18) {
                solarIpcDevices.add(device);
            }
        }

        if (solarIpcDevices.size() == 0) {
            return;
        }
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                for (Device device : deviceList) {
                    if (device.getId() >= 1000000) {
                        device.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(AppManager.getUserProvider().getToken(), device.getPassWord()));
                        if (device.getCloudDevice().getDeviceType() == 18) {
                            // Two remote calls run one after the other for each device, each with
                            // a 60000 ms timeout, so a slow device delays the rest of the list.
                            querySolarIpcSignal(device, handler);
                            querySolarIpcPowerInfo(device, handler);
                        }
                    }
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Fetches the electricity report, derives the power type and battery percent from its first
     * element, and stores both on the entity and in the device store. Message 9002 is then posted
     * with the device. A BusinessException is logged, and no message is posted.
     */
    public void querySolarIpcSignal(Device device, Handler handler) {
        try {
            SolarIpcElectricity electricity = AppManager.getDeviceServer().getSolarIpcElectricity(device, 60000);
            if (device.getCloudDevice() != null && electricity != null) {
                device.getCloudDevice().setPowerType(parsePowerType(electricity));
                // Each value is parsed twice, once for the entity and once for the store; both
                // calls read the same report, so they agree.
                savePowerType(device.getCloudDevice().getSN(), parsePowerType(electricity));

                device.getCloudDevice().setBatteryPercent(parseBatteryPercent(electricity));
                saveBatteryPercent(device.getCloudDevice().getSN(), parseBatteryPercent(electricity));
            }
            handler.obtainMessage(9002, device).sendToTarget();
        } catch (BusinessException e) {
            LogUtil.d("V1.99", "getSolarIPCSimSignalStrength error code =" + e.errorCode + " , " + e.errorDescription);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the SIM signal strength, stores it as the cellular intensity on the entity and in
     * the device store, and posts 9001 with the device. Failures are logged only, with no message.
     */
    public void querySolarIpcPowerInfo(Device device, Handler handler) {
        try {
            int simSignalStrength = AppManager.getDeviceServer().getSimSignalStrength(device, 60000);
            if (device.getCloudDevice() != null) {
                device.getCloudDevice().setCellulIntensity(simSignalStrength);
                saveCellulIntensity(device.getCloudDevice().getSN(), simSignalStrength);
            }
            handler.obtainMessage(9001, device).sendToTarget();
        } catch (BusinessException e) {
            LogUtil.d("V1.99", "getSolarIPCPowerInfo error code =" + e.errorCode + " , " + e.errorDescription);
            e.printStackTrace();
        }
    }

    @Override
    public void updateArcAlarmState(Handler handler, String eventName, String eventStatus, String deviceId, int channelNum, DeviceEntity deviceEntity) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                ArcPartInfo arcPartInfo = findArcPartInfo(deviceEntity.getSN(), deviceId);

                String arcModel = arcPartInfo.getModel();

                // The water-leak start and stop events are handled per model. The first model sets
                // the status of the first external sensor, and the second sets the part's alarm
                // state to 1 or 0.
                if (TextUtils.equals(arcModel, "ARM320-W2")) {
                    // 选用外接传感器第一个传感器判断浸水状态
                    if (arcPartInfo.getExternalSensorList().size() > 0) {
                        if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Start")) {
                            arcPartInfo.getExternalSensorList().get(0).setExternalSensorStatus(1);
                        } else if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Stop")) {
                            arcPartInfo.getExternalSensorList().get(0).setExternalSensorStatus(0);
                        }
                    }
                } else if (TextUtils.equals(arcModel, "ARD912-W2")) {
                    if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Start")) {
                        arcPartInfo.setAlarmState(1);
                    } else if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_WaterLeakage_Stop")) {
                        arcPartInfo.setAlarmState(0);
                    }
                }

                // Sensor-abnormal events set the part tamper text to "on" or "off" for every
                // model.
                if (eventStatus.equalsIgnoreCase("gwMsg_SensorAbnormal_Start")) {

                    arcPartInfo.setTamper("on");
                } else if (eventStatus.equalsIgnoreCase("gwMsg_SensorAbnormal_Stop")) {
                    arcPartInfo.setTamper("off");
                }

                // Tamper events on external sensors always go to the first sensor.
                if (arcPartInfo.getExternalSensorList() != null && arcPartInfo.getExternalSensorList().size() > 0) {
                    if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_Tamper_Start")) {
                        arcPartInfo.getExternalSensorList().get(0).getTamperInfo().setStatus(1);
                    } else if (eventStatus.equalsIgnoreCase("gwMsg_AlarmLocal_Tamper_Stop")) {
                        arcPartInfo.getExternalSensorList().get(0).getTamperInfo().setStatus(0);
                    }

                    // channelNum is a 1-based sensor position. For example, channelNum 3 updates
                    // index 2, but only when at least three sensors exist. A channelNum of 0 skips
                    // the update.
                    if (channelNum != 0 && arcPartInfo.getExternalSensorList().size() > channelNum - 1) {
                        if (eventStatus.equalsIgnoreCase("gwMsg_InputSilentSignal_Start")) {
                            arcPartInfo.getExternalSensorList().get(channelNum - 1).setExternalSensorStatus(1);
                        } else if (eventStatus.equalsIgnoreCase("gwMsg_InputSilentSignal_Stop")) {
                            arcPartInfo.getExternalSensorList().get(channelNum - 1).setExternalSensorStatus(0);
                        }
                    }
                }

                // Keypad lock stores 2 and unlock stores 1, as noted inline.
                if (eventStatus.equalsIgnoreCase("gwMsg_KeypadLock_Start")) {
                    arcPartInfo.setLockState(2); // 锁定
                } else if (eventStatus.equalsIgnoreCase("gwMsg_KeypadLock_Stop")) {
                    arcPartInfo.setLockState(1); // 解锁
                }
                // The full info, changed or not, replaces the stored JSON for this part.
                AlarmPartManager.getInstance().updateArcPartInfo(context, deviceId, Gsoner.getInstance().toJson(arcPartInfo));
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 9006;
                    msg.obj = eventName;
                    handler.sendMessage(msg);
                }
            }
        };
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }


}
