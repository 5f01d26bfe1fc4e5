/*
 * Presenter contract: show a result with retry and completion callbacks, pause, resume.
 */
package ui;

public interface ScanPresenter extends Releasable {
    void showResult(Runnable onRetry, Runnable complete);

    void pauseScan();

    void resumeScan();
}
