/*
 * Keeps the app's traffic on the Wi-Fi network while the add-device wizard is open: a device
 * hotspot has no internet, so the system would otherwise route the app's requests to the device
 * around it. register follows the Wi-Fi networks the system offers and binds the process to the
 * one that comes up; when it is lost the binding is dropped. unregister stops following and
 * drops the binding.
 */
package com.mm.android.deviceaddbase.dispatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class BindWifiDispatcher {

    private final ConnectivityManager manager;
    private ConnectivityManager.NetworkCallback callback;

    public BindWifiDispatcher(Context context) {
        manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void register() {
        if (manager == null || callback != null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                manager.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(Network network) {
                if (network.equals(manager.getBoundNetworkForProcess())) {
                    manager.bindProcessToNetwork(null);
                }
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        manager.registerNetworkCallback(request, callback);
    }

    public void unregister() {
        if (manager == null || callback == null) {
            return;
        }
        manager.unregisterNetworkCallback(callback);
        callback = null;
        manager.bindProcessToNetwork(null);
    }
}
