/*
 * Runs two-way voice talk for a live-preview screen. The public request methods stop any talk
 * already running, check the audio-talk ability and the record-audio permission, and then build a
 * BaseTalker. For channel talk they may first ask the model to prepare, and fall back to device
 * talk if that fails. The talker is serialized to JSON and passed to a single LCOpenSDK_Talk
 * instance. Results come back through TalkResultListener, which turns error/type pairs into
 * message codes for messageHandler. onTalkStateChanged then starts sound and microphone sampling,
 * or tears the talk down through stopTalk. The talkWindow, talkChannel, talkDeviceSn, talkDeviceId
 * and talkStarted fields describe the one active talk, and stopTalk resets them.
 */
package com.mm.android.playmodule.dipatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.action.ControlActionEvent;
import logging.AppLogger;
import app.play.view.CloudPlayView;
import app.play.view.LivePlayView;
import com.ralrevel.add_device.StringResourceIds;

import com.android.dhsdk.play.camera.RTCamera.HttpRTCamera;
import com.android.dhsdk.play.camera.RTCamera.RTSPRTCamera;
import com.android.dhsdk.play.camera.inner.Camera;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.dmss.permission.PermissionExCallback;
import com.mm.android.mobilecommon.dmss.permission.Permissionser;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventCollection.EventCollectionType;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.playmodule.base.BasePresenter;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayExecutor;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playmodule.preview.vth.VtoPreviewModel;
import com.mm.android.playmodule.talker.BaseTalker;
import com.open.opensdk.LCOpenSDK_Talk;
import com.open.opensdk.LCOpenSDK_TalkerListener;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.AudioNoiseReductionEntity;

import session.AppManager2;

import java.lang.ref.WeakReference;

public class TalkDispatcher<T extends LivePlayView, F extends PlayModel> extends BasePresenter<T, F> {

    /**
     * Message codes that TalkResultListener posts and onTalkStateChanged handles. Only
     * TALK_STATE_CHANGED means success; every other code ends in stopTalk.
     */
    private static final int TALK_STATE_CHANGED = 1001;
    private static final int TALK_STATE_FAILED = 1002;
    private static final int TALK_STATE_FAILED_NOT_USE = 1003;
    private static final int TALK_STATE_FAILED_TALKING = 1004;
    private static final int TALK_STATE_FAILED_SUC_POLICY_ERROR = 1006;

    /**
     * Set to true only when the success callback arrives in onTalkStateChanged, and cleared at the
     * end of stopTalk. It stays false while a request is still waiting for the SDK.
     */
    private boolean talkStarted;
    /**
     * The last talker descriptor that was built. stopTalk does not clear it, and onTalkResult
     * passes it to reportTalkResult.
     */
    private BaseTalker talker;
    /**
     * Set by startPreviewTalkOnWindow and requestDeviceTalk. Used when telling the view about talk
     * state and when deciding whether to mark the custom view as talking.
     */
    private PlayHelper.TalkMode talkMode;
    // 当前正在对讲的窗口
    private int talkWindow = -1;
    /**
     * -1 means no talk. The device-only path stores the device id plus 1000000, matching the id it
     * passes to createTalkerBySN.
     */
    private int talkDeviceId = -1;
    private int talkChannel = -1;
    private String talkDeviceSn = null;
    /**
     * Tracks whether microphone sampling is running. toggleTalk uses it to choose between pause
     * and resume.
     */
    private boolean sampleAudioOn = true;
    /**
     * Only controls whether showWaitingDialog shows the dialog. Hiding the dialog in stopTalk
     * depends on that method's own argument instead.
     */
    private boolean showProgress = true;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dispatcher.
     * SDK results are routed through it so onTalkStateChanged runs on that thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TALK_STATE_CHANGED:
                case TALK_STATE_FAILED:
                case TALK_STATE_FAILED_NOT_USE:
                case TALK_STATE_FAILED_TALKING:
                case TALK_STATE_FAILED_SUC_POLICY_ERROR:
                    onTalkStateChanged(msg.what);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One listener and one SDK instance serve every talk of this dispatcher. The listener is
     * attached before each playTalkWithJsonString and detached in stopTalk.
     */
    private TalkResultListener resultListener = new TalkResultListener();
    private LCOpenSDK_Talk talkSdk = new LCOpenSDK_Talk();

