/*
 * Drives a live-preview screen for camera channels, reading window, device and channel state
 * through the presenter's current window index. Its main path animates a maximized dual-eye window
 * between single portrait and a top-bottom split. animateToTopBottomMode saves the current cell
 * window mode in a field, grows the anchor layout, shifts contentView2 and hands an AnimatorSet to
 * the presenter. animateToPortMode reverses those sizes and restores the saved mode, so it expects
 * the top-bottom switch to have run first. Other helpers gate storage reminders on a stored JSON
 * record and today's date, restore a dual-eye drag position, show the zoom/focus popup and guide
 * panel, place the child control view and build group thumbnails on a worker thread.
 */
package com.mm.android.playphone.preview.camera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.play.view.LivePlayerView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.StorageCheckRemind;
import com.mm.android.mobilecommon.entity.StorageFormatRemind;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.ThumbManager;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.combinebitmap.listener.OnProgressListener;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.DoubleCameraPlayBottomControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.viewmode.DragPositionStore;
import com.mm.android.playphone.viewmode.ZoomFocusPopViewMode;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RoundedShadowDrawable;
import com.mm.android.playphone.views.guide.PortraitGuideController;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.view.PlayerDragLayout;
import com.galtedex.core.utils.GsonUtils;
import java.util.Calendar;
import java.util.List;

import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;

