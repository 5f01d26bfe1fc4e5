/*
 * Routes per-window play operations to one of two mode objects, ApiRequestManager or
 * AccountApiInvoker, chosen by device platform. Most entry points first call ensureModeForWindow,
 * ensureModeForFlag or a switch method. These replace the shared currentMode only when its type
 * differs from the one needed and record it in modeMap under the window index. The call is then
 * forwarded with a WindowInfo built from the play manager. onPlayEvent and onWindowStateChanged
 * use whatever currentMode is already set, so a mode must have been chosen earlier.
 */
package com.mm.android.playmodule.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel;
import app.playback.RecordQueryParams;
import session.AppManager2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PlayModeManager<T extends IBaseView, M extends PlayModel> {
    M model;
    Handler handler = new Handler();
    Context context;
    protected WeakReference<T> viewRef;
    DMSSPlayManager playManager;
    /**
     * One mode object shared by every window; a call for another window reuses it when the
     * required type matches, so its state is not kept per window.
     */
    playmode.AddDeviceMenuItem currentMode;
    /**
     * Last mode created for each window index; the switch methods use it to cancel that window's
     * pending work before replacing the mode.
     */
    Map<Integer, playmode.AddDeviceMenuItem> modeMap = new HashMap<>();
    /**
     * Paths produced by the last checkRecordStorage call, kept even when recording did not start;
     * null before the first call.
     */
    private String[] queryResult;
    IBasePresenter presenter;

    public PlayModeManager(WeakReference<T> viewRef, IBasePresenter presenter, DMSSPlayManager playManager, M model) {
        this.playManager = playManager;
        context = AppManager2.getAppProvider().getAppContext();
        this.model = model;
        this.viewRef = viewRef;
        this.presenter = presenter;
    }

    public void playWindow(final int WinIndex) {
        Device mDeviceConfig = null;
        boolean isFTK = false;
        boolean hasLightDeviceAbility = false;

        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(WinIndex));

        // Window ids of 1000000 and above are cloud devices whose database id is the window id
        // minus 1000000, e.g. 1000042 looks up entity 42; smaller ids are local devices read
        // directly.
        if (windowInfo != null && windowInfo.getDevice() != null) {
            if (windowInfo.getDevice().getId() >= 1000000) {
                DeviceEntity mDevice = model.getDeviceEntityById(windowInfo.getDevice().getId() - 1000000);
                hasLightDeviceAbility = PlayHelper.hasLightDeviceAbility(mDevice);
                if (mDevice != null) {
                    // A platform value of 2 makes ensureModeForFlag select AccountApiInvoker; any
                    // other value selects ApiRequestManager.
                    isFTK = mDevice.getDevPlatform() == 2 ? true : false;
                    mDeviceConfig = mDevice.toDevice();
                }
            } else {
                mDeviceConfig = model.getDevice(windowInfo.getDevice().getId());
            }
            // hasLightDeviceAbility is set only in the cloud branch, so local-device windows never
            // reach refreshWindowState.
            if (mDeviceConfig != null && hasLightDeviceAbility) {
                ensureModeForFlag(WinIndex, isFTK);
                currentMode.refreshWindowState(windowInfo, isFTK);
            }
        }
    }

    public void switchToCommonMode(int WinIndex) {
        // The condition reduces to currentMode not being an ApiRequestManager; it tests the shared
        // mode, while the cancel below targets whatever mode this window last recorded.
        if (currentMode == null || (currentMode != null && !(currentMode instanceof ApiRequestManager))) {
            if (modeMap.get(WinIndex) != null) {
                modeMap.get(WinIndex).cancelAllBusinessHandlers();
                LogUtil.d("V1.99.300", "switchCommonMode clearQueryTask " + modeMap.get(WinIndex).getClass().getName());
            }
            currentMode = new ApiRequestManager<T, M>(viewRef, presenter, playManager, model);
            modeMap.put(WinIndex, currentMode);
        }
    }

    /**
     * Same steps as switchToCommonMode but for AccountApiInvoker: the window's previous mode has
     * its handlers cancelled before a new instance takes over.
     */
    public void switchToPaasMode(int WinIndex) {
        if (currentMode == null || (currentMode != null && !(currentMode instanceof AccountApiInvoker))) {
            if (modeMap.get(WinIndex) != null) {
                modeMap.get(WinIndex).cancelAllBusinessHandlers();
                LogUtil.d("V1.99.300", "switchPaasMode clearQueryTask " + modeMap.get(WinIndex).getClass().getName());
            }
            currentMode = new AccountApiInvoker<T, M>(viewRef, presenter, playManager, model);
            modeMap.put(WinIndex, currentMode);
        }
    }

    /**
     * Picks the mode from the window's camera: AccountApiInvoker when
     * PlayHelper.isCameraPlatformTwo is true, ApiRequestManager otherwise. Unlike the switch
     * methods it does not cancel the replaced mode, and it dereferences the player window info, so
     * the window must exist.
     */
    private void ensureModeForWindow(final int WinIndex){
        if (PlayHelper.isCameraPlatformTwo(playManager.getPlayerWindowInfo(WinIndex).getCamera(), context)) {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof AccountApiInvoker))) {
                currentMode = new AccountApiInvoker<T, M>(viewRef, presenter, playManager, model);
                modeMap.put(WinIndex, currentMode);
            }
        } else {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof ApiRequestManager))) {
                currentMode = new ApiRequestManager<T, M>(viewRef, presenter, playManager, model);
                modeMap.put(WinIndex, currentMode);
            }
        }
    }

    /**
     * Queries channel ability status for a window after making sure currentMode matches its camera
     * platform.
     */
    public void openWindow(final int WinIndex){
        ensureModeForWindow(WinIndex);
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(WinIndex));
        currentMode.queryChannelAbilityStatus(WinIndex,windowInfo);
    }

    public void stopCurrentTask(){
        if(currentMode!=null){
            currentMode.cancelAllBusinessHandlers();
        }
    }

    /**
     * Same choice as ensureModeForWindow, but the caller supplies the platform flag: true selects
     * AccountApiInvoker.
     */
    private void ensureModeForFlag(final int WinIndex, boolean flag) {
        if (flag) {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof AccountApiInvoker))) {
                currentMode = new AccountApiInvoker<T, M>(viewRef, presenter, playManager, model);
                modeMap.put(WinIndex, currentMode);
            }
        } else {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof ApiRequestManager))) {
                currentMode = new ApiRequestManager<T, M>(viewRef, presenter, playManager, model);
                modeMap.put(WinIndex, currentMode);
            }
        }
    }

    public void onPlayEvent(RecordQueryParams params) {
        // The page number of the query parameters serves as the window index.
        final int WinIndex = params.getPageNo();
        // Window-state and view changes are posted to the handler, while fetchDeviceRecord below
        // runs at once on the calling thread; when called from the handler's own thread, the fetch
        // therefore starts before the posted work runs.
        handler.post(new Runnable() {
                         @Override
                         public void run() {
                             playManager.onWindowStateChanged(PlayHelper.WinState.PLAYING, WinIndex);
                             WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(WinIndex));
                             if (windowInfo == null) {
                                 return;
                             }
                             // Dual-eye devices get a secondary custom view at slot 1; the null
                             // check keeps repeated play events from adding it twice.
                             if (DeviceExtensionKt.isDualEye(windowInfo.getDevice()) && null == (playManager.getCommonCustomViewAt(WinIndex, 1))) {
                                 BaseCustomView subBaseCustomView = new BaseCustomView(context, PlayHelper.PlayMode.playback);
                                 subBaseCustomView.setSubCustomView(true);
                                 playManager.addCustomViewAt(WinIndex, 1, subBaseCustomView, 0);
                             }

                         }
                     }
        );
        // currentMode is not ensured here, so a mode must already have been chosen for playback.
        currentMode.fetchDeviceRecord(params);

    }


    /**
     * Cancels the shared mode's pending work for the given window; does nothing before any mode
     * exists.
     */
    public void onWindowStateChanged(int WinIndex) {
        if (currentMode != null) {
            currentMode.cancelBusinessHandler(WinIndex);
        }
    }

    public void startRecordPlay(final int winIndex, Device deviceConfig, int channelNum, boolean isFTK, int type, int streamType, String mode) {
        ensureModeForFlag(winIndex, isFTK);
        currentMode.onDeviceConfigChanged(deviceConfig, channelNum, type, streamType, mode);
    }

    /**
     * Makes the talking window the one the mode manager works for.
     */
    public void setRecordWindow(int winIndex) {
        ensureModeForWindow(winIndex);
    }

    public String[] getQueryResult() {
        return queryResult;
    }

    public boolean hasPlayWindow(final int winIndex) {
        return playManager.isFishEyeStream(winIndex);
    }

    public void ptzControl(final int WinIndex, PTZDispatcher.PtzOperationType type, boolean isBegin, boolean isControlPtz, boolean isLocal) {
        ensureModeForWindow(WinIndex);
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(WinIndex));
        // isLocal routes to onPtzDirectionControl; otherwise onPtzOperation handles the request.
        if (isLocal) {
            LogUtil.d("V1.99.620", "ptzControlNetSDK mDeviceSpecial = " + String.valueOf(currentMode.getClass()));
            currentMode.onPtzDirectionControl(type, isBegin, windowInfo, isControlPtz);
        } else {
            LogUtil.d("V1.99.620", "ptzControl mDeviceSpecial = " + String.valueOf(currentMode.getClass()));
            currentMode.onPtzOperation(type, isBegin, windowInfo, isControlPtz);
        }
    }

    /**
     * Works like ptzControl, except that the caller passes the platform flag and WindowInfo
     * instead of having them derived from the window.
     */
    public void ptzControlWithStep(final int WinIndex, PTZDispatcher.PtzOperationType type, boolean isBegin, boolean isControlPtz, boolean isLocal, boolean isFTK, WindowInfo windowInfo) {
        ensureModeForFlag(WinIndex, isFTK);
        LogHelper.i("ptzOpt", "step5", null);
        if (isLocal) {
            LogUtil.d("V1.99.620", "ptzControlNetSDK mDeviceSpecial = " + String.valueOf(currentMode.getClass()));
            currentMode.onPtzDirectionControl(type, isBegin, windowInfo, isControlPtz);
        } else {
            LogUtil.d("V1.99.620", "ptzControl mDeviceSpecial = " + String.valueOf(currentMode.getClass()));
            currentMode.onPtzOperation(type, isBegin, windowInfo, isControlPtz);
        }
    }


    public void applyStreamSettings(int windowIndex, boolean isFlash, int streamType, boolean isOpenSound) {
        ensureModeForWindow(windowIndex);
        currentMode.onLightOrSoundModeChanged(windowIndex, isFlash, streamType, isOpenSound);
    }

    public int prepareRecordQuery(int windowIndex, WindowInfo windowInfo, String recordPath, boolean query) {
        ensureModeForWindow(windowIndex);
        // The window's device id and channel number are bound on the mode before storage is
        // checked, so binding happens even when the check then fails.
        currentMode.bindDeviceChannel(windowInfo.getDeviceId(), windowInfo.getChannelNum(), context);
        return checkRecordStorage(windowIndex, recordPath, query);
    }

    /**
     * Returns 2002 when no SD card is present, and 2003 when free space is short or no returned
     * path is non-empty. Returns 2000 when at least one path came back non-empty, e.g. {"",
     * "/r.mp4"} gives 2000.
     */
    private int checkRecordStorage(int windowIndex, String recordPath, boolean query) {
        if (!SDCardUtil.hasSDCardExist()) {
            return 2002;
        }
        if (!SDCardUtil.hasEnoughFreeSpace()) {
            return 2003;
        }
        queryResult = AppManager2.getMainProvider().getRecordPath(recordPath, query);
        String[] result = playManager.startRecordWithPaths(windowIndex, queryResult, query);
        if (hasNonEmpty(result)) {
            return 2000;
        } else {
            return 2003;
        }
    }

    /**
     * Null entries count as empty through TextUtils.isEmpty; an empty array returns false, and a
     * null array throws NullPointerException.
     */
    private boolean hasNonEmpty(String[] paths) {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                return true;
            }
        }
        return false;
    }

}
