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
     * Direction PTZ on the selected window: begin is 1 on press and 0 on release.
     */
    public void controlPtz(PTZDispatcher.PtzOperationType type, int begin, boolean isControlPtz) {
        if (streamManager != null) {
            streamManager.ptzControl(selectedWindow(), type, begin == 1, isControlPtz, false);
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
}
