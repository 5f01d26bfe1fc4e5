/*
 * Shows the home page for a VTH device that arrives as a Device in the launch intent. The page has
 * a title bar, a row showing the arm/disarm state with a popup for changing it, a call/talk
 * control, and an embedded DeviceVtoAreaFragment. The base activity's hooks share state through
 * fields, so their order matters: initLayout binds the views, initView reads the device and draws
 * the first defence state, initPresenter builds VthHomePresenter, and initData starts it, adds the
 * fragment and applies share permissions. The presenter reports back through the VthHomeView
 * callbacks (onAlarmStatusChanged, showDefenceStatus, setTalkState, showPreview), and most of the
 * other view callbacks are empty. Event-bus messages either close the page or update the title's
 * upgrade red dot.
 */
package com.mm.android.playmodule.preview.vth.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.FinishCurrentPageEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StatusBarUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.preview.vth.VthHomePresenter;
import com.mm.android.playmodule.preview.vth.VthHomeView;
import com.mm.android.playmodule.preview.vth.fragment.DeviceVtoAreaFragment;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ChannelSelectGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.action.ControlActionEvent;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;

public class VTHHomeActivity<T> extends BaseMvpActivity<T> implements VthHomeView, View.OnClickListener {

    /**
     * Header container; initLayout pads its top by the status bar height so the title sits below
     * the transparent status bar instead of under it.
     */
    private LinearLayout headLayout;
    //define title bar
    private CommonTitle titleBar;

    //布防状态popup window
    private PopupWindow popupWindow = null;

    //define view
    private RelativeLayout withoutPreviewLayout;    //无预览界面
    private RelativeLayout withPreviewLayout;   //有预览界面
    private ImageView talkConnectView;	//对讲按钮
    private ImageView callView;	//呼叫按钮
    private DeviceVtoAreaFragment fragment;
    private ImageView defenceStateIcon;
    private TextView defenceStateText;
    private RelativeLayout defenceStatusLayout;

    /**
     * Cloud form of the device, taken from device.getCloudDevice() in initView; it stays null when
     * the intent has no DEVICE extra, and most defence and talk paths read it.
     */
    private DeviceEntity deviceEntity;
    private Device device;
    /**
     * True when the intent carries "device_add_over_key" set to true; it decides where the first
     * defence state comes from: the cached entity in initView when false, or a presenter query in
     * initPresenter when true.
     */
    private boolean addOverFlag;

    /**
     * Both permission flags are assigned only in initData for shared devices and otherwise keep
     * their false default; showPreview reads videoControlAllowed only together with the same
     * shared-device test, so the default never hides anything for an owned device.
     */
    private boolean defenceEnabled = false;
    //分享设备是否开通视频控制权限
    private boolean videoControlAllowed = false;

