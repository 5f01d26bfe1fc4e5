/*
 * Holds one process-wide boolean flag, false until set, on a lazily created shared instance.
 */
package app.play.launch;

public class ToggleState {
    private static volatile ToggleState instance;
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public  void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private ToggleState() {
    }

    public static ToggleState getInstance() {
        if (instance == null) {
            synchronized (ToggleState.class) {
                // Rechecked under the lock so that two threads which both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new ToggleState();
                }
            }
        }
        return instance;
    }
}
