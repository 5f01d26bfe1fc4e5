/*
 * Presenter of an incoming door-station call (the door calling pages, one window or the dual-eye
 * top/bottom window). dispatchBundleData reads the call from the push text in "msg"
 * (last::alarmType text::alarmType::deviceId::callId::target::time::0::isCloud::channelNum and,
 * when the station sends them, ::supportPass::lockNum::tcpPort), rings, and plays the station's
 * channel in window 0 once the window is bound. Answering stops the ring and talks with the
 * station; the talk result reaches the page through setTalkState. Quick responses are the
 * station's "quickReply" rings, read and sent through DeviceCommands. A hang-up or an answer on
 * another client for the same call closes the page through playRingtone.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.WindowAnimAttrs;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.playmodule.dipatcher.TalkDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;


import app.api.legacy.DeviceCommands;
import app.play.view.RingtoneView;

public class DoorCallingPresenter<T extends RingtoneView, M extends PlayWindowModel> extends BasePlayPresenter<T, M> {

    /**
     * Ids of cloud devices start here; smaller ids are devices stored on the phone.
     */
    private static final int CLOUD_DEVICE_ID_OFFSET = 1000000;

    private static final String QUICK_REPLY = "quickReply";

    /**
     * The calling device's id from the push text; -1 until a call is dispatched.
     */
    public int playType = -1;

    /**
     * The calling cloud device, null for a device stored on the phone.
     */
    public DeviceEntity device;

    /**
     * The station's channel number the call plays and talks with.
     */
    public String channelNum = "0";

    private String callId;
    private int lockNum = 1;
    private boolean callAnswered;
    private Ringtone ringtone;
    private TalkDispatcher<T, M> talkHelper;

    public DoorCallingPresenter(T view) {
        super(view);
        model = (M) new PlayModel2();
    }

    @Override
    public void bindWindow(int pageIndex, int winCount, PlayWindow playWindow) {
        super.bindWindow(pageIndex, winCount, playWindow);
        talkHelper = new TalkDispatcher<>(mView, model, playManager, streamManager, this);
    }

    @Override
    protected void stopDirectRecording(int winIndex) {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        callId = bundle.getString("vth_call_id");
        String msg = bundle.getString("msg");
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String[] parts = msg.split("::");
        if (parts.length < 4) {
            return;
        }
        try {
            playType = Integer.parseInt(parts[3]);
        } catch (NumberFormatException e) {
            return;
        }
        if (TextUtils.isEmpty(callId) && parts.length > 4) {
            callId = parts[4];
        }
        if (parts.length > 9 && !TextUtils.isEmpty(parts[9])) {
            channelNum = parts[9];
        }
        if (parts.length > 11) {
            try {
                lockNum = Integer.parseInt(parts[11]);
            } catch (NumberFormatException e) {
                lockNum = 1;
            }
        }
        int channel;
        try {
            channel = Integer.parseInt(channelNum.trim());
        } catch (NumberFormatException e) {
            channel = 0;
        }
        Channel playChannel = null;
        if (playType >= CLOUD_DEVICE_ID_OFFSET) {
            device = model.getDeviceEntityById(playType - CLOUD_DEVICE_ID_OFFSET);
            if (device != null) {
                ChannelEntity channelEntity = model.getChannelBySnAndNum(device.getSN(), channel);
                playChannel = channelEntity != null ? channelEntity.toChannel() : null;
            }
        } else {
            playChannel = model.getChannelByDidAndNum(playType, channel);
        }
        startRing();
        if (playChannel != null) {
            int channelId = playChannel.getId();
            handler.postDelayed(() -> {
                if (playManager != null) {
                    onWindowChanged(0, channelId);
                }
            }, PresenterDelays.PLAY_DELAY);
        }
    }

    private void startRing() {
        if (context == null || ringtone != null) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void stopRing() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    public void setCallAnswered(boolean callAnswered) {
        this.callAnswered = callAnswered;
    }

    /**
     * The call was answered with the page upright or turned; the windows follow that screen mode.
     */
    public void onPortraitAnswered() {
        setScreenMode(PlayHelper.ScreenMode.port);
    }

    public void onLandscapeAnswered() {
        setScreenMode(PlayHelper.ScreenMode.land);
    }

    /**
     * Answers the call: the ring stops and a talk with the station starts on the selected
     * window. audioOnly keeps the window's picture as it is and talks only.
     */
    public void answerCall(boolean audioOnly, Bundle bundle) {
        stopRing();
        callAnswered = true;
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("vth_call_id"))) {
            callId = bundle.getString("vth_call_id");
        }
        if (talkHelper != null) {
            talkHelper.requestPreviewTalk(PlayHelper.TalkMode.device, PlayHelper.TalkType.talk, false, !audioOnly);
        }
    }

    public void stopTalk() {
        if (talkHelper != null) {
            talkHelper.stopTalk(true);
        }
    }

    /**
     * Ends the call on this page: the ring stops and every window stops playing.
     */
    public void stopCalling() {
        stopRing();
        if (playManager != null) {
            playManager.stopAll();
        }
    }

    /**
     * Switches the sound of the selected window; the page shows the mute state.
     */
    public void toggleMute() {
        if (playManager == null) {
            return;
        }
        int winIndex = playManager.getSelectedWindow();
        boolean muted;
        if (playManager.isOpenAudio(winIndex)) {
            closeAudio(winIndex);
            muted = true;
        } else {
            playManager.openAudioWithNoiseReduction(winIndex);
            audioOpenIndex = winIndex;
            muted = false;
        }
        if (mView.get() != null) {
            mView.get().setCloudMode(muted);
        }
    }

    public void refreshWindow(int winIndex) {
        if (playManager != null) {
            playManager.stopSingle(winIndex);
            playManager.playSingle(winIndex);
        }
    }

    public void setSpeed(int speed) {
        if (playManager != null) {
            playManager.setPlaySpeed(playManager.getSelectedWindow(), speed);
        }
    }

    /**
     * Lays the window's two cells out in the given mode (the dual-eye station's top and bottom
     * lenses), sized by attrs.
     */
    public void setCellWindowMode(int winIndex, CellWindowMode cellWindowMode, boolean refresh, WindowAnimAttrs attrs) {
        if (playManager != null) {
            playManager.getProxy().changeCellWindowMode(winIndex, cellWindowMode, refresh, attrs);
        }
    }

    /**
     * More than one lock: the door button opens the door; no lock: the lock button is hidden.
     */
    public boolean hasDoorButton() {
        return lockNum > 1;
    }

    public boolean isLockHidden() {
        return lockNum == 0;
    }

    private boolean isThisCall(String deviceId, String vthCallId) {
        if (!TextUtils.isEmpty(vthCallId) && !TextUtils.isEmpty(callId)) {
            return vthCallId.equals(callId);
        }
        return device == null || TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase(device.getSN());
    }

    /**
     * The station or another client hung the call up: the page closes.
     */
    public void onHangupReceived(String deviceId, boolean isCloud, String alarmType, String vthCallId) {
        if (isThisCall(deviceId, vthCallId)) {
            stopRing();
            if (mView.get() != null) {
                mView.get().playRingtone();
            }
        }
    }

    /**
     * Another client answered the call before this one did: the page closes.
     */
    public void onCallAnswered(Bundle bundle) {
        if (callAnswered || bundle == null) {
            return;
        }
        if (isThisCall(bundle.getString("deviceId"), bundle.getString("vthCallId"))) {
            stopRing();
            if (mView.get() != null) {
                mView.get().playRingtone();
            }
        }
    }

    /**
     * Reads the station's quick responses; the page shows them to pick one.
     */
    public void showQuickResponse() {
        if (device == null) {
            return;
        }
        final String deviceSn = device.getSN();
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                if (msg.what == 1) {
                    mView.get().applyRingConfig((RingstoneConfig) msg.obj);
                } else {
                    mView.get().onRingLoaded();
                }
            }
        };
        addRxSubscription(new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                RingstoneConfig config = DeviceCommands.getDeviceRingtonList(deviceSn, channelNum, QUICK_REPLY);
                handler.obtainMessage(1, config).sendToTarget();
            }
        }));
    }

    /**
     * Sends the quick response ringCode to the station. Error 17000 (the station is talking) and
     * 17001 (a response was sent already) are shown as such.
     */
    public void sendQuickResponse(int ringCode) {
        if (device == null) {
            return;
        }
        final String deviceSn = device.getSN();
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().clearRingtone();
                } else if (msg.arg1 == 17000 || msg.arg1 == 17001) {
                    mView.get().setRingVolume(msg.arg1);
                } else {
                    mView.get().saveRingConfig();
                }
            }
        };
        addRxSubscription(new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean sent = DeviceCommands.setDeviceRingtone(deviceSn, channelNum, QUICK_REPLY, ringCode);
                handler.obtainMessage(sent ? 1 : 2).sendToTarget();
            }
        }));
    }
}
