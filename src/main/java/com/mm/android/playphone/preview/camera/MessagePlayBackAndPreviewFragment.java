/*
 * Plays back the recording tied to an alarm message and can switch the same play window to live
 * preview, acting as the view side of a PlaybackPresenter. The presenter pushes state in through
 * the PlaySeekView callbacks: seek mode and label, stream results, pause, talk and lock. The
 * fragment mirrors each of these into both the portrait top controls and the landscape bottom bar,
 * always updating the two as a pair. Input flows the other way, from the seek bar, window clicks,
 * fish-eye touches, bus events and confirmation dialogs back into mPresenter. The shared seeking
 * flag holds back time updates while the user drags. The presenter's view type decides whether the
 * stop, start and layout steps treat the page as preview or as playback.
 */
package com.mm.android.playphone.preview.camera;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.action.ControlActionEvent;
import app.play.view.PlaySeekView;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayMessageBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopMessageControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.views.DoorLockDialogFragment;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.PirPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.PTZPresetFragment;
import com.ralrevel.common.SyncPlayMode;
import com.galtedex.core.ui.timebar.TimeBarClipRect;

import playinfo.DlCacheCleaner;
import playdata.TimeBarData;

import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

/**
 * Acts as its own title, click and seek-bar listener, so back presses on the title, the
 * return-to-preview button and drag events all arrive on this instance.
 */
public class MessagePlayBackAndPreviewFragment<T extends PlaybackPresenter> extends BasePlayFragment<T> implements CommonTitle.OnTitleClickListener, PlaySeekView, View.OnClickListener, MeessageSeekbarView.SeekBarListener{

    CommonTitle commonTitle;
    /**
     * topControlContainer holds the portrait controls and bottomContainerHor the landscape bar;
     * updateScreenLayout shows exactly one of the two.
     */
    View topControlContainer;
    private PlayTopMessageControlView topMessageControl;
    View rootView;
    RelativeLayout bottomContainerHor;
    private PlayMessageBottomControlViewHor bottomControlHor;
    PlayBottomConfigView bottomConfigView;
    RelativeLayout playWindowContainer;
    private View returnPreviewBtn;
    /**
     * Visible only in the playback view type; switchViewType hides it for preview.
     */
    private MeessageSeekbarView seekBarView;
    /**
     * Shows the time under the thumb while the user drags, and is hidden again 100 ms after the
     * drag ends.
     */
    private TextView currentProgressText;
    PlayFloatLiteView floatLiteView;
    /**
     * Panels that showBottomView can bring up. orginal is the resting state that onTalkEnd returns
     * to; ptz and config only have a case in portrait.
     */
    public enum BottomViewType {
        orginal,
        ptz,
        config,
        rainbrush,
        pir,
    }
    /**
     * Built once in initView and then reused. Each one's dismiss listener routes back to
     * onTalkEnd.
     */
    PTZPopWindow ptzPopWindow;
    RainBrushPopWindow rainBrushPopWindow;
    PirPopWindow pirPopWindow;
    /**
     * The PTZ or colour child shown most recently; removeChildControl(5) detaches whichever one it
     * is. The fish-eye child is never stored here.
     */
    private PlayChildControlView currentChildView;
    private PlayChildControlView ptzChildView;
    private PlayChildControlView colorChildView;
    private PlayFishEyeChildControlView fishEyeChildView;
    PlayBottomRainBrushViewHor bottomRainBrushView;
    PlayBottomPIRViewHor bottomPirView;
    /**
     * Lets onStart skip its first call, when onInitView and onInitData have just set playback up,
     * so streams are restarted only on later starts.
     */
    private boolean firstStart = true;
    /**
     * True from the start of a seek-bar drag until 100 ms after release. While it is set, player
     * time updates neither move the bar nor run the end-of-clip check, and the progress text
     * follows the thumb.
     */
    boolean seeking = false;
    /**
     * Created lazily on the first onSeekDone and shown again on later calls.
     */
    DoorLockDialogFragment doorLockDialog;
    private static String TAG = "MessagePlayBackAndPreview";

    @Override
    protected void initPresenter() {
        // The presenter is built with this fragment as its view; onInitView and initViews call
        // into mPresenter straight away, so it must exist before they run.
        mPresenter = (T)new PlaybackPresenter(this,getContext());
    }


    @Override
    public void onClick(View v) {
        // Drops clicks that UIUtils.isFastClick reports as coming too soon after the previous one.
        if (UIUtils.isFastClick()) {
            return;
        }
        if (v.getId()== ViewIds.return_preview_btn) {
            //切换到预览界面
            switchViewType(true);
            // After the switch to preview, the dispatcher is pointed at the selected window and
            // the push channel is reopened, so the live stream starts in the same cell.
            mPresenter.updateDispatcher(mPresenter.getSelectedIndex());
            mPresenter.openPushChannel();
        }
    }


    @Override
    protected void onInitView(View rootView) {
        // A message linked to two or more channels selects with (4, 4). No arguments, no
        // linkChannelNums key, a null array or a single channel all fall back to (1, 1).
        if (getArguments()!=null&&getArguments().containsKey("linkChannelNums") ) {
            int[] linkChannels = getArguments().getIntArray("linkChannelNums");
            if (linkChannels !=null && linkChannels.length > 1) {
                mPresenter.selectWindow(4, 4, playWindow);
            }
            else {
                mPresenter.selectWindow(1,1,playWindow);
            }
        }
        else {
            mPresenter.selectWindow(1,1,playWindow);
        }
        // Freeze mode and pauseSeek(1, -1) are applied in every branch, after the window selection
        // above.
        mPresenter.setFreezeMode(true);
        mPresenter.pauseSeek(1,-1);
    }

    @Override
    public void setSeekMode(int mode) {
        // Both control sets get the same mode and messageHandler, so the portrait and landscape
        // controls stay in step.
        topMessageControl.setMode(mode,messageHandler);
        bottomControlHor.setMode(mode,messageHandler);
    }

