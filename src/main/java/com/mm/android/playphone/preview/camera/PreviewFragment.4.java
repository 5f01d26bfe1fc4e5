/*
 * Preview screen for live camera playback that keeps the title bar, portrait control areas,
 * landscape control container, floating views and pop windows in step with the presenter's current
 * play window. Most refreshes start from mPresenter.getCurrentWindow(), read that window's
 * WindowInfo or custom views and push device, channel, privacy, resolution and split state into
 * topControlView, centerControlView, bottomExpandView and landBottomControlView. Child control
 * views are attached to either anchorLayout or landControlContainer depending on screen mode and
 * the overlay-layout setting, and each view's Boolean tag records whether it is currently
 * attached. Privacy changes arrive through onCameraStateChanged and gray out controls only when
 * they concern the current window. Pop window dismissal is steered by three boolean flags that are
 * set elsewhere and cleared together in onPopupDismissed.
 */
package com.mm.android.playphone.preview.camera;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import app.play.view.LivePlayerView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.PlayContainerFragment;
import com.mm.android.playphone.TitleState;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.ResponseConverter;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.ralrevel.bean.ResolutionEntity;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.customview.PlayerPrivateModeCustomView;
import com.ralrevel.play.customview.PreviewWindowInfoCustomView;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PlayerDragLayout;
import com.ralrevel.play.view.PreviewBallPositionTipView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.ui.res.StyleRes;
import app.ui.res.DrawableRes2;
import app.action.ControlActionEvent;

/**
 * describe:直播主页面
 */
