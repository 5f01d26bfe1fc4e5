/*
 * Turns connectivity broadcasts into debounced connect and disconnect events. onReceive updates
 * per-type counters and queues a message. 500 ms later, the handler posts a NetworkChange on
 * EventBus; on connect it also reconnects logins and notifies the device network helper. Each new
 * message removes any pending one, so only the latest state in a burst is acted on.
 */
package com.mm.android.direct.gdmssphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceNetworkHelper;
import com.mm.android.gsa_entrance.AppEntrance;
import com.mm.android.mobilecommon.eventbus.event.NetworkChange;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.NetWorkHelper;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeForAppReceiver extends BroadcastReceiver {

    private static final String TAG = "V1.99.700";

    /**
     * Counts consecutive connected broadcasts per network type. Switching type resets the other
     * counter, and losing connectivity resets both.
     */
    int wifiCount = 0;
    int mobileCount = 0;

    private final Handler handler = new Handler(new Handler.Callback() {

        /**
         * @param msg A {@link Message Message} object
         * @return True if no further handling is desired
         */
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // what 1 is the only message used; arg1 0 means disconnected and 1 means connected.
            if(msg.what==1) {
                if (msg.arg1 == 0) {
                    LogHelper.d("blue","网络改变，断开了网络",null);
                    EventBus.getDefault().post(new NetworkChange("CODE_NETWORK_DISCONNECT"));
                }else if(msg.arg1 == 1){
                    LogHelper.d(TAG,"网络改变，连上了网络",null);
                    LoginModule.instance().reConnectAllSync();
                    DeviceNetworkHelper.getInstance().onNetworkConnected();
                    EventBus.getDefault().post(new NetworkChange("CODE_NETWORK_CONNECT"));
                }
            }
            return false;
        }
    });

    private void connectAction(){
        // Mobile triggers only on its first broadcast after a reset, while every Wi-Fi broadcast
        // triggers. For example, a second mobile broadcast makes mobileCount 2 and is ignored.
        if(mobileCount==1||wifiCount>=1) {
            handler.removeMessages(1);
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = 1;
            handler.sendMessageDelayed(message,500);
        }
    }

    private void disconnectAction(){
        handler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = 0;
        handler.sendMessageDelayed(message,500);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long receivetime = System.currentTimeMillis()-AppEntrance.getInstance().getStartTime();
        LogHelper.d(TAG,"网络改变，receivetime="+receivetime,null);
        // Broadcasts arriving within the first second after the start time recorded by AppEntrance
        // are dropped.
        if(receivetime<1000){
            return;
        }
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (!NetWorkHelper.isConnected(context)) {
                mobileCount = 0;
                wifiCount = 0;
                // There is no return here: if an active network still reports connected below,
                // connectAction removes this pending disconnect message and replaces it.
                disconnectAction();
            }

            ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.isConnected()) {
                LogUtil.d(TAG, "Thread = " +Thread.currentThread() +" networkInfo.getType() = "+ networkInfo.getType()+ "networkInfo.getTypeName() , " + networkInfo.getTypeName());
                if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiCount+=1;
                    mobileCount = 0;
                }else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    wifiCount = 0;
                    // Other network types change no counter, so connectAction then fires only if
                    // wifiCount is already at least 1 or mobileCount is exactly 1.
                    mobileCount+=1;
                }
                connectAction();
            }
        }

    }
}
