/*
 * Presenter contract notified when playback starts, stops or fails.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PlayStatePresenter extends IBasePresenter {
    void onPlayStart();

    void onPlayStop();

    void onPlayError();
}
