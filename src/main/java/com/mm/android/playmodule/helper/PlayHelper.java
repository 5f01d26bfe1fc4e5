/*
 * Turns channel ids, record lists and stored device rows into the Camera objects and per-window
 * attribute tables the player uses for live view, device-side, cloud and file playback, and builds
 * talkers for two-way audio. Ids at or above 1000 * 1000 are cloud channels: the offset is
 * subtracted and rows come from ChannelDao and DeviceDao, while smaller ids go through
 * ChannelManager and DeviceManager. For each device the builders choose an HTTP, RTSP or
 * direct-login camera and, for MultiFlag devices, link two channels' cameras as parent and child.
 * The attribute keys the builders write are the ones toWindowInfo reads back for the later
 * ability, online and talker queries.
 */
package com.mm.android.playmodule.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.PBCamera.CloudPBCamera;
import com.android.dhsdk.play.camera.PBCamera.CloudPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.FileCamera;
import com.android.dhsdk.play.camera.PBCamera.FileCameraParam;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCameraParam;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCameraParam;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCameraParam;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.android.dhsdk.play.camera.inner.HttpExtInfo;
import com.android.dhsdk.play.camera.inner.M3uExtInfo;
import com.android.dhsdk.play.camera.inner.RTSPBaseCameraParam;
import com.android.dhsdk.play.common.LoginExtInfo;
import com.android.dhsdk.play.common.OpenUserInfo;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.common.RtspExtInfo;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.cloud.commonmodule.DeviceLoginModeCache;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.velderix.CollectionExtensionKt;
import com.mm.android.mobilecommon.entity.wifi.DDNSConnectResult;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.TcpRelayCache;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.Utils;
import com.mm.android.playmodule.base.PlayParams;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.talker.BaseTalker;
import com.mm.android.playmodule.talker.DHHttpTalker;
import com.mm.android.playmodule.talker.DHHttpTalkerParam;
import com.mm.android.playmodule.talker.DirectTalker;
import com.mm.android.playmodule.talker.DirectTalkerParam;
import com.mm.android.playmodule.talker.RTSPExtInfo;
import com.mm.android.playmodule.talker.RTSPTalker;
import com.mm.android.playmodule.talker.RTSPTalkerParam;
import com.mm.db.Messages;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.fendarel.RouterProviders;
import com.ralrevel.common.PreloadChannelInfo;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.util.SMBPlayUtil;

