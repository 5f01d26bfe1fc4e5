/*
 * Shared state of the record screens: the loading dialog a playback screen may have open, a task
 * parked to run after the next window refresh, and the one local-video page that is registered
 * while it is alive.
 */
package playinfo;

public class DlCacheCleaner {

    /** Open loading dialog of a playback screen; dismissed when the window refreshes. */
    public static LoadingDialog loadingDialog;

    /** Task to run once the preview window has refreshed. */
    public static PendingTask pending;

    private static Listener listener;

    public static void register(Listener listener) {
        DlCacheCleaner.listener = listener;
    }

    public static void unregister() {
        listener = null;
    }

    public interface Listener {
    }

    public interface LoadingDialog {
        void dismiss();
    }

    public interface PendingTask {
        void execute();
    }
}
