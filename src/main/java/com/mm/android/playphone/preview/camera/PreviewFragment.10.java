/*
 * Routes event-bus messages into the live-preview screen, turning each event code into changes on
 * the on-screen controls or commands to the presenter. Everything enters through onMessageEvent,
 * which first lets the base fragment handle the event, then branches on the event's class and then
 * on its code string. Most branches ask the presenter for the screen mode and update either the
 * portrait views (centerControlView, bottomExpandView, bottom panels opened by showBottomView) or
 * the landscape ones (landBottomControlView, floatView, landscape child views). The boolean
 * visibility flags and window state kept in fields are shared across branches: an "open" event
 * clears a flag and the matching "close" event sets it again. Many branches drop the event unless
 * the fragment is resumed.
 */
package com.mm.android.playphone.preview.camera;
import android.content.pm.ActivityInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.action.ControlActionEvent;
import app.play.view.LivePlayerView;
import res.AnimRes;
import res.StringRes;

import session.AppManager;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.CloudWindowHelper;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.CalendarPreviewPopWindow;
import com.mm.android.playmodule.views.popwindow.FavoriteGroupPopWindow;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;
import com.mm.android.playphone.preview.camera.controlviews.AlarmPopWindow;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.RootTagView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.TalkSelectWindow;
import com.mm.android.playphone.views.ControlPopWindow;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.dialog.LightPickerDialog;
import com.mm.android.playphone.views.dialog.PirPickerDialog;
import com.mm.android.playphone.views.dialog.ScreenSplitPickerDialog;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.guide.PortraitGuideController;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.PresetPickerView;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.mm.android.playphone.views.ptz.AperturePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.customview.PreviewPtzOperationCustomView;
import com.ralrevel.play.customview.PreviewWindowInfoCustomView;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import router.RouteNavigator;

/**
 * Preview page for the phone layout; the presenter owns playback and window data, while this class
 * owns the control views and popups and keeps them in step with incoming events.
 */
