/*
 * Polls whether the device being added has come online and tells the dialog view when it has.
 * startConnect resets pollCount and posts pollTask on mainHandler. Every fifth tick, pollTask
 * either asks the cloud service through the model or tries a local SDK login on a pool thread. A
 * non-zero login handle sends message 0 to businessHandler, which runs on the main looper, stops
 * polling and calls onLoginSuccess. pollCount is shared by the task and the handler, and message
 * 100 only triggers a local online check once 50 ticks have passed.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import app.adddevice.contract.DialogView;
import app.adddevice.contract.PermissionPresenter2;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

import session.AppManager2;

import java.util.Locale;
import java.util.UUID;

public class DeviceAddPresenter <T extends DialogView,M extends DeviceAddModel> extends BasePresenter<T> implements PermissionPresenter2 {
    /**
     * Bound to the main looper, so the pool-thread login result and model callbacks are handled on
     * the UI thread.
     */
    LCBusinessHandler businessHandler;
    Runnable pollTask;
    private int pollCount = 0;
    private M model;
    private Handler mainHandler;

    public DeviceAddPresenter(T dialogView) {
        super(dialogView);
        businessHandler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                switch (msg.what) {
                    case 0: {
                        stopConnect();
                        mView.get().onConnectSuccess();
                    }
                    break;
                    // 轮询 50s 之后查询设备在线状态
                    case 100: {
                        // All three conditions must hold before the count gate applies; if the
                        // device info has no add info, nothing happens.
                        if (DeviceAddModel.getDeviceInfo().getIsAccessOrVTODevice()
                                && DeviceAddModel.getDeviceInfo().getDeviceAddInfo() != null
                                && DeviceAddModel.getDeviceInfo().getDeviceAddInfo().isDeviceNotExist()) {
                            if (pollCount >= 50) {
                                model.checkIsOnlineLocal(businessHandler);
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };


        // runs once a second, at most 120 times; every fifth run checks whether the device is reachable
        pollTask = new Runnable() {
            @Override
            public void run() {
                // pollCount starts at 0, so checks run at counts 0, 5, 10, …, 120, which makes 25
                // checks in all.
                if (pollCount%5 ==0) {
                    // The cloud check needs both a non-empty session token and a cloud device; if
                    // either is missing, the code falls back to a direct login.
                    if (!TextUtils.isEmpty(AppManager2.getUserSession().getAccessToken()) && DeviceAddModel.getDeviceInfo().isCloud()) {
                        model.checkOnlineBySaas(businessHandler);
                    } else {
                        DMSSThreadPool.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                Device device = createDefaultDevice();
                                // The login blocks, so it runs on the pool thread, and only a
                                // non-zero handle is treated as success. A zero handle just lets
                                // the next fifth tick try again.
                                if (LoginModule.instance().getLoginHandle(device).handle != 0) {
                                    businessHandler.obtainMessage(0).sendToTarget();
                                }
                            }
                        });
                    }
                }

                // The run that sees 120 still performs its check but does not repost, which ends
                // the chain.
                if(pollCount == 120){
                    return;
                }
                pollCount ++;
                // Reposting itself is what keeps the loop alive; stopConnect removes only the
                // pending post.
                mainHandler.postDelayed(this,1000L);
            }
        };

        this.model = (M) new DeviceAddModel();
        this.mainHandler = new Handler();
    }

    /**
     * A new Device object is built on every login attempt, each with a fresh random UUID and the
     * id after the current "devices" sequence value.
     */
    public Device createDefaultDevice() {
        Device device = new DoorDevice();
        device.setType(1);
        device.setUid(UUID.randomUUID().toString().trim());
        device.setDeviceType(0);
        device.setDeviceName("Default");
        device.setPort("8888");
        // Locale.US keeps the upper-casing of the serial the same whatever the phone's locale is.
        device.setIp(DeviceAddModel.getDeviceInfo().getSn().toUpperCase(Locale.US));
        device.setUserName(DeviceAddModel.getDeviceInfo().getUserName());
        device.setPassWord(DeviceAddModel.getDeviceInfo().getPwd());
        device.setId(DBHelper.instance().getSequence("devices") + 1);
        return device;
    }

    @Override
    public void initConfig(Context context) {
        DeviceAddHelper.init(context);
    }

    @Override
    public void finishAdd(){
        String newPwd  = DeviceAddModel.getDeviceInfo().getPwd();
        // A null or empty password skips the model call entirely.
        if(TextUtils.isEmpty(newPwd)){
            return;
        }
        model.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), newPwd);
    }

    @Override
    public void stopConnect() {
        mView.get().cancelCountDown();
        mainHandler.removeCallbacks(pollTask);
    }

    @Override
    public void startConnect(){
        // Resetting here restarts both the every-fifth-tick schedule and the 120 cap.
        pollCount = 0;
        mainHandler.post(pollTask);
    }
}
