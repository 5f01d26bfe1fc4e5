/*
 * Drives a ringtone and linked-alarm settings screen for one device channel. The device and
 * channel number come from the launch bundle or intent, so one of the two dispatch methods must
 * run before any action that reads `device`. Each action runs a blocking `AppManager2`,
 * `DeviceCommands` or `DeviceConfigApi` call on a background thread through `RxThread`. It then
 * posts the outcome to a handler that updates the view. `ringtoneConfig` is shared between the
 * config-loading handler and `saveRingtone`, and `getConfig` returns whichever of them wrote it
 * last.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import app.contract.DeviceOperationView;
import app.contract.RingtoneSettingPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class DeviceRingtonePresenter<T extends DeviceOperationView> extends BasePresenter<T> implements RingtoneSettingPresenter {

    private Device device;
    /**
     * Set to -1 when the extra is absent, and each request maps that differently: `setVibrate`
     * sends "", `stopRingtone` sends "0", `showRingtoneList` sends "-1", and `playRingtone` sends
     * "0" or "" depending on the device.
     */
    private int channelNum;
    /**
     * Stays null until `playRingtone` delivers a config or `saveRingtone` is called.
     */
    private RingstoneConfig ringtoneConfig;

    public DeviceRingtonePresenter(T view) {
        super(view);
    }

    /**
     * Receives the result of `stopRingtone`. On what 1 the boolean read back from `getLinkConfig`
     * toggles whether the operation is visible. Any other message shows the start state instead.
     */
    private DHBaseHandler alarmStatusHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if (msg.what == 1) {
                boolean state = (boolean) msg.obj;
                mView.get().setOperationVisible(state);
            } else {
                mView.get().showOperationStart();
            }
        }
    };

    /**
     * Receives the result of `setVibrate` and always closes the progress dialog that `setVibrate`
     * opened, whether the outcome is what 1 or anything else.
     */
    private DHBaseHandler alarmSetHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 1) {
                boolean state = (boolean) msg.obj;
                mView.get().setOperationEnabled(state);
            } else {
                mView.get().showOperationDone();
            }
        }
    };

    /**
     * Receives the result of `playRingtone`. The `instanceof` test also drops a null config, so a
     * null result leaves the cached config and the displayed name unchanged. Any message other
     * than what 1 hides the operation.
     */
    private DHBaseHandler ringtoneConfigHandler = new DHBaseHandler(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            if (msg.what == 1) {
                Object obj = msg.obj;
                if (obj instanceof RingstoneConfig) {
                    RingstoneConfig config = (RingstoneConfig) obj;
                    ringtoneConfig = config;
                    mView.get().showRingtoneName(getRingtoneName(config));
                }
            } else {
                mView.get().hideOperation();
            }
        }
    };

    @Override
    public void dispatchBundleData(Bundle bundle) {
        if(bundle != null){
            device = (Device) bundle.getSerializable("device");
            // Passing -1 as the default marks "no channel", which the request methods later
            // translate.
            channelNum = bundle.getInt("channelNum", -1);
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        if(intent != null){
            device = (Device) intent.getSerializableExtra("device");
            channelNum = intent.getIntExtra("channelNum", -1);
        }
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public void saveRingtone(RingstoneConfig config) {
        this.ringtoneConfig = config;
    }

    @Override
    public RingstoneConfig getConfig() {
        return ringtoneConfig;
    }

    /**
     * Returns the channel number from the launch data, or -1 when none was given; no volume value
     * is read.
     */
    @Override
    public int getVolume() {
        return channelNum;
    }

    private RxThread threadRunner = new RxThread();

    @Override
    public void setVibrate(boolean vibrate) {
        // The dialog is closed by `alarmSetHandler` when the background task reports back.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(alarmSetHandler) {
            @Override
            public void doTask() throws BusinessException {
                // A missing channel (-1) is sent as an empty string rather than "0".
                AppManager2.getInstance().setLinkConfig(device.getIp(),
                        channelNum == -1 ? ""
                                : String.valueOf(channelNum), "linkDevAlarm", vibrate, 15000);
                // The base class may have no handler to return, so the result is posted only when
                // one exists.
                Handler hander = getHander();
                if (hander != null) {
                    // Echoes the requested `vibrate` flag back rather than a value read from the
                    // device, so the view shows what was asked for.
                    hander.obtainMessage(1, vibrate).sendToTarget();
                }
            }
        };
        threadRunner.createThread(thread);
    }

    @Override
    public void stopRingtone() {
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(alarmStatusHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Unlike `setVibrate`, a missing channel is sent here as "0". For example, -1
                // becomes "0" and 3 becomes "3".
                boolean stopped = AppManager2.getInstance().getLinkConfig(device.getIp(),
                        String.valueOf(channelNum == -1 ? 0 : channelNum), "linkDevAlarm", 15000);
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(1, stopped).sendToTarget();
                }
            }
        };
        threadRunner.createThread(thread);
    }

    @Override
    public void showRingtoneList() {
        // Returns without any view update, so no dialog is left open and no result is shown.
        if (device == null || device.getCloudDevice() == null)
            return;

        // Bound to the main looper so `handleBusiness` runs on the UI thread even though the task
        // posts from a worker.
        Handler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    String name = (String) msg.obj;
                    // A null or empty name is reported as a failed reset, the same as a
                    // non-success message.
                    if (TextUtils.isEmpty(name)) {
                        mView.get().showResetResult(false, "");
                    } else {
                        mView.get().showResetResult(true, name);
                    }
                } else {
                    mView.get().showResetResult(false, "");
                }
            }
        };
        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String ringName;
                // Devices for which `supportPaasDevice` holds use `DeviceCommands` with the relate
                // type. All others use `DeviceConfigApi`. Both receive
                // `String.valueOf(channelNum)`, so a missing channel travels as "-1".
                if (DeviceEntityExtensionKt.supportPaasDevice(device)) {
                    ringName = DeviceCommands.getRingName(device.getCloudDevice().getSN(),
                            String.valueOf(channelNum), Device.RelateType.device.name());
                } else {
                    ringName = DeviceConfigApi.getRingName(device.getCloudDevice().getSN(),
                            String.valueOf(channelNum));
                }
                handler.obtainMessage(1, ringName).sendToTarget();
            }
        };
        // The thread-pool variant is used here, whereas the other actions use `createThread`.
        threadRunner.createThreadWithThreadPool(thread);
    }

    @Override
    public String getRingtoneName(RingstoneConfig config) {
        List<RingstoneConfig.RingBean> array = config.getList();
        int index = config.getRingIndex();
        // Bounds check on the index. With a 3-entry list, index 3 or -1 yields "", while index 2
        // yields the third entry's name.
        if (array == null || array.size() <= index || index < 0) {
            return "";
        }
        // Strips every ".aac" occurrence, so "Bell.aac" is shown as "Bell".
        return array.get(index).getName().replace(".aac", "");
    }

    @Override
    public void playRingtone() {
        if (device == null || device.getCloudDevice() == null)
            return;

        // This local shadows the `Device` field with its cloud entity, which is why the SN below
        // is read through `DeviceRingtonePresenter.this.device`.
        DeviceEntity device = this.device.getCloudDevice();

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(ringtoneConfigHandler) {
            @Override
            public void doTask() throws BusinessException {
                RingstoneConfig config = null;
                String channelName = "";
                // A channel is sent only for an NVR with a known channel or for a device with the
                // "MultiFlag" ability. For example, an NVR on channel 2 gives "2", a MultiFlag
                // device with -1 gives "0", and a non-NVR device without MultiFlag gives "" for
                // any channel.
                if (device != null
                        && ((device.isNVRDevice() && channelNum != -1)
                        || device.hasAbility("MultiFlag"))) {
                    channelName = channelNum == -1 ? "0" : String.valueOf(channelNum);
                }
                config = DeviceCommands.getRingConfig(DeviceRingtonePresenter.this.device.getCloudDevice().getSN(),
                        channelName, Device.RelateType.device.name());
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(1, config).sendToTarget();
                }

            }
        };
        threadRunner.createThread(thread);
    }
}
