/*
 * Drives a live-play screen on top of BasePresenter2. Lists of channels, or single channels, are
 * turned into CameraPlayParams through PlayHelper and handed to the base play routines, after
 * which the view is told to record automatically. Changing the split mode works out the
 * record-mode flags again for the affected window, queries the current window's light status
 * through the model, and stops the view's play. The light status arrives later on a DHBaseHandler
 * and is written to the view's title and fps fields. refreshWindowUi chains these steps and then
 * saves whether the current window is maximized, keyed by a channel or device id.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.talberel.autonet.dhcorecommon.bean.ChannelSirenQueryResp;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import app.play.view.LivePlayerView;
import app.play.view.ResolutionFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Several base hooks are overridden with empty bodies, so direct-recording stop, memory-channel
 * play, screen clearing, play-state changes and window-index changes do nothing on this screen.
 */
public class PlayPresenter2<T extends LivePlayerView, M extends PlayWindowModel> extends BasePresenter2<T, M> implements ResolutionFinder {

    /**
     * The window shown maximized on this screen, if any: whether a window is maximized, its
     * index (-1 for none) and whether it was closed since.
     */
    private static class MaxWindow {
        private boolean active;
        private int windowIndex = -1;
        private boolean closed;

        boolean isActive() {
            return active;
        }

        int getWindowIndex() {
            return windowIndex;
        }

        void setClosed(boolean closed) {
            this.closed = closed;
        }
    }

    private final MaxWindow maxWindow = new MaxWindow();

    public PlayPresenter2(T baseView) {
        super(baseView);
        // The model is replaced after super() returns, so every model call in this presenter goes
        // to a PlayModel2 instance.
        model = (M) new PlayModel2();
    }

    @Override
    protected void stopDirectRecording(int windowIndex) {

    }

    @Override
    public void onMemoryChannelPlay(boolean isPlaySuc, boolean isPlayFirstChannel) {

    }

    /**
     * Here a window counts as playable when its camera has PTZ capability according to PlayHelper;
     * setSplitMode passes the result as the second flag of setRecordMode.
     */
    private boolean isWindowPlayable(Context context, WindowInfo info) {
        return PlayHelper.hasPtzForCamera(context, info.getPlayerWindowInfo().getCamera());
    }

    @Override
    public void setChannelIds(List<Integer> list) {
        // The whole list is played from window position 0, and auto record is turned on only after
        // the play request has been issued.
        playWindowsRecord(list);
        mView.get().setAutoRecord(true);
    }

    @Override
    public void setChannelPos(int pos, int channelId) {
        // pos may be PlayConstants.FULL_SCREEN, which playWindowRecord replaces with the selected
        // window.
        playWindowRecord(pos, channelId);
        mView.get().setAutoRecord(true);
    }

    @Override
    protected void releaseWindowResources(int windowIndex) {
        // A maximized window is marked closed only when it is active, is bound to a real index
        // (not -1) and is the window being released.
        if (maxWindow.isActive() && maxWindow.getWindowIndex() != -1) {
            if (windowIndex == maxWindow.getWindowIndex()) {
                maxWindow.setClosed(true);
            }
        }
        // Windows without a custom view are left untouched; otherwise the cover is reset before
        // the play manager resets the window.
        BaseCustomView customView = getCustomView2(windowIndex);
        if (customView != null) {
            customView.resetCover();
            playManager.resetWindow(windowIndex);
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {

    }

    @Override
    public void setSplitMode(int mode) {
        super.setSplitMode(mode);
        // mode is used as a window index here: the camera of that window decides the record mode.
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(mode));
        boolean isPlaying = isStreamPlayed(mode);
        // Missing window info, no stream or no light ability each give setRecordMode(false, true);
        // only a playing window with light ability reaches the PTZ check for the second flag.
        if (windowInfo == null || !isPlaying || !PlayHelper.hasLightAbility(context, windowInfo.getPlayerWindowInfo().getCamera())) {
            mView.get().setRecordMode(false, true);
        } else {
            mView.get().setRecordMode(true, isWindowPlayable(context, windowInfo));
        }
        // queryLightStatus reads getCurrentWindow() rather than mode, and it is issued before the
        // view's play is stopped.
        queryLightStatus();
        mView.get().stopPlay();
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
    }

    @Override
    public List<Group> getGroups() {
        return model.getGroupList(5);
    }

    @Override
    public void clearScreen() {

    }

    @Override
    public void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // Auto record is switched on again after the base class has moved to the new page.
        mView.get().setAutoRecord(true);
    }

