/*
 * Runs the live-preview screen for camera channels. It wires the portrait and landscape control
 * views to one shared PreviewPlayPresenter and keeps their privacy, fish-eye and favourite states
 * in step. When the selected window holds no device, it swaps in an empty control fragment. Device
 * and camera status are read from the channel and device DAOs by channel id; each lookup helper
 * logs the thread it runs on, and its paired "loaded" callback logs its own thread before updating
 * the views. Background work goes through DMSSThreadPool and returns through main-looper handlers.
 * Almost every method reads the presenter's current window index, so it acts on whichever window
 * is selected.
 */
package com.mm.android.playphone.preview.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.play.view.LivePlayerView;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DimenRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.layoutids.AnimResources;

import session.AppManager2;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.ThumbManager;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.combinebitmap.listener.OnProgressListener;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.popwindow.MorePopWindow;
import com.mm.android.playphone.preview.camera.controlviews.AlarmPopWindow;
import com.mm.android.playphone.preview.camera.controlviews.DoubleCameraPlayBottomControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteViewNew;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.RootTagView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHorNew;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomLightViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PreviewBallPositionTopControlViewHorNew;
import com.mm.android.playphone.viewmode.DragPositionStore;
import com.mm.android.playphone.views.DoorLockDialogNewFragment;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.dialog.FishEyePickerDialog;
import com.mm.android.playphone.views.dialog.LightPickerDialog;
import com.mm.android.playphone.views.dialog.PirPickerDialog;
import com.mm.android.playphone.views.dialog.ScreenSplitPickerDialog;
import com.mm.android.playphone.views.PreviewTipDialog;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.guide.PortraitGuideController;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.mm.android.playphone.views.PreviewMenuDialog;
import com.mm.android.playphone.views.preview.EmptyControlFragment;
import com.mm.android.playphone.views.ptz.PTZControlFragment;
import com.mm.android.playphone.views.ptz.PTZPopWindow;
import com.mm.android.playphone.views.ptz.ZoomFocusPopWindow;
import com.mm.android.playphone.views.ptz.AperturePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.add.AddCruisePopWindow;
import com.mm.android.playphone.views.ptzmenu.cruise.home.AddCruiseHomePopWindow;
import com.mm.android.playphone.views.PresetPickerPopWindow;
import com.mm.android.playphone.views.AutoHideController;
import com.ralrevel.play.customview.PlayerPrivateModeCustomView;
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel;
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import com.ralrevel.play.view.PlayerDragLayout;
import com.ralrevel.play.view.PreviewBallPositionTipView;
import com.ralrevel.play.view.PositionListener;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

import overlay.PtzOverlayManager;

import popup.FloatMenuPopWindow;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import androidx.activity.result.ActivityResult;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.RootUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.mvp.model.PlayWindowParams;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playmodule.views.rudder.RudderNew;
import com.mm.android.playphone.PlayContainerViewModel;
import com.mm.android.playphone.PlayState;
import com.mm.android.playphone.PlayStateEvent;
import com.mm.android.playphone.TitleState;
import com.mm.android.playphone.views.FilterOptionWindow;
import com.mm.android.playphone.views.TalkPopWindow;
import com.mm.db.MemoryChannel;
import com.fendarel.RouterManager;
import com.ralrevel.play.bean.DevicePlayEntity;
import ptz.collection.popup.CollectionPopupWindow;
import java.util.ArrayList;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.mm.android.mobilecommon.entity.StorageCheckRemind;
import com.mm.android.mobilecommon.entity.StorageFormatRemind;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playphone.viewmode.ZoomFocusPopViewMode;
import com.mm.android.playphone.views.RoundedShadowDrawable;
import com.ralrevel.common.SyncPlayMode;
import com.galtedex.core.utils.GsonUtils;
import java.util.Calendar;
import android.content.res.Configuration;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.playphone.PlayContainerFragment;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.ralrevel.bean.ResolutionEntity;
import com.ralrevel.play.customview.PreviewWindowInfoCustomView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.ui.res.StyleRes;
import app.action.ControlActionEvent;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;
import com.mm.android.playphone.views.ControlMenuPopWindow;
import kotlin.Pair;
import permission.DevicePermissions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentTransaction;
import app.play.view.PlayView;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.SDCardDialog;
import com.mm.android.playmodule.views.popwindow.CalendarPreviewPopWindow;
import com.ralrevel.play.bean.PtzOperationEvent;
import com.ralrevel.play.customview.PlayerPTZPositionCustomView;
import utils.DimenUtils;
import android.content.pm.ActivityInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.mm.android.mobilecommon.dialog.PreSleepTipDialog;
import com.mm.android.mobilecommon.entity.IvsMobileRSSI;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.playphone.preview.camera.controlviews.land.TalkSelectWindow;
import com.mm.android.playphone.views.ControlPopup;
import com.fendarel.FlowEventBus;
import com.ralrevel.play.bean.PlayEvent;
import com.ralrevel.play.bean.ResolutionItem;
import com.ralrevel.play.view.VideoResolutionSelectDelegate;
import com.ralrevel.play.view.MultiResolutionPopup;
import com.galtedex.core.utils.AbilityUtils;
import java.util.function.Function;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.SeekBar;
import androidx.annotation.Nullable;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import playui.ControlViewUtils;
import android.app.Activity;
import android.view.LayoutInflater;
import app.ui.res.ResourceIds;
import com.talberel.autonet.dhcorecommon.bean.GetResolutionResp;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dialog.SDCardFormatDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.os.BaseBundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.lifecycle.Lifecycle;
import session.AppManager;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.playmodule.helper.WindowCloudChecker;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.views.popwindow.FavoriteGroupPopWindow;
import com.mm.android.playphone.views.ControlPopWindow;
import com.ralrevel.play.customview.PreviewPtzOperationCustomView;
import java.util.Objects;
import router.RouteNavigator;
import android.view.ViewTreeObserver;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.IvsBatteryInfo;
import com.mm.android.mobilecommon.utils.CommonHelper;
import java.io.Serializable;

import storage.SdCardChecker;

/**
 * Acts as its own player view, title-click listener, bottom-expand listener, click listener and
 * seek-bar listener, so child views call straight back into this fragment.
 */
public class PreviewFragment extends BasePreviewFragment<PreviewPlayPresenter> implements LivePlayerView, CommonTitle.OnTitleClickListener, PlayBottomExpandViewNew.ExpandListener, View.OnClickListener, MeessageSeekbarView.SeekBarListener {

