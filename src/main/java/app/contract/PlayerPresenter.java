/*
 * The only call this presenter adds to IBasePresenter releases the player.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PlayerPresenter extends IBasePresenter {
    void releasePlayer();
}
