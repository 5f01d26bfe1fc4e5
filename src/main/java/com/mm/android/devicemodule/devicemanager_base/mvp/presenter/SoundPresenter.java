/*
 * Drives a music and ringtone screen for one device channel. dispatchIntentData reads the device
 * serial, channel index and part info from the launch intent, and it must run first because every
 * request uses the deviceSn and channelIndex it sets. Each request runs as a worker task on a
 * shared RxThread and posts its result to a message handler, which updates the view by checking
 * what, arg1 or the type of obj. uploadImage feeds into addRingtone: the download URL of the
 * uploaded file becomes the ringtone URL.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.UploadSuccessInfo;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.contract.MusicView;
import app.contract.PartPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class SoundPresenter<T extends MusicView> extends BasePresenter<T> implements PartPresenter {
    /**
     * Serial of the device, taken from the "device" entity in dispatchIntentData; every cloud call
     * is keyed by it together with channelIndex.
     */
    protected String deviceSn;
    /**
     * String form of the part's index from ArcPartInfo; for example, index 3 becomes "3".
     */
    protected String channelIndex;
    /**
     * dispatchIntentData always sets this to device, and addRingtone copies it into each upload
     * request.
     */
    protected Device.RelateType relateType;
    private DeviceEntity deviceEntity;
    private AlarmPartEntity alarmPartEntity;
    /**
     * Part info from the intent; getPartInfo returns it as-is, and channelIndex is derived from
     * it.
     */
    private ArcPartInfo arcPartInfo;
    /**
     * One RxThread is shared by all requests, and each method hands it a new task, so several
     * requests can be in flight at once.
     */
    private RxThread rxThread = new RxThread();

    public SoundPresenter(T view) {
        super(view);
    }

    /**
     * Fetches the channel's music resource on a worker thread and routes the outcome. Codes 11 and
     * 12 stop playback, a returned ArcMusicRes is played, and anything else shows the list plus an
     * error tip.
     */
    @Override
    public void clearPart() {
        final LCBusinessHandler handler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                LogUtil.d("hsv", "msg.what ==" + msg.what + "  msg.arg1== " + msg.arg1);
                // error codes 12 and 11 are not reported as errors
                if (msg.arg1 == 12 || msg.arg1 == 11) {
                    mView.get().stopMusic();
                } else if (null != msg.obj && (msg.obj instanceof ArcMusicRes)) {
                    mView.get().playMusic((ArcMusicRes) msg.obj);
                } else {
                    mView.get().showMusicList();
                    // This branch takes obj to be the BusinessException of a failed call.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            mView.get().getContextInfo()), 0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                ArcMusicRes result = AppManager2.getDeviceCloudApi().getMusicRes(deviceSn, channelIndex, AppConstant.DEVICE, 15000);
                // what 1 with the resource as obj is the success message, but the handler above
                // tests it by the type of obj rather than by what.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public ArcPartInfo getPartInfo() {
        return arcPartInfo;
    }

    /**
     * Registers an already-uploaded file at url as a WAV ringtone named name for this channel. It
     * shows a blocking progress dialog, and the handler hides it on every outcome.
     */
    public void addRingtone(String url, String name) {
        final UploadRingRequest request = new UploadRingRequest();
        request.setName(name);
        request.setType(UploadRingRequest.RingType.wav);
        request.setUrl(url);
        request.setRelateType(relateType);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);


        final DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                LogUtil.d("hsv", "msg.what ==" + msg.what + "  msg.arg1== " + msg.arg1);
                // Only doTask below posts what 1, after a true upload result; every other message
                // is sorted by arg1.
                if (msg.what == 1) {
                    mView.get().hideMusic();
                } else {
                    // error codes 12 and 11 are handled like success
                    if (msg.arg1 == 12 || msg.arg1 == 11) {
                        mView.get().hideMusic();
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                    }
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager2.getDeviceCloudApi().uploadRing(deviceSn, channelIndex, request, 5000);
                LogUtil.d("hsv", "addRingtoneSound result:" + result);
                // A true result posts what 1; a false return posts a what 0 message that the
                // handler sorts by arg1.
                if (result) {
                    handler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }

    /**
     * Sends state to the device through setLightMode. On a true result the view selects index;
     * anything else shows an error tip.
     */
    @Override
    public void setPartState(final int index, final int state) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // Both what 1 and a true obj are needed, so a success message carrying false also
                // ends in an error tip.
                if (msg.what == 1 && (Boolean) msg.obj) {
                    mView.get().setMusicIndex(index);
                } else if (msg.obj instanceof BusinessException) {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            mView.get().getContextInfo()), 0);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager2.getDeviceCloudApi().setLightMode(deviceSn, channelIndex,
                        AppConstant.DEVICE, state, 15000);
                handler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    /**
     * Must run before any request. It fills deviceSn, channelIndex and relateType from the
     * intent's bundle and does nothing for a null intent.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(AppConstant.BUNDLE_KEY);
            // The bundle under AppConstant.BUNDLE_KEY must hold "device" and "ArcPartInfo"
            // entries, because their getters are called a few lines below.
            deviceEntity = (DeviceEntity) bundle.getSerializable("device");
            alarmPartEntity = (AlarmPartEntity) bundle.getSerializable("device_part");
            arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            deviceSn = deviceEntity.getSN();
            channelIndex = String.valueOf(arcPartInfo.getIndexInfoIndex());
            relateType = Device.RelateType.device;
        }
    }

    /**
     * Sends the same getMusicRes request as clearPart, but behind a progress dialog. A success
     * hands the resource to selectMusic instead of playing it.
     */
    @Override
    public void getState() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().selectMusic((ArcMusicRes) msg.obj);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            mView.get().getContextInfo()), 0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                ArcMusicRes result = AppManager2.getDeviceCloudApi().getMusicRes(deviceSn, channelIndex, AppConstant.DEVICE, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    /**
     * Uploads pic as a custom ringtone file. On success it parses the JSON reply and calls
     * addRingtone with the download URL and name, so the whole add flow starts here.
     */
    @Override
    public void uploadImage(byte[] pic, final String name) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // A what 1 message whose obj is not a String is dropped with no toast, after
                    // the dialog has already been hidden.
                    if (msg.obj instanceof String) {
                        String result = (String) msg.obj;
                        // The reply text is parsed into UploadSuccessInfo, and a null result or a
                        // missing data part counts as failure.
                        UploadSuccessInfo successInfo = Gsoner.getInstance().fromJson(result, UploadSuccessInfo.class);
                        if (successInfo != null && successInfo.getData() != null) {
                            LogUtil.d("hsv", "url == " + successInfo.getData().getDownloadUrl());
                            // addRingtone shows its own progress dialog, so a dialog reappears for
                            // the second step after the one above was hidden.
                            addRingtone(successInfo.getData().getDownloadUrl(), name);
                        } else {
                            mView.get().showToastInfo(mView.get().getContextInfo().getString(StringResourceIds.mobile_common_bec_account_save_icon_fail));
                        }
                    }

                } else {
                    mView.get().showToastInfo(mView.get().getContextInfo().getString(StringResourceIds.mobile_common_bec_account_save_icon_fail));
                }
            }
        };
        // The uploader drives the handler directly; no RxThread task is used on this path.
        AppManager2.getUploadProvider().uploadFile(UploadInfo.UploadType.customRingtone, pic, handler);
    }

}
