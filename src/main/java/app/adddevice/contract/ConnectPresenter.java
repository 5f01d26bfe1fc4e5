/*
 * Declares a presenter that connects using an Android Context and later disconnects without one.
 */
package app.adddevice.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ConnectPresenter extends IBasePresenter {
    void connect(Context context);

    void disconnect();
}
