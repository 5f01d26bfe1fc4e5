/*
 * Playback view contract adding replay mode, speed visibility, pause enabling and a replay-end
 * notice.
 */
package app.play.view;

public interface ReplayControlView extends PlaybackView{
    void setReplayMode(boolean enable);

    void setSpeedVisible(boolean visible);

    void setPauseEnabled(boolean enable);

    void onReplayEnd();
}