    @Override
    public void setSeekLabel(String seekLabel, boolean allowed) {
        // allowed also gates the PIR switch, both in the pop-up (when the factory created one) and
        // in the landscape PIR bar.
        topMessageControl.setLabel(seekLabel,allowed);
        bottomControlHor.setLabel(seekLabel,allowed);
        if (pirPopWindow!=null) {
            pirPopWindow.setSeekEnabled(allowed);
        }
        bottomPirView.setSwitchEnabled(allowed);
    }

    @Override
    public void setSeekTitle(String leftTitle, String rightTitle) {

    }

    @Override
    public void setSeekRange(int winIndex, int min, int max) {
        LogHelper.d(TAG, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + min + ", channelId:" + max, null);

        // min carries an error code on this path. The window is refreshed, and then the code is
        // turned into alarm text.
        mPresenter.refreshWindow(winIndex);

        // The alarm text is the provider's message for min, with "-device name-channel name"
        // appended when the window still resolves to both a device and a channel.
        String alarmTxt = AppManager2.getCommonProvider().getErrorDescription(getActivity(), min, "");
        WindowInfo wi = mPresenter.getWindowInfo(winIndex);
        if (wi != null) {
            Device device = PlayHelper.getWindowDevice(wi);
            Channel channel = PlayHelper.getChannelOfWindow(wi);
            if (device != null && channel != null) {
                alarmTxt = alarmTxt + "-" + device.getDeviceName() + "-" + channel.getName();
            }
        }

        // Code mapping for showAlarm: 201 is shown as 1005, 8001 and 8003 pass through unchanged,
        // and anything else becomes 8002. For example, min = 5 shows alarm 8002 with the text
        // built above.
        if (201 == min) {
            showAlarm(winIndex, 1005, alarmTxt);
        } else if (8001 == min) {
            showAlarm(winIndex, min, alarmTxt);
        } else if (8003 == min){
            showAlarm(winIndex, min, alarmTxt);
        } else {
            showAlarm(winIndex,8002, alarmTxt);
        }
    }

    @Override
    public void setSeekBarProgress(float progress) {
        seekBarView.setProgress(progress);
    }

