/*
 * Shows an incoming door-call screen with two video cells stacked top and bottom, plus answer,
 * hang-up, talk and mute controls. Setup runs through the base fragment's hooks: initPresenter
 * creates a DoorCallingPresenter, initView finds the controls and posts the window sizing, initPlayWindow
 * binds the window, and initBundleData passes the argument bundle to the presenter. The presenter
 * then reports back through the view methods, mainly setTalkState, setCloudFlags and showError,
 * while bus events report hang-up, answer and talk stop. Several paths close the screen through
 * playRingtone, which finishes the activity and removes its task. onDestroy releases the
 * presenter's playback and talk and stops the call timer.
 */
package com.mm.android.playphone.preview.door;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;

import app.play.view.RingtoneView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.NetworkChange;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.DoorCallingPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.door.controlviews.PlayCallingButtonContainer;

import java.util.List;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

/**
 * 分眼来电界面
 */
public class DualEyeCallingFragment<T extends DoorCallingPresenter> extends BasePreviewFragment<T> implements RingtoneView, View.OnClickListener {

    TextView titleView;
    View answeredContainer;
    View callContainer;
    PlayCallingButtonContainer muteBtn;
    RelativeLayout playWindowContainer;
    PlayCallingButtonContainer talkBtn;
    View callAnswerBtn;
    View callHangupBtn;
    private View rootView;
    /**
     * Bound to the main looper, so the timer runnable posted in startCountdown updates
     * countdownView on the UI thread; onDestroy clears every callback on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView countdownView;
    /**
     * Seconds since the talk opened; startCountdown resets it to zero and the timer runnable
     * raises it by one each tick.
     */
    private int callSeconds;

