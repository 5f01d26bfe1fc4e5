/*
 * Receives the result of a QR decode: from QrDecodeTask for a picture, or from the scanner view
 * for its camera frames. The result is null when nothing could be read.
 */
package qrdecode;

import com.mm.android.dhqrscanner.ScanResult;

public interface QrDecodeCallback {

    void onDecodeResult(ScanResult result);
}