    public TalkDispatcher(WeakReference<T> views, F models, DMSSPlayManager playManager, PlayModeManager windowManager, AbstractPlayPresenter presenter) {
        super(views, models, playManager, windowManager, presenter);

        // Clears any stored request id so that onTalkResult, which reports only a non-empty id,
        // does not report a leftover one.
        resetTalkRequestId();
    }

    /**
     * This constructor leaves playManager null. requestPreviewTalk and startPreviewTalkOnWindow
     * read playManager directly, so with it only requestTalk and requestDeviceTalk apply.
     */
    public TalkDispatcher(WeakReference<T> views, F models, AbstractPlayPresenter presenter) {
        super(views, models, null, null, presenter);

        resetTalkRequestId();
    }

    /**
     * Only a VtoPreviewModel can prepare a channel talk. Its result goes to the handler, and the
     * talk then starts in channel mode or falls back to device mode. Other models, and device
     * mode, go straight to startDeviceOnlyTalk with the requested mode.
     */
    private void startChannelOrDeviceTalk(final PlayHelper.TalkMode mode, final String deviceSn,
                                          final int channelNum, final PlayHelper.TalkType talkType, final int msgId) {
        showWaitingDialog();
        // 通道对讲准备失败时回退为设备对讲
        if (PlayHelper.TalkMode.channel.equals(mode)) {
            DHBaseHandler handler = new DHBaseHandler(viewRef) {
                @Override
                protected void handleBusiness(Message msg) {
                    boolean isSuccess = false;
                    // Only what == 1 carries a Boolean result. Any other what, or a false result,
                    // counts as failure; for example what 0 makes realTalkMode device.
                    if (msg.what == 1) {
                        isSuccess = ((Boolean) msg.obj).booleanValue();
                    }

                    PlayHelper.TalkMode realTalkMode = mode;
                    if (!isSuccess) {
                        realTalkMode = PlayHelper.TalkMode.device;
                    }

                    startDeviceOnlyTalk(deviceSn, realTalkMode, talkType, msgId);
                }

            };

            if (model instanceof VtoPreviewModel) {
                ((VtoPreviewModel) model).startAudioTalk(channelNum, deviceSn, true, msgId, handler);
            } else {
                startDeviceOnlyTalk(deviceSn, mode, talkType, msgId);
            }
        } else {
            startDeviceOnlyTalk(deviceSn, mode, talkType, msgId);
        }
    }

