/*
 * Runs the phone live-preview screen: it turns presenter results and incoming action events into
 * state on the portrait, landscape, dual-lens and fish-eye control views. Calls usually go from
 * the presenter into a setter here, which pushes the same state to both the portrait bottom panel
 * and the landscape bar, so the two stay in step. initData reads the launch Bundle and picks
 * between the restore path and the fresh-launch path. refreshWindow rebuilds the controls for one
 * window from its WindowInfo and DevicePlayEntity. The remembered-channel restore methods fetch
 * devices on an IO thread and apply the results on the main thread.
 */
package com.mm.android.playphone.preview.camera;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import androidx.annotation.Nullable;

import app.play.view.LivePlayerView;

import app.play.view.PlayView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.camera.controlviews.DoubleCameraPlayBottomControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PreviewBallPositionTopControlViewHorNew;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.dialog.LightPickerDialog;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.AutoHideController;
import com.mm.db.MemoryChannel;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PreviewBallPositionTipView;
import java.util.List;

import playui.ControlViewUtils;

import playui.PtzOverlayManager;

import app.action.ControlActionEvent;

import app.ui.res.DrawableRes2;
import app.ui.res.IdRes2;
import app.ui.res.StringRes2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for PlayPresenter and as the listener for the title bar, the expand panel,
 * clicks and the message seek bar. Many methods use mPresenter, topControlView, bottomExpandView
 * and landBottomControlView without null checks, so these must be set up in initPresenter and
 * initView before presenter callbacks arrive.
 */
public class PreviewFragment extends BasePreviewFragment<PlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {
    protected DoubleCameraPlayBottomControlView doubleCameraBottomControlView;

    private PreviewWindowInfoViewModel windowInfoViewModel;
    PlayTopControlView topControlView;
    PlayCenterControlLiteViewNew centerControlView;
    PreviewBallPositionTopControlViewHorNew ballPositionTopControlView;
    PlayBottomExpandViewNew bottomExpandView;
    PlayBottomControlViewHorNew landBottomControlView;
    private ViewStub landBottomStub;
    PlayBottomPIRViewHor landPirView;
    private LandscapeGuideController guideView;
    private View anchorView ;
    LightPickerDialog lightPickerDialog;
    private FilterPopWindow bottomPopup;
    CommonTitle titleBar;
    View auxiliaryView;
    private PreviewBallPositionTipView ballPositionTipView;
    private PtzOverlayManager dimensionStore;
    private int currentWindowIndex;
    private boolean hasPendingDialog = false;
    private final AutoHideController dialogHelper = new AutoHideController();
    private View expandLayout;
    View bottomMask;
    private PlayFishEyeChildControlView fishEyeChildControlView;
    private FrameLayout centerFrameLayout;
    private boolean isLastStateSaved;

