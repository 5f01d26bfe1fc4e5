/*
 * A draggable floating video preview that holds one PlayWindow, driven by a PlayPresenter2 that it
 * creates with itself as the LivePlayerView. Construction registers the view on the default
 * EventBus, inflates the layout, finds the play window and binds the presenter to it. Detaching
 * from the window releases all of this once. Touches are watched in onInterceptTouchEvent, which
 * moves the view with layout() while the finger moves, saves the final spot as layout params on
 * release and animates it to the nearer side edge. Password and stream events from the bus become
 * presenter calls, and play results from the presenter are posted to a Handler that updates the
 * per-window custom view. Most interface callbacks are empty.
 */
package com.mm.android.playphone.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.action.ControlActionEvent;
import app.play.view.LivePlayerView;
import app.play.view.TalkControlPresenter;
import app.ids.ViewIds;
import app.res5.LayoutIds;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter2;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ChannelSelectGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import session.AppManager2;

/**
 * The presenter built in initPresenter receives this instance, so every presenter notification
 * arrives through the LivePlayerView methods below, whether they act or are empty.
 */
public class FloatPlayWindow<T extends PlayPresenter2> extends RelativeLayout implements LivePlayerView {

    private final String TAG = FloatPlayWindow.class.getSimpleName();
    /**
     * Reset on every ACTION_DOWN and set only at ACTION_UP, so it is false while the finger moves
     * and the child keeps receiving events. It becomes true at the end of a gesture that passed
     * the 50 px threshold.
     */
    private boolean dragging = false;
    /**
     * Raw screen coordinates of the ACTION_DOWN point, compared at ACTION_UP to decide whether the
     * gesture counts as a drag.
     */
    private int downRawX;
    private int downRawY;
    /**
     * Raw coordinates of the previous event, so each ACTION_MOVE shifts the view by the distance
     * since the last event rather than since the down point.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Sizes in dp, converted through UIUtils.dp2px at each use: 320 by 180 on pad devices, 160 by
     * 90 otherwise, both 16:9. They are non-final and read at call time, but windowHeight copies
     * the height only once, in initViews.
     */
    public static int FLOAT_WIDTH_LARGE = 320;
    public static int FLOAT_HEIGHT_SMALL = 90;
    public static int FLOAT_WIDTH_SMALL = 160;
    public static int FLOAT_HEIGHT_LARGE = 180;

    private PlayPresenter2 presenter;
    protected PlayWindow playWindow;
    private List<Integer> channelIds;
    /**
     * Captured from the display metrics on each ACTION_DOWN and zero before the first touch; the
     * move clamping and snapToEdge use them.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Window height in pixels, computed once in initViews. The vertical clamping in
     * onInterceptTouchEvent uses this value instead of getHeight().
     */
    private int windowHeight;
    /**
     * Makes release run only once, and isViewActive reports its negation to the presenter.
     */
    protected boolean released;
    /**
     * Smallest top coordinate allowed while dragging: 44 dp on a phone in portrait, otherwise 0.
     * It is recomputed on each ACTION_DOWN so a rotation between drags is taken into account.
     */
    private int topLimit;
    /**
     * Bound to the looper of the thread that constructs the view; the result callbacks post their
     * UI updates here.
     */
    private Handler handler;
    private Context context;
    DialogFragment dialogFragment;

    public FloatPlayWindow(Context context) {
        super(context);
        init(context);
    }

