/*
 * Receives player callbacks for every window of a play manager and turns them into view updates,
 * window-state changes, statistics uploads and app events. The constructor registers a
 * MediaPlayListener with the manager. Its status callback stamps the stream-start time on a start
 * request. Every other status is posted to a Handler, where resolveStatus normalises it,
 * end-of-file statuses may move on to the next record file through playNextRecord and
 * seekRecordFile, and dispatchPlayResult maps camera kind plus numeric code to an onCloudRecord
 * state and message. Shared state is the single startTime field and per-window tags kept in the
 * play manager, such as the current record index, the seek flag and the waiting-preview flag.
 */
package com.mm.android.playmodule.dipatcher;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.dhsdk.play.FishEyeComputeHelper;
import com.android.dhsdk.play.IMediaPlayListener;
import com.android.dhsdk.play.camera.PBCamera.CloudPBCamera;
import com.android.dhsdk.play.camera.PBCamera.DirectPBCamera;
import com.android.dhsdk.play.camera.PBCamera.FileCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCamera;
import com.android.dhsdk.play.camera.PBCamera.HttpPBCameraParam;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCamera;
import com.android.dhsdk.play.camera.PBCamera.RTSPPBCameraParam;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera;
import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;
import com.android.dhsdk.play.windowcomponent.utils.PlayerUtil;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.DHHelper;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.P2PLoginHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.base.BasePresenter;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.presenter.DoorPreviewPresenter;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewFragmentV2;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.android.playphone.views.FloatPlayWindow;
import com.ralrevel.play.customview.PlayerSnapshotAndRecordCustomView;
import com.fendarel.RouterProviders;
import com.squareup.picasso.Picasso;

import app.action.ControlActionEvent;
import app.play.view.PlayView;
import com.ralrevel.add_device.StringResourceIds;
import playinfo.CameraPlayInfo;
import session.AppManager2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generic over the view and model types so it can serve any presenter built on BasePlayPresenter;
 * viewRef, presenter and playManager used throughout are inherited fields, and the view is reached
 * only through the weak reference.
 */
public class PlayDispatcher<T extends PlayView, F extends PlayModel> extends BasePresenter<T, F> {

    /**
     * Log tag shared by the listener callbacks.
     */
    private static final String TAG = "com.mm.android.playmodule.dipatcher.d";

    /**
     * Wall-clock millis of the latest eStreamStartRequest from any window. There is one field for
     * all windows, so when several windows open at once the cost reported on eStreamPlayed is
     * measured from whichever start request came last.
     */
    private long startTime;

    private Map<Integer, Long> lastStartTimes = new ConcurrentHashMap<Integer, Long>();

    /**
     * The single listener registered with the play manager in the constructor; every player
     * callback for this dispatcher arrives through it.
     */
    MediaPlayListener playListener;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/DD HH:mm:ss");

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the dispatcher; all status handling other than a start request runs there.
     */
    Handler handler;

    /**
     * May be null; when present it is told each new frame size in onResolutionChanged.
     */
    private FishEyeComputeHelper fishEyeHelper;

    /**
     * The listener is registered with the manager here, so callbacks for windows started after
     * construction reach this dispatcher. Android's no-argument Handler constructor needs a Looper
     * on the calling thread, so this must be built on such a thread.
     */
    public PlayDispatcher(WeakReference<T> viewReference, F model, DMSSPlayManager playManager, PlayModeManager playModeManager, AbstractPlayPresenter controller, FishEyeComputeHelper fishEyeHelper) {
        super(viewReference, model, playManager, playModeManager, controller);
        playListener = new MediaPlayListener();
        playManager.addMediaPlayListener(playListener);
        handler = new Handler();
        this.fishEyeHelper = fishEyeHelper;
    }

