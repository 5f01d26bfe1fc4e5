/*
 * Drives multi-window video playing for both live preview and recorded playback, using one play
 * manager that is built in bindWindow and shared with the stream manager, the
 * dispatchers, the fisheye helper and the view. Callers pass cameras through setWindowListener or
 * handlePlayParams. These reach playCameras or playCamerasNonTip, which place each camera in a
 * window with addCamera, updateCamera or replaceCamera and then start it with play. Password,
 * stream and transport changes edit the camera parameters in place and re-add the camera so the
 * manager sees them. Audio follows the selected window through audioOpenIndex and
 * audioCacheIndexes, and fisheye state lives in windowMode. Nearly every method dereferences
 * playManager, so bindWindow must run first, and after uninit only the null-checked
 * methods still work.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.play.view.LivePlayView;
import app.play.view.PlayPresenter;
import app.play.view.PlayView;

import app.action.ControlActionEvent;
import com.ralrevel.add_device.StringResourceIds;

import cleanup.PlayCleaner;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.FishEyeComputeHelper;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.android.dhsdk.play.camera.PBCamera.CloudPBCamera;
import com.android.dhsdk.play.camera.PBCamera.CloudPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCameraParam;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam;
import com.android.dhsdk.play.camera.inner.EmptyCamera;
import com.android.dhsdk.play.camera.inner.HttpExtInfo;
import com.android.dhsdk.play.camera.inner.RTSPBaseCameraParam;
import com.android.dhsdk.play.common.CorrectMode;
import com.android.dhsdk.play.common.InstallType;
import com.android.dhsdk.play.common.RecordFileInfo;
import com.android.dhsdk.play.common.RtspExtInfo;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.utils.PlayerUtil;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryPreviewEntity;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.ChannelListElement;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.ShowDeviceAndFavoriteData;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AnimatorUtil;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.DataBridgeUtil;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.base.CustomViewCallback;
import com.mm.android.playmodule.dipatcher.NetSDKDispatcher;
import com.mm.android.playmodule.dipatcher.PlayDispatcher;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayExecutor;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowAbilityKt;
import com.mm.android.playmodule.helper.WindowCloudChecker;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.db.MemoryChannel;
import com.mm.ralbeRaApi.RalbeRaComponentApi;
import com.fendarel.FlowEventBus;
import com.fendarel.RouterEvent;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.ChannelEntity;
import com.ralrevel.bean.play.VerifyPasswordResult;
import com.ralrevel.bean.play.WindowIndexCompat;
import com.ralrevel.common.DeviceTypeCodes;
import com.ralrevel.common.PlayKeyErrorType;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.ChannelSelectGroup;
import com.ralrevel.play.bean.ChannelSelectGroupType;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.bean.ChannelSelectItemType;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.bean.TransportProtocolData;
import com.ralrevel.play.customview.PlayerAbility;
import com.ralrevel.play.util.SMBPlayUtil;

import device.constants.Priority2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import logging.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import session.AppManager2;

/**
 * Generic over the view type T and the model type M. It implements the manager's camera callbacks
 * (window ready, released, camera attached or stopped) and PlayerAbility. The seven abstract hooks
 * at the end are the points where a subclass adds its own UI and resource handling.
 */
