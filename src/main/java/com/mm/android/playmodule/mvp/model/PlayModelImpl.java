/*
 * Implements PlayModel on top of several stores. The dss_config SharedPreferences hold layout and
 * max-window settings, and the DeviceManager and ChannelManager singletons hold local devices and
 * channels. Per-account DAOs, keyed by the username from getUsername(3), hold cloud devices,
 * channels and memory previews. Ids of 1000000 and above are treated as cloud ids and reduced by
 * 1000000 before a DAO lookup, and cloud stream types are stored offset by 2. Login checks and
 * memory-channel writes run as BaseRxOnSubscribe tasks on rxThread; the remaining methods run on
 * the caller's thread.
 */
package com.mm.android.playmodule.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginModeCache;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.cloud.db.dao.MemoryDoorPreviewDao;
import com.mm.android.mobilecommon.cloud.db.dao.MemoryPreviewDao;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryDoorPreviewEntity;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryPreviewEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxSingleThread;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.db.MemoryChannel;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import app.api.legacy.DeviceConfigApi;
import memory.MemoryChannelManager;
import session.AppManager2;
import app.devicecontrol.RouterServices;

import java.util.List;

public class PlayModelImpl implements PlayModel {

    public static final String TAG = "a";
    Context context;
    /**
     * Runs the background tasks of checkDeviceLogin and updateMemoryChannel.
     */
    RxThread rxThread;
    RxSingleThread dataThread;
    RxSingleThread storageThread;
    RxSingleThread queryThread;
    RxSingleThread cloudThread;
    RxSingleThread updateThread;


    public PlayModelImpl() {
         // Application context from AppManager2, used for SharedPreferences and DAO instances.
         context = AppManager2.getAppProvider().getAppContext();
        rxThread = new RxThread();
        dataThread = new RxSingleThread();
        storageThread = new RxSingleThread();
        queryThread = new RxSingleThread();
        cloudThread = new RxSingleThread();
        updateThread = new RxSingleThread();
    }