    /**
     * Normalises a status before dispatch. The status code string is parsed as an int only when it
     * is all digits; a missing, non-numeric or unparseable code counts as 0. Example:
     * eStatusUnknown with code "17" on a DirectRTCamera window becomes ePlayFailed, while the same
     * status with an empty code stays eStatusUnknown, and any other status type passes through
     * unchanged.
     */
    private PlayStatusType resolveStatus(WindowInfo playingInfo, PlayStatusType playStatusType) {
        int error = -1;
        String errorCode = playStatusType.getCode();
        if (!TextUtils.isEmpty(errorCode) && PlayerUtil.isAllDigits(errorCode)) {
            try {
                // A digit string too long for int throws here and leaves error at -1, which the
                // next step folds to 0.
                error = Integer.parseInt(errorCode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // -1 marks no numeric code; folding it to 0 keeps such statuses from being turned into
        // failures by the direct-camera rule below.
        if (error == -1) {
            error = 0;
        }

        // Checked before the null window test, so this code maps to no-permission even when the
        // window has no info.
        if ("OP1009".equals(errorCode)) {
            return PlayStatusType.ePlayNoPermission;
        }

        if (playingInfo == null) {
            return playStatusType;
        }

        // an unknown status carrying a non-zero code from a direct camera counts as a failure
        if ((playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera || playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera)
                && error != 0 && playStatusType == PlayStatusType.eStatusUnknown) {
            playStatusType = PlayStatusType.ePlayFailed;
        }
        return playStatusType;
    }

    /**
     * Advances a playback window to the next file of its record list when a file ends. Only RTSP
     * and HTTP playback cameras qualify; other cameras, or a window without info or camera, give
     * false at once. Returns true only when a next file was attached without wrapping to the start
     * of the list.
     */
    private boolean playNextRecord(int winIndex) {
        WindowInfo playingInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));

        if (playingInfo == null) {
            return false;
        }
        if (playingInfo.getPlayerWindowInfo().getCamera() == null) {
            return false;
        }

        Camera camera = playingInfo.getPlayerWindowInfo().getCamera();
        if (!(camera instanceof RTSPPBCamera) && !(camera instanceof HttpPBCamera)) {
            return false;
        }

        // The index lives in the record_current_index window tag, which seekRecordFile writes; a
        // window that never had it set counts as 0, so its first advance plays list entry 1.
        Integer index = (Integer) playManager.getCustomData(winIndex, "record_current_index");
        index = (index == null ? 0 : index);

        index++;
        // The record list comes from the winCell tag; with no tag or an empty list nothing is
        // attached and false is returned.
        CameraPlayInfo playInfo = (CameraPlayInfo) playManager.getCustomData(winIndex, "winCell");
        if (playInfo != null) {
            List<RecordFileInfoV1> recordFileInfoList = playInfo.getRecordFiles();
            if (null != recordFileInfoList && recordFileInfoList.size() > 0) {
                boolean isEnd = false;
                // Wrap-around example: with 3 files and current index 2, index becomes 3, is reset
                // to 0 and isEnd is set; file 0 is still attached, but false is returned, so the
                // caller stops the window and shows the replay state.
                if (index >= recordFileInfoList.size()) {
                    index = 0;
                    isEnd = true;
                }
                RecordFileInfoV1 recordFileInfo = recordFileInfoList.get(index);
                LogHelper.i("waylen_pb", index + " next  " + (recordFileInfo.filename != null ? new String(recordFileInfo.filename) : null), null);
                // Offset 0 starts the chosen file from its beginning.
                seekRecordFile(winIndex, playingInfo, index, recordFileInfo, isEnd, 0L);

                if (!isEnd) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Turns a resolved status and numeric code into a view state through onCloudRecord(window,
     * sub-window, state, text), where text is usually the channel name, PlayConstants.SEPARATOR
     * and the code. Device cameras (direct, RTSP and HTTP, live and playback) are handled first,
     * then local file cameras, then cloud playback cameras; any other camera kind gets nothing. It
     * runs on the handler thread after the listener has already updated window state, so it mainly
     * adds messages, events and snapshot refreshes.
     */
    private void dispatchPlayResult(final int winIndex, final int subWinIndex, final WindowInfo playingInfo, PlayStatusType type, final int code) {
        LogHelper.i("loginopt", "PlayDispatcher.dispatchPlayResult, winIndex:" + winIndex + " , subWinIndex = " + subWinIndex + ", status type:" + type + ", code:" + code, null);
        // An inactive view drops the whole result, including the alarm level below.
        if (!viewRef.get().isViewActive()) {
            return;
        }

        // These three codes are forwarded to the view as an alarm level before any other handling,
        // whatever the status type.
        if (code == 12001 || code == 12002 || code == 2027) {
            viewRef.get().setAlarmLevel(code);
        }

        String codeStr = String.valueOf(code);
        // Without window info the window is only reset to NORMAL and no message is shown.
        if (playingInfo == null) {
            playManager.onWindowStateChanged(PlayHelper.WinState.NORMAL, winIndex);
            return;
        }
        if (playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera ||
                playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPRTCamera ||
                playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera ||
                playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera ||
                playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera ||
                playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera) {
            // The channel is looked up for this sub-window index, so each sub-window is reported
            // under its own channel name.
            Device device = PlayHelper.getWindowDevice(playingInfo);
            Channel channel = PlayHelper.getWindowChannel(playingInfo, subWinIndex);

            // A missing device or channel is reported as state 1001 with the channel-not-exist
            // text and the code, before the status type is considered.
            if (device == null || channel == null) {
                String text = viewRef.get().getContextInfo().getResources().getString(StringResourceIds.push_chn_not_exist) + PlayConstants.SEPARATOR + code;
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text);
                return;
            }

            // First frame: the latency since the last start request is uploaded, with live and
            // playback cameras reported separately.
            if (type == PlayStatusType.eStreamPlayed) {
                String text;

                long endTime = System.currentTimeMillis();
                // Example: a start request at 10000 ms and a first frame at 10850 ms give costTime
                // 850.
                long costTime = endTime - startTime;

                StringBuilder builder = new StringBuilder();
                builder.append("startTime=");
                builder.append(startTime);
                builder.append(", endTime= ");
                builder.append(endTime);
                builder.append(", costTime= ");
                builder.append(costTime);
                if (playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPRTCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera) {
                    DHHelper.uploadLiveStreamTime(costTime);

                    if (viewRef.get().isViewActive()) {
                        Channel channelZero = PlayHelper.getWindowChannel(playingInfo, 0);
                        if (channelZero == null) {
                            return;
                        }
                        // Capture image path of the channel, built from device IP, channel-zero
                        // number, whether the channel id is above 1000000, the device type tag and
                        // port; a .temp sibling path goes into the same bundle.
                        String captureAddr = AppManager2.getDeviceProvider().getThumbnailPath(device
                                .getIp(), channelZero.getNum(), channel.getId() > 1000000, PlayHelper.isDirectDeviceType(device), device
                                .getPort());
                        String captureTempAddr = captureAddr + ".temp";
                        Bundle snapshotBundle = new Bundle();
                        snapshotBundle.putString("ip", device.getIp());
                        snapshotBundle.putString("captureTempFile", captureTempAddr);
                        snapshotBundle.putString("captureFile", captureAddr);
                        // Dual-eye devices keep a second image with _1 before the extension, for
                        // example /x/cap.jpg becomes /x/cap_1.jpg; the path must contain a dot,
                        // since lastIndexOf returns -1 otherwise and substring throws.
                        if (DeviceExtensionKt.isDualEye(device)) {
                            int index = captureAddr.lastIndexOf('.');
                            String captureAddrBro = captureAddr.substring(0, index) + "_1" + captureAddr.substring(index);

                            snapshotBundle.putString("captureFileBro", captureAddrBro);
                            Picasso.with(viewRef.get().getContextInfo()).invalidate(new File(captureAddrBro));
                        }
                        Picasso.with(viewRef.get().getContextInfo()).invalidate(new File(captureAddr));
                        // The snapshot paths are broadcast under device_snapshot_action, then the
                        // play provider is asked to refresh the snapshot for this device IP and
                        // channel-zero number.
                        new DeviceManagerCommonEvent("device_snapshot_action", snapshotBundle).notifyEvent();

                        RouterProviders.providers.getPlayProvider().refreshChannelSnapshot(
                                device.getIp(),
                                String.valueOf(channelZero.getNum()),
                                device.isFromCloud());
                        // Code 9000 on a live first frame selects this window and posts the VTH
                        // hang-up event; the HTTP branch below does the same for a status that is
                        // not a first frame.
                        if (codeStr.equalsIgnoreCase("9000")) {
                            presenter.setPlayerIndex(winIndex);
                            PlayHelper.postEvent(ControlActionEvent.VTH_PLAY_HANG_UP);
                        }
                    }
                }

                if (playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera) {
                    DHHelper.uploadPlaybackStreamTime(costTime);
                }
                // Live and playback first frames both end with state 1000 and the channel name
                // plus code.
                text = channel.getName() + PlayConstants.SEPARATOR + code;
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1000, text);

            } else {
                // Statuses other than a first frame: no permission gives 1013, failures give 101
                // or 1001, and an unknown status of type 3 or 99 stops just this sub-window. The
                // camera-specific code checks that follow run in addition to these.
                if (type == PlayStatusType.ePlayNoPermission) {
                    String text = channel.getName() + PlayConstants.SEPARATOR + code;
                    viewRef.get().onCloudRecord(winIndex, subWinIndex, 1013, text);

                } else if (type == PlayStatusType.ePlayFailed || type == PlayStatusType.eBadFile || type == PlayStatusType.eStatusTimeOut) {
                    LogUtil.d("V1.99.700", "PlayDispatcher " + AppManager2.getCommonProvider().getErrorDescription(viewRef.get().getContextInfo(), code, ""));
                    String text = channel.getName() + PlayConstants.SEPARATOR + code;
                    // Codes 199 and 4001 skip every message, including the camera-specific ones
                    // below, and instead post CHANGE_LOGIN_MODE_EVENT with the device id and type.
                    if (199 == code || 4001 == code) {
                        broadcastDeviceInfo(device.getId(), device.getType());
                        return;
                    }
                    // A window carrying a custom view gets no failure state from this branch.
                    boolean hasCustomView = PlayHelper.hasCustomView(playingInfo);
                    presenter.getCustomViewAt(winIndex, subWinIndex);
                    if (!hasCustomView) {
                        if (code == 101) {
                            viewRef.get().onCloudRecord(winIndex, subWinIndex, 101, text);
                        } else {
                            viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text);
                        }
                    }
                } else if (type == PlayStatusType.eStatusUnknown && (type.getType() == 3 || type.getType() == 99)) {
                    playManager.stopSingleAt(winIndex, subWinIndex);
                }

                // RTSP cameras: code 7 becomes 1004; codes 3, 9050 and 13005 become 1005; 13031
                // sets the stream size, refreshes the window and shows 1001. Other codes add
                // nothing here.
                if (playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPRTCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera) {
                    if (codeStr.equalsIgnoreCase("7") || codeStr.equalsIgnoreCase("3") || codeStr.equalsIgnoreCase("9050") || codeStr.equalsIgnoreCase("13005")) {
                        int resultCode;
                        if (codeStr.equalsIgnoreCase("7")) {
                            viewRef.get().getContextInfo().getResources().getString(StringResourceIds.preview_cloud_pwd_error);
                            resultCode = 1004;
                        } else {
                            viewRef.get().getContextInfo().getResources().getString(StringResourceIds.mobile_common_bec_common_account_error);
                            resultCode = 1005;
                        }

                        final int av_code = resultCode;
                        final String av_text = channel.getName() + PlayConstants.SEPARATOR + code;
                        // Delivered through the handler 5 ms later, so it is issued after the
                        // generic 101 or 1001 call already made above for the same failure.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewRef.get().onCloudRecord(winIndex, subWinIndex, av_code, av_text);
                            }
                        }, 5L);
                    } else if (codeStr.equalsIgnoreCase("13031")) {
                        presenter.setWindowStreamSize(winIndex, subWinIndex);

                        playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
                        String text1 = channel.getName() + PlayConstants.SEPARATOR + code;
                        viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text1);
                    }
                } else if (playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera ||
                        playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera) {
                    // HTTP cameras: 1000005 maps to 1004, and 401000, 9050 and 13005 map to 1005.
                    // A set of HTTP-style failure codes plus 13031 sets stream size, refreshes the
                    // window and shows 1002 for an ended playback or 1001 otherwise. 503035 shows
                    // 1001 without a refresh, 9000 posts hang-up, and 504036 prepares transport.
                    if (codeStr.equalsIgnoreCase("1000005") || codeStr.equalsIgnoreCase("401000") || codeStr.equalsIgnoreCase("9050") || codeStr.equalsIgnoreCase("13005")) {

                        int resultCode;
                        if (codeStr.equalsIgnoreCase("1000005")) {
                            viewRef.get().getContextInfo().getResources().getString(StringResourceIds.device_module_custom_video_encryption);
                            resultCode = 1004;
                        } else {
                            viewRef.get().getContextInfo().getResources().getString(StringResourceIds.mobile_common_bec_common_account_error);
                            resultCode = 1005;
                        }

                        final int av_code = resultCode;
                        final String av_text = channel.getName() + PlayConstants.SEPARATOR + code;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewRef.get().onCloudRecord(winIndex, subWinIndex, av_code, av_text);
                            }
                        }, 5L);

                        // Any of these outcomes on an HTTP live camera also ends a pending talk
                        // wait on a door preview.
                        resumeWaitingPreview(winIndex, playingInfo);
                    } else if (codeStr.equalsIgnoreCase("400000") || codeStr.equalsIgnoreCase("-1") || codeStr.equalsIgnoreCase("403000") || codeStr.equalsIgnoreCase("404000")
                            || codeStr.equalsIgnoreCase("408000") || codeStr.equalsIgnoreCase("500000") || codeStr.equalsIgnoreCase("503000") || codeStr.equalsIgnoreCase("504000")
                            || codeStr.equalsIgnoreCase("503006") || codeStr.equalsIgnoreCase("13031")) {

                        presenter.setWindowStreamSize(winIndex, subWinIndex);
                        playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
                        LogUtil.d("v1.99.700", "codeStr " + AppManager2.getCommonProvider().getErrorDescription(viewRef.get().getContextInfo(), code, ""));
                        String text1 = channel.getName() + PlayConstants.SEPARATOR + code;
                        boolean hasCustomView = PlayHelper.hasCustomView(playingInfo);
                        presenter.getCustomViewAt(winIndex, subWinIndex);
                        if (!hasCustomView) {
                            if (type == PlayStatusType.ePlayEnd || type == PlayStatusType.ePlayOver) {
                                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1002, text1);
                            } else {
                                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text1);
                            }
                        }
                        // The talk wait is cleared here as well, since these codes end the stream
                        // attempt.
                        resumeWaitingPreview(winIndex, playingInfo);
                    } else if (codeStr.equalsIgnoreCase("503035")) {
                        presenter.setWindowStreamSize(winIndex, subWinIndex);

                        String text1 = channel.getName() + PlayConstants.SEPARATOR + code;
                        viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text1);
                    } else if (codeStr.equalsIgnoreCase("9000")) {
                        presenter.setPlayerIndex(winIndex);
                        PlayHelper.postEvent(ControlActionEvent.VTH_PLAY_HANG_UP);

                    } else if (codeStr.equalsIgnoreCase("504036")) {
                        // Only sub-window 0 triggers transport preparation for the window.
                        if (subWinIndex == 0) {
                            presenter.prepareTransport(playingInfo);
                        }
                    }
                } else if (code != 0) {
                    // The device cameras left here are the direct ones; any non-zero code gives
                    // 1001, or 101 for code 101. A device-password error also drops the cached
                    // login for the device, then picks 1005 when isDevPwdErrorWithoutUnlock holds,
                    // otherwise 1012 when isUserLockedError holds.
                    int av_code = 1001;
                    if (code == 101) {
                        av_code = 101;
                    }
                    String av_text = channel.getName() + PlayConstants.SEPARATOR + code;
                    if (P2PLoginHelper.isDevPwdError(code)) {
                        LoginModule.instance().delDevicesLoginByDevice(device);
                        if (!P2PLoginHelper.isDevPwdErrorWithoutUnlock(code)) {
                            if (P2PLoginHelper.isUserLockedError(code)) {
                                av_code = 1012;
                            }
                        } else {
                            av_code = 1005;
                        }
                    }
                    viewRef.get().onCloudRecord(winIndex, subWinIndex, av_code, av_text);

                } else if (playManager.getCustomData(winIndex, "status_seek") != null && (Boolean) playManager.getCustomData(winIndex, "status_seek")) {
                    // With code 0 and a seek in progress, only a direct playback camera clears the
                    // status_seek tag; a direct live camera leaves it set.
                    if (playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera) {
                        playManager.putCustomData(winIndex, "status_seek", false);
                    }
                }
            }
        } else if (playingInfo.getPlayerWindowInfo().getCamera() instanceof FileCamera) {
            // Local file playback: a first frame calls setPtzPreset with 1000, and failures show
            // the provider's error description plus the code as 1001.
            if (type == PlayStatusType.eStreamPlayed) {
                viewRef.get().setPtzPreset(winIndex, subWinIndex, 1000);
            } else if (type == PlayStatusType.ePlayFailed || type == PlayStatusType.eBadFile || type == PlayStatusType.eStatusTimeOut) {
                String text = AppManager2.getCommonProvider().getErrorDescription(viewRef.get().getContextInfo(), code, "") + PlayConstants.SEPARATOR + code;
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text);
            }
        } else if (playingInfo.getPlayerWindowInfo().getCamera() instanceof CloudPBCamera) {
            // Cloud playback: a first frame gives 1000 with empty text, code 11 gives the cloud
            // password message as 1004, codes 0, 7, 13 and 4 give the error description as 1001,
            // and any other code shows nothing.
            if (type == PlayStatusType.eStreamPlayed) {
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1000, "");
            } else if (codeStr.equalsIgnoreCase("11")) {
                String text = viewRef.get().getContextInfo().getResources().getString(StringResourceIds.preview_cloud_pwd_error) + PlayConstants.SEPARATOR + code;
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1004, text);
            } else if (codeStr.equalsIgnoreCase("0") || codeStr.equalsIgnoreCase("7") || codeStr.equalsIgnoreCase("13") || codeStr.equalsIgnoreCase("4")) {
                String text = AppManager2.getCommonProvider().getErrorDescription(viewRef.get().getContextInfo(), code, "") + PlayConstants.SEPARATOR + code;
                viewRef.get().onCloudRecord(winIndex, subWinIndex, 1001, text);
            }
        }
    }

    /**
     * Clears a pending talk wait once a stream attempt has an outcome. It acts only for HTTP live
     * cameras whose waiting_preview tag is set and true, and only when the presenter is a
     * DoorPreviewPresenter; then both the tag and the presenter's talk-waiting flag are reset.
     */
    private void resumeWaitingPreview(int winIndex, WindowInfo playingInfo) {
        if (playingInfo != null && playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera &&
                playManager.getCustomData(winIndex, "waiting_preview") != null) {
            // The tag is expected to hold a Boolean; the null check above keeps unboxing from
            // throwing.
            boolean isWaiting = (boolean) playManager.getCustomData(winIndex, "waiting_preview");
            LogHelper.d("waylen", "talk waiting:" + isWaiting, null);
            if (isWaiting && presenter instanceof DoorPreviewPresenter) {
                playManager.putCustomData(winIndex, "waiting_preview", false);
                ((DoorPreviewPresenter) presenter).setTalkWaiting(false);
            }
        }
    }

    /**
     * True only when the device has a cloud record advertising the PlaybackByFilename ability; the
     * end-of-file path then goes straight to replay, because the caller does not call
     * playNextRecord in that case.
     */
    private boolean hasPlaybackByFilename(WindowInfo playingInfo) {
        Device device = PlayHelper.getWindowDevice(playingInfo);
        if (device == null || device.getCloudDevice() == null) {
            return false;
        } else {
            return device.getCloudDevice().hasAbility("PlaybackByFilename");
        }
    }

    /**
     * Decides whether the first-frame handler sets the stream-mode label: it needs window info,
     * the provider's stream-info switch and a direct, RTSP or HTTP camera, live or playback; file
     * and cloud cameras never qualify.
     */
    private boolean isStreamCamera(WindowInfo playingInfo) {
        return playingInfo != null && AppManager2.getCommonProvider().isStreamInfoEnabled()
                && (playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectRTCamera
                || playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPRTCamera
                || playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera
                || playingInfo.getPlayerWindowInfo().getCamera() instanceof DirectPBCamera
                || playingInfo.getPlayerWindowInfo().getCamera() instanceof RTSPPBCamera
                || playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpPBCamera);
    }

    /**
     * Inner class, so every callback can reach the dispatcher's viewRef, presenter, playManager,
     * handler and startTime. Most callbacks forward to the view and log; onPlayStatusCallback is
     * the one that drives window state.
     */
    public class MediaPlayListener extends IMediaPlayListener {

        @Override
        public void onFileTime(int index, int subIndex, long startTime, long endTime) {
            // Only the main window index reaches the view; subIndex is just logged.
            viewRef.get().onFileTime(index, startTime, endTime);
            LogHelper.i(TAG, "player_tag_file winIndex:" + index + " subWinIndex" + subIndex + ",startTime:" + startTime + "  endTime" + endTime, null);
        }

        @Override
        public void onPlayStatusCallback(final int winIndex, final int subWinIndex, final PlayStatusType playStatusType) {
            // Runs on whatever thread the player calls from. A start request is handled inline so
            // startTime is stamped as early as possible; every other status is posted to the
            // handler and handled in run().
            LogUtil.d(TAG, "onPlayStatusCallback winIndex = " + winIndex + " , subWinIndex = " + subWinIndex+" , playStatusType = " + playStatusType);
            // Same parsing rule as resolveStatus: a numeric code string becomes an int and
            // anything else becomes 0; this value is what statistics and dispatch later see.
            int errorCode = -1;
            String errorCodeStr = playStatusType.getCode();
            if (!TextUtils.isEmpty(errorCodeStr) && PlayerUtil.isAllDigits(errorCodeStr)) {
                try {
                    errorCode = Integer.parseInt(errorCodeStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (errorCode == -1) {
                errorCode = 0;
            }

            final int code = errorCode;
            // Any non-zero sub-window counts as the second picture: it picks the _1 logo path and
            // the sub-channel id and number when success is reported.
            boolean isSecond = subWinIndex != 0;
            if (playStatusType == PlayStatusType.eStreamStartRequest) {
                // Stamped before the view checks, so latency is measured even for a window not on
                // the current page.
                startTime = System.currentTimeMillis();
                if (viewRef.get() == null || !viewRef.get().isViewActive() || !presenter.isWindowInCurrentPage(winIndex)) {
                    return;
                }
                WindowInfo playingInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
                BaseCustomView customView = presenter.getCustomViewAt(winIndex, subWinIndex);
                LogUtil.d("loginopt", "windowInfo:"+playingInfo + "--customView:" + customView);
                // The stream-mode and server-mode labels are hidden while the stream opens; the
                // first-frame branch sets them again.
                if (customView != null) {
                    customView.setStreamModeVisible(false);
                    customView.setServerModeText(false, "");
                    String logoPath;
                    PlayHelper.hasCustomView(playingInfo);
                    if (playingInfo != null && (viewRef.get() instanceof PreviewFragment || viewRef.get() instanceof DoorPreviewFragment ||
                            viewRef.get() instanceof PlaybackFragment || viewRef.get() instanceof FloatPlayWindow || viewRef.get() instanceof MessagePlayBackAndPreviewFragmentV2)) {
                        String port = "";
                        if (playingInfo.getDevice() != null) {
                            port = playingInfo.getDevice().getPort();
                        }
                        // The channel id is parsed as an int, so a non-numeric id throws here; ids
                        // of at least 1000000 select the other path flavour. Example: a logo at
                        // /p/logo.png for sub-window 1 becomes /p/logo_1.png.
                        logoPath = AppManager2.getDeviceProvider().getThumbnailPath(playingInfo.getDeviceSn(), playingInfo.getChannelNum(), Integer.parseInt(playingInfo.getChannelId()) < 1000000 ? false : true, PlayHelper.isDirectDeviceType(playingInfo.getDevice()), port);
                        if (isSecond) {
                            int index = logoPath.lastIndexOf('.');
                            logoPath = logoPath.substring(0, index) + "_1" + logoPath.substring(index);
                        }
                        FileUtils.isExistFile(logoPath);
                    }
                    // A window enters PLAYING at its start request only when it has a custom view;
                    // otherwise its state waits for the first frame.
                    playManager.onWindowStateChanged(PlayHelper.WinState.PLAYING, winIndex);
                }

                return;
            }

            // Winindex, sub-window, status and code are captured final, but window info is read
            // fresh when run() executes, so it reflects the window at that moment rather than at
            // the callback.
            handler.post(new Runnable() {
                // Runs on a pool thread after a replay so EZoom is turned off without holding the
                // handler thread.
                private void applyEZoom(final int winIndex) {
                    playManager.setEZoomEnable(winIndex, false);
                }

                @Override
                public void run() {
                    // Same gate as the start request: a gone or inactive view, or a window not on
                    // the current page, drops the status entirely, statistics included.
                    if (viewRef.get() == null || !viewRef.get().isViewActive() || !presenter.isWindowInCurrentPage(winIndex)) {
                        return;
                    }
                    PlayStatusType playStatusTypeParam = playStatusType;
                    WindowInfo playingInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
                    // Statistics and every branch below use the resolved status, so an unknown
                    // direct-camera status with a code is treated as a failure.
                    playStatusTypeParam = resolveStatus(playingInfo, playStatusTypeParam);
                    if (playingInfo != null && !TextUtils.isEmpty(playingInfo.getPlayRequestId())) {
                        AppManager2.getEventReporter().onPlayResult(playingInfo.getPlayRequestId(), playingInfo.getPlayerWindowInfo().getCamera(), playingInfo.getStartPlayTime(), playStatusTypeParam.name(), code);
                    }
                    LogUtil.i("loginopt", "PlayDispatcher.onPlayeStatusCallback, type:" + playStatusTypeParam + ", code:" + code);
                    // End and failure statuses are uploaded by name. Ends may advance to the next
                    // record file; failures set the stream size (only for ePlayFailed) and refresh
                    // windows without a custom view.
                    if (playStatusTypeParam == PlayStatusType.ePlayEnd || playStatusTypeParam == PlayStatusType.ePlayOver || playStatusTypeParam == PlayStatusType.ePlayFailed
                            || playStatusTypeParam == PlayStatusType.eBadFile || playStatusTypeParam == PlayStatusType.eStatusTimeOut) {
                        DHHelper.uploadStreamFailed(playStatusTypeParam.name());

                        if (playStatusTypeParam == PlayStatusType.ePlayEnd || playStatusTypeParam == PlayStatusType.ePlayOver) {
                            // replay unless the next record file could be started
                            if (hasPlaybackByFilename(playingInfo) || !playNextRecord(winIndex)) {
                                // The window is stopped before REPLAY is set, EZoom is disabled on
                                // a pool thread, and the view gets setPtzPreset with 1002.
                                presenter.stopWindow(winIndex, false);
                                playManager.onWindowStateChanged(PlayHelper.WinState.REPLAY, winIndex);
                                viewRef.get().onPlayStateChanged(winIndex, false);
                                DMSSThreadPool.getInstance().execute(() -> applyEZoom(winIndex));
                                viewRef.get().setPtzPreset(winIndex, subWinIndex, 1002);
                            }
                        } else {
                            if (playStatusTypeParam == PlayStatusType.ePlayFailed) {
                                presenter.setWindowStreamSize(winIndex, subWinIndex);
                            }

                            boolean hasCustomView = PlayHelper.hasCustomView(playingInfo);
                            if (!hasCustomView) {
                                playManager.onWindowStateChanged(PlayHelper.WinState.REFRESH, winIndex);
                            }
                        }

                        resumeWaitingPreview(winIndex, playingInfo);
                    } else if (playStatusTypeParam == PlayStatusType.eStreamPlayed) {
                        // First frame: the server-mode label shows the MTS result and, for HTTP
                        // live cameras, LHTS when the transport protocol is 2 or TCP otherwise;
                        // other stream cameras get empty label text.
                        BaseCustomView customView = presenter.getCustomViewAt(winIndex, subWinIndex);
                        boolean isMts = false;
                        if (customView != null && isStreamCamera(playingInfo)) {
                            isMts = playManager.isMtsStream(winIndex, subWinIndex);
                            customView.setStreamModeVisible(false);
                            customView.setServerModeText(isMts, playingInfo != null && playingInfo.getPlayerWindowInfo() != null && playingInfo.getPlayerWindowInfo().getCamera() != null
                                    && playingInfo.getPlayerWindowInfo().getCamera() instanceof HttpRTCamera
                                    ? (((HttpRTCamera) playingInfo.getPlayerWindowInfo().getCamera()).getCameraParam().getTransportProtocol() == 2 ? "LHTS" : "TCP") : "");
                        }
                        // Codes 8000 to 8999 on a first frame give a sleep countdown of
                        // code minus 8000, for example 8030 gives 30, sent as state 1010. Such a
                        // frame skips PLAYING, events and the success report, though
                        // dispatchPlayResult still runs afterwards.
                        if (code >= 8000 && code < 9000) {
                            int prepareSleepCountdown = code - 8000;
                            LogUtil.i("V1.99.000", "4G device prepare sleep! prepareSleepCountdownTime: " + prepareSleepCountdown);
                            Bundle bundle = new Bundle();
                            bundle.putInt("prepareSleepCountdownTime", prepareSleepCountdown);
                            viewRef.get().onWindowStateData(winIndex, subWinIndex, 1010, bundle);
                        } else {
                            // File-type windows call closeAudioIfCurrent for this window index.
                            if (playingInfo != null && WindowInfo.CameraType.file.equals(playingInfo.getCameraType())) {
                                presenter.closeAudioIfCurrent(winIndex);
                            }
                            if (presenter != null && viewRef.get() != null && viewRef.get() instanceof PreviewFragment) {
                                presenter.selectWindow(winIndex);
                            }
                            // PLAYING and PREVIEW_STREAM_PLAY happen on the handler thread; the
                            // database-backed overlay settings below run on a pool thread.
                            playManager.onWindowStateChanged(PlayHelper.WinState.PLAYING, winIndex);
                            viewRef.get().onPlayStateChanged(winIndex, true);
                            PlayHelper.postEvent(ControlActionEvent.PREVIEW_STREAM_PLAY);
                            // Turns EZoom on, then decides from stored device and channel records
                            // whether to render private frame data and whether to enable auto
                            // tracking.
                            DMSSThreadPool.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    playManager.setEZoomEnable(winIndex, true);
                                    if (playingInfo != null && playingInfo.getDevice() != null && playingInfo.getDevice().getCloudDevice() != null) {
                                        LogUtil.d("V1.99.820", "开启辅助帧 1");
                                        // Records are read from local DAOs for the account name
                                        // returned by getUsername(3); a device with no stored
                                        // record gets private-data rendering turned off.
                                        DeviceEntity deviceEntity = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(playingInfo.getDevice().getCloudDevice().getSN());
                                        if (deviceEntity == null) {
                                            playManager.renderPrivateData(false, winIndex);
                                        } else {
                                            List<ChannelEntity> channelList = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(deviceEntity.getSN());
                                            // Dual-eye devices need exactly two channel records,
                                            // or nothing more is set. Lens 0 and lens 1 each
                                            // render private data when their channel has detection
                                            // status 1 or ElectronMultiplierStatus 1, and
                                            // auto-track only on ElectronMultiplierStatus 1.
                                            if (DeviceEntityExtensionKt.isDualEye(deviceEntity)) {
                                                if (channelList == null || channelList.size() != 2) {
                                                    return;
                                                }
                                                if (channelList.get(0) != null && (channelList.get(0).getDetectionStatus() == 1 || channelList.get(0).getElectronMultiplierStatus() == 1)) {
                                                    playManager.renderPrivateDataWithType(true, winIndex, 0);
                                                } else {
                                                    playManager.renderPrivateDataWithType(false, winIndex, 0);
                                                }
                                                if (channelList.get(1) != null && (channelList.get(1).getDetectionStatus() == 1 || channelList.get(1).getElectronMultiplierStatus() == 1)) {
                                                    playManager.renderPrivateDataWithType(true, winIndex, 1);
                                                } else {
                                                    playManager.renderPrivateDataWithType(false, winIndex, 1);
                                                }
                                                if (channelList.get(0) != null && channelList.get(0).getElectronMultiplierStatus() == 1) {
                                                    playManager.enableAutoTrackAt(true, winIndex, 0);
                                                } else {
                                                    playManager.enableAutoTrackAt(false, winIndex, 0);
                                                }
                                                if (channelList.get(1) != null && channelList.get(1).getElectronMultiplierStatus() == 1) {
                                                    playManager.enableAutoTrackAt(true, winIndex, 1);
                                                } else {
                                                    playManager.enableAutoTrackAt(false, winIndex, 1);
                                                }
                                            } else {
                                                // Single-lens devices combine the device-level
                                                // detection status with the first channel's
                                                // ElectronMultiplierStatus; an empty channel list
                                                // leaves rendering untouched.
                                                if (channelList == null || channelList.isEmpty()) {
                                                    return;
                                                }
                                                if (deviceEntity.getDetectionStatus() == 1 || channelList.get(0).getElectronMultiplierStatus() == 1) {
                                                    playManager.renderPrivateData(true, winIndex);
                                                } else {
                                                    playManager.renderPrivateData(false, winIndex);
                                                }
                                                if (channelList.get(0).getElectronMultiplierStatus() == 1) {
                                                    playManager.enableAutoTrack(true, winIndex);
                                                } else {
                                                    playManager.enableAutoTrack(false, winIndex);
                                                }
                                            }
                                        }
                                    } else {
                                        LogUtil.d("V1.99.820", "开启辅助帧 2");
                                        // Without a cloud device, private data is turned on only
                                        // when the camera info text contains the isAssistStream
                                        // true flag; this path never turns it off.
                                        if (playingInfo != null && playingInfo.getPlayerWindowInfo() != null && playingInfo.getPlayerWindowInfo().getCameraInfo() != null && playingInfo.getPlayerWindowInfo().getCameraInfo().contains("\"isAssistStream\":true")) {
                                            playManager.renderPrivateData(true, winIndex);
                                        }
                                    }
                                }
                            });
                            if (presenter != null) {
                                presenter.getCustomViewAt(winIndex, subWinIndex);
                            }
                            // Success is reported with the sub-channel id and number for the
                            // second picture, and MTS or P2P from isMts, which stays false when
                            // there is no custom view or the camera is not a stream camera.
                            if (playingInfo != null && !TextUtils.isEmpty(playingInfo.getPlayRequestId())) {
                                AppManager2.getEventReporter().onPlayStreamBegin(playingInfo.getPlayRequestId(), playingInfo.getPlayerWindowInfo().getCamera(), winIndex, subWinIndex
                                        , playingInfo.getDeviceSn(), isSecond ? playingInfo.getSubChannelId() : playingInfo.getChannelId()
                                        , isSecond ? playingInfo.getSubChannelNum() : playingInfo.getChannelNum(), isMts ? "MTS" : "P2P", playingInfo.getStartPlayTime());
                            }

                            resumeWaitingPreview(winIndex, playingInfo);
                        }
                    }

                    // Always runs last for every status that passed the gate, including statuses
                    // with no branch above.
                    dispatchPlayResult(winIndex, subWinIndex, playingInfo, playStatusTypeParam, code);
                }
            });
        }

        @Override
        public void onPlayTime(int winIndex, final int subWinIndex, final long time) {
            // Play time reaches the view without a sub-window filter and is stored as the window's
            // start time per sub-window.
            viewRef.get().onPlayTime(winIndex, subWinIndex, time);
            LogHelper.i(TAG, "player_tag winIndex:" + winIndex + " subWindIndex" + subWinIndex + ",time" + time, null);
            presenter.setWindowStartTime(winIndex, subWinIndex, time);
            // Only sub-window 0 feeds the snapshot-and-record overlay, and only when that custom
            // view is present in the cell.
            if (subWinIndex == 0 && playManager != null) {
                CustomBaseView customBaseView = playManager.getCustomView(winIndex, CustomViewType.IN_CELL_WINDOW, "player_snap_and_record");
                if (customBaseView instanceof PlayerSnapshotAndRecordCustomView) {
                    ((PlayerSnapshotAndRecordCustomView) customBaseView).setPlayTime(time);
                }
            }
        }

        @Override
        public void onPlayerTimeAndStamp(int winIndex, int subWinIndex, long time, long stampTime) {
            // Timestamps from sub-window 1 are dropped once sub-window 0 has played, so the view
            // follows the main picture's clock.
            if (subWinIndex == 1 && playManager.isStreamPlayedAt(winIndex, 0)) {
                return;
            }
            PlayView playView = viewRef.get();
            if (playView != null && playView.isViewActive())
                playView.onPlayerTimeAndStamp(winIndex, subWinIndex, time, stampTime);
            // Keeps the latest time; the inequality test only skips a redundant write.
            if (lastStamp != time) {
                lastStamp = time;
            }
        }

        /**
         * Last time value seen by onPlayerTimeAndStamp, one value shared by all windows.
         */
        long lastStamp;

        @Override
        public void onProgressStatus(int winIndex, int subWinIndex, String status) {
            super.onProgressStatus(winIndex, status);
            LogHelper.i(TAG, "onProgressStatuswinIndex: " + winIndex + "subWinIndex: " + subWinIndex + "s " + status, null);
            // The MTS URL begin marker stores isMts true in preferences and turns the server-mode
            // label on for this sub-window's custom view; nothing in this listener sets the
            // preference back to false.
            if (!TextUtils.isEmpty(status) && status.contains("LCOpenSDKGetMtsUrlBegin")) {
                SPUtils.put("isMts", true);
            }

            BaseCustomView baseCustomView = presenter.getCustomViewAt(winIndex, subWinIndex);
            if (baseCustomView != null) {
                if (!TextUtils.isEmpty(status) && status.contains("LCOpenSDKGetMtsUrlBegin")) {
                    baseCustomView.setServerModeText(true, "");
                }
            }
        }

        @Override
        public void onReceiveData(int index, int subIndex, int len) {
            LogHelper.i(TAG, "player_tag_bitrate winIndex" + index + " subWinIndex:" + subIndex + ",len:" + len, null);
            // Exceptions from the base handler are caught and printed, so they never propagate
            // back into the player's callback.
            try {
                super.onReceiveData(index, len);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRecvOperatorID(int winIndex, int operatorId) {
            // Operator ids go to the playback fragment as an offset, or to the message fragment
            // as a seek-time update; any other view ignores them.
            super.onRecvOperatorID(winIndex, operatorId);
            LogUtil.d(TAG, "onRecvOperatorID,index:" + winIndex + ",idDiff:" + operatorId);
            if (viewRef != null && viewRef.get() != null && viewRef.get().isViewActive() && viewRef.get() instanceof PlaybackFragment) {
                ((PlaybackFragment) viewRef.get()).adjustOffset(winIndex, operatorId);
            } else if (viewRef != null && viewRef.get() != null && viewRef.get().isViewActive() && viewRef.get() instanceof MessagePlayBackAndPreviewFragmentV2) {
                ((MessagePlayBackAndPreviewFragmentV2) viewRef.get()).updateSeekTime(winIndex, operatorId);
            }
        }

        @Override
        public void onResolutionChanged(int winIndex, int subWinIndex, int width, int height) {
            // Order of steps: the view and fish-eye helper hear first (the helper takes height
            // then width), the window proportion is stored next, and the base class is notified
            // last.
            viewRef.get().onResolutionChanged(winIndex, width, height);
            LogHelper.i(TAG, "player_tag_resolution winIndex: " + winIndex + "subWinIndex" + subWinIndex + "width: " + width + "height " + height, null);
            if (fishEyeHelper != null) {
                fishEyeHelper.setPlayWindowResolution(height, width);
            }
            playManager.putWindowProportion(winIndex, subWinIndex, width, height);
            WindowInfo windowInfo = presenter.getWindowInfo(winIndex);
            // The view proportion follows the frame size only when the channel's video play stream
            // size is 1; otherwise it is reset with 0 by 0.
            if (windowInfo != null && windowInfo.getChannel() != null && windowInfo.getChannel().getVideoPlayStreamSize() == 1) {
                LogHelper.i("player_tag_resolution", "width:" + width + "height" + height + "--PlayStreamSize:" + windowInfo.getChannel().getVideoPlayStreamSize(), null);
                playManager.setViewProportionAt(winIndex, subWinIndex, width, height);
            } else {
                playManager.setViewProportionAt(winIndex, subWinIndex, 0, 0);
            }

            super.onResolutionChanged(winIndex, width, height);
        }

        @Override
        public void onShowBitrate(int index, int subIndex, float bitrate) {
            // Bitrate is only logged; it reaches no view.
            LogHelper.i(TAG, "player_tag_bitrate" + bitrate, null);
        }

        @Override
        public void onStreamLogInfo(int winIndex, int subWinIndex, String log) {
            // The base class receives only the window index and the log text.
            super.onStreamLogInfo(winIndex, log);
        }

        @Override
        public void onStreamTypeChange(int winIndex, int cameraIndex, int streamAllType, int errorCode, int streamType) {
            // After the base class handles the change, the new stream type is passed to the view
            // as its record flag.
            super.onStreamTypeChange(winIndex, cameraIndex, streamAllType, errorCode, streamType);
            viewRef.get().setRecordFlag(winIndex, streamType);
        }

        @Override
        public void onReceiveData(int index, int subIndex, byte[] data, int len) {
            super.onReceiveData(index, data, len);
            LogHelper.i(TAG, "player_tag_bitrate1 winIndex:" + index + " subWindIndex" + subIndex + ",len:" + len, null);
        }
    }

    /**
     * Points a playback camera at another record file and restarts it in the same window. The file
     * id and offset go into the camera's RTSP or HTTP extension parameters, the camera is attached
     * again, and record_current_index is updated so playNextRecord continues from this file.
     * Windows without a camera and non-playback cameras are ignored.
     */
    public void seekRecordFile(int winIndex, WindowInfo playingInfo, int index, RecordFileInfoV1 recordFileInfo, boolean isEnd, long offsetTime) {
        if (playingInfo == null || playingInfo.getPlayerWindowInfo().getCamera() == null) {
            return;
        }

        Camera camera = playingInfo.getPlayerWindowInfo().getCamera();
        String fileId = null;
        // A null filename leaves fileId null, and that null is written into the camera parameters.
        if (null != recordFileInfo.filename) {
            fileId = String.valueOf(recordFileInfo.filename);
        }
        if (camera instanceof RTSPPBCamera || camera instanceof HttpPBCamera) {
            if (camera instanceof RTSPPBCamera) {
                RTSPPBCameraParam currentCameraParam = ((RTSPPBCamera) camera).getCameraParam();
                currentCameraParam.getRtspExtInfo().setFileId(fileId);
                // The offset is narrowed to int, so a value above Integer.MAX_VALUE does not
                // survive the cast.
                currentCameraParam.setOffsetTime((int) offsetTime);
            } else if (camera instanceof HttpPBCamera) {
                HttpPBCameraParam currentHttpCameraParam = ((HttpPBCamera) camera).getCameraParam();
                currentHttpCameraParam.getHttpExtInfo().setFileId(fileId);
                currentHttpCameraParam.setOffsetTime((int) offsetTime);
            }
            // Extended attributes are handed to the manager before the camera is attached.
            playManager.addExtandAttribute(playingInfo.getExpandAttribute());
            playManager.attachCamera(winIndex, camera);
            playManager.putCustomData(winIndex, "record_current_index", index);

            // On wrap-around the window is not made the current player and page, so the selection
            // stays where it was.
            if (!isEnd) {
                presenter.setPlayerIndex(winIndex);
                presenter.setPageIndex(winIndex);
            }
        }
    }

    /**
     * Posts CHANGE_LOGIN_MODE_EVENT with the device id and type under the deviceID and deviceType
     * keys; the failure path calls it for codes 199 and 4001.
     */
    public void broadcastDeviceInfo(final int deviceId, final int deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceID", deviceId);
        bundle.putInt("deviceType", deviceType);
        PlayHelper.postEventWithBundle(ControlActionEvent.CHANGE_LOGIN_MODE_EVENT, bundle);
    }
}
