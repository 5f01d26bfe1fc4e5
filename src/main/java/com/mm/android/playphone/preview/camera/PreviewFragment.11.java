/*
 * Drives the camera live-preview screen by reacting to playback-window callbacks (selection, page
 * turns, maximizing, window removal, split changes, double clicks, camera binding) with a switch
 * between a top-bottom and a common layout and a refresh of the top, center, bottom and landscape
 * control panels. Several callbacks share state: the last selected window index, whether controls
 * are hidden, the split mode checked by selection and double click, and whether startup arguments
 * were already consumed. onViewCreated registers the result launcher and EventBus, observes the
 * preview view model, then calls startFirstAction. That either starts or restores memory channels,
 * or, when arguments exist, waits for the play window's first layout before refreshing fullscreen
 * state.
 */
package com.mm.android.playphone.preview.camera;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.play.view.LivePlayerView;

import app.ui.res.StringRes2;

import session.AppManager2;

import status.WindowStatusHelper;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.IvsBatteryInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.views.AutoHideController;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.dialog.PirPickerDialog;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;
import com.mm.db.MemoryChannel;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView,
        CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    /**
     * Tag used for the selection log line in onWindowSelected.
     */
    private static final String logTag;
    CommonTitle commonTitle;
    PlayTopControlView topControlView;
    PlayCenterControlLiteViewNew centerControlView;
    PlayBottomExpandViewNew bottomExpandView;
    View auxiliaryView;
    private FrameLayout centerFrameLayout;
    PlayBottomControlViewHorNew landBottomControlView;
    ConstraintLayout rootLayout;
    PlayerAutoOrientationPopupView autoOrientationPopupView;
    /**
     * Cleared only after onResume actually offers the upgrade dialog, so a resume without a device
     * leaves the offer open for a later resume.
     */
    private boolean firstResume = true;

    /**
     * Last value passed to setControlsHidden; onWindowSelected forwards it to the preview view
     * model for some device types.
     */
    private boolean controlsHidden = false;
    private FishEyePickerDialog fishEyePickerDialog;
    PirPickerDialog pirPickerDialog;
    private PTZControlFragment ptzFragment;
    /**
     * Starts at 2. onWindowDBClick acts only when it is 2, onWindowSelected stops early when it is
     * 1, and getWindowMode returns it.
     */
    private int defaultSplitMode = 2;
    /**
     * Reset on every window selection that gets past the split-mode check, and toggled in
     * onWindowSizeChanged.
     */
    private final AutoHideController dialogHelper = new AutoHideController();
    /**
     * When TRUE, initPlayChildData dispatches null instead of the arguments and startFirstAction
     * takes the no-arguments path, so startup arguments are not replayed.
     */
    Boolean bundleConsumed = Boolean.FALSE;
    /**
     * Passed to updateWindowInfo each time a window is selected.
     */
    private final WindowStatusHelper.VisibilityListener callback;
    /**
     * When true, onResume skips the device upgrade dialog.
     */
    private boolean isLastStateSaved;
    private AddCruiseHomePopWindow addCruiseHomePopWindow;
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Window index from the previous onWindowSizeChanged, compared with the next one to decide
     * whether to toggle dialogHelper.
     */
    private int cruiseIndex;
    private BallPositionViewModel ballPositionViewModel;
    private PreviewWindowInfoViewModel windowInfoViewModel;
    /**
     * Last window handled by onWindowSelected; a different index triggers onCurrentWindowChanged.
     */
    private int currentWindowIndex;
    /**
     * Set when a seek starts on the message seek bar.
     */
    private boolean isHandlingWindowChange;

    @Override
    public void onMoveWindowBegin(int winIndex) {
        super.onMoveWindowBegin(winIndex);
        LogUtil.d("SGEWG", "onMoveWindowBegin");
        if (mPresenter.getPlayDeviceType() != PlayHelper.PlayDeviceType.alarmbox_push
                && mPresenter.getPlayDeviceType() != PlayHelper.PlayDeviceType.common_push) {
            mPresenter.getPlayWindowMode();
            PlayHelper.WindowMode ptz = PlayHelper.WindowMode.ptz;
        }
    }

    @Override
    public void onMovingWindow(int winIndex, float x, float y) {
        super.onMovingWindow(winIndex, x, y);
        // deletePopup comes from the base class; the drag only affects it while it is showing.
        PopupWindow popup = deletePopup;
        if (popup != null && popup.isShowing()) {
            // Highlight the popup while the dragged window is over it
            int[] location = new int[2];
            // The content counts as hovered while the drag y is no lower than the play window's
            // top on screen plus the popup content height. Example: top 300 and height 120 select
            // it for y up to 420 and deselect it from 421.
            playWindow.getLocationOnScreen(location);
            if (y <= location[1] + deletePopup.getContentView().getHeight()) {
                deletePopup.getContentView().setSelected(true);
            } else {
                deletePopup.getContentView().setSelected(false);
            }
        }
    }

    @Override
    public void onPageChange(int winIndex, int pageIndex, int type) {
        super.onPageChange(winIndex, pageIndex, type);
        PlayHelper.PageChangeType pageResume = PlayHelper.PageChangeType.page_resume;
        // On resume outside common window mode, the panel and window refresh is posted so it runs
        // after the pending layout pass. isViewActive stops it from touching views once they are
        // gone.
        if (type == pageResume.ordinal()) {
            if (mPresenter.getPlayWindowMode() != PlayHelper.WindowMode.common) {
                playContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewActive()) {
                            return;
                        }
                        refreshControlPanels();
                        mPresenter.refreshWindow(mPresenter.getCurrentWindow());
                    }
                });
            }
            // Reapplies the current split count and clears the maximized state with -1000, the
            // same value used as the maxWindow default in startFirstAction.
            mPresenter.applySplitCount(mPresenter.getSplitCount());
            mPresenter.updateMaxWindowState(false, -1000);
        }
        // On a page turn with a window maximized, the layout follows that window's cell mode.
        // winIndex is a position here and is mapped to a window index first. A non-maximized page
        // always gets the common layout; missing window info leaves the layout unchanged.
        if (type == PlayHelper.PageChangeType.page_trun.ordinal()) {
            PlayManagerProxy playManager = mPresenter.getPlayManager2();
            if (playManager != null) {
                if (playManager.isWindowMax()) {
                    PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(playManager.getWindowIndexByPosition(winIndex));
                    if (playerWindowInfo != null) {
                        if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                            applyTopBottomLayout();
                        } else {
                            applyCommonLayout();
                        }
                    }
                } else {
                    applyCommonLayout();
                }
            }
        } else if (type == PlayHelper.PageChangeType.page_max.ordinal()) {
            PlayManagerProxy playManager = mPresenter.getPlayManager2();
            if (playManager != null) {
                PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(playManager.getWindowMaxed());
                if (playerWindowInfo != null) {
                    if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                        applyTopBottomLayout();
                    } else {
                        applyCommonLayout();
                    }
                }
            }
        } else if (type == pageResume.ordinal()) {
            applyCommonLayout();
        }
        // The page state is refreshed after every change type. The favorite status is updated only
        // when winIndex has info and is maximized.
        mPresenter.refreshPageState();
        if (mPresenter.getWindowInfo(winIndex) != null && mPresenter.isWindowMax(winIndex)) {
            BaseCustomView playView = mPresenter.getCustomView2(winIndex);
            if (playView != null) {
                refreshFavoriteStatus(playView);
            }
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int winIndex, int state, long time, long stamp) {
        super.onPlayerTimeAndStamp(winIndex, state, time, stamp);
    }

    @Override
    public void onRemoveWindow(int winIndex) {
        // Overlay clearing, control reset and the state notification happen for any removed
        // window. The layout and current-window reset below happen only when the removed window
        // was the current one.
        setWindowOverlay(winIndex, false);
        resetControlState();
        centerControlView.hideControls();
        mPresenter.notifyWindowState(false, winIndex);
        if (mPresenter.getCurrentWindow() != winIndex) {
            return;
        }
        applyCommonLayout();
        mPresenter.resetCurrentWindow();
        centerControlView.refreshState();
        centerControlView.setPlayCenterControl(false);
        refreshControlPanels();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppManager2.getStartupTracker().mark("PreviewFragment_onResume");
        // The current window is resumed before its state is refreshed.
        mPresenter.resumeWindow(mPresenter.getCurrentWindow());
        refreshWindowState();
        Device device = intentDevice;
        boolean showUpgradeDialog = false;
        // The upgrade dialog is offered at most once: only with an intent device, on the first
        // resume, and not after a saved state.
        if (device != null && !isLastStateSaved && firstResume) {
            showUpgradeDialog = AppManager2.getUpgradeProvider().showDeviceUpgradeDialog(getActivity(), intentDevice.getCloudDevice());
            firstResume = false;
        }
        showingUpgradeDialog = showUpgradeDialog;
        LogUtil.i("blue", "PreviewFragment onResume isShowDeviceUpgradeDialog = " + showUpgradeDialog + ", mIntentDevice = " + intentDevice);
        // Locks the activity to portrait (orientation constant 1) while the upgrade dialog is
        // showing.
        if (getActivity() != null && showUpgradeDialog) {
            getActivity().setRequestedOrientation(1);
        }
        AppManager2.getStartupTracker().mark("PreviewFragment_onResumeOver");
        // handleResumeDone is posted to run after the current frame and is skipped entirely while
        // the upgrade dialog is up.
        if (!showUpgradeDialog) {
            centerControlView.post(new Runnable() {
                @Override
                public void run() {
                    if (isViewActive()) {
                        PreviewFragment.handleResumeDone(PreviewFragment.this);
                    }
                }
            });
        }
    }

    @Override
    public void onSelectWinIndexChange(int newIndex, int oldIndex) {
        super.onSelectWinIndexChange(newIndex, oldIndex);
        // Panels, selection highlight, title state and window controls are refreshed only for a
        // real index change. The title's enabled flag follows whether the presenter reports the
        // new window as operable.
        if (newIndex != oldIndex) {
            refreshControlPanels();
            updateSelectedWindow(newIndex);
            commonTitle.setEnabled(mPresenter.isWindowOperable(), 2);
            updateWindowControls(newIndex);
        }
    }

    @Override
    public void onSplitNumber(int winIndex, int oldNumber, int newNumber, int pageIndex) {
        super.onSplitNumber(winIndex, oldNumber, newNumber, pageIndex);
        refreshControlViews();
        // The top control shows the presenter's split count, read after the control views are
        // refreshed.
        topControlView.updateSplitCount(mPresenter.getSplitCount());
    }

    @Override
    public void onStop() {
        // Null checks cover views that were never assigned. Both controls are released or hidden
        // before the parent's onStop.
        if (topControlView != null) {
            topControlView.release();
        }
        if (centerControlView != null) {
            centerControlView.hideControls();
        }
        super.onStop();
    }

    @Override
    public boolean onWindowDBClick(int winIndex, int type) {
        // Double clicks are handled only in split mode 2; in any other mode they are ignored. The
        // method returns false either way.
        if (defaultSplitMode == 2) {
            super.onWindowDBClick(winIndex, type);
            refreshControlViews();
            mPresenter.onWindowDoubleClicked(winIndex);
            updateSplitLayout();
            refreshBottomControls();
        }
        return false;
    }

    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        // In split mode 1 only the parent's selection handling runs.
        if (defaultSplitMode == 1) {
            return;
        }
        dialogHelper.reset();
        // Controls are hidden for special or limited windows and shown otherwise.
        setControlsHidden(mPresenter.isSpecialWindow(winIndex) || mPresenter.isLimitedWindow(winIndex));
        // The hidden flag reaches the view model only when the device type is 4 or the cloud
        // device type is 17.
        if (mPresenter != null && mPresenter.getWindowInfo(winIndex) != null && mPresenter.getWindowInfo(winIndex).getDevice() != null
                && (4 == mPresenter.getWindowInfo(winIndex).getDevice().getType()
                || mPresenter.getWindowInfo(winIndex).getDevice().getCloudDevice() != null
                && 17 == mPresenter.getWindowInfo(winIndex).getDevice().getCloudDevice().getDeviceType())) {
            getPreviewViewModel().setControlsHidden(controlsHidden);
        }
        // In landscape, the landscape bottom bar is reset and shown unless ignoreNextSelect is set
        // or ball-position edit mode is on. A null edit-mode value fails the Boolean.FALSE check,
        // so it also takes the refreshControlViews path.
        if (!ignoreNextSelect && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land
                && Boolean.FALSE.equals(ballPositionViewModel.getEditMode().getValue())) {
            landBottomControlView.resetState();
            showLandControls();
        } else {
            refreshControlViews();
        }
        // ignoreNextSelect only suppresses one selection.
        ignoreNextSelect = false;
        // onCurrentWindowChanged runs before currentWindowIndex is overwritten, and only when the
        // index differs from the previous selection.
        if (currentWindowIndex != winIndex) {
            onCurrentWindowChanged();
        }
        currentWindowIndex = winIndex;
        if (mPresenter != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
            // Runs even when windowInfo is null.
            updateWindowInfo(windowInfo, callback);
            if (windowInfo != null) {
                Device device = windowInfo.getDevice();
                // A window without a device returns here, which also skips the log line below.
                if (device == null) {
                    return;
                }
                bindDevice(device, winIndex);
                BaseCustomView playView = mPresenter.getCustomView2(winIndex);
                // Displays are redrawn only for a maximized window. Dual-eye devices also redraw
                // the second eye's view, at eye index 1.
                if (playView != null && mPresenter.isWindowMax(winIndex)) {
                    playView.refreshDisplay();
                }
                if (DeviceExtensionKt.isDualEye(device)) {
                    BaseCustomView secondView = mPresenter.getEyeCustomView(winIndex, 1);
                    if (secondView != null && mPresenter.isWindowMax(winIndex)) {
                        secondView.refreshDisplay();
                    }
                }
                PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
                // A sleeping window has its overlay cleared.
                if (playerWindowInfo != null && playerWindowInfo.isSleeping()) {
                    setWindowOverlay(winIndex, false);
                }
            } else {
                // A selected window with no info disables the play controls.
                setPlayControlsEnabled(false);
            }
        }
        LogHelper.i(logTag, "onWindowSelected: " + winIndex, null);
    }

    @Override
    public void setPlayMode(int playMode) {
        // Builds arguments for the add-group dialog: type 51, the play mode stored under
        // channel_id, and the cover path.
        Bundle args = new Bundle();
        args.putInt("type", 51);
        args.putInt("channel_id", playMode);
        // Assumes the current window has info and a device. The cover path is built from the
        // device address, the real channel number, the cloud flag, the IP-type check and the port.
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        Device device = windowInfo.getDevice();
        int realChannelID = windowInfo.getChannelNum();
        String coverUrl = AppManager2.getCoverProvider().getCoverPath(device.getIp(), realChannelID, device.isFromCloud(), CommonHelper.isIPType(device), device.getPort());
        args.putString("cover_path", coverUrl);
        DialogFragment dialogFragment;
        // The dialog variant follows the screen orientation; both are shown under the same tag.
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            dialogFragment = AppManager2.getDialogProvider().createAddGroupLandDialog();
        } else {
            dialogFragment = AppManager2.getDialogProvider().createAddGroupDialog();
        }
        dialogFragment.setArguments(args);
        dialogFragment.show(getFragmentManager(), "AddGroupLandDialogFragment");
    }


    @Override
    public void setPrivacyFailed(int code) {
        // Known failure codes map to specific toasts, and any other code gets the generic set-mode
        // failure message.
        if (code == 3071) {
            showToastInfo(StringRes2.ptz_resetting_click_privacy_tip);
        } else if (code == 3072) {
            showToastInfo(StringRes2.in_calling_click_privacy_tip);
        } else if (code == 4) {
            showToastInfo(StringRes2.mobile_common_bec_common_forbidden);
        } else {
            showToastInfo(StringRes2.device_function_setmode_fail);
        }

        // Bottom item 6 is set back to false whatever the code was.
        bottomExpandView.updateItemState(6, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Activity results from this launcher are handed to handlePresetResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handlePresetResult(result));
        AppManager2.getStartupTracker().mark("previewfragment_onViewCreated");
        // The registration check prevents registering this fragment twice when its view is created
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // They are attached before startFirstAction runs.
        getPreviewViewModel().getDeviceState().observe(getViewLifecycleOwner(), this::applyDeviceState);
        getPreviewViewModel().getStateChange().observe(getViewLifecycleOwner(), this::handleStateChange);
        getPreviewViewModel().getRefreshEvent().observe(getViewLifecycleOwner(), this::handleRefresh);
        getPreviewViewModel().getLandBottomVisible().observe(getViewLifecycleOwner(), this::showLandBottomControls);
        startFirstAction();
    }

    @Override
    protected void initPlayChildData() {
        AppManager2.getStartupTracker().mark("previewfragment_initPlayChildData");
        // On non-pad Lollipop-or-later devices excluding O, the postponed enter transition is
        // resumed 150 ms later. Any exception, such as a failed cast of mActivity, is only
        // printed.
        if (rootLayout != null && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((FragmentActivity) mActivity).supportStartPostponedEnterTransition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 150);

        }

        // A consumed bundle is not dispatched again; null is sent instead.
        if (bundleConsumed) {
            mPresenter.dispatchBundleData(null);
        } else {
            mPresenter.dispatchBundleData(getArguments());
        }
    }

    @Override
    public void onDualStreamSet(String ptzSyncHd, int ptzSyncHdIndex, ResolutionItem currentResolution, int targetMode, ResolutionItem targetItem, boolean channelSyncHd) {
        // Only the modes of the current and target resolutions are used; the other arguments are
        // ignored.
        mPresenter.updateResolutionPair(currentResolution.getMode(), targetItem.getMode());
        updateResolutionText();
    }

    @Override
    public void onSeekProgressChanged(SeekBar seekBar, int progress, boolean fromUser, long secondFromNow) {
    }

    protected void startFirstAction() {
        AppManager2.getStartupTracker().mark("previewfragment_firstStartAction");
        // With no arguments, or with arguments already consumed, restore mode only refreshes
        // memory channels. Otherwise the play type is set to preview, the memory channel is
        // started, and its devices are loaded.
        if (getArguments() == null || bundleConsumed) {
            if (!isViewActive()) {
                return;
            }
            if (isRestoreMode) {
                mPresenter.refreshMemoryChannels();
            } else {
                mPresenter.setPlayType(AppDefine.PlayType.preview.ordinal());
                mPresenter.startMemoryChannel(mPresenter.isMemoryChannelEnabled(), currentMemoryChannel);
                loadChannelDevices(currentMemoryChannel);
            }

            // The favorite status is refreshed only when the current window is maximized and has
            // info.
            if (mPresenter != null) {
                int curWindow = mPresenter.getCurrentWindow();
                WindowInfo windowInfo = mPresenter.getWindowInfo(curWindow);
                boolean isFullWindow = mPresenter.isWindowMax(curWindow);
                BaseCustomView playView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                if (playView != null && isFullWindow && windowInfo != null) {
                    refreshFavoriteStatus(playView);
                }
            }

            refreshWindowState();
            syncCloudDevice();
        } else {
            // With arguments, work waits for the play window's first global layout so the views
            // have their size. Each listener removes itself after one full run.
            boolean isSingle = getArguments().getBoolean("play_with_single_window", false);
            if (isSingle) {
                playWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isViewActive()) {
                            return;
                        }
                        BaseCustomView playView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (playView != null) {
                            dispatchCustomView(PreviewFragment.this, playView);
                            if (windowInfo != null && windowInfo.getDevice() != null && DeviceEntityExtensionKt.isDualEye(windowInfo.getDevice().getCloudDevice())) {
                                int maxWindow = getArguments().getInt("maxWindow", -1000);
                                // For a dual-eye device, maxWindow 0 selects PicInPic. Any other
                                // value, including the default -1000 when the key is absent,
                                // selects ReversePicInPic.
                                if (maxWindow == 0) {
                                    mPresenter.setCellWindowMode(mPresenter.getCurrentWindow(), CellWindowMode.PicInPic);
                                } else {
                                    mPresenter.setCellWindowMode(mPresenter.getCurrentWindow(), CellWindowMode.ReversePicInPic);
                                }
                            }
                        }
                        refreshFullscreen(PreviewFragment.this);
                        updateViewState(PreviewFragment.this);
                        playWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                playWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isViewActive()) {
                            return;
                        }
                        refreshFullscreen(PreviewFragment.this);
                        playWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        AppManager2.getStartupTracker().mark("previewfragment_firstStartActionOver");
    }


    @Override
    protected void initPlayWindow(View rootView) {
        // Defaults to one split. A serialized memory channel in the arguments is stored and
        // replaces this with its split count.
        int splitNum = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable channel = bundle.getSerializable("preview_memory_channel");
            if (channel != null) {
                MemoryChannel memoryChannel = (MemoryChannel) channel;
                setMemoryChannel(memoryChannel);
                splitNum = memoryChannel.getSplite();
            }
        }
        setupWindow(0, splitNum, playWindow);
    }

    @Override
    public void setRecordIndex(int index) {
    }

    @Override
    public void setRecording(boolean alarming) {
        // The alarming flag goes to the PIR picker, the landscape bar and the bottom expand view,
        // skipping whichever is null.
        if (pirPickerDialog != null) {
            pirPickerDialog.updateSelection(alarming);
        }

        if (landBottomControlView != null) {
            landBottomControlView.finishSirenAction(alarming);
        }

        if (bottomExpandView != null) {
            bottomExpandView.updateSirenState(alarming);
        }
    }

    @Override
    public void setDefaultSyncMode(SyncPlayMode syncMode) {
        if (ptzFragment != null) {
            // PTZ controls are disabled only in FIX_LENS mode. Ball-position sync shows as on only
            // in SYNC_PLAY mode.
            ptzFragment.setControlsEnabled(SyncPlayMode.FIX_LENS != syncMode);
        }
        bottomExpandView.updateBallPositionSync(SyncPlayMode.SYNC_PLAY == syncMode);
        updateResolutionText();
    }

    @Override
    public void onBatteryChanged(int curWindow, IvsBatteryInfo ivsBatteryInfo) {
        LivePlayerView.super.onBatteryChanged(curWindow, ivsBatteryInfo);
        // Expects ivsBatteryInfo and its battery info to be non-null. The view model gets the
        // content and the charging flag for that window.
        windowInfoViewModel.updateBatteryInfo(curWindow, ivsBatteryInfo.getBatteryInfo().getBatteryContent(), ivsBatteryInfo.getBatteryInfo().isChargingState());
    }

    @Override
    public void onSoundChanged(boolean isMute, int currentWindow) {
        super.onSoundChanged(isMute, currentWindow);
    }

    @Override
    public void onWindowSizeChanged(int newWindow, int oldWindow) {
        LivePlayerView.super.onWindowSizeChanged(newWindow, oldWindow);
        // Two consecutive reports of the same window toggle dialogHelper, unless ball-position
        // edit mode is on or unset. Example: 3 then 3 toggles; 3 then 4 does not, and cruiseIndex
        // becomes 4.
        if (cruiseIndex == newWindow && Boolean.FALSE.equals(ballPositionViewModel.getEditMode().getValue())) {
            dialogHelper.toggle();
        }
        cruiseIndex = newWindow;
    }

    @Override
    public void onPlayStarted() {
        // The ball-position view model stops showing its state once playback has started.
        ballPositionViewModel.setShowing(false);
    }

    @Override
    public void onLoadingChanged(boolean playing) {
        // Loading changes record whether playback is running and make the ball-position state show
        // again.
        ballPositionViewModel.setPlaying(playing);
        ballPositionViewModel.setShowing(true);
    }


    @Override
    public void onSeekStart(SeekBar seekBar, long secondFromNow) {
        isHandlingWindowChange = true;
        mPresenter.handleSeekStart();
    }

    @Override
    public void onCameraBound(final int index, Camera camera) {
        // Same layout rule as a page turn, but index is used directly as the window index. Without
        // a play manager the layout is left unchanged.
        PlayManagerProxy playManager = mPresenter.getPlayManager2();
        if (playManager != null) {
            PlayerWindowInfo windowInfo = playManager.getPlayerWindowInfo(index);
            if (playManager.isWindowMax() && windowInfo != null && windowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                applyTopBottomLayout();
            } else {
                applyCommonLayout();
            }
        }
    }



    public int getFishEyeIndex() {
        // Returns -1 when no fish-eye picker has been created.
        if (fishEyePickerDialog != null) {
            return fishEyePickerDialog.getSelectedMode();
        } else {
            return -1;
        }
    }

    public int getWindowMode() {
        return defaultSplitMode;
    }


    public void setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        // Hiding shows the auxiliary view only in portrait and always removes the bottom expand
        // view and the center frame. Unhiding only removes the auxiliary view; the other two are
        // not restored here.
        if (hidden) {
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                auxiliaryView.setVisibility(View.VISIBLE);
            }
            bottomExpandView.setVisibility(View.GONE);
            centerFrameLayout.setVisibility(View.GONE);
        } else {
            auxiliaryView.setVisibility(View.GONE);
        }
    }


}
