/*
 * Drives recorded-video playback across the player's split windows. Launch bundles, push-message
 * strings and channel selections become RecordQueryParams that fetchDeviceRecord sends one window
 * at a time, with the page number used as the window index. Timeline gestures become seeks whose
 * path depends on the camera class (HTTP, RTSP or other) and on the device's MultiFlag and
 * SupportMultiFile abilities. Each window's state lives in playManager custom data as a
 * CameraPlayInfo stored under playWindowTag, so every reader must use the same tag as the writer.
 * Push handling runs in a fixed order: store the bundle fields, clamp the message in
 * fixAlarmBoxChannel, fill the alarm fields in parsePushMessage, and only then schedule windows.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.FileCamera;
import com.android.dhsdk.play.camera.PBCamera.FileCameraParam;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.android.dhsdk.play.camera.inner.HttpExtInfo;
import com.android.dhsdk.play.common.CorrectMode;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.common.InstallType;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.common.RtspExtInfo;
import com.android.dhsdk.play.customview.ICustomViewGenerator;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowAbilityKt;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.devicerecord.DeviceRecordUtilsKt;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playmodule.mvp.model.RecordQueryModel;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.playback.camera.controlviews.PlayWindowControlCustomView;
import com.mm.android.playphone.playback.camera.controlviews.PlaybackTimeCustomView;
import com.mm.android.playphone.views.AutoHideController;
import com.ralrevel.bean.EventSettingTimeBean;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.bean.ChannelSelectItemType;
import com.galtedex.core.ui.timebar.NetTime;
import com.galtedex.core.ui.timebar.RecordInfoCompat;
import com.galtedex.core.ui.timebar.TimeBarClipRect;

import app.play.view.SnapshotView;
import app.play.view.TalkWindowPresenter;
import logging.AppLogger;
import permission.DevicePermissions;
import playinfo.CameraPlayInfo;
import playinfo.DlCacheCleaner;
import playinfo.RecordPosition;
import playinfo.TimeBarData;
import session.AppManager2;
import app.playback.RecordQueryParams;
import com.ralrevel.add_device.StringResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter bound to a SnapshotView and a PlaybackModel2 that also acts as a TalkWindowPresenter.
 * Most view calls dereference mView.get() directly, so they expect the view to still be attached.
 * closeWindow is the only method here that checks for a detached view first.
 */
public class PlaybackPresenter2<T extends SnapshotView, M extends PlaybackModel2> extends BasePlaybackPresenter<T, M> implements TalkWindowPresenter {

    /**
     * Returned by isFisheyeSettingOn. The code shown only ever assigns false to it, in
     * showWindowInfoDialog and stopFisheye.
     */
    boolean isStopSeeking = false;
    /**
     * Optional owner device SN from the push bundle. When it is non-empty, parsePushMessage takes
     * cloudDeviceType from this device rather than the alarm device, and it replaces alarmDeviceSN
     * as the deviceId in the bundle built afterwards.
     */
    private String belongDeviceSN;
    private String belongChannelNum;
    private String belongDeviceUid;
    /**
     * Alarm query window. It is first read from the bundle's startTime and endTime, then
     * overwritten by parsePushMessage when the event time parses. fetchAlarmRecord and
     * playPushMessageWindows query nothing while either end is null.
     */
    private Date alarmStartDate;
    private Date alarmEndDate;
    private boolean isAlarmBoxPushEvent;
    private int alarmDeviceType;
    /**
     * Holds channel numbers when read from the bundle. parsePushMessage rewrites it in place to
     * channel ids; any number with no matching channel becomes 0.
     */
    private int[] linkChannelIds;
    /**
     * Push payload split on "::". Index 0 is the type tag, 1 the device id, 2 the channel number,
     * 3 the alarm kind and 4 the event time; index 10 is read only when there are more than ten
     * fields.
     */
    private String pushMessage;
    /**
     * Set to false by both push branches of handlePlaybackBundle.
     */
    private boolean isNormalPlayback = true;

    /**
     * One reusable Runnable for delayed window refresh. Because the same instance is removed and
     * reposted, a newer startPlaybackOnWindow call replaces the pending one instead of queuing a
     * second.
     */
    ChildUpdateTask childUpdateTask = new ChildUpdateTask();
    /**
     * Holds the requested progress when the selected window has no CameraPlayInfo yet. A value of
     * -1 means nothing is pending.
     */
    private float pendingProgress = -1.0f;

    /**
     * Set by queryOrPlayRecord for a cloud window whose channel's cloud state was not known yet;
     * the page reads and clears it when the cloud state query is over and queries again.
     */
    private boolean queryPending;

    /**
     * Range for downloadRecordCallback. setNetTimeRange writes both ends just before it calls
     * downloadRecord.
     */
    private NET_TIME netStartTime;
    private NET_TIME netEndTime;

