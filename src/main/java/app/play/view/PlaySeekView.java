/*
 * Live-play view contract for seeking. The presenter sets seek speed, index, range, title, label,
 * mode, lock, window and progress, and reports seek start, completion and a result with a Bundle
 * of returned data.
 */
package app.play.view;

import android.os.Bundle;

import com.android.dhsdk.play.camera.inner.Camera;

public interface PlaySeekView extends LivePlayView {
    void setSeekSpeed(int enable);

    void setSeekIndex(int oldIndex);

    /**
     * Empty by default, so implementers override it only to react to a camera for a window.
     */
    default public void onCameraReady(int windowIndex, Camera camera) {
    }

    void onSeekDone();

    void setSeekRange(int start, int end, int currentEnable);

    void resetSeek();

    void setSeekTitle(String startTime, String endTime);

    void onSeekStart();

    void setSeekLabel(String text, boolean b);

    void setSeekEnabled(boolean enable);

    void hideSeekBar();

    void setSeekMode(int currentEnable);

    void setSeekLocked(boolean enable);

    void setSeekBarProgress(float v);

    void setSeekWindow(int oldIndex, int windowIndex);

    void onSeekResult(boolean result, Bundle retData);
}
