/*
 * Contract for starting a scan and later releasing its resources.
 */
package app.scanner;

public interface ScanLifecycle {
    void startScan();
    void release();
}
