/*
 * Drives alarm-message playback and preview for a grid of play windows. A push message or bundle
 * is turned into a device, a channel and a time range. A RecordDispatcher is asked for that
 * range's record files, which are then played, seeked, paused and resumed through the inherited
 * play manager. In the push path, dispatchBundleData repairs the channel index, parses the message
 * into channel ids and start/end times, then schedules fetchDeviceRecord for window 0 or for up to
 * four linked windows after a delay. Per-window state lives in play-manager extras: "winCell"
 * holds the fetched record files and play position, "date_recordtype" the chosen day and record
 * type, and "framePlay" the frame-stepping flag. Seek positions are whole seconds measured against
 * the "winCell" file list, and record queries need the dispatcher that onWindowCreated builds.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import playview.PlayDelegate;
import app.play.view.PlaySeekView;

import app.playback.RecordQueryParams;
import com.ralrevel.add_device.StringResourceIds;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.FileCamera;
import com.android.dhsdk.play.camera.PBCamera.FileCameraParam;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.company.NetSDK.NET_TIME;
import com.talberel.autonet.dhcorecommon.bean.ChannelSirenQueryResp;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowAbilityKt;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;
import com.mm.android.playmodule.dipatcher.RecordDispatcher;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playphone.playback.RecordHelper;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewFragmentV2;
import com.galtedex.core.ui.timebar.TimeBarClipRect;
import com.galtedex.core.utils.DateFormatUtil;

import playinfo.CameraPlayInfo;
import playinfo.DlCacheCleaner;
import playinfo.RecordPosition;
import playinfo.RecordRequestCell;
import playinfo.TimeBarData;

import permission.DevicePermissions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for seekable playback windows; it also serves as the PlayDelegate that the play views
 * call back into.
 */
public class PlaybackPresenter<T extends PlaySeekView, M extends PlayWindowModel> extends BasePlayPresenter<T, M> implements PlayDelegate {
    /**
     * Serial of an owning device read from the bundle; when non-empty it replaces deviceSN in the
     * parameters sent to the view, and its device entity supplies cloudDeviceType.
     */
    private String belongDeviceSN;

    /**
     * Uid of an owning device; when non-empty it replaces uid and channelNum in the parameters
     * reported for non-cloud devices.
     */
    private String belongDeviceUid;

    private String belongChannelNum;

    /**
     * Start of the alarm range; first read from the bundle, then overwritten by parsePushMessage
     * whenever the message time parses.
     */
    private Date startTime;

    private Date endTime;

    /**
     * Alarm day parsed from the message time with the date-only pattern, handed to the view for
     * non-cloud devices.
     */
    private Date alarmDay;

    private int deviceType;

    /**
     * Holds linked channel numbers as received, but parsePushMessage replaces them with channel
     * ids, so every reader after parsing treats the entries as ids.
     */
    private int[] linkChannelNums;

    /**
     * Push message whose fields are separated by "::"; fixChannelIndex may rewrite its channel
     * field before it is parsed.
     */
    private String pushMessage;

    /**
     * Device id from field 1 of the message; values at or above 1000000 are looked up in the cloud
     * DAOs after subtracting 1000000.
     */
    private int deviceId;

    private String uid;

    private String deviceSN;

    /**
     * Channel number used for model calls, permission checks and view parameters; it keeps its
     * previous value when the parsed number is not an integer.
     */
    private int channelNum;

    /**
     * -1 means no channel has been resolved; the non-push branch of dispatchPlayRequest then
     * queries nothing.
     */
    int channelId = -1;

    String channelName = "";
    String pushTitle = "";

    /**
     * Passed to the view with the local-device parameters; parsePushMessage changes it to "-10000"
     * for "AlarmLocal" messages.
     */
    private String channelClassify = "-1";

    private boolean alarmBoxPush;

    /**
     * Passed as the record type for single-window push queries; parsePushMessage sets it to -1
     * once the alarm time parses.
     */
    int recordIndex;

    private boolean loading = false;

    /**
     * While true, onPlayPause ignores input; onPlayPauseClick does not check it.
     */
    public boolean isStartCruise = false;

    private boolean multiFileSeek = true;

    /**
     * Picture-in-picture layout chosen for dual-eye devices; onCameraChanged applies it in
     * landscape, and while it is null no landscape layout change is made.
     */
    private CellWindowMode cellWindowMode = null;
    /**
     * Set to TopBottom for dual-eye devices, which makes getPreviewSize double the portrait
     * height.
     */
    private CellWindowMode dualEyeMode = null;
    /**
     * Built in onWindowCreated; record queries through startRecordRequest need it, so they must
     * come after a window has been created.
     */
    RecordDispatcher dispatcher;
    private Context context;

