/*
 * One listener for the result of a playback window change: the playback page tells it when a
 * window's stream size was switched or the window was reset to its first clip.
 */
package playdata;

public class PlayResultNotifier {

    public interface Callback {
        void onResult();
    }

    public static Callback callback;
}
