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

import app.ui.res.IdRes2;
import app.ui.res.StringRes2;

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
import com.mm.android.playmodule.mvp.presenter.PlayBasePresenter;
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
import com.mm.android.playphone.views.ControlBackgroundDrawable;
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
                    bottomExpandView.handleHideMessage(this);
                    landBottomControlView.handleHideMessage(this);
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
            updateSize(PreviewFragment.this);
        }
    };
    private boolean isDragging = false;
    Boolean isCameraOn = Boolean.FALSE;
    /**
     * Set once in the constructor; it forwards each visibility change from the SD card check to
     * updateSdNeedInit.
     */
    private final SdCardChecker.OnCheckListener sdCheckListener;
    private boolean isSdNeedInit;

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
            int windowIndex = mPresenter.getCurrentWindowIndex();
            WindowInfo info = mPresenter.getWindowInfo(windowIndex);
            if (info != null) {
                Device device = info.getDevice();
                BaseCustomView customView = mPresenter.getCellCustomView(windowIndex);
                if (customView != null && mPresenter.isWindowMax(windowIndex)) {
                    customView.refreshLayout();
                }
                // A dual-eye device has a second view in the same window
                if (DeviceExtensionKt.isDualEye(device)) {
                    // Sub view index 1 is the second view of the dual-eye window; if it is
                    // missing, nothing is refreshed for it.
                    BaseCustomView subView = mPresenter.getSubCustomView(windowIndex, 1);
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
        WindowInfo info = mPresenter.getWindowInfo(mPresenter.getCurrentWindowIndex());
        if (info == null) {
            commonTitle.setTitleLeft2(getResources().getString(StringRes2.videoPreview));
        }
        topControlView.resetState();
        centerControlView.refreshState(info != null);
        bottomExpandView.updateExpandState(false, false);
        landBottomControlView.refreshState(info != null);
        emptyControlFragment = EmptyControlFragment.Companion.newInstance(info);
        showFragment(emptyControlFragment);
        getControlViewModel().setEmptyControl(true);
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
                bottomExpandView.bindPrivacyView(device, customView);
            }
            landBottomControlView.setPrivacyState(device);
            topControlView.setPrivacyState(device);
            topControlView.updateDevice(device);
            centerControlView.setPrivacyState(device);
        }
    }

    /**
     * Always resets the title and builds the empty fragment with null, whatever window is
     * selected, and refreshes every view as if no window info existed.
     */
    private void resetToEmptyControl() {
        commonTitle.setTitleLeft2(getResources().getString(StringRes2.videoPreview));
        topControlView.resetState();
        centerControlView.refreshState(false);
        bottomExpandView.updateExpandState(false, false);
        landBottomControlView.refreshState(false);
        emptyControlFragment = EmptyControlFragment.Companion.newInstance(null);
        showFragment(emptyControlFragment);
        getControlViewModel().setEmptyControl(true);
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
                int windowIndex = mPresenter.getCurrentWindowIndex();
                mPresenter.getCellCustomView(windowIndex);
            }
            // Query on a worker thread, then update the buttons on the main thread
            DMSSThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean favorite = ((PreviewPlayPresenter) mPresenter).isFavorite();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            landBottomControlView.setFavBtnStatus(favorite);
                            getFishEyeChildView(PreviewFragment.this).setFavBtnStatus(favorite);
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
            bottomConfigStub = (ViewStub) contentView.findViewById(IdRes2.play_bottom_config_stub);
            bottomConfigView = (PlayBottomConfigView) bottomConfigStub.inflate();
            bottomConfigView.setPresenter((PlayBasePresenter) mPresenter);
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
        if (!mPresenter.isWindowValid(mPresenter.getCurrentWindowIndex())) {
            return;
        }
        BaseCustomView customView = mPresenter.getCellCustomView(mPresenter.getCurrentWindowIndex());
        customView.isWindowMaximized();
        mPresenter.isStreamPlayed(mPresenter.getCurrentWindowIndex());
        mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye);
    }

    /**
     * Must run after contentView exists and after mPresenter is set, since every view found here
     * receives the presenter at once. Views that need preview-only calls get it cast to
     * PreviewPlayPresenter; the child views get it as PlayBasePresenter.
     */
    private void initViews(View view) {
        rootLayout = (ConstraintLayout) view.findViewById(IdRes2.root_view);
        playWindowContainer = (RelativeLayout) view.findViewById(IdRes2.play_window_container);
        portraitControlContainer = view.findViewById(IdRes2.portrait_control_container);
        portraitControlContainer.setBackground(new ControlBackgroundDrawable(portraitControlContainer));
        topControlView = (PlayTopControlView) view.findViewById(IdRes2.top_control_view);
        autoHideController.attach(topControlView);
        autoHideController.show();
        topControlView.setPresenter((PreviewPlayPresenter) mPresenter);
        centerControlView = (PlayCenterControlLiteViewNew) view.findViewById(IdRes2.center_control_view);
        centerControlView.setPresenter((PreviewPlayPresenter) mPresenter);
        bottomExpandView = (PlayBottomExpandViewNew) view.findViewById(IdRes2.bottom_control_view);
        bottomExpandView.setExpandListener(this);
        bottomExpandView.init((PreviewPlayPresenter) mPresenter, requireActivity());
        vtoLockControlView = view.findViewById(IdRes2.vto_lock_control_view);
        vtoLockView = view.findViewById(IdRes2.vto_lock);
        vtoLeaveWordView = view.findViewById(IdRes2.vto_leave_word);
        // The PTZ, color and fish-eye child views are created in code rather than found in the
        // layout, so they are not attached to the hierarchy here.
        ptzChildControlView = new PlayPtzChildControlView(getActivity());
        ptzChildControlView.setPresenter((PlayBasePresenter) mPresenter);
        colorChildControlView = new PlayColorChildControlView(getActivity());
        colorChildControlView.setPresenter((PlayBasePresenter) mPresenter);
        fishEyeChildControlView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildControlView.bindPresenter((PlayBasePresenter) mPresenter);
        landBottomControlView = (PlayBottomControlViewHorNew) view.findViewById(IdRes2.land_bottom_control_view);
        landControlContainer = (RelativeLayout) view.findViewById(IdRes2.land_control_container);
        // Receives this fragment as a callback and the current ptzOverlayManager field, so that
        // field must already be assigned when initViews runs.
        landBottomControlView.init((PreviewPlayPresenter) mPresenter, this, requireActivity(), ptzOverlayManager);
        playerDragLayout = (PlayerDragLayout) view.findViewById(IdRes2.player_drag_view);
        dragLine = view.findViewById(IdRes2.drag_line);
        ballPositionTitleLand = (PreviewBallPositionTopControlViewHorNew) view.findViewById(IdRes2.ball_position_title_land);
        ballPositionTitleLand.init((PreviewPlayPresenter) mPresenter, requireActivity());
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
                bottomExpandView.bindPrivacyView(device, customView);
            }
            landBottomControlView.setPrivacyState(device);
            topControlView.setPrivacyState(device);
            topControlView.updateDevice(device);
            centerControlView.setPrivacyState(device);
        }
    }

    private void checkWindow(int windowIndex) {
        mPresenter.isWindowValid(mPresenter.getCurrentWindowIndex());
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
        if (!mPresenter.isWindowValid(mPresenter.getCurrentWindowIndex())) {
            return;
        }
        int windowIndex = mPresenter.getCurrentWindowIndex();
        if (windowIndex > -1) {
            WindowInfo info = mPresenter.getWindowInfo(windowIndex);
            if (info != null && info.getDevice() != null && info.getDevice().isFromCloud()) {
                BaseCustomView customView = mPresenter.getCellCustomView(mPresenter.getCurrentWindowIndex());
                customView.isWindowMaximized();
                mPresenter.isStreamPlayed(mPresenter.getCurrentWindowIndex());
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
                int windowIndex = mPresenter.getCurrentWindowIndex();
                WindowInfo info = mPresenter.getWindowInfo(windowIndex);
                if (info == null) {
                    return;
                }
                Device device = info.getDevice();
                if (device == null) {
                    return;
                }
                DragPositionStore.INSTANCE.savePosition(mContext, height, device.getUid());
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
        topControlView.setFishEyeSelected(false);
        topControlView.updateFishEyeMode(fishEyePickerDialog.getSelectedMode() == 3, fishEyePickerDialog.getSelectedMode() == 1);
        landBottomControlView.updateFishEyeMode(fishEyePickerDialog.getSelectedMode() == 3, fishEyePickerDialog.getSelectedMode() == 1);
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
}
