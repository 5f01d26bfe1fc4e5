/*
 * Declares two release calls, one for the player and one general.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ReleasePresenter extends IBasePresenter {
    void releasePlayer();

    void release();
}
