/*
 * Drives the phone live-preview screen. It sets the split layout from the launch arguments and
 * binds each play window to the presenter's play manager. It then observes the window and
 * ball-position view models, and opens picker dialogs and popups (PTZ, talk, rain brush, filter,
 * presets) on demand. Each popup and dialog is created once, kept in a field and reused, and is
 * given mPresenter before it shows so its controls act on the selected window. Landscape control
 * bars live in ViewStubs inflated on first use, so rootView must be set before those init methods
 * run. Dismiss listeners reset shared flags such as isPrivacyMode, isTitleVisible and isTopVisible
 * and call onTalkEnd.
 */
package com.mm.android.playphone.preview.camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.play.view.LivePlayerView;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.RootUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playmodule.views.rudder.RudderNew;
import com.mm.android.playphone.PlayContainerViewModel;
import com.mm.android.playphone.PlayState;
import com.mm.android.playphone.PlayStateEvent;
import com.mm.android.playphone.TitleState;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.RootTagView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.dialog.LightPickerDialog;
import com.mm.android.playphone.views.dialog.PirPickerDialog;
import com.mm.android.playphone.views.dialog.ScreenSplitPickerDialog;
import com.mm.android.playphone.views.FilterOptionWindow;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.TalkPopWindow;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import com.mm.db.MemoryChannel;
import com.fendarel.RouterManager;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import app.ui.res.DrawableRes2;
import app.ui.res.IdRes2;
import app.ui.res.StringRes2;
import ptz.collection.popup.CollectionPopupWindow;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * 预览界面的fragment
 */
