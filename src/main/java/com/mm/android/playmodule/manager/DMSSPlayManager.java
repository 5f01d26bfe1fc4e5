/*
 * Wraps one PlayManagerProxy bound to a PlayWindow and forwards most play, seek, record, audio,
 * zoom and window-layout calls to it by window index. It also keeps per-window state of its own:
 * extended attribute tables, a door-station info record stored inside those tables, free-form
 * custom data, room ids waiting for a table, and stored view proportions. Call order matters:
 * construct, call initPlayManager once before any playback, and call uninit last. initPlayManager
 * registers one generator that builds every overlay view by type and name, then asks the proxy to
 * add those views. addExtandAttribute fills the attribute tables that setRoomId, setHasTwoLock,
 * setCallFragment and the isVto/isVth/hasTwoLock queries read and write.
 */
package com.mm.android.playmodule.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.IMediaPlayListener;
import com.android.dhsdk.play.IOperationListener;
import com.android.dhsdk.play.IPTZListener;
import com.android.dhsdk.play.InnerCustomSupport;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.StreamSeamlessDispatcher;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.HttpExtInfo;
import com.android.dhsdk.play.common.CacheMode;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.common.StreamMode;
import com.android.dhsdk.play.customview.ICustomViewGenerator;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.entity.Direction;
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.TcpRelayCache;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.MessageCodes;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.views.DMSSLoadingCustomView;
import com.mm.android.playmodule.views.PlayerEventFinishCustomView;
import com.open.common.play.PlayManager;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.AudioNoiseReductionEntity;
import com.ralrevel.bean.play.WindowIndexCompat;
import com.ralrevel.common.PlayKeyErrorType;
import com.ralrevel.common.SyncPlayMode;
import com.ralrevel.play.bean.DevicePlayEntity;
import com.ralrevel.play.customview.PlaySdCardNeedInitCustomView;
import com.ralrevel.play.customview.PlayerAbility;
import com.ralrevel.play.customview.PlayerChannelInfoCustomView;
import com.ralrevel.play.customview.PlayerFailedCustomView;
import com.ralrevel.play.customview.PlayerNoChannelCustomView;
import com.ralrevel.play.customview.PlayerNoSharerBackPlayPermissionCustomView;
import com.ralrevel.play.customview.PlayerOfflineModeCustomView;
import com.ralrevel.play.customview.PlayerPermissionErrorCustomView;
import com.ralrevel.play.customview.PlayerPrivateModeCustomView;
import com.ralrevel.play.customview.PlayerSleepModeBgCustomView;
import com.ralrevel.play.customview.PlayerSleepModeCustomView;
import com.ralrevel.play.customview.PlayerSnapshotAndRecordCustomView;
import com.ralrevel.play.customview.PlayerSwapWindowFocusCustomView;

import app.resources2.DimenRes;
import app.devicecontrol.RouterServices;
import session.AppManager2;
import utils.DimenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Also implements PlayerAbility itself, but those methods only give fixed answers (no ability,
 * null entity or key) or do nothing; the overlay views receive the PlayerAbility passed to
 * initPlayManager instead.
 */
public class DMSSPlayManager implements PlayerAbility{
    Context context;
    /**
     * Set to null by uninit; only some methods (rewakeWindow, getHandleKey, getPlayerWindowInfo,
     * enableAutoTrack, renderPrivateData) check for null and then return quietly or a default.
     */
    PlayManagerProxy playManagerProxy;
    PlayWindow playWindow;
    /**
     * Receives onCameraAdded from addCamera and onCameraAttached from attachCamera and
     * notifyCameraChanged; it may stay null, in which case no notification is sent.
     */
    CameraListener listener;

    /**
     * Handed to each BaseCustomView when that view is created; a view built before
     * setOnCustomOperateListener keeps whatever value the field held at its creation.
     */
    private BaseCustomView.OnCustomOperateListener operateListener;

    //窗口属性尚未添加时先缓存RoomId，添加属性时再取出
    private final Map<Integer, String> roomIds = new HashMap<>();

    /**
     * Keyed by window index and filled only by addExtandAttribute; releaseWindow drops a window's
     * entry, which also drops the ODInfo and the is_call_fragment flag written into that same
     * table.
     */
    private final Map<Integer, Hashtable<String, Object>> attributeTables = new HashMap<>();
    /**
     * Free-form per-window store used by putCustomData/getCustomData, e.g. the record paths set in
     * startRecordWithPaths; releaseWindow does not clear it.
     */
    private final Map<Integer, Map<Object, Object>> customDataTables = new HashMap<>();

    /**
     * Callback for callers that track which camera each window shows.
     */
    public interface CameraListener {
        default void onCameraAdded(int index, Camera camera) {
        }

        void onCameraAttached(int index, Camera camera);

        void onCameraStopped(int index, Camera camera);

        void onWindowReady(int index);

        void onWindowReleased(int index);
    }

    /**
     * Creates the proxy but does not initialise it; initPlayManager must follow before any play
     * call, and SDK logging is switched on only when the app play config enables it.
     */
    public DMSSPlayManager(Context context, PlayWindow playWindow) {
        this.context = context;
        this.playManagerProxy = new PlayManagerProxy();
        this.playWindow = playWindow;
        if (AppManager2.getSettings().isDebug()){
            playManagerProxy.setLogEnable(true);
        }
    }

