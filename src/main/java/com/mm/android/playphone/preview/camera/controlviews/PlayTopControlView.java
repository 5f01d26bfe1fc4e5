/*
 * Drives the top control strip of the live preview screen. It inflates a layout with sound,
 * fisheye, split-screen and fullscreen buttons and sends their clicks to a PreviewPlayPresenter or
 * out as PlayHelper events. The presenter must be set through setPresenter before any click or
 * refresh, because almost every path calls it. Button state lives in the views themselves:
 * selection mirrors on/off, alpha 0.5 plus disabled marks a blocked control, and the fisheye
 * view's tag records the active correction mode that later clicks branch on. Device checks for
 * privacy camera status and VQS resolution run on an IO thread and deliver their results on the
 * main thread.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;
import permission.DevicePermissions;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;

import session.AppManager2;

import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.common.CorrectMode;
import com.android.dhsdk.play.common.InstallType;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playphone.PlayUtilsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PlayTopControlView extends BaseView implements View.OnClickListener {

    private ImageView soundSwitch;
    private ImageView menuFisheye;
    private ImageView splitSwitch;
    private ImageView fullscreenSwitch;

    private View[] controlViews;

    PreviewPlayPresenter presenter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * When true, onClick drops every click except fullscreen and split. It is set directly by
     * setPrivacyMode or from the stored camera status by queryCameraStatus.
     */
    private boolean privacyMode;

    /**
     * Only onStartSwitchClick reads this: it stops streaming when the value differs from 2.
     */
    private int playState = 2;

    /**
     * These are the tag values setFisheyeIcon stores on the fisheye button: 0 for plain fisheye, 1
     * for the wall-mount icon and 2 for the correction icon. onClick and applyFisheyeCorrection
     * compare the tag against the literals 0, 1 and 2.
     */
    private final int modeNormal = 0;
    private final int modeTwo = 2;
    private final int modeOne = 1;

    /**
     * These hold the permission results from updateControlPermissions.
     * setPlayTopControlEnable(true) restores a button only while its flag is true, so a button
     * blocked by permission stays dimmed.
     */
    private boolean fisheyeEnabled = true;
    private boolean soundEnabled = true;

    public PlayTopControlView(Context context) {
        super(context);
        initView(context);
    }

    public PlayTopControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayTopControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view before findViews looks up its children. All three
        // constructors go through here, so the button fields are set once construction ends.
        LayoutInflater.from(context).inflate(LayoutIds.play_preview_top_control, this);
        findViews();
    }

    /**
     * 处理开始/停止按钮点击
     */
    public void onStartSwitchClick() {
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_stop_start.toString());
        // Stopping goes through the presenter, so it must already be set. The control event is
        // sent whether or not playback was stopped.
        if (playState != 2) {
            stopStreaming();
        }
        PlayHelper.postEvent(ControlActionEvent.CONTROL_OPERATE_ACTION);
    }

    private void hideFisheyeMenu() {
        menuFisheye.setVisibility(View.GONE);
    }

    //设置当前播放Mode
    public void setCenterMode(PlayCenterControlLiteViewNew.CenterMode centerMode) {
        // Only flash mode changes anything: it marks the fisheye button selected. Other modes
        // leave the current selection as it is.
        switch (centerMode) {
            case flash:
                menuFisheye.setSelected(true);
                break;
        }
    }

    /**
     * 切换鱼眼图标
     */
    public void setFisheyeIcon(boolean isWallMount, boolean isVrMode) {
        // Wall mount takes priority over VR. For example, setFisheyeIcon(true, true) shows the VR
        // icon with tag 1, and setFisheyeIcon(false, false) goes back to tag 0.
        if (isWallMount) {
            menuFisheye.setImageResource(DrawableRes2.smb_icon_horizontal_vrmode_24_s);
            menuFisheye.setTag(modeOne);
        } else {
            if (isVrMode) {
                menuFisheye.setImageResource(DrawableRes2.smb_icon_horizontal_correct_24_s);
                menuFisheye.setTag(modeTwo);
            } else {
                menuFisheye.setImageResource(DrawableRes2.menu_first_fisheye_new);
                menuFisheye.setTag(modeNormal);
            }
        }
    }

    /**
     * 设置鱼眼选中状态
     *
     * @param isSelected 是否选中
     */
    public void setFisheyeSelected(boolean isSelected) {
        menuFisheye.setSelected(isSelected);
    }

    public void setSplitDisplay(boolean isSplit) {
    }

    /**
     * 切换多分屏按钮
     * @param isSplitSelected 是否为多分屏
     */
    public void setSplitSelected(boolean isSplitSelected) {
        splitSwitch.setSelected(isSplitSelected);
    }

    /**
     * 切换声音按钮
     * @param isSoundSelected 声音是否开启
     */
    public void setSoundSelected(boolean isSoundSelected) {
        soundSwitch.setSelected(isSoundSelected);
        // Changing sound also clears the split selection, so a sound refresh never leaves both
        // buttons selected.
        setSplitSelected(false);
    }

    public void setSpliteMode(PlayHelper.SpliteMode spliteMode) {
    }


    public void showAllControls() {
        soundSwitch.setVisibility(VISIBLE);
        menuFisheye.setVisibility(VISIBLE);
        splitSwitch.setVisibility(VISIBLE);
        fullscreenSwitch.setVisibility(VISIBLE);
    }


    public Object getMenuFishEyeTag() {
        return menuFisheye.getTag();
    }

    public void resetState() {
        hideFisheyeMenu();
        soundSwitch.setVisibility(View.VISIBLE);
    }
    public void disableSplitSwitch() {
        splitSwitch.setEnabled(false);
        // Disabling stops click delivery, and the 0.5 alpha gives the dimmed look the other
        // buttons also use.
        splitSwitch.setAlpha(0.5f);
    }

    private void stopStreaming() {
        presenter.stopWindow(presenter.getCurrentWindow());
    }

    private void findViews() {
        soundSwitch = (ImageView) findViewById(ViewIds.sound_switch);
        splitSwitch = (ImageView) findViewById(ViewIds.spilt_switch);
        fullscreenSwitch = (ImageView) findViewById(ViewIds.window_fullscreen);
        menuFisheye = (ImageView) findViewById(ViewIds.menu_fisheye);
        menuFisheye.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        splitSwitch.setOnClickListener(this);
        fullscreenSwitch.setOnClickListener(this);
        controlViews = new View[]{soundSwitch, menuFisheye, splitSwitch, fullscreenSwitch};
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Privacy mode lets only the fullscreen and split buttons through. Every other ID returns
        // here before any event is logged.
        if (privacyMode && (i != ViewIds.window_fullscreen) && (i != ViewIds.spilt_switch)) {
            return;
        }
        if (i == ViewIds.start_switch) {
            onStartSwitchClick();
        } else if (i == ViewIds.sound_switch) {
            // An alpha of exactly 1 is the usable marker. updateControlPermissions and
            // setPlayTopControlEnable dim the button to 0.5, and a dimmed sound button ignores
            // clicks.
            if (soundSwitch.getAlpha() != 1) {
                return;
            }
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_sound.toString());
            // The presenter toggles audio for the current window and then calls back
            // refreshSoundSwitch. That callback reads isCurrentAudioOn again, so the selection follows
            // the real audio state.
            audioChangeAction(presenter.isCurrentAudioOn());
        } else if (i == ViewIds.spilt_switch) {
            LogUtil.d("V1.99.400","------------切换多分屏---------");
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_split_screen.toString());
                    // Two events are sent in sequence: the split click first, then the cell-window
                    // maximize.
                    PlayHelper.postEvent(ControlActionEvent.CLICK_SCREEN_SPLIT);
            PlayHelper.postEvent(ControlActionEvent.PREVIEW_CELL_WINDOW_MAX);
        } else if (i == ViewIds.window_fullscreen) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_full_screen.toString());
            // Full screen is the landscape page, which the fragment lays out when the activity
            // turns.
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (i == ViewIds.menu_h_record) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_record.toString());
            // The event is chosen from the recording state before maximizeWindow toggles it. If
            // recording is running, the stop event is sent and then the toggle stops it.
            PlayHelper.postEvent(presenter.isCurrentWindowPlaying() ? ControlActionEvent.RECORD_STOP_ACTION : ControlActionEvent.RECORD_START_ACTION);
            presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
        } else if (i == ViewIds.menu_h_camera) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_capture.toString());
            presenter.takeSnapshotWithPermission(PlayConstants.CURRENT_WINDOW);
        } else if (i == ViewIds.menu_fisheye) {
            if (menuFisheye.getAlpha() != 1) {
                return;
            }
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_ACTION);
            PlayHelper.postEvent(ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION);
            // An untagged button or tag 0 opens the fisheye menu. Tags 1 and 2 mean a correction
            // mode is active, so the click turns it off through applyFisheyeCorrection.
            if (menuFisheye.getTag() == null) {
                presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, true);
            } else if ((Integer) menuFisheye.getTag() == 0) { //正常模式
                presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, true);
            } else {
                applyFisheyeCorrection();
            }
        }
    }

    private void audioChangeAction(final boolean current) {
        presenter.checkAudioAbilityThenRun(PlayConstants.CURRENT_WINDOW, () -> refreshSoundSwitch());
    }

    public void refreshChannelState(Device device) {
        // The window index is captured once on the calling thread. The IO check and the
        // main-thread request then refer to the same window even if the selection changes in
        // between.
        int xmodel = presenter.getCurrentWindow();
        if (device != null) {
            subscriptions.add(Observable.just(device)
                    .map(d -> checkVqsResolution(xmodel, d))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> applyChannelList(xmodel, device, res), Throwable::printStackTrace));
        }
    }

    /**
     * This runs on the IO thread. A window with no info passes a null channel to
     * isVQSWithResolution.
     */
    private Boolean checkVqsResolution(int xmodel, Device deviceInfo) {
        WindowInfo windowInfo = presenter.getWindowInfo(xmodel);
        Channel channel = windowInfo == null ? null : windowInfo.getChannel();
        return DeviceExtensionKt.isVQSWithResolution(deviceInfo, channel);
    }

    private void applyChannelList(int xmodel, Device deviceInfo, Boolean isVqs) {
        // A device map is requested only when the channel is VQS with resolution and the presenter
        // reports a missing sub-stream resolution; otherwise nothing happens.
        if (isVqs && presenter.lacksSubStreamResolution()) {
            List<String> chIds = new ArrayList<>();
            Channel channel = null, subChannel = null;
            WindowInfo windowInfo = presenter.getWindowInfo(xmodel);
            if (windowInfo != null) {
                channel = windowInfo.getChannel();
                subChannel = windowInfo.getSubChannel();
            }
            if (channel != null) {
                chIds.add(channel.getNum() + "");
            }
            boolean isGetSub = false;
            // The sub-channel number is added only for dual-eye devices without VQS that have a
            // sub channel. For example, main channel 0 and sub channel 1 give ["0","1"] with
            // isGetSub true; other devices send at most ["0"] with false.
            if (DeviceExtensionKt.isDualEye(deviceInfo) && !DeviceExtensionKt.isDeviceWithVQS(deviceInfo)) {
                if (subChannel != null) {
                    chIds.add(subChannel.getNum() + "");
                    isGetSub = true;
                }
            }
            presenter.requestDeviceMap(xmodel, deviceInfo.getIp(), chIds, isGetSub);
        }
    }

    public void updateControlPermissions(Device device, String channelId) {
        DevicePermissions permissions = DevicePermissions.create(device.getUid(), channelId);
        this.fisheyeEnabled = permissions.canUseFisheye();
        // Only a button at full alpha is dimmed. This method never re-enables anything;
        // setPlayTopControlEnable does that after checking the stored flags.
        if (!fisheyeEnabled && menuFisheye.getAlpha() == 1) {
            menuFisheye.setAlpha(0.5f);
            menuFisheye.setEnabled(false);
        }
        this.soundEnabled = permissions.canUseAudio();
        if (!soundEnabled && soundSwitch.getAlpha() == 1) {
            soundSwitch.setAlpha(0.5f);
            soundSwitch.setEnabled(false);
        }
    }

    public void applyFisheyeCorrection() {
        // This acts only when the fisheye button is visible and tagged 1 or 2. It first switches
        // the device to ceiling mount with correction off, and tag 2 also restores the original
        // view. Finally the icon goes back to tag 0 and the menu closes, so the next click opens
        // the menu again.
        if (menuFisheye.getVisibility() == View.VISIBLE && menuFisheye.getTag() != null && (Integer) menuFisheye.getTag() != 0) {
            //关闭鱼眼
            presenter.setFishEyeMode(InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF));
            if ((Integer) menuFisheye.getTag() == 2) {
                //先跳回到原型取景
                presenter.exitFisheyeMode(PlayConstants.CURRENT_WINDOW);
                PlayHelper.postEvent(ControlActionEvent.FISH_EYE_CORRECT_CLOSE);
            } else if ((Integer) menuFisheye.getTag() == 1) {
                PlayHelper.postEvent(ControlActionEvent.FISH_EYE_VR_CLOSE);
            }
            setFisheyeIcon(false, false);
            presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, false);
        }
    }

    private static void onPrivacyResult(Boolean isPrivacyOff) {

    }

    /**
     * This runs on the IO thread and reads the channel list for the device's serial from the local
     * ChannelDao. For the listed device types, privacy mode follows whether the first channel's
     * camera status equals "on". For dual-eye devices it follows the PTZ channel's status and is
     * left unchanged when no channel supports PTZ. Every other case, including an empty list,
     * sets it to false.
     */
    private Boolean queryCameraStatus(Device channel, Device channel2) {
        //仅特定设备类型及双目设备读取摄像头状态
        if (channel.getCloudDevice() != null && (channel.getCloudDevice().getDeviceType() == 25
                || channel.getCloudDevice().getDeviceType() == 26
                || channel.getCloudDevice().getDeviceType() == 27
                || DeviceExtensionKt.isDualEye(channel))) {
            List<ChannelEntity> channelEntities = ChannelDao.getInstance(
                    AppManager2.getAppProvider().getAppContext(),
                    AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(
                    channel.getCloudDevice().getSN());
            if (channelEntities != null && channelEntities.size() > 0) {
                ChannelEntity channelEntity = channelEntities.get(0);
                if (DeviceExtensionKt.isDualEye(channel)) {
                    for (ChannelEntity chnl : channelEntities) {
                        if (ChannelEntityExtensionKt.supportPTZ(chnl)) {
                            this.privacyMode = "on".equals(chnl.getCameraStatus());
                        }
                    }
                } else {
                    this.privacyMode = "on".equals(channelEntity.getCameraStatus());
                }
            } else {
                this.privacyMode = false;
            }
        } else {
            this.privacyMode = false;
        }
        return privacyMode;
    }

    public void setPresenter(PreviewPlayPresenter presenter) {
        this.presenter = presenter;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public void setPrivacyState(Device device) {
        if (device != null) {
            // privacyMode is written inside queryCameraStatus on the IO thread. The main-thread
            // subscriber receives the same value.
            subscriptions.add(Observable.just(device)
                    .map(d -> queryCameraStatus(device, d))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isPrivacyOff -> onPrivacyResult(isPrivacyOff)));
        }
    }

    /**
     * Drops the channel and privacy queries still running, so no result arrives after the page
     * stops.
     */
    public void release() {
        subscriptions.clear();
    }

    public void setPlayTopControlEnable(boolean enable) {
        // Enabling restores only the buttons the permissions allow. Disabling dims both buttons
        // regardless of permission.
        if (enable) {
            if (fisheyeEnabled) {
                menuFisheye.setAlpha(1f);
                menuFisheye.setEnabled(true);
            }
            if (soundEnabled) {
                soundSwitch.setAlpha(1f);
                soundSwitch.setEnabled(true);
            }
        } else {
            menuFisheye.setAlpha(0.5f);
            menuFisheye.setEnabled(false);
            soundSwitch.setAlpha(0.5f);
            soundSwitch.setEnabled(false);
        }
    }

    public void updateForCamera(Context context, Camera camera) {
        // All controls are shown first and then the unsupported ones are hidden, so state hidden
        // for a previous camera does not carry over. Fisheye is hidden when the camera has the
        // NoFisheye ability, when PlayUtilsKt says to hide it, or when the current channel is the
        // zero channel. Sound visibility follows isAudioEncodeAllowed.
        showAllControls();
        hideFisheyeIfUnsupported(context, camera);
        if (PlayHelper.hasCameraAbility(context, camera, "NoFisheye") || presenter.isCurrentZeroChannel()) {
            hideFisheyeMenu();
        }
        if (PlayHelper.isAudioEncodeAllowed(context, camera)) {
            soundSwitch.setVisibility(VISIBLE);
        } else {
            soundSwitch.setVisibility(GONE);
        }
    }

    private void hideFisheyeIfUnsupported(Context context, Camera camera) {
        if (PlayHelper.hasCameraAbility(context, camera, "NoFisheye")) {
            hideFisheyeMenu();
        } else if (PlayUtilsKt.isPlaybackCamera(context, camera)) {
            hideFisheyeMenu();
        }
    }

    private void refreshSoundSwitch() {
        // This is the callback given to switchAudio. It also clears the split selection through
        // setSoundSelected.
        setSoundSelected(presenter.isCurrentAudioOn());
    }
}