    /**
     * Shows or hides the expand panel and dims the background to match. When showLight is true and
     * the panel has not been laid out yet, its height is 0, so updateControls is posted to run
     * after layout. Calling adjustDragLayout then would measure a zero-height panel. When
     * expandSound is true the change is animated: a 300 ms fade in or a 200 ms fade out. Otherwise
     * the visibility switches at once.
     */
    @Override
    public void onSoundStateChanged(boolean showLight, boolean expandSound) {
        bottomExpandView.setExpanded(showLight, expandSound);
        setBackgroundAlpha(showLight);

        if (showLight) {
            if (bottomExpandView.getHeight() == 0) {
                bottomExpandView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateControls(PreviewFragment.this);
                    }
                });
            } else {
                adjustDragLayout();
            }

            if (expandSound) {
                ControlViewUtils.fadeIn(expandLayout, 300L);
            } else {
                expandLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (expandSound) {
                ControlViewUtils.fadeOut(expandLayout, 200L);
            } else {
                expandLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. setFps
     * passes this same handler into both siren countdowns, and message 3001 passes it back to
     * their tick methods.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Ticks both the portrait and the landscape siren countdowns, so the two displays
                // advance together on the same message.
                case 3001:
                    bottomExpandView.tickSirenCountdown(this);
                    landBottomControlView.tickSirenCountdown(this);
                    break;
                case 3002:
                    onPlayEnd();
                    break;
            }
        }
    };

    /**
     * Recomputes the layout size when run. cancelAutoHide removes any pending post of this task
     * from mHandler.
     */
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            updateSize(PreviewFragment.this);
        }
    };
    /**
     * Set from the "isPreviousBundleNull" argument. When true, initData takes the short restore
     * path and skips the launch-flag parsing.
     */
    Boolean bundleConsumed = false;

    /**
     * Seeks playback to the chosen position first. clearPendingDeviceChange is then posted 100 ms
     * later rather than called at once, so it runs after the seek request has been issued.
     */
    @Override
    public void onSeekBarChanged(SeekBar seekBar, long progress, int progressTag) {
        mPresenter.seekPlaybackTo(progress);
        mHandler.postDelayed(() -> clearPendingDeviceChange(), 100L);
    }

    @Override
    public void onDataReceived(String action, @Nullable Bundle extras) {
        super.onDataReceived(action, extras);
        if (ControlActionEvent.SHOW_WAKE_UP_DEVICE_ACTION.equals(action)) {
            //显示唤醒设备提示框
            new CommonAlertDialogWithTitle.Builder(getActivity())
                    .setTile(StringRes2.text_device_sleep_power_saving)
                    .setMessage(StringRes2.text_confirm_wake_up_device)
                    .setPositiveButton(StringRes2.mobile_common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                            // Confirming the wake-up prompt triggers the same start-switch handler
                            // as the dual-lens start-switch action further down.
                            topControlView.onStartSwitchClick();
                        }
                    }).setNegativeButton(StringRes2.common_cancel, null)
                    .show();
        } else if(ControlActionEvent.FAVORITE_ICON_CLICK_ACTION.equalsIgnoreCase(action)){
            if(mPresenter != null){
                mPresenter.openFavoriteCamera();
            }
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_CLICK_BIG_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击大图
            animateToTopBottomMode();
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_CLICK_SMALL_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击小图
            animateToPortMode();
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_FULL_SCREEN_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击固定窗口放大全屏
            if(mPresenter != null){
                mPresenter.switchFullScreen();
            }
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_START_SWITCH_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击开始切换按钮
             topControlView.onStartSwitchClick();
        }
    }

    /**
     * Converts a light-mode name plus its visibility into the two-flag light state of both bottom
     * bars. For "SuperWhiteLight" the first flag is the visibility and the second is whether the
     * stored tag equals 2. For any other title the first flag is whether the tag equals 1 and the
     * second is the visibility. Example: title "SuperWhiteLight", visible true, tag 2 gives
     * updateLightState(true, true). A null tag gives false for the derived flag.
     */
    @Override
    public void setTitleText(String title, boolean visible) {
        Integer currentLight = bottomExpandView.getLightTag();
        if (bottomExpandView != null) {
            if ("SuperWhiteLight".equalsIgnoreCase(title)) {
                if (currentLight != null) {
                    bottomExpandView.updateLightState(visible, currentLight == 2);
                } else {
                    bottomExpandView.updateLightState(visible, false);
                }
            } else {
                if (currentLight != null) {
                    bottomExpandView.updateLightState(currentLight == 1, visible);
                } else {
                    bottomExpandView.updateLightState(false, visible);
                }
            }
        }
        if (landBottomControlView != null) {
            if ("SuperWhiteLight".equalsIgnoreCase(title)) {
                if (landBottomControlView.getMMenuLight().getTag() != null) {
                    landBottomControlView.updateLightIcon(visible, (Integer) landBottomControlView.getMMenuLight().getTag() == 2);
                } else {
                    landBottomControlView.updateLightIcon(visible, false);
                }
            } else {
                if (landBottomControlView.getMMenuLight().getTag() != null) {
                    landBottomControlView.updateLightIcon((Integer) landBottomControlView.getMMenuLight().getTag() == 1, visible);
                } else {
                    landBottomControlView.updateLightIcon(false, visible);
                }
            }
        }
        // The light picker dialog is only updated while it exists, and it receives the raw title
        // instead of the derived flags.
        if (lightPickerDialog != null) {
            lightPickerDialog.setLightMode(title, visible);
        }
    }

    @Override
    public void setCapturing(boolean capturing) {
        int currentWindow = mPresenter.getCurrentWindow();
        boolean isWindOnMax = mPresenter.isWindowMax(currentWindow);
        BaseCustomView customView = mPresenter.getCustomView(currentWindow);
        if (customView != null && isWindOnMax) {
            refreshFavoriteStatus(customView);
        }
        loadGroupThumbs();
    }

    @Override
    public void setSnapEnabled(boolean enabled) {

    }

    @Override
    public void setTalkEnabled(boolean close) {
        landBottomControlView.onPrivacyStateChanged(close);
    }

    /**
     * Uses the top-bottom dual-lens layout only when the play window is not expanded, splitting is
     * supported and the current window is in TopBottom mode. Any other combination falls back to
     * the default layout. If either the params or the mode is null, nothing changes.
     */
    public void refreshDoubleCameraLayout() {
        PlayWindowParams params = mPresenter.getPlayWindowParams();
        CellWindowMode mode = mPresenter.getCellWindowMode(mPresenter.getCurrentWindow());
        if (params != null && mode != null) {
            if (!params.isExpanded() && params.isSplitSupported() && mode == CellWindowMode.TopBottom) {
                showTopBottomLayout(params);
            } else {
                showDefaultLayout(params);
            }
        }
    }

    @Override
    public void onPlayerReset() {

    }

    @Override
    public void onWindowClick(int windowIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(windowIndex, type);
        if (WindowOperationDispatcher.WinClickType.open == type) {
            showChannelPicker(true, 256, true, windowIndex);
        } else if (WindowOperationDispatcher.WinClickType.refresh == type) {
            mPresenter.replayWindow(windowIndex);
        }
    }

    @Override
    public long getCurrentOnPlayTime() {
        return onPlayTime;
    }

    /**
     * 查询窗口对应通道的消息
     *
     * @param windowIndex 窗口索引
     */
    public void queryWindowMessages(int windowIndex) {
        PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(windowIndex);
        MessageQueryParam param = new MessageQueryParam();
        String channelId = "-1";
        if (playerWindowInfo != null) {
            Camera camera = playerWindowInfo.getCamera();
            if (camera != null && !(camera instanceof EmptyCamera) && !PlayHelper.isFilePlay(playerWindowInfo)) {
                WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
                if (windowInfo != null) {
                    if (mPresenter.getSyncPlayMode(windowIndex) == SyncPlayMode.FIX_LENS) {
                        channelId = windowInfo.getSubChannelId();
                    } else {
                        channelId = windowInfo.getChannelId();
                    }
                    Device device = windowInfo.getDevice();
                    if (device != null) {
                        int channelNum = mPresenter.getChannelNum(channelId, device.getId() > 1000000);
                        param = new MessageQueryParam("" + device.getId(), device.getIp(), device.getUid(), "" + channelNum);
                    }
                }
            }
        }
        getMessageHelper().queryMessages(channelId, getMessageHelper().getWindowKey(windowIndex), param);
    }

    @Override
    public void setFps(int pirDuration) {
        bottomExpandView.updateSirenCountTime(pirDuration, messageHandler, true);
        landBottomControlView.startSirenCountdown(pirDuration, messageHandler);
        initLandPir();
        landPirView.setPirEnabled(pirDuration > 0);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onResolutionChanged(String channelId, int windowIndex, ResolutionItem item, boolean showToast) {
        if (item != null) {
            mPresenter.changeResolution(channelId, windowIndex, item.getMode());
            refreshResolution();
            if (showToast) {
                showToastInfo(String.format(getResources().getString(StringRes2.Video_Definition_Changed), item.getName()));
            }
        }
    }

    /**
     * 刷新播放窗口
     *
     * @param windowIndex 窗口索引
     */
    public void refreshWindow(int windowIndex) {
        if (mPresenter == null) {
            return;
        }
        centerControlView.updateModeState(windowIndex, mPresenter.getActiveWindow() == windowIndex ? 1 : 0);
        landBottomControlView.setTalkStatus(mPresenter.getActiveWindow() == windowIndex ? 1 : 0);
        landBottomControlView.updateSoundVisibility(windowIndex);
        centerControlView.disableFold();

        WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
        DevicePlayEntity devicePlayEntity = mPresenter.getDevicePlayEntity(windowIndex);
        if (windowInfo != null && ((windowInfo.getChannel() == null
                || windowInfo.getChannel().getChannelEntity() == null
                || !windowInfo.getChannel().getChannelEntity().isCloudZeroChannel())
                && (devicePlayEntity == null
                || devicePlayEntity.getCurrentChannel() == null
                || !devicePlayEntity.getCurrentChannel().isCloudZeroChannel()))) {
            if (windowInfo.getDevice() != null) {
                Device device = windowInfo.getDevice();
                // Cloud buttons are enabled for device ids of 1000000 or more, the same threshold
                // as the bindCamera branch below.
                landBottomControlView.updateCloudButtons(device.getId()<1000000?false:true);
            } else {
                landBottomControlView.updateCloudButtons(false);
            }
            getMessageHelper().setRefreshing(false);
            ChannelEntity channelEntity = null;
            Device device = windowInfo.getDevice();
            if (device != null) {
                if (windowInfo.getChannel() != null) {
                    channelEntity = windowInfo.getChannel().getChannelEntity();
                }
                bottomExpandView.setVisibility(View.INVISIBLE);
                // Devices with an id of at least 1000000 get capability-based controls from their
                // camera. Others simply show all top controls. The expand panel is made invisible
                // first in both cases.
                if (device.getId() >= 1000000) {
                    bindCamera(mContext, windowInfo.getPlayerWindowInfo().getCamera());
                } else {
                    topControlView.showAllControls();
                }
                refreshResolution();
                centerControlView.updateOperationList(device, channelEntity);
                bindDeviceState(device);
                DevicePlayEntity currentPlayEntity = mPresenter.getDevicePlayEntity(mPresenter.getCurrentWindow());
                // 通道在线时，休眠、隐私或OK模式下隐藏码流图标
                if ((channelEntity != null && channelEntity.isOnline()) || (currentPlayEntity != null
                        && currentPlayEntity.getCurrentChannel() != null && currentPlayEntity.getCurrentChannel().isOnline())) {
                    // This runs only when the channel, or the current window's play entity, is
                    // online. When offline, neither showStreamIcon nor hideStreamIcon is called,
                    // so the icon keeps its previous state.
                    if ((windowInfo.getPlayerWindowInfo() != null && windowInfo.getPlayerWindowInfo().isSleeping())
                            || (isPrivacyEnabled()
                            || isOkMode())) {
                        centerControlView.hideStreamIcon();
                    } else {
                        centerControlView.showStreamIcon();
                    }
                }
                // The online check, the resolution hint and the view model all use the presenter's
                // current window, which may differ from windowIndex.
                updateResolutionHint(currentPlayEntity);
                windowInfoViewModel.updateDevicePlayEntity(currentPlayEntity);
                applyChannelState(windowInfo.getDevice(), channelEntity);
                updateWindowControls(windowIndex, mPresenter.isPlaying());
                refreshPrivacy(device);
            }
        } else {
            if (!mPresenter.lacksSubStreamResolution()) {
                stopPlay();
            }
            refreshControlsForWindow();
        }
    }

    @Override
    public void hideControls() {
        mPresenter.getWindowCount();
        mPresenter.clearSelection();
        mHandler.postDelayed(() -> refreshCustomView(), 1L);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundleConsumed = bundle.getBoolean("isPreviousBundleNull", false);
            setDisplayMode(bundle.getBoolean("from_home_page", false));
            setSplitMode(bundle.getBoolean("from_home_history_play", false));
        }
        if (bundle == null || bundleConsumed) {
            mPresenter.dispatchBundleData(bundle);
            noopUpdate();
            refreshWindowState();
            return;
        }
        applyTransitionName(bundle);
        device = (Device) bundle.getSerializable("device");
        bundle.getBoolean("from_home_favorite_page", false);
        boolean isPushEvent = bundle.getBoolean("isPushEvent", false);
        boolean isAlarmBoxPushEvent = bundle.getBoolean("isAlarmBoxPushEvent", false);
        boolean isPushAlarmBox = bundle.getBoolean("isPushAlarmBox", false);
        hasPendingDialog = bundle.getBoolean("isPushWireAlarm", false);
        boolean isWireAlarmSingle = bundle.getBoolean("isWireAlarmSingle", false);
        boolean isFromHomeShowSettings = bundle.getBoolean("play_show_settings", false);
        boolean isShowNone = bundle.getBoolean("play_show_none", false);
        boolean selectVideo = bundle.getBoolean("play_show_select_video", false);
        boolean windowLayout = bundle.getBoolean("play_with_single_window", false);
        attachExternalActivity = bundle.getBoolean("attach_external_activity", false);
        isLastStateSaved = bundle.getBoolean("jump_from_liveview_click", false);
        int fragmentType = bundle.getInt("FragmentType");
        gIds = bundle.getIntegerArrayList("gIds");
        mPresenter.setFragmentType(fragmentType);

        // For push or alarm entries, freeze mode is set unless the entry is a wire alarm that is
        // not single. A push event freezes only when linkChannelNums is null or has at most one
        // entry. Example: isPushEvent with three linked channels leaves freeze mode off. Split
        // switching and the extra menus are disabled on every alarm entry.
        if (isPushEvent || isPushAlarmBox || isAlarmBoxPushEvent || hasPendingDialog) {
            if (!hasPendingDialog || (hasPendingDialog && isWireAlarmSingle)) {
                if (isPushEvent) {
                    int[] linkedChannels = bundle.getIntArray("linkChannelNums");
                    if (linkedChannels == null || linkedChannels.length <= 1) {
                        mPresenter.setFreezeMode(true);
                    }
                } else {
                    mPresenter.setFreezeMode(true);
                }
            }
            bottomExpandView.hideExtraMenus();
            topControlView.disableSplitSwitch();
            landBottomControlView.disableSplitButton();
            // Push events hide the whole title bar. Alarm-box pushes keep the bar and only hide
            // its right-hand icons.
            if (isPushEvent || isAlarmBoxPushEvent) {
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibleRight(View.GONE);
                titleBar.setVisibleRight2(View.GONE);
            }
            if (isFromHomeShowSettings) {
                titleBar.setVisibleRight2(View.GONE);
                titleBar.setIconRight(AppManager2.getInstance().isAlternateTheme() ? DrawableRes2.common_nav_setting_n1 : DrawableRes2.common_nav_setting_n);
            }
        } else {
            if (isFromHomeShowSettings) {
                showLoading();
            } else if (isShowNone) {
                titleBar.setVisibleRight2(View.GONE);
                titleBar.setVisibleRight(View.GONE);
                showLoading();
            } else if (selectVideo) {
                showLoading();
            }
            if (windowLayout) {
                mPresenter.setSingleWindow(mPresenter.getCurrentWindow());
            } else if (bundle.getBoolean("from_home_multi_play", false)) {
                initPreviewMode();
            }
        }
        // The loading indicator is shown unless an update is already pending, in which case the
        // pending update is applied instead.
        if (hasPendingUpdate) {
            noopUpdate();
        } else {
            showLoading();
        }
        if (!isFromHomeShowSettings) {
            setAdditionalVisible(false);
        }
        super.initData();
        refreshCurrentPrivacy();
        refreshWindowState();
    }


    @Override
    protected void initPresenter() {
        mPresenter = new PlayPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        if (mPresenter != null && mPresenter.getPlayManager2() != null) {
            dimensionStore = new PtzOverlayManager(mPresenter.getPlayManager2());
        }
        centerFrameLayout = (FrameLayout) view.findViewById(IdRes2.center_frame_layout);
        expandLayout = view.findViewById(IdRes2.expand_layout);
        expandLayout.setOnClickListener(this);
        anchorView = view.findViewById(IdRes2.guide_holder);
        ballPositionTipView = (PreviewBallPositionTipView) view.findViewById(IdRes2.preview_ball_position_tip);
        initViews(view);

        bindViews(view);

        initAlarmPopWindow();

        onTouchNoop(view);

        onClickNoop(view);

        initBottomBar();

        showFilterPopWindow();

        showFilterOptionWindow();

        loadFavThumbnails();

        initRootTag();

        // The close callback on the tip view turns off ball positioning.
        ballPositionTipView.setCloseCallback(PreviewFragment.this::disableBallPosition);
        initPlayerDragListener();
    }


    /**
     * Gives the same camera to the top bar, the expand panel and the landscape bar, so all three
     * show icons for that camera's abilities.
     */
    public void bindCamera(Context context, Camera camera) {
        topControlView.updateForCamera(context, camera);
        bottomExpandView.loadCapabilities(context, camera);
        landBottomControlView.showIconByDeviceAbility(context, camera);
    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {
        if (isFullScreen) {
            bottomMask.setVisibility(View.VISIBLE);
        } else {
            bottomMask.setVisibility(View.GONE);
        }
    }

    public void bindDevice(Device device) {
        bottomExpandView.refreshDevice(device);
        landBottomControlView.updatePrivacyIcon(device);
    }

    @Override
    public void onWindowSwitch(int windowIndex) {
        PlayView.super.onWindowSwitch(windowIndex);
        updateWindowControls(windowIndex, false);
    }

    public void cancelAutoHide() {
        mHandler.removeCallbacks(autoHideTask);
    }

    /**
     * 按记忆通道恢复播放：第一个通道查询设备后播放，其余通道预加载
     */
    public void restoreMemoryChannel(MemoryChannel channel) {
        if (channel != null) {
            List<Integer> channelIds = channel.getChannelIds();
            List windowIndexs = channel.getWindowIndexs();
            if (channelIds != null && windowIndexs != null && channelIds.size() == windowIndexs.size()
                    && channelIds.size() > 0 && mPresenter != null) {
                for (int i = 0; i < channelIds.size(); i++) {
                    Integer channelId = channelIds.get(i);
                    channelId.intValue();
                    if (i == 0) {
                        Observable.just(channelId).map(id -> findChannelDevice(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(channelDevice -> playChannelInWindows(windowIndexs, channelDevice));
                    } else {
                        Observable.just(channelId).map(id -> preloadChannel(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onChannelPreloaded(result));
                    }
                }
            }
        }
    }

    /**
     * 按记忆通道恢复播放：当前窗口对应的通道查询设备后播放，其余通道预加载
     */
    public void restoreSelectedMemoryChannel(MemoryChannel channel, boolean refresh) {
        if (channel != null) {
            List<Integer> channelIds = channel.getChannelIds();
            List windowIndexs = channel.getWindowIndexs();
            if (channelIds != null && windowIndexs != null && channelIds.size() == windowIndexs.size()
                    && channelIds.size() > 0 && mPresenter != null) {
                for (int i = 0; i < channelIds.size(); i++) {
                    Integer channelId = channelIds.get(i);
                    channelId.intValue();
                    if (i == currentWindowIndex) {
                        Observable.just(channelId).map(id -> findSelectedChannelDevice(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(channelDevice -> playSelectedChannelInWindows(windowIndexs, channelDevice));
                    } else {
                        Observable.just(channelId).map(id -> preloadOtherChannel(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onOtherChannelPreloaded(result));
                    }
                }
            }
        }
    }

    @Override
    public void updateControlState(boolean enabled) {
        super.updateControlState(enabled);
        landBottomControlView.updateControlState(enabled);
        doubleCameraBottomControlView.updateControlState(enabled);
        windowInfoViewModel.updateControlState(enabled);
    }

    @Override
    public void onFishEyeModeChanged(boolean enabled) {
        super.onFishEyeModeChanged(enabled);
        if (enabled) {
            mPresenter.clearFishEyeState();
            mPresenter.refreshFishEyeState();
        }
        if (!enabled) {
            if (fishEyeChildControlView != null) {
                fishEyeChildControlView.dismiss();
            }
        }
        topControlView.setFishEyeMode(enabled);
        landBottomControlView.setFishEyeMode(enabled);
    }
}
