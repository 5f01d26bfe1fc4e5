/*
 * Hands the outcomes of the video color config reads and writes (ColorConfig) to the one listener
 * set last, on the main thread: 0, or the network SDK's error code.
 */
package colorevent;

import android.os.Handler;
import android.os.Looper;

public class EventCenter {

    public interface Listener {
        void onSetColorResult(int code);

        void onGetColorResult(int code);
    }

    private static final EventCenter INSTANCE = new EventCenter();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile Listener listener;

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void postGetColorResult(int code) {
        mainHandler.post(() -> {
            Listener target = listener;
            if (target != null) {
                target.onGetColorResult(code);
            }
        });
    }

    public void postSetColorResult(int code) {
        mainHandler.post(() -> {
            Listener target = listener;
            if (target != null) {
                target.onSetColorResult(code);
            }
        });
    }
}
