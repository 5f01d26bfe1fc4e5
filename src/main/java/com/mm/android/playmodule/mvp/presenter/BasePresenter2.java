/*
 * Base of the live-play presenters (PreviewPlayPresenter, PlayPresenter2) on top of
 * BasePlayPresenter, which fills in the window hooks. It carries the calls the play pickers and
 * popups (PIR/siren, light, fisheye, speed, split, PTZ presets) make
 * on the presenter they are handed; each call acts on the currently selected window.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.playmodule.dipatcher.ColorDispatcher;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.dipatcher.TalkDispatcher;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import java.util.ArrayList;
import java.util.List;

import com.fendarel.RouterProviders;
import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.ralrevel.common.SyncPlayMode;

import app.play.view.LivePlayerView;

public abstract class BasePresenter2<T extends LivePlayerView, M extends PlayWindowModel> extends BasePlayPresenter<T, M> {

    /**
     * The talk with the devices of the live windows; built with the play window.
     */
    protected TalkDispatcher<T, M> talkHelper;

    /**
     * Steps the video colors of the selected window; built with the play window.
     */
    private ColorDispatcher<T, M> colorDispatcher;

    public BasePresenter2(T view) {
        super(view);
    }

    @Override
    public void bindWindow(int pageIndex, int winCount, PlayWindow playWindow) {
        super.bindWindow(pageIndex, winCount, playWindow);
        talkHelper = new TalkDispatcher<>(mView, model, playManager, streamManager, this);
        colorDispatcher = new ColorDispatcher<>(mView, model, playManager, streamManager, this);
    }

    /**
     * Talk without a play window (the VTH pages, whose talks go to a device or a VTO channel):
     * builds the talk dispatcher that serves requestTalk only.
     */
    public void init() {
        talkHelper = new TalkDispatcher<>(mView, model, this);
    }

    /**
     * Steps one color setting of the selected window (4 brightness, 5 contrast, 6 hue,
     * 7 saturation) up or down.
     */
    public void adjustColor(int type, boolean increase) {
        colorDispatcher.adjustColor(selectedWindow(), type, increase);
    }

    /**
     * Talks with the channel shown in the selected window.
     */
    public void startChannelTalk() {
        talkHelper.requestPreviewTalk(PlayHelper.TalkMode.channel, PlayHelper.TalkType.talk, false, true);
    }

    /**
     * Talks with the device of the selected window.
     */
    public void startDeviceTalk() {
        talkHelper.requestPreviewTalk(PlayHelper.TalkMode.device, PlayHelper.TalkType.talk, false, true);
    }

    /**
     * Window the running talk was started for, -1 when no talk runs.
     */
    public int getTalkWindow() {
        return talkHelper == null ? -1 : talkHelper.getTalkWindow();
    }

    /**
     * Device id of the running talk (device talks with the 1000000 offset), -1 when none runs.
     */
    public int getTalkDeviceId() {
        return talkHelper == null ? -1 : talkHelper.getTalkDeviceId();
    }

    private int selectedWindow() {
        return playManager.getSelectedWindow();
    }

    private WindowInfo selectedWindowInfo() {
        return PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(selectedWindow()));
    }

    public void showToast(int resId) {
        if (mView.get() != null) {
            mView.get().showToastInfo(resId);
        }
    }

    /**
     * Index 0 is the PIR item, index 1 the siren item of the PIR picker; both are sound-mode
     * switches of the selected window.
     */
    public void setItemSelected(int index, boolean selected) {
        if (streamManager != null) {
            streamManager.applyStreamSettings(selectedWindow(), false, index, selected);
        }
    }

    /**
     * type is the light command type (0 white light, 2 the light function switch).
     */
    public void controlLight(int type, boolean enable) {
        if (streamManager != null) {
            streamManager.applyStreamSettings(selectedWindow(), true, type, enable);
        }
    }

    /**
     * Direction PTZ on the selected window: begin is 0 for a move and 1 for the stop (sent with
     * unknow).
     */
    public void controlPtz(PTZDispatcher.PtzOperationType type, int begin, boolean isControlPtz) {
        if (streamManager != null) {
            streamManager.ptzControl(selectedWindow(), type, begin == 0, isControlPtz, false);
        }
    }

    /**
     * PTZ command with a value on the selected window (10 with the preset number goes to a
     * preset).
     */
    public void controlPtz(int ptzCode, byte xNum, int value) {
        model.ptzAction(false, ptzCode, xNum, value, selectedWindowInfo(), new Handler(Looper.getMainLooper()));
    }

    public void sendPtzCommand(int ptzCode, byte xNum, int value) {
        controlPtz(ptzCode, xNum, value);
    }

    public void setFishEyeMode(int mountMode, int correctMode) {
        selectFishEyeMode(selectedWindow(), mountMode, correctMode);
    }

    public void setFullScreenHint(boolean show) {
        if (mView.get() != null) {
            mView.get().setSnapEnabled(show);
        }
    }

    /**
     * Path a snapshot of the selected window is stored under (for PlayConstants.PRESET_SNAP the
     * preset's picture), or null when that window is not playing.
     */
    public String getSnapPicPath(int type) {
        return getSnapshotPath(PlayConstants.CURRENT_WINDOW_INDEX);
    }

    /**
     * Whether a talk with a live window's device or channel is running.
     */
    public boolean isTalking() {
        return talkHelper != null && talkHelper.isTalking();
    }

    /**
     * Ends the running talk (the talk buttons of the bars, privacy mode, WindowPresenter).
     */
    public void stopTalk() {
        if (talkHelper != null) {
            talkHelper.stopTalk(true);
        }
    }

    /**
     * Whether the selected window's channel can talk by itself (AudioTalk or AudioTalkV1 on the
     * channel); otherwise talk goes to the device.
     */
    public boolean isChannelTalkSupported() {
        WindowInfo windowInfo = selectedWindowInfo();
        if (windowInfo == null || windowInfo.getChannel() == null || windowInfo.getChannel().getChannelEntity() == null) {
            return false;
        }
        ChannelEntity channelEntity = windowInfo.getChannel().getChannelEntity();
        return channelEntity.hasAbility("AudioTalk") || channelEntity.hasAbility("AudioTalkV1");
    }

    /**
     * A long press on the talk button talks with the selected window's channel; a talk that
     * runs already goes on.
     */
    public void startLongPressTalk() {
        if (!isTalking()) {
            startChannelTalk();
        }
    }

    /**
     * Sets how the two lenses of the selected dual-lens window play; the device keeps it for the
     * next play and the view shows it.
     */
    public void setSyncMode(SyncPlayMode syncMode) {
        int winIndex = selectedWindow();
        syncPlayModes.put(winIndex, syncMode);
        WindowInfo windowInfo = selectedWindowInfo();
        if (windowInfo != null && windowInfo.getDeviceSn() != null) {
            RouterProviders.getPlayProvider().setSyncPlayModel(windowInfo.getDeviceSn(), syncMode);
        }
        if (mView.get() != null) {
            mView.get().setDefaultSyncMode(syncMode);
        }
    }

    /**
     * The sync play item of the expand bar: the lenses of the selected window play in step or
     * with the fixed lens leading.
     */
    public void switchSyncPlayMode() {
        setSyncMode(getSyncPlayMode(selectedWindow()) == SyncPlayMode.SYNC_PLAY ? SyncPlayMode.FIX_LENS : SyncPlayMode.SYNC_PLAY);
    }

    /**
     * Selects the window in the play manager.
     */
    public void setSelectWindow(int winIndex) {
        playManager.setSelectWindow(winIndex);
    }

    /**
     * Channel ids of the cloud device deviceSn, to play them as a group; empty for an unknown
     * device.
     */
    public List<Integer> getChannelIndexes(String deviceSn) {
        List<Integer> channelIds = new ArrayList<>();
        List<ChannelEntity> channelEntities = model.getChannelListBySn(deviceSn);
        if (channelEntities != null) {
            for (ChannelEntity channelEntity : channelEntities) {
                channelIds.add(channelEntity.toChannel().getId());
            }
        }
        return channelIds;
    }

    /**
     * An error reported for a device of the live windows is shown by the view.
     */
    public void onDeviceError(String deviceSn, String error) {
        if (mView.get() != null) {
            mView.get().showError(error);
        }
    }

    /**
     * Plays the selected window on the given stream type (StreamTypes.hd or sd); a playing window
     * is restarted on it.
     */
    public void setPreviewIndex(int streamType) {
        int winIndex = getCurrentWindow();
        playManager.setStreamType(winIndex, streamType);
        if (playManager.isStreamPlayed(winIndex)) {
            playManager.stopSingle(winIndex);
            playManager.playSingle(winIndex);
        }
    }

    // The members below complete WindowPresenter for the live presenters. Live windows get their
    // login, camera, stream and talk data from the play parameters of their cameras, so no caller
    // hands them in this way and there is nothing to keep (PlayPresenter2 keeps setWindowIndex
    // empty the same way).

    public void setWindowIndex(int winIndex) {
    }

    public void setChannelIndex(int channelIndex) {
    }

    public void setDeviceLogin(String deviceId, String devicePort, boolean deviceType) {
    }

    public void setCameraInfo(String manufacturerId, int channelId, String devicePort) {
    }

    public void onVoiceKeyEvent(VKEvent event) {
    }

    public void sendTalkCommand(String streamUrl, int windowIndex, int openWindow, int preview, boolean isRecordWin) {
    }

    public void setStreamUrl(String deviceAccountId, String channelId, int streamType, int onePatchList, int channelIndex, boolean encryption) {
    }
}