public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {
    /**
     * Tag for the debug lines written when each event arrives.
     */
    private static final String logTag = PreviewFragment.class.getSimpleName();

    /**
     * Selects which panel showBottomView opens; each value is picked by one or more event codes
     * below, for example both stream events open stream and both split-screen events open spilt.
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
        addCollectionHome,
        aperture
    }
    private int currentWindowIndex;
    CommonTitle titleBar;
    RelativeLayout landControlContainer;
    /**
     * Portrait-side controls; their refresh, state and stream-label updates are driven by the
     * events below.
     */
    PlayTopControlView topControlView;
    PlayCenterControlLiteViewNew centerControlView;
    PlayBottomExpandViewNew bottomExpandView;
    View topMask;
    View bottomMask;
    PlayBottomConfigView bottomConfigView;
    PlayFloatLiteView floatView;
    private LandscapeGuideController guideView;
    private PortraitGuideController controlPanel;
    RootTagView rootTagView;

    /**
     * Landscape bottom bar; it has its own mode (ptz, zoomFocus, rainbrush) that several events
     * set, read or reset.
     */
    PlayBottomControlViewHorNew landBottomControlView;
    RelativeLayout anchorLayout;
    /**
     * Holds whether the current window is maximized, as reported by the presenter on a home memory
     * switch.
     */
    private boolean isDragging;

    /**
     * Child control views carry a Boolean tag saying whether they are attached; the remove branch
     * reads the tag to know which container to take them out of and sets it back to false.
     */
    private PlayChildControlView childControlView;
    private PlayChildControlView secondChildControlView;
    private PlayFishEyeChildControlView fishEyeChildControlView;
    /**
     * Its mode, 1 to 4, chooses the toast shown when the fish-eye view is exited and whether the
     * fish-eye function is turned off.
     */
    private FishEyePickerDialog fishEyePickerDialog;
    AlarmPopWindow alarmPopWindow;
    /**
     * Set when privacy recording stops; the next record start unlocks the cell only if this is
     * set, then clears it.
     */
    private boolean alarmActive;
    View rootView;

    ConstraintLayout rootLayout;
    PTZPopWindow ptzPopWindow;
    ZoomFocusPopWindow zoomFocusPopWindow;
    AperturePopWindow ptzMenuView;
    /**
     * Portrait rain-brush popup; its on/off switch is synced by the rain-brush open and close
     * events, null-checked because it may not be built yet.
     */
    RainBrushPopWindow dialogView;
    PresetPickerPopWindow optionWindow;
    PirPickerDialog pirPickerDialog;
    LightPickerDialog lightPickerDialog;
    PlayerAutoOrientationPopupView autoOrientationPopup;
    ScreenSplitPickerDialog screenSplitPickerDialog;
    /**
     * Receives whether talk is enabled each time the talk panel is opened.
     */
    PresetPickerView presetPickerView;
    ControlPopWindow controlPopup;
    FilterPopWindow bottomPopup;
    /**
     * Landscape rain-brush view, shown or hidden together with the child controls only while the
     * landscape bar is in rainbrush mode.
     */
    PlayBottomRainBrushViewHor landRainBrushView;
    private PopupWindow popupWindow;
    PlayBottomPIRViewHor landPirView;
    TalkSelectWindow landSettingsView;
    private CalendarPreviewPopWindow calendarPopWindow;
    /**
     * Visibility flags flipped in pairs by events: light open clears isRecordVisible, zoom-focus
     * open and close clear and set isPtzVisible, rain-brush open and close clear and set
     * isColorVisible, and talk open clears isTalkClosed.
     */
    private boolean isRecordVisible = true;
    private boolean isPtzVisible = true;
    private boolean isColorVisible = true;
    private boolean isTalkClosed = true;
    /**
     * Cleared when the PIR panel opens.
     */
    private boolean isFishEyeVisible = true;
    private AddCruiseHomePopWindow addCruiseHomePopWindow;
    /**
     * Cleared while PTZ is open or reopened and set again when PTZ closes.
     */
    private boolean isTitleVisible = true;
    /**
     * Set when a fish-eye action arrives.
     */
    private boolean isTopVisible;
    /**
     * Cleared when the aperture panel is opened.
     */
    private boolean apertureEnabled = true;

    private boolean hasPendingDialog = false;

    /**
     * Cleared in portrait before the rain-brush, talk, PIR and light panels open.
     */
    private boolean isPrivacyMode;

    /**
     * Starts at construction time and is replaced by the date carried in a message-date change
     * event before the no-video view is shown.
     */
    private Date lastClickTime = new Date();
    /**
     * Mode passed when a dual-eye device's window is switched after a dual-IPC play message;
     * starts as Normal.
     */
    private CellWindowMode cellWindowMode = CellWindowMode.Normal;

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base fragment handles the event first, so anything it changes is already in place
        // when the branches below run.
        super.onMessageEvent(event);
        LogUtil.d(logTag, "onMessageEvent:" + event.getCode());
        // Control actions are the bulk of the traffic; their codes are compared without regard to
        // case, except for the few branches below that use equals and so need the exact case.
        if (event instanceof ControlActionEvent) {
            String action = event.getCode();
            // Every code that starts with "control" gets initFloatView before the chain runs,
            // which comes before the stream, split, zoom, rotate and netadapt branches call
            // floatView.showMode; an empty or null code skips this.
            if (!TextUtils.isEmpty(action) && action.startsWith("control")) {
                initFloatView();
            }
            if (ControlActionEvent.CONTROL_OPERATE_ACTION.equalsIgnoreCase(action)) {
                centerControlView.refresh();
            } else if (ControlActionEvent.CONTROL_STREAM_ACTION.equalsIgnoreCase(action)) {
                floatView.showMode(PlayFloatView.FloatMode.stream);
            } else if (ControlActionEvent.CONTROL_SPLIT_ACTION.equalsIgnoreCase(action)) {
                floatView.showMode(PlayFloatView.FloatMode.split);
            } else if (ControlActionEvent.CONTROL_LAND_SMOOTH_ACTION.equalsIgnoreCase(action)) {
                floatView.showMode(PlayFloatView.FloatMode.zoom);
            } else if (ControlActionEvent.CONTROL_LAND_PICFLIP_ACTION.equalsIgnoreCase(action)) {
                floatView.showMode(PlayFloatView.FloatMode.rotate);
            } else if (ControlActionEvent.CONTROL_LAND_NETADAPT_ACTION.equalsIgnoreCase(action)) {
                floatView.showMode(PlayFloatView.FloatMode.netadapt);
            } else if (ControlActionEvent.FAV_ADD_ACTION.equalsIgnoreCase(action)) {
                this.mPresenter.showCurrentChannelInfo();
            } else if (ControlActionEvent.FAV_ITEM_CLICK_ACTION.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                // The target group index comes from "integer_param"; a missing key reads as 0, so
                // the channel is added to group 0.
                int groupIndex = realEvent.getBundle().getInt("integer_param");
                mPresenter.addChannelToGroup(groupIndex);
                ((FavoritePopWindow) groupPopWindow).setGroups(mPresenter.getGroups());
            } else if (ControlActionEvent.CONTROL_FAV_ACTION.equalsIgnoreCase(action)) {
                // Leaving favorites resets the landscape bar mode and sets the retry counter back
                // to 0.
                landBottomControlView.resetMode();
                setRetryCount(0);
            } else if (ControlActionEvent.REFRESH_TOP_CONTROL_ACTION.equalsIgnoreCase(action)) {
                // Both the portrait top controls and the landscape bar are refreshed with false.
                topControlView.updateState(false);
                landBottomControlView.updateState(false);
            } else if (ControlActionEvent.OPEN_TALK_LIST_ACTION.equalsIgnoreCase(action)) {
                // Opens the device talk screen with request code 122, passing the presenter's talk
                // id.
                RouteNavigator.getInstance().build("/DMSSDeviceModule/provider/DeviceTalkActivity").withValue("talkId", mPresenter.getTalkId()).navigate(getActivity(), 122);
                // Then pins the activity orientation to the presenter's current mode: portrait
                // mode requests SCREEN_ORIENTATION_PORTRAIT and any other mode requests landscape.
                getActivity().setRequestedOrientation(mPresenter.getScreenMode() == PlayHelper.ScreenMode.port ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (ControlActionEvent.PTZ_OPEN_ACTION.equalsIgnoreCase(action)) {
                // Events that would open panels are dropped while the fragment is not resumed, so
                // nothing is shown on a page that is paused or stopped.
                if (!isResumed()) {
                    return;
                }
                isTitleVisible = false;
                // Portrait opens the PTZ bottom panel; landscape switches the bar to ptz mode,
                // marks PTZ selected and, when window info, player info and device are all
                // present, sets up PTZ for the current window's camera.
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.ptz);
                } else {
                    landBottomControlView.setMode(PlayBottomControlViewHorNew.Mode.ptz);
                    landBottomControlView.setPtzSelected(true);
                    if (mPresenter != null) {
                        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && windowInfo.getDevice() != null) {
                            // The second argument is true for device ids of 1000000 and above, for
                            // example id 1000005 gives true and id 42 gives false.
                            landBottomControlView.initPtz(windowInfo.getPlayerWindowInfo().getCamera(),
                                windowInfo.getDevice().getId() >= 1000000, windowInfo);
                        }
                    }
                }
            } else if (ControlActionEvent.PTZ_CLOSE_ACTION.equalsIgnoreCase(action)) {
                isTitleVisible = true;
            } else if (ControlActionEvent.ADD_PTZ_CONTROL_VIEW_ACTION.equalsIgnoreCase(action)
                || ControlActionEvent.ADD_COLOR_CONTROL_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                ControlActionEvent realEvent = (ControlActionEvent) event;
                // The window index comes from "integer_param" and reads as 0 when missing; the
                // PTZ, color, child-control and fish-eye add events all end in handleControlAction
                // with that index.
                int windowIndex = realEvent.getBundle().getInt("integer_param");
                handleControlAction(windowIndex);
            } else if (ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                ControlActionEvent realEvent = (ControlActionEvent) event;
                int windowIndex = realEvent.getBundle().getInt("integer_param");
                handleControlAction(windowIndex);
            } else if (ControlActionEvent.FISH_EYE_ACTION.equalsIgnoreCase(action)) {
                // Only marks the top area visible; the fish-eye view itself is added by
                // ADD_FISH_EYE_VIEW_ACTION.
                isTopVisible = true;
            } else if (ControlActionEvent.ADD_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                ControlActionEvent realEvent = (ControlActionEvent) event;
                int windowIndex = realEvent.getBundle().getInt("integer_param");
                handleControlAction(windowIndex);
            } else if (ControlActionEvent.EXIT_FISH_EYE_DIALOG.equalsIgnoreCase(action)) {
                topControlView.setFishEyeSelected(false);
            } else if (ControlActionEvent.EXIT_FISH_EYE_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                // The picker is shown first when it has not been created yet, because the lines
                // below read its mode.
                if (fishEyePickerDialog == null) {
                    showFishEyePicker();
                }
                // Modes 2 and 4 turn the fish-eye function off before the controls are updated;
                // the toast then follows the mode: 1 correction on, 2 correction off, 3 VR on, 4
                // VR off, and any other value shows nothing.
                if (this.mPresenter != null && (fishEyePickerDialog.getMode() == 2 || fishEyePickerDialog.getMode() == 4) ) {
                    this.mPresenter.setFunctionEnabled(PlayConstants.FISH_EYE, false);
                }
                updateFishEyeControls();
                if (fishEyePickerDialog.getMode() == 1) {
                    showToastInfo(StringRes.eye_correct_mode_open);
                } else if (fishEyePickerDialog.getMode() == 2) {
                    showToastInfo(StringRes.eye_correct_mode_close);
                } else if (fishEyePickerDialog.getMode() == 3) {
                    showToastInfo(StringRes.eye_vr_mode_open);
                } else if (fishEyePickerDialog.getMode() == 4) {
                    showToastInfo(StringRes.eye_vr_mode_close);
                }
            } else if (ControlActionEvent.FISH_EYE_VR_CLOSE.equalsIgnoreCase(action)) {
                // Closing VR or correction from the view shows the matching toast and then calls
                // onPlayEmpty.
                showToastInfo(StringRes.eye_vr_mode_close);
                onPlayEmpty();
            } else if (ControlActionEvent.FISH_EYE_CORRECT_CLOSE.equalsIgnoreCase(action)) {
                showToastInfo(StringRes.eye_correct_mode_close);
                onPlayEmpty();
            } else if (ControlActionEvent.FISH_EYE_CORRECT_OPEN.equalsIgnoreCase(action)) {
                showToastInfo(StringRes.eye_correct_mode_open);
                // Opening a mode updates the presenter's fish-eye mode first, then the top control
                // state: correction passes (false, true) and VR passes (true, false).
                this.mPresenter.updateFishEyeMode();
                topControlView.setFishEyeState(false, true);
            } else if (ControlActionEvent.FISH_EYE_VR_OPEN.equalsIgnoreCase(action)) {
                showToastInfo(StringRes.eye_vr_mode_open);
                this.mPresenter.updateFishEyeMode();
                topControlView.setFishEyeState(true, false);
            } else if (ControlActionEvent.FISH_EYE_NOT_SUPPORT.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                // A fish-eye window that is not supported closes the current window, passing 0.
                closeCurrentWindow(0);
            } else if (ControlActionEvent.RESET_FILTER_DATA_ACTION.equalsIgnoreCase(action)) {
                dismissPopups();
            } else if (ControlActionEvent.REMOVE_CONTROL_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                // Each child view is removed from the container it was put in: in landscape with
                // the float style it sits in landControlContainer and gets a fade-out animation,
                // otherwise it sits in anchorLayout.
                if ((Boolean) childControlView.getTag()) {
                    if (AppManager.getInstance().isLandscapeFloatStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), AnimRes.alpha_over);
                        childControlView.startAnimation(fadeOut);
                        landControlContainer.removeView(childControlView);
                    } else {
                        anchorLayout.removeView(childControlView);
                    }
                    // Resetting the tag makes a repeated remove event skip this view.
                    childControlView.setTag(false);
                }

                if ((Boolean) secondChildControlView.getTag()) {
                    if (AppManager.getInstance().isLandscapeFloatStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), AnimRes.alpha_over);
                        secondChildControlView.startAnimation(fadeOut);
                        landControlContainer.removeView(secondChildControlView);
                    } else {
                        anchorLayout.removeView(secondChildControlView);
                    }
                    secondChildControlView.setTag(false);
                }
            } else if (ControlActionEvent.RESTORE_DEFAULT_VIEW_ACTION.equalsIgnoreCase(action)) {
                onTalkEnd();
            } else if (ControlActionEvent.CONFIG_OPEN_ACTION.equalsIgnoreCase(action)) {
                // Talk is ended first; portrait opens the config panel, while landscape
                // initializes the float view and shows its color mode.
                onTalkEnd();
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.config);
                } else {
                    initFloatView();
                    floatView.showMode(PlayFloatView.FloatMode.color);
                }
            } else if (ControlActionEvent.RAIN_BRUSH_OPEN_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                isColorVisible = false;
                // In portrait, privacy mode is cleared and talk ended before the panel opens;
                // landscape opens the rain-brush panel directly.
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    isPrivacyMode = false;
                    onTalkEnd();
                }
                showBottomView(BottomViewType.rainbrush);

            } else if (ControlActionEvent.RAIN_BRUSH_CLOSE_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                isColorVisible = true;
            } else if (ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION.equalsIgnoreCase(action) || ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION_NEW_CHANNEL.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                // Cloud zero windows never open talk.
                if (CloudWindowHelper.isCloudZeroWindow(info)) {
                    return;
                }
                if (info != null) {
                    Device device = info.getDevice();
                    // Cloud devices whose type is not 3 start talk through the presenter right
                    // away, except for the common_push and alarmbox_push play types, which do
                    // nothing; devices without cloud data, or of type 3, fall through to the talk
                    // panel.
                    if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() != 3) {
                        if (this.mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push || this.mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox_push) {
                            return;
                        }
                        this.mPresenter.openDeviceTalk(true);
                        return;
                    }
                }

                isTalkClosed = false;
                // Portrait clears privacy mode and ends talk; landscape resets the bar mode before
                // the talk panel is shown.
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    isPrivacyMode = false;
                    onTalkEnd();
                } else {
                    landBottomControlView.resetMode();
                }
                // The new-channel variant always tells the preset picker that talk is disabled;
                // the plain variant passes the presenter's current talk state.
                if (ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION_NEW_CHANNEL.equalsIgnoreCase(action)) {
                    if (presetPickerView != null) {
                        presetPickerView.update(false, null);
                    }
                } else {
                    if (presetPickerView != null) {
                        presetPickerView.update(this.mPresenter.isTalkEnabled(), null);
                    }
                }
                showBottomView(BottomViewType.talk);

            } else if (ControlActionEvent.PIR_OPEN_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                isFishEyeVisible = false;
                // White-light status is queried before the PIR panel opens; both orientations open
                // the same panel, but portrait first clears privacy mode and ends talk.
                mPresenter.queryWhiteLightStatus();
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    isPrivacyMode = false;
                    onTalkEnd();
                    showBottomView(BottomViewType.pir);
                } else {
                    showBottomView(BottomViewType.pir);
                }
            } else if (ControlActionEvent.PIR_CLOSE_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
            } else if (ControlActionEvent.LIGHT_OPEN_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                isRecordVisible = false;
                // Opening the light panel queries both white light and super white light; in
                // portrait the expand view's light button is updated with false, and a light close
                // event in portrait updates it with true.
                mPresenter.queryWhiteLightStatus();
                mPresenter.querySuperWhiteLight();
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    isPrivacyMode = false;
                    onTalkEnd();
                    showBottomView(BottomViewType.light);
                    bottomExpandView.updateLight(null, false);
                } else {
                    showBottomView(BottomViewType.light);
                }
            } else if (ControlActionEvent.LIGHT_CLOSE_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    bottomExpandView.updateLight(null, true);
                }
            } else if (ControlActionEvent.LAND_ADD_GROUP.equalsIgnoreCase(action)) {
                // The group popup can be either favorites popup type; each gets the new group list
                // and is dismissed.
                if (groupPopWindow != null) {
                    if (groupPopWindow instanceof FavoritePopWindow) {
                        ((FavoritePopWindow) groupPopWindow).updateGroups(mPresenter.getGroups(), true);
                        groupPopWindow.dismiss();
                    } else if (groupPopWindow instanceof FavoriteGroupPopWindow) {
                        ((FavoriteGroupPopWindow) groupPopWindow).updateGroups(mPresenter.getGroups(), true);
                        groupPopWindow.dismiss();
                    }
                }
                // The success toast, favorite status refresh and thumbnail reload run whether or
                // not a popup was open; the toast is given a duration of 20000.
                toast(StringRes.fav_channel_success, 20000);
                refreshFavoriteStatus(null);
                loadGroupThumbs();

            } else if (ControlActionEvent.CONTROL_VIEW_SHOW_ACTION.equalsIgnoreCase(action)) {
                // Showing and hiding child controls applies only in landscape; the landscape
                // rain-brush view follows along only while the bar is in rainbrush mode.
                if (mPresenter != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    setChildControlVisible(true);
                    if (landBottomControlView != null
                        && landBottomControlView.getMCurrentMode() == PlayBottomControlViewHorNew.Mode.rainbrush
                        && landRainBrushView != null) {
                        landRainBrushView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (ControlActionEvent.CONTROL_VIEW_HIDE_ACTION.equalsIgnoreCase(action)) {
                if (mPresenter != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    setChildControlVisible(false);
                    if (landBottomControlView != null
                        && landBottomControlView.getMCurrentMode() == PlayBottomControlViewHorNew.Mode.rainbrush
                        && landRainBrushView != null) {
                        landRainBrushView.setVisibility(View.GONE);
                    }
                }
            } else if (ControlActionEvent.DEVICE_CHANNEL_TALK_CLOSE_LAND.equals(action)) {
                landBottomControlView.resetMode();
            } else if (ControlActionEvent.PREVIEW_STREAM_PLAY.equalsIgnoreCase(action)) {
                // Any new stream rechecks the fish-eye window mode and closes open popups; window
                // maximize and cancel-sleep only recheck the mode.
                checkFishEyeWindowMode();
                dismissPopups();
            } else if (ControlActionEvent.PREVIEW_CELL_WINDOW_MAX.equalsIgnoreCase(action)) {
                checkFishEyeWindowMode();
            } else if (ControlActionEvent.CANCEL_PREPARE_SLEEP.equalsIgnoreCase(action)) {
                checkFishEyeWindowMode();
            } else if (ControlActionEvent.HOME_MEMORY_SWITCH_ACTION.equalsIgnoreCase(action)) {
                // A home memory switch closes the current window with View.GONE, disables privacy
                // mode, records whether the current window is maximized and resets the top
                // controls.
                closeCurrentWindow(View.GONE);
                disablePrivacyMode();
                if (mPresenter != null) {
                    isDragging = mPresenter.isWindowMax(mPresenter.getCurrentWindow());
                }
                if (topControlView != null) {
                    topControlView.resetState();
                }
            } else if (ControlActionEvent.SPLIT_SCREEN_ACTION.equalsIgnoreCase(action)) {
                closeCurrentWindow(View.GONE);
                showBottomView(BottomViewType.spilt);
            } else if (ControlActionEvent.CHECK_AND_PLAY_ACTION.equalsIgnoreCase(action)) {
                mPresenter.checkAndPlay();

            } else if (ControlActionEvent.RECORD_START_ACTION.equalsIgnoreCase(action)) {
                // Unlocks the cell only when a privacy record stop came before; the flag is
                // cleared either way.
                if (alarmActive && mPresenter != null) {
                    setCellLocked(false);
                }
                alarmActive = false;
            } else if (ControlActionEvent.PRIVACY_RECORD_STOP_ACTION.equalsIgnoreCase(action)) {
                alarmActive = true;
            } else if (ControlActionEvent.ZOOM_IN_WINDOW_ACTION.equalsIgnoreCase(action)) {
                // Resumes the current window only when the play window, presenter and play manager
                // all exist.
                if (playWindow != null && mPresenter != null && mPresenter.getPlayManager() != null) {
                    mPresenter.getPlayManager().resumeWindow(mPresenter.getCurrentWindow());
                }
            } else if (ControlActionEvent.OPEN_ADD_CRUISE_ACTION.equalsIgnoreCase(action)) {
                showBottomView(BottomViewType.addCruise);
            } else if (ControlActionEvent.OPEN_CRUISE_ACTION.equalsIgnoreCase(action)) {
                showBottomView(BottomViewType.cruise);
            } else if (ControlActionEvent.OPEN_ZOOM_FOCUS_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                isPtzVisible = false;
                // Portrait opens the zoom-focus panel; landscape switches the bar to zoomFocus
                // mode. The close event restores isPtzVisible and ends talk.
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.zoomFocus);
                } else {
                    landBottomControlView.setMode(PlayBottomControlViewHorNew.Mode.zoomFocus);
                }
            } else if (ControlActionEvent.CLOSE_ZOOM_FOCUS_ACTION.equalsIgnoreCase(action)) {
                isPtzVisible = true;
                onTalkEnd();
            } else if (ControlActionEvent.PTZ_RE_OPEN_ACTION.equalsIgnoreCase(action)) {
                isTitleVisible = false;
            } else if (ControlActionEvent.RAIN_BRUSH_OPEN.equalsIgnoreCase(action)) {
                // The rain-brush switch is kept in step on both the portrait popup and the
                // landscape bar, whichever of them exists.
                if (dialogView != null) {
                    dialogView.setRainBrushOn(true);
                }
                if (landBottomControlView != null) {
                    landBottomControlView.setRainBrushOn(true);
                }
            } else if (ControlActionEvent.RAIN_BRUSH_CLOSE.equalsIgnoreCase(action)) {
                if (dialogView != null) {
                    dialogView.setRainBrushOn(false);
                }
                if (landBottomControlView != null) {
                    landBottomControlView.setRainBrushOn(false);
                }
            } else if (ControlActionEvent.OPEN_PTZ_PRESENT.equalsIgnoreCase(action)) {
                showBottomView(BottomViewType.ptzPresent);
            } else if (ControlActionEvent.IPC_STREAM_ACTION.equalsIgnoreCase(action)) {
                showBottomView(BottomViewType.stream);
            } else if (ControlActionEvent.DOUBLE_IPC_STREAM_PORT_ACTION.equalsIgnoreCase(action)) {
                showBottomView(BottomViewType.stream);
            } else if (ControlActionEvent.CLICK_SCREEN_SPLIT.equalsIgnoreCase(action)) {
                // Split screen from the title resets the top controls and stops the
                // maximized-window views before the split panel opens.
                if (topControlView != null) {
                    topControlView.resetState();
                }
                stopMaxWindowViews();
                showBottomView(BottomViewType.spilt);
            } else if (ControlActionEvent.DOUBLE_IPC_PLAY_MESSAGE.equalsIgnoreCase(action)) {
                if (mPresenter != null) {
                    WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    // Only dual-eye devices in the current window are switched, using the stored
                    // cellWindowMode and false.
                    if (windowInfo != null && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                        mPresenter.changeCellWindowMode(mPresenter.getCurrentWindow(), cellWindowMode, false, null);
                    }
                }
            } else if (ControlActionEvent.REPLAY_FOR_4G_NETWORK.equalsIgnoreCase(action)) {
                // nothing to do for this action
            } else if (ControlActionEvent.PTZ_FAVORITE_POINT_MOVE_ACTION.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                // Direction 1 moves left, 2 right, 3 up and 4 down, all passing 0 and false; any
                // other value moves nothing. The stop event sends unknow with 1.
                int ptzPosition = realEvent.getBundle().getInt("FAVORITE_POINT_PTZ_ORIENTATION");
                switch (ptzPosition) {
                    case 1:
                        mPresenter.controlPtz(PTZDispatcher.PtzOperationType.left, 0, false);
                        break;
                    case 2:
                        mPresenter.controlPtz(PTZDispatcher.PtzOperationType.right, 0, false);
                        break;
                    case 3:
                        mPresenter.controlPtz(PTZDispatcher.PtzOperationType.up, 0, false);
                        break;
                    case 4:
                        mPresenter.controlPtz(PTZDispatcher.PtzOperationType.down, 0, false);
                        break;
                }
            } else if (ControlActionEvent.PTZ_FAVORITE_POINT_STOP_ACTION.equalsIgnoreCase(action)) {
                mPresenter.controlPtz(PTZDispatcher.PtzOperationType.unknow, 1, false);
            } else if (ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                // When the favorite-point editor opens, the top controls are disabled and hidden,
                // the window info view's parent is hidden and the PTZ overlay is shown; closing
                // re-enables the top controls, shows the info parent and hides the overlay, but
                // does not make the top controls visible again.
                boolean isShow = realEvent.getBundle().getBoolean("OPEN_FAVORITE_POINT");
                topControlView.setEnabled(!isShow);
                CustomBaseView customBaseView = mPresenter.getPlayManager().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
                if (customBaseView != null) {
                    PreviewWindowInfoCustomView infoCustomView = (PreviewWindowInfoCustomView) customBaseView;
                    infoCustomView.setShowParentView(!isShow);
                }
                CustomBaseView baseView = mPresenter.getPlayManager().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_CELL_WINDOW, "preview_ptz_operation");
                if (baseView != null && baseView instanceof PreviewPtzOperationCustomView){
                    final PreviewPtzOperationCustomView operationView = (PreviewPtzOperationCustomView) baseView;
                    if (isShow) {
                        operationView.show();
                        topControlView.setVisibility(View.GONE);
                    } else {
                        operationView.hide();
                    }
                }

            } else if (ControlActionEvent.DEVICE_CHANNEL_TALK_LOADING_ACTION.equalsIgnoreCase(action)) {
                // Talk loading is gated on the view lifecycle being at least STARTED rather than
                // on resume; portrait updates the center view for the current window with state 2,
                // and landscape updates the bar with 2.
                if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                        centerControlView.updateModeState(this.mPresenter.getCurrentWindow(), 2);
                    } else {
                        landBottomControlView.updateModeState(2);
                    }
                }
            } else if (ControlActionEvent.ADD_MORE_FUNC_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                // More-function view requests go through handleControlAction with the fixed index
                // 20.
                handleControlAction(20);
            } else if (ControlActionEvent.PREVIEW_CALIBRATION_PTZ_RESET_ACTION.equalsIgnoreCase(action)) {
                WindowInfo windowInfo = this.mPresenter.getWindowInfo(this.mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null) {
                    // PTZ reset needs a cloud device with the "AutoCalibration" ability; a missing
                    // window, device or cloud device is reported as unsupported just like a device
                    // without the ability.
                    if (windowInfo.getDevice().getCloudDevice().hasAbility("AutoCalibration")) {
                        this.mPresenter.resetPtzPosition(windowInfo.getDeviceSn(), windowInfo.getPTZChannelNum());
                    } else {
                        onAutoCalibrationUnsupported();
                    }
                } else {
                    onAutoCalibrationUnsupported();
                }
            } else if (ControlActionEvent.NORMAL_STREAM_CHANGE_SUCCESS.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                // A STREAM_MAIN value maps to the main-stream label and any other value to the
                // sub-stream label; the window index reads as -1 when missing.
                int streamType = bundle.getInt("integer_param");
                int winIndex = bundle.getInt("window_index", -1);
                String streamText = streamType == StreamTypes.STREAM_MAIN?StreamTypes.MAIN_STREAM_TEXT:StreamTypes.SUB_STREAM_TEXT;
                // The toast is shown for a change in any window while the page is visible, but the
                // quality labels are updated only when the change belongs to the current window.
                if (!isPageVisible) {
                    return;
                }
                showToastInfo(String.format(getResources().getString(StringRes.Video_Definition_Changed), streamText));

                if (winIndex != this.mPresenter.getCurrentWindow()) {
                    return;
                }
                centerControlView.setStreamQualityText(streamType == StreamTypes.STREAM_MAIN?StreamTypes.MAIN_STREAM_TEXT:StreamTypes.SUB_STREAM_TEXT);
                landBottomControlView.setStreamQualityText(streamType == StreamTypes.STREAM_MAIN?StreamTypes.MAIN_STREAM_TEXT:StreamTypes.SUB_STREAM_TEXT);
            } else if (ControlActionEvent.FUNCTION_COMMAND_ACTION.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                // Both function events read "integer_param"; the command passes true to the expand
                // view, and the result passes false and also refreshes the landscape bar's
                // functions.
                int quality = bundle.getInt("integer_param");
                bottomExpandView.updateFunction(quality, true);
            } else if (ControlActionEvent.FUNCTION_COMMAND_RESULT.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                int quality = bundle.getInt("integer_param");
                bottomExpandView.updateFunction(quality, false);
                landBottomControlView.refreshFunctions();
            } else if (ControlActionEvent.OPEN_COLLECTION_HOME_ACTION.equals(action)) {
                showBottomView(BottomViewType.addCollectionHome);
            } else if (ControlActionEvent.PREVIEW_LOADING_ACTION.equalsIgnoreCase(action)) {
                // The stream icon is hidden in cloud zero mode or OK mode and shown otherwise.
                if (isCloudZeroMode() || isOkMode()) {
                    centerControlView.hideStreamIcon();
                } else {
                    centerControlView.showStreamIcon();
                }
            } else if (ControlActionEvent.OPEN_APERTURE_ACTION.equals(action)) {
                apertureEnabled = false;
                showBottomView(BottomViewType.aperture);
            } else if (ControlActionEvent.STREAM_SIZE_CHANGE.equals(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                Bundle bundle = realEvent.getBundle();
                // The size index is stored under a key equal to the action string itself; each
                // listed sub index gets the change on the current window, and a missing list
                // changes nothing.
                int streamSizeIndex = bundle.getInt(action);
                ArrayList<Integer> channelList = bundle.getIntegerArrayList(ControlActionEvent.STREAM_SIZE_CHANGE_SUB_INDEXES);
                if (channelList != null) {
                    for (Integer i : channelList) {
                        mPresenter.changeStreamSize(mPresenter.getCurrentWindow(), i, streamSizeIndex);
                    }
                }
            }
        } else if (event instanceof DMSSCommonEvent) {
            String action = event.getCode();
            if (DMSSCommonEvent.LIST_REFRESH_ACTION.equalsIgnoreCase(action)) {
                // Device list refreshes and logouts both make the presenter reload its play list.
                this.mPresenter.reloadPlayList();
            } else if (DMSSCommonEvent.DEVICE_PWD_MODIFY.equalsIgnoreCase(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle readBundle = realEvent.getBundle();
                // Playback restarts for the device id with the new password; a missing id reads as
                // 0.
                int readId = readBundle.getInt("deviceId");
                String readPwd = readBundle.getString("devPassword");
                mPresenter.startPlay(readId, readPwd, false);
            } else if (DMSSCommonEvent.SIREN_LIGHT_MSG_RECEIVED.equalsIgnoreCase(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle readBundle = realEvent.getBundle();
                String msgType = readBundle.getString("msgType");
                String did = readBundle.getString("did");
                mPresenter.handleUniAlarm(msgType, did);
            } else if (DMSSCommonEvent.SIREN_COUNT_DOWN.equalsIgnoreCase(action)) {
                BaseBundle readBundle = ((DMSSCommonEvent) event).getBundle();
                // A missing countdown flag reads as false and a missing time as -1; the siren
                // shows as running only for a positive time, for example 30 gives
                // updateSiren(false, true) and -1 gives updateSiren(false, false).
                boolean isStartCountDown = readBundle.getBoolean("isStartCountDown", false);
                int sirenTime = readBundle.getInt("sirenCountTime", -1);
                if (pirPickerDialog != null) {
                    pirPickerDialog.updateSelection(isStartCountDown);
                }
                if (bottomExpandView != null) {
                    bottomExpandView.updateSiren(false, sirenTime > 0);
                }
                if (landBottomControlView != null) {
                    landBottomControlView.updateSiren(false, sirenTime > 0);
                }
            } else if (DMSSCommonEvent.PRIVACY_MODE_UPDATE.equalsIgnoreCase(action)) {
                if (mPresenter == null) {
                    return;
                }
                // Every open window is checked because the same camera may be playing in more than
                // one window.
                List<WindowInfo> windows = mPresenter.getWindowInfos();
                if (windows == null || windows.isEmpty()) {
                    return;
                }
                for (WindowInfo info : windows) {
                    Device selectDevice = info.getDevice();
                    // Windows lacking device, cloud device, player info or camera are skipped, as
                    // are cameras without the "CloseCamera" ability.
                    if (selectDevice == null
                        || selectDevice.getCloudDevice() == null
                        || info.getPlayerWindowInfo() == null
                        || info.getPlayerWindowInfo().getCamera() == null) {
                        continue;
                    }
                    if (!PlayHelper.hasCameraAbility(getContext(), info.getPlayerWindowInfo().getCamera(), "CloseCamera")) {
                        continue;
                    }
                    BaseBundle bundle = ((DMSSCommonEvent) event).getBundle();
                    String privacyModeStatus = bundle.getString("privacy_mode_status");
                    String deviceId = bundle.getString("devSN");
                    String channelNum = bundle.getString("channelNum");
                    // A window matches when its device's IP field equals the event's devSN and its
                    // channel number, turned into a string, equals channelNum; for example channel
                    // 3 matches "3" but not "03". Each matching window gets the new status.
                    if (Objects.equals(selectDevice.getIp(), deviceId)
                        && String.valueOf(info.getChannel().getNum()).equals(channelNum)) {
                        onCameraStateChanged(info.getPlayerWindowInfo().getWinIndex(), deviceId, channelNum, privacyModeStatus);
                    }
                }
            } else if (DMSSCommonEvent.MESSAGE_PLAYBACK_CHANGE_TO_PREVIEW.equals(action)) {
                resetWindowState();
            } else if (DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA.equals(action)) {
                if (addCruiseHomePopWindow != null) {
                    addCruiseHomePopWindow.refreshData();
                }
            } else if (DMSSCommonEvent.CHANGE_STREAM_RESOLUTION.equals(action)) {
                // Resolution changes need a non-empty mode, a current window and a resolution the
                // presenter can find; they are then applied as a stream start for that window's
                // device and channel with false.
                String resolutionMode = ((DMSSCommonEvent) event).getBundle().getString(DMSSCommonEvent.CHANGE_STREAM_RESOLUTION_MODE);
                if (mPresenter == null || TextUtils.isEmpty(resolutionMode)) {
                    return;
                }
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                ResolutionItem resolutionItem = mPresenter.findResolution(resolutionMode);
                if (windowInfo == null || resolutionItem == null) {
                    return;
                }
                onStreamStarted(windowInfo.getDeviceSn(), windowInfo.getChannelNum(), resolutionItem, false);
            } else if (DMSSCommonEvent.DEVICE_LEN_NAME_CHANGE.equalsIgnoreCase(action)) {
                BaseBundle readBundle = ((DMSSCommonEvent) event).getBundle();
                String deviceFixLenName = readBundle.getString("deviceFixLenName"); //定焦镜头
                String devicePTLenName = readBundle.getString("devicePTLenName"); //球机镜头
                // The fixed-lens name goes to the window's main channel and the PT-lens name to
                // its sub-channel, and the same two names go to the current window's custom views
                // at index 0 and 1.
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getChannel() != null) {
                    windowInfo.getChannel().setName(deviceFixLenName);
                }
                if (windowInfo != null && windowInfo.getSubChannel() != null) {
                    windowInfo.getSubChannel().setName(devicePTLenName);
                }
                LogUtil.d("V1.99.820", "DEVICE_LEN_NAME_CHANGE");
                if (this.mPresenter != null) {
                    if (this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 0) != null) {
                        this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 0).setName(deviceFixLenName);
                    }

                    if (this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 1) != null) {
                        this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 1).setName(devicePTLenName);
                    }
                }
            } else if (DMSSCommonEvent.DEVICE_PTZ_STEP_CHANGE.equalsIgnoreCase(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                String stepLevel = bundle.getString("device_ptz_step_level");
                WindowInfo windowInfo = this.mPresenter.getWindowInfo(this.mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null) {
                    // The new PTZ step level is stored on the current window's cloud device so
                    // later PTZ commands can read it.
                    windowInfo.getDevice().getCloudDevice().setStepLevel(stepLevel);
                }
            } else if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle reset = realEvent.getBundle();
                String deviceId = reset.getString("deviceId");
                String offLineTime = reset.getString("offline_time", "");
                String partSn = reset.getString("alarmPartSN", "");
                String onLine = reset.getString("isOnlineStr", "");
                String channelId = reset.getString("channel_id", "-1");
                // Online changes are forwarded only for whole devices: the online string and
                // device id must be set and the part serial must be empty; the channel defaults to
                // "-1" and the offline time to an empty string.
                if (!TextUtils.isEmpty(onLine) && TextUtils.isEmpty(partSn) && !TextUtils.isEmpty(deviceId)) {
                    mPresenter.onDeviceOnlineChanged(deviceId, partSn, channelId, onLine, offLineTime, 0, isVisible());
                }
            } else if (DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION.equalsIgnoreCase(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                String deviceId = bundle.getString("deviceId");
                WindowInfo windowInfo = findWindowInfo(deviceId);
                if (windowInfo != null) {
                    String devWorkMode = bundle.getString("device_work_mode");

                    // A window found for the device is marked sleeping only when the work mode
                    // equals SLEEPING_MODE_STR, otherwise its status is cleared; either way the
                    // device is marked online.
                    windowInfo.getDevice().getCloudDevice().setDeviceStatus(SolarWorkMode.SLEEPING_MODE_STR.equals(devWorkMode) ? SolarWorkMode.SLEEPING_MODE_STR : "");
                    windowInfo.getDevice().getCloudDevice().setIsOnline("true");
                }
            } else if (DMSSCommonEvent.ELECTRON_MULTIPLIER_STATUS.equals(action)) {
                DMSSCommonEvent realEvent = (DMSSCommonEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                if (bundle != null) {
                    // A missing flag reads as false and turns the assist stream off.
                    boolean status = bundle.getBoolean("bool_param", false);
                    this.mPresenter.setAssistStream(status);
                }
            } else if (DMSSCommonEvent.UPGRADE_DEVICE_DIALOG_DISMISS.equals(action)) {
                // Dismissing the upgrade dialog brings the control panel back.
                showControlPanel();
            }
        } else if (event instanceof LogoutSuccessEvent) {
            this.mPresenter.reloadPlayList();
        } else if (event instanceof CommonPlayEvent) {
            String action = event.getCode();
            if (CommonPlayEvent.MESSAGE_DATE_CHANGE_ACTION.equalsIgnoreCase(action)) {
                CommonPlayEvent realEvent = (CommonPlayEvent) event;
                Bundle bundle = realEvent.getBundle();
                if (bundle != null) {
                    // The date travels under "string_param" as a serializable and is cast to Date
                    // before the no-video view is shown.
                    lastClickTime = (Date) bundle.getSerializable("string_param");
                    LogUtil.d(logTag, "mCurrentMessageDate:" + lastClickTime);
                    showNoVideo();
                }
            }
        } else if (event instanceof MessageCenterEvent) {
            // Message-center events act only when their device serial matches this page's device
            // through isSameDeviceIp; turning the light off resets siren and light on both bars,
            // and turning it on sets both.
            if ("message_door_close_flir_light".equalsIgnoreCase(event.getCode())) {
                MessageCenterEvent messageCenterEvent = (MessageCenterEvent) event;
                BaseBundle bundle = messageCenterEvent.getBundle();
                if (bundle != null) {
                    String msgDeviceSN = bundle.getString(AppConstant.DEVICE_SN);
                    if (isSameDeviceIp(msgDeviceSN)) {
                        bottomExpandView.updateSiren(false, false);
                        landBottomControlView.updateSiren(false, false);
                        bottomExpandView.updateLight(null, false);
                        landBottomControlView.updateLight(null, false);
                    }
                }
            } else if ("message_door_lighting_flir_light".equalsIgnoreCase(event.getCode()) ) {
                MessageCenterEvent messageCenterEvent = (MessageCenterEvent) event;
                BaseBundle bundle = messageCenterEvent.getBundle();
                if (bundle != null) {
                    String msgDeviceSN = bundle.getString(AppConstant.DEVICE_SN);
                    if (isSameDeviceIp(msgDeviceSN)) {
                        bottomExpandView.updateSiren(true, false);
                        landBottomControlView.updateSiren(true, false);
                        bottomExpandView.updateLight(null, true);
                        landBottomControlView.updateLight(null, true);
                    }
                }
            } else if ("message_door_siren_on".equalsIgnoreCase(event.getCode())) {
                MessageCenterEvent codeEvent = (MessageCenterEvent) event;
                BaseBundle bundle = codeEvent.getBundle();
                if (bundle != null) {
                    String msgDeviceSN = bundle.getString(AppConstant.DEVICE_SN);
                    if (isSameDeviceIp(msgDeviceSN)) {
                        // Siren-on does not update the buttons directly; it asks the presenter for
                        // the white-light status instead.
                        mPresenter.queryWhiteLightStatus();
                    }
                }
            } else if ("message_door_siren_off".equalsIgnoreCase(event.getCode()) && bottomExpandView != null) {
                MessageCenterEvent codeEvent = (MessageCenterEvent) event;
                BaseBundle bundle = codeEvent.getBundle();
                if (bundle != null) {
                    String msgDeviceSN = bundle.getString(AppConstant.DEVICE_SN);
                    if (isSameDeviceIp(msgDeviceSN)) {
                        setFps(0);
                        bottomExpandView.updateSiren(false, false);
                        landBottomControlView.updateSiren(false, false);
                    }
                }
            }

        } else if (event instanceof DeviceManagerCommonEvent) {
            String action = event.getCode();
            if ("cloud_upgrade_success_event".equalsIgnoreCase(action)) {
                BaseBundle baseBundle = ((DeviceManagerCommonEvent) event).getBundle();
                String upgradeSn = baseBundle.getString("devSN");
                // A missing success flag reads as false, so the device is marked as failed to
                // upgrade.
                boolean upgradeSuccess = baseBundle.getBoolean("device_upgrade_success");
                LogUtil.i("blue", "PreviewFragment upgrade sn = " +upgradeSn+", upgradeSuccess = "+upgradeSuccess);
                setUpgradeFailed(!upgradeSuccess);
            }
        }
    }

}
