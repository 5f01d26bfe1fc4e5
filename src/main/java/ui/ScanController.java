/*
 * Scan control contract: start and stop scanning, plus release from Releasable.
 */
package ui;

public interface ScanController extends Releasable {
    void startScan();

    void stopScan();
}