public abstract class AbstractPlayPresenter<T extends PlayView, M extends PlayModel> extends BasePresenter<T>
        implements PlayPresenter, DMSSPlayManager.CameraListener, PlayerAbility {

    /**
     * Static, so one value is shared by every presenter instance in the process.
     */
    protected static long lastTimestamp;

    private static final String logTag = "p";

    /**
     * Never assigned in this class. Every call through it (savePassword, saveSplitCount,
     * getCaptureMode, verifyCloudPassword and others) needs a subclass to set it first.
     */
    protected M model;
    /**
     * Created in bindWindow over the same playManager and model. Recording starts go
     * through it (isFishEyeStream, startRecord, getRecordFiles).
     */
    protected PlayModeManager streamManager;
    /**
     * In preview mode, starting a window is wrapped in the view's runWithPlayTip. In every other
     * mode it runs at once. playManager.init also receives the value that this field holds when
     * the play window is created.
     */
    protected PlayHelper.PlayMode playMode = PlayHelper.PlayMode.preview;
    protected PlayHelper.PlayDeviceType deviceType = PlayHelper.PlayDeviceType.common;
    protected PlayHelper.FunctionMode functionMode = PlayHelper.FunctionMode.camera;
    protected PlayHelper.WindowMode windowMode;
    /**
     * The chained assignment sets both fields to common. Only switchFisheyeStream (single visible
     * cell) moves windowMode to fisheye, and only exitFisheyeMode moves it back.
     */
    protected PlayHelper.WindowMode cachedWindowMode = windowMode = PlayHelper.WindowMode.common;
    /**
     * 倒计时任务
     */
    private TimerTask timerTask;
    /**
     * Created only by startCountdownTimer and cleared either by cancelTimers or by the
     * CountdownTask itself when its count is reached.
     */
    private Timer timer;
    private boolean timerRunning = false;// 定时器是否正在运行
    protected int selectedSubIndex = 0;// 定时截图的窗口
    /**
     * Set by setSplitMode to whether the layout was single-window before the change, and forced
     * true when fisheye opens in one visible cell. exitFisheyeMode restores the window only when
     * this is false.
     */
    protected boolean singleSplit = false;
    protected Context context;
    /**
     * Built in the constructor with the no-argument Handler, so it runs its posts on the looper of
     * the thread that built the presenter. updateScreenResolution and resetWindowOnMainThread
     * depend on that.
     */
    protected Handler handler;
    private FishEyeComputeHelper fishEyeHelper;
    /**
     * The mount and correct modes last applied through selectFishEyeMode. They start at ceiling
     * mount with the original-plus-three-region correction, and exitFisheyeMode resets them to
     * ceiling mount with correction off.
     */
    private int fishEyeMountMode = InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL);
    private int fishEyeCorrectMode = CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION);
    protected DMSSPlayManager playManager;
    protected PlayHelper.SpliteMode splitMode = PlayHelper.SpliteMode.one;
    protected PlayHelper.ScreenMode screenMode = PlayHelper.ScreenMode.port;
    /**
     * Window index whose audio this presenter treats as open, or -1 when none is. selectWindow may
     * close the stream's audio but leave this index set, so the audio can come back when that
     * window is selected again.
     */
    protected int audioOpenIndex = -1;
    /**
     * Windows whose audio the user has switched on. selectWindow reopens audio for a window in
     * this list when it becomes selected, and turning audio off through the current window removes
     * the index.
     */
    protected List<Integer> audioCacheIndexes = new ArrayList<>();
    protected PlayDispatcher previewDispatcher;
    protected WindowOperationDispatcher windowDispatcher;
    protected NetSDKDispatcher resourceDispatcher;
    /**
     * Starts at -1, so cloud stream-info JSON is copied into cameras only after setPlayType has
     * set the preview type's ordinal.
     */
    private int playType = -1;
    /**
     * Stays null until setPlayWindowMode is called or bindWindow falls back to a
     * grid-page layout. Its window count is overwritten on each creation.
     */
    private PlayWindowMode playWindowMode;
    /**
     * The view's play time when the last recording started. It is a single field, so a recording
     * started later on another window replaces the start value used when stopping an earlier one.
     */
    private long recordStartTime;
    /**
     * A concurrent map because it may be written from threads other than the main one. It is
     * written only by setWindowStartTime.
     */
    protected final Map<Integer, Long> windowStartTimes = new ConcurrentHashMap<>();
    /**
     * Keyed by window index. getSyncPlayMode treats a missing entry as SYNC_PLAY.
     */
    protected final Map<Integer, SyncPlayMode> syncPlayModes = new HashMap<>();//支持双目设备的回放同步模式

    protected boolean toastShown;//截图提示

    /**
     * Cache for getDevicePlayEntity, keyed by channel id rather than device serial. It is never
     * cleared here, so an entry lasts as long as the presenter.
     */
    private Map<String, DevicePlayEntity> devicePlayEntities = new HashMap<>();

    /**
     * 200 is the default play-mode code. dispatchBundleData overwrites it from the launch bundle,
     * and isDefaultPageSize tests it against 200.
     */
    private int bundlePlayMode = 200;

    /**
     * While true, refreshWindows returns without touching any window.
     */
    private boolean suspended = false;

    /**
     * Takes the context from the view once, at construction. uninit later nulls it, and
     * getChannelDao and the privacy-mode handler depend on it.
     */
    public AbstractPlayPresenter(T view) {
        super(view);
        context = mView.get().getContextInfo();
        handler = new Handler();
        fishEyeHelper = new FishEyeComputeHelper();
    }

    /**
     * 开启定时器
     */
    private void startCountdownTimer(int mode, int winIndex) {

        // Starts a countdown only when the window is already streaming and no task is pending, so
        // repeated taps cannot stack timers. The first tick runs after 10 ms and later ticks every
        // 1000 ms. In mode 1 the task takes snapshots at about 0.01 s, 1.01 s and 2.01 s, and the
        // fourth tick cancels the timer.
        if (playManager.isStreamPlayed(winIndex) && timerTask == null) {
            timerRunning = true;
            timer = new Timer();
            timerTask = new CountdownTask(mode, winIndex);
            timer.scheduleAtFixedRate(timerTask, 10, 1000);
        }
    }

    /**
     * Applies the given password to the window's camera parameters by camera type, then installs
     * the camera in its window and starts it when play is true. When the password equals the
     * stored psk, the method returns before addCamera, so the window keeps running unchanged.
     */
    @Override
    public void openWindow(WindowInfo playerWindowInfo, String password, boolean play) {

        // A missing window or a window with no camera leaves the manager untouched.
        if (playerWindowInfo == null || playerWindowInfo.getPlayerWindowInfo().getCamera() == null) {
            return;
        }
        int winIndex = playerWindowInfo.getPlayerWindowInfo().getWinIndex();
        Camera camera = playerWindowInfo.getPlayerWindowInfo().getCamera();
        if (camera instanceof DirectRTCamera) {

            DirectBaseCameraParam directBaseCameraParam = ((DirectRTCamera) camera).getCameraParam();
            // For direct cameras, an empty password turns encryption off and clears the psk, and a
            // new non-empty password turns it on.
            if (!TextUtils.isEmpty(password)) {
                if (password.equals(directBaseCameraParam.getPsk())) {
                    LogUtil.i(logTag, camera + " same psk");
                    return;
                } else {
                    directBaseCameraParam.setEncrypt(true);
                    directBaseCameraParam.setPsk(password);
                }
            } else {
                directBaseCameraParam.setEncrypt(false);
                directBaseCameraParam.setPsk("");
            }
        } else if (camera instanceof DirectPBCamera) {

            DirectBaseCameraParam directBaseCameraParam = ((DirectPBCamera) camera).getCameraParam();
            if (!TextUtils.isEmpty(password)) {
                if (password.equals(directBaseCameraParam.getPsk())) {
                    LogUtil.i(logTag, camera + " same psk");
                    return;
                } else {
                    directBaseCameraParam.setEncrypt(true);
                    directBaseCameraParam.setPsk(password);
                }
            } else {
                directBaseCameraParam.setEncrypt(false);
                directBaseCameraParam.setPsk("");
            }
        } else if (camera instanceof RTSPPBCamera
                || camera instanceof RTSPRTCamera
                || camera instanceof CloudPBCamera
                || camera instanceof HttpPBCamera
                || camera instanceof HttpRTCamera) {

            // Unlike the direct branches, these branches set encryption on and store the password
            // even when it is empty. Only a non-empty password equal to the current psk returns
            // early.
            if (camera instanceof RTSPRTCamera) {
                RTSPBaseCameraParam cameraParam = ((RTSPRTCamera) camera).getCameraParam();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equals(cameraParam.getPsk())) {
                        LogUtil.i(logTag, camera + " same psk");
                        return;
                    }
                }
                cameraParam.setEncrypt(true);
                cameraParam.setPsk(password);

                // Encryption type 3 is applied only when the window's cloud device reports
                // isUseEncryptType3. Local devices and windows without a cloud device keep
                // whatever type the parameters already had.
                if (null != playerWindowInfo.getDevice()
                        && null != playerWindowInfo.getDevice().getCloudDevice()
                        && playerWindowInfo.getDevice().getCloudDevice().isUseEncryptType3()) {
                    cameraParam.setEncryptType(3);
                }
            } else if (camera instanceof RTSPPBCamera) {
                RTSPBaseCameraParam cameraParam = ((RTSPPBCamera) camera).getCameraParam();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equals(cameraParam.getPsk())) {
                        LogUtil.i(logTag, camera + " same psk");
                        return;
                    }
                }
                cameraParam.setEncrypt(true);
                cameraParam.setPsk(password);
                if (null != playerWindowInfo.getDevice()
                        && null != playerWindowInfo.getDevice().getCloudDevice()
                        && playerWindowInfo.getDevice().getCloudDevice().isUseEncryptType3()) {
                    cameraParam.setEncryptType(3);
                }
            } else if (camera instanceof HttpPBCamera) {
                HttpPBCameraParam cameraParam = ((HttpPBCamera) camera).getCameraParam();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equals(cameraParam.getPsk())) {
                        LogUtil.i(logTag, camera + " same psk");
                        return;
                    }
                }
                cameraParam.setEncrypt(true);
                cameraParam.setPsk(password);

                if (null != playerWindowInfo.getDevice()
                        && null != playerWindowInfo.getDevice().getCloudDevice()
                        && playerWindowInfo.getDevice().getCloudDevice().isUseEncryptType3()) {
                    cameraParam.setEncryptType(3);
                }
            } else if (camera instanceof HttpRTCamera) {
                HttpRTCameraParam cameraParam = ((HttpRTCamera) camera).getCameraParam();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equals(cameraParam.getPsk())) {
                        LogUtil.i(logTag, camera + " same psk");
                        return;
                    }
                }
                cameraParam.setEncrypt(true);
                cameraParam.setPsk(password);
                if (null != playerWindowInfo.getDevice()
                        && null != playerWindowInfo.getDevice().getCloudDevice()
                        && playerWindowInfo.getDevice().getCloudDevice().isUseEncryptType3()) {
                    cameraParam.setEncryptType(3);
                }
            } else {
                // The outer condition leaves only CloudPBCamera for this branch, so the cast
                // cannot fail.
                CloudPBCameraParam cameraParam = ((CloudPBCamera) camera).getCameraParam();
                if (!TextUtils.isEmpty(password)) {
                    if (password.equals(cameraParam.getPsk())) {
                        LogUtil.i(logTag, camera + " same psk");
                        return;
                    }
                }
                cameraParam.setEncrypt(true);
                cameraParam.setPsk(password);
                if (null != playerWindowInfo.getDevice()
                        && null != playerWindowInfo.getDevice().getCloudDevice()
                        && playerWindowInfo.getDevice().getCloudDevice().isUseEncryptType3()) {
                    cameraParam.setEncryptType(3);
                }
            }
        }
        // The expand attribute is set on the manager before addCamera, the same order used
        // everywhere a camera is added in this class.
        playManager.addExtandAttribute(playerWindowInfo.getExpandAttribute());

        playManager.addCamera(winIndex, camera);
        if (play) {
            playManager.playSingle(winIndex);
        }
    }

    /**
     * Empty hook. onMemoryChannelChanged calls it when a stored channel set is present, and
     * subclasses override it.
     */
    public void onMemoryChannelSelected(boolean playBack, boolean isRemoteplay, MemoryChannel memoryChannel) {
    }

    public void onMemoryChannelPlay(boolean playBack, boolean isReplayEvent) {
    }

    /**
     * An empty or missing memory channel set goes to onMemoryChannelPlay, and a non-empty one goes
     * to onMemoryChannelSelected, both with playBack true. Any exception from the subclass hooks
     * is printed and swallowed.
     */
    public void onMemoryChannelChanged(boolean isRemoteplay, MemoryChannel memoryChannel) {
        try {
            if (memoryChannel == null || memoryChannel.getChannelIds() == null || memoryChannel.getChannelIds().size() == 0) {
                onMemoryChannelPlay(true, isRemoteplay);
            } else {
                onMemoryChannelSelected(true, isRemoteplay, memoryChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onWindowReleased(int winIndex) {
    }

    @Override
    public void onWindowReady(int winIndex) {

    }

    @Override
    public void onCameraStopped(int winIndex, Camera camera) {
    }

    /**
     * A camera with a child camera gets the custom view of its sub-window 1 marked as a sub view,
     * so the second picture of a dual camera is drawn as a sub view.
     */
    @Override
    public void onCameraAttached(int winIndex, Camera camera) {
        if (camera.getChildCamera() != null) {
            BaseCustomView childCustomView = getCustomViewAt(winIndex, 1);
            if (childCustomView != null) {
                childCustomView.setSubCustomView(true);
            }
        }
    }

    @Override
    public WindowInfo getWindowInfo(int winIndex) {

        // Returns null before bindWindow and after uninit instead of throwing.
        return playManager == null ? null : PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
    }

    /**
     * Scans indexes 0 to getSplitNumber() - 1, which is the number of window infos the manager
     * holds rather than the split count. Only windows with a cloud device can match, and the first
     * window whose serial equals devId wins.
     */
    protected WindowInfo findWindowByDeviceSn(String devId) {
        int maxWindowCount = getSplitNumber();
        for (int i = 0; i < maxWindowCount; i++) {
            WindowInfo curWindowInfo = getWindowInfo(i);
            if (curWindowInfo != null && curWindowInfo.getDevice() != null && curWindowInfo.getDevice().getCloudDevice() != null) {
                if (TextUtils.equals(curWindowInfo.getDevice().getCloudDevice().getSN(), devId)) {
                    return curWindowInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void setChannelAt(int index, ChannelSelectItem item) {

    }

    /**
     * Passes refresh false, so playCameras closes the window before installing the new camera.
     */
    public void playWithCameraParams(int winIndex, CameraPlayParams params) {
        setWindowListener(winIndex, params, false);
    }

    @Override
    public void setChannelList(List<ChannelSelectItem> channelList) {

    }

    /**
     * Puts the first camera of params into the window and starts it. With refresh false, the
     * window is first closed through stopWindow, which also stops recording, timers and fisheye,
     * and the camera is added. With refresh true, the existing camera is updated in place. Cameras
     * after the first are ignored here.
     */
    private void playCameras(int winIndex, CameraPlayParams params, boolean refresh) {

        // CURRENT_WINDOW_INDEX is a marker meaning the selected window, and it is resolved before
        // any window call.
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }

        if (!refresh) {
            closeWindow(winIndex);
        }

        List<Camera> cameraList = params.getCameras();
        if (cameraList != null && cameraList.size() > 0) {
            if (params.getExpandAttribute() != null) {
                playManager.addExtandAttribute(params.getExpandAttribute());
            }

            if (refresh) {
                playManager.updateCameraInfo(winIndex, cameraList.get(0));
            } else {
                playManager.addCamera(winIndex, cameraList.get(0));
            }
        }

        // The cloud stream-info step runs only for a single-camera list, so the loop body runs
        // once. getWindowInfo is read after the camera was added, so it describes the new camera's
        // device.
        if (cameraList != null && cameraList.size() == 1) {
            for (int i = 0; i < cameraList.size(); i++) {
                Camera camera = cameraList.get(i);
                WindowInfo windowInfo = getWindowInfo(winIndex);
                if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null) {

                    DeviceEntity cloudDevice = windowInfo.getDevice().getCloudDevice();

                    // The device's stored stream-info JSON is copied into HTTP or RTSP live
                    // cameras only in preview play type, and the opt flag is set next to it.
                    // Playback cameras and direct cameras are left as they are.
                    if (!TextUtils.isEmpty(cloudDevice.getStreamInfoJson())
                            && playType == AppDefine.PlayType.preview.ordinal()) {
                        if (camera instanceof HttpRTCamera) {
                            HttpExtInfo httpExtInfo = ((HttpRTCamera) camera).getCameraParam().getHttpExtInfo();
                            httpExtInfo.setStreamInfoJson(cloudDevice.getStreamInfoJson());
                            httpExtInfo.setOpt(true);
                        } else if (camera instanceof RTSPRTCamera) {
                            RtspExtInfo rtspExtInfo = ((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo();
                            rtspExtInfo.setStreamInfoJson(cloudDevice.getStreamInfoJson());
                            rtspExtInfo.setOpt(true);
                        }
                    }

                    playManager.addExtandAttribute(windowInfo.getExpandAttribute());
                    if (refresh) {
                        playManager.updateCameraInfo(winIndex, cameraList.get(0));
                    } else {
                        // Without refresh, the camera carrying the new ext info replaces the one
                        // added above, so the manager holds the updated parameters before play.
                        playManager.attachCamera(winIndex, camera);
                    }
                }
            }
        }

        // onBeforeLoad lets a subclass prepare the window before play, and refreshWindowUi runs
        // after play has been requested.
        onBeforeLoad(winIndex);
        playManager.playSingle(winIndex);
        refreshWindowUi();
    }

    /**
     * Places a batch of cameras across windows without the single-window close step. switchToLive
     * first stops recording, timers and fisheye on the visible page and stops all windows.
     */
    private void playCamerasNonTip(CameraPlayParams params) {

        switchToLive();

        List<Camera> cameraList = params.getCameras();
        List<Integer> winIndexList = params.getWindowIndexes();

        if (cameraList != null && cameraList.size() > 0) {

            if (params.getExpandAttribute() != null) {
                playManager.addExtandAttribute(params.getExpandAttribute());
            }

            // The explicit window indexes are used only when there is exactly one index per
            // camera. Otherwise addCameras chooses where the cameras go.
            if (winIndexList != null && winIndexList.size() == cameraList.size()) {
                playManager.addCamerasWithIndexes(cameraList, winIndexList);
            } else {
                playManager.addCameras(cameraList);
            }

            // With retainEmpty set, the proxy is told to keep empty windows, the same flag
            // rewindWindow sets before placing an EmptyCamera.
            if (params.isRetainEmpty()) {
                playManager.getProxy().setRetainEmpty(true);
            }
        }

        // Cloud stream info has to be applied before updateMultiFlagViews, because both rely on
        // the device that applyCloudStreamInfo writes back into each window.
        applyCloudStreamInfo(cameraList, winIndexList);
        updateMultiFlagViews(cameraList, winIndexList);
        if (cameraList != null) {
            cameraList.size();
        }
        LogUtil.d("V1.99.830", "playWithNonTip");
        refreshWindowUi();
    }

    /**
     * For each camera, finds its window, resolves the cloud device from the window or from the
     * device database by serial, stores it back on the window and, in preview play type, copies
     * the device's stream JSON into HTTP or RTSP live cameras. The camera is then pushed again
     * with updateCamera.
     */
    private void applyCloudStreamInfo(List<Camera> cameraList, List<Integer> winIndexList) {
        if (cameraList == null || cameraList.size() == 0) {
            return;
        }
        // Camera i maps to winIndexList[i] when the sizes match, otherwise to window i.
        boolean byIndexList = winIndexList != null && winIndexList.size() == cameraList.size();
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            WindowInfo windowInfo = byIndexList ? getWindowInfo(winIndexList.get(i)) : getWindowInfo(i);
            // Windows without a cloud device are still processed when their camera is not a direct
            // one. For those, the device is looked up in the database by serial.
            if ((windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null)
                    || (camera != null && !(camera instanceof DirectRTCamera) && !(camera instanceof DirectPBCamera))) {

                // Declared inside the loop, so a JSON built for one camera is never reused for the
                // next.
                JSONObject jsonObject = null;
                DeviceEntity cloudDevice = null;
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    cloudDevice = windowInfo.getDevice().getCloudDevice();
                }
                if (cloudDevice == null && windowInfo != null && !TextUtils.isEmpty(windowInfo.getDeviceSn())) {
                    cloudDevice = DeviceDao.getInstance(AppManager2.getAppContextProvider().getContext(), AppManager2.getAccountManager().getUsername(3)).getDeviceBySN(windowInfo.getDeviceSn());
                }

                if (cloudDevice != null) {
                    // A non-null cloudDevice is only reached with a non-null windowInfo, because
                    // both lookups above read it, so this write cannot hit a null window.
                    windowInfo.setDevice(cloudDevice.toDevice());
                }

                if (cloudDevice != null && !TextUtils.isEmpty(cloudDevice.getStreamInfoJson())
                        && playType == AppDefine.PlayType.preview.ordinal()) {
                    if (camera instanceof HttpRTCamera) {
                        HttpExtInfo httpExtInfo = ((HttpRTCamera) camera).getCameraParam().getHttpExtInfo();
                        // With more than four cameras, each camera gets a copy of the JSON with
                        // iUseKeepAlive set to 0. With four or fewer, the stored JSON goes in
                        // unchanged. For example, nine cameras produce nine copies with
                        // iUseKeepAlive 0. A malformed stored JSON is rethrown as a
                        // RuntimeException.
                        if (cameraList.size() > 4) {
                            String json = cloudDevice.getStreamInfoJson();
                            try {
                                jsonObject = new JSONObject(json);
                                jsonObject.put("iUseKeepAlive", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        httpExtInfo.setStreamInfoJson(jsonObject != null ? jsonObject.toString() : cloudDevice.getStreamInfoJson());
                    } else if (camera instanceof RTSPRTCamera) {
                        RtspExtInfo rtspExtInfo = ((RTSPRTCamera) camera).getCameraParam().getRtspExtInfo();
                        if (cameraList.size() > 4) {
                            String json = cloudDevice.getStreamInfoJson();
                            try {
                                jsonObject = new JSONObject(json);
                                jsonObject.put("iUseKeepAlive", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        rtspExtInfo.setStreamInfoJson(jsonObject != null ? jsonObject.toString() : cloudDevice.getStreamInfoJson());
                    }
                }

                // The update targets the window the lookup above used when explicit indexes were
                // given, and otherwise the window at position i.
                int winIndex = byIndexList ? winIndexList.get(i) : playManager.getWindowIndexByPosition(i);
                playManager.updateCameraInfo(winIndex, camera);
            }
        }
    }

    /**
     * For devices with the MultiFlag ability, marks sub-window 1's custom view as a sub view. When
     * the device's stored cell mode is ReversePicInPic, it also turns off the view's pic-in-pic
     * control. The device lookup follows the same fallback as applyCloudStreamInfo.
     */
    private void updateMultiFlagViews(List<Camera> cameraList, List<Integer> winIndexList) {
        if (cameraList == null) {
            return;
        }
        boolean byIndexList = winIndexList != null && winIndexList.size() == cameraList.size();
        for (int i = 0; i < cameraList.size(); i++) {
            Camera camera = cameraList.get(i);
            WindowInfo windowInfo = byIndexList ? getWindowInfo(winIndexList.get(i)) : getWindowInfo(i);
            if ((windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null)
                    || (camera != null && !(camera instanceof DirectRTCamera) && !(camera instanceof DirectPBCamera))) {

                DeviceEntity cloudDevice = null;
                if (windowInfo != null && windowInfo.getDevice() != null) {
                    cloudDevice = windowInfo.getDevice().getCloudDevice();
                }
                if (cloudDevice == null && windowInfo != null && !TextUtils.isEmpty(windowInfo.getDeviceSn())) {
                    cloudDevice = DeviceDao.getInstance(AppManager2.getAppContextProvider().getContext(),
                            AppManager2.getAccountManager().getUsername(3)).getDeviceBySN(windowInfo.getDeviceSn());
                }

                if (cloudDevice != null) {
                    if (cloudDevice.hasAbility("MultiFlag")) {
                        int index = byIndexList ? winIndexList.get(i) : playManager.getWindowIndexByPosition(i);
                        BaseCustomView childCustomView = getCustomViewAt(index, 1);
                        if (childCustomView != null) {
                            childCustomView.setSubCustomView(true);
                        }

                        if (!TextUtils.isEmpty(cloudDevice.getCellWindowMode())) {
                            if (cloudDevice.getCellWindowMode().equalsIgnoreCase(CellWindowMode.ReversePicInPic.name())) {
                                mView.get().setPicInPicEnabled(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setWindowListener(int winIndex, CameraPlayParams params, boolean refresh) {
        // In preview mode, playing is deferred through runWithPlayTip and onPlayStartedCallback
        // runs right after it, inside the same runnable. Other modes play at once and never call
        // onPlayStartedCallback.
        if (playMode == PlayHelper.PlayMode.preview) {
            final int winIndexTmp = winIndex;
            final CameraPlayParams paramsTmp = params;
            final boolean refreshTmp = refresh;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    playCameras(winIndexTmp, paramsTmp, refreshTmp);
                    onPlayStartedCallback(winIndexTmp);
                }
            };
            mView.get().runWithPlayTip(runnable);
        } else {
            playCameras(winIndex, params, refresh);
        }
    }

    /**
     * preparePlayParams is applied inside the runnable in preview mode, so a subclass override
     * sees the params only when the play tip lets the play proceed.
     */
    public void handlePlayParams(CameraPlayParams params) {
        if (playMode == PlayHelper.PlayMode.preview) {
            final CameraPlayParams paramsTmp = params;
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    playCamerasNonTip(preparePlayParams(paramsTmp));
                }
            };
            mView.get().runWithPlayTip(runnable);
        } else {
            LogUtil.d("V1.99.830", "playWithNonTip(handlePlayParams(playParams))");
            playCamerasNonTip(preparePlayParams(params));
        }
    }

    /**
     * Hook that returns params unchanged. Subclasses can rewrite the batch before it is placed.
     */
    protected CameraPlayParams preparePlayParams(CameraPlayParams params) {
        return params;
    }

    /**
     * Visible windows are page positions pageIndex * pageSize up to the next page, mapped to
     * window indexes by getWinIndex. For example, page 1 with a page size of 4 covers positions 4
     * to 7. Windows without a window info are left out, so the list can be shorter than the page.
     */
    public List<WindowInfo> getVisibleWindowInfos() {
        List<WindowInfo> list = new ArrayList<>();
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
            if (windowInfo != null) {
                list.add(windowInfo);
            }
        }
        return list;
    }

    /**
     * Only clears the openAudio flag on the window info and resets audioOpenIndex. It does not
     * call closeAudio on the manager. The index is not reset when the manager is already gone.
     */
    public void stopAudioOfWindow(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = audioOpenIndex;
        }

        if (playManager != null) {
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
            if (windowInfo != null) {
                windowInfo.getPlayerWindowInfo().setOpenAudio(false);
            }
            audioOpenIndex = -1;
        }
    }

    /**
     * Reopens audio only for the window this presenter still records as the audio window.
     */
    public void reopenAudio(int winIndex) {
        if (audioOpenIndex == winIndex) {
            playManager.openAudioWithNoiseReduction(winIndex);
        }
    }

    /**
     * When the key store holds a key, any stored memory preview whose serial and channel number
     * still resolve to a channel counts as true. Otherwise the answer falls back to whether the
     * model's memory channel has any channel ids.
     */
    public boolean hasMemoryChannels(boolean onlyLive) {
        if (!TextUtils.isEmpty(AppManager2.getKeyStore().getEncryptKey())) {
            List<MemoryPreviewEntity> memoryPreviewEntities = model.getMemoryPreviewList2();
            if (memoryPreviewEntities != null && memoryPreviewEntities.size() > 0) {
                for (int i = 0; i < memoryPreviewEntities.size(); i++) {
                    if (model.getChannelBySnAndNum(memoryPreviewEntities.get(i).getSn(), memoryPreviewEntities.get(i).getChannelNum()) != null) {
                        return true;
                    }
                }
            }
        }

        MemoryChannel memoryChannel = model.getMemoryChannel(onlyLive);
        return memoryChannel != null && memoryChannel.getChannelIds().size() > 0;
    }

    /**
     * Moves audio with the selection. Passing CURRENT_WINDOW_INDEX acts as a toggle of the
     * selected window's audio. Passing an explicit index closes audio on the old window and
     * reopens it on the new one only if that window was switched on before. For example, with
     * audio on window 0 and list [0], selecting window 2 closes 0 and returns with audioOpenIndex
     * still 0. Selecting 0 again then reopens it if the selected window is playing.
     */
    @Override
    public void selectWindow(int winIndex) {
        int tempWinIndex = winIndex;
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            tempWinIndex = playManager.getSelectedWindow();
        }
        // Audio open on another window is closed on the stream but kept in audioCacheIndexes and
        // audioOpenIndex. For an explicit selection the method always returns after this block.
        if (audioOpenIndex != -1 && audioOpenIndex != tempWinIndex) {
            playManager.closeAudio(audioOpenIndex);
            LogUtil.d("V1.99.500", "暂时关闭 " + audioOpenIndex);
            if (winIndex != PlayConstants.CURRENT_WINDOW_INDEX) {
                if (audioCacheIndexes.contains(tempWinIndex) && !playManager.isOpenAudio(tempWinIndex)) {
                    // isPlaying checks the selected window's state, so a selection made before the
                    // manager updates its selection reads the previous window.
                    if (isPlaying()) {
                        playManager.openAudioWithNoiseReduction(tempWinIndex);
                        audioOpenIndex = tempWinIndex;

                        LogUtil.d("V1.99.500", "切换窗口1 打开" + tempWinIndex);
                    }
                    for (Integer integer : audioCacheIndexes) {
                        LogUtil.d("V1.99.500", "mCacheAudioOpenIndexList index = " + integer);
                    }
                }
                return;
            }
        }

        if (audioCacheIndexes.contains(tempWinIndex) && !playManager.isOpenAudio(tempWinIndex)) {

            // Other switched-on windows are closed through the subclass before this one reopens,
            // so only one window plays audio at a time.
            if (tempWinIndex != audioOpenIndex) {
                closeAudioCache();
            }
            if (isPlaying()) {
                playManager.openAudioWithNoiseReduction(tempWinIndex);
                audioOpenIndex = tempWinIndex;
                if (!audioCacheIndexes.contains(tempWinIndex)) {
                    audioCacheIndexes.add(tempWinIndex);
                }

                LogUtil.d("V1.99.500", "切换窗口2 打开" + tempWinIndex);

                for (Integer integer : audioCacheIndexes) {
                    LogUtil.d("V1.99.500", "mCacheAudioOpenIndexList index = " + integer);
                }
            } else {

                audioOpenIndex = -1;
            }
        } else if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            if (playManager.isOpenAudio(tempWinIndex)) {
                playManager.closeAudio(tempWinIndex);
                if (audioCacheIndexes.contains(tempWinIndex)) {
                    audioCacheIndexes.remove((Integer) tempWinIndex);
                }

                LogUtil.d("V1.99.500", "点击音频按钮 关闭" + tempWinIndex);
                for (Integer integer : audioCacheIndexes) {
                    LogUtil.d("V1.99.500", "mCacheAudioOpenIndexList inde111x = " + integer);
                }
                audioOpenIndex = -1;
            } else {
                closeAudioCache();
                if (isPlaying()) {
                    playManager.openAudioWithNoiseReduction(tempWinIndex);
                    if (!audioCacheIndexes.contains(tempWinIndex)) {
                        audioCacheIndexes.add(tempWinIndex);
                    }

                    LogUtil.d("V1.99.500", "点击音频按钮 打开" + tempWinIndex);
                    for (Integer integer : audioCacheIndexes) {
                        LogUtil.d("V1.99.500", "mCacheAudioOpenIndexList index = " + integer);
                    }
                    audioOpenIndex = tempWinIndex;
                } else {
                    audioOpenIndex = -1;
                }
            }
        }
    }

    /**
     * Verifies a cloud password through the model, and the result is broadcast as
     * CLOUD_PWD_CONFIM_RESULT_ACTION with the window index and the password.
     */
    @Override
    public void setWindowInfo(WindowInfo windowInfo, final String password) {
        final WindowInfo windowInfo2 = windowInfo;

        DHBaseHandler dhBaseHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                Bundle bundle = new Bundle();
                int result = -1;
                // Result 0 means message 1 with true. Message 1 with false and error code 3036
                // both give -1, and any other error passes its arg1 through.
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        result = 0;
                    }
                } else if (msg.arg1 != 3036) {
                    result = msg.arg1;
                }
                bundle.putInt("result", result);
                bundle.putInt("integer_param", windowInfo2.getPlayerWindowInfo().getWinIndex());
                bundle.putString("devPassword", password);
                PlayHelper.postEventWithBundle(ControlActionEvent.CLOUD_PWD_CONFIM_RESULT_ACTION, bundle);
            }
        };
        this.model.checkDeviceLogin(windowInfo2.getDeviceSn(), windowInfo, password, dhBaseHandler);
    }

    /**
     * Counts every window info the manager holds across all pages, not only the visible split.
     */
    @Override
    public int getSplitNumber() {

        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        return (list != null) ? list.size() : 0;
    }

    /**
     * Acts on direct-camera windows of the visible page whose device id equals sn. If the device
     * or channel can no longer be found, the window shows error 1003 with the missing-channel
     * text. Otherwise the window is closed, shows a disconnected error naming the device and
     * channel, and the device id is logged out.
     */
    @Override
    public void setTitle(String sn) {
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
            if (windowInfo != null && (windowInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera
                    || windowInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera)) {
                if (sn.equalsIgnoreCase(windowInfo.getDeviceId())) {
                    Device device = PlayHelper.getWindowDevice(windowInfo);
                    Channel channel = PlayHelper.getChannelOfWindow(windowInfo);
                    if (device == null || channel == null) {
                        if (mView == null || mView.get() == null || mView.get().getContextInfo() == null) {
                            // With no view or context there is no text to show, so the window is
                            // skipped and left as it is.
                            continue;
                        }
                        String error = mView.get().getContextInfo().getResources().getString(StringResourceIds.push_chn_not_exist);
                        mView.get().showWindowError(winIndex, 1003, error);
                    } else {
                        if (mView != null && mView.get() != null && mView.get().getContextInfo() != null) {
                            closeWindow(winIndex);
                            String error = mView.get().getContextInfo().getResources().getString(StringResourceIds.dev_state_disconnected)
                                    + "-" + device.getDeviceName() + "-" + channel.getName();
                            mView.get().showWindowError(winIndex, 1003, error);
                        }

                        // sn must be numeric, because Integer.parseInt throws
                        // NumberFormatException otherwise, and the logout uses it as the login
                        // handle.
                        LoginModule.instance().logOut(Integer.parseInt(sn));
                    }
                }
            }
        }
    }

    @Override
    public void refreshWindows() {
        // While suspended, windows are not refreshed at all, not even the PTZ panel.
        if (suspended) return;
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        // Each visible window stops recording and leaves fisheye before the manager refreshes it.
        // cancelTimers runs on every pass, but repeat calls find nothing left to cancel.
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            stopRecordingWindow(winIndex);
            cancelTimers();
            exitFisheyeMode(winIndex);
            playManager.notifyPlayInfoBeanChange(winIndex);
        }
        mView.get().setPtzVisible(false);
    }

    /**
     * Resets every visible window's ratio to 10001 after stopping recording, timers and fisheye,
     * then closes all windows and calls the onAfterClose hook.
     */
    @Override
    public void clearWindows() {
        if (playManager == null) {
            return;
        }
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            stopRecordingWindow(winIndex);
            cancelTimers();
            exitFisheyeMode(winIndex);
            setWindowRatio(winIndex, 10001);
        }
        playManager.closeAudioAndRemoveAllCameras();
        onAfterClose();
    }

    protected void onAfterClose() {

    }

    /**
     * The type is only persisted through the model. Direct cameras of the given device are
     * switched to the common login type. Then every window's camera on every page is re-added, and
     * only the windows on the current page are restarted. Direct playback cameras go to
     * stopDirectRecording instead of play.
     */
    @Override
    public void switchStream(int deviceId, int type, boolean refresh) {
        model.updateLoginMode(deviceId, type);
        String cacheDeviceId = String.valueOf(deviceId);
        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        Camera camera;
        int winIndex;
        if (list != null && list.size() > 0) {
            for (WindowInfo info : list) {
                camera = info.getPlayerWindowInfo().getCamera();
                if (camera != null) {
                    if (camera instanceof DirectRTCamera || camera instanceof DirectPBCamera) {
                        if (cacheDeviceId.equalsIgnoreCase(info.getDeviceId())) {
                            if (camera instanceof DirectRTCamera) {
                                ((DirectRTCamera) camera).getCameraParam().getLoginExtInfo().setLoginType(LoginModule.LOGIN_COMMON_TYPE);
                            } else if (camera instanceof DirectPBCamera) {
                                ((DirectPBCamera) camera).getCameraParam().getLoginExtInfo().setLoginType(LoginModule.LOGIN_COMMON_TYPE);
                            }
                        }
                    }
                }
                winIndex = info.getPlayerWindowInfo().getWinIndex();
                playManager.addExtandAttribute(info.getExpandAttribute());

                playManager.addCamera(winIndex, camera);
                if (refresh && isWindowInCurrentPage(winIndex)) {
                    if (camera instanceof DirectPBCamera) {
                        stopDirectRecording(winIndex);
                    } else {
                        playManager.playSingle(winIndex);
                    }
                }
            }
        }
    }

    /**
     * Despite its name, streamType is written as the psk of the matching device's cameras, with
     * the same encryption rules as openWindow but no equal-psk early return. CloudPBCamera is not
     * handled here. Each matching window is re-added and replayed only when it is on the current
     * page.
     */
    @Override
    public void openStream(int deviceId, String streamType, boolean refresh) {
        String sn = String.valueOf(deviceId);
        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        if (list != null && list.size() > 0) {
            for (WindowInfo info : list) {
                if (info != null && info.getPlayerWindowInfo().getCamera() != null
                        && sn.equalsIgnoreCase(info.getDeviceId())) {
                    int winIndex = info.getPlayerWindowInfo().getWinIndex();
                    Camera camera = info.getPlayerWindowInfo().getCamera();
                    if (camera instanceof DirectRTCamera) {
                        if (!TextUtils.isEmpty(streamType)) {
                            ((DirectRTCamera) camera).getCameraParam().setEncrypt(true);
                            ((DirectRTCamera) camera).getCameraParam().setPsk(streamType);
                        } else {
                            ((DirectRTCamera) camera).getCameraParam().setEncrypt(false);
                            ((DirectRTCamera) camera).getCameraParam().setPsk("");
                        }
                    } else if (camera instanceof DirectPBCamera) {
                        if (!TextUtils.isEmpty(streamType)) {
                            ((DirectPBCamera) camera).getCameraParam().setEncrypt(true);
                            ((DirectPBCamera) camera).getCameraParam().setPsk(streamType);
                        } else {
                            ((DirectPBCamera) camera).getCameraParam().setEncrypt(false);
                            ((DirectPBCamera) camera).getCameraParam().setPsk("");
                        }
                    } else if (camera instanceof RTSPPBCamera
                            || camera instanceof RTSPRTCamera
                            || camera instanceof HttpPBCamera
                            || camera instanceof HttpRTCamera) {

                        if (camera instanceof RTSPRTCamera) {
                            RTSPRTCamera camera1 = ((RTSPRTCamera) camera);
                            camera1.getCameraParam().setEncrypt(true);
                            camera1.getCameraParam().setPsk(streamType);
                            if (null != info.getDevice()
                                    && null != info.getDevice().getCloudDevice()
                                    && info.getDevice().getCloudDevice().isUseEncryptType3()) {
                                camera1.getCameraParam().setEncryptType(3);
                            }
                        } else if (camera instanceof RTSPPBCamera) {
                            RTSPPBCamera camera1 = ((RTSPPBCamera) camera);
                            camera1.getCameraParam().setEncrypt(true);
                            camera1.getCameraParam().setPsk(streamType);
                            if (null != info.getDevice()
                                    && null != info.getDevice().getCloudDevice()
                                    && info.getDevice().getCloudDevice().isUseEncryptType3()) {
                                camera1.getCameraParam().setEncryptType(3);
                            }
                        } else if (camera instanceof HttpPBCamera) {
                            HttpPBCamera camera1 = (HttpPBCamera) camera;
                            camera1.getCameraParam().setEncrypt(true);
                            camera1.getCameraParam().setPsk(streamType);
                            if (null != info.getDevice()
                                    && null != info.getDevice().getCloudDevice()
                                    && info.getDevice().getCloudDevice().isUseEncryptType3()) {
                                camera1.getCameraParam().setEncryptType(3);
                            }
                        } else if (camera instanceof HttpRTCamera) {
                            HttpRTCamera camera1 = (HttpRTCamera) camera;
                            camera1.getCameraParam().setEncrypt(true);
                            camera1.getCameraParam().setPsk(streamType);
                            if (null != info.getDevice()
                                    && null != info.getDevice().getCloudDevice()
                                    && info.getDevice().getCloudDevice().isUseEncryptType3()) {
                                camera1.getCameraParam().setEncryptType(3);
                            }
                        }
                    }
                    playManager.addExtandAttribute(info.getExpandAttribute());
                    playManager.addCamera(winIndex, camera);
                    if (refresh && isWindowInCurrentPage(winIndex)) {
                        playManager.playSingle(winIndex);
                    }
                }
            }
        }
    }

    /**
     * Persists the password, stores it on the device of each window showing that device, and
     * sets it on the parameters of the matching device's cameras. For RTSP and HTTP
     * cameras the child camera gets it too. All windows are then re-added, and current-page
     * windows restart as in switchStream.
     */
    @Override
    public void startPlay(int deviceId, String devPassword, boolean refresh) {
        String sn = String.valueOf(deviceId);
        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        model.updateDevicePassword(deviceId, devPassword);
        if (list != null && list.size() > 0) {
            for (WindowInfo info : list) {
                if (info.getDevice() != null && sn.equalsIgnoreCase(info.getDeviceId())) {
                    info.getDevice().setPassWord(devPassword);
                }
                Camera camera = info.getPlayerWindowInfo().getCamera();
                if (camera != null) {
                    if (camera instanceof DirectRTCamera
                            || camera instanceof RTSPRTCamera
                            || camera instanceof HttpRTCamera
                            || camera instanceof DirectPBCamera
                            || camera instanceof RTSPPBCamera
                            || camera instanceof HttpPBCamera) {
                        if (sn.equalsIgnoreCase(info.getDeviceId())) {
                            if (camera instanceof DirectRTCamera) {
                                ((DirectRTCamera) camera).getCameraParam().setPwd(devPassword);
                            } else if (camera instanceof RTSPRTCamera) {
                                ((RTSPRTCamera) camera).getCameraParam().setPwd(devPassword);
                                if (camera.getChildCamera() != null) {
                                    ((RTSPRTCamera) camera.getChildCamera()).getCameraParam().setPwd(devPassword);
                                }
                            } else if (camera instanceof HttpRTCamera) {
                                ((HttpRTCamera) camera).getCameraParam().setPwd(devPassword);
                                if (camera.getChildCamera() != null) {
                                    ((HttpRTCamera) camera.getChildCamera()).getCameraParam().setPwd(devPassword);
                                }
                            } else if (camera instanceof DirectPBCamera) {
                                ((DirectPBCamera) camera).getCameraParam().setPwd(devPassword);
                            } else if (camera instanceof RTSPPBCamera) {
                                ((RTSPPBCamera) camera).getCameraParam().setPwd(devPassword);
                                if (camera.getChildCamera() != null) {
                                    ((RTSPPBCamera) camera.getChildCamera()).getCameraParam().setPwd(devPassword);
                                }
                            } else if (camera instanceof HttpPBCamera) {
                                ((HttpPBCamera) camera).getCameraParam().setPwd(devPassword);
                                if (camera.getChildCamera() != null) {
                                    ((HttpPBCamera) camera.getChildCamera()).getCameraParam().setPwd(devPassword);
                                }
                            }
                        }
                    }
                }
                int winIndex = info.getPlayerWindowInfo().getWinIndex();
                playManager.addExtandAttribute(info.getExpandAttribute());

                playManager.addCamera(winIndex, camera);
                if (refresh && isWindowInCurrentPage(winIndex)) {
                    if (camera instanceof DirectPBCamera) {
                        stopDirectRecording(winIndex);
                    } else {
                        playManager.playSingle(winIndex);
                    }
                }

            }
        }
    }

    /**
     * Verification runs on the IO scheduler and its result is handled on the main thread. A thrown
     * exception, including one from a null DevicePlayEntity, becomes a failed result built from
     * the key. Either way an SMB_PWD_MODIFY_ACTION event is posted with the window, device serial,
     * id and success flag.
     */
    @Override
    public void verifyDevicePassword(int windowIndex, @NonNull PlayKeyErrorType type, @NonNull String key) {
        WindowInfo windowInfo = getWindowInfo(windowIndex);
        mView.get().showProgressDialog();
        if (windowInfo != null) {

            String deviceId = windowInfo.getDeviceId();
            String deviceSn = windowInfo.getDeviceSn();
            DevicePlayEntity devicePlayEntity = getDevicePlayEntity(windowIndex);

            Observable.just(windowIndex).map(index -> {

                VerifyPasswordResult result;
                try {
                    result = RouterProviders.getPlayProvider().verifyPassword(devicePlayEntity.getDeviceEntity(), type, devicePlayEntity.getDevLoginName(), key);
                } catch (Exception e) {
                    result = new VerifyPasswordResult(false, false, "", key);
                }
                return result;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(verifyPasswordResult -> {

                mView.get().hideProgressDialog();

                if (type == PlayKeyErrorType.CUSTOM_PWD) {
                    Bundle bundle = new Bundle();
                    bundle.putString("encrypted_psk", verifyPasswordResult.getPsk());
                    bundle.putString("type", "custom_pwd");
                    bundle.putInt("winIndex", windowIndex);
                    bundle.putBoolean("result", verifyPasswordResult.getSuccess());
                    bundle.putString("devSN", deviceSn);
                    bundle.putString("deviceId", deviceId);
                    EventBus.getDefault().post(new ControlActionEvent(ControlActionEvent.SMB_PWD_MODIFY_ACTION, bundle));
                } else if (type == PlayKeyErrorType.DEVICE_PWD) {
                    if (verifyPasswordResult.getSuccess() && devicePlayEntity != null) {
                        DeviceEntity deviceEntity = DataBridgeUtil.Companion.getGetInstance().transformToDMSSDeviceEntity(devicePlayEntity.getDeviceEntity(), false);
                        String key2 = AppManager2.getKeyStore().getEncryptKey();
                        deviceEntity.setPassWord(RalbeRaComponentApi.instance().AesEncrypt256(key2, verifyPasswordResult.getPwd()));
                        ArrayList<DeviceEntity> devices = new ArrayList<>();
                        devices.add(deviceEntity);
                        LoginSAASModule.instance().addP2PDevice(devices);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("pwd", verifyPasswordResult.getPwd());
                    bundle.putString("type", "device_pwd");
                    bundle.putInt("winIndex", windowIndex);
                    bundle.putBoolean("result", verifyPasswordResult.getSuccess());
                    bundle.putString("devSN", deviceSn);
                    bundle.putString("deviceId", deviceId);
                    EventBus.getDefault().post(new ControlActionEvent(ControlActionEvent.SMB_PWD_MODIFY_ACTION, bundle));

                }
            });
        }
    }

    /**
     * Returns null before bindWindow and after uninit.
     */
    public CustomBaseView createSubCustomView(int winIndex, int subWinIndex, CustomViewType customViewType, String Tag) {
        if (playManager != null) {
            return playManager.getCustomViewInSubWindow(winIndex, subWinIndex, customViewType, Tag);
        }
        return null;
    }

    /**
     * The sub-window view comes from getSurfaceCustomViewWithSub under the shared
     * common_custom_view tag, so callers asking for the same window and sub-window reach the same
     * tagged view.
     */
    @Override
    public BaseCustomView getCustomViewAt(int winIndex, int subWinIndex) {
        return getSurfaceCustomViewWithSub(winIndex, subWinIndex);
    }

    @Override
    @Nullable
    public PlayManagerProxy getPlayManager() {
        return playManager != null ? playManager.getPlayManager() : null;
    }

    @Override
    public PlayManagerProxy getPlayManagerProxy() {
        return playManager != null ? playManager.getProxy() : null;
    }

    /**
     * Not null-checked, unlike the two getters above, so it throws before bindWindow or
     * after uninit.
     */
    @Override
    public PlayerWindowInfo getPlayerWindowInfo(int winIndex) {
        return playManager.getPlayerWindowInfo(winIndex);
    }

    /**
     * The base class returns no tag, and subclasses may override it.
     */
    @Nullable
    @Override
    public String getCustomViewTag(int winIndex, int subWinIndex) {
        return null;
    }

    @Override
    @Deprecated
    public BaseCustomView getCustomView2(int surfaceIndex) {

        return getSurfaceCustomView(surfaceIndex);
    }

    /**
     * Custom views come from createCustomView, which returns null without a manager, so this does
     * too.
     */
    public BaseCustomView getSurfaceCustomView(int surfaceIndex) {

        CustomBaseView customView = createCustomView(surfaceIndex, CustomViewType.IN_SURFACE_WINDOW, "common_custom_view");
        if (customView != null) {
            return (BaseCustomView) customView;
        }
        return null;
    }

    public BaseCustomView getSurfaceCustomViewWithSub(int winIndex, int subWinIndex) {

        CustomBaseView customView = createSubCustomView(winIndex, subWinIndex, CustomViewType.IN_SURFACE_WINDOW, "common_custom_view");

        if (customView != null) {
            return (BaseCustomView) customView;
        }
        return null;
    }

    /**
     * Calls back for the main surface view first and then the sub-window 1 view, skipping
     * whichever does not exist.
     */
    public void forEachCustomView(int index, CustomViewCallback callback) {
        BaseCustomView view = getCustomView2(index);
        if (view != null) {
            callback.onCustomViewReady(view);
        }
        BaseCustomView view2 = getCustomViewAt(index, 1);
        if (view2 != null) {
            callback.onCustomViewReady(view2);
        }
    }

    /**
     * The toast appears only when the function is disabled and showToast is true. The result is
     * returned either way.
     */
    public boolean checkFunctionDisabled(int winIndex, boolean showToast) {
        boolean disabled = isFunctionDisabled(winIndex);
        if (disabled && showToast) {
            mView.get().showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled, 0);
        }
        return disabled;
    }

    @Override
    public float getScale(int index) {
        return playManager.getScale(index);
    }

    @Override
    public void setWindowRatio(final int index, final int ratio) {
        // Runs later on PlayExecutor. applyWindowRatio checks playManager again because uninit may
        // have nulled it by then.
        PlayExecutor.execute(() -> applyWindowRatio(index, ratio));
    }

    private void applyWindowRatio(int winIndex, int ratio) {
        if (playManager != null) {
            playManager.setWindowRatio(winIndex, ratio);
        }
    }

    /**
     * Position info is shown only in the one-window split when the window is maximized, and hidden
     * in the 4, 9 and 16 splits. Any other split count changes nothing.
     */
    @Override
    public void setAudioWindow(int winIndex) {

        int max = playManager.getPageCellNumber();
        switch (max) {
            case 1:
                // 窗口最大化才可以调用
                if (playManager.isWindowMax(winIndex) && playManager.getCommonCustomView(winIndex) != null) {
                    playManager.getCommonCustomView(winIndex).showPosInfo();
                }
                break;
            case 4:
            case 9:
            case 16:
                if (playManager.getCommonCustomView(winIndex) != null) {
                    playManager.getCommonCustomView(winIndex).hidePosInfo();
                }
                break;
        }
    }

    @Override
    public boolean isWindowMax(int winIndex) {
        return playManager.isWindowMax(winIndex);
    }

    @Override
    public int getWindowCount() {
        // Returns the manager's current page index.
        return playManager.getCurrentPage();
    }

    /**
     * On the main thread, the window resets at once. From any other thread, the reset is posted to
     * the handler, which runs on the thread that built the presenter.
     */
    public void resetWindowOnMainThread(final int winIndex) {

        if (Looper.getMainLooper().isCurrentThread()) {
            playManager.resetWindow(winIndex);
            playManager.setWindowRatio(winIndex, 10000);
        } else {
            handler.post(() -> resetPlayerState(winIndex));
        }
    }

    private void resetPlayerState(int winIndex) {
        playManager.resetWindow(winIndex);
        playManager.setWindowRatio(winIndex, 10000);
    }

    /**
     * Informs the subclass first, then stops and resets every window, then has the view redraw all
     * windows.
     */
    public void resetAndRefresh() {
        onPlayStateChanged(true);
        resetAllWindows();
        mView.get().refreshAllWindows();
    }

    /**
     * Windows that have no window info get their cover reset. The manager's clearScreen receives
     * the page position x, not the window index.
     */
    @Override
    public void clearScreen() {
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            BaseCustomView view = playManager.getCommonCustomView(winIndex);
            if (view != null) {
                if (!isWindowVisible(winIndex)) {
                    view.resetCover();
                }
                playManager.clearScreen(x);
            }
        }
    }

    /**
     * A recording window goes through maximizeWindow first. That call stops the recording, since
     * maximizeWindow toggles recording. The window is then marked sleeping, the change is
     * announced, and only that window's stream stops. The view is told even when the proxy has no
     * info for the window.
     */
    @Override
    public void onWindowSleep(int winIndex) {
        if(playManager != null) {
            PlayManagerProxy playerManager = playManager.getProxy();
            if (playerManager != null) {
                PlayerWindowInfo mCurPlayerWindowInfo = playerManager.getPlayerWindowInfo(winIndex);
                if (mCurPlayerWindowInfo != null) {
                    if(mCurPlayerWindowInfo.isRecording() || mCurPlayerWindowInfo.isChildRecording()){
                        maximizeWindow(winIndex);
                    }
                    mCurPlayerWindowInfo.setSleeping(true);
                    playerManager.notifyPlayInfoBeanChange(winIndex);
                    playerManager.stopSingle(winIndex);
                }
            }
            mView.get().onWindowSleep(winIndex);
        }
    }

    /**
     * Clears the waiting-for-sleep flag and rewakes the window through the proxy. It then updates
     * the view, but only when a proxy exists.
     */
    @Override
    public void wakeWindowNow(int winIndex) {
        if(playManager != null) {
            PlayManagerProxy playerManager = playManager.getProxy();
            if (playerManager != null) {
                PlayerWindowInfo mCurPlayerWindowInfo = playerManager.getPlayerWindowInfo(winIndex);
                if (mCurPlayerWindowInfo != null) {
                    mCurPlayerWindowInfo.setWaitingSleep(false);
                    playerManager.notifyPlayInfoBeanChange(winIndex);
                }
                playerManager.rewake(winIndex);
                mView.get().setWindowWaitingSleep(winIndex, false);
            }
        }
    }

    /**
     * Clears the sleeping flag and restarts only this window. The view is not notified here.
     */
    @Override
    public void wakeWindow(int winIndex) {
        if(playManager != null) {
            if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
                winIndex = playManager.getSelectedWindow();
            }
            PlayManagerProxy playerManager = playManager.getProxy();
            if (playerManager != null) {
                PlayerWindowInfo mCurPlayerWindowInfo = playerManager.getPlayerWindowInfo(winIndex);
                if (mCurPlayerWindowInfo != null) {
                    mCurPlayerWindowInfo.setSleeping(false);
                    playerManager.notifyPlayInfoBeanChange(winIndex);
                    playerManager.playSingle(winIndex);
                }
            }
        }
    }

    @Override
    public void setWindowWaitingSleep(int winIndex) {
        if (playManager != null) {
            PlayManagerProxy playerManager = playManager.getProxy();
            if (playerManager != null) {
                PlayerWindowInfo playerWindowInfo = playerManager.getPlayerWindowInfo(winIndex);
                if (playerWindowInfo != null) {
                    playerWindowInfo.setWaitingSleep(true);
                }
            }
            mView.get().setWindowWaitingSleep(winIndex, true);
        }
    }

    /**
     * False without a manager or a window info.
     */
    public boolean isWaitingSleep(int winIndex) {
        if (playManager != null) {
            PlayerWindowInfo playerWindowInfo = playManager.getPlayerWindowInfo(winIndex);
            if (playerWindowInfo != null) {
                return playerWindowInfo.isWaitingSleep();
            }
        }
        return false;
    }

    public void refreshScreenResolution() {
        updateScreenResolution();
    }

    /**
     * Posted to the handler, so the screen size is read when the post runs, after any pending
     * layout change on that thread.
     */
    private void updateScreenResolution() {
        if (playManager == null || fishEyeHelper == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                fishEyeHelper.setScreenResolution(playManager.getViewWidth(), playManager.getViewHeight(), true);
            }
        });
    }

    public FishEyeComputeHelper getFishEyeHelper() {
        return fishEyeHelper;
    }

    @Override
    public int getMaxWindowCount() {
        return playManager.getPageCellNumber();
    }

    /**
     * The first argument is used as a page number times the split count, not the page size. The
     * target window shows its position info. Every other window on that page that is recording
     * reports status 2001 and shows its record snapshot, then is released through
     * releaseHiddenWindow.
     */
    @Override
    public void swapWindows(int pageSize, int winIndex) {
        int splitMode = playManager.getPageCellNumber();
        int start = pageSize * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int index = playManager.getWindowIndexByPosition(x);
            BaseCustomView view = getCustomView2(index);
            if (index == winIndex) {
                if (view != null) {
                    view.showPosInfo();
                }
            } else {
                if (view != null && playManager.isRecording(index)) {
                    onRecordStatusChanged(2001);
                    showSnapshotPreview((String) playManager.getCustomData(index, "recordSnapshotPath"), true);
                }

                releaseHiddenWindow(index);
            }
        }
    }

    @Override
    public PlayHelper.PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayHelper.PlayMode playMode) {
        this.playMode = playMode;
    }

    /**
     * Each visible window is stopped without closing. Direct windows are then only reset, HTTP and
     * RTSP windows play again, and other camera types stay stopped.
     */
    @Override
    public void reloadAll() {
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int index = playManager.getWindowIndexByPosition(x);
            stopWindow(index, false);
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(index));
            if (windowInfo == null) {
                continue;
            }
            WindowInfo.CameraType cameraType = windowInfo.getCameraType();
            if (cameraType == WindowInfo.CameraType.direct) {
                playManager.resetWindow(index);
            } else if (cameraType == WindowInfo.CameraType.http || cameraType == WindowInfo.CameraType.rtsp) {
                playManager.playSingle(index);
            }
        }
    }

    /**
     * 重置所有窗口
     */
    public void resetAllWindows() {
        // Stops every stream, resets covers and clears state on the visible page, then clears the
        // per-window tags.
        playManager.stopAll();
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int index = playManager.getWindowIndexByPosition(x);
            if (getCustomView2(index) != null) {
                getCustomView2(index).resetCover();
            }
            playManager.clearWindowState(index);
        }
        resetWindowStates();
    }

    private void resetWindowStates() {
        // Always walks 16 positions, the largest split, so tags are cleared even on windows
        // outside the current page.
        for (int i = 0; i < 16; i++) {
            int windowIndex = playManager.getWindowIndexByPosition(i);
            playManager.putCustomData(windowIndex, "record_current_index", null);
            playManager.putCustomData(windowIndex, "waiting_preview", Boolean.FALSE);
            playManager.putCustomData(windowIndex, "full_screen_guide", null);
            playManager.onWindowStateChanged(PlayHelper.WinState.NORMAL, windowIndex);
        }
    }

    /**
     * Rounds a window count up to the nearest supported split. For example, 0 or 1 gives one, 3
     * gives four, 5 gives nine, and 20 gives sixteen.
     */
    public void applySplitCount(int count) {
        if (count <= 1) {
            setSplitMode(PlayHelper.SpliteMode.one);
        } else if (count <= 4) {
            setSplitMode(PlayHelper.SpliteMode.four);
        } else if (count <= 9) {
            setSplitMode(PlayHelper.SpliteMode.nine);
        } else {
            setSplitMode(PlayHelper.SpliteMode.sixteen);
        }
    }

    /**
     * 切换分屏模式
     *
     * @param mode 分屏数
     */
    public void setSplitMode(PlayHelper.SpliteMode mode) {
        splitMode = PlayHelper.toSpliteMode(playManager.getPageCellNumber());
        singleSplit = splitMode == PlayHelper.SpliteMode.one;
        switch (mode) {
            case one:
                playManager.setSplitCount(1);
                playManager.maximizeWindow(playManager.getSelectedWindow());
                break;
            case four:
                playManager.setSplitCount(4);
                model.setPreSplit(4);
                break;
            case nine:
                playManager.setSplitCount(9);
                model.setPreSplit(9);
                break;
            case sixteen:
                playManager.setSplitCount(16);
                model.setPreSplit(16);
                break;
            default:
                break;
        }
    }

    public int getSplitMode() {
        return playManager.getSplitMode();
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    @Override
    public PlayHelper.ScreenMode getScreenMode() {
        return screenMode;
    }

    @Override
    public void setScreenMode(PlayHelper.ScreenMode mode) {
        this.screenMode = mode;
    }

    /**
     * True only for playback RTSP or HTTP cameras whose device or channel reports SupportMultiFile
     * and whose device does not have the MultiFlag ability.
     */
    public boolean supportsMultiFileRecord(int winIndex) {
        if (playManager == null) {
            return false;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));

        return windowInfo != null
                && !WindowAbilityKt.hasDeviceAbility(windowInfo, "MultiFlag")
                && (WindowAbilityKt.hasDeviceAbility(windowInfo, "SupportMultiFile")
                || WindowAbilityKt.hasChannelAbility(windowInfo, "SupportMultiFile"))
                && (windowInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera || windowInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera);
    }

    /**
     * Loads the device list for preview (code 0) or playback (code 1). Other play modes load
     * nothing. When the list arrives, the channel picker groups are built and shown.
     */
    @Override
    public void stopAll() {
        DHBaseHandler mPlayHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    ShowDeviceAndFavoriteData showDeviceAndFavoriteData = (ShowDeviceAndFavoriteData) msg.obj;
                    if (showDeviceAndFavoriteData != null) {
                        loadDeviceListAsync(showDeviceAndFavoriteData);
                    }
                }
            }
        };

        int modeCode = -1;
        if (playMode == PlayHelper.PlayMode.preview) {
            modeCode = 0;
        } else if (playMode == PlayHelper.PlayMode.playback) {
            modeCode = 1;
        }

        if (modeCode > -1) {
            AppManager2.getDeviceListLoader().load(modeCode, mPlayHandler);
        }
    }

    /**
     * The groups are built on an RxThread worker and posted back through a handler that is tied to
     * the view.
     */
    private void loadDeviceListAsync(@NonNull ShowDeviceAndFavoriteData showDeviceAndFavoriteData) {
        DHBaseHandler handler = new DHBaseHandler(mView) {

            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<ChannelSelectGroup> groups = (List<ChannelSelectGroup>) msg.obj;
                    if (groups != null) {
                        AbstractPlayPresenter.this.mView.get().setChannelGroups(groups);
                    }
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ChannelSelectGroup> groups = buildChannelSelectGroups(showDeviceAndFavoriteData);

                handler.obtainMessage(1, groups)
                        .sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }

    /**
     * Builds the channel picker in four steps. It collects the channel ids now playing, then adds
     * one group per device, then one group per favorite folder, and finally expands the first
     * checked group. channelMap holds one item per channel id, so a channel reached from a device
     * and from favorites is the same item object.
     */
    private List<ChannelSelectGroup> buildChannelSelectGroups(@NonNull ShowDeviceAndFavoriteData showDeviceAndFavoriteData) {

        Set<String> channelIds = new HashSet<>();
        PlayManagerProxy playManagerProxy = getPlayManagerProxy();
        if (playManagerProxy != null) {
            List<PlayerWindowInfo> playerWindowInfos = playManagerProxy.getAllPlayerWindowInfo();
            if (playerWindowInfos != null && !playerWindowInfos.isEmpty()) {
                for (PlayerWindowInfo info : playerWindowInfos) {
                    // Empty windows are skipped. A window with a child camera also marks its sub
                    // channel as playing, so both pictures of a dual camera appear checked.
                    if (info.getCamera() == null || info.getCamera() instanceof EmptyCamera) {
                        continue;
                    }
                    WindowInfo windowInfo = getWindowInfo(info.getWinIndex());
                    if (windowInfo != null) {
                        channelIds.add(windowInfo.getChannelId());
                        if (info.getCamera() != null && info.getCamera().getChildCamera() != null) {
                            channelIds.add(windowInfo.getSubChannelId());
                        }
                    }
                }
            }
        }

        Map<Integer, ChannelSelectItem> channelMap = new HashMap<>();
        // In playback and cloud playback, zero channels are left out of every group.
        boolean filterZeroChannel = playMode == PlayHelper.PlayMode.playback || playMode == PlayHelper.PlayMode.cloud_playback;
        List<ChannelSelectGroup> groupList = new ArrayList<>();
        List<Device> deviceList = showDeviceAndFavoriteData.getDevices();
        if (deviceList != null && !deviceList.isEmpty()) {
            for (Device device : deviceList) {

                boolean addItemToGroup;
                // Devices with no channels are skipped. A multi-channel cloud device gets a
                // single-item group only when it is dual-eye. A single-channel cloud device gets
                // one unless its subtype is in the NVR subtype list. A local device gets one only
                // with exactly one channel. All other devices take the NVR group path.
                if (device.getCloudDevice() != null) {
                    if (device.getCloudDevice().getChannelCount() == 0) {
                        continue;
                    }
                    if (device.getCloudDevice().getChannelCount() > 1) {
                        addItemToGroup = DeviceExtensionKt.isDualEye(device);
                    } else {
                        int subType = device.getCloudDevice().getSmbSubType();
                        addItemToGroup = !DeviceTypeCodes.INSTANCE.getNvrSubTypes().contains(subType);
                    }
                } else {
                    if (device.getChannelCount() == 0) {
                        continue;
                    }
                    addItemToGroup = device.getChannelCount() == 1;
                }

                if (addItemToGroup) {
                    List<ChannelSelectItem> channelSelectItems = new ArrayList<>();
                    ChannelSelectGroup group = new ChannelSelectGroup(device.getIp(), device.getDeviceName(), false, channelSelectItems, false, ChannelSelectGroupType.DEVICE, null);
                    groupList.add(group);
                    List<Channel> channelList = ChannelManager.instance().getChannelsByDid(device.getId());
                    if (channelList != null && !channelList.isEmpty()) {
                        Channel first;
                        Channel second = null;
                        // 多目设备或单通道设备
                        if (channelList.size() > 1) {//多目设备
                            first = channelList.get(0);
                            second = channelList.get(1);
                            if (first != null && first.getChannelEntity() != null && ChannelEntityExtensionKt.supportPTZ(first.getChannelEntity())) {
                                first = channelList.get(1);
                                second = channelList.get(0);
                            }
                        } else {//单通道设备
                            first = channelList.get(0);
                        }
                        if (first != null) {
                            // A channel already built is reused rather than rebuilt. A reused item
                            // does not mark the group as checked here, only new items do.
                            if (channelMap.containsKey(first.getId())) {
                                ChannelSelectItem cachedItem = channelMap.get(first.getId());
                                if (cachedItem != null) {
                                    channelSelectItems.add(channelMap.get(first.getId()));
                                }
                            } else {
                                String channelId = "" + first.getId();
                                boolean isChecked = channelIds.contains(channelId);
                                if (isChecked) {
                                    group.setChecked(true);
                                }
                                List<String> groupIds = new ArrayList<>();
                                String index = PlayHelper.buildHandleKey(device.getIp(), first.getNum());
                                ChannelSelectItem channelSelectItem;
                                if (second != null) {
                                    channelSelectItem = new ChannelSelectItem(groupIds, device.getIp(), device.getDeviceName(), first.getId(), first.getName(), !device.isFromCloud(), index, isChecked, ChannelSelectItemType.DEVICE, second.getId());
                                } else {
                                    channelSelectItem = new ChannelSelectItem(groupIds, device.getIp(), device.getDeviceName(), first.getId(), first.getName(), !device.isFromCloud(), index, isChecked, ChannelSelectItemType.DEVICE, null);
                                }
                                channelSelectItems.add(channelSelectItem);
                                channelMap.put(first.getId(), channelSelectItem);
                            }
                        }
                    }
                } else {//多通道设备
                    String id = "" + device.getId();
                    List<Channel> channelList = ChannelManager.instance().getChannelsByDid(device.getId());
                    if (channelList != null && !channelList.isEmpty()) {
                        List<ChannelSelectItem> channelSelectItems = new ArrayList<>();
                        boolean isRootChecked = false;
                        // 是否有零通道
                        boolean hasZeroChannel = false;
                        for (Channel channel : channelList) {
                            if (channelMap.containsKey(channel.getId())) {
                                ChannelSelectItem cachedItem = channelMap.get(channel.getId());
                                if (cachedItem != null) {
                                    isRootChecked = isRootChecked || cachedItem.isChecked();
                                    channelSelectItems.add(channelMap.get(channel.getId()));
                                }
                            } else {
                                String channelId = "" + channel.getId();
                                boolean isChecked = channelIds.contains(channelId);
                                isRootChecked = isRootChecked || isChecked;
                                List<String> groupIds = new ArrayList<>();
                                groupIds.add(id);
                                String index = PlayHelper.buildHandleKey(device.getIp(), channel.getNum());
                                ChannelSelectItemType itemType = ChannelSelectItemType.CHANNEL;
                                boolean isZeroChannel = DeviceExtensionKt.isZeroChannel(channel);
                                if (isZeroChannel) {
                                    itemType = ChannelSelectItemType.ZERO_CHANNEL;
                                    hasZeroChannel = true;
                                }
                                if (!isZeroChannel || !filterZeroChannel) {
                                    ChannelSelectItem selectItem = new ChannelSelectItem(groupIds, device.getIp(), device.getDeviceName(), channel.getId(), channel.getName(), !device.isFromCloud(), index, isChecked, itemType, null);
                                    channelSelectItems.add(selectItem);
                                    channelMap.put(channel.getId(), selectItem);
                                }
                            }
                        }
                        // Zero channels are moved to the front. Because addFirst is used, several
                        // of them end up in reverse order. For example, [Z1, C1, Z2] becomes [Z2,
                        // Z1, C1].
                        if (hasZeroChannel && !filterZeroChannel) {
                            // 将零通道移到列表头部
                            LinkedList<ChannelSelectItem> sortedChannelSelectItems = new LinkedList<>();
                            for (ChannelSelectItem item : channelSelectItems) {
                                if (item.getItemType() == ChannelSelectItemType.ZERO_CHANNEL) {
                                    sortedChannelSelectItems.addFirst(item);
                                } else {
                                    sortedChannelSelectItems.add(item);
                                }
                            }
                            channelSelectItems = new ArrayList<>(sortedChannelSelectItems);
                        }
                        ChannelSelectGroup channelSelectGroup = new ChannelSelectGroup(id, device.getDeviceName(), isRootChecked, channelSelectItems, false, ChannelSelectGroupType.NVR, null);
                        groupList.add(channelSelectGroup);
                    }
                }
            }
        }

        // Favorite entries reuse an existing item and add the favorite's id to its group ids, so
        // one item can belong to a device group and several favorites. New items carry the
        // favorite's id as both group id and device field, and the device title is left empty.
        List<Group> favoriteGroupList = showDeviceAndFavoriteData.getFavoriteFile();
        if (favoriteGroupList != null) {
            for (Group group : favoriteGroupList) {
                String groupId = "" + group.getGroupId();
                List<ChannelListElement> channelListElements = group.getChannelListElements();
                if (channelListElements != null && !channelListElements.isEmpty()) {
                    List<ChannelSelectItem> channelSelectItemList = new ArrayList<>();
                    boolean isRootChecked = false;
                    for (ChannelListElement favoriteChannel : channelListElements) {
                        if (channelMap.containsKey(favoriteChannel.getChannelId())) {
                            ChannelSelectItem cachedItem = channelMap.get(favoriteChannel.getChannelId());
                            if (cachedItem != null) {
                                isRootChecked = isRootChecked || cachedItem.isChecked();
                                cachedItem.getGroupId().add(groupId);
                            }
                            channelSelectItemList.add(cachedItem);
                        } else {
                            boolean isChecked = channelIds.contains(favoriteChannel.getChannelId());
                            isRootChecked = isRootChecked || isChecked;
                            List<String> groupIds = new ArrayList<>();
                            groupIds.add(groupId);
                            Channel channel = ChannelManager.instance().getChannelByID(favoriteChannel.getChannelId());
                            Device device = DeviceManager.instance().getDeviceByChannelID(favoriteChannel.getChannelId());

                            String index = null;
                            if (channel != null && channel.getChannelEntity() != null) {
                                index = PlayHelper.buildHandleKey(channel.getChannelEntity().getDeviceSN(), channel.getNum());
                            }
                            boolean isZeroChannel = DeviceExtensionKt.isZeroChannel(channel);
                            if (!filterZeroChannel || !isZeroChannel) {
                                ChannelSelectItem channelSelectItem = new ChannelSelectItem(groupIds, groupId, "", favoriteChannel.getChannelId(), favoriteChannel.getTitle(), device != null && !device.isFromCloud(), index, isChecked, ChannelSelectItemType.CHANNEL, null);
                                channelSelectItemList.add(channelSelectItem);
                                channelMap.put(favoriteChannel.getChannelId(), channelSelectItem);
                            }
                        }
                    }
                    ChannelSelectGroup channelSelectGroup = new ChannelSelectGroup(groupId, group.getGroupName(), isRootChecked, channelSelectItemList, false, ChannelSelectGroupType.FAVORITE, null);
                    groupList.add(channelSelectGroup);
                }
            }
        }

        // Only the first checked group is expanded, in device-then-favorite order.
        for (ChannelSelectGroup groupItem : groupList) {
            if (groupItem.isChecked()) {
                groupItem.setExpand(true);
                break;
            }
        }

        return groupList;
    }

    /**
     * With close true, the window's view is reset when the device is online, and the manager
     * receives the inverted flag, so true means close rather than keep. Recording is stopped
     * before the stream so the record files are finished first. Timers, fisheye and the PTZ and
     * control bars are reset in every case.
     */
    public void stopWindow(int winIndex, boolean close) {

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }

        if (getCustomView2(winIndex) != null && isWindowOnline(winIndex) && close) {
            getCustomView2(winIndex).resetView();
        }

        stopRecordingWindow(winIndex);
        playManager.stopSingleFlag(winIndex, !close);

        cancelTimers();

        exitFisheyeMode(winIndex);

        mView.get().setPtzVisible(false);
        mView.get().resetControlBar();
        mView.get().refreshControlState();
    }

    @Override
    public void closeWindow(int winIndex) {
        stopWindow(winIndex, true);
        closeWindowView(winIndex);
    }

    /**
     * A window was closed; a subclass takes down what it showed for it.
     */
    protected void closeWindowView(int winIndex) {
    }

    /**
     * Puts an EmptyCamera placeholder in the window after telling the proxy to keep empty windows,
     * so the window slot stays in place.
     */
    @Override
    public void rewindWindow(int winIndex) {
        if (playManager != null) {
            PlayManagerProxy playManagerProxy = playManager.getProxy();
            if (playManagerProxy != null) {
                playManagerProxy.setRetainEmpty(true);
            }
            playManager.addCamera(winIndex, new EmptyCamera());
        }
    }

    public void setWindowMode(PlayHelper.WindowMode windowMode) {
        this.windowMode = windowMode;
    }

    @Override
    public PlayHelper.WindowMode getWindowMode() {
        return windowMode;
    }

    /**
     * Windows without a window info are never fisheye.
     */
    public boolean isFisheyeWindow(int winIndex) {

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!isWindowVisible(winIndex)) {
            return false;
        }
        return PlayHelper.isFishEyeWindow(PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex)), context);
    }

    public boolean isStorageDevice(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!isWindowVisible(winIndex)) {
            return false;
        }
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        // Only cloud devices of device type 8 or 9 count, and local devices are always false.
        if (windowInfo.getDevice() != null && windowInfo.getDevice().isFromCloud()) {
            DeviceEntity cloudDevice = windowInfo.getDevice().getCloudDevice();
            if (cloudDevice.getDeviceType() == 8 || cloudDevice.getDeviceType() == 9) {
                return true;
            }
        }
        return false;
    }

    public boolean isFunctionDisabled(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!isWindowVisible(winIndex)) {
            return false;
        }
        // A window without info returns false above. Otherwise the decision rests on the window's
        // camera.
        return PlayHelper.isFunctionDisabled(playManager.getPlayerWindowInfo(winIndex).getCamera(), context);
    }

    public boolean hasDeviceSelectWindow() {
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(getCurrentWindow()));
        if (null != windowInfo && null != PlayHelper.getWindowDevice(windowInfo)) {
            LogUtil.i("info2", "hasDeviceSelectWindow true");
            return true;
        } else {
            LogUtil.i("info2", "hasDeviceSelectWindow false");
            return false;

        }
    }

    /**
     * Stops the window without keeping its last frame.
     */
    @Override
    public void stopWindow(int winIndex) {
        stopWindow(winIndex, true);
    }

    /**
     * Makes the window the selected one of the play window.
     */
    @Override
    public void setPlayerIndex(int winIndex) {
        setWindowFocus(winIndex);
    }

    /**
     * Applies the stream size stored for the window's channel to the window once its stream runs.
     */
    public void setWindowStreamSize(int winIndex, int subWinIndex) {
        if (playManager != null) {
            playManager.applyWindowProportion(new WindowIndexCompat(winIndex, subWinIndex), getStreamSize(winIndex));
        }
    }

    /**
     * Closes the sound of the window; CURRENT_WINDOW_INDEX names the window whose sound is on.
     */
    public void closeAudio(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = audioOpenIndex;
        }
        if (playManager != null && winIndex != -1) {
            playManager.closeAudio(winIndex);
            stopAudioOfWindow(winIndex);
        }
    }

    /**
     * Closes the audio of the window when it is the one whose sound is on.
     */
    public void closeAudioIfCurrent(int winIndex) {
        if (playManager != null && audioOpenIndex == winIndex) {
            playManager.closeAudio(winIndex);
            stopAudioOfWindow(winIndex);
        }
    }

    @Override
    public void sleepWindow(int winIndex) {
        onWindowSleep(winIndex);
    }

    @Override
    public void onWakeUpClick(int winIndex) {
        wakeWindow(winIndex);
    }

    @Override
    public void onRetryClick(int winIndex) {
        if (playManager != null) {
            playManager.playSingle(winIndex);
        }
    }

    @Override
    public void onPermissionClick(int winIndex) {
    }

    @Override
    public void onEventFinishClick(int winIndex) {
    }

    @Override
    public boolean isAbilitySupported() {
        return false;
    }

    @Override
    public boolean isEventFinishDisabled() {
        return false;
    }

    @Override
    public String getSnapshotPath(int winIndex, int subIndex) {
        return null;
    }

    /**
     * The window index goes to the manager's split mode.
     */
    @Override
    public void setSplitMode(int winIndex) {
        playManager.setSplitMode(winIndex);
    }

    public PlayHelper.PlayDeviceType getPlayDeviceType() {
        return deviceType;
    }

    /**
     * Windows of cloud devices (ids from 1000000 on).
     */
    public boolean isCloudDeviceWindow(int winIndex) {
        WindowInfo windowInfo = getWindowInfo(winIndex);
        return windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getId() >= 1000000;
    }

    public boolean isViewAvailable() {
        return mView != null && mView.get() != null;
    }

    /**
     * Stream type of the selected window's camera, or -1 when the window shows none.
     */
    public int getCurrentStreamType() {
        PlayerWindowInfo info = playManager.getPlayerWindowInfo(playManager.getSelectedWindow());
        if (info == null || info.getCamera() == null || info.getCamera().getCameraParam() == null) {
            return -1;
        }
        return info.getCamera().getCameraParam().getStreamType();
    }

    /**
     * Mutes or unmutes the window whose sound is on; the window stays the audio window.
     */
    public void setSoundEnabled(boolean enable) {
        if (playManager == null || audioOpenIndex == -1) {
            return;
        }
        if (enable) {
            playManager.openAudioWithNoiseReduction(audioOpenIndex);
        } else {
            playManager.closeAudio(audioOpenIndex);
        }
    }

    /**
     * Plays the channels in the windows from the first one on, one channel a window.
     */
    public void setChannelIds(List<Integer> channelIds) {
        setChannelIdsWithFlag(channelIds, false);
    }

    /**
     * Plays the channels in the windows from the first one on; with isRecord the sub stream
     * handle variant is used.
     */
    public void setChannelIdsWithFlag(List<Integer> channelIds, boolean isRecord) {
        handlePlayParams(PlayHelper.getPlayParams(context, 0, playManager, channelIds, isRecord));
    }

    /**
     * Plays the channel in the window, in place of what it showed.
     */
    public void setChannelPos(int winIndex, int channelId) {
        List<Integer> channelIds = new ArrayList<>();
        channelIds.add(channelId);
        setWindowListener(winIndex, PlayHelper.getPlayParams(context, winIndex, playManager, channelIds, false), false);
    }

    /**
     * Plays each channel in the window at the same position of windowIndexes.
     */
    public void setChannelAndWindows(List<Integer> channelIds, List<Integer> windowIndexes) {
        handlePlayParams(PlayHelper.buildRealPlayParams(context, windowIndexes, 0, playManager, channelIds, false, false, null));
    }

    /**
     * Shows the window alone: it is selected and the split goes to one window.
     */
    public void playWindow(int winIndex) {
        setWindowFocus(winIndex);
        setSplitMode(PlayHelper.SpliteMode.one);
    }

    public void setWindowAudioFlag(int winIndex, int openIndex, boolean openAudio) {
        // The manager receives the inverse of openAudio.
        playManager.setAudioFlag(winIndex, openIndex, !openAudio);
    }

    /**
     * Converts the window index to its position with getPosition and tests it against the current
     * page range. For example, on page 2 with a page size of 4, positions 8 to 11 are on the
     * current page.
     */
    public boolean isWindowInCurrentPage(int winIndex) {
        int windex = playManager.getWindowPositionByIndex(winIndex);
        int pageSize = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int startIdx = pageSize * splitMode;
        int endIdx = startIdx + splitMode;
        return (windex >= startIdx && windex < endIdx);
    }

    /**
     * Defaults to 1 when the window has no channel. Channel ids of 1000000 and above read the size
     * from the channel's cloud entity. Lower ids re-read the channel from ChannelManager, and any
     * exception there, including a missing channel, also gives 1.
     */
    public int getStreamSize(int selectedWin) {

        Channel channel = getChannelForWindow(selectedWin, 0);
        if (channel == null) {
            return 1;
        }

        if (channel.getId() >= 1000000) {
            com.mm.android.mobilecommon.entity.cloud.ChannelEntity entity = channel.getChannelEntity();
            if (entity == null) {
                return 1;
            }
            return entity.getVideoPlayStreamSize();
        } else {
            try {
                Channel realChannel = ChannelManager.instance().getChannelByID(channel.getId());
                return realChannel.getVideoPlayStreamSize();
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
    }

    /**
     * Updates the in-memory channel, and its cloud entity for ids of 1000000 and above, then tells
     * the manager. Nothing is persisted here; updateChannelStreamSize does that.
     */
    public void updateStreamPlaySize(int winIndex, int subWinIndex, int streamSize) {

        Channel channel = getChannelForWindow(winIndex, subWinIndex);
        if (channel != null) {
            channel.setVideoPlayStreamSize(streamSize);
            if (channel.getId() >= 1000000) {
                com.mm.android.mobilecommon.entity.cloud.ChannelEntity entity = channel.getChannelEntity();
                if (entity != null) {
                    entity.setVideoPlayStreamSize(streamSize);
                }
            }
        } else {
            LogUtil.w(logTag, "updateStreamPlaySize channel is null, winIndex: " + winIndex + ", subWinIndex: " + subWinIndex);
        }

        WindowIndexCompat wienIndex = new WindowIndexCompat(winIndex, subWinIndex);
        if (playManager != null) {
            playManager.applyWindowProportion(wienIndex, streamSize);
        }
    }

    /**
     * Persists the size. Cloud channels are stored through ChannelDao by the entity's id, and
     * other channels through ChannelManager by channel id. A cloud channel without an entity is
     * skipped.
     */
    public void updateChannelStreamSize(int winIndex, int subWinIndex, int streamSize) {

        Channel channel = getChannelForWindow(winIndex, subWinIndex);

        if (channel == null) {
            LogUtil.w(logTag, "updateChannelStreamSize channel is null, winIndex: " + winIndex + ", subWinIndex: " + subWinIndex);
            return;
        }

        if (channel.getId() >= 1000000) {
            com.mm.android.mobilecommon.entity.cloud.ChannelEntity entity = channel.getChannelEntity();
            if (entity == null) {
                return;
            }
            getChannelDao().updateChannelVideoSize(entity.getId(), streamSize);
        } else {
            ChannelManager.instance().updateChannelVideoSize(channel.getId(), streamSize);
        }
    }

    @Nullable
    private Channel getChannelForWindow(int winIndex, int subWinIndex) {
        WindowInfo windowInfo = getWindowInfo(winIndex);
        if (windowInfo != null) {
            if (subWinIndex == 1) {
                return windowInfo.getSubChannel();
            }
            return windowInfo.getChannel();
        }
        return null;
    }

    @Override
    public boolean isAutoPlayDisabled() {
        return false;
    }

    public boolean isDefaultPageSize() {
        return bundlePlayMode == 200;
    }

    public int getBundlePlayMode() {
        return bundlePlayMode;
    }

    /**
     * A bundle without key_play_mode resets the mode to the default 200.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        bundlePlayMode = bundle.getInt("key_play_mode", 200);
    }

    /**
     * Releases every window on the given page. Windows that are recording first report status 2001
     * and show their record snapshot. Fisheye is then exited on the selected window.
     */
    @Override
    public void setActiveWindow(int fragmentIndex) {
        int splitMode = playManager.getPageCellNumber();
        int start = fragmentIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {

            int index = playManager.getWindowIndexByPosition(x);
            BaseCustomView view = getCustomView2(index);
            if (view != null && playManager.isRecording(index)) {
                onRecordStatusChanged(2001);
                showSnapshotPreview((String) playManager.getCustomData(index, "recordSnapshotPath"), true);
            }
            releaseWindowResources(index);
        }
        exitFisheyeMode(getCurrentWindow());
    }

    /**
     * True when every path is null or empty, and for a zero-length array. For example, {"", null}
     * counts as empty.
     */
    protected boolean isSnapshotEmpty(String[] fileArray) {

        for (String path : fileArray) {
            if (!TextUtils.isEmpty(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A maximized window previews over the selected cell as it is. In a grid, the cell size is
     * scaled by the square root of the visible cell count. For example, a 270x150 cell among 4
     * visible cells becomes 540x300. With no visible cells, nothing is shown.
     */
    private void showSnapshotPreview(String path, boolean toastShow) {

        toastShown = toastShow;
        if (playManager != null) {
            int indexShow = playManager.getSelectedWindow();
            if (playManager.isWindowMax(indexShow)) {
                mView.get().setCellWindow(playManager.getSelectedCellWindow(), path, toastShown);
            } else if (playManager.getPageCellNumber() > 0) {
                double scale = Math.sqrt(playManager.getPageCellNumber());
                CellWindow window = playManager.getSelectedCellWindow();
                if (window != null) {
                    int width = (int) (window.getWidth() * scale);
                    int height = (int) (window.getHeight() * scale);
                    mView.get().updateCellWindow(window, width, height, path, toastShown);
                }
            }
        }
    }

    @Override
    public boolean isToastShown() {
        return toastShown;
    }

    @Override
    public int searchRecords(int winIndex, String channelId, List<RecordFileInfo> recordFileInfos) {
        // Channel id is passed where startRecordSearch expects its file-list string, for
        // sub-window 0 and without append.
        return startRecordSearch(winIndex, 0, channelId, recordFileInfos, false);
    }

    /**
     * Adds the given records to the camera of the chosen sub-window and refreshes the window's top
     * camera. It then posts a RecordAppendEvent for the device channel and returns the manager's
     * appendRecordFiles result, or -1 without a manager.
     */
    @Override
    public int startRecordSearch(int winIndex, int subWinIndex, String jsonFileList, List<RecordFileInfo> recordFileInfos, boolean isAppend) {

        AppLogger.INSTANCE.info("SMBPlay", "appendRecFile winIndex=" + winIndex + " subIndex=" + subWinIndex + " jsonFileList=" + jsonFileList + " isReverseAppend:" + isAppend);
        if (playManager == null) {
            return -1;
        }

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }

        WindowInfo windowInfo = getWindowInfo(winIndex);
        if (windowInfo != null && windowInfo.getPlayerWindowInfo() != null && windowInfo.getPlayerWindowInfo().getCamera() != null) {
            Camera finalCamera;
            // A child sub-window works on the child camera. If the window has none, no records are
            // added, but the event and the manager call still happen.
            if (PlayerUtil.isChildWindow(subWinIndex)) {
                finalCamera = windowInfo.getPlayerWindowInfo().getCamera().getChildCamera();
            } else {
                finalCamera = windowInfo.getPlayerWindowInfo().getCamera();
            }
            if (finalCamera != null) {
                // With isAppend, records are added through addRecordFile with position 0.
                // Otherwise the list-only overload is used.
                if (isAppend) {
                    if (finalCamera instanceof HttpPBCamera) {
                        HttpPBCameraParam playbackCameraParam = ((HttpPBCamera) finalCamera).getCameraParam();
                        playbackCameraParam.addRecordFile(0, recordFileInfos);
                    } else if (finalCamera instanceof RTSPPBCamera) {
                        ((RTSPPBCamera) finalCamera).getCameraParam().addRecordFile(0, recordFileInfos);
                    } else if (finalCamera instanceof DirectPBCamera) {
                        DirectPBCameraParam playbackCameraParam = ((DirectPBCamera) finalCamera).getCameraParam();
                        playbackCameraParam.addRecordFile(0, recordFileInfos);
                    }
                } else {
                    if (finalCamera instanceof HttpPBCamera) {
                        HttpPBCameraParam playbackCameraParam = ((HttpPBCamera) finalCamera).getCameraParam();
                        playbackCameraParam.addRecordFile(recordFileInfos);
                    } else if (finalCamera instanceof RTSPPBCamera) {
                        ((RTSPPBCamera) finalCamera).getCameraParam().addRecordFile(recordFileInfos);
                    } else if (finalCamera instanceof DirectPBCamera) {
                        DirectPBCameraParam playbackCameraParam = ((DirectPBCamera) finalCamera).getCameraParam();
                        playbackCameraParam.addRecordFile(recordFileInfos);
                    }
                }
                PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
                playManager.updateCameraInfoWithFlag(winIndex, playerWindowInfo.getCamera(), false);
            }

            String deviceSn = windowInfo.getDeviceSn();
            // The sub channel number is used only for sub-window 1, and the event is skipped when
            // there is no serial or the channel number is negative.
            int channelNum = subWinIndex == 1 ? windowInfo.getSubChannelNum() : windowInfo.getChannelNum();
            boolean isCloud = windowInfo.getDevice() != null ? windowInfo.getDevice().isFromCloud() : false;
            if (!TextUtils.isEmpty(deviceSn) && channelNum > -1) {
                FlowEventBus.INSTANCE.post(new RouterEvent.RecordAppendEvent(deviceSn, channelNum, isCloud, jsonFileList, recordFileInfos), false);
            }
        }

        return playManager.appendRecFile(winIndex, subWinIndex, jsonFileList, isAppend);
    }

    @Override
    public int queryRecords(int winIndex, int subWinIndex, String channelId, List<RecordFileInfo> recordFileInfos) {
        return startRecordSearch(winIndex, subWinIndex, channelId, recordFileInfos, false);
    }

    /**
     * @param winIndex 窗口号
     */
    @Override
    public int startPlayback(int winIndex, String channelId, List<RecordFileInfo> recordFileInfos, boolean prompt) {
        // The prompt flag becomes startRecordSearch' isAppend argument.
        return startRecordSearch(winIndex, 0, channelId, recordFileInfos, prompt);
    }

    /**
     * Lays the window's cells out in the given mode (dual-lens cameras: normal, top-bottom,
     * picture-in-picture ...); animAttrs, when given, sizes the animated change.
     */
    public void onCellModeChanged(int winIndex, CellWindowMode mode, boolean refresh, WindowAnimAttrs animAttrs) {
        PlayManagerProxy proxy = getPlayManagerProxy();
        if (proxy != null) {
            proxy.changeCellWindowMode(winIndex, mode, refresh, animAttrs);
        }
    }

    /**
     * Returns -1 before bindWindow and after uninit.
     */
    @Override
    public int getCurrentWindow() {
        return playManager == null ? -1 : playManager.getSelectedWindow();
    }

    public boolean isCurrentAudioOn() {
        return playManager.isOpenAudio(playManager.getSelectedWindow());
    }

    public void setDisplayIndex(int pageIndex, int winIndex) {
        playManager.setDisplayIndex(pageIndex, winIndex);
    }

    public void setSyncFlag(boolean flag) {
        playManager.setSyncFlag(flag);
    }

    public void updateWindowParam(int winIndex, int value) {
        playManager.updateWindowParam(winIndex, value);
    }

    @Override
    public boolean isStreamPlayed(int winIndex) {
        if (playManager == null) {
            return false;
        }
        return playManager.isStreamPlayed(winIndex);
    }

    /**
     * Reconnects every direct-camera window on the current page. HTTP and RTSP windows are left
     * alone.
     */
    @Override
    public void toggleSound() {

        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int index = playManager.getWindowIndexByPosition(x);
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(index));
            if (windowInfo != null) {
                if (windowInfo.getCameraType() == WindowInfo.CameraType.direct) {
                    playManager.refreshTcpRelayAndPlay(index);
                }
            }
        }
    }

    /**
     * Windows without info return silently. Unsupported or not-yet-playing windows get the
     * disabled toast. With flag false, fisheye is exited. With flag true and a fisheye stream, the
     * fisheye view opens.
     */
    public void switchFisheyeStream(int winIndex, boolean flag) {

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!isWindowVisible(winIndex)) {
            return;
        }
        if (!PlayHelper.isUnsupportedWindow(playManager.getPlayerWindowInfo(winIndex)) && playManager.isStreamPlayed(winIndex)) {
            if (!flag) {
                exitFisheyeMode(winIndex);
            } else {
                boolean hasFlex = playManager.isFishEyeStream(winIndex);
                LogUtil.d(logTag, "fishEyeStream:" + hasFlex);
                // A stream without fisheye data gets both a toast and a FISH_EYE_NOT_SUPPORT
                // action, so listeners can undo the request.
                if (!hasFlex) {
                    mView.get().showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled, 0);
                    PlayHelper.postEvent(ControlActionEvent.FISH_EYE_NOT_SUPPORT);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("integer_param", 19);
                PlayHelper.postEventWithBundle(ControlActionEvent.ADD_FISH_EYE_VIEW_ACTION, bundle);

                // The screen resolution is refreshed before openFishEye, so the helper's
                // computations use the current surface size.
                updateScreenResolution();
                playManager.enableFishEye(winIndex);
                // Fisheye mode state (freeze, windowMode fisheye, view flag) is entered only with
                // one visible cell. exitFisheyeMode acts only while windowMode is fisheye.
                if (playManager.getPageCellNumber() == 1) {
                    singleSplit = true;
                    setFreezeMode(true);
                    windowMode = PlayHelper.WindowMode.fisheye;
                    mView.get().setFishEyeMode(true);
                }
            }
            return;
        }
        mView.get().showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled, 0);
    }

    @Override
    public void setWindowFocus(int areaIndex) {
        playManager.setSelectWindow(areaIndex);
    }

    /**
     * Does nothing unless windowMode is fisheye. Otherwise it hides the view, closes fisheye on
     * the window, resets the mode to ceiling mount with correction off, and unfreezes. The window
     * is restored to the grid only if the layout was not single-window.
     */
    public void exitFisheyeMode(int winIndex) {

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (windowMode.equals(PlayHelper.WindowMode.fisheye)) {
            mView.get().hideFishEyeView();
            playManager.resetFishEye(winIndex);
            selectFishEyeMode(winIndex, InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF));
            mView.get().setFishEyeMode(false);
            windowMode = PlayHelper.WindowMode.common;
            setFreezeMode(false);
            if (!singleSplit) {
                playManager.resumeWindow(winIndex);
            }
            fishEyeHelper.clearFishEyeModeChange();
        }
    }

    /**
     * Cloud zero-channel windows have no settings. Device ids of 1000000 and above open settings
     * for the device converted from its cloud entity.
     */
    public void goSettings() {
        WindowInfo info = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(getCurrentWindow()));
        if (WindowCloudChecker.isCloudZeroWindow(info)) {
            return;
        }
        if (info != null) {
            Device device = PlayHelper.getWindowDevice(info);
            if (device != null) {
                if (device.getId() >= 1000000) {
                    Device device1 = device.getCloudDevice().toDevice();
                    mView.get().goDeviceSettings(device1, info.getChannelNum());
                } else {
                    mView.get().goDeviceSettings(device, info.getChannelNum());
                }
            }
        }
    }

    public void takeSnapshotWithPermission(int winIndex) {
        requestSnapshotPermission(winIndex, true);
    }

    /**
     * The prompt flag is not read. Permission goes straight to the export request.
     */
    public void requestSnapshotPermission(int winIndex, boolean prompt) {
        requestExportPermission(isGranted -> onSnapshotPermissionResult(winIndex, isGranted));
    }

    /**
     * The null return only satisfies the callback's return type.
     */
    private kotlin.Unit onSnapshotPermissionResult(int winIndex, Boolean isGranted) {
        if (isGranted) {
            startRecordOrSnapshot(winIndex);
        } else {
            mView.get().showToastInfo(StringResourceIds.preview_snapshot_failed);
        }
        return null;
    }

    public void requestExportPermission(Function1<Boolean, kotlin.Unit> callback) {
        PermissionExtKt.requestExportDCIMPermission(mView.get().getContextInfo(), callback);
    }

    /**
     * A countdown in progress blocks new captures. A capture mode above 0 starts a timed series.
     * Mode 0 takes one snapshot, but only if no tap came within the last 900 ms.
     */
    private void startRecordOrSnapshot(int winIndex) {

        int tempWinIndex = winIndex;
        if (tempWinIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            tempWinIndex = playManager.getSelectedWindow();
        }
        if (timerRunning) {
            return;
        }

        int afterCaptureMode = model.getCaptureMode();
        if (afterCaptureMode > 0) {
            startCountdownTimer(afterCaptureMode, tempWinIndex);
        } else {
            if (UIUtils.isFastDoubleClick(900L)) {
                return;
            }

            takeSnapshot(tempWinIndex);
        }
    }

    /**
     * Needs a playing stream and external storage. The manager returns one path per captured
     * picture, and all of them are exported to the gallery even when some are empty.
     */
    private void takeSnapshot(int winIndex) {
        if (!playManager.isStreamPlayed(winIndex)) {
            return;
        }
        if (SDCardUtil.hasSDCardExist()) {
            String snapPath = AppManager2.getUserProvider2().getRankName(deviceType.name());
            String[] fileArray = playManager.snapShotExt(winIndex, snapPath, true);
            MediaFileExporter.exportFiles(mView.get().getContextInfo().getApplicationContext(), false, Arrays.asList(fileArray));

            // Only when every path is empty is the snapshot reported as failed.
            if (isSnapshotEmpty(fileArray)) {
                mView.get().showToastInfo(StringResourceIds.preview_snapshot_failed, 0);
            } else {
                WindowInfo windowInfo = getWindowInfo(winIndex);
                // For a dual-eye cloud device, the preview path depends on the cell layout. A
                // window with no layout is treated as PicInPic.
                if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null
                        && DeviceExtensionKt.isDualEye(windowInfo.getDevice())) {
                    CellWindowMode windowMode = playManager.getCellWindowMode(winIndex);
                    windowMode = windowMode == null ? CellWindowMode.PicInPic : windowMode;
                    snapPath = resolveSnapshotPath(snapPath, fileArray, windowMode.name(), windowInfo);
                }

                showSnapshotPreview(snapPath, false);
                mView.get().showToastInfo(StringResourceIds.File_Save_To_Album, 0);
            }
        } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_no_sdcard, 0);
        }
    }

    /**
     * Chooses which picture of a dual-eye snapshot to preview. ReversePicInPic always switches to
     * the _1 file, and Normal does so only when the child cell shows in single mode. For example,
     * /a/123.jpg becomes /a/123_1.jpg. PicInPic and other layouts keep the original path.
     */
    private String resolveSnapshotPath(String snapPath, String[] fileArray, String windowMode, WindowInfo windowInfo) {
        String name = snapPath;
        if (CellWindowMode.PicInPic.name().equals(windowMode)) {
            int ptzChannelNum = fileArray.length;
        } else if (CellWindowMode.ReversePicInPic.name().equals(windowMode)) {
            int animPosition = name.lastIndexOf(".");
            String newStrFileName = name.substring(0, animPosition) + "_1" + name.substring(animPosition, name.length());
            return newStrFileName;
        } else if (CellWindowMode.Normal.name().equals(windowMode)) {
            if (windowInfo.getPlayerWindowInfo().isShowChildCellInSingleMode()) {
                int animPosition = name.lastIndexOf(".");
                String newStrFileName = name.substring(0, animPosition) + "_1" + name.substring(animPosition, name.length());
                return newStrFileName;
            }
        }
        return snapPath;
    }

    /**
     * Adds _1 before the extension only for ReversePicInPic and a non-empty path. Any other layout
     * returns the path unchanged.
     */
    private String appendReverseSuffix(String snapPath, String windowMode) {
        String name = snapPath;
        if (CellWindowMode.ReversePicInPic.name().equals(windowMode) && !TextUtils.isEmpty(name)) {
            int animPosition = name.lastIndexOf(".");
            String newStrFileName = name.substring(0, animPosition) + "_1" + name.substring(animPosition, name.length());
            LogUtil.d("V1.99.800", "newStrFileName = " + newStrFileName);
            return newStrFileName;
        }
        return name;
    }

    /**
     * Leaving smart mode stops recording and fisheye on the visible page and stops all windows.
     */
    @Override
    public void switchToLive() {
        setSmartMode(false);
    }

    /**
     * Closes every visible window. Windows that still hold a window info afterward show the
     * disconnected error 1003.
     */
    @Override
    public void pauseAll() {
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            closeWindow(winIndex);

            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
            if (windowInfo != null) {
                mView.get().showWindowError(winIndex, 1003, mView.get().getContextInfo().getString(StringResourceIds.dev_state_disconnected));
            }
        }
    }

    /**
     * Exits fisheye and replays visible windows in page order. Windows without a window info are
     * skipped.
     */
    @Override
    public void resumeAll() {
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            exitFisheyeMode(winIndex);
            if (!isWindowVisible(winIndex)) {
                continue;
            }
            playManager.playSingle(winIndex);
        }
    }

    /**
     * 获取指定窗口的快照存放sd卡路径
     *
     * @param winIndex
     * @return 快照地址
     */
    public String getSnapshotPath(int winIndex) {

        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!playManager.isStreamPlayed(winIndex)) {
            return null;
        }
        if (SDCardUtil.hasSDCardExist()) {
            Date date = new Date();
            DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String snapshotPath = SDCardUtil.getSDCardPath() + "/collectionPoint/" + formatter.format(date) + ".jpg";
            String[] fileArray = playManager.snapShotExt(winIndex, snapshotPath, false);

            if (!isSnapshotEmpty(fileArray)) {
                // In sync play of a dual-eye device with exactly two files, the PTZ channel's file
                // is returned when its number is 1, otherwise the first file. For example,
                // ptzChannelNum 1 returns fileArray[1], and 0 or 2 return fileArray[0].
                if (getWindowInfo(winIndex) != null && getWindowInfo(winIndex).getDevice() != null && isDeviceOnWindow(winIndex, getWindowInfo(winIndex).getDevice()) && fileArray != null && fileArray.length == 2) {
                    int ptzChannelNum = getWindowInfo(winIndex).getPTZChannelNum();
                    if (ptzChannelNum > 0 && ptzChannelNum < fileArray.length) {
                        return fileArray[ptzChannelNum];
                    }
                    return fileArray[0];
                }
                return snapshotPath;
            }
            mView.get().showToastInfo(StringResourceIds.preview_snapshot_failed, 0);
        } else {
            mView.get().showToastInfo(StringResourceIds.common_msg_no_sdcard, 0);
        }
        return null;
    }

    /**
     * Reports whether the selected window is recording.
     */
    public boolean isCurrentWindowPlaying() {
        return playManager.isRecording(playManager.getSelectedWindow());
    }

    @Override
    public boolean isPlaying() {
        // False without a manager, and otherwise true only when the selected window is in the
        // playing state.
        return playManager != null && playManager.getPlayerStatus(playManager.getSelectedWindow()) == PlayHelper.PlayState.STATUS_PLAYING.ordinal();
    }

    public boolean isRecordPaused() {
        return playManager.getPlayerStatus(playManager.getSelectedWindow()) == PlayHelper.PlayState.STATUS_PAUSE.ordinal();
    }

    /**
     * The flag is cleared first, so a tick already running in CountdownTask sees it and stops.
     */
    public void cancelTimers() {

        timerRunning = false;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Releases in order: the save animation stops, the context is dropped, and the manager and
     * resource dispatcher are released and nulled so the null-checked methods become no-ops.
     * Pending handler posts such as resolution updates and window resets are removed. Methods
     * without null checks must not be called after this.
     */
    @Override
    public void uninit() {

        AnimatorUtil.stopSaveFileAnimator();

        cancelTimers();

        context = null;

        if (null != playManager) {
            playManager.uninit();
            playManager = null;
        }

        if (resourceDispatcher != null) {
            resourceDispatcher.onDestroy();
            resourceDispatcher = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        PlayCleaner.clear();
    }

    /**
     * Stops recording, timers and fisheye on each visible window before the manager stops every
     * window with the smart flag, then calls the onAfterClose hook.
     */
    @Override
    public void setSmartMode(boolean smartMode) {
        if (playManager == null) {
            return;
        }
        int pageIndex = playManager.getCurrentPage();
        int splitMode = playManager.getPageCellNumber();
        int start = pageIndex * splitMode;
        int end = start + splitMode;
        for (int x = start; x < end; x++) {
            int winIndex = playManager.getWindowIndexByPosition(x);
            stopRecordingWindow(winIndex);
            cancelTimers();

            exitFisheyeMode(winIndex);
        }
        playManager.stopAllPlay(smartMode);
        onAfterClose();
    }

    @Override
    public CustomBaseView createCustomView(int winIndex, CustomViewType customViewType, String Tag) {
        if (playManager != null) {
            return playManager.getCustomView(winIndex, customViewType, Tag);
        }
        return null;
    }

    @Override
    public void updateCustomView(int winIndex) {
        BaseCustomView view = getCustomView2(winIndex);
        if (view != null) {
            view.refreshLayout();
        }
    }

    /**
     * Resets the window's fisheye, applies the new mount and correction modes, and passes the same
     * pair to the helper with a mode-change mark, so the window and the helper agree.
     */
    protected void selectFishEyeMode(int winIndex, int fishEyeMountMode, int fishEyeCorrectMode) {
        this.fishEyeMountMode = fishEyeMountMode;
        this.fishEyeCorrectMode = fishEyeCorrectMode;
        playManager.resetFishEye(winIndex);
        boolean success = playManager.setFishEyeMode(winIndex, fishEyeMountMode, fishEyeCorrectMode);
        LogUtil.d(logTag, "selectFishEyeMode optInfo:" + success);
        fishEyeHelper.setFishEyeType(fishEyeMountMode, fishEyeCorrectMode);
        fishEyeHelper.setFishEyeModeChange();
    }

    public void setRealtimeFlagAsync(int winIndex, boolean auto) {
        // The selected window is resolved on the caller's thread, so a selection change before the
        // pool runs does not move the flag to another window.
        final int index = winIndex == PlayConstants.CURRENT_WINDOW_INDEX ? playManager.getSelectedWindow() : winIndex;
        DMSSThreadPool.getInstance().execute(() -> setRealtimeFlag(index, auto));
    }

    private void setRealtimeFlag(int winIndex, boolean auto) {
        playManager.setRealtimeFlag(winIndex, auto);
    }

    /**
     * For HTTP live cameras of cloud devices that support switching transport, sets the lowest
     * priority protocol on the camera and its child and saves it with the current time for the
     * device serial. The camera is then pushed, stopped without closing, and started again through
     * setPageIndex.
     */
    public void prepareTransport(WindowInfo window) {
        Camera camera = window.getPlayerWindowInfo().getCamera();
        Camera childCamera = camera.getChildCamera();
        if (camera instanceof HttpRTCamera) {

            // Devices without a cloud record or without transport-switch support return here,
            // before the update, stop and replay.
            if (window.getDevice().getCloudDevice() == null) return;

            if (!SMBPlayUtil.INSTANCE.supportsTransportProtocol(window.getDevice().getCloudDevice().getAbility())) return;
            int min = Priority2.MIN_PRIORITY;
            SMBPlayUtil.INSTANCE.saveTransportProtocol(window.getDeviceSn(), new TransportProtocolData(min, System.currentTimeMillis()));

            ((HttpRTCamera) camera).getCameraParam().setTransportProtocol(min);
            if (childCamera != null) {
                ((HttpRTCamera) childCamera).getCameraParam().setTransportProtocol(min);
            }
        }
        int index = window.getPlayerWindowInfo().getWinIndex();
        playManager.updateCameraInfo(index, camera);
        stopWindow(window.getPlayerWindowInfo().getWinIndex(), false);
        setPageIndex(window.getPlayerWindowInfo().getWinIndex());
    }

    /**
     * Despite its name, this starts the window. A window without info gets the no-camera toast,
     * and preview mode plays through the play tip.
     */
    @Override
    public void setPageIndex(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        if (!isWindowVisible(winIndex)) {
            mView.get().showToastInfo(StringResourceIds.no_camera_play_tip, 0);
            return;
        }

        if (playMode == PlayHelper.PlayMode.preview) {
            final int finalIndex = winIndex;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    playManager.playSingle(finalIndex);
                }
            };
            mView.get().runWithPlayTip(runnable);
        } else {
            playManager.playSingle(winIndex);
        }
    }

    /**
     * A window counts as visible whenever the manager has a window info for it, whatever page it
     * is on.
     */
    @Override
    public boolean isWindowVisible(int winIndex) {
        int index = winIndex == PlayConstants.CURRENT_WINDOW_INDEX ? playManager.getSelectedWindow() : winIndex;
        return PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(index)) != null;
    }

    public void onPlayPaused() {
        mView.get().setPlaybackPaused(true);
    }

    @Override
    public void setFreezeMode(boolean isNeedFreeze) {
        playManager.setFreezeMode(isNeedFreeze);
    }

    /**
     * Cloud devices are online only when their isOnline string is exactly "true". Windows without
     * a cloud device count as online.
     */
    private boolean isWindowOnline(int winIndex) {
        WindowInfo window = getWindowInfo(winIndex);
        if (window != null) {
            Device device = window.getDevice();
            if (device != null && device.getCloudDevice() != null) {
                return "true".equals(window.getDevice().getCloudDevice().getIsOnline());
            }
        }
        return true;
    }

    public void onPlayResumed() {
        mView.get().setPlaybackPaused(false);
    }

    /**
     * Stops recording first so the files are finished, then closes the window.
     */
    public void stopWindowPlayback(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        stopRecordingWindow(winIndex);
        playManager.releaseWindow(winIndex);
    }

    /**
     * Windows with the six known camera types whose device or channel can no longer be resolved
     * are stopped. Other camera types, such as empty or cloud cameras, are skipped.
     */
    public void stopInvalidWindows() {
        List<WindowInfo> list = PlayHelper.toWindowInfoList(playManager.getAllPlayerWindowInfo());
        if (list != null && list.size() > 0) {
            for (WindowInfo info : list) {
                Camera camera = info.getPlayerWindowInfo().getCamera();
                if (!(camera instanceof DirectRTCamera)
                        && !(camera instanceof RTSPRTCamera)
                        && !(camera instanceof HttpRTCamera)
                        && !(camera instanceof DirectPBCamera)
                        && !(camera instanceof RTSPPBCamera)
                        && !(camera instanceof HttpPBCamera)) {
                    continue;
                }
                Device device = PlayHelper.getWindowDevice(info);
                Channel channel = PlayHelper.getChannelOfWindow(info);
                if (device != null && channel != null) {
                    continue;
                }
                stopWindowPlayback(info.getPlayerWindowInfo().getWinIndex());
            }
        }
    }

    public void seekTo(int winIndex, long time) {
        int state = playManager.getPlayerStatus(winIndex);
        float speed = playManager.getPlaySpeed(winIndex);
        // A speed of -1 is treated as unset and becomes 1.0. For example, a window at 2.0 keeps
        // 2.0. Frame-by-frame play is turned off before the seek, and a paused window is resumed
        // after it.
        playManager.setPlaySpeed(winIndex, speed == -1.0F ? 1.0F : speed);
        playManager.putCustomData(winIndex, "framePlay", Boolean.FALSE);
        playManager.seekByTime(winIndex, time);
        if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
            playManager.resumePlay(winIndex);
        }
    }

    public void playByTime(int winIndex, long startTime, long endTime, String fileName, boolean flag) {
        playManager.seekByTimeEx(winIndex, startTime, endTime, fileName, flag);
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayWindowMode(PlayWindowMode playWindowMode) {
        this.playWindowMode = playWindowMode;
    }

    public void setSingleSplit(boolean singleSplit) {
        this.singleSplit = singleSplit;
    }

    /**
     * Must run before everything else, since it builds playManager and everything that depends on
     * it. The manager is bound to the given PlayWindow and initialized with the current playMode
     * and layout. The stream manager, the three dispatchers, the fisheye helper and the view all
     * receive this same manager.
     */
    @Override
    public void bindWindow(int pageIndex, int winCount, PlayWindow playWindow) {
        if (playWindowMode == null) {
            playWindowMode = PlayWindowMode.GRID_PAGE();
        }
        playWindowMode.setWinCount(winCount);
        playManager = new DMSSPlayManager(AppManager2.getAppContextProvider().getContext(), playWindow);
        // Custom-view actions reach the view only while the view reference is still live and the
        // view reports itself active.
        playManager.setOnCustomOperateListener(new BaseCustomView.OnCustomOperateListener() {
            @Override
            public void onCustomOperate(String action, @Nullable Bundle bundle) {
                PlayView view = AbstractPlayPresenter.this.mView.get();
                if (view != null && view.isViewActive()) {
                    view.onDataReceived(action, bundle);
                }
            }
        });
        playManager.initPlayManager(playMode, playWindowMode, this);
        streamManager = new PlayModeManager<>(mView, this, playManager, model);
        previewDispatcher = new PlayDispatcher<>(mView, model, playManager, streamManager, this, fishEyeHelper);
        windowDispatcher = new WindowOperationDispatcher<>(mView, playManager);
        resourceDispatcher = new NetSDKDispatcher<>(mView, model, playManager, streamManager, this);
        fishEyeHelper.setPlayManager(playManager.getProxy());
        mView.get().onManagerAttached(playManager);
    }

    /**
     * Keyed by window only. surfaceIndex is not used, so a later sub-surface time replaces the
     * main one.
     */
    @Override
    public void setWindowStartTime(int winIndex, int surfaceIndex, long startTime) {
        windowStartTimes.put(winIndex, startTime);
    }

    public void setDeviceType(PlayHelper.PlayDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public PlayHelper.PlayDeviceType getDeviceType2() {
        return deviceType;
    }

    public CellWindowMode getCellWindowMode2(int winIndex) {
        return playManager != null ? playManager.getCellWindowMode(winIndex) : null;
    }

    /**
     * Windows without a cloud device are ignored. The write goes to a pool thread.
     */
    public void changeCellWindowMode(int winIndex, CellWindowMode cellWindowMode) {

        WindowInfo info = getWindowInfo(winIndex);
        if (info == null || info.getDevice() == null || info.getDevice().getCloudDevice() == null) {
            return;
        }
        DMSSThreadPool.getInstance().execute(() -> updateCellWindowMode(info, cellWindowMode));
    }

    /**
     * Stores the new cell mode on the device and in the device table. For a device with exactly
     * two channels, it flips each channel's main and sub flag and saves both. A SUB flag becomes
     * MAIN, and any other value becomes SUB.
     */
    private void updateCellWindowMode(WindowInfo info, CellWindowMode cellWindowMode) {
        DeviceEntity deviceEntity = info.getDevice().getCloudDevice();
        deviceEntity.setCellWindowMode(cellWindowMode.name());

        DeviceDao.getInstance(AppManager2.getAppContextProvider().getContext(), AppManager2.getAccountManager().getUsername(3)).updateCellMode(deviceEntity.getSN(), cellWindowMode.name());

        ChannelDao channelDao = getChannelDao();
        List<com.mm.android.mobilecommon.entity.cloud.ChannelEntity> channelEntityList = channelDao.getChannelListBySN(deviceEntity.getSN());
        if (channelEntityList.size() == 2) {
            com.mm.android.mobilecommon.entity.cloud.ChannelEntity mainEntity = channelEntityList.get(0);
            mainEntity.setSubCamera(mainEntity.isSubCamera() == com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_SUB_CAMERA
                    ? com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_MAIN_CAMERA
                    : com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_SUB_CAMERA);
            com.mm.android.mobilecommon.entity.cloud.ChannelEntity subEntity = channelEntityList.get(1);
            subEntity.setSubCamera(subEntity.isSubCamera() == com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_SUB_CAMERA
                    ? com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_MAIN_CAMERA
                    : com.mm.android.mobilecommon.entity.cloud.ChannelEntity.MULTI_FLAG_SUB_CAMERA);
        }
        channelDao.updateChannelAbility(channelEntityList);
    }

    /**
     * Reads the presenter's context, which uninit sets to null.
     */
    private ChannelDao getChannelDao() {
        return ChannelDao.getInstance(context, AppManager2.getAccountManager().getUsername(3));
    }

    /**
     * Despite its name, this starts or stops recording on the window. It needs a playing, unpaused
     * stream and a playing selected window, and a paused window gets a toast. A recording window
     * is stopped. Otherwise export permission is requested and recording starts in
     * onRecordPlayResult.
     */
    @Override
    public void maximizeWindow(int winIndex) {
        if (winIndex == PlayConstants.CURRENT_WINDOW_INDEX) {
            winIndex = playManager.getSelectedWindow();
        }
        int state = playManager.getPlayerStatus(winIndex);
        if (!playManager.isStreamPlayed(winIndex) || state == PlayHelper.PlayState.STATUS_PAUSE.ordinal() || !isPlaying()) {
            if (state == PlayHelper.PlayState.STATUS_PAUSE.ordinal()) {
                mView.get().showToastInfo(StringResourceIds.playback_stop_record_tips, 0);
            }
            return;
        }

        if (playManager.isRecording(winIndex)) {
            stopRecordingWindow(winIndex);
        } else {
            final int recordIndex = winIndex;
            requestExportPermission(isGranted -> onRecordPlayResult(recordIndex, isGranted));
        }
    }

    /**
     * On permission, records the view's play time and a wall-clock startTime tag, then starts
     * recording through the stream manager. Result 2002 shows the no-storage toast and 2003 the
     * storage-full toast. Every result, including those, is passed to onRecordStatusChanged.
     * Without permission, only a failure toast is shown.
     */
    private kotlin.Unit onRecordPlayResult(int winIndex, Boolean aBoolean) {

        if (aBoolean) {
            recordStartTime = mView.get().getCurrentOnPlayTime();
            LogUtil.i("V1.99.700", "mRecordVideoOnPlayTimeStart " + recordStartTime);
            long nStartTime = System.currentTimeMillis();
            LogUtil.d("V1.99.700", "nStartTime = " + nStartTime);
            playManager.putCustomData(winIndex, "startTime", nStartTime);
            WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
            boolean fishEyeMode = streamManager.hasPlayWindow(winIndex);
            LogHelper.i("4x8", "fisheye stream ? " + fishEyeMode, null);
            int result = streamManager.prepareRecordQuery(winIndex, windowInfo, deviceType.name(), fishEyeMode);
            if (result == 2002) {
                mView.get().showToastInfo(StringResourceIds.common_msg_no_sdcard, 0);
            } else if (result == 2003) {
                mView.get().showToastInfo(StringResourceIds.common_msg_sdcard_full, 0);
            }
            onRecordStatusChanged(result);
        } else {
            mView.get().showToastInfo(StringResourceIds.preview_record_failed);
        }
        return null;
    }

    /**
     * 停止录像
     */
    public void stopRecordingWindow(int winIndex) {
        if (!playManager.isRecording(winIndex)) {
            return;
        }
        playManager.stopRecord(winIndex);
        Object o = playManager.getCustomData(winIndex, "startTime");
        if (o != null) {
            long  currentOnPlayTime = mView.get().getCurrentOnPlayTime();
            LogUtil.d("V1.99.830", "onRecordVideoPlayTimeEnd = " + currentOnPlayTime + " , mRecordVideoOnPlayTimeStart = " + recordStartTime);
            // A recording shorter than 4 play-time units is discarded. For example, start 100 and
            // end 103 give 3. The tip text replaces 30 with 3, status -1 is reported,
            // RECORD_START_ACTION is sent, and the files under record_path_ex are deleted.
            if (currentOnPlayTime - recordStartTime < 4L) {
                String tip = mView.get().getContextInfo().getString(StringResourceIds.Video_Records_Less_30s).replace("30", "3");
                mView.get().showToastInfo(tip);
                mView.get().setRecording(false);
                onRecordStatusChanged(-1);
                PlayHelper.postEvent(ControlActionEvent.RECORD_START_ACTION);
                deleteRecordPaths(winIndex);
                return;
            }
        }

        String recordSnapPath = (String) playManager.getCustomData(winIndex, "recordSnapshotPath");
        List<String> exportUrls = new ArrayList<>();
        exportUrls.add(recordSnapPath);
        // Both the snapshot path and its _1 variant are exported, so both pictures of a dual-eye
        // recording are covered. For example, /r/x.jpg also gives /r/x_1.jpg.
        String reversePath = appendReverseSuffix(recordSnapPath, CellWindowMode.ReversePicInPic.name());
        exportUrls.add(reversePath);
        recordSnapPath = resolveSnapshotFileName(winIndex, recordSnapPath);
        onRecordStatusChanged(2001);
        showSnapshotPreview(recordSnapPath, true);

        // exportUrls goes through CollectionsKt.map with toVideoFileName before the export call.
        MediaFileExporter.exportVideos(mView.get().getContextInfo().getApplicationContext(), kotlin.collections.CollectionsKt.map(exportUrls, AbstractPlayPresenter::toVideoFileName));
    }

    /**
     * Same stop flow with a threshold of 1 unit. A too-short recording posts STOP_RECORD_FAIL_BACK
     * with the stream manager's record files and deletes nothing here.
     */
    public void stopRecordWithCallback(int winIndex) {
        if (playManager.isRecording(winIndex)) {
            playManager.stopRecord(winIndex);
            if (playManager.getCustomData(winIndex, "startTime") != null) {
                long currentOnPlayTime = mView.get().getCurrentOnPlayTime();
                LogUtil.d("V1.99.830", "onRecordVideoPlayTimeEnd = " + currentOnPlayTime + " , mRecordVideoOnPlayTimeStart = " + recordStartTime);
                if (currentOnPlayTime - recordStartTime < 1L) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("files", streamManager.getQueryResult());
                    EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.STOP_RECORD_FAIL_BACK, bundle));
                    return;
                }
            }
            onRecordStatusChanged(2001);
            showSnapshotPreview((String) playManager.getCustomData(winIndex, "recordSnapshotPath"), true);
        }
    }

    @Override
    public boolean isDeviceOnWindow(int winIndex, Device device) {
        // True only for dual-eye devices in sync play. A window with no stored mode counts as
        // sync.
        return DeviceExtensionKt.isDualEye(device) && getSyncPlayMode(winIndex) == SyncPlayMode.SYNC_PLAY;
    }

    public SyncPlayMode getSyncPlayMode(int winIndex) {
        SyncPlayMode mode = syncPlayModes.get(winIndex);
        if (mode == null) {
            return SyncPlayMode.SYNC_PLAY;
        }
        return mode;
    }

    /**
     * Adds the _1 suffix from the device's stored cell mode, but only for dual-eye devices in sync
     * play.
     */
    private String resolveSnapshotFileName(int winIndex, String recordSnapPath) {
        WindowInfo windowInfo = getWindowInfo(winIndex);
        if (windowInfo != null && windowInfo.getDevice() != null && windowInfo.getDevice().getCloudDevice() != null && isDeviceOnWindow(winIndex, windowInfo.getDevice())) {
            String windowMode = windowInfo.getDevice().getCloudDevice().getCellWindowMode();
            return appendReverseSuffix(recordSnapPath, windowMode);
        }
        return recordSnapPath;
    }

    /**
     * Replaces every occurrence of .jpg, not only the extension. For example, /a/b.jpg becomes
     * /a/b.mp4. A null path stays null.
     */
    private static String toVideoFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.replace(".jpg", ".mp4");
    }

    /**
     * 录像存在时间过短的情况，删除的数据
     *
     * @param winIndex
     */
    private void deleteRecordPaths(int winIndex) {
        Object o = playManager.getCustomData(winIndex, "record_path_ex");
        if (o != null) {
            String[] recordPaths = (String[]) o;
            for (String recordPath : recordPaths) {
                FileUtils.delete(recordPath);
            }
        }
    }

    /**
     * Handles a device or channel online event. It converts the UTC timestamp to epoch
     * milliseconds, finds the first window of the device, stores the timestamp on its
     * DevicePlayEntity, and acts only when the event's channel matches the window and the online
     * state actually changed.
     */
    public void onDeviceOnlineStatusChanged(String id, String lastStatusTimeStr, String ch, String isOnlineStr, String statusTimestamp, int deviceType, boolean isGlobalOffline) {

        AppLogger.INSTANCE.info("SMBPlay", "handleDeviceOnlineStatusChanged deviceId=" + id + " channelNum = " + ch + " isOnlineStr=" + isOnlineStr + " offlineTime=" + statusTimestamp);
        String timeStamp = null;
        if (!TextUtils.isEmpty(statusTimestamp)) {
            // Parses the yyyyMMdd'T'HHmmss'Z' form in UTC. An unparsable timestamp leaves
            // timeStamp null, and that null is still written to the entity.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date;
            try {
                date = dateFormat.parse(statusTimestamp);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date != null) {
                timeStamp = "" + date.getTime();
                AppLogger.INSTANCE.info("SMBPlay", "handleDeviceOnlineStatusChanged formatStr=" + timeStamp);
            }
        }

        WindowInfo windowInfo = findWindowByDeviceSn(id);
        if (windowInfo == null || windowInfo.getPlayerWindowInfo() == null) {
            return;
        }

        DevicePlayEntity entity = getDevicePlayEntity(windowInfo.getPlayerWindowInfo().getWinIndex());
        if (entity != null) {
            entity.getDeviceEntity().setLastStatusTimestamp(timeStamp);
        }

        int channelNum;

        // A missing or non-numeric channel becomes -1, which marks a device-wide event. Only then
        // are the cloud device's status and online string updated. findWindowByDeviceSn only
        // returns windows with a cloud device, so that write has a device to reach.
        try {
            channelNum = Integer.parseInt(ch);
        } catch (Exception e) {
            e.printStackTrace();
            channelNum = -1;
        }

        PlayerWindowInfo playerWindowInfo = windowInfo.getPlayerWindowInfo();
        if (channelNum == -1) {
            windowInfo.getDevice().getCloudDevice().setDeviceStatus("");
            windowInfo.getDevice().getCloudDevice().setIsOnline(isOnlineStr);
        }

        boolean isOnline = "true".equals(isOnlineStr);
        boolean channelMatch = channelNum == -1 || channelNum == windowInfo.getChannelNum();
        if (playerWindowInfo == null || !channelMatch) {
            return;
        }

        int winIndex = playerWindowInfo.getWinIndex();
        // The state changed when the reported online value equals the stored offline flag. For
        // example, a window flagged offline (true) that receives "true" has changed and is marked
        // online.
        boolean hasChanged = (isOnline == playerWindowInfo.isOfflineDevice());

        AppLogger.INSTANCE.info("SMBPlay", "handleDeviceOnlineStatusChanged hasChanged: " + hasChanged);

        if (!hasChanged) return;

        playerWindowInfo.setOfflineDevice(!isOnline);

        // The changed window takes focus before the subclass handles the new state.
        setWindowFocus(winIndex);

        onDeviceStatusChanged(winIndex, playerWindowInfo, isOnline, isGlobalOffline, deviceType);
    }

    protected void onDeviceStatusChanged(int windowIndex, PlayerWindowInfo playerWindowInfo, boolean isOnline, boolean isGlobalOffline, int deviceType) {

    }

    /**
     * Cached by the window's channel id. On a miss, it looks in the device repository by serial
     * and channel number, and failing that builds one from the window's device. A null result is
     * cached too, so later calls for that channel return null without looking again.
     */
    @Override
    @Nullable
    public DevicePlayEntity getDevicePlayEntity(int winIndex) {
        WindowInfo windowInfo = getWindowInfo(winIndex);
        if (windowInfo != null && !TextUtils.isEmpty(windowInfo.getDeviceSn())) {
            if (devicePlayEntities.containsKey(windowInfo.getChannelId())) {
                return devicePlayEntities.get(windowInfo.getChannelId());
            }
            DevicePlayEntity entity = findDevicePlayEntity(windowInfo.getDeviceSn(), "" + windowInfo.getChannelNum());
            if (entity == null) {
                entity = createDevicePlayEntity(windowInfo);
            }
            if (entity != null) {
                // The window index is set only when the entity is first built. A cached entity
                // keeps the index of its first lookup.
                entity.setWinIndex(winIndex);
            }
            devicePlayEntities.put(windowInfo.getChannelId(), entity);
            return entity;
        }
        return null;
    }

    /**
     * Converts the window's device and picks the channel whose id equals the window's channel
     * number. For a double camera with exactly two channels, the other channel is paired. For
     * example, a match at index 0 pairs index 1.
     */
    private DevicePlayEntity createDevicePlayEntity(@NonNull WindowInfo windowInfo) {
        Device device = windowInfo.getDevice();
        ChannelEntity pairedChannel = null;
        if (device == null) {
            return null;
        }
        String channelNum = "" + windowInfo.getChannelNum();
        com.ralrevel.bean.DeviceEntity deviceEntity = RouterProviders.getAppBridge().convertToDevice(device);
        if (deviceEntity == null) {
            return null;
        }
        List<ChannelEntity> channels = deviceEntity.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            if (channelNum.equals(channels.get(i).getChannelId())) {
                if (deviceEntity.isDoubleCamera()) {
                    if (channels.size() == 2) {
                        if (i == 0 && channels.get(1) != null) {
                            pairedChannel = channels.get(1);
                        } else if (i == 1 && channels.get(0) != null) {
                            pairedChannel = channels.get(0);
                        }
                    }
                    return new DevicePlayEntity(deviceEntity, channels.get(i), pairedChannel);
                }
                return new DevicePlayEntity(deviceEntity, channels.get(i), null);
            }
        }
        return null;
    }

    /**
     * The first repository device whose id equals the serial is searched. A device that matches
     * without the channel does not end the loop, so later devices with the same id can still
     * match.
     */
    private DevicePlayEntity findDevicePlayEntity(@NonNull String deviceSn, String channelNum) {
        for (com.ralrevel.bean.DeviceEntity deviceEntity : RouterProviders.getHomeProvider().getDeviceList()) {
            ChannelEntity pairedChannel = null;
            if (deviceSn.equals(deviceEntity.getDeviceId())) {
                List<ChannelEntity> channels = deviceEntity.getChannels();
                for (int i = 0; i < channels.size(); i++) {
                    if (channelNum.equals(channels.get(i).getChannelId())) {
                        if (deviceEntity.isDoubleCamera()) {
                            if (channels.size() == 2) {
                                if (i == 0 && channels.get(1) != null) {
                                    pairedChannel = channels.get(1);
                                } else if (i == 1 && channels.get(0) != null) {
                                    pairedChannel = channels.get(0);
                                }
                            }
                            return new DevicePlayEntity(deviceEntity, channels.get(i), pairedChannel);
                        }
                        return new DevicePlayEntity(deviceEntity, channels.get(i), null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the channel's closeCamera config on an RxThread worker. The handler returns if the
     * presenter was uninitialized or the view is gone. Otherwise it hides the dialog, applies
     * privacy mode on success, and either reports the result to a LivePlayView or shows a toast.
     */
    @Override
    public void setPrivacyMode(@NonNull DevicePlayEntity devicePlayEntity, boolean isOn) {

        LCBusinessHandler resultHandler = new LCBusinessHandler(context) {

            @Override
            public void handleBusiness(Message msg) {
                AbstractPlayPresenter<T, M> presenter = AbstractPlayPresenter.this;
                if (presenter.context == null || presenter.mView.get() == null) {
                    return;
                }

                presenter.mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    String result = (String) msg.obj;

                    if ("true".equals(result)) {
                        applyPrivacyMode(devicePlayEntity.getWinIndex(), isOn);
                    }

                    if (presenter.mView.get() instanceof LivePlayView) {
                        ((LivePlayView) presenter.mView.get()).onPrivacyModeResult("true".equals(result), isOn);
                    } else if ("true".equals(result)) {
                        presenter.mView.get().showToastInfo(isOn ? presenter.context.getString(StringResourceIds.Video_Privacy_Mode_Opened) : presenter.context.getString(StringResourceIds.Video_Privacy_Mode_Close));
                    } else {
                        presenter.mView.get().showToastInfo(presenter.context.getString(StringResourceIds.mobile_common_bec_operate_fail));
                    }
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                String result = RouterProviders.providers.getDeviceService().setChannelConfig(devicePlayEntity.getDeviceId(), devicePlayEntity.getChannelId(), "closeCamera", isOn ? "true" : "false");
                resultHandler.obtainMessage(1, result)
                        .sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);

    }

    /**
     * Cloud devices (id 1000000 and above) of device type 19 with a channel title the view with
     * the channel name. All others use the device name.
     */
    protected void updateWindowTitle(Device device, WindowInfo windowInfo) {
        DeviceEntity cloudDevice = device.getCloudDevice();
        Channel channel = windowInfo.getChannel();
        if (device.getId() >= 1000000
                && cloudDevice != null && cloudDevice.getDeviceType() == 19 && channel != null) {
            mView.get().setTitle(channel.getName());
        } else {
            mView.get().setTitle(device.getDeviceName());
        }
    }

    /**
     * Marks the window's privacy flag and, when it has a camera, updates the device's privacy
     * status for that channel through the device query callback. It then stops the window when
     * privacy turns on, or restarts it when privacy turns off and the window can play.
     */
    private void applyPrivacyMode(int windowIndex, boolean isOn) {

        if (null == playManager) return;

        PlayManagerProxy playManagerProxy = playManager.getProxy();
        if (playManagerProxy == null) {
            return;
        }

        PlayerWindowInfo playerWindowInfo = playManagerProxy.getPlayerWindowInfo(windowIndex);
        if(playerWindowInfo != null){
            playerWindowInfo.setPrivacyMode(isOn);
            if(playerWindowInfo.getCamera() != null) {
                RouterProviders.getDeviceAddProvider().queryDevice(playerWindowInfo.getCamera().getDeviceSN(),
                        playerWindowInfo.getCamera() instanceof HttpRTCamera,
                        entity -> {
                            String status = isOn ? "on" : "off";
                            String number = String.valueOf(playerWindowInfo.getCamera().getChannelId());
                            entity.setPrivacyStatus(status, number, null);
                            RouterProviders.getAppBridge().updatePrivacyStatus2(playerWindowInfo.getCamera().getDeviceSN(), number, status);
                            return null;
                        });
            }
        }
        playManagerProxy.notifyPlayInfoBeanChange(windowIndex);
        if (isOn) {
            playManagerProxy.stopSingle(windowIndex);
        } else if(playerWindowInfo != null && playerWindowInfo.canPlay()){
            playManagerProxy.playSingle(windowIndex);
        }

    }

    /**
     * Hook called by playCameras just before play.
     */
    protected void onBeforeLoad(int winIndex) {

    }

    /**
     * Hook called with true at the start of resetAndRefresh.
     */
    public void onPlayStateChanged(boolean playing) {
    }

    /**
     * Called by switchStream and startPlay instead of play for direct playback windows on the
     * current page.
     */
    protected abstract void stopDirectRecording(int winIndex);

    /**
     * Called by setActiveWindow for every window on the page being activated.
     */
    protected abstract void releaseWindowResources(int winIndex);

    /**
     * Called by selectWindow to close audio on the previously switched-on windows before opening a
     * new one.
     */
    protected abstract void closeAudioCache();

    /**
     * Called after a preview play started through the play tip in setWindowListener.
     */
    protected abstract void onPlayStartedCallback(int winIndex);

    /**
     * Called after playCameras and playCamerasNonTip have placed their cameras.
     */
    protected abstract void refreshWindowUi();

    /**
     * Receives 2001 when a recording ends normally, -1 when a short one is discarded, and the
     * startRecord result when recording starts.
     */
    protected abstract void onRecordStatusChanged(int status);

    /**
     * Called by swapWindows for each window on the page other than the target.
     */
    protected abstract void releaseHiddenWindow(int winIndex);

    /**
     * Runs on the Timer's own thread, so takeSnapshot and the toasts it triggers are called from
     * that thread. The task owns the outer timer fields and clears them when it finishes or is
     * cancelled.
     */
    private class CountdownTask extends TimerTask {
        int tickCount = 0;
        int tickLimit = 0;
        int windowIndex;

        public CountdownTask(int mode, int index) {
            this.windowIndex = index;
            // Records the target window in the outer selectedSubIndex.
            selectedSubIndex = index;
            // Mode 1 allows 3 snapshots and mode 2 allows 5. Any other mode leaves the limit at 0,
            // so the first tick ends the task without a snapshot.
            switch (mode) {
                case 1:
                    tickLimit = 3;
                    break;
                case 2:
                    tickLimit = 5;
                    break;
            }
        }

        @Override
        public void run() {
            // cancelTimers cleared the flag, so this tick only releases whatever timer state is
            // left.
            if (!timerRunning) {
                tickCount = 0;
                tickLimit = 0;
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timerRunning = false;
                return;
            }

            // Once the count reaches the limit, the timer is stopped and timerRunning cleared, so
            // a new countdown can start.
            if (tickCount >= tickLimit) {
                tickCount = 0;
                tickLimit = 0;
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timerRunning = false;
            } else {
                takeSnapshot(windowIndex);
                tickCount++;
            }
        }
    }
}
