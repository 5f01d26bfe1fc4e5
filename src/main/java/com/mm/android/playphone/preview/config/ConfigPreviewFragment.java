/*
 * Hosts a single-window live preview for configuration, with a title bar, a 4:3 play window, and
 * portrait or landscape control areas. onViewCreated registers for EventBus, creates the
 * presenter, builds the views and reads the arguments, in that order. bindPlayWindow ties the play
 * window to the presenter in freeze mode. PTZ and color control panels are built once and attached
 * to or detached from a container as ControlActionEvents arrive, with each panel's Boolean view
 * tag recording whether it is attached. Orientation changes update the presenter's screen mode,
 * the fullscreen flag, the window size and the visible container; most LivePlayerView callbacks
 * are left empty.
 */
package com.mm.android.playphone.preview.config;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ControlActionEvent;
import app.play.view.LivePlayerView;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.layoutids.AnimResources;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.ConfigPreviewBottomControlViewHor;
import com.ralrevel.play.bean.ChannelSelectGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import session.AppManager2;

/**
 * 预览界面
 */
public class ConfigPreviewFragment<T extends PreviewPlayPresenter> extends BasePreviewFragment<T> implements LivePlayerView, CommonTitle.OnTitleClickListener {

    CommonTitle titleBar;

    RelativeLayout windowContainer;

    PlayCenterControlView centerControl;

    /**
     * Panel last chosen by showChildControl; removeChildControl(5) detaches whichever panel this
     * is.
     */
    private PlayChildControlView currentChild;

    /**
     * Created once in initChildViews and reused; its tag is true while it sits in a container.
     */
    private PlayChildControlView ptzChild;

    private PlayChildControlView colorChild;

    View portraitContainer;

    RelativeLayout landContainer;

    /**
     * Shown from onWindowSelected only in landscape mode.
     */
    ConfigPreviewBottomControlViewHor landBottomControl;

    @Override
    protected void initPresenter() {
        // Unchecked cast: the presenter is always a PreviewPlayPresenter, whatever T the caller
        // named.
        mPresenter = (T) new PreviewPlayPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTitle(view);
        initChildViews(view);
        initPlayWindow();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, the title keeps the default set in initTitle.
        if (bundle == null) {
            return;
        }

        // The "channelNames" string becomes the centered title; a missing key passes null.
        String title = bundle.getString("channelNames");
        titleBar.setTitleTextCenter(title);
        super.initData();
    }

    private void showChildControl(int type) {
        // Detaches any attached panel first, so at most one panel shows at a time. This also sets
        // ptzChild's tag to false, and that tag is read just below.
        clearChildViews();

        // Types 1 to 3 choose the PTZ panel and types 4 to 7 the color panel; any other type
        // leaves no panel attached after the clear above.
        switch (type) {
            case 1:
            case 2:
            case 3:
                // The tag guard skips reattaching a panel that is already in place, and removing
                // before adding keeps addView from failing if the panel still has that parent.
                // Pads attach to landContainer and phones to the play window container.
                if (!((Boolean) ptzChild.getTag())) {
                    if (AppManager2.getInstance().isPad()) {
                        landContainer.removeView(ptzChild);
                        landContainer.addView(ptzChild, ptzChild.getViewParams());
                        ptzChild.setTag(true);
                    } else {
                        windowContainer.removeView(ptzChild);
                        windowContainer.addView(ptzChild, ptzChild.getViewParams());
                        ptzChild.setTag(true);
                    }
                }
                currentChild = ptzChild;
                // Tells the panel which control set to show: for example, type 2 attaches the PTZ
                // panel and passes 2 to it.
                currentChild.setControlType(type);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (!((Boolean) colorChild.getTag())) {
                    if (AppManager2.getInstance().isPad()) {
                        landContainer.removeView(colorChild);
                        landContainer.addView(colorChild, colorChild.getViewParams());
                        colorChild.setTag(true);
                    } else {
                        windowContainer.removeView(colorChild);
                        windowContainer.addView(colorChild, colorChild.getViewParams());
                        colorChild.setTag(true);
                    }
                }
                currentChild = colorChild;
                currentChild.setControlType(type);
                break;

            default:
                break;
        }
    }

    private void clearChildViews() {
        // Types 16, 17 and 18 match neither branch in removeChildControl, so only the calls with 1
        // and 5 change anything: 1 detaches the PTZ panel and 5 detaches the current panel.
        removeChildControl(16);
        removeChildControl(1);
        removeChildControl(17);
        removeChildControl(5);
        removeChildControl(18);
    }

    private void removeChildControl(int type) {
        // Types 1 and 3 always detach the PTZ panel, and removeView does nothing when the panel is
        // not a child. Type 5 does nothing until a panel has been shown once.
        if (type == 1 || type == 3) {
            if (AppManager2.getInstance().isPad()) {
                landContainer.removeView(ptzChild);
            } else {
                windowContainer.removeView(ptzChild);
            }
            ptzChild.setTag(false);
        } else if (type == 5 && currentChild != null) {
            if (AppManager2.getInstance().isPad()) {
                landContainer.removeView(currentChild);
            } else {
                windowContainer.removeView(currentChild);
            }
            currentChild.setTag(false);
        }
    }