    public void initPlayManager(PlayHelper.PlayMode mode, PlayWindowMode playWindowMode, PlayerAbility playerAbility) {
        Lifecycle lifecycle = null;
        // Only a LifecycleOwner context, such as an activity, can supply a lifecycle; any other
        // context passes null to the proxy.
        if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
        }
        playManagerProxy.init(context.getApplicationContext(), playWindow, playWindowMode, lifecycle);
        playManagerProxy.setScreenShotEnable(true);
        playManagerProxy.setRequestTimeOut(40);
        playManagerProxy.setShowLoadingView(false);
        playManagerProxy.setNeedIndicator(false);
        playManagerProxy.setBitrateCallbackEnable(true);
        // True only for the preview and playback modes; every other PlayHelper mode, for example
        // calling, leaves this off.
        playManagerProxy.setNeedDeleteLayout((mode == PlayHelper.PlayMode.preview)||(mode == PlayHelper.PlayMode.playback));
        playManagerProxy.setPipModeWhenLandscapeScreen(true);
        playManagerProxy.setPipModeWhenWindowResume(true);
        playManagerProxy.setDefaultCellWindowMode(CellWindowMode.TopBottom);
        playManagerProxy.setAddCustomViewWhenShow(true);//自定义View显示的时候创建
        playManagerProxy.setHttpPlayRetryTimes(1);
        // With play-while-invisible on, the player recycler view keeps up to 15 off-screen item
        // views in its view cache rather than recycling them, and the proxy gets the timeout from
        // the same config.
        if(RouterServices.getProjectConfig().isPlayWhenInvisibleEnabled()){
            playManagerProxy.getPlayerRecyclerView().setItemViewCacheSize(15);
            playManagerProxy.setPlayWhenInvisible(true);
            int timeout = RouterServices.getProjectConfig().getPlayWhenInvisibleTimeout();
            playManagerProxy.setPlayWhenInvisibleTimeout(timeout);
        }
        // Supplies layout values the SDK asks for: the project's top/bottom offset, and a 2 dp
        // border and 3 dp corner radius converted to pixels.
        playManagerProxy.setCustomSupportProxy(new InnerCustomSupport() {
            @Override
            public int topBottomOffset() {
                return RouterServices.getProjectConfig().topBottomOffset();
            }

            @Override
            public int childBorderWidth() {
                return DimenUtils.getDimensionPixelSize(this, DimenRes.dp_2);
            }

            @Override
            public int childCornerRadius() {
                return DimenUtils.getDimensionPixelSize(this, DimenRes.dp_3);
            }
        });
        if(RouterServices.getProjectConfig().isScreenshotProviderEnabled()) {
            // The lambda returns null for every window and sub-window index.
            PlayScreenshotPathProvider provider = new PlayScreenshotPathProvider((Integer winIndex, Integer subIndex) -> null, playManagerProxy);
            playManagerProxy.setCustomPlayerScreenshotProvider(provider);
        }
        // Uses the context from the app context provider, not the constructor's context, so
        // overlay views are built with that one.
        initCustomViews(AppManager2.getContextProvider().getContext(), mode, playWindowMode, playerAbility);

    }

    public void setIdentity(int identity) {
        playManagerProxy.setIdentity(identity);
    }

    @Deprecated
    public void resetWindow(int winIndex) {
    }

    public void playContinuousFrame(int winIndex) {
        playManagerProxy.playContinuousFrame(winIndex);
    }

    public void playNextFrame(int winIndex) {
        playManagerProxy.playNextFrame(winIndex);
    }

    public void playSingle(int winIndex) {
        playManagerProxy.playSingle(winIndex);
    }

    /**
     * For a DirectRTCamera window, refreshes the login TCP relay flag from TcpRelayCache by device
     * id, pushes the changed camera to the proxy, re-registers the window's expanded attributes
     * and then plays; for other camera types or no window info it only replays.
     */
    public void refreshTcpRelayAndPlay(int winIndex) {
        WindowInfo info = PlayHelper.toWindowInfo(getPlayerWindowInfo(winIndex));
        if (info != null && info.getPlayerWindowInfo() != null && info.getPlayerWindowInfo().getCamera() != null) {
            Camera camera = info.getPlayerWindowInfo().getCamera();
            if (camera instanceof DirectRTCamera) {
                ((DirectRTCamera) camera).getCameraParam().getLoginExtInfo()
                        .setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(info.getDeviceId()));
                updateCameraInfo(winIndex, camera);
                addExtandAttribute(info.getExpandAttribute());
            }
        }
        playManagerProxy.playSingle(winIndex);
    }

    public void switchToPage(int page) {
        playManagerProxy.switchToPage(page);
    }

    public int getPageCellNumber() {
        return playManagerProxy.getPageCellNumber();
    }

    public int getPageCount() {
        return playManagerProxy.getPageCount();
    }

    public int getCurrentPage() {
        return playManagerProxy.getCurrentPage();
    }

    public boolean isWindowMax(int winIndex) {
        return playManagerProxy.isWindowMax(winIndex);
    }

    public void resumeWindow(int winIndex) {
        playManagerProxy.resumeWindow(winIndex);
    }

    public void stopAllPlay(boolean closeAudio) {
        playManagerProxy.stopAll(closeAudio);
    }

    /**
     * Tries a synchronous resume first; a result of -1 falls back to the asynchronous resume, and
     * any other result is taken as handled.
     */
    public void resumePlay(int winIndex) {
        int result = playManagerProxy.resume(winIndex);
        if (result == -1) {
            playManagerProxy.resumeAsync(winIndex);
        }
    }

    public void pausePlay(int winIndex) {
        playManagerProxy.pauseAsync(winIndex);
    }

    public void seekByTime(int winIndex, long time) {
        playManagerProxy.seekByTime(winIndex, time);
    }

    public void seekByTimeEx(int winIndex, long beginTime, long endTime, String fileName, boolean flag) {
        playManagerProxy.seekByTimeEx(winIndex, beginTime, endTime, fileName, flag);
    }

    public void rewakeWindow(int winIndex) {
        if (playManagerProxy != null) {
            playManagerProxy.rewake(winIndex);
        }
    }

    /**
     * Returns null when the window has no data map yet or the key was never stored.
     */
    public Object getCustomData(int winIndex, Object dataKey){
        if (customDataTables.containsKey(winIndex)) {
            Map<Object, Object> dataTable = customDataTables.get(winIndex);
            return dataTable.get(dataKey);
        }
        return null;
    }

    /**
     * Stores only while playWindow is set, so writes after uninit are dropped; the per-window map
     * is created on first write and a repeated key overwrites the old value.
     */
    public void putCustomData(int winIndex, Object dataKey, Object data) {
        if (playWindow != null) {
            if (customDataTables.containsKey(winIndex)) {
                customDataTables.get(winIndex).put(dataKey, data);
            } else {
                Map<Object, Object> dataTable = new HashMap<>();
                dataTable.put(dataKey, data);
                customDataTables.put(winIndex, dataTable);
            }
        }
    }

    public float getPlaySpeed(int winIndex) {
        return playManagerProxy.getPlaySpeed(winIndex);
    }

    public void setPlaySpeed(int winIndex, float scale) {
        playManagerProxy.setPlaySpeed(winIndex, scale);
    }

    public float getScale(int winIndex) {
        return playManagerProxy.getScale(winIndex);
    }

    public void setFlingToChangePageEnable(boolean enable) {
        playManagerProxy.setFlingToChangePageEnable(enable);
    }

    public void setFreezeMode(boolean freeze) {
        playManagerProxy.setFreezeMode(freeze);
    }

    /**
     * Measured size, so 0 before the window's first layout pass and after uninit.
     */
    public int getViewWidth() {
        return playWindow != null ? playWindow.getMeasuredWidth() : 0;
    }

    public int getViewHeight() {
        return playWindow != null ? playWindow.getMeasuredHeight() : 0;
    }

    /**
     * Maps the proxy's -1 result to 0; e.g. -1 gives 0 and 3 gives 3, so a caller cannot tell -1
     * from window 0.
     */
    public int getSelectedWindow() {
        int selectedWin = playManagerProxy.getSelectedWindowIndex();
        return selectedWin == -1 ? 0 : selectedWin;
    }

    public void setPTZEnable(int winIndex, boolean enable) {
        playManagerProxy.setPTZEnable(winIndex, enable);
    }

    /**
     * Otherwise the ODInfo record is created on demand under OD_INFO and the room id is written
     * into it; a second call before the table exists replaces the cached id.
     */
    public void setRoomId(int winIndex, String roomId) {
        Hashtable<String, Object> table = getAttributes(winIndex);
        if (table == null) {
            roomIds.put(winIndex, roomId);
            return;
        }
        Object info = table.get(OD_INFO);
        if (info == null) {
            info = new ODInfo();
            table.put(OD_INFO, info);
        }
        ((ODInfo) info).roomId = roomId;
    }

    /**
     * Gives "" when the window has no table or no ODInfo, but null when an ODInfo exists whose
     * roomId was never set.
     */
    public String getRoomId(int winIndex) {
        ODInfo info = getOdInfo(winIndex);
        return info != null ? info.roomId : "";
    }

    /**
     * Unlike setRoomId, nothing is cached when the window has no attribute table yet; the value is
     * simply dropped.
     */
    public void setHasTwoLock(int winIndex, boolean hasTwoLock) {
        Hashtable<String, Object> table = getAttributes(winIndex);
        if (table == null) {
            return;
        }
        Object info = table.get(OD_INFO);
        if (info == null) {
            info = new ODInfo();
            table.put(OD_INFO, info);
        }
        ((ODInfo) info).hasTwoLock = hasTwoLock;
    }

    /**
     * 设置宽高比
     */
    public void setViewProportion(int winIndex, int width, int heigth) {
        LogUtil.d("DMSSPlayManager","setViewProportion: "+width+"，"+heigth);
        playManagerProxy.setViewProportion(winIndex, width, heigth);
    }

    public void setViewProportionAt(int mainIndex, int subIndex, int width, int height) {
        playManagerProxy.setViewProportion(mainIndex, subIndex, width, height);
    }

    /**
     * The window index goes as the proxy's second argument, with 0 fixed as the first.
     */
    public void setSplitMode(int winIndex) {
        playManagerProxy.setSplitMode(0, winIndex);
    }

    /**
     * Adds the camera and reports it as added; attachCamera instead also sets the decode engine
     * and reports a change.
     */
    public void addCamera(int winIndex, Camera camera) {
        playManagerProxy.addCamera(winIndex, camera);
        if (listener != null) {
            listener.onCameraAdded(winIndex, camera);
        }
    }

    /**
     * Disables fisheye and turns electronic zoom back on, the same state enableFishEye falls back
     * to on failure.
     */
    public void resetFishEye(int winIndex) {
        playManagerProxy.disableFishEye(winIndex);
        playManagerProxy.setEZoomEnable(winIndex, true);
    }

    public void setStreamListener(CameraListener listener2) {
        listener = listener2;
    }

    public void setOnCustomOperateListener(BaseCustomView.OnCustomOperateListener listener) {
        this.operateListener = listener;
    }

    public void notifyCameraChanged(int index, Camera camera) {
        if (listener != null) {
            listener.onCameraAttached(index, camera);
        }
    }

    public void addCameras(List<Camera> cameras) {
        playManagerProxy.addCameras(cameras);
    }

    public void addCustomViewGenerator(ICustomViewGenerator generator) {
        playManagerProxy.addCustomViewGenerator(generator);
    }

    /**
     * The view is passed to the proxy even when null; only a non-null view is wired to this
     * manager and the current operateListener.
     */
    public void addCustomViewAt(int mainIndex, int subIndex, BaseCustomView customView, int... screenIndex) {
        playManagerProxy.addCustomView(mainIndex, subIndex, customView);
        if (customView != null) {
            customView.setPlayManager(this);
            customView.setOnCustomOperateListener(operateListener);
        }
    }

    public CustomBaseView getCustomViewInSubWindow(int winIndex, int subWinIndex, CustomViewType customViewType, String customViewName) {
        return playManagerProxy.getCustomView(winIndex, subWinIndex, customViewType, customViewName);
    }

    public CustomBaseView getCustomView(int winIndex, CustomViewType customViewType, String customViewName) {
        return playManagerProxy.getCustomView(winIndex, customViewType, customViewName);
    }

    /**
     * Note the argument order: callers give (enable, winIndex) while the proxy receives (winIndex,
     * enable, 0).
     */
    public void enableAutoTrack(boolean enable, int winIndex) {
        if (playManagerProxy != null) {
            playManagerProxy.enableAutoTrack(winIndex, enable, 0);
        }
    }

    public void enableAutoTrackAt(boolean enable, int mainIndex, int subIndex) {
        if (playManagerProxy != null) {
            playManagerProxy.enableAutoTrack(mainIndex, subIndex, enable, 0);
        }
    }

    public void updateCameraInfo(int winIndex, Camera camera) {
        playManagerProxy.onlyUpdateCameraInfo(winIndex, camera);
    }

    public void updateCameraInfoWithFlag(int winIndex, Camera camera, boolean flag) {
        playManagerProxy.onlyUpdateCameraInfo(winIndex, camera, flag);
    }

    /**
     * HTTP cameras take the stream type in their HttpExtInfo (the camera is still pushed to the
     * proxy if that is null); direct cameras take it on their parameters; any other type, or no
     * camera, changes nothing.
     */
    public void setStreamType(int winIndex, int streamType) {
        Camera camera = playManagerProxy.getCamera(winIndex);
        if (camera instanceof HttpRTCamera) {
            HttpExtInfo httpExtInfo = ((HttpRTCamera) camera).getCameraParam().getHttpExtInfo();
            if (httpExtInfo != null) {
                httpExtInfo.setStreamType(streamType);
            }
            playManagerProxy.onlyUpdateCameraInfo(winIndex, camera);
        } else if (camera instanceof DirectRTCamera) {
            ((DirectRTCamera) camera).getCameraParam().setStreamType(streamType);
            playManagerProxy.onlyUpdateCameraInfo(winIndex, camera);
        }
    }

    /**
     * Selects decode engine 1 when hardware decoding is enabled in play settings, else 0, right
     * after the camera is added.
     */
    public void attachCamera(int winIndex, Camera camera) {
        playManagerProxy.addCamera(winIndex, camera);
        setDecodeEngine(winIndex, (AppManager2.getSettingsProvider().isHardDecodeEnabled()) ? 1 : 0);
        notifyCameraChanged(winIndex, camera);
    }

    public void setDecodeEngine(int winIndex, int engine) {
        playManagerProxy.setDecodeEngine(winIndex, engine);
    }

    public void setFormat(int winIndex, int format) {
        playManagerProxy.setFormat(winIndex, format);
    }

    public boolean setCacheMode(int winIndex, CacheMode cacheMode) {
        return playManagerProxy.setCacheMode(winIndex, cacheMode);
    }

    public void setSEnhanceMode(int winIndex, int mode) {
        playManagerProxy.setSEnhanceMode(winIndex, mode);
    }

    public boolean isMtsStream(int winIndex, int subIndex) {
        return playManagerProxy.getCurrentStreamMode(winIndex, subIndex) == StreamMode.MTS;
    }

    /**
     * Returns "" once uninit has cleared the proxy.
     */
    public String getHandleKey(int index) {
        if (null != playManagerProxy) {
            return playManagerProxy.getHandleKey(index);
        }
        return "";
    }

    public void addCustomView(CustomViewType customViewType, String name) {
        playManagerProxy.addCustomView(customViewType, name);
    }

    /**
     * Registers one generator and then requests each view; the generator must be registered first
     * so the proxy can build the views it is asked for. To add a view, add its type/name pair to
     * match, to generate and to the list of addCustomView calls.
     */
    private void initCustomViews(Context context, PlayHelper.PlayMode playMode, PlayWindowMode playWindowMode, PlayerAbility playerAbility) {
        playManagerProxy.addCustomViewGenerator(new ICustomViewGenerator() {
            @Override
            public boolean match(@NonNull CustomViewType customViewType, @NonNull String viewName) {
                // A name matches only together with its listed type; e.g. "player_loading" as
                // IN_CELL_WINDOW does not match.
                return (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_failed"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_offline"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_private_mode"))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_permission_error"))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_sleep_mode"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_sleep_mode_bg"))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_no_channel"))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_snap_and_record"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_loading"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("custom_view_player_channel_info"))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("swap_window_focus"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && "common_custom_view".equals(viewName))
                        || (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_event_finish"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_sharer_no_backplay"))
                        || (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("play_sdcard_need_init"));
            }

            @Override
            public CustomBaseView generate(@NonNull CustomViewType customViewType, @NonNull String viewName) {
                // Builds a new instance on each call; the branches must stay in step with match,
                // since a matched pair with no branch here yields null.
                if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_loading")) {
                    return new DMSSLoadingCustomView(context, playWindowMode, playerAbility);
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_failed")) {
                    PlayerFailedCustomView customView = new PlayerFailedCustomView(context, playWindowMode, getProxy());
                    // Reports the failure as an offline device when the main window's info says
                    // so; the sub-window index and status type are not consulted.
                    customView.setCustomInterceptor((mainWinIndex, subWinIndex, playStatusType) -> isOfflineDevice(mainWinIndex, subWinIndex, playStatusType));
                    // Lets the failed view react to custom messages; see showOnErrorCode10001 for
                    // which codes are shown.
                    customView.setCustomMessageInterceptor((mainWinIndex, subWinIndex, customMessage) -> showOnErrorCode10001(customView, mainWinIndex, subWinIndex, customMessage));
                    return customView;
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_offline")) {
                    return new PlayerOfflineModeCustomView(AppManager2.getContextProvider().getContext(), playWindowMode, playerAbility, playManagerProxy);
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_permission_error")) {
                    return new PlayerPermissionErrorCustomView(context, playWindowMode, playerAbility);
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_sleep_mode")) {
                    return new PlayerSleepModeCustomView(context, playWindowMode, playerAbility);
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_sleep_mode_bg")) {
                    return new PlayerSleepModeBgCustomView(context, playWindowMode, playerAbility);
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_private_mode")) {
                    return new PlayerPrivateModeCustomView(context, playWindowMode, playerAbility);
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("custom_view_player_channel_info")) {
                    return new PlayerChannelInfoCustomView(context, playWindowMode);
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_no_channel")) {
                    return new PlayerNoChannelCustomView(context, playWindowMode, getProxy());
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_snap_and_record")) {
                    return new PlayerSnapshotAndRecordCustomView(context, playWindowMode, true, false);
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("swap_window_focus")) {
                    // Reads the custom resource from playWindow, so this view can only be built
                    // before uninit clears it.
                    return new PlayerSwapWindowFocusCustomView(context, playWindow.getCustomResource());
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && "common_custom_view".equals(viewName)) {
                    // Wired the same way as addCustomViewAt, with this manager and the
                    // operateListener current at creation time.
                    BaseCustomView customView = new BaseCustomView(context, playMode);
                    customView.setPlayManager(DMSSPlayManager.this);
                    customView.setOnCustomOperateListener(operateListener);
                    return customView;
                } else if (customViewType == CustomViewType.IN_CELL_WINDOW && viewName.equals("player_event_finish")) {
                    return new PlayerEventFinishCustomView(context, playManagerProxy, playerAbility);
                } else if (customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("player_sharer_no_backplay")) {
                    return new PlayerNoSharerBackPlayPermissionCustomView(context, playWindowMode);
                }else if(customViewType == CustomViewType.IN_SURFACE_WINDOW && viewName.equals("play_sdcard_need_init")) {
                    return new PlaySdCardNeedInitCustomView(context,playWindowMode);
                }
                // Reached only when a pair passes match but has no branch above.
                return null;
            }

            // Goes through getPlayerWindowInfo, so the window's attribute table is attached to the
            // info as a side effect.
            private boolean isOfflineDevice(int mainWinIndex, int subWinIndex, PlayStatusType playStatusType){
                PlayerWindowInfo windowInfo = getPlayerWindowInfo(mainWinIndex);
                return windowInfo != null && windowInfo.isOfflineDevice();
            }

            // Parses the message code; a null or non-numeric code leaves -1 and shows nothing.
            // E.g. code "10001" calls show() and returns true, while "10002" or "abc" returns
            // false; a null message also returns false.
            private boolean showOnErrorCode10001(PlayerFailedCustomView customView, int mainWinIndex, int subWinIndex, CustomMessage customMessage) {
                boolean shouldShow = false;
                if (customMessage != null) {
                    String code = customMessage.getCode();
                    int errorCode = -1;
                    final int ERROR_CODE_ERROR_FRINGERPRINT = 10001;
                    try {
                        errorCode = Integer.parseInt(code);
                    } catch (Exception e) {
                    }
                    switch (errorCode) {
                        case ERROR_CODE_ERROR_FRINGERPRINT:
                            shouldShow = true;
                            break;
                    }
                    if (shouldShow) {
                        customView.show();
                    }
                }
                return shouldShow;
            }
        });

        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_loading");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_failed");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "custom_view_player_channel_info");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_offline");
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_permission_error");
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_sleep_mode");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_sleep_mode_bg");
        // The private-mode view is requested only for preview and calling; other modes never get
        // it.
        if (playMode == PlayHelper.PlayMode.preview || playMode == PlayHelper.PlayMode.calling) {
            playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_private_mode");
        }
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_snap_and_record");
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_no_channel");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "common_custom_view");
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "swap_window_focus");
        playManagerProxy.addCustomView(CustomViewType.IN_CELL_WINDOW, "player_event_finish");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "player_sharer_no_backplay");
        playManagerProxy.addCustomView(CustomViewType.IN_SURFACE_WINDOW, "play_sdcard_need_init");
    }

    public void changeStreamSeamless(int winIndex, Camera camera, int streamType, StreamSeamlessDispatcher.StreamNotifyListener streamNotifyListener) {
        playManagerProxy.changeStreamSeamless(winIndex, camera, streamType, streamNotifyListener);
    }

    public void setEZoomEnable(int winIndex, boolean isEnable) {
        LogUtil.d("v1.99.700", "setEZoomEnable start Thread = " + Thread.currentThread().getName() + " , time = " + System.currentTimeMillis());
        playManagerProxy.setEZoomEnable(winIndex, isEnable);
        LogUtil.d("v1.99.700", "setEZoomEnable end Thread = " + Thread.currentThread().getName() + " , time = " + System.currentTimeMillis());
    }

    /**
     * On failure electronic zoom is re-enabled so the window still supports zooming; the fisheye
     * result is returned either way.
     */
    public boolean enableFishEye(int winIndex) {
        boolean isSuccess = playManagerProxy.enableFishEye(winIndex);
        if(!isSuccess) {
            playManagerProxy.setEZoomEnable(winIndex, true);
        }
        return isSuccess;
    }

    public boolean fishEyeSetOptInfo(int option, int lpCmd, int lpParam) {
        return playManagerProxy.fishEyeSetOptInfo(option, lpCmd, lpParam);
    }

    /**
     * Stored in the window's attribute table under "is_call_fragment"; dropped if
     * addExtandAttribute has not yet given the window a table.
     */
    public void setCallFragment(int winIndex, boolean isCallFragment) {
        Hashtable<String, Object> table = getAttributes(winIndex);
        if (table == null) {
            return;
        }
        table.put("is_call_fragment", isCallFragment);
    }

    /**
     * Door-station details kept inside a window's attribute table under OD_INFO; flags start false
     * and roomId starts null.
     */
    static class ODInfo implements Serializable {
        String roomId;
        boolean hasTwoLock = false;
        boolean isVto = false;
        boolean isVTH = false;
    }

    private static final String OD_INFO = "od_info";

    /**
     * Called only from addExtandAttribute; it overwrites both flags and keeps any roomId or
     * hasTwoLock already stored.
     */
    private void setOdFlags(int winIndex, boolean isVTO, boolean isVTH) {
        Hashtable<String, Object> table = getAttributes(winIndex);
        if (table == null) {
            return;
        }
        Object info = table.get(OD_INFO);
        if (info == null) {
            info = new ODInfo();
            table.put(OD_INFO, info);
        }
        ((ODInfo) info).isVto = isVTO;
        ((ODInfo) info).isVTH = isVTH;
    }

    /**
     * Null when the window has no table or no OD_INFO entry; the cast holds because OD_INFO values
     * are only ever created as ODInfo in this class.
     */
    private ODInfo getOdInfo(int winIndex) {
        Hashtable<String, Object> table = getAttributes(winIndex);
        if (table == null) {
            return null;
        }
        Object info = table.get(OD_INFO);
        if (info == null) {
            return null;
        }
        return (ODInfo) info;
    }

    public boolean isVto(int winIndex) {
        ODInfo info = getOdInfo(winIndex);
        return info != null && info.isVto;
    }

    public boolean isVth(int winIndex) {
        ODInfo info = getOdInfo(winIndex);
        return info != null && info.isVTH;
    }

    public boolean hasTwoLock(int winIndex) {
        ODInfo info = getOdInfo(winIndex);
        return info != null && info.hasTwoLock;
    }

    /**
     * Only stores the ratio; applyWindowProportion applies it later, and a later call for the same
     * window pair replaces the stored one.
     */
    public void putWindowProportion(int mainWinIndex, int subWinIndex, int width, int height) {
        windowProportions.put(new WindowIndexCompat(mainWinIndex, subWinIndex), new Pair<>(width, height));
    }

    public @Nullable
    Pair<Integer, Integer> getWindowProportion(WindowIndexCompat windowIndexCompat) {
        return windowProportions.get(windowIndexCompat);
    }

    private final Map<WindowIndexCompat, Pair<Integer, Integer>> windowProportions = new HashMap<>();

    /**
     * Does nothing when no ratio was stored. E.g. with (16, 9) stored, sub 1 calls
     * setViewProportionAt(win, sub, 16, 9), while sub 0 sends (0, 0) instead.
     */
    public void applyWindowProportion(WindowIndexCompat windowIndexCompat, int sub) {
        Pair<Integer, Integer> proportion = getWindowProportion(windowIndexCompat);
        if (proportion == null) {
            return;
        }
        if (sub == 0) {
            setViewProportionAt(windowIndexCompat.getWinIndex(), windowIndexCompat.getSubWinIndex(), 0, 0);
        } else {
            setViewProportionAt(windowIndexCompat.getWinIndex(), windowIndexCompat.getSubWinIndex(), proportion.first, proportion.second);
        }
    }

    public void onPlayFlagChanged(int position, boolean play){
    }

    @Deprecated
    public BaseCustomView getCommonCustomView(int winIndex) {
        return getCommonCustomViewAt(winIndex, 0);
    }

    /**
     * Returns null when the view does not exist or is not a BaseCustomView.
     */
    @Deprecated
    public BaseCustomView getCommonCustomViewAt(int mainIndex, int subIndex) {
        CustomBaseView customBaseView = getCustomViewInSubWindow(mainIndex, subIndex, CustomViewType.IN_SURFACE_WINDOW, "common_custom_view");
        if (customBaseView instanceof BaseCustomView) {
            return (BaseCustomView)customBaseView;
        } else {
            return null;
        }
    }

    public void removeCommonCustomView(int mainIndex) {
        playManagerProxy.removeCustomView(mainIndex, CustomViewType.IN_SURFACE_WINDOW, "common_custom_view");
    }

    public PlayManagerProxy getProxy() {
        return playManagerProxy;
    }

    public void stopSingle(int winIndex) {
        playManagerProxy.stopSingle(winIndex);
    }

    /**
     * Stops play and recording before removing the camera and closing audio, then drops the
     * attribute table and resets the common view's cover; custom data and any cached room id
     * survive.
     */
    public void releaseWindow(int winIndex) {
        stopSingle(winIndex);
        stopRecord(winIndex);
        playManagerProxy.removeCamera(winIndex);
        playManagerProxy.closeAudio(winIndex);
        attributeTables.remove(winIndex);
        onWindowStateChanged(PlayHelper.WinState.NORMAL, winIndex);
        if (getCommonCustomView(winIndex) != null) {
            getCommonCustomView(winIndex).resetCover();
        }
    }

    public void stopSingleAtWithFlag(int winIndex, int subWinIndex, boolean b) {
        playManagerProxy.stopSingle(winIndex, subWinIndex, b);
    }

    public void stopSingleAt(int winIndex, int subWinIndex) {
        playManagerProxy.stopSingle(winIndex, subWinIndex);
    }

    public void stopSingleFlag(int winIndex, boolean b) {
        playManagerProxy.stopSingle(winIndex, b);
    }

    public boolean isOptHandleOK(int mHandler, String handler) {
        return playManagerProxy.isOptHandleOK(mHandler, handler);
    }

    /**
     * The fixed 255 and 3000 are passed straight through; the return value is whatever the proxy
     * reports.
     */
    public long applyRealPlayPolicy(int winIndex, int realPlayPolicy) {
        return playManagerProxy.setRealPlayPolicy(winIndex, 255, realPlayPolicy, 3000);
    }

    public void stopAll() {
        playManagerProxy.stopAll();
    }
    public void closeAudio(int winIndex) {
        playManagerProxy.closeAudio(winIndex);
    }
    public void closeAllAudio() {
        playManagerProxy.closeAllAudio();
    }
    /**
     * Leaves this class's attribute tables, custom data and proportions in place.
     */
    public void closeAudioAndRemoveAllCameras() {
        playManagerProxy.closeAllAudio();
        playManagerProxy.removeAllCamera();
    }
    public void addOperationListener(IOperationListener listener) {
        playManagerProxy.addOnOperationListener(listener);
    }

    public void addMediaPlayListener(IMediaPlayListener listener) {
        playManagerProxy.addOnMediaPlayListener(listener);
    }

    public void addPTZListener(IPTZListener listener) {
        playManagerProxy.addOnPTZListener(listener);
    }

    /**
     * Only codes MessageCodes accepts as custom are sent; the code travels as a decimal string,
     * which the failed view's interceptor parses back (e.g. 10001 becomes "10001"). Other codes
     * are dropped.
     */
    public void dispatchPlayMessage(int winIndex, int messageCode) {
        if (MessageCodes.isCustomMessage(messageCode)) {
            CustomMessage customMessage = new CustomMessage(1001001, "" + messageCode);
            playManagerProxy.dispatchCustomMessage(winIndex, customMessage);
        }
    }
    public int snapShot(int index, String fileName, boolean isOriginRote) {
        return playManagerProxy.snapShot(index, fileName, isOriginRote);
    }

    public String[] snapShotExt(int index, String fileName, boolean isOriginRote) {
        return playManagerProxy.snapShotExt(index, fileName, isOriginRote);
    }

    public void showLoading(int winIndex) {
        playManagerProxy.showLoading(winIndex);
    }

    /**
     * Every call sets the window's attribute table on the returned info, or null if there is none;
     * the result is null after uninit or when the proxy has no info for the index.
     */
    @Nullable
    public PlayerWindowInfo getPlayerWindowInfo(int winIndex) {
        if (playManagerProxy == null) {
            return null;
        } else {
            PlayerWindowInfo windowInfo = playManagerProxy.getPlayerWindowInfo(winIndex);
            if (windowInfo != null) {
                windowInfo.setExtandAttributeTable(attributeTables.get(winIndex));
            }
            return windowInfo;
        }
    }

    @Override
    @Nullable
    public PlayManagerProxy getPlayManager() {
        return this.playManagerProxy;
    }

    public boolean isOpenAudio(int winIndex) {
        return playManagerProxy.isOpenAudio(winIndex);
    }

    /**
     * Audio is opened first; noise reduction is set only when window info, camera, serial number
     * and channel are present and a setting exists. E.g. gear "3" with enable "on" gives mode 2;
     * enable "off" gives -1; an empty gear with "on" gives -2.
     */
    public void openAudioWithNoiseReduction(int winIndex) {
        this.playManagerProxy.openAudio(winIndex);
        PlayerWindowInfo info = getPlayerWindowInfo(winIndex);
        if (info == null) {
            return;
        }
        Camera camera = info.getCamera();
        if (camera == null) {
            return;
        }
        String deviceSn = camera.getDeviceSN();
        String channelNo = camera.getChannelId() + "";
        if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(channelNo)) {
            return;
        }
        AudioNoiseReductionEntity noiseReductionInfo = RouterProviders.getPlayProvider().getNoiseReduction(deviceSn, channelNo);
        if (noiseReductionInfo != null) {
            int gear = TextUtils.isEmpty(noiseReductionInfo.getGear()) ? -1 : Integer.parseInt(noiseReductionInfo.getGear());
            setSEnhanceMode(winIndex, "on".equals(noiseReductionInfo.getEnable()) ? gear - 1 : -1);
        }
    }

    public void setSelectWindow(int winIndex) {
        playManagerProxy.setSelectWindow(winIndex);
    }

    /**
     * Only the window index is logged, not the key.
     */
    public void setEncryptKey(int winIndex, String keyAES2) {
        LogUtil.d("V1.99.800", "winIndex = " + winIndex);
        playManagerProxy.setEncryptKey(winIndex, keyAES2);
    }

    /**
     * Works on a copy of the window list and skips windows off the current page; the one-element
     * arrays are reused for each window. Returns the first window whose first play handle equals
     * the given value, else -1.
     */
    public int findWindowIndexByLoginHandle(long loginHandle) {
        long[] playHandles;
        long[] loginHandles;
        playHandles = new long[]{0};
        loginHandles = new long[]{0};

        List<PlayerWindowInfo> playingList = new ArrayList<>(getAllPlayerWindowInfo());
        for (PlayerWindowInfo windowInfo : playingList) {
            int windowIndex = windowInfo.getWinIndex();
            if (!isInCurrentPage(windowIndex)) {
                continue;
            }
            playManagerProxy.getPlayAndLoginHandle(windowIndex, playHandles, loginHandles);
            if (playHandles[0] == loginHandle) {
                return windowIndex;
            }
        }
        return -1;
    }

    /**
     * E.g. page 1 with 4 cells per page accepts positions 4 to 7 only; position, not window index,
     * decides membership.
     */
    private boolean isInCurrentPage(int winIndex) {
        int positiion = getWindowPositionByIndex(winIndex);
        int currentPage = getCurrentPage();
        int pageCellNumber = getPageCellNumber();
        return positiion >= (currentPage * pageCellNumber) && positiion < ((currentPage + 1) * pageCellNumber);
    }

    /**
     * Reads the selection from playWindow directly, so a -1 selection is not mapped to 0 as in
     * getSelectedWindow.
     */
    public CellWindow getSelectedCellWindow() {
        return playWindow.getCellWindowByWinIndex(playWindow.getSelectedWindowIndex());
    }

    /**
     * For each window the table is stored before OD flags and any cached room id are applied,
     * because both need getAttributes to find it. An existing table for the same window is
     * replaced. The full map, even null or empty, is then forwarded to the proxy.
     */
    public void addExtandAttribute(HashMap<Integer, Hashtable<String, Object>> attributeTable) {
        if (attributeTable != null && !attributeTable.isEmpty()) {
            for (Map.Entry<Integer, Hashtable<String, Object>> integerHashtableEntry : attributeTable.entrySet()) {
                Integer winIndex = integerHashtableEntry.getKey();
                Hashtable<String, Object> table = integerHashtableEntry.getValue();
                String roomId = null;
                if (roomIds != null && !roomIds.isEmpty()) {
                    // Takes the room id out of the cache; if this window's table is null,
                    // setRoomId below finds no table and caches it again.
                    roomId = roomIds.remove(winIndex);
                }
                attributeTables.put(winIndex, table);
                if (table != null && table.containsKey("deviceInfo")) {
                    Object deviceInfo = table.get("deviceInfo");
                    if (deviceInfo instanceof Device) {
                        Device device = (Device) deviceInfo;
                        DeviceEntity deviceEntity = device.getCloudDevice();
                        if (deviceEntity != null) {
                            // Cloud device type 12 or 17 marks a VTO and 19 a VTH; without a cloud
                            // entity, local type 1 or 4 marks a VTO and VTH stays false.
                            setOdFlags(winIndex, deviceEntity.getDeviceType() == 12 || deviceEntity.getDeviceType() == 17, deviceEntity.getDeviceType() == 19);
                        } else {
                            setOdFlags(winIndex, device.getType() == 1 || device.getType() == 4, false);
                        }
                    }
                }
                if (roomId != null) {
                    setRoomId(winIndex, roomId);
                }
            }
        }
        playManagerProxy.addExtandAttributeInfo(attributeTable);
    }

    private Hashtable<String, Object> getAttributes(int winIndex) {
        return attributeTables.get(winIndex);
    }

    public void stopRecord(int winIndex) {
        playManagerProxy.stopRecord(winIndex);
    }

    public void notifyPlayInfoBeanChange(int winIndex) {
        playManagerProxy.notifyPlayInfoBeanChange(winIndex);
    }

    /**
     * Call once and last: the proxy and window are released and the fields are not re-created, so
     * this manager cannot be initialised again.
     */
    public void uninit() {
        playManagerProxy.unInitPlayManager();
        playManagerProxy = null;
        playWindow.uninit();
        playWindow = null;
        context = null;
    }

    public void onWindowStateChanged(PlayHelper.WinState normal, int index) {
    }

    public CellWindowMode getCellWindowMode(int mainIndex){
        return playManagerProxy.getCurCellWindowMode(mainIndex);
    }

    /**
     * Acts only when a window is selected. SYNC_PLAY switches to the top/bottom layout; any other
     * mode uses Normal and shows the child cell only for FIX_LENS.
     */
    public void applySyncPlayMode(SyncPlayMode syncPlayMode) {
        int windowIndex = playManagerProxy.getSelectedWindowIndex();
        if(windowIndex > -1) {
            CellWindowMode cellWindowMode = CellWindowMode.Normal;
            if(syncPlayMode == SyncPlayMode.SYNC_PLAY) {
                cellWindowMode = CellWindowMode.TopBottom;
            } else {
                playManagerProxy.setShowChildCellInSingleMode(windowIndex, syncPlayMode == SyncPlayMode.FIX_LENS);
            }
            playManagerProxy.changeCellWindowMode(windowIndex, cellWindowMode,false,null);
        }
    }

    /**
     * Reports no ability, so callers that check this should not rely on the stubs below.
     */
    @Override
    public boolean isAbilitySupported() {
        return false;
    }

    @Override
    @Nullable
    public DevicePlayEntity getDevicePlayEntity(final int windowIndex) {
        return null;
    }

    @Override
    public void verifyDevicePassword(int i, @NonNull PlayKeyErrorType playKeyErrorType, @NonNull String s) {
    }

    @Override
    public void onRetryClick(int i) {

    }

    @Override
    public void onWakeUpClick(int i) {

    }

    @Override
    public void onPermissionClick(int i) {

    }

    @Override
    public void onEventFinishClick(int i) {

    }

    @Override
    public void sleepWindow(int i) {

    }

    @Override
    public boolean isEventFinishDisabled() {
        return false;
    }

    @Override
    @Nullable
    public String getSnapshotPath(int winIndex, int subIndex) {
        return null;
    }

    @Override
    public void setPrivacyMode(@NonNull DevicePlayEntity devicePlayEntity, boolean openPrivateMode) {
        LogUtil.d("setPrivacyMode = " + openPrivateMode);
    }

    public List<PlayerWindowInfo> getAllPlayerWindowInfo() {
        return playManagerProxy.getAllPlayerWindowInfo();
    }

    public boolean isStreamPlayed(int winIndex) {
        boolean isPlayed = playManagerProxy.isStreamPlayed(winIndex);
        return isPlayed;
    }


    public boolean isStreamPlayedAt(int winIndex, int subWinIndex) {
        boolean isPlayed = playManagerProxy.isStreamPlayed(winIndex, subWinIndex);
        return isPlayed;
    }

    public void maximizeWindow(int index) {
        playManagerProxy.maximizeWindow(index);
    }

    public boolean isFishEyeStream(int index) {
        return playManagerProxy.isFishEyeStream(index);
    }

    public boolean isRecording(int index) {
        return playManagerProxy.isRecording(index);
    }

    public void notifyPTZEvent(int index, Direction direction) {
        playWindow.notifyPTZEvent(index, direction);
    }

    public void appendCameras(List<Camera> cameras, List<Integer> winIndexes) {
        playManagerProxy.appendCameras(cameras, winIndexes);
    }

    public int appendRecFile(int winIndex, int channelId, String filePath, boolean isExtendPath){
        return playManagerProxy.appendRecFile(winIndex, channelId, filePath, isExtendPath);
    }

    public void addCamerasWithIndexes(List<Camera> cameras, List<Integer> winIndexes) {
        playManagerProxy.addCameras(cameras, winIndexes);
    }

    public void renderPrivateData(boolean render, int index){
        if(playManagerProxy != null){
            playManagerProxy.renderPrivateData(index, render ? 1 : 0);
        }
    }

    public void renderPrivateDataWithType(boolean render, int index, int type) {
        if (playManagerProxy != null) {
            playManagerProxy.renderPrivateData(index, type, render ? 1 : 0);
        }
    }

    public int getPlayerStatus(int index) {
        return playManagerProxy.getPlayerStatus(index);
    }

    public int getPlayerStatus(int index, int subIndex) {
        return playManagerProxy.getPlayerStatus(index, subIndex);
    }

    /**
     * recordPaths needs at least two entries; the second is stored as the snapshot path before
     * recording starts, and the proxy's returned paths, possibly null, are stored under
     * record_path_ex.
     */
    public String[] startRecordWithPaths(int winIndex, String[] recordPaths, boolean isDav){
        this.putCustomData(winIndex, "recordSnapshotPath", recordPaths[1]);
        // The enum ordinal selects the recorder: DAV when isDav is true, otherwise MP4.
        int recordType = isDav ? PlayManager.RECORD_TYPE.RECORDER_TYPE_DAV.ordinal() : PlayManager.RECORD_TYPE.RECORDER_TYPE_MP4.ordinal();
        String[] pathArray = playManagerProxy.startRecordExt(winIndex, recordPaths, recordType);
        this.putCustomData(winIndex, "record_path_ex", pathArray);
        return pathArray;
    }

    public int getWindowPositionByIndex(int index) {
        return playManagerProxy.getWindowPositionByIndex(index);
    }

    public int getWindowIndexByPosition(int index) {
        return playManagerProxy.getWindowIndexByPosition(index);
    }

    /**
     * A maximised window counts as split mode 1 whatever split the proxy reports.
     */
    public int getWindowSplitMode() {
        if (playWindow.isWindowMaximized()) {
            return 1;
        }
        return getSplitMode();
    }

    public int getSplitMode() {
        return playManagerProxy.getSpliteMode();
    }

    /**
     * Ratio of the window in ten-thousandths (10000 is the whole window), kept in the window's
     * custom data.
     */
    public void setWindowRatio(int winIndex, int ratio) {
        putCustomData(winIndex, "window_ratio", ratio);
    }

    /**
     * Hides the controls drawn over the window at the page position (its custom view's tool bar);
     * the window keeps playing.
     */
    public void clearScreen(int position) {
        BaseCustomView customView = getCommonCustomView(getWindowIndexByPosition(position));
        if (customView != null) {
            customView.hideToolBar();
        }
    }

    /**
     * Drops the window's custom data and puts it back to the normal state.
     */
    public void clearWindowState(int winIndex) {
        customDataTables.remove(winIndex);
        onWindowStateChanged(PlayHelper.WinState.NORMAL, winIndex);
    }

    /**
     * Shows count windows per page (1, 4, 9 or 16), keeping the selected window's page.
     */
    public void setSplitCount(int count) {
        PlayWindowMode mode = playManagerProxy.getCurrentPlayWindowMode();
        mode.setWinCount(count);
        playManagerProxy.switchWindowMode(mode, getSelectedWindow());
    }

    public void setAudioFlag(int winIndex, int openIndex, boolean close) {
        LogUtil.d("DMSSPlayManager", "setAudioFlag: " + winIndex + "," + openIndex + "," + close);
        if (close) {
            closeAudio(winIndex);
        } else {
            openAudioWithNoiseReduction(winIndex);
        }
    }

    public void setDisplayIndex(int pageIndex, int winIndex) {
        switchToPage(pageIndex);
        setSelectWindow(winIndex);
    }

    /**
     * Whether the windows play in step (synchronised playback); kept until changed.
     */
    private boolean syncFlag;

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void updateWindowParam(int winIndex, int value) {
        putCustomData(winIndex, "window_param", value);
    }

    /**
     * Applies the fisheye mount and correction modes to the window; false when the player refuses.
     */
    public boolean setFishEyeMode(int winIndex, int mountMode, int correctMode) {
        return playManagerProxy.fishEyeSetOptInfo(winIndex, mountMode, correctMode);
    }

    public void setRealtimeFlag(int winIndex, boolean realtime) {
        putCustomData(winIndex, "realtime_flag", realtime);
    }
}
