/*
 * Runs the incoming door-station call screen. It binds the inflated layout's portrait and
 * landscape controls, sends button taps to a DoorCallingPresenter, and updates the screen from the
 * presenter's RingtoneView callbacks. initBundleData, initPlayWindow, initView's click handlers
 * and initData all read mPresenter, so they depend on initPresenter having run first. A call
 * starts in a ringing layout; setTalkState then swaps in the answered layout and starts an
 * elapsed-time display driven by a main-thread Handler. Hanging up, the talk button, or a matching
 * talk-stop event finishes the host activity, and onDestroy releases the presenter's call and talk
 * and clears the Handler.
 */
package com.mm.android.playphone.preview.door;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;
import session.AppManager;
import app.play.view.RingtoneView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.NetworkChange;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.AudioRouteHelper;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.mvp.presenter.DoorCallingPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.PopupMenuItem;
import com.mm.android.playmodule.views.popwindow.RingtonePopWindow;
import com.mm.android.playphone.preview.audio.HeadsetDetector;
import com.mm.android.playphone.preview.audio.PreviewMenuItem;
import com.mm.android.playphone.preview.door.controlviews.PlayCallingButtonContainer;
import com.mm.android.playphone.views.DoorLockDialogFragment;

import permission.DevicePermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the presenter type, but initPresenter always builds a plain DoorCallingPresenter
 * and casts it to T, so a subclass that needs a different presenter must override initPresenter.
 */
public class DoorCallingFragment<T extends DoorCallingPresenter> extends BasePreviewFragment<T> implements RingtoneView, View.OnClickListener {

    private static final String TAG = DoorCallingFragment.class.getSimpleName();

    /**
     * Shown in portrait or on landscape-only devices and hidden otherwise by
     * onConfigurationChanged; it is also the anchor for the landscape-device ringstone popup.
     */
    View titleView;

    TextView doorCallingTitle;

    /**
     * Replaces the title bar only in small-cloud mode, copying its text (see setCloudFlags).
     */
    TextView hidePlayWindowCallingTitle;

    View titleLeftImage;

    View callAnswerBtn;

    View callHangupBtn;

    /**
     * Ringing-state controls come in a portrait container and a "Hor" landscape container;
     * setCallContainerVisible shows exactly one, and most actions update both sets together.
     */
    View callContainer;

    View callContainerHor;

    /**
     * Answered-state containers, switched on by setAnsweredView for the current screen mode.
     */
    View answeredContainer;

    View answeredContainerHor;

    PlayCallingButtonContainer muteBtn;

    ImageView muteBtnExtra;

    ImageView lockBtnHor;

    ImageView muteBtnHor;

    View callAnswerBtnHor;

    View callHangupBtnHor;

    PlayCallingButtonContainer lockBtn;

    PlayCallingButtonContainer omanLockBtn;

    private PlayCallingButtonContainer omanDoorBtn;

    private View firstRowLayout;

    /**
     * Bound to the main looper so the timer task may call setText directly; onDestroy removes
     * every pending callback on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    PlayCallingButtonContainer talkBtn;

    ImageView snapBtnHor;

    ImageView talkBtnHor;

    PlayCallingButtonContainer quickResponseBtn;

    View callQuickResponseBtnHor;

    PlayCallingButtonContainer audioBtn;

    RelativeLayout playWindowContainer;

    private TextView countdownTimeText;

    /**
     * Audio-source menu items keyed 3 and 2, added or removed by the headset events in
     * onMessageEvent.
     */
    private Map<Integer, PreviewMenuItem> audioSourcePopups = new HashMap<>();

    private PopupMenuItem ringstonePopup;

    /**
     * Seconds since startCountdown last reset it; the timer task increments it once per tick.
     */
    private int elapsedSeconds;

    private RingtonePopWindow quickResponsePopup;

    /**
     * Cleared by initData when door controls are disabled; onClick checks it before opening the
     * door.
     */
    boolean controlsEnabled = true;

    /**
     * Created on the first stopCloud call and reused after that.
     */
    DoorLockDialogFragment doorLockDialog;

    /**
     * The view with id root_view inside the inflated layout, not the inflated root itself;
     * setCloudFlags paints its background.
     */
    private View rootView;

