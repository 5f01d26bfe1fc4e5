/*
 * Plays one cloud-stored record in window 0. dispatchBundleData reads the RecordInfo and picks a
 * password: the device SN, or, for an encrypted record, the stored cloud-free password of its
 * device. It then schedules playCloudRecord after PLAY_DELAY. playCloudRecord prefers a typed
 * password, builds cloud playback params only when the account has a token, and always sends the
 * record's time range to the view.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.action.ControlActionEvent;
import app.play.view.PlaybackTimeView;
import app.play.view.TalkControlPresenter;

import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.model.PlaybackModel2;
import com.mm.android.playmodule.mvp.model.RecordQueryModel;

import session.AppManager2;

import java.util.Date;

public class CloudPlayPresenter<T extends PlaybackTimeView, M extends PlaybackModel2> extends BasePlaybackPresenter<T, M> implements TalkControlPresenter {
    RecordInfo recordInfo;
    String devicePwd;
    long startTimeSec;
    /**
     * Set once a non-empty password has been typed, and passed to the password dialog as
     * hasInputPwd.
     */
    boolean hasInputPwd = false;

    public CloudPlayPresenter(T baseView) {
        super(baseView);
        setPlayMode(PlayHelper.PlayMode.cloud_playback);
        model = new RecordQueryModel();
    }

    public long getStartTimeSec() {
        return startTimeSec;
    }

    public void showPwdDialog(int isCloudRecordPlaybackErrorCode) {
        Bundle data = new Bundle();
        data.putString("devSN", recordInfo.getDeviceSnCode());
        data.putBoolean("hasInputPwd", hasInputPwd);
        data.putBoolean("needDeleteForgetPwd", false);
        data.putInt("integer_param", isCloudRecordPlaybackErrorCode);
        // The action is sent only while the view is still referenced.
        if(mView.get() != null) {
            mView.get().sendAction(ControlActionEvent.SHOW_CLOUD_PWD_DIALOG_ACTION, data);
        }
    }

    @Override
    protected void startPlaybackOnWindow(int windowIndex, Date date, PBRecordType recordType, boolean showTimeView, boolean needNotify) {
        //do nothing
    }

    public void playCloudRecord(String input) {
        String pwd = devicePwd;
        if (!TextUtils.isEmpty(input)) {
            pwd = input;
            hasInputPwd = true;
        }
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getToken())) {
            CameraPlayParams params = PlayHelper.buildCloudPBParams(context, recordInfo, pwd, 1);
            playWithCameraParams(0, params);
        }

        // Converts milliseconds to seconds, so a start of 1500000 ms gives 1500 s; this and the
        // view's time range are set even when no token was present.
        startTimeSec = recordInfo.getStartTime() / 1000;
        mView.get().setTimeRange(recordInfo.getStartTime(), recordInfo.getEndTime());
    }

    @Override
    public void togglePlay() {
        int curWindow = playManager.getSelectedWindow();
        // Toggling is ignored when the selected window is not visible.
        if (!isWindowVisible(curWindow)) {
            return;
        }
        super.togglePlay();
    }

    @Override
    public void setStatusText(String text) {
        // Text from the view replaces the device password that later playCloudRecord calls use
        // when their input is empty.
        devicePwd = text;
    }

    @Override
    protected boolean seekWithinCell(int windowIndex, long time, long netTime) {
        return false;
    }

    @Override
    protected void releaseWindowResources(int windowIndex) {

    }

    @Override
    protected void closeWindowView(int windowIndex) {

    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        recordInfo = (RecordInfo) bundle.getSerializable("record_param");
        devicePwd = recordInfo.getDeviceSnCode();
        // Only encrypted records (a non-zero mode) look up the device; an empty cloud-free
        // password keeps the SN as the password.
        if (recordInfo.getEncryptMode() != 0) {
            DeviceEntity entity = model.getDeviceBySn(recordInfo.getDeviceSnCode());
            if (!TextUtils.isEmpty(entity.getCloudFreePwd())) {
                devicePwd = entity.getCloudFreePwd();
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playCloudRecord("");
            }
        }, PlayDelayConst.PLAY_DELAY);
    }

}
