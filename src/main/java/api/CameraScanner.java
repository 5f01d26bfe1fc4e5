/*
 * The camera side of a QR scanner: binding the camera to the preview, and the torch.
 */
package api;

public interface CameraScanner {
    void startCamera();

    void stopCamera();

    boolean isTorchOn();

    void enableTorch(boolean torch);
}
