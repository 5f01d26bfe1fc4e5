/*
 * Bridges NetSDK messages and device image configuration to the play UI. The constructor registers
 * this object as NetSDK's message callback, and invoke maps play results to a window through their
 * play handle, then to a presenter action or a UI update posted to mainHandler. requestImageConfig
 * and onGetNewDevConfigResult form a read-modify-write of config 1302: the first fetches it
 * asynchronously and records the wanted change in commandType, the second applies that change and
 * writes it back. readConfig and writeConfig are synchronous static helpers doing fetch-parse and
 * pack-set for any named config.
 */
package com.mm.android.playmodule.dipatcher;

import android.os.Bundle;
import android.os.Handler;

import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.company.NetSDK.CB_fMessageCallBack;
import com.company.NetSDK.DEV_PLAY_RESULT;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_VIDEOIN_IMAGE_INFO;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.commonconfig.ConfigManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.playmodule.base.BasePresenter;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.presenter.DoorPreviewPresenter;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import app.play.view.PlayView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import java.lang.ref.WeakReference;

public class NetSDKDispatcher<T extends PlayView, F extends PlayModel> extends BasePresenter<T,F>
        implements CB_fMessageCallBack, ConfigManager.ConfigCallback{

    /**
     * Pending image change from requestImageConfig, read when the async fetch returns; handled
     * values are 9, 10 and 12 to 15.
     */
    private int commandType;
    private Handler mainHandler;

    public NetSDKDispatcher(WeakReference<T> reference,
                            F model,
                            DMSSPlayManager playManager,
                            PlayModeManager modeManager,
                            AbstractPlayPresenter presenter) {
        super(reference,model,playManager,modeManager,presenter);
        // Registers the process-wide NetSDK message callback; onDestroy sets it back to null.
        INetSDK.SetDVRMessCallBack(this);
        AppManager2.getTraceService().trace("NetSDKDispatcher");
        // A Handler built without a Looper binds to the constructing thread's Looper, so the
        // constructor must run on a thread that has one and runnables posted from invoke run
        // there.
        mainHandler = new Handler();
    }


    /**
     * Fetches the raw config into a char buffer of bufferSize with a 10000 ms timeout, and parses
     * it into pConfig only if the fetch succeeded; a false from either step is returned.
     */
    public static boolean readConfig(String cmd, Object pConfig, long lLoginHandle, int index, int bufferSize) {
        final Integer error = new Integer(0);
        final char[] pBuffer = new char[bufferSize];

        boolean bRet;

        bRet = INetSDK.GetNewDevConfig(lLoginHandle, cmd, index, pBuffer, pBuffer.length, error, 10000);

        if (bRet) {
            bRet = INetSDK.ParseData(cmd, pBuffer, pConfig, null);
        }
        return bRet;
    }

    /**
     * Packs pConfig into a zeroed buffer whose length is errorTime, and only if packing succeeds
     * sends it to the device with a 5000 ms timeout.
     */
    public static boolean writeConfig(String cmd, Object pConfig, long lLoginHandle, int index, int errorTime) {
        boolean bRet = false;
        final Integer error = new Integer(0);
        final Integer restart = new Integer(0);
        final char[] pBuffer = new char[errorTime];
        for (int i = 0; i < errorTime; i++) {
            pBuffer[i] = 0;
        }

        bRet = INetSDK.PacketData(cmd, pConfig, pBuffer, pBuffer.length);

        if (bRet) {
            bRet = INetSDK.SetNewDevConfig(lLoginHandle, cmd, index, pBuffer, pBuffer.length, error, restart, 5000);
        }

        return bRet;
    }

    @Override
    public void OnSetNewDevConfigResult(int code) {
        // Hides the wait dialog; a failure shows the description of the one listed code, or a
        // generic operation-failed text for any other.
        viewRef.get().hideProgressDialog();
        if (code != 0) {
            if (code == -2147483623)
                viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), code, ""), 0);
            else
                viewRef.get().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail, 0);
        }
    }

    @Override
    public void OnQueryNewSystemInfoResult(int result, int i, Object o) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        INetSDK.SetDVRMessCallBack(null);
    }

    /*
     * 处理NetSDK回调的对讲及播放连接消息
     */
    @Override
    public boolean invoke(int command, long handle, Object param, String dataPath, int size) {
        // Door preview handles only the two talk messages, stopping talk and returning true; every
        // other message is left unhandled before the parameter is checked.
        if(presenter instanceof DoorPreviewPresenter) {
            if (12291 == command || 12299 == command) {
                ((DoorPreviewPresenter)presenter).stopTalk();
                return true;
            } else
                return false;
        }

        // All remaining paths need a DEV_PLAY_RESULT; anything else returns false.
        if (!(param instanceof DEV_PLAY_RESULT)) {
            return false;
        }

        int windex = -1;

        DEV_PLAY_RESULT result = (DEV_PLAY_RESULT) param;

        long loginHandle = result.lPlayHandle;
        // The window is looked up by the result's play handle; when playManager is absent or has
        // no match, PrePlayDispatcher passes the message to the UI-less player and its returned
        // index is used instead.
        if (playManager != null)
            windex = playManager.findWindowIndexByLoginHandle(loginHandle);
        if (windex == -1) {
            windex = PrePlayDispatcher.getInstance().notifyNetSDKResult(command, loginHandle, param);
        }

        LogHelper.e("dmssopt", "NetSDKDispatcher.invoke, command:" + command + ", windex= " + windex + ",result code:" + result.dwResultCode, null);

        // Acts only for a known window on the presenter's current page; everything else falls
        // through to false.
        if (windex != -1 && presenter!= null && presenter.isWindowInCurrentPage(windex)) {
            if (12296 == command) {
                final int index = windex;
                if (presenter instanceof PlaybackPresenter2) {
                    PlaybackPresenter2 playbackPresenter = (PlaybackPresenter2) presenter;
                    // The UI change is posted to mainHandler, while clearSeekState below runs at
                    // once on the calling thread; result code 1 updates the window page size, any
                    // other shows a connection-failed alarm.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (((DEV_PLAY_RESULT) param).dwResultCode == 1) {
                                viewRef.get().setPageSize(index, -2147483269);
                            } else {
                                viewRef.get().showAlarm(index, -1, viewRef.get().getContextInfo().getString(StringResourceIds.device_add_scan_connect_failed));
                            }
                        }
                    });
                    playbackPresenter.clearSeekState(windex);
                    return true;
                }
            } else if (command == 12295 || command == 12291 || command == 12299) {

                // With other presenter types these three messages are not handled and the method
                // returns false.
                if (presenter instanceof PreviewPlayPresenter) {
                    PreviewPlayPresenter playPresenterImp = (PreviewPlayPresenter) presenter;

                    if (command == 12291) {
                        playPresenterImp.stopTalk();
                        return true;
                    } else if (command == 12299) {
                        // This message differs from 12291 only by also showing a talk-failed
                        // toast.
                        playPresenterImp.stopTalk();
                        viewRef.get().showToastInfo(StringResourceIds.preview_talk_failed, 0);
                        return true;
                    }

                    if (command == 12295) {
                        final WindowInfo wininfo;
                        if (playManager != null)
                            wininfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(windex));
                        else
                            wininfo = null;
                        if (wininfo == null) {
                            LogHelper.e("dmssopt", "wininfo==null", null);
                            return false;
                        }
                        // RTSP and HTTP cameras are not handled here and return false.
                        if (wininfo.getPlayerWindowInfo().getCamera() instanceof RTSPRTCamera
                                || wininfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera) {
                            return false;
                        } else {
                            final int index = windex;
                            final Bundle bundle = new Bundle();
                            Device device = PlayHelper.getWindowDevice(wininfo);
                            Channel channel = PlayHelper.getChannelOfWindow(wininfo);
                            // The label is device name and channel name joined by a hyphen, added
                            // only when both resolve; otherwise the bundle is sent empty.
                            if (device != null && channel != null) {
                                bundle.putString("deviceInfo", device.getDeviceName() + "-" + channel.getName());
                            }
                            // This path returns false even after posting the update.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have gone inactive before the post runs, so it
                                    // is skipped then.
                                    if (!viewRef.get().isViewActive())
                                        return;

                                    // Result code 1 and the codes 16 and 1001 map to their own
                                    // window extras, 20 produces no update, and any other code
                                    // maps to 1007.
                                    if (((DEV_PLAY_RESULT) param).dwResultCode == 1) {
                                        viewRef.get().onWindowExtra(index, -2147483269, bundle);
                                    } else if (((DEV_PLAY_RESULT) param).dwResultCode != 20) {
                                        if (((DEV_PLAY_RESULT) param).dwResultCode == 16) {
                                            viewRef.get().onWindowExtra(index, 1008, bundle);
                                        } else if (((DEV_PLAY_RESULT) param).dwResultCode == 1001) {
                                            viewRef.get().onWindowExtra(index, 1009, bundle);
                                        } else
                                            viewRef.get().onWindowExtra(index, 1007, bundle);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        }

        return false;
    }

    /**
     * Records the change, shows a wait dialog and asynchronously fetches config 1302 for the
     * window's device and channel into a fresh NET_VIDEOIN_IMAGE_INFO; the result arrives in
     * onGetNewDevConfigResult.
     */
    public void requestImageConfig(int windex,int commandType) {
        this.commandType = commandType;
        viewRef.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
        WindowInfo windowInfo = PlayHelper.toWindowInfo(
                playManager.getPlayerWindowInfo(windex));
        Device device = PlayHelper.getWindowDevice(windowInfo);

        NET_VIDEOIN_IMAGE_INFO info = new NET_VIDEOIN_IMAGE_INFO();
        // Set before each request so the callback reaches this instance.
        ConfigManager.instance().setCallback(this);
        ConfigManager.instance().getNewDevConfigAsync3(viewRef.get().getContextInfo(),
                device, windowInfo.getChannelNum(),
                1302, info);
    }

    @Override
    public void onGetNewDevConfigResult(int errorId,int channel,Object data) {
        // On error the dialog is hidden and the error's description shown; nothing is written
        // back.
        if (errorId != 0) {
            viewRef.get().hideProgressDialog();
            viewRef.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(viewRef.get().getContextInfo(), errorId, ""), 0);
            return;
        }

        // Data of any other type shows a not-supported toast and nothing is written.
        if (!(data instanceof NET_VIDEOIN_IMAGE_INFO)) {
            viewRef.get().hideProgressDialog();
            viewRef.get().showToastInfo(StringResourceIds.common_msg_dev_not_supported, 0);
            return;
        }

        NET_VIDEOIN_IMAGE_INFO info = (NET_VIDEOIN_IMAGE_INFO) data;
        switch (commandType) {
            case 9:
                info.bMirror = !info.bMirror;
                break;
            case 10:
                info.bFlip = !info.bFlip;
                break;
            case 12:
                // Cycles nRotate90 between 0 and 1: 0 becomes 1, while 1, 2 or any other value
                // becomes 0.
                if (2 == info.nRotate90) {
                    info.nRotate90 = 0;
                } else if (0 == info.nRotate90) {
                    info.nRotate90 = 1;
                } else {
                    info.nRotate90 = 0;
                }
                break;
            case 13:
                // The same cycle with 2: 0 becomes 2 and any other value becomes 0, so from 1 it
                // first returns to 0.
                if(1 == info.nRotate90){
                    info.nRotate90 = 0;
                }else if(0 == info.nRotate90){
                    info.nRotate90 = 2;
                }else {
                    info.nRotate90 = 0;
                }
                break;
            // Toggles both flags together, e.g. mirror false and flip true become true and false.
            case 14:
                info.bMirror = !info.bMirror;
                info.bFlip = !info.bFlip;
                break;
            case 15:
                // 恢复默认值
                info.bMirror = false;
                info.bFlip = false;
                info.nRotate90 = 0;
                break;
            // An unknown commandType leaves info unchanged, yet it is still written back below.
            default:
                break;
        }
        // The write goes to the device of the currently selected window, using the channel
        // reported by the fetch callback.
        int windex = playManager.getSelectedWindow();
        WindowInfo windowInfo = PlayHelper.toWindowInfo(
                playManager.getPlayerWindowInfo(windex));

        Device handler = PlayHelper.getWindowDevice(windowInfo);

        ConfigManager.instance().setCallback(this);
        ConfigManager.instance().setNewDevConfigAsync3(handler,
                channel, 1302, info);
    }
}
