/*
 * Plays back the recording linked to an alarm message and can switch the same screen to live
 * preview. The PlaybackPresenter created in initPresenter owns all playback state. Player and
 * presenter callbacks (setSeek*, notifyPtzPreset, onPlayerTimeAndStamp) update the seek bar, the
 * top and bottom control bars, the floating child panels and the portrait pop windows. Event-bus
 * events in onMessageEvent choose which panel or popup is shown. Orientation changes rebuild
 * ConstraintLayout params for each overlay. In landscape the overlays hide after a delay through
 * mainHandler, and isSeeking keeps player progress from overwriting the seek bar while the user
 * drags.
 */
package com.mm.android.playphone.preview.camera;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.action.ControlActionEvent;
import app.play.view.PlaySeekView;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.MessageCodes;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.playback.SeekBarListener;
import com.mm.android.playphone.playback.SeekBarScrollHelper;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayMessageBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.PlayMessageControlViewV2;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopMessageControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.views.DoorLockDialogFragment;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.MessageSeekbarViewV2;
import com.mm.android.playphone.views.PirPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.ralrevel.common.SyncPlayMode;
import com.galtedex.core.ui.timebar.TimeBarClipRect;

import playinfo.DlCacheCleaner;
import playinfo.TimeBarData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import playui.ControlViewUtils;

import session.AppManager2;

import router.RouteNavigator;

/**
 * The type parameter is bounded by PlaybackPresenter, but initPresenter always builds a plain
 * PlaybackPresenter and casts it to T. The fragment receives its own seek-bar, title and click
 * callbacks through the interfaces it implements.
 */
