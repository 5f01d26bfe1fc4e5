/*
 * Contract for switching a camera torch and querying its current state.
 */
package app.scanner;

public interface CameraTorch {
    void enableTorch(boolean enabled);
    boolean isTorchOn();
}
