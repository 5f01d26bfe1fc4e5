/*
 * Drives a playback screen for recorded and event video: it builds the portrait and landscape
 * control views, passes user gestures (time-line scrolls, seek-bar drags, date and record-type
 * picks) to PlaybackPresenter2, and draws the presenter's callbacks (play results, time stamps,
 * search results) back into the seek bars, time lines and overlay views. LiveData observers
 * registered in onViewCreated bring window state, title, progress, day, record type and time-bar
 * data from the container and playback view models. Cached per-channel permissions decide whether
 * the record cell ("winCell") or the event cell ("eventWinCell") is shown, or a no-permission page
 * instead. Orientation changes switch screen mode, layout, full-screen flags and which control
 * view owns the shared auto-hide controller.
 */
package com.mm.android.playphone.playback.camera;

import router.RouteNavigator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dialog.PreSleepTipDialog;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.ChannelDeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.eventbus.event.DeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.P2PLoginHelper;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.MessageCodes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayResourceManager;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;
import com.mm.android.playmodule.playback.BasePlaybackFragment;
import com.mm.android.playmodule.views.DMSSLoadingCustomView;
import com.mm.android.playmodule.views.PlayerEventFinishCustomView;
import com.mm.android.playphone.PlayContainerViewModel;
import com.mm.android.playphone.PlayState;
import com.mm.android.playphone.PlayStateEvent;
import com.mm.android.playphone.PlayUtilsKt;
import com.mm.android.playphone.R;
import com.mm.android.playphone.TitleState;
import com.mm.android.playphone.playback.PlaybackDay;
import com.mm.android.playphone.playback.PlaybackViewModel;
import com.mm.android.playphone.playback.SeekBarScrollHelper;
import com.mm.android.playphone.playback.SeekBarListener;
import com.mm.android.playphone.playback.TimeBarState;
import com.mm.android.playphone.playback.camera.controlviews.PBBottomControlViewNew;
import com.mm.android.playphone.playback.camera.controlviews.PBDateControlViewNew;
import com.mm.android.playphone.playback.camera.controlviews.PBLandRecordView;
import com.mm.android.playphone.playback.camera.controlviews.PBWindowControlView;
import com.mm.android.playphone.playback.camera.controlviews.land.PBBottomControlViewHorNew;
import com.mm.android.playphone.playback.dialog.DateSelectListener;
import com.mm.android.playphone.playback.dialog.RecordDateDialog;
import com.mm.android.playphone.playback.dialog.RecordTypeDialog;
import com.mm.android.playphone.playback.dialog.RecordTypeSelectListener;
import com.mm.android.playphone.playback.download.ui.RecordDownloadDialog;
import com.mm.android.playphone.playback.download.view.DownloadTipBar;
import com.mm.android.playphone.sharepermission.SharerNoPermissionFragment;
import com.mm.android.playphone.viewmode.DragPositionStore;
import com.mm.android.playphone.views.AutoHideController;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.PBSeekBar;
import com.mm.android.playphone.views.RoundedShadowDrawable;
import com.mm.android.playphone.views.SeekbarViewOnPlayback;
import com.mm.android.playphone.views.FloatPlayWindow;
import com.mm.android.playphone.views.dialog.SpeedPickerDialog;
import com.mm.android.playphone.views.guide.LandscapeGuideController;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.EventSettingTimeBean;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ChannelSelectGroup;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.view.PlayerDragLayout;
import com.ralrevel.play.view.PositionListener;
import com.galtedex.core.ui.timebar.DateSeekBar;
import com.galtedex.core.ui.timebar.RecordFileGroup;
import com.galtedex.core.ui.timebar.RecordTimeLineView;
import com.galtedex.core.ui.timebar.TimeBarClipRect;
import com.galtedex.core.utils.DateFormatUtil;

import app.action.ControlActionEvent;
import session.AppManager2;
import permission.DevicePermissions;
import playinfo.CameraPlayInfo;
import playdata.PlayResultNotifier;
import playinfo.TimeBarData;
import app.playback.PlayChannelInfo;
import app.playback.RecordQueryParams;
import app.play.view.SnapshotView;
import app.provider.DeviceFragmentProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment implements the title, date seek bar, window seek bar, date and record-type dialog
 * and time-line listener interfaces itself, so each of those widgets calls straight back into it.
 * The type argument ties mPresenter to PlaybackPresenter2, and every handler below routes its work
 * through that presenter.
 */