    private static final String logTag = "PreviewFragment";
    private boolean isGuideShowing;
    private ViewStub ballPositionStub;
    private LandscapeGuideController landscapeGuide;
    private ViewStub privacyTipStub;
    private PortraitGuideController portraitGuide;
    private ViewStub bottomConfigStub;
    protected View doubleCameraContainer;
    CommonTitle commonTitle;
    protected View doubleCameraMainView;
    View portraitControlContainer;
    protected View doubleCameraSubView;
    RelativeLayout landControlContainer;
    protected TextView doubleCameraTitleView;
    PlayTopControlView topControlView;
    protected DoubleCameraPlayBottomControlView doubleCameraBottomView;
    PreviewBallPositionTopControlViewHorNew ballPositionTitleLand;
    PlayCenterControlLiteViewNew centerControlView;
    PlayBottomExpandViewNew bottomExpandView;
    View vtoLockControlView;
    private PlayerDragLayout playerDragLayout;
    View vtoLockView;
    private View dragLine;
    View vtoLeaveWordView;
    private PTZControlFragment ptzControlFragment;
    PlayBottomConfigView bottomConfigView;
    private EmptyControlFragment emptyControlFragment;
    PlayFloatLiteView floatView;
    private DoorLockDialogNewFragment doorLockDialog;
    RootTagView rootTagView;
    private FrameLayout controlFragmentContainer;
    PlayBottomControlViewHorNew landBottomControlView;
    private View ptzFragmentView;
    /**
     * Anchor below which the PTZ, preset and rain brush popups drop down; its height is also
     * subtracted when sizing the expand panel.
     */
    RelativeLayout playWindowContainer;
    private boolean isControlFragmentShowing;
    private PlayChildControlView childControlView;
    private PlayChildControlView ptzChildControlView;
    private PlayChildControlView colorChildControlView;
    private Fragment currentControlFragment;
    private PlayFishEyeChildControlView fishEyeChildControlView;
    private ConstraintLayout ballPositionLayout;
    private FishEyePickerDialog fishEyePickerDialog;
    private PreviewWindowInfoViewModel windowInfoViewModel;
    AlarmPopWindow alarmPopWindow;
    private BallPositionViewModel ballPositionViewModel;
    View contentView;
    ConstraintLayout rootLayout;
    private FloatMenuPopWindow floatMenuPopWindow;
    PTZPopWindow ptzPopWindow;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    ZoomFocusPopWindow zoomFocusPopWindow;
    private View ballPositionTipContainer;
    AperturePopWindow aperturePopWindow;
    private PreviewBallPositionTipView ballPositionTipView;
    RainBrushPopWindow rainBrushPopWindow;
    private PtzOverlayManager ptzOverlayManager;
    PresetPickerPopWindow presetPickerPopWindow;
    PirPickerDialog pirPickerDialog;
    LightPickerDialog lightPickerDialog;
    PlayerAutoOrientationPopupView autoOrientationPopup;
    private int dragHeight;
    PlayerAutoOrientationPopupView landAutoOrientationPopup;
    ScreenSplitPickerDialog screenSplitPickerDialog;
    PreviewMenuDialog previewMenuDialog;
    private int lastWindowIndex;
    PreviewTipDialog previewTipDialog;
    FilterPopWindow filterPopWindow;
    PlayBottomRainBrushViewHor rainBrushViewHor;
    private PopupWindow popupWindow;
    PlayBottomPIRViewHor pirViewHor;
    PlayBottomLightViewHor lightViewHor;
    private MorePopWindow morePopWindow;
    private boolean isAlarmShowing;
    private boolean isRainBrushShowing;
    private AddCruiseHomePopWindow addCruiseHomePopWindow;
    private AddCruisePopWindow addCruisePopWindow;
    private boolean isLandscape;
    private boolean isPtzShowing;
    private ViewStub doubleCameraStub;
    private int currentOrientation;
    private ViewStub vtoLockStub;
    private boolean showTopControl = true;
    private boolean showCenterControl = true;
    private boolean showBottomControl = true;
    private boolean showLandControl = true;
    private boolean showFloatView = true;
    private boolean showTitle = true;
    private boolean showDragLine = true;
    private boolean isPrivacyMode = false;
    /**
     * Starts at the moment the fragment is created, so the first comparison against it measures
     * time since creation.
     */
    private Date lastClickTime = new Date();
    private int splitCount = 2;
    protected boolean isDoubleCameraMain = true;
    /**
     * Keyed by an Integer; starts empty and is filled elsewhere.
     */
    protected HashMap<Integer, CellWindowMode> cellWindowModes = new HashMap<>();
    private CellWindowMode cellWindowMode = CellWindowMode.Normal;
    private boolean isFirstShow = true;
    private boolean isBallPositionMode = false;
    /**
     * Final and built with the fragment; initViews attaches it to the top control view and shows
     * it, so the top controls start visible.
     */
    private final AutoHideController autoHideController = new AutoHideController();

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the fragment, and messages run there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 3001 hands this handler to both the portrait and landscape bottom views, so
            // each runs its own hide handling. Code 3002 ends playback. Any other code does
            // nothing beyond the base handling.
            switch (msg.what) {
                case 3001:
                    bottomExpandView.onSirenCountDownTick(this);
                    landBottomControlView.tickSirenCountdown(this);
                    break;
                case 3002:
                    onPlayEnd();
                    break;
            }
        }
    };
    /**
     * Held as a field so the same instance can be posted and later removed by identity; each run
     * recomputes sizes for this fragment.
     */
    private Runnable updateSizeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshMaxWindowLayout();
        }
    };
    private boolean isDragging = false;
    Boolean isCameraOn = Boolean.FALSE;
    /**
     * Set once in the constructor; it forwards each visibility change from the SD card check to
     * updateSdNeedInit. The SD card of each newly selected window is checked with it.
     */
    private final SdCardChecker.OnCheckListener sdCheckListener;
    private boolean isSdNeedInit;
    /**
     * The device this page was opened with (the "device" argument); null when the page was opened
     * for channels or groups.
     */
    private Device device;
    /**
     * Channel ids of a group preview (the "gIds" argument).
     */
    private ArrayList<Integer> gIds;
    private boolean attachExternalActivity;
    /**
     * Set when the page is shown as a sub page of an alarm box.
     */
    private boolean isSubPage;
    private boolean hasPendingUpdate;
    private boolean showingUpgradeDialog;
    /**
     * Set when the page comes back with its windows kept, so the start only refreshes the memory
     * channels.
     */
    private boolean isRestoreMode;
    /**
     * The device and channels chosen on the channel picker; both stay null until a choice is
     * made, and the current window's device is used instead.
     */
    private Device selectedDevice;
    private List<Integer> selectedChannelIds;
    /**
     * The memory channel (saved split and channels) the page restores.
     */
    private MemoryChannel currentMemoryChannel;
    /**
     * The favourite group popup that is showing, if any.
     */
    private PopupWindow groupPopWindow;
    /**
     * Play time of the current window, reported by onPlayTime.
     */
    private long onPlayTime;
    /**
     * Set to skip the landscape bar refresh of the next window selection.
     */
    private boolean ignoreNextSelect;

    public PreviewFragment() {
        // The lambda captures this fragment, so the listener stays valid for the fragment's
        // lifetime.
        sdCheckListener = visible -> updateSdNeedInit(visible);
        isSdNeedInit = false;
    }

    /**
     * The four control views each keep their own privacy flag, so all four are cleared together.
     * Leaving one out would let the portrait and landscape layouts disagree.
     */
    private void disablePrivacyMode() {
        bottomExpandView.setPrivacyMode(false);
        landBottomControlView.setPrivacyMode(false);
        topControlView.setPrivacyMode(false);
        centerControlView.setPrivacyMode(false);
    }

    /**
     * Only the view model's flag changes here; the tip view itself is not touched by this method.
     */
    private Unit hideBallPositionTip() {
        ballPositionViewModel.setTipVisible(false);
        return null;
    }

    /**
     * Returns silently when there is no presenter or no window info for the current index. Layouts
     * are refreshed only while that window is maximized, so a window in the normal grid is left
     * alone.
     */
    private void refreshMaxWindowLayout() {
        if (mPresenter != null) {
            int windowIndex = mPresenter.getCurrentWindow();
            WindowInfo info = mPresenter.getWindowInfo(windowIndex);
            if (info != null) {
                Device device = info.getDevice();
                BaseCustomView customView = mPresenter.getCustomView2(windowIndex);
                if (customView != null && mPresenter.isWindowMax(windowIndex)) {
                    customView.refreshLayout();
                }
                // A dual-eye device has a second view in the same window
                if (DeviceExtensionKt.isDualEye(device)) {
                    // Sub view index 1 is the second view of the dual-eye window; if it is
                    // missing, nothing is refreshed for it.
                    BaseCustomView subView = mPresenter.getCustomViewAt(windowIndex, 1);
                    if (subView != null && mPresenter.isWindowMax(windowIndex)) {
                        subView.refreshLayout();
                    }
                }
            }
        }
    }

    /**
     * Looks up the channel with the id reduced by 1000000 (for example, 1000042 becomes 42), then
     * loads the device by that channel's serial number. The channel DAO is opened for the user
     * provider's name and the device DAO for the account provider's name. Returns null when no
     * channel matches; onChannelDeviceLoaded treats that null as "leave the views as they are".
     */
    private Device loadChannelDevice(Integer channelId) {
        LogUtil.d("V1.99.610", "call Thread = " + Thread.currentThread().getName());
        ChannelDao channelDao = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3));
        DeviceDao deviceDao = DeviceDao.getInstance(getContext(), AppManager2.getAccountProvider().getUsername(3));
        ChannelEntity channelEntity = channelDao.getChannelEntityById(channelId.intValue() - 1000000);
        if (channelEntity != null) {
            return deviceDao.getDeviceBySN(channelEntity.getDeviceSN()).toDevice();
        }
        return null;
    }

    /**
     * Unlike resetToEmptyControl, this keeps the current title when the selected window still has
     * window info and passes that info into the empty fragment. The center and landscape views are
     * refreshed with whether info exists. Finally the control view model is told the empty control
     * is showing.
     */
    private void showEmptyControl() {
        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (info == null) {
            commonTitle.setTitleLeft2(getResources().getString(StringResourceIds.videoPreview));
        }
        topControlView.resetState();
        centerControlView.refreshState(info != null);
        bottomExpandView.setExpanded(false, false);
        landBottomControlView.setFunctionBtnEnable(info != null);
        emptyControlFragment = EmptyControlFragment.Companion.newInstance(info);
        showFragment(emptyControlFragment);
        getContainerViewModel().setEmpty(true);
    }

    private void initFloatMenuPopWindow() {
        floatMenuPopWindow = (FloatMenuPopWindow) PopWindowFactory.createFloatMenuPopWindow(playWindowContainer, getActivity());
    }

    /**
     * The first element of the list is the window index (for example, a list of [2] updates window
     * 2). The privacy custom view is bound only when that cell carries the "player_private_mode"
     * view. The landscape, top and center views get the device's privacy state regardless. The top
     * view also receives the device itself.
     */
    private void onChannelDeviceLoaded(List list, Device device) {
        LogUtil.d("V1.99.610", "subscribe Thread = " + Thread.currentThread().getName());
        if (device != null) {
            int windowIndex = (Integer) list.get(0);
            PlayerPrivateModeCustomView customView = (PlayerPrivateModeCustomView) mPresenter.getPlayManager()
                    .getCustomView(windowIndex, CustomViewType.IN_CELL_WINDOW, "player_private_mode");
            if (customView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, customView);
            }
            landBottomControlView.judgeShowPrivacyIcon(device);
            topControlView.setPrivacyState(device);
            topControlView.refreshChannelState(device);
            centerControlView.setPrivacyState(device);
        }
    }

    /**
     * Always resets the title and builds the empty fragment with null, whatever window is
     * selected, and refreshes every view as if no window info existed.
     */
    private void resetToEmptyControl() {
        commonTitle.setTitleLeft2(getResources().getString(StringResourceIds.videoPreview));
        topControlView.resetState();
        centerControlView.refreshState(false);
        bottomExpandView.setExpanded(false, false);
        landBottomControlView.setFunctionBtnEnable(false);
        emptyControlFragment = EmptyControlFragment.Companion.newInstance(null);
        showFragment(emptyControlFragment);
        getContainerViewModel().setEmpty(true);
    }

    private void initAddCruisePopWindow() {
        addCruisePopWindow = (AddCruisePopWindow) PopWindowFactory.createAddCruisePopWindow(playWindowContainer, getActivity());
    }

    /**
     * Uses the same id offset as loadChannelDevice. Only a status equal to "on", ignoring case,
     * yields true ("ON" counts, "off" or a null status do not). A missing channel also yields
     * FALSE.
     */
    private Boolean loadCameraStatus(Integer channelId) {
        LogUtil.d("V1.99.610", "call Thread = " + Thread.currentThread().getName());
        ChannelEntity channelEntity = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3))
                .getChannelEntityById(channelId.intValue() - 1000000);
        if (channelEntity != null) {
            return "on".equalsIgnoreCase(channelEntity.getCameraStatus());
        }
        return Boolean.FALSE;
    }

    /**
     * Does nothing unless the presenter is a PreviewPlayPresenter. isFavorite runs on a pool
     * thread, and the result is posted to the main looper because the landscape bottom view and
     * the fish-eye child view must be updated on the UI thread.
     */
    private void updateFavoriteStatus(BaseCustomView customView) {
        if (mPresenter instanceof PreviewPlayPresenter) {
            if (customView == null) {
                int windowIndex = mPresenter.getCurrentWindow();
                mPresenter.getCustomView2(windowIndex);
            }
            // Query on a worker thread, then update the buttons on the main thread
            DMSSThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean favorite = mPresenter.isCurrentChannelInGroup();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            landBottomControlView.setFavBtnStatus(favorite);
                            fishEyeChildControlView.setFavBtnStatus(favorite);
                        }
                    });
                }
            });
        }
    }

    private void initAlarmPopWindow() {
        alarmPopWindow = new AlarmPopWindow(getActivity());
    }

    /**
     * Only logs the thread it runs on; the loaded status is not applied to any view here.
     */
    private static void onCameraStatusLoaded(Boolean cameraOn) {
        LogUtil.d("V1.99.610", "subscribe Thread = " + Thread.currentThread().getName());
    }

    /**
     * A ViewStub can be inflated only once, because inflating replaces it in the layout. The null
     * check makes repeat calls reuse the first inflated view instead of inflating again. The
     * presenter is handed over right after inflation, before anything else can use the view.
     */
    private void initBottomConfigView() {
        if (bottomConfigView == null) {
            bottomConfigStub = (ViewStub) contentView.findViewById(ViewIds.play_bottom_config_stub);
            bottomConfigView = (PlayBottomConfigView) bottomConfigStub.inflate();
            bottomConfigView.setPresenter((BasePresenter2) mPresenter);
        }
    }

    /**
     * Same lookup and id offset as loadChannelDevice, and also returns null for an unknown
     * channel; its result goes to onChannelDeviceReloaded.
     */
    private Device reloadChannelDevice(Integer channelId) {
        LogUtil.d("V1.99.610", "call Thread = " + Thread.currentThread().getName());
        ChannelDao channelDao = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3));
        DeviceDao deviceDao = DeviceDao.getInstance(getContext(), AppManager2.getAccountProvider().getUsername(3));
        ChannelEntity channelEntity = channelDao.getChannelEntityById(channelId.intValue() - 1000000);
        if (channelEntity != null) {
            return deviceDao.getDeviceBySN(channelEntity.getDeviceSN()).toDevice();
        }
        return null;
    }

    private void checkWindowState() {
        // Stops before reading the cell view when the current window is invalid, because
        // customView is used below without a null check.
        if (!mPresenter.isWindowVisible(mPresenter.getCurrentWindow())) {
            return;
        }
        BaseCustomView customView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
        customView.isWindowMaximized();
        mPresenter.isStreamPlayed(mPresenter.getCurrentWindow());
        mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye);
    }

    /**
     * Must run after contentView exists and after mPresenter is set, since every view found here
     * receives the presenter at once. Views that need preview-only calls get it cast to
     * PreviewPlayPresenter; the child views get it as BasePresenter2.
     */
    private void initViews(View view) {
        rootLayout = (ConstraintLayout) view.findViewById(ViewIds.root_view);
        playWindowContainer = (RelativeLayout) view.findViewById(ViewIds.play_window_container);
        portraitControlContainer = view.findViewById(ViewIds.portrait_control_container);
        portraitControlContainer.setBackground(new RoundedShadowDrawable(portraitControlContainer));
        topControlView = (PlayTopControlView) view.findViewById(ViewIds.top_control_view);
        autoHideController.addView(topControlView);
        autoHideController.show();
        topControlView.setPresenter(mPresenter);
        centerControlView = (PlayCenterControlLiteViewNew) view.findViewById(ViewIds.center_control_view);
        centerControlView.setPresenter(mPresenter);
        bottomExpandView = (PlayBottomExpandViewNew) view.findViewById(ViewIds.bottom_control_view);
        bottomExpandView.setExpandListener(this);
        bottomExpandView.bindPresenter(mPresenter, requireActivity());
        vtoLockControlView = view.findViewById(ViewIds.vto_lock_control_view);
        vtoLockView = view.findViewById(ViewIds.vto_lock);
        vtoLeaveWordView = view.findViewById(ViewIds.vto_leave_word);
        // The PTZ, color and fish-eye child views are created in code rather than found in the
        // layout, so they are not attached to the hierarchy here.
        ptzChildControlView = new PlayPtzChildControlView(getActivity());
        ptzChildControlView.setPresenter((BasePresenter2) mPresenter);
        colorChildControlView = new PlayColorChildControlView(getActivity());
        colorChildControlView.setPresenter((BasePresenter2) mPresenter);
        fishEyeChildControlView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildControlView.bindPresenter((BasePresenter2) mPresenter);
        landBottomControlView = (PlayBottomControlViewHorNew) view.findViewById(ViewIds.land_bottom_control_view);
        landControlContainer = (RelativeLayout) view.findViewById(ViewIds.land_control_container);
        // Receives this fragment as a callback and the current ptzOverlayManager field, so that
        // field must already be assigned when initViews runs.
        landBottomControlView.bindPresenter(mPresenter, this, requireActivity(), ptzOverlayManager);
        playerDragLayout = (PlayerDragLayout) view.findViewById(ViewIds.player_drag_view);
        dragLine = view.findViewById(ViewIds.drag_line);
        ballPositionTitleLand = (PreviewBallPositionTopControlViewHorNew) view.findViewById(ViewIds.ball_position_title_land);
        ballPositionTitleLand.attachPresenter(mPresenter, requireActivity());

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
     * Same handling as onChannelDeviceLoaded: the window index comes from the first list element,
     * and a null device leaves every view unchanged.
     */
    private void onChannelDeviceReloaded(List list, Device device) {
        LogUtil.d("V1.99.610", "subscribe Thread = " + Thread.currentThread().getName());
        if (device != null) {
            int windowIndex = (Integer) list.get(0);
            PlayerPrivateModeCustomView customView = (PlayerPrivateModeCustomView) mPresenter.getPlayManager()
                    .getCustomView(windowIndex, CustomViewType.IN_CELL_WINDOW, "player_private_mode");
            if (customView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, customView);
            }
            landBottomControlView.judgeShowPrivacyIcon(device);
            topControlView.setPrivacyState(device);
            topControlView.refreshChannelState(device);
            centerControlView.setPrivacyState(device);
        }
    }

    private void checkWindow(int windowIndex) {
        mPresenter.isWindowVisible(mPresenter.getCurrentWindow());
    }

    private void initAddCruiseHomePopWindow() {
        addCruiseHomePopWindow = (AddCruiseHomePopWindow) PopWindowFactory.createAddCruiseHomePopWindow(playWindowContainer, getActivity());
    }

    /**
     * Same rule as loadCameraStatus: a case-insensitive "on" gives true, and anything else, or no
     * matching channel, gives FALSE.
     */
    private Boolean reloadCameraStatus(Integer channelId) {
        LogUtil.d("V1.99.610", "call Thread = " + Thread.currentThread().getName());
        ChannelEntity channelEntity = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3))
                .getChannelEntityById(channelId.intValue() - 1000000);
        if (channelEntity != null) {
            return "on".equalsIgnoreCase(channelEntity.getCameraStatus());
        }
        return Boolean.FALSE;
    }

    /**
     * Returns early when the current window is invalid; otherwise the cloud channel refresh runs
     * only when the window's device exists and reports it comes from the cloud. Local devices skip
     * the refresh.
     */
    private void checkCloudWindow() {
        if (!mPresenter.isWindowVisible(mPresenter.getCurrentWindow())) {
            return;
        }
        int windowIndex = mPresenter.getCurrentWindow();
        if (windowIndex > -1) {
            WindowInfo info = mPresenter.getWindowInfo(windowIndex);
            if (info != null && info.getDevice() != null && info.getDevice().isFromCloud()) {
                BaseCustomView customView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                customView.isWindowMaximized();
                mPresenter.isStreamPlayed(mPresenter.getCurrentWindow());
                mPresenter.refreshCloudChannel();
            }
        }
    }

    /**
     * Each drag saves the new height for the current window's device, keyed by its uid, so the
     * position can be restored for that device later. The top value is ignored. The callback
     * silently skips saving when the presenter, the window info or the device is missing, so
     * dragging over an empty window persists nothing.
     */
    private void initDragLayout() {
        playerDragLayout.setMPlayerDragLayoutInterface(new PositionListener() {
            @Override
            public void onPositionChanged(int top, int height) {
                if (mPresenter == null) {
                    return;
                }
                int windowIndex = mPresenter.getCurrentWindow();
                WindowInfo info = mPresenter.getWindowInfo(windowIndex);
                if (info == null) {
                    return;
                }
                Device device = info.getDevice();
                if (device == null) {
                    return;
                }
                DragPositionStore.INSTANCE.saveDragPosition(mContext, height, device.getUid());
            }
        });
    }

    /**
     * Only logs the thread it runs on; the reloaded status is not applied to any view here.
     */
    private static void onCameraStatusReloaded(Boolean cameraOn) {
        LogUtil.d("V1.99.610", "subscribe Thread = " + Thread.currentThread().getName());
    }

    /**
     * Clears the top view's fish-eye selection first, then gives the top and landscape views the
     * same two flags from the dialog's selected mode. The first flag is true only for mode 3 and
     * the second only for mode 1. For example, mode 1 gives (false, true), and any other mode
     * clears both. fishEyePickerDialog must be set before this runs.
     */
    private void updateFishEyeMode() {
        topControlView.setFisheyeSelected(false);
        topControlView.setFisheyeIcon(fishEyePickerDialog.getSelectedMode() == 3, fishEyePickerDialog.getSelectedMode() == 1);
        landBottomControlView.setFishEyeStatus(fishEyePickerDialog.getSelectedMode() == 3, fishEyePickerDialog.getSelectedMode() == 1);
    }

    /**
     * Runs entirely on a pool thread. ThumbManager is initialised with the thumb path before any
     * thumbnail is requested. A thumbnail is then built for every group of the current user, and
     * the main-looper handler is passed along for delivery. Each finished bitmap is stored by
     * group id as a favourite bitmap, and the start callback is a no-op.
     */
    private void loadFavoriteThumbs() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ThumbManager.getInstace().init(AppManager2.getConfigProvider().getThumbPath());
                for (Group group : GroupManager.instance()
                        .getAllGroups(mContext, AppManager2.getUserProvider().getUsername(3))) {
                    ThumbManager.getInstace()
                            .makeThumbForPreview(new Handler(mContext.getMainLooper()), null,
                            group, new OnProgressListener() {
                        @Override
                        public void onThumbComplete(int groupId, Bitmap bitmap) {
                            ThumbManager.getInstace().putFavBitmap(groupId, bitmap);
                        }

                        @Override
                        public void onThumbStart() {}
                    });
                }
            }
        });
    }

    /**
     * Same channel-to-device lookup as loadChannelDevice, including the id offset and the null for
     * an unknown channel, but without thread logging.
     */
    private Device getChannelDevice(Integer channelId) {
        ChannelEntity channelEntity = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3))
                .getChannelEntityById(channelId.intValue() - 1000000);
        if (channelEntity != null) {
            String deviceSN = channelEntity.getDeviceSN();
            return DeviceDao.getInstance(getContext(), AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceSN).toDevice();
        }
        return null;
    }
    /**
     * Top title bar; its height is part of the expand-panel height sum, and applyDeviceState
     * writes the title into it.
     */
    CommonTitle titleBar;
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
    private LandscapeGuideController guideView;

    /**
     * Set back to true when the PTZ popup is dismissed.
     */
    private boolean isTitleVisible = true;

    /**
     * Root searched for every ViewStub; the init methods dereference it directly, so it must be
     * set first.
     */
    View rootView;

    private CollectionPopupWindow favoritePointWindow;
    private boolean isTopVisible = true;
    private boolean apertureEnabled = true;
    PresetPickerPopWindow optionWindow;

    /**
     * While true, applyDeviceState returns early so title updates are held back during a window
     * switch.
     */
    private boolean isHandlingWindowChange = false;
    TalkPopWindow talkPopWindow;

    FilterOptionWindow filterView;
    PlayBottomRainBrushViewHor landRainBrushView;
    PlayBottomPIRViewHor landPirView;

    /**
     * Icon and text lists line up by index: entry 0 is the PIR light, entry 1 the super white
     * light. They are rebuilt on every call but used only when the dialog is first created, so
     * later calls reuse the first title and items. The dialog is shown under the tag "light" each
     * time.
     */
    private void showLightPicker() {
        String title = getString(StringResourceIds.device_pir_light);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_pir_siren_light);
        icons.add(DrawableRes2.common_super_light);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringResourceIds.device_pir_light));
        textRes.add(getString(StringResourceIds.super_white_light_title));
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
        filterView = (FilterOptionWindow) popWindowFactory.showPopWindow(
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
        filterPopWindow = (FilterPopWindow) popWindowFactory.showFilterPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.filter, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port, mPresenter);
        if (filterPopWindow != null) {
            filterPopWindow.setPresenter(mPresenter);
            filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, control type 0 is dispatched and the landscape bar returns to
                    // normal mode, undoing the filter state.
                    dispatchControlType(0);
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
            if (device != null && device.isSdNeedInit()) {
                showDot = true;
            }
        }
        containerViewModel.setShowRedPoint(showDot);
    }

    private void showLandBottomExpand(boolean onlyHideZoomFocus) {
        // Guards run in order (cloud zero mode, sound on, cloud channel, inactive view), and any
        // hit returns with no view changed.
        if (isCloudZeroMode()) return;
        if (mPresenter.isWindowSoundOn(mPresenter.getCurrentWindow())) return;
        if (mPresenter.isWindowCloudChannel(mPresenter.getCurrentWindow())) return;
        if (!isViewActive()) return;
        centerFrameLayout.setVisibility(View.GONE);
        bottomExpandView.setVisibility(View.VISIBLE);
        // The panel fills what is left below the fixed rows. For example, window 2000 minus title
        // 150, anchor 600 and center controls 250 gives 1000 px.
        int expandHeight = UIUtils.getWindowHeight(getActivity()) - titleBar.getHeight() - playWindowContainer.getHeight() - centerControlView.getHeight();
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
        String title = getString(StringResourceIds.device_fish_eye);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_fish_eye_correct);
        icons.add(DrawableRes2.common_fish_eye_vr);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringResourceIds.device_fish_eye_correct));
        textRes.add(getString(StringResourceIds.device_fish_eye_vr));
        if (fishEyePickerDialog == null) {
            fishEyePickerDialog = FishEyePickerDialog.Companion.newInstance(title, icons, textRes);
            fishEyePickerDialog.setPresenter(mPresenter);
        }
    }

    private void clearPendingDeviceChange() {
        hasPendingDialog = false;
        isHandlingWindowChange = false;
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
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
            floatContainerStub = rootView.findViewById(ViewIds.float_container_stub);
            floatView = (PlayFloatLiteView) floatContainerStub.inflate();
            floatView.setPresenter(mPresenter);
        }
    }

    /**
     * The "preset_data" list refreshes the favorites popup only while it is showing; otherwise the
     * result is ignored.
     */
    private void handlePresetResult(ActivityResult result) {
        if (favoritePointWindow != null && favoritePointWindow.isShowing() && result.getData() != null) {
            ArrayList points = result.getData().getParcelableArrayListExtra("preset_data");
            favoritePointWindow.updateCollectionList(points);
        }
    }

    /**
     * Same pattern as the light picker, with a siren entry second and the dialog shown under the
     * tag "pir".
     */
    private void showPirPicker() {
        String title = getString(StringResourceIds.device_pir_light);
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(DrawableRes2.common_pir_siren_light);
        icons.add(DrawableRes2.common_pir_siren);
        ArrayList<String> textRes = new ArrayList<>();
        textRes.add(getString(StringResourceIds.device_pir_light));
        textRes.add(getString(StringResourceIds.device_function_bell_setting));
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
     * playWindowContainer and then calls initContent.
     */
    private void showPtzPresent(WindowInfo windowInfo) {
        if (optionWindow == null) {
            optionWindow = (PresetPickerPopWindow) popWindowFactory.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.ptzPresent, true, null);
        }
        if (optionWindow != null) {
            optionWindow.bindPresenter(mPresenter);
            optionWindow.showAsDropDown(playWindowContainer);
            optionWindow.initContent(getActivity());
        }
    }

    private void initLandPir() {
        // Inflated once; later calls reuse the existing view.
        if (landPirView == null) {
            landPirControlStub = rootView.findViewById(ViewIds.land_pir_control_view_stub);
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
            landBottomStub = rootView.findViewById(ViewIds.land_rainbrush_control_view_stub);
            landRainBrushView = (PlayBottomRainBrushViewHor) landBottomStub.inflate();
            landRainBrushView.setPresenter(mPresenter);
        }
    }

    /**
     * Messages are re-queried for the selected window only when the event says the channel was
     * updated.
     */
    private void handleRefresh(PlayStateEvent stateEvent) {
        if (stateEvent.getUpdateChannel()) {
            queryWindowMessages(mPresenter.getCurrentWindow());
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
        // A cloud preview with a cloud device counts that device's channels in the channel table.
        // Everything else, including cloud without a cloud device, counts the "gIds" list,
        // or 0 if it is absent.
        if ("cloud".equalsIgnoreCase(previewType)
                && null != device && null != device.getCloudDevice()) {
            num = ChannelDao.getInstance(getContext(), AppManager2.getUserProvider().getUsername(3)).getChannelListBySN(device.getCloudDevice().getSN()).size();
        } else {
            ArrayList<Integer> orgIds = bundle.getIntegerArrayList("gIds");
            num = (orgIds != null) ? orgIds.size() : 0;
        }
        // Lite mode allows only one or four windows: a count of 0 or 1 gives one, and anything
        // larger gives four (for example, 6 becomes four). Otherwise the presenter picks the mode
        // from the count.
        if (AppManager2.getConfigProvider().isSimpleMode()) {
            if (num <= 1) {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.one);
            } else {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.four);
            }
        } else {
            mPresenter.applySplitCount(num);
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
            ptzPopWindow = (PTZPopWindow) popWindowFactory.showPopWindow(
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
                    if (id == ViewIds.zoom_big_iv) {
                        zoomType = PTZDispatcher.PtzOperationType.zoomout;
                    } else if (id == ViewIds.zoom_small_iv) {
                        zoomType = PTZDispatcher.PtzOperationType.zoomin;
                    }
                    // Masking drops the pointer-index bits so multi-touch variants match the plain
                    // action constants.
                    final int action = event.getAction() & MotionEvent.ACTION_MASK;
                    if (action == MotionEvent.ACTION_DOWN) {
                        v.setPressed(true);
                        mPresenter.operatePtz(zoomType, false, true);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                        v.setPressed(false);
                        mPresenter.operatePtz(zoomType, true, true);
                    }
                    return true;
                }
            });
        }
        // The presenter and dismiss listener are re-set on every show, then the popup drops below
        // playWindowContainer.
        if (ptzPopWindow != null) {
            ptzPopWindow.setPresenter(mPresenter);
            ptzPopWindow.setOnDismissListener(() -> onPtzDismissed());
            ptzPopWindow.showAsDropDown(playWindowContainer);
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
        windowInfoViewModel.getCloudState().observe(getViewLifecycleOwner(), this::refreshPreviewInfo);
        ballPositionViewModel.getBallPosition().observe(getViewLifecycleOwner(), this::onBallPositionModeChanged);
        ballPositionViewModel.getBallPositionVisible().observe(getViewLifecycleOwner(), this::updateBallPositionTip);
        ballPositionViewModel.getBallPositionSync().observe(getViewLifecycleOwner(), this::updateBallPositionSync);
    }

    private void refreshCustomView() {
        // refresh custom view
        if (null != mPresenter) {
            // Favorite status is refreshed only for the selected window's custom view, if it has
            // one.
            BaseCustomView customView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
            if (null != customView) {
                updateFavoriteStatus(customView);
            }
        }
    }

    /**
     * 显示雨刷控制条
     */
    private void showRainBrushPopWindow() {
        // Created once and re-bound on every show.
        if (rainBrushPopWindow == null) {
            rainBrushPopWindow = (RainBrushPopWindow) popWindowFactory.showPopWindow(
                    getActivity(), PopWindowFactory.PopWindowType.rainbrush, true, null);
        }
        if (rainBrushPopWindow != null) {
            rainBrushPopWindow.setPresenter(mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismiss clears the window flag, ends talk and re-enables the landscape
                    // layout.
                    isWindowFlag = false;
                    PreviewFragment.this.onTalkEnd();
                    landControlContainer.setEnabled(true);
                }
            });
            rainBrushPopWindow.showAsDropDown(playWindowContainer);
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
        mPresenter.bindWindow(channelId, windowIndex, window);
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
            talkPopWindow = (TalkPopWindow) popWindowFactory.showPopWindow(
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
                    isWindowFlag = false;
                    PreviewFragment.this.onTalkEnd();
                    portraitControlContainer.setEnabled(true);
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
            landStub = rootView.findViewById(ViewIds.root_tag_stub);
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
            String title = getString(StringResourceIds.screen_split_title);
            screenSplitPickerDialog = ScreenSplitPickerDialog.Companion.newInstance(title);
        }
        // The presenter is re-set on every call, while the title is fixed at first creation.
        screenSplitPickerDialog.setPresenter(mPresenter);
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
        PlayWindowParams windowParams = mPresenter.getResolutionConfig();
        if (windowParams == null) return;
        // Same resolution across channels uses the main channel's name, as does a single-channel
        // window.
        if (windowParams.isMultiChannelMode()) {
            centerControlView.setStreamQualityLabel(windowParams.getMainResolution().getName());
        } else if (windowParams.isMultiResolutionMode()) {
            if (mPresenter != null) {
                PlayerWindowInfo info = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
                if (info != null) {
                    CellWindowMode cellWindowMode = info.getCellWindowMode();
                    if (cellWindowMode != null) {
                        if (cellWindowMode == CellWindowMode.PicInPic) {
                            centerControlView.setStreamQualityLabel(windowParams.getMainResolution().getName());
                            return;
                        }
                        if (cellWindowMode == CellWindowMode.Normal && !info.isShowChildCellInSingleMode()) {
                            centerControlView.setStreamQualityLabel(windowParams.getMainResolution().getName());
                            return;
                        }
                        if (cellWindowMode == CellWindowMode.ReversePicInPic || (cellWindowMode == CellWindowMode.Normal && info.isShowChildCellInSingleMode())) {
                            if (windowParams.getSubChannelResolution() != null) {
                                centerControlView.setStreamQualityLabel(windowParams.getSubChannelResolution().getName());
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
            centerControlView.setStreamQualityLabel(windowParams.getMainResolution().getName());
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

    protected View landControlShadow;
    protected DoubleCameraPlayBottomControlView doubleCameraBottomControlView;
    private View anchorView;
    /**
     * Points to the child control view last chosen by switchChildControl.
     */
    private PlayChildControlView currentChildControlView;
    protected View controlCoverView;

    private boolean isWindowFlag;

    /**
     * The popup is created once through popWindowFactory and kept, so later calls reuse it. Every call
     * rebinds the presenter and the dismiss listener, then shows the popup below playWindowContainer. If
     * creation returns null, nothing is shown and the next call tries again.
     */
    private void showZoomFocusPopup(WindowInfo channel) {
        ZoomFocusPopViewMode popViewMode = new ViewModelProvider(this).get(ZoomFocusPopViewMode.class);
        if (zoomFocusPopWindow == null) {
            zoomFocusPopWindow = (ZoomFocusPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.zoomFocus, true, null);
        }
        if (zoomFocusPopWindow != null) {
            zoomFocusPopWindow.setPresenter(mPresenter);

            // Dismissing the popup routes to onTalkDismissed.
            zoomFocusPopWindow.setOnDismissListener(() -> {
                onTalkDismissed();
            });
            zoomFocusPopWindow.showAsDropDown(playWindowContainer);
            zoomFocusPopWindow.initContent(getActivity());
        }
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
        playWindowContainer.setLayoutParams(constraintLayoutParams);
        playWindowContainer.requestLayout();
    }

    /**
     * Returns the split window to a single portrait window. The sizes are the inverses of those in
     * animateToTopBottomMode, and the cell window mode saved there is restored.
     */
    private void animateToPortMode() {


        rootLayout.setBackgroundColor(getResources().getColor(ColorRes.color_common_all_page_list_bg));
        // The index is read once before animating, so the switch targets the window that was
        // current when the animation started.
        int currentWindowIndex = mPresenter.getCurrentWindow();

        // 获取 playWindowContainer 的宽度
        int contentViewWidth = playWindowContainer.getWidth();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();

        // 获取屏幕高度的一半
        int phoneHeight = UIUtils.getWindowHeight(getActivity()) / 2;
        // The 10 px that the top-bottom animation adds is removed before halving, which recovers
        // the single-window height: a split ending at 2*400+10 = 810 gives (810-10)/2 = 400.
        int contentViewHeight2 = (playWindowContainer.getHeight() - 10) / 2;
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
        constraintLayoutParams1 = (ConstraintLayout.LayoutParams) portraitControlContainer.getLayoutParams();

        // 定义动画启动的起始位置和终点位置
        int startValue2 = phoneHeight - contentViewHeight2 + topControlView.getHeight();
        int endValue2 = 0;    // 结束高度
        animator2 = ValueAnimator.ofInt(startValue2, endValue2);
        animator2.addUpdateListener(animator1 -> {
            updateTopMargin(constraintLayoutParams1, animator1);
        });
        // Both animators share one 300 ms set, so the window resize and the portraitControlContainer shift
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
        mPresenter.onCellModeChanged(currentWindowIndex, cellWindowMode, true, windowAnimAttrs);
    }


    /**
     * Applies the animated value as portraitControlContainer's top margin on each frame; setLayoutParams
     * followed by requestLayout makes the margin take effect in the next layout pass.
     */
    private void updateTopMargin(ConstraintLayout.LayoutParams constraintLayoutParams1, ValueAnimator animator2) {


        Integer residue = (Integer) animator2.getAnimatedValue();
        // 更新 ConstraintLayout 中的 topMargin
        constraintLayoutParams1.topMargin = residue;  // Set the topMargin
        // Apply the updated parameters
        portraitControlContainer.setLayoutParams(constraintLayoutParams1);
        portraitControlContainer.requestLayout(); // Request layout refresh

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
        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
                if (PlayHelper.toSpliteMode(mPresenter.getSplitMode()) != PlayHelper.SpliteMode.one) {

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
        WindowInfo channelEntity = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
        playWindowContainer.setLayoutParams(constraintLayoutParams);
        playWindowContainer.requestLayout();
    }

    /**
     * Splits the current window into top and bottom halves. It resets the control views, sets the
     * background, grows the anchor layout and shifts portraitControlContainer over 300 ms, then asks the
     * presenter for TopBottom mode.
     */
    private void animateToTopBottomMode() {

        clearAllChildViews();
        rootLayout.setBackgroundColor(getResources().getColor(ColorRes.door_call_bg));
        int currentWindowIndex = mPresenter.getCurrentWindow();

        // 获取 playWindowContainer 的宽度
        int contentViewWidth = playWindowContainer.getWidth();
        // 获取当前容器的高度
        int contentViewHeight = playWindowContainer.getHeight();
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();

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
        ConstraintLayout.LayoutParams constraintLayoutParams1 = (ConstraintLayout.LayoutParams) portraitControlContainer.getLayoutParams();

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
        cellWindowMode = mPresenter.getCellWindowMode2(mPresenter.getCurrentWindow());
        mPresenter.onCellModeChanged(currentWindowIndex, CellWindowMode.TopBottom, true, windowAnimAttrs);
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
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if (info != null) {
                device = info.getDevice();
            }
        }
        if (device == null || TextUtils.isEmpty(storageStr)) {
            return true;
        }
        StorageCheckRemind remind = GsonUtils.INSTANCE.fromJson(storageStr, StorageCheckRemind.class);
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
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
        StorageFormatRemind remind = GsonUtils.INSTANCE.fromJson(storageStr, StorageFormatRemind.class);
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
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
            WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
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
        portraitControlContainer.setLayoutParams(constraintLayoutParams1);
        portraitControlContainer.requestLayout(); // Request layout refresh

    }


    /**
     * Opacity is not changed; the only effect is on the corner radius of portraitControlContainer's
     * background.
     */
    private void setBackgroundAlpha(boolean isAnimatedToLandscape) {
        Drawable currentDrawable = portraitControlContainer.getBackground();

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
            CellWindowMode cellWindowMode = mPresenter.getCellWindowMode2(mPresenter.getCurrentWindow());
            if (winHandle.isWindowMax()&&cellWindowMode == CellWindowMode.TopBottom) {
                try {
                    int currentWindowIndex = mPresenter.getCurrentWindow();
                    WindowInfo infoNow = mPresenter.getWindowInfo(currentWindowIndex);
                    if (infoNow == null) {
                        return;
                    }
                    Device device = infoNow.getDevice();
                    PlayHelper.ScreenMode mode = mPresenter.getScreenMode();
                    if (mode == PlayHelper.ScreenMode.port && device != null && DeviceExtensionKt.isDualEye(device) && cellWindowMode == CellWindowMode.TopBottom) {
                        DragPositionStore dragPositionStore = DragPositionStore.INSTANCE;

                        int getDragPosition = dragPositionStore.getDragPosition(mContext, device.getUid());
                        playerDragLayout.setDragLayout(getDragPosition);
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
            if (mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {

                try {
                    int currentWindowIndex = mPresenter.getCurrentWindow();
                    WindowInfo infoNow = mPresenter.getWindowInfo(currentWindowIndex);
                    if (infoNow == null) {
                        return false;
                    }
                    Device device = infoNow.getDevice();

                    PlayHelper.ScreenMode mode = mPresenter.getScreenMode();
                    if (mode == PlayHelper.ScreenMode.port && device != null && DeviceExtensionKt.isDualEye(device) && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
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
     * The popups are closed only when the play manager reports a maximized window.
     */
    private void handleWindowMaximized() {
        mPresenter.getWindowView(mPresenter.getCurrentWindow());
        if(mPresenter.getPlayManager().isWindowMax()){
            dismissAllPopups();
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
        View windowView = mPresenter.getWindowView(mPresenter.getCurrentWindow());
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
     * playWindowContainer otherwise. Later calls skip this step even if the orientation has changed, and
     * only set the control type.
     */
    private void switchChildControl(int controlType) {

        if (!(boolean) colorChildControlView.getTag()) {

            if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                // Removing the view from the target container first lets addView succeed if the
                // view is already a child there.
                landControlContainer.removeView(colorChildControlView);
                landControlContainer.addView(colorChildControlView, colorChildControlView.getViewParams());
            } else {
                playWindowContainer.removeView(colorChildControlView);
                playWindowContainer.addView(colorChildControlView, colorChildControlView.getViewParams());
            }
            colorChildControlView.setTag(true);
        }

        currentChildControlView = colorChildControlView;
        currentChildControlView.setControlType(controlType);
    }

    /**
     * True when the presenter's stream type is OK_MODE; a presenter must exist.
     */
    private boolean isOkMode() {
        return mPresenter.getCurrentStreamType() == StreamTypes.OK_MODE;
    }

    /** 云台控制(竖屏) **/
    private PTZControlFragment ptzFragment;
    /** 顶部弹出窗口 **/
    ControlPopup controlPopup;
    /** 底部弹出的pop **/
    FilterPopWindow bottomPopup;
    /**
     * Read in onPopupDismissed: when true, the remaining pop window is attached to the other
     * instead of a filter window being reopened; reset to false at the end of every non-early
     * dismissal.
     */
    private boolean isNeedRefresh;
    /**
     * When true, onPopupDismissed skips reopening the filter windows; it is cleared together with
     * isNeedRefresh and isPrivacyMode.
     */
    private boolean hasFavorite;

    /** 启动默认分屏 **/
    private int defaultSplitMode = 2;

    /**
     * Rebuilds all control areas for the current window: resolves a channel entity, refreshes
     * resolution text, device and stream icon state, updates the window info view model, then
     * chooses one of three channel paths depending on whether currentMemoryChannel or selectedDevice is
     * set.
     */
    private void refreshWindowState() {
        // Stays null unless the selected device's cloud type is 3 and exactly one channel id is
        // selected; every later check treats null as "no cloud channel".
        ChannelEntity channelEntity = null;
        // 云盒设备获取设备的通道
        if (selectedDevice != null && selectedDevice.getCloudDevice() != null
                && selectedDevice.getCloudDevice().getDeviceType() == 3 && selectedChannelIds != null && selectedChannelIds.size() == 1) {
            // The single selected id is matched against each channel's id; the first match wins
            // and the loop stops, so with no match channelEntity remains null.
            int channelId = selectedChannelIds.get(0).intValue();
            for (Channel channel : selectedDevice.getChannelList()) {
                if (channel.getId() == channelId) {
                    channelEntity = channel.getChannelEntity();
                    break;
                }
            }
        }

        // Runs before the center control gets the device so the stream quality text reflects the
        // current window's resolution info.
        updateResolutionText();
        centerControlView.updateOperationList(selectedDevice, channelEntity);
        refreshDevice(selectedDevice);
        DevicePlayEntity entity = mPresenter.getDevicePlayEntity(mPresenter.getCurrentWindow());
        // The stream icon appears when either the resolved cloud channel or the window's current
        // channel is online, and only if cloud zero, privacy and OK modes are all off; an offline
        // channel in both sources leaves the icon as it was.
        if (((channelEntity != null && channelEntity.isOnline()) ||
                (entity != null && entity.getCurrentChannel() != null && entity.getCurrentChannel().isOnline()))
                && !isCloudZeroMode() && !isPrivacyEnabled() && !isOkMode()) {
            centerControlView.showStreamIcon();
        }
        updateResolutionHint(entity);
        // 更新窗口信息
        windowInfoViewModel.updateWindowInfo(entity);

        // Fetched once here and reused by both the currentMemoryChannel branch and the fallback branch
        // that has no selected device.
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (currentMemoryChannel != null) {
            handleChannelSelect(currentMemoryChannel);
            // isDigitsOnly guards parseInt so a device id such as "ab12" is skipped instead of
            // throwing; an empty id is also skipped.
            if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && !TextUtils.isEmpty(windowInfo.getDeviceId())
                    && TextUtils.isDigitsOnly(windowInfo.getDeviceId())) {
                int devId = Integer.parseInt(windowInfo.getDeviceId());
                // Ids at or above 1000000 bind the camera from the player window info, e.g.
                // "1000000" binds while "999999" shows all top controls instead.
                if (devId >= 1000000) {
                    bindCamera(mContext, windowInfo.getPlayerWindowInfo().getCamera());
                } else {
                    topControlView.showAllControls();
                }
            }
        } else if (selectedDevice != null) {
            // Without a current channel, the selected device drives channel state; otherwise the
            // device from the window info is used, and nothing happens when that info is missing
            // too.
            updatePtzControls(selectedDevice, channelEntity);
        } else {
            if (windowInfo != null) {
                updatePtzControls(windowInfo.getDevice(), channelEntity);
            }
        }
    }

    // 根据横竖屏更新窗口信息
    private void updateWindowInfoOrientation(int orientation) {
        // getValue() can be null, so comparing against Boolean.TRUE treats null as "tip not
        // visible".
        if (Boolean.TRUE.equals(ballPositionViewModel.getTipVisibleData().getValue())) {
            landBottomControlView.setVisibility(View.GONE);
        } else {
            // INVISIBLE in portrait keeps the landscape bottom bar's layout space, whereas GONE
            // while the ball position tip shows removes it entirely.
            landBottomControlView.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.INVISIBLE);
        }
        // Landscape always hides the tip view; in portrait its visibility is left as it was.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ballPositionTipView.setVisibility(View.GONE);
        }

        // The window info overlay is looked up by key on the current window; when the window has
        // no such view only the bottom bar and tip are updated.
        CustomBaseView windowInfoCustomView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (windowInfoCustomView != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if (windowInfo != null && windowInfo.getDevice() != null) {
                PreviewWindowInfoCustomView view = (PreviewWindowInfoCustomView) windowInfoCustomView;
                view.setChannelName(windowInfo.getDevice().getDeviceName());
                view.setTipTopBg(ContextCompat.getDrawable(requireContext(), DrawableRes2.bg_preview_down_gradient_bg));
            }
            ((PreviewWindowInfoCustomView) windowInfoCustomView).setScreenOrientation(orientation);
        }
    }

    // 供内部类调用
    static void callRefreshFavoriteStatus(PreviewFragment fragment, BaseCustomView customView) {
        // Static bridge so nested classes can reach the private refresh method through a fragment
        // reference.
        fragment.updateFavoriteStatus(customView);
    }

    /**
     * 展示ChildControlView
     */
    private void showChildControl(int controlType) {
        // 横屏播放时，放在横屏布局中
        if ((Boolean) childControlView.getTag() == false) {
            // With the landscape overlay layout active, the child control lives in
            // landControlContainer; otherwise in playWindowContainer. Removing before adding prevents
            // adding a view that still has a parent.
            if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(childControlView);
                landControlContainer.addView(childControlView, childControlView.getViewParams());
            } else {
                playWindowContainer.removeView(childControlView);
                ViewGroup.LayoutParams params = childControlView.getViewParams();
                // For types 1 and 3 the right and bottom margins are rewritten in place on the
                // view's own params: 150dp by 55dp in landscape, 16dp by 60dp in portrait; other
                // types keep their params unchanged.
                if (params instanceof RelativeLayout.LayoutParams && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land &&
                        (controlType == 1 || controlType == 3) ) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
                    lp.setMargins(lp.leftMargin, lp.topMargin, UIUtils.dip2px(getContext(), 150), UIUtils.dip2px(getContext(), 55));
                    playWindowContainer.addView(childControlView, lp);
                } else if (params instanceof RelativeLayout.LayoutParams && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port &&
                        (controlType == 1 || controlType == 3)) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
                    lp.setMargins(lp.leftMargin, lp.topMargin, UIUtils.dip2px(getContext(), 16), UIUtils.dip2px(getContext(), 60));
                    playWindowContainer.addView(childControlView, lp);
                } else {
                    playWindowContainer.addView(childControlView, childControlView.getViewParams());
                }
            }
            // The tag marks the view as attached so repeated calls skip re-adding it;
            // removeChildView resets it to false.
            childControlView.setTag(true);
        }
        // Runs even when the view was already attached, so a second call with a new type only
        // switches the control type.
        currentChildControlView = childControlView;
        currentChildControlView.setControlType(controlType);
    }

    /**
     * 更新当前window的隐私模式状态
     */
    private void refreshCurrentPrivacy() {
        // 刷新隐私模式状态
        if (mPresenter != null) {
            // The private-mode overlay is a cell-window custom view keyed by name; without one
            // only the device-based privacy checks run below.
            int currentWindow = mPresenter.getCurrentWindow();
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManagerProxy().getCustomView(currentWindow, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(selectedDevice, playerPrivateModeCustomView);
            }
        }
        // Same refresh steps as refreshPrivacy but always for selectedDevice.
        bottomExpandView.judgeShowPrivacyIconByDevice(selectedDevice);
        landBottomControlView.judgeShowPrivacyIcon(selectedDevice);
        topControlView.setPrivacyState(selectedDevice);
        topControlView.refreshChannelState(selectedDevice);
        centerControlView.setPrivacyState(selectedDevice);
    }

    /**
     * 隐私模式下，设置部分 UI 不可点击
     *
     * @param deviceId       设备id
     * @param channelId      通道id
     * @param enableControls 是否 disable 操作
     */
    private void setControlsEnabled(String deviceId, String channelId, boolean enableControls) {
        // 只刷新当前窗口
        int currentWindow = mPresenter.getCurrentWindow();
        // Only the current window is checked; a message for a device in another window changes
        // nothing.
        WindowInfo windowInfo2 = mPresenter.getWindowInfo(currentWindow);
        if (windowInfo2 == null || windowInfo2.getDevice() == null) {
            return;
        }

        Device device = windowInfo2.getDevice();
        ChannelEntity channelEntity2 = windowInfo2.getChannel() != null ? windowInfo2.getChannel().getChannelEntity() : null;

        // Matches the cloud serial number and channel number case-insensitively, e.g. channelId
        // "2" matches a channel whose getNum() is 2. deviceId and channelId must be non-null
        // because equalsIgnoreCase is called on them.
        if (device != null && device.getCloudDevice() != null && deviceId.equalsIgnoreCase(device.getCloudDevice().getSN())
                && channelEntity2 != null && channelId.equalsIgnoreCase(String.valueOf(channelEntity2.getNum()))) {
            // 设置顶部、中间控制按键是否可用
            boolean enable = !enableControls;
            // The flag is inverted: enableControls true means the top, center, more-function and
            // PTZ controls are disabled.
            topControlView.setPlayTopControlEnable(enable);
            centerControlView.setPlayCenterControl(enable);
            // 设置竖屏下更多按键是否可用
            bottomExpandView.setFunctionBtnEnable(enable);
            // 设置横屏下更多按键是否可用
            landBottomControlView.setFunctionBtnEnable(enable);
            // 设置云台控制是否可用
            if (ptzFragment != null) {
                ptzFragment.setControlsEnabled(enable);
            }
        }
    }

    // 供内部类调用
    static void callUpdateState(PreviewFragment fragment, int value) {
        // Static bridge so nested classes can trigger updateState on a given fragment.
        fragment.applyPlayerMode(value);
    }

    /**
     * 点击底部播放控制接口
     *
     * @param controlType 播放窗口控制模式
     */
    private void dispatchControlType(final int controlType) {
        // Every dispatch first detaches existing child controls and hides the preset float view,
        // so only one child control is shown at a time.
        clearAllChildViews();
        // Types 1 to 3 share one child control view; tapping the same type again while it is
        // visible hides it, e.g. type 2 then type 2 hides, type 2 then type 3 re-shows with type
        // 3.
        switch (controlType) {
            case 1:
            case 2:
            case 3:
                // 再次点击同一控制恢复原有布局
                if (currentChildControlView != null
                        && currentChildControlView.getControlType() == controlType
                        && childControlView.getVisibility() == View.VISIBLE) {
                    setChildControlVisible(false);
                } else {
                    setChildControlVisible(true);
                    showChildControl(controlType);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                switchChildControl(controlType);
                break;

            // In portrait the picker dialog is prepared, styled with the show animation and shown,
            // then the top control switches to flash center mode; in landscape the bottom bar
            // switches to fish-eye mode instead.
            case 19:
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                        showFishEyePicker();
                        fishEyePickerDialog.setStyle(0, StyleRes.dialog_fragment_anim_show);
                        fishEyePickerDialog.show(getActivity().getSupportFragmentManager(), "fishEye");
                        topControlView.setCenterMode(PlayCenterControlLiteViewNew.CenterMode.flash);
                } else {
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.fishEye);
                }
                break;
            // 点击预置点
            case 17:
                // The float view is initialised before showing, since removeChildView only hides
                // it when non-null.
                initFloatView();
                floatView.show(PlayFloatView.FloatMode.preset);
                break;
            case 20:
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.moreFunc);
                break;
            default:
                break;
        }
    }

    /**
     * 异步查找窗口对应设备并刷新
     *
     * @param windowIndex   窗口序列
     */
    private void loadDeviceAsync(int windowIndex) {
        // The device lookup runs on the IO scheduler and refreshDevice runs on the main thread
        // because it touches views.
        Observable.just(windowIndex)
                .map(id -> getChannelDevice(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> refreshDevice(device));
    }

    /** 当前窗口满足条件时切换窗口模式 **/
    private void resetFishEyeIfNeeded() {
        // Window mode 0 is applied only when the current window's info passes the cloud-zero
        // check; otherwise the mode is left alone.
        if (mPresenter != null
                && com.mm.android.playmodule.helper.WindowCloudChecker.isCloudZeroWindow(mPresenter.getWindowInfo(mPresenter.getCurrentWindow()))) {
            applyPlayerMode(0);
        }
    }

    // 供内部类调用
    static void callRefreshViews(PreviewFragment fragment) {
        // Static bridge so nested classes can ask the fragment to refresh its views.
        fragment.refreshWindowState();
    }

    /**
     * 摄像头开关(隐私模式)状态变化
     *
     * @param windowIndex 窗口索引
     * @param deviceId    设备id
     * @param channelId   通道id
     * @param type        变更类型
     */
    private void onCameraStateChanged(int windowIndex, String deviceId, String channelId, String type) {
        if (mPresenter != null) {
            // Privacy icons are refreshed for every window, but isCurrentChannel tells the icon
            // logic whether the message is for the window on screen.
            boolean isCurrentChannel = windowIndex == mPresenter.getCurrentWindow();
            bottomExpandView.judgeShowPrivacyIconByMessage(deviceId, channelId, type, isCurrentChannel);
            landBottomControlView.judgeShowPrivacyIcon(deviceId, channelId, type, isCurrentChannel);
            // "openCamera" reopens the channel and clears the window's blocked state; any other
            // type marks the window blocked. type must be non-null.
            if (type.equals("openCamera")) {
                mPresenter.wakeWindow(windowIndex);
                windowInfoViewModel.setWindowState(windowIndex, false);
            } else {
                // For the current window, the PTZ close event is posted before the controls are
                // disabled so an open PTZ panel does not stay active.
                windowInfoViewModel.setWindowState(windowIndex, true);
                // 只在当前窗口才需要置灰各控制区
                if (isCurrentChannel) {
                    PlayHelper.postEvent(ControlActionEvent.PTZ_CLOSE_ACTION);
                    setControlsEnabled(deviceId, channelId, true);
                }
            }
        }
    }

    /**
     * 更新底部和中间控制区的按钮
     *
     * @param mode 播放模式
     */
    private void applyPlayerMode(int mode) {
        // The same mode value updates the siren icon, sync state and talk button.
        bottomExpandView.updateSirenState(mode); // 警笛
        bottomExpandView.updateLightState(mode);
        centerControlView.updateTalkButton(mode); // 对讲
    }

    /**
     * 更新新窗口的隐私模式状态
     *
     * @param device
     */
    private void refreshPrivacy(Device device) {
        // 刷新隐私模式状态
        if (mPresenter != null) {
            // Refreshes privacy icons for a given device while still reading the private-mode
            // overlay from the current window.
            int currentWindow = mPresenter.getCurrentWindow();
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManagerProxy().getCustomView(currentWindow, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, playerPrivateModeCustomView);
            }
        }
        // Runs even without a presenter, so device-based privacy icons and the top, center and
        // landscape controls always reflect the given device.
        bottomExpandView.judgeShowPrivacyIconByDevice(device);
        landBottomControlView.judgeShowPrivacyIcon(device);
        topControlView.setPrivacyState(device);
        topControlView.refreshChannelState(device);
        centerControlView.setPrivacyState(device);
    }

    private void clearAllChildViews() {
        // Detaches each known child control before a new one is dispatched; removeChildView acts
        // only on the types it handles.
        removeChildView(16);
        removeChildView(1);
        removeChildView(17);
        removeChildView(5);
        removeChildView(18);
    }

    /**
     * 共享设备时刷新设备状态
     */
    private void refreshSharedDevice() {
        // Only shared devices (getIsShared() is 1) get their state re-applied; other devices are
        // left untouched.
        if (mPresenter == null) return;
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (windowInfo != null && windowInfo.getDevice() != null) {
            if (windowInfo.getDevice().getCloudDevice() != null && windowInfo.getDevice().getCloudDevice().getIsShared() == 1) {
                refreshDevice(windowInfo.getDevice());
            }
        }
    }

    private void refreshPrivacyForWindow(Device device, int windowIndex) {
        // Unlike refreshPrivacy, the overlay is read from the given window index and the bottom
        // adapter is refreshed so its list picks up the new icon.
        if (mPresenter != null) {
            PlayerPrivateModeCustomView playerPrivateModeCustomView =
                    (PlayerPrivateModeCustomView) mPresenter.getPlayManagerProxy().getCustomView(windowIndex, CustomViewType.IN_CELL_WINDOW,
                            "player_private_mode");
            if (playerPrivateModeCustomView != null) {
                bottomExpandView.judgeShowPrivacyIcon(device, playerPrivateModeCustomView);
                bottomExpandView.refreshAdapter();
            }
        }
        // Runs regardless of presenter state, so landscape, top and center privacy views follow
        // the passed device.
        landBottomControlView.judgeShowPrivacyIcon(device);
        topControlView.setPrivacyState(device);
        centerControlView.setPrivacyState(device);
    }

    /**
     * 移除child control view
     *
     * @param controlType 移除的控制模式
     */
    private void removeChildView(int controlType) {
        // Types 1 and 3 remove the shared child control view from whichever parent the current
        // layout uses and mark it detached.
        if (controlType == 1 || controlType == 3) {
            if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(childControlView);
                childControlView.setTag(false);
            } else {
                playWindowContainer.removeView(childControlView);
                childControlView.setTag(false);
            }
        } else if (controlType == 5) {
            // Type 5 removes whatever child control is current, and does nothing when none has
            // been shown yet.
            if (currentChildControlView != null) {
                if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    landControlContainer.removeView(currentChildControlView);
                } else {
                    playWindowContainer.removeView(currentChildControlView);
                }
                currentChildControlView.setTag(false);
            }
        } else if (controlType == 17) {
            // The float view is created lazily, so it is only hidden when it exists.
            if (floatView != null) {
                floatView.hide(PlayFloatView.FloatMode.preset);
            }
        } else if (controlType == 19) {
            // Fish-eye child control is always detached from playWindowContainer, since it is never
            // placed in the landscape container.
            playWindowContainer.removeView(fishEyeChildControlView);
            fishEyeChildControlView.setTag(false);
        }
    }

    /**
     * 更新分屏模式变化界面
     */
    private void refreshStreamMode() {
        // Both portrait and landscape controls receive the same split mode from the presenter.
        topControlView.setSpliteMode(PlayHelper.toSpliteMode(mPresenter.getSplitMode()));
        landBottomControlView.setSplitMode(PlayHelper.toSpliteMode(mPresenter.getSplitMode()));
    }

    /**
     * 横屏下隐藏top和bottom
     */
    private void applyOrientationLayout() {
        // Any ongoing talk is ended before the layout changes screen mode.
        onTalkEnd();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            portraitControlContainer.setVisibility(View.GONE);
            topControlView.setVisibility(View.GONE);
            landControlContainer.setVisibility(View.VISIBLE);
            // With the overlay layout the title bar stays visible in landscape; otherwise it is
            // hidden to give the player full screen.
            if (!AppManager2.getConfigProvider().isLandControlEnabled()) {
                titleBar.setVisibility(View.GONE);
            }
            landBottomControlView.resetButtonStates();
            // Pending auto-hide runs are dropped on entering landscape so updateSize is not
            // triggered by a task posted in the previous layout.
            handler.removeCallbacks(autoHideTask);
            Bundle bundle = new Bundle();
            // Listeners get the new screen mode as "1" for landscape and "0" for portrait.
            bundle.putString(ControlActionEvent.SCREEN_ACTION, "1");
            PlayHelper.postEventWithBundle(ControlActionEvent.SCREEN_ACTION, bundle);
        } else {
            portraitControlContainer.setVisibility(View.VISIBLE);
            landControlContainer.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString(ControlActionEvent.SCREEN_ACTION, "0");
            PlayHelper.postEventWithBundle(ControlActionEvent.SCREEN_ACTION, bundle);
        }
    }

    private void dismissPopups() {
        // Marks the dismissal as privacy-driven so onPopupDismissed can reopen the filter windows
        // afterwards.
        isPrivacyMode = true;
        if (controlPopup != null) {
            controlPopup.dismiss();
            controlPopup.release();
        }

        if (bottomPopup != null) {
            bottomPopup.dismiss();
            bottomPopup.release();
        }
    }

    /**
     * 更新码流分辨率显示
     */
    private void updateResolutionText() {
        // Nothing is updated when the presenter cannot build resolution info.
        PlayWindowParams playWindowParams = mPresenter.getResolutionConfig();
        if (playWindowParams == null) {
            return;
        }

        // Three cases: multi-channel mode delegates to showMultiChannelMode, multi-resolution mode
        // depends on the cell window mode, and otherwise the main resolution name is shown.
        if (playWindowParams.isMultiChannelMode()) {
            centerControlView.setStreamQualityLabel(playWindowParams.getMainResolution().getName());
        } else if (playWindowParams.isMultiResolutionMode()) {
            PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            if (playerWindowInfo == null) {
                return;
            }
            // Top-bottom layouts show one fixed text key; Normal shows the sub-channel resolution
            // when the child cell is shown in single mode and the main resolution otherwise.
            CellWindowMode cellWindowMode = playerWindowInfo.getCellWindowMode();
            if ((cellWindowMode == CellWindowMode.TopBottom) || (cellWindowMode == CellWindowMode.ReverseTopBottom)) {
                // 上下分屏
                centerControlView.setStreamQualityText("multi_channel_resolution_diff");
            } else if (cellWindowMode == CellWindowMode.Normal) {
                if (playerWindowInfo.isShowChildCellInSingleMode()) {
                   if (playWindowParams.getSubChannelResolution() != null) {
                       centerControlView.setStreamQualityText(playWindowParams.getSubChannelResolution().getName());
                       landBottomControlView.setBackgroundLight(playWindowParams.getSubChannelResolution().getName());
                   }
                } else {
                    centerControlView.setStreamQualityText(playWindowParams.getMainResolution().getName());
                    landBottomControlView.setBackgroundLight(playWindowParams.getMainResolution().getName());
                }
            } else if (cellWindowMode == CellWindowMode.PicInPic) {
                // Picture-in-picture modes update only the landscape stream image: the main
                // resolution for PicInPic, the sub-channel resolution for ReversePicInPic when
                // present.
                landBottomControlView.setBackgroundLight(playWindowParams.getMainResolution().getName());
            } else if (cellWindowMode == CellWindowMode.ReversePicInPic) {
                if (playWindowParams.getSubChannelResolution() != null) {
                    landBottomControlView.setBackgroundLight(playWindowParams.getSubChannelResolution().getName());
                }
            }
        } else {
            // Single-resolution case: the main resolution name feeds both the center text and the
            // landscape stream image.
            ResolutionEntity resolution = playWindowParams.getMainResolution();
            centerControlView.setStreamQualityText(resolution.getName());
            landBottomControlView.setBackgroundLight(resolution.getName());
        }
    }

    private void resetWindowState() {
        // Restores the startup split value before the window state is rebuilt.
        defaultSplitMode = 2;

        // Cached before channels are restored so the dual-eye reset below reapplies the mode the
        // window had.
        cellWindowMode = mPresenter.getCellWindowMode2(mPresenter.getCurrentWindow());
        // Backup channels are restored first, then replayed, so playback resumes on the restored
        // set.
        mPresenter.restoreBackupChannels();
        mPresenter.replayMultiChannels();
        titleBar.setVisibleRight2(View.VISIBLE);
        // While selecting, the current split count is reapplied so the grid matches the restored
        // channels.
        if (mPresenter.isSelecting()) {
            int splitCount = mPresenter.getCurrentSplit();
            mPresenter.applySplitCount(splitCount);
        }

        if (mPresenter != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if (windowInfo == null) return;
            Device device = windowInfo.getDevice();
            refreshPrivacy(device);
            // Dual-eye devices get their cell window mode reapplied for the current window.
            if (DeviceExtensionKt.isDualEye(device)) {
                mPresenter.onCellModeChanged(mPresenter.getCurrentWindow(), cellWindowMode, false, null);
            }
        }
    }

    private void onPopupDismissed() {
            // An invalid current window returns before any flag is reset, so the three dismissal
            // flags carry over to the next call.
            if (!mPresenter.isWindowVisible(mPresenter.getCurrentWindow())) {
                return;
            }
        if (controlPopup != null) {
            controlPopup.dismiss();
            // A filter window is reopened only for a privacy-driven dismissal with neither
            // hasFavorite nor isNeedRefresh set.
            if (!hasFavorite && !isNeedRefresh && isPrivacyMode) {
                showFilterPopWindow();
            }
            // With isNeedRefresh set, the bottom pop window is attached to the top one instead of
            // reopening a filter window.
            if (isNeedRefresh && bottomPopup != null) {
                bottomPopup.attachTo(controlPopup);
            }
        }
        if (bottomPopup != null) {
            bottomPopup.dismiss();
            if (!hasFavorite && !isNeedRefresh && isPrivacyMode) {
                showFilterOptionWindow();
            }
            if (isNeedRefresh && controlPopup != null) {
                controlPopup.attachTo(bottomPopup);
            }
        }
        // All three flags are cleared so the next dismissal starts from a neutral state.
        hasFavorite = false;
        isNeedRefresh = false;
        isPrivacyMode = false;
    }

    /**
     * 更新窗口信息的通道名称
     */
    private void updateWindowInfoName(TitleState titleState) {
        // Sets the gradient background and the title text on the current window's info overlay;
        // nothing happens when the window has none.
        CustomBaseView windowInfoCustomView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindow(),
                CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (windowInfoCustomView != null) {
            PreviewWindowInfoCustomView view = (PreviewWindowInfoCustomView) windowInfoCustomView;
            view.setTipTopBg(ContextCompat.getDrawable(requireContext(), DrawableRes2.bg_preview_down_gradient_bg));
            view.setChannelName(titleState.getTitle());
        }
    }

    /**
     * Posted through the handler; applyOrientationLayout removes it when switching to landscape.
     */
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            refreshMaxWindowLayout();
        }
    };

    private void adjustDragLayout() {
        // Only top-bottom cell layouts can collapse the drag layout; other modes and missing
        // window info leave it as it is.
        if (mPresenter != null) {
            PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            if (playerWindowInfo == null) return;
            if ((playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) || (playerWindowInfo.getCellWindowMode() == CellWindowMode.ReverseTopBottom)) {
                // 底部展开栏下边缘位置
                int[] bottomExpandViewLocation = new int[2];
                bottomExpandView.getLocationOnScreen(bottomExpandViewLocation);
                // controlHeight is the screen y of the expand view's bottom edge, e.g. top at 800
                // with height 200 gives 1000.
                int controlHeight = bottomExpandViewLocation[1] + bottomExpandView.getMeasuredHeight();
                // tab顶部位置
                int height = 0;
                // Without a PlayContainerFragment parent, height stays 0 and the gap below is
                // negative.
                if (getParentFragment() instanceof PlayContainerFragment) {
                    int[] location = new int[2];
                    ((PlayContainerFragment)getParentFragment()).getTabLayout().getLocationOnScreen(location);
                    height = location[1];
                }
                // Collapses when the space between the expand view and the tab bar is no larger
                // than the expand height, e.g. tab top 1300 minus 1000 gives 300, so an expand
                // height of 300 or more collapses.
                if (height - controlHeight <= bottomExpandView.getExpandHeight()) {
                    if (playerDragLayout != null) {
                        playerDragLayout.collapse();
                    }
                }
            }
        }
    }
    AperturePopWindow ptzMenuView;
    RainBrushPopWindow dialogView;
    PresetPickerPopWindow presetPickerView;

    /**
     * Shown in place of the expand view while controls are hidden; dimmed to 0.3 alpha and
     * disabled when the channel lacks control permission.
     */
    View auxiliaryView;
    /**
     * The two masks forward clicks to the presenter only while the channel can be controlled;
     * otherwise they get no-op listeners and are made unclickable.
     */
    View topMask;
    View bottomMask;
    // 为 false 时，对应弹窗在 dismissUnkeptPopups 中关闭
    private boolean keepPtzPopup = true;
    /**
     * All keep flags start true, so dismissUnkeptPopups leaves these popups open until a flag is
     * cleared.
     */
    private boolean keepZoomFocusPopup = true;
    private boolean keepAperturePopup = true;
    private boolean keepPresetPopup = true;
    private boolean keepRainBrushPopup = true;
    private boolean keepLightPicker = true;
    /**
     * When true, returning to the original portrait bottom view hides the expand view and shows
     * the auxiliary view in its place.
     */
    private boolean controlsHidden = false;
    PlayerAutoOrientationPopupView orientationPopupView;
    private ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Requested bottom actions. In portrait nearly all of them open a popup or dialog; in
     * landscape only rainbrush, pir, light, spilt, stream, talk, filter and original are handled,
     * and the rest are ignored.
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

    /**
     * The three Unit-returning methods are completion callbacks for the drag layout's expand and
     * collapse animations; each one ends by refreshing the drag state.
     */
    private Unit onCollapseFinished() {
        adjustDragLayout();
        return null;
    }

    private Unit onDragExpandedFinished() {
        adjustDragLayout();
        return null;
    }

    private Unit onBallPositionExpanded() {
        adjustDragLayout();
        return null;
    }

    /**
     * Forwards straight to the bottom bar returned by getBottomBar.
     */
    private void setBottomExpanded(boolean expanded) {
        getBottomBar().setExpanded(expanded, false);
    }

    /**
     * Closes only the popups whose keep flag is false, but always closes the split picker. The
     * orientation popups are closed and released only if they are showing; a hidden one stays
     * referenced.
     */
    private void dismissUnkeptPopups() {
        if (!keepPtzPopup && ptzPopWindow != null) ptzPopWindow.dismiss();
        if (!keepZoomFocusPopup && zoomFocusPopWindow != null) zoomFocusPopWindow.dismiss();
        if (!keepAperturePopup && ptzMenuView != null) ptzMenuView.dismiss();
        if (!keepPresetPopup && presetPickerView != null) presetPickerView.dismiss();
        if (!keepRainBrushPopup && dialogView != null) dialogView.dismiss();
        if (!keepLightPicker && lightPickerDialog != null) lightPickerDialog.dismiss();
        if (screenSplitPickerDialog != null) screenSplitPickerDialog.dismiss();
        if (autoOrientationPopup != null && autoOrientationPopup.isShow()) {
            autoOrientationPopup.dismiss();
            autoOrientationPopup = null;
        }
        if (orientationPopupView != null && orientationPopupView.isShow()) {
            orientationPopupView.dismiss();
            orientationPopupView = null;
        }
    }

    private void setPreviewInfoVisible(Boolean visible) {
        // Looks up the info overlay attached inside the current play window under the
        // "preview_window_info" key; when no such overlay exists the call does nothing.
        CustomBaseView customView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindow(),
                CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
        if (customView != null) {
            if (visible) {
                ((PreviewWindowInfoCustomView) customView).show();
            } else {
                ((PreviewWindowInfoCustomView) customView).hide();
            }
        }
    }

    /**
     * Acts only when visible is true, and then asks the current window's info overlay to reload
     * its contents.
     */
    private void refreshPreviewInfo(Boolean visible) {

        if (visible) {
            CustomBaseView customView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindow(),
                    CustomViewType.IN_PLAY_WINDOW, "preview_window_info");
            if (customView != null) {
                if (visible) {
                    ((PreviewWindowInfoCustomView) customView).refreshInfo();
                }
            }
        }
    }

    /**
     * Requires a device with a non-empty uid and a WindowInfo for the current window; if either is
     * missing, no control is touched.
     */
    private void bindDeviceControls(Device device) {
        if (device == null) {
            return;
        }
        if (device.getUid() == null || device.getUid().isEmpty()) {
            return;
        }

        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (windowInfo == null) {
            return;
        }
        // The channel number is passed to each control as a string, e.g. channel 3 becomes "3".
        bottomExpandView.bindDevice(device, windowInfo.getChannelNum() + "");
        centerControlView.updateCapabilities(device, windowInfo.getChannelNum() + "", mPresenter.getPlayMode() == PlayHelper.PlayMode.preview);
        topControlView.updateControlPermissions(device, "" + windowInfo.getChannelNum());

        landBottomControlView.refreshDisabledButtons(device, windowInfo.getChannelNum() + "", mPresenter.getPlayMode() == PlayHelper.PlayMode.preview);

        if (ptzFragment != null) {
            ptzFragment.updateDeviceInfo(device, windowInfo.getChannelNum() + "");
        }
        // 按权限启用或禁用控制按钮
        DevicePermissions devicePermissions = DevicePermissions.of(device.getUid(), windowInfo.getChannelNum() + "");
        // Playback is stopped as soon as the channel loses play permission, even while a stream is
        // running.
        if (!devicePermissions.canPlay() && mPresenter.isPlaying()) {
            mPresenter.stopWindowPlayback(mPresenter.getCurrentWindow());
        }
        // Control permission decides both how the auxiliary view looks and whether the masks
        // respond to taps.
        if (devicePermissions.canControl()) {

            auxiliaryView.setAlpha(1.0f);

            auxiliaryView.setEnabled(true);

            topMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showControlPanel();
                }
            });
            topMask.setClickable(true);
            topMask.setFocusable(true);

            bottomMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showControlPanel();
                }
            });
            bottomMask.setClickable(true);
            bottomMask.setFocusable(true);
        } else {

            auxiliaryView.setAlpha(0.3f);

            auxiliaryView.setEnabled(false);

            topMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            topMask.setClickable(false);
            topMask.setFocusable(false);

            bottomMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            bottomMask.setClickable(false);
            bottomMask.setFocusable(false);
        }
    }

    /**
     * 展开拖拽布局
     */
    private void expandDragLayout() {
        // Drag is enabled before the expand starts; the completion callback refreshes drag state
        // when the animation finishes.
        if (playerDragLayout != null) {
            playerDragLayout.setDragEnabled(true);
            playerDragLayout.expand(true, () -> onDragExpandedFinished());
            cellAnchorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收起拖拽布局
     */
    private void collapseDragLayout() {
        if (playerDragLayout != null) {
            // The collapse is started before drag is disabled, so the layout ends collapsed and
            // cannot be pulled open again.
            playerDragLayout.collapse(true, () -> onCollapseFinished());
            playerDragLayout.setDragEnabled(false);
            cellAnchorView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the smallest grid that holds the selected windows: 1 gives one, 2–4 give four, 5–9
     * give nine and 10 or more give sixteen; an empty list falls into four. Needs both the top
     * control view and the presenter, and notifies the presenter after the top bar has been
     * updated.
     */
    private void updateSplitMode(List<Integer> winIndex) {
        if (topControlView != null && mPresenter != null) {
            if (winIndex.size() == 1) {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.one);
            } else if (winIndex.size() <= 4) {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.four);
            } else if (winIndex.size() <= 9) {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.nine);
            } else {
                mPresenter.setSplitMode(PlayHelper.SpliteMode.sixteen);
            }
            PlayHelper.SpliteMode spliteMode = PlayHelper.toSpliteMode(mPresenter.getSplitMode());
            topControlView.setSpliteMode(spliteMode);

            mPresenter.updateWindowStatus(false);
        }
    }

    /**
     * Passes the window pair straight to the presenter.
     */
    private void onWindowPairChanged(Pair pair) {
        mPresenter.moveBallPosition(pair);
    }

    private void applyPreviewLayout() {
        // Portrait uses a 16:9 box below the title, e.g. a width of 1080 gives (int)(1080 ×
        // 0.5625) = 607.
        int winodwWidth = getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams layoutParam;
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            playerDragLayout.setDragEnabled(true);
            int winodwHeight = (int) (winodwWidth * 0.5625f);
            layoutParam = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
            layoutParam.topToBottom = ViewIds.title;

            layoutParam.width = winodwWidth;

            // For a PTZ camera the height is doubled and then capped by getDualEyeViewMode when
            // that returns a positive value, e.g. 607 × 2 = 1214 with a cap of 900 gives 900; a
            // result of 0 or less leaves 1214.
            if (hasPtzForCamera()) {
                // 高度加倍，并受 getDualEyeViewMode 返回的上限约束
                int ptzHeight = winodwHeight * 2;
                int viewDual = getDualEyeViewMode(ptzHeight);
                if (viewDual > 0) {
                    ptzHeight = Math.min(viewDual, ptzHeight);
                }
                layoutParam.height = ptzHeight;
            } else {
                layoutParam.height = winodwHeight;
            }

            // In portrait the player fills the anchor container.
            RelativeLayout.LayoutParams previewParam = (RelativeLayout.LayoutParams) playWindow.getLayoutParams();
            previewParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            previewParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (mPresenter != null) {
                PlayManagerProxy playManagerProxy = mPresenter.getPlayManagerProxy();
                if (playManagerProxy != null) {
                    // The drag layout expands only when a single window is maximized, the selected
                    // window holds a dual-eye device, and the current window is in SYNC_PLAY mode.
                    // Every other case collapses it, except a selected index of -1, which leaves
                    // it unchanged.
                    if (playManagerProxy.isWindowMax()) {
                        int selectedWindowIndex = playManagerProxy.getSelectedWindowIndex();
                        if (selectedWindowIndex > -1) {
                            WindowInfo windowInfo = mPresenter.getWindowInfo(selectedWindowIndex);
                            if (windowInfo != null && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                                if (mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
                                    expandDragLayout();
                                } else {
                                    collapseDragLayout();
                                }
                            } else {
                                collapseDragLayout();
                            }
                        }
                    } else {
                        collapseDragLayout();
                    }
                }
            }
        } else {
            playerDragLayout.setDragEnabled(false);
            boolean isLandFixedRatio = AppManager2.getInstance().isLandFixedRatio();
            if (isLandFixedRatio) {
                // Space left below a 44dp title bar and the status bar. The 16:9 height is clamped
                // to it, e.g. width 2340 gives 1316, but a height of 1080 minus 132px and 80px
                // leaves only 868.
                int titleBatHeight = getResources().getDisplayMetrics().heightPixels - UIUtils.dp2px(getContext(), 44.0F) - UIUtils.getStatusBarHeight(getActivity());
                int winodwHeight = (int) (winodwWidth * 0.5625f);
                if (winodwHeight > titleBatHeight) {
                    winodwHeight = titleBatHeight;
                }
                layoutParam = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
                layoutParam.topToBottom = ViewIds.title;
                layoutParam.width = winodwWidth;
                layoutParam.height = winodwHeight;
            } else {
                // Without a fixed ratio the container fills the screen. In ball-position mode the
                // player is centred at full width with height width / 1.85 × 9 / 16, e.g. 1080
                // gives 328.
                layoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

                Boolean value = ballPositionViewModel.getBallPositionMode().getValue();
                if (Boolean.TRUE.equals(value)) {
                    RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) playWindow.getLayoutParams();
                    previewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    previewParams.width = winodwWidth;
                    previewParams.height = (int) (winodwWidth / 1.85f * 9 / 16);
                }
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        // Both branches set layoutParam, and it is applied to the anchor only at this point.
        playWindowContainer.setLayoutParams(layoutParam);
    }

    /**
     * The stream icon is shown only when the screen is in neither cloud-zero mode nor OK mode.
     */
    private void showStreamIconIfAllowed() {
        if (!isCloudZeroMode()) {
            if (!isOkMode() && !isOkMode())
                centerControlView.showStreamIcon();
        }
    }

    /**
     * The tip appears only in portrait while ball-position mode is on; in any other case it is
     * hidden.
     */
    private void updateBallPositionTip(Boolean show) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && show) {
            ballPositionTipView.setVisibility(View.VISIBLE);
        } else {
            ballPositionTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the collection popup on first use. The presenter is set before the popup is shown,
     * and the launcher and window info are set after it; initContent then loads the points.
     */
    private void showCollectionPopup(WindowInfo windowInfo) {
        if (this.favoritePointWindow == null) {
            initCollectionPopup();
        }
        favoritePointWindow.setPresenter(mPresenter);
        favoritePointWindow.showAsDropDown(playWindowContainer);
        favoritePointWindow.setActivityLauncher(activityLauncher);
        favoritePointWindow.setWindowInfo(windowInfo);
        favoritePointWindow.initContent(getActivity());
        favoritePointWindow.darkenBackground(getActivity());
    }

    /**
     * Created through the popup factory on first use; the null check covers the factory returning
     * nothing. Dismissing the popup calls restoreAfterPtzPresent.
     */
    private void showAperturePopup() {
        if (null == ptzMenuView) {
            ptzMenuView = (AperturePopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.aperture, true, null);
        }
        if (null != ptzMenuView) {
            ptzMenuView.setPresenter((BasePresenter2) mPresenter);
            ptzMenuView.setOnDismissListener(this::restoreAfterPtzPresent);
            ptzMenuView.showAsDropDown(playWindowContainer);
            ptzMenuView.initContent(getActivity());
        }
    }

    /**
     * Applies a ball-position toggle. In portrait, turning it on expands the drag layout and
     * disables the top bar. In landscape it switches the bottom bar and the dedicated top bar,
     * which is titled with the device name, and turning it on re-runs applyPreviewLayout to centre
     * the player. The presenter is told about the change last.
     */
    private void onBallPositionModeChanged(Boolean enabled) {
        if (enabled && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            playerDragLayout.expand(true, () -> onBallPositionExpanded());
            playerDragLayout.invalidate();
        }
        if (bottomExpandView != null) {
            bottomExpandView.updateBallPositionIcon(enabled);
        }
        if (landBottomControlView != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            landBottomControlView.setBallPositionState(enabled);
            if (!enabled) {
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
            } else {
                landBottomControlView.hideViewContainer();
            }
        }
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            if (enabled) {
                ballPositionTitleLand.setVisibility(View.VISIBLE);
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    ballPositionTitleLand.setChannelName(windowInfo.getDevice().getDeviceName());
                }
            } else {
                ballPositionTitleLand.setVisibility(View.GONE);
            }
        } else {
            topControlView.setEnabled(!enabled);
        }
        if (enabled && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            applyPreviewLayout();
        }
        mPresenter.changeFullScreenMode(enabled, false, ballPositionViewModel);
    }

    // 根据设备和通道的云台能力显示或隐藏云台控制
    private void updatePtzControls(Device device, ChannelEntity entity) {
        if (device == null) {
            return;
        }
        // Only device ids of 1000000 and above go through the PTZ capability checks; lower ids
        // always call hidePtzControls(true).
        if (device.getId() >= 1000000) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            // A PTZ-capable channel in the current window wins first. After that, a device that is
            // neither PTZ nor dual-eye depends on the entity passed in, and PTZ or dual-eye
            // devices always show the controls.
            if (windowInfo != null && windowInfo.getChannel() != null
                    && ChannelEntityExtensionKt.supportPTZ(windowInfo.getChannel().getChannelEntity())) {
                showPtzControls();
            } else if (!DeviceExtensionKt.isPtzDevice(device) && !DeviceExtensionKt.isDualEye(device)) {
                if (entity != null && ChannelEntityExtensionKt.supportPTZ(entity)) {
                    showPtzControls();
                } else {
                    hidePtzControls(false);
                }
            } else {
                showPtzControls();
            }
        } else {
            hidePtzControls(true);
        }
    }

    /**
     * Asks the presenter to reset presets for one channel: the current window's PTZ channel
     * number, sent together with its device serial.
     */
    private void resetCurrentPtzPresets() {
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (windowInfo == null) {
            return;
        }
        List<Integer> list = new ArrayList<>();
        list.add(windowInfo.getPTZChannelNum());
        mPresenter.resetPtzPresets(windowInfo.getDeviceSn(), list);
    }

    private void showBottomView(BottomViewType type) {
        // The config view is created first, because both branches may touch it and the portrait
        // branch hides it before the switch, so only the config case makes it visible again.
        initBottomConfigView();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            //竖屏底部操作逻辑
            bottomConfigView.setVisibility(View.GONE);
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            switch (type) {
                case original:
                    // When the original view is restored, the expand view stays hidden and the
                    // auxiliary view is shown only while controls are hidden. The config view's
                    // state is then reset and the presenter rebuilds the bottom view.
                    if (controlsHidden) {
                        bottomExpandView.setVisibility(View.GONE);
                        auxiliaryView.setVisibility(View.VISIBLE);
                    } else {
                        auxiliaryView.setVisibility(View.GONE);
                    }

                    bottomConfigView.reset();
                    mPresenter.restoreBottomView();
                    mPresenter.refreshBottomView();
                    break;
                case addCruise:
                    showCruisePopWindow(windowInfo);
                    break;
                case cruise:
                    showCruiseHomePopWindow(windowInfo);
                    break;
                case zoomFocus:
                    showZoomFocusPopup(windowInfo);
                    break;
                case ptz:
                    // Saves ptzIndex 1 in the shared holder before the PTZ popup opens.
                    WeakDataHolder.getInstance().saveData("ptzIndex", 1);
                    showPtzPopWindow();
                    break;
                case rainbrush:
                    showRainBrushPopWindow();
                    break;
                case pir:
                    showPirPicker();
                    break;
                case light:
                    showLightPicker();
                    break;
                case ptzPresent:
                    showPtzPresent(windowInfo);
                    break;
                case config:
                    bottomConfigView.setVisibility(View.VISIBLE);
                    break;
                case spilt:
                    // The picker dialog is prepared first; its split listener is attached after
                    // show and resets the split mode to the chosen value.
                    showScreenSplitPicker();
                    screenSplitPickerDialog.show(getActivity().getSupportFragmentManager(), "screenSplit");
                    screenSplitPickerDialog.setSplitChangeListener(mode -> resetSplitMode(mode));
                    break;
                case filter:
                    controlPopup.showAsDropDown(centerControlView);
                    controlPopup.darkenBackground(getActivity());
                    break;
                case stream:
                    showStreamSelector(mPresenter.getResolutionConfig());
                    break;
                case talk:
                    showTalkPopWindow();
                    break;
                case addCollectionHome:
                    showCollectionPopup(windowInfo);
                    break;
                case aperture:
                    showAperturePopup();
                    break;
                default:
                    break;
            }
        } else {
            //横屏底部操作逻辑
            switch (type) {
                case rainbrush:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.rainbrush);
                    break;
                case pir:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.pir);
                    break;
                case light:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.light);
                    break;
                case spilt:
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.split);
                    break;
                case stream:
                    showStreamSelector(mPresenter.getResolutionConfig());
                    break;
                case talk:
                    showTalkPopWindow(0);
                    break;
                case filter:
                    landBottomControlView.setMode(PlayBottomControlViewHorNew.Mode.filter);
                    showLeftMenuPopWindow();
                    break;
                case original:
                    // Restores the normal landscape bar; the PIR and rain-brush views are
                    // initialised first so that they exist when they are hidden.
                    landBottomControlView.setVisibility(View.VISIBLE);
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
                    initLandPir();
                    initLandRainBrush();
                    landPirView.setVisibility(View.GONE);
                    landRainBrushView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unlike dismissUnkeptPopups, this closes every popup regardless of its keep flag; the alarm
     * popup is closed with close(). The split picker and the orientation popups are left alone.
     */
    private void dismissAllPopups() {
        if (alarmPopWindow != null) alarmPopWindow.close();
        if (optionWindow != null) optionWindow.dismiss();
        if (floatMenuPopWindow != null) floatMenuPopWindow.dismiss();
        if (ptzPopWindow != null) ptzPopWindow.dismiss();
        if (zoomFocusPopWindow != null) zoomFocusPopWindow.dismiss();
        if (ptzMenuView != null) ptzMenuView.dismiss();
        if (pirPickerDialog != null) pirPickerDialog.dismiss();
        if (dialogView != null) dialogView.dismiss();
        if (presetPickerView != null) presetPickerView.dismiss();
        if (fishEyePickerDialog != null) fishEyePickerDialog.dismiss();
        if (lightPickerDialog != null) lightPickerDialog.dismiss();

    }

    View rootContentView;
    /**
     * Holds the fragment last passed to showFragment; that fragment is hidden when the next one is
     * shown, so one child at a time is visible.
     */
    private Fragment currentFragment;
    /**
     * Receives the "bottom_bar" offset from setControlsVisible; every use is null-checked.
     */
    private PtzOverlayManager dimensionStore;
    private CalendarPreviewPopWindow calendarPopWindow;

    /**
     * Returns the stored drag position only when all of these hold: a play manager exists, the
     * window is maximized, sync mode is SYNC_PLAY, the screen is portrait, and the device is
     * dual-eye. Otherwise defaultMode comes back, for example in landscape or when no WindowInfo
     * exists.
     */
    private int getDualEyeViewMode(int defaultMode) {
        PlayManagerProxy playManager2 = mPresenter.getPlayManagerProxy();
        if (playManager2 != null && playManager2.isWindowMax()
                && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
            try {
                int currentWindow = mPresenter.getCurrentWindow();
                WindowInfo windowInfo = mPresenter.getWindowInfo(currentWindow);
                if (windowInfo == null) {
                    return defaultMode;
                }
                Device channel = windowInfo.getDevice();
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && channel != null && DeviceExtensionKt.isDualEye(channel)
                        && mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()) == SyncPlayMode.SYNC_PLAY) {
                    // The position is looked up per device uid, so each dual-eye device keeps its
                    // own value.
                    return DragPositionStore.INSTANCE.getDragPosition(mContext, channel.getUid());
                }
            } catch (Exception e) {
                // Any exception in the lookup reaches the caller as an unchecked exception; it
                // does not fall back to defaultMode.
                throw new RuntimeException(e);
            }
        }
        return defaultMode;
    }

    /**
     * isVisible is unboxed, so it must not be null. In portrait only the top bar is toggled. In
     * landscape the bottom bar is toggled only in its normal mode, while onControlsShown and
     * onControlsHidden fire in every mode.
     */
    private void setControlsVisible(Boolean isVisible) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            topControlView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            if ((landBottomControlView.getMCurrentMode() == PlayBottomControlViewHorNew.Mode.normal)) {
                landBottomControlView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                if (isVisible) {
                    // The bar's height is published as the "bottom_bar" offset: the dp_48
                    // dimension while shown, 0 while hidden, so whatever reads the offset follows
                    // the bar.
                    float dp = DimenUtils.getDimension(DimenRes.dp_48, requireContext());
                    if (dimensionStore!=null) {
                        dimensionStore.setOffset("bottom_bar", dp);
                    }
                } else {
                    if (dimensionStore!=null) {
                        dimensionStore.setOffset("bottom_bar", 0.0F);
                    }
                }
            }

            if (isVisible) {
                landBottomControlView.showViewContainer();
            } else {
                landBottomControlView.hideViewContainer();
            }

        }
    }

    /**
     * A new popup is built on every call after any open one is dismissed, so at most one calendar
     * is on screen.
     */
    private void showCalendarPopWindow() {
        if (calendarPopWindow != null) {
            calendarPopWindow.dismiss();
        }

        calendarPopWindow = (CalendarPreviewPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.calendar_preview, false, mPresenter);
        calendarPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        calendarPopWindow.setOutsideTouchable(true);//触摸外部消失
        // The dismiss listener undoes the 0.7 background dimming applied below, whether the popup
        // closes by an outside touch or programmatically.
        calendarPopWindow.setOnDismissListener(() -> resetBackgroundAlpha());
        DisplayUtil.setBackgroundAlpha(0.7f, getActivity());
        calendarPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The date and content are set after the popup is already showing, starting from
        // lastClickTime.
        calendarPopWindow.setDate(lastClickTime);
        calendarPopWindow.initContent(getActivity());
    }


    /**
     * Runs only when a storage check or format reminder is due. device is used if it comes
     * from the cloud. Otherwise the current window's device is tried, and nothing happens if that
     * window has no device or its device is not from the cloud.
     */
    private void syncCloudDevice() {
        if (shouldShowStorageCheckRemind() || shouldShowStorageFormatRemind()) {
            if (device != null && device.isFromCloud()) {
                mPresenter.checkSdCardStatus(device);
            } else {
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo == null || windowInfo.getDevice() == null)
                    return;
                if (windowInfo.getDevice().isFromCloud()) {
                    mPresenter.checkSdCardStatus(windowInfo.getDevice());
                }
            }
        }
    }

    /**
     * 更新中心控制栏全局点击事件flag
     *
     * @param flag
     */
    private void setCenterControlFlag(Boolean flag) {
        centerControlView.setGlobalClickFlag(flag);
    }


    /**
     * 显示fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // The center frame takes the bottom expand panel's place.
        bottomExpandView.setVisibility(View.GONE);
        centerFrameLayout.setVisibility(View.VISIBLE);
        Fragment hideFragment = currentFragment;
        // currentFragment changes even when the transaction below is skipped.
        currentFragment = fragment;
        // No transaction runs once the child manager has saved state.
        if (!getChildFragmentManager().isStateSaved()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // A fragment is added only once, tagged with its simple class name; later calls just
            // show it again.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(ViewIds.center_frame_layout, fragment,
                        fragment.getClass().getSimpleName());
            }
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            }
            // commitNowAllowingStateLoss applies the add, hide and show at once, before this
            // method returns.
            fragmentTransaction.show(fragment).commitNowAllowingStateLoss();
        }
    }

    private void setBottomExpandState(Boolean state) {
        bottomExpandView.setExpandAnimated(state);
    }

    /**
     * 显示云台fragment
     */

    private void showPtzFragment() {
        // Returns without doing anything when the view is not active.
        if (!isViewActive()) {
            return;
        }

        // The expand panel is collapsed because showFragment hides it anyway.
        bottomExpandView.setExpanded(false, false);
        bottomExpandView.showPanel(false);
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        // On the first call the fragment is built from the current window info. Later calls update
        // it only when that info is non-null, so a null lookup keeps the previous window.
        if (ptzFragment == null) {
            ptzFragment = PTZControlFragment.Companion.newInstance(windowInfo);
            ptzFragment.attachPresenter(mPresenter);
        } else {
            if (windowInfo != null) {
                ptzFragment.updateWindowInfo(windowInfo);
            }
        }
        if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
            // The channel number is turned into a string by concatenating it with "".
            ptzFragment.updateDeviceInfo(
                    mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDevice(),
                    mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum() + ""
            );
        }
        showFragment(this.ptzFragment);
    }

    /**
     * Maps the event's integer type onto presenter calls. 4 zooms out and 5 zooms in, both with
     * actionType == 1 as the flag. 0 to 3 move up, down, left or right and pass actionType
     * unchanged. Example: type 2 with action 1 calls ptzMove(left, 1, isLongPress) and then
     * showPtzDirection(2).
     */
    private void handlePtzOperation(PtzOperationEvent event) {
        int ptzOperationType = event.getPtzOperationType();
        int actionType = event.getActionType();
        boolean isLongPress = event.isLongPress();

        if (ptzOperationType == 4) {
            mPresenter.operatePtz(PTZDispatcher.PtzOperationType.zoomout, actionType != 1, isLongPress);
        } else if (ptzOperationType == 5) {
            mPresenter.operatePtz(PTZDispatcher.PtzOperationType.zoomin, actionType != 1, isLongPress);
        } else {
            // Types outside 0 to 5 still reach ptzMove, as unknow.
            PTZDispatcher.PtzOperationType moponDiration = PTZDispatcher.PtzOperationType.unknow;

            if (ptzOperationType == 0) {
                moponDiration = PTZDispatcher.PtzOperationType.up;
            } else if (ptzOperationType == 1) {
                moponDiration = PTZDispatcher.PtzOperationType.down;
            } else if (ptzOperationType == 2) {
                moponDiration = PTZDispatcher.PtzOperationType.left;
            } else if (ptzOperationType == 3) {
                moponDiration = PTZDispatcher.PtzOperationType.right;
            }
            mPresenter.controlPtz(moponDiration, actionType, isLongPress);
            // Only moves update the in-window position overlay; the instanceof check also skips a
            // missing view.
            CustomBaseView customView = mPresenter.getPlayManagerProxy().getCustomView(mPresenter.getCurrentWindow(), 0, CustomViewType.IN_SURFACE_WINDOW, "player_ptz_position");
            if (customView instanceof PlayerPTZPositionCustomView) {
                ((PlayerPTZPositionCustomView) customView).showPtzDirection(ptzOperationType);
            }
        }
    }

    /**
     * 显示添加到常用popupwindow
     *
     * @param windowInfo
     */
    private void showCruiseHomePopWindow(WindowInfo windowInfo) {
        // The popup is created on first use and then reused. It is shown below playWindowContainer before
        // its window info, content and presenter are set.
        if (addCruiseHomePopWindow == null) {
            initAddCruiseHomePopWindow();
        }
        addCruiseHomePopWindow.showAsDropDown(playWindowContainer);
        addCruiseHomePopWindow.setSelectedWindowInfo(windowInfo);
        addCruiseHomePopWindow.initContent(getActivity());
        addCruiseHomePopWindow.setPresenter(mPresenter);
    }

    /**
     * The Boolean is unboxed; the presenter refreshes control visibility only when it is true.
     */
    private void resumeIfRequested(Boolean isPlay) {
        if (isPlay) {
            mPresenter.wakeWindow(PlayConstants.CURRENT_WINDOW_INDEX);
        }
    }

    /**
     * 显示添加到巡航popupwindow
     *
     * @param windowInfo
     */
    private void showCruisePopWindow(WindowInfo windowInfo) {
        // Same lazy reuse as the home popup, but anchored below centerControlView.
        if (addCruisePopWindow == null) {
            initAddCruisePopWindow();
        }

        addCruisePopWindow.showAsDropDown(centerControlView);
        addCruisePopWindow.setWindowInfo(windowInfo);
        addCruisePopWindow.initContent(getActivity());
        addCruisePopWindow.setPresenter(mPresenter);
    }

    @Override
    public void setAutoRecord(boolean isAuto) {
        // The flag goes straight to the center control's sound toggle.
        centerControlView.setSoundEnabled(isAuto);
    }

    /**
 * 更新窗口控制UI状态 - 根据播放状态和设备状态启用/禁用各种控制组件
 * 
 * @param windowIndex 窗口索引
 * @param playerIsPrepare 播放器是否准备就绪
 */