    private void setTitleVisible(boolean isVisible) {
        if (isVisible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Landscape-only devices get a PopupMenuItem anchored to the title bar; all others get a
     * RingtonePopWindow anchored to the quick-response button. Both send the chosen code to
     * sendDoorCommand, and dismissPopups closes whichever one is open.
     */
    private void showRingstonePopup(RingstoneConfig config) {
        if (AppManager.getAppProvider().isPad()) {
            ringstonePopup = new PopupMenuItem(mContext, -2, -2, config);
            ringstonePopup.setOnItemClickListener(this::onRingstoneChosen);
            ringstonePopup.show(mActivity, titleView);
        } else {
            quickResponsePopup = new RingtonePopWindow(mContext, -2, -2, config);
            quickResponsePopup.setOnRingItemClickListener(this::onQuickResponseChosen);
            quickResponsePopup.show(mActivity, quickResponseBtn);
        }
    }

    private void setQuickResponseVisible(boolean isVisible) {
        if (isVisible) {
            quickResponseBtn.setVisibility(View.VISIBLE);
            callQuickResponseBtnHor.setVisibility(View.VISIBLE);
        } else {
            quickResponseBtn.setVisibility(View.GONE);
            callQuickResponseBtnHor.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this counts up from 00:00. Each tick formats elapsedSeconds and then
     * reschedules itself one second later, so it keeps running until the handler's callbacks are
     * removed.
     */
    private void startCountdown() {
        countdownTimeText.setVisibility(View.VISIBLE);
        elapsedSeconds = 0;

        Runnable countdownTask = new Runnable() {
            @Override
            public void run() {
                // Hours are dropped. For example, 125 s gives minutes (125 % 3600) / 60 = 2 and
                // seconds 5, so it shows "02:05"; 3725 s also shows "02:05".
                long minutes = (elapsedSeconds % 3600) / 60;
                long seconds = elapsedSeconds % 60;
                countdownTimeText.setText(String.format("%02d:%02d", minutes, seconds));

                elapsedSeconds++;
                handler.postDelayed(this, 1000);
            }
        };

        // The first tick is posted without delay, so "00:00" appears at once.
        handler.post(countdownTask);
    }

    /**
     * Extras are attached only when non-null; without them initBundleData skips the presenter
     * setup and the Oman button layout.
     */
    public static DoorCallingFragment newInstance(Bundle extras) {
        DoorCallingFragment fragment = new DoorCallingFragment();
        if(extras != null) {
            fragment.setArguments(extras);
        }

        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait change the mode. Any other orientation value keeps the
        // previous mode, and the three updates below still run using it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPresenter.setScreenMode(PlayHelper.ScreenMode.land);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
        }

        adjustPlayWindowHeight(mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
        setCallContainerVisible(mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
        // The title stays visible in landscape on landscape-only devices, matching the dark title
        // styling chosen in initTitleBar.
        setTitleVisible(mPresenter.getScreenMode() == PlayHelper.ScreenMode.port || AppManager.getAppProvider().isPad());
    }

    @Override
    protected void initBundleData() {
        if(getArguments() != null) {
            mPresenter.dispatchBundleData(getArguments());

            // Runs after dispatchBundleData because hasDoorButton and isLockHidden read presenter
            // state that the bundle may set.
            updateOmanButtons();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DoorCallingPresenter<>(this);
    }

    @Override
    protected void initPlayWindow(View rootView) {
        mPresenter.bindWindow(1, 1, playWindow);
        // The play window is bound with both values 1, and freeze mode is switched on right after
        // binding.
        mPresenter.setFreezeMode(true);
    }

    @Override
    protected void initData() {
        super.initData();

        // Door controls are disabled only when all of these hold: playType is at least 1000000,
        // the device is shared (getIsShared() == 1), and the user lacks the "videoControl"
        // authority. This also re-runs from the wired-headset event, so the buttons end up
        // disabled again.
        if(mPresenter != null && mPresenter.playType >= 1000000
                && mPresenter.device != null && mPresenter.device.getIsShared() == 1
                && !DevicePermissions.of(mPresenter.device.getSN(), mPresenter.channelNum).canControl()) {

            // Returns before touching any button if the views are not bound yet, which leaves
            // controlsEnabled true.
            if(omanLockBtn == null) return;

            controlsEnabled = false;

            // lockBtn is only made unclickable, while the other three are disabled. All four are
            // dimmed to half opacity.
            lockBtn.setClickable(false);
            lockBtn.setAlpha(0.5f);

            omanLockBtn.setEnabled(false);
            omanLockBtn.setAlpha(0.5f);

            omanDoorBtn.setEnabled(false);
            omanDoorBtn.setAlpha(0.5f);

            lockBtnHor.setEnabled(false);
            lockBtnHor.setAlpha(0.5f);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        this.rootView = rootView.findViewById(ViewIds.root_view);

        initTitleBar(rootView);

        hidePlayWindowCallingTitle = rootView.findViewById(ViewIds.tv_hide_playwindow_calling_title);

        callAnswerBtn = rootView.findViewById(ViewIds.call_answer_btn);
        callHangupBtn = rootView.findViewById(ViewIds.call_hungup_btn);

        omanLockBtn = rootView.findViewById(ViewIds.oman_lock_btn);
        omanDoorBtn = rootView.findViewById(ViewIds.oman_door_btn);

        firstRowLayout = rootView.findViewById(ViewIds.first_row_layout);


        callAnswerBtn.setOnClickListener(this);
        callHangupBtn.setOnClickListener(this);

        omanLockBtn.setOnClickListener(this);
        omanDoorBtn.setOnClickListener(this);

        // In Oman the first button row and the answer button are hidden; updateOmanButtons later
        // decides between the Oman lock and door buttons.
        if (CountryHelper.isOman(getContext())) {
            firstRowLayout.setVisibility(View.GONE);
            callAnswerBtn.setVisibility(View.GONE);
        }

        callContainer = rootView.findViewById(ViewIds.call_container);
        quickResponseBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.rrl_quick_response);
        callQuickResponseBtnHor = rootView.findViewById(ViewIds.call_quick_response_btn_hor);
        answeredContainer = rootView.findViewById(ViewIds.answered_container);
        muteBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.mute_btn);
        muteBtnExtra = (ImageView) rootView.findViewById(ViewIds.mute_btn_extra);
        lockBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.lock_btn);
        talkBtn = (PlayCallingButtonContainer) rootView.findViewById(ViewIds.talk_btn);

        muteBtnExtra.setOnClickListener(this);
        talkBtn.setOnClickListener(this);
        muteBtn.setOnClickListener(this);
        lockBtn.setOnClickListener(this);
        quickResponseBtn.setOnClickListener(this);
        callQuickResponseBtnHor.setOnClickListener(this);

        playWindowContainer = rootView.findViewById(ViewIds.play_window_container);
        audioBtn = rootView.findViewById(ViewIds.audio_btn);
        // Selected means speaker output (see toggleAudioOutput), so the button starts selected
        // only when no headset is connected.
        boolean isHeadsetOn = HeadsetDetector.isHeadsetConnected(requireContext());
        LogUtil.d(TAG, "isHeadsetOn: " + isHeadsetOn);
        audioBtn.setSelected(!isHeadsetOn);

        audioBtn.setOnClickListener(this);

        countdownTimeText = rootView.findViewById(ViewIds.countdown_time_tv);

        callAnswerBtnHor = rootView.findViewById(ViewIds.call_answer_btn_hor);
        callHangupBtnHor = rootView.findViewById(ViewIds.call_hungup_btn_hor);

        callAnswerBtnHor.setOnClickListener(this);
        callHangupBtnHor.setOnClickListener(this);

        // Hides the landscape answer button as well, so Oman users have no answer control in
        // either orientation.
        if (CountryHelper.isOman(getContext())) {
            callAnswerBtnHor.setVisibility(View.GONE);
        }

        callContainerHor = rootView.findViewById(ViewIds.call_container_hor);
        answeredContainerHor = rootView.findViewById(ViewIds.answered_container_hor);
        snapBtnHor = (ImageView) rootView.findViewById(ViewIds.snap_btn_hor);
        muteBtnHor = (ImageView) rootView.findViewById(ViewIds.mute_btn_hor);
        lockBtnHor = (ImageView) rootView.findViewById(ViewIds.lock_btn_hor);
        talkBtnHor = (ImageView) rootView.findViewById(ViewIds.talk_btn_hor);

        snapBtnHor.setOnClickListener(this);
        talkBtnHor.setOnClickListener(this);
        muteBtnHor.setOnClickListener(this);
        lockBtnHor.setOnClickListener(this);

        // The window's listeners were registered by the presenter when the play window was bound.
    }

    private void initTitleBar(View rootView) {
        titleView = rootView.findViewById(ViewIds.title);
        doorCallingTitle = (TextView) rootView.findViewById(ViewIds.door_calling_title);
        titleLeftImage = rootView.findViewById(ViewIds.title_left_image);
        titleLeftImage.setOnClickListener(this);
        // Landscape-only devices get a black title bar with button-coloured text, because their
        // title stays visible in landscape.
        if(AppManager.getAppProvider().isPad()) {
            titleView.setBackgroundColor(Color.BLACK);
            doorCallingTitle.setTextColor(getResources().getColor(ColorRes.color_common_button_text));
        }
    }

    private void onRingstoneChosen(int ringCode) {
        sendDoorCommand(ringCode);
    }

    private void onQuickResponseChosen(int ringCode) {
        sendDoorCommand(ringCode);
    }

    /**
     * Sends only while the activity is alive. A wait dialog is shown and the presenter sends the
     * code; the result returns through saveRingConfig, clearRingtone or setRingVolume.
     */
    private void sendDoorCommand(int ringCode) {

        if(getActivity()!=null&&!getActivity().isFinishing()) {
            showProgressDialog(getActivity().getString(StringResourceIds.common_msg_wait), false);
            mPresenter.sendQuickResponse(ringCode);
        }

    }

    /**
     * Teardown order is uninit, then stopCalling, then stopTalk; onDestroy calls this after
     * super.onDestroy.
     */
    private void releaseCall() {
        mPresenter.uninit();
        mPresenter.stopCalling();
        mPresenter.stopTalk();
    }

    @Override
    public void setTalkState(boolean isTalkSuc, boolean isTalking, PlayHelper.TalkMode talkMode) {
        // Once talking, both ringing containers are hidden and only the answered container for the
        // current screen mode is shown.
        if (isTalking) {
            callContainer.setVisibility(View.GONE);
            callContainerHor.setVisibility(View.GONE);

            setAnsweredView(mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);

            if (mPresenter != null) {
                mPresenter.setCallAnswered(true);
            }

            // The timer and the "answered" toast start only when the talk actually succeeded.
            if (isTalkSuc) {
                startCountdown();
                showToastInfo(StringResourceIds.Video_Talk_Answered_Call_Tip, 0);
            }
        }

        // This runs whether or not talking started, so a failed talk always dims and deselects the
        // mute buttons.
        setCallButtonsEnabled(isTalkSuc);
        talkBtn.setSelected(isTalking);
        talkBtnHor.setSelected(isTalking);
    }

    /**
     * Shows one answered container and tells the presenter which orientation was answered in, so
     * it can adjust to match.
     */
    private void setAnsweredView(boolean isPortMode) {
        if (isPortMode) {
            answeredContainer.setVisibility(View.VISIBLE);

            mPresenter.onPortraitAnswered();

            answeredContainerHor.setVisibility(View.GONE);
        } else {
            answeredContainer.setVisibility(View.GONE);
            answeredContainerHor.setVisibility(View.VISIBLE);

            mPresenter.onLandscapeAnswered();
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Stops the ring and marks the call answered before answering. The answer request and the
        // disabling of quick response happen only when fragment arguments exist.
        if (viewId == ViewIds.call_answer_btn || viewId == ViewIds.call_answer_btn_hor) {
            mPresenter.stopRing();
            Bundle bundle = getArguments();
            mPresenter.setCallAnswered(true);
            if (bundle != null) {
                mPresenter.answerCall(false, bundle);
                disableQuickResponseButtons();
            }

        } else if (viewId == ViewIds.call_hungup_btn || viewId == ViewIds.call_hungup_btn_hor || viewId == ViewIds.title_left_image) {
            mPresenter.stopRing();
            playRingtone();

        } else if (viewId == ViewIds.talk_btn || viewId == ViewIds.talk_btn_hor) {
            mPresenter.stopRing();
            playRingtone();

        } else if (viewId == ViewIds.lock_btn || viewId == ViewIds.lock_btn_hor || viewId == ViewIds.unlock_door_iv
                || viewId == ViewIds.oman_lock_btn || viewId == ViewIds.oman_door_btn) {
            // Every lock and door button, in both orientations and the Oman variants, opens the
            // door only while controlsEnabled is still true.
            if(controlsEnabled) {
                mPresenter.openDoor(0);
            }

        } else if (viewId == ViewIds.snap_btn || viewId == ViewIds.snap_btn_hor) {
            mPresenter.takeSnapshotWithPermission(mPresenter.getCurrentWindow());

        } else if (viewId == ViewIds.mute_btn || viewId == ViewIds.mute_btn_hor || viewId == ViewIds.mute_btn_extra) {
            mPresenter.toggleMute();

        } else if (viewId == ViewIds.rrl_quick_response || viewId == ViewIds.call_quick_response_btn_hor) {
            mPresenter.showQuickResponse();

        } else if (viewId == ViewIds.audio_btn) {
            toggleAudioOutput();
        }
    }

    /**
     * Flips the selection first and then routes audio from the new state: selected turns the
     * speaker on, unselected turns it off.
     */
    private void toggleAudioOutput() {
        audioBtn.setSelected(!audioBtn.isSelected());
        if (audioBtn.isSelected()) {
            AudioRouteHelper.routeToSpeaker(requireContext());
        } else {
            AudioRouteHelper.routeToEarpiece(requireContext());
        }
    }

    /**
     * Enabled buttons are fully opaque and disabled ones are half transparent; disabling also
     * clears the selected (muted) look.
     */
    private void setCallButtonsEnabled(boolean enabled) {
        muteBtn.setEnabled(enabled);
        muteBtnHor.setEnabled(enabled);

        float value = enabled ? 1 : 0.5f;
        muteBtn.setAlpha(value);
        muteBtnHor.setAlpha(value);

        if (!enabled) {
            muteBtn.setSelected(false);
            muteBtnHor.setSelected(false);
        }
    }

    private void setCallContainerVisible(boolean isVisible) {
        if (isVisible) {
            callContainer.setVisibility(View.VISIBLE);
            callContainerHor.setVisibility(View.GONE);
        } else {
            callContainer.setVisibility(View.GONE);
            callContainerHor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Portrait uses a 16:9 frame across the screen width, e.g. a width of 1080 px gives (int)(1080
     * × 0.5625) = 607 px; landscape uses the full screen height. The container's parent must be a
     * RelativeLayout for this cast to succeed.
     */
    private void adjustPlayWindowHeight(boolean isPortMode) {
        int height;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (isPortMode) {
            float value = 9f / 16;
            height = (int) (screenWidth * value);
        } else {
            height = screenHeight;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playWindowContainer.getLayoutParams();
        params.height = height;
        playWindowContainer.setLayoutParams(params);
    }

    /**
     * Only swaps the landscape lock icon back to its normal image.
     */
    @Override
    public void stopRingtone() {
        if (lockBtnHor != null) {
            lockBtnHor.setImageResource(DrawableRes2.intercom_livepreview_body_opendoor_n);
        }
    }

    /**
     * Finishes the host activity and removes its task; every hang-up path ends here.
     */
    @Override
    public void playRingtone() {
        if (getActivity() != null) {
            getActivity().finishAndRemoveTask();
        }
    }

    /**
     * Shows an error-code toast while the activity is alive.
     */
    @Override
    public void onRingLoaded() {
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            showToastInfo(getActivity().getString(StringResourceIds.web_cos_errorcode_DC10020411));
        }
    }

    @Override
    public void setRingEnabled(boolean enabled) {
        if (lockBtnHor != null) {
            lockBtnHor.setVisibility(enabled ? View.VISIBLE : View.GONE) ;

        }
    }

    /**
     * Reports failure after closing any open quick-response or ringstone popup.
     */
    @Override
    public void saveRingConfig() {
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            dismissPopups();

            showToastInfo(getActivity().getString(StringResourceIds.mobile_common_bec_operate_fail));
        }
    }

    @Override
    public boolean isRingtoneOn() {
        // Returns whether this fragment is currently visible.
        return isVisible();
    }

    @Override
    public void setRingVolume(int error) {
        dismissPopups();

        // 17000 shows the talking tip and 17001 shows the already-sent message; other codes only
        // close the popups. Quick response is disabled in every case.
        if(error == 17000) {
            showToastInfo(StringResourceIds.talking_tip);
        } else if(error == 17001) {
            showToastInfo(StringResourceIds.quick_response_already_send);
        }

        disableQuickResponseButtons();
    }

    /**
     * Removing the listener as well as disabling the view stops these buttons from reaching
     * onClick again during this call. Nothing changes once the activity is finishing.
     */
    private void disableQuickResponseButtons() {
        if (getActivity() != null && !getActivity().isFinishing()
                && quickResponseBtn != null) {
            quickResponseBtn.setEnabled(false);
            quickResponseBtn.setAlpha(0.5f);
            quickResponseBtn.setOnClickListener(null);
        }

        if (getActivity() != null && !getActivity().isFinishing()
                && callQuickResponseBtnHor != null) {
            callQuickResponseBtnHor.setEnabled(false);
            callQuickResponseBtnHor.setAlpha(0.5f);
            callQuickResponseBtnHor.setOnClickListener(null);
        }
    }

    /**
     * On success, quick response is disabled, so only one response can be sent per call.
     */
    @Override
    public void clearRingtone() {
        if(getActivity()!=null&&!getActivity().isFinishing()) {
            dismissPopups();

            showToastInfo(getActivity().getString(StringResourceIds.mobile_common_bec_operate_success));

            disableQuickResponseButtons();
        }
    }

    @Override
    public void applyRingConfig(RingstoneConfig ringstoneConfig) {
        // Shows a popup only for a config with a non-null, non-empty list; otherwise it does
        // nothing.
        if(ringstoneConfig!=null && ringstoneConfig.getList()!=null && ringstoneConfig.getList().size()>0) {
            showRingstonePopup(ringstoneConfig);
        }
    }

    @Override
    public void setWindowTitle(int mode, String title) {

    }

    @Override
    public boolean onBackPressed() {
        // Reports every back press as handled, so leaving goes through the hang-up controls.
        return true;
    }

    @Override
    public void onWindowClick(int index, WindowOperationDispatcher.WinClickType click) {
        super.onWindowClick(index, click);
        // The base handling runs first; a refresh click also asks the presenter to reload that
        // window.
        if (WindowOperationDispatcher.WinClickType.refresh == click) {
            mPresenter.refreshWindow(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds.play_door_calling_fragment_v1, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.i("V1.97", "DoorCallingFragment - onDestroy");
        // Releasing the call here means the presenter stops calling and talking whenever the
        // fragment is destroyed, not only on hang-up.
        releaseCall();

        if (handler != null) {
            // Removing every callback stops the timer task, which would otherwise repost itself
            // every second.
            handler.removeCallbacksAndMessages(null); // also removes countdown
        }

        // The landscape ringstone popup is released only while the activity is not finishing.
        if (mActivity != null && !mActivity.isFinishing() && ringstonePopup != null) {
            ringstonePopup.release(mActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Locks the activity to portrait on normal devices and to landscape on landscape-only
        // devices each time the fragment resumes.
        if (!AppManager.getAppProvider().isPad()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if(!AppManager.getAppProvider().isPad()){
            applyConfiguration();
        }
    }

    @Override
    public void stopCloud() {
        // The dialog is built once and given the presenter; later calls show the same instance
        // again.
        if (doorLockDialog == null) {
            doorLockDialog = new DoorLockDialogFragment();
            doorLockDialog.setPresenter((BasePlayPresenter) mPresenter);
        }
        doorLockDialog.show(getFragmentManager(), "");
    }

    @Override
    public void showRingSettings() {
        if (lockBtn != null) {
            // Only switches the lock button's icon to the unlock image.
            lockBtn.setIconRes(DrawableRes2.new_vto_livepreview_body_unlock_n);
        }
    }

    @Override
    public void showCloudEmpty() {
    }

    @Override
    public void setCloudWindow(int windowId) {
    }

    @Override
    public void setCloudEnabled(boolean isEnabled) {
        // lockBtn visibility is also set by setVibrateEnabled and setCloudFlags, so whichever runs
        // last decides it.
        lockBtn.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloudDevice(DeviceEntity entity, boolean isOnline){
        // The quick-response buttons in both orientations appear only while the device is online.
        setQuickResponseVisible(isOnline);
    }

    @Override
    public void setCloudTitle(String title, boolean isOnline){
    }

    @Override
    public void setWindowDevices(List<Integer> windowStateList, String sdStatus){
    }

    @Override
    public void setCloudFlags(boolean isSmallCloud, boolean hideRingDrum) {
        // Skipped until the play window exists and the fragment is attached.
        if (playWindow != null && isAdded()) {
            hidePlayWindowCallingTitle.setVisibility(isSmallCloud? View.VISIBLE : View.GONE);

            // The substitute title copies the current title text, falling back to the default
            // door-calling title when that text is empty.
            hidePlayWindowCallingTitle.setText(StringUtils.notNullNorEmpty(doorCallingTitle.getText().toString()) ? doorCallingTitle.getText().toString() : getString(StringResourceIds.door_calling_title));
            titleView.setVisibility(isSmallCloud? View.INVISIBLE : View.VISIBLE);

            playWindow.setVisibility(isSmallCloud ? View.GONE : View.VISIBLE);
            playWindowContainer.setVisibility(isSmallCloud ? View.GONE : View.VISIBLE);
            // In small-cloud mode the lock button is hidden when hideRingDrum is true, e.g. (true,
            // true) gives GONE; every other combination shows it.
            lockBtn.setVisibility(isSmallCloud ? hideRingDrum ? View.GONE : View.VISIBLE : View.VISIBLE);
            lockBtn.setIconRes(DrawableRes2.new_vto_livepreview_body_unlock_n);

            // The extra mute button replaces the video area's controls only in small-cloud mode.
            muteBtnExtra.setVisibility(isSmallCloud ? View.VISIBLE : View.GONE);
            rootView.setBackgroundColor(getResources().getColor(ColorRes.door_call_bg));
        }
    }

    @Override
    public void showError(String err) {
        super.showError(err);
        // An empty or null message restores the default title; otherwise the error text becomes
        // the title.
        if (TextUtils.isEmpty(err)) {
            doorCallingTitle.setText(StringResourceIds.door_calling_title);
        } else {
            doorCallingTitle.setText(err);
        }
    }

    @Override
    public void setCloudLoading(boolean isloading){
    }

    @Override
    public void setCloudLevel(int level){
    }

    @Override
    public void setCloudFullScreen(boolean isFullScreen){
    }

    @Override
    public void onCloudEnd(){
    }

    @Override
    public void setCloudFps(int fps){
    }

    @Override
    public void setCloudMute(boolean mute) {

    }

    @Override
    public void setVibrateEnabled(boolean isVisible) {
        if (this.lockBtn != null) {
            this.lockBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCloudMode(boolean isShowVideoButton) {
        // Sets the portrait mute icon directly and mirrors the same state as the selection on the
        // landscape and extra mute buttons.
        muteBtn.setIconRes(isShowVideoButton ? DrawableRes2.call_mute_h : DrawableRes2.call_mute_off);
        muteBtnHor.setSelected(isShowVideoButton);
        if (this.muteBtnExtra != null) {
            this.muteBtnExtra.setSelected(isShowVideoButton);
        }
    }

    @Override
    public void setCloudPlayMode(int playMode) {

    }

    @Override
    public long getCurrentOnPlayTime() {
        // The play time is kept by the base fragment.
        return playTime;
    }

    @Override
    public void setPlaybackSpeed(int playSpeed) {
        mPresenter.setSpeed(playSpeed);
    }

    @Override
    public void setRecordIndex(int totalFileCount){
    }

    @Override
    public void showDeviceList(){
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String code = event.getCode();
        if (event instanceof DMSSCommonEvent) {
            // Hang-up messages are passed to the presenter with the device id, cloud flag, alarm
            // type and call id taken from the event bundle.
            if (DMSSCommonEvent.CALLING_HUNGUP_MSG_RECEIVED.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                String deviceUUid = bundle.getString("deviceId");
                boolean isCloudDevice = bundle.getBoolean("isCloud", false);
                String alarmType = bundle.getString("alarmType");

                String vthCallId = bundle.getString("vthCallId");
                mPresenter.onHangupReceived(deviceUUid, isCloudDevice, alarmType, vthCallId);
            } else if (DMSSCommonEvent.CALLING_STATE_DHHTTP_TALK_STOP.equalsIgnoreCase(code)) {
                String talkSn = ((DMSSCommonEvent) event).getBundle().getString("talkSn");
                int channelNum = ((DMSSCommonEvent) event).getBundle().getInt("talkNum");
                // Ignores a talk stop meant for another device or channel. This applies only when
                // the selected window's channel has a non-empty serial and the serial (compared
                // ignoring case) or the channel number differs.
                if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
                    String deviceSn = mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDeviceSn();
                    int talkNum = mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum();
                    LogUtil.d("V2.1.0", "deviceSn = " + deviceSn + " , talkSn = " + talkSn);
                    if (!deviceSn.isEmpty() && (!deviceSn.equalsIgnoreCase(talkSn) || channelNum != talkNum)) {
                        return;
                    }
                }

                // With no channel in the selected window the event is also ignored; a null
                // presenter falls through and closes the screen.
                if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) == null) {
                    return;
                }

                playRingtone();

            } else if (DMSSCommonEvent.CALLING_ANSWERED.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                mPresenter.onCallAnswered(bundle);
            }

        } else if (event instanceof ControlActionEvent) {
            if (ControlActionEvent.HEADSET_STATE_CHANGE.equals(code)) {
                // Both headset events read the same bundle key. An entry is added when connected
                // and removed when disconnected, so a repeated event simply overwrites the entry.
                boolean isConnect = ((ControlActionEvent) event).getBundle().getBoolean("is_bluetooth_headset_connect");
                if (isConnect) {
                    PreviewMenuItem item = new PreviewMenuItem(3, DrawableRes2.call_popup_headset);
                    item.setTitle(getString(StringResourceIds.calling_sound_source_headset));
                    item.setCheckedIcon(DrawableRes2.call_audio_headset_on);
                    audioSourcePopups.put(3, item);
                } else {
                    audioSourcePopups.remove(3);
                }

                // Only the wired-headset change re-runs initData, which re-applies the
                // authority-based button disabling.
                initData();

            } else if (ControlActionEvent.BLUETOOTH_HEADSET_STATE_CHANGE.equals(code)) {
                boolean isConnect = ((ControlActionEvent) event).getBundle().getBoolean("is_bluetooth_headset_connect");
                if (isConnect) {
                    PreviewMenuItem item = new PreviewMenuItem(2, DrawableRes2.call_popup_bluetoothheadset);
                    item.setTitle(getString(StringResourceIds.calling_sound_source_bluetooth_headset));
                    item.setCheckedIcon(DrawableRes2.call_audio_bluetoothheadset_on);
                    audioSourcePopups.put(2, item);
                } else {
                    audioSourcePopups.remove(2);
                }
            }

        } else if (event instanceof NetworkChange) {
            if ("CODE_NETWORK_DISCONNECT".equals(event.getCode())) {
                // On network loss an alarm with code 1003 and the disconnected text is shown on
                // the selected window.
                showAlarm(mPresenter.getCurrentWindow(), 1003, getString(StringResourceIds.dev_state_disconnected));
            }
        }
    }

    private void updateOmanButtons() {
        // Applies only in Oman. A door button replaces the lock button when the presenter reports
        // one; otherwise the lock button is shown unless the presenter hides it.
        if (CountryHelper.isOman(getContext())) {
            callAnswerBtn.setVisibility(View.GONE);

            if (mPresenter.hasDoorButton()) {
                omanDoorBtn.setVisibility(View.VISIBLE);
                omanLockBtn.setVisibility(View.GONE);
            } else {
                omanLockBtn.setVisibility(mPresenter.isLockHidden() ? View.GONE : View.VISIBLE);
                omanDoorBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes whichever quick-response or ringstone popup is showing; neither one needs to exist.
     */
    private void dismissPopups() {
        if (quickResponsePopup != null && quickResponsePopup.isShowing()) {
            quickResponsePopup.dismiss();
        }

        if (ringstonePopup != null && ringstonePopup.isShowing()) {
            ringstonePopup.dismiss();
        }
    }
}