public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView,
        CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener,
        MeessageSeekbarView.SeekBarListener {

    /** 标题栏 **/
    CommonTitle titleBar;
    /** 竖屏下的内容 **/
    View contentView2;
    /** 横屏控制显示的父容器 **/
    RelativeLayout landControlContainer;

    /** 播放窗口顶部控制区域 **/
    PlayTopControlView topControlView;
    /** 播放中控制区域 **/
    PlayCenterControlLiteViewNew centerControlView;
    /** 底部控制区域(竖屏) **/
    PlayBottomExpandViewNew bottomExpandView;
    /** 可拖拽父控件 **/
    private PlayerDragLayout dragLayout;

    /** 云台控制(竖屏) **/
    private PTZControlFragment ptzFragment;
    /** 浮动层视图控件(横竖屏都使用) **/
    PlayFloatLiteView floatView;
    /** 底部视图控件(横屏) **/
    PlayBottomControlViewHorNew landBottomControlView;


    /** 播放窗口子控件父控件(竖屏) **/
    RelativeLayout anchorLayout;
    /** 当前 显示的child control view **/
    private PlayChildControlView currentChildControlView;
    /** 子控制视图 **/
    private PlayChildControlView childControlView;
    /** 鱼眼子控制视图 **/
    private PlayFishEyeChildControlView fishEyeChildControlView;
    /** 鱼眼picker **/
    private FishEyePickerDialog fishEyePickerDialog;
    /** 播放窗口信息 **/
    private PreviewWindowInfoViewModel windowInfoViewModel;
    /** 球机位置 **/
    private BallPositionViewModel ballPositionViewModel;
    /** 球机位置提示 **/
    private PreviewBallPositionTipView ballPositionTipView;
    /** 顶部弹出窗口 **/
    ResponseConverter controlPopup;
    /** 底部弹出的pop **/
    FilterPopWindow bottomPopup;
    /**
     * Read in onPopupDismissed: when true, the remaining pop window is attached to the other
     * instead of a filter window being reopened; reset to false at the end of every non-early
     * dismissal.
     */
    private boolean isNeedRefresh;
    /**
     * When true, onPopupDismissed skips reopening the filter windows; it is cleared together with
     * isNeedRefresh and isPrivacyMode.
     */
    private boolean hasFavorite;

    /** 启动默认分屏 **/
    private int defaultSplitMode = 2;
    /** 记录播放器窗口模式 */
    private CellWindowMode cellWindowMode = CellWindowMode.Normal;

    /** 用于区分是否需要 listPop 之后重新弹出 **/
    private boolean isPrivacyMode;

    /**
     * Rebuilds all control areas for the current window: resolves a channel entity, refreshes
     * resolution text, device and stream icon state, updates the window info view model, then
     * chooses one of three channel paths depending on whether mCurrentChannel or selectedDevice is
     * set.
     */
    private void refreshWindowState() {
        // Stays null unless the selected device's cloud type is 3 and exactly one channel id is
        // selected; every later check treats null as "no cloud channel".
        ChannelEntity channelEntity = null;
        // 云盒设备获取设备的通道
        if (selectedDevice != null && selectedDevice.getCloudDevice() != null
                && selectedDevice.getCloudDevice().getDeviceType() == 3 && selectedChannelIds != null && selectedChannelIds.size() == 1) {
            // The single selected id is matched against each channel's id; the first match wins
            // and the loop stops, so with no match channelEntity remains null.
            int channelId = selectedChannelIds.get(0).intValue();
            for (Channel channel : selectedDevice.getChannelList()) {
                if (channel.getId() == channelId) {
                    channelEntity = channel.getChannelEntity();
                    break;
                }
            }
        }

        // Runs before the center control gets the device so the stream quality text reflects the
        // current window's resolution info.
        updateResolutionText();
        centerControlView.setDeviceChannel(selectedDevice, channelEntity);
        applyDeviceState(selectedDevice);
        DevicePlayEntity entity = mPresenter.getDevicePlayEntity(mPresenter.getCurrentWindow());
        // The stream icon appears when either the resolved cloud channel or the window's current
        // channel is online, and only if cloud zero, privacy and OK modes are all off; an offline
        // channel in both sources leaves the icon as it was.
        if (((channelEntity != null && channelEntity.isOnline()) ||
                (entity != null && entity.getCurrentChannel() != null && entity.getCurrentChannel().isOnline()))
                && !isCloudZeroMode() && !isPrivacyEnabled() && !isOkMode()) {
            centerControlView.showStreamIcon();
        }
        updateResolutionHint(entity);
        // 更新窗口信息
        windowInfoViewModel.updateWindowInfo(entity);

        // Fetched once here and reused by both the mCurrentChannel branch and the fallback branch
        // that has no selected device.
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (mCurrentChannel != null) {
            handleChannelSelect(mCurrentChannel);
            // isDigitsOnly guards parseInt so a device id such as "ab12" is skipped instead of
            // throwing; an empty id is also skipped.
            if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && !TextUtils.isEmpty(windowInfo.getDeviceId())
                    && TextUtils.isDigitsOnly(windowInfo.getDeviceId())) {
                int devId = Integer.parseInt(windowInfo.getDeviceId());
                // Ids at or above 1000000 bind the camera from the player window info, e.g.
                // "1000000" binds while "999999" shows all top controls instead.
                if (devId >= 1000000) {
                    bindCamera(mContext, windowInfo.getPlayerWindowInfo().getCamera());
                } else {
                    topControlView.showAllControls();
                }
            }
        } else if (selectedDevice != null) {
            // Without a current channel, the selected device drives channel state; otherwise the
            // device from the window info is used, and nothing happens when that info is missing
            // too.
            applyChannelState(selectedDevice, channelEntity);
        } else {
            if (windowInfo != null) {
                applyChannelState(windowInfo.getDevice(), channelEntity);
            }
        }
    }

    // 根据横竖屏更新窗口信息
    private void updateWindowInfoOrientation(int orientation) {
        // getValue() can be null, so comparing against Boolean.TRUE treats null as "tip not
        // visible".
        if (Boolean.TRUE.equals(ballPositionViewModel.getTipVisibleData().getValue())) {
            landBottomControlView.setVisibility(View.GONE);
        } else {
            // INVISIBLE in portrait keeps the landscape bottom bar's layout space, whereas GONE
            // while the ball position tip shows removes it entirely.
            landBottomControlView.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.INVISIBLE);
        }
        // Landscape always hides the tip view; in portrait its visibility is left as it was.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ballPositionTipView.setVisibility(View.GONE);
        }

        // The window info overlay is looked up by key on the current window; when the window has
        // no such view only the bottom bar and tip are updated.
        CustomBaseView windowInfoCustomView = mPresenter.getPlayManager2().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (windowInfoCustomView != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if (windowInfo != null && windowInfo.getDevice() != null) {
                PreviewWindowInfoCustomView view = (PreviewWindowInfoCustomView) windowInfoCustomView;
                view.setChannelName(windowInfo.getDevice().getDeviceName());
                view.setTipTopBg(ContextCompat.getDrawable(requireContext(), DrawableRes2.bg_preview_down_gradient_bg));
            }
            ((PreviewWindowInfoCustomView) windowInfoCustomView).setScreenOrientation(orientation);
        }
    }

    // 供内部类调用
    static void callRefreshFavoriteStatus(PreviewFragment fragment, BaseCustomView customView) {
        // Static bridge so nested classes can reach the private refresh method through a fragment
        // reference.
        fragment.refreshFavoriteStatus(customView);
    }

    /**
     * 展示ChildControlView
     */
    private void showChildControl(int controlType) {
        // 横屏播放时，放在横屏布局中
        if ((Boolean) childControlView.getTag() == false) {
            // With the landscape overlay layout active, the child control lives in
            // landControlContainer; otherwise in anchorLayout. Removing before adding prevents
            // adding a view that still has a parent.
            if (AppManager2.getInstance().useLandOverlayLayout() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(childControlView);
                landControlContainer.addView(childControlView, childControlView.getViewParams());
            } else {
                anchorLayout.removeView(childControlView);
                ViewGroup.LayoutParams params = childControlView.getViewParams();
                // For types 1 and 3 the right and bottom margins are rewritten in place on the
                // view's own params: 150dp by 55dp in landscape, 16dp by 60dp in portrait; other
                // types keep their params unchanged.
                if (params instanceof RelativeLayout.LayoutParams && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land &&
                        (controlType == 1 || controlType == 3) ) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
                    lp.setMargins(lp.leftMargin, lp.topMargin, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 55));
                    anchorLayout.addView(childControlView, lp);
                } else if (params instanceof RelativeLayout.LayoutParams && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port &&
                        (controlType == 1 || controlType == 3)) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
                    lp.setMargins(lp.leftMargin, lp.topMargin, UIUtils.dip2px(getContext(), 16), UIUtils.dip2px(getContext(), 60));
                    anchorLayout.addView(childControlView, lp);
                } else {
                    anchorLayout.addView(childControlView, childControlView.getViewParams());
                }
            }
            // The tag marks the view as attached so repeated calls skip re-adding it;
            // removeChildView resets it to false.
            childControlView.setTag(true);
        }
        // Runs even when the view was already attached, so a second call with a new type only
        // switches the control type.
        currentChildControlView = childControlView;
        currentChildControlView.setControlType(controlType);
    }

    /**
     * 更新当前window的隐私模式状态
     */
    private void refreshCurrentPrivacy() {
        // 刷新隐私模式状态
        if (mPresenter != null) {
            // The private-mode overlay is a cell-window custom view keyed by name; without one
            // only the device-based privacy checks run below.
            int currentWindow = mPresenter.getCurrentWindow();
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManager2().getCustomView(currentWindow, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(selectedDevice, playerPrivateModeCustomView);
            }
        }
        // Same refresh steps as refreshPrivacy but always for selectedDevice.
        bottomExpandView.judgeShowPrivacyIconByDevice(selectedDevice);
        landBottomControlView.bindDevice(selectedDevice);
        topControlView.setPrivacyState(selectedDevice);
        topControlView.refreshChannelState(selectedDevice);
        centerControlView.setPrivacyState(selectedDevice);
    }

    /**
     * 隐私模式下，设置部分 UI 不可点击
     *
     * @param deviceId       设备id
     * @param channelId      通道id
     * @param enableControls 是否 disable 操作
     */
    private void setControlsEnabled(String deviceId, String channelId, boolean enableControls) {
        // 只刷新当前窗口
        int currentWindow = mPresenter.getCurrentWindow();
        // Only the current window is checked; a message for a device in another window changes
        // nothing.
        WindowInfo windowInfo2 = mPresenter.getWindowInfo(currentWindow);
        if (windowInfo2 == null || windowInfo2.getDevice() == null) {
            return;
        }

        Device device = windowInfo2.getDevice();
        ChannelEntity channelEntity2 = windowInfo2.getChannel() != null ? windowInfo2.getChannel().getChannelEntity() : null;

        // Matches the cloud serial number and channel number case-insensitively, e.g. channelId
        // "2" matches a channel whose getNum() is 2. deviceId and channelId must be non-null
        // because equalsIgnoreCase is called on them.
        if (device != null && device.getCloudDevice() != null && deviceId.equalsIgnoreCase(device.getCloudDevice().getSN())
                && channelEntity2 != null && channelId.equalsIgnoreCase(String.valueOf(channelEntity2.getNum()))) {
            // 设置顶部、中间控制按键是否可用
            boolean enable = !enableControls;
            // The flag is inverted: enableControls true means the top, center, more-function and
            // PTZ controls are disabled.
            topControlView.setPlayTopControlEnable(enable);
            centerControlView.setPlayCenterControl(enable);
            // 设置竖屏下更多按键是否可用
            bottomExpandView.setFunctionBtnEnable(enable);
            // 设置横屏下更多按键是否可用
            landBottomControlView.setFunctionBtnEnable(enable);
            // 设置云台控制是否可用
            if (ptzFragment != null) {
                ptzFragment.setControlsEnabled(enable);
            }
        }
    }

    // 供内部类调用
    static void callUpdateState(PreviewFragment fragment, int value) {
        // Static bridge so nested classes can trigger updateState on a given fragment.
        fragment.updateState(value);
    }

    /**
     * 点击底部播放控制接口
     *
     * @param controlType 播放窗口控制模式
     */
    private void dispatchControlType(final int controlType) {
        // Every dispatch first detaches existing child controls and hides the preset float view,
        // so only one child control is shown at a time.
        clearAllChildViews();
        // Types 1 to 3 share one child control view; tapping the same type again while it is
        // visible hides it, e.g. type 2 then type 2 hides, type 2 then type 3 re-shows with type
        // 3.
        switch (controlType) {
            case 1:
            case 2:
            case 3:
                // 再次点击同一控制恢复原有布局
                if (currentChildControlView != null
                        && currentChildControlView.getControlType() == controlType
                        && childControlView.getVisibility() == View.VISIBLE) {
                    setChildControlVisible(false);
                } else {
                    setChildControlVisible(true);
                    showChildControl(controlType);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                handleFunctionControl(controlType);
                break;

            // In portrait the picker dialog is prepared, styled with the show animation and shown,
            // then the top control switches to flash center mode; in landscape the bottom bar
            // switches to fish-eye mode instead.
            case 19:
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                        showFishEyePicker();
                        fishEyePickerDialog.setStyle(0, StyleRes.dialog_fragment_anim_show);
                        fishEyePickerDialog.show(getActivity().getSupportFragmentManager(), "fishEye");
                        topControlView.setCenterMode(PlayCenterControlView.CenterMode.flash);
                } else {
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.fishEye);
                }
                break;
            // 点击预置点
            case 17:
                // The float view is initialised before showing, since removeChildView only hides
                // it when non-null.
                initFloatView();
                floatView.show(PlayFloatView.FloatMode.preset);
                break;
            case 20:
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.moreFunc);
                break;
            default:
                break;
        }
    }

    /**
     * 异步查找窗口对应设备并刷新
     *
     * @param windowIndex   窗口序列
     */
    private void loadDeviceAsync(int windowIndex) {
        // The device lookup runs on the IO scheduler and refreshDevice runs on the main thread
        // because it touches views.
        Observable.just(windowIndex)
                .map(id -> findDeviceByChannelSn(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> refreshDevice(device));
    }

    /** 当前窗口满足条件时切换窗口模式 **/
    private void resetFishEyeIfNeeded() {
        // Window mode 0 is applied only when the current window's info passes the cloud-zero
        // check; otherwise the mode is left alone.
        if (mPresenter != null
                && com.mm.android.playmodule.helper.WindowCloudChecker.isCloudZeroWindow(mPresenter.getWindowInfo(mPresenter.getCurrentWindow()))) {
            applyWindowMode(0);
        }
    }

    // 供内部类调用
    static void callRefreshViews(PreviewFragment fragment) {
        // Static bridge so nested classes can ask the fragment to refresh its views.
        fragment.refreshViews();
    }

    /**
     * 摄像头开关(隐私模式)状态变化
     *
     * @param windowIndex 窗口索引
     * @param deviceId    设备id
     * @param channelId   通道id
     * @param type        变更类型
     */
    private void onCameraStateChanged(int windowIndex, String deviceId, String channelId, String type) {
        if (mPresenter != null) {
            // Privacy icons are refreshed for every window, but isCurrentChannel tells the icon
            // logic whether the message is for the window on screen.
            boolean isCurrentChannel = windowIndex == mPresenter.getCurrentWindow();
            bottomExpandView.judgeShowPrivacyIconByMessage(deviceId, channelId, type, isCurrentChannel);
            landBottomControlView.judgePrivacyIcon(deviceId, channelId, type, isCurrentChannel);
            // "openCamera" reopens the channel and clears the window's blocked state; any other
            // type marks the window blocked. type must be non-null.
            if (type.equals("openCamera")) {
                mPresenter.openChannel(windowIndex);
                windowInfoViewModel.setWindowState(windowIndex, false);
            } else {
                // For the current window, the PTZ close event is posted before the controls are
                // disabled so an open PTZ panel does not stay active.
                windowInfoViewModel.setWindowState(windowIndex, true);
                // 只在当前窗口才需要置灰各控制区
                if (isCurrentChannel) {
                    PlayHelper.postEvent(ControlActionEvent.PTZ_CLOSE_ACTION);
                    setControlsEnabled(deviceId, channelId, true);
                }
            }
        }
    }

    /**
     * 更新底部和中间控制区的按钮
     *
     * @param mode 播放模式
     */
    private void applyPlayerMode(int mode) {
        // The same mode value updates the siren icon, sync state and talk button.
        bottomExpandView.updateSirenIcon(mode); // 警笛
        bottomExpandView.updateSyncState(mode);
        centerControlView.updateTalkButton(mode); // 对讲
    }

    /**
     * 更新新窗口的隐私模式状态
     *
     * @param device
     */
    private void refreshPrivacy(Device device) {
        // 刷新隐私模式状态
        if (mPresenter != null) {
            // Refreshes privacy icons for a given device while still reading the private-mode
            // overlay from the current window.
            int currentWindow = mPresenter.getCurrentWindow();
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManager2().getCustomView(currentWindow, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, playerPrivateModeCustomView);
            }
        }
        // Runs even without a presenter, so device-based privacy icons and the top, center and
        // landscape controls always reflect the given device.
        bottomExpandView.judgeShowPrivacyIconByDevice(device);
        landBottomControlView.bindDevice(device);
        topControlView.setPrivacyState(device);
        topControlView.refreshChannelState(device);
        centerControlView.setPrivacyState(device);
    }

    private void clearAllChildViews() {
        // Detaches each known child control before a new one is dispatched; removeChildView acts
        // only on the types it handles.
        removeChildView(16);
        removeChildView(1);
        removeChildView(17);
        removeChildView(5);
        removeChildView(18);
    }

    /**
     * 共享设备时刷新设备状态
     */
    private void refreshSharedDevice() {
        // Only shared devices (getIsShared() is 1) get their state re-applied; other devices are
        // left untouched.
        if (mPresenter == null) return;
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (windowInfo != null && windowInfo.getDevice() != null) {
            if (windowInfo.getDevice().getCloudDevice() != null && windowInfo.getDevice().getCloudDevice().getIsShared() == 1) {
                applyDeviceState(windowInfo.getDevice());
            }
        }
    }

    private void refreshPrivacyForWindow(Device device, int windowIndex) {
        // Unlike refreshPrivacy, the overlay is read from the given window index and the bottom
        // adapter is refreshed so its list picks up the new icon.
        if (mPresenter != null) {
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManager2().getCustomView(windowIndex, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, playerPrivateModeCustomView);
                bottomExpandView.refreshAdapter();
            }
        }
        // Runs regardless of presenter state, so landscape, top and center privacy views follow
        // the passed device.
        landBottomControlView.bindDevice(device);
        topControlView.setPrivacyState(device);
        centerControlView.setPrivacyState(device);
    }

    /**
     * 移除child control view
     *
     * @param controlType 移除的控制模式
     */
    private void removeChildView(int controlType) {
        // Types 1 and 3 remove the shared child control view from whichever parent the current
        // layout uses and mark it detached.
        if (controlType == 1 || controlType == 3) {
            if (AppManager2.getInstance().useLandOverlayLayout() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(childControlView);
                childControlView.setTag(false);
            } else {
                anchorLayout.removeView(childControlView);
                childControlView.setTag(false);
            }
        } else if (controlType == 5) {
            // Type 5 removes whatever child control is current, and does nothing when none has
            // been shown yet.
            if (currentChildControlView != null) {
                if (AppManager2.getInstance().useLandOverlayLayout() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    landControlContainer.removeView(currentChildControlView);
                } else {
                    anchorLayout.removeView(currentChildControlView);
                }
                currentChildControlView.setTag(false);
            }
        } else if (controlType == 17) {
            // The float view is created lazily, so it is only hidden when it exists.
            if (floatView != null) {
                floatView.hide(PlayFloatView.FloatMode.preset);
            }
        } else if (controlType == 19) {
            // Fish-eye child control is always detached from anchorLayout, since it is never
            // placed in the landscape container.
            anchorLayout.removeView(fishEyeChildControlView);
            fishEyeChildControlView.setTag(false);
        }
    }

    /**
     * 更新分屏模式变化界面
     */
    private void refreshStreamMode() {
        // Both portrait and landscape controls receive the same split mode from the presenter.
        topControlView.setSpliteMode(mPresenter.getSplitMode());
        landBottomControlView.onSplitModeChanged(mPresenter.getSplitMode());
    }

    /**
     * 横屏下隐藏top和bottom
     */
    private void applyOrientationLayout() {
        // Any ongoing talk is ended before the layout changes screen mode.
        onTalkEnd();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            contentView2.setVisibility(View.GONE);
            topControlView.setVisibility(View.GONE);
            landControlContainer.setVisibility(View.VISIBLE);
            // With the overlay layout the title bar stays visible in landscape; otherwise it is
            // hidden to give the player full screen.
            if (!AppManager2.getInstance().useLandOverlayLayout()) {
                titleBar.setVisibility(View.GONE);
            }
            landBottomControlView.resetIcons();
            // Pending auto-hide runs are dropped on entering landscape so updateSize is not
            // triggered by a task posted in the previous layout.
            handler.removeCallbacks(autoHideTask);
            Bundle bundle = new Bundle();
            // Listeners get the new screen mode as "1" for landscape and "0" for portrait.
            bundle.putString(ControlActionEvent.SCREEN_ACTION, "1");
            PlayHelper.postEventWithBundle(ControlActionEvent.SCREEN_ACTION, bundle);
        } else {
            contentView2.setVisibility(View.VISIBLE);
            landControlContainer.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(ControlActionEvent.SCREEN_ACTION, "0");
            PlayHelper.postEventWithBundle(ControlActionEvent.SCREEN_ACTION, bundle);
        }
    }

    private void dismissPopups() {
        // Marks the dismissal as privacy-driven so onPopupDismissed can reopen the filter windows
        // afterwards.
        isPrivacyMode = true;
        if (controlPopup != null) {
            controlPopup.dismiss();
            controlPopup.release();
        }

        if (bottomPopup != null) {
            bottomPopup.dismiss();
            bottomPopup.release();
        }
    }

    /**
     * 更新码流分辨率显示
     */
    private void updateResolutionText() {
        // Nothing is updated when the presenter cannot build resolution info.
        PlayWindowParams playWindowParams = mPresenter.buildResolutionInfo();
        if (playWindowParams == null) {
            return;
        }

        // Three cases: multi-channel mode delegates to showMultiChannelMode, multi-resolution mode
        // depends on the cell window mode, and otherwise the main resolution name is shown.
        if (playWindowParams.isMultiChannelMode()) {
            showMultiChannelMode();
        } else if (playWindowParams.isMultiResolutionMode()) {
            PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            if (playerWindowInfo == null) {
                return;
            }
            // Top-bottom layouts show one fixed text key; Normal shows the sub-channel resolution
            // when the child cell is shown in single mode and the main resolution otherwise.
            CellWindowMode cellWindowMode = playerWindowInfo.getCellWindowMode();
            if ((cellWindowMode == CellWindowMode.TopBottom) || (cellWindowMode == CellWindowMode.ReverseTopBottom)) {
                // 上下分屏
                centerControlView.setStreamQualityText("multi_channel_resolution_diff");
            } else if (cellWindowMode == CellWindowMode.Normal) {
                if (playerWindowInfo.isShowChildCellInSingleMode()) {
                   if (playWindowParams.getSubChannelResolution() != null) {
                       centerControlView.setStreamQualityText(playWindowParams.getSubChannelResolution().getName());
                       landBottomControlView.setStreamImage(playWindowParams.getSubChannelResolution().getName());
                   }
                } else {
                    centerControlView.setStreamQualityText(playWindowParams.getMainResolution().getName());
                    landBottomControlView.setStreamImage(playWindowParams.getMainResolution().getName());
                }
            } else if (cellWindowMode == CellWindowMode.PicInPic) {
                // Picture-in-picture modes update only the landscape stream image: the main
                // resolution for PicInPic, the sub-channel resolution for ReversePicInPic when
                // present.
                landBottomControlView.setStreamImage(playWindowParams.getMainResolution().getName());
            } else if (cellWindowMode == CellWindowMode.ReversePicInPic) {
                if (playWindowParams.getSubChannelResolution() != null) {
                    landBottomControlView.setStreamImage(playWindowParams.getSubChannelResolution().getName());
                }
            }
        } else {
            // Single-resolution case: the main resolution name feeds both the center text and the
            // landscape stream image.
            ResolutionEntity resolution = playWindowParams.getMainResolution();
            centerControlView.setStreamQualityText(resolution.getName());
            landBottomControlView.setStreamImage(resolution.getName());
        }
    }

    private void resetWindowState() {
        // Restores the startup split value before the window state is rebuilt.
        defaultSplitMode = 2;

        // Cached before channels are restored so the dual-eye reset below reapplies the mode the
        // window had.
        cellWindowMode = mPresenter.getCellWindowMode(mPresenter.getCurrentWindow());
        // Backup channels are restored first, then replayed, so playback resumes on the restored
        // set.
        mPresenter.restoreBackupChannels();
        mPresenter.replayMultiChannels();
        titleBar.setVisibleRight2(View.VISIBLE);
        // While selecting, the current split count is reapplied so the grid matches the restored
        // channels.
        if (mPresenter.isSelecting()) {
            int splitCount = mPresenter.getCurrentSplit();
            mPresenter.applySplit(splitCount);
        }

        if (mPresenter != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            Device device = windowInfo.getDevice();
            refreshPrivacy(device);
            // Dual-eye devices get their cell window mode reapplied for the current window.
            if (DeviceExtensionKt.isDualEye(device)) {
                mPresenter.applyDualEyeMode(mPresenter.getCurrentWindow(), cellWindowMode, false, null);
            }
        }
    }

    private void onPopupDismissed() {
            // An invalid current window returns before any flag is reset, so the three dismissal
            // flags carry over to the next call.
            if (!mPresenter.isWindowValid(mPresenter.getCurrentWindow())) {
                return;
            }
        if (controlPopup != null) {
            controlPopup.dismiss();
            // A filter window is reopened only for a privacy-driven dismissal with neither
            // hasFavorite nor isNeedRefresh set.
            if (!hasFavorite && !isNeedRefresh && isPrivacyMode) {
                showFilterPopWindow();
            }
            // With isNeedRefresh set, the bottom pop window is attached to the top one instead of
            // reopening a filter window.
            if (isNeedRefresh && bottomPopup != null) {
                bottomPopup.attachTo(controlPopup);
            }
        }
        if (bottomPopup != null) {
            bottomPopup.dismiss();
            if (!hasFavorite && !isNeedRefresh && isPrivacyMode) {
                showFilterOptionWindow();
            }
            if (isNeedRefresh && controlPopup != null) {
                controlPopup.attachTo(bottomPopup);
            }
        }
        // All three flags are cleared so the next dismissal starts from a neutral state.
        hasFavorite = false;
        isNeedRefresh = false;
        isPrivacyMode = false;
    }

    /**
     * 更新窗口信息的通道名称
     */
    private void updateWindowInfoName(TitleState titleState) {
        // Sets the gradient background and the title text on the current window's info overlay;
        // nothing happens when the window has none.
        CustomBaseView windowInfoCustomView = mPresenter.getPlayManager2().getCustomView(mPresenter.getCurrentWindow(),
                CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (windowInfoCustomView != null) {
            PreviewWindowInfoCustomView view = (PreviewWindowInfoCustomView) windowInfoCustomView;
            view.setTipTopBg(ContextCompat.getDrawable(requireContext(), DrawableRes2.bg_preview_down_gradient_bg));
            view.setChannelName(titleState.getTitle());
        }
    }

    /**
     * Posted through the handler; applyOrientationLayout removes it when switching to landscape.
     */
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            updateSize(PreviewFragment.this);
        }
    };

    private void adjustDragLayout() {
        // Only top-bottom cell layouts can collapse the drag layout; other modes and missing
        // window info leave it as it is.
        if (mPresenter != null) {
            PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            if (playerWindowInfo == null) return;
            if ((playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) || (playerWindowInfo.getCellWindowMode() == CellWindowMode.ReverseTopBottom)) {
                // 底部展开栏下边缘位置
                int[] bottomExpandViewLocation = new int[2];
                bottomExpandView.getLocationOnScreen(bottomExpandViewLocation);
                // controlHeight is the screen y of the expand view's bottom edge, e.g. top at 800
                // with height 200 gives 1000.
                int controlHeight = bottomExpandViewLocation[1] + bottomExpandView.getMeasuredHeight();
                // tab顶部位置
                int height = 0;
                // Without a PlayContainerFragment parent, height stays 0 and the gap below is
                // negative.
                if (getParentFragment() instanceof PlayContainerFragment) {
                    int[] location = new int[2];
                    ((PlayContainerFragment)getParentFragment()).getTabLayout().getLocationOnScreen(location);
                    height = location[1];
                }
                // Collapses when the space between the expand view and the tab bar is no larger
                // than the expand height, e.g. tab top 1300 minus 1000 gives 300, so an expand
                // height of 300 or more collapses.
                if (height - controlHeight <= bottomExpandView.getExpandHeight()) {
                    if (dragLayout != null) {
                        dragLayout.collapse();
                    }
                }
            }
        }
    }
}