    /**
     * Created in initPresenter; onStop, the defence popup buttons and onTalkClick all call into
     * it, so they assume initPresenter has run.
     */
    private VthHomePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the content under a transparent status bar and a transparent navigation bar, with
        // dark-mode icons adjusted automatically; headLayout's padding makes up for the status
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(ColorRes.color_transparent)
                .autoDarkModeEnable(true)
                .init();

    }

    /**
     * Returns false, so the bar styling for this page comes from the ImmersionBar setup in
     * onCreate.
     */
    @Override
    protected boolean initImmerse() {
        return false;
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof ControlActionEvent) {
            String eventCode = event.getCode();
            if (ControlActionEvent.VTH_PLAY_HANG_UP.equals(eventCode)) {
                Toast.makeText(VTHHomeActivity.this, getString(StringResourceIds.play_module_video_busy_line), Toast.LENGTH_LONG).show();
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            String eventCode = event.getCode();
            // Event codes here are compared case-insensitively, so "Cloud_Upgrade_Success_Event"
            // matches as well.
            if ("cloud_upgrade_success_event".equalsIgnoreCase(eventCode)) {

                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String devSN = bundle.getString("devSN");
                // The red dot is the inverse of this flag: a successful upgrade hides it and a
                // false or missing flag shows it, because getBoolean returns false for an absent
                // key.
                boolean isUpgradeSuccuess = bundle.getBoolean("device_upgrade_success");
                LogUtil.i("blue", "VTHHomeActivity upgrade sn = " + devSN + ", upgradeSuccess = " + isUpgradeSuccuess);
                //升级成功后，隐藏小红点
                if (devSN != null && deviceEntity != null && devSN.equalsIgnoreCase(deviceEntity.getSN())) {
                    titleBar.setTitleRightRedPointVisible(!isUpgradeSuccuess);
                }
            }
        } else if (event instanceof FinishCurrentPageEvent) {
            finish();
        } else if (event instanceof DMSSCommonEvent) {
            String eventCode = event.getCode();
            if (DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(eventCode)) {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        // The DEVICE extra is optional; without it both device and deviceEntity remain null and
        // later null checks skip the device-specific work.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(AppConstant.DEVICE)) {
            device = (Device) getIntent().getExtras().getSerializable(AppConstant.DEVICE);
            deviceEntity = device.getCloudDevice();
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("device_add_over_key")) {
            addOverFlag = getIntent().getExtras().getBoolean("device_add_over_key");
        }

        initTitle();
        // A vthAllDefence of 0 counts as alarm enabled. For example, 0 with status "AtHome" shows
        // the home icon, while 1 shows disarmed whatever the status is. Freshly added devices skip
        // this step and wait for the presenter's query instead.
        if (deviceEntity != null && !addOverFlag) {
            updateDefenceState(false, deviceEntity.getVthAllDefence() == 0, deviceEntity.getDefenceStatus());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends any talk session this page started once the page is no longer visible.
        presenter.stopTalk();
    }

    public VthHomePresenter getHomePresenter() {
        return presenter;
    }

    @Override
    public boolean onWindowDBClick(int windowId, int preWinCount) {
        return false;
    }

    @Override
    public void onAlarmStatusChanged(boolean status, String alarmStatus, String error) {
        // The popup is dismissed on both success and failure. On success the entity's flag is set
        // to 1 for "DisArm" and to 0 for any other mode, so "Sleeping" gives 0, which redraws as
        // alarm enabled with the sleep icon. The redraw uses reSetting=true so the change is also
        // broadcast.
        popupWindow.dismiss();
        if (status) {
            deviceEntity.setVthAllDefence("DisArm".equalsIgnoreCase(alarmStatus) ? 1 : 0);
            updateDefenceState(true, deviceEntity.getVthAllDefence() == 0, alarmStatus);
            showToastInfo(getString(StringResourceIds.common_msg_save_cfg_success));
        } else {
            showToastInfo(error);
        }
    }

    @Override
    public void showDefenceStatus(List<? extends VTHDefenceStatusInfo> list) {
        // Only the first entry is used; a null or empty list leaves the current icon and text
        // unchanged.
        if (list != null && list.size() > 0) {
            VTHDefenceStatusInfo defenceStatusInfo = list.get(0);
            updateDefenceState(false, defenceStatusInfo.isAlarmEnable(), defenceStatusInfo.getCurrentDeferenceStatus());
        }
    }

    /**
     * Redraws the defence row from alarmEnable and a status string. When reSetting is true it
     * first posts a "device_vth_update_defence_status" event with getBundle(), so other listeners
     * can refresh after a change made on this page.
     */
    public void updateDefenceState(boolean reSetting, boolean alarmEnable, String status) {
        if (reSetting) {
            new DeviceManagerCommonEvent("device_vth_update_defence_status", getBundle()).notifyEvent();
        }

        //状态现实图和文字
        if (alarmEnable && !"DisArm".equalsIgnoreCase(status)) {
            // Status names match case-insensitively. An enabled alarm with a status outside the
            // four known modes matches no branch and leaves the previous icon and text in place.
            if ("Outdoor".equalsIgnoreCase(status)) {
                defenceStateIcon.setImageResource(DrawableRes2.device_pop_icon_away_h);
                defenceStateText.setText(getString(StringResourceIds.time_defence_add_order_out));
            } else if ("AtHome".equalsIgnoreCase(status)) {
                defenceStateIcon.setImageResource(DrawableRes2.device_pop_icon_home_h);
                defenceStateText.setText(getString(StringResourceIds.mode_home));
            } else if ("Sleeping".equalsIgnoreCase(status)) { //睡眠
                defenceStateIcon.setImageResource(DrawableRes2.device_pop_icon_sleep_h);
                defenceStateText.setText(getString(StringResourceIds.device_module_vth_sleeping_defence));
            } else if ("Custom".equalsIgnoreCase(status)) {
                defenceStateIcon.setImageResource(DrawableRes2.device_pop_icon_customize_h);
                defenceStateText.setText(getString(StringResourceIds.device_module_vth_custom_defence));
            }
        } else {
            // Disarmed is shown both when the alarm is disabled and when the status is "DisArm",
            // so the alarm flag alone never shows an armed icon.
            defenceStateIcon.setImageResource(DrawableRes2.device_pop_icon_disarmed_h);
            defenceStateText.setText(getString(StringResourceIds.alarmbox_state_disarm));
        }
    }

    @Override
    protected void initData() {
        // presenter.init runs before the fragment is created; the presenter is expected to exist
        // already from initPresenter.
        presenter.init();

        // The fragment receives the same deviceEntity under BUNDLE_KEY and is added into
        // fl_content; onTalkClick later reaches the fragment's presenter, so talking needs this to
        // have run.
        fragment = new DeviceVtoAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.BUNDLE_KEY, deviceEntity);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(ViewIds.fl_content, fragment).commit();

        // Passes the title's red-dot view so the device provider can set its visibility for a
        // pending upgrade; upgrade events in onMessageEvent toggle the same dot later.
        AppManager2.getDeviceProvider().checkUpgradeRedPoint(this, device, titleBar.getTitleRightRedPointView());

        // shared devices: hide what the share permissions do not allow
        if (device != null && device.getId() >= 1000000 && device.getCloudDevice() != null && device.getCloudDevice().getIsShared() != 0) {
            // Without the "videoControl" share function the no-preview call area is hidden, and
            // without defence permission the defence row is hidden. showPreview repeats the video
            // check each time it redraws the no-preview state.
            videoControlAllowed = AppManager2.getDeviceProvider().hasShareFunction(device.getCloudDevice(), Collections.singletonList("videoControl"));
            defenceEnabled = AppManager2.getDeviceProvider().hasDefencePermission(device.getCloudDevice());

            if (!videoControlAllowed) {
                if (withoutPreviewLayout != null) {
                    withoutPreviewLayout.setVisibility(View.GONE);
                }
            }
            if (!defenceEnabled) {
                if (defenceStatusLayout != null) {
                    defenceStatusLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showDefencePopup() {

        // The popup and its click handlers are built only once, on first use, and the same
        // instance is reused on later opens.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(LayoutIds.popup_window_change_vth_deference, null);
            // -1 for both sizes is MATCH_PARENT, so the popup covers the whole window.
            popupWindow = new PopupWindow(contentView, -1, -1);
            View vSleeping = contentView.findViewById(ViewIds.defence_status_sleeping);
            View vAtHome = contentView.findViewById(ViewIds.defence_status_at_home);
            View vOut = contentView.findViewById(ViewIds.defence_status_work);
            View vCustom = contentView.findViewById(ViewIds.defence_status_custom);
            View vDisarming = contentView.findViewById(ViewIds.defence_status_cancel);
            View iv_dismiss = contentView.findViewById(ViewIds.dismiss_popup_iv);
            vSleeping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arming modes pass true for the first and third arguments, while DisArm
                    // passes false for both; the presenter's result comes back through
                    // onAlarmStatusChanged, which also dismisses this popup.
                    presenter.changeAlarmStatus(true, "Sleeping",
                            true, deviceEntity);
                }
            });
            vAtHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeAlarmStatus(true, "AtHome",
                            true, deviceEntity);
                }
            });
            vOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeAlarmStatus(true, "Outdoor",
                            true, deviceEntity);
                }
            });
            vCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeAlarmStatus(true, "Custom",
                            true, deviceEntity);
                }
            });
            vDisarming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeAlarmStatus(false, "DisArm",
                            false, deviceEntity);
                }
            });
            iv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }

        // Sets the whole activity window's alpha to 0.2 while the popup is open; the dismiss
        // listener sets it back to 1.0.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.2f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(params);

        // Anchored to the decor view; together with the full-size layout this puts the popup over
        // the page.
        popupWindow.showAsDropDown(this.getWindow().getDecorView());

        // The listener is set again on every open and replaces the earlier one, so only one
        // restore runs per dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = VTHHomeActivity.this.getWindow().getAttributes();
                params.alpha = 1.0f;
                VTHHomeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                VTHHomeActivity.this.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onTalkStart() {

    }

    @Override
    public void onTalkEnd() {

    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void initLayout() {
        // Binds the views that initView, initTitle and the presenter callbacks use later; the
        // defence row, talk button, call button and no-preview area all route their clicks to
        // onClick.
        setContentView(LayoutIds.activity_device_vth_home);
        StatusBarUtils.setActivityTranslucent(this);
        headLayout = (LinearLayout) this.findViewById(ViewIds.device_vth_home_head);
        // Top padding equals the status bar height, which keeps the header clear of the
        // transparent status bar set in onCreate.
        headLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        defenceStatusLayout = (RelativeLayout) this.findViewById(ViewIds.defence_status_rl);
        defenceStatusLayout.setOnClickListener(this);

        talkConnectView = findViewById(ViewIds.vth_main_talk_connect_iv);
        talkConnectView.setOnClickListener(this);
        callView = findViewById(ViewIds.vth_call_iv);
        callView.setOnClickListener(this);
        titleBar = findViewById(ViewIds.device_vth_home_title);
        defenceStateIcon = (ImageView) findViewById(ViewIds.defence_state_iv);
        defenceStateText = (TextView) findViewById(ViewIds.defence_state_tv);
        withoutPreviewLayout = (RelativeLayout) findViewById(ViewIds.vth_without_preview_rl);
        withPreviewLayout = (RelativeLayout) findViewById(ViewIds.vth_with_preview_rl);
        withoutPreviewLayout.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view. deviceEntity can still be null here when
        // the intent had no DEVICE extra.
        presenter = new VthHomePresenter<>(this);
        presenter.judgeShowPreview(deviceEntity);

        if (addOverFlag) {
            if (deviceEntity != null) {
                // A freshly added device has no cached defence state, so it is queried; the answer
                // arrives in showDefenceStatus.
                presenter.getVthDeferenceStatus(deviceEntity);
            }
        }
    }

    /**
     * The VthHomeView contract includes many playback and window callbacks; this page acts only on
     * the talk, preview and defence ones, and the rest below are intentionally empty.
     */
    @Override
    public void setChannelGroups(List<ChannelSelectGroup> groups) {

    }

    @Override
    public void setTalkEnabled(boolean enabled) {

    }

    @Override
    public void setTalkState(boolean talking, boolean enabled, PlayHelper.TalkMode mode) {
        // The icon changes on whichever layout is visible: callView in the no-preview state,
        // talkConnectView in the preview state. It shows hang-up only when talking and enabled; if
        // neither layout is visible, nothing changes.
        if (talking && enabled) {
            if (withoutPreviewLayout.getVisibility() == View.VISIBLE) {
                callView.setImageResource(DrawableRes2.vto_main_talk_hangup_n);
            } else if (withPreviewLayout.getVisibility() == View.VISIBLE) {
                talkConnectView.setImageResource(DrawableRes2.vto_main_talk_hangup_n);
            }
        } else {
            if (withoutPreviewLayout.getVisibility() == View.VISIBLE) {
                callView.setImageResource(DrawableRes2.device_icon_call_n);
            } else if (withPreviewLayout.getVisibility() == View.VISIBLE) {
                talkConnectView.setImageResource(DrawableRes2.device_icon_call_n);
            }
        }
    }

    @Override
    public void showPreview(boolean talking) {
        // Talking swaps to the preview layout; when CountryHelper.isOman reports true, the talk
        // button stays invisible but keeps its space.
        if (talking) {
            withPreviewLayout.setVisibility(View.VISIBLE);
            withoutPreviewLayout.setVisibility(View.GONE);
            if (CountryHelper.isOman(this)) {
                talkConnectView.setVisibility(View.INVISIBLE);
            }
        } else {
            withPreviewLayout.setVisibility(View.GONE);

            if (withoutPreviewLayout != null) {
                // A shared device without video control keeps the no-preview area hidden, matching
                // what initData applied.
                if (device != null && device.getId() >= 1000000 && device.getCloudDevice() != null && device.getCloudDevice().getIsShared() != 0 && !videoControlAllowed) {
                    //分享设备且预览权限未开启时，不能添加预览窗口
                    withoutPreviewLayout.setVisibility(View.GONE);
                } else {
                    withoutPreviewLayout.setVisibility(View.VISIBLE);
                }
            }


            // When CountryHelper.isOman reports true, the no-preview area is hidden in every case
            // and the defence row's top margin is set to 0 so it moves up. This cast requires the
            // row's parent to be a LinearLayout.
            if (CountryHelper.isOman(this)) {
                withoutPreviewLayout.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) defenceStatusLayout.getLayoutParams();
                params.topMargin = 0;
                defenceStatusLayout.setLayoutParams(params);
                defenceStatusLayout.requestLayout();
            }
        }
    }

    @Override
    public void setSnapEnabled(boolean enabled) {

    }

    @Override
    public void setPlaybackPaused(boolean playing) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayPaused() {

    }

    public void onPlayStopped() {

    }

    @Override
    public void onWindowStateData(int windowId, int cmd, int result, Bundle extra) {

    }

    public void setPlaybackPaused2(int windowId, int playerType, int streamType) {

    }

    @Override
    public void setLiveSize(int videoWidth, int videoHeight) {

    }

    @Override
    public void setPageSize(int windowCount, int pageIndex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoVideo() {

    }

    @Override
    public void setWindowDevices(List<Integer> deviceTypes, String currentStreamMode) {

    }

    @Override
    public void setWindowTitle(int windowId, String title) {

    }

    public void setPlayMode2(boolean record) {

    }

    public void setRecordFlag2(boolean enabled) {

    }

    @Override
    public void setStreamType(int streamTypeIndex, boolean isRecording) {

    }

    @Override
    public void setRecordFlag(int position, int recordState) {

    }

    @Override
    public void setSpeed(int channelId) {

    }

    @Override
    public void setSnapMode(boolean snapMode) {

    }

    @Override
    public void setPlayProgress(int playMode) {

    }

    @Override
    public void refreshView() {

    }

    public void refreshWindows() {

    }

    @Override
    public void setCellWindow(CellWindow cellWindow, String deviceName, boolean isPlaying) {

    }

    @Override
    public void updateCellWindow(CellWindow cellWindow, int oldWindMode, int newWindMode, String hintContent, boolean locked) {

    }

    @Override
    public void setAudioMode(boolean isChecked, boolean isMute) {

    }

    @Override
    public void setRecordMode(boolean isChecked, boolean isMute) {

    }

    @Override
    public void setTitleText(String hintContent, boolean locked) {

    }

    @Override
    public void onCloudRecord(int windowId, int type, int separator, String deviceSN) {

    }

    @Override
    public void setCellLocked(boolean locked) {

    }

    @Override
    public void setCapturing(boolean isCaptureing) {

    }

    @Override
    public void setPrivacyFailed(int position) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setRecording(boolean isRecording) {

    }

    @Override
    public void clearChannels() {

    }

    @Override
    public void setPlayMode(int mode) {

    }

    @Override
    public void setRecordIndex(int index) {

    }

    @Override
    public void setPtzEnabled(boolean state) {

    }

    @Override
    public void setRecordLocked(boolean locked) {

    }

    @Override
    public void setAutoRecord(boolean status) {

    }

    @Override
    public void showAlarm(int bitrate, int resolution, String watermark) {

    }

    @Override
    public void setFps(int resolveMode) {

    }

    @Override
    public void restoreWindows() {

    }

    @Override
    public void onDeviceAdded(Device deviceEntity, int position) {

    }

    @Override
    public void setAlarmLevel(int alarmMutex) {

    }

    @Override
    public void hideWindowControls() {

    }

    @Override
    public void setPtzPreset(int count, int channel, int sync) {

    }

    @Override
    public void showDeviceName(String windowId) {

    }

    @Override
    public void postOnUi(Runnable r) {

    }

    @Override
    public void setFpsVisible(boolean fpsEnabled) {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public void hideTools() {

    }

    @Override
    public void applySyncMode(SyncPlayMode syncPlaybackEnabled) {

    }

    @Override
    public void setStreamFlag(int position, boolean showStreamToggle) {

    }

    @Override
    public void onPlayerTimeAndStamp(int index, int startTime, long endTime, long streamFlow) {

    }

    @Override
    public void onFileTime(int windowId, long startTime, long endTime) {

    }

    @Override
    public void onPlayTime(int index, int count, long totalSeconds) {

    }

    @Override
    public void onPageChange(int pageIndex, int pageCount, int channelCount) {

    }

    @Override
    public void onResolutionChanged(int oldWidth, int oldHeight, int newWidth) {

    }

    @Override
    public void setSeekBarProgress(float playFraction) {

    }

    @Override
    public void onMoveWindowBegin(int windowId) {

    }

    @Override
    public void onMovingWindow(int windowId, float deltaX, float deltaY) {

    }

    @Override
    public void onSplitNumber(int windowId, int column, int row, int channelCount) {

    }

    @Override
    public void onWindowSelected(int windowId) {

    }

    @Override
    public void onSelectWinIndexChange(int windowId, int channelCount) {

    }

    @Override
    public void onWindowExtra(int windowId, int position, Bundle extra) {

    }

    @Override
    public void onWindowVisibleChanged(int windowId, boolean isVisible) {

    }

    @Override
    public void onTouch(int windowId, MotionEvent event) {

    }

    @Override
    public void onFlingGesture(int windowId, MotionEvent leftEvent, MotionEvent rightEvent, float speedX, float speedY) {

    }

    @Override
    public void onFishEyeWindowUserClick(int index, float dx, float dy) {

    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int index, float dx, float dy) {

    }

    @Override
    public void onFishEyeWindowUserMoving(int index, float dx, float dy) {

    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int index, float dx, float dy) {

    }

    @Override
    public void onFishEyeZoomBegin(int index) {

    }

    @Override
    public void onFishEyeZooming(int index, float zvp) {

    }

    @Override
    public void onFishEyeZoomEnd(int index) {

    }

    @Override
    public void onCellWindowModeChanged(int index, CellWindowMode mode, CellWindowMode previousMode) {

    }

    @Override
    public void onWindowClick(int windowId, WindowOperationDispatcher.WinClickType type) {

    }

    @Override
    public long getCurrentOnPlayTime() {
        // Returns 0 because no play time is tracked on this page.
        return 0;
    }

    @Override
    public void setWindowSize(int windowWidth, int windowHeight, int windowIndex) {

    }

    @Override
    public void stopPlay() {

    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {

    }

    @Override
    public void setWindowState(int state) {

    }

    @Override
    public void showDeviceList() {

    }

    @Override
    public void setRetryCount(int voiceTalkRetryCount) {

    }

    @Override
    public void onWindowSwitch(int i) {

    }

    @Override
    public void onWindowSizeChanged(int width, int height) {

    }

    @Override
    public void onSnapshotTaken() {

    }

    @Override
    public void onPlayEmpty() {

    }

    @Override
    public void setSoundMuted(boolean isSoundMuted) {

    }

    @Override
    public void onClick(View v) {
        // The live preview button opens a cloud preview for the device's serial number with the
        // door play type; it does nothing when deviceEntity is null.
        if (v.getId() == ViewIds.vth_main_live_preview_btn) {
            if (deviceEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("previewType", "cloud");
                bundle.putString("deviceSN", deviceEntity.getSN());
                this.openPreview(bundle, AppDefine.PlayType.door.ordinal());
            }
        } else if (v.getId() == ViewIds.vth_main_talk_connect_iv) {
            // The talk button, the call button and the whole no-preview area all lead to the same
            // talk handler.
            onTalkClick();
        } else if (v.getId() == ViewIds.vth_call_iv || v.getId() == ViewIds.vth_without_preview_rl) {
            onTalkClick();
        } else if (v.getId() == ViewIds.defence_status_rl) {
            showDefencePopup();
        }
    }

    private void openPreview(Bundle bundle, int playType) {
        // Always asks the preview page to show settings and not the "none" state before handing
        // the bundle to the play provider.
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.getPlayProvider().startPlay(bundle, playType, this);
    }

    private void onTalkClick() {
        // Ignores rapid repeat taps, so a double tap cannot start two talk requests.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        // Registers the device for P2P in a one-element list built with an anonymous ArrayList
        // subclass; this happens before the null check below.
        LoginSAASModule.instance().addP2PDevice(new ArrayList<DeviceEntity>() {{
            this.add(VTHHomeActivity.this.deviceEntity);
        }});
        if (deviceEntity != null) {
            // The fragment's talk is stopped before this page starts its own, so only one talk
            // runs at a time. The channel id is the device id plus 1000000: for example, id 5
            // becomes 1000005. Nothing happens when the fragment's presenter is not ready yet.
            if (fragment.getAreaPresenter() != null) {
                fragment.getAreaPresenter().stopTalk();
                presenter.startTalk(deviceEntity.getId() + 1000000, deviceEntity.getSN());
            }
        }
    }

    private void initTitle() {
        // The left back icon, the center title string and the right settings selector are set
        // here; the click listener below maps type 0 to back and type 2 to the function page, and
        // ignores other types.
        titleBar.initView(DrawableRes2.common_nav_back_n, DrawableRes2.title_dev_list_btn, StringResourceIds.device_type_vth);
        titleBar.setIconRight(DrawableRes2.title_setting_btn_selector);
        titleBar.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int type) {
                // left icon goes back, right icon opens the device function page
                if (type == 0) {
                    VTHHomeActivity.this.finish();
                } else if (type == 2) {
                    openFunctionPage();
                }
            }
        });
        // Title text color is set after initView so it is not left at the layout default.
        titleBar.setTextColorCenter(ColorRes.color_common_acs_title_bg);
    }

    private void openFunctionPage() {
        if (deviceEntity == null) {
            return;
        }
        String routePage = "/DeviceModule/activity/ DeviceFunctionCombineActivity";
        // Devices that report support for the V2 detail page open the V2 function route; all
        // others open the first route. The device is passed on converted back into a Device.
        if (deviceEntity.supportDeviceDetailPageV2()) {
            routePage = "/DeviceModule/activity/ DeviceFunctionCombineActivityV2";
        }
        RouteNavigator.getInstance().build(routePage).withSerializable(AppConstant.DEVICE, deviceEntity.toDevice()).navigation();
    }
}