    public FloatPlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatPlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: the layout must be inflated before initViews can find playWindow, and
     * initPresenter binds that window, so it must run after initViews. The isRegistered check
     * stops a second registration, which EventBus rejects with an exception.
     */
    private void init(Context context) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        released = false;
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.play_float_window, this);
        initViews();
        initPresenter();
        applyChannelIds();
    }

    /**
     * Hands this view to a new presenter, binds the inflated playWindow to it, clears the screen
     * and sets a default window. The numeric arguments are passed through unchanged.
     */
    private void initPresenter() {
        presenter = new PlayPresenter2<>(this);
        presenter.bindWindow(1, 1, playWindow);
        presenter.clearScreen();
        presenter.setDefaultWindow(1, -1);
    }

    /**
     * Builds fixed-size params for the current device type with the given margins. The float
     * window is placed by its left and top margins, so callers pass 0 for right and bottom.
     */
    private RelativeLayout.LayoutParams createLayoutParams(int ll, int top, int rr, int bb) {
        RelativeLayout.LayoutParams lp;
        if (AppManager2.getSystemConfig().isPadDevice()) {
            lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, FLOAT_WIDTH_LARGE), UIUtils.dp2px(context, FLOAT_HEIGHT_LARGE));
        } else {
            lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, FLOAT_WIDTH_SMALL), UIUtils.dp2px(context, FLOAT_HEIGHT_SMALL));
        }
        lp.setMargins(ll, top, rr, bb);
        return lp;
    }

    /**
     * Also creates the Handler here, so it is tied to the constructing thread.
     */
    private void initViews() {
        playWindow = findViewById(ViewIds.play_window_float);
        handler = new Handler();
        if (AppManager2.getSystemConfig().isPadDevice()) {
            windowHeight = UIUtils.dp2px(context, FLOAT_HEIGHT_LARGE);
        } else {
            windowHeight = UIUtils.dp2px(context, FLOAT_HEIGHT_SMALL);
        }
    }

    private void hidePlayWindow() {
        playWindow.setVisibility(GONE);
    }

    /**
     * Can be called many times, since the released flag returns early after the first call. The
     * view unregisters from EventBus before presenter.uninit so no bus event reaches a presenter
     * that has been torn down. onUninit runs before the flag is set.
     */
    private void release() {
        LogUtil.d(TAG, "real uninit play:" + released);
        if (this.released) {
            return;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LogHelper.i(TAG, "real uninit play", null);
        presenter.uninit();
        onUninit();
        this.released = true;
    }

    // Animates the window to the nearest horizontal screen edge
    private void snapToEdge() {
        int ll = getLeft();
        int centerX = ll + getWidth() / 2;
        int targetLeft;
        // The window goes to whichever side holds its center. With screenWidth 1080, width 480 and
        // left 400, the center 640 is past 540, so targetLeft is 1080 - 480 = 600.
        if (centerX <= this.screenWidth / 2) {
            targetLeft = 0;
        } else {
            targetLeft = this.screenWidth - getWidth();
        }
        // Animates the left margin over 200 ms. screenWidth was set by the ACTION_DOWN of the same
        // gesture, since this method is only called from ACTION_UP.
        ValueAnimator valueAnim = ValueAnimator.ofInt(ll, targetLeft);
        valueAnim.setDuration(200);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int left = (Integer) animation.getAnimatedValue();
                // Each frame replaces the layout params, keeping the current top, so the parent
                // lays the view out at the new left on every frame.
                setLayoutParams(createLayoutParams(left, getTop(), 0, 0));
            }
        });
        valueAnim.start();
    }

    /**
     * Forwards ids only when some have been stored; while the field is null the presenter's
     * channel ids are left as they are.
     */
    private void applyChannelIds() {
        if (this.channelIds != null) {
            this.presenter.setChannelIds(this.channelIds);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
        LogUtil.d(TAG, "onDetachedFromWindow is enter");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downRawX = (int) ev.getRawX();
                lastRawX = downRawX;
                downRawY = (int) ev.getRawY();
                lastRawY = downRawY;
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !AppManager2.getSystemConfig().isPadDevice()) {
                    topLimit = UIUtils.dp2px(context, 44);
                } else {
                    topLimit = 0;
                }

                // The screen size is read fresh for each gesture, so the bounds follow rotation.
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                this.screenWidth = dm.widthPixels;
                this.screenHeight = dm.heightPixels;
                break;

            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                // These are deltas from the previous event; summing them over the moves gives the
                // total distance dragged.
                int disX = rawX - lastRawX;
                int rawY = (int) ev.getRawY();
                int disY = rawY - lastRawY;
                int l, t, r, b;
                // Keep the window inside the screen bounds
                l = getLeft() + disX;
                // Horizontal clamp. With screenWidth 1080 and width 480, a left of 700 plus disX
                // 20 gives 720, so r = 1200 is over 1080. r then becomes 1080 and l becomes 600.
                if (l < 0) {
                    l = 0;
                }
                r = l + getWidth();
                if (r > this.screenWidth) {
                    r = this.screenWidth;
                    l = r - getWidth();
                }

                // The top may not go above topLimit. The bottom is checked against screenHeight,
                // and if it is past it, t is recomputed from windowHeight.
                t = getTop() + disY;
                if (t < topLimit) {
                    t = topLimit;
                }
                b = t + getHeight();
                LogUtil.d(TAG, "top:"+  t + "--getHeight():" + getHeight()+ "--bottom:" + b + "--mScreenHeight:" + screenHeight);
                if (b > this.screenHeight) {
                    b = this.screenHeight;
                    t = b - windowHeight;
                }
                // In portrait, and in landscape on pads, the status bar height is also kept free
                // below the window. With screenHeight 2000, windowHeight 270 and a 60 px status
                // bar, t is capped at 1670. Landscape phones cap t at screenHeight - windowHeight.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (t + windowHeight + UIUtils.getStatusBarHeight(context) > screenHeight) {
                        t =  screenHeight - windowHeight - UIUtils.getStatusBarHeight(context);
                        b = t + windowHeight;
                    }
                } else {
                    if (AppManager2.getSystemConfig().isPadDevice()) {
                        if (t + windowHeight + UIUtils.getStatusBarHeight(context) > screenHeight) {
                            t = screenHeight - windowHeight - UIUtils.getStatusBarHeight(context);
                            b = t + windowHeight;
                        }
                    } else {
                        if (t + windowHeight > screenHeight) {
                            t = screenHeight - windowHeight;
                            b = t + windowHeight;
                        }
                    }
                }

                LogUtil.d(TAG, "layout left:"+  l + "--top:" + t + "--right:" + r+ "--bottom:" + b);

                // layout() moves the view without changing its layout params, so the next layout
                // pass of the parent would put it back. ACTION_UP writes the final spot into the
                // params for that reason.
                layout(l, t, r, b);
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // Saves the spot reached by the drag as margins before the threshold check, so
                // even a small move stays where it was dropped.
                setLayoutParams(createLayoutParams(getLeft(), getTop(), 0, 0));
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();
                // A drag means more than 50 raw pixels on either axis from the down point.
                // Anything shorter is treated as a tap, and the window does not snap.
                if (Math.abs(moveX - downRawX) > 50 || Math.abs(moveY - downRawY) > 50) {
                    this.dragging = true;
                }

                if (this.dragging) {
                    snapToEdge();
                }
                break;
            default:
                break;
        }

        return this.dragging;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof ControlActionEvent) {
            String action = ((ControlActionEvent) event).getCode();
            if (ControlActionEvent.CLOUD_PWD_CONFIM_ACTION_FLOATWINDOW.equalsIgnoreCase(action) || ControlActionEvent.DEV_PWD_CONFIM_ACTION_FLOATWINDOW.equalsIgnoreCase(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                int index = bundle.getInt("integer_param");
                String pwd = bundle.getString("Pwd");
                // psk starts as the plain password. For a window that exists and is not a cloud
                // camera, it is replaced by the MD5Helper.encryptPsk result, so cloud windows get
                // the plain text.
                String psk = pwd;
                WindowInfo windowInfo = presenter.getWindowInfo(index);
                if (windowInfo != null && !windowInfo.getCameraType().equals(WindowInfo.CameraType.cloud)) {
                    psk = MD5Helper.encryptPsk(bundle.getString("Pwd"));
                }

                // After a cloud password confirm, a cloud window is reopened with openWindow and
                // any other window reopens its stream by device id. Either way, the device id and
                // psk are then posted as CHANGE_PLAY_PSK_ACTION.
                if (ControlActionEvent.CLOUD_PWD_CONFIM_ACTION_FLOATWINDOW.equalsIgnoreCase(action)) {
                    if (windowInfo != null) {
                        if (windowInfo.getCameraType().equals(WindowInfo.CameraType.cloud)) {
                            presenter.openWindow(windowInfo, psk, true);
                            ((TalkControlPresenter) presenter).setStatusText(psk);
                        } else {
                            presenter.openStream(Integer.parseInt(windowInfo.getDeviceId()), psk, true);
                        }

                        Bundle bundleTemp = new Bundle();
                        // getDeviceId is parsed as an int here and in the branches below, so a
                        // non-numeric id throws NumberFormatException.
                        bundleTemp.putInt("integer_param", Integer.parseInt(windowInfo.getDeviceId()));
                        bundleTemp.putString("string_param", psk);
                        PlayHelper.postEventWithBundle(ControlActionEvent.CHANGE_PLAY_PSK_ACTION, bundleTemp);
                    }
                } else {
                    // After a device password confirm, a direct playback or real-time camera posts
                    // a password change and restarts play with the plain password. Any other
                    // camera only has the password stored with setWindowInfo.
                    if (windowInfo != null) {
                        if (windowInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera || windowInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera) {
                            Bundle bundleTemp = new Bundle();
                            bundleTemp.putInt("integer_param", Integer.parseInt(windowInfo.getDeviceId()));
                            bundleTemp.putString("string_param", pwd);
                            PlayHelper.postEventWithBundle(ControlActionEvent.CHANGE_PLAY_PWD_ACTION, bundleTemp);
                            presenter.startPlay(Integer.parseInt(windowInfo.getDeviceId()), pwd, true);
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                        } else {
                            presenter.setWindowInfo(windowInfo, pwd);
                        }
                    }
                }
            } else if (ControlActionEvent.CLOUD_PWD_CONFIM_RESULT_ACTION_FLOATWINDOW.equalsIgnoreCase(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                int result = bundle.getInt("result");
                // Only a result of 0 acts: it starts play with devPassword from the bundle and
                // posts the same password change. Any other result is ignored.
                if (result == 0) {
                    int index = bundle.getInt("integer_param");
                    WindowInfo windowInfo = presenter.getWindowInfo(index);
                    if (windowInfo == null) {
                        return;
                    }
                    String psk = bundle.getString("devPassword");
                    Bundle bundleTemp = new Bundle();
                    bundleTemp.putInt("integer_param", Integer.parseInt(windowInfo.getDeviceId()));
                    bundleTemp.putString("string_param", psk);
                    PlayHelper.postEventWithBundle(ControlActionEvent.CHANGE_PLAY_PWD_ACTION, bundleTemp);
                    presenter.startPlay(Integer.parseInt(windowInfo.getDeviceId()), psk, true);
                }
            } else if (ControlActionEvent.CHANGE_PLAY_PSK_ACTION.equals(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                presenter.openStream(bundle.getInt("integer_param"), bundle.getString("string_param"), true);
            } else if (ControlActionEvent.CHANGE_PLAY_PWD_ACTION.equals(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                presenter.startPlay(bundle.getInt("integer_param"), bundle.getString("string_param"), true);
            } else if (ControlActionEvent.PLAY_COVER_REFRESH_FLOAT_WINDOW.equals(action)) {
                BaseBundle bundle = ((ControlActionEvent) event).getBundle();
                // A refresh needs integer_param in the bundle; without it the event is dropped.
                // With it, onWindowClick turns the refresh into presenter.setPageIndex.
                if (bundle != null && bundle.containsKey("integer_param")) {
                    onWindowClick(bundle.getInt("integer_param"), WindowOperationDispatcher.WinClickType.refresh);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Called by release after presenter.uninit and before released is set; it is empty here, so a
     * subclass can add its own teardown.
     */
    public void onUninit() {

    }

    public void refreshWindow() {
        this.presenter.switchToLive();
    }

    public void stopPlay2() {
        this.presenter.resumeAll();
    }

    /**
     * Unlike applyChannelIds, this runs after construction, so non-null ids go to the presenter at
     * once. A null list is stored but not forwarded, and the presenter keeps its earlier ids.
     */
    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
        if (this.channelIds != null) {
            this.presenter.setChannelIds(this.channelIds);
        }

    }

    /**
     * Takes a View visibility constant, where 0 is VISIBLE. Visible restores the full
     * device-dependent size. Any other value hides the window as GONE, hides it again after 5 ms
     * and shrinks it to 1 by 1 dp.
     */
    public void setPlayWindowVisibility(int INVISIABLE) {
        LogUtil.d("V1.99.500", "INVISIABLE = " + INVISIABLE + " , 4");
        playWindow.setVisibility(INVISIABLE);
        RelativeLayout.LayoutParams lp;
        if (INVISIABLE == 0) {
            if (AppManager2.getSystemConfig().isPadDevice()) {
                lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, FLOAT_WIDTH_LARGE), UIUtils.dp2px(context, FLOAT_HEIGHT_LARGE));
            } else {
                lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, FLOAT_WIDTH_SMALL), UIUtils.dp2px(context, FLOAT_HEIGHT_SMALL));
            }
        } else {
            playWindow.setVisibility(GONE);
            playWindow.postDelayed(this::hidePlayWindow, 5L);
            lp = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, 1), UIUtils.dp2px(context, 1));
        }

        playWindow.setLayoutParams(lp);
        playWindow.requestLayout();
    }

    /**
     * Empty, like most callbacks below, so presenter updates for titles, talk, recording,
     * snapshots, dialogs, toasts and keyboards leave the float window unchanged.
     */
    @Override
    public void setTitleText(final String title, boolean hasIcon) {

    }

    @Override
    public void setPlayMode(int mode) {

    }

    @Override
    public void setWindowState(int state) {

    }

    @Override
    public void setTalkEnabled(boolean enable) {

    }

    @Override
    public void setTalkState(boolean start, boolean half, PlayHelper.TalkMode talkMode) {

    }

    @Override
    public void onTalkEnd() {

    }

    @Override
    public void setRecordFlag(int windowIndex, int isRecord) {

    }

    @Override
    public void setRecordLocked(boolean isShow) {

    }

    @Override
    public void setSnapMode(boolean isShow) {

    }

    @Override
    public void showNoVideo() {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public void showDeviceName(final String deviceName) {
    }

    @Override
    public void setSnapEnabled(final boolean isShow) {

    }

    @Override
    public void restoreWindows() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showToastInfo(int strId) {

    }

    @Override
    public void onWindowStateData(final int index, final int resultCode, final int errorCode, final Bundle data) {
        LogUtil.d(TAG, "notifyPlayResult is enter winIndex:" + index + "--errorCode:" + errorCode + "--bundle:" + data);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getCustomView2(index) != null) {
                    if (errorCode != 1000) {
                        presenter.setPlayerIndex(index);
                        String message = AppManager2.getPlayProvider().getErrorMessage(getContext(), errorCode, "") + "-" + data.getString("deviceInfo");
                        presenter.getCustomView2(index).postInfo(message);
                    }
                }
            }
        });
        setPtzPreset(index, resultCode, errorCode);
    }

    @Override
    public void hideProgressDialog(boolean isPreland) {

    }

    @Override
    public void showProgressDialog(int message, boolean isPreLand) {

    }

    @Override
    public void showToastInfo(int message, int isPreLand) {

    }

    @Override
    public void showProgressDialog(String message, boolean isPreLand) {

    }

    @Override
    public void showToastInfo(String msg) {

    }

    @Override
    public void showToastInfo(String message, int isPreLand) {

    }

    @Override
    public void hideSoftKeyBoard() {

    }

    @Override
    public void showSoftKeyBoard() {

    }

    @Override
    public Context getContextInfo() {
        return context;
    }

    @Override
    public void clearChannels() {

    }

    /**
     * Empty, so a stopPlay request from the presenter does not change this view.
     */
    @Override
    public void stopPlay() {

    }

    @Override
    public void setWindowTitle(int winIndex, String windowTitle) {

    }

    @Override
    public void setPageSize(int index, int size) {
        setPtzPreset(index, 0, size);
    }

    public void setPageIndex(int index, int pageIndex, int pageCount) {

    }

    @Override
    public void onPageChange(int windowId, int pageIndex, int pageCount) {

    }

    @Override
    public void setPtzPreset(int winIndex, int presetIndex, final int errorCode) {
        LogUtil.d(TAG, "notifyPlayResult is enter winIndex:" + winIndex + "--errorCode:" + errorCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setSnapMode(presenter.isPlaying());
                switch (errorCode) {
                    case 1000:
                        PlayHelper.WindowMode mode = presenter.getWindowMode();
                        if (mode == PlayHelper.WindowMode.ptz) {

                        } else {

                        }
                        break;
                    case 1001:
                        presenter.setPlayerIndex(winIndex);
                        clearChannels();
                        break;
                    case 1003:
                        presenter.setPlayerIndex(winIndex);
                        clearChannels();
                        break;
                    case 1004:
                    case 1005:
                        presenter.setPlayerIndex(winIndex);
                        break;
                    default:
                        break;
                }
                if (presenter.getCustomView2(winIndex) != null) {
                    if (errorCode != 1000) {
                        presenter.getCustomView2(winIndex).showFloatWindowError(errorCode, winIndex);
                    }
                }
            }
        });
    }

    @Override
    public void setRecordMode(boolean isManualRecord, boolean isLoging) {

    }

    @Override
    public void setPlayProgress(int progress) {

    }

    @Override
    public void setAutoRecord(boolean isAutoRecord) {

    }

    @Override
    public void hideTools() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setChannelGroups(List<ChannelSelectGroup> channelGroups) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setWindowSize(int windowWidth, int windowHeight, int windowIndex) {

    }

    @Override
    public void setRetryCount(int voiceTalkRetryCount) {

    }

    @Override
    public void onWindowSwitch(int i) {

    }

    @Override
    public void onWindowSizeChanged(int width, int height) {

    }

    @Override
    public void onSnapshotTaken() {

    }

    @Override
    public void onTalkStart() {

    }

    @Override
    public void setCellLocked(boolean isLock) {

    }

    @Override
    public void onPlayEmpty() {

    }

    @Override
    public void cancelProgressDialog() {

    }

    @Override
    public void showAlarm(int winIndex, int errorCode, String errorMessage) {
        onCloudRecord(winIndex, 0, errorCode, errorMessage);
    }

    @Override
    public void setLiveSize(int width, int height) {

    }

    @Override
    public void setAlarmLevel(int alarmLevel) {
        SendBroadcastActionUtil.sendLoginOutAction(context, alarmLevel);
    }

    @Override
    public void applySyncMode(SyncPlayMode mode) {

    }

    @Override
    public void onWindowExtra(int winIndex, int extra, Bundle bundle) {
        onWindowStateData(winIndex, 0, extra, bundle);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setPlaybackPaused(boolean pause) {

    }

    @Override
    public void postOnUi(Runnable action) {
        action.run();
    }

    @Override
    public void updateCellWindow(CellWindow win, int splits, int selectedIndex, String playTime, boolean fullScreen) {

    }

    @Override
    public void setCellWindow(CellWindow win, String current, boolean fullscreen) {

    }

    public void showProgressDialog(boolean isPreland) {

    }

    @Override
    public boolean isViewActive() {
        return !this.released;
    }

    @Override
    public long getCurrentOnPlayTime() {
        return 0L;
    }

    @Override
    public void setRecordIndex(int index) {

    }

    @Override
    public void setStreamFlag(int winIndex, boolean isUseFlag) {

    }

    @Override
    public void setPtzEnabled(boolean enable) {

    }

    @Override
    public void setFullScreenMode(boolean fullscreen) {

    }

    @Override
    public void setCapturing(boolean capturing) {

    }

    @Override
    public void setStreamType(int type, boolean requestRefresh) {

    }

    @Override
    public void setRecording(boolean recording) {

    }

    @Override
    public void setFps(int fps) {

    }

    @Override
    public void setFpsVisible(boolean showFps) {

    }

    @Override
    public void setSeekBarProgress(float progress) {

    }

    /**
     * Empty, so devices the presenter adds do not change what this window shows.
     */
    @Override
    public void onDeviceAdded(Device device, int primaryStream) {

    }

    @Override
    public void hideWindowControls() {

    }

    @Override
    public void setWindowDevices(List<Integer> channelIds, String psk) {

    }

    @Override
    public void setSoundMuted(boolean mute) {

    }

    @Override
    public void setAudioMode(boolean enable, boolean manualControl) {

    }

    @Override
    public void showDeviceList() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void setSpeed(int speed) {

    }

    public void onPlayStart() {

    }

    public void onPlayStop() {

    }

    @Override
    public void onPlayTime(final int winIndex, final int win2, final long playTime) {

    }

    @Override
    public void onPlayerTimeAndStamp(final int winIndex, final int win2, final long playTime, final long timeStamp) {

    }

    @Override
    public void onFileTime(int windowId, long startTime, long stopTime) {

    }

    @Override
    public void onResolutionChanged(int windowId, int width, int height) {

    }

    @Override
    public void onSplitNumber(final int windowId, final int SplitNumber, final int rowCount, final int columnCount) {

    }

    @Override
    public void onCloudRecord(final int winIndex, final int resultCode, final int errorCode, final String errorMessage) {
        LogUtil.d(TAG, "notifyPlayResult is enter winIndex:" + winIndex + "--errorCode:" + errorCode + "--errorInfo:" + errorMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getCustomView2(winIndex) != null) {
                    if (errorCode != 1000) {
                        presenter.getCustomView2(winIndex).resetView();
                    }

                    presenter.getCustomView2(winIndex).postInfo(errorMessage);
                }

                LogUtil.d("V1.99.700", "error = " + errorCode);
                if (presenter.getCustomView2(winIndex) != null) {
                    presenter.setWindowRatio(winIndex, errorCode);
                }

            }
        });
        setPtzPreset(winIndex, resultCode, errorCode);
    }

    @Override
    public void onWindowVisibleChanged(int windowId, boolean windowVisible) {

    }

    @Override
    public void onMoveWindowBegin(int windowId) {

    }

    @Override
    public void onMovingWindow(int windowId, float x, float y) {

    }

    @Override
    public void onWindowSelected(int windowId) {

    }

    @Override
    public boolean onWindowDBClick(int windowId, int b) {
        return false;
    }

    @Override
    public void onWindowClick(int windowId, WindowOperationDispatcher.WinClickType type) {
        if (WindowOperationDispatcher.WinClickType.refresh == type) {
            this.presenter.setPageIndex(windowId);
        }
    }

    /**
     * The fish-eye, fling and touch callbacks from here down are empty, so such gestures on the
     * play window do nothing in the float window.
     */
    @Override
    public void onFlingGesture(int windowId, MotionEvent e, MotionEvent e1, float v, float v1) {

    }

    @Override
    public void onFishEyeWindowUserClick(int windowId, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int windowId, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserMoving(int windowId, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int windowId, float x, float y) {

    }

    @Override
    public void onFishEyeZoomBegin(int windowId) {

    }

    @Override
    public void onFishEyeZoomEnd(int windowId) {

    }

    @Override
    public void onFishEyeZooming(int windowId, float zoom) {

    }

    @Override
    public void onTouch(int windowId, MotionEvent e) {

    }

    @Override
    public void onSelectWinIndexChange(int oldIndex, int newIndex) {

    }

    @Override
    public void onCellWindowModeChanged(int windowId, CellWindowMode oldMode, CellWindowMode newMode) {

    }

    @Override
    public void setPrivacyFailed(int errorCode) {

    }
}
