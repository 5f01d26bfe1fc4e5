/*
 * Replay control view contract that also takes the current replay index.
 */
package app.play.view;

public interface ReplayStatusView extends ReplayControlView {
    void setReplayIndex(int replayIndex);
}
