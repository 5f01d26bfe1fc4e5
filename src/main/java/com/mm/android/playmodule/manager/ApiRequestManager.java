/*
 * Play mode of the devices reached directly or through P2P (every platform but the second): their
 * PTZ goes through the play model, which talks to the device, and a window's records are searched
 * on the device (one RecordSearchTask per window); the records found become the window's play info
 * and cameras, which then play. A search that finds none reports 8001, a failed one its code.
 * The other window operations keep the empty handling of BasePlayPresenter.
 */
package com.mm.android.playmodule.manager;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import app.play.view.PlayPresenter;
import app.play.view.PlaybackView;
import app.playback.RecordQueryParams;
import playinfo.CameraPlayInfo;
import task.RecordSearchTask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.play.view.TimeSearchView;
import com.mm.android.playmodule.mvp.model.RecordQueryModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ApiRequestManager<T extends IBaseView, M extends PlayModel> extends BasePlayPresenter<T, M> {

    /**
     * Speed of a PTZ move started from the play window (a middle speed).
     */
    private static final int PTZ_SPEED = 5;

    /**
     * The record search running for each window.
     */
    private final Map<Integer, RecordSearchTask> searchTasks = new ConcurrentHashMap<>();

    ApiRequestManager(WeakReference<T> viewRef, IBasePresenter presenter, DMSSPlayManager playManager, M model) {
        super(viewRef, presenter, playManager, model);
    }

    @Override
    public void onPtzOperation(PTZDispatcher.PtzOperationType type, boolean isBegin, WindowInfo windowInfo, boolean isControlPtz) {
        if (windowInfo != null && model instanceof PlayWindowModel) {
            ((PlayWindowModel) model).controlPtz(type, isBegin, windowInfo, isControlPtz, PTZ_SPEED);
        }
    }

    @Override
    public void fetchDeviceRecord(final RecordQueryParams params) {
        final int winIndex = params.getPageNo();
        final int channelId = params.getChannel();
        Channel channel;
        Device device;
        // Cloud channels carry their entity id plus 1000000.
        if (channelId >= 1000000) {
            ChannelEntity channelEntity = model.getChannelEntity(channelId - 1000000);
            DeviceEntity deviceEntity = channelEntity == null ? null : model.getDeviceBySn(channelEntity.getDeviceSN());
            if (deviceEntity == null) {
                return;
            }
            channel = channelEntity.toChannel();
            device = deviceEntity.toDevice();
            device.setPassWord(deviceEntity.getRealPwd());
        } else {
            channel = model.getChannelById(channelId);
            device = model.getDeviceByChannelId(channelId);
        }
        if (channel == null || device == null) {
            return;
        }
        cancelBusinessHandler(winIndex);
        final String eventType = params.getEventType();
        final RecordSearchTask[] self = new RecordSearchTask[1];
        RecordSearchTask task = new RecordSearchTask(winIndex, device, channel, TimeUtils.Date2NetTime(params.getStartTime()),
                TimeUtils.Date2NetTime(params.getEndTime()), params.getRecordTypeId(), new RecordSearchTask.StepListener() {
            @Override
            public void notifyStepResult(int nodeType, final int status, NET_TIME preRecTime, Channel channel,
                                         final List<RecordFileInfoV1> recordFiles, int supportType, int sestency, boolean supportNote,
                                         String netAddr, long attachHandle, boolean isEndStep, String limitRecord,
                                         List<RecordFileInfoV1> isLast) {
                if (!isEndStep) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unregisters and reports only while this task is still the window's;
                        // a replaced or cancelled task reports nothing.
                        if (!searchTasks.remove(winIndex, self[0])) {
                            return;
                        }
                        onRecordsFound(params, status, recordFiles);
                    }
                });
            }
        }, false, eventType, null);
        self[0] = task;
        searchTasks.put(winIndex, task);
        task.execute();
    }

    /**
     * The window's play info holds the records in time order from the query's day; its cameras
     * play them from the first record's start to the last one's end.
     */
    private void onRecordsFound(RecordQueryParams params, int status, List<RecordFileInfoV1> recordFiles) {
        int winIndex = params.getPageNo();
        T view = viewRef.get();
        if (status != 0 || recordFiles.isEmpty()) {
            if (view instanceof PlaybackView) {
                ((PlaybackView) view).onSearchResult(winIndex, status != 0 ? status : 8001, params.getChannel(), params.getEventType());
            }
            return;
        }
        List<RecordFileInfoV1> files = new ArrayList<>(recordFiles);
        Collections.sort(files, (a, b) -> Long.compare(a.getFileStartTime(), b.getFileStartTime()));
        RecordFileInfoV1 first = files.get(0);
        RecordFileInfoV1 last = files.get(files.size() - 1);
        CameraPlayInfo cameraPlayInfo = new CameraPlayInfo();
        cameraPlayInfo.setDate(TimeUtils.getBeginDate(params.getStartTime()));
        cameraPlayInfo.setStartTime(TimeUtils.NetTimeToData(first.starttime));
        cameraPlayInfo.setEndDate(TimeUtils.NetTimeToData(last.endtime));
        cameraPlayInfo.setRecordFiles(files);
        playManager.putCustomData(winIndex, params.getEventType(), cameraPlayInfo);
        List<Integer> channelIds = new ArrayList<>();
        channelIds.add(params.getChannel());
        CameraPlayParams playParams = PlayHelper.buildPBPlayParamsByChannelId(context, winIndex, channelIds, true,
                (int) first.getFileStartTime(), (int) last.getFileEndTime(), new String(first.filename).trim(),
                first.nRecordFileType, 0, "", 0, files, false);
        if (playParams != null && presenter instanceof PlayPresenter) {
            ((PlayPresenter) presenter).setWindowListener(winIndex, playParams, true);
        }
        // The page's time line takes the window's records (it rebinds only its current window).
        if (view instanceof app.play.view.SnapshotView) {
            ((app.play.view.SnapshotView) view).onSnapshotSaved(winIndex, params.getEventType());
        }
    }

    /**
     * The month search of a record calendar (PlayModeManager.startRecordPlay passes year, month and
     * the record type as text): the device's flags, one per day, go to the calendar view.
     */
    @Override
    public void onDeviceConfigChanged(Device deviceConfig, int channelNum, final int type, final int streamType, String mode) {
        if (!(model instanceof RecordQueryModel)) {
            return;
        }
        ((RecordQueryModel) model).queryRecordStatus(deviceConfig, channelNum, type, streamType, Integer.parseInt(mode),
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        T view = viewRef.get();
                        if (msg.what == 1 && msg.obj instanceof boolean[] && view instanceof TimeSearchView) {
                            ((TimeSearchView) view).onRecordTimeSelected(type, streamType, (boolean[]) msg.obj);
                        }
                    }
                });
    }

    @Override
    public void cancelBusinessHandler(int VIndex) {
        RecordSearchTask task = searchTasks.remove(VIndex);
        if (task != null) {
            task.releaseTask();
            task.cancel(false);
        }
    }

    @Override
    public void cancelAllBusinessHandlers() {
        for (Integer winIndex : new ArrayList<>(searchTasks.keySet())) {
            cancelBusinessHandler(winIndex);
        }
    }
}
