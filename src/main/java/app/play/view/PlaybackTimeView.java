/*
 * Playback view contract adding a time range set from two long start and end values.
 */
package app.play.view;

public interface PlaybackTimeView extends PlaybackView {
    void setTimeRange(long startTimeMills, long endTimeMills);
}
