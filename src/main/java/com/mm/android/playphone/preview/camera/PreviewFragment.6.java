/*
 * Runs the camera live-preview screen. It answers the presenter's player-view callbacks and passes
 * the resulting state to several control views: the top bar, the center control, the portrait
 * bottom expand panel, the landscape bottom bar, the dual-camera bottom bar, child fragments shown
 * in the center frame, and popup windows. Most decisions read the current window's WindowInfo and
 * the port/land screen mode from mPresenter. Callbacks for play state and preset results end in
 * updateWindowControls, which enables or disables every control set together. messageHandler
 * receives the siren countdown ticks and the play-end message.
 */
package com.mm.android.playphone.preview.camera;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.play.view.LivePlayerView;
import app.play.view.PlayView;

import session.AppManager2;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.SDCardDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.StorageCheckRemind;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.CalendarPreviewPopWindow;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.DoubleCameraPlayBottomControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.mm.android.playphone.views.ptzmenu.cruise.add.AddCruisePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;
import com.mm.android.playphone.viewmode.DragPositionStore;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.PtzOperationEvent;
import com.ralrevel.play.customview.PlayerPTZPositionCustomView;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.galtedex.core.utils.GsonUtils;
import app.ui.res.DimenRes;
import app.ui.res.IdRes2;
import app.ui.res.StringRes2;
import dimens.DimenUtils;
import overlay.PtzOverlayManager;
import java.util.Calendar;
import java.util.Date;

