/*
 * Stand-in for the player SDK's window player (com.android.dhsdk.play.PlayManagerProxy), with the
 * calls the app makes. It keeps what the app gives it: the play window and its mode, the camera of
 * each window, the selection and page, the extra attributes of the windows, the listeners, and the
 * custom views (made by the registered generators when the app asks for one). It draws nothing. A
 * play request reports, for each cell of the window, to the media listeners and the window's custom
 * views: eStreamPlayed when the camera's source can be reached (a file that exists, or a device that
 * the network SDK stand-in is logged in to), ePlayFailed when it can't; a stop reports ePlayOver for
 * what was playing, unless the window plays again before that report goes out. A snapshot of a playing window writes a plain picture (a grey JPEG) at the
 * path the app names, a recording an empty file; a talk request gives the talk listener no result. A playing window reports each
 * second how long it has played, and getPlayerStatus answers whether it plays. A playing window
 * pauses and resumes, and seeks to a second of its source; a local .mp4 file reports its length
 * (the movie header's duration) when it starts.
 */
package com.android.dhsdk.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import com.android.dhsdk.play.audiotalk.param.AudioBaseTalk;
import com.android.dhsdk.play.camera.PBCamera.FileCameraParam;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.CameraParam;
import com.android.dhsdk.play.camera.inner.DirectBaseCameraParam;
import com.company.NetSDK.INetSDK;
import com.android.dhsdk.play.common.CacheMode;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.common.StreamMode;
import com.android.dhsdk.play.customview.ICustomViewGenerator;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.window.DHPlayerRecyclerView;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayManagerProxy {
    /** Result of a failed call that answers with a number. */
    private static final int FAILED = -1;
    /** The player states that getPlayerStatus answers. */
    private static final int STATUS_PLAYING = 0;
    private static final int STATUS_STOPPED = 1;
    private static final int STATUS_PAUSED = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TreeMap<Integer, PlayerWindowInfo> windows = new TreeMap<>();
    private final List<IMediaPlayListener> mediaPlayListeners = new CopyOnWriteArrayList<>();
    private final List<IOperationListener> operationListeners = new CopyOnWriteArrayList<>();
    private final List<ITalkListener> talkListeners = new CopyOnWriteArrayList<>();
    private final List<ICustomViewGenerator> customViewGenerators = new CopyOnWriteArrayList<>();
    /** Layer and key of each custom view the app registered for every window. */
    private final Set<String> registeredCustomViews = new HashSet<>();
    /** The custom views of the windows, by window, cell, layer and key. */
    private final Map<String, CustomBaseView> customViews = new HashMap<>();
    /** The windows whose source is playing. */
    private final Set<Integer> playing = new HashSet<>();
    /** When each playing window started (SystemClock.elapsedRealtime), for the play time it reports. */
    private final Map<Integer, Long> playStarts = new ConcurrentHashMap<>();
    /** Each second, tells the media listeners how many seconds each playing window has played. */
    private final Runnable playTimeTick = new Runnable() {
        @Override
        public void run() {
            for (Map.Entry<Integer, Long> start : playStarts.entrySet()) {
                long seconds = (SystemClock.elapsedRealtime() - start.getValue()) / 1000;
                for (IMediaPlayListener listener : mediaPlayListeners) {
                    listener.onPlayTime(start.getKey(), 0, seconds);
                }
            }
            if (!playStarts.isEmpty()) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };
    private final Set<Integer> recording = new HashSet<>();
    /** The second at which each paused window stands. */
    private final Map<Integer, Long> pausedAt = new ConcurrentHashMap<>();
    private PlayWindow playWindow;
    private PlayWindowMode playWindowMode = PlayWindowMode.GRID();
    private int currentPage;
    /** The windows of the page shown, as last reported to the operation listeners. */
    private final Set<Integer> shown = new HashSet<>();
    /** The windows that took a camera since the cells were last laid out. */
    private final Set<Integer> rebound = new HashSet<>();
    /**
     * Lays out the cells of the page shown, after the change that asked for it: the windows that
     * left the page are reported hidden; those laid out anew (come onto the page, or holding a new
     * camera) are reported shown, the selected one first reported selected.
     */
    private final Runnable layOutCells = () -> {
        Set<Integer> page = new HashSet<>();
        for (PlayerWindowInfo info : getPlayerWindowInfoInCurrentPage()) {
            page.add(info.getWinIndex());
        }
        for (Integer winIndex : new ArrayList<>(shown)) {
            if (!page.contains(winIndex)) {
                shown.remove(winIndex);
                for (IOperationListener listener : operationListeners) {
                    listener.onWindowVisibleChanged(winIndex, false);
                }
            }
        }
        rebound.retainAll(page);
        for (Integer winIndex : page) {
            if (shown.add(winIndex)) {
                rebound.add(winIndex);
            }
        }
        List<Integer> laidOut = new ArrayList<>(rebound);
        rebound.clear();
        int selected = getSelectedWindowIndex();
        if (laidOut.contains(selected) && getCamera(selected) != null) {
            reportSelected(selected);
        }
        for (Integer winIndex : laidOut) {
            for (IOperationListener listener : operationListeners) {
                listener.onWindowVisibleChanged(winIndex, true);
            }
        }
    };

    // Set-up

    public void init(Context context, PlayWindow playWindow, PlayWindowMode playWindowMode, Lifecycle lifecycle) {
        this.playWindow = playWindow;
        if (playWindowMode != null) {
            this.playWindowMode = playWindowMode;
        }
    }

    public void unInitPlayManager() {
        if (playWindow != null) {
            playWindow.uninit();
        }
        windows.clear();
        playStarts.clear();
        pausedAt.clear();
        customViews.clear();
        mediaPlayListeners.clear();
        operationListeners.clear();
        talkListeners.clear();
        currentPage = 0;
        mainHandler.removeCallbacks(layOutCells);
        shown.clear();
        rebound.clear();
    }

    public void addOnMediaPlayListener(IMediaPlayListener listener) {
        mediaPlayListeners.add(listener);
    }

    public void addOnOperationListener(IOperationListener listener) {
        operationListeners.add(listener);
    }

    public void setOnTalkListener(ITalkListener listener) {
        talkListeners.clear();
        if (listener != null) {
            talkListeners.add(listener);
        }
    }

    /** Window gestures come from a drawn window; nothing is drawn, so the listener is never called. */
    public void setWindowGestureListener(Object listener) {
    }

    /** No PTZ picture is shown, so the listener is never called. */
    public void addOnPTZListener(IPTZListener listener) {
    }

    // Display options: the stand-in draws nothing, so they change nothing.

    public void setLogEnable(boolean enable) {
    }

    public void setScreenShotEnable(boolean enable) {
    }

    public void setRequestTimeOut(int seconds) {
    }

    public void setHttpPlayRetryTimes(int times) {
    }

    public void setShowLoadingView(boolean show) {
    }

    public void setNeedIndicator(boolean need) {
    }

    public void setBitrateCallbackEnable(boolean enable) {
    }

    public void setNeedDeleteLayout(boolean need) {
    }

    public void setPipModeWhenLandscapeScreen(boolean enable) {
    }

    public void setPipModeWhenWindowResume(boolean enable) {
    }

    public void setDefaultCellWindowMode(CellWindowMode cellWindowMode) {
    }

    public void setAddCustomViewWhenShow(boolean enable) {
    }

    public void setPlayWhenInvisible(boolean enable) {
    }

    public void setPlayWhenInvisibleTimeout(int timeout) {
    }

    public void setCustomSupportProxy(InnerCustomSupport customSupport) {
    }

    public void setCustomPlayerScreenshotProvider(IPlayerScreenshotProvider provider) {
    }

    public void setCancelSelectedWindowEnable(boolean enable) {
    }

    public void showDefaultPlayFailedLayout(boolean show) {
    }

    public void showDefaultSelectedBorder(boolean show) {
    }

    public void showDefaultInitLayout(boolean show) {
    }

    public void showLastFrameStopPlay(boolean show) {
    }

    public void setRetainEmpty(boolean retain) {
    }

    public void setPlayLoadingBackground(int background) {
    }

    public void setFlingToChangePageEnable(boolean enable) {
    }

    public void setCellWindowBorderColor(int color) {
    }

    public void setMaxWindowCountLimit(int limit) {
    }

    public void setFreezeMode(boolean freeze) {
    }

    public void setIdentity(int identity) {
    }

    public void setIdentity(int winIndex, int identity) {
    }

    public void setEZoomEnable(int winIndex, boolean enable) {
    }

    public void setPTZEnable(int winIndex, boolean enable) {
    }

    public void setViewProportion(int winIndex, int width, int height) {
    }

    public void setViewProportion(int winIndex, int subIndex, int width, int height) {
    }

    public void setSplitMode(int splitMode, int winIndex) {
    }

    public void setDecodeEngine(int winIndex, int engine) {
    }

    public void setFormat(int winIndex, int format) {
    }

    public void setSEnhanceMode(int winIndex, int mode) {
    }

    public void setEncryptKey(int winIndex, String key) {
    }

    public void showLoading(int winIndex) {
    }

    public void changeCellWindowMode(int winIndex, CellWindowMode cellWindowMode, boolean refresh, WindowAnimAttrs attrs) {
        Camera camera = getCamera(winIndex);
        if (camera != null) {
            camera.setCellWindowMode(cellWindowMode);
        }
    }

    public CellWindowMode getCurCellWindowMode(int winIndex) {
        PlayerWindowInfo info = windows.get(winIndex);
        return info != null ? info.getCellWindowMode() : CellWindowMode.Normal;
    }

    public void setShowChildCellInSingleMode(int winIndex, boolean show) {
        PlayerWindowInfo info = windows.get(winIndex);
        if (info != null) {
            info.setShowChildCellInSingleMode(show);
        }
    }

    // Windows and cameras

    public DHPlayerRecyclerView getPlayerRecyclerView() {
        return playWindow != null ? playWindow.getRecyclerView() : null;
    }

    public PlayWindowMode getCurrentPlayWindowMode() {
        return playWindowMode;
    }

    public void switchWindowMode(PlayWindowMode playWindowMode) {
        switchWindowMode(playWindowMode, getSelectedWindowIndex());
    }

    /** Takes the new layout and shows the page of winIndex; listeners and custom views are told. */
    public void switchWindowMode(PlayWindowMode playWindowMode, int winIndex) {
        this.playWindowMode = playWindowMode;
        currentPage = pageOf(winIndex);
        for (IOperationListener listener : operationListeners) {
            listener.onPlayWindowModeChange(playWindowMode);
        }
        DHPlayerRecyclerView recyclerView = getPlayerRecyclerView();
        for (CustomBaseView view : customViews.values()) {
            view.onPlayWindowModeChange(playWindowMode, recyclerView);
        }
        layOutCells();
    }

    /**
     * The window's cell is laid out anew (see layOutCells). A camera set to play by itself
     * (autoPlay) starts playing in the window it is added to.
     */
    public void addCamera(int winIndex, Camera camera) {
        window(winIndex).setCamera(camera);
        notifyPlayInfoBeanChange(winIndex);
        rebound.add(winIndex);
        layOutCells();
        if (camera != null && camera.isAutoPlay()) {
            playSingle(winIndex);
        }
    }

    /** Replaces the windows' cameras: the cameras go to windows 0, 1, 2 ... in list order. */
    public void addCameras(List<? extends Camera> cameras) {
        removeAllCamera();
        for (int i = 0; i < cameras.size(); i++) {
            addCamera(i, cameras.get(i));
        }
    }

    /** Replaces the windows' cameras: each camera goes to the window at its position in winIndexes. */
    public void addCameras(List<? extends Camera> cameras, List<Integer> winIndexes) {
        removeAllCamera();
        appendCameras(cameras, winIndexes);
    }

    /** Adds each camera to the window at its position in winIndexes, keeping the other windows. */
    public void appendCameras(List<? extends Camera> cameras, List<Integer> winIndexes) {
        for (int i = 0; i < cameras.size() && i < winIndexes.size(); i++) {
            addCamera(winIndexes.get(i), cameras.get(i));
        }
    }

    public void onlyUpdateCameraInfo(int winIndex, Camera camera) {
        window(winIndex).setCamera(camera);
    }

    public void onlyUpdateCameraInfo(int winIndex, Camera camera, boolean refresh) {
        onlyUpdateCameraInfo(winIndex, camera);
        if (refresh) {
            notifyPlayInfoBeanChange(winIndex);
        }
    }

    public void removeCamera(int winIndex) {
        PlayerWindowInfo info = windows.get(winIndex);
        if (info != null) {
            info.setCamera(null);
            notifyPlayInfoBeanChange(winIndex);
        }
    }

    public void removeAllCamera() {
        for (Integer winIndex : new ArrayList<>(windows.keySet())) {
            removeCamera(winIndex);
        }
    }

    public Camera getCamera(int winIndex) {
        PlayerWindowInfo info = windows.get(winIndex);
        return info != null ? info.getCamera() : null;
    }

    public List<Camera> getAllCameras() {
        List<Camera> cameras = new ArrayList<>();
        for (PlayerWindowInfo info : windows.values()) {
            if (info.getCamera() != null) {
                cameras.add(info.getCamera());
            }
        }
        return cameras;
    }

    public PlayerWindowInfo getPlayerWindowInfo(int winIndex) {
        return windows.get(winIndex);
    }

    public List<PlayerWindowInfo> getAllPlayerWindowInfo() {
        return new ArrayList<>(windows.values());
    }

    public List<PlayerWindowInfo> getPlayerWindowInfoInCurrentPage() {
        List<PlayerWindowInfo> page = new ArrayList<>();
        for (PlayerWindowInfo info : windows.values()) {
            if (pageOf(info.getWinIndex()) == currentPage) {
                page.add(info);
            }
        }
        return page;
    }

    /** Tells the window's custom views that its state changed. */
    public void notifyPlayInfoBeanChange(int winIndex) {
        PlayerWindowInfo info = windows.get(winIndex);
        for (CustomBaseView view : viewsOf(winIndex)) {
            view.onPlayInfoBeanChange(info);
        }
    }

    /** Attaches each window's attribute table to the window of that index. */
    public void addExtandAttributeInfo(HashMap<Integer, Hashtable<String, Object>> attributeTables) {
        for (Map.Entry<Integer, Hashtable<String, Object>> entry : attributeTables.entrySet()) {
            window(entry.getKey()).setExtandAttributeTable(entry.getValue());
        }
    }

    // Selection and pages

    public int getSelectedWindowIndex() {
        return playWindow != null ? playWindow.getSelectedWindowIndex() : 0;
    }

    /** Selects the window as a tap on it does: the window left is reported unselected, the new one selected. */
    public void setSelectWindow(int winIndex) {
        if (playWindow != null) {
            int previous = playWindow.getSelectedWindowIndex();
            playWindow.setSelectedWindowIndex(winIndex);
            if (previous >= 0 && previous != winIndex) {
                for (IOperationListener listener : operationListeners) {
                    listener.onWindowUnSelected(previous);
                }
            }
            if (winIndex >= 0) {
                reportSelected(winIndex);
            }
        }
    }

    /** Tells the operation listeners and the custom views which window is selected. */
    private void reportSelected(int winIndex) {
        for (IOperationListener listener : operationListeners) {
            listener.onWindowSelected(winIndex);
        }
        for (CustomBaseView view : new ArrayList<>(customViews.values())) {
            view.onWindowSelected(winIndex);
        }
    }

    /** Asks for the cells of the page shown to be laid out, once, after the current change. */
    private void layOutCells() {
        mainHandler.removeCallbacks(layOutCells);
        mainHandler.post(layOutCells);
    }

    public int getPageCellNumber() {
        return Math.max(1, playWindowMode.getPageCellNumber());
    }

    public int getPageCount() {
        int windowCount = windows.isEmpty() ? 0 : windows.lastKey() + 1;
        return Math.max(1, (windowCount + getPageCellNumber() - 1) / getPageCellNumber());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void switchToPage(int page) {
        currentPage = page;
        layOutCells();
    }

    private int pageOf(int winIndex) {
        return Math.max(0, winIndex) / getPageCellNumber();
    }

    public int getWindowPositionByIndex(int winIndex) {
        return winIndex;
    }

    public int getWindowIndexByPosition(int position) {
        return position;
    }

    public int getSpliteMode() {
        return getPageCellNumber();
    }

    public boolean isWindowMax() {
        return playWindow != null && playWindow.isWindowMaximized();
    }

    public boolean isWindowMax(int winIndex) {
        return isWindowMax() && playWindow.getMaximizedWindowIndex() == winIndex;
    }

    public int getWindowMaxed() {
        return playWindow != null ? playWindow.getMaximizedWindowIndex() : FAILED;
    }

    public void maximizeWindow(int winIndex) {
        if (playWindow != null) {
            playWindow.setMaximizedWindowIndex(winIndex);
        }
    }

    public void resumeWindow(int winIndex) {
        if (playWindow != null) {
            playWindow.setMaximizedWindowIndex(FAILED);
        }
    }

    public float getScale(int winIndex) {
        return 1f;
    }

    public float getScale(int winIndex, int subIndex) {
        return 1f;
    }

    // Custom views

    public void addCustomViewGenerator(ICustomViewGenerator generator) {
        customViewGenerators.add(generator);
    }

    /** Registers a custom view that every window gets, made by a generator when first asked for. */
    public void addCustomView(CustomViewType customViewType, String key) {
        registeredCustomViews.add(customViewType + "/" + key);
    }

    public void addCustomView(int winIndex, int subIndex, CustomBaseView view) {
        customViews.put(viewKey(winIndex, subIndex, view.getCustomViewType(), view.getKey()), view);
        view.bindWindow(winIndex, subIndex, windows.get(winIndex));
    }

    public CustomBaseView getCustomView(int winIndex, CustomViewType customViewType, String key) {
        return getCustomView(winIndex, 0, customViewType, key);
    }

    public CustomBaseView getCustomView(int winIndex, int subIndex, CustomViewType customViewType, String key) {
        CustomBaseView view = customViews.get(viewKey(winIndex, subIndex, customViewType, key));
        if (view == null && registeredCustomViews.contains(customViewType + "/" + key)) {
            for (ICustomViewGenerator generator : customViewGenerators) {
                if (generator.match(customViewType, key)) {
                    view = generator.generate(customViewType, key);
                    if (view != null) {
                        addCustomView(winIndex, subIndex, view);
                    }
                    break;
                }
            }
        }
        return view;
    }

    public void removeCustomView(int winIndex, CustomViewType customViewType, String key) {
        customViews.remove(viewKey(winIndex, 0, customViewType, key));
    }

    public void dispatchCustomMessage(int winIndex, CustomMessage customMessage) {
        for (Map.Entry<String, CustomBaseView> entry : customViews.entrySet()) {
            if (entry.getKey().startsWith(winIndex + "/")) {
                entry.getValue().onCustomMessage(winIndex, subIndexOf(entry.getKey()), customMessage);
            }
        }
    }

    public void dispatchCustomMessage(int winIndex, int subIndex, CustomMessage customMessage) {
        for (Map.Entry<String, CustomBaseView> entry : customViews.entrySet()) {
            if (entry.getKey().startsWith(winIndex + "/" + subIndex + "/")) {
                entry.getValue().onCustomMessage(winIndex, subIndex, customMessage);
            }
        }
    }

    private static String viewKey(int winIndex, int subIndex, CustomViewType customViewType, String key) {
        return winIndex + "/" + subIndex + "/" + customViewType + "/" + key;
    }

    private static int subIndexOf(String viewKey) {
        return Integer.parseInt(viewKey.split("/")[1]);
    }

    private List<CustomBaseView> viewsOf(int winIndex) {
        List<CustomBaseView> views = new ArrayList<>();
        for (Map.Entry<String, CustomBaseView> entry : customViews.entrySet()) {
            if (entry.getKey().startsWith(winIndex + "/")) {
                views.add(entry.getValue());
            }
        }
        return views;
    }

    private PlayerWindowInfo window(int winIndex) {
        PlayerWindowInfo info = windows.get(winIndex);
        if (info == null) {
            info = new PlayerWindowInfo(winIndex);
            windows.put(winIndex, info);
        }
        return info;
    }

    // Playing: a file that exists, or a device that the network SDK stand-in is logged in to.

    private static boolean reachable(Camera camera) {
        CameraParam param = camera.getCameraParam();
        if (param instanceof FileCameraParam) {
            String path = ((FileCameraParam) param).getFilePath();
            return path != null && new File(path).isFile();
        }
        return param instanceof DirectBaseCameraParam
                && INetSDK.QueryDevState(((DirectBaseCameraParam<?>) param).getLoginHandle(), 0, null, 0);
    }

    private void report(int winIndex, int cells, PlayStatusType status) {
        mainHandler.post(() -> {
            // A stop is not reported once the window plays again (the app stopped it to play it
            // anew, as a stream switch does): its new play would be taken as stopped.
            if (status == PlayStatusType.ePlayOver && playing.contains(winIndex)) {
                return;
            }
            for (int subIndex = 0; subIndex < cells; subIndex++) {
                for (IMediaPlayListener listener : mediaPlayListeners) {
                    listener.onPlayStatusCallback(winIndex, subIndex, status);
                }
                for (CustomBaseView view : viewsOf(winIndex)) {
                    view.onPlayStatusCallback(winIndex, subIndex, status);
                }
            }
        });
    }

    /** Plays the window's camera: each cell reports whether its source could be reached. */
    public void playSingle(int winIndex) {
        final PlayerWindowInfo info = windows.get(winIndex);
        if (info == null || info.isEmpty()) {
            return;
        }
        boolean reached = reachable(info.getCamera());
        if (reached && playing.add(winIndex)) {
            playStarts.put(winIndex, SystemClock.elapsedRealtime());
            mainHandler.removeCallbacks(playTimeTick);
            mainHandler.postDelayed(playTimeTick, 1000);
        }
        report(winIndex, info.hasChildWindow() ? 2 : 1, reached ? PlayStatusType.eStreamPlayed : PlayStatusType.ePlayFailed);
        long length = reached ? mp4Seconds(info.getCamera()) : -1;
        if (length >= 0) {
            mainHandler.post(() -> {
                for (IMediaPlayListener listener : mediaPlayListeners) {
                    listener.onFileTime(winIndex, 0, 0, length);
                }
            });
        }
    }

    /** The length in seconds that a local .mp4 file's movie header (mvhd) gives, or -1. */
    private static long mp4Seconds(Camera camera) {
        CameraParam param = camera.getCameraParam();
        if (!(param instanceof FileCameraParam) || !((FileCameraParam) param).getFilePath().endsWith(".mp4")) {
            return -1;
        }
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(((FileCameraParam) param).getFilePath()))) {
            long end = Long.MAX_VALUE;
            for (long at = 0; at + 8 <= end; ) {
                long size = in.readInt() & 0xffffffffL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "US-ASCII");
                if (type.equals("moov")) {
                    end = at + size;
                    at += 8;
                } else if (type.equals("mvhd")) {
                    boolean wide = in.readInt() >>> 24 == 1;
                    in.skipBytes(wide ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale > 0 ? duration / timescale : -1;
                } else {
                    in.skipBytes((int) size - 8);
                    at += size;
                }
            }
        } catch (IOException e) {
            // not a readable mp4: no length
        }
        return -1;
    }

    public void rewake(int winIndex) {
        playSingle(winIndex);
    }

    /** Tries to play every window of the current page. */
    public void playCurpage() {
        for (PlayerWindowInfo info : getPlayerWindowInfoInCurrentPage()) {
            playSingle(info.getWinIndex());
        }
    }

    public void stopSingle(int winIndex) {
        recording.remove(winIndex);
        playStarts.remove(winIndex);
        pausedAt.remove(winIndex);
        if (playing.remove(winIndex)) {
            PlayerWindowInfo info = windows.get(winIndex);
            report(winIndex, info != null && info.hasChildWindow() ? 2 : 1, PlayStatusType.ePlayOver);
        }
    }

    public void stopSingle(int winIndex, boolean showLastFrame) {
        stopSingle(winIndex);
    }

    public void stopSingle(int winIndex, int subIndex) {
        stopSingle(winIndex);
    }

    public void stopSingle(int winIndex, int subIndex, boolean showLastFrame) {
        stopSingle(winIndex);
    }

    public void stopAll() {
        for (Integer winIndex : new ArrayList<>(playing)) {
            stopSingle(winIndex);
        }
    }

    public void stopAll(boolean closeAudio) {
        stopAll();
    }

    /** A playing window stops counting its play time where it stands. */
    public void pause(int winIndex) {
        Long start = playStarts.remove(winIndex);
        if (start != null) {
            pausedAt.put(winIndex, (SystemClock.elapsedRealtime() - start) / 1000);
        }
    }

    public void pauseAsync(int winIndex) {
        pause(winIndex);
    }

    /** A paused window plays on from where it stood. */
    public int resume(int winIndex) {
        Long second = pausedAt.remove(winIndex);
        if (second == null) {
            return FAILED;
        }
        playStarts.put(winIndex, SystemClock.elapsedRealtime() - second * 1000);
        mainHandler.removeCallbacks(playTimeTick);
        mainHandler.postDelayed(playTimeTick, 1000);
        return 0;
    }

    public void resumeAsync(int winIndex) {
        resume(winIndex);
    }

    /** A playing or paused window moves to the given second of its source and reports it. */
    public void seekByTime(int winIndex, long time) {
        if (pausedAt.containsKey(winIndex)) {
            pausedAt.put(winIndex, time);
        } else if (playStarts.containsKey(winIndex)) {
            playStarts.put(winIndex, SystemClock.elapsedRealtime() - time * 1000);
        } else {
            return;
        }
        mainHandler.post(() -> {
            for (IMediaPlayListener listener : mediaPlayListeners) {
                listener.onPlayTime(winIndex, 0, time);
            }
        });
    }

    public void seekByTimeEx(int winIndex, long beginTime, long endTime, String fileName, boolean flag) {
    }

    public void playContinuousFrame(int winIndex) {
    }

    public void playNextFrame(int winIndex) {
    }

    public float getPlaySpeed(int winIndex) {
        return 1f;
    }

    public void setPlaySpeed(int winIndex, float speed) {
    }

    public boolean setCacheMode(int winIndex, CacheMode cacheMode) {
        return false;
    }

    public long setRealPlayPolicy(int winIndex, int type, int policy, int timeout) {
        return FAILED;
    }

    public int appendRecFile(int winIndex, int channelId, String filePath, boolean isExtendPath) {
        return FAILED;
    }

    public int appendRecFile(int winIndex, int subIndex, long endTime) {
        return FAILED;
    }

    public boolean isPlaying(int winIndex) {
        return playing.contains(winIndex);
    }

    public boolean isStreamPlayed(int winIndex) {
        return playing.contains(winIndex);
    }

    public boolean isStreamPlayed(int winIndex, int subIndex) {
        return playing.contains(winIndex);
    }

    /** The window's state: 0 while it plays, 2 while it is paused, 1 (stopped) otherwise. */
    public int getPlayerStatus(int winIndex) {
        if (!playing.contains(winIndex)) {
            return STATUS_STOPPED;
        }
        return pausedAt.containsKey(winIndex) ? STATUS_PAUSED : STATUS_PLAYING;
    }

    public int getPlayerStatus(int winIndex, int subIndex) {
        return getPlayerStatus(winIndex);
    }

    public StreamMode getCurrentStreamMode(int winIndex) {
        return null;
    }

    public StreamMode getCurrentStreamMode(int winIndex, int subIndex) {
        return null;
    }

    /** The play time of the window in seconds: where it stands in its source. */
    public long getCurrentProgress(int winIndex) {
        Long second = pausedAt.get(winIndex);
        if (second != null) {
            return second;
        }
        Long start = playStarts.get(winIndex);
        return start == null ? 0 : (SystemClock.elapsedRealtime() - start) / 1000;
    }

    public String getHandleKey(int winIndex) {
        return null;
    }

    /** Leaves the handles at their given values: no window has a play or login handle. */
    public void getPlayAndLoginHandle(int winIndex, long[] playHandles, long[] loginHandles) {
    }

    public boolean isOptHandleOK(int handle, String handleKey) {
        return false;
    }

    /** No stream is playing, so there is none to switch; the listener is not called. */
    public void changeStreamSeamless(int winIndex, Camera camera, int streamType,
                                     StreamSeamlessDispatcher.StreamNotifyListener listener) {
    }

    public void renderPrivateData(int winIndex, int render) {
    }

    public void renderPrivateData(int winIndex, int render, int type) {
    }

    public void enableAutoTrack(int winIndex, boolean enable, int type) {
    }

    public void enableAutoTrack(int winIndex, int subIndex, boolean enable, int type) {
    }

    // Intercom: the device cannot be reached, so a talk request fails and nothing is talking.

    /** Reports to the talk listeners, on the main thread, that the talk gave no result. */
    public void startTalk(int winIndex, AudioBaseTalk talk) {
        mainHandler.post(() -> {
            for (ITalkListener listener : talkListeners) {
                listener.onTalkResult(winIndex, null, null, 0);
            }
        });
    }

    public void stopTalk(int winIndex) {
    }

    public boolean isTalking(int winIndex) {
        return false;
    }

    public int getTalkingIndex() {
        return FAILED;
    }

    public void setTalkerEnhanceMode(int winIndex, int mode) {
    }

    // Audio: there is no sound. Snapshots of a playing window are plain pictures, recordings empty files.

    public int openAudio(int winIndex) {
        return 0;
    }

    public int closeAudio(int winIndex) {
        return 0;
    }

    public void closeAllAudio() {
    }

    public boolean isOpenAudio(int winIndex) {
        return false;
    }

    /** Writes an empty file at each path when the window is playing; answers whether it did. */
    private boolean writeEmpty(int winIndex, String... paths) {
        if (!playing.contains(winIndex) || paths == null) {
            return false;
        }
        try {
            for (String path : paths) {
                File file = new File(path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                new FileOutputStream(file).close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes a plain picture (a grey JPEG) at the path when the window is playing; answers whether it did. */
    private boolean writePicture(int winIndex, String path) {
        if (!playing.contains(winIndex) || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap picture = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public int snapShot(int winIndex, String filePath, boolean isOriginRotate) {
        return writePicture(winIndex, filePath) ? 0 : FAILED;
    }

    /** One path per cell of the window: the saved file, or empty where nothing was saved. */
    public String[] snapShotExt(int winIndex, String filePath, boolean isOriginRotate) {
        PlayerWindowInfo info = windows.get(winIndex);
        String saved = writePicture(winIndex, filePath) ? filePath : "";
        return info != null && info.hasChildWindow() ? new String[]{saved, ""} : new String[]{saved};
    }

    public String[] startRecordExt(int winIndex, String[] recordPaths, int recordType) {
        return startRecord(winIndex, recordPaths, recordType) == 0 ? recordPaths : null;
    }

    public int startRecord(int winIndex, String[] recordPaths, int recordType) {
        if (!writeEmpty(winIndex, recordPaths)) {
            return FAILED;
        }
        recording.add(winIndex);
        return 0;
    }

    public int stopRecord(int winIndex) {
        recording.remove(winIndex);
        return 0;
    }

    public boolean isRecording(int winIndex) {
        return recording.contains(winIndex);
    }

    // Fisheye: there is no picture to dewarp.

    public boolean isFishEyeStream(int winIndex) {
        return false;
    }

    public boolean enableFishEye(int winIndex) {
        return false;
    }

    public void disableFishEye(int winIndex) {
    }

    public boolean fishEyeSetOptInfo(int option, int command, int param) {
        return false;
    }

    public void startFishEye(int winIndex, float x, float y) {
    }

    public void doingFishEye(int winIndex, float x, float y) {
    }

    public void endFisEye(int winIndex) {
    }
}