    /**
     * Reads the screen mode from the presenter, so callers must set that mode first.
     */
    private void updateOrientationLayout() {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            portraitContainer.setVisibility(View.GONE);
            landContainer.setVisibility(View.VISIBLE);
        } else {
            portraitContainer.setVisibility(View.VISIBLE);
            landContainer.setVisibility(View.GONE);
        }
    }

    private void initChildViews(View view) {
        portraitContainer = view.findViewById(ViewIds.portrait_control_container);
        windowContainer = (RelativeLayout) view.findViewById(ViewIds.play_window_container);
        centerControl = (PlayCenterControlView) view.findViewById(ViewIds.center_control_view);
        // The presenter must already exist here, which onViewCreated ensures by calling
        // initPresenter before initView.
        centerControl.setPresenter((PreviewPlayPresenter) mPresenter);
        centerControl.setCenterMode(PlayCenterControlView.CenterMode.config);

        // The panels are built in code and stay detached until showChildControl adds them.
        ptzChild = new PlayPtzChildControlView(getActivity());
        ptzChild.setPresenter((BasePresenter2) mPresenter);

        colorChild = new PlayColorChildControlView(getActivity());
        colorChild.setPresenter((BasePresenter2) mPresenter);

        // Must run after windowContainer is found, because it edits that container's layout
        // params.
        adjustWindowSize();

        landContainer = (RelativeLayout) view.findViewById(ViewIds.land_control_container);
        landBottomControl = (ConfigPreviewBottomControlViewHor) view.findViewById(ViewIds.land_bottom_control_view);
        landBottomControl.setPresenter((PreviewPlayPresenter) mPresenter);
    }

    private void initTitle(View view) {
        titleBar = (CommonTitle) view.findViewById(ViewIds.title);
        // Pads get the white back icon on a black bar with button text color, while phones get the
        // plain back icon. The right button is hidden, and clicks come back to onCommonTitleClick.
        int icon;
        if (AppManager2.getInstance().isPad()) {
            icon = DrawableRes2.title_btn_back_white;
        } else {
            icon = DrawableRes2.title_btn_back;
        }
        titleBar.initView(icon, 0, StringResourceIds.videoPreview);
        titleBar.setVisibleRight(View.GONE);
        titleBar.setOnTitleClickListener(this);

        if (AppManager2.getInstance().isPad()) {
            titleBar.setBackgroundColor(Color.BLACK);
            titleBar.setTextColorCenter(ColorRes.color_common_button_text);
        }
    }

    /**
     * Null args leave the fragment with no arguments, so initData returns early and the title
     * stays at its default.
     */
    public static ConfigPreviewFragment newInstance(Bundle args) {
        ConfigPreviewFragment fragment = new ConfigPreviewFragment();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    /**
     * 播放窗口铺满屏幕宽度，宽高比 4:3，位于标题栏下方
     */
    private void adjustWindowSize() {
        // Read again on every call, so after rotation this is the new screen width; for example,
        // 1080 px wide gives a height of 810 px.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) windowContainer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.title);
        layoutParams.width = widthPixels;
        layoutParams.height = (int) (widthPixels * 0.75f);
        windowContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onWindowClick(int windowIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(windowIndex, type);
        // A refresh click makes the clicked window's index the presenter's page index; other click
        // types get only the base handling.
        if (WindowOperationDispatcher.WinClickType.refresh == type) {
            mPresenter.setPageIndex(windowIndex);
        }
    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlayerEvent(final int windowIndex, int playType, final int code) {
        super.onPlayerEvent(windowIndex, playType, code);

        // Posted to handler so the presenter updates run on that handler's thread, in arrival
        // order, rather than on the player's callback thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Codes 1001, 1003, 1004 and 1005 make the event's window the presenter's player
                // index; 1000 and any other code change nothing.
                switch (code) {
                    case 1000:
                        if (PlayHelper.WindowMode.ptz == mPresenter.getWindowMode()) {

                        }
                        break;

                    case 1001:
                        mPresenter.setPlayerIndex(windowIndex);
                        break;

                    case 1003:
                        mPresenter.setPlayerIndex(windowIndex);
                        break;

                    case 1004:
                    case 1005:
                        mPresenter.setPlayerIndex(windowIndex);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showNoVideo() {

    }

    @Override
    public void setPlayProgress(int totalTime) {

    }

    @Override
    public void setSeekBarProgress(float seekPos) {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setAudioMode(boolean hasChoose, boolean enable) {

    }

    @Override
    public void updateControls() {

    }

    @Override
    public void setRecordMode(boolean isNVRHasChoose, boolean
            enable) {

    }

    @Override
    public void setSpeed(int speed) {

    }

    @Override
    public void setPtzEnabled(boolean enable) {

    }

    @Override
    public void setPlayUrl(int playType, String playUrl) {

    }

    @Override
    public void setChannelGroups(List<ChannelSelectGroup> channelSelectGroupList) {

    }

    @Override
    public void setSpeedList(List<Integer> speedValueList, String speedValue) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setTitleText(String titleString, boolean titleVisible) {

    }

    @Override
    public void setWindowSize(int windowSize, int splitMode, int screenMode) {

    }

    @Override
    public void showDeviceName(String deviceName) {

    }

    @Override
    public void setCapturing(boolean capturing) {

    }

    @Override
    public void stopPlay() {

    }

    @Override
    public void setSnapEnabled(boolean enable) {

    }

    @Override
    public void setStreamType(int streamType, boolean enable) {

    }

    @Override
    public void setPlayMode(int playMode) {

    }

    @Override
    public void setRecording(boolean recording) {

    }

    @Override
    public void updateTalkState(boolean talking, boolean touchVisible, PlayHelper.TalkMode talkMode) {

    }

    @Override
    public void setTalkEnabled(boolean enable) {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void resetPlayState() {

    }

    @Override
    public void setPreviewIndex(int index) {

    }

    /**
     * 处理点击按钮效果
     * @param buttonIndex
     */
    @Override
    public void onCommonTitleClick(int buttonIndex) {
        // Only index 0 is handled, and it finishes the hosting activity; other indices do nothing.
        if (buttonIndex == 0) {
            getActivity().finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Screen mode is set before updateOrientationLayout runs, because that method reads it.
        // Landscape goes fullscreen on phones only, while portrait always clears the flag.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                mPresenter.setScreenMode(PlayHelper.ScreenMode.land);
                if (!AppManager2.getInstance().isPad()) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

            default:
                break;
        }

        // Runs for every orientation value, including ones the switch ignores, so the 4:3 height
        // follows the new width.
        adjustWindowSize();
        updateOrientationLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(ResourceIds.play_config_preview_fragment, container, false);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof ControlActionEvent) {
            String eventCode = event.getCode();
            // Both add actions read "integer_param" from the event bundle. Bundle.getInt gives 0
            // when the key is absent, and showChildControl(0) clears the panels and attaches none.
            if (ControlActionEvent.ADD_PTZ_CONTROL_VIEW_ACTION.equalsIgnoreCase(eventCode) || ControlActionEvent
                    .ADD_COLOR_CONTROL_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                ControlActionEvent controlActionEvent = (ControlActionEvent) event;
                Bundle bundle = controlActionEvent.getBundle();
                int type = bundle.getInt("integer_param");
                showChildControl(type);
            } else if (ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION.equalsIgnoreCase(eventCode)) {
                ControlActionEvent controlActionEvent = (ControlActionEvent) event;
                Bundle bundle = controlActionEvent.getBundle();
                int type = bundle.getInt("integer_param");
                showChildControl(type);
            } else if (ControlActionEvent.REMOVE_CONTROL_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                // On pads, each attached panel fades out and leaves landContainer only when the
                // animation ends; on phones, it leaves the play window container at once. The tag
                // goes false immediately in both cases, so it already reads false while a fade is
                // still running.
                if ((Boolean) ptzChild.getTag()) {
                    if (AppManager2.getInstance().isPad()) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        ptzChild.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                landContainer.removeView(ptzChild);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        windowContainer.removeView(ptzChild);
                    }

                    ptzChild.setTag(false);
                }
                if ((Boolean) colorChild.getTag()) {
                    if (AppManager2.getInstance().isPad()) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        colorChild.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                landContainer.removeView(colorChild);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        windowContainer.removeView(colorChild);
                    }

                    colorChild.setTag(false);
                }
            } else if (ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                restoreDefaultView();
            }
        } else if (event instanceof LogoutSuccessEvent) {
            // Logout is forwarded to the presenter.
            mPresenter.onLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePreview();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering this subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the presenter must exist before initView hands it to the child views, and
        // initData needs the title bar that initView finds.
        initPresenter();
        initView(view);
        initData();
    }

    @Override
    public void onWindowSelected(int windowIndex) {
        super.onWindowSelected(windowIndex);

        // The bottom controls appear only in landscape, and only when this selection is not being
        // ignored; otherwise hideControls runs, which is empty in this class.
        if (!ignoreWindowSelect && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            landBottomControl.showControls();
        } else {
            hideControls();
        }

        // Reset after every call, so ignoreWindowSelect suppresses a single selection only.
        ignoreWindowSelect = false;
    }

    @Override
    protected void handleArguments() {
        // The whole arguments bundle goes to the presenter, and it is null when newInstance got no
        // args.
        mPresenter.dispatchBundleData(getArguments());
    }

    @Override
    protected void bindPlayWindow(View view) {
        // Binds playWindow to the presenter before freeze mode is switched on.
        mPresenter.bindWindow(1, 1, playWindow);
        mPresenter.setFreezeMode(true);
    }

    @Override
    public void setAutoRecord(boolean autoRecord) {

    }

    @Override
    public void setFullScreenMode(boolean visible) {

    }

    @Override
    public void setPrivacyFailed(int errorCode) {
    }

    @Override
    public void setFps(int fps) {

    }

    @Override
    public long getCurrentOnPlayTime() {
        // Returns the play time field kept by the base fragment.
        return currentPlayTime;
    }
}
