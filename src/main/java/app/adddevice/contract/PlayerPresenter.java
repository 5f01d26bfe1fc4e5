/*
 * Declares a player presenter that plays, pauses, resumes and stops. It also toggles full screen
 * and mute, switches streams, reloads, and saves and restores state through a Bundle.
 */
package app.adddevice.contract;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface PlayerPresenter extends IBasePresenter {
    void play();

    void pause();

    void resume();

    void stop();

    void setFullScreen(boolean isFullScreen);

    void setMute(boolean isMute);

    void switchStream();

    void reload();

    boolean isPlaying();

    String getStreamUrl();

    int getVolume();

    void saveState();

    void restoreState(Bundle savedInstanceState);

    /**
     * Forwards an Activity result with its request code, result code and Intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