public class PreviewFragment extends BasePreviewFragment<PlayPresenter> implements LivePlayerView,
        CommonTitle.OnTitleClickListener,
        PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    /**
     * Names the panel to show in the bottom area; onTalkEnd passes original to showBottomView to
     * return to the default layout.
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
        addCollectionHome,//添加到常用
        aperture, //光圈
    }

    View rootContentView;
    protected TextView statusText;
    PlayTopControlView topControlView;// 通用

    protected DoubleCameraPlayBottomControlView doubleCameraBottomControlView;// 双目处理

    PlayCenterControlLiteViewNew centerControlView;
    PlayBottomExpandViewNew bottomExpandView;
    /**
     * Created on the first showPtzFragment call and reused afterwards; updateWindowControls
     * toggles its controls only once it exists.
     */
    private PTZControlFragment ptzFragment;
    PlayFloatLiteView floatView;
    /**
     * Made visible by showFragment, which hides bottomExpandView in its place.
     */
    private FrameLayout centerFrameLayout;
    PlayBottomControlViewHorNew landBottomControlView;
    RelativeLayout anchorLayout;
    /**
     * Holds the fragment last passed to showFragment; that fragment is hidden when the next one is
     * shown, so one child at a time is visible.
     */
    private Fragment currentFragment;
    private ViewStub bottomConfigStub;
    private LandscapeGuideController guideView;
    private PreviewWindowInfoViewModel windowInfoViewModel;
    private BallPositionViewModel ballPositionViewModel;
    /**
     * Receives the "bottom_bar" offset from setControlsVisible; every use is null-checked.
     */
    private PtzOverlayManager dimensionStore;
    private CalendarPreviewPopWindow calendarPopWindow;
    private AddCruiseHomePopWindow addCruiseHomePopWindow;
    private AddCruisePopWindow addCruisePopWindow;
    /**
     * When true, onTalkEnd asks the presenter to resume the current window.
     */
    private boolean isDragging;

    /**
     * Returns the stored drag position only when all of these hold: a play manager exists, the
     * window is maximized, sync mode is SYNC_PLAY, the screen is portrait, and the device is
     * dual-eye. Otherwise defaultMode comes back, for example in landscape or when no WindowInfo
     * exists.
     */
    private int getDualEyeViewMode(int defaultMode) {
        PlayManagerProxy playManager2 = mPresenter.getPlayManager2();
        if (playManager2 != null && playManager2.isWindowMax()
                && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
            try {
                int currentWindow = mPresenter.getCurrentWindow();
                WindowInfo windowInfo = mPresenter.getWindowInfo(currentWindow);
                if (windowInfo == null) {
                    return defaultMode;
                }
                Device channel = windowInfo.getDevice();
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && channel != null && DeviceExtensionKt.isDualEye(channel)
                        && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
                    // The position is looked up per device uid, so each dual-eye device keeps its
                    // own value.
                    return DragPositionStore.instance.getDragPosition(mContext, channel.getUid());
                }
            } catch (Exception e) {
                // Any exception in the lookup reaches the caller as an unchecked exception; it
                // does not fall back to defaultMode.
                throw new RuntimeException(e);
            }
        }
        return defaultMode;
    }

    /**
     * isVisible is unboxed, so it must not be null. In portrait only the top bar is toggled. In
     * landscape the bottom bar is toggled only in its normal mode, while onControlsShown and
     * onControlsHidden fire in every mode.
     */
    private void setControlsVisible(Boolean isVisible) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            topControlView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            if ((landBottomControlView.getMCurrentMode() == PlayBottomControlViewHorNew.Mode.normal)) {
                landBottomControlView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (isVisible) {
                    // The bar's height is published as the "bottom_bar" offset: the dp_48
                    // dimension while shown, 0 while hidden, so whatever reads the offset follows
                    // the bar.
                    float dp = DimenUtils.getDimension(DimenRes.dp_48, requireContext());
                    if (dimensionStore!=null) {
                        dimensionStore.setOffset("bottom_bar", dp);
                    }
                } else {
                    if (dimensionStore!=null) {
                        dimensionStore.setOffset("bottom_bar", 0.0F);
                    }
                }
            }

            if (isVisible) {
                landBottomControlView.onControlsShown();
            } else {
                landBottomControlView.onControlsHidden();
            }

        }
    }

    /**
     * A new popup is built on every call after any open one is dismissed, so at most one calendar
     * is on screen.
     */
    private void showCalendarPopWindow() {
        if (calendarPopWindow != null) {
            calendarPopWindow.dismiss();
        }

        calendarPopWindow = (CalendarPreviewPopWindow) PopWindowFactory.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.calendar_preview, false, mPresenter);
        calendarPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        calendarPopWindow.setOutsideTouchable(true);//触摸外部消失
        // The dismiss listener undoes the 0.7 background dimming applied below, whether the popup
        // closes by an outside touch or programmatically.
        calendarPopWindow.setOnDismissListener(() -> resetBackgroundAlpha());
        DisplayUtil.setBackgroundAlpha(0.7f, getActivity());
        calendarPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The date and content are set after the popup is already showing, starting from
        // lastClickTime.
        calendarPopWindow.setDate(lastClickTime);
        calendarPopWindow.initContent(getActivity());
    }


    /**
     * Runs only when a storage check or format reminder is due. currentDevice is used if it comes
     * from the cloud. Otherwise the current window's device is tried, and nothing happens if that
     * window has no device or its device is not from the cloud.
     */
    private void syncCloudDevice() {
        if (shouldShowStorageCheckRemind() || shouldShowStorageFormatRemind()) {
            if (currentDevice != null && currentDevice.isFromCloud()) {
                mPresenter.checkSdCardStatus(currentDevice);
            } else {
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo == null || windowInfo.getDevice() == null)
                    return;
                if (windowInfo.getDevice().isFromCloud()) {
                    mPresenter.checkSdCardStatus(windowInfo.getDevice());
                }
            }
        }
    }

    /**
     * 更新中心控制栏全局点击事件flag
     *
     * @param flag
     */
    private void setCenterControlFlag(Boolean flag) {
        centerControlView.setGlobalClickFlag(flag);
    }


    /**
     * 显示fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // The center frame takes the bottom expand panel's place.
        bottomExpandView.setVisibility(View.GONE);
        centerFrameLayout.setVisibility(View.VISIBLE);
        Fragment hideFragment = currentFragment;
        // currentFragment changes even when the transaction below is skipped.
        currentFragment = fragment;
        // No transaction runs once the child manager has saved state.
        if (!getChildFragmentManager().isStateSaved()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // A fragment is added only once, tagged with its simple class name; later calls just
            // show it again.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(IdRes2.center_frame_layout, fragment,
                        fragment.getClass().getSimpleName());
            }
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
            // commitNowAllowingStateLoss applies the add, hide and show at once, before this
            // method returns.
            fragmentTransaction.show(fragment).commitNowAllowingStateLoss();
        }
    }

    private void setBottomExpandState(Boolean state) {
        bottomExpandView.setExpandState(state);
    }

    /**
     * 显示云台fragment
     */

    private void showPtzFragment() {
        // Returns without doing anything when the view is not active.
        if (!isViewActive()) {
            return;
        }

        // The expand panel is collapsed because showFragment hides it anyway.
        bottomExpandView.setExpanded(false);
        bottomExpandView.collapse();
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        // On the first call the fragment is built from the current window info. Later calls update
        // it only when that info is non-null, so a null lookup keeps the previous window.
        if (ptzFragment == null) {
            ptzFragment = PTZControlFragment.Companion.newInstance(windowInfo);
            ptzFragment.setPresenter(mPresenter);
        } else {
            if (windowInfo != null) {
                ptzFragment.updateWindowInfo(windowInfo);
            }
        }
        if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
            // The channel number is turned into a string by concatenating it with "".
            ptzFragment.setDevice(
                    mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDevice(),
                    mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum() + ""
            );
        }
        showFragment(this.ptzFragment);
    }

    /**
     * Maps the event's integer type onto presenter calls. 4 zooms out and 5 zooms in, both with
     * actionType == 1 as the flag. 0 to 3 move up, down, left or right and pass actionType
     * unchanged. Example: type 2 with action 1 calls ptzMove(left, 1, isLongPress) and then
     * showPtzDirection(2).
     */
    private void handlePtzOperation(PtzOperationEvent event) {
        int ptzOperationType = event.getPtzOperationType();
        int actionType = event.getActionType();
        boolean isLongPress = event.isLongPress();

        if (ptzOperationType == 4) {
            mPresenter.ptzZoom(PTZDispatcher.PtzOperationType.zoomout, actionType == 1, isLongPress);
        } else if (ptzOperationType == 5) {
            mPresenter.ptzZoom(PTZDispatcher.PtzOperationType.zoomin, actionType == 1, isLongPress);
        } else {
            // Types outside 0 to 5 still reach ptzMove, as unknow.
            PTZDispatcher.PtzOperationType moponDiration = PTZDispatcher.PtzOperationType.unknow;

            if (ptzOperationType == 0) {
                moponDiration = PTZDispatcher.PtzOperationType.up;
            } else if (ptzOperationType == 1) {
                moponDiration = PTZDispatcher.PtzOperationType.down;
            } else if (ptzOperationType == 2) {
                moponDiration = PTZDispatcher.PtzOperationType.left;
            } else if (ptzOperationType == 3) {
                moponDiration = PTZDispatcher.PtzOperationType.right;
            }
            mPresenter.ptzMove(moponDiration, actionType, isLongPress);
            // Only moves update the in-window position overlay; the instanceof check also skips a
            // missing view.
            CustomBaseView customView = mPresenter.getPlayManager2().getCustomView(mPresenter.getCurrentWindow(), 0, CustomViewType.IN_SURFACE_WINDOW, "player_ptz_position");
            if (customView instanceof PlayerPTZPositionCustomView) {
                ((PlayerPTZPositionCustomView) customView).showPtzDirection(ptzOperationType);
            }
        }
    }

    /**
     * 显示添加到常用popupwindow
     *
     * @param windowInfo
     */
    private void showCruiseHomePopWindow(WindowInfo windowInfo) {
        // The popup is created on first use and then reused. It is shown below anchorLayout before
        // its window info, content and presenter are set.
        if (addCruiseHomePopWindow == null) {
            initAddCruiseHomePopWindow();
        }
        addCruiseHomePopWindow.showAsDropDown(anchorLayout);
        addCruiseHomePopWindow.setSelectedWindowInfo(windowInfo);
        addCruiseHomePopWindow.initContent(getActivity());
        addCruiseHomePopWindow.setPresenter(mPresenter);
    }

    /**
     * The Boolean is unboxed; the presenter refreshes control visibility only when it is true.
     */
    private void resumeIfRequested(Boolean isPlay) {
        if (isPlay) {
            mPresenter.updateControlVisibility();
        }
    }

    /**
     * 显示添加到巡航popupwindow
     *
     * @param windowInfo
     */
    private void showCruisePopWindow(WindowInfo windowInfo) {
        // Same lazy reuse as the home popup, but anchored below centerControlView.
        if (addCruisePopWindow == null) {
            initAddCruisePopWindow();
        }

        addCruisePopWindow.showAsDropDown(centerControlView);
        addCruisePopWindow.setWindowInfo(windowInfo);
        addCruisePopWindow.initContent(getActivity());
        addCruisePopWindow.setPresenter(mPresenter);
    }

    @Override
    public void setAutoRecord(boolean isAuto) {
        // The flag goes straight to the center control's sound toggle.
        centerControlView.setSoundEnabled(isAuto);
    }

    /**
 * 更新窗口控制UI状态 - 根据播放状态和设备状态启用/禁用各种控制组件
 * 
 * @param windowIndex 窗口索引
 * @param playerIsPrepare 播放器是否准备就绪
 */
