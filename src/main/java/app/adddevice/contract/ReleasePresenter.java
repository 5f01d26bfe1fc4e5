/*
 * Declares the ring sound presenter: it loads the device's ring settings and releases its preview
 * player.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ReleasePresenter extends IBasePresenter {
    void releasePlayer();

    void loadRingConfig();
}
