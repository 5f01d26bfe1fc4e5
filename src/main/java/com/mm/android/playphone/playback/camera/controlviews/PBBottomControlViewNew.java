/*
 * Shows a playback bottom bar that drives a PlayOperationView of four StatusImageOperation items;
 * each item carries an index, an icon and a click callback bound to a method here. The
 * constructors build the items before init inflates the layout, because setupOperations sizes
 * them, attaches their animations and hands them to the operation view. Taps reach the presenter
 * through small action methods that also report analytics events. Enable state is pushed in from
 * outside through onCameraChanged, refreshControls, onRecordStateChanged, resetControls and
 * lockCutControls, which read window and stream state from the presenter. The cut and download
 * items are always enabled or disabled together through setCutAndDownloadEnabled.
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;
import com.mm.android.playphone.views.AnimationFrame;
import com.mm.android.playphone.views.PlayOperationView;
import com.mm.android.playphone.views.StatusImageOperation;
import com.mm.android.playphone.views.StatusImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBBottomControlViewNew extends LinearLayout {

    /**
     * Assigned through setPresenter. The click callbacks and the refresh methods dereference it
     * unchecked, so it must be set before any of them run.
     */
    PlaybackPresenter2 presenter;
    private PlayOperationView operationView;
    /**
     * Once lockCutControls sets this flag, nothing in the class clears it. From then on,
     * onRecordStateChanged keeps cut and download disabled for the life of this view.
     */
    private boolean cutBlocked = false;
    /**
     * Set by disableChannelSwitch for pages that play one fixed channel (push events, door):
     * closing all windows to pick other channels is then refused.
     */
    private boolean channelSwitchDisabled = false;
    private final StatusImageOperation captureItem;
    private final StatusImageOperation recordItem;
    private final StatusImageOperation downloadItem;
    private final StatusImageOperation cutItem;

    public PBBottomControlViewNew(Context context) {
        super(context);

        // Each item gets its own index from 0 to 3 and a method reference as its click callback.
        // All three constructors repeat the same four items, so every construction path has them
        // ready before init needs them.
        captureItem = new StatusImageOperation(0, DrawableRes2.smb_icon_live_screenshot_n, -1, false, this::onCaptureClicked);
        recordItem = new StatusImageOperation(1, DrawableRes2.smb_ic_record, -1, false, this::onRecordClicked);
        downloadItem = new StatusImageOperation(2, DrawableRes2.smb_icon_playback_download_n, -1, false, this::onDownloadClicked);
        cutItem = new StatusImageOperation(3, DrawableRes2.smb_icon_playback_cut_n, -1, false, this::onCutClicked);

        init(context);
    }

    public PBBottomControlViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        captureItem = new StatusImageOperation(0, DrawableRes2.smb_icon_live_screenshot_n, -1, false, this::onCaptureClicked);
        recordItem = new StatusImageOperation(1, DrawableRes2.smb_ic_record, -1, false, this::onRecordClicked);
        downloadItem = new StatusImageOperation(2, DrawableRes2.smb_icon_playback_download_n, -1, false, this::onDownloadClicked);
        cutItem = new StatusImageOperation(3, DrawableRes2.smb_icon_playback_cut_n, -1, false, this::onCutClicked);

        init(context);
    }

    public PBBottomControlViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        captureItem = new StatusImageOperation(0, DrawableRes2.smb_icon_live_screenshot_n, -1, false, this::onCaptureClicked);
        recordItem = new StatusImageOperation(1, DrawableRes2.smb_ic_record, -1, false, this::onRecordClicked);
        downloadItem = new StatusImageOperation(2, DrawableRes2.smb_icon_playback_download_n, -1, false, this::onDownloadClicked);
        cutItem = new StatusImageOperation(3, DrawableRes2.smb_icon_playback_cut_n, -1, false, this::onCutClicked);

        init(context);
    }

    private void audioAction(boolean currentSelected) {
        presenter.selectWindow(PlayConstants.CURRENT_WINDOW);
        onAudioStateChanged(presenter.isCurrentAudioOn());
    }


    private void captureAction() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_screenshots.toString());
        // The item's current animation is stopped, and a transition to level 0 with the screenshot
        // icon is started, before the presenter call is made.
        captureItem.stopAnimation();
        captureItem.playTransition(0, DrawableRes2.smb_icon_live_screenshot_n);
        presenter.wakeWindow(PlayConstants.CURRENT_WINDOW);
    }


    private void closeAllAction() {
        if (channelSwitchDisabled) {
            return;
        }
        presenter.reloadRecords();
    }

    private void init(Context context) {
        // Uses the newer layout, which must contain the play_operation view that setupOperations
        // looks up.
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_bottom_control_new, this);
        setupOperations();
    }

    private void fisheyeAction() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_fisheye.toString());
        presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
    }


    private void downloadAction() {
        presenter.showInputDialog();
    }

    private boolean isCutAllowed(int window) {
        // All three conditions must hold: the window has a cell, its stream has played, and it is
        // not waiting to sleep. For example, a window that has played but is waiting to sleep
        // gives false.
        return presenter.hasCell(window) && presenter.isStreamPlayed(window) && !presenter.isWaitingSleep(window);
    }

    private void setupOperations() {
        // 24dp is converted to pixels once, and that value is used as both ends of the size range
        // for the capture and record items.
        int size = UIUtils.dip2px(getContext(), 24F);
        Pair<Integer, Integer> sizePair = new Pair(size, size);
        captureItem.setSizeRange(sizePair);
        // Capture gets one animation at level 0. Record gets two overlays, at levels 0 and 1, each
        // with repeat 0 and the same record drawable.
        captureItem.addAnimation(new AnimationFrame(0, "snapshot.json"));
        addOverlay(recordItem, 0, "record_end.json", 0, DrawableRes2.smb_ic_record, sizePair);
        addOverlay(recordItem, 1, "record_begin.json", 0, DrawableRes2.smb_ic_record, sizePair);
        operationView = findViewById(ViewIds.play_operation);
        // The initial order is capture, record, download, cut. updateOperations later replaces it
        // with a different order.
        operationView.setOperations(Arrays.asList(captureItem, recordItem, downloadItem, cutItem));
    }

    private void onCaptureClicked(StatusImageOperation statusImageOperation, StatusImageView statusImageView) {
        captureAction();
    }

    private void onRecordClicked(StatusImageOperation statusImageOperation, StatusImageView statusImageView) {
        recordAction(presenter.isCurrentWindowPlaying());
    }

    private void onDownloadClicked(StatusImageOperation statusImageOperation, StatusImageView statusImageView) {
        downloadAction();
    }

    private void onCutClicked(StatusImageOperation statusImageOperation, StatusImageView statusImageView) {
        recordCutAction();
    }

    private void recordAction(boolean currentSelected) {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_record.toString());
        LogUtil.d("V1.99.430", "DTS003429600 mPresenter.isRecording()");
        // A recording window moves the item toward level 0, and anything else moves it toward level
        // 1. onRecordStateChanged uses the same levels, with 1 meaning recording.
        recordItem.setTargetLevel(currentSelected ? 0 : 1);
        presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
    }

    private void recordCutAction() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_shear.toString());
        presenter.queryRecordFilesForWindow();
    }

    private void setCutEnabledInternal(boolean recordPaused) {
        // Cut and download are enabled only when recordPaused is true and the current window also
        // passes isCutAllowed.
        setCutAndDownloadEnabled(recordPaused && isCutAllowed(presenter.getCurrentWindow()));
    }

    private void addOverlay(StatusImageOperation statusImageOperation, int level, String file, int repeat, int imageRes, Pair<Integer, Integer> sizePair) {
        AnimationFrame animationFrame = new AnimationFrame(level, file, repeat);
        // A negative imageRes such as -1 leaves the frame without an image resource.
        if (imageRes > -1) {
            animationFrame.setImageResId(imageRes);
        }
        statusImageOperation.addAnimation(animationFrame);
        statusImageOperation.setSizeRange(sizePair);
    }

    public void onAudioStateChanged(boolean currentSelected) {

    }

    public void onPlayStarted(boolean needRefresh) {

    }

    public void onPlayStopped(boolean needRefresh) {

    }

    /**
     * The sticky flag is set before disabling, so a later onRecordStateChanged cannot turn cut and
     * download back on.
     */
    public void lockCutControls() {
        cutBlocked = true;
        setCutAndDownloadEnabled(false);
    }

    public void setPresenter(PlaybackPresenter2 presenter) {
        this.presenter = presenter;
        if (presenter.getDeviceType2() != PlayHelper.PlayDeviceType.alarmbox_push) {
            this.presenter.getDeviceType2();
        }
    }

    /**
     * Unlike resetControls, this leaves the cut and download items in whatever state they are
     * already in.
     */
    public void disableCaptureAndRecord() {
        captureItem.updateEnabled(false);
        recordItem.updateEnabled(false);
    }

    public void disableChannelSwitch() {
        channelSwitchDisabled = true;
    }

    public void setCaptureEnabled(boolean enabled) {
        captureItem.updateEnabled(enabled);
    }

    public void setRecordEnabled(boolean enabled) {
        recordItem.updateEnabled(enabled);
    }

    public void resetControls() {
        captureItem.updateEnabled(false);
        recordItem.updateEnabled(false);
        setCutAndDownloadEnabled(false);
    }

    public void onCameraChanged(@Nullable Camera camera) {

        // A null camera and an EmptyCamera are both treated as having no camera, and every control
        // is disabled.
        if (camera != null && !(camera instanceof EmptyCamera)) {
            int window = presenter.getCurrentWindow();
            // Cloud device windows always get cut and download disabled here, whatever
            // isCutAllowed would return.
            if (presenter.isCloudDeviceWindow(window)) {
                setCutAndDownloadEnabled(false);
            } else {
                setCutAndDownloadEnabled(isCutAllowed(window));
            }

            boolean playing = presenter.isPlaying();
            // Capture follows whether this window's stream has played, while record follows the
            // presenter-wide playing flag. The two items can therefore end up in different states.
            captureItem.updateEnabled(presenter.isStreamPlayed(window));
            recordItem.updateEnabled(playing);
        } else {
            setCutAndDownloadEnabled(false);
            captureItem.updateEnabled(false);
            recordItem.updateEnabled(false);
        }
    }

    public void updateOperations(boolean alarm) {
        // The order here is capture, download, record, and the cut item is appended only when
        // alarm is true. Without it, three items are shown.
        List<StatusImageOperation> operations = new ArrayList<>(Arrays.asList(captureItem, downloadItem, recordItem));
        if (alarm) {
            operations.add(cutItem);
        }
        operationView.setOperations(operations);
    }

    public void setCutAndDownloadEnabled(boolean enabled) {
        cutItem.updateEnabled(enabled);
        downloadItem.updateEnabled(enabled);
    }

    public void refreshControls() {
        int window = presenter.getCurrentWindow();
        boolean playerExist = presenter.isStreamPlayed(window);
        boolean isWindowWaitingSleep = presenter.isWaitingSleep(window);
        LogUtil.d("PlaybackPresenter", "updateOperationControl: " + presenter.isPlaying() + ", " + playerExist);
        // Capture and record are enabled only when the stream has played, the presenter is playing
        // and the window is not waiting to sleep.
        boolean showControl = playerExist && presenter.isPlaying() && !isWindowWaitingSleep;
        captureItem.updateEnabled(showControl);
        recordItem.updateEnabled(showControl);
        if (showControl) {
            setCutAndDownloadEnabled(true);
        } else {
            // When capture and record are off, cut and download still follow isRecordPaused. A
            // paused record therefore keeps them usable.
            setCutAndDownloadEnabled(presenter.isRecordPaused());
        }
    }

    public void onRecordStateChanged(boolean record, boolean onCreate) {
        // The target level is set only when it differs from the current level. A repeated
        // notification carrying the same state leaves the item alone.
        if (recordItem.getLevel() != (record ? 1 : 0)) {
            recordItem.setTargetLevel(record ? 1 : 0);
        }
        if (cutBlocked) {
            setCutAndDownloadEnabled(false);
        } else {
            // The argument is always true here, so enabling rests only on isCutAllowed for the
            // current window.
            setCutEnabledInternal(true);
        }
    }
}