import app.action.ControlActionEvent;
import com.ralrevel.add_device.StringResourceIds;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayHelper {
    /**
     * Split counts offered for the window grid, kept as strings. Each one matches a case in
     * toSpliteMode, which turns any other count into SpliteMode.four. The list is public, static
     * and mutable, so an addition made by any caller is seen everywhere.
     */
    public static final List<String> splitCounts = new ArrayList<String>(){
        {
            add("1");
            add("4");
            add("9");
            add("16");
        }
    };
    /**
     * Cache mode passed to setPlayCacheMode on every device camera built here: live or playback,
     * and HTTP, RTSP, direct or DDNS. The cloud and file builders never set one. Changing this
     * static changes the mode for every camera built afterwards.
     */
    public static int defaultCacheMode = 1;
    public static int secondaryCacheMode = 2;
    /**
     * Memo for getCoverPath, keyed by its five arguments joined with "#". Nothing in this class
     * removes entries. A key therefore keeps returning the path computed on its first call, and
     * the file renames done on that first call are not repeated.
     */
    public static Map<String, String> coverPathCache = new HashMap<>();



    /**
     * Predicate for the partner-channel lookup in the HTTP branch of buildPBPlayParams. It is true
     * for any channel entity whose Channel id differs from channelId, so the requested channel is
     * never picked as its own partner. It compares toChannel().getId(), the same id form the
     * callers pass in channelIds.
     */
    private static Boolean isOtherChannelOne(int channelId, ChannelEntity channel) {
        return channel.toChannel().getId() != channelId;
    }


    /**
     * Same test as isOtherChannelOne, used for the partner lookup in the direct-login branch of
     * buildPBPlayParamsByChannelId.
     */
    private static Boolean isOtherChannelTwo(int channelId, ChannelEntity channel) {
        return channel.toChannel().getId() != channelId;
    }



    /**
     * Returns the cell window mode recorded for a camera in buildRealPlayParams. Cameras that
     * never got an entry, such as direct and DDNS ones, give null, so the resulting mode list can
     * hold nulls. The lookup depends on Camera's equals and hashCode.
     */
    private static CellWindowMode getCellWindowMode(Map<Camera, CellWindowMode> map, Camera c) {
        return map.get(c);
    }

    /**
     * Playback entry point that allows multi-channel pairing (multifile true) and marks the
     * request as top level (isChild false).
     */
    public static CameraPlayParams getPBPlayParams(PlayParams playParams) {
        return buildPBPlayParams(playParams, true, false);
    }

    /**
     * Same test as isOtherChannelOne, used in the HTTP branch of buildPBPlayParamsByChannelId.
     */
    private static Boolean isOtherChannelThree(int channelId, ChannelEntity channel) {
        return channel.toChannel().getId() != channelId;
    }

    /**
     * Same test as isOtherChannelOne, used in the RTSP branch of buildPBPlayParams.
     */
    private static Boolean isOtherChannelFour(int channelId, ChannelEntity channel) {
        return channel.toChannel().getId() != channelId;
    }

    /**
     * Same test as isOtherChannelOne, used in the direct-login branch of buildPBPlayParams.
     */
    private static Boolean isOtherChannelFive(int channelId, ChannelEntity channel) {
        return channel.toChannel().getId() != channelId;
    }

    /**
     * Playback entry point that leaves pairing to the caller. The pairing code passes false here
     * when it builds the partner channel, so the recursion stops after one level.
     */
    public static CameraPlayParams getPBPlayParamsWithFlag(PlayParams playParams, boolean multifile) {
        return buildPBPlayParams(playParams, multifile, false);
    }


    /**
     * Builds playback cameras and window tables from a PlayParams: one camera per channel id, with
     * window keys counted up from playParams.windowIndex. Returns null when channelIds is null or
     * empty. A local id whose device is missing is skipped and takes no window key. A cloud id
     * whose channel row is missing still takes a key, with device_id "0", but adds no camera.
     * Example: windowIndex 2 and three resolvable ids give keys 2, 3 and 4.
     */
    public static CameraPlayParams buildPBPlayParams(PlayParams playParams, boolean multifile, boolean isChild) {
        // Set per channel once the paired-channel keys are written, so the generic channel_id and
        // channelInfo write after the branches doesn't replace them.
        boolean isContainsMultiChannel = false;
        CameraPlayParams cameraPlayParams = null;
        LogHelper.i("pbopt", "PlayHelper.getPBPlayParams, begin...", null);

        if (playParams.channelIds == null || playParams.channelIds.size() == 0)
            return cameraPlayParams;
        // Overwrites the caller's recordType, so the direct-login params below always receive 0.
        // Callers that reuse this PlayParams see the change.
        playParams.recordType = 0;

        cameraPlayParams = new CameraPlayParams();
        List<Camera> cameras = new ArrayList<>();
        HashMap<Integer, Hashtable<String, Object>> windowInfo = new HashMap<>();
        // Window key for the next channel; it advances only after a window table is stored.
        int i = playParams.windowIndex;
        for (Integer channelId : playParams.channelIds) {
            Device device;
            Channel channel;
            String realPwd;
            String deviceId;
            String deviceSn;
            isContainsMultiChannel = false;

            // Per-window attribute table. toWindowInfo later reads these same keys back from the
            // player window.
            Hashtable<String, Object> info = new Hashtable<>();

            // Cloud channel: subtracting the offset gives the ChannelDao row id. For example,
            // 1000007 reads row 7.
            if (channelId >= 1000 * 1000) {
                realPwd = "";
                // Both DAOs are opened for the user name from the user provider, so rows of other
                // accounts are not visible here.
                ChannelDao channelDao = ChannelDao.getInstance(playParams.context, session.AppManager2.getUserProvider().getUsername(3));
                ChannelEntity channelEntity = channelDao.getChannelEntityById(channelId - 1000 * 1000);
                if (channelEntity != null) {
                    DeviceDao deviceDao = DeviceDao.getInstance(playParams.context, session.AppManager2.getUserProvider().getUsername(3));
                    DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                    if (deviceEntity == null) {
                        continue;
                    }
                    device = deviceEntity.toDevice();
                    channel = channelEntity.toChannel();
                    realPwd = deviceEntity.getRealPwd();
                    // Puts the entity's real password on the converted Device, which is the object
                    // the window table stores under "deviceInfo".
                    device.setPassWord(realPwd);

                    String salt = channelEntity.getDeviceSN();


                    // The PSK is derived with MD5Helper.encryptPsk from the device SN. If the
                    // device has encrypt mode 1 and a non-empty cloud-free password, that password
                    // is the input instead. The same choice is repeated in the other builders and
                    // in the talkers.
                    String key = MD5Helper.encryptPsk(salt);
                    if (deviceEntity.getEncryptMode() == 1) {
                        if (deviceEntity.getCloudFreePwd() != null && !"".equals(deviceEntity.getCloudFreePwd())) {
                            key = MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd());
                        }
                    }

                    // Branch choice: platform 2 with the PBSV1 or PBSV2 playback ability gives an
                    // HTTP camera, and platform 2 without it gives an RTSP camera. Every other
                    // platform uses the direct-login camera.
                    if (isDevPlatformTwo(deviceEntity) && hasPlaybackAbility(deviceEntity)) {
                        HttpPBCameraParam cameraParam = new HttpPBCameraParam();
                        cameraParam.setHttpURL("");
                        cameraParam.setEncrypt(true);
                        // Encryption is always on for this camera; isUseEncryptType3 only selects
                        // type 3 on top of it.
                        if (deviceEntity.isUseEncryptType3()) {
                            cameraParam.setEncryptType(3);
                        }
                        cameraParam.setPsk(key);
                        cameraParam.setOffsetTime(playParams.offsetTime);
                        cameraParam.setSpeed(1);
                        cameraParam.setPwd(realPwd);
                        cameraParam.setUserName(deviceEntity.getUserName());
                        // Playback never shares a link with a talker, so the link mode is fixed to
                        // noShared's ordinal instead of coming from getSharedLinkMode.
                        cameraParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                        cameraParam.setIsAuth(0);
                        // TLS is on only when isTlsEnable() returns exactly 1.
                        cameraParam.setTls((deviceEntity.isTlsEnable() == 1) ? true : false);
                        HttpExtInfo httpExtInfo = new HttpExtInfo();
                        httpExtInfo.setDeviceSN(deviceEntity.getSN());
                        httpExtInfo.setChannelId(channelEntity.getNum());
                        httpExtInfo.setStreamType(playParams.streamType);
                        httpExtInfo.setIsForceMts(false);

                        // isDormantDevice is true for device types 18 and 39 and for the Dormant
                        // ability. Those devices get a 30 second API timeout and forced MTS; all
                        // others get 10 seconds with MTS left off.
                        if(isDormantDevice(deviceEntity)) {
                            httpExtInfo.setApiTimeout(30);
                            httpExtInfo.setIsForceMts(true);
                        }else {
                            httpExtInfo.setApiTimeout(10);
                        }
                        httpExtInfo.setUseRep(false);
                        // Devices that can play back by time get the requested start and end, and
                        // the rest are addressed by file id. setPlayBackByTime below receives the
                        // same flag, so the two stay consistent.
                        if (deviceEntity.hasPlaybackByTimeAbility()) {
                            httpExtInfo.setBeginTime(playParams.startTime);
                            httpExtInfo.setEndTime(playParams.endTime);
                        } else {
                            httpExtInfo.setFileId(playParams.fileId);
                        }
                        // Passing true selects the playback rules in fillOpenUserInfo, which turn
                        // stream-info optimisation off when more than one channel id is being
                        // played.
                        if (isOpenPlatformLogin()) {
                            fillOpenUserInfo(deviceEntity, httpExtInfo, playParams.channelIds, true);
                        }

                        // The device salt is passed through unchanged, including null.
                        String deviceSalt = deviceEntity.getSalt();
                        httpExtInfo.setSalt(deviceSalt);

                        // Detection status 1 requests the assist stream; any other value leaves
                        // the HttpExtInfo default.
                        if (deviceEntity.getDetectionStatus() == 1) {
                            httpExtInfo.setAssistStream(true);
                        }

                        cameraParam.setHttpExtInfo(httpExtInfo);
                        cameraParam.setNeedBeginTime(playParams.startTime);
                        cameraParam.setPlayBackByTime(deviceEntity.hasPlaybackByTimeAbility());
                        // Each NET_RECORDFILE_INFO is copied field by field into the SDK's
                        // RecordFileInfo. A null or empty list adds nothing.
                        if (playParams.recordFiles != null && playParams.recordFiles.size() > 0) {
                            for (NET_RECORDFILE_INFO item : playParams.recordFiles) {
                                RecordFileInfo fileInfo = new RecordFileInfo();
                                fileInfo.ch = item.ch;
                                fileInfo.size = item.size;
                                fileInfo.driveNo = item.driveno;
                                fileInfo.startCluster = item.startcluster;
                                fileInfo.recordFileType = item.nRecordFileType;
                                fileInfo.importantReCId = item.bImportantRecID;
                                fileInfo.hint = item.bHint;
                                fileInfo.recType = item.bRecType;
                                fileInfo.fileName = new String(item.filename);
                                // NetTimeToSecode turns each record's start and end into a second
                                // count, which is cast down to int for RecordFileInfo.
                                fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                                fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                                cameraParam.addRecordFile(fileInfo);
                            }
                        }
                        Camera camera = new HttpPBCamera(cameraParam);
                        camera.setPlayCacheMode(defaultCacheMode);
                        // Asks the camera to surface P2P authentication errors. This is set on the
                        // HTTP and RTSP cameras but not on the direct ones.
                        camera.setThrowP2PAuthErr(true);
                        // The render flag is 1 when the play provider reports privacy rendering
                        // enabled for this SN and channel number, and 0 otherwise; see
                        // getRenderFlag.
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);

                        // Pairing runs only for a top-level request with multifile set on a
                        // MultiFlag device. All channels of the device are loaded, and the partner
                        // is a channel whose id differs from channelId. The partner's camera is
                        // built from a cloned PlayParams whose channel list holds only the partner
                        // and whose record files are re-targeted to it.
                        if (!isChild && multifile && hasMultiFlag(deviceEntity)) {
                            List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                            prepareChannelList(channelList);
                            // The lambda matches channels other than the requested one. When no
                            // partner comes back, this camera is added on its own.
                            ChannelEntity otherChannel = kotlin.collections.CollectionsKt.firstOrNull(channelList, it -> isOtherChannelOne(channelId, it));
                            if (otherChannel != null) {
                                List<Integer> channels = new ArrayList<>();
                                int anotherChannelId = otherChannel.toChannel().getId();
                                channels.add(anotherChannelId);
                                PlayParams childParams = playParams.clone();
                                childParams.channelIds = channels;
                                // RecordFileUtils.copyRecordsWithChannel re-targets the record
                                // list to the partner channel before the partner is built.
                                childParams.recordFiles = RecordFileUtils.copyRecordsWithChannel(childParams.recordFiles, anotherChannelId);
                                // Built with multifile false, so the partner never pairs again and
                                // the recursion is one level deep.
                                CameraPlayParams child = getPBPlayParamsWithFlag(childParams, false);
                                if (child != null && child.cameras != null && !child.cameras.isEmpty()) {
                                    Camera childCamera = child.cameras.get(0);
                                    // The channel at the head of the device's list always ends up
                                    // as the outer camera. Example: list ids 11 and 12 with a
                                    // request for 12. The camera for 11 becomes the parent and
                                    // 12's camera its child, and the variable camera then points
                                    // at 11's camera, which is what gets added.
                                    if (isFirstChannel(channelId, channelList)) {
                                        camera.setChildCamera(childCamera);
                                    } else {
                                        childCamera.setChildCamera(camera);
                                        camera = childCamera;
                                    }
                                }
                            }
                            // The window table names the head of the list as the main channel and
                            // the second entry as the sub channel, whichever of them was
                            // requested. The device must have at least two channels here.
                            if (channelList.get(0) != null) {
                                info.put("channelInfo", channelList.get(0).toChannel());
                                info.put("channel_id", channelList.get(0).toChannel().getId());
                            }
                            if (channelList.get(1) != null) {
                                info.put("SubChannelInfo", channelList.get(1).toChannel());
                                info.put("sub_channel_id", channelList.get(1).toChannel().getId());
                            }
                            isContainsMultiChannel = true;
                        }else {
                            // A camera built with isChild set gets the plain Normal cell layout
                            // instead of a split one.
                            if(isChild) {
                                setNormalCellMode(camera);
                            }
                        }
                        cameras.add(camera);
                    } else if (isDevPlatformTwo(deviceEntity)) {
                        // RTSP playback for platform 2 devices without playback ability. The
                        // fields mirror the HTTP branch; only the ext info type differs.
                        RTSPPBCameraParam cameraParam = new RTSPPBCameraParam();
                        cameraParam.setEncrypt(true);
                        if (deviceEntity.isUseEncryptType3()) {
                            cameraParam.setEncryptType(3);
                        }
                        cameraParam.setRtspURL("");
                        cameraParam.setOffsetTime(playParams.offsetTime);
                        cameraParam.setSpeed(1);
                        cameraParam.setPwd(realPwd);
                        cameraParam.setUserName(deviceEntity.getUserName());
                        cameraParam.setPsk(key);
                        cameraParam.setTls((deviceEntity.isTlsEnable() == 1) ? true : false);
                        RtspExtInfo rtspExtInfo = new RtspExtInfo();
                        rtspExtInfo.setChannelId(channelEntity.getNum());
                        rtspExtInfo.setDeviceSN(channelEntity.getDeviceSN());
                        rtspExtInfo.setForceMts(false);

                        if(isDormantDevice(deviceEntity)) {
                            rtspExtInfo.setApiTimeout(30);
                            rtspExtInfo.setForceMts(true);
                        }else {
                            rtspExtInfo.setApiTimeout(10);
                        }
                        // Optimisation starts on here. fillOpenUserInfo, called further down, may
                        // turn it off, so this line must stay before that call.
                        rtspExtInfo.setOpt(true);
                        rtspExtInfo.setStreamType(playParams.streamType);
                        rtspExtInfo.setUseRep(false);
                        if (deviceEntity.hasPlaybackByTimeAbility()) {
                            rtspExtInfo.setBeginTime(playParams.startTime);
                            rtspExtInfo.setEndTime(playParams.endTime);
                        } else {
                            rtspExtInfo.setFileId(playParams.fileId);
                        }


                        if (deviceEntity.getDetectionStatus() == 1) {
                            rtspExtInfo.setAssistStream(true);
                        }
                        if (isOpenPlatformLogin()) {
                            fillOpenUserInfo(deviceEntity, rtspExtInfo, playParams.channelIds, true);
                        }
                        cameraParam.setRtspExtInfo(rtspExtInfo);
                        cameraParam.setNeedBeginTime(playParams.startTime);
                        cameraParam.setPlayBackByTime(deviceEntity.hasPlaybackByTimeAbility());
                        if (playParams.recordFiles != null && playParams.recordFiles.size() > 0) {
                            for (NET_RECORDFILE_INFO item : playParams.recordFiles) {
                                RecordFileInfo fileInfo = new RecordFileInfo();
                                fileInfo.ch = item.ch;
                                fileInfo.size = item.size;
                                fileInfo.driveNo = item.driveno;
                                fileInfo.startCluster = item.startcluster;
                                fileInfo.recordFileType = item.nRecordFileType;
                                fileInfo.importantReCId = item.bImportantRecID;
                                fileInfo.hint = item.bHint;
                                fileInfo.recType = item.bRecType;
                                fileInfo.fileName = new String(item.filename);
                                fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                                fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                                cameraParam.addRecordFile(fileInfo);
                            }
                        }
                        Camera camera = new RTSPPBCamera(cameraParam);
                        camera.setPlayCacheMode(defaultCacheMode);
                        camera.setThrowP2PAuthErr(true);
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);

                        // Pairing works as in the HTTP branch, through the same one-level
                        // recursion.
                        if (!isChild && multifile && hasMultiFlag(deviceEntity)) {
                            List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                            prepareChannelList(channelList);
                            ChannelEntity otherChannel = kotlin.collections.CollectionsKt.firstOrNull(channelList, it -> isOtherChannelFour(channelId, it));
                            if (otherChannel != null) {
                                List<Integer> channels = new ArrayList<>();
                                int anotherChannelId = otherChannel.toChannel().getId();
                                channels.add(anotherChannelId);
                                PlayParams childParams = playParams.clone();
                                childParams.channelIds = channels;
                                childParams.recordFiles = RecordFileUtils.copyRecordsWithChannel(childParams.recordFiles, anotherChannelId);
                                CameraPlayParams child = getPBPlayParamsWithFlag(childParams, false);
                                if (child != null && child.cameras != null && !child.cameras.isEmpty()) {
                                    Camera childCamera = child.cameras.get(0);
                                    if (isFirstChannel(channelId, channelList)) {
                                        camera.setChildCamera(childCamera);
                                    } else {
                                        childCamera.setChildCamera(camera);
                                        camera = childCamera;
                                    }
                                }
                            }
                            if (channelList.get(0) != null) {
                                info.put("channelInfo", channelList.get(0).toChannel());
                                info.put("channel_id", channelList.get(0).toChannel().getId());
                            }
                            if (channelList.get(1) != null) {
                                info.put("SubChannelInfo", channelList.get(1).toChannel());
                                info.put("sub_channel_id", channelList.get(1).toChannel().getId());
                            }
                            isContainsMultiChannel = true;
                        }else {
                            if(isChild) {
                                setNormalCellMode(camera);
                            }
                        }
                        cameras.add(camera);

                    } else { //P2P
                        // Direct-login playback for cloud devices on other platforms. Credentials
                        // come from the entity, and the PSK comes only from playParams.psk.
                        DirectPBCameraParam cameraParam = new DirectPBCameraParam();
                        cameraParam.setUserName(deviceEntity.getUserName());
                        cameraParam.setPwd(realPwd);
                        cameraParam.setChannelId(channelEntity.getNum());
                        LoginExtInfo loginExtInfo = new LoginExtInfo();
                        // The P2P server type is picked from the device before the login info is
                        // filled; see setP2pServerType2.
                        setP2pServerType2(device, loginExtInfo);
                        int _iDeviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
                        loginExtInfo.setDeviceType(_iDeviceType);
                        // The port comes from the entity's port string. An empty string or "0"
                        // keeps LoginModule.DEFAULT_DEV_PORT, and a non-numeric string makes
                        // Integer.parseInt throw NumberFormatException.
                        int port = LoginModule.DEFAULT_DEV_PORT;
                        String portStr = deviceEntity.getPort();
                        if (!TextUtils.isEmpty(portStr)) {
                            port = Integer.parseInt(portStr);
                            if (port == 0) {
                                port = LoginModule.DEFAULT_DEV_PORT;
                            }
                        }
                        // The login mode cache is queried with the converted device's id plus the
                        // cloud offset. Local devices are queried with their raw id.
                        long deviceID = device.getId() + 1000 * 1000;
                        int _iLoginType = DeviceLoginModeCache.newInstance().get(deviceID);
                        LogHelper.d("loginopt", "PlayHelper, PB FILE, tag one, deviceID:" + deviceID + ", mode:"
                                + _iLoginType, null);

                        loginExtInfo.setLoginType(_iLoginType);
                        loginExtInfo.setPort(port);
                        loginExtInfo.setIP("");

                        loginExtInfo.setDeviceSN(deviceEntity.getSN());
                        // Open-platform login attaches the account's open-user token. When the
                        // account has no open-user info, an OpenUserInfo without a token is
                        // attached anyway.
                        if (isOpenPlatformLogin()) {
                            OpenUserInfo userInfo = new OpenUserInfo();
                            if(session.AppManager2.getAccountManager().getUniUserInfo() != null) {
                                userInfo.setToken(session.AppManager2.getAccountManager().getUniUserInfo().getOpenUserToken());
                            }
                            loginExtInfo.setOpenUserInfo(userInfo);
                        }

                        cameraParam.setLoginExtInfo(loginExtInfo);
                        cameraParam.setStreamType(playParams.streamType);
                        cameraParam.setStartTime(playParams.startTime);
                        cameraParam.setEndTime(playParams.endTime);
                        cameraParam.setRecordType(playParams.recordType);
                        // Encryption is enabled only when the caller supplied a PSK. Unlike the
                        // HTTP and RTSP branches, no key is derived from the SN here.
                        if (!TextUtils.isEmpty(playParams.psk)) {
                            cameraParam.setEncrypt(true);
                            cameraParam.setPsk(playParams.psk);
                        }
                        // Direct playback is always by file here, whatever the device's by-time
                        // ability.
                        cameraParam.setPlayBackByTime(false);
                        cameraParam.setNeedBeginTime(playParams.startTime);
                        // This loop requires playParams.recordFiles to be non-null; an empty list
                        // simply adds no files.
                        for (NET_RECORDFILE_INFO item : playParams.recordFiles) {
                            RecordFileInfo fileInfo = new RecordFileInfo();
                            fileInfo.ch = item.ch;
                            fileInfo.size = item.size;
                            fileInfo.driveNo = item.driveno;
                            fileInfo.startCluster = item.startcluster;
                            fileInfo.recordFileType = item.nRecordFileType;
                            fileInfo.importantReCId = item.bImportantRecID;
                            fileInfo.hint = item.bHint;
                            fileInfo.recType = item.bRecType;
                            fileInfo.fileName = new String(item.filename);
                            fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                            fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                            cameraParam.addRecordFile(fileInfo);
                        }
                        Camera camera = new DirectPBCamera(cameraParam);
                        camera.setPlayCacheMode(defaultCacheMode);
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);

                        // Pairing works as in the HTTP branch, through the same one-level
                        // recursion.
                        if (!isChild && multifile && hasMultiFlag(deviceEntity)) {
                            List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                            prepareChannelList(channelList);
                            ChannelEntity otherChannel = kotlin.collections.CollectionsKt.firstOrNull(channelList, it -> isOtherChannelFive(channelId, it));
                            if (otherChannel != null) {
                                List<Integer> channels = new ArrayList<>();
                                int anotherChannelId = otherChannel.toChannel().getId();
                                channels.add(anotherChannelId);
                                PlayParams childParams = playParams.clone();
                                childParams.channelIds = channels;
                                childParams.recordFiles = RecordFileUtils.copyRecordsWithChannel(childParams.recordFiles, anotherChannelId);
                                CameraPlayParams child = getPBPlayParamsWithFlag(childParams, false);
                                if (child != null && child.cameras != null && !child.cameras.isEmpty()) {
                                    Camera childCamera = child.cameras.get(0);
                                    if (isFirstChannel(channelId, channelList)) {
                                        camera.setChildCamera(childCamera);
                                    } else {
                                        childCamera.setChildCamera(camera);
                                        camera = childCamera;
                                    }
                                }
                            }
                            if (channelList.get(0) != null) {
                                info.put("channelInfo", channelList.get(0).toChannel());
                                info.put("channel_id", channelList.get(0).toChannel().getId());
                            }
                            if (channelList.get(1) != null) {
                                info.put("SubChannelInfo", channelList.get(1).toChannel());
                                info.put("sub_channel_id", channelList.get(1).toChannel().getId());
                            }
                            isContainsMultiChannel = true;
                        }else {
                            if(isChild) {
                                setNormalCellMode(camera);
                            }
                        }
                        cameras.add(camera);
                    }
                    // The window device id is the entity id with the cloud offset added back, so
                    // entity 42 gives "1000042". The SN goes to device_sn.
                    deviceId = String.valueOf(deviceEntity.getId() + 1000 * 1000);
                    deviceSn = deviceEntity.getSN();
                } else {
                    channel = null;
                    device = null;
                    deviceId = "0";
                    deviceSn = "0";
                }
            } else {
                // Local channel: ids are used as they are. A channel without a device is skipped
                // entirely, with no window table and no window key.
                channel = ChannelManager.instance().getChannelByID(channelId);
                device = DeviceManager.instance().getDeviceByChannelID(channelId);
                if (device == null) {
                    continue;
                }
                DirectPBCameraParam cameraParam = new DirectPBCameraParam();
                cameraParam.setUserName(device.getUserName());
                cameraParam.setPwd(device.getPassWord());
                // A missing channel record falls back to channel number 0 on the device.
                if (channel == null) {
                    cameraParam.setChannelId(0);
                } else {
                    cameraParam.setChannelId(channel.getNum());
                }
                LoginExtInfo loginExtInfo = new LoginExtInfo();
                setP2pServerType2(device, loginExtInfo);
                int _iDeviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
                int port = LoginModule.DEFAULT_DEV_PORT;
                String portStr = device.getPort();
                if (!TextUtils.isEmpty(portStr)) {
                    port = Integer.parseInt(portStr);
                    if (port == 0) {
                        port = LoginModule.DEFAULT_DEV_PORT;
                    }
                }
                // IP-type devices log in by address: the device id goes into the SN slot, getIp()
                // into the IP slot, and the type becomes ip. For all other devices the getIp()
                // value is sent as the SN and the IP slot stays empty.
                String ip = "";
                String sn = device.getIp();
                if (LoginModule.instance().isIPType(device)) {
                    sn = String.valueOf(device.getId());
                    ip = device.getIp();
                    _iDeviceType = LoginModule.LoginDevType.ip.ordinal();
                }
                // Local devices query the login mode cache with their raw id, without the cloud
                // offset.
                int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());
                LogHelper.d("loginopt", "PlayHelper, PB FILE, tag two, deviceID:" + device.getId() + ", mode:"
                        + loginMode, null);

                loginExtInfo.setLoginType(loginMode);
                loginExtInfo.setDeviceType(_iDeviceType);
                loginExtInfo.setIP(ip);
                loginExtInfo.setDeviceSN(sn);
                loginExtInfo.setPort(port);
                // TCP relay info comes from TcpRelayCache, looked up by the device id as a string.
                loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));

                cameraParam.setLoginExtInfo(loginExtInfo);
                cameraParam.setStreamType(playParams.streamType);
                cameraParam.setStartTime(playParams.startTime);
                cameraParam.setEndTime(playParams.endTime);
                cameraParam.setRecordType(playParams.recordType);
                if (!TextUtils.isEmpty(playParams.psk)) {
                    cameraParam.setEncrypt(true);
                    cameraParam.setPsk(playParams.psk);
                }
                cameraParam.setNeedBeginTime(playParams.startTime);
                cameraParam.setPlayBackByTime(false);
                for (NET_RECORDFILE_INFO item : playParams.recordFiles) {
                    RecordFileInfo fileInfo = new RecordFileInfo();
                    fileInfo.ch = item.ch;
                    fileInfo.size = item.size;
                    fileInfo.driveNo = item.driveno;
                    fileInfo.startCluster = item.startcluster;
                    fileInfo.recordFileType = item.nRecordFileType;
                    fileInfo.importantReCId = item.bImportantRecID;
                    fileInfo.hint = item.bHint;
                    fileInfo.recType = item.bRecType;
                    fileInfo.fileName = new String(item.filename);
                    fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                    fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                    cameraParam.addRecordFile(fileInfo);
                }
                Camera camera = new DirectPBCamera(cameraParam);
                camera.setPlayCacheMode(defaultCacheMode);
                int renderFlag = getRenderFlagForDevice(device, channel);
                camera.setRenderPrivateData(renderFlag);
                // Device type 0 reads the playback speed policy from the
                // "is_message_playback_view" preference, which defaults to false. Other types keep
                // the camera's default.
                if (device.getType() == 0) {
                    camera.setUsePlayBackSpeedPolicy((Boolean) SPUtils.get("is_message_playback_view", false));
                }
                cameras.add(camera);

                // Local windows store the raw device id, and the getIp() value as device_sn.
                deviceId = String.valueOf(device.getId());
                deviceSn = device.getIp();
            }

            // Skipped when pairing has already written channel_id and channelInfo for the device's
            // first channel.
            if(!isContainsMultiChannel) {
                info.put("channel_id", channelId);
                if (channel != null) {
                    info.put("channelInfo", channel);
                }
            }

            // Playback windows are never offered for talk reuse, so can_reuse and can_opt_talk are
            // false. The device is never marked offline here. toWindowInfo reads these keys back.
            info.put("device_id", deviceId);
            info.put("device_sn", deviceSn);
            info.put("can_reuse", false);
            info.put("can_opt_talk", false);
            // Hashtable rejects null values, so deviceInfo and channelInfo are added only when
            // present.
            if (device != null)
                info.put("deviceInfo", device);
            info.put("is_offline_device",false);

            // The table is stored under the current window key, and then the key advances by one.
            windowInfo.put(i, info);
            i = i + 1;
        }

        cameraPlayParams.setCameras(cameras);
        cameraPlayParams.setWindowInfoMap(windowInfo);
        return cameraPlayParams;
    }


    /**
     * Platform check used to pick HTTP or RTSP over direct login. It is true only when
     * getDevPlatform() is exactly 2.
     */
    public static boolean isDevPlatformTwo(DeviceEntity deviceEntity) {
        return deviceEntity.getDevPlatform() == 2;
    }

    /**
     * Playback builder driven by explicit arguments instead of a PlayParams. Compared with
     * buildPBPlayParams, it widens the end time to the end of day for by-time devices, forces
     * stream 0 for dual-eye or VQS channels, sets cross-file mode, and turns on auto play when
     * record files are given. recordType is only logged; the direct params always get 0. Returns
     * null for a null or empty channel list.
     */
    public static CameraPlayParams buildPBPlayParamsByChannelId(Context context, int windowIndex, List<Integer> channelIds, boolean multifile, int startTime, int endTime, String fileName, int recordType, int streamType, String key, int offsetTime, List<RecordFileInfoV1> fileInfos, boolean isChild) {
        boolean isContainsPBByTime;
        CameraPlayParams cameraPlayParams;
        LogHelper.i("pbopt", "PlayHelper.getPBPlayParmsByChannelId, " + String.format("winIndex:%d, startTime:%d, endTime:%d, fileName:%s, " +
                "recordType:%d, streamType:%d, vk:%s", windowIndex, startTime, endTime, fileName, recordType, streamType, key), null);
        cameraPlayParams = null;

        if (channelIds == null || channelIds.size() == 0)
            return cameraPlayParams;

        cameraPlayParams = new CameraPlayParams();
        List<Camera> cameras = new ArrayList<>();
        HashMap<Integer, Hashtable<String, Object>> windowInfo = new HashMap<>();
        int i = windowIndex;

        for (Integer channelId : channelIds) {
            Hashtable<String, Object> info = new Hashtable<>();

            Device device = null;
            Channel channel = null;
            String realPwd = "";
            String deviceId = "0";
            String deviceSn = "0";
            // Reset for each channel, then set from the device's by-time playback ability once the
            // entity is found.
            isContainsPBByTime = false;

            if (channelId >= 1000 * 1000) {
                ChannelDao channelDao = ChannelDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                ChannelEntity channelEntity = channelDao.getChannelEntityById(channelId - 1000 * 1000);
                if (channelEntity != null) {
                    DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                    DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                    if (deviceEntity == null) {
                        continue;
                    }

                    isContainsPBByTime = deviceEntity.hasPlaybackByTimeAbility();
                    if(isContainsPBByTime) {
                        // endTime is the method parameter itself, so the end-of-day value also
                        // applies to later channels in the loop and is passed into the partner
                        // call. Any start second during a day gives that day's 23:59:59 in the
                        // phone's time zone.
                        long endTime1 = getEndOfDaySeconds((long) startTime);
                        endTime = (int) endTime1;
                    }
                    device = deviceEntity.toDevice();
                    channel = channelEntity.toChannel();
                    realPwd = deviceEntity.getRealPwd();
                    device.setPassWord(realPwd);

                    String salt = channelEntity.getDeviceSN();
                    // PSK choice as in buildPBPlayParams: SN-derived, unless encrypt mode is 1
                    // with a non-empty cloud-free password.
                    String newKey = MD5Helper.encryptPsk(salt);
                    if (deviceEntity.getEncryptMode() == 1) {
                        if (deviceEntity.getCloudFreePwd() != null && !"".equals(deviceEntity.getCloudFreePwd())) {
                            newKey = MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd());
                        }
                    }

                    if (isDevPlatformTwo(deviceEntity) && hasPlaybackAbility(deviceEntity)) {
                        HttpPBCameraParam cameraParam = new HttpPBCameraParam();
                        cameraParam.setHttpURL("");
                        cameraParam.setEncrypt(true);
                        cameraParam.setPsk(newKey);
                        if (deviceEntity.isUseEncryptType3()) {
                            cameraParam.setEncryptType(3);
                        }
                        cameraParam.setOffsetTime(offsetTime);
                        cameraParam.setSpeed(1);
                        cameraParam.setPwd(realPwd);
                        cameraParam.setUserName(deviceEntity.getUserName());
                        cameraParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                        cameraParam.setIsAuth(0);
                        cameraParam.setTls((deviceEntity.isTlsEnable() == 1) ? true : false);
                        HttpExtInfo httpExtInfo = new HttpExtInfo();
                        httpExtInfo.setDeviceSN(deviceEntity.getSN());
                        httpExtInfo.setChannelId(channelEntity.getNum());
                        // Dual-eye devices and VQS channels with a resolution always play stream
                        // 0, ignoring the requested streamType.
                        if(DeviceExtensionKt.isDualEye(device) || DeviceExtensionKt.isVQSWithResolution(device, channel)) {
                            httpExtInfo.setStreamType(0);
                        } else {
                            httpExtInfo.setStreamType(streamType);
                        }
                        httpExtInfo.setIsForceMts(false);

                        if(isDormantDevice(deviceEntity)) {
                            httpExtInfo.setApiTimeout(30);
                            httpExtInfo.setIsForceMts(true);
                        }else {
                            httpExtInfo.setApiTimeout(10);
                        }

                        httpExtInfo.setUseRep(false);
                        if (isContainsPBByTime) {
                            httpExtInfo.setBeginTime(startTime);
                            httpExtInfo.setEndTime(endTime);
                        } else {
                            httpExtInfo.setFileId(fileName);
                        }
                        if (isOpenPlatformLogin()) {
                            fillOpenUserInfo(deviceEntity, httpExtInfo, channelIds, true);
                        }


                        String deviceSalt = deviceEntity.getSalt();
                        httpExtInfo.setSalt(deviceSalt);

                        if (deviceEntity.getDetectionStatus() == 1) {
                            httpExtInfo.setAssistStream(true);
                        }

                        cameraParam.setHttpExtInfo(httpExtInfo);
                        // Cross-file mode is set only for devices without MultiFlag whose device
                        // or channel advertises SupportMultiFile. MultiFlag devices get a paired
                        // child camera instead.
                        if (!DeviceEntityExtensionKt.hasAbilityEx(deviceEntity, "MultiFlag")) {
                            if (DeviceEntityExtensionKt.hasAbilityEx(deviceEntity, "SupportMultiFile") || ChannelEntityExtensionKt.hasAbilityEx(channelEntity, "SupportMultiFile")) {
                                cameraParam.setCrossFileMode(true);
                            }
                        }

                        cameraParam.setNeedBeginTime(startTime);
                        cameraParam.setPlayBackByTime(isContainsPBByTime);

                        if (fileInfos != null && fileInfos.size() > 0) {
                            LogHelper.d("pbopt", "PlayHelper.getPBPlayParmsByChannelId, try to update time bar, " +
                                    "new file count:" + fileInfos.size(), null);
                            // RecordFileInfoV1 items are iterated as NET_RECORDFILE_INFO, so the
                            // same field copy as in the other branches applies.
                            for (NET_RECORDFILE_INFO item : fileInfos) {
                                RecordFileInfo fileInfo = new RecordFileInfo();
                                fileInfo.ch = item.ch;
                                fileInfo.size = item.size;
                                fileInfo.driveNo = item.driveno;
                                fileInfo.startCluster = item.startcluster;
                                fileInfo.recordFileType = item.nRecordFileType;
                                fileInfo.importantReCId = item.bImportantRecID;
                                fileInfo.hint = item.bHint;
                                fileInfo.recType = item.bRecType;
                                fileInfo.fileName = new String(item.filename);
                                fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                                fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                                cameraParam.addRecordFile(fileInfo);
                            }

                        }
                        Camera camera = new HttpPBCamera(cameraParam);
                        // Playback starts on its own only when record files were supplied.
                        camera.setAutoPlay(fileInfos != null && !fileInfos.isEmpty());
                        camera.setPlayCacheMode(defaultCacheMode);
                        camera.setThrowP2PAuthErr(true);
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);

                        if (!isChild && multifile && hasMultiFlag(deviceEntity)) {
                            List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                            prepareChannelList(channelList);
                            ChannelEntity otherChannel = kotlin.collections.CollectionsKt.firstOrNull(channelList, it -> isOtherChannelThree(channelId, it));
                            if (otherChannel != null) {
                                List<Integer> channels = new ArrayList<>();
                                int anotherChannelId = otherChannel.toChannel().getId();
                                channels.add(anotherChannelId);
                                List<RecordFileInfoV1> fileInfoList = RecordFileUtils.copyRecordsWithChannel(fileInfos, anotherChannelId);
                                // Partner call with multifile false, which stops further pairing.
                                // It passes recordType 0, the record files copied for the partner
                                // channel, and the same window index.
                                CameraPlayParams child = buildPBPlayParamsByChannelId(context, windowIndex, channels, false, startTime, endTime,
                                        fileName, 0, streamType, key, offsetTime, fileInfoList, false);
                                if (child != null && child.cameras != null && !child.cameras.isEmpty()) {
                                    Camera childCamera = child.cameras.get(0);
                                    if (isFirstChannel(channelId, channelList)) {
                                        camera.setChildCamera(childCamera);
                                    } else {
                                        childCamera.setChildCamera(camera);
                                        camera = childCamera;
                                    }
                                }
                            }
                            if (channelList.get(0) != null) {
                                info.put("channelInfo", channelList.get(0).toChannel());
                                info.put("channel_id", channelList.get(0).toChannel().getId());
                            }
                            if (channelList.get(1) != null) {
                                info.put("SubChannelInfo", channelList.get(1).toChannel());
                                info.put("sub_channel_id", channelList.get(1).toChannel().getId());
                            }
                        }else {
                            if(isChild) {
                                setNormalCellMode(camera);
                            }
                        }

                        cameras.add(camera);
                    } else if (isDevPlatformTwo(deviceEntity)) {
                        RTSPPBCameraParam cameraParam = new RTSPPBCameraParam();
                        cameraParam.setEncrypt(true);
                        if (deviceEntity.isUseEncryptType3()) {
                            cameraParam.setEncryptType(3);
                        }
                        cameraParam.setRtspURL("");
                        cameraParam.setOffsetTime(offsetTime);
                        cameraParam.setSpeed(1);
                        cameraParam.setPwd(realPwd);
                        cameraParam.setUserName(deviceEntity.getUserName());
                        cameraParam.setPsk(newKey);
                        cameraParam.setTls((deviceEntity.isTlsEnable() == 1) ? true : false);
                        RtspExtInfo rtspExtInfo = new RtspExtInfo();
                        rtspExtInfo.setChannelId(channelEntity.getNum());
                        rtspExtInfo.setDeviceSN(channelEntity.getDeviceSN());
                        rtspExtInfo.setForceMts(false);
                        if(isDormantDevice(deviceEntity)) {
                            rtspExtInfo.setApiTimeout(30);
                            rtspExtInfo.setForceMts(true);
                        }else {
                            rtspExtInfo.setApiTimeout(10);
                        }

                        rtspExtInfo.setOpt(true);
                        // Cloud zero channels take stream 0. The dual-eye and VQS check below can
                        // then also force 0.
                        if (channelEntity.isCloudZeroChannel()) {
                            rtspExtInfo.setStreamType(0);
                        } else {
                            rtspExtInfo.setStreamType(streamType);
                        }

                        if(DeviceExtensionKt.isDualEye(device) || DeviceExtensionKt.isVQSWithResolution(device, channel)) {
                            rtspExtInfo.setStreamType(0);
                        }
                        rtspExtInfo.setUseRep(false);
                        if (isContainsPBByTime) {
                            rtspExtInfo.setBeginTime(startTime);
                            rtspExtInfo.setEndTime(endTime);
                        } else {
                            rtspExtInfo.setFileId(fileName);
                        }

                        if (isOpenPlatformLogin()) {
                            fillOpenUserInfo(deviceEntity, rtspExtInfo, channelIds, true);
                        }
                        if (deviceEntity.getDetectionStatus() == 1) {
                            rtspExtInfo.setAssistStream(true);
                        }
                        cameraParam.setRtspExtInfo(rtspExtInfo);
                        cameraParam.setNeedBeginTime(startTime);
                        cameraParam.setPlayBackByTime(isContainsPBByTime);

                        if (fileInfos != null && fileInfos.size() > 0) {
                            for (NET_RECORDFILE_INFO item : fileInfos) {
                                RecordFileInfo fileInfo = new RecordFileInfo();
                                fileInfo.ch = item.ch;
                                fileInfo.size = item.size;
                                fileInfo.driveNo = item.driveno;
                                fileInfo.startCluster = item.startcluster;
                                fileInfo.recordFileType = item.nRecordFileType;
                                fileInfo.importantReCId = item.bImportantRecID;
                                fileInfo.hint = item.bHint;
                                fileInfo.recType = item.bRecType;
                                fileInfo.fileName = new String(item.filename);
                                fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                                fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                                cameraParam.addRecordFile(fileInfo);
                            }
                        }
                        Camera camera = new RTSPPBCamera(cameraParam);
                        camera.setAutoPlay(fileInfos != null && !fileInfos.isEmpty());
                        camera.setPlayCacheMode(defaultCacheMode);
                        camera.setThrowP2PAuthErr(true);
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);
                        cameras.add(camera);
                    } else { //P2P
                        // Direct-login playback for cloud devices on other platforms. This branch
                        // adds no record files, and the PSK comes only from key.
                        DirectPBCameraParam cameraParam = new DirectPBCameraParam();
                        cameraParam.setUserName(deviceEntity.getUserName());
                        cameraParam.setPwd(realPwd);
                        cameraParam.setChannelId(channelEntity.getNum());
                        // The by-time flag is written straight to the field, not through
                        // setPlayBackByTime.
                        cameraParam.isPlayBackByTime = isContainsPBByTime;
                        LoginExtInfo loginExtInfo = new LoginExtInfo();
                        setP2pServerType2(device, loginExtInfo);
                        int _iDeviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
                        loginExtInfo.setDeviceType(_iDeviceType);
                        int port1 = LoginModule.DEFAULT_DEV_PORT;
                        String portStr = deviceEntity.getPort();
                        if (!TextUtils.isEmpty(portStr)) {
                            port1 = Integer.parseInt(portStr);
                            if (port1 == 0) {
                                port1 = LoginModule.DEFAULT_DEV_PORT;
                            }
                        }
                        int deviceID = device.getId() + 1000 * 1000;
                        int _iLoginType = DeviceLoginModeCache.newInstance().get(deviceID);
                        LogHelper.d("loginopt", "PlayHelper, PB, tag one, deviceID:" + deviceID + ", mode:"
                                + _iLoginType, null);

                        loginExtInfo.setLoginType(_iLoginType);
                        loginExtInfo.setPort(port1);
                        loginExtInfo.setIP("");

                        loginExtInfo.setDeviceSN(deviceEntity.getSN());
                        if (isOpenPlatformLogin()) {
                            OpenUserInfo userInfo = new OpenUserInfo();
                            if(session.AppManager2.getAccountManager().getUniUserInfo() != null) {
                                userInfo.setToken(session.AppManager2.getAccountManager().getUniUserInfo().getOpenUserToken());
                            }
                            loginExtInfo.setOpenUserInfo(userInfo);
                        }

                        cameraParam.setLoginExtInfo(loginExtInfo);
                        cameraParam.setStreamType(streamType);
                        cameraParam.setStartTime(startTime);
                        cameraParam.setEndTime(endTime);
                        // The record type is always 0 here, whatever recordType was passed.
                        cameraParam.setRecordType(0);
                        if (!TextUtils.isEmpty(key)) {
                            cameraParam.setEncrypt(true);
                            cameraParam.setPsk(key);
                        }

                        Camera camera = new DirectPBCamera(cameraParam);
                        // Auto play follows whatever recordFileList the param holds, since this
                        // branch adds no record files itself.
                        boolean autoPlay = cameraParam.recordFileList != null && !cameraParam.recordFileList.isEmpty();
                        camera.setAutoPlay(autoPlay);
                        camera.setPlayCacheMode(defaultCacheMode);
                        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
                        camera.setRenderPrivateData(renderFlag);

                        if (!isChild && multifile && hasMultiFlag(deviceEntity)) {

                            List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                            prepareChannelList(channelList);
                            ChannelEntity otherChannel = kotlin.collections.CollectionsKt.firstOrNull(channelList, it -> isOtherChannelTwo(channelId, it));
                            if (otherChannel != null) {
                                List<Integer> channels = new ArrayList<>();
                                int anotherChannelId = otherChannel.toChannel().getId();
                                channels.add(anotherChannelId);
                                List<RecordFileInfoV1> fileInfoList = RecordFileUtils.copyRecordsWithChannel(fileInfos, anotherChannelId);
                                CameraPlayParams child = buildPBPlayParamsByChannelId(context, windowIndex, channels, false, startTime, endTime,
                                        fileName, 0, streamType, key, offsetTime, fileInfoList, false);
                                if (child != null && child.cameras != null && !child.cameras.isEmpty()) {
                                    Camera childCamera = child.cameras.get(0);
                                    if (isFirstChannel(channelId, channelList)) {
                                        camera.setChildCamera(childCamera);
                                    } else {
                                        childCamera.setChildCamera(camera);
                                        camera = childCamera;
                                    }
                                }
                            }
                            if (channelList.get(0) != null) {
                                info.put("channelInfo", channelList.get(0).toChannel());
                                info.put("channel_id", channelList.get(0).toChannel().getId());
                            }
                            if (channelList.get(1) != null) {
                                info.put("SubChannelInfo", channelList.get(1).toChannel());
                                info.put("sub_channel_id", channelList.get(1).toChannel().getId());
                            }
                        }else {
                            if(isChild) {
                                setNormalCellMode(camera);
                            }
                        }


                        cameras.add(camera);
                    }

                    // The window device id gets the cloud offset added back, as in
                    // buildPBPlayParams.
                    deviceId = String.valueOf(deviceEntity.getId() + 1000 * 1000);
                    deviceSn = deviceEntity.getSN();
                }

            } else {
                // Local channel path. A channel whose device can't be found is skipped, with no
                // window table.
                channel = ChannelManager.instance().getChannelByID(channelId);
                device = DeviceManager.instance().getDeviceByChannelID(channelId);
                if (device == null) {
                    continue;
                }
                DirectPBCameraParam cameraParam = new DirectPBCameraParam();
                cameraParam.setUserName(device.getUserName());
                cameraParam.setPwd(device.getPassWord());
                // Local direct playback is never by time.
                cameraParam.isPlayBackByTime = false;
                if (channel == null) {
                    cameraParam.setChannelId(0);
                } else {
                    cameraParam.setChannelId(channel.getNum());
                }
                LoginExtInfo loginExtInfo = new LoginExtInfo();
                setP2pServerType2(device, loginExtInfo);
                int _iDeviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
                int port1 = LoginModule.DEFAULT_DEV_PORT;
                String portStr = device.getPort();
                if (!TextUtils.isEmpty(portStr)) {
                    port1 = Integer.parseInt(portStr);
                    if (port1 == 0) {
                        port1 = LoginModule.DEFAULT_DEV_PORT;
                    }
                }
                String ip = "";
                String sn = device.getIp();
                if (LoginModule.instance().isIPType(device)) {
                    sn = String.valueOf(device.getId());
                    ip = device.getIp();
                    _iDeviceType = LoginModule.LoginDevType.ip.ordinal();
                }
                int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());
                LogHelper.d("loginopt", "PlayHelper, PB, tag two, deviceID:" + device.getId() + ", mode:"
                        + loginMode, null);
                loginExtInfo.setLoginType(loginMode);
                loginExtInfo.setDeviceType(_iDeviceType);
                loginExtInfo.setIP(ip);
                loginExtInfo.setDeviceSN(sn);
                loginExtInfo.setPort(port1);
                loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));

                cameraParam.setLoginExtInfo(loginExtInfo);
                cameraParam.setStreamType(streamType);
                cameraParam.setStartTime(startTime);
                cameraParam.setEndTime(endTime);
                cameraParam.setRecordType(0);
                if (!TextUtils.isEmpty(key)) {
                    cameraParam.setEncrypt(true);
                    cameraParam.setPsk(key);
                }

                cameraParam.setNeedBeginTime(startTime);
                cameraParam.setPlayBackByTime(false);
                if (fileInfos != null && !fileInfos.isEmpty()) {
                    for (NET_RECORDFILE_INFO item : fileInfos) {
                        RecordFileInfo fileInfo = new RecordFileInfo();
                        fileInfo.ch = item.ch;
                        fileInfo.size = item.size;
                        fileInfo.driveNo = item.driveno;
                        fileInfo.startCluster = item.startcluster;
                        fileInfo.recordFileType = item.nRecordFileType;
                        fileInfo.importantReCId = item.bImportantRecID;
                        fileInfo.hint = item.bHint;
                        fileInfo.recType = item.bRecType;
                        fileInfo.fileName = new String(item.filename);
                        fileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(item.starttime);
                        fileInfo.endTime = (int) TimeUtils.NetTimeToSecode(item.endtime);
                        cameraParam.addRecordFile(fileInfo);
                    }
                }
                Camera camera = new DirectPBCamera(cameraParam);
                camera.setPlayCacheMode(defaultCacheMode);
                // Auto play is on only when the supplied file infos produced at least one record
                // file.
                boolean autoPlay = cameraParam.recordFileList != null && !cameraParam.recordFileList.isEmpty();
                camera.setAutoPlay(autoPlay);
                int renderFlag = getRenderFlagForDevice(device, channel);

                camera.setRenderPrivateData(renderFlag);
                cameras.add(camera);

                deviceId = String.valueOf(device.getId());
                deviceSn = device.getIp();
            }
            info.put("channel_id", channelId);
            if(channel != null) {
                info.put("channelInfo", channel);
            }
            info.put("device_id", deviceId);
            info.put("device_sn", deviceSn);
            info.put("can_reuse", false);
            info.put("can_opt_talk", false);
            // Hashtable rejects null values, so channelInfo and deviceInfo are added only when
            // present.
            if(device != null) {
                info.put("deviceInfo", device);
            }

            info.put("is_offline_device", false);

            // The window key advances only for channels that reached this point.
            windowInfo.put(i, info);
            i = i + 1;
        }

        cameraPlayParams.setCameras(cameras);
        cameraPlayParams.setWindowInfoMap(windowInfo);
        return cameraPlayParams;
    }

    /**
     * Fires a ControlActionEvent tagged with the sender and carrying no bundle.
     */
    public static void postEvent(String eventSender) {
        new ControlActionEvent(eventSender).notifyEvent();
    }

    /**
     * Maps a record type code to a label and code: -1 all, 0 normal, 1 alarm, 2 motion, 3 smart, 4
     * vehicle, 5 human, 6 goods testing. Unknown codes fall back to the "all" entry with -1; for
     * example, 9 gives all with -1.
     */
    public static PBRecordType getPBRecordType(Context context, int type) {
        PBRecordType pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1);
        switch (type) {
            case -1: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1);
                break;
            }
            case 0: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_normal), 0);
                break;
            }
            case 1: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_alarm), 1);
                break;
            }
            case 2: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_motion), 2);
                break;
            }
            case 3: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.pb_record_smart), 3);
                break;
            }
            case 4: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionvehicle), 4);
                break;
            }
            case 5: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.push_type_smartmotionhuman), 5);
                break;
            }
            case 6: {
                pbRecordType = new PBRecordType(context.getString(StringResourceIds.text_goods_testing), 6);
                break;
            }
        }

        return  pbRecordType;
    }

    /**
     * Same as postEvent, but the bundle travels with the event to its listeners.
     */
    public static void postEventWithBundle(String eventSender, Bundle bundle) {
        ControlActionEvent event = new ControlActionEvent(eventSender);
        event.setBundle(bundle);
        event.notifyEvent();
    }

    /**
     * Maps the stored playback duration index to a length: 0 gives 10, 1 gives 15, 2 gives 30, 3
     * gives 60, 4 gives 120 and 5 gives 300. Any other index keeps 10. The push bundle builders
     * add this value to the event time as Calendar.SECOND.
     */
    public static int getPlaybackDuration() {//秒
        int plabackTime = 10;
        int timeIndex = session.AppManager2.getSettingsProvider().getPlaybackDurationIndex();
        switch (timeIndex) {
            case 0: {
                plabackTime = 10;
                break;
            }
            case 1: {
                plabackTime = 15;
                break;
            }
            case 2: {
                plabackTime = 30;
                break;
            }
            case 3: {
                plabackTime = 60;
                break;
            }
            case 4: {
                plabackTime = 120;
                break;
            }
            case 5: {
                plabackTime = 300;
                break;
            }
        }
        return plabackTime;
    }

    /**
     * A recordType other than -1 is passed on as a channel number to hasAbilityOnDeviceOrChannel.
     * -1 falls back to canPlayDevice, which also accepts every local channel.
     */
    public static boolean canPlayWithAbility(int channelId, String deviceId, int recordType, String ability, PlayModel model) {
        if(recordType != -1) {
            return hasAbilityOnDeviceOrChannel(channelId, deviceId, recordType, ability, model);
        }
        return canPlayDevice(channelId, ability, model);
    }

    /**
     * Local ids always pass. A cloud id is refused when the device row is missing, or when a
     * platform 2 device has no ability value or one that doesn't contain the ability. Other
     * platforms pass without an ability check.
     */
    public static boolean canPlayDevice(int channelId, String ability, PlayModel model) {
        boolean result = true;
        if(channelId >= 1000 * 1000) {
            DeviceEntity deviceEntity = model.getDeviceEntityById(channelId - 1000 * 1000);
            if (deviceEntity == null ||
                    ((deviceEntity.getDevPlatform() == 2) && (deviceEntity.getAbility() == null || !deviceEntity.getAbility().contains(ability)))) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Builds live-view params through buildRealPlayParams with no dns list, main-stream handle
     * keys, no next-window sync and no preload results.
     */
    public static CameraPlayParams getPBPlayParamsWithManager(Context context, int windowIndex,
                                                              DMSSPlayManager dmssPlayManager, List<Integer> channelIds) {
        CameraPlayParams cameraPlayParams = PlayHelper.buildRealPlayParams(context, null, windowIndex,
                dmssPlayManager, channelIds, false, false, null);
        return cameraPlayParams;
    }

    /**
     * Live-view params with windows counted from windowIndex. sub selects the "+1" handle key
     * variant for HTTP cameras.
     */
    public static CameraPlayParams getPlayParams(Context context, int windowIndex,
                                                 DMSSPlayManager dmssPlayManager,
                                                 List<Integer> channelIds, boolean sub) {
        CameraPlayParams cameraPlayParams = PlayHelper.buildRealPlayParams(context, null, windowIndex,
                dmssPlayManager, channelIds, sub, false, null);

        return cameraPlayParams;
    }

    /**
     * Only cloud ids can succeed. The device's ability is checked first. Failing that, the channel
     * is looked up by deviceId, using the recordType value as the channel number; for example,
     * recordType 2 checks channel number 2 of that device.
     */
    private static boolean hasAbilityOnDeviceOrChannel(int channelId, String deviceId, int recordType, String ability, PlayModel model) {
        if(channelId >= 1000 * 1000) {
            int deviceIdInt = channelId - 1000 * 1000;
            DeviceEntity deviceEntity = model.getDeviceEntityById(deviceIdInt);
            if(deviceEntity != null) {
                if ((deviceEntity.getAbility() != null && deviceEntity.getAbility().contains(ability))) {
                    return true;
                }

                int channelNum = recordType;
                ChannelEntity channelEntity = model.getChannelBySnAndNum(deviceId, channelNum);
                if (channelEntity != null) {
                    if (channelEntity.getAbility() != null && channelEntity.getAbility().contains(ability)) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Live-view params where isSelectNextWindow lets MultiFlag devices set their cell layout from
     * the sync play mode.
     */
    public static CameraPlayParams getPlayParamsFull(Context context, int windowIndex,
                                                     DMSSPlayManager dmssPlayManager,
                                                     List<Integer> channelIds, boolean sub, boolean isSelectNextWindow) {
        CameraPlayParams cameraPlayParams = PlayHelper.buildRealPlayParams(context, null, windowIndex,
                dmssPlayManager, channelIds, sub, isSelectNextWindow, null);
        return cameraPlayParams;
    }

    /**
     * Builds the playback bundle for a push message. combineId is split on "::" into device name,
     * device id, channel index, alarm kind and event time, so it needs at least five parts. The
     * chosen channel gets a playback window from 15 seconds before the event to
     * getPlaybackDuration() after it.
     */
    public static Bundle buildPushBundle(Context context, int[] theChannelNums, String combineId) {
        Bundle bundle = new Bundle();
        String[] values = combineId.split("::");
        String deviceName = values[0];
        String did = values[1];
        String channelIdx = values[2];
        String eventTime = values[4];
        List<Channel> channels = new ArrayList<>();
        List<ChannelEntity> channelEntities;
        int idx = Integer.parseInt(did);
        // Cloud device ids read the device row by id minus the offset and list all of its
        // channels. Local ids take the normal channels from ChannelManager.
        if (idx >= 1000 * 1000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context,
                    session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceById(idx - 1000 * 1000);
            ChannelDao channelDao = ChannelDao.getInstance(context,
                    session.AppManager2.getUserProvider().getUsername(3));
            channelEntities = channelDao.getChannelListBySN(deviceEntity.getSN());
            for (ChannelEntity entity : channelEntities) {
                channels.add(entity.toChannel());
            }
        } else {
            channels = ChannelManager.instance().getNormalChannelsByDid(idx);
        }

        // For "AlarmLocal", an index past the last channel is clamped to the last one. For
        // example, 4 channels and index 7 gives 3.
        if (values[3].equals("AlarmLocal") && channels.size() - 1 < Integer.valueOf(channelIdx)) {
            channelIdx = channels.size() - 1 + "";
        }
        // An explicit channel number list wins over the index in combineId; only its first entry
        // is used.
        if (theChannelNums != null && theChannelNums.length > 0) {
            channelIdx = String.valueOf(theChannelNums[0]);
        }
        // The index must lie inside the channel list, or get throws IndexOutOfBoundsException.
        Channel channel = channels.get(Integer.parseInt(channelIdx));

        int channelId = -1;
        String channelName = null;
        if (channel != null) {
            channelId = channel.getId();
            channelName = channel.getName();
        }
        bundle.putInt("channelId", channelId);
        try {
            bundle.putInt("channelNum", Integer.parseInt(channelIdx));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("channelName", channelName);
        bundle.putString("deviceName", deviceName);
        bundle.putBoolean("isPushEvent", true);
        // The event time is parsed with a fixed pattern in Locale.US. On a parse failure the
        // bundle carries no time fields at all.
        DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = timeFormat.parse(eventTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int plabackTime = getPlaybackDuration();
        if (date != null) {
            // Example: an event at 10:00:00 with duration 30 gives a start of 09:59:45 and an end
            // of 10:00:30. The date fields come from the start only, so an event at 00:00:05
            // yields the previous day's date with end hour 0.
            Date sDate = TimeUtils.addDate(date, Calendar.SECOND, -15);
            Date eDate = TimeUtils.addDate(date, Calendar.SECOND, plabackTime);
            Calendar startTime = TimeUtils.Date2Calendar(sDate);
            Calendar endTime = TimeUtils.Date2Calendar(eDate);
            bundle.putInt("year", startTime.get(Calendar.YEAR));
            // Calendar months count from 0, so 1 is added.
            bundle.putInt("month", startTime.get(Calendar.MONTH) + 1);
            bundle.putInt("day", startTime.get(Calendar.DATE));
            bundle.putInt("startHour", startTime.get(Calendar.HOUR_OF_DAY));
            bundle.putInt("startMinute", startTime.get(Calendar.MINUTE));
            bundle.putInt("startSecond", startTime.get(Calendar.SECOND));
            bundle.putInt("endHour", endTime.get(Calendar.HOUR_OF_DAY));
            bundle.putInt("endMinute", endTime.get(Calendar.MINUTE));
            bundle.putInt("endSecond", endTime.get(Calendar.SECOND));
            bundle.putInt("playbackType", -1);
        }
        return bundle;
    }

    /**
     * Live-view params that also attach UI-less preload results to the matching cameras.
     */
    public static CameraPlayParams getPreloadPlayParams(Context context, int windowIndex,
                                                 DMSSPlayManager dmssPlayManager,
                                                 List<Integer> channelIds, boolean sub, boolean isSelectNextWindow, Map<PreloadChannelInfo, UILessPlayResult> preloadParams) {
        CameraPlayParams cameraPlayParams = PlayHelper.buildRealPlayParams(context, null, windowIndex,
                dmssPlayManager, channelIds, sub, isSelectNextWindow, preloadParams);
        return cameraPlayParams;
    }


    /**
     * Finds the preload entry whose channel id equals channelId, ignoring entries with id -1, and
     * attaches its play result to the camera. No match or a null result leaves the camera
     * untouched. The search is linear over the map's keys and stops at the first match.
     */
    private static void applyUiLessResult(int channelId, Camera camera, Map<PreloadChannelInfo, UILessPlayResult> preloadParams) {
        PreloadChannelInfo channel = null;
        if(preloadParams != null && !preloadParams.isEmpty()) {
            for (PreloadChannelInfo item : preloadParams.keySet()) {
                if((item.getChannelId() != -1) && item.getChannelId() == channelId){
                    channel = item;
                    break;
                }
            }

        }

        if(channel != null) {
            UILessPlayResult playResult = preloadParams.get(channel);
            if(playResult != null) {
                camera.setUiLessPlayResult(playResult);
            }
        }
    }


    /**
     * Builds live-view cameras and window tables. Each channel first tries the DDNS path, then the
     * cloud path (HTTP, RTSP or direct, by device platform and ability), then the local direct
     * path. Channels of one MultiFlag device merge into one window as parent and child. Device
     * rows and DDNS results are cached for the duration of the call. Device states are refreshed
     * once per distinct device at the end.
     */
    public static CameraPlayParams buildRealPlayParams(Context context,
                                                  List<Integer> dns,
                                                  int windowIndex,
                                                  DMSSPlayManager dmssPlayManager,
                                                  List<Integer> channelIds,
                                                  boolean sub,
                                                  boolean isSelectNextWindow,
                                                  Map<PreloadChannelInfo, UILessPlayResult> preloadParamMap) {
        CameraPlayParams cameraPlayParams = null;
        if (channelIds == null || channelIds.size() == 0)
            return cameraPlayParams;
        // A dns list must give one window index per channel. A length mismatch returns null before
        // anything is built.
        if(dns != null  && (dns.size() != channelIds.size())) {
            return null;
        }
        if((dmssPlayManager != null && dmssPlayManager.getProxy() != null)) {
            List<Camera> cachedCameras = dmssPlayManager.getProxy().getAllCameras();
            if (cachedCameras != null) {
                cachedCameras.isEmpty();
            }
        }
        // Per-call cache of resolved devices, keyed by SN for cloud devices and by device id
        // string for local ones. resolveDdnsResult and the camera factories fill and read it.
        HashMap<String, Device> devices = new HashMap<>();
        // DDNS decisions memoised per call by the device's getIp() value.
        HashMap<String, DDNSConnectResult> ddnsResults = new HashMap<>();
        cameraPlayParams = new CameraPlayParams();
        List<Camera> cameras = new ArrayList<>();
        List<Integer> windowInfoIndexList = new ArrayList<>();
        // Cell window mode for each cloud live camera, read back through getCellWindowMode when
        // the result list is built.
        Map<Camera, CellWindowMode> cellWindowModes = new HashMap<>();
        // The first camera seen for each MultiFlag device, keyed by device SN. A later channel of
        // the same device merges into its window.
        Map<String, Camera> masterDeviceCameras = new HashMap<>();
        HashMap<Integer, Hashtable<String, Object>> windowInfo = new HashMap<>();
        // Distinct window device ids, refreshed once after the loop.
        List<String> deviceIds = new ArrayList<>();
        // running position: taken from dns when given, else counted from windowIndex
        int cursor = 0;
        if(dns == null) {
            cursor = windowIndex;
        }
        for (Integer channelId : channelIds) {
            Device device = null;
            Channel channel = null;
            boolean canReuse = false;
            boolean canOptTalk = false;
            boolean isMultiFile = false;
            boolean onlyChild = false;
            boolean isOfflineDevice = false;

            String deviceId = "0";
            String deviceSn = "0";

            // Each channel gets its own statistics request id and start time. Both are reported
            // with the play start and stored in the window table.
            String playRequestId = session.AppManager2.getEventReporter().getRequestId();

            long startPlayTime = System.currentTimeMillis();

            int windowInfoIndex;
            if(dns != null) {
                // Example: dns [2, 5] with two channels puts them in windows 2 and 5. Without dns,
                // windowIndex 3 puts them in windows 3 and 4.
                windowInfoIndex = dns.get(cursor);
            } else {
                windowInfoIndex = cursor;
            }

            // Also resolves and caches the channel's device, so later lookups in devices hit.
            DDNSConnectResult ddnsConnectResult = resolveDdnsResult(context, channelId, devices, ddnsResults);
            // DDNS path as decided by resolveDdnsResult. A null camera adds neither a camera nor a
            // window index, but a window table is still stored below.
            if (ddnsConnectResult.isUseDDNSPolicy) {
                channel = ChannelManager.instance().getChannelByID(channelId);

                Camera camera = createDdnsCamera(context, channelId, ddnsConnectResult, playRequestId,devices);
                if(camera != null) {
                    if(preloadParamMap != null) {
                        applyUiLessResult(channelId, camera, preloadParamMap);
                    }
                    cameras.add(camera);
                    windowInfoIndexList.add(windowInfoIndex);

                    // Statistics and the device lookup run when the camera is a DirectRTCamera,
                    // which createDdnsCamera always builds.
                    if (camera instanceof DirectRTCamera) {
                        DirectRTCameraParam parameters = ((DirectRTCamera) camera).getCameraParam();
                        session.AppManager2.getEventReporter().onPlayStart(playRequestId, parameters, windowInfoIndex, 0, "0", (int) channelId, parameters.getChannelId(), "P2P", startPlayTime);

                        if (channelId >= 1000 * 1000) {
                            LoginExtInfo loginExtInfo = parameters.getLoginExtInfo();
                            if (loginExtInfo != null) {
                                String deviceSNQN = loginExtInfo.getDeviceSN();
                                device = devices.get(deviceSNQN);
                                if (device != null) {
                                    deviceId = String.valueOf(device.getId());
                                    deviceSn = device.getIp();
                                }
                            }

                        } else {
                            // Local DDNS windows find their device under the channel's dId string,
                            // the key resolveDdnsResult stored it under.
                            String deviceIdStr = String.valueOf(channel.getdId());
                            if(!TextUtils.isEmpty(deviceIdStr)) {
                                device = devices.get(deviceIdStr);
                                if(device != null) {
                                    deviceId = String.valueOf(device.getId());
                                    deviceSn = device.getIp();
                                }
                            }
                        }
                    }
                }
            }else if (channelId >= 1000 * 1000) {
                // Cloud channel: the device comes from the per-call cache by SN, or else from
                // DeviceDao with the real password applied.
                ChannelDao channelDao = ChannelDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                DeviceEntity deviceEntity = null;
                ChannelEntity channelEntity = channelDao.getChannelEntityById(channelId - 1000 * 1000);
                if (channelEntity != null) {
                    channel = channelEntity.toChannel();
                    device = devices.get(channelEntity.getDeviceSN());
                    String pwd = "";
                    if(device != null) {
                        deviceEntity = device.getCloudDevice();
                        pwd = device.getPassWord();
                    }else {
                        DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                        deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                        if (deviceEntity != null) {
                            device = deviceEntity.toDevice();
                            if (deviceEntity.getRealPwd() != null) {
                                pwd = deviceEntity.getRealPwd();
                                if (device != null) {
                                    device.setPassWord(pwd);
                                }
                            }
                            // Cached under the SN, so later channels of the same device skip
                            // DeviceDao.
                            devices.put(deviceEntity.getSN(), device);
                        }
                    }

                    if(device != null) {
                        deviceId = String.valueOf(device.getId());
                        deviceSn = device.getIp();
                    }else {
                        deviceSn = "0";
                    }

                    // isDeviceOnline treats a missing entity as online, so isOfflineDevice is
                    // false in that case.
                    isOfflineDevice = !isDeviceOnline(deviceEntity, channelEntity);
                    if (deviceEntity != null) {
                        // canReuse needs both real-time stream and talk ability, while canOptTalk
                        // needs only the talk ability. Both go into the window table and later
                        // steer the talker's link mode in createTalkerForWindow.
                        if(deviceEntity.getDevPlatform() == 2) {
                            boolean hasRealtimeAbility = hasRealtimeStreamAbility(deviceEntity);
                            canOptTalk = hasTalkAbility(deviceEntity);
                            if(hasRealtimeAbility && canOptTalk) {
                                canReuse = true;
                            }else {
                                canReuse = false;
                            }
                            boolean isMultiChannelDevice = hasMultiFlag(deviceEntity);
                            String salt = channelEntity.getDeviceSN();
                            String key = MD5Helper.encryptPsk(salt);
                            LogUtil.d("hello","channelEntity.getDeviceSN() -- " + channelEntity.getDeviceSN());
                            if (deviceEntity.getEncryptMode() == 1 && !TextUtils.isEmpty(deviceEntity.getCloudFreePwd())) {
                                logging.AppLogger.INSTANCE.info("SMBPlay","Use Custom Pwd deviceSN=" + channelEntity.getDeviceSN());
                                key = MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd());
                            }

                            // Real-time ability (RTSV1 or RTSV2) selects the HTTP camera;
                            // otherwise the RTSP camera is built.
                            if (hasRealtimeAbility) {
                                HttpRTCamera camera;
                                boolean hasOptHandle = false;
                                // The handle key is the manager's key for this window, or a fresh
                                // one if that is empty. isOptHandleOK then sets hasOptHandle,
                                // which createHttpRTCamera turns into the subLink mode unless the
                                // device has PAAS talk ability.
                                if(dmssPlayManager != null) {
                                    String handleKey = dmssPlayManager.getHandleKey(windowInfoIndex);
                                    if (TextUtils.isEmpty(handleKey)) {
                                        handleKey = buildHandleKey(deviceEntity.getSN(), channelEntity.getNum());
                                    }
                                    hasOptHandle = dmssPlayManager.isOptHandleOK(windowInfoIndex, handleKey);
                                }
                                camera = createHttpRTCamera(context, deviceEntity, channelEntity, pwd, key, canReuse, hasOptHandle, playRequestId, sub, devices);
                                // Privacy mode follows the channel's isPrivacyOn only when the
                                // device has CloseCamera or the channel supports privacy.
                                // Otherwise it is off.
                                boolean isPrivacyOn = (deviceEntity.hasAbility("CloseCamera") || channelEntity.isSupportPrivacy()) ? channelEntity.isPrivacyOn() : false;
                                camera.setPrivacyMode(isPrivacyOn);
                                camera.setOffline(isOfflineDevice);
                                // Devices with the Dormant ability are not kept playing.
                                camera.setKeepPlay(!deviceEntity.hasAbility("Dormant"));
                                HttpRTCameraParam parameters = camera.getCameraParam();
                                // fillOpenUserInfo with the live rules: stream-info optimisation
                                // stays on when the device has stream info JSON and is not a VTO.
                                if (parameters != null && isOpenPlatformLogin()) {
                                    fillOpenUserInfo(deviceEntity, parameters.getHttpExtInfo(), channelIds, false);
                                }

                                if (parameters != null && parameters.getHttpExtInfo() != null) {
                                    session.AppManager2.getEventReporter().onPlayStart(playRequestId, parameters, windowInfoIndex, 0,
                                            parameters.getHttpExtInfo().getDeviceSN(), (int) channelId, parameters.getHttpExtInfo().getChannelId(), "HTTP", startPlayTime);
                                }
                                if (preloadParamMap != null) {
                                    applyUiLessResult(channelId, camera, preloadParamMap);
                                }
                                // The first channel of a MultiFlag device registers its camera as
                                // master and takes a window. A later channel of the same device
                                // merges into the master's window instead of taking its own.
                                if (isMultiChannelDevice) {
                                    List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                                    String deviceSN =  channelEntity.getDeviceSN();
                                    Camera existedCamera = masterDeviceCameras.get(deviceSN);
                                    if(existedCamera != null) {
                                        // If this channel is second in the device's channel list,
                                        // it becomes the master's child. Otherwise it becomes the
                                        // parent and replaces the master at the same list
                                        // position. If this channel has PTZ ability, its own
                                        // privacy state is applied to both cameras; otherwise the
                                        // master's is.
                                        onlyChild = isSecondChannel(channelList, channelEntity);
                                        isMultiFile = !onlyChild;
                                        if(hasPtzAbility(channelEntity)) {
                                            isPrivacyOn = camera.isPrivacyMode();
                                        }else {
                                            isPrivacyOn = existedCamera.isPrivacyMode();
                                        }
                                        existedCamera.setPrivacyMode(isPrivacyOn);
                                        existedCamera.setRenderPrivateData(camera.getRenderPrivateData());
                                        camera.setPrivacyMode(isPrivacyOn);
                                        // The merged channel reuses the master's window index, so
                                        // both channels write into the same window table below.
                                        int position = cameras.indexOf(existedCamera);
                                        windowInfoIndex = windowInfoIndexList.get(position);
                                        if (onlyChild) {
                                            existedCamera.setChildCamera(camera);
                                        } else {
                                            camera.setChildCamera(existedCamera);
                                            cameras.set(position, camera);
                                        }
                                        // With next-window sync, the sync play mode looked up by
                                        // deviceSn sets the master's layout. FIX_LENS gives Normal
                                        // and shows the child in single mode when this channel
                                        // lacks PTZ. ROTATE_LENS gives Normal and shows it when
                                        // this channel has PTZ. Any other mode gives TopBottom,
                                        // and a null mode changes nothing.
                                        if(isSelectNextWindow) {
                                            SyncPlayMode playMode = RouterProviders.getPlayProvider().getSyncPlayModel(deviceSn);
                                            if(playMode != null) {
                                                if(playMode == SyncPlayMode.FIX_LENS) {
                                                    existedCamera.setCellWindowMode(CellWindowMode.Normal);
                                                    existedCamera.setShowChildCellInSingleMode(!hasPtzAbility(channelEntity));
                                                }else if(playMode == SyncPlayMode.ROTATE_LENS) {
                                                    existedCamera.setCellWindowMode(CellWindowMode.Normal);
                                                    existedCamera.setShowChildCellInSingleMode(hasPtzAbility(channelEntity));
                                                }else {
                                                    existedCamera.setCellWindowMode(CellWindowMode.TopBottom);
                                                }
                                            }
                                        }

                                    }else {
                                        cameras.add(camera);
                                        windowInfoIndexList.add(windowInfoIndex);
                                        masterDeviceCameras.put(deviceSN, camera);
                                    }
                                }else {
                                    cameras.add(camera);
                                    windowInfoIndexList.add(windowInfoIndex);
                                }
                                // Recorded for the camera just built even when it was merged as a
                                // child. toCellWindowMode gives null for an empty setting.
                                cellWindowModes.put(camera, toCellWindowMode(deviceEntity.getCellWindowMode()));
                            } else {
                                // RTSP live path. The merge rules match the HTTP path, except that
                                // the render flag isn't copied to the master.
                                RTSPRTCamera camera = createRtspRTCamera(context, deviceEntity,channelEntity, pwd, key, playRequestId, devices);
                                boolean isPrivacyOn = (deviceEntity.hasAbility("CloseCamera") || channelEntity.isSupportPrivacy()) ? channelEntity.isPrivacyOn() : false;
                                camera.setPrivacyMode(isPrivacyOn);
                                camera.setOffline(isOfflineDevice);
                                camera.setKeepPlay(!deviceEntity.hasAbility("Dormant"));
                                RTSPBaseCameraParam parameters = camera.getCameraParam();
                                if (parameters != null && isOpenPlatformLogin()) {
                                    fillOpenUserInfo(deviceEntity, parameters.getRtspExtInfo(), channelIds, false);
                                }

                                if (parameters != null && parameters.getRtspExtInfo() != null) {
                                    session.AppManager2.getEventReporter().onPlayStart(playRequestId, parameters, windowInfoIndex, 0,
                                            parameters.getRtspExtInfo().getDeviceSN(), (int) channelId, parameters.getRtspExtInfo().getChannelId(), "RTSP", startPlayTime);
                                }
                                cellWindowModes.put(camera, toCellWindowMode(deviceEntity.getCellWindowMode()));
                                if(preloadParamMap != null) {
                                    applyUiLessResult(channelId, camera, preloadParamMap);
                                }
                                if (isMultiChannelDevice) {
                                    List<ChannelEntity> channelList = channelDao.getChannelListBySN(deviceEntity.getSN());
                                    String deviceSN =  channelEntity.getDeviceSN();
                                    Camera existedCamera = masterDeviceCameras.get(deviceSN);
                                    if(existedCamera != null) {
                                        onlyChild = isSecondChannel(channelList, channelEntity);
                                        isMultiFile = !onlyChild;
                                        if(hasPtzAbility(channelEntity)) {
                                            isPrivacyOn = camera.isPrivacyMode();
                                        }else {
                                            isPrivacyOn = existedCamera.isPrivacyMode();
                                        }
                                        existedCamera.setPrivacyMode(isPrivacyOn);
                                        camera.setPrivacyMode(isPrivacyOn);
                                        int position = cameras.indexOf(existedCamera);
                                        windowInfoIndex = windowInfoIndexList.get(position);
                                        if (onlyChild) {
                                            existedCamera.setChildCamera(camera);
                                        } else {
                                            camera.setChildCamera(existedCamera);
                                            cameras.set(position, camera);
                                        }
                                        if(isSelectNextWindow) {
                                            SyncPlayMode playMode = RouterProviders.getPlayProvider().getSyncPlayModel(deviceSn);
                                            if(playMode != null) {
                                                if(playMode == SyncPlayMode.FIX_LENS) {
                                                    existedCamera.setCellWindowMode(CellWindowMode.Normal);
                                                    existedCamera.setShowChildCellInSingleMode(!hasPtzAbility(channelEntity));
                                                }else if(playMode == SyncPlayMode.ROTATE_LENS) {
                                                    existedCamera.setCellWindowMode(CellWindowMode.Normal);
                                                    existedCamera.setShowChildCellInSingleMode(hasPtzAbility(channelEntity));
                                                }else {
                                                    existedCamera.setCellWindowMode(CellWindowMode.TopBottom);
                                                }
                                            }
                                        }

                                    }else {
                                        cameras.add(camera);
                                        windowInfoIndexList.add(windowInfoIndex);
                                        masterDeviceCameras.put(deviceSN, camera);
                                    }
                                }else {
                                    cameras.add(camera);
                                    windowInfoIndexList.add(windowInfoIndex);
                                }

                            }
                        } else { //P2P
                            // Cloud devices on platforms other than 2 use direct login; the play
                            // start is reported with the deviceSn set above from the device.
                            DirectRTCamera camera = createDirectCamera(context, deviceEntity, channelEntity, pwd, playRequestId,devices);
                            DirectRTCameraParam parameters = camera.getCameraParam();
                            if (parameters != null) {
                                session.AppManager2.getEventReporter().onPlayStart(playRequestId, parameters, windowInfoIndex, 0, deviceSn, (int) channelId, parameters.getChannelId(), "P2P", startPlayTime);
                            }
                            if(preloadParamMap != null) {
                                applyUiLessResult(channelId, camera, preloadParamMap);
                            }
                            cameras.add(camera);
                            windowInfoIndexList.add(windowInfoIndex);
                        }

                        // The window device id gets the cloud offset back, so entity 42 gives
                        // "1000042". This replaces the id taken from the cached Device above.
                        deviceId = String.valueOf(deviceEntity.getId() + 1000 * 1000);
                        deviceSn = deviceEntity.getSN();
                    }
                }
            } else {
                // Local channel: a direct camera built from the channel. A null camera, meaning no
                // channel or no device, still leaves a window table with device_id "0".
                channel = ChannelManager.instance().getChannelByID(channelId);
                DirectRTCamera camera = createDirectCameraByChannel(context, channel, playRequestId,devices);
                if((camera != null)) {
                    if(preloadParamMap != null) {
                        applyUiLessResult(channelId, camera, preloadParamMap);
                    }
                    DirectRTCameraParam parameters = camera.getCameraParam();
                    if (parameters != null) {
                        session.AppManager2.getEventReporter().onPlayStart(playRequestId, parameters, windowInfoIndex, 0, "0", (int) channelId, parameters.getChannelId(), "P2P", startPlayTime);

                        String deviceIdStr = String.valueOf(channel.getdId());
                        if(!TextUtils.isEmpty(deviceIdStr)) {
                            device = devices.get(deviceIdStr);
                            if(device != null) {
                                deviceId = String.valueOf(device.getId());
                                deviceSn = device.getIp();
                            }
                        }
                    }
                    cameras.add(camera);
                    windowInfoIndexList.add(windowInfoIndex);
                }
            }

            Hashtable<String, Object> info;
            // Merged channels share a window key, so an existing table is extended instead of
            // replaced.
            if(windowInfo.containsKey(windowInfoIndex)) {
                info = windowInfo.get(windowInfoIndex);
            }else {
                info = null;
            }
            if(info == null) {
                info = new Hashtable<>();
                windowInfo.put(windowInfoIndex, info);
            }

            // This camera has just become the parent, so the master's values move to the sub keys
            // and this channel takes the main keys. Example: master channel 11 sits in window 0,
            // then channel 10 arrives as parent. sub_channel_id becomes 11 and channel_id becomes
            // 10.
            if(isMultiFile) {
                info.put("sub_channel_id", info.get("channel_id"));
                info.put("SubChannelInfo", info.get("channelInfo"));
                info.put("channel_id", channelId);
                info.put("channelInfo", channel);
            }else {
                String keyChannel;
                String keyChannelInfo;
                // A merged child writes only the sub keys and leaves the master's main keys alone.
                if (onlyChild) {
                    keyChannel = "sub_channel_id";
                    keyChannelInfo = "SubChannelInfo";
                }else {
                    keyChannel = "channel_id";
                    keyChannelInfo = "channelInfo";
                }
                info.put(keyChannel, channelId);
                if(channel != null) {
                    info.put(keyChannelInfo, channel);
                }
            }

            // putIfAbsentCompat keeps the first writer's values, so a merged channel never
            // replaces the master's device data, request id or start time.
            CollectionExtensionKt.putIfAbsentCompat(info, "device_id", deviceId);
            CollectionExtensionKt.putIfAbsentCompat(info, "device_sn", deviceSn);
            CollectionExtensionKt.putIfAbsentCompat(info, "can_reuse", canReuse);
            CollectionExtensionKt.putIfAbsentCompat(info, "can_opt_talk", canOptTalk);
            CollectionExtensionKt.putIfAbsentCompat(info, "deviceInfo", device);
            CollectionExtensionKt.putIfAbsentCompat(info, "start_play_time", startPlayTime);
            CollectionExtensionKt.putIfAbsentCompat(info, "play_request_id", playRequestId);
            CollectionExtensionKt.putIfAbsentCompat(info, "is_offline_device", isOfflineDevice);

            // cursor advances once per input channel, including channels that produced no camera.
            cursor = cursor + 1;
            // Each device is refreshed only once, even when several of its channels are played.
            if(!deviceIds.contains(deviceId)) {
                deviceIds.add(deviceId);
            }
        }

        // The state refresh runs after all cameras are built, and the list can include the
        // placeholder "0".
        refreshDeviceStates(deviceIds);

        cameraPlayParams.setCameras(cameras);
        cameraPlayParams.setWindowIndexList(windowInfoIndexList);
        // The cell modes are derived from cameras through getCellWindowMode, which gives null for
        // cameras without a recorded mode, such as direct and DDNS ones.
        cameraPlayParams.setCellWindowModes(kotlin.collections.CollectionsKt.map(cameras, item -> getCellWindowMode(cellWindowModes, item)));
        cameraPlayParams.setWindowInfoMap(windowInfo);

        return cameraPlayParams;
    }

    private static void setNormalCellMode(Camera camera) {
        camera.setCellWindowMode(CellWindowMode.Normal);
    }

    /**
     * Live-view params placed by dns. When dns is non-null the windowIndex of 0 is ignored, and a
     * length mismatch with channelIds returns null.
     */
    public static CameraPlayParams getRealPlayParams(Context context, List<Integer> dns,
                                              DMSSPlayManager dmssPlayManager,
                                              List<Integer> channelIds) {
        return PlayHelper.buildRealPlayParams(context, dns, 0, dmssPlayManager, channelIds, false, false, null);
    }

    /**
     * device mode makes the talker builders use channel 0; channel mode keeps the window's
     * channel.
     */
    public enum TalkMode {device, channel}

    public enum PageChangeType {page_trun, page_max, page_resume}

    public enum PlayState {

        STATUS_PLAYING,
        STATUS_STOPED,
        STATUS_PAUSE,
        STATUS_REQUESTING,
        STATUS_FAILED,
        STATUS_SEEKING
    }

    public enum FlashBtn { eptz, talk, record}

    /**
     * True when the id equals the head of the list. The list must not be empty.
     */
    private static boolean isFirstChannel(int theChannelId, List<ChannelEntity> sortedChannelEntities) {
        return theChannelId == sortedChannelEntities.get(0).toChannel().getId();
    }

    /**
     * Window grid settings: a split count string, its SpliteMode and an enabled flag.
     */
    public static class WindowLayoutConfig {
        public String splitValue;
        public SpliteMode splitMode;
        public boolean enabled;

        /**
         * Defaults to a single, disabled window.
         */
        public WindowLayoutConfig() {
            this.splitValue = "1";
            this.splitMode = SpliteMode.one;
            this.enabled = false;
        }

        public WindowLayoutConfig(String splitValue, SpliteMode splitMode, boolean enabled) {
            this.splitValue = splitValue;
            this.splitMode = splitMode;
            this.enabled = enabled;
        }
    }


    private static void prepareChannelList(List<ChannelEntity> channelEntities) {
    }
    /**
     * subCamera true always gives subLink. Otherwise canOptTalk true gives mainLink and false
     * gives noShared. The values returned are the enum ordinals 2, 1 and 0.
     */
    private static int getSharedLinkMode(DeviceEntity deviceEntity, boolean subCamera, boolean canOptTalk) {
        if(subCamera) {
            return ShareOptLinkMode.subLink.ordinal();
        }else {
            ShareOptLinkMode mode = canOptTalk ? ShareOptLinkMode.mainLink : ShareOptLinkMode.noShared;
            return mode.ordinal();
        }
    }

    /**
     * True when the camera maps to no device entity (direct, cloud, file or missing rows), or when
     * neither the device nor the channel has AudioEncodeOff.
     */
    public static boolean isAudioEncodeAllowed(Context context, Camera camera) {
        return getDeviceEntityOfCamera(camera) == null || !hasCameraAbility(context, camera, "AudioEncodeOff");
    }

    public enum WindowMode {ptz, fisheye, focus, recordcut, common,zoomFocus}

    /**
     * 1, 4, 9 and 16 map to their modes. Any other count, such as 6, gives four.
     */
    public static SpliteMode toSpliteMode(int splitCount) {
        SpliteMode splitMode = SpliteMode.four;
        switch (splitCount) {
            case 1: {
                splitMode = SpliteMode.one;
                break;
            }
            case 4: {
                splitMode = SpliteMode.four;
                break;
            }
            case 9: {
                splitMode = SpliteMode.nine;
                break;
            }
            case 16: {
                splitMode = SpliteMode.sixteen;
                break;
            }
        }
        return splitMode;
    }

    public enum FunctionMode {camera, door, alarmbox, }

    public enum ScreenMode {port, land}

    public enum WinState {NORMAL, PROGRESS, REFRESH, REPLAY, PLAYING, NONE, LOCK,SLEEP}

    /**
     * The params carry these ordinals: noShared 0, mainLink 1, subLink 2. createHttpRTCamera
     * writes the literal 0 for noShared, so reordering the constants changes behaviour.
     */
    public enum ShareOptLinkMode {noShared, mainLink, subLink}

    public enum VideoType {dav, mp4, online_dav}


    /**
     * True when the channel entity has any of the listed PT or PTZ ability names. A null entity
     * gives false.
     */
    public static boolean hasPtzAbility(ChannelEntity channelEntity) {
        if(channelEntity != null &&
                (channelEntity.hasAbility("PTZ")
                        || channelEntity.hasAbility("PT")
                        || channelEntity.hasAbility("PT1")
                        || channelEntity.hasAbility("PT2")
                        || channelEntity.hasAbility("PTZS")
                        || channelEntity.hasAbility("PTZ1")
                        || channelEntity.hasAbility("PTZV1")
                        || channelEntity.hasAbility("PTZSV2")
                        || channelEntity.hasAbility("PTSV1"))){
            return true;
        }else {
            return false;
        }
    }


    /**
     * ZoomFocus counts only together with PT, PT1 or PT2, while PTZ or PTZ1 qualify on their own.
     * Cameras that aren't RTSP or HTTP return true, because hasCameraAbility reports every ability
     * for them.
     */
    public static boolean hasZoomFocusAbility(Context context, Camera camera) {
        return (hasCameraAbility(context, camera, "ZoomFocus") && (hasCameraAbility(context, camera, "PT")
                || hasCameraAbility(context, camera, "PT1") || hasCameraAbility(context, camera, "PT2"))) // focus
                || hasCameraAbility(context, camera, "PTZ") || hasCameraAbility(context, camera, "PTZ1");  //ptz
    }



    /**
     * Cloud channel ids read the preview stream from the channel entity; local ones read it from
     * the channel itself.
     */
    public static int getPreviewStreamType(Channel channel) {
        return channel.getId() >= 1000 * 1000 ? channel.getChannelEntity().getPreviewStream() : channel.getPreviewStream();
    }

    public enum PlayDeviceType {door, door_cloud, alarmbox, common_push, alarmbox_push, door_push,common,common_cloud,preview_nav}

    public enum PlayMode {preview, calling, playback,cloud_playback, file}

    public enum TalkType {talk,call}


    /**
     * Talk subtype: 5 for multi-channel devices or device type 11, otherwise 0, and 0 for null.
     * Statistics receive subType == 5 as the multi-channel flag.
     */
    private static int getSubType(DeviceEntity deviceEntity) {
        int subType = 0;
        if(deviceEntity != null) {
            subType = deviceEntity.getChannelCount() > 1? 5 : 0;
            if(deviceEntity.getDeviceType() == 11) {
                subType = 5;
            }
        }
        LogUtil.i("V1.99.100", "PlayHelper getSubType subType: "  + subType);
        return subType;
    }

    /**
     * Finds the channel's device, caching it in devices, and returns its DDNS decision, caching
     * that in ddnsResults by the device's getIp(). Only the first stored DDNS config is
     * considered. With no device or no configs, a new result without a config is returned and
     * nothing is added to ddnsResults.
     */
    private static DDNSConnectResult resolveDdnsResult(Context context, int channelId, HashMap<String, Device> devices, HashMap<String, DDNSConnectResult> ddnsResults) {
        DDNSConnectResult ddnsConnectResult = new DDNSConnectResult();
        Device device = null;
        boolean isCloudChannel = channelId >= 1000 * 1000;

        if (isCloudChannel) {
            int idx = channelId - 1000 * 1000;
            ChannelDao channelDao = ChannelDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            ChannelEntity channelEntity = channelDao.getChannelEntityById(idx);
            if (channelEntity != null) {
                device = devices.get(channelEntity.getDeviceSN());
                if (device == null) {
                    DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                    DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                    if (deviceEntity != null) {
                        device = deviceEntity.toDevice();
                        String pwd = deviceEntity.getRealPwd();
                        if (device != null) {
                            device.setPassWord(pwd);
                            devices.put(deviceEntity.getSN(), device);
                        }
                    }
                }
            }
        } else {
            Channel channel = ChannelManager.instance().getChannelByID(channelId);
            String deviceIdStr = "";
            if(channel != null) {
                deviceIdStr = String.valueOf(channel.getdId());
            }
            device = devices.get(deviceIdStr);
            if(device == null) {
                device = DeviceManager.instance().getDeviceByChannelID(channelId);
                // An empty dId key isn't cached, so such channels are looked up again every time.
                if(!TextUtils.isEmpty(deviceIdStr)) {
                    devices.put(deviceIdStr, device);
                }
            }
        }
        if (device != null) {
            // Devices with the same getIp() value share one cached decision.
            if (ddnsResults.get(device.getIp()) != null) {
                return ddnsResults.get(device.getIp());
            }

            List<DDNSConfig> ddnsConfigs = DeviceManager.instance().queryDDNSConfigByDevice(device);
            if (ddnsConfigs != null && ddnsConfigs.size() > 0) {
                DDNSConfig ddnsConfig = ddnsConfigs.get(0);
                // DDNS is used only for local channels with a configured domain
                ddnsConnectResult.isUseDDNSPolicy = !(TextUtils.isEmpty(ddnsConfig.getDomain()) || isCloudChannel);
                ddnsConnectResult.ddnsConfig = ddnsConfig;
                ddnsResults.put(device.getIp(), ddnsConnectResult);
            }
        }
        return ddnsConnectResult;
    }


    /**
     * Builds a talker for a cloud platform 2 device found by SN; every other case returns null.
     * The request id and start time are stored in preferences before any check. Devices with TSV1
     * or TSV2 talk ability get an HTTP talker with a fresh handle key, and the rest get an RTSP
     * talker.
     */
    public static BaseTalker createTalkerBySN(TalkMode talkMode, TalkType talkType, Context context, int channelId, String deviceSN, int channelNum, PlayModel playModel) {
        String talkRequestId = session.AppManager2.getEventReporter().getRequestId();
        long startTime = System.currentTimeMillis();
        PreferencesHelper.getInstance(context).set("talk_request_id", talkRequestId);
        PreferencesHelper.getInstance(context).set("talk_start_time", startTime);
        if(channelId >= 1000 * 1000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceBySN(deviceSN);
            if(deviceEntity != null && deviceEntity.getDevPlatform() == 2) {
                RTSPExtInfo rtspExtInfo = new RTSPExtInfo();
                // Device mode talks on channel 0, whatever channelNum was passed.
                if (talkMode == TalkMode.device) {
                    channelNum = 0;
                }
                rtspExtInfo.setChannelId(channelNum);
                rtspExtInfo.setForceMts(false);
                int subType = getSubType(deviceEntity);
                // Subtype 5 for multi-channel or type 11 devices; see getSubType.
                rtspExtInfo.setSubtype(subType);
                rtspExtInfo.setDeviceSN(deviceSN);
                rtspExtInfo.setDeviceType(talkMode.name());
                rtspExtInfo.setTalkType(talkType.name());

                if(isOpenPlatformLogin()) {
                    rtspExtInfo.fillUserInfo(deviceEntity);
                }

                boolean canOptTalk = hasTalkAbility(deviceEntity);
                if(canOptTalk) {
                    DHHttpTalkerParam httpTalkerParam = new DHHttpTalkerParam();
                    httpTalkerParam.setUserName(deviceEntity.getUserName());
                    httpTalkerParam.setPwd(deviceEntity.getRealPwd());
                    String key = MD5Helper.encryptPsk(deviceEntity.getSN());
                    LogUtil.d("hello","deviceEntity.getDeviceSN() -- " + deviceEntity.getSN());
                    if (deviceEntity.getEncryptMode() == 1) {
                        if (deviceEntity.getCloudFreePwd() != null && !"".equals(deviceEntity.getCloudFreePwd())) {
                            LogUtil.d("hello","deviceEntity.getEncryptMode() -- " + deviceEntity.getEncryptMode());
                            key = MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd());
                        }
                    }
                    httpTalkerParam.setPsk(key);
                    httpTalkerParam.setEncrypt(true);
                    // Device type 11 talkers carry the operator name and a 20 second connect
                    // timeout.
                    if (deviceEntity.getDeviceType() == 11) {
                        httpTalkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        httpTalkerParam.setConnTimeout(20);
                    }
                    httpTalkerParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                    // A fresh handle key on every call, so this talker never reuses a window's
                    // handle; see buildHandleKey.
                    httpTalkerParam.setHandleKey(buildHandleKey(deviceSN, channelNum));
                    httpTalkerParam.setIsAuth(0);
                    httpTalkerParam.setTls(false);

                    httpTalkerParam.setHttpExtInfo(rtspExtInfo);
                    return new DHHttpTalker(httpTalkerParam);
                }else {
                    RTSPTalkerParam talkerParam = new RTSPTalkerParam();
                    talkerParam.setEncrypt(true);

                    if (deviceEntity.getDeviceType() == 11) {
                        talkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        talkerParam.setConnTimeout(20);
                    }

                    if (deviceEntity.isUseEncryptType3()) {
                        talkerParam.setEncryptType(3);
                    }
                    talkerParam.setPwd(deviceEntity.getRealPwd());
                    talkerParam.setUserName(deviceEntity.getUserName());
                    String key = MD5Helper.encryptPsk(deviceEntity.getSN());
                    LogUtil.d("hello","deviceEntity.getDeviceSN() -- " + deviceEntity.getSN());
                    if (deviceEntity.getEncryptMode() == 1) {
                        if (deviceEntity.getCloudFreePwd() != null && !"".equals(deviceEntity.getCloudFreePwd())) {
                            LogUtil.d("hello","deviceEntity.getEncryptMode() -- " + deviceEntity.getEncryptMode());
                            key = MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd());
                        }
                    }
                    talkerParam.setPsk(key);
                    talkerParam.setRtspExtInfo(rtspExtInfo);
                    talkerParam.setRequestId(talkRequestId);
                    return new RTSPTalker(talkerParam);
                }
            }
        }
        return null;
    }

    /**
     * Builds a device-level talker by device id. Cloud platform 2 devices get an RTSP talker.
     * Other cloud devices are converted to a Device, with the password decrypted by AesDecrypt256
     * keyed by the access token. Local ids come from the PlayModel. Both of those cases get a
     * direct talker. A missing cloud row returns null.
     */
    public static BaseTalker createTalkerByDeviceId(int deviceId, TalkMode talkMode, TalkType talkType, PlayModel playModel) {
        String talkRequestId = session.AppManager2.getEventReporter().getRequestId();
        long startTime = System.currentTimeMillis();
        PreferencesHelper.getInstance(session.AppManager2.getAppProvider().getAppContext()).set("talk_request_id", talkRequestId);
        PreferencesHelper.getInstance(session.AppManager2.getAppProvider().getAppContext()).set("talk_start_time", startTime);
        Device device;
        if(deviceId >= 1000 * 1000) {
            DeviceEntity deviceEntity = playModel.getDeviceEntityById(deviceId - 1000 * 1000);
            if(deviceEntity == null) {
                return null;
            }
            if(deviceEntity.getDevPlatform() == 2) {
                RTSPTalkerParam talkerParam = new RTSPTalkerParam();
                talkerParam.setEncrypt(true);
                if (deviceEntity.getDeviceType() == 11) {
                    talkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                    talkerParam.setConnTimeout(20);
                }
                if (deviceEntity.isUseEncryptType3()) {
                    talkerParam.setEncryptType(3);
                }
                // SN-derived PSK, unless encrypt mode is 1 with a non-empty cloud-free password.
                String key = MD5Helper.encryptPsk(deviceEntity.getSN());
                talkerParam.setPsk(deviceEntity.getEncryptMode() == 1 && deviceEntity.getCloudFreePwd() != null
                        && !"".equals(deviceEntity.getCloudFreePwd()) ? MD5Helper.encryptPsk(deviceEntity.getCloudFreePwd()) : key);
                RTSPExtInfo rtspExtInfo = new RTSPExtInfo();
                // Device-level talk here always uses channel 0, whatever talkMode is.
                rtspExtInfo.setChannelId(0);
                rtspExtInfo.setForceMts(false);
                rtspExtInfo.setDeviceSN(deviceEntity.getSN());
                rtspExtInfo.setDeviceType(talkMode.name());
                int subType = getSubType(deviceEntity);
                rtspExtInfo.setSubtype(subType);
                rtspExtInfo.setTalkType(talkType.name());
                if(isOpenPlatformLogin()) {
                    rtspExtInfo.fillUserInfo(deviceEntity);
                }
                talkerParam.setRtspExtInfo(rtspExtInfo);
                talkerParam.setPwd(deviceEntity.getRealPwd());
                talkerParam.setUserName(deviceEntity.getUserName());
                talkerParam.setRequestId(talkRequestId);
                talkerParam.setTls(deviceEntity.isTlsEnable() == 1);
                session.AppManager2.getEventReporter().onTalkStart(talkRequestId, talkerParam, "RTSP", startTime, false, talkMode.name(), talkType.name(), subType == 5);
                return new RTSPTalker(talkerParam);
            }
            // Cloud devices on platforms other than 2 fall through to the direct talker below.
            device = deviceEntity.toDevice();
            device.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(session.AppManager2.getAccountManager().getAccessToken(), device.getPassWord()));
        }else {
            device = playModel.getDevice(deviceId);
        }

        DirectTalkerParam talkerParam = new DirectTalkerParam();
        talkerParam.setPwd(device.getPassWord());
        talkerParam.setUserName(device.getUserName());
        // Direct talk uses fixed audio values with setAutoDecideParam on; createTalkerForWindow
        // uses the same values.
        talkerParam.setSampleRate(8000);
        talkerParam.setSampleDepth(16);
        talkerParam.setEncodeType(14);
        talkerParam.setPackType(0);
        talkerParam.setTalkWithChannel(talkMode.equals(TalkMode.channel));
        talkerParam.setAutoDecideParam(true);

        // The channel id stays 0 in both modes; the mode travels in setTalkWithChannel instead.
        talkerParam.setChannelId(0);

        // The talker package has its own LoginExtInfo class; setP2pServerType2 accepts both
        // classes.
        com.mm.android.playmodule.talker.LoginExtInfo loginExtInfo = new com.mm.android.playmodule.talker.LoginExtInfo();
        int deviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
        int port = LoginModule.DEFAULT_DEV_PORT;
        String portStr = device.getPort();
        if (!TextUtils.isEmpty(portStr)) {
            port = Integer.parseInt(portStr);
            if (port == 0) {
                port = LoginModule.DEFAULT_DEV_PORT;
            }
        }

        String ip = "";
        String sn = device.getIp();
        if (LoginModule.instance().isIPType(device)) {
            sn = String.valueOf(device.getId());
            ip = device.getIp();
            deviceType = LoginModule.LoginDevType.ip.ordinal();
        }

        int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());

        LogHelper.d("loginopt", "PlayHelper, TK, tag two, deviceID:" + device.getId() + ", mode:" + loginMode, null);

        setP2pServerType2(device, loginExtInfo);
        loginExtInfo.setLoginType(loginMode);
        loginExtInfo.setDeviceType(deviceType);
        loginExtInfo.setIP(ip);
        loginExtInfo.setDeviceSN(sn);
        loginExtInfo.setPort(port);
        loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));
        talkerParam.setLoginExtInfo(loginExtInfo);
        talkerParam.setRequestId(talkRequestId);
        // The multi-channel flag here is channelCount > 1, not getSubType.
        session.AppManager2.getEventReporter().onTalkStart(talkRequestId, talkerParam, "P2P", startTime, false, talkMode.name(), talkType.name(), device.getChannelCount() > 1);
        return new DirectTalker(talkerParam);
    }

    public enum SpliteMode {one, four, nine, sixteen}

    /**
     * False for a null entity or one with no ability value.
     */
    public static boolean hasMultiFlag(DeviceEntity deviceEntity) {
        if(deviceEntity != null && deviceEntity.getAbility() != null) {
            return deviceEntity.hasAbility("MultiFlag");
        }
        return false;
    }

    /**
     * PBSV1 or PBSV2 selects HTTP playback in the playback builders.
     */
    public static boolean hasPlaybackAbility(DeviceEntity deviceEntity) {
        return deviceEntity != null && deviceEntity.getAbility() != null
                && (deviceEntity.hasAbility("PBSV1") || deviceEntity.hasAbility("PBSV2"));
    }

    /**
     * RTSV1 or RTSV2 selects the HTTP live camera in buildRealPlayParams.
     */
    public static boolean hasRealtimeStreamAbility(DeviceEntity deviceEntity) {
        return deviceEntity != null && deviceEntity.getAbility() != null
                && (deviceEntity.hasAbility("RTSV1") || deviceEntity.hasAbility("RTSV2"));
    }

    /**
     * True for SearchLight alone, or for WhiteLight together with Siren; either of those two alone
     * isn't enough. The check uses contains on the entity's ability value.
     */
    public static boolean hasLightDeviceAbility(DeviceEntity deviceEntity) {
        boolean hasMotoLight = false;
        boolean hasFloodLights = false;
        boolean hasSiren = false;
        if(deviceEntity != null && deviceEntity.getAbility() != null) {
            hasMotoLight = deviceEntity.getAbility().contains("SearchLight");
            hasFloodLights = deviceEntity.getAbility().contains("WhiteLight");
            hasSiren = deviceEntity.getAbility().contains("Siren");
        }
        return (hasFloodLights && hasSiren) || hasMotoLight;
    }

    /**
     * TSV1 or TSV2 makes talk operable, and it is also required for canReuse.
     */
    public static boolean hasTalkAbility(DeviceEntity deviceEntity) {
        return deviceEntity != null && deviceEntity.getAbility() != null
                && (deviceEntity.hasAbility("TSV1") || deviceEntity.hasAbility("TSV2"));
    }

    /**
     * Adds playback fields to the given bundle and returns that same bundle. It needs a Messages
     * under "Message" and a channel id under "ChannelID" that ChannelManager can resolve; if no
     * channel is found, the bundle comes back unchanged. The time window runs from 15 seconds
     * before the alarm time to getPlaybackDuration() after it, as in buildPushBundle.
     */
    public static Bundle buildAlarmPushBundle(Bundle bundle) {
        Messages message = (Messages) bundle.getSerializable("Message");

        String deviceName = message.getDeviceName();
        String eventTime = message.getAlarmTime();
        int channelId = bundle.getInt("ChannelID");
        Channel channel = ChannelManager.instance().getChannelByID(channelId);
        if(channel != null) {
            bundle.putInt("playbackType", -1);
            bundle.putInt("channelId", channelId);
            bundle.putInt("channelNum", channel.getNum());
            bundle.putString("channelName", channel.getName());
            bundle.putString("deviceName", deviceName);
            bundle.putBoolean("isAlarmBoxPushEvent", true);
            DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = null;
            try {
                date = timeFormat.parse(eventTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int plabackTime = getPlaybackDuration();
            if (date != null) {
                Date sDate = TimeUtils.addDate(date, Calendar.SECOND, -15);
                Date eDate = TimeUtils.addDate(date, Calendar.SECOND, plabackTime);
                Calendar startTime = TimeUtils.Date2Calendar(sDate);
                Calendar endTime = TimeUtils.Date2Calendar(eDate);
                bundle.putInt("year", startTime.get(Calendar.YEAR));
                bundle.putInt("month", startTime.get(Calendar.MONTH) + 1);
                bundle.putInt("day", startTime.get(Calendar.DATE));
                bundle.putInt("startHour", startTime.get(Calendar.HOUR_OF_DAY));
                bundle.putInt("startMinute", startTime.get(Calendar.MINUTE));
                bundle.putInt("startSecond", startTime.get(Calendar.SECOND));
                bundle.putInt("endHour", endTime.get(Calendar.HOUR_OF_DAY));
                bundle.putInt("endMinute", endTime.get(Calendar.MINUTE));
                bundle.putInt("endSecond", endTime.get(Calendar.SECOND));
            }
        }
        return bundle;
    }

    /**
     * Builds a talker from the window's playing camera, reusing its user, password and PSK. RTSP
     * and HTTP live cameras get an HTTP talker when the device is platform 2 and the window can
     * operate talk, and an RTSP talker otherwise. Direct live cameras get a direct talker that
     * reuses the camera's login handle. Any other camera returns null.
     */
    public static BaseTalker createTalkerForWindow(Context context, WindowInfo windowInfo, TalkMode talkMode, TalkType talkType, boolean flag, String mHandleKey) {
        Camera camera = windowInfo.getPlayerWindowInfo().getCamera();
        String talkRequestId = session.AppManager2.getEventReporter().getRequestId();
        long startTime = System.currentTimeMillis();
        PreferencesHelper.getInstance(context).set("talk_request_id", talkRequestId);
        PreferencesHelper.getInstance(context).set("talk_start_time", startTime);
        if (camera instanceof RTSPRTCamera || camera instanceof HttpRTCamera) {
            RTSPExtInfo rtspExtInfo;
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            // The entity may be null. getSubType then gives 0, and the operator, encryption-type
            // and TLS extras are skipped.
            DeviceEntity deviceEntity = deviceDao.getDeviceBySN(windowInfo.getDeviceSn());
            if (camera instanceof RTSPRTCamera) {
                RTSPRTCameraParam cameraParam = ((RTSPRTCamera) camera).getCameraParam();
                rtspExtInfo = new RTSPExtInfo();
                // Device mode talks on channel 0; channel mode uses the camera's channel.
                rtspExtInfo.setChannelId(talkMode == TalkMode.device ? 0 : cameraParam.getRtspExtInfo().getChannelId());
                rtspExtInfo.setForceMts(false);
                int subType = getSubType(deviceEntity);
                rtspExtInfo.setSubtype(subType);
                rtspExtInfo.setDeviceSN(cameraParam.getRtspExtInfo().getDeviceSN());
                rtspExtInfo.setDeviceType(talkMode.name());
                rtspExtInfo.setTalkType(talkType.name());
                if(isOpenPlatformLogin()) {
                    rtspExtInfo.fillUserInfo(deviceEntity);
                }

                if(deviceEntity != null && deviceEntity.getDevPlatform() == 2 && windowInfo.isCanOptTalk()) {
                    DHHttpTalkerParam httpTalkerParam = new DHHttpTalkerParam();
                    httpTalkerParam.setUserName(cameraParam.getUserName());
                    httpTalkerParam.setPwd(cameraParam.getPwd());
                    httpTalkerParam.setPsk(cameraParam.getPsk());
                    httpTalkerParam.setEncrypt(true);
                    if (deviceEntity.getDeviceType() == 11) {
                        httpTalkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        httpTalkerParam.setConnTimeout(20);
                    }

                    if (deviceEntity.isUseEncryptType3()) {
                        httpTalkerParam.setEncryptType(3);
                    }

                    // Debug builds and PAAS talk devices always use noShared. Otherwise flag and
                    // the window's can_reuse decide through getSharedLinkMode; for example, flag
                    // true gives subLink.
                    if(session.AppManager2.getSettings().isDebug()) {
                        httpTalkerParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                    }else {
                        if(hasPaasTalkAbility(deviceEntity)) {
                            httpTalkerParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                        }else {
                            int modeValue = getSharedLinkMode(deviceEntity, flag, windowInfo.isCanReuse());
                            httpTalkerParam.setSharedLinkMode(modeValue);
                        }
                    }

                    // A supplied handle key is reused. Otherwise a fresh one is built from the
                    // window's SN and channel number.
                    httpTalkerParam.setHandleKey(TextUtils.isEmpty(mHandleKey) ? buildHandleKey(windowInfo.getDeviceSn(), windowInfo.getChannelNum()) : mHandleKey);
                    httpTalkerParam.setIsAuth(0);
                    httpTalkerParam.setTls(false);
                    // TLS follows isTlsEnable() == 1 and is off when no entity was found.
                    httpTalkerParam.setTls(deviceEntity!= null && (deviceEntity.isTlsEnable() == 1)? true : false);
                    httpTalkerParam.setbWriteData(false);
                    httpTalkerParam.setCfgFilePath(SDCardUtil.getOldUpAudioConfigFilePath());
                    httpTalkerParam.setHttpExtInfo(rtspExtInfo);
                    httpTalkerParam.setRequestId(talkRequestId);

                    session.AppManager2.getEventReporter().onTalkStart(talkRequestId, httpTalkerParam, "HTTP", startTime, flag, talkMode.name(), talkType.name(), subType == 5);

                    return new DHHttpTalker(httpTalkerParam);
                }else {
                    // RTSP talker with the same credentials and ext info, reported as RTSP.
                    RTSPTalkerParam talkerParam = new RTSPTalkerParam();
                    talkerParam.setEncrypt(true);
                    if (deviceEntity != null && (deviceEntity.getDeviceType() == 11)) {
                        talkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        talkerParam.setConnTimeout(20);
                    }

                    if (deviceEntity != null && deviceEntity.isUseEncryptType3()) {
                        talkerParam.setEncryptType(3);
                    }
                    talkerParam.setPsk(cameraParam.getPsk());
                    talkerParam.setPwd(cameraParam.getPwd());
                    talkerParam.setUserName(cameraParam.getUserName());
                    talkerParam.setRtspExtInfo(rtspExtInfo);
                    talkerParam.setRequestId(talkRequestId);
                    talkerParam.setTls(deviceEntity != null && (deviceEntity.isTlsEnable() == 1)? true : false);
                    talkerParam.setbWriteData(false);
                    talkerParam.setCfgFilePath(SDCardUtil.getOldUpAudioConfigFilePath());
                    talkerParam.setRequestId(talkRequestId);

                    session.AppManager2.getEventReporter().onTalkStart(talkRequestId, talkerParam, "RTSP", startTime, flag, talkMode.name(), talkType.name(), subType == 5);
                    return new RTSPTalker(talkerParam);
                }

            }else {
                // HTTP live camera: the talker choice is the same as for RTSP, but the channel and
                // SN are read from its HttpExtInfo.
                HttpRTCameraParam cameraParam = ((HttpRTCamera) camera).getCameraParam();
                rtspExtInfo = new RTSPExtInfo();
                rtspExtInfo.setChannelId(talkMode == TalkMode.device ? 0 : cameraParam.getHttpExtInfo().getChannelId());
                rtspExtInfo.setForceMts(false);
                int subType = getSubType(deviceEntity);
                rtspExtInfo.setSubtype(subType);
                rtspExtInfo.setDeviceSN(cameraParam.getHttpExtInfo().getDeviceSN());
                rtspExtInfo.setDeviceType(talkMode.name());
                rtspExtInfo.setTalkType(talkType.name());
                if(isOpenPlatformLogin()) {
                    rtspExtInfo.fillUserInfo(deviceEntity);
                }
                if(deviceEntity != null && deviceEntity.getDevPlatform() == 2 && windowInfo.isCanOptTalk()) {
                    DHHttpTalkerParam httpTalkerParam = new DHHttpTalkerParam();
                    httpTalkerParam.setUserName(cameraParam.getUserName());
                    httpTalkerParam.setPwd(cameraParam.getPwd());
                    httpTalkerParam.setPsk(cameraParam.getPsk());
                    httpTalkerParam.setEncrypt(true);
                    if (deviceEntity.getDeviceType() == 11) {
                        httpTalkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        httpTalkerParam.setConnTimeout(20);
                    }

                    if (deviceEntity.isUseEncryptType3()) {
                        httpTalkerParam.setEncryptType(3);
                    }

                    if(session.AppManager2.getSettings().isDebug()) {
                        httpTalkerParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                    }else {
                        if(hasPaasTalkAbility(deviceEntity)) {
                            httpTalkerParam.setSharedLinkMode(ShareOptLinkMode.noShared.ordinal());
                        }else {
                            int modeValue = getSharedLinkMode(deviceEntity, flag, windowInfo.isCanReuse());
                            httpTalkerParam.setSharedLinkMode(modeValue);
                        }
                    }

                    httpTalkerParam.setHandleKey(TextUtils.isEmpty(mHandleKey) ? buildHandleKey(windowInfo.getDeviceSn(), windowInfo.getChannelNum()) : mHandleKey);
                    httpTalkerParam.setIsAuth(0);
                    httpTalkerParam.setTls(false);
                    httpTalkerParam.setTls(deviceEntity!= null && (deviceEntity.isTlsEnable() == 1)? true : false);
                    httpTalkerParam.setbWriteData(false);
                    httpTalkerParam.setCfgFilePath(SDCardUtil.getOldUpAudioConfigFilePath());
                    httpTalkerParam.setHttpExtInfo(rtspExtInfo);
                    httpTalkerParam.setRequestId(talkRequestId);

                    session.AppManager2.getEventReporter().onTalkStart(talkRequestId, httpTalkerParam, "HTTP", startTime, flag, talkMode.name(), talkType.name(), subType == 5);

                    return new DHHttpTalker(httpTalkerParam);
                }else {
                    RTSPTalkerParam talkerParam = new RTSPTalkerParam();
                    talkerParam.setEncrypt(true);
                    if (deviceEntity != null && (deviceEntity.getDeviceType() == 11)) {
                        talkerParam.setOperatorName(session.AppManager2.getAccountManager().getUsername());
                        talkerParam.setConnTimeout(20);
                    }

                    if (deviceEntity != null && deviceEntity.isUseEncryptType3()) {
                        talkerParam.setEncryptType(3);
                    }
                    talkerParam.setPsk(cameraParam.getPsk());
                    talkerParam.setPwd(cameraParam.getPwd());
                    talkerParam.setUserName(cameraParam.getUserName());
                    talkerParam.setRtspExtInfo(rtspExtInfo);
                    talkerParam.setRequestId(talkRequestId);
                    talkerParam.setTls(deviceEntity != null && (deviceEntity.isTlsEnable() == 1)? true : false);
                    talkerParam.setbWriteData(false);
                    talkerParam.setCfgFilePath(SDCardUtil.getOldUpAudioConfigFilePath());
                    talkerParam.setRequestId(talkRequestId);

                    session.AppManager2.getEventReporter().onTalkStart(talkRequestId, talkerParam, "RTSP", startTime, flag, talkMode.name(), talkType.name(), subType == 5);
                    return new RTSPTalker(talkerParam);
                }
            }

        } else if (camera instanceof DirectRTCamera) {
            DirectTalkerParam talkerParam = new DirectTalkerParam();
            DirectRTCamera directRTCamera = (DirectRTCamera) camera;
            talkerParam.setPwd(directRTCamera.getCameraParam().getPwd());
            talkerParam.setUserName(directRTCamera.getCameraParam().getUserName());
            talkerParam.setSampleRate(8000);
            talkerParam.setSampleDepth(16);
            talkerParam.setEncodeType(14);
            talkerParam.setPackType(0);
            talkerParam.setTalkWithChannel(talkMode.equals(TalkMode.channel));
            talkerParam.setAutoDecideParam(true);
            // Hands the camera's login handle to the talker.
            talkerParam.setLoginHandle(directRTCamera.getCameraParam().getLoginHandle());
            talkerParam.setChannelId(directRTCamera.getCameraParam().getChannelId());

            com.mm.android.playmodule.talker.LoginExtInfo loginExtInfo = new com.mm.android.playmodule.talker.LoginExtInfo();
            // The window device id is parsed as a local DeviceManager id; a non-numeric id throws
            // NumberFormatException.
            Device device = DeviceManager.instance().getDeviceByID(Integer.parseInt(windowInfo.getDeviceId()));
            int _iDeviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
            int port = LoginModule.DEFAULT_DEV_PORT;
            String portStr = device.getPort();
            if (!TextUtils.isEmpty(portStr)) {
                port = Integer.parseInt(portStr);
                if (port == 0) {
                    port = LoginModule.DEFAULT_DEV_PORT;
                }
            }
            String ip = "";
            String sn = device.getIp();
            if (LoginModule.instance().isIPType(device)) {
                sn = String.valueOf(device.getId());
                ip = device.getIp();
                _iDeviceType = LoginModule.LoginDevType.ip.ordinal();
            }
            int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());

            LogHelper.d("loginopt", "PlayHelper, TK, tag one, deviceID:" + device.getId() + ", mode:" + loginMode, null);
            setP2pServerType2(device, loginExtInfo);
            loginExtInfo.setLoginType(loginMode);
            loginExtInfo.setDeviceType(_iDeviceType);
            loginExtInfo.setIP(ip);
            loginExtInfo.setDeviceSN(sn);
            loginExtInfo.setPort(port);
            loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));



            talkerParam.setLoginExtInfo(loginExtInfo);
            talkerParam.setRequestId(talkRequestId);

            // Reported with channelCount > 1 as the multi-channel flag.
            session.AppManager2.getEventReporter().onTalkStart(talkRequestId, talkerParam, "P2P", startTime, flag, talkMode.name(), talkType.name(), device.getChannelCount() > 1);

            DirectTalker directTalker = new DirectTalker(talkerParam);

            return directTalker;
        } else {
            return null;
        }
    }

    /**
     * Rewrites the three known trigger modes to their canonical casing; for example, "dusk to
     * dawn" becomes "Dusk to Dawn". Any other value, including null, is returned as given.
     */
    public static String normalizeTriggerMode(String triggerMode) {
        String normalizedTriggerMode = triggerMode;

        if ("Manual".equalsIgnoreCase(triggerMode)) {
            normalizedTriggerMode = "Manual";
        } else if ("Dusk to Dawn".equalsIgnoreCase(triggerMode)) {
            normalizedTriggerMode = "Dusk to Dawn";
        } else if ("Motion Activation".equalsIgnoreCase(triggerMode)) {
            normalizedTriggerMode = "Motion Activation";
        }

        return normalizedTriggerMode;
    }

    /**
     * Requires both the TSVO ability and a PAAS device; such devices always talk with noShared.
     */
    public static boolean hasPaasTalkAbility(DeviceEntity entity) {
        return entity != null && entity.getAbility() != null && entity.hasAbility("TSVO") && entity.isPaasDevice();
    }

    /**
     * Reads a PlayerWindowInfo back into a WindowInfo using the attribute keys the builders wrote,
     * then fills the camera type, channel numbers and SN from the camera's own params. Returns
     * null for a missing info, no camera or an EmptyCamera. The child camera is cast to the
     * parent's class, which holds for the pairs built in this class.
     */
    public static WindowInfo toWindowInfo(PlayerWindowInfo info) {
        if(info == null || info.getCamera() == null || info.getCamera() instanceof EmptyCamera){
            return null;
        }

        Camera camera = info.getCamera();
        WindowInfo windowInfo = new WindowInfo();
        // Attributes are read only when device_id was stored. can_reuse and can_opt_talk are cast
        // to Boolean.
        if(info.getExtandAttributeValue("device_id") != null) {
            windowInfo.setDeviceId(String.valueOf(info.getExtandAttributeValue("device_id")));
            windowInfo.setChannelId(String.valueOf(info.getExtandAttributeValue("channel_id")));
            if(info.getExtandAttributeValue("sub_channel_id") != null) {
                windowInfo.setSubChannelId(String.valueOf(info.getExtandAttributeValue("sub_channel_id")));
            }
            windowInfo.setCanReuse((Boolean) info.getExtandAttributeValue("can_reuse"));
            windowInfo.setCanOptTalk((Boolean) info.getExtandAttributeValue("can_opt_talk"));
            if(info.getExtandAttributeValue("deviceInfo") != null) {
                windowInfo.setDevice((Device) info.getExtandAttributeValue("deviceInfo"));
            }
            if(info.getExtandAttributeValue("channelInfo") != null) {
                windowInfo.setChannel((Channel) info.getExtandAttributeValue("channelInfo"));
            }

            if(info.getExtandAttributeValue("SubChannelInfo") != null) {
                windowInfo.setSubChannel((Channel) info.getExtandAttributeValue("SubChannelInfo"));
            }

            if(info.getExtandAttributeValue("start_play_time") != null) {
                windowInfo.setStartPlayTime((Long) info.getExtandAttributeValue("start_play_time"));
            }

            if(info.getExtandAttributeValue("play_request_id") != null) {
                windowInfo.setPlayRequestId((String) info.getExtandAttributeValue("play_request_id"));
            }

            if(info.getExtandAttributeValue("is_offline_device") != null) {
                windowInfo.setOfflineDevice((Boolean) info.getExtandAttributeValue("is_offline_device"));
            }
        }
        if(camera instanceof DirectRTCamera || camera instanceof DirectPBCamera) {
            windowInfo.setCameraType(WindowInfo.CameraType.direct);
            if(camera instanceof DirectRTCamera) {
                windowInfo.setChannelNum(((DirectRTCamera) camera).getCameraParam().getChannelId());
                if(camera.getChildCamera() != null) {
                    windowInfo.setSubChannelNum(((DirectRTCamera)camera.getChildCamera()).getCameraParam().getChannelId());
                }
                // For direct cameras the SN comes from the device_sn attribute; when that
                // attribute is missing, String.valueOf gives "null".
                windowInfo.setDeviceSn(String.valueOf(info.getExtandAttributeValue("device_sn")));
            }else {
                windowInfo.setChannelNum(((DirectPBCamera) camera).getCameraParam().getChannelId());
                windowInfo.setDeviceSn(String.valueOf(info.getExtandAttributeValue("device_sn")));
            }
        }else if(camera instanceof RTSPRTCamera || camera instanceof RTSPPBCamera) {
            // RTSP cameras, live or playback, take channel and SN from their RtspExtInfo, and the
            // sub channel from the child's.
            windowInfo.setCameraType(WindowInfo.CameraType.rtsp);
            if(camera instanceof RTSPRTCamera) {
                windowInfo.setChannelNum(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getChannelId());
                if(camera.getChildCamera() != null) {
                    windowInfo.setSubChannelNum(((RTSPRTCamera)camera.getChildCamera()).getCameraParam().getRtspExtInfo().getChannelId());
                }
                windowInfo.setDeviceSn(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }else {
                windowInfo.setChannelNum(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getChannelId());
                if(camera.getChildCamera() != null) {
                    windowInfo.setSubChannelNum(((RTSPPBCamera) camera.getChildCamera()).getCameraParam().getRtspExtInfo().getChannelId());
                }
                windowInfo.setDeviceSn(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }
        }else if(camera instanceof HttpRTCamera || camera instanceof HttpPBCamera) {
            windowInfo.setCameraType(WindowInfo.CameraType.http);
            if(camera instanceof HttpRTCamera) {
                windowInfo.setChannelNum(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getChannelId());
                if(camera.getChildCamera() != null) {
                    windowInfo.setSubChannelNum(((HttpRTCamera)camera.getChildCamera()).getCameraParam().getHttpExtInfo().getChannelId());
                }
                windowInfo.setDeviceSn(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }else {
                windowInfo.setChannelNum(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getChannelId());
                if(camera.getChildCamera() != null) {
                    windowInfo.setSubChannelNum(((HttpPBCamera)camera.getChildCamera()).getCameraParam().getHttpExtInfo().getChannelId());
                }
                windowInfo.setDeviceSn(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }

        }else if(camera instanceof FileCamera) {
            // File cameras set only the camera type.
            windowInfo.setCameraType(WindowInfo.CameraType.file);
        }else if(camera instanceof CloudPBCamera) {
            // Cloud playback cameras read channel and SN from their M3uExtInfo.
            windowInfo.setCameraType(WindowInfo.CameraType.cloud);
            windowInfo.setChannelNum(((CloudPBCamera) camera).getCameraParam().getM3uExtInfo().getChannelId());
            if(camera.getChildCamera() != null) {
                windowInfo.setSubChannelNum(((CloudPBCamera)camera.getChildCamera()).getCameraParam().getM3uExtInfo().getChannelId());
            }
            windowInfo.setDeviceSn(((CloudPBCamera) camera).getCameraParam().getM3uExtInfo().getDeviceSN());
        }
        // The source info is kept on the result, so later calls can reach the camera and the raw
        // attributes.
        windowInfo.setPlayerWindowInfo(info);
        return windowInfo;
    }

    /**
     * Finds the channel row for an RTSP or HTTP camera, live or playback, by the SN and channel
     * number in its ext info. Other cameras are logged and give null, as does a missing row.
     */
    @Nullable
    public static  ChannelEntity getChannelEntityOfCamera(Camera camera) {
        ChannelDao channelDao = ChannelDao.getInstance(session.AppManager2.getAppProvider().getAppContext(), session.AppManager2.getUserProvider().getUsername(3));
        ChannelEntity channelEntity = null;
        if( camera instanceof RTSPRTCamera) {
            RTSPRTCameraParam cameraParam = ((RTSPRTCamera) camera).getCameraParam();
            channelEntity = channelDao.getChannelBySNAndNum(cameraParam.getRtspExtInfo().getDeviceSN(), cameraParam.getRtspExtInfo().getChannelId());
        } else if(camera instanceof HttpRTCamera) {
            HttpRTCameraParam cameraParam = ((HttpRTCamera) camera).getCameraParam();
            channelEntity = channelDao.getChannelBySNAndNum(cameraParam.getHttpExtInfo().getDeviceSN(), cameraParam.getHttpExtInfo().getChannelId());
        }else if(camera instanceof RTSPPBCamera) {
            RTSPPBCameraParam cameraParam = ((RTSPPBCamera) camera).getCameraParam();
            channelEntity = channelDao.getChannelBySNAndNum(cameraParam.getRtspExtInfo().getDeviceSN(), cameraParam.getRtspExtInfo().getChannelId());
        }else if(camera instanceof HttpPBCamera) {
            HttpPBCameraParam cameraParam = ((HttpPBCamera) camera).getCameraParam();
            channelEntity = channelDao.getChannelBySNAndNum(cameraParam.getHttpExtInfo().getDeviceSN(), cameraParam.getHttpExtInfo().getChannelId());
        }else {
            LogUtil.w("getChannelEntityByCamera", camera + " is not support");
        }
        return channelEntity;
    }

    /**
     * Main channel of the window; see getWindowChannel.
     */
    public static Channel getChannelOfWindow(WindowInfo windowInfo) {
        return getWindowChannel(windowInfo, 0);
    }

    /***
     * @param cameraIdx 0-主连接  非0-子连接
     */
    public static Channel getWindowChannel(WindowInfo windowInfo, int cameraIdx) {
        // Cloud windows, with a device id at or above the offset, return null when there is no
        // access token. Local windows always return the stored channel. The window device id must
        // parse as an int.
        boolean isSubCamera = (cameraIdx != 0) ? true : false;
        int deviceId = Integer.parseInt(windowInfo.getDeviceId());
        if(deviceId >= 1000 * 1000) {
            if(TextUtils.isEmpty(session.AppManager2.getAccountManager().getAccessToken())) {
                return null;
            }else {
                return isSubCamera ? windowInfo.getSubChannel() : windowInfo.getChannel();
            }
        }else {
            return isSubCamera ? windowInfo.getSubChannel() : windowInfo.getChannel();
        }
    }

    /**
     * Same token rule as getWindowChannel, applied to the stored device. A null window gives null.
     */
    public static Device getWindowDevice(WindowInfo windowInfo) {
        if(windowInfo == null) {
            return null;
        }
        int deviceId = Integer.parseInt(windowInfo.getDeviceId());
        if(deviceId >= 1000 * 1000) {
            if(TextUtils.isEmpty(session.AppManager2.getAccountManager().getAccessToken())) {
                return null;
            }else {
                return windowInfo.getDevice();
            }
        }else {
            return windowInfo.getDevice();
        }
    }

    /**
     * Finds the device row for an RTSP or HTTP camera by the SN in its ext info. Other cameras are
     * logged and give null.
     */
    @Nullable
    public static DeviceEntity getDeviceEntityOfCamera(Camera camera) {
        DeviceEntity deviceEntity = null;
        DeviceDao deviceDao = DeviceDao.getInstance(session.AppManager2.getAppProvider().getAppContext(), session.AppManager2.getUserProvider().getUsername(3));
        if( camera instanceof RTSPRTCamera) {
            RTSPRTCameraParam cameraParam = ((RTSPRTCamera) camera).getCameraParam();
            deviceEntity = deviceDao.getDeviceBySN(cameraParam.getRtspExtInfo().getDeviceSN());
        } else if(camera instanceof HttpRTCamera) {
            HttpRTCameraParam cameraParam = ((HttpRTCamera) camera).getCameraParam();
            deviceEntity = deviceDao.getDeviceBySN(cameraParam.getHttpExtInfo().getDeviceSN());
        }else if(camera instanceof RTSPPBCamera) {
            RTSPPBCameraParam cameraParam = ((RTSPPBCamera) camera).getCameraParam();
            deviceEntity = deviceDao.getDeviceBySN(cameraParam.getRtspExtInfo().getDeviceSN());
        }else if(camera instanceof HttpPBCamera) {
            HttpPBCameraParam cameraParam = ((HttpPBCamera) camera).getCameraParam();
            deviceEntity = deviceDao.getDeviceBySN(cameraParam.getHttpExtInfo().getDeviceSN());
        }else {
            LogUtil.w("getDeviceEntityByCamera", camera + " is not support");
        }
        return deviceEntity;
    }


    // cameras other than RTSP/HTTP real-time ones are treated as PTZ capable
    public static boolean hasPtzForCamera(Context context, Camera camera) {
        // PTZ or PT on the device is enough; otherwise the channel row is checked for the same
        // names. A live RTSP or HTTP camera with no device row gives false.
        boolean has = false;
        DeviceEntity deviceEntity = null;
        ChannelEntity channelEntity = null;
        String deviceSn = "";
        int channelId = 0;
        if( camera instanceof RTSPRTCamera || camera instanceof HttpRTCamera) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            if(camera instanceof RTSPRTCamera) {
                RTSPRTCameraParam cameraParam = ((RTSPRTCamera) camera).getCameraParam();
                deviceSn = cameraParam.getRtspExtInfo().getDeviceSN();
                channelId = cameraParam.getRtspExtInfo().getChannelId();
                deviceEntity = deviceDao.getDeviceBySN(cameraParam.getRtspExtInfo().getDeviceSN());
            }else {
                HttpRTCameraParam cameraParam = ((HttpRTCamera) camera).getCameraParam();
                deviceSn = cameraParam.getHttpExtInfo().getDeviceSN();
                channelId = cameraParam.getHttpExtInfo().getChannelId();
                deviceEntity = deviceDao.getDeviceBySN(cameraParam.getHttpExtInfo().getDeviceSN());
            }

            if(deviceEntity != null) {
                if(deviceEntity.getAbility() != null
                        && (deviceEntity.getAbility().contains("PTZ") ||
                        deviceEntity.getAbility().contains("PT"))) {
                    has = true;
                }else {
                    ChannelDao channelDao = ChannelDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                    channelEntity = channelDao.getChannelBySNAndNum(deviceSn, channelId);
                    if(channelEntity != null && channelEntity.getAbility() != null) {
                        if(channelEntity.getAbility().contains("PTZ") || channelEntity.getAbility().contains("PT")) {
                            has = true;
                        }
                    }
                }
            }
        } else {
            has = true;
        }
        return has;
    }

    /**
     * Same ability names as hasPtzAbility, but checked through hasCameraAbility, so the device,
     * the channel and the child camera all count.
     */
    public static boolean hasAnyPtzAbility(Context context, Camera cameraParam) {
        boolean bResult = hasCameraAbility(context, cameraParam, "PTZ")
                || hasCameraAbility(context, cameraParam, "PT")
                || hasCameraAbility(context, cameraParam, "PT1")
                || hasCameraAbility(context, cameraParam, "PT2")
                || hasCameraAbility(context, cameraParam, "PTZS")
                || hasCameraAbility(context, cameraParam, "PTZ1")
                || hasCameraAbility(context, cameraParam, "PTZV1")
                || hasCameraAbility(context, cameraParam, "PTZSV2")
                || hasCameraAbility(context, cameraParam, "PTSV1");
        return bResult;
    }

    // cameras other than RTSP/HTTP ones are treated as having every ability
    @Deprecated
    public static boolean hasCameraAbility(Context context, Camera camera, String ability) {
        // Checks the device ability first, then the channel row. If both fail on a MultiFlag
        // device, the child camera is checked the same way, so a pair has an ability when either
        // lens does. A network camera with no device row gives false.
        boolean bResult = false;
        DeviceEntity deviceEntity = null;
        ChannelEntity channelEntity = null;
        if( camera instanceof RTSPRTCamera || camera instanceof HttpRTCamera
                || camera instanceof RTSPPBCamera || camera instanceof HttpPBCamera) {
            deviceEntity = getDeviceEntityOfCamera(camera);
            channelEntity = null;
            if(deviceEntity != null) {
                if(deviceEntity.getAbility() != null
                        && deviceEntity.hasAbility(ability)) {
                    bResult = true;
                }else {
                    channelEntity = getChannelEntityOfCamera(camera);
                    if(channelEntity != null && channelEntity.getAbility() != null) {
                        if(channelEntity.hasAbility(ability)) {
                            bResult = true;
                        }
                    }
                }


                if(!bResult && deviceEntity.hasAbility("MultiFlag")) {
                    Camera childCamera = camera.getChildCamera();
                    if(childCamera != null) {
                        bResult = hasCameraAbility(context, childCamera,ability);
                    }
                }
            }
        } else {
            bResult = true;
        }
        return bResult;
    }


    /**
     * Any light or siren counts, including the channel-level ChnWhiteLight and ChnSiren.
     */
    public static boolean hasLightOrSirenAbility(Context context, Camera camera) {
        final boolean hasMotoLight = hasCameraAbility(context, camera, "SearchLight");
        final boolean hasFloodLights = hasCameraAbility(context, camera, "WhiteLight") || hasCameraAbility(context, camera, "ChnWhiteLight");
        final boolean hasSiren = hasCameraAbility(context, camera, "Siren") || hasCameraAbility(context, camera, "ChnSiren");

        return hasMotoLight || hasFloodLights || hasSiren;

    }

    /**
     * SearchLight alone, or WhiteLight together with Siren: the rule of hasLightDeviceAbility, but
     * checked through the camera's device, channel and child.
     */
    public static boolean hasLightAbility(Context context, Camera camera) {
        final boolean hasMotoLight = hasCameraAbility(context, camera, "SearchLight");
        final boolean hasFloodLights = hasCameraAbility(context, camera, "WhiteLight");
        final boolean hasSiren = hasCameraAbility(context, camera, "Siren");

        return (hasFloodLights && hasSiren) || hasMotoLight;

    }




    /**
     * The key is the SN, "+", the channel number, "_" and the current millisecond count, so SN
     * "AB" on channel 2 gives "AB+2_" followed by the millis. Keys built in the same millisecond
     * for the same channel are equal. createHttpRTCamera appends "+1" for sub streams.
     */
    public static String buildHandleKey(String deviceSn, int channelId) {
        return deviceSn + "+" + channelId + "_" + System.currentTimeMillis();
    }


    /**
     * Null gives false. Types 18 and 39 count even without the Dormant ability.
     */
    private static boolean isDormantDevice(DeviceEntity deviceEntity) {
        if(deviceEntity == null) {
            return false;
        }
        return (deviceEntity.getDeviceType() == 18
        || deviceEntity.getDeviceType() == 39
                || deviceEntity.hasAbility("Dormant"));
    }


    /**
     * A channel is reversed when its device keeps ReversePicInPic as its cell window mode, so the
     * picture-in-picture shows the other lens large. A null channel or unknown device gives false.
     */
    public static boolean isReverseChannel(ChannelEntity channelEntity) {
        if (channelEntity == null) {
            return false;
        }
        DeviceDao deviceDao = DeviceDao.getInstance(session.AppManager2.getInstance().getContext(), session.AppManager2.getUserProvider().getUsername(3));
        DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
        return deviceEntity != null && toCellWindowMode(deviceEntity.getCellWindowMode()) == CellWindowMode.ReversePicInPic;
    }

    /**
     * Null or empty gives null, meaning no cell mode. Exactly "ReversePicInPic" gives
     * ReversePicInPic, and every other value gives PicInPic.
     */
    public static CellWindowMode toCellWindowMode(String mode) {
        if(mode == null || mode.isEmpty()) {
            return null;
        }else {
            if("ReversePicInPic".equals(mode)) {
                return CellWindowMode.ReversePicInPic;
            } else {
                return CellWindowMode.PicInPic;
            }
        }
    }

    /**
     * A missing entity counts as online. An NVR counts as online when the channel's status is 0,
     * or when no channel is given. Other devices need getIsOnline to equal "true", ignoring case.
     */
    public static boolean isDeviceOnline(DeviceEntity deviceEntity, ChannelEntity channelEntity) {//需要判断是否是NVR，如果是，则最终是否在线需要由channel.isOnLine决定
        if(deviceEntity == null) {
            return true;
        }

        if(deviceEntity.isNVRDevice()) {
            return channelEntity != null ? channelEntity.getOnlineStatus() == 0 : true;
        }else {
            return "true".equalsIgnoreCase(deviceEntity.getIsOnline());
        }
    }


    /**
     * Reads the bounds first; a width or height of -1 means the file can't be decoded, and null is
     * returned. Images over 10485760 pixels decode at half size, so 4000 by 3000 (12,000,000
     * pixels) uses sample size 2. On OutOfMemoryError the decode is retried once at half size;
     * other exceptions give null.
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        if (filePath == null)
            return null;
        BitmapFactory.Options options;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            if (options.outWidth == -1 || options.outHeight == -1)
                return null;
            int bSize = 1;
            if (options.outWidth * options.outHeight > 10485760)
                bSize = 2;
            options.inSampleSize = bSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            return BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Network cameras are judged by their device row's online flag, and a missing row means
     * offline. Direct cameras look the row up by the window device id minus the cloud offset.
     * Anything else, including a window without a camera, gives false.
     */
    public static boolean isWindowDeviceOnline(WindowInfo windowInfo, Context context) {
        if(windowInfo == null) {
            return false;
        }

        Camera camera = windowInfo.getPlayerWindowInfo().getCamera();
        if(camera != null) {
            if(camera instanceof RTSPRTCamera || camera instanceof RTSPPBCamera || camera instanceof HttpRTCamera || camera instanceof HttpPBCamera) {
                DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                DeviceEntity deviceEntity = null;
                if(camera instanceof RTSPPBCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
                }else if(camera instanceof RTSPRTCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
                }else if(camera instanceof HttpPBCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
                }else if(camera instanceof HttpRTCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
                }

                if(deviceEntity != null) {
                    return "true".equalsIgnoreCase(deviceEntity.getIsOnline());
                }else {
                    return false;
                }
            }
        }

        if(camera instanceof DirectRTCamera || camera instanceof DirectPBCamera) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceById(Integer.parseInt(windowInfo.getDeviceId()) - 1000 * 1000);
            if(deviceEntity != null) {
                return "true".equalsIgnoreCase(deviceEntity.getIsOnline());
            }
        }

        return false;
    }

    /**
     * Deletes the file if it exists; the result of delete is not checked.
     */
    public static void deleteFile(String filePath) {
        LogUtil.d("V1.99.700", "deleteFile = " + filePath);
        File file = new File(filePath);
        if(file.exists()) {
            file.delete();
        }
    }

    /**
     * Direct device types are 1, 2 and 3; null gives false.
     */
    public static boolean isDirectDeviceType(Device device) {
        if(device != null && (device.getDeviceType() == 3
                || (device.getDeviceType() == 2)
                || device.getDeviceType() == 1)) {
            return true;
        }
        return false;
    }

    /**
     * For single-channel devices either the device or the channel may carry the ability. For
     * multi-channel devices, or with no device, only the channel counts. For example, an 8-channel
     * device with PTZ on the device but not on the channel gives false.
     */
    public static boolean hasAbilityOnEntities(DeviceEntity deviceEntity, ChannelEntity channelEntity, String ability) {
        if(deviceEntity == null && channelEntity == null) {
            return false;
        }

        if((deviceEntity != null) && (deviceEntity.getChannelCount() <= 1)) {
            return deviceEntity.hasAbility(ability) || (channelEntity != null && channelEntity.hasAbility(ability));
        }else {
            return (channelEntity == null) ? false : channelEntity.hasAbility(ability);
        }
    }

    /**
     * True for cloud device ids whose row has a platform other than 0. Local ids and missing rows
     * give false.
     */
    public static boolean isThirdPlatformDevice(WindowInfo windowInfo, Context context) {
        if(windowInfo == null) {
            return false;
        }
        int deviceId = Integer.parseInt(windowInfo.getDeviceId());
        if(deviceId >= 1000 * 1000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceById(deviceId - 1000 * 1000);
            if(deviceEntity != null && deviceEntity.getDevPlatform() != 0) {
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    private static void refreshDeviceStates(List<String> deviceIds) {
        for (String deviceId : deviceIds) {
            session.AppManager2.getDeviceProvider().refreshDeviceState(deviceId);
        }
    }

    /**
     * A null entity is not offline, matching isDeviceOnline's default. Otherwise the device is
     * offline when getIsOnline isn't "true", ignoring case.
     */
    public static boolean isDeviceOffline(DeviceEntity deviceEntity) {
        if(deviceEntity == null) {
            return false;
        }else {
            return !"true".equalsIgnoreCase(deviceEntity.getIsOnline());
        }

    }

    /**
     * LC by default, PAAS_TM for TM target devices. A device with a cloud entity is then set to
     * PAAS or LC by isPaasDevice, which overrides the TM choice. The value is written into either
     * LoginExtInfo class; other objects are ignored.
     */
    private static void setP2pServerType2(Device device, Object objectInfo) {
        int p2pServerType = LoginModule.P2PServerType.server_LC.value;
        if(device != null && device.isTMTargetDevice()) {
            p2pServerType = LoginModule.P2PServerType.server_PAAS_TM.value;
        }
        if (device != null && device.getCloudDevice() != null) {
            p2pServerType = device.getCloudDevice().isPaasDevice() ? LoginModule.P2PServerType.server_PAAS.value : LoginModule.P2PServerType.server_LC.value;
        }
        if(objectInfo instanceof LoginExtInfo) {
            ((LoginExtInfo) objectInfo).setP2pServerType(p2pServerType);
        }else if(objectInfo instanceof com.mm.android.playmodule.talker.LoginExtInfo){
            ((com.mm.android.playmodule.talker.LoginExtInfo)objectInfo).setP2pServerType(p2pServerType);
        }

    }

    /**
     * Only cloud-sourced devices can be offline here; everything else, including null, gives
     * false.
     */
    public static boolean isCloudDeviceOffline(WindowInfo windowInfo) {
        if(windowInfo == null) {
            return false;
        }else if(windowInfo.getDevice() != null && windowInfo.getDevice().isFromCloud()){
            return isDeviceOffline(windowInfo.getDevice().getCloudDevice());
        }else {
            return false;
        }
    }


    /**
     * Attaches the open-user token, source type and stream info JSON to an RTSP or HTTP ext info
     * and sets its P2P server type. Live play keeps optimisation on when stream info JSON is
     * present and the device isn't a VTO. Playback keeps it on only for at most one channel id on
     * a non-VTO device, so two ids give false.
     */
    private static void fillOpenUserInfo(DeviceEntity deviceEntity, Object objectInfo, List<Integer> channelIds, boolean isPbPlay) {
        int maxSupportChannelCount = 4;
        if(isPbPlay) {
            maxSupportChannelCount = 1;
        }

        int chCount = channelIds != null ? channelIds.size() : 0;
        OpenUserInfo openUserInfo = new OpenUserInfo();
        if(deviceEntity != null) {
            openUserInfo.setToken(Utils.getPlayToken(deviceEntity));
            openUserInfo.setSourceType(deviceEntity.getSourceType());
            boolean streamInfoEnable = (!TextUtils.isEmpty(deviceEntity.getStreamInfoJson()) && !deviceEntity.isVTOType());
            if(isPbPlay) {
                streamInfoEnable = (chCount > maxSupportChannelCount || deviceEntity.isVTOType()) ? false : true;
            }
            if(objectInfo instanceof RtspExtInfo) {
                ((RtspExtInfo)objectInfo).setStreamInfoJson(deviceEntity.getStreamInfoJson());
                ((RtspExtInfo)objectInfo).setOpt(streamInfoEnable);
            }else if(objectInfo instanceof HttpExtInfo){
                ((HttpExtInfo)objectInfo).setStreamInfoJson(deviceEntity.getStreamInfoJson());
                ((HttpExtInfo)objectInfo).setOpt(streamInfoEnable);
            }
        }


        // Attached even when the entity is null; the server type is set only when there is an
        // entity.
        if(objectInfo instanceof RtspExtInfo){
            ((RtspExtInfo)objectInfo).setOpenUserInfo(openUserInfo);
            if(deviceEntity != null) {
                int p2pServerType = (deviceEntity.isPaasDevice()) ? LoginModule.P2PServerType.server_PAAS.value : LoginModule.P2PServerType.server_LC.value;
                ((RtspExtInfo)objectInfo).setP2pServerType(p2pServerType);
            }
        }else if(objectInfo instanceof HttpExtInfo){
            ((HttpExtInfo)objectInfo).setOpenUserInfo(openUserInfo);
            if(deviceEntity != null) {
                int p2pServerType = (deviceEntity.isPaasDevice()) ? LoginModule.P2PServerType.server_PAAS.value : LoginModule.P2PServerType.server_LC.value;
                ((HttpExtInfo)objectInfo).setP2pServerType(p2pServerType);
            }
        }
    }

    /**
     * True only with a non-empty access token and login platform 101.
     */
    public static boolean isOpenPlatformLogin() {
        return !TextUtils.isEmpty(session.AppManager2.getAccountManager().getAccessToken()) && session.AppManager2.getAppProvider().getLoginPlatform() == 101;
    }

    /**
     * Builds a direct live camera that logs in through the DDNS domain. The device comes from the
     * cache (by SN for cloud, by dId string for local) or from the stores, and is cached when
     * found. ddnsConnectResult.ddnsConfig must be set. Returns null when no device is found.
     */
    public static Camera createDdnsCamera(Context context, int channelId, @NonNull DDNSConnectResult ddnsConnectResult, String requestId, @Nullable HashMap<String, Device> devices){

        Channel channel = ChannelManager.instance().getChannelByID(channelId);
        Device device = null;
        if(channelId >= 1000 * 1000) {
            if(devices != null) {
                device = devices.get(channel.getChannelEntity().getDeviceSN());
            }
            if(device == null) {
                ChannelEntity channelEntity = null;
                ChannelDao channelDao = ChannelDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                channelEntity = channelDao.getChannelEntityById(channelId - 1000 * 1000);

                DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelEntity.getDeviceSN());
                device = deviceEntity.toDevice();
                device.setPassWord(deviceEntity.getRealPwd());
                if(devices != null) {
                    devices.put(deviceEntity.getSN(), device);
                }
            }

        }else {
            String deviceId = "";
            if(channel != null) {
                deviceId = String.valueOf(channel.getdId());
            }
            if(devices != null) {
                device = devices.get(deviceId);
            }

            if(device == null) {
                device = DeviceManager.instance().getDeviceByChannelID(channelId);
                if(devices != null) {
                    if(!TextUtils.isEmpty(deviceId)) {
                        devices.put(deviceId, device);
                    }
                }
            }
        }
        if(device == null) {
            LogHelper.i("devlog", "play device is null", null);
            return null;
        }

        DirectRTCameraParam ddnsCameraParam;
        ddnsCameraParam = new DirectRTCameraParam();
        ddnsCameraParam.setUserName(device.getUserName());
        ddnsCameraParam.setPwd(device.getPassWord());
        LoginExtInfo loginExtInfo = new LoginExtInfo();
        setP2pServerType2(device, loginExtInfo);
        int deviceType = (LoginModule.instance().isIPType(device)) ? LoginModule.LoginDevType.ip.ordinal() : LoginModule.LoginDevType.dahua_p2p.ordinal();
        int port = LoginModule.DEFAULT_DEV_PORT;
        String portStr = device.getPort();
        if (!TextUtils.isEmpty(portStr)) {
            port = Integer.parseInt(portStr);
            if (port == 0) {
                port = LoginModule.DEFAULT_DEV_PORT;
            }
        }

        // The DDNS domain goes into the IP slot, and the getIp() value is sent as the SN.
        String ip = ddnsConnectResult.ddnsConfig.getDomain();
        String sn = device.getIp();

        int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());

        loginExtInfo.setLoginType(loginMode);
        loginExtInfo.setDeviceType(deviceType);
        loginExtInfo.setIP(ip);
        loginExtInfo.setDeviceSN(sn);
        loginExtInfo.setPort(port);
        loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));
        boolean bUseDDNSPolicy = ddnsConnectResult.isUseDDNSPolicy;
        loginExtInfo.setDDNS(bUseDDNSPolicy);

        ddnsCameraParam.setLoginExtInfo(loginExtInfo);
        if(channel != null) {
            // Negative channel numbers select grouped preview. previewNo 4 pairs stream type 5
            // with groups of four; any other previewNo pairs stream type 8 with groups of sixteen.
            if (channel.getNum() < 0) {
                if(channel.getPreviewNo() == 4) {
                    ddnsCameraParam.setStreamType(5);
                    ddnsCameraParam.setChannelId((-channel.getNum() - 1) * 4);//-1 -->  0--3, -2-- > 4--7
                }else {
                    ddnsCameraParam.setStreamType(8);
                    ddnsCameraParam.setChannelId((-channel.getNum() - 1) * 16);//-1 -->  0--15, -2-- > 16--31
                }
            } else {
                // The preview type plus 2 is compared with StreamTypes.SUB_STREAM; a match plays
                // stream 1, otherwise stream 0.
                ddnsCameraParam.setStreamType((getPreviewStreamType(channel) + 2) == StreamTypes.SUB_STREAM ? 1 : 0);
                ddnsCameraParam.setChannelId(channel.getNum());
            }
        } else {
            // No channel record: channel 0 with the device's preview type.
            ddnsCameraParam.setStreamType((device.getPreviewType() + 2) == StreamTypes.SUB_STREAM ? 1 : 0);
            ddnsCameraParam.setChannelId(0);
        }



        ddnsCameraParam.setRequestId(requestId);

        Camera camera = new DirectRTCamera(ddnsCameraParam);
        camera.setPlayCacheMode(defaultCacheMode);
        int renderFlag = getRenderFlagForDevice(device, channel);
        camera.setRenderPrivateData(renderFlag);

        return camera;
    }

    /**
     * Builds a direct live camera for a cloud device whose platform isn't 2. The Device used for
     * the server type comes from the cache by SN, or from toDevice when there is no cache or no
     * SN; a cache miss leaves the server type unset. Port, login mode and stream type follow the
     * same rules as the other builders.
     */
    public static DirectRTCamera createDirectCamera(Context context,
                                          @NonNull  DeviceEntity deviceEntity,
                                          @NonNull ChannelEntity channelEntity,
                                          String pwd,
                                          String playRequestId,
                                          @Nullable HashMap<String, Device> devices) {

        DirectRTCamera camera = null;
        Channel channel = null;
        Device device = null;
        int channelId = 0;
        String handleName = "";
        String handlePwd = "";
        String deviceId = "";

        channel = channelEntity.toChannel();
        channelId = channelEntity.getNum();
        handleName = deviceEntity.getUserName();
        handlePwd = pwd;

        deviceId = channelEntity.getDeviceSN();
        if(devices == null || TextUtils.isEmpty(deviceId)) {
            device = deviceEntity.toDevice();
        }else {
            device = devices.get(deviceId);
        }

        DirectRTCameraParam cameraParam = new DirectRTCameraParam();
        cameraParam.setChannelId(channelId);
        LoginExtInfo loginExtInfo = new LoginExtInfo();
        loginExtInfo.setDeviceType(LoginModule.LoginDevType.dahua_p2p.ordinal());
        loginExtInfo.setIP("");
        if(device != null) {
            setP2pServerType2(device, loginExtInfo);
        }
        cameraParam.setUserName(handleName);
        cameraParam.setPwd(handlePwd);

        int port = LoginModule.DEFAULT_DEV_PORT;
        String portStr = deviceEntity.getPort();
        if (!TextUtils.isEmpty(portStr)) {
            port = Integer.parseInt(portStr);
            if (port == 0) {
                port = LoginModule.DEFAULT_DEV_PORT;
            }
        }

        // The login mode cache is keyed by the entity id plus the cloud offset.
        long deviceID = deviceEntity.getId() + 1000 * 1000;

        int nLoginMode = DeviceLoginModeCache.newInstance().get(deviceID);

        LogHelper.d("loginopt", "PlayHelper, RT, tag one, deviceID:" + deviceID + ", mode:" + nLoginMode, null);

        loginExtInfo.setLoginType(nLoginMode);
        loginExtInfo.setPort(port);
        loginExtInfo.setDeviceSN(deviceEntity.getSN());
        cameraParam.setLoginExtInfo(loginExtInfo);

        // The preview type is compared directly with SUB_STREAM; a match plays stream 1, otherwise
        // stream 0.
        cameraParam.setStreamType(getPreviewStreamType(channel) == StreamTypes.SUB_STREAM ? 1 : 0);

        cameraParam.setRequestId(playRequestId);
        camera = new DirectRTCamera(cameraParam);
        camera.setPlayCacheMode(defaultCacheMode);
        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
        camera.setRenderPrivateData(renderFlag);

        return camera;
    }

    /**
     * True only for RTSP or HTTP cameras whose device row has platform 2. Other cameras and
     * missing rows give false.
     */
    public static boolean isCameraPlatformTwo(Camera camera, Context context) {
        if(camera == null) {
            return false;
        }
        boolean result = true;
        if(camera instanceof RTSPRTCamera || camera instanceof RTSPPBCamera || camera instanceof HttpRTCamera || camera instanceof HttpPBCamera) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = null;
            if(camera instanceof RTSPPBCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }else if(camera instanceof RTSPRTCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }else if(camera instanceof HttpPBCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }else if(camera instanceof HttpRTCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }

            if(deviceEntity != null && deviceEntity.getDevPlatform() == 2) {
                result = true;
            }else {
                result = false;
            }
        }else {
            result = false;
        }
        return result;
    }


    /**
     * Same test as isCameraPlatformTwo, but with an entity supplied by the caller, so no DAO
     * lookup happens.
     */
    public static boolean isCameraOfPlatformTwo(Camera camera, DeviceEntity deviceEntity) {
        if(camera == null) {
            return false;
        }
        boolean result = true;
        if(camera instanceof RTSPRTCamera || camera instanceof RTSPPBCamera || camera instanceof HttpRTCamera || camera instanceof HttpPBCamera) {
            if((deviceEntity != null) && deviceEntity.getDevPlatform() == 2) {
                result = true;
            }else {
                result = false;
            }
        }else {
            result = false;
        }
        return result;
    }

    /**
     * Builds a direct live camera for a local channel. Returns null for a null channel or when no
     * device is found. Device lookups are cached by the channel's dId string. IP-type devices log
     * in by address, and negative channel numbers select grouped preview as in createDdnsCamera.
     */
    public static DirectRTCamera createDirectCameraByChannel(Context context,
                                                                     Channel channel,
                                                                     String playRequestId,
                                                                     @Nullable HashMap<String, Device> devices) {
        DirectRTCamera camera = null;
        Device device = null;
        if(channel == null) {
            LogHelper.i("devlog", "play channel is null", null);
            return null;
        }
        String deviceId = String.valueOf(channel.getdId());
        if(devices != null) {
            device = devices.get(deviceId);
        }

        if(device == null) {
            device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
            if(!TextUtils.isEmpty(deviceId) && (devices != null)) {
                devices.put(deviceId, device);
            }
        }

        if(device == null) {
            LogHelper.i("devlog", "play device is null", null);
            return null;
        }

        DirectRTCameraParam cameraParam = new DirectRTCameraParam();
        cameraParam.setUserName(device.getUserName());
        cameraParam.setPwd(device.getPassWord());
        LoginExtInfo loginExtInfo = new LoginExtInfo();
        setP2pServerType2(device, loginExtInfo);
        int deviceType = LoginModule.LoginDevType.dahua_p2p.ordinal();
        int port = LoginModule.DEFAULT_DEV_PORT;
        String portStr = device.getPort();
        if (!TextUtils.isEmpty(portStr)) {
            port = Integer.parseInt(portStr);
            if (port == 0) {
                port = LoginModule.DEFAULT_DEV_PORT;
            }
        }

        String ip = "";
        String sn = device.getIp();
        if (LoginModule.instance().isIPType(device)) {
            sn = String.valueOf(device.getId());
            ip = device.getIp();
            deviceType = LoginModule.LoginDevType.ip.ordinal();
        }

        int loginMode = DeviceLoginModeCache.newInstance().get(device.getId());

        LogHelper.d("loginopt", "PlayHelper, RT, tag two, deviceID:" + device.getId() + ", mode:" + loginMode, null);
        loginExtInfo.setLoginType(loginMode);
        loginExtInfo.setDeviceType(deviceType);
        loginExtInfo.setIP(ip);
        loginExtInfo.setDeviceSN(sn);
        loginExtInfo.setPort(port);
        loginExtInfo.setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(device.getId())));

        cameraParam.setLoginExtInfo(loginExtInfo);


        if((channel.getNum() < 0)) {
            if(channel.getPreviewNo() == 4) {
                cameraParam.setStreamType(5);
                cameraParam.setChannelId((-channel.getNum() - 1) * 4);//-1 -->  0--3, -2-- > 4--7
            }else {
                cameraParam.setStreamType(8);
                cameraParam.setChannelId((-channel.getNum() - 1) * 16);//-1 -->  0--15, -2-- > 16--31
            }
        } else {
            cameraParam.setStreamType((getPreviewStreamType(channel) + 2) == StreamTypes.SUB_STREAM ? 1 : 0);
            cameraParam.setChannelId(channel.getNum());
        }

        cameraParam.setRequestId(playRequestId);
        camera = new DirectRTCamera(cameraParam);
        camera.setPlayCacheMode(defaultCacheMode);

        int renderFlag = getRenderFlagForDevice(device, channel);
        camera.setRenderPrivateData(renderFlag);
        return camera;
    }

    /**
     * True when the entity has the same id as the second list entry. Lists with fewer than two
     * entries give false.
     */
    private static boolean isSecondChannel(List<ChannelEntity> channelList, ChannelEntity channelEntity) {
        if(channelList != null && channelList.size() > 1) {
            if(channelList.get(1).getId() == channelEntity.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the HTTP live camera used for platform 2 devices with real-time ability. The link
     * mode is noShared for PAAS talk devices; otherwise getSharedLinkMode receives hasOptHandle as
     * the sub flag, so an operable existing handle gives subLink. sub appends "+1" to the handle
     * key. Stream type: track follow on gives 2, a cloud zero channel 0, dual-eye or VQS 0, and
     * otherwise 1 for a sub-stream preview and 0 for main.
     */
    public static HttpRTCamera createHttpRTCamera(Context context, DeviceEntity deviceEntity, ChannelEntity channelEntity,
                                        String pwd, String key, boolean canReuse, boolean hasOptHandle, String requestId,
                                        boolean sub, @Nullable HashMap<String, Device> devices) {
        Channel channel = channelEntity.toChannel();
        HttpRTCameraParam cameraParam = new HttpRTCameraParam();
        cameraParam.setUserName(deviceEntity.getUserName());
        cameraParam.setPwd(pwd);
        cameraParam.setPsk(key);
        cameraParam.setEncrypt(true);
        if(deviceEntity.isUseEncryptType3()) {
            cameraParam.setEncryptType(3);
        }
        if(hasPaasTalkAbility(deviceEntity)) {
            cameraParam.setSharedLinkMode(0);
        }else {
            cameraParam.setSharedLinkMode(getSharedLinkMode(deviceEntity, hasOptHandle, canReuse));
        }
        if(sub) {
            cameraParam.setHandleKey(buildHandleKey(deviceEntity.getSN(), channelEntity.getNum()) + "+1");
        }else {
            cameraParam.setHandleKey(buildHandleKey(deviceEntity.getSN(), channelEntity.getNum()));
        }
        cameraParam.setIsAuth(0);
        cameraParam.setTls((deviceEntity.isTlsEnable() == 1)? true : false);

        HttpExtInfo httpExtInfo = new HttpExtInfo();
        httpExtInfo.setDeviceSN(deviceEntity.getSN());
        httpExtInfo.setChannelId(channelEntity.getNum());
        if("on".equalsIgnoreCase(channelEntity.getTrackFollowStatus())) {
            httpExtInfo.setStreamType(2);
        }else if(channelEntity.isCloudZeroChannel()) {
            httpExtInfo.setStreamType(0);
        }else if(!DeviceEntityExtensionKt.isDualEye(deviceEntity) && !DeviceExtensionKt.isVQSWithResolution(deviceEntity.toDevice(), channel)) {
            httpExtInfo.setStreamType(getPreviewStreamType(channel) == StreamTypes.SUB_STREAM ? 1 : 0);
        }else {
            httpExtInfo.setStreamType(0);
        }
        httpExtInfo.setUseRep(false);
        httpExtInfo.setIsForceMts(false);
        if(isDormantDevice(deviceEntity)) {
            httpExtInfo.setApiTimeout(30);
            httpExtInfo.setIsForceMts(true);
        }else {
            httpExtInfo.setApiTimeout(10);
        }
        httpExtInfo.setSalt(deviceEntity.getSalt());
        // The assist stream is requested for detection status 1 or for electron multiplier status
        // 1.
        if(deviceEntity.getDetectionStatus() == 1) {
            httpExtInfo.setAssistStream(true);
        }
        if(channelEntity.getElectronMultiplierStatus() == 1) {
            httpExtInfo.setAssistStream(true);
        }
        cameraParam.setHttpExtInfo(httpExtInfo);
        cameraParam.setRequestId(requestId);

        // Dormant devices get a 30 second connect timeout and forced MTS; others get 10 seconds.
        if(isDormantDevice(deviceEntity)) {
            cameraParam.setConnTimeout(30);
            httpExtInfo.setIsForceMts(true);
        }else {
            cameraParam.setConnTimeout(10);
        }

        SMBPlayUtil playUtil = SMBPlayUtil.INSTANCE;
        // The transport protocol is set from the device's stored transport setting only when its
        // ability value allows it.
        if(playUtil.supportsTransportProtocol(deviceEntity.getAbility())) {
            cameraParam.setTransportProtocol(playUtil.getTransportSetting(deviceEntity.getSN()).getProtocol());
        }

        HttpRTCamera camera = new HttpRTCamera(cameraParam);
        camera.setPlayCacheMode(defaultCacheMode);
        camera.setThrowP2PAuthErr(true);

        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
        camera.setRenderPrivateData(renderFlag);

        return camera;
    }

    /**
     * Builds the RTSP live camera used for platform 2 devices without real-time ability. Stream
     * type: track follow on, read from the device entity, gives 2; dual-eye or VQS gives 0;
     * otherwise 1 for a sub-stream preview. Optimisation starts on, and buildRealPlayParams may
     * turn it off through fillOpenUserInfo.
     */
    public static RTSPRTCamera createRtspRTCamera(Context context, @NonNull DeviceEntity deviceEntity,
                                        @NonNull ChannelEntity channelEntity, String pwd, String key, String requestId, @Nullable HashMap<String, Device> devices) {
        RTSPRTCamera camera = null;
        Channel channel = channelEntity.toChannel();
        RTSPRTCameraParam cameraParam = new RTSPRTCameraParam();
        cameraParam.setEncrypt(true);
        cameraParam.setPwd(pwd);
        if(deviceEntity.isUseEncryptType3()) {
            cameraParam.setEncryptType(3);
        }
        cameraParam.setUserName(deviceEntity.getUserName());

        String newKey = key;
        cameraParam.setPsk(newKey);

        cameraParam.setTls((deviceEntity.isTlsEnable() == 1)? true : false);

        RtspExtInfo rtspExtInfo = new RtspExtInfo();
        rtspExtInfo.setChannelId(channelEntity.getNum());
        rtspExtInfo.setDeviceSN(channelEntity.getDeviceSN());
        rtspExtInfo.setForceMts(false);
        rtspExtInfo.setOpt(true);

        if(isDormantDevice(deviceEntity)) {
            rtspExtInfo.setApiTimeout(30);
            rtspExtInfo.setForceMts(true);
        }else {
            rtspExtInfo.setApiTimeout(10);
        }

        if("on".equalsIgnoreCase(deviceEntity.getTrackFollowStatus())) {
            rtspExtInfo.setStreamType(2);
        }else if(DeviceEntityExtensionKt.isDualEye(deviceEntity) || DeviceExtensionKt.isVQSWithResolution(deviceEntity.toDevice(), channel)) {
            rtspExtInfo.setStreamType(0);
        }else {
            rtspExtInfo.setStreamType((getPreviewStreamType(channel)) == StreamTypes.SUB_STREAM ? 1 : 0);
        }
        rtspExtInfo.setUseRep(false);
        if(deviceEntity.getDetectionStatus() == 1) {
            rtspExtInfo.setAssistStream(true);
        }
        if(channelEntity.getElectronMultiplierStatus() == 1) {
            rtspExtInfo.setAssistStream(true);
        }
        cameraParam.setRtspExtInfo(rtspExtInfo);
        cameraParam.setRequestId(requestId);

        if(isDormantDevice(deviceEntity)) {
            cameraParam.setConnTimeout(30);
            cameraParam.setForceMts(true);
        }else {
            cameraParam.setConnTimeout(10);
        }

        camera = new RTSPRTCamera(cameraParam);
        camera.setPlayCacheMode(defaultCacheMode);
        camera.setThrowP2PAuthErr(true);

        int renderFlag = getRenderFlag(deviceEntity, channelEntity);
        camera.setRenderPrivateData(renderFlag);

        return camera;
    }

    /**
     * Converts each window and drops those that toWindowInfo rejects. Null or empty input gives an
     * empty list.
     */
    public static List<WindowInfo> toWindowInfoList(List<PlayerWindowInfo> infoList) {
        List<WindowInfo> list = new ArrayList<>();
        if(infoList != null && infoList.size() > 0) {
            for (PlayerWindowInfo info : infoList) {
                WindowInfo windowInfo = toWindowInfo(info);
                if(windowInfo == null) {
                    continue;
                }
                list.add(windowInfo);
            }
        }
        return list;
    }

    /**
     * Returns 1 when the play provider has privacy rendering enabled for the device SN and channel
     * number, otherwise 0. A null device gives 0.
     */
    private static int getRenderFlag(DeviceEntity deviceEntity, ChannelEntity channelEntity) {
        if(deviceEntity == null) {
            return 0;
        }else {
            String mChannelNum = channelEntity == null ? "" : String.valueOf(channelEntity.getNum());

            return RouterProviders.getPlayProvider().isPrivacyRenderEnabled(deviceEntity.getSN(), mChannelNum) ? 1 : 0;
        }
    }

    /**
     * Same as getRenderFlag for local devices, but keyed by getIp() instead of the SN.
     */
    private static int getRenderFlagForDevice(Device device, Channel channel) {
        if(device == null) {
            return 0;
        }else {
            String mChannelNum = channel == null ? "" : String.valueOf(channel.getNum());
            return RouterProviders.getPlayProvider().isPrivacyRenderEnabled(device.getIp(), mChannelNum) ? 1 : 0;
        }
    }

    /**
     * True only for RTSP or HTTP cameras whose device row has the given type.
     */
    public static boolean isCameraDeviceType(Context context, Camera camera, int deviceType) {
        boolean result = false;
        if((camera instanceof RTSPRTCamera || camera instanceof HttpRTCamera
                || camera instanceof RTSPPBCamera || camera instanceof HttpPBCamera)) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity;
            if(camera instanceof RTSPRTCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }else if(camera instanceof HttpRTCamera) {
                deviceEntity = deviceDao.getDeviceBySN(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }else if(camera instanceof RTSPPBCamera){
                deviceEntity = deviceDao.getDeviceBySN(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
            }else {
                deviceEntity = deviceDao.getDeviceBySN(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
            }
            if(deviceEntity != null && deviceEntity.getDeviceType() == deviceType) {
                result = true;
            }else {
                result = false;
            }
        }
        return result;
    }


    /**
     * Builds a single cloud playback camera from a cloud record. Encryption is always on with the
     * given key, and type 3 is added only when the device row asks for it. The start of 0, the
     * timeout of 50 and the protocol constant are fixed. The channel index and event type must be
     * numeric strings, or parseInt throws. No window table and no cache mode are set.
     */
    public static CameraPlayParams buildCloudPBParams(Context context, RecordInfo recordInfo, String encodeKey, int speed) {
        CameraPlayParams cameraPlayParams = new CameraPlayParams();
        List<Camera> cameras = new ArrayList<>();

        CloudPBCameraParam pbCameraParam = new CloudPBCameraParam();
        pbCameraParam.setEncrypt(true);
        DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
        DeviceEntity deviceEntity = deviceDao.getDeviceBySN(recordInfo.getDeviceSnCode());
        if(deviceEntity != null && deviceEntity.isUseEncryptType3()) {
            pbCameraParam.setEncryptType(3);
        }
        int miType = PlayConstants.CLOUD_PROTO_TYPE;


        pbCameraParam.setIProtoType(miType);
        pbCameraParam.setStartTime(0);
        pbCameraParam.setTimeout(50);


        pbCameraParam.setPsk(encodeKey);
        pbCameraParam.setSpeed(speed);
        M3uExtInfo m3uExtInfo = new M3uExtInfo();
        m3uExtInfo.setChannelId(Integer.parseInt(recordInfo.getChannelIndex()));
        m3uExtInfo.setDeviceSN(recordInfo.getDeviceSnCode());
        m3uExtInfo.setRecordId(String.valueOf(recordInfo.getId()));
        m3uExtInfo.setRecordType(Integer.parseInt(recordInfo.getRecordEventType()));
        m3uExtInfo.setRegion(recordInfo.region);
        m3uExtInfo.setRecordPath(recordInfo.getCloudUrl());

        pbCameraParam.setM3uExtInfo(m3uExtInfo);

        Camera camera = new CloudPBCamera(pbCameraParam);
        int renderFlag = getRenderFlag(deviceEntity, null);
        camera.setRenderPrivateData(renderFlag);
        cameras.add(camera);

        cameraPlayParams.setCameras(cameras);

        return cameraPlayParams;
    }

    /**
     * True when the window's device row has isShared 1. Network and cloud cameras look the row up
     * by SN, and direct ones by the window device id minus the cloud offset. Anything else gives
     * false.
     */
    public static boolean isSharedDevice(WindowInfo windowInfo, Context context) {
        if(windowInfo == null) {
            return false;
        }

        boolean result = false;

        Camera camera = windowInfo.getPlayerWindowInfo().getCamera();
        if(camera != null) {
            if(camera instanceof RTSPRTCamera || camera instanceof RTSPPBCamera || camera instanceof HttpRTCamera
                    || camera instanceof HttpPBCamera || camera instanceof CloudPBCamera) {
                DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
                DeviceEntity deviceEntity = null;
                if(camera instanceof RTSPPBCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((RTSPPBCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
                }else if(camera instanceof RTSPRTCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo().getDeviceSN());
                }else if(camera instanceof HttpPBCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((HttpPBCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
                }else if(camera instanceof HttpRTCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((HttpRTCamera) camera).getCameraParam().getHttpExtInfo().getDeviceSN());
                }else if(camera instanceof CloudPBCamera) {
                    deviceEntity = deviceDao.getDeviceBySN(((CloudPBCamera) camera).getCameraParam().getM3uExtInfo().getDeviceSN());
                }

                if(deviceEntity != null) {
                    return deviceEntity.getIsShared() == 1 ? true : false;
                }else {
                    return false;
                }
            }
        }

        if(camera instanceof DirectRTCamera || camera instanceof DirectPBCamera) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, session.AppManager2.getUserProvider().getUsername(3));
            DeviceEntity deviceEntity = deviceDao.getDeviceById(Integer.parseInt(windowInfo.getDeviceId()) - 1000 * 1000);
            if(deviceEntity != null && deviceEntity.getIsShared() == 1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns a cover image path under NorthCam/cover, memoised per argument set. The name joins
     * the MD5 of filePath, the file index, and 1 or 0 for forceRefresh, with the user name
     * prefixed when forceRefresh is set. An existing ".jpg" cover is renamed to the ".jpg.xxxx"
     * name. On cellular with a talkMainName, "_" and that name are added. Example: index 2, no
     * refresh, not cellular gives the MD5 followed by "_2_0.jpg.xxxx".
     */
    public static String getCoverPath(String filePath, int fileIndex, boolean forceRefresh, boolean isCellular, String talkMainName) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(filePath).append("#").append(fileIndex).append("#").append(forceRefresh).append("#").append(isCellular).append("#").append(talkMainName);
        String key = buffer.toString();

        String coverPath = "";
        if(coverPathCache.containsKey(key)) {
            coverPath = coverPathCache.get(key);
        }else {
            String userName = forceRefresh ? session.AppManager2.getUserProvider().getUsername(3) : "";

            String prefix = MD5Helper.encode(filePath) + "_" + fileIndex + "_" + (forceRefresh ? 1 : 0);
            if(!TextUtils.isEmpty(userName)) { //文件名加用户名，防止多租户账号
                prefix = userName + "_" + prefix;
            }

            String oldPrefixPath = SDCardUtil.getSDCardPath() + File.separator + "NorthCam/cover/" + prefix + ".jpg";
            File oldPrefixFile = new File(oldPrefixPath);
            if(oldPrefixFile.exists()) {
                oldPrefixFile.renameTo(new File(SDCardUtil.getSDCardPath() + File.separator + "NorthCam/cover/" + prefix + ".jpg.xxxx"));
            }
            coverPath = SDCardUtil.getSDCardPath() + File.separator + "NorthCam/cover/" + prefix + ".jpg.xxxx";
            if(isCellular && !TextUtils.isEmpty(talkMainName)) {
                File existingCover = new File(coverPath);
                if(existingCover.exists()) {
                    coverPath = SDCardUtil.getSDCardPath() + File.separator + "NorthCam/cover/" + prefix + "_" + talkMainName + ".jpg.xxxx";
                    existingCover.renameTo(new File(coverPath));
                }else {
                    coverPath = SDCardUtil.getSDCardPath() + File.separator + "NorthCam/cover/" + prefix + "_" + talkMainName + ".jpg.xxxx";
                }
            }

            coverPathCache.put(key, coverPath);
        }
        return coverPath;
    }

    /**
     * True when the window's device has a cloud entity of device type 16.
     */
    public static boolean isCloudDeviceType16(WindowInfo windowInfo) {
        return windowInfo != null && (windowInfo.getDevice() != null) && windowInfo.getDevice().getCloudDevice() != null
                && (windowInfo.getDevice().getCloudDevice().getDeviceType() == 16);
    }

    /**
     * Cloud windows ask the channel entity whether it is a cloud zero channel. Local direct live
     * windows count when the channel's previewNo isn't -1. All others give false. Any exception
     * also gives false, including the one from an EmptyCamera window that toWindowInfo turns into
     * null.
     */
    public static boolean isCloudZeroWindow(PlayerWindowInfo playerWindowInfo) {
        try {
            if(playerWindowInfo == null || playerWindowInfo.getCamera() == null) {
                return false;
            }
            WindowInfo windowInfo = toWindowInfo(playerWindowInfo);
            int deviceId = Integer.parseInt(windowInfo.getDeviceId());
            if (deviceId >= 1000 * 1000) {
                Channel channel = getChannelOfWindow(windowInfo);
                return channel != null && channel.getChannelEntity() != null && channel.getChannelEntity().isCloudZeroChannel();
            } else if (playerWindowInfo.getCamera() instanceof DirectRTCamera) {//p2p设备
                Channel channel = getChannelOfWindow(windowInfo);
                return channel != null && channel.getPreviewNo() != -1;
            } else {//直连设备
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Uses the phone's default time zone. The 999 ms are dropped by the division, so any second of
     * a day maps to that day's 23:59:59.
     */
    public static long getEndOfDaySeconds(long secondSince1970) {
        long miSecond = secondSince1970 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(miSecond);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Builds one unencrypted file camera for a local media file, with render flag 0 and no cache
     * mode or window table.
     */
    public static CameraPlayParams buildFilePlayParams(String fileName, int mediaSourceType){
        CameraPlayParams cameraPlayParams = new CameraPlayParams();
        List<Camera> cameras = new ArrayList<>();

        FileCameraParam fileCameraParam = new FileCameraParam();
        fileCameraParam.setFilePath(fileName);
        fileCameraParam.setFileType(mediaSourceType);
        fileCameraParam.setEncrypt(false);
        fileCameraParam.setPsk("");

        Camera camera = new FileCamera(fileCameraParam);
        camera.setRenderPrivateData(0);
        cameras.add(camera);

        cameraPlayParams.setCameras(cameras);

        return cameraPlayParams;
    }

    /**
     * True when the window shows one of its state views over the picture (asleep, device offline,
     * privacy mode), which then speaks for the window instead of a play failure.
     */
    public static boolean hasCustomView(WindowInfo windowInfo) {
        if (windowInfo == null || windowInfo.getPlayerWindowInfo() == null) {
            return false;
        }
        PlayerWindowInfo info = windowInfo.getPlayerWindowInfo();
        return info.isSleeping() || info.isOfflineDevice() || info.isPrivacyMode();
    }

    /**
     * A window plays a fisheye picture unless its camera carries the "NoFisheye" ability; a window
     * without a camera is not fisheye.
     */
    public static boolean isFishEyeWindow(WindowInfo windowInfo, Context context) {
        if (windowInfo == null || windowInfo.getPlayerWindowInfo() == null || windowInfo.getPlayerWindowInfo().getCamera() == null) {
            return false;
        }
        return !hasCameraAbility(context, windowInfo.getPlayerWindowInfo().getCamera(), "NoFisheye");
    }

    /**
     * The accessory functions of a window (light, siren, PTZ ...) are disabled while the camera's
     * cloud device is offline.
     */
    public static boolean isFunctionDisabled(Camera camera, Context context) {
        DeviceEntity deviceEntity = getDeviceEntityOfCamera(camera);
        return deviceEntity != null && isDeviceOffline(deviceEntity);
    }

    /**
     * A window without a camera, with an empty camera or showing a cloud zero channel offers no
     * picture functions.
     */
    public static boolean isUnsupportedWindow(PlayerWindowInfo playerWindowInfo) {
        return playerWindowInfo == null || playerWindowInfo.getCamera() == null
                || playerWindowInfo.getCamera() instanceof EmptyCamera || isCloudZeroWindow(playerWindowInfo);
    }

    /**
     * True when the window plays a local file rather than a live or recorded device stream.
     */
    public static boolean isFilePlay(PlayerWindowInfo playerWindowInfo) {
        return playerWindowInfo != null && playerWindowInfo.getCamera() instanceof FileCamera;
    }
}