    private void playWindowRecord(int windowId,int channelId) {
        // FULL_SCREEN is not a real window id, so it is swapped for the selected window before the
        // window's position is looked up.
        if (windowId == PlayConstants.FULL_SCREEN) {
            windowId = playManager.getSelectedWindow();
        }
        List<Integer> channelIdList = new ArrayList<>();
        channelIdList.add(channelId);
        // The single channel is wrapped in a list because getPlayParams takes a list; a null
        // result means nothing is played.
        CameraPlayParams params = PlayHelper.getPlayParams(context, playManager.getWindowPositionByIndex(windowId), playManager, channelIdList, true);
        if (params != null) {
            playWithCameraParams(windowId, params);
        }
    }
    private void playWindowsRecord(List<Integer> channelIdList) {
        // The batch starts at window position 0 and is passed as a whole to handlePlayParams2
        // rather than to one window.
        CameraPlayParams params = PlayHelper.getPlayParams(context, 0, playManager, channelIdList, true);
        if (params != null) {
            handlePlayParams(params);
        }
    }

    public void queryLightStatus(){
        // Index and window info are captured as finals, so the handler reads the window that was
        // current when the query was sent, even if the selection changes before the reply arrives.
        final int windowIndex = getCurrentWindow();
        final WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windowIndex));
        // The handler is bound to mView and reacts only to messages with what == 1; the payload's
        // class decides which light field is read.
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    if(msg.obj instanceof SoundCameraStatusInfo){
                        SoundCameraStatusInfo soundCameraStatusInfo = (SoundCameraStatusInfo)msg.obj;

                        if(soundCameraStatusInfo == null){
                            return;
                        }
                        // Cameras with the SearchLight ability report the search light state; all
                        // others report the white light state.
                        boolean isLigthOn = PlayHelper.hasCameraAbility(context, windowInfo.getPlayerWindowInfo().getCamera(), "SearchLight") ?
                                soundCameraStatusInfo.isSearchLightOn() : soundCameraStatusInfo.isWhiteLightOn();
                        PlayPresenter2.this.mView.get().setTitleText("", isLigthOn);

                        long localTime = System.currentTimeMillis();
                        long clientTime = soundCameraStatusInfo.getClientLocalTime();
                        int time = soundCameraStatusInfo.getCountDownTime();
                        PlayPresenter2.this.mView.get().setFps(soundCameraStatusInfo.getCountDownTime());
                    }else if(msg.obj instanceof ChannelSirenQueryResp){
                        ChannelSirenQueryResp resp = (ChannelSirenQueryResp)msg.obj;

                        if(resp == null || resp.getData() == null){
                            return;
                        }
                        PlayPresenter2.this.mView.get().setTitleText("", "on".equals(resp.getData().getWhiteLight()));
                        PlayPresenter2.this.mView.get().setFps(resp.getData().getTime());
                    }
                }
            }
        };
        // The model receives a time string built with this pattern as the file name, together with
        // the handler that gets the result.
        String fileName = TimeUtils.changeTimeFormat("%04d%02d%02dT%02d%02d%02d");
        model.playByFileName(windowInfo, fileName, handler);
    }

    /**
     * Lays the windows out for splitCount windows and selects selectedWindow (the floating window
     * uses one window and no selection).
     */
    public void setDefaultWindow(int splitCount, int selectedWindow) {
        applySplitCount(splitCount);
        playManager.setSelectWindow(selectedWindow);
    }

    public void setFullScreenState(boolean isFullScreen) {
    }

    @Override
    public void setWindowIndex(int index) {
    }

    public void saveIsMax(boolean isMax, int channelId) {
        LogUtil.d("devtag", "saveIsMax isMax:" + isMax + "--channel:" + channelId);
        model.setPreviewMaxWindow(isMax, channelId);
    }

    @Override
    protected void refreshWindowUi() {
        // Order matters: the play state is reset and full screen is set before setSplitMode
        // rebuilds the record mode, and the maximized state is saved last.
        super.refreshWindowUi();
        onPlayStateChanged(false);
        setFullScreenState(true);
        setSplitMode(getCurrentWindow());
        saveMaxWindowState();
    }

    @Override
    protected void closeWindowView(int windowIndex) {
        // Same closed-marking rule as releaseWindowResources, but the window's cover and play
        // state are not reset.
        if (maxWindow.isActive() && maxWindow.getWindowIndex() != -1) {
            if (windowIndex == maxWindow.getWindowIndex()) {
                maxWindow.setClosed(true);
            }
        }
    }

    public void saveMaxWindowState() {
        int deviceId;
        WindowInfo windowInfo = getWindowInfo(getCurrentWindow());
        // Only a maximized current window is saved; if it has no window info, -1000 is saved as
        // the id.
        if (windowInfo != null && isWindowMax(getCurrentWindow())) {
            // Device ids of 1000000 or more save the window's channel id, so device 1000005 with
            // channel 3 saves 3. Smaller ids look up the Channel and save its id, and nothing is
            // saved when no Channel is found. parseInt throws on a non-numeric id.
            if (Integer.parseInt(windowInfo.getDeviceId()) >= 1000000) {
                deviceId = Integer.parseInt(windowInfo.getChannelId());
            } else {
                Channel channel = PlayHelper.getChannelOfWindow(windowInfo);
                if (channel == null) {
                    return;
                }
                deviceId = channel.getId();
            }
            saveIsMax(true, deviceId);
        } else if (isWindowMax(getCurrentWindow())) {
            saveIsMax(true, -1000);
        }
    }

}
