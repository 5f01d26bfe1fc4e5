/*
 * Presenter for a device's or channel's stream settings: preview stream, playback stream and video
 * size, plus remote settings for resolution mode, the "wideDynamic" switch, image flip and privacy
 * masking. dispatchIntentData must run first, because it sets device and channelNum and builds
 * resolutionMap; refreshSetting then loads the stored values into previewType, playbackType and
 * videoSize; the set methods change them, and bindContext commits them. Ids of 1000000 and above
 * are stored through DeviceDao and ChannelDao, keyed by serial; lower ids go through DeviceManager
 * and ChannelManager, keyed by id or uid. Remote calls run in BaseRxOnSubscribe.doTask on RxThread
 * and report back through an LCBusinessHandler, where what 1 is success and other values are
 * failure, before the view is updated.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam;
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionResp;
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam;
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.Resolution;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceResolutionInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.galtedex.protocol.projson.SmbCommonApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import app.contract.DeviceSettingPresenter;
import app.contract.DeviceSettingView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

/**
 * Holds the user's choices as small indices. previewType and playbackType use 0 for the main
 * stream and 1 for the sub stream, matching the order of streamTypeNames. Each persist path
 * converts them to the codes its own store uses.
 */
public class DevicePreviewPresenter<T extends DeviceSettingView>
        extends BasePresenter<T>
        implements DeviceSettingPresenter {
    /**
     * Counts remote saves still outstanding after bindContext on app type 101. onSaveCompleted
     * decrements it and reports success only at zero. It stays null on every other path, so there
     * onSaveCompleted reports at once.
     */
    private AtomicInteger pendingSaveCount;
    /**
     * Read from the "isFromPageV2" intent extra and returned unchanged by isSettingValid.
     */
    private boolean fromPageV2 = false;
    /**
     * Filled by restoreSetting. Its modes are the list that getOptionNames returns and that
     * checkUpdate indexes with resolutionIndex.
     */
    private DeviceResolutionInfo resolutionInfo;
    /**
     * Always two entries, main then auxiliary, so list index 0/1 lines up with previewType and
     * playbackType values.
     */
    private ArrayList<String> streamTypeNames = new ArrayList();
    private ArrayList<String> sizeNames = new ArrayList();
    /**
     * Privacy-masking response cached by applySetting. setSilent does nothing while it is null and
     * rewrites its encodeBlend list in place.
     */
    private GetOcclusionRegionResp.DataBean occlusionData;
    private Device device;
    /**
     * -1 means the whole device rather than one channel; every remote request maps -1 to channel
     * "0".
     */
    private int channelNum;
    private int previewType;
    private int playbackType;
    private int videoSize;
    /**
     * Value read by refreshSetting; the stream-modified events compare the device's stored size
     * against it to fill "bool_param".
     */
    private int initialVideoSize;
    /**
     * Account-scoped channel table used by loadResolutionMap; it is resolved once, for the user
     * returned by getUsername(3) at construction time.
     */
    private ChannelDao channelDao;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * The context is used only to resolve the four label strings; it is not kept.
     */
    public DevicePreviewPresenter(T view, Context context) {
        super(view);
        this.channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        this.streamTypeNames.add(context.getString(StringResourceIds.web_cos_main_code_stream));
        this.streamTypeNames.add(context.getString(StringResourceIds.web_cos_auxiliary_code_stream));
        this.sizeNames.add(context.getString(StringResourceIds.video_adapter_screen_size));
        this.sizeNames.add(context.getString(StringResourceIds.voide_size_orgin));
    }

    /**
     * Reads one ability switch from an AbilityStatusInfo; the comparison with "on" ignores case.
     * channelIndex -1 reads the device map. Any other index reads that channel's map and falls
     * back to the device map only when the whole channel array is null. For example, with index 2,
     * a present channel array and no entry for 2, the result is false and the device map is never
     * consulted. A missing key or a null info also gives false.
     */
    public static boolean isAbilityOn(String key, int channelIndex, AbilityStatusInfo abilityStatusInfo) {
        if (abilityStatusInfo == null)
            return false;
        boolean status = false;
        if (channelIndex == -1) {
            if (abilityStatusInfo.getDeviceMap() != null)
                status = "on".equalsIgnoreCase(abilityStatusInfo.getDeviceMap().get(key));
        } else if (abilityStatusInfo.getChannelArray() != null) {
            // A SparseArray lookup returns null for an absent index, and the null check below
            // handles that.
            HashMap<String, String> mapChannel = abilityStatusInfo.getChannelArray().get(channelIndex);
            if (mapChannel != null)
                status = "on".equalsIgnoreCase(mapChannel.get(key));
        } else if (abilityStatusInfo.getDeviceMap() != null) {
            status = "on".equalsIgnoreCase(abilityStatusInfo.getDeviceMap().get(key));
        }
        return status;
    }

    private RxThread rxThread = new RxThread();

    @Override
    public void loadSetting() {
        // Hides the settings panel only for ids of 1000000 and above when the app type is 100;
        // otherwise the panel stays.
        if (this.device.getId() >= 1000000 && AppManager2.getAppProvider().getAppType() == 100)
            ((DeviceSettingView)this.mView.get()).hideSettingPanel();
    }

    @Override
    public boolean isDefault() {
        // True only for a dual-eye device whose channel list is non-empty and whose every channel
        // has a non-null entity with the "WideDynamic" ability. The first null channel, null
        // entity or missing ability returns false. For two qualifying channels, the loop returns
        // true at i = 1. A null or empty list falls through to false.
        if (getDevice() != null && DeviceExtensionKt.isDualEye(getDevice())) {
            List<Channel> list = getDevice().getChannelList();
            if (list != null && list.size() > 0)
                for (int i = 0; i < list.size(); i++) {
                    Channel chn = list.get(i);
                    if (chn != null && chn.getChannelEntity() != null) {
                        if (!chn.getChannelEntity().hasAbility2("WideDynamic"))
                            return false;
                        if (i == list.size() - 1 && chn.getChannelEntity().hasAbility2("WideDynamic"))
                            return true;
                        continue;
                    }
                    return false;
                }
        }
        return false;
    }

    @Override
    public void clearCache() {
        // Persists the preview choice and broadcasts DEVICE_PREVIEW_STREAM_MODITY. The cloud
        // tables store 2 for main and 3 for sub, the local managers 0 and 1. The event always
        // carries 2 or 3, whichever store was written.
        Bundle bundle = new Bundle();
        // ids from 1000000 up are handled through the cloud device tables
        if (this.device.getId() >= 1000000) {
            // For an NVR with a specific channel, only that channel's row changes. Otherwise the
            // device row and all of its channel rows are updated together, so per-channel values
            // follow the device.
            if (this.device.getCloudDevice() != null && this.device.getCloudDevice().isNVRDevice() && this.channelNum != -1) {
                ChannelDao dao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                ChannelEntity entity = dao.getChannelBySNAndNum(this.device.getIp(), this.channelNum);
                if (entity != null)
                    dao.updateChannelStreamType(entity.getId(), this.previewType == 0 ? 2 : 3);
            } else {
                DeviceDao dao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                // The serial lookup uses device.getIp() as its key. This branch needs the row to
                // exist, because setPreviewType is called on the result without a null check.
                DeviceEntity entity = dao.getDeviceBySN(this.device.getIp());
                entity.setPreviewType(this.previewType == 0 ? 2 : 3);
                dao.updateDevice(entity);
                // This value is replaced by the put after the if/else, which writes the same 2/3
                // code for both branches.
                bundle.putInt("devPreviewType", entity.getPreviewType());
                ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).updateChannelsStreamType(this.device.getIp(), (this.previewType == 0) ? 2 : 3);
            }
            // The later put wins, so the event's devPreviewType is always 2 for main or 3 for sub,
            // whether or not a channel row was found.
            bundle.putInt("devPreviewType", (this.previewType == 0) ? 2 : 3);
        } else {
            if (this.channelNum != -1) {
                Channel channel;
                // In uid mode channels are looked up by device uid, otherwise by numeric id; the
                // same switch appears in every local-manager path.
                if (AppManager2.getAppProvider().isUidMode()) {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getUid(), this.channelNum);
                } else {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getId(), this.channelNum);
                }
                if (channel != null)
                    ChannelManager.instance().updateChannelStreamType(channel.getId(), (this.previewType == 0) ? 0 : 1);
            } else {
                this.device.setPreviewType((this.previewType == 0) ? 0 : 1);
                DeviceManager.instance().updateDevice(this.device);
                // getPreviewType() + 2 turns the local 0/1 code into the event's 2/3 code; the put
                // below then writes the same value again.
                bundle.putInt("devPreviewType", this.device.getPreviewType() + 2);
                ChannelManager.instance().updateChannelsStreamType(this.device.getId(), (this.previewType == 0) ? 0 : 1);
            }
            bundle.putInt("devPreviewType", (this.previewType == 0) ? 2 : 3);
        }
        // Reports the current playbackType choice as the 1 (main) or 2 (sub) code used by
        // saveSetting.
        bundle.putInt("devPlaybackType", (this.playbackType == 0) ? 1 : 2);
        bundle.putInt("playVideoSize", this.videoSize);
        bundle.putString("deviceId", String.valueOf(this.device.getId()));
        bundle.putString("channelNum", String.valueOf(this.channelNum));
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_PREVIEW_STREAM_MODITY, bundle);
    }

    @Override
    public void saveSetting() {
        // Persists the playback choice as 1 for main and 2 for sub in every store. It uses the
        // same channel-versus-device split as clearCache but sends no event.
        if (this.device.getId() >= 1000000) {
            if (this.device.getCloudDevice() != null && this.device.getCloudDevice().isNVRDevice() && this.channelNum != -1) {
                ChannelDao dao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                ChannelEntity entity = dao.getChannelBySNAndNum(this.device.getIp(), this.channelNum);
                if (entity != null)
                    dao.updateChannelPlaybackStreamType(entity.getId(), (this.playbackType == 0) ? 1 : 2);
            } else {
                DeviceDao dao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                DeviceEntity entity = dao.getDeviceBySN(this.device.getIp());
                entity.setPlaybackType((this.playbackType == 0) ? 1 : 2);
                dao.updateDevice(entity);
                // Unlike the device-row lookup above, the channel update here is keyed by the
                // cloud device's serial, so this branch needs getCloudDevice() to be non-null.
                ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).updateChannelsPlaybackStreamType(this.device.getCloudDevice().getSN(), (this.playbackType == 0) ? 1 : 2);
            }
        } else if (this.channelNum != -1) {
            Channel channel;
            if (AppManager2.getAppProvider().isUidMode()) {
                channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getUid(), this.channelNum);
            } else {
                channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getId(), this.channelNum);
            }
            if (channel != null)
                ChannelManager.instance().updateChannelPlaybackStreamType(channel.getId(), (this.playbackType == 0) ? 1 : 2);
        } else {
            this.device.setPlaybackType((this.playbackType == 0) ? 1 : 2);
            DeviceManager.instance().updateDevice(this.device);
            ChannelManager.instance().updateChannelsPlaybackStreamType(this.device.getId(), (this.playbackType == 0) ? 1 : 2);
        }
    }

    /**
     * Commits the pending choices. On app type 101 with a high id, the video size goes to the
     * device remotely first. On app type 100 with a high id, or for any lower id, everything is
     * written locally, an event is broadcast and the view is closed.
     */
    @Override
    public void bindContext(Context context) {
        if (this.device.getId() >= 1000000 && AppManager2.getAppProvider().getAppType() == 101) {
            // Starts at 1 for the openSetting request. When hasVqsAbility holds, it rises to 2
            // because checkUpdate also sends the resolution mode.
            this.pendingSaveCount = new AtomicInteger(1);
            openSetting(context, this.videoSize);
            if (isSettingEnabled()) {
                this.pendingSaveCount.getAndIncrement();
                checkUpdate(true);
            }
        } else if (this.device.getId() >= 1000000 && AppManager2.getAppProvider().getAppType() == 100) {
            // saveVideoSizeToDevice writes the size and sends its own event before
            // applyAllStreamStates writes the preview and playback choices.
            saveVideoSizeToDevice();
            applyAllStreamStates();
            closeView();
        } else {
            // Lower ids use the local managers, so this path uses notifyVideoSizeChanged instead
            // of the cloud tables.
            notifyVideoSizeChanged();
            applyAllStreamStates();
            closeView();
        }
    }

    /**
     * Sends the video size to the device with setStreamConfig and a 15000 timeout. Only on success
     * does it adopt the size, show it and run the same local saves as bindContext. On failure
     * videoSize is left unchanged and showSettingError is called.
     */
    @Override
    public void startSetting(final Context context, final int size) {
        if(mView == null || this.mView.get()==null){
            return;
        }
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    DevicePreviewPresenter.this.videoSize = size;
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingCount(size);
                    DevicePreviewPresenter.this.saveVideoSizeToDevice();
                    DevicePreviewPresenter.this.applyAllStreamStates();
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingError();
                }
            }
        };
        // doTask runs off the main thread. When the device or its cloud device is missing, it
        // sends no message at all.
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                if (DevicePreviewPresenter.this.device != null && DevicePreviewPresenter.this.device.getCloudDevice() != null) {
                    DeviceStreamConfigReq config = new DeviceStreamConfigReq();
                    // The device id and channel fields are filled only for ids of 1000000 and
                    // above; lower ids send just the enable value.
                    if (DevicePreviewPresenter.this.device.getId() >= 1000000) {
                        DevicePreviewPresenter.this.fillDeviceId(config);
                        if (DevicePreviewPresenter.this.device.getCloudDevice() != null && DevicePreviewPresenter.this.device.getCloudDevice().isNVRDevice() && DevicePreviewPresenter.this.channelNum != -1) {
                            DevicePreviewPresenter.this.fillChannelId(config);
                        } else {
                            DevicePreviewPresenter.this.fillChannelArray(config);
                        }
                    }
                    // The size travels as its decimal string in the enable field; for example,
                    // size 1 becomes "1".
                    config.setEnable(String.valueOf(size));
                    String result = AppManager2.getDeviceProvider().buildStreamUrl(config, 15000);
                    // Only a result equal to "success", ignoring case, counts as success; null,
                    // empty or any other text sends what 2.
                    if (StringUtils.notNullNorEmpty(result) && "success".equalsIgnoreCase(result)) {
                        lcBusinessHandler.obtainMessage(1).sendToTarget();
                    } else {
                        lcBusinessHandler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        this.rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    /**
     * With pendingSaveCount at 2, the first call leaves 1 and returns silently; the second reaches
     * 0 and shows the success toast and the empty view. With a null counter it reports on the
     * first call.
     */
    private void onSaveCompleted() {
        if (this.pendingSaveCount != null) {
            this.pendingSaveCount.decrementAndGet();
            if (this.pendingSaveCount.get() > 0)
                return;
        }
        ((DeviceSettingView)this.mView.get()).showToastInfo(StringResourceIds.emap_save_success);
        ((DeviceSettingView)this.mView.get()).showSettingEmpty();
    }

    /**
     * Stores videoSize, either in the one NVR channel row or in the device row and all of its
     * channel rows, and broadcasts the stream-modified event. For lower ids nothing is stored, and
     * the event lacks devPreviewType.
     */
    private void saveVideoSizeToDevice() {
        Bundle bundle = new Bundle();
        if (this.device.getId() >= 1000000) {
            if (this.device.getCloudDevice() != null && this.device.getCloudDevice().isNVRDevice() && this.channelNum != -1) {
                ChannelDao channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                ChannelEntity channelElment = channelDao.getChannelBySNAndNum(this.device.getIp(), this.channelNum);
                if (channelElment != null)
                    channelDao.updateChannelVideoSize(channelElment.getId(), this.videoSize);
            } else {
                DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                DeviceEntity deviceEntity = deviceDao.getDeviceBySN(this.device.getIp());
                deviceEntity.setVideoPlayStreamSize(this.videoSize);
                deviceDao.updateDevice(deviceEntity);
                ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).updateChannelsVideoSize(this.device.getIp(), this.videoSize);
            }
            // previewType + 2 gives the event's 2 (main) or 3 (sub) code, the same one clearCache
            // sends.
            bundle.putInt("devPreviewType", this.previewType + 2);
        }
        // playbackType + 1 gives the 1 (main) or 2 (sub) code used by saveSetting.
        bundle.putInt("devPlaybackType", this.playbackType + 1);
        bundle.putInt("playVideoSize", this.videoSize);
        bundle.putString("deviceId", String.valueOf(this.device.getId()));
        bundle.putString("channelNum", String.valueOf(this.channelNum));
        // Compares the Device object's stored size, which this method does not change, with the
        // value read at refresh time.
        bundle.putBoolean("bool_param", (this.device.getVideoPlayStreamSize() == this.initialVideoSize));
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_PREVIEW_STREAM_MODITY, bundle);
    }

    /**
     * Local-manager version of saveVideoSizeToDevice: it writes either the single channel or the
     * device and all its channels, then sends the same event.
     */
    private void notifyVideoSizeChanged() {
        Bundle bundle = new Bundle();
        if (this.channelNum != -1) {
            Channel channel;
            if (AppManager2.getAppProvider().isUidMode()) {
                channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getUid(), this.channelNum);
            } else {
                channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getId(), this.channelNum);
            }
            if (channel != null)
                ChannelManager.instance().updateChannelVideoSize(channel.getId(), this.videoSize);
        } else {
            // The device row stores only 0 or 1 while channel rows get the raw videoSize. For
            // example, a videoSize of 2 stores 1 on the device and 2 on each channel.
            this.device.setVideoPlayStreamSize((this.videoSize == 0) ? 0 : 1);
            DeviceManager.instance().updateDevice(this.device);
            ChannelManager.instance().updateChannelsVideoSize(this.device.getId(), this.videoSize);
        }
        // Unlike the other events, this one carries the raw 0/1 previewType instead of the 2/3
        // code.
        bundle.putInt("devPreviewType", this.previewType);
        bundle.putInt("devPlaybackType", this.playbackType + 1);
        bundle.putInt("playVideoSize", this.videoSize);
        bundle.putString("deviceId", String.valueOf(this.device.getId()));
        bundle.putString("channelNum", String.valueOf(this.channelNum));
        bundle.putBoolean("bool_param", (this.device.getVideoPlayStreamSize() == this.initialVideoSize));
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_PREVIEW_STREAM_MODITY, bundle);
    }

    private void closeView() {
        // Checks both the reference and its target, so it is a no-op once the view is gone.
        if (this.mView != null && this.mView.get() != null) {
            ((DeviceSettingView) this.mView.get()).showSettingEmpty();
        }
    }

    /**
     * clearCache runs first, so its event is sent before saveSetting writes the new playback
     * choice.
     */
    private void applyAllStreamStates() {
        clearCache();
        saveSetting();
    }

    /**
     * Sets the channel id to the number of the row found for this serial and channel; when no row
     * exists, the request goes out without a channel id.
     */
    private void fillChannelId(DeviceStreamConfigReq config) {
        ChannelEntity entity = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(this.device.getIp(), this.channelNum);
        if (entity != null)
            config.setChannelId(String.valueOf(entity.getNum()));
    }

    // joins all channel numbers of the device with commas
    private void fillChannelArray(DeviceStreamConfigReq config) {
        // Channel numbers come from the rows stored under the cloud serial, in list order. For
        // example, channels 0, 1 and 3 give "0,1,3" and a single channel gives "0". A null or
        // empty list leaves the channel array unset.
        StringBuilder channelArray = new StringBuilder();
        List<ChannelEntity> list = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(this.device.getCloudDevice().getSN());
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        channelArray.append(list.get(i).getNum());
                    } else {
                        channelArray.append(list.get(i).getNum());
                        channelArray.append(",");
                    }
                }
            } else {
                channelArray.append(list.get(0).getNum());
            }
            config.setChannelArray(channelArray.toString());
        }
    }

    /**
     * Sets the device id to the cloud serial, and leaves it unset when there is no cloud device.
     */
    private void fillDeviceId(DeviceStreamConfigReq config) {
        if (this.device != null && this.device.getCloudDevice() != null)
            config.setDeviceId(this.device.getCloudDevice().getSN());
    }

    @Override
    public void setContrast(int size) {
        // Only a real change updates the field and shows the save control, so picking the current
        // size again leaves the view untouched.
        if (size != this.videoSize) {
            this.videoSize = size;
            ((DeviceSettingView)this.mView.get()).showSettingVisible(true);
            ((DeviceSettingView)this.mView.get()).showSettingCount(size);
        }
    }

    @Override
    public int getSettingCount() {
        return this.playbackType;
    }

    @Override
    public String getDeviceModel(String value) {
        // Returns the display name for a resolution mode. An empty value gives "". A non-empty
        // name from resolutionMap is preferred; otherwise fixed names are used for ultra, high,
        // middle and low, ignoring case, and any other mode gives "". For example, "HIGH" with no
        // map entry returns "2K".
        String strValue = "";
        if (TextUtils.isEmpty(value))
            return strValue;
        strValue = this.resolutionMap.get(value);
        if (!TextUtils.isEmpty(strValue))
            return strValue;
        if (value.equalsIgnoreCase("ultra")) {
            strValue = "3K";
        } else if (value.equalsIgnoreCase("high")) {
            strValue = "2K";
        } else if (value.equalsIgnoreCase("middle")) {
            strValue = "1080P";
        } else if (value.equalsIgnoreCase("low")) {
            strValue = "720P";
        }
        return strValue;
    }

    @Override
    public int getSettingType() {
        return this.videoSize;
    }

    @Override
    public void refreshSetting() {
        // Loads the stored choices into the fields and view, and sets initialVideoSize as the
        // baseline. The two id ranges use different preview codes: 2/3 in the cloud tables and 0/1
        // locally.
        int preview, playback, size;
        boolean isTrackFollow = false;
        if (this.device.getId() >= 1000000) {
            // Channel values are read only for a multi-channel device with a specific channel;
            // otherwise the cloud device's own values apply.
            if (this.device.getCloudDevice().getChannelAllCount() > 1 && this.channelNum != -1) {
                // The -1 case is excluded by the check above, so this passes channelNum itself
                // unless it is below zero.
                ChannelEntity channelEntity = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(this.device.getCloudDevice().getSN(), (this.channelNum > 0) ? this.channelNum : 0);
                if (channelEntity != null) {
                    preview = channelEntity.getPreviewStream();
                    playback = channelEntity.getPlaybackStream();
                    size = channelEntity.getVideoPlayStreamSize();
                    isTrackFollow = "on".equals(channelEntity.getTrackFollowStatus());
                } else {
                    // Defaults when the channel row is missing: sub stream for preview (3) and
                    // playback (2), and size 0.
                    preview = 3;
                    playback = 2;
                    size = 0;
                }
            } else {
                preview = this.device.getCloudDevice().getPreviewType();
                playback = this.device.getCloudDevice().getPlaybackType();
                size = this.device.getCloudDevice().getVideoPlayStreamSize();
                isTrackFollow = "on".equals(this.device.getCloudDevice().getTrackFollowStatus());
            }
            // While track-follow is "on", previewType keeps its previous value, and the view shows
            // showSettingSaved instead of a stream name.
            if (isTrackFollow) {
                ((DeviceSettingView)this.mView.get()).showSettingSaved();
            } else {
                // Cloud preview code 2 maps to main (0); every other code maps to sub (1).
                this.previewType = (preview == 2) ? 0 : 1;
                ((DeviceSettingView)this.mView.get()).showSettingValue((preview == 2) ? "main" : "sub");
            }
            // Playback code 1 maps to main (0); every other code maps to sub (1), the inverse of
            // saveSetting's mapping.
            this.playbackType = (playback == 1) ? 0 : 1;
            ((DeviceSettingView)this.mView.get()).showSettingName((playback == 1) ? "main" : "sub");
            ((DeviceSettingView)this.mView.get()).showSettingCount(size);
            this.videoSize = size;
            this.initialVideoSize = size;
        } else {
            Channel channel;
            // Replaces the Device taken from the intent with the copy DeviceManager holds for the
            // same id, so later saves act on that object.
            this.device = DeviceManager.instance().getDeviceByID(this.device.getId());
            if (this.device.getChannelCount() > 1 && this.channelNum != -1) {
                if (AppManager2.getAppProvider().isUidMode()) {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getUid(), (this.channelNum > 0) ? this.channelNum : 0);
                } else {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getId(), (this.channelNum > 0) ? this.channelNum : 0);
                }
                if (channel != null) {
                    preview = channel.getPreviewStream();
                    playback = channel.getPlaybackStream();
                    size = channel.getVideoPlayStreamSize();
                } else {
                    // In the local coding, preview 1 means sub, so a missing channel defaults to
                    // sub for both streams.
                    preview = 1;
                    playback = 2;
                    size = 0;
                }
            } else if (this.device.getChannelCount() == 1 || this.device.getType() == 4) {
                if (AppManager2.getAppProvider().isUidMode()) {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getUid(), 0);
                } else {
                    channel = ChannelManager.instance().getChannelByDIDAndNum(this.device.getId(), 0);
                }
                if (channel != null) {
                    preview = channel.getPreviewStream();
                    playback = channel.getPlaybackStream();
                    size = channel.getVideoPlayStreamSize();
                } else {
                    preview = 1;
                    playback = 2;
                    size = 0;
                }
            } else {
                // Multi-channel devices opened for the whole device (channelNum -1) use the
                // device-level values.
                preview = this.device.getPreviewType();
                playback = this.device.getPlaybackType();
                size = this.device.getVideoPlayStreamSize();
            }
            ((DeviceSettingView)this.mView.get()).showSettingValue((preview == 0) ? "main" : "sub");
            this.previewType = (preview == 0) ? 0 : 1;
            ((DeviceSettingView)this.mView.get()).showSettingName((playback == 1) ? "main" : "sub");
            this.playbackType = (playback == 1) ? 0 : 1;
            ((DeviceSettingView)this.mView.get()).showSettingCount(size);
            this.videoSize = size;
            this.initialVideoSize = size;
        }
    }

    @Override
    public void checkUpdate() {
        checkUpdate(false);
    }

    /**
     * Sends the mode at resolutionIndex to the device. It needs restoreSetting to have loaded the
     * modes, and does nothing without a cloud device. Only bindContext's call counts as a pending
     * save, so only its success reaches onSaveCompleted.
     */
    private void checkUpdate(final boolean countsAsSave) {
        if (this.device == null || this.device.getCloudDevice() == null)
            return;
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Bound to the main looper, so the view updates run on the UI thread whatever thread calls
        // this.
        final Handler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingIndex(DevicePreviewPresenter.this.resolutionIndex);
                    if (countsAsSave) {
                        DevicePreviewPresenter.this.onSaveCompleted();
                    }
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(StringResourceIds.common_msg_get_cfg_failed);
                }
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // getOptionNames builds a fresh list from resolutionInfo, and resolutionIndex must
                // lie within it.
                String mode = getOptionNames().get(DevicePreviewPresenter.this.resolutionIndex);
                // Channel -1 is sent as "0"; any other channel as its number.
                boolean result = DeviceConfigApi.setResolution(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), DevicePreviewPresenter.this
                        .channelNum == -1 ? "0" : String.valueOf(DevicePreviewPresenter.this.channelNum), mode);
                // The boolean result travels in msg.obj, while the handler branches only on
                // msg.what.
                handler.obtainMessage(result ? 1 : 2, Boolean.valueOf(result)).sendToTarget();
            }
        };
        this.rxThread.createThreadWithThreadPool(onSubscribe);
    }

    @Override
    public ArrayList<String> getSettingNames() {
        return this.streamTypeNames;
    }

    @Override
    public ArrayList<String> getUpdateNames() {
        return this.sizeNames;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        // The superclass handling runs first; the fields below are read only when an intent is
        // present.
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The extras "device" and "channelNum" are required inputs. channelNum defaults to -1
            // (whole device) when the extra is absent.
            this.device = (Device)intent.getSerializableExtra("device");
            this.channelNum = intent.getIntExtra("channelNum", -1);
            this.fromPageV2 = intent.getBooleanExtra("isFromPageV2", false);
            // Must follow the device assignment, because the map is built from this device's
            // channel 0 row.
            loadResolutionMap();
        }
    }

    @Override
    public Device getDevice() {
        return this.device;
    }

    @Override
    public boolean isSettingValid() {
        return this.fromPageV2;
    }

    /**
     * Same stream-config request as startSetting, used by bindContext. On success it calls
     * onSaveCompleted; with hasVqsAbility it also adopts the size, and checkUpdate reports the
     * second pending save.
     */
    @Override
    public void openSetting(final Context context, final int size) {
        if (this.mView == null || this.mView.get() == null)
            return;
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    if (DevicePreviewPresenter.this.isSettingEnabled()) {
                        DevicePreviewPresenter.this.videoSize = size;
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingCount(size);
                    }
                    DevicePreviewPresenter.this.onSaveCompleted();
                    // Local saves run after both success branches, so the stored values change
                    // only after the device accepted the size.
                    DevicePreviewPresenter.this.saveVideoSizeToDevice();
                    DevicePreviewPresenter.this.applyAllStreamStates();
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingError();
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                if (DevicePreviewPresenter.this.device != null && DevicePreviewPresenter.this.device.getCloudDevice() != null) {
                    DeviceStreamConfigReq config = new DeviceStreamConfigReq();
                    if (DevicePreviewPresenter.this.device.getId() >= 1000000) {
                        DevicePreviewPresenter.this.fillDeviceId(config);
                        if (DevicePreviewPresenter.this.device.getCloudDevice() != null && DevicePreviewPresenter.this.device.getCloudDevice().isNVRDevice() && DevicePreviewPresenter.this.channelNum != -1) {
                            DevicePreviewPresenter.this.fillChannelId(config);
                        } else {
                            DevicePreviewPresenter.this.fillChannelArray(config);
                        }
                    }
                    config.setEnable(String.valueOf(size));
                    String result = AppManager2.getDeviceProvider().buildStreamUrl(config, 15000);
                    if (StringUtils.notNullNorEmpty(result) && "success".equalsIgnoreCase(result)) {
                        lcBusinessHandler.obtainMessage(1).sendToTarget();
                    } else {
                        lcBusinessHandler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        this.rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    @Override
    public boolean isSettingEnabled() {
        // True only when the cloud device exists and reports hasVqsAbility; this decides whether a
        // resolution push is part of saving.
        return (this.device != null && this.device.getCloudDevice() != null && this.device.getCloudDevice().hasVqsAbility());
    }

    @Override
    public void setDelay(int delay) {
        // Stores the preview index and shows "main" for 0 or "sub" otherwise; repeating the
        // current value does nothing.
        if (delay != this.previewType) {
            this.previewType = delay;
            ((DeviceSettingView)this.mView.get()).showSettingVisible(true);
            ((DeviceSettingView)this.mView.get()).showSettingValue((delay == 0) ? "main" : "sub");
        }
    }

    @Override
    public int getDelay() {
        return this.previewType;
    }

    @Override
    public void setBrightness(int brightness) {
        // Same pattern as setDelay, but for playbackType; the view's name label reflects the
        // choice.
        if (brightness != this.playbackType) {
            this.playbackType = brightness;
            ((DeviceSettingView)this.mView.get()).showSettingVisible(true);
            ((DeviceSettingView)this.mView.get()).showSettingName((brightness == 0) ? "main" : "sub");
        }
    }

    @Override
    public ArrayList<String> getOptionNames() {
        // Returns a new list on every call, which is empty until restoreSetting has stored
        // resolutionInfo.
        ArrayList<String> optionArray = new ArrayList();
        if (this.resolutionInfo != null)
            optionArray.addAll(this.resolutionInfo.getModes());
        return optionArray;
    }

    /**
     * Position in getOptionNames of the chosen mode. restoreSetting sets it from the device's
     * current mode, setVolume from the user, and checkUpdate sends the mode at this index.
     */
    private int resolutionIndex = 0;
    /**
     * Maps mode to display name; it is filled by loadResolutionMap and only ever added to.
     */
    private HashMap<String, String> resolutionMap = new HashMap();

    @Override
    public void resetDevice() {
        // The whole device (-1) is queried as channel 0.
        final int resetChannel = (this.channelNum == -1) ? 0 : this.channelNum;
        // Uses the calling thread's looper, so this must be called from a thread that has one,
        // normally the UI thread.
        Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            // Stays false unless a what 1 message arrives, so the view learns that the read
            // failed.
            boolean isCheck = false;
            boolean antialiasingEnabled = false;

            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    this.isCheck = true;
                    AbilityStatusInfo deviceInfo = (AbilityStatusInfo)msg.obj;
                    // resetChannel is never -1, so isAbilityOn reads the channel entry first and
                    // uses the device map only when no channel array came back.
                    this.antialiasingEnabled = DevicePreviewPresenter
                            .isAbilityOn("wideDynamic", resetChannel, deviceInfo);
                }
                if (DevicePreviewPresenter.this.mView != null && DevicePreviewPresenter.this.mView.get() != null)
                    ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).showSettingFlags(this.isCheck, this.antialiasingEnabled);
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> channelAbility = new ArrayList();
                List<String> deviceAbility = new ArrayList();
                // The device-level "wideDynamic" key is requested unless this is an NVR opened on
                // a specific channel.
                if (DevicePreviewPresenter.this.device == null || DevicePreviewPresenter.this.device.getCloudDevice() == null || !DevicePreviewPresenter.this
                        .device.getCloudDevice().isNVRDevice() || DevicePreviewPresenter.this.channelNum == -1)
                    deviceAbility.add("wideDynamic");
                channelAbility.add("wideDynamic");
                HashMap<String, List<String>> map = new HashMap();
                // The channel-level key is always requested, under the channel number as a string.
                map.put(String.valueOf(resetChannel), channelAbility);
                AbilityStatusInfo deviceInfo = AppManager2.getDeviceProvider().getAbilityStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), deviceAbility, map, 15000);
                handler.obtainMessage(1, deviceInfo).sendToTarget();
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void revertSetting() {
        // Reads image flip for the channel; -1 becomes channel 0.
        final int revertChannel = (this.channelNum == -1) ? 0 : this.channelNum;
        Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            boolean isCheck = false;
            boolean masking = false;

            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    this.isCheck = true;
                    String status = (String)msg.obj;
                    // Only "reverse", ignoring case, turns masking on; null, empty or any other
                    // mode leaves it off.
                    if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("reverse")) {
                        this.masking = true;
                    } else {
                        this.masking = false;
                    }
                }
                if (DevicePreviewPresenter.this.mView != null && DevicePreviewPresenter.this.mView.get() != null) {
                    ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).showSettingToggle(this.isCheck, this.masking);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // NVRs and other devices both read the channel's picture direction.
                if (DevicePreviewPresenter.this.device.getCloudDevice().isNVRDevice()) {
                    String mask = DeviceCommands.frameReverseStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), String.valueOf(revertChannel));
                    handler.obtainMessage(1, mask).sendToTarget();
                } else {
                    String mask = DeviceCommands.frameReverseStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), String.valueOf(revertChannel));
                    handler.obtainMessage(1, mask).sendToTarget();
                }
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void restoreSetting() {
        if (this.device == null || this.device.getCloudDevice() == null)
            return;
        // Bound to the main looper, so the result always reaches the UI thread.
        Handler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // If the view is gone, the result is dropped and resolutionInfo is not stored.
                if (DevicePreviewPresenter.this.mView.get() == null)
                    return;
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    DevicePreviewPresenter.this.resolutionInfo = (DeviceResolutionInfo)msg.obj;
                    if (DevicePreviewPresenter.this.resolutionInfo != null) {
                        ArrayList<String> optionArray = getOptionNames();
                        // Finds the current mode among the modes, ignoring case. For example,
                        // modes [low, middle, high] and mode "HIGH" give index 2. With no match,
                        // the previous resolutionIndex stays and is shown.
                        for (int i = 0; i < optionArray.size(); i++) {
                            if (optionArray.get(i).equalsIgnoreCase(DevicePreviewPresenter.this.resolutionInfo.getMode())) {
                                DevicePreviewPresenter.this.resolutionIndex = i;
                                break;
                            }
                        }
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingIndex(DevicePreviewPresenter.this.resolutionIndex);
                    } else {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingIndex(-1);
                    }
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingIndex(-1);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Reads the current resolution for the channel, with -1 sent as "0", and passes
                // the result on even when it is null.
                DeviceResolutionInfo resolutionInfo = DeviceConfigApi.getResolution(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), DevicePreviewPresenter.this
                        .channelNum == -1 ? "0" : String.valueOf(DevicePreviewPresenter.this.channelNum));
                handler.obtainMessage(1, resolutionInfo).sendToTarget();
            }
        };
        this.rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
    }

    /**
     * Builds resolutionMap from the resolutions JSON stored on channel 0 of the cloud serial,
     * whatever channelNum is. It returns early when no such row exists.
     */
    private void loadResolutionMap() {
        List<Resolution> resolutionNameList = new ArrayList();
        if (this.device != null && this.device.getCloudDevice() != null) {
            ChannelEntity channelEntity = this.channelDao.getChannelBySNAndNum(this.device.getCloudDevice().getSN(), 0);
            if (channelEntity == null)
                return;
            String resolution = channelEntity.getResolutions();
            if (!TextUtils.isEmpty(resolution)) {
                // The TypeToken subclass keeps the generic List<Resolution> type so Gson can build
                // Resolution objects.
                Gson gson = new Gson();
                resolutionNameList.addAll((List<Resolution>)gson.fromJson(resolution, (new TypeToken<List<Resolution>>() {

        }).getType()));
            }
            // When two entries share a mode, the later entry's name wins.
            for (Resolution aResolution : resolutionNameList)
                this.resolutionMap.put(aResolution.getMode(), aResolution.getName());
            LogUtil.i("blue", "mResolutionMap = " + this.resolutionMap);
        }
    }

    @Override
    public int getTimeZone() {
        return this.resolutionIndex;
    }

    @Override
    public void applySetting() {
        // Reads the privacy-masking regions for the channel (-1 becomes 0). It needs a cloud
        // device, because the serial is read on the calling thread.
        final int channelId = (this.channelNum == -1) ? 0 : this.channelNum;
        final String deviceId = this.device.getCloudDevice().getSN();
        Handler handler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                boolean isCheck = false;
                boolean isMasking = false;
                if (msg.what == 1) {
                    isCheck = true;
                    GetOcclusionRegionResp response = (GetOcclusionRegionResp)msg.obj;
                    DevicePreviewPresenter.this.occlusionData = response.data;
                    // Masking counts as on if any encodeBlend entry is true; an all-false or empty
                    // list gives false.
                    Iterator<Boolean> iterator = DevicePreviewPresenter.this.occlusionData.encodeBlend.iterator();
                    while (iterator.hasNext()) {
                        Boolean status = iterator.next();
                        if (status.booleanValue()) {
                            isMasking = true;
                            break;
                        }
                    }
                }
                if (DevicePreviewPresenter.this.mView != null && DevicePreviewPresenter.this.mView.get() != null)
                    ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).showSettingEnabled(isCheck, isMasking);
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                GetOcclusionRegionParam param = new GetOcclusionRegionParam();
                param.type = "privacyMasking";
                param.deviceId = deviceId;
                param.channelId = String.valueOf(channelId);
                GetOcclusionRegionResp response = SmbCommonApi.getOcclusionRegion(param);
                // A failed response is sent as what 2, so the view gets isCheck false and
                // occlusionData is left unchanged.
                handler.obtainMessage(response.success ? 1 : 2, response).sendToTarget();
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void setVolume(int index) {
        // Records the chosen resolution position and shows the save control; the value is sent
        // only later, by checkUpdate.
        if (index != this.resolutionIndex) {
            this.resolutionIndex = index;
            ((DeviceSettingView)this.mView.get()).showSettingVisible(true);
        }
    }

    @Override
    public void setSilent(final boolean silent) {
        // Returns without showing a dialog until applySetting has cached the regions.
        if (this.occlusionData == null)
            return;
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Channel -1 becomes 0, and the serial is captured on the calling thread before the
        // background task runs.
        final int channelId = (this.channelNum == -1) ? 0 : this.channelNum;
        final String deviceId = this.device.getCloudDevice().getSN();
        final Handler lcBusinessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    SetOcclusionRegionResp response = (SetOcclusionRegionResp)msg.obj;
                    if (response.success) {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingEnabled(true, silent);
                    } else {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip
                            .getErrorTip((BusinessException)msg.obj, ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).getContextInfo(), new int[0]), 0);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() {
                SetOcclusionRegionParam param = new SetOcclusionRegionParam();
                param.type = "privacyMasking";
                param.deviceId = deviceId;
                param.channelId = String.valueOf(channelId);
                param.regionInfo = DevicePreviewPresenter.this.occlusionData.regionInfo;
                // Sets every region's blend flag to the requested value while keeping regionInfo.
                // The cached list is changed before the request, so the cache holds the new value
                // even if the save fails.
                Collections.fill(DevicePreviewPresenter.this.occlusionData.encodeBlend, Boolean.valueOf(silent));
                param.encodeBlend = DevicePreviewPresenter.this.occlusionData.encodeBlend;
                SetOcclusionRegionResp response = SmbCommonApi.setOcclusionRegion(param);
                // Only what 1 is sent here. The handler's other branch expects a BusinessException
                // in msg.obj.
                lcBusinessHandler.obtainMessage(1, response).sendToTarget();
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Writes the "wideDynamic" switch as "on" or "off" at device level and for the channel in one
     * request, with a 30000 timeout. On success the view shows the requested state.
     */
    @Override
    public void setNotify(final boolean enabled) {
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Channel -1 becomes 0 and keys both the SparseArray entry and the request channel.
        final int finalYZChannel = (this.channelNum == -1) ? 0 : this.channelNum;
        final Handler lcBusinessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    boolean result = ((Boolean)msg.obj).booleanValue();
                    if (result) {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingFlags(true, enabled);
                    } else {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip
                            .getErrorTip((BusinessException)msg.obj, ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).getContextInfo(), new int[0]), 0);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo abilityStatusInfo = new AbilityStatusInfo();
                HashMap<String, String> deviceMap = new HashMap<String, String>();
                // The same value goes into the device map and the channel map, so either level the
                // device reads sees it.
                deviceMap.put("wideDynamic", enabled ? "on" : "off");
                abilityStatusInfo.setDeviceMap(deviceMap);
                SparseArray<HashMap<String, String>> channelMap = new SparseArray<HashMap<String, String>>();
                HashMap<String, String> ableMap = new HashMap<String, String>();
                ableMap.put("wideDynamic", enabled ? "on" : "off");
                channelMap.put(finalYZChannel, ableMap);
                abilityStatusInfo.setChannelArray(channelMap);
                boolean result = AppManager2.getDeviceProvider().setAbilityStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), String.valueOf(finalYZChannel), abilityStatusInfo, 30000);
                lcBusinessHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Writes image flip: "reverse" when opened is true, "normal" otherwise. On success the view's
     * toggle shows the requested state.
     */
    @Override
    public void setAutoLogin(boolean opened) {
        ((DeviceSettingView)this.mView.get()).showProgressDialog(StringResourceIds.common_msg_wait, false);
        final boolean autoLogin = opened;
        // Channel -1 becomes 0; it is sent as a string in both branches.
        final int reverseSwitch = (this.channelNum == -1) ? 0 : this.channelNum;
        final Handler lcBusinessHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).hideProgressDialog();
                if (msg.what == 1) {
                    boolean result = ((Boolean)msg.obj).booleanValue();
                    if (result) {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showSettingToggle(true, autoLogin);
                    } else {
                        ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                    }
                } else {
                    ((DeviceSettingView)DevicePreviewPresenter.this.mView.get()).showToastInfo(UniBusinessErrorTip
                            .getErrorTip((BusinessException)msg.obj, ((DeviceSettingView)DevicePreviewPresenter.this
                            .mView.get()).getContextInfo(), new int[0]), 0);
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String mode;
                if (autoLogin) {
                    mode = "reverse";
                } else {
                    mode = "normal";
                }
                // NVRs and other devices both set the channel's picture direction and send the
                // boolean result as what 1.
                if (DevicePreviewPresenter.this.device.getCloudDevice().isNVRDevice()) {
                    boolean result = DeviceCommands.modifyFrameReverseStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), String.valueOf(reverseSwitch), mode);
                    lcBusinessHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
                } else {
                    boolean result = DeviceCommands.modifyFrameReverseStatus(DevicePreviewPresenter.this.device.getCloudDevice().getSN(), String.valueOf(reverseSwitch), mode);
                    lcBusinessHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
                }
            }
        };
        this.rxThread.createThread(baseRxOnSubscribe);
    }
}