public void updateWindowControls(int windowIndex, boolean playerIsPrepare) {
    // 1. 基础参数验证
    if (mPresenter == null) {
        return;
    }
    // windowIndex need not be the current window. The zero-channel branch below runs for any
    // window; the rest runs only for the current one.
    WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
    if (windowInfo == null) {
        return;
    }
    
    // 2. 处理零通道设备的特殊情况
    if (windowInfo.getChannel() != null && windowInfo.getChannel().getChannelEntity() != null
            && windowInfo.getChannel().getChannelEntity().isCloudZeroChannel()) {
        // Zero-channel windows update only the center control and the landscape bar, and return
        // before the dual-eye check; the other views keep their state.
        centerControlView.setPlayCenterControlForZeroChannel(playerIsPrepare);
        landBottomControlView.setZeroChannel(true);
        return;
    }
    
    // 3. 只有当前选中的窗口才执行完整的UI更新
    if (mPresenter.getCurrentWindow() != windowIndex) {
        return;
    }
    
    // 4. 特殊设备处理 - 双目设备
    PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
    boolean isSleeping = false;        // 设备是否正在休眠
    boolean isWaitingSleep = false;    // 设备是否等待休眠

    if (playerWindowInfo != null) {
        isSleeping = playerWindowInfo.isSleeping();
        isWaitingSleep = playerWindowInfo.isWaitingSleep();
    }
    
    // 双目设备：未准备好但处于播放状态，且不在休眠状态时，保持原有UI状态
    if (!playerIsPrepare && mPresenter.isPlaying() && !isWaitingSleep && 
        !isSleeping && windowInfo.getDevice() != null && 
        DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
        // Example: a dual-eye device that is playing, not prepared, and neither sleeping nor
        // waiting to sleep exits here, so every control keeps its previous enabled state.
        return;
    }
    
    // 5. 更新播放状态相关的UI组件
    topControlView.setPlayTopControlEnable(playerIsPrepare);
    centerControlView.setPlayCenterControl(playerIsPrepare);
    if (isOkMode()) {
        // Runs after setPlayCenterControl, so in OK mode the stream icon ends up hidden whatever
        // that call did.
        centerControlView.hideStreamIcon();
    }
    bottomExpandView.setFunctionBtnEnable(playerIsPrepare);
    landBottomControlView.setFunctionBtnEnable(playerIsPrepare);
    
    // 6. 云台和定位相关处理
    if (ptzFragment != null) {
        ptzFragment.setControlsEnabled(playerIsPrepare);  // 更新云台控制组件状态
    }
    
    // 7. 播放未就绪时禁用定位
    if (!playerIsPrepare) {
        // Positioning is only switched off here; a prepared player leaves its current state
        // unchanged.
        ballPositionViewModel.setPositionEnabled(false);
    }
}


    @Override
    public void setSpeed(int speed) {
        mPresenter.getCurrentWindow();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setWindowTitle(int windowIndex, String windowTitle) {
        // The update is posted to the main handler, so callers may be on any thread. The view
        // check is repeated inside because the view can be gone by the time the task runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewActive()) {
                    return;
                }
                BaseCustomView customView = mPresenter.getCustomView2(windowIndex);
                if (customView != null) {
                    // A title appears only when this window is maximized or the layout holds a
                    // single window; otherwise the position info is hidden.
                    if (mPresenter.isWindowMax(windowIndex) || mPresenter.getMaxWindowCount() == 1) {
                        customView.postInfo(windowTitle);
                    } else {
                        customView.hidePosInfo();
                    }
                }
            }
        });
    }

    @Override
    public void showDeviceName(final String deviceName) {
        // Opens the SD card dialog only when a storage check reminder is due; deviceName serves as
        // the device key for both actions.
        if (shouldShowStorageCheckRemind()) {
            SDCardDialog dialog = new SDCardDialog();
            dialog.setClickFunctionListener(new SDCardDialog.ClickFunctionListener() {
                @Override
                public void fixSDcard() {
                    // Repair sends the remark "0" for this device and shows the disk check tip.
                    mPresenter.updateDeviceRemark(deviceName, "0");
                    showToastInfo(StringRes2.Device_Storage_Disk_Check_Tips);
                }

                @Override
                public void notRemindToday(boolean notRemind) {
                    StorageCheckRemind sdCardRemind = new StorageCheckRemind();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so index 2 is stored as month 3.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    sdCardRemind.sn = deviceName;
                    sdCardRemind.year = year;
                    sdCardRemind.day = day;
                    sdCardRemind.month = month;
                    // The stored record takes today's date and the inverse of the checkbox. It is
                    // saved as JSON under "storage_remind_tag", replacing any earlier record.
                    sdCardRemind.needRemind = !notRemind;
                    SPUtils.put("storage_remind_tag", GsonUtils.INSTANCE.toJson2(sdCardRemind));
                }
            });
            dialog.show(getChildFragmentManager(), "sdcard_error_tip_dialog");
        }
    }

    @Override
    public void onPlayStateChanged(int windowIndex, boolean isPlaying) {
        PlayView.super.onPlayStateChanged(windowIndex, isPlaying);
        updateWindowControls(windowIndex, !isPlaying);
    }

    @Override
    public void setPtzPreset(int windowIndex, int state, int errorCode) {
        // Every code is logged first. The value compared below and every unlisted code disable the
        // controls; 1006 leaves them unchanged.
        super.setPtzPreset(windowIndex, state, errorCode);
        LogUtil.d("V2.0.0", "errorCode = " + errorCode);
        if (errorCode != -2147483269) {
            switch (errorCode) {
                case 1000:
                    PlayHelper.WindowMode windowMode = mPresenter.getWindowMode();
                    if (windowMode == PlayHelper.WindowMode.ptz) {
                    }
                    // Case 1000 clears the sleeping flag before the controls are enabled, so the
                    // dual-eye check in updateWindowControls does not read the old value.
                    mPresenter.getWindowInfo(windowIndex).getPlayerWindowInfo().setSleeping(false);
                    updateWindowControls(windowIndex, true);
                    break;
                case 1001:
                    mPresenter.handlePlayFailure(windowIndex, state);
                    clearChannels();
                    updateWindowControls(windowIndex, false);
                    resetAfterError();
                    break;
                case 1002:
                    clearChannels();
                    // Case 1002 resets the speed view and calls onTalkStart only when that view
                    // exists, then sets the window ratio only when a presenter exists.
                    if (speedSetView != null) {
                        speedSetView.resetView();
                        onTalkStart();
                    }
                    if (mPresenter != null) {
                        mPresenter.setWindowRatio(windowIndex, 1002);
                    }
                    updateWindowControls(windowIndex, false);
                    break;
                case 1003:
                    mPresenter.setPlayerIndex(windowIndex);
                    clearChannels();
                    updateWindowControls(windowIndex, false);
                    resetAfterError();
                    break;
                case 1004:
                case 1005:
                    mPresenter.setPlayerIndex(windowIndex);
                    updateWindowControls(windowIndex, false);
                    break;
                case 1006:
                    break;
                case 1007:
                    updateWindowControls(windowIndex, false);
                    resetAfterError();
                    break;
                default:
                    updateWindowControls(windowIndex, false);
                    break;
            }
        } else {
            updateWindowControls(windowIndex, false);
        }

    }

    @Override
    public void setPlayProgress(final int windowIndex) {
        // Non-cancelable, so only the buttons close it; only confirm passes windowIndex to the
        // presenter.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringRes2.door_open_makesure)//
                .setCancelable(false)//
                .setPositiveButton(StringRes2.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        mPresenter.setWindowIndex(windowIndex);
                    }
                })//
                .setNegativeButton(StringRes2.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showError(String err) {
        // The base handler runs first. The attached check then avoids getString and view updates
        // on a detached fragment.
        super.showError(err);
        if(!isAdded()){
            return;
        }
        // Null or empty input restores the default preview title in mode 0. Any other text becomes
        // the title and the status line, uses mode 1, and resets the fisheye view if needed.
        if (TextUtils.isEmpty(err)) {
            setTitle(getString(StringRes2.videoPreview));
            setTitleMode(0);
        } else {
            setTitle(err);
            statusText.setText(err);
            setTitleMode(1);
            resetFishEyeIfNeeded();
        }
    }

    private FilterPopWindow bottomPopup;

    /**
     * PIR
     */
    PlayBottomPIRViewHor landPirView;

    /**
     * An existing popup is dismissed and then shown again; otherwise showFilterOptionWindow runs
     * first.
     */
    public void showLeftMenuPopWindow() {
        if(bottomPopup != null) {
            bottomPopup.dismiss();
        }else{
            showFilterOptionWindow();
        }
        int marginleft = 0;
        // Placement: a phone in portrait drops the popup below anchorView. A pad shows it at the
        // bottom, offset by left_menu_width. A phone in landscape shows it at the right with no
        // offset.
        int gravity = Gravity.BOTTOM;
        if (AppManager2.getInstance().isPadMode()) {
            marginleft = getResources().getDimensionPixelSize(DimenRes.left_menu_width);
        }else{
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land){
                gravity = Gravity.RIGHT;
            }
        }

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && !AppManager2.getInstance().isPadMode()) {
            bottomPopup.showAsDropDown(anchorView);
        } else {
            bottomPopup.showAtLocation(anchorView, gravity, marginleft, 0);
        }

        // The content is built after showing and is told whether the screen is portrait.
        bottomPopup.initContent(getActivity(), mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);

    }

    @Override
    public void hideLoading() {
        // Refreshes only the window that is current when loading ends.
        int correntWindow = mPresenter.getCurrentWindow();

        refreshWindow(correntWindow);
    }

    @Override
    public void setAudioMode(boolean supportSetMode, boolean isPrivacyMode) {
        // When the mode is supported, a device with the "CCS" ability always gets the same tip;
        // other devices get an open or closed tip. The window's privacy state is then stored and
        // passed to every control view.
        if (supportSetMode) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if(windowInfo != null && windowInfo.getDevice().getCloudDevice().hasAbility("CCS")){
                showToastInfo(StringRes2.start_privacy_mode_tip);
            }else{
                if (isPrivacyMode) {
                    showToastInfo(StringRes2.device_privacy_mode_open);
                } else {
                    showToastInfo(StringRes2.device_privacy_mode_close);
                }
            }
            windowInfoViewModel.setPrivacyMode(mPresenter.getCurrentWindow(), isPrivacyMode);
            // Privacy mode disables the center controls; leaving it enables them again.
            centerControlView.setPlayCenterControl(!isPrivacyMode);
            bottomExpandView.setPrivacyMode(isPrivacyMode);
            landBottomControlView.setPrivacyMode(isPrivacyMode);
            topControlView.setPrivacyMode(isPrivacyMode);
            centerControlView.setPrivacyMode(isPrivacyMode);
        } else {
            // An unsupported request shows only the failure toast; no state changes.
            showToastInfo(StringRes2.device_function_setmode_fail);
        }
    }

    @Override
    public void showDeviceList() {
        // 更新声音
        topControlView.setSoundSelected(mPresenter.isAudioOpen());
        landBottomControlView.setSoundState(mPresenter.isAudioOpen());
        // All three views read the same presenter audio flag, so they stay in step.
        doubleCameraBottomControlView.updateSoundState(mPresenter.isAudioOpen());
    }

    @Override
    public void setRecordMode(boolean enable, boolean isSupport) {
        // messageHandler is passed so both views can post the countdown messages it handles.
        bottomExpandView.resetSirenState(enable, isSupport, messageHandler);
        landBottomControlView.hidePirButton(enable, isSupport, messageHandler);
    }

    /**
     * Starts as the creation time and is the date the calendar popup opens on.
     */
    private Date lastClickTime = new Date();

    @Override
    public void setPtzEnabled(boolean isPlaying) {
        // Both bars receive the same flag.
        bottomExpandView.onExpandStateChanged(isPlaying);
        landBottomControlView.onVisibilityToggle(isPlaying);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * Messages with other what values are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 3001:
                {
                    // Both siren views tick on one message and get the handler itself, so they can
                    // post the next tick.
                    bottomExpandView.tickSirenCountdown(this);
                    landBottomControlView.tickSirenCountdown(this);
                    break;
                }
                case 3002:
                    // Message 3002 ends playback through onPlayEnd.
                    onPlayEnd();
                    break;
            }
        }

    };



    @Override
    public void onTalkEnd() {
        // Rebuilds the default screen after talk ends. The bottom area returns to original and
        // child views are cleared. Presenter play and window state are reset, and the lock state
        // is applied again. Landscape buttons and the PIR view are reset, and the controls are
        // hidden. Play state and sound icons are refreshed and channels cleared.
        super.onTalkEnd();
        showBottomView(BottomViewType.original);
        clearAllChildViews();
        if (floatView != null) floatView.resetView();
        centerControlView.refreshLater();
        mPresenter.resetPlayState();
        mPresenter.resetWindowState();
        bottomExpandView.onPlayStateReset();
        setCellLocked(mPresenter.isLocked());
        onPopupDismissed();
        landBottomControlView.resetButtonStates();
        if(landPirView != null) landPirView.resetView();
        hideControls();
        refreshPlayState();
        showDeviceList();
        clearChannels();
        // The window is resumed only while isDragging is set and a presenter exists.
        if (isDragging){
            if(mPresenter != null){
                mPresenter.resumeWindow(mPresenter.getCurrentWindow());
            }
        }
        if(centerControlView != null){
            centerControlView.disableFold();
        }
        // Popups are dismissed last, after all views have been reset.
        dismissPopWindows();
    }
}
