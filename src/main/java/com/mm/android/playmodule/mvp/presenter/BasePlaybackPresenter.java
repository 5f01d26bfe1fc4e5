/*
 * Drives recorded-video playback for a multi-window player. It turns date, channel and record-type
 * choices into RecordQueryParams, passes them to a RecordDispatcher, and then to the subclass's
 * startPlaybackOnWindow. It also handles seeking, speed changes, pause and resume, and
 * single-frame stepping for the selected window. Per-window state lives in the play manager's
 * custom data under string keys ("framePlay", "recordRequestCell", the current cellKey and sort
 * keys), while date ranges and record types are kept in maps keyed first by cellKey and then by
 * window index. bindWindow must run before any query is applied, because it creates the
 * dispatcher.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.play.view.PlaybackView;
import app.play.view.TalkPresenter;

import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.dipatcher.RecordDispatcher;
import com.mm.android.playmodule.helper.LargeRecordManager;
import com.mm.android.playmodule.helper.PlayConfig;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playphone.playback.RecordHelper;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.views.dialog.SpeedPickerDialog;

import app.playback.RecordQueryParams;

import playinfo.CameraPlayInfo;
import playinfo.RecordPosition;
import playinfo.RecordRequestCell;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.ralrevel.add_device.StringResourceIds;

import permission.DevicePermissions;

import logging.AppLogger;

/**
 * Subclasses decide how a prepared window actually starts playing and how a seek inside an already
 * loaded cell is served; this class resolves parameters and state before calling them.
 */