    @Override
    public void checkDeviceLogin(final String deviceSnOrIP, final WindowInfo info, final String password, final Handler handler) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean isLoginSuccess = true;
                if (AppManager2.getAppProvider().getAppType() == 101) {
                    String publicKey = DeviceConfigApi.getPublicKey();
                    String username = StringUtils.encryptByPublicKey(info.getDevice().getUserName(), publicKey);
                    String p = StringUtils.encryptByPublicKey(password, publicKey);

                    isLoginSuccess = AppManager2.getDeviceLoginProvider().checkLoginByPublicKey(deviceSnOrIP, username, p, 15000);
                } else {
                    String p = StringUtils.getRTSPAuthPassword(password, info.getDeviceSn());
                    String username = StringUtils.getRTSPAuthPassword(info.getDevice().getUserName(), info.getDeviceSn());
                    isLoginSuccess = AppManager2.getDeviceLoginProvider()
                            .checkLoginByRtspAuth(deviceSnOrIP,
                                    username,
                                    p,
                                    15000);
                }
                // isLoginSuccess is autoboxed into the message's obj, so receivers read it as a
                // Boolean.
                handler.obtainMessage(1, isLoginSuccess).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public void setPreSplit(int split) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a failed write is not reported.
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("preSplit", split);
        editor.apply();
    }

    @Override
    public void setMemorySwitchState(boolean state) {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("memorySwitchState", state);
        editor.apply();
    }

    @Override
    public int getLayoutWindowCount() {
        return RouterServices.getProjectConfig().getLayoutWindowCount();
    }

    @Override
    public void setPreviewMaxWindow(boolean state, int channelId) {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // State and channel go in one editor, so both are applied together.
        editor.putBoolean("privewMaxWindow", state);
        editor.putInt("privewMaxwindowchannel", channelId);
        editor.apply();
    }

    @Override
    public void setPlaybackMaxWindow(boolean state, int winIndex) {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("playbackMaxWindow", state);
        editor.putInt("playbackmaxwindowIndex", winIndex);
        editor.apply();
    }

    @Override
    public List<MemoryPreviewEntity> getMemoryPreviewList2() {
        // Scoped to the current account: DAO instances are obtained with the username from
        // getUsername(3).
        return MemoryPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getMemoryPreviewList();
    }

    public List<MemoryDoorPreviewEntity> getMemoryDoorPreviewList() {
        return MemoryDoorPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getMemoryPreviewList();
    }

    @Override
    public int getMaxWindowChannel() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        // Reads the same key as getPreviewMaxWindowChannel but defaults to 0 instead of -1000, so
        // only the latter tells an unset value apart from channel 0.
        return sp.getInt("privewMaxwindowchannel", 0);
    }

    @Override
    public int getPreviewMaxWindowChannel() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        return sp.getInt("privewMaxwindowchannel", -1000);
    }

    @Override
    public int getPlaybackMaxWindowIndex() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        return sp.getInt("playbackmaxwindowIndex", -1);
    }

    @Override
    public boolean isMemorySwitchOn() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        return sp.getBoolean("memorySwitchState", false);
    }

    @Override
    public boolean isPreviewMaxWindow() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        return sp.getBoolean("privewMaxWindow", false);
    }

    @Override
    public boolean isPlaybackMaxWindow() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        return sp.getBoolean("playbackMaxWindow", false);
    }

    @Override
    public ChannelEntity getChannelEntity(int channelId) {
        return ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getChannelEntityById(channelId);
    }


    @Override
    public int getPreSplit() {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        // Defaults to 4 when no split has been saved.
        return sp.getInt("preSplit", 4);
    }


    @Override
    public void updateLoginMode(int id, int loginMode) {
        // Writes LoginModule.LOGIN_COMMON_TYPE both to the device record and to
        // DeviceLoginModeCache, so the database and the cache agree.
        DeviceManager.instance().updateDeviceLoginMode(id, loginMode, LoginModule.LOGIN_COMMON_TYPE);
        DeviceLoginModeCache.newInstance().change(id, LoginModule.LOGIN_COMMON_TYPE);
    }


    @Override
    public Channel getChannelByDidAndNum(int deviceId, int channelNum) {
        return ChannelManager.instance().getChannelByDIDAndNum(deviceId, channelNum);
    }


    public void clearMemoryPreview(boolean isDoor){
        // true clears the door preview table, false the ordinary one.
        if (isDoor){
            MemoryDoorPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).deleteAllMemoryPreview();
        }else {
            MemoryPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).deleteAllMemoryPreview();
        }

    }

    public void addMemoryPreview(MemoryPreviewEntity entity){
        MemoryPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).add(entity);
    }

    public void addMemoryDoorPreview(MemoryDoorPreviewEntity entity){
        MemoryDoorPreviewDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).add(entity);
    }

    /**
     * Whether the cloud device or the cloud channel has the given ability.
     */
    public boolean hasAbility(int deviceId, int channelId, String ability) {
        // The device's abilities are checked first, and the channel is looked up only if the
        // device is missing or lacks the ability. For example, an ability held only by the channel
        // still yields true.
        DeviceEntity device = getDeviceEntityById(deviceId);
        if (device != null && device.getAbility() != null && device.getAbility().contains(ability)) {
            return true;
        }
        ChannelEntity channel = getChannelEntity(channelId);
        return channel != null && channel.getAbility() != null && channel.getAbility().contains(ability);
    }


    public void updateMemoryChannel(final MemoryChannel item, final boolean flag) {
        // No handler is given, so callers get no completion or error signal.
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(null) {
            @Override
            public void doTask() {
                // Existence check and write run in the same task: the first save for a flag adds a
                // record, later saves update it.
                if (null == getMemoryChannel(flag)) {
                    MemoryChannelManager.getInstance().addMemoryChannel(item, flag);
                } else {
                    MemoryChannelManager.getInstance().updateMemoryChannel(item, flag);
                }
            }
        };
        rxThread.createThread(task);

    }

    @Override
    public int getChannelLimit() {

        return RouterServices.getProjectConfig().getChannelLimit();
    }

    @Override
    public MemoryChannel getMemoryChannel(boolean flag) {
        return MemoryChannelManager.getInstance().getMemoryChannel(flag);
    }

    @Override
    public Device getDeviceByChannelId(int channeId) {
        return DeviceManager.instance().getDeviceByChannelID(channeId);
    }

    @Override
    public Channel getChannelById(int channelId) {
        return ChannelManager.instance().getChannelByID(channelId);
    }



    @Override
    public int getCloudStreamType(String deviceSn, int channelId) {
        ChannelDao dao = ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
        // Only cloud ids are looked up, with 1000000 removed; smaller ids return -1.
        ChannelEntity channelEntity = channelId >= 1000000 ? dao.getChannelEntityById(channelId - 1000000) : null;
        if (channelEntity != null) {
            LogHelper.d("PlayModel", "getStoreCloudStreamType: channelId = " + channelId + ", streamType = " + (channelEntity.getPreviewStream() - 2), null);
            // The stored preview stream is offset by 2, e.g. a stored 3 returns stream type 1;
            // setCloudStreamType applies the opposite shift.
            return channelEntity.getPreviewStream() - 2;
        }
        return -1;
    }

    @Override
    public void setCloudStreamType(String deviceSn, final int channelId, int streamType) {
        LogHelper.d("PlayModel", "setStoreCloudStreamType: channelId = " + channelId + ", streamType = " + streamType, null);
        DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
        DeviceEntity xmDevice = deviceDao.getDeviceBySN(deviceSn);
        // The device-level preview type is updated only for non-NVR devices; the channel below is
        // updated for every device.
        if (xmDevice != null && !xmDevice.isNVRDevice()) {
            xmDevice.setPreviewType(streamType + 2);
            deviceDao.updateDevice(xmDevice);
        }
        ChannelDao dao = ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
        // Subtracts 1000000 from channelId and stores streamType + 2, e.g. channel 1000007 with
        // type 0 stores 2 for channel 7.
        dao.updateChannelStreamType(channelId - 1000000, streamType + 2);
    }

    @Override
    public int getLocalStreamType(String deviceSn, int channelId) {
        Channel xmChannel = ChannelManager.instance().getChannelByID(channelId);
        if (xmChannel != null) {
            LogHelper.d("PlayModel", "getStoreLocalStreamType: channelId = " + channelId + ", streamType = " + xmChannel.getPreviewStream(), null);
            // Local channels store the stream type unshifted; -1 is returned when the channel is
            // unknown.
            return xmChannel.getPreviewStream();
        }
        return -1;
    }


    @Override
    public void setLocalStreamType(String deviceSn, final int channelId, int streamType) {
        LogHelper.d("PlayModel", "setStoreLocalStreamType: channelId = " + channelId + ", streamType = " + streamType, null);
        Device xmDevice = DeviceManager.instance().getDeviceBySN(deviceSn);
        // deviceSn must resolve to a device, since the lookup result is dereferenced directly;
        // only a single-channel device also gets its device-level preview type changed.
        if (xmDevice.getChannelCount() == 1) {
            xmDevice.setPreviewType(streamType);
            DeviceManager.instance().updateDevice(xmDevice);
        }
        ChannelManager.instance().updateChannelStreamType(channelId, streamType);
    }

    @Override
    public DoorDevice getDoorDevice(int id) {
        // Casts the DeviceManager result, so the id must belong to a DoorDevice or a
        // ClassCastException is thrown; a null lookup stays null.
        return (DoorDevice) getDevice(id);
    }

    @Override
    public Device getDevice(int channelId) {
        // The argument is passed to DeviceManager.getDeviceByID as the device id.
        return DeviceManager.instance().getDeviceByID(channelId);
    }


    @Override
    public ChannelEntity getChannelBySnAndNum(String deviceSn, int channelNum) {
        DeviceEntity device = getDeviceBySn(deviceSn);
        // Returns null without querying channels when no cloud device has this SN.
        ChannelEntity mChannel = device != null ? ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(deviceSn, channelNum) : null;
        return mChannel;
    }


    @Override
    public DeviceEntity getDeviceBySn(String deviceDnOrIP) {
        return DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceDnOrIP);
    }


    @Override
    public List<ChannelEntity> getChannelListBySn(String devSn) {
        DeviceEntity device = getDeviceBySn(devSn);
        // Same guard as getChannelBySnAndNum: null when the SN is unknown.
        List<ChannelEntity> channelEntities = device != null ? ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(devSn) : null;
        return channelEntities;
    }

    @Override
    public DeviceEntity getDeviceEntityById(int windowInfo) {
        // Expects the raw cloud database id; PlayModeManager removes the 1000000 offset before
        // calling.
        return DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceById(windowInfo);
    }


    @Override
    public void updateDevicePassword(int devId, String password) {
        // Cloud ids (1000000 and above) are encrypted with RalbeRaComponentApi using the key
        // provider's key and saved through DeviceDao; an unknown cloud device is skipped.
        if (devId >= 1000000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
            DeviceEntity device = deviceDao.getDeviceById(devId - 1000000);
            if (device != null) {
                LogUtil.d(TAG, "device: " + device);
                String after = RalbeRaComponentApi.instance().AesEncrypt256(AppManager2.getKeyProvider().getEncryptKey(), password);
                device.setPassWord(after);
                deviceDao.updateDevice(device);
            }
        } else {
            try {
                // For local devices, any exception from encryption or
                // DeviceManager.updateDevicePwd is caught and printed, so the caller is never told
                // of a failure.
                String aftter = Aes256Utiles.encrypt("YOUR_AES_KEY", password);
                DeviceManager.instance().updateDevicePwd(aftter, devId, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
