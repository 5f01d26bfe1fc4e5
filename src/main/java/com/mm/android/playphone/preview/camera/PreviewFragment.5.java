/*
 * Runs the live camera preview screen: it sizes the player container for portrait or landscape,
 * enables device controls according to permissions, and opens the PTZ, picker and settings popups.
 * Screen mode, current window index and per-window WindowInfo all come from the presenter, and
 * most methods read the current window's info first and return early when it is null.
 * showBottomView is the central dispatcher: it turns a BottomViewType into a portrait popup or a
 * landscape bottom-bar mode. Drag-layout expand and collapse, and ball-position mode, all lead
 * back to applyPreviewLayout or refreshDragState. Popups are closed either selectively, by the
 * keep flags, or all at once.
 */
package com.mm.android.playphone.preview.camera;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.play.view.LivePlayerView;

import session.AppManager2;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.AlarmPopWindow;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PreviewBallPositionTopControlViewHorNew;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.dialog.LightPickerDialog;
import com.mm.android.playphone.views.dialog.PirPickerDialog;
import com.mm.android.playphone.views.dialog.ScreenSplitPickerDialog;
import com.mm.android.playphone.views.ControlMenuPopWindow;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.mm.android.playphone.views.ptz.AperturePopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.customview.PreviewWindowInfoCustomView;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import com.ralrevel.play.view.PlayerDragLayout;
import com.ralrevel.play.view.PreviewBallPositionTipView;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.res.IdRes2;
import ptz.collection.popup.CollectionPopupWindow;
import permission.DevicePermissions;

