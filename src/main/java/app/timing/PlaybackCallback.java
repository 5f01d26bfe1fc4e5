/*
 * The playback page that PlaybackTimeRange keeps as its callback; the range only holds it.
 */
package app.timing;

public interface PlaybackCallback {
}