public abstract class BasePlaybackPresenter<T extends PlaybackView, M extends PlaybackModel2> extends AbstractPlayPresenter<T, M>
        implements TalkPresenter {
    /**
     * Two-level map: the outer key is the cellKey active when the entry was written, and the inner
     * key is the window index. Switching cellKey therefore exposes a separate, initially empty,
     * set of ranges.
     */
    protected final Map<String, Map<Integer, Pair<Date, Date>>> cellDateRanges = new HashMap();
    /**
     * Same layout as cellDateRanges but for record types; getCellRecordType falls back to
     * PBRecordType.ALL when a window has no entry.
     */
    protected final Map<String, Map<Integer, PBRecordType>> cellRecordTypes = new HashMap();
    /**
     * Window index to channel id, filled by setPlayerState. Entries are overwritten but never
     * removed here, so ids from earlier layouts remain until replaced.
     */
    protected final Map<Integer, Integer> windowChannelIds = new HashMap();
    /**
     * Created in bindWindow; applyRequest dereferences it, so a window must be bound before any
     * request is applied.
     */
    RecordDispatcher dispatcher;
    /**
     * Start and end of the selected day, always set together by setDate or setDateAndRecordType;
     * beginDate is the fallback date in getExtendInfo.
     */
    protected Date beginDate;
    protected Date endDate;
    /**
     * Fallback record type for applyPlaybackRequest and getExtendInfo; replaced by an "all" type
     * when a visible window belongs to a cloud device per isCloudDeviceWindow.
     */
    protected PBRecordType currentRecordType;
    /**
     * Created lazily by getLargeRecordManager; cancelLargeRecordQuery and uninit both tolerate it
     * never having been created.
     */
    private LargeRecordManager largeRecordManager;
    /**
     * Index of the last record file matched by findRecordPosition; set to 0 when the time lies
     * outside the file list.
     */
    private int currentRecordIndex;
    /**
     * Selects the custom-data slot holding each window's CameraPlayInfo and the inner maps of
     * cellDateRanges and cellRecordTypes. It is changed by setCellKey, and queryOrPlayRecord
     * treats the value "eventWinCell" specially.
     */
    private String cellKey = "winCell";

    /**
     * Starts in playback mode with today's date and an "all" record type built from pb_record_all
     * with code -1; context must already be set by the super constructor, because it is read here.
     */
    public BasePlaybackPresenter(T view) {
        super(view);
        setPlayMode(PlayHelper.PlayMode.playback);
        setDateAndRecordType(new Date(), new PBRecordType(context.getString(StringResourceIds.pb_record_all), -1));
    }

    /**
     * Leaves single-frame stepping. The "framePlay" flag is absent for windows that never entered
     * frame mode; only a stored true triggers playContinuousFrame, after which the flag is reset
     * so repeated calls do nothing.
     */
    private void exitFramePlay(int winIndex) {
        if (playManager.getCustomData(winIndex, "framePlay") == null) {
            return;
        }
        if (((Boolean) playManager.getCustomData(winIndex, "framePlay")).booleanValue()) {
            playManager.playContinuousFrame(winIndex);
            playManager.putCustomData(winIndex, "framePlay", Boolean.valueOf(false));
        }
    }

    /**
     * Rebuilds a query from the RecordRequestCell stored under "recordRequestCell" for the window
     * (channel, time range, type and direction) and re-issues it as playback-only, so
     * requestRecordData posts it to the UI thread. A cell must be stored for the window. Unlike
     * queryOrPlayRecord, the event type is not copied.
     */
    @Override
    protected void stopDirectRecording(int winIndex) {
        final RecordRequestCell cell = (RecordRequestCell) playManager.getCustomData(winIndex, "recordRequestCell");
        final RecordQueryParams params = new RecordQueryParams();
        params.setPageNo(winIndex);
        params.setChannel(cell.getChannel());
        params.setStartTime(cell.getStartTime());
        params.setEndTime(cell.getEndTime());
        params.setRecordType(cell.getRecordType());
        params.setReverse(cell.isReverse());
        params.setPlaybackOnly(true);
        requestRecordData(params);
    }

    /**
     * Stops pending tasks only if a manager already exists; none is created here.
     */
    public void cancelLargeRecordQuery() {
        if (null != largeRecordManager)
            largeRecordManager.stopAllTasks();
    }

    /**
     * 开始播放录像
     */
    public void applyPlaybackRequest(RecordQueryParams params, boolean needConnect, boolean needOpenAudioLoop) {
        // The query's page number is used as the target window index throughout.
        int winIndex = params.getPageNo();
        PBRecordType type = params.getRecordType();
        resetWindowOnMainThread(winIndex);
        // The PlayConstants.CURRENT_WINDOW sentinel is replaced by the current window, but only
        // when a play manager exists.
        int allWindow = PlayConstants.CURRENT_WINDOW;
        if (winIndex == allWindow) {
            if (null != playManager) {
                winIndex = this.getCurrentWindow();
            }
        }
        // Type resolution happens only for visible windows. A null type falls back to
        // currentRecordType, and a cloud-device window is always forced to "all" (code -1), which
        // also becomes the new currentRecordType. For hidden windows the given type, possibly
        // null, passes through unchanged.
        if (isWindowVisible(winIndex)) {
            if (type == null) {
                type = this.currentRecordType;
            }
            if (this.isCloudDeviceWindow(winIndex)) {
                type = new PBRecordType(this.context.getString(StringResourceIds.pb_record_all), -1);
                this.currentRecordType = type;
            }
        }
        // Overwrites the entry under the query's sort key, so getExtendInfo with the same key
        // reads back this start time and type.
        if (null != playManager) {
            final PBExtandInfo pbExtandInfo = new PBExtandInfo(params.getStartTime(), type);
            playManager.putCustomData(winIndex, params.getSortKey(), pbExtandInfo);
        }
        startPlaybackOnWindow(winIndex, params.getStartTime(), type, needConnect, needOpenAudioLoop);
    }

    /**
     * Plays a time range on the selected window by going through setPlayerState with type -1, the
     * single-window query branch. Any local recording on that window is stopped first. The
     * window's channel id string must parse as an integer; for example, "1000005" becomes
     * channelId 1000005 in the bundle.
     */
    public void startPlaybackRange(Date startTime, Date endTime, PBRecordType type) {
        final int currentWindow = playManager.getSelectedWindow();
        if (isWindowVisible(currentWindow)) {
            stopRecordingWindow(currentWindow);
            final WindowInfo windowInfo = getWindowInfo(currentWindow);
            final int channelId = Integer.valueOf(windowInfo.getChannelId());
            final Bundle bundle = new Bundle();
            bundle.putSerializable("startTime", startTime);
            bundle.putSerializable("endTime", endTime);
            bundle.putSerializable("pbRecordType", type);
            bundle.putInt("channelId", channelId);
            // Type -1 selects the single-window branch, and playWay 0 keeps the bundle's own times
            // instead of the stored playback date.
            setPlayerState(bundle, -1, 0);
        }
    }

    /**
     * Starts playback on the window at the given date with the given type; the two booleans are
     * needConnect and needOpenAudioLoop as passed by applyPlaybackRequest.
     */
    protected abstract void startPlaybackOnWindow(int paramInt, Date paramDate, PBRecordType paramPBRecordType, boolean paramBoolean1, boolean paramBoolean2);

    /**
     * Pushes a start position into the window's camera and its child camera before the next play.
     * Devices with PlaybackByTime get an offset (ignored when negative), and only HTTP or RTSP
     * cameras are touched. Otherwise the absolute begin time (ignored when not positive) is
     * written, DirectPBCamera included. Both values are cast to int.
     */
    public void setCameraTimeParams(int winIndex, long time, long offsetTime) {
        WindowInfo windowInfo = this.getWindowInfo(winIndex);
        // Does nothing unless the window, its player info and its camera all exist.
        if (null != windowInfo && null != windowInfo.getPlayerWindowInfo() && null != windowInfo.getPlayerWindowInfo().getCamera()) {
            Camera icamera = windowInfo.getPlayerWindowInfo().getCamera();
            if (this.hasPlaybackByTime(windowInfo)) {
                if (offsetTime < 0L) {
                    return;
                }

                if (icamera instanceof HttpPBCamera) {
                    HttpPBCameraParam param = ((HttpPBCamera) icamera).getCameraParam();
                    param.setOffsetTime((int) offsetTime);
                    // The child camera receives the same value only when it has the same camera
                    // class as its parent.
                    if (null != icamera.getChildCamera() && icamera.getChildCamera() instanceof HttpPBCamera) {
                        ((HttpPBCamera) icamera.getChildCamera()).getCameraParam().setOffsetTime((int) offsetTime);
                    }
                } else if (icamera instanceof RTSPPBCamera) {
                    RTSPPBCameraParam param = ((RTSPPBCamera) icamera).getCameraParam();
                    param.setOffsetTime((int) offsetTime);
                    if (null != icamera.getChildCamera() && icamera.getChildCamera() instanceof RTSPPBCamera) {
                        ((RTSPPBCamera) icamera.getChildCamera()).getCameraParam().setOffsetTime((int) offsetTime);
                    }
                }
            } else {
                if (time <= 0L) {
                    return;
                }

                if (icamera instanceof HttpPBCamera) {
                    HttpPBCameraParam param = ((HttpPBCamera) icamera).getCameraParam();
                    param.setNeedBeginTime((int) time);
                    if (null != icamera.getChildCamera() && icamera.getChildCamera() instanceof HttpPBCamera) {
                        ((HttpPBCamera) icamera.getChildCamera()).getCameraParam().setNeedBeginTime((int) time);
                    }
                } else if (icamera instanceof RTSPPBCamera) {
                    RTSPPBCameraParam param = ((RTSPPBCamera) icamera).getCameraParam();
                    param.setNeedBeginTime((int) time);
                    if (null != icamera.getChildCamera() && icamera.getChildCamera() instanceof RTSPPBCamera) {
                        ((RTSPPBCamera) icamera.getChildCamera()).getCameraParam().setNeedBeginTime((int) time);
                    }
                } else if (icamera instanceof DirectPBCamera) {
                    DirectPBCameraParam param = ((DirectPBCamera) icamera).getCameraParam();
                    param.setNeedBeginTime((int) time);
                    if (null != icamera.getChildCamera() && icamera.getChildCamera() instanceof DirectPBCamera) {
                        ((DirectPBCamera) icamera.getChildCamera()).getCameraParam().setNeedBeginTime((int) time);
                    }
                }
            }

            // Reapplies the cell window mode and hands the modified camera back so the play
            // manager uses the new parameters.
            icamera.setCellWindowMode(windowInfo.getPlayerWindowInfo().getCellWindowMode());
            playManager.updateCameraInfo(winIndex, icamera);
        }
    }

    /**
     * Takes playback parameters from a Bundle. Times come from "startTime" and "endTime", or with
     * playWay 1 from the whole day of the current window's stored playback date. If still missing,
     * they are rebuilt from separate date and start/end time ints, each defaulting to 0. Type -1
     * queries the selected window for "channelId"; type 1 resets all windows and queries each
     * channel in "gIds", one per window index. Any other type only computes times.
     */
    @Override
    public void setPlayerState(Bundle bundle, int type, int playWay) {
        Date startTime = (Date) bundle.getSerializable("startTime");
        Date endTime = (Date) bundle.getSerializable("endTime");
        if (playWay == 1) {
            // With playWay 1 the stored window info overrides the bundle times, and its record
            // type code is written back into the bundle as "playbackType".
            final PBExtandInfo playbackInfo = getPlaybackInfo(getCurrentWindow());
            startTime = TimeUtils.getBeginDate(playbackInfo.getDate());
            endTime = TimeUtils.getEndDate(playbackInfo.getDate());
            bundle.putInt("playbackType", playbackInfo.getPbRecordType().getRecordType());
        }
        LogUtil.d("pbopt", "dispatchPlaybackData type:" + type + "--playWay:" + playWay + "--startTimeStr:" + startTime);
        if (null == startTime) {
            int startyear = bundle.getInt("year", 0);
            int startmonth = bundle.getInt("month", 0);
            int startday = bundle.getInt("day", 0);
            int starthour = bundle.getInt("startHour", 0);
            int startminute = bundle.getInt("startMinute", 0);
            int startsecond = bundle.getInt("startSecond", 0);
            int endhour = bundle.getInt("endHour", 0);
            int endminute = bundle.getInt("endMinute", 0);
            int endsecond = bundle.getInt("endSecond", 0);

            // Both NET_TIME values share one year, month and day, so the range stays within a
            // single date; startHour 8 and endHour 10 give 08:00:00 to 10:00:00 of that day.
            NET_TIME time_start = TimeUtils.toNetTime(startyear, startmonth, startday, starthour, startminute, startsecond);
            NET_TIME time_end = TimeUtils.toNetTime(startyear, startmonth, startday, endhour, endminute, endsecond);

            startTime = TimeUtils.NetTimeToData(time_start);
            endTime = TimeUtils.NetTimeToData(time_end);
        }

        LogUtil.d("pbopt", "--startTimeStr:" + startTime);

        Object typeObj = bundle.getSerializable("pbRecordType");
        // A missing or wrongly typed "pbRecordType" becomes PBRecordType.ALL; only the
        // single-window branch uses it, while the multi-window branch reads per-cell types.
        PBRecordType pbRecordType = typeObj instanceof PBRecordType ? (PBRecordType) typeObj : PBRecordType.ALL;
        if (type == -1) {
            final int winIndex = this.playManager.getSelectedWindow();
            // Channel id -1 is used when the bundle has no "channelId"; the mapping is recorded
            // before the query is issued.
            final int gId = bundle.getInt("channelId", -1);

            windowChannelIds.put(winIndex, gId);
            final RecordQueryParams params = new RecordQueryParams();
            params.setPageNo(winIndex);
            params.setChannel(gId);
            params.setStartTime(startTime);
            params.setEndTime(endTime);
            params.setRecordType(pbRecordType);
            params.setPlaybackOnly(true);
            fetchDeviceRecord(params);

        } else if (type == 1) {
            LogHelper.d("pbopt", "BasePlaybackPresenter.dispatchPlaybackData, playback parameter redy, query record list begin...", null);

            // Every window is reset before the new per-window queries are queued.
            resetAllWindows();

            final List<Integer> gIds = bundle.getIntegerArrayList("gIds");
            if (null != gIds) {
                // List position equals window index: gIds[0] goes to window 0, gIds[1] to window
                // 1, and so on.
                for (int idex = 0; idex < gIds.size(); idex++) {
                    windowChannelIds.put(idex, gIds.get(idex));
                }

                // Each window's query is posted to the UI thread separately, with the loop values
                // copied into finals for the anonymous Runnable. The record type is read when the
                // runnable runs, under the cellKey current at that moment. playbackOnly false
                // makes requestRecordData apply the query directly inside that runnable.
                if (!bundle.isEmpty()) {
                    for (int ix = 0; ix < gIds.size(); ++ix) {
                        final int index = ix;
                        final Date start = startTime;
                        final Date end = endTime;
                        Runnable runnable3 = new Runnable() {
                            @Override
                            public void run() {
                                int channelId = gIds.get(index);
                                PBRecordType newRecordType = BasePlaybackPresenter.this.getCellRecordType(index);
                                RecordQueryParams params = new RecordQueryParams();
                                params.setPageNo(index);
                                params.setChannel(channelId);
                                params.setStartTime(start);
                                params.setEndTime(end);
                                params.setRecordType(newRecordType);
                                params.setPlaybackOnly(false);
                                BasePlaybackPresenter.this.fetchDeviceRecord(params);
                            }
                        };
                        mView.get().postOnUi(runnable3);
                    }
                }
            }
        }
    }

    /**
     * Marks the window's cell as having no play position (-1); does nothing when no cell exists
     * under the current cellKey.
     */
    public void resetCellPosition(int winIndex) {
        final CameraPlayInfo cell = (CameraPlayInfo) playManager.getCustomData(winIndex, this.cellKey);
        if (null != cell) {
            cell.setPlayPosition(-1);
        }
    }

    /**
     * Builds an event record type for the window via RecordHelper; nothing in this class calls it.
     */
    protected PBRecordType getRecordTypeForWindow(final int winIndex) {
        return RecordHelper.createEventRecordType(context, winIndex);
    }

    /**
     * Playback-only requests are deferred onto the UI thread through the view; the others run on
     * the calling thread. Both paths end in applyRequest.
     */
    protected void requestRecordData(final RecordQueryParams params) {
        if (params.isPlaybackOnly()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    BasePlaybackPresenter.runApplyRequest(BasePlaybackPresenter.this, params);
                }
            };
            this.mView.get().postOnUi(runnable);
        } else {
            this.applyRequest(params);
        }
    }

    /**
     * Static bridge that lets the anonymous Runnable reach the private applyRequest.
     */
    static void runApplyRequest(BasePlaybackPresenter presenter, RecordQueryParams params) {
        presenter.applyRequest(params);
    }

    /**
     * Starts the dispatcher's record query, updates the PBExtandInfo under the request's sort key,
     * then starts playback without connecting or opening the audio loop. For a visible window with
     * no stored entry, getExtendInfo returns an unstored fallback, so the two setters have no
     * lasting effect; applyPlaybackRequest then stores the real entry.
     */
    private void applyRequest(RecordQueryParams params) {
        this.dispatcher.startRecord(params);
        final PBExtandInfo info = this.getExtendInfo(params.getPageNo(), params.getSortKey());
        info.setDate(params.getStartTime());
        info.setPbRecordType(params.getRecordType());
        this.applyPlaybackRequest(params, false, false);
    }

    /**
     * Adjusts a query for the device behind the channel, then requests it. Channel ids of 1000000
     * or more are looked up in the model after subtracting 1000000 (1000007 becomes entity 7), and
     * the query is dropped silently if no entity exists. For those channels reverse is the
     * negation of PlayHelper.isDevPlatformTwo; all other channels keep reverse true. Device type
     * 1, or a cloud-device window, forces the type to ALL.
     */
    protected void fetchDeviceRecord(final RecordQueryParams params) {
        final int winIndex = params.getPageNo();
        final int channelId = params.getChannel();
        PBRecordType newRecordType = params.getRecordType();
        LogHelper.d("pbopt", "fetchDeviceRecord is enter winIndex:" + winIndex + "--channelId:" + channelId + "--winCellFlag:" + params.getEventType(), null);
        // The view is notified before any filtering, so this happens even when the query is
        // dropped below.
        mView.get().onPtzChanged(winIndex);
        boolean reverse = true;
        if (channelId >= 1000000) {
            ChannelEntity entity = ((PlaybackModel2) model).getChannelEntity(channelId - 1000000);
            if (entity == null) {
                return;
            }
            final String sn = entity.getDeviceSN();
            final DeviceEntity deviceEntity = ((PlaybackModel2) model).getDeviceBySn(sn);
            if (isCloudDeviceWindow(winIndex)) {
                newRecordType = PBRecordType.ALL;
            }
            reverse = !PlayHelper.isDevPlatformTwo(deviceEntity);
        } else if (DeviceManager.instance().getDeviceType(channelId) == 1) {
            newRecordType = PBRecordType.ALL;
        }
        // The stored range runs from the query start to TimeUtils.getEndDate of that same date;
        // the adjusted type and direction are written back into params before the request.
        final Date curSelectDate = params.getStartTime();
        final Date endDate = TimeUtils.getEndDate(curSelectDate);
        final int targetWindow = winIndex == PlayConstants.CURRENT_WINDOW ? getCurrentWindow() : winIndex;
        putDateRange(targetWindow, curSelectDate, endDate);
        putRecordType(targetWindow, newRecordType);
        params.setRecordType(newRecordType);
        params.setReverse(reverse);
        requestRecordData(params);
    }

    /**
     * Lazily creates the manager with this presenter as owner; use this getter, because the field
     * stays null until it is first called.
     */
    protected LargeRecordManager getLargeRecordManager() {
        if (null == largeRecordManager) {
            largeRecordManager = new LargeRecordManager(this);
        }
        return largeRecordManager;
    }

    /**
     * Reads the per-window date and type stored under "date_recordtype"; the fallback rules are
     * those of getExtendInfo.
     */
    public PBExtandInfo getPlaybackInfo(int window) {
        return getExtendInfo(window, "date_recordtype");
    }

    /**
     * Resolves CURRENT_WINDOW first and never returns null. When the window is hidden or nothing
     * is stored, it returns a new object built from beginDate and currentRecordType. That object
     * is not stored, so changes to it are lost.
     */
    public PBExtandInfo getExtendInfo(int windowIndex, String key) {
        int wnd = windowIndex;
        if (wnd == PlayConstants.CURRENT_WINDOW) {
            wnd = getCurrentWindow();
        }
        final PBExtandInfo info = (PBExtandInfo) playManager.getCustomData(wnd, key);
        return (isWindowVisible(wnd) && info != null) ? info : new PBExtandInfo(beginDate, currentRecordType);
    }

    /**
     * Reports 1.0 in frame-step mode and for hidden or stopped windows; otherwise returns the
     * player's own speed.
     */
    public float getPlaySpeed() {
        final int currentWindow = playManager.getSelectedWindow();
        boolean isFramePlay = false;
        if (playManager.getCustomData(currentWindow, "framePlay") != null) {
            isFramePlay = ((Boolean) playManager.getCustomData(currentWindow, "framePlay")).booleanValue();
        }
        if (isFramePlay) {
            return 1.0f;
        }
        if (isWindowVisible(currentWindow) && playManager.getPlayerStatus(currentWindow) != PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            return playManager.getPlaySpeed(currentWindow);
        }
        return 1.0f;

    }

    /**
     * Resumes the windows of the visible page, and returns at once while the presenter is
     * suspended. It walks the current page's positions (page 2 with 4 cells covers positions 8 to
     * 11) and maps each position to a window index. For each window it dispatches 8005 when a
     * PlaybackFragment lacks device permission, resumes a paused window that has a cell, or
     * dispatches 8001 when there is no cell.
     */
    @Override
    public void resetPlayer() {
        if (super.isSuspended()) {
            return;
        }
        super.setSuspended(false);
        int currentPage = playManager.getCurrentPage();
        int pageCellNumber = playManager.getPageCellNumber();
        for (int i = currentPage * pageCellNumber; i < (currentPage + 1) * pageCellNumber; i++) {
            int winIndex = playManager.getWindowIndexByPosition(i);
            int playStatus = playManager.getPlayerStatus(winIndex);
            // The permission lookup uses the device serial number plus the channel number as a
            // string, and is checked only when the view is a PlaybackFragment.
            if (getWindowInfo(winIndex) != null && getWindowInfo(winIndex).getDeviceSn() != null && !DevicePermissions.getPermission(getWindowInfo(winIndex).getDeviceSn(), getWindowInfo(winIndex).getChannelNum() + "").isAllowed() && (mView.get() instanceof PlaybackFragment)) {
                playManager.dispatchPlayMessage(winIndex, 8005);
            } else if (hasCell(winIndex)) {
                // Windows with a cell that are not paused are left unchanged.
                if (playStatus == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                    resetWindowOnMainThread(winIndex);
                    playManager.resumePlay(winIndex);
                }
            } else {
                playManager.dispatchPlayMessage(winIndex, 8001);
            }
        }
    }

    /**
     * Returns the presenter's own map, so callers see and can change its entries.
     */
    public Map<Integer, Integer> getWindowChannelIds() {
        return this.windowChannelIds;
    }

    /**
     * Returns -1 when the selected window is hidden, otherwise the player's raw status ordinal.
     */
    public int getPlayStateOfCurrent() {
        final int winIndex = playManager.getSelectedWindow();
        if (!isWindowVisible(winIndex)) {
            return -1;
        }
        return playManager.getPlayerStatus(winIndex);
    }

    /**
     * Returns the range stored by putDateRange under the current cellKey, or null; the empty inner
     * map is created on first access.
     */
    @Nullable
    public Pair<Date, Date> getCellDateRange(int window) {
        final Map<Integer, Pair<Date, Date>> map = cellDateRanges.computeIfAbsent(cellKey,
                new Function<String, Map<Integer, Pair<Date, Date>>>() {
            @Override
            public Map<Integer, Pair<Date, Date>> apply(String s) {
                return new HashMap<>();
            }
        });
        return map.get(window);
    }

    /**
     * Never null: a window without a stored type under the current cellKey gets PBRecordType.ALL.
     */
    @NonNull
    public PBRecordType getCellRecordType(int window) {
        final Map<Integer, PBRecordType> rts = cellRecordTypes.computeIfAbsent(cellKey,
                new Function<String, Map<Integer, PBRecordType>>() {
            @Override
            public Map<Integer, PBRecordType> apply(String s) {
                return new HashMap<>();
            }
        });
        PBRecordType type = rts.get(window);
        return null != type ? type : PBRecordType.ALL;
    }

    /**
     * 获取录像列表
     */
    public List<RecordFileInfoV1> getCellRecordFiles(CameraPlayInfo cell) {
        // queryOrPlayRecord treats a null list as "no files" and skips copying into the camera.
        return cell.getRecordFiles();
    }

    /**
     * Maps an absolute time in seconds to a record file and an offset into it, and saves the index
     * in currentRecordIndex. A time inside a file gives that file and the time minus its start. A
     * time in a gap gives the next file at offset 0. A time before the first file or after the
     * last gives the first file at offset 0. With files 100–200 and 300–400: 150 gives file 0
     * offset 50, 250 gives file 1 offset 0, and 450 gives file 0 offset 0.
     */
    protected RecordPosition findRecordPosition(long time, CameraPlayInfo cellPlayInfo) {
        if (cellPlayInfo == null) {
            return null;
        }
        List<RecordFileInfoV1> recordFiles = cellPlayInfo.getRecordFiles();
        if (recordFiles == null || recordFiles.size() == 0) {
            return null;
        }
        RecordFileInfoV1 firstRecord = recordFiles.get(0);
        long firstStart = TimeUtils.NetTimeToSecode(firstRecord.starttime);
        if (time < TimeUtils.NetTimeToSecode(recordFiles.get(0).starttime)) {
            currentRecordIndex = 0;
            return new RecordPosition(recordFiles.get(0), 0, 0);
        }
        if (time > TimeUtils.NetTimeToSecode(recordFiles.get(recordFiles.size() - 1).endtime)) {
            currentRecordIndex = 0;
            return new RecordPosition(recordFiles.get(0), 0, 0);
        }

        for (int i = 0; i < recordFiles.size(); i++) {
            RecordFileInfoV1 record = recordFiles.get(i);
            // Both ends are inclusive, so a time equal to a file's end still belongs to that file.
            if ((time >= TimeUtils.NetTimeToSecode(record.starttime)) && (time <= TimeUtils.NetTimeToSecode(record.endtime))) {
                // 命中在当前段录像时间区间内
                long startTime = TimeUtils.NetTimeToSecode(record.starttime);
                long timeOffset = time - startTime;
                currentRecordIndex = i;
                return new RecordPosition(record, timeOffset, i);
            } else if ((i < (recordFiles.size() - 1)) && (time > TimeUtils.NetTimeToSecode(record.endtime)) && (time < TimeUtils.NetTimeToSecode(recordFiles.get(i + 1).starttime))) {
                // 命中在两段录像之间空余时间区间内
                long startRecordTime = TimeUtils.NetTimeToSecode(recordFiles.get(i + 1).starttime);
                long timeOffset = TimeUtils.NetTimeToSecode(recordFiles.get(i + 1).starttime) - startRecordTime;
                currentRecordIndex = i + 1;
                return new RecordPosition(recordFiles.get(i + 1), timeOffset, i + 1);
            }
        }
        return null;
    }

    /**
     * True only for a visible window whose channel, looked up by its parsed channel id minus
     * 1000000, exists and has cloud state 2; the channel id must be a numeric string.
     */
    public boolean isCloudStateReady(int window) {
        if (window == PlayConstants.CURRENT_WINDOW) {
            window = this.playManager.getSelectedWindow();
        }
        if (!isWindowVisible(window)) {
            return false;
        }
        final PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(window);
        WindowInfo wnd = PlayHelper.toWindowInfo(playerWindowInfo);
        final ChannelEntity channel = ((PlaybackModel2) model).getChannelEntity(Integer.parseInt(wnd.getChannelId()) - 1000000);
        return null != channel && channel.getCloudState() == 2;
    }

    /**
     * Presence check for a CameraPlayInfo under the current cellKey; changing the key changes the
     * answer for the same window.
     */
    public boolean hasCell(int window) {
        final CameraPlayInfo cell = (CameraPlayInfo) playManager.getCustomData(window, this.cellKey);
        return cell != null;
    }

    /**
     * 按文件名回放能力
     */
    protected boolean hasPlaybackByFilename(WindowInfo window) {
        // False when the window has no device or no cloud device; otherwise the cloud device's
        // "PlaybackByFilename" ability decides.
        final Device dev = PlayHelper.getWindowDevice(window);
        return null != dev && null != dev.getCloudDevice() ? dev.getCloudDevice().hasAbility("PlaybackByFilename") : false;
    }

    /**
     * The argument is passed to getPlayerWindowInfo as a window index. When a device is found the
     * window title is refreshed; otherwise the view shows an error with an empty message.
     */
    @Override
    public void setSplitMode(final int mode) {
        final PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(mode);
        final WindowInfo wnd = PlayHelper.toWindowInfo(playerWindowInfo);
        if (null != wnd) {
            final Device dev = PlayHelper.getWindowDevice(wnd);
            if (null != dev) {
                updateWindowTitle(dev, wnd);
                return;
            }
        }
        this.mView.get().showError("");
    }

    /**
     * 按时间回放能力
     */
    protected boolean hasPlaybackByTime(WindowInfo window) {
        // Same rule with the "PlaybackByTime" ability; setCameraTimeParams uses it to choose
        // between an offset and an absolute begin time.
        final Device dev = PlayHelper.getWindowDevice(window);
        return null != dev && null != dev.getCloudDevice() ? dev.getCloudDevice().hasAbility("PlaybackByTime") : false;
    }

    /**
     * True only when the window's device has type 1. Here CURRENT_WINDOW resolves through
     * getCurrentWindow, while isFramePlay uses the selected window.
     */
    public boolean isLocalDevice(int window) {
        if (window == PlayConstants.CURRENT_WINDOW) {
            window = this.getCurrentWindow();
        }
        final WindowInfo windowInfo = getWindowInfo(window);
        if (null != windowInfo) {
            final Device dev = windowInfo.getDevice();
            if (null != dev) {
                return dev.getType() == 1;
            }
        }
        return false;
    }

    /**
     * Reads the flag set by enterFramePlay and cleared by exitFramePlay; a missing flag counts as
     * false.
     */
    public boolean isFramePlay(int window) {
        if (window == PlayConstants.CURRENT_WINDOW) {
            window = this.playManager.getSelectedWindow();
        }

        if (playManager.getCustomData(window, "framePlay") == null) {
            return false;
        }

        return ((Boolean) playManager.getCustomData(window, "framePlay")).booleanValue();
    }

    /**
     * Only maximizes the window through the play manager; no playback is stopped.
     */
    public void stopWindow2(int winIndex) {
        if (null != playManager) {
            playManager.maximizeWindow(winIndex);
        }
    }

    /**
     * Recreates the dispatcher on every bind, so it always holds the view, model and managers
     * present at the latest bind.
     */
    @Override
    public void bindWindow(int pos, int winIndex, PlayWindow view) {
        super.bindWindow(pos, winIndex, view);
        dispatcher = new RecordDispatcher<>(this.mView, model, playManager, streamManager, this);
    }

    @Override
    protected void closeAudioCache() {
    }

    /**
     * Only clears the view's timeline; no query is issued.
     */
    public void refreshView() {
        mView.get().clearTimeline();
    }

    /**
     * Collects every window's channel id, parsed as an int, in the play manager's order and passes
     * them with the given key to the view. An empty or null window list still calls the view, with
     * an empty list.
     */
    public void notifyChannelRecords(String date_recordtype) {
        ArrayList<Integer> allChannels = new ArrayList<>();
        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        if (null != list && list.size() > 0) {
            for (WindowInfo wininfo : list) {
                allChannels.add(Integer.valueOf(Integer.parseInt(wininfo.getChannelId())));
            }
        }
        mView.get().setWindowDevices(allChannels, date_recordtype);
    }

    /**
     * Replaces any earlier range for the window under the current cellKey; getCellDateRange reads
     * it back.
     */
    public void putDateRange(int window, Date startTime, Date endTime) {
        final Map<Integer, Pair<Date, Date>> map = cellDateRanges.computeIfAbsent(cellKey,
                new Function<String, Map<Integer, Pair<Date, Date>>>() {
                    @Override
                    public Map<Integer, Pair<Date, Date>> apply(String s) {
                        return new HashMap<>();
                    }
                });
        map.put(window, new Pair<>(startTime, endTime));
    }

    /**
     * Replaces any earlier type for the window under the current cellKey; getCellRecordType falls
     * back to ALL when absent.
     */
    public void putRecordType(int window, PBRecordType type) {
        final Map<Integer, PBRecordType> rts = cellRecordTypes.computeIfAbsent(cellKey,
                new Function<String, Map<Integer, PBRecordType>>() {
                    @Override
                    public Map<Integer, PBRecordType> apply(String s) {
                        return new HashMap<>();
                    }
                });
        rts.put(window, type);
    }

    /**
     * Starts or resumes playback for a window. A paused window with a cell just resumes.
     * Otherwise, for direct, RTSP or HTTP playback cameras outside event mode, the cell's files
     * are copied into the camera parameters and a start position is set, then the camera is
     * attached and played over TCP relay. Without a cell, the stored RecordRequestCell is
     * re-queried as playback-only, including its event type.
     */
    public void queryOrPlayRecord(int winIndex) {
        LogUtil.d("pbopt", "queryOrPlayAction winIndex:" + winIndex + "--hasGetRecord:" + hasCell(winIndex));
        resetWindowOnMainThread(winIndex);
        int playerStatus = playManager.getPlayerStatus(winIndex);
        if (hasCell(winIndex)) {
            if (playerStatus == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                playManager.resumePlay(winIndex);
                return;
            }
            PlayerWindowInfo info = playManager.getPlayerWindowInfo(winIndex);
            WindowInfo wnd = PlayHelper.toWindowInfo(info);
            if (null != info) {
                Camera execute = info.getCamera();
                if (null != execute) {
                    if (execute instanceof DirectPBCamera
                            || execute instanceof RTSPPBCamera
                            || execute instanceof HttpPBCamera) {
                        // In event mode (cellKey "eventWinCell") the file list and position are
                        // left untouched; the camera is still attached and played below.
                        if (!"eventWinCell".equals(cellKey)) {
                            // Read under the same cellKey that hasCell just checked, so the cell
                            // exists here.
                            CameraPlayInfo windoWinCell = (CameraPlayInfo) playManager.getCustomData(winIndex, cellKey);
                            if (execute instanceof DirectPBCamera) {
                                DirectPBCameraParam cameraParam = ((DirectPBCamera) execute).getCameraParam();
                                List<RecordFileInfoV1> recordFileList = getCellRecordFiles(windoWinCell);
                                if (null != recordFileList) {
                                    // The camera's list is cleared and refilled only if it exists;
                                    // a null list stays null and receives no files.
                                    if (null != cameraParam.recordFileList) {
                                        cameraParam.recordFileList.clear();
                                    }
                                    for (RecordFileInfoV1 record : recordFileList) {
                                        RecordFileInfo recordFileInfo = new RecordFileInfo();
                                        recordFileInfo.ch = record.ch;
                                        recordFileInfo.size = record.size;
                                        recordFileInfo.driveNo = record.driveno;
                                        recordFileInfo.startCluster = record.startcluster;
                                        recordFileInfo.recordFileType = record.nRecordFileType;
                                        recordFileInfo.importantReCId = record.bImportantRecID;
                                        recordFileInfo.hint = record.bHint;
                                        recordFileInfo.recType = record.bRecType;
                                        // The filename bytes become a String in the platform
                                        // charset, and the NET_TIME start and end become int
                                        // seconds.
                                        recordFileInfo.fileName = new String(record.filename);
                                        recordFileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(record.starttime);
                                        recordFileInfo.endTime = (int) TimeUtils.NetTimeToSecode(record.endtime);
                                        if (cameraParam.recordFileList != null) {
                                            cameraParam.addRecordFile(recordFileInfo);
                                        }
                                    }
                                }

                                LogUtil.d("pbopt", "jdoe windoWinCell.getTime:" + windoWinCell.getPlayTime() + "--StartTime:" + cameraParam.getStartTime());
                                // Direct cameras get an offset equal to the cell time minus the
                                // camera's start time; a cell time of 5000 with a start of 4800
                                // gives offset 200.
                                cameraParam.setOffsetTime((int) windoWinCell.getPlayTime() - cameraParam.getStartTime());
                            }

                            if (execute instanceof RTSPPBCamera || execute instanceof HttpPBCamera) {
                                if (execute instanceof HttpPBCamera) {
                                    HttpPBCameraParam rTSPPBCameraParam = ((HttpPBCamera) execute).getCameraParam();
                                    List<RecordFileInfoV1> recordFileList = getCellRecordFiles(windoWinCell);
                                    if (null != recordFileList) {
                                        if (null != rTSPPBCameraParam.recordFileList) {
                                            rTSPPBCameraParam.recordFileList.clear();
                                        }
                                        for (RecordFileInfoV1 record : recordFileList) {
                                            RecordFileInfo recordFileInfo = new RecordFileInfo();
                                            recordFileInfo.ch = record.ch;
                                            recordFileInfo.size = record.size;
                                            recordFileInfo.driveNo = record.driveno;
                                            recordFileInfo.startCluster = record.startcluster;
                                            recordFileInfo.recordFileType = record.nRecordFileType;
                                            recordFileInfo.importantReCId = record.bImportantRecID;
                                            recordFileInfo.hint = record.bHint;
                                            recordFileInfo.recType = record.bRecType;
                                            recordFileInfo.fileName = new String(record.filename);
                                            recordFileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(record.starttime);
                                            recordFileInfo.endTime = (int) TimeUtils.NetTimeToSecode(record.endtime);
                                            if (rTSPPBCameraParam.recordFileList != null) {
                                                rTSPPBCameraParam.addRecordFile(recordFileInfo);
                                            }
                                        }
                                    }

                                } else if (execute instanceof RTSPPBCamera) {
                                    RTSPPBCameraParam rTSPPBCameraParam = ((RTSPPBCamera) execute).getCameraParam();
                                    List<RecordFileInfoV1> recordFileList = getCellRecordFiles(windoWinCell);
                                    if (null != recordFileList) {
                                        if (null != rTSPPBCameraParam.recordFileList) {
                                            rTSPPBCameraParam.recordFileList.clear();
                                        }
                                        for (RecordFileInfoV1 record : recordFileList) {
                                            RecordFileInfo recordFileInfo = new RecordFileInfo();
                                            recordFileInfo.ch = record.ch;
                                            recordFileInfo.size = record.size;
                                            recordFileInfo.driveNo = record.driveno;
                                            recordFileInfo.startCluster = record.startcluster;
                                            recordFileInfo.recordFileType = record.nRecordFileType;
                                            recordFileInfo.importantReCId = record.bImportantRecID;
                                            recordFileInfo.hint = record.bHint;
                                            recordFileInfo.recType = record.bRecType;
                                            recordFileInfo.fileName = new String(record.filename);
                                            recordFileInfo.beginTime = (int) TimeUtils.NetTimeToSecode(record.starttime);
                                            recordFileInfo.endTime = (int) TimeUtils.NetTimeToSecode(record.endtime);
                                            if (rTSPPBCameraParam.recordFileList != null) {
                                                rTSPPBCameraParam.addRecordFile(recordFileInfo);
                                            }
                                        }
                                    }
                                }
                                // HTTP and RTSP map the cell time to a record file. A cell time of
                                // -1 lies before every file, resolves to the first file, and that
                                // file's begin time is pushed into the camera. The chosen file and
                                // its index are then played through the preview dispatcher.
                                long startTime = windoWinCell.getPlayTime();
                                RecordPosition targetRecord = findRecordPosition(startTime, windoWinCell);
                                if (null != targetRecord) {
                                    RecordFileInfoV1 recordFile = targetRecord.getRecordFile();
                                    if (startTime == -1) {
                                        setCameraNeedBeginTime(wnd, winIndex, TimeUtils.NetTimeToSecode(recordFile.starttime));
                                    }
                                    previewDispatcher.seekRecordFile(winIndex, wnd, 0, recordFile, false, targetRecord.getOffset());
                                }

                            }

                        }
                    }
                }
                // Any expand attributes of the window reach the play manager before the camera is
                // attached and played.
                if (null != wnd.getExpandAttribute()) {
                    playManager.addExtandAttribute(wnd.getExpandAttribute());
                }
                playManager.attachCamera(winIndex, execute);
                playManager.refreshTcpRelayAndPlay(winIndex);
            }
        } else {
            // No cell yet: the earlier request is repeated from the stored RecordRequestCell, and
            // nothing happens if none is stored.
            final RecordRequestCell cell = (RecordRequestCell) playManager.getCustomData(winIndex, "recordRequestCell");
            if (null != cell) {
                final RecordQueryParams params = new RecordQueryParams();
                params.setPageNo(winIndex);
                params.setChannel(cell.getChannel());
                params.setStartTime(cell.getStartTime());
                params.setEndTime(cell.getEndTime());
                params.setRecordType(cell.getRecordType());
                params.setReverse(cell.isReverse());
                params.setEventType(cell.getEventType());
                params.setPlaybackOnly(true);
                requestRecordData(params);
            }
        }
    }

    /**
     * Resets every window, then asks the view to reload its record list.
     */
    public void reloadRecords() {
        resetAllWindows();
        mView.get().refreshRecordList();
    }

    /**
     * Restores the saved date, parsed as "yyyy-MM-dd HH:mm:ss" (today when empty), and the saved
     * record type code converted by PlayHelper.
     */
    public void restoreSavedDate() {
        final PlayConfig instance = PlayConfig.getInstance();
        final String savedDate = instance.getSavedDate();
        final Date curSelectDate = !TextUtils.isEmpty(savedDate) ? TimeUtils.string2Date(savedDate, "yyyy-MM-dd HH:mm:ss") : new Date();
        final int savedRecordType = PlayConfig.getInstance().getSavedRecordType();
        setDateAndRecordType(curSelectDate, PlayHelper.getPBRecordType(context, savedRecordType));
    }

    /**
     * 当前窗口进度修改
     */
    public void seekToTime(long seconds, long offsetSeconds) {
        // Here seconds is an absolute time and offsetSeconds an offset from the cell's start date,
        // both in seconds. The cell offset becomes seconds minus the start date, and the play
        // position becomes start plus offsetSeconds: a start of 36000, seconds 36120 and offset
        // 120 give offset 120 and position 36120. If the subclass does not absorb the seek, a
        // stopped window restarts (reopening audio if it held it), the start time is applied, and
        // a paused window resumes.
        AppLogger.Logger.info("SMBPlay", "Playback seeking time=" + seconds + " offsetTime=" + offsetSeconds);
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        final CameraPlayInfo cell = (CameraPlayInfo) playManager.getCustomData(currentWindow, this.cellKey);
        if (null != cell) {
            long seekSeconds = cell.getStartDate().getTime() / 1000 + offsetSeconds;
            cell.setOffset(seconds - cell.getStartDate().getTime() / 1000);
            cell.setPlayPosition(seekSeconds);
            LogUtil.d("pbopt", "seekTime:" + seekSeconds + "--time:" + seconds + "--cell.getStartDate().getTime():" + cell.getStartDate().getTime());
        }
        exitFramePlay(currentWindow);
        if (mView.get() != null) {
            mView.get().onStreamChanged(currentWindow);
        }
        // When seekWithinCell returns true the seek is finished, and the restart and resume steps
        // are skipped.
        if (seekWithinCell(currentWindow, seconds, offsetSeconds)) {
            return;
        }
        final int playStatus = playManager.getPlayerStatus(currentWindow);
        if (playStatus == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            setPageIndex(currentWindow);
            if (audioOpenIndex == currentWindow) {
                playManager.openAudioWithNoiseReduction(currentWindow);
            }
        }
        // The start time is applied after any restart and before a resume.
        seekTo(currentWindow, offsetSeconds);
        if (playStatus == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumePlay(currentWindow);
        }
    }

    /**
     * Returns true when the seek was served on the window's existing cell, which stops seekToTime
     * from restarting or resuming the player.
     */
    protected abstract boolean seekWithinCell(int paramInt, long paramLong1, long paramLong2);

    /**
     * 拖动时间轴
     */
    public void seekToTimeRange(long startTime, long beginTime, long endTime, String gpsString) {
        // Applies the same cell offset and position update as seekToTime, with beginTime as the
        // offset, but never calls seekWithinCell. A stopped window first gets setCameraTimeParams,
        // choosing begin time or offset by device ability. setRecordTimes then applies the range
        // and GPS string, and a paused window resumes.
        LogUtil.d("pbopt", "seeking time:" + startTime + ", offsetTime:" + beginTime + ", endTime:" + endTime);
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        final CameraPlayInfo cell = (CameraPlayInfo) playManager.getCustomData(currentWindow, this.cellKey);
        if (null != cell) {
            long seekSeconds = cell.getStartDate().getTime() / 1000 + beginTime;
            cell.setOffset(startTime - cell.getStartDate().getTime() / 1000);
            cell.setPlayPosition(seekSeconds);
            LogUtil.d("pbopt", "seekTime:" + seekSeconds + "--time:" + startTime + "--cell.getStartDate().getTime():" + cell.getStartDate().getTime());
        }
        exitFramePlay(currentWindow);

        final int playStatus = playManager.getPlayerStatus(currentWindow);
        if (playStatus == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            // Camera time parameters are written before setPageIndex is called on the stopped
            // window.
            setCameraTimeParams(currentWindow, startTime, beginTime);
            setPageIndex(currentWindow);
            if (audioOpenIndex == currentWindow) {
                playManager.openAudioWithNoiseReduction(currentWindow);
            }
        }
        playByTime(currentWindow, startTime, endTime, gpsString, true);
        if (playStatus == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumePlay(currentWindow);
        }
    }

    /**
     * Only updates the record times of the selected window; unlike the other seek methods, it does
     * not touch the cell, frame mode or player state.
     */
    public void seekToOffset(long startTime, long offsetTime, String gpsString) {
        LogUtil.d("pbopt", "seeking time:" + startTime);
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        playByTime(currentWindow, startTime, offsetTime, gpsString, true);
    }

    /**
     * Changing the key switches every per-cell lookup (custom data, date ranges and record types)
     * to another slot. Data stored under the old key stays and reappears when the key is switched
     * back.
     */
    public synchronized void setCellKey(@NonNull String cellKey) {
        this.cellKey = cellKey;
    }

    /**
     * Sets only the day bounds; currentRecordType is unchanged, unlike setDateAndRecordType.
     */
    protected void setDate(Date date) {
        beginDate = TimeUtils.getBeginDate(date);
        endDate = TimeUtils.getEndDate(date);
    }

    /**
     * Releases the large record manager only if it was created; the field itself is not cleared.
     */
    @Override
    public void uninit() {
        super.uninit();
        if (null != largeRecordManager) {
            largeRecordManager.release();
        }
    }

    @Override
    protected void refreshWindowUi() {
    }

    /**
     * Writes an absolute begin time only into RTSP or HTTP playback cameras, and never into child
     * cameras, unlike setCameraTimeParams. Other camera types keep their parameters but are still
     * re-registered with the play manager.
     */
    protected void setCameraNeedBeginTime(WindowInfo dev, int winIndex, long time) {
        PlayerWindowInfo execute = dev.getPlayerWindowInfo();
        if (null != execute) {
            Camera icamera = dev.getPlayerWindowInfo().getCamera();
            if (icamera instanceof RTSPPBCamera) {
                RTSPPBCameraParam param = ((RTSPPBCamera) icamera).getCameraParam();
                if (param instanceof RTSPPBCameraParam) {
                    param.setNeedBeginTime((int) time);
                }
            } else if (icamera instanceof HttpPBCamera) {
                HttpPBCameraParam param = ((HttpPBCamera) icamera).getCameraParam();
                param.setNeedBeginTime((int) time);
            }

            icamera.setCellWindowMode(execute.getCellWindowMode());
            playManager.updateCameraInfo(winIndex, icamera);
        }
    }

    /**
     * beginDate and endDate are derived from the same date with TimeUtils.getBeginDate and
     * getEndDate.
     */
    protected void setDateAndRecordType(Date date, PBRecordType type) {
        beginDate = TimeUtils.getBeginDate(date);
        endDate = TimeUtils.getEndDate(date);
        currentRecordType = type;
    }

    @Override
    protected void onPlayStartedCallback(int winIndex) {
        mView.get().onWindowPlayStarted(winIndex);
    }

    /**
     * The page hears that the window's camera stopped.
     */
    @Override
    public void onCameraStopped(int winIndex, Camera camera) {
        super.onCameraStopped(winIndex, camera);
        mView.get().onWindowStopped(winIndex);
    }

    /**
     * A window of the page that is not shown any more stops playing.
     */
    @Override
    protected void releaseHiddenWindow(int winIndex) {
        if (playManager.isStreamPlayed(winIndex)) {
            playManager.stopSingle(winIndex);
        }
    }

    /**
     * Status 2000 locks the cell, shows record_start and turns encode mode off. Any other status
     * unlocks the cell and turns encode mode back on, and 2001 also shows File_Save_To_Album.
     */
    @Override
    protected void onRecordStatusChanged(int status) {
        if (status == 2000) {
            this.mView.get().setCellLocked(true);
            this.mView.get().showToastInfo(StringResourceIds.record_start, 20000);
            mView.get().setEncodeMode(false);
        } else {
            this.mView.get().setCellLocked(false);
            if (status == 2001) {
                this.mView.get().showToastInfo(StringResourceIds.File_Save_To_Album, 20000);
            }
            mView.get().setEncodeMode(true);
        }
    }

    /**
     * Steps the speed of the selected window by a factor of two within 0.125 to 8. Slower halves
     * unless the result would drop below 0.125, and faster doubles unless it would exceed 8, so
     * the speed stays put at the bounds. Frame stepping is left first. Nothing else happens when
     * the window is hidden, the presenter is not playing, or the window is stopped.
     */
    public void changePlaySpeed(boolean isFastSpeed) {
        final int currentWindow = this.playManager.getSelectedWindow();
        exitFramePlay(currentWindow);
        if (this.isWindowVisible(currentWindow)) {
            if (this.isPlaying()) {
                if (playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                    return;
                }
                float playSpeed = playManager.getPlaySpeed(currentWindow);
                if (!isFastSpeed) {
                    if (playSpeed / 2.0f >= 0.125f) {
                        playSpeed /= 2.0f;
                    }
                } else if (playSpeed * 2.0f <= 8.0f) {
                    playSpeed *= 2.0f;
                }
                playManager.setPlaySpeed(currentWindow, playSpeed);
                String speedDescString;
                // The label comes from the speed: 0.25 gives an inverse of 4 and "1/4X ", 4 gives
                // "4X ", and exactly 1 gives an empty label. The int cast truncates fractions.
                float inverseSpeed = 1.0f / playSpeed;
                if (inverseSpeed > 1.0f) {
                    speedDescString = "1/" + (int) inverseSpeed + "X ";
                } else if (playSpeed > 1.0f) {
                    speedDescString = (int) (playSpeed) + "X ";
                } else {
                    speedDescString = "";
                }

                // Both the default custom view and the one at slot 1 show the label when present.
                if (null != playManager.getCommonCustomView(currentWindow)) {
                    playManager.getCommonCustomView(currentWindow).setExtraInfo(speedDescString);
                }

                if (null != playManager.getCommonCustomViewAt(currentWindow, 1)) {
                    playManager.getCommonCustomViewAt(currentWindow, 1).setExtraInfo(speedDescString);
                }

                // The timeline switches to playing and the date picker is shown; a paused window
                // is then resumed.
                this.mView.get().setTimelineRange(currentWindow, PlayHelper.PlayState.STATUS_PLAYING.ordinal());
                this.mView.get().showDatePicker();
                if (playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                    playManager.resumePlay(currentWindow);
                }
            }
        }
    }

    /**
     * Sets an explicit speed. The slow direction checks only the lower bound 0.125 and the fast
     * direction only the upper bound 8; a rejected speed keeps the old one (slow with 0.0625, or
     * fast with 16). Unlike changePlaySpeed it ignores visibility and play state and updates only
     * the default custom view.
     */
    public void setPlaySpeed(boolean isFastSpeed, float speed) {
        final int currentWindow = this.playManager.getSelectedWindow();
        exitFramePlay(currentWindow);
        LogUtil.d("V1.99.830", "hasCamera(winIndex) = " + this.isWindowVisible(currentWindow) + " , isPlaying() = " + this.isPlaying() + ", mPlayManager.getPlayerStatus(winIndex) = " + playManager.getPlayerStatus(currentWindow));
        float oldSpeed = playManager.getPlaySpeed(currentWindow);
        float newSpeed;
        if (!isFastSpeed) {
            if (speed >= 0.125f) {
                newSpeed = speed;
            } else {
                newSpeed = oldSpeed;
            }
        } else if (speed <= 8.0f) {
            newSpeed = speed;
        } else {
            newSpeed = oldSpeed;
        }
        playManager.setPlaySpeed(currentWindow, newSpeed);
        LogUtil.d("V1.99.830", "setPlaySpeed finalSpeed = " + newSpeed + " >> get = " + playManager.getPlaySpeed(currentWindow));
        // Same label rule as changePlaySpeed: 0.5 gives "1/2X ", 2 gives "2X ", and 1 gives an
        // empty string.
        String toastString = 1.0f / newSpeed > 1.0f ? "1/" + (int) (1.0f / newSpeed) + "X " : newSpeed > 1.0f ? (int) (newSpeed) + "X " : "";
        if (null != playManager.getCommonCustomView(currentWindow)) {
            playManager.getCommonCustomView(currentWindow).setExtraInfo(toastString);
        }
        this.mView.get().setTimelineRange(currentWindow, PlayHelper.PlayState.STATUS_PLAYING.ordinal());
        this.mView.get().showDatePicker();
        if (playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumePlay(currentWindow);
        }
    }

    /**
     * Hides the timeline while the selected window is playing and not stopped; nothing here shows
     * it again.
     */
    public void showPlayingState() {
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        if (isPlaying() && playManager.getPlayerStatus(currentWindow) != PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            mView.get().hideTimeline();
        }

    }

    /**
     * Ignores taps within 200 ms of the previous one. In frame-step mode it leaves frame mode,
     * reports playing, and starts a stopped window. A playing or requesting window stops local
     * recording, pauses, notifies the view and sets suspended, which blocks resetPlayer. A paused
     * window resumes, and a stopped one starts through setPageIndex. The resulting status drives
     * the timeline.
     */
    public void togglePlay() {
        if (UIUtils.isFastDoubleClick(200L)) {
            return;
        }
        final int winIndex = this.playManager.getSelectedWindow();
        if (!isWindowVisible(winIndex)) {
            LogUtil.d("pbopt", "playAction hasCamera false, winIndex: " + winIndex);
            return;
        }
        boolean framePlay = false;
        if (playManager.getCustomData(winIndex, "framePlay") != null) {
            framePlay = ((Boolean) playManager.getCustomData(winIndex, "framePlay")).booleanValue();
        }
        // Stopped is the reported default when no branch below matches, for example for a failed
        // window.
        int playStatus = PlayHelper.PlayState.STATUS_STOPED.ordinal();
        final int preStatus = playManager.getPlayerStatus(winIndex);
        LogUtil.d("pbopt", "preStatus: " + preStatus + ", playStatus: " + playStatus + ", isFrameMode: " + framePlay);
        if (framePlay) {
            exitFramePlay(winIndex);
            playStatus = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
            if (preStatus == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
                setPageIndex(winIndex);
            }
        } else if ((preStatus == PlayHelper.PlayState.STATUS_PLAYING.ordinal()) || (preStatus == PlayHelper.PlayState.STATUS_REQUESTING.ordinal())) {
            playStatus = PlayHelper.PlayState.STATUS_PAUSE.ordinal();
            if (playManager.isRecording(winIndex)) {
                stopRecordingWindow(winIndex);
            }

            playManager.pausePlay(winIndex);
            mView.get().onTalkStart();
            mView.get().clearChannels();
            super.setSuspended(true);
        } else if (preStatus == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumePlay(winIndex);
            playStatus = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
        } else if (preStatus == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            setPageIndex(winIndex);
            playStatus = PlayHelper.PlayState.STATUS_PLAYING.ordinal();
        }
        mView.get().setTimelineRange(winIndex, playStatus);
    }

    /**
     * Enters single-frame stepping only when the selected window is not stopped, requesting,
     * failed or seeking. It steps one frame and sets the "framePlay" flag read by togglePlay,
     * getPlaySpeed and exitFramePlay. It then forces speed 1.0, resets the speed picker and custom
     * view, and shows the timeline as paused.
     */
    public void enterFramePlay() {
        int currentWindow = playManager.getSelectedWindow();
        if (!isWindowVisible(currentWindow)) {
            return;
        }
        if (!(playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_STOPED.ordinal() || playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_REQUESTING.ordinal() || playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_FAILED.ordinal() || playManager.getPlayerStatus(currentWindow) == PlayHelper.PlayState.STATUS_SEEKING.ordinal())) {
            playManager.playNextFrame(currentWindow);
            playManager.putCustomData(currentWindow, "framePlay", Boolean.valueOf(true));
            // Player speed and speed picker are both reset to the default together, so they agree
            // while frame stepping.
            playManager.setPlaySpeed(currentWindow, 1.0f);
            SpeedPickerDialog.Companion.initSpeedItems();
            if (null != playManager.getCommonCustomView(currentWindow)) {
                playManager.getCommonCustomView(currentWindow).onPlayPause(currentWindow, 0);
                playManager.getCommonCustomView(currentWindow).resetToolBarOnUi();
            }
            int stopStatus = PlayHelper.PlayState.STATUS_PAUSE.ordinal();
            mView.get().setTimelineRange(currentWindow, stopStatus);
        }
    }
}