public void updateWindowControls(int windowIndex, boolean playerIsPrepare) {
    // 1. 基础参数验证
    if (mPresenter == null) {
        return;
    }
    // windowIndex need not be the current window. The zero-channel branch below runs for any
    // window; the rest runs only for the current one.
    WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
    if (windowInfo == null) {
        return;
    }
    
    // 2. 处理零通道设备的特殊情况
    if (windowInfo.getChannel() != null && windowInfo.getChannel().getChannelEntity() != null
            && windowInfo.getChannel().getChannelEntity().isCloudZeroChannel()) {
        // Zero-channel windows update only the center control and the landscape bar, and return
        // before the dual-eye check; the other views keep their state.
        centerControlView.setPlayCenterControlForZeroChannel(playerIsPrepare);
        landBottomControlView.setZeroChannelMode(true);
        return;
    }
    
    // 3. 只有当前选中的窗口才执行完整的UI更新
    if (mPresenter.getCurrentWindow() != windowIndex) {
        return;
    }
    
    // 4. 特殊设备处理 - 双目设备
    PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
    boolean isSleeping = false;        // 设备是否正在休眠
    boolean isWaitingSleep = false;    // 设备是否等待休眠

    if (playerWindowInfo != null) {
        isSleeping = playerWindowInfo.isSleeping();
        isWaitingSleep = playerWindowInfo.isWaitingSleep();
    }
    
    // 双目设备：未准备好但处于播放状态，且不在休眠状态时，保持原有UI状态
    if (!playerIsPrepare && mPresenter.isPlaying() && !isWaitingSleep && 
        !isSleeping && windowInfo.getDevice() != null && 
        DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
        // Example: a dual-eye device that is playing, not prepared, and neither sleeping nor
        // waiting to sleep exits here, so every control keeps its previous enabled state.
        return;
    }
    
    // 5. 更新播放状态相关的UI组件
    topControlView.setPlayTopControlEnable(playerIsPrepare);
    centerControlView.setPlayCenterControl(playerIsPrepare);
    if (isOkMode()) {
        // Runs after setPlayCenterControl, so in OK mode the stream icon ends up hidden whatever
        // that call did.
        centerControlView.hideStreamIcon();
    }
    bottomExpandView.setFunctionBtnEnable(playerIsPrepare);
    landBottomControlView.setFunctionBtnEnable(playerIsPrepare);
    
    // 6. 云台和定位相关处理
    if (ptzFragment != null) {
        ptzFragment.setControlsEnabled(playerIsPrepare);  // 更新云台控制组件状态
    }
    
    // 7. 播放未就绪时禁用定位
    if (!playerIsPrepare) {
        // Positioning is only switched off here; a prepared player leaves its current state
        // unchanged.
        ballPositionViewModel.setPositionEnabled(false);
    }
}


    @Override
    public void setSpeed(int speed) {
        mPresenter.getCurrentWindow();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setWindowTitle(int windowIndex, String windowTitle) {
        // The update is posted to the main handler, so callers may be on any thread. The view
        // check is repeated inside because the view can be gone by the time the task runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isViewActive()) {
                    return;
                }
                BaseCustomView customView = mPresenter.getCustomView2(windowIndex);
                if (customView != null) {
                    // A title appears only when this window is maximized or the layout holds a
                    // single window; otherwise the position info is hidden.
                    if (mPresenter.isWindowMax(windowIndex) || mPresenter.getMaxWindowCount() == 1) {
                        customView.postInfo(windowTitle);
                    } else {
                        customView.hidePosInfo();
                    }
                }
            }
        });
    }

    @Override
    public void showDeviceName(final String deviceName) {
        // Opens the SD card dialog only when a storage check reminder is due; deviceName serves as
        // the device key for both actions.
        if (shouldShowStorageCheckRemind()) {
            SDCardDialog dialog = new SDCardDialog();
            dialog.setClickFunctionListener(new SDCardDialog.ClickFunctionListener() {
                @Override
                public void fixSDcard() {
                    // Repair sends the remark "0" for this device and shows the disk check tip.
                    mPresenter.updateDeviceRemark(deviceName, "0");
                    showToastInfo(StringResourceIds.Device_Storage_Disk_Check_Tips);
                }

                @Override
                public void notRemindToday(boolean notRemind) {
                    StorageCheckRemind sdCardRemind = new StorageCheckRemind();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so index 2 is stored as month 3.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    sdCardRemind.sn = deviceName;
                    sdCardRemind.year = year;
                    sdCardRemind.day = day;
                    sdCardRemind.month = month;
                    // The stored record takes today's date and the inverse of the checkbox. It is
                    // saved as JSON under "storage_remind_tag", replacing any earlier record.
                    sdCardRemind.needRemind = !notRemind;
                    SPUtils.put("storage_remind_tag", GsonUtils.INSTANCE.toJson(sdCardRemind));
                }
            });
            dialog.show(getChildFragmentManager(), "sdcard_error_tip_dialog");
        }
    }

    @Override
    public void onPlayStateChanged(int windowIndex, boolean isPlaying) {
        super.onPlayStateChanged(windowIndex, isPlaying);
        updateWindowControls(windowIndex, isPlaying);
    }

    @Override
    public void setPtzPreset(int windowIndex, int state, int errorCode) {
        // Every code is logged first. The value compared below and every unlisted code disable the
        // controls; 1006 leaves them unchanged.
        super.setPtzPreset(windowIndex, state, errorCode);
        LogUtil.d("V2.0.0", "errorCode = " + errorCode);
        if (errorCode != -2147483269) {
            switch (errorCode) {
                case 1000:
                    PlayHelper.WindowMode windowMode = mPresenter.getWindowMode();
                    if (windowMode == PlayHelper.WindowMode.ptz) {
                    }
                    // Case 1000 clears the sleeping flag before the controls are enabled, so the
                    // dual-eye check in updateWindowControls does not read the old value.
                    mPresenter.getWindowInfo(windowIndex).getPlayerWindowInfo().setSleeping(false);
                    updateWindowControls(windowIndex, true);
                    break;
                case 1001:
                    mPresenter.stopRecordingWindow(windowIndex);
                    clearChannels();
                    updateWindowControls(windowIndex, false);
                    clearAllChildViews();
                    break;
                case 1002:
                    clearChannels();
                    // Case 1002 resets the speed view and calls onTalkStart only when that view
                    // exists, then sets the window ratio only when a presenter exists.
                    if (floatView != null) {
                        floatView.resetView();
                        onTalkStart();
                    }
                    if (mPresenter != null) {
                        mPresenter.setWindowRatio(windowIndex, 1002);
                    }
                    updateWindowControls(windowIndex, false);
                    break;
                case 1003:
                    mPresenter.setPlayerIndex(windowIndex);
                    clearChannels();
                    updateWindowControls(windowIndex, false);
                    clearAllChildViews();
                    break;
                case 1004:
                case 1005:
                    mPresenter.setPlayerIndex(windowIndex);
                    updateWindowControls(windowIndex, false);
                    break;
                case 1006:
                    break;
                case 1007:
                    updateWindowControls(windowIndex, false);
                    clearAllChildViews();
                    break;
                default:
                    updateWindowControls(windowIndex, false);
                    break;
            }
        } else {
            updateWindowControls(windowIndex, false);
        }

    }

    @Override
    public void setPlayProgress(final int windowIndex) {
        // Non-cancelable, so only the buttons close it; only confirm passes windowIndex to the
        // presenter.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.door_open_makesure)//
                .setCancelable(false)//
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        mPresenter.setWindowIndex(windowIndex);
                    }
                })//
                .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showError(String err) {
        // The base handler runs first. The attached check then avoids getString and view updates
        // on a detached fragment.
        super.showError(err);
        if(!isAdded()){
            return;
        }
        // Null or empty input restores the default preview title in mode 0. Any other text becomes
        // the title and the status line, uses mode 1, and resets the fisheye view if needed.
        if (TextUtils.isEmpty(err)) {
            getContainerViewModel().setTitle(getString(StringResourceIds.videoPreview));
            getContainerViewModel().setSettingMode(0);
        } else {
            getContainerViewModel().setTitle(err);
            statusText.setText(err);
            getContainerViewModel().setSettingMode(1);
            resetFishEyeIfNeeded();
        }
    }

    /**
     * An existing popup is dismissed and then shown again; otherwise showFilterOptionWindow runs
     * first.
     */
    public void showLeftMenuPopWindow() {
        if(bottomPopup != null) {
            bottomPopup.dismiss();
        }else{
            showFilterOptionWindow();
        }
        int marginleft = 0;
        // Placement: a phone in portrait drops the popup below anchorView. A pad shows it at the
        // bottom, offset by left_menu_width. A phone in landscape shows it at the right with no
        // offset.
        int gravity = Gravity.BOTTOM;
        if (AppManager2.getInstance().isPadMode()) {
            marginleft = getResources().getDimensionPixelSize(DimenRes.left_menu_width);
        }else{
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land){
                gravity = Gravity.RIGHT;
            }
        }

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && !AppManager2.getInstance().isPadMode()) {
            bottomPopup.showAsDropDown(anchorView);
        } else {
            bottomPopup.showAtLocation(anchorView, gravity, marginleft, 0);
        }

        // The content is built after showing and is told whether the screen is portrait.
        bottomPopup.initContent(getActivity(), mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);

    }

    @Override
    public void hideLoading() {
        // Refreshes only the window that is current when loading ends.
        int correntWindow = mPresenter.getCurrentWindow();

        refreshWindow(correntWindow);
    }

    @Override
    public void setAudioMode(boolean supportSetMode, boolean isPrivacyMode) {
        // When the mode is supported, a device with the "CCS" ability always gets the same tip;
        // other devices get an open or closed tip. The window's privacy state is then stored and
        // passed to every control view.
        if (supportSetMode) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if(windowInfo != null && windowInfo.getDevice().getCloudDevice() != null
                    && windowInfo.getDevice().getCloudDevice().hasAbility("CCS")){
                showToastInfo(StringResourceIds.start_privacy_mode_tip);
            }else{
                if (isPrivacyMode) {
                    showToastInfo(StringResourceIds.device_privacy_mode_open);
                } else {
                    showToastInfo(StringResourceIds.device_privacy_mode_close);
                }
            }
            windowInfoViewModel.setPrivacyMode(mPresenter.getCurrentWindow(), isPrivacyMode);
            // Privacy mode disables the center controls; leaving it enables them again.
            centerControlView.setPlayCenterControl(!isPrivacyMode);
            bottomExpandView.setPrivacyMode(isPrivacyMode);
            landBottomControlView.setPrivacyMode(isPrivacyMode);
            topControlView.setPrivacyMode(isPrivacyMode);
            centerControlView.setPrivacyMode(isPrivacyMode);
        } else {
            // An unsupported request shows only the failure toast; no state changes.
            showToastInfo(StringResourceIds.device_function_setmode_fail);
        }
    }

    @Override
    public void showDeviceList() {
        // 更新声音
        topControlView.setSoundSelected(mPresenter.isCurrentAudioOn());
        landBottomControlView.setSoundState(mPresenter.isCurrentAudioOn());
        // All three views read the same presenter audio flag, so they stay in step.
        doubleCameraBottomControlView.updateSoundState(mPresenter.isCurrentAudioOn());
    }

    @Override
    public void setRecordMode(boolean enable, boolean isSupport) {
        // messageHandler is passed so both views can post the countdown messages it handles.
        bottomExpandView.resetSirenState(enable, isSupport, messageHandler);
        landBottomControlView.hidePirButton(enable, isSupport, messageHandler);
    }

    @Override
    public void setPtzEnabled(boolean isPlaying) {
        // Both bars receive the same flag.
        bottomExpandView.setPtzEnabled(isPlaying);
        landBottomControlView.setPtzEnabled(isPlaying);
    }



    @Override
    public void onTalkEnd() {
        // Rebuilds the default screen after talk ends. The bottom area returns to original and
        // child views are cleared. Presenter play and window state are reset, and the lock state
        // is applied again. Landscape buttons and the PIR view are reset, and the controls are
        // hidden. Play state and sound icons are refreshed and channels cleared.
        super.onTalkEnd();
        showBottomView(BottomViewType.original);
        clearAllChildViews();
        if (floatView != null) floatView.resetView();
        centerControlView.refreshLater();
        mPresenter.reopenAudio(mPresenter.getCurrentWindow());
        mPresenter.refreshBottomView();
        bottomExpandView.onPlayStateResetPublic();
        setCellLocked(mPresenter.isCellLocked());
        onPopupDismissed();
        landBottomControlView.resetButtonStates();
        if(landPirView != null) landPirView.reset();
        hideControls();
        updateWindowControls(mPresenter.getCurrentWindow(), false);
        showDeviceList();
        clearChannels();
        // The window is resumed only while isDragging is set and a presenter exists.
        if (isDragging){
            if(mPresenter != null){
                mPresenter.wakeWindow(mPresenter.getCurrentWindow());
            }
        }
        if(centerControlView != null){
            centerControlView.disableFold();
        }
        // Popups are dismissed last, after all views have been reset.
        dismissPopWindows();
    }
    /**
     * Talk selection window; showTalkPopWindow dismisses any earlier one before replacing it, so
     * at most one is held.
     */
    TalkSelectWindow landSettingsView;

    /**
     * Starts true and is overwritten by setSoundMuted.
     */
    protected boolean controlsEnabled = true;

    /**
     * Shows a picker for main-channel and optional sub-channel resolutions. Audio availability is
     * read from the first channel of the cloud device only. With no cloud device, no channel list
     * or a null first channel it stays true.
     */
    public void showResolutionPopup(@NonNull PlayWindowParams windowParams) {
        Device device = windowParams.getDevice();
        boolean isHasAudio = true;
        if (device.getCloudDevice() != null) {
            DeviceEntity deviceEntity = device.getCloudDevice();
            if (deviceEntity.getChannelEntityList() != null && !deviceEntity.getChannelEntityList().isEmpty()) {
                ChannelEntity channelEntity = deviceEntity.getChannelEntityList().get(0);
                if (channelEntity != null) {
                    isHasAudio = AbilityUtils.hasAudioAbility(channelEntity.getAbility());
                }
            }
        }
        // An array so the anonymous classes below can write to it. Slot 0 holds the enabled main
        // entry and slot 1 the enabled sub entry; a slot stays null when no entry is enabled, and
        // if several are enabled the last one wins.
        ResolutionItem[] selectedItem = new ResolutionItem[2];
        List<ResolutionItem> parentChannelResolutionItemList = windowParams.getMainResolutionList().stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                if (resolutionEntity.getEnable()) selectedItem[0] = resolutionItem;
                return resolutionItem;
            }
        }).collect(Collectors.toList());
        // A null sub list gives a null second list, so the popup gets a pair with only main items
        // and selectedItem[1] stays null.
        List<ResolutionItem> subChannelResolutionItemList = windowParams.getSubResolutionList() != null ? windowParams.getSubResolutionList().stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                if (resolutionEntity.getEnable()) selectedItem[1] = resolutionItem;
                return resolutionItem;
            }
        }).collect(Collectors.toList()) : null;
        // The popup is built only on the first call, so the title and landscape flag are read only
        // then. Later calls push only new lists and the audio flag.
        if (orientationPopupView == null) {
            String title = getString(windowParams.isStreamConfig() ? StringResourceIds.device_module_stream_config : StringResourceIds.device_module_resolution_ratio);
            boolean isLandMode = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
            orientationPopupView = new PlayerAutoOrientationPopupView(requireActivity(), new MultiResolutionPopup(new Pair<>(parentChannelResolutionItemList, subChannelResolutionItemList), new Function1<Pair<ResolutionItem, ResolutionItem>, Unit>() {
                @Override
                public Unit invoke(Pair<ResolutionItem, ResolutionItem> item) {
                    // Nothing is sent when the current window has no window info or the callback
                    // passes a null pair.
                    WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    if (info != null && item != null) {
                        // The call to send is chosen by comparing the picked pair with the
                        // remembered one. If both sides differ, one changeDualResolution covers
                        // main and sub channels; if only main differs, changeResolutionByMode runs
                        // on the main channel number; if only sub differs, the same call runs on
                        // the sub channel number. Example: stored (A, X), picked (B, X) gives only
                        // the main-channel call and stores B. A null stored slot never counts as
                        // changed.
                        if (selectedItem[0] != null && !selectedItem[0].equals(item.getFirst()) && selectedItem[1] != null && !selectedItem[1].equals(item.getSecond())) {
                            mPresenter.changeDualResolution(info.getDeviceSn(), info.getChannelNum(), item.getFirst(), info.getSubChannelNum(), item.getSecond());
                            selectedItem[0] = item.getFirst();
                            selectedItem[1] = item.getSecond();
                        } else if (selectedItem[0] != null && !selectedItem[0].equals(item.getFirst())) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), info.getChannelNum(), item.getFirst());
                            selectedItem[0] = item.getFirst();
                        } else if (selectedItem[1] != null && !selectedItem[1].equals(item.getSecond())) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), info.getSubChannelNum(), item.getSecond());
                            selectedItem[1] = item.getSecond();
                        }
                    }

                    return null;
                }
            }, title, isHasAudio), isLandMode);
        } else {
            // The reuse path only updates data when the cached delegate is a MultiResolutionPopup.
            if (orientationPopupView.getPopupViewDelegate() instanceof MultiResolutionPopup) {
                ((MultiResolutionPopup) orientationPopupView.getPopupViewDelegate()).updateResolutions(new Pair<>(parentChannelResolutionItemList, subChannelResolutionItemList), isHasAudio);
            }
        }

        // A new builder is made on every call and always places the cached view at the bottom
        // position, whatever the screen mode.
        new XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Bottom).hasStatusBar(true).isDestroyOnDismiss(true).navigationBarColor(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).statusBarBgColor(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).hasStatusBarShadow(false).asCustom(orientationPopupView).show();
    }

    /**
     * Clears fisheye selection and icons on both the portrait top bar and the landscape bottom
     * bar.
     */
    @Override
    public void onPlayEmpty() {
        topControlView.setFisheyeSelected(false);
        topControlView.setFisheyeIcon(false, false);
        landBottomControlView.setFishEyeStatus(false, false);
    }

    /**
     * Shows the device list for the given windows, then requests portrait or landscape to match
     * the presenter's screen mode before the window layout is refreshed.
     */
    @Override
    public void setWindowDevices(List<Integer> winCount, String title) {
        AppManager2.getPlayModule().showWindowDevices(this, winCount, title, false);
        getActivity().setRequestedOrientation(
            mPresenter.getScreenMode() == PlayHelper.ScreenMode.port ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        applyPreviewLayout();
    }

    /**
     * In portrait, shows the lock dialog, which is created and bound to the presenter once and
     * then reused. In landscape, the bottom bar switches into lock mode instead.
     */
    @Override
    public void refreshView() {        //设备锁定提示框

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            if (doorLockDialog == null) {
                doorLockDialog = new DoorLockDialogNewFragment();
                doorLockDialog.setPresenter((BasePresenter2) mPresenter);
            }
            doorLockDialog.show(getFragmentManager(), "");

        } else {
            landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.lock);
        }

    }

    @Override
    public void hideWindowControls() {
        AppManager2.getPlayModule().hideWindowControls(PreviewFragment.this);

    }

    /**
     * Rewinds the window and builds an error tip for the result code. It appends the device and
     * channel names when both can be resolved from the window, then shows the tip as an alarm.
     * Example: result 201 on window 0 with device "Cam" and channel "Ch1" gives "<tip>-Cam-Ch1"
     * and showAlarm(0, 1005, ...).
     */
    public void notifyQueryRecordResult(final int winIndex, int result, final int channelId) {

        LogHelper.d(logTag, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + result
            + ", channelId:" + channelId, null);
        mPresenter.rewindWindow(winIndex);
        String alarmTip = AppManager2.getPlayModule().getErrorMessage(getActivity(), result, "");
        WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
        if (windowInfo != null) {
            Device deviceEx = PlayHelper.getWindowDevice(windowInfo);
            Channel channelEx = PlayHelper.getChannelOfWindow(windowInfo);
            if (deviceEx != null && channelEx != null) {
                alarmTip += "-" + deviceEx.getDeviceName() + "-" + channelEx.getName();
            }
        }
        // Result 201 is shown with code 1005, 8001 keeps code 8001, and every other result becomes
        // 8002.
        if (201 == result) {
            showAlarm(winIndex, 1005, alarmTip);
        } else if (8001 == result) {
            showAlarm(winIndex, 8001, alarmTip);
        } else {
            showAlarm(winIndex, 8002, alarmTip);
        }

    }

    @Override
    public void setSoundMuted(boolean muted) {
        // Copies the flag straight into controlsEnabled.
        controlsEnabled = muted;
    }

    @Override
    public void stopPlay() {
        // In inactive play mode both control views show the inactive state and the method returns
        // before any other update.
        if (mPresenter.getCurrentStreamType() == StreamTypes.INACTIVE_PLAY_MODE) {
            centerControlView.showInactiveState();
            landBottomControlView.setFunctionBtnEnable(false);
            return;
        }
        // The playing state is shown only when the current window is visible and the presenter
        // reports playing. The normal-mode selection on both views is set either way.
        if (mPresenter.isWindowVisible(mPresenter.getCurrentWindow()) && mPresenter.isPlaying()) {
            centerControlView.showPlayingState();
            landBottomControlView.setFunctionBtnEnable(true);
        }
        centerControlView.setNormalModeSelected(mPresenter.getCurrentStreamType() == StreamTypes.NORMAL_PLAY_MODE);
        landBottomControlView.setNormalModeSelected(mPresenter.getCurrentStreamType() == StreamTypes.NORMAL_PLAY_MODE);
    }

    /**
     * Sets the alarm popup's stream type and orientation flag, computes its size and position,
     * then shows it under rootView. needShow true gives the portrait layout; false gives
     * landscape.
     */
    @Override
    public void setStreamType(int streamType, boolean needShow) {
        alarmPopWindow.setStreamType(streamType);
        alarmPopWindow.setPortraitMode(needShow);
        int positionX;
        int anchorWidth;
        int positionY;
        int anchorHeight;
        if (needShow) {
            // Portrait: full anchor width, height and upward offset both equal portraitControlContainer's
            // measured height, x at 0.
            anchorWidth = anchorView.getWidth();
            positionY = portraitControlContainer.getMeasuredHeight();
            anchorHeight = positionY;
            positionX = 0;

        } else {
            // Landscape: a square as wide as the anchor is tall, pinned to its right edge. A
            // 1920x1080 anchor gives x 840 and width 1080. The height is -1 and the offset is the
            // landscape bottom bar's measured height.
            positionX = anchorView.getWidth() - anchorView.getHeight();
            anchorWidth = anchorView.getHeight();
            anchorHeight = -1;
            positionY = landBottomControlView.getMeasuredHeight();

        }

        // The callback hides the progress dialog on request and turns talk off when the popup is
        // dismissed.
        alarmPopWindow.setCallback(new AlarmPopWindow.AlarmCallback() {
            @Override
            public void onHideProgress() {
                hideProgressDialog();
            }

            @Override
            public void onDismiss() {

                setTalkEnabled(false);
            }
        });
        alarmPopWindow.prepare();
        // The vertical offset is passed negated.
        alarmPopWindow.show(rootView,anchorWidth, anchorHeight, positionX, -positionY);

    }

    @Override
    public void onRssiChanged(int winIndex, IvsMobileRSSI ivsMobileRSSI) {
        // Runs the interface's default handling first, then forwards the signal level and work
        // mode for that window to the view model.
        super.onRssiChanged(winIndex, ivsMobileRSSI);
        windowInfoViewModel.updateMobileSignal(winIndex, ivsMobileRSSI.getMobileRSSIInfo().getSignalLevel(), ivsMobileRSSI.getMobileRSSIInfo().getWorkMode());
    }

    /**
     * Hiding uses GONE, so the view takes no layout space while hidden.
     */
    public void setChildControlVisible(boolean visible) {
        if (childControlView != null) {
            childControlView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRetryCount(int count) {
        // Passes 0 to the base class whatever count is given. When popupWindow exists, it then
        // makes any dismissal of it reset the activity window alpha through popWindowFactory.
        super.setRetryCount(0);
        if (popupWindow != null) popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindowFactory.resetWindowAlpha(getActivity());
            }
        });
    }

    public void showPreSleepTip(int winIndex, int sleepTime) {
        // An open favorite-point window is closed first, after posting the favorite-point save
        // action with OPEN_FAVORITE_POINT set to false.
        if (favoritePointWindow != null && favoritePointWindow.isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("OPEN_FAVORITE_POINT", false);
            PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle);
            favoritePointWindow.dismiss();
        }
        View customView2 = mPresenter.getCustomView2(winIndex);
        // The tip is posted 500 ms later through the window's custom view, so no tip appears when
        // that view is null. The delayed run checks isViewActive so no dialog is shown once the
        // view is gone.
        if (customView2 != null) {
            customView2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewActive()) return;
                    PreSleepTipDialog dialog = new PreSleepTipDialog();
                    dialog.setPreSleepValue(sleepTime).setClickFunctionListener(new PreSleepTipDialog.ClickFunctionListener() {
                        @Override
                        public void countDownFinish(int windowIndex) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer_param", winIndex);
                            PlayHelper.postEventWithBundle(ControlActionEvent.SLEEP_MODE_ACTION, bundle);
                        }

                        @Override
                        public void clickCancelSleep() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("integer_param", winIndex);
                            PlayHelper.postEventWithBundle(ControlActionEvent.CANCEL_PREPARE_SLEEP, bundle);

                        }

                        @Override
                        public void clickClose(int windowIndex) {
                        }
                    }).show(getChildFragmentManager(), "pre_sleep_tip_dialog");
                }
            }, 500);

        }
    }

    @Override
    public void setSnapMode(boolean isSnapMode) {
        // After the base class runs, this sets controls from the snap flag, re-shows the device
        // list, refreshes the stream mode and re-applies the presenter's cell lock, in that order.
        super.setSnapMode(isSnapMode);
        setControlsEnabled2(isSnapMode);
        showDeviceList();
        refreshStreamMode();
        setCellLocked(mPresenter.isCellLocked());
    }

    /**
     * Shows a single-list resolution picker for whichever channel the current window displays. It
     * does nothing without a presenter.
     */
    public void showStreamSelector(@NonNull PlayWindowParams windowParams) {
        if (mPresenter == null) {
            return;
        }

        List<ResolutionEntity> strategyList = null;
        boolean isParentChannel = true;
        // With stream config or no sub channel, the main list is used. Otherwise the cell window
        // mode decides: Normal uses the sub list only when the child cell shows in single mode,
        // PicInPic uses main and ReversePicInPic uses sub. Any other mode leaves the list null.
        if (windowParams.isStreamConfig() || !windowParams.hasSubChannel()) {
            isParentChannel = true;
            strategyList = windowParams.getMainResolutionList();
        } else {
            PlayerWindowInfo windowInfo = mPresenter.getPlayerWindowInfo(mPresenter.getCurrentWindow());
            CellWindowMode cellWindowMode = windowInfo.getCellWindowMode();
            if (cellWindowMode == CellWindowMode.Normal) {
                if (!windowInfo.isShowChildCellInSingleMode()) {
                    isParentChannel = true;
                    strategyList = windowParams.getMainResolutionList();
                } else {
                    isParentChannel = false;
                    strategyList = windowParams.getSubResolutionList();
                }
            } else if (cellWindowMode == CellWindowMode.PicInPic) {
                isParentChannel = true;
                strategyList = windowParams.getMainResolutionList();
            } else if (cellWindowMode == CellWindowMode.ReversePicInPic) {
                isParentChannel = false;
                strategyList = windowParams.getSubResolutionList();
            }
        }
        // Returns without a popup when the chosen list is null or empty.
        if (strategyList == null || strategyList.isEmpty()) {
            return;
        }
        List<ResolutionItem> resolutionItemList = strategyList.stream().map(new Function<ResolutionEntity, ResolutionItem>() {
            @Override
            public ResolutionItem apply(ResolutionEntity resolutionEntity) {
                ResolutionItem resolutionItem = new ResolutionItem();
                resolutionItem.setStreamType(resolutionEntity.getStreamType());
                resolutionItem.setName(resolutionEntity.getName());
                resolutionItem.setImageSize(resolutionEntity.getImageSize());
                resolutionItem.setMode(resolutionEntity.getMode());
                resolutionItem.setChecked(resolutionEntity.getEnable());
                return resolutionItem;
            }
        }).collect(Collectors.toList());
        boolean isLandMode = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
        String title = getString(windowParams.isStreamConfig() ? StringResourceIds.device_module_stream_config : StringResourceIds.device_module_resolution_ratio);
        boolean finalIsParent = isParentChannel;
        // Built once; later calls update the items, title, parent-channel flag and landscape mode
        // on the cached popup.
        if (autoOrientationPopup == null) {
            autoOrientationPopup = new PlayerAutoOrientationPopupView(requireActivity(), new VideoResolutionSelectDelegate(resolutionItemList, new Function2<ResolutionItem, Boolean, Unit>() {
                @Override
                public Unit invoke(ResolutionItem item, Boolean aBoolean) {
                    // An item with image size -1 is a play-mode entry. A name equal to
                    // SPECIAL_MODE_NAME sets the special mode, any other non-empty name sets
                    // normal mode, and an empty name does nothing. Other items change resolution
                    // on the main channel when the flag is true, otherwise on the sub channel.
                    if (item.getImageSize() != -1) {
                        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (info != null) {
                            mPresenter.changeResolutionByMode(info.getDeviceSn(), aBoolean ? info.getChannelNum() : info.getSubChannelNum(), item);
                        }
                    } else if (!TextUtils.isEmpty(item.getName())) {
                        int playMode = item.getName().equals(StreamTypes.SPECIAL_MODE_NAME) ? StreamTypes.SPECIAL_PLAY_MODE : StreamTypes.NORMAL_PLAY_MODE;
                        mPresenter.setPreviewIndex(playMode);
                    }
                    // Whichever branch ran, a resolutionChanged event is posted for the main
                    // channel number, plus one for the sub channel when the window has one. Both
                    // events carry the same entity.
                    WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    if (info != null) {
                        FlowEventBus eventBus = FlowEventBus.INSTANCE;
                        eventBus.post(new PlayEvent.resloutionChanged(info.getDeviceSn(), info.getChannelNum() + "", item.toResolutionEntity()), false);
                        Channel subChannel = info.getSubChannel();
                        if (subChannel != null)
                            eventBus.post(new PlayEvent.resloutionChanged(info.getDeviceSn(), subChannel.getNum() + "", item.toResolutionEntity()), false);
                    }
                    return null;
                }
            }, isLandMode, title, isParentChannel), isLandMode);
        } else {
            if (autoOrientationPopup.getPopupViewDelegate() instanceof VideoResolutionSelectDelegate) {
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).updateResolutions(resolutionItemList, isLandMode);
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).setTitle(title);
                ((VideoResolutionSelectDelegate) autoOrientationPopup.getPopupViewDelegate()).setParentChannel(finalIsParent);
            }
            autoOrientationPopup.setLandscapeMode(isLandMode);
        }
        // Landscape opens from the right with the horizontal background color; portrait opens from
        // the bottom.
        new XPopup.Builder(requireActivity()).popupPosition(isLandMode ? PopupPosition.Right : PopupPosition.Bottom).hasStatusBarShadow(false).hasStatusBar(!isLandMode).isDestroyOnDismiss(true).navigationBarColor(ContextCompat.getColor(requireContext(), isLandMode ? ColorRes.color_common_horizontal_bg : ColorRes.color_common_all_page_bg)).statusBarBgColor(ContextCompat.getColor(requireContext(), ColorRes.color_common_all_page_bg)).asCustom(autoOrientationPopup).show();
    }

    @Override
    public void setFpsVisible(boolean isShowFps) {
        // Only delegates to the base class.
        super.setFpsVisible(isShowFps);
    }

    @Override
    public void setStreamFlag(final int winIndex, final boolean isMainStream) {
        // After the base class runs, this asks for confirmation in a dialog marked not cancelable.
        // Confirming hands the fragment, window index and stream flag to
        // SirenSwitchConfirmListener; cancelling only dismisses the dialog.
        super.setStreamFlag(winIndex, isMainStream);
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_function_siren_switch_tag)
            .setCancelable(false)
            .setPositiveButton(StringResourceIds.mobile_common_confirm, new SirenSwitchConfirmListener(this, winIndex, isMainStream))
            .setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                @Override
                public void onClick(CommonAlertDialog dialog, int which) {
                    dialog.dismiss();
                }
            })
            .show();
    }

    @Override
    public void releaseViews(){
        // After the base release, this frees the alarm popup and stops the siren countdown on both
        // bottom views.
        super.releaseViews();
        if(alarmPopWindow!=null){
            alarmPopWindow.release();
            alarmPopWindow=null;
        }
        if(messageHandler!=null) {
            bottomExpandView.stopSirenCountdown(messageHandler);
            landBottomControlView.finishSirenAction(messageHandler);
        }

    }
    public void showTalkPopWindow(int windowIndex) {
        // Fast double clicks are dropped before any window is touched.
        if (UIUtils.isFastDoubleClick()) return;

        if(landSettingsView!=null){
            landSettingsView.dismiss();
            landSettingsView=null;
        }
        // A new talk window comes from popWindowFactory for the current orientation and
        // window index and is bound to the presenter.
        landSettingsView = (TalkSelectWindow) popWindowFactory.showTalkPopWindow(getActivity(), PopWindowFactory.PopWindowType.talk, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port, mPresenter, windowIndex);
        landSettingsView.setPresenter((BasePresenter2) mPresenter);

        int pos = 0;
        int gravityMode = Gravity.BOTTOM;
        boolean isPort = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port;

        // With the left menu visible the window opens at bottom gravity, shifted right by the menu
        // width. In landscape without the menu it opens at right gravity with no offset. Portrait
        // without the menu shows it as a drop-down under anchorView.
        if (AppManager2.getAppSettings().isLeftMenuVisible()) {  //左侧菜单显示/隐藏
            pos = getResources().getDimensionPixelSize(DimenRes.left_menu_width);
        } else if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            pos = 0;
            gravityMode = Gravity.RIGHT;
        }

        if (isPort && !AppManager2.getAppSettings().isLeftMenuVisible()) {
            landSettingsView.showAsDropDown(anchorView);
        } else {
            this.landSettingsView.showAtLocation(anchorView, gravityMode, pos,0);
        }

        // Layout is adjusted after showing, for the current orientation.
        landSettingsView.onShow(getActivity(),isPort);
    }

    @Override
    public void onPlayPaused() {
        // Pausing play finishes the hosting activity.
        getActivity().finish();
    }

    public void onHideChildControl() {

    }

    @Override
    public void onPlayEnd() {
        // Stops the siren countdown on both views and hides the landscape PIR view. initLandPir
        // runs before landPirView is used.
        bottomExpandView.stopSirenCountdown(messageHandler);
        landBottomControlView.finishSirenAction(messageHandler);
        initLandPir();
        landPirView.setShowing(false);
    }
    private int currentWindowIndex;
    private boolean hasPendingDialog = false;
    private final AutoHideController dialogHelper = new AutoHideController();
    private View expandLayout;
    private boolean isLastStateSaved;

    /**
     * Shows or hides the expand panel and dims the background to match. When showLight is true and
     * the panel has not been laid out yet, its height is 0, so updateControls is posted to run
     * after layout. Calling adjustDragLayout then would measure a zero-height panel. When
     * expandSound is true the change is animated: a 300 ms fade in or a 200 ms fade out. Otherwise
     * the visibility switches at once.
     */
    @Override
    public void onSoundStateChanged(boolean showLight, boolean expandSound) {
        bottomExpandView.setExpanded(showLight, expandSound);
        setBackgroundAlpha(showLight);

        if (showLight) {
            if (bottomExpandView.getHeight() == 0) {
                bottomExpandView.post(new Runnable() {
                    @Override
                    public void run() {
                        adjustDragLayout();
                    }
                });
            } else {
                adjustDragLayout();
            }

            if (expandSound) {
                ControlViewUtils.fadeIn(expandLayout, 300L);
            } else {
                expandLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (expandSound) {
                ControlViewUtils.fadeOut(expandLayout, 200L);
            } else {
                expandLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Set from the "isPreviousBundleNull" argument. When true, initData takes the short restore
     * path and skips the launch-flag parsing.
     */
    Boolean bundleConsumed = false;

    /**
     * Seeks playback to the chosen position first. clearPendingDeviceChange is then posted 100 ms
     * later rather than called at once, so it runs after the seek request has been issued.
     */
    @Override
    public void onSeekStopped(SeekBar seekBar, long progress, int progressTag) {
        mPresenter.seekPlaybackTo(progress);
        handler.postDelayed(() -> clearPendingDeviceChange(), 100L);
    }

    @Override
    public void onDataReceived(String action, @Nullable Bundle extras) {
        super.onDataReceived(action, extras);
        if (ControlActionEvent.SHOW_WAKE_UP_DEVICE_ACTION.equals(action)) {
            //显示唤醒设备提示框
            new CommonAlertDialogWithTitle.Builder(getActivity())
                    .setTile(StringResourceIds.text_device_sleep_power_saving)
                    .setMessage(StringResourceIds.text_confirm_wake_up_device)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                            // Confirming the wake-up prompt triggers the same start-switch handler
                            // as the dual-lens start-switch action further down.
                            topControlView.onStartSwitchClick();
                        }
                    }).setNegativeButton(StringResourceIds.common_cancel, null)
                    .show();
        } else if(ControlActionEvent.FAVORITE_ICON_CLICK_ACTION.equalsIgnoreCase(action)){
            if(mPresenter != null){
                mPresenter.openFavoriteCamera();
            }
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_CLICK_BIG_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击大图
            animateToTopBottomMode();
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_CLICK_SMALL_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击小图
            animateToPortMode();
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_FULL_SCREEN_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击固定窗口放大全屏
            if(mPresenter != null){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else if(ControlActionEvent.DOUBLE_IPC_PORT_START_SWITCH_ACTION.equalsIgnoreCase(action)){
            //双目IPC竖屏播放界面点击开始切换按钮
             topControlView.onStartSwitchClick();
        }
    }

    /**
     * Converts a light-mode name plus its visibility into the two-flag light state of both bottom
     * bars. For "SuperWhiteLight" the first flag is the visibility and the second is whether the
     * stored tag equals 2. For any other title the first flag is whether the tag equals 1 and the
     * second is the visibility. Example: title "SuperWhiteLight", visible true, tag 2 gives
     * updateLightState(true, true). A null tag gives false for the derived flag.
     */
    @Override
    public void setTitleText(String title, boolean visible) {
        Integer currentLight = bottomExpandView.getLightTag();
        if (bottomExpandView != null) {
            if ("SuperWhiteLight".equalsIgnoreCase(title)) {
                if (currentLight != null) {
                    bottomExpandView.setWhiteLightState(visible, currentLight == 2);
                } else {
                    bottomExpandView.setWhiteLightState(visible, false);
                }
            } else {
                if (currentLight != null) {
                    bottomExpandView.setWhiteLightState(currentLight == 1, visible);
                } else {
                    bottomExpandView.setWhiteLightState(false, visible);
                }
            }
        }
        if (landBottomControlView != null) {
            if ("SuperWhiteLight".equalsIgnoreCase(title)) {
                if (landBottomControlView.getMMenuLight().getTag() != null) {
                    landBottomControlView.setLightStatus(visible, (Integer) landBottomControlView.getMMenuLight().getTag() == 2);
                } else {
                    landBottomControlView.setLightStatus(visible, false);
                }
            } else {
                if (landBottomControlView.getMMenuLight().getTag() != null) {
                    landBottomControlView.setLightStatus((Integer) landBottomControlView.getMMenuLight().getTag() == 1, visible);
                } else {
                    landBottomControlView.setLightStatus(false, visible);
                }
            }
        }
        // The light picker dialog is only updated while it exists, and it receives the raw title
        // instead of the derived flags.
        if (lightPickerDialog != null) {
            lightPickerDialog.setLightMode(title, visible);
        }
    }

    @Override
    public void setCapturing(boolean capturing) {
        int currentWindow = mPresenter.getCurrentWindow();
        boolean isWindOnMax = mPresenter.isWindowMax(currentWindow);
        BaseCustomView customView = mPresenter.getCustomView2(currentWindow);
        if (customView != null && isWindOnMax) {
            updateFavoriteStatus(customView);
        }
        loadGroupThumbs();
    }

    @Override
    public void setSnapEnabled(boolean enabled) {

    }

    @Override
    public void setTalkEnabled(boolean close) {
        landBottomControlView.setPrivacyMode(close);
    }

    /**
     * Uses the top-bottom dual-lens layout only when the expand panel is hidden, the device has a
     * second channel or resolution to split into and the current window is in TopBottom mode. Any other combination falls back to
     * the default layout. If either the params or the mode is null, nothing changes.
     */
    public void refreshDoubleCameraLayout() {
        PlayWindowParams params = mPresenter.getResolutionConfig();
        CellWindowMode mode = mPresenter.getCellWindowMode2(mPresenter.getCurrentWindow());
        if (params != null && mode != null) {
            boolean expanded = expandLayout != null && expandLayout.getVisibility() == View.VISIBLE;
            boolean splitSupported = params.isMultiChannelMode() || params.isMultiResolutionMode();
            if (!expanded && splitSupported && mode == CellWindowMode.TopBottom) {
                applyTopBottomLayout();
            } else {
                applyCommonLayout();
            }
        }
    }

    public void onPlayerReset() {

    }

    @Override
    public void onWindowClick(int windowIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(windowIndex, type);
        if (WindowOperationDispatcher.WinClickType.open == type) {
            showChannelPicker(true, 256, true, windowIndex);
        } else if (WindowOperationDispatcher.WinClickType.refresh == type) {
            mPresenter.onWindowRefresh(windowIndex);
        }
    }

    @Override
    public long getCurrentOnPlayTime() {
        return onPlayTime;
    }

    /**
     * 查询窗口对应通道的消息
     *
     * @param windowIndex 窗口索引
     */
    public void queryWindowMessages(int windowIndex) {
        PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(windowIndex);
        MessageQueryParam param = new MessageQueryParam();
        String channelId = "-1";
        if (playerWindowInfo != null) {
            Camera camera = playerWindowInfo.getCamera();
            if (camera != null && !(camera instanceof EmptyCamera) && !PlayHelper.isFilePlay(playerWindowInfo)) {
                WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
                if (windowInfo != null) {
                    if (mPresenter.getSyncPlayMode(windowIndex) == SyncPlayMode.FIX_LENS) {
                        channelId = windowInfo.getSubChannelId();
                    } else {
                        channelId = windowInfo.getChannelId();
                    }
                    Device device = windowInfo.getDevice();
                    if (device != null) {
                        int channelNum = mPresenter.parseChannelNum(channelId, device.getId() > 1000000);
                        param = new MessageQueryParam("" + device.getId(), device.getIp(), device.getUid(), "" + channelNum);
                    }
                }
            }
        }
        getContainerViewModel().postSyncEvent(channelId, mPresenter.getSyncPlayMode(windowIndex), param);
    }

    @Override
    public void setFps(int pirDuration) {
        bottomExpandView.showSirenBody(pirDuration, messageHandler, true);
        landBottomControlView.startSirenCountdown(pirDuration, messageHandler);
        initLandPir();
        landPirView.setPirEnabled(pirDuration > 0);
    }

    @SuppressLint("StringFormatInvalid")
    public void onResolutionChanged(String channelId, int windowIndex, ResolutionItem item, boolean showToast) {
        if (item != null) {
            mPresenter.changeResolution(channelId, windowIndex, item.getMode());
            updateResolutionText();
            if (showToast) {
                showToastInfo(String.format(getResources().getString(StringResourceIds.Video_Definition_Changed), item.getName()));
            }
        }
    }

    /**
     * 刷新播放窗口
     *
     * @param windowIndex 窗口索引
     */
    public void refreshWindow(int windowIndex) {
        if (mPresenter == null) {
            return;
        }
        centerControlView.updateModeState(windowIndex, mPresenter.getTalkWindow() == windowIndex ? 1 : 0);
        landBottomControlView.setTalkStatus(mPresenter.getTalkWindow() == windowIndex ? 1 : 0);
        landBottomControlView.updateSoundVisibility(windowIndex);
        centerControlView.disableFold();

        WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
        DevicePlayEntity devicePlayEntity = mPresenter.getDevicePlayEntity(windowIndex);
        if (windowInfo != null && ((windowInfo.getChannel() == null
                || windowInfo.getChannel().getChannelEntity() == null
                || !windowInfo.getChannel().getChannelEntity().isCloudZeroChannel())
                && (devicePlayEntity == null
                || devicePlayEntity.getCurrentChannel() == null
                || !devicePlayEntity.getCurrentChannel().isCloudZeroChannel()))) {
            if (windowInfo.getDevice() != null) {
                Device device = windowInfo.getDevice();
                // Cloud buttons are enabled for device ids of 1000000 or more, the same threshold
                // as the bindCamera branch below.
                landBottomControlView.updateCloudButtons(device.getId()<1000000?false:true);
            } else {
                landBottomControlView.updateCloudButtons(false);
            }
            isRefreshPending = false;
            ChannelEntity channelEntity = null;
            Device device = windowInfo.getDevice();
            if (device != null) {
                if (windowInfo.getChannel() != null) {
                    channelEntity = windowInfo.getChannel().getChannelEntity();
                }
                bottomExpandView.setVisibility(View.INVISIBLE);
                // Devices with an id of at least 1000000 get capability-based controls from their
                // camera. Others simply show all top controls. The expand panel is made invisible
                // first in both cases.
                if (device.getId() >= 1000000) {
                    bindCamera(mContext, windowInfo.getPlayerWindowInfo().getCamera());
                } else {
                    topControlView.showAllControls();
                }
                updateResolutionText();
                centerControlView.updateOperationList(device, channelEntity);
                bindDeviceControls(device);
                DevicePlayEntity currentPlayEntity = mPresenter.getDevicePlayEntity(mPresenter.getCurrentWindow());
                // 通道在线时，休眠、隐私或OK模式下隐藏码流图标
                if ((channelEntity != null && channelEntity.isOnline()) || (currentPlayEntity != null
                        && currentPlayEntity.getCurrentChannel() != null && currentPlayEntity.getCurrentChannel().isOnline())) {
                    // This runs only when the channel, or the current window's play entity, is
                    // online. When offline, neither showStreamIcon nor hideStreamIcon is called,
                    // so the icon keeps its previous state.
                    if ((windowInfo.getPlayerWindowInfo() != null && windowInfo.getPlayerWindowInfo().isSleeping())
                            || (isPrivacyEnabled()
                            || isOkMode())) {
                        centerControlView.hideStreamIcon();
                    } else {
                        centerControlView.showStreamIcon();
                    }
                }
                // The online check, the resolution hint and the view model all use the presenter's
                // current window, which may differ from windowIndex.
                updateResolutionHint(currentPlayEntity);
                windowInfoViewModel.updateDevicePlayEntity(currentPlayEntity);
                updatePtzControls(windowInfo.getDevice(), channelEntity);
                updateWindowControls(windowIndex, mPresenter.isPlaying());
                refreshPrivacy(device);
            }
        } else {
            if (!mPresenter.lacksSubStreamResolution()) {
                stopPlay();
            }
            refreshWindowState();
        }
    }

    @Override
    public void hideControls() {
        mPresenter.getWindowCount();
        mPresenter.clearScreen();
        handler.postDelayed(() -> refreshCustomView(), 1L);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundleConsumed = bundle.getBoolean("isPreviousBundleNull", false);
            setDisplayMode(bundle.getBoolean("from_home_page", false));
            setSplitMode(bundle.getBoolean("from_home_history_play", false));
        }
        if (bundle == null || bundleConsumed) {
            mPresenter.dispatchBundleData(bundle);
            noopUpdate();
            refreshWindowState();
            return;
        }
        applyTransitionName(bundle);
        device = (Device) bundle.getSerializable("device");
        bundle.getBoolean("from_home_favorite_page", false);
        boolean isPushEvent = bundle.getBoolean("isPushEvent", false);
        boolean isAlarmBoxPushEvent = bundle.getBoolean("isAlarmBoxPushEvent", false);
        boolean isPushAlarmBox = bundle.getBoolean("isPushAlarmBox", false);
        hasPendingDialog = bundle.getBoolean("isPushWireAlarm", false);
        boolean isWireAlarmSingle = bundle.getBoolean("isWireAlarmSingle", false);
        boolean isFromHomeShowSettings = bundle.getBoolean("play_show_settings", false);
        boolean isShowNone = bundle.getBoolean("play_show_none", false);
        boolean selectVideo = bundle.getBoolean("play_show_select_video", false);
        boolean windowLayout = bundle.getBoolean("play_with_single_window", false);
        attachExternalActivity = bundle.getBoolean("attach_external_activity", false);
        isLastStateSaved = bundle.getBoolean("jump_from_liveview_click", false);
        int fragmentType = bundle.getInt("FragmentType");
        gIds = bundle.getIntegerArrayList("gIds");
        mPresenter.setPlayType(fragmentType);

        // For push or alarm entries, freeze mode is set unless the entry is a wire alarm that is
        // not single. A push event freezes only when linkChannelNums is null or has at most one
        // entry. Example: isPushEvent with three linked channels leaves freeze mode off. Split
        // switching and the extra menus are disabled on every alarm entry.
        if (isPushEvent || isPushAlarmBox || isAlarmBoxPushEvent || hasPendingDialog) {
            if (!hasPendingDialog || (hasPendingDialog && isWireAlarmSingle)) {
                if (isPushEvent) {
                    int[] linkedChannels = bundle.getIntArray("linkChannelNums");
                    if (linkedChannels == null || linkedChannels.length <= 1) {
                        mPresenter.setFreezeMode(true);
                    }
                } else {
                    mPresenter.setFreezeMode(true);
                }
            }
            bottomExpandView.hideFrequentLocation();
            topControlView.disableSplitSwitch();
            landBottomControlView.disableSplitButton();
            // Push events hide the whole title bar. Alarm-box pushes keep the bar and only hide
            // its right-hand icons.
            if (isPushEvent || isAlarmBoxPushEvent) {
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibleRight(View.GONE);
                titleBar.setVisibleRight2(View.GONE);
            }
            if (isFromHomeShowSettings) {
                titleBar.setVisibleRight2(View.GONE);
                titleBar.setIconRight(AppManager2.getInstance().isAlternateTheme() ? DrawableRes2.common_nav_setting_n1 : DrawableRes2.common_nav_setting_n);
            }
        } else {
            if (isFromHomeShowSettings) {
                showLoading();
            } else if (isShowNone) {
                titleBar.setVisibleRight2(View.GONE);
                titleBar.setVisibleRight(View.GONE);
                showLoading();
            } else if (selectVideo) {
                showLoading();
            }
            if (windowLayout) {
                mPresenter.playWindow(mPresenter.getCurrentWindow());
            } else if (bundle.getBoolean("from_home_multi_play", false)) {
                initPreviewMode();
            }
        }
        // The loading indicator is shown unless an update is already pending, in which case the
        // pending update is applied instead.
        if (hasPendingUpdate) {
            noopUpdate();
        } else {
            showLoading();
        }
        if (!isFromHomeShowSettings) {
            setAdditionalVisible(false);
        }
        super.initData();
        refreshCurrentPrivacy();
        refreshWindowState();
    }


    @Override
    protected void initPresenter() {
        mPresenter = new PreviewPlayPresenter<>(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        if (mPresenter != null && mPresenter.getPlayManagerProxy() != null) {
            dimensionStore = new PtzOverlayManager(mPresenter.getPlayManagerProxy());
        }
        centerFrameLayout = (FrameLayout) view.findViewById(ViewIds.center_frame_layout);
        expandLayout = view.findViewById(ViewIds.expand_layout);
        expandLayout.setOnClickListener(this);
        anchorView = view.findViewById(ViewIds.guide_holder);
        ballPositionTipView = (PreviewBallPositionTipView) view.findViewById(ViewIds.preview_ball_position_tip);
        initViews(view);

        bindViews(view);

        initAlarmPopWindow();

        onTouchNoop(view);

        onClickNoop(view);

        initBottomConfigView();

        showFilterPopWindow();

        showFilterOptionWindow();

        loadFavoriteThumbs();

        initRootTag();

        // The close callback on the tip view turns off ball positioning.
        ballPositionTipView.setCloseCallback(PreviewFragment.this::disableBallPosition);
        initDragLayout();
    }


    /**
     * Gives the same camera to the top bar, the expand panel and the landscape bar, so all three
     * show icons for that camera's abilities.
     */
    public void bindCamera(Context context, Camera camera) {
        topControlView.updateForCamera(context, camera);
        bottomExpandView.loadCapabilities(context, camera);
        landBottomControlView.showIconByDeviceAbility(context, camera);
    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {
        if (isFullScreen) {
            bottomMask.setVisibility(View.VISIBLE);
        } else {
            bottomMask.setVisibility(View.GONE);
        }
    }

    public void bindDevice(Device device) {
        bottomExpandView.refreshDevice(device);
        landBottomControlView.updatePrivacyIcon(device);
    }

    @Override
    public void onWindowSwitch(int windowIndex) {
        super.onWindowSwitch(windowIndex);
        updateWindowControls(windowIndex, false);
    }

    public void cancelAutoHide() {
        handler.removeCallbacks(autoHideTask);
    }

    /**
     * 按记忆通道恢复播放：第一个通道查询设备后播放，其余通道预加载
     */
    public void restoreMemoryChannel(MemoryChannel channel) {
        if (channel != null) {
            List<Integer> channelIds = channel.getChannelIds();
            List windowIndexs = channel.getWindowIndexs();
            if (channelIds != null && windowIndexs != null && channelIds.size() == windowIndexs.size()
                    && channelIds.size() > 0 && mPresenter != null) {
                for (int i = 0; i < channelIds.size(); i++) {
                    Integer channelId = channelIds.get(i);
                    channelId.intValue();
                    if (i == 0) {
                        Observable.just(channelId).map(id -> loadChannelDevice(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(channelDevice -> onChannelDeviceLoaded(windowIndexs, channelDevice));
                    } else {
                        Observable.just(channelId).map(id -> loadCameraStatus(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCameraStatusLoaded(result));
                    }
                }
            }
        }
    }

    /**
     * 按记忆通道恢复播放：当前窗口对应的通道查询设备后播放，其余通道预加载
     */
    public void restoreSelectedMemoryChannel(MemoryChannel channel, boolean refresh) {
        if (channel != null) {
            List<Integer> channelIds = channel.getChannelIds();
            List windowIndexs = channel.getWindowIndexs();
            if (channelIds != null && windowIndexs != null && channelIds.size() == windowIndexs.size()
                    && channelIds.size() > 0 && mPresenter != null) {
                for (int i = 0; i < channelIds.size(); i++) {
                    Integer channelId = channelIds.get(i);
                    channelId.intValue();
                    if (i == currentWindowIndex) {
                        Observable.just(channelId).map(id -> reloadChannelDevice(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(channelDevice -> onChannelDeviceReloaded(windowIndexs, channelDevice));
                    } else {
                        Observable.just(channelId).map(id -> reloadCameraStatus(id)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCameraStatusReloaded(result));
                    }
                }
            }
        }
    }

    @Override
    public void updateControlState(boolean enabled) {
        super.updateControlState(enabled);
        landBottomControlView.setFunctionBtnEnable(enabled);
        doubleCameraBottomControlView.updateControlState(enabled);
        windowInfoViewModel.updateControlState(enabled);
    }

    @Override
    public void onFishEyeModeChanged(boolean enabled) {
        super.onFishEyeModeChanged(enabled);
        if (enabled) {
            mPresenter.getFishEyeHelper().clearFishEyeModeChange();
            mPresenter.refreshScreenResolution();
        }
        if (!enabled) {
            if (fishEyeChildControlView != null) {
                fishEyeChildControlView.dismiss();
            }
        }
        topControlView.setFisheyeSelected(enabled);
        landBottomControlView.setFishEyeSelected(enabled);
    }

    /**
     * Gates the swap toast in onCellWindowModeChanged. It is set back to true after every change
     * that gets past the early return, so clearing it hides the toast for one change only.
     */
    protected boolean showCellChangeToast = true;

    /**
     * Decides whether auxiliaryView comes back when returning to portrait; landscape always hides
     * it.
     */
    private boolean isAuxiliaryVisible = false;
    private ConstraintLayout contentLayout;
    /**
     * The smallest width seen on the last portrait change; 0 means none was recorded yet, so the
     * first portrait switch never marks a pending refresh.
     */
    private int smallestScreenWidthDp;

    /**
     * Recomputed only in the portrait branch, so a landscape change reuses whatever value the last
     * portrait change left.
     */
    private boolean isRefreshPending = false;

    @Override
    public void onResolutionsLoaded(int windowIndex, String deviceId, List<String> channelIds,
        Map<String, GetResolutionResp.DataBean> resolutions, boolean dualChannel) {
        // The interface default runs first. Later steps only add view updates, and only for the
        // current window.
        LivePlayerView.super.onResolutionsLoaded(windowIndex, deviceId, channelIds, resolutions, dualChannel);
        // Results for any window other than the current one are ignored, because the controls show
        // only the current window.
        if (windowIndex != mPresenter.getCurrentWindow()) return;
        if (mPresenter == null || resolutions == null || resolutions.isEmpty()) return;

        // A dual-channel window needs both its main and sub channel resolved. The map is keyed by
        // the decimal string of the channel number, e.g. channel 3 is looked up as "3".
        if (dualChannel) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(windowIndex);
            if (windowInfo == null) return;

            Channel channel = windowInfo.getChannel();
            GetResolutionResp.DataBean bean;
            ResolutionItem mainItem, subItem = null;
            int mainNum = 0;
            int subNum = 0;
            if (channel != null) {
                mainNum = channel.getNum();
                bean = resolutions.get("" + mainNum);
                if (bean != null) {
                    mainItem = mPresenter.findResolutionItem(channel, bean.mode);
                } else {
                    mainItem = null;
                }
            } else {
                mainItem = null;
            }

            channel = windowInfo.getSubChannel();
            if (channel != null) {
                subNum = channel.getNum();
                bean = resolutions.get("" + subNum);
                if (bean != null) {
                    subItem = mPresenter.findResolutionItem(channel, bean.mode);
                }
            }
            // A partial pair is dropped: if either channel has no entry or no matching item,
            // nothing is reported.
            if (mainItem != null && subItem != null)
                onDualStreamSet(deviceId, mainNum, mainItem, subNum, subItem, false);
        } else {
            // With one channel, the first channelIds entry is both the map key and, parsed as an
            // int, the channel number. It must therefore be present and numeric, or get/parseInt
            // throws.
            GetResolutionResp.DataBean bean = resolutions.get(channelIds.get(0));
            if (bean != null) {
                ResolutionItem item = mPresenter.findResolution(bean.mode);
                if (item != null) onStreamStarted(deviceId, Integer.parseInt(channelIds.get(0)), item, false);
            }
        }
    }

    @Override public void onPreviewUrl(String url) {
        // The SD card dialog appears only when shouldShowStorageFormatRemind allows it; otherwise
        // the URL is ignored here.
        if (shouldShowStorageFormatRemind()) {
            new SDCardFormatDialog().setClickFunctionListener(
                new SDCardFormatDialog.ClickFunctionListener() {
                    @Override
                    public void formatSDCard() {
                        // Opens storage management for this fragment's device with request code
                        // 401, so any result comes back through onActivityResult.
                        router.RouteNavigator.getInstance().build("/DeviceModule/activity/StorageManagerActivity")
                            .withString("deviceId",
                                String.valueOf(PreviewFragment.this.device.getId()))
                            .withBoolean("query_by_paas", true)
                            .navigation(getActivity(), 401);
                    }

                    @Override
                    public void notRemindToday(boolean noRemind) {
                        // Builds a reminder record stamped with today's date. Calendar.MONTH is
                        // zero-based (January is 0), hence the +1, so the stored month runs 1 to
                        // 12.
                        StorageFormatRemind instance = new StorageFormatRemind();
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // The url argument is saved as sn, tying the record to the preview source
                        // that raised the dialog.
                        instance.sn = url;
                        instance.year = year;
                        instance.day = day;
                        instance.month = month;
                        // The checkbox means "don't remind", so it is inverted: ticking it stores
                        // needRemind false.
                        instance.needRemind = !noRemind;
                        // Serialized to JSON under a single key, so each save replaces the
                        // previous record.
                        SPUtils.put("storage_format_tag", GsonUtils.INSTANCE.toJson(instance));
                    }
                }).show(getChildFragmentManager(), "sdcard_format_tip_dialog");
        }
    }

    @Override public void setTalkState(boolean isTalk, boolean success, PlayHelper.TalkMode talkMode) {
        // A toast is shown only for a successful open or close; a failure shows no toast.
        if (isViewActive()) {
            if (isTalk && success) {
                toast(talkMode == PlayHelper.TalkMode.channel ? StringResourceIds.channel_talk_open : StringResourceIds.device_talk_open, 20000);
            } else if (!isTalk && success) {
                toast(talkMode == PlayHelper.TalkMode.channel ? StringResourceIds.channel_talk_close : StringResourceIds.device_talk_close, 20000);
            }
        }

        // Control icons reflect talk only for the window that is talking; for other windows the
        // method stops after the toast.
        if (mPresenter.getCurrentWindow() != mPresenter.getTalkWindow()) return;

        // The active state is isTalk && success, sent as 1 or 0. A failed open therefore shows
        // talk as off.
        if (mPresenter != null) centerControlView.updateModeState(mPresenter.getCurrentWindow(), isTalk && success ? 1 : 0);

        landBottomControlView.setTalkStatus(isTalk && success ? 1 : 0);
        doubleCameraBottomControlView.updateTalkIcon(isTalk && success);
        // A successful change in either direction, open or close, shows the device list.
        if (success) showDeviceList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 1 is checked before any request code, so it always ends talk and skips the
        // favourite branch, even for request 120.
        if (resultCode == 1) {
            onTalkEnd();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (groupPopWindow instanceof FavoritePopWindow) ((FavoritePopWindow) groupPopWindow).setGroups(mPresenter.getGroups(), true);
            toast(StringResourceIds.fav_channel_success, 20000);
        }
        // Request 120 has two outcomes. RESULT_OK loads the single channel from the "channelId"
        // extra, default -1. Result 1 plays a group: the indexes come from the presenter for a
        // "cloud" preview, looked up by deviceSN, or else from the "gIds" extra.
        if (requestCode == 120 && resultCode != 0) {
            if (resultCode == Activity.RESULT_OK) loadDeviceAsync(intent.getIntExtra("channelId", -1));
            else if (resultCode == 1) {
                String previewTypeOrientation = intent.getStringExtra("previewType");
                ArrayList<Integer> indexes = new ArrayList<>();
                if (previewTypeOrientation != null && "cloud".equals(previewTypeOrientation)) {
                    String deviceSN = intent.getStringExtra("deviceSN");
                    indexes.addAll(mPresenter.getChannelIndexes(deviceSN));
                } else indexes = intent.getIntegerArrayListExtra("gIds");
                // With exactly one index that device is also loaded, and the group is then still
                // played with the one-item list.
                if (indexes.size() == 1) {
                    loadDeviceAsync(indexes.get(0));
                }
                playGroupChannels(indexes);
            }

            // Any nonzero result for request 120 clears both fisheye icon flags in the top bar.
            topControlView.setFisheyeIcon(false, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back is consumed to rotate to portrait; only in portrait does it reach the
        // base class.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCellWindowModeChanged(int channel, CellWindowMode cellWindowMode,
        CellWindowMode resultCellWindowMode) {
        // The result is stored before the equality check, so the map tracks it even when nothing
        // else changes.
        cellWindowModes.put(channel, resultCellWindowMode);
        // Modes are compared by ordinal. When the requested mode equals the result, presenter,
        // layout and text stay as they are and showCellChangeToast is not reset.
        if (cellWindowMode.ordinal() == resultCellWindowMode.ordinal()) return;
        // Only a swap between PicInPic and ReversePicInPic counts as a success worth a toast and a
        // device refresh event; other changes stay silent.
        if (showCellChangeToast && (cellWindowMode == CellWindowMode.PicInPic
            && resultCellWindowMode == CellWindowMode.ReversePicInPic ||
            cellWindowMode == CellWindowMode.ReversePicInPic && resultCellWindowMode == CellWindowMode.PicInPic)) {
            showToastInfo(StringResourceIds.preview_change_window_cell_success);
            EventBus.getDefault().post(new DeviceManagerCommonEvent("device_refresh_action"));
        }
        mPresenter.changeCellWindowMode(channel, resultCellWindowMode);
        showCellChangeToast = true;
        PlayManagerProxy playManager2 = mPresenter.getPlayManagerProxy();
        if (playManager2 != null) {
            // Only a maximized window in TopBottom mode gets the special layout; without a play
            // manager neither layout is applied, but the resolution text is still updated.
            if (playManager2.isWindowMax() && resultCellWindowMode == CellWindowMode.TopBottom) applyTopBottomLayout();
            else applyCommonLayout();
        }
        updateResolutionText();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the id dispatch, for all handled views.
        if (UIUtils.isFastClick()) return;
        if (view.getId() == ViewIds.message_calendar) {
            showCalendarPopWindow();
        } else if (view.getId() == ViewIds.title_left_image) {
            onTitleBackClick();
        } else if (view.getId() == ViewIds.title_right_image) {
            mPresenter.goSettings();
        } else if (view.getId() == ViewIds.expand_layout) centerControlView.toggleFold();
    }

    @Override
    public void onCommonTitleClick(int id) {
        // Only ids 0, 2 and 3 act; every other id is ignored.
        switch (id) {
            case 0:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_home.toString());
                // Playback on the current window is stopped before the window is marked inactive.
                // An alarm-box sub page then leaves by popping the back stack; every other case
                // opens the playback panel.
                if (mPresenter.isPlaying()) mPresenter.stopWindowPlayback(mPresenter.getCurrentWindow());
                mPresenter.updateWindowStatus(false);
                if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox && isSubPage) {
                    getFragmentManager().popBackStack();
                } else mPresenter.showPlaybackPanel();
                break;
            case 2:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_setting.toString());
                // Fisheye correction is applied before settings opens, when the top bar exists.
                if (topControlView != null) topControlView.applyFisheyeCorrection();
                mPresenter.goSettings();
                break;
            case 3:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_channel_select.toString());
                showChannelPicker(true, 256, false, -1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Everything auto-hidden is dismissed first, so nothing from the old orientation is left
        // on screen.
        dialogHelper.hide();
        LogUtil.d("V1.99.400", "横竖切换进入 -> " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // The landscape record guide is built once and shown only in single-split mode.
            if (PlayHelper.toSpliteMode(mPresenter.getSplitMode()) == PlayHelper.SpliteMode.one) {
                if (guideView == null) {
                    guideView = new LandscapeGuideController(mContext, landBottomControlView.getGuideAttachView(), null, null);
                }

                // Posted so it runs after the attach view is laid out; the isViewActive check
                // skips it if the view went away in between.
                landBottomControlView.getGuideAttachView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewActive()) guideView.showRecordGuide();
                    }
                });

            }


            // Read before setScreenMode, so it is true only when coming from port.
            isNeedRefresh = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port;
            AppManager2.getPlayProvider().onLandscape(this);
            mPresenter.setScreenMode(PlayHelper.ScreenMode.land);
            if (contentLayout != null) contentLayout.setVisibility(View.GONE);
            auxiliaryView.setVisibility(View.GONE);
            topControlView.setEnabled(false);
            // The ball-position bar shows only when the LiveData value is exactly TRUE; a null
            // value counts as hidden.
            if (Boolean.TRUE.equals(ballPositionViewModel.getBallPositionVisible().getValue())) {
                ballPositionTitleLand.setVisibility(View.VISIBLE);
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    ballPositionTitleLand.setChannelName(windowInfo.getDevice().getDeviceName());
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // 屏幕最小宽度变化时也需要刷新布局
            int lastDp = smallestScreenWidthDp;
            // For example, a last width of 600 and a new width of 720 set it true; a last width of
            // 0 always gives false.
            isRefreshPending = (lastDp != 0 && lastDp != newConfig.smallestScreenWidthDp);
            smallestScreenWidthDp = newConfig.smallestScreenWidthDp;


            if (guideView != null) {
                guideView.dismiss();
            }

            // Read before the mode is set to port, so it is true only when coming from land.
            isNeedRefresh = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
            mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
            showNoVideo();
            if (mPresenter != null) {
                mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            }
            if (contentLayout != null) contentLayout.setVisibility(View.VISIBLE);
            if (isAuxiliaryVisible) auxiliaryView.setVisibility(View.VISIBLE);
            topControlView.setEnabled(true);
            ballPositionTitleLand.setVisibility(View.GONE);
        }
         // A rebuild happens on a real mode switch or a width change. A second identical callback
         // skips it because the presenter's mode already matches.
         if (isNeedRefresh||isRefreshPending) {
             applyPreviewLayout();
             applyOrientationLayout();
             updateWindowInfoOrientation(newConfig.orientation);
            // Full-screen is applied again after the rebuild so the ball-position layout survives
            // it.
            if (Boolean.TRUE.equals(ballPositionViewModel.getBallPositionVisible().getValue())) {
                mPresenter.changeFullScreenMode(true, true, ballPositionViewModel);
            }
        }

        // The landscape "more" panel is collapsed on return to portrait, so it starts closed the
        // next time landscape is entered.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && landBottomControlView != null)
            landBottomControlView.updateMoreIcon(false);
        // Push-type players hide the title bar again after every rotation, whatever the branch
        // above restored.
        if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push || mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.alarmbox_push) {
            titleBar.setVisibility(View.GONE);
        }
        // In fisheye mode, child view 19 is removed and fisheye mode is set up again on each
        // rotation. The picker is created if missing.
        if (mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            removeChildView(19);
            mPresenter.refreshScreenResolution();
            if (fishEyePickerDialog == null) showFishEyePicker();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landBottomControlView.setFishEyeSelected(false);
                // Relies on showFishEyePicker having assigned fishEyePickerDialog.
                landBottomControlView.setMFishEyeModeState(fishEyePickerDialog.getSelectedMode());
                // The top bar's tag carries the icon state into landscape: 1 sets the first flag,
                // 2 the second, and null clears both.
                if (topControlView.getMenuFishEyeTag() == null) {
                    landBottomControlView.setFishEyeStatus(false, false);
                } else {
                    int fisheyeIconTag = (Integer) topControlView.getMenuFishEyeTag();
                    landBottomControlView.setFishEyeStatus(fisheyeIconTag == 1, fisheyeIconTag == 2);
                }

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                topControlView.setFisheyeSelected(false);
                if (landBottomControlView.mFishEyeBtn.getTag() == null) {
                    topControlView.setFisheyeIcon(false, false);
                } else {
                    // The reverse copy: the landscape fisheye button tag and the picker mode carry
                    // the landscape state back to the top bar.
                    int fisheyeIconTag = (Integer) landBottomControlView.mFishEyeBtn.getTag();
                    topControlView.setFisheyeIcon(fisheyeIconTag == 1, fisheyeIconTag == 2);
                }
                fishEyePickerDialog.setSelectedMode(landBottomControlView.getMFishEyeModeState());

            }
        }
        // Any mode other than fisheye still gets checked for a fisheye window.
        if (!mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            checkWindowState();
        }

        // Runs last, after the visibility, layout and fisheye state have been settled.
        onOrientationApplied();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so these instances outlive a fragment view recreation and are
        // shared within that activity.
        windowInfoViewModel = new ViewModelProvider(requireActivity()).get(PreviewWindowInfoViewModel.class);
        ballPositionViewModel = new ViewModelProvider(requireActivity()).get(BallPositionViewModel.class);
        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO() && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).supportPostponeEnterTransition();
        }

        // Cleared before either path so the base class treats the view as live again.
        isDestoryView = false;
        // 复用已创建的根布局，避免重复加载
        if (rootView != null) {
            // A reused view must leave its old parent first, since a View can have only one parent
            // and adding it again would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

            if (getActivity() != null && getActivity() instanceof BasePlayActivity) {
                BasePlayActivity basePlayActivity = (BasePlayActivity) getActivity();
                // A changed PSK or password on the activity reopens the stream with the new
                // credential. The flag is cleared right after, so this runs once per change.
                if (basePlayActivity.isChangePsk()) {
                    mPresenter.openStream(basePlayActivity.getDeviceId(), basePlayActivity.getPsk(), false);
                    basePlayActivity.setChangePsk(false);
                } else if (basePlayActivity.isChangePwd()) {
                    mPresenter.startPlay(basePlayActivity.getDeviceId(), basePlayActivity.getPwd(), false);
                    basePlayActivity.setChangePwd(false);
                }
            }
        } else {
            AppManager2.getTracer().trace("previewfragment_onCreateView");
            rootView = inflater.inflate(ResourceIds.play_preview_fragment, container, false);
            AppManager2.getTracer().trace("previewfragment_inflateOver");
            // The presenter comes before initView and initData, which run only on first inflation.
            initPresenter();
            initView(rootView);
            initData();
        }
        // Observers are attached on both paths, so a reused view is observed again.
        observeViewModels();
        AppManager2.getTracer().trace("previewfragment_onCreateViewOver");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The exit event is posted after the base teardown, on every view destruction, including
        // before a later reuse.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_exit_live_view_action"));
    }

    //*******************************鱼眼事件***************************************//

    @Override
    public void onFishEyeWindowUserClick(int windowIndex, float x, float y) {
        // The tap position is treated as screen coordinates. The fisheye view's on-screen offset
        // is stored and subtracted, e.g. view top 200 and tap y 500 give 300.
        super.onFishEyeWindowUserClick(windowIndex, x, y);
        int[] input = new int[2];
        playWindow.getLocationOnScreen(input);
        windowOffsetX = input[0];
        windowOffsetY = input[1];
        mPresenter.getFishEyeHelper().doUserTouchClick((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveBegin x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        // Fisheye index 3 sends raw coordinates to the play manager; other indexes send view-local
        // ones to the fisheye controller.
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.startFishEye(windowIndex, x, y);
        } else mPresenter.getFishEyeHelper().doUserTouchBegin((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveEnd x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.endFisEye(windowIndex);
        } else mPresenter.getFishEyeHelper().doUserTouchEnd((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(windowIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoving x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        if (getFishEyeIndex() == 3) {
            PlayManagerProxy playManager = mPresenter.getPlayManager();
            if (playManager != null) playManager.doingFishEye(windowIndex, x, y);
        } else mPresenter.getFishEyeHelper().doUserTouchMoving((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeZoomBegin(int windowIndex) {
        super.onFishEyeZoomBegin(windowIndex);
    }

    @Override
    public void onFishEyeZoomEnd(int windowIndex) {
        super.onFishEyeZoomEnd(windowIndex);
    }

    @Override
    public void onFishEyeZooming(int windowIndex, float scale) {
        super.onFishEyeZooming(windowIndex, scale);
        LogUtil.d(logTag, "onFishEyeZooming scale: " + scale);
        // Only the ongoing zoom is forwarded; begin and end just defer to the base class.
        mPresenter.getFishEyeHelper().doUserZooming(scale);
    }

    //*******************************鱼眼事件***************************************//

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work is done only when the fragment becomes visible again; hiding it does nothing extra.
        if (!hidden) {
            updateDragLayout();
            refreshSharedDevice();
        }
    }
    private PlayChildControlView secondChildControlView;
    /**
     * Set when privacy recording stops; the next record start unlocks the cell only if this is
     * set, then clears it.
     */
    private boolean alarmActive;
    /**
     * Visibility flags flipped in pairs by events: light open clears isRecordVisible, zoom-focus
     * open and close clear and set isPtzVisible, rain-brush open and close clear and set
     * isColorVisible, and talk open clears isTalkClosed.
     */
    private boolean isRecordVisible = true;
    private boolean isTalkClosed = true;
    /**
     * Cleared when the PIR panel opens.
     */
    private boolean isFishEyeVisible = true;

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
                if (groupPopWindow instanceof FavoritePopWindow) ((FavoritePopWindow) groupPopWindow).setGroups(mPresenter.getGroups());
            } else if (ControlActionEvent.CONTROL_FAV_ACTION.equalsIgnoreCase(action)) {
                // Leaving favorites resets the landscape bar mode and sets the retry counter back
                // to 0.
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
                setRetryCount(0);
            } else if (ControlActionEvent.REFRESH_TOP_CONTROL_ACTION.equalsIgnoreCase(action)) {
                // Both the portrait top controls and the landscape bar are refreshed with false.
                topControlView.setPlayTopControlEnable(false);
                landBottomControlView.setFunctionBtnEnable(false);
            } else if (ControlActionEvent.OPEN_TALK_LIST_ACTION.equalsIgnoreCase(action)) {
                // Opens the device talk screen with request code 122, passing the presenter's talk
                // id.
                RouteNavigator.getInstance().build("/DMSSDeviceModule/provider/DeviceTalkActivity").withObject("talkId", mPresenter.getTalkDeviceId()).navigation(getActivity(), 122);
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
                    landBottomControlView.setPtzEnabled(true);
                    if (mPresenter != null) {
                        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && windowInfo.getDevice() != null) {
                            // The second argument is true for device ids of 1000000 and above, for
                            // example id 1000005 gives true and id 42 gives false.
                            landBottomControlView.updateCameraButtons(windowInfo.getPlayerWindowInfo().getCamera(),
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
                dispatchControlType(windowIndex);
            } else if (ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                ControlActionEvent realEvent = (ControlActionEvent) event;
                int windowIndex = realEvent.getBundle().getInt("integer_param");
                dispatchControlType(windowIndex);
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
                dispatchControlType(windowIndex);
            } else if (ControlActionEvent.EXIT_FISH_EYE_DIALOG.equalsIgnoreCase(action)) {
                topControlView.setFisheyeSelected(false);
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
                if (this.mPresenter != null && (fishEyePickerDialog.getSelectedMode() == 2 || fishEyePickerDialog.getSelectedMode() == 4) ) {
                    this.mPresenter.exitFisheyeMode(PlayConstants.CURRENT_WINDOW_INDEX);
                }
                updateFishEyeMode();
                if (fishEyePickerDialog.getSelectedMode() == 1) {
                    showToastInfo(StringResourceIds.eye_correct_mode_open);
                } else if (fishEyePickerDialog.getSelectedMode() == 2) {
                    showToastInfo(StringResourceIds.eye_correct_mode_close);
                } else if (fishEyePickerDialog.getSelectedMode() == 3) {
                    showToastInfo(StringResourceIds.eye_vr_mode_open);
                } else if (fishEyePickerDialog.getSelectedMode() == 4) {
                    showToastInfo(StringResourceIds.eye_vr_mode_close);
                }
            } else if (ControlActionEvent.FISH_EYE_VR_CLOSE.equalsIgnoreCase(action)) {
                // Closing VR or correction from the view shows the matching toast and then calls
                // onPlayEmpty.
                showToastInfo(StringResourceIds.eye_vr_mode_close);
                onPlayEmpty();
            } else if (ControlActionEvent.FISH_EYE_CORRECT_CLOSE.equalsIgnoreCase(action)) {
                showToastInfo(StringResourceIds.eye_correct_mode_close);
                onPlayEmpty();
            } else if (ControlActionEvent.FISH_EYE_CORRECT_OPEN.equalsIgnoreCase(action)) {
                showToastInfo(StringResourceIds.eye_correct_mode_open);
                // Opening a mode updates the presenter's fish-eye mode first, then the top control
                // state: correction passes (false, true) and VR passes (true, false).
                this.mPresenter.getFishEyeHelper().setFishEyeModeChange();
                topControlView.setFisheyeIcon(false, true);
            } else if (ControlActionEvent.FISH_EYE_VR_OPEN.equalsIgnoreCase(action)) {
                showToastInfo(StringResourceIds.eye_vr_mode_open);
                this.mPresenter.getFishEyeHelper().setFishEyeModeChange();
                topControlView.setFisheyeIcon(true, false);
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
                // otherwise it sits in playWindowContainer.
                if ((Boolean) childControlView.getTag()) {
                    if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        childControlView.startAnimation(fadeOut);
                        landControlContainer.removeView(childControlView);
                    } else {
                        playWindowContainer.removeView(childControlView);
                    }
                    // Resetting the tag makes a repeated remove event skip this view.
                    childControlView.setTag(false);
                }

                if (secondChildControlView != null && Boolean.TRUE.equals(secondChildControlView.getTag())) {
                    if (AppManager2.getConfigProvider().isLandControlEnabled() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        secondChildControlView.startAnimation(fadeOut);
                        landControlContainer.removeView(secondChildControlView);
                    } else {
                        playWindowContainer.removeView(secondChildControlView);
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
                if (WindowCloudChecker.isCloudZeroWindow(info)) {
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
                        this.mPresenter.startDeviceTalk();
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
                    landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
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
                mPresenter.showPlaybackCloudView();
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    isPrivacyMode = false;
                    onTalkEnd();
                    showBottomView(BottomViewType.light);
                    bottomExpandView.updateLightMode(null, false);
                } else {
                    showBottomView(BottomViewType.light);
                }
            } else if (ControlActionEvent.LIGHT_CLOSE_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                if (this.mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    bottomExpandView.updateLightMode(null, true);
                }
            } else if (ControlActionEvent.LAND_ADD_GROUP.equalsIgnoreCase(action)) {
                // The group popup can be either favorites popup type; each gets the new group list
                // and is dismissed.
                if (groupPopWindow != null) {
                    if (groupPopWindow instanceof FavoritePopWindow) {
                        ((FavoritePopWindow) groupPopWindow).updateGroups(mPresenter.getGroups(), true);
                        groupPopWindow.dismiss();
                    } else if (groupPopWindow instanceof FavoriteGroupPopWindow) {
                        ((FavoriteGroupPopWindow) groupPopWindow).setGroupsAndScroll(mPresenter.getGroups(), true);
                        groupPopWindow.dismiss();
                    }
                }
                // The success toast, favorite status refresh and thumbnail reload run whether or
                // not a popup was open; the toast is given a duration of 20000.
                toast(StringResourceIds.fav_channel_success, 20000);
                updateFavoriteStatus(null);
                loadGroupThumbs();

            } else if (ControlActionEvent.PLAY_BOTTOM_CONTROL_VIEW_VISIBILITY.equalsIgnoreCase(action)) {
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
            } else if (ControlActionEvent.PLAY_BOTTOM_CONTROL_VIEW_GONE.equalsIgnoreCase(action)) {
                if (mPresenter != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    setChildControlVisible(false);
                    if (landBottomControlView != null
                        && landBottomControlView.getMCurrentMode() == PlayBottomControlViewHorNew.Mode.rainbrush
                        && landRainBrushView != null) {
                        landRainBrushView.setVisibility(View.GONE);
                    }
                }
            } else if (ControlActionEvent.DEVICE_CHANNEL_TALK_CLOSE_LAND.equals(action)) {
                landBottomControlView.switchMode(PlayBottomControlViewHorNew.Mode.normal);
            } else if (ControlActionEvent.PREVIEW_STREAM_PLAY.equalsIgnoreCase(action)) {
                // Any new stream rechecks the fish-eye window mode and closes open popups; window
                // maximize and cancel-sleep only recheck the mode.
                checkWindowState();
                dismissPopups();
            } else if (ControlActionEvent.PREVIEW_CELL_WINDOW_MAX.equalsIgnoreCase(action)) {
                checkWindowState();
            } else if (ControlActionEvent.CANCEL_PREPARE_SLEEP.equalsIgnoreCase(action)) {
                checkWindowState();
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
                    landBottomControlView.setRainBrushPlaying(true);
                }
            } else if (ControlActionEvent.RAIN_BRUSH_CLOSE.equalsIgnoreCase(action)) {
                if (dialogView != null) {
                    dialogView.setRainBrushOn(false);
                }
                if (landBottomControlView != null) {
                    landBottomControlView.setRainBrushPlaying(false);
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
                dismissAllPopups();
                showBottomView(BottomViewType.spilt);
            } else if (ControlActionEvent.DOUBLE_IPC_PLAY_MESSAGE.equalsIgnoreCase(action)) {
                if (mPresenter != null) {
                    WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    // Only dual-eye devices in the current window are switched, using the stored
                    // cellWindowMode and false.
                    if (windowInfo != null && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                        mPresenter.onCellModeChanged(mPresenter.getCurrentWindow(), cellWindowMode, false, null);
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
                        landBottomControlView.setTalkStatus(2);
                    }
                }
            } else if (ControlActionEvent.ADD_MORE_FUNC_VIEW_ACTION.equalsIgnoreCase(action)) {
                if (!isResumed()) {
                    return;
                }
                // More-function view requests go through handleControlAction with the fixed index
                // 20.
                dispatchControlType(20);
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
                if (!isVisible()) {
                    return;
                }
                showToastInfo(String.format(getResources().getString(StringResourceIds.Video_Definition_Changed), streamText));

                if (winIndex != this.mPresenter.getCurrentWindow()) {
                    return;
                }
                centerControlView.setStreamQualityText(streamType == StreamTypes.STREAM_MAIN?StreamTypes.MAIN_STREAM_TEXT:StreamTypes.SUB_STREAM_TEXT);
                landBottomControlView.setStreamHd(streamType == StreamTypes.STREAM_MAIN);
            } else if (ControlActionEvent.FUNCTION_COMMAND_ACTION.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                // Both function events read "integer_param"; the command passes true to the expand
                // view, and the result passes false and also refreshes the landscape bar's
                // functions.
                int quality = bundle.getInt("integer_param");
                bottomExpandView.onCommandPlay(quality, true);
            } else if (ControlActionEvent.FUNCTION_COMMAND_RESULT.equalsIgnoreCase(action)) {
                ControlActionEvent realEvent = (ControlActionEvent) event;
                BaseBundle bundle = realEvent.getBundle();
                int quality = bundle.getInt("integer_param");
                bottomExpandView.onCommandPlay(quality, false);
                landBottomControlView.stopAllRightIcons();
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
                        mPresenter.updateStreamPlaySize(mPresenter.getCurrentWindow(), i, streamSizeIndex);
                    }
                }
            }
        } else if (event instanceof DMSSCommonEvent) {
            String action = event.getCode();
            if (DMSSCommonEvent.LIST_REFRESH_ACTION.equalsIgnoreCase(action)) {
                // Device list refreshes and logouts both make the presenter reload its play list.
                this.mPresenter.reloadAll();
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
                    bottomExpandView.updatePirState(false, sirenTime > 0);
                }
                if (landBottomControlView != null) {
                    landBottomControlView.updatePirButton(false, sirenTime > 0);
                }
            } else if (DMSSCommonEvent.PRIVACY_MODE_UPDATE.equalsIgnoreCase(action)) {
                if (mPresenter == null) {
                    return;
                }
                // Every open window is checked because the same camera may be playing in more than
                // one window.
                List<WindowInfo> windows = mPresenter.getVisibleWindowInfos();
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
                        this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 0).setToolBarText(deviceFixLenName);
                    }

                    if (this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 1) != null) {
                        this.mPresenter.getCustomViewAt(this.mPresenter.getCurrentWindow(), 1).setToolBarText(devicePTLenName);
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
                    mPresenter.onDeviceOnlineStatusChanged(deviceId, partSn, channelId, onLine, offLineTime, 0, isVisible());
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
                    this.mPresenter.setAssistStream2(status);
                }
            } else if (DMSSCommonEvent.UPGRADE_DEVICE_DIALOG_DISMISS.equals(action)) {
                // Dismissing the upgrade dialog brings the control panel back.
                showControlPanel();
            }
        } else if (event instanceof LogoutSuccessEvent) {
            this.mPresenter.reloadAll();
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
                        bottomExpandView.updatePirState(false, false);
                        landBottomControlView.updatePirButton(false, false);
                        bottomExpandView.updateLightMode(null, false);
                        landBottomControlView.updateLightStatus(null, false);
                    }
                }
            } else if ("message_door_lighting_flir_light".equalsIgnoreCase(event.getCode()) ) {
                MessageCenterEvent messageCenterEvent = (MessageCenterEvent) event;
                BaseBundle bundle = messageCenterEvent.getBundle();
                if (bundle != null) {
                    String msgDeviceSN = bundle.getString(AppConstant.DEVICE_SN);
                    if (isSameDeviceIp(msgDeviceSN)) {
                        bottomExpandView.updatePirState(true, false);
                        landBottomControlView.updatePirButton(true, false);
                        bottomExpandView.updateLightMode(null, true);
                        landBottomControlView.updateLightStatus(null, true);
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
                        bottomExpandView.updatePirState(false, false);
                        landBottomControlView.updatePirButton(false, false);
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
                getContainerViewModel().setShowRedPoint(!upgradeSuccess);
            }
        }
    }
    PlayerAutoOrientationPopupView autoOrientationPopupView;
    /**
     * Cleared only after onResume actually offers the upgrade dialog, so a resume without a device
     * leaves the offer open for a later resume.
     */
    private boolean firstResume = true;
    /**
     * Window index from the previous onWindowSizeChanged, compared with the next one to decide
     * whether to toggle dialogHelper.
     */
    private int cruiseIndex;

    @Override
    public void onMoveWindowBegin(int winIndex) {
        super.onMoveWindowBegin(winIndex);
        LogUtil.d("SGEWG", "onMoveWindowBegin");
        if (mPresenter.getPlayDeviceType() != PlayHelper.PlayDeviceType.alarmbox_push
                && mPresenter.getPlayDeviceType() != PlayHelper.PlayDeviceType.common_push) {
            mPresenter.getWindowMode();
            PlayHelper.WindowMode ptz = PlayHelper.WindowMode.ptz;
        }
    }

    @Override
    public void onMovingWindow(int winIndex, float x, float y) {
        super.onMovingWindow(winIndex, x, y);
        // deletePopup comes from the base class; the drag only affects it while it is showing.
        PopupWindow popup = deletePopup;
        if (popup != null && popup.isShowing()) {
            // Highlight the popup while the dragged window is over it
            int[] location = new int[2];
            // The content counts as hovered while the drag y is no lower than the play window's
            // top on screen plus the popup content height. Example: top 300 and height 120 select
            // it for y up to 420 and deselect it from 421.
            playWindow.getLocationOnScreen(location);
            if (y <= location[1] + deletePopup.getContentView().getHeight()) {
                deletePopup.getContentView().setSelected(true);
            } else {
                deletePopup.getContentView().setSelected(false);
            }
        }
    }

    @Override
    public void onPageChange(int winIndex, int pageIndex, int type) {
        super.onPageChange(winIndex, pageIndex, type);
        PlayHelper.PageChangeType pageResume = PlayHelper.PageChangeType.page_resume;
        // On resume outside common window mode, the panel and window refresh is posted so it runs
        // after the pending layout pass. isViewActive stops it from touching views once they are
        // gone.
        if (type == pageResume.ordinal()) {
            if (mPresenter.getWindowMode() != PlayHelper.WindowMode.common) {
                playWindowContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewActive()) {
                            return;
                        }
                        refreshWindowState();
                        mPresenter.onWindowRefresh(mPresenter.getCurrentWindow());
                    }
                });
            }
            // Reapplies the current split count and clears the maximized state with -1000, the
            // same value used as the maxWindow default in startFirstAction.
            mPresenter.applySplitCount(mPresenter.getSplitCount());
            mPresenter.saveMaxStatus(false, -1000);
        }
        // On a page turn with a window maximized, the layout follows that window's cell mode.
        // winIndex is a position here and is mapped to a window index first. A non-maximized page
        // always gets the common layout; missing window info leaves the layout unchanged.
        if (type == PlayHelper.PageChangeType.page_trun.ordinal()) {
            PlayManagerProxy playManager = mPresenter.getPlayManagerProxy();
            if (playManager != null) {
                if (playManager.isWindowMax()) {
                    PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(playManager.getWindowIndexByPosition(winIndex));
                    if (playerWindowInfo != null) {
                        if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                            applyTopBottomLayout();
                        } else {
                            applyCommonLayout();
                        }
                    }
                } else {
                    applyCommonLayout();
                }
            }
        } else if (type == PlayHelper.PageChangeType.page_max.ordinal()) {
            PlayManagerProxy playManager = mPresenter.getPlayManagerProxy();
            if (playManager != null) {
                PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(playManager.getWindowMaxed());
                if (playerWindowInfo != null) {
                    if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                        applyTopBottomLayout();
                    } else {
                        applyCommonLayout();
                    }
                }
            }
        } else if (type == pageResume.ordinal()) {
            applyCommonLayout();
        }
        // The page state is refreshed after every change type. The favorite status is updated only
        // when winIndex has info and is maximized.
        mPresenter.refreshScreenResolution();
        if (mPresenter.getWindowInfo(winIndex) != null && mPresenter.isWindowMax(winIndex)) {
            BaseCustomView playView = mPresenter.getCustomView2(winIndex);
            if (playView != null) {
                updateFavoriteStatus(playView);
            }
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int winIndex, int state, long time, long stamp) {
        super.onPlayerTimeAndStamp(winIndex, state, time, stamp);
    }

    @Override
    public void onRemoveWindow(int winIndex) {
        // Overlay clearing, control reset and the state notification happen for any removed
        // window. The layout and current-window reset below happen only when the removed window
        // was the current one.
        windowInfoViewModel.setWindowState(winIndex, false);
        topControlView.resetState();
        centerControlView.hideControls();
        mPresenter.closeAudioIfCurrent(winIndex);
        if (mPresenter.getCurrentWindow() != winIndex) {
            return;
        }
        applyCommonLayout();
        mPresenter.resetWindowOnMainThread(winIndex);
        centerControlView.refreshState();
        centerControlView.setPlayCenterControl(false);
        refreshWindowState();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppManager2.getStartupTracker().mark("PreviewFragment_onResume");
        // The current window is resumed before its state is refreshed.
        mPresenter.wakeWindow(mPresenter.getCurrentWindow());
        refreshWindowState();
        Device device = this.device;
        boolean showUpgradeDialog = false;
        // The upgrade dialog is offered at most once: only with an intent device, on the first
        // resume, and not after a saved state.
        if (device != null && !isLastStateSaved && firstResume) {
            showUpgradeDialog = AppManager2.getChannelProvider().canAddDevice(getActivity(), device.getCloudDevice());
            if (showUpgradeDialog) AppManager2.getChannelProvider().showUpgradeDialog(getActivity(), device.getCloudDevice());
            firstResume = false;
        }
        showingUpgradeDialog = showUpgradeDialog;
        LogUtil.i("blue", "PreviewFragment onResume isShowDeviceUpgradeDialog = " + showUpgradeDialog + ", mIntentDevice = " + device);
        // Locks the activity to portrait (orientation constant 1) while the upgrade dialog is
        // showing.
        if (getActivity() != null && showUpgradeDialog) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppManager2.getStartupTracker().mark("PreviewFragment_onResumeOver");
        // handleResumeDone is posted to run after the current frame and is skipped entirely while
        // the upgrade dialog is up.
        if (!showUpgradeDialog) {
            centerControlView.post(new Runnable() {
                @Override
                public void run() {
                    if (isViewActive()) {
                        showControlPanel();
                    }
                }
            });
        }
    }

    @Override
    public void onSelectWinIndexChange(int newIndex, int oldIndex) {
        super.onSelectWinIndexChange(newIndex, oldIndex);
        // Panels, selection highlight, title state and window controls are refreshed only for a
        // real index change. The title's enabled flag follows whether the presenter reports the
        // new window as operable.
        if (newIndex != oldIndex) {
            refreshWindowState();
            updateSelectedWindow(newIndex);
            commonTitle.setEnabled(mPresenter.hasDeviceSelectWindow(), 2);
            updateWindowControls(newIndex, mPresenter.isStreamPlayed(newIndex));
        }
    }

    @Override
    public void onSplitNumber(int winIndex, int oldNumber, int newNumber, int pageIndex) {
        super.onSplitNumber(winIndex, oldNumber, newNumber, pageIndex);
        refreshWindowState();
        // The top control shows the presenter's split count, read after the control views are
        // refreshed.
        topControlView.setSpliteMode(PlayHelper.toSpliteMode(mPresenter.getSplitCount()));
    }

    @Override
    public void onStop() {
        // Null checks cover views that were never assigned. Both controls are released or hidden
        // before the parent's onStop.
        if (topControlView != null) {
            topControlView.release();
        }
        if (centerControlView != null) {
            centerControlView.hideControls();
        }
        super.onStop();
    }

    @Override
    public boolean onWindowDBClick(int winIndex, int type) {
        // Double clicks are handled only in split mode 2; in any other mode they are ignored. The
        // method returns false either way.
        if (defaultSplitMode == 2) {
            super.onWindowDBClick(winIndex, type);
            refreshWindowState();
            mPresenter.restoreMaxWindow();
            refreshStreamMode();
            refreshWindowState();
        }
        return false;
    }

    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        // In split mode 1 only the parent's selection handling runs.
        if (defaultSplitMode == 1) {
            return;
        }
        dialogHelper.cancelHide();
        // Controls are hidden for special or limited windows and shown otherwise.
        setControlsHidden(mPresenter.isFunctionDisabled(winIndex) || mPresenter.isStorageDevice(winIndex));
        // The hidden flag reaches the view model only when the device type is 4 or the cloud
        // device type is 17.
        if (mPresenter != null && mPresenter.getWindowInfo(winIndex) != null && mPresenter.getWindowInfo(winIndex).getDevice() != null
                && (4 == mPresenter.getWindowInfo(winIndex).getDevice().getType()
                || mPresenter.getWindowInfo(winIndex).getDevice().getCloudDevice() != null
                && 17 == mPresenter.getWindowInfo(winIndex).getDevice().getCloudDevice().getDeviceType())) {
            getContainerViewModel().setDoorAccess(controlsHidden);
        }
        // In landscape, the landscape bottom bar is reset and shown unless ignoreNextSelect is set
        // or ball-position edit mode is on. A null edit-mode value fails the Boolean.FALSE check,
        // so it also takes the refreshControlViews path.
        if (!ignoreNextSelect && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land
                && Boolean.FALSE.equals(ballPositionViewModel.getEditMode().getValue())) {
            landBottomControlView.resetButtonStates();
            showLandControls();
        } else {
            refreshWindowState();
        }
        // ignoreNextSelect only suppresses one selection.
        ignoreNextSelect = false;
        // onCurrentWindowChanged runs before currentWindowIndex is overwritten, and only when the
        // index differs from the previous selection.
        if (currentWindowIndex != winIndex) {
            dismissAllPopups();
        }
        currentWindowIndex = winIndex;
        if (mPresenter != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
            // Runs even when windowInfo is null.
            SdCardChecker.check(windowInfo, sdCheckListener);
            if (windowInfo != null) {
                Device device = windowInfo.getDevice();
                // A window without a device returns here, which also skips the log line below.
                if (device == null) {
                    return;
                }
                bindDevice(device);
                BaseCustomView playView = mPresenter.getCustomView2(winIndex);
                // Displays are redrawn only for a maximized window. Dual-eye devices also redraw
                // the second eye's view, at eye index 1.
                if (playView != null && mPresenter.isWindowMax(winIndex)) {
                    playView.refreshLayout();
                }
                if (DeviceExtensionKt.isDualEye(device)) {
                    BaseCustomView secondView = mPresenter.getCustomViewAt(winIndex, 1);
                    if (secondView != null && mPresenter.isWindowMax(winIndex)) {
                        secondView.refreshLayout();
                    }
                }
                PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
                // A sleeping window has its overlay cleared.
                if (playerWindowInfo != null && playerWindowInfo.isSleeping()) {
                    windowInfoViewModel.setWindowState(winIndex, false);
                }
            } else {
                // A selected window with no info disables the play controls.
                centerControlView.setPlayCenterControl(false);
            }
        }
        LogHelper.i(logTag, "onWindowSelected: " + winIndex, null);
    }

    @Override
    public void setPlayMode(int playMode) {
        // Builds arguments for the add-group dialog: type 51, the play mode stored under
        // channel_id, and the cover path.
        Bundle args = new Bundle();
        args.putInt("type", 51);
        args.putInt("channel_id", playMode);
        // Assumes the current window has info and a device. The cover path is built from the
        // device address, the real channel number, the cloud flag, the IP-type check and the port.
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        Device device = windowInfo.getDevice();
        int realChannelID = windowInfo.getChannelNum();
        String coverUrl = PlayHelper.getCoverPath(device.getIp(), realChannelID, device.isFromCloud(), CommonHelper.isIPType(device), device.getPort());
        args.putString("cover_path", coverUrl);
        DialogFragment dialogFragment;
        // The dialog variant follows the screen orientation; both are shown under the same tag.
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            dialogFragment = AppManager2.getFragmentProvider().getProgressDialog();
        } else {
            dialogFragment = AppManager2.getFragmentProvider().createDialog();
        }
        dialogFragment.setArguments(args);
        dialogFragment.show(getFragmentManager(), "AddGroupLandDialogFragment");
    }


    @Override
    public void setPrivacyFailed(int code) {
        // Known failure codes map to specific toasts, and any other code gets the generic set-mode
        // failure message.
        if (code == 3071) {
            showToastInfo(StringResourceIds.ptz_resetting_click_privacy_tip);
        } else if (code == 3072) {
            showToastInfo(StringResourceIds.in_calling_click_privacy_tip);
        } else if (code == 4) {
            showToastInfo(StringResourceIds.mobile_common_bec_common_forbidden);
        } else {
            showToastInfo(StringResourceIds.device_function_setmode_fail);
        }

        // Bottom item 6 is set back to false whatever the code was.
        bottomExpandView.onCommandPlay(6, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Activity results from this launcher are handed to handlePresetResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handlePresetResult(result));
        AppManager2.getStartupTracker().mark("previewfragment_onViewCreated");
        // The registration check prevents registering this fragment twice when its view is created
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // They are attached before startFirstAction runs.
        getContainerViewModel().getTitleLiveData().observe(getViewLifecycleOwner(), this::applyDeviceState);
        getContainerViewModel().getStateLiveData().observe(getViewLifecycleOwner(), this::handleStateChange);
        getContainerViewModel().getStateEvents().observe(getViewLifecycleOwner(), this::handleRefresh);
        getContainerViewModel().getDoorAccessLiveData().observe(getViewLifecycleOwner(), this::showLandBottomControls);
        startFirstAction();
    }

    protected void initPlayChildData() {
        AppManager2.getStartupTracker().mark("previewfragment_initPlayChildData");
        // On non-pad Lollipop-or-later devices excluding O, the postponed enter transition is
        // resumed 150 ms later. Any exception, such as a failed cast of mActivity, is only
        // printed.
        if (rootLayout != null && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((FragmentActivity) mActivity).supportStartPostponedEnterTransition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 150);

        }

        // A consumed bundle is not dispatched again; null is sent instead.
        if (bundleConsumed) {
            mPresenter.dispatchBundleData(null);
        } else {
            mPresenter.dispatchBundleData(getArguments());
        }
    }

    @Override
    public void onDualStreamSet(String ptzSyncHd, int ptzSyncHdIndex, ResolutionItem currentResolution, int targetMode, ResolutionItem targetItem, boolean channelSyncHd) {
        // Only the modes of the current and target resolutions are used; the other arguments are
        // ignored.
        mPresenter.updateResolutionPair(currentResolution.getMode(), targetItem.getMode());
        updateResolutionText();
    }

    @Override
    public void onSeekProgressChanged(SeekBar seekBar, int progress, boolean fromUser, long secondFromNow) {
    }

    protected void startFirstAction() {
        AppManager2.getStartupTracker().mark("previewfragment_firstStartAction");
        // With no arguments, or with arguments already consumed, restore mode only refreshes
        // memory channels. Otherwise the play type is set to preview, the memory channel is
        // started, and its devices are loaded.
        if (getArguments() == null || bundleConsumed) {
            if (!isViewActive()) {
                return;
            }
            if (isRestoreMode) {
                mPresenter.refreshMemoryChannels();
            } else {
                mPresenter.setPlayType(AppDefine.PlayType.preview.ordinal());
                mPresenter.startMemoryChannel(mPresenter.isMemoryChannelEnabled(), currentMemoryChannel);
                restoreMemoryChannel(currentMemoryChannel);
            }

            // The favorite status is refreshed only when the current window is maximized and has
            // info.
            if (mPresenter != null) {
                int curWindow = mPresenter.getCurrentWindow();
                WindowInfo windowInfo = mPresenter.getWindowInfo(curWindow);
                boolean isFullWindow = mPresenter.isWindowMax(curWindow);
                BaseCustomView playView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                if (playView != null && isFullWindow && windowInfo != null) {
                    updateFavoriteStatus(playView);
                }
            }

            refreshWindowState();
            syncCloudDevice();
        } else {
            // With arguments, work waits for the play window's first global layout so the views
            // have their size. Each listener removes itself after one full run.
            boolean isSingle = getArguments().getBoolean("play_with_single_window", false);
            if (isSingle) {
                playWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isViewActive()) {
                            return;
                        }
                        BaseCustomView playView = mPresenter.getCustomView2(mPresenter.getCurrentWindow());
                        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                        if (playView != null) {
                            updateFavoriteStatus(playView);
                            if (windowInfo != null && windowInfo.getDevice() != null && DeviceEntityExtensionKt.isDualEye(windowInfo.getDevice().getCloudDevice())) {
                                int maxWindow = getArguments().getInt("maxWindow", -1000);
                                // For a dual-eye device, maxWindow 0 selects PicInPic. Any other
                                // value, including the default -1000 when the key is absent,
                                // selects ReversePicInPic.
                                if (maxWindow == 0) {
                                    mPresenter.onCellModeChanged(mPresenter.getCurrentWindow(), CellWindowMode.PicInPic, true, null);
                                } else {
                                    mPresenter.onCellModeChanged(mPresenter.getCurrentWindow(), CellWindowMode.ReversePicInPic, true, null);
                                }
                            }
                        }
                        refreshMaxWindowLayout();
                        refreshWindowState();
                        playWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                playWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isViewActive()) {
                            return;
                        }
                        refreshMaxWindowLayout();
                        playWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        AppManager2.getStartupTracker().mark("previewfragment_firstStartActionOver");
    }


    @Override
    protected void initPlayWindow(View rootView) {
        // Defaults to one split. A serialized memory channel in the arguments is stored and
        // replaces this with its split count.
        int splitNum = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable channel = bundle.getSerializable("preview_memory_channel");
            if (channel != null) {
                MemoryChannel memoryChannel = (MemoryChannel) channel;
                currentMemoryChannel = memoryChannel;
                splitNum = memoryChannel.getSplite();
            }
        }
        setupWindow(0, splitNum, playWindow);
    }

    @Override
    public void setRecordIndex(int index) {
    }

    @Override
    public void setRecording(boolean alarming) {
        // The alarming flag goes to the PIR picker, the landscape bar and the bottom expand view,
        // skipping whichever is null.
        if (pirPickerDialog != null) {
            pirPickerDialog.updateSelection(alarming);
        }

        if (landBottomControlView != null) {
            landBottomControlView.updateSirenState(alarming);
        }

        if (bottomExpandView != null) {
            bottomExpandView.updateSirenIcon(alarming);
        }
    }

    @Override
    public void setDefaultSyncMode(SyncPlayMode syncMode) {
        if (ptzFragment != null) {
            // PTZ controls are disabled only in FIX_LENS mode. Ball-position sync shows as on only
            // in SYNC_PLAY mode.
            ptzFragment.setControlsEnabled(SyncPlayMode.FIX_LENS != syncMode);
        }
        bottomExpandView.syncPlayMode(SyncPlayMode.SYNC_PLAY == syncMode);
        updateResolutionText();
    }

    @Override
    public void onBatteryChanged(int curWindow, IvsBatteryInfo ivsBatteryInfo) {
        super.onBatteryChanged(curWindow, ivsBatteryInfo);
        // Expects ivsBatteryInfo and its battery info to be non-null. The view model gets the
        // content and the charging flag for that window.
        windowInfoViewModel.updateBatteryInfo(curWindow, ivsBatteryInfo.getBatteryInfo().getBatteryContent(), ivsBatteryInfo.getBatteryInfo().isChargingState());
    }

    @Override
    public void onSoundChanged(boolean isMute, int currentWindow) {
        super.onSoundChanged(isMute, currentWindow);
    }

    @Override
    public void onWindowSizeChanged(int newWindow, int oldWindow) {
        super.onWindowSizeChanged(newWindow, oldWindow);
        // Two consecutive reports of the same window toggle dialogHelper, unless ball-position
        // edit mode is on or unset. Example: 3 then 3 toggles; 3 then 4 does not, and cruiseIndex
        // becomes 4.
        if (cruiseIndex == newWindow && Boolean.FALSE.equals(ballPositionViewModel.getEditMode().getValue())) {
            dialogHelper.toggle();
        }
        cruiseIndex = newWindow;
    }

    @Override
    public void onPlayStarted() {
        // The ball-position view model stops showing its state once playback has started.
        ballPositionViewModel.setShowing(false);
    }

    @Override
    public void onLoadingChanged(boolean playing) {
        // Loading changes record whether playback is running and make the ball-position state show
        // again.
        ballPositionViewModel.setPlaying(playing);
        ballPositionViewModel.setShowing(true);
    }


    @Override
    public void onSeekStarted(SeekBar seekBar, long secondFromNow) {
        isHandlingWindowChange = true;
        mPresenter.handleSeekStart();
    }

    @Override
    public void onCameraBound(final int index, Camera camera) {
        // Same layout rule as a page turn, but index is used directly as the window index. Without
        // a play manager the layout is left unchanged.
        PlayManagerProxy playManager = mPresenter.getPlayManagerProxy();
        if (playManager != null) {
            PlayerWindowInfo windowInfo = playManager.getPlayerWindowInfo(index);
            if (playManager.isWindowMax() && windowInfo != null && windowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                applyTopBottomLayout();
            } else {
                applyCommonLayout();
            }
        }
    }



    public int getFishEyeIndex() {
        // Returns -1 when no fish-eye picker has been created.
        if (fishEyePickerDialog != null) {
            return fishEyePickerDialog.getSelectedMode();
        } else {
            return -1;
        }
    }

    public int getWindowMode() {
        return defaultSplitMode;
    }


    public void setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        // Hiding shows the auxiliary view only in portrait and always removes the bottom expand
        // view and the center frame. Unhiding only removes the auxiliary view; the other two are
        // not restored here.
        if (hidden) {
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                auxiliaryView.setVisibility(View.VISIBLE);
            }
            bottomExpandView.setVisibility(View.GONE);
            centerFrameLayout.setVisibility(View.GONE);
        } else {
            auxiliaryView.setVisibility(View.GONE);
        }
    }

    /**
     * Seek-bar progress is ignored on this screen.
     */
    @Override
    public void setSeekBarProgress(float f) {
    }

    /**
     * Expand or collapse of the bottom view is ignored.
     */
    @Override
    public void onExpand(boolean expand) {
    }

    /**
     * Can be called in any state: windows never created or already hidden are skipped.
     */
    public void dismissPopWindows() {
        if (favoritePointWindow != null && favoritePointWindow.isShowing()) {
            // Only when the favorite-point window is showing, a save action is posted with
            // OPEN_FAVORITE_POINT false before dismiss, so listeners learn the panel closed.
            Bundle bundle = new Bundle();
            bundle.putBoolean("OPEN_FAVORITE_POINT", false);
            PlayHelper.postEventWithBundle(ControlActionEvent.PTZ_FAVORITE_POINT_SAVE_ACTION, bundle);
            favoritePointWindow.dismiss();
        }
        if (addCruiseHomePopWindow != null && addCruiseHomePopWindow.isShowing()) {
            addCruiseHomePopWindow.dismiss();
        }
        if (addCruisePopWindow != null && addCruisePopWindow.isShowing()) {
            addCruisePopWindow.dismiss();
        }
        if (ptzPopWindow != null && ptzPopWindow.isShowing()) {
            ptzPopWindow.dismiss();
        }
        if (zoomFocusPopWindow != null && zoomFocusPopWindow.isShowing()) {
            zoomFocusPopWindow.dismiss();
        }
        if (ptzMenuView != null && ptzMenuView.isShowing()) {
            ptzMenuView.dismiss();
        }
        // dialogView is the wiper popup.
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
        if (optionWindow != null && optionWindow.isShowing()) {
            optionWindow.dismiss();
        }
    }

    /**
     * The play container's shared view model (title, play state, empty and door-access flags),
     * one instance per activity.
     */
    private PlayContainerViewModel getContainerViewModel() {
        return PlayContainerViewModel.ofFragment(this);
    }

    /**
     * The presenter calls this when the windows' channels change and the view has no video to
     * show yet; the controls are brought in line with the current window.
     */
    @Override
    public void showNoVideo() {
        if (mPresenter == null) {
            return;
        }
        updateWindowControls(mPresenter.getCurrentWindow(), false);
    }

    /**
     * Records the play time the presenter reports for the current window; getCurrentOnPlayTime
     * returns it.
     */
    @Override
    public void onPlayTime(int windowIndex, int currentEnable, long time) {
        if (mPresenter != null && windowIndex == mPresenter.getCurrentWindow()) {
            onPlayTime = time;
        }
    }

    /**
     * Title bar set-up: the fragment keeps the bar and shows the default preview title until a
     * window title arrives.
     */
    private void initTitle(CommonTitle title) {
        commonTitle = title;
        title.setTitleTextCenter(getString(StringResourceIds.videoPreview));
    }

    /**
     * Writes the container's title state into the title bar: the title text, the setting button
     * (shown for setting mode 1, hidden for 0) and its red point.
     */
    private void updateTitle(CommonTitle title, TitleState titleState) {
        if (title == null || titleState == null) {
            return;
        }
        title.setTitleTextCenter(titleState.getTitle());
        title.setVisibleRight(titleState.getSettingMode() == 1 ? View.VISIBLE : View.GONE);
        title.setTitleRightRedPointVisible(titleState.getShowRedPoint());
    }

    /**
     * Layout of a maximized dual-lens window split top and bottom: the title bar gives way to the
     * top-bottom header and the double-camera bottom controls.
     */
    private void applyTopBottomLayout() {
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        doubleCameraBottomControlView.setVisibility(View.VISIBLE);
    }

    /**
     * Layout of every other window mode: the title bar is back and the top-bottom header and
     * double-camera bottom controls are hidden.
     */
    private void applyCommonLayout() {
        titleBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        doubleCameraBottomControlView.setVisibility(View.GONE);
    }

    /**
     * True when the current window's device is a PTZ or dual-eye device, or its channel supports
     * PTZ.
     */
    private boolean hasPtzForCamera() {
        if (mPresenter == null) {
            return false;
        }
        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (info == null) {
            return false;
        }
        Device device = info.getDevice();
        if (device != null && (DeviceExtensionKt.isPtzDevice(device) || DeviceExtensionKt.isDualEye(device))) {
            return true;
        }
        return info.getChannel() != null && info.getChannel().getChannelEntity() != null
                && ChannelEntityExtensionKt.supportPTZ(info.getChannel().getChannelEntity());
    }

    /**
     * Shows the PTZ controls of the portrait and landscape bars for the current window.
     */
    private void showPtzControls() {
        isPtzVisible = true;
        bottomExpandView.setPtzVisible(true);
        landBottomControlView.setPtzVisible(true);
    }

    /**
     * Hides the PTZ controls; closePanel also takes an open PTZ child panel off the screen.
     */
    private void hidePtzControls(boolean closePanel) {
        isPtzVisible = false;
        bottomExpandView.setPtzVisible(false);
        landBottomControlView.setPtzVisible(false);
        if (closePanel) {
            removeChildView(1);
        }
    }

    /**
     * Takes the current window's child control panels off the screen and applies visibility to the
     * shared child control view.
     */
    private void closeCurrentWindow(int visibility) {
        removeChildView(5);
        removeChildView(19);
        childControlView.setVisibility(visibility);
    }

    /**
     * The window showing the device with this id, or null when no window shows it.
     */
    private WindowInfo findWindowInfo(String deviceId) {
        if (mPresenter == null || mPresenter.getPlayManager() == null || deviceId == null) {
            return null;
        }
        List<WindowInfo> windowInfos = PlayHelper.toWindowInfoList(mPresenter.getPlayManager().getAllPlayerWindowInfo());
        if (windowInfos == null) {
            return null;
        }
        for (WindowInfo info : windowInfos) {
            if (info != null && deviceId.equals(info.getDeviceId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Plays a group's channels: the split follows the number of channels and the presenter opens
     * them in the windows.
     */
    private void playGroupChannels(ArrayList<Integer> channelIds) {
        if (channelIds == null || channelIds.isEmpty() || mPresenter == null) {
            return;
        }
        updateSplitMode(channelIds);
        mPresenter.setChannelIdsWithFlag(channelIds, false);
    }

    private void onAutoCalibrationUnsupported() {
        showToastInfo(StringResourceIds.common_msg_dev_not_supported);
    }

    /**
     * Brings the window info overlay in line with the orientation just applied.
     */
    private void onOrientationApplied() {
        updateWindowInfoOrientation(getResources().getConfiguration().orientation);
    }

    private void onTitleBackClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Remembers the newly selected window.
     */
    private void updateSelectedWindow(int windowIndex) {
        lastWindowIndex = currentWindowIndex;
        currentWindowIndex = windowIndex;
    }

    /**
     * Shows the landscape bottom bar.
     */
    private void showLandControls() {
        landBottomControlView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the auxiliary area below the player.
     */
    private void setAdditionalVisible(boolean visible) {
        isAuxiliaryVisible = visible;
        if (auxiliaryView != null) {
            auxiliaryView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A page opened from the home page starts in the presenter's default split; a page opened from
     * the home play history plays its one channel in a single window.
     */
    private void setSplitMode(boolean fromHistoryPlay) {
        if (fromHistoryPlay) {
            mPresenter.setSplitMode(PlayHelper.SpliteMode.one);
        }
    }

    /**
     * A page opened from the home page has the title bar's back button; a page embedded elsewhere
     * keeps the bar as the layout gives it.
     */
    private void setDisplayMode(boolean fromHomePage) {
        if (fromHomePage && titleBar != null) {
            titleBar.setVisibleLeft(View.VISIBLE);
        }
    }

    /**
     * Applies the split count the window info view model reports.
     */
    private void updateSplitState(Integer split) {
        if (split == null) {
            return;
        }
        splitCount = split;
        refreshStreamMode();
    }

    private void updateBallPositionSync(Boolean sync) {
        bottomExpandView.syncPlayMode(Boolean.TRUE.equals(sync));
    }

    /**
     * The tip view's close button: ball positioning is turned off and the tip hidden.
     */
    private Unit disableBallPosition() {
        ballPositionViewModel.setBallPositionMode(false);
        ballPositionViewModel.setTipVisible(false);
        return Unit.INSTANCE;
    }

    /**
     * The favourite point popup is anchored on the play window container and fills its width.
     */
    private void initCollectionPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIds.play_preview_collection_point_home_view, null);
        favoritePointWindow = new CollectionPopupWindow(playWindowContainer, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The bottom bar the setBottom helpers forward to.
     */
    private PlayBottomExpandViewNew getBottomBar() {
        return bottomExpandView;
    }

    /**
     * Finds the views that initViews does not: the child control view shared by the control types
     * is made in code and starts detached (tag false); the auxiliary area, masks and content
     * layout come from the layout.
     */
    private void bindViews(View view) {
        childControlView = new PlayChildControlView(getActivity());
        childControlView.setPresenter((BasePresenter2) mPresenter);
        childControlView.setTag(false);
        fishEyeChildControlView.setTag(false);
        cellAnchorView = view.findViewById(ViewIds.cell_anchor_view);
        auxiliaryView = view.findViewById(ViewIds.auxiliary_view);
        topMask = view.findViewById(ViewIds.top_mask);
        bottomMask = view.findViewById(ViewIds.bottom_mask);
        contentLayout = view.findViewById(ViewIds.content_layout);
    }

    /**
     * Drops the child control panels of the player that is being left.
     */
    @Override
    public void resetPlayControls() {
        clearAllChildViews();
    }

    /**
     * A successful privacy switch puts the four control views into the new privacy state; a
     * failed one leaves them as they are.
     */
    @Override
    public void setPrivacyMode(boolean setSuccess, boolean privacyOpen) {
        if (!setSuccess) {
            return;
        }
        bottomExpandView.setPrivacyMode(privacyOpen);
        landBottomControlView.setPrivacyMode(privacyOpen);
        topControlView.setPrivacyMode(privacyOpen);
        centerControlView.setPrivacyMode(privacyOpen);
    }

    /**
     * The cloud entry lives on the landscape bar's cloud buttons.
     */
    @Override
    public void setCloudViewVisible(boolean visible, boolean isPreview) {
        landBottomControlView.updateCloudButtons(visible);
    }

    /**
     * Confirming the siren switch dialog switches the siren of the window through the presenter.
     */
    private static class SirenSwitchConfirmListener implements CommonAlertDialog.OnClickListener {
        private final PreviewFragment fragment;
        private final int winIndex;
        private final boolean enabled;

        SirenSwitchConfirmListener(PreviewFragment fragment, int winIndex, boolean enabled) {
            this.fragment = fragment;
            this.winIndex = winIndex;
            this.enabled = enabled;
        }

        @Override
        public void onClick(CommonAlertDialog dialog, int which) {
            dialog.dismiss();
            if (fragment.mPresenter != null) {
                fragment.mPresenter.setSirenSwitch(winIndex, enabled);
            }
        }
    }
}
