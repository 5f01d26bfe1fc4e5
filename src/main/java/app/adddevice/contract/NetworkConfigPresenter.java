/*
 * Presenter contract that saves and loads a network configuration, and binds or unbinds a service
 * against a supplied Context.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface NetworkConfigPresenter extends IBasePresenter {
    void saveNetworkConfig();

    void loadNetworkConfig();

    void bindService(Context context);

    void unbindService(Context context);
}
