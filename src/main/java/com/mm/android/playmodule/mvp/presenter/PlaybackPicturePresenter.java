/*
 * Drives picture-style playback of recordings for a PictureView. A Bundle names a channel and a
 * time span; playFromBundle resolves the device and channel through the model, creates a
 * RecordConverter and starts a background record search. The converter calls back through the
 * ApiRequestManager methods, which feed time ranges, play time, pictures and status into the view.
 * Three flags gate user actions: deviceLoaded once a channel is selected, playFinished when
 * playback ends, and refreshing after enterRefreshState; restartPlayback(false) clears them before
 * each new bundle.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import app.play.view.PictureView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayHelper.PlayDeviceType;
import com.mm.android.playmodule.mvp.model.PictureQueryModel;
import com.mm.android.playmodule.mvp.model.RecordTimeModel;

import engine.ApiRequestManager;
import engine.RecordConverter;

import java.util.ArrayList;
import java.util.Date;

public class PlaybackPicturePresenter<T extends PictureView ,M extends RecordTimeModel> extends BasePresenter<T> implements IBasePresenter, ApiRequestManager {
    /**
     * Save directory for ordinary playback; restartPlayback(false) deletes the files in it.
     */
    private static final String u = SDCardUtil.getSDCardPath() + "/DemoCam/" + "playback" + "/";
    /**
     * Save directory used instead of u when deviceType is alarmbox_push; restartPlayback does not
     * clear it.
     */
    private static final String v = SDCardUtil.getSDCardPath() + "/DemoCam/" + "alarmboxplayback" + "/";
    /**
     * Switched by playFromBundle's push flags and not reset by restartPlayback, so a later bundle
     * without push flags keeps the previous type.
     */
    protected PlayDeviceType deviceType = PlayDeviceType.common;
    Context context;
    RecordConverter player;
    boolean fitWindow = true;
    protected M model;
    private boolean deviceLoaded = false;
    private boolean refreshing = false;
    private boolean playFinished = false;
    private NET_TIME startNetTime;
    private Bundle extras;
    private boolean soundEnabled = false;
    private NET_TIME endNetTime;
    private int selectedWindow = 0;
    private Bitmap bitmap;

    public enum WinState {
        refresh, playFinish, notOpen
    }

    public PlaybackPicturePresenter(T mvpView) {
        super(mvpView);
        context = AppManager2.getAppService().getContext();
        // The unchecked cast is erased to RecordTimeModel, which PictureQueryModel implements, so
        // construction succeeds whatever M is.
        model =(M)new PictureQueryModel();
    }


    private void releaseBitmap() {
        // The view is cleared before recycling so it never draws a recycled Bitmap; with no
        // picture held nothing happens.
        if (this.bitmap != null) {
            mView.get().showBitmap(null);
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

    private void loadPicture(String picturePath) {
        bitmap = PlayHelper.decodeSampledBitmap(picturePath);
        // A failed decode leaves bitmap null and the view showing whatever it had.
        if (null != bitmap) {
            mView.get().showPicture(bitmap, fitWindow);
        }
    }

    public void restartPlayback(boolean isRefresh) {
        // true only stops the player and marks the window refreshing; false also clears times,
        // extras, load state and picture, re-enables the picture view and empties the ordinary
        // save directory.
        if (isRefresh) {
            enterRefreshState();
        } else {
            if (player != null) {
                player.stop();
            }
            startNetTime = null;
            endNetTime = null;
            extras = null;
            deviceLoaded = false;
            playFinished = false;
            refreshing = false;
            releaseBitmap();
            mView.get().setPictureEnabled(true);
            mView.get().hideProgressDialog();
            FileUtils.deleteFilesOfDirectory(u);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }


    @Override
    public void onPlayStatusChanged(int status, int errorCode) {
        // 6 is the status onFinish reports, so both paths mark playback finished;
        // onChannelSelected and resumePlayback clear the flag again.
        if (6 == status) {
            playFinished = true;
        }
        if (mView.get() != null) {
            mView.get().setPictureInfo(status, errorCode, "");
        }
    }

    public WinState getWinState() {
        // playFinished takes priority, so a window that is both finished and refreshing reports
        // playFinish.
        if (playFinished) {
            return WinState.playFinish;
        }else if(refreshing){
            return WinState.refresh;
        }
        return WinState.notOpen;
    }

    public PlayDeviceType getDeviceType() {
        return deviceType;
    }

    public NET_TIME getStartTime() {
        return startNetTime;
    }

    @Override
    public void onChannelSelected(Device device, int channelIndex) {
        // Set before any lookup, so a missing device or channel still leaves deviceLoaded true and
        // the dialog hidden.
        deviceLoaded = true;
        mView.get().hideProgressDialog();
        if(device ==null){
            return;
        }
        ChannelEntity channelEntity = null;
        String channelName = "";
        // Cloud devices find the channel through the model by device.getIp() and index, others
        // through ChannelManager by device id and number; either way the label is device name, a
        // dash, channel name, e.g. Door-Ch1.
        if (device.getId() >= 1000000) {
            channelEntity = model.getCloudChannel(device.getIp(), channelIndex);
            if(channelEntity ==null){
                return;
            }else{
                channelName = device.getDeviceName() + "-" + channelEntity.getName();
            }
        }else{
            Channel channel = ChannelManager.instance().getChannelByDIDAndNum(device.getId(), channelIndex);
            if(channel ==null){
                return;
            }else{
                channelName = device.getDeviceName() + "-" + channel.getName();
            }
        }
        // Reached only when a channel resolved, so an early return keeps the previous finish and
        // refresh state.
        playFinished = false;
        refreshing = false;
        mView.get().setPictureInfo(0, 0, channelName);
    }

    public boolean isFitWindow() {
        return fitWindow;
    }

    public boolean isDeviceLoaded() {
        return deviceLoaded;
    }

    @Override
    public void onRecordRangesLoaded(ArrayList<Pair<NET_TIME, NET_TIME>> pairs) {
        // The ranges are shown against the span stored by playFromBundle rather than their own
        // bounds.
        mView.get().setTimeRanges(startNetTime, endNetTime, pairs);
    }

    public void playFromBundle(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        // The full reset first keeps times, extras and pictures from the previous bundle out of
        // the new request.
        restartPlayback(false);
        boolean isPushEvent = bundle.getBoolean("isPushEvent", false);
        if (isPushEvent) {
            setDeviceType(PlayHelper.PlayDeviceType.common_push);
        }
        // Checked after the common push flag, so alarmbox_push wins when both are set.
        if (bundle.getBoolean("isAlarmBoxPushEvent", false)) {
            setDeviceType(PlayDeviceType.alarmbox_push);
        }
        extras = bundle;
        if (bitmap != null) {
            mView.get().showBitmap(null);
            bitmap.recycle();
            bitmap = null;
        }
        Device device;
        NET_TIME beginNetTime;
        NET_TIME finishNetTime;
        int channelIndex = bundle.getInt("channelId", -1);
        // A missing channelId stops here after the reset, with extras kept so redispatchBundle can
        // replay the same bundle.
        if (channelIndex == -1) {
            return;
        }
        Date startTime = (Date) bundle.getSerializable("startTime");
        Date endTime = (Date) bundle.getSerializable("endTime");
        // Without a startTime Date both times share one date built from separate fields, e.g.
        // startHour 8 and endHour 9 give a one-hour span; missing keys read as 0, and when
        // startTime is present endTime must be too.
        if (startTime == null) {
            int year = bundle.getInt("year", 0);
            int month = bundle.getInt("month", 0);
            int day = bundle.getInt("day", 0);
            int startHour = bundle.getInt("startHour", 0);
            int startMinute = bundle.getInt("startMinute", 0);
            int startSecond = bundle.getInt("startSecond", 0);
            int endHour = bundle.getInt("endHour", 0);
            int endMinute = bundle.getInt("endMinute", 0);
            int endSecond = bundle.getInt("endSecond", 0);
            beginNetTime = new NET_TIME();
            beginNetTime.dwYear = year;
            beginNetTime.dwMonth = month;
            beginNetTime.dwDay = day;
            beginNetTime.dwHour = startHour;
            beginNetTime.dwMinute = startMinute;
            beginNetTime.dwSecond = startSecond;
            finishNetTime = new NET_TIME();
            finishNetTime.dwYear = year;
            finishNetTime.dwMonth = month;
            finishNetTime.dwDay = day;
            finishNetTime.dwHour = endHour;
            finishNetTime.dwMinute = endMinute;
            finishNetTime.dwSecond = endSecond;
        } else {
            beginNetTime = TimeUtils.Date2NetTime(startTime);
            finishNetTime = TimeUtils.Date2NetTime(endTime);
        }
        // Indexes at or above 1000000 address cloud channels: removing the offset gives the cloud
        // channel id, e.g. 1000005 looks up channel 5, whose device is then fetched by serial
        // number.
        if (channelIndex >= 1000000) {
            ChannelEntity channelEntity = model.getCloudChannelById((channelIndex - 1000000));
            DeviceEntity cloudDevice = channelEntity == null ? null : model.getCloudDevice(channelEntity.getDeviceSN());
            device = cloudDevice == null ? null : cloudDevice.toDevice();
        } else {
            device = model.getDeviceByChannelId(channelIndex);
        }
        if (device == null) {
            mView.get().showToastInfo(StringResourceIds.push_chn_not_exist, 0);
            return;
        }
        Channel channel;
        if (channelIndex >= 1000000) {
            ChannelEntity channelEntity = model.getCloudChannelById((channelIndex - 1000000));
            channel = channelEntity.toChannel();
        } else {
            channel = model.getChannelById(channelIndex);
        }
        if (channel == null) {
            mView.get().showToastInfo(StringResourceIds.push_chn_not_exist, 0);
            return;
        }
        // The search uses the channel's own number, not the bundle's channelId.
        int channelNum = channel.getNum();
        // The span is stored only after device and channel resolve, so earlier failures leave the
        // nulls from the reset.
        startNetTime = beginNetTime;
        endNetTime = finishNetTime;
        // A new converter is made per bundle, with this presenter as its listener so callbacks
        // arrive in the ApiRequestManager methods.
        player = new RecordConverter();
        player.setListener(this);
        if (deviceType == PlayDeviceType.alarmbox_push) {
            player.setSaveDir(v);
            player.setAlarmBoxInfo(AppManager2.getAlarmBoxService().getAlarmBoxInfo());
        } else {
            player.setSaveDir(u);
        }
        // The dialog is hidden again by onChannelSelected, enterRefreshState or a full reset.
        mView.get().showProgressDialog(StringResourceIds.common_msg_connecting, false);
        model.searchRecordsByTime(player, device, channelNum, beginNetTime, finishNetTime);
    }

    public void resumePlayback() {
        playFinished = false;
        // Needs a converter and a selected channel, yet playFinished is cleared even when nothing
        // plays.
        if(player!=null&&deviceLoaded){
            player.play();
        }
    }

    public int getSelectedWindow() {
        return selectedWindow;
    }

    public void redispatchBundle() {
        // Replays the last bundle from scratch, full reset included; a null or empty extras does
        // nothing.
        dispatchBundleData(extras);
    }

    public void seekTo(int seconds) {
        if (!deviceLoaded)
            return;
        if (player != null) {
            player.seekTo(seconds);
        }
    }

    @Override
    public void onPictureReady(String picturePath) {
        loadPicture(picturePath);
    }

    public void setDeviceType(PlayDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void takeSnapshot() {
        // Snapshots are taken only while a channel is loaded and playback is neither finished nor
        // refreshing; success shows the saved path, failure a toast.
        if (player != null && deviceLoaded && !playFinished && !refreshing) {
            if (player.snapshot()) {
                mView.get().showPictureName(player.getSnapshotPath());
            } else {
                mView.get().showToastInfo(StringResourceIds.preview_snapshot_failed, 0);
            }
        }
    }

    @Override
    public void onPlayTimeChanged(int seconds, NET_TIME currentTime) {
        if (mView.get() != null) {
            mView.get().setStartTime(currentTime);
        }
    }

    public void enterRefreshState() {
        if (player != null) {
            player.stop();
        }
        // Makes getWinState report refresh unless playback already finished, and blocks snapshots.
        refreshing = true;
        bitmap = null;
        mView.get().setPictureEnabled(false);
        mView.get().hideProgressDialog();
    }


    public void toggleFitWindow() {
        fitWindow = !fitWindow;
        mView.get().setPictureIndex(-1);
    }

    @Override
    public void setSoundEnabled(boolean enable) {
        soundEnabled = enable;
        mView.get().setPictureZoom(soundEnabled);
    }

    @Override
    public void dispatchBundleData(Bundle extras) {
        playFromBundle(extras);
    }

    @Override
    public void dispatchIntentData(Intent extras) {

    }

    @Override
    public void onFinish() {
        if (mView.get() != null) {
            // The displayed time rewinds to the requested start, and playFinished is set even when
            // the view is gone.
            mView.get().setStartTime(startNetTime);
            mView.get().setPictureInfo(6, 0, "");
        }
        playFinished = true;
    }


    public int setSelectedWindow(int selectedWindow) {
        this.selectedWindow = selectedWindow;
        return selectedWindow;
    }


    public void applyAudio(boolean enable) {
        // 0 means no selection; otherwise the window number becomes a zero-based index, e.g. 3
        // becomes 2.
        if (selectedWindow != 0)
            mView.get().setPictureLoading(enable, (selectedWindow - 1));
    }

    public void release() {
        if (player != null) {
            // The listener is detached first, so later converter callbacks have no presenter to
            // reach.
            player.setListener(null);
            player.release();
        }
    }
}