public class MessagePlayBackAndPreviewFragmentV2<T extends PlaybackPresenter> extends BasePlayFragment<T> implements CommonTitle.OnTitleClickListener, PlaySeekView, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    /**
     * The inflated view tree is cached in this field and reused when onCreateView runs again for
     * the same fragment instance.
     */
    View rootView;
    private static String TAG = "MessagePlayBackAndPreview";


    /**
     * Arguments are attached only when a bundle is given. initData hands them to the presenter,
     * and initPlayWindow reads the "path" and "linkChannelNums" keys from them to size the play
     * window.
     */
    public static MessagePlayBackAndPreviewFragmentV2 newInstance(Bundle bundle) {
        MessagePlayBackAndPreviewFragmentV2 fragment = new MessagePlayBackAndPreviewFragmentV2<>();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView is enter ");
        // This preference flag is set to true here and set back to false in onDestroyView, so it
        // is true only while this view exists.
        SPUtils.put("is_message_playback_view", true);
        this.isDestoryView = false;
        // A reused rootView may still be attached to its old container. It has to be detached
        // first, because Android refuses to add a view that already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(ResourceIds.fragment_message_playback_and_preview_v2, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated is enter ");
        super.onViewCreated(view, savedInstanceState);
        // Phones let the sensor rotate the screen while this page is visible, and onStop locks
        // them back to portrait. Tablets keep whatever orientation the activity already has.
        if (!AppManager2.getAppConfig().isTabletMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    @Override
    protected void initPresenter() {
        // The cast is unchecked, so T is always satisfied by a PlaybackPresenter at runtime.
        this.mPresenter = (T) new PlaybackPresenter<>(this, getContext());
    }

    /**
     * The order matters. initMainViews must find playWindowContainer before updatePlayWindowLayout
     * runs. All the bindPresenter calls here and in the pop-window setup hand over mPresenter, so
     * initPresenter must already have assigned it.
     */
    @Override
    protected void initView(View view) {
        LogUtil.d(TAG, "initView is enter");
        super.initView(view);
        initTitle(view);
        initDeviceInfoViews(view);
        initMainViews(view);
        initPlaceholder(view);
        applyConfiguration();
        initPtzPopWindow();
        initRainBrushPopWindow();
        initPirPopWindow();
    }

    private void initTitle(View view) {
        commonTitle = (CommonTitle) view.findViewById(ViewIds.title);
        // Tablet mode uses the white back and device-list icons because the title bar is painted
        // black below.
        commonTitle.initView(AppManager2.getAppConfig().isTabletMode() ? DrawableRes2.title_btn_back_white : DrawableRes2.title_btn_back, AppManager2.getAppConfig().isTabletMode() ? DrawableRes2.title_dev_list_btn_white : DrawableRes2.title_dev_list_btn, StringResourceIds.video_title);
        commonTitle.setVisibleRight(View.GONE);
        commonTitle.setEnabled(false, 3);
        commonTitle.setOnTitleClickListener(this);
        if (AppManager2.getAppConfig().isTabletMode()) {
            commonTitle.setBackgroundColor(Color.BLACK);
            commonTitle.setTextColorCenter(ColorRes.color_common_button_text);
        }
    }

    /**
     * The PIR, rain-brush and PTZ pop windows are each created once through the factory and kept
     * in fields. showBottomView later anchors them below topControlView. Dismissing any of them
     * runs onTalkEnd, which resets every control panel. The PIR window also resets its own switch
     * state on dismiss.
     */
    private void initPirPopWindow() {
        pirPopWindow = (PirPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.pir, true, null);
        if (pirPopWindow != null) {
            pirPopWindow.setPresenter(mPresenter);
            pirPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onTalkEnd();
                    pirPopWindow.reset();
                }
            });
        }
    }

    private void initRainBrushPopWindow() {
        rainBrushPopWindow = (RainBrushPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.rainbrush, true, null);
        if (rainBrushPopWindow != null) {
            rainBrushPopWindow.setPresenter(mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onTalkEnd();
                }
            });
        }
    }

    private void initPtzPopWindow() {
        ptzPopWindow = (PTZPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.ptz, true, null);
        if (ptzPopWindow != null) {
            ptzPopWindow.setPresenter(mPresenter);
            ptzPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onTalkEnd();
                }
            });

        }
    }

    private void initDeviceInfoViews(View view) {
        deviceInfoContainer = view.findViewById(ViewIds.ll_device_info_container);
        deviceNameView = view.findViewById(ViewIds.tv_playback_device_name);
        startTimeView = view.findViewById(ViewIds.tv_playback_start_time);
    }

    private void initPlaceholder(View view) {

    }

    /**
     * Finds the overlay views and binds each one to the presenter. The PTZ, color and fisheye
     * child panels are built in code rather than inflated, and showChildControl attaches them on
     * demand. Each panel's view tag holds a Boolean recording whether it is currently attached.
     */
    private void initMainViews(View view) {
        topControlContainer = view.findViewById(ViewIds.top_control_view_container);
        topControlView = view.findViewById(ViewIds.top_control_view);
        topControlView.bindPresenter((PlaybackPresenter) mPresenter);
        bottomContainerHor = view.findViewById(ViewIds.bottom_container_hor);
        bottomControlViewHor = view.findViewById(ViewIds.bottom_control_view_hor);
        bottomControlViewHor.bindPresenter((PlaybackPresenter) mPresenter);

        bottomConfigView = view.findViewById(ViewIds.bottom_config_control_view);
        bottomConfigView.setPresenter(mPresenter);

        playWindowContainer = view.findViewById(ViewIds.play_window_container);
        // The play window is sized here for the current screen mode. onConfigurationChanged
        // repeats this call after each rotation.
        updatePlayWindowLayout();
        returnPreviewButton = view.findViewById(ViewIds.return_preview_btn);
        returnPreviewButton.setOnClickListener(this);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(DisplayUtil.dp2px(getActivity(), 30)).build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setTint(Color.parseColor("#2a292e"));
        shapeDrawable.setPaintStyle(Paint.Style.FILL);

        seekBarView = view.findViewById(ViewIds.seek_bar);
        seekBarView.setListener(this);
        seekBarView.setPresenter((PlaybackPresenter) mPresenter);
        floatView = view.findViewById(ViewIds.float_container);
        floatView.bindPresenter(mPresenter);

        ptzChildView = new PlayPtzChildControlView(getActivity());
        ptzChildView.bindPresenter(mPresenter);
        colorChildView = new PlayColorChildControlView(getActivity());
        colorChildView.bindPresenter(mPresenter);
        fishEyeChildView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildView.bindPresenter(mPresenter);

        landPirView = view.findViewById(ViewIds.land_pir_control_view);
        landPirView.setPresenter(mPresenter);
        landRainBrushView = view.findViewById(ViewIds.land_rainbrush_control_view);
        landRainBrushView.setPresenter(mPresenter);

        currentProgressView = (TextView) view.findViewById(ViewIds.current_progress);
        messageControlView = view.findViewById(ViewIds.iv_play_message_control_view_v2);
        messageControlView.bindPresenter((PlaybackPresenter) mPresenter);
        backIconView = view.findViewById(ViewIds.iv_play_message_control_back_icon);
        backIconView.setOnClickListener(this);
        playbackControlButton = view.findViewById(ViewIds.iv_playback_control);
        playbackControlButton.setOnClickListener(this);
    }

    /**
     * Set to true in onSeekStarted and cleared 100 ms after onSeekStopped. While it is true,
     * onPlayerTimeAndStamp leaves the seek bar alone and onSeekProgressChanged shows the dragged
     * time.
     */
    boolean isSeeking = false;

    // 布局
    RelativeLayout playWindowContainer;
    View topControlContainer;
    RelativeLayout bottomContainerHor;

    CommonTitle commonTitle;

    private AppCompatTextView deviceNameView;
    private AppCompatTextView startTimeView;
    private View deviceInfoContainer;

    private PlayTopMessageControlView topControlView;

    private PlayMessageBottomControlViewHor bottomControlViewHor;
    PlayBottomConfigView bottomConfigView;
    PlayBottomPIRViewHor landPirView;
    PlayBottomRainBrushViewHor landRainBrushView;

    private PlayMessageControlViewV2 messageControlView;
    private TextView currentProgressView;
    private AppCompatImageView backIconView;

    private AppCompatImageView playbackControlButton;

    private MessageSeekbarViewV2 seekBarView;
    /**
     * Speed bar of the message player; no layout of this page holds one, so it stays null and
     * result 1002 resets only the seek bar.
     */
    private MessageSeekbarViewV2 speedView;
    private View returnPreviewButton;
    PlayFloatLiteView floatView;
    PTZPopWindow ptzPopWindow;
    private PlayChildControlView ptzChildView;
    private PlayChildControlView colorChildView;
    private PlayFishEyeChildControlView fishEyeChildView;
    RainBrushPopWindow rainBrushPopWindow;
    PirPopWindow pirPopWindow;

    DoorLockDialogFragment doorLockDialog;
    /**
     * Remembers the last PTZ or color panel that showChildControl attached, so that hideControl(5)
     * knows which view to remove.
     */
    private PlayChildControlView currentChildView;

    /**
     * The first onStart is skipped. Only later starts, which follow onPageStop having stopped
     * preview or playback, resume playback.
     */
    private boolean firstStart = true;
    /**
     * Cleared in onWindowSelected for certain device types. Nothing in this class sets it back to
     * true, so from then on the return-to-preview click is ignored.
     */
    private boolean returnEnabled = true;

    /**
     * Both bars pick a layout by precedence: category 1 gets the single layout, otherwise a
     * special layout if the presenter reports one, otherwise the default. The true flag matches
     * the playback branch of switchPreviewOrPlayback; the preview branch passes false.
     */
    @Override
    protected void initData() {
        mPresenter.dispatchBundleData(getArguments());
        if (mPresenter.getDeviceTypeValue() == 1) {
            topControlView.showSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.showSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
        } else if (mPresenter.isSpecialDevice()) {
            topControlView.showSpecialLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.showSpecialLayout(true, UIUtils.getWindowWidth(getActivity()));
        } else {
            topControlView.showDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.showDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            firstStart = false;
        } else {
            // A preview page resumes the live stream. A playback page restarts every cell, which
            // undoes onPageStop's stopPlayback.
            if (mPresenter.getViewType() == AppConstant.ViewType.preview) {
                mPresenter.openPushChannel();
            } else {
                mPresenter.playAllCells();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the portrait lock that onViewCreated lifted, so the next screen on a phone does
        // not inherit sensor rotation.
        if (!AppManager2.getAppConfig().isTabletMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Bridges drag gestures to the presenter. onSeekProgressChanged feeds seconds to it,
     * onSeekStopped ends the scroll, and onSeekStarted releases the previous state. Each time
     * value it reports is forwarded to mPresenter.onSeekValue, and onDestroyView cancels any sync
     * still pending.
     */
    private SeekBarScrollHelper seekController = new SeekBarScrollHelper(new SeekBarListener() {
        @Override
        public void onTimeChanged(@Nullable Long seconds) {
            MessagePlayBackAndPreviewFragmentV2.this.mPresenter.onSeekValue(seconds);
        }
    });

    /**
     * This handler is created with the no-argument constructor, so it uses the looper of the
     * thread that builds the fragment. It is handed to both control bars through updateMode and
     * showControls. Message 3001 makes the bars hide their controls, and 3002 shows them again
     * through onSeekStart.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3001:
                    topControlView.hideControls(this);
                    bottomControlViewHor.hideControls(this);
                    break;
                case 3002:
                    onSeekStart();
                    break;
            }
        }
    };

    // Hides the landscape overlay controls once the delayed message arrives
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The screen mode is checked when the message arrives, not when it was queued. A hide
            // scheduled in landscape therefore does nothing if the user has rotated to portrait by
            // then.
            if (msg.what == 3003 && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                ControlViewUtils.hideViews(getControlViewList());
            }
        }
    };

    /**
     * A new list is built on every call. These five views are always hidden, shown or reset as one
     * group in landscape.
     */
    private List<View> getControlViewList() {
        List<View> list = new ArrayList<>();
        list.add(backIconView);
        list.add(seekBarView);
        list.add(deviceInfoContainer);
        list.add(returnPreviewButton);
        list.add(messageControlView);
        return list;
    }

    /**
     * Removes the PTZ panel, the current child panel and the preset float. The fisheye panel stays
     * attached, which is why onConfigurationChanged removes it separately with hideControl(19).
     */
    private void hideAllControls() {
        hideControl(16);
        hideControl(1);
        hideControl(17);
        hideControl(5);
        hideControl(18);
    }

    /**
     * Tablets in landscape host child panels inside bottomControlViewHor, and every other case
     * hosts them in playWindowContainer. PTZ and current panels are removed from whichever parent
     * holds them now, so a rotation since showChildControl does not leave them attached. The tag is
     * reset to false so the next showChildControl adds the panel again instead of assuming it is
     * present.
     */
    private void hideControl(int type) {
        if (type == 1 || type == 3) {
            if (ptzChildView.getParent() instanceof ViewGroup) {
                ((ViewGroup) ptzChildView.getParent()).removeView(ptzChildView);
            }
            ptzChildView.setTag(false);
        } else if (type == 19) {
            playWindowContainer.removeView(fishEyeChildView);
            fishEyeChildView.setTag(false);
        } else if (type == 5) {
            if (currentChildView != null) {
                if (currentChildView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) currentChildView.getParent()).removeView(currentChildView);
                }
                currentChildView.setTag(false);
            }
        } else if (type == 17) {
            floatView.hideFloat(PlayFloatView.FloatMode.preset);
        }
    }

    /**
     * Clears the other panels first, then attaches the panel for the requested type. Types 1 to 3
     * use the PTZ panel, 4 to 7 the color panel, 19 the fisheye panel, and 17 shows the preset
     * float. For example, type 5 removes whatever currentChildView was, attaches colorChildView if
     * its tag is false, and passes 5 to setControlType. Each removeView before addView keeps the
     * panel from being added while it still has a parent.
     */
    private void showChildControl(int type) {
        hideAllControls();
        switch (type) {
            case 1:
            case 2:
            case 3:
                if (!(boolean) ptzChildView.getTag()) {
                    if (AppManager2.getAppConfig().isTabletMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlViewHor.removeView(ptzChildView);
                        bottomControlViewHor.addView(ptzChildView, ptzChildView.getViewParams());
                        ptzChildView.setTag(true);
                    } else {
                        playWindowContainer.removeView(ptzChildView);
                        playWindowContainer.addView(ptzChildView, ptzChildView.getViewParams());
                        ptzChildView.setTag(true);
                    }
                }
                // currentChildView is updated even when the panel was already attached, so a later
                // hideControl(5) removes the right view.
                currentChildView = ptzChildView;
                currentChildView.setControlType(type);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (!Boolean.TRUE.equals(colorChildView.getTag())) {
                    if (AppManager2.getAppConfig().isTabletMode() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlViewHor.removeView(colorChildView);
                        bottomControlViewHor.addView(colorChildView, colorChildView.getViewParams());
                        colorChildView.setTag(true);
                    } else {
                        playWindowContainer.removeView(colorChildView);
                        playWindowContainer.addView(colorChildView, colorChildView.getViewParams());
                        colorChildView.setTag(true);
                    }
                }
                currentChildView = colorChildView;
                currentChildView.setControlType(type);
                break;
            case 19:
                // The fisheye panel takes layout params that depend on the control type, and it is
                // never placed in the bottom bar, even on tablets.
                if (!Boolean.TRUE.equals(fishEyeChildView.getTag())) {
                    playWindowContainer.removeView(fishEyeChildView);
                    playWindowContainer.addView(fishEyeChildView, fishEyeChildView.getViewParams(type));
                    fishEyeChildView.setTag(true);
                }
                fishEyeChildView.setControlType(type);
                break;
            case 17:
                floatView.showFloat(PlayFloatView.FloatMode.preset);
                break;
        }
    }

    /**
     * Removes every pending hide message, so overlays that were just shown or that are being
     * dragged stay visible.
     */
    private void cancelAutoHide() {
        if (mainHandler.hasMessages(3003)) {
            mainHandler.removeMessages(3003);
        }
    }

    /**
     * Queues a landscape hide 5000 ms from now. Earlier pending messages are not removed, so
     * cancelAutoHide is the only way to clear all of them.
     */
    private void scheduleAutoHide() {
        mainHandler.sendEmptyMessageDelayed(3003, 5000);
    }

    private void showReturnButton() {
        returnPreviewButton.setVisibility(View.VISIBLE);
    }

    /**
     * In portrait, the existing params are kept and the container takes the presenter's preview
     * size in pixels. For example, a size of (1080, 608) makes the container 1080 by 608, anchored
     * to the parent's top and bottom. In landscape, fresh MATCH_PARENT params anchored on all four
     * sides replace the old ones. Nothing happens while the fragment is detached from its
     * activity.
     */
    private void updatePlayWindowLayout() {
        if (getActivity() != null) {
            Pair<Integer, Integer> previewSize = mPresenter.getPreviewSize();
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.width = previewSize.getFirst();
                layoutParams.height = previewSize.getSecond();
            } else {
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

            }
            playWindowContainer.setLayoutParams(layoutParams);
            playWindowContainer.invalidate();
            // Measured sizes are read once the new layout params have been applied
            getView().post(new Runnable() {
                @Override
                public void run() {
                    int previewWidth = playWindowContainer.getMeasuredWidth();
                    int previewHeight = playWindowContainer.getMeasuredHeight();
                    Pair<Integer, Integer> previewSize = mPresenter.getPreviewSize();
                    String layoutInfo = "setPlayWindowLayout: " + previewWidth + ", " + previewHeight + " >> " + previewSize.getFirst() + ", " + previewSize.getSecond() + " >> " + playWindow.getMeasuredWidth() + ", " + playWindow.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Only pushes the presenter's current control info into the message control view.
     * setTalkState, setSnapMode and onTalkEnd call it to refresh that view.
     */
    @Override
    public void showDeviceList() {
        messageControlView.updateControlInfo(this.mPresenter.getControlInfo());
    }

    /**
     * Ignores progress reports for windows other than the selected one. For the selected window it
     * copies the presenter's progress into the seek bar and makes the return-to-preview button
     * visible.
     */
    @Override
    public void setSeekSpeed(int winIndex) {
        if (winIndex != mPresenter.getCurrentWindow()) {
            return;
        }
        seekBarView.setSegmentInfo(mPresenter.getProgress(winIndex));
        showReturnButton();
    }

    /**
     * The lock state goes both to the portrait PIR popup, which may not exist, and to the
     * landscape PIR bar.
     */
    @Override
    public void setSeekLocked(boolean isLocked) {
        if (pirPopWindow != null) {
            pirPopWindow.updateSwitchState(isLocked);
        }
        landPirView.updateSwitchState(isLocked);
    }

    /**
     * The label and frozen state are mirrored to both control bars. The frozen flag also drives
     * the PIR label state in both orientations.
     */
    @Override
    public void setSeekLabel(String label, boolean isVideoFrozen) {
        topControlView.updateSeekLabel(label, isVideoFrozen);
        bottomControlViewHor.updateSeekLabel(label, isVideoFrozen);
        if (pirPopWindow != null) {
            pirPopWindow.updateLabelState(isVideoFrozen);
        }
        landPirView.updateLabelState(isVideoFrozen);
    }

    /**
     * Handles the result of a record query. The error text gets "-device-channel" appended only
     * when both can be resolved. Codes are mapped before showAlarm: 201 becomes 1005, 8001 and
     * -2147483624 become 8001, 8003 is kept, 8005 is retried with no alarm, and anything else
     * becomes 8002. For example, errCode 42 calls showAlarm(winIndex, 8002, text). Windows with a
     * sub-channel also get the same message on cell 1 through onCloudRecord.
     */
    @Override
    public void setSeekRange(int winIndex, int errCode, int channelId) {
        LogHelper.d(TAG, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + errCode + ", channelId:" + channelId, null);
        mPresenter.onQueryRecordDone(winIndex);
        String strError = AppManager2.getPlayService().getErrorMessage(getActivity(), errCode, "");
        WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
        if (windowInfo != null) {
            Device device = PlayHelper.getWindowDevice(windowInfo);
            Channel channel = PlayHelper.getChannelOfWindow(windowInfo);
            if (device != null && channel != null) {
                strError = strError + "-" + device.getDeviceName() + "-" + channel.getName();
            }
        }
        boolean isMutilSenors = windowInfo != null && windowInfo.getSubChannel() != null;
        if (201 == errCode) {
            showAlarm(winIndex, 1005, strError);
            if (isMutilSenors) {
                onCloudRecord(winIndex, 1, 1005, strError);
            }
        } else if (8001 == errCode
                || -2147483624 == errCode) {
            showAlarm(winIndex, 8001, strError);
            if (isMutilSenors) {
                onCloudRecord(winIndex, 1, 8001, strError);
            }
        } else if (8003 == errCode) {
            showAlarm(winIndex, errCode, strError);
            if (isMutilSenors) {
                onCloudRecord(winIndex, 1, errCode, strError);
            }
        } else if (8005 == errCode) {
            // The retry is posted to the play window's message queue, so it runs after the current
            // callback finishes. No retry happens while playWindow is null.
            if (playWindow != null) {
                playWindow.post(() -> retryPlayWindow(winIndex));
            }

        } else {
            showAlarm(winIndex, 8002, strError);
            if (isMutilSenors)
                onCloudRecord(winIndex, 1, 8002, strError);
        }
        // The return button is shown after every query result, including the 8005 retry.
        showReturnButton();
    }

    private void retryPlayWindow(int winIndex) {
        mPresenter.setWindowRatio(winIndex, 8005);
    }

    @Override
    public void setSeekBarProgress(float progress) {
        seekBarView.setProgress(progress);
    }

    /**
     * Only refreshes the stream-selected highlight on both bars, from the presenter's current
     * stream type.
     */
    @Override
    public void resetSeek() {
        topControlView.setStreamSelected(mPresenter.getStreamType() == StreamTypes.SELECTED);
        bottomControlViewHor.setStreamSelected(mPresenter.getStreamType() == StreamTypes.SELECTED);
    }

    /**
     * Handles a play result code on the handler's thread. The record toggle is updated first, as
     * successful only for 1000, before -2147483269 ends handling. After that: 1000 completes the
     * cache-cleaner callback; 1003 stops the window and resets; 1004 and 1005 only stop it; 1001
     * stops the cell when the window has one; 1002 resets the seek bar and cell progress before
     * forwarding the code. Other codes in OFFLINE_CODES mark a valid window's device offline and
     * refresh it.
     */
    @Override
    public void notifyPtzPreset(int winIndex, int channel, int errorCode) {
        LogHelper.d(TAG, "notifyPlayResult, winIndex:" + winIndex + ", errorCode:" + errorCode, null);
        super.notifyPtzPreset(winIndex, channel, errorCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.onRecordToggle(winIndex, errorCode == 1000);
                if (errorCode == -2147483269) {
                    return;
                }
                switch (errorCode) {
                    case 1000:
                        // The cache-cleaner callback is a static hook that may be unset, so it is
                        // checked for null every time before use.
                        if (DlCacheCleaner.loadingDialog != null) DlCacheCleaner.loadingDialog.dismiss();
                        break;
                    case 1003:
                        mPresenter.stopWindow(winIndex);
                        clearChannels();
                        onTalkStart();
                        break;
                    case 1004:
                    case 1005:
                        mPresenter.stopWindow(winIndex);
                        break;
                    case 1006:
                    case 1007:
                        break;
                    case 1001:
                        if (mPresenter.hasWinCell(winIndex)) {
                            mPresenter.stopCell(winIndex, channel);
                            if (DlCacheCleaner.loadingDialog != null)
                                DlCacheCleaner.loadingDialog.dismiss();
                            clearChannels();

                            onTalkStart();
                            if (playbackControlButton != null) {
                                playbackControlButton.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1002:
                        clearChannels();
                        if (speedView != null) {
                            speedView.reset();
                            onTalkStart();
                        }
                        if (seekBarView != null) {
                            seekBarView.reset();
                        }
                        if (playbackControlButton != null) {
                            playbackControlButton.setVisibility(View.GONE);
                        }
                        mPresenter.resetCellProgress(winIndex);
                        mPresenter.setWindowRatio(winIndex, 1002);
                        break;
                    default:
                        if (MessageCodes.OFFLINE_CODES.contains(errorCode)) {
                            WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
                            if (PlayHelper.isCloudDeviceOffline(windowInfo)) {
                                PlayerWindowInfo info = windowInfo.getPlayerWindowInfo();
                                if (info != null) {
                                    mPresenter.stopWindow(winIndex);
                                    info.setOfflineDevice(true);
                                    mPresenter.refreshWindow(winIndex);
                                }
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Toasts appear only while the view is active, with 20000 passed as the duration. A successful
     * open shows the channel or device open text, and a successful close shows the close text. A
     * failed open shows nothing, and a failed close also shows nothing. The bars show talking only
     * when the talk is both active and successful, and control info is refreshed after any
     * successful change.
     */
    @Override
    public void setTalkState(boolean isTalking, boolean isSuccess, PlayHelper.TalkMode type) {
        if (isViewActive()) {
            if (isTalking && isSuccess) {
                toast(type == PlayHelper.TalkMode.channel ?
                        StringResourceIds.channel_talk_open :
                        StringResourceIds.device_talk_open, 20000);
            } else if (!isTalking) {
                if (isSuccess) {
                    toast(type == PlayHelper.TalkMode.channel ?
                            StringResourceIds.channel_talk_close :
                            StringResourceIds.device_talk_close, 20000);
                }
            }
        }
        topControlView.setTalking(isTalking && isSuccess);
        bottomControlViewHor.setTalking(isTalking && isSuccess);
        if (isSuccess) {
            showDeviceList();
        }
    }

    @Override
    public void setWindowTitle(int position, String title) {

    }

    @Override
    public void setWindowDevices(List<Integer> snapDevices, String deviceName) {

    }

    /**
     * Asks for confirmation before the siren is switched. The dialog cannot be cancelled, so the
     * user must choose one of the buttons. Confirming calls switchAccessory with accessory index 1
     * (the siren) and the direction given here, run on the activity's main thread through
     * runOnUiThread.
     */
    @Override
    public void setStreamFlag(final int winIndex, final boolean up) {
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.device_function_siren_switch_tag)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(final CommonAlertDialog dialog, int which) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((PlaybackPresenter) mPresenter).switchAccessory(1, up);
                            }
                        });
                    }
                }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Clears the seek bar's progress. onMessageEvent calls this after a new alarm message has been
     * loaded for playback.
     */
    public void resetSeekBar() {
        this.seekBarView.clearProgress();
    }

    @Override
    public void setSeekTitle(String title, String time) {
        deviceNameView.setText(title);
        startTimeView.setText(time);
    }

    @Override
    public void setFpsVisible(boolean isVisible) {

    }

    /**
     * Pausing resets the presenter's control state. Resuming resets the fisheye panel instead.
     * Both bars always reflect the new pause flag.
     */
    @Override
    public void setPlaybackPaused(boolean pause) {
        super.setPlaybackPaused(pause);
        if (pause) {
            mPresenter.resetControlState();
        }
        if (!pause && fishEyeChildView != null) {
            fishEyeChildView.reset();
        }
        topControlView.setPaused(pause);
        bottomControlViewHor.setPaused(pause);
    }

    @Override
    public void setLiveSize(int widthPixels, int heightPixels) {

    }

    /**
     * The door is opened only after explicit confirmation in a dialog the user cannot cancel.
     * Cancel just dismisses it.
     */
    @Override
    public void setSeekIndex(final int winIndex) {
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.door_open_makesure)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        ((PlaybackPresenter) mPresenter).openDoor(winIndex);

                    }
                })
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Both bars receive the new mode together with messageHandler, through which they can hide
     * themselves (3001) or re-show the controls (3002).
     */
    @Override
    public void setSeekMode(int mode) {
        topControlView.updateMode(mode, messageHandler);
        bottomControlViewHor.updateMode(mode, messageHandler);
    }

    @Override
    public void setRecordIndex(int index) {

    }

    /**
     * Uses the same layout precedence as initData, passing the enabled flag through instead of a
     * fixed true. resetSeek runs first so the stream highlight is current before the layout is
     * rebuilt.
     */
    @Override
    public void setSeekEnabled(boolean enabled) {
        this.resetSeek();
        if (mPresenter.getDeviceTypeValue() == 1) {
            topControlView.showSingleLayout(enabled, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.showSingleLayout(enabled, UIUtils.getWindowWidth(getActivity()));
        } else {
            if (this.mPresenter.isSpecialDevice()) {
                topControlView.showSpecialLayout(enabled, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showSpecialLayout(enabled, UIUtils.getWindowWidth(getActivity()));
            } else {
                topControlView.showDefaultLayout(enabled, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showDefaultLayout(enabled, UIUtils.getWindowWidth(getActivity()));
            }
        }

    }

    @Override
    public void setRecordLocked(boolean isLocked) {

    }

    /**
     * Runs in this order: the base class handles frozen video first, then the play button and seek
     * bar take the frozen flag, control info is refreshed, and the lock display is synced with the
     * presenter.
     */
    @Override
    public void setSnapMode(boolean isVideoFrozen) {
        super.setSnapMode(isVideoFrozen);
        updatePlayButton(isVideoFrozen);
        showDeviceList();
        this.setCellLocked(mPresenter.isCellLocked());
    }

    /**
     * Stops whichever mode is active. Preview stops both stream and talk and then resets the
     * controls. Playback runs onTalkStart, clears channels and stops playback. onStart restarts
     * the matching mode on the next start.
     */
    @Override
    protected void onPageStop() {
        if (mPresenter.getViewType() == AppConstant.ViewType.preview) {
            mPresenter.stopAll();
            mPresenter.stopTalk();
            onTalkEnd();
        } else {
            onTalkStart();
            clearChannels();
            mPresenter.stopAll();
        }
    }

    /**
     * Code 1000 is forwarded with an empty message, so any text the caller supplied is dropped.
     * Every other code keeps its message.
     */
    @Override
    public void onCloudRecord(int winIndex, int channel, int errCode, String msg) {
        if (errCode == 1000) {
            super.onCloudRecord(winIndex, channel, errCode, "");
        } else {
            super.onCloudRecord(winIndex, channel, errCode, msg);
        }
    }

    /**
     * Re-shows the controls on both bars. It is also reached when messageHandler receives 3002.
     */
    @Override
    public void onSeekStart() {
        topControlView.showControls(messageHandler);
        bottomControlViewHor.showControls(messageHandler);
    }

    /**
     * The steps run in order: end the scroll helper's gesture, seek the presenter, and in
     * landscape schedule the overlay hide. isSeeking stays true for another 100 ms, and during
     * that time onPlayerTimeAndStamp still skips seek-bar updates. The progress text is hidden
     * when the delay ends.
     */
    @Override
    public void onSeekStopped(SeekBar seekBar, long time, int winIndex) {
        LogUtil.d(TAG, "onStopTrackingTouch, curSeconds:" + time + ", winIndex:" + winIndex);
        seekController.onScrollEnd(time);
        mPresenter.seekTo(time);
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            scheduleAutoHide();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MessagePlayBackAndPreviewFragmentV2.this.isSeeking = false;
                currentProgressView.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * Looks up the "player_loading" custom view in the selected window's surface. Returns false
     * when the view does not exist, and otherwise reports whether it is visible.
     */
    private boolean isLoadingShowing() {
        CustomBaseView beginWithView_play_loading = this.mPresenter.getCustomView(this.mPresenter.getCurrentWindow(), 0, CustomViewType.IN_SURFACE_WINDOW, "player_loading");
        return beginWithView_play_loading != null && beginWithView_play_loading.isVisible();
    }

    /**
     * The play button's selected state mirrors isPlay, and the seek bar's play state is updated
     * with it.
     */
    private void updatePlayButton(boolean isPlay) {
        LogHelper.d(TAG, "updatePlayBtn, isPlayed:" + isPlay, null);
        updateSeekBarState(isPlay);
        playbackControlButton.setSelected(isPlay);
    }

    /**
     * Visibility is only changed when the text view is not already visible.
     */
    private void setProgressText(String progressValue) {
        currentProgressView.setText(progressValue);
        if (currentProgressView.getVisibility() != View.VISIBLE) {
            currentProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only acts in landscape. The new mode is always stored in the presenter, even when it equals
     * the old one. Since && binds tighter than ||, the toast condition reads as two pairs, so only
     * a swap between PicInPic and ReversePicInPic in either direction shows the success toast.
     */
    @Override
    public void onCellWindowModeChanged(int winIndex, CellWindowMode oldWindowMode, CellWindowMode newWindowMode) {
        super.onCellWindowModeChanged(winIndex, oldWindowMode, newWindowMode);
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            mPresenter.setCellWindowMode(newWindowMode);
            if (oldWindowMode.ordinal() == newWindowMode.ordinal())
                return;
            if (oldWindowMode == CellWindowMode.PicInPic &&
                    newWindowMode == CellWindowMode.ReversePicInPic ||
                    oldWindowMode == CellWindowMode.ReversePicInPic &&
                            newWindowMode == CellWindowMode.PicInPic) {
                this.showToastInfo(StringResourceIds.preview_change_window_cell_success);
            }
        }
    }

    /**
     * setSeekSpeed updates the seek bar only if the presenter already reports newIndex as the
     * selected window.
     */
    @Override
    public void onSelectWinIndexChange(int newIndex, int oldIndex) {
        super.onSelectWinIndexChange(newIndex, oldIndex);
        this.setSeekSpeed(newIndex);
    }

    @Override
    public void applySyncMode(SyncPlayMode newMode) {

    }

    /**
     * A refresh click restarts playback of the clicked window. A replay click toggles play and
     * pause on the presenter. Other click types are left to the base class.
     */
    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType clickType) {
        super.onWindowClick(winIndex, clickType);
        if (clickType == WindowOperationDispatcher.WinClickType.refresh) {
            mPresenter.startWindowPlayback(winIndex);
        } else if (clickType == WindowOperationDispatcher.WinClickType.replay) {
            mPresenter.onPlayPauseClick();
        }
    }

    /**
     * Only recalculates the play window layout. The seek bar's own visibility is not changed here.
     */
    @Override
    public void hideSeekBar() {
        updatePlayWindowLayout();
    }

    /**
     * Sets up the play window from the arguments. A "path" argument gives onWindowCreated(1, 1). A
     * linkChannelNums array with more than one entry gives (4, 4): for example, {1, 2} gives (4,
     * 4), while {3}, null or a missing key gives (1, 1). Freeze mode is switched on and window
     * selection is set to (1, -1) afterwards in every case.
     */
    @Override
    protected void initPlayWindow(View view) {
        if (this.getArguments() != null && this.getArguments().containsKey("path")) {
            this.mPresenter.onWindowCreated(1, 1, this.playWindow);
        } else if (this.getArguments() != null && this.getArguments().containsKey("linkChannelNums")) {
            int[] linkChannelNums = this.getArguments().getIntArray("linkChannelNums");
            if (linkChannelNums != null && linkChannelNums.length > 1) {
                this.mPresenter.onWindowCreated(4, 4, this.playWindow);
            } else {
                this.mPresenter.onWindowCreated(1, 1, this.playWindow);
            }
        } else {
            this.mPresenter.onWindowCreated(1, 1, this.playWindow);
        }

        this.mPresenter.setFreezeMode(true);
        this.mPresenter.setWindowSelection(1, -1);
    }

    /**
     * Sets the presenter's frozen flag, which makes updateSeekBarState keep the seek bar inactive
     * on every later call. Nothing in this class clears the flag.
     */
    public void disableSeekBar() {
        if (mPresenter != null) {
            mPresenter.frozen = true;
        }
        this.seekBarView.setFocusable(false);
        seekBarView.updatePlayState(false, false);
    }

    /**
     * Only reacts while the user is dragging. duration is treated as seconds: it is multiplied by
     * 1000 for formatting and passed to the scroll helper. The helper is fed only when the
     * selected window is actually playing.
     */
    @Override
    public void onSeekProgressChanged(SeekBar seekBar, int time, boolean isSlide, long duration) {
        if (isSeeking) {
            this.setProgressText(TimeUtils.long2String(duration * 1000, "HH:mm:ss"));
            if (this.mPresenter.isWindowPlaying(this.mPresenter.getCurrentWindow())) {
                this.seekController.updateSeconds(duration);
            }
        }
    }

    /**
     * Returns the playTime field maintained by the base class.
     */
    @Override
    public long getCurrentOnPlayTime() {
        return playTime;
    }

    /**
     * Offsets for windows other than the selected one are ignored.
     */
    public void updateSeekTime(int winIndex, int time) {

        if (winIndex == mPresenter.getCurrentWindow()) {
            seekController.adjustOffsetDuration(winIndex, time);
        }
    }

    /**
     * Marks the drag, stops the presenter from pushing progress, keeps the landscape overlays from
     * hiding mid-drag, and releases any previous scroll state before the new gesture.
     */
    @Override
    public void onSeekStarted(SeekBar seekBar, long startTime) {
        LogUtil.d(TAG, "onStartTrackingTouch, curSeconds:" + startTime);
        isSeeking = true;
        mPresenter.pauseProgressUpdate();
        cancelAutoHide();
        seekController.release();
    }

    /**
     * Takes the playing state from the presenter, not from errCode. That state drives the play
     * button, the record toggle and the seek bar.
     */
    @Override
    public void setSeekWindow(int winIndex, int errCode) {
        boolean isPlaying = this.mPresenter.isPlaying();
        updatePlayButton(isPlaying);
        this.mPresenter.onRecordToggle(winIndex, isPlaying);
        this.updateSeekBarState(isPlaying);
        LogHelper.d(TAG, "notifyPlayStatusChanged, winIndex:" + winIndex + ", status:" + errCode, null);
    }

    /**
     * A frozen presenter always wins and forces an inactive seek bar. Otherwise the bar receives
     * the play status together with whether the loading view is visible.
     */
    private void updateSeekBarState(boolean status) {
        if (mPresenter != null && mPresenter.frozen) {
            this.seekBarView.updatePlayState(false, false);
            return;
        }
        boolean hasLoading = this.isLoadingShowing();
        this.seekBarView.updatePlayState(status, hasLoading);
    }

    /**
     * Clicks arriving too fast after the previous one are dropped. The return button opens the
     * play activity in playback mode for the current channel, with one window and bounds built
     * from the message time. That click is ignored once returnEnabled is false. The back icon
     * closes the activity, and the playback control toggles play and pause.
     */
    @Override
    public void onClick(View v) {
        if (UIUtils.isFastClick()) {
            return;
        }
        if (v.getId() == ViewIds.return_preview_btn) {
            if (!returnEnabled) return;
            this.mPresenter.updateDispatcher(mPresenter.getCurrentWindow());
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", this.mPresenter.getChannelId2());
            bundle.putInt("playbackType", -1);
            bundle.putSerializable("startTime", TimeUtils.getBeginDate(this.mPresenter.getAlarmDay()));
            bundle.putSerializable("endTime", TimeUtils.getEndDate(this.mPresenter.getAlarmDay()));
            bundle.putInt("key_win_count", 1);
            bundle.putBoolean("from_playactivity", false);
            bundle.putBoolean("from_new_message_playback_activity", true);
            bundle.putString("data_form_param", PlayHelper.PlayDeviceType.preview_nav.name());
            RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ PlayActivity").withBundle("play_param", bundle).withInt("play_type", AppDefine.PlayType.playback_video.ordinal()).navigation(this.getActivity());
        } else if (v.getId() == ViewIds.iv_play_message_control_back_icon) {
            getActivity().finish();
        } else if (v.getId() == ViewIds.iv_playback_control) {
            mPresenter.onPlayPause();
        }

    }

    /**
     * Position 0 is the left back button. Other positions do nothing here.
     */
    @Override
    public void onCommonTitleClick(int position) {
        if (position == 0) {
            this.getActivity().finish();
        }
    }

    /**
     * The presenter's screen mode is changed first because every layout helper below reads it.
     * Landscape notifies the play service, starts the 5 s hide timer and targets the stored cell
     * window mode. Portrait resets the overlay views and targets the dual-eye mode. The cell mode
     * is changed only when it differs from the target. Per-view layouts are updated only while the
     * fragment is attached.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d(TAG, "onConfigurationChanged is enter");
        CellWindowMode targetWindowMode = null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppManager2.getPlayService().onLandscape(this);
            this.mPresenter.onScreenModeChanged(PlayHelper.ScreenMode.land);
            scheduleAutoHide();
            targetWindowMode = mPresenter.getCellWindowMode();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.mPresenter.onScreenModeChanged(PlayHelper.ScreenMode.port);
            ControlViewUtils.resetViews(getControlViewList());
            targetWindowMode = mPresenter.getDualEyeMode();
        }
        // Sync the cell window mode with the new orientation.
        if (targetWindowMode != null && this.mPresenter.getCurrentCellMode(this.mPresenter.getCurrentWindow()) != targetWindowMode) {
            this.mPresenter.onCellModeChanged(this.mPresenter.getCurrentWindow(), targetWindowMode, false, null);
        }
        updatePlayWindowLayout();
        refreshScreenMode();
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            updateBackIconLayout(parentActivity);
            updateReturnButtonLayout(parentActivity);
            updateSeekBarLayout(parentActivity);
            updateMessageControlLayout(parentActivity);
            updateDeviceInfoLayout(parentActivity);
        }
        if (mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            // The fisheye panel is detached, the presenter's fisheye state is reset, and the panel
            // is attached again, so it gets params computed for the new orientation.
            hideControl(19);
            mPresenter.resetFishEye();
            showChildControl(19);
        }
    }

    /**
     * onTalkEnd runs first, so every popup and child panel from the old orientation is removed.
     * Landscape hides the title on phones and tells the bottom bar whether this is preview.
     * Portrait rebuilds the layouts through switchPreviewOrPlayback.
     */
    private void refreshScreenMode() {
        onTalkEnd();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            if (!AppManager2.getAppConfig().isTabletMode()) {
                commonTitle.setVisibility(View.GONE);
            }
            bottomControlViewHor.setPreviewMode(mPresenter.getViewType() == AppConstant.ViewType.preview);
        } else {
            switchPreviewOrPlayback(mPresenter.getViewType() == AppConstant.ViewType.preview);
        }
    }

    /**
     * Sets the presenter's view type and the title. Both bars are rebuilt with the same layout
     * precedence as initData, passing false for preview and true for playback. The seek bar is
     * visible only in playback.
     */
    public void switchPreviewOrPlayback(boolean isPreview) {
        if (isPreview) {
            mPresenter.setViewType(AppConstant.ViewType.preview);
            commonTitle.setTitleCenter(StringResourceIds.common_device_permission_preview);
            if (mPresenter.getDeviceTypeValue() == 1) {
                topControlView.showSingleLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showSingleLayout(false, UIUtils.getWindowWidth(getActivity()));
            } else if (mPresenter.isSpecialDevice()) {
                topControlView.showSpecialLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showSpecialLayout(false, UIUtils.getWindowWidth(getActivity()));
            } else {
                topControlView.showDefaultLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showDefaultLayout(false, UIUtils.getWindowWidth(getActivity()));
            }
            seekBarView.setVisibility(View.GONE);
        } else {
            mPresenter.setViewType(AppConstant.ViewType.playback);
            commonTitle.setTitleCenter(StringResourceIds.video_title);
            if (mPresenter.getDeviceTypeValue() == 1) {
                topControlView.showSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
            } else if (mPresenter.isSpecialDevice()) {
                topControlView.showSpecialLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showSpecialLayout(true, UIUtils.getWindowWidth(getActivity()));
            } else {
                topControlView.showDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.showDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
            }
            seekBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the icon is pinned to the parent's top-left
     * corner. Landscape pushes it in by 26 dp from the top and 54 dp from the left. Portrait uses
     * no top margin and 12 dp on the left.
     */
    private void updateBackIconLayout(Activity activity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backIconView.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = 0;
            layoutParams.topMargin = DisplayUtil.dp2px(activity, 26);
            layoutParams.leftMargin = DisplayUtil.dp2px(activity, 54);
        } else {
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = DisplayUtil.dp2px(activity, 12);
        }
        backIconView.setLayoutParams(layoutParams);
    }

    /**
     * Each branch explicitly UNSETs the anchors used by the other orientation. Otherwise a
     * leftover top and bottom pair would stretch or recenter the view. Landscape aligns its bottom
     * with the return button and its start with the back icon. Portrait aligns its top with the
     * back icon and its end with the parent.
     */
    private void updateMessageControlLayout(Activity activity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageControlView.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            layoutParams.bottomToBottom = ViewIds.return_preview_btn;
            layoutParams.startToStart = ViewIds.iv_play_message_control_back_icon;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ViewIds.iv_play_message_control_back_icon;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        messageControlView.setLayoutParams(layoutParams);
    }

    /**
     * Landscape places the info to the right of the back icon near the top of the parent. Portrait
     * pins it to the bottom-left, 56 dp up, ending before the return button. Every anchor is
     * reassigned in both branches, so nothing from the previous orientation remains.
     */
    private void updateDeviceInfoLayout(Activity activity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) deviceInfoContainer.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            layoutParams.leftToRight = ViewIds.iv_play_message_control_back_icon;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.leftMargin = UIUtils.dp2px(activity, 20);
            layoutParams.topMargin = UIUtils.dp2px(activity, 23);
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToLeft = ViewIds.return_preview_btn;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = UIUtils.dp2px(activity, 11);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = UIUtils.dp2px(activity, 56);
        }

        deviceInfoContainer.setLayoutParams(layoutParams);
    }

    /**
     * The chained assignment sets both bottomToTop and rightToRight to the return button. In
     * landscape the bar therefore runs from the play window's left edge to the button's right
     * edge, sitting 14 dp above the button. Portrait spans the parent with a 13 dp right margin,
     * 19 dp above the button.
     */
    private void updateSeekBarLayout(Activity activity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) seekBarView.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            layoutParams.leftToLeft = ViewIds.play_window_container;
            layoutParams.bottomToTop = layoutParams.rightToRight = ViewIds.return_preview_btn;
            layoutParams.bottomMargin = DisplayUtil.dp2px(activity, 14);
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ViewIds.return_preview_btn;
            layoutParams.bottomMargin = DisplayUtil.dp2px(activity, 19);
            layoutParams.rightMargin = DisplayUtil.dp2px(activity, 13);
        }
        seekBarView.setLayoutParams(layoutParams);
    }

    /**
     * The button stays in the parent's bottom-right corner in both orientations. Only the margins
     * change: 24/56 dp in landscape and 60/22 dp in portrait.
     */
    private void updateReturnButtonLayout(Activity activity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) returnPreviewButton.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = DisplayUtil.dp2px(activity, 24);
            layoutParams.rightMargin = DisplayUtil.dp2px(activity, 56);
        } else {
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = DisplayUtil.dp2px(activity, 60);
            layoutParams.rightMargin = DisplayUtil.dp2px(activity, 22);
        }
        returnPreviewButton.setLayoutParams(layoutParams);
    }

    /**
     * In landscape a window tap toggles the overlay group, using the back icon's visibility as the
     * state. If the group is visible it is hidden and the timer cancelled. Otherwise it is shown
     * and hidden again after 5 s. Separately, a device type of 4, or a cloud device type of 17,
     * disables the return button at half opacity. Nothing here re-enables it.
     */
    @Override
    public void onWindowSelected(int index) {
        super.onWindowSelected(index);
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            if (backIconView.getVisibility() == View.VISIBLE) {
                ControlViewUtils.hideViews(getControlViewList());
                cancelAutoHide();
            } else {
                ControlViewUtils.showViews(getControlViewList());
                scheduleAutoHide();
            }
        }

        if (mPresenter != null && mPresenter.getWindowInfo(index) != null && mPresenter.getWindowInfo(index).getDevice() != null) {
            if (4 == mPresenter.getWindowInfo(index).getDevice().getDeviceType() ||
                    (mPresenter.getWindowInfo(index).getDevice().getCloudDevice() != null &&
                            17 == mPresenter.getWindowInfo(index).getDevice().getCloudDevice().getDeviceType())){
                returnEnabled = false;
                returnPreviewButton.setEnabled(false);
                returnPreviewButton.setAlpha(0.5f);
            }
        }
    }

    /**
     * Puts the screen back to its base state. The bottom area returns to the original view, child
     * panels are removed, the presenter's control state is reset, the lock display is synced, both
     * bars and the landscape PIR bar are reset, control info is refreshed and channels are
     * cleared. Pop-window dismissals, rotations and RESTORE_DEFAULT_VIEW_ACTION all lead here.
     */
    @Override
    public void onTalkEnd() {
        super.onTalkEnd();
        showBottomView(BottomViewType.orginal);
        hideAllControls();
        mPresenter.resetControlState();
        setCellLocked(mPresenter.isCellLocked());
        topControlView.resetState();
        bottomControlViewHor.resetState();
        landPirView.reset();
        showDeviceList();
        clearChannels();
    }

    /**
     * In portrait the config view is hidden first, and then the requested popup is anchored below
     * topControlView, or the config view is shown. In landscape the bottom bar switches mode and
     * the matching inline PIR or rain-brush bar is shown. Landscape ptz and config do nothing
     * here; the PTZ mode is switched by onMessageEvent instead.
     */
    private void showBottomView(BottomViewType type) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            bottomConfigView.setVisibility(View.GONE);
            switch (type) {
                case orginal:
                    bottomConfigView.reset();
                    mPresenter.resetControlState();
                    break;
                case ptz:
                    ptzPopWindow.showAsDropDown(topControlView);
                    ptzPopWindow.initContent(getActivity());
                    break;
                case rainbrush:
                    rainBrushPopWindow.showAsDropDown(topControlView);
                    rainBrushPopWindow.initContent(getActivity());
                    break;
                case pir:
                    pirPopWindow.showAsDropDown(topControlView);
                    pirPopWindow.initContent(getActivity());
                    break;
                case config:
                    bottomConfigView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (type) {
                case orginal:
                    bottomControlViewHor.setVisibility(View.VISIBLE);
                    bottomControlViewHor.switchMode(PlayBottomControlViewHor.Mode.normal);
                    landPirView.setVisibility(View.GONE);
                    landRainBrushView.setVisibility(View.GONE);
                    break;
                case ptz:
                    break;
                case rainbrush:
                    bottomControlViewHor.switchMode(PlayBottomControlViewHor.Mode.rainbrush);
                    landRainBrushView.setVisibility(View.VISIBLE);
                    break;
                case pir:
                    bottomControlViewHor.switchMode(PlayBottomControlViewHor.Mode.pir);
                    landPirView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The message control view mirrors the same lock state as the base class.
     */
    @Override
    public void setCellLocked(boolean isLocked) {
        super.setCellLocked(isLocked);
        messageControlView.setLocked(isLocked);
    }

    /**
     * Event codes are compared case-insensitively. Show-control, switch-control, rain-brush and
     * hide-fisheye events are ignored unless the fragment is resumed; PTZ and PIR events are not.
     * Both control events read "integer_param" and go to showChildControl. Portrait rain-brush and
     * PIR run onTalkEnd before showing their popup. An alarm item click loads the new message with
     * its optional channel list, switches to playback and clears the seek bar.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String eventCode = event.getCode();
        if (event instanceof ControlActionEvent) {
            if (ControlActionEvent.PTZ_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.ptz);
                } else {
                    bottomControlViewHor.switchMode(PlayBottomControlViewHor.Mode.ptz);
                    bottomControlViewHor.setPtzShown(true);
                }
            } else if (ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION.equalsIgnoreCase(eventCode)) {
                if (!this.isResumed())
                    return;
                ControlActionEvent innerEvent = (ControlActionEvent) event;
                int type = innerEvent.getBundle().getInt("integer_param");
                this.showChildControl(type);
            } else if (ControlActionEvent.RAIN_BRUSH_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                if (!this.isResumed())
                    return;
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    onTalkEnd();
                    showBottomView(BottomViewType.rainbrush);
                } else {
                    showBottomView(BottomViewType.rainbrush);
                }
            } else if (ControlActionEvent.PIR_OPEN_ACTION.equalsIgnoreCase(eventCode)) {
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    onTalkEnd();
                    showBottomView(BottomViewType.pir);
                } else {
                    showBottomView(BottomViewType.pir);
                }
            } else if (ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                onTalkEnd();
            } else if (ControlActionEvent.ADD_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                if (!this.isResumed())
                    return;
                ControlActionEvent innerEvent2 = (ControlActionEvent) event;
                int type2 = innerEvent2.getBundle().getInt("integer_param");
                this.showChildControl(type2);
            } else if (ControlActionEvent.EXIT_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(eventCode)) {
                if (!this.isResumed())
                    return;
                // The panel is removed only when its tag says it is attached, and the tag is
                // cleared so showChildControl can add it again later.
                if ((boolean) fishEyeChildView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildView);
                    fishEyeChildView.setTag(false);
                }
            }
        } else if (event instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK.equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DMSSCommonEvent) event).getBundle();
                String msgId = bundle.getString("msg");
                int[] channels = null;
                if (bundle.containsKey("linkChannelNums")) {
                    channels = bundle.getIntArray("linkChannelNums");
                }
                mPresenter.setPushMessage(msgId, channels);
                switchPreviewOrPlayback(false);
                resetSeekBar();
            }
        }
    }

    /**
     * Pending scroll syncs and auto-hide messages are cancelled here because they refer to views
     * of the destroyed layout. The preference flag set in onCreateView is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        seekController.cancelPendingSync();
        cancelAutoHide();
        SPUtils.put("is_message_playback_view", false);
    }

    /**
     * Progress is computed on the calling thread and applied through handler. isSeeking is checked
     * again inside the runnable because a drag may start after the post. Only the selected window
     * in playback mode moves the seek bar. Every window is compared with the end of the last
     * time-bar clip. For example, with a last clip ending at 120.0, a progress of 120.0 stops the
     * window and cell and reports 1002, and a multi-sensor selected window also reports it on cell
     * 1.
     */
    @Override
    public void onPlayerTimeAndStamp(int winIndex, int position, long time, long timeStamp) {
        super.onPlayerTimeAndStamp(winIndex, position, time, timeStamp);
        if (isSeeking) {
            return;
        }

        final float progress = mPresenter.updateCellTime(time);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (winIndex == playWindow.getSelectedWindowIndex()) {
                    if (!isSeeking && mPresenter.getViewType() == AppConstant.ViewType.playback) {
                        seekBarView.setProgress(progress);
                    }
                }
                TimeBarData timeBarData = mPresenter.buildTimeBarData(winIndex);
                if (timeBarData != null) {
                    ArrayList<TimeBarClipRect> clipRects = timeBarData.getClips();
                    if (!clipRects.isEmpty()) {
                        TimeBarClipRect rect = clipRects.get(clipRects.size() - 1);
                        if (progress >= rect.end) {
                            mPresenter.stopWindow(winIndex);
                            mPresenter.stopCell(winIndex, position);
                            onCloudRecord(winIndex, position, 1002, "");
                            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                            if (windowInfo != null && windowInfo.getSubChannel() != null) {
                                onCloudRecord(mPresenter.getCurrentWindow(), 1, 1002, "");
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The message player's time reaches the seek bar through onPlayerTimeAndStamp only.
     */
    @Override
    public void onPlayTime(int windowIndex, int currentEnable, long time) {
    }

    /**
     * The message page does not retry voice talk, so the count is not kept.
     */
    @Override
    public void setRetryCount(int voiceTalkRetryCount) {
    }

    /**
     * Reads the play window's position on screen, stores it as windowOffsetX and windowOffsetY,
     * and converts the touch to window coordinates. A window at (0, 210) touched at (540, 600)
     * gives (540, 390). The move callbacks below reuse these stored offsets instead of measuring
     * again.
     */
    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
        super.onFishEyeWindowUserClick(winIndex, x, y);
        int[] loc = new int[2];
        playWindow.getLocationOnScreen(loc);
        windowOffsetX = loc[0];
        windowOffsetY = loc[1];
        mPresenter.getFishEyeHelper().doUserTouchClick((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveBegin x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeHelper().doUserTouchBegin((int) (x - windowOffsetX), (int) (y - windowOffsetY));

    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveEnd x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeHelper().doUserTouchEnd((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoving x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeHelper().doUserTouchMoving((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {
        super.onFishEyeZoomBegin(winIndex);
    }

    /**
     * The pinch scale is passed to the fisheye controller unchanged. Zoom begin and end only reach
     * the base class.
     */
    @Override
    public void onFishEyeZooming(int winIndex, float scale) {
        super.onFishEyeZooming(winIndex, scale);
        LogUtil.d(TAG, "onFishEyeZooming scale: " + scale);
        mPresenter.getFishEyeHelper().doUserZooming(scale);
    }

    @Override
    public void onFishEyeZoomEnd(int winIndex) {
        super.onFishEyeZoomEnd(winIndex);
    }

    @Override
    public void onSeekResult(boolean isfull, Bundle mPushVideoEventBundle) {

    }

    /**
     * The door-lock dialog is created and bound to the presenter the first time only. Every later
     * call shows the same instance again.
     */
    @Override
    public void onSeekDone() {
        if (doorLockDialog == null) {
            doorLockDialog = new DoorLockDialogFragment();
            doorLockDialog.setPresenter(mPresenter);
        }
        doorLockDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onDeviceAdded(Device device, int position) {

    }

    /**
     * The camera reported for any window is handed to the message control view, whatever the
     * winIndex is.
     */
    @Override
    public void onCameraReady(int winIndex, Camera camera) {
        messageControlView.setCamera(camera);
    }

    /**
     * The bottom area states handled by showBottomView. config only has an effect in portrait, and
     * ptz only in portrait, where it opens the PTZ popup.
     */
    public enum BottomViewType {
        orginal,
        ptz,
        config,
        rainbrush,
        pir
    }
}
