/*
 * Presenter that watches connectivity broadcasts while attached and tells its LoadingView when
 * Wi-Fi becomes connected. onAttach creates a NetworkChangeReceiver, registers it for
 * CONNECTIVITY_ACTION and sets this presenter as its listener, and the receiver then calls
 * onNetworkChange, which queries the Wi-Fi network state. onDetach must follow onAttach on the
 * same Context, since it unregisters the receiver that onAttach created.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.mm.android.mobilecommon.broadcast.NetworkChangeReceiver;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.adddevice.contract.ContextPresenter;
import app.adddevice.contract.LoadingView;

public class NetworkWatchPresenter<T extends LoadingView> extends BasePresenter<T> implements ContextPresenter,
        NetworkChangeReceiver.NetworkChangeListener {

    /**
     * Context from the constructor, used for the system service lookup; the Context given to
     * attach and detach is only used for receiver registration.
     */
    private Context context;
    private NetworkChangeReceiver receiver;

    public NetworkWatchPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void onNetworkChange() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the CONNECTED state reaches the view. Other states are ignored, and every broadcast
        // that arrives while Wi-Fi stays connected calls onWifiConnected again.
        if (wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            LogHelper.d("blue", "wifi connected", null);
            mView.get().onWifiConnected();
        }
    }

    @Override
    public void onDetach(Context activity) {
        if (null != activity) {
            activity.unregisterReceiver(receiver);
            // Clearing the listener drops the receiver's reference to this presenter after
            // unregistering.
            receiver.setNetworkChangeListener(null);
        }
    }

    @Override
    public void onAttach(Context activity) {
        receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so it receives only
        // system and in-app broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        receiver.setNetworkChangeListener(this);
    }

}