public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {
    /**
     * Top title bar; its height is part of the expand-panel height sum, and applyDeviceState
     * writes the title into it.
     */
    CommonTitle titleBar;

    PlayCenterControlLiteViewNew centerControlView;
    /**
     * Landscape bottom bar; setControlsEnabled2, showLandBottomControls and the filter dismiss
     * listener call it without a null check, so it must be assigned before any of them runs.
     */
    PlayBottomControlViewHorNew landBottomControlView;//底部控制栏

    PlayTopControlView topControlView;
    PlayBottomExpandViewNew bottomExpandView;

    /**
     * Null until initFloatView inflates it from its stub on first use.
     */
    PlayFloatLiteView floatView; // 浮动按钮
    /**
     * Shown only on rooted devices; initRootTag inflates it once.
     */
    RootTagView rootTagView;
    /**
     * Holds the stub that initRootTag inflates into rootTagView.
     */
    private ViewStub landStub;
    private ViewStub floatContainerStub;
    private ViewStub landBottomStub;
    private ViewStub landPirControlStub;

    /**
     * Hidden whenever the landscape expand panel opens so the panel takes its place.
     */
    private FrameLayout centerFrameLayout;
    /**
     * Anchor below which the PTZ, preset and rain brush popups drop down; its height is also
     * subtracted when sizing the expand panel.
     */
    RelativeLayout anchorLayout;
    private LandscapeGuideController guideView;

    private FishEyePickerDialog fishEyePickerDialog;

    private PreviewWindowInfoViewModel windowInfoViewModel;
    private BallPositionViewModel ballPositionViewModel;

    /**
     * Set back to true when the PTZ popup is dismissed.
     */
    private boolean isTitleVisible = true;

    /**
     * Root searched for every ViewStub; the init methods dereference it directly, so it must be
     * set first.
     */
    View rootView;
    /**
     * Parent view the talk popup is shown against at the bottom-start corner.
     */
    ConstraintLayout rootLayout;

    private CollectionPopupWindow favoritePointWindow;

    PTZPopWindow ptzPopWindow;
    private boolean isTopVisible = true;
    /**
     * Cleared by each popup dismiss path, so it never stays set after a PTZ or talk popup closes.
     */
    private boolean isPrivacyMode;
    private boolean apertureEnabled = true;
    RainBrushPopWindow rainBrushPopWindow;
    PresetPickerPopWindow optionWindow;

    /**
     * Only cleared here, by clearPendingDeviceChange.
     */
    private boolean hasPendingDialog;

    PirPickerDialog pirPickerDialog;
    LightPickerDialog lightPickerDialog;
    ScreenSplitPickerDialog screenSplitPickerDialog;

    /**
     * While true, applyDeviceState returns early so title updates are held back during a window
     * switch.
     */
    private boolean isHandlingWindowChange = false;
    TalkPopWindow talkPopWindow;

    FilterOptionWindow filterView;
    FilterPopWindow filterPopWindow;
    PlayBottomRainBrushViewHor landRainBrushView;
    PlayBottomPIRViewHor landPirView;

    /**
     * Icon and text lists line up by index: entry 0 is the PIR light, entry 1 the super white
     * light. They are rebuilt on every call but used only when the dialog is first created, so
     * later calls reuse the first title and items. The dialog is shown under the tag "light" each
     * time.
     */
    private void showLightPicker() {
        String title = getString(StringRes2.device_pir_light);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_pir_siren_light);
        icons.add(DrawableRes2.common_super_light);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringRes2.device_pir_light));
        textRes.add(getString(StringRes2.super_white_light_title));
        if (lightPickerDialog == null) {
            lightPickerDialog = LightPickerDialog.Companion.newInstance(title, icons, textRes);
            lightPickerDialog.setPresenter(mPresenter);
        }
        lightPickerDialog.show(getActivity().getSupportFragmentManager(), "light");
    }

    /**
     * The created window is kept in filterView so showFilterOptionWindow can attach it later; if
     * the creator returns null, filterView stays null and no presenter is set.
     */
    private void showFilterPopWindow() {
        filterView = (FilterOptionWindow) PopWindowCreator.showPopWindow(
                getActivity(), PopWindowFactory.PopWindowType.filter, true, null);
        if (filterView != null) {
            filterView.setPresenter(mPresenter);
        }
    }

    private void refreshDevice(Device device) {
        if (null == device) return;
        refreshPrivacy(device);
    }

    /**
     * Once filterPopWindow exists, a call only re-attaches filterView and returns, skipping
     * creation and listener setup. The first call builds it in portrait or landscape form from the
     * presenter's screen mode.
     */
    private void showFilterOptionWindow() {
        if (filterPopWindow != null) {
            if (filterView != null) {
                filterPopWindow.attachFilterWindow(filterView);
            }
            return;
        }
        filterPopWindow = (FilterPopWindow) PopWindowCreator.showFilterPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.filter, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port, mPresenter);
        if (filterPopWindow != null) {
            filterPopWindow.setPresenter(mPresenter);
            filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, control type 0 is dispatched and the landscape bar returns to
                    // normal mode, undoing the filter state.
                    PreviewFragment.dispatchControlType(PreviewFragment.this, 0);
                    PreviewFragment.this.landBottomControlView.setMode(PlayBottomControlViewHorNew.Mode.normal);
                }
            });
            if (filterView != null) {
                filterPopWindow.attachFilterWindow(filterView);
            }
        }
    }

    /**
     * The red dot shows if the caller passes true or the current device reports its SD card needs
     * init. For example, needInit false with isSdNeedInit true still shows it. Only false with no
     * device, or with a device that does not need init, hides it.
     */
    private void updateSdNeedInit(boolean needInit) {
        PlayContainerViewModel containerViewModel = getContainerViewModel();
        boolean showDot = needInit;
        if (!needInit) {
            if (currentDevice != null && currentDevice.isSdNeedInit()) {
                showDot = true;
            }
        }
        containerViewModel.setShowRedPoint(showDot);
    }

    private void showLandBottomExpand(boolean onlyHideZoomFocus) {
        // Guards run in order (cloud zero mode, sound on, cloud channel, inactive view), and any
        // hit returns with no view changed.
        if (isCloudZeroMode()) return;
        if (mPresenter.isWindowSoundOn(mPresenter.getSelectedWindowIndex())) return;
        if (mPresenter.isWindowCloudChannel(mPresenter.getSelectedWindowIndex())) return;
        if (!isViewActive()) return;
        centerFrameLayout.setVisibility(View.GONE);
        bottomExpandView.setVisibility(View.VISIBLE);
        // The panel fills what is left below the fixed rows. For example, window 2000 minus title
        // 150, anchor 600 and center controls 250 gives 1000 px.
        int expandHeight = UIUtils.getWindowHeight(getActivity()) - titleBar.getHeight() - anchorLayout.getHeight() - centerControlView.getHeight();
        bottomExpandView.setExpandViewHeight(expandHeight);
        // The zoom/focus case resets the panel's abilities and hides that button before the
        // functions are refreshed.
        if (onlyHideZoomFocus) {
            bottomExpandView.resetAbilities();
            landBottomControlView.hideZoomFocusButton();
        }
        bottomExpandView.updateFunctions(true);
        bottomExpandView.showExpand();
        bottomExpandView.refreshAdapter();
    }

    /**
     * Builds the two-entry correction/VR picker once and gives it the presenter; later calls leave
     * the existing dialog untouched.
     */
    private void showFishEyePicker() {
        String title = getString(StringRes2.device_fish_eye);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_fish_eye_correct);
        icons.add(DrawableRes2.common_fish_eye_vr);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringRes2.device_fish_eye_correct));
        textRes.add(getString(StringRes2.device_fish_eye_vr));
        if (fishEyePickerDialog == null) {
            fishEyePickerDialog = FishEyePickerDialog.Companion.newInstance(title, icons, textRes);
            fishEyePickerDialog.setPresenter(mPresenter);
        }
    }

    private void clearPendingDeviceChange() {
        hasPendingDialog = false;
    }

    /**
     * Only the first channel id decides the branch; a null or empty list does nothing.
     */
    private void handleChannelSelect(MemoryChannel memoryChannel) {
        List<Integer> channelIds = memoryChannel.getChannelIds();
        if (channelIds != null && channelIds.size() > 0) {
            // Ids at or above 1000000 go by the selected window. A PTZ-capable channel, a PTZ
            // device or a dual-eye device opens PTZ; anything else opens the full expand panel.
            // For example, [1000005] on a plain device gives showLandBottomExpand(false), while
            // [12] gives showLandBottomExpand(true). A window without a device does nothing.
            if (channelIds.get(0) >= 1000000) {
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getSelectedWindowIndex());
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    if (windowInfo.getChannel() != null && ChannelEntityExtensionKt.supportPTZ(windowInfo.getChannel().getChannelEntity())) {
                        showPtzFragment();
                    } else if (DeviceExtensionKt.isPtzDevice(windowInfo.getDevice()) || DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                        showPtzFragment();
                    } else {
                        showLandBottomExpand(false);
                    }
                }
            } else {
                showLandBottomExpand(true);
            }
        }
    }

    private void initFloatView() {
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the null
        // check keeps a second call from looking up the stub again.
        if (floatView == null) {
            floatContainerStub = rootView.findViewById(IdRes2.float_container_stub);
            floatView = (PlayFloatLiteView) floatContainerStub.inflate();
            floatView.setPresenter(mPresenter);
        }
    }

    /**
     * The "preset_data" list refreshes the favorites popup only while it is showing; otherwise the
     * result is ignored.
     */
    private void handlePresetResult(ActivityResult result) {
        if (favoritePointWindow != null && favoritePointWindow.isShowing()) {
            ArrayList points = result.getData().getParcelableArrayListExtra("preset_data");
            favoritePointWindow.updateCollectionList(points);
        }
    }

    /**
     * Same pattern as the light picker, with a siren entry second and the dialog shown under the
     * tag "pir".
     */
    private void showPirPicker() {
        String title = getString(StringRes2.device_pir_light);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_pir_siren_light);
        icons.add(DrawableRes2.common_pir_siren);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringRes2.device_pir_light));
        textRes.add(getString(StringRes2.device_function_bell_setting));
        if (pirPickerDialog == null) {
            pirPickerDialog = PirPickerDialog.Companion.newInstance(title, icons, textRes);
            pirPickerDialog.setPresenter(mPresenter);
        }
        pirPickerDialog.show(getActivity().getSupportFragmentManager(), "pir");
    }

    private void onClickNoop(View v) {
    }

    /**
     * Title and window-info name updates are skipped while a window change is being handled.
     */
    private void applyDeviceState(TitleState titleState) {
        if (isHandlingWindowChange) return;
        updateTitle(titleBar, titleState);
        updateWindowInfoName(titleState);
    }

    /**
     * The preset popup is created once. Each call re-binds the presenter, drops it below
     * anchorLayout and then calls initContent.
     */
    private void showPtzPresent(WindowInfo windowInfo) {
        if (optionWindow == null) {
            optionWindow = (PresetPickerPopWindow) PopWindowCreator.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.ptzPresent, true, null);
        }
        if (optionWindow != null) {
            optionWindow.setPresenter(mPresenter);
            optionWindow.showAsDropDown(anchorLayout);
            optionWindow.initContent(getActivity());
        }
    }

    private void initLandPir() {
        // Inflated once; later calls reuse the existing view.
        if (landPirView == null) {
            landPirControlStub = rootView.findViewById(IdRes2.land_pir_control_view_stub);
            landPirView = (PlayBottomPIRViewHor) landPirControlStub.inflate();
            landPirView.setPresenter(mPresenter);
        }
    }

    /**
     * A null state is ignored. Any non-default state resets play controls and disables center-bar
     * folding; the default state changes nothing.
     */
    private void handleStateChange(PlayState playState) {
        if (playState == null) return;
        if (!playState.isStateDefault()) {
            resetPlayControls();
            if (centerControlView != null) {
                centerControlView.disableFold();
            }
        }
    }

    private void noopUpdate() {
    }

    /**
     * One flag drives both the top bar's split display and the landscape bar's window-changed
     * state.
     */
    private void setControlsEnabled2(boolean enabled) {
        topControlView.setSplitDisplay(enabled);
        landBottomControlView.onPreviewWindowChanged(enabled);
    }

    private void initLandRainBrush() {
        if (landRainBrushView == null) {
            landBottomStub = rootView.findViewById(IdRes2.land_rainbrush_control_view_stub);
            landRainBrushView = (PlayBottomRainBrushViewHor) landBottomStub.inflate();
            landRainBrushView.setPresenter(mPresenter);
        }
    }

    /**
     * Messages are re-queried for the selected window only when the event says the channel was
     * updated.
     */
    private void handleRefresh(PlayStateEvent stateEvent) {
        if (stateEvent.isUpdateChannel()) {
            queryWindowMessages(mPresenter.getSelectedWindowIndex());
        }
    }

    /**
     * Null arguments leave the split mode untouched.
     */
    private void initPreviewMode() {
        Bundle bundle = getArguments();
        if (null == bundle) return;
        int num = 0;
        String previewType = bundle.getString("previewType", "");
        // A cloud preview with a cloud device asks RouterManager for that device's cloud channel
        // count. Everything else, including cloud without a cloud device, counts the "gIds" list,
        // or 0 if it is absent.
        if ("cloud".equalsIgnoreCase(previewType)
                && null != currentDevice && null != currentDevice.getCloudDevice()) {
            num = RouterManager.getInstance().getCloudChannelCount(currentDevice.getCloudDevice().getSN(), true);
        } else {
            ArrayList<Integer> orgIds = bundle.getIntegerArrayList("gIds");
            num = (orgIds != null) ? orgIds.size() : 0;
        }
        // Lite mode allows only one or four windows: a count of 0 or 1 gives one, and anything
        // larger gives four (for example, 6 becomes four). Otherwise the presenter picks the mode
        // from the count.
        if (AppManager2.getInstance().isLiteMode()) {
            if (num <= 1) {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.one);
            } else {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.four);
            }
        } else {
            mPresenter.setSplitModeByCount(num);
        }
    }

    /**
     * Null and false both leave the bar as it is; only true disables playback on it.
     */
    private void showLandBottomControls(Boolean visible) {
        if (visible == null) return;
        if (visible) {
            landBottomControlView.disablePlayback();
        }
    }

    private void showPtzPopWindow() {
        // Listeners are attached only when the popup is first created and are kept across later
        // shows.
        if (ptzPopWindow == null) {
            ptzPopWindow = (PTZPopWindow) PopWindowCreator.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.ptz, true, null);
            ptzPopWindow.setRudderListener(new RudderNew.RudderListener() {
                @Override
                public void onRudderOperation(int source, PTZDispatcher.PtzOperationType type, boolean stop) {
                    // The unknow type is sent with 1 as the second argument and every other type
                    // with 0.
                    if (type == PTZDispatcher.PtzOperationType.unknow) {
                        mPresenter.controlPtz(type, 1, stop);
                    } else {
                        mPresenter.controlPtz(type, 0, stop);
                    }
                }
            });
            ptzPopWindow.setZoomTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // zoom_big_iv maps to zoomout, zoom_small_iv to zoomin, and any other view
                    // stays unknow.
                    PTZDispatcher.PtzOperationType zoomType = PTZDispatcher.PtzOperationType.unknow;
                    int id = v.getId();
                    if (id == IdRes2.zoom_big_iv) {
                        zoomType = PTZDispatcher.PtzOperationType.zoomout;
                    } else if (id == IdRes2.zoom_small_iv) {
                        zoomType = PTZDispatcher.PtzOperationType.zoomin;
                    }
                    // Masking drops the pointer-index bits so multi-touch variants match the plain
                    // action constants.
                    final int action = event.getAction() & MotionEvent.ACTION_MASK;
                    if (action == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                        mPresenter.controlZoom(zoomType, false, true);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                        v.setPressed(false);
                        mPresenter.controlZoom(zoomType, true, true);
                    }
                    return true;
                }
            });
        }
        // The presenter and dismiss listener are re-set on every show, then the popup drops below
        // anchorLayout.
        if (ptzPopWindow != null) {
            ptzPopWindow.setPresenter(mPresenter);
            ptzPopWindow.setOnDismissListener(() -> onPtzDismissed());
            ptzPopWindow.showAsDropDown(anchorLayout);
            ptzPopWindow.initContent(getActivity());
        }
    }

    /**
     * 注册窗口和移动位置的livedata
     */
    private void observeViewModels() {
        // Every observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and bind again when it is recreated.
        windowInfoViewModel.getSplitState().observe(getViewLifecycleOwner(), this::updateSplitState);
        windowInfoViewModel.getControlsVisible().observe(getViewLifecycleOwner(), this::setControlsVisible);
        windowInfoViewModel.getCenterControlFlag().observe(getViewLifecycleOwner(), this::setCenterControlFlag);
        windowInfoViewModel.getBottomExpandState().observe(getViewLifecycleOwner(), this::setBottomExpandState);
        windowInfoViewModel.getPtzOperation().observe(getViewLifecycleOwner(), this::handlePtzOperation);
        windowInfoViewModel.getResumeRequest().observe(getViewLifecycleOwner(), this::resumeIfRequested);
        windowInfoViewModel.getCloudState().observe(getViewLifecycleOwner(), this::updateCloudState);
        ballPositionViewModel.getBallPosition().observe(getViewLifecycleOwner(), this::updateBallPosition);
        ballPositionViewModel.getBallPositionVisible().observe(getViewLifecycleOwner(), this::updateBallPositionVisible);
        ballPositionViewModel.getBallPositionSync().observe(getViewLifecycleOwner(), this::updateBallPositionSync);
    }

    private void refreshCustomView() {
        // refresh custom view
        if (null != mPresenter) {
            // Favorite status is refreshed only for the selected window's custom view, if it has
            // one.
            BaseCustomView customView = mPresenter.getCustomView(mPresenter.getSelectedWindowIndex());
            if (null != customView) {
                refreshFavoriteStatus(customView);
            }
        }
    }

    /**
     * 显示雨刷控制条
     */
    private void showRainBrushPopWindow() {
        // Created once and re-bound on every show.
        if (rainBrushPopWindow == null) {
            rainBrushPopWindow = (RainBrushPopWindow) PopWindowCreator.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.rainbrush, true, null);
        }
        if (rainBrushPopWindow != null) {
            rainBrushPopWindow.setPresenter(mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismiss clears the window flag, ends talk and re-enables the landscape
                    // layout.
                    PreviewFragment.setWindowFlag(PreviewFragment.this, false);
                    PreviewFragment.this.onTalkEnd();
                    PreviewFragment.setLandLayoutEnabled(PreviewFragment.this, true);
                }
            });
            rainBrushPopWindow.showAsDropDown(anchorLayout);
            rainBrushPopWindow.initContent(getActivity());
        }
    }

    private void onTouchNoop(View v) {
    }

    private void restoreAfterPtzPresent() {
        isPrivacyMode = false;
        onTalkEnd();
        apertureEnabled = true;
    }

    private void setupWindow(int channelId, int windowIndex, PlayWindow window) {
        // The window is bound first so the presenter's play manager is ready before the view model
        // receives it.
        mPresenter.initPlayWindow(channelId, windowIndex, window);
        PlayManagerProxy playManager = mPresenter.getPlayManager();
        windowInfoViewModel.bindPlayManager(getContext(), getActivity(), playManager);
        Bundle bundle = getArguments();
        // An explicit "show_empty_window" argument sets retain-empty, and a missing key means
        // true. With no arguments at all, the play manager is not touched.
        if (bundle != null) {
            if (bundle.containsKey("show_empty_window")) {
                playManager.setRetainEmpty(bundle.getBoolean("show_empty_window", true));
            } else {
                playManager.setRetainEmpty(true);
            }
        }
    }

    private Unit resetSplitMode(PlayHelper.SpliteMode splitMode) {
        // Stream mode is refreshed before the window info is re-read.
        refreshStreamMode();
        windowInfoViewModel.refreshWindowInfo();
        return null;
    }

    /**
     * 显示对讲控制条
     */
    private void showTalkPopWindow() {
        if (talkPopWindow == null) {
            talkPopWindow = (TalkPopWindow) PopWindowCreator.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.talk, true, null);
        }
        if (talkPopWindow != null) {
            talkPopWindow.setPresenter(mPresenter);
            // Outside-touchable plus focusable lets a tap outside close the popup, which runs the
            // dismiss listener.
            talkPopWindow.setOutsideTouchable(true);
            talkPopWindow.setFocusable(true);
            talkPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PreviewFragment.setWindowFlag(PreviewFragment.this, false);
                    PreviewFragment.this.onTalkEnd();
                    PreviewFragment.setPortLayoutEnabled(PreviewFragment.this, true);
                    // Restores the full alpha that was dimmed to 0.6 after showing, and re-enables
                    // the portrait layout.
                    talkPopWindow.setBackgroundAlpha(1.0f);
                }
            });
            talkPopWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.START, 0, 0);
            talkPopWindow.initContent(getActivity());
            talkPopWindow.setBackgroundAlpha(0.6f);
        }
    }

    private void initRootTag() {
        // Non-rooted devices never inflate the tag.
        if (!RootUtils.isDeviceRooted()) {
            return;
        }
        if (rootTagView == null) {
            landStub = rootView.findViewById(IdRes2.root_tag_stub);
            rootTagView = (RootTagView) landStub.inflate();
        }
    }

    /**
     * 重置背景的透明度
     */
    private void resetBackgroundAlpha() {
        DisplayUtil.setBackgroundAlpha(1.0f, getActivity());
    }

    private void showScreenSplitPicker() {
        if (screenSplitPickerDialog == null) {
            String title = getString(StringRes2.screen_split_title);
            screenSplitPickerDialog = ScreenSplitPickerDialog.Companion.newInstance(title);
        }
        // The presenter is re-set on every call, while the title is fixed at first creation.
        screenSplitPickerDialog.setPresenter(((PreviewPlayPresenter) mPresenter));
    }

    private void onPtzDismissed() {
        isPrivacyMode = false;
        onTalkEnd();
        isTitleVisible = true;
        // Dismiss clears privacy mode, ends talk, marks the title visible and unregisters the
        // popup's lifecycle binding.
        ptzPopWindow.unregisterLifecycle();
    }

    /**
     * Static accessor for another class's access to guideView.
     */
    static LandscapeGuideController getGuideView(PreviewFragment fragment) {
        return fragment.guideView;
    }

    private void updateResolutionHint(DevicePlayEntity entity) {
        PlayWindowParams windowParams = mPresenter.buildResolutionInfo();
        if (windowParams == null) return;
        // Same resolution across channels uses the main channel's name, as does a single-channel
        // window.
        if (windowParams.isSameResolution()) {
            centerControlView.setStreamQualityLabel(windowParams.getMainChannel().getName());
        } else if (windowParams.isMultiChannel()) {
            if (mPresenter != null) {
                PlayerWindowInfo info = mPresenter.getPlayerWindowInfo(mPresenter.getSelectedWindowIndex());
                if (info != null) {
                    CellWindowMode cellWindowMode = info.getCellWindowMode();
                    if (cellWindowMode != null) {
                        if (cellWindowMode == CellWindowMode.PicInPic) {
                            centerControlView.setStreamQualityLabel(windowParams.getMainChannel().getName());
                            return;
                        }
                        if (cellWindowMode == CellWindowMode.Normal && !info.isShowChildCellInSingleMode()) {
                            centerControlView.setStreamQualityLabel(windowParams.getMainChannel().getName());
                            return;
                        }
                        if (cellWindowMode == CellWindowMode.ReversePicInPic || (cellWindowMode == CellWindowMode.Normal && info.isShowChildCellInSingleMode())) {
                            if (windowParams.getChildChannel() != null) {
                                centerControlView.setStreamQualityLabel(windowParams.getChildChannel().getName());
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when info, its mode or the child channel is missing, or the mode fits none
            // of the cases; a fixed key is shown instead of a channel name.
            centerControlView.setStreamQualityLabel("multi_channel_resolution_diff");
        } else {
            centerControlView.setStreamQualityLabel(windowParams.getMainChannel().getName());
        }
    }

    /**
     * Talk dismiss clears privacy mode, ends talk and marks the top bar visible again.
     */
    private void onTalkDismissed() {
        isPrivacyMode = false;
        onTalkEnd();
        isTopVisible = true;
    }
}