public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    ConstraintLayout rootLayout;
    RelativeLayout anchorLayout;
    View contentView2;
    protected TextView statusText;

    /**
     * Passed to the guide controller only for dual-eye devices; other devices get null in its
     * place.
     */
    private View cellAnchorView;

    /**
     * Built lazily by showControlPanel and reused for every later call.
     */
    private PortraitGuideController controlPanel;
    ZoomFocusPopWindow zoomFocusPopWindow;
    protected View contentView;

    protected View landControlShadow;
    CommonTitle titleBar;
    RelativeLayout landControlContainer;
    PlayTopControlView topControlView;
    private PlayerDragLayout dragLayout;
    protected DoubleCameraPlayBottomControlView doubleCameraBottomControlView;
    private View anchorView;
    PlayCenterControlLiteViewNew centerControlView;
    private PlayChildControlView childControlView2;
    private PlayFishEyeChildControlView fishEyeChildControlView;
    /**
     * Points to the child control view last chosen by switchChildControl.
     */
    private PlayChildControlView currentChildControlView;
    protected View controlCoverView;

    /**
     * Set by animateToTopBottomMode just before switching to TopBottom, and handed back by
     * animateToPortMode. It starts as Normal, so a port switch with no earlier top-bottom switch
     * requests Normal.
     */
    private CellWindowMode cellWindowMode = CellWindowMode.Normal;

    private boolean isWindowFlag;

    /**
     * The popup is created once through thirdOption and kept, so later calls reuse it. Every call
     * rebinds the presenter and the dismiss listener, then shows the popup below anchorLayout. If
     * creation returns null, nothing is shown and the next call tries again.
     */
    private void showZoomFocusPopup(WindowInfo channel) {
        ZoomFocusPopViewMode popViewMode = new ViewModelProvider(this).get(ZoomFocusPopViewMode.class);
        if (zoomFocusPopWindow == null) {
            zoomFocusPopWindow = (ZoomFocusPopWindow) thirdOption.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.zoomFocus, true, null);
        }
        if (zoomFocusPopWindow != null) {
            zoomFocusPopWindow.setPresenter(mPresenter);

            // Dismissing the popup routes to onTalkDismissed.
            zoomFocusPopWindow.setOnDismissListener(() -> {
                onTalkDismissed();
            });
            zoomFocusPopWindow.showAsDropDown(anchorLayout);
            zoomFocusPopWindow.bindActivity(getActivity());
        }
    }

    /**
     * mPresenter must already be set, because it is read for the device type and attached to the
     * bottom control view; a null presenter throws here.
     */
    private void initViews(View view) {
        titleBar = view.findViewById(ViewIds.title);
        // The right title action is hidden only for alarm-box devices and is visible for every
        // other play device type.
        titleBar.setVisibleRight(!(mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox) ? View.VISIBLE : View.GONE);

        initTitle(titleBar);
        titleBar.setOnTitleClickListener(this);
        contentView = view.findViewById(ViewIds.double_camera_full_port_title);
        controlCoverView = view.findViewById(ViewIds.title_left_image);
        controlCoverView.setOnClickListener(this);
        landControlShadow = view.findViewById(ViewIds.title_right_image);
        landControlShadow.setOnClickListener(this);
        statusText = view.findViewById(ViewIds.title_text_view);

        doubleCameraBottomControlView = view.findViewById(ViewIds.double_camera_full_port_bottom_contain);
        // The bottom control view receives the presenter now so its controls act on the current
        // window.
        doubleCameraBottomControlView.attachPresenter(mPresenter);

        titleBar.setEnabled(false,2);
    }


    /**
     * Runs on each frame of the portrait animation, where residue is the start value. The height
     * is contentViewHeight2 plus a share of it equal to the fraction of residue still left. At the
     * start residueNow equals residue, giving twice contentViewHeight2; at the end it is 0, giving
     * contentViewHeight2. Example: contentViewHeight2 400, residue 500 and frame value 250 give
     * height 400 + 250/500*400 = 600 and topMargin 250.
     */
    private void updateWindowHeight(ConstraintLayout.LayoutParams constraintLayoutParams, int contentViewWidth, int contentViewHeight2, int residue, ValueAnimator animator1) {


        Integer residueNow = (Integer) animator1.getAnimatedValue();
        constraintLayoutParams.width = contentViewWidth;
        // Multiplying by 1f makes the division float, so a fraction such as 250/500 stays 0.5
        // instead of truncating to 0.
        constraintLayoutParams.height = (int) (contentViewHeight2 + 1f * residueNow / residue * contentViewHeight2);  // Convert to float
        constraintLayoutParams.topMargin = residueNow;  // Set the topMargin

        // Apply the updated parameters
        anchorLayout.setLayoutParams(constraintLayoutParams);
        anchorLayout.requestLayout();
    }

    /**
     * Returns the split window to a single portrait window. The sizes are the inverses of those in
     * animateToTopBottomMode, and the cell window mode saved there is restored.
     */
    private void animateToPortMode() {


        rootLayout.setBackgroundColor(getResources().getColor(ColorRes.color_common_all_page_list_bg));
        // The index is read once before animating, so the switch targets the window that was
        // current when the animation started.
        int currentWindowIndex = mPresenter.getCurrentWindowIndex();

        // 获取 anchorLayout 的宽度
        int contentViewWidth = anchorLayout.getWidth();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) anchorLayout.getLayoutParams();

        // 获取屏幕高度的一半
        int phoneHeight = UIUtils.getWindowHeight(getActivity()) / 2;
        // The 10 px that the top-bottom animation adds is removed before halving, which recovers
        // the single-window height: a split ending at 2*400+10 = 810 gives (810-10)/2 = 400.
        int contentViewHeight2 = (anchorLayout.getHeight() - 10) / 2;
        // 定义动画启动的起始位置和终点位置
        int startValue = phoneHeight - contentViewHeight2 - titleBar.getHeight();// 开始位置
        int endValue = 0;    // 结束高度
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        ConstraintLayout.LayoutParams constraintLayoutParams1;
        ValueAnimator animator2;
        animator.addUpdateListener(animator1 -> {
            updateWindowHeight(constraintLayoutParams, contentViewWidth, contentViewHeight2, startValue, animator1);
        });
        // Visibility is flipped before the animation runs: the title comes back, and the
        // top-bottom header and double-camera bottom controls are hidden.
        titleBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        doubleCameraBottomControlView.setVisibility(View.GONE);
        constraintLayoutParams1 = (ConstraintLayout.LayoutParams) contentView2.getLayoutParams();

        // 定义动画启动的起始位置和终点位置
        int startValue2 = phoneHeight - contentViewHeight2 + topControlView.getHeight();
        int endValue2 = 0;    // 结束高度
        animator2 = ValueAnimator.ofInt(startValue2, endValue2);
        animator2.addUpdateListener(animator1 -> {
            updateTopMargin(constraintLayoutParams1, animator1);
        });
        // Both animators share one 300 ms set, so the window resize and the contentView2 shift
        // stay in step.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2);
        animatorSet.setDuration(300);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {


            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                mPresenter.getScreenMode();
                PlayHelper.ScreenMode screenMode = PlayHelper.ScreenMode.port;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        // The set is not started in this method. It goes to the presenter with the target width,
        // the single-window height and the mode saved in cellWindowMode.
        WindowAnimAttrs windowAnimAttrs = new WindowAnimAttrs(animatorSet, contentViewWidth, contentViewHeight2);
        mPresenter.switchCellWindowMode(currentWindowIndex, cellWindowMode, true, windowAnimAttrs);
    }


    /**
     * Applies the animated value as contentView2's top margin on each frame; setLayoutParams
     * followed by requestLayout makes the margin take effect in the next layout pass.
     */
    private void updateTopMargin(ConstraintLayout.LayoutParams constraintLayoutParams1, ValueAnimator animator2) {


        Integer residue = (Integer) animator2.getAnimatedValue();
        // 更新 ConstraintLayout 中的 topMargin
        constraintLayoutParams1.topMargin = residue;  // Set the topMargin
        // Apply the updated parameters
        contentView2.setLayoutParams(constraintLayoutParams1);
        contentView2.requestLayout(); // Request layout refresh

    }

    /**
     * Shows the guide panel for the current window. It returns early without a presenter, while
     * the panel is already showing, or when the window has no info or no device.
     */
    private void showControlPanel() {
        if (mPresenter == null) {
            return;
        }
        if (controlPanel != null && controlPanel.isShowing()) {
            return;
        }
        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
        if (info == null || info.getDevice() == null) {
            return;
        }
        // isCustom becomes true when the device is PTZ or dual-eye, or when the channel entity
        // supports PTZ. Its value is fixed into the controller only when the controller is first
        // built.
        boolean isCustom = false;
        if ((info.getDevice() != null && (DeviceExtensionKt.isPtzDevice(info.getDevice()) || DeviceExtensionKt.isDualEye(info.getDevice()))) ||
                (info.getChannel() != null && ChannelEntityExtensionKt.supportPTZ(info.getChannel().getChannelEntity()))) {
            isCustom = true;

        }

        if ((info.getDevice() != null && (DeviceExtensionKt.isDualEye(info.getDevice()) || DeviceExtensionKt.isPtzDevice(info.getDevice()))) || ((info.getChannel() != null && info.getChannel().getChannelEntity() != null) && ChannelEntityExtensionKt.supportPTZ(info.getChannel().getChannelEntity()))) {
            isCustom = true;
        }

        // The controller is built once and reused, so its constructor arguments reflect the state
        // at first creation. A later change of split mode or device does not rebuild it, and start
        // is called on every pass.
        if (DeviceExtensionKt.isDualEye(info.getDevice())) {
            if (controlPanel == null) {
                controlPanel = new PortraitGuideController(mContext, this, titleBar.findParentViewById(0),anchorView, centerControlView, cellAnchorView, isCustom);
            }
            controlPanel.start();
        } else {
            if (controlPanel == null) {
                // With more than one split window the title's parent view is withheld from the
                // controller; in single-split mode it is passed.
                if (mPresenter.getSplitMode() != PlayHelper.SpliteMode.one) {

                    controlPanel = new PortraitGuideController(mContext, this, null,anchorView, centerControlView,null, isCustom);
                } else {
                    controlPanel = new PortraitGuideController(mContext, this, titleBar.findParentViewById(0),anchorView, centerControlView,null, isCustom);
                }
            }
            controlPanel.start();
        }
    }

    private boolean isColorVisible = true;
    private boolean isPtzVisible = true;


    /**
     * Returns false when there is no presenter. A missing WindowInfo counts as privacy enabled,
     * while a missing channel or channel entity counts as privacy off.
     */
    private boolean isPrivacyEnabled() {
        if (mPresenter == null) {
            return false;
        }
        WindowInfo channelEntity = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
        if (channelEntity == null || (channelEntity.getChannel() != null && channelEntity.getChannel().getChannelEntity() != null && channelEntity.getChannel().getChannelEntity().isPrivacyOn())) {

            return true;
        }
        return false;
    }


    /**
     * Frame update for the top-bottom animation, where offset is the final value. At 0 the height
     * is contentViewHeight + 10, and at offset it is 2*contentViewHeight + 10; topMargin follows
     * the frame value. Example: height 400, offset 500 and frame 250 give 400 + 200 + 10 = 610.
     */
    private void updateWindowHeightWithOffset(ConstraintLayout.LayoutParams constraintLayoutParams, int contentViewWidth, int contentViewHeight, int offset, ValueAnimator animator1) {

        Integer residueNow = (Integer) animator1.getAnimatedValue();
        constraintLayoutParams.width = contentViewWidth;
        constraintLayoutParams.height = (int) (contentViewHeight + 1f * residueNow / offset * contentViewHeight + 10f);  // Convert to float
        constraintLayoutParams.topMargin = residueNow;  // Set the topMargin

        // Apply the updated parameters
        anchorLayout.setLayoutParams(constraintLayoutParams);
        anchorLayout.requestLayout();
    }

    /**
     * Splits the current window into top and bottom halves. It resets the control views, sets the
     * background, grows the anchor layout and shifts contentView2 over 300 ms, then asks the
     * presenter for TopBottom mode.
     */
    private void animateToTopBottomMode() {

        resetControlViews();
        rootLayout.setBackgroundColor(getResources().getColor(ColorRes.door_call_bg));
        int currentWindowIndex = mPresenter.getCurrentWindowIndex();

        // 获取 anchorLayout 的宽度
        int contentViewWidth = anchorLayout.getWidth();
        // 获取当前容器的高度
        int contentViewHeight = anchorLayout.getHeight();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) anchorLayout.getLayoutParams();

        // 获取屏幕高度的一半
        int phoneHeight = UIUtils.getWindowHeight(getActivity()) / 2;
        // 定义动画启动的起始位置和终点位置
        int startValue = 0;    // 起始高度为 0
        // Example: a window height of 2000 gives phoneHeight 1000; with anchor height 400 and a
        // title height of 100, the anchor's top margin goes from 0 to 500.
        int endValue = phoneHeight - contentViewHeight - titleBar.getHeight(); // 最终位置是手机屏幕的中间部分
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);

        animator.addUpdateListener(animation -> {
            updateWindowHeightWithOffset(constraintLayoutParams, contentViewWidth, contentViewHeight, endValue, animation);
        });
        // The title bar is hidden and the top-bottom header and bottom controls are shown before
        // the set runs; animateToPortMode flips these back.
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        doubleCameraBottomControlView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams constraintLayoutParams1 = (ConstraintLayout.LayoutParams) contentView2.getLayoutParams();

        // 定义动画启动的起始位置和终点位置
        int startValue2 = 0;    // 起始高度为 0
        int endValue2 = phoneHeight - contentViewHeight + topControlView.getHeight();
        ValueAnimator animator2 = ValueAnimator.ofInt(startValue2, endValue2);
        animator2.addUpdateListener(animation -> {
            updateBottomMargin(constraintLayoutParams1, animation);
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator2);

        animatorSet.setDuration(300);
        // The target height passed is twice the single-window height, while the port switch passes
        // one height.
        WindowAnimAttrs windowAnimAttrs = new WindowAnimAttrs(animatorSet, contentViewWidth, contentViewHeight * 2);
        // The mode is read before the switch so animateToPortMode can restore it; reading it
        // afterwards would record TopBottom.
        cellWindowMode = mPresenter.getCellWindowMode(mPresenter.getCurrentWindowIndex());
        mPresenter.switchCellWindowMode(currentWindowIndex, CellWindowMode.TopBottom, true, windowAnimAttrs);
    }

    /**
     * Reads the reminder record stored as JSON under storage_remind_tag. The device comes from the
     * fragment's device field, or else from the current window. It returns true when there is no
     * device or no stored record. The reminder is suppressed only when the record has needRemind
     * false, its sn equals the device IP and its year, month and day equal today's; every other
     * case returns true, including a record that parses to null.
     */
    private boolean shouldShowStorageCheckRemind() {
        String storageStr = (String) SPUtils.get("storage_remind_tag", "");
        Device device = this.device;
        if (device == null && mPresenter != null) {
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            if (info != null) {
                device = info.getDevice();
            }
        }
        if (device == null || TextUtils.isEmpty(storageStr)) {
            return true;
        }
        StorageCheckRemind remind = GsonUtils.INSTANCE.fromJson2(storageStr, StorageCheckRemind.class);
        if (remind != null && !remind.needRemind) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);//通过Calendar算出年月日
            // Calendar.MONTH counts from 0, so one is added before comparing with remind.month.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The record's sn is compared with the device IP, so a suppression applies only to the
            // device at that address and only on that day.
            return !(remind.sn.equals(device.getIp()) && year == remind.year && month == remind.month && day == remind.day);
        }
        return true;
    }

    /**
     * Follows the same rule as shouldShowStorageCheckRemind, but for the record under
     * storage_format_tag. When no device is found it returns false rather than true, while an
     * empty stored string still returns true.
     */
    private boolean shouldShowStorageFormatRemind() {
        String storageStr = (String) SPUtils.get("storage_format_tag", "");

        Device device = this.device;
        if (device == null && mPresenter != null) {
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            if (info != null) {
                device = info.getDevice();
            }
        }
        if (device == null) {
            return false;
        }
        if (TextUtils.isEmpty(storageStr)) {
            return true;
        }
        StorageFormatRemind remind = GsonUtils.INSTANCE.fromJson2(storageStr, StorageFormatRemind.class);
        if (remind != null && !remind.needRemind) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);//通过Calendar算出年月日
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return !(remind.sn.equals(device.getIp()) && year == remind.year && month == remind.month && day == remind.day);
        }
        return true;
    }


    /**
     * True only when the current window's device IP equals deviceSn. It returns false when the
     * presenter, window info or device is missing, and logs both values before comparing.
     */
    private boolean isSameDeviceIp(String deviceSn) {
        if (mPresenter != null) {
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            if (info != null) {
                Device device = info.getDevice();
                if (device != null) {
                    LogUtil.d("V1.99.700", "deviceSn = " + deviceSn + " , ip = " + device.getIp());
                    return device.getIp().equals(deviceSn);
                }
            }

        }
        return false;
    }


    /**
     * True when the current window has no info or its channel entity is a cloud-zero channel;
     * false when there is no presenter.
     */
    private boolean isCloudZeroMode() {
        if (mPresenter != null) {
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
            if (info == null || (info.getChannel() != null && info.getChannel().getChannelEntity() != null && info.getChannel().getChannelEntity().isCloudZeroChannel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same per-frame margin update as updateTopMargin, used by the top-bottom animation; it
     * sets topMargin, not bottomMargin.
     */
    private void updateBottomMargin(ConstraintLayout.LayoutParams constraintLayoutParams1, ValueAnimator animator2) {

        Integer residue = (Integer) animator2.getAnimatedValue();
        // 更新 ConstraintLayout 中的 topMargin
        constraintLayoutParams1.topMargin = residue;  // Set the topMargin
        // Apply the updated parameters
        contentView2.setLayoutParams(constraintLayoutParams1);
        contentView2.requestLayout(); // Request layout refresh

    }


    /**
     * Opacity is not changed; the only effect is on the corner radius of contentView2's
     * background.
     */
    private void setBackgroundAlpha(boolean isAnimatedToLandscape) {
        Drawable currentDrawable = contentView2.getBackground();

        // Only a RoundedShadowDrawable background has a corner radius to change
        if (currentDrawable instanceof RoundedShadowDrawable) {
            RoundedShadowDrawable gradientDrawable = (RoundedShadowDrawable) currentDrawable;

            // Set corner radius to 0 for landscape, else the default radius
            if (isAnimatedToLandscape) {
                gradientDrawable.setRadius(0);  // Remove corner radius in landscape
            } else {
                gradientDrawable.setRadius(gradientDrawable.getDefaultRadius());  // Restore radius for portrait
            }
        }
    }

    /**
     * Restores a saved drag position, looked up through DragPositionStore by the device UID. It
     * applies only to a dual-eye device shown in portrait as a maximized TopBottom window. Nothing
     * happens when the presenter or play manager is missing, or when any of these conditions
     * fails.
     */
    private void updateDragLayout() {
        if (mPresenter == null) {
            return;
        }
        PlayManagerProxy winHandle = mPresenter.getPlayManager();
        if (winHandle != null) {


            // This local shadows the field of the same name, so the mode saved for
            // animateToPortMode is left as it was.
            CellWindowMode cellWindowMode = mPresenter.getCellWindowMode(mPresenter.getCurrentWindowIndex());
            if (winHandle.isWindowMax()&&cellWindowMode == CellWindowMode.TopBottom) {
                try {
                    int currentWindowIndex = mPresenter.getCurrentWindowIndex();
                    WindowInfo infoNow = mPresenter.getWindowInfo(currentWindowIndex);
                    if (infoNow == null) {
                        return;
                    }
                    Device device = infoNow.getDevice();
                    PlayHelper.ScreenMode mode = mPresenter.getScreenMode();
                    if (mode == PlayHelper.ScreenMode.port && device != null && DeviceExtensionKt.isDualEye(device) && cellWindowMode == CellWindowMode.TopBottom) {
                        DragPositionStore dragPositionStore = DragPositionStore.instance;

                        int getDragPosition = dragPositionStore.getDragPosition(mContext, device.getUid());
                        dragLayout.setDragLayout(getDragPosition);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * True only for a maximized window in SYNC_PLAY mode, in portrait, whose device is dual-eye.
     * There is no null check on mPresenter, so this must be called once the presenter exists.
     */
    private boolean isDualEyeSyncMaxPort() {
        PlayManagerProxy winHandle = mPresenter.getPlayManager();
        if (winHandle != null && winHandle.isWindowMax()) {
            if (mPresenter.getSyncPlayMode(mPresenter.getCurrentWindowIndex()) == SyncPlayMode.SYNC_PLAY) {

                try {
                    int currentWindowIndex = mPresenter.getCurrentWindowIndex();
                    WindowInfo infoNow = mPresenter.getWindowInfo(currentWindowIndex);
                    if (infoNow == null) {
                        return false;
                    }
                    Device device = infoNow.getDevice();

                    PlayHelper.ScreenMode mode = mPresenter.getScreenMode();
                    if (mode == PlayHelper.ScreenMode.port && device != null && DeviceExtensionKt.isDualEye(device) && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindowIndex()) == SyncPlayMode.SYNC_PLAY) {
                        return true;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }

        }
        return false;
    }


    /**
     * stopMaxWindowViews runs only when PlayWindowState reports a maximized window.
     */
    private void handleWindowMaximized() {
        mPresenter.getWindowView(mPresenter.getCurrentWindowIndex());
        if(PlayWindowState.isWindowMaximized()){
            stopMaxWindowViews();
        }
    }


    /**
     * Arguments are set only for a non-null bundle, so an instance built from null has no
     * arguments.
     */
    public static PreviewFragment newInstance(Bundle bundle) {
        PreviewFragment instance = new PreviewFragment();
        if(null!=bundle){
            instance.setArguments(bundle);
        }
        return instance;
    }




    /**
     * The bundle must be non-null. The name is applied only when the current window view exists
     * and the OSHelper check passes; otherwise nothing changes.
     */
    private void applyTransitionName(Bundle bundle) {
        String transitionName = bundle.getString("transitionName");
        View windowView = mPresenter.getWindowView(mPresenter.getCurrentWindowIndex());
        if (windowView != null && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            windowView.setTransitionName(transitionName);
        }
    }

    /**
     * Runs on a DMSSThreadPool worker. It loads every group for the current user and asks
     * ThumbManager to build a preview thumbnail for each one, storing each finished bitmap back
     * into ThumbManager by its index. mContext is read on the worker thread, so it must still be
     * valid when the task runs.
     */
    private void loadGroupThumbs() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                GroupManager groupManager = GroupManager.instance();
                String userId = AppManager2.getUserProvider().getUsername(3);
                //调用sdk接口获取数据
                List<Group> groups = groupManager.getAllGroups(mContext, userId);
                for (Group group : groups) {
                    // Each group gets its own Handler on the main looper, and onThumbStart does
                    // nothing.
                    ThumbManager.getInstace().makeThumbForPreview(new Handler(mContext.getMainLooper()), null, group, new OnProgressListener() {
                        @Override
                        public void onThumbStart() {
                        }

                        @Override
                        public void onThumbComplete(int index, Bitmap bitmap) {
                            ThumbManager.getInstace().putFavBitmap(index, bitmap);
                        }
                    });
                }
            }
        });
    }


    /**
     * The view's tag records whether the view has been attached. It must hold a Boolean before the
     * first call, because unboxing a null tag throws. On first use the view goes into
     * landControlContainer when land control is enabled and the screen is landscape, and into
     * anchorLayout otherwise. Later calls skip this step even if the orientation has changed, and
     * only set the control type.
     */
    private void switchChildControl(int controlType) {

        if (!(boolean) childControlView2.getTag()) {

            if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                // Removing the view from the target container first lets addView succeed if the
                // view is already a child there.
                landControlContainer.removeView(childControlView2);
                landControlContainer.addView(childControlView2, childControlView2.getViewParams());
            } else {
                anchorLayout.removeView(childControlView2);
                anchorLayout.addView(childControlView2, childControlView2.getViewParams());
            }
            childControlView2.setTag(true);
        }

        currentChildControlView = childControlView2;
        currentChildControlView.setControlType(controlType);
    }

    /**
     * True when the presenter's stream type is OK_MODE; a presenter must exist.
     */
    private boolean isOkMode() {
        return mPresenter.getStreamType() == StreamTypes.OK_MODE;
    }
}
