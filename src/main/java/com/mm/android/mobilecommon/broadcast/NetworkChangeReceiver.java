/*
 * Receiver for connectivity broadcasts that tells the one listener set on it that the network
 * changed; the add-device pages then check which Wi-Fi the phone is on.
 */
package com.mm.android.mobilecommon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChange();
    }

    private NetworkChangeListener listener;

    public void setNetworkChangeListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkChangeListener current = listener;
        if (current != null) {
            current.onNetworkChange();
        }
    }
}