    /**
     * The model is always a PlayModel2 cast to M, and the default begin/end dates and "all" record
     * type (-1) come from today's date.
     */
    public PlaybackPresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.model = (M) new PlayModel2();
        //初始化
        Date date = new Date();
        setDateAndType(date, new PBRecordType(this.context.getString(StringResourceIds.pb_record_all), -1));
    }

    /**
     * Posts to a Handler created on the calling thread, so the ratio change and seek-bar disabling
     * run after the current message; startRecordRequest calls it when the channel permission is
     * not granted.
     */
    private void postChannelUpdate(final int windowIndex) {
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                setWindowRatio(windowIndex, 8005);
                // Only a MessagePlayBackAndPreviewFragmentV2 view has its seek bar disabled; other
                // views get just the ratio change.
                if (mView.get() instanceof MessagePlayBackAndPreviewFragmentV2) {
                    ((MessagePlayBackAndPreviewFragmentV2) mView.get()).disableSeekBar();
                }
            }
        });

    }

    /**
     * Starts true, which sends dispatchPlayRequest down the push branch; the alarm-box and plain
     * branches only run once it has been cleared.
     */
    boolean pushEnabled = true;
    /**
     * Taken from the cloud device entity in parsePushMessage; it decides the channel fallback rule
     * there and the result of isSpecialDevice.
     */
    private int cloudDeviceType;        //设备类型

    /**
     * For "AlarmBoxAlarm" messages, clamps the channel field (index 2) to the last channel index
     * of the device in field 1 and rejoins the fields with "::". Example: a device with 4 channels
     * and field "6" becomes "3". It must run before parsePushMessage so parsing sees the clamped
     * value; other types and a null message are left alone.
     */
    private void fixChannelIndex() {
        if (pushMessage == null) {
            return;
        }
        String[] arrData = pushMessage.split("::");
        // 0 pushTitle
        // 1 deviceId
        // 2 channelNum
        // 3 type
        // 4 time

        String property = arrData[3];
        if (property.equals("AlarmBoxAlarm")) {
            int deviceId = Integer.parseInt(arrData[1]);
            int channelId = Integer.parseInt(arrData[2]);
            Device device = DeviceManager.instance().getDeviceByID(deviceId);
            // The field is treated as a zero-based index, so a value equal to the channel count is
            // already out of range.
            if (channelId >= device.getChannelCount()) {
                channelId = device.getChannelCount() - 1;
                arrData[2] = "" + channelId;
                pushMessage = StringUtils.join(arrData, "::");
            }
        }
    }

    /**
     * Set by queryPlaybackType; showPlayMenu uses it to choose between onSeekDone and resetting
     * the seek index to 0.
     */
    private boolean canPlayback = false;

    /**
     * Decides which windows get record queries, using channelId, linkChannelNums, startTime,
     * endTime and recordIndex as left by parsePushMessage, so it must run after parsing.
     */
    private void dispatchPlayRequest() {
        if (pushEnabled) {
            setDeviceType(PlayHelper.PlayDeviceType.common_push);
            LogHelper.d("PlaybackFragment", "open push", null);
            final int[] linkIds = linkChannelNums;
            if (linkIds != null && linkIds.length >= 1) {
                // Only four windows have slots in playbackTypes and channelIds, so at most the
                // first four linked ids are queried; with 6 linked ids, windows 0 to 3 are used.
                final int channelCount = linkIds.length > 4 ? 4 : linkIds.length;
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        // The loop already runs on the UI thread through postOnUi, so each window
                        // queries with needDelay false and record type -1.
                        for (int i = 0; i < channelCount; i++) {
                            playbackTypes[i] = -1;
                            channelIds[i] = linkIds[i];
                            int channelId = linkIds[i];
                            int recordType = playbackTypes[i];
                            // A linked window is skipped when either time is null, for example
                            // when the message time failed to parse and the bundle carried no
                            // times.
                            if (startTime != null && endTime != null) {
                                fetchDeviceRecord(i, channelId, startTime, endTime, recordType, false);
                            }
                        }
                    }
                };
                mView.get().postOnUi(runnable);
            } else {
                // A single channel always plays in window 0; the query waits PLAY_DELAY, and
                // needDelay true makes startRecordRequest post it to the UI thread once more.
                playbackTypes[0] = -1;
                channelIds[0] = channelId;
                mainHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (startTime != null && endTime != null) {
                            // This path passes recordIndex as the record type rather than the
                            // playbackTypes slot it just set.
                            fetchDeviceRecord(0, channelId, startTime, endTime, recordIndex, true);
                        }
                    }
                }, PresenterDelays.PLAY_DELAY);
            }
        } else {
            // Alarm-box pushes also use window 0 and PLAY_DELAY, but query without first checking
            // the times for null.
            if (alarmBoxPush) {
                setDeviceType(PlayHelper.PlayDeviceType.alarmbox_push);
                playbackTypes[0] = -1;
                channelIds[0] = channelId;
                mainHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        LogUtil.d("259475", "fetchDeviceRecord -- channelID == " + channelId);
                        fetchDeviceRecord(0, channelId, startTime, endTime, recordIndex, true);
                    }
                }, PresenterDelays.PLAY_DELAY);
            } else {
                // Plain messages only query when parsing resolved a channel.
                if (channelId != -1) {
                    playbackTypes[0] = -1;
                    channelIds[0] = channelId;
                    mainHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            fetchDeviceRecord(0, channelId, startTime, endTime, recordIndex, true);
                        }
                    }, PresenterDelays.PLAY_DELAY);
                    ArrayList<Integer> gids = new ArrayList<>();
                    gids.add(channelId);
                }

            }

        }
    }

    @Override
    protected void stopDirectRecording(int windowIndex) {
    }

    /**
     * Overrides the layout chosen during parsing; it takes effect at the next onCameraChanged in
     * landscape.
     */
    public void setCellWindowMode(CellWindowMode cellWindowMode) {
        this.cellWindowMode = cellWindowMode;
    }

    /**
     * Writes the seek position, cast to int, into the begin time of an RTSP or HTTP playback
     * camera, then hands the camera back through updateCamera so the manager uses the changed
     * parameters; other camera types are passed back unchanged.
     */
    protected void setNeedBeginTime2(WindowInfo windowInfo, int windowIndex, long seconds) {
        Camera camera = windowInfo.getPlayerWindowInfo().getCamera();
        if (camera instanceof RTSPPBCamera) {
            RTSPPBCameraParam cameraParam = ((RTSPPBCamera) camera).getCameraParam();
            if (cameraParam instanceof RTSPPBCameraParam) {
                cameraParam.setNeedBeginTime((int) seconds);
            }
        } else if (camera instanceof HttpPBCamera) {
            ((HttpPBCamera) camera).getCameraParam().setNeedBeginTime((int) seconds);
        }
        playManager.updateCameraInfo(windowIndex, camera);
    }

    /**
     * Seeks the selected window to an absolute second taken from the seek bar, picking a strategy
     * by device ability and camera type. Windows that are hidden or have no "winCell" are ignored.
     */
    public void seekTo(long seconds) {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        CameraPlayInfo winCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (winCell == null) {
            return;
        }
        // Reset so the fallback branch gets a fresh index from findRecordAt.
        fileIndex = 0;
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));
        // Multi-file devices without "MultiFlag" that play over RTSP or HTTP restart the range
        // from the new second instead of seeking inside one file.
        if (windowInfo != null && !WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag")
                && (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile") || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile"))
                && (windowInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera || windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera)) {
            multiFileSeek = true;
            List<RecordFileInfoV1> recordFiles = winCell.getRecordFiles();
            // Past the end of the last file the time is handed to setRecordTimes with no end limit
            // (-1); with a last file ending at 400 s, a seek to 450 takes this path.
            if (seconds > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
                playByTime(windowIndex, seconds, -1, null, true);
                return;
            }
            if (getSeekOffset(seconds, winCell) == -1) {
                return;
            }
            setNeedBeginTime2(windowInfo, windowIndex, seconds);
            // Marks the window as seeking before it is reset and restarted.
            playManager.putCustomData(windowIndex, "status_seek", true);
            resetWindowOnMainThread(windowIndex);
            playRange(seconds, -1, null);
        } else if (!(windowInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera)
                && !(windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera)) {
            if (getSeekOffset(seconds, winCell) == -1) {
                mView.get().setSeekBarProgress(winCell.getProgress());
                return;
            }
            playManager.putCustomData(windowIndex, "status_seek", true);
            resetWindowOnMainThread(windowIndex);
            playFromTime(seconds);
        } else if (isDevicePlaybackByFilename(windowInfo)) {
            if (getSeekOffset(seconds, winCell) == -1) {
                return;
            }
            setNeedBeginTime2(windowInfo, windowIndex, seconds);
            playManager.putCustomData(windowIndex, "status_seek", true);
            resetWindowOnMainThread(windowIndex);
            playFromTime(seconds);
        } else {
            RecordPosition position = findRecordAt(seconds, winCell);
            if (position != null) {
                previewDispatcher.seekRecordFile(windowIndex, windowInfo, fileIndex, position.getRecordFile(), false, position.getOffset());
            }
        }
    }

    /**
     * Alarm range parts filled by parsePushMessage; the date is kept only for the start, while the
     * end keeps just its day and time of day.
     */
    int startYear = 0;
    int startMonth = 0;
    int startDay = 0;
    int startHour = 0;
    int startMinute = 0;
    int startSecond = 0;
    int endHour = 0;
    int endMinute = 0;
    int endSecond = 0;
    /**
     * One slot per window (four windows); -100 marks a slot no query has filled.
     */
    protected int[] playbackTypes = {-100, -100, -100, -100};
    protected int[] channelIds = {-100, -100, -100, -100};

    /**
     * Resolves the device, channel list, request channel, dual-eye layout, alarm time range and
     * view title from the "::" fields. A bad device id or channel number throws
     * NumberFormatException, and a title date that fails to parse is rethrown as RuntimeException,
     * whereas earlier date failures are only printed.
     */
    private void parsePushMessage(String pushMsg) {
        LogHelper.d("pushMsg", pushMsg, null);

        String[] arrData = pushMsg.split("::");
        // 0 pushTitle
        // 1 deviceId
        // 2 channelNum
        // 3 type
        // 4 time

        pushTitle = arrData[0];
        String deviceId = arrData[1];
        String channelNum = arrData[2];
        String date = arrData[4];

        this.deviceId = Integer.parseInt(deviceId);
        List<Channel> channels = new ArrayList<Channel>();
        // ids from 1000000 on belong to cloud devices
        if (this.deviceId >= 1000000) {
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountHelper().getUsername(3));
            // The cloud row id is the message id minus 1000000; for example 1000042 is looked up
            // as 42.
            DeviceEntity entityById = deviceDao.getDeviceById(this.deviceId - 1000000);
            this.deviceSN = entityById.getSN();
            // Without an owning serial, the message's own device supplies the type; with one, the
            // owning device does, and cloudDeviceType keeps its previous value if that device is
            // not found.
            if (TextUtils.isEmpty(belongDeviceSN)) {
                cloudDeviceType = entityById.getDeviceType();
            } else {
                DeviceEntity entityBySN = deviceDao.getDeviceBySN(belongDeviceSN);
                if (entityBySN != null) {

                    cloudDeviceType = entityBySN.getDeviceType();
                }
            }
            List<ChannelEntity> channelListBySN = ChannelDao.getInstance(context, AppManager2.getAccountHelper().getUsername(3)).getChannelListBySN(entityById.getSN());
            for (ChannelEntity entity : channelListBySN) {
                channels.add(entity.toChannel());
            }

            // Dual-eye devices stack both lenses top to bottom in preview, use a
            // picture-in-picture layout that is reversed when the matched channel is a reverse
            // channel, and hide the seek bar.
            if (DeviceEntityExtensionKt.isDualEye(entityById)) {
                dualEyeMode = CellWindowMode.TopBottom;
                final String matchNum = channelNum;
                cellWindowMode = PlayHelper.isReverseChannel(kotlin.collections.CollectionsKt.firstOrNull(channelListBySN,
                        channelEntity -> matchChannelNum(matchNum, channelEntity)))
                        ? CellWindowMode.ReversePicInPic : CellWindowMode.PicInPic;
                if (mView.get() != null) {
                    mView.get().hideSeekBar();
                }
            }


        } else {
            // Non-cloud devices take their channels from ChannelManager and the uid from
            // DeviceManager.
            channels = ChannelManager.instance().getNormalChannelsByDid(this.deviceId);
            uid = DeviceManager.instance().getDeviceByID(this.deviceId).getUid();
        }


        // Short local-alarm messages have their channel number clamped to the last list index;
        // with 2 channels, "5" becomes "1".
        if (arrData[3].equals("AlarmLocal") && arrData.length <= 10) {
            if (channels.size() - 1 < Integer.valueOf(channelNum)) {
                channelNum = "" + (channels.size() - 1);
            }
        }
        // 联动点
        if (linkChannelNums != null && linkChannelNums.length > 0) {
            // The first linked number becomes the request channel.
            channelNum = String.valueOf(linkChannelNums[0]);
            int[] channelIds = new int[linkChannelNums.length];
            for (int i = 0; i < linkChannelNums.length; i++) {
                int channelNumber = linkChannelNums[i];
                // Each linked number is clamped to the last index and then matched by exact
                // number; with several matches the last one wins, and an unmatched entry stays 0
                // in the new array.
                if (channelNumber > channels.size() - 1) {
                    channelNumber = channels.size() - 1;
                }
                Channel chn = null;
                for (Channel channel1 : channels) {
                    if (channel1.getNum() == channelNumber) {
                        chn = channel1;
                    }
                }
                if (chn != null) {
                    channelIds[i] = chn.getId();
                }
            }

            // From here on linkChannelNums holds channel ids, which openPushChannel and
            // dispatchPlayRequest rely on.
            linkChannelNums = channelIds;
        }
        boolean haveChn = false;
        Channel requestChannel = new Channel();
        // Except for cloud device type 11, an unknown number falls back to the last element of the
        // list, and channelNum is rewritten to size - 1; with four channels and number 7,
        // channelNum becomes "3".
        if (cloudDeviceType != 11) {
            for (Channel channel : channels) {
                if (channel.getNum() == Integer.parseInt(channelNum)) {
                    haveChn = true;
                    requestChannel = channel;
                    break;
                }
            }
            if (!haveChn) {
                channelNum = String.valueOf(channels.size() - 1);
                requestChannel = channels.get(Integer.parseInt(channelNum));
            }
        } else {
            for (Channel channel : channels) {
                if (channel.getNum() == Integer.parseInt(channelNum)) {
                    requestChannel = channel;
                    break;
                }
            }
        }
        LogUtil.d("MessagePlayBackAndPreview", "strChnNum == " + channelNum + "channels.size() ==" + channels.size());
        if (requestChannel != null) {
            channelId = requestChannel.getId();
            channelName = requestChannel.getName();
        }
        LogUtil.d("MessagePlayBackAndPreview", "channel -- channelID == " + channelId);

        // A parse failure only logs, leaving this.channelNum as it was.
        try {
            int cn = Integer.parseInt(channelNum);
            this.channelNum = cn;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.US keeps the digit and separator handling the same whatever the device locale is.
        DateFormat dfPushMsg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date alarmTime = null;
        try {
            alarmTime = dfPushMsg.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dfAlarmDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            alarmDay = dfAlarmDay.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int duration = PlayHelper.getPlaybackDuration();
        if (alarmTime != null) {
            // The range start is the alarm time moved by -10 in field 13 of TimeUtils.addDate, and
            // the end moves the alarm time forward by the configured playback duration in the same
            // field.
            Date startTime = TimeUtils.addDate(alarmTime, 13, -10);
            // Object-detection messages with a long field list take their start from field 10
            // instead, keeping the default when the conversion yields null.
            if (arrData.length > 10 && StringUtility.notNullNorEmpty(arrData[3])) {
                if (StringUtility.checkObjectDetectionType(arrData[3])) {
                    Date date1 = TimeUtils.change2TotalDate(Long.parseLong(arrData[10]));
                    if (date1 != null) {
                        startTime = date1;
                    }
                    LogUtil.i("V1.76", "ObjectRemovalDetection startTime：" + startTime);
                }
            }
            Date endTime = TimeUtils.addDate(alarmTime, 13, duration);
            Calendar startCalendar = TimeUtils.Date2Calendar(startTime);
            Calendar endCalendar = TimeUtils.Date2Calendar(endTime);
            // Calendar.MONTH is zero-based, so 1 is added before building the NET_TIME.
            startYear = startCalendar.get(Calendar.YEAR);
            startMonth = startCalendar.get(Calendar.MONTH) + 1;
            startDay = startCalendar.get(Calendar.DATE);
            startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
            startMinute = startCalendar.get(Calendar.MINUTE);
            startSecond = startCalendar.get(Calendar.SECOND);
            endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
            endMinute = endCalendar.get(Calendar.MINUTE);
            endSecond = endCalendar.get(Calendar.SECOND);
            int endDay = endCalendar.get(Calendar.DATE);
            int endYear = endCalendar.get(Calendar.YEAR);
            int endMonth = endCalendar.get(Calendar.MONTH) + 1;
            recordIndex = -1;

            NET_TIME nstime = TimeUtils.toNetTime(startYear, startMonth, startDay, startHour, startMinute, startSecond);
            // The end is rebuilt with the end's own year, month, day, hour, minute and second.
            NET_TIME netendtime = TimeUtils.toNetTime(endYear, endMonth, endDay, endHour, endMinute, endSecond);
            this.startTime = TimeUtils.NetTimeToData(nstime);
            this.endTime = TimeUtils.NetTimeToData(netendtime);
        }
        // Local alarms are tagged so the view receives "-10000" as the channel class.
        if (arrData[3].equals("AlarmLocal")) {
            this.channelClassify = "-10000";
        }
        WindowInfo windowInfo = getWindowInfo(0);
        if (windowInfo != null) {
            Device selectedDevice = PlayHelper.getWindowDevice(windowInfo);
            if (selectedDevice != null && requestChannel != null) {
                String deviceName = selectedDevice.getDeviceName();
                String channelName = requestChannel.getName();
            }
        }
        // The title is "channel-title" when the two differ (channel "Gate", title "Motion" gives
        // "Gate-Motion"); otherwise it is the title alone, with the formatted alarm time as
        // subtitle.
        try {
            Date date1 = dfPushMsg.parse(date);
            if (this.channelName != null && this.pushTitle != null && !this.channelName.equals(this.pushTitle)) {
                mView.get().setSeekTitle(this.channelName + "-" + this.pushTitle, DateFormatUtil.formatDate(date1));
            } else {
                if (this.pushTitle != null) {
                    mView.get().setSeekTitle(this.pushTitle, DateFormatUtil.formatDate(date1));
                }
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares the entity's number as text, so 2 matches "2" but not "02".
     */
    private static Boolean matchChannelNum(String channelNum, ChannelEntity channelEntity) {
        return String.valueOf(channelEntity.getNum()).equalsIgnoreCase(channelNum);
    }

    /**
     * Starts record queries from a bundle of start/end dates, channel id or group ids and playback
     * type. channelType -1 queries only the selected window, and channelType 1 resets every window
     * and fills them in order from "gIds".
     */
    public void dispatchPlaybackData(Bundle mBundle, int channelType, int playWay) {
        Date startDate;
        Date endDate;
        startDate = (Date) mBundle.getSerializable("startTime");
        endDate = (Date) mBundle.getSerializable("endTime");
        // playWay 1 ignores the bundle dates and uses the whole stored day of the current window,
        // writing its record type back into the bundle so later reads of "playbackType" see it.
        if (playWay == 1) {
            int windowIndex = getCurrentWindow();
            PBExtandInfo info = getPlaybackInfo(windowIndex);
            startDate = TimeUtils.getBeginDate(info.getDate());
            endDate = TimeUtils.getEndDate(info.getDate());
            mBundle.putInt("playbackType", info.getPbRecordType().getRecordType());
        }

        LogUtil.d("pbopt", "dispatchPlaybackData type:" + channelType + "--playWay:" + playWay + "--startTimeStr:" + startDate);

        // Without a start date, the range is built from separate int keys on one day; any missing
        // key counts as 0.
        if (startDate == null) {
            int year2 = mBundle.getInt("year", 0);
            int month2 = mBundle.getInt("month", 0);
            int day2 = mBundle.getInt("day", 0);
            int startHour2 = mBundle.getInt("startHour", 0);
            int startMinute2 = mBundle.getInt("startMinute", 0);
            int startSecond2 = mBundle.getInt("startSecond", 0);
            int endHour2 = mBundle.getInt("endHour", 0);
            int endMinute2 = mBundle.getInt("endMinute", 0);
            int endSecond2 = mBundle.getInt("endSecond", 0);

            NET_TIME nstime = TimeUtils.toNetTime(year2, month2, day2, startHour2, startMinute2, startSecond2);
            NET_TIME netendtime = TimeUtils.toNetTime(year2, month2, day2, endHour2, endMinute2, endSecond2);
            startDate = TimeUtils.NetTimeToData(nstime);
            endDate = TimeUtils.NetTimeToData(netendtime);
        }
        LogUtil.d("pbopt", "--startTimeStr:" + startDate);

        // A missing "playbackType" reads as 0 here, and the query uses needDelay true.
        if (channelType == -1) {
            int windowIndex = this.playManager.getSelectedWindow();
            int channelId = mBundle.getInt("channelId", -1);
            playbackTypes[windowIndex] = mBundle.getInt("playbackType");
            channelIds[windowIndex] = channelId;
            fetchDeviceRecord(windowIndex, channelId, startDate, endDate, mBundle.getInt("playbackType"), true);
        } else if (channelType == 1) {
            // 回放参数组装完毕，查询录像列表后立即播放
            LogHelper.d("pbopt", "BasePlaybackPresenter.dispatchPlaybackData, playback parameter redy, query record list begin...", null);
            // Windows are reset before the group check, so a null "gIds" still leaves every window
            // reset and every slot holding the new type.
            resetAllWindows();
            for (int i = 0; i < 4; i++) {
                playbackTypes[i] = mBundle.getInt("playbackType");
            }
            final List<Integer> groupIds = mBundle.getIntegerArrayList("gIds");

            if ((groupIds == null)) {
                return;
            }
            for (int i = 0; i < groupIds.size(); i++) {
                channelIds[i] = groupIds.get(i);
            }
            // The queries are posted to the UI thread with needDelay false, and window i gets the
            // i-th group id.
            if (!mBundle.isEmpty()) {
                final Date queryStart = startDate;
                final Date queryEnd = endDate;
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        for (int i = 0; i < groupIds.size(); i++) {
                            int channelId = groupIds.get(i);
                            int recordType = playbackTypes[i];
                            fetchDeviceRecord(i, channelId, queryStart, queryEnd, recordType, false);
                        }
                    }
                };
                mView.get().postOnUi(runnable);
            }
        }
    }

    /**
     * Fisheye-capable cloud windows, except cloud device type 12, return without a seek update;
     * other windows finish the seek if playback is allowed, or else reset the seek index to 0.
     */
    public void showPlayMenu() {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));
        Device selectedDevice = PlayHelper.getWindowDevice(windowInfo);
        boolean s = selectedDevice != null && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().getDeviceType() != 12 && checkFunctionDisabled(windowIndex, true);
        if (s) {
            return;
        }

        if (canPlayback) {
            mView.get().onSeekDone();
        } else {
            mView.get().setSeekIndex(0);
        }
    }

    @Override
    public void onSelectedChannels(List<Integer> channelIds) {
        loading = false;
        super.onSelectedChannels(channelIds);
    }

    /**
     * Portrait size is the screen width by a 16:9 height, doubled for the top-bottom dual-eye
     * layout; a 1080-pixel width gives 607 (1080 * 0.5625 = 607.5, truncated), or 1214 when
     * doubled. Landscape uses the full landscape width and screen height.
     */
    public Pair<Integer, Integer> getPreviewSize() {
        // window show size
        int width = DisplayUtil.getScreenWidth(mView.get().getContextInfo());
        int height = (int) (width * 0.5625f);
        if (getScreenMode() == PlayHelper.ScreenMode.port) {
            if (dualEyeMode == CellWindowMode.TopBottom) {
                height += height;
            }
        } else {
            width = DisplayUtil.getLandScreenWidth(mView.get().getContextInfo());
            height = DisplayUtil.getScreenHeight(mView.get().getContextInfo());
        }
        return new Pair<Integer, Integer>(width, height);
    }

    /**
     * Defaults used by getPlaybackInfo for windows without a "date_recordtype" extra;
     * setDateAndType fills them.
     */
    protected Date beginDate;
    protected Date endDate;
    protected PBRecordType recordType;

    /**
     * Stores a visible window's day and record type under "date_recordtype", then schedules a
     * replay of that day when needPlay is set. CURRENT_WINDOW stands for the current window, and a
     * null type reuses the presenter default.
     */
    public void updateDateAndType(int windowIndex, Date date, PBRecordType pbrecordType, boolean needPlay, boolean needDelay) {
        if (windowIndex == PlayConstants.CURRENT_WINDOW) {
            windowIndex = getCurrentWindow();
        }

        if (isWindowVisible(windowIndex)) {
            // Cloud windows are always forced to the "all" type (-1), and this also replaces the
            // presenter's default recordType.
            if (isCloudDeviceWindow(windowIndex)) {
                pbrecordType = recordType = new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1);
            } else if (pbrecordType == null) {
                pbrecordType = recordType;
            }

            PBExtandInfo extandInfo = new PBExtandInfo(date, pbrecordType);
            playManager.putCustomData(windowIndex, "date_recordtype", extandInfo);
        }

        // Runs even for hidden windows, but only posts anything when needPlay is true.
        scheduleDateUpdate(windowIndex, date, pbrecordType, needPlay, needDelay);
    }

    /**
     * Replays a range on the selected window, stopping any recording first; the window's channel
     * id string must parse as an integer or NumberFormatException is thrown.
     */
    public void playRecordRange(Date startDate, Date endDate, int recordtype) {
        if (isWindowVisible(playManager.getSelectedWindow())) {
            stopRecordingWindow(playManager.getSelectedWindow());
            String channelInfoStr = getWindowInfo(playManager.getSelectedWindow()).getChannelId();
            int channelId = Integer.valueOf(channelInfoStr);
            Bundle bundle = new Bundle();
            bundle.putSerializable("startTime", startDate);
            bundle.putSerializable("endTime", endDate);
            bundle.putInt("playbackType", recordtype);
            bundle.putInt("channelId", channelId);
            // channelType -1 targets the selected window, and playWay 0 keeps the dates given
            // here.
            dispatchPlaybackData(bundle, -1, 0);
        }
    }

    public void onRecordToggle(int index, boolean needCloud) {
    }

    public void setControlsEnabled(boolean enable) {
        mView.get().setSeekEnabled(enable);
    }

    @Override
    public void onWindowChanged(int index, int channelId) {
        loading = false;
        super.onWindowChanged(index, channelId);
    }

    /**
     * One reusable runnable that re-queries a window's record files and replays the whole day of
     * the stored date with the stored type. Its fields are overwritten by each scheduleDateUpdate
     * call before it is reposted.
     */
    class DateUpdateTask implements Runnable {

        int windowIndex;
        Date date;
        PBRecordType recordType;

        public void setDate(Date date) {
            this.date = date;
        }

        public void setRecordType(PBRecordType recordType) {
            this.recordType = recordType;
        }

        public void setWindowIndex(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        @Override
        public void run() {
            // Nothing happens when no date or type has been set.
            if (date == null || recordType == null) {
                return;
            }
            updateDispatcher(windowIndex);
            playRecordRange(TimeUtils.getBeginDate(date), TimeUtils.getEndDate(date), recordType.getRecordType());
        }
    }

    /**
     * A single shared instance lets scheduleDateUpdate cancel the pending run, so a burst of
     * changes replays only the last one.
     */
    DateUpdateTask dateUpdateTask = new DateUpdateTask();


    // 本次以秒为时间
    private long getSeekOffset(long seconds, CameraPlayInfo winCell) {
        // Returns the second to play as an offset from the first file's start, moved to the next
        // file's start inside a gap. Files 100-200 and 300-400 give: 50 -> 0, 150 -> 50, 250 ->
        // 200, 450 -> -1; a missing cell or empty list also gives -1.
        if (winCell == null) {
            return -1;
        }
        List<RecordFileInfoV1> recordFiles = winCell.getRecordFiles();
        if (recordFiles == null || recordFiles.size() == 0) {
            return -1;
        }
        long startTime = TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime);
        if (seconds < TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime)) {
            return 0;
        }

        if (seconds > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
            return -1;
        }

        for (int i = 0; i < recordFiles.size(); i++) {
            NET_RECORDFILE_INFO recordInfo = recordFiles.get(i);
            if (seconds >= TimeUtils.NetTimeToSecode(recordInfo.starttime) && seconds <= TimeUtils.NetTimeToSecode(recordInfo.endtime)) {
                return seconds - startTime;
            } else {
                if (i < recordFiles.size() - 1) {
                    NET_RECORDFILE_INFO nextRecordInfo = recordFiles.get(i + 1);
                    if (seconds > TimeUtils.NetTimeToSecode(recordInfo.endtime) && seconds < TimeUtils.NetTimeToSecode(nextRecordInfo.starttime)) {
                        return TimeUtils.NetTimeToSecode(nextRecordInfo.starttime) - startTime;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * When needPlay is set, posts the shared DateUpdateTask with 500 ms delay if needDelay, else
     * at once; without needPlay the call does nothing.
     */
    protected void scheduleDateUpdate(int windowId, Date date, PBRecordType pbType, boolean needPlayAction, boolean needDelayAction) {
        LogUtil.d("MessagePlayBackAndPreview", "childUpdateDateAction needPlay:" + needPlayAction + "--needDelay:" + needDelayAction);
        if (needPlayAction) {
            long delay = 0;
            if (needDelayAction) {
                delay = (500);
            }
            dateUpdateTask.setWindowIndex(windowId);
            dateUpdateTask.setDate(date);
            dateUpdateTask.setRecordType(pbType);
            // Dropping the earlier post first means a second call inside the delay replaces the
            // first instead of running twice.
            mainHandler.removeCallbacks(dateUpdateTask);
            mainHandler.postDelayed(dateUpdateTask, delay);
        }
    }

    /**
     * -1 as play time makes startWindowPlayback restart from the first record file.
     */
    public void resetCellProgress(int windowIndex) {
        CameraPlayInfo winCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (winCell != null)
            winCell.setPlayTime(-1);
    }

    // 刷新当前画面
    public void refreshWindow(int windowId) {
        // Re-queries the window's record files, dismisses any cache-cleaning dialog on the main
        // thread and asks the play manager to refresh the window.
        updateDispatcher(windowId);
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (DlCacheCleaner.loadingDialog != null) {
                    DlCacheCleaner.loadingDialog.dismiss();
                }
            }
        });
        if (getDeviceType2() == PlayHelper.PlayDeviceType.alarmbox_push || getDeviceType2() == PlayHelper.PlayDeviceType.common_push) {
            playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, windowId);
        } else {
            playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, windowId);
        }
    }

    /**
     * Resets the window, then hands a record query to the dispatcher, either immediately or posted
     * to the UI thread when needDelay is set. The page number carries the window index and the
     * reverse flag carries p2p.
     */
    protected void startRecordRequest(final int windowIndex, final Date startDate, final Date endDate, int channelId, final PBRecordType recordType, final boolean p2p, boolean needDelay) {
        resetWindowOnMainThread(windowIndex);
        if (needDelay) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    RecordQueryParams params = new RecordQueryParams();
                    params.setPageNo(windowIndex);
                    params.setChannel(channelId);
                    params.setStartTime(startDate);
                    params.setEndTime(endDate);
                    params.setRecordType(recordType);
                    params.setReverse(p2p);
                    dispatcher.startRecord(params);
                    // When the channel lacks permission, window 0 gets its ratio change and
                    // seek-bar disabling after the query starts.
                    if (deviceSN != null && !deviceSN.isEmpty()
                            && !DevicePermissions.getChannelPermission(deviceSN, "" + channelNum).isGranted()) {
                        postChannelUpdate(0);
                    }
                    PBExtandInfo extandInfo = getPlaybackInfo(windowIndex);
                    // needPlay false only records the window's day and type; true would post
                    // DateUpdateTask, which leads back here through playRecordRange and would
                    // repeat forever.
                    updateDateAndType(windowIndex, extandInfo.getDate(), extandInfo.getPbRecordType(), false, false);
                }
            };
            mView.get().postOnUi(runnable);
        } else {
            RecordQueryParams params = new RecordQueryParams();
            params.setPageNo(windowIndex);
            params.setChannel(channelId);
            params.setStartTime(startDate);
            params.setEndTime(endDate);
            params.setRecordType(recordType);
            params.setReverse(p2p);
            dispatcher.startRecord(params);
            if (deviceSN != null && !deviceSN.isEmpty()
                    && !DevicePermissions.getChannelPermission(deviceSN, "" + channelNum).isGranted()) {
                postChannelUpdate(0);
            }
            PBExtandInfo extandInfo = getPlaybackInfo(windowIndex);
            updateDateAndType(windowIndex, extandInfo.getDate(), extandInfo.getPbRecordType(), false, false);
        }
    }

    @Override
    protected void onWindowClosed(int windowId) {

    }

    /**
     * Picks the record type and transport for a channel, then starts the record request for the
     * window. Ids at or above 1000000 are cloud channels, whose device decides both values.
     */
    protected void fetchDeviceRecord(int windowIndex, int channelId, Date startDate, Date endDate, int mRecordType, boolean needDelay) {
        LogHelper.d("pbopt", "fetchDeviceRecord is enter winIndex:" + windowIndex + "--channelId:" + channelId, null);
        boolean p2p;
        if (channelId >= 1000000) {
            String deviceSN = ((PlayWindowModel) model).getChannelEntity(channelId - 1000000).getDeviceSN();
            DeviceEntity deviceEntity = ((PlayWindowModel) model).getDeviceBySn(deviceSN);
            // Cloud device type 5 and light-ability devices always query type -1, and the window's
            // slot is updated to match.
            if (deviceEntity.getDeviceType() == 5 || PlayHelper.hasLightDeviceAbility(deviceEntity)) {
                playbackTypes[windowIndex] = -1;
                mRecordType = -1;
            }
            // Cloud devices use p2p unless they are on platform two, while non-cloud devices
            // always do; non-cloud device type 1 also forces type -1.
            p2p = !PlayHelper.isDevPlatformTwo(deviceEntity);
        } else {
            int deviceType = DeviceManager.instance().getDeviceType(channelId);
            p2p = true;
            if (deviceType == 1) {
                mRecordType = -1;
            }
        }
        startRecordRequest(windowIndex, startDate, endDate, channelId, RecordHelper.createEventRecordType(context, mRecordType), p2p,
                needDelay);
    }

    public int getChannelId2() {
        return channelId;
    }


    public AppConstant.ViewType getViewType() {
        return viewType;
    }



    public Date getAlarmDay() {
        return alarmDay;
    }

    public int getDeviceTypeValue() {
        return deviceType;
    }

    public CellWindowMode getCellWindowMode() {
        return cellWindowMode;
    }

    /**
     * Returns the stored day and type of a window (CURRENT_WINDOW means the current one), falling
     * back to the presenter's beginDate and recordType when none are stored.
     */
    public PBExtandInfo getPlaybackInfo(int windowIndex) {
        if (windowIndex == PlayConstants.CURRENT_WINDOW) {
            windowIndex = getCurrentWindow();
        }
        PBExtandInfo extandInfo = (PBExtandInfo) playManager.getCustomData(windowIndex, "date_recordtype");
        if (extandInfo == null) {
            extandInfo = new PBExtandInfo(beginDate, recordType);
        }
        return extandInfo;
    }

    public CellWindowMode getDualEyeMode() {
        return dualEyeMode;
    }

    // 同步窗口播放时间
    public float updateCellTime(long seconds) {
        // Stores the absolute second as the cell's play time and its offset from the cell's date,
        // returning that offset, or -1 when the selected window has no "winCell".
        int windowIndex = playManager.getSelectedWindow();
        CameraPlayInfo winCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (winCell == null) {
            return -1;
        }
        // With a cell date of 1000 s since the epoch and seconds 1030, the offset is 30.
        float offset = seconds - winCell.getDate().getTime() / 1000;
        winCell.setOffset((long) offset);
        winCell.setPlayTime(seconds);
        return offset;
    }

    /**
     * Only in preview mode does selecting a window query the light status and reset the seek bar.
     */
    @Override
    public void onWindowSelected(int index) {
        super.onWindowSelected(index);
        WindowInfo info = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(index));
        LogUtil.d("MessagePlayBackAndPreview", "winSelectedAction is enter mCurrentViewType:" + viewType + "--windowInfo:" + info);
        if (info != null) {
            if (viewType == AppConstant.ViewType.preview)
            {
                LogUtil.d("MessagePlayBackAndPreview", "winSelectedAction getCameraParam:" + info.getPlayerWindowInfo().getCamera());
                queryLightStatus();
                mView.get().resetSeek();
            }
        }
    }

    /**
     * Builds the progress range from the start of the first record file to the end of the last
     * one, both in milliseconds, for a visible window with a "winCell"; otherwise returns null.
     */
    public MessagePlaybackProgress getProgress(int windowIndex) {
        if (!isWindowVisible(windowIndex)) {
            return null;
        }
        CameraPlayInfo winCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (winCell == null) {
            return null;
        }
        List<RecordFileInfoV1> recordFiles = winCell.getRecordFiles();

        long startTimeLong = 0;
        long endTimeLong = 0;
        if (recordFiles != null && !recordFiles.isEmpty()) {
            for (int i = 0; i < recordFiles.size(); i++) {
                NET_RECORDFILE_INFO recordInfo = recordFiles.get(i);
                if (i == 0) {
                    startTimeLong = TimeUtils.NetTimeToData(recordInfo.starttime).getTime();
                }
                if (i == recordFiles.size() - 1) {
                    endTimeLong = TimeUtils.NetTimeToData(recordInfo.endtime).getTime();
                }
            }
        }
        MessagePlaybackProgress messagePlaybackProgress = new MessagePlaybackProgress();
        messagePlaybackProgress.setStart(startTimeLong);
        messagePlaybackProgress.setEnd(endTimeLong);
        LogUtil.d("MessagePlayBackAndPreview", "getProgressText startTimeLong:" + startTimeLong + "--endTimeLong:" + endTimeLong);
        // The cell's date is moved to the first file's start, which updateCellTime and the time
        // bar use as their zero; with no files it becomes the epoch (0).
        CameraPlayInfo playInfo = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (playInfo != null) {
            playInfo.setDate(new Date(startTimeLong));
        }
        // The labels stay "00:00:00" unless both ends were found.
        messagePlaybackProgress.setStartTime("00:00:00");
        messagePlaybackProgress.setEndTime("00:00:00");
        if (startTimeLong > 0 && endTimeLong > 0) {
            messagePlaybackProgress.setStartTime(TimeUtils.long2String(startTimeLong, "HH:mm:ss"));
            messagePlaybackProgress.setEndTime(TimeUtils.long2String(endTimeLong, "HH:mm:ss"));
        }
        return messagePlaybackProgress;
    }

    /**
     * Index of the file chosen by the last findRecordAt; seekTo resets it to 0.
     */
    private int fileIndex;

    /**
     * Finds the file holding an absolute second and the offset into it, and records its index in
     * fileIndex. A second before the first file gives file 0 at offset 0, a second past the last
     * file's end gives null, and a second in a gap gives the next file.
     */
    protected RecordPosition findRecordAt(long seconds, CameraPlayInfo playInfo) {
        if (playInfo == null) {
            return null;
        }
        List<RecordFileInfoV1> recordFiles = playInfo.getRecordFiles();
        if (recordFiles == null || recordFiles.size() == 0) {
            return null;
        }
        long startTime = TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime);
        if (seconds < TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime)) {
            fileIndex = 0;
            return new RecordPosition(recordFiles.get(0), 0, fileIndex);
        }

        if (seconds > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
            return null;
        }

        for (int i = 0; i < recordFiles.size(); i++) {
            RecordFileInfoV1 recordInfo = recordFiles.get(i);
            if (seconds >= TimeUtils.NetTimeToSecode(recordInfo.starttime) && seconds <= TimeUtils.NetTimeToSecode(recordInfo.endtime)) {
                long offset = seconds - TimeUtils.NetTimeToSecode(recordInfo.starttime);
                fileIndex = i;
                return new RecordPosition(recordInfo, offset, i);
            } else {
                if (i < recordFiles.size() - 1) {
                    RecordFileInfoV1 nextRecordInfo = recordFiles.get(i + 1);
                    if (seconds > TimeUtils.NetTimeToSecode(recordInfo.endtime) && seconds < TimeUtils.NetTimeToSecode(nextRecordInfo.starttime)) {
                        // In a gap the offset is always 0, so playback begins at the next file's
                        // start; between files 100-200 and 300-400, second 250 gives index 1,
                        // offset 0.
                        long startTime2 = TimeUtils.NetTimeToSecode(nextRecordInfo.starttime);
                        long offset = TimeUtils.NetTimeToSecode(nextRecordInfo.starttime) - startTime2;
                        fileIndex = i + 1;
                        return new RecordPosition(nextRecordInfo, offset, i + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Packs the window's clip ranges, start and end dates and progress for the time bar; a visible
     * window is expected to have a "winCell".
     */
    public TimeBarData buildTimeBarData(int windowIndex) {
        if (!isWindowVisible(windowIndex)) {
            return null;
        }
        CameraPlayInfo playInfo = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        List<RecordFileInfoV1> files = playInfo.getRecordFiles();
        if (files != null) {
            int length = files.size();
        }
        ArrayList<TimeBarClipRect> clipRects = toTimeBarItems(playInfo.getRecordFiles(), playInfo.getDate());
        TimeBarData data = new TimeBarData();
        data.setWindowIndex(windowIndex);
        data.setClipRects(clipRects);
        data.setDate(playInfo.getDate());
        data.setEndDate(playInfo.getEndDate());
        data.setProgress(playInfo.getProgress());
        return data;
    }

    /**
     * Converts each file to start and end offsets in seconds from startDate; with a start at
     * 08:00:00, a file from 08:01:00 to 08:02:30 becomes (60, 150). A null list gives null.
     */
    private ArrayList<TimeBarClipRect> toTimeBarItems(List<RecordFileInfoV1> records, Date startDate) {
        if (records == null)
            return null;
        ArrayList<TimeBarClipRect> items = new ArrayList<TimeBarClipRect>();
        for (NET_RECORDFILE_INFO info : records) {
            long startOffet = (TimeUtils.NetTimeToData(info.starttime).getTime() - startDate.getTime()) / 1000;
            long endOffset = (TimeUtils.NetTimeToData(info.endtime).getTime() - startDate.getTime()) / 1000;
            items.add(new TimeBarClipRect(startOffet, endOffset));
        }
        return items;
    }

    /**
     * Stops frame-by-frame playback and clears the flag only when the "framePlay" extra exists and
     * is true.
     */
    private void clearFramePlay(int windowIndex) {
        if (playManager.getCustomData(windowIndex, "framePlay") == null) {
            return;
        }
        boolean framePlay = (boolean) playManager.getCustomData(windowIndex, "framePlay");
        if (framePlay) {
            playManager.playContinuousFrame(windowIndex);
            playManager.putCustomData(windowIndex, "framePlay", false);
        }
    }

    /**
     * Set by the view when the channel may not be played; the view then keeps its seek bar
     * inactive.
     */
    public boolean frozen;

    /**
     * The devices shown in the windows of the page, each once, in window order.
     */
    public List<Device> getControlInfo() {
        List<Device> devices = new ArrayList<>();
        for (int i = 0; i < getSplitNumber(); i++) {
            Device device = PlayHelper.getWindowDevice(getWindowInfo(i));
            if (device != null && !devices.contains(device)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * StreamTypes.ACTIVE while the selected window's stream plays, else 0.
     */
    public int getStreamType() {
        return isStreamPlayed(getCurrentWindow()) ? StreamTypes.ACTIVE : 0;
    }

    /**
     * Stops the periodic re-query of the day while the user drags the seek bar.
     */
    public void pauseProgressUpdate() {
        mainHandler.removeCallbacks(dateUpdateTask);
    }

    public void resetFishEye() {
        playManager.resetFishEye(getCurrentWindow());
    }

    /**
     * Stops the window's playback of the channel's records.
     */
    public void stopCell(int windowIndex, int channel) {
        stopWindowPlayback(windowIndex);
    }

    /**
     * Ends the talk of the selected player window.
     */
    public void stopTalk() {
        PlayManagerProxy playManagerProxy = getPlayManager();
        if (playManagerProxy != null) {
            playManagerProxy.stopTalk(getCurrentWindow());
        }
    }

    /**
     * A window's record query came back, so it is no longer loading.
     */
    public void onQueryRecordDone(int windowIndex) {
        loading = false;
    }

    /**
     * Puts the selected window back to the default (sync) play of its cells.
     */
    public void resetControlState() {
        syncPlayModes.remove(getCurrentWindow());
    }

    /**
     * Splits the screen for splitCount windows and selects selectedWindow (-1 for none).
     */
    public void setWindowSelection(int splitCount, int selectedWindow) {
        applySplitCount(splitCount);
        playManager.setSelectWindow(selectedWindow);
    }

    /**
     * Switches the siren of the window's device on or off.
     */
    public void setSirenSwitch(int windowIndex, boolean on) {
        if (streamManager != null) {
            streamManager.applyStreamSettings(windowIndex, false, 1, on);
        }
    }

    /**
     * The custom view of the window's cell subIndex kept under key, null when there is none.
     */
    public CustomBaseView getCustomView(int windowIndex, int subIndex, CustomViewType customViewType, String key) {
        return playManager.getCustomViewInSubWindow(windowIndex, subIndex, customViewType, key);
    }

    public boolean isWindowPlaying(int windowIndex) {
        return playManager.getPlayerStatus(windowIndex) == PlayHelper.PlayState.STATUS_PLAYING.ordinal();
    }

    /**
     * The cell layout the window shows now (Normal for a window without a camera).
     */
    public CellWindowMode getCurrentCellMode(int windowIndex) {
        PlayerWindowInfo info = playManager.getPlayerWindowInfo(windowIndex);
        return info == null ? CellWindowMode.Normal : info.getCellWindowMode();
    }

    public boolean hasWinCell(int windowIndex) {
        CameraPlayInfo playInfo = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        return playInfo != null;
    }

    /**
     * A "path" key plays a local unencrypted file in window 0. Otherwise the push flow reads the
     * bundle, repairs and parses the message, dispatches queries, and reports device and channel
     * parameters to the view.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("path")) {
            FileCameraParam cameraParam = new FileCameraParam();
            cameraParam.setFileType(1);
            cameraParam.setEncrypt(false);
            cameraParam.setFilePath(bundle.getString("path"));

            FileCamera fileCamera = new FileCamera(cameraParam);
            playManager.attachCamera(0, fileCamera);
            playManager.playSingle(0);
        } else {
            belongDeviceSN = bundle.getString("belongDeviceSN");
            belongChannelNum = bundle.getString("belongChannelNum");
            belongDeviceUid = bundle.getString("belongDeviceUid");
            startTime = (Date) bundle.getSerializable("startTime");
            endTime = (Date) bundle.getSerializable("endTime");
            alarmBoxPush = bundle.getBoolean("isAlarmBoxPushEvent", false);
            deviceType = bundle.getInt("deviceType", 0);
            linkChannelNums = bundle.getIntArray("linkChannelNums");
            pushMessage = bundle.getString("msg");
            // Order matters: the channel fix rewrites pushMessage, parsing needs linkChannelNums
            // already set and turns them into ids, and dispatch needs the parsed channel and
            // times.
            fixChannelIndex();
            LogUtil.d("MessagePlayBackAndPreview", "pushMsg:" + pushMessage);
            parsePushMessage(pushMessage);
            dispatchPlayRequest();
            // Cloud devices report child and device ids, preferring the owning device when
            // belongDeviceSN is set and a bundle "childId" otherwise; other devices report uid,
            // channel number and class.
            if (deviceId >= 1000000) {
                Bundle parameters = new Bundle();
                parameters.putSerializable("alarmTime", bundle.getSerializable("alarmTime"));
                if (TextUtils.isEmpty(belongDeviceSN)) {
                    if (bundle.containsKey("childId")) {
                        parameters.putString("childId", bundle.getString("childId"));
                    } else {
                        parameters.putString("childId", String.valueOf(channelNum));
                    }
                    parameters.putString("deviceId", deviceSN);
                } else {
                    parameters.putString("childId", belongChannelNum);
                    parameters.putString("deviceId", belongDeviceSN);
                }
                parameters.putString("childName", channelName);
                parameters.putInt("cloudDeviceType", cloudDeviceType);
                mView.get().onSeekResult(true, parameters);
            } else {
                Bundle parameters = new Bundle();
                parameters.putSerializable("alarmDay", alarmDay);
                if (TextUtils.isEmpty(belongDeviceUid)) {
                    parameters.putString("uid", uid);
                    parameters.putString("channelNum", String.valueOf(channelNum));
                } else {
                    parameters.putString("uid", belongDeviceUid);
                    parameters.putString("channelNum", belongChannelNum);
                }
                parameters.putString("channelClassify", channelClassify);
                mView.get().onSeekResult(false, parameters);
            }
        }
    }

    /**
     * True only for a window whose device has a cloud device with the "PlaybackByFilename"
     * ability.
     */
    protected boolean isDevicePlaybackByFilename(WindowInfo windowInfo) {
        Device selectedDevice = PlayHelper.getWindowDevice(windowInfo);
        if (selectedDevice != null && selectedDevice.getCloudDevice() != null && selectedDevice.getCloudDevice().hasAbility("PlaybackByFilename")) {
            return true;
        }
        return false;
    }

    public void onPlaybackStopped() {
    }

    @Override
    public void onWindowCreated(int windowId, int cameraCount, PlayWindow window) {
        super.onWindowCreated(windowId, cameraCount, window);
        // A new dispatcher is built on every window creation, so it always uses the managers
        // current at that point.
        dispatcher = new RecordDispatcher<>(mView, model, playManager, streamManager, this);
    }

    public boolean isSpecialDevice() {
        // True only for cloud device types 8 and 9 as set during parsing.
        return cloudDeviceType == 8 || cloudDeviceType == 9;
    }

    @Override
    public List<Group> getGroups() {
        return null;
    }

    /**
     * Handles drag-time seeking on the selected window, only while it is visible, playing, has a
     * played stream and has a "winCell". Only the multi-file RTSP/HTTP case acts: the new second
     * becomes both the start and the limit.
     */
    public void moveSeek(long seconds) {
        LogUtil.d("MessagePlayBackAndPreview", "moveSeekAction curSeconds:" + seconds);
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        if (!getPlayManagerProxy().isPlaying(windowIndex)) {
            return;
        }
        if (!getPlayManagerProxy().isStreamPlayed(windowIndex)) {
            return;
        }
        CameraPlayInfo winCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
        if (winCell == null) {
            return;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));

        if (windowInfo != null && !WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag")
                && (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile") || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile"))
                && (windowInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera || windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera)) {
            multiFileSeek = false;
            long offset = getSeekOffset(seconds, winCell);
            List<RecordFileInfoV1> recordFiles = winCell.getRecordFiles();
            // Past the last file's end the range is set directly; inside the list an offset of -1
            // aborts.
            if (seconds > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
                playByTime(windowIndex, seconds, seconds, null, true);
            } else {
                if (offset == -1) {
                    return;
                }
                playRange(seconds, seconds, null);
            }
        }

    }

    /**
     * Link numbers must be set before parsing, because parsePushMessage converts them to channel
     * ids, and dispatch must follow parsing.
     */
    public void setPushMessage(String pushMessage, int[] linkChannelNums2) {
        this.linkChannelNums = linkChannelNums2;
        this.pushMessage = pushMessage;
        parsePushMessage(pushMessage);
        dispatchPlayRequest();
    }

    /**
     * Stops the current window and reopens the push channel, showing "channel does not exist" on
     * the selected window when it cannot be found. Linked channels become a multi-channel
     * selection, and otherwise the parsed channel is opened in the selected window; both run after
     * PLAY_DELAY.
     */
    public void openPushChannel() {
        stopWindowPlayback(getCurrentWindow());
        Channel channel;
        if (deviceId >= 1000000) {
            DeviceEntity entityById = model.getDeviceEntityById(deviceId - 1000000);
            ChannelEntity channelBySnAndNum = model.getChannelBySnAndNum(entityById.getSN(), channelNum);
            if (channelBySnAndNum != null) {
                channel = channelBySnAndNum.toChannel();
            } else {
                channel = null;
            }
        } else {
            channel = model.getChannelByDidAndNum(deviceId, channelNum);
        }
        if (channel == null) {
            String noChann = mView.get().getContextInfo().getString(StringResourceIds.push_chn_not_exist);
            mView.get().showAlarm(playManager.getSelectedWindow(), 1001, noChann);
            return;
        }
        if (linkChannelNums != null && linkChannelNums.length >= 1) {
            final List<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < linkChannelNums.length; i++) {
                Channel chn;
                if (deviceId >= 1000000) {
                    model.getDeviceEntityById(deviceId - 1000000);
                    // Linked entries are channel ids by now, so cloud ids are reduced by 1000000
                    // before the lookup; ids that cannot be found are dropped.
                    ChannelEntity channelBySnAndNum = model.getChannelEntity(linkChannelNums[i] - 1000000);
                    if (channelBySnAndNum != null) {
                        chn = channelBySnAndNum.toChannel();
                    } else {
                        chn = null;
                    }
                } else {
                    chn = model.getChannelById(linkChannelNums[i]);
                }
                if (chn != null) {
                    list.add(chn.getId());
                }
            }
            mainHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onSelectedChannels(list);
                    if (playWay == -1 && deviceType == 1) {
                        queryPlaybackType();
                    }
                }
            }, PresenterDelays.PLAY_DELAY);

        } else {
            mainHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Opens the channel id resolved during parsing, then loads camera status and
                    // reselects the current window.
                    onWindowChanged(playManager.getSelectedWindow(), channelId);
                    fetchCameraStatus(channelId);
                    onWindowSelected(getCurrentWindow());
                    if (playWay == -1 && deviceType == 1) {
                        queryPlaybackType();
                    }
                }
            }, PresenterDelays.PLAY_DELAY);
        }
    }

    /**
     * -1 leaves the playback ability unknown, so queryPlaybackType asks the device; 2 means
     * playback is allowed.
     */
    int playWay = -1;

    /**
     * Reads the camera switch state from the database on an IO thread and delivers it on the main
     * thread.
     */
    private void fetchCameraStatus(int channelId) {
        Observable.just(channelId).map(new Func1<Integer, Boolean>() {

            @Override
            public Boolean call(Integer channelId) {
                return isCameraOn(channelId);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean onCameraStatus) {
                onCameraStatus(onCameraStatus);
            }
        });
    }

    /**
     * Looks up the cloud channel at id minus 1000000; true only when its camera status is "on" in
     * any case, false when the channel is missing.
     */
    private Boolean isCameraOn(Integer channelId) {
        ChannelDao channelDao = ChannelDao.getInstance(context, AppManager2.getAccountHelper().getUsername(3));
        ChannelEntity channelById = channelDao.getChannelEntityById(channelId - 1000000);
        boolean isOpen = false;
        if (channelById != null) {
            isOpen = channelById.getCameraStatus().equalsIgnoreCase("on");
        }
        return isOpen;
    }

    private static void onCameraStatus(Boolean onCameraStatus) {
    }

    /**
     * Toggles play/pause on the selected window, ignoring taps within 200 ms of the last one.
     * Playing or requesting windows stop recording and are reset, paused windows resume, and
     * stopped windows restart through setPageIndex; the view is then told the new state.
     */
    public void onPlayPauseClick() {
        if (UIUtils.isFastDoubleClick(200)) {
            return;
        }
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        boolean framePlay = false;
        if (playManager.getCustomData(windowIndex, "framePlay") != null) {
            framePlay = (boolean) playManager.getCustomData(windowIndex, "framePlay");
        }
        int state = playManager.getPlayerStatus(windowIndex);
        int showState = PlayHelper.PlayState.STATUS_STOPED.ordinal();
        // In frame-play mode the state shown is always playing, and the frame flag is left set.
        if (framePlay) {
            //不允许定帧播放的状态跳转到暂停状态
            showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(windowIndex);
            }
        } else {
            if (state == PlayHelper.PlayState.STATUS_PLAYING.ordinal() || state == PlayHelper.PlayState.STATUS_REQUESTING.ordinal()) {
                showState = PlayHelper.PlayState.STATUS_PAUSE.ordinal();
                if (playManager.isRecording(windowIndex)) {
                    stopRecordingWindow(windowIndex);
                }
                playManager.resetWindow(windowIndex);
                mView.get().onTalkStart();
                mView.get().clearChannels();
            } else if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                playManager.resumeWindow(windowIndex);
                showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            } else if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(windowIndex);
                showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            }
        }
        mView.get().setSeekWindow(windowIndex, showState);
    }

    /**
     * Same toggle as onPlayPauseClick, but it does nothing during a cruise and leaves frame-play
     * mode before restarting.
     */
    public void onPlayPause() {
        if (isStartCruise) {
            return;
        }
        if (UIUtils.isFastDoubleClick(200)) {
            return;
        }
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        boolean framePlay = false;
        if (playManager.getCustomData(windowIndex, "framePlay") != null) {
            framePlay = (boolean) playManager.getCustomData(windowIndex, "framePlay");
        }
        int state = playManager.getPlayerStatus(windowIndex);
        int showState = PlayHelper.PlayState.STATUS_STOPED.ordinal();
        if (framePlay) {
            clearFramePlay(windowIndex);
            showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            // 如果本来就是停止状态，就重置为播放中
            if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(windowIndex);
            }
        } else {
            if (state == PlayHelper.PlayState.STATUS_PLAYING.ordinal() || state == PlayHelper.PlayState.STATUS_REQUESTING.ordinal()) {
                showState = PlayHelper.PlayState.STATUS_PAUSE.ordinal();
                if (playManager.isRecording(windowIndex)) {
                    stopRecordingWindow(windowIndex);
                }
                playManager.resetWindow(windowIndex);
                mView.get().onTalkStart();
                mView.get().clearChannels();
            } else if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                playManager.resumeWindow(windowIndex);
                showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            } else if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(windowIndex);
                showState = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            }
        }
        mView.get().setSeekWindow(windowIndex, showState);

    }

    @Override
    public void onScreenModeChanged(PlayHelper.ScreenMode screenMode) {
        super.onScreenModeChanged(screenMode);
    }

    /**
     * Sets canPlayback from playWay when it is known; otherwise asks the model about the selected
     * window and channel, and updates canPlayback asynchronously in the handler.
     */
    public void queryPlaybackType() {
        if (playWay != -1) {
            if (playWay == 2) {
                canPlayback = true;
            } else {
                canPlayback = false;
            }
            return;
        }
        int surfaceId = playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(surfaceId));
        if (windowInfo == null) {
            return;
        }

        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // Only a success message carrying 9001 allows playback; any other result or
                // failure clears it.
                if (msg.what == 1) {
                    int result = (int) msg.obj;
                    if (result == 9001) {
                        canPlayback = true;
                    } else {
                        canPlayback = false;
                    }
                } else {
                    canPlayback = false;
                }

            }
        };
        model.pauseWindow(windowInfo, handler, channelNum);
    }

    /**
     * Starts or resumes one window. With a "winCell", a paused window just resumes; otherwise the
     * camera is prepared from the stored files, bound and started. Without one, the stored record
     * request is sent again with delay.
     */
    public void startWindowPlayback(int windowIndex) {
        int state = playManager.getPlayerStatus(windowIndex);
        if (hasWinCell(windowIndex)) {
            if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                playManager.resumeWindow(windowIndex);
                return;
            }
            PlayerWindowInfo windowInfo = playManager.getPlayerWindowInfo(windowIndex);
            WindowInfo window = PlayHelper.toWindowInfo(windowInfo);
            if (windowInfo != null) {
                Camera childCamera = windowInfo.getCamera();
                if (childCamera != null && (childCamera instanceof DirectPBCamera || childCamera instanceof RTSPPBCamera || childCamera instanceof HttpPBCamera)) {
                    CameraPlayInfo windowCell = (CameraPlayInfo) playManager.getCustomData(windowIndex, "winCell");
                    if (childCamera instanceof DirectPBCamera) {
                        // Direct cameras get their file list rebuilt from the cell's files with
                        // begin and end times in whole seconds; when the camera's list is null
                        // nothing is added.
                        DirectPBCameraParam param = ((DirectPBCamera) childCamera).getCameraParam();
                        List<RecordFileInfoV1> recordFiles = windowCell.getRecordFiles();
                        if (recordFiles != null) {
                            if (param.recordFileList != null) {
                                param.recordFileList.clear();
                            }
                            for (RecordFileInfoV1 file : recordFiles) {
                                RecordFileInfo recordFileInfo = new RecordFileInfo();
                                recordFileInfo.ch = file.ch;
                                recordFileInfo.size = file.size;
                                recordFileInfo.driveNo = file.driveno;
                                recordFileInfo.startCluster = file.startcluster;
                                recordFileInfo.recordFileType = file.nRecordFileType;
                                recordFileInfo.importantReCId = file.bImportantRecID;
                                recordFileInfo.hint = file.bHint;
                                recordFileInfo.recType = file.bRecType;
                                recordFileInfo.fileName = new String(file.filename);
                                recordFileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(file.starttime);
                                recordFileInfo.endTime = (int) TimeUtils.NetTimeToSecode(file.endtime);
                                if (param.recordFileList != null) {
                                    param.addRecordFile(recordFileInfo);
                                }
                            }
                        }
                        LogUtil.d("pbopt", "windoWinCell.getTime:" + windowCell.getPlayTime() + "--StartTime:" + param.getStartTime());
                    }
                    if (childCamera instanceof RTSPPBCamera || childCamera instanceof HttpPBCamera) {
                        // A play time of -1 left by resetCellProgress falls before the first file,
                        // so findRecordAt returns file 0 and its start becomes the begin time.
                        long securCount = windowCell.getPlayTime();
                        RecordPosition position = findRecordAt(securCount, windowCell);
                        if (position != null) {
                            NET_RECORDFILE_INFO record = position.getRecordFile();
                            if (securCount == -1) {
                                setNeedBeginTime2(window, windowIndex, TimeUtils.NetTimeToSecode(record.starttime));
                            }
                            previewDispatcher.seekRecordFile(windowIndex, window, 0, position.getRecordFile(), false, position.getOffset());
                        }
                    }
                }
                // The expand attribute is applied before binding so the camera starts with it.
                if (window.getExpandAttribute() != null) {
                    playManager.addExtandAttribute(window.getExpandAttribute());
                }
                playManager.attachCamera(windowIndex, childCamera);
                playManager.playSingle(windowIndex);
            }
        } else {
            RecordRequestCell requestCell = (RecordRequestCell) playManager.getCustomData(windowIndex, "recordRequestCell");
            if (requestCell != null) {
                startRecordRequest(windowIndex, requestCell.getStartTime(), requestCell.getEndTime(), requestCell.getChannel(), requestCell.getRecordType(), requestCell.isReverse(),
                        true);
            }
        }
    }

    /**
     * Asks the model for the current window's light state and shows it with its countdown. Status
     * info uses the search light when the camera has the "SearchLight" ability and the white light
     * otherwise; a siren reply uses its white-light field.
     */
    public void queryLightStatus() {
        int curIndex = getCurrentWindow();
        final WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(curIndex));

        DHBaseHandler myHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    //获取信息
                    Object obj = msg.obj;
                    String lightStatus = "";
                    boolean isOn = false;
                    if (obj instanceof SoundCameraStatusInfo) {
                        SoundCameraStatusInfo statusInfo = (SoundCameraStatusInfo) obj;
                        if (statusInfo == null) {
                            return;
                        } else {
                            isOn = PlayHelper.hasCameraAbility(PlaybackPresenter.this.context, windowInfo.getPlayerWindowInfo().getCamera(), "SearchLight") ? statusInfo.isSearchLightOn() : statusInfo.isWhiteLightOn();
                            mView.get().setSeekLabel(lightStatus, isOn);
                            long systime = System.currentTimeMillis();
                            long clientLocalTime = statusInfo.getClientLocalTime();
                            long countDownTime = statusInfo.getCountDownTime();
                            mView.get().setSeekMode(statusInfo.getCountDownTime());
                        }


                    } else if (obj instanceof ChannelSirenQueryResp) {
                        ChannelSirenQueryResp statusInfo = (ChannelSirenQueryResp) obj;
                        if (statusInfo == null || statusInfo.getData() == null) {
                            return;
                        }
                        // Comparing from the literal keeps a null white-light value as off.
                        isOn = "on".equals(statusInfo.getData().getWhiteLight());
                        mView.get().setSeekLabel(lightStatus, isOn);
                        mView.get().setSeekMode(statusInfo.getData().getTime());
                    }

                }
            }
        };
        model.playByFileName(windowInfo, TimeUtils.changeTimeFormat("%04d%02d%02dT%02d%02d%02d"), myHandler);

    }

    public void updateDispatcher(int windowIndex) {
        dispatcher.queryRecordFiles(windowIndex);
    }

    /**
     * Starts every window on the current page; page 1 with 4 windows per page covers positions 4
     * to 7.
     */
    public void playAllCells() {
        int position = playManager.getCurrentPage();
        int windowCount = playManager.getPageCellNumber();
        int last = (position + 1) * windowCount;
        for (int i = position * windowCount; i < last; i++) {
            startWindowPlayback(playManager.getWindowIndexByPosition(i));
        }
    }

    @Override
    public void uninit() {
        super.uninit();
    }

    /**
     * Shows a wait dialog and sends the request for pos on the selected window through
     * model.startRecord; the reply hides the dialog and shows success for a success message,
     * otherwise failure.
     */
    @Override
    public void openDoor(int pos) {
        final int windowIndex = playManager.getSelectedWindow();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler myHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.open_door_success, 20000);
                } else {
                    mView.get().showToastInfo(StringResourceIds.open_door_failed, 0);
                }
            }
        };
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));
        model.startRecord(windowInfo, pos, myHandler, channelNum, null);
    }


    @Override
    protected void onWindowStopped(int windowId) {
        super.onWindowStopped(windowId);
        if (loading) {
            loading = false;
        }
    }

    public void onSeekValue(Long seekValue) {
        moveSeek(seekValue);
    }

    /**
     * Plays the selected window from an absolute second. A stopped window is restarted first, and
     * loses audio if it owns it, before the start time is set; a paused window resumes after it.
     */
    public void playFromTime(long curSeconds) {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        int state = playManager.getPlayerStatus(windowIndex);
        if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            setPageIndex(windowIndex);
            // 若要做播放，必须要取消声音
            if (audioOpenIndex == windowIndex) {
                playManager.closeAudio(windowIndex);
            }
        }
        seekTo(windowIndex, curSeconds);
        if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumeWindow(windowIndex);
        }
        mView.get().setSeekWindow(windowIndex, PlayHelper.PlayState.STATUS_PLAYING.ordinal());

    }

    /**
     * Like playFromTime, but sets the range start, an end limit (-1 for none) and an optional
     * record id list through setRecordTimes.
     */
    public void playRange(long curSeconds, long maxRecordFileTime, String recordIdList) {
        int windowIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(windowIndex)) {
            return;
        }
        int state = playManager.getPlayerStatus(windowIndex);
        if (state == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            setPageIndex(windowIndex);
            // 若要做播放，必须要取消声音
            if (audioOpenIndex == windowIndex) {
                playManager.closeAudio(windowIndex);
            }
        }
        playByTime(windowIndex, curSeconds, maxRecordFileTime, recordIdList, true);
        if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumeWindow(windowIndex);
        }
        mView.get().setSeekWindow(windowIndex, PlayHelper.PlayState.STATUS_PLAYING.ordinal());

    }

    @Override
    public void onCameraChanged(final int windowIndex, Camera camera) {
        super.onCameraChanged(windowIndex, camera);
        if (windowIndex != playManager.getSelectedWindow()) {
            return;
        }
        if (mView.get() == null || !mView.get().isViewActive()) {
            return;
        }
        mView.get().onCameraReady(windowIndex, camera);
        if (camera.getChildCamera() == null) {
            return;
        }
        if (!(mView.get().getContextInfo() instanceof Activity)) {
            return;
        }
        CellWindowMode mode = getScreenMode() == PlayHelper.ScreenMode.land ? cellWindowMode : CellWindowMode.TopBottom;
        if (mode == null) {
            return;
        }
        final CellWindowMode cellMode = mode;
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                onCellModeChanged(windowIndex, cellMode, false, null);
            }
        });
    }

    /**
     * Defaults to playback; onWindowSelected only queries light status in preview mode.
     */
    AppConstant.ViewType viewType = AppConstant.ViewType.playback;

    public void setViewType(AppConstant.ViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    protected void onWindowReset(int windowIndex) {
    }

    /**
     * Sets the presenter-wide defaults to the bounds of the given day and the given type.
     */
    protected void setDateAndType(Date date, PBRecordType recordType) {
        this.beginDate = TimeUtils.getBeginDate(date);
        this.endDate = TimeUtils.getEndDate(date);
        this.recordType = recordType;
    }
}