    /**
     * This is the preview counterpart of startChannelOrDeviceTalk. A loading event is posted
     * first. In channel mode the model is cast to PlayModel2 to prepare the talk stream, and the
     * window talk starts when the handler gets the outcome.
     */
    private void startPreviewTalkWithCamera(final PlayHelper.TalkMode mode, final int msgId,
                                            final WindowInfo wndInfo, final PlayHelper.TalkType talkType, final boolean isDecodedByWnd,
                                            final boolean isNeedWaitingStream, Camera camera, int messageId) {
        PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_LOADING_ACTION);
        showWaitingDialog();
        // 通道对讲准备失败时回退为设备对讲
        if (PlayHelper.TalkMode.channel.equals(mode)) {
            DHBaseHandler handler = new DHBaseHandler(viewRef) {
                @Override
                protected void handleBusiness(Message msg) {
                    boolean isSuccess = false;
                    if (msg.what == 1) {
                        isSuccess = ((Boolean) msg.obj).booleanValue();
                    }

                    PlayHelper.TalkMode realTalkMode = mode;
                    if (!isSuccess) {
                        realTalkMode = PlayHelper.TalkMode.device;
                    }

                    startPreviewTalkOnWindow(msgId, wndInfo, realTalkMode, talkType, isDecodedByWnd,
                            isNeedWaitingStream);
                }

            };

            // Tells prepareTalkStream whether the window's camera is an RTSP or HTTP real-time
            // stream camera.
            boolean isStreamCamera = camera instanceof RTSPRTCamera || camera instanceof HttpRTCamera;
            ((PlayModel2) model).prepareTalkStream(wndInfo, isStreamCamera, handler);
        } else {
            startPreviewTalkOnWindow(msgId, wndInfo, mode, talkType, isDecodedByWnd, isNeedWaitingStream);
        }
    }

    /**
     * Called after talk succeeds. It looks up noise-reduction settings for the talking device and
     * channel (the channel passed as a string) and sends the resulting mode to the SDK. Example:
     * gear "3" with enable "on" gives mode 2; with any other enable value the mode stays -1. A
     * non-numeric gear makes Integer.parseInt throw NumberFormatException.
     */
    private void applyAudioNoiseReduction() {
        // Needs both a serial and a channel. startDeviceTalk records neither, so talks started
        // through requestDeviceTalk skip this step.
        if (!TextUtils.isEmpty(talkDeviceSn) && talkChannel > -1) {
            AudioNoiseReductionEntity entity = RouterProviders.getPlayProvider().getNoiseReduction(talkDeviceSn, "" + talkChannel);
            if (entity != null) {
                int soundPropagateFactor = -1;
                int mGear = -1;
                if (!TextUtils.isEmpty(entity.getGear())) {
                    soundPropagateFactor = Integer.parseInt(entity.getGear());
                }

                if ("on".equals(entity.getEnable())) {
                    mGear = soundPropagateFactor - 1;
                }

                if (talkSdk != null) {
                    talkSdk.setSEnhanceMode(mGear);
                    AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher setAudioNoiseReductionInfo" + " mode=" + mGear);
                }
            }
        }
    }

    private void showWaitingDialog() {
        if (showProgress && viewRef != null && viewRef.get() != null && viewRef.get().isViewActive()) {
            viewRef.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }
    }

    /**
     * Returns without doing anything if the view is gone. A reusable window whose selected stream
     * is not yet playing, when the caller asked to wait, is only flagged "waiting_preview" and no
     * talk starts. In every other case the flag is cleared and the talker is built and started.
     */
    private void startPreviewTalkOnWindow(int msgId, WindowInfo wndInfo, PlayHelper.TalkMode mode,
                                          PlayHelper.TalkType talkType, boolean isDecodedByWnd, boolean isNeedWaitingStream) {

        if (viewRef.get() == null || !viewRef.get().isViewActive()) {
            return;
        }

        int status = playManager.getPlayerStatus(msgId);
        talkMode = mode;
        AppLogger.INSTANCE.log("SMBPlay",
                "TalkDispatcher talk playstatus:" + status + " isNeedWaitingStream:" + isNeedWaitingStream + "--talkMode:" + mode + "--talkType:"
                        + talkType);
        // Checks the selected window rather than msgId. Both are the same when this is reached
        // from requestPreviewTalk.
        boolean needUpFacePic = !playManager.isStreamPlayed(playManager.getSelectedWindow());
        boolean isReusedWnd = wndInfo.isCanReuse();
        if (isReusedWnd && needUpFacePic && isNeedWaitingStream) {
            playManager.putCustomData(msgId, "waiting_preview", Boolean.TRUE);
        } else {
            playManager.putCustomData(msgId, "waiting_preview", Boolean.FALSE);
            String handle = null;
            boolean optOK = false;

            Camera camera = wndInfo.getPlayerWindowInfo().getCamera();
            // Only HTTP real-time cameras need a handle. It uses the key stored for the window, or
            // one built from serial and channel if none is stored. optOK records whether
            // playManager reports that handle as ready. Other cameras pass a null handle and
            // false.
            if (camera instanceof HttpRTCamera) {
                handle = playManager.getHandleKey(msgId);
                if (TextUtils.isEmpty(handle)) {
                    handle = PlayHelper.buildHandleKey(wndInfo.getDeviceSn(), wndInfo.getChannelNum());
                }
                optOK = playManager.isOptHandleOK(msgId, handle);
            }

            AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher talk , " + "before call PlayHelper.getTalkerByCamera...");
            Context context = viewRef.get().getContextInfo();

            BaseTalker talker = PlayHelper.createTalkerForWindow(context, wndInfo, mode, talkType, optOK, handle);
            AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher talk , " + "after call PlayHelper.getTalkerByCamera...");

            this.talker = talker;
            if (talker != null) {
                talker.setThreshold(200);
                // The listener must be attached before the play call so the SDK's result reaches
                // onTalkResult. stopTalk detaches it again.
                talkSdk.setListener(resultListener);
                // The SDK takes the talker as a JSON string, so Gson serializes the descriptor's
                // fields.
                String json = Gsoner.getInstance().toJson(talker);
                AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher talk , before call playTalkWithJsonString, input:\n" + json);
                talkSdk.playTalkWithJsonString(json);
                AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher talk , after call playTalkWithJsonString...");

                // The identity of the talk is stored as soon as the request is sent, before
                // success. talkStarted stays false until the callback. A non-numeric window device
                // id is stored as -1.
                this.talkWindow = msgId;
                this.talkChannel = wndInfo.getChannelNum();
                this.talkDeviceSn = wndInfo.getDeviceSn();
                this.talkDeviceId = !TextUtils.isEmpty(wndInfo.getDeviceId()) && TextUtils.isDigitsOnly(wndInfo.getDeviceId())
                        ? Integer.parseInt(wndInfo.getDeviceId()) : -1;
            }
        }
    }

    /**
     * Runs on messageHandler's thread. The progress dialog is hidden for every outcome before the
     * result is handled.
     */
    private void onTalkStateChanged(int state) {
        viewRef.get().hideProgressDialog();
        // On success, playback and microphone sampling start and sampleAudioOn is set to true.
        // applyAudioNoiseReduction relies on the talk fields stored when the request was sent.
        if (state == TALK_STATE_CHANGED) {
            talkStarted = true;
            sampleAudioOn = true;
            talkSdk.playSound();
            talkSdk.startSampleAudio();
            applyAudioNoiseReduction();
            // 对讲时候关闭音频播放
            presenter.closeAudio(PlayConstants.CLOSE_AUDIO);
            viewRef.get().setTalkState(true, true, talkMode);

            // Only channel-mode talk marks the custom view as talking. The failure branch clears
            // the mark in every mode.
            if (talkMode == PlayHelper.TalkMode.channel)
                if (presenter.getCustomView2(talkWindow) != null) {
                    presenter.getCustomView2(talkWindow).setTalkingVisible(true);
                }

            if (presenter instanceof PreviewPlayPresenter) {
                ((PreviewPlayPresenter) presenter).setVideoRecording(talkWindow);
            }
        } else {
            // This code is only posted while a talk is running. It stops the talk with no toast
            // and without the extra setTalkState call below.
            if (state == TALK_STATE_FAILED_SUC_POLICY_ERROR) {
                stopTalk(true);
                return;
            }

            // TALK_STATE_FAILED_TALKING gets its own tip. TALK_STATE_FAILED and
            // TALK_STATE_FAILED_NOT_USE share the generic failure toast.
            if (state == TALK_STATE_FAILED_TALKING) {
                viewRef.get().showToastInfo(StringResourceIds.talking_tip, Toast.LENGTH_SHORT);
            } else {
                viewRef.get().showToastInfo(StringResourceIds.preview_talk_failed, Toast.LENGTH_SHORT);
            }

            stopTalk(true);
            viewRef.get().setTalkState(true, false, talkMode);
            if (presenter.getCustomView2(talkWindow) != null) {
                presenter.getCustomView2(talkWindow).setTalkingVisible(false);
            }
        }

    }

    /**
     * Starts device talk by id only. No threshold is set, and only talkDeviceId is recorded, so
     * talkWindow, talkChannel and talkDeviceSn keep the values stopTalk left (-1 and null).
     */
    private void startDeviceTalk(int deviceId, PlayHelper.TalkMode mode,
                                 PlayHelper.TalkType talkType, int msgId) {
        showWaitingDialog();

        BaseTalker talker = PlayHelper.createTalkerByDeviceId(deviceId, mode, talkType, model);
        this.talker = talker;
        if (talker != null) {
            talkSdk.setListener(resultListener);
            String json = Gsoner.getInstance().toJson(talker);
            talkSdk.playTalkWithJsonString(json);

            this.talkDeviceId = deviceId;
        }
    }

    /**
     * Clears the "talk_request_id" preference. onTalkResult reports a result only while this key
     * is non-empty, so each stored id is reported at most once.
     */
    private void resetTalkRequestId() {
        PreferencesHelper.getInstance(AppManager2.getInstance().getContext()).set("talk_request_id", "");
    }

    /**
     * The second argument tells the view whether the talk had actually started or had only been
     * requested.
     */
    private void notifyTalkEnded(boolean started) {
        viewRef.get().setTalkState(false, started, talkMode);
    }

    /**
     * Talk counts as unsupported only when the camera lacks both AudioTalk and AudioTalkV1.
     */
    private boolean isTalkAbilityMissing(Camera camera) {
        Context context = viewRef.get().getContextInfo();
        return !PlayHelper.hasCameraAbility(context, camera, DeviceEntity.Ability.AudioTalk.name())
                && !PlayHelper.hasCameraAbility(context, camera, DeviceEntity.Ability.AudioTalkV1.name());
    }

    /**
     * @Description: 只对设备进行对讲
     */
    private void startDeviceOnlyTalk(String sn, PlayHelper.TalkMode mode,
                                     PlayHelper.TalkType talkType, int talkWhichWin) {
        // An unknown serial does nothing. Otherwise the talker gets the device id offset by
        // 1000000; for example id 42 becomes 1000042, and that value is also stored in
        // talkDeviceId.
        DeviceEntity deviceInfo = model.getDeviceBySn(sn);
        if (deviceInfo != null) {
            BaseTalker talker = PlayHelper.createTalkerBySN(mode, talkType,
                    viewRef.get().getContextInfo(), deviceInfo.getId() + 1000000, deviceInfo.getSN(), talkWhichWin, model);
            AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher onlyTalk after call PlayHelper.getOnlyTalkerParams...");
            if (null != talker) {
                talker.setThreshold(200);
                talkSdk.setListener(resultListener);

                String json = Gsoner.getInstance().toJson(talker);
                AppLogger.INSTANCE.log("SMBPlay",
                        "TalkDispatcher onlyTalk before call playTalkWithJsonString, input:\n" + json);
                talkSdk.playTalkWithJsonString(json);
                AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher onlyTalk after call playTalkWithJsonString...");

                this.talkWindow = talkWhichWin;
                // The window id is stored as the channel here, so applyAudioNoiseReduction looks
                // up settings using that window id.
                this.talkChannel = talkWhichWin;
                this.talkDeviceSn = sn;
                this.talkDeviceId = deviceInfo.getId() + 1000000;
            }
        }
    }

    /**
     * @param talkMode       对讲模式
     * @param talkType       对讲类型
     * @param channel        对讲通道
     * @param deviceSn       设备sn
     * @param msgId          窗口id
     * @param isShowProgress 切换对讲时是否关闭进度框
     * @Description 请求对讲
     */
    public void requestTalk(final PlayHelper.TalkMode talkMode, final PlayHelper.TalkType talkType,
                            final int channel, final String deviceSn, final int msgId, boolean isShowProgress) {
        // A running talk acts as a toggle. Asking for the same window, or passing msgId -1 while a
        // device talk is recorded, only stops it. Example: talking on window 2, a request for
        // window 2 stops the talk; a request for window 3 stops it, reports the close event and
        // goes on to start talk on window 3.
        if (talkStarted) {
            if (msgId == talkWindow || (msgId == -1 && talkDeviceId != -1)) {
                stopTalk(true);
                return;
            } else {
                stopTalk(isShowProgress);
                AppManager2.getEventReporter().reportEvent(EventCollectionType.EventType.dm_home_preview_closeSpeak.type, EventCollectionType.EventType.dm_home_preview_closeSpeak.object, EventCollectionType.EventType.dm_home_preview_closeSpeak.name);
            }
        }
        // 首先判断能力集
        if (!talkStarted && !PlayHelper.canPlayWithAbility(channel, deviceSn, msgId, DeviceEntity.Ability.AudioTalk.name(), model)) {
            viewRef.get().showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled);

            return;
        }

        AppManager2.getEventReporter().reportEvent(EventCollectionType.EventType.dm_home_preview_speak.type, EventCollectionType.EventType.dm_home_preview_speak.object, EventCollectionType.EventType.dm_home_preview_speak.name);
        // Without the record-audio permission, an explanation dialog is shown first. Its message
        // names the app using the "app_name" manifest meta-data, and an empty string is used if
        // the package lookup fails. The permission request runs only when the positive button is
        // pressed.
        if (!Permissionser.getInstance().checkPermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO)) {
            String appName = "";
            try {
                appName = viewRef.get().getContextInfo().getPackageManager().getApplicationInfo(viewRef.get().getContextInfo().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            final String tipStr = String.format(viewRef.get().getContextInfo().getString(StringResourceIds.permission_audio_tips), appName);
            new CommonAlertDialog.Builder(viewRef.get().getContextInfo())
                    .setMessage(tipStr)
                    .setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // Every permission outcome, including a denial, goes on to start the
                            // talk. Whether it works is then decided by the SDK result.
                            Permissionser.getInstance().checkSinglePermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO, new PermissionExCallback() {
                                @Override
                                public void onClose() {
                                    startChannelOrDeviceTalk(talkMode, deviceSn, channel, talkType, msgId);
                                }

                                @Override
                                public void onFinish() {
                                    startChannelOrDeviceTalk(talkMode, deviceSn, channel, talkType, msgId);
                                }

                                @Override
                                public void onGuarantee(String permission, int what) {
                                    startChannelOrDeviceTalk(talkMode, deviceSn, channel, talkType, msgId);

                                }

                                @Override
                                public void onDeny(String permission, int what) {
                                    startChannelOrDeviceTalk(talkMode, deviceSn, channel, talkType, msgId);

                                }
                            });
                        }
                    }).show();
        } else {
            startChannelOrDeviceTalk(talkMode, deviceSn, channel, talkType, msgId);
        }
    }

    public void resumeSampleAudio() {
        talkSdk.startSampleAudio();
        sampleAudioOn = true;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Flips microphone sampling. A CloudPlayView gets cloud mode true when sampling has just been
     * paused, and false when it has been resumed.
     */
    public void toggleTalk() {
        if (sampleAudioOn) {
            pauseSampleAudio();
        } else {
            resumeSampleAudio();
        }
        if (viewRef.get() instanceof CloudPlayView) {
            ((CloudPlayView) viewRef.get()).setCloudMode(!sampleAudioOn);
        }
    }

    /**
     * The SDK is stopped only while a listener is attached, meaning a talk was requested since the
     * last stop. This makes repeated calls harmless to the SDK. The showProgress argument controls
     * only whether the progress dialog is hidden.
     */
    public void stopTalk(boolean showProgress) {
        if (viewRef != null && viewRef.get() != null && showProgress) {
            viewRef.get().hideProgressDialog();
        }
        if (talkSdk != null && talkSdk.getListener() != null) {
            AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher stopTalk");
            talkSdk.stopSound();
            talkSdk.stopSampleAudio();
            talkSdk.stopTalk();
            talkSdk.setListener(null);
        }
        // The bundle must capture the serial and channel before the reset below, so the stop event
        // names the talk that just ended.
        final Bundle talkBundle = new Bundle();
        talkBundle.putString("talkSn", talkDeviceSn);
        talkBundle.putInt("talkNum", talkChannel);
        talkChannel = -1;
        talkDeviceId = -1;
        talkDeviceSn = null;
        sampleAudioOn = false;

        // With no view reference, the method returns here and leaves talkWindow and talkStarted
        // unchanged.
        if (viewRef == null) {
            return;
        }

        // The view update is handed to PlayExecutor; talkStarted is read now, before it is reset
        // below.
        final boolean started = talkStarted;
        PlayExecutor.execute(() -> notifyTalkEnded(started));
        // Uses talkWindow before it is reset below, so the ended talk's window loses its talking
        // mark.
        if (presenter.getCustomView2(talkWindow) != null) {
            presenter.getCustomView2(talkWindow).setTalkingVisible(false);
        }
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.CALLING_STATE_DHHTTP_TALK_STOP, talkBundle);
        talkWindow = -1;
        talkStarted = false;

    }

    /**
     * @param mode                对讲模式
     * @param talkType            对讲类型
     * @param isAutoBack          为true时不要求窗口已出流
     * @param isNeedWaitingStream 复用窗口未出流时是否等待出流
     * @Description 对当前选中窗口请求对讲
     */
    public void requestPreviewTalk(final PlayHelper.TalkMode mode, final PlayHelper.TalkType talkType, boolean isAutoBack, boolean isNeedWaitingStream) {
        // Works on the selected window. The local talkDeviceId and talkChannel shadow the fields
        // and are replaced by the window's numeric device id and channel, so the same device and
        // channel on another window is recognized. Example: talking on window 0 for device 5
        // channel 1, then selecting window 3 showing device 5 channel 1, only stops the talk. A
        // non-numeric window id leaves the locals equal to the fields, so any running talk is
        // simply stopped.
        final int msgId = playManager.getSelectedWindow();
        final WindowInfo wnd = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(msgId));
        int talkDeviceId = this.talkDeviceId;
        int talkChannel = this.talkChannel;
        if (wnd != null && !TextUtils.isEmpty(wnd.getDeviceId()) && TextUtils.isDigitsOnly(wnd.getDeviceId())) {
            talkDeviceId = Integer.parseInt(wnd.getDeviceId());
            talkChannel = wnd.getChannelNum();
        }
        if (talkStarted) {
            // 若当前点击相同窗口，停止对讲
            if (msgId == talkWindow) {
                stopTalk(true);
                return;
            } else if (this.talkDeviceId != -1 && this.talkDeviceId == talkDeviceId && talkChannel == this.talkChannel) {
                stopTalk(true);
                return;
            } else {
                stopTalk(true);
                AppManager2.getEventReporter().reportEvent(EventCollectionType.EventType.dm_home_preview_closeSpeak.type, EventCollectionType.EventType.dm_home_preview_closeSpeak.object, EventCollectionType.EventType.dm_home_preview_closeSpeak.name);
            }
        }
        if (null == wnd) {
            return;
        }

        final Camera camera = wnd.getPlayerWindowInfo().getCamera();
        // isAutoBack skips the requirement that the window is already showing a stream.
        final boolean isDecodedByWnd = isAutoBack ? true : playManager.isStreamPlayed(msgId);

        // 首先判断能力集
        if (!talkStarted && isTalkAbilityMissing(camera)) {
            viewRef.get().showToastInfo(StringResourceIds.web_cos_accessoryCaps_disabled);
            return;
        }
        if (!talkStarted && (!isDecodedByWnd || isTalkAbilityMissing(camera))) {
            return;
        }

        AppManager2.getEventReporter().reportEvent(EventCollectionType.EventType.dm_home_preview_speak.type, EventCollectionType.EventType.dm_home_preview_speak.object, EventCollectionType.EventType.dm_home_preview_speak.name);
        if (!Permissionser.getInstance().checkPermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO)) {
            String appName = "";
            try {
                appName = viewRef.get().getContextInfo().getPackageManager().getApplicationInfo(viewRef.get().getContextInfo().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            final String tipStr = String.format(viewRef.get().getContextInfo().getString(StringResourceIds.permission_audio_tips), appName);
            new CommonAlertDialog.Builder(viewRef.get().getContextInfo())
                    .setMessage(tipStr)
                    .setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            Permissionser.getInstance().checkSinglePermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO, new PermissionExCallback() {
                                @Override
                                public void onClose() {
                                    startPreviewTalkWithCamera(mode, msgId, wnd, talkType, isDecodedByWnd, isNeedWaitingStream, camera, StringResourceIds.common_msg_connecting);
                                }

                                @Override
                                public void onFinish() {
                                    startPreviewTalkWithCamera(mode, msgId, wnd, talkType, isDecodedByWnd, isNeedWaitingStream, camera, StringResourceIds.common_msg_connecting);
                                }

                                @Override
                                public void onDeny(String permission, int what) {
                                    // Unlike requestTalk and requestDeviceTalk, a denial here
                                    // shows the refusal toast and does not start talk.
                                    ToastUtil.show(viewRef.get().getContextInfo(), viewRef.get().getContextInfo().getString(StringResourceIds.permission_refused_tips));
                                }

                                @Override
                                public void onGuarantee(String permission, int what) {
                                    startPreviewTalkWithCamera(mode, msgId, wnd, talkType, isDecodedByWnd, isNeedWaitingStream, camera, StringResourceIds.common_msg_connecting);
                                }
                            });
                        }
                    }).show();
        } else {
            startPreviewTalkWithCamera(mode, msgId, wnd, talkType, isDecodedByWnd, isNeedWaitingStream, camera, StringResourceIds.common_msg_connecting);
        }
    }

    /**
     * Always uses device mode and the talk type. It sets talkMode before stopping. A running talk
     * is stopped and restarted rather than toggled, and there is no ability check.
     */
    public void requestDeviceTalk(final int deviceId) {
        final PlayHelper.TalkMode mode = PlayHelper.TalkMode.device;
        final PlayHelper.TalkType talkType = PlayHelper.TalkType.talk;
        talkMode = mode;
        if (talkStarted) {
            stopTalk(true);
        }
        if (!Permissionser.getInstance().checkPermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO)) {
            String appName = "";
            try {
                appName = viewRef.get().getContextInfo().getPackageManager().getApplicationInfo(viewRef.get().getContextInfo().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            final String tipStr = String.format(viewRef.get().getContextInfo().getString(StringResourceIds.permission_audio_tips), appName);
            new CommonAlertDialog.Builder(viewRef.get().getContextInfo())
                    .setMessage(tipStr)
                    .setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            Permissionser.getInstance().checkSinglePermission(viewRef.get().getContextInfo(), android.Manifest.permission.RECORD_AUDIO, new PermissionExCallback() {
                                @Override
                                public void onClose() {
                                    startDeviceTalk(deviceId, mode, talkType, StringResourceIds.common_msg_connecting);
                                }

                                @Override
                                public void onFinish() {
                                    startDeviceTalk(deviceId, mode, talkType, StringResourceIds.common_msg_connecting);

                                }

                                @Override
                                public void onGuarantee(String permission, int what) {
                                    startDeviceTalk(deviceId, mode, talkType, StringResourceIds.common_msg_connecting);

                                }

                                @Override
                                public void onDeny(String permission, int what) {
                                    startDeviceTalk(deviceId, mode, talkType, StringResourceIds.common_msg_connecting);

                                }
                            });
                        }
                    }).show();
        } else {
            startDeviceTalk(deviceId, mode, talkType, StringResourceIds.common_msg_connecting);
        }
    }

    /**
     * Stops only microphone sampling. The SDK talk and its playback keep running until stopTalk.
     */
    public void pauseSampleAudio() {
        talkSdk.stopSampleAudio();
        sampleAudioOn = false;
    }

    /**
     * Returns -1 when no talk is active. After a device-only talk it holds the window id that talk
     * was started for.
     */
    public int getTalkWindow() {
        return this.talkWindow;
    }

    /**
     * Whether a talk starts by itself once its window plays; the screens that start talks by hand
     * switch it off.
     */
    private boolean autoTalk;

    public void setAutoTalk(boolean autoTalk) {
        this.autoTalk = autoTalk;
    }

    /**
     * The talk's window was closed under it: the talk ends.
     */
    public void setTalkInterrupted(boolean interrupted) {
        if (interrupted && talkStarted) {
            stopTalk(false);
        }
    }

    /**
     * -1 when no talk is active. For device-only talks it includes the 1000000 offset.
     */
    public int getTalkDeviceId() {
        return this.talkDeviceId;
    }

    /**
     * 返回对讲的开启状态
     *
     * @return boolean
     */
    public boolean isTalking() {
        return talkStarted;
    }

    /**
     * Turns SDK results into message codes for messageHandler, so the UI work runs on the
     * handler's looper rather than on the callback's thread.
     */
    public class TalkResultListener extends LCOpenSDK_TalkerListener {

        @Override
        public void onStreamLogInfo(String s) {
        }

        @Override
        public void onTalkResult(String error, int type) {

            AppLogger.INSTANCE.log("SMBPlay", "TalkDispatcher onTalkResult error=" + error + " type=" + type);
            // These type-5 results are ignored completely. They are not reported and do not clear
            // the request id, so a later result for the same request is still reported.
            if (type == 5 && (TextUtils.equals(error, "4000") || TextUtils.equals(error, "0"))) {
                return;
            }

            // Reports the result together with the stored start time and the talker (or an empty
            // string), then clears the id so the request is reported only once.
            String requestId = PreferencesHelper.getInstance(AppManager2.getInstance().getContext()).getString("talk_request_id");
            long time = PreferencesHelper.getInstance(AppManager2.getInstance().getContext()).getLong("talk_start_time");
            if (!TextUtils.isEmpty(requestId)) {
                AppManager2.getEventReporter().onTalkResult(requestId, talker != null ? talker : "", time, type, error);
            }
            resetTalkRequestId();

            // Success pairs: error "4" with type 0, "0" with type 3, and "1000" with type 5.
            if (TextUtils.equals(error, "4") && type == 0 ||
                    TextUtils.equals(error, "0") && type == 3 ||
                    TextUtils.equals(error, "1000") && type == 5) {
                messageHandler.obtainMessage(TALK_STATE_CHANGED).sendToTarget();
            } else if (TextUtils.equals(error, "7000")) {
                if (talkStarted) {
                    messageHandler.obtainMessage(TALK_STATE_FAILED_SUC_POLICY_ERROR).sendToTarget();
                }
            } else if (TextUtils.equals(error, "7") && type == 0 || TextUtils.equals(error,
                    "1000005") && type == 5) {
                messageHandler.obtainMessage(TALK_STATE_FAILED_NOT_USE).sendToTarget();
            } else if (type == 5 && TextUtils.equals(error,
                    "503009") || type == 0 && TextUtils.equals(error, "10")) {
                messageHandler.obtainMessage(TALK_STATE_FAILED_TALKING).sendToTarget();
            } else {
                messageHandler.obtainMessage(TALK_STATE_FAILED).sendToTarget();
            }
        }

        @Override
        public void onProgressStatus(String arg0) {

        }
    }

}