    /**
     * A null bundle leaves the fragment without arguments, so initBundleData skips the presenter
     * dispatch.
     */
    public static DualEyeCallingFragment newInstance(Bundle bundle) {
        DualEyeCallingFragment fragment = new DualEyeCallingFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initBundleData() {
        // The presenter gets the bundle only when arguments exist; the answer button is hidden
        // here as well as in initView whenever CountryHelper.isOman is true.
        if (getArguments() != null) {
            mPresenter.dispatchBundleData(getArguments());
            hideAnswerButtonIfOman();
        }
    }

    private void hideAnswerButtonIfOman() {
        if (CountryHelper.isOman(getContext())) {
            callAnswerBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initPresenter() {
        // The cast is unchecked: the fragment always builds a plain DoorCallingPresenter, whatever T a
        // caller names.
        this.mPresenter = (T) new DoorCallingPresenter<>(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPlayWindow(View view) {
        // Binds this.playWindow to the presenter and turns on freeze mode before any stream plays.
        mPresenter.bindWindow(1, 1, this.playWindow);
        mPresenter.setFreezeMode(true);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Holds the inner root_view rather than the inflated root; setCloudFlags paints its
        // background.
        this.rootView = rootView.findViewById(ViewIds.root_view);
        initTitleView(rootView);

        callAnswerBtn = rootView.findViewById(ViewIds.call_answer_btn);
        callHangupBtn = rootView.findViewById(ViewIds.call_hungup_btn);
        callAnswerBtn.setOnClickListener(this);
        callHangupBtn.setOnClickListener(this);
        // The same check runs again in initBundleData, so the button stays hidden on both paths.
        if (CountryHelper.isOman(getContext())) {
            callAnswerBtn.setVisibility(View.GONE);
        }

        callContainer = rootView.findViewById(ViewIds.call_container);
        answeredContainer = rootView.findViewById(ViewIds.answered_container);
        muteBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.mute_btn);
        talkBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.talk_btn);
        talkBtn.setOnClickListener(this);
        muteBtn.setOnClickListener(this);

        playWindowContainer = rootView.findViewById(ViewIds.play_window_container);
        countdownView = (TextView) rootView.findViewById(ViewIds.countdown_time_tv);

        // Sizing is posted to the container's queue and runs after this method returns, once the
        // view is attached; the display width it reads does not depend on layout.
        postWindowAdjust();
    }

    private void initTitleView(View rootView) {
        titleView = (TextView) rootView.findViewById(ViewIds.door_calling_title);
        if (AppManager2.getInstance().isLandscapeMode()) {
            titleView.setTextColor(getResources().getColor(ColorRes.color_common_button_text));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Whatever the new configuration, the presenter is set to portrait mode and the call
        // controls and title are shown again.
        mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
        callContainer.setVisibility(View.VISIBLE);
        setTitleVisible(true);
    }

    private void postWindowAdjust() {
        // Deferred so that adjustWindowSize runs after the layout set up in initView.
        playWindowContainer.post(() -> adjustWindowSize());
    }

    private void adjustWindowSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int windowWidth = dm.widthPixels;
        // room for two 16:9 windows stacked top and bottom
        final int windowHeight =(int) (windowWidth * 0.5625f * 2);
        // Example: a 1080-pixel-wide display gives 1080 × 0.5625 × 2 = 1215 pixels of height, one
        // 607.5-pixel cell per half.
        ViewGroup.LayoutParams params = playWindowContainer.getLayoutParams();
        params.height = windowHeight;
        playWindowContainer.setLayoutParams(params);

        // The presenter gets the same width and height, so the top/bottom split of cell 0 matches
        // the resized container.
        mPresenter.setCellWindowMode(0, CellWindowMode.TopBottom, false, new WindowAnimAttrs(windowWidth, windowHeight));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.play_dual_eye_calling_fragment, container, false);
    }

    @Override
    public void onCellWindowModeChanged(int cellCount, CellWindowMode previousMode, CellWindowMode currentMode) {
        super.onCellWindowModeChanged(cellCount, previousMode, currentMode);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Answering first calls hangupCall and then answerCall with the original arguments; with
        // no arguments only the hang-up runs.
        if ((id == ViewIds.call_answer_btn)|| id == ViewIds.call_answer_btn_hor) {
            mPresenter.stopRing();
            Bundle arguments = getArguments();
            if (arguments != null) {
                mPresenter.answerCall(false, arguments);
            }
        } else if (id == ViewIds.call_hungup_btn || id ==(ViewIds.call_hungup_btn_hor)||id==(ViewIds.title_left_image)) {
            mPresenter.stopRing();
            playRingtone();
        } else if (id == ViewIds.talk_btn|| id ==(ViewIds.talk_btn_hor)) {
            // The talk button also ends the screen: after hanging up and releasing talk,
            // playRingtone closes the task.
            mPresenter.stopRing();
            mPresenter.stopTalk();
            playRingtone();
        } else if (id == ViewIds.snap_btn || id ==(ViewIds.snap_btn_hor)) {
            // The snapshot is taken from whichever window the presenter has selected.
            mPresenter.takeSnapshotWithPermission(mPresenter.getCurrentWindow());
        } else if (id == ViewIds.mute_btn ||id==ViewIds.mute_btn_hor||id==ViewIds.mute_btn_extra) {
            mPresenter.toggleMute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("V1.97", "DoorCallingFragment - onDestroy");
        // releaseCall runs after the base onDestroy; removing all callbacks stops the repeating
        // countdown runnable, which would otherwise keep posting itself.
        releaseCall();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String code = event.getCode();
        if (event instanceof DMSSCommonEvent) {
            DMSSCommonEvent commonEvent = ((DMSSCommonEvent) event);
            // Codes are compared case-insensitively; the hang-up fields come from the event
            // bundle, and a missing isCloud counts as false.
            if (DMSSCommonEvent.CALLING_HUNGUP_MSG_RECEIVED.equalsIgnoreCase(code)) {
                android.os.Bundle bundle = commonEvent.getBundle();
                String deviceId = bundle.getString("deviceId");
                boolean isCloud = bundle.getBoolean("isCloud", false);
                String alarmType = bundle.getString("alarmType");
                String vthCallId = bundle.getString("vthCallId");
                mPresenter.onHangupReceived(deviceId, isCloud, alarmType, vthCallId);
            }
            // This check is separate from the hang-up one above, so the else branch only handles
            // talk stop, which closes the screen through playRingtone.
            if (DMSSCommonEvent.CALLING_ANSWERED.equalsIgnoreCase(code)) {
                Bundle bundle = commonEvent.getBundle();
                mPresenter.onCallAnswered(bundle);
            } else if (DMSSCommonEvent.CALLING_STATE_DHHTTP_TALK_STOP.equalsIgnoreCase(code)) {
                playRingtone();
            }
        } else if (event instanceof ControlActionEvent) {
            // control action events need no handling here
        } else if (event instanceof NetworkChange) {
            // Only the disconnect code raises an alarm, with code 1003, on the selected window;
            // other network changes are ignored.
            if ("CODE_NETWORK_DISCONNECT".equals(event.getCode())) {
                showAlarm(mPresenter.getCurrentWindow(), 1003, getString(StringResourceIds.dev_state_disconnected));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation follows the app-wide landscape flag on every resume, not the device sensor.
        if (!AppManager2.getInstance().isLandscapeMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (!AppManager2.getInstance().isLandscapeMode()) {
            applyConfiguration();
        }
    }

    @Override
    public void setCloudMode(boolean cloud) {
        // Chooses the mute icon from the cloud flag only; the button's enabled state is set in
        // setMuteEnabled.
        muteBtn.setIconRes(cloud ? DrawableRes2.call_mute_h : DrawableRes2.call_mute_off);
    }

    @Override
    public void setTalkState(boolean enable, boolean opening, PlayHelper.TalkMode mode) {
        // Opening the talk swaps the incoming-call controls for the answered layout and starts the
        // timer; the toast appears only when talk is also enabled.
        if (opening) {
            callContainer.setVisibility(View.GONE);
            showAnsweredState(true);
            startCountdown();
            if (enable) {
                showToastInfo(StringResourceIds.Video_Talk_Answered_Call_Tip, 0);
            }
        }
        // Runs on every call, opening or not, so mute follows enable and the talk button's
        // selected state follows opening.
        setMuteEnabled(enable);
        talkBtn.setSelected(opening);
    }

    @Override
    public void setCloudWindow(int type) {

    }

    @Override
    public void setWindowDevices(List<Integer> mins, String text) {

    }

    @Override
    public void setCloudLevel(int level) {

    }

    @Override
    public void setCloudFullScreen(boolean full) {

    }

    @Override
    public void setCloudFps(int fps) {

    }

    @Override
    public void setCloudPlayMode(int progress) {

    }

    @Override
    public void setCloudFlags(boolean play, boolean record) {
        // Does nothing until the base class has created playWindow; while play is true both the
        // window and its container are hidden.
        if (playWindow != null) {
            playWindow.setVisibility(play ? View.GONE : View.VISIBLE);
            playWindowContainer.setVisibility(play ? View.GONE : View.VISIBLE);
            rootView.setBackgroundColor(getResources().getColor(ColorRes.door_call_bg));
        }
    }

    @Override
    public void setCloudEnabled(boolean min) {

    }

    @Override
    public void setCloudMute(boolean mute) {

    }

    @Override
    public void onCloudEnd() {

    }

    @Override
    public void showCloudEmpty() {

    }

    @Override
    public void stopCloud() {

    }

    @Override
    public void clearRingtone() {

    }

    @Override
    public void playRingtone() {
        // Takes the place of ringing: it closes the hosting activity and removes its task, and
        // does nothing once the fragment is detached.
        if (getActivity() != null) {
            getActivity().finishAndRemoveTask();
        }
    }

    @Override
    public void stopRingtone() {

    }

    @Override
    public void setRingVolume(int volume) {

    }

    @Override
    public void setVibrateEnabled(boolean enable) {

    }

    @Override
    public void setRingEnabled(boolean enable) {

    }

    @Override
    public boolean isRingtoneOn() {
        // Reports the fragment's visibility instead of any ringtone state.
        return isVisible();
    }

    @Override
    public void setCloudTitle(String text, boolean isAll) {

    }

    @Override
    public void setCloudLoading(boolean loading) {

    }

    @Override
    public void setCloudDevice(DeviceEntity info, boolean ind) {

    }

    @Override
    public long getCurrentOnPlayTime() {

        return playTime;
    }

    @Override
    public void setRecordIndex(int recordCount) {

    }

    @Override
    public void setPlaybackSpeed(int speed) {

    }

    @Override
    public void showError(String err) {
        super.showError(err);
        // A null or empty error restores the default calling title; any other text replaces the
        // title.
        if (TextUtils.isEmpty(err)) {
            titleView.setText(StringResourceIds.door_calling_title);
        } else {
            titleView.setText(err);
        }
    }

    @Override
    public void showDeviceList() {

    }

    @Override
    public void showRingSettings() {

    }

    @Override
    public void onRingLoaded() {

    }

    @Override
    public void saveRingConfig() {

    }

    @Override
    public void applyRingConfig(RingstoneConfig config) {

    }

    @Override
    public void setWindowTitle(int ch, String title) {

    }

    @Override
    public void onWindowClick(int window, WindowOperationDispatcher.WinClickType clickType) {
        super.onWindowClick(window, clickType);
        // Only refresh clicks go further than the base handling; they reload the clicked window.
        if (WindowOperationDispatcher.WinClickType.refresh == clickType) {
            mPresenter.refreshWindow(window);
        }
    }

    /**
     * Order: the presenter is uninitialised first, then playback and talk are stopped.
     */
    private void releaseCall() {
        mPresenter.uninit();
        mPresenter.stopCalling();
        mPresenter.stopTalk();
    }

    /**
     * Switches the container and the presenter's answered mode together, so they stay in step.
     */
    private void showAnsweredState(boolean show) {
        if (show) {
            answeredContainer.setVisibility(View.VISIBLE);
            mPresenter.onPortraitAnswered();
        } else {
            answeredContainer.setVisibility(View.GONE);
            mPresenter.setCallAnswered(false);
        }
    }

    private void setTitleVisible(boolean visible) {
        if (visible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void startCountdown() {
        countdownView.setVisibility(View.VISIBLE);
        callSeconds = 0;
        // The runnable posts itself again every 1000 ms, so it repeats until onDestroy removes it;
        // a second call would start another loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Shows minutes and seconds inside the hour: 125 seconds reads 02:05, and 3725
                // seconds also reads 02:05, since the hours are dropped.
                countdownView.setText(String.format("%02d:%02d", callSeconds % 3600 / 60, callSeconds % 60));
                callSeconds++;
                handler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * A disabled mute button is dimmed to half alpha and cleared from selected, so it cannot look
     * active while it can't be pressed.
     */
    private void setMuteEnabled(boolean enabled) {
        muteBtn.setEnabled(enabled);
        float alpha = 1.0f;
        if (!enabled) {
            alpha = 0.5f;
        }
        muteBtn.setAlpha(alpha);
        if (!enabled) {
            muteBtn.setSelected(false);
        }
    }
}