public class PlaybackFragment extends BasePlaybackFragment<PlaybackPresenter2> implements SnapshotView, CommonTitle.OnTitleClickListener,
        DateSeekBar.OnDateSeekListener, View.OnClickListener, PBDateControlViewNew.PBDateControlListener, MeessageSeekbarView.SeekBarListener, DateSelectListener, RecordTypeSelectListener, RecordTimeLineView.OnRecordTimeLineListener {

    private static final String logTag = "PlaybackFragment";
    private View emptyLayout;
    boolean fromIndex;
    boolean fromNewMessagePlayback;
    private String dataFormParam;
    /**
     * Read from the "from_home_page" argument in initData. When true, onWindowDBClick skips the
     * short freeze it otherwise applies to a single playing window.
     */
    private boolean fromHomePage;
    /**
     * 模式是否被修改过
     */
    private boolean cellModeChanged;
    /**
     * Created on the first switch to landscape that has a single window, then reused. The portrait
     * branch of onConfigurationChanged dismisses it.
     */
    private LandscapeGuideController mLandGuideController;
    private FrameLayout alarmEventContainer;
    private FrameLayout noSharerPermissionContainer;
    /**
     * Created in initView by the message provider, using the permissions known at that moment.
     * showAlarmEventFragment places it in the alarm event container, and sendQueryParamToFragment
     * pushes new query bundles into it.
     */
    private Fragment alarmEventFragment;
    private DownloadTipBar downloadTipBar;
    /**
     * Last PlayState from the container view model. It is assigned at the end of
     * onWindowStateChanged, after the new state's cell has been applied, so code that runs during
     * that call still sees the previous state. checkRecordPermission and PermissionCheckRunnable
     * return early while it is null.
     */
    private PlayState windowState;
    private PlaybackViewModel playbackViewModel;
    /**
     * Set from a PlayChannelInfo in onPlaybackSyncRequest. While non-null, its channel number is
     * preferred over queryParam's in getChannelNum, and notifyQueryParamChanged republishes it to
     * the view model and the event bus.
     */
    private MessageQueryParam messageQueryParam;
    /**
     * Last camera cell mode seen by onCameraChanged. onPlaybackSyncRequest sets it back to null,
     * so the next camera change on the current window always differs and re-evaluates the drag
     * layout.
     */
    private CellWindowMode cellWindowMode;
    /**
     * Window index of the previous single click. A second click on the same window toggles the
     * auto-hide controls; a click on a different window only records the index.
     */
    private int lastWinIndex;
    /**
     * Window index from the previous onWindowSelected. No-permission pages there are applied only
     * when the selection moves to a different window, and onSnapshotSaved passes "index differs
     * from this" to updateHistory as its reset flag.
     */
    private int lastSelectedWindow;
    ViewGroup rootView;
    CommonTitle commonTitle;
    private RecordTimeLineView recordTimeLine;
    private View timeLineContainer;
    SeekbarViewOnPlayback seekbarViewOnPlayback;
    private PlayerDragLayout playerDragLayout;
    View playWindowContainer;
    PBBottomControlViewNew bottomControlView;
    private PBWindowControlView windowControlView;
    private View timeLineLayout;
    private View functionContainer;
    private PBDateControlViewNew dateControlView;
    private PBBottomControlViewHorNew landBottomControlView;
    private View noRecordLayout;
    private View dragIndicator;
    private PBSeekBar windowSeekBar;
    private View seekbarBackground;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Timer playTimer;
    private FloatPlayWindow floatPlayWindow;
    private SpeedPickerDialog speedPickerDialog;
    /**
     * The landscape speed index kept while the page stands in portrait (see syncLandSpeedIndex).
     */
    private int savedSpeedIndex;
    /**
     * Set to refresh the page tips on the next window selection even in landscape.
     */
    private boolean forceRefreshPageTips;
    /**
     * Screen position of the play window, taken on each fisheye touch.
     */
    private int windowLocationX;
    private int windowLocationY;
    private boolean downloadDialogClosed;
    /**
     * Play time the presenter last reported for the current window (onPlayTime).
     */
    private long currentOnPlayTime;
    /**
     * Status-bar height when the views were built; computeDownloadHeight corrects for a change.
     */
    private int statusBarHeight;
    private Device playDevice;
    private View bottomContainer;
    private int lastIndex = -1;
    /**
     * True while the user drags the window seek bar or a date time line, or while the time line
     * reports scrolling. While it is set, onTimeLineData does not push the total progress into
     * seekbarViewOnPlayback, so the thumb does not jump under the finger.
     */
    boolean seeking = false;
    /**
     * handleSelectedWindow treats a selected window found in this list as an event-tab window and
     * any other window as a reset of the event tab.
     */
    private List<Integer> selectedWindowIndexes = new ArrayList<>();
    /**
     * Newest cell mode per window index. It is written on every onCellWindowModeChanged call,
     * including calls where the old and new modes are the same.
     */
    protected HashMap<Integer, CellWindowMode> cellWindowModes = new HashMap<>();
    /**
     * Set from the "gIds" list returned for request code 120: true for a non-empty list, false for
     * an empty one, and left unchanged when the list is absent.
     */
    private boolean hasGroupIds = false;
    /**
     * One controller is shared by the portrait window control view and the landscape bottom
     * control view. onConfigurationChanged resets it and registers whichever view matches the new
     * orientation as its control manager, so only one set of controls auto-hides at a time.
     */
    private final AutoHideController playbackDelegate = new AutoHideController();
    /**
     * Starts as an empty param and is replaced by the "message_query_param" argument in
     * initBottomViews. Its device uid and channel feed most permission lookups, and
     * onWindowSelected overwrites the uid and ip with the selected window's device.
     */
    private MessageQueryParam queryParam = new MessageQueryParam();
    /**
     * 当前消息面板权限
     */
    private boolean hasMessagePermission = true;
    /**
     * 当前回放权限
     */
    private boolean hasPlaybackPermission = true;
    /**
     * 是否需要初始化sdcard ui
     */
    private boolean sdNeedInit = false;
    /**
     * 当前winCell的权限key，格式为 设备uid_通道号
     */
    private String currentWinCellKey = "";

    /**
     * Converts scroll positions into presenter seeks. Gesture starts call cancelPendingSync and
     * gesture ends call onScrollEnd, and the listener forwards the chosen time to seekToTime. It
     * is released in onDestroy before the presenter.
     */
    private SeekBarScrollHelper playbackProgressController = new SeekBarScrollHelper(new SeekBarListener() {
        @Override
        public void onTimeChanged(@Nullable Long time) {
            mPresenter.seekToTime(time);
        }
    });

    /**
     * Reused progress holder that computeProgressByTime fills with the current segment's bounds
     * and end-time text. onSeekProgressChanged recomputes it only while its end-time text is
     * empty.
     */
    private final MessagePlaybackProgress progressMessage = new MessagePlaybackProgress();

    /**
     * Passed with every setOnWindowInfo call, so visibility changes from the device fragment
     * provider reach the container view model's play-container flag.
     */
    private final DeviceFragmentProvider.VisibilityListener recordStateCallback = this::setPlayContainerState;

    /**
     * The first maxSleepTips countdown notices are cancelled automatically. After that a dialog is
     * shown, and the limit doubles once the dialog actually opens. With 2: notices 1 and 2
     * auto-cancel, notice 3 shows the dialog and raises the limit to 4, notice 4 auto-cancels, and
     * notice 5 shows it again.
     */
    private int maxSleepTips = 2;
    private int sleepTipCount = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Arguments are supplied through newInstance.
     */
    public PlaybackFragment() {
    }

    /**
     * Listener for the event-type dialog. It stores the chosen type on the presenter and
     * broadcasts EVENT_FILTER_TYPE with the type, so the event list can refilter.
     */
    private void postRecordType(PBRecordType type, Boolean isRecord) {
        mPresenter.setRecordType(type);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CommonPlayEvent.EVENT_FILTER_TYPE, type);
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.EVENT_FILTER_TYPE, bundle));
    }

    /**
     * The bundle carries the query param, device, window count, play mode and entry flags.
     * initView, initBottomViews, initPlayWindow and initData read these later.
     */
    public static PlaybackFragment newInstance(Bundle args) {
        PlaybackFragment fragment = new PlaybackFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Called after every configuration change. It republishes the presenter's event setting time
     * so the event list keeps its filter across rotation, and posts nothing when the presenter has
     * no setting.
     */
    private void postFilterParam() {
        Bundle bundle = new Bundle();
        EventSettingTimeBean settingTimeBean = mPresenter.getEventSettingTime();
        if (settingTimeBean != null) {
            bundle.putSerializable("message_filter_param", settingTimeBean);
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.POST_EVENT_FILTER_PARAM, bundle));
        }
    }

    /**
     * Re-syncs the audio, operation, record and landscape controls by passing the presenter's
     * current playing flag to setSnapMode.
     */
    private void refreshPlayState() {
        setSnapMode(mPresenter.isPlaying());
    }

    /**
     * Called after date, record-type, next and previous actions. It clears the selection of an
     * existing speed picker so the picker does not show a speed from the previous recording.
     */
    private void dismissSpeedPicker() {
        if (speedPickerDialog != null) {
            speedPickerDialog.resetSelection();
        }
    }

    /**
     * Carries the landscape speed index across rotation. Entering landscape copies savedSpeedIndex
     * into the landscape view; any other orientation saves the view's index back into
     * savedSpeedIndex.
     */
    private void syncLandSpeedIndex(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (landBottomControlView != null) {
                landBottomControlView.speedIndex = savedSpeedIndex;
            }
        } else {
            if (landBottomControlView != null) {
                savedSpeedIndex = landBottomControlView.speedIndex;
            }
        }
    }

    /**
     * In portrait, the container takes the full screen width and a 16:9 height plus the seek bar.
     * For example, 1080 px wide gives 607 px (1080 × 0.5625 = 607.5, truncated) plus the seek bar
     * dimension. In landscape it fills the parent with dragging disabled.
     */
    private void updatePlayWindowLayout() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams layoutParams;
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            playerDragLayout.setDragEnabled(true);
            // 16:9 的播放窗口加上进度条高度
            int height = (int) (widthPixels * 0.5625F) + getResources().getDimensionPixelSize(R.dimen.playback_seek_bar_height);
            layoutParams = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = height;
            if (mPresenter != null) {
                PlayManagerProxy playManager2 = mPresenter.getPlayManager();
                if (playManager2 != null) {
                    // Only a maximized window can use the expanded drag layout; in grid mode the
                    // layout is always collapsed.
                    if (playManager2.isWindowMax()) {
                        int selectedWindowIndex = playManager2.getSelectedWindowIndex();
                        if (selectedWindowIndex > -1) {
                            WindowInfo windowInfo = mPresenter.getWindowInfo(selectedWindowIndex);
                            // isDualEyeDevice asks the presenter whether the device is on that
                            // window. A match expands the layout with animation skipped (false,
                            // because this call does not come from a screen switch).
                            if (windowInfo != null && isDualEyeDevice(selectedWindowIndex, windowInfo.getDevice())) {
                                expandDragLayout(false);
                            } else {
                                collapseDragLayout(false);
                            }
                        }
                    } else {
                        collapseDragLayout(false);
                    }
                }
            }
        } else {
            // New match-parent params replace the portrait size, so the next portrait pass
            // recomputes the 16:9 height from scratch.
            playerDragLayout.setDragEnabled(false);
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        playWindowContainer.setLayoutParams(layoutParams);
    }

    /**
     * Portrait controls take the presenter's audio state directly, while the landscape view
     * re-reads its own.
     */
    private void refreshAudioState() {
        bottomControlView.onAudioStateChanged(mPresenter.isCurrentAudioOn());
        landBottomControlView.updateSoundOperation();
    }

    /**
     * A request to show is honoured only in portrait and only while the window seek bar is
     * enabled. A request to hide always applies. The background view always follows the bar, so in
     * landscape a VISIBLE request leaves both hidden.
     */
    private void setSeekBarVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                if (!windowSeekBar.isEnabled()) {
                    return;
                }
                windowSeekBar.setVisibility(visibility);
                seekbarBackground.setVisibility(visibility);
            }
        } else {
            windowSeekBar.setVisibility(visibility);
            seekbarBackground.setVisibility(visibility);
        }
    }

    /**
     * Windows listed in selectedWindowIndexes go to the event tab and all others reset it. Both
     * targets are overridable hooks with empty bodies here.
     */
    private void handleSelectedWindow(int winIndex) {
        if (selectedWindowIndexes.contains(winIndex)) {
            onEventTabSelected();
        } else {
            resetEventTab();
        }
    }

    /**
     * Player progress is ignored while the current window's stream has not played, while either
     * time line is pressed, or while the presenter has no current segment. This keeps timestamp
     * updates from fighting the user's finger or an empty timeline.
     */
    private boolean shouldBlockProgress() {
        return !mPresenter.isStreamPlayed(mPresenter.getCurrentWindow())
                || recordTimeLine.isPressed() || getTimeLineSeekBar().isPressed() || !mPresenter.hasCurrentSegment();
    }

    /**
     * The dialog height is measured from the drag layout so it fills the area under the player.
     * downloadDialogClosed stays false while the dialog is up and becomes true from its dismiss
     * listener. The type argument is 1 from onDownloadClick and 2 from the download tip bar.
     */
    private void showDownloadDialog(WindowInfo windowInfo, int mType, boolean needOffset) {
        RecordDownloadDialog fragment = RecordDownloadDialog.create(windowInfo, computeDownloadHeight(), mType, needOffset);
        fragment.setDismissListener(new RecordDownloadDialog.DismissListener() {
            @Override
            public void onDismiss() {
                downloadDialogClosed = true;
            }
        });
        downloadDialogClosed = false;
        fragment.show(getChildFragmentManager(), "download");
    }

    /**
     * Subtracts the player's visible top, the drag layout's minimum top height and offset, and any
     * change in status-bar height since statusBarHeight was stored. Example: window 2000, top 200,
     * minimum 600, offset 40, no status change gives 1160.
     */
    private int computeDownloadHeight() {
        Rect rect = new Rect();
        playerDragLayout.getGlobalVisibleRect(rect);
        int offset = UIUtils.getStatusBarHeight(requireActivity()) - statusBarHeight;
        return UIUtils.getWindowHeight(requireActivity()) - rect.top - playerDragLayout.getMinTopHeight()
                - playerDragLayout.getTopBottomOffset() - offset;
    }

    /**
     * A "download" dialog that already exists makes this return, so repeated taps do not stack
     * dialogs. The drag layout is collapsed before the height is measured inside
     * showDownloadDialog, so the dialog is sized against the collapsed player.
     */
    private void onDownloadBarClick() {
        if (getChildFragmentManager().findFragmentByTag("download") != null) {
            return;
        }
        playerDragLayout.collapse(true, null);
        playerDragLayout.invalidate();
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        showDownloadDialog(windowInfo, 2, false);
    }

    /**
     * Portrait clears the full-screen flag and brings back the bottom container only in record
     * mode with playback permission. Landscape sets full screen except on pads and hides the
     * portrait bottom container. The posted onSnapshotSaved runs after this configuration pass
     * returns and rebinds the time lines to the selected window.
     */
    private void updateFullScreen() {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getContainerViewModel().isStateOne() && checkPlaybackPermission()) {
                bottomContainer.setVisibility(View.VISIBLE);
            }
            landBottomControlView.setVisibility(View.GONE);
        } else {
            if (!AppManager2.getConfigProvider().isPad()) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            bottomContainer.setVisibility(View.GONE);
            landBottomControlView.setVisibility(View.VISIBLE);
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                onSnapshotSaved(playWindow.getSelectedWindowIndex(), "winCell");
            }
        });
    }

    /**
     * In event mode with message permission the placeholder is left alone, because the event cell
     * manages its own content. Otherwise the empty view and the time-line layout are always shown
     * opposite to each other.
     */
    private void setEmptyVisible(boolean isEmpty) {
        if (getContainerViewModel().isStateTwo() && checkVideoPermission()) {
            return;
        }
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        timeLineLayout.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
    }

    private boolean isDualEyeDevice(int winIndex, Device device) {
        return mPresenter.isDeviceOnWindow(winIndex, device);
    }

    /**
     * Collapsing also disables dragging and hides the indicator. The callback re-applies the saved
     * dual-eye drag position.
     */
    private void collapseDragLayout(boolean isFromScreenSwitch) {
        if (playerDragLayout != null) {
            playerDragLayout.collapse(isFromScreenSwitch, this::onDragLayoutExpanded);
            playerDragLayout.setDragEnabled(false);
            dragIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Dragging is enabled before the expand starts, and the indicator becomes visible. The
     * callback does the same dual-eye restore as the collapse path.
     */
    private void expandDragLayout(boolean isFromScreenSwitch) {
        if (playerDragLayout != null) {
            playerDragLayout.setDragEnabled(true);
            playerDragLayout.expand(isFromScreenSwitch, this::onDragLayoutCollapsed);
            dragIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the lower panel to the event cell. The sharer overlay is hidden or shown according
     * to playback permission, then the cell key becomes "eventWinCell", the record and
     * no-permission containers are hidden, the event fragment is shown, and the window seek bar is
     * enabled again.
     */
    private void applyEventWinCell(PlayState now) {
        if (hasPlaybackPermission) {
            hideSharerNoBackPlay(now);
        } else {
            showSharerNoBackPlay(now);
        }
        mPresenter.setCellKey("eventWinCell");
        bottomContainer.setVisibility(View.GONE);
        alarmEventContainer.setVisibility(View.VISIBLE);
        noSharerPermissionContainer.setVisibility(View.GONE);
        windowSeekBar.setEnabled(true);
        showAlarmEventFragment();
        refreshPlayState();
    }

    /**
     * Keeps only the channels the play provider reports as not hidden, and drops groups left
     * empty, in the original order. Example: a group of 3 with 1 hidden becomes a new group of 2;
     * a group whose items are all hidden disappears.
     */
    public static List<ChannelSelectGroup> filterChannelGroups(List<ChannelSelectGroup> originalGroups) {
        return originalGroups.stream()
                .map(PlaybackFragment::filterGroup)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Acts only when the given state is event mode. It swaps the lower panel for the no-permission
     * fragment and puts the no-playback overlay on the player.
     */
    private void applyEventNoPermission(PlayState now) {
        if (now.isStateTwo()) {
            LogUtil.d("SharerFactory", "消息无权限");
            bottomContainer.setVisibility(View.GONE);
            alarmEventContainer.setVisibility(View.GONE);
            noSharerPermissionContainer.setVisibility(View.VISIBLE);
            showNoSharerPermissionFragment();
            showSharerNoBackPlay(now);
        }
    }

    /**
     * Needs a current window with a device. If the no-playback overlay is not visible yet, seek
     * state is cleared, the player index is set, and a sub-channel window gets stream size 1.
     * Ratio code 8005 is applied and the window seek bar is disabled every time.
     */
    private void showSharerNoBackPlay(PlayState now) {
        if (mPresenter == null) {
            return;
        }
        int currentIndex = mPresenter.getCurrentWindow();
        WindowInfo windowInfo = mPresenter.getWindowInfo(currentIndex);
        if (windowInfo == null || windowInfo.getDevice() == null) {
            return;
        }
        mPresenter.setSingleWindowCell(true);
        PlayManagerProxy playManager = mPresenter.getPlayManager();
        CustomBaseView sharerNoPermissionCustomView = playManager.getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_SURFACE_WINDOW, "player_sharer_no_backplay");
        boolean isShowSharer = false;
        if (null != sharerNoPermissionCustomView) {
            isShowSharer = sharerNoPermissionCustomView.isVisible();
        }
        if (mPresenter.getPlayManager().getSelectedWindowIndex() > -1) {
            mPresenter.getPlayManager().getCustomView(mPresenter.getPlayManager().getSelectedWindowIndex(), 1, CustomViewType.IN_SURFACE_WINDOW, "player_sharer_no_backplay");
        }
        if (!isShowSharer) {
            boolean isSubChannel = false;
            if (windowInfo.getSubChannel() != null) {
                isSubChannel = true;
            }
            mPresenter.clearSeekState(mPresenter.getCurrentWindow());
            mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
            if (isSubChannel) {
                mPresenter.setWindowStreamSize(mPresenter.getCurrentWindow(), 1);
            }
        }
        mPresenter.setWindowRatio(mPresenter.getCurrentWindow(), 8005);
        windowSeekBar.setEnabled(false);
    }

    /**
     * The landscape record time line owned by landBottomControlView. It is used alongside the
     * portrait recordTimeLine wherever both must stay in sync.
     */
    @NonNull
    private RecordTimeLineView getTimeLineSeekBar() {
        return landBottomControlView.getRecordTimeLineSeekBar();
    }

    /**
     * Record type filter stored for the current window, used for record queries and for the
     * selection shown in the record-type dialog.
     */
    private PBRecordType getSelectedRecordType() {
        return mPresenter.getCellRecordType(mPresenter.getCurrentWindow());
    }

    /**
     * Acts only in record mode. Besides the no-permission fragment and overlay, it passes the
     * window's device and channel (as a string) to the landscape controls so they reflect the
     * user's permission.
     */
    private void applyWinCellNoPermission(PlayState indexState) {
        if (indexState.isStateOne()) {
            LogUtil.d("SharerFactory", "消息无权限");
            bottomContainer.setVisibility(View.GONE);
            alarmEventContainer.setVisibility(View.GONE);
            noSharerPermissionContainer.setVisibility(View.VISIBLE);
            showNoSharerPermissionFragment();
            showSharerNoBackPlay(indexState);
            WindowInfo winInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
            if (winInfo != null && PlayHelper.getWindowDevice(winInfo) != null) {
                landBottomControlView.updateUserPermission(PlayHelper.getWindowDevice(winInfo), "" + winInfo.getChannelNum());
            }
        }
    }

    /**
     * Switches to the record cell. The time line is shown only when the current window's time bar
     * has at least one clip rect; otherwise the no-record layout appears.
     */
    private void applyWinCell(PlayState indexState) {
        mPresenter.setCellKey("winCell");
        TimeBarData timeBar = mPresenter.getTimeBarData(mPresenter.getCurrentWindow());
        boolean hasRecord = timeBar != null && timeBar.getClipRects() != null && !timeBar.getClipRects().isEmpty();
        hideSharerNoBackPlay(indexState);
        setTimeLineVisible(hasRecord);
        bottomContainer.setVisibility(View.VISIBLE);
        alarmEventContainer.setVisibility(View.GONE);
        noSharerPermissionContainer.setVisibility(View.GONE);
        downloadTipBar.setVisibility(View.GONE);
        windowSeekBar.setEnabled(true);
        refreshPlayState();
    }

    /**
     * Hiding clears progress and records on the segment bar and both time lines, so old clips do
     * not come back when the line is shown again. The date control is always told whether records
     * were found.
     */
    private void setTimeLineVisible(boolean show) {
        if (show) {
            timeLineContainer.setVisibility(View.VISIBLE);
            noRecordLayout.setVisibility(View.GONE);
        } else {
            seekbarViewOnPlayback.clearProgress();
            recordTimeLine.clearRecords();
            getTimeLineSeekBar().clearRecords();
            timeLineContainer.setVisibility(View.GONE);
            noRecordLayout.setVisibility(View.VISIBLE);
        }
        dateControlView.setRecordFound(show);
    }

    /**
     * Counts map entries whose value is above 0. Example: {0:1, 1:0, 2:3} gives 2, so true. A null
     * map gives 0, so false.
     */
    private boolean hasMultipleWindows(Map<Integer, Integer> windowInfo) {
        int count = 0;
        if (windowInfo != null) {
            for (Map.Entry<Integer, Integer> entry : windowInfo.entrySet()) {
                if (entry.getValue() > 0) {
                    count++;
                }
            }
        }
        return count > 1;
    }

    /**
     * Skipped when the fragment is not attached, since its child manager cannot commit then.
     * commitAllowingStateLoss lets it run after state is saved, and each call replaces the
     * container with a new instance and adds a back-stack entry.
     */
    private void showNoSharerPermissionFragment() {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.no_sharer_permission_fl, new SharerNoPermissionFragment());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides the event overlay on the current window's surface view, if that window has one.
     */
    private void hideEventView() {
        BaseCustomView eventCustomView = mPresenter.getSurfaceCustomView(mPresenter.getCurrentWindow());
        if (null != eventCustomView) {
            eventCustomView.hide();
        }
    }

    /**
     * Pushes messageQueryParam into the view model and broadcasts it with the current window's
     * sync play mode, so the event list stays in step after rotation.
     */
    private void notifyQueryParamChanged() {
        if (messageQueryParam == null) {
            return;
        }
        playbackViewModel.setQueryParam(messageQueryParam);
        Bundle bundle = new Bundle();
        bundle.putSerializable("message_query_param", messageQueryParam);
        bundle.putString("key_play_mode", mPresenter.getSyncPlayMode(mPresenter.getCurrentWindow()).toString());
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.UPDATE_EVENT_QUERY_PARAM, bundle));
    }

    /**
     * Needs a current window with a device. It turns off single-window cell mode and hides the
     * no-playback overlay on both the current window and sub-view 1 of the selected window.
     */
    private void hideSharerNoBackPlay(PlayState now) {
        if (mPresenter == null) {
            return;
        }
        int currentIndex = mPresenter.getCurrentWindow();
        WindowInfo windowInfo = mPresenter.getWindowInfo(currentIndex);
        if (windowInfo == null || windowInfo.getDevice() == null) {
            return;
        }
        mPresenter.setSingleWindowCell(false);
        LogUtil.d("SharerFactory", "隐藏播放器");
        PlayManagerProxy playManager = mPresenter.getPlayManager();
        CustomBaseView sharerNoPermissionCustomView = playManager.getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_SURFACE_WINDOW, "player_sharer_no_backplay");
        CustomBaseView sharerNoPermissionCustomView1 = null;
        if (mPresenter.getPlayManager().getSelectedWindowIndex() > -1) {
            sharerNoPermissionCustomView1 = mPresenter.getPlayManager().getCustomView(mPresenter.getPlayManager().getSelectedWindowIndex(), 1, CustomViewType.IN_SURFACE_WINDOW, "player_sharer_no_backplay");
        }
        if (null != sharerNoPermissionCustomView) {
            sharerNoPermissionCustomView.hide();
        }
        if (null != sharerNoPermissionCustomView1) {
            sharerNoPermissionCustomView1.hide();
        }
    }

    /**
     * The window's seek-enabled flag is applied to the portrait time line through setAscent and to
     * the landscape controls and their record view. Each view takes the same value.
     */
    private void updateTimeLines(int winIndex) {
        if (recordTimeLine != null) {
            recordTimeLine.setAscent(mPresenter.isWindowSeekEnabled(winIndex));
        }
        if (landBottomControlView != null) {
            landBottomControlView.setAscending(mPresenter.isWindowSeekEnabled(winIndex));
        }
        PBLandRecordView landRecordView = landBottomControlView.getLandRecordView();
        if (null != landRecordView) {
            landRecordView.setRecordAscending(mPresenter.isWindowSeekEnabled(winIndex));
        }
    }

    /**
     * Hides the in-cell event-finish view of the current window when one exists.
     */
    private void hideEventFinishView() {
        CustomBaseView customView = mPresenter.getPlayManager()
                .getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_CELL_WINDOW, "player_event_finish");
        if (customView != null) {
            customView.hide();
        }
    }

    /**
     * Expands only for a maximized window whose given mode is TopBottom; every other case
     * collapses. The flag tells the layout whether the change comes from a screen switch.
     */
    private void updateDragLayout(CellWindowMode lastWindowMode, boolean isFromScreenSwitch) {
        PlayManagerProxy playerManger = mPresenter.getPlayManager();
        if (null != playerManger) {
            if (playerManger.isWindowMax() && lastWindowMode == CellWindowMode.TopBottom) {
                expandDragLayout(isFromScreenSwitch);
            } else {
                collapseDragLayout(isFromScreenSwitch);
            }
        }
    }

    /**
     * Both control views share the presenter. Auto-hide is scheduled at once, so the portrait
     * overlay controls fade after their first appearance.
     */
    private void initControlViews(View view) {
        playerDragLayout = (PlayerDragLayout) view.findViewById(R.id.player_drag_view);
        windowControlView = (PBWindowControlView) view.findViewById(R.id.playback_control_view);
        windowControlView.setPresenter(mPresenter);
        windowControlView.setControlManager(playbackDelegate);
        playbackDelegate.scheduleAutoHide();
        bottomControlView = (PBBottomControlViewNew) view.findViewById(R.id.bottom_control_view);
        bottomControlView.setPresenter(mPresenter);
        timeLineLayout = view.findViewById(R.id.layout_time_line);
        functionContainer = view.findViewById(R.id.function_container);
        functionContainer.setBackground(new RoundedShadowDrawable(functionContainer));
        initDateView(view);
    }

    /**
     * The date control reports date and record-type taps back to this fragment through
     * PBDateControlListener.
     */
    private void initDateView(View view) {
        dateControlView = (PBDateControlViewNew) view.findViewById(R.id.date_view);
        dateControlView.init();
        dateControlView.setListener(this);
    }

    /**
     * For a maximized dual-eye device in portrait whose selected cell is TopBottom, this restores
     * the drag position stored under the device uid. Grid layouts, landscape and other modes are
     * left unchanged.
     */
    private void updateDualEyeLayout() {
        if (mPresenter == null) {
            return;
        }
        PlayManagerProxy playManager2 = mPresenter.getPlayManager();
        if (playManager2 != null && playManager2.isWindowMax()) {
            try {
                int currentWindow = mPresenter.getCurrentWindow();
                WindowInfo winInfo = mPresenter.getWindowInfo(currentWindow);
                if (winInfo == null) {
                    return;
                }
                Device winDevice = winInfo.getDevice();
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port && winDevice != null
                        && DeviceExtensionKt.isDualEye(winDevice)) {
                    int selectedWindowIndex = playManager2.getSelectedWindowIndex();
                    if (selectedWindowIndex > -1) {
                        PlayerWindowInfo playerWinInfo = playManager2.getPlayerWindowInfo(selectedWindowIndex);
                        if (playerWinInfo != null && playerWinInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                            int position = DragPositionStore.INSTANCE.getDragPosition(mContext, winDevice.getUid());
                            playerDragLayout.setDragLayout(position);
                        }
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Every drag position change is stored under the current window's device uid, so
     * updateDualEyeLayout can restore it per device. Changes are ignored when the window or its
     * device is missing.
     */
    private void initDragListener() {
        playerDragLayout.setMPlayerDragLayoutInterface(new PositionListener() {
            @Override
            public void onPositionChanged(int source, int position) {
                int currentWindow = mPresenter.getCurrentWindow();
                WindowInfo winInfo = mPresenter.getWindowInfo(currentWindow);
                if (winInfo == null) {
                    return;
                }
                Device winDevice = winInfo.getDevice();
                if (winDevice == null) {
                    return;
                }
                DragPositionStore.INSTANCE.saveDragPosition(mContext, position, winDevice.getUid());
            }
        });
    }

    /**
     * Does nothing until the event fragment exists. It sends the query param and play mode through
     * the message provider.
     */
    private void sendQueryParamToFragment(MessageQueryParam queryParamMessage, String playMode) {
        if (alarmEventFragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("message_query_param", queryParamMessage);
            bundle.putString("key_play_mode", playMode);
            AppManager2.getMessageProvider().updateEventFragment(alarmEventFragment, bundle);
        }
    }

    /**
     * queryParam must be resolved before it reaches the view model and bindFragment, since both
     * read it. When the argument has no uid but has a device ip, the uid is taken from the device
     * found by that value as a serial number.
     */
    private void initBottomViews(View view) {
        playWindowContainer = view.findViewById(R.id.play_window_container);
        landBottomControlView = (PBBottomControlViewHorNew) view.findViewById(R.id.land_bottom_control_view);
        alarmEventContainer = (FrameLayout) view.findViewById(R.id.alarm_event_container_fl);
        noSharerPermissionContainer = (FrameLayout) view.findViewById(R.id.no_sharer_permission_fl);
        downloadTipBar = (DownloadTipBar) view.findViewById(R.id.download_bar);
        downloadTipBar.setOnClickListener(this);
        landBottomControlView.bindPresenter(mPresenter);
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey("message_query_param")) {
            queryParam = (MessageQueryParam) extras.getSerializable("message_query_param");
        }

        if (null != queryParam && null == queryParam.getDeviceUid() && queryParam.getDeviceIp() != null) {
            Device curDevice = DeviceManager.instance().getDeviceBySN(queryParam.getDeviceIp());
            queryParam.setDeviceUid(curDevice.getUid());
        }

        playbackViewModel = getPlaybackViewModel();
        playbackViewModel.setQueryParam(queryParam);

        landBottomControlView.bindFragment(this, playbackViewModel);
        PBLandRecordView landRecordView = landBottomControlView.getLandRecordView();
        landRecordView.setOnDateControlListener(this);
        landRecordView.setOnRecordTimeLineListener(this);

        seekbarViewOnPlayback = landBottomControlView.getSeekBarViewOnPlayback();
        seekbarViewOnPlayback.setListener(this);
    }

    /**
     * The window seek bar is shown only if the fragment starts in portrait. The time line height
     * is 12% of the window but at least 75 dp. For example, a 1600 px window gives 192 px, and at
     * density 3 the 225 px minimum wins.
     */
    private void initTimeLines(View view) {
        windowSeekBar = (PBSeekBar) view.findViewById(R.id.window_seek_bar);
        windowSeekBar.setSeekListener(this);
        seekbarBackground = view.findViewById(R.id.seekbar_bg);
        int linesVisibility;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linesVisibility = View.VISIBLE;
        } else {
            linesVisibility = View.GONE;
        }
        setSeekBarVisibility(linesVisibility);
        recordTimeLine = (RecordTimeLineView) view.findViewById(R.id.time_line);
        timeLineContainer = view.findViewById(R.id.container_time_line);
        ViewGroup.LayoutParams params = recordTimeLine.getSeekBar().getLayoutParams();
        float windowHeight = UIUtils.getWindowHeight(getActivity()) * 0.12f;
        params.height = (int) ((windowHeight < UIUtils.dip2px(getContext(), 75) ? UIUtils.dip2px(getContext(), 75) : windowHeight));
        recordTimeLine.getSeekBar().setLayoutParams(params);
        recordTimeLine.setWinIndex(0);
        // The start date is today at local midnight, so progress values count seconds into the
        // day. Both time lines get the same start and one shared clip style mapper.
        Date start = new Date(System.currentTimeMillis());
        start.setHours(0);
        start.setMinutes(0);
        start.setSeconds(0);
        recordTimeLine.setStartDate(start);
        recordTimeLine.clearRecords();
        recordTimeLine.setOnRecordListListener(this);

        RecordTimeLineView landRecordTimeLine = getTimeLineSeekBar();
        landRecordTimeLine.setWinIndex(0);
        landRecordTimeLine.setStartDate(start);
        landRecordTimeLine.setOnRecordListListener(this);

        // The same mapper colours clips on both time lines from the clip's main type and the
        // window's record type.
        DateSeekBar.ClipStyleTransformer styleMapper = this::getClipStyle;
        recordTimeLine.setClipStyleTransformer(styleMapper);
        landRecordTimeLine.setClipStyleTransformer(styleMapper);
    }

    /**
     * Only updates the view model. The progress observer then moves the portrait time line,
     * subject to shouldBlockProgress.
     */
    private void seekToProgress(float progress) {
        getPlaybackViewModel().setProgress(progress);
    }

    /**
     * The second right icon is hidden and the settings button (index 2) starts disabled.
     * onSelectWinIndexChange enables it from the presenter's isSettingEnabled.
     */
    private void initTitle(View view) {
        commonTitle = (CommonTitle) view.findViewById(R.id.title);
        setTitle(getString(R.string.home_menu_video));
        commonTitle.setOnTitleClickListener(this);
        commonTitle.setVisibleRight2(View.INVISIBLE);
        commonTitle.setEnabled(false, 2);
        initCommonTitle(commonTitle);
    }

    /**
     * Skips live mode, missing windows or devices, and cloud devices whose isShared is not 1. It
     * compares cached flags with a fresh lookup and reconfigures the player only when a flag
     * changes. Example: cached playback true, fresh false, record mode: the no-permission cell is
     * applied, the flag drops and ratio 8005 is set; a later identical call reapplies the cell but
     * skips reconfiguration.
     */
    private void checkRecordPermission() {
        if (null == windowState) {
            return;
        }
        if (windowState.isStateDefault()) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        int currentIndex = mPresenter.getCurrentWindow();
        WindowInfo windowInfo = mPresenter.getWindowInfo(currentIndex);
        if (windowInfo == null || windowInfo.getDevice() == null) {
            return;
        }

        if (windowInfo.getDevice().getCloudDevice() != null && windowInfo.getDevice().getCloudDevice().getIsShared() != 1) {
            return;
        }

        DevicePermissions permission = DevicePermissions.of(windowInfo.getDevice().getUid(), "" + windowInfo.getChannelNum());

        // Message permission lost in event mode: the event panel is swapped for the no-permission
        // page, and the player is reset to the current window with ratio code 8005.
        if (hasMessagePermission && !permission.hasMessagePermission() && windowState.isStateTwo()) {
            hasMessagePermission = permission.hasMessagePermission();
            applyEventNoPermission(windowState);
            boolean isSubChannel = false;
            if (windowInfo.getSubChannel() != null) {
                isSubChannel = true;
            }
            mPresenter.clearSeekState(mPresenter.getCurrentWindow());
            mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
            if (isSubChannel) {
                mPresenter.setWindowStreamSize(mPresenter.getCurrentWindow(), 1);
            }
            mPresenter.setWindowRatio(mPresenter.getCurrentWindow(), 8005);
        } else if (!hasMessagePermission && permission.hasMessagePermission() && windowState.isStateTwo()) {
            hasMessagePermission = permission.hasMessagePermission();
            if (permission.hasPlaybackPermission()) {
                CustomBaseView sharerNoPermissionCustomView = mPresenter.getPlayManager().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_CELL_WINDOW, "player_sharer_no_backplay");
                if (null != sharerNoPermissionCustomView) {
                    sharerNoPermissionCustomView.hide();
                }
            }
            applyEventWinCell(windowState);
        }

        // In record mode the record or no-permission cell is applied on every call, whether or not
        // the cached flag changed.
        if (windowState.isStateOne()) {
            if (permission.hasPlaybackPermission()) {
                applyWinCell(windowState);
            } else {
                applyWinCellNoPermission(windowState);
            }
        }
        if (hasPlaybackPermission && !permission.hasPlaybackPermission() && windowState.isStateOne()) {
            hasPlaybackPermission = permission.hasPlaybackPermission();
            boolean isSubChannel = false;
            if (windowInfo.getSubChannel() != null) {
                isSubChannel = true;
            }
            mPresenter.clearSeekState(mPresenter.getCurrentWindow());
            mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
            if (isSubChannel) {
                mPresenter.setWindowStreamSize(mPresenter.getCurrentWindow(), 1);
            }
            mPresenter.setWindowRatio(mPresenter.getCurrentWindow(), 8005);
        } else if (!hasPlaybackPermission && permission.hasPlaybackPermission() && windowState.isStateOne()) {
            hasPlaybackPermission = permission.hasPlaybackPermission();
            CustomBaseView sharerNoPermissionCustomView = mPresenter.getPlayManager().getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_CELL_WINDOW, "player_sharer_no_backplay");
            if (sharerNoPermissionCustomView != null) {
                sharerNoPermissionCustomView.hide();
            }
            mPresenter.refreshWindowSegment();
        }
    }

    /**
     * The cached flag is refreshed only when the current window has a non-empty device serial. The
     * lookup itself uses queryParam's uid and getChannelNum. Otherwise the cached value is
     * returned unchanged.
     */
    private boolean checkVideoPermission() {
        if (mPresenter == null) {
            return hasMessagePermission;
        }
        WindowInfo winInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (winInfo == null) {
            return hasMessagePermission;
        }
        String deviceIp = winInfo.getDeviceSn();
        if (deviceIp != null && !deviceIp.isEmpty()) {
            hasMessagePermission = DevicePermissions.of(queryParam.getDeviceUid(), getChannelNum()).hasMessagePermission();
        }
        return hasMessagePermission;
    }

    /**
     * Same selection as onWindowStateChanged but for an explicit device and channel, and it also
     * records currentWinCellKey so the runnable does not repeat the work. With an empty device id
     * the cached flags decide.
     */
    private void applySharerState(PlayState indexState, String deviceIp, String channel) {
        if (indexState.isStateDefault()) {
            return;
        }
        if (!deviceIp.isEmpty()) {
            currentWinCellKey = deviceIp + "_" + channel;
            DevicePermissions permission = DevicePermissions.of(deviceIp, channel);
            hasPlaybackPermission = permission.hasPlaybackPermission();
            hasMessagePermission = permission.hasMessagePermission();
        }
        if (indexState.isStateTwo() && hasMessagePermission) {
            applyEventWinCell(indexState);
        } else if (indexState.isStateTwo()) {
            applyEventNoPermission(indexState);
        } else if (indexState.isStateOne() && hasPlaybackPermission) {
            applyWinCell(indexState);
        } else if (indexState.isStateOne()) {
            applyWinCellNoPermission(indexState);
        }
    }

    /**
     * Mirrors checkVideoPermission for playback permission: refreshed only when the window has a
     * serial, otherwise the cached value is returned.
     */
    private boolean checkPlaybackPermission() {
        if (mPresenter == null) {
            return hasPlaybackPermission;
        }
        WindowInfo winInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        if (winInfo == null) {
            return hasPlaybackPermission;
        }
        String deviceIp = winInfo.getDeviceSn();
        if (deviceIp != null && !deviceIp.isEmpty()) {
            hasPlaybackPermission = DevicePermissions.of(queryParam.getDeviceUid(), getChannelNum()).hasPlaybackPermission();
        }
        return hasPlaybackPermission;
    }

    /**
     * The playback view model scoped to this fragment; every call returns the one instance that
     * the observers in onViewCreated watch.
     */
    private PlaybackViewModel getPlaybackViewModel() {
        return PlaybackViewModel.forFragment(this);
    }

    /**
     * The play container's shared view model (title, play state, empty flags), one instance per
     * activity.
     */
    private PlayContainerViewModel getContainerViewModel() {
        return PlayContainerViewModel.ofFragment(this);
    }

    /**
     * The callback type is a Kotlin function returning Unit, and Java code returns null to meet
     * it.
     */
    private Unit onDragLayoutExpanded() {
        updateDualEyeLayout();
        return null;
    }

    private Unit onDragLayoutCollapsed() {
        updateDualEyeLayout();
        return null;
    }

    /**
     * Boolean.FALSE.equals means a null answer from the provider counts as hidden, so only an
     * explicit false keeps the channel.
     */
    private static boolean isChannelSelectable(ChannelSelectItem item) {
        return Boolean.FALSE.equals(RouterProviders.getPlayProvider().isDeviceHidden(item.getDeviceId(), item.isLocalDev()));
    }

    /**
     * Rebuilds the group with its id, name, check, expand, type and tag, but only the selectable
     * items. Returns null when none remain, and filterChannelGroups then drops the group.
     */
    private static ChannelSelectGroup filterGroup(ChannelSelectGroup group) {
        List<ChannelSelectItem> filteredItems = group.getData().stream()
                .filter(PlaybackFragment::isChannelSelectable)
                .collect(Collectors.toList());
        if (!filteredItems.isEmpty()) {
            return new ChannelSelectGroup(
                    group.getGroupId(),
                    group.getGroupName(),
                    group.isChecked(),
                    filteredItems,
                    group.isExpand(),
                    group.getGroupType(),
                    group.getTag()
            );
        }
        return null;
    }

    /**
     * The first argument is used as the window index for the record-type lookup. The colour comes
     * from that record type combined with the clip's own type.
     */
    private int getClipStyle(int clipType, TimeBarClipRect timeBarClipRect) {
        int mainType = timeBarClipRect.type;
        PBRecordType recordType = mPresenter.getCellRecordType(clipType);
        return PlayUtilsKt.getRecordColor(requireContext(), recordType, mainType);
    }

    /**
     * Forwards the device provider's visibility callback to the container view model.
     */
    private void setPlayContainerState(boolean isExpand) {
        getContainerViewModel().setShowRedPoint(isExpand);
    }

    /**
     * The speed is truncated to int before comparing, so speeds from 1.0 up to but not including
     * 2.0 hide the label, and 2.0 shows it with the real value.
     */
    private void updateSpeedView(int winIndex, BaseCustomView customView) {
        if ((int) mPresenter.getPlaySpeed() == 1) {
            customView.setExtraInfo("");
        } else {
            customView.updateSpeedText(winIndex, mPresenter.getPlaySpeed());
        }
    }

    /**
     * The channel id is parsed as the window index, giving -1 when it is not numeric. The bundle
     * goes to the presenter, the view model toggles, and the new query reaches the event fragment.
     * Clearing cellWindowMode makes the next camera change recompute the drag layout.
     */
    private void onPlaybackSyncRequest(PlayChannelInfo playChannelInfo) {
        if (playChannelInfo != null) {
            String sn = playChannelInfo.getChannelId();
            int pbWinIndex = -1;
            try {
                pbWinIndex = Integer.parseInt(sn);
            } catch (NumberFormatException e) {
            }
            WindowInfo winInfo = findWindowInfoByChannelId(sn);
            LogUtil.d(logTag, "findWindowInfoByChannelId: " + winInfo);
            SyncPlayMode syncPlayMode = playChannelInfo.getSyncPlayMode();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", pbWinIndex);
            bundle.putString("syncPlayMode", syncPlayMode.name());
            bundle.putString("key_play_back_device_id", playChannelInfo.getParam().getDeviceIp());
            int currentWindowIndex = mPresenter.getCurrentWindow();
            if (mPresenter.isWindowVisible(currentWindowIndex)) {
                mPresenter.setPlayerIndex(currentWindowIndex);
            }
            mPresenter.dispatchBundleData(bundle);
            getPlaybackViewModel().toggle();
            messageQueryParam = playChannelInfo.getParam();
            sendQueryParamToFragment(messageQueryParam, syncPlayMode.toString());
            cellWindowMode = null;
        }
    }

    /**
     * The loading view is created on the surface of the current window, and on sub-view 1 as well
     * when the window has a sub-channel.
     */
    private void showLoading() {
        int currentIndex = mPresenter.getCurrentWindow();
        DMSSLoadingCustomView loadingCustomView = (DMSSLoadingCustomView) mPresenter.createCustomView(currentIndex, CustomViewType.IN_SURFACE_WINDOW, "player_loading");
        if (null != loadingCustomView) {
            loadingCustomView.show();
        }
        WindowInfo windowInfo = mPresenter.getWindowInfo(currentIndex);
        if (windowInfo != null && windowInfo.getSubChannel() != null) {
            DMSSLoadingCustomView loadingCustomView1 = (DMSSLoadingCustomView) mPresenter.createSubCustomView(currentIndex, 1, CustomViewType.IN_SURFACE_WINDOW, "player_loading");
            if (null != loadingCustomView1) {
                loadingCustomView1.show();
            }
        }
    }

    /**
     * Every state event clears seek state and resets the current window's history. Event mode
     * cancels a large record query and shows loading; record mode refreshes the window segments.
     */
    private void onPlayStateEvent(PlayStateEvent playStateEvent) {
        int currentWinIndex = mPresenter.getCurrentWindow();
        mPresenter.clearSeekState(currentWinIndex);
        getPlaybackViewModel().updateHistory(currentWinIndex, null, true);
        if (playStateEvent.getState().isStateTwo()) {
            mPresenter.cancelLargeRecordQuery();
            mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
            showLoading();
        } else if (playStateEvent.getState().isStateOne()) {
            mPresenter.refreshWindowSegment();
        }
    }

    /**
     * Live mode hands over to switchToLive. Other modes reload both permissions from queryParam
     * and pick the event or record cell, or its no-permission version. windowState is stored only
     * afterwards, so showAlarmEventFragment still sees the previous state.
     */
    private void onWindowStateChanged(PlayState now) {
        if (now == null) {
            return;
        }
        if (now.isStateDefault()) {
            mPresenter.switchToLive();
        } else {
            if (queryParam.getDeviceUid() != null && !queryParam.getDeviceUid().isEmpty()) {
                currentWinCellKey = queryParam.getDeviceUid() + "_" + getChannelNum();
                DevicePermissions permission = DevicePermissions.of(queryParam.getDeviceUid(), getChannelNum());
                hasPlaybackPermission = permission.hasPlaybackPermission();
                hasMessagePermission = permission.hasMessagePermission();
            }
            if (now.isStateTwo() && hasMessagePermission) {
                applyEventWinCell(now);
            } else if (now.isStateTwo()) {
                applyEventNoPermission(now);
            } else if (now.isStateOne() && hasPlaybackPermission) {
                applyWinCell(now);
            } else if (now.isStateOne()) {
                applyWinCellNoPermission(now);
            }
        }
        windowState = now;
        // Both record and live states ask listeners to leave the event tab.
        if (now.isStateOne() || now.isStateDefault()) {
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.SWITCH_TO_NOT_EVENT_TAB));
        }
        // The permission recheck is posted on the drag layout, so it runs after the current layout
        // work and compares the window's uid and channel with the key just recorded.
        if (playerDragLayout != null) {
            playerDragLayout.post(new PermissionCheckRunnable(this));
        }
    }

    /**
     * The title goes to the container view model and, when the landscape controls exist, to their
     * channel label.
     */
    private void setBottomTitle(String title) {
        getContainerViewModel().setTitle(title);
        if (landBottomControlView != null) {
            landBottomControlView.setChannelName(title);
        }
    }

    private void updateTitle(TitleState now) {
        updateTitleFor(commonTitle, now);
    }

    /**
     * Progress from the view model moves the portrait time line only when it is neither seeking
     * nor blocked.
     */
    private void onProgressChanged(Float progress) {
        if (!recordTimeLine.isSeeking() && !shouldBlockProgress()) {
            recordTimeLine.setProgress(progress);
        }
    }

    /**
     * Shows the formatted day and tells the date control whether the day is before today.
     */
    private void onDateChanged(PlaybackDay date) {
        dateControlView.setDateText(DateFormatUtil.formatDate(date.getStartDate()));
        dateControlView.setBeforeToday(date.isBeforeToday());
    }

    /**
     * The record-type highlight is on unless the current window's record type is "all".
     */
    private void onRecordTypeSelected(Integer recordType) {
        boolean useDefaultStyle = mPresenter.getCellRecordType(mPresenter.getCurrentWindow()).isAll();
        dateControlView.setSelectRecordType(!useDefaultStyle);
    }

    /**
     * Rebuilds both time lines from the new time-bar state. Progress is seconds from the selected
     * day's start, so with locate-first and a first clip at 3600 the lines jump to 01:00 and the
     * absolute time is start / 1000 + 3600. A null time bar clears both lines.
     */
    private void onTimeLineData(TimeBarState timeBarState) {
        RecordFileGroup recordFileGroup = timeBarState.getTimeLine();
        recordTimeLine.setLineBean(recordFileGroup);
        if (timeBarState.getIndexChanged()) {
            recordTimeLine.resetToFirstClip();
            getTimeLineSeekBar().resetToFirstClip();
            seekbarViewOnPlayback.clearProgress();
        }
        setTimeLineVisible(!recordFileGroup.getFileInfos().isEmpty());
        Date startDate = getPlaybackViewModel().getSelectedDate();
        recordTimeLine.setStartDate(startDate);
        landBottomControlView.setStartDate(startDate);

        TimeBarData dateTimeBar = timeBarState.getElement();
        if (null != dateTimeBar) {
            int progress = (int) dateTimeBar.getProgress();
            ArrayList<TimeBarClipRect> clipRectList = dateTimeBar.getClipRects();
            if (timeBarState.getFirst() && clipRectList != null && !clipRectList.isEmpty()) {
                progress = (int) clipRectList.get(0).start;
                recordTimeLine.setProgress(progress);
            }
            seekToProgress(progress);
            recordTimeLine.setWinIndex(dateTimeBar.getWinIndex());
            landBottomControlView.setWinIndex(dateTimeBar.getWinIndex());
            Pair<MessagePlaybackProgress, Float> progressInfo = mPresenter.computeProgressByTime(progressMessage, startDate, dateTimeBar.getClipRects(), startDate.getTime() / 1000L + progress);
            MessagePlaybackProgress segmentProgress = progressInfo.getFirst();
            float totalProgress = progressInfo.getSecond();
            seekbarViewOnPlayback.setSegmentInfo(segmentProgress);
            // The segment bar is moved only when no drag is in progress and a segment exists, so
            // it does not override the user's thumb.
            if (!seeking && mPresenter.hasCurrentSegment()) {
                seekbarViewOnPlayback.setProgress(totalProgress);
            }
        } else {
            if (recordTimeLine != null) {
                recordTimeLine.clearRecords();
            }
            if (landBottomControlView != null) {
                getTimeLineSeekBar().clearRecords();
            }
        }
        // After new data in record mode with permission, the permission check runs again in case
        // sharing changed.
        if (windowState != null && windowState.isStateOne() && hasPlaybackPermission) {
            checkRecordPermission();
        }
    }

    /**
     * Posted 100 ms after a double click to end the freeze started in onWindowDBClick.
     */
    private void unfreezeWindow() {
        if (null != mPresenter) {
            mPresenter.setFreezeMode(false);
        }
    }

    /**
     * Opens the snapshot page through the play router with the directory and window index.
     */
    @Override
    public void setSnapshotPath(String directory, int winIndex) {
        AppManager2.getFragmentProvider().navigateToPlayer(getActivity(), false, true);
    }

    /**
     * Runs on the UI handler because it may be called off the main thread. The IVS info is shown
     * only when the window is maximized or the layout allows one window; otherwise it is hidden.
     */
    @Override
    public void setWindowTitle(final int winIndex, final String info) {
        LogUtil.i("V1.98.001", "PlaybackFragment onIVSInfo winIndex: " + winIndex + ",postInfo : " + info);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseCustomView customView2 = mPresenter.getCustomView2(winIndex);
                LogUtil.i("V1.98.001", "PlaybackFragment onIVSInfo customView: " + customView2);
                if (null != customView2) {
                    LogUtil.i("V1.98.001", "PlaybackFragment onIVSInfo isWindowMax: " + mPresenter.isWindowMax(winIndex));
                    if (mPresenter.isWindowMax(winIndex) || mPresenter.getMaxWindowCount() == 1) {
                        customView2.postInfo(info);
                    } else {
                        customView2.hidePosInfo();
                    }
                }
            }
        });
    }

    /**
     * The view model's begin date is updated before the query. The query uses the current window
     * index as its page number and the window's record type.
     */
    @Override
    public void onDateSelected(@NonNull Date selectedDate) {
        getPlaybackViewModel().setBeginDate(selectedDate);
        RecordQueryParams queryParams = new RecordQueryParams();
        queryParams.setPageNo(mPresenter.getCurrentWindow());
        queryParams.setStartTime(selectedDate);
        queryParams.setRecordType(getSelectedRecordType());
        mPresenter.applyPlaybackRequest(queryParams, true, false);
        dismissSpeedPicker();
    }

    /**
     * Touch on both time lines follows the given flag.
     */
    @Override
    public void setEncodeMode(boolean isCanTouch) {
        recordTimeLine.setCanTouch(isCanTouch);
        getTimeLineSeekBar().setCanTouch(isCanTouch);
    }

    /**
     * Controls are also blocked while no window is open.
     */
    @Override
    protected boolean shouldBlockControl() {
        return super.shouldBlockControl() || !mPresenter.hasDeviceSelectWindow();
    }

    /**
     * Only the current window changes snap mode, and the negated flag is passed as "stopped".
     */
    @Override
    public void onPlayStateChanged(int winIndex, boolean wasPlaying) {
        SnapshotView.super.onPlayStateChanged(winIndex, wasPlaying);
        if (winIndex == mPresenter.getCurrentWindow()) {
            setSnapMode(!wasPlaying);
        }
    }

    /**
     * Applies only to the current window's offset; other windows are ignored.
     */
    public void adjustOffset(int targetIndex, int offset) {
        if (targetIndex == mPresenter.getCurrentWindow()) {
            playbackProgressController.adjustOffsetDuration(targetIndex, offset);
        }
    }

    /**
     * Handles a play result code on the UI thread. Only code 1000 marks the window as seeking and
     * shows the seek bar. Code -2147483269 skips the switch; 1007 breaks out of it. Both then fall
     * through to reset the camera time params, while every other case returns early.
     */
    @Override
    public void setPtzPreset(final int winIndex, final int channel, final int cmd) {
        LogHelper.d(logTag, "enter PlaybackFragment.notifyPlayResult, winIndex:" + winIndex + ", errorCode:" + cmd, null);
        super.setPtzPreset(winIndex, channel, cmd);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.setWindowSeeking(winIndex, cmd == 1000);
                setSeekBarVisibility(cmd == 1000 ? View.VISIBLE : View.GONE);
                if (cmd != -2147483269) {
                    switch (cmd) {
                        // Successful start: the one-shot result callback fires, and the seek bar
                        // and speed labels are refreshed.
                        case 1000: {
                            PlayResultNotifier.Callback callback = PlayResultNotifier.callback;
                            if (callback != null) {
                                callback.onResult();
                            }
                            windowSeekBar.setEnabled(true);
                            setSeekBarVisibility(View.VISIBLE);
                            showDatePicker();
                            return;
                        }
                        // Applies only when the window still has a cell. The stream size becomes
                        // the channel argument, and time params are cleared after the talk and
                        // speed state are reset.
                        case 1001: {
                            if (mPresenter.hasCell(winIndex)) {
                                mPresenter.setWindowStreamSize(winIndex, channel);
                                PlayResultNotifier.Callback callback = PlayResultNotifier.callback;
                                if (callback != null) {
                                    callback.onResult();
                                }
                                clearChannels();
                                onTalkStart();
                                dismissSpeedPicker();
                                mPresenter.setCameraTimeParams(winIndex, -1L, -1L);
                            }
                            return;
                        }
                        // Resets the seek bar, speed labels and timer, then seeks back to the
                        // first clip and the first segment. The window is then marked with ratio
                        // 1002 in record mode; otherwise custom message 1001001 goes to sub-view 1
                        // of a sub-channel window or to the main window.
                        case 1002: {
                            clearChannels();
                            setSeekBarVisibility(View.GONE);
                            windowSeekBar.setEnabled(false);
                            seekbarViewOnPlayback.reset();
                            windowControlView.refreshSpeedLabel();
                            landBottomControlView.updateSpeedIcon();
                            if (null != playTimer) {
                                playTimer.cancel();
                                onTalkStart();
                            }
                            if (mPresenter != null) {
                                TimeBarData timeBar = mPresenter.getTimeBarData(winIndex);
                                if (timeBar != null) {
                                    List<TimeBarClipRect> rectList = timeBar.getClipRects();
                                    if (rectList != null && !rectList.isEmpty()) {
                                        TimeBarClipRect first = rectList.get(0);
                                        seekToProgress(first.start);
                                    }
                                }
                                mPresenter.setWindowSeeking(winIndex, false);
                                mPresenter.seekToFirstSegment(winIndex);
                            }

                            if (mPresenter != null && mPresenter.getCustomView2(winIndex) != null) {
                                boolean sub = false;
                                WindowInfo winInfo = mPresenter.getWindowInfo(winIndex);
                                if (winInfo != null && winInfo.getSubChannel() != null) {
                                    sub = true;
                                }
                                if (windowState.isStateOne()) {
                                    mPresenter.setWindowRatio(winIndex, 1002);
                                    return;
                                }
                                if (sub) {
                                    mPresenter.getPlayManager().dispatchCustomMessage(mPresenter.getCurrentWindow(),
                                            1, new CustomMessage(1001001, String.valueOf(1014)));
                                    return;
                                }
                                mPresenter.getPlayManager().dispatchCustomMessage(winIndex,
                                        new CustomMessage(1001001, String.valueOf(1014)));
                            }
                            return;
                        }
                        // Same stream-size, talk and time-param reset as 1001, without the cell
                        // check or callback.
                        case 1003: {
                            mPresenter.setWindowStreamSize(winIndex, channel);
                            clearChannels();
                            onTalkStart();
                            mPresenter.setCameraTimeParams(winIndex, -1L, -1L);
                            return;
                        }
                        case 1004:
                        case 1005: {
                            mPresenter.setPlayerIndex(winIndex);
                            return;
                        }
                        case 1006: {
                            return;
                        }
                        case 1007:
                            break;
                        // Offline codes mark a cloud window as an offline device and focus it; any
                        // other code is ignored.
                        default: {
                            if (MessageCodes.OFFLINE_CODES.contains(cmd)) {
                                WindowInfo winInfo = mPresenter.getWindowInfo(winIndex);
                                if (PlayHelper.isCloudDeviceOffline(winInfo)) {
                                    PlayerWindowInfo playerWinInfo = winInfo.getPlayerWindowInfo();
                                    if (playerWinInfo != null) {
                                        mPresenter.setPlayerIndex(winIndex);
                                        playerWinInfo.setOfflineDevice(true);
                                        mPresenter.setWindowFocus(winIndex);
                                    }
                                }
                            }
                            return;
                        }
                    }
                }
                mPresenter.setCameraTimeParams(winIndex, -1L, -1L);
            }
        });
    }

    /**
     * Before the view exists, only the base class gets the title. An empty title shows the default
     * video menu string in the bottom title.
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (commonTitle != null && getContext() != null) {
            if (TextUtils.isEmpty(title)) {
                setBottomTitle(getString(R.string.home_menu_video));
            } else {
                setBottomTitle(title);
            }
        }
    }

    /**
     * A zoom gesture on the time line stores the pending progress and seeks to the current play
     * time.
     */
    @Override
    public void onScaleChanged(float progress) {
        mPresenter.setPendingProgress(progress);
        seeking = false;
        mPresenter.stopSeekExUp(getCurrentOnPlayTime());
    }

    /**
     * Starting a scroll cancels any pending sync so the helper does not seek to an old position.
     */
    @Override
    public void onScrollingChanged(boolean scrolling) {
        seeking = scrolling;
        if (scrolling) {
            playbackProgressController.cancelPendingSync();
        }
    }

    /**
     * Opens the video cut screen. Query start and end are converted from milliseconds to seconds,
     * so 90,500 ms becomes 90. Only the second element of each snapshot array is sent, and only
     * when the array has more than one entry. The "from" value is 2 for the event cell and 0
     * otherwise.
     */
    @Override
    public void setCameraPlay(@NonNull Camera camera, CameraPlayInfo param, String[] snapshot, String[] snapshotSub) {
        Long startTime = null;
        Long endTime = null;
        if (param != null) {
            Date startDate = param.getStartDate();
            if (startDate != null) {
                startTime = startDate.getTime() / 1000L;
            }
            Date endDate = param.getEndDate();
            if (endDate != null) {
                endTime = endDate.getTime() / 1000L;
            }
        }
        // currentTime stays 0 when no play info is given, and is sent as the cut start timestamp.
        long currentTime = 0L;
        if (param != null) {
            currentTime = param.getCurrentTime();
        }

        router.Postcard builder = RouteNavigator.getInstance().build("/play/videoCut");
        if (snapshot != null && snapshot.length > 1) {
            builder.withString("play_record_cut_parent_snapshot_path", snapshot[1]);
        }
        if (snapshotSub != null && snapshotSub.length > 1) {
            builder.withString("play_record_cut_sub_snapshot_path", snapshotSub[1]);
        }
        if ("eventWinCell".equals(mPresenter.getPlayWindowTag())) {
            builder.withInt("play_record_cut_from", 2);
        } else {
            builder.withInt("play_record_cut_from", 0);
        }
        builder.withLong("play_record_cut_start_timestamp", currentTime);
        if (startTime != null) {
            builder.withLong("play_record_cut_query_start_timestamp", startTime);
        }
        if (endTime != null) {
            builder.withLong("play_record_cut_query_end_timestamp", endTime);
        }

        // 相机对象通过 key 暂存，由剪辑页面取回
        String cameraKey = UUID.randomUUID().toString();
        builder.withString("play_record_cut_camera", cameraKey);
        RouterProviders.getPlayProvider().setData(cameraKey, camera);

        if (camera.getChildCamera() != null) {
            String subKey = UUID.randomUUID().toString();
            builder.withString("play_record_cut_child_camera", subKey);
            RouterProviders.getPlayProvider().setData(subKey, camera.getChildCamera());
        }
        builder.prepare();
        // Request code 101 routes the cut result to onActivityResult, which applies the returned
        // range and always calls onRecordCutFinished.
        Intent intent = new Intent(getActivity(), builder.getDestination());
        intent.putExtras(builder.getExtras());
        startActivityForResult(intent, 101);
    }

    /**
     * Refreshes the window and looks up its channel name. Results are acted on only when the cell
     * flag matches the current mode. They map to alarm codes: 201 to 1005, -2147483624 or 8001 to
     * 8001, 8003 to 8003, a locked user to 1012, 8005 to a ratio change, and anything else to
     * 8002.
     */
    @Override
    public void onSearchResult(final int winIndex, int result, int channelNum, String winCellFlag) {
        LogHelper.d(logTag, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + result + ", channelId:" + channelNum + "，winCellFlag:" + winCellFlag + "，indexState:" + windowState, null);
        mPresenter.refreshWindow(winIndex);
        WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
        String channelName = "";
        if (windowInfo != null) {
            PlayHelper.getWindowDevice(windowInfo);
            Channel channelEntity = PlayHelper.getChannelOfWindow(windowInfo);
            if (channelEntity != null) {
                channelName = "" + channelEntity.getName();
            }
        }
        // A result other than 1 or 3 on a window without a cell resets the history for that
        // window.
        if (result != 1 && result != 3 && !mPresenter.hasCell(winIndex)) {
            setSnapshotCount(winIndex);
        }
        // A sub-channel window repeats each alarm on sub-view 1 through onCloudRecord.
        boolean sub = windowInfo != null && windowInfo.getSubChannel() != null;
        if (windowState.isStateTwo() && "eventWinCell".equals(winCellFlag) ||
                windowState.isStateOne() && "winCell".equals(winCellFlag)) {
            if (201 == result) {
                showAlarm(winIndex, 1005, channelName);
                if (sub) {
                    onCloudRecord(winIndex, 1, 1005, channelName);
                }
            } else if (result != -2147483624 && result != 8001) {
                if (result == 8003) {
                    showAlarm(winIndex, 8003, channelName);
                    if (sub) {
                        onCloudRecord(winIndex, 1, 8003, channelName);
                    }
                } else if (P2PLoginHelper.isUserLockedError(result)) {
                    showAlarm(winIndex, 1012, channelName);
                    if (sub) {
                        onCloudRecord(winIndex, 1, 1012, channelName);
                    }
                } else if (result == 8005) {
                    mPresenter.setWindowRatio(winIndex, 8005);
                    windowSeekBar.setEnabled(false);
                } else {
                    showAlarm(winIndex, 8002, channelName);
                    if (sub) {
                        onCloudRecord(winIndex, 1, 8002, channelName);
                    }
                }
            } else {
                showAlarm(winIndex, 8001, channelName);
                if (sub) {
                    onCloudRecord(winIndex, 1, 8001, channelName);
                }
            }
        }
    }

    /**
     * Capture and record are enabled only when the window has a camera stream.
     */
    @Override
    public void setSpeed(int winIndex) {
        refreshOperationViews();
        boolean hasStream = mPresenter.isStreamPlayed(winIndex);
        bottomControlView.setCaptureEnabled(hasStream);
        bottomControlView.setRecordEnabled(hasStream);
    }

    /**
     * The page numbers are only logged; showPageTips does the display.
     */
    public void updatePageTips() {
        int pageCamera = mPresenter.getWindowCount() + 1;
        int totalCamera = mPresenter.getSplitMode();
        LogUtil.d(logTag, "setPageTips currentPage:" + pageCamera + "--" + "totalPages:" + totalCamera);
        showPageTips();
    }

    /**
     * Playback starting on the current window hides the empty placeholder.
     */
    @Override
    public void onWindowPlayStarted(int winIndex) {
        SnapshotView.super.onWindowPlayStarted(winIndex);
        if (mPresenter.getCurrentWindow() == winIndex) {
            setEmptyVisible(false);
        }
    }

    /**
     * Works only in record mode with playback permission, for "winCell" and the current window,
     * and only if the window's own device and channel still allow playback. It rebinds both time
     * lines and pushes the window's time bar into the history, resetting it when the window
     * differs from the last selected one.
     */
    @Override
    public void onSnapshotSaved(int winIndex, String winCellFlag) {
        if (getContainerViewModel().isStateOne() && checkPlaybackPermission()) {
            if (!"winCell".equals(winCellFlag)) {
                return;
            }
            if (winIndex != mPresenter.getCurrentWindow()) {
                return;
            }
            if (mPresenter != null && PlayHelper.getWindowDevice(mPresenter.getWindowInfo(winIndex)) != null
                    && !DevicePermissions.of("" + PlayHelper.getWindowDevice(mPresenter.getWindowInfo(winIndex)).getUid(), "" + mPresenter.getWindowInfo(winIndex).getChannelNum()).hasPlaybackPermission()) {
                LogUtil.d("SharerFactory", "无回放权限，不显示事件轴");
                return;
            }
            recordTimeLine.setWinIndex(winIndex);
            getTimeLineSeekBar().setWinIndex(winIndex);
            updateTimeLines(winIndex);
            TimeBarData timeBar = mPresenter.getTimeBarData(winIndex);
            getPlaybackViewModel().updateHistory(winIndex, timeBar, winIndex != lastSelectedWindow);
            // A window without a time bar hides the seek bar; with one, the visibility rules of
            // setSeekBarVisibility apply.
            setSeekBarVisibility(timeBar == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(DateSeekBar bar, float percentage, float actualHour, long time) {
    }

    /**
     * Refreshes the speed label and the landscape speed icon.
     */
    @Override
    public void showDatePicker() {
        windowControlView.refreshSpeedLabel();
        landBottomControlView.updateSpeedIcon();
    }

    public void onEventTabSelected() {
    }

    /**
     * Leaves fisheye and sets the common window mode, clears recording state on both control
     * views, and refreshes audio. The talk start and channel reset hooks then run.
     */
    @Override
    public void onTalkEnd() {
        super.onTalkEnd();
        setSnapshotCount(PlayConstants.DEFAULT_WINDOW_INDEX);
        mPresenter.exitFisheyeMode(mPresenter.getCurrentWindow());
        boolean hasStream = mPresenter.isStreamPlayed(mPresenter.getCurrentWindow());
        bottomControlView.onRecordStateChanged(false, hasStream);
        landBottomControlView.setRecording(false);
        mPresenter.setWindowMode(PlayHelper.WindowMode.common);
        refreshAudioState();
        onTalkStart();
        clearChannels();
    }

    /**
     * Opens the landscape window page and locks the orientation to match the current screen mode.
     */
    @Override
    public void setWindowDevices(List<Integer> devices, String remark) {
        AppManager2.getPlayProvider().showWindowDevices(this, devices, remark, true);
        getActivity().setRequestedOrientation(mPresenter.getScreenMode() != PlayHelper.ScreenMode.port
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Without support the date row is hidden and the time line is moved down by a 34 dp top
     * margin. The flag is also passed to the bottom controls.
     */
    @Override
    public void setSnapshotEnabled(boolean supportSnapshot) {
        dateControlView.setVisibility(supportSnapshot ? View.VISIBLE : View.GONE);
        if (!supportSnapshot) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recordTimeLine.getLayoutParams();
            layoutParams.topMargin = UIUtils.dp2px(getContext(), 34);
            recordTimeLine.setLayoutParams(layoutParams);
        }
        bottomControlView.updateOperations(supportSnapshot);
    }

    /**
     * The helper receives the final time and the presenter seeks to it. Auto-hide is rescheduled
     * in landscape, since onStartTrackingTouch cancelled it there.
     */
    @Override
    public void onSeekFinished(DateSeekBar bar, float percentage, long actualHour, int state) {
        playbackProgressController.onScrollEnd(actualHour);
        mPresenter.startSeekAction(actualHour);
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            playbackDelegate.scheduleAutoHide();
        }
        seeking = false;
    }

    /**
     * The event variant of the type dialog is seeded with the presenter's event record type, and
     * its choice goes to postRecordType.
     */
    public void showEventTypeDialog() {
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        Device device = null;
        Channel channel = null;
        if (null != windowInfo) {
            device = windowInfo.getDevice();
            channel = windowInfo.getChannel();
        }
        RecordTypeDialog dialog = RecordTypeDialog.newInstance(device, channel, mPresenter.getRecordType3(), Boolean.TRUE);
        dialog.setListener(this::postRecordType);
        dialog.show(getChildFragmentManager(), "record_type_dialog");
    }

    /**
     * Seconds are forwarded to the helper only for windows that support multi-file records.
     */
    @Override
    public void onProgressChanged(float progress, long seconds) {
        if (mPresenter.supportsMultiFileRecord(mPresenter.getCurrentWindow())) {
            playbackProgressController.updateSeconds(seconds);
        }
    }

    public void onDownloadAction() {
        landBottomControlView.showDownloadPanel();
    }

    public void resetEventTab() {
    }

    /**
     * Landscape counterpart of the type dialogs. The panel gets the device, channel, the event or
     * per-window record type, and the event flag.
     */
    public void showRecordInfoDialog(boolean event) {
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        Device device = null;
        Channel channel = null;
        if (null != windowInfo) {
            device = windowInfo.getDevice();
            channel = windowInfo.getChannel();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_device", device);
        bundle.putSerializable("key_channel", channel);
        bundle.putSerializable("key_selected", event ? mPresenter.getRecordType3() : getSelectedRecordType());
        bundle.putSerializable("key_is_event", event);
        landBottomControlView.updateRecordType(bundle);
    }

    /**
     * Not cancellable, so the user must pick buying a cloud package for this serial and channel,
     * or cancel.
     */
    @Override
    public void onSnapshotError(final String sn, final int channel) {
        new CommonAlertDialog.Builder(getActivity()).setMessage(R.string.cloud_no_package_tips)
                .setCancelable(false).setPositiveButton(R.string.cloud_no_package_go_buy, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                if (AppManager2.getMainProvider().isMainActivity(getActivity())) {
                    AppManager2.getMainProvider().showFragment(getActivity(), AppManager2.getFragmentProvider().getRecordFragment());
                }
            }
        }).setNegativeButton(R.string.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Applies only to the record cell. The lock state follows the success flag and the seek
     * enablement is refreshed.
     */
    @Override
    public void onSnapshotResult(boolean isSuccess, int winIndex, String winCellFlag) {
        if ("winCell".equals(winCellFlag)) {
            mPresenter.setWindowLocked(winIndex, isSuccess);
            updateTimeLines(winIndex);
        }
    }

    /**
     * The count rises on every notice. Within the limit, the sleep is cancelled locally and
     * broadcast. Beyond it, a countdown dialog opens 500 ms later if the view is still active, and
     * its buttons broadcast cancel or sleep for this window.
     */
    @Override
    public void showPrepareSleepCountdownTip(final int winIndex, final int countDown) {
        LogUtil.d("V1.99.200", " playback showPrepareSleepCountdownTip: ");
        sleepTipCount++;
        if (sleepTipCount <= maxSleepTips) {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", winIndex);
            onControlAction(ControlActionEvent.CANCEL_PREPARE_SLEEP, bundle);
            PlayHelper.postEventWithBundle(ControlActionEvent.CANCEL_PREPARE_SLEEP, bundle);
        } else {
            View customView = mPresenter.getCustomView2(winIndex);
            if (null != customView) {
                customView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewActive()) {
                            return;
                        }
                        new PreSleepTipDialog().setPreSleepValue(countDown)
                                .setClickFunctionListener(new PreSleepTipDialog.ClickFunctionListener() {
                                    @Override
                                    public void clickCancelSleep() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("integer_param", winIndex);
                                        PlayHelper.postEventWithBundle(ControlActionEvent.CANCEL_PREPARE_SLEEP, bundle);
                                    }

                                    @Override
                                    public void countDownFinish(int value) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("integer_param", winIndex);
                                        PlayHelper.postEventWithBundle(ControlActionEvent.SLEEP_MODE_ACTION, bundle);
                                    }

                                    @Override
                                    public void clickClose(int value) {
                                    }
                                }).show(getChildFragmentManager(), "pre_sleep_tip_dialog");
                        maxSleepTips *= 2;
                    }
                }, 500L);
            }
        }
    }

    /**
     * Ending a zoom on the time line stores the pending progress and clears seeking without
     * seeking.
     */
    @Override
    public void onScaleChanged(DateSeekBar bar, float progress) {
        mPresenter.setPendingProgress(progress);
        seeking = false;
    }

    /**
     * After the base update, every control view refreshes. Operation controls are enabled only
     * while playing and while the current window is not paused.
     */
    @Override
    public void setSnapMode(boolean stopped) {
        super.setSnapMode(stopped);
        bottomControlView.onAudioStateChanged(mPresenter.isCurrentAudioOn());
        int currentWindow = mPresenter.getCurrentWindow();
        windowControlView.setOperationControlEnabled(mPresenter.isPlaying() && !mPresenter.isRecordPaused());
        landBottomControlView.refreshOperations();
        bottomControlView.refreshControls();
        setRecording(mPresenter.isCurrentWindowPlaying());
        refreshOperationViews();
        onWindowVisibleChanged(mPresenter.isWindowVisible(PlayConstants.DEFAULT_WINDOW_INDEX));
        windowControlView.refreshEnabledState();
        landBottomControlView.updateSoundOperation();
    }

    /**
     * Prefers the current window's device serial over queryParam's uid. PermissionCheckRunnable
     * builds the permission key from this value.
     */
    public String getDeviceUid() {
        String deviceUid = queryParam.getDeviceUid();
        if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
            if (mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDeviceSn() != null) {
                deviceUid = mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDeviceSn();
            }
        }
        return deviceUid;
    }

    @Override
    public void onCloudRecord(int winIndex, int subIndex, int code, String channelName) {
        super.onCloudRecord(winIndex, subIndex, code, channelName);
    }

    /**
     * Re-applies the no-permission page for the current mode; live mode is untouched.
     */
    public void refreshPermissionView() {
        if (windowState.isStateTwo()) {
            applyEventNoPermission(windowState);
        } else if (windowState.isStateOne()) {
            applyWinCellNoPermission(windowState);
        }
    }

    /**
     * The date dialog opens on the presenter's current date and reports back through
     * onDateSelected.
     */
    @Override
    public void showDateDialog() {
        RecordDateDialog dialog = RecordDateDialog.create(mPresenter.buildPlaybackBundle());
        dialog.setSelectListener(this);
        dialog.show(getChildFragmentManager(), "date_dialog");
    }

    /**
     * For events, the type is stored and broadcast the same way as postRecordType. For records, it
     * becomes the window's filter and a new query starts from the view model's begin date with the
     * default window index.
     */
    @Override
    public void onRecordTypeSelected(@NonNull PBRecordType type, @Nullable Boolean isEvent) {
        if (isEvent) {
            mPresenter.setRecordType(type);
            Bundle bundle = new Bundle();
            bundle.putSerializable(CommonPlayEvent.EVENT_FILTER_TYPE, type);
            EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.EVENT_FILTER_TYPE, bundle));
        } else {
            mPresenter.putRecordType(mPresenter.getCurrentWindow(), type);
            RecordQueryParams queryParams = new RecordQueryParams();
            queryParams.setPageNo(PlayConstants.DEFAULT_WINDOW_INDEX);
            queryParams.setStartTime(getPlaybackViewModel().getCurrentDate());
            queryParams.setRecordType(type);
            mPresenter.applyPlaybackRequest(queryParams, true, false);
            getPlaybackViewModel().toggle();
            dismissSpeedPicker();
        }
    }

    /**
     * Record files of the current window, as held by the presenter.
     */
    public List<RecordFileInfoV1> getRecordFiles() {
        return mPresenter.getCurrentRecordFiles();
    }

    @Override
    public void onSnapshotDate(Date date, String recordTypeStr, int recordType) {
        if (getContainerViewModel().isStateOne() && checkPlaybackPermission()) {
            getPlaybackViewModel().setBeginDate(date);
        }
    }

    /**
     * The day the presenter moved to becomes the view model's day, so the date control follows.
     */
    @Override
    public void setSelectedDate(Date date) {
        getPlaybackViewModel().setBeginDate(date);
    }

    /**
     * Drops the records and progress from the segment bar and both time lines.
     */
    @Override
    public void clearTimeline() {
        seekbarViewOnPlayback.clearProgress();
        recordTimeLine.clearRecords();
        getTimeLineSeekBar().clearRecords();
    }

    @Override
    public void hideTimeline() {
        timeLineContainer.setVisibility(View.GONE);
    }

    /**
     * A push event starts a fresh time bar for the current window.
     */
    @Override
    public void clearSnapshots() {
        getPlaybackViewModel().updateHistory(mPresenter.getCurrentWindow(), null, true);
    }

    /**
     * The windows were reset, so the current window queries its records again.
     */
    @Override
    public void refreshRecordList() {
        mPresenter.queryOrPlayRecord(mPresenter.getCurrentWindow());
    }

    /**
     * Portrait time-line progress.
     */
    public float getTimeLineProgress() {
        return recordTimeLine.getProgress();
    }

    /**
     * Converts a time-line progress value into a date on the portrait line.
     */
    public Date getDateByProgress(float progress) {
        return recordTimeLine.getTimeAtProgress(progress);
    }

    /**
     * Creates the SD-card init overlay inside the given window's cell and shows it.
     */
    public void showSdCardInitView(int winIndex) {
        CustomBaseView customView = mPresenter.createCustomView(winIndex, CustomViewType.IN_CELL_WINDOW, "play_sdcard_need_init");
        if (customView != null) {
            customView.show();
        }
    }

    /**
     * Ends a drag on the window seek bar. The seek goes through the helper and the presenter, the
     * default thumb is restored, and playback resumes after the seek.
     */
    @Override
    public void onSeekStopped(SeekBar bar, long seconds, int state) {
        playbackProgressController.onScrollEnd(seconds);
        mPresenter.startSeekAction(seconds);
        seeking = false;
        windowSeekBar.setThumb(ContextCompat.getDrawable(requireContext(), R.drawable.default_playback_seekbar_thumb));
        mPresenter.setWindowSeeking(mPresenter.getCurrentWindow(), false);
    }

    /**
     * FAST_CLICK_CHECK only updates the double-click timestamp and its result is not used here.
     * Waking a device first asks for confirmation; confirming sets snap mode, seeks to the current
     * play time and posts the wake event.
     */
    @Override
    public void onControlAction(String action, @Nullable Bundle bundle) {
        super.onControlAction(action, bundle);
        if (ControlActionEvent.FAST_CLICK_CHECK.equalsIgnoreCase(action)) {
            UIUtils.isFastDoubleClick();
            return;
        }
        if (ControlActionEvent.WAKE_UP_DEVICE.equals(action)) {
            new CommonAlertDialogWithTitle.Builder(getActivity()).setTile(R.string.text_device_sleep_power_saving)
                    .setMessage(R.string.text_confirm_wake_up_device)
                    .setPositiveButton(R.string.mobile_common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                            setSnapMode(true);
                            long playTime = getCurrentOnPlayTime();
                            mPresenter.startSeekAction(playTime);
                            PlayHelper.postEvent(ControlActionEvent.DEVICE_WAKE_UP);
                        }
                    }).setNegativeButton(R.string.common_cancel, null).show();
        }
    }

    public void refreshOperationViews() {
    }

    /**
     * Priority is the current window's channel, then messageQueryParam, then queryParam, then "".
     * Example: the message param says "2" but window 0 is on channel 5, so "5" is returned.
     */
    public String getChannelNum() {
        String channelNum;
        if (messageQueryParam != null) {
            channelNum = messageQueryParam.getChannelNum();
        } else {
            channelNum = queryParam != null ? queryParam.getChannelNum() : "";
        }
        if (mPresenter != null && mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
            channelNum = "" + mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum();
        }
        return channelNum;
    }

    /**
     * Ends a progress scroll at the given time through both the helper and the presenter.
     */
    @Override
    public void onStartTimeChanged(long stopTime) {
        playbackProgressController.onScrollEnd(stopTime);
        mPresenter.startSeekAction(stopTime);
    }

    /**
     * In record mode with the fragment already added, it only posts SWITCH_TO_EVENT_TAB. Otherwise
     * the uid is resolved from the serial and the fragment replaces the container content. Since
     * windowState lags during onWindowStateChanged, a switch from record to event takes the first
     * branch.
     */
    public void showAlarmEventFragment() {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (windowState != null && windowState.isStateOne()) {
            if (alarmEventFragment != null && alarmEventFragment.isAdded()) {
                EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.SWITCH_TO_EVENT_TAB));
                return;
            }
        }
        if (queryParam.getDeviceUid() == null && queryParam.getDeviceIp() != null) {
            Device curDevice = DeviceManager.instance().getDeviceBySN(queryParam.getDeviceIp());
            queryParam.setDeviceUid(curDevice.getUid());
        }
        transaction.replace(R.id.alarm_event_container_fl, alarmEventFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * An open click opens channel selection only while no window is open. Refresh and replay go
     * straight to the presenter.
     */
    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(winIndex, type);
        if (type == WindowOperationDispatcher.WinClickType.open) {
            if (!mPresenter.hasDeviceSelectWindow()) {
                showChannelPicker(true, 4, true, winIndex);
            }
        } else if (type == WindowOperationDispatcher.WinClickType.refresh) {
            mPresenter.refreshWindow(winIndex);
        } else if (type == WindowOperationDispatcher.WinClickType.replay) {
            mPresenter.onRetryClick(winIndex);
        }
    }

    /**
     * Record variant of the type dialog, seeded with the current window's filter, with this
     * fragment as its listener.
     */
    @Override
    public void showRecordTypeDialog() {
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        Device device = null;
        Channel channel = null;
        if (null != windowInfo) {
            device = windowInfo.getDevice();
            channel = windowInfo.getChannel();
        }
        RecordTypeDialog dialog = RecordTypeDialog.newInstance(device, channel, getSelectedRecordType(), Boolean.FALSE);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "record_type_dialog");
    }

    public void onWindowVisibleChanged(boolean visible) {
    }

    @Override
    public long getCurrentOnPlayTime() {
        return currentOnPlayTime;
    }

    /**
     * Records the play time the presenter reports for the current window; getCurrentOnPlayTime
     * returns it.
     */
    @Override
    public void onPlayTime(int windowIndex, int currentEnable, long time) {
        if (mPresenter != null && windowIndex == mPresenter.getCurrentWindow()) {
            currentOnPlayTime = time;
        }
    }

    public void refreshPageTips() {
        int pageCamera = mPresenter.getWindowCount() + 1;
        int totalCamera = mPresenter.getSplitMode();
        LogUtil.d(logTag, "setPageTips currentPage:" + pageCamera + "--" + "totalPages:" + totalCamera);
        showPageTips();
    }

    /**
     * Needs record files. The player is collapsed first. The event cell downloads directly; the
     * record cell opens the dialog, asking for an offset when the window is in TopBottom mode.
     */
    @Override
    public void onDownloadClick() {
        SnapshotView.super.onDownloadClick();
        List<RecordFileInfoV1> recordFiles = mPresenter.getCurrentRecordFiles();
        if (recordFiles != null && !recordFiles.isEmpty()) {
            playerDragLayout.collapse(true, null);
            playerDragLayout.invalidate();
            if ("eventWinCell".equals(mPresenter.getPlayWindowTag())) {
                mPresenter.addEventDownloadTask();
            } else {
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                showDownloadDialog(windowInfo, 1, mPresenter.getCellWindowMode2(mPresenter.getCurrentWindow()) == CellWindowMode.TopBottom);
            }
        }
    }

    /**
     * Channel switching is disabled for push, alarm box and door entries. A preview-nav entry
     * disables it only when its param is empty and one of those flags is also set. initArguments
     * runs before super.initData, and then the presenter receives the full bundle.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        boolean isPushEvent = arguments.getBoolean("isPushEvent", false);
        boolean isAlarmBoxPushEvent = arguments.getBoolean("isAlarmBoxPushEvent", false);
        dataFormParam = arguments.getString("data_form_param");
        boolean fromPreviewNav = PlayHelper.PlayDeviceType.preview_nav.name().equalsIgnoreCase(dataFormParam);
        boolean fromDoor = PlayHelper.PlayDeviceType.door.name().equalsIgnoreCase(dataFormParam);
        fromHomePage = arguments.getBoolean("from_home_page");
        boolean emptyParam = arguments.getBoolean("empty_pb_param");
        playDevice = (Device) arguments.getSerializable("device");
        if ((isAlarmBoxPushEvent || isPushEvent || fromPreviewNav && !emptyParam || fromDoor) && (!fromPreviewNav || emptyParam)) {
            bottomControlView.disableChannelSwitch();
            landBottomControlView.disableCloseButton();
        }
        initArguments();
        super.initData();
        mPresenter.dispatchBundleData(getArguments());
    }

    /**
     * Creates the presenter with this fragment as its view.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new PlaybackPresenter2<>(this);
    }

    /**
     * The order matters: initBottomViews resolves queryParam and the landscape controls that
     * initTimeLines and the permission lookup use. The event fragment's permissions come from
     * queryParam as it stood before the deviceId and channelNum arguments are applied.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        PlayResourceManager.getInstance().reset();
        statusBarHeight = UIUtils.getStatusBarHeight(requireActivity());
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fromIndex = args.getBoolean("fromIndex", false);
        fromNewMessagePlayback = args.getBoolean("from_new_message_playback_activity", false);
        rootView = (ViewGroup) view.findViewById(R.id.root_view);
        noRecordLayout = view.findViewById(R.id.layout_no_record);
        emptyLayout = view.findViewById(R.id.layout_empty);
        bottomContainer = view.findViewById(R.id.layout_bottom_container);
        dragIndicator = view.findViewById(R.id.drag_indicator);
        initTitle(view);
        initBottomViews(view);
        initTimeLines(view);
        initControlViews(view);
        initDragListener();
        DevicePermissions permission = DevicePermissions.of(queryParam.getDeviceUid(), getChannelNum());
        String deviceId = args.getString("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            queryParam.setDeviceId(deviceId);
        }
        String channelNum = args.getString("channelNum");
        if (!TextUtils.isEmpty(channelNum)) {
            queryParam.setChannelNum(channelNum);
        }
        alarmEventFragment = AppManager2.getMessageProvider().getMessageFragment(queryParam, mPresenter.getEventSettingTime(), true, false,
                permission.hasMessagePermission(), permission.hasPlaybackPermission());
    }

    /**
     * A stop on the current window refreshes the controls with snap mode false.
     */
    @Override
    public void onPlayStopped(int winIndex) {
        SnapshotView.super.onPlayStopped(winIndex);
        if (winIndex == mPresenter.getCurrentWindow()) {
            setSnapMode(false);
        }
    }

    /**
     * Grid mode adds 12 dp side padding to the time line; single mode removes it.
     */
    @Override
    public void setGridMode(boolean gridMode) {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_12);
        if (gridMode) {
            recordTimeLine.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        } else {
            recordTimeLine.setPadding(0, 0, 0, 0);
        }
        recordTimeLine.setGridMode(gridMode);
    }

    /**
     * Resets history for the window only in record mode with playback permission.
     */
    @Override
    public void setSnapshotCount(int winIndex) {
        if (getContainerViewModel().isStateOne() && checkPlaybackPermission()) {
            getPlaybackViewModel().updateHistory(winIndex, null, false);
        }
    }

    /**
     * Both control views take the recording flag; the portrait one also needs to know whether a
     * stream exists.
     */
    @Override
    public void setRecording(boolean isRecording) {
        super.setRecording(isRecording);
        boolean hasStream = mPresenter.isStreamPlayed(mPresenter.getCurrentWindow());
        bottomControlView.onRecordStateChanged(isRecording, hasStream);
        landBottomControlView.setRecording(isRecording);
    }

    /**
     * When float play turns on, the local floating window is taken out of the root and dropped.
     */
    @Override
    public void onFloatPlayChanged(boolean enabled) {
        super.onFloatPlayChanged(enabled);
        windowControlView.onFloatPlayChanged(enabled);
        landBottomControlView.onFloatPlayChanged(enabled);
        if (enabled) {
            if (floatPlayWindow != null) {
                rootView.removeView(floatPlayWindow);
                floatPlayWindow = null;
            }
        }
    }

    /**
     * Plays the next item, resets the event tab and clears the speed picker.
     */
    @Override
    public void next() {
        mPresenter.seekNextDay();
        resetEventTab();
        dismissSpeedPicker();
    }

    /**
     * Request 307 replays the date and type returned by the record info page. Request 120 records
     * whether groups were chosen. Request 101 applies a cut range when the result is -1
     * (RESULT_OK) and both timestamps are above 0, and always finishes the cut.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("PlayBack", "PlaybackFragment onActivityResult requestCode:" + requestCode + "--resultCode:" + resultCode);
        if (requestCode == 307 && data != null) {
            PBRecordType recordType = (PBRecordType) data.getSerializableExtra("type");
            Date startDate = (Date) data.getSerializableExtra("seria_param");
            mPresenter.cancelLargeRecordQuery();
            RecordQueryParams queryParams = new RecordQueryParams();
            queryParams.setPageNo(PlayConstants.DEFAULT_WINDOW_INDEX);
            queryParams.setStartTime(startDate);
            queryParams.setRecordType(recordType);
            mPresenter.applyPlaybackRequest(queryParams, true, false);
        } else if (requestCode == 120 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            List<Integer> groupIds = extras.getIntegerArrayList("gIds");
            if (groupIds != null) {
                hasGroupIds = groupIds.size() > 0;
            }
            onGroupSelected();
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    long startTime = extras.getLong("play_record_cut_start_timestamp");
                    long endTime = extras.getLong("play_record_cut_end_timestamp");
                    if (startTime > 0L && endTime > 0L) {
                        mPresenter.setNetTimeRange(startTime, endTime);
                    }
                }
            }
            mPresenter.setWindowMode(PlayHelper.WindowMode.common);
        }
    }

    /**
     * In landscape, Back returns to portrait. In portrait after a new-message entry it closes the
     * activity. Otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToPortrait();
            return true;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT && fromNewMessagePlayback) {
            requireActivity().finish();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The map is written before the unchanged-mode check. The swap toast appears only after a
     * first change. Example: PicInPic to ReversePicInPic first gives no toast; swapping back then
     * shows one.
     */
    @Override
    public void onCellWindowModeChanged(int winIndex, CellWindowMode oldMode, CellWindowMode newMode) {
        cellWindowModes.put(winIndex, newMode);
        if (oldMode.ordinal() == newMode.ordinal()) {
            return;
        }
        if (cellModeChanged) {
            if (oldMode == CellWindowMode.PicInPic && newMode == CellWindowMode.ReversePicInPic
                    || oldMode == CellWindowMode.ReversePicInPic && newMode == CellWindowMode.PicInPic) {
                showToastInfo(R.string.preview_change_window_cell_success);
            }
        }
        mPresenter.changeCellWindowMode(winIndex, newMode);
        cellModeChanged = true;
        updateDragLayout(newMode, true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.download_bar) {
            onDownloadBarClick();
        }
    }

    /**
     * Id 0 acts as Back, id 2 opens settings, id 3 only logs, and other ids are ignored.
     */
    @Override
    public void onCommonTitleClick(int id) {
        if (id != 0) {
            if (id != 2) {
                if (id == 3) {
                    LogHelper.d(logTag, "PlaybackFragment, playback continue, goto device list activity...", null);
                }
            } else {
                mPresenter.goSettings();
            }
        } else {
            requireActivity().onBackPressed();
        }
    }

    /**
     * The controller is reset before either branch. This fragment's layout work runs before super,
     * and the filter param is rebroadcast last.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        LogUtil.d("V1.99.410", "enter to " + (configuration.orientation == 2 ? "\u6a2a\u5c4f" : "\u7ad6\u5c4f"));
        playbackDelegate.hide();
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPresenter.setScreenMode(PlayHelper.ScreenMode.land);
            AppManager2.getPlayProvider().onLandscape(this);
            windowControlView.setEnabled(false);
            commonTitle.setVisibility(View.GONE);
            setSeekBarVisibility(View.GONE);
            functionContainer.setVisibility(View.GONE);
            landBottomControlView.setViewManager(playbackDelegate);
            playbackDelegate.toggle();
            // On phones the floating window is hidden and removed in landscape; on pads it stays
            // visible.
            if (floatPlayWindow != null && !AppManager2.getConfigProvider().isPad()) {
                floatPlayWindow.setVisibility(View.INVISIBLE);
                floatPlayWindow.setPlayWindowVisibility(View.INVISIBLE);
                rootView.removeView(floatPlayWindow);
            } else {
                if (floatPlayWindow != null) {
                    floatPlayWindow.setVisibility(View.VISIBLE);
                    floatPlayWindow.setPlayWindowVisibility(View.VISIBLE);
                }
            }
            notifyQueryParamChanged();
            // The guide is shown only when the fragment is visible with a single window, posted so
            // the attach view has been laid out, and only while the view is active.
            if (isVisible() && mPresenter.getMaxWindowCount() == 1) {
                if (mLandGuideController == null) {
                    mLandGuideController = new LandscapeGuideController(mContext, null, landBottomControlView.getRecordLineGuideAttachView(), null);
                }
                landBottomControlView.getRecordLineGuideAttachView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewActive()) {
                            mLandGuideController.showTimelineGuide();
                        }
                    }
                });
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mLandGuideController != null) {
                mLandGuideController.dismiss();
            }
            windowControlView.setEnabled(true);
            mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
            windowControlView.setControlManager(playbackDelegate);
            // Portrait restores the time line from the view model's progress, or 0 when there is
            // none.
            Float value = getPlaybackViewModel().getProgressLive().getValue();
            recordTimeLine.setProgress(value != null ? value : 0.0F);
            commonTitle.setVisibility(View.VISIBLE);
            setSeekBarVisibility(View.VISIBLE);
            functionContainer.setVisibility(View.VISIBLE);
            if (floatPlayWindow != null) {
                floatPlayWindow.setVisibility(View.VISIBLE);
                floatPlayWindow.setPlayWindowVisibility(View.VISIBLE);
            }
        }
        updatePlayWindowLayout();
        updateFullScreen();
        syncLandSpeedIndex(configuration.orientation);
        super.onConfigurationChanged(configuration);
        postFilterParam();
    }

    /**
     * Inflates the playback layout without attaching it, as fragments require.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_playback_fragment_new, container, false);
    }

    /**
     * The progress helper is released first, so no seek callback reaches the presenter during
     * teardown. The floating window is then removed and presenter resources released.
     */
    @Override
    public void onDestroy() {
        playbackProgressController.release();
        super.onDestroy();
        if (floatPlayWindow != null && rootView != null) {
            rootView.removeView(floatPlayWindow);
            floatPlayWindow = null;
        }
        if (mPresenter != null) {
            mPresenter.uninit();
        }
    }

    /**
     * Touch points are made relative to the play window by subtracting its on-screen position,
     * captured here on each click. Example: a window at (0, 300) and a touch at (540, 700) give
     * (540, 400).
     */
    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
        super.onFishEyeWindowUserClick(winIndex, x, y);
        int[] location = new int[2];
        playWindow.getLocationOnScreen(location);
        windowLocationX = location[0];
        windowLocationY = location[1];
        mPresenter.getFishEyeHelper().doUserTouchClick((int) (x - windowLocationX), (int) (y - windowLocationY));
    }

    /**
     * Move events reuse the offset stored by the last click.
     */
    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveBegin x: " + (int) (x - windowLocationX) + " y: " + (int) (y - windowLocationY));
        mPresenter.getFishEyeHelper().doUserTouchBegin((int) (x - windowLocationX), (int) (y - windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoveEnd x: " + (int) (x - windowLocationX) + " y: " + (int) (y - windowLocationY));
        mPresenter.getFishEyeHelper().doUserTouchEnd((int) (x - windowLocationX), (int) (y - windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(winIndex, x, y);
        LogUtil.d(logTag, "onFishEyeWindowUserMoving x: " + (int) (x - windowLocationX) + " y: " + (int) (y - windowLocationY));
        mPresenter.getFishEyeHelper().doUserTouchMoving((int) (x - windowLocationX), (int) (y - windowLocationY));
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {
        super.onFishEyeZoomBegin(winIndex);
    }

    @Override
    public void onFishEyeZoomEnd(int winIndex) {
        super.onFishEyeZoomEnd(winIndex);
    }

    @Override
    public void onFishEyeZooming(int winIndex, float scale) {
        super.onFishEyeZooming(winIndex, scale);
        LogUtil.d(logTag, "onFishEyeZooming scale: " + scale);
        mPresenter.getFishEyeHelper().doUserZooming(scale);
    }

    /**
     * Becoming visible again restores the dual-eye drag position.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateDualEyeLayout();
        }
    }

    /**
     * Routes bus events. Control actions handle multi-open (debounced), seek position, event list
     * refresh and download source. SEEK_POSITION_END is ignored. Other branches handle query
     * completion, common play events, cloud and local message playback, online and sleep changes,
     * and permission logs.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String code = event.getCode();
        boolean sub = false;
        if (event instanceof ControlActionEvent) {
            if (ControlActionEvent.MULTI_OPEN.equalsIgnoreCase(code)) {
                if (UIUtils.isFastDoubleClick()) {
                    return;
                }
                showChannelPicker(true, 4, true, mPresenter.getCurrentWindow());
            } else if (ControlActionEvent.SEEK_POSITION.equals(code)) {
                Bundle bundle = ((ControlActionEvent) event).getBundle();
                if (bundle != null) {
                    float curPos = bundle.getFloat("curPos");
                    if (mPresenter != null) {
                        mPresenter.moveSeekAction((long) curPos);
                    }
                }
            } else if (!ControlActionEvent.SEEK_POSITION_END.equalsIgnoreCase(code)) {
                if (ControlActionEvent.REFRESH_EVENT_LIST.equalsIgnoreCase(code)) {
                    landBottomControlView.refreshEventList();
                } else if (ControlActionEvent.DOWNLOAD_SOURCE.equalsIgnoreCase(code)) {
                    Bundle bundle = ((ControlActionEvent) event).getBundle();
                    if (bundle != null) {
                        int source = bundle.getInt("source");
                        // Source 3 opens the download dialog; source 4 shows the tip bar only in
                        // event mode.
                        if (source == 3) {
                            onDownloadBarClick();
                        } else if (source == 4) {
                            PlayState value = getContainerViewModel().getStateLiveData().getValue();
                            if (value != null && value.isStateTwo()) {
                                downloadTipBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else if ("CODE_QUERY_OVER".equals(code)) {
            // A query queued while another ran is sent now for the default window.
            hideProgressDialog();
            if (mPresenter.isQueryPending()) {
                mPresenter.clearQueryPending();
                mPresenter.queryOrPlayRecord(PlayConstants.DEFAULT_WINDOW_INDEX);
            }
        } else if (event instanceof CommonPlayEvent) {
            if (CommonPlayEvent.SELECT_EVENT_TYPE.equals(code)) {
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showEventTypeDialog();
                } else {
                    showRecordInfoDialog(true);
                }
            } else if (CommonPlayEvent.SAVE_EVENT_FILTER_PARAM.equals(code)) {
                Bundle bundle = ((CommonPlayEvent) event).getBundle();
                if (bundle.containsKey("message_filter_param")) {
                    EventSettingTimeBean settingTimeBean = (EventSettingTimeBean) bundle.getSerializable("message_filter_param");
                    mPresenter.setEventSettingTime(settingTimeBean);
                    landBottomControlView.showEventTime(settingTimeBean);
                }
            } else if (CommonPlayEvent.PLAY_COVER_PREVIOUS_AND_NEXT_STATE.equals(code)) {
                Bundle bundle = ((CommonPlayEvent) event).getBundle();
                if (bundle.containsKey("playback_finish_previous_state_param")) {
                    boolean previousState = bundle.getBoolean("playback_finish_previous_state_param");
                    boolean nextState = bundle.getBoolean("playback_finish_next_state_param");
                    CustomBaseView finishView = mPresenter.getPlayManager()
                            .getCustomView(mPresenter.getCurrentWindow(), CustomViewType.IN_CELL_WINDOW,
                                    "player_event_finish");
                    if (finishView != null) {
                        ((PlayerEventFinishCustomView) finishView).setNavigationEnabled(previousState, nextState);
                    }
                }
            } else if (CommonPlayEvent.NOTIFY_NO_EVENT_RECORD.equals(code)) {
                // With no event record, the event overlays are cleared and the player is reset to
                // the current window. Without playback permission, ratio 8005 and the sharer
                // overlay end the handling. Otherwise alarm 8004 is shown, and repeated on
                // sub-view 1 for a sub-channel.
                if (getContainerViewModel().isStateTwo() && checkVideoPermission()) {
                    hideEventView();
                    hideEventFinishView();
                    WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                    if (windowInfo != null && windowInfo.getSubChannel() != null) {
                        sub = true;
                    }
                    mPresenter.clearSeekState(mPresenter.getCurrentWindow());
                    mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
                    if (sub) {
                        mPresenter.setWindowStreamSize(mPresenter.getCurrentWindow(), 1);
                    }
                    if (mPresenter.getWindowInfo(mPresenter.getCurrentWindow()) != null) {
                        String currentDeviceSn = mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDeviceSn();
                        String currentChannelNum = "" + mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum();
                        if (!new DevicePermissions(currentDeviceSn, currentChannelNum).hasMessagePermission()) {
                            checkRecordPermission();
                        }
                        if (!new DevicePermissions(currentDeviceSn, currentChannelNum).hasPlaybackPermission()) {
                            mPresenter.clearSeekState(mPresenter.getCurrentWindow());
                            mPresenter.setPlayerIndex(mPresenter.getCurrentWindow());
                            if (sub) {
                                mPresenter.setWindowStreamSize(mPresenter.getCurrentWindow(), 1);
                            }
                            mPresenter.setWindowRatio(mPresenter.getCurrentWindow(), 8005);
                            showSharerNoBackPlay(windowState);
                            return;
                        }
                    }
                    showAlarm(mPresenter.getCurrentWindow(), 8004, "");
                    if (sub) {
                        onCloudRecord(mPresenter.getCurrentWindow(), 1, 8004, "");
                    }
                }
            } else if (CommonPlayEvent.EVENT_PLAY_LOADING.equals(code)) {
                if (getContainerViewModel().isStateTwo() && checkVideoPermission()) {
                    hideEventView();
                    showLoading();
                }
            } else if (CommonPlayEvent.RESET_EVENT_FILTER_TYPE.equals(code)) {
                String allType = getString(R.string.pb_record_all);
                mPresenter.setRecordType(new PBRecordType(allType, -1));
            } else if (CommonPlayEvent.NOTIFY_NO_RECORD.equalsIgnoreCase(code)) {
                showAlarm(mPresenter.getCurrentWindow(), 8001, "");
                WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                if (windowInfo != null && windowInfo.getSubChannel() != null) {
                    onCloudRecord(mPresenter.getCurrentWindow(), 1, 8001, "");
                }
            } else if (CommonPlayEvent.NOTIFY_VIDEO_PERMISSION.equalsIgnoreCase(code)) {
                String deviceSn = mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getDeviceSn();
                DevicePermissions permission = DevicePermissions.of(deviceSn,
                        "" + mPresenter.getWindowInfo(mPresenter.getCurrentWindow()).getChannelNum());
                // Acts only when either permission changed. Only event mode is re-applied here.
                if (permission.hasPlaybackPermission() != hasPlaybackPermission || permission.hasMessagePermission() != hasMessagePermission) {
                    hasPlaybackPermission = permission.hasPlaybackPermission();
                    hasMessagePermission = permission.hasMessagePermission();
                    if (windowState.isStateTwo() && hasMessagePermission) {
                        applyEventWinCell(windowState);
                    } else if (windowState.isStateTwo()) {
                        applyEventNoPermission(windowState);
                    }
                }
            }
        } else if (DMSSCommonEvent.PLAY_CLOUD_DEVICE_MESSAGE_PLAYBACK.equals(code)) {
            Bundle bundle = ((DMSSCommonEvent) event).getBundle();
            // Cloud message playback runs only in event mode with message permission.
            if (getContainerViewModel().isStateTwo() && checkVideoPermission()) {
                mPresenter.handlePushMessageBundle(bundle);
            }
        } else if (DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION.equalsIgnoreCase(code)) {
            Bundle bundle = ((DMSSCommonEvent) event).getBundle();
            String deviceId = bundle.getString("deviceId");
            String offlineTime = bundle.getString("offline_time", "");
            String alarmPartSn = bundle.getString("alarmPartSN", "");
            String isOnlineStr = bundle.getString("isOnlineStr", "");
            String channelId = bundle.getString("channel_id", "-1");
            // Forwarded only with an online status, a device id and no alarm part serial.
            if (!TextUtils.isEmpty(isOnlineStr) && TextUtils.isEmpty(alarmPartSn) && !TextUtils.isEmpty(deviceId)) {
                mPresenter.onDeviceOnlineStatusChanged(deviceId, alarmPartSn, channelId, isOnlineStr, offlineTime, 1, isVisible());
            }
        } else if (DMSSCommonEvent.PLAY_LOCAL_DEVICE_MESSAGE_PLAYBACK.equals(code)) {
            Bundle bundle = ((DMSSCommonEvent) event).getBundle();
            mPresenter.handleFileBundle(bundle);
        } else if (DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION.equalsIgnoreCase(code)) {
            Bundle bundle = ((DMSSCommonEvent) event).getBundle();
            WindowInfo windowInfo = findWindowInfoByDeviceId(bundle.getString("deviceId"));
            if (windowInfo != null) {
                DeviceEntity cloudDevice = windowInfo.getDevice().getCloudDevice();
                String workMode = bundle.getString("device_work_mode");
                // Marks the device sleeping or clears its status, marks it online, focuses a
                // sleeping window, and sends custom message 1010 with the flag to the window.
                boolean sleeping = SolarWorkMode.SLEEPING_MODE_STR.equals(workMode);
                cloudDevice.setDeviceStatus(sleeping ? SolarWorkMode.SLEEPING_MODE_STR : "");
                cloudDevice.setIsOnline("true");
                PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
                if (playerWindowInfo != null) {
                    playerWindowInfo.setSleeping(sleeping);
                    int winIndex = playerWindowInfo.getWinIndex();
                    if (sleeping) {
                        mPresenter.setWindowFocus(winIndex);
                    }
                    PlayManagerProxy playManager = mPresenter.getPlayManager();
                    if (playManager != null) {
                        playManager.dispatchCustomMessage(winIndex, new CustomMessage(1010, "1010002", Boolean.valueOf(sleeping)));
                    }
                }
            }
        } else if (event instanceof DeviceUpdatePermissionEvent) {
            LogUtil.d("SharerFactory", "\u8bbe\u5907\u6743\u9650\u66f4\u65b0");
        } else if (event instanceof ChannelDeviceUpdatePermissionEvent) {
            LogUtil.d("SharerFactory", "\u9891\u9053\u6743\u9650\u66f4\u65b0");
        }
    }

    /**
     * For type 2, fisheye is left on the next handler turn. Page turns and page max then expand
     * the drag layout for a maximized TopBottom window and collapse it otherwise. A resume always
     * collapses.
     */
    @Override
    public void onPageChange(int newPage, int prePage, int type) {
        super.onPageChange(newPage, prePage, type);
        LogUtil.d(logTag, "onPageChange is enter newPage:" + newPage + "--prePage:" + prePage + "--type:" + type);
        if (type == 2) {
            if (mPresenter.getWindowMode() == PlayHelper.WindowMode.fisheye) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.exitFisheyeMode(mPresenter.getCurrentWindow());
                    }
                });
            } else if (mPresenter.getWindowMode() == PlayHelper.WindowMode.recordcut) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
        mPresenter.refreshView();
        updatePageTips();
        if (type == PlayHelper.PageChangeType.page_trun.ordinal()) {
            if (prePage > -1) {
                mPresenter.setActiveWindow(prePage);
            }
            PlayManagerProxy playManager2 = mPresenter.getPlayManager();
            if (playManager2 != null) {
                if (playManager2.isWindowMax()) {
                    PlayerWindowInfo playerWindowInfo = playManager2.getPlayerWindowInfo(playManager2.getWindowIndexByPosition(newPage));
                    if (playerWindowInfo != null) {
                        if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                            expandDragLayout(true);
                        } else {
                            collapseDragLayout(true);
                        }
                    }
                } else {
                    collapseDragLayout(true);
                }
            }
        } else if (type == PlayHelper.PageChangeType.page_max.ordinal()) {
            PlayManagerProxy playManager2 = mPresenter.getPlayManager();
            if (playManager2 != null) {
                PlayerWindowInfo playerWindowInfo = playManager2.getPlayerWindowInfo(playManager2.getWindowMaxed());
                if (playerWindowInfo != null) {
                    if (playerWindowInfo.getCellWindowMode() == CellWindowMode.TopBottom) {
                        expandDragLayout(true);
                    } else {
                        collapseDragLayout(true);
                    }
                }
            }
        } else if (type == PlayHelper.PageChangeType.page_resume.ordinal()) {
            collapseDragLayout(true);
        }
    }

    /**
     * Runs on the UI handler and drops updates while progress is blocked or for other windows. The
     * segment end and start are in milliseconds, so the window seek bar's max becomes seconds: a
     * 0–120000 ms segment gives 120.
     */
    @Override
    public void onPlayerTimeAndStamp(final int winIndex, final int channel, final long time, long stamp) {
        super.onPlayerTimeAndStamp(winIndex, channel, time, stamp);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shouldBlockProgress()) {
                    return;
                }
                if (winIndex == mPresenter.getCurrentWindow()) {
                    float progress = mPresenter.getProgressByTime(time);
                    seekToProgress(progress);
                    TimeBarData timeBar = mPresenter.getTimeBarData(winIndex);
                    if (timeBar != null) {
                        Pair<MessagePlaybackProgress, Float> progressInfo = mPresenter.computeProgressByTime(progressMessage, timeBar.getStartDate(), timeBar.getClipRects(), time);
                        MessagePlaybackProgress segmentProgress = progressInfo.getFirst();
                        float totalProgress = progressInfo.getSecond();
                        seekbarViewOnPlayback.setSegmentInfo(segmentProgress);
                        seekbarViewOnPlayback.setProgress(totalProgress);
                        if (segmentProgress != null && segmentProgress.getEnd() > 0L) {
                            windowSeekBar.setMax((int) ((segmentProgress.getEnd() - segmentProgress.getStart()) / 1000L));
                        }
                        windowSeekBar.setSegmentInfo(segmentProgress);
                        windowSeekBar.setProgress((int) totalProgress, true);
                        ArrayList<TimeBarClipRect> clipRects = timeBar.getClipRects();
                        // 事件片段播放到最后一段结束
                        if (windowState.isStateTwo() && !clipRects.isEmpty()
                                && progress >= clipRects.get(clipRects.size() - 1).end) {
                            mPresenter.setWindowSeeking(winIndex, false);
                            mPresenter.stopWindowSeek(winIndex);
                            WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
                            if (windowInfo != null && windowInfo.getSubChannel() != null) {
                                mPresenter.getPlayManager().dispatchCustomMessage(mPresenter.getCurrentWindow(), 1,
                                        new CustomMessage(1001001, String.valueOf(1014)));
                            } else {
                                mPresenter.getPlayManager().dispatchCustomMessage(winIndex,
                                        new CustomMessage(1001001, String.valueOf(1014)));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the window's seek state and data, rebinds the time lines through onSnapshotSaved and
     * resets the controls. Removing the current window clears the title.
     */
    @Override
    public void onRemoveWindow(int winIndex) {
        SnapshotView.super.onRemoveWindow(winIndex);
        mPresenter.clearSeekState(winIndex);
        mPresenter.stopWindowPlayback2(winIndex);
        onSnapshotSaved(winIndex, mPresenter.getPlayWindowTag());
        windowControlView.setOperationControlEnabled(false);
        landBottomControlView.disableOperations();
        bottomControlView.resetControls();
        if (winIndex == mPresenter.getCurrentWindow()) {
            setTitle("");
        }
    }

    /**
     * Returning to the screen re-checks sharing permissions, which may have changed while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkRecordPermission();
    }

    /**
     * The presenter learns the new selection first, so each refresh that follows reads the new
     * window's playback info, play state, speed and tabs.
     */
    @Override
    public void onSelectWinIndexChange(int newWinIndex, int oldWinIndex) {
        LogHelper.d(logTag, "PlaybackFragment.onSelectWinIndexChange, newWinIndex:" + newWinIndex + ", oldWinIndex:" + oldWinIndex, null);
        super.onSelectWinIndexChange(newWinIndex, oldWinIndex);
        mPresenter.selectWindow(newWinIndex);
        commonTitle.setEnabled(mPresenter.hasDeviceSelectWindow(), 2);
        onSnapshotSaved(newWinIndex, "winCell");
        PBExtandInfo playbackInfo = mPresenter.getPlaybackInfo(newWinIndex);
        onSnapshotDate(playbackInfo.getDate(), playbackInfo.getPbRecordType().getRecordTypeStr(), playbackInfo.getPbRecordType().getRecordType());
        setSnapMode(mPresenter.isPlaying());
        setEncodeMode(!mPresenter.isCurrentWindowPlaying());
        setSpeed(newWinIndex);
        onTalkStart();
        showDatePicker();
        handleSelectedWindow(newWinIndex);
        onWindowIndexChanged(oldWinIndex, newWinIndex);
        if (landBottomControlView != null) {
            landBottomControlView.switchSpeedList(oldWinIndex, newWinIndex);
        }
    }

    /**
     * Touching a time line sets seeking, pauses for the seek, stops landscape auto-hide and
     * cancels any pending sync.
     */
    @Override
    public void onStartTrackingTouch(DateSeekBar bar, float percentage, float actualHour) {
        seeking = true;
        mPresenter.setWindowSeeking(mPresenter.getCurrentWindow(), true);
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            playbackDelegate.cancelHide();
        }
        playbackProgressController.cancelPendingSync();
    }

    /**
     * Progress is observed with the time line's lifecycle owner; the other observers follow the
     * view lifecycle, so they stop when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayContainerViewModel model = getContainerViewModel();
        model.getSyncEvents().observe(getViewLifecycleOwner(), channelInfo -> onPlaybackSyncRequest(channelInfo));
        getContainerViewModel().getStateEvents().observe(getViewLifecycleOwner(), stateEvent -> onPlayStateEvent(stateEvent));
        model.getStateLiveData().observe(getViewLifecycleOwner(), state -> onWindowStateChanged(state));
        // Opened on its own (the page container's playback page), no play container sets the state:
        // this page then shows records.
        if (getParentFragment() == null && !model.isStateOne() && !model.isStateTwo() && !model.isStateDefault()) {
            model.updateState(PlayState.StateOne.INSTANCE);
        }
        model.getTitleLiveData().observe(getViewLifecycleOwner(), titleState -> updateTitle(titleState));
        getPlaybackViewModel().getProgressLive().observe(recordTimeLine.getLifecycleOwner(), progress -> onProgressChanged(progress));
        getPlaybackViewModel().getDateLive().observe(getViewLifecycleOwner(), day -> onDateChanged(day));
        getPlaybackViewModel().getToggleLive().observe(getViewLifecycleOwner(), recordType -> onRecordTypeSelected(recordType));
        getPlaybackViewModel().getPlaybackStateLive().observe(getViewLifecycleOwner(), timeBarState -> onTimeLineData(timeBarState));
    }

    /**
     * Leaving fisheye consumes the double click. Otherwise, outside the home page and with at most
     * one playing window, the presenter freezes and unfreezes after 100 ms. Returns false in that
     * case.
     */
    @Override
    public boolean onWindowDBClick(int winIndex, int position) {
        super.onWindowDBClick(winIndex, position);
        WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
        if (windowInfo != null) {
            PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
            if (playerWindowInfo != null && playerWindowInfo.isOpenFishEye()) {
                mPresenter.exitFisheyeMode(winIndex);
                return true;
            }
        }
        if (!fromHomePage) {
            if (mPresenter != null && !hasMultipleWindows(mPresenter.getWindowChannelIds())) {
                mPresenter.setFreezeMode(true);
                if (rootView != null) {
                    rootView.postDelayed(this::unfreezeWindow, 100L);
                }
            }
        }
        return false;
    }

    /**
     * Binds the cameras and refreshes page tips (landscape only when forced), then reloads
     * permissions and the SD state for the new device. A newly selected window without playback
     * permission gets the no-permission pages and returns early; without message permission the
     * event page is applied; otherwise the SD overlay may appear.
     */
    @Override
    public void onWindowSelected(int winIndex) {
        Camera camera = null;
        LogHelper.d(logTag, "PlaybackFragment.onWindowSelected, winIndex:" + winIndex + ", mIsLandBottomControlViewShow:", null);
        super.onWindowSelected(winIndex);
        playbackDelegate.scheduleAutoHide();
        if (forceRefreshPageTips || mPresenter.getScreenMode() != PlayHelper.ScreenMode.land) {
            refreshPageTips();
        }
        forceRefreshPageTips = false;
        if (mPresenter != null) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
            setOnWindowInfo(windowInfo, recordStateCallback);
            if (windowInfo != null) {
                dateControlView.setChannelAvailable(windowInfo.getChannel() != null);
                PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
                if (playerWindowInfo != null) {
                    camera = playerWindowInfo.getCamera();
                }
                Device device = windowInfo.getDevice();
                BaseCustomView customView = mPresenter.getCustomView2(winIndex);
                if (customView != null && mPresenter.isWindowMax(winIndex)) {
                    customView.refreshLayout();
                }
                // For dual-eye devices on a maximized window, sub-view 1 is refreshed along with
                // the main view.
                if (isDualEyeDevice(winIndex, device)) {
                    BaseCustomView subCustomView = mPresenter.getCustomViewAt(winIndex, 1);
                    if (subCustomView != null && mPresenter.isWindowMax(winIndex)) {
                        subCustomView.refreshLayout();
                    }
                }
            } else {
                dateControlView.setChannelAvailable(false);
            }
        }
        windowControlView.updateCamera(camera);
        landBottomControlView.updateOperations(camera);
        bottomControlView.onCameraChanged(camera);
        setEmptyVisible(camera == null || camera instanceof EmptyCamera);
        Device device = PlayHelper.getWindowDevice(mPresenter.getWindowInfo(winIndex));
        if (mPresenter != null && device != null) {
            queryParam.setDeviceUid(device.getUid());
            queryParam.setDeviceIp(device.getIp());
            DevicePermissions permission = DevicePermissions.of(device.getUid(), "" + mPresenter.getWindowInfo(winIndex).getChannelNum());
            hasPlaybackPermission = permission.hasPlaybackPermission();
            hasMessagePermission = permission.hasMessagePermission();
            sdNeedInit = DeviceManager.instance().getDeviceByID(device.getId()).isSdNeedInit();
        }
        if (mPresenter != null && device != null && !hasPlaybackPermission && lastSelectedWindow != winIndex) {
            LogUtil.d("SharerFactory", "onWindowSelected\uff0c\u663e\u793a\u65e0\u56de\u653e\u6743\u9650\u9875\u9762");
            applyWinCellNoPermission(windowState);
            WindowInfo windowInfo = mPresenter.getWindowInfo(winIndex);
            landBottomControlView.updateUserPermission(PlayHelper.getWindowDevice(windowInfo), "" + windowInfo.getChannelNum());
            if (!DevicePermissions.of(device.getUid(), "" + windowInfo.getChannelNum()).hasMessagePermission()) {
                applyEventNoPermission(windowState);
            }
            return;
        }
        if (mPresenter != null && device != null && !hasMessagePermission && lastSelectedWindow != winIndex) {
            LogUtil.d("SharerFactory", "onWindowSelected\uff0c\u663e\u793a\u65e0\u6d88\u606f\u6743\u9650");
            applyEventNoPermission(windowState);
        } else if (mPresenter != null && device != null && sdNeedInit) {
            showSdCardInitView(winIndex);
        }
        onSnapshotSaved(winIndex, "winCell");
        onWindowSelectedChanged(winIndex);
        if (landBottomControlView != null) {
            landBottomControlView.setWinIndex(winIndex);
        }
        // A record type other than -1 counts as filtered and highlights the date control.
        boolean filtered = mPresenter.getCellRecordType(winIndex).getRecordType() != -1;
        dateControlView.setSelectRecordType(filtered);
        lastSelectedWindow = winIndex;
    }

    /**
     * Plays the previous item, resets the event tab and clears the speed picker.
     */
    @Override
    public void previous() {
        mPresenter.seekPreviousDay();
        resetEventTab();
        dismissSpeedPicker();
    }

    /**
     * Hidden channels are removed before the base class sees the groups.
     */
    @Override
    public void setChannelGroups(List<ChannelSelectGroup> groups) {
        super.setChannelGroups(filterChannelGroups(groups));
    }

    /**
     * Tapping the date opens the date dialog.
     */
    @Override
    public void onDateClick() {
        showDateDialog();
    }

    /**
     * On pads the landscape controls also show the record list.
     */
    @Override
    public void onReplayStart() {
        if (AppManager2.getConfigProvider().isPad()) {
            landBottomControlView.showPadRecordList();
        }
    }

    @Override
    protected void onInitPlayer() {
    }

    /**
     * Ignores programmatic changes. The end-time text is computed once per segment. Seconds are
     * turned into milliseconds for the "HH:mm:ss" text, so 3725 s becomes 3,725,000 ms. Multi-file
     * windows also feed the helper.
     */
    @Override
    public void onSeekProgressChanged(SeekBar bar, int value, boolean fromUser, long seconds) {
        if (!fromUser) {
            return;
        }
        if (TextUtils.isEmpty(progressMessage.getEndTime())) {
            TimeBarData timeBarData = mPresenter.getTimeBarData(mPresenter.getCurrentWindow());
            if (timeBarData != null) {
                mPresenter.computeProgressByTime(progressMessage,
                        timeBarData.getStartDate(),
                        timeBarData.getClipRects(),
                        seconds);
            }
        }
        mPresenter.dispatchCustomText(TimeUtils.long2String(seconds * 1000L, "HH:mm:ss") + "/" + progressMessage.getEndTime());

        if (mPresenter.supportsMultiFileRecord(mPresenter.getCurrentWindow())) {
            playbackProgressController.updateSeconds(seconds);
        }
    }

    /**
     * Marks the window as seeking while playing, refreshes speed labels, resets the picker when
     * playback stopped, and updates the speed badge on the window's custom view.
     */
    @Override
    public void setTimelineRange(final int winIndex, int playStatus) {
        mPresenter.setWindowSeeking(winIndex, mPresenter.isPlaying());
        windowControlView.refreshSpeedLabel();
        landBottomControlView.updateSpeedIcon();
        if (speedPickerDialog != null && playStatus == PlayHelper.PlayState.STATUS_STOPED.ordinal()) {
            speedPickerDialog.resetSelection();
        }
        mPresenter.forEachCustomView(winIndex, customView -> updateSpeedView(winIndex, customView));
    }

    /**
     * A stopped window resets the landscape and portrait controls and disables the operation
     * controls.
     */
    @Override
    public void onWindowStopped(int winIndex) {
        SnapshotView.super.onWindowStopped(winIndex);
        landBottomControlView.disableOperations();
        bottomControlView.disableCaptureAndRecord();
        windowControlView.setOperationControlEnabled(false);
    }

    /**
     * Defaults are 1 window and play mode 200. Mode 200 caps the player at 1 window, and other
     * modes at 4. Empty cells are kept only for more than one window in mode 202. The item
     * animator is removed so cell changes are not animated.
     */
    @Override
    protected void initPlayWindow(View view) {
        Bundle arguments = getArguments();
        int windowCount = 1;
        if (arguments != null && arguments.containsKey("key_win_count")) {
            windowCount = arguments.getInt("key_win_count", 1);
        }
        int playMode = 200;
        if (arguments != null && arguments.containsKey("key_play_mode")) {
            playMode = arguments.getInt("key_play_mode", 200);
        }
        boolean isSingleWindow = playMode == 200;

        mPresenter.bindWindow(0, windowCount, playWindow);
        PlayManagerProxy playManager2 = mPresenter.getPlayManager();
        playManager2.showDefaultInitLayout(true);
        playManager2.setRetainEmpty(windowCount > 1 && playMode == 202);
        playManager2.getPlayerRecyclerView().setItemAnimator(null);
        playManager2.setMaxWindowCountLimit(isSingleWindow ? 1 : 4);
        mPresenter.registerCustomViews(playbackDelegate);
    }

    /**
     * Only a repeat click on the same window toggles the controls; the first click on a new window
     * just records it.
     */
    @Override
    public void onWindowSingleClick(final int winIndex, int state) {
        SnapshotView.super.onWindowSingleClick(winIndex, state);
        if (lastWinIndex == winIndex) {
            playbackDelegate.toggle();
        }
        lastWinIndex = winIndex;
    }

    /**
     * Dragging the window seek bar hides the portrait controls, swaps in the active thumb and
     * cancels any pending sync.
     */
    @Override
    public void onSeekStarted(SeekBar bar, long seconds) {
        seeking = true;
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            windowControlView.setVisibility(View.GONE);
        }
        windowSeekBar.setThumb(ContextCompat.getDrawable(requireContext(), R.drawable.playback_seekbar_thumb));
        playbackProgressController.cancelPendingSync();
    }

    /**
     * The date control is enabled only when the change is on the current window and the camera is
     * not empty. A hidden window brings the controls back or reschedules their auto-hide. The drag
     * layout is recomputed only when the camera's mode differs from the one last seen.
     */
    @Override
    public void onCameraChanged(final int winIndex, Camera channel) {
        boolean relateCurrent = winIndex == mPresenter.getCurrentWindow();
        boolean cameraExists = relateCurrent && !(channel instanceof EmptyCamera);
        dateControlView.setChannelAvailable(cameraExists);
        if (!mPresenter.isWindowVisible(winIndex)) {
            if (!playbackDelegate.isCurrentVisible()) {
                playbackDelegate.toggle();
            } else {
                playbackDelegate.scheduleAutoHide();
            }
        }
        WindowInfo windowInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        setOnWindowInfo(windowInfo, recordStateCallback);
        PlayerWindowInfo playerWindowInfo = mPresenter.getPlayerWindowInfo(winIndex);
        if (relateCurrent && playerWindowInfo != null) {
            CellWindowMode windowMode = playerWindowInfo.getCellWindowMode();
            if (channel.getCellWindowMode() != cellWindowMode) {
                cellWindowMode = channel.getCellWindowMode();
                updateDragLayout(windowMode, false);
            }
        }
        if (cameraExists) {
            setEmptyVisible(false);
        }
    }

    /**
     * PaaS is set for cloud devices whose platform is 2 or higher. Motion-SMD options are hidden
     * when the cloud entity lacks that ability, or when the window has no device. Record files go
     * through the weak data holder as a copy instead of the intent. Phones are forced to portrait
     * afterwards.
     */
    @Override
    public void goRecordInfo() {
        Intent intent = new Intent(mContext, PlayBackRecordInfoActivity.class);
        PBExtandInfo playbackInfo = mPresenter.getPlaybackInfo(PlayConstants.DEFAULT_WINDOW_INDEX);
        WindowInfo curWinInfo = mPresenter.getWindowInfo(mPresenter.getCurrentWindow());
        boolean cloudDeviceWindow = mPresenter.isCloudDeviceWindow(mPresenter.getCurrentWindow());
        boolean isPaas;
        boolean isNeedHideSMD = false;
        if (curWinInfo != null && curWinInfo.getDevice() != null && curWinInfo.getDevice().isFromCloud()) {
            DeviceEntity cloudDevice = curWinInfo.getDevice().getCloudDevice();
            isPaas = cloudDevice.getDevPlatform() >= 2;
            isNeedHideSMD = !PlayHelper.hasAbilityOnEntities(cloudDevice, curWinInfo.getChannel().getChannelEntity(), "VideoMotionSMD");
        } else if (curWinInfo != null && curWinInfo.getDevice() != null && !curWinInfo.getDevice().isFromCloud()) {
            isPaas = false;
        } else {
            isPaas = false;
            isNeedHideSMD = true;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("PBExtandInfo", playbackInfo);
        bundle.putSerializable("seria_param", playbackInfo.getDate());
        bundle.putSerializable("type", playbackInfo.getPbRecordType());
        bundle.putBoolean("bool_param", mPresenter.isLocalDevice(PlayConstants.DEFAULT_WINDOW_INDEX));
        bundle.putBoolean("is_need_hide_smdHumanAndVehicle", isNeedHideSMD);
        bundle.putInt("select_window_index", mPresenter.getCurrentWindow());

        if (curWinInfo != null) {
            bundle.putInt("channelId", Integer.valueOf(curWinInfo.getChannelId()));
            bundle.putSerializable("devSN", curWinInfo.getDevice());
            bundle.putBoolean("is_paas", isPaas);
            bundle.putBoolean("is_northAmerica_device", cloudDeviceWindow);
            bundle.putInt("channelNum", curWinInfo.getChannelNum());
            List<RecordFileInfoV1> recordFiles = mPresenter.getCurrentRecordFiles();
            if (recordFiles != null && recordFiles.size() > 0) {
                List<RecordFileInfoV1> arrayList = new ArrayList<>();
                for (RecordFileInfoV1 info : recordFiles) {
                    arrayList.add(info);
                }
                WeakDataHolder.getInstance().saveData("playback_record_infos", arrayList);
            }
        }

        intent.putExtra("seria_param", bundle);
        goToActivity(intent);
        if (getActivity() != null && !AppManager2.getConfigProvider().isPad()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The title bar starts from the container's current title state.
     */
    private void initCommonTitle(CommonTitle title) {
        updateTitleFor(title, getContainerViewModel().getTitleLiveData().getValue());
    }

    /**
     * Writes the container's title state into the title bar: the title text, the setting button
     * (shown for setting mode 1, hidden for 0) and its red point.
     */
    private void updateTitleFor(CommonTitle title, TitleState titleState) {
        if (title == null || titleState == null) {
            return;
        }
        title.setTitleTextCenter(titleState.getTitle());
        title.setVisibleRight(titleState.getSettingMode() == 1 ? View.VISIBLE : View.GONE);
        title.setTitleRightRedPointVisible(titleState.getShowRedPoint());
    }

    /**
     * With more than one page of windows, the current page and the page count are shown.
     */
    private void showPageTips() {
        PlayManagerProxy playManager = mPresenter.getPlayManager();
        if (playManager != null && playManager.getPageCount() > 1) {
            showToastInfo((playManager.getCurrentPage() + 1) + "/" + playManager.getPageCount());
        }
    }

    /**
     * The event filter the page was opened with becomes the presenter's event setting time.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("message_filter_param")) {
            mPresenter.setEventSettingTime((EventSettingTimeBean) arguments.getSerializable("message_filter_param"));
        }
    }

    /**
     * A picked group fills the page, so the empty placeholder goes away; no group brings it back.
     */
    private void onGroupSelected() {
        setEmptyVisible(!hasGroupIds);
    }

    /**
     * Back in landscape turns the page to portrait.
     */
    private void switchToPortrait() {
        mPresenter.setScreenMode(PlayHelper.ScreenMode.port);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The drag layout follows the cell mode last seen on the newly selected window.
     */
    private void onWindowIndexChanged(int oldWinIndex, int newWinIndex) {
        if (oldWinIndex != newWinIndex && cellWindowModes.containsKey(newWinIndex)) {
            updateDragLayout(cellWindowModes.get(newWinIndex), false);
        }
    }

    /**
     * The time lines take the seek direction of the selected window.
     */
    private void onWindowSelectedChanged(int winIndex) {
        updateTimeLines(winIndex);
    }

    /**
     * Loads the window's device through the device module; its answer goes to the listener.
     */
    private void setOnWindowInfo(WindowInfo windowInfo, DeviceFragmentProvider.VisibilityListener listener) {
        if (windowInfo != null && windowInfo.getDevice() != null && getActivity() != null) {
            AppManager2.deviceModule().loadDevice(getActivity(), windowInfo.getDevice(), listener);
        }
    }

    /**
     * The first window whose channel id equals the given one, or null.
     */
    private WindowInfo findWindowInfoByChannelId(String channelId) {
        int windowCount = mPresenter.getSplitNumber();
        for (int i = 0; i < windowCount; i++) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(i);
            if (windowInfo != null && TextUtils.equals(windowInfo.getChannelId(), channelId)) {
                return windowInfo;
            }
        }
        return null;
    }

    /**
     * The first window of a cloud device whose serial equals the given id, or null.
     */
    private WindowInfo findWindowInfoByDeviceId(String deviceId) {
        int windowCount = mPresenter.getSplitNumber();
        for (int i = 0; i < windowCount; i++) {
            WindowInfo windowInfo = mPresenter.getWindowInfo(i);
            if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null
                    && TextUtils.equals(windowInfo.getDevice().getCloudDevice().getSN(), deviceId)) {
                return windowInfo;
            }
        }
        return null;
    }

    /**
     * 当前窗口的 winCell 与已记录的权限 key 不一致时，重新按权限刷新界面
     */
    private static class PermissionCheckRunnable implements Runnable {
        /**
         * Holds the fragment whose state and key it compares when run.
         */
        private final PlaybackFragment fragment;

        PermissionCheckRunnable(PlaybackFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Reads the state, device uid and channel on the UI thread after the posted layout. When
         * "uid_channel" differs from the stored key, the sharer state is applied again for that
         * device and channel.
         */
        @Override
        public void run() {
            PlayState state = fragment.windowState;
            String deviceUid = fragment.getDeviceUid();
            if (state == null || deviceUid == null) {
                return;
            }
            String channelNum = fragment.getChannelNum();
            if (!(deviceUid + "_" + channelNum).equals(fragment.currentWinCellKey)) {
                fragment.applySharerState(state, deviceUid, channelNum);
            }
        }
    }
}
