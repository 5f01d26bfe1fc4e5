/*
 * Presenter contract that reports whether a connection is up and can reconnect.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ConnectionPresenter extends IBasePresenter {
    boolean isConnected();

    void reconnect();
}
