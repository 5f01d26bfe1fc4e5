/*
 * Plays either a local video file or a list of online playback records in window 0. setFilePath
 * picks mp4 or dav by the file extension and schedules playFile after PresenterDelays.PLAY_DELAY.
 * Bundle data instead loads the record list from WeakDataHolder, switches to online_dav and
 * schedules playCurrentRecord. That method builds PlayParams for the record at position, tags
 * the window with a CameraPlayInfo and starts playback. previousRecord and nextRecord move
 * position by one and play again, and uninit removes the shared list from the holder.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.play.view.ReplayControlView;
import app.play.view.TalkPresenter;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.PlayParams;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playmodule.mvp.model.RecordQueryModel;

import playinfo.CameraPlayInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FilePlayPresenter<T extends ReplayControlView, M extends PlaybackModel2> extends BasePlaybackPresenter<T, M> implements TalkPresenter {

    /**
     * An empty string means no file; setFilePath schedules playback only for a non-empty path.
     */
    protected String filePath = "";
    /**
     * Holds the ordinal of a PlayHelper.VideoType, not the enum constant itself.
     */
    protected int videoType = PlayHelper.VideoType.mp4.ordinal();

    /**
     * Filled once in dispatchBundleData with a copy of the list held in WeakDataHolder.
     */
    private List<RecordFileInfoV1> recordFileList;
    private PBRecordType recordType;
    private boolean isNorthAmerica;
    /**
     * Index into recordFileList of the record being played; it starts from the bundle's pos value.
     */
    private int position = 0;
    private boolean isPaas;
    private int channelId;
    private int playbackType;

    public FilePlayPresenter(T baseView) {
        super(baseView);
        setPlayMode(PlayHelper.PlayMode.file);
        model = (M) new RecordQueryModel();
    }

    public void seekStatus(boolean isSeeking) {
        playManager.putCustomData(0, "status_seek", isSeeking);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        if (!TextUtils.isEmpty(filePath)) {
            // Any extension other than .mp4 is treated as dav, so a path ending in .avi also plays
            // as dav.
            if (this.filePath.endsWith(".mp4")) {
                videoType = PlayHelper.VideoType.mp4.ordinal();
            } else {
                videoType = PlayHelper.VideoType.dav.ordinal();
            }

            // Playback is deferred by PLAY_DELAY through the presenter's handler instead of
            // starting at once.
            handler.postDelayed(new Runnable() {
                public void run() {
                    playFile();
                }
            }, PresenterDelays.PLAY_DELAY);
        }
    }

    /**
     * 获取当前文件类型
     */
    public int getVideoType() {
        return videoType;
    }

    public String getFileName() {
        if (!TextUtils.isEmpty(filePath)) {
            // Returns the text between the last slash and the last dot, so /sdcard/a/b.mp4 gives
            // b.
            return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
        } else {
            return "";
        }
    }

    public boolean isPaas() {
        return isPaas;
    }

    public void playFile() {
        // Pause is disabled for local file playback, whereas playCurrentRecord enables it.
        mView.get().setPauseEnabled(false);
        CameraPlayParams params = PlayHelper.buildFilePlayParams(filePath, videoType);
        playWithCameraParams(0, params);
    }

    /**
     * Whether the selected window is recording, which the record button of the control bars
     * toggles.
     */
    public boolean isRecording() {
        return playManager.isRecording(playManager.getSelectedWindow());
    }

    /**
     * The control bars call this once the progress passes the end of the file: the window stops.
     */
    public void onPlayEnd(int winIndex) {
        stopWindow(winIndex);
    }

    /**
     * The speed button of the control bars: from normal speed to double, from any other back to
     * normal.
     */
    public void switchPlaySpeed() {
        float speed = getPlaySpeed();
        setPlaySpeed(speed == 1.0f, speed == 1.0f ? 2.0f : 1.0f);
    }

    /**
     * The fullscreen buttons of the control bars turn the page to landscape and back.
     */
    public void switchFullscreen() {
        setFullscreen(getScreenMode() == PlayHelper.ScreenMode.port);
    }

    public void exitFullscreen() {
        setFullscreen(false);
    }

    private void setFullscreen(boolean fullscreen) {
        setScreenMode(fullscreen ? PlayHelper.ScreenMode.land : PlayHelper.ScreenMode.port);
        if (mView.get().getContextInfo() instanceof Activity) {
            ((Activity) mView.get().getContextInfo()).setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void previousRecord() {
        position--;
        playCurrentRecord();
    }

    public void nextRecord() {
        position++;
        playCurrentRecord();
    }

    public void playCurrentRecord() {
        // A missing or empty list returns before anything happens, so no recording is stopped
        // either.
        if (recordFileList == null || recordFileList.size() == 0) {
            return;
        }
        // Any recording running on window 0 is stopped before switching to another record.
        stopRecord(0);

        mView.get().setPauseEnabled(true);
        // The two view flags show whether a record exists before and after position; at position 0
        // of 3 records they are false and true.
        mView.get().setSpeedVisible(position > 0);
        mView.get().setReplayMode(position < recordFileList.size() - 1);

        NET_TIME bt = recordFileList.get(position).starttime;
        NET_TIME et = recordFileList.get(position).endtime;
        // Start and end are swapped when the start is later, so startSec never exceeds endSec.
        if (TimeUtils.compareNetTime(bt, et) > 0) {
            NET_TIME temp = et;
            et = bt;
            bt = temp;
        }
        List<Integer> channelIdList = new ArrayList<>();
        channelIdList.add(channelId);
        // Both times are converted to seconds and narrowed to int for PlayParams and onFileTime.
        int bTime = (int) TimeUtils.NetTimeToSecode(bt);
        int eTime = (int) TimeUtils.NetTimeToSecode(et);
        RecordFileInfoV1 recordFileInfo = recordFileList.get(position);
        // A missing filename becomes an empty string rather than the text null.
        String fileName = recordFileInfo.filename != null ? String.valueOf(recordFileInfo.filename) : "";

        // The single record goes both into params.records and into the CameraPlayInfo tag.
        List<RecordFileInfoV1> files = new ArrayList<>();
        files.add(recordFileInfo);

        PlayParams params = new PlayParams();
        params.context = context;
        params.windowIndex = 0;
        params.channelIds = channelIdList;
        params.startTime = bTime;
        params.endTime = eTime;
        params.fileId = fileName;
        params.recordType = playbackType;
        params.psk = "";
        params.offsetTime = 0;
        params.recordFiles = files;
        CameraPlayParams cameraParams = PlayHelper.getPBPlayParams(params);

        CameraPlayInfo cameraInfo = new CameraPlayInfo();
        cameraInfo.setStartTime(TimeUtils.NetTimeToDataEXComplete(bt));
        cameraInfo.setRecordFiles(files);
        LogUtil.d("FilePlayFragment", "playOnline --starttime:" + TimeUtils.NetTimeToSecode(files.get(0).starttime) + "--" + bt.toString());

        // The winCell tag is set before the null check, so the window carries the record info even
        // when no camera params were built.
        playManager.putCustomData(0, "winCell", cameraInfo);
        if (cameraParams != null) {
            // The camera is registered with the play manager before playback
            // starts on window 0.
            playManager.updateCameraInfo(0, cameraParams.getCameras().get(0));
            playWithCameraParams(0, cameraParams);
        }

        // The view gets the second range even when playback could not start.
        mView.get().onFileTime(0, bTime, eTime);
    }

    public void refreshOnlineRecord() {
        // Only online playback with position inside the list is handled; the selected window's
        // camera is told to begin at the record's start second.
        if (videoType == PlayHelper.VideoType.online_dav.ordinal() && recordFileList != null && recordFileList.size() > position && position >= 0) {
            int bTime = (int) TimeUtils.NetTimeToSecode(recordFileList.get(position).starttime);
            int windowIndix = playManager.getSelectedWindow();
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndix));
            if (windowInfo != null) {
                setCameraNeedBeginTime(windowInfo, windowIndix, bTime);
            }
        }
    }

    public void stopRecord(int pos) {
        if (playManager.isRecording(pos)) {
            // A recording younger than one second is left running: with a startTime tag of 10000
            // and a current time of 10500, the method returns without stopping.
            if (playManager.getCustomData(pos, "startTime") != null) {
                long startTime = (Long) playManager.getCustomData(pos, "startTime");
                long curTime = System.currentTimeMillis();
                if (curTime - startTime < 1000) {
                    return;
                }
            }
            playManager.stopRecord(pos);
            // After stopping, the status change is reported with code 2001.
            onRecordStatusChanged(2001);
        }
    }


    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            isNorthAmerica = bundle.getBoolean("is_northAmerica_device");
            isPaas = bundle.getBoolean("is_paas");
            // channelId defaults to -1 when the key is absent; it is the only channel id that
            // playCurrentRecord sends.
            channelId = bundle.getInt("channelId", -1);
            position = bundle.getInt("pos");
            playbackType = bundle.getInt("playbackType");
            recordType = (PBRecordType) bundle.getSerializable("type");
            boolean hideFisheye = bundle.getBoolean("hide_fisheye", false);
            // A fresh list is built even when the holder has no data, so later code sees an empty
            // list rather than null.
            recordFileList = new ArrayList<>();
            List<RecordFileInfoV1> tempList = (List<RecordFileInfoV1>) WeakDataHolder.getInstance().getData("PLAYBACK_RECORD_INFOS_PLAY");
            if (tempList != null) {
                recordFileList.addAll(tempList);
            }
            // Bundle-driven playback is always online and overrides any type set earlier by
            // setFilePath.
            videoType = PlayHelper.VideoType.online_dav.ordinal();
            if (recordFileList != null) {
                // The list was just created, so playback is always scheduled; an empty list is
                // handled by playCurrentRecord returning early.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playCurrentRecord();
                    }
                }, PresenterDelays.PLAY_DELAY);
            }

            if (hideFisheye) {
                mView.get().onReplayEnd();
            }
            mView.get().setSpeed(0);

        }
    }

    @Override
    public boolean isCloudDeviceWindow(int windowIndex) {
        // Every window gets the same answer, taken from the is_northAmerica_device bundle flag.
        return isNorthAmerica;
    }

    @Override
    public void uninit() {
        super.uninit();
        // Removes the shared record list so that it is not kept in the holder after this presenter
        // is torn down.
        WeakDataHolder.getInstance().clearData("PLAYBACK_RECORD_INFOS_PLAY");
    }

}