    /**
     * Maps a window index to the path array from createImagePaths for the main lens snapshot.
     * Element 1 is the file that releaseRecordCache deletes.
     */
    private Map<Integer, String[]> deviceRecordMap = new HashMap<>();
    /**
     * Same layout for the second lens of a dual-eye device: element 0 is a derived name and
     * element 1 the second photo path.
     */
    private Map<Integer, String[]> deviceRecordMap2 = new HashMap<>();
    /**
     * Default record filter, built from the "all" label with type value -1. It is replaced only by
     * setRecordType.
     */
    private PBRecordType recordType = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1);
    /**
     * Event date and alarm channel produced by parsePushMessage. alarmChannelId stays -1 and the
     * name stays empty when no channel number matches.
     */
    int alarmYear = 0;
    int alarmMonth = 0;
    int alarmDay = 0;
    int alarmChannelId = -1;
    String alarmChannelName = "";

    private int alarmChannelNum;
    private String alarmDeviceSN;
    private String alarmDeviceUid;
    private Date alarmDay2;
    private int cloudDeviceType;
    /**
     * Channel classify value, "-1" by default. parsePushMessage sets it to "-10000" when the alarm
     * kind field is "AlarmLocal".
     */
    private String alarmClassify = "-1";
    /**
     * Device id parsed from the push message. At or above 1000000 it selects the DAO lookups
     * (after subtracting 1000000); below that it selects ChannelManager and DeviceManager.
     */
    private int pushChannelId;
    String pushTypeTag = "";
    /**
     * startSeekAction resets this to 0 and passes it to previewDispatcher.seekPlayback as the step
     * value.
     */
    private int seekStep;

    int alarmStartHour = 0;
    int alarmStartMinute = 0;
    int alarmStartSecond = 0;
    int alarmEndHour = 0;
    int alarmEndMinute = 0;
    int alarmEndSecond = 0;

    /**
     * Seek-drag state for multi-file HTTP playback. moveSeekAction sets it to false and
     * startSeekAction and stopSeekExUp set it back to true, so stopSeekExUp acts only after a
     * move.
     */
    private boolean isSeekFinished = true;
    private Date lastUpdateDate;
    private boolean fromIndex;
    private boolean fromNewMessagePlayback;
    private boolean isSingleWindowCell = false;
    /**
     * Cell key used both as the custom-data tag for CameraPlayInfo and as the query event type.
     * The synchronized accessors let it be swapped while background tasks read it.
     */
    private String playWindowTag = "winCell";

    /**
     * Per-window seek flag written by setWindowLocked. A window with no entry counts as
     * seek-enabled.
     */
    public Map<Integer, Boolean> windowLockMap = new HashMap<>();
    private EventSettingTimeBean eventSettingTime = new EventSettingTimeBean();
    /**
     * Last "deviceId_channelId" key played from a bundle. It is used to reset the snapshot count
     * only when the channel changes.
     */
    private String lastPlayKey = "";

    /**
     * Read only inside the onCameraChanged callback.
     */
    private boolean isChildCameraActive = false;

    /**
     * The base constructor runs first; then the model is replaced with a RecordQueryModel
     * instance.
     */
    public PlaybackPresenter2(T view) {
        super(view);
        model = (M) new RecordQueryModel();
    }


    /**
     * Converts an absolute time in seconds into a start offset for the window's sorted records.
     * The base is the first file's start, or the camera begin time for playback by time; with
     * timeStamp true the base is the day in CameraPlayInfo.getDate(). It returns -1 for no info,
     * no files, a time after the last file, or no match. Example: files 10:00–10:10 and
     * 10:20–10:30 with base 10:00; 10:05 gives 300, 10:15 falls in the gap and gives 1200 (the
     * next file's start).
     */
    private long computeSeekOffset(long seconds, CameraPlayInfo cameraInfo, boolean timeStamp) {
        long startTs = -1L;
        if (cameraInfo == null) {
            return startTs;
        } else {
            List<RecordFileInfoV1> recordFileInfoList = cameraInfo.getRecordFiles();
            List<RecordFileInfoV1> sortedRecordFileInfoList = DeviceRecordUtilsKt.sortByFileStartTime(recordFileInfoList);
            if (sortedRecordFileInfoList != null && sortedRecordFileInfoList.size() != 0) {
                // Files are sorted first, so element 0 is the earliest file and the last element
                // the latest. Both bounds checks below depend on that order.
                startTs = TimeUtils.NetTimeToSecode(sortedRecordFileInfoList.get(0).starttime);
                if (cameraInfo.isPlayBackByTime()) {
                    startTs = cameraInfo.getBeginTime();
                }

                LogUtil.d("pbopt", "getSeekTime userSeek:" + seconds + "--startTime:" + startTs + "--get(0).starttime:" + TimeUtils.NetTimeToSecode(sortedRecordFileInfoList.get(0).starttime) + "--endtime:" + TimeUtils.NetTimeToSecode(sortedRecordFileInfoList.get(sortedRecordFileInfoList.size() - 1).endtime));
                // A time before the earliest file returns offset 0, meaning playback starts at the
                // beginning rather than failing.
                if (seconds < TimeUtils.NetTimeToSecode(sortedRecordFileInfoList.get(0).starttime)) {
                    startTs = 0L;
                    return startTs;
                } else if (seconds > TimeUtils.NetTimeToSecode(sortedRecordFileInfoList.get(sortedRecordFileInfoList.size() - 1).endtime)) {
                    startTs = -1L;
                    return startTs;
                } else {
                    for(int i = 0; i < sortedRecordFileInfoList.size(); ++i) {
                        RecordFileInfoV1 tmp = sortedRecordFileInfoList.get(i);
                        if (seconds >= TimeUtils.NetTimeToSecode(tmp.starttime) && seconds <= TimeUtils.NetTimeToSecode(tmp.endtime)) {
                            return timeStamp ? seconds - cameraInfo.getDate().getTime() / 1000L : seconds - startTs;
                        }

                        if (i < sortedRecordFileInfoList.size() - 1) {
                            RecordFileInfoV1 tmpNext = sortedRecordFileInfoList.get(i + 1);
                            // A time strictly between two files snaps forward to the next file's
                            // start, so a tap in an empty stretch of the bar plays the following
                            // clip.
                            if (seconds > TimeUtils.NetTimeToSecode(tmp.endtime) && seconds < TimeUtils.NetTimeToSecode(tmpNext.starttime)) {
                                return timeStamp ? TimeUtils.NetTimeToSecode(tmpNext.starttime) - cameraInfo.getDate().getTime() / 1000L : TimeUtils.NetTimeToSecode(tmpNext.starttime) - startTs;
                            }
                        }
                    }

                    return -1L;
                }
            } else {
                return startTs;
            }
        }
    }

    /**
     * Returns the index of the rect with the earliest start, the first one on ties.
     * Example: starts [50, 20, 30] give 1. An empty list throws on get(0); the caller only invokes
     * it with more than one rect.
     */
    private int findEarliestSegmentIndex(List<TimeBarClipRect> clipRects) {
        long now = clipRects.get(0).start;
        int index = 0;

        for(int i = 1; i < clipRects.size(); ++i) {
            TimeBarClipRect item = clipRects.get(i);
            if (now > item.start) {
                now = item.start;
                index = i;
            }
        }

        return index;
    }

    /**
     * Builds the time bar and the record list side by side, one entry per record in input order.
     * Rect bounds are seconds relative to currentDate, and the exact millis are stored as well.
     * Example: a file from 08:00:00 to 08:05:00 with currentDate at midnight gives the rect
     * (28800, 29100). A null list returns null.
     */
    private Pair<ArrayList<TimeBarClipRect>, List<RecordInfoCompat>> buildTimeBarData(List<RecordFileInfoV1> camRecords, Date currentDate) {
        if (camRecords == null) {
            return null;
        } else {
            List<RecordInfoCompat> records = new ArrayList<>();
            ArrayList<TimeBarClipRect> clipRects = new ArrayList<>();
            Iterator<RecordFileInfoV1> recordIterator = camRecords.iterator();

            while(recordIterator.hasNext()) {
                RecordFileInfoV1 tmp = recordIterator.next();
                long s = TimeUtils.NetTimeToData(tmp.starttime).getTime();
                long e = TimeUtils.NetTimeToData(tmp.endtime).getTime();
                long startTs = (s - currentDate.getTime()) / 1000L;
                long endTs = (e - currentDate.getTime()) / 1000L;
                TimeBarClipRect newRect = new TimeBarClipRect(startTs, endTs);
                newRect.setStartMillis(s);
                newRect.setEndMillis(e);
                int recordType = tmp.getVideoType();
                // Only video type 102 is copied onto the rect; every other type keeps the rect's
                // default.
                if (recordType == 102) {
                    newRect.type = 102;
                }

                clipRects.add(newRect);
                records.add(this.toRecordInfoCompat(tmp, currentDate));
            }

            return new Pair<>(clipRects, records);
        }
    }

    /**
     * Hands the view the camera plus the snapshot path arrays saved for this window by
     * prepareDualEyeRecords. A missing entry passes null.
     */
    private void playCameraWindow(int windowIndex, @NonNull Camera camera, CameraPlayInfo cameraInfo) {
        ((SnapshotView)this.mView.get()).setCameraPlay(camera, cameraInfo, this.deviceRecordMap.get(windowIndex), this.deviceRecordMap2.get(windowIndex));
    }

    /**
     * Only HTTP and RTSP playback cameras can play by time; any other camera, or a null param,
     * gives false.
     */
    private boolean isPlayBackByTime(@NonNull Camera camera) {
        boolean playBackByTime = false;
        if (camera instanceof HttpPBCamera) {
            HttpPBCameraParam cameraParam = ((HttpPBCamera)camera).getCameraParam();
            if (cameraParam != null) {
                playBackByTime = cameraParam.isPlayBackByTime();
            }
        } else if (camera instanceof RTSPPBCamera) {
            RTSPPBCameraParam cameraParam = ((RTSPPBCamera)camera).getCameraParam();
            if (cameraParam != null) {
                playBackByTime = cameraParam.isPlayBackByTime();
            }
        }

        return playBackByTime;
    }

    /**
     * The key format must match the one handlePlaybackBundle stores in lastPlayKey, which is
     * deviceId, then "_", then channelId.
     */
    private boolean isNewPlaybackKey(int channelId, String deviceSN) {
        String tag = deviceSN + "_" + channelId;
        if (!this.lastPlayKey.equals(tag)) {
            return true;
        }
        return false;

    }

    /**
     * Resolves a channel id to its device SN and dual-eye flag through the DAOs, after removing
     * the 1000000 offset. Ids below 1000000, or channels not found, return ("", false).
     */
    private Pair<String, Boolean> getDeviceSnAndDualEye(int channelId) {
        String deviceSn = "";
        boolean isDualEye = false;
        if (channelId >= 1000000) {
            ChannelEntity channelEntity = ChannelDao.getInstance(context, AppManager2.getAccountManager().getUsername(3)).getChannelEntityById(channelId - 1000000);
            if (channelEntity != null) {
                deviceSn = channelEntity.getDeviceSN();
                DeviceEntity device = DeviceDao.getInstance(this.context, AppManager2.getAccountManager().getUsername(3)).getDeviceBySN(deviceSn);
                isDualEye = DeviceEntityExtensionKt.isDualEye(device);
            }
        }
        return new Pair<>(deviceSn, isDualEye);
    }

    /**
     * Queries the whole alarm range on the alarm channel, with windowIndex used as the page
     * number. The call is skipped when parsePushMessage did not produce both dates.
     */
    private void fetchAlarmRecord(final int windowIndex) {
        if (alarmStartDate != null && alarmEndDate != null) {

            setPlayerIndex(getCurrentWindow());
            RecordQueryParams recordQueryParams = new RecordQueryParams();
            recordQueryParams.setPageNo(windowIndex);
            recordQueryParams.setChannel(alarmChannelId);
            recordQueryParams.setStartTime(alarmStartDate);
            recordQueryParams.setEndTime(alarmEndDate);
            recordQueryParams.setRecordType(PBRecordType.ALL);
            recordQueryParams.setPlaybackOnly(true);
            recordQueryParams.setEventType("eventWinCell");
            recordQueryParams.setSortKey("event_date_recordtype");
            LogUtil.i("PlaybackPresenter", "dispatchPlaybackData fetchDeviceRecord");
            this.fetchDeviceRecord(recordQueryParams);
        }

    }

    /**
     * Runs on the handler after refreshChannelWindows. It removes the cameras of dropped windows
     * first, then sets the split layout from the number of selected items. Each newly assigned
     * window then gets a whole-day query built from that window's own saved date and record type.
     */
    private void dispatchPlaybackWindows(List<PlayerWindowInfo> pwsRemoved, List<ChannelSelectItem> channelItems, List<Integer> wouldBeIndex, List<Integer> wouldBeChannelIds) {
        int layoutSize = channelItems.size();

        if (!pwsRemoved.isEmpty()) {
            for (PlayerWindowInfo removedWindow : pwsRemoved) {
                this.playManager.getProxy().removeCamera(removedWindow.getWinIndex());
            }
        }

        if (!channelItems.isEmpty()) {
            this.applySplitCount(layoutSize);
            for(int i1 = 0; i1 < wouldBeIndex.size(); ++i1) {
                int wouldBeWindowIndex = wouldBeIndex.get(i1);
                Date date = this.getPlaybackInfo(wouldBeWindowIndex).getDate();
                PBRecordType pbRecordType = this.getPlaybackInfo(wouldBeWindowIndex).getPbRecordType();
                Date beginDate = TimeUtils.getBeginDate(date);
                Date endDate = TimeUtils.getEndDate(date);
                int wouldBeChannelIndex = wouldBeChannelIds.get(i1);
                RecordQueryParams recordQueryParams = new RecordQueryParams();
                recordQueryParams.setPageNo(wouldBeWindowIndex);
                recordQueryParams.setChannel(wouldBeChannelIndex);
                recordQueryParams.setStartTime(beginDate);
                recordQueryParams.setEndTime(endDate);
                recordQueryParams.setRecordType(pbRecordType);
                recordQueryParams.setPlaybackOnly(false);
                recordQueryParams.setEventType(this.getPlayWindowTag());
                this.fetchDeviceRecord(recordQueryParams);
            }

        }
    }

    /**
     * Reconciles the windows with a new channel selection; it is called on the background executor
     * from setChannelList. A DEVICE item asks for both of its channel ids. A window keeps its slot
     * when its sub or main channel is still wanted, and that id leaves the wanted set; otherwise
     * the window is marked for removal. Leftover ids take free indices upward from 0, skipping
     * kept ones. Example: windows 0 and 2 kept with two new ids gives indices 1 and 3.
     */
    private void refreshChannelWindows(final List<ChannelSelectItem> channelItems) {
        if (channelItems != null && !channelItems.isEmpty()) {
            Set<Integer> wouldBeOpenedChannelIds = new HashSet<>();
            Iterator<ChannelSelectItem> itemIterator = channelItems.iterator();

            while(itemIterator.hasNext()) {
                ChannelSelectItem item = itemIterator.next();
                if (item.getItemType() == ChannelSelectItemType.DEVICE) {
                    wouldBeOpenedChannelIds.add(item.getChannelId());
                    if (item.getAnotherChannelId() != null) {
                        wouldBeOpenedChannelIds.add(item.getAnotherChannelId());
                    }
                } else {
                    wouldBeOpenedChannelIds.add(item.getChannelId());
                }
            }

            List<PlayerWindowInfo> pwsRemoved = new ArrayList<>();
            List<PlayerWindowInfo> pwis = this.getPlayManagerProxy().getAllPlayerWindowInfo();

            int i = 0;
            Channel exitsChannel;
            Channel exitChannelTag;
            Set<Integer> usingWindowIndexSet1 = new HashSet<>();
            Iterator<PlayerWindowInfo> windowIterator = pwis.iterator();

            PlayerWindowInfo playerWindowInfo;
            WindowInfo windowInfo;
            while(windowIterator.hasNext()) {

                playerWindowInfo = windowIterator.next();

                if (!playerWindowInfo.isEmpty()) {
                    windowInfo = this.getWindowInfo(playerWindowInfo.getWinIndex());
                    if (windowInfo != null) {
                        if (windowInfo.getSubChannel() != null) {
                            exitsChannel = windowInfo.getSubChannel();
                            if (exitsChannel != null) {
                                if (!wouldBeOpenedChannelIds.contains(exitsChannel.getId())) {
                                    pwsRemoved.add(playerWindowInfo);
                                } else {
                                    usingWindowIndexSet1.add(playerWindowInfo.getWinIndex());
                                    wouldBeOpenedChannelIds.remove(exitsChannel.getId());
                                }
                            }
                        }

                        if (windowInfo.getChannel() != null) {
                            exitChannelTag = windowInfo.getChannel();
                            if (!wouldBeOpenedChannelIds.contains(exitChannelTag.getId())) {
                                pwsRemoved.add(playerWindowInfo);
                            } else {
                                usingWindowIndexSet1.add(playerWindowInfo.getWinIndex());
                                wouldBeOpenedChannelIds.remove(exitChannelTag.getId());
                            }
                        }
                    }
                }
            }

            final List<Integer> wouldBeIndex1 = new ArrayList<>();
            final List<Integer> wouldBeChannelIds1 = new ArrayList<>();

            Set<String> deviceSNs = new HashSet<>();
            Iterator<Integer> channelIdIterator = wouldBeOpenedChannelIds.iterator();

            // The wanted ids come from a HashSet, so the order in which they receive windows does
            // not follow the order of the selected items.
            while(channelIdIterator.hasNext()) {
                int wouldBeOpenedChannelId = channelIdIterator.next();

                Pair<String, Boolean> usingWindowIndexSet = getDeviceSnAndDualEye(wouldBeOpenedChannelId);
                String deviceSN = usingWindowIndexSet.getFirst();
                // A dual-eye device gets only one window. After its SN is recorded in deviceSNs,
                // its other channel ids are skipped.
                if(!usingWindowIndexSet.getSecond() || !deviceSNs.contains(deviceSN)) {
                    if(usingWindowIndexSet.getSecond()){
                        deviceSNs.add(deviceSN);
                    }
                    i = this.getNextId(i, usingWindowIndexSet1);
                    wouldBeIndex1.add(i);
                    wouldBeChannelIds1.add(wouldBeOpenedChannelId);
                    ++i;
                }

            }

            // Window removal and queries are posted to the handler because this method runs off
            // the handler's thread, on the executor.
            this.handler.post(
                    () -> this.dispatchPlaybackWindows(pwsRemoved, channelItems, wouldBeIndex1, wouldBeChannelIds1)
            );
        }
    }

    // 下载录像回调
    private Unit downloadRecordCallback(WindowInfo windowInfo, Boolean isGranted) {
        // Runs only after the export permission is granted. It plays the selected window's sorted
        // records within netStartTime..netEndTime, so setNetTimeRange must have set both first. It
        // returns null to satisfy the Kotlin Unit callback.
        if (isGranted) {
            int windowIndex = this.getCurrentWindow();
            List<RecordFileInfoV1> recordFiles = DeviceRecordUtilsKt.sortByFileStartTime(this.getCurrentRecordFiles());
            ((PlaybackModel2) this.model).playRecordsByTime(windowInfo, this.getCellWindowMode2(windowIndex), this.netStartTime, this.netEndTime, recordFiles);
        }
        return null;
    }

    // 添加事件下载任务回调
    private Unit addEventDownloadCallback(WindowInfo windowInfo, Boolean isGranted) {
        // The free-space check happens after the grant. A full card shows a toast and adds no
        // download task.
        if (isGranted) {
            // 检查SD卡空间
            if (!SDCardUtil.hasEnoughFreeSpace()) {
                ((SnapshotView) this.mView.get()).showToastInfo(StringResourceIds.common_msg_sdcard_full, 0);
                return null;
            }

            WindowInfo windowInfo1 = windowInfo;
            ((PlaybackModel2)this.model).playRecordFiles(windowInfo1, this.getCellWindowMode2(this.getCurrentWindow()), this.getCurrentRecordFiles(), false);
        }
        return null;
    }

    /**
     * Parses the "::" push payload into the alarm fields used to build queries later. A payload
     * with fewer than five fields throws ArrayIndexOutOfBoundsException, and a non-numeric id
     * throws NumberFormatException. For ids of 1000000 and above, a device missing from the DAO,
     * or from DeviceManager for the lower range, leads to a NullPointerException.
     */
    private void parsePushMessage(String msgTmp) {
        LogHelper.d("pushMsg", msgTmp, null);
        String[] strArray = msgTmp.split("::");
        pushTypeTag = strArray[0];
        String id = strArray[1];
        String channelNum = strArray[2];
        String eventTime = strArray[4];

        pushChannelId = Integer.parseInt(id);
        DeviceEntity device;
        List<Channel> channelList = new ArrayList<>();
        if (pushChannelId >= 1000000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountManager().getUsername(3));
            device = deviceDao.getDeviceById(pushChannelId - 1000000);
            alarmDeviceSN = device.getSN();
            // Without an owner SN the device type comes from the alarm device itself; with one, it
            // comes from the owner device and is left unchanged if that device is unknown.
            if(TextUtils.isEmpty(belongDeviceSN)){
                cloudDeviceType = device.getDeviceType();
            } else {
                DeviceEntity devTmp = deviceDao.getDeviceBySN(belongDeviceSN);
                if(devTmp != null) {
                    cloudDeviceType = devTmp.getDeviceType();
                }
            }
            ChannelDao channelDao = ChannelDao.getInstance(context, AppManager2.getAccountManager().getUsername(3));
            List<ChannelEntity> channelList2 = channelDao.getChannelListBySN(device.getSN());
            for(ChannelEntity channelEntity: channelList2) {
                Channel singleChannel  = channelEntity.toChannel();
                channelList.add(singleChannel);
            }
        } else {
            channelList = ChannelManager.instance().getNormalChannelsByDid(pushChannelId);
            Device device1 = DeviceManager.instance().getDeviceByID(pushChannelId);
            alarmDeviceUid = device1.getUid();
        }
        // Linked channels override the channel field: the first linked number becomes channelNum.
        // Each number is then replaced by the id of the channel with that number in channelList.
        if(linkChannelIds != null && linkChannelIds.length > 0) {
            channelNum = String.valueOf(linkChannelIds[0]);
            int[] chns = new int[linkChannelIds.length];
            for(int i =0; i< linkChannelIds.length; i++) {
                int chn = linkChannelIds[i];
                Channel chnFind = null;
                for(Channel chnTmp : channelList){
                    if(chnTmp.getNum() == chn) {
                        chnFind = chnTmp;
                        break;
                    }
                }
                if(chnFind != null) {
                    chns[i] = chnFind.getId();
                }
            }
            linkChannelIds = chns;
        }
        Channel curChannel = null;
        Iterator<Channel> channelIterator = channelList.iterator();

        while(channelIterator.hasNext()) {
            Channel channel = channelIterator.next();
            // Matches by channel number. An unparseable channelNum becomes -1, so normally no
            // channel matches and the alarm channel id stays -1.
            if (channel.getNum() == this.parseIntSafe(channelNum)) {
                curChannel = channel;
                break;
            }
        }
        if (curChannel != null) {
            this.alarmChannelId = curChannel.getId();
            this.alarmChannelName = curChannel.getName();
        }

        try {
            this.alarmChannelNum = Integer.parseInt(channelNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            date = sdf.parse(eventTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            // The "yyyy-MM-dd" parse reads only the date prefix of the full timestamp, so
            // alarmDay2 holds midnight of the event day.
            this.alarmDay2 = dateFormat.parse(eventTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int pushTime = PlayHelper.getPlaybackDuration();
        Date startTime2;
        Date endTime2;
        if (date != null) {
            // The window is the event time shifted both ways by PlayHelper.getPlaybackDuration()
            // through TimeUtils.addDate, with field value 13 (the value of Calendar.SECOND).
            startTime2 = TimeUtils.addDate(date, 13, -pushTime);
            // For object-detection alarm kinds in payloads of more than ten fields, field 10 is
            // converted through TimeUtils.change2TotalDate and replaces the start whenever the
            // result is non-null.
            if(strArray.length > 10) {
                if (StringUtility.notNullNorEmpty(strArray[3]) && StringUtility.checkObjectDetectionType(strArray[3])){
                    Date objectDetectionStartTime = TimeUtils.change2TotalDate(Long.parseLong(strArray[10]));
                    if(objectDetectionStartTime != null) {
                        startTime2 = objectDetectionStartTime;
                    }
                    LogUtil.i("V1.76", "ObjectRemovalDetection startTime：" + startTime2);
                }
            }


            endTime2 = TimeUtils.addDate(date, 13, pushTime);
            Calendar startTime = TimeUtils.Date2Calendar(startTime2);
            Calendar endTime = TimeUtils.Date2Calendar(endTime2);

            // Month is stored 1-based, so adding 1 to the zero-based Calendar value gives, for
            // example, 6 for June.
            this.alarmYear = startTime.get(Calendar.YEAR);
            this.alarmMonth = startTime.get(Calendar.MONTH) + 1;
            this.alarmDay = startTime.get(Calendar.DATE);

            alarmStartHour = startTime.get(Calendar.HOUR_OF_DAY);
            alarmStartMinute = startTime.get(Calendar.MINUTE);
            alarmStartSecond = startTime.get(Calendar.SECOND);

            alarmEndHour = endTime.get(Calendar.HOUR_OF_DAY);
            alarmEndMinute = endTime.get(Calendar.MINUTE);
            alarmEndSecond = endTime.get(Calendar.SECOND);
            // Each NET_TIME value takes its year, month, day, hour, minute and second from its own
            // calendar.
            NET_TIME alarmStartTime = TimeUtils.toNetTime(alarmYear, alarmMonth, alarmDay, alarmStartHour, alarmStartMinute, alarmStartSecond);
            NET_TIME alarmEndTime = TimeUtils.toNetTime(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH) + 1, endTime.get(Calendar.DATE), alarmEndHour, alarmEndMinute, alarmEndSecond);
            alarmStartDate = TimeUtils.NetTimeToData(alarmStartTime);
            alarmEndDate = TimeUtils.NetTimeToData(alarmEndTime);
        }
        if (strArray[3].equals("AlarmLocal")) {
            alarmClassify = "-10000";
        }

        WindowInfo windowInfo = this.getWindowInfo(0);
        if (windowInfo != null) {
            Device device1 = PlayHelper.getWindowDevice(windowInfo);
            if (device1 != null && curChannel != null) {
                device1.getDeviceName();
                curChannel.getName();
            }
        }
    }

    /**
     * For an "AlarmBoxAlarm" payload, clamps the channel field to the box's highest channel index
     * and rejoins the message. Example: a channel count of 4 and a field of "6" become "3". It
     * must run before parsePushMessage reads field 2.
     */
    private void fixAlarmBoxChannel() {
        if(pushMessage == null) {
            return;
        }
        String[] strArray = pushMessage.split("::");
        if (strArray[3].equals("AlarmBoxAlarm")) {
            int alarmId = Integer.parseInt(strArray[1]);
            int alarmChannelNum = Integer.parseInt(strArray[2]);
            Device boxDev = DeviceManager.instance().getDeviceByID(alarmId);
            if (alarmChannelNum >= boxDev.getChannelCount()) {
                strArray[2] = boxDev.getChannelCount() - 1 + "";
                pushMessage = StringUtils.join(strArray, "::");
            }
        }
    }

    /**
     * Records the alarm channel for the selected window, but only when that index is below the
     * map's current size. It then defers the alarm query by AbstractPlayPresenter.lastTimestamp
     * milliseconds.
     */
    private void scheduleAlarmPlayback() {
        final int windowIndex = this.playManager.getSelectedWindow();
        if (windowIndex < this.windowChannelIds.size()) {
            this.windowChannelIds.put(windowIndex, this.alarmChannelId);
        }

        this.handler.postDelayed(() -> this.fetchAlarmRecord(windowIndex), AbstractPlayPresenter.lastTimestamp);
    }

    /**
     * Starts playback from a launch bundle. The time range falls back to the year, month, day and
     * hour fields, then to today's whole day; the end time is replaced only when startTime is
     * missing. Three paths follow: a push event (up to four linked windows, or one), an alarm-box
     * push (one window, then an early return), or a plain channel. Every query first prefers the
     * window's own stored range through getWindowDateRange.
     */
    private void handlePlaybackBundle(Bundle bundle) {
        boolean fromPushEvent = bundle.getBoolean("isPushEvent", false);
        int channelId = bundle.getInt("channelId", -1);
        String deviceId = bundle.getString("key_play_back_device_id", "");
        Date startTime = (Date)bundle.getSerializable("startTime");
        Date endTime = (Date)bundle.getSerializable("endTime");
        int playbackType = bundle.getInt("playbackType", -1);
        // valueOf throws IllegalArgumentException when the stored string is not a SyncPlayMode
        // constant; a missing key defaults to SYNC_PLAY.
        SyncPlayMode syncPlayMode = SyncPlayMode.valueOf(bundle.getString("syncPlayMode", SyncPlayMode.SYNC_PLAY.name()));
        this.syncPlayModes.put(this.getCurrentWindow(), syncPlayMode);
        final int[] channelIds = bundle.getIntArray("link_Channel_Ids");
        this.fromIndex = bundle.getBoolean("fromIndex", false);
        this.fromNewMessagePlayback = bundle.getBoolean("from_new_message_playback_activity", false);
        boolean isSelectEventWindowCell = "eventWinCell".equals(this.getPlayWindowTag());
        if (startTime == null) {
            int dateFlag = bundle.getInt("year", 0);
            Date alarmTime2;
            if (dateFlag > 0) {
                int alarmYear = bundle.getInt("year", 0);
                int alarmMonth = bundle.getInt("month", 0);
                int alarmDay = bundle.getInt("day", 0);

                int alarmStartHour = bundle.getInt("startHour", 0);
                int alarmStartMinute = bundle.getInt("startMinute", 0);
                int alarmStartSecond = bundle.getInt("startSecond", 0);

                int alarmEndHour = bundle.getInt("endHour", 0);
                int alarmEndMinute = bundle.getInt("endMinute", 0);
                int alarmEndSecond = bundle.getInt("endSecond", 0);
                NET_TIME alarmStartTime = TimeUtils.toNetTime(alarmYear, alarmMonth, alarmDay, alarmStartHour, alarmStartMinute, alarmStartSecond);
                NET_TIME alarmEndTime = TimeUtils.toNetTime(alarmYear, alarmMonth, alarmDay, alarmEndHour, alarmEndMinute, alarmEndSecond);
                startTime = TimeUtils.NetTimeToData(alarmStartTime);
                endTime = TimeUtils.NetTimeToData(alarmEndTime);
            } else {
                alarmTime2 = new Date();
                alarmTime2.setTime(System.currentTimeMillis());
                Date now = TimeUtils.getBeginDate(alarmTime2);
                Date endDate = TimeUtils.getEndDate(alarmTime2);
                startTime = now;
                endTime = endDate;
            }
        }
        if (fromPushEvent) {
            ((SnapshotView)this.mView.get()).setSnapshotEnabled(false);
            ((SnapshotView)this.mView.get()).clearSnapshots();
            this.isNormalPlayback = false;
            this.setDeviceType(PlayHelper.PlayDeviceType.common_push);
            LogHelper.d("pbopt", "open push", null);
            if (channelIds != null && channelIds.length >= 1) {
                int channelSize = channelIds.length;
                // Only the first four linked channels get windows. Example: six ids open windows 0
                // to 3.
                int windowSize = channelSize > 4 ? 4 : channelSize;
                final int size = windowSize;
                final Date startDate = startTime;
                final Date stopDate = endTime;
                // The per-window queries are posted to the UI through postOnUi and are not run
                // inline here.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < size ; i++) {
                            Pair<Date, Date> timePair = PlaybackPresenter2.this.getWindowDateRange(i, startDate, stopDate);
                            Date windowStartTime = timePair.getFirst();
                            Date stopTime = timePair.getSecond();
                            PlaybackPresenter2.this.windowChannelIds.put(i, channelIds[i]);
                            int chnId = channelIds[i];
                            PBRecordType recordType = PlaybackPresenter2.this.getRecordTypeForWindow(playbackType);
                            RecordQueryParams recordQueryParams = new RecordQueryParams();
                            recordQueryParams.setPageNo(i);
                            recordQueryParams.setChannel(chnId);
                            recordQueryParams.setStartTime(windowStartTime);
                            recordQueryParams.setEndTime(stopTime);
                            recordQueryParams.setRecordType(recordType);
                            recordQueryParams.setPlaybackOnly(false);
                            recordQueryParams.setEventType(PlaybackPresenter2.this.getPlayWindowTag());
                            recordQueryParams.setDownload(isSelectEventWindowCell);
                            PlaybackPresenter2.this.fetchDeviceRecord(recordQueryParams);
                        }

                    }
                };
                ((SnapshotView)this.mView.get()).postOnUi(task);
            } else {
                int windowIndex = 0;
                Pair<Date, Date> timePair = this.getWindowDateRange(0, startTime, endTime);
                Date windowStartTime = timePair.getFirst();
                Date stopTime = timePair.getSecond();
                this.windowChannelIds.put(windowIndex, channelId);
                RecordQueryParams recordQueryParams = new RecordQueryParams();
                recordQueryParams.setPageNo(0);
                recordQueryParams.setChannel(channelId);
                recordQueryParams.setStartTime(windowStartTime);
                recordQueryParams.setEndTime(stopTime);
                recordQueryParams.setRecordType(this.getRecordTypeForWindow(playbackType));
                recordQueryParams.setPlaybackOnly(true);
                recordQueryParams.setEventType(this.getPlayWindowTag());
                recordQueryParams.setDownload(isSelectEventWindowCell);
                this.fetchDeviceRecord(recordQueryParams);
            }
        } else if (bundle.getBoolean("isAlarmBoxPushEvent", false)) {
            ((SnapshotView)this.mView.get()).setSnapshotEnabled(false);
            ((SnapshotView)this.mView.get()).clearSnapshots();
            isNormalPlayback = false;
            int windowIndex = 0;
            Pair<Date, Date> timePair = this.getWindowDateRange(0, startTime, endTime);
            Date windowStartTime = timePair.getFirst();
            Date stopTime = timePair.getSecond();
            this.setDeviceType(PlayHelper.PlayDeviceType.alarmbox_push);
            this.windowChannelIds.put(windowIndex, channelId);
            RecordQueryParams recordQueryParams = new RecordQueryParams();
            recordQueryParams.setPageNo(0);
            recordQueryParams.setChannel(channelId);
            recordQueryParams.setStartTime(windowStartTime);
            recordQueryParams.setEndTime(stopTime);
            recordQueryParams.setRecordType(this.getRecordTypeForWindow(playbackType));
            recordQueryParams.setPlaybackOnly(true);
            recordQueryParams.setEventType(this.getPlayWindowTag());
            recordQueryParams.setDownload(isSelectEventWindowCell);
            this.fetchDeviceRecord(recordQueryParams);
            // The alarm-box path returns here, so it never reaches the stopWindow2 call at the
            // end.
            return;
        } else if (channelId != -1) {
            if (PlayHelper.PlayDeviceType.preview_nav.name().equalsIgnoreCase(bundle.getString("data_form_param"))) {
                this.setDeviceType(PlayHelper.PlayDeviceType.preview_nav);
            }

            // When the same device and channel arrive again, the snapshot count is left as it is;
            // only a new key resets it and is remembered.
            if (this.isNewPlaybackKey(channelId, deviceId)) {
                ((SnapshotView)this.mView.get()).setSnapshotCount(PlayConstants.SELECTED_WINDOW);
                this.lastPlayKey = deviceId + "_" + channelId;
            }

            int windowIndex = 0;
            this.windowChannelIds.put(windowIndex, channelId);
            Pair<Date, Date> timePair = this.getWindowDateRange(0, startTime, endTime);
            Date windowStartTime = timePair.getFirst();
            Date stopTime = timePair.getSecond();
            RecordQueryParams recordQueryParams = new RecordQueryParams();
            recordQueryParams.setPageNo(windowIndex);
            recordQueryParams.setChannel(channelId);
            recordQueryParams.setStartTime(windowStartTime);
            recordQueryParams.setEndTime(stopTime);
            recordQueryParams.setRecordType(this.getRecordTypeForWindow(playbackType));
            recordQueryParams.setPlaybackOnly(true);
            recordQueryParams.setEventType(this.getPlayWindowTag());
            recordQueryParams.setDownload(isSelectEventWindowCell);
            this.fetchDeviceRecord(recordQueryParams);
        } else {
            LogHelper.w("pbopt", "channelId is -1", null);
        }

        Pair<String, Boolean> deviceSNToDual = this.getDeviceSnAndDualEye(channelId);
        boolean dualEye = deviceSNToDual.getSecond();
        // Stops the current window when the device is dual-eye in sync mode, when exactly one
        // linked id was passed, or when a channel id was given.
        if ((dualEye && syncPlayMode == SyncPlayMode.SYNC_PLAY) || ((channelIds != null && channelIds.length == 1) || channelId != -1)) {
            this.stopWindow2(this.getCurrentWindow());
        }

    }

    /**
     * Plays a parsed push message. With linked channel ids, up to four windows each query the
     * alarm range on the UI thread, using that window's record type. Otherwise window 0 queries
     * the alarm channel after the lastTimestamp delay. Nothing is queried while either alarm date
     * is null.
     */
    private void playPushMessageWindows() {
        this.setDeviceType(PlayHelper.PlayDeviceType.common_push);
        if (this.linkChannelIds != null && this.linkChannelIds.length >= 1) {
            int channelSize = this.linkChannelIds.length;
            int windowSize = channelSize > 4 ? 4 : channelSize;
            final int size = windowSize;
            final int[] ids = this.linkChannelIds;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    for(int i = 0; i < size ; i++) {
                        PlaybackPresenter2.this.windowChannelIds.put(i, ids[i]);
                        int chnId = ids[i];
                        PBRecordType recordType = PlaybackPresenter2.this.getCellRecordType(i);
                        if (PlaybackPresenter2.this.alarmStartDate != null && PlaybackPresenter2.this.alarmEndDate != null) {
                            final RecordQueryParams recordQueryParams = new RecordQueryParams();
                            recordQueryParams.setPageNo(i);
                            recordQueryParams.setChannel(chnId);
                            recordQueryParams.setStartTime(PlaybackPresenter2.this.alarmStartDate);
                            recordQueryParams.setEndTime(PlaybackPresenter2.this.alarmEndDate);
                            recordQueryParams.setRecordType(recordType);
                            recordQueryParams.setPlaybackOnly(false);
                            recordQueryParams.setEventType("eventWinCell");
                            recordQueryParams.setSortKey("event_date_recordtype");
                            PlaybackPresenter2.this.fetchDeviceRecord(recordQueryParams);
                        }
                    }

                }
            };
            ((SnapshotView)this.mView.get()).postOnUi(task);
        } else {
            this.windowChannelIds.put(0, this.alarmChannelId);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PlaybackPresenter2.this.alarmStartDate != null && PlaybackPresenter2.this.alarmEndDate != null) {

                        RecordQueryParams recordQueryParams = new RecordQueryParams();
                        recordQueryParams.setPageNo(0);
                        recordQueryParams.setChannel(PlaybackPresenter2.this.alarmChannelId);
                        recordQueryParams.setStartTime(PlaybackPresenter2.this.alarmStartDate);
                        recordQueryParams.setEndTime(PlaybackPresenter2.this.alarmEndDate);
                        recordQueryParams.setRecordType(PBRecordType.ALL);
                        recordQueryParams.setPlaybackOnly(true);
                        recordQueryParams.setEventType("eventWinCell");
                        recordQueryParams.setSortKey("event_date_recordtype");
                        // This second setEventType replaces "eventWinCell" with the current play
                        // window tag, so the tag is what the query carries.
                        recordQueryParams.setEventType(PlaybackPresenter2.this.getPlayWindowTag());
                        PlaybackPresenter2.this.fetchDeviceRecord(recordQueryParams);
                    }

                }
            }, AbstractPlayPresenter.lastTimestamp);
        }

    }

    /**
     * Returns the smallest index at or above id that is not in the set. Example: id 1 with {1, 2}
     * returns 3. The set is finite, so the loop always ends.
     */
    private int getNextId(int id, Set<Integer> usingWindowIndexSet) {
        while(true) {
            if (!usingWindowIndexSet.contains(id)) {
                return id;
            }

            ++id;
        }
    }

    /**
     * Uses the start of the window's stored cell range, or the beginning of today when the window
     * has none.
     */
    private Date getWindowStartDate(int windowIndex) {
        Date startDate = null;
        android.util.Pair<Date, Date> timePair = this.getCellDateRange(windowIndex);
        if (timePair != null) {
            startDate = timePair.first;
        } else {
            startDate = TimeUtils.getBeginDate(new Date(System.currentTimeMillis()));
        }

        return startDate;
    }

    /**
     * Reads the by-time begin seconds from the HTTP or RTSP extension info. It returns -1 for
     * other camera types or missing extension info; the camera param itself is assumed non-null.
     */
    private long getCameraBeginTime(@NonNull Camera camera) {
        long beginTime = -1L;
        if (camera instanceof HttpPBCamera) {
            HttpExtInfo httpExtInfo = ((HttpPBCamera)camera).getCameraParam().getHttpExtInfo();
            if (httpExtInfo != null) {
                beginTime = (long)httpExtInfo.getBeginTime();
            }
        } else if (camera instanceof RTSPPBCamera) {
            RtspExtInfo rtspExtInfo = ((RTSPPBCamera)camera).getCameraParam().getRtspExtInfo();
            if (rtspExtInfo != null) {
                beginTime = (long)rtspExtInfo.getBeginTime();
            }
        }

        return beginTime;
    }

    private int parseIntSafe(String objStr) {
        int value = -1;

        try {
            value = Integer.parseInt(objStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Copies the record field by field into the time-bar type, converting start and end from
     * NET_TIME to NetTime component by component. The result carries currentDate as its reference
     * day.
     */
    private RecordInfoCompat toRecordInfoCompat(RecordFileInfoV1 recordFileInfo, Date currentDate) {
        RecordInfoCompat tmpRecordInfo = new RecordInfoCompat(currentDate);
        tmpRecordInfo.setCh(recordFileInfo.ch);
        tmpRecordInfo.setSize(recordFileInfo.size);
        tmpRecordInfo.setDriveNo(recordFileInfo.driveno);
        tmpRecordInfo.setStartCluster(recordFileInfo.startcluster);
        tmpRecordInfo.setNRecordFileType(recordFileInfo.nRecordFileType);
        tmpRecordInfo.setBImportantRecID(recordFileInfo.bImportantRecID);
        tmpRecordInfo.setBHint(recordFileInfo.bHint);
        tmpRecordInfo.setBRecType(recordFileInfo.bRecType);
        tmpRecordInfo.setFilename(recordFileInfo.filename);
        tmpRecordInfo.setFramenum(recordFileInfo.framenum);
        tmpRecordInfo.setVideoType(recordFileInfo.getVideoType());
        NET_TIME startTime = recordFileInfo.starttime;
        NetTime tmpStartTime = new NetTime();
        tmpStartTime.setDwYear(startTime.dwYear);
        tmpStartTime.setDwMonth(startTime.dwMonth);
        tmpStartTime.setDwDay(startTime.dwDay);
        tmpStartTime.setDwHour(startTime.dwHour);
        tmpStartTime.setDwMinute(startTime.dwMinute);
        tmpStartTime.setDwSecond(startTime.dwSecond);
        tmpRecordInfo.setStartTime(tmpStartTime);
        NET_TIME endTime = recordFileInfo.endtime;
        NetTime tmpEndTime = new NetTime();
        tmpEndTime.setDwYear(endTime.dwYear);
        tmpEndTime.setDwMonth(endTime.dwMonth);
        tmpEndTime.setDwDay(endTime.dwDay);
        tmpEndTime.setDwHour(endTime.dwHour);
        tmpEndTime.setDwMinute(endTime.dwMinute);
        tmpEndTime.setDwSecond(endTime.dwSecond);
        tmpRecordInfo.setEndTime(tmpEndTime);
        return tmpRecordInfo;
    }

    /**
     * A stored cell range for the window wins over the supplied times; the supplied ones apply
     * only when there is none.
     */
    private Pair<Date, Date> getWindowDateRange(int windowIndex, Date startTime, Date stopTime) {
        android.util.Pair<Date, Date> timePair = this.getCellDateRange(windowIndex);
        Date startDate = startTime;
        Date stopDate = stopTime;
        if (timePair != null) {
            startDate = timePair.first;
            stopDate = timePair.second;
        }

        return new Pair<>(startDate, stopDate);
    }

    /**
     * Moves a by-time window's begin point on both the main camera and any child camera of the
     * same class. The seconds value is narrowed to int. The cell mode and info are copied back
     * onto the camera before updateCameraInfo so the window keeps its layout. Windows not playing
     * by time are left untouched.
     */
    private void updateCameraBeginTime(int windowIndex, long beginTime) {
        AppLogger.INSTANCE.info("SMBPlay", "Playback updateBeginTimeOfPlaybackByTime winIndex=" + windowIndex + " beginTime=" + beginTime);
        WindowInfo windowInfo = this.getWindowInfo(windowIndex);
        if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && windowInfo.getPlayerWindowInfo().getCamera() != null) {
            Camera camera = windowInfo.getPlayerWindowInfo().getCamera();
            if (this.hasPlaybackByTime(windowInfo)) {
                HttpExtInfo httpExtInfo = null;
                Camera childCamera;
                if (camera instanceof HttpPBCamera) {
                    httpExtInfo = ((HttpPBCamera)camera).getCameraParam().getHttpExtInfo();
                    if (httpExtInfo != null) {
                        httpExtInfo.setBeginTime((int)beginTime);
                    }

                    childCamera = camera.getChildCamera();
                    if (childCamera != null && childCamera instanceof HttpPBCamera) {
                        httpExtInfo = ((HttpPBCamera)childCamera).getCameraParam().getHttpExtInfo();
                        if (httpExtInfo != null) {
                            httpExtInfo.setBeginTime((int)beginTime);
                        }
                    }
                } else if (camera instanceof RTSPPBCamera) {
                    RtspExtInfo rtspExtInfo = ((RTSPPBCamera)camera).getCameraParam().getRtspExtInfo();
                    if (rtspExtInfo != null) {
                        rtspExtInfo.setBeginTime((int)beginTime);
                    }

                    childCamera = camera.getChildCamera();
                    if (childCamera != null && childCamera instanceof RTSPPBCamera) {
                        rtspExtInfo = ((RTSPPBCamera)childCamera).getCameraParam().getRtspExtInfo();
                        if (rtspExtInfo != null) {
                            rtspExtInfo.setBeginTime((int)beginTime);
                        }
                    }
                }

                camera.setCellWindowMode(windowInfo.getPlayerWindowInfo().getCellWindowMode());
                camera.setCellWindowInfo(windowInfo.getPlayerWindowInfo().getCellWindowInfo());
                this.playManager.updateCameraInfo(windowIndex, camera);
            }
        }
    }

    private int findLatestSegmentIndex(List<TimeBarClipRect> clipRects) {
        long now = clipRects.get(0).end;
        int index = 0;

        for(int i = 0; i < clipRects.size(); ++i) {
            TimeBarClipRect item = clipRects.get(i);
            if (now < item.end) {
                now = item.end;
                index = i;
            }
        }

        return index;
    }

    @Override
    public void onMemoryChannelPlay(boolean isFistChannel, boolean isStopLessOneChannel) {
        // In memory playback, the window that was maximized before is restored; a negative index
        // maximizes window 0.
        if(((PlaybackModel2)this.model).isPlaybackMaxWindow()){
            int preMaximizeChannel = ((PlaybackModel2)this.model).getPlaybackMaxWindowIndex();
            if (preMaximizeChannel >= 0) {
                this.playManager.maximizeWindow(preMaximizeChannel);
            } else {
                this.playManager.maximizeWindow(0);
            }
        }
    }

    /**
     * Finds the clip rect containing an absolute time in seconds and fills the progress start and
     * end in millis plus HH:mm:ss labels. The returned float is the time minus the start in
     * seconds. When seeking is enabled the scan continues to the last rect in a consecutive run
     * that contains the time; when locked, the first match wins. Example: rect [3600, 3900]
     * against midnight with time at midnight+3700 gives start midnight+3600000 ms and position
     * 100.
     */
    public Pair<MessagePlaybackProgress, Float> computeProgressByTime(MessagePlaybackProgress messagePlaybackProgress, Date currentDate, List<TimeBarClipRect> clipRects, long time) {
        if (clipRects == null) {
            clipRects = new ArrayList<>();
        }

        long startTs = currentDate.getTime() / 1000L;
        TimeBarClipRect barClipRect = null;
        int resetIndex = -1;

        int selectIndex;
        for(selectIndex = 0; selectIndex < clipRects.size(); ++selectIndex) {
            TimeBarClipRect tmpRect = clipRects.get(selectIndex);
            if (tmpRect.start + startTs <= time && time <= tmpRect.end + startTs) {
                if (this.isWindowSeekEnabled(this.getCurrentWindow())) {
                    resetIndex = selectIndex;
                    barClipRect = tmpRect;
                } else {
                    barClipRect = tmpRect;
                    break;
                }
            } else if (resetIndex > -1) {
                break;
            }
        }

        float pos = 0.0F;
        if (barClipRect != null) {
            // selectIndex is reused to hold the rect count. In an event cell with several rects,
            // the progress covers the earliest to the latest segment instead of only the matched
            // rect.
            selectIndex = clipRects.size();
            if ("eventWinCell".equals(this.playWindowTag) && selectIndex > 1) {
                int start = this.findEarliestSegmentIndex(clipRects);
                int end = this.findLatestSegmentIndex(clipRects);
                messagePlaybackProgress.setStart(clipRects.get(start).start * 1000L + currentDate.getTime());
                messagePlaybackProgress.setEnd(clipRects.get(end).end * 1000L + currentDate.getTime());
            } else {
                messagePlaybackProgress.setStart(barClipRect.start * 1000L + currentDate.getTime());
                messagePlaybackProgress.setEnd(barClipRect.end * 1000L + currentDate.getTime());
            }

            // A rect starting or ending at or before the reference day shows "00:00:00" instead of
            // a formatted time.
            String startTimeStr = barClipRect.start > 0L ? TimeUtils.long2String(messagePlaybackProgress.getStart(), "HH:mm:ss") : "00:00:00";
            String endTimeStr = barClipRect.end > 0L ? TimeUtils.long2String(messagePlaybackProgress.getEnd(), "HH:mm:ss") : "00:00:00";
            messagePlaybackProgress.setStartTime(startTimeStr);
            messagePlaybackProgress.setEndTime(endTimeStr);
            pos = time - messagePlaybackProgress.getStart() / 1000L;
        }

        return new Pair<>(messagePlaybackProgress, pos);
    }

    /**
     * Stores the time both as seconds from CameraPlayInfo's date and as an absolute time. It
     * returns -1 when the selected window has no info. Example: date at midnight and a time 90
     * seconds later give 90.
     */
    public float getProgressByTime(long time) {
        LogUtil.d("pbopt", "getProgressByTime time:" + time);
        int winIndex = this.playManager.getSelectedWindow();
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo) this.playManager.getCustomData(winIndex, this.getPlayWindowTag());
        if (cameraPlayInfo == null) {
            return -1.0F;
        } else {
            float curPos = time - cameraPlayInfo.getDate().getTime() / 1000L;
            LogUtil.d("pbopt", "curPos:" + curPos);
            cameraPlayInfo.setCurrentPosition(curPos);
            cameraPlayInfo.setCurrentTime(time);
            return curPos;
        }
    }

    @Override
    public void switchFisheyeStream(int winIndex, boolean isEnter) {
        if (winIndex == PlayConstants.SELECTED_WINDOW) {
            winIndex = this.playManager.getSelectedWindow();
        }

        // Does nothing for hidden windows, windows matched by PlayHelper.isCloudZeroWindow, or
        // windows whose stream is not yet playing.
        if (!this.isWindowVisible(winIndex)) {
        } else if (PlayHelper.isCloudZeroWindow(this.playManager.getPlayerWindowInfo(winIndex))) {
        } else if (!this.playManager.isStreamPlayed(winIndex)) {
        } else {
            // Enters fisheye only when requested and not already in that mode. Every other call,
            // including an enter request while already in fisheye, takes the exit path.
            if (!this.windowMode.equals(PlayHelper.WindowMode.fisheye) && isEnter) {
                if (!this.playManager.enableFishEye(winIndex)) {
                    ((SnapshotView)this.mView.get()).showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled, 0);
                } else {
                    this.playManager.setIdentity(winIndex);
                    ((SnapshotView)this.mView.get()).showToastInfo(StringResourceIds.fisheye_start, 20000);
                    // A multi-split layout is maximized to this window. singleSplit records
                    // whether the layout was already single.
                    if (this.playManager.getWindowSplitMode() != 1) {
                        this.singleSplit = false;
                        this.playManager.maximizeWindow(winIndex);
                    } else {
                        this.singleSplit = true;
                    }

                    this.windowMode = PlayHelper.WindowMode.fisheye;
                    this.setWindowCorrection(InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PHONE));
                    ((SnapshotView)this.mView.get()).setPlaybackPaused(true);
                }
            } else {
                ((SnapshotView)this.mView.get()).showToastInfo(StringResourceIds.fisheye_end, 20000);
                this.setWindowCorrection(InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF));
                this.exitFisheyeMode(winIndex);
            }
        }

    }

    @Override
    public void setCameraTimeParams(int winIndex, long beginTime, long endTime) {
        // A begin time of 0 or less falls back to the window's current playback time. An end of -1
        // or less is replaced by the seek offset from the first record, so passing 0 keeps 0.
        if(beginTime <= 0) {
            CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, this.getPlayWindowTag());
            if(cameraPlayInfo != null) {
                beginTime = cameraPlayInfo.getCurrentTime();
            }
        }

        if(endTime <= -1) {
            CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, this.getPlayWindowTag());
            if(cameraPlayInfo != null) {
                endTime = this.computeSeekOffset(beginTime, cameraPlayInfo, false);
            }
        }
        super.setCameraTimeParams(winIndex, beginTime, endTime);
    }

    @Override
    protected void startPlaybackOnWindow(int winIndex, final Date needPlayDate, final PBRecordType needPlayRecordType, final boolean needPlay, boolean needDelay) {
        // Entry point from the base class for a new date or record type on a window: clears
        // seeking, updates the view's date and type, and when needPlay is set schedules
        // childUpdateTask. needDelay gives a 500 ms delay, and removing the earlier post means
        // rapid calls collapse into the last one, whichever window it names.
        if (this.getDeviceType2() == PlayHelper.PlayDeviceType.preview_nav) {
            ((SnapshotView)this.mView.get()).setSpeed(winIndex);
        }

        this.setWindowSeeking(winIndex, false);
        ((SnapshotView)this.mView.get()).onSnapshotDate(needPlayDate, needPlayRecordType.getRecordTypeStr(), needPlayRecordType.getRecordType());
        LogUtil.d("pbopt", "childUpdateDateAction needPlay:" + needPlay + "--needDelay:" + needDelay);
        if (needPlay) {
            long delayTime = needDelay ? 500L : 0L;
            this.childUpdateTask.setIndex(winIndex);
            this.childUpdateTask.setDate(needPlayDate);
            this.childUpdateTask.setType(needPlayRecordType);
            this.handler.removeCallbacks(this.childUpdateTask);
            this.handler.postDelayed(this.childUpdateTask, delayTime);
        }

    }

    /**
     * Builds timeline data for a visible window from its CameraPlayInfo. It returns null for
     * hidden windows or windows with no info.
     */
    public TimeBarData getTimeBarData(int winIndex) {
        if (!this.isWindowVisible(winIndex)) {
            return null;
        } else {
            TimeBarData timeBarData = null;
            CameraPlayInfo tmpInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
            if (tmpInfo != null) {
                // first: timeBar
                // second: recordList
                Pair<ArrayList<TimeBarClipRect>, List<RecordInfoCompat>> timeBarAndFile = this.buildTimeBarData(tmpInfo.getRecordFiles(), tmpInfo.getDate());
                ArrayList<TimeBarClipRect> timeBar = timeBarAndFile.getFirst();

                timeBarData = new TimeBarData();
                timeBarData.setWinIndex(winIndex);
                timeBarData.setClipRects(timeBar);
                timeBarData.setDate(tmpInfo.getDate());
                timeBarData.setCurrentPosition(tmpInfo.getCurrentPosition());
                timeBarData.setPendingProgress(tmpInfo.getPendingProgress());
                timeBarData.setRecords(timeBarAndFile.getSecond());
            }

            return timeBarData;
        }
    }

    /**
     * Reads the selected window's record list as stored, unsorted. It is null when that window has
     * no CameraPlayInfo.
     */
    public List<RecordFileInfoV1> getCurrentRecordFiles() {
        int winIndex = this.playManager.getSelectedWindow();
        List<RecordFileInfoV1> recordFileList = null;

        CameraPlayInfo tmpInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (tmpInfo != null) {
            // 录像文件
            recordFileList = tmpInfo.getRecordFiles();
        }

        return recordFileList;
    }

    @Override
    protected void requestRecordData(RecordQueryParams queryInfo) {
        // When checkDevicePermission reports no playback right, a camera is still built for the
        // channel over the query's day range and attached, so the window exists, and no record
        // query goes to the base class.
        if (!this.checkDevicePermission(queryInfo.getPageNo())) {
            int recordTypeId = queryInfo.getRecordTypeId();
            String eventWinType = queryInfo.getEventType();
            List<Integer> chnList = new ArrayList<>();
            chnList.add(queryInfo.getChannel());
            int startTs = (int)(queryInfo.getStartTime().getTime() / 1000L);
            int endTs = (int)(queryInfo.getEndTime().getTime() / 1000L);
            CameraPlayParams playParams = PlayHelper.buildPBPlayParamsByChannelId(this.context, queryInfo.getPageNo(), chnList, true, startTs, endTs, "temp", recordTypeId, 0, "", 0, new ArrayList<>(), this.getSyncPlayMode(queryInfo.getPageNo()) != SyncPlayMode.SYNC_PLAY);
            if (playParams != null && playParams.getCameras() != null && !playParams.getCameras().isEmpty()) {
                Camera pbCamera = playParams.getCameras().get(0);
                // A camera with a child is shown top-and-bottom when its window is the maximized
                // one or the page holds a single cell.
                if (pbCamera.getChildCamera() != null && (this.playManager.getProxy().getWindowMaxed() == queryInfo.getPageNo() || this.playManager.getProxy().getPageCellNumber() == 1)) {
                    pbCamera.setCellWindowMode(CellWindowMode.TopBottom);
                }

                this.playManager.addCameras(playParams.getCameras());
                this.playManager.attachCamera(queryInfo.getPageNo(), playParams.getCameras().get(0));
                this.setSplitMode(this.getCurrentWindow());
            }

            if ("winCell".equals(eventWinType)) {
                ((PlaybackFragment)this.mView.get()).refreshPermissionView();
            }

        } else {
            super.requestRecordData(queryInfo);
        }
    }

    public void showPlaybackPanel() {
        ((SnapshotView)this.mView.get()).onReplayStart();
    }

    public void dispatchPlaybackMessage() {
        // Sends custom message 1010 with code "1010004" to the current window.
        this.playManager.getProxy().dispatchCustomMessage(this.getCurrentWindow(), new CustomMessage(1010, "1010004"));
    }

    public void registerCustomViews(@NonNull final AutoHideController autoHideController) {
        // The generator builds only the two IN_PLAY_WINDOW tags it matches and returns null for
        // any other tag. Both views are added right after the generator is registered.
        this.playManager.addCustomViewGenerator(new ICustomViewGenerator() {
            @Override
            public CustomBaseView generate(@NonNull CustomViewType viewType, @NonNull String customViewTag) {
                if ("custom_view_play_window_control".equals(customViewTag)) {
                    return new PlayWindowControlCustomView(((SnapshotView)PlaybackPresenter2.this.mView.get()).getContextInfo(), PlaybackPresenter2.this, autoHideController);
                } else {
                    return PlaybackTimeCustomView.getCUSTOM_VIEW_PLAYBACK_TIME().equals(customViewTag) ? new PlaybackTimeCustomView(((SnapshotView)PlaybackPresenter2.this.mView.get()).getContextInfo()) : null;
                }
            }

            @Override
            public boolean match(@NonNull CustomViewType viewType, @NonNull String customViewTag) {
                return viewType == CustomViewType.IN_PLAY_WINDOW && "custom_view_play_window_control".equals(customViewTag) || viewType == CustomViewType.IN_PLAY_WINDOW && PlaybackTimeCustomView.getCUSTOM_VIEW_PLAYBACK_TIME().equals(customViewTag);
            }
        });
        this.playManager.addCustomView(CustomViewType.IN_PLAY_WINDOW, "custom_view_play_window_control");
        this.playManager.addCustomView(CustomViewType.IN_PLAY_WINDOW, PlaybackTimeCustomView.getCUSTOM_VIEW_PLAYBACK_TIME());
    }

    @Override
    public void closeWindow(int winIndex) {
        // Checks that the view and player still exist, so a late call after teardown does nothing.
        if (this.mView != null && this.mView.get() != null && this.playManager != null) {
            this.playManager.onWindowStateChanged(PlayHelper.WinState.SLEEP, winIndex);
        }

    }

    /**
     * True when the window has no lock entry, otherwise the stored value.
     */
    public boolean isWindowSeekEnabled(int winIndex) {
        if (!windowLockMap.containsKey(winIndex)) {
            return true;
        }
        return windowLockMap.get(winIndex);
    }

    /**
     * Reports the selected window's seeking flag. It is false when the window is hidden or has no
     * info.
     */
    public boolean hasCurrentSegment() {
        int winIndex = this.playManager.getSelectedWindow();
        if (!this.isWindowVisible(winIndex)) {
            return false;
        }
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo == null) {
            return false;
        }
        return cameraPlayInfo.isSeeking();
    }

    @Override
    protected void releaseWindowResources(int winIndex) {
    }

    public boolean isFisheyeSettingOn() {
        return this.isStopSeeking;
    }

    @Override
    public List<RecordFileInfoV1> getCellRecordFiles(CameraPlayInfo cameraInfo) {
        // Locked windows get their cell records sorted by start time; unlocked windows get the
        // base order.
        return !this.isWindowSeekEnabled(this.getCurrentWindow()) ? DeviceRecordUtilsKt.sortByFileStartTime(super.getCellRecordFiles(cameraInfo)) : super.getCellRecordFiles(cameraInfo);
    }

    @Override
    public void setChannelList(final List<ChannelSelectItem> channelSelectItems) {
        // The reconcile runs on the large-record executor; refreshChannelWindows posts back to the
        // handler for the window changes.
        this.getLargeRecordManager().runTask(() -> this.refreshChannelWindows(channelSelectItems));
    }

    // 点击进度条某个位置
    public void moveSeekAction(long curPos) {
        // Tap on the progress bar. It acts only on a visible, playing, streamed window with
        // CameraPlayInfo whose device lacks MultiFlag, supports multiple files, uses an HTTP
        // camera and plays by filename. A tap past the last file ends the range there; a tap that
        // computes no offset is ignored; anything else seeks to the offset.
        LogUtil.d("pbopt", "moveSeekAction curSeconds:" + curPos);
        if (this.playManager == null) {
            return;
        }
        int winIndex = this.playManager.getSelectedWindow();
        if (!this.isWindowVisible(winIndex)) {
            return;
        }

        if (!this.getPlayManagerProxy().isPlaying(winIndex)) {
            return;
        }

        if(!this.getPlayManagerProxy().isStreamPlayed(winIndex)) {
            return;
        }

        CameraPlayInfo cameraInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraInfo == null) {
            return;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));
        if (windowInfo != null && (!WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag"))) {
            if (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile") || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile")) {
                if(windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera) {
                    if(this.hasPlaybackByFilename(windowInfo) && this.hasPlaybackByFilename(windowInfo)) {
                        // Marks a drag as in progress so that stopSeekExUp will finish it.
                        this.isSeekFinished = false;
                        long offset = this.computeSeekOffset(curPos, cameraInfo, false);
                        List<RecordFileInfoV1> recordFileInfoList = DeviceRecordUtilsKt.sortByFileStartTime(cameraInfo.getRecordFiles());
                        if (curPos > TimeUtils.NetTimeToSecode(recordFileInfoList.get(recordFileInfoList.size() - 1).endtime)) {
                            this.playByTime(winIndex, curPos, curPos, null, true);
                            return;
                        }

                        if (offset == -1L) {
                            return;
                        }
                        this.seekToOffset(curPos, offset, null);
                    }

                }
            }
        }

    }

    public void showInputDialog() {
        ((SnapshotView)this.mView.get()).onSnapshotTaken();
    }

    @Override
    protected void onDeviceStatusChanged(int winIndex, PlayerWindowInfo playerWindowInfo, boolean isOnline, boolean isFromCloud, int deviceStatus) {
        super.onDeviceStatusChanged(winIndex, playerWindowInfo, isOnline, isFromCloud, deviceStatus);
        // A device coming online from the cloud with status value 1 reloads its records. Going
        // offline resets the window's player view through setPlayerIndex.
        if (isOnline && isFromCloud) {
            if (deviceStatus == 1) {
                this.queryOrPlayRecord(winIndex);
            }
        } else if (!isOnline) {
            this.setPlayerIndex(winIndex);
        }

    }

    public void seekForward() {
        // Calls startSeekAction with 12 seconds before the window's stored start. Example: 1000
        // gives 988. Nothing happens without a stored start.
        Long originStartTime = this.windowStartTimes.get(this.getCurrentWindow());
        if (originStartTime != null) {
            this.startSeekAction(originStartTime - 12L);
        }

    }

    public void clearSeekState(int winIndex) {
        // Only asks the dispatcher to query the window's record files again.
        this.dispatcher.queryRecordFiles(winIndex);
    }

    @NonNull
    public Bundle buildPlaybackBundle() {
        DHPerformanceEngine.uploadEventReport(((SnapshotView)this.mView.get()).getContextInfo(), DHPerformanceEngine.EventID.playback_screening.toString());
        PBExtandInfo pbExtandInfo = this.getPlaybackInfo(PlayConstants.SELECTED_WINDOW);
        WindowInfo windowInfo = this.getWindowInfo(this.getCurrentWindow());
        boolean isNorthAmerica = this.isCloudDeviceWindow(this.getCurrentWindow());
        boolean isPaas = false;
        boolean isNeedHide = true;
        if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().isFromCloud()) {
            DeviceEntity deviceEntity = windowInfo.getDevice().getCloudDevice();
            isPaas = deviceEntity.getDevPlatform() >= 2;
            ChannelEntity channelEntity = windowInfo.getChannel().getChannelEntity();
            isNeedHide = !PlayHelper.hasAbilityOnEntities(deviceEntity, channelEntity, "VideoMotionSMD");
        } else if (windowInfo != null && windowInfo.getDevice() != null && !windowInfo.getDevice().isFromCloud()) {
            isNeedHide = false;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("seria_param", pbExtandInfo.getDate());
        bundle.putSerializable("type", pbExtandInfo.getPbRecordType());
        bundle.putBoolean("bool_param", this.isLocalDevice(PlayConstants.SELECTED_WINDOW));
        bundle.putBoolean("is_need_hide_smdHumanAndVehicle", isNeedHide);
        bundle.putInt("select_window_index", this.getCurrentWindow());
        if (windowInfo != null) {
            bundle.putSerializable("devSN", windowInfo.getDevice());
            bundle.putBoolean("is_paas", isPaas);
            bundle.putBoolean("is_northAmerica_device", isNorthAmerica);
            bundle.putInt("channelNum", windowInfo.getChannelNum());
        }

        return bundle;
    }

    public void seekToFirstSegment(int winIndex) {
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo != null) {
            List<RecordFileInfoV1> recordFileInfoList = cameraPlayInfo.getRecordFiles();
            if (recordFileInfoList != null && !recordFileInfoList.isEmpty()) {
                // Seeks to the first stored record's start, narrowed to int. The end is 0, so
                // setCameraTimeParams does not recompute it.
                this.setCameraTimeParams(winIndex, (int) TimeUtils.NetTimeToSecode(recordFileInfoList.get(0).starttime), 0L);
            }
        }

    }

    public void refreshWindowSegment() {
        // Reloads the current window with ratio 10000 from the start of its stored range and its
        // cell record type.
        int winIndex = this.getCurrentWindow();
        this.setWindowRatio(winIndex, 10000);
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));

        try {
            Integer.parseInt(windowInfo.getChannelId());
        } catch (Exception e) {
        }

        RecordQueryParams recordQueryParams = new RecordQueryParams();
        recordQueryParams.setPageNo(winIndex);
        recordQueryParams.setStartTime(this.getWindowStartDate(winIndex));
        recordQueryParams.setEventType(getPlayWindowTag());
        recordQueryParams.setRecordType(this.getCellRecordType(winIndex));
        this.applyPlaybackRequest(recordQueryParams, true, false);
    }

    public void showWindowInfoDialog(int winIndex) {
        this.isStopSeeking = false;
        // Resolves the selected-window placeholder, then asks the view for a snapshot path when
        // the cloud state is ready and reports a snapshot error otherwise. windowInfo is
        // dereferenced in both branches.
        if (winIndex == PlayConstants.SELECTED_WINDOW) {
            winIndex = this.playManager.getSelectedWindow();
        }

        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));
        if (this.isCloudStateReady(winIndex)) {
            ((SnapshotView)this.mView.get()).setSnapshotPath(windowInfo.getDeviceSn(), windowInfo.getChannelNum());
        } else {
            ((SnapshotView)this.mView.get()).onSnapshotError(windowInfo.getDeviceSn(), windowInfo.getChannelNum());
        }

    }

    public void toggleWindowMax() {
        // When the current window is maximized, the model stores true with that index; otherwise
        // false with index 0.
        if (this.isWindowMax(this.getCurrentWindow())) {
            ((PlaybackModel2)this.model).setPlaybackMaxWindow(true, this.getCurrentWindow());
        } else {
            ((PlaybackModel2)this.model).setPlaybackMaxWindow(false, 0);
        }

    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // The base class handles the bundle first; the playback-specific parsing then runs only
        // for a non-null bundle.
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            this.handlePlaybackBundle(bundle);
        }

    }

    /**
     * Returns false only when the window's device is known and lacks playback permission for that
     * channel number. Windows with no info or device count as allowed.
     */
    public boolean checkDevicePermission(int windowIndex) {
        WindowInfo windowInfo = this.getWindowInfo(windowIndex);
        if (windowInfo != null && windowInfo.getDevice() != null) {
            boolean noPermission = !DevicePermissions.getPermission(windowInfo.getDevice().getUid(), "" + windowInfo.getChannelNum()).canPlayback();
            if (noPermission) {
                LogUtil.d("SharerFactory", "fetchDeviceRecord.checkDevicePermission，拦截录像");
                return false;
            }
        }

        return true;
    }

    public void seekToTime(Long time) {
        this.moveSeekAction((long)time);
    }

    /**
     * Clears the window's CameraPlayInfo under the current tag, so later getters see no info for
     * it.
     */
    public void stopWindowPlayback2(int winIndex) {
        this.playManager.putCustomData(winIndex, this.getPlayWindowTag(), null);
    }

    /**
     * Hidden windows ignore the value. Without info it is kept in the presenter-wide field instead
     * of the window.
     */
    public void setPendingProgress(float pendingProgress) {
        int winIndex = this.playManager.getSelectedWindow();
        if (!this.isWindowVisible(winIndex)) {
        } else {
            CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
            if (cameraPlayInfo != null) {
                cameraPlayInfo.setPendingProgress(pendingProgress);
            } else {
                this.pendingProgress = pendingProgress;
            }

        }
    }

    /**
     * Re-queries the window's records, dismisses any loading dialog on the handler thread, moves
     * the window to REFRESH and refreshes the speed display.
     */
    public void refreshWindow(int winIndex) {
        this.clearSeekState(winIndex);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DlCacheCleaner.LoadingDialog loadingDialog = DlCacheCleaner.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        });
        if (this.getDeviceType2() != PlayHelper.PlayDeviceType.alarmbox_push && this.getDeviceType2() != PlayHelper.PlayDeviceType.common_push) {
            this.playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
        } else {
            this.playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
        }

        ((SnapshotView)this.mView.get()).setSpeed(winIndex);
    }

    /**
     * Inverse of getProgressByTime: the absolute time is the progress plus the date in seconds.
     * Example: progress 90 on a midnight date gives midnight+90.
     */
    public void updateProgress(float progress) {
        int winIndex = this.playManager.getSelectedWindow();
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo != null) {
            cameraPlayInfo.setCurrentPosition(progress);
            cameraPlayInfo.setCurrentTime((long) (progress + cameraPlayInfo.getDate().getTime() / 1000L));
        }
    }

    /**
     * Snapshots the selected playback window before handing it to the view. It needs a non-empty
     * record list from an HTTP, RTSP or direct camera. Devices with an id of 1000000 or more
     * snapshot at once; others first run model.startPlaybackQuery with a progress dialog and
     * snapshot only on result code 7002, while 7001 shows a no-permission toast and anything else
     * a connect-failure toast.
     */
    public void queryRecordFilesForWindow() {
        final int winIndex = this.playManager.getSelectedWindow();
        Camera camera = this.playManager.getProxy().getCamera(winIndex);
        if (camera != null && camera.isPlayback() && !(camera instanceof EmptyCamera)) {
            List<RecordFileInfo> recordFileInfoList = null;
            if (camera instanceof HttpPBCamera) {
                recordFileInfoList = ((HttpPBCamera)camera).getCameraParam().recordFileList;
            } else if (camera instanceof RTSPPBCamera) {
                recordFileInfoList = ((RTSPPBCamera)camera).getCameraParam().recordFileList;
            } else if (camera instanceof DirectPBCamera) {
                DirectBaseCameraParam cameraParam = ((DirectPBCamera)camera).getCameraParam();
                if (cameraParam instanceof DirectPBCameraParam) {
                    recordFileInfoList = ((DirectPBCameraParam)cameraParam).recordFileList;
                }
            }

            if (recordFileInfoList != null && !recordFileInfoList.isEmpty()) {
                final Camera camera2 = camera;
                final CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
                WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));
                if (windowInfo.getDevice().getId() >= 1000000) {
                    if (this.prepareDualEyeRecords()) {
                        this.playCameraWindow(winIndex, camera, cameraPlayInfo);
                    }
                } else {
                    SnapshotView playbackView = (SnapshotView)this.mView.get();
                    playbackView.showProgressDialog(StringResourceIds.common_msg_wait, false);
                    DHBaseHandler queryRecordFileHandler = new DHBaseHandler(this.mView) {
                        @Override
                        protected void handleBusiness(Message msg) {
                            ((SnapshotView)PlaybackPresenter2.this.mView.get()).hideProgressDialog();
                            if (msg.what == 1) {
                                int code = (Integer)msg.obj;
                                if (code == 7002) {
                                    if (PlaybackPresenter2.this.prepareDualEyeRecords()) {
                                        PlaybackPresenter2.this.playCameraWindow(winIndex, camera2, cameraPlayInfo);
                                    }
                                } else if (code == 7001) {
                                    ((SnapshotView)PlaybackPresenter2.this.mView.get()).showToastInfo(StringResourceIds.common_msg_no_permission, 0);
                                } else {
                                    ((SnapshotView)PlaybackPresenter2.this.mView.get()).showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                                }
                            } else {
                                ((SnapshotView)PlaybackPresenter2.this.mView.get()).showToastInfo(StringResourceIds.device_add_scan_connect_failed, 0);
                            }

                        }
                    };
                    ((PlaybackModel2)this.model).startPlaybackQuery(windowInfo, queryRecordFileHandler);
                }
            }
        }

    }

    public void setRecordType(PBRecordType recordType) {
        this.recordType = recordType;
    }

    // 蜻蜓眼
    public boolean prepareDualEyeRecords() {
        // createImagePaths supplies the paths; element 1 is the snapshot target and is later the
        // file that releaseRecordCache deletes.
        String[] recordData = AppManager2.getMainProvider().getRecordPath("", true);
        int windowIndex = this.playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(windowIndex));
        if (windowInfo != null && windowInfo.getDevice() != null && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
            String[] dualEyesPhotos = this.playManager.snapShotExt(windowIndex, recordData[1], false);
            // A dual-eye device returns two photo paths. Failing both returns false, and an array
            // of any other length returns true without storing anything.
            if (dualEyesPhotos.length == 2) {
                if (TextUtils.isEmpty(dualEyesPhotos[0]) && TextUtils.isEmpty(dualEyesPhotos[1])) {
                    return false;
                }

                if (!TextUtils.isEmpty(dualEyesPhotos[0])) {
                    this.deviceRecordMap.put(windowIndex, recordData);
                }

                if (!TextUtils.isEmpty(dualEyesPhotos[1])) {
                    // The second lens gets its own pair: element 1 is the second photo, element 0
                    // is the base name with "_1" before the extension. Example: "a/b.jpg" becomes
                    // "a/b_1.jpg". The name must contain a dot for the substring calls to succeed.
                    String[] fileInfo = new String[2];
                    fileInfo[1] = dualEyesPhotos[1];
                    if (!TextUtils.isEmpty(recordData[0])) {
                        String _fullName = recordData[0];
                        int lastIndex = _fullName.lastIndexOf('.');
                        String _first = _fullName.substring(0, lastIndex);
                        String _last = _fullName.substring(lastIndex);
                        fileInfo[0] = _first + "_1" + _last;
                    }

                    this.deviceRecordMap2.put(windowIndex, fileInfo);
                }
            }
        } else {
            // A single-lens snapshot counts as success only when snapShot returns 0.
            int result = this.playManager.snapShot(windowIndex, recordData[1], false);
            if (result != 0) {
                return false;
            }

            this.deviceRecordMap.put(windowIndex, recordData);
        }

        return true;
    }

    // 设置事件时间
    public void setEventSettingTime(EventSettingTimeBean eventSettingTime) {
        this.eventSettingTime = eventSettingTime;
    }

    /**
     * Takes epoch seconds. Example: 1700000000 becomes a Date of 1700000000000 ms. It stores both
     * ends as NET_TIME and starts downloadRecord right away, so the range must be set through this
     * method.
     */
    public void setNetTimeRange(long startTs, long endTs) {
        Date startDate = new Date(startTs * 1000L);
        this.netStartTime = TimeUtils.Date2NetTime(startDate);
        Date endDate = new Date(endTs * 1000L);
        this.netEndTime = TimeUtils.Date2NetTime(endDate);
        this.downloadRecord();
    }

    public void setWindowCorrection(int installMode, int correctMode) {
        int curWindow = this.playManager.getSelectedWindow();
        this.selectFishEyeMode(curWindow, installMode, correctMode);
    }

    /**
     * Moves the current window's date forward one day, with calendar roll-over, and reloads it
     * through applyPlaybackRequest with flags true and false.
     */
    public void seekNextDay() {
        int winIndex = this.getCurrentWindow();
        PBExtandInfo pbExtandInfo = this.getPlaybackInfo(winIndex);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pbExtandInfo.getDate());
        calendar.add(Calendar.DATE, 1);
        Date dateTime = calendar.getTime();
        this.setDate(dateTime);
        RecordQueryParams recordQueryParams = new RecordQueryParams();
        recordQueryParams.setPageNo(winIndex);
        recordQueryParams.setStartTime(dateTime);
        recordQueryParams.setRecordType(pbExtandInfo.getPbRecordType());
        recordQueryParams.setEventType(this.getPlayWindowTag());
        this.applyPlaybackRequest(recordQueryParams, true, false);
    }

    /**
     * Deletes the selected window's snapshot files at element 1 of each array. When the main map
     * has no entry for the window it returns before clearing; otherwise both maps are cleared for
     * every window.
     */
    public void releaseRecordCache() {
        int index = this.playManager.getSelectedWindow();
        if (this.deviceRecordMap2.get(index) != null) {
            String[] path = this.deviceRecordMap2.get(index);
            if (path != null && path.length >= 2) {
                PlayHelper.deleteFile(path[1]);
            }
        }

        if (this.deviceRecordMap.get(index) == null) {
            return;
        }
        String[] path = this.deviceRecordMap.get(index);
        if (path != null && path.length >= 2) {
            PlayHelper.deleteFile(path[1]);
        }

        this.deviceRecordMap.clear();
        this.deviceRecordMap2.clear();
    }

    public void setWindowLocked(int winIndex, boolean enabled) {
        // The stored value is read back by isWindowSeekEnabled, so true means seeking stays
        // enabled.
        windowLockMap.put(winIndex, enabled);
    }

    public void cancelPendingCallbacks() {
        if (this.handler != null) {
            // Drops every pending post on the handler, including childUpdateTask and the delayed
            // alarm queries.
            this.handler.removeCallbacksAndMessages(null);
        }

    }

    public void setSingleWindowCell(boolean singleWindowCell) {
        this.isSingleWindowCell = singleWindowCell;
    }

    @Override
    public void wakeWindowNow(int windowIndex) {
        if (this.playManager != null) {
            this.playManager.rewakeWindow(windowIndex);
        }

    }

    /**
     * Push-message entry point. It stores the bundle fields, clamps an alarm-box channel, parses
     * the message into alarm fields and schedules the alarm query, in that order because each step
     * reads what the one before wrote. Nothing happens for a null bundle.
     */
    public void handlePushMessageBundle(Bundle bundle) {
        if (bundle != null) {
            int windowIndex = this.playManager.getSelectedWindow();
            WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(windowIndex));
            this.belongDeviceSN = bundle.getString("belongDeviceSN");
            this.belongChannelNum = bundle.getString("belongChannelNum");
            this.belongDeviceUid = bundle.getString("belongDeviceUid");
            this.alarmStartDate = (Date)bundle.getSerializable("startTime");
            this.alarmEndDate = (Date)bundle.getSerializable("endTime");
            this.isAlarmBoxPushEvent = bundle.getBoolean("isAlarmBoxPushEvent", false);
            this.alarmDeviceType = bundle.getInt("deviceType", 0);
            this.linkChannelIds = bundle.getIntArray("linkChannelNums");
            this.pushMessage = bundle.getString("msg");
            fixAlarmBoxChannel();
            LogUtil.d("v1.99.700", "pushMsg:" + this.pushMessage);
            this.parsePushMessage(this.pushMessage);
            this.scheduleAlarmPlayback();
            Bundle temp;
            if (this.pushChannelId >= 1000000) {
                Bundle async = new Bundle();
                async.putSerializable("alarmTime", bundle.getSerializable("alarmTime"));
                // Without an owner SN, the child id comes from the bundle's "childId" or the
                // parsed channel number, with the alarm SN as the device. With an owner SN, the
                // owner's SN and channel are used.
                if (TextUtils.isEmpty(this.belongDeviceSN)) {
                    if (bundle.containsKey("childId")) {
                        async.putString("childId", bundle.getString("childId"));
                    } else {
                        async.putString("childId", String.valueOf(this.alarmChannelNum));
                    }

                    async.putString("deviceId", this.alarmDeviceSN);
                } else {
                    async.putString("childId", this.belongChannelNum);
                    async.putString("deviceId", this.belongDeviceSN);
                }

                async.putString("childName", this.alarmChannelName);
                async.putInt("cloudDeviceType", this.cloudDeviceType);
            } else {
                temp = new Bundle();
                temp.putSerializable("alarmDay", this.alarmDay2);
                // Devices below the 1000000 range use the alarm uid and channel number unless an
                // owner uid was supplied.
                if (TextUtils.isEmpty(this.belongDeviceUid)) {
                    temp.putString("uid", this.alarmDeviceUid);
                    temp.putString("channelNum", String.valueOf(this.alarmChannelNum));
                } else {
                    temp.putString("uid", this.belongDeviceUid);
                    temp.putString("channelNum", this.belongChannelNum);
                }

                temp.putString("channelClassify", this.alarmClassify);
            }


        }
    }

    public void dispatchCustomText(String text) {
        // Sends custom message 1010 with code "1010003" and the given text to the current window.
        this.playManager.getProxy().dispatchCustomMessage(this.getCurrentWindow(), new CustomMessage(1010, "1010003", text));
    }

    @Override
    protected void onBeforeLoad(int winIndex) {
        // Before a window loads, records on its CameraPlayInfo whether the camera plays by time
        // and from which begin second; other cameras get a begin time of 0. computeSeekOffset
        // later reads both.
        super.onBeforeLoad(winIndex);
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo != null) {
            Camera camera = this.playManager.getProxy().getCamera(winIndex);
            if (camera != null) {
                boolean isPlayBackByTime = this.isPlayBackByTime(camera);
                cameraPlayInfo.setPlayBackByTime(isPlayBackByTime);
                if (isPlayBackByTime) {
                    cameraPlayInfo.setBeginTime(this.getCameraBeginTime(camera));
                } else {
                    cameraPlayInfo.setBeginTime(0L);
                }

            }
        }
    }

    @Override
    public void queryOrPlayRecord(int windowIndex) {
        // Without playback permission the fragment shows its no-permission view and the base query
        // is skipped.
        boolean isPermissionForbidden = !this.checkDevicePermission(windowIndex);
        // A cloud window queried before its channel's cloud state is known is queried again when
        // the cloud state query is over.
        if (this.isCloudDeviceWindow(windowIndex) && !this.isCloudStateReady(windowIndex)) {
            this.queryPending = true;
        }
        if (isPermissionForbidden) {
            ((PlaybackFragment)this.mView.get()).refreshPermissionView();
        } else {
            super.queryOrPlayRecord(windowIndex);
        }

    }

    /**
     * download record
     */
    public void downloadRecord() {
        // Fails with a toast when the window has no device and stops when the card is full.
        // Otherwise it requests export permission, and the grant plays the records within
        // netStartTime..netEndTime.
        int windowIndex = this.playManager.getSelectedWindow();
        String[] fileInfo = AppManager2.getMainProvider().getRecordPath("", true);
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(windowIndex));
        if (PlayHelper.getWindowDevice(windowInfo) == null) {
            ((SnapshotView)this.mView.get()).showToastInfo(StringResourceIds.my_module_user_manual_download_fail, 0);
        } else {
            if (!SDCardUtil.hasEnoughFreeSpace()) {
                ((SnapshotView)this.mView.get()).showToastInfo(StringResourceIds.common_msg_sdcard_full, 0);
                return;
            }
            LogUtil.d("V1.99.300", "调用mModel.downloadRecord");
            if (fileInfo != null) {
                this.requestExportPermission(isGranted -> this.downloadRecordCallback(windowInfo, isGranted));
            }
        }
    }

    /**
     * add mm event download task
     */
    public void addEventDownloadTask() {
        int windowIndex = this.playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(windowIndex));
        LogUtil.d("V1.99.850", "调用mModel.addEventDownloadRecordTask");
        // The space check happens only inside the callback, after the permission result arrives.
        this.requestExportPermission(isGranted -> this.addEventDownloadCallback(windowInfo, isGranted));

    }

    public void handleFileBundle(Bundle bundle) {
        // A "path" key plays that unencrypted file of type 1 on window 0. Without it the bundle is
        // handled like a push message, but windows start through playPushMessageWindows and no
        // alarm-record query is scheduled.
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            if (bundle.containsKey("path")) {
                FileCameraParam cameraParam = new FileCameraParam();
                cameraParam.setFileType(1);
                cameraParam.setEncrypt(false);
                cameraParam.setFilePath(bundle.getString("path"));
                FileCamera camera = new FileCamera(cameraParam);
                this.playManager.attachCamera(0, camera);
                this.playManager.refreshTcpRelayAndPlay(0);
            } else {
                this.belongDeviceSN = bundle.getString("belongDeviceSN");
                this.belongChannelNum = bundle.getString("belongChannelNum");
                this.belongDeviceUid = bundle.getString("belongDeviceUid");
                this.alarmStartDate = (Date)bundle.getSerializable("startTime");
                this.alarmEndDate = (Date)bundle.getSerializable("endTime");
                this.isAlarmBoxPushEvent = bundle.getBoolean("isAlarmBoxPushEvent", false);
                this.alarmDeviceType = bundle.getInt("deviceType", 0);
                this.linkChannelIds = bundle.getIntArray("linkChannelNums");
                this.pushMessage = bundle.getString("msg");
                this.fixAlarmBoxChannel();
                LogUtil.d("pbopt", "pushMsg:" + this.pushMessage);
                this.parsePushMessage(this.pushMessage);
                this.playPushMessageWindows();
                Bundle temp = new Bundle();
                temp.putSerializable("alarmDay", this.alarmDay2);
                if (TextUtils.isEmpty(this.belongDeviceUid)) {
                    temp.putString("uid", this.alarmDeviceUid);
                    temp.putString("channelNum", String.valueOf(this.alarmChannelNum));
                } else {
                    temp.putString("uid", this.belongDeviceUid);
                    temp.putString("channelNum", this.belongChannelNum);
                }

                temp.putString("channelClassify", this.alarmClassify);
            }
        }
    }

    /**
     * Seeks the selected window to an absolute time. Multi-file HTTP filename playback seeks by
     * file offset, or ends the range when the time is past the last file. Non-HTTP, non-RTSP
     * cameras seek by offset from the day. HTTP or RTSP cameras playing neither by time nor by
     * filename seek via RecordPosition. Everything else seeks by offset, except that a time before
     * the by-time begin restarts the stream.
     */
    public void startSeekAction(long curSeconds) {
        AppLogger logger = AppLogger.INSTANCE;
        logger.info("SMBPlay", "Playback startSeekAction curSeconds:" + curSeconds);
        if (this.playManager == null) {
            return;
        }
        int winIndex = this.playManager.getSelectedWindow();
        if (!this.isWindowVisible(winIndex)) {
            return;
        }
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo == null) {
            return;
        }
        this.seekStep = 0;
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));
        PlayerWindowInfo playerWindowInfo;
        Camera camera = null;
        if (windowInfo != null && (playerWindowInfo = windowInfo.getPlayerWindowInfo()) != null) {
            camera = playerWindowInfo.getCamera();
        }

        long startPos;
        if (windowInfo != null && !WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag")
                && (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile") || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile"))
                && camera instanceof HttpPBCamera && this.hasPlaybackByFilename(windowInfo) && this.hasPlaybackByFilename(windowInfo)) {
            this.isSeekFinished = true;
            List<RecordFileInfoV1> recordFileInfoList = DeviceRecordUtilsKt.sortByFileStartTime(cameraPlayInfo.getRecordFiles());
            if (curSeconds > TimeUtils.NetTimeToSecode(recordFileInfoList.get(recordFileInfoList.size() - 1).endtime)) {
                this.playByTime(winIndex, curSeconds, -1L, null, true);
                return;
            }
            startPos = this.computeSeekOffset(curSeconds, cameraPlayInfo, false);
            if (startPos == -1L) {
                return;
            }
            // The seek flag is stored in custom data and the window reset before the seek call, so
            // the window is marked as seeking while it restarts.
            this.playManager.putCustomData(winIndex, "status_seek", Boolean.TRUE);
            this.setWindowSeeking(winIndex, false);
            this.resetWindowOnMainThread(winIndex);
            this.seekToTimeRange(curSeconds, startPos, -1L, null);
        } else if (!(camera instanceof RTSPPBCamera) && !(camera instanceof HttpPBCamera)) {
            startPos = this.computeSeekOffset(curSeconds, cameraPlayInfo, true);
            if (startPos == -1L) {
                return;
            }
            this.playManager.putCustomData(winIndex, "status_seek", Boolean.TRUE);
            this.setWindowSeeking(winIndex, false);
            this.resetWindowOnMainThread(winIndex);
            this.seekToTime(curSeconds, startPos);
        } else if (!this.hasPlaybackByTime(windowInfo) && !this.hasPlaybackByFilename(windowInfo)) {
            RecordPosition recordPosition = this.findRecordPosition(curSeconds, cameraPlayInfo);
            if (recordPosition != null) {
                this.setWindowSeeking(winIndex, false);
                this.previewDispatcher.seekRecordFile(winIndex, windowInfo, this.seekStep, recordPosition.getRecordFile(), false, recordPosition.getOffset());
            }
        } else {
            long beginTime = this.getCameraBeginTime(camera);
            logger.info("SMBPlay", "Playback startSeekAction curSeconds=" + curSeconds + " currentBeginTime=" + beginTime);
            // Seeking earlier than the current by-time begin restarts the stream at the later of
            // the target and the first file's start. Example: begin 1000, first start 900, target
            // 800 gives 900.
            if (this.hasPlaybackByTime(windowInfo) && curSeconds < beginTime) {
                List<RecordFileInfoV1> recordFileInfoList = DeviceRecordUtilsKt.sortByFileStartTime(cameraPlayInfo.getRecordFiles());
                if (!recordFileInfoList.isEmpty()) {
                    long seekTime = Math.max(curSeconds, TimeUtils.NetTimeToSecode(recordFileInfoList.get(0).starttime));
                    this.setPlayerIndex(winIndex);
                    this.updateCameraBeginTime(winIndex, seekTime);
                    this.onBeforeLoad(winIndex);
                    this.setPageIndex(winIndex);
                }
            } else {
                startPos = this.computeSeekOffset(curSeconds, cameraPlayInfo, false);
                if (startPos == -1L) {
                    return;
                }
                this.playManager.putCustomData(winIndex, "status_seek", Boolean.TRUE);
                this.setWindowSeeking(winIndex, false);
                this.resetWindowOnMainThread(winIndex);
                this.seekToTime(curSeconds, startPos);
            }
        }
    }

    @Override
    protected boolean seekWithinCell(int index, long startTime, long offset) {
        AppLogger logger = AppLogger.INSTANCE;
        logger.info("SMBPlay", "Playback seekCustomAction winIndex=" + index + " seekTime=" + startTime + " offsetTime=" + offset);
        boolean stopStatus = false;
        PlayerWindowInfo playerWindowInfo = this.playManager.getPlayerWindowInfo(index);
        int playState;
        if (playerWindowInfo != null) {
            if (playerWindowInfo.hasChildWindow()) {
                if (playerWindowInfo.getCellWindowMode() != CellWindowMode.Normal) {
                    playState = this.playManager.getPlayerStatus(index, 1);
                    if (playState == PlayHelper.PlayState.STATUS_STOPED.ordinal() || this.playManager.getPlayerStatus(index, 0) == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                        stopStatus = true;
                    }
                } else if (playerWindowInfo.isShowChildCellInSingleMode()) {
                    if (this.playManager.getPlayerStatus(index, 1) == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                        stopStatus = true;
                    }
                } else if (this.playManager.getPlayerStatus(index, 0) == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                    stopStatus = true;
                }
            } else {
                playState = this.playManager.getPlayerStatus(index);
                if (playState == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                    stopStatus = true;
                }
            }
        }

        WindowInfo windowInfo = this.getWindowInfo(index);
        logger.info("SMBPlay", "Playback seekCustomAction winIndex=" + index + " hasStopStatus=" + stopStatus);
        if (stopStatus) {
            this.setPlayerIndex(index);
            this.setCameraTimeParams(index, startTime, offset);
            this.setPageIndex(index);
            if (this.audioOpenIndex == index) {
                this.playManager.openAudioWithNoiseReduction(index);
            }
        } else if (windowInfo != null) {
            if (this.hasPlaybackByTime(windowInfo)) {
                this.seekTo(index, offset);
            } else {
                this.seekTo(index, startTime);
            }
        }

        if (this.playManager.getPlayerStatus(index) == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            this.playManager.resumePlay(index);
        }
        return true;
    }

    public void stopWindowSeek(int windowIndex) {
        super.stopWindow(windowIndex, false);
        // The stopped-state ordinal is passed to setTimelineRange as its second argument, despite
        // the variable's name.
        int windowSplitMode = PlayHelper.PlayState.STATUS_STOPED.ordinal();
        ((SnapshotView)this.mView.get()).onTalkStart();
        ((SnapshotView)this.mView.get()).clearChannels();
        ((SnapshotView)this.mView.get()).setTimelineRange(windowIndex, windowSplitMode);
        ((SnapshotView)this.mView.get()).setSnapMode(false);
    }

    public void stopWindowSeekWithState(int playerIndex, int state) {
        // Forwards to the base audio-flag setter with the flag forced to false.
        super.setWindowAudioFlag(playerIndex, state, false);
    }

    @Override
    public boolean isAutoPlayDisabled() {
        // Auto play is turned off whenever single window cell mode is set.
        return this.isSingleWindowCell;
    }

    @Override
    public void resetAllWindows() {
        // After the base reset, the layout and snapshot count follow the current window and any
        // dispatcher recording stops.
        super.resetAllWindows();
        this.setSplitMode(this.getCurrentWindow());
        ((SnapshotView)this.mView.get()).setSnapshotCount(this.getCurrentWindow());
        if (this.dispatcher != null) {
            this.dispatcher.stopRecord();
        }

    }

    // 快进
    public void seekBackward() {
        // Calls startSeekAction with 12 seconds after the window's stored start. Example: 1000
        // gives 1012.
        Long originStartTime = this.windowStartTimes.get(this.getCurrentWindow());
        if (originStartTime != null) {
            this.startSeekAction(originStartTime + 12L);
        }

    }

    // 停止进度拉动
    public void stopSeekExUp(long curSeconds) {
        LogUtil.d("pbopt", "stopSeekExUp:" + curSeconds);
        if (this.isSeekFinished) {
            return;
        }
        if (this.playManager == null) {
            return;
        }
        int winIndex = this.playManager.getSelectedWindow();
        if (!this.isWindowVisible(winIndex)) {
            return;
        }
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo == null) {
            return;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(this.playManager.getPlayerWindowInfo(winIndex));
        if (windowInfo != null && (!WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag"))) {
            if (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile") || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile")) {
                if(windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera) {
                    if(this.hasPlaybackByFilename(windowInfo) && this.hasPlaybackByFilename(windowInfo)) {
                        this.isSeekFinished = true;
                        this.playByTime(winIndex, curSeconds, -1L, null, true);
                    }

                }
            }
        }

    }

    @Override
    public void stopWindowPlayback(int winIndex) {
        // After the base stop, clears the window's record index and re-applies a request from
        // beginDate with the current type (flags false and false), re-queries records and
        // dismisses any loading dialog. Push-type windows also drop to the NONE state.
        super.stopWindowPlayback(winIndex);
        this.playManager.putCustomData(winIndex, "record_current_index", null);
        RecordQueryParams recordQueryParams = new RecordQueryParams();
        recordQueryParams.setPageNo(winIndex);
        recordQueryParams.setStartTime(this.beginDate);
        recordQueryParams.setRecordType(this.currentRecordType);
        recordQueryParams.setEventType(this.getPlayWindowTag());
        this.applyPlaybackRequest(recordQueryParams, false, false);
        this.clearSeekState(winIndex);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                DlCacheCleaner.LoadingDialog loadingDialog = DlCacheCleaner.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        });
        if (this.getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox_push || this.getDeviceType2() == PlayHelper.PlayDeviceType.common_push) {
            this.playManager.onWindowStateChanged(PlayHelper.WinState.NONE, winIndex);
        }

        ((SnapshotView)this.mView.get()).setSpeed(winIndex);
    }

    public void stopFisheye() {
        // Also turns off the model's loop playback.
        this.isStopSeeking = false;
        ((PlaybackModel2)this.model).setLoopPlayback(false);
    }

    @Override
    public void setPlayerIndex(int windowIndex) {
        // After the base call, resets the view's talk, channel, timeline and snap state for the
        // window.
        super.setPlayerIndex(windowIndex);
        int windowSplitMode = PlayHelper.PlayState.STATUS_STOPED.ordinal();
        ((SnapshotView)this.mView.get()).onTalkStart();
        ((SnapshotView)this.mView.get()).clearChannels();
        ((SnapshotView)this.mView.get()).setTimelineRange(windowIndex, windowSplitMode);
        ((SnapshotView)this.mView.get()).setSnapMode(false);
    }

    /**
     * Moves back one day and reloads, passing true for the last flag where seekNextDay passes
     * false.
     */
    public void seekPreviousDay() {
        int winIndex = this.getCurrentWindow();
        PBExtandInfo pbExtandInfo = this.getPlaybackInfo(winIndex);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pbExtandInfo.getDate());
        calendar.add(Calendar.DATE, -1);
        Date dateTime = calendar.getTime();
        this.setDate(dateTime);
        RecordQueryParams recordQueryParams = new RecordQueryParams();
        recordQueryParams.setPageNo(winIndex);
        recordQueryParams.setStartTime(dateTime);
        recordQueryParams.setRecordType(pbExtandInfo.getPbRecordType());
        recordQueryParams.setEventType(this.getPlayWindowTag());
        this.applyPlaybackRequest(recordQueryParams, true, true);
    }

    @Override
    public synchronized void setCellKey(@NonNull String key) {
        this.playWindowTag = key;
        super.setCellKey(key);
    }

    @Override
    protected void setDate(Date lastUpdateDate) {
        super.setDate(lastUpdateDate);
        this.lastUpdateDate = lastUpdateDate;
    }

    @NonNull
    public synchronized String getPlayWindowTag() {
        return this.playWindowTag;
    }

    @Override
    public void uninit() {
        super.uninit();
        // Stops dispatcher recording after the base teardown.
        if (this.dispatcher != null) {
            this.dispatcher.stopRecord();
        }
    }

    @Override
    protected void setDateAndRecordType(Date date, PBRecordType type) {
        super.setDateAndRecordType(date, type);
    }

    /**
     * Updates the view's snap mode even when the window has no CameraPlayInfo to flag.
     */
    public void setWindowSeeking(int winIndex, boolean seeking) {
        ((SnapshotView)this.mView.get()).setSnapMode(seeking);
        CameraPlayInfo cameraPlayInfo = (CameraPlayInfo)this.playManager.getCustomData(winIndex, getPlayWindowTag());
        if (cameraPlayInfo != null) {
            cameraPlayInfo.setSeeking(seeking);
        }
    }

    public EventSettingTimeBean getEventSettingTime() {
        return this.eventSettingTime;
    }

    @Override
    public void onCameraAttached(final int winIndex, final Camera camera) {
        // The view notification is posted to the handler. The callback returns early for cameras
        // without a child or for windows other than the selected one.
        super.onCameraAttached(winIndex, camera);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((SnapshotView) mView.get()).onCameraChanged(winIndex, camera);
                if (camera.getChildCamera() == null) {
                    return;
                }

                if (winIndex != PlaybackPresenter2.this.playManager.getSelectedWindow()) {
                    return;
                }

                if (PlaybackPresenter2.this.mView.get() != null && ((SnapshotView) PlaybackPresenter2.this.mView.get()).isViewActive()) {
                    if (PlaybackPresenter2.this.isChildCameraActive) {
                    }
                }
            }
        });
    }

    public PBRecordType getRecordType3() {
        return this.recordType;
    }

    @Override
    public void setChannelAt(int index, ChannelSelectItem bean) {
        super.setChannelAt(index, bean);
        Date date = this.getPlaybackInfo(index).getDate();
        PBRecordType pbRecordType = this.getPlaybackInfo(index).getPbRecordType();
        Date beginDate = TimeUtils.getBeginDate(date);
        Date endDate = TimeUtils.getEndDate(date);
        int channelId = bean.getChannelId();
        RecordQueryParams recordQueryParams = new RecordQueryParams();
        recordQueryParams.setPageNo(index);
        recordQueryParams.setChannel(channelId);
        recordQueryParams.setStartTime(beginDate);
        recordQueryParams.setEndTime(endDate);
        recordQueryParams.setRecordType(pbRecordType);
        recordQueryParams.setPlaybackOnly(false);
        recordQueryParams.setEventType(this.getPlayWindowTag());
        this.fetchDeviceRecord(recordQueryParams);
    }

    @Override
    protected void closeWindowView(int windowIndex) {
    }

    public boolean isQueryPending() {
        return this.queryPending;
    }

    public void clearQueryPending() {
        this.queryPending = false;
    }

    public float getPendingProgress() {
        return this.pendingProgress;
    }


    /**
     * Deferred refresh run by startPlaybackOnWindow. The setters must all be called before the
     * post, because run reads the fields at execution time.
     */
    class ChildUpdateTask implements Runnable {

        Date date;

        PBRecordType type;

        int index;

        public ChildUpdateTask() {
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setType(PBRecordType type) {
            this.type = type;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            // Runs only when both date and type are set. It updates the view, re-queries the
            // window's records and starts playback for that whole day.
            if (this.date != null) {
                if (this.type != null) {
                    ((SnapshotView)PlaybackPresenter2.this.mView.get()).setSnapshotCount(this.index);
                    ((SnapshotView)PlaybackPresenter2.this.mView.get()).setSelectedDate(this.date);
                    PlaybackPresenter2.this.clearSeekState(this.index);
                    PlaybackPresenter2.this.startPlaybackRange(this.date, TimeUtils.getEndDate(this.date), this.type);
                }
            }
        }
    }
}