    @Override
    public void setSeekEnabled(boolean enabled) {
        // resetSeek runs first, so play and record enablement follow the current stream type
        // before the layout is rebuilt. The layout choice is the same three-way split used in
        // onInitData and switchViewType: device type value 1 gets the normal layout; otherwise
        // isSpecialDevice picks fish-eye over wide.
        resetSeek();
        if (mPresenter.getDeviceTypeValue() == 1) {
            topMessageControl.setLayoutNormal(enabled,UIUtils.getWindowWidth(getActivity()));
            bottomControlHor.setLayoutNormal(enabled,UIUtils.getWindowWidth(getActivity()));
        }
        else {
            // 区分鱼眼还是广角
            if (mPresenter.isSpecialDevice()) {
                topMessageControl.setLayoutFisheye(enabled,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutFisheye(enabled,UIUtils.getWindowWidth(getActivity()));
            }
            else {
                topMessageControl.setLayoutWide(enabled,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutWide(enabled,UIUtils.getWindowWidth(getActivity()));

            }
        }

    }

    @Override
    public void setSeekEnabledFlag(boolean enabled) {

    }

    @Override
    public void resetSeek() {
        // The play and record controls are enabled only while the stream type is ACTIVE.
        topMessageControl.setPlayEnabled(mPresenter.getStreamType() == StreamTypes.ACTIVE);
        bottomControlHor.setRecordEnabled(mPresenter.getStreamType() == StreamTypes.ACTIVE);
    }

    public void resetSeekBar() {
        // Called when a new alarm message arrives, so the new clip's progress starts from a clean
        // bar.
        seekBarView.reset();
    }

    @Override
    public void showDeviceList() {
        // Both control sets get the same list. It is called again after snap, talk and onTalkEnd
        // so the lists stay current.
        topMessageControl.setDeviceList(mPresenter.getDeviceList());
        bottomControlHor.setDeviceList(mPresenter.getDeviceList());
    }

    @Override
    public void setRecordIndex(int index) {

    }

    @Override
    public void setFpsVisible(boolean visible) {

    }

    @Override
    public void setStreamFlag(int winIndex, boolean flag) {
        // The dialog is not cancelable, so the user must press confirm or cancel. Confirming hands
        // winIndex and flag to SirenSwitchListener; cancelling only dismisses.
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_function_siren_switch_tag).setCancelable(false).
                setPositiveButton(StringResourceIds.mobile_common_confirm, new SirenSwitchListener(this, winIndex,flag)).
                setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void setPtzPreset(int winIndex, final int channel, final int errorCode) {
        // Handles the outcome of opening a window's stream. super runs first, and the UI reaction
        // is then posted to handler.
        LogHelper.d(TAG, "notifyPlayResult, winIndex:" + winIndex + ", errorCode:" + errorCode, null);
        super.setPtzPreset(winIndex,channel,errorCode);
        handler.post(new Runnable() {
            public void run() {
                // Only 1000 counts as playing; every other code passes false to onRecordToggle for
                // this window.
                boolean isPlaying = errorCode == 1000;
                mPresenter.onRecordToggle(winIndex, isPlaying);
                switch(errorCode) {
                    case 1000:
                        // 1000: the loading dialog shared through DlCacheCleaner is dismissed if
                        // one is present.
                        if (DlCacheCleaner.loadingDialog != null) {
                            DlCacheCleaner.loadingDialog.dismiss();
                        }
                        break;
                    case 1001:
                        // 1001: handled only while the presenter still has a cell for winIndex.
                        // The window is stopped, the loading dialog is closed and the channels are
                        // cleared.
                        if (mPresenter.hasWinCell(winIndex)) {
                            mPresenter.stopWindow(winIndex, channel);
                            if (DlCacheCleaner.loadingDialog != null) {
                                DlCacheCleaner.loadingDialog.dismiss();
                            }
                            clearChannels();
                            onTalkStart();
                        }
                        break;
                    case 1002:
                        clearChannels();
                        // 1002: onTalkStart runs only when speedView exists. The seek bar is
                        // hidden before the presenter is told the window's state.
                        if (speedView != null) {
                            speedView.clear();
                            onTalkStart();
                        }

                        if (getSeekBarView(MessagePlayBackAndPreviewFragment.this) != null) {
                            getSeekBarView(MessagePlayBackAndPreviewFragment.this).hide();
                        }
                        mPresenter.notifyWindowState(winIndex,1002);
                        break;
                    case 1003:
                        // 1003: clears the window and the channels, then calls onTalkStart.
                        mPresenter.clearWindow(winIndex);
                        clearChannels();
                        onTalkStart();
                        break;
                    case 1004:
                    // 1004 and 1005 only clear the window; other codes do nothing beyond the
                    // onRecordToggle call above.
                    case 1005:
                        mPresenter.clearWindow(winIndex);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void setWindowDevices(List<Integer> winIndexList, String tips) {

    }

    @Override
    public void setSeekWindow(int winIndex, int state) {
        // state is not used; the presenter's own isPlaying decides the record toggle.
        mPresenter.onRecordToggle(winIndex,mPresenter.isPlaying());
    }

    @Override
    public void setSeekIndex(final int winIndex) {
        // The door opens only after confirmation, and the dialog can't be dismissed by back or by
        // an outside touch.
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.door_open_makesure).setCancelable(false).
                setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int id) {
                        mPresenter.openDoor(winIndex);
                    }
                }).
                setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void applySyncMode(SyncPlayMode mode) {

    }

    @Override
    public void onSeekStart() {
        // Also reached through messageHandler when it receives message 3002.
        topMessageControl.startUpdate(messageHandler);
        bottomControlHor.startUpdate(messageHandler);
    }

    @Override
    public void setSeekBarProgressTarget2(int chn, String timestampMS) {

    }

    @Override
    public void setSeekBarProgressTarget(int chn) {
        // There is a single seek bar for the selected window, so updates for other channels are
        // ignored.
        if (chn != mPresenter.getSelectedIndex()) {
            return;
        }
        seekBarView.updateProgress(mPresenter.getProgress(chn));
    }

    @Override
    public void setLiveSize(int width, int height) {
    }

    @Override
    protected void onPageStop() {
        // Preview stops every window and the talk session, then onTalkEnd resets the controls.
        // Playback clears the channels and releases everything instead. onStart restarts by the
        // same view-type test.
        if (mPresenter.getViewType() == AppConstant.ViewType.preview) {
            mPresenter.stopAllWindows();
            mPresenter.stopTalk();
            onTalkEnd();
        }
        else {
            onTalkStart();
            clearChannels();
            mPresenter.releaseAll();
        }
    }

    private void initExtraViews(View rootView) {

    }

    @Override
    protected void initView(View rootView) {
        LogUtil.d(TAG,"initView is enter");
        // initViews has to run before applyConfiguration and the pop-up setup, because the control
        // fields are assigned only there.
        super.initView(rootView);
        initTitle(rootView);
        initViews(rootView);
        initExtraViews(rootView);
        applyConfiguration();
        initPtzPopWindow();
        initRainBrushPopWindow();
        initPirPopWindow();

    }

    private void initPtzPopWindow() {
        // The cast result is checked for null before use. Dismissing the pop-up runs onTalkEnd,
        // which returns the bottom area to orginal and detaches child controls.
        ptzPopWindow = (PTZPopWindow)popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.ptz,true,null);
        if (ptzPopWindow !=null) {
            ptzPopWindow.setPresenter((BasePlayPresenter)mPresenter);
            ptzPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onTalkEnd();
                }
            });
        }

    }
    private void initRainBrushPopWindow() {
        rainBrushPopWindow = (RainBrushPopWindow)popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.rainbrush,true,null);
        if (rainBrushPopWindow !=null) {
            rainBrushPopWindow.setPresenter((BasePlayPresenter)mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onTalkEnd();
                }
            });
        }
    }
    private void initPirPopWindow() {
        pirPopWindow = (PirPopWindow)popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.pir,true,null);
        if (pirPopWindow !=null) {
            pirPopWindow.setPresenter((BasePlayPresenter)mPresenter);
            pirPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // PIR also clears its own state on dismiss, after the common reset.
                    onTalkEnd();
                    pirPopWindow.resetState();
                }
            });
        }
    }

    private void initTitle(View rootView) {
        commonTitle = (CommonTitle) rootView.findViewById(ViewIds.title);
        // Pad mode uses white icons, a black title background and the common button text colour.
        commonTitle.initView(AppManager2.getAppProvider().isPadMode() ?DrawableRes2.title_btn_back_white:DrawableRes2.title_btn_back, AppManager2.getAppProvider().isPadMode() ?DrawableRes2.title_dev_list_btn_white:DrawableRes2.title_dev_list_btn, StringResourceIds.video_title);
        commonTitle.setVisibleRight(View.GONE);
        commonTitle.setEnabled(false, 3);
        commonTitle.setOnTitleClickListener(this);
        if (AppManager2.getAppProvider().isPadMode()) {
            commonTitle.setBackgroundColor(Color.BLACK);
            commonTitle.setTextColorCenter(ColorRes.color_common_button_text);
        }
    }

    public static MessagePlayBackAndPreviewFragment newInstance(Bundle bundle) {
        // A null bundle leaves the arguments unset, which onInitView treats as a single linked
        // channel.
        MessagePlayBackAndPreviewFragment fragment = new MessagePlayBackAndPreviewFragment<>();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void initViews(View rootView) {
        topControlContainer = rootView.findViewById(ViewIds.top_control_view_container);
        topMessageControl = (PlayTopMessageControlView)rootView.findViewById(ViewIds.top_control_view);
        // Every control gets mPresenter, so their buttons all drive the same presenter.
        topMessageControl.setPresenter(mPresenter);
        bottomContainerHor = (RelativeLayout)rootView.findViewById(ViewIds.bottom_container_hor);
        bottomControlHor = (PlayMessageBottomControlViewHor)rootView.findViewById(ViewIds.bottom_control_view_hor);
        bottomControlHor.setPresenter(mPresenter);
        bottomConfigView = (PlayBottomConfigView)rootView.findViewById(ViewIds.bottom_config_control_view);
        bottomConfigView.setPresenter(mPresenter);
        playWindowContainer = (RelativeLayout)rootView.findViewById(ViewIds.play_window_container);
        // updatePlayWindowLayout needs playWindowContainer, so it runs right after that lookup.
        updatePlayWindowLayout();
        returnPreviewBtn  = rootView.findViewById(ViewIds.return_preview_btn);
        returnPreviewBtn.setOnClickListener(this);
        seekBarView = (MeessageSeekbarView)rootView.findViewById(ViewIds.seek_bar);
        seekBarView.setListener(this);
        //小的浮动窗
        floatLiteView = (PlayFloatLiteView)rootView.findViewById(ViewIds.float_container);
        floatLiteView.setPresenter((BasePlayPresenter)mPresenter);
        // The PTZ, colour and fish-eye children are built in code and are not attached to any
        // parent until showChildControl.
        ptzChildView = new PlayPtzChildControlView(getActivity());
        ptzChildView.setPresenter((BasePlayPresenter)mPresenter);
        colorChildView = new PlayColorChildControlView(getActivity());
        colorChildView.setPresenter((BasePlayPresenter)mPresenter);
        fishEyeChildView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildView.setPresenter((BasePlayPresenter)mPresenter);
        //横屏的雨刷和pir view
        bottomPirView = (PlayBottomPIRViewHor)rootView.findViewById(ViewIds.land_pir_control_view);
        bottomPirView.setPresenter((BasePlayPresenter)mPresenter);
        bottomRainBrushView = (PlayBottomRainBrushViewHor)rootView.findViewById(ViewIds.land_rainbrush_control_view);
        bottomRainBrushView.setPresenter((BasePlayPresenter)mPresenter);
        //当前时间显示的TextView
        currentProgressText = (TextView)rootView.findViewById(ViewIds.current_progress);
    }

    private void updatePlayWindowLayout() {
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int screenWidth = metric.widthPixels;

        ConstraintLayout.LayoutParams lp;
        // Portrait and pad landscape pin the container under the title at full width with a 4:3
        // height; for example, a width of 1080 px gives (int)(0.75 × 1080) = 810 px. Phone
        // landscape replaces the params with fresh MATCH_PARENT ones, which drops the title
        // constraint so the video fills the screen.
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            lp = (ConstraintLayout.LayoutParams)playWindowContainer.getLayoutParams();
            lp.topToBottom = ViewIds.title;
            lp.width = screenWidth;
            lp.height = (int)(3f / 4f*screenWidth);
        }
        else if (!AppManager2.getAppProvider().isPadMode()){
            lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT);
        }
        else {
            lp = (ConstraintLayout.LayoutParams)playWindowContainer.getLayoutParams();
            lp.topToBottom = ViewIds.title;
            lp.width = screenWidth;
            lp.height = (int) (3f / 4f * screenWidth);
        }

        playWindowContainer.setLayoutParams(lp);
    }


    /**
     * Static accessors that take the fragment; the runnables posted in setPtzPreset and
     * onStopTrackingTouch reach these views through them.
     */
    static TextView getCurrentProgressText(MessagePlayBackAndPreviewFragment ctx) {
        return ctx.currentProgressText;
    }


    static MeessageSeekbarView getSeekBarView(MessagePlayBackAndPreviewFragment ctx) {
        return ctx.seekBarView;
    }

    static PlayMessageBottomControlViewHor getBottomControlHor(MessagePlayBackAndPreviewFragment ctx) {
        return ctx.bottomControlHor;
    }

    static PlayTopMessageControlView getTopMessageControl(MessagePlayBackAndPreviewFragment ctx) {
        return ctx.topMessageControl;
    }
    private void showChildControl(int type) {
        // Only one child shows at a time, so hideChildControls runs first. Each child's tag
        // records whether it is attached, and removing the view before adding it keeps it from
        // being added to a second parent. On a pad in landscape, PTZ and colour children go into
        // the bottom bar; otherwise they go into the play window container.
        hideChildControls();
        switch (type) {
            // ptz control types
            case 1:
            case 2:
            case 3:
                if (!(boolean)ptzChildView.getTag()) {
                    if (AppManager2.getAppProvider().isPadMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlHor.removeView(ptzChildView);
                        bottomControlHor.addView(ptzChildView,ptzChildView.getViewParams());
                        ptzChildView.setTag(true);
                    }
                    else {
                        playWindowContainer.removeView(ptzChildView);
                        playWindowContainer.addView(ptzChildView,ptzChildView.getViewParams());
                        ptzChildView.setTag(true);
                    }

                }
                // Stored so that removeChildControl(5) can detach it later.
                currentChildView = ptzChildView;
                ptzChildView.setControlType(type);
                break;
            // quick preset
            case 17:
                floatLiteView.showMode(PlayFloatView.FloatMode.preset);

                break;
            // color control types
            case 4:
            case 5:
            case 6:
            case 7:
                if (!(boolean)colorChildView.getTag()) {
                    if (AppManager2.getAppProvider().isPadMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlHor.removeView(colorChildView);
                        bottomControlHor.addView(colorChildView,colorChildView.getViewParams());
                        colorChildView.setTag(true);
                    }
                    else {
                        playWindowContainer.removeView(colorChildView);
                        playWindowContainer.addView(colorChildView,colorChildView.getViewParams());
                        colorChildView.setTag(true);
                    }

                }
                currentChildView = colorChildView;
                colorChildView.setControlType(type);
                break;
            // fish eye control
            case 19:
                // The fish-eye child always goes into the play window container, and its layout
                // params depend on type.
                if (!(boolean)fishEyeChildView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildView);
                    playWindowContainer.addView(fishEyeChildView,fishEyeChildView.getViewParams(type));
                    fishEyeChildView.setTag(true);
                }
                // currentChildView is left unchanged, so this child is removed only by type 19 or
                // by the exit fish-eye event.
                fishEyeChildView.setControlType(type);
                break;

        }
    }

    private void hideChildControls() {
        // Only 1, 17 and 5 match a case in removeChildControl: the PTZ child, the preset float
        // mode and the current child. 16 and 18 match nothing, and the fish-eye child stays
        // attached.
        removeChildControl(16);
        removeChildControl(1);
        removeChildControl(17);
        removeChildControl(5);
        removeChildControl(18);
    }

    private void removeChildControl(int type) {
        switch (type) {
            case 1:
            case 3:
                // The pad-in-landscape test repeats the one in showChildControl, so the child is
                // removed from the parent it was added to under the current screen mode.
                if (AppManager2.getAppProvider().isPadMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    bottomControlHor.removeView(ptzChildView);
                    ptzChildView.setTag(false);
                }
                else {
                    playWindowContainer.removeView(ptzChildView);
                    ptzChildView.setTag(false);
                }
                break;
            case 17:
                floatLiteView.hideMode(PlayFloatView.FloatMode.preset);
                break;
            // Type 5 removes whichever of the PTZ or colour child was shown last, and does nothing
            // if neither has been shown.
            case 5:
                if (currentChildView!=null) {
                    if (AppManager2.getAppProvider().isPadMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlHor.removeView(currentChildView);
                        currentChildView.setTag(false);
                    }
                    else {
                        playWindowContainer.removeView(currentChildView);
                        currentChildView.setTag(false);
                    }
                }
                break;
            case 19:
                playWindowContainer.removeView(fishEyeChildView);
                fishEyeChildView.setTag(false);
                break;
        }
    }

    @Override
    protected void onInitData() {
        // The bundle data reaches the presenter first, because the layout choice below reads the
        // device type and isSpecialDevice from it. The layout starts with true, matching playback.
        mPresenter.dispatchBundleData(getArguments());

        if (mPresenter.getDeviceTypeValue() == 1) {
            topMessageControl.setLayoutNormal(true,UIUtils.getWindowWidth(getActivity()));
            bottomControlHor.setLayoutNormal(true,UIUtils.getWindowWidth(getActivity()));
        }
        else {
            // 区分鱼眼还是广角
            if (mPresenter.isSpecialDevice()) {
                topMessageControl.setLayoutFisheye(true,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutFisheye(true,UIUtils.getWindowWidth(getActivity()));
            }
            else {
                topMessageControl.setLayoutWide(true,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutWide(true,UIUtils.getWindowWidth(getActivity()));

            }
        }
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 3001 hands this handler to both control sets; 3002 restarts their updates through
            // onSeekStart. Other what values are ignored.
            switch (msg.what) {
                case 3001:
                    topMessageControl.attachHandler(this);
                    bottomControlHor.attachHandler(this);
                    break;
                case 3002:
                    onSeekStart();
                    break;
            }
        }
    };

    @Override
    public void onSeekDone() {
        if (doorLockDialog == null) {
            doorLockDialog = new DoorLockDialogFragment();
            doorLockDialog.setPresenter((BasePlayPresenter) mPresenter);
        }
        doorLockDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onSeekResult(boolean success,Bundle arg) {
        Fragment fragment;
        FragmentTransaction transaction;
        if (success) {
            // Both outcomes tag arg with from_message_playback_view and replace message_fl with a
            // new fragment on the back stack; success opens the message fragment and failure the
            // playback fragment. arg must not be null. commitAllowingStateLoss lets the commit go
            // through even after the activity has saved its state.
            arg.putBoolean("from_message_playback_view",true);
            fragment = AppManager2.getMessageProvider().createMessageFragment(arg);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.message_fl,fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
        else {
            arg.putBoolean("from_message_playback_view",true);
            fragment = AppManager2.getMessageProvider().createPlaybackFragment(arg);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.message_fl,fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }



    @Override
    public void setSnapMode(boolean snapped) {
        super.setSnapMode(snapped);
        // Controls are shown or hidden with the snap state, then the device list and lock state
        // are reapplied.
        updateControlsState(snapped);
        showDeviceList();
        setCellLocked(mPresenter.isCellLocked());

    }

    @Override
    public void setTalkState(boolean on, boolean success, PlayHelper.TalkMode talkMode) {
        // A toast appears only while the view is active and only for a successful change. A failed
        // attempt still marks both controls as inactive.
        if (this.isViewActive()) {
            if (on && success) {
                this.toast(talkMode == PlayHelper.TalkMode.channel ? StringResourceIds.channel_talk_open : StringResourceIds.device_talk_open, 20000);
            } else if (!on && success) {
                this.toast(talkMode == PlayHelper.TalkMode.channel ? StringResourceIds.channel_talk_close : StringResourceIds.device_talk_close, 20000);
            }
        }

        topMessageControl.setTalkActive(on && success);
        bottomControlHor.setTalkActive(on && success);
        if (success) {
            this.showDeviceList();
        }

    }

    @Override
    public void onTalkEnd() {
        // The central reset, used by pop-up dismissals, rotations, the restore event and rain
        // brush or PIR opening in portrait. It returns the bottom panel to orginal, hides the
        // children, resets sync, reapplies the lock, resets the controls and clears the channels.
        super.onTalkEnd();
        showBottomView(BottomViewType.orginal);
        hideChildControls();
        mPresenter.resetSync();
        setCellLocked(mPresenter.isCellLocked());
        topMessageControl.resetState();
        bottomControlHor.reset();
        bottomPirView.reset();
        showDeviceList();
        clearChannels();

    }

    private void updateControlsState(boolean snapped) {
        topMessageControl.setTopVisible(snapped);
        bottomControlHor.setAllVisible(snapped);
    }

    @Override
    public void setPlaybackPaused(boolean paused) {
        super.setPlaybackPaused(paused);
        // Pausing resets sync; resuming resets the fish-eye child view if it exists.
        if(paused) {
            mPresenter.resetSync();
        }
        if (!paused) {
            if (fishEyeChildView != null) {
                fishEyeChildView.reset();
            }
        }
        topMessageControl.setPaused(paused);
        bottomControlHor.setPaused(paused);
    }

    @Override
    public void setSeekLocked(boolean locked) {
        // The PIR pop-up is updated only if one was created; the landscape PIR bar is always
        // updated.
        if (pirPopWindow!=null) {
            pirPopWindow.setSeekLocked(locked);
        }
        bottomPirView.setLocked(locked);

    }

    @Override
    public void setCellLocked(boolean locked) {
        super.setCellLocked(locked);
        // Null checks let this run before initViews has assigned the controls.
        if (topMessageControl!=null) {
            topMessageControl.setHidden(locked);
        }
        if (bottomControlHor!=null) {
            bottomControlHor.setConfigVisible(locked);
        }
    }

    @Override
    public void onSeekProgressChanged(SeekBar seekBar, int progress, boolean fromUser, long stampMS) {

        // The progress text is shown only during a user drag; stampMS is multiplied by 1000 before
        // it is formatted as HH:mm:ss.
        if (seeking) {
            this.showProgressText(TimeUtils.long2String(stampMS * 1000L,"HH:mm:ss"));
        }
    }

    @Override
    public void hideSeekBar() {

    }




    /**
     * 切换不同的View
     * @param type
     */
    private void showBottomView(BottomViewType type) {
        // In portrait the config panel is hidden first, so only config leaves it visible. ptz
        // anchors the pop-up below topMessageControl and fills two tabs: PTZ control for the
        // selected window's info, and presets.
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            bottomConfigView.setVisibility(View.GONE);
            WindowInfo wi = mPresenter.getWindowInfo(mPresenter.getSelectedIndex());
            switch (type) {
                case orginal:
                    bottomConfigView.reset();
                    mPresenter.resetSync();
                    break;
                case ptz:
                    ptzPopWindow.showAsDropDown(topMessageControl);
                    ptzPopWindow.initContent(getActivity());
                    List<String> titles = new ArrayList<>();
                    List fragments = new ArrayList<>();
                    titles.add(getString(StringResourceIds.ptz_tab_title));
                    titles.add(getString(StringResourceIds.preview_preset_regular_location));
                    fragments.add(PTZControlFragment.Companion.newInstance(wi));
                    fragments.add(PTZPresetFragment.Companion.newInstance());
                    ptzPopWindow.setData(titles,fragments);
                    break;
                case rainbrush:
                    rainBrushPopWindow.showAsDropDown(topMessageControl);
                    rainBrushPopWindow.initContent(getActivity());
                    break;
                case pir:
                    pirPopWindow.showAsDropDown(topMessageControl);
                    pirPopWindow.initContent(getActivity());
                    break;
                case config:
                    bottomConfigView.setVisibility(View.VISIBLE);
                    break;
            }
        }
        else {
            // Landscape has no ptz or config case. orginal returns the bar to normal mode and
            // hides both side panels; rainbrush and pir switch the bar's mode and show their own
            // panel.
            switch (type) {
                case orginal:
                    bottomControlHor.setVisibility(View.VISIBLE);
                    bottomControlHor.setMode(PlayBottomControlViewHor.Mode.normal);
                    bottomPirView.setVisibility(View.GONE);
                    bottomRainBrushView.setVisibility(View.GONE);
                    break;
                case rainbrush:
                    bottomControlHor.setMode(PlayBottomControlViewHor.Mode.rainbrush);
                    bottomRainBrushView.setVisibility(View.VISIBLE);
                    break;
                case pir:
                    bottomControlHor.setMode(PlayBottomControlViewHor.Mode.pir);
                    bottomPirView.setVisibility(View.VISIBLE);
                    break;
            }
            

        }

    }

    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType clickType) {
        super.onWindowClick(winIndex,clickType);
        // refresh restarts playback in the clicked window; replay toggles play and pause through
        // the presenter.
        if (clickType == WindowOperationDispatcher.WinClickType.refresh) {
            mPresenter.startWindowPlayback(winIndex);
        }
        else if (clickType == WindowOperationDispatcher.WinClickType.replay) {
            mPresenter.onPlayPauseClick();
        }

    }

    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        if (!windowSelectChanged && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {//选中已经选中的窗口，全部隐藏，横屏
            bottomControlHor.hideAll();
        }
    }

    private void showProgressText(String progressText) {
        currentProgressText.setText(progressText);
        // Visibility is changed only when needed, since this runs on every progress change during
        // a drag.
        if (currentProgressText.getVisibility()!=View.VISIBLE) {
            currentProgressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Phones are forced back to portrait on stop; onViewCreated re-enables sensor rotation
        // when the view returns.
        if (!AppManager2.getAppProvider().isPadMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCommonTitleClick(int position) {
        // Position 0 is the back button, which finishes the hosting activity.
        if(position == 0) {
            getActivity().finish();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d(TAG,"onConfigurationChanged is enter");
        switch(newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                AppManager2.getCommonProvider().enableOrientation(this);
                // The presenter learns the new screen mode before the layouts below are rebuilt,
                // because updatePlayWindowLayout and updateScreenLayout both read getScreenMode.
                mPresenter.onScreenModeChanged(PlayHelper.ScreenMode.land);
                if (!AppManager2.getAppProvider().isPadMode()) {
                    // Full screen is applied only on phones in landscape, and cleared in portrait.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                mPresenter.onScreenModeChanged(PlayHelper.ScreenMode.port);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
        updatePlayWindowLayout();
        updateScreenLayout();
        // The fish-eye child is removed, the fish-eye state is synced and the child is re-added,
        // so its params are computed again for the new size.
        if (mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            removeChildControl(19);
            mPresenter.syncFisheye();
            showChildControl(19);
        }

    }

    private void updateScreenLayout() {
        // onTalkEnd runs first, so pop-ups, child views and side panels from the old orientation
        // close before the containers swap.
        onTalkEnd();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            topControlContainer.setVisibility(View.GONE);
            bottomContainerHor.setVisibility(View.VISIBLE);
            if (!AppManager2.getAppProvider().isPadMode()) {
                commonTitle.setVisibility(View.GONE);
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)returnPreviewBtn.getLayoutParams();
            // The bottom margin is set to 35 dp, but the button stays invisible in landscape.
            lp.bottomMargin = UIUtils.dp2px(getContext(),35);
            returnPreviewBtn.setVisibility(View.INVISIBLE);
            bottomControlHor.setPreviewMode(mPresenter.getViewType() == AppConstant.ViewType.preview);
        }
        else {
            topControlContainer.setVisibility(View.VISIBLE);
            bottomContainerHor.setVisibility(View.GONE);
            commonTitle.setVisibility(View.VISIBLE);
            returnPreviewBtn.setVisibility(View.VISIBLE);
            // Reapplies the title, the return button, the layout and the seek bar for the current
            // view type.
            switchViewType(mPresenter.getViewType() == AppConstant.ViewType.preview);

        }

    }

    public void switchViewType(boolean preview) {

        // The flag passed to the setLayout calls is the inverse of preview: preview lays out with
        // false and hides the seek bar and return button, while playback uses true and shows them.
        if (preview) {
            mPresenter.setViewType(AppConstant.ViewType.preview);
            commonTitle.setTitleCenter(StringResourceIds.common_device_permission_preview);
            returnPreviewBtn.setVisibility(View.INVISIBLE);
            if (mPresenter.getDeviceTypeValue() == 1) {
                topMessageControl.setLayoutNormal(false,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutNormal(false,UIUtils.getWindowWidth(getActivity()));
            }
            else {
                // 区分鱼眼还是广角
                if (mPresenter.isSpecialDevice()) {
                    topMessageControl.setLayoutFisheye(false,UIUtils.getWindowWidth(getActivity()));
                    bottomControlHor.setLayoutFisheye(false,UIUtils.getWindowWidth(getActivity()));
                }
                else {
                    topMessageControl.setLayoutWide(false,UIUtils.getWindowWidth(getActivity()));
                    bottomControlHor.setLayoutWide(false,UIUtils.getWindowWidth(getActivity()));

                }
            }
            seekBarView.setVisibility(View.GONE);
        }
        else {
            mPresenter.setViewType(AppConstant.ViewType.playback);
            commonTitle.setTitleCenter(StringResourceIds.video_title);
            returnPreviewBtn.setVisibility(View.VISIBLE);
            if (mPresenter.getDeviceTypeValue() == 1) {
                topMessageControl.setLayoutNormal(true,UIUtils.getWindowWidth(getActivity()));
                bottomControlHor.setLayoutNormal(true,UIUtils.getWindowWidth(getActivity()));
            }
            else {
                // 区分鱼眼还是广角
                if (mPresenter.isSpecialDevice()) {
                    topMessageControl.setLayoutFisheye(true,UIUtils.getWindowWidth(getActivity()));
                    bottomControlHor.setLayoutFisheye(true,UIUtils.getWindowWidth(getActivity()));
                }
                else {
                    topMessageControl.setLayoutWide(true,UIUtils.getWindowWidth(getActivity()));
                    bottomControlHor.setLayoutWide(true,UIUtils.getWindowWidth(getActivity()));

                }
            }
            seekBarView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG,"onCreateView is enter ");
        // The flag is true while this view exists and is reset to false in onDestroyView.
        SPUtils.put("is_message_playback_view",true);
        isDestoryView = false;
        // rootView is kept across view recreations. A View can have only one parent, so it is
        // detached from the old one before it is returned again; it is inflated only the first
        // time.
        if (rootView!=null) {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent!= null) {
                parent.removeView(rootView);
            }

        }
        else {
            rootView = inflater.inflate(LayoutIds.fragment_message_playback_and_preview, container, false);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            //不做任何处理
            firstStart = false;
        }
        else {
          // On later starts, preview resumes through resumePlayback and playback replays all
          // cells, undoing onPageStop.
          if (mPresenter.getViewType() == AppConstant.ViewType.preview) {
              mPresenter.resumePlayback();
          }
          else {
              mPresenter.playAllCells();
          }

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG,"onViewCreated is enter ");
        super.onViewCreated(view, savedInstanceState);
        if (!AppManager2.getAppProvider().isPadMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    @Override
    public void onDeviceAdded(Device newDevice, int deviceCount) {

    }

    @Override
    public void onFishEyeWindowUserClick(int index,float x, float y) {
        super.onFishEyeWindowUserClick(index,x, y);
        int[] loc = new int[2];
        // The play window's screen origin is stored in pendingIndex and lastIndex, and the touch
        // is made window-relative. For example, a window at (0, 200) touched at (300, 500) sends
        // (300, 300).
        playWindow.getLocationOnScreen(loc);
        pendingIndex = loc[0];
        lastIndex = loc[1];
        mPresenter.getFisheyeController().doUserTouchClick((int) (x - pendingIndex), (int) (y - lastIndex));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int index,float x, float y) {
        super.onFishEyeWindowUserMoveBegin(index,x, y);
        LogUtil.d(TAG,"onFishEyeWindowUserMoveBegin x: " + (int)(x-pendingIndex) + " y: " + (int)(y-lastIndex));
        // The move and zoom handlers reuse the origin recorded by the most recent click; it is not
        // measured again here.
        mPresenter.getFisheyeController().doUserTouchBegin((int)(x-pendingIndex),(int)(y-lastIndex));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int index,float x, float y) {
        super.onFishEyeWindowUserMoveEnd(index,x, y);
        LogUtil.d(TAG,"onFishEyeWindowUserMoveEnd x: " + (int)(x-pendingIndex) + " y: " + (int)(y-lastIndex));
        mPresenter.getFisheyeController().doUserTouchEnd((int)(x-pendingIndex),(int)(y-lastIndex));
    }

    @Override
    public void onFishEyeWindowUserMoving(int index,float x,float y) {
        super.onFishEyeWindowUserMoving(index,x, y);
        LogUtil.d(TAG,"onFishEyeWindowUserMoving x: " + (int)(x-pendingIndex) + " y: " + (int)(y-lastIndex));
        mPresenter.getFisheyeController().doUserTouchMoving((int)(x-pendingIndex),(int)(y-lastIndex));
    }

    @Override
    public void onFishEyeZoomBegin(int index) {
        super.onFishEyeZoomBegin(index);
    }

    @Override
    public void onFishEyeZoomEnd(int index) {
        super.onFishEyeZoomEnd(index);
    }

    @Override
    public void onFishEyeZooming(int index,float scale) {
        super.onFishEyeZooming(index,scale);
        LogUtil.d(TAG,"onFishEyeZooming scale: " + scale);
        // Only the zoom scale is forwarded; the index is used only by super.
        mPresenter.getFisheyeController().doUserZooming(scale);
    }
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String eventCode = event.getCode();
        Bundle bundle;
        int type;
        if (event instanceof DMSSCommonEvent) {
            // linkChannel stays null when the bundle has no linkChannelNums. The view then
            // switches to playback and the seek bar is reset for the new clip.
            if (DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK.equalsIgnoreCase(event.getCode())) {
                bundle = ((DMSSCommonEvent) event).getBundle();
                String extraData= bundle.getString("msg");
                int[] linkChannel = null;
                if (bundle.containsKey("linkChannelNums")) {
                    linkChannel = bundle.getIntArray("linkChannelNums");
                }
                mPresenter.setPushMessage(extraData,linkChannel);
                switchViewType(false);
                resetSeekBar();
            }
            else if (DMSSCommonEvent.FILE_ALARM_MESSAGE_EXIT_PRIVACY.equalsIgnoreCase(event.getCode())) {
                mPresenter.onPlaybackStopped();
            }
        }
        else if (event instanceof ControlActionEvent) {
            if (ControlActionEvent.PTZ_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                // Portrait opens the PTZ pop-up; landscape switches the bottom bar into PTZ mode
                // and shows its PTZ panel.
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.ptz);
                }
                else {
                    bottomControlHor.setMode(PlayBottomControlViewHor.Mode.ptz);
                    bottomControlHor.setPtzVisible(true);
                }


            }
            else if (ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION.equalsIgnoreCase(eventCode)) {
                // Ignored unless the fragment is resumed, as with rain brush and both fish-eye
                // events; the PTZ, PIR and restore events are handled in any state.
                if (!isResumed()) {
                    return;
                }
                bundle = ((ControlActionEvent) event).getBundle();
                type = bundle.getInt("integer_param");
                showChildControl(type);
            }
            else if (ControlActionEvent.RAIN_BRUSH_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                if (!isResumed()) {
                    return;
                }
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    // In portrait, onTalkEnd closes any other pop-up or child before rain brush
                    // opens; landscape goes straight to the panel.
                    onTalkEnd();
                    showBottomView(BottomViewType.rainbrush);
                }
                else {
                    showBottomView(BottomViewType.rainbrush);
                }


            }
            else if (ControlActionEvent.PIR_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    onTalkEnd();
                    showBottomView(BottomViewType.pir);
                }
                else {
                    showBottomView(BottomViewType.pir);
                }

            }
            else if (ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                onTalkEnd();
            }
            else if (ControlActionEvent.ADD_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                if (!isResumed()) {
                    return;
                }
                bundle = ((ControlActionEvent) event).getBundle();
                type = bundle.getInt("integer_param");
                showChildControl(type);
            }
            else if (ControlActionEvent.EXIT_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                if (!isResumed()) {
                    return;
                }
                // The child is removed only if its tag says it is attached.
                if ((Boolean) fishEyeChildView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildView);
                    fishEyeChildView.setTag(false);
                }

            }

        }

    }

    @Override
    public void onPlayerTimeAndStamp(int chn, int channel, long time, long stamp) {
        super.onPlayerTimeAndStamp(chn, channel, time, stamp);
        // Times that arrive during a drag are dropped before the presenter's cell time is updated.
        if (seeking) {
            return;
        }
        final float progress = mPresenter.updateCellTime(time);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // seeking is checked again because a drag may have started after the post. The bar
                // moves only for the selected window and only in playback.
                if (chn == playWindow.getSelectedWindowIndex() && !seeking) {
                    if (mPresenter.getViewType() == AppConstant.ViewType.playback) {
                        seekBarView.setProgress(progress);
                    }
                }
                TimeBarData timeBarDataGivenCam = mPresenter.buildTimeBarData(chn);
                if (timeBarDataGivenCam != null) {
                    ArrayList<TimeBarClipRect> rects = timeBarDataGivenCam.getClipRects();
                    if (!rects.isEmpty()) {
                        TimeBarClipRect last = rects.get(rects.size() - 1);
                        // End of clip: progress is compared with the endTime of the last clip
                        // rect. For example, if the last rect ends at 120 and progress reaches
                        // 120, the window is cleared, stopped and reported with 1002.
                        if (progress >= last.end) {
                            mPresenter.clearWindow(chn);
                            mPresenter.stopWindow(chn, channel);
                            MessagePlayBackAndPreviewFragment.this.onCloudRecord(chn, channel, 1002, "");
                            WindowInfo wi = mPresenter.getWindowInfo(mPresenter.getSelectedIndex());
                            // When the selected window has a sub-channel, a second 1002 report
                            // goes out for that window with channel 1.
                            if (wi != null && wi.getSubChannel() != null) {
                                MessagePlayBackAndPreviewFragment.this.onCloudRecord(mPresenter.getSelectedIndex(), 1, 1002, "");
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SPUtils.put("is_message_playback_view",false);
    }



    @Override
    public void onStartTrackingTouch(SeekBar seekBar, long progress) {
        LogUtil.d(TAG,"onStartTrackingTouch, curSeconds:" + progress);
        // seeking is set before the seek is paused, so time updates that arrive meanwhile are
        // dropped.
        seeking = true;
        mPresenter.pauseSeek();
    }


    @Override
    public long getCurrentOnPlayTime() {
        return playTime;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar, long progress, int winIndex) {
        LogUtil.d(TAG,"onStopTrackingTouch, curSeconds:" + progress +", winIndex:" + winIndex);
        // seeking stays true for 100 ms after seekTo, which keeps player time updates from moving
        // the bar during that delay.
        mPresenter.seekTo(progress);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seeking = false;
                getCurrentProgressText(MessagePlayBackAndPreviewFragment.this).setVisibility(View.GONE);
            }
        },100);
    }

}