public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements
        LivePlayerView,
        CommonTitle.OnTitleClickListener,
        PlayBottomExpandViewNew.ExpandListener,
        View.OnClickListener,
        MeessageSeekbarView.SeekBarListener {
    /**
     * Popup fields start null and are created on first use, so every show and dismiss path checks
     * them for null first.
     */
    AlarmPopWindow alarmPopWindow;
    PTZPopWindow ptzPopWindow;
    // 添加收藏点弹窗
    private CollectionPopupWindow favoritePointWindow;
    ZoomFocusPopWindow zoomFocusPopWindow;
    AperturePopWindow ptzMenuView;
    RainBrushPopWindow dialogView;
    PirPickerDialog pirPickerDialog;
    LightPickerDialog lightPickerDialog;
    PlayBottomRainBrushViewHor landRainBrushView;
    PlayBottomPIRViewHor landPirView;
    PresetPickerPopWindow presetPickerView;
    private FishEyePickerDialog fishEyePickerDialog;

    /**
     * Centre control strip; bindDeviceControls refreshes its capabilities and it shows the stream
     * icon when the mode allows it.
     */
    PlayCenterControlLiteViewNew centerControlView;

    /**
     * Shown in place of the expand view while controls are hidden; dimmed to 0.3 alpha and
     * disabled when the channel lacks control permission.
     */
    View auxiliaryView;
    /**
     * The two masks forward clicks to the presenter only while the channel can be controlled;
     * otherwise they get no-op listeners and are made unclickable.
     */
    View topMask;
    View bottomMask;

    PlayTopControlView topControlView;
    PreviewBallPositionTopControlViewHorNew ballPositionTopControlView;
    PlayBottomExpandViewNew bottomExpandView;
    PlayBottomConfigView bottomConfigView;
    /**
     * Landscape bottom bar; showBottomView switches its modes when the screen is not in portrait.
     */
    PlayBottomControlViewHorNew landBottomControlView;

    ControlMenuPopWindow controlPopup;
    private PTZControlFragment ptzFragment;
    /**
     * Portrait-only draggable container around the player; drag is turned off in landscape and
     * while it is collapsed.
     */
    private PlayerDragLayout dragLayout;
    /**
     * Visible only while the drag layout is expanded, and hidden again on collapse.
     */
    private View cellAnchorView;
    /**
     * Dismissed whenever the landscape layout is applied.
     */
    private PopupWindow popupWindow;
    // 为 false 时，对应弹窗在 dismissUnkeptPopups 中关闭
    private boolean keepPtzPopup = true;
    /**
     * All keep flags start true, so dismissUnkeptPopups leaves these popups open until a flag is
     * cleared.
     */
    private boolean keepZoomFocusPopup = true;
    private boolean keepAperturePopup = true;
    private boolean keepPresetPopup = true;
    private boolean keepRainBrushPopup = true;
    private boolean keepLightPicker = true;
    /**
     * When true, returning to the original portrait bottom view hides the expand view and shows
     * the auxiliary view in its place.
     */
    private boolean controlsHidden = false;
    /**
     * Both orientation popups are dropped (set to null) after being dismissed while showing, so a
     * later use must create them again.
     */
    PlayerAutoOrientationPopupView autoOrientationPopup;
    PlayerAutoOrientationPopupView orientationPopupView;
    /**
     * Container whose layout params decide the preview size; popups are anchored below it.
     */
    RelativeLayout anchorLayout;
    ScreenSplitPickerDialog screenSplitPickerDialog;
    private PreviewBallPositionTipView ballPositionTipView;
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Its ball-position LiveData decides how the player is sized in full-screen landscape and is
     * handed to the presenter when the mode changes.
     */
    private BallPositionViewModel ballPositionViewModel;

    /**
     * Requested bottom actions. In portrait nearly all of them open a popup or dialog; in
     * landscape only rainbrush, pir, light, spilt, stream, talk, filter and original are handled,
     * and the rest are ignored.
     */
    public enum BottomViewType {
        original,
        ptz,
        config,
        rainbrush,
        pir,
        talk,
        filter,
        addCruise,
        light,
        stream,
        spilt,
        zoomFocus,
        ptzPresent,
        cruise,
        addCollectionHome,
        aperture
    }

    /**
     * The three Unit-returning methods are completion callbacks for the drag layout's expand and
     * collapse animations; each one ends by refreshing the drag state.
     */
    private Unit onCollapseFinished() {
        refreshDragState();
        return null;
    }

    private Unit onDragExpandedFinished() {
        refreshDragState();
        return null;
    }

    private Unit onBallPositionExpanded() {
        refreshDragState();
        return null;
    }

    /**
     * The three setBottom helpers forward straight to the bottom bar returned by getBottomBar.
     */
    private void setBottomLabel(String filePath) {
        getBottomBar().setLabel(filePath);
    }

    private void setBottomIndex(int index) {
        getBottomBar().setSelectedIndex(index);
    }

    private void setBottomExpanded(boolean z) {
        getBottomBar().setExpanded(z);
    }

    /**
     * Closes only the popups whose keep flag is false, but always closes the split picker. The
     * orientation popups are closed and released only if they are showing; a hidden one stays
     * referenced.
     */
    private void dismissUnkeptPopups() {
        if (!keepPtzPopup && ptzPopWindow != null) ptzPopWindow.dismiss();
        if (!keepZoomFocusPopup && zoomFocusPopWindow != null) zoomFocusPopWindow.dismiss();
        if (!keepAperturePopup && ptzMenuView != null) ptzMenuView.dismiss();
        if (!keepPresetPopup && presetPickerView != null) presetPickerView.dismiss();
        if (!keepRainBrushPopup && dialogView != null) dialogView.dismiss();
        if (!keepLightPicker && lightPickerDialog != null) lightPickerDialog.dismiss();
        if (screenSplitPickerDialog != null) screenSplitPickerDialog.dismiss();
        if (autoOrientationPopup != null && autoOrientationPopup.isShow()) {
            autoOrientationPopup.dismiss();
            autoOrientationPopup = null;
        }
        if (orientationPopupView != null && orientationPopupView.isShow()) {
            orientationPopupView.dismiss();
            orientationPopupView = null;
        }
    }

    private void setPreviewInfoVisible(Boolean visible) {
        // Looks up the info overlay attached inside the current play window under the
        // "preview_window_info" key; when no such overlay exists the call does nothing.
        CustomBaseView customView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindowIndex(),
                CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (customView != null) {
            if (visible) {
                ((PreviewWindowInfoCustomView) customView).show();
            } else {
                ((PreviewWindowInfoCustomView) customView).hide();
            }
        }
    }

    /**
     * Acts only when visible is true, and then asks the current window's info overlay to reload
     * its contents.
     */
    private void refreshPreviewInfo(Boolean visible) {

        if (visible) {
            CustomBaseView customView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindowIndex(),
                    CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
            if (customView != null) {
                if (visible) {
                    ((PreviewWindowInfoCustomView) customView).refreshInfo();
                }
            }
        }
    }

    /**
     * Requires a device with a non-empty uid and a WindowInfo for the current window; if either is
     * missing, no control is touched.
     */
    private void bindDeviceControls(Device device) {
        if (device == null) {
            return;
        }
        if (device.getUid() == null || device.getUid().isEmpty()) {
            return;
        }

        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
        if (windowInfo == null) {
            return;
        }
        // The channel number is passed to each control as a string, e.g. channel 3 becomes "3".
        bottomExpandView.bindDevice(device, windowInfo.getChannelNum() + "");
        centerControlView.updateCapabilities(device, windowInfo.getChannelNum() + "", mPresenter.isAllowOperate());
        topControlView.updateControlPermissions(device, "" + windowInfo.getChannelNum());

        landBottomControlView.refreshDisabledButtons(device, windowInfo.getChannelNum() + "", mPresenter.isAllowOperate());

        if (ptzFragment != null) {
            ptzFragment.updateDeviceInfo(device, windowInfo.getChannelNum() + "");
        }
        // 按权限启用或禁用控制按钮
        DevicePermissions devicePermissions = DevicePermissions.of(device.getUid(), windowInfo.getChannelNum() + "");
        // Playback is stopped as soon as the channel loses play permission, even while a stream is
        // running.
        if (!devicePermissions.canPlay() && mPresenter.isPlaying()) {
            mPresenter.stopPlay();
        }
        // Control permission decides both how the auxiliary view looks and whether the masks
        // respond to taps.
        if (devicePermissions.canControl()) {

            auxiliaryView.setAlpha(1.0f);

            auxiliaryView.setEnabled(true);

            topMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.onTopMaskClick();
                }
            });
            topMask.setClickable(true);
            topMask.setFocusable(true);

            bottomMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.onBottomMaskClick();
                }
            });
            bottomMask.setClickable(true);
            bottomMask.setFocusable(true);
        } else {

            auxiliaryView.setAlpha(0.3f);

            auxiliaryView.setEnabled(false);

            topMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            topMask.setClickable(false);
            topMask.setFocusable(false);

            bottomMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            bottomMask.setClickable(false);
            bottomMask.setFocusable(false);
        }
    }

    /**
     * 展开拖拽布局
     */
    private void expandDragLayout() {
        // Drag is enabled before the expand starts; the completion callback refreshes drag state
        // when the animation finishes.
        if (dragLayout != null) {
            dragLayout.setDragEnabled(true);
            dragLayout.expand(true, () -> onDragExpandedFinished());
            cellAnchorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起拖拽布局
     */
    private void collapseDragLayout() {
        if (dragLayout != null) {
            // The collapse is started before drag is disabled, so the layout ends collapsed and
            // cannot be pulled open again.
            dragLayout.collapse(true, () -> onCollapseFinished());
            dragLayout.setDragEnabled(false);
            cellAnchorView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the smallest grid that holds the selected windows: 1 gives one, 2–4 give four, 5–9
     * give nine and 10 or more give sixteen; an empty list falls into four. Needs both the top
     * control view and the presenter, and notifies the presenter after the top bar has been
     * updated.
     */
    private void updateSplitMode(List<Integer> winIndex) {
        if (topControlView != null && mPresenter != null) {
            if (winIndex.size() == 1) {
                mPresenter.setSpliteMode(PlayHelper.SpliteMode.one);
            } else if (winIndex.size() <= 4) {
                mPresenter.setSpliteMode(PlayHelper.SpliteMode.four);
            } else if (winIndex.size() <= 9) {
                mPresenter.setSpliteMode(PlayHelper.SpliteMode.nine);
            } else {
                mPresenter.setSpliteMode(PlayHelper.SpliteMode.sixteen);
            }
            PlayHelper.SpliteMode spliteMode = mPresenter.getSpliteMode();
            topControlView.setSpliteMode(spliteMode);

            mPresenter.notifySplitChanged(false);
        }
    }

    /**
     * Passes the window pair straight to the presenter.
     */
    private void onWindowPairChanged(Pair pair) {
        mPresenter.updateWindowPair(pair);
    }

    private void applyPreviewLayout() {
        // Portrait uses a 16:9 box below the title, e.g. a width of 1080 gives (int)(1080 ×
        // 0.5625) = 607.
        int winodwWidth = getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams layoutParam;
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            dragLayout.setDragEnabled(true);
            int winodwHeight = (int) (winodwWidth * 0.5625f);
            layoutParam = (ConstraintLayout.LayoutParams) anchorLayout.getLayoutParams();
            layoutParam.topToBottom = IdRes2.title;

            layoutParam.width = winodwWidth;

            // For a PTZ camera the height is doubled and then capped by getDualEyeViewMode when
            // that returns a positive value, e.g. 607 × 2 = 1214 with a cap of 900 gives 900; a
            // result of 0 or less leaves 1214.
            if (hasPtzForCamera()) {
                // 高度加倍，并受 getDualEyeViewMode 返回的上限约束
                int ptzHeight = winodwHeight * 2;
                int viewDual = getDualEyeViewMode(ptzHeight);
                if (viewDual > 0) {
                    ptzHeight = Math.min(viewDual, ptzHeight);
                }
                layoutParam.height = ptzHeight;
            } else {
                layoutParam.height = winodwHeight;
            }

            // -1 is MATCH_PARENT, so in portrait the player fills the anchor container.
            RelativeLayout.LayoutParams previewParam = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            previewParam.width = -1;
            previewParam.height = -1;
            if (mPresenter != null) {
                PlayManagerProxy playManagerProxy = mPresenter.getPlayManagerProxy();
                if (playManagerProxy != null) {
                    // The drag layout expands only when a single window is maximized, the selected
                    // window holds a dual-eye device, and the current window is in SYNC_PLAY mode.
                    // Every other case collapses it, except a selected index of -1, which leaves
                    // it unchanged.
                    if (playManagerProxy.isWindowMax()) {
                        int selectedWindowIndex = playManagerProxy.getSelectedWindowIndex();
                        if (selectedWindowIndex > -1) {
                            WindowInfo windowInfo = mPresenter.getWindowInfo(selectedWindowIndex);
                            if (windowInfo != null && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                                if (mPresenter.getSyncPlayMode(mPresenter.getCurrentWindowIndex()) == SyncPlayMode.SYNC_PLAY) {
                                    expandDragLayout();
                                } else {
                                    collapseDragLayout();
                                }
                            } else {
                                collapseDragLayout();
                            }
                        }
                    } else {
                        collapseDragLayout();
                    }
                }
            }
        } else {
            dragLayout.setDragEnabled(false);
            boolean isLandFixedRatio = AppManager2.getInstance().isLandFixedRatio();
            if (isLandFixedRatio) {
                // Space left below a 44dp title bar and the status bar. The 16:9 height is clamped
                // to it, e.g. width 2340 gives 1316, but a height of 1080 minus 132px and 80px
                // leaves only 868.
                int titleBatHeight = getResources().getDisplayMetrics().heightPixels - UIUtils.dp2px(getContext(), 44.0F) - UIUtils.getStatusBarHeight(getActivity());
                int winodwHeight = (int) (winodwWidth * 0.5625f);
                if (winodwHeight > titleBatHeight) {
                    winodwHeight = titleBatHeight;
                }
                layoutParam = (ConstraintLayout.LayoutParams) anchorLayout.getLayoutParams();
                layoutParam.topToBottom = IdRes2.title;
                layoutParam.width = winodwWidth;
                layoutParam.height = winodwHeight;
            } else {
                // Without a fixed ratio the container fills the screen. In ball-position mode the
                // player is centred at full width with height width / 1.85 × 9 / 16, e.g. 1080
                // gives 328.
                layoutParam = new ConstraintLayout.LayoutParams(-1, -1);

                Boolean value = ballPositionViewModel.getBallPositionMode().getValue();
                if (Boolean.TRUE.equals(value)) {
                    RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    previewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    previewParams.width = winodwWidth;
                    previewParams.height = (int) (winodwWidth / 1.85f * 9 / 16);
                }
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        // Both branches set layoutParam, and it is applied to the anchor only at this point.
        anchorLayout.setLayoutParams(layoutParam);
    }

    /**
     * The stream icon is shown only when the screen is in neither cloud-zero mode nor OK mode.
     */
    private void showStreamIconIfAllowed() {
        if (!isCloudZeroMode()) {
            if (!isOkMode() && !isOkMode())
                centerControlView.showStreamIcon();
        }
    }

    /**
     * The tip appears only in portrait while ball-position mode is on; in any other case it is
     * hidden.
     */
    private void updateBallPositionTip(Boolean show) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && show) {
            ballPositionTipView.setVisibility(View.VISIBLE);
        } else {
            ballPositionTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the collection popup on first use. The presenter is set before the popup is shown,
     * and the launcher and window info are set after it.
     */
    private void showCollectionPopup(WindowInfo windowInfo) {
        if (this.favoritePointWindow == null) {
            initCollectionPopup();
        }
        favoritePointWindow.setPresenter(mPresenter);
        favoritePointWindow.showAsDropDown(anchorLayout);
        favoritePointWindow.setActivityLauncher(activityLauncher);
        favoritePointWindow.setWindowInfo(windowInfo);
        favoritePointWindow.darkenBackground(getActivity());
    }

    /**
     * Created through the popup factory on first use; the null check covers the factory returning
     * nothing. Dismissing the popup calls restoreAfterPtzPresent.
     */
    private void showAperturePopup() {
        if (null == ptzMenuView) {
            ptzMenuView = (AperturePopWindow) thirdOption.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.aperture, true, null);
        }
        if (null != ptzMenuView) {
            ptzMenuView.setPresenter((BasePresenter2) mPresenter);
            ptzMenuView.setOnDismissListener(this::restoreAfterPtzPresent);
            ptzMenuView.showAsDropDown(anchorLayout);
            ptzMenuView.darkenBackground(getActivity());
        }
    }

    /**
     * Applies a ball-position toggle. In portrait, turning it on expands the drag layout and
     * disables the top bar. In landscape it switches the bottom bar and the dedicated top bar,
     * which is titled with the device name, and turning it on re-runs applyPreviewLayout to centre
     * the player. The presenter is told about the change last.
     */
    private void onBallPositionModeChanged(Boolean enabled) {
        if (enabled && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            dragLayout.expand(true, () -> onBallPositionExpanded());
            dragLayout.invalidate();
        }
        if (bottomExpandView != null) {
            bottomExpandView.setBallPositionMode(enabled);
        }
        if (landBottomControlView != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            landBottomControlView.setBallPositionMode(enabled);
            if (!enabled) {
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
            } else {
                landBottomControlView.showBallPositionControls();
            }
        }
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            if (enabled) {
                ballPositionTopControlView.setVisibility(View.VISIBLE);
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    ballPositionTopControlView.setChannelName(windowInfo.getDevice().getDeviceName());
                }
            } else {
                ballPositionTopControlView.setVisibility(View.GONE);
            }
        } else {
            topControlView.setEnabled(!enabled);
        }
        if (enabled && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            applyPreviewLayout();
        }
        mPresenter.setBallPositionMode(enabled, false, ballPositionViewModel);
    }

    // 根据设备和通道的云台能力显示或隐藏云台控制
    private void updatePtzControls(Device device, ChannelEntity entity) {
        if (device == null) {
            return;
        }
        // Only device ids of 1000000 and above go through the PTZ capability checks; lower ids
        // always call hidePtzControls(true).
        if (device.getId() >= 1000000) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            // A PTZ-capable channel in the current window wins first. After that, a device that is
            // neither PTZ nor dual-eye depends on the entity passed in, and PTZ or dual-eye
            // devices always show the controls.
            if (windowInfo != null && windowInfo.getChannel() != null
                    && ChannelEntityExtensionKt.supportPTZ(windowInfo.getChannel().getChannelEntity())) {
                showPtzControls();
            } else if (!DeviceExtensionKt.isPtzDevice(device) && !DeviceExtensionKt.isDualEye(device)) {
                if (entity != null && ChannelEntityExtensionKt.supportPTZ(entity)) {
                    showPtzControls();
                } else {
                    hidePtzControls(false);
                }
            } else {
                showPtzControls();
            }
        } else {
            hidePtzControls(true);
        }
    }

    /**
     * Asks the presenter to reset presets for one channel: the current window's PTZ channel
     * number, sent together with its device serial.
     */
    private void resetCurrentPtzPresets() {
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
        if (windowInfo == null) {
            return;
        }
        List<Integer> list = new ArrayList<>();
        list.add(windowInfo.getPTZChannelNum());
        mPresenter.resetPtzPresets(windowInfo.getDeviceSn(), list);
    }

    private void showBottomView(BottomViewType type) {
        // The config view is created first, because both branches may touch it and the portrait
        // branch hides it before the switch, so only the config case makes it visible again.
        initBottomConfigView();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            //竖屏底部操作逻辑
            bottomConfigView.setVisibility(View.GONE);
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            switch (type) {
                case original:
                    // When the original view is restored, the expand view stays hidden and the
                    // auxiliary view is shown only while controls are hidden. The config view's
                    // state is then reset and the presenter rebuilds the bottom view.
                    if (controlsHidden) {
                        bottomExpandView.setVisibility(View.GONE);
                        auxiliaryView.setVisibility(View.VISIBLE);
                    } else {
                        auxiliaryView.setVisibility(View.GONE);
                    }

                    bottomConfigView.resetState();
                    mPresenter.restoreBottomView();
                    mPresenter.refreshBottomView();
                    break;
                case addCruise:
                    showCruisePopWindow(windowInfo);
                    break;
                case cruise:
                    showCruiseHomePopWindow(windowInfo);
                    break;
                case zoomFocus:
                    showZoomFocusPopup(windowInfo);
                    break;
                case ptz:
                    // Saves ptzIndex 1 in the shared holder before the PTZ popup opens.
                    WeakDataHolder.getInstance().saveData("ptzIndex", 1);
                    showPtzPopWindow();
                    break;
                case rainbrush:
                    showRainBrushPopWindow();
                    break;
                case pir:
                    showPirPicker();
                    break;
                case light:
                    showLightPicker();
                    break;
                case ptzPresent:
                    showPtzPresent(windowInfo);
                    break;
                case config:
                    bottomConfigView.setVisibility(View.VISIBLE);
                    break;
                case spilt:
                    // The picker dialog is prepared first; its split listener is attached after
                    // show and resets the split mode to the chosen value.
                    showScreenSplitPicker();
                    screenSplitPickerDialog.show(getActivity().getSupportFragmentManager(), "screenSplit");
                    screenSplitPickerDialog.setSplitChangeListener(mode -> resetSplitMode(mode));
                    break;
                case filter:
                    controlPopup.showAsDropDown(centerControlView);
                    controlPopup.darkenBackground(getActivity());
                    break;
                case stream:
                    switchWindowLayout();
                    break;
                case talk:
                    openTalk();
                    break;
                case addCollectionHome:
                    showCollectionPopup(windowInfo);
                    break;
                case aperture:
                    showAperturePopup();
                    break;
                default:
                    break;
            }
        } else {
            //横屏底部操作逻辑
            switch (type) {
                case rainbrush:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.rainbrush);
                    break;
                case pir:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.pir);
                    break;
                case light:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.light);
                    break;
                case spilt:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.split);
                    break;
                case stream:
                    switchWindowLayout();
                    break;
                case talk:
                    showTalkPopWindow(0);
                    break;
                case filter:
                    landBottomControlView.setMode(PlayBottomControlViewHorNew.Mode.filter);
                    showLeftMenuPopWindow();
                    break;
                case original:
                    // Restores the normal landscape bar; the PIR and rain-brush views are
                    // initialised first so that they exist when they are hidden.
                    landBottomControlView.setVisibility(View.VISIBLE);
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
                    initLandPir();
                    initLandRainBrush();
                    landPirView.setVisibility(View.GONE);
                    landRainBrushView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unlike dismissUnkeptPopups, this closes every popup regardless of its keep flag; the alarm
     * popup is closed with close(). The split picker and the orientation popups are left alone.
     */
    private void dismissAllPopups() {
        if (alarmPopWindow != null) alarmPopWindow.close();
        if (optionPopWindow != null) optionPopWindow.dismiss();
        if (menuPopWindow != null) menuPopWindow.dismiss();
        if (ptzPopWindow != null) ptzPopWindow.dismiss();
        if (zoomFocusPopWindow != null) zoomFocusPopWindow.dismiss();
        if (ptzMenuView != null) ptzMenuView.dismiss();
        if (pirPickerDialog != null) pirPickerDialog.dismiss();
        if (dialogView != null) dialogView.dismiss();
        if (presetPickerView != null) presetPickerView.dismiss();
        if (fishEyePickerDialog != null) fishEyePickerDialog.dismiss();
        if (lightPickerDialog != null) lightPickerDialog.dismiss();

    }

}
