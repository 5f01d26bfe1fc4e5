/*
 * The play model of the live and playback screens (PreviewPlayPresenter, PlayPresenter2,
 * PlaybackPresenter, AreaPersonPresenter install it). It adds to PlayModelImpl the window
 * operations those presenters start: requests to the cloud (resolution, privacy, siren and light
 * status, SD card state, PTZ reset and presets, audio encoding) run as BaseRxOnSubscribe tasks on
 * rxThread and answer the presenter's Handler with what 1 and the result (a BusinessException
 * becomes what 2 with its code in arg1); PTZ moves go to the device through the device SDK; the
 * memory preview (the channels and windows on screen) and the favourite groups are read and
 * written in the local stores; the door pages' open-door step opens the window's device's lock.
 * Window operations that no caller starts have empty bodies.
 */
package com.mm.android.playmodule.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.company.NetSDK.INetSDK;
import com.fendarel.RouterProviders;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceResolutionInfo;
import com.mm.android.mobilecommon.entity.device.SetPrivacyModeBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.playmodule.base.BusinessTask;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playphone.PlayUtilsKt;
import com.mm.db.MemoryChannel;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;

public class PlayModel2 extends PlayModelImpl implements PlayWindowModel {

    private static final int TIMEOUT = 15000;

    private void runTask(Handler handler, Task task) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                Object result = task.run();
                if (handler != null) {
                    handler.obtainMessage(1, result).sendToTarget();
                }
            }
        });
    }

    private interface Task {
        Object run() throws BusinessException;
    }

    private String username() {
        return AppManager2.getAccountProvider().getUsername(3);
    }

    /**
     * Reads the saved memory preview (the channels and windows last on screen, and the split) on a
     * background thread; the reply carries the MemoryChannel, or null when none is saved.
     */
    public void setMemoryChannelQuery(final boolean isDoor, Handler handler) {
        runTask(handler, () -> getMemoryChannel(isDoor));
    }

    /**
     * Saves the windows on screen as the memory preview: each window's channel id and window
     * index, and the split. Windows without a numeric channel id are left out.
     */
    @Override
    public void queryRecordsBatch(boolean isDoor, int split, List<WindowInfo> list, Handler handler) {
        List<Integer> channelIds = new ArrayList<>();
        List<Integer> windowIndexes = new ArrayList<>();
        if (list != null) {
            for (WindowInfo info : list) {
                if (info == null || info.getChannelId() == null || info.getPlayerWindowInfo() == null) {
                    continue;
                }
                try {
                    channelIds.add(Integer.parseInt(info.getChannelId()));
                } catch (NumberFormatException e) {
                    continue;
                }
                windowIndexes.add(info.getPlayerWindowInfo().getWinIndex());
            }
        }
        MemoryChannel memoryChannel = new MemoryChannel();
        memoryChannel.setChannelIds(channelIds);
        memoryChannel.setWindowIndexs(windowIndexes);
        memoryChannel.setSplite(split);
        updateMemoryChannel(memoryChannel, isDoor);
    }

    /**
     * Whether the channel can talk by itself; the talk dispatcher falls back to device talk when
     * the reply is false.
     */
    public void prepareTalkStream(final WindowInfo info, final boolean isStreamCamera, Handler handler) {
        runTask(handler, () -> {
            if (info == null || info.getChannel() == null || info.getChannel().getChannelEntity() == null) {
                return Boolean.FALSE;
            }
            ChannelEntity channelEntity = info.getChannel().getChannelEntity();
            return channelEntity.hasAbility("AudioTalk") || channelEntity.hasAbility("AudioTalkV1");
        });
    }

    /**
     * Whether the channel encodes audio (the AudioEncodeControl setting is "on").
     */
    public void queryAudioEncodeEnabled(final DeviceEntity deviceEntity, final ChannelEntity channelEntity, Handler handler) {
        runTask(handler, () -> "on".equalsIgnoreCase(DeviceCommands.getDeviceCameraStatus(deviceEntity.getSN(),
                String.valueOf(channelEntity.getNum()), "audioEncodeControl")));
    }

    /**
     * Switches audio encoding of the device on or off.
     */
    @Override
    public void playChannel(final DeviceEntity deviceEntity, ChannelEntity channelEntity, final boolean enable, Handler handler) {
        runTask(handler, () -> RouterProviders.getDeviceAddProvider().getDeviceController().setAudioEncodeControl(deviceEntity.getSN(),
                deviceEntity.hasAbility("AudioEncodeControl"), deviceEntity.hasAbility("AudioEncodeControlV2"),
                deviceEntity.hasAbility("AECV3"), enable));
    }

    /**
     * Sets a camera switch of the channel (enableType "closeCamera" is the privacy mode); the
     * reply is what 9000 with a SetPrivacyModeBean.
     */
    @Override
    public void playByDevice(final DeviceEntity deviceEntity, final ChannelEntity channelEntity, final String enableType, final boolean isOpen, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean success = DeviceCommands.setDeviceCameraStatus(deviceEntity.getSN(), String.valueOf(channelEntity.getNum()), enableType, isOpen);
                SetPrivacyModeBean bean = new SetPrivacyModeBean(success, success == isOpen);
                bean.setChannelEntity(channelEntity);
                handler.obtainMessage(9000, bean).sendToTarget();
            }
        });
    }

    /**
     * Whether the ball-position mode of the PTZ channel is on.
     */
    @Override
    public void stopPlayback(final String deviceSn, final int channelNum, Handler handler) {
        runTask(handler, () -> "on".equalsIgnoreCase(DeviceCommands.getDeviceCameraStatus(deviceSn, String.valueOf(channelNum), "ballPosition")));
    }

    /**
     * Whether the super white light of the window's channel is on.
     */
    @Override
    public void closeWindow(final WindowInfo winInfo, Handler handler) {
        runTask(handler, () -> "on".equalsIgnoreCase(DeviceCommands.getDeviceCameraStatus(winInfo.getDeviceSn(),
                String.valueOf(winInfo.getChannelNum()), "superWhiteLight")));
    }

    /**
     * Moves the PTZ back to its reset position; the reply is the ResultBean (code 0 is success).
     */
    @Override
    public void startPlayback(final String deviceSn, final int channelId, Handler handler) {
        runTask(handler, () -> DeviceCommands.controlResetPtz(deviceSn, String.valueOf(channelId)));
    }

    /**
     * Resets the presets of the given channels; the reply is the ResultBean (code 200 is success).
     */
    @Override
    public void deleteRecords(final String deviceSn, final List<Integer> channels, Handler handler) {
        runTask(handler, () -> AppManager2.getPresetService().setChannelPresets(deviceSn, channels, TIMEOUT));
    }

    /**
     * Siren and light state of the window's device at the client's local time.
     */
    @Override
    public void playByFileName(final WindowInfo winInfo, final String clientLocalTime, Handler handler) {
        runTask(handler, () -> AppManager2.getSassProvider().getSoundCameraStatus(winInfo.getDeviceSn(), clientLocalTime, TIMEOUT));
    }

    /**
     * SD card state of the device (a SingleChannelStorage).
     */
    @Override
    public void deleteFile(final String deviceSn, Handler handler) {
        runTask(handler, () -> AppManager2.getSassProvider().getChannelStorage(deviceSn, TIMEOUT));
    }

    /**
     * The resolution in use of each channel, keyed by the channel number as given.
     */
    @Override
    public void downloadFiles(final String deviceSn, final List<String> channelIds, Handler handler) {
        runTask(handler, () -> {
            Map<String, GetResolutionResp.DataBean> resolutions = new HashMap<>();
            for (String channelId : channelIds) {
                DeviceResolutionInfo info = DeviceConfigApi.getResolution(deviceSn, channelId);
                if (info != null) {
                    GetResolutionResp.DataBean bean = new GetResolutionResp.DataBean();
                    bean.mode = info.getMode();
                    resolutions.put(channelId, bean);
                }
            }
            return resolutions;
        });
    }

    /**
     * Sets the resolution mode of one channel.
     */
    @Override
    public void playRemote(final String deviceSn, final String channelId, final String mode, Handler handler) {
        runTask(handler, () -> DeviceConfigApi.setResolution(deviceSn, channelId, mode));
    }

    /**
     * Sets the resolution modes of both channels of a dual-eye device; true when both were taken.
     */
    @Override
    public void playFileByPath(final String deviceSn, final String channelId, final String mode, final String subChannelId, final String subMode, Handler handler) {
        runTask(handler, () -> DeviceConfigApi.setResolution(deviceSn, channelId, mode)
                & DeviceConfigApi.setResolution(deviceSn, subChannelId, subMode));
    }

    /**
     * A PTZ command with a value (operation code and step) on the window's PTZ channel.
     */
    @Override
    public void ptzAction(final boolean isRelative, final int ptzCode, byte xNum, final int xDen, final WindowInfo winInfo, Handler handler) {
        runTask(handler, () -> DeviceConfigApi.controlPtz(winInfo.getDeviceSn(), ptzCode, xDen, String.valueOf(winInfo.getPTZChannelNum()), isRelative));
    }

    /**
     * The device SDK's PTZ command last started (a move or a lens change); the stop (unknow) ends it.
     */
    private int ptzCommand;

    /**
     * A PTZ move, zoom, focus or aperture change of the window's device at the given speed, sent
     * through the device SDK (its command codes: up 0, down 1, left 2, right 3, zoom 4/5, focus 6/7,
     * aperture 8/9); isStart false stops it.
     */
    @Override
    public void controlPtz(PTZDispatcher.PtzOperationType operationType, boolean isStart, WindowInfo winInfo, boolean isMove, int speed) {
        switch (operationType) {
            case up: ptzCommand = 0; break;
            case down: ptzCommand = 1; break;
            case left: ptzCommand = 2; break;
            case right: ptzCommand = 3; break;
            case zoomin: ptzCommand = 4; break;
            case zoomout: ptzCommand = 5; break;
            case focus_add: ptzCommand = 6; break;
            case focus_dec: ptzCommand = 7; break;
            case aperture_add: ptzCommand = 8; break;
            case aperture_dec: ptzCommand = 9; break;
            default: break;
        }
        sendPtzCommand(ptzCommand, isStart, (byte) 0, (byte) speed, winInfo);
    }

    /**
     * One PTZ command to the window's device (logged in through the device SDK) on its PTZ
     * channel, with its first two values; isStart false sends it as the stop.
     */
    @Override
    public void sendPtzCommand(final int primaryCmd, final boolean isStart, final byte xNum, final byte yNum, final WindowInfo winInfo) {
        rxThread.createThread(new BusinessTask(null, winInfo) {
            @Override
            public void execute(int winId, long loginHandle) {
                INetSDK.SDKPTZControl(loginHandle, winInfo.getPTZChannelNum(), primaryCmd, xNum, yNum, (byte) 0, !isStart);
            }
        });
    }

    /**
     * Stores a setting of the play screens under its key.
     */
    @Override
    public void saveConfig(String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    @Override
    public Group getGroup(int groupId) {
        return GroupManager.instance().getGroupById(groupId, context, username());
    }

    /**
     * The favourite groups of the given kind of devices, in their list order.
     */
    @Override
    public List<Group> getGroupList(int type) {
        List<Group> groups = new ArrayList<>();
        for (Group group : GroupManager.instance().getAllGroups(context, username())) {
            if (group.getDevType() == type) {
                groups.add(group);
            }
        }
        return groups;
    }

    // The presenters start the five operations below (saving an area-detection region, silencing
    // the window's device, the two-lock check before play, opening a door, the door full-screen
    // check), but the tree holds no cloud or device request for them, so they post no message.

    @Override
    public void playByTime(String deviceSn, String channelId, String startTime, String endTime, Handler handler) {
    }

    @Override
    public void stopWindow(WindowInfo winInfo, Handler handler) {
    }

    @Override
    public void pauseWindow(WindowInfo winInfo, Handler handler, int param) {
    }

    /**
     * The open-door step of the door pages (BasePlayPresenter.openDoor): opens lock recordFormat of
     * the window's device, a local one through the device SDK as AccessDeviceModel.openDoor does, a
     * cloud one through the cloud's open-door request. The reply is what 1 when the door opened,
     * else what 2.
     */
    @Override
    public void startRecord(WindowInfo winInfo, int recordFormat, Handler handler, int param, String downloadPassword) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                Device device = winInfo.getDevice();
                boolean opened;
                if (device.isFromCloud()) {
                    opened = AppManager2.getSassProvider().remoteOpenDoor(device.getCloudDevice(), recordFormat, TIMEOUT);
                } else {
                    LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
                    opened = loginHandle.handle != 0 && PlayUtilsKt.openAccessControl(loginHandle.handle, recordFormat);
                }
                handler.obtainMessage(opened ? 1 : 2).sendToTarget();
            }
        });
    }

    @Override
    public void setSpeed(WindowInfo winInfo, Handler handler) {
    }

    // The operations below are part of the window contract, but none of the presenters that use
    // this model starts them, so they do nothing and post no message.

    @Override
    public void playDevice(DeviceEntity deviceEntity, ChannelEntity channelEntity, Handler handler) {
    }

    @Override
    public void openWindow(int playMode, DMSSPlayManager dmssPlayManager, int windowCount, Handler handler) {
    }

    @Override
    public void resumeWindow(WindowInfo winInfo, Handler handler) {
    }

    @Override
    public void setSound(WindowInfo winInfo, boolean isOpen, Handler handler) {
    }

    @Override
    public void setMute(WindowInfo winInfo, boolean isMute, Handler handler) {
    }

    @Override
    public void setIntercom(WindowInfo winInfo, boolean isOpen, Handler handler) {
    }

    @Override
    public void setTalk(WindowInfo winInfo, boolean isOpen, Handler handler) {
    }

    @Override
    public void setFullScreen(boolean isFullScreen, Handler handler) {
    }

    @Override
    public void setAudio(WindowInfo winInfo, boolean isOpen, Handler handler) {
    }

    @Override
    public void setPlaySpeed(WindowInfo winInfo, int speed, Handler handler) {
    }

    @Override
    public void queryRecords(DeviceEntity deviceEntity, int channelId, int year, int month, Handler handler) {
    }

    @Override
    public void playRecordFile(WindowInfo winInfo, boolean showOrHide, String targetView, Handler handler) {
    }

    @Override
    public void checkPlayState(WindowInfo winInfo, Handler handler) {
    }

    @Override
    public void downloadByUrl(String downloadUrl, String path, String ext, Handler handler) {
    }

    @Override
    public void releaseResources() {
    }
}
