/*
 * Decoder contract taking a ScanResult and a completion callback, plus release.
 */
package ui;

import com.mm.android.dhqrscanner.nbzxing.core.ScanResult;

public interface ScanDecoder extends Releasable {
    void decode(ScanResult result, Runnable onComplete);
}
