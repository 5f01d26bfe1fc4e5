/*
 * Simulates an incoming push. When a positive device id is stored under "deviceId" in the
 * "simlutePush" preferences, it builds one fake "::"-joined message two seconds after creation.
 * That message goes to CredentialEncoder or DoorPushHandler, depending on resource. The static
 * running flag and instance reference share the service's state; clearing running before the delay
 * ends stops the message.
 */
package com.mm.android.phone.push;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;

import app.push.CredentialEncoder;
import app.push.DoorPushHandler;

@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class PushTestService extends Service {

    // Set true in onCreate only when a device id is stored. The handler drops the pending message
    // while it is false.
    public static boolean running = false;
    // Set in onCreate and cleared in onDestroy.
    public static PushTestService instance;
    public enum PUSH_RESOURCE {CCTV, DOOR}

    ;

    // Chooses both how the device is looked up and which handler receives the message.
    private PUSH_RESOURCE resource = PUSH_RESOURCE.CCTV;
    private int deviceId = -1;
    private int pushSequence = 0;
    private String callId = "2";
    private int pushCount = 0;

    // Current local time as yyyy-MM-dd HH:mm:ss, the same pattern PushEventsTabActivity parses
    // from field 4. A new formatter is created on each call.
    protected String formatNow() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    // Built with the no-argument constructor, so it runs on the looper of the thread that creates
    // the service.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x1001) {
                if (!running) {
                    return;
                }
                String deviceName = null;
                String sn = null;
                switch (resource) {
                    case CCTV:
                    default: {
                        Device device = DeviceManager.instance().getDeviceByID(deviceId);
                        // A missing device sends nothing and leaves pushCount unchanged.
                        if (null == device) {
                            return;
                        }
                        sn = device.getUid();
                        deviceName = device.getDeviceName();
                    }
                    break;
                    case DOOR: {
                        // The cast means the DOOR path needs a DoorDevice stored under deviceId.
                        DoorDevice device = (DoorDevice) DeviceManager.instance().getDeviceByID(deviceId);
                        if (null == device) {
                            return;
                        }
                        sn = device.getUid();
                        deviceName = device.getDeviceName();
                    }
                    break;
                }
                int channelNum = 0;
                String time = formatNow();

                String event = "CallNoAnswered";
                int flag = 0;
                String param1 = "0";
                // Fields in order: a name label with the counter, the serial number, the sequence,
                // the event, the time, the flag, the call id, the channel and the parameter. The
                // counter makes each label distinct.
                String pushMsg = "<" + deviceName + ">模拟推送" + pushCount + "::" + sn + "::" + pushSequence + "::" + event + "::" + time + "::" + flag + "::" + callId + "::" + channelNum + "::" + param1;
                if (resource == PUSH_RESOURCE.CCTV) {
                    CredentialEncoder.getInstance().handleMessage(PushTestService.this, pushMsg + "::||{EventDetail:{CallId:2}}");
                } else {
                    DoorPushHandler.getInstance().handleMessage(PushTestService.this, pushMsg + "::||{EventDetail:{CallId:2}}");
                }
                // No new message is scheduled here, so each service creation sends at most one
                // push.
                pushCount++;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferences sPfsPreferences = getSharedPreferences("simlutePush", Context.MODE_PRIVATE);
        deviceId = sPfsPreferences.getInt("deviceId", -1);
        // Ids of 0 or below, including the -1 default, leave running false and send nothing.
        if (deviceId > 0) {
            running = true;
            handler.sendEmptyMessageDelayed(0x1001, 2000);
        }
        LogHelper.i(PushTestService.class.getSimpleName(), "PushTestService->onCreate,devID=" + deviceId, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.i(PushTestService.class.getSimpleName(), "PushTestService->onDestroy", null);
        if (null != instance)
            instance = null;
        running = false;
        handler.removeMessages(0x1001);
    }
}
